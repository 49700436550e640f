/*
 * Binds each reply of a post comment to a row showing the author's name, text, optional date,
 * profile photo and optional attached image. After the static fields are set, each bind reads once
 * the Firebase node under "likesComentariosDoComentarioFas" addressed by the reply's four ids.
 * That read fills the reaction total and the comment-count label, and shows one of 36 reaction
 * icons for each named child present. When the logged-in user has a child there, a second read
 * colours the total blue if that child holds a "tipoReacao". Because both reads finish later, each
 * callback first checks the holder's tag so a recycled row is not filled with another reply's
 * data. The adapter also offers a push-key generator and a routine that looks up a recipient's
 * token under "Tokens" and sends a notification through an APIService.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComentarioDoComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter that lists the replies to a comment of a post, showing each reply with its
 * reaction counts and the reactions it has received.
 */
public class AdapterComentarioDoComentariosPostagem extends RecyclerView.Adapter<AdapterComentarioDoComentariosPostagem.MyViewHolder> {
    boolean notify = false;
    /**
     * Rows are read from this list by position; it is the caller's list kept by reference, not a
     * copy.
     */
    private List<ComentarioDoComentarioDeFa> listaComentarioDoComentario;
    private List<ComentarioDoComentarioDeFa> listaComentariosRespComentario = new ArrayList<>();
    private Context context;
    private String chaveIdTopicoGrupo;
    /**
     * Holds the last key produced by gerarPushKey.
     */
    private String chavMsg;
    /**
     * Reset to "nao" on every bind; one field shared by all rows, so it holds the value from the
     * latest bind only.
     */
    private String respostaMsg;
    private String queCorEscolhi;
    private String qAnimacaoEscolheu;
    /**
     * Set to "Sim" or "Nao" inside the reactions callback of whichever row finished last; it is
     * adapter-wide, not per row.
     */
    private String jaCurtiu;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;
    private DatabaseReference firebaseRef;
    private DatabaseReference comentariosFaRef;
    private ValueEventListener valueEventListenerComentarios;
    private AdapterComentarioDoComentarioRespostaPostagem adapterComentarioDoComentarioResp;
    /**
     * Used by sendStoryNotification to post each notification; that method calls it directly, so
     * it must refer to a service by then.
     */
    APIService apiService;


    public Usuario usuario;
    StorageReference ref;
    /**
     * Only stores the list and the context; the context is later passed to Glide for every image
     * load in onBindViewHolder.
     */
    public AdapterComentarioDoComentariosPostagem(List<ComentarioDoComentarioDeFa> listaComentarioDoComentario, Context context) {
        this.listaComentarioDoComentario = listaComentarioDoComentario;
        this.context = context;
        
    }

    /**
     * Inflates one row layout per holder; attachToRoot is false because RecyclerView adds the row
     * to the parent itself.
     */
    @NonNull
    @Override
    public AdapterComentarioDoComentariosPostagem.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_comentario_do_comentario_fa, viewGroup, false);

        return new AdapterComentarioDoComentariosPostagem.MyViewHolder(itemLista);
    }

    /**
     * Fills the synchronous fields first, then tags the holder and starts the asynchronous
     * reaction read whose callback fills counts, colour and icons.
     */
    @Override
    public void onBindViewHolder(@NonNull final AdapterComentarioDoComentariosPostagem.MyViewHolder holder, int i) {

        // Position i comes from RecyclerView and is below getItemCount, so the list index is in
        // range.
        final ComentarioDoComentarioDeFa c = listaComentarioDoComentario.get(i);
        // Read once per bind and captured by the callbacks, which use its id to find the logged-in
        // user's own child in the reactions node.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        // Holders are recycled, so every optional area is hidden here before the data decides what
        // to show again.
        respostaMsg = "nao";
        holder.lLRespostaMsg.setVisibility(View.GONE);


        holder.idLLReacoes.setVisibility(View.GONE);
        holder.lLRespostaMsg.setVisibility(View.GONE);
        holder.imageComentarioPostagem.setVisibility(View.GONE);
        holder.btnFotoRespostaMsg.setVisibility(View.GONE);

        holder.nomeUsuarioFa.setText( c.getNome());
        holder.comentarioFa.setText(c.getComentarioDoComentario());

        //tratando a data e hora
        if( c.getDataComentario() != null ) {
            holder.dataComentario.setVisibility(View.VISIBLE);
            holder.dataComentario.setText( c.getDataComentario() );
        }else{
            holder.dataComentario.setVisibility(View.GONE);
        }

        //Configurar imagem de perfil de quem comentou
        try {
            Glide.with(context).load( c.getCaminhoFoto() ).into( holder.imagemPerfilFa);
        }catch (Exception e ){
            e.printStackTrace();
        }

        // The attached image view is shown only when the reply carries an image path; otherwise it
        // stays hidden.
        if( c.getCaminhoFotoPostagem() != null ) {
            try {
                holder.imageComentarioPostagem.setVisibility(View.VISIBLE);
                Glide.with(context).load( c.getCaminhoFotoPostagem() ).into( holder.imageComentarioPostagem );
            }catch (Exception e ){
                e.printStackTrace();
            }
        }else{
            holder.imageComentarioPostagem.setVisibility(View.GONE);
        }

        // Reactions live at
        // likesComentariosDoComentarioFas/id/idPostagem/idComentarioDeFa/idComentarioDoComentario,
        // so all four ids of the reply are needed to reach its node.
        DatabaseReference likesComentariosDoComentarioFas = ConfiguracaoFirebase.getFirebase()
                .child( "likesComentariosDoComentarioFas" )
                .child( c.getId() )
                .child( c.getIdPostagem() )
                .child( c.getIdComentarioDeFa() )
                .child( c.getIdComentarioDoComentario() );

        // The reply object itself is stored as the tag; the callbacks compare it by reference, and
        // a later bind of a different reply replaces it.
        holder.itemView.setTag( c );
        // A single-value read fetches the node once per bind; later changes in the database are
        // not pushed to the row until it is bound again.
        likesComentariosDoComentarioFas.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The holder may already be showing another reply when this result arrives.
                if( holder.itemView.getTag() != c ) {
                    return;
                }
                // This node mixes counters ("qtdadeAmei", "comentariosPostagem"), per-user
                // children keyed by user id, and one child per reaction key. All of them are read
                // from this one snapshot. When a counter is absent its text view is emptied.
                if( snapshot.hasChild( "qtdadeAmei") ) {

                    // The whole node is mapped onto the model and only its qtdadeAmei is used; the
                    // int is concatenated with "" because TextView.setText(int) would treat a bare
                    // int as a resource id. For qtdadeAmei = 3 the text becomes "3".
                    int likes = snapshot.getValue( ComentarioDoComentarioDeFa.class ).getQtdadeAmei();
                    holder.txtTotalReacoes.setText(""+likes);

                }else{
                    // Emptied rather than left alone so a recycled holder does not show the
                    // previous reply's total.
                    holder.txtTotalReacoes.setText("");
                }

                if( snapshot.hasChild( "comentariosPostagem") ) {

                    // Same mapping as above, read for the comment count; for comentariosPostagem =
                    // 2 the label reads "Comentar : (2)".
                    int qtdComentarios = snapshot.getValue( ComentarioDoComentarioDeFa.class ).getComentariosPostagem();
                    holder.textComentarComentDoComent.setText("Comentar"+" : "+"("+qtdComentarios+")");

                }else{
                    // Without the counter the label is emptied entirely, not shown as a zero
                    // count.
                    holder.textComentarComentDoComent.setText("");
                }

                if( snapshot.hasChild( "comentariosPostagem") ) {

                    String totalLike = String.valueOf( snapshot.getValue( ComentarioDoComentarioDeFa.class ).getComentariosPostagem() );

                }

                // The user's own child is keyed by user id in the same node, so its presence alone
                // marks that this user has reacted.
                if( snapshot.hasChild(dadosUsuLog.getId() ) ) {
                    jaCurtiu = "Sim";
                    // A second single read fetches the user's own child to learn whether it holds
                    // a reaction type.
                    DatabaseReference likesComentariosDoComentarioFas = ConfiguracaoFirebase.getFirebase()
                            .child( "likesComentariosDoComentarioFas" )
                            .child( c.getId() )
                            .child( c.getIdPostagem() )
                            .child( c.getIdComentarioDeFa() )
                            .child( c.getIdComentarioDoComentario() )
                            .child(dadosUsuLog.getId()
                            ) ;

                    likesComentariosDoComentarioFas.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // This inner result can also arrive after the holder was rebound, so
                            // it repeats the tag check.
                            if( holder.itemView.getTag() != c ) {
                                return;
                            }
                            // If the child has no "tipoReacao", this branch does nothing and the
                            // colour keeps whatever the holder showed before.
                            if( snapshot.hasChild( "tipoReacao") ) {
                                String s = snapshot.getValue( ComentarioDoComentarioDeFa.class ).getTipoReacao();

                                if( s != null ) {
                                    // Blue marks that the logged-in user's child holds a reaction
                                    // type; black is used when that type maps to null.
                                    holder.txtTotalReacoes.setTextColor( Color.BLUE );
                                }else{
                                    holder.txtTotalReacoes.setTextColor( Color.BLACK );
                                }

                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });

                }else{
                    // With no child for this user the total is drawn in black, which also resets a
                    // blue colour left by a recycled row.
                    holder.txtTotalReacoes.setTextColor( Color.BLACK );
                    jaCurtiu = "Nao";
                }

                // From here each reaction key toggles one icon: the key's presence as a child
                // shows the icon and its absence hides it, so every icon is reset on every
                // callback. The order fixes the pairing, "amei" to icon 1 up to "euvo" to icon 36.
                if( snapshot.hasChild( "amei") ) {
                    holder.imageReacaoVisiveis1.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis1.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "curti") ) {
                    holder.imageReacaoVisiveis2.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis2.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "ok") ) {
                    holder.imageReacaoVisiveis3.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis3.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "aplaudi") ) {
                    holder.imageReacaoVisiveis4.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis4.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "amem") ) {
                    holder.imageReacaoVisiveis5.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis5.setVisibility(View.GONE);
                }


                // "para" is icon 6 and "feliz" icon 7; these keys must match exactly the child
                // names written to this node.
                if( snapshot.hasChild( "para") ) {
                    holder.imageReacaoVisiveis6.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis6.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "feliz") ) {
                    holder.imageReacaoVisiveis7.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis7.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "aqui") ) {
                    holder.imageReacaoVisiveis8.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis8.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "bravo") ) {
                    holder.imageReacaoVisiveis9.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis9.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "apaioxonado") ) {
                    holder.imageReacaoVisiveis10.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis10.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "gargalhada") ) {
                    holder.imageReacaoVisiveis11.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis11.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "hum") ) {
                    holder.imageReacaoVisiveis12.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis12.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "triste") )  {
                    holder.imageReacaoVisiveis13.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis13.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "espanto") ) {
                    holder.imageReacaoVisiveis14.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis14.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "lingua") )  {
                    holder.imageReacaoVisiveis15.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis15.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "surpreso") )  {
                    holder.imageReacaoVisiveis16.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis16.setVisibility(View.GONE);
                }

                // The single-letter keys "s" and "n" are checked like any other child and drive
                // icons 17 and 18.
                if( snapshot.hasChild( "s") )  {
                    holder.imageReacaoVisiveis17.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis17.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "n") )  {
                    holder.imageReacaoVisiveis18.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis18.setVisibility(View.GONE);
                }

                // The number-word keys map in this order: "um" 19 through "nove" 27, then "zero"
                // 28 and "dez" 29, so "zero" follows "nove" here.
                if( snapshot.hasChild( "um") )  {
                    holder.imageReacaoVisiveis19.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis19.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "dois") )  {
                    holder.imageReacaoVisiveis20.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis20.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "tres") )  {
                    holder.imageReacaoVisiveis21.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis21.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "quatro") )  {
                    holder.imageReacaoVisiveis22.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis22.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "cinco") )  {
                    holder.imageReacaoVisiveis23.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis23.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "seis") )  {
                    holder.imageReacaoVisiveis24.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis24.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "sete") )  {
                    holder.imageReacaoVisiveis25.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis25.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "oito") )  {
                    holder.imageReacaoVisiveis26.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis26.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "nove") )  {
                    holder.imageReacaoVisiveis27.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis27.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "zero") )  {
                    holder.imageReacaoVisiveis28.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis28.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "dez") )  {
                    holder.imageReacaoVisiveis29.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis29.setVisibility(View.GONE);
                }

                // "fato" and "fakenews" drive icons 30 and 31.
                if( snapshot.hasChild( "fato") )  {
                    holder.imageReacaoVisiveis30.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis30.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "fakenews") )  {
                    holder.imageReacaoVisiveis31.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis31.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "gato") )  {
                    holder.imageReacaoVisiveis32.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis32.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "gata") )  {
                    holder.imageReacaoVisiveis33.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis33.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "superlike") )  {
                    holder.imageReacaoVisiveis34.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis34.setVisibility(View.GONE);
                }

                // "carimbaqueetop" drives icon 35 and "euvo", the last key, drives icon 36.
                if( snapshot.hasChild( "carimbaqueetop") )  {
                    holder.imageReacaoVisiveis35.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis35.setVisibility(View.GONE);
                }

                if( snapshot.hasChild( "euvo") )  {
                    holder.imageReacaoVisiveis36.setVisibility(View.VISIBLE);
                }else{
                    holder.imageReacaoVisiveis36.setVisibility(View.GONE);
                }



            }

            // On a failed read nothing is updated, so the count, label, colour and icons keep what
            // the holder showed before this bind.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        
    }

    /**
     * push() on the root only builds a unique, time-ordered key locally without writing anything;
     * the key is kept in chavMsg and returned.
     */
    public String gerarPushKey(){
        //gerar chave da mensagem
        chavMsg = ConfiguracaoFirebase.getFirebase()
                .push()
                .getKey();
        return chavMsg;
    }

    /**
     * Builds one payload of type "gostouPostagem" whose message reads "username: body", and sends
     * it to every token stored for the recipient id.
     */
    private void sendStoryNotification(final String destinatario, final String username, final String body, final String chaveComentario,
                                       final String coment, String amoedu, String descr, String titulo) {
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            // Each token lives under Tokens/<user id>, so ordering by key and matching the
            // recipient id selects that single child or none.
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // This listener stays attached, so onDataChange runs again whenever the matched token
            // data changes, and sends again each time.
            tokens.orderByKey().equalTo(destinatario).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // With no token stored for the recipient the loop has no children and nothing
                    // is sent.
                    for (DataSnapshot snapshot1 : snapshot.getChildren()){
                        try {
                            // The inner try keeps a failure for one child, such as an unmappable
                            // value, from stopping the loop; it is only printed.
                            Token token = snapshot1.getValue(Token.class);
                            // The recipient id is passed twice and the body is used both inside
                            // the title text and alone; the logged-in user's data goes along as
                            // the sender.
                            Data data = new Data(chaveComentario, R.mipmap.ic_launcher, username + ": " + body , body, destinatario, dadosUsuLog, "gostouPostagem", destinatario, coment, amoedu, descr, titulo);

                            Sender sender = new Sender(data, token.getToken());
                            // The call runs asynchronously through Retrofit's enqueue, so this
                            // method returns before any response.
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            if (response.code() == 200) {
                                                int success = response.body().success;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                }
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so items the caller adds or removes appear only after
        // the adapter is notified.
        return listaComentarioDoComentario.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets text,
     * images and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textComentarComentDoComent, textCurtirComentDoComent, txtTotalReacoes;

        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa, comentarioFa, dataComentario;
        LinearLayout lLRespostaMsg, lLReacoesVisiveis;
        EditText editTextoRespostaMsg;
        Button btnSalvaRespostaMsg;
        RecyclerView lLRespostaRespostaComentario;
        ImageView imageComentarioPostagem;
        Button btnFotoRespostaMsg;
        ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;

        HorizontalScrollView idLLReacoes;

        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7,
                imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16,
                imageReacao17, imageReacao18, imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24, imageReacao25,
        imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32, imageReacao33;

        HorizontalScrollView idLLReacoesVisiveis;
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7,
                imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15, imageReacaoVisiveis16,
                imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25,
                imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34, imageReacaoVisiveis35,
                imageReacaoVisiveis36;

        public MyViewHolder(View itemView) {
            super(itemView);
            textComentarComentDoComent = itemView.findViewById(R.id.textComentarComentDoComent);
            txtTotalReacoes = itemView.findViewById(R.id.txtTotalReacoes);
            imagemPerfilFa = itemView.findViewById(R.id.imagemPerfilFa);
            nomeUsuarioFa = itemView.findViewById(R.id.nomeUsuarioFa);
            comentarioFa = itemView.findViewById(R.id.comentarioFa);
            dataComentario = itemView.findViewById(R.id.dataComentario);
            lLRespostaMsg = itemView.findViewById(R.id.lLRespostaMsg);
            imageComentarioPostagem = itemView.findViewById(R.id.imageComentarioPostagem);
            btnFotoRespostaMsg = itemView.findViewById(R.id.btnFotoRespostaMsg);
            idLLReacoes = itemView.findViewById(R.id.idLLReacoes);
            // The 36 visible-reaction icons are found by matching ids, and their index must match
            // the key order used in the reactions callback.
            imageReacaoVisiveis1 = itemView.findViewById(R.id.imageReacaoVisiveis1);
            imageReacaoVisiveis2 = itemView.findViewById(R.id.imageReacaoVisiveis2);
            imageReacaoVisiveis3 = itemView.findViewById(R.id.imageReacaoVisiveis3);
            imageReacaoVisiveis4 = itemView.findViewById(R.id.imageReacaoVisiveis4);
            imageReacaoVisiveis5 = itemView.findViewById(R.id.imageReacaoVisiveis5);
            imageReacaoVisiveis6 = itemView.findViewById(R.id.imageReacaoVisiveis6);
            imageReacaoVisiveis7 = itemView.findViewById(R.id.imageReacaoVisiveis7);
            imageReacaoVisiveis8 = itemView.findViewById(R.id.imageReacaoVisiveis8);
            imageReacaoVisiveis9 = itemView.findViewById(R.id.imageReacaoVisiveis9);
            imageReacaoVisiveis10 = itemView.findViewById(R.id.imageReacaoVisiveis10);
            imageReacaoVisiveis11 = itemView.findViewById(R.id.imageReacaoVisiveis11);
            imageReacaoVisiveis12 = itemView.findViewById(R.id.imageReacaoVisiveis12);
            imageReacaoVisiveis13 = itemView.findViewById(R.id.imageReacaoVisiveis13);
            imageReacaoVisiveis14 = itemView.findViewById(R.id.imageReacaoVisiveis14);
            imageReacaoVisiveis15 = itemView.findViewById(R.id.imageReacaoVisiveis15);
            imageReacaoVisiveis16 = itemView.findViewById(R.id.imageReacaoVisiveis16);
            imageReacaoVisiveis17 = itemView.findViewById(R.id.imageReacaoVisiveis17);
            imageReacaoVisiveis18 = itemView.findViewById(R.id.imageReacaoVisiveis18);
            imageReacaoVisiveis19 = itemView.findViewById(R.id.imageReacaoVisiveis19);
            imageReacaoVisiveis20 = itemView.findViewById(R.id.imageReacaoVisiveis20);
            imageReacaoVisiveis21 = itemView.findViewById(R.id.imageReacaoVisiveis21);
            imageReacaoVisiveis22 = itemView.findViewById(R.id.imageReacaoVisiveis22);
            imageReacaoVisiveis23 = itemView.findViewById(R.id.imageReacaoVisiveis23);
            imageReacaoVisiveis24 = itemView.findViewById(R.id.imageReacaoVisiveis24);
            imageReacaoVisiveis25 = itemView.findViewById(R.id.imageReacaoVisiveis25);
            imageReacaoVisiveis26 = itemView.findViewById(R.id.imageReacaoVisiveis26);
            imageReacaoVisiveis27 = itemView.findViewById(R.id.imageReacaoVisiveis27);
            imageReacaoVisiveis28 = itemView.findViewById(R.id.imageReacaoVisiveis28);
            imageReacaoVisiveis29 = itemView.findViewById(R.id.imageReacaoVisiveis29);
            imageReacaoVisiveis30 = itemView.findViewById(R.id.imageReacaoVisiveis30);
            imageReacaoVisiveis31 = itemView.findViewById(R.id.imageReacaoVisiveis31);
            imageReacaoVisiveis32 = itemView.findViewById(R.id.imageReacaoVisiveis32);
            imageReacaoVisiveis33 = itemView.findViewById(R.id.imageReacaoVisiveis33);
            imageReacaoVisiveis34 = itemView.findViewById(R.id.imageReacaoVisiveis34);
            imageReacaoVisiveis35 = itemView.findViewById(R.id.imageReacaoVisiveis35);
            imageReacaoVisiveis36 = itemView.findViewById(R.id.imageReacaoVisiveis36);
        }
    }
}
