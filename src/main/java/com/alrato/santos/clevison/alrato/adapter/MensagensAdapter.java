/*
 * Renders a conversation in an Android RecyclerView, turning each MensagemConversa in a list into
 * one of eight row layouts. getItemViewType reads the item's getoQueE string to choose a layout
 * code. When that string is null, it compares the item's getIdUsuarioConversa with identifiers
 * built from UsuarioFirebase to choose between TIPO_REMETENTE and TIPO_DESTINATARIO.
 * onCreateViewHolder inflates the layout for that code, and MyViewHolder looks up every view id
 * the adapter uses. onBindViewHolder branches on the same string. It fills the typed cards or, for
 * plain messages, applies per-message animation, color, font, size and text effects, and removes
 * the message's Firebase node once its end time has passed. Many fields are scratch values
 * overwritten on every bind or type lookup, so they only hold the latest item's data.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MensagensAdapter extends RecyclerView.Adapter<MensagensAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so changes the owner makes to this list are seen on the next
     * count, type or bind call. getItemCount, getItemViewType and onBindViewHolder all index into
     * it by adapter position.
     */
    private List<MensagemConversa> mensagens;
    /**
     * Used for Glide loads, for loading animation resources, for reading font assets and for the
     * connectivity check before removing an expired message.
     */
    private Context context;

    private String corMsg;
    /**
     * Scratch copies of the item being bound. onBindViewHolder resets them to empty at its start
     * and, for plain messages, refills them from the item, where they can become null. They are
     * only read inside onBindViewHolder.
     */
    private String tamFonteMsg;
    private String imagem;
    private String statusMsg;
    private String oComentarioMsg;
    private String corLayout;
    /**
     * The animation code, text-effect flags and color name of the plain message being bound. They
     * are reassigned on every such bind before being read, so no value survives from an earlier
     * row.
     */
    private String qAnimacaoEscolheu;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;
    private String queCorEscolhi;
    private String nomeMiguxoEscolhido;
    private String queeSurpresinha;

    /**
     * Layout codes shared by getItemViewType and onCreateViewHolder. The values need not be
     * contiguous, but they must be distinct, because onCreateViewHolder picks the layout purely by
     * comparing against them.
     */
    private static final int TIPO_REMETENTE = 0;
    private static final int TIPO_DESTINATARIO = 1;
    private static final int TIPO_AUDIO =2;
    private static final int TIPO_PRODUTO_USUARIO = 6;
    private static final int TIPO_PRODUTO_EMPRESA = 9;
    private static final int TIPO_PRODUTO_CONVITE_LANCHE = 7;
    private static final int TIPO_CONVITE_ACEITO_LANCHE = 8;
    /**
     * Serves two kinds, "aguardandoPagarPraMim" and "jaPagouPagarPraMim". They share one layout
     * and differ only in the btnConversarComEmpresa visibility set at bind time.
     */
    private static final int TIPO_AGUARDANDO_PAGAR_PRA_MIM = 10;

    /**
     * Set by getItemViewType on each call for an item with no kind string. It holds the identifier
     * from UsuarioFirebase.getIdentificadorUsuarioConversas that the TIPO_REMETENTE test compares
     * with the item's conversation id.
     */
    private String idUsuario;
    /**
     * Filled at the start of every bind. meuIdentificador is the value
     * Base64Custom.codificarBase64 returns for the user's email, and only the "pagaProdutoParaMim"
     * branch reads it.
     */
    private Usuario meusDados;
    private String idUsuarioConversa;
    private String meuIdentificador;

    /**
     * Set at the start of every bind. corMsgOficial carries the item's getCorDaMsg name and is
     * what chooses the bubble container background for plain messages.
     */
    private Usuario meusDadosEmpresaOficial;
    private String idUsuarioClienteOficial;
    private String idSouEmpresaOficial;
    private String corMsgOficial;

    /**
     * Rebuilt on each getItemViewType call for an item with no kind. idSouEmpresa and
     * idUsuarioCliente put the fixed prefixes "souEmpresa" and "souCliente" in front of the user's
     * identifiers, so they can be compared as whole strings with the item's conversation id.
     */
    private Usuario meusDadosEmpresa;
    private String idUsuarioCliente;
    private String idSouEmpresa;
    private AlertDialog alertDialogRadio;

    /**
     * Stores the list and context as given. Nothing is loaded here; all work happens when the
     * RecyclerView asks for types, holders and binds.
     */
    public MensagensAdapter(List<MensagemConversa> lista, Context context) {
        this.mensagens = lista;
        this.context = context;
    }

    /**
     * Maps each layout code to one layout resource with an if-chain. Every code getItemViewType
     * can return has a branch, so view is not left null. A new code needs a branch here as well,
     * or a null view would reach MyViewHolder. Inflating with the parent and attachToRoot false
     * gives the row the parent's layout params while leaving attachment to the RecyclerView.
     */
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Define o Layout que será inflado conforme tipo
        View view = null;
        if(viewType == TIPO_REMETENTE ){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_mensagem_remetente, parent , false
            );
        } else if(viewType == TIPO_DESTINATARIO){
            view = LayoutInflater.from(parent.getContext()).inflate(
                   R.layout.adapter_mensagem_destinatario, parent , false
            );
        } else if(viewType == TIPO_PRODUTO_USUARIO){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_anuncio_usuario_conversa, parent , false
            );
        } else if(viewType == TIPO_AUDIO){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_audio, parent , false
            );
        } else if(viewType == TIPO_PRODUTO_CONVITE_LANCHE){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_convite_lanche, parent , false
            );
        } else if(viewType == TIPO_CONVITE_ACEITO_LANCHE){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_convite_aceito_lanche, parent , false
            );
        } else if(viewType == TIPO_PRODUTO_EMPRESA){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_compra_pra_mim_produto, parent , false
            );
        } else if(viewType == TIPO_AGUARDANDO_PAGAR_PRA_MIM){
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_paga_pra_mim_aguardando_pedido_conversa, parent , false
            );
        }

        // One holder class serves every layout. Its constructor looks up all ids, and ids absent
        // from the inflated layout come back null.
        return new MyViewHolder( view );
    }

    /**
     * Fills the holder for one position. The kind string decides which holder fields are written,
     * so it must agree with the code getItemViewType returned for the same position; otherwise the
     * branch would touch fields that are null in the inflated layout. Every bind first refreshes
     * the user data and resets the scratch fields. It then takes at most one branch: a typed card,
     * or the plain-message path, which hides optional parts, applies styling and the removal rule,
     * and finally shows the parts this item carries.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        MensagemConversa mensagemConversa = mensagens.get( position );

        // Read again on every bind rather than cached. meusDados is dereferenced right after, so
        // binding needs getDadosUsuarioLogado to return user data.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        //pego a identificacao de quem eu estou conversando
        idUsuarioConversa = mensagemConversa.getIdUsuarioConversa();
        meuIdentificador = Base64Custom.codificarBase64(meusDados.getEmail());

        meusDadosEmpresaOficial = UsuarioFirebase.getDadosUsuarioLogado();
        idUsuarioClienteOficial = "souCliente"+UsuarioFirebase.getIdentificadorUsuarioConversas();
        idSouEmpresaOficial = "souEmpresa"+meusDadosEmpresaOficial.getId();
        corMsgOficial = "";
        // Replaces the empty value just assigned and may be null, in which case the background
        // step further down is skipped entirely.
        corMsgOficial = mensagemConversa.getCorDaMsg();

        // Reset to empty so a typed card bound after a plain message does not keep that message's
        // values. The plain-message path reassigns them from this item and may store null.
        tamFonteMsg = "";
        imagem = "";
        statusMsg = "";
        oComentarioMsg = "";
        corLayout = "";
        tamFonteMsg = "";

        // The kind is read from this message, so the branch below follows this item's own kind.
        String oQueEEssaMsg = mensagemConversa.getoQueE();
        // Non-null kinds go to the typed cards, and a null kind takes the plain-message path at
        // the end. A non-null kind matching none of the strings below binds nothing, while
        // getItemViewType gives it TIPO_DESTINATARIO, so that row shows whatever its holder
        // already held.
        if(oQueEEssaMsg != null) {
            if (oQueEEssaMsg.equals("anuncioDeUsuario")) {
                // The getFotoAnuncio string is parsed outside the try, so only the Glide load
                // itself is guarded. A load error is printed, and the text fields below are still
                // filled.
                Uri uri = Uri.parse(mensagemConversa.getFotoAnuncio());
                try {
                    Glide.with(context).load(uri).into(holder.imageAnuncioUsuario);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String tituloAnuncio;
                tituloAnuncio = mensagemConversa.getTituloAnuncio();
                // Title, price, date and getMensagemConversa text are copied as strings straight
                // from the item into the "anuncioDeUsuario" layout's views.
                holder.textTituloAnuncio.setText(tituloAnuncio);
                String valorAnuncio;
                valorAnuncio = mensagemConversa.getValorAnuncio();
                holder.textPrecoAnuncio.setText(valorAnuncio);
                String data;
                data = mensagemConversa.getData();
                holder.textDataPublicacao.setText(data);
                String tituloDescriao;
                tituloDescriao = mensagemConversa.getTituloAnuncio();
                holder.textDescricaoAnuncio.setText(tituloDescriao);
                String mensagemConversa1;
                mensagemConversa1 = mensagemConversa.getMensagemConversa();
                holder.textMsgPerguntaAnuncio.setText(mensagemConversa1);
            } else if (oQueEEssaMsg.equals("pagaProdutoParaMim")) {

                if (meuIdentificador != mensagemConversa.getIdUsuarioConversa()) {

                        // Fills the "pagaProdutoParaMim" card from the item's getProdutoEscolhido,
                        // which is used without a null check, so this kind needs a
                        // ProdutosEmpresas attached.
                        ProdutosEmpresas produtos = mensagemConversa.getProdutoEscolhido();
                        holder.nomePagaPraMim.setText(produtos.getNomeProdutoEmpresa());
                        holder.editTextAreaClienteDescricaoProdutoPagaPraMim.setText(produtos.getDescricaoProdutoEmpresa());
                        holder.precoComDescontoPagaPraMim.setText(produtos.getTotalAPagarProdutoEmpresa());
                        holder.precoUnitarioMinhaCidadeAdapter.setText(produtos.getPrecoComDescontoProdutoEmpresa());
                        // Only the getTaxaEntregaProdutoEmpresa value gets a label prefix; the
                        // other product fields are shown raw.
                        holder.textFreteEmpresaMinhaCidade.setText("Frete: " + produtos.getTaxaEntregaProdutoEmpresa());
                        // String.valueOf makes text from the quantity whatever its type. An int
                        // handed straight to setText would be treated as a string resource id.
                        String qtdTexto = String.valueOf(produtos.getQtdCategoria());
                        holder.qtdPagaPraMim.setText(qtdTexto);
                        // The company-name view shows the store name.
                        holder.nomeEmpresaPagaPraMim.setText(produtos.getLojaProdutoEmpresa());
                        holder.txtCompraPraMimComentario.setText(mensagemConversa.getMensagemConversa());
                        holder.textNomeUsuarioCompraPraMim.setText(mensagemConversa.getNome());
                        holder.txtDataCompraPraMim.setText(mensagemConversa.getData());
                        // A missing getCaminhoMinhaFoto falls back to the avatar drawable. This
                        // also replaces any image a reused holder still showed.
                        if (mensagemConversa.getCaminhoMinhaFoto() != null) {
                            try {
                                Uri url = Uri.parse(mensagemConversa.getCaminhoMinhaFoto());
                                Glide.with(context).load(url).into(holder.imageFotoUsuarioCompraPraMim);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            holder.imageFotoUsuarioCompraPraMim.setImageResource(R.drawable.avatar);
                        }
                        // Only the first entry of getFotosProdutoEmpresa is shown. This get(0)
                        // sits outside any try, so an empty list throws IndexOutOfBoundsException
                        // and stops the bind before the getUrlImagemProdutoEmpresa image is set.
                        String urlImagemProduto = produtos.getFotosProdutoEmpresa().get(0);
                        Picasso.get()
                                .load(urlImagemProduto)
                                .into(holder.fotoPagaPraMim);

                        // Same null-or-avatar rule as the getCaminhoMinhaFoto image above, applied
                        // to the getUrlImagemProdutoEmpresa image.
                        if (produtos.getUrlImagemProdutoEmpresa() != null) {
                            try {
                                Uri url = Uri.parse(produtos.getUrlImagemProdutoEmpresa());
                                Glide.with(context).load(url).into(holder.fotoEmpresaPagaPraMim);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            holder.fotoEmpresaPagaPraMim.setImageResource(R.drawable.avatar);
                        }
                }
            } else if (oQueEEssaMsg.equals("Padaria, Lanchonete e Restaurante")) {

                // The "Padaria, Lanchonete e Restaurante" card shows just the message text. Null
                // or empty text hides the view, so a reused holder shows no earlier text.
                String mensagemConvite;
                mensagemConvite = mensagemConversa.getMensagemConversa();
                if(mensagemConvite != null){
                    if(!mensagemConvite.isEmpty()){
                        holder.mensagem.setText(mensagemConvite);
                        holder.mensagem.setVisibility(View.VISIBLE);
                    }else{
                        holder.mensagem.setVisibility(View.GONE);
                    }
                }else{
                    holder.mensagem.setVisibility(View.GONE);
                }

            } else if (oQueEEssaMsg.equals("aguardandoPagarPraMim")) {
                // Both kinds sharing TIPO_AGUARDANDO_PAGAR_PRA_MIM use one layout, so
                // btnConversarComEmpresa visibility is set in each branch: GONE here, VISIBLE for
                // "jaPagouPagarPraMim". Leaving it unset would let a reused holder keep the other
                // kind's state.
                holder.btnConversarComEmpresa.setVisibility(View.GONE);
                // Every field sits in one try, so the first exception, for example from an empty
                // getFotosAnuncio list, skips the fields after it and is only printed.
                try {

                    holder.textMsgAdapterPagaPraMimAguardandoPedido.setText(mensagemConversa.getMensagemConversa());
                    // Fixed labels are joined with the raw values. Java string concatenation turns
                    // a null getter result into the text "null" rather than failing.
                    holder.textPrecoAdapterPagaPraMimAguardandoPedido.setText("Preço pedido: " + mensagemConversa.getPrecoTotalCompra());
                    holder.textProdudoAdapterPagaPraMimAguardandoPedido.setText(mensagemConversa.getDescricaoAnuncio());
                    holder.textQtdAdapterPagaPraMimAguardandoPedido.setText("Quantidade: " + mensagemConversa.getQtdProdutosCompra());
                    holder.textEnderecoEntregaAdapterPagaPraMimAguardandoPedido.setText("Endereço de entrega: " + mensagemConversa.getEndEntregaProduto());
                    holder.textPrecoFreteAdapterPagaPraMimAguardandoPedido.setText("Valor frete: " + mensagemConversa.getPrecoFreteCompra());
                    holder.textDataAdapterPagaPraMimAguardandoPedido.setText("Data do pedido: " + mensagemConversa.getData());
                    holder.textStatusAdapterPagaPraMimAguardandoPedido.setText("Status: " + mensagemConversa.getStatusCompra());
                    // The photo is loaded last, so a failure here leaves all the text fields
                    // already filled.
                    String urlImagemProduto = mensagemConversa.getFotosAnuncio().get(0);
                    Picasso.get().load(urlImagemProduto).into(holder.fotoAnuncio);

                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if (oQueEEssaMsg.equals("jaPagouPagarPraMim")) {
                // Same fields and labels as the "aguardandoPagarPraMim" branch; only the button
                // visibility differs.
                holder.btnConversarComEmpresa.setVisibility(View.VISIBLE);
                try {

                    holder.textMsgAdapterPagaPraMimAguardandoPedido.setText(mensagemConversa.getMensagemConversa());
                    holder.textPrecoAdapterPagaPraMimAguardandoPedido.setText("Preço pedido: " + mensagemConversa.getPrecoTotalCompra());
                    holder.textProdudoAdapterPagaPraMimAguardandoPedido.setText(mensagemConversa.getDescricaoAnuncio());
                    holder.textQtdAdapterPagaPraMimAguardandoPedido.setText("Quantidade: " + mensagemConversa.getQtdProdutosCompra());
                    holder.textEnderecoEntregaAdapterPagaPraMimAguardandoPedido.setText("Endereço de entrega: " + mensagemConversa.getEndEntregaProduto());
                    holder.textPrecoFreteAdapterPagaPraMimAguardandoPedido.setText("Valor frete: " + mensagemConversa.getPrecoFreteCompra());
                    holder.textDataAdapterPagaPraMimAguardandoPedido.setText("Data do pedido: " + mensagemConversa.getData());
                    holder.textStatusAdapterPagaPraMimAguardandoPedido.setText("Status: " + mensagemConversa.getStatusCompra());
                    String urlImagemProduto = mensagemConversa.getFotosAnuncio().get(0);

                    // Unlike the "aguardandoPagarPraMim" branch, the Picasso call has its own try,
                    // so a load error is printed here without reaching the outer handler.
                    try {
                        Picasso.get().load(urlImagemProduto).into(holder.fotoAnuncio);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }else if(oQueEEssaMsg.equals("escolhiRestaurantePizzaria")){

                String mensagemEscolhendoEmpresa;
                mensagemEscolhendoEmpresa = mensagemConversa.getMensagemConversa();
                // The message text is shown only when non-null and non-empty, the same rule used
                // by the other optional texts in this method.
                if(mensagemEscolhendoEmpresa != null){
                    if(!mensagemEscolhendoEmpresa.isEmpty()){
                        holder.textTextoDito.setText(mensagemEscolhendoEmpresa);
                        holder.textTextoDito.setVisibility(View.VISIBLE);
                    }else{
                        holder.textTextoDito.setVisibility(View.GONE);
                    }
                }else{
                    holder.textTextoDito.setVisibility(View.GONE);
                }

                EmpresaCadastro empresa;
                // getEmpresaEscolhida is dereferenced without a check, so the
                // "escolhiRestaurantePizzaria" kind needs an EmpresaCadastro attached to the item.
                empresa = mensagemConversa.getEmpresaEscolhida();
                holder.NomeEmpresaListaEmpresa.setText(empresa.getNomeEmpresa());
                // Address and CEP are merged into a single line.
                holder.enderecoListaEmpresa.setText("Venha nos visitar, estamos na " + empresa.getEnderecoEmpresa() + " CEP : " + empresa.getCepEmpresa());
                // Each value gets a fixed label, and the raw getter result is concatenated, so a
                // missing value shows as the text "null".
                holder.TempoEntregaListaEmpresa.setText("Tempo de entrega: " + empresa.getTempoEmpresa());
                holder.fraseEfeitoListaEmpresa.setText(empresa.getFraseEmpresa());
                holder.PrecoEntregaListaEmpresa.setText("Taxa de entrega:  " + empresa.getPrecoEntregaEmpresa());
                holder.cNPJListaEmpresa.setText("CNPJ:  " + empresa.getCnpjEmpresa());
                // The getUrlImagemEmpresa image is loaded through Glide when present; otherwise
                // the avatar drawable is set, so a reused holder drops its old image.
                if (empresa.getUrlImagemEmpresa() != null) {
                    try {
                        Uri url = Uri.parse(empresa.getUrlImagemEmpresa());
                        Glide.with(context).load(url).into(holder.imageListaEmpresa);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    holder.imageListaEmpresa.setImageResource(R.drawable.avatar);
                }

            }else if(oQueEEssaMsg.equals("EumAudio")){
                //Define o titulo do audio
                String mensagemAudio;
                // The "EumAudio" layout gets title, name and getCaminhoMinhaFoto image. Title and
                // name are hidden when null or empty, and the image falls back to the avatar.
                mensagemAudio = mensagemConversa.getMensagemConversa();
                if(mensagemAudio != null){
                    if(!mensagemAudio.isEmpty()){
                        holder.textTituloAdapterAudio.setText(mensagemAudio);
                        holder.textTituloAdapterAudio.setVisibility(View.VISIBLE);
                    }else{
                        holder.textTituloAdapterAudio.setVisibility(View.GONE);
                    }
                }else{
                    holder.textTituloAdapterAudio.setVisibility(View.GONE);
                }
                //Define o nome
                String nomeAudio;
                nomeAudio = mensagemConversa.getNome();
                if(nomeAudio != null){
                    if(!nomeAudio.isEmpty()){
                        holder.textNomeAdapterAudio.setText(nomeAudio);
                        holder.textNomeAdapterAudio.setVisibility(View.VISIBLE);
                    }else{
                        holder.textNomeAdapterAudio.setVisibility(View.GONE);
                    }
                }else{
                    holder.textNomeAdapterAudio.setVisibility(View.GONE);
                }
                if (mensagemConversa.getCaminhoMinhaFoto() != null) {
                    try {
                        Uri url = Uri.parse(mensagemConversa.getCaminhoMinhaFoto());
                        Glide.with(context).load(url).into(holder.imageFotoAdapterAudio);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    holder.imageFotoAdapterAudio.setImageResource(R.drawable.avatar);
                }
            }

        }else{

            //esconde a view
            holder.imagem.setVisibility(View.GONE);
            // Every optional part is hidden first. Each is shown again below only when this
            // message carries it, so a reused holder never shows parts of an earlier message.
            holder.mensagem.setVisibility(View.GONE);
            holder.statusMsgAlterada.setVisibility(View.GONE);
            holder.comentMsg.setVisibility(View.GONE);
            holder.nome.setVisibility(View.GONE);
            holder.imageOuvirAudio.setVisibility(View.GONE);

            //Define a imagem
            imagem = mensagemConversa.getImagemConversa();

            //Define a data
            holder.hor.setText(mensagemConversa.getData());

            //Define o status da msg foi alterada? ------------------------------
            statusMsg = mensagemConversa.getStatusDaMsg();
            //------------------------------------------------------------------

            //Define o comentario da msg ---------------------------------
            oComentarioMsg = mensagemConversa.getComentDaMsg();
            //-------------------------------------------------------------

            //Define a cor do layout ----------------------
            corLayout = mensagemConversa.getCorDaMsg();
            //---------------------------------------------

            //Define o tamanho da fonte ------------------------
            tamFonteMsg = mensagemConversa.getTamFonteDaMsg();
            //--------------------------------------------------

            //Se a msg tiver time end ira remover a mesma apos expirar o periodo ----------
            String tempoFimTexto = String.valueOf(mensagemConversa.getTimeend());
            // getTimeend is compared with System.currentTimeMillis, so it counts milliseconds, and
            // 0 means no end time. For timeend 5000, the check passes once the clock is past 5000;
            // timeend 0 becomes the string "0" and skips the removal. The row is still bound and
            // shown on this pass; only the database node is removed.
            if(tempoFimTexto != null && !tempoFimTexto.equals("0") && System.currentTimeMillis() > mensagemConversa.getTimeend()){

                //obtendo uma referencia para conversa ativa do usuário
                try {
                    // All three path segments must be non-null, because the node is addressed as
                    // conversasUsuario, then the conversation user id, then getIdUDestinatario,
                    // then getIdDaConversa.
                    if(mensagemConversa.getIdUsuarioConversa() != null && mensagemConversa.getIdUDestinatario() != null
                            && mensagemConversa.getIdDaConversa() != null) {
                        DatabaseReference conversasRefEu = ConfiguracaoFirebase.getFirebase()
                                .child("conversasUsuario")
                                .child(mensagemConversa.getIdUsuarioConversa())
                                .child(mensagemConversa.getIdUDestinatario())
                                .child(mensagemConversa.getIdDaConversa());

                        // removeValue is called only when ConexaoInternet.statusInternet returns
                        // true. Otherwise nothing happens now, and the same check runs again the
                        // next time this row is bound.
                        if(ConexaoInternet.statusInternet(context)) {
                            try {
                                conversasRefEu.removeValue();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            //Define o estilo da fonte ------------------------------------------
            String qEstiloFonteEscolheu = mensagemConversa.getQualEstiloFonteDaMsg();
            //--------------------------------------------------------------------

            //Define a cor escolhida --------------------------------
            queCorEscolhi = mensagemConversa.getQueCorEscolhi();
            //-------------------------------------------------------------------------------

            //Define o efeito da msg
            eeNegrito = mensagemConversa.geteNegrito();
            eeItalico = mensagemConversa.geteItalico();
            eeSublinhado = mensagemConversa.geteSubrinhado();

            //Define a animacao
            qAnimacaoEscolheu = mensagemConversa.getqEfeitoAnimado();
            // Each known code loads one animation resource and starts it on the message view, and
            // an unknown code starts none. Because this runs on every bind, a row scrolled back
            // into view starts its animation again.
            if(qAnimacaoEscolheu != null) {
                try {
                    if (qAnimacaoEscolheu.equals("qA-GPC")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                        holder.mensagem.startAnimation(animacao);
                    } else if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                        holder.mensagem.startAnimation(animacao);
                    } else if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                        holder.mensagem.startAnimation(animacao);
                    } else if (qAnimacaoEscolheu.equals("qA-T")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animtogether);
                        holder.mensagem.startAnimation(animacao);
                    } else if (qAnimacaoEscolheu.equals("qA-TR")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                        holder.mensagem.startAnimation(animacao);
                    } else if (qAnimacaoEscolheu.equals("qA-Z")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                        holder.mensagem.startAnimation(animacao);
                    } else if (qAnimacaoEscolheu.equals("qA-ZO")) {
                        Animation animacao = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                        holder.mensagem.startAnimation(animacao);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //---------------------------------------

            //marcado como subrinhado
            if(eeSublinhado != null && eeSublinhado.equals("esseSubrinhado") ) {
                try {
                    holder.mensagem.setPaintFlags(holder.mensagem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                holder.mensagem.setPaintFlags(holder.mensagem.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }

            //Define a cor durante a conversa
            if(queCorEscolhi != null) {
                try {
                    if (queCorEscolhi.equals("Amarelo")) {
                        holder.mensagem.setTextColor(Color.YELLOW);
                    }
                    if (queCorEscolhi.equals("Azul")) {
                        holder.mensagem.setTextColor(Color.BLUE);
                    }
                    if (queCorEscolhi.equals("Branco")) {
                        holder.mensagem.setTextColor(Color.WHITE);
                    }
                    if (queCorEscolhi.equals("Cinza")) {
                        holder.mensagem.setTextColor(Color.GRAY);
                    }
                    if (queCorEscolhi.equals("Dourado")) {
                        holder.mensagem.setTextColor(Color.parseColor("#EEC75E"));
                    }
                    if (queCorEscolhi.equals("Laranja")) {
                        holder.mensagem.setTextColor(Color.parseColor("#FFC107"));
                    }
                    if (queCorEscolhi.equals("Marrom")) {
                        holder.mensagem.setTextColor(Color.parseColor("#A3841E"));
                    }
                    if (queCorEscolhi.equals("Preto")) {
                        holder.mensagem.setTextColor(Color.parseColor("#030303"));
                    }
                    if (queCorEscolhi.equals("Rosa")) {
                        holder.mensagem.setTextColor(Color.parseColor("#FA2FF3"));
                    }
                    if (queCorEscolhi.equals("Transparente")) {
                        holder.mensagem.setTextColor(Color.TRANSPARENT);
                    }
                    if (queCorEscolhi.equals("Verde")) {
                        holder.mensagem.setTextColor(Color.parseColor("#4ECA56"));
                    }
                    if (queCorEscolhi.equals("Vermelho")) {
                        holder.mensagem.setTextColor(Color.parseColor("#D65306"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                try {
                    holder.mensagem.setTextColor(Color.parseColor("#030303"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //--------------------------------------------------------------------

            //Define a cor de fundo do conteudo da bolha da msg
            if(corMsgOficial != null ){
                try {
                    boolean minhaMsg = holder.getItemViewType() == TIPO_REMETENTE;
                    if (minhaMsg && corMsgOficial.equals("Amarelo")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.YELLOW);
                    }
                    if (!minhaMsg && corMsgOficial.equals("Amarelo")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.YELLOW);
                    }
                    if (minhaMsg && corMsgOficial.equals("Azul")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.BLUE);
                    }
                    if (!minhaMsg && corMsgOficial.equals("Azul")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.BLUE);
                    }
                    if (minhaMsg && corMsgOficial.equals("Branco")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.WHITE);
                    }
                    if (!minhaMsg && corMsgOficial.equals("Branco")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.WHITE);
                    }
                    if (minhaMsg && corMsgOficial.equals("Cinza")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.GRAY);
                    }
                    if (!minhaMsg && corMsgOficial.equals("Cinza")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.GRAY);
                    }
                    if (minhaMsg && corMsgOficial.equals("Dourado")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#EEC75E"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Dourado")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#EEC75E"));
                    }
                    if (minhaMsg && corMsgOficial.equals("Laranja")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#FFC107"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Laranja")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#FFC107"));
                    }
                    if (minhaMsg && corMsgOficial.equals("Marrom")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#A3841E"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Marrom")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#A3841E"));
                    }
                    if (minhaMsg && corMsgOficial.equals("Preto")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#030303"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Preto")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#030303"));
                    }
                    if (minhaMsg && corMsgOficial.equals("Rosa")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#FA2FF3"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Rosa")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#FA2FF3"));
                    }
                    if (minhaMsg && corMsgOficial.equals("Transparente")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.TRANSPARENT);
                    }
                    if (!minhaMsg && corMsgOficial.equals("Transparente")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.TRANSPARENT);
                    }
                    if (minhaMsg && corMsgOficial.equals("Verde")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#4ECA56"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Verde")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#4ECA56"));
                    }
                    if (minhaMsg && corMsgOficial.equals("Vermelho")) {
                        holder.linearLayoutCorMsgRemetente.setBackgroundColor(Color.parseColor("#D65306"));
                    }
                    if (!minhaMsg && corMsgOficial.equals("Vermelho")) {
                        holder.linearLayoutCorMsgDest.setBackgroundColor(Color.parseColor("#D65306"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //--------------------------------------------------------------------

            //Define o estilo da fonte
            if(qEstiloFonteEscolheu != null) {
                try {
                    if (qEstiloFonteEscolheu.equals("EsseEOaguafina_script")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEObungee_shade")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOdelius_swash_caps")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOeater")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOfauna_one")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOfinger_paint")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOfontdiner_swanky")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOmacondo_swash_caps")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOmonoton")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOmystery_quest")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOpress_start_2p")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOrock_salt")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOsofia")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                    if (qEstiloFonteEscolheu.equals("EsseEOvampiro_one")) {
                        Typeface fonte = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                        holder.mensagem.setTypeface(fonte);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                try {
                    Typeface fonte = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                    holder.mensagem.setTypeface(fonte);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Bold and italic are set after the font step, which replaces the typeface, in one
            // call that keeps the font family.
            int estiloMsg = Typeface.NORMAL;
            // The flags combine by OR: bold alone gives 1, italic alone gives 2, and both give 3,
            // which is Typeface.BOLD_ITALIC. Only the exact strings "esseNegrito" and
            // "esseItalido" switch them on; neither gives 0, Typeface.NORMAL.
            if(eeNegrito != null && eeNegrito.equals("esseNegrito")) estiloMsg |= Typeface.BOLD;
            if(eeItalico != null && eeItalico.equals("esseItalido")) estiloMsg |= Typeface.ITALIC;
            holder.mensagem.setTypeface(holder.mensagem.getTypeface(), estiloMsg);
            //--------------------------------------------------------------------------

            //Define o tamanho da fonte da msg -----------------------------------------------------
            if(tamFonteMsg != null) {
                try {
                    if (tamFonteMsg.equals("10")) {
                        holder.mensagem.setTextSize(10);
                    }
                    if (tamFonteMsg.equals("12")) {
                        holder.mensagem.setTextSize(12);
                    }
                    if (tamFonteMsg.equals("14")) {
                        holder.mensagem.setTextSize(14);
                    }
                    if (tamFonteMsg.equals("16")) {
                        holder.mensagem.setTextSize(16);
                    }
                    if (tamFonteMsg.equals("18")) {
                        holder.mensagem.setTextSize(18);
                    }
                    if (tamFonteMsg.equals("20")) {
                        holder.mensagem.setTextSize(20);
                    }
                    if (tamFonteMsg.equals("22")) {
                        holder.mensagem.setTextSize(22);
                    }
                    if (tamFonteMsg.equals("24")) {
                        holder.mensagem.setTextSize(24);
                    }
                    if (tamFonteMsg.equals("26")) {
                        holder.mensagem.setTextSize(26);
                    }
                    if (tamFonteMsg.equals("28")) {
                        holder.mensagem.setTextSize(28);
                    }
                    if (tamFonteMsg.equals("30")) {
                        holder.mensagem.setTextSize(30);
                    }
                    if (tamFonteMsg.equals("40")) {
                        holder.mensagem.setTextSize(40);
                    }
                    if (tamFonteMsg.equals("50")) {
                        holder.mensagem.setTextSize(50);
                    }
                    if (tamFonteMsg.equals("60")) {
                        holder.mensagem.setTextSize(60);
                    }
                    if (tamFonteMsg.equals("70")) {
                        holder.mensagem.setTextSize(70);
                    }
                    if (tamFonteMsg.equals("80")) {
                        holder.mensagem.setTextSize(80);
                    }
                    if (tamFonteMsg.equals("90")) {
                        holder.mensagem.setTextSize(90);
                    }
                    if (tamFonteMsg.equals("100")) {
                        holder.mensagem.setTextSize(100);
                    }
                    if (tamFonteMsg.equals("110")) {
                        holder.mensagem.setTextSize(110);
                    }
                    if (tamFonteMsg.equals("120")) {
                        holder.mensagem.setTextSize(120);
                    }
                    if (tamFonteMsg.equals("130")) {
                        holder.mensagem.setTextSize(130);
                    }
                    if (tamFonteMsg.equals("140")) {
                        holder.mensagem.setTextSize(140);
                    }
                    if (tamFonteMsg.equals("150")) {
                        holder.mensagem.setTextSize(150);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                try {
                    holder.mensagem.setTextSize(14);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //------------------------------------------------------------------------------

            //Define o status da msg  ------------------------------------------------------
            if(statusMsg != null){
                try {
                    holder.statusMsgAlterada.setVisibility(View.VISIBLE);
                    holder.statusMsgAlterada.setText(statusMsg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                holder.statusMsgAlterada.setVisibility(View.GONE);
            }

            //Define o comentario da msg --------------------------------------
            if(oComentarioMsg != null){
                // Unlike the status, an empty comment hides the view too. A shown comment gets the
                // fixed "Comentário: " prefix.
                if(!oComentarioMsg.isEmpty()){
                    holder.comentMsg.setVisibility(View.VISIBLE);
                    holder.comentMsg.setText("Comentário: " + oComentarioMsg);
                }else{
                    holder.comentMsg.setVisibility(View.GONE);
                }
            }else{
                holder.comentMsg.setVisibility(View.GONE);
            }

            //Define qual a imagem ----------------------------------------
            //Exibe a imagem
            if(imagem != null){
                // A non-null path, the empty string included, makes the image view visible and
                // hands the parsed Uri to Glide. A load error is printed, and the view stays
                // visible.
                holder.imagem.setVisibility(View.VISIBLE);
                Uri url = Uri.parse(imagem);
                try {
                    Glide.with(context).load(url).into(holder.imagem);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                holder.imagem.setVisibility(View.GONE);
            }


            //Define o nome
            String nome;
            nome = mensagemConversa.getNome();
            // The name is shown only when non-null and non-empty; otherwise it stays hidden from
            // the first step.
            if(nome != null){
                if(!nome.isEmpty()){
                    holder.nome.setText(nome);
                    holder.nome.setVisibility(View.VISIBLE);
                }else{
                    holder.nome.setVisibility(View.GONE);
                }
            }else{
                holder.nome.setVisibility(View.GONE);
            }


            //Define a mensagem
            String mensagemTexto;
            mensagemTexto = mensagemConversa.getMensagemConversa();
            // The text is set after all styling and shown only when non-null and non-empty,
            // matching the hide-first step at the top of this path.
            if(mensagemTexto != null){
                if(!mensagemTexto.isEmpty()){
                    holder.mensagem.setText(mensagemTexto);
                    holder.mensagem.setVisibility(View.VISIBLE);
                }else{
                    holder.mensagem.setVisibility(View.GONE);
                }
            }else{
                holder.mensagem.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it follows that list's current size.
        return mensagens.size();
    }

    /**
     * Define o tipo de layout conforme o tipo da mensagem e, para mensagens
     * comuns, conforme quem a enviou.
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the same item that onBindViewHolder binds at this position, so the code returned
        // here and the kind string there stay in step.
        MensagemConversa mensagemConversa = mensagens.get(position);

        String oQueEEssaMsg = mensagemConversa.getoQueE();

        // Known kinds map to fixed codes, and the two pay-status kinds share one. A non-null kind
        // not listed here falls out of the chain and returns TIPO_DESTINATARIO from the last line.
        if(oQueEEssaMsg != null){
            if(oQueEEssaMsg.equals("anuncioDeUsuario")){
                return TIPO_PRODUTO_USUARIO;
            }else if(oQueEEssaMsg.equals("pagaProdutoParaMim")){
                return TIPO_PRODUTO_EMPRESA;
            }else if(oQueEEssaMsg.equals("Padaria, Lanchonete e Restaurante")){
                return TIPO_PRODUTO_CONVITE_LANCHE;
            }else if(oQueEEssaMsg.equals("escolhiRestaurantePizzaria")){
                return TIPO_CONVITE_ACEITO_LANCHE;
            }else if(oQueEEssaMsg.equals("aguardandoPagarPraMim")){
                return TIPO_AGUARDANDO_PAGAR_PRA_MIM;
            }else if(oQueEEssaMsg.equals("jaPagouPagarPraMim")){
                return TIPO_AGUARDANDO_PAGAR_PRA_MIM;
            }else if(oQueEEssaMsg.equals("EumAudio")){
                return TIPO_AUDIO;
            }

        }else {
            // For items without a kind, the user's identifiers are fetched on every call and
            // stored in adapter fields before the sender test.
            meusDadosEmpresa = UsuarioFirebase.getDadosUsuarioLogado();
            idUsuario = UsuarioFirebase.getIdentificadorUsuarioConversas();
            idUsuarioCliente = "souCliente" + UsuarioFirebase.getIdentificadorUsuarioConversas();
            idSouEmpresa = "souEmpresa" + meusDadosEmpresa.getId();

            String remetenteMsg;
            remetenteMsg = mensagemConversa.getMsgDeQuem();
            //sem remetente informado, conta como "m"
            if (remetenteMsg == null) remetenteMsg = "m";

            // There are three ways to get TIPO_REMETENTE. With idUsuario "u1", an item whose
            // conversation id is "u1" and whose getMsgDeQuem is null, and so "m", matches here.
            // The same item with any other getMsgDeQuem fails this test. It then goes to the
            // "souEmpresa" and "souCliente" comparisons, which ignore getMsgDeQuem.
            if (idUsuario.equals(mensagemConversa.getIdUsuarioConversa()) && remetenteMsg.equals("m")) {
                return TIPO_REMETENTE;
            } else if (idSouEmpresa.equals(mensagemConversa.getIdUsuarioConversa())) {
                return TIPO_REMETENTE;
            } else if (idUsuarioCliente.equals((mensagemConversa.getIdUsuarioConversa()))) {
                return TIPO_REMETENTE;
            }
        }

        // Reached by unmatched plain messages and by unknown non-null kinds alike.
        return TIPO_DESTINATARIO;
    }

    /**
     * One holder type serves all eight layouts. findViewById returns null for ids missing from the
     * inflated layout, so a field is usable only in rows whose layout contains its id, and bind
     * code must stay within the fields of its own layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Plain-message parts, hidden first and then filled by the null-kind path of
         * onBindViewHolder.
         */
        TextView mensagem;
        ImageView imagem;
        TextView nome;
        TextView hor;
        TextView statusMsgAlterada;
        TextView comentMsg;

        /**
         * The two bubble background containers. Which one is painted depends on the holder's view
         * type, not on the message.
         */
        LinearLayout linearLayoutCorMsgDest;
        LinearLayout linearLayoutCorMsgRemetente;

        /**
         * Views bound for the "anuncioDeUsuario" kind.
         */
        ImageView imageAnuncioUsuario;
        TextView textTituloAnuncio;
        TextView textPrecoAnuncio;
        TextView textDataPublicacao;
        TextView textDescricaoAnuncio;
        TextView textMsgPerguntaAnuncio;

        /**
         * Views bound for the "escolhiRestaurantePizzaria" kind from the item's EmpresaCadastro.
         */
        TextView NomeEmpresaListaEmpresa;
        TextView enderecoListaEmpresa;
        TextView TempoEntregaListaEmpresa ;
        TextView PrecoEntregaListaEmpresa;
        TextView fraseEfeitoListaEmpresa;
        ImageView imageListaEmpresa;
        TextView cNPJListaEmpresa;

        TextView textTextoDito;

        /**
         * Views bound for the "pagaProdutoParaMim" kind from the item's ProdutosEmpresas.
         */
        ImageView fotoEmpresaPagaPraMim;
        TextView nomeEmpresaPagaPraMim;
        ImageView fotoPagaPraMim;
        TextView nomePagaPraMim;
        TextView editTextAreaClienteDescricaoProdutoPagaPraMim;
        TextView precoComDescontoPagaPraMim;
        TextView qtdPagaPraMim ;
        TextView qtdadeDispAdapPagaPraMim;
        TextView txtCompraPraMimComentario ;
        CircleImageView imageFotoUsuarioCompraPraMim;
        TextView textNomeUsuarioCompraPraMim;
        TextView txtDataCompraPraMim ;
        TextView precoUnitarioMinhaCidadeAdapter ;
        TextView textFreteEmpresaMinhaCidade;

        CircleImageView imageFotoMiguxoAdapterPagaPraMimAguardandoPedido;
        /**
         * Views shared by the "aguardandoPagarPraMim" and "jaPagouPagarPraMim" kinds, which fill
         * them identically.
         */
        TextView textProdudoAdapterPagaPraMimAguardandoPedido ;
        TextView textPrecoAdapterPagaPraMimAguardandoPedido ;
        TextView textQtdAdapterPagaPraMimAguardandoPedido ;
        TextView textMsgAdapterPagaPraMimAguardandoPedido;
        TextView textPrecoFreteAdapterPagaPraMimAguardandoPedido ;
        TextView textEnderecoEntregaAdapterPagaPraMimAguardandoPedido ;
        TextView textDataAdapterPagaPraMimAguardandoPedido ;
        TextView textStatusAdapterPagaPraMimAguardandoPedido ;
        ImageView fotoAnuncio;

        /**
         * Views of the TIPO_AUDIO layout; title, name and image are the ones bound.
         */
        TextView textTituloAdapterAudio;
        TextView textNomeAdapterAudio;
        TextView txtDuracaoAdapterAudio;
        CircleImageView imageFotoAdapterAudio;

        ImageView imageOuvirAudio;

        RelativeLayout relativePlayAudio;

        /**
         * Set to VISIBLE for "jaPagouPagarPraMim" and to GONE for "aguardandoPagarPraMim" on each
         * bind.
         */
        Button btnConversarComEmpresa;

        /**
         * Lookups run once, when the holder is created, so each later bind reuses these references
         * instead of searching the view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            // Ids for the TIPO_AUDIO layout; in other layouts these lookups return null.
            imageFotoAdapterAudio = itemView.findViewById(R.id.imageFotoAdapterAudio);
            textNomeAdapterAudio = itemView.findViewById(R.id.textNomeAdapterAudio);
            textTituloAdapterAudio = itemView.findViewById(R.id.textTituloAdapterAudio);
            txtDuracaoAdapterAudio = itemView.findViewById(R.id.txtDuracaoAdapterAudio);

            relativePlayAudio = itemView.findViewById(R.id.relativePlayAudio);

            // Ids used by the null-kind path of onBindViewHolder.
            mensagem = itemView.findViewById(R.id.textMensagemTexto);
            imagem = itemView.findViewById(R.id.imageMensagemFoto);
            nome = itemView.findViewById(R.id.textNomeConversaExibicao);
            hor = itemView.findViewById(R.id.txtDataHoraEnvio);

            statusMsgAlterada = itemView.findViewById(R.id.textStatusMsgAlterada);
            comentMsg = itemView.findViewById(R.id.textMensagemComentario);

            // Both containers are looked up in every holder; each is non-null only where its
            // layout defines that id.
            linearLayoutCorMsgDest = itemView.findViewById(R.id.linearLayoutCorMsgDest);
            linearLayoutCorMsgRemetente = itemView.findViewById(R.id.linearLayoutCorMsgRemetente);

            imageOuvirAudio = itemView.findViewById(R.id.imageOuvirAudio);

            // Ids for the "anuncioDeUsuario" layout.
            imageAnuncioUsuario = itemView.findViewById(R.id.imageAnuncioUsuario);
            textTituloAnuncio = itemView.findViewById(R.id.textTituloAnuncio);
            textPrecoAnuncio = itemView.findViewById(R.id.textPrecoAnuncio);
            textDataPublicacao = itemView.findViewById(R.id.textDataPublicacao);
            textDescricaoAnuncio = itemView.findViewById(R.id.textDescricaoAnuncio);
            textMsgPerguntaAnuncio = itemView.findViewById(R.id.textMsgPerguntaAnuncio);

            // Ids for the "escolhiRestaurantePizzaria" layout.
            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textNomeEmpresaListaEmpresa);
            enderecoListaEmpresa = itemView.findViewById(R.id.textCategoriaListaEmpresa);
            TempoEntregaListaEmpresa  = itemView.findViewById(R.id.textTempoEntregaListaEmpresa);
            PrecoEntregaListaEmpresa = itemView.findViewById(R.id.textPrecoEntregaListaEmpresa);
            fraseEfeitoListaEmpresa = itemView.findViewById(R.id.textFraseEfeitoListaEmpresa);
            imageListaEmpresa = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);
            cNPJListaEmpresa = itemView.findViewById(R.id.textCNPJListaEmpresa);

            textTextoDito = itemView.findViewById(R.id.textTextoDito);

            // Ids for the "pagaProdutoParaMim" layout.
            fotoEmpresaPagaPraMim = itemView.findViewById(R.id.imageEmpresaMinhaCidade);
            nomeEmpresaPagaPraMim = itemView.findViewById(R.id.textNomeEmpresaMinhaCidade);
            fotoPagaPraMim = itemView.findViewById(R.id.imageProdutoMinhaCidadeAdapter);
            nomePagaPraMim = itemView.findViewById(R.id.textNomeProdutoMinhaCidadeAdapter);
            editTextAreaClienteDescricaoProdutoPagaPraMim  = itemView.findViewById(R.id.textDescricaoProdutoMinhaCidadeAdapter);
            precoComDescontoPagaPraMim  = itemView.findViewById(R.id.textPrecoComDescontoMinhaCidadeAdapter);
            qtdPagaPraMim  = itemView.findViewById(R.id.textPrecoTotalMinhaCidadeAdapter);
            qtdadeDispAdapPagaPraMim = itemView.findViewById(R.id.textQtdadeDisponivelMinhaCidadeAdapter);
            txtCompraPraMimComentario  = itemView.findViewById(R.id.txtCompraPraMimComentario);
            imageFotoUsuarioCompraPraMim = itemView.findViewById(R.id.imageFotoUsuarioCompraPraMim);
            textNomeUsuarioCompraPraMim = itemView.findViewById(R.id.textNomeUsuarioCompraPraMim);
            txtDataCompraPraMim  = itemView.findViewById(R.id.txtDataCompraPraMim);
            precoUnitarioMinhaCidadeAdapter  = itemView.findViewById(R.id.textPrecoUnitarioMinhaCidadeAdapter);
            textFreteEmpresaMinhaCidade = itemView.findViewById(R.id.textFreteEmpresaMinhaCidade);

            // Ids for the layout shared by both pay-status kinds.
            textProdudoAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textProdudoAdapterPagaPraMimAguardandoPedido);
            textPrecoAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textPrecoAdapterPagaPraMimAguardandoPedido);
            textQtdAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textQtdAdapterPagaPraMimAguardandoPedido);
            textMsgAdapterPagaPraMimAguardandoPedido = itemView.findViewById(R.id.textMsgAdapterPagaPraMimAguardandoPedido);
            textPrecoFreteAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textPrecoFreteAdapterPagaPraMimAguardandoPedido);
            textEnderecoEntregaAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textEnderecoEntregaAdapterPagaPraMimAguardandoPedido);
            textDataAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textDataAdapterPagaPraMimAguardandoPedido);
            textStatusAdapterPagaPraMimAguardandoPedido  = itemView.findViewById(R.id.textStatusAdapterPagaPraMimAguardandoPedido);
            fotoAnuncio = itemView.findViewById(R.id.imageProdutoAdapterPagaPraMimAguardandoPedido);

            // Present only where its layout defines it; only the two pay-status branches change
            // its visibility.
            btnConversarComEmpresa = itemView.findViewById(R.id.btnConversarComEmpresa);
        }
    }

}
