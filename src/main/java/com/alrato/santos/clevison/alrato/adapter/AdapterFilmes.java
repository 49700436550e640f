/*
 * Binds each Filmes entry to an adapter_filme row: the name as text, a round photo that Glide
 * loads from the photo path, and up to four film images that Picasso loads from the entry's list
 * of film photos. onCreateViewHolder inflates a row and MyViewHolder looks up its views once.
 * onBindViewHolder then writes one entry into those views, and fotoOuNula turns an index past the
 * end of the image list into null. The list and Context are kept as passed in, and getItemCount
 * reads the list's current size.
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
import com.alrato.santos.clevison.alrato.model.Filmes;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterFilmes extends RecyclerView.Adapter<AdapterFilmes.MyViewHolder> {

    private List<Filmes> listaFilmes;
    private Context context;

    public AdapterFilmes(List<Filmes> lista, Context c) {
        this.listaFilmes = lista;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_filme, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Filmes filmes = listaFilmes.get(position);
        holder.textNomeFilme.setText(filmes.getNomeFilme());


        //Coloquei essa condição pois só exibe se tiver foto
        if (filmes.getCaminhoFoto() != null) {
            // A failure here is only logged, so imageMinhaFoto keeps whatever it showed before,
            // which may be a previous row's photo.
            try {
                Uri uri = Uri.parse(filmes.getCaminhoFoto());
                Glide.with(context).load(uri).into(holder.imageMinhaFoto);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty path is not null, so it goes to the Glide branch and not to this avatar.
            holder.imageMinhaFoto.setImageResource(R.drawable.avatar);
        }

        // The images are read at indexes 0, 1, 2 and 3. A view whose index is past the end of the
        // list is cleared.
        if (filmes.getFotosFilme() != null) {
            // One try wraps all four loads, so if one of them throws, the views after it are not
            // reloaded and keep their earlier images.
            try {
                List<String> list = filmes.getFotosFilme();

                // For example, a list of two URLs gives the first URL, then the second, then null
                // and null for the last two views.
                String imgFundo = fotoOuNula(list, 0);
                Picasso.get()
                        .load(imgFundo)// carrega a imagem
                        .into(holder.imageFotoFilme);

                imgFundo = fotoOuNula(list, 1);
                Picasso.get()
                        .load(imgFundo)// carrega a imagem
                        .into(holder.imageViewFilme2);

                imgFundo = fotoOuNula(list, 2);
                Picasso.get()
                        .load(imgFundo)// carrega a imagem
                        .into(holder.imageViewFilme3);

                imgFundo = fotoOuNula(list, 3);
                Picasso.get()
                        .load(imgFundo)// carrega a imagem
                        .into(holder.imageViewFilme4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only the first image view falls back to the avatar. The other three are cleared
            // when there is no list.
            holder.imageFotoFilme.setImageResource(R.drawable.avatar);
            // The cast selects Picasso's load(String) overload, because a bare null would match
            // several load overloads and not compile.
            Picasso.get().load((String) null).into(holder.imageViewFilme2);
            Picasso.get().load((String) null).into(holder.imageViewFilme3);
            Picasso.get().load((String) null).into(holder.imageViewFilme4);
        }

    }

    /**
     * Guards only the upper end of the index, since the callers pass 0 to 3, and an element that
     * is itself null is returned unchanged.
     */
    private static String fotoOuNula(List<String> list, int i) {
        return i < list.size() ? list.get(i) : null;
    }

    @Override
    public int getItemCount() {
        return listaFilmes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textNomeFilme;
        ImageView imageFotoFilme;
        CircleImageView imageMinhaFoto;
        ImageView imageViewFilme2, imageViewFilme3, imageViewFilme4;

        public MyViewHolder(View itemView) {
            super(itemView);

            textNomeFilme = itemView.findViewById(R.id.textNomeFilme);
            imageFotoFilme = itemView.findViewById(R.id.imageFotoFilme);
            imageMinhaFoto = itemView.findViewById(R.id.imageMinhaFoto);
            imageViewFilme2 = itemView.findViewById(R.id.imageViewFilme2);
            imageViewFilme3 = itemView.findViewById(R.id.imageViewFilme3);
            imageViewFilme4 = itemView.findViewById(R.id.imageViewFilme4);
        }
    }
}
