/*
 * Shows each Passatempo in the list as a row with a name, a date, a message and a round photo,
 * using the adapter_passatempo layout. Binding works the same way as the plain passatempo list:
 * each text is set in its own try block, and a null or empty photo path, or any error, falls back
 * to the avatar. Each bind also fetches the logged-in user from UsuarioFirebase into a field. The
 * holder looks up two more views, chatRL and viewRapidinha, besides the four it fills.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Passatempo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPassatemposPublicas extends RecyclerView.Adapter<AdapterPassatemposPublicas.MyViewHolderComunidades> {
    private List<Passatempo> listaPassatempos;
    private Context context_comunidade;
    /**
     * Null until the first bind, then overwritten on every bind, so it holds the user fetched on
     * the most recent one.
     */
    private Usuario usuarioLogadoNoAPP;

    /**
     * Only the list and context are set here; the logged-in user is fetched later, during binding.
     */
    public AdapterPassatemposPublicas(List<Passatempo> listaPassatempos, Context context_comunidade) {
        this.listaPassatempos = listaPassatempos;
        this.context_comunidade = context_comunidade;
    }

    @NonNull
    @Override
    public AdapterPassatemposPublicas.MyViewHolderComunidades onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_passatempo,parent,false);
        return new AdapterPassatemposPublicas.MyViewHolderComunidades(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPassatemposPublicas.MyViewHolderComunidades holder, int position) {
        Passatempo passatempo = listaPassatempos.get(position);
        // Runs once per bound row, so scrolling through n rows makes n calls.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        //Carregar o nome da comunidade.
        try {
            // Each field has its own try block, so an exception in one setText is logged and the
            // following fields are still set.
            holder.nome.setText(passatempo.getNome());
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar o data do passatempo.
        try{
            holder.data.setText(passatempo.getDataPassatempo());
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar a mensagem do passatempo.
        try{
            holder.mensagem.setText(passatempo.getMsgPassatempo());
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar a foto da comunidade.
        try{
            //Se não tiver foto do Usuário atibuir uma imagem comum padrão.
            if (passatempo.getCaminhoFoto() != null){
                //Se não tiver imagem cadastrada.
                if (passatempo.getCaminhoFoto().equals("")){
                    // An empty path is treated like a missing one and gets the avatar.
                    holder.foto.setImageResource(R.drawable.avatar);
                }else{
                    //Se tiver imagem cadastrada.
                    try{
                        // Any non-empty path is parsed as a Uri, whether it is a remote address or
                        // a local one.
                        Uri uri = Uri.parse(passatempo.getCaminhoFoto());
                        // If this throws, the error is only logged and the image view keeps its
                        // previous picture, which may belong to another row.
                        Glide.with(context_comunidade).load(uri).into(holder.foto);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }else{
                // Setting the avatar here also stops a recycled row from keeping an earlier item's
                // photo.
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            // Any exception in the photo steps ends with the avatar shown.
            holder.foto.setImageResource(R.drawable.avatar);
        }




    }

    @Override
    public int getItemCount() {
        return listaPassatempos.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder{
        CircleImageView foto;
        TextView nome, mensagem, data;
        RelativeLayout chatRL;
        View viewRapidinha;


        public MyViewHolderComunidades(@NonNull View itemView) {
            super(itemView);
            // These four ids are the same ones the plain passatempo adapter looks up in this
            // layout.
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
            // Looked up from the same row layout as the other views.
            chatRL = itemView.findViewById(R.id.chatRL);
            viewRapidinha = itemView.findViewById(R.id.viewRapidinha);



        }
    }
}
