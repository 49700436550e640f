/*
 * Fills adapter_curtiram_postagem rows with the users in the given list, one Usuario per row,
 * showing a name, a round photo and an icon for the user's reaction type. onCreateViewHolder
 * inflates a row and MyViewHolder looks up its views once. onBindViewHolder then writes one list
 * entry into them, and getItemCount reports the list size, so RecyclerView never asks for a
 * position past the end. The list and Context are kept as given, and the Context is used only to
 * scope Glide photo loads. The name and reaction icon are written on every path through the bind,
 * so a recycled row does not show the previous user's values.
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
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterLikesMeuPerfil extends RecyclerView.Adapter<AdapterLikesMeuPerfil.MyViewHolder> {

    /**
     * Same list reference handed to the constructor. Entries are read at bind time, so edits to
     * the list show only when RecyclerView rebinds those rows.
     */
    private List<Usuario> listaUsuario;
    private Context context;

    public AdapterLikesMeuPerfil(List<Usuario> lista, Context c) {

        listaUsuario = lista;
        context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_curtiram_postagem, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Usuario usuario = listaUsuario.get(position);

        // Set to GONE on every bind and never made visible in this adapter, so the button takes no
        // space in these rows.
        holder.btnVerPerfil.setVisibility(View.GONE);

        // The try covers only the name, so an exception here is logged and binding goes on to the
        // photo and the reaction.
        try{
            // A null name clears the text, so a recycled row does not keep the name from its
            // previous binding.
            if (usuario.getNome()!=null) {
                holder.nome.setText(usuario.getNome());
            } else {
                holder.nome.setText("");
            }
        }catch(Exception e){

            e.printStackTrace();
        }



//        Coloquei essa condição pois só exibe se tiver foto
        try{
            // Three photo cases: null or "" shows the avatar, while any other string, such as a
            // web address, is parsed to a Uri and handed to Glide, which loads it into foto.
            if (usuario.getCaminhoFoto() != null) {
                if (usuario.getCaminhoFoto().equals("")) {//se a string da foto estiver sem foto, ent exibo a foto padrao de avatar
                    holder.foto.setImageResource(R.drawable.avatar);

                } else {
                    //Lembrando que a string na foto estamos recebendo uma url da foto e no try, ele esta tentando converter a url em imagem para exibir a foto no campo da foto.

                    try {
                        Uri uri = Uri.parse(usuario.getCaminhoFoto());
                        // If Uri.parse or Glide throws here, the inner catch only logs it, so foto
                        // keeps whatever it showed before, possibly a previous row's image.
                        Glide.with(context).load(uri).into(holder.foto);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }//fecha else da foto padrao
            } else {//fecha if = se nao tiver nenhum valor na string foto, ent exibo foto padrao
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){

            // The outer catch handles failures outside the inner try, such as getCaminhoFoto
            // throwing, and falls back to the avatar.
            holder.foto.setImageResource(R.drawable.avatar);
        }




        // Keys are matched with exact, case-sensitive equals against these literals. For example,
        // "euvo" maps to the euvou drawable and "carimbaqueetop" maps to carimbatop, so any other
        // spelling matches nothing. A non-null key that is not listed clears the icon, so the view
        // shows no image. A null type shows the thumbs-up, the same icon as "curti".
        if (usuario.getTipoReacao() != null) {
            // The key is read once into tipo, so every comparison below works on the same value.
            String tipo = usuario.getTipoReacao();
            if (tipo != null) {
                // The chain compares from top to bottom and stops at the first match. The literals
                // are all different, so their order only changes how many comparisons run: "euvo"
                // is tested only after the 35 literals before it fail.
                if (tipo.equals("amei")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                } else if (tipo.equals("curti")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44d);
                }
                else  if (tipo.equals("ok")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44c);
                }else if (tipo.equals("aplaudi")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44b);
                }
                else if (tipo.equals("amem")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f64f);
                }

                else if (tipo.equals("para")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f590);
                }
                else if (tipo.equals("feliz")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f600);
                }
                else if (tipo.equals("aqui")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f4aa);
                }

                else if (tipo.equals("bravo")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f621);
                }
                else if (tipo.equals("apaioxonado")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f60d);
                }
                else if (tipo.equals("gargalhada")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f602);
                }

                else if (tipo.equals("hum")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f644);
                }
                else if (tipo.equals("triste")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f62d);
                }
                else if (tipo.equals("espanto")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f631);
                }

                else if (tipo.equals("lingua")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f445);
                }
                else if (tipo.equals("surpreso")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f440);
                }
                else if (tipo.equals("s")) {
                    // A one-letter key matches only that exact string, so "s" does not catch
                    // "superlike" or "surpreso", because equals compares the whole string.
                    holder.imaTipoReacao.setImageResource(R.drawable.s);
                }

                else if (tipo.equals("n")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.n);
                }
                else if (tipo.equals("um")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0031);
                }
                else if (tipo.equals("dois")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0032);
                }

                else if (tipo.equals("tres")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0033);
                }
                else if (tipo.equals("quatro")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0034);
                }
                else if (tipo.equals("cinco")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0035);
                }

                else if (tipo.equals("seis")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0036);
                }
                else if (tipo.equals("sete")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0037);
                }
                else if (tipo.equals("oito")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0038);
                }

                else if (tipo.equals("nove")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0039);
                }
                else if (tipo.equals("zero")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0030);
                }
                else if (tipo.equals("dez")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f51f);
                }

                else if (tipo.equals("fato")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.fato);
                }
                else if (tipo.equals("fakenews")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.fakenews);
                }
                else if (tipo.equals("gato")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.gato);
                }

                else if (tipo.equals("gata")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.gata);
                }
                else if (tipo.equals("superlike")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.superlike);
                }
                else if (tipo.equals("carimbaqueetop")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.carimbatop);
                }

                else if (tipo.equals("euvo")) {
                    holder.imaTipoReacao.setImageResource(R.drawable.euvou);
                }
                else {
                    // Clearing the icon here means a recycled row that showed a known reaction
                    // shows nothing for an unknown key, rather than the old icon.
                    holder.imaTipoReacao.setImageDrawable(null);
                }

            }
            else {
                holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44d);
            }
        } else {
            holder.imaTipoReacao.setImageResource(R.drawable.emoji_1f44d);
        }

    }// fim do OnBindViewHolder

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both image fields are CircleImageView, so the reaction icon is drawn cropped to a circle
         * like the photo.
         */
        CircleImageView foto, imaTipoReacao;
        TextView nome;
        TextView data;
        Button btnVerPerfil;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            imaTipoReacao = itemView.findViewById(R.id.imaTipoReacao);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            data= itemView.findViewById(R.id.textViewEmailFA);

            // The ids looked up here must exist in adapter_curtiram_postagem. findViewById returns
            // null for a missing id, and the bind then throws on that view: the name and photo are
            // set inside catches, but the button and the reaction icon are not.
            btnVerPerfil= itemView.findViewById(R.id.btnVerPerfil);
        }
    }

}
