/*
 * Builds a chat group from the user's fans, or adds fans to an existing group. onCreate reads the
 * "grupoSelecionado" and "oQueE" extras, wires two lists that swap fans on tap, and starts
 * recuperarFans, which fills listaFans once from fans/<user id>. The save button picks
 * convidarParticipantes in invite mode and criarGrupo otherwise. Both write Firebase records for
 * each chosen fan through salvarNaListaDeMembros, which works the same for a new group and an
 * existing one. Neither waits for its writes to complete before it shows a toast and finishes the
 * screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.adapter.GrupoSelecionadoAdapter;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cria um grupo com os fãs escolhidos (privado em gruposConversas/gPri, ou público numa categoria
 * de gruposConvPublicos) ou, com oQueE "convidarParticipante", convida fãs para o grupoSelecionado.
 */
public class GrupoActivity extends AppCompatActivity {

    /**
     * Database keys for the group types, parallel to NOMES_TIPOS. The spinner position indexes
     * both arrays, so "Futebol" at position 3 saves "publicoFutebol". Index 0, "gPri", is the only
     * private type; criarGrupo treats every other entry as public.
     */
    private static final String[] TIPOS_GRUPO = {"gPri", "publicoConversa", "publicoVendas", "publicoFutebol",
            "publicoViagens", "publicoNovela", "publicoCinema", "publicoModa", "publicoMusica", "publicoAnime",
            "publicoAmizade", "publicoNamoro", "publicoPolitica", "publicoEducação", "publicoLivros", "publicoLGBT",
            "publicoCulinaria", "publicoFaClube", "publicoOutros", "publicoCaminhoneiro"};
    /**
     * Labels shown in the spinner. They must keep the same length and order as TIPOS_GRUPO,
     * because criarGrupo maps the selected position straight into that array.
     */
    private static final String[] NOMES_TIPOS = {"Privado", "Conversa", "Vendas", "Futebol", "Viagens", "Novela",
            "Cinema", "Moda", "Música", "Anime", "Amizade", "Namoro", "Política", "Educação", "Livros", "LGBT",
            "Culinária", "Fã-clube", "Outros", "Caminhoneiro"};

    private EditText editNomeGrupo, editDescricaoGrupo;
    private Spinner spinnerTipoGrupo;
    private RecyclerView recyclerFansGrupo, recyclerFansSelecionadosGrupo;
    /**
     * Fans not yet chosen. A tap moves a fan between this list and listaSelecionados, so the same
     * fan is never in both at once.
     */
    private List<Usuario> listaFans = new ArrayList<>();
    private List<Usuario> listaSelecionados = new ArrayList<>();
    private FaAdapter fansAdapter;
    private GrupoSelecionadoAdapter selecionadosAdapter;
    private Usuario usuarioLogado;
    /**
     * Set only from the "grupoSelecionado" extra and stays null when the screen creates a new
     * group.
     */
    private Grupo grupoSelecionado;
    /**
     * Only the value "convidarParticipante" changes behaviour. It is null when the intent carries
     * no extras.
     */
    private String oQueE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editNomeGrupo = findViewById(R.id.editNomeGrupo);
        editDescricaoGrupo = findViewById(R.id.editDescricaoGrupo);
        spinnerTipoGrupo = findViewById(R.id.spinnerTipoGrupo);
        recyclerFansGrupo = findViewById(R.id.recyclerFansGrupo);
        recyclerFansSelecionadosGrupo = findViewById(R.id.recyclerFansSelecionadosGrupo);
        Button btnSalvarGrupo = findViewById(R.id.btnSalvarGrupo);

        // Supplies the owner fields and the first member in criarGrupo.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            grupoSelecionado = (Grupo) extras.getSerializable("grupoSelecionado");
            oQueE = extras.getString("oQueE");
        }

        // The spinner is filled in both modes, and is simply hidden below when inviting.
        spinnerTipoGrupo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, NOMES_TIPOS));

        // Invite mode needs both the extra and a group. Without a group the full creation form
        // stays visible.
        if ("convidarParticipante".equals(oQueE) && grupoSelecionado != null) {
            getSupportActionBar().setTitle(grupoSelecionado.getNomeGrupo());
            editNomeGrupo.setVisibility(View.GONE);
            editDescricaoGrupo.setVisibility(View.GONE);
            spinnerTipoGrupo.setVisibility(View.GONE);
            btnSalvarGrupo.setText("Convidar");
        }

        fansAdapter = new FaAdapter(listaFans, this);
        recyclerFansGrupo.setLayoutManager(new LinearLayoutManager(this));
        recyclerFansGrupo.setAdapter(fansAdapter);
        selecionadosAdapter = new GrupoSelecionadoAdapter(listaSelecionados, this);
        recyclerFansSelecionadosGrupo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerFansSelecionadosGrupo.setAdapter(selecionadosAdapter);

        // Toque num fã o passa para os selecionados; toque num selecionado o devolve.
        recyclerFansGrupo.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerFansGrupo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // remove returns the tapped fan, so one statement takes it out of one list
                        // and appends it to the other. Both adapters are notified because both
                        // lists changed.
                        listaSelecionados.add(listaFans.remove(position));
                        fansAdapter.notifyDataSetChanged();
                        selecionadosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                }));
        recyclerFansSelecionadosGrupo.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerFansSelecionadosGrupo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Mirror of the tap above: the selected fan returns to the end of
                        // listaFans.
                        listaFans.add(listaSelecionados.remove(position));
                        fansAdapter.notifyDataSetChanged();
                        selecionadosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                }));

        btnSalvarGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is rejected before the mode is checked. The name is required
                // only when creating, so in invite mode the hidden, empty name field never blocks
                // the button.
                if (listaSelecionados.isEmpty()) {
                    Toast.makeText(GrupoActivity.this, "Selecione ao menos um fã.", Toast.LENGTH_SHORT).show();
                } else if (grupoSelecionado != null && "convidarParticipante".equals(oQueE)) {
                    convidarParticipantes();
                } else if (editNomeGrupo.getText().toString().isEmpty()) {
                    Toast.makeText(GrupoActivity.this, "Digite o nome do grupo.", Toast.LENGTH_SHORT).show();
                } else {
                    criarGrupo();
                }
            }
        });

        recuperarFans();
    }

    private void recuperarFans() {
        // One single-value read, not a live listener, so fans added elsewhere appear only when the
        // screen is opened again.
        ConfiguracaoFirebase.getFirebase().child("fans").child(UsuarioFirebase.getIdentificadorUsuario())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Clearing first makes the list hold exactly the children of this
                        // snapshot.
                        listaFans.clear();
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {
                            listaFans.add(dados.getValue(Usuario.class));
                        }
                        fansAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On failure listaFans stays empty, leaving nothing to select.
                        Toast.makeText(GrupoActivity.this, "Não foi possível carregar os fãs.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void criarGrupo() {
        Grupo grupo = new Grupo();
        // Spinner position 0 yields "gPri" and a private group; any other position yields a public
        // category.
        String tipo = TIPOS_GRUPO[spinnerTipoGrupo.getSelectedItemPosition()];
        grupo.setNomeGrupo(editNomeGrupo.getText().toString());
        grupo.setDescricaoGrupo(editDescricaoGrupo.getText().toString());
        grupo.setTipoGrupoGrupo(tipo);
        grupo.setIdDonoGrupo(usuarioLogado.getId());
        grupo.setNomeDonoGrupo(usuarioLogado.getNome());
        grupo.setEmailGrupo(usuarioLogado.getEmail());
        grupo.setFotoGrupo(usuarioLogado.getCaminhoFoto());
        // Registration date as day/month/four-digit year, formatted from the device clock in the
        // default time zone.
        grupo.setDataCadastroGrupo(new SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis()));

        // O criador já participa; os fãs escolhidos ficam com o convite pendente (estouNanando).
        usuarioLogado.setStatusGrupo("pGrupo");
        // The creator is always the first member, followed by the chosen fans in the order they
        // were tapped.
        List<Usuario> membros = new ArrayList<>();
        membros.add(usuarioLogado);
        membros.addAll(listaSelecionados);
        grupo.setMembrosGrupo(membros);

        if (tipo.equals("gPri")) {
            // Public groups take both save calls, private groups only this one.
            grupo.salvarGrupoNoFirebaseShow();
        } else {
            grupo.salvarGrupoPublicoNoFirebaseShow();
            // DetalheGrupoSelecionadoActivity lê os membros em gruposConversas/<tipo>/<id>.
            grupo.salvarGrupoNoFirebaseShow();
        }
        // Every member gets a gruposListaMembros entry, the creator included.
        for (Usuario membro : membros) {
            salvarNaListaDeMembros(grupo, membro);
        }
        // O convite do criador vira participação direta.
        ConfiguracaoFirebase.getFirebase().child("gruposMeusConvites")
                .child(Base64Custom.codificarBase64(usuarioLogado.getEmail())).child(grupo.getIdGrupo()).removeValue();
        // A summary of the group is stored under gruposQueParticipo/<creator id>/<group id>. Only
        // the creator gets one here; the chosen fans get none from this method.
        Map<String, Object> participo = new HashMap<>();
        participo.put("nomeGrupo", grupo.getNomeGrupo());
        participo.put("descricaoGrupo", grupo.getDescricaoGrupo());
        participo.put("tipoGrupoGrupo", grupo.getTipoGrupoGrupo());
        participo.put("idDonoGrupo", grupo.getIdDonoGrupo());
        participo.put("idGrupo", grupo.getIdGrupo());
        participo.put("fotoGrupo", grupo.getFotoGrupo());
        ConfiguracaoFirebase.getFirebase().child("gruposQueParticipo").child(usuarioLogado.getId())
                .child(grupo.getIdGrupo()).setValue(participo);

        Toast.makeText(this, "Grupo criado com sucesso!", Toast.LENGTH_SHORT).show();
        // Opens the new group's chat with the Grupo as "conversaGrupo". finish removes this form
        // from the back stack.
        Intent i = new Intent(this, ConversaActivity.class);
        i.putExtra("conversaGrupo", grupo);
        startActivity(i);
        finish();
    }

    private void convidarParticipantes() {
        // This reads the same membrosGrupo path that criarGrupo's Grupo is expected to save under
        // gruposConversas/<type>/<id>.
        final DatabaseReference membrosRef = ConfiguracaoFirebase.getFirebase().child("gruposConversas")
                .child(grupoSelecionado.getTipoGrupoGrupo()).child(grupoSelecionado.getIdGrupo()).child("membrosGrupo");
        membrosRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // membrosGrupo é uma lista: os novos entram nas posições seguintes.
                long proximo = dataSnapshot.getChildrenCount();
                // Quem já está no grupo não entra de novo; quem saiu pode ser convidado outra vez.
                List<Object> presentes = new ArrayList<>();
                // Example: keys 0, 1 and 2, where key 1 has saiDoGrupo "Sim". presentes then holds
                // the emails of 0 and 2, and proximo is 3. A chosen fan with key 1's email is
                // added again, at key 3.
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    if (!"Sim".equals(dados.child("saiDoGrupo").getValue())) {
                        presentes.add(dados.child("email").getValue());
                    }
                }
                for (Usuario membro : listaSelecionados) {
                    // The match is by email only, so a fan already in the group gets no second
                    // entry and no new invite.
                    if (presentes.contains(membro.getEmail())) {
                        continue;
                    }
                    // The post-increment gives each new member the next key in turn: 3, then 4,
                    // and so on.
                    membrosRef.child(String.valueOf(proximo++)).setValue(membro);

                    // Invite record: the sender id is the member's Base64-encoded email and the
                    // receiver id is the group id. It carries the whole group, and
                    // gruposPublicosMeusConvites stores it.
                    MinhasConversas convite = new MinhasConversas();
                    convite.setIdMinhasConversasRemetente(Base64Custom.codificarBase64(membro.getEmail()));
                    convite.setIdMinhasConversasDestinatario(grupoSelecionado.getIdGrupo());
                    convite.setTipoGrupoGrupo(grupoSelecionado.getTipoGrupoGrupo());
                    convite.setIdGrupoCriado(grupoSelecionado.getIdGrupo());
                    convite.setEmail(membro.getEmail());
                    convite.setCaminhoFoto(membro.getCaminhoFoto());
                    convite.setCaminhoFotoMembroGrupo(grupoSelecionado.getFotoGrupo());
                    convite.setNome(membro.getNome());
                    convite.setIsGroupConversa("true");
                    convite.setGrupoConversa(grupoSelecionado);
                    convite.gruposPublicosMeusConvites();
                    salvarNaListaDeMembros(grupoSelecionado, membro);
                }
                // Shown even when every chosen fan was skipped as already present.
                Toast.makeText(GrupoActivity.this, "Convite enviado!", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The screen stays open, so the same selection can be sent again.
                Toast.makeText(GrupoActivity.this, "Não foi possível enviar o convite.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * gruposListaMembros/<idGrupo>/<membro>, a lista que GrupoConversaMembrosActivity mostra.
     */
    private void salvarNaListaDeMembros(Grupo grupo, Usuario membro) {
        // The record holds the group id, the member's Base64-encoded email as the sender id, and
        // the member's name, email and photo. Both creation and invitation build it this way.
        MinhasConversas membroGrupo = new MinhasConversas();
        membroGrupo.setIdGrupoCriado(grupo.getIdGrupo());
        membroGrupo.setIdMinhasConversasRemetente(Base64Custom.codificarBase64(membro.getEmail()));
        membroGrupo.setNomeMembroGrupo(membro.getNome());
        membroGrupo.setEmailMembroGrupo(membro.getEmail());
        membroGrupo.setCaminhoFotoMembroGrupo(membro.getCaminhoFoto());
        membroGrupo.salvarMembrosDoGrupo();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes the screen. Nothing is saved.
        finish();
        return false;
    }
}
