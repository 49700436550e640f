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

/**
 * Adapter for a list of MensagemParaFa items, where each view type from the TIPO_MENSAGEM_*
 * constants gets its own item layout.
 */
public class AdapterPostagensHobbies extends RecyclerView.Adapter<AdapterPostagensHobbies.MyViewHolder> {

    /**
     * The list from the constructor is kept by reference, so the adapter sees later changes to it
     * only once it is notified of them.
     */
    private List<MensagemParaFa> listaMensagem;

    /**
     * The context is stored for later use, while layout inflation below uses the parent's context
     * instead.
     */
    public AdapterPostagensHobbies(List<MensagemParaFa> lista, Context context) {
        this.listaMensagem = lista;
        this.context = context;
    }

    public Usuario usuario;
    private Context context;
    /**
     * View type codes run from 0 to 8 and must stay distinct, because onCreateViewHolder tells
     * layouts apart by these values. A new type also needs its own branch there.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;

    // Postagens
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;

    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;

    private AlertDialog alertDialogRadio;
    private AlertDialog alertDialogLikex;

    private String jaCurtiu;
    private String jaAmou;
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String eeItalico;
    private String eeNegrito;
    private String eeSublinhado;
    private String queCorEscolhi;
    private String qAnimacaoEscolheu;
    private String nomeMiguxoEscolhido;

    //idResumido
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;

    StorageReference ref;
    Uri uriFotoPostagem,uriFotoPostagem1;
    private String queeSurpresinha;
    private String nomeDoArquivo;
    public Usuario usuarioLogado,usuarioLogado2;
    int voto1 = 0;
    int voto2 = 0;
    APIService apiService;
    boolean notify = false;

    //chave
    private String chaveIdPostFavorita;
    private AlertDialog alertDialogOpcoes;

    private String tamFonteMsg;
    private String fundoMsg;
    private String chavMsg;

    /**
     * Inflates with attachToRoot set to false, because RecyclerView attaches item views itself and
     * adding them to the parent here would fail.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemlista = null;

        // Picks the layout for the message type; unknown types get a null view
        if (viewType == TIPO_MENSAGEM_REMETENTE)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        else if (viewType == TIPO_MENSAGEM_DESTINATARIO)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, parent, false);
        else if (viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, parent, false);
        else if (viewType == TIPO_MENSAGEM_GENIAL)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, parent, false);
        else if (viewType == TIPO_MENSAGEM_DIARIO)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, parent, false);
        else if (viewType == TIPO_MENSAGEM_SURPRESA)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_surpresa, parent, false);
        else if (viewType == TIPO_MENSAGEM_FOTO_PERFIL)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, parent, false);
        else if (viewType == TIPO_MENSAGEM_DESAFIO)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_desafio, parent, false);
        else if (viewType == TIPO_MENSAGEM_HOBBIE)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_hobbie, parent, false);

        return new MyViewHolder(itemlista);
    }

}
