/*
 * Lists MensagemParaFa items in a RecyclerView, each row showing the item's description and, when
 * it has one, a posted photo inside a container view. Rows are inflated from adapter_minha_foto,
 * and the holder finds the photo, the text and the container. onBindViewHolder fills them by
 * position from the constructor's list. The container's visibility is set on each reachable path,
 * so a reused row reflects the current item rather than an earlier one.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.like.LikeButton;

import java.util.List;

public class AdapterMensagemFaPublica extends RecyclerView.Adapter<AdapterMensagemFaPublica.MyViewHolder>  {
    APIService apiService;
    StorageReference ref;
    boolean notify = false;
    private AlertDialog alertDialogOpcoes;
    private AlertDialog alertDialogRadio;
    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String eeSublinhado;
    private String eeItalico;
    private String eeNegrito;
    private String queCorEscolhi;
    private String queeSurpresinha;

    /**
     * The list is held by reference, and its size is the row count.
     */
    private List<MensagemParaFa> listaMensagem ;
    /**
     * Used as the Glide context for the posted photo.
     */
    private Context context;

    public AdapterMensagemFaPublica(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context= context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_minha_foto, viewGroup, false);
        return new MyViewHolder(itemLista);

    }
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {



        //pegando posiçoes de listaMensagem
        MensagemParaFa mensagemParaFa = listaMensagem.get(i);
        // A failure setting the description is printed and does not stop the photo step below.
        try {
            myViewHolder.msg.setText(mensagemParaFa.getDescricao());
        }catch (Exception e){
            e.printStackTrace();
        }
        //pegando foto
        try {

            // The photo address is read once to pick the case. A null address hides the container,
            // an empty string hides the container, and any other string shows the container and
            // loads the photo.
            String fotoPostagem = mensagemParaFa.getFotoPostagem();
            if(fotoPostagem != null){

                // Example: an empty address takes the else branch and the container becomes GONE.
                // An address such as a storage URL makes it VISIBLE and is handed to Glide.
                if (!fotoPostagem.equals("")){
                    if (mensagemParaFa.getFotoPostagem() != null) {
                        myViewHolder.cardAnuncioUsuarios.setVisibility(View.VISIBLE);
                        // A parse or load failure is only printed here. The container has already
                        // been made visible at this point.
                        try {
                            Uri url = Uri.parse(mensagemParaFa.getFotoPostagem());
                            Glide.with(context).load(url).into(myViewHolder.foto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }else {
                    myViewHolder.foto.setVisibility(View.GONE);
                }
        }else{
                myViewHolder.cardAnuncioUsuarios.setVisibility(View.GONE);
            }}else{
                myViewHolder.cardAnuncioUsuarios.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public int getItemCount() {

        return listaMensagem.size();
    }

    /**
     * Only foto, msg and cardAnuncioUsuarios are looked up in the constructor. The other declared
     * views are never assigned and stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView descricao;
        LikeButton legalButton;
        TextView nome;
        ImageButton visualizarComentario;
        ImageView foto;
        TextView msg;
        ConstraintLayout cardAnuncioUsuarios ;
        public MyViewHolder(View itemView) {
            super(itemView);


            foto = itemView.findViewById(R.id.imageMinhaFoto);
            // The description text is written into the view with id textQtdCurtidasPostagemAbrir.
            msg = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            cardAnuncioUsuarios = itemView.findViewById(R.id.cardAnuncioUsuarios);
        }

    }
}
