/*
 * Lists employee access requests for a company in a RecyclerView, one row per
 * RegistroFuncionariosEmpresas, showing a photo, name, email and request date. onCreateViewHolder
 * inflates the row, and the holder finds its four views once. onBindViewHolder copies the fields
 * from the entry at the given position and loads the photo with Glide, using the adapter's
 * context. The caller's list is held by reference.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.RegistroFuncionariosEmpresas;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAreaEmpresaAccNovoFuncPesquisa
        extends RecyclerView.Adapter <AdapterAreaEmpresaAccNovoFuncPesquisa.MyViewHolder>{

    private List<RegistroFuncionariosEmpresas> listaUsuario;
    private Context context;
    private Button buttonConversar;

    public AdapterAreaEmpresaAccNovoFuncPesquisa(List<RegistroFuncionariosEmpresas> listaUsuario, Context context) {
        this.listaUsuario = listaUsuario;
        this.context = context;
    }

    @Override
    public AdapterAreaEmpresaAccNovoFuncPesquisa.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_area_emp_acc_novo_func, parent, false);
        return new AdapterAreaEmpresaAccNovoFuncPesquisa.MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(AdapterAreaEmpresaAccNovoFuncPesquisa.MyViewHolder holder, int position) {
        // A null image URL falls back to the avatar; any non-null string, even an empty one, is
        // parsed and loaded.
        RegistroFuncionariosEmpresas registroFuncionariosEmpresas = listaUsuario.get(position);

        //nome do funcionario
        holder.nome.setText(registroFuncionariosEmpresas.getNomeFuncionarioRegFuncEmp());

        //email
        holder.email.setText(registroFuncionariosEmpresas.getEmailFuncionarioRegFuncEmp());

        //data
        holder.data.setText(registroFuncionariosEmpresas.getDataSolicitacao());

        //foto do funcionario
        if(registroFuncionariosEmpresas.getUrlImagemFuncionarioRegFuncEmp() != null){
            Uri uri = Uri.parse(registroFuncionariosEmpresas.getUrlImagemFuncionarioRegFuncEmp());
            // Errors from starting the load are only logged, so the view keeps its current image.
            try {
                Glide.with(context).load(uri).into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // The avatar goes through Glide rather than setImageResource. Glide then replaces any
            // request still pending on this reused view, so a late download for an earlier row
            // cannot overwrite the avatar.
            Glide.with(context).load(R.drawable.avatar).into(holder.foto);
        }
    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    /**
     * Caches the circular photo and the three text views of one request row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome;
        TextView email;
        TextView data;

        public MyViewHolder(View itemView){
            super(itemView);

            foto = itemView.findViewById(R.id.imageAreaEmpAccNFunc);
            nome = itemView.findViewById(R.id.textViewNomeAreaEmpAccNFunc);
            email = itemView.findViewById(R.id.textViewEmailAreaEmpAccNFunc);
            data = itemView.findViewById(R.id.textDataAreaEmpAccNFunc);
        }
    }
}
