package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.synnapps.carouselview.CarouselView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for the first profile setup: name and gender. It writes the user's profile node with
 * default counters, fixed location and a 20-day window, then sends a welcome chat message from a
 * fixed account.
 */
public class ConfiguraEnderecoFotoNomeUsuActivity extends AppCompatActivity{

    private CarouselView carouselViewDetalheProduto;
    private StorageReference storageRef;
    private Button buttonAtualizadarDadosConfigura;
    private DatabaseReference firebaseRefEndUsuario;
    private EditText editMeuNomeConfiguraInicial;
    private String identificadorUsuario;
    private Usuario usuarioLogado;
    private String nomeUsuario;
    private Usuario dadosCeoAllydn;
    private String textoMensagem;
    private String idUsuarioDestinatario;
    private String idUsuarioRemetente;
    private String chavMsg;
    private String achave;
    boolean notify = false;
    private RadioButton rbSexoMasculino;
    private RadioButton rbSexoFeminino;
    private String Sexo;
    private boolean dadosSalvos = false;

    APIService apiService;

    private String meuNome;


    private String urlPrimeiraFoto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configura_endereco_foto_nome_usu);
        inicializarComponentes();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        editMeuNomeConfiguraInicial.setEnabled(true);

        rbSexoMasculino = (RadioButton) findViewById(R.id.rbSexoMasculino);
        rbSexoFeminino = (RadioButton) findViewById(R.id.rbSexoFeminino);
        rbSexoMasculino.setChecked(true);
        rbSexoFeminino.setChecked(false);
        // A failure while building the client is only logged. apiService then stays null and
        // notification sends fail later.
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        }catch(Exception e){
            e.printStackTrace();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Configurações iniciais");
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UsuarioFirebase.getUsuarioAtual();


        Bundle extra = getIntent().getExtras();
        // Pre-fills the name from the "nome" extra. Without extras the field starts empty and
        // saving asks for a name.
        if (extra != null) {
            editMeuNomeConfiguraInicial.setText(extra.getString("nome"));
        }

        // Initial value matches the radio button checked above, so saving without touching either
        // button stores "masculino".
        Sexo = "masculino";
        rbSexoMasculino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are set by hand so exactly one appears checked and Sexo always
                // matches it.
                Sexo = "masculino";
                rbSexoMasculino.setChecked(true);
                rbSexoFeminino.setChecked(false);
            }
        });

        rbSexoFeminino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sexo = "feminino";
                rbSexoMasculino.setChecked(false);
                rbSexoFeminino.setChecked(true);

            }
        });
        recuperarDadosCEO();
    }


    /**
     * Listens on a fixed user node that acts as the welcome-message sender. A missing node leaves
     * dadosCeoAllydn unchanged. Because the listener stays attached, later changes to that node
     * replace the field.
     */
    private void recuperarDadosCEO() {
        //definir nó de usuário
        DatabaseReference usuarioRef = firebaseRefEndUsuario
                .child("usuarios")
                .child("MY7PcD1G0IeFQRrIWPNXMknd5Nw2");

        usuarioRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    dadosCeoAllydn = dataSnapshot.getValue(Usuario.class);
                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public void validarDadosEnderecoUsuario(View view) {
        //recupera os dados dos campos
        nomeUsuario = editMeuNomeConfiguraInicial.getText().toString();
        //validar se os campos nao estao vazios
        if (nomeUsuario.equals("")) {
            exibirAlertaCamposVazios("Por favor, informe ou confirme seu nome");

        } else {
            //salva o endereco do usuario ID
            final DadosEnderecoUsuario dadosEnderecoUsuario = new DadosEnderecoUsuario();
            dadosEnderecoUsuario.setIdUsuarioEnderecoUsuario(identificadorUsuario);
            // Location is always fixed to São Paulo / Brasil here; nothing on this screen asks for
            // it.
            dadosEnderecoUsuario.setCidadeEnderecoUsuario("São Paulo");
            dadosEnderecoUsuario.setEstadoEnderecoUsuario("São Paulo");
            dadosEnderecoUsuario.setPaisEnderecoUsuario("Brasil");
            dadosEnderecoUsuario.setDadosUsuario(usuarioLogado);
            dadosEnderecoUsuario.salvarEnderecoUsuario();
            dadosEnderecoUsuario.atualizar_Pais_Estado_Cidade();
            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
            //soma valores ao temporizador
            long intevalo = 20L * 24 * 60 * 60 * 1000;//20 dias em milissegundos
            // timeend comes from the device clock, while timestart below is the server timestamp.
            // Skew on the device shifts the end of the window by the same amount.
            long timeMili = System.currentTimeMillis() + intevalo;
            Map map = new HashMap();
            map.put("/usuarios" + "/" + identificadorUsuario + "/nome", nomeUsuario);
            // toUpperCase() uses the default locale, so "maria" is stored as "MARIA".
            map.put("/usuarios" + "/" + identificadorUsuario + "/nomeTela", nomeUsuario.toUpperCase());
            map.put("/usuarios" + "/" + identificadorUsuario + "/email", usuarioLogado.getEmail());
            map.put("/usuarios" + "/" + identificadorUsuario + "/confirmouEmail", "Não");
            map.put("/usuarios" + "/" + identificadorUsuario + "/acompanhado", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/acompanhando", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/amigosEntramAutomaticamente", "Sim");
            map.put("/usuarios" + "/" + identificadorUsuario + "/anuncios", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/comentariosPerfil", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/depoimentos", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/eConsultorEmpregado","usuarioDoApp");
            map.put("/usuarios" + "/" + identificadorUsuario + "/fotosAlb", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/gostaramDoPerfil", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/id", identificadorUsuario);
            map.put("/usuarios" + "/" + identificadorUsuario + "/minhaMsgAutomatica", "");
            // Gender comes from the radio buttons, "masculino" or "feminino".
            map.put("/usuarios" + "/" + identificadorUsuario + "/sexo", Sexo);
            map.put("/usuarios" + "/" + identificadorUsuario + "/postagens", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/desafios", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/jogos", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/produtosQueRevende", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/timestart", ServerValue.TIMESTAMP);
            map.put("/usuarios" + "/" + identificadorUsuario + "/timeend", timeMili);
            map.put("/usuarios" + "/" + identificadorUsuario + "/recados", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/servicos", 0);
            map.put("/usuarios" + "/" + identificadorUsuario + "/statusAnuncio", "cotaGratuita");
            map.put("/usuarios" + "/" + identificadorUsuario + "/statusGrupo","estouNanando");
            map.put("/usuarios" + "/" + identificadorUsuario + "/todosPodemDeixarRecado", "Sim");
            map.put("/usuarios" + "/" + identificadorUsuario + "/usuarioVerificado", "Não");
              // Keys are full paths, so this is a multi-location update. Only the listed children
              // of /usuarios/<id> change and sibling fields stay as they are. No completion
              // listener is attached, so a failed write is not reported.
              firebase.updateChildren(map);
            // Shown right after the write is queued, without waiting for the server to confirm it.
            exibirAlertaCamposVazios("Dados atualizados com sucesso!");
            darBoasVindas();
            startActivity(new Intent(this, SobreOAppQueMudouOMundoActivity.class));
            // Marks the setup as done, so the onStop that follows finish() does not write the
            // profile again nor repeat the welcome step.
            dadosSalvos = true;
            finish();
        }
    }

    /**
     * Used both for the validation warning and for the success message.
     */
    private void exibirAlertaCamposVazios(String mensagem) {
        Toast.makeText(this,
                mensagem,
                Toast.LENGTH_SHORT).show();
    }
    private void inicializarComponentes() {
        buttonAtualizadarDadosConfigura = (Button) findViewById(R.id.buttonAtualizadarDadosConfigura);
        editMeuNomeConfiguraInicial = (EditText) findViewById(R.id.editMeuNomeConfiguraInicial);
    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onStop() {
        // Only when the screen is left without saving (Back or Up): the profile map is then
        // written with the delivery location fields and the welcome is sent. Going to the
        // background or rotating does nothing, and after a save the setup is already done.
        super.onStop();
        if (dadosSalvos || !isFinishing()) {
            return;
        }
        //atualizar nome tela
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        nomeUsuario = editMeuNomeConfiguraInicial.getText().toString();

        // A name typed in the field wins. An empty field falls back to the stored name of the
        // logged-in user.
        try{
            if (nomeUsuario.equals("")) {
                nomeUsuario = usuarioLogado.getNome();
                if(nomeUsuario==null){
                    if(nomeUsuario.equals("")){
                        nomeUsuario = "Nome Usuario";
                    }else{
                        nomeUsuario  ="Nome Usuario";
                    }
                }
            }
        }catch(Exception e){
            // Any exception here, including a null usuarioLogado or a null stored name, leaves the
            // placeholder name.
            nomeUsuario = "Nome Usuario";
        }
        //soma valores ao temporizador
        long intevalo = 20L * 24 * 60 * 60 * 1000;//20 dias em milissegundos
        long timeMili = System.currentTimeMillis() + intevalo;
        Map map = new HashMap();
        map.put("/usuarios" + "/" + identificadorUsuario + "/nome", nomeUsuario);
        map.put("/usuarios" + "/" + identificadorUsuario + "/nomeTela", nomeUsuario.toUpperCase());
        map.put("/usuarios" + "/" + identificadorUsuario + "/email", usuarioLogado.getEmail());
        map.put("/usuarios" + "/" + identificadorUsuario + "/confirmouEmail", "Não");
        map.put("/usuarios" + "/" + identificadorUsuario + "/acompanhado", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/acompanhando", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/amigosEntramAutomaticamente", "Sim");
        map.put("/usuarios" + "/" + identificadorUsuario + "/anuncios", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/comentariosPerfil", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/depoimentos", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/eConsultorEmpregado", "usuarioDoApp");
        map.put("/usuarios" + "/" + identificadorUsuario + "/fotosAlb", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/gostaramDoPerfil", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/id", identificadorUsuario);
        map.put("/usuarios" + "/" + identificadorUsuario + "/minhaMsgAutomatica", "");
        map.put("/usuarios" + "/" + identificadorUsuario + "/sexo", Sexo);
        map.put("/usuarios" + "/" + identificadorUsuario + "/postagens", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/desafios", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/jogos", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/produtosQueRevende", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/recados", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/paisEntregaProduto", "Brasil");
        map.put("/usuarios" + "/" + identificadorUsuario + "/estadoEntregaProduto", "São Paulo");
        map.put("/usuarios" + "/" + identificadorUsuario + "/cidadeEntregaProduto","São Paulo");
        map.put("/usuarios" + "/" + identificadorUsuario + "/timestart", ServerValue.TIMESTAMP);
        map.put("/usuarios" + "/" + identificadorUsuario + "/timeend", timeMili);
        map.put("/usuarios" + "/" + identificadorUsuario + "/servicos", 0);
        map.put("/usuarios" + "/" + identificadorUsuario + "/statusAnuncio", "cotaGratuita");
        map.put("/usuarios" + "/" + identificadorUsuario + "/statusGrupo","estouNanando");
        map.put("/usuarios" + "/" + identificadorUsuario + "/todosPodemDeixarRecado", "Sim");
        map.put("/usuarios" + "/" + identificadorUsuario + "/usuarioVerificado", "Não");
        firebase.updateChildren(map);
        darBoasVindas();
        finish();
    }
    private void darBoasVindas(){
        try{
            if(usuarioLogado.getEmail()!=null){
                if(usuarioLogado.getId()!=null){
                    // dadosCeoAllydn is filled only by the listener in recuperarDadosCEO, which
                    // fires some time after onCreate. If it has not delivered yet, this line
                    // throws a NullPointerException. The outer catch takes it, and no conversation
                    // nodes or notification are written.
                    if(dadosCeoAllydn.getEmail()!=null){
                        if(dadosCeoAllydn.getId()!=null){
                            // chavMsg must be set before salvarAConversa runs, because that method
                            // reads the field rather than the message's own id.
                            chavMsg = gerarPushKey();
                            // Both conversation keys are the Base64Custom encoding of an e-mail,
                            // not the database id. The sender side is the fixed account and the
                            // recipient side is the new user.
                            idUsuarioDestinatario = Base64Custom.codificarBase64(usuarioLogado.getEmail());
                            idUsuarioRemetente = Base64Custom.codificarBase64(dadosCeoAllydn.getEmail());
                            // Reads the name field at send time, so the greeting uses whatever the
                            // field holds when this runs.
                            textoMensagem = "Bem vindo(a) ao Allydn " + editMeuNomeConfiguraInicial.getText().toString()+", espero que esteja super bem! Sou o fundador do Allydn e gostaria de lhe dar as boas-vindas e agradecer por juntar-se a nós. Mais uma vez, muito obrigado. Divirta-se muito no chat, comunidades e na rede social. Também ganhe dinheiro vendendo produtos para seus amigos(a)! Abraços, Rodrigo!";
                            //timeStamp em milisegundos
                            long timeStampMsg = System.currentTimeMillis();
                            //formata data
                            SimpleDateFormat simpleDateFormatDataCompleta = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            // Both formats use the device's default time zone. The short one gives
                            // e.g. "14:05" and the long one "25-03-2024 14:05:09".
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            String timeHora  = simpleDateFormat.format(timeStampMsg);
                            String timeDataCompleta  = simpleDateFormatDataCompleta.format(timeStampMsg);
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            //criar dois nós, o do remetente e o destinatário
                            //salvar conversa para o remetente
                            Map<String,java.lang.Object> msgConversaRemetente = new HashMap<>();
                            // Sender's copy of the message, stored under the fixed account's key
                            // and then the new user's key. msgDeQuem "m" marks it as the owner's
                            // own message.
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"idUsuarioConversa",idUsuarioRemetente);
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"idUDestinatario",idUsuarioDestinatario);
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"idDaConversa",chavMsg);
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"data",timeHora);
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"dataComplets",timeDataCompleta);
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"qualEstiloFonteDaMsg","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"tamFonteDaMsg","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"queCorEscolhi","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"eNegrito","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"eItalico","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"eSubrinhado","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"qEfeitoAnimado","");
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"mensagemConversa",textoMensagem);
                            msgConversaRemetente.put("/"+"conversasUsuario"+"/"+idUsuarioRemetente+"/"+idUsuarioDestinatario+"/"+chavMsg+"/"+"msgDeQuem","m");
                            firebase.updateChildren(msgConversaRemetente);
                            //definir nó do destinatário
                            Map<String,java.lang.Object> msgConversaDestinatario = new HashMap<>();
                            // Mirror copy under the new user's key, with the same chavMsg so both
                            // sides refer to the same message. Here msgDeQuem is "o".
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"idUsuarioConversa",idUsuarioDestinatario);
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"idUDestinatario",idUsuarioRemetente);
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"idDaConversa",chavMsg);
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"data",timeHora);
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"dataComplets",timeDataCompleta);
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"qualEstiloFonteDaMsg","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"tamFonteDaMsg","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"queCorEscolhi","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"eNegrito","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"eItalico","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"eSubrinhado","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"qEfeitoAnimado","");
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"mensagemConversa",textoMensagem);
                            msgConversaDestinatario.put("/"+"conversasUsuario"+"/"+idUsuarioDestinatario+"/"+idUsuarioRemetente+"/"+chavMsg+"/"+"msgDeQuem","o");
                            firebase.updateChildren(msgConversaDestinatario);
                            MensagemConversa mensagemConversa = new MensagemConversa();
                            mensagemConversa.setIdUsuarioConversa(idUsuarioRemetente);
                            mensagemConversa.setIdUDestinatario(idUsuarioDestinatario);
                            mensagemConversa.setIdDaConversa(chavMsg);
                            mensagemConversa.setData(timeHora);
                            mensagemConversa.setDataComplets(timeDataCompleta);
                            mensagemConversa.setQualEstiloFonteDaMsg("");
                            mensagemConversa.setTamFonteDaMsg("");
                            mensagemConversa.setQueCorEscolhi("");
                            mensagemConversa.seteNegrito("");
                            mensagemConversa.seteItalico("");
                            mensagemConversa.seteSubrinhado("");
                            mensagemConversa.setqEfeitoAnimado("");
                            mensagemConversa.setMensagemConversa(textoMensagem);
                            //salvar na minhas conversas
                            salvarAConversa(idUsuarioRemetente, idUsuarioDestinatario, usuarioLogado, mensagemConversa, false);
                            //salvar na minhas conversas
                            salvarAConversa(idUsuarioDestinatario, idUsuarioRemetente, dadosCeoAllydn, mensagemConversa, false);
                            notify = true;
                            if (notify) {
                                try{
                                    // The push goes to the fixed account's tokens, titled with the
                                    // new user's name.
                                    sendNotification(dadosCeoAllydn.getId(), usuarioLogado.getNome(),textoMensagem, chavMsg);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                try{
                                    sendNotification(dadosCeoAllydn.getId(), usuarioLogado.getNome(),textoMensagem, chavMsg);
                                    notify = false;
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    public String gerarPushKey() {
        //recuperar a instancia do firebase
        DatabaseReference firebaseReference = ConfiguracaoFirebase.getFirebase();
        // push().getKey() only generates a time-ordered unique key on the client; nothing is
        // written at that path. The key is also kept in achave.
        achave = firebaseReference.push().getKey();//gera identificador unico .ou seja gera a chave
        return achave;
    }

    private void sendNotification(final String destinatario, final String username, final String textoMensagem, final String idMsg){
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Tokens is keyed by user id, so this query yields at most one child for the given id. An
        // id with no token gives an empty snapshot and sends nothing.
        Query queryTokens = tokens.orderByKey().equalTo(destinatario);
        // The listener stays registered after the first delivery. A later change to that token
        // entry triggers another send with the same data.
        queryTokens.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for(DataSnapshot snapshot : dataSnapshot.getChildren()){
                    Token token = snapshot.getValue(Token.class);
                    // Data receives usuarioLogado and its id as the originating user, whatever
                    // destinatario is.
                    Data data  = new Data(idMsg, R.mipmap.ic_launcher, username+": "+textoMensagem, "Nova Mensagem",
                            destinatario, usuarioLogado,"conversa",usuarioLogado.getId(),"NomeUsuario","FotoUsuario","FotoPostagem","Descricao");
                    Sender sender = new Sender(data, token.getToken());
                    apiService.sendNotification(sender)
                            .enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    if(response.code() == 200){
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Builds one "my conversations" entry. idRemetente is the owner of the list, and
     * exibirMensagem is the user shown in that row. isGroup is not read; the entry is always
     * stored as a non-group conversation.
     */
    private void salvarAConversa(String idRemetente, String idDestinatario, Usuario exibirMensagem, MensagemConversa msg, boolean isGroup){
        MinhasConversas conversa = new MinhasConversas();
        conversa.setIdMinhasConversasRemetente(idRemetente);
        conversa.setIdMinhasConversasDestinatario(idDestinatario);
        // Uses the field chavMsg, not msg.getIdDaConversa(); both hold the same key only when set
        // in darBoasVindas.
        conversa.setIdMsgEnviada(chavMsg);
        conversa.setUltimaMensagemMinhasConversas(msg.getMensagemConversa());
        conversa.setUltimaMensageHora(msg.getData());
        conversa.setUltimaMensageDataCompleta(msg.getDataComplets());
        // Usuario a ser exibido é o destinatario
        conversa.setUsuarioExibidoConversa(exibirMensagem);
        conversa.setIsGroupConversa("false");
        conversa.salvarMinhasConversas();
    }
}
