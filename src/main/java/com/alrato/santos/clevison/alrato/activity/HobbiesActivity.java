/*
 * Shows and publishes hobby posts stored in Firebase Realtime Database, under a path split by the
 * first six characters of a user id. onCreate decides whose posts to show: the user passed in the
 * "dadosAmigo" extra, or the logged-in user when there is no such user or id, and in that case it
 * also loads the user's profile and follower list. A persistent listener on
 * meusHobbies/<segments>/<id> refills the shared listaMensagem that the RecyclerView adapter
 * reads, and switches the empty-state layouts. Tapping send writes the post to the logged-in
 * user's own hobby path and passes an Inicio_Postagem, with the follower snapshot, to its salvar
 * method. The loading dialog, the id segments and the push key are fields shared by these steps.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPostagensHobbies;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HobbiesActivity extends AppCompatActivity {

    /**
     * usuarioSelecionado stays null when the intent has no "dadosAmigo" extra; several try blocks
     * below catch the resulting NullPointerException and fall back to usuarioLogado.
     */
    private Usuario usuarioSelecionado, usuarioLogado;
    /**
     * usuariosRef points at the "usuarios" node; usuarioLogadoRef is that node's child for the
     * logged-in user and is set only in recuperar_Dados_da_Postagem.
     */
    private DatabaseReference usuarioLogadoRef, usuariosRef, servicosMiguxoSelecionadoRef, firebaseReferencia;
    /**
     * Kept so onDestroy can detach the persistent listener added in
     * recupararPostagesAmigoSelecionado.
     */
    private ValueEventListener valueEventListenerFans;
    /**
     * firebaseRefPostagens is the node whose children are listed; firebaseRef is the database
     * root, used to read the follower list.
     */
    private DatabaseReference firebaseRefPostagens, firebaseRef;
    /**
     * Follower list read by recuperar_Dados_da_Postagem and passed to Inicio_Postagem.salvar; it
     * is null until that second read completes.
     */
    private DataSnapshot seguidoresSnapshot;
    private RecyclerView recyMinhaListaDeServicosQuePresto;
    private LinearLayout linearLayoutMeusServicos, linearLayoutHobbieAmigo;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, and notifyDataSetChanged then shows the new contents.
     */
    private List<MensagemParaFa> listaMensagem = new ArrayList<>();
    private AdapterPostagensHobbies adapterMensagemParaFa;
    /**
     * letra0..letra5 hold the first six characters of an id, and idResumido..idResumido4 are the
     * four path segments built from them. chavMsg is the push key of the post being written,
     * postagemPublicaSN holds "Sim" or "Não", and idSelecionado is the owner whose posts are read.
     */
    private String letra0,  letra1, letra2, letra3, letra4, letra5, idResumido, idResumido2, idResumido3, idResumido4, chavMsg, postagemPublicaSN, idSelecionado;
    private RadioButton radioButtonPublicaSim, radioButtonPublicaNao;
    private Button buttonEnviarRecadoMiguxo;
    private LinearLayout active_recado_miguxo, llCadastrarHobbie;
    /**
     * Holds only the most recently opened loading dialog, because each abrirDialogCarregamento
     * call overwrites it; cancel calls always act on that latest one.
     */
    private AlertDialog dialog;
    private ImageView emoji_button;
    private EmojIconActions emojIconActions;
    private EmojiconEditText emojiconEditText;
    private LinearLayout lLopcaoRapidinhaPublica, lLRecadosMiguxoCaixaEscreverRecado;
    /**
     * Declared but not assigned anywhere in this class.
     */
    private android.app.AlertDialog dialogMiguxoRecados;


    /**
     * Wires views, fixes whose posts are shown, builds the read path and attaches the listener.
     * idResumido..idResumido4 and idSelecionado must be set before firebaseRefPostagens is built,
     * so the order of the blocks below matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobbies);

        //Configura toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cadatro de Hobbies");
        setSupportActionBar(toolbar);
        // Enables the toolbar's up arrow; pressing it reaches onSupportNavigateUp, which closes
        // the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurações iniciais
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        recyMinhaListaDeServicosQuePresto = findViewById(R.id.recyMinhaListaDeServicosQuePresto);
        linearLayoutMeusServicos = findViewById(R.id.linearLayoutMeusServicos);
        linearLayoutHobbieAmigo = findViewById(R.id.linearLayoutHobbieAmigo);
        buttonEnviarRecadoMiguxo = findViewById(R.id.buttonEnviarRecadoMiguxo);
        buttonEnviarRecadoMiguxo.setVisibility(View.GONE);
        radioButtonPublicaSim = findViewById(R.id.radioButtonPublicaSim);
        radioButtonPublicaNao = findViewById(R.id.radioButtonPublicaNao);
        lLopcaoRapidinhaPublica = findViewById(R.id.lLopcaoRapidinhaPublica);
        llCadastrarHobbie = findViewById(R.id.llCadastrarHobbie);
        lLRecadosMiguxoCaixaEscreverRecado = findViewById(R.id.lLRecadosMiguxoCaixaEscreverRecado);
        // Starting copy of the logged-in user; recuperar_Dados_da_Postagem later replaces it with
        // the copy stored under usuarios.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //Icon Emoji
        active_recado_miguxo = findViewById(R.id.active_recado_miguxo);
        emoji_button = findViewById(R.id.emoji_button);
        emojiconEditText = findViewById(R.id.emojicon_edit_text);
        // Attaches the emoji keyboard to the text field, with emoji_button as its toggle and
        // active_recado_miguxo as its root view.
        emojIconActions = new EmojIconActions(getApplicationContext(), active_recado_miguxo, emojiconEditText, emoji_button);
        emojIconActions.ShowEmojIcon();

        // Default visibility sent with a new post; the radio buttons below change it to "Sim" or
        // back to "Não".
        postagemPublicaSN = "Não";

        //Recupera o amigo selecionado, se houver
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // The extra is read as a Serializable and cast to Usuario.
            usuarioSelecionado = (Usuario) bundle.getSerializable("dadosAmigo");
        }

        // Viewing a friend hides the public-option box, the writing box and the hobby form; when
        // usuarioSelecionado is null the call throws, the exception is printed, and everything
        // stays visible.
        try {
            if (usuarioSelecionado.getId() != null) {
                lLopcaoRapidinhaPublica.setVisibility(View.GONE);
                lLRecadosMiguxoCaixaEscreverRecado.setVisibility(View.GONE);
                llCadastrarHobbie.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The public/private option is hidden in every case, so postagemPublicaSN stays "Não"
        // unless that box is shown elsewhere.
        lLopcaoRapidinhaPublica.setVisibility(View.GONE);
        radioButtonPublicaSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener sets the value and also checks its own button and unchecks the
                // other by hand.
                postagemPublicaSN = "Sim";
                radioButtonPublicaSim.setChecked(true);
                radioButtonPublicaNao.setChecked(false);
            }
        });

        radioButtonPublicaNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postagemPublicaSN = "Não";
                radioButtonPublicaSim.setChecked(false);
                radioButtonPublicaNao.setChecked(true);
            }
        });

        //Gerar Id Reduzido
        try {
            // Builds the four path segments from the friend's id, or from the logged-in user's id
            // when the friend has no id; a null usuarioSelecionado jumps to the catch below, which
            // does the same with the logged-in id.
            if (usuarioSelecionado.getId() != null) {

                String idBase = usuarioSelecionado.getId();
                try {
                    // The id is split as 1, 1, 2 and 2 characters, each upper-cased: "abcdef..."
                    // gives "A", "B", "CD" and "EF". An id shorter than six characters throws
                    // before the segments are assigned, so they keep their earlier values.
                    letra0 = String.valueOf(idBase.charAt(0));
                    letra1 = String.valueOf(idBase.charAt(1));
                    letra2 = String.valueOf(idBase.charAt(2));
                    letra3 = String.valueOf(idBase.charAt(3));
                    letra4 = String.valueOf(idBase.charAt(4));
                    letra5 = String.valueOf(idBase.charAt(5));
                    idResumido = letra0.toUpperCase();
                    idResumido2 = letra1.toUpperCase();
                    idResumido3 = (letra2 + letra3).toUpperCase();
                    idResumido4 = (letra4 + letra5).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (usuarioLogado.getId() != null) {

                    String idBase = usuarioLogado.getId();
                    try {
                        letra0 = String.valueOf(idBase.charAt(0));
                        letra1 = String.valueOf(idBase.charAt(1));
                        letra2 = String.valueOf(idBase.charAt(2));
                        letra3 = String.valueOf(idBase.charAt(3));
                        letra4 = String.valueOf(idBase.charAt(4));
                        letra5 = String.valueOf(idBase.charAt(5));
                        idResumido = letra0.toUpperCase();
                        idResumido2 = letra1.toUpperCase();
                        idResumido3 = (letra2 + letra3).toUpperCase();
                        idResumido4 = (letra4 + letra5).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            // Reached when usuarioSelecionado is null; uses the logged-in id in the same way as
            // the branch above.
            if (usuarioLogado.getId() != null) {

                String idBase = usuarioLogado.getId();
                try {
                    letra0 = String.valueOf(idBase.charAt(0));
                    letra1 = String.valueOf(idBase.charAt(1));
                    letra2 = String.valueOf(idBase.charAt(2));
                    letra3 = String.valueOf(idBase.charAt(3));
                    letra4 = String.valueOf(idBase.charAt(4));
                    letra5 = String.valueOf(idBase.charAt(5));
                    idResumido = letra0.toUpperCase();
                    idResumido2 = letra1.toUpperCase();
                    idResumido3 = (letra2 + letra3).toUpperCase();
                    idResumido4 = (letra4 + letra5).toUpperCase();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        //Mostra o botão enviar somente quando há texto
        emojiconEditText.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged acts; the other two callbacks are left empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the send button only while the field has text, so an empty post cannot be
                // sent from this button.
                if (emojiconEditText.getText().toString().equals("")){
                    buttonEnviarRecadoMiguxo.setVisibility(View.GONE);
                }else{
                    buttonEnviarRecadoMiguxo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Localizar qual o id do ID do usuário ou amigo selecionado para cadastrar ou ver o mural
        try {
            // A friend's posts are only read; for the logged-in user's own posts, the profile and
            // follower list are loaded too, because publishing needs the follower snapshot.
            if (usuarioSelecionado.getId() != null) {

                idSelecionado = usuarioSelecionado.getId();
            }else{
                idSelecionado = usuarioLogado.getId();
                recuperar_Dados_da_Postagem();
            }
        }catch (Exception e){
            // A null usuarioSelecionado lands here and is treated as viewing one's own posts.
            idSelecionado = usuarioLogado.getId();
            recuperar_Dados_da_Postagem();
        }

        // Read path meusHobbies/<1st>/<2nd>/<3rd-4th>/<5th-6th>/<id>. With an id starting "abcdef"
        // it becomes meusHobbies/A/B/CD/EF/abcdef....
        firebaseRefPostagens = ConfiguracaoFirebase.getFirebase()
                .child("meusHobbies")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(idSelecionado);

        //Configura RecyclerView
        recyMinhaListaDeServicosQuePresto.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size stays fixed when items change.
        recyMinhaListaDeServicosQuePresto.setHasFixedSize(true);
        // The adapter gets listaMensagem itself, which the listener later refills in place.
        adapterMensagemParaFa = new AdapterPostagensHobbies(listaMensagem, this);
        recyMinhaListaDeServicosQuePresto.setAdapter(adapterMensagemParaFa);

        //Recupera postagens do amigo selecionado
        recupararPostagesAmigoSelecionado();

        //Se clicar enviar, publica o hobbie
        buttonEnviarRecadoMiguxo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always publishes to the logged-in user's path, whatever wall is being shown.
                publicarPostagemParaFans();
            }
        });
    }

    /**
     * Writes a new hobby post to the logged-in user's hobby node, then saves it again through
     * Inicio_Postagem together with the follower snapshot. A null user id only shows an error
     * toast.
     */
    private void publicarPostagemParaFans() {

        // One push key is used both as the child name under the hobby node and as idPostagem, so
        // both records refer to the same post.
        chavMsg = gerarPushKey();

        //Gerar Id Reduzido
        if (usuarioLogado.getId() != null) {

            // Rebuilds the segments from the logged-in id, because the fields may hold a friend's
            // segments from onCreate.
            String idBase = usuarioLogado.getId();
            try {
                letra0 = String.valueOf(idBase.charAt(0));
                letra1 = String.valueOf(idBase.charAt(1));
                letra2 = String.valueOf(idBase.charAt(2));
                letra3 = String.valueOf(idBase.charAt(3));
                letra4 = String.valueOf(idBase.charAt(4));
                letra5 = String.valueOf(idBase.charAt(5));
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }

            //Data Atual
            long timestamp = System.currentTimeMillis();

            // Date and time to the second, in the device's time zone and locale; the same string
            // fills both "data" and "dataComplets".
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String newDateString = sdf.format(timestamp);

            // Write path meusHobbies/<segments>/<logged-in id>/<push key>, the same node the
            // listener reads when one's own posts are shown.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("meusHobbies")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(usuarioLogado.getId())
                    .child(chavMsg);

            // Keys match the fields read back into MensagemParaFa; updateChildren writes only
            // these keys under the new node.
            HashMap<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("fotoPostagem","");
            objectHashMap.put("descricao",emojiconEditText.getText().toString());
            objectHashMap.put("id",usuarioLogado.getId());
            objectHashMap.put("idPostagem",chavMsg);
            objectHashMap.put("nomeUsuario",usuarioLogado.getNome());
            objectHashMap.put("fotoUsuario",usuarioLogado.getCaminhoFoto());
            objectHashMap.put("data", newDateString);
            objectHashMap.put("dataComplets",newDateString);
            // "eUmHobbie" is one of the types the list listener accepts when excluido is "sim".
            objectHashMap.put("oQueEessaPostagem","eUmHobbie");
            // In the list filter, "sim" marks a post that is still shown and "deletado" one that
            // is hidden, so new posts are written as "sim".
            objectHashMap.put("excluido", "sim");
            objectHashMap.put("tamFonteDaMsg", "28");
            objectHashMap.put("queCorEscolhi","Azul");
            // The write is started without waiting for completion or checking its result.
            firebaseReferencia.updateChildren(objectHashMap);

            //Abrir tela de carregamento Postando
            abrirDialogCarregamento("Publicando hobbie, aguarde!");

            //Salvar postagem
            Inicio_Postagem inicio_postagem = new Inicio_Postagem();
            inicio_postagem.setId(usuarioLogado.getId());
            inicio_postagem.setDescricao(emojiconEditText.getText().toString());
            inicio_postagem.setNomeUsuario(usuarioLogado.getNome());
            inicio_postagem.setFotoUsuario(usuarioLogado.getCaminhoFoto());
            inicio_postagem.setDadosUsuario(usuarioLogado);
            inicio_postagem.setDataComplets(newDateString);
            inicio_postagem.setoQueEessaPostagem("eUmHobbie");
            // "Não" by default, since the option box is always hidden in onCreate.
            inicio_postagem.setPostagemPublica(postagemPublicaSN);
            inicio_postagem.setTipoCategoriaPostagem("");
            inicio_postagem.setIdPostagem(chavMsg);
            inicio_postagem.setExcluido("sim");
            inicio_postagem.setQualEstiloFonteDaMsg("");
            inicio_postagem.setTamFonteDaMsg("28");
            inicio_postagem.setQueCorEscolhi("Azul");
            // On success, it closes the loading dialog and the activity; otherwise the
            // non-cancelable dialog stays open.
            if(inicio_postagem.salvar(seguidoresSnapshot)){
                Toast.makeText(HobbiesActivity.this, "Sucesso ao salvar Hobbie!", Toast.LENGTH_SHORT).show();
                dialog.cancel();
                finish();
            }
            // This toast appears whether or not salvar returned true.
            Toast.makeText(this, "Hobbie cadastrado com sucesso!", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(HobbiesActivity.this, "Não foi possível enviar este hobbie, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * push() on the root only generates a unique, time-ordered key on the client and writes
     * nothing. The key is also stored in chavMsg as a side effect.
     */
    public String gerarPushKey(){

        DatabaseReference firebaseRefe = ConfiguracaoFirebase.getFirebase();

        chavMsg = firebaseRefe.push().getKey();
        return  chavMsg;
    }

    /**
     * Two chained single reads: the user's record under usuarios, then that user's entry under
     * fansQueRecebemPostagens. The loading dialog stays up until the second read finishes, and a
     * failure at either step closes the activity.
     */
    private void recuperar_Dados_da_Postagem() {

        //Abrir Dialog de carregamento de página
        abrirDialogCarregamento("Carregando dados, aguarde!");

        //Recuperar Dados do Usuário
        usuarioLogadoRef = usuariosRef.child(usuarioLogado.getId());
        usuarioLogadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Replaces the starting user with the stored record, and the nested read uses this
                // refreshed id.
                usuarioLogado = dataSnapshot.getValue(Usuario.class);
                firebaseRef.child("fansQueRecebemPostagens")
                        .child(usuarioLogado.getId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                // Stored for publicarPostagemParaFans, which passes it to salvar.
                                seguidoresSnapshot = snapshot;
                                dialog.cancel();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                                dialog.cancel();
                                finish();
                            }
                        });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                dialog.cancel();
                finish();
            }
        });
    }

    private void abrirDialogCarregamento(String titulo){
        // Uses the support AlertDialog builder with the framework holo light theme id.
        AlertDialog.Builder alert = new AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
        alert.setTitle(titulo);
        // Non-cancelable, so only a cancel() call on the dialog field closes it.
        alert.setCancelable(false);
        alert.setView(R.layout.carregamento_alerta);

        dialog = alert.create();
        dialog.show();
    }

    /**
     * Attaches a listener that stays active until onDestroy, so every change under
     * firebaseRefPostagens rebuilds the list.
     */
    public void recupararPostagesAmigoSelecionado(){
        valueEventListenerFans = firebaseRefPostagens.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Each event holds the full node, so the list is rebuilt from scratch rather than
                // appended to.
                listaMensagem.clear();//evitar duplicidades
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {

                            // A child that fails to map or hits a null field throws into the
                            // per-item catch and is skipped, so one bad record does not stop the
                            // loop.
                            MensagemParaFa mensagemParaFa = dados.getValue(MensagemParaFa.class);
                            // Children without idPostagem or id are skipped.
                            if (mensagemParaFa.getIdPostagem() != null ){
                                if (mensagemParaFa.getId() != null){
                                    if (mensagemParaFa.getExcluido() != null){
                                        // When excluido is "sim", only the ten listed types are
                                        // kept and any other type is dropped. If excluido is "sim"
                                        // and the type is null, equals throws and the item is
                                        // skipped. Each kept item is mapped again from the
                                        // snapshot instead of reusing mensagemParaFa.
                                        if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")){
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")){
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")){
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("deletado")) {

                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")) {
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else if (mensagemParaFa.getExcluido().equals("sim")){

                                        }else{
                                            try {
                                                listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }else{
                                        try {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch ( Exception e ){
                    e.printStackTrace();
                }

                //Reverter Lista
                Collections.reverse(listaMensagem);
                adapterMensagemParaFa.notifyDataSetChanged();

                // A non-empty list hides both placeholders. An empty list shows the own-wall
                // placeholder, or the friend placeholder when a friend with an id is selected.
                if (listaMensagem.size() > 0) {

                    linearLayoutMeusServicos.setVisibility(View.GONE);
                    linearLayoutHobbieAmigo.setVisibility(View.GONE);
                } else {
                    linearLayoutMeusServicos.setVisibility(View.VISIBLE);
                    linearLayoutHobbieAmigo.setVisibility(View.GONE);

                    try {
                        // A null usuarioSelecionado throws here and leaves the own-wall
                        // placeholder visible.
                        if (usuarioSelecionado.getId() != null) {
                            linearLayoutHobbieAmigo.setVisibility(View.VISIBLE);
                            linearLayoutMeusServicos.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A cancelled listen leaves the list as it was last shown.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks are needed because the listener is only created after firebaseRefPostagens
        // is built in onCreate.
        if (firebaseRefPostagens != null && valueEventListenerFans != null) {
            firebaseRefPostagens.removeEventListener(valueEventListenerFans);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes the activity, and false is returned to the caller.
        finish();
        return false;
    }
}
