/*
 * Binds a list of MeusServicosQuePresto entries to RecyclerView rows inflated from
 * adatper_servicos_pg_meu_miguxo. The holder finds six views by id when the row is created. Each
 * bind fills five text views from the entry at that position: user name, registration date, price,
 * description and title. Unlike the neighbouring adapters, the bind has no try blocks.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterServicosDoMeuMiguxo extends RecyclerView.Adapter<AdapterServicosDoMeuMiguxo.MyViewHolder> {

    /**
     * The caller's list, kept by reference; the row count and each bind read it directly.
     */
    private List<MeusServicosQuePresto> produtosEmpresas;
    private Context context;

    public AdapterServicosDoMeuMiguxo(List<MeusServicosQuePresto> produtosEmpresas, Context context) {

        this.produtosEmpresas = produtosEmpresas;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adatper_servicos_pg_meu_miguxo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A position beyond the current list size throws here.
        MeusServicosQuePresto produto = produtosEmpresas.get(position);

        // No try surrounds these setters, so an exception from a getter or from a view missing in
        // the layout propagates out of the bind.
        holder.nomeUsuario.setText(produto.getNomeUsuarioMeusServicosQuePresto());
        holder.RecMiguxoData.setText(produto.getDataDeCadastroMeusServicosQuePresto());
        holder.precoServicoMeuMiguxo.setText(produto.getPrecoServicosQuePresto());
        // The labels are prefixed in code, so a description of "Corte" shows "Descrição: Corte",
        // and a null description shows "Descrição: null" through string concatenation.
        holder.descricaoServico.setText("Descrição: " + produto.getDescricaoMeusServicosQuePresto());
        holder.tituloServico.setText("Serviço: " + produto.getTituloServicoMeusServicosQuePresto());
    }



    @Override
    public int getItemCount() {
        // Zero entries means zero rows.
        return produtosEmpresas.size();
    }

    /**
     * Keeps the row's views, including the circular image view, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nomeUsuario;
        TextView tituloServico;
        TextView RecMiguxoData;
        CircleImageView imageProdutoEmpresapresaAdapter;
        TextView precoServicoMeuMiguxo;
        TextView descricaoServico;


        public MyViewHolder(View itemView) {
            super(itemView);

            nomeUsuario = itemView.findViewById(R.id.textMeuNomeServicoMiguxo);
            tituloServico = itemView.findViewById(R.id.textRecadoServicoMiguxo);
            RecMiguxoData = itemView.findViewById(R.id.textRecadoMiguxoDataEnquete);
            imageProdutoEmpresapresaAdapter = itemView.findViewById(R.id.imageMinhaFotoParaMiguxoServicoMiguxo);
            precoServicoMeuMiguxo = itemView.findViewById(R.id.textPrecoServicoMiguxo);
            descricaoServico = itemView.findViewById(R.id.textStatusServicoMiguxo);

        }

    }
}
