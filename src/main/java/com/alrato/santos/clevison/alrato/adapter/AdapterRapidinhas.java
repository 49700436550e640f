/*
 * Lists Rapidinha entries, each row showing the author's name, date, message and photo.
 * onBindViewHolder first makes the row visible and fills it. It then asks Firebase once for the
 * views recorded under minhasRapidinhas, the entry's id, its idRapidinha and "views". If the
 * logged-in user's id is among them, the whole row is hidden; otherwise the fields are filled
 * again. The item view's tag ties each async reply to the entry it was requested for, so replies
 * that arrive after the holder has been rebound are ignored.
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
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRapidinhas extends RecyclerView.Adapter<AdapterRapidinhas.MyViewHolderComunidades> {
    private List<Rapidinha> listaComunidade;
    private Context context_comunidade;
    /**
     * This is one field shared by every pending callback, and each bind overwrites it. The
     * callback reads its id when the reply arrives, so it uses whatever the latest bind stored.
     */
    private Usuario usuarioLogadoNoAPP;

    public AdapterRapidinhas(List<Rapidinha> lista, Context c) {
        this.listaComunidade = lista;
        this.context_comunidade = c;
    }

    @Override
    public AdapterRapidinhas.MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_rapidinha, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        Rapidinha comunidade = listaComunidade.get(position);
        // The tag is set before the query starts, so the callback can check that the holder still
        // shows this entry.
        holder.itemView.setTag(comunidade);

        // Every view is made visible first because an earlier callback may have hidden this
        // recycled holder.
        holder.foto.setVisibility(View.VISIBLE);
        holder.nome.setVisibility(View.VISIBLE);
        holder.mensagem.setVisibility(View.VISIBLE);
        holder.data.setVisibility(View.VISIBLE);
        holder.chatRL.setVisibility(View.VISIBLE);
        holder.viewRapidinha.setVisibility(View.VISIBLE);

        // The logged-in user is read again on every bind rather than once in the constructor.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // Each field is set in its own try, so one failing getter does not skip the others.
        try {
            holder.nome.setText(comunidade.getNome());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.data.setText(comunidade.getDataRapidinha());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.mensagem.setText(comunidade.getMsgRapidinha());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null or empty path shows the avatar, and any other path goes to Glide. If anything
            // in this block throws, the avatar is shown as well.
            if (comunidade.getCaminhoFoto() != null) {

                if (comunidade.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Uri uri = Uri.parse(comunidade.getCaminhoFoto());
                        // A failure here is only logged by the inner catch, leaving the view's
                        // earlier image in place.
                        Glide.with(context_comunidade).load(uri).into(holder.foto);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }

        } catch (Exception e) {
            holder.foto.setImageResource(R.drawable.avatar);
        }


        //este dizendo qual a Rapidinha que essa pessoa interagiu
        ConfiguracaoFirebase.getFirebase().child("minhasRapidinhas")
                .child(comunidade.getId()).child(comunidade.getIdRapidinha()).child("views")
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            // The single-value read fetches the views node once and keeps no
                            // listener, so later changes there do not update the row.
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // This is a reference comparison. If the holder was rebound to
                                // another entry while the read was pending, the tag now points
                                // elsewhere and the stale reply is dropped.
                                if (holder.itemView.getTag() != comunidade) {
                                    return;
                                }

                                // When the user is found, every view in the row is set to GONE,
                                // including chatRL and viewRapidinha; the bind made them visible.
                                if (dataSnapshot.hasChild(usuarioLogadoNoAPP.getId())) {

                                    holder.foto.setVisibility(View.GONE);
                                    holder.nome.setVisibility(View.GONE);
                                    holder.mensagem.setVisibility(View.GONE);
                                    holder.data.setVisibility(View.GONE);
                                    holder.chatRL.setVisibility(View.GONE);
                                    holder.viewRapidinha.setVisibility(View.GONE);

                                } else {

                                    // This repeats the bind's filling once the reply shows the
                                    // user is not listed. The tag check has already confirmed that
                                    // the holder still shows this entry.
                                    try {
                                        holder.nome.setText(comunidade.getNome());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        holder.data.setText(comunidade.getDataRapidinha());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }



                                    try {
                                        holder.mensagem.setText(comunidade.getMsgRapidinha());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (comunidade.getCaminhoFoto() != null) {

                                            if (comunidade.getCaminhoFoto().equals("")) {
                                                holder.foto.setImageResource(R.drawable.avatar);
                                            } else {
                                                try {
                                                    Uri uri = Uri.parse(comunidade.getCaminhoFoto());
                                                    Glide.with(context_comunidade).load(uri).into(holder.foto);

                                                } catch (Exception e) {

                                                    e.printStackTrace();
                                                }
                                            }

                                        } else {
                                            holder.foto.setImageResource(R.drawable.avatar);
                                        }

                                    } catch (Exception e) {
                                        holder.foto.setImageResource(R.drawable.avatar);
                                    }

                                }


                            }

                            // A cancelled or denied read does nothing, so the row stays as the
                            // bind drew it, visible.
                            @Override
                            public void onCancelled(DatabaseError firebaseError) {

                            }
                        });

    }

    @Override
    public int getItemCount() {
        return listaComunidade.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, mensagem, data;

        RelativeLayout chatRL;
        View viewRapidinha;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            // The message goes into the view with id textViewNumeroParticipantes. All of these ids
            // come from the adapter_rapidinha layout.
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);

            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
            chatRL = itemView.findViewById(R.id.chatRL);
            viewRapidinha = itemView.findViewById(R.id.viewRapidinha);


        }
    }
}
