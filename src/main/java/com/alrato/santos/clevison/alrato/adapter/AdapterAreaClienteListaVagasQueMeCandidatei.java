/*
 * Lists the job openings the user has applied to, one adapter_lista_vagas_que_me_candidatei row
 * each, showing the title, company, candidacy status, salary and company photo. onCreateViewHolder
 * inflates the row, MyViewHolder caches its views, and onBindViewHolder fills them from the
 * AreaEmpresaListaCandidatosVagas at the given position. Tapping the company photo shows a short
 * toast message.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaListaCandidatosVagas;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAreaClienteListaVagasQueMeCandidatei  extends RecyclerView.Adapter<AdapterAreaClienteListaVagasQueMeCandidatei.MyViewHolder> {

    private List<AreaEmpresaListaCandidatosVagas> vagasAbertas;
    private Context context;

    public AdapterAreaClienteListaVagasQueMeCandidatei(List<AreaEmpresaListaCandidatosVagas> vagasAbertas, Context context) {
        this.vagasAbertas = vagasAbertas;
        this.context = context;
    }


    /**
     * Caches the row's text and image views so that each bind reuses them instead of searching the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView fotoEmpresaLista;
        TextView nomeVaga, nomeEmpresa,statusVagaUsu, salarioEmpresa;

        public MyViewHolder(View view) {
            super(view);

            nomeVaga  = view.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            nomeEmpresa   = view.findViewById(R.id.textViewNomeEmpresaListaVagasQMeCandidatei);
            salarioEmpresa    = view.findViewById(R.id.textSalarioListaVagasQMeCandidatei);
            statusVagaUsu    = view.findViewById(R.id.textViewStatusListaVagasQMeCandidatei);

            fotoEmpresaLista  = view.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
        }
    }

    @Override
    public AdapterAreaClienteListaVagasQueMeCandidatei.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLinh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_lista_vagas_que_me_candidatei, viewGroup, false);

        // cria o componente
        return new AdapterAreaClienteListaVagasQueMeCandidatei.MyViewHolder(itemLinh);

    }

    @Override
    public void onBindViewHolder(AdapterAreaClienteListaVagasQueMeCandidatei.MyViewHolder myViewHolder, int i) {

        AreaEmpresaListaCandidatosVagas vagas = vagasAbertas.get(i);

        myViewHolder.nomeVaga.setText(vagas.getTituloVagaAreaEmpresaListaCandidatoVaga());
        myViewHolder.nomeEmpresa.setText(vagas.getNomeEmpresaAreaEmpresaListaCandidatoVaga());
        myViewHolder.statusVagaUsu.setText(vagas.getStatusCandidatoAreaEmpresaListaCandidatoVaga());
        // The salary gets the real currency prefix and no other formatting, so a value of "1500"
        // displays as "R$ 1500".
        myViewHolder.salarioEmpresa.setText("R$ " + vagas.getSalarioAreaEmpresaListaCandidatoVaga());



      // A non-null photo path is parsed as a Uri and loaded by Glide. A null path sets the avatar
      // drawable, which also replaces any picture left over from the row's previous item.
      if(vagas.getCaminhoFotoAreaEmpresaListaCandidatoVaga() != null){

          Uri uri = Uri.parse(vagas.getCaminhoFotoAreaEmpresaListaCandidatoVaga());

          Glide.with(context).load(uri).into(myViewHolder.fotoEmpresaLista);

      }else{

          myViewHolder.fotoEmpresaLista.setImageResource(R.drawable.avatar);

      }

        // A new listener is set on every bind and replaces the one from the row's previous item.
        // It captures only the adapter context, so every row shows the same message.
        myViewHolder.fotoEmpresaLista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context,"Abrir empresa em breve!", Toast.LENGTH_SHORT).show();

            }
        });

    }



    @Override
    public int getItemCount() {
        // Row count is the live size of the list held by the adapter.
        return vagasAbertas.size();
    }
}
