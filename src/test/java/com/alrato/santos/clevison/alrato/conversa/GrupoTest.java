package com.alrato.santos.clevison.alrato.conversa;

import android.content.Intent;
import android.widget.Spinner;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheGrupoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.GrupoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusConvitesParaGruposConversasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GrupoTest {

    private static final String FA = "fa@exemplo.com";
    private String uid, uidFa;

    @Before
    public void setUp() {
        uid = signIn();
        uidFa = conta(FA);
        put("fans/" + uid + "/" + uidFa, usuario(uidFa, "Fã", FA));
    }

    /** MeusFasActivity "criar grupo" → GrupoActivity, one fan chosen, named, created. */
    private String criarGrupo(int categoria) {
        Intent fas = new Intent();
        fas.putExtra("oQueE", "fa");
        MeusFasActivity meusFas = open(MeusFasActivity.class, fas);
        click(meusFas, R.id.btnCriarGrupo);
        GrupoActivity grupo = openNext(GrupoActivity.class);
        ((Spinner) grupo.findViewById(R.id.spinnerTipoGrupo)).setSelection(categoria);
        tapRow(grupo, R.id.recyclerFansGrupo, 0);
        type(grupo, R.id.editNomeGrupo, "Turma");
        click(grupo, R.id.btnSalvarGrupo);
        Grupo criado = (Grupo) next(ConversaActivity.class).getSerializableExtra("conversaGrupo");
        assertEquals("Turma", criado.getNomeGrupo());
        return criado.getIdGrupo();
    }

    @Test
    public void aGroupIsCreatedFromFansAndTheFanIsInvited() {
        String id = criarGrupo(0);
        assertEquals("Turma", get("gruposConversas/gPri/" + id + "/nomeGrupo"));
        assertEquals("pGrupo", get("gruposConversas/gPri/" + id + "/membrosGrupo/0/statusGrupo"));
        assertEquals("estouNanando", get("gruposConversas/gPri/" + id + "/membrosGrupo/1/statusGrupo"));
        assertEquals("Turma", get("gruposMeusConvites/" + b64(FA) + "/" + id + "/grupoConversa/nomeGrupo"));
        assertNull(get("gruposMeusConvites/" + b64(EU)));
        assertEquals("Turma", get("gruposQueParticipo/" + uid + "/" + id + "/nomeGrupo"));
        assertEquals("Fã", get("gruposListaMembros/" + id + "/" + b64(FA) + "/nomeMembroGrupo"));
    }

    @Test
    public void aPublicGroupIsListedAndItsMembersCanBeRead() {
        String id = criarGrupo(2); // Vendas
        assertEquals("Turma", get("gruposConvPublicos/publicoVendas/" + id + "/nomeGrupo"));
        assertEquals("pGrupo", get("gruposConversas/publicoVendas/" + id + "/membrosGrupo/0/statusGrupo"));
    }

    @Test
    public void aGroupNeedsAFanAndAName() {
        GrupoActivity grupo = open(GrupoActivity.class);
        click(grupo, R.id.btnSalvarGrupo);
        assertEquals("Selecione ao menos um fã.", ShadowToast.getTextOfLatestToast());
        tapRow(grupo, R.id.recyclerFansGrupo, 0);
        click(grupo, R.id.btnSalvarGrupo);
        assertEquals("Digite o nome do grupo.", ShadowToast.getTextOfLatestToast());
        assertNull(get("gruposConversas"));
    }

    @Test
    public void theInvitedFanAcceptsAndEntersTheConversation() {
        String id = criarGrupo(0);
        entrar(FA);

        MeusConvitesParaGruposConversasActivity convites = open(MeusConvitesParaGruposConversasActivity.class);
        tapRow(convites, R.id.recyMeusConvitesParaGruposConversas, 0);
        DetalheGrupoSelecionadoActivity detalhe = openNext(DetalheGrupoSelecionadoActivity.class);
        click(detalhe, R.id.buttonMeuStatusGrupoOGrupo);

        assertEquals("pGrupo", get("gruposConversas/gPri/" + id + "/membrosGrupo/1/statusGrupo"));
        assertNull(get("gruposMeusConvites/" + b64(FA) + "/" + id));
        assertEquals("Turma", get("gruposQueParticipo/" + uidFa + "/" + id + "/nomeGrupo"));
        Intent conversa = next(ConversaActivity.class);
        assertEquals("avisaQueEntrei", conversa.getStringExtra("oQueFacoNoGrupo"));
        open(ConversaActivity.class, conversa);
        Map<String, Object> aviso = only("conversasgPri/" + b64(EU) + "/" + id);
        assertEquals("null entrou no grupo.", aviso.get("mensagemConversa"));
    }

    @Test
    public void moreFansAreInvitedFromTheGroupDetail() {
        String id = criarGrupo(0);
        put("fans/" + uid + "/0Bia", usuario("0Bia", "Bia", "bia@exemplo.com"));
        Grupo grupo = new Grupo();
        grupo.setIdGrupo(id);
        grupo.setNomeGrupo("Turma");
        grupo.setTipoGrupoGrupo("gPri");
        Intent i = new Intent();
        i.putExtra("grupoSelecionado", grupo);
        i.putExtra("oQueE", "convidarParticipante");
        GrupoActivity convidar = open(GrupoActivity.class, i);
        tapRow(convidar, R.id.recyclerFansGrupo, 0); // 0Bia sorts before the fã's uid
        click(convidar, R.id.btnSalvarGrupo);

        assertEquals("bia@exemplo.com", get("gruposConversas/gPri/" + id + "/membrosGrupo/2/email"));
        assertNotNull(get("gruposMeusConvites/" + b64("bia@exemplo.com") + "/" + id + "/grupoConversa"));
        assertEquals("Convite enviado!", ShadowToast.getTextOfLatestToast());
    }
}
