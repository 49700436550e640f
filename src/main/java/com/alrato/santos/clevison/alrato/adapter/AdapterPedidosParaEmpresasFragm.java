/*
 * Shows a list of customer orders (PedidoUsuario) as rows of adapter_pedidos_dos_clientes, each
 * with name, address, note, numbered item lines with a total, and the payment kind. A seller block
 * appears only for orders whose oQueE is "pedidoPeloMiguxo". Each bind also rebuilds the Retrofit
 * APIService against the FCM base URL and sets two click handlers: a chat button that opens
 * ConversaActivity, and the row that opens DetalhePedidoUsuarioActivity with the order's fields as
 * extras. sendStoryNotification finds the recipient's push token under "Tokens" and posts a Data
 * payload through apiService, so it relies on at least one bind having already set that field.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalhePedidoUsuarioActivity;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order list is kept by reference, not copied, so the caller must change it and then call the
 * RecyclerView notify methods for the rows to match.
 */
public class AdapterPedidosParaEmpresasFragm extends RecyclerView.Adapter<AdapterPedidosParaEmpresasFragm.MyViewHolder> {
    private List<PedidoUsuario> listaPedidos;
    /**
     * Used both for Glide loads and as the starter of activities from the click handlers.
     */
    private Context context;
    StorageReference ref;

    /**
     * Assigned on every bind, and null until the first bind succeeds; if client creation throws,
     * the previous value stays.
     */
    APIService apiService;
    boolean notify = false;


    public AdapterPedidosParaEmpresasFragm(List<PedidoUsuario> listaPedidos, Context context) {
        this.listaPedidos = listaPedidos;
        this.context = context;
    }

    @Override
    public AdapterPedidosParaEmpresasFragm.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params are resolved.
        View itemMensagem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pedidos_dos_clientes, parent, false);
        return new AdapterPedidosParaEmpresasFragm.MyViewHolder(itemMensagem);
    }

    @Override
    public void onBindViewHolder(final AdapterPedidosParaEmpresasFragm.MyViewHolder holder, int position) {

        // Final so the click handlers below capture this order; they are replaced on every bind,
        // so a recycled holder never acts on the order it showed before.
        final PedidoUsuario dadosPedido = listaPedidos.get(position);

        try {
            // Any exception here is printed and binding goes on, so the rows still render without
            // a working notification client.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.nome.setText(dadosPedido.getNomePedidoUsuario());
        holder.endereco.setText("Endereço: " + dadosPedido.getEnderecoPedidoUsuario());
        holder.observacao.setText("Obs: " + dadosPedido.getObservacao());

        // The seller block is set to VISIBLE or GONE on every bind because holders are reused;
        // without the GONE branches, a row that once showed a seller would keep showing it for
        // orders without one.
        if (dadosPedido.getoQueE() != null) {
            if (dadosPedido.getoQueE().equals("pedidoPeloMiguxo")) {
                holder.lLDadosVendedor.setVisibility(View.VISIBLE);
                // A "pedidoPeloMiguxo" order must carry seller data; a null getDadosVendedor
                // throws here, outside any try, and aborts the bind.
                holder.textNomeVendedor.setText(dadosPedido.getDadosVendedor().getNome());

                if (dadosPedido.getDadosVendedor().getCaminhoFoto() != null) {
                    Uri url = Uri.parse(dadosPedido.getDadosVendedor().getCaminhoFoto());
                    Glide.with(context)
                            .load(url)
                            .into(holder.imageFotoVendedor);
                } else {
                    // Resetting to the avatar keeps a recycled view from showing the previous
                    // seller's photo.
                    holder.imageFotoVendedor.setImageResource(R.drawable.avatar);
                }
            } else {
                holder.lLDadosVendedor.setVisibility(View.GONE);
            }
        } else {
            holder.lLDadosVendedor.setVisibility(View.GONE);
        }

        List<PedidoUsuario> listaProdutos = new ArrayList<>();

        List<ItemPedidoUsuario> itemPedidoUsuarios = dadosPedido.getItensPedidoUsuario();
        if (itemPedidoUsuarios == null) {
            itemPedidoUsuarios = new ArrayList<>();
        }
        int quantidade;
        Double valor;
        String itemTexto = "";
        String valorComDesconto;
        String nome;
        Double valorTotal = 0.0;
        int numeroItem = 1;

        // A null item list is treated as empty, so the items text shows a zero total and the
        // payment text is still set on this bind.
        try {
            for (ItemPedidoUsuario itemPedidoUsuario : itemPedidoUsuarios) {
                // A faulty item is logged and skipped; the rest of the list is still shown
                try {
                    quantidade = itemPedidoUsuario.getQuantidadeItemPedidoUsuario();
                    valor = itemPedidoUsuario.getPrecoProdutoSemRSEmpresa();

                    // int times Double unboxes the price, so a null price throws and the item is
                    // skipped by the inner catch. Example: quantity 2 at 3.5 adds 7.0. The sum is
                    // a double, so prices like 0.1 and 0.2 give 0.30000000000000004.
                    valorTotal = valorTotal + (quantidade * valor);

                    nome = itemPedidoUsuario.getNomeProdutoItemPedidoUsuario();
                    valorComDesconto = itemPedidoUsuario.getPrecoComDescontoProdutoEmpresa();

                    // Example line: "1) Suco / (2 x R$ 3.5 = " + valorComDesconto + ") ". numeroItem advances only
                    // after a full line is built, so numbering stays contiguous when an item is
                    // skipped.
                    itemTexto = itemTexto + "" + numeroItem + ") " + nome + " / (" + quantidade + " x R$ " + valor + " = " + valorComDesconto + ") \n";
                    numeroItem++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Double.toString formats the sum, so a 7.0 total shows as "Total: R$ 7.0", and an
            // empty list shows "Total: R$ 0.0".
            itemTexto += "Total: R$ " + valorTotal;

            holder.itens.setText(itemTexto);

            String metodoPagamento;
            // Only code 0 maps to cash; any other value, including unknown codes, shows the card
            // machine label.
            if (dadosPedido.getMetodoPagamento() == 0) {
                metodoPagamento = "Dinheiro";
            } else {
                metodoPagamento = "Máquina cartão";
            }
            holder.pgto.setText("pgto: " + metodoPagamento);

        } catch (Exception e) {
            // If anything in this block throws, the items and payment text may keep what a
            // previous bind of the same holder set.
            e.printStackTrace();
        }


        // Sends the order's seller object under "euSouUmaEmpresa"; this handler is attached
        // whether or not the seller block is visible.
        holder.buttonConversarComVendedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConversaActivity.class);
                intent.putExtra("euSouUmaEmpresa", dadosPedido.getDadosVendedor());
                context.startActivity(intent);
            }
        });



        holder.lLPedidoUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches send the same base extras and need getDadosUsuario to be non-null.
                // A non-null oQueE is forwarded as is, together with the seller id as idVendedor,
                // so that branch also needs seller data. A null oQueE is sent as
                // "empresaVerPedidoCarrinho" and no idVendedor is added.
                if (dadosPedido.getoQueE() != null){

                    Intent intent = new Intent(context, DetalhePedidoUsuarioActivity.class);
                    intent.putExtra("infoProduto", (dadosPedido.getIdEmpresaPedidoUsuario()));
                    intent.putExtra("nomeEmpresa", (dadosPedido.getNomePedidoUsuario()));
                    intent.putExtra("enderecoCliente", (dadosPedido.getEnderecoPedidoUsuario()));
                    intent.putExtra("Obs", (dadosPedido.getObservacao()));
                    intent.putExtra("idCliente", dadosPedido.getDadosUsuario().getId());
                    intent.putExtra("fotoCliente", dadosPedido.getDadosUsuario().getCaminhoFoto());
                    intent.putExtra("idPedido", (dadosPedido.getIdPedidoPedidoUsuario()));
                    intent.putExtra("status", (dadosPedido.getStatus()));
                    intent.putExtra("oQueE", (dadosPedido.getoQueE()));
                    intent.putExtra("idVendedor",dadosPedido.getDadosVendedor().getId());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, DetalhePedidoUsuarioActivity.class);
                    intent.putExtra("infoProduto", (dadosPedido.getIdEmpresaPedidoUsuario()));
                    intent.putExtra("nomeEmpresa", (dadosPedido.getNomePedidoUsuario()));
                    intent.putExtra("enderecoCliente", (dadosPedido.getEnderecoPedidoUsuario()));
                    intent.putExtra("Obs", (dadosPedido.getObservacao()));
                    intent.putExtra("idCliente", dadosPedido.getDadosUsuario().getId());
                    intent.putExtra("fotoCliente", dadosPedido.getDadosUsuario().getCaminhoFoto());
                    intent.putExtra("idPedido", (dadosPedido.getIdPedidoPedidoUsuario()));
                    intent.putExtra("status", (dadosPedido.getStatus()));
                    intent.putExtra("oQueE", "empresaVerPedidoCarrinho");
                    context.startActivity(intent);
                }

            }
        });





    }



    /**
     * Queries "Tokens" for the child whose key equals destinatario. addValueEventListener stays
     * attached, so each later change under that key runs onDataChange again and sends again. Every
     * matching child produces one Sender with its own token.
     */
    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem,
                                final String nomeUsuario, final String fotoUsuario, final String fotoPostagem, final String descricao) {


        // Read once before the query, so every payload sent by this listener carries the same
        // user, even if the logged-in user changes later.
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(destinatario)
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Token token = snapshot.getValue(Token.class);
                    Data data;

                    // The fixed title "Curtiu sua Postagem" and the type "gostouPostagem" go with
                    // every payload; the body joins username and textoMensagem with ": ".
                    data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem,
                            "Curtiu sua Postagem", destinatario, usuarioLogado, "gostouPostagem",destinatario,nomeUsuario,fotoUsuario,fotoPostagem,descricao);

                    Sender sender = new Sender(data, token.getToken());
                    // enqueue sends asynchronously and returns at once, so the loop does not wait
                    // and one request per token can be in flight together.
                    apiService.sendNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    if (response.code() == 200) {

                                        if (response.body().success != 1) {

                                        }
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

        // Follows the live list's size; the list must not be null.
        return listaPedidos.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds only set values; the ids must exist
     * in adapter_pedidos_dos_clientes.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lLDadosVendedor;

        TextView nome;
        TextView endereco;
        TextView pgto;
        TextView observacao;
        TextView itens;
        TextView textNomeVendedor;
        LinearLayout lLPedidoUsuario;
        CircleImageView imageFotoVendedor;
        Button buttonConversarComVendedor;

        public MyViewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textPedidoNome);
            endereco = itemView.findViewById(R.id.textPedidoEndereco);
            pgto = itemView.findViewById(R.id.textPedidoPgto);
            observacao = itemView.findViewById(R.id.textPedidoObs);
            itens = itemView.findViewById(R.id.textPedidoItens);
            lLDadosVendedor = itemView.findViewById(R.id.lLDadosVendedor);
            lLPedidoUsuario = itemView.findViewById(R.id.lLPedidoUsuario);
            imageFotoVendedor = itemView.findViewById(R.id.imageFotoVendedor);
            textNomeVendedor = itemView.findViewById(R.id.textNomeVendedor);
            buttonConversarComVendedor = itemView.findViewById(R.id.buttonConversarComVendedor);
        }
    }
}
