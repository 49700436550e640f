/*
 * Binds a list of Anuncio objects to rows of a RecyclerView, using one inflated
 * adapter_anuncio_usuario layout per item. onCreateViewHolder inflates a row and MyViewHolder
 * looks up its views once. onBindViewHolder then fills those views from the item at the given
 * position, loading the ad's first photo with Picasso and the advertiser's photo with Glide. The
 * list given to the constructor is kept as it is, so the row count follows its current size, and a
 * change to it needs a notify call before the screen refreshes.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAnunciosUsuarios extends RecyclerView.Adapter<AdapterAnunciosUsuarios.MyViewHolder> {

    private List<Anuncio> anunciosUsuarios;
    private Context context;
    private String verificaSeTem;

    /**
     * Stores the list as the data source and keeps the context for the Glide loads done while
     * binding.
     */
    public AdapterAnunciosUsuarios(List<Anuncio> anunciosUsuarios , Context context){
        this.anunciosUsuarios = anunciosUsuarios;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, but the parent is
        // still passed so the layout's size parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_anuncio_usuario,parent, false);
            return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Anuncio anuncios = anunciosUsuarios.get(position);

        holder.tituloAnuncio.setText(anuncios.getTituloAnuncio());
        // The name line joins the advertiser name and the ad state, so a name "Loja" with state
        // "SP" shows as "Loja / SP".
        holder.NomeUsuarioAnunciante.setText(anuncios.getNomeDoAnunciante() + " / " + anuncios.getEstadoAnuncio());
        holder.valorAnuncio.setText(anuncios.getValorAnuncio());

        holder.dataCadAnuncio.setText("data: " + anuncios.getDataDeCadastroAnuncio());
        // The description view in this layout is hidden for every ad row.
        holder.txtDescricaoProduto.setVisibility(View.GONE);

        try {

            // Only the first photo is shown. A null or empty photo list throws here and is caught,
            // and the image view is then cleared.
            String caminhoImagem = anuncios.getFotosAnuncio().get(0);

            Picasso.get().load(caminhoImagem).into(holder.fotoAnuncio);

        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling the pending Picasso load stops an image requested for the row's earlier
            // item from arriving later and filling the cleared view.
            Picasso.get().cancelRequest(holder.fotoAnuncio);
            holder.fotoAnuncio.setImageDrawable(null);
        }

        // A null or empty photo string falls back to the bundled avatar drawable, and only a
        // non-empty string is parsed as a Uri and handed to Glide.
        if(anuncios.getFotoDoAnunciante() != null){
            if(anuncios.getFotoDoAnunciante().equals("")){
                holder.imageFotoCliente.setImageResource(R.drawable.avatar);
            }else{
                if(anuncios.getFotoDoAnunciante().isEmpty()){
                    holder.imageFotoCliente.setImageResource(R.drawable.avatar);
                }else {

                    Uri uri = Uri.parse(anuncios.getFotoDoAnunciante());
                    try {

                        // If starting the Glide load throws, the exception is only logged and the
                        // view keeps whatever image it already showed.
                        Glide.with(context).load(uri).into(holder.imageFotoCliente);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            holder.imageFotoCliente.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so an empty list gives no rows.
        return anunciosUsuarios.size();
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById for every item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tituloAnuncio, NomeUsuarioAnunciante, valorAnuncio,dataCadAnuncio,txtDescricaoProduto;
        ImageView fotoAnuncio;
         CircleImageView imageFotoCliente;

        public MyViewHolder(View view) {
            super(view);


            tituloAnuncio = view.findViewById(R.id.textTituloAnuncio);
            NomeUsuarioAnunciante = view.findViewById(R.id.textViewNomeAnunciante);
            valorAnuncio = view.findViewById(R.id.textPrecoAnuncio);

            fotoAnuncio = view.findViewById(R.id.imageAnuncioUsuario);
            dataCadAnuncio = view.findViewById(R.id.textDataPublicacao);
            imageFotoCliente = view.findViewById(R.id.imageFotoCliente);

            txtDescricaoProduto = view.findViewById(R.id.txtDescricaoProduto);

        }
    }

}
