/*
 * Lists company departments (DeptosEmpresas) in a RecyclerView, with one text per row showing the
 * department's category. onCreateViewHolder inflates adapter_deptos_empresas, the holder finds the
 * single TextView, and onBindViewHolder sets it from the item at the bound position of the
 * constructor's list.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;

import java.util.List;

public class AdapterMenuProdutosFuncionario extends RecyclerView.Adapter<AdapterMenuProdutosFuncionario.MyViewHolder>{
    /**
     * Held by reference, so getItemCount and the binds read the same current list.
     */
    private List<DeptosEmpresas> listaDeptos ;
    private Context context;

    public AdapterMenuProdutosFuncionario(List<DeptosEmpresas> listaDeptos, Context context) {
        this.listaDeptos = listaDeptos;
        this.context= context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_deptos_empresas, viewGroup, false);
        return new MyViewHolder(itemLista);

    }
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {



        //pegando departamento por posiçao
        DeptosEmpresas depto = listaDeptos.get(i);

        // A failure while setting the category is printed and swallowed, so this bind never throws
        // from here.
        try {
            myViewHolder.nomeDepto.setText(depto.getCategoriaDeptoEmpresa());
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    @Override
    public int getItemCount() {

        return listaDeptos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nomeDepto;


        public MyViewHolder(View itemView) {
            super(itemView);


            // The category text goes into the view with id textNomePesquisa.
            nomeDepto = itemView.findViewById(R.id.textNomePesquisa);

        }
    }
}
