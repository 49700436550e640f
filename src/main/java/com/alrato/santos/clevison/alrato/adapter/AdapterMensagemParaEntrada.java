package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import java.util.List;

/**
 * RecyclerView adapter over MensagemParaFa items, with one row layout per message type code.
 */
public class AdapterMensagemParaEntrada extends RecyclerView.Adapter<AdapterMensagemParaEntrada.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;
    private Context context;

    /**
     * View-type codes compared against viewType in onCreateViewHolder. Values 0 to 8 must stay
     * distinct, or the later branch with a shared value can never be reached.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;
    StorageReference storageReference;
    FirebaseStorage firebaseStorage;
    StorageReference ref;
    Uri uriFotoPostagem;
    Uri uriFotoPostagem1;

    APIService apiService;
    int voto1 = 0;
    int voto2 = 0;
    private AlertDialog alertDialogOpcoes;
    private String queeSurpresinha;
    private String queCorEscolhi;
    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String chavMsg;
    private String nomeDoArquivo;
    private String tamFonteMsg;
    private String fundoMsg;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String jaAmou;
    private String jaCurtiu;
    private String chaveIdPostFavorita;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String letra0;
    private AlertDialog alertDialogLikex;
    private AlertDialog alertDialogRadio;
    boolean notify = false;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up in this
     * adapter.
     */
    public AdapterMensagemParaEntrada(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context = context;
    }

    // Picks the item layout for each message type; unknown types get no view
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = null;

        if (viewType == TIPO_MENSAGEM_REMETENTE) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout's root params are applied.
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        } else if (viewType == TIPO_MENSAGEM_DESTINATARIO) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, parent, false);
        } else if (viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, parent, false);
        } else if (viewType == TIPO_MENSAGEM_GENIAL) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, parent, false);
        } else if (viewType == TIPO_MENSAGEM_DIARIO) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, parent, false);
        } else if (viewType == TIPO_MENSAGEM_SURPRESA) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_surpresa, parent, false);
        }  else if (viewType == TIPO_MENSAGEM_FOTO_PERFIL) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, parent, false);
        } else if (viewType == TIPO_MENSAGEM_DESAFIO) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_desafio, parent, false);
        } else if (viewType == TIPO_MENSAGEM_HOBBIE) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_hobbie, parent, false);
        }

        // itemLista is still null here when viewType matched none of the nine type constants, so
        // any new type needs its own branch above.
        return new MyViewHolder(itemLista);
    }
}
