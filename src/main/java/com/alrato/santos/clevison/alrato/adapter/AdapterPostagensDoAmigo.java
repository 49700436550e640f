package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;
import java.util.List;

public class AdapterPostagensDoAmigo extends RecyclerView.Adapter<AdapterPostagensDoAmigo.MyViewHolder> {

    // View types, one per message layout
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    /**
     * Each value here is matched in onCreateViewHolder to exactly one layout, so changing or
     * adding one needs a matching branch there.
     */
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;
    private List<MensagemParaFa> listaMensagem;
    private Context context;
    public Usuario usuarioLogado;
    public Usuario usuarioLogado2;
    public Usuario usuario;
    private String idResumido,idResumido2,idResumido3,idResumido4;
    private String letra0,letra1,letra2,letra3,letra4,letra5;
    Uri uriFotoPostagem,uriFotoPostagem1;
    StorageReference ref;
    APIService apiService;
    private AlertDialog alertDialogLikex,alertDialogOpcoes,alertDialogRadio;
    private String chavMsg,chaveIdPostFavorita;
    private String eeItalico,eeNegrito,eeSublinhado;
    private String fundoMsg,tamFonteMsg;
    private String jaAmou,jaCurtiu;
    private String nomeDoArquivo,nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu,queCorEscolhi,queeSurpresinha;

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * in this adapter.
     */
    public AdapterPostagensDoAmigo(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View item = null;

        // A view type outside 0–8 matches no branch, so item stays null and is passed to
        // MyViewHolder as is.
        if (i == TIPO_MENSAGEM_REMETENTE) {
            // Passing the parent with attachToRoot false gives the row its layout params from the
            // RecyclerView but leaves adding the view to the RecyclerView itself.
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_para_fa, viewGroup, false);

        } else if (i == TIPO_MENSAGEM_DESTINATARIO) {
            // The DESTINATARIO type inflates the estado_civil layout, not a sender/receiver bubble
            // layout.
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, viewGroup, false);

        } else if (i == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, viewGroup, false);

        } else if (i == TIPO_MENSAGEM_GENIAL) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_DIARIO) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_SURPRESA) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_surpresa, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_FOTO_PERFIL) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_DESAFIO) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_previa_desafio, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_HOBBIE) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_hobbie, viewGroup, false);

        }

        return new MyViewHolder(item);

    }

    int voto1=0;
    int voto2=0;
    boolean notify=false;

}
