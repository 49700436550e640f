/*
 * Builds the signed-in user's home screen: a feed merged from two Realtime Database paths, badges
 * driven by flags on the user's own record, and buttons that open other screens. onCreateView
 * binds the views and click handlers, derives path prefixes from the user id, attaches the
 * adapters, then starts value listeners on usuarios/<id>, msgPublicas and the user's own branch of
 * mensagem_para_fa2. The two feed listeners edit one shared list, and each remembers the entries
 * it added so it can swap them on its next update without touching the other's. onDestroyView
 * detaches those three listeners, while a fourth path, msgPublicasInicio, fills a separate list
 * only after its button is tapped.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AdivinhacoesPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.ConfiguraEnderecoFotoNomeUsuActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosEmAvaliacaoActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosActivity;
import com.alrato.santos.clevison.alrato.activity.DescubraPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.GeniosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.GestosRecebidosActivity;
import com.alrato.santos.clevison.alrato.activity.IgualeActivity;
import com.alrato.santos.clevison.alrato.activity.JogosUsuarioCriarActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MemorizePublicosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAlbunsDeFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasPerguntasActivity;
import com.alrato.santos.clevison.alrato.activity.MomentosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.activity.PapaPontoPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.PassatempoPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.PegueIscaPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.PostarTextoActivity;
import com.alrato.santos.clevison.alrato.activity.QuemEOMelhorActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.SegredinhosPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.SortesPublicasActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaPublicaActivity;
import com.alrato.santos.clevison.alrato.activity.TelaUsuarioBloqueadoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterMensagemGeral;
import com.alrato.santos.clevison.alrato.adapter.AdapterMensagemParaEntrada;
import com.alrato.santos.clevison.alrato.adapter.AdapterMsgPublicas;
import com.alrato.santos.clevison.alrato.adapter.AdapterPerguntasRespostasMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.PerguntasRespostas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Keeps every view, database reference and listener in fields so that click handlers registered in
 * onCreateView and Firebase callbacks arriving later can all reach the same objects.
 */
public class ConversasPessoaisFragment extends Fragment {

    private DatabaseReference minhasConversasRef;
    /**
     * Points at the usuarios node; it is set in onCreateView before recuperarDadosUsuarioLogado
     * runs, which builds the user's own reference from it.
     */
    private DatabaseReference usuariosRef;
    /**
     * Reference to msgPublicas; listarMsgPublicas listens on it and onDestroyView detaches that
     * listener through the same reference.
     */
    private DatabaseReference mensagemParaFaRef;
    private FirebaseAuth autenticacao;
    private DatabaseReference firebaseRef;
    /**
     * In-memory copy of the signed-in user taken from UsuarioFirebase; its id drives every
     * per-user path, the object is passed as an extra to several screens, and the profile listener
     * copies sexo into it on each update.
     */
    private Usuario usuarioLogado ;
    /**
     * Stored together with valueEventListenerPerfil so onDestroyView can detach the profile
     * listener from exactly the reference it was added to.
     */
    private DatabaseReference usuarioLogadoRef;
    private ValueEventListener valueEventListenerPerfil;
    private EmojIconActions emojIconActionsFM;
    private ImageView imgReacoes;
    /**
     * Upper-cased path segments cut from the first six characters of the user id, used to place
     * msgIdoloRef. Example: id "abcdefgh" gives idResumido "A", idResumido2 "B", idResumido3 "CD"
     * and idResumido4 "EF".
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    /**
     * Single characters at positions 0 to 5 of the user id; they exist only to build the
     * idResumido segments.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String junta;
    private String junta2;
    private String junta3;
    private String junta4;

    /**
     * Listener on msgPublicasInicio; recuperaMsgGeral overwrites it each time it runs, so it holds
     * the most recent registration.
     */
    private ValueEventListener valueEventListenerGeral;
    /**
     * Listener on msgIdoloRef registered by recuperaMsgIdolo and removed in onDestroyView.
     */
    private ValueEventListener valueEventListenerMensagemParaFa;
    private ChildEventListener childEventListenerMinhasConversasConvFavoritas;
    private ValueEventListener valueEventListenerMensagemParaPublico;

    /**
     * Backing list of the main feed, handed to both feed adapters; the two feed listeners edit it
     * in place rather than replacing it, so both adapters keep pointing at the same object across
     * updates.
     */
    private List<MensagemParaFa> listaMensagem = new ArrayList<>();
    /**
     * Backing list of adapterMensagemGeral; only recuperaMsgGeral writes to it.
     */
    private List<MensagemParaFa> listaMensagemGeral = new ArrayList<>();
    /**
     * Copy of the entries recuperaMsgIdolo last put into listaMensagem; the next update removes
     * these before adding the fresh set, so it never removes the public listener's entries.
     */
    private List<MensagemParaFa> listaEntradasIdolo = new ArrayList<>();
    /**
     * Copy of the entries listarMsgPublicas last appended; it plays the same role for the public
     * listener that listaEntradasIdolo plays for the user's own branch.
     */
    private List<MensagemParaFa> listaEntradasPublicas = new ArrayList<>();
    private List<PerguntasRespostas> listaPerguntas = new ArrayList<>();

    /**
     * Adapter that stays attached to recyclerListaPostagensPublicas after both delayed setAdapter
     * calls have run; both feed listeners notify it.
     */
    private AdapterMensagemParaEntrada adapterMensagemIdolo;
    /**
     * Adapter of recyclerGeral over listaMensagemGeral; it is attached after a short delay and
     * only notified by recuperaMsgGeral.
     */
    private AdapterMensagemGeral adapterMensagemGeral;
    private AdapterPerguntasRespostasMiguxo adapterPerguntas;

    private ImageView imgFotoMiguxoAlbFotos ;
    private ImageView imageFotoPerfil ;

    private DatabaseReference perguntasRef;
    private HorizontalScrollView hSPrincipal;
    private TextView txtEscreverAlgo;
    private ImageView igmFoto;
    private RecyclerView recyclerListaPostagensPublicas;
    private RecyclerView recyclerGeral;
    private DatabaseReference mensagemGeralRef;
    private Button buttonDiarioPostar;
    /**
     * Day, month and year picked on calendarDiario as strings; day and month are zero-padded to
     * two characters before being sent to AgendaPedidosDoDiaActivity.
     */
    private String dateDia;
    private String dateMes;
    private String dateAno;
    private TextView txtDataSelecionada;
    private LinearLayout lLRecadoMsg;
    private LinearLayout lLDiarioPerfil;
    private LinearLayout flag_conversa;
    /**
     * Delivery city read from the user record; while it is null the profile listener keeps sending
     * the user to ConfiguraEnderecoFotoNomeUsuActivity.
     */
    private String cidadeUsuario;
    private LinearLayout linearLBoasVindasConversasPessoais;
    private ScrollView scrollPrincip;
    FirebaseAuth auth;
    private DatabaseReference database;

    /**
     * Labelled address strings rebuilt on every profile update from the delivery fields of the
     * user record.
     */
    private String mEndPais;
    private String mEndEstado;
    private String mEndCidade;
    private String tipUsu;
    /**
     * The user's own branch under mensagem_para_fa2, built only after the id prefixes have been
     * derived in onCreateView.
     */
    private DatabaseReference msgIdoloRef;
    private ImageView imgRecadosAM;
    private Button buttonFazerPostagensPublicas;
    private Button buttonPergunta;
    private String statusPergunta;
    private CardView cardPergunta;
    private Button buttonDesafiosPublicas;
    private Button buttonAdivinhaPublicas;
    private Button buttonPassaTempoPublicas;
    private Button buttonAbrirRapidinhasPublicas;
    private Button buttonMemorizePublicas;
    private Button buttonSortePublicas;
    private Button buttonIgualePublicas;
    private Button buttonPapaPontoPublicas;
    private Button buttonFlyPublicas;
    private Button buttonAbrirSurpresinhasPublicas;
    private Button buttonDescubraPublicas;
    private Button buttonGenioPublicas;
    private Button buttonMsgBombaRecebida;
    private CardView cardMsgBombaRecebida;
    private Button buttonRecadoRecebido;
    private Button buttonDepoimentoRecebido;
    private CardView cardRecadoRecebido;
    private CardView cardDepoimentoRecebido;
    /**
     * Per-instance guard, so ativarOsDadosOffLine attempts to enable persistence at most once
     * successfully for this fragment object; it starts false for each new instance.
     */
    private boolean firebaseOffLine = false;
    private ImageView igmMaisInfo;
    /**
     * Text of the menu entry last tapped in the igmMaisInfo dialog; the handler compares it with
     * fixed labels to choose what to open.
     */
    private String tamFonteDaMsg;
    /**
     * Dialog built by the igmMaisInfo handler; kept in a field so the dialog's own item listener
     * can dismiss it after acting on the tap.
     */
    private AlertDialog alertDialogFonte;
    private Button buttonPostagensMeusIdolos;
    private Button buttonSegredinhosPublicas;
    private Button buttonMomentosPublicas;
    /**
     * First adapter created for recyclerListaPostagensPublicas over listaMensagem;
     * listarMsgPublicas still notifies it although the later setAdapter call replaces it on the
     * recycler.
     */
    private AdapterMsgPublicas adapterMensagemParaFa;

    private CalendarView calendarDiario;

    private Boolean emailAddressChecker;

    /**
     * Inflates the layout, binds every view, hides the badges and optional sections until data
     * arrives, and wires all click handlers. It then sends the device token, derives the id
     * prefixes, attaches the feed adapters and starts the profile and feed listeners. The order
     * matters: usuariosRef and usuarioLogado must be set before recuperarDadosUsuarioLogado, and
     * the prefixes must exist before msgIdoloRef is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_conversas_pessoais, container, false);
        auth = FirebaseAuth.getInstance();

        recyclerListaPostagensPublicas = view.findViewById(R.id.recyclerListaPostagensPublicas);
        recyclerGeral = view.findViewById(R.id.recyclerGeral);
        buttonDiarioPostar = view.findViewById(R.id.buttonDiarioPostar);
        buttonAbrirRapidinhasPublicas = view.findViewById(R.id.buttonAbrirRapidinhasPublicas);
        buttonMemorizePublicas = view.findViewById(R.id.buttonMemorizePublicas);
        buttonSortePublicas = view.findViewById(R.id.buttonSortePublicas);
        buttonIgualePublicas = view.findViewById(R.id.buttonIgualePublicas);
        buttonPapaPontoPublicas = view.findViewById(R.id.buttonPapaPontoPublicas);
        buttonFlyPublicas = view.findViewById(R.id.buttonFlyPublicas);
        buttonAbrirSurpresinhasPublicas= view.findViewById(R.id.buttonAbrirSurpresinhasPublicas);
        buttonPostagensMeusIdolos= view.findViewById(R.id.buttonPostagensMeusIdolos);
        buttonSegredinhosPublicas= view.findViewById(R.id.buttonSegredinhosPublicas);
        buttonDescubraPublicas= view.findViewById(R.id.buttonDescubraPublicas);
        buttonGenioPublicas= view.findViewById(R.id.buttonGenioPublicas);
        buttonMsgBombaRecebida= view.findViewById(R.id.buttonMsgBombaRecebida);
        cardRecadoRecebido= view.findViewById(R.id.cardRecadoRecebido);
        buttonRecadoRecebido= view.findViewById(R.id.buttonRecadoRecebido);
        buttonDepoimentoRecebido= view.findViewById(R.id.buttonDepoimentoRecebido);
        cardDepoimentoRecebido= view.findViewById(R.id.cardDepoimentoRecebido);

        txtEscreverAlgo = view.findViewById(R.id.txtEscreverAlgo);
        igmFoto = view.findViewById(R.id.igmFoto);
        igmMaisInfo = view.findViewById(R.id.igmMaisInfo);
        lLRecadoMsg = view.findViewById(R.id.lLRecadoMsg);
        lLDiarioPerfil = view.findViewById(R.id.lLDiarioPerfil);
        flag_conversa = view.findViewById(R.id.flag_conversa);
        imageFotoPerfil = view.findViewById(R.id.imageFotoPerfil);
        buttonPergunta = view.findViewById(R.id.buttonPergunta);
        imgReacoes = view.findViewById(R.id.imgReacoes);
        txtDataSelecionada = view.findViewById(R.id.txtDataSelecionada);
        hSPrincipal = view.findViewById(R.id.hSPrincipal);

        // The general feed and the reactions icon start hidden; the profile listener shows
        // imgReacoes only while the record's gesture flag is "novo".
        recyclerGeral.setVisibility(View.GONE);
        imgReacoes.setVisibility(View.GONE);
        cardPergunta = view.findViewById(R.id.cardPergunta);
        cardMsgBombaRecebida = view.findViewById(R.id.cardMsgBombaRecebida);
        cardMsgBombaRecebida.setVisibility(View.GONE);

        linearLBoasVindasConversasPessoais = view.findViewById(R.id.linearLBoasVindasConversasPessoais);

        buttonFazerPostagensPublicas = view.findViewById(R.id.buttonFazerPostagensPublicas);

        buttonDesafiosPublicas= view.findViewById(R.id.buttonDesafiosPublicas);
        buttonAdivinhaPublicas= view.findViewById(R.id.buttonAdivinhaPublicas);
        buttonPassaTempoPublicas= view.findViewById(R.id.buttonPassaTempoPublicas);
        buttonMomentosPublicas= view.findViewById(R.id.buttonMomentosPublicas);

        buttonFazerPostagensPublicas.setVisibility(View.GONE);
        scrollPrincip = view.findViewById(R.id.scrollPrincip);

        // All notification badges and the diary panel start hidden; recuperarDadosUsuarioLogado
        // turns each badge on or off from the user record whenever that record changes.
        buttonMsgBombaRecebida.setVisibility(View.GONE);
        cardRecadoRecebido.setVisibility(View.GONE);
        buttonRecadoRecebido.setVisibility(View.GONE);
        buttonDepoimentoRecebido.setVisibility(View.GONE);
        cardDepoimentoRecebido.setVisibility(View.GONE);
        lLDiarioPerfil.setVisibility(View.GONE);
        cardPergunta.setVisibility(View.GONE);
        buttonPergunta.setVisibility(View.GONE);

        calendarDiario = view.findViewById(R.id.calendarDiario);

        // firebaseRef, usuariosRef and usuarioLogado are assigned here because
        // recuperarDadosUsuarioLogado, called a few statements later, reads usuariosRef and the
        // user's id.
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        usuariosRef = firebaseRef.child("usuarios");
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // Tapping the profile photo opens the profile editor; the image shown in it is loaded by
        // the profile listener, not here.
        imageFotoPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Editar_Perfil_Activity.class);
                startActivity(intent);

            }
        });

        // Starts listening to usuarios/<id>; its callback arrives asynchronously, and every view
        // it touches has already been bound above this call.
        recuperarDadosUsuarioLogado();

        // Ativar os dados offline
        ativarOsDadosOffLine();

        // Picking a day opens AgendaPedidosDoDiaActivity with that day as zero-padded strings plus
        // the whole user object.
        calendarDiario.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {

                // Pads single-digit days by matching their string form. Example: dayOfMonth 7
                // gives "07", while 23 matches none of the tests and stays "23" through the else
                // branch.
                if (String.valueOf(dayOfMonth).equals("1")){
                    dateDia = "01";
                }else if (String.valueOf(dayOfMonth).equals("2")){
                    dateDia = "02";
                }else if (String.valueOf(dayOfMonth).equals("3")){
                    dateDia = "03";
                }else if (String.valueOf(dayOfMonth).equals("4")){
                    dateDia = "04";
                }else if (String.valueOf(dayOfMonth).equals("5")){
                    dateDia = "05";
                }else if (String.valueOf(dayOfMonth).equals("6")){
                    dateDia = "06";
                }else if (String.valueOf(dayOfMonth).equals("7")){
                    dateDia = "07";
                }else if (String.valueOf(dayOfMonth).equals("8")){
                    dateDia = "08";
                }else if (String.valueOf(dayOfMonth).equals("9")){
                    dateDia = "09";
                }else {
                    dateDia = String.valueOf(dayOfMonth) ;
                }
                // CalendarView months start at 0, so one is added before padding. Example: month 0
                // becomes 1 and then "01"; month 11 becomes 12 and stays "12" through the else
                // branch.
                int monthDisplay = month+1;
                if (String.valueOf(monthDisplay).equals("1")){
                    dateMes = "01";
                }else if (String.valueOf(monthDisplay).equals("2")){
                    dateMes = "02";
                }else if (String.valueOf(monthDisplay).equals("3")){
                    dateMes = "03";
                }else if (String.valueOf(monthDisplay).equals("4")){
                    dateMes = "04";
                }else if (String.valueOf(monthDisplay).equals("5")){
                    dateMes = "05";
                }else if (String.valueOf(monthDisplay).equals("6")){
                    dateMes = "06";
                }else if (String.valueOf(monthDisplay).equals("7")){
                    dateMes = "07";
                }else if (String.valueOf(monthDisplay).equals("8")){
                    dateMes = "08";
                }else if (String.valueOf(monthDisplay).equals("9")){
                    dateMes = "09";
                }else {
                    dateMes = String.valueOf(monthDisplay) ;
                }
                // The year is passed unpadded as its plain decimal string.
                dateAno = String.valueOf(year) ;

                String dataCompleta = dateDia+"/"+dateMes+"/"+year;

                // The extras dia, mes and ano carry the padded strings; usuarioLogado goes in as
                // an object extra, which putExtra accepts only for Serializable or Parcelable
                // types.
                Intent intent = new Intent(getActivity(), AgendaPedidosDoDiaActivity.class);
                intent.putExtra("dia",dateDia);
                intent.putExtra("mes",dateMes);
                intent.putExtra("ano",dateAno);
                intent.putExtra("usuarioLogado",usuarioLogado);
                startActivity(intent);

            }
        });

        // Opens a single-choice menu built from R.array.menuEntrada; each choice is acted on as
        // soon as it is tapped and the dialog then closes.
        igmMaisInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CharSequence[] menuEntrada = getResources().getStringArray(R.array.menuEntrada);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma das opcoes");

                // The checked index -1 leaves no item preselected. The handler compares the tapped
                // item's text with fixed labels, so an entry in the string array whose text
                // matches none of them only closes the dialog.
                builder.setSingleChoiceItems(menuEntrada, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int posicao) {
                        tamFonteDaMsg =  String.valueOf(menuEntrada[posicao]);
                        // The diary choice shows the diary panel and hides the feed, the posting
                        // prompt, the photo icon, the message row and the welcome block, the same
                        // switch buttonDiarioPostar performs.
                        if (tamFonteDaMsg.equals("Escrever no diário")){
                            lLDiarioPerfil.setVisibility(View.VISIBLE);
                            recyclerListaPostagensPublicas.setVisibility(View.GONE);
                            txtEscreverAlgo.setVisibility(View.GONE);
                            igmFoto.setVisibility(View.GONE);
                            lLRecadoMsg.setVisibility(View.GONE);
                            linearLBoasVindasConversasPessoais.setVisibility(View.GONE);
                        }
                        // The recados, quem é o melhor and depoimentos screens receive the
                        // signed-in user's own id, name, photo path and email, so they open on
                        // that user's data.
                        if (tamFonteDaMsg.equals("Ver meus recados")){
                            Intent intent = new Intent(getActivity(), RecadosDoMeuMiguxoActivity.class);
                            intent.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                            intent.putExtra("nomeMeuMiguxo", usuarioLogado.getNome());
                            intent.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                            intent.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                            startActivity(intent);
                        }
                        if (tamFonteDaMsg.equals("Brincar de quem é o melhor")){
                            Intent intent = new Intent(getActivity(), QuemEOMelhorActivity.class);
                            intent.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                            intent.putExtra("nomeMeuMiguxo", usuarioLogado.getNome());
                            intent.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                            intent.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                            startActivity(intent);
                        }
                        // Two activities are started one after the other;
                        // DepoimentosEmAvaliacaoActivity is started second, so it sits above
                        // DepoimentosActivity and Back returns to the first.
                        if (tamFonteDaMsg.equals("Ver meus depoimentos")){
                            Intent intent = new Intent(getActivity(), DepoimentosActivity.class);
                            intent.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                            intent.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                            intent.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                            intent.putExtra("miguxoDoCoracaoNome", usuarioLogado.getNome());
                            startActivity(intent);

                            Intent intentAvaliação = new Intent(getActivity(), DepoimentosEmAvaliacaoActivity.class);
                            intentAvaliação.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                            intentAvaliação.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                            intentAvaliação.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                            intentAvaliação.putExtra("miguxoDoCoracaoNome", usuarioLogado.getNome());
                            startActivity(intentAvaliação);
                        }
                        // Passes the whole user object under dadosUsuario, the same extra
                        // buttonPergunta sends to this screen.
                        if (tamFonteDaMsg.equals("Responder perguntas")){
                            Intent intent = new Intent(getActivity(), MinhasPerguntasActivity.class);
                            intent.putExtra("dadosUsuario", usuarioLogado);
                            startActivity(intent);
                        }
                        if (tamFonteDaMsg.equals("Postar no Álbum de Fotos")){
                            Intent intent = new Intent(getActivity(), MeusAlbunsDeFotosActivity.class);
                            startActivity(intent);
                        }
                        // MeusFasActivity receives oQueE "fa" as its only extra.
                        if (tamFonteDaMsg.equals("Meus Fãs")){
                            Intent intent = new Intent(getActivity(), MeusFasActivity.class);
                            intent.putExtra("oQueE", "fa");
                            startActivity(intent);
                        }
                        if (tamFonteDaMsg.equals("Meus Jogos")){
                            startActivity(new Intent(getActivity(), JogosUsuarioCriarActivity.class));
                        }
                        if (tamFonteDaMsg.equals("Meus Ídolos")){
                            Intent intent = new Intent(getActivity(), MeusIdolosQueAcompanhoActivity.class);
                            startActivity(intent);
                        }
                        // Replaces whatever is in the container R.id.viewPager with a new
                        // Mensagem_para_FaFragment and adds the transaction to the back stack, so
                        // Back restores the previous content.
                        if (tamFonteDaMsg.equals("Mensagens dos meus ídolos")){
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.viewPager, new Mensagem_para_FaFragment()).addToBackStack(null).commit();
                        }
                        // Runs after every tap, whether or not a label matched; alertDialogFonte
                        // is assigned before show, so it is already set when any item can be
                        // tapped.
                        alertDialogFonte.dismiss();
                    }
                });

                alertDialogFonte = builder.create();
                alertDialogFonte.show(); }});

        // Shows the posting controls (text prompt, photo icon, message row) and hides the feed and
        // the diary panel.
        buttonFazerPostagensPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                recyclerListaPostagensPublicas.setVisibility(View.GONE);
                lLDiarioPerfil.setVisibility(View.GONE);
                txtEscreverAlgo.setVisibility(View.VISIBLE);
                igmFoto.setVisibility(View.VISIBLE);
                lLRecadoMsg.setVisibility(View.VISIBLE);

            }
        });

        buttonFazerPostagensPublicas.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Each posting entry point checks connectivity first; when offline it shows a
                // toast addressed by the user's name instead of opening the editor. Any exception
                // inside is printed and the gesture otherwise does nothing.
                try {
                    //VERIFICANDO CONEXAO COM INTERNET
                    boolean conectado = ConexaoInternet.statusInternet(getActivity());
                    // The extras idDoGrupo, set to the user's id, and oQueFaco "postarFotoMsg" are
                    // the same pair sent from igmFoto and txtEscreverAlgo.
                    if (conectado==true) {
                        Intent intent = new Intent(getActivity(), MainFiltroFotosActivity.class);
                        intent.putExtra("idDoGrupo", usuarioLogado.getId());
                        intent.putExtra("oQueFaco", "postarFotoMsg");
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), usuarioLogado.getNome() + ", para fazer uma nova postagem, você precisa estar conectado com a Internet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the long press unconsumed, so Android may also deliver
                // the ordinary click of this button when the finger lifts.
                return false;
            }
        });

        // Opens the text editor behind the same connectivity check; unlike the photo paths it also
        // passes the full user object under usuarioLogado.
        txtEscreverAlgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //VERIFICANDO CONEXAO COM INTERNET
                    boolean conectado = ConexaoInternet.statusInternet(getActivity());
                    if (conectado==true) {
                        Intent intent = new Intent(getActivity(), PostarTextoActivity.class);
                        intent.putExtra("idDoGrupo", usuarioLogado.getId());
                        intent.putExtra("oQueFaco", "postarFotoMsg");
                        intent.putExtra("usuarioLogado", usuarioLogado);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), usuarioLogado.getNome() + ", para fazer uma nova postagem, você precisa estar conectado com a Internet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Uses the same connectivity gate and the same extras as the long press on
        // buttonFazerPostagensPublicas.
        igmFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //VERIFICANDO CONEXAO COM INTERNET
                    boolean conectado = ConexaoInternet.statusInternet(getActivity());
                    if (conectado==true) {
                        Intent intent = new Intent(getActivity(), MainFiltroFotosActivity.class);
                        intent.putExtra("idDoGrupo", usuarioLogado.getId());
                        intent.putExtra("oQueFaco", "postarFotoMsg");
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), usuarioLogado.getNome() + ", para fazer uma nova postagem, você precisa estar conectado com a Internet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The public content buttons from here on each open one screen with no extras.
        buttonDesafiosPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), DesafiosActivity.class);
                startActivity(intent);

            }
        });

        buttonAdivinhaPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), AdivinhacoesPublicasActivity.class);
                startActivity(intent);

            }
        });

        buttonPassaTempoPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), PassatempoPublicosActivity.class);
                startActivity(intent);

            }
        });

        buttonAbrirRapidinhasPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), RapidinhasPublicasActivity.class);
                startActivity(intent);

            }
        });

        buttonMemorizePublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MemorizePublicosActivity.class);
                startActivity(intent);
            }
        });

        buttonSortePublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SortesPublicasActivity.class);
                startActivity(intent);
            }
        });

        // buttonIgualePublicas is hidden before its handler is attached, so IgualeActivity opens
        // from here only if the button is made visible again.
        buttonIgualePublicas.setVisibility(View.GONE);

        buttonIgualePublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), IgualeActivity.class);
                startActivity(intent);
            }
        });

        buttonPapaPontoPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PapaPontoPublicosActivity.class);
                startActivity(intent);
            }
        });

        buttonFlyPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PegueIscaPublicosActivity.class);
                startActivity(intent);
            }
        });

        buttonAbrirSurpresinhasPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SurpresinhaPublicaActivity.class);
                startActivity(intent);
            }
        });

        buttonDescubraPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DescubraPublicosActivity.class);
                startActivity(intent);
            }
        });

        buttonGenioPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GeniosPublicosActivity.class);
                startActivity(intent);
            }
        });

        // Opens the bomb messages screen with oQueE "recebidas"; the button is shown only while
        // the record's msgBomba flag is "nova".
        buttonMsgBombaRecebida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MsgBombasEnviadasActivity.class);
                intent.putExtra("oQueE", "recebidas");
                startActivity(intent);
            }
        });

        // Sends the same four extras as the "Ver meus recados" menu choice; the button is shown
        // only while msgRecado is "novo".
        buttonRecadoRecebido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), RecadosDoMeuMiguxoActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioLogado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                startActivity(intent);

            }
        });

        // Starts the same pair of screens, in the same order, as the "Ver meus depoimentos" menu
        // choice; shown only while msgDepoimento is "novo".
        buttonDepoimentoRecebido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DepoimentosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                intent.putExtra("miguxoDoCoracaoNome", usuarioLogado.getNome());
                startActivity(intent);

                Intent intentAvaliação = new Intent(getActivity(), DepoimentosEmAvaliacaoActivity.class);
                intentAvaliação.putExtra("miguxoDoCoracaoId", usuarioLogado.getId());
                intentAvaliação.putExtra("miguxoDoCoracaoFoto", usuarioLogado.getCaminhoFoto());
                intentAvaliação.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                intentAvaliação.putExtra("miguxoDoCoracaoNome", usuarioLogado.getNome());
                startActivity(intentAvaliação);
                
            }
        });

        // Opens the public secrets screen with no extras, like the other public content buttons
        // above.
        buttonSegredinhosPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SegredinhosPublicosActivity.class);
                startActivity(intent);
            }
        });

        buttonMomentosPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MomentosPublicosActivity.class);
                startActivity(intent);
            }
        });

        // buttonPostagensMeusIdolos starts hidden; when tapped it swaps the main feed for
        // recyclerGeral and loads it.
        buttonPostagensMeusIdolos.setVisibility(View.GONE);

        buttonPostagensMeusIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerListaPostagensPublicas.setVisibility(View.GONE);
                recyclerGeral.setVisibility(View.VISIBLE);
                // Each tap registers another listener on msgPublicasInicio and overwrites
                // valueEventListenerGeral with it.
                recuperaMsgGeral();

            }
        });

        // Switches to the diary panel, hiding the feed, the posting controls, the message row and
        // the welcome block.
        buttonDiarioPostar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lLDiarioPerfil.setVisibility(View.VISIBLE);
                recyclerListaPostagensPublicas.setVisibility(View.GONE);
                txtEscreverAlgo.setVisibility(View.GONE);
                igmFoto.setVisibility(View.GONE);
                lLRecadoMsg.setVisibility(View.GONE);
                linearLBoasVindasConversasPessoais.setVisibility(View.GONE);
            }
        });

        //atualiza o token do dispositivo do usuario logado
        String devicetoken = FirebaseInstanceId.getInstance().getToken();
        // Stores the current device token under the user's id; updateToken reads usuarioLogado's
        // id, so the user object must already be loaded.
        updateToken(devicetoken);
        //CONVERTE O ID NOS PREFIXOS USADOS NO CAMINHO DAS MENSAGENS
        if (usuarioLogado.getId() != null) {

             // The id needs at least six characters; for a shorter id charAt throws before any
             // prefix is assigned, the exception is printed, and all four idResumido fields stay
             // as they were.
             String id= usuarioLogado.getId();
            try {
                letra0 = String.valueOf(id.charAt(0));
                letra1 = String.valueOf(id.charAt(1));
                letra2 = String.valueOf(id.charAt(2));
                letra3 = String.valueOf(id.charAt(3));
                letra4 = String.valueOf(id.charAt(4));
                letra5 = String.valueOf(id.charAt(5));

                // Example: id "abcdefgh" yields "A", "B", then "cd" upper-cased to "CD", then "ef"
                // upper-cased to "EF".
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = letra2+letra3;
                idResumido3 = idResumido3.toUpperCase();
                idResumido4 = letra4+letra5;
                idResumido4 = idResumido4.toUpperCase();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Creates the public adapter over listaMensagem and attaches it after 100 ms through
        // postDelayed; setItemViewCacheSize(20) keeps up to 20 off-screen item views ready before
        // they are recycled.
        adapterMensagemParaFa = new AdapterMsgPublicas(listaMensagem, getActivity());
        recyclerListaPostagensPublicas.setItemViewCacheSize(20);
        recyclerListaPostagensPublicas.setDrawingCacheEnabled(true);
        recyclerListaPostagensPublicas.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // setHasFixedSize(true) tells the recycler that its own size does not depend on the
        // adapter contents, so item changes do not force the recycler itself to be measured again.
        recyclerListaPostagensPublicas.setHasFixedSize(true);
        recyclerListaPostagensPublicas.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerListaPostagensPublicas.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerListaPostagensPublicas.setAdapter(adapterMensagemParaFa);
            }
        }, 100);

        mensagemParaFaRef = ConfiguracaoFirebase.getFirebase()
                .child("msgPublicas");

        // This second adapter wraps the same listaMensagem as adapterMensagemParaFa. Both Firebase
        // listeners write into that one list, so entries from msgPublicas and from the user's own
        // path are shown together.
        adapterMensagemIdolo = new AdapterMensagemParaEntrada(listaMensagem, getActivity());
        // These settings repeat the ones above on the same recycler; the LinearLayoutManager set
        // here replaces the first one.
        recyclerListaPostagensPublicas.setItemViewCacheSize(20);
        recyclerListaPostagensPublicas.setDrawingCacheEnabled(true);
        recyclerListaPostagensPublicas.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerListaPostagensPublicas.setHasFixedSize(true);
        recyclerListaPostagensPublicas.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both runnables use the same 100 ms delay on the same view; this one is posted second and
        // runs after the first, so adapterMensagemIdolo is the adapter left attached.
        recyclerListaPostagensPublicas.postDelayed(new Runnable() {
            @Override
            public void run() {

                recyclerListaPostagensPublicas.setAdapter(adapterMensagemIdolo);

            }
        }, 100);

        // Builds mensagem_para_fa2/<idResumido>/<idResumido2>/<idResumido3>/<idResumido4>/<user
        // id>. With id "abcdefgh" the path is mensagem_para_fa2/A/B/CD/EF/abcdefgh.
        msgIdoloRef = ConfiguracaoFirebase.getFirebase()
                .child("mensagem_para_fa2")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(usuarioLogado.getId());

        // The main feed is visible from the start; it is hidden again only by the diary, posting
        // or general-feed actions.
        recyclerListaPostagensPublicas.setVisibility(View.VISIBLE);
        // The list is cleared once, before both listeners are registered. Each onDataChange after
        // that replaces its own entries in it.
        listaMensagem.clear();
        // Callbacks arrive asynchronously, but the final order does not depend on which listener
        // answers first: recuperaMsgIdolo moves its entries to the front each time, and
        // listarMsgPublicas puts its own after whatever remains.
        listarMsgPublicas();
        recuperaMsgIdolo();

        //PERGUNTAS
        buttonPergunta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown only while the record's msgPergunta flag is "nova"; opens the same screen
                // as the "Responder perguntas" menu choice with the same extra.
                Intent intent = new Intent(getActivity(), MinhasPerguntasActivity.class);
                intent.putExtra("dadosUsuario", usuarioLogado);
                startActivity(intent);
            }
        });

        // Shown only while msgGesto is "novo"; opens received gestures with the whole user object
        // under dadosUsuario.
        imgReacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GestosRecebidosActivity.class);
                intent.putExtra("dadosUsuario", usuarioLogado);
                startActivity(intent);
            }
        });

        // Both start hidden and none of the code in this class makes them visible again.
        linearLBoasVindasConversasPessoais.setVisibility(View.GONE);
        scrollPrincip.setVisibility(View.GONE);

        // The general feed adapter wraps listaMensagemGeral and is attached after 100 ms;
        // recyclerGeral stays hidden until buttonPostagensMeusIdolos is tapped.
        adapterMensagemGeral = new AdapterMensagemGeral(listaMensagemGeral, getActivity());
        recyclerGeral.setItemViewCacheSize(20);
        recyclerGeral.setDrawingCacheEnabled(true);
        recyclerGeral.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerGeral.setHasFixedSize(true);
        recyclerGeral.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerGeral.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerGeral.setAdapter(adapterMensagemGeral);
            }
        }, 100);


        // Only a reference is created here; nothing reads msgPublicasInicio until recuperaMsgGeral
        // runs.
        mensagemGeralRef = ConfiguracaoFirebase.getFirebase()
                .child("msgPublicasInicio");

        return view;
    }

    /**
     * This reads the user's own path under mensagem_para_fa2, applies the same filter as
     * listarMsgPublicas, then puts its own entries, reversed, at the front of the shared list and
     * notifies adapterMensagemIdolo.
     */
    private void recuperaMsgIdolo() {
        // As a value listener it receives the full snapshot of the user's branch on registration
        // and again after every change anywhere below it, and each delivery rebuilds this
        // listener's whole set of entries.
        valueEventListenerMensagemParaFa = msgIdoloRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Removes, by equals, the entries this listener placed last time; the public
                // entries remain, so inicio marks where the fresh ones begin. Example: [i2, i1,
                // p2, p1] becomes [p2, p1] and inicio is 2.
                listaMensagem.removeAll(listaEntradasIdolo);
                int inicio = listaMensagem.size();

                // The outer try guards the iteration as a whole; the inner try isolates each
                // child, so one malformed child is skipped with a stack trace while the others
                // still load.
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {
                            // A child is considered only if idPostagem, id and nomeUsuario are all
                            // non-null; otherwise it is dropped without any message.
                            MensagemParaFa mensagemParaFa = dados.getValue(MensagemParaFa.class);
                            if (mensagemParaFa.getIdPostagem() != null) {
                                if (mensagemParaFa.getId() != null) {
                                    if (mensagemParaFa.getNomeUsuario() != null) {
                                        // Net filter: excluido null keeps the child, "deletado"
                                        // drops it, "sim" keeps it only when oQueEessaPostagem is
                                        // one of the seventeen types tested below, and any other
                                        // excluido value keeps it. Example: "sim" with "msgSorte"
                                        // stays, "sim" with an unlisted type is dropped.
                                        if (mensagemParaFa.getExcluido() != null) {
                                            // When excluido is "sim" and oQueEessaPostagem is
                                            // null, this equals call throws, and the inner catch
                                            // skips that child.
                                            if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")) {
                                                try {
                                                    // The add deserialises the child a second time, so
                                                    // the stored object is a fresh copy, not the one
                                                    // just tested.
                                                    listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")) {
                                                try {
                                                    listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                // "deletado" is only tested after the two type
                                                // checks, but those require "sim", so every
                                                // "deletado" child reaches this empty branch and is
                                                // dropped.
                                                if (mensagemParaFa.getExcluido().equals("deletado")) {
                                                } else {
                                                    if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgTreineSuaMente")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSorte")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgJogoMemoria")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgPapaPonto")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgPegueIsca")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmDesafio")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (!mensagemParaFa.getExcluido().equals("sim")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A child with no excluido field at all is kept
                                            // without checking its type.
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                    // The reversal applies only to the entries added by this listener. Children
                    // are read in key order, so after reversing, the last key read comes first.
                    // Example: keys k1, k2, k3 are displayed as k3, k2, k1. They are then moved
                    // ahead of the public entries.
                    Collections.reverse(listaMensagem.subList(inicio, listaMensagem.size()));
                    // listaEntradasIdolo must be filled before the sublist is cleared, because the
                    // sublist is only a view into listaMensagem and clearing it removes those
                    // elements.
                    listaEntradasIdolo.clear();
                    listaEntradasIdolo.addAll(listaMensagem.subList(inicio, listaMensagem.size()));
                    // Clearing the view takes the new entries off the tail, and the next step
                    // reinserts them at index 0. Example: [p2, p1, k3, k2, k1] becomes [p2, p1],
                    // then [k3, k2, k1, p2, p1].
                    listaMensagem.subList(inicio, listaMensagem.size()).clear();
                    listaMensagem.addAll(0, listaEntradasIdolo);

                    // Only adapterMensagemIdolo is notified here; adapterMensagemParaFa wraps the
                    // same list and is told about changes only by the public listener.
                    adapterMensagemIdolo.notifyDataSetChanged();

            }

            // A cancelled read is ignored; the entries already in listaMensagem stay as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * This reads every child of msgPublicas into the shared listaMensagem, after the user's own
     * entries and in reverse key order like them. It notifies both adapters.
     */
    private void listarMsgPublicas() {
        // The listener is kept in a field so that onDestroyView can remove it.
        valueEventListenerMensagemParaPublico = mensagemParaFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Removes its previous entries by equals; since the user's entries sit at the
                // front, inicio lands just after them. Example: [k2, k1, p2, p1] becomes [k2, k1]
                // and inicio is 2.
                listaMensagem.removeAll(listaEntradasPublicas);
                int inicio = listaMensagem.size();

                // The outer try covers iteration and the inner try isolates each child, exactly as
                // in recuperaMsgIdolo, so a child that throws is skipped and the loop continues.
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {
                            MensagemParaFa mensagemParaFa = dados.getValue(MensagemParaFa.class);
                            if (mensagemParaFa.getIdPostagem() != null) {
                                if (mensagemParaFa.getId() != null) {
                                    if (mensagemParaFa.getNomeUsuario() != null) {
                                        // The same rule as the user's branch applies: excluido
                                        // null is kept, "deletado" is dropped, and "sim" survives
                                        // only for the seventeen listed post types.
                                        if (mensagemParaFa.getExcluido() != null) {
                                            if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")) {
                                                try {
                                                    listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")) {
                                                try {
                                                    listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                if (mensagemParaFa.getExcluido().equals("deletado")) {
                                                } else {
                                                    if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgTreineSuaMente")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSorte")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgJogoMemoria")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgPapaPonto")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgPegueIsca")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmDesafio")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (!mensagemParaFa.getExcluido().equals("sim")) {
                                                        try {
                                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A child without an excluido field is kept regardless
                                            // of its type.
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike recuperaMsgIdolo, the reversed public entries stay at the tail rather
                // than being moved. Example: keys p1, p2, p3 read in order end up as p3, p2, p1
                // after the user's own entries.
                Collections.reverse(listaMensagem.subList(inicio, listaMensagem.size()));
                // addAll copies the sublist's elements, so listaEntradasPublicas keeps them after
                // later edits shift listaMensagem; the next update uses this copy to find what to
                // remove.
                listaEntradasPublicas.clear();
                listaEntradasPublicas.addAll(listaMensagem.subList(inicio, listaMensagem.size()));
                // This notifies both adapters, since either may be the one attached to the
                // recycler.
                adapterMensagemParaFa.notifyDataSetChanged();
                adapterMensagemIdolo.notifyDataSetChanged();

            }

            // A cancelled read is ignored and the public entries already shown remain.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Listens on msgPublicasInicio and appends each accepted child to listaMensagemGeral for
     * recyclerGeral. The list is not cleared at the start of a callback, so each delivery appends
     * after whatever earlier deliveries left and then the whole list is reversed. It uses the same
     * excluido rules as the two main feeds, but without the nomeUsuario requirement.
     */
    private void recuperaMsgGeral() {
        // Each call registers a separate listener; valueEventListenerGeral holds only the one
        // added last.
        valueEventListenerGeral = mensagemGeralRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {
                            // Here only idPostagem and id must be non-null; a child without
                            // nomeUsuario is still considered, unlike in the two main feeds.
                            MensagemParaFa mensagemParaFa = dados.getValue(MensagemParaFa.class);
                            if(mensagemParaFa.getIdPostagem()!=null){
                                if(mensagemParaFa.getId()!=null){
                                    // Same excluido rule as the main feeds: null is kept,
                                    // "deletado" is dropped, and "sim" is kept only for the
                                    // seventeen listed types; a "sim" child with a null type
                                    // throws and is skipped by the inner catch.
                                    if (mensagemParaFa.getExcluido() != null) {
                                        if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")) {
                                            try {
                                                listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")) {
                                            try {
                                                listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            if (mensagemParaFa.getExcluido().equals("deletado")) {
                                            } else {
                                                if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgTreineSuaMente")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSorte")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgJogoMemoria")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgPapaPonto")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgPegueIsca")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (mensagemParaFa.getExcluido().equals("sim") && mensagemParaFa.getoQueEessaPostagem().equals("eUmDesafio")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (!mensagemParaFa.getExcluido().equals("sim")) {
                                                    try {
                                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A child with no excluido field is kept unconditionally.
                                        listaMensagemGeral.add(dados.getValue(MensagemParaFa.class));
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                    // The reversal covers the whole list, not just this delivery's children.
                    // Example: a first delivery of g1, g2, g3 is shown as g3, g2, g1; a later
                    // delivery appends to that before the list is reversed again.
                    Collections.reverse(listaMensagemGeral);
                    adapterMensagemGeral.notifyDataSetChanged();

            }

            // A cancelled read is ignored and the general list keeps its current entries.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Enables the Realtime Database disk cache for this process. The library accepts
     * setPersistenceEnabled only before the database instance is otherwise used and throws if
     * called later; the empty catch absorbs that, and firebaseOffLine then stays false.
     * onCreateView calls this after recuperarDadosUsuarioLogado has already attached a listener.
     */
    public void ativarOsDadosOffLine(){
        // Ativar os dados offline
        try {
            if(!firebaseOffLine){
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                firebaseOffLine = true;
            }
        }catch (Exception e){

        }
    }

    //salva o token do dispositivo em Tokens/<id do usuario logado>
    private void updateToken(String Token) {
        // Wraps the string in a Token and writes it with setValue, replacing whatever the user's
        // key held; the write is asynchronous and its outcome is not observed. usuarioLogado must
        // have a non-null id when this runs.
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        DatabaseReference dr = db.getReference("Tokens");
        Token newtoken = new Token(Token);
        dr.child(usuarioLogado.getId()).setValue(newtoken);
    }

    /**
     * Detaches the profile listener and both main-feed listeners through the same references they
     * were added with, so their callbacks stop updating views of a destroyed layout. All three are
     * registered in onCreateView, so the fields are set here whenever onCreateView completed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        usuarioLogadoRef.removeEventListener(valueEventListenerPerfil);
        mensagemParaFaRef.removeEventListener(valueEventListenerMensagemParaPublico);
        msgIdoloRef.removeEventListener(valueEventListenerMensagemParaFa);
    }

    /**
     * Listens on usuarios/<id> and, on every change, routes blocked users away, copies sexo into
     * usuarioLogado, sends users without a delivery city to address setup, toggles the five
     * notification badges and loads the profile photo. Each concern sits in its own try, so a
     * failure in one leaves the others working.
     */
    private void recuperarDadosUsuarioLogado() {
        usuarioLogadoRef = usuariosRef.child(usuarioLogado.getId());
        // The listener is stored in valueEventListenerPerfil so onDestroyView can remove it from
        // usuarioLogadoRef.
        valueEventListenerPerfil = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // dadosSP is null when the record does not exist; each block below then throws
                // into its own catch, and both blocks whose catch starts
                // ConfiguraEnderecoFotoNomeUsuActivity do start it.
                Usuario dadosSP = dataSnapshot.getValue(Usuario.class);

                try {
                    // Blocked users get TelaUsuarioBloqueadoActivity with NEW_TASK and CLEAR_TASK,
                    // which finishes every activity in the current task; it goes through
                    // getContext, which is null after the fragment detaches, and the resulting
                    // exception is printed.
                    if (dadosSP.getEstoubloqueado()!=null && dadosSP.getEstoubloqueado().equals("sim")){
                        Intent intent = new Intent(getActivity(), TelaUsuarioBloqueadoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (dadosSP.getSexo()!=null){
                        // Only sexo is copied into the shared usuarioLogado; its other fields keep
                        // the values loaded at startup.
                        usuarioLogado.setSexo(dadosSP.getSexo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //OMEU ENDEREÇO
                try {
                    // A missing delivery city means setup is incomplete; the setup screen is
                    // opened on every callback for as long as the value stays null.
                    cidadeUsuario = dadosSP.getCidadeEntregaProduto();
                    if (cidadeUsuario==null){
                        Intent intent = new Intent(getActivity(), ConfiguraEnderecoFotoNomeUsuActivity.class);
                        intent.putExtra("nome", usuarioLogado.getNome());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception while reading the city, including a null record, also sends
                    // the user to address setup.
                    Intent intent = new Intent(getActivity(), ConfiguraEnderecoFotoNomeUsuActivity.class);
                    intent.putExtra("nome", usuarioLogado.getNome());
                    startActivity(intent);
                }

                //VERIFICAR SE TEM NOVA MSG BOMBA
                try {
                    // Badge rule used for each flag below: the exact value "nova" or "novo" shows
                    // the badge, any other value or a missing flag hides it. msgBomba and
                    // msgPergunta use "nova"; msgGesto, msgRecado and msgDepoimento use "novo".
                    if (dadosSP.getMsgBomba()!=null){
                        if (dadosSP.getMsgBomba().equals("nova")){
                            buttonMsgBombaRecebida.setVisibility(View.VISIBLE);
                            cardMsgBombaRecebida.setVisibility(View.VISIBLE);
                        }else {
                            buttonMsgBombaRecebida.setVisibility(View.GONE);
                            cardMsgBombaRecebida.setVisibility(View.GONE);
                        }
                    }else{
                        buttonMsgBombaRecebida.setVisibility(View.GONE);
                        cardMsgBombaRecebida.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //VERIFICAR SE TEM NOVA PERGUNTA
                try {
                    // Controls both the question button and its card, so the two always show or
                    // hide together.
                    if (dadosSP.getMsgPergunta()!=null){
                        if (dadosSP.getMsgPergunta().equals("nova")){
                            buttonPergunta.setVisibility(View.VISIBLE);
                            cardPergunta.setVisibility(View.VISIBLE);
                        }else {
                            buttonPergunta.setVisibility(View.GONE);
                            cardPergunta.setVisibility(View.GONE);
                        }
                    }else{
                        buttonPergunta.setVisibility(View.GONE);
                        cardPergunta.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //VERIFICAR SE TEM NOVO GESTO RECEBIDO
                try {
                    // The gesture flag controls only imgReacoes; there is no separate card for it.
                    if (dadosSP.getMsgGesto()!=null){
                        if (dadosSP.getMsgGesto().equals("novo")){
                            imgReacoes.setVisibility(View.VISIBLE);
                        }else {
                            imgReacoes.setVisibility(View.GONE);
                        }
                    }else{
                        imgReacoes.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //RECADOS E DEPOIMENTOS
                try {
                    // The recado and depoimento flags share one try, and its catch opens address
                    // setup instead of only printing the exception.
                    if (dadosSP.getMsgRecado()!=null){
                        if (dadosSP.getMsgRecado().equals("novo")){
                            buttonRecadoRecebido.setVisibility(View.VISIBLE);
                            cardRecadoRecebido.setVisibility(View.VISIBLE);
                        }else {
                            buttonRecadoRecebido.setVisibility(View.GONE);
                            cardRecadoRecebido.setVisibility(View.GONE);
                        }
                    }else{
                        buttonRecadoRecebido.setVisibility(View.GONE);
                        cardRecadoRecebido.setVisibility(View.GONE);
                    }

                    if (dadosSP.getMsgDepoimento()!=null){
                        if (dadosSP.getMsgDepoimento().equals("novo")){
                            buttonDepoimentoRecebido.setVisibility(View.VISIBLE);
                            cardDepoimentoRecebido.setVisibility(View.VISIBLE);
                        }else {
                            buttonDepoimentoRecebido.setVisibility(View.GONE);
                            cardDepoimentoRecebido.setVisibility(View.GONE);
                        }
                    }else{
                        buttonDepoimentoRecebido.setVisibility(View.GONE);
                        cardDepoimentoRecebido.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Reached when the record is null or one of these reads throws; the setup
                    // screen receives only the user's name.
                    Intent intent = new Intent(getActivity(), ConfiguraEnderecoFotoNomeUsuActivity.class);
                    intent.putExtra("nome", usuarioLogado.getNome());
                    startActivity(intent);
                }


                try {
                    // An exception from any statement in this outer try, including the number
                    // formatting, skips the photo load that follows.
                    String meDiga = String.valueOf(dadosSP.getNome());
                    String meDiga2 = String.valueOf(dadosSP.getIdadeUsuarioCadastrado());
                    String meDiga3 = String.valueOf(dadosSP.getDataAniversarioUsuario());
                    String meDiga4 = String.valueOf(dadosSP.getPostagens());
                    String meDiga5 = String.valueOf(dadosSP.getFotosAlb());
                    String meDiga6 = String.valueOf(dadosSP.getAnuncios());
                    String meDiga7 = String.valueOf(dadosSP.getServicos());
                    String meDiga8 = String.valueOf(NumberFormat.getNumberInstance(new Locale("pt", "BR")).format(dadosSP.getAcompanhado()));
                    String meDiga9 = String.valueOf(NumberFormat.getNumberInstance(new Locale("pt", "BR")).format(dadosSP.getAcompanhando()));
                    String meDiga10 = String.valueOf(NumberFormat.getNumberInstance(new Locale("pt", "BR")).format(dadosSP.getRecados()));
                    String meDiga11 = String.valueOf(NumberFormat.getNumberInstance(new Locale("pt", "BR")).format(dadosSP.getDepoimentos()));
                    // The address strings are label plus value; a missing value yields the label
                    // followed by the text "null", since string concatenation turns null into
                    // "null".
                    mEndPais = "pt-Br-" + dadosSP.getPaisEntregaProduto();
                    mEndEstado = "Estado: " + dadosSP.getEstadoEntregaProduto();
                    mEndCidade = "Cidade: " + dadosSP.getCidadeEntregaProduto();
                    tipUsu = String.valueOf(dadosSP.geteConsultorEmpregado());

                    try {
                        // The photo is loaded only when the path is non-null and non-empty; Glide
                        // ties the request to the activity returned by getActivity and any
                        // exception it raises is printed.
                        if (dadosSP.getCaminhoFoto() != null) {
                            if (!dadosSP.getCaminhoFoto().equals("")) {
                                Uri url = Uri.parse(dadosSP.getCaminhoFoto());
                                Glide.with(getActivity()).load(url).into(imageFotoPerfil);
                            }
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
            // A cancelled read is ignored; badges and photo keep their last state.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

}
