/*
 * Profile editor tests. setUp signs in and saves the name "Eu", each test opens
 * Editar_Perfil_Activity without extras, and assertions read the user's node under usuarios or the
 * hobby lists. The tests cover saving name, message and birthday, and refusing a birthday without
 * a year. They also cover saving gender on click, posting a hobby that reaches followers, and
 * recording a profile audio that is sent through OuvirAudioDaMensagemActivity. Hobby listing is
 * checked too, including a hobby with no kind and one that records a relationship change.
 * hobbyListado stores one hobby directly and returns the text of the first listed row.
 */
package com.alrato.santos.clevison.alrato.social;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.HobbiesActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.alrato.santos.clevison.alrato.social.S.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditarPerfilTest {

    private Usuario eu;

    @Before
    public void setUp() {
        eu = signIn();
        eu.setNome("Eu");
        eu.salvar();
        // idle() runs so the saved profile is in place before the editor opens.
        idle();
    }

    // PerfilFragment's buttonAcaoPerfil opens the editor with no extras.
    private Editar_Perfil_Activity editor() {
        return open(Editar_Perfil_Activity.class, new Intent());
    }

    @Test
    public void saveNameBirthdayAndProfileMessage() {
        Editar_Perfil_Activity e = editor();
        type(e, R.id.editNomePerfil, "Maria");
        type(e, R.id.editMinhaMsgPerfil, "Oi, gente");
        type(e, R.id.editCadastroNascimentoDia, "10");
        type(e, R.id.editCadastroNascimentoMes, "5");
        type(e, R.id.editCadastroNascimentoAno, "1990");
        click(e, R.id.buttonSalvarAlteracoes);

        Map<String, Object> u = map("usuarios/" + eu.getId());
        assertEquals("Maria", u.get("nome"));
        // nomeTela holds the name in upper case: "Maria" gives "MARIA".
        assertEquals("MARIA", u.get("nomeTela"));
        assertEquals("Oi, gente", u.get("msgPerfil"));
        assertEquals("10", u.get("oDiaAniversario"));
        assertTrue(e.isFinishing());
    }

    @Test
    public void aBirthdayWithoutTheYearAsksForIt() {
        Editar_Perfil_Activity e = editor();
        type(e, R.id.editCadastroNascimentoDia, "10");
        type(e, R.id.editCadastroNascimentoMes, "5");
        // The year is left empty, so saving shows a toast asking for all three parts and the
        // screen stays open.
        click(e, R.id.buttonSalvarAlteracoes);

        assertEquals("Por favor, preencha dia, mês e ano do aniversário.", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
    }

    @Test
    public void genderIsSavedAtOnce() {
        Editar_Perfil_Activity e = editor();
        click(e, R.id.rBFeminino);
        // No save button is pressed; the radio click alone writes sexo.
        assertEquals("feminino", get("usuarios/" + eu.getId() + "/sexo"));
    }

    @Test
    public void postAHobbyToMyFollowers() {
        // Registers anaId123 as a follower, so the hobby is expected to be copied to her
        // mensagem_para_fa2 bucket path.
        put("fansQueRecebemPostagens/" + eu.getId() + "/anaId123", "anaId123");
        click(editor(), R.id.txtAddHobbies);
        HobbiesActivity h = openNext(HobbiesActivity.class);
        type(h, R.id.emojicon_edit_text, "Surfar");
        click(h, R.id.buttonEnviarRecadoMiguxo);

        Map<String, Object> hobby = only("meusHobbies/" + buckets(eu.getId()) + "/" + eu.getId());
        assertEquals("Surfar", hobby.get("descricao"));
        // A hobby is stored as a post whose kind is "eUmHobbie".
        assertEquals("eUmHobbie", hobby.get("oQueEessaPostagem"));
        assertEquals("Surfar", only("mensagem_para_fa2/" + buckets("anaId123") + "/anaId123").get("descricao"));
    }
    @Test
    public void recordTheProfileAudioAndSendIt() throws Exception {
        Editar_Perfil_Activity e = editor();
        // The first click starts recording; the second stops it and starts the listen screen.
        click(e, R.id.btnGravarAudioPerfil);
        click(e, R.id.btnGravarAudioPerfil);
        Intent i = next(OuvirAudioDaMensagemActivity.class);
        assertEquals("audioDoPerfil", i.getStringExtra("oQueFaco"));
        String arquivo = i.getStringExtra("CaminhoArqCelular");
        // The recording's parent directory must already exist; the test writes the file itself.
        assertTrue(new File(arquivo).getParentFile().isDirectory());
        // The recorder of the host writes the file; the stand-in leaves that to the test.
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Registers a 1000 ms duration with no preparation delay for this file's data source, so
        // the shadow media player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(e, Uri.parse(arquivo)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(open(OuvirAudioDaMensagemActivity.class, i), R.id.btnOuvirAudioMsgEnviar);
        // camAudioPerfil must be non-empty after sending, and caminhoAudioCelular must equal the
        // local file path.
        assertTrue(((String) get("usuarios/" + eu.getId() + "/camAudioPerfil")).length() > 0);
        assertEquals(arquivo, get("usuarios/" + eu.getId() + "/caminhoAudioCelular"));
    }

    @Test
    public void myHobbiesAreListed() {
        click(editor(), R.id.txtAddHobbies);
        // The captured Intent is reused to open the list again after saving, so the second screen
        // lists the new hobby.
        Intent i = next(HobbiesActivity.class);
        HobbiesActivity h = open(HobbiesActivity.class, i);
        type(h, R.id.emojicon_edit_text, "Surfar");
        click(h, R.id.buttonEnviarRecadoMiguxo);
        HobbiesActivity lista = open(HobbiesActivity.class, i);
        TextView descricao = row(lista, R.id.recyMinhaListaDeServicosQuePresto, 0).findViewById(R.id.textDescricaoPostagemAbrir);
        assertEquals("Surfar", descricao.getText().toString());
    }

    /** A stored hobby without a post kind is listed as a plain post. */
    @Test
    public void aHobbyWithoutAKindIsListed() {
        assertEquals("Ler", hobbyListado(null, "Ler"));
    }

    /** A relationship change listed among the hobbies shows its status sentence. */
    @Test
    public void aRelationshipChangeShowsItsSentence() {
        assertEquals("Está Solteiro", hobbyListado("mudouRelacionamento", "Solteiro"));
    }

    private String hobbyListado(String tipo, String descricao) {
        com.alrato.santos.clevison.alrato.model.MensagemParaFa m = new com.alrato.santos.clevison.alrato.model.MensagemParaFa();
        m.setId(eu.getId());
        m.setIdPostagem("p1");
        // A null kind leaves the post kind unset, which is the case aHobbyWithoutAKindIsListed
        // checks.
        m.setoQueEessaPostagem(tipo);
        m.setDescricao(descricao);
        put("meusHobbies/" + buckets(eu.getId()) + "/" + eu.getId() + "/p1", m);
        click(editor(), R.id.txtAddHobbies);
        HobbiesActivity lista = open(HobbiesActivity.class, next(HobbiesActivity.class));
        // Returns the description text of the first row in the hobby list.
        return ((TextView) row(lista, R.id.recyMinhaListaDeServicosQuePresto, 0).findViewById(R.id.textDescricaoPostagemAbrir)).getText().toString();
    }
}
