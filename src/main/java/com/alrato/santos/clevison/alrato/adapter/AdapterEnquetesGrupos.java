/*
 * Turns each Grupo in the list into an adapter_enquetes_grupos row holding the group's name and
 * registration date. RecyclerView asks getItemCount for the size and inflates rows in
 * onCreateViewHolder. It then fills each row in onBindViewHolder; no click handling is attached.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Grupo;

import java.util.List;

public class AdapterEnquetesGrupos extends RecyclerView.Adapter<AdapterEnquetesGrupos.MyViewHolder> {
    private List<Grupo> conversas;
    private String msgSurpresinha;
    private Context context;
    private String quantasMsgNaoLidas;
    private String idConversa;
    private String pegaNome;

    public AdapterEnquetesGrupos(List<Grupo> conversas, Context c) {
        this.conversas = conversas;
        this.context = c;
    }






    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()
        ).inflate(R.layout.adapter_enquetes_grupos, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the group name and registration date are read from the record.
        Grupo grupo = conversas.get(position);


        holder.txtAdapterNomeEnqueteGrupos.setText(grupo.getNomeGrupo());
        // The registration date goes into the view named for the hour, shown as the stored text
        // without formatting.
        holder.txtAdapterHoraEnqueteGrupos.setText(grupo.getDataCadastroGrupo());


    }

    @Override
    public int getItemCount() {
        return conversas.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  txtAdapterHoraEnqueteGrupos, txtAdapterNomeEnqueteGrupos;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in adapter_enquetes_grupos, or findViewById returns null and
            // binding fails.
            txtAdapterNomeEnqueteGrupos=itemView.findViewById(R.id.txtAdapterNomeEnqueteGrupos);
            txtAdapterHoraEnqueteGrupos=itemView.findViewById(R.id.txtAdapterHoraEnqueteGrupos);
        }
    }



}
