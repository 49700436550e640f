/*
 * Fills job-opening rows with title, salary, number of openings, company name, candidate count and
 * whether disabled applicants (PCD) are accepted. onCreateViewHolder inflates the shared vacancy
 * layout, and the holder caches its six text views. onBindViewHolder turns the candidate count and
 * the PCD flag into display text before setting them.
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

public class AdapterAreaEmpresaVagas extends RecyclerView.Adapter<AdapterAreaEmpresaVagas.MyViewHolder>  {



    private List<AreaEmpresaVagas> vagasAbertas;
    private Context context;

    /**
     * Written on every bind and read only inside onBindViewHolder, so it holds the last bound
     * row's value and no per-row state.
     */
    private String ePCD;


    public AdapterAreaEmpresaVagas(List<AreaEmpresaVagas> vagasAbertas, Context context) {
        this.vagasAbertas = vagasAbertas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_area_mundo_vagas, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        AreaEmpresaVagas empresaVagas = vagasAbertas.get(position);


        // A boxed Integer, so a missing count arrives as null instead of 0.
        Integer totalCandidatos = empresaVagas.getParticipantesAreaEmpresaVaga();


        // Null and negative counts both show "0". For example, 12 shows "12", -3 shows "0" and
        // null shows "0".
        if (totalCandidatos != null) {//SE N\u00c3O FOR NULO AI FAZ AS OUTRAS VERIFICACOES
            if (totalCandidatos >= 0) {
                String candidatos = String.valueOf(totalCandidatos);
                holder.candidatosVagaAM.setText(candidatos);
            } else {//valor negativo
                holder.candidatosVagaAM.setText("0");
            }
        } else{//Se for null
            holder.candidatosVagaAM.setText("0");
        }




        holder.nomeVagaAM.setText(empresaVagas.getTituloVagaAreaEmpresaVaga());
        holder.salarioVagaAM.setText(empresaVagas.getSalarioAreaEmpresaVaga());
        holder.totalVagasAM.setText(empresaVagas.getQtdVagasAreaEmpresaVaga());
        // String concatenation turns a null company name into "Empresa null".
        holder.nomeEmpresaVagasAM.setText("Empresa " + empresaVagas.getNomeEmpresaAreaEmpresaVaga());



        //Verificaca para decobrir se a empresa aceita PCD

        ePCD = empresaVagas.getPcdAreaEmpresaVaga();

        // Only the exact, case-sensitive "Sim" shows "Sim". "sim", any other text and null all
        // show "Não".
        if (ePCD != null) {

            if (ePCD.equals("Sim")) {
                holder.PCDSimNao.setText("Sim");
            } else if (ePCD.equals("N\u00e3o")) {
                holder.PCDSimNao.setText("N\u00e3o");

            } else {
                holder.PCDSimNao.setText("N\u00e3o");
            }
        }else {//null
            holder.PCDSimNao.setText("N\u00e3o");
        }





    }

    @Override
    public int getItemCount() {
        return vagasAbertas.size();
    }

    /**
     * All six views are text views found by id in the vacancy layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nomeVagaAM, salarioVagaAM, totalVagasAM, candidatosVagaAM, nomeEmpresaVagasAM, PCDSimNao;

        public MyViewHolder(View itemView) {
            super(itemView);

            nomeVagaAM = itemView.findViewById(R.id.textViewAreaMundoNomeVaga);
            salarioVagaAM = itemView.findViewById(R.id.txtAreaMundoSalarioVaga);
            totalVagasAM = itemView.findViewById(R.id.txtAreaMundoTotalVagas);
            candidatosVagaAM = itemView.findViewById(R.id.txtAreaMundoCandidatosVaga);
            nomeEmpresaVagasAM = itemView.findViewById(R.id.textViewAreaMundoEmpresa);

            PCDSimNao = itemView.findViewById(R.id.txtAreaMundoPCDVaga);


        }
    }

}
