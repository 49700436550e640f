/*
 * Lists open jobs with title, salary, number of openings, candidate count and company name. It
 * uses the same row layout as the company-side vacancy list. The holder looks up five of that
 * layout's views, and onBindViewHolder fills them from one AreaEmpresaVagas per position.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;

import java.util.List;

public class AdapterAreaMundoVagas extends RecyclerView.Adapter<AdapterAreaMundoVagas.MyViewHolder>  {



    private List<AreaEmpresaVagas> vagasAbertas;
    private Context context;



    public AdapterAreaMundoVagas(List<AreaEmpresaVagas> vagasAbertas, Context context) {
        this.vagasAbertas = vagasAbertas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with AdapterAreaEmpresaVagas. Its PCD view is neither looked up nor
        // set here.
        View itemLista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_area_mundo_vagas, parent, false);

        return new MyViewHolder(itemLista);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        AreaEmpresaVagas empresaVagas = vagasAbertas.get(position);

        // Sem participantes registrados mostra 0
        Integer participantes = empresaVagas.getParticipantesAreaEmpresaVaga();
        // Only null is replaced. Every other value passes through unchanged, so 5 shows "5" and -2
        // shows "-2".
        String totalPart = participantes != null ? String.valueOf(participantes) : "0";


        holder.nomeVagaAM.setText(empresaVagas.getTituloVagaAreaEmpresaVaga());
        holder.salarioVagaAM.setText(empresaVagas.getSalarioAreaEmpresaVaga());
        holder.totalVagasAM.setText(empresaVagas.getQtdVagasAreaEmpresaVaga());
        holder.candidatosVagaAM.setText(totalPart);
        // Concatenation makes a null company name show as "Empresa null".
        holder.nomeEmpresaVagasAM.setText("Empresa " + empresaVagas.getNomeEmpresaAreaEmpresaVaga());


    }

    @Override

    public int getItemCount() {
        return vagasAbertas.size();
    }

    /**
     * Caches the five vacancy text views, found by id once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nomeVagaAM, salarioVagaAM, totalVagasAM, candidatosVagaAM, nomeEmpresaVagasAM;

        public MyViewHolder(View itemView) {
            super(itemView);

            nomeVagaAM = itemView.findViewById(R.id.textViewAreaMundoNomeVaga);
            salarioVagaAM = itemView.findViewById(R.id.txtAreaMundoSalarioVaga);
            totalVagasAM = itemView.findViewById(R.id.txtAreaMundoTotalVagas);
            candidatosVagaAM = itemView.findViewById(R.id.txtAreaMundoCandidatosVaga);
            nomeEmpresaVagasAM = itemView.findViewById(R.id.textViewAreaMundoEmpresa);


        }
    }

}
