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

/**
 * Fragment from the support library that also acts as an Animation.AnimationListener, so an
 * instance can be passed to setAnimationListener and receive the start, end and repeat callbacks
 * of the animations it is registered on.
 */
public class PerfilFragment extends Fragment implements Animation.AnimationListener {


    /**
     * Each view field is valid only while the fragment's view exists; after onDestroyView the
     * fragment object can outlive its views, and these fields then still point at the detached
     * hierarchy until they are reassigned.
     */
    private CircleImageView imagePerfil;
    private TextView  txtLikesMeuPerfil, txtNomeMiguxo, txtAmigos, msgAmigoTitulo, msgAmigo, txtNomeMiguxoTitulo;
    /**
     * A DatabaseReference only names a path in the Firebase Realtime Database and fetches nothing
     * by itself; data arrives only through listeners or reads attached to it, so holding one costs
     * no network traffic.
     */
    private DatabaseReference usuarioLogadoRef, usuariosRef;
    private Usuario usuarioLogadoNoAPP;
    private ResumoPerfil resumoPerfilAmigo;
    private DatabaseReference firebaseRefResumoRef, usuarioLogadoRefVagas;
    private DatabaseReference firebaseRef;
    /**
     * The listener is kept in a field because Firebase detaches a ValueEventListener only when
     * given the same instance that was attached, so losing this reference means it can no longer
     * be removed from its reference.
     */
    private ValueEventListener valueEventListenerPerfil;


    private Button buttonPerfilDepoimentos, buttonPerfilRecados, buttonArquivosAmigoSelecionado, buttonPerfilAnuncios,
            buttonPerfilAlbumDeFotos, buttonPerfilPostagens, buttonPerfilFamilia, buttonPerfilServicos, buttonAcaoPerfil, buttonProdutosParaRevenderComoUsuario, buttonBombaEnviadas;


    private String Fotos, Serv, Anunci, PRev, Segredo, Descubra, Coment, AdivinheEnv, Adivinhe, amigoRecente1;


    private String acompanhado, acompanhando, MsgBomba, letra1, letra2, letra3, letra4, letra5, letra6, amigoRecente2, amigoRecente3;
    private String amigoRecente4,amigoRecente5, amigoRecente6, postagens, recsMeus, letra0, DescubraEnv, DescubraRec, idResumido, idResumido2, idResumido3, idResumido4;
    private String AdivinheRec, Passatempo, PassatempoEnv, PassatempoRec, SegredoEnv, SegredoRec;
    private String PRapidinhasEnviadas, PRapidinhasRecebidas, PMinhasRapidinhas, PSurpresinhasEnviadas, PSurpresinhasRecebidas;
    private String PMinhasSurpresinhas, PFilmes;
    private String  GenioEncEmoji, GenioEquacao, GenioSenhaCofre, PDesafios;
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
    private TextView txtFotoAm1, txtFotoAm2, txtFotoAm3, txtFotoAm4, txtFotoAm5, txtFotoAm6, txtEmailAm1, txtEmailAm2, txtEmailAm3, txtEmailAm4, txtEmailAm5, txtEmailAm6, txtIdAm1, txtIdAm2, txtIdAm3, txtIdAm4, txtIdAm5, txtIdAm6;
    private TextView txtNaoTemRecado, txtRecadoUsuario, txtVerTodosRecados, qtdRecados, txtNaoTemMsgBomba;
    private ImageView imageAmigo1, imageAmigo2, imageAmigo3, imageAmigo4, imageAmigo5, imageAmigo6, imageRecado, imgAnunciosPerfil, imgServicosPerfil, imgDepoimentosPerfil, imgRecadosPerfil, imgFotosPerfil, imgMusicasPerfil, imgSeriadosPerfil, imgFilmesPerfil, mgEsportePerfil, mgViagensPerfil;
    private LinearLayout lLAmigo1, lLAmigo2, lLAmigo3, lLAmigo4, lLAmigo5, lLAmigo6, lLNegocios, lLViddeos, lLOpcaoCurtirPerfil;
    private TextView txtLegal, txtBeleza, txtCativante, txtInteligente;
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
    /**
     * Unlike the other fields this one has package access, so other classes in the same package
     * can read or replace it; changing its visibility affects them.
     */
    Animation animationRotate;
    private ImageView imgAgradavelPercentual, imgImportantePercentual, imgElegantePercentual;


}
