/*
 * Shows the candidates who applied to a company's vacancies in a RecyclerView, one row per
 * AreaEmpresaListaCandidatosVagas. Each row has the candidate's name, the vacancy title, the
 * application status, the salary and a circular photo. Rows reuse the layout of a user's list of
 * applied vacancies, so data goes into view ids named for that other list. Binding reads the entry
 * at the given position and also sets a click listener on the photo.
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

public class AdapterAreaEmpresaListaCandidatosVagas extends RecyclerView.Adapter<AdapterAreaEmpresaListaCandidatosVagas.MyViewHolder> {
    private List<AreaEmpresaListaCandidatosVagas> vagasAbertas;
    private Context context;

    public AdapterAreaEmpresaListaCandidatosVagas(List<AreaEmpresaListaCandidatosVagas> vagasAbertas, Context context) {
        this.vagasAbertas = vagasAbertas;
        this.context = context;
    }

    @Override
    public AdapterAreaEmpresaListaCandidatosVagas.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lista_vagas_que_me_candidatei, parent, false);
        return new AdapterAreaEmpresaListaCandidatosVagas.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterAreaEmpresaListaCandidatosVagas.MyViewHolder holder, int position) {
        // Text fields are copied straight from the model; the salary gets an "R$ " prefix by
        // string concatenation, so a null salary shows as "R$ null".
        AreaEmpresaListaCandidatosVagas vaga = vagasAbertas.get(position);
        //set nome do candidato
        holder.nomeCandidato.setText( vaga.getNomeUsuarioAreaEmpresaListaCandidatoVaga()  );

        //set titulo da vaga
        holder.tituloVaga.setText( vaga.getTituloVagaAreaEmpresaListaCandidatoVaga() );

        //set status
        holder.statusVagaUsu.setText( vaga.getStatusCandidatoAreaEmpresaListaCandidatoVaga() );

        //set salario
        holder.salarioEmpresa.setText( "R$ " + vaga.getSalarioAreaEmpresaListaCandidatoVaga() );

        //set foto do candidato
        if(vaga.getCaminhoFotoUsuarioAreaEmpresaListaCandidatoVaga() != null){
            // Only a null photo path falls back to the avatar; other strings, empty ones included,
            // are parsed and passed to Glide.
            Uri uri = Uri.parse( vaga.getCaminhoFotoUsuarioAreaEmpresaListaCandidatoVaga() );
            // A failure to start the load is only logged, leaving the view's previous image in
            // place.
            try {
                Glide.with(context).load(uri).into(holder.fotoEmpresaLista);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            holder.fotoEmpresaLista.setImageResource(R.drawable.avatar);
        }

        // A new listener is set on each bind and replaces the one left on a reused view. It only
        // shows a short toast through the adapter's context and opens nothing.
        holder.fotoEmpresaLista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Abrir empresa em breve!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return vagasAbertas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nomeCandidato;
        TextView tituloVaga;
        TextView statusVagaUsu;
        TextView salarioEmpresa;
        CircleImageView fotoEmpresaLista;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The candidate name goes into the view with id textViewNomeVaga… and the vacancy
            // title into textViewNomeEmpresa…, as that layout names them.
            nomeCandidato = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            tituloVaga = itemView.findViewById(R.id.textViewNomeEmpresaListaVagasQMeCandidatei);
            salarioEmpresa = itemView.findViewById(R.id.textSalarioListaVagasQMeCandidatei);
            statusVagaUsu = itemView.findViewById(R.id.textViewStatusListaVagasQMeCandidatei);
            fotoEmpresaLista = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
        }
    }
}
