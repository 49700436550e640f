package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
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
 * RecyclerView adapter that picks one of nine item layouts by view type for the messages in
 * listaMensagem.
 */
public class AdapterMensagemGeral extends RecyclerView.Adapter<AdapterMensagemGeral.MyViewHolder>{

    // message types, one layout each
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    /**
     * The nine values run 0 to 8 with no repeats; onCreateViewHolder recognises only these, so a
     * new type needs a constant and a layout branch.
     */
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;

    private List<MensagemParaFa> listaMensagem;
    private Context context;


    //STORAGE FIREBASE
    FirebaseStorage firebaseStorage;
    StorageReference storageReference;
    StorageReference ref;

    private AlertDialog alertDialogLikex;
    private AlertDialog alertDialogOpcoes;
    private AlertDialog alertDialogRadio;
    APIService apiService;
    private String chavMsg;
    private String chaveIdPostFavorita;
    private String eeItalico;
    private String eeNegrito;
    private String eeSublinhado;
    private String fundoMsg;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String jaAmou;
    private String jaCurtiu;
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String nomeDoArquivo;
    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String queCorEscolhi;
    private String queeSurpresinha;
    private String tamFonteMsg;
    Uri uriFotoPostagem;
    Uri uriFotoPostagem1;
    int voto1 = 0;
    int voto2 = 0;
    boolean notify = false;


    /**
     * Keeps the caller's list reference, so later changes to it reach the adapter only through the
     * caller's notify calls.
     */
    public AdapterMensagemGeral(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context = context;


    }


    /**
     * Inflates with the parent's context so items take the RecyclerView's theme, and passes false
     * for attachToRoot because RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType outside 0 to 8.
        View item = null;

        if (viewType == TIPO_MENSAGEM_REMETENTE) {
            //   inflar o layout
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_para_fa, viewGroup, false);
        } else if (viewType == TIPO_MENSAGEM_DESTINATARIO) {

            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_estado_civil,viewGroup,false);

        } else if (viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_quem_e_o_melhor,viewGroup,false);

        } else if (viewType == TIPO_MENSAGEM_GENIAL) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_msg_genio,viewGroup,false);

        }  else if (viewType == TIPO_MENSAGEM_DIARIO) {

            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_previa_diario,viewGroup,false);
        }  else if (viewType == TIPO_MENSAGEM_SURPRESA) {

            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_surpresa,viewGroup,false);
        } else if (viewType == TIPO_MENSAGEM_FOTO_PERFIL){
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_troca_foto_perfil,viewGroup,false);

        }else if (viewType == TIPO_MENSAGEM_DESAFIO){
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_previa_desafio,viewGroup,false);

        }else if (viewType == TIPO_MENSAGEM_HOBBIE){
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_hobbie,viewGroup,false);

        }


        // With a null item this hands null to the holder, and RecyclerView.ViewHolder rejects a
        // null itemView with IllegalArgumentException.
        return new MyViewHolder(item);
    }
}
