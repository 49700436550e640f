/*
 * Lets the signed-in user share a post they received with one of their fans. The post arrives as a
 * MensagemParaFa in the intent extras and its photo is shown. The fans come from fans/<my id> and
 * are listed in a RecyclerView. listaFa is shared state: the live listener started in onStart and
 * the search box both clear and refill it, and a confirmed share removes the chosen fan from it.
 * Tapping a fan after typing a description opens a confirmation dialog. On confirm, if online, the
 * post and the description go out in three multi-path updates: under mensagem_para_fa2 in folders
 * built from the fan's id, under postagens_do_mundo_inteiro, and as a record of who received it.
 * onCreate must run first so fansRef and the adapter exist before onStart attaches the listener,
 * and onStop detaches it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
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

public class CompartilharPostagemActivity extends AppCompatActivity {
    /**
     * Shows the photo of the post being shared, or the avatar drawable when the post has no photo.
     */
    private ImageView imagePostagemParaCompartilhar;
    /**
     * Lists the fans held in listaFa; a tap on a row starts the share flow for that fan.
     */
    private RecyclerView recyListaAmigosCompartilhar;
    /**
     * Shown only when the live fan listener finds no fans, and hidden as soon as listaFa has at
     * least one entry.
     */
    private LinearLayout linearLayoutMeusIdolos;
    private Button buttonPesquisarMaisIdolos;
    private SearchView searchViewPesquisa;
    private CardView cardView;
    /**
     * Its text is read on each row tap, not when the screen opens, so the user can change the
     * description between shares.
     */
    private TextInputEditText editMeuCurriculunNacionalidade; //aqui quarda o texto do editText
    private String textoDescricao; //aqui quarda o texto digitado pelo usuario
    /**
     * Set only from the 'dadosMsg' extra; the share handler reads it for every field it writes, so
     * the screen relies on that extra being present.
     */
    private MensagemParaFa mensagem_para_fa;
    /**
     * Logged-in user's data, read once in onCreate. Its id roots fansRef and is used to drop the
     * user from search results, and its name and photo are written as who shared the post.
     */
    private Usuario meusDados;
    //lista...
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    /**
     * Wraps the same listaFa instance, so every change to that list shows on screen only after
     * notifyDataSetChanged is called.
     */
    private CompartilharPostagemAdapter adapter;
    //para listar os fans...
    private DatabaseReference fansRef;
    /**
     * Kept so onStop can remove exactly the listener that recuperarFans attached; it is replaced
     * on each onStart.
     */
    private ValueEventListener valueEventListenerFans;
    /**
     * Push key of the current share, made fresh on each confirm. It names the new node under both
     * mensagem_para_fa2 and postagens_do_mundo_inteiro, and is also stored inside it as
     * idCompartilhamento.
     */
    private String chaveIdPostFavorita;
    /**
     * Last key returned by gerarPushKey; it holds the same value as chaveIdPostFavorita right
     * after a confirm.
     */
    private String chavMsg;
    /**
     * letra0 to letra5 hold characters 0 to 5 of the selected fan's id, one per field, as
     * one-character strings.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * idResumido to idResumido4 are the four folder names placed before the fan id in the
     * mensagem_para_fa2 path. They are instance fields, so they persist between shares and are
     * overwritten only when all six characters can be read.
     */
    private String idResumido;
    private String idResumido2;
    private String junta;
    private String idResumido3;
    private String junta2;
    private String idResumido4;
    private String junta3;
    private String junta4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartilhar_postagem);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow; pressing it is handled by onSupportNavigateUp, which closes this
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imagePostagemParaCompartilhar = (ImageView) findViewById(R.id.imagePostagemParaCompartilhar);
        recyListaAmigosCompartilhar = (RecyclerView) findViewById(R.id.recyListaAmigosCompartilhar);
        linearLayoutMeusIdolos = (LinearLayout) findViewById(R.id.linearLayoutMeusIdolos);
        buttonPesquisarMaisIdolos = (Button) findViewById(R.id.buttonPesquisarMaisIdolos);
        searchViewPesquisa = (SearchView) findViewById(R.id.searchViewPesquisa);

        // Must return a user with an id, because fansRef is built from meusDados.getId() further
        // down and would fail without it.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        cardView = (CardView) findViewById(R.id.cardView); //esconde....
        // The card starts hidden and nothing in this class shows it again.
        cardView.setVisibility(View.GONE);

        //meu editText onde fica a descrição...
        editMeuCurriculunNacionalidade = (TextInputEditText) findViewById(R.id.editMeuCurriculunNacionalidade);

        //------------ Recuperar valores enviados para esta tela ------------
        Bundle bundle = getIntent().getExtras();
        // With no extras, mensagem_para_fa stays null and the photo keeps whatever the layout
        // sets. The share handler, however, still reads mensagem_para_fa later.
        if(bundle != null){
            // Cast straight to MensagemParaFa. The null test on the next line assumes the
            // 'dadosMsg' key was present in the bundle.
            mensagem_para_fa = (MensagemParaFa) bundle.getSerializable("dadosMsg");//aqui chega e já estou "mensagem_para_fa" preenchido...
            // A null or empty photo value both fall back to the avatar drawable; any other string
            // is treated as a URI and loaded by Glide.
            if(mensagem_para_fa.getFotoPostagem() != null){
                if(mensagem_para_fa.getFotoPostagem().equals("")) {
                    imagePostagemParaCompartilhar.setImageResource(R.drawable.avatar);
                }else{
                    //aqui pega foto da postagem...
                    Uri uri = Uri.parse(mensagem_para_fa.getFotoPostagem());
                    // Glide loads the image asynchronously and fills the ImageView when it is
                    // ready; the call is tied to this activity's lifecycle.
                    Glide.with(CompartilharPostagemActivity.this).load(uri).into(imagePostagemParaCompartilhar);
                }
            }else{
                imagePostagemParaCompartilhar.setImageResource(R.drawable.avatar);
            }


        }

        // Opens the search screen for people to follow. This screen's fan list is refreshed by the
        // live listener when fans/<my id> changes, not by returning here.
        buttonPesquisarMaisIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ir para tela 'PesquisarAmigosActivity'
                Intent intent = new Intent(CompartilharPostagemActivity.this,
                        PesquisarAmigosActivity.class);
                // No result is expected back, so plain startActivity is used.
                startActivity(intent);

            }
        });


        //--------- Recuperar lista dos fans aqui ---------

        //recupera caminho do banco de dados 'fans'...
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("fans")
                .child( meusDados.getId());

        //config. o RecyclerView...
        adapter = new CompartilharPostagemAdapter(listaFa, this);

        //config. o RecyclerView...
        //-- Aqui fixa de uma maneira que ele não muda de tamanho...
        recyListaAmigosCompartilhar.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize only says that item changes don't resize the RecyclerView itself; the
        // number of rows can still change freely through notifyDataSetChanged.
        recyListaAmigosCompartilhar.setHasFixedSize(true); //isso ajuda na performance do App...
        // The adapter attached here is the one later notified by the listeners and the share
        // handler, and it is built over listaFa.
        adapter = new CompartilharPostagemAdapter(listaFa, this);
        recyListaAmigosCompartilhar.setAdapter( adapter );

        //config. evento de clique no RecyclerView...
        //quando o usuario clicar em um fã abre o alert para compartilhar...
        recyListaAmigosCompartilhar.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyListaAmigosCompartilhar,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // posicao indexes listaFa directly, because the adapter shows that
                            // same list. A list refilled by a listener between draw and tap
                            // changes which fan the index points to.
                            @Override
                            public void onItemClick(View view, int posicao) {

                                //-- Recuperar meu texto/descrição que o usuario digitou no 'editText'
                                //Não pode estar vazio ...
                                //Aqui que recupera o valor dele...
                                textoDescricao = editMeuCurriculunNacionalidade.getText().toString();
                                // Only an exactly empty string is refused; a description made only
                                // of spaces passes and is saved as typed.
                                if(!textoDescricao.equals("")){ //preechido com qualquer valor.....

                                    //Recuperar usuario selecionado aqui....
                                    Usuario faSelecionado = listaFa.get(posicao);

                                    //Alert Dialog para salvar dados no banco de dados do Firebase...
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(
                                            CompartilharPostagemActivity.this,
                                            AlertDialog.THEME_HOLO_LIGHT //qual estilo do alert..
                                    );
                                    // esse alert dialog ira aparecer após clicar em um fã...
                                    dialog.setTitle( faSelecionado.getNome() );
                                    // The dialog names the fan taken at tap time. The positive
                                    // handler closes over that same faSelecionado object, so the
                                    // fan shared with is the one named here.
                                    dialog.setMessage("Tem certeza que deseja compartilhar está postagem com "+ faSelecionado.getNome()+"?");
                                    // All writes happen only inside this handler, so cancelling
                                    // the dialog leaves the database untouched.
                                    dialog.setPositiveButton(
                                            "Compartilhar",
                                            new DialogInterface.OnClickListener() {
                                                // Order matters: a new push key is made first, then
                                                // connectivity is checked, then the fan id is split
                                                // into folders. Those folder names are needed by
                                                // every path built below.
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    //gera a chave do compartilhamento...
                                                    chaveIdPostFavorita = gerarPushKey();

                                                    //------  conexão com a internet --------------

                                                    boolean temInternet = ConexaoInternet.statusInternet(CompartilharPostagemActivity.this); //metodo static...
                                                    // Nothing is written offline; the user gets the long
                                                    // Toast instead. When online, the share also needs a
                                                    // fan id, a generated key and the post's idPostagem,
                                                    // and a null in any of them shows the short failure
                                                    // Toast with no writes.
                                                    if(temInternet){ //conectado com a internet

                                                        //verificar se não veio algum dados faltando do usuario..
                                                        if(faSelecionado.getId() != null
                                                                && chaveIdPostFavorita != null
                                                                && mensagem_para_fa.getIdPostagem() != null ){

                                                            //--- metodo para separar o id do fã ---
                                                            String idDoFa = faSelecionado.getId();

                                                            // charAt is read for indexes 0 through 5, so all
                                                            // four folder parts are set in this call only when
                                                            // the fan id has at least six characters. Any
                                                            // exception is caught and printed, and the method
                                                            // goes on.
                                                            try{
                                                                letra0 = String.valueOf( idDoFa.charAt(0));
                                                                letra1 = String.valueOf( idDoFa.charAt(1));
                                                                letra2 = String.valueOf( idDoFa.charAt(2));
                                                                letra3 = String.valueOf( idDoFa.charAt(3));
                                                                letra4 = String.valueOf( idDoFa.charAt(4));
                                                                letra5 = String.valueOf( idDoFa.charAt(5));
                                                                // Example: a fan id "aBcdEfXYZ" gives idResumido
                                                                // "A", idResumido2 "B", idResumido3 "CD" and
                                                                // idResumido4 "EF". The target becomes
                                                                // /mensagem_para_fa2/A/B/CD/EF/aBcdEfXYZ/<key>/field.
                                                                idResumido = letra0.toUpperCase(); //deixa maiuscula, cada parte do id em uma pasta no firebase...
                                                                idResumido2 = letra1.toUpperCase(); //deixa maiuscula, cada parte do id em uma pasta no firebase...
                                                                // Characters 2-3 and 4-5 are joined in pairs before
                                                                // uppercasing, so the third and fourth folders are
                                                                // two characters each, while the first two folders
                                                                // are one character each.
                                                                idResumido3 = (letra2+ letra3).toUpperCase(); //deixa maiuscula, cada parte do id em uma pasta no firebase...
                                                                idResumido4 = (letra4+ letra5).toUpperCase(); //deixa maiuscula, cada parte do id em uma pasta no firebase...
                                                            }catch(Exception e){
                                                                e.printStackTrace();
                                                            }


                                                            //--- cria mensagem para o Fa aqui ---
                                                            //salva a postagem compartilhada no firebase...
                                                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                                                            // Raw Map: each key is a full slash-separated path
                                                            // and each value is written at that exact location.
                                                            // One updateChildren call then applies all of them
                                                            // together.
                                                            Map objeto = new HashMap();

                                                            //caminho dividido pelas partes do id do fã...
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                        idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                        faSelecionado.getId()
                                                                        +"/"+chaveIdPostFavorita+"/"+
                                                                        "idCompartilhamento", chaveIdPostFavorita );
                                                            // "id" keeps the original post's id from
                                                            // mensagem_para_fa, while idCompartilhamento above
                                                            // holds the new share key. A reader can tell the
                                                            // source post from this copy this way.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "id", mensagem_para_fa.getId() );
                                                            // idPostagem is one of the values null-checked
                                                            // before this block, so it is always present in a
                                                            // written share.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "idPostagem", mensagem_para_fa.getIdPostagem() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "idAlbumMeuAlbumDeFotos", mensagem_para_fa.getIdAlbumMeuAlbumDeFotos() );
                                                            // Copied as received, so a null or empty photo stays
                                                            // null or empty in the shared copy too; on this
                                                            // screen the avatar is only a display fallback.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "fotoPostagem", mensagem_para_fa.getFotoPostagem() );
                                                            //a descrição é o texto digitado aqui...
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "descricao", textoDescricao);
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "nomeUsuario", mensagem_para_fa.getNomeUsuario() );
                                                            // nomeUsuario keeps the original author from the
                                                            // message, while nomeUsuarioCompartilhou is the
                                                            // logged-in user. The copy thus records both who
                                                            // wrote it and who passed it on.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "nomeUsuarioCompartilhou", meusDados.getNome() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "fotoUsuario", mensagem_para_fa.getFotoUsuario() );
                                                            // Same pairing as the names: fotoUsuario is the
                                                            // author's photo, and fotoUsuarioCompartilhou is the
                                                            // sharer's caminhoFoto from meusDados.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "fotoUsuarioCompartilhou", meusDados.getCaminhoFoto() );
                                                            // The styling fields (color, font size, font style,
                                                            // bold, italic, underline, animation effect) are
                                                            // copied unchanged, so the shared copy draws like
                                                            // the original.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "corDaMsg", mensagem_para_fa.getCorDaMsg() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "tamFonteDaMsg", mensagem_para_fa.getTamFonteDaMsg() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "qualEstiloFonteDaMsg", mensagem_para_fa.getQualEstiloFonteDaMsg() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "queCorEscolhi", mensagem_para_fa.getQueCorEscolhi() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eNegrito", mensagem_para_fa.geteNegrito() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eItalico", mensagem_para_fa.geteItalico() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eSubrinhado", mensagem_para_fa.geteSubrinhado() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "qEfeitoAnimado", mensagem_para_fa.getqEfeitoAnimado() );
                                                            // data and dataComplets are the original message's
                                                            // values, not the time of sharing. The share key
                                                            // itself is the only value here made at share time.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "data", mensagem_para_fa.getData() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "dataComplets", mensagem_para_fa.getDataComplets() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "camAudioMsg", mensagem_para_fa.getCamAudioMsg() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "caminhoArqCelular", mensagem_para_fa.getCaminhoArqCelular() );
                                                            //marca que essa postagem foi compartilhada...
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "oQueEessaPostagem", "compartilhou" );
                                                            // dadosUsuario is passed through as whatever object
                                                            // the message carries; the database serializes it
                                                            // under this key.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "dadosUsuario", mensagem_para_fa.getDadosUsuario() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "timestart", mensagem_para_fa.getTimestart() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "timeend", mensagem_para_fa.getTimeend() );
                                                            // The poll fields (listaVotos, eEnquete, pergunta,
                                                            // resp1, resp2) are copied as they are. Votes cast
                                                            // on the copy later are therefore separate from the
                                                            // original's.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "listaVotos", mensagem_para_fa.getListaVotos() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eEnquete", mensagem_para_fa.geteEnquete() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "pergunta", mensagem_para_fa.getPergunta() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "resp1", mensagem_para_fa.getResp1() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "resp2", mensagem_para_fa.getResp2() );
                                                            // The link fields (linkSite, eLink, textoLink,
                                                            // textoBotaoLink) are copied too, so a post with a
                                                            // button keeps it when shared.
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "linkSite", mensagem_para_fa.getLinkSite() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eLink", mensagem_para_fa.geteLink() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "textoLink", mensagem_para_fa.getTextoLink() );
                                                            objeto.put("/mensagem_para_fa2/"+
                                                                    idResumido +"/"+idResumido2+"/"+idResumido3+"/"+idResumido4+"/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "textoBotaoLink", mensagem_para_fa.getTextoBotaoLink() );

                                                            // Fire-and-forget: no completion listener is
                                                            // attached, so this line returns before the server
                                                            // accepts or rejects the update.
                                                            firebase.updateChildren(objeto); //por no firebase aqui salva os valores mandados...



                                                            //--- salva também em 'postagens_do_mundo_inteiro' ---
                                                            DatabaseReference firebaseMundo = ConfiguracaoFirebase.getFirebase();

                                                            // Built field by field like objeto, but each path
                                                            // starts at postagens_do_mundo_inteiro/<fan id>.
                                                            Map objetoMundo = new HashMap();

                                                            // Reusing chaveIdPostFavorita means both copies of
                                                            // one share sit under the same key in their two
                                                            // trees.
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "idCompartilhamento", chaveIdPostFavorita );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "id", mensagem_para_fa.getId() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "idPostagem", mensagem_para_fa.getIdPostagem() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "idAlbumMeuAlbumDeFotos", mensagem_para_fa.getIdAlbumMeuAlbumDeFotos() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "fotoPostagem", mensagem_para_fa.getFotoPostagem() );
                                                            //a descrição é o texto digitado aqui...
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "descricao", textoDescricao);
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "nomeUsuario", mensagem_para_fa.getNomeUsuario() );
                                                            // As in the first copy, nomeUsuarioCompartilhou and
                                                            // fotoUsuarioCompartilhou come from meusDados, the
                                                            // user sharing now.
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "nomeUsuarioCompartilhou", meusDados.getNome() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "fotoUsuario", mensagem_para_fa.getFotoUsuario() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "fotoUsuarioCompartilhou", meusDados.getCaminhoFoto() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "corDaMsg", mensagem_para_fa.getCorDaMsg() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "tamFonteDaMsg", mensagem_para_fa.getTamFonteDaMsg() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "qualEstiloFonteDaMsg", mensagem_para_fa.getQualEstiloFonteDaMsg() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "queCorEscolhi", mensagem_para_fa.getQueCorEscolhi() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eNegrito", mensagem_para_fa.geteNegrito() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eItalico", mensagem_para_fa.geteItalico() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eSubrinhado", mensagem_para_fa.geteSubrinhado() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "qEfeitoAnimado", mensagem_para_fa.getqEfeitoAnimado() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "data", mensagem_para_fa.getData() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "dataComplets", mensagem_para_fa.getDataComplets() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "camAudioMsg", mensagem_para_fa.getCamAudioMsg() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "caminhoArqCelular", mensagem_para_fa.getCaminhoArqCelular() );
                                                            //marca que essa postagem foi compartilhada...
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "oQueEessaPostagem", "compartilhou" );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "dadosUsuario", mensagem_para_fa.getDadosUsuario() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "timestart", mensagem_para_fa.getTimestart() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "timeend", mensagem_para_fa.getTimeend() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "listaVotos", mensagem_para_fa.getListaVotos() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eEnquete", mensagem_para_fa.geteEnquete() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "pergunta", mensagem_para_fa.getPergunta() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "resp1", mensagem_para_fa.getResp1() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "resp2", mensagem_para_fa.getResp2() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "linkSite", mensagem_para_fa.getLinkSite() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "eLink", mensagem_para_fa.geteLink() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "textoLink", mensagem_para_fa.getTextoLink() );
                                                            objetoMundo.put("/postagens_do_mundo_inteiro/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+chaveIdPostFavorita+"/"+
                                                                    "textoBotaoLink", mensagem_para_fa.getTextoBotaoLink() );

                                                            // firebaseMundo comes from the same root as firebase, so
                                                            // the absolute paths in objetoMundo resolve from the
                                                            // database root.
                                                            firebaseMundo.updateChildren(objetoMundo); //por no firebase aqui salva os valores mandados...


                                                            // Third update: it records the recipient under the
                                                            // original post, at
                                                            // mensagens-curtidas-pelos-fa/<message id>/<post
                                                            // id>/compartilhado/<fan id>.
                                                            DatabaseReference firebaseCompartilhado = ConfiguracaoFirebase.getFirebase();

                                                            // Keyed by the fan id under compartilhado, so
                                                            // sharing the same post with the same fan again
                                                            // overwrites that entry instead of adding one.
                                                            Map objetoCompartilhado= new HashMap();


                                                            //registra com quem a postagem foi compartilhada...
                                                            objetoCompartilhado.put("/mensagens-curtidas-pelos-fa/"+
                                                                    mensagem_para_fa.getId()+"/"+mensagem_para_fa.getIdPostagem()+"/"+
                                                                    "compartilhado/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+
                                                                    "id", faSelecionado.getId() );
                                                            // Stores a small profile of the recipient (id, name,
                                                            // nomeTela, photo, email) from the fan object in the
                                                            // list, not the fan's full record.
                                                            objetoCompartilhado.put("/mensagens-curtidas-pelos-fa/"+
                                                                    mensagem_para_fa.getId()+"/"+mensagem_para_fa.getIdPostagem()+"/"+
                                                                    "compartilhado/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+
                                                                    "nome", faSelecionado.getNome() );
                                                            objetoCompartilhado.put("/mensagens-curtidas-pelos-fa/"+
                                                                    mensagem_para_fa.getId()+"/"+mensagem_para_fa.getIdPostagem()+"/"+
                                                                    "compartilhado/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+
                                                                    "nomeTela", faSelecionado.getNomeTela() );
                                                            objetoCompartilhado.put("/mensagens-curtidas-pelos-fa/"+
                                                                    mensagem_para_fa.getId()+"/"+mensagem_para_fa.getIdPostagem()+"/"+
                                                                    "compartilhado/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+
                                                                    "caminhoFoto", faSelecionado.getCaminhoFoto() );
                                                            objetoCompartilhado.put("/mensagens-curtidas-pelos-fa/"+
                                                                    mensagem_para_fa.getId()+"/"+mensagem_para_fa.getIdPostagem()+"/"+
                                                                    "compartilhado/"+
                                                                    faSelecionado.getId()
                                                                    +"/"+
                                                                    "email", faSelecionado.getEmail() );


                                                            // Like the other two updates, this one is not
                                                            // awaited, and the three are separate calls. One can
                                                            // succeed while another fails.
                                                            firebaseCompartilhado.updateChildren(objetoCompartilhado); //por no firebase aqui salva os valores mandados...

                                                            // Removes the chosen fan from the list on screen
                                                            // only; fans/<my id> in the database is not changed.
                                                            // A later event from the live listener can bring the
                                                            // fan back.
                                                            listaFa.remove(faSelecionado); //removendo da twela
                                                            // Needed because the list was changed outside the
                                                            // adapter; without it the removed row would stay
                                                            // visible.
                                                            adapter.notifyDataSetChanged(); //att. a tela....
                                                            // Shown right after the three writes are issued, not
                                                            // after they are confirmed by the server.
                                                            Toast.makeText(
                                                                    CompartilharPostagemActivity.this, "Postagem compartilhada com sucesso!", Toast.LENGTH_SHORT).show();

                                                            //se não da pra nviar as mensagens dá está mensagem.....
                                                        }else{
                                                            // Reached when the fan id, the push key or the
                                                            // post's idPostagem is null; nothing is written in
                                                            // that case.
                                                            Toast.makeText(
                                                                    CompartilharPostagemActivity.this, "Não foi possível compartilhar essa postagem, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                                                        }

                                                    }else{
                                                        // Uses LENGTH_LONG, unlike the other messages, and
                                                        // nothing is written until the device reports a
                                                        // connection.
                                                        Toast.makeText(
                                                                CompartilharPostagemActivity.this, "Para compartilhar essa postagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            }
                                    );
                                    // The empty listener still gives the dialog a cancel button;
                                    // the dialog closes by itself when it is pressed, and nothing
                                    // is saved.
                                    dialog.setNegativeButton(
                                            "Concelar",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            }
                                    );
                                    // The dialog is built and shown anew on each valid tap; no
                                    // reference is kept after show.
                                    AlertDialog alertDialog = dialog.create(); //aqui mostra o alert;
                                    alertDialog.show();


                                }else{
                                    //Digite algo ...
                                    Toast.makeText(
                                            CompartilharPostagemActivity.this,
                                            "Por favor, escreva algo para enviar!",
                                            Toast.LENGTH_SHORT
                                    ).show();
                                }

                            }//...onClick

                            // Required by the RecyclerItemClickListener.OnItemClickListener
                            // interface; it is left empty here.
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            }

                            // Long presses do nothing on this screen.
                            @Override
                            public void onLongItemClick(View view, int posicao) {
                            }


                        } //..RecyclerItemClickListener
                )
        ); //..addOnItemTouchListener

        //configurar searchView...aqui onde põe para pesquisar o Fã...
        searchViewPesquisa.setFocusable(true); //da o foco para o searchView...
        // A hint only; a query is sent to the database only from onQueryTextChange, and only once
        // there are at least two characters.
        searchViewPesquisa.setQueryHint("Digite aqui um nome");
        searchViewPesquisa.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves the submit action to the SearchView's default
                        // handling; the search already ran while typing.
                        return false;
                    }

                    //esse metodo executa toda a vez que o usuairo digitar algo novo...
                    //atualiza o recyclerView...
                    @Override
                    public boolean onQueryTextChange(String newText) {

                        // Uppercased before querying, so it matches only nomeTela values stored
                        // starting with the same uppercase letters. Example: typing "an" searches
                        // for "AN".
                        String textoDigitado = newText.toUpperCase(); //deixar tudo com letras maiusculas...
                        // Each keystroke runs a new single read. Replies from earlier keystrokes
                        // can still arrive and refill listaFa after a later one.
                        pesquisarUsuarios(textoDigitado);//...pesquisa direto com o texto digitado...
                        // True marks the change as handled here, so the SearchView does nothing
                        // more with it.
                        return true;
                    }
                }

        );


    }//...onCreate...

    /**
     * The push key is made on the device from the root reference. No data is written at that root;
     * the key is only used to name the share nodes.
     */
    public String gerarPushKey() {

        // push() gives a unique child key that sorts by creation time; getKey returns it as text,
        // and it is kept in chavMsg.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    //Metodo para filtrar os dados digitado pelo usuario ...
    private void pesquisarUsuarios(String texto) {

        //listar usuarios amigos...
        listaFa.clear();//é necessário sempre antes de fazer qualquer listagem de dados...
        // The list is cleared and the screen updated at once, so with fewer than two letters the
        // list stays empty. It then fills again only through the live listener.
        adapter.notifyDataSetChanged();


        //pesquisar se possui algum texto digitado..
        if( texto.length() >= 2 ){ //pesquisa a partir de 2 letras...

            // Prefix search: startAt the text and endAt the text plus U+F8FF, a very high code
            // point. This bounds the range to every nomeTela that begins with the typed text.
            Query query = fansRef.orderByChild("nomeTela").startAt(texto)
                    .endAt(texto + "\uf8ff"); //procura pelo nomeTela que começa com o texto digitado...

            // Single read: it runs once per call and is not kept. So unlike
            // valueEventListenerFans, it needs no removal in onStop.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared again in the callback because the live fan listener may have
                    // refilled listaFa since the clear at the top of the method.
                    listaFa.clear();
                    //pega os valores...
                    for(DataSnapshot ds:dataSnapshot.getChildren() ){
                        //recuperando dados do usuario...
                        try{

                            // A child that doesn't map to Usuario throws, and the outer catch
                            // prints it and skips that child. The loop then goes on.
                            Usuario usuario = ds.getValue(Usuario.class);

                            //o proprio usuario logado não entra na lista...
                            if(meusDados.getId().equals(usuario.getId())){
                                // The logged-in user is dropped from search results by id. This
                                // check reads usuario.getId() without a null test, so a null
                                // usuario goes to the catch.
                                continue; //salta esse usuario...
                            }

                                // The inner try around add only guards the list call; the user is
                                // added with no name check, unlike recuperarFans.
                                try {
                                    //adicionando na lista...
                                    listaFa.add(usuario); //aqui add todos os usuarios aqui para a lista de usuarios...
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                        }catch(Exception e){
                            // Catches per child, so one bad record never stops the rest of the
                            // search results from loading.
                            e.printStackTrace();
                        }
                    }//for

                    // Called once after the loop, so the whole result appears in one refresh
                    // rather than row by row.
                    adapter.notifyDataSetChanged(); //att as lista...
                }

                // Errors from the read are ignored; the list stays as it was cleared at the start
                // of the search.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }

    }//...pesquisarUsuarios...


    //-- aqui para que ele volte para a tela anterior pela seta de voltar...
    @Override
    public boolean onSupportNavigateUp() {

        // Closes this screen and returns to the one below it on the back stack.
        finish(); //fecha esta tela...
        // Returns false after finish; the screen is already closing at that point.
        return false;
    }
    /**
     * Keeps a live listener on fans/<myId>. Every change in that node runs onDataChange again,
     * which refills listaFa with the fans it finds. The search fills the same listaFa, and the adapter
     * shows whatever the list holds at the moment.
     */
    public void recuperarFans(){

        //Metodo para ler os nomes salvos.....
        valueEventListenerFans = fansRef.addValueEventListener(
                new ValueEventListener() {
                    // Runs once with the current contents of fans/<my id> when attached, and again
                    // on every later change under that node.
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Each event rebuilds the whole list. Any search results, or rows removed
                        // by a share, are replaced by the full set of named fans.
                        listaFa.clear();
                        // Iterates only the direct children of fans/<my id>; each child is read as
                        // one Usuario.
                        for (DataSnapshot dados : dataSnapshot.getChildren() ){


                            try{

                                // A child that can't be turned into a Usuario throws here, and the
                                // catch below skips it and prints the trace.
                                Usuario usuario = dados.getValue(Usuario.class); //tipo de valor esperado para os campos...

                                // Only fans whose name is non-null and non-empty are listed; a
                                // nameless record is skipped without error.
                                if(usuario.getNome() != null && !usuario.getNome().equals("") && usuario.getId() != usuario.getEmail()) { //ignora usuario sem nome

                                    //adicionando na lista...
                                    listaFa.add(usuario); //aqui add todos os usuarios contratos amigos aqui para a lista de usuarios...
                                }

                            }catch (Exception e ){
                                e.printStackTrace();
                            }

                        } //for

                        //atualiza a lista na tela...
                        adapter.notifyDataSetChanged();

                        //esconder layout ...
                        if(listaFa.size() > 0 ){ //para melhorar a tela....
                            // Any fan found hides the empty-state layout; an empty list shows it
                            // again, on every event.
                            linearLayoutMeusIdolos.setVisibility( View.GONE );
                        }else{
                            linearLayoutMeusIdolos.setVisibility( View.VISIBLE );
                        }

                    }

                    // Errors are ignored, so the list keeps whatever the last successful event put
                    // there.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }

    /**
     * Attaches the live listener each time the screen becomes visible, paired with the removal in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Relies on fansRef and adapter from onCreate, which always runs before the first onStart.
        recuperarFans();
    }

    /**
     * Detaches the listener kept in valueEventListenerFans, so the list stops updating while the
     * screen is hidden.
     */
    @Override
    public void onStop() {
        // Removal uses the stored listener object; the next onStart attaches a new one, so
        // listeners don't pile up across stops and starts.
        super.onStop();
        //fechar a leitura do valueEventListenerFans...
        fansRef.removeEventListener( valueEventListenerFans ); //não esquecer de fechar...
    }
}
