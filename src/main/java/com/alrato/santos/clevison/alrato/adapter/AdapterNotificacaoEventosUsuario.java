/*
 * Renders a user's notification feed in a RecyclerView and, while binding, deletes expired
 * notifications from Firebase. onCreateViewHolder inflates a row, and the holder caches its four
 * views. onBindViewHolder picks a branch by the notification's type string, fills the name,
 * message and date, and loads the photo with Glide. When the current time is past the
 * notification's end time, it also removes that notification's node under the logged-in user's id.
 * Three types are cleaned up under the received-notifications node and the other seven under the
 * sent-notifications node. The list is only read here, so expired entries stay in it and keep
 * showing.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.NotificacaoEventosUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Each row is bound from one list item by its position; the only state kept between binds is the
 * last logged-in user read into meusDados.
 */
public class AdapterNotificacaoEventosUsuario extends RecyclerView.Adapter<AdapterNotificacaoEventosUsuario.MyViewHolderComunidades> {


    /**
     * Stored by reference, not copied, so the caller owns it. After adding or removing items the
     * caller must notify the adapter, since getItemCount reads the size live.
     */
    private List<NotificacaoEventosUsuario> listaNotificacao;
    private Context context;
    /**
     * Overwritten with the logged-in user's data at the start of every bind; its id is the middle
     * key of each deletion path.
     */
    private Usuario meusDados;

    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String queCorEscolhi;
    private String queeSurpresinha;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;



    /**
     * The context is used for every Glide load and for the connectivity check that gates
     * deletions.
     */
    public AdapterNotificacaoEventosUsuario(List<NotificacaoEventosUsuario> listaNotificacao, Context context) {
        this.listaNotificacao = listaNotificacao;
        this.context = context;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while the RecyclerView does the attaching itself.
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notificacao_eventos_usuario, parent, false);

        return new MyViewHolderComunidades(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        final NotificacaoEventosUsuario notificacao = listaNotificacao.get(position);

        // Read again on every bind rather than once in the constructor. It must be non-null
        // whenever an expired notification is bound, because each branch then calls getId on it.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();


        // The type must be non-null, since equals is called on it. A value that matches none of
        // the ten branches sets no view, so a recycled holder keeps the previous row's name, text
        // and photo.
        String tipoNotificacao = notificacao.getoQueE();

        // This type is cleaned up under notificacaoRecebidasUsuario, unlike gosteiDaMensagem
        // below, which uses notificacaoEnviadasUsuario.
        if (tipoNotificacao.equals("gostouDaMensagem")) {


            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());

            // Milliseconds since the epoch, so getTimeend must use the same unit. With an end time
            // of 1000 and a clock of 1500 the entry is deleted; a clock of exactly 1000 keeps it,
            // because the test is strictly greater.
            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                // Both keys are needed to build the path. If either is null the deletion is
                // skipped and the row is still shown.
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoRecebidasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    // When offline, nothing is queued here; the deletion is tried again the next
                    // time this row is bound while online. The entry stays in listaNotificacao
                    // either way, so the adapter keeps displaying it.
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            // Set after the cleanup check. The check never changes what is shown, so the row shows
            // this name even when its node was just deleted.
            holder.nome.setText(notificacao.getNome());


            // A null photo path clears the image view, so a recycled holder does not keep the
            // photo it last showed.
            Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);


        } else  if (tipoNotificacao.equals("gosteiDaMensagem")) {


            // Same steps as the branch above, but the expired node is removed from
            // notificacaoEnviadasUsuario.
            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());

            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            // An exception thrown while starting the load is printed and swallowed, so the name
            // below is still set.
            try {
                Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.nome.setText(notificacao.getNome());


        } else  if (tipoNotificacao.equals("comentouPostagem")) {



            // Sent-node cleanup, like every remaining branch except gostouDoStory and
            // recebiRecado.
            holder.nome.setText(notificacao.getNome());
            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());

            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }

            // This load has no try block, so an exception from Glide here ends the bind; the texts
            // are already set by then.
            Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);


        } else  if (tipoNotificacao.equals("comenteiPostagem")) {



            holder.nome.setText(notificacao.getNome());
            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());

            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }

            Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);


        }   else  if (tipoNotificacao.equals("comentouStory")) {


            // The two story-comment branches take the name and photo from the nested story comment
            // instead of the notification itself. For these types getComentarioDeStory must be
            // non-null, or the bind throws.
            holder.nome.setText(notificacao.getComentarioDeStory().getNomeUsuario());
            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());
            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            // Same null-path rule as the other branches: the image view is cleared.
            Glide.with(context).load(notificacao.getComentarioDeStory().getCaminhoFoto()).into(holder.imagePerfil);


        }   else  if (tipoNotificacao.equals("comenteiStory")) {


            holder.nome.setText(notificacao.getComentarioDeStory().getNomeUsuario());
            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());


            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            Glide.with(context).load(notificacao.getComentarioDeStory().getCaminhoFoto()).into(holder.imagePerfil);


        }    else  if (tipoNotificacao.equals("gostouDoStory")) {



            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());

            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    // Cleaned up under notificacaoRecebidasUsuario, the same node as
                    // gostouDaMensagem and recebiRecado.
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoRecebidasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            holder.nome.setText(notificacao.getNome());



            Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);

        } else  if (tipoNotificacao.equals("gosteiDoStory")) {



            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());

            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            // Guarded like the message branch, so a load failure cannot stop the name from being
            // set after it.
            try {
                Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);
            } catch (Exception e) {
                e.printStackTrace();
            }


            holder.nome.setText(notificacao.getNome());


        }  else  if (tipoNotificacao.equals("recebiRecado")) {



            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());


            Long data = System.currentTimeMillis();

            if (data > notificacao.getTimeend()) {
                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    // Received-node cleanup, the last of the three types that use it.
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoRecebidasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            holder.nome.setText(notificacao.getNome());

            Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);

        }    else  if (tipoNotificacao.equals("envieiRecado")) {



            holder.txtTituloNotificacao.setText(notificacao.getMsg());
            holder.txtDataNotificacao.setText(notificacao.getData());


            Long data = System.currentTimeMillis();

            // Expiry follows the same rule as every other branch: the clock must be strictly past
            // getTimeend, both ids must be present and a connection must be available.
            if (data > notificacao.getTimeend()) {

                if (meusDados.getId() != null && notificacao.getIdParaDeletar() != null) {
                    DatabaseReference notificacaoEnviadasUsuario =
                            ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacao.getIdParaDeletar());
                    if (ConexaoInternet.statusInternet(context)) {
                        notificacaoEnviadasUsuario.removeValue();
                    }
                }
            }


            try {
                Glide.with(context).load(notificacao.getCaminhoFoto()).into(holder.imagePerfil);
            } catch (Exception e) {
                e.printStackTrace();
            }


            holder.nome.setText(notificacao.getNome());


        }


    }


    @Override
    public int getItemCount() {
        // Counts every item, including expired ones already deleted from Firebase, since the list
        // is never trimmed here.
        return listaNotificacao.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binds only set their contents.
     */
    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView imagePerfil;
        TextView nome;
        TextView txtTituloNotificacao;
        TextView txtDataNotificacao;



        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            // If any of these ids is absent from adapter_notificacao_eventos_usuario, its field
            // stays null and the first bind that sets it throws.
            imagePerfil = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);
            txtTituloNotificacao = itemView.findViewById(R.id.txtTituloNotificacao);
            txtDataNotificacao = itemView.findViewById(R.id.txtDataNotificacao);

        }
    }


}
