/*
 * Lists a company's employees in a RecyclerView, one row per EmpresaFuncionarios, reusing the
 * item_chat_menu_conversas row layout. onBindViewHolder reads the employee's personal data from
 * the nested Usuario returned by getDadosFuncionario, and the registration date from the
 * EmpresaFuncionarios record itself. The constructor keeps the caller's list and context, and
 * Glide loads the photos with that context.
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
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMeusFuncionarios extends RecyclerView.Adapter<AdapterMeusFuncionarios.MyViewHolder> {

    private List<EmpresaFuncionarios> listaFuncionarios;
    private Context context;

    public AdapterMeusFuncionarios(List<EmpresaFuncionarios> lista, Context c){
        this.listaFuncionarios = lista;
        this.context = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_menu_conversas, parent, false);
        return new MyViewHolder(itemLista);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        EmpresaFuncionarios funcionario = listaFuncionarios.get(position);

        /**
         * Dados do usuário(Funcionário)
         */

            Usuario dados = funcionario.getDadosFuncionario();
            // getDadosFuncionario is used without a null check, so each record must carry its
            // Usuario or the bind throws.
            holder.nomeFuncionario.setText( dados.getNome() );
            // The city shown is the one from getCidadeEntregaProduto on the user data.
            holder.cidadeFuncionario.setText( dados.getCidadeEntregaProduto() );
            holder.dataCadastro.setText(funcionario.getDataCadastro());

            // A null photo path sets the avatar explicitly, so a reused holder does not keep a
            // previous employee's photo.
            if(dados.getCaminhoFoto() != null) {

                Uri url = Uri.parse(dados.getCaminhoFoto());
                Glide.with(context).load(url).into(holder.fotoFuncionario);

            }else{

                holder.fotoFuncionario.setImageResource(R.drawable.avatar);

            }

    }

    @Override
    public int getItemCount() {

        return this.listaFuncionarios.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nomeFuncionario, cidadeFuncionario;
        CircleImageView fotoFuncionario;
        TextView dataCadastro;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The ids come from the shared layout and are named for other screens; these fields
            // map them to the employee's name, city, photo and date.
            nomeFuncionario     = (TextView)itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            cidadeFuncionario       = (TextView)itemView.findViewById(R.id.textViewEmailFA2);

            fotoFuncionario           = (CircleImageView)itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            dataCadastro  = (TextView)itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);

        }
    }

}
