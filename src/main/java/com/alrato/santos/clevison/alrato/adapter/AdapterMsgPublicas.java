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

public class AdapterMsgPublicas extends RecyclerView.Adapter<AdapterMsgPublicas.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;
    private AlertDialog alertDialogOpcoes, alertDialogRadio, alertDialogLikex;
    private Context context;
    APIService apiService;
    /**
     * Each value picks one row layout in onCreateViewHolder, so the seven values must stay
     * distinct.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;

    private String nomeDoArquivo, fundoMsg, tamFonteMsg, queCorEscolhi, queeSurpresinha, jaCurtiu, chavMsg, eeNegrito, eeItalico, eeSublinhado, jaAmou, chaveIdPostFavorita, nomeMiguxoEscolhido, qAnimacaoEscolheu;
    boolean notify = false;
    Uri uriFotoPostagem, uriFotoPostagem1;

    StorageReference storageReference, ref;
    FirebaseStorage firebaseStorage;

    public AdapterMsgPublicas(List<MensagemParaFa> lista, Context c) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up here.
        this.listaMensagem = lista;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View item = null;

        // Only the values 0 to 6 inflate a layout. Any other viewType leaves item null when it
        // reaches MyViewHolder.
        if(viewType == TIPO_MENSAGEM_REMETENTE) {
            // Passing false lets the RecyclerView attach the row itself, while the parent still
            // supplies the layout params. Each branch below repeats this pattern.
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        }else if(viewType == TIPO_MENSAGEM_DESTINATARIO) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, parent, false);
        } else if(viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, parent, false);
        } else if(viewType == TIPO_MENSAGEM_GENIAL) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, parent, false);
        } else if(viewType == TIPO_MENSAGEM_DIARIO) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, parent, false);
        } else if(viewType == TIPO_MENSAGEM_SURPRESA) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_surpresa, parent, false);
        }else if(viewType == TIPO_MENSAGEM_FOTO_PERFIL) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, parent, false);
        }

        // One holder class serves every row type, so each layout gets the same holder.
        return new MyViewHolder(item);
    }

}
