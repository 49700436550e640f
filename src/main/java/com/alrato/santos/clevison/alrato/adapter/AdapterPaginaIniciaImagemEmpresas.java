/*
 * Shows registered companies as rows of text and a photo. onBindViewHolder copies the name, city
 * and state, address with postal code, delivery time, delivery fee, slogan and tax id into
 * labelled text views. It then hides the open/closed status block and loads the company image with
 * Glide, or falls back to a local avatar. The holder looks up the row's views once, when the row
 * is inflated.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import java.util.List;

public class AdapterPaginaIniciaImagemEmpresas extends RecyclerView.Adapter<AdapterPaginaIniciaImagemEmpresas.MyViewHolder> {

    /**
     * Kept by reference; the caller must notify the adapter after changing it, because
     * getItemCount reads its size directly.
     */
    private List<EmpresaCadastro> empresasCadastradas;
    private Context context;




    public AdapterPaginaIniciaImagemEmpresas(List<EmpresaCadastro> empresas, Context c){
        this.empresasCadastradas = empresas;
        this.context = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lista_empresas, parent, false);

        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Read by position from the shared list; nothing from the company is stored in the holder.
        final EmpresaCadastro empresas = empresasCadastradas.get(position);

        holder.NomeEmpresaListaEmpresa.setText(empresas.getNomeEmpresa());
        // Values are joined by string concatenation, so a null field shows as the text "null", for
        // example "Endereço: Rua A CEP : null".
        holder.enderecoListaEmpresa.setText("Endereço: "+empresas.getEnderecoEmpresa() +" CEP : "+empresas.getCepEmpresa());
        holder.TempoEntregaListaEmpresa.setText("Tempo de entrega: "+empresas.getTempoEmpresa());
        holder.fraseEfeitoListaEmpresa.setText(empresas.getFraseEmpresa());
        holder.PrecoEntregaListaEmpresa.setText("Taxa de entrega:  "+ empresas.getPrecoEntregaEmpresa());

        holder.cNPJListaEmpresa.setText("CNPJ:  "+empresas.getCnpjEmpresa());
        holder.textCidadeEstadoEmpresa.setText(empresas.getCidadeEmpresa()+" / "+empresas.getEstadoEmpresa());


        // Hidden on every bind, so the open/closed text and buttons never show in this list,
        // whatever the company's data.
        holder.lLStatusAF.setVisibility(View.GONE);


        //Recupera imagem do servidor
        if (empresas.getUrlImagemEmpresa() != null) {
            // An empty URL, like a null one, gets the avatar drawable. Every path sets an image,
            // which keeps a recycled row from showing the previous company's photo.
            if(empresas.getUrlImagemEmpresa().equals("")){
                holder.imageListaEmpresa.setImageResource(R.drawable.avatar);

            }else if (empresas.getUrlImagemEmpresa().isEmpty()){
                holder.imageListaEmpresa.setImageResource(R.drawable.avatar);

            }else {

                // Any other string is parsed as a Uri and loaded asynchronously by Glide into the
                // same view.
                Uri url = Uri.parse(empresas.getUrlImagemEmpresa());

                Glide.with(context).load(url).into(holder.imageListaEmpresa);
            }
        } else {
            holder.imageListaEmpresa.setImageResource(R.drawable.avatar);
        }


    }

    @Override
    public int getItemCount() {
        // Counts every company in the list, with no filtering.
        return empresasCadastradas.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imageListaEmpresa;

        TextView NomeEmpresaListaEmpresa;
        TextView textCidadeEstadoEmpresa;
        TextView enderecoListaEmpresa;
        TextView TempoEntregaListaEmpresa;
        TextView PrecoEntregaListaEmpresa;
        TextView fraseEfeitoListaEmpresa;
        TextView cNPJListaEmpresa;

        TextView txtProdutosVagas;
        TextView txtProdutosCadastrados;
        TextView txtProdutosPromocoes;
        TextView txtProdutosEventos;

        TextView txtAbertoFechado;
        Button buttonAberto;
        Button buttonFechado;
        LinearLayout lLStatusAF;


        
        /**
         * Each findViewById runs once per inflated row. An id missing from the layout leaves its
         * field null, and the first bind that sets that field throws.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageListaEmpresa = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);

            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textNomeEmpresaListaEmpresa);
            textCidadeEstadoEmpresa = itemView.findViewById(R.id.textCidadeEstadoEmpresa);
            enderecoListaEmpresa = itemView.findViewById(R.id.textCategoriaListaEmpresa);
            TempoEntregaListaEmpresa = itemView.findViewById(R.id.textTempoEntregaListaEmpresa);
            PrecoEntregaListaEmpresa = itemView.findViewById(R.id.textPrecoEntregaListaEmpresa);
            fraseEfeitoListaEmpresa = itemView.findViewById(R.id.textFraseEfeitoListaEmpresa);

            imageListaEmpresa = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);
            cNPJListaEmpresa = itemView.findViewById(R.id.textCNPJListaEmpresa);


            txtAbertoFechado = itemView.findViewById(R.id.txtAbertoFechado);
            buttonAberto = itemView.findViewById(R.id.buttonAberto);
            buttonFechado = itemView.findViewById(R.id.buttonFechado);
            lLStatusAF = itemView.findViewById(R.id.lLStatusAF);


        }
    }
}
