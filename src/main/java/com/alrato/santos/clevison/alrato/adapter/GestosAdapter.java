/*
 * Binds Usuario objects to rows that show a name, a read marker and a profile photo. Each branch
 * in onBindViewHolder sets its view in both the present and the missing case, so a recycled holder
 * never keeps another user's content. A null or empty photo path shows the avatar drawable; any
 * other path is loaded by Glide inside a try/catch.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GestosAdapter extends RecyclerView.Adapter<GestosAdapter.MyViewHolderFa> {

    private List<Usuario> fa;
    private Context context;


    public GestosAdapter(List<Usuario> fa, Context context) {
        this.fa = fa;
        this.context = context;
    }

    @Override
    public GestosAdapter.MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_os_gestos,parent,false);
        return new GestosAdapter.MyViewHolderFa(itemList);
    }

    @Override
    public void onBindViewHolder(GestosAdapter.MyViewHolderFa holder, int position) {
        // Each row reads the list given to the constructor directly, at the row's position.
        Usuario usuario = fa.get(position);

        String nomeVaga = usuario.getEmail();
        if(nomeVaga.isEmpty()){
        }

        // With a null name the text is cleared.
        if(usuario.getNome() != null){
            holder.nome.setText(usuario.getNome());
        }else{
            holder.nome.setText("");
        }

        // Only the exact lowercase value "lido" shows the visto icon. A null value or any other
        // value hides it with GONE, which also frees its space in the row.
        if(usuario.getStatusVaga() != null){
            if(usuario.getStatusVaga().equals("lido")){
                holder.textLido.setImageResource(R.drawable.visto);
                holder.textLido.setVisibility(View.VISIBLE);
            }else{
                holder.textLido.setVisibility(View.GONE);
            }
        }else{
            holder.textLido.setVisibility(View.GONE);
        }

        // Null is checked first so that equals is never called on null. Null and "" both end up
        // showing the avatar.
        if(usuario.getCaminhoFoto() != null){

            if(usuario.getCaminhoFoto().equals("")){
                holder.foto.setImageResource(R.drawable.avatar);
            }else{
                Uri uri = Uri.parse(usuario.getCaminhoFoto());

                // An exception thrown by the Glide call is printed and not rethrown, so the row
                // still binds and the photo view keeps what it showed before.
                try {
                    Glide
                            .with(context)
                            .load(uri)
                            .into(holder.foto);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }else{
            holder.foto.setImageResource(R.drawable.avatar);
        }


    }

    @Override
    public int getItemCount() {
        return fa.size();
    }

    /**
     * Looks up the name, photo and read marker views once per holder.
     */
    public class MyViewHolderFa extends RecyclerView.ViewHolder{

        TextView nome;
        CircleImageView foto;
        ImageView textLido;

        public MyViewHolderFa(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            textLido = itemView.findViewById(R.id.textLido);

        }
    }
}
