/*
 * Lets the logged-in user tag people who appear under their own "fans" node in a post received
 * through the intent. onStart attaches a live listener that fills the shared listaFa list, and
 * onStop detaches it. The search box replaces that list with prefix-matched results. Tapping a row
 * and confirming writes the tag under the post's "marcacoes" node and copies the post into two
 * per-user feeds. The list, its adapter and the Firebase reference are set up in onCreate before
 * onStart runs, so onStart can rely on fansRef being ready.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.CompartilharPostagemAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the post to tag, the current user's data and the list of selectable people as instance
 * state. The click handler, search callback and Firebase listeners all read and write that state
 * on the main thread.
 */
public class MarcarAmigosActivity extends AppCompatActivity {

    /**
     * The same instance is passed to the adapter, so every clear, add or remove here is shown once
     * notifyDataSetChanged is called. The live listener, the search results and a confirmed tag
     * all change it.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    private RecyclerView recyListaAmigosCompartilhar;
    /**
     * Holds the most recent key returned by gerarPushKey.
     */
    private String chavMsg;
    private ImageView imagePostagemParaCompartilhar;
    private LinearLayout linearLayoutMeusIdolos;
    private SearchView searchViewPesquisa;
    private Button buttonPesquisarMaisIdolos;
    /**
     * The post taken from the "dadosPostagem" extra. Every field copied into the feed nodes when a
     * tag is confirmed comes from this object.
     */
    private MensagemParaFa mensagem_para_fa;
    /**
     * Read once in onCreate. Its id builds fansRef and is used to drop the user's own entry from
     * search results. Its name and photo are written as the sharer in each copied post.
     */
    private Usuario meusDados;
    /**
     * Points at fans/<current user id>. The live listener and the search query both read the
     * children under it.
     */
    private DatabaseReference fansRef;
    /**
     * Kept so onStop can detach the same listener instance that onStart attached.
     */
    private ValueEventListener valueEventListenerFans;
    private CompartilharPostagemAdapter adapter;
    private CardView cardView;
    /**
     * The push key for the tag being confirmed. It becomes the child key and the
     * idCompartilhamento value in both feed copies, so the two copies share one id.
     */
    private String chaveIdPostFavorita;
    /**
     * idResumido through idResumido4 are the four segments under mensagem_para_fa2. They are the
     * uppercased first character, second character, third and fourth characters, and fifth and
     * sixth characters of the tagged id.
     */
    private String idResumido;
    private String junta;
    /**
     * Each letra field holds one character of the tagged person's id. They are read only in the
     * confirm handler, which uses them to build the sharded path segments.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String idResumido2;
    private String junta2;
    private String idResumido3;
    private String junta3;
    private String idResumido4;
    private String junta4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marcar_amigos);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imagePostagemParaCompartilhar = findViewById(R.id.imagePostagemParaCompartilhar);
        recyListaAmigosCompartilhar = findViewById(R.id.recyListaAmigosCompartilhar);
        linearLayoutMeusIdolos = findViewById(R.id.linearLayoutMeusIdolos);
        buttonPesquisarMaisIdolos = findViewById(R.id.buttonPesquisarMaisIdolos);
        searchViewPesquisa = findViewById(R.id.searchViewPesquisa);
        // The user data must be loaded before fansRef is built below. Building fansRef
        // dereferences meusDados.getId().
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        cardView = findViewById(R.id.cardView);
        // Starts hidden. Nothing in this class shows it again.
        cardView.setVisibility(View.GONE);

        // Without extras, mensagem_para_fa stays null and no preview image is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mensagem_para_fa = (MensagemParaFa) bundle.getSerializable("dadosPostagem");
            // Both a null and an empty photo path fall back to the avatar drawable. Only a
            // non-empty string is parsed as a URI and loaded through Glide.
            if (mensagem_para_fa.getFotoPostagem() != null){
                if (mensagem_para_fa.getFotoPostagem().equals("")){
                    imagePostagemParaCompartilhar.setImageResource(R.drawable.avatar);
                }else{
                    Uri url = Uri.parse(mensagem_para_fa.getFotoPostagem());
                    Glide.with(this).load(url).into(imagePostagemParaCompartilhar);
                }
            }else{
                imagePostagemParaCompartilhar.setImageResource(R.drawable.avatar);
            }
        }

        // Opens the friend search screen. That screen is outside this activity's list; the list
        // here only reflects the fans node.
        buttonPesquisarMaisIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MarcarAmigosActivity.this, PesquisarAmigosActivity.class);
                startActivity(intent);
            }
        });

        // Built here rather than in onStart so that onStart, onStop and the search all share the
        // same reference.
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("fans")
                .child(meusDados.getId());

        adapter = new CompartilharPostagemAdapter(listaFa, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyListaAmigosCompartilhar.setLayoutManager(layoutManager);
        recyListaAmigosCompartilhar.setHasFixedSize(true);
        adapter = new CompartilharPostagemAdapter(listaFa, this);
        // The adapter reads listaFa directly. Mutating the list has no visible effect until
        // notifyDataSetChanged runs.
        recyListaAmigosCompartilhar.setAdapter(adapter);
        // Only a single tap does anything. The long-press and AdapterView callbacks are empty.
        recyListaAmigosCompartilhar.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyListaAmigosCompartilhar,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The position indexes listaFa as it is at tap time. The list is the
                        // adapter's data, so the row and the entry match.
                        Usuario faSelecionado = listaFa.get(position);
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(MarcarAmigosActivity.this,AlertDialog.THEME_HOLO_LIGHT);
                        // Each tap opens a confirmation dialog. No database write happens unless
                        // "Marcar" is pressed.
                        builder.setTitle(faSelecionado.getNome());
                        builder.setMessage("Tem certeza que deseja marcar "+faSelecionado.getNome() + " nesta postagem?");


                        builder.setPositiveButton("Marcar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // A fresh key is generated on every confirm, before the
                                // connectivity and null checks. If a check fails, the key is
                                // simply never written.
                                chaveIdPostFavorita = gerarPushKey();


                                    // When there is no connection, nothing is written or removed
                                    // from the list. Only the long toast below is shown.
                                    if (ConexaoInternet.statusInternet(MarcarAmigosActivity.this) == true) {
                                        // All four ids must be non-null, because each one becomes
                                        // a segment of a database path. A null segment would
                                        // produce a path containing "null".
                                        if (faSelecionado.getId() != null && mensagem_para_fa.getIdPostagem() != null
                                                && (mensagem_para_fa.getId() != null & chaveIdPostFavorita != null)) {


                                                // A local variable that hides the junta field. Only
                                                // the selected person's id is sliced here.
                                                String junta = faSelecionado.getId();
                                                try {
                                                    // The six characters are taken in order. For
                                                    // example, the id "abCdEf9" gives letra0..letra5 =
                                                    // a, b, C, d, E, f, so the segments become "A", "B",
                                                    // "CD" and "EF". Characters from index 6 onward are
                                                    // not used.
                                                    letra0 = String.valueOf(junta.charAt(0));
                                                    letra1 = String.valueOf(junta.charAt(1));
                                                    letra2 = String.valueOf(junta.charAt(2));
                                                    letra3 = String.valueOf(junta.charAt(3));
                                                    letra4 = String.valueOf(junta.charAt(4));
                                                    letra5 = String.valueOf(junta.charAt(5));
                                                    idResumido = letra0;
                                                    idResumido = idResumido.toUpperCase();
                                                    idResumido2 = letra1;
                                                    idResumido2 = idResumido2.toUpperCase();
                                                    junta2 = letra2 + letra3;
                                                    idResumido3 = junta2;
                                                    idResumido3 = idResumido3.toUpperCase();
                                                    junta3 = letra4 + letra5;
                                                    idResumido4 = junta3;
                                                    idResumido4 = idResumido4.toUpperCase();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // First update: records the tagged person's id,
                                                // name, screen name, photo and email. The record
                                                // goes under mensagens-curtidas-pelos-fa/<post owner
                                                // id>/<post id>/marcacoes/<tagged id>. Tagging the
                                                // same person twice overwrites the same five leaves.
                                                DatabaseReference firebaseMarcacoes = ConfiguracaoFirebase.getFirebase();
                                                Map objetoMarcacoes = new HashMap();
                                                objetoMarcacoes.put("/mensagens-curtidas-pelos-fa/" + mensagem_para_fa.getId() + "/" + mensagem_para_fa.getIdPostagem() + "/" + "marcacoes" + "/" + faSelecionado.getId() + "/" + "id", faSelecionado.getId());
                                                objetoMarcacoes.put("/mensagens-curtidas-pelos-fa/" + mensagem_para_fa.getId() + "/" + mensagem_para_fa.getIdPostagem() + "/" + "marcacoes" + "/" + faSelecionado.getId() + "/" + "nome", faSelecionado.getNome());
                                                objetoMarcacoes.put("/mensagens-curtidas-pelos-fa/" + mensagem_para_fa.getId() + "/" + mensagem_para_fa.getIdPostagem() + "/" + "marcacoes" + "/" + faSelecionado.getId() + "/" + "nomeTela", faSelecionado.getNomeTela());
                                                objetoMarcacoes.put("/mensagens-curtidas-pelos-fa/" + mensagem_para_fa.getId() + "/" + mensagem_para_fa.getIdPostagem() + "/" + "marcacoes" + "/" + faSelecionado.getId() + "/" + "caminhoFoto", faSelecionado.getCaminhoFoto());
                                                objetoMarcacoes.put("/mensagens-curtidas-pelos-fa/" + mensagem_para_fa.getId() + "/" + mensagem_para_fa.getIdPostagem() + "/" + "marcacoes" + "/" + faSelecionado.getId() + "/" + "email", faSelecionado.getEmail());
                                                // updateChildren applies all keys of one map as a
                                                // single multi-path write. The three maps in this
                                                // handler are sent as three separate writes, and
                                                // none of them is awaited.
                                                firebaseMarcacoes.updateChildren(objetoMarcacoes);

                                                // Second update: copies the post into the tagged
                                                // person's feed at mensagem_para_fa2/<4 id
                                                // segments>/<tagged id>/<push key>. Because the push
                                                // key is new, each confirm adds a new entry instead
                                                // of replacing one.
                                                DatabaseReference firebaseMensagemFa2 = ConfiguracaoFirebase.getFirebase();
                                                Map objetoMensagemFa2 = new HashMap();
                                                // The four idResumido segments come from the slicing
                                                // above. Changing how they are derived changes where
                                                // readers of this node must look.
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "idCompartilhamento", chaveIdPostFavorita);
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "id", mensagem_para_fa.getId());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "idPostagem", mensagem_para_fa.getIdPostagem());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "idAlbumMeuAlbumDeFotos", mensagem_para_fa.getIdAlbumMeuAlbumDeFotos());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "fotoPostagem", mensagem_para_fa.getFotoPostagem());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "descricao", mensagem_para_fa.getDescricao());


                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "nomeUsuario", mensagem_para_fa.getNomeUsuario());
                                                // The original author's name and photo come from the
                                                // post, while the sharer's name and photo come from
                                                // meusDados. That lets a reader show both people.
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "nomeUsuarioCompartilhou", meusDados.getNome());


                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "fotoUsuario", mensagem_para_fa.getFotoUsuario());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "fotoUsuarioCompartilhou", meusDados.getCaminhoFoto());

                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "corDaMsg", mensagem_para_fa.getCorDaMsg());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "tamFonteDaMsg", mensagem_para_fa.getTamFonteDaMsg());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "qualEstiloFonteDaMsg", mensagem_para_fa.getQualEstiloFonteDaMsg());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "queCorEscolhi", mensagem_para_fa.getQueCorEscolhi());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eNegrito", mensagem_para_fa.geteNegrito());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eItalico", mensagem_para_fa.geteItalico());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eSubrinhado", mensagem_para_fa.geteSubrinhado());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "qEfeitoAnimado", mensagem_para_fa.getqEfeitoAnimado());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "data", mensagem_para_fa.getData());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "dataComplets", mensagem_para_fa.getDataComplets());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "camAudioMsg", mensagem_para_fa.getCamAudioMsg());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "caminhoArqCelular", mensagem_para_fa.getCaminhoArqCelular());
                                                // The constant "marcou" marks this copy as coming
                                                // from a tag. It is written the same way in the
                                                // postagens_do_mundo_inteiro copy below.
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "oQueEessaPostagem", "marcou");

                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "dadosUsuario", mensagem_para_fa.getDadosUsuario());

                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "timestart", mensagem_para_fa.getTimestart());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "timeend", mensagem_para_fa.getTimeend());

                                                // The poll and link fields are copied for every
                                                // post, whether it is a poll or link or not.
                                                // Whatever values the post holds are written.
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "listaVotos", mensagem_para_fa.getListaVotos());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eEnquete", mensagem_para_fa.geteEnquete());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "pergunta", mensagem_para_fa.getPergunta());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "resp1", mensagem_para_fa.getResp1());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "resp2", mensagem_para_fa.getResp2());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "linkSite", mensagem_para_fa.getLinkSite());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eLink", mensagem_para_fa.geteLink());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "textoLink", mensagem_para_fa.getTextoLink());
                                                objetoMensagemFa2.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "textoBotaoLink", mensagem_para_fa.getTextoBotaoLink());
                                                // Sends the whole mensagem_para_fa2 map in one
                                                // write. A leaf whose value is null is removed in
                                                // Firebase rather than stored.
                                                firebaseMensagemFa2.updateChildren(objetoMensagemFa2);


                                                // Third update: writes the same post fields under
                                                // postagens_do_mundo_inteiro/<tagged id>/<push key>.
                                                // This path is not sharded, and it reuses the key so
                                                // both copies carry the same idCompartilhamento.
                                                DatabaseReference firebasePostagensMundo = ConfiguracaoFirebase.getFirebase();
                                                Map objetoPostagensMundo = new HashMap();
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "idCompartilhamento", chaveIdPostFavorita);
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "id", mensagem_para_fa.getId());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "idPostagem", mensagem_para_fa.getIdPostagem());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "idAlbumMeuAlbumDeFotos", mensagem_para_fa.getIdAlbumMeuAlbumDeFotos());

                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "fotoPostagem", mensagem_para_fa.getFotoPostagem());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "descricao", mensagem_para_fa.getDescricao());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "nomeUsuario", mensagem_para_fa.getNomeUsuario());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "nomeUsuarioCompartilhou", meusDados.getNome());

                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "fotoUsuario", mensagem_para_fa.getFotoUsuario());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "fotoUsuarioCompartilhou", meusDados.getCaminhoFoto());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "corDaMsg", mensagem_para_fa.getCorDaMsg());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "tamFonteDaMsg", mensagem_para_fa.getTamFonteDaMsg());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "qualEstiloFonteDaMsg", mensagem_para_fa.getQualEstiloFonteDaMsg());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "queCorEscolhi", mensagem_para_fa.getQueCorEscolhi());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eNegrito", mensagem_para_fa.geteNegrito());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eItalico", mensagem_para_fa.geteItalico());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eSubrinhado", mensagem_para_fa.geteSubrinhado());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "qEfeitoAnimado", mensagem_para_fa.getqEfeitoAnimado());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "data", mensagem_para_fa.getData());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "dataComplets", mensagem_para_fa.getDataComplets());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "camAudioMsg", mensagem_para_fa.getCamAudioMsg());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "caminhoArqCelular", mensagem_para_fa.getCaminhoArqCelular());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "oQueEessaPostagem", "marcou");
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "dadosUsuario", mensagem_para_fa.getDadosUsuario());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "timestart", mensagem_para_fa.getTimestart());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "timeend", mensagem_para_fa.getTimeend());

                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "listaVotos", mensagem_para_fa.getListaVotos());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eEnquete", mensagem_para_fa.geteEnquete());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "pergunta", mensagem_para_fa.getPergunta());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "resp1", mensagem_para_fa.getResp1());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "resp2", mensagem_para_fa.getResp2());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "linkSite", mensagem_para_fa.getLinkSite());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "eLink", mensagem_para_fa.geteLink());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "textoLink", mensagem_para_fa.getTextoLink());
                                                objetoPostagensMundo.put("/postagens_do_mundo_inteiro/" + faSelecionado.getId() + "/" + chaveIdPostFavorita + "/" + "textoBotaoLink", mensagem_para_fa.getTextoBotaoLink());

                                                // Sent right after the previous write. A failure of
                                                // one write does not stop the others.
                                                firebasePostagensMundo.updateChildren(objetoPostagensMundo);


                                                // Removes the person from the current list so they
                                                // cannot be tagged again from this screen. The next
                                                // data change from the live listener, or a new
                                                // search, can bring them back.
                                                listaFa.remove(faSelecionado);
                                                adapter.notifyDataSetChanged();
                                                // Shown as soon as the writes are queued. It does
                                                // not mean the server has accepted them.
                                                Toast.makeText(MarcarAmigosActivity.this, "Amigo marcado com sucesso!", Toast.LENGTH_SHORT).show();


                                        } else {

                                            // Reached when any of the four ids checked above is
                                            // null. Nothing is written in that case.
                                            Toast.makeText(MarcarAmigosActivity.this, "Não foi possível MARCAR essa pessoa nessa postagem, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        Toast.makeText(MarcarAmigosActivity.this, "Para marcar pessoas nessa postagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                    }
                            }
                        });
                        // Any button closes the dialog. Cancelling therefore leaves the list and
                        // the database unchanged.
                        builder.setNegativeButton("Concelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // A new dialog is built for each tap, so the title and message always name
                        // the tapped person.
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                    // Long press has no action.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    // This overload comes from the listener interface and is never used by the
                    // RecyclerView touch handling here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }


                }
        ));
        // Only text changes trigger a search. Submit returns false, so the SearchView handles it
        // the default way.
        searchViewPesquisa.setFocusable(true);
        searchViewPesquisa.setQueryHint("Digite aqui um nome");
        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String texto) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Uppercases before querying. Firebase string ordering is case-sensitive, so only
                // nomeTela values that start with the uppercased text match.
                String textoDigitado = newText.toUpperCase();
                pesquisarUsuarios(textoDigitado);
                return true;
            }
        });
    }

    /**
     * push() creates a new child reference and a unique, time-ordered key on the client without
     * writing anything. Only the key is kept, and it is also stored in chavMsg.
     */
    public String gerarPushKey(){
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * Clears the list at once and, for two or more characters, replaces it with matching fans.
     * Fewer than two characters leaves the list empty. For example, typing "a" clears it and
     * typing "an" queries "AN".
     */
    private void pesquisarUsuarios(String texto){

        // Clearing before the length check means deleting the text down to one character empties
        // the list. The full list returns only when the live listener fires again.
        listaFa.clear();
        adapter.notifyDataSetChanged();
        if (texto.length()>=2) {

            Query queryUsuariosPesquisa = fansRef.orderByChild("nomeTela")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");

            // A one-time read per keystroke. It is not removed in onStop, but it fires only once.
            queryUsuariosPesquisa.addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Cleared again when results arrive. Several keystrokes can have
                            // queries in flight, and each result replaces the list, so the last
                            // one to arrive is what stays shown.
                            listaFa.clear();
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                try {
                                    // The try block covers one child at a time. A child that
                                    // cannot be mapped to Usuario, or whose id is null, is logged
                                    // and skipped without stopping the loop.
                                    Usuario usuario = ds.getValue(Usuario.class);

                                    // Leaves out the logged-in user's own entry if it appears
                                    // under their fans node.
                                    if (meusDados.getId().equals(usuario.getId()))
                                    {
                                    }else{
                                        try {
                                            listaFa.add(usuario);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                            // The empty-state panel is not updated here. Only the live listener
                            // toggles linearLayoutMeusIdolos.
                            adapter.notifyDataSetChanged();
                        }

                        // On a cancelled query the list stays as cleared above.
                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    }
            );
        }
    }

    /**
     * Closes this screen when the toolbar's up arrow is pressed. The return value comes after
     * finish() has already been called.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

  /**
   * Attaches a persistent listener on fansRef and keeps the handle in valueEventListenerFans.
   * Calling it twice without removing the first listener would leave two listeners that both
   * rewrite listaFa.
   */
  public void recuperarFans(){

        // addValueEventListener delivers the current snapshot right away and again on every change
        // under fansRef. Each delivery rebuilds the list from scratch, which can overwrite search
        // results on screen.
        valueEventListenerFans = fansRef.addValueEventListener(
          new ValueEventListener() {
              @Override
              public void onDataChange(DataSnapshot dataSnapshot) {

                  // Clearing first means each snapshot replaces the list instead of appending to
                  // it, so a removed fan disappears.
                  listaFa.clear();
                  for(DataSnapshot ds : dataSnapshot.getChildren()){
                      try {
                          Usuario usuario = ds.getValue(Usuario.class);
                          // Only entries with a non-null, non-empty name are added. A child that
                          // fails to map throws inside the try block and is skipped.
                          if (usuario.getNome() != null && !usuario.getNome().equals("") && usuario.getId()!=usuario.getEmail()){

                              listaFa.add(usuario);
                          }
                      }catch (Exception e){
                          e.printStackTrace();
                      }
                  }

                  adapter.notifyDataSetChanged();
                  // Shows the empty-state panel only when no entry passed the filter, and hides it
                  // otherwise.
                  if (listaFa.size()>0){
                      linearLayoutMeusIdolos.setVisibility(View.GONE);
                  }else{
                      linearLayoutMeusIdolos.setVisibility(View.VISIBLE);
                  }

              }

              // On a cancelled read the list and the panel keep their last state.
              @Override
              public void onCancelled(DatabaseError databaseError) {

              }
          }
        );
    }

    /**
     * Attaches the live listener each time the screen becomes visible. fansRef already exists
     * because onCreate runs first.
     */
    @Override
    public void onStart() {
        super.onStart();
        recuperarFans();
    }

    /**
     * Detaches the listener attached in the matching onStart. Without this, each restart would add
     * another listener that keeps updating listaFa while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        fansRef.removeEventListener(valueEventListenerFans);
    }
}
