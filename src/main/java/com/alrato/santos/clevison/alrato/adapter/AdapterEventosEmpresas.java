/*
 * RecyclerView inflates an adatper_servicos_meu_miguxo row per AreaEmpresaEventos and caches its
 * views in MyViewHolder. onBindViewHolder fills the row and hides the recado text, and it pulls
 * the picture from the event's company data. Two dates are shown: the registration date and the
 * event's own date.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Shows company events in the adatper_servicos_meu_miguxo row, reusing its service views for the
 * event's title, date and description.
 */
public class AdapterEventosEmpresas extends RecyclerView.Adapter<AdapterEventosEmpresas.MyViewHolder>{

    private List<AreaEmpresaEventos> listaEventos;
    private Context context;

    public AdapterEventosEmpresas(List<AreaEmpresaEventos> listaEventos, Context c)
    {
        this.listaEventos = listaEventos;
        this.context = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adatper_servicos_meu_miguxo, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AreaEmpresaEventos areaEmpresaEventos = listaEventos.get(position);

        holder.tituloEvento.setText(areaEmpresaEventos.getTituloEventoEvento());
        // RecMiguxoData receives the date the event was registered, while dataEvento below
        // receives the date of the event itself.
        holder.RecMiguxoData.setText(areaEmpresaEventos.getDataDeCadastroEvento());
        holder.dataEvento.setText(areaEmpresaEventos.getDataDoEventoEvento());
        // Only the description gets a label; with a description "Feira" the view shows "Descrição:
        // Feira".
        holder.descricaoEvento.setText("Descrição: "+areaEmpresaEventos.getDescricaoEvento());

        // The recado view has no event field to show, so it is hidden on every bind, which also
        // keeps reused rows consistent.
        holder.DescricaoProdutoEmpresapresaAdapter.setVisibility(View.GONE);

        // getDadosEmpresa must not return null, or this line throws NullPointerException before
        // the picture is set.
        String  urlImagem = areaEmpresaEventos.getDadosEmpresa().getUrlImagemEmpresa();

        if(urlImagem !=null ){
            // The getter is called again rather than parsing urlImagem; both give the same value
            // here.
            Uri url = Uri.parse(areaEmpresaEventos.getDadosEmpresa().getUrlImagemEmpresa());
            Glide.with(context).load(url).into(holder.fotoEmpresa);
        }else {
            // Resetting to the avatar stops a reused row from keeping the previous company's
            // picture.
            holder.fotoEmpresa.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaEventos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tituloEvento, DescricaoProdutoEmpresapresaAdapter,RecMiguxoData,dataEvento,descricaoEvento;
        CircleImageView fotoEmpresa;

        public MyViewHolder(View itemView) {
            super(itemView);

            tituloEvento = itemView.findViewById(R.id.textMeuNomeServicoMiguxo);
            DescricaoProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textRecadoServicoMiguxo);
            RecMiguxoData=itemView.findViewById(R.id.textRecadoMiguxoDataEnquete);
            fotoEmpresa = itemView.findViewById(R.id.imageMinhaFotoParaMiguxoServicoMiguxo);

            // The event date reuses the price view and the description reuses the status view of
            // the service layout.
            dataEvento=itemView.findViewById(R.id.textPrecoServicoMiguxo);
            descricaoEvento=itemView.findViewById(R.id.textStatusServicoMiguxo);


        }
    }



}
