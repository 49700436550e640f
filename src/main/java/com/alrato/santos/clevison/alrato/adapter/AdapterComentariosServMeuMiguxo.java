/*
 * Lists MeusServicosQuePresto records in rows inflated from
 * adatper_comentarios_servicos_meu_miguxo, showing the user's name, registration date, service
 * title and photo. A photo path is parsed into a Uri and loaded with Glide. A null path falls back
 * to the bundled avatar drawable.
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
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterComentariosServMeuMiguxo extends RecyclerView.Adapter<AdapterComentariosServMeuMiguxo.MyViewHolder>{

    private List<MeusServicosQuePresto> listaServicos ;
    private Context context;

    public AdapterComentariosServMeuMiguxo(List<MeusServicosQuePresto> listaServicos, Context context) {
        this.listaServicos = listaServicos;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemlLista = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.adatper_comentarios_servicos_meu_miguxo ,parent,false );
        return new MyViewHolder(itemlLista);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView keeps the given position below getItemCount, which is the list's current
        // size.
        MeusServicosQuePresto servico = listaServicos.get(position);
        holder.nomeUsuario.setText(servico.getNomeUsuarioMeusServicosQuePresto());
        holder.RecMiguxoData.setText(servico.getDataDeCadastroMeusServicosQuePresto());
        holder.tituloServico.setText(servico.getTituloServicoMeusServicosQuePresto());
        // Each branch sets the image, so a recycled row never keeps the previous user's photo.
        if ((servico.getCaminhoFotoUsuarioMeusServicosQuePresto() != null)) {
            // Uri.parse turns the stored path string into a Uri, which Glide loads asynchronously
            // into the circle view.
            Uri uri = Uri.parse(servico.getCaminhoFotoUsuarioMeusServicosQuePresto());
            Glide.with(context).load(uri).into(holder.fotoUsuario);

        }else {
            holder.fotoUsuario.setImageResource(R.drawable.avatar);
        }



    }

    @Override
    public int getItemCount() {
        return listaServicos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nomeUsuario;
        TextView tituloServico;
        TextView precoServicoMeuMiguxo;
        TextView statusMsgMeuMiguxo;
        TextView RecMiguxoData;

        CircleImageView fotoUsuario;

        /**
         * The name, title, date and photo views are looked up once per inflated row, and these
         * four are the only views binding writes to.
         */
        public MyViewHolder(View itemView) {
            super(itemView);


            nomeUsuario = itemView.findViewById(R.id.textMeuNomeServicoMiguxo);
            tituloServico = itemView.findViewById(R.id.textRecadoServicoMiguxo);

            RecMiguxoData = itemView.findViewById(R.id.textRecadoMiguxoDataEnquete);


            fotoUsuario = itemView.findViewById(R.id.imageMinhaFotoParaMiguxoServicoMiguxo);

        }
    }
}
