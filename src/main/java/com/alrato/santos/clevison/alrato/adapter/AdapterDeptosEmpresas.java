/*
 * Binds a list of DeptosEmpresas to rows that show each department's category name in a TextView.
 * onCreateViewHolder inflates adapter_deptos_empresas, MyViewHolder looks up the name and circular
 * photo views, and onBindViewHolder fills only the name from the entry at the given position.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterDeptosEmpresas extends RecyclerView.Adapter<AdapterDeptosEmpresas.MyViewHolder> {

    private List<DeptosEmpresas> listaDeptos;
    private Context context;

    public AdapterDeptosEmpresas(List<DeptosEmpresas> listaDeptos, Context context) {
        this.listaDeptos = listaDeptos;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemEmpresa = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_deptos_empresas, parent, false);

        return new MyViewHolder(itemEmpresa);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DeptosEmpresas depto = listaDeptos.get(position);
        List<CategoriasEmpresas> categoriasEmpresas = depto.getCategoriasEmpresas();

        // An exception thrown while setting the text is printed and swallowed, so that row keeps
        // whatever text its recycled view showed before.
        try {
            holder.nome.setText(depto.getCategoriaDeptoEmpresa());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listaDeptos.size();
    }

    /**
     * The photo view is looked up here, but binding never sets it, so it shows whatever the layout
     * gives it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nome;
        CircleImageView foto;


        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);
        }
    }

}
