/*
 * Lists company departments by name and also holds a nested categories adapter fed by a Firebase
 * Realtime Database listener. onBindViewHolder writes only each department's category name.
 * recuperarProdutosCategoria registers a listener that rebuilds listaCatDosDeptos from a
 * snapshot's children and refreshes the nested adapter. Departments and categories live in
 * separate lists, and the outer adapter is not notified when categories arrive.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterBoraComerEisOCardapio extends RecyclerView.Adapter<AdapterBoraComerEisOCardapio.MyViewHolder> {

    private List<DeptosEmpresas> listaDeptos;
    private Context context;
    private Button buttonConversar;

    private DatabaseReference firebaseReferenciaProdutodosCadastrados;



    public AdapterBoraComerEisOCardapio(List<DeptosEmpresas> lista, Context c) {
        this.listaDeptos = lista;
        this.context = c;
        // Field initializers run before the constructor body whatever their place in the class, so
        // listaCatDosDeptos already holds an empty list when it is handed to the nested adapter.
        adapterDeptosEmpresa = new AdapterCategoriasEmpresas(listaCatDosDeptos, c);
    }

    private AdapterCategoriasEmpresas adapterDeptosEmpresa;

    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;

    /**
     * This list object is shared with adapterDeptosEmpresa. It is changed in place, never
     * reassigned, so the nested adapter sees each refill.
     */
    private List<CategoriasEmpresas> listaCatDosDeptos = new ArrayList<>();



    @Override
    public AdapterBoraComerEisOCardapio.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLinha = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bora_comer_eis_o_cardapio, parent, false);

        return new AdapterBoraComerEisOCardapio.MyViewHolder(itemLinha);
    }

    @Override
    public void onBindViewHolder(AdapterBoraComerEisOCardapio.MyViewHolder holder, int position) {

        DeptosEmpresas depto = listaDeptos.get(position);
        // Each row shows only the department's category name; no click or nested list is bound
        // here.
        holder.nome.setText(depto.getCategoriaDeptoEmpresa());



    }



    /**
     * Each call adds another listener. addValueEventListener delivers the current data once and
     * then again after every change under the reference.
     */
    public void recuperarProdutosCategoria() {
        //recuperar categorias dos setores
        firebaseReferenciaProdutodosCadastrados.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list rather than append to it, so
                // a child removed in the database also disappears here.
                listaCatDosDeptos.clear();


                for (DataSnapshot children: snapshot.getChildren()){
                    listaCatDosDeptos.add(children.getValue(CategoriasEmpresas.class));
                }
                // Reverses the snapshot's child order. For example, children arriving as a, b, c
                // are listed as c, b, a.
                Collections.reverse(listaCatDosDeptos);
                // Only the nested adapter is notified, because it holds this same list object.
                adapterDeptosEmpresa.notifyDataSetChanged();



            }

            // Errors are ignored, so the category list keeps whatever the last snapshot put in it.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });




    }//FIM metodo recuperarProdutosCategoria()



    @Override
    public int getItemCount() {
        return listaDeptos.size();
    }

    /**
     * The holder caches the single department-name view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nome;

        public MyViewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textCategoriaBoraComerEisOCardapio);

        }
    }


}//FIM CLASS
