/*
 * Shows a list of EmpresaFuncionarios as RecyclerView rows, using the item_chat_menu_conversas
 * layout. Each bind sets the company name, a category label derived from the item's type text, the
 * registration date, and a round image. The image comes from Glide when the image URL is non-null,
 * and otherwise is the avatar drawable. getItemCount returns the list size.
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
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterEmpresaQueTrabalho extends RecyclerView.Adapter<AdapterEmpresaQueTrabalho.MyViewHolder> {

    /**
     * Stored by reference; the adapter reflects edits only after it is notified.
     */
    private List<EmpresaFuncionarios> empresasCadastradas;
    /**
     * Context handed to Glide for the company image.
     */
    private Context context;

    public AdapterEmpresaQueTrabalho(List<EmpresaFuncionarios> empresasCadastradas, Context context) {
        this.empresasCadastradas = empresasCadastradas;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The RecyclerView attaches the row itself, so attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_menu_conversas, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EmpresaFuncionarios empresa = empresasCadastradas.get(position);
        holder.NomeEmpresaListaEmpresa.setText(empresa.getNomeEmpresa());
        // Category mapping: the exact text "Padaria, Lanchonete e Restaurante" shows "Ramo
        // alimenticio", any other non-null value shows an empty label, and a null value leaves
        // setText uncalled.
        String oQueEEmpresa = empresa.getoQueE();
        if (oQueEEmpresa != null) {
            if (oQueEEmpresa.equals("Padaria, Lanchonete e Restaurante")) {
                holder.CategoriaListaEmpresa.setText("Ramo alimenticio");
            }else {
                holder.CategoriaListaEmpresa.setText("");
            }
        }

        holder.dataCadastro.setText(empresa.getDataCadastro());
        // Any non-null URL, even an empty one, is parsed and passed to Glide with no try block
        // around it; only null gives the avatar.
        if (empresa.getUrlImagemEmpresa() != null) {
            Uri uri = Uri.parse(empresa.getUrlImagemEmpresa());
            Glide.with(context).load(uri)
                    .into(holder.imageListaEmpresa);
        } else {
            holder.imageListaEmpresa.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return empresasCadastradas.size();
    }

    /**
     * The name, category, image and date go into views with the ids
     * textViewNomeVagaListaVagasQMeCandidatei, textViewEmailFA2,
     * imageViewFotoEmpresaListaVagasQMeCandidatei and textAreaComunidadeUsuarioDataEnquete.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView NomeEmpresaListaEmpresa, CategoriaListaEmpresa,dataCadastro;
        CircleImageView imageListaEmpresa;

        public MyViewHolder(View itemView) {
            super(itemView);
            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            CategoriaListaEmpresa = itemView.findViewById(R.id.textViewEmailFA2);
            imageListaEmpresa = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            dataCadastro = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
        }
    }


}
