/*
 * Shows a list of Usuario records in a RecyclerView, one inflated adapter_fa row per entry.
 * onCreateViewHolder inflates the row and MyViewHolderFa looks up its four views once;
 * onBindViewHolder then fills the name and picks the photo source for each position. The list
 * given to the constructor is read directly, so its size and order decide the rows.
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
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FaAdapter extends RecyclerView.Adapter<FaAdapter.MyViewHolderFa> {

    /**
     * Kept by reference, so the adapter reads whatever the caller's list holds at bind time.
     */
    private List<Usuario> fa;
    /**
     * Used only as the Glide context when a photo path is loaded.
     */
    private Context context;

    public FaAdapter(List<Usuario> fa, Context context) {
        this.fa = fa;
        this.context = context;
    }

    @Override
    public MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_fa, parent, false);
        return new MyViewHolderFa( view );
    }

    @Override
    public void onBindViewHolder(MyViewHolderFa holder, int position) {
        Usuario usuario = fa.get(position);

        // Only the null-photo branch uses this: a user with no photo and an empty email gets the
        // group icon instead of the avatar.
        boolean empty = usuario.getEmail().isEmpty();

        // Nothing below makes the email view visible, so it stays hidden on every row; the later
        // GONE calls repeat this.
        holder.email.setVisibility(View.GONE);


        // Rows are recycled, so the chat layout's visibility is set in both branches; a row
        // without a name is hidden entirely.
        if(usuario.getNome() != null){
            holder.nome.setText(usuario.getNome());
            holder.chatRL.setVisibility(View.VISIBLE);

        }else{
            holder.chatRL.setVisibility(View.GONE);
        }

        if(usuario.getCaminhoFoto() != null){
            if(usuario.getCaminhoFoto().equals("")){
                holder.foto.setImageResource(R.drawable.avatar);
                holder.email.setVisibility(View.GONE);
            }else

            if(usuario.getCaminhoFoto().isEmpty()){
                holder.foto.setImageResource(R.drawable.avatar);
                holder.email.setVisibility(View.GONE);
            }else{
                // The stored photo path is parsed as a Uri and handed to Glide, which loads it
                // into the circle image view; an exception thrown while starting the load is
                // printed.
                Uri url = Uri.parse(usuario.getCaminhoFoto());
                try {
                    Glide.with(context).load(url).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else{

            // Example: photo path null and email "" gives icone_grupo; photo path null and email
            // "a@b" gives the avatar.
            if(empty){
                holder.foto.setImageResource(R.drawable.icone_grupo);
                holder.email.setVisibility(View.GONE);
            }else{
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }


    }

    @Override
    public int getItemCount() {
        return fa.size();
    }

    /**
     * Inner class that caches the row's views so binding avoids repeated findViewById calls.
     */
    public class MyViewHolderFa extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome;
        TextView email;
        RelativeLayout chatRL;

        public MyViewHolderFa(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            email = itemView.findViewById(R.id.textViewEmailFA);
            chatRL = itemView.findViewById(R.id.chatRL);



        }
    }
}
