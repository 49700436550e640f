package com.alrato.santos.clevison.alrato.fragment;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Screen that shows the signed-in user's profile. The shown part copies one user node from the
 * realtime database into the profile's text and image views.
 */
public class PerfilFragment extends Fragment implements Animation.AnimationListener{
    private TextView txtNomeMiguxo, txtAmigos, textPublicacoes, textAcompanhando, textAcompanhado,
            txtLikesMeuPerfil, txtBelezaPercentual, msgAmigo, textIrresistivelPercentual, txtInteligentePercentual, txtLegalPercentual, txtComentariosPerfilAmigo, qtdDepoimentos,
            txtReacao1, txtReacao2, txtReacao3, txtReacao4, txtReacao5, txtReacao6, txtReacao7, txtReacao8, txtReacao9,
            textConfiavelPercentual, textSexyPercentual, textElegantePercentual, txtCativantePercentual,
            textImportantePercentual, textInteressantePercentual, textResponsavelPercentual, textAgradavelPercentual,
            textRecados, qtdRecados, textAnuncios, textServicos, textFotosMiguxo, textRevendoMiguxo, textDesafios, textFilmes,
            textMinhasSurpresinhas, textSurpresinhaEnviada, textSurpresinhaRecebida,
            textRapidinhaEnviada, textRapidinhaRecebida, textMinhasRapidinhas,
            textMeusSegredos, textSegredoEnviada, textSegredoRecebida, textMeusAdivinhas, textAdivinhaEnviada, textAdivinhaRecebida,
            textMeusDescobres, textDescobreEnviada, textDescobreRecebida, textMeusPassatempos, textPassatempoEnviada, textPassatempoRecebida,
            textResolvaAEquacao, textEncontreOEmogi, textSenhaCofre;
    private ImageView imageCapaPerfilAmigo;
    /**
     * Handle returned by addValueEventListener. It is kept so the same listener can be passed to
     * removeEventListener on usuarioLogadoRef; while it stays attached, every change to the node
     * rewrites the views.
     */
    private ValueEventListener valueEventListenerPerfil;
    private DatabaseReference usuarioLogadoRef;
    private DatabaseReference usuariosRef;
    private Usuario usuarioLogadoNoAPP;
    /**
     * Formatted counters held as fields, not locals. A counter whose formatting fails keeps the
     * text from the previous callback, or stays null on the first one, and that is what the final
     * block shows.
     */
    private String acompanhado, acompanhando, postagens, recsMeus, Anunci, Serv, Coment, PRev,
            PDesafios, PFilmes, PMinhasSurpresinhas, PSurpresinhasEnviadas, PSurpresinhasRecebidas,
            PMinhasRapidinhas, PRapidinhasEnviadas, PRapidinhasRecebidas,
            Segredo, SegredoEnv, SegredoRec,
            Adivinhe, AdivinheEnv, AdivinheRec,
            Descubra, DescubraEnv, DescubraRec,
            Passatempo, PassatempoEnv, PassatempoRec,
            GenioEquacao, GenioEncEmoji, GenioSenhaCofre,
            Fotos;

    private CircleImageView imagePerfil;

    /**
     * Listens to the signed-in user's node and refreshes the whole profile on each change.
     * usuariosRef and usuarioLogadoNoAPP must already be set, and the id must not be null, since
     * child() rejects a null path. Each call adds another listener, so calling it twice without
     * removing the first makes every update fill the views twice.
     */
    private void recuperarDadosUsuarioLogado(){
        usuarioLogadoRef = usuariosRef
                .child(usuarioLogadoNoAPP.getId());
        // A persistent listener, not a single read. It fires once with the current data and again
        // after every write to this node or any node under it.
        valueEventListenerPerfil = usuarioLogadoRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Maps the snapshot onto Usuario by its getters and setters. The name is
                        // set outside any try, so it is filled before every per-field block below.
                        Usuario dadosUsuario = dataSnapshot.getValue(Usuario.class);
                        txtNomeMiguxo.setText(dadosUsuario.getNome());
                        // Each field gets its own try/catch, so one missing view or bad value only
                        // skips that field and the others still fill. The percentage getters are
                        // shown exactly as stored, with no locale formatting. "87.5" stays "87.5",
                        // unlike the counters further down, which use pt-BR separators.
                        try {
                            if(dadosUsuario.getConfiavel() != null) {
                                textConfiavelPercentual.setText( dadosUsuario.getConfiavel() );
                            }else{
                                // An attribute with no stored value shows as full. Every
                                // percentage in this run uses the same "100.0" default.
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


                        // Reaction counters, also shown as stored. Here a missing value shows "0"
                        // instead of the "100.0" used for the attributes above.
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


                        // Builds the sentence around the count, e.g. 5 gives "Seu perfil já foi
                        // curtido 5 vezes". With no value it reads 0.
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
                            // Both null and an empty path fall back to the bundled avatar. Only a
                            // non-empty path is parsed and handed to Glide.
                            String caminhoFoto = dadosUsuario.getCaminhoFoto();
                            if(caminhoFoto != null){
                                try{
                                    if(caminhoFoto.equals("")){
                                        imagePerfil.setImageResource(R.drawable.avatar);
                                    }else {
                                        Uri url = Uri.parse( caminhoFoto );
                                        // getContext() is null once the fragment is detached. A
                                        // callback arriving then makes Glide throw, and the inner
                                        // catch only logs it. The outer catch is reached only by
                                        // failures outside that inner try.
                                        Glide.with( getContext() ).load( url ).into(imagePerfil);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else{
                                imagePerfil.setImageResource( R.drawable.avatar );
                            }
                        }catch (Exception e){
                            // Any failure while reading the path leaves the default avatar in
                            // place of a stale or half-set image.
                            imagePerfil.setImageResource( R.drawable.avatar );
                        }

                        //Recuperar capa do usuario
                        try {
                            // Unlike the profile photo, a null or empty cover path leaves the view
                            // untouched. It keeps whatever it showed before, whether that is an
                            // earlier cover or the layout's default.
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
                            // The cover view falls back to the same avatar drawable used for the
                            // profile photo. This only happens when reading the cover path throws.
                            imageCapaPerfilAmigo.setImageResource(R.drawable.avatar);
                        }

                        try {
                            // Counters are formatted with Brazilian Portuguese rules: a dot groups
                            // thousands and a comma marks decimals. For example, 1234567 becomes
                            // "1.234.567" and 1234.5 becomes "1.234,5".
                            // NumberFormat.format(Object) throws IllegalArgumentException for a
                            // null or non-numeric value. The catch then leaves the field at its
                            // earlier value, and that repeats for every counter below.
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            // The result of format is already a String, so the field holds exactly
                            // what the view will show.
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
                        try {
                            NumberFormat placeFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                            postagens = String.valueOf(placeFormat.format(dadosUsuario.getPostagens()));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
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
                            // Same pattern as the counters above. These three feed
                            // textResolvaAEquacao, textEncontreOEmogi and textSenhaCofre at the
                            // end of the final block.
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


                        // Runs after all counters are formatted, because it only reads the fields
                        // set above. Moving it earlier would show the previous callback's numbers.
                        // Everything sits in one try, so the first failing setText skips every
                        // assignment after it. setText(null) on a counter that never formatted
                        // shows an empty view.
                        try {
                            msgAmigo.setText(dadosUsuario.getMsgPerfil());
                            textPublicacoes.setText(postagens);
                            textAcompanhando.setText(acompanhando);
                            textAcompanhado.setText(acompanhado);
                            // Two views show the same follower count in different forms, e.g.
                            // "1.234" in textAcompanhado and "Amigos (1.234)" here. The same
                            // pairing holds for recados and depoimentos just below.
                            txtAmigos.setText("Amigos (" + acompanhado +")");
                            textRecados.setText(recsMeus);
                            // Like the friend count, an unformatted value ends up in the text. A
                            // null field makes the label read "Recados (null)", and the same goes
                            // for Depoimentos below.
                            qtdRecados.setText("Recados (" + recsMeus +")");
                            textAnuncios.setText(Anunci);
                            textServicos.setText(Serv);
                            txtComentariosPerfilAmigo.setText(Coment);
                            qtdDepoimentos.setText("Depoimentos (" + Coment +")");
                            textFotosMiguxo.setText(Fotos);
                            textRevendoMiguxo.setText(PRev);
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

                    // Called when the read is refused or the listener is cancelled. No further
                    // updates arrive after that, and since nothing is done here the views keep
                    // their last values.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }
}
