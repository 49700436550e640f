package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Screen that opens a single post. It shows the author, description, date and image, along with
 * reaction icons, counters, share and comment buttons, and a save prompt. All views are looked up
 * once in inicializarComponentes and held in fields.
 */
public class AbrirPostagemActivity extends AppCompatActivity {

    private TextView textPerfilPostagemAbrir;
    private TextView textDescricaoPostagemAbrir;
    private TextView textDataPostagemAbrir;
    private ImageView imagePostagemSelecionadaAbrir;
    /**
     * Each imageReacaoN is bound to the layout id of the same name. Adding or removing one means
     * changing the field, the layout id and the binding line together. This set has 33 views.
     */
    private ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6,
    imageReacao7, imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12,
            imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18,
            imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24,
            imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30,
            imageReacao31, imageReacao32, imageReacao33;

    /**
     * Bound the same way as the imageReacao fields, by matching id, but this set has 36 views. Any
     * loop that treats the two sets in parallel must allow for the different counts.
     */
    private ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6,
            imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12,
            imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18,
            imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24,
            imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30,
            imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34, imageReacaoVisiveis35, imageReacaoVisiveis36;

    /**
     * Three views, bound to the layout ids imageSuperReacao1 to imageSuperReacao3.
     */
    private ImageView imageSuperReacao1,imageSuperReacao2, imageSuperReacao3;


    private TextView textQtdMarcadosPostagemAbrir;
    private TextView textQtdCurtidasPostagemAbrir;
    private TextView qtdAmei;


    private TextView txtTotalReacoes;
    private TextView txtTotalCompartilhamentos;
    private LinearLayout lLReacoesVisiveis;
    private CircleImageView imagePerfilPostagemAbrir;
    private LinearLayout linearTipoAudio;
    private ImageButton imageIdAlbumMensagem;
    private Button btnCutirPostagem;
    private HorizontalScrollView lLSuperReacoes;
    private ImageView visualizarComentario,imageCompartilharMensagem, imageInfoMensagem2,imagePreviaSalvar, imageReacaoX, imageReacaoVisiveisX;


    private ImageView legalButton;

    private HorizontalScrollView idLLReacoes, idLLReacoesVisiveis;


    /**
     * Stays null until gerarPushKey runs, then holds the key from the latest call.
     */
    private String chavMsg;

    private LinearLayout linearSalvarPostagem;
    private TextView txtPreviaSalvarSim, txtPreviaSalvarNao;

    /**
     * Call this only after the layout has been set on the activity. Before that, findViewById
     * finds nothing and every field stays null. Each cast below must match the view's type in the
     * layout, or it throws ClassCastException when the screen opens.
     */
    private void inicializarComponentes(){
        textPerfilPostagemAbrir = (TextView) findViewById(R.id.textPerfilPostagemAbrir);
        textDescricaoPostagemAbrir = (TextView) findViewById(R.id.textDescricaoPostagemAbrir);
        imagePostagemSelecionadaAbrir = (ImageView) findViewById(R.id.imagePostagemSelecionadaAbrir);
        // The cast needs the CircleImageView library. The layout entry must use that view class,
        // not a plain ImageView.
        imagePerfilPostagemAbrir = (CircleImageView) findViewById(R.id.imagePerfilPostagemAbrir);
        linearTipoAudio = (LinearLayout) findViewById(R.id.linearTipoAudio);
        imageIdAlbumMensagem = (ImageButton) findViewById(R.id.imageIdAlbumMensagem);
        textDataPostagemAbrir = (TextView) findViewById(R.id.textDataPostagemAbrir);
        // This field and textQtdCurtidasPostagemAbrir are bound to the same view id, so both point
        // at one TextView. Text set through either one replaces what the other set, and the last
        // write wins.
        qtdAmei = (TextView)findViewById(R.id.textQtdCurtidasPostagemAbrir);

        imageReacao1 = (ImageView)findViewById(R.id.imageReacao1);
        imageReacao2 = (ImageView)findViewById(R.id.imageReacao2);
        imageReacao3 = (ImageView)findViewById(R.id.imageReacao3);
        imageReacao4 = (ImageView)findViewById(R.id.imageReacao4);
        imageReacao5 = (ImageView)findViewById(R.id.imageReacao5);
        imageReacao6 = (ImageView)findViewById(R.id.imageReacao6);
        imageReacao7 = (ImageView)findViewById(R.id.imageReacao7);
        imageReacao8 = (ImageView)findViewById(R.id.imageReacao8);
        imageReacao9 = (ImageView)findViewById(R.id.imageReacao9);
        imageReacao10 = (ImageView)findViewById(R.id.imageReacao10);
        imageReacao11 = (ImageView)findViewById(R.id.imageReacao11);
        imageReacao12 = (ImageView)findViewById(R.id.imageReacao12);
        imageReacao13 = (ImageView)findViewById(R.id.imageReacao13);
        imageReacao14 = (ImageView)findViewById(R.id.imageReacao14);
        imageReacao15 = (ImageView)findViewById(R.id.imageReacao15);
        imageReacao16 = (ImageView)findViewById(R.id.imageReacao16);
        imageReacao17 = (ImageView)findViewById(R.id.imageReacao17);
        imageReacao18 = (ImageView)findViewById(R.id.imageReacao18);
        imageReacao19 = (ImageView)findViewById(R.id.imageReacao19);
        imageReacao20 = (ImageView)findViewById(R.id.imageReacao20);
        imageReacao21 = (ImageView)findViewById(R.id.imageReacao21);
        imageReacao22 = (ImageView)findViewById(R.id.imageReacao22);
        imageReacao23 = (ImageView)findViewById(R.id.imageReacao23);
        imageReacao24 = (ImageView)findViewById(R.id.imageReacao24);
        imageReacao25 = (ImageView)findViewById(R.id.imageReacao25);
        imageReacao26 = (ImageView)findViewById(R.id.imageReacao26);
        imageReacao27 = (ImageView)findViewById(R.id.imageReacao27);
        imageReacao28 = (ImageView)findViewById(R.id.imageReacao28);
        imageReacao29 = (ImageView)findViewById(R.id.imageReacao29);
        imageReacao30 = (ImageView)findViewById(R.id.imageReacao30);
        imageReacao31 = (ImageView)findViewById(R.id.imageReacao31);
        imageReacao32 = (ImageView)findViewById(R.id.imageReacao32);
        imageReacao33 = (ImageView)findViewById(R.id.imageReacao33);


        imageReacaoVisiveis1 = (ImageView)findViewById(R.id.imageReacaoVisiveis1);
        imageReacaoVisiveis2 = (ImageView)findViewById(R.id.imageReacaoVisiveis2);
        imageReacaoVisiveis3 = (ImageView)findViewById(R.id.imageReacaoVisiveis3);
        imageReacaoVisiveis4 = (ImageView)findViewById(R.id.imageReacaoVisiveis4);
        imageReacaoVisiveis5 = (ImageView)findViewById(R.id.imageReacaoVisiveis5);
        imageReacaoVisiveis6 = (ImageView)findViewById(R.id.imageReacaoVisiveis6);
        imageReacaoVisiveis7 = (ImageView)findViewById(R.id.imageReacaoVisiveis7);
        imageReacaoVisiveis8 = (ImageView)findViewById(R.id.imageReacaoVisiveis8);
        imageReacaoVisiveis9 = (ImageView)findViewById(R.id.imageReacaoVisiveis9);
        imageReacaoVisiveis10 = (ImageView)findViewById(R.id.imageReacaoVisiveis10);
        imageReacaoVisiveis11 = (ImageView)findViewById(R.id.imageReacaoVisiveis11);
        imageReacaoVisiveis12 = (ImageView)findViewById(R.id.imageReacaoVisiveis12);
        imageReacaoVisiveis13 = (ImageView)findViewById(R.id.imageReacaoVisiveis13);
        imageReacaoVisiveis14 = (ImageView)findViewById(R.id.imageReacaoVisiveis14);
        imageReacaoVisiveis15 = (ImageView)findViewById(R.id.imageReacaoVisiveis15);
        imageReacaoVisiveis16 = (ImageView)findViewById(R.id.imageReacaoVisiveis16);
        imageReacaoVisiveis17 = (ImageView)findViewById(R.id.imageReacaoVisiveis17);
        imageReacaoVisiveis18 = (ImageView)findViewById(R.id.imageReacaoVisiveis18);
        imageReacaoVisiveis19 = (ImageView)findViewById(R.id.imageReacaoVisiveis19);
        imageReacaoVisiveis20 = (ImageView)findViewById(R.id.imageReacaoVisiveis20);
        imageReacaoVisiveis21 = (ImageView)findViewById(R.id.imageReacaoVisiveis21);
        imageReacaoVisiveis22 = (ImageView)findViewById(R.id.imageReacaoVisiveis22);
        imageReacaoVisiveis23 = (ImageView)findViewById(R.id.imageReacaoVisiveis23);
        imageReacaoVisiveis24 = (ImageView)findViewById(R.id.imageReacaoVisiveis24);
        imageReacaoVisiveis25 = (ImageView)findViewById(R.id.imageReacaoVisiveis25);
        imageReacaoVisiveis26 = (ImageView)findViewById(R.id.imageReacaoVisiveis26);
        imageReacaoVisiveis27 = (ImageView)findViewById(R.id.imageReacaoVisiveis27);
        imageReacaoVisiveis28 = (ImageView)findViewById(R.id.imageReacaoVisiveis28);
        imageReacaoVisiveis29 = (ImageView)findViewById(R.id.imageReacaoVisiveis29);
        imageReacaoVisiveis30 = (ImageView)findViewById(R.id.imageReacaoVisiveis30);
        imageReacaoVisiveis31 = (ImageView)findViewById(R.id.imageReacaoVisiveis31);
        imageReacaoVisiveis32 = (ImageView)findViewById(R.id.imageReacaoVisiveis32);
        imageReacaoVisiveis33 = (ImageView)findViewById(R.id.imageReacaoVisiveis33);
        imageReacaoVisiveis34 = (ImageView)findViewById(R.id.imageReacaoVisiveis34);
        imageReacaoVisiveis35 = (ImageView)findViewById(R.id.imageReacaoVisiveis35);
        imageReacaoVisiveis36 = (ImageView)findViewById(R.id.imageReacaoVisiveis36);


        btnCutirPostagem = (Button)findViewById(R.id.btnCutirPostagem);
        imageReacaoX = (ImageView)findViewById(R.id.imageReacaoX);
        imageReacaoVisiveisX = (ImageView)findViewById(R.id.imageReacaoVisiveisX);
        idLLReacoes = (HorizontalScrollView)findViewById(R.id.idLLReacoes);
        idLLReacoesVisiveis = (HorizontalScrollView)findViewById(R.id.idLLReacoesVisiveis);
        // Despite the "lL" prefix, this view is cast as a HorizontalScrollView. The layout entry
        // must be one too, or the cast fails.
        lLSuperReacoes = (HorizontalScrollView)findViewById(R.id.lLSuperReacoes);
        lLReacoesVisiveis = (LinearLayout)findViewById(R.id.lLReacoesVisiveis);
        txtTotalReacoes = (TextView) findViewById(R.id.txtTotalReacoes);
        // The field name and the view id differ here. To find this view in the layout, search for
        // star_button3.
        legalButton = (ImageView)findViewById(R.id.star_button3);
        imageSuperReacao1 = (ImageView)findViewById(R.id.imageSuperReacao1);
        imageSuperReacao2 = (ImageView)findViewById(R.id.imageSuperReacao2);
        imageSuperReacao3 = (ImageView)findViewById(R.id.imageSuperReacao3);
        // This field is bound to the view with id imageComentarioMensagem, not to one named after
        // the field.
        visualizarComentario = (ImageView)findViewById(R.id.imageComentarioMensagem);
        textQtdMarcadosPostagemAbrir =(TextView) findViewById(R.id.textQtdMarcadosPostagemAbrir);

        txtTotalCompartilhamentos = (TextView) findViewById(R.id.txtTotalCompartilhamentos);

        textQtdCurtidasPostagemAbrir = (TextView) findViewById(R.id.textQtdCurtidasPostagemAbrir);
        imageCompartilharMensagem = (ImageView)findViewById(R.id.imageCompartilharMensagem);
        imageInfoMensagem2 = (ImageView)findViewById(R.id.imageInfoMensagem2);

        linearSalvarPostagem = (LinearLayout) findViewById(R.id.linearSalvarPostagem) ;
        imagePreviaSalvar = (ImageView) findViewById(R.id.imagePreviaSalvar);
        txtPreviaSalvarSim = (TextView) findViewById(R.id.txtPreviaSalvarSim);
        txtPreviaSalvarNao = (TextView) findViewById(R.id.txtPreviaSalvarNao);
    }


    /**
     * Each call asks the reference for a fresh push key and overwrites chavMsg. The field
     * therefore keeps only the most recent key, and earlier keys survive only if the caller kept
     * the return value.
     */
    public String gerarPushKey(){
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * finish() returns to whichever activity lies beneath this one in the task, not to a parent
     * declared elsewhere. Anything that must happen before leaving has to be done before this
     * call.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
