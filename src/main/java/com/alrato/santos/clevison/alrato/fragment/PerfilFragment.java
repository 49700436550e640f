/*
 * Shows the signed-in user's own profile: onCreateView inflates the layout, hides optional rows
 * and attaches over a hundred click listeners, each starting another activity with extras naming
 * the user and a mode string. Two persistent database listeners then fill the screen. One sits on
 * the user's node under "usuarios" and writes name, quality percentages, reaction counts, photos
 * and pt-BR formatted counters. The other sits on a summary node and shows the newest message,
 * testimonial, note and up to six recent friends. Several tap handlers parse displayed counters
 * back into the shared user object, and hidden text views carry friend data. onDestroyView
 * detaches both listeners.
 */
package com.alrato.santos.clevison.alrato.fragment;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.model.ResumoPerfil;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AdivinhacoesActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.DescobreActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.FamiliaActivity;
import com.alrato.santos.clevison.alrato.activity.FilmesMeusActivity;
import com.alrato.santos.clevison.alrato.activity.GeniosActivity;
import com.alrato.santos.clevison.alrato.activity.LikesNoMeuPerfilActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAlbunsDeFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAnunciosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusArquivosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.MinhaListaDeServicosQuePrestoActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasQualidadesActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.activity.PassaTempoActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueRevendoActivity;
import com.alrato.santos.clevison.alrato.activity.RapidinhasActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.SegredinhosActivity;
import com.alrato.santos.clevison.alrato.activity.SurpresinhaActivity;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The fragment is also its own Animation.AnimationListener, but all three callbacks at the bottom
 * have empty bodies, so registering it on an animation triggers no work. All state lives in
 * instance fields shared by onCreateView, the two database callbacks and the click listeners, and
 * all of them run on the main thread.
 */
public class PerfilFragment extends Fragment implements Animation.AnimationListener {


    /**
     * Circular avatar. The profile callback loads the user's photo into it, or the avatar drawable
     * when the path is null or empty. Tapping it opens the profile editor.
     */
    private CircleImageView imagePerfil;
    /**
     * txtLikesMeuPerfil receives the "Seu perfil já foi curtido N vezes" sentence and txtAmigos
     * the "Amigos (N)" heading built from the followed-by counter. msgAmigo shows the profile
     * message and txtNomeMiguxo the name, and all of them are written only by the profile
     * callback.
     */
    private TextView  txtLikesMeuPerfil, txtNomeMiguxo, txtAmigos, msgAmigoTitulo, msgAmigo, txtNomeMiguxoTitulo;
    /**
     * usuarioLogadoRef is the user's own node under usuariosRef, which points at "usuarios". The
     * reference is kept after the listener is attached so that onDestroyView detaches from the
     * very same reference.
     */
    private DatabaseReference usuarioLogadoRef, usuariosRef;
    /**
     * The one user object every tap handler sends on. It is assigned only at the top of
     * onCreateView. The counter-parsing handlers write ten counters into it, so any intent built
     * after a successful parse carries those screen-derived counts rather than the ones it started
     * with.
     */
    private Usuario usuarioLogadoNoAPP;
    /**
     * Last ResumoPerfil read from the summary node; replaced on each summary update and read only
     * inside that callback.
     */
    private ResumoPerfil resumoPerfilAmigo;
    /**
     * Root reference the summary path is built from; it is obtained from
     * ConfiguracaoFirebase.getFirebase() just like firebaseRef.
     */
    private DatabaseReference firebaseRefResumoRef, usuarioLogadoRefVagas;
    /**
     * Root reference from which usuariosRef is derived.
     */
    private DatabaseReference firebaseRef;
    /**
     * Listener attached to usuarioLogadoRef. It is held so onDestroyView can remove it, and it is
     * set to null once removed so a second removal is skipped.
     */
    private ValueEventListener valueEventListenerPerfil;
    /**
     * Reference to resumoInfoProfissional followed by four id chunks and the full id. It stays
     * unassigned when the four chunks could not be built, and in that case no summary listener
     * exists either.
     */
    private DatabaseReference resumoPerfilRef;
    /**
     * Summary listener, paired with resumoPerfilRef for removal in onDestroyView.
     */
    private ValueEventListener valueEventListenerResumo;


    /**
     * Action buttons, each opening one activity. buttonPerfilFamilia is set GONE right after
     * lookup, so its listener cannot be triggered by a tap while it stays hidden.
     */
    private Button buttonPerfilDepoimentos, buttonPerfilRecados, buttonArquivosAmigoSelecionado, buttonPerfilAnuncios,
            buttonPerfilAlbumDeFotos, buttonPerfilPostagens, buttonPerfilFamilia, buttonPerfilServicos, buttonAcaoPerfil, buttonProdutosParaRevenderComoUsuario, buttonBombaEnviadas;


    /**
     * Fotos, Serv, Anunci, PRev, Coment, Segredo, Descubra, Adivinhe and AdivinheEnv hold counters
     * already formatted with pt-BR grouping, so 1234 is stored as "1.234". Each keeps its previous
     * value when its own format step throws. amigoRecente1 starts as "nao" and becomes "sim" once
     * the summary fills friend slot 1.
     */
    private String Fotos, Serv, Anunci, PRev, Segredo, Descubra, Coment, AdivinheEnv, Adivinhe, amigoRecente1;


    /**
     * acompanhado and acompanhando are formatted counters like those above. The letra fields hold
     * single characters of the user id while the summary path is built, and amigoRecente2 and
     * amigoRecente3 mirror slot 2 and slot 3 the way amigoRecente1 mirrors slot 1.
     */
    private String acompanhado, acompanhando, MsgBomba, letra1, letra2, letra3, letra4, letra5, letra6, amigoRecente2, amigoRecente3;
    /**
     * idResumido is the first id character upper-cased and idResumido2 the second. idResumido3 is
     * the third and fourth characters and idResumido4 the fifth and sixth, both upper-cased.
     * postagens and recsMeus are formatted counters for publications and notes.
     */
    private String amigoRecente4,amigoRecente5, amigoRecente6, postagens, recsMeus, letra0, DescubraEnv, DescubraRec, idResumido, idResumido2, idResumido3, idResumido4;
    /**
     * Formatted counters for received guesses and for the passatempo and segredo lists, written by
     * the profile callback and shown in the matching text views.
     */
    private String AdivinheRec, Passatempo, PassatempoEnv, PassatempoRec, SegredoEnv, SegredoRec;
    /**
     * Formatted counters for the three rapidinha lists and for sent and received surprises.
     * PSurpresinhasEnviadas ends up in textSurpresinhaEnviada, which the counter-parsing handlers
     * read back.
     */
    private String PRapidinhasEnviadas, PRapidinhasRecebidas, PMinhasRapidinhas, PSurpresinhasEnviadas, PSurpresinhasRecebidas;
    private String PMinhasSurpresinhas, PFilmes;
    /**
     * The Genio fields feed the three puzzle count views. PDesafios feeds textDesafios, which is
     * one of the ten views the counter-parsing handlers read back.
     */
    private String  GenioEncEmoji, GenioEquacao, GenioSenhaCofre, PDesafios;
    /**
     * Reset to "nao" at the start of every onCreateView. It becomes "sim" when a filled friend
     * slot carries the user's own id, and nothing sets it back within one view lifetime.
     */
    private String souEuOAmigoRecente;
    private TextView txtNaoTemAmigos, txtVerTodosOsAmigos, txtCurtiramPerfilAmigoTitulo, txtNomeAmigo1, txtNomeAmigo2, txtNomeAmigo3, txtNomeAmigo4, txtNomeAmigo5, txtNomeAmigo6, txtMsgBomba, txtVerTodaMsgBomba, txtComentariosPerfilAmigoTitulo, txtComentariosPerfilAmigo, textAdivinhaEnviadaTitulo, textAdivinhaEnviada, textAdivinhaRecebidaTitulo, textAdivinhaRecebida, textMinhasDescobresTitulo, textMeusDescobres;
    private TextView textDescobreEnviadaTitulo, textDescobreEnviada, textDescobreRecebidaTitulo, textDescobreRecebida, textMinhasPassatemposTitulo, textMeusPassatempos;
    private ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7, imageReacao8, imageReacao9, imageMsgBomba, imageCapaPerfilAmigo, imageDepoimento;
    private TextView textPassatempoEnviadaTitulo, textPassatempoEnviada, textPassatempoRecebidaTitulo, textPassatempoRecebida, textSegredoEnviadaTitulo, textSegredoEnviada;
    private TextView textSegredoRecebidaTitulo, textSegredoRecebida, textMinhasSegredosTitulo, textMeusSegredos, qtdMsgBomba;
    private TextView textMinhasRapidinhasTitulo, textMinhasRapidinhas, textRapidinhaEnviadaTitulo, textRapidinhaEnviada, textRapidinhaRecebidaTitulo, textRapidinhaRecebida;
    private TextView textSurpresinhaRecebidaTitulo, textSurpresinhaRecebida, textMinhasSurpresinhasTitulo, textMinhasSurpresinhas;
    private TextView textMusicasTitulo, textMusicas, textSeriadosTitulo, textSeriados, textFilmesTitulo, textFilmes, textEsporteTitulo, textEsporte, textViagensTitulo, textViagens, textServiçosTitulo, textServicos;
    private TextView txtReacao1, txtReacao2, txtReacao3, txtReacao4, txtReacao5, txtReacao6, txtReacao7, txtReacao8, txtReacao9, txtNomeUsuarioDepoimento, txtDepoimentoUsuario, txtNaoTemDepoimento, txtVerTodosDepoimentos, qtdDepoimentos;
    /**
     * Hidden text views that store each friend slot's id, email and photo path. The summary
     * callback writes them and the friend tap handlers read them back to build the Usuario they
     * send.
     */
    private TextView txtFotoAm1, txtFotoAm2, txtFotoAm3, txtFotoAm4, txtFotoAm5, txtFotoAm6, txtEmailAm1, txtEmailAm2, txtEmailAm3, txtEmailAm4, txtEmailAm5, txtEmailAm6, txtIdAm1, txtIdAm2, txtIdAm3, txtIdAm4, txtIdAm5, txtIdAm6;
    private TextView txtNaoTemRecado, txtRecadoUsuario, txtVerTodosRecados, qtdRecados, txtNaoTemMsgBomba;
    private ImageView imageAmigo1, imageAmigo2, imageAmigo3, imageAmigo4, imageAmigo5, imageAmigo6, imageRecado, imgAnunciosPerfil, imgServicosPerfil, imgDepoimentosPerfil, imgRecadosPerfil, imgFotosPerfil, imgMusicasPerfil, imgSeriadosPerfil, imgFilmesPerfil, mgEsportePerfil, mgViagensPerfil;
    /**
     * lLAmigo1 to lLAmigo6 wrap the six friend slots and start GONE, and a slot appears only after
     * the summary fills it. lLViddeos and lLNegocios are set GONE and no code in this class makes
     * them visible again.
     */
    private LinearLayout lLAmigo1, lLAmigo2, lLAmigo3, lLAmigo4, lLAmigo5, lLAmigo6, lLNegocios, lLViddeos, lLOpcaoCurtirPerfil;
    private TextView txtLegal, txtBeleza, txtCativante, txtInteligente;
    /**
     * Quality images. Each of the twelve qualities has a label, a percentage text and, in this
     * list or below, an image, and all three open the same quality screen.
     */
    private ImageView imgLegalPercentual, imgBelezaPercentual, imgCativantePercentual, imgSexyPercentual, imgConfiavelPercentual, imgInteressantePercentual, imgInteligentePercentual;
    private TextView textInteressante, textInteressantePercentual, textAgradavelPercentual, textConfiavel, textConfiavelPercentual, textElegante, textElegantePercentual, textImportante, textImportantePercentual, textSexy, textSexyPercentual;
    private TextView textAgradavel, txtInteligentePercentual, txtLegalPercentual, txtBelezaPercentual, txtCativantePercentual, textRecados, textRecadosTitulo;
    private TextView  textResolvaAEquacao, textResolvaAEquacaoTitulo, textSenhaCofreTitulo, textSenhaCofre, textDesafiosTitulo, textDesafios, textMinhasAdivinhasTitulo, textMeusAdivinhas;
    private TextView textSurpresinhaEnviadaTitulo, textSurpresinhaEnviada, textPublicacoesTitulo, textPublicacoes, textFotosMiguxoTitulo, textFotosMiguxo, textAnunciosTitulo, textAnuncios, textRevendoMiguxoTitulo, textRevendoMiguxo;
    private TextView textEncontreOEmogi, textEncontreOEmogiTitulo, txtNomeUsuarioRecado, txtNomeUsuarioMsgBomba;
    private ImageView imgResponsavelPercentual;
    private ImageView usuVerificado;
    private TextView textResponsavelPercentual, textResponsavel;
    private ImageView imgIrresistivelPercentual;
    private TextView textIrresistivel, textIrresistivelPercentual;
    private TextView textAcompanhandoTitulo, textAcompanhando, textAcompanhadoTitulo, textAcompanhado;
    Animation animationRotate;
    private ImageView imgAgradavelPercentual, imgImportantePercentual, imgElegantePercentual;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to container itself.
        View view =  inflater.inflate(R.layout.fragment_perfil, container, false);
        // Read once per view creation. The listeners below read the field when tapped, not this
        // value, so they always act on whatever object the field holds at click time.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // Two root references are taken: usuariosRef hangs off this one, and the summary path
        // hangs off the next one.
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseRefResumoRef = ConfiguracaoFirebase.getFirebase();
        // Every profile read below is usuarios/<id>, where id comes from usuarioLogadoNoAPP.
        usuariosRef = firebaseRef.child("usuarios" );


        textPublicacoes = view.findViewById( R.id.textPublicacoes );
        textAcompanhado = view.findViewById( R.id.textAcompanhado );
        textAcompanhando = view.findViewById( R.id.textAcompanhando );
        textDesafios = view.findViewById( R.id.textDesafios );
        textRecados = view.findViewById( R.id.textRecados );
        textRevendoMiguxo = view.findViewById( R.id.textRevendoMiguxo );
        textAnuncios = view.findViewById( R.id.textAnuncios );
        textServicos = view.findViewById( R.id.textServicos );

        textFotosMiguxo = view.findViewById( R.id.textFotosMiguxo );
        txtComentariosPerfilAmigo = view.findViewById( R.id.txtComentariosPerfilAmigo );

        textFilmes = view.findViewById( R.id.textFilmes );

        imgSeriadosPerfil = view.findViewById( R.id.imgSeriadosPerfil );

        imgMusicasPerfil = view.findViewById( R.id.imgMusicasPerfil );
        mgViagensPerfil = view.findViewById( R.id.imgViagensPerfil );
        mgEsportePerfil = view.findViewById( R.id.imgEsportePerfil );

        imgFilmesPerfil= view.findViewById( R.id.imgFilmesPerfil );


        souEuOAmigoRecente = "nao";// é o DONO DO PERFIL VENDO O PERFIL DO AMIGO RECENTE SELECIONADO

        // The six slot flags are reset before the summary listener is attached, so a recreated
        // view starts from "nao" even if the previous view had friends.
        amigoRecente1 = "nao"; amigoRecente2 = "nao"; amigoRecente3 = "nao"; amigoRecente4 = "nao";
        amigoRecente5 = "nao"; amigoRecente6 = "nao";

        textPublicacoesTitulo = view.findViewById( R.id.textPublicacoesTitulo );
        textAcompanhadoTitulo = view.findViewById( R.id.textAcompanhadoTitulo );
        textAcompanhandoTitulo = view.findViewById( R.id.textAcompanhandoTitulo );
        textDesafiosTitulo = view.findViewById( R.id.textDesafiosTitulo );
        textRecadosTitulo = view.findViewById( R.id.textRecadosTitulo );
        qtdRecados = view.findViewById( R.id.qtdRecados );
        txtVerTodosRecados = view.findViewById( R.id.txtVerTodosRecados );
        imgRecadosPerfil = view.findViewById( R.id.imgRecadosPerfil );

        textRevendoMiguxoTitulo = view.findViewById( R.id.textRevendoMiguxoTitulo );
        textAnunciosTitulo = view.findViewById( R.id.textAnunciosTitulo );
        imgAnunciosPerfil = view.findViewById( R.id.imgAnunciosPerfil );

        textServiçosTitulo = view.findViewById( R.id.textServicosTitulo );
        imgServicosPerfil = view.findViewById( R.id.imgServicosPerfil );

        textFotosMiguxoTitulo = view.findViewById( R.id.textFotosMiguxoTitulo );
        imgFotosPerfil = view.findViewById( R.id.imgFotosPerfil );


        txtComentariosPerfilAmigoTitulo = view.findViewById( R.id.txtComentariosPerfilAmigoTitulo );
        imgDepoimentosPerfil = view.findViewById( R.id.imgDepoimentosPerfil );
        qtdDepoimentos = view.findViewById( R.id.qtdDepoimentos );
        txtVerTodosDepoimentos = view.findViewById( R.id.txtVerTodosDepoimentos );

        textFilmesTitulo = view.findViewById( R.id.textFilmesTitulo );

        lLOpcaoCurtirPerfil = view.findViewById( R.id.lLOpcaoCurtirPerfil );

        textConfiavel = view.findViewById( R.id.textConfiavel );
        txtLegal = view.findViewById( R.id.txtLegal );
        textSexy = view.findViewById( R.id.textSexy );
        textElegante= view.findViewById( R.id.textElegante );
        txtInteligente = view.findViewById( R.id.txtInteligente );
        textImportante = view.findViewById( R.id.textImportante );
        textInteressante = view.findViewById( R.id.textInteressante );
        txtCativante = view.findViewById( R.id.txtCativante );
        textResponsavel = view.findViewById( R.id.textResponsavel );
        textAgradavel = view.findViewById( R.id.textAgradavel );
        txtBeleza = view.findViewById( R.id.txtBeleza );
        textIrresistivel = view.findViewById( R.id.textIrresistivel );

        textConfiavelPercentual = view.findViewById( R.id.textConfiavelPercentual );
        txtLegalPercentual = view.findViewById( R.id.txtLegalPercentual );
        textSexyPercentual = view.findViewById( R.id.textSexyPercentual );
        textElegantePercentual= view.findViewById( R.id.textElegantePercentual );
        txtInteligentePercentual = view.findViewById( R.id.txtInteligentePercentual );
        textImportantePercentual = view.findViewById( R.id.textImportantePercentual );
        textInteressantePercentual = view.findViewById( R.id.textInteressantePercentual );
        txtCativantePercentual = view.findViewById( R.id.txtCativantePercentual );
        textResponsavelPercentual = view.findViewById( R.id.textResponsavelPercentual );
        textAgradavelPercentual = view.findViewById( R.id.textAgradavelPercentual );
        txtBelezaPercentual = view.findViewById( R.id.txtBelezaPercentual );
        textIrresistivelPercentual = view.findViewById( R.id.textIrresistivelPercentual );

        textEncontreOEmogiTitulo = view.findViewById( R.id.textEncontreOEmogiTitulo );
        textResolvaAEquacaoTitulo = view.findViewById( R.id.textResolvaAEquacaoTitulo );
        textSenhaCofreTitulo = view.findViewById( R.id.textSenhaCofreTitulo );
        textEncontreOEmogi = view.findViewById( R.id.textEncontreOEmogi );
        textResolvaAEquacao = view.findViewById( R.id.textResolvaAEquacao );
        textSenhaCofre = view.findViewById( R.id.textSenhaCofre );

        imgConfiavelPercentual = view.findViewById( R.id.imgConfiavelPercentual );

        imgLegalPercentual = view.findViewById( R.id.imgLegalPercentual );
        imgSexyPercentual = view.findViewById( R.id.imgSexyPercentual );
        imgElegantePercentual = view.findViewById( R.id.imgElegantePercentual );
        imgInteligentePercentual = view.findViewById( R.id.imgInteligentePercentual );
        imgImportantePercentual = view.findViewById( R.id.imgImportantePercentual );
        imgInteressantePercentual = view.findViewById( R.id.imgInteressantePercentual );
        imgCativantePercentual = view.findViewById( R.id.imgCativantePercentual );

        imgResponsavelPercentual = view.findViewById( R.id.imgResponsavelPercentual );
        imgAgradavelPercentual = view.findViewById( R.id.imgAgradavelPercentual );
        imgBelezaPercentual = view.findViewById( R.id.imgBelezaPercentual );
        imgIrresistivelPercentual = view.findViewById( R.id.imgIrresistivelPercentual );
        imageReacao1 = view.findViewById( R.id.imageReacao1 );
        imageReacao2= view.findViewById( R.id.imageReacao2 );
        imageReacao3= view.findViewById( R.id.imageReacao3 );
        imageReacao4= view.findViewById( R.id.imageReacao4 );
        imageReacao5= view.findViewById( R.id.imageReacao5 );
        imageReacao6= view.findViewById( R.id.imageReacao6 );
        imageReacao7= view.findViewById( R.id.imageReacao7 );
        imageReacao8= view.findViewById( R.id.imageReacao8 );
        imageReacao9= view.findViewById( R.id.imageReacao9 );

        txtReacao1= view.findViewById( R.id.txtReacao1 );
        txtReacao2= view.findViewById( R.id.txtReacao2 );
        txtReacao3= view.findViewById( R.id.txtReacao3 );
        txtReacao4= view.findViewById( R.id.txtReacao4 );
        txtReacao5= view.findViewById( R.id.txtReacao5 );
        txtReacao6= view.findViewById( R.id.txtReacao6 );
        txtReacao7= view.findViewById( R.id.txtReacao7 );
        txtReacao8= view.findViewById( R.id.txtReacao8 );
        txtReacao9= view.findViewById( R.id.txtReacao9 );

        txtLikesMeuPerfil= view.findViewById( R.id.txtLikesMeuPerfil );

        textMusicasTitulo = view.findViewById( R.id.textMusicasTitulo);
        textMusicas = view.findViewById( R.id.textMusicas);

        textSeriadosTitulo = view.findViewById( R.id.textSeriadosTitulo);
        txtAmigos = view.findViewById( R.id.txtAmigos);
        textSeriados = view.findViewById( R.id.textSeriados);

        textViagensTitulo = view.findViewById( R.id.textViagensTitulo);
        textViagens = view.findViewById( R.id.textViagens);

        textEsporteTitulo = view.findViewById( R.id.textEsporteTitulo);
        textEsporte = view.findViewById( R.id.textEsporte);

        textSurpresinhaEnviadaTitulo = view.findViewById( R.id.textSurpresinhaEnviadaTitulo);
        textSurpresinhaRecebidaTitulo = view.findViewById( R.id.textSurpresinhaRecebidaTitulo);
        textMinhasSurpresinhasTitulo = view.findViewById( R.id.textMinhasSurpresinhasTitulo);

        textSurpresinhaEnviada = view.findViewById( R.id.textSurpresinhaEnviada);
        textSurpresinhaRecebida = view.findViewById( R.id.textSurpresinhaRecebida);
        textMinhasSurpresinhas = view.findViewById( R.id.textMinhasSurpresinhas);

        textRapidinhaEnviadaTitulo = view.findViewById( R.id.textRapidinhaEnviadaTitulo);
        textRapidinhaRecebidaTitulo = view.findViewById( R.id.textRapidinhaRecebidaTitulo);
        textMinhasRapidinhasTitulo = view.findViewById( R.id.textMinhasRapidinhasTitulo);

        textRapidinhaEnviada = view.findViewById( R.id.textRapidinhaEnviada);
        textRapidinhaRecebida = view.findViewById( R.id.textRapidinhaRecebida);
        textMinhasRapidinhas = view.findViewById( R.id.textMinhasRapidinhas);

        textSegredoEnviadaTitulo = view.findViewById( R.id.textSegredoEnviadaTitulo);
        textSegredoRecebidaTitulo = view.findViewById( R.id.textSegredoRecebidaTitulo);
        textMinhasSegredosTitulo = view.findViewById( R.id.textMinhasSegredosTitulo);

        textSegredoEnviada = view.findViewById( R.id.textSegredoEnviada);
        textSegredoRecebida = view.findViewById( R.id.textSegredoRecebida);
        textMeusSegredos  = view.findViewById( R.id.textMeusSegredos );

        textAdivinhaEnviadaTitulo = view.findViewById( R.id.textAdivinhaEnviadaTitulo);
        textAdivinhaRecebidaTitulo = view.findViewById( R.id.textAdivinhaRecebidaTitulo);
        textMinhasAdivinhasTitulo = view.findViewById( R.id.textMinhasAdivinhasTitulo);

        textAdivinhaEnviada = view.findViewById( R.id.textAdivinhaEnviada);
        textAdivinhaRecebida = view.findViewById( R.id.textAdivinhaRecebida);
        textMeusAdivinhas = view.findViewById( R.id.textMeusAdivinhas );

        textMinhasPassatemposTitulo = view.findViewById( R.id.textMinhasPassatemposTitulo);
        textPassatempoRecebidaTitulo = view.findViewById( R.id.textPassatempoRecebidaTitulo);
        textPassatempoEnviadaTitulo = view.findViewById( R.id.textPassatempoEnviadaTitulo);

        textMeusPassatempos= view.findViewById( R.id.textMeusPassatempos );
        textPassatempoRecebida = view.findViewById( R.id.textPassatempoRecebida);
        textPassatempoEnviada = view.findViewById( R.id.textPassatempoEnviada);

        textDescobreEnviadaTitulo = view.findViewById( R.id.textDescobreEnviadaTitulo);
        textDescobreRecebidaTitulo = view.findViewById( R.id.textDescobreRecebidaTitulo);
        textMinhasDescobresTitulo = view.findViewById( R.id.textMinhasDescobresTitulo);

        textDescobreEnviada = view.findViewById( R.id.textDescobreEnviada);
        textDescobreRecebida = view.findViewById( R.id.textDescobreRecebida);
        textMeusDescobres = view.findViewById( R.id.textMeusDescobres);

        buttonPerfilAlbumDeFotos = view.findViewById( R.id.buttonPerfilAlbumDeFotos );
        buttonPerfilFamilia = view.findViewById( R.id.buttonPerfilFamilia );
        buttonPerfilRecados = view.findViewById( R.id.buttonPerfilRecados );
        buttonPerfilDepoimentos = view.findViewById( R.id.buttonPerfilDepoimentos );
        buttonPerfilPostagens = view.findViewById( R.id.buttonPerfilPostagens );

        buttonPerfilAnuncios = view.findViewById( R.id.buttonPerfilAnuncios );
        buttonPerfilServicos = view.findViewById( R.id.buttonPerfilServicos );
        buttonProdutosParaRevenderComoUsuario = view.findViewById( R.id.buttonProdutosParaRevenderComoUsuario );
        buttonArquivosAmigoSelecionado = view.findViewById( R.id.buttonArquivosAmigoSelecionado );
        buttonBombaEnviadas = view.findViewById( R.id.buttonBombaEnviadas );

        // Hidden straight after lookup; a GONE view receives no touches, so the FamiliaActivity
        // listener registered further down does not fire from the screen.
        buttonPerfilFamilia.setVisibility( View.GONE );

        //amigos recentes
        imageAmigo1 = view.findViewById( R.id.imageAmigo1 );
        // The six friend pictures; each one, and the matching name text, opens that friend's
        // profile through the hidden holders.
        imageAmigo2 = view.findViewById( R.id.imageAmigo2 );
        imageAmigo3 = view.findViewById( R.id.imageAmigo3 );
        imageAmigo4 = view.findViewById( R.id.imageAmigo4 );
        imageAmigo5 = view.findViewById( R.id.imageAmigo5);
        imageAmigo6 = view.findViewById( R.id.imageAmigo6 );

        txtNomeAmigo1 = view.findViewById( R.id.txtNomeAmigo1);
        txtNomeAmigo2 = view.findViewById( R.id.txtNomeAmigo2 );
        txtNomeAmigo3 = view.findViewById( R.id.txtNomeAmigo3);
        txtNomeAmigo4 = view.findViewById( R.id.txtNomeAmigo4);
        txtNomeAmigo5 = view.findViewById( R.id.txtNomeAmigo5 );
        txtNomeAmigo6 = view.findViewById( R.id.txtNomeAmigo6 );

        // Each slot has three holders for id, email and photo path. The summary callback fills
        // them, they are never made visible, and their only job is to carry data to the tap
        // handlers.
        txtIdAm1 = view.findViewById( R.id.txtIdAm1);
        txtEmailAm1 = view.findViewById( R.id.txtEmailAm1);
        txtFotoAm1 = view.findViewById( R.id.txtFotoAm1);

        txtIdAm2 = view.findViewById( R.id.txtIdAm2 );
        txtEmailAm2 = view.findViewById( R.id.txtEmailAm2 );
        txtFotoAm2 = view.findViewById( R.id.txtFotoAm2 );

        txtIdAm3 = view.findViewById( R.id.txtIdAm3 );
        txtEmailAm3 = view.findViewById( R.id.txtEmailAm3 );
        txtFotoAm3 = view.findViewById( R.id.txtFotoAm3 );

        txtIdAm4 = view.findViewById( R.id.txtIdAm4 );
        txtEmailAm4 = view.findViewById( R.id.txtEmailAm4 );
        txtFotoAm4 = view.findViewById( R.id.txtFotoAm4 );

        txtIdAm5 = view.findViewById( R.id.txtIdAm5 );
        txtEmailAm5 = view.findViewById( R.id.txtEmailAm5 );
        txtFotoAm5 = view.findViewById( R.id.txtFotoAm5 );

        txtIdAm6 = view.findViewById( R.id.txtIdAm6 );
        txtEmailAm6 = view.findViewById( R.id.txtEmailAm6 );
        txtFotoAm6 = view.findViewById( R.id.txtFotoAm6 );

        // GONE keeps the raw id, email and photo path off screen, while getText still returns
        // whatever the summary wrote into them.
        txtIdAm1.setVisibility( View.GONE );
        txtEmailAm1.setVisibility( View.GONE );
        txtFotoAm1.setVisibility( View.GONE );

        txtIdAm2.setVisibility( View.GONE );
        txtEmailAm2.setVisibility( View.GONE );
        txtFotoAm2.setVisibility( View.GONE );

        txtIdAm3.setVisibility( View.GONE );
        txtEmailAm3.setVisibility( View.GONE );
        txtFotoAm3.setVisibility( View.GONE );

        txtIdAm4.setVisibility( View.GONE );
        txtEmailAm4.setVisibility( View.GONE );
        txtFotoAm4.setVisibility( View.GONE );

        txtIdAm5.setVisibility( View.GONE );
        txtEmailAm5.setVisibility( View.GONE );
        txtFotoAm5.setVisibility( View.GONE );

        txtIdAm6.setVisibility( View.GONE );
        txtEmailAm6.setVisibility( View.GONE );
        txtFotoAm6.setVisibility( View.GONE );

        lLAmigo1 = view.findViewById( R.id.lLAmigo1 );
        lLAmigo2 = view.findViewById( R.id.lLAmigo2 );
        lLAmigo3 = view.findViewById( R.id.lLAmigo3 );
        lLAmigo4 = view.findViewById( R.id.lLAmigo4 );
        lLAmigo5 = view.findViewById( R.id.lLAmigo5 );
        lLAmigo6 = view.findViewById( R.id.lLAmigo6 );
        lLViddeos = view.findViewById( R.id.lLViddeos );
        lLNegocios = view.findViewById( R.id.lLNegocios );

        // All six slots start GONE. The summary callback reveals a slot only when its id is
        // non-null, so an empty summary leaves the "no friends" text as the only content of that
        // area.
        lLAmigo1.setVisibility( View.GONE );
        lLAmigo2.setVisibility( View.GONE );
        lLAmigo3.setVisibility( View.GONE );
        lLAmigo4.setVisibility( View.GONE );
        lLAmigo5.setVisibility( View.GONE );
        lLAmigo6.setVisibility( View.GONE );
        lLViddeos.setVisibility( View.GONE );
        lLNegocios.setVisibility( View.GONE );

        // The "see all" link for friends leads to the followers list, the same screen as the
        // followed-by counter.
        txtVerTodosOsAmigos = view.findViewById( R.id.txtVerTodosOsAmigos );

        txtNomeUsuarioRecado = view.findViewById( R.id.txtNomeUsuarioRecado );
        txtRecadoUsuario = view.findViewById( R.id.txtRecadoUsuario );
        txtDepoimentoUsuario = view.findViewById( R.id.txtDepoimentoUsuario );
        txtNomeUsuarioDepoimento = view.findViewById( R.id.txtNomeUsuarioDepoimento );
        imageDepoimento = view.findViewById( R.id.imageDepoimento );
        imageRecado = view.findViewById( R.id.imageRecado );

        qtdMsgBomba = view.findViewById( R.id.qtdMsgBomba );
        imageMsgBomba = view.findViewById( R.id.imageMsgBomba );
        txtNomeUsuarioMsgBomba = view.findViewById( R.id.txtNomeUsuarioMsgBomba );
        txtMsgBomba = view.findViewById( R.id.txtMsgBomba );
        txtNaoTemMsgBomba = view.findViewById( R.id.txtNaoTemMsgBomba );
        txtVerTodaMsgBomba = view.findViewById( R.id.txtVerTodaMsgBomba );

        // The newest note, testimonial and message-bomb rows start hidden. The summary callback
        // shows a row only when it finds a matching entry.
        txtNomeUsuarioRecado.setVisibility( View.GONE );
        txtRecadoUsuario.setVisibility( View.GONE );
        txtDepoimentoUsuario.setVisibility( View.GONE );
        txtNomeUsuarioDepoimento.setVisibility( View.GONE );
        imageDepoimento.setVisibility( View.GONE );
        imageRecado.setVisibility( View.GONE );
        imageMsgBomba.setVisibility( View.GONE );
        txtNomeUsuarioMsgBomba.setVisibility( View.GONE );
        txtMsgBomba.setVisibility( View.GONE );

        txtNaoTemRecado = view.findViewById( R.id.txtNaoTemRecado );
        txtNaoTemDepoimento = view.findViewById( R.id.txtNaoTemDepoimento );
        txtNaoTemAmigos = view.findViewById( R.id.txtNaoTemAmigos );

        // Forced visible here because the summary callback only ever hides these placeholders. A
        // recreated view must therefore start with them shown.
        txtNaoTemRecado.setVisibility( View.VISIBLE );
        txtNaoTemDepoimento.setVisibility( View.VISIBLE );
        txtNaoTemAmigos.setVisibility( View.VISIBLE );

        // Music, series, travel and sport rows, and the film image, are hidden. No code in this
        // class shows them again, while the film texts stay visible and clickable.
        textMusicasTitulo.setVisibility( View.GONE );
        textMusicas.setVisibility( View.GONE );

        textSeriadosTitulo.setVisibility( View.GONE );
        textSeriados.setVisibility( View.GONE );

        textViagensTitulo.setVisibility( View.GONE );
        textViagens.setVisibility( View.GONE );

        textEsporteTitulo.setVisibility( View.GONE );
        textEsporte.setVisibility( View.GONE );

        imgSeriadosPerfil.setVisibility( View.GONE );

        imgMusicasPerfil.setVisibility( View.GONE );
        mgViagensPerfil.setVisibility( View.GONE );
        mgEsportePerfil.setVisibility( View.GONE );

        imgFilmesPerfil.setVisibility( View.GONE );

        // tipoSurpresa picks the list: "enviadas", "recebidas" or "minhas". Every title and count
        // view of a row sends the same pair, so a change to one mapping has to be repeated on the
        // matching count view further down.
        textSurpresinhaEnviadaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // putExtra with the Usuario object compiles only because Usuario is Serializable
                // or Parcelable; the receiving activity gets it under "usuarioSelecionado".
                Intent intent = new Intent( getActivity(), SurpresinhaActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Uses the extra key "oQueE", the same key the followers handlers use, but for a different
        // activity. The value is always "enviadas" and no user object is sent.
        buttonBombaEnviadas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MsgBombasEnviadasActivity.class );
                intent.putExtra( "oQueE", "enviadas" );
                startActivity( intent );
            }
        } );
        // The "see all" link under the message-bomb preview opens exactly what buttonBombaEnviadas
        // opens.
        txtVerTodaMsgBomba.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MsgBombasEnviadasActivity.class );
                intent.putExtra( "oQueE", "enviadas" );
                startActivity( intent );
            }
        } );
        // Title of the received-surprises row; its count view below sends the identical
        // "recebidas" request.
        textSurpresinhaRecebidaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SurpresinhaActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Title of the user's own surprises; "minhas" asks SurpresinhaActivity for the list
        // created by this user rather than exchanged with others.
        textMinhasSurpresinhasTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SurpresinhaActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Tapping the sent-surprises count, whose text came from PSurpresinhasEnviadas, opens the
        // same list as its title.
        textSurpresinhaEnviada.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SurpresinhaActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for received surprises; shows PSurpresinhasRecebidas and repeats the title's
        // request.
        textSurpresinhaRecebida.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SurpresinhaActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for the user's own surprises; shows PMinhasSurpresinhas and repeats the
        // title's request.
        textMinhasSurpresinhas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SurpresinhaActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Rapidinhas reuse the key "tipoSurpresa" with the same three values, so
        // RapidinhasActivity receives the same mode vocabulary as SurpresinhaActivity.
        textRapidinhaEnviadaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), RapidinhasActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Received rapidinhas; the count view for this row is wired further down with the same
        // pair of extras.
        textRapidinhaRecebidaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), RapidinhasActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // The user's own rapidinhas; its count view, textMinhasRapidinhas, sends the same "minhas"
        // request.
        textMinhasRapidinhasTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), RapidinhasActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Segredinhos follow the same scheme: three rows, each with a title and a count, all
        // sending "tipoSurpresa" and the user object.
        textSegredoEnviadaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SegredinhosActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Received secrets; paired with textSegredoRecebida, whose text comes from SegredoRec.
        textSegredoRecebidaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SegredinhosActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // The user's own secrets; paired with textMeusSegredos, whose text comes from Segredo.
        textMinhasSegredosTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SegredinhosActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Count view for sent rapidinhas; its text is PRapidinhasEnviadas, and the tap repeats the
        // title's request.
        textRapidinhaEnviada.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), RapidinhasActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for received rapidinhas; its text is PRapidinhasRecebidas.
        textRapidinhaRecebida.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), RapidinhasActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Count view for the user's own rapidinhas; its text is PMinhasRapidinhas.
        textMinhasRapidinhas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), RapidinhasActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Count view for sent secrets; its text is SegredoEnv.
        textSegredoEnviada.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SegredinhosActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for received secrets; its text is SegredoRec.
        textSegredoRecebida.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SegredinhosActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Count view for the user's own secrets; its text is Segredo, and the tap sends "minhas"
        // like its title.
        textMeusSegredos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), SegredinhosActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Adivinhações use the same three-value "tipoSurpresa" scheme, so AdivinhacoesActivity
        // receives the same mode strings as the other list screens.
        textAdivinhaEnviadaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), AdivinhacoesActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Received guesses; its count view, textAdivinhaRecebida, shows AdivinheRec.
        textAdivinhaRecebidaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), AdivinhacoesActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // The user's own guesses; its count view, textMeusAdivinhas, shows Adivinhe.
        textMinhasAdivinhasTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), AdivinhacoesActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for sent guesses; its text is AdivinheEnv.
        textAdivinhaEnviada.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), AdivinhacoesActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for received guesses; the tap repeats the "recebidas" request of its title.
        textAdivinhaRecebida.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), AdivinhacoesActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for the user's own guesses; the tap repeats the "minhas" request of its
        // title.
        textMeusAdivinhas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), AdivinhacoesActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Passatempo rows follow the same scheme with PassaTempoActivity as the target.
        textPassatempoEnviadaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), PassaTempoActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Received passatempos; its count view shows PassatempoRec.
        textPassatempoRecebidaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), PassaTempoActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // The user's own passatempos; its count view, textMeusPassatempos, shows Passatempo.
        textMinhasPassatemposTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), PassaTempoActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for sent passatempos; its text is PassatempoEnv.
        textPassatempoEnviada.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), PassaTempoActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for received passatempos; same request as its title.
        textPassatempoRecebida.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), PassaTempoActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Count view for the user's own passatempos; same "minhas" request as its title.
        textMeusPassatempos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), PassaTempoActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Descobre rows follow the same scheme with DescobreActivity as the target.
        textDescobreEnviadaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DescobreActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Received descobres; its count view shows DescubraRec.
        textDescobreRecebidaTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DescobreActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // The user's own descobres; its count view, textMeusDescobres, shows Descubra.
        textMinhasDescobresTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DescobreActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for sent descobres; its text is DescubraEnv.
        textDescobreEnviada.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DescobreActivity.class );
                intent.putExtra( "tipoSurpresa", "enviadas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for received descobres; same request as its title.
        textDescobreRecebida.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DescobreActivity.class );
                intent.putExtra( "tipoSurpresa", "recebidas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Count view for the user's own descobres; same "minhas" request as its title.
        textMeusDescobres.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DescobreActivity.class );
                intent.putExtra( "tipoSurpresa", "minhas" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        //QUALIDADES
        textConfiavel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tipoQualidade is the quality label with its accent, such as "Confiável". The
                // string is passed verbatim, so any spelling change here changes what
                // MinhasQualidadesActivity receives. The label, percentage and image of a quality
                // all send the same pair.
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Confiável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // The percentage shown here was filled from getConfiavel(), or "100.0" when that value is
        // null. Tapping it leads to the same list as the label.
        textConfiavelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Confiável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // The image beside the percentage sends the identical request, so the three views of the
        // row behave as one tap target.
        imgConfiavelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Confiável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Legal" has no accent, unlike several other labels, and is sent exactly as written.
        txtLegal.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Legal" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Its text comes from getLegal(), falling back to "100.0"; the tap repeats the label's
        // request.
        txtLegalPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Legal" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Legal row; same extras as its label and percentage.
        imgLegalPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Legal" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Sexy" row: the label, the percentage from getSexy() and the image all send the same
        // label.
        textSexy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Sexy" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Shows getSexy() or "100.0"; the tap repeats the label's request.
        textSexyPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Sexy" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Sexy row; same extras as its label and percentage.
        imgSexyPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Sexy" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Elegante" row; its percentage view is filled from getElegante().
        textElegante.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Elegante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Shows getElegante() or "100.0"; the tap repeats the label's request.
        textElegantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Elegante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Elegante row; same extras as its label and percentage.
        imgElegantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Elegante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Inteligente" row; its percentage view is filled from getInteligente().
        txtInteligente.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Inteligente" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Shows getInteligente() or "100.0"; the tap repeats the label's request.
        txtInteligentePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Inteligente" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Inteligente row; same extras as its label and percentage.
        imgInteligentePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Inteligente" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Importante" row; its percentage view is filled from getImportante().
        textImportante.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Importante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Shows getImportante() or "100.0"; the tap repeats the label's request.
        textImportantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Importante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Importante row; same extras as its label and percentage.
        imgImportantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Importante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Interessante" row, wired here starting from the percentage view, which shows
        // getInteressante() or "100.0".
        textInteressantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Interessante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Interessante row; same extras as its percentage and label.
        imgInteressantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Interessante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Label of the Interessante row; same extras as its percentage and image.
        textInteressante.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Interessante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Cativante" row: the percentage view shows getCativante() or "100.0", and all three
        // views send this label.
        txtCativantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Cativante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Cativante row; same extras as its percentage and label.
        imgCativantePercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Cativante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Label of the Cativante row; same extras as its percentage and image.
        txtCativante.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Cativante" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Responsável" carries an accent that must be kept; the percentage shows getResponsavel()
        // or "100.0".
        textResponsavelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Responsável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Responsável row; same extras as its percentage and label.
        imgResponsavelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Responsável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Label of the Responsável row; same extras as its percentage and image.
        textResponsavel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Responsável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Agradável" is also accented; the percentage shows getAgradavel() or "100.0".
        textAgradavelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Agradável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Agradável row; same extras as its percentage and label.
        imgAgradavelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Agradável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Label of the Agradável row; same extras as its percentage and image.
        textAgradavel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Agradável" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Beleza" row: the percentage shows getBeleza() or "100.0".
        txtBelezaPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Beleza" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Beleza row; same extras as its percentage and label.
        imgBelezaPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Beleza" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Label of the Beleza row; same extras as its percentage and image.
        txtBeleza.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Beleza" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // "Irresistível" is accented; the percentage shows getIrresistivel() or "100.0".
        textIrresistivelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Irresistível" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Image of the Irresistível row; same extras as its percentage and label.
        imgIrresistivelPercentual.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Irresistível" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );
        // Label of the Irresistível row; same extras as its percentage and image.
        textIrresistivel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhasQualidadesActivity.class );
                intent.putExtra( "tipoQualidade", "Irresistível" );
                intent.putExtra( "usuarioSelecionado", usuarioLogadoNoAPP );
                startActivity( intent );
            }
        } );

        // Before opening the likes screen, the handler reads the ten counters back from the text
        // the profile callback displayed, not from the database. For example, getPostagens() of
        // 1234 is shown as "1.234", read here as "1234" and stored by setPostagens as 1234.
        lLOpcaoCurtirPerfil.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                // replace removes every dot, not just the first, so a count shown as "1.234.567"
                // becomes "1234567".
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando = textAcompanhando.getText().toString().replace(".", "");
                String recados = textRecados.getText().toString().replace(".", "");
                String depoimentos = txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum = textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios = textAnuncios.getText().toString().replace(".", "");
                String servicos = textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas = textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios = textDesafios.getText().toString().replace(".", "");

                // The pt-BR thousands dots are dropped above, so "1.234" gives 1234. Otherwise, "12" gives 12, "0" gives 0 and
                // "-3" gives -3. An empty string, spaces, "1.2k" or a value beyond the int range
                // makes Integer.parseInt throw NumberFormatException. In that case the setters
                // already run in this block stay applied to usuarioLogadoNoAPP, and no activity
                // starts.
                usuarioLogadoNoAPP.setSurpresinhasEnviadas(Integer.parseInt(surpresinhasEnviadas));
                usuarioLogadoNoAPP.setPostagens(Integer.parseInt(postagens));
                usuarioLogadoNoAPP.setAcompanhado(Integer.parseInt(acompanhado));
                usuarioLogadoNoAPP.setAcompanhando(Integer.parseInt(acompanhando));
                usuarioLogadoNoAPP.setRecados(Integer.parseInt(recados));
                usuarioLogadoNoAPP.setDepoimentos(Integer.parseInt(depoimentos));
                usuarioLogadoNoAPP.setFotosAlb(Integer.parseInt(fotosAlbum));
                usuarioLogadoNoAPP.setAnuncios(Integer.parseInt(anuncios));
                usuarioLogadoNoAPP.setServicos(Integer.parseInt(servicos));
                usuarioLogadoNoAPP.setDesafios(Integer.parseInt(desafios));
                // Reached only after all ten parses succeeded, so LikesNoMeuPerfilActivity
                // receives the object carrying the counts currently on screen.
                Intent intent = new Intent( getActivity(), LikesNoMeuPerfilActivity.class );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );

        // Looked up after the listeners above but before the two database reads start, because the
        // profile callback writes the avatar, cover, message and name into these views.
        imagePerfil = view.findViewById( R.id.imagePerfil );
        imageCapaPerfilAmigo = view.findViewById( R.id.imageCapaPerfilAmigo );
        msgAmigo = view.findViewById( R.id.msgAmigo );
        txtNomeMiguxo = view.findViewById( R.id.txtNomeMiguxo );

        buttonAcaoPerfil = view.findViewById( R.id.buttonAcaoPerfil );

        // The action button, the cover image and the avatar all open the profile editor, and none
        // of them passes extras.
        buttonAcaoPerfil .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), Editar_Perfil_Activity.class );
                startActivity( intent );
            }
        } );
        // Tapping the cover goes to the same editor as the avatar and the action button.
        imageCapaPerfilAmigo .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), Editar_Perfil_Activity.class );
                startActivity( intent );
            }
        } );
        // Tapping the avatar goes to the same editor as the cover and the action button.
        imagePerfil .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), Editar_Perfil_Activity.class );
                startActivity( intent );
            }
        } );

        // The film count, formatted from getFilmes(), and its title open FilmesMeusActivity with
        // no extras.
        textFilmes .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), FilmesMeusActivity.class );
                startActivity( intent );
            }
        } );
        // The film title shares the same target as the film count.
        textFilmesTitulo .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), FilmesMeusActivity.class );
                startActivity( intent );
            }
        } );

        // The user's fields are sent one by one: id, name, photo path and email. The name travels
        // under "nomeMeuMiguxo" here and in the notes handlers, while the testimonial handlers use
        // "miguxoDoCoracaoNome".
        textPublicacoes.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MiguxoDoCoracaoPostagensActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                startActivity( intent );
            }
        } );
        // The posts button sends the same four extras as the publications count.
        buttonPerfilPostagens.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MiguxoDoCoracaoPostagensActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                startActivity( intent );
            }
        } );
        // The posts title sends the same four extras as the publications count and button.
        textPublicacoesTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MiguxoDoCoracaoPostagensActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                startActivity( intent );
            }
        } );
        // oQueE "fa" selects the followers list. The followed-by count shown here is also what the
        // "Amigos (N)" heading displays.
        textAcompanhado.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusFasActivity.class );
                intent.putExtra( "oQueE", "fa" );
                startActivity( intent );
            }
        } );
        // The title of the followed-by counter opens the same followers list.
        textAcompanhadoTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusFasActivity.class );
                intent.putExtra( "oQueE", "fa" );
                startActivity( intent );
            }
        } );
        // Shares the followers request with the followed-by count, so "see all friends" lists
        // followers.
        txtVerTodosOsAmigos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusFasActivity.class );
                intent.putExtra( "oQueE", "fa" );
                startActivity( intent );
            }
        } );
        // The following count and its title open MeusIdolosQueAcompanhoActivity with no extras.
        textAcompanhando.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusIdolosQueAcompanhoActivity.class );
                startActivity( intent );
            }
        } );
        // The following title repeats the count's request.
        textAcompanhandoTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusIdolosQueAcompanhoActivity.class );
                startActivity( intent );
            }
        } );
        // Five views open the testimonials screen. Each first refreshes the ten counters in the
        // user object the same way the likes handler does.
        txtComentariosPerfilAmigo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                // txtComentariosPerfilAmigo is both the view tapped and the source of the
                // depoimentos counter, so its text, without its pt-BR thousands dots, has to be
                // an integer for this tap to open anything.
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando = textAcompanhando.getText().toString().replace(".", "");
                String recados = textRecados.getText().toString().replace(".", "");
                String depoimentos = txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum = textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios = textAnuncios.getText().toString().replace(".", "");
                String servicos = textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas = textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios = textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas(Integer.parseInt(surpresinhasEnviadas));
                usuarioLogadoNoAPP.setPostagens(Integer.parseInt(postagens));
                usuarioLogadoNoAPP.setAcompanhado(Integer.parseInt(acompanhado));
                usuarioLogadoNoAPP.setAcompanhando(Integer.parseInt(acompanhando));
                usuarioLogadoNoAPP.setRecados(Integer.parseInt(recados));
                usuarioLogadoNoAPP.setDepoimentos(Integer.parseInt(depoimentos));
                usuarioLogadoNoAPP.setFotosAlb(Integer.parseInt(fotosAlbum));
                usuarioLogadoNoAPP.setAnuncios(Integer.parseInt(anuncios));
                usuarioLogadoNoAPP.setServicos(Integer.parseInt(servicos));
                usuarioLogadoNoAPP.setDesafios(Integer.parseInt(desafios));

                // dadosUsuario carries the whole object with the counters just parsed. The four
                // separate extras repeat its id, photo, email and name for the receiving screen.
                Intent intent = new Intent( getActivity(), DepoimentosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail",  usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "miguxoDoCoracaoNome", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The testimonials button runs the same refresh and sends the same five extras as the
        // count view.
        buttonPerfilDepoimentos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando = textAcompanhando.getText().toString().replace(".", "");
                String recados = textRecados.getText().toString().replace(".", "");
                String depoimentos = txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum = textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios = textAnuncios.getText().toString().replace(".", "");
                String servicos = textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas = textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios = textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas(Integer.parseInt(surpresinhasEnviadas));
                usuarioLogadoNoAPP.setPostagens(Integer.parseInt(postagens));
                usuarioLogadoNoAPP.setAcompanhado(Integer.parseInt(acompanhado));
                usuarioLogadoNoAPP.setAcompanhando(Integer.parseInt(acompanhando));
                usuarioLogadoNoAPP.setRecados(Integer.parseInt(recados));
                usuarioLogadoNoAPP.setDepoimentos(Integer.parseInt(depoimentos));
                usuarioLogadoNoAPP.setFotosAlb(Integer.parseInt(fotosAlbum));
                usuarioLogadoNoAPP.setAnuncios(Integer.parseInt(anuncios));
                usuarioLogadoNoAPP.setServicos(Integer.parseInt(servicos));
                usuarioLogadoNoAPP.setDesafios(Integer.parseInt(desafios));

                Intent intent = new Intent( getActivity(), DepoimentosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail",  usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "miguxoDoCoracaoNome", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The testimonials title behaves like the count view: refresh the counters, then open
        // DepoimentosActivity.
        txtComentariosPerfilAmigoTitulo .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando = textAcompanhando.getText().toString().replace(".", "");
                String recados = textRecados.getText().toString().replace(".", "");
                String depoimentos = txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum = textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios = textAnuncios.getText().toString().replace(".", "");
                String servicos = textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas = textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios = textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas(Integer.parseInt(surpresinhasEnviadas));
                usuarioLogadoNoAPP.setPostagens(Integer.parseInt(postagens));
                usuarioLogadoNoAPP.setAcompanhado(Integer.parseInt(acompanhado));
                usuarioLogadoNoAPP.setAcompanhando(Integer.parseInt(acompanhando));
                usuarioLogadoNoAPP.setRecados(Integer.parseInt(recados));
                usuarioLogadoNoAPP.setDepoimentos(Integer.parseInt(depoimentos));
                usuarioLogadoNoAPP.setFotosAlb(Integer.parseInt(fotosAlbum));
                usuarioLogadoNoAPP.setAnuncios(Integer.parseInt(anuncios));
                usuarioLogadoNoAPP.setServicos(Integer.parseInt(servicos));
                usuarioLogadoNoAPP.setDesafios(Integer.parseInt(desafios));

                Intent intent = new Intent( getActivity(), DepoimentosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail",  usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "miguxoDoCoracaoNome", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The testimonials icon behaves like the count view: refresh the counters, then open
        // DepoimentosActivity.
        imgDepoimentosPerfil.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando = textAcompanhando.getText().toString().replace(".", "");
                String recados = textRecados.getText().toString().replace(".", "");
                String depoimentos = txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum = textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios = textAnuncios.getText().toString().replace(".", "");
                String servicos = textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas = textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios = textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas(Integer.parseInt(surpresinhasEnviadas));
                usuarioLogadoNoAPP.setPostagens(Integer.parseInt(postagens));
                usuarioLogadoNoAPP.setAcompanhado(Integer.parseInt(acompanhado));
                usuarioLogadoNoAPP.setAcompanhando(Integer.parseInt(acompanhando));
                usuarioLogadoNoAPP.setRecados(Integer.parseInt(recados));
                usuarioLogadoNoAPP.setDepoimentos(Integer.parseInt(depoimentos));
                usuarioLogadoNoAPP.setFotosAlb(Integer.parseInt(fotosAlbum));
                usuarioLogadoNoAPP.setAnuncios(Integer.parseInt(anuncios));
                usuarioLogadoNoAPP.setServicos(Integer.parseInt(servicos));
                usuarioLogadoNoAPP.setDesafios(Integer.parseInt(desafios));

                Intent intent = new Intent( getActivity(), DepoimentosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail",  usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "miguxoDoCoracaoNome", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The "see all testimonials" link follows the same parse-then-open path, so it opens only
        // when all ten counters parse.
        txtVerTodosDepoimentos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando = textAcompanhando.getText().toString().replace(".", "");
                String recados = textRecados.getText().toString().replace(".", "");
                String depoimentos = txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum = textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios = textAnuncios.getText().toString().replace(".", "");
                String servicos = textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas = textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios = textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas(Integer.parseInt(surpresinhasEnviadas));
                usuarioLogadoNoAPP.setPostagens(Integer.parseInt(postagens));
                usuarioLogadoNoAPP.setAcompanhado(Integer.parseInt(acompanhado));
                usuarioLogadoNoAPP.setAcompanhando(Integer.parseInt(acompanhando));
                usuarioLogadoNoAPP.setRecados(Integer.parseInt(recados));
                usuarioLogadoNoAPP.setDepoimentos(Integer.parseInt(depoimentos));
                usuarioLogadoNoAPP.setFotosAlb(Integer.parseInt(fotosAlbum));
                usuarioLogadoNoAPP.setAnuncios(Integer.parseInt(anuncios));
                usuarioLogadoNoAPP.setServicos(Integer.parseInt(servicos));
                usuarioLogadoNoAPP.setDesafios(Integer.parseInt(desafios));

                Intent intent = new Intent( getActivity(), DepoimentosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail",  usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "miguxoDoCoracaoNome", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // Notes handlers repeat the same counter refresh. Their extras match the posts handlers,
        // with the name under "nomeMeuMiguxo", plus dadosUsuario with the parsed counts.
        textRecados.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando= textAcompanhando.getText().toString().replace(".", "");
                String recados= textRecados.getText().toString().replace(".", "");
                String depoimentos= txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum= textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios= textAnuncios.getText().toString().replace(".", "");
                String servicos= textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas= textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios= textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas( Integer.parseInt( surpresinhasEnviadas ) );
                usuarioLogadoNoAPP.setPostagens( Integer.parseInt( postagens ) );
                usuarioLogadoNoAPP.setAcompanhado( Integer.parseInt( acompanhado ) );
                usuarioLogadoNoAPP.setAcompanhando( Integer.parseInt( acompanhando ) );
                usuarioLogadoNoAPP.setRecados( Integer.parseInt( recados ) );
                usuarioLogadoNoAPP.setDepoimentos( Integer.parseInt( depoimentos ) );
                usuarioLogadoNoAPP.setFotosAlb( Integer.parseInt( fotosAlbum ) );
                usuarioLogadoNoAPP.setAnuncios( Integer.parseInt( anuncios ) );
                usuarioLogadoNoAPP.setServicos( Integer.parseInt( servicos ) );
                usuarioLogadoNoAPP.setDesafios( Integer.parseInt( desafios ) );

                Intent intent = new Intent( getActivity(), RecadosDoMeuMiguxoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail",usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The notes button repeats the count view's parse-then-open path with identical extras.
        buttonPerfilRecados .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando= textAcompanhando.getText().toString().replace(".", "");
                String recados= textRecados.getText().toString().replace(".", "");
                String depoimentos= txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum= textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios= textAnuncios.getText().toString().replace(".", "");
                String servicos= textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas= textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios= textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas( Integer.parseInt( surpresinhasEnviadas ) );
                usuarioLogadoNoAPP.setPostagens( Integer.parseInt( postagens ) );
                usuarioLogadoNoAPP.setAcompanhado( Integer.parseInt( acompanhado ) );
                usuarioLogadoNoAPP.setAcompanhando( Integer.parseInt( acompanhando ) );
                usuarioLogadoNoAPP.setRecados( Integer.parseInt( recados ) );
                usuarioLogadoNoAPP.setDepoimentos( Integer.parseInt( depoimentos ) );
                usuarioLogadoNoAPP.setFotosAlb( Integer.parseInt( fotosAlbum ) );
                usuarioLogadoNoAPP.setAnuncios( Integer.parseInt( anuncios ) );
                usuarioLogadoNoAPP.setServicos( Integer.parseInt( servicos ) );
                usuarioLogadoNoAPP.setDesafios( Integer.parseInt( desafios ) );

                Intent intent = new Intent( getActivity(), RecadosDoMeuMiguxoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The notes title repeats the count view's parse-then-open path with identical extras.
        textRecadosTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando= textAcompanhando.getText().toString().replace(".", "");
                String recados= textRecados.getText().toString().replace(".", "");
                String depoimentos= txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum= textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios= textAnuncios.getText().toString().replace(".", "");
                String servicos= textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas= textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios= textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas( Integer.parseInt( surpresinhasEnviadas ));
                usuarioLogadoNoAPP.setPostagens( Integer.parseInt( postagens ) );
                usuarioLogadoNoAPP.setAcompanhado( Integer.parseInt( acompanhado ) );
                usuarioLogadoNoAPP.setAcompanhando( Integer.parseInt( acompanhando ) );
                usuarioLogadoNoAPP.setRecados( Integer.parseInt( recados ) );
                usuarioLogadoNoAPP.setDepoimentos( Integer.parseInt( depoimentos ) );
                usuarioLogadoNoAPP.setFotosAlb( Integer.parseInt( fotosAlbum ) );
                usuarioLogadoNoAPP.setAnuncios( Integer.parseInt( anuncios ) );
                usuarioLogadoNoAPP.setServicos( Integer.parseInt( servicos ) );
                usuarioLogadoNoAPP.setDesafios( Integer.parseInt( desafios ) );

                Intent intent = new Intent( getActivity(), RecadosDoMeuMiguxoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The "see all notes" link repeats the count view's parse-then-open path with identical
        // extras.
        txtVerTodosRecados.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando= textAcompanhando.getText().toString().replace(".", "");
                String recados= textRecados.getText().toString().replace(".", "");
                String depoimentos= txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum= textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios= textAnuncios.getText().toString().replace(".", "");
                String servicos= textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas= textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios= textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas( Integer.parseInt( surpresinhasEnviadas ) );
                usuarioLogadoNoAPP.setPostagens( Integer.parseInt( postagens ) );
                usuarioLogadoNoAPP.setAcompanhado( Integer.parseInt( acompanhado ) );
                usuarioLogadoNoAPP.setAcompanhando( Integer.parseInt( acompanhando ) );
                usuarioLogadoNoAPP.setRecados( Integer.parseInt( recados ) );
                usuarioLogadoNoAPP.setDepoimentos( Integer.parseInt( depoimentos ) );
                usuarioLogadoNoAPP.setFotosAlb( Integer.parseInt( fotosAlbum ) );
                usuarioLogadoNoAPP.setAnuncios( Integer.parseInt( anuncios ) );
                usuarioLogadoNoAPP.setServicos( Integer.parseInt( servicos ) );
                usuarioLogadoNoAPP.setDesafios( Integer.parseInt( desafios ) );

                Intent intent = new Intent( getActivity(), RecadosDoMeuMiguxoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The notes icon repeats the count view's parse-then-open path with identical extras.
        imgRecadosPerfil.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                String postagens = textPublicacoes.getText().toString().replace(".", "");
                String acompanhado = textAcompanhado.getText().toString().replace(".", "");
                String acompanhando= textAcompanhando.getText().toString().replace(".", "");
                String recados= textRecados.getText().toString().replace(".", "");
                String depoimentos= txtComentariosPerfilAmigo.getText().toString().replace(".", "");
                String fotosAlbum= textFotosMiguxo.getText().toString().replace(".", "");
                String anuncios= textAnuncios.getText().toString().replace(".", "");
                String servicos= textServicos.getText().toString().replace(".", "");
                String surpresinhasEnviadas= textSurpresinhaEnviada.getText().toString().replace(".", "");
                String desafios= textDesafios.getText().toString().replace(".", "");

                usuarioLogadoNoAPP.setSurpresinhasEnviadas( Integer.parseInt( surpresinhasEnviadas ) );
                usuarioLogadoNoAPP.setPostagens( Integer.parseInt( postagens ) );
                usuarioLogadoNoAPP.setAcompanhado( Integer.parseInt( acompanhado ) );
                usuarioLogadoNoAPP.setAcompanhando( Integer.parseInt( acompanhando ) );
                usuarioLogadoNoAPP.setRecados( Integer.parseInt( recados ) );
                usuarioLogadoNoAPP.setDepoimentos( Integer.parseInt( depoimentos ) );
                usuarioLogadoNoAPP.setFotosAlb( Integer.parseInt( fotosAlbum ) );
                usuarioLogadoNoAPP.setAnuncios( Integer.parseInt( anuncios ) );
                usuarioLogadoNoAPP.setServicos( Integer.parseInt( servicos ) );
                usuarioLogadoNoAPP.setDesafios( Integer.parseInt( desafios ) );

                Intent intent = new Intent( getActivity(), RecadosDoMeuMiguxoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "nomeMeuMiguxo", usuarioLogadoNoAPP.getNome() );
                intent.putExtra( "miguxoDoCoracaoFoto", usuarioLogadoNoAPP.getCaminhoFoto() );
                intent.putExtra( "miguxoDoCoracaoEmail", usuarioLogadoNoAPP.getEmail() );
                intent.putExtra( "dadosUsuario", usuarioLogadoNoAPP );
                startActivity( intent );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } );
        // The services count, title, button and icon all open the services list with no extras.
        // textServicos is also one of the ten views parsed by the counter handlers.
        textServicos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhaListaDeServicosQuePrestoActivity.class );
                startActivity( intent );
            }
        } );
        // Services button; same target as the services count.
        buttonPerfilServicos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhaListaDeServicosQuePrestoActivity.class );
                startActivity( intent );
            }
        } );
        // Services title; same target as the services count.
        textServiçosTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhaListaDeServicosQuePrestoActivity.class );
                startActivity( intent );
            }
        } );
        // Services icon; same target as the services count.
        imgServicosPerfil.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MinhaListaDeServicosQuePrestoActivity.class );
                startActivity( intent );
            }
        } );
        // The photo count, button, title and icon open MeusAlbunsDeFotosActivity with no extras.
        // textFotosMiguxo is also parsed back as fotosAlbum by the counter handlers.
        textFotosMiguxo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAlbunsDeFotosActivity.class );
                startActivity( intent );
            }
        } );
        // Album button; same target as the photo count.
        buttonPerfilAlbumDeFotos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAlbunsDeFotosActivity.class );
                startActivity( intent );
            }
        } );
        // FamiliaActivity gets the user under "dados" and oQueSou "eu", unlike every other handler
        // here. The button has been GONE since lookup.
        buttonPerfilFamilia.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), FamiliaActivity.class );
                intent.putExtra( "dados", usuarioLogadoNoAPP );
                intent.putExtra( "oQueSou", "eu" );
                startActivity( intent );
            }
        } );
        // Photo title; same target as the photo count.
        textFotosMiguxoTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAlbunsDeFotosActivity.class );
                startActivity( intent );
            }
        } );
        // Photo icon; same target as the photo count.
        imgFotosPerfil.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAlbunsDeFotosActivity.class );
                startActivity( intent );
            }
        } );
        // The ads count, button, title and icon open MeusAnunciosActivity with no extras.
        // textAnuncios is also parsed back by the counter handlers.
        textAnuncios.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAnunciosActivity.class );
                startActivity( intent );
            }
        } );
        // Ads button; same target as the ads count.
        buttonPerfilAnuncios.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAnunciosActivity.class );
                startActivity( intent );
            }
        } );
        // Ads title; same target as the ads count.
        textAnunciosTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAnunciosActivity.class );
                startActivity( intent );
            }
        } );
        // Ads icon; same target as the ads count.
        imgAnunciosPerfil.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusAnunciosActivity.class );
                startActivity( intent );
            }
        } );
        // The resale count, whose text comes from getProdutosQueRevende(), opens
        // ProdutosQueRevendoActivity with no extras, as do its button and title.
        textRevendoMiguxo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), ProdutosQueRevendoActivity.class );
                startActivity( intent );
            }
        } );
        // Opens MeusArquivosActivity with no extras.
        buttonArquivosAmigoSelecionado.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), MeusArquivosActivity.class );
                startActivity( intent );
            }
        } );
        // Resale button; same target as the resale count.
        buttonProdutosParaRevenderComoUsuario.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), ProdutosQueRevendoActivity.class );
                startActivity( intent );
            }
        } );
        // Resale title; same target as the resale count.
        textRevendoMiguxoTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), ProdutosQueRevendoActivity.class );
                startActivity( intent );
            }
        } );
        // Only the id travels, so DesafiosAmigoSelecionadoActivity gets no name, photo or
        // counters.
        textDesafios.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DesafiosAmigoSelecionadoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                startActivity( intent );
            }
        } );
        // Challenges title; sends only the id, like the count.
        textDesafiosTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), DesafiosAmigoSelecionadoActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                startActivity( intent );
            }
        } );
        // Each of the three puzzle kinds sends a fixed pair: tipoFiltroGenio chooses which of the
        // user's posts to list, and oQueFaco names the matching "novo" action. The title and count
        // of a kind must keep the same pair.
        textEncontreOEmogiTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), GeniosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "tipoFiltroGenio", "minhasPostagensEncontreEmoji" );
                intent.putExtra( "oQueFaco", "novoEncontreEmoji" );
                startActivity( intent );
            }
        } );
        // The equation puzzle pairs "minhasPostagensResolvaEquacao" with "novoResolvaEquacao".
        textResolvaAEquacaoTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), GeniosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "tipoFiltroGenio", "minhasPostagensResolvaEquacao" );
                intent.putExtra( "oQueFaco", "novoResolvaEquacao" );
                startActivity( intent );
            }
        } );
        // The safe-password puzzle pairs "minhasPostagensSenhaCofre" with "novoSenhaCofre".
        textSenhaCofreTitulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), GeniosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "tipoFiltroGenio", "minhasPostagensSenhaCofre" );
                intent.putExtra( "oQueFaco", "novoSenhaCofre" );
                startActivity( intent );
            }
        } );

        // The emoji count, which shows GenioEncEmoji, sends the same pair as its title.
        textEncontreOEmogi.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), GeniosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "tipoFiltroGenio", "minhasPostagensEncontreEmoji" );
                intent.putExtra( "oQueFaco", "novoEncontreEmoji" );
                startActivity( intent );
            }
        } );
        // The equation count, which shows GenioEquacao, sends the same pair as its title.
        textResolvaAEquacao.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), GeniosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "tipoFiltroGenio", "minhasPostagensResolvaEquacao" );
                intent.putExtra( "oQueFaco", "novoResolvaEquacao" );
                startActivity( intent );
            }
        } );
        // The safe-password count, which shows GenioSenhaCofre, sends the same pair as its title.
        textSenhaCofre.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( getActivity(), GeniosActivity.class );
                intent.putExtra( "miguxoDoCoracaoId", usuarioLogadoNoAPP.getId() );
                intent.putExtra( "tipoFiltroGenio", "minhasPostagensSenhaCofre" );
                intent.putExtra( "oQueFaco", "novoSenhaCofre" );
                startActivity( intent );
            }
        } );
        // Both reads depend on usuarioLogadoNoAPP and the two root references set at the top of
        // this method. Each keeps its listener in a field so onDestroyView can detach it.
        recuperarDadosUsuarioLogado();
        // Only attaches a read listener; nothing is written back to the database.
        recuperarResumoSemSalvar();
        //amigos recentes
        imageAmigo1 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A bare Usuario is rebuilt from the slot's hidden holders with only id, name,
                // email and photo path, so the friend screen gets no counters. For example, after
                // the summary wrote friend 1's id into txtIdAm1, that id is what is sent under
                // "usuarioSelecionado".
                Usuario usuario = new Usuario(  );
                String id = txtIdAm1.getText().toString();
                String nome = txtNomeAmigo1.getText().toString();
                String email = txtEmailAm1.getText().toString();
                String foto = txtFotoAm1.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                // An exception while building or starting the intent is printed and the tap is
                // dropped.
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        txtNomeAmigo1 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name text reads the same slot-1 holders as the picture, so both open the
                // same friend.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm1.getText().toString();
                String nome = txtNomeAmigo1.getText().toString();
                String email = txtEmailAm1.getText().toString();
                String foto = txtFotoAm1.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        imageAmigo2 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 2 reads txtIdAm2, txtNomeAmigo2, txtEmailAm2 and txtFotoAm2, filled when
                // the summary's second friend id is non-null.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm2.getText().toString();
                String nome = txtNomeAmigo2.getText().toString();
                String email = txtEmailAm2.getText().toString();
                String foto = txtFotoAm2.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        txtNomeAmigo2 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot-2 name opens the same friend as the slot-2 picture.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm2.getText().toString();
                String nome = txtNomeAmigo2.getText().toString();
                String email = txtEmailAm2.getText().toString();
                String foto = txtFotoAm2.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        imageAmigo3 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 3 reads its own four views; the values are whatever the last summary update
                // put there.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm3.getText().toString();
                String nome = txtNomeAmigo3.getText().toString();
                String email = txtEmailAm3.getText().toString();
                String foto = txtFotoAm3.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        txtNomeAmigo3 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot-3 name opens the same friend as the slot-3 picture.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm3.getText().toString();
                String nome = txtNomeAmigo3.getText().toString();
                String email = txtEmailAm3.getText().toString();
                String foto = txtFotoAm3.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        imageAmigo4 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 4 is built the same way from its hidden holders and visible name.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm4.getText().toString();
                String nome = txtNomeAmigo4.getText().toString();
                String email = txtEmailAm4.getText().toString();
                String foto = txtFotoAm4.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        txtNomeAmigo4 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot-4 name opens the same friend as the slot-4 picture.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm4.getText().toString();
                String nome = txtNomeAmigo4.getText().toString();
                String email = txtEmailAm4.getText().toString();
                String foto = txtFotoAm4.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        imageAmigo5 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 5 is built from txtIdAm5, txtNomeAmigo5, txtEmailAm5 and txtFotoAm5.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm5.getText().toString();
                String nome = txtNomeAmigo5.getText().toString();
                String email = txtEmailAm5.getText().toString();
                String foto = txtFotoAm5.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        imageAmigo6 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 6 holders are filled only when slots 5 and 6 both have ids, so this tap
                // reads data from that case.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm6.getText().toString();
                String nome = txtNomeAmigo6.getText().toString();
                String email = txtEmailAm6.getText().toString();
                String foto = txtFotoAm6.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );
        txtNomeAmigo6 .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot-6 name opens the same friend as the slot-6 picture.
                Usuario usuario = new Usuario(  );
                String id = txtIdAm6.getText().toString();
                String nome = txtNomeAmigo6.getText().toString();
                String email = txtEmailAm6.getText().toString();
                String foto = txtFotoAm6.getText().toString();

                usuario.setId( id );
                usuario.setNome( nome );
                usuario.setEmail( email );
                usuario.setCaminhoFoto( foto );
                try {
                    Intent intent = new Intent( getActivity(), PerfilAmigoSelecionadoActivity.class );
                    intent.putExtra( "usuarioSelecionado", usuario );
                    startActivity( intent );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } );


        // The view is returned with both database reads still pending. Their results arrive on the
        // main thread after this method has finished.
        return view;
    }

    /**
     * Attaches a persistent listener to usuarios/<id>. Every change to that node reruns
     * onDataChange and rewrites the bound views, so the screen follows edits made elsewhere while
     * the view lives.
     */
    private void recuperarDadosUsuarioLogado(){
        usuarioLogadoRef = usuariosRef
                .child(usuarioLogadoNoAPP.getId());
        // addValueEventListener returns the listener it was given, and the field keeps it for
        // onDestroyView. Calling this method twice without removal would leave two listeners
        // writing the same views.
        valueEventListenerPerfil = usuarioLogadoRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // getValue maps the node onto Usuario. A missing node yields null, and the
                        // early return leaves every view as it was.
                        Usuario dadosUsuario = dataSnapshot.getValue(Usuario.class);
                        if (dadosUsuario == null) {
                            return;
                        }
                        txtNomeMiguxo.setText(dadosUsuario.getNome());
                        // Each quality is set inside its own try, so one failure does not stop the
                        // rest. A null value shows "100.0" rather than blank; for example,
                        // getConfiavel() returning null makes the text read "100.0".
                        try {
                            if(dadosUsuario.getConfiavel() != null) {
                                textConfiavelPercentual.setText( dadosUsuario.getConfiavel() );
                            }else{
                                textConfiavelPercentual.setText( "100.0" );
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getLegal() != null) {
                                txtLegalPercentual.setText( dadosUsuario.getLegal() );
                            }else{
                                txtLegalPercentual.setText( "100.0" );
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getSexy() != null) {
                                textSexyPercentual.setText(dadosUsuario.getSexy());
                            }else{
                                textSexyPercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getElegante() != null) {
                                textElegantePercentual.setText(dadosUsuario.getElegante());
                            }else{
                                textElegantePercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getInteligente() != null) {
                                txtInteligentePercentual.setText(dadosUsuario.getInteligente());
                            }else{
                                txtInteligentePercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getImportante() != null) {
                                textImportantePercentual.setText(dadosUsuario.getImportante());
                            }else{
                                textImportantePercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getInteressante() != null) {
                                textInteressantePercentual.setText(dadosUsuario.getInteressante());
                            }else{
                                textInteressantePercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getCativante() != null) {
                                txtCativantePercentual.setText(dadosUsuario.getCativante());
                            }else{
                                txtCativantePercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        try {
                            if(dadosUsuario.getResponsavel() != null) {
                                textResponsavelPercentual.setText(dadosUsuario.getResponsavel());
                            }else{
                                textResponsavelPercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getAgradavel() != null) {
                                textAgradavelPercentual.setText(dadosUsuario.getAgradavel());
                            }else{
                                textAgradavelPercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getBeleza() != null) {
                                txtBelezaPercentual.setText(dadosUsuario.getBeleza());
                            }else{
                                txtBelezaPercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getIrresistivel() != null) {
                                textIrresistivelPercentual.setText(dadosUsuario.getIrresistivel());
                            }else{
                                textIrresistivelPercentual.setText("100.0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }


                        // Reaction counts fall back to "0" when unset. They are shown exactly as
                        // returned, without the pt-BR grouping applied to the counters further
                        // down.
                        try {
                            if(dadosUsuario.getQtdSuperLikePerfil() != null) {
                                txtReacao1.setText(dadosUsuario.getQtdSuperLikePerfil());
                            }else{
                                txtReacao1.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdCarimbaTopPerfil() != null) {
                                txtReacao2.setText(dadosUsuario.getQtdCarimbaTopPerfil());
                            }else{
                                txtReacao2.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdAmeiPerfil() != null) {
                                txtReacao3.setText(dadosUsuario.getQtdAmeiPerfil());
                            }else{
                                txtReacao3.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdCurtiPerfil() != null) {
                                txtReacao4.setText(dadosUsuario.getQtdCurtiPerfil());
                            }else{
                                txtReacao4.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdAprausoPerfil() != null) {
                                txtReacao5.setText(dadosUsuario.getQtdAprausoPerfil());
                            }else{
                                txtReacao5.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdApaixonadoPerfil() != null) {
                                txtReacao6.setText(dadosUsuario.getQtdApaixonadoPerfil());
                            }else{
                                txtReacao6.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtd10Perfil() != null) {
                                txtReacao7.setText(dadosUsuario.getQtd10Perfil());
                            }else{
                                txtReacao7.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdGatoPerfil() != null) {
                                txtReacao8.setText(dadosUsuario.getQtdGatoPerfil());
                            }else{
                                txtReacao8.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            if(dadosUsuario.getQtdGataPerfil() != null) {
                                txtReacao9.setText(dadosUsuario.getQtdGataPerfil());
                            }else{
                                txtReacao9.setText("0");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }


                        // For example, getQtdadeLikePerfil() of 7 gives "Seu perfil já foi curtido
                        // 7 vezes", and null gives the same sentence with 0.
                        try {
                            if(dadosUsuario.getQtdadeLikePerfil() != null) {
                                txtLikesMeuPerfil.setText("Seu perfil já foi curtido " + dadosUsuario.getQtdadeLikePerfil()+" vezes");
                            }else{
                                txtLikesMeuPerfil.setText("Seu perfil já foi curtido 0 vezes");
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                        //Recupera imagem do usuario
                        try{
                            // Null and empty paths both fall back to the avatar drawable, and any
                            // other path is parsed as a Uri and loaded by Glide. A failure inside
                            // the inner try is only printed, while one in the outer try also sets
                            // the avatar.
                            String caminhoFoto = dadosUsuario.getCaminhoFoto();
                            if(caminhoFoto != null){
                                try{
                                    if(caminhoFoto.equals("")){
                                        imagePerfil.setImageResource(R.drawable.avatar);
                                    }else {
                                        Uri url = Uri.parse( caminhoFoto );
                                        Glide.with( getContext() ).load( url ).into(imagePerfil);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else{
                                imagePerfil.setImageResource( R.drawable.avatar );
                            }
                        }catch (Exception e){
                            imagePerfil.setImageResource( R.drawable.avatar );
                        }

                        //Recuperar capa do usuario
                        try {
                            // A null or empty cover path leaves the cover view untouched, unlike
                            // the avatar, which is reset to a drawable. Only an exception in the
                            // outer try puts the avatar drawable on the cover.
                            String caminhoCapa = dadosUsuario.getCaminhoCapa();
                            if (caminhoCapa != null) {
                                try{
                                    if(!caminhoCapa.equals("")) {
                                        Uri url = Uri.parse(caminhoCapa);
                                        Glide.with(getContext())
                                                .load(url)
                                                .into(imageCapaPerfilAmigo);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }catch (Exception e){
                            imageCapaPerfilAmigo.setImageResource(R.drawable.avatar);
                        }

                        try {
                            // A pt-BR NumberFormat groups thousands with "." and would write
                            // fractions after ",", so 1234567 becomes "1.234.567". Those dots are
                            // what the counter-parsing handlers strip before Integer.parseInt. If
                            // format throws, the field keeps the string from the previous update.
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            acompanhado = String.valueOf(placeFormat.format(dadosUsuario.getAcompanhado()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            acompanhando = String.valueOf(placeFormat.format(dadosUsuario.getAcompanhando()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // postagens feeds textPublicacoes, which the counter handlers parse back
                        // into setPostagens.
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            postagens = String.valueOf(placeFormat.format(dadosUsuario.getPostagens()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // recsMeus feeds both textRecados and the "Recados (N)" heading.
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            recsMeus = String.valueOf(placeFormat.format(dadosUsuario.getRecados()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Anunci = String.valueOf(placeFormat.format(dadosUsuario.getAnuncios()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Serv = String.valueOf(placeFormat.format(dadosUsuario.getServicos()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // Coment feeds txtComentariosPerfilAmigo and the "Depoimentos (N)"
                        // heading, and the counter handlers parse it back as the testimonials
                        // count.
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Coment = String.valueOf(placeFormat.format(dadosUsuario.getDepoimentos()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Fotos = String.valueOf(placeFormat.format(dadosUsuario.getFotosAlb()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PRev = String.valueOf(placeFormat.format(dadosUsuario.getProdutosQueRevende()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // PDesafios ends up in textDesafios, the last of the ten counters the
                        // handlers parse back.
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PDesafios = String.valueOf(placeFormat.format(dadosUsuario.getDesafios()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PFilmes = String.valueOf(placeFormat.format(dadosUsuario.getFilmes()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PMinhasSurpresinhas = String.valueOf(placeFormat.format(dadosUsuario.getMinhasSurpresinhas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // PSurpresinhasEnviadas ends up in textSurpresinhaEnviada, the first
                        // counter the handlers parse back.
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PSurpresinhasEnviadas = String.valueOf(placeFormat.format(dadosUsuario.getSurpresinhasEnviadas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PSurpresinhasRecebidas = String.valueOf(placeFormat.format(dadosUsuario.getSurpresinhasRecebidas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PMinhasRapidinhas = String.valueOf(placeFormat.format(dadosUsuario.getMinhasRapidinhas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PRapidinhasEnviadas = String.valueOf(placeFormat.format(dadosUsuario.getRapidinhasEnviadas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PRapidinhasRecebidas = String.valueOf(placeFormat.format(dadosUsuario.getRapidinhasRecebidas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Segredo = String.valueOf(placeFormat.format(dadosUsuario.getMeusSegredinhos()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            SegredoRec = String.valueOf(placeFormat.format(dadosUsuario.getSegredinhosRecebidos()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            SegredoEnv = String.valueOf(placeFormat.format(dadosUsuario.getSegredinhosEnviados()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Adivinhe = String.valueOf(placeFormat.format(dadosUsuario.getMinhasAdivinhacoes()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            AdivinheRec = String.valueOf(placeFormat.format(dadosUsuario.getAdivinhacoesRecebidas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            AdivinheEnv = String.valueOf(placeFormat.format(dadosUsuario.getAdivinhacoesEnviadas()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Descubra = String.valueOf(placeFormat.format(dadosUsuario.getMeusDescubra()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            DescubraRec = String.valueOf(placeFormat.format(dadosUsuario.getDescubraRecebidos()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            DescubraEnv = String.valueOf(placeFormat.format(dadosUsuario.getDescubraEnviados()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            Passatempo = String.valueOf(placeFormat.format(dadosUsuario.getMeusPassatempo()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PassatempoRec = String.valueOf(placeFormat.format(dadosUsuario.getPassatempoRecebidos()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            PassatempoEnv = String.valueOf(placeFormat.format(dadosUsuario.getPassatempoEviados()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        //GenioEquacao, GenioEncEmoji, GenioSenhaCofre
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            GenioEquacao = String.valueOf(placeFormat.format(dadosUsuario.getGenioEquacao()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            GenioEncEmoji = String.valueOf(placeFormat.format(dadosUsuario.getGenioEncEmoji()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            GenioSenhaCofre = String.valueOf(placeFormat.format(dadosUsuario.getGenioSenhaCofre()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        // All displayed counters are set in one try, so an exception on one view
                        // skips every view after it in this block. For example, acompanhado
                        // "1.234" gives textAcompanhado "1.234" and txtAmigos "Amigos (1.234)".
                        try {
                            msgAmigo.setText(dadosUsuario.getMsgPerfil());
                            textPublicacoes.setText(postagens);
                            textAcompanhando.setText(acompanhando);
                            textAcompanhado.setText(acompanhado);
                            // The friends heading reuses the followed-by counter rather than a
                            // separate friends total.
                            txtAmigos.setText("Amigos (" + acompanhado +")");
                            textRecados.setText(recsMeus);
                            // qtdRecados and qtdDepoimentos wrap the same formatted strings as
                            // their counts, so 12 notes read "Recados (12)".
                            qtdRecados.setText("Recados (" + recsMeus +")");
                            textAnuncios.setText(Anunci);
                            textServicos.setText(Serv);
                            txtComentariosPerfilAmigo.setText(Coment);
                            qtdDepoimentos.setText("Depoimentos (" + Coment +")");
                            textFotosMiguxo.setText(Fotos);
                            textRevendoMiguxo.setText(PRev);
                            // textPublicacoes, textAcompanhado, textAcompanhando, textRecados,
                            // txtComentariosPerfilAmigo, textFotosMiguxo, textAnuncios,
                            // textServicos, textSurpresinhaEnviada and textDesafios are the ten
                            // views whose text the tap handlers turn back into integers.
                            textDesafios.setText(PDesafios);
                            textFilmes.setText(PFilmes);
                            textMinhasSurpresinhas.setText(PMinhasSurpresinhas);
                            textSurpresinhaEnviada.setText(PSurpresinhasEnviadas);
                            textSurpresinhaRecebida.setText(PSurpresinhasRecebidas);
                            textRapidinhaEnviada.setText(PRapidinhasEnviadas);
                            textRapidinhaRecebida.setText(PRapidinhasRecebidas);
                            textMinhasRapidinhas.setText(PMinhasRapidinhas);
                            textMeusSegredos.setText(Segredo);
                            textSegredoEnviada.setText(SegredoEnv);
                            textSegredoRecebida.setText(SegredoRec);
                            textMeusAdivinhas.setText(Adivinhe);
                            textAdivinhaEnviada.setText(AdivinheEnv);
                            textAdivinhaRecebida.setText(AdivinheRec);
                            textMeusDescobres.setText(Descubra);
                            textDescobreEnviada.setText(DescubraEnv);
                            textDescobreRecebida.setText(DescubraRec);
                            textMeusPassatempos.setText(Passatempo);
                            textPassatempoEnviada.setText(PassatempoEnv);
                            textPassatempoRecebida.setText(PassatempoRec);
                            textResolvaAEquacao.setText(GenioEquacao);
                            textEncontreOEmogi.setText(GenioEncEmoji);
                            textSenhaCofre.setText(GenioSenhaCofre);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    // Loads the logged-in user's profile summary (stored under a path built from the first
    // six characters of the id) and fills the message, testimonial, note and friend views.
    private void recuperarResumoSemSalvar(){

        // A null id skips chunk building. The idResumido fields then keep their earlier values,
        // null on a first run, which stops the summary listener from being attached below.
        if(usuarioLogadoNoAPP.getId() != null){

            String idUsuarioAmigo = usuarioLogadoNoAPP.getId();

            try {
                // charAt throws StringIndexOutOfBoundsException for ids shorter than six
                // characters, and the catch prints it. Because the idResumido fields are assigned
                // only after all six reads, a short id sets none of them.
                letra0 = String.valueOf(idUsuarioAmigo.charAt(0));
                letra1 = String.valueOf(idUsuarioAmigo.charAt(1));
                letra2 = String.valueOf(idUsuarioAmigo.charAt(2));
                letra3 = String.valueOf(idUsuarioAmigo.charAt(3));
                letra4 = String.valueOf(idUsuarioAmigo.charAt(4));
                letra5 = String.valueOf(idUsuarioAmigo.charAt(5));
                // For example, an id starting "ab3dEf" gives idResumido "A", idResumido2 "B",
                // idResumido3 "3D" and idResumido4 "EF". Digits are unchanged by toUpperCase.
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = letra2 + letra3;
                idResumido4 = letra4 + letra5;
                idResumido3 = idResumido3.toUpperCase();
                idResumido4 = idResumido4.toUpperCase();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // All four chunks must exist. Otherwise no summary listener is attached, and the message,
        // testimonial, note and friend areas keep their placeholders.
        if(idResumido != null && idResumido2 != null  && idResumido3 != null  && idResumido4 != null) {
            // For the id above, the path is resumoInfoProfissional/A/B/3D/EF/<full id>. The last
            // segment is the id as stored, not upper-cased.
            resumoPerfilRef = firebaseRefResumoRef.child("resumoInfoProfissional").child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(usuarioLogadoNoAPP.getId());
            valueEventListenerResumo = resumoPerfilRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // An absent summary node gives null here and the callback does
                            // nothing, leaving placeholders and any earlier content in place.
                            if(dataSnapshot.getValue() != null){
                                ResumoPerfil resumoPerfil = dataSnapshot.getValue(ResumoPerfil.class);
                                resumoPerfilAmigo = resumoPerfil;

                                // Only the first message-bomb entry is shown, and whether it shows
                                // depends solely on its id. Name and text are set as given, so
                                // null values appear as empty text.
                                if(resumoPerfilAmigo.getIdMsgBombaAmigo1() != null){

                                    txtNomeUsuarioMsgBomba.setVisibility(View.VISIBLE);
                                    txtMsgBomba.setVisibility(View.VISIBLE);
                                    imageMsgBomba.setVisibility(View.VISIBLE);
                                    txtNaoTemMsgBomba.setVisibility(View.GONE);

                                    txtNomeUsuarioMsgBomba.setText(resumoPerfilAmigo.getNomeMsgBombaAmigo1());
                                    txtMsgBomba.setText(resumoPerfilAmigo.getTextoMsgBombaAmigo1());

                                    // Null and empty photo paths fall back to the avatar drawable.
                                    // A load that throws is only printed, leaving whatever image
                                    // the view already had.
                                    if(resumoPerfilAmigo.getCaminhoMsgBombaFotoAmigo1() != null){
                                        if(!resumoPerfilAmigo.getCaminhoMsgBombaFotoAmigo1().isEmpty()){
                                            try {
                                                Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoMsgBombaFotoAmigo1());
                                                // Glide is tied to the host activity in this
                                                // callback, while the profile callback passes
                                                // getContext().
                                                Glide.with(getActivity())
                                                        .load(uri)
                                                        .into(imageMsgBomba);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }else{
                                            imageMsgBomba.setImageResource(R.drawable.avatar);
                                        }
                                    }else{
                                        imageMsgBomba.setImageResource(R.drawable.avatar);
                                    }
                                }

                                // Same rule as the message bomb: the first testimonial appears
                                // only when its id is non-null, and its "none" placeholder is then
                                // hidden.
                                if(resumoPerfilAmigo.getIdDepoimentoAmigo1() != null){

                                    txtNomeUsuarioDepoimento.setVisibility(View.VISIBLE);
                                    txtDepoimentoUsuario.setVisibility(View.VISIBLE);
                                    imageDepoimento.setVisibility(View.VISIBLE);
                                    txtNaoTemDepoimento.setVisibility(View.GONE);

                                    txtNomeUsuarioDepoimento.setText(resumoPerfilAmigo.getNomeDepoimentoAmigo1());
                                    txtDepoimentoUsuario.setText(resumoPerfilAmigo.getTextoDepoimentoAmigo1());

                                    // Testimonial photo: a null or empty path shows the avatar
                                    // drawable, and any other path is loaded as a Uri.
                                    if(resumoPerfilAmigo.getCaminhoDepoimentoFotoAmigo1() != null){
                                        if(!resumoPerfilAmigo.getCaminhoDepoimentoFotoAmigo1().isEmpty()){
                                            try {
                                                Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoDepoimentoFotoAmigo1());
                                                Glide.with(getActivity())
                                                        .load(uri)
                                                        .into(imageDepoimento);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                            imageDepoimento.setImageResource(R.drawable.avatar);
                                        }
                                    }else{
                                        imageDepoimento.setImageResource(R.drawable.avatar);
                                    }
                                }

                                // Same rule for the newest note: its row appears and its
                                // placeholder hides only when the id is non-null.
                                if(resumoPerfilAmigo.getIdRecadoAmigo1() != null){

                                    txtNomeUsuarioRecado.setVisibility(View.VISIBLE);
                                    txtRecadoUsuario.setVisibility(View.VISIBLE);
                                    imageRecado.setVisibility(View.VISIBLE);
                                    txtNaoTemRecado.setVisibility(View.GONE);

                                    txtNomeUsuarioRecado.setText(resumoPerfilAmigo.getNomeRecadoAmigo1());
                                    txtRecadoUsuario.setText(resumoPerfilAmigo.getTextoRecadoAmigo1());

                                    // Note photo: a null or empty path shows the avatar drawable,
                                    // and any other path is loaded as a Uri.
                                    if(resumoPerfilAmigo.getCaminhoRecadoFotoAmigo1() != null){
                                        if(!resumoPerfilAmigo.getCaminhoRecadoFotoAmigo1().isEmpty()){
                                            try {
                                                Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoRecadoFotoAmigo1());
                                                Glide.with(getActivity())
                                                        .load(uri)
                                                        .into(imageRecado);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                            imageRecado.setImageResource(R.drawable.avatar);
                                        }
                                    }else{
                                        imageRecado.setImageResource(R.drawable.avatar);
                                    }
                                }


                                // Only slot 1 hides the "no friends" text; slots 2 to 6 leave that
                                // placeholder as it is.
                                if(resumoPerfilAmigo.getIdAmigo1() != null){

                                    txtNaoTemAmigos.setVisibility(View.GONE);

                                    // The slot id is the receiver of equals, so a null own id
                                    // simply compares false. A match marks souEuOAmigoRecente
                                    // "sim".
                                    if(resumoPerfilAmigo.getIdAmigo1().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }

                                    amigoRecente1 = "sim";

                                    // The four hidden holders are written before the slot becomes
                                    // visible, so a tap on a visible slot finds the id, email and
                                    // photo path just supplied.
                                    try {
                                        txtNomeAmigo1.setText(resumoPerfilAmigo.getNomeAmigo1());
                                        txtIdAm1.setText(resumoPerfilAmigo.getIdAmigo1());
                                        txtEmailAm1.setText(resumoPerfilAmigo.getEmailAmigo1());
                                        txtFotoAm1.setText(resumoPerfilAmigo.getCaminhoFotoAmigo1());
                                        lLAmigo1.setVisibility(View.VISIBLE);

                                        // In slot 1 a failed load sets the avatar drawable, while
                                        // slots 2 to 6 only print the failure.
                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo1() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo1().isEmpty()){
                                                try{
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo1());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo1);
                                                }catch (Exception e){
                                                    imageAmigo1.setImageResource(R.drawable.avatar);
                                                }
                                            }else{
                                                imageAmigo1.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo1.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                // Slot 2 fills independently of slot 1, so it can appear even when
                                // slot 1 stays hidden.
                                if(resumoPerfilAmigo.getIdAmigo2() != null){
                                    if(resumoPerfilAmigo.getIdAmigo2().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente2 = "sim";

                                    // Holders for slot 2 are written first, then the slot layout
                                    // is revealed.
                                    try {
                                        txtNomeAmigo2.setText(resumoPerfilAmigo.getNomeAmigo2());
                                        txtIdAm2.setText(resumoPerfilAmigo.getIdAmigo2());
                                        txtEmailAm2.setText(resumoPerfilAmigo.getEmailAmigo2());
                                        txtFotoAm2.setText(resumoPerfilAmigo.getCaminhoFotoAmigo2());
                                        lLAmigo2.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo2() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo2().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo2());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo2);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                imageAmigo2.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo2.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                // Slot 3 follows the same fill-then-reveal order as slot 2.
                                if(resumoPerfilAmigo.getIdAmigo3() != null){
                                    if(resumoPerfilAmigo.getIdAmigo3().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente3 = "sim";

                                    try {
                                        txtNomeAmigo3.setText(resumoPerfilAmigo.getNomeAmigo3());
                                        txtIdAm3.setText(resumoPerfilAmigo.getIdAmigo3());
                                        txtEmailAm3.setText(resumoPerfilAmigo.getEmailAmigo3());
                                        txtFotoAm3.setText(resumoPerfilAmigo.getCaminhoFotoAmigo3());
                                        lLAmigo3.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo3() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo3().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo3());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo3);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                imageAmigo3.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo3.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                // Slot 4 follows the same fill-then-reveal order as slot 2.
                                if(resumoPerfilAmigo.getIdAmigo4() != null){
                                    if(resumoPerfilAmigo.getIdAmigo4().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente4 = "sim";

                                    try {
                                        txtNomeAmigo4.setText(resumoPerfilAmigo.getNomeAmigo4());
                                        txtIdAm4.setText(resumoPerfilAmigo.getIdAmigo4());
                                        txtEmailAm4.setText(resumoPerfilAmigo.getEmailAmigo4());
                                        txtFotoAm4.setText(resumoPerfilAmigo.getCaminhoFotoAmigo4());
                                        lLAmigo4.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo4() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo4().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo4());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo4);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }else{
                                                imageAmigo4.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo4.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                // Slot 5 follows the same fill-then-reveal order, and its block
                                // also contains the slot-6 check.
                                if(resumoPerfilAmigo.getIdAmigo5() != null){
                                    if(resumoPerfilAmigo.getIdAmigo5().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente5 = "sim";

                                    try {
                                        txtNomeAmigo5.setText(resumoPerfilAmigo.getNomeAmigo5());
                                        txtIdAm5.setText(resumoPerfilAmigo.getIdAmigo5());
                                        txtEmailAm5.setText(resumoPerfilAmigo.getEmailAmigo5());
                                        txtFotoAm5.setText(resumoPerfilAmigo.getCaminhoFotoAmigo5());
                                        lLAmigo5.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo5() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo5().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo5());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo5);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                imageAmigo5.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo5.setImageResource(R.drawable.avatar);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // Nested in slot 5's block, so friend 6 is shown only when
                                    // friend 5 also has an id.
                                    if(resumoPerfilAmigo.getIdAmigo6() != null){
                                        if(resumoPerfilAmigo.getIdAmigo6().equals(usuarioLogadoNoAPP.getId())){
                                            souEuOAmigoRecente = "sim";
                                        }
                                        amigoRecente6 = "sim";

                                        try {
                                            txtNomeAmigo6.setText(resumoPerfilAmigo.getNomeAmigo6());
                                            txtIdAm6.setText(resumoPerfilAmigo.getIdAmigo6());
                                            txtEmailAm6.setText(resumoPerfilAmigo.getEmailAmigo6());
                                            txtFotoAm6.setText(resumoPerfilAmigo.getCaminhoFotoAmigo6());
                                            lLAmigo6.setVisibility(View.VISIBLE);

                                            if(resumoPerfilAmigo.getCaminhoFotoAmigo6() != null){
                                                if(!resumoPerfilAmigo.getCaminhoFotoAmigo6().isEmpty()){
                                                    try {
                                                        Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo6());
                                                        Glide.with(getActivity())
                                                                .load(uri)
                                                                .into(imageAmigo6);
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }else{
                                                    imageAmigo6.setImageResource(R.drawable.avatar);
                                                }
                                            }else{
                                                imageAmigo6.setImageResource(R.drawable.avatar);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }


    @Override
    public void onDestroyView() {
        // Removing both listeners here stops onDataChange from writing into views that belong to
        // the destroyed view hierarchy.
        super.onDestroyView();
        if (usuarioLogadoRef != null && valueEventListenerPerfil != null) {
            usuarioLogadoRef.removeEventListener(valueEventListenerPerfil);
            // Nulling the listener makes a repeated onDestroyView skip the removal.
            // usuarioLogadoRef is reassigned when the next onCreateView runs
            // recuperarDadosUsuarioLogado.
            valueEventListenerPerfil = null;
        }
        if (resumoPerfilRef != null && valueEventListenerResumo != null) {
            resumoPerfilRef.removeEventListener(valueEventListenerResumo);
            // Same pattern for the summary listener. resumoPerfilRef is rebuilt only when the id
            // chunks are available again.
            valueEventListenerResumo = null;
        }
    }

    /**
     * Empty: an animation that starts with this fragment as its listener triggers no work.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Empty: the end of an animation changes nothing on this screen.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    /**
     * Empty: repeats of an animation are ignored.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
