/*
 * Lists the guests of a restaurant meal as name-and-photo rows, reusing the
 * adapter_pesquisa_usuario search layout. A photo path that is not null is parsed into a Uri for
 * Glide; a null path shows the default avatar. The holder also looks up the layout's chat button.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.RestauranteConvidadosRefeicao;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Rows are read from the caller's guest list by position, and that list is not copied.
 */
public class AdapterRestauranteConvidados extends RecyclerView.Adapter<AdapterRestauranteConvidados.MyViewHolder> {

    private List<RestauranteConvidadosRefeicao> listaUsuario;
    private Context context;
    /**
     * A single adapter-wide field that every holder constructor overwrites, so it refers to the
     * button of whichever row was created last.
     */
    private Button buttonConversar;

    public AdapterRestauranteConvidados(List<RestauranteConvidadosRefeicao> convidados, Context context){
        this.listaUsuario = convidados;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pesquisa_usuario, parent, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only the name and photo are bound. The button looked up in the holder gets nothing here.
        RestauranteConvidadosRefeicao usuario = listaUsuario.get(position);

        holder.nome.setText  (usuario.getNomeUsuarioResConRef());

        Uri uri;
        // Only null falls back to the avatar. An empty string is still parsed and passed to Glide.
        if(usuario.getCaminhoFotoResConRef()!=null){
            uri = Uri.parse(usuario.getCaminhoFotoResConRef());
            Glide.with(context).load(uri).into(holder.foto);
        }else{
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    /**
     * Holds the photo and name views of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome;

        /**
         * Besides its own two views, this writes the button into the adapter's shared field each
         * time a row is created.
         */
        public MyViewHolder(View item) {
            super(item);
            foto = (CircleImageView) item.findViewById(R.id.imageFotoPesquisa);
            nome = (TextView)  item.findViewById(R.id.textNomePesquisa);
            buttonConversar = (Button) item.findViewById(R.id.buttonConversar);
        }
    }
}
