/*
 * Lists the replies to a message. Each row shows the author's name and text, the author's profile
 * photo or a default avatar, and an optional attached image. It inflates the same
 * adapter_resposta_recado layout as AdapterRespostaDepoimento and binds it the same way. The
 * difference is that name and text are set without try/catch, and the image path comes from the
 * message-specific getter.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.RespostaRecadosMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The caller's list is kept by reference and indexed by position, so later changes to it need a
 * notify call to stay in step.
 */
public class AdapterRespostaRecado extends RecyclerView.Adapter<AdapterRespostaRecado.MyViewHolder> {
    private List<RespostaRecadosMeuMiguxo> listaComentarioDoComentario;
    private Context context;

    public Usuario usuario;

    public AdapterRespostaRecado(List<RespostaRecadosMeuMiguxo> listaComentarioDoComentario, Context context){

        this.listaComentarioDoComentario = listaComentarioDoComentario;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_resposta_recado, parent, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // The name and text that follow are set outside any try, so an exception there ends this
        // bind before the photos are handled.
        final RespostaRecadosMeuMiguxo respMeuMiguxo = listaComentarioDoComentario.get(position);
        UsuarioFirebase.getDadosUsuarioLogado();

        //Configurar nome do usuário
        holder.nomeUsuarioFa.setText( respMeuMiguxo.getNomeUsuario() );

        //Configurar comentário
        holder.comentarioFa.setText( respMeuMiguxo.getRecadoRecadoMeuMiguxo() );

        //Configurar imagem...
        holder.imageComentarioPostagem.setVisibility(View.GONE);

        // A null or empty profile path shows the bundled avatar. Otherwise Glide loads the path
        // string into the circular view, and any exception is only logged.
        try{
            if(respMeuMiguxo.getCaminhoFoto() != null) {
                if (respMeuMiguxo.getCaminhoFoto().equals("")) {
                    holder.imagemPerfilFa.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Glide.with(context).load(respMeuMiguxo.getCaminhoFoto()).into(holder.imagemPerfilFa);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                holder.imagemPerfilFa.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //Foto do comentário...
        if(respMeuMiguxo.getCaminhoImagemRecado() != null){
            // The view is made visible before the load starts. An exception leaves it visible
            // without content.
            try{
                holder.imageComentarioPostagem.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(respMeuMiguxo.getCaminhoImagemRecado())
                        .into(holder.imageComentarioPostagem);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // Resets a recycled row that earlier showed an image, so a reply without one does not
            // show a stale picture.
            holder.imageComentarioPostagem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listaComentarioDoComentario.size();
    }

    /**
     * Mirrors the other reply adapter's holder view for view, since both read the same layout ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        Button btnFotoRespostaMsg, btnSalvaRespostaMsg;
        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa, comentarioFa, dataComentario,
                textCurtirComentDoComent, textComentarComentDoComent,
                txtTotalReacoes
                ;

        LinearLayout lLRespostaMsg;
        EditText editTextoRespostaMsg;
        RecyclerView lLRespostaRespostaComentario;
        ImageView imageComentarioPostagem;


        /**
         * These lookups run once per created row. A cast that no longer matches the layout fails
         * here rather than during bind.
         */
        public MyViewHolder(final View view) {
            super(view);

            textCurtirComentDoComent  = (TextView)        view.findViewById(R.id.textCurtirComentDoComent);
            txtTotalReacoes           = (TextView)        view.findViewById(R.id.txtTotalReacoes);
            imagemPerfilFa            = (CircleImageView) view.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa             = (TextView)        view.findViewById(R.id.textNomeComentarioFa);
            comentarioFa              = (TextView)        view.findViewById(R.id.textComentarioFa);
            dataComentario            = (TextView)        view.findViewById(R.id.textDataComentario);
            lLRespostaMsg             = (LinearLayout)    view.findViewById(R.id.lLRespostaMsg);
            editTextoRespostaMsg      = (EditText)        view.findViewById(R.id.editTextoRespostaMsg);
            btnSalvaRespostaMsg       = (Button)          view.findViewById(R.id.btnSalvaRespostaMsg);
            lLRespostaRespostaComentario = (RecyclerView) view.findViewById(R.id.lLRespostaRespostaComentario);
            imageComentarioPostagem   = (ImageView)       view.findViewById(R.id.imageComentarioPostagem);

        }
    }
}
