/*
 * Lists the replies to a testimonial. Each row shows the author's name, the reply text, the
 * author's photo and an optional attached image. onCreateViewHolder inflates the same
 * adapter_resposta_recado layout used by AdapterRespostaRecado, and the holder looks up every view
 * that layout offers. onBindViewHolder fills only the name, text, profile photo and attached
 * image, guarding each with try/catch so one failure does not stop the rest. The attached image is
 * hidden unless its path is non-null.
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
import com.alrato.santos.clevison.alrato.model.RespostaDepoimentoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Items come straight from the caller's list, indexed by adapter position. The list is not copied,
 * so changes to it must be followed by a notify call.
 */
public class AdapterRespostaDepoimento extends RecyclerView.Adapter<AdapterRespostaDepoimento.MyViewHolder> {
    private List<RespostaDepoimentoMeuMiguxo> listaComentarioDoComentario;
    private Context context;

    public Usuario usuario;

    public AdapterRespostaDepoimento(List<RespostaDepoimentoMeuMiguxo> listaComentarioDoComentario, Context context){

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

        // position indexes the caller's list directly, so the list must not shrink between a
        // notify and this bind.
        final RespostaDepoimentoMeuMiguxo respMeuMiguxo = listaComentarioDoComentario.get(position);
        UsuarioFirebase.getDadosUsuarioLogado();

        //nome do usuário comentário
        try{holder.nomeUsuarioFa.setText( respMeuMiguxo.getNomeUsuario() );
        }catch (Exception e){e.printStackTrace();}

        //comentário
        try{holder.comentarioFa.setText( respMeuMiguxo.getDepoimentoMeuMiguxo() );
        }catch (Exception e){e.printStackTrace();}

        //imagem do comentário oculta por padrão...
        holder.imageComentarioPostagem.setVisibility(View.GONE);

        //Foto perfil...
        try{
            // Only the profile photo treats an empty string like null and shows the bundled
            // avatar. Any other value goes to Glide as a string path.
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

        //foto
        if(respMeuMiguxo.getCaminhoImagemDepoimento() != null){
            // The attached image is made visible before Glide is called. If the load throws, the
            // view stays visible but empty.
            try{
                // For the attached image only null hides the view, so an empty string still makes
                // it visible and is handed to Glide.
                holder.imageComentarioPostagem.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(respMeuMiguxo.getCaminhoImagemDepoimento())
                        .into(holder.imageComentarioPostagem);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // This repeats the GONE set earlier in bind, so a recycled row that showed an image
            // for an earlier reply is hidden for one without an image.
            holder.imageComentarioPostagem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listaComentarioDoComentario.size();
    }

    /**
     * Declares fields for every view in adapter_resposta_recado, including a nested RecyclerView
     * and a reply editor. Only four of them are touched during bind.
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
         * Each cast must match the element type in the shared layout. Because
         * AdapterRespostaRecado inflates the same layout, renaming or retyping an id there affects
         * both adapters.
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
