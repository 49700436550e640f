/*
 * Robolectric tests for the screen MainActivity shows first: the public posts feed, the quick menu
 * dialog, the buttons that start other screens, and the diary calendar. setUp signs a user in and
 * stores their id and a city under usuarios/uid before any test opens MainActivity. publicar
 * stores a post under msgPublicas, and menu opens the quick menu dialog and clicks an item by its
 * position. Tests that check started intents clear the ones queued while MainActivity opens, so
 * next returns only those caused by the clicks that follow.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CalendarView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosEmAvaliacaoActivity;
import com.alrato.santos.clevison.alrato.activity.DesafiosActivity;
import com.alrato.santos.clevison.alrato.activity.Editar_Perfil_Activity;
import com.alrato.santos.clevison.alrato.activity.GestosRecebidosActivity;
import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasPerguntasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MsgBombasEnviadasActivity;
import com.alrato.santos.clevison.alrato.activity.PostarTextoActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.fragment.Mensagem_para_FaFragment;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed (ConversasPessoaisFragment) that MainActivity shows first. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /**
     * Uid of the signed-in user; the started screens are checked to receive it as the user's id.
     */
    private String uid;

    @Before
    public void setUp() {
        uid = signIn();
        // The profile fields are stored before MainActivity opens, so the screen finds them on its
        // first read.
        put("usuarios/" + uid + "/id", uid);
        put("usuarios/" + uid + "/cidadeEntregaProduto", "Recife");
    }

    @Test
    public void theFeedShowsThePublicPosts() {
        publicar("p1", "Bom dia!");

        MainActivity main = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // adapters are set 100 ms later
        RecyclerView feed = main.findViewById(R.id.recyclerListaPostagensPublicas);
        tapRow(main, R.id.recyclerListaPostagensPublicas, 0); // lays the rows out
        TextView descricao = feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.textDescricaoPostagemAbrir);
        assertEquals("Bom dia!", descricao.getText().toString());
        // Opening the screen also stores a Tokens entry for the signed-in user.
        assertNotNull(get("Tokens/" + uid));
    }

    private static void publicar(String id, String descricao) {
        // The post id is used both as the storage key and as idPostagem; every post here is by the
        // same author, uidAna.
        MensagemParaFa post = new MensagemParaFa();
        post.setIdPostagem(id);
        post.setId("uidAna");
        post.setNomeUsuario("Ana");
        post.setDescricao(descricao);
        post.setExcluido("sim");
        post.setoQueEessaPostagem("msgGenial");
        put("msgPublicas/" + id, post);
    }

    /** A post published while the feed is open is listed once, on top. */
    @Test
    public void aPostPublishedWhileTheFeedIsOpenIsListedOnce() {
        publicar("p1", "Bom dia!");
        publicar("p2", "Boa tarde!");
        MainActivity main = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // p3 is written after the feed has loaded, so only a live update can bring it in.
        publicar("p3", "Boa noite!");
        // Three rows, not four or five, means the update added p3 without listing p1 or p2 again.
        assertEquals(3, linhas(main, R.id.recyclerListaPostagensPublicas));
        TextView descricao = row(main, R.id.recyclerListaPostagensPublicas, 0).findViewById(R.id.textDescricaoPostagemAbrir);
        // The newest post is at row 0.
        assertEquals("Boa noite!", descricao.getText().toString());
    }

    @Test
    public void theQuickMenuShowsTheIdolsMessages() {
        MainActivity main = open(MainActivity.class);
        // Item 8 of the quick menu swaps the fragment inside the viewPager instead of starting an
        // activity.
        menu(main, 8);
        Fragment atual = main.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        assertTrue(atual instanceof Mensagem_para_FaFragment);
    }

    @Test
    public void theFeedOpensPostingMyProfileTheGamesAndTheNewItems() {
        // These flags mark new bombs, recados, questions and gestures, which makes their buttons
        // visible; two of them are checked below.
        put("usuarios/" + uid + "/msgBomba", "nova");
        put("usuarios/" + uid + "/msgRecado", "novo");
        put("usuarios/" + uid + "/msgPergunta", "nova");
        put("usuarios/" + uid + "/msgGesto", "novo");
        MainActivity main = open(MainActivity.class);
        // Intents queued while opening are cleared, so each next call below pairs with the click
        // just before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.txtEscreverAlgo);
        assertEquals("postarFotoMsg", next(PostarTextoActivity.class).getStringExtra("oQueFaco"));
        click(main, R.id.imageFotoPerfil);
        next(Editar_Perfil_Activity.class);
        click(main, R.id.buttonDesafiosPublicas);
        next(DesafiosActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonMsgBombaRecebida).getVisibility());
        click(main, R.id.buttonMsgBombaRecebida);
        assertEquals("recebidas", next(MsgBombasEnviadasActivity.class).getStringExtra("oQueE"));
        click(main, R.id.buttonRecadoRecebido);
        // The recados screen opens for the signed-in user's own uid.
        assertEquals(uid, next(RecadosDoMeuMiguxoActivity.class).getStringExtra("miguxoDoCoracaoId"));
        click(main, R.id.buttonPergunta);
        next(MinhasPerguntasActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgReacoes).getVisibility());
        click(main, R.id.imgReacoes);
        assertEquals(uid, ((Usuario) next(GestosRecebidosActivity.class).getSerializableExtra("dadosUsuario")).getId());
    }
    private static void menu(MainActivity main, int item) {
        click(main, R.id.igmMaisInfo);
        // The position and the id passed are the same number; idle lets the chosen item's handler
        // run.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void theQuickMenuOpensTheDiaryMyRecadosDepoimentosAndFans() {
        MainActivity main = open(MainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        menu(main, 0);
        // Item 0 shows the diary layout in place rather than starting a screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lLDiarioPerfil).getVisibility());
        menu(main, 1);
        assertEquals(uid, next(RecadosDoMeuMiguxoActivity.class).getStringExtra("miguxoDoCoracaoId"));
        menu(main, 3);
        // Item 3 starts two screens; next returns the depoimentos under evaluation first.
        assertEquals(uid, next(DepoimentosEmAvaliacaoActivity.class).getStringExtra("miguxoDoCoracaoId"));
        next(DepoimentosActivity.class); // started first, under it
        menu(main, 6);
        assertEquals("fa", next(MeusFasActivity.class).getStringExtra("oQueE"));
    }

    @Test
    public void aDayOfTheCalendarOpensItsAgenda() {
        MainActivity main = open(MainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CalendarView calendario = main.findViewById(R.id.calendarDiario);
        // What the calendar calls when a day is picked.
        CalendarView.OnDateChangeListener escolha = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendario, "mDelegate"), "mOnDateChangeListener");
        // The calendar's month is zero-based, so month 0 and day 5 become "01" and "05", both
        // zero-padded to two digits, with the year as "2024".
        escolha.onSelectedDayChange(calendario, 2024, 0, 5);
        Intent agenda = next(AgendaPedidosDoDiaActivity.class);
        assertEquals("05", agenda.getStringExtra("dia"));
        assertEquals("01", agenda.getStringExtra("mes"));
        assertEquals("2024", agenda.getStringExtra("ano"));
        // The agenda also receives the signed-in user's data.
        assertNotNull(agenda.getSerializableExtra("usuarioLogado"));
    }
}
