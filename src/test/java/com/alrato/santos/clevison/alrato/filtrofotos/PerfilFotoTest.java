package com.alrato.santos.clevison.alrato.filtrofotos;

import android.content.Intent;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasFotosDesseAlbumActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile photo, cover, album photo, photo recado and photo testimonial. */
@RunWith(RobolectricTestRunner.class)
public class PerfilFotoTest {

    private String uid;

    @Before
    public void setUp() {
        uid = F.signIn();
        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("eu");
        eu.setEmail("eu@exemplo.com");
        eu.salvar();
        F.idle();
    }

    private static String shard(String id) {
        return id.substring(0, 1).toUpperCase() + "/" + id.substring(1, 2).toUpperCase() + "/"
                + id.substring(2, 4).toUpperCase() + "/" + id.substring(4, 6).toUpperCase();
    }

    @Test
    public void fotoDePerfilApareceNoPerfilENaListaDeFotos() throws Exception {
        Editar_Perfil_Activity perfil = F.open(Editar_Perfil_Activity.class, new Intent());
        F.salvar(F.editorFrom(perfil, R.id.textAlterarFoto), "");

        String url = (String) F.get("usuarios/" + uid + "/caminhoFoto");
        assertTrue(url.length() > 0);
        Map<String, Object> foto = F.only("fotosPerfil/" + shard(uid) + "/" + uid);
        assertEquals(url, foto.get("fotoPostagem"));
        assertEquals("msgFotoPerfil", foto.get("oQueEessaPostagem"));
        assertEquals("msgFotoPerfil", F.only("msgPublicas").get("oQueEessaPostagem"));
        Editar_Perfil_Activity depois = F.open(Editar_Perfil_Activity.class, new Intent());
        assertEquals(url, ((TextView) depois.findViewById(R.id.txtFotoPessoa)).getText().toString());
    }

    @Test
    public void fotoDeCapa() throws Exception {
        Editar_Perfil_Activity perfil = F.open(Editar_Perfil_Activity.class, new Intent());
        F.salvar(F.editorFrom(perfil, R.id.textAlterarFotoCapa), "");

        String url = (String) F.get("usuarios/" + uid + "/caminhoCapa");
        assertEquals(url, F.only("fotosCapaPerfil/" + shard(uid) + "/" + uid).get("fotoPostagem"));
        Editar_Perfil_Activity depois = F.open(Editar_Perfil_Activity.class, new Intent());
        assertEquals(url, ((TextView) depois.findViewById(R.id.txtFotoCapa)).getText().toString());
    }

    @Test
    public void fotoNoAlbumContaMaisUma() throws Exception {
        // what MeusAlbunsDeFotosActivity passes
        Usuario eu = new Usuario();
        eu.setId(uid);
        eu.setNome("eu");
        Intent extras = new Intent().putExtra("idMeuAlbumSelecionado", "alb1").putExtra("nomeMeuAlbumSelecionado", "Praia")
                .putExtra("dadosMiguxo", eu).putExtra("souOMiguxo", "souEu");
        MinhasFotosDesseAlbumActivity album = F.open(MinhasFotosDesseAlbumActivity.class, extras);
        F.salvar(F.editorFrom(album, R.id.fabMaisFotosNesseAlbum), "Pôr do sol");

        Map<String, Object> foto = F.only("imagens_album_de_fotos_usu/" + uid + "/alb1");
        assertEquals("Pôr do sol", foto.get("descricaoFotoMeuAlbumDeFotos"));
        assertEquals(foto, F.only("imagens_soltas/" + uid));
        assertEquals(1L, ((Number) F.get("meusAlbunsCadastrados/" + uid + "/alb1/totalFotos")).longValue());
        assertEquals("Praia (1)", ((TextView) album.findViewById(R.id.txtTotalAlbumFotos)).getText().toString());
    }

    @Test
    public void recadoComFotoNoMeuMural() throws Exception {
        // what Mensagem_para_FaFragment passes in recado mode (its own wall)
        Intent intent = new Intent().putExtra("miguxoDoCoracaoEmail", "eu@exemplo.com").putExtra("miguxoDoCoracaoId", uid)
                .putExtra("euMeuID", "eu@exemplo.com").putExtra("oQueFaco", "salvaComoRecado");
        F.salvar(F.open(MainFiltroFotosActivity.class, intent), "Bom dia");

        Map<String, Object> recado = F.only("recadoRecadoMeuMiguxo/" + shard(uid) + "/" + uid);
        assertEquals("Bom dia", recado.get("recadoRecadoMeuMiguxo"));
        assertEquals(uid, recado.get("idMeuIdRecadoMeuMiguxo"));
        assertTrue(((String) recado.get("caminhoImagemRecado")).length() > 0);
    }

    @Test
    public void depoimentoComFotoParaUmAmigo() throws Exception {
        String amigo = F.conta("ana@exemplo.com");
        F.entrar("eu@exemplo.com");
        // what DepoimentosCriarActivity's camera button passes
        Intent intent = new Intent().putExtra("miguxoDoCoracaoEmail", "ana@exemplo.com").putExtra("miguxoDoCoracaoId", amigo)
                .putExtra("euMeuID", "eu@exemplo.com").putExtra("oQueFaco", "salvaComoDepoimento");
        F.salvar(F.open(MainFiltroFotosActivity.class, intent), "Amiga querida");

        Map<String, Object> dep = F.only("DepoimentoAvaliacaoMeuMiguxo/" + shard(amigo) + "/" + amigo);
        assertEquals("Amiga querida", dep.get("depoimentoMeuMiguxo"));
        assertEquals(uid, dep.get("idMeuIdDepoimentoMeuMiguxo"));
        assertEquals(dep, F.only("DepoimentoMeusAvaliacaoMeuMiguxo/" + shard(amigo) + "/" + amigo + "/" + uid));
    }
}
