/*
 * Binds each product in a list to a row that shows its name, description, discounted price and
 * first photo, plus a quantity counter that starts at 1. The plus and minus buttons recompute the
 * row total as quantity times the product's numeric unit price, formatted in Brazilian reais. The
 * add button hands the product, the shown quantity and the shown total to a confirmation screen.
 * Tapping the photo opens a dialog of company actions, and each action launches a screen with
 * company data taken from the product. Several fields, such as the chosen company, the totals and
 * the dialog, are shared by all rows and overwritten by whichever row was last bound or clicked. A
 * helper looks up a receiver's device tokens in the database and posts one notification per token
 * through a Retrofit service built during binding.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteEventosActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoPromocoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoTodasVagasEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoTodosProdutosEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteVisaoCompletaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ConfirmarInclusaoCarrinhoActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheMeuPedidoActivity;
import com.alrato.santos.clevison.alrato.activity.ListaRevendedoresEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterProdutoComOpcaoDeCarrinho extends RecyclerView.Adapter<AdapterProdutoComOpcaoDeCarrinho.MyViewHolder> {

    /**
     * Set from the current user on every bind, so it holds whatever the latest bound row saw, not
     * a per-row value.
     */
    private Usuario usuarioLogado;
    private String identificadorUsuario;
    private String nomeEmpresa;
    private String fotoEmpresa;
    /**
     * Set from the product on bind and again from the company object when a photo is tapped, just
     * before the dialog that reads it opens.
     */
    private String idEmpresaEscolhida;
    StorageReference ref;
    private AlertDialog alertDialogOpcoes;
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    /**
     * Quantity times unit price from the last plus or minus click on any row; all rows share this
     * field.
     */
    private Double totalCarrinho;
    private String tProdutosEscolhidos;
    /**
     * Currency-formatted form of totalCarrinho, written by the same clicks.
     */
    private String precoTotal;
    private PedidoUsuario pedidoRecuperadoUsuario;
    private String queeSurpresinha;
    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String eeSublinhado;
    private String queCorEscolhi;
    /**
     * Built on each bind, so at least one row must have been bound before sendStoryNotification
     * can use it.
     */
    APIService apiService;
    boolean notify = false;
    private List<ProdutosEmpresas> listaProdutos;
    private Context context;
    private String minhaCompra;
    /**
     * Holds the dialog currently shown; a new photo tap replaces it, and the choice listener
     * dismisses it.
     */
    private AlertDialog alertDialogRadio;


    /**
     * Keeps the caller's list reference as is, so rows follow its contents once the adapter is
     * notified of changes.
     */
    public AdapterProdutoComOpcaoDeCarrinho(List<ProdutosEmpresas> listaProdutos, Context c) {
        this.listaProdutos = listaProdutos;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_produtos_empresa_com_carrinho, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Final so that the click listeners created below capture this row's own product.
        final ProdutosEmpresas dadoProd = listaProdutos.get(position);
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        idEmpresaEscolhida = dadoProd.getIdUsuarioEmpresa();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            // A fresh Retrofit service is built on every bind; if this throws, the error is only
            // printed and apiService keeps its previous value.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String descricao = dadoProd.getDescricaoProdutoEmpresa();
        // Wrapped so that a failure here is printed and the rest of the row still binds.
        try {
            holder.descricao.setText(descricao);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String nome = dadoProd.getNomeProdutoEmpresa();
        holder.nome.setText(nome);

        String preco = dadoProd.getPrecoComDescontoProdutoEmpresa();
        // The bind-time price is the discounted price string; the quantity buttons later replace
        // it with a computed total.
        holder.precoComDesconto.setText(preco);
        // Each bind resets the counter to 1, so a recycled row never keeps another product's
        // quantity.
        holder.qtd.setText(String.valueOf(1));

        // Only the first photo is used. A null or empty photo list throws, the error is printed,
        // and the image view is cleared.
        try {
            String urlImagem = dadoProd.getFotosProdutoEmpresa().get(0);
            Picasso.get().load(urlImagem).into(holder.fotoProduto);

        } catch (Exception e) {

            e.printStackTrace();
            // Cancelling stops a pending load for this recycled view from later filling it with
            // the previous product's image.
            Picasso.get().cancelRequest(holder.fotoProduto);
            holder.fotoProduto.setImageDrawable(null);

        }


        holder.fotoProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Company data is read at tap time from this row's product, so the dialog always
                // refers to the tapped row.
                EmpresaCadastro empresaEscolhida = dadoProd.getDadosEmpresa();
                idEmpresaEscolhida = empresaEscolhida.getIdUsuarioEmpresa();
                fotoEmpresa = empresaEscolhida.getUrlImagemEmpresa();
                nomeEmpresa = empresaEscolhida.getNomeEmpresa();
                // The company id is also passed as the minhaCompra extra by the first three
                // options.
                minhaCompra = empresaEscolhida.getIdUsuarioEmpresa();

                // Indexes match the switch cases below: 0 products, 1 promotions, 2 jobs, 3
                // company view, 4 chat, 5 events, 6 cart, 7 resellers.
                final CharSequence[] op = {"Produtos", "Promoções", "Vagas", "Ver empresa", "Fale conosco", "Eventos", "Ver meu carrinho em " + nomeEmpresa,
                        "Lista de revendedores de " + nomeEmpresa};
                AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(nomeEmpresa);
                // -1 preselects nothing; a choice acts at once, with no confirm button.
                builder.setSingleChoiceItems(op, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                // The first three options send the same four extras and differ
                                // only in the target screen.
                                Intent enviarListaProdutosEmpresa = new Intent(context, AreaClienteFocoTodosProdutosEmpresaActivity.class);
                                enviarListaProdutosEmpresa.putExtra("idEmpresaEscolhida", idEmpresaEscolhida);
                                enviarListaProdutosEmpresa.putExtra("fotoEmpresa", fotoEmpresa);
                                enviarListaProdutosEmpresa.putExtra("nomeEmpresa", nomeEmpresa);
                                enviarListaProdutosEmpresa.putExtra("minhaCompra", minhaCompra);
                                context.startActivity(enviarListaProdutosEmpresa);
                                break;

                            case 1:
                                Intent enviarListaPromocoesEmpresa = new Intent(context, AreaClienteFocoPromocoesEmpresaActivity.class);
                                enviarListaPromocoesEmpresa.putExtra("idEmpresaEscolhida", idEmpresaEscolhida);
                                enviarListaPromocoesEmpresa.putExtra("fotoEmpresa", fotoEmpresa);
                                enviarListaPromocoesEmpresa.putExtra("nomeEmpresa", nomeEmpresa);
                                enviarListaPromocoesEmpresa.putExtra("minhaCompra", minhaCompra);
                                context.startActivity(enviarListaPromocoesEmpresa);
                                break;

                            case 2:
                                Intent enviarListaVagasEmpresa = new Intent(context, AreaClienteFocoTodasVagasEmpresaActivity.class);
                                enviarListaVagasEmpresa.putExtra("idEmpresaEscolhida", idEmpresaEscolhida);
                                enviarListaVagasEmpresa.putExtra("fotoEmpresa", fotoEmpresa);
                                enviarListaVagasEmpresa.putExtra("nomeEmpresa", nomeEmpresa);
                                enviarListaVagasEmpresa.putExtra("minhaCompra", minhaCompra);
                                context.startActivity(enviarListaVagasEmpresa);
                                break;

                            case 3:
                                // Without a category the company screen is not opened and a short
                                // toast is shown instead.
                                String categoriaEmpresa = empresaEscolhida.getCategoriaEmpresa();
                                if (categoriaEmpresa != null) {
                                    if (categoriaEmpresa.equals("Padaria, Lanchonete e Restaurante")) {
                                        Intent visitarEmpresaEscolhida = new Intent(context, AreaClienteVisaoCompletaEmpresaActivity.class);
                                        // The company object itself travels in the intent, which
                                        // needs it to be Serializable or Parcelable.
                                        visitarEmpresaEscolhida.putExtra("dadosEmpresa", empresaEscolhida);
                                        context.startActivity(visitarEmpresaEscolhida);

                                    } else {
                                        Intent visitarEmpresaEscolhida = new Intent(context, AreaClienteVisaoCompletaEmpresaActivity.class);
                                        visitarEmpresaEscolhida.putExtra("dadosEmpresa", empresaEscolhida);
                                        context.startActivity(visitarEmpresaEscolhida);
                                    }
                                } else {
                                    Toast.makeText(context, "Opção inválida!", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case 4:
                                Intent enviarConversarComEmpresa = new Intent(context, ConversaActivity.class);
                                // Opens the chat with the company's owner user, tagged through
                                // oQueE as a chat with a company.
                                enviarConversarComEmpresa.putExtra("conversaContato", empresaEscolhida.getUsuarioDono());
                                enviarConversarComEmpresa.putExtra("oQueE", "conversarComEmpresa");
                                enviarConversarComEmpresa.putExtra("nomeDaEmpresa", nomeEmpresa);
                                enviarConversarComEmpresa.putExtra("fotoDaEmpresa", fotoEmpresa);
                                enviarConversarComEmpresa.putExtra("identificadorConversaEmpresa", idEmpresaEscolhida);
                                context.startActivity(enviarConversarComEmpresa);
                                break;

                            case 5:
                                Intent enviarListaEventosEmpresa = new Intent(context, AreaClienteEventosActivity.class);
                                enviarListaEventosEmpresa.putExtra("idEmpresaEscolhida", empresaEscolhida.getIdUsuarioEmpresa());
                                enviarListaEventosEmpresa.putExtra("fotoEmpresa", empresaEscolhida.getUrlImagemEmpresa());
                                enviarListaEventosEmpresa.putExtra("nomeEmpresa", empresaEscolhida.getNomeEmpresa());
                                enviarListaEventosEmpresa.putExtra("minhaCompra", empresaEscolhida);
                                enviarListaEventosEmpresa.putExtra("minhaCompra", "minhaCompra");
                                context.startActivity(enviarListaEventosEmpresa);
                                break;

                            case 6:
                                // Passes the whole product; the cart screen learns what to show
                                // from the oQueE flag.
                                Intent intent = new Intent(context, DetalheMeuPedidoActivity.class);
                                intent.putExtra("infoProduto", dadoProd);
                                intent.putExtra("oQueE", "usuarioVerCarrinho");
                                context.startActivity(intent);
                                break;
                            case 7:
                                Intent listaRevendedoresEmpresa = new Intent(context, ListaRevendedoresEmpresasActivity.class);
                                listaRevendedoresEmpresa.putExtra("dadosEmpresa", dadoProd.getDadosEmpresa());
                                // Here the id comes from the product's own company id field rather
                                // than from the company object.
                                listaRevendedoresEmpresa.putExtra("idEmpresa", dadoProd.getIdUsuarioEmpresa());
                                listaRevendedoresEmpresa.putExtra("fotoEmpresa", dadoProd.getDadosEmpresa().getUrlImagemEmpresa());
                                listaRevendedoresEmpresa.putExtra("nomeEmpresa", dadoProd.getDadosEmpresa().getNomeEmpresa());
                                context.startActivity(listaRevendedoresEmpresa);
                                break;
                        }

                        // Runs after every choice, so the dialog closes once a screen starts or
                        // the toast shows.
                        alertDialogRadio.dismiss();
                    }

                });

                // Stored in the shared field so the choice listener above can dismiss it.
                alertDialogRadio = builder.create();
                alertDialogRadio.show();

            }
        });


        holder.prodCarrinhoDetalhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap opens the product detail screen; a long press, set up below, opens the
                // company home screen.
                Intent enviarDetalheProdEscolhidoRestaurante = new Intent(context, AreaClienteDetalheProdutoRestauranteActivity.class);
                enviarDetalheProdEscolhidoRestaurante.putExtra("prodEscolhido", dadoProd);
                context.startActivity(enviarDetalheProdEscolhidoRestaurante);
            }
        });

        holder.prodCarrinhoDetalhe.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                Intent enviarDadosDaEmpresaPara = new Intent(context, MainHomeEmpresaActivity.class);
                enviarDadosDaEmpresaPara.putExtra("minhaCompra", dadoProd.getDadosEmpresa());
                context.startActivity(enviarDadosDaEmpresaPara);
                // Returning true consumes the long press so the ordinary click does not fire as
                // well.
                return true;
            }
        });

        holder.qtdMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The counter's text is the only record of the quantity and is parsed back to an
                // int on every click.
                int numero = Integer.parseInt(holder.qtd.getText().toString());
                // The quantity never drops below 1: at 1 a click does nothing.
                if (numero > 1) {
                    tProdutosEscolhidos = String.valueOf(numero);
                    holder.qtd.setText(String.valueOf(numero - 1));
                    int numero2 = Integer.parseInt(holder.qtd.getText().toString());

                    if (numero2 > 0) {
                        Double dNovo = dadoProd.getPrecoProdutoSemRSEmpresa();
                        // Example: going from 3 to 2 with a unit price of 12.5 gives 2 × 12.5 =
                        // 25.0, shown as R$ 25,00.
                        totalCarrinho = numero2 * dNovo;
                        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
                        precoTotal = nf.format(totalCarrinho);
                        holder.precoComDesconto.setText(precoTotal);
                    }

                }

            }
        });

        holder.qtdMais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int numero = Integer.parseInt(holder.qtd.getText().toString());
                // No upper bound: each click adds one. Example: 2 becomes 3, and with a unit price
                // of 10.0 the total is 30.0, shown as R$ 30,00.
                numero++;
                tProdutosEscolhidos = String.valueOf(numero);
                // The unit price comes from a separate numeric getter, not from parsing the
                // displayed text.
                Double dNovo = dadoProd.getPrecoProdutoSemRSEmpresa();
                totalCarrinho = numero * dNovo;
                NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
                precoTotal = nf.format(totalCarrinho);
                holder.precoComDesconto.setText(precoTotal);
                // Updated after the price so that both views show the new quantity.
                holder.qtd.setText(String.valueOf(numero));
            }
        });


        holder.addCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends what the row currently displays; before any click, the total is still the
                // bind-time price string and the quantity is 1.
                Intent mandarProdPraCarrinho2 = new Intent(context, ConfirmarInclusaoCarrinhoActivity.class);
                mandarProdPraCarrinho2.putExtra("prodEscolhido", dadoProd);
                mandarProdPraCarrinho2.putExtra("qtdProd", holder.qtd.getText().toString());
                mandarProdPraCarrinho2.putExtra("tPagarProd", holder.precoComDesconto.getText().toString());
                context.startActivity(mandarProdPraCarrinho2);
            }
        });

    }


    // Envia a notificação de curtida para cada token registrado do destinatário
    private void sendStoryNotification(final String receiver, final String username, final String message, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {

        // The sender's data is read once, before the query, and captured by the listener.
        Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");

        // Matches the Tokens child whose key equals receiver; addValueEventListener stays
        // registered, so each later change to that entry sends again.
        tokens.orderByKey().equalTo(receiver).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // One notification is sent for each child in the matched result.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Token token = snapshot.getValue(Token.class);
                    com.alrato.santos.clevison.alrato.Notificacao.Data data;

                    // The body reads "username: message", and the fixed type gostouPostagem and
                    // the logged-in user's data travel with it.
                    data = new com.alrato.santos.clevison.alrato.Notificacao.Data(
                            idPostagem,
                            R.mipmap.ic_launcher,
                            username + ": " + (message), "Curtiu sua Postagem", receiver, dadosUsuLog, "gostouPostagem", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                    com.alrato.santos.clevison.alrato.Notificacao.Sender sender = new com.alrato.santos.clevison.alrato.Notificacao.Sender(data, token.getToken());

                    apiService.sendNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // Only an HTTP 200 reads the body; other codes and failures
                                    // take no action.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list the adapter was built with.
        return listaProdutos.size();
    }

    /**
     * Clicks parse qtd's text as an integer; each bind starts it at 1.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * qtdMenos, qtdMais and addCarrinho are text views that act as buttons through the click
         * listeners set on bind.
         */
        TextView nome, descricao, precoComDesconto, qtd, qtdMenos, qtdMais, addCarrinho;
        CircleImageView fotoProduto;
        RelativeLayout prodCarrinhoDetalhe;

        public MyViewHolder(View itemView) {
            super(itemView);

            fotoProduto = itemView.findViewById(R.id.imageProdutoMeuCarrinho);
            nome = itemView.findViewById(R.id.textViewNomeProdutoMeuCarrinho);
            descricao = itemView.findViewById(R.id.textDescricaoProdutoMeuCarrinho);
            precoComDesconto = itemView.findViewById(R.id.textPrecoProdutoMeuCarrinho);
            prodCarrinhoDetalhe = itemView.findViewById(R.id.prodCarrinhoDetalhe);
            qtdMenos = itemView.findViewById(R.id.txtQtdMenos);
            qtdMais = itemView.findViewById(R.id.txtMaisnMenos);
            addCarrinho = itemView.findViewById(R.id.textAddCarrinhoEnquete);
            qtd = itemView.findViewById(R.id.txtQtd);


        }
    }
}
