/*
 * Lists a company's job-vacancy categories in a RecyclerView, one row per
 * AreaEmpresaLinhaServicoVaga, showing the category name and how many vacancies it has. The holder
 * finds both text views once, and binding reads the entry at the given position from the caller's
 * list. The count is shown as a non-negative number.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaLinhaServicoVaga;

import java.util.List;

public class AdapterAreaEmpresaLinhaServicoVaga extends RecyclerView.Adapter<AdapterAreaEmpresaLinhaServicoVaga.MyViewHolder> {

    private List<AreaEmpresaLinhaServicoVaga> linhaServicoVagas;
    private Context context;

    public AdapterAreaEmpresaLinhaServicoVaga(List<AreaEmpresaLinhaServicoVaga> linhaServicoVagas, Context context) {
        this.linhaServicoVagas = linhaServicoVagas;
        this.context = context;
    }

    @Override
    public AdapterAreaEmpresaLinhaServicoVaga.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_linha_servico_empresas, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterAreaEmpresaLinhaServicoVaga.MyViewHolder holder, int position) {
        AreaEmpresaLinhaServicoVaga vaga = linhaServicoVagas.get(position);
        holder.NomeDaCategoria.setText( vaga.getCategoriaAreaEmpresaLinhaServicoVaga()  );

        // The null check comes before the comparison, because unboxing a null Integer in total >=
        // 0 would throw.
        if(vaga.getQtdVagasCadastradas()!=null) {
            Integer total = vaga.getQtdVagasCadastradas();
            // Negative counts are shown as "0": a count of 5 shows "5", while -3 and null both
            // show "0".
            if(total >= 0) {
                holder.totalVagas.setText(String.valueOf(total));
            }else{
                holder.totalVagas.setText("0");
            }
        }else{
            holder.totalVagas.setText("0");
        }
    }

    @Override
    public int getItemCount() {
        return linhaServicoVagas.size();
    }

    /**
     * Holds the category name view and the vacancy count view of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView NomeDaCategoria;
        TextView totalVagas;

        public MyViewHolder(View itemView) {
            super(itemView);

            NomeDaCategoria = itemView.findViewById(R.id.textViewNomeLinhaServicoEmpresa);
            totalVagas = itemView.findViewById(R.id.txtTVagasEmpresas);

        }
    }
}
