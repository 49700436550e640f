/*
 * Holds one home-feed post as String bean properties (author, message style, link, up to six
 * tagged people) and publishes it to the Firebase Realtime Database through multi-path maps sent
 * with updateChildren. salvar first stages the whole object under
 * /postagens_do_mundo_inteiro/<id>/<idPostagem>, then lets postagemPublica pick the rest: "Não"
 * adds 6-hour copies for each child key of the given snapshot and for the author under a sharded
 * mensagem_para_fa2 tree plus msgPublicasInicio, "Sim" adds a 24-hour copy under msgPublicas, and
 * null or any other value writes nothing. enviaAudioParaFa instead makes the signed-in user the
 * author and writes the whole object to the author's posts and to each fan under mensagem_para_fa.
 * Callers fill id (and, for salvar, idPostagem) first, since these form the paths, and both
 * methods report true whenever they return, without waiting for the write.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Each field is a bean property with a getter and setter; when the whole object is handed to
 * updateChildren the Firebase mapper stores it through those getters, while salvar's copy maps
 * list their keys by hand and carry only a subset (camAudioMsg, caminhoArqCelular,
 * tipoCategoriaPostagem and postagemPublica are among those left out).
 */
public class Inicio_Postagem implements Serializable {

    /**
     * In salvar this is the author's user id, used as a path segment and, through its first six
     * characters, as the shard for the author's copy; in enviaAudioParaFa it arrives holding the
     * audio's push key and is replaced by the signed-in user's id.
     */
    private String id;
    /**
     * Post key and the last segment of every path written, so two saves with the same value
     * overwrite each other's entries.
     */
    private String idPostagem;
    private String nomeUsuario;
    /**
     * Set only by enviaAudioParaFa; salvar's copies put the signed-in Usuario under dadosUsuario
     * directly and leave this field as the caller set it.
     */
    private Usuario dadosUsuario;
    private String fotoUsuario;
    private String descricao;
    private String oQueEessaPostagem;
    private String fotoPostagem;
    private String camAudioMsg;
    private String caminhoArqCelular;
    private String data;
    private String dataComplets;
    private String corDaMsg;
    private String corFundo;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;
    private String estaCom;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private String qEfeitoAnimado;
    private String caminhoArqImagem;
    /**
     * Only the exact value "Sim" makes salvar copy eLink, textoLink, textoBotaoLink and linkSite
     * into the feed copies; null or anything else drops all four keys.
     */
    private String eLink;
    private String textoLink;
    private String textoBotaoLink;
    private String linkSite;
    private String tipoCategoriaPostagem;
    /**
     * Selects salvar's branch: "Não" for the friends' 6-hour copies, "Sim" for the public 24-hour
     * copy; the match is exact and case-sensitive.
     */
    private String postagemPublica;
    private String idAlbumMeuAlbumDeFotos;
    /**
     * First of six tag slots, each a set of id, name, email and photo path with the same number; a
     * slot is copied to the feed as a group only when its id is non-null.
     */
    private String idMarcado1;
    private String idMarcado2;
    private String idMarcado3;
    private String idMarcado4;
    private String idMarcado5;
    private String idMarcado6;
    private String nomeMarcado1;
    private String nomeMarcado2;
    private String nomeMarcado3;
    private String nomeMarcado4;
    private String nomeMarcado5;
    private String nomeMarcado6;
    private String emailMarcado1;
    private String emailMarcado2;
    private String emailMarcado3;
    private String emailMarcado4;
    private String emailMarcado5;
    private String emailMarcado6;
    private String caminhoFotoMarcado1;
    private String caminhoFotoMarcado2;
    private String caminhoFotoMarcado3;
    private String caminhoFotoMarcado4;
    private String caminhoFotoMarcado5;
    private String caminhoFotoMarcado6;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    /**
     * Copied into feed entries only when non-null, so a null here leaves the key out of the copy
     * rather than storing it.
     */
    private String excluido;
    /**
     * salvar writes "amigos" or "publico" into the copies by hand and never sets this field, so
     * the object under postagens_do_mundo_inteiro keeps whatever the caller put here.
     */
    private String tipoParaDeletar;

    /**
     * Public no-argument constructor, the form the Firebase mapper calls when it rebuilds a post
     * from a snapshot with getValue; it sets no field, so every property starts null.
     */
    public Inicio_Postagem() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference postagensRef = firebaseRef.child("postagens_do_mundo_inteiro");
    }

    /**
     * Publishes an audio post: the caller puts the audio's push key in id, so it becomes the post
     * key and the signed-in user the author. The post goes to the author's own posts and to each
     * fan (each child key of snapRecebido) under mensagem_para_fa, where the fan's list plays it.
     */
    public boolean enviaAudioParaFa(DataSnapshot snapRecebido){
        // The signed-in user becomes the author regardless of what the caller put in the author
        // fields.
        Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        // Must run before setId below: it moves the incoming key from id into idPostagem, and
        // swapping the two lines would make the post key the user id.
        setIdPostagem(getId());
        setId(usuarioLogado.getId());
        // Stores the whole signed-in Usuario in the post, so the serialized object carries the
        // author's profile as a nested map.
        setDadosUsuario(usuarioLogado);
        // Keys are absolute paths from the database root, so one updateChildren call writes every
        // location together as a single atomic multi-path update.
        Map objetoP = new HashMap();
        // Example: user u1 and audio key a7 give /postagens_do_mundo_inteiro/u1/a7.
        objetoP.put("/postagens_do_mundo_inteiro/" + getId() + "/" + getIdPostagem(), this);
        for (DataSnapshot data : snapRecebido.getChildren()) {
            // Each fan gets the same serialized object; a snapshot with no children leaves only
            // the author's entry. Example: fans f1 and f2 with post key a7 give
            // /mensagem_para_fa/f1/a7 and /mensagem_para_fa/f2/a7.
            objetoP.put("/mensagem_para_fa/" + data.getKey() + "/" + getIdPostagem(), this);
        }
        // The Task that updateChildren returns is not observed, so the true below means only that
        // the write was queued, not that it succeeded.
        ConfiguracaoFirebase.getFirebase().updateChildren(objetoP);

        return true;
    }

    /**
     * Publishes a post whose id and idPostagem the caller has already set; the returned true does
     * not report whether any write happened. Example: "Sim" writes two locations, while "Não" with
     * three friends writes up to six (main entry, three friend copies, author copy,
     * msgPublicasInicio).
     */
    public boolean salvar(DataSnapshot snapRecebido) {

        // Name, photo and profile in every copy come from this signed-in user, not from the
        // nomeUsuario, fotoUsuario or dadosUsuario fields.
        Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // Raw map of absolute paths to values, filled step by step; the branch taken decides which
        // entries it gets and how many times it is sent.
        Map objetoP = new HashMap();
        String idUsuarioLogado = getId();
        String idPostagemFOnte = getIdPostagem();
        // Example: id u1 and idPostagem p9 give /u1/p9, so the full object is staged at
        // /postagens_do_mundo_inteiro/u1/p9.
        String combinaKey2 = "/" + idUsuarioLogado + "/" + idPostagemFOnte;

        // Only staged here; it reaches the database solely through one of the updateChildren calls
        // further down.
        objetoP.put("/postagens_do_mundo_inteiro" + combinaKey2, this);

        // With no visibility set the method returns before any updateChildren, so not even the
        // entry staged above is written.
        if (getPostagemPublica() == null) {
            return true;
        }
        if (getPostagemPublica().equals("Não")) {
            // 21600000 ms is 6 h (6 × 3600 × 1000), read from the device clock once for all friend
            // copies, whereas timestart below is filled in by the server.
            long timeend = System.currentTimeMillis() + 21600000;
            // Each child key of snapRecebido is taken as a friend's user id; an empty snapshot
            // goes straight to the author's copy.
            for (DataSnapshot data : snapRecebido.getChildren()) {
                // Any exception while building one friend's copy is printed and only that friend
                // is skipped; the loop continues with the next key.
                try {

                    String idAmigo = data.getKey();
                    // A new map per friend, though its contents are identical for every friend;
                    // each becomes a separate value in objetoP.
                    HashMap copiaAmigo = new HashMap();
                    copiaAmigo.put("fotoPostagem", getFotoPostagem());
                    copiaAmigo.put("descricao", getDescricao());
                    copiaAmigo.put("id", getId());
                    copiaAmigo.put("idPostagem", getIdPostagem());
                    copiaAmigo.put("idAlbumMeuAlbumDeFotos", getIdAlbumMeuAlbumDeFotos());
                    // The Usuario object itself is stored, so each copy holds the author's profile
                    // as a nested map under dadosUsuario.
                    copiaAmigo.put("dadosUsuario", usuarioLogado);
                    copiaAmigo.put("nomeUsuario", usuarioLogado.getNome());
                    copiaAmigo.put("fotoUsuario", usuarioLogado.getCaminhoFoto());
                    copiaAmigo.put("data", getData());
                    copiaAmigo.put("dataComplets", getDataComplets());
                    copiaAmigo.put("corDaMsg", getCorDaMsg());
                    copiaAmigo.put("corFundo", getCorFundo());
                    copiaAmigo.put("tamFonteDaMsg", getTamFonteDaMsg());
                    copiaAmigo.put("qualEstiloFonteDaMsg", getQualEstiloFonteDaMsg());
                    copiaAmigo.put("queCorEscolhi", getQueCorEscolhi());
                    copiaAmigo.put("estaCom", getEstaCom());
                    copiaAmigo.put("eNegrito", geteNegrito());
                    copiaAmigo.put("eItalico", geteItalico());
                    copiaAmigo.put("caminhoArqImagem", getCaminhoArqImagem());
                    copiaAmigo.put("oQueEessaPostagem", getoQueEessaPostagem());
                    copiaAmigo.put("eSubrinhado", geteSubrinhado());
                    copiaAmigo.put("qEfeitoAnimado", getqEfeitoAnimado());
                    // Marks the copy as the friends kind, as the author copy below also does,
                    // whereas the public branch uses "publico".
                    copiaAmigo.put("tipoParaDeletar", "amigos");
                    // ServerValue.TIMESTAMP is a placeholder the database replaces with its own
                    // time in ms at write time, so timestart and the client-computed timeend can
                    // differ by the device's clock offset.
                    copiaAmigo.put("timestart", ServerValue.TIMESTAMP);
                    copiaAmigo.put("timeend", timeend);
                    if(getExcluido() != null) {
                        copiaAmigo.put("excluido", getExcluido());
                    }
                    if (geteLink() != null) {
                        if (geteLink().equals("Sim")) {
                            copiaAmigo.put("eLink", geteLink());
                            copiaAmigo.put("textoLink", getTextoLink());
                            copiaAmigo.put("textoBotaoLink", getTextoBotaoLink());
                            copiaAmigo.put("linkSite", getLinkSite());
                        }
                    }
                    // A slot whose id is null contributes none of its four keys in these blocks.
                    if (getIdMarcado1() != null) {
                        copiaAmigo.put("idMarcado1", getIdMarcado1());
                        copiaAmigo.put("nomeMarcado1", getNomeMarcado1());
                        copiaAmigo.put("emailMarcado1", getEmailMarcado1());
                        copiaAmigo.put("caminhoFotoMarcado1", getCaminhoFotoMarcado1());
                    }
                    if (getIdMarcado2() != null) {
                        copiaAmigo.put("idMarcado2", getIdMarcado2());
                        copiaAmigo.put("nomeMarcado2", getNomeMarcado2());
                        copiaAmigo.put("emailMarcado2", getEmailMarcado2());
                        copiaAmigo.put("caminhoFotoMarcado2", getCaminhoFotoMarcado2());
                    }
                    // These single-key checks repeat values the slot blocks already wrote and
                    // matter only when a photo path or emailMarcado1 is set without its id; e.g.
                    // idMarcado3 null with caminhoFotoMarcado3 set still copies that photo path.
                    // Each put repeats the same getter value, so their place between the slot
                    // blocks changes nothing.
                    if (getCaminhoFotoMarcado1() != null) {
                        copiaAmigo.put("caminhoFotoMarcado1", getCaminhoFotoMarcado1());
                    }
                    if (getCaminhoFotoMarcado2() != null) {
                        copiaAmigo.put("caminhoFotoMarcado2", getCaminhoFotoMarcado2());
                    }
                    if (getCaminhoFotoMarcado3() != null) {
                        copiaAmigo.put("caminhoFotoMarcado3", getCaminhoFotoMarcado3());
                    }
                    if (getCaminhoFotoMarcado4() != null) {
                        copiaAmigo.put("caminhoFotoMarcado4", getCaminhoFotoMarcado4());
                    }
                    if (getEmailMarcado1() != null) {
                        copiaAmigo.put("emailMarcado1", getEmailMarcado1());
                    }
                    if (getIdMarcado3() != null) {
                        copiaAmigo.put("idMarcado3", getIdMarcado3());
                        copiaAmigo.put("nomeMarcado3", getNomeMarcado3());
                        copiaAmigo.put("emailMarcado3", getEmailMarcado3());
                        copiaAmigo.put("caminhoFotoMarcado3", getCaminhoFotoMarcado3());
                    }
                    if (getIdMarcado4() != null) {
                        copiaAmigo.put("idMarcado4", getIdMarcado4());
                        copiaAmigo.put("nomeMarcado4", getNomeMarcado4());
                        copiaAmigo.put("emailMarcado4", getEmailMarcado4());
                        copiaAmigo.put("caminhoFotoMarcado4", getCaminhoFotoMarcado4());
                    }
                    if (getIdMarcado5() != null) {
                        copiaAmigo.put("idMarcado5", getIdMarcado5());
                        copiaAmigo.put("nomeMarcado5", getNomeMarcado5());
                        copiaAmigo.put("emailMarcado5", getEmailMarcado5());
                        copiaAmigo.put("caminhoFotoMarcado5", getCaminhoFotoMarcado5());
                    }
                    if (getIdMarcado6() != null) {
                        copiaAmigo.put("idMarcado6", getIdMarcado6());
                        copiaAmigo.put("nomeMarcado6", getNomeMarcado6());
                        copiaAmigo.put("emailMarcado6", getEmailMarcado6());
                        copiaAmigo.put("caminhoFotoMarcado6", getCaminhoFotoMarcado6());
                    }

                    // The entry goes under a four-level shard made from the first six characters
                    // of the key: char 1, char 2, chars 3–4 and chars 5–6, each upper-cased.
                    // Example: key ab12cdXYZ and post p9 give
                    // /mensagem_para_fa2/A/B/12/CD/ab12cdXYZ/p9.
                    if (idAmigo != null) {
                        // A key shorter than six characters makes charAt throw
                        // StringIndexOutOfBoundsException; it is caught here and that friend gets
                        // no copy.
                        try {
                            String letra1Buscando = String.valueOf(idAmigo.charAt(0));
                            String letra2Buscando = String.valueOf(idAmigo.charAt(1));
                            String letra3Buscando = String.valueOf(idAmigo.charAt(2));
                            String letra4Buscando = String.valueOf(idAmigo.charAt(3));
                            String letra5Buscando = String.valueOf(idAmigo.charAt(4));
                            String letra6Buscando = String.valueOf(idAmigo.charAt(5));
                            // Upper-casing puts keys that differ only in case at the start into
                            // one shard, e.g. ab… and AB… both under /A/B; the full key in the
                            // path still keeps their entries apart.
                            String A = letra1Buscando.toUpperCase();
                            String B = letra2Buscando.toUpperCase();
                            String C = (letra3Buscando + letra4Buscando).toUpperCase();
                            String D = (letra5Buscando + letra6Buscando).toUpperCase();
                            String combinaKeyAmigos = "/" + A + "/" + B + "/" + C + "/" + D + "/" + idAmigo + "/" + getIdPostagem();
                            objetoP.put("/mensagem_para_fa2" + combinaKeyAmigos, copiaAmigo);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The end time of the author's copy: the same 6 hours as above, now read from the clock
            // a second time.
            long timeendAutor = System.currentTimeMillis() + 21600000;
            // Built with the same keys as each friend copy, so a key added to or dropped from one
            // list is not reflected in the other.
            HashMap copiaAutor = new HashMap();
            copiaAutor.put("fotoPostagem", getFotoPostagem());
            copiaAutor.put("descricao", getDescricao());
            copiaAutor.put("id", getId());
            copiaAutor.put("idPostagem", getIdPostagem());
            copiaAutor.put("idAlbumMeuAlbumDeFotos", getIdAlbumMeuAlbumDeFotos());
            copiaAutor.put("dadosUsuario", usuarioLogado);
            // No try surrounds this block, so a null usuarioLogado, which the friend loop swallows
            // per friend, throws out of salvar here before anything is written.
            copiaAutor.put("nomeUsuario", usuarioLogado.getNome());
            copiaAutor.put("fotoUsuario", usuarioLogado.getCaminhoFoto());
            copiaAutor.put("data", getData());
            copiaAutor.put("dataComplets", getDataComplets());
            copiaAutor.put("corDaMsg", getCorDaMsg());
            copiaAutor.put("corFundo", getCorFundo());
            copiaAutor.put("estaCom", getEstaCom());
            copiaAutor.put("tamFonteDaMsg", getTamFonteDaMsg());
            copiaAutor.put("qualEstiloFonteDaMsg", getQualEstiloFonteDaMsg());
            copiaAutor.put("queCorEscolhi", getQueCorEscolhi());
            copiaAutor.put("eNegrito", geteNegrito());
            copiaAutor.put("eItalico", geteItalico());
            copiaAutor.put("caminhoArqImagem", getCaminhoArqImagem());
            copiaAutor.put("oQueEessaPostagem", getoQueEessaPostagem());
            copiaAutor.put("eSubrinhado", geteSubrinhado());
            copiaAutor.put("qEfeitoAnimado", getqEfeitoAnimado());
            copiaAutor.put("tipoParaDeletar", "amigos");
            copiaAutor.put("timestart", ServerValue.TIMESTAMP);
            copiaAutor.put("timeend", timeendAutor);
            if(getExcluido() != null) {
                copiaAutor.put("excluido", getExcluido());
            }
            if (geteLink() != null) {
                if (geteLink().equals("Sim")) {
                    copiaAutor.put("eLink", geteLink());
                    copiaAutor.put("textoLink", getTextoLink());
                    copiaAutor.put("textoBotaoLink", getTextoBotaoLink());
                    copiaAutor.put("linkSite", getLinkSite());
                }
            }
            if (getIdMarcado1() != null) {
                copiaAutor.put("idMarcado1", getIdMarcado1());
                copiaAutor.put("nomeMarcado1", getNomeMarcado1());
                copiaAutor.put("emailMarcado1", getEmailMarcado1());
                copiaAutor.put("caminhoFotoMarcado1", getCaminhoFotoMarcado1());
            }
            if (getIdMarcado2() != null) {
                copiaAutor.put("idMarcado2", getIdMarcado2());
                copiaAutor.put("nomeMarcado2", getNomeMarcado2());
                copiaAutor.put("emailMarcado2", getEmailMarcado2());
                copiaAutor.put("caminhoFotoMarcado2", getCaminhoFotoMarcado2());
            }
            if (getIdMarcado3() != null) {
                copiaAutor.put("idMarcado3", getIdMarcado3());
                copiaAutor.put("nomeMarcado3", getNomeMarcado3());
                copiaAutor.put("emailMarcado3", getEmailMarcado3());
                copiaAutor.put("caminhoFotoMarcado3", getCaminhoFotoMarcado3());
            }
            if (getIdMarcado4() != null) {
                copiaAutor.put("idMarcado4", getIdMarcado4());
                copiaAutor.put("nomeMarcado4", getNomeMarcado4());
                copiaAutor.put("emailMarcado4", getEmailMarcado4());
                copiaAutor.put("caminhoFotoMarcado4", getCaminhoFotoMarcado4());
            }
            if (getIdMarcado5() != null) {
                copiaAutor.put("idMarcado5", getIdMarcado5());
                copiaAutor.put("nomeMarcado5", getNomeMarcado5());
                copiaAutor.put("emailMarcado5", getEmailMarcado5());
                copiaAutor.put("caminhoFotoMarcado5", getCaminhoFotoMarcado5());
            }
            if (getIdMarcado6() != null) {
                copiaAutor.put("idMarcado6", getIdMarcado6());
                copiaAutor.put("nomeMarcado6", getNomeMarcado6());
                copiaAutor.put("emailMarcado6", getEmailMarcado6());
                copiaAutor.put("caminhoFotoMarcado6", getCaminhoFotoMarcado6());
            }

            // The same fallback copies as in the friend loop, here placed after all six slot
            // blocks; the stored values are identical either way.
            if (getCaminhoFotoMarcado1() != null) {
                copiaAutor.put("caminhoFotoMarcado1", getCaminhoFotoMarcado1());
            }
            if (getCaminhoFotoMarcado2() != null) {
                copiaAutor.put("caminhoFotoMarcado2", getCaminhoFotoMarcado2());
            }
            if (getCaminhoFotoMarcado3() != null) {
                copiaAutor.put("caminhoFotoMarcado3", getCaminhoFotoMarcado3());
            }
            if (getCaminhoFotoMarcado4() != null) {
                copiaAutor.put("caminhoFotoMarcado4", getCaminhoFotoMarcado4());
            }
            if (getEmailMarcado1() != null) {
                copiaAutor.put("emailMarcado1", getEmailMarcado1());
            }

            // A null id skips the author copy and both updateChildren calls, so the friend copies
            // staged above are not written either.
            if (getId() != null) {
                String idAutor = getId();
                // The author's id is sharded exactly like a friend key; if it has fewer than six
                // characters the exception reaches this catch before the first updateChildren, and
                // nothing from this branch, friend copies included, is written.
                try {

                    String letra1Buscando = String.valueOf(idAutor.charAt(0));
                    String letra2Buscando = String.valueOf(idAutor.charAt(1));
                    String letra3Buscando = String.valueOf(idAutor.charAt(2));
                    String letra4Buscando = String.valueOf(idAutor.charAt(3));
                    String letra5Buscando = String.valueOf(idAutor.charAt(4));
                    String letra6Buscando = String.valueOf(idAutor.charAt(5));
                    String A = letra1Buscando.toUpperCase();
                    String B = letra2Buscando.toUpperCase();
                    String C = (letra3Buscando + letra4Buscando).toUpperCase();
                    String D = (letra5Buscando + letra6Buscando).toUpperCase();
                    String combinaKeyAmigos2 = "/" + A + "/" + B + "/" + C + "/" + D + "/" + getId() + "/" + getIdPostagem();
                    objetoP.put("/mensagem_para_fa2" + combinaKeyAmigos2, copiaAutor);
                    // First write: the main entry, every friend copy and the author's copy, sent
                    // as one multi-path update.
                    firebase.updateChildren(objetoP);

                    // msgPublicasInicio is keyed by post id alone, so unlike mensagem_para_fa2 it
                    // is not split by user.
                    String combinaKeyPostagem = "/" + getIdPostagem();
                    objetoP.put("/msgPublicasInicio" + combinaKeyPostagem, copiaAutor);

                    // objetoP still holds every earlier entry, so this second call writes all of
                    // them again together with the msgPublicasInicio entry; neither call's Task is
                    // observed.
                    firebase.updateChildren(objetoP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (getPostagemPublica().equals("Sim")) {
            // 86400000 ms is 24 h (24 × 3600 × 1000), four times the friends' window; this branch
            // never reads snapRecebido.
            long timeend = System.currentTimeMillis() + 86400000;
            // The public copy leaves out idAlbumMeuAlbumDeFotos and has no standalone photo-path
            // or email fallbacks, so tag data appears only for slots whose id is set.
            HashMap copiaPublica = new HashMap();
            copiaPublica.put("fotoPostagem", getFotoPostagem());
            copiaPublica.put("descricao", getDescricao());
            copiaPublica.put("id", getId());
            copiaPublica.put("idPostagem", getIdPostagem());
            copiaPublica.put("dadosUsuario", usuarioLogado);
            copiaPublica.put("nomeUsuario", usuarioLogado.getNome());
            copiaPublica.put("fotoUsuario", usuarioLogado.getCaminhoFoto());
            copiaPublica.put("caminhoArqImagem", getCaminhoArqImagem());
            copiaPublica.put("data", getData());
            copiaPublica.put("dataComplets", getDataComplets());
            copiaPublica.put("oQueEessaPostagem", getoQueEessaPostagem());
            copiaPublica.put("corDaMsg", getCorDaMsg());
            copiaPublica.put("estaCom", getEstaCom());
            copiaPublica.put("corFundo", getCorFundo());
            copiaPublica.put("tamFonteDaMsg", getTamFonteDaMsg());
            copiaPublica.put("qualEstiloFonteDaMsg", getQualEstiloFonteDaMsg());
            copiaPublica.put("queCorEscolhi", getQueCorEscolhi());
            copiaPublica.put("eNegrito", geteNegrito());
            copiaPublica.put("eItalico", geteItalico());
            copiaPublica.put("eSubrinhado", geteSubrinhado());
            copiaPublica.put("qEfeitoAnimado", getqEfeitoAnimado());
            copiaPublica.put("tipoParaDeletar", "publico");
            copiaPublica.put("timestart", ServerValue.TIMESTAMP);
            copiaPublica.put("timeend", timeend);
            if(getExcluido() != null) {
                copiaPublica.put("excluido", getExcluido());
            }
            if (geteLink() != null) {
                if (geteLink().equals("Sim")) {
                    copiaPublica.put("eLink", geteLink());
                    copiaPublica.put("textoLink", getTextoLink());
                    copiaPublica.put("textoBotaoLink", getTextoBotaoLink());
                    copiaPublica.put("linkSite", getLinkSite());
                }
            }
            if (getIdMarcado1() != null) {
                copiaPublica.put("idMarcado1", getIdMarcado1());
                copiaPublica.put("nomeMarcado1", getNomeMarcado1());
                copiaPublica.put("emailMarcado1", getEmailMarcado1());
                copiaPublica.put("caminhoFotoMarcado1", getCaminhoFotoMarcado1());
            }
            if (getIdMarcado2() != null) {
                copiaPublica.put("idMarcado2", getIdMarcado2());
                copiaPublica.put("nomeMarcado2", getNomeMarcado2());
                copiaPublica.put("emailMarcado2", getEmailMarcado2());
                copiaPublica.put("caminhoFotoMarcado2", getCaminhoFotoMarcado2());
            }
            if (getIdMarcado3() != null) {
                copiaPublica.put("idMarcado3", getIdMarcado3());
                copiaPublica.put("nomeMarcado3", getNomeMarcado3());
                copiaPublica.put("emailMarcado3", getEmailMarcado3());
                copiaPublica.put("caminhoFotoMarcado3", getCaminhoFotoMarcado3());
            }
            if (getIdMarcado4() != null) {
                copiaPublica.put("idMarcado4", getIdMarcado4());
                copiaPublica.put("nomeMarcado4", getNomeMarcado4());
                copiaPublica.put("emailMarcado4", getEmailMarcado4());
                copiaPublica.put("caminhoFotoMarcado4", getCaminhoFotoMarcado4());
            }
            if (getIdMarcado5() != null) {
                copiaPublica.put("idMarcado5", getIdMarcado5());
                copiaPublica.put("nomeMarcado5", getNomeMarcado5());
                copiaPublica.put("emailMarcado5", getEmailMarcado5());
                copiaPublica.put("caminhoFotoMarcado5", getCaminhoFotoMarcado5());
            }
            if (getIdMarcado6() != null) {
                copiaPublica.put("idMarcado6", getIdMarcado6());
                copiaPublica.put("nomeMarcado6", getNomeMarcado6());
                copiaPublica.put("emailMarcado6", getEmailMarcado6());
                copiaPublica.put("caminhoFotoMarcado6", getCaminhoFotoMarcado6());
            }

            // Keyed by post id alone, e.g. /msgPublicas/p9 for post p9 whatever the author, so two
            // authors using the same post key would overwrite each other's public entry.
            String combinaKeyPostagem = "/" + getIdPostagem();
            objetoP.put("/msgPublicas" + combinaKeyPostagem, copiaPublica);

            // Sends the public copy together with the main entry staged before the branch, as one
            // multi-path update.
            firebase.updateChildren(objetoP);

        }

        // Also reached when postagemPublica is neither "Sim" nor "Não"; in that case the staged
        // main entry was never sent.
        return true;
    }

    public String getTipoParaDeletar() {
        return tipoParaDeletar;
    }

    public void setTipoParaDeletar(String tipoParaDeletar) {
        this.tipoParaDeletar = tipoParaDeletar;
    }

    public String getExcluido() {
        return excluido;
    }

    public void setExcluido(String excluido) {
        this.excluido = excluido;
    }

    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
    }

    public String getIdResumido2() {
        return idResumido2;
    }

    public void setIdResumido2(String idResumido2) {
        this.idResumido2 = idResumido2;
    }

    public String getIdResumido3() {
        return idResumido3;
    }

    public void setIdResumido3(String idResumido3) {
        this.idResumido3 = idResumido3;
    }

    public String getIdResumido4() {
        return idResumido4;
    }

    public void setIdResumido4(String idResumido4) {
        this.idResumido4 = idResumido4;
    }

    public String getIdMarcado1() {
        return idMarcado1;
    }

    public void setIdMarcado1(String idMarcado1) {
        this.idMarcado1 = idMarcado1;
    }

    public String getIdMarcado2() {
        return idMarcado2;
    }

    public void setIdMarcado2(String idMarcado2) {
        this.idMarcado2 = idMarcado2;
    }

    public String getIdMarcado3() {
        return idMarcado3;
    }

    public void setIdMarcado3(String idMarcado3) {
        this.idMarcado3 = idMarcado3;
    }

    public String getIdMarcado4() {
        return idMarcado4;
    }

    public void setIdMarcado4(String idMarcado4) {
        this.idMarcado4 = idMarcado4;
    }

    public String getIdMarcado5() {
        return idMarcado5;
    }

    public void setIdMarcado5(String idMarcado5) {
        this.idMarcado5 = idMarcado5;
    }

    public String getIdMarcado6() {
        return idMarcado6;
    }

    public void setIdMarcado6(String idMarcado6) {
        this.idMarcado6 = idMarcado6;
    }

    public String getNomeMarcado1() {
        return nomeMarcado1;
    }

    public void setNomeMarcado1(String nomeMarcado1) {
        this.nomeMarcado1 = nomeMarcado1;
    }

    public String getNomeMarcado2() {
        return nomeMarcado2;
    }

    public void setNomeMarcado2(String nomeMarcado2) {
        this.nomeMarcado2 = nomeMarcado2;
    }

    public String getNomeMarcado3() {
        return nomeMarcado3;
    }

    public void setNomeMarcado3(String nomeMarcado3) {
        this.nomeMarcado3 = nomeMarcado3;
    }

    public String getNomeMarcado4() {
        return nomeMarcado4;
    }

    public void setNomeMarcado4(String nomeMarcado4) {
        this.nomeMarcado4 = nomeMarcado4;
    }

    public String getNomeMarcado5() {
        return nomeMarcado5;
    }

    public void setNomeMarcado5(String nomeMarcado5) {
        this.nomeMarcado5 = nomeMarcado5;
    }

    public String getNomeMarcado6() {
        return nomeMarcado6;
    }

    public void setNomeMarcado6(String nomeMarcado6) {
        this.nomeMarcado6 = nomeMarcado6;
    }

    public String getEmailMarcado1() {
        return emailMarcado1;
    }

    public void setEmailMarcado1(String emailMarcado1) {
        this.emailMarcado1 = emailMarcado1;
    }

    public String getEmailMarcado2() {
        return emailMarcado2;
    }

    public void setEmailMarcado2(String emailMarcado2) {
        this.emailMarcado2 = emailMarcado2;
    }

    public String getEmailMarcado3() {
        return emailMarcado3;
    }

    public void setEmailMarcado3(String emailMarcado3) {
        this.emailMarcado3 = emailMarcado3;
    }

    public String getEmailMarcado4() {
        return emailMarcado4;
    }

    public void setEmailMarcado4(String emailMarcado4) {
        this.emailMarcado4 = emailMarcado4;
    }

    public String getEmailMarcado5() {
        return emailMarcado5;
    }

    public void setEmailMarcado5(String emailMarcado5) {
        this.emailMarcado5 = emailMarcado5;
    }

    public String getEmailMarcado6() {
        return emailMarcado6;
    }

    public void setEmailMarcado6(String emailMarcado6) {
        this.emailMarcado6 = emailMarcado6;
    }

    public String getCaminhoFotoMarcado1() {
        return caminhoFotoMarcado1;
    }

    public void setCaminhoFotoMarcado1(String caminhoFotoMarcado1) {
        this.caminhoFotoMarcado1 = caminhoFotoMarcado1;
    }

    public String getCaminhoFotoMarcado2() {
        return caminhoFotoMarcado2;
    }

    public void setCaminhoFotoMarcado2(String caminhoFotoMarcado2) {
        this.caminhoFotoMarcado2 = caminhoFotoMarcado2;
    }

    public String getCaminhoFotoMarcado3() {
        return caminhoFotoMarcado3;
    }

    public void setCaminhoFotoMarcado3(String caminhoFotoMarcado3) {
        this.caminhoFotoMarcado3 = caminhoFotoMarcado3;
    }

    public String getCaminhoFotoMarcado4() {
        return caminhoFotoMarcado4;
    }

    public void setCaminhoFotoMarcado4(String caminhoFotoMarcado4) {
        this.caminhoFotoMarcado4 = caminhoFotoMarcado4;
    }

    public String getCaminhoFotoMarcado5() {
        return caminhoFotoMarcado5;
    }

    public void setCaminhoFotoMarcado5(String caminhoFotoMarcado5) {
        this.caminhoFotoMarcado5 = caminhoFotoMarcado5;
    }

    public String getCaminhoFotoMarcado6() {
        return caminhoFotoMarcado6;
    }

    public void setCaminhoFotoMarcado6(String caminhoFotoMarcado6) {
        this.caminhoFotoMarcado6 = caminhoFotoMarcado6;
    }

    public String getEstaCom() {
        return estaCom;
    }

    public void setEstaCom(String estaCom) {
        this.estaCom = estaCom;
    }

    public String getCaminhoArqImagem() {
        return caminhoArqImagem;
    }

    public void setCaminhoArqImagem(String caminhoArqImagem) {
        this.caminhoArqImagem = caminhoArqImagem;
    }

    public String getCorFundo() {
        return corFundo;
    }

    public void setCorFundo(String corFundo) {
        this.corFundo = corFundo;
    }

    public String geteLink() {
        return eLink;
    }

    public void seteLink(String eLink) {
        this.eLink = eLink;
    }

    public String getTextoLink() {
        return textoLink;
    }

    public void setTextoLink(String textoLink) {
        this.textoLink = textoLink;
    }

    public String getTextoBotaoLink() {
        return textoBotaoLink;
    }

    public void setTextoBotaoLink(String textoBotaoLink) {
        this.textoBotaoLink = textoBotaoLink;
    }

    public String getLinkSite() {
        return linkSite;
    }

    public void setLinkSite(String linkSite) {
        this.linkSite = linkSite;
    }

    public String getTipoCategoriaPostagem() {
        return tipoCategoriaPostagem;
    }

    public void setTipoCategoriaPostagem(String tipoCategoriaPostagem) {
        this.tipoCategoriaPostagem = tipoCategoriaPostagem;
    }

    /**
     * Read twice per salvar call: a null return ends the call before any write, otherwise equals
     * picks the branch.
     */
    public String getPostagemPublica() {
        return postagemPublica;
    }

    public void setPostagemPublica(String postagemPublica) {
        this.postagemPublica = postagemPublica;
    }

    public String getIdAlbumMeuAlbumDeFotos() {
        return idAlbumMeuAlbumDeFotos;
    }

    public void setIdAlbumMeuAlbumDeFotos(String idAlbumMeuAlbumDeFotos) {
        this.idAlbumMeuAlbumDeFotos = idAlbumMeuAlbumDeFotos;
    }

    /**
     * Holds the Usuario that enviaAudioParaFa stores; when the whole object is written it is
     * serialized as a child map of the post.
     */
    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public String getIdPostagem() {
        return idPostagem;
    }

    public void setIdPostagem(String idPostagem) {
        this.idPostagem = idPostagem;
    }

    public String getFotoUsuario() {
        return fotoUsuario;
    }

    public void setFotoUsuario(String fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }

    /**
     * Reaches the database only through the whole-object writes (postagens_do_mundo_inteiro and
     * mensagem_para_fa); none of salvar's copy maps include it.
     */
    public String getCamAudioMsg() {
        return camAudioMsg;
    }

    public void setCamAudioMsg(String camAudioMsg) {
        this.camAudioMsg = camAudioMsg;
    }

    public String getCaminhoArqCelular() {
        return caminhoArqCelular;
    }

    public void setCaminhoArqCelular(String caminhoArqCelular) {
        this.caminhoArqCelular = caminhoArqCelular;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataComplets() {
        return dataComplets;
    }

    public void setDataComplets(String dataComplets) {
        this.dataComplets = dataComplets;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getQueCorEscolhi() {
        return queCorEscolhi;
    }

    public void setQueCorEscolhi(String queCorEscolhi) {
        this.queCorEscolhi = queCorEscolhi;
    }

    public String geteNegrito() {
        return eNegrito;
    }

    public void seteNegrito(String eNegrito) {
        this.eNegrito = eNegrito;
    }

    public String geteItalico() {
        return eItalico;
    }

    public void seteItalico(String eItalico) {
        this.eItalico = eItalico;
    }

    public String geteSubrinhado() {
        return eSubrinhado;
    }

    public void seteSubrinhado(String eSubrinhado) {
        this.eSubrinhado = eSubrinhado;
    }

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    public String getoQueEessaPostagem() {
        return oQueEessaPostagem;
    }

    public void setoQueEessaPostagem(String oQueEessaPostagem) {
        this.oQueEessaPostagem = oQueEessaPostagem;
    }

    public String getFotoPostagem() {
        return fotoPostagem;
    }

    public void setFotoPostagem(String fotoPostagem) {
        this.fotoPostagem = fotoPostagem;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    /**
     * Every path in both methods depends on this value; within enviaAudioParaFa it changes
     * mid-method, so reads before and after setId return different ids.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

}
