/*
 * Fills RecyclerView rows with the people who reacted, one MensagemParaFaAmada per row, each
 * showing a name, a photo and an icon for the reaction type. Name and photo are read first from
 * the message's nested usuario object. If reading it throws, the adapter falls back to the copies
 * held on the message itself. The reaction string picks one drawable from a fixed set, and a null
 * reaction gets emoji_1f44d. Rows are inflated from adapter_curtiram_postagem, and the holder
 * resolves its views once for reuse.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAmigosAmaramMinhaFPost extends RecyclerView.Adapter<AdapterAmigosAmaramMinhaFPost.MyViewHolder> {

    /**
     * Held by reference. getItemCount reports its current size, and onBindViewHolder indexes into
     * it by position.
     */
    private List<MensagemParaFaAmada> listaUsuario;
    /**
     * Used only as the Glide context when loading photos.
     */
    private Context context;

    public AdapterAmigosAmaramMinhaFPost(List<MensagemParaFaAmada> listaUsuario, Context c) {

        this.listaUsuario = listaUsuario;
        this.context = c;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_curtiram_postagem, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        MensagemParaFaAmada usuarioComentou = listaUsuario.get(position);


        // The nested usuario object is tried first. If dereferencing it throws, for example when
        // usuario is null, the catch reads getNomeUsuario() from the message instead. A null name
        // on either path sets no text.
        try {
            if (usuarioComentou.usuario.getNome() != null) {

                holder.nome.setText(usuarioComentou.usuario.getNome());
            }

        } catch (Exception e) {

            try {
                if (usuarioComentou.getNomeUsuario() != null) {

                    holder.nome.setText(usuarioComentou.getNomeUsuario());
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }


        // Uses the same two-step lookup for the photo: the usuario path first, then the message's
        // own getCaminhoFoto() in the catch. On either path, null or "" gives R.drawable.avatar,
        // and any other string is parsed as a Uri and handed to Glide.
        try {

            if (usuarioComentou.usuario.getCaminhoFoto() != null) {

                if (usuarioComentou.usuario.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);


                } else {
                    try {
                        Uri caminhoFoto = Uri.parse(usuarioComentou.usuario.getCaminhoFoto());
                        Glide.with(context).load(caminhoFoto).into(holder.foto);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {


                holder.foto.setImageResource(R.drawable.avatar);
            }

        } catch (Exception e) {


            // Reached only when the usuario path threw. This fallback has no outer try, so an
            // exception from getCaminhoFoto() here leaves onBindViewHolder.
            if (usuarioComentou.getCaminhoFoto() != null) {

                if (usuarioComentou.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);


                } else {
                    try {
                        Uri caminhoFoto = Uri.parse(usuarioComentou.getCaminhoFoto());
                        Glide.with(context).load(caminhoFoto).into(holder.foto);

                    } catch (Exception e1) {
                        holder.foto.setImageResource(R.drawable.avatar);
                    }
                }

            } else {


                holder.foto.setImageResource(R.drawable.avatar);
            }


        }


        // Maps the reaction key to its icon by exact, case-sensitive string comparison. For
        // example, "amei" shows ic_coracao_vermelho_24dp and "curti" shows emoji_1f44d. A key
        // matching none of the branches sets no icon.
        if (usuarioComentou.getTipoReacao() != null) {

            String tipoReao = usuarioComentou.getTipoReacao();

            if (tipoReao != null) {

                if (tipoReao.equals("amei")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.ic_coracao_vermelho_24dp);

                } else if (tipoReao.equals("curti")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44d);

                } else if (tipoReao.equals("ok")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44c);

                } else if (tipoReao.equals("aplaudi")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44b);
                } else if (tipoReao.equals("amem")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f64f);

                } else if (tipoReao.equals("para")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f590);
                } else if (tipoReao.equals("feliz")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f600);

                } else if (tipoReao.equals("aqui")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f4aa);

                } else if (tipoReao.equals("bravo")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f621);

                } else if (tipoReao.equals("apaioxonado")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f60d);

                } else if (tipoReao.equals("gargalhada")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f602);

                } else if (tipoReao.equals("hum")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f644);

                } else if (tipoReao.equals("triste")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f62d);

                } else if (tipoReao.equals("espanto")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f631);

                } else if (tipoReao.equals("lingua")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f445);

                } else if (tipoReao.equals("surpreso")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f440);

                } else if (tipoReao.equals("s")) {

                    // The keys "s" and "n" use drawables with the same names.
                    holder.imaTipoReacao.setImageResource(R.drawable.s);

                } else if (tipoReao.equals("n")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.n);

                } else if (tipoReao.equals("um")) {

                    // The number words "um" through "nove" map to emoji_0031 through emoji_0039,
                    // and "zero" maps to emoji_0030. For example, "nove" shows emoji_0039, while
                    // "dez" uses emoji_1f51f.
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0031);

                } else if (tipoReao.equals("dois")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0032);

                } else if (tipoReao.equals("tres")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0033);

                } else if (tipoReao.equals("quatro")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0034);

                } else if (tipoReao.equals("cinco")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0035);

                } else if (tipoReao.equals("seis")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0036);

                } else if (tipoReao.equals("sete")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0037);

                } else if (tipoReao.equals("oito")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0038);

                } else if (tipoReao.equals("nove")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0039);

                } else if (tipoReao.equals("zero")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0030);

                } else if (tipoReao.equals("dez")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f51f);

                } else if (tipoReao.equals("fato")) {

                    // The keys fato, fakenews, gato, gata and superlike use drawables of matching
                    // names. "carimbaqueetop" and "euvo" use carimbatop and euvou.
                    holder.imaTipoReacao.setImageResource(R.drawable.fato);

                } else if (tipoReao.equals("fakenews")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.fakenews);

                } else if (tipoReao.equals("gato")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.gato);

                } else if (tipoReao.equals("gata")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.gata);


                } else if (tipoReao.equals("superlike")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.superlike);

                } else if (tipoReao.equals("carimbaqueetop")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.carimbatop);

                } else if (tipoReao.equals("euvo")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.euvou);
                } else if (tipoReao.equals("like3x")) {

                    // "like3x", "like5x" and "like10x" all resolve to the same drawable,
                    // emoji_274e, so the icon does not tell them apart.
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_274e);

                } else if (tipoReao.equals("like5x")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_274e);

                } else if (tipoReao.equals("like10x")) {

                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_274e);
                }


            } else {
                holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44d);
            }


        } else {
            // An entry with no reaction type gets emoji_1f44d, the same icon used for "curti".
            holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44d);
        }
    }


    /**
     * Reads the shared list's size at call time, so additions show up once the RecyclerView is
     * notified of the change.
     */
    @Override
    public int getItemCount() {

        return listaUsuario.size();

    }

    /**
     * Resolves the row's views once per inflation. imaTipoReacao is a CircleImageView like the
     * photo, so the reaction icon is drawn in the same round frame.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        CircleImageView foto;
        CircleImageView imaTipoReacao;
        TextView nome, data;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            imaTipoReacao = itemView.findViewById(R.id.imaTipoReacao);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            data = itemView.findViewById(R.id.textViewEmailFA);


        }
    }
}
