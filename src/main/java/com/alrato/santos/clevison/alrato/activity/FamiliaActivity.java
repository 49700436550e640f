/*
 * Shows the family of the user passed in the launching Intent, read live from the Firebase
 * Realtime Database. The data sits under membrosFamilia, then four short segments cut from that
 * user's id, then the full id. onCreate binds the views, computes the segments and attaches twelve
 * value listeners. One listener on the user's node fills the fixed slots for great-grandparents,
 * grandparents, father and mother. The other eleven, on child lists, fill RecyclerViews through
 * AdapterFamilia. Tapping a slot or a row packs the stored id, name, email and photo path into a
 * Usuario and opens PerfilAmigoSelecionadoActivity, and onDestroy removes all twelve listeners.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterFamilia;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Familia;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the view references, section lists, adapters, database references and listener handles as
 * fields. The Firebase callbacks and click handlers created in onCreate reach them through those
 * fields, and onDestroy uses the stored reference and handle pairs to detach the listeners.
 */
public class FamiliaActivity extends AppCompatActivity {

    /**
     * User whose family is displayed, read from the "dados" extra. Its id picks every database
     * path under membrosFamilia, and it is compared with meusDados to decide whether the add links
     * appear.
     */
    private Usuario dadosAmigo;
    private TextView txtNome;
    private ImageView imgFoto;
    private String oQueSou;

    /**
     * Placeholder labels for the list sections. Each list callback shows its label when the
     * filtered list ends up empty and hides it when at least one entry survives the filter.
     */
    private TextView semInfoFilhos, semInfoNetos, semInfoBisnetos, semInfoTataranetos, semInfoTio,
            semInfoSobrinhos;

    /**
     * Add links, one per section, whose visibility comes from the owner check in onCreate. A tap
     * opens AdicionarMembrosFamiliaActivity with an addOque value naming the section.
     * semInfoIrmaos and semInfoPrimos, declared in the same statement, are the empty labels for
     * the Imaos and Primos lists.
     */
    private TextView acreecntarBisaPai, acreecntarBisaMae, acreecntarAvoPai,semInfoIrmaos, acreecntarAvoMae,
            semInfoPrimos, acreecntarPaiMae, acreecntarIrmaos, acreecntarFilhos, acreecntarNetos,
            acreecntarBisnetos, acreecntarTataranetos, acreecntarTios, acreecntarSobrinhos,
            acreecntarPrimos, acreecntarAnimaisEstimacao, acreecntarMelhoresAmigo, acreecntarMaridoEsposa;

    /**
     * Container hidden in onCreate and not touched again anywhere in this class.
     */
    private LinearLayout llInfoExtras;

    /**
     * Round photo views for the father and mother slots, filled by the family listener with Glide
     * or with the avatar drawable.
     */
    private CircleImageView imagePai, imageMae;


    /**
     * No-info labels for the fixed ancestor rows. The family listener shows a row's label when
     * both slots of that row have no id; for Pai and Mae it checks the single id.
     */
    private TextView semInfoBisaPai, semInfoBisaMae, semInfoAvoPai, semInfoAvoMae, semInfoPai, semInfoMae;

    /**
     * The eleven section lists. onCreate gives each one a vertical LinearLayoutManager, its own
     * AdapterFamilia over the matching list field, and a touch listener that opens the tapped
     * entry's profile.
     */
    private RecyclerView recyIrmaos, recyFilhos, recyNetos, recyBisnetos, recyTataranetos, recyTios,
            recySobrinhos, recyPrimos, recyMelhoresAmigos, recyMaridoEsposa, recyAnimaisEstimacao;

    /**
     * Filhos section state. The list is the same object handed to the adapter, so the listener
     * changes it in place and then calls notifyDataSetChanged. The reference and listener handle
     * are kept as a pair so onDestroy can pass the exact registered listener to
     * removeEventListener.
     */
    private List<Familia> listaFilhos = new ArrayList<>();
    private AdapterFamilia adapterFilhos;
    private DatabaseReference firebaseRefFilhos;
    private ValueEventListener valueEventListenerFilhos;

    /**
     * Same quartet for the spouse section, read from the MaridoEsposa child of the family node.
     */
    private List<Familia> listaMaridoEsposa = new ArrayList<>();
    private AdapterFamilia adapterMaridoEsposa;
    private DatabaseReference firebaseRefMaridoEsposa;
    private ValueEventListener valueEventListenerMaridoEsposa;

    /**
     * Sibling section state. Both the database child read for it and the addOque value sent by its
     * add link are spelled Imaos.
     */
    private List<Familia> listaImaos = new ArrayList<>();
    private AdapterFamilia adapterImaos;
    private DatabaseReference firebaseRefImaos;
    private ValueEventListener valueEventListenerImaos;

    /**
     * Same quartet for the AnimaisEstimacao, MelhoresAmigos, Netos, Bisnetos, Tataranetos, Tios,
     * Sobrinhos and Primos children, in that field order. Apart from the child name and the empty
     * label it toggles, each one follows the Filhos pattern.
     */
    private List<Familia> listaAnimaisEstimacao= new ArrayList<>();
    private AdapterFamilia adapterAnimaisEstimacao;
    private DatabaseReference firebaseRefAnimaisEstimacao;
    private ValueEventListener valueEventListenerAnimaisEstimacao;

    private List<Familia> listaMelhoresAmigos= new ArrayList<>();
    private AdapterFamilia adapterMelhoresAmigos;
    private DatabaseReference firebaseRefMelhoresAmigos;
    private ValueEventListener valueEventListenerMelhoresAmigos;

    private List<Familia> listaNetos= new ArrayList<>();
    private AdapterFamilia adapterNetos;
    private DatabaseReference firebaseRefNetos;
    private ValueEventListener valueEventListenerNetos;

    private List<Familia> listaBisnetos= new ArrayList<>();
    private AdapterFamilia adapterBisnetos;
    private DatabaseReference firebaseRefBisnetos;
    private ValueEventListener valueEventListenerBisnetos;


    private List<Familia> listaTataranetos= new ArrayList<>();
    private AdapterFamilia adapterTataranetos;
    private DatabaseReference firebaseRefTataranetos;
    private ValueEventListener valueEventListenerTataranetos;

    private List<Familia> listaTios= new ArrayList<>();
    private AdapterFamilia adapterTios;
    private DatabaseReference firebaseRefTios;
    private ValueEventListener valueEventListenerTios;

    private List<Familia> listaSobrinhos= new ArrayList<>();
    private AdapterFamilia adapterSobrinhos;
    private DatabaseReference firebaseRefSobrinhos;
    private ValueEventListener valueEventListenerSobrinhos;

    private List<Familia> listaPrimos= new ArrayList<>();
    private AdapterFamilia adapterPrimos;
    private DatabaseReference firebaseRefPrimos;
    private ValueEventListener valueEventListenerPrimos;



    /**
     * Logged-in user's data from UsuarioFirebase, read once in onCreate. Its only use is the id
     * comparison that shows or hides the add links.
     */
    private Usuario meusDados;

    /**
     * Single characters at positions 0 to 5 of dadosAmigo's id, held as intermediates while the
     * idResumido segments are built.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;

    /**
     * Path segments under membrosFamilia: the first character, the second character, characters
     * 2–3 and characters 4–5 of the id, each upper-cased. For id "abcdef9" they are A, B, CD and
     * EF, giving membrosFamilia/A/B/CD/EF/abcdef9. Every reference under membrosFamilia in this
     * class is built from them, so they must be set before any of those references is built.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;

    private String junta;
    private String junta2;
    private String junta3;
    private String junta4;

    /**
     * Round photo views for the two slots of each ancestor group. The family listener loads the
     * stored photo into them with Glide, or sets the avatar drawable when the path is null or
     * empty.
     */
    private CircleImageView imageBisaPai1,imageBisaPai2, imageBisaMae1,imageBisaMae2,
            imageAvoPai1,imageAvoPai2,imageAvoMae1,imageAvoMae2;

    /**
     * Name, birth and death text for the ancestor and parent slots. Birth lines read "Nasci: "
     * plus the stored value, death lines read "Falesc: " plus the value, and the family listener
     * supplies fallback text when a value is missing.
     */
    private TextView textNomeBisaPai1, textDataNascBisaPai1, textNomeBisaMae1,textDataNascBisaMae1,
            textNomeBisaPai2, textDataNascBisaPai2, textNomeBisaMae2,textDataNascBisaMae2,
            textNomeAvoPai1, textDataNascAvoPai1, textNomeAvoMae1,textDataNascAvoMae1,
            textNomeAvoPai2, textDataNascAvoPai2, textNomeAvoMae2,textDataNascAvoMae2,
            textNomePai, textDataNascPai,textNomeMae, textDataNascMae,textDataFalescBisaPai1;

    /**
     * Database root from ConfiguracaoFirebase, used to build the family node reference in
     * recuperarDadosFamilia.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * The user's own family node and its listener handle, kept so onDestroy can detach that
     * listener.
     */
    private DatabaseReference firebaseRefFamilia;
    private ValueEventListener valueEventListenerFamilia;

    /**
     * Death-date views for the other slots. The one for the BisaPai2 slot is named
     * textDataFalescBisaPa21.
     */
    private TextView textDataFalescBisaPa21, textDataFalescBisaMae1, textDataFalescBisaMae2,
            textDataFalescAvoPai1, textDataFalescAvoPai2, textDataFalescAvoMae1,textDataFalescAvoMae2,
            textDataFalescPai, textDataFalescMae;



    /**
     * Text views written by the family listener with a slot's photo path, id and email, and read
     * back by that slot's click handler. They carry those values from the callback to the tap. For
     * BizaMae1 and AvoMae1 the email view is named txtIdEmail… rather than txtEmail….
     */
    private TextView txtcaminhoFotoBizaPai1, txtIdBizaPai1, txtEmailBizaPai1;
    private TextView txtcaminhoFotoBizaPai2, txtIdBizaPai2, txtEmailBizaPai2;
    private TextView txtcaminhoFotoBizaMae1, txtIdBizaMae1, txtIdEmailBizaMae1;
    private TextView txtcaminhoFotoBizaMae2, txtIdBizaMae2, txtEmailBizaMae2;

    private TextView txtcaminhoFotoAvoPai1, txtIdAvoPai1, txtEmailAvoPai1;
    private TextView txtcaminhoFotoAvoPai2, txtIdAvoPai2, txtEmailAvoPai2;
    private TextView txtcaminhoFotoAvoMae1, txtIdAvoMae1, txtIdEmailAvoMae1;
    private TextView txtcaminhoFotoAvoMae2, txtIdAvoMae2, txtEmailAvoMae2;

    private TextView txtcaminhoFotoPai1, txtIdPai1, txtEmailPai1;
    private TextView txtcaminhoFotoMae2, txtIdMae2, txtEmailMae2;

    /**
     * Pair of toggles kept mutually exclusive by their own click handlers; nothing else in this
     * class depends on which one is checked.
     */
    private RadioButton rBFamilia, rBHistoria;

    /**
     * Containers for the ten fixed slots. They are hidden in onCreate and shown by the family
     * listener when the slot's id is present. Each container is also the tap target that opens
     * that slot's profile.
     */
    private RelativeLayout rlBisaPai1, rlBisaPai2, rlBisaMae1, rlBisaMae2,rlAvoPai1, rlAvoPai2,
            rlAvoMae1, rlAvoMae2, rlPaiMae, rlMae;
    /**
     * Headings and empty labels for the pet, best-friend and spouse sections. The empty labels are
     * toggled by their list listeners.
     */
    private TextView txtAnimaisEstimacao, semInfoAnimaisEstimacao,txtMelhoresAmigos,semInfoMelhoresAmigo,
            txtMaridoEsposa,semInfoMaridoEsposa;



    /**
     * Steps must run in order here. The layout is set before any findViewById, the id segments are
     * computed before the first reference under membrosFamilia is built, and each section
     * reference is assigned before its recuparar method adds a listener to it. Firebase delivers
     * callbacks on the main thread, so none of them can run until onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.activity_familia);

        //Recuperar dados do usuario logado
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        // Read once, so the add-link visibility set below reflects the logged-in user at the
        // moment this screen opened.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //Configurar Toolbar;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title is fixed text and does not depend on whose family is shown.
        toolbar.setTitle("Familia");
        setSupportActionBar(toolbar);
        // After setSupportActionBar, getSupportActionBar returns this toolbar. The up button gets
        // a close icon, and tapping it reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //Configurar componentes
        imgFoto = (ImageView) findViewById(R.id.imgFoto);
        txtNome = (TextView) findViewById(R.id.txtNome);

        //recuperar dados do usuario
        Bundle bundle = getIntent().getExtras();
        // The "dados" extra must hold a Usuario stored as Serializable. The header name and photo
        // are filled from it here, and its id drives the rest of onCreate.
        if (bundle != null) {

            oQueSou = bundle.getString("oQueSou");
            dadosAmigo = (Usuario) bundle.getSerializable("dados");
            txtNome.setText(dadosAmigo.getNome());


            // A null or empty photo path shows the bundled avatar. Any other value is parsed as a
            // Uri and loaded by Glide, and exceptions are printed rather than thrown. This same
            // three-way rule repeats for every slot in the family listener.
            if (dadosAmigo.getCaminhoFoto() != null) {

                if(dadosAmigo.getCaminhoFoto().equals("")){

                    imgFoto.setImageResource(R.drawable.avatar);

                }else{

                    try {

                        Uri url = Uri.parse(dadosAmigo.getCaminhoFoto());
                        Glide.with(this).load(url).into(imgFoto);


                    }catch (Exception e){
                        e.printStackTrace();

                    }
                }

            } else {
                imgFoto.setImageResource(R.drawable.avatar);
            }
        }

        // Photo views for the eight great-grandparent and grandparent slots, filled later by the
        // family listener.
        imageBisaPai1 = (CircleImageView) findViewById(R.id.imageBisaPai1);
        imageBisaPai2 = (CircleImageView) findViewById(R.id.imageBisaPai2);
        imageBisaMae1 = (CircleImageView) findViewById(R.id.imageBisaMae1);
        imageBisaMae2 = (CircleImageView) findViewById(R.id.imageBisaMae2);

        imageAvoPai1 = (CircleImageView) findViewById(R.id.imageAvoPai1);
        imageAvoPai2 = (CircleImageView) findViewById(R.id.imageAvoPai2);
        imageAvoMae1 = (CircleImageView) findViewById(R.id.imageAvoMae1);
        imageAvoMae2 = (CircleImageView) findViewById(R.id.imageAvoMae2);

        imagePai = (CircleImageView) findViewById(R.id.imagePai);
        imageMae = (CircleImageView) findViewById(R.id.imageMae);


        semInfoBisaPai = (TextView) findViewById(R.id.semInfoBisaPai);
        semInfoBisaMae = (TextView) findViewById(R.id.semInfoBisaMae);
        semInfoAvoPai = (TextView) findViewById(R.id.semInfoAvoPai);
        semInfoAvoMae = (TextView) findViewById(R.id.semInfoAvoMae);
        semInfoPai = (TextView) findViewById(R.id.semInfoPai);
        semInfoMae = (TextView) findViewById(R.id.semInfoMae);

        textNomeBisaPai1 = (TextView) findViewById(R.id.textNomeBisaPai1);
        textDataNascBisaPai1 = (TextView) findViewById(R.id.textDataNascBisaPai1);
        textNomeBisaMae1 = (TextView) findViewById(R.id.textNomeBisaMae1);
        textDataNascBisaMae1 = (TextView) findViewById(R.id.textDataNascBisaMae1);

        textNomeBisaPai2 = (TextView) findViewById(R.id.textNomeBisaPai2);
        textDataNascBisaPai2 = (TextView) findViewById(R.id.textDataNascBisaPai2);
        textNomeBisaMae2 = (TextView) findViewById(R.id.textNomeBisaMae2);
        textDataNascBisaMae2 = (TextView) findViewById(R.id.textDataNascBisaMae2);

        textNomeAvoPai1 = (TextView) findViewById(R.id.textNomeAvoPai1);
        textDataNascAvoPai1 = (TextView) findViewById(R.id.textDataNascAvoPai1);
        textNomeAvoMae1 = (TextView) findViewById(R.id.textNomeAvoMae1);
        textDataNascAvoMae1 = (TextView) findViewById(R.id.textDataNascAvoMae1);

        textNomeAvoPai2 = (TextView) findViewById(R.id.textNomeAvoPai2);
        textDataNascAvoPai2 = (TextView) findViewById(R.id.textDataNascAvoPai2);
        textNomeAvoMae2 = (TextView) findViewById(R.id.textNomeAvoMae2);
        textDataNascAvoMae2 = (TextView) findViewById(R.id.textDataNascAvoMae2);

        textNomePai = (TextView) findViewById(R.id.textNomePai);
        textDataNascPai = (TextView) findViewById(R.id.textDataNascPai);
        textNomeMae = (TextView) findViewById(R.id.textNomeMae);
        textDataNascMae = (TextView) findViewById(R.id.textDataNascMae);

        // Add links for the ancestor rows. acreecntarPaiMae is the single link covering both
        // father and mother.
        acreecntarBisaPai = (TextView) findViewById(R.id.acreecntarBisaPai);
        acreecntarBisaMae = (TextView) findViewById(R.id.acreecntarBisaMae);
        acreecntarAvoPai = (TextView) findViewById(R.id.acreecntarAvoPai);
        acreecntarAvoMae = (TextView) findViewById(R.id.acreecntarAvoMae);
        acreecntarPaiMae = (TextView) findViewById(R.id.acreecntarPaiMae);

        acreecntarIrmaos= (TextView) findViewById(R.id.acreecntarIrmaos);
        acreecntarFilhos = (TextView) findViewById(R.id.acreecntarFilhos);
        acreecntarNetos = (TextView) findViewById(R.id.acreecntarNetos);
       acreecntarBisnetos = (TextView) findViewById(R.id.acreecntarBisnetos);
       acreecntarTataranetos = (TextView) findViewById(R.id.acreecntarTataranetos);

       acreecntarTios = (TextView) findViewById(R.id.acreecntarTios);
        acreecntarSobrinhos = (TextView) findViewById(R.id.acreecntarSobrinhos);
        acreecntarPrimos = (TextView) findViewById(R.id.acreecntarPrimos);

        textDataFalescBisaPai1 = (TextView) findViewById(R.id.textDataFalescBisaPai1);
        semInfoIrmaos = (TextView) findViewById(R.id.semInfoIrmaos);
        semInfoFilhos = (TextView) findViewById(R.id.semInfoFilhos);
        semInfoNetos = (TextView) findViewById(R.id.semInfoNetos);
        semInfoBisnetos = (TextView) findViewById(R.id.semInfoBisnetos);
        semInfoTataranetos = (TextView) findViewById(R.id.semInfoTataranetos);
        semInfoTio = (TextView) findViewById(R.id.semInfoTio);
        semInfoSobrinhos = (TextView) findViewById(R.id.semInfoSobrinhos);
        semInfoPrimos = (TextView) findViewById(R.id.semInfoPrimos);

        // The eight relationship lists bound here; the pet, best-friend and spouse lists are bound
        // further down.
        recyIrmaos = (RecyclerView) findViewById(R.id.recyIrmaos);
        recyFilhos = (RecyclerView) findViewById(R.id.recyFilhos);
        recyNetos = (RecyclerView) findViewById(R.id.recyNetos);
        recyBisnetos = (RecyclerView) findViewById(R.id.recyBisnetos);
        recyTataranetos = (RecyclerView) findViewById(R.id.recyTataranetos);
        recyTios = (RecyclerView) findViewById(R.id.recyTios);
        recySobrinhos = (RecyclerView) findViewById(R.id.recySobrinhos);
        recyPrimos = (RecyclerView) findViewById(R.id.recyPrimos);

        rlBisaPai1 = (RelativeLayout) findViewById(R.id.rlBisaPai1);
        rlBisaPai2 = (RelativeLayout) findViewById(R.id.rlBisaPai2);
        rlBisaMae1 = (RelativeLayout) findViewById(R.id.rlBisaMae1);
        rlBisaMae2 = (RelativeLayout) findViewById(R.id.rlBisaMae2);

        rlAvoPai1 = (RelativeLayout) findViewById(R.id.rlAvoPai1);
        rlAvoPai2 = (RelativeLayout) findViewById(R.id.rlAvoPai2);
        rlAvoMae1 = (RelativeLayout) findViewById(R.id.rlAvoMae1);
        rlAvoMae2 = (RelativeLayout) findViewById(R.id.rlAvoMae2);

        rlPaiMae = (RelativeLayout) findViewById(R.id.rlPaiMae);
        rlMae = (RelativeLayout) findViewById(R.id.rlMae);

        textDataFalescBisaPa21 = (TextView) findViewById(R.id.textDataFalescBisaPa21);
        textDataFalescBisaMae1 = (TextView) findViewById(R.id.textDataFalescBisaMae1);
        textDataFalescBisaMae2 = (TextView) findViewById(R.id.textDataFalescBisaMae2);

        textDataFalescAvoPai1 = (TextView) findViewById(R.id.textDataFalescAvoPai1);
        textDataFalescAvoPai2 = (TextView) findViewById(R.id.textDataFalescAvoPai2);
        textDataFalescAvoMae1= (TextView) findViewById(R.id.textDataFalescAvoMae1);
        textDataFalescAvoMae2 = (TextView) findViewById(R.id.textDataFalescAvoMae2);

        textDataFalescPai= (TextView) findViewById(R.id.textDataFalescPai);
        textDataFalescMae = (TextView) findViewById(R.id.textDataFalescMae);

        txtAnimaisEstimacao = (TextView) findViewById(R.id.txtAnimaisEstimacao);


        recyAnimaisEstimacao = (RecyclerView) findViewById(R.id.recyAnimaisEstimacao);

        semInfoAnimaisEstimacao = (TextView) findViewById(R.id.semInfoAnimaisEstimacao);
        acreecntarAnimaisEstimacao = (TextView) findViewById(R.id.acreecntarAnimaisEstimacao);

        txtMelhoresAmigos = (TextView) findViewById(R.id.txtMelhoresAmigos);

        recyMelhoresAmigos = (RecyclerView) findViewById(R.id.recyMelhoresAmigos);
        recyMaridoEsposa = (RecyclerView) findViewById(R.id.recyMaridoEsposa);

        semInfoMelhoresAmigo = (TextView) findViewById(R.id.semInfoMelhoresAmigo);
        acreecntarMelhoresAmigo = (TextView) findViewById(R.id.acreecntarMelhoresAmigo);

        txtMaridoEsposa = (TextView) findViewById(R.id.txtMaridoEsposa);

        semInfoMaridoEsposa= (TextView) findViewById(R.id.semInfoMaridoEsposa);
        acreecntarMaridoEsposa = (TextView) findViewById(R.id.acreecntarMaridoEsposa);


        // Hidden value holders for each slot. The family listener fills them and the rl click
        // handlers read them, so a slot's holders and its container must stay paired.
        txtcaminhoFotoBizaPai1 = (TextView) findViewById(R.id.txtcaminhoFotoBizaPai1);
        txtIdBizaPai1 = (TextView) findViewById(R.id.txtIdBizaPai1);
        txtEmailBizaPai1 = (TextView) findViewById(R.id.txtEmailBizaPai1);

        txtcaminhoFotoBizaPai2 = (TextView) findViewById(R.id.txtcaminhoFotoBizaPai2);
        txtIdBizaPai2 = (TextView) findViewById(R.id.txtIdBizaPai2);
        txtEmailBizaPai2 = (TextView) findViewById(R.id.txtEmailBizaPai2);

        txtcaminhoFotoBizaMae1 = (TextView) findViewById(R.id.txtcaminhoFotoBizaMae1);
        txtIdBizaMae1 = (TextView) findViewById(R.id.txtIdBizaMae1);
        txtIdEmailBizaMae1 = (TextView) findViewById(R.id.txtIdEmailBizaMae1);

        txtcaminhoFotoBizaMae2 = (TextView) findViewById(R.id.txtcaminhoFotoBizaMae2);
        txtIdBizaMae2= (TextView) findViewById(R.id.txtIdBizaMae2);
        txtEmailBizaMae2 = (TextView) findViewById(R.id.txtEmailBizaMae2);

        txtcaminhoFotoAvoPai1 = (TextView) findViewById(R.id.txtcaminhoFotoAvoPai1);
        txtIdAvoPai1= (TextView) findViewById(R.id.txtIdAvoPai1);
        txtEmailAvoPai1 = (TextView) findViewById(R.id.txtEmailAvoPai1);

        txtcaminhoFotoAvoPai2 = (TextView) findViewById(R.id.txtcaminhoFotoAvoPai2);
        txtIdAvoPai2= (TextView) findViewById(R.id.txtIdAvoPai2);
        txtEmailAvoPai2 = (TextView) findViewById(R.id.txtEmailAvoPai2);

        txtcaminhoFotoAvoMae1 = (TextView) findViewById(R.id.txtcaminhoFotoAvoMae1);
        txtIdAvoMae1 = (TextView) findViewById(R.id.txtIdAvoMae1);
        txtIdEmailAvoMae1 = (TextView) findViewById(R.id.txtIdEmailAvoMae1);

        txtcaminhoFotoAvoMae2 = (TextView) findViewById(R.id.txtcaminhoFotoAvoMae2);
        txtIdAvoMae2= (TextView) findViewById(R.id.txtIdAvoMae2);
        txtEmailAvoMae2 = (TextView) findViewById(R.id.txtEmailAvoMae2);

        txtcaminhoFotoPai1 = (TextView) findViewById(R.id.txtcaminhoFotoPai1);
        txtIdPai1 = (TextView) findViewById(R.id.txtIdPai1);
        txtEmailPai1 = (TextView) findViewById(R.id.txtEmailPai1);

        txtcaminhoFotoMae2 = (TextView) findViewById(R.id.txtcaminhoFotoMae2);
        txtIdMae2= (TextView) findViewById(R.id.txtIdMae2);
        txtEmailMae2 = (TextView) findViewById(R.id.txtEmailMae2);

        llInfoExtras = (LinearLayout) findViewById(R.id.llInfoExtras);

        // All ten slot containers and the extras block start hidden. A slot appears only once the
        // family listener finds an id for it.
        rlBisaPai1.setVisibility(View.GONE);
        rlBisaPai2.setVisibility(View.GONE);
        rlBisaMae1.setVisibility(View.GONE);
        rlBisaMae2.setVisibility(View.GONE);
        rlAvoPai1.setVisibility(View.GONE);
        rlAvoPai2.setVisibility(View.GONE);
        rlAvoMae1.setVisibility(View.GONE);
        rlAvoMae2.setVisibility(View.GONE);
        rlPaiMae.setVisibility(View.GONE);
        rlMae.setVisibility(View.GONE);
        llInfoExtras.setVisibility(View.GONE);

        //opção de editar familia só aparece se o usuario visitado for o usuario logado
        if(meusDados.getId() != null && dadosAmigo.getId() != null){

            if(meusDados.getId().equals(dadosAmigo.getId())){

                acreecntarBisaPai.setVisibility(View.VISIBLE);
                acreecntarBisaMae.setVisibility(View.VISIBLE);
                acreecntarAvoPai.setVisibility(View.VISIBLE);
                acreecntarAvoMae.setVisibility(View.VISIBLE);
                acreecntarPaiMae.setVisibility(View.VISIBLE);

                acreecntarIrmaos.setVisibility(View.VISIBLE);
                acreecntarFilhos.setVisibility(View.VISIBLE);
                acreecntarNetos.setVisibility(View.VISIBLE);
                acreecntarBisnetos.setVisibility(View.VISIBLE);
                acreecntarTataranetos.setVisibility(View.VISIBLE);
                acreecntarTios.setVisibility(View.VISIBLE);
                acreecntarSobrinhos.setVisibility(View.VISIBLE);
                acreecntarPrimos.setVisibility(View.VISIBLE);
                acreecntarAnimaisEstimacao.setVisibility(View.VISIBLE);
                acreecntarMelhoresAmigo.setVisibility(View.VISIBLE);
                acreecntarMaridoEsposa.setVisibility(View.VISIBLE);

            }else{

                acreecntarBisaPai.setVisibility(View.GONE);
                acreecntarBisaMae.setVisibility(View.GONE);
                acreecntarAvoPai.setVisibility(View.GONE);
                acreecntarAvoMae.setVisibility(View.GONE);
                acreecntarPaiMae.setVisibility(View.GONE);
                acreecntarIrmaos.setVisibility(View.GONE);
                acreecntarFilhos.setVisibility(View.GONE);
                acreecntarNetos.setVisibility(View.GONE);
                acreecntarBisnetos.setVisibility(View.GONE);
                acreecntarTataranetos.setVisibility(View.GONE);
                acreecntarTios.setVisibility(View.GONE);
                acreecntarSobrinhos.setVisibility(View.GONE);
                acreecntarPrimos.setVisibility(View.GONE);
                acreecntarAnimaisEstimacao.setVisibility(View.GONE);
                acreecntarMelhoresAmigo.setVisibility(View.GONE);
                acreecntarMaridoEsposa.setVisibility(View.GONE);
            }

        }else{

            acreecntarBisaPai.setVisibility(View.GONE);
            acreecntarBisaMae.setVisibility(View.GONE);
            acreecntarAvoPai.setVisibility(View.GONE);
            acreecntarAvoMae.setVisibility(View.GONE);
            acreecntarPaiMae.setVisibility(View.GONE);
            acreecntarIrmaos.setVisibility(View.GONE);
            acreecntarFilhos.setVisibility(View.GONE);
            acreecntarNetos.setVisibility(View.GONE);
            acreecntarBisnetos.setVisibility(View.GONE);
            acreecntarTataranetos.setVisibility(View.GONE);
            acreecntarTios.setVisibility(View.GONE);
            acreecntarSobrinhos.setVisibility(View.GONE);
            acreecntarPrimos.setVisibility(View.GONE);
            acreecntarAnimaisEstimacao.setVisibility(View.GONE);
            acreecntarMelhoresAmigo.setVisibility(View.GONE);
            acreecntarMaridoEsposa.setVisibility(View.GONE);
        }

        rBFamilia = (RadioButton) findViewById(R.id.rBFamilia);
        rBHistoria= (RadioButton) findViewById(R.id.rBHistoria);

        // Família starts checked. The two click handlers below each check their own button and
        // uncheck the other, and do nothing more.
        rBFamilia.setChecked(true);
        rBHistoria.setChecked(false);

        rBFamilia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rBFamilia.setChecked(true);
                rBHistoria.setChecked(false);
            }
        });

        rBHistoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBFamilia.setChecked(false);
                rBHistoria.setChecked(true);
            }
        });

        // Each add link opens AdicionarMembrosFamiliaActivity with an addOque extra naming the
        // section, and no user id goes with it. For the list sections the value equals the
        // database child read later in onCreate, e.g. Filhos or Netos.
        acreecntarBisaPai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "BisaPai");
                startActivity(intent);

            }
        });

        acreecntarBisaMae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "BisaMae");
                startActivity(intent);

            }
        });

        acreecntarAvoPai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "AvoPai");
                startActivity(intent);

            }
        });

        acreecntarAvoMae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "AvoMae");
                startActivity(intent);

            }
        });

        // PaiMae is the single value used for both parents; the father and mother slots have no
        // separate add links.
        acreecntarPaiMae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "PaiMae");
                startActivity(intent);

            }
        });

        // Sends Imaos, the same spelling as the sibling database child.
        acreecntarIrmaos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Imaos");
                startActivity(intent);


            }
        });

        acreecntarFilhos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Filhos");
                startActivity(intent);

            }
        });

        acreecntarNetos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Netos");
                startActivity(intent);


            }
        });

        acreecntarBisnetos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Bisnetos");
                startActivity(intent);

            }
        });

        acreecntarTataranetos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Tataranetos");
                startActivity(intent);

            }
        });

        acreecntarTios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Tios");
                startActivity(intent);

            }
        });

        acreecntarSobrinhos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Sobrinhos");
                startActivity(intent);

            }
        });

        acreecntarPrimos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "Primos");
                startActivity(intent);

            }
        });

        // Pets use the same AdicionarMembrosFamiliaActivity screen as people, with addOque
        // AnimaisEstimacao.
        acreecntarAnimaisEstimacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "AnimaisEstimacao");
                startActivity(intent);

            }
        });

        // The link field name is singular, but the value sent is MelhoresAmigos, which matches the
        // child read for that list.
        acreecntarMelhoresAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "MelhoresAmigos");
                startActivity(intent);
            }
        });

        acreecntarMaridoEsposa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FamiliaActivity.this, AdicionarMembrosFamiliaActivity.class);
                intent.putExtra("addOque", "MaridoEsposa");
                startActivity(intent);
            }
        });


        // Splits the id into path segments. Example: id "kLm3pQr" gives letra0..5 = k, L, m, 3, p,
        // Q, so the segments are "K", "L", "M3" and "PQ".
        if(dadosAmigo.getId() != null){

            String id = dadosAmigo.getId();
            // An id shorter than six characters throws StringIndexOutOfBoundsException partway
            // through. The catch prints it, and the segments not yet assigned keep their previous
            // values, which are null on a fresh activity.
            try {
                letra0 = String.valueOf(id.charAt(0));
                letra1 = String.valueOf(id.charAt(1));
                letra2 = String.valueOf(id.charAt(2));
                letra3 = String.valueOf(id.charAt(3));
                letra4 = String.valueOf(id.charAt(4));
                letra5 = String.valueOf(id.charAt(5));

                idResumido = String.valueOf(letra0.toUpperCase());
                idResumido2 = String.valueOf(letra1.toUpperCase());
                // letra2 and letra3 are joined before upper-casing, so two characters form one
                // segment. String.valueOf on a String returns that same string.
                idResumido3 = String.valueOf(letra2 + letra3).toUpperCase();
                idResumido4= String.valueOf(letra4 + letra5).toUpperCase();

            } catch (Exception e) {

                e.printStackTrace();
            }

            // Called only after the segments are set, because recuperarDadosFamilia builds its
            // reference from them. It only registers a listener, so the slots fill in after
            // onCreate returns.
            recuperarDadosFamilia();

        }


        rlBisaPai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Usuario usuarioSelecionado = new Usuario();
                String id = textNomeBisaPai1.getText().toString();
                String nome = textNomeBisaPai1.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // Filhos section. The adapter holds the same listaFilhos object, so the listener must
        // change it in place rather than assign a new list. setHasFixedSize says the
        // RecyclerView's own size does not depend on its contents.
        recyFilhos.setLayoutManager(new LinearLayoutManager(this));
        recyFilhos.setHasFixedSize(true);
        adapterFilhos = new AdapterFamilia(listaFilhos, this);
        recyFilhos.setAdapter(adapterFilhos);

        //configurar referencia de filho
        firebaseRefFilhos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Filhos");
        // Needs firebaseRefFilhos, assigned just above, which points at the family node's Filhos
        // child, e.g. membrosFamilia/K/L/M3/PQ/kLm3pQr/Filhos.
        recupararFilhos();

        //abrir perfil amigo
        recyFilhos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyFilhos,
                new RecyclerItemClickListener.OnItemClickListener(){

                    // The position comes from the RecyclerView and indexes listaFilhos after the
                    // reverse. That is also the order the adapter draws, so the tapped row and the
                    // fetched entry match.
                    @Override
                    public void onItemClick(View view, int position) {



                        Familia amigoSelecionado = listaFilhos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        // Only four fields are copied, so the profile screen gets a Usuario with
                        // id, name, email and photo path and nothing else from the Familia entry.
                        // The filter in recupararFilhos keeps entries only when all four are
                        // non-null.
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    // The remaining interface methods are left empty, so a long press on a row
                    // does nothing.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));


        // Spouse section, built like Filhos over listaMaridoEsposa.
        recyMaridoEsposa.setLayoutManager(new LinearLayoutManager(this));
        recyMaridoEsposa.setHasFixedSize(true);
        adapterMaridoEsposa = new AdapterFamilia(listaMaridoEsposa, this);
        recyMaridoEsposa.setAdapter(adapterMaridoEsposa);

        //configurar referencia de listaMaridoEsposa
        firebaseRefMaridoEsposa = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("MaridoEsposa");



        // Called after firebaseRefMaridoEsposa is assigned, since the method adds its listener to
        // that reference.
        recupararMaridoEsposa();

        //abrir perfil amigo
        recyMaridoEsposa.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyMaridoEsposa,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        // Indexes listaMaridoEsposa in its reversed display order, matching the
                        // row drawn at this position.
                        Familia amigoSelecionado = listaMaridoEsposa.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // Sibling section, reading the Imaos child; its empty label is semInfoIrmaos.
        recyIrmaos.setLayoutManager(new LinearLayoutManager(this));
        recyIrmaos.setHasFixedSize(true);
        adapterImaos = new AdapterFamilia(listaImaos, this);
        recyIrmaos.setAdapter(adapterImaos);

        //configurar referencia de listaImaos
        firebaseRefImaos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Imaos");



        // Registers the listener on the Imaos child assigned just above.
        recupararIrmaos();

        //abrir perfil amigo
        recyIrmaos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyIrmaos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        // The tapped sibling's four stored fields become the Usuario passed to the
                        // profile screen.
                        Familia amigoSelecionado = listaImaos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

//////////////////listaAnimaisEstimacao
        recyAnimaisEstimacao.setLayoutManager(new LinearLayoutManager(this));
        // Pet section. Pets go through the same four-field filter as people, so a pet entry
        // missing an email or photo path is not listed.
        recyAnimaisEstimacao.setHasFixedSize(true);
        adapterAnimaisEstimacao = new AdapterFamilia(listaAnimaisEstimacao, this);
        recyAnimaisEstimacao.setAdapter(adapterAnimaisEstimacao);

        //configurar referencia de listaAnimaisEstimacao
        firebaseRefAnimaisEstimacao = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("AnimaisEstimacao");



        // Registers the listener on the AnimaisEstimacao child assigned just above.
        recupararAnimaisEstimacao();

        //abrir perfil amigo
        recyAnimaisEstimacao.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAnimaisEstimacao,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        // A pet row opens PerfilAmigoSelecionadoActivity just like a person's row,
                        // using the stored id, name, email and photo path.
                        Familia amigoSelecionado = listaAnimaisEstimacao.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // Best-friend section, reading the MelhoresAmigos child.
        recyMelhoresAmigos.setLayoutManager(new LinearLayoutManager(this));
        recyMelhoresAmigos.setHasFixedSize(true);
        adapterMelhoresAmigos = new AdapterFamilia(listaMelhoresAmigos, this);
        recyMelhoresAmigos.setAdapter(adapterMelhoresAmigos);

        //configurar referencia de listaMelhoresAmigos
        firebaseRefMelhoresAmigos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("MelhoresAmigos");



        // Registers the listener on the MelhoresAmigos reference set above; its empty label is
        // semInfoMelhoresAmigo.
        recupararMelhoresAmigos();

        //abrir perfil amigo
        recyMelhoresAmigos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyMelhoresAmigos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        Familia amigoSelecionado = listaMelhoresAmigos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

//////////////////////listaNetos
        recyNetos.setLayoutManager(new LinearLayoutManager(this));
        // Netos section, same structure as Filhos, reading the Netos child.
        recyNetos.setHasFixedSize(true);
        adapterNetos = new AdapterFamilia(listaNetos, this);
        recyNetos.setAdapter(adapterNetos);

        //configurar referencia de listaNetos
        firebaseRefNetos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Netos");



        // Must follow the assignment of firebaseRefNetos above, which recupararNetos dereferences.
        recupararNetos();

        //abrir perfil amigo
        recyNetos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyNetos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        // Position maps into listaNetos after reversal, the same order the adapter
                        // shows.
                        Familia amigoSelecionado = listaNetos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

//////////////////////listaBisnetos

        recyBisnetos.setLayoutManager(new LinearLayoutManager(this));
        // Bisnetos section, reading the Bisnetos child.
        recyBisnetos.setHasFixedSize(true);
        adapterBisnetos = new AdapterFamilia(listaBisnetos, this);
        recyBisnetos.setAdapter(adapterBisnetos);

        //configurar referencia de listaBisnetos
        firebaseRefBisnetos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Bisnetos");



        // Registers the listener on firebaseRefBisnetos, assigned just above.
        recupararBisnetos();

        //abrir perfil amigo
        recyBisnetos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyBisnetos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        Familia amigoSelecionado = listaBisnetos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

/////////////////listaTataranetos

        recyTataranetos.setLayoutManager(new LinearLayoutManager(this));
        // Tataranetos section, reading the Tataranetos child.
        recyTataranetos.setHasFixedSize(true);
        adapterTataranetos = new AdapterFamilia(listaTataranetos, this);
        recyTataranetos.setAdapter(adapterTataranetos);

        //configurar referencia de listaTataranetos
        firebaseRefTataranetos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Tataranetos");



        // Registers the listener on firebaseRefTataranetos, assigned just above.
        recupararTataranetos();

        //abrir perfil amigo
        recyTataranetos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyTataranetos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        Familia amigoSelecionado = listaTataranetos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

////////////////////listaTios

        recyTios.setLayoutManager(new LinearLayoutManager(this));
        // Tios section. Its empty label is semInfoTio, singular, unlike the other labels.
        recyTios.setHasFixedSize(true);
        adapterTios = new AdapterFamilia(listaTios, this);
        recyTios.setAdapter(adapterTios);

        //configurar referencia de listaTios
        firebaseRefTios = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Tios");



        // Registers the listener on firebaseRefTios, assigned just above.
        recupararTios();

        //abrir perfil amigo
        recyTios.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyTios,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        Familia amigoSelecionado = listaTios.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

//////////////////listaSobrinhos

        recySobrinhos.setLayoutManager(new LinearLayoutManager(this));
        // Sobrinhos section, reading the Sobrinhos child.
        recySobrinhos.setHasFixedSize(true);
        adapterSobrinhos= new AdapterFamilia(listaSobrinhos, this);
        recySobrinhos.setAdapter(adapterSobrinhos);

        //configurar referencia de listaSobrinhos
        firebaseRefSobrinhos = ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Sobrinhos");



        // Registers the listener on firebaseRefSobrinhos, assigned just above.
        recupararSobrinhos();

        //abrir perfil amigo
        recySobrinhos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recySobrinhos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        Familia amigoSelecionado = listaSobrinhos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

//////////////////listaPrimos

        recyPrimos.setLayoutManager(new LinearLayoutManager(this));
        // Primos section, the last list built in onCreate, reading the Primos child.
        recyPrimos.setHasFixedSize(true);
        adapterPrimos= new AdapterFamilia(listaPrimos, this);
        recyPrimos.setAdapter(adapterPrimos);

        //configurar referencia de listaPrimos
        firebaseRefPrimos= ConfiguracaoFirebase.getFirebase()
                .child("membrosFamilia")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(dadosAmigo.getId())
                .child("Primos");



        // Registers the listener on firebaseRefPrimos, assigned just above.
        recupararPrimos();

        //abrir perfil amigo
        recyPrimos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyPrimos,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {



                        // Position maps into listaPrimos after reversal, matching the drawn row.
                        Familia amigoSelecionado = listaPrimos.get(position);


                        //recuperar dados do parente a partir do objeto familia
                        Usuario usuarioSelecionado = new Usuario();
                        String id = amigoSelecionado.getIdParente();
                        String nome = amigoSelecionado.getNomeParente();
                        String email = amigoSelecionado.getEmailParente();
                        String caminhoFoto = amigoSelecionado.getCaminhoFotoParente();
                        usuarioSelecionado.setId(id);
                        usuarioSelecionado.setNome(nome);
                        usuarioSelecionado.setEmail(email);
                        usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                        //abrir perfil do parente
                        Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", usuarioSelecionado);
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // Reads the BisaPai1 holders. A value stored as null was shown as empty text, so
        // getText().toString() returns "" for it rather than null. A View keeps one click
        // listener, so this one replaces the listener set on rlBisaPai1 earlier in onCreate.
        rlBisaPai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdBizaPai1.getText().toString();
                String nome = textNomeBisaPai1.getText().toString();
                String email = txtEmailBizaPai1.getText().toString();
                String caminhoFoto = txtcaminhoFotoBizaPai1.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // Second great-grandparent slot on the father's side, read from the BizaPai2 holders.
        rlBisaPai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdBizaPai2.getText().toString();
                String nome = textNomeBisaPai2.getText().toString();
                String email = txtEmailBizaPai2.getText().toString();
                String caminhoFoto = txtcaminhoFotoBizaPai2.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // The email for BisaMae1 is read from txtIdEmailBizaMae1, which is the view the family
        // listener writes that email into.
        rlBisaMae1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdBizaMae1.getText().toString();
                String nome = textNomeBisaMae1.getText().toString();
                String email = txtIdEmailBizaMae1.getText().toString();
                String caminhoFoto = txtcaminhoFotoBizaMae1.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // BisaMae2 slot, read from the BizaMae2 holders.
        rlBisaMae2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdBizaMae2.getText().toString();
                String nome = textNomeBisaMae2.getText().toString();
                String email = txtEmailBizaMae2.getText().toString();
                String caminhoFoto = txtcaminhoFotoBizaMae2.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // First paternal grandparent slot. The family listener fills these holders from the VoPai1
        // getters of Familia.
        rlAvoPai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdAvoPai1.getText().toString();
                String nome = textNomeAvoPai1.getText().toString();
                String email = txtEmailAvoPai1.getText().toString();
                String caminhoFoto = txtcaminhoFotoAvoPai1.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // AvoPai2 slot, read from the AvoPai2 holders.
        rlAvoPai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdAvoPai2.getText().toString();
                String nome = textNomeAvoPai2.getText().toString();
                String email = txtEmailAvoPai2.getText().toString();
                String caminhoFoto = txtcaminhoFotoAvoPai2.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // As with BisaMae1, the email comes from the view named txtIdEmailAvoMae1.
        rlAvoMae1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdAvoMae1.getText().toString();
                String nome = textNomeAvoMae1.getText().toString();
                String email = txtIdEmailAvoMae1.getText().toString();
                String caminhoFoto = txtcaminhoFotoAvoMae1.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // AvoMae2 slot, read from the AvoMae2 holders.
        rlAvoMae2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdAvoMae2.getText().toString();
                String nome = textNomeAvoMae2.getText().toString();
                String email = txtEmailAvoMae2.getText().toString();
                String caminhoFoto = txtcaminhoFotoAvoMae2.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // rlPaiMae holds only the father. Its handler reads the Pai1 holders and textNomePai.
        rlPaiMae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdPai1.getText().toString();
                String nome = textNomePai.getText().toString();
                String email = txtEmailPai1.getText().toString();
                String caminhoFoto = txtcaminhoFotoPai1.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });

        // Mother slot, reading the Mae2 holders and textNomeMae filled by the family listener.
        rlMae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Usuario usuarioSelecionado = new Usuario();
                String id = txtIdMae2.getText().toString();
                String nome = textNomeMae.getText().toString();
                String email = txtEmailMae2.getText().toString();
                String caminhoFoto = txtcaminhoFotoMae2.getText().toString();
                usuarioSelecionado.setId(id);
                usuarioSelecionado.setNome(nome);
                usuarioSelecionado.setEmail(email);
                usuarioSelecionado.setCaminhoFoto(caminhoFoto);

                Intent i = new Intent(FamiliaActivity.this, PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);

            }

        });


    }

    /**
     * Adds a persistent listener to the Primos child. It fires once with the current contents and
     * again after each change, and every call rebuilds listaPrimos from scratch. Example: children
     * p1, p2 and p3 where p2 has no name give [p1, p3], which is reversed to [p3, p1], and
     * semInfoPrimos is hidden.
     */
    public void recupararPrimos() {

        // The handle is stored so onDestroy can detach this exact listener.
        valueEventListenerPrimos = firebaseRefPrimos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Each callback carries the whole child node rather than a change, so the list is
                // emptied first. Without this, every update would append the entries again.
                listaPrimos.clear();

                try {
                    // A missing node has no children, so the loop does nothing, the list stays
                    // empty and the label is shown.
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        // A child whose value cannot be mapped to Familia throws in getValue. The
                        // inner catch prints it and the loop goes on, so one bad entry does not
                        // empty the whole list.
                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            // An entry missing any of the id, name, photo path or email of the
                            // parente is left out. The click handler can therefore rely on all
                            // four being non-null. Entries that pass are deserialized again for
                            // the add, so the list holds a separate object from membroFamilia.
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaPrimos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    // Catches a failure in iteration itself. The reverse, refresh and label logic
                    // below still run on whatever was collected.
                    e.printStackTrace();

                }

                // Shows the children in the opposite order from the snapshot. With children
                // ordered by key, the last key appears first.
                Collections.reverse(listaPrimos); // inverter lista de exibição s contatos
                // Called after the reverse so the adapter redraws the final order once.
                adapterPrimos.notifyDataSetChanged();

                // The label follows the filtered count, so a node whose children all lack a field
                // still shows the label.
                if(listaPrimos.size() > 0){

                    semInfoPrimos.setVisibility(View.GONE);

                }else{

                    semInfoPrimos.setVisibility(View.VISIBLE);
                }

            }

            // Errors such as a denied read are ignored. The list and label keep what the last
            // successful callback left.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Rebuilds listaSobrinhos from the Sobrinhos child on every change, with the same filter,
     * reverse and label rule as recupararPrimos, and toggles semInfoSobrinhos.
     */
    public void recupararSobrinhos() {

        // The handle is kept for removal in onDestroy.
        valueEventListenerSobrinhos = firebaseRefSobrinhos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                listaSobrinhos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaSobrinhos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Reversed before notifying, so the adapter sees the final order.
                Collections.reverse(listaSobrinhos); // inverter lista de exibição s contatos
                adapterSobrinhos.notifyDataSetChanged();

                // Example: three children with one lacking an email leave two entries, so size 2
                // hides semInfoSobrinhos.
                if(listaSobrinhos.size() > 0){

                    semInfoSobrinhos.setVisibility(View.GONE);

                }else{

                    semInfoSobrinhos.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild for the Tios child; the empty label toggled is semInfoTio.
     */
    public void recupararTios() {

        valueEventListenerTios = firebaseRefTios.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared because each callback delivers the full Tios node.
                listaTios.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaTios.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaTios); // inverter lista de exibição s contatos
                adapterTios.notifyDataSetChanged();

                // An empty result, from a missing node or from every child failing the filter,
                // shows semInfoTio.
                if(listaTios.size() > 0){

                    semInfoTio.setVisibility(View.GONE);

                }else{

                    semInfoTio.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild for the Tataranetos child, toggling semInfoTataranetos.
     */
    public void recupararTataranetos() {

        valueEventListenerTataranetos = firebaseRefTataranetos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared so a repeated callback does not duplicate entries.
                listaTataranetos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaTataranetos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // The same reversal as the other sections keeps list order consistent across the
                // page.
                Collections.reverse(listaTataranetos); // inverter lista de exibição s contatos
                adapterTataranetos.notifyDataSetChanged();

                if(listaTataranetos.size() > 0){

                    semInfoTataranetos.setVisibility(View.GONE);

                }else{

                    semInfoTataranetos.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild for the Bisnetos child, toggling semInfoBisnetos.
     */
    public void recupararBisnetos() {

        valueEventListenerBisnetos = firebaseRefBisnetos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared on each callback, since the snapshot is the whole node.
                listaBisnetos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaBisnetos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaBisnetos); // inverter lista de exibição s contatos
                adapterBisnetos.notifyDataSetChanged();

                // The label is visible exactly when no entry passed the filter.
                if(listaBisnetos.size() > 0){

                    semInfoBisnetos.setVisibility(View.GONE);

                }else{

                    semInfoBisnetos.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild for the Netos child, toggling semInfoNetos.
     */
    public void recupararNetos() {

        valueEventListenerNetos = firebaseRefNetos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared before refilling from the full snapshot.
                listaNetos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaNetos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaNetos); // inverter lista de exibição s contatos
                adapterNetos.notifyDataSetChanged();

                // A size of 0 shows semInfoNetos; any larger size hides it.
                if(listaNetos.size() > 0){

                    semInfoNetos.setVisibility(View.GONE);

                }else{

                    semInfoNetos.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild for the MelhoresAmigos child, toggling semInfoMelhoresAmigo.
     */
    public void recupararMelhoresAmigos() {

        valueEventListenerMelhoresAmigos = firebaseRefMelhoresAmigos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared before refilling from the full snapshot.
                listaMelhoresAmigos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaMelhoresAmigos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaMelhoresAmigos); // inverter lista de exibição s contatos
                adapterMelhoresAmigos.notifyDataSetChanged();

                // The label hides once at least one best-friend entry has all four fields.
                if(listaMelhoresAmigos.size() > 0){

                    semInfoMelhoresAmigo.setVisibility(View.GONE);

                }else{

                    semInfoMelhoresAmigo.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild for the AnimaisEstimacao child, toggling semInfoAnimaisEstimacao. The
     * four-field filter applies to pets as well.
     */
    public void recupararAnimaisEstimacao() {

        valueEventListenerAnimaisEstimacao = firebaseRefAnimaisEstimacao.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared before refilling from the full snapshot.
                listaAnimaisEstimacao.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                                String oI = membroFamilia.getIdParente();
                                String oN = membroFamilia.getNomeParente();
                                String oimP = membroFamilia.getCaminhoFotoParente();
                                String oE = membroFamilia.getEmailParente();

                                //evidar erro de vazio
                                if (oI != null && oN != null && oimP != null && oE != null) {


                                    try {
                                        //recuperar contato
                                        listaAnimaisEstimacao.add(dados.getValue(Familia.class));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaAnimaisEstimacao); // inverter lista de exibição s contatos
                adapterAnimaisEstimacao.notifyDataSetChanged();

                // The label is shown when the pet list is empty after filtering.
                if(listaAnimaisEstimacao.size() > 0){

                    semInfoAnimaisEstimacao.setVisibility(View.GONE);

                }else{

                    semInfoAnimaisEstimacao.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same rebuild for the Imaos child, toggling semInfoIrmaos.
     */
    public void recupararIrmaos() {

        valueEventListenerImaos = firebaseRefImaos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared before refilling from the full snapshot.
                listaImaos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaImaos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaImaos); // inverter lista de exibição s contatos
                adapterImaos.notifyDataSetChanged();

                // The label is shown when no sibling entry survives the filter.
                if(listaImaos.size() > 0){

                    semInfoIrmaos.setVisibility(View.GONE);

                }else{

                    semInfoIrmaos.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }




    /**
     * Same rebuild for the MaridoEsposa child, toggling semInfoMaridoEsposa. Several entries are
     * kept if the node has several.
     */
    public void recupararMaridoEsposa() {

        valueEventListenerMaridoEsposa = firebaseRefMaridoEsposa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared before refilling from the full snapshot.
                listaMaridoEsposa.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaMaridoEsposa.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaMaridoEsposa); // inverter lista de exibição s contatos
                adapterMaridoEsposa.notifyDataSetChanged();

                // The label is hidden as soon as one spouse entry passes the filter.
                if(listaMaridoEsposa.size() > 0){

                    semInfoMaridoEsposa.setVisibility(View.GONE);

                }else{

                    semInfoMaridoEsposa.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }



    /**
     * Same rebuild for the Filhos child, toggling semInfoFilhos. The Filhos touch listener in
     * onCreate indexes the list this callback fills.
     */
    public void recupararFilhos() {

        valueEventListenerFilhos= firebaseRefFilhos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared before refilling from the full snapshot.
                listaFilhos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {


                        try {
                            //recuperaer dados
                            Familia membroFamilia = dados.getValue(Familia.class);
                            String oI = membroFamilia.getIdParente();
                            String oN = membroFamilia.getNomeParente();
                            String oimP = membroFamilia.getCaminhoFotoParente();
                            String oE = membroFamilia.getEmailParente();

                            //evidar erro de vazio
                            if (oI != null && oN != null && oimP != null && oE != null) {


                                try {
                                    //recuperar contato
                                    listaFilhos.add(dados.getValue(Familia.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                Collections.reverse(listaFilhos); // inverter lista de exibição s contatos
                adapterFilhos.notifyDataSetChanged();

                // The label follows the filtered size, as in the other sections.
                if(listaFilhos.size() > 0){

                    semInfoFilhos.setVisibility(View.GONE);

                }else{

                    semInfoFilhos.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }



    /**
     * Listens on the user's whole family node and redraws the ten fixed slots on every change. A
     * slot is shown with its photo, name, dates and hidden holders when its id is non-null, and
     * hidden otherwise. The list children sit under this same node, so a change to any list also
     * fires this listener and the slots are redrawn with unchanged values.
     */
    private void recuperarDadosFamilia() {

            // The same path as the section references without the final child, e.g.
            // membrosFamilia/K/L/M3/PQ/kLm3pQr.
            firebaseRefFamilia = firebaseReferencia
                    .child("membrosFamilia")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(dadosAmigo.getId());

            // The handle is kept so onDestroy can detach this listener.
            valueEventListenerFamilia = firebaseRefFamilia.addValueEventListener(new ValueEventListener() {

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // A node with no data gives null here. The slots then keep the hidden state
                    // set in onCreate or by an earlier callback.
                    if(dataSnapshot.getValue() != null){

                            // Maps the node's fields onto Familia, whose getters supply every slot
                            // below.
                            Familia dadosFamilia = dataSnapshot.getValue(Familia.class);

                        // The slot is shown only when its id exists. The holders still receive the
                        // email and photo path when those are null, and TextView shows a null
                        // value as empty text.
                        if(dadosFamilia.getIdBisaPai1() != null){

                            rlBisaPai1.setVisibility(View.VISIBLE);
                            txtcaminhoFotoBizaPai1.setText(dadosFamilia.getCaminhoFotoBisaPai1());
                            txtIdBizaPai1.setText(dadosFamilia.getIdBisaPai1());
                            txtEmailBizaPai1.setText(dadosFamilia.getEmailBisaPai1());

                            if (dadosFamilia.getCaminhoFotoBisaPai1() != null) {

                                if(dadosFamilia.getCaminhoFotoBisaPai1().equals("")){

                                    imageBisaPai1.setImageResource(R.drawable.avatar);

                                }else{

                                    // Glide.with throws for an activity that is already destroyed.
                                    // The catch keeps that from crashing the listener.
                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoBisaPai1());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageBisaPai1);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageBisaPai1.setImageResource(R.drawable.avatar);
                            }

                            // A null name leaves the view's earlier text in place, which is either
                            // the layout's text or a name from a previous callback.
                            if(dadosFamilia.getNomeBisaPai1() != null){
                                textNomeBisaPai1.setText(dadosFamilia.getNomeBisaPai1());
                            }

                            // Null or the string "//" shows "Vivo". Any other value shows "Falesc:
                            // " followed by the stored string.
                            if(dadosFamilia.getDataFalescBisaPai1() != null){


                                if(dadosFamilia.getDataFalescBisaPai1().equals("//")){

                                    textDataFalescBisaPai1.setText("Vivo");

                                }else{

                                    textDataFalescBisaPai1.setText("Falesc: " + dadosFamilia.getDataFalescBisaPai1());
                                }

                            }else {

                                textDataFalescBisaPai1.setText("Vivo");
                            }

                            // Birth date follows the same rule: null or "//" shows "Nasci: -",
                            // otherwise "Nasci: " plus the value.
                            if(dadosFamilia.getDataNascBisaPai1() != null){


                                if(dadosFamilia.getDataNascBisaPai1().equals("//")){

                                    textDataNascBisaPai1.setText("Nasci: -");

                                }else{

                                    textDataNascBisaPai1.setText("Nasci: " + dadosFamilia.getDataNascBisaPai1());
                                }

                            }else {

                                textDataNascBisaPai1.setText("Nasci: -");
                            }

                        }else{

                            // Needed because this listener runs again after changes. A slot whose
                            // id has since been removed is hidden here.
                            rlBisaPai1.setVisibility(View.GONE);
                        }
                        // Second slot of the same row. Its alive label reads "Viva" where BisaPai1
                        // reads "Vivo", and its death date goes to textDataFalescBisaPa21.
                        if(dadosFamilia.getIdBisaPai2() != null){

                            rlBisaPai2.setVisibility(View.VISIBLE);
                            txtcaminhoFotoBizaPai2.setText(dadosFamilia.getCaminhoFotoBisaPai2());
                            txtIdBizaPai2.setText(dadosFamilia.getIdBisaPai2());
                            txtEmailBizaPai2.setText(dadosFamilia.getEmailBisaPai2());

                            if (dadosFamilia.getCaminhoFotoBisaPai2() != null) {

                                if(dadosFamilia.getCaminhoFotoBisaPai2().equals("")){

                                    imageBisaPai2.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoBisaPai2());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageBisaPai2);

                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageBisaPai2.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeBisaPai2() != null){
                                textNomeBisaPai2.setText(dadosFamilia.getNomeBisaPai2());
                            }


                            if(dadosFamilia.getDataFalescBisaPai2() != null){


                                if(dadosFamilia.getDataFalescBisaPai2().equals("//")){

                                    textDataFalescBisaPa21.setText("Viva");

                                }else{

                                    textDataFalescBisaPa21.setText("Falesc: " + dadosFamilia.getDataFalescBisaPai2());
                                }

                            }else {

                                textDataFalescBisaPa21.setText("Viva");
                            }

                            if(dadosFamilia.getDataNascBisaPai2() != null){


                                if(dadosFamilia.getDataNascBisaPai2().equals("//")){

                                    textDataNascBisaPai2.setText("Nasci: -");

                                }else{

                                    textDataNascBisaPai2.setText("Nasci: " + dadosFamilia.getDataNascBisaPai2());
                                }

                            }else {

                                textDataNascBisaPai2.setText("Nasci: -");
                            }

                        }else{

                            rlBisaPai2.setVisibility(View.GONE);
                        }


                        // The row label appears only when neither slot has an id; one filled slot
                        // is enough to hide it.
                        if(dadosFamilia.getIdBisaPai1() == null && dadosFamilia.getIdBisaPai2() == null){

                            semInfoBisaPai.setVisibility(View.VISIBLE);

                        }else{

                            semInfoBisaPai.setVisibility(View.GONE);

                        }

                        // Maternal great-grandparent row label, using the BisaMae ids in the same
                        // way.
                        if(dadosFamilia.getIdBisaMae1() == null && dadosFamilia.getIdBisaMae2() == null){

                            semInfoBisaMae.setVisibility(View.VISIBLE);

                        }else{

                            semInfoBisaMae.setVisibility(View.GONE);

                        }

                        if(dadosFamilia.getIdVoPai1() == null && dadosFamilia.getIdVoPai2() == null){

                            semInfoAvoPai.setVisibility(View.VISIBLE);

                        }else{

                            semInfoAvoPai.setVisibility(View.GONE);

                        }

                        if(dadosFamilia.getIdVoPai1() == null && dadosFamilia.getIdVoPai2() == null){

                            semInfoAvoPai.setVisibility(View.VISIBLE);

                        }else{

                            semInfoAvoPai.setVisibility(View.GONE);

                        }

                        // Maternal grandparent row label, using the VoMae ids.
                        if(dadosFamilia.getIdVoMae1() == null && dadosFamilia.getIdVoMae2() == null){

                            semInfoAvoMae.setVisibility(View.VISIBLE);

                        }else{

                            semInfoAvoMae.setVisibility(View.GONE);

                        }

                        // Father's label depends only on getIdPai; it is hidden when an id exists.
                        if(dadosFamilia.getIdPai() != null){

                            semInfoPai.setVisibility(View.GONE);

                        }else{

                            semInfoPai.setVisibility(View.VISIBLE);

                        }

                        // Mother's label depends only on getIdMae.
                        if(dadosFamilia.getIdMae() != null){

                            semInfoMae.setVisibility(View.GONE);

                        }else{

                            semInfoMae.setVisibility(View.VISIBLE);

                        }

                        // BisaMae1 slot. Its email is written to txtIdEmailBizaMae1, the view the
                        // rlBisaMae1 click handler reads.
                        if(dadosFamilia.getIdBisaMae1() != null){

                            rlBisaMae1.setVisibility(View.VISIBLE);
                            txtcaminhoFotoBizaMae1.setText(dadosFamilia.getCaminhoFotoBisaMae1());
                            txtIdBizaMae1.setText(dadosFamilia.getIdBisaMae1());
                            txtIdEmailBizaMae1.setText(dadosFamilia.getEmailBisaMae1());

                            if (dadosFamilia.getCaminhoFotoBisaMae1() != null) {

                                if(dadosFamilia.getCaminhoFotoBisaMae1().equals("")){

                                    imageBisaMae1.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoBisaMae1());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageBisaMae1);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageBisaMae1.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeBisaMae1() != null){
                                textNomeBisaMae1.setText(dadosFamilia.getNomeBisaMae1());
                            }

                            // Alive text here is "Vivo", the same as for BisaPai1.
                            if(dadosFamilia.getDataFalescBisaMae1() != null){


                                if(dadosFamilia.getDataFalescBisaMae1().equals("//")){

                                    textDataFalescBisaMae1.setText("Vivo");

                                }else{

                                    textDataFalescBisaMae1.setText("Falesc: " + dadosFamilia.getDataFalescBisaMae1());
                                }

                            }else {

                                textDataFalescBisaMae1.setText("Vivo");
                            }

                            if(dadosFamilia.getDataNascBisaMae1() != null){


                                if(dadosFamilia.getDataNascBisaMae1().equals("//")){

                                    textDataNascBisaMae1.setText("Nasci: -");

                                }else{

                                    textDataNascBisaMae1.setText("Nasci: " + dadosFamilia.getDataNascBisaMae1());
                                }

                            }else {

                                textDataNascBisaMae1.setText("Nasci: -");
                            }

                        }else{

                            rlBisaMae1.setVisibility(View.GONE);
                        }
                        // BisaMae2 slot. Like the other second slots, it uses "Viva" for the alive
                        // text.
                        if(dadosFamilia.getIdBisaMae2() != null){

                            rlBisaMae2.setVisibility(View.VISIBLE);
                            txtcaminhoFotoBizaMae2.setText(dadosFamilia.getCaminhoFotoBisaMae2());
                            txtIdBizaMae2.setText(dadosFamilia.getIdBisaMae2());
                            txtEmailBizaMae2.setText(dadosFamilia.getEmailBisaMae2());

                            if (dadosFamilia.getCaminhoFotoBisaMae2() != null) {

                                if(dadosFamilia.getCaminhoFotoBisaMae2().equals("")){

                                    imageBisaMae2.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoBisaMae2());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageBisaMae2);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageBisaMae2.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeBisaMae2() != null){
                                textNomeBisaMae2.setText(dadosFamilia.getNomeBisaMae2());
                            }


                            if(dadosFamilia.getDataFalescBisaMae2() != null){


                                if(dadosFamilia.getDataFalescBisaMae2().equals("//")){

                                    textDataFalescBisaMae2.setText("Viva");

                                }else{

                                    textDataFalescBisaMae2.setText("Falesc: " + dadosFamilia.getDataFalescBisaMae2());
                                }

                            }else {

                                textDataFalescBisaMae2.setText("Viva");
                            }

                            if(dadosFamilia.getDataNascBisaMae2() != null){


                                if(dadosFamilia.getDataNascBisaMae2().equals("//")){

                                    textDataNascBisaMae2.setText("Nasci: -");

                                }else{

                                    textDataNascBisaMae2.setText("Nasci: " + dadosFamilia.getDataNascBisaMae2());
                                }

                            }else {

                                textDataNascBisaMae2.setText("Nasci: -");
                            }

                        }else{

                            rlBisaMae2.setVisibility(View.GONE);
                        }
                        // Grandparent slots read Familia's VoPai and VoMae getters, while the
                        // views use AvoPai and AvoMae names.
                        if(dadosFamilia.getIdVoPai1() != null){

                            rlAvoPai1.setVisibility(View.VISIBLE);
                            txtcaminhoFotoAvoPai1.setText(dadosFamilia.getCaminhoFotoVoPai1());
                            txtIdAvoPai1.setText(dadosFamilia.getIdVoPai1());
                            txtEmailAvoPai1.setText(dadosFamilia.getEmailVoPai1());

                            if (dadosFamilia.getCaminhoFotoVoPai1() != null) {

                                if(dadosFamilia.getCaminhoFotoVoPai1().equals("")){

                                    imageAvoPai1.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoVoPai1());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageAvoPai1);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageAvoPai1.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeVoPai1()!= null){
                                textNomeAvoPai1.setText(dadosFamilia.getNomeVoPai1());
                            }

                            if(dadosFamilia.getDataFalescVoPai1() != null){


                                if(dadosFamilia.getDataFalescVoPai1().equals("//")){

                                    textDataFalescAvoPai1.setText("Vivo");

                                }else{

                                    textDataFalescAvoPai1.setText("Falesc: " + dadosFamilia.getDataFalescVoPai1());
                                }

                            }else {

                                textDataFalescAvoPai1.setText("Vivo");
                            }

                            if(dadosFamilia.getDataNascVoPai1() != null){


                                if(dadosFamilia.getDataNascVoPai1().equals("//")){

                                    textDataNascAvoPai1.setText("Nasci: -");

                                }else{

                                    textDataNascAvoPai1.setText("Nasci: " + dadosFamilia.getDataNascVoPai1());
                                }

                            }else {

                                textDataNascAvoPai1.setText("Nasci: -");
                            }

                        }else{

                            rlAvoPai1.setVisibility(View.GONE);
                        }
                        // AvoPai2 slot, using "Viva" for the alive text.
                        if(dadosFamilia.getIdVoPai2() != null){

                            rlAvoPai2.setVisibility(View.VISIBLE);
                            txtcaminhoFotoAvoPai2.setText(dadosFamilia.getCaminhoFotoVoPai2());
                            txtIdAvoPai2.setText(dadosFamilia.getIdVoPai2());
                            txtEmailAvoPai2.setText(dadosFamilia.getEmailVoPai2());

                            if (dadosFamilia.getCaminhoFotoVoPai2() != null) {

                                if(dadosFamilia.getCaminhoFotoVoPai2().equals("")){

                                    imageAvoPai2.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoVoPai2());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageAvoPai2);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageAvoPai2.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeVoPai2() != null){
                                textNomeAvoPai2.setText(dadosFamilia.getNomeVoPai2());
                            }


                            if(dadosFamilia.getDataFalescVoPai2() != null){


                                if(dadosFamilia.getDataFalescVoPai2().equals("//")){

                                    textDataFalescAvoPai2.setText("Viva");

                                }else{

                                    textDataFalescAvoPai2.setText("Falesc: " + dadosFamilia.getDataFalescVoPai2());
                                }

                            }else {

                                textDataFalescAvoPai2.setText("Viva");
                            }

                            if(dadosFamilia.getDataNascVoPai2() != null){


                                if(dadosFamilia.getDataNascVoPai2().equals("//")){

                                    textDataNascAvoPai2.setText("Nasci: -");

                                }else{

                                    textDataNascAvoPai2.setText("Nasci: " + dadosFamilia.getDataNascVoPai2());
                                }

                            }else {

                                textDataNascAvoPai2.setText("Nasci: -");
                            }

                        }else{

                            rlAvoPai2.setVisibility(View.GONE);
                        }

                        // AvoMae1 slot. Its email goes to txtIdEmailAvoMae1, the view read by the
                        // rlAvoMae1 handler.
                        if(dadosFamilia.getIdVoMae1() != null){

                            rlAvoMae1.setVisibility(View.VISIBLE);
                            txtcaminhoFotoAvoMae1.setText(dadosFamilia.getCaminhoFotoVoMae1());
                            txtIdAvoMae1.setText(dadosFamilia.getIdVoMae1());
                            txtIdEmailAvoMae1.setText(dadosFamilia.getEmailVoMae1());

                            if (dadosFamilia.getCaminhoFotoVoMae1() != null) {

                                if(dadosFamilia.getCaminhoFotoVoMae1().equals("")){

                                    imageAvoMae1.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoVoMae1());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageAvoMae1);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageAvoMae1.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeVoMae1() != null){
                                textNomeAvoMae1.setText(dadosFamilia.getNomeVoMae1());
                            }

                            if(dadosFamilia.getDataFalescVoMae1() != null){


                                if(dadosFamilia.getDataFalescVoMae1().equals("//")){

                                    textDataFalescAvoMae1.setText("Vivo");

                                }else{

                                    textDataFalescAvoMae1.setText("Falesc: " + dadosFamilia.getDataFalescVoMae1());
                                }

                            }else {

                                textDataFalescAvoMae1.setText("Vivo");
                            }

                            if(dadosFamilia.getDataNascVoMae1() != null){


                                if(dadosFamilia.getDataNascVoMae1().equals("//")){

                                    textDataNascAvoMae1.setText("Nasci: -");

                                }else{

                                    textDataNascAvoMae1.setText("Nasci: " + dadosFamilia.getDataNascVoMae1());
                                }

                            }else {

                                textDataNascAvoMae1.setText("Nasci: -");
                            }

                        }else{

                            rlAvoMae1.setVisibility(View.GONE);
                        }
                        // AvoMae2 slot, using "Viva" for the alive text.
                        if(dadosFamilia.getIdVoMae2() != null){

                            rlAvoMae2.setVisibility(View.VISIBLE);
                            txtcaminhoFotoAvoMae2.setText(dadosFamilia.getCaminhoFotoVoMae2());
                            txtIdAvoMae2.setText(dadosFamilia.getIdVoMae2());
                            txtEmailAvoMae2.setText(dadosFamilia.getEmailVoMae2());

                            if (dadosFamilia.getCaminhoFotoVoMae2() != null) {

                                if(dadosFamilia.getCaminhoFotoVoMae2().equals("")){

                                    imageAvoMae2.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoVoMae2());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageAvoMae2);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageAvoMae2.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeVoMae2() != null){
                                textNomeAvoMae2.setText(dadosFamilia.getNomeVoMae2());
                            }


                            if(dadosFamilia.getDataFalescVoMae2() != null){


                                if(dadosFamilia.getDataFalescVoMae2().equals("//")){

                                    textDataFalescAvoMae2.setText("Viva");

                                }else{

                                    textDataFalescAvoMae2.setText("Falesc: " + dadosFamilia.getDataFalescVoMae2());
                                }

                            }else {

                                textDataFalescAvoMae2.setText("Viva");
                            }

                            if(dadosFamilia.getDataNascVoMae2() != null){


                                if(dadosFamilia.getDataNascVoMae2().equals("//")){

                                    textDataNascAvoMae2.setText("Nasci: -");

                                }else{

                                    textDataNascAvoMae2.setText("Nasci: " + dadosFamilia.getDataNascVoMae2());
                                }

                            }else {

                                textDataNascAvoMae2.setText("Nasci: -");
                            }

                        }else{

                            rlAvoMae2.setVisibility(View.GONE);
                        }

                        // The father slot is drawn into rlPaiMae, and its holders are the Pai1
                        // views that the rlPaiMae tap handler reads.
                        if(dadosFamilia.getIdPai() != null){

                            rlPaiMae.setVisibility(View.VISIBLE);
                            txtIdPai1.setText(dadosFamilia.getIdPai());
                            txtEmailPai1.setText(dadosFamilia.getEmailPai());
                            txtcaminhoFotoPai1.setText(dadosFamilia.getCaminhoFotoPai());

                            if (dadosFamilia.getCaminhoFotoPai() != null) {

                                if(dadosFamilia.getCaminhoFotoPai().equals("")){

                                    imagePai.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoPai());
                                        Glide.with(FamiliaActivity.this).load(url).into(imagePai);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imagePai.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomePai() != null){
                                textNomePai.setText(dadosFamilia.getNomePai());
                            }

                            // For the father the alive text is "Vivo"; for the mother below it is
                            // "Viva".
                            if(dadosFamilia.getDataFalescPai() != null){


                                if(dadosFamilia.getDataFalescPai().equals("//")){

                                    textDataFalescPai.setText("Vivo");

                                }else{

                                    textDataFalescPai.setText("Falesc: " + dadosFamilia.getDataFalescPai());
                                }

                            }else {

                                textDataFalescPai.setText("Vivo");
                            }

                            if(dadosFamilia.getDataNascPai() != null){


                                if(dadosFamilia.getDataNascPai().equals("//")){

                                    textDataNascPai.setText("Nasci: -");

                                }else{

                                    textDataNascPai.setText("Nasci: " + dadosFamilia.getDataNascPai());
                                }

                            }else {

                                textDataNascPai.setText("Nasci: -");
                            }

                        }else{

                            rlPaiMae.setVisibility(View.GONE);
                        }

                        // The mother has her own container rlMae, filled from the Mae getters into
                        // the Mae2 holders.
                        if(dadosFamilia.getIdMae() != null){

                            rlMae.setVisibility(View.VISIBLE);
                            txtIdMae2.setText(dadosFamilia.getIdMae());
                            txtEmailMae2.setText(dadosFamilia.getEmailMae());
                            txtcaminhoFotoMae2.setText(dadosFamilia.getCaminhoFotoMae());

                            if (dadosFamilia.getCaminhoFotoMae() != null) {

                                if(dadosFamilia.getCaminhoFotoMae().equals("")){

                                    imageMae.setImageResource(R.drawable.avatar);

                                }else{

                                    try {

                                        Uri url = Uri.parse(dadosFamilia.getCaminhoFotoMae());
                                        Glide.with(FamiliaActivity.this).load(url).into(imageMae);


                                    }catch (Exception e){
                                        e.printStackTrace();

                                    }
                                }

                            } else {
                                imageMae.setImageResource(R.drawable.avatar);
                            }

                            if(dadosFamilia.getNomeMae() != null){
                                textNomeMae.setText(dadosFamilia.getNomeMae());
                            }

                            if(dadosFamilia.getDataFalescMae() != null){


                                if(dadosFamilia.getDataFalescMae().equals("//")){

                                    textDataFalescMae.setText("Viva");

                                }else{

                                    textDataFalescMae.setText("Falesc: " + dadosFamilia.getDataFalescMae());
                                }

                            }else {

                                textDataFalescMae.setText("Viva");
                            }

                            if(dadosFamilia.getDataNascMae() != null){


                                if(dadosFamilia.getDataNascMae().equals("//")){

                                    textDataNascMae.setText("Nasci: -");

                                }else{

                                    textDataNascMae.setText("Nasci: " + dadosFamilia.getDataNascMae());
                                }

                            }else {

                                textDataNascMae.setText("Nasci: -");
                            }

                        }else{

                            rlMae.setVisibility(View.GONE);
                        }

                    }
                }

                // Read errors are ignored, and the slots keep their last drawn state.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });



    }

    /**
     * Detaches all twelve listeners registered in onCreate, so no Firebase callback updates this
     * activity's views after it is destroyed. Each reference is paired with the handle returned
     * when its listener was added.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        firebaseRefFilhos.removeEventListener(valueEventListenerFilhos);
        firebaseRefMaridoEsposa.removeEventListener(valueEventListenerMaridoEsposa);
        firebaseRefImaos.removeEventListener(valueEventListenerImaos);
        firebaseRefAnimaisEstimacao.removeEventListener(valueEventListenerAnimaisEstimacao);
        firebaseRefMelhoresAmigos.removeEventListener(valueEventListenerMelhoresAmigos);
        firebaseRefNetos.removeEventListener(valueEventListenerNetos);
        firebaseRefBisnetos.removeEventListener(valueEventListenerBisnetos);
        firebaseRefTataranetos.removeEventListener(valueEventListenerTataranetos);
        firebaseRefTios.removeEventListener(valueEventListenerTios);
        firebaseRefSobrinhos.removeEventListener(valueEventListenerSobrinhos);
        firebaseRefPrimos.removeEventListener(valueEventListenerPrimos);
        firebaseRefFamilia.removeEventListener(valueEventListenerFamilia);
    }

    /**
     * finish closes this screen. Returning false does not undo that, because the activity is
     * already finishing.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
