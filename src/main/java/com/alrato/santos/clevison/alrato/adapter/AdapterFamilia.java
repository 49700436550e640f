/*
 * Lists family members (Familia) in rows inflated from adapter_pesquisa_comunidades, showing name,
 * birth date, death date and photo. RecyclerView asks getItemCount for the size and inflates and
 * caches the row views in onCreateViewHolder. It then fills them per position in onBindViewHolder.
 * Each text field is set inside its own try/catch, so a failure is printed and the remaining
 * fields are still bound.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Familia;

import java.util.List;

public class AdapterFamilia extends RecyclerView.Adapter<AdapterFamilia.MyViewHolder> {
    private List<Familia> listaParentes;
    private Context context;
    private Button buttonConversar;

    public AdapterFamilia(List<Familia> l, Context c){
        this.listaParentes = l;
        this.context = c;
    }



    @Override
    public AdapterFamilia.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pesquisa_comunidades, parent, false);

        return new AdapterFamilia.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterFamilia.MyViewHolder holder, int position) {
        Familia familia = listaParentes.get(position);

        // A failure here is only logged, leaving the name view with whatever text a recycled row
        // had.
        try {
            holder.nome.setText(familia.getNomeParente());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(familia.getDataNascParente()!=null){
                // A date that is null or exactly "//" shows as "Nasc: -"; any other value is shown
                // as is, so "01/02/1990" gives "Nasc: 01/02/1990".
                if(familia.getDataNascParente().equals("//")){
                    holder.nasc.setText("Nasc: " + "-");
                }else{
                    holder.nasc.setText("Nasc: " + familia.getDataNascParente());
                }
            }else{
                holder.nasc.setText("Nasc: " + "-");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            if(familia.getDataFalescParente()!=null){
                // Same rule as the birth date: null or "//" gives "Falesc: -", anything else is
                // appended after "Falesc: ".
                if(familia.getDataFalescParente().equals("//")){
                    holder.falesc.setText("Falesc: " + "-");
                }else{
                    holder.falesc.setText("Falesc: " + familia.getDataFalescParente());
                }
            }else{
                holder.falesc.setText("Falesc: " + "-");

            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // A null or empty path gives the avatar; only a non-empty path reaches Glide.
        if(familia.getCaminhoFotoParente() != null) {
            if (familia.getCaminhoFotoParente().equals("")) {
                holder.foto.setImageResource(R.drawable.avatar);
            } else if (familia.getCaminhoFotoParente().isEmpty()) {
                holder.foto.setImageResource(R.drawable.avatar);
            } else {
                // If parsing or starting the load throws, the error is printed and the view keeps
                // its previous image.
                try{
                    Uri uri = Uri.parse(familia.getCaminhoFotoParente());
                    Glide.with(context).load(uri).into(holder.foto);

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
        return listaParentes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView foto;
        TextView nome, nasc, falesc;

        public MyViewHolder(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            // The birth date goes into the participant-count view and the death date into the
            // category view of the reused layout.
            nasc = itemView.findViewById(R.id.textViewNumeroParticipantes);
            falesc = itemView.findViewById(R.id.textViewCategoriaComunidade);
        }
    }

}
