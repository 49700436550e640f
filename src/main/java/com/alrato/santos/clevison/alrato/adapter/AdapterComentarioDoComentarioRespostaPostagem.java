/*
 * Displays replies of type ComentarioDoComentarioDeFa, one per row. Each row shows the author's
 * name, the reply text, an optional date, the author photo and an optional attached image, with
 * both images loaded by Glide. getItemCount and onBindViewHolder read the caller's list directly.
 * Each MyViewHolder construction also builds an APIService through Client and stores it in the
 * adapter's apiService field, so every row shares that field and it holds the instance from the
 * most recently created holder.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComentarioDoComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class  AdapterComentarioDoComentarioRespostaPostagem extends RecyclerView.Adapter<AdapterComentarioDoComentarioRespostaPostagem.MyViewHolder> {

    private List<ComentarioDoComentarioDeFa> listaComentarioDoComentario ;
    private Context context;
    APIService apiService;
    StorageReference ref;
    public Usuario usuario;
    private DatabaseReference firebaseRef;
    private DatabaseReference comentariosFaRef;
    boolean notify = false;
    private String qAnimacaoEscolheu;
    private String respostaMsg;
    private String jaCurtiu;
    private String chavMsg;
    private String queCorEscolhi;
    private String chaveIdTopicoGrupo;
    private String eeItalico;
    private String eeNegrito;
    private String eeSublinhado;

    public AdapterComentarioDoComentarioRespostaPostagem(List<ComentarioDoComentarioDeFa> listaComentarioDoComentario, Context context) {
        this.listaComentarioDoComentario = listaComentarioDoComentario;
        this.context = context;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemlLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_comentario_do_comentario_resposta_fa ,parent,false);
        return new MyViewHolder(itemlLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ComentarioDoComentarioDeFa comentarioComentarioFa = listaComentarioDoComentario.get(position);

        UsuarioFirebase.getDadosUsuarioLogado();


        // Hides the attached image up front so a recycled row starts with it hidden; the branch
        // below shows it again only for a reply with an image path.
        holder.imageComentarioPostagem.setVisibility(View.GONE);


        holder.nomeUsuarioFa.setText(comentarioComentarioFa.getNome());
        holder.comentarioFa.setText(comentarioComentarioFa.getComentarioDoComentario());
        // Visibility is set in both branches because a recycled row may still show the date of an
        // earlier reply.
        if (comentarioComentarioFa.getDataComentario() != null) {
            holder.dataComentario.setVisibility(View.VISIBLE);
            holder.dataComentario.setText(comentarioComentarioFa.getDataComentario());
        }else {
            holder.dataComentario.setVisibility(View.GONE);
        }

        // A Glide exception here is printed and swallowed, so the text already set stays and the
        // attached image below is still processed.
        try {
            Glide.with(context).load(comentarioComentarioFa.getCaminhoFoto()).into(holder.imagemPerfilFa);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any non-null path makes the view visible before the load starts, so the view stays
        // visible even if the Glide call throws; a null path hides it.
        if ((comentarioComentarioFa.getCaminhoFotoPostagem() != null)) {
            try {
                holder.imageComentarioPostagem.setVisibility(View.VISIBLE);
                Glide.with(context).load(comentarioComentarioFa.getCaminhoFotoPostagem()).into(holder.imageComentarioPostagem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            holder.imageComentarioPostagem.setVisibility(View.GONE);}



    }

    @Override
    public int getItemCount() {
        return listaComentarioDoComentario.size();
    }

    /**
     * Holds the five row views found once per inflated row and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{


        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa;
        TextView comentarioFa;
        TextView dataComentario;
        ImageView imageComentarioPostagem;


        public MyViewHolder(View itemView) {
            super(itemView);


            try {
                // A failure to build the service is printed and ignored, leaving apiService with
                // whatever value it held before, so the view lookups below still run.
                apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
            } catch (Exception e) {
                e.printStackTrace();
            }


            imagemPerfilFa = itemView.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.textNomeComentarioFa);
            comentarioFa = itemView.findViewById(R.id.textComentarioFa);
            dataComentario = itemView.findViewById(R.id.textDataComentario);
            imageComentarioPostagem = itemView.findViewById(R.id.imageComentarioPostagem);
        }
    }
}
