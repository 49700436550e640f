/*
 * Shows a list of short public posts, each as a row with avatar, name, message and date, and hides
 * any post the logged-in user has already seen. onCreateViewHolder inflates the row layout and the
 * holder finds its six views once. onBindViewHolder first fills and shows the row, then starts a
 * one-time database read of the post's "views" node. When the answer arrives, the row is hidden or
 * shown again, depending on whether the logged-in user's id is a key under that node. The
 * logged-in user is kept in an adapter field that each bind overwrites and the listener reads
 * later.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Rows come from the list passed in. The adapter keeps that list and never copies it, so the
 * caller must notify the adapter after changing it.
 */
public class AdapterRapidinhasPublicas extends RecyclerView.Adapter<AdapterRapidinhasPublicas.MyViewHolderComunidades> {

    private List<Rapidinha> listaComunidade;
    private Context context_comunidade;
    /**
     * Each bind overwrites this field. The callback reads it when the database answers, not when
     * the read is started.
     */
    private Usuario usuarioLogadoNoAPP;

    public AdapterRapidinhasPublicas(List<Rapidinha> listaComunidade, Context context_comunidade){

        this.listaComunidade = listaComunidade;
        this.context_comunidade = context_comunidade;

    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rapidinha, parent, false);
        return new MyViewHolderComunidades(item);
    }

    @Override
    public void onBindViewHolder(final MyViewHolderComunidades holder, int position) {

        final Rapidinha rapidinha = listaComunidade.get(position);
        // Fetched on every bind so the id used in the "views" check matches whoever is logged in
        // at that moment.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // A recycled row may have been hidden by an earlier answer for another post. Without this
        // reset, a new post would stay invisible until its own answer arrived, and would stay
        // invisible for good if no answer ever came.
        holder.foto     .setVisibility(View.VISIBLE);
        holder.nome     .setVisibility(View.VISIBLE);
        holder.mensagem.setVisibility(View.VISIBLE);
        holder.data     .setVisibility(View.VISIBLE);
        holder.chatRL   .setVisibility(View.VISIBLE);
        holder.viewRapidinha.setVisibility(View.VISIBLE);

        // Each text field is set in its own try, so a failure in one still lets the others and the
        // photo be filled.
        try{
            holder.nome.setText(rapidinha.getNome());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            holder.data.setText(rapidinha.getDataRapidinha());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            holder.mensagem.setText(rapidinha.getMsgRapidinha());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // A null or empty path shows the bundled avatar. Any other path is parsed into a Uri
            // and loaded with Glide using the adapter's context. If anything fails outside the
            // inner try, the outer catch also falls back to the avatar.
            if(rapidinha.getCaminhoFoto() != null) {
                if (rapidinha.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Uri uri = Uri.parse(rapidinha.getCaminhoFoto());
                        Glide.with(context_comunidade).load(uri).into(holder.foto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            holder.foto.setImageResource(R.drawable.avatar);
        }

        //oculta a rapidinha que o usuário logado já visualizou...
        DatabaseReference verificaUsuario = ConfiguracaoFirebase.getFirebase()
                .child("minhasRapidinhas")
                .child(rapidinha.getId())
                .child(rapidinha.getIdRapidinha())
                .child("views");

        // The read happens once and its answer arrives later. The row is tagged with its item, so
        // an answer for an item the row no longer shows is ignored.
        holder.itemView.setTag(rapidinha);
        // The single-value listener fires once and is not kept. A later change to "views" will not
        // update a row that is already shown.
        verificaUsuario.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // For example, a row is bound to post A and scrolled away, then rebound to post B
                // before A's answer arrives. The tag is now B, so A's answer returns here and does
                // not hide B.
                if(holder.itemView.getTag() != rapidinha){
                    return;
                }
                // The "views" node is treated as a set keyed by user id. If it holds the logged-in
                // user's id, all six views collapse to GONE; otherwise they are restored to
                // VISIBLE.
                if(dataSnapshot.hasChild(usuarioLogadoNoAPP.getId())){
                    holder.foto     .setVisibility(View.GONE);
                    holder.nome     .setVisibility(View.GONE);
                    holder.mensagem.setVisibility(View.GONE);
                    holder.data     .setVisibility(View.GONE);
                    holder.chatRL   .setVisibility(View.GONE);
                    holder.viewRapidinha.setVisibility(View.GONE);
                }else{
                    holder.foto     .setVisibility(View.VISIBLE);
                    holder.nome     .setVisibility(View.VISIBLE);
                    holder.mensagem.setVisibility(View.VISIBLE);
                    holder.data     .setVisibility(View.VISIBLE);
                    holder.chatRL   .setVisibility(View.VISIBLE);
                    holder.viewRapidinha.setVisibility(View.VISIBLE);
                }
            }

            // On a cancelled read nothing changes, so the row keeps the visible state set during
            // bind.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return listaComunidade.size();
    }

    /**
     * Holds direct references to the row's views so that binding avoids repeated lookups.
     */
    public class MyViewHolderComunidades extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome;
        TextView mensagem;
        TextView data;
        RelativeLayout chatRL;
        View viewRapidinha;

        /**
         * The casts must match the view types in adapter_rapidinha. A mismatched type would throw
         * here when the row is created.
         */
        public MyViewHolderComunidades(View item) {
            super(item);
            foto = (CircleImageView) item.findViewById(R.id.imagePesquisaComunidade);
            nome = (TextView)  item.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = (TextView)  item.findViewById(R.id.textViewNumeroParticipantes);
            data = (TextView)  item.findViewById(R.id.textViewDataCadastrada);
            chatRL   = (RelativeLayout) item.findViewById (R.id.chatRL);
            viewRapidinha = (View)  item.findViewById(R.id.viewRapidinha);
        }
    }
}
