package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field below starts as null, or false for notify, whenever Android creates a new instance
 * of this activity, including on recreation. Anything needed after a configuration change has to
 * be set again.
 */
public class AbrirPostagemActivity extends AppCompatActivity {

    /**
     * Unlike most fields here, this has package access, as do uriFotoPostagem, apiService and
     * notify, so other classes in this package can read and change it.
     */
    StorageReference ref;
    Uri uriFotoPostagem;
    private Button btnCutirPostagem;
    private TextView textPerfilPostagemAbrir, textDataPostagemAbrir, textQtdCurtidasPostagemAbrir, textDescricaoPostagemAbrir, qtdAmei,
    txtTotalCompartilhamentos, txtTotalReacoes, textQtdMarcadosPostagemAbrir;
    private CircleImageView imagePerfilPostagemAbrir;
    private ImageView imagePostagemSelecionadaAbrir, legalButton;
    private String miguxoFotoPostagem, miguxoDescricaoPostagem, miguxoNomePostagem, miguxoFotoPerfil, jaCurtiu,
    chaveIdPostFavorita;
    private String postagemData;
    private String temFonteDiferente, eeNegrito, eeItalico, eeSublinhado;
    private String tamFonteMsg, temAudio;
    private AlertDialog alertDialogRadio, alertDialogLikex;
    private String qAnimacaoEscolheu, queCorEscolhi;
    APIService apiService;
    private String userid, chavMsg, idPostagemMiguxo, oQueE;
    private Usuario usuarioLogado;

    private LinearLayout linearSalvarPostagem, linearTipoAudio;

    private LinearLayout lLReacoesVisiveis;
    private HorizontalScrollView lLSuperReacoes, idLLReacoesVisiveis, idLLReacoes;
    /**
     * The reaction views form two numbered sets of different length: imageReacao1 to 33 and
     * imageReacaoVisiveis1 to 36, each with its own X view. Code pairing them by number cannot
     * assume one view in each set for every index.
     */
    private ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3, imageReacaoX, imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7,
            imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18, imageReacao19, imageReacao20,
            imageReacao21, imageReacao22, imageReacao23, imageReacao24, imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32, imageReacao33, imageReacaoVisiveisX, imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4,
            imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12,
            imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25,
            imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33,  imageReacaoVisiveis34, imageReacaoVisiveis35, imageReacaoVisiveis36, imageCompartilharMensagem,
            imageInfoMensagem2;

    private MensagemParaFa mensagem_para_fa;
    private ImageView imageDeletarMensagem, imagePreviaSalvar, visualizarComentario;
    private TextView txtPreviaSalvarSim, txtPreviaSalvarNao;
    private ImageButton imageIdAlbumMensagem;
    private Button visualizarComentario2;
    /**
     * Declared without an initializer, so it is false until code sets it.
     */
    boolean notify = false;

}
