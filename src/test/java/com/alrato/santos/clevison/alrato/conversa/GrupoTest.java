/*
 * Robolectric tests for group conversations: creating a group from the user's fans, inviting and
 * accepting, joining a public group, leaving, and the list and detail screens that show groups.
 * setUp signs a creator in, makes a second account for the fan and stores that fan under the
 * creator's fans, so every group screen here starts with that fan as a row. The private helpers
 * drive screens with the extras their real callers pass, and tests chain them: criarGrupo returns
 * the new group's id, which all later paths are built from. Each test then checks stored paths and
 * the intents that the screens start.
 */
package com.alrato.santos.clevison.alrato.conversa;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheGrupoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.GrupoActivity;
import com.alrato.santos.clevison.alrato.activity.GruposPublicosActivity;
import com.alrato.santos.clevison.alrato.activity.GruposQueParticipoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.GrupoConversaMembrosActivity;
import com.alrato.santos.clevison.alrato.activity.GrupoConvidarMiguxoActivity;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrupoTest {

    /**
     * Invites and member lists are keyed by b64 of this email, while gruposQueParticipo is keyed
     * by uid.
     */
    private static final String FA = "fa@exemplo.com";
    /**
     * uid is the signed-in creator's account and uidFa the fan's; uidFa is checked once the fan
     * has accepted.
     */
    private String uid, uidFa;

    @Before
    public void setUp() {
        uid = signIn();
        uidFa = conta(FA);
        // This must be stored before any GrupoActivity opens, because the fan list it shows is
        // where tapRow takes row 0 from.
        put("fans/" + uid + "/" + uidFa, usuario(uidFa, "Fã", FA));
    }

    /** GrupoActivity as MeusFasActivity and FaFragment start it: one fan chosen, named, created. */
    private String criarGrupo(int categoria) {
        GrupoActivity grupo = open(GrupoActivity.class);
        ((Spinner) grupo.findViewById(R.id.spinnerTipoGrupo)).setSelection(categoria);
        // Row 0 is the fan stored in setUp, the only fan at this point.
        tapRow(grupo, R.id.recyclerFansGrupo, 0);
        type(grupo, R.id.editNomeGrupo, "Turma");
        click(grupo, R.id.btnSalvarGrupo);
        // Saving starts ConversaActivity with the new Grupo as the "conversaGrupo" extra; its id
        // is the key for every group path checked later.
        Grupo criado = (Grupo) next(ConversaActivity.class).getSerializableExtra("conversaGrupo");
        assertEquals("Turma", criado.getNomeGrupo());
        return criado.getIdGrupo();
    }

    @Test
    public void aGroupIsCreatedFromFansAndTheFanIsInvited() {
        String id = criarGrupo(0);
        assertEquals("Turma", get("gruposConversas/gPri/" + id + "/nomeGrupo"));
        // Member 0 is the creator, already in the group with status pGrupo.
        assertEquals("pGrupo", get("gruposConversas/gPri/" + id + "/membrosGrupo/0/statusGrupo"));
        // Member 1 is the invited fan, who stays at estouNanando until the invite is accepted.
        assertEquals("estouNanando", get("gruposConversas/gPri/" + id + "/membrosGrupo/1/statusGrupo"));
        assertEquals("Turma", get("gruposMeusConvites/" + b64(FA) + "/" + id + "/grupoConversa/nomeGrupo"));
        // The creator gets no invite entry of any kind, only the fan does.
        assertNull(get("gruposMeusConvites/" + b64(EU)));
        // The creator's own list entry is keyed by uid; the fan's entry appears only after
        // accepting.
        assertEquals("Turma", get("gruposQueParticipo/" + uid + "/" + id + "/nomeGrupo"));
        assertEquals("Fã", get("gruposListaMembros/" + id + "/" + b64(FA) + "/nomeMembroGrupo"));
    }

    @Test
    public void aPublicGroupIsListedAndItsMembersCanBeRead() {
        String id = criarGrupo(2); // Vendas
        // A public category lists the group under gruposConvPublicos as well as under
        // gruposConversas, both keyed by the category.
        assertEquals("Turma", get("gruposConvPublicos/publicoVendas/" + id + "/nomeGrupo"));
        assertEquals("pGrupo", get("gruposConversas/publicoVendas/" + id + "/membrosGrupo/0/statusGrupo"));
    }

    @Test
    public void aGroupNeedsAFanAndAName() {
        GrupoActivity grupo = open(GrupoActivity.class);
        // With no fan chosen the fan check fails first, and the name is not checked yet.
        click(grupo, R.id.btnSalvarGrupo);
        assertEquals("Selecione ao menos um fã.", ShadowToast.getTextOfLatestToast());
        tapRow(grupo, R.id.recyclerFansGrupo, 0);
        click(grupo, R.id.btnSalvarGrupo);
        assertEquals("Digite o nome do grupo.", ShadowToast.getTextOfLatestToast());
        // Neither failed save writes anything under gruposConversas.
        assertNull(get("gruposConversas"));
    }

    /** The invited fan signs in, opens the invite as MeusConvitesParaGruposConversasActivity does, and accepts it. */
    private void aceitarConvite(String id) {
        entrar(FA);
        Intent i = new Intent();
        // The Grupo comes from the invite the creator wrote, so it holds the member list as it was
        // stored at creation.
        i.putExtra("grupoSelecionado", get("gruposMeusConvites/" + b64(FA) + "/" + id + "/grupoConversa", Grupo.class));
        i.putExtra("grupoPublico", "grupoPublico");
        i.putExtra("idUsuarioLogado", b64(FA));
        DetalheGrupoSelecionadoActivity detalhe = open(DetalheGrupoSelecionadoActivity.class, i);
        // This status button is what accepts the invite.
        click(detalhe, R.id.buttonMeuStatusGrupoOGrupo);
    }

    @Test
    public void theInvitedFanAcceptsAndEntersTheConversation() {
        String id = criarGrupo(0);
        aceitarConvite(id);

        assertEquals("pGrupo", get("gruposConversas/gPri/" + id + "/membrosGrupo/1/statusGrupo"));
        // Accepting removes the invite, so it cannot be accepted twice.
        assertNull(get("gruposMeusConvites/" + b64(FA) + "/" + id));
        assertEquals("Turma", get("gruposQueParticipo/" + uidFa + "/" + id + "/nomeGrupo"));
        Intent conversa = next(ConversaActivity.class);
        assertEquals("avisaQueEntrei", conversa.getStringExtra("oQueFacoNoGrupo"));
        // The notice is written only once ConversaActivity opens with the "avisaQueEntrei" intent,
        // not when the invite is accepted.
        open(ConversaActivity.class, conversa);
        // only means a single message exists, so the join notice is posted exactly once.
        Map<String, Object> aviso = only("conversasgPri/" + b64(EU) + "/" + id);
        assertEquals("fa entrou no grupo.", aviso.get("mensagemConversa"));
    }

    @Test
    public void moreFansAreInvitedFromTheGroupDetail() {
        String id = criarGrupo(0);
        // A second fan; the fans list now has two rows.
        put("fans/" + uid + "/0Bia", usuario("0Bia", "Bia", "bia@exemplo.com"));
        // The Grupo is built by hand with only id, name and type, not read back from storage.
        Grupo grupo = new Grupo();
        grupo.setIdGrupo(id);
        grupo.setNomeGrupo("Turma");
        grupo.setTipoGrupoGrupo("gPri");
        Intent i = new Intent();
        i.putExtra("grupoSelecionado", grupo);
        i.putExtra("oQueE", "convidarParticipante");
        GrupoActivity convidar = open(GrupoActivity.class, i);
        TextView primeiro = row(convidar, R.id.recyclerFansGrupo, 0).findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
        // The row whose first name reads Bia is picked; with two fans, if row 0 is not Bia, row 1
        // is.
        tapRow(convidar, R.id.recyclerFansGrupo, "Bia".equals(primeiro.getText().toString()) ? 0 : 1); // uids are random
        click(convidar, R.id.btnSalvarGrupo);

        // Bia goes to index 2, after the creator at 0 and the first fan at 1.
        assertEquals("bia@exemplo.com", get("gruposConversas/gPri/" + id + "/membrosGrupo/2/email"));
        assertNotNull(get("gruposMeusConvites/" + b64("bia@exemplo.com") + "/" + id + "/grupoConversa"));
        assertEquals("Convite enviado!", ShadowToast.getTextOfLatestToast());
    }

    /** GrupoActivity as the group detail's menu opens it to invite; the first fan is chosen. */
    private void convidarPeloDetalhe(String id) {
        Intent i = new Intent();
        // Unlike the hand-built Grupo above, this one is read back from storage, so it already
        // lists the invited fan.
        i.putExtra("grupoSelecionado", get("gruposConversas/gPri/" + id, Grupo.class));
        i.putExtra("oQueE", "convidarParticipante");
        GrupoActivity convidar = open(GrupoActivity.class, i);
        tapRow(convidar, R.id.recyclerFansGrupo, 0);
        click(convidar, R.id.btnSalvarGrupo);
    }

    @Test
    public void theInvitedFanIsNotAddedAgainFromTheGroupDetail() {
        String id = criarGrupo(0);
        convidarPeloDetalhe(id);
        // Nothing at index 2 means inviting a fan who is already a member does not append them
        // again.
        assertNull(get("gruposConversas/gPri/" + id + "/membrosGrupo/2"));
    }

    @Test
    public void theGroupChatShowsTheMembersAndInvitesAnotherFan() {
        String id = criarGrupo(0);
        put("fans/" + uid + "/0Bia", usuario("0Bia", "Bia", "bia@exemplo.com"));
        Intent i = new Intent();
        i.putExtra("conversaGrupo", get("gruposConversas/gPri/" + id, Grupo.class));
        ConversaActivity conversa = open(ConversaActivity.class, i);
        shadowOf(conversa).clickMenuItem(R.id.menuMembrosGrupoConversa);
        GrupoConversaMembrosActivity membros = openNext(GrupoConversaMembrosActivity.class);
        // Two rows: the creator and the invited fan.
        assertEquals(2, ((RecyclerView) membros.findViewById(R.id.recyclerMembrosGrupoConversa)).getAdapter().getItemCount());

        click(membros, R.id.imageButtonAddNovoContatoGrupo);
        GrupoConvidarMiguxoActivity convidar = openNext(GrupoConvidarMiguxoActivity.class);
        TextView primeiro = row(convidar, R.id.recyGrupoConvidarAmigoGrupo, 0).findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
        tapRow(convidar, R.id.recyGrupoConvidarAmigoGrupo, "Bia".equals(primeiro.getText().toString()) ? 0 : 1); // uids are random
        // The invite needs confirming in a dialog; idle lets the work queued by the click finish
        // before the paths are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Turma", get("gruposMeusConvites/" + b64("bia@exemplo.com") + "/" + id + "/grupoConversa/nomeGrupo"));
        // Bia is appended at index 2 as pending, like the first fan was at 1.
        assertEquals("estouNanando", get("gruposConversas/gPri/" + id + "/membrosGrupo/2/statusGrupo"));
    }

    /** GrupoConvidarMiguxoActivity as the group chat's members screen opens it; the fan is invited. */
    private void convidarOFa(String id) {
        Intent i = new Intent();
        i.putExtra("idGrupoSelecionado", id);
        i.putExtra("nomeGrupo", "Turma");
        i.putExtra("grupoSelecionado", get("gruposConversas/gPri/" + id, Grupo.class));
        // Row 0 is the fan from setUp, already member 1 of the group.
        tapRow(open(GrupoConvidarMiguxoActivity.class, i), R.id.recyGrupoConvidarAmigoGrupo, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theInvitedFanIsNotAddedToTheMembersTwice() {
        String id = criarGrupo(0);
        convidarOFa(id);
        assertNull(get("gruposConversas/gPri/" + id + "/membrosGrupo/2"));
    }

    @Test
    public void aFanWhoLeftTheGroupIsInvitedBack() {
        String id = criarGrupo(0);
        // The fan signs in and leaves; next consumes the ConversaActivity intent that leaving
        // starts, so later checks don't see it.
        entrar(FA);
        sair(id);
        next(ConversaActivity.class);
        entrar(EU);
        convidarOFa(id);

        // The returning fan is appended as a new member at index 2 rather than reusing entry 1.
        assertEquals(FA, get("gruposConversas/gPri/" + id + "/membrosGrupo/2/email"));
        aceitarConvite(id);
        assertEquals("pGrupo", get("gruposConversas/gPri/" + id + "/membrosGrupo/2/statusGrupo"));
        // Accepting again resets saiDoGrupo to "Não" on the new entry.
        assertEquals("Não", get("gruposConversas/gPri/" + id + "/membrosGrupo/2/saiDoGrupo"));
    }

    @Test
    public void anyoneJoinsAPublicGroupFromThePublicList() {
        // Index 1 makes the group public under publicoConversa, so it shows in the public list.
        String id = criarGrupo(1); // Conversa
        // Bia's account is made first, then she signs in; she is neither a fan nor invited.
        String uidBia = conta("bia@exemplo.com");
        entrar("bia@exemplo.com");
        GruposPublicosActivity publicos = open(GruposPublicosActivity.class);
        // Row 0 is the only public group.
        tapRow(publicos, R.id.recyGruposPublicosLista, 0);
        DetalheGrupoSelecionadoActivity detalhe = openNext(DetalheGrupoSelecionadoActivity.class);
        click(detalhe, R.id.buttonMeuStatusGrupoOGrupo);

        // Joining adds Bia by uid at index 2, after the creator and the invited fan, with pGrupo
        // status straight away.
        assertEquals(uidBia, get("gruposConversas/publicoConversa/" + id + "/membrosGrupo/2/id"));
        assertEquals("pGrupo", get("gruposConversas/publicoConversa/" + id + "/membrosGrupo/2/statusGrupo"));
        assertEquals("Turma", get("gruposQueParticipo/" + uidBia + "/" + id + "/nomeGrupo"));
        assertEquals("avisaQueEntrei", next(ConversaActivity.class).getStringExtra("oQueFacoNoGrupo"));
    }

    /** The signed-in member opens the group's detail, as its members do, and leaves through the menu. */
    private void sair(String id) {
        Intent i = new Intent();
        i.putExtra("grupoSelecionado", get("gruposConversas/gPri/" + id, Grupo.class));
        DetalheGrupoSelecionadoActivity detalhe = open(DetalheGrupoSelecionadoActivity.class, i);
        // Leaving goes through the detail screen's menu; idle lets the stored change and the
        // started chat finish.
        shadowOf(detalhe).clickMenuItem(R.id.menuSairDetalheGrupo);
        idle();
    }

    @Test
    public void aMemberLeavesTheGroup() {
        String id = criarGrupo(0);
        sair(id);

        // The creator is member 0; leaving marks saiDoGrupo "Sim" instead of removing the entry.
        assertEquals("Sim", get("gruposConversas/gPri/" + id + "/membrosGrupo/0/saiDoGrupo"));
        Intent conversa = next(ConversaActivity.class);
        assertEquals("partiuSaiDoGrupo", conversa.getStringExtra("oQueFacoNoGrupo"));
    }

    @Test
    public void oneWhoLeftIsNotTakenBackToTheChatWhenTheFanJoins() {
        String id = criarGrupo(0);
        sair(id);
        assertEquals("partiuSaiDoGrupo", next(ConversaActivity.class).getStringExtra("oQueFacoNoGrupo"));
        aceitarConvite(id);
        assertEquals("avisaQueEntrei", next(ConversaActivity.class).getStringExtra("oQueFacoNoGrupo"));
        // After the fan's own chat start nothing else follows, so the creator who left is not sent
        // back into the chat.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myGroupsListOpensTheGroupChat() {
        String id = criarGrupo(0);
        GruposQueParticipoActivity meus = open(GruposQueParticipoActivity.class);
        // Row 0 is the group just created, the only one the creator belongs to.
        tapRow(meus, R.id.meusGruposQueParticipo, 0);
        Grupo grupo = (Grupo) next(ConversaActivity.class).getSerializableExtra("conversaGrupo");
        assertEquals(id, grupo.getIdGrupo());
        assertEquals("Turma", grupo.getNomeGrupo());
    }

    @Test
    public void myGroupsListOpensTheChatOnlyOnceWhenTheGroupChangesLater() {
        String id = criarGrupo(0);
        // The list stays open while the group changes, so it could react to the change.
        tapRow(open(GruposQueParticipoActivity.class), R.id.meusGruposQueParticipo, 0);
        next(ConversaActivity.class);
        aceitarConvite(id);
        assertEquals("avisaQueEntrei", next(ConversaActivity.class).getStringExtra("oQueFacoNoGrupo"));
        // Only the acceptance started a chat; the list did not open the chat a second time when
        // the group's data changed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theGroupDetailListsMembersByStatus() {
        String id = criarGrupo(0);
        DetalheGrupoSelecionadoActivity detalhe = open(DetalheGrupoSelecionadoActivity.class,
                new Intent().putExtra("grupoSelecionado", get("gruposConversas/gPri/" + id, Grupo.class)));
        RecyclerView membros = detalhe.findViewById(R.id.recyParticipantesGrupoPublico);
        // The default filter shows members already in the group, which is only the creator.
        assertEquals(1, membros.getAdapter().getItemCount()); // me
        // The total counts every member whatever their status, so 2, out of a limit of 80.
        assertEquals("Membros: 2 de 80", ((TextView) detalhe.findViewById(R.id.totalParticipantesGrupoPublico)).getText().toString());
        click(detalhe, R.id.rbDetalheGrupoSelecionadoPendente);
        // The pending filter shows the invited fan still at estouNanando.
        assertEquals(1, membros.getAdapter().getItemCount()); // the invited fan
        click(detalhe, R.id.rbDetalheGrupoSelecionadoBloqueado);
        assertEquals(0, membros.getAdapter().getItemCount());
    }
    @Test
    public void withNoGroupsMyGroupsListLeadsToMyFans() {
        GruposQueParticipoActivity meus = open(GruposQueParticipoActivity.class);
        // With no groups the info layout is shown; its button leads to the fans screen.
        assertEquals(View.VISIBLE, meus.findViewById(R.id.linearLayoutInfoComunidade).getVisibility());
        click(meus, R.id.btnParticiparCriarGrupo);
        assertEquals("fa", next(MeusFasActivity.class).getStringExtra("oQueE"));
    }
}
