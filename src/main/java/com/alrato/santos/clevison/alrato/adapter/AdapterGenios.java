package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Genios;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds Genios entries to adapter_genio rows with a name, a date and a round photo.
 */
public class AdapterGenios extends RecyclerView.Adapter<AdapterGenios.MyViewHolderComunidades> {

    private List<Genios> listaGenios;
    private Context context_comunidade;

    public AdapterGenios(List<Genios> lista, Context c) {

        listaGenios = lista;
        context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_genio, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        final Genios genios = listaGenios.get(position);

        // Each field is set in its own try, so a failure on one field still lets the rest of the
        // row bind.
        try{
            holder.nome.setText(genios.getNome());
        }catch(Exception e){

            e.printStackTrace();
        }

        //Data
        try{
            holder.data.setText(genios.getDataGenio());
        }catch(Exception e){

            e.printStackTrace();
        }

//        Coloquei essa condição pois só exibe se tiver foto
        try{
            // A null or empty path shows the avatar. Any other value is parsed as a URI and loaded
            // with Glide. A Glide or parse failure is only logged, but any other exception in this
            // block falls back to the avatar.
            if (genios.getCaminhoFoto() != null) {
                if (genios.getCaminhoFoto().equals("")) {//se a string da foto estiver sem foto, ent exibo a foto padrao de avatar
                    holder.foto.setImageResource(R.drawable.avatar);

                } else {
                    //Lembrando que a string na foto estamos recebendo uma url da foto e no try, ele esta tentando converter a url em imagem para exibir a foto no campo da foto.

                    try {
                        Uri uri = Uri.parse(genios.getCaminhoFoto());
                        Glide.with(context_comunidade).load(uri).into(holder.foto);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }//fecha else da foto padrao
            } else {//fecha if = se nao tiver nenhum valor na string foto, ent exibo foto padrao
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){

            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        return listaGenios.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;
        TextView totalParticipantes;
        TextView data;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            totalParticipantes = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
        }
    }

}//fecha tudo
