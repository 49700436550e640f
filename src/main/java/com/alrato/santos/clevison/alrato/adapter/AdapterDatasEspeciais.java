/*
 * Shows a list of DiasEspeciais records in a RecyclerView: onCreateViewHolder inflates one row
 * layout, the holder finds its three TextViews once, then onBindViewHolder fills them from the
 * record at the bound position and getItemCount reports the list size.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.DiasEspeciais;

import java.util.List;

public class AdapterDatasEspeciais extends RecyclerView.Adapter<AdapterDatasEspeciais.MyViewHolderComunidades> {
    private List<DiasEspeciais> listaDiasEspeciais;
    private Context context_comunidade;
    /**
     * The list is kept by reference, not copied, so later changes to it show up in binds and in
     * getItemCount.
     */
    public AdapterDatasEspeciais(List<DiasEspeciais> lista, Context c ) {
        this.listaDiasEspeciais = lista;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_datas_especiais, parent, false);


        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterDatasEspeciais.MyViewHolderComunidades holder, int position) {

        // RecyclerView supplies a position from 0 to getItemCount() minus one.
        DiasEspeciais diasEspeciais = listaDiasEspeciais.get(position);


        // Each text is set in its own try block, so an exception while building or setting one
        // field is only printed and the other fields are still filled.
        try {
            holder.nome.setText(diasEspeciais.getDescricao());
        }catch (Exception e){
            e.printStackTrace();
        }



        try {
            // The parts are joined as they come, with no padding: day 5 and month 3 give text
            // beginning "lembrança do dia 5/3/".
            holder.data.setText("lembrança do dia "+diasEspeciais.getDia()+"/"+diasEspeciais.getMes()+"/"+diasEspeciais.getAno());
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            holder.tipoDia.setText("Dia "+ diasEspeciais.getTipoDia() );

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return listaDiasEspeciais.size();
    }








    public class MyViewHolderComunidades extends RecyclerView.ViewHolder{


        TextView nome;
        TextView tipoDia;
        TextView data;

        /**
         * Each view is looked up once here and reused on every later bind of this row.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            tipoDia = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);


        }
    }

}
