/*
 * Shows a list of product comments, one adapter_comentario_fa row each, with the commenter's
 * photo, name, comment text and posting date. onCreateViewHolder inflates the row, MyViewHolder
 * finds its views once, and onBindViewHolder copies the fields of the comment at the given
 * position into them. The number of rows follows the size of the list passed to the constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaClienteComentarioProduto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAreaClienteComentarioProduto  extends RecyclerView.Adapter<AdapterAreaClienteComentarioProduto.MyViewHolder>{

    private List<AreaClienteComentarioProduto> listaComentariosFa;
    private Context context;


    public AdapterAreaClienteComentarioProduto(List<AreaClienteComentarioProduto> listaComentariosFa,  Context context) {
        this.listaComentariosFa = listaComentariosFa;
        this.context = context;

    }

    @Override
    public AdapterAreaClienteComentarioProduto.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLinh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_comentario_fa, viewGroup, false);

        // cria o componente
        return new AdapterAreaClienteComentarioProduto.MyViewHolder(itemLinh);

    }


    /**
     * Holds the row's views, which are looked up once when the row is created and reused for every
     * comment later bound to it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa, comentarioFa, dataComentario;

        public MyViewHolder(View view) {
            super(view);

            imagemPerfilFa  = view.findViewById(R.id.imageFotoComentarioFa);

            nomeUsuarioFa    = view.findViewById(R.id.textNomeComentarioFa);
            comentarioFa     = view.findViewById(R.id.textComentarioFa);
            dataComentario  = view.findViewById(R.id.textDataComentario);

        }
    }



    @Override
    public void onBindViewHolder(AdapterAreaClienteComentarioProduto.MyViewHolder myViewHolder, int i) {

        AreaClienteComentarioProduto comentario = listaComentariosFa.get(i);

        myViewHolder.nomeUsuarioFa.setText(comentario.getNomeUsuarioProdutoAreaCliente());
        myViewHolder.comentarioFa.setText(comentario.getComentarioProdutoAreaCliente());
        myViewHolder.dataComentario.setText(comentario.getDataPostagemComentario());

        // The photo path is passed straight to Glide, which loads it into the circular image view
        // using the adapter's context rather than the row's.
        Glide.with(context).load(comentario.getCaminhoFotoProdutoAreaCliente()).into(myViewHolder.imagemPerfilFa);

    }
    @Override
    public int getItemCount() {
        // Reads the list size on each call, so items added to the same list show up after the
        // adapter is notified.
        return listaComentariosFa.size();
    }
}
