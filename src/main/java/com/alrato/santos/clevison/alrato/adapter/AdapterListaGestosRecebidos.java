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
import com.alrato.santos.clevison.alrato.model.Gestos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Lists received gestures in adapter_gestos rows, showing the gesture type text and a round
 * profile photo.
 */
public class AdapterListaGestosRecebidos extends RecyclerView.Adapter<AdapterListaGestosRecebidos.MyViewHolderComunidades> {

    private List<Gestos> listaGestos;
    private Context context;
    private String queCorEscolhi;
    private String temFonteDiferente;
    private String tamFonteMsg;
    private String qAnimacaoEscolheu;

    public AdapterListaGestosRecebidos(List<Gestos> lista, Context c) {

        listaGestos = lista;
        context = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_gestos, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        final Gestos gesto = listaGestos.get(position);


        // The holder looks up imgPerfil and txtTipoGesto. Any exception while setting the text
        // is caught and logged, and the photo still binds.
        try {
            holder.txtTipoGesto.setText(gesto.getTipoGesto());
        } catch (Exception e) {

            e.printStackTrace();
        }



        //Coloquei essa condição pois só exibe se tiver foto
        try {
            // A null or empty path shows the avatar. Any other value is parsed as a URI and loaded
            // with Glide, and a failure there is only logged. Exceptions elsewhere in this block
            // fall back to the avatar.
            if (gesto.getCaminhoFoto() != null) {
                if (gesto.getCaminhoFoto().equals("")) {//se a string da foto estiver sem foto, ent exibo a foto padrao de avatar
                    holder.imgPerfil.setImageResource(R.drawable.avatar);

                } else {
                    //Lembrando que a string na foto estamos recebendo uma url da foto e no try, ele esta tentando converter a url em imagem para exibir a foto no campo da foto.

                    try {
                        Uri uri = Uri.parse(gesto.getCaminhoFoto());
                        Glide.with(context).load(uri).into(holder.imgPerfil);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }//fecha else da foto padrao
            } else {//fecha if = se nao tiver nenhum valor na string foto, ent exibo foto padrao
                holder.imgPerfil.setImageResource(R.drawable.avatar);
            }
        } catch (Exception e) {
            holder.imgPerfil.setImageResource(R.drawable.avatar);
        }




    }

    @Override
    public int getItemCount() {
        return listaGestos.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView imgPerfil;
        TextView  txtDescricaoGesto, txtTipoGesto;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);
            // imgPerfil and txtTipoGesto are looked up in this row. txtDescricaoGesto is left
            // null.
            imgPerfil = itemView.findViewById(R.id.imgPerfil);
            txtTipoGesto = itemView.findViewById(R.id.txtTipoGesto);

        }
    }

}//fecha tudo
