/*
 * Builds one company card per EmpresaCadastro in the given list for a RecyclerView. The
 * constructor stores the list and a Context by reference. RecyclerView calls onCreateViewHolder to
 * inflate a row and cache its views in MyViewHolder, then onBindViewHolder for each position to
 * fill in labelled text, the logo and the open or closed marker. getItemCount reads the same list,
 * so the list's current size and order decide which rows exist.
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

public class AdapterParaEmpresa extends RecyclerView.Adapter<AdapterParaEmpresa.MyViewHolder> {

    /**
     * Read directly on every bind and count, with no copy, so a change to this list changes what
     * the next bind shows.
     */
    private List<EmpresaCadastro> empresasCadastradas;
    /**
     * Only Glide uses this context; inflation takes the parent's own context instead.
     */
    private Context context;


    public AdapterParaEmpresa(List<EmpresaCadastro> empresasCadastradas, Context context) {
        this.empresasCadastradas = empresasCadastradas;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's size parameters apply.
        View itemList = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_lista_empresas, viewGroup, false);
        return new MyViewHolder( itemList );

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Holders are recycled between rows, so every view is set on each bind; otherwise a row
        // could show text left over from an earlier company.
        EmpresaCadastro empresaCadastro = empresasCadastradas.get(i);
        myViewHolder.NomeEmpresaListaEmpresa.setText(empresaCadastro.getNomeEmpresa());
        // Example: address "Rua A, 10" and CEP "01000-000" give "Venha nos visitar, estamos na Rua
        // A, 10 CEP : 01000-000"; a null field is shown as the word null.
        myViewHolder.enderecoListaEmpresa.setText("Venha nos visitar, estamos na " + empresaCadastro.getEnderecoEmpresa()+" CEP : "+empresaCadastro.getCepEmpresa());
        myViewHolder.TempoEntregaListaEmpresa.setText("Tempo de entrega: "+ empresaCadastro.getTempoEmpresa());
        myViewHolder.fraseEfeitoListaEmpresa.setText(empresaCadastro.getFraseEmpresa());
        myViewHolder.PrecoEntregaListaEmpresa.setText("Taxa de entrega:  " + empresaCadastro.getPrecoEntregaEmpresa());
        myViewHolder.cNPJListaEmpresa.setText("CNPJ:  "+empresaCadastro.getCnpjEmpresa());
        // The status panel is hidden on every bind, whatever the company's status is.
        myViewHolder.lLStatusAF.setVisibility(View.GONE);
        // Only a null URL falls back to the avatar; an empty string is still parsed and handed to
        // Glide.
        if (empresaCadastro.getUrlImagemEmpresa() != null) {
            Uri uri = Uri.parse(empresaCadastro.getUrlImagemEmpresa());
            // Glide loads the image into the ImageView itself, so this row's logo does not wait
            // for the load to finish.
            Glide.with(context).load(uri).into( myViewHolder.imageListaEmpresa );
        } else {
            myViewHolder.imageListaEmpresa.setImageResource(R.drawable.avatar);
        }
        // The match is exact and case sensitive: only "Aberto" shows the open button, so "aberto",
        // any other text or null all show the closed button with "Fechado --> ".
        if (empresaCadastro.getStatusAbertoFechado() != null) {
            if (empresaCadastro.getStatusAbertoFechado().equals("Aberto")){
                myViewHolder.buttonAberto.setVisibility(View.VISIBLE);
                myViewHolder.buttonFechado.setVisibility(View.GONE);
                myViewHolder.txtAbertoFechado.setText("Aberto --> ");
            }else {
                myViewHolder.buttonAberto.setVisibility(View.GONE);
                myViewHolder.buttonFechado.setVisibility(View.VISIBLE);
                myViewHolder.txtAbertoFechado.setText("Fechado --> ");
            }
        }else{
            myViewHolder.buttonAberto.setVisibility(View.GONE);
            myViewHolder.buttonFechado.setVisibility(View.VISIBLE);
            myViewHolder.txtAbertoFechado.setText("Fechado --> ");
        }

    }

    @Override
    public int getItemCount() {
        return empresasCadastradas.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does no further searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView NomeEmpresaListaEmpresa, enderecoListaEmpresa,TempoEntregaListaEmpresa,
                PrecoEntregaListaEmpresa, fraseEfeitoListaEmpresa, cNPJListaEmpresa, txtProdutosPromocoes, txtProdutosVagas,
                txtProdutosEventos, txtProdutosCadastrados, txtAbertoFechado;
        Button buttonAberto, buttonFechado;
        LinearLayout lLStatusAF;
        ImageView imageListaEmpresa;

        public MyViewHolder(View itemView) {
            super(itemView);
            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textNomeEmpresaListaEmpresa);
            // The address line goes into the view whose id is textCategoriaListaEmpresa.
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
