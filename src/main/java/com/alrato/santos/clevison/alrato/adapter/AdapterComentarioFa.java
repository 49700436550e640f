/*
 * Binds a list of ComentarioDeFa comments to RecyclerView rows and shows, for each row, the
 * reactions stored in the realtime database. onBindViewHolder fills in the author name, the text,
 * an optional date, the avatar and an optional attached image, which Glide loads. It then reads
 * the comment's node under "likesComentariosFas" once to show the counts, the logged-in user's own
 * reaction icon and which reaction types have entries. MyViewHolder finds every row view once and
 * holds comentarioVinculado, which each asynchronous callback checks so that a recycled row is
 * never painted with another comment's data. sendStoryNotification looks up the receiver's entries
 * under "Tokens" and posts one notification per token through apiService, and gerarPushKey creates
 * new database keys.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.ComentarioDoComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.CurtidasComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.Usuario;
import java.util.ArrayList;
import java.util.List;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterComentarioFa extends RecyclerView.Adapter<AdapterComentarioFa.MyViewHolder> {
    /**
     * Rows shown by the adapter, kept as the same list object the caller passed in, so
     * getItemCount and onBindViewHolder always read the caller's current contents.
     */
    private List<ComentarioDeFa> listaComentariosFa;
    /**
     * Used for Glide loads, for Toasts and for the connectivity check made before a delete.
     */
    private Context context;
    private DatabaseReference firebaseRef;
    /**
     * Shared by every row: each like lookup writes "Sim" or "Nao" here, so it holds the result of
     * whichever lookup finished last, not that of any particular row.
     */
    private String jaCurtiu;
    private String idDonoPostagemO;
    /**
     * Set to "nao" again on every bind.
     */
    private  String respostaMsg;
    private AdapterComentarioDoComentariosPostagem adapterComentarioDoComentario;
    private String chaveIdTopicoGrupo;
    private String idPostagemO;
   private String idComentario0;
    private List<ComentarioDoComentarioDeFa> listaComentariosDoComentario = new ArrayList<>();
    private ValueEventListener valueEventListenerComentarios;
    private DatabaseReference comentariosFaRef;
    StorageReference ref;
    boolean notify = false;
    /**
     * Retrofit service through which sendStoryNotification posts each Sender payload.
     */
    APIService apiService;
    public Usuario usuario;
    /**
     * Last key produced by gerarPushKey, kept as well as returned.
     */
    private String chavMsg;

    /**
     * Stores both references without copying, so later changes the caller makes to the list show
     * up once RecyclerView is notified of them.
     */
    public AdapterComentarioFa(List<ComentarioDeFa>listaComentariosFa, Context c){
        this.listaComentariosFa = listaComentariosFa;
        this.context = c;

    }

    /**
     * Inflates one row layout per new holder; passing the parent with attachToRoot false gives the
     * view its layout params while leaving it to RecyclerView to attach the row.
     */
    @NonNull
    @Override
    public AdapterComentarioFa.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The view lookups happen once here, in the MyViewHolder constructor, not on every bind.
        View itemLista = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_comentario_fa, viewGroup, false);

        return new AdapterComentarioFa.MyViewHolder(itemLista);
    }

    /**
     * Rebinds a possibly recycled holder, so each view whose content depends on the comment is set
     * on both branches (shown or hidden, filled or cleared) to wipe out the previous row's state
     * before the asynchronous like lookup fills it in.
     */
    @Override
    public void onBindViewHolder(@NonNull final AdapterComentarioFa.MyViewHolder holder, int position) {
        // The position comes from RecyclerView and indexes the same list that getItemCount
        // measures.
        final ComentarioDeFa comentarioDeFa = listaComentariosFa.get(position);

        // Read again on every bind; the row's click listener and both database callbacks capture
        // it.
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        holder.nomeUsuarioFa.setText(comentarioDeFa.getNomeUsuario());
        holder.comentarioFa.setText(comentarioDeFa.getComentarioDeFa());

        // Hidden before the check so that it is hidden by default; if the check below throws, for
        // example because usuarioLogado is null, the catch leaves the link hidden.
        holder.textDeletarComentario.setVisibility(View.GONE);

        try {
            if (usuarioLogado.getId() != null) {
                // The link appears only when the logged-in id equals this one fixed id, and the
                // click handler repeats the same comparison.
                if (usuarioLogado.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
                    holder.textDeletarComentario.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on each bind, replacing the old one, so a click always acts on the
        // comment bound most recently.
        holder.textDeletarComentario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if(usuarioLogado.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")){
                        // The three ids form the path
                        // comentariosDosFas/{id}/{idPostagem}/{idComentarioDeFa}; if any of them
                        // is null the click does nothing.
                        if(comentarioDeFa.getIdComentarioDeFa() != null && comentarioDeFa.getIdPostagem() != null && comentarioDeFa.getId() != null){
                            DatabaseReference comentarioRef = ConfiguracaoFirebase.getFirebase()
                                    .child("comentariosDosFas")
                                    .child(comentarioDeFa.getId())
                                    .child(comentarioDeFa.getIdPostagem())
                                    .child(comentarioDeFa.getIdComentarioDeFa());

                            // Removal is attempted only when ConexaoInternet reports a connection;
                            // otherwise a long Toast explains that a connection is needed.
                            if(ConexaoInternet.statusInternet(context)){
                                comentarioRef.removeValue();
                                // The success Toast appears right after removeValue is called,
                                // without waiting for the write to complete.
                                Toast.makeText(context,"O comentario foi excluído com sucesso!",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context,"Para excluir esse comentario, você precisa estar conectado com a Internet",Toast.LENGTH_LONG).show();
                            }
                        }
                  }
            }
        });
        // Reset on every bind, whatever value an earlier row left here.
        respostaMsg = "nao";

        // The reply area is always hidden in this adapter, even though the holder finds its views.
        holder.lLRespostaMsg.setVisibility(View.GONE);

        //Remove reações
        holder.idLLReacoes.setVisibility(View.GONE);

        // The else branch hides the date, so a recycled row never keeps the date of the comment it
        // showed before.
        if (comentarioDeFa.getDataComentario() != null){
            holder.dataComentario.setText(comentarioDeFa.getDataComentario());
            holder.dataComentario.setVisibility(View.VISIBLE);

        }else {
            holder.dataComentario.setVisibility(View.GONE);
        }

        //carrega img de user
        try {
            // A null path and an empty path both fall back to the avatar drawable; only a
            // non-empty path goes to Glide, e.g. "" shows R.drawable.avatar.
            if (comentarioDeFa.getCaminhoFoto() != null) {
                if(comentarioDeFa.getCaminhoFoto().equals("")){
                    holder.imagemPerfilFa.setImageResource(R.drawable.avatar);
                }else{
                    try {
                        // Loading into the view replaces whatever image a recycled row still
                        // showed; errors thrown here are only printed.
                        Glide.with(context).load(comentarioDeFa.getCaminhoFoto()).into(holder.imagemPerfilFa);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            } else {
                holder.imagemPerfilFa.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar imagem da postagem
        if (comentarioDeFa.getCaminhoFotoPostagem() != null){

            // Made visible before the load starts so that the image has somewhere to appear.
            try {
                holder.imageComentarioPostagem.setVisibility(View.VISIBLE);
                Glide.with(context).load(comentarioDeFa.getCaminhoFotoPostagem()).into(holder.imageComentarioPostagem);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            // Hidden when the comment has no image path, so a recycled row drops the previous
            // comment's image.
            holder.imageComentarioPostagem.setVisibility(View.GONE);
        }



        // Like data from a previous row is cleared, and the holder remembers which comment it now
        // shows so that late callbacks for another comment are ignored.
        holder.comentarioVinculado = comentarioDeFa;
        // The counts stay blank unless the lookup below finds the matching children, so a comment
        // with no likes node shows empty counts, not zero.
        holder.qtdAmei.setText("");
        holder.textQtdComentarios.setText("");
        // Default "not reacted" icon; it stays in place if the lookup fails or the user has no
        // reaction entry.
        holder.legalButton.setImageResource(R.drawable.ic_joia_black_24dp);

        //Verificar se você curtiu ou não o comentario
        try {
            // Reads likesComentariosFas/{id}/{idPostagem}/{idComentarioDeFa} a single time; later
            // changes to the node do not update the row until it is bound again.
            ConfiguracaoFirebase.getFirebase()
                    .child("likesComentariosFas")
                    .child(comentarioDeFa.getId())
                    .child(comentarioDeFa.getIdPostagem())
                    .child(comentarioDeFa.getIdComentarioDeFa())

                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Reference check against the holder's current comment: if the holder
                            // was bound to comment A, then rebound to B before A's read returned,
                            // A's callback sees B here and returns without touching the row.
                            if (holder.comentarioVinculado != comentarioDeFa) {
                                return;
                            }

                            // The whole node is mapped to ComentarioDeFa just to read qtdadeAmei,
                            // and only when that child exists.
                            if (dataSnapshot.hasChild("qtdadeAmei")) {
                                ComentarioDeFa comentario = dataSnapshot.getValue(ComentarioDeFa.class);
                                int qtdAmei = comentario.getQtdadeAmei();
                                // Concatenating with "" turns the int into text, e.g. 3 becomes
                                // "3".
                                holder.qtdAmei.setText("" + qtdAmei);


                            }

                            // Same mapping as above, this time for the comentariosPostagem count
                            // shown in textQtdComentarios.
                            if (dataSnapshot.hasChild("comentariosPostagem")) {
                                ComentarioDeFa comentario = dataSnapshot.getValue(ComentarioDeFa.class);
                                int qtdComentario = comentario.getComentariosPostagem();
                                holder.textQtdComentarios.setText("" + qtdComentario);

                            }

                            if (dataSnapshot.hasChild("comentariosPostagem")) {
                                MensagemParaFaAmada msgPublicada = dataSnapshot.getValue(MensagemParaFaAmada.class);
                                String qtdComentario = String.valueOf(msgPublicada.getComentariosPostagem());
                            }

                            // A child keyed by the logged-in user's id marks that this user has
                            // reacted to the comment.
                            if(dataSnapshot.hasChild(usuarioLogado.getId())){
                                jaCurtiu = "Sim";

                                // A second single read, of the user's own child under the same
                                // node, gives the type of reaction chosen.
                                ConfiguracaoFirebase.getFirebase()
                                        .child("likesComentariosFas")
                                        .child(comentarioDeFa.getId())
                                        .child(comentarioDeFa.getIdPostagem())
                                        .child(comentarioDeFa.getIdComentarioDeFa())
                                        .child(usuarioLogado.getId())
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                // The nested read is asynchronous too, so the holder
                                                // may have been rebound in the meantime; the same
                                                // check stops a stale result from setting the icon.
                                                if (holder.comentarioVinculado != comentarioDeFa) {
                                                    return;
                                                }

                                                // Without a tipoReacao child the icon keeps the
                                                // default set before the lookup.
                                                if(dataSnapshot.hasChild("tipoReacao")) {
                                                    CurtidasComentarioDeFa curtidasComentarioDeFa = dataSnapshot.getValue(CurtidasComentarioDeFa.class);
                                                    String tipoReacao = curtidasComentarioDeFa.getTipoReacao();

                                                    if (tipoReacao != null) {
                                                        // Each reaction name maps to one drawable; a name
                                                        // matched by none of the branches leaves the icon as
                                                        // it was.
                                                        if (tipoReacao.equals("amei")) {
                                                            holder.legalButton.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                        } else if (tipoReacao.equals("curti")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                        } else if (tipoReacao.equals("ok")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f44c);
                                                        } else if (tipoReacao.equals("aplaudi")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f44b);
                                                        } else if (tipoReacao.equals("amem")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f64f);
                                                        } else if (tipoReacao.equals("para")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f590);
                                                        } else if (tipoReacao.equals("feliz")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f600);
                                                        } else if (tipoReacao.equals("aqui")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f4aa);
                                                        } else if (tipoReacao.equals("bravo")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f621);
                                                        } else if (tipoReacao.equals("apaioxonado")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f60d);
                                                        } else if (tipoReacao.equals("gargalhada")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f602);
                                                        } else if (tipoReacao.equals("hum")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f644);
                                                        } else if (tipoReacao.equals("triste")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f62d);
                                                        } else if (tipoReacao.equals("espanto")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f631);
                                                        } else if (tipoReacao.equals("lingua")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f445);
                                                        } else if (tipoReacao.equals("surpreso")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f440);
                                                        } else if (tipoReacao.equals("s")) {
                                                            holder.legalButton.setImageResource(R.drawable.s);
                                                        } else if (tipoReacao.equals("n")) {
                                                            holder.legalButton.setImageResource(R.drawable.n);
                                                        } else if (tipoReacao.equals("um")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0031);
                                                        } else if (tipoReacao.equals("dois")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0032);
                                                        } else if (tipoReacao.equals("tres")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0033);
                                                        } else if (tipoReacao.equals("quatro")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0034);
                                                        } else if (tipoReacao.equals("cinco")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0035);
                                                        } else if (tipoReacao.equals("seis")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0036);
                                                        } else if (tipoReacao.equals("sete")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0037);
                                                        } else if (tipoReacao.equals("oito")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0038);
                                                        } else if (tipoReacao.equals("nove")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0039);
                                                        } else if (tipoReacao.equals("zero")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_0030);
                                                        } else if (tipoReacao.equals("dez")) {
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f51f);
                                                        } else if (tipoReacao.equals("fato")) {
                                                            holder.legalButton.setImageResource(R.drawable.fato);
                                                        } else if (tipoReacao.equals("fakenews")) {
                                                            holder.legalButton.setImageResource(R.drawable.fakenews);
                                                        } else if (tipoReacao.equals("gato")) {
                                                            holder.legalButton.setImageResource(R.drawable.gato);
                                                        } else if (tipoReacao.equals("gata")) {
                                                            holder.legalButton.setImageResource(R.drawable.gata);
                                                        } else if (tipoReacao.equals("superlike")) {
                                                            holder.legalButton.setImageResource(R.drawable.superlike);
                                                        } else if (tipoReacao.equals("carimbaqueetop")) {
                                                            holder.legalButton.setImageResource(R.drawable.carimbatop);
                                                        } else if (tipoReacao.equals("euvo")) {
                                                            holder.legalButton.setImageResource(R.drawable.euvou);
                                                        }
                                                    } else {
                                                        // A null reaction type is shown as the thumbs-up
                                                        // emoji, not as the default icon.
                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                    }
                                                }
                                            }

                                            // On failure the row keeps the default icon set
                                            // earlier in the bind.
                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {

                                            }
                                        });
                            }else{
                              // No entry for this user means no reaction: the icon is set back to
                              // the default and the shared flag records "Nao".
                              holder.legalButton.setImageResource(R.drawable.ic_joia_black_24dp);
                                jaCurtiu = "Nao";
                            }

                            //Verifica se a foto aparece ou não
                            if (dataSnapshot.hasChild("amei")){
                                // From here on, each reaction name that exists as a child of the
                                // node turns on one indicator image, numbered 1 to 36 in the same
                                // order as the icon chain above. Every check also sets GONE so a
                                // recycled row loses the old comment's indicators.
                                holder.imageReacaoVisiveis1.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis1.setVisibility(View.GONE);
                            }

                            // "curti" controls indicator 2; several indicators can be visible at
                            // once, one per reaction type present.
                            if (dataSnapshot.hasChild("curti")){
                                holder.imageReacaoVisiveis2.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis2.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("ok")){
                                holder.imageReacaoVisiveis3.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis3.setVisibility(View.GONE);

                            }
                            // "aplaudi" controls indicator 4; keys are compared literally, so a
                            // child under any other spelling turns nothing on.
                            if (dataSnapshot.hasChild("aplaudi")){
                                holder.imageReacaoVisiveis4.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis4.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("amem")){
                                holder.imageReacaoVisiveis5.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis5.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("para")){
                                holder.imageReacaoVisiveis6.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis6.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("feliz")){
                                holder.imageReacaoVisiveis7.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis7.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("aqui")){
                                holder.imageReacaoVisiveis8.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis8.setVisibility(View.GONE);

                            }
                            // "bravo" controls indicator 9.
                            if (dataSnapshot.hasChild("bravo")){
                                holder.imageReacaoVisiveis9.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis9.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("apaioxonado")){
                                holder.imageReacaoVisiveis10.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis10.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("gargalhada")){
                                holder.imageReacaoVisiveis11.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis11.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("hum")){
                                holder.imageReacaoVisiveis12.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis12.setVisibility(View.GONE);

                            }
                            // "triste" controls indicator 13.
                            if (dataSnapshot.hasChild("triste")){
                                holder.imageReacaoVisiveis13.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis13.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("espanto")){
                                holder.imageReacaoVisiveis14.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis14.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("lingua")){
                                holder.imageReacaoVisiveis15.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis15.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("surpreso")){
                                holder.imageReacaoVisiveis16.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis16.setVisibility(View.GONE);

                            }
                            // The single-letter keys "s" and "n" control indicators 17 and 18,
                            // matching the icon branches with the same names.
                            if (dataSnapshot.hasChild("s")){
                                holder.imageReacaoVisiveis17.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis17.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("n")){
                                holder.imageReacaoVisiveis18.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis18.setVisibility(View.GONE);

                            }

                            // The number words "um" to "nove" control indicators 19 to 27 in
                            // order, e.g. "quatro" controls indicator 22.
                            if (dataSnapshot.hasChild("um")){
                                holder.imageReacaoVisiveis19.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis19.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("dois")){
                                holder.imageReacaoVisiveis20.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis20.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("tres")){
                                holder.imageReacaoVisiveis21.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis21.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("quatro")){
                                holder.imageReacaoVisiveis22.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis22.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("cinco")){
                                holder.imageReacaoVisiveis23.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis23.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("seis")){
                                holder.imageReacaoVisiveis24.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis24.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("sete")){
                                holder.imageReacaoVisiveis25.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis25.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("oito")){
                                holder.imageReacaoVisiveis26.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis26.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("nove")){
                                holder.imageReacaoVisiveis27.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis27.setVisibility(View.GONE);

                            }

                            // "zero" comes after "nove" here, so it controls indicator 28, and
                            // "dez" controls indicator 29.
                            if (dataSnapshot.hasChild("zero")){
                                holder.imageReacaoVisiveis28.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis28.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("dez")){
                                holder.imageReacaoVisiveis29.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis29.setVisibility(View.GONE);

                            }
                            // "fato" and "fakenews" control indicators 30 and 31.
                            if (dataSnapshot.hasChild("fato")){
                                holder.imageReacaoVisiveis30.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis30.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("fakenews")){
                                holder.imageReacaoVisiveis31.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis31.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("gato")){
                                holder.imageReacaoVisiveis32.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis32.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("gata")){
                                holder.imageReacaoVisiveis33.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis33.setVisibility(View.GONE);

                            }

                            // "superlike" controls indicator 34.
                            if (dataSnapshot.hasChild("superlike")){
                                holder.imageReacaoVisiveis34.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis34.setVisibility(View.GONE);

                            }
                            if (dataSnapshot.hasChild("carimbaqueetop")){
                                holder.imageReacaoVisiveis35.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis35.setVisibility(View.GONE);

                            }
                            // "euvo" is the last key checked and controls indicator 36, the
                            // holder's last indicator field.
                            if (dataSnapshot.hasChild("euvo")){
                                holder.imageReacaoVisiveis36.setVisibility(View.VISIBLE);

                            }else {
                                holder.imageReacaoVisiveis36.setVisibility(View.GONE);

                            }

                        }

                        // On a failed read nothing changes, so the row keeps the blank counts, the
                        // default icon and whatever indicator visibility the layout or an earlier
                        // bind left.
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }catch (Exception e) {

            // Catches exceptions thrown while the query is built and registered; the row then
            // keeps the values it was reset to.
            e.printStackTrace();
        }
    }


    /**
     * push() on the root only creates a unique key on the client and writes nothing; keys made
     * this way sort by creation order.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    // Looks up the receiver's push tokens and sends a notification to each one
    private void sendStoryNotification(final String receiver, final String username, final String msg, final String postID, final String nomeUsuario, final String fotoPostagem, final String imagem, final String descricao) {
        // Read once when the call is made, so every notification sent from this call carries the
        // same sender data, even if the lookup fires again later.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            // Tokens are keyed by user id, so ordering by key and filtering with equalTo(receiver)
            // selects at most the receiver's own entry.
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            Query query1 = tokens.orderByKey().equalTo(receiver);

            // The listener is not stored, so it stays attached: each later change to the
            // receiver's token entry runs the loop again and sends the notification again.
            query1.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // One notification request is sent for each child the query returns.
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        try {
                            Token token = snapshot1.getValue(Token.class);
                            // The payload carries the post id, the launcher icon, "username: msg"
                            // as the title, msg as the body, the receiver (passed twice), the
                            // sender's data, the type "gostouPostagem" and the extra post details.
                            Data data = new Data(
                                    postID,
                                    R.mipmap.ic_launcher,
                                    username + ": " + msg,
                                    msg,
                                    receiver,
                                    dadosUsuLog,
                                    "gostouPostagem",
                                    receiver,
                                    nomeUsuario,
                                    fotoPostagem,
                                    imagem,
                                    descricao);
                            // Pairs the payload with the device token string it is addressed to.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue sends the request asynchronously; the callbacks report the
                            // result and block nothing.
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            // The body is read only on HTTP 200; other status
                                            // codes and transport failures are ignored.
                                            if (response.code() == 200) {
                                                int success = response.body().success;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });
                        } catch (Exception ex) {
                            // Caught inside the loop, so a bad entry for one token does not stop
                            // the sends for the tokens after it.
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } catch (
                Exception ex) {
            // Catches exceptions thrown while the query is built or registered; in that case
            // nothing is sent.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Read from the shared list each time, so the row count follows whatever the caller's list
        // currently holds.
        return listaComentariosFa.size();
    }

    /**
     * Finds every row view once when the row is inflated and keeps the references, so binding does
     * no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * qtdAmei shows the qtdadeAmei count and textQtdComentarios shows the comentariosPostagem
         * count, both read from the likes node.
         */
        TextView qtdAmei, comentarioFa, nomeUsuarioFa, dataComentario, textQtdComentarios;
        CircleImageView imagemPerfilFa;
        Button btnSalvaRespostaMsg, btnFotoRespostaMsg;
        /**
         * legalButton shows the logged-in user's own reaction icon, or the default icon when the
         * user has no reaction entry.
         */
        ImageView imageComentarioPostagem, imageComentarioMensagem, legalButton;
        LinearLayout lLRespostaMsg, lLReacoesVisiveis;
        EditText editTextoRespostaMsg;
        RecyclerView recyComentarioDoComentario;
        HorizontalScrollView idLLReacoes, idLLReacoesVisiveis;

        //Reacoes
        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7, imageReacao8, imageReacao9
                , imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18
                , imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24, imageReacao25, imageReacao26, imageReacao27
                , imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32, imageReacao33;

        /**
         * Found in the layout but not used by the bind logic.
         */
        ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;

        //Reacoes Visiveis
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9
                , imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19
                , imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29
                , imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34, imageReacaoVisiveis35, imageReacaoVisiveis36;

        /**
         * Shown only for the fixed user id that onBindViewHolder checks.
         */
        TextView textDeletarComentario;

        /**
         * Set at the start of each like lookup and compared by reference in every callback, so a
         * result is applied only while the holder still shows that same comment.
         */
        ComentarioDeFa comentarioVinculado;


        /**
         * Each id must exist in adapter_comentario_fa; findViewById returns null for a missing id,
         * and a field that onBindViewHolder uses would then fail when the row is bound.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            comentarioFa = itemView.findViewById(R.id.idComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.idNomeUsuarioFa);
            imagemPerfilFa = itemView.findViewById(R.id.idImagemUsuarioFa);
            imageComentarioMensagem = itemView.findViewById(R.id.idImageComentarioMensagem);
            dataComentario = itemView.findViewById(R.id.idDate);
            textQtdComentarios = itemView.findViewById(R.id.idRespostaComentario);
            legalButton = itemView.findViewById(R.id.idVoteButtonBlack);
            qtdAmei = itemView.findViewById(R.id.idQtdAmei);
            lLRespostaMsg = itemView.findViewById(R.id.idLLRespostaMensagem);
            editTextoRespostaMsg = itemView.findViewById(R.id.idEditTextoRespostaMensagem);
            btnSalvaRespostaMsg = itemView.findViewById(R.id.idBtnSalvarRespostaMensagem);
            btnFotoRespostaMsg = itemView.findViewById(R.id.idBtnFotoRespostaMensagem);
            recyComentarioDoComentario = itemView.findViewById(R.id.RecyclerView_ComentarioDoComentario);
            textDeletarComentario = itemView.findViewById(R.id.idDeleteTituloComentario);
            imageComentarioPostagem = itemView.findViewById(R.id.idImageComentarioPostagem);

            // Container for the reaction picker, which onBindViewHolder hides on every bind.
            idLLReacoes = itemView.findViewById(R.id.idLLReacoes);

            //Reacoes
            imageReacao1 = itemView.findViewById(R.id.idImageReacao1);
            imageReacao2 = itemView.findViewById(R.id.idImageReacao2);
            imageReacao3 = itemView.findViewById(R.id.idImageReacao3);
            imageReacao4 = itemView.findViewById(R.id.idImageReacao4);
            imageReacao5 = itemView.findViewById(R.id.idImageReacao5);
            imageReacao6 = itemView.findViewById(R.id.idImageReacao6);
            imageReacao7 = itemView.findViewById(R.id.idImageReacao7);
            imageReacao8 = itemView.findViewById(R.id.idImageReacao8);
            imageReacao9 = itemView.findViewById(R.id.idImageReacao9);
            imageReacao10 = itemView.findViewById(R.id.idImageReacao10);
            imageReacao11 = itemView.findViewById(R.id.idImageReacao11);
            imageReacao12 = itemView.findViewById(R.id.idImageReacao12);
            imageReacao13 = itemView.findViewById(R.id.idImageReacao13);
            imageReacao14 = itemView.findViewById(R.id.idImageReacao14);
            imageReacao15 = itemView.findViewById(R.id.idImageReacao15);
            imageReacao16 = itemView.findViewById(R.id.idImageReacao16);
            imageReacao17 = itemView.findViewById(R.id.idImageReacao17);
            imageReacao18 = itemView.findViewById(R.id.idImageReacao18);
            imageReacao19 = itemView.findViewById(R.id.idImageReacao19);
            imageReacao20 = itemView.findViewById(R.id.idImageReacao20);
            imageReacao21 = itemView.findViewById(R.id.idImageReacao21);
            imageReacao22 = itemView.findViewById(R.id.idImageReacao22);
            imageReacao23 = itemView.findViewById(R.id.idImageReacao23);
            imageReacao24 = itemView.findViewById(R.id.idImageReacao24);
            imageReacao25 = itemView.findViewById(R.id.idImageReacao25);
            imageReacao26 = itemView.findViewById(R.id.idImageReacao26);
            imageReacao27 = itemView.findViewById(R.id.idImageReacao27);
            imageReacao28 = itemView.findViewById(R.id.idImageReacao28);
            imageReacao29 = itemView.findViewById(R.id.idImageReacao29);
            imageReacao30 = itemView.findViewById(R.id.idImageReacao30);
            imageReacao31 = itemView.findViewById(R.id.idImageReacao31);
            imageReacao32 = itemView.findViewById(R.id.idImageReacao32);
            imageReacao33 = itemView.findViewById(R.id.idImageReacao33);

            // The three super-reaction images have their own ids, separate from the 33 ordinary
            // reaction images.
            imageSuperReacao1 = itemView.findViewById(R.id.idImageReacaoSuper1);
            imageSuperReacao2 = itemView.findViewById(R.id.idImageReacaoSuper2);
            imageSuperReacao3 = itemView.findViewById(R.id.idImageReacaoSuper3);

            //Reacoes Visiveis
            idLLReacoesVisiveis = itemView.findViewById(R.id.idLLReacoesVisiveis);
            // A second reaction container whose id differs from the scroll view above only by the
            // trailing 2.
            lLReacoesVisiveis = itemView.findViewById(R.id.idLLReacoesVisiveis2);
            // The indicators are numbered in the same order as the reaction-name checks in
            // onBindViewHolder, so renumbering them here changes which reaction each one shows.
            imageReacaoVisiveis1 = itemView.findViewById(R.id.idImageReacaoVisiveis1);
            imageReacaoVisiveis2 = itemView.findViewById(R.id.idImageReacaoVisiveis2);
            imageReacaoVisiveis3 = itemView.findViewById(R.id.idImageReacaoVisiveis3);
            imageReacaoVisiveis4 = itemView.findViewById(R.id.idImageReacaoVisiveis4);
            imageReacaoVisiveis5 = itemView.findViewById(R.id.idImageReacaoVisiveis5);
            imageReacaoVisiveis6 = itemView.findViewById(R.id.idImageReacaoVisiveis6);
            imageReacaoVisiveis7 = itemView.findViewById(R.id.idImageReacaoVisiveis7);
            imageReacaoVisiveis8 = itemView.findViewById(R.id.idImageReacaoVisiveis8);
            imageReacaoVisiveis9 = itemView.findViewById(R.id.idImageReacaoVisiveis9);
            imageReacaoVisiveis10 = itemView.findViewById(R.id.idImageReacaoVisiveis10);
            imageReacaoVisiveis11 = itemView.findViewById(R.id.idImageReacaoVisiveis11);
            imageReacaoVisiveis12 = itemView.findViewById(R.id.idImageReacaoVisiveis12);
            imageReacaoVisiveis13 = itemView.findViewById(R.id.idImageReacaoVisiveis13);
            imageReacaoVisiveis14 = itemView.findViewById(R.id.idImageReacaoVisiveis14);
            imageReacaoVisiveis15 = itemView.findViewById(R.id.idImageReacaoVisiveis15);
            imageReacaoVisiveis16 = itemView.findViewById(R.id.idImageReacaoVisiveis16);
            imageReacaoVisiveis17 = itemView.findViewById(R.id.idImageReacaoVisiveis17);
            imageReacaoVisiveis18 = itemView.findViewById(R.id.idImageReacaoVisiveis18);
            imageReacaoVisiveis19 = itemView.findViewById(R.id.idImageReacaoVisiveis19);
            imageReacaoVisiveis20 = itemView.findViewById(R.id.idImageReacaoVisiveis20);
            imageReacaoVisiveis21 = itemView.findViewById(R.id.idImageReacaoVisiveis21);
            imageReacaoVisiveis22 = itemView.findViewById(R.id.idImageReacaoVisiveis22);
            imageReacaoVisiveis23 = itemView.findViewById(R.id.idImageReacaoVisiveis23);
            imageReacaoVisiveis24 = itemView.findViewById(R.id.idImageReacaoVisiveis24);
            imageReacaoVisiveis25 = itemView.findViewById(R.id.idImageReacaoVisiveis25);
            imageReacaoVisiveis26 = itemView.findViewById(R.id.idImageReacaoVisiveis26);
            imageReacaoVisiveis27 = itemView.findViewById(R.id.idImageReacaoVisiveis27);
            imageReacaoVisiveis28 = itemView.findViewById(R.id.idImageReacaoVisiveis28);
            imageReacaoVisiveis29 = itemView.findViewById(R.id.idImageReacaoVisiveis29);
            imageReacaoVisiveis30 = itemView.findViewById(R.id.idImageReacaoVisiveis30);
            imageReacaoVisiveis31 = itemView.findViewById(R.id.idImageReacaoVisiveis31);
            imageReacaoVisiveis32 = itemView.findViewById(R.id.idImageReacaoVisiveis32);
            imageReacaoVisiveis33 = itemView.findViewById(R.id.idImageReacaoVisiveis33);
            imageReacaoVisiveis34 = itemView.findViewById(R.id.idImageReacaoVisiveis34);
            imageReacaoVisiveis35 = itemView.findViewById(R.id.idImageReacaoVisiveis35);
            // The 36th and last indicator, turned on by the "euvo" key.
            imageReacaoVisiveis36 = itemView.findViewById(R.id.idImageReacaoVisiveis36);


        }
    }
}
