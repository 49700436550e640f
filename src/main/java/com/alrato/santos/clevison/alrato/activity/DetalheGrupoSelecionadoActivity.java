/*
 * Shows one group passed in by the caller, lists its members from the Firebase Realtime Database
 * node gruposConversas/<tipo>/<id>/membrosGrupo, and lets the logged-in user change their own
 * membership there. Two member lists are kept: a visible one that recuperarFans filters by the
 * statusGrupo chosen with the radio buttons, and a hidden full one whose size drives the member
 * count and the 80-person invite limit. verificaSeFacoParteDoGrupo reads the user's own member
 * entry into queModo and the button label. The button and the menu then call the status methods,
 * which write with updateChildren and mostly open ConversaActivity with an oQueFacoNoGrupo action
 * extra. The two member-list listeners are attached in onStart and removed in onStop; the
 * listeners added in onCreate and in the helper methods are not removed here.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterEnquetesGrupos;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetalheGrupoSelecionadoActivity extends AppCompatActivity {
    private TextView nomeGrupoPublico;
    private ImageView imageGrupoPublico;
    private TextView descricaoGrupoPublico;
    private TextView totalParticipantesGrupoPublico;
    /**
     * The first list shows the members filtered by statusConvite; the "Full" list holds every
     * member and is hidden in onCreate, so only its count reaches the screen.
     */
    private RecyclerView recyParticipantesGrupoPublico, recyParticipantesGrupoPublicoFull;
    /**
     * fansRef, fansRefParticipando and fansRefFull are built in onCreate on the same membrosGrupo
     * path. The StatusCandGrupo, Part and IniciaGrupo references hold the database root, and each
     * call adds its own child path to them.
     */
    private DatabaseReference firebaseReferencia, firebaseReferenciaRemover,
            firebaseReferenciaPart, fansRef, fansRefFull, fansRefParticipando,firebaseReferenciaIniciaGrupo;
    /**
     * Each adapter keeps a reference to its list. Screens update only because the listeners clear
     * and refill that same list object and then call notifyDataSetChanged.
     */
    private FaAdapter adapter,adapterFull;
    /**
     * Rebuilt by recuperarFans on every snapshot, holding only the members that pass the current
     * statusConvite filter.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    /**
     * Holds every child of membrosGrupo. Its size sets quantidadeParticipantes and the "Membros"
     * label, and it gives the child key used when a user joins a public group from the button.
     */
    private ArrayList<Usuario> listaFaFull = new ArrayList<>();
    private List<Usuario> listaFaFull2;
    /**
     * The Nanando and ParticiparDeNovo methods both store their listener in
     * valueEventListenerParticipando, so it holds only the last one attached.
     */
    private ValueEventListener valueEventListenerFans, valueEventListenerFansFull, oQueFacoNoGrupo, valueEventListenerParticipando;
    private DatabaseReference firebaseReferenciaStatusCandGrupo,firebaseReferenciaStatusCandGrupoFull;
    /**
     * statusConvite is the statusGrupo value recuperarFans filters on. The radio handlers set it
     * to "pGrupo", "estouNanando" or "estouBloqueado".
     */
    private String statusConvite, meuIdentificador, grupoPublico;
    private MinhasConversas convite;
    private Grupo grupo;
    private RadioButton rbDetalheGrupoSelecionadoPartipando, rbDetalheGrupoSelecionadoPendente, rbDetalheGrupoSelecionadoBloqueado;
    /**
     * queModo stays null until verificaSeFacoParteDoGrupo finds the user's entry with a status.
     * quantidadeParticipantes stays null until the full list first loads, then holds "maior" or
     * "menor". idUsuarioLogado comes from the extras and is the key under gruposMeusConvites.
     */
    private String idEncontrado,usuOuGrupo,idUsuarioLogado,estouParticipandoDoGrupoOuNao, queModo,quantidadeParticipantes;
    private Usuario usuarioLogado;
    private TextView donoGrupoPublico, dataCriacaoGrupoPublico;
    private Button buttonMeuStatusGrupoOGrupo;
    private AlertDialog alertDialogRadio;

    /**
     * Binds the views, reads the selected group from the extras, wires the radio filters, the
     * status button and the poll list, and starts the membership check. The intent must carry
     * "grupoSelecionado": without extras, grupo stays null and building fansRef throws before the
     * screen is usable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_grupo_selecionado);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Detalhes do grupo");
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled by onSupportNavigateUp, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurar componentes

        nomeGrupoPublico = (TextView) findViewById(R.id.nomeGrupoPublico);
        imageGrupoPublico = (ImageView) findViewById(R.id.imageGrupoPublico);
        descricaoGrupoPublico = (TextView) findViewById(R.id.descricaoGrupoPublico);
        recyParticipantesGrupoPublico = (RecyclerView) findViewById(R.id.recyParticipantesGrupoPublico);
        totalParticipantesGrupoPublico = (TextView) findViewById(R.id.totalParticipantesGrupoPublico);
        rbDetalheGrupoSelecionadoPartipando = (RadioButton) findViewById(R.id.rbDetalheGrupoSelecionadoPartipando);
        rbDetalheGrupoSelecionadoPendente= (RadioButton) findViewById(R.id.rbDetalheGrupoSelecionadoPendente);
        rbDetalheGrupoSelecionadoBloqueado= (RadioButton) findViewById(R.id.rbDetalheGrupoSelecionadoBloqueado);
        recyParticipantesGrupoPublicoFull = (RecyclerView) findViewById(R.id.recyParticipantesGrupoPublicoFull);
        donoGrupoPublico = (TextView) findViewById(R.id.donoGrupoPublico);
        dataCriacaoGrupoPublico = (TextView) findViewById(R.id.dataCriacaoGrupoPublico);
        buttonMeuStatusGrupoOGrupo = (Button) findViewById(R.id.buttonMeuStatusGrupoOGrupo);
        // Starts as "pGrupo" so the first recuperarFans in onStart matches the "participando"
        // radio checked further down.
        statusConvite = "pGrupo";
        // All three references point to the database root; each method that uses them appends the
        // gruposConversas/<tipo>/<id> path itself.
        firebaseReferenciaStatusCandGrupo = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPart = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaIniciaGrupo = ConfiguracaoFirebase.getFirebase();

        // Starts as "Não" and is changed only by verificaSeFacoParteDoGrupo once it finds the
        // user's entry with a status.
        estouParticipandoDoGrupoOuNao = "Não";
        // usuarioLogado.getId() is compared against member ids in every status method and in the
        // membership query, so it must be non-null.
        meuIdentificador = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A serialized copy of the group as the caller built it. Paths are taken from it,
            // while entraNaConversa and the other navigation helpers read a fresh Grupo from the
            // database before opening the chat.
            grupo = (Grupo) bundle.getSerializable("grupoSelecionado");
            idUsuarioLogado = bundle.getString("idUsuarioLogado");
            usuOuGrupo = "conversaGrupo";
            grupoPublico = "grupoPublico";

            nomeGrupoPublico.setText(grupo.getNomeGrupo() );
            descricaoGrupoPublico.setText("Descrição: "+ grupo.getDescricaoGrupo() );
            donoGrupoPublico.setText("Dono: "+ grupo.getNomeDonoGrupo() );
            dataCriacaoGrupoPublico.setText("Criado em: "+ grupo.getDataCadastroGrupo() );

            // A null photo URL falls back to the bundled avatar; otherwise Glide loads the image
            // into the view asynchronously.
            String urlImagem = grupo.getFotoGrupo();
            if (urlImagem != null) {
                Uri url = Uri.parse(urlImagem);
                Glide.with(DetalheGrupoSelecionadoActivity.this)
                        .load(url).into(imageGrupoPublico);
            }else {
                imageGrupoPublico.setImageResource(R.drawable.avatar);
            }
        }

        // The initial radio state must agree with the "pGrupo" value given to statusConvite above.
        rbDetalheGrupoSelecionadoPartipando.setChecked(true);
        rbDetalheGrupoSelecionadoPendente.setChecked(false);
        rbDetalheGrupoSelecionadoBloqueado.setChecked(false);
        // Each radio handler sets all three checked states by hand, clears the visible list, picks
        // the filter value and calls recuperarFans. Because the listener is replaced, it delivers
        // the current data again, now filtered by the new value.
        rbDetalheGrupoSelecionadoPartipando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDetalheGrupoSelecionadoPartipando.setChecked(true);
                rbDetalheGrupoSelecionadoPendente.setChecked(false);
                rbDetalheGrupoSelecionadoBloqueado.setChecked(false);
                listaFa.clear();
                statusConvite = "pGrupo";
                recuperarFans();
            }
        });

        // Shows members whose statusGrupo is "estouNanando". Under this filter, recuperarFans also
        // lists members that have no statusGrupo at all.
        rbDetalheGrupoSelecionadoPendente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDetalheGrupoSelecionadoPartipando.setChecked(false);
                rbDetalheGrupoSelecionadoPendente.setChecked(true);
                rbDetalheGrupoSelecionadoBloqueado.setChecked(false);
                listaFa.clear();
                statusConvite = "estouNanando";
                recuperarFans();
            }
        });

        // Shows members whose statusGrupo is "estouBloqueado" and whose saiDoGrupo is "Não".
        rbDetalheGrupoSelecionadoBloqueado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDetalheGrupoSelecionadoPartipando.setChecked(false);
                rbDetalheGrupoSelecionadoPendente.setChecked(false);
                rbDetalheGrupoSelecionadoBloqueado.setChecked(true);
                listaFa.clear();
                statusConvite = "estouBloqueado";
                recuperarFans();
            }
        });

        // Both references use the same path. fansRef backs the filtered list; fansRefParticipando
        // is what the status-changing methods read to find the user's own entry.
        fansRef = ConfiguracaoFirebase.getFirebase().child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).child("membrosGrupo");

        fansRefParticipando = ConfiguracaoFirebase.getFirebase().child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).child("membrosGrupo");

        //configura adapter
        adapter = new FaAdapter(listaFa, this);


        //configura recyclerView
        recyParticipantesGrupoPublico.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that content changes do not change its own size, so it can skip a
        // layout pass.
        recyParticipantesGrupoPublico.setHasFixedSize(true);
        // This adapter, created on listaFa, is the one attached to the view and notified by
        // recuperarFans and the status methods.
        adapter = new FaAdapter(listaFa, this);
        recyParticipantesGrupoPublico.setAdapter(adapter);

        //configurar evento de clique
        recyParticipantesGrupoPublico.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyParticipantesGrupoPublico,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //recuperar fã selecionado

                                Usuario fansSelecionado = listaFa.get(position);
                                // The position indexes listaFa directly, which matches the row
                                // order because the adapter shows that list in order.
                                Toast.makeText(DetalheGrupoSelecionadoActivity.this, fansSelecionado.getNome(), Toast.LENGTH_SHORT).show();

                            }

                            // Long press and the AdapterView-style callback are required by the
                            // listener interface and do nothing here.
                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // Fills queModo and the button text asynchronously. The click handler below acts when
        // queModo is "estouNanando", which switches the user to "pGrupo", or when a non-member
        // (queModo null) joins a public group.
        verificaSeFacoParteDoGrupo();
        buttonMeuStatusGrupoOGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // queModo is null when no member entry with a status was found for the user.
                // quantidadeParticipantes is non-null only once the full list has loaded, so
                // listaFaFull.size() below is current. The group type must start with "publico".
                if (queModo == null && quantidadeParticipantes != null && grupo.getTipoGrupoGrupo().startsWith("publico")){
                    // Not in this public group yet: enter the member list as pending, then join as
                    // an invited member does.
                    fansRefFull.child(String.valueOf(listaFaFull.size())).setValue(usuarioLogado);
                    mudaStatusParaparticiparDoGrupo();
                } else if ("estouNanando".equals(queModo)){
                    mudaStatusParaparticiparDoGrupo();
                }

            } //fecha botao mudar status
        });

        // Assigned after the button listener is set. This still works because onClick only runs
        // after onCreate has returned.
        fansRefFull = ConfiguracaoFirebase.getFirebase().child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).child("membrosGrupo");

        //configura adapter
        adapterFull = new FaAdapter(listaFaFull, this);


        //configura recyclerView
        recyParticipantesGrupoPublicoFull.setLayoutManager(new LinearLayoutManager(this));
        recyParticipantesGrupoPublicoFull.setHasFixedSize(true);
        adapterFull = new FaAdapter(listaFaFull, this);
        recyParticipantesGrupoPublicoFull.setAdapter(adapterFull);
        // Hidden: the full list is kept only for its size, shown in the "Membros" label and used
        // for the invite limit.
        recyParticipantesGrupoPublicoFull.setVisibility(View.GONE);

        // Enquetes do grupo (enquetesGrupos/<tipo>/<id>, gravadas por Grupo.criaEnqueteDoGrupoNoFirebaseShow);
        // um toque abre a votação.
        final List<Grupo> enquetesGrupo = new ArrayList<>();
        // The poll list is local to onCreate; the anonymous listeners below capture it and its
        // adapter.
        final AdapterEnquetesGrupos adapterEnquetes = new AdapterEnquetesGrupos(enquetesGrupo, this);
        RecyclerView recyEnquetesGrupo = findViewById(R.id.recyEnquetesGrupo);
        recyEnquetesGrupo.setLayoutManager(new LinearLayoutManager(this));
        recyEnquetesGrupo.setAdapter(adapterEnquetes);
        // The listener stays attached for the life of the activity. Each snapshot replaces the
        // list with every child read as a Grupo, in database order.
        ConfiguracaoFirebase.getFirebase().child("enquetesGrupos").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                enquetesGrupo.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    enquetesGrupo.add(dados.getValue(Grupo.class));
                }
                adapterEnquetes.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        recyEnquetesGrupo.addOnItemTouchListener(new RecyclerItemClickListener(this, recyEnquetesGrupo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent i = new Intent(DetalheGrupoSelecionadoActivity.this, DetalheEnqueteCriadaActivity.class);
                        // The tapped Grupo is passed under "grupoEscolhido"; its index matches the
                        // adapter because both use enquetesGrupo.
                        i.putExtra("grupoEscolhido", enquetesGrupo.get(position));
                        startActivity(i);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                }));
    }

    /**
     * Listens on the member node and, on the first non-null value, reads it as a Grupo and opens
     * ConversaActivity with that object's getMembrosGrupo value under "conversaGrupo", then
     * finishes.
     */
    private void pegarListaParticipantes() {
        firebaseReferenciaPart.child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).child("membrosGrupo").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getValue() != null) {
                    Grupo grupo = dataSnapshot.getValue(Grupo.class);

                    Intent i = new Intent(DetalheGrupoSelecionadoActivity.this, ConversaActivity.class);
                    i.putExtra("conversaGrupo", (Grupo) grupo.getMembrosGrupo());
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Queries membrosGrupo ordered by the "id" child and limited to the logged-in user's id, so
     * only that user's entries come back. The listener stays attached, so a status change written
     * elsewhere updates queModo and the button label while the screen is open.
     */
    private void verificaSeFacoParteDoGrupo() {

        firebaseReferenciaStatusCandGrupo.child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).child("membrosGrupo").
                orderByChild("id").
                equalTo(usuarioLogado.getId()).
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // If several entries carry the same id, the last one processed decides
                        // queModo and the label.
                        for (DataSnapshot data: dataSnapshot.getChildren() ){
                            Usuario us = data.getValue(Usuario.class);
                            idEncontrado = us.getId();
                            if (idEncontrado!=null){
                               if ( usuarioLogado.getId().equals(idEncontrado)){
                                    if (us.getStatusGrupo()!=null){
                                        // Mapping: "pGrupo" gives queModo "Sair do grupo";
                                        // "estouNanando" gives "estouNanando"; "estouDormindo"
                                        // gives "estouDormindo"; "estouBloqueado" gives
                                        // "Bloqueado" and hides the button; any other status gives
                                        // "Sair do grupo" and leaves the label unchanged.
                                        if (us.getStatusGrupo().equals("pGrupo")){
                                            estouParticipandoDoGrupoOuNao = "Sim";
                                            queModo = "Sair do grupo";
                                            buttonMeuStatusGrupoOGrupo.setText("Participando / Mudar Status");
                                        }else {
                                            if (us.getStatusGrupo().equals("estouNanando")){
                                                queModo = "estouNanando";
                                                estouParticipandoDoGrupoOuNao = "Sim";
                                                buttonMeuStatusGrupoOGrupo.setText("Participar do grupo");
                                            } else{
                                                if (us.getStatusGrupo().equals("estouDormindo")){
                                                    queModo = "estouDormindo";
                                                    estouParticipandoDoGrupoOuNao = "Sim";
                                                    buttonMeuStatusGrupoOGrupo.setText("Modo soneca / Mudar Status");
                                                }else {
                                                    if (us.getStatusGrupo().equals("estouBloqueado")){
                                                        queModo = "Bloqueado";
                                                        estouParticipandoDoGrupoOuNao = "Sim";
                                                        buttonMeuStatusGrupoOGrupo.setText("Mudar meu status no grupo");
                                                        // A blocked user gets the button disabled and
                                                        // removed from the layout, so neither join branch of
                                                        // its click handler can run.
                                                        buttonMeuStatusGrupoOGrupo.setEnabled(false);
                                                        buttonMeuStatusGrupoOGrupo.setVisibility(View.GONE);
                                                    }else {
                                                        estouParticipandoDoGrupoOuNao = "Sim";
                                                        queModo = "Sair do grupo";
                                                    }
                                                }
                                            }
                                        }
                                    }else {
                                        // An entry with no statusGrupo leaves queModo as it was,
                                        // which is null on the first load. The button can then
                                        // take the public-join branch.
                                        estouParticipandoDoGrupoOuNao = "Não";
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



    /**
     * Listens on the whole membrosGrupo node, reads it as one Usuario and compares that object's
     * id with the logged-in user's.
     */
    private void verificaStatusCandidatura() {

        firebaseReferenciaStatusCandGrupo.child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).child("membrosGrupo").
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue()!= null){
                            Usuario us = dataSnapshot.getValue(Usuario.class);
                            String identificador = us.getId();
                            if (identificador!=null){
                                usuarioLogado.getId().equals(identificador);
                            }

                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Attaches both member-list listeners each time the screen becomes visible. onStop removes
     * them, so returning from another screen does not leave two copies running.
     */
    @Override
    public void onStart() {
        super.onStart();
        recuperarFans();
        recuperarParticipantesFull();
    }





    @Override
    public void onStop() {
        super.onStop();
        // recuperarFans replaces its listener on each radio click, so only the latest is attached.
        fansRef.removeEventListener(valueEventListenerFans);
        // Guarded because the assignment in recuperarParticipantesFull sits inside a try and might
        // not have happened.
        if (valueEventListenerFansFull != null) {
            fansRefFull.removeEventListener(valueEventListenerFansFull);
        }
    }



    /**
     * Removes the previous listener before adding one, so only the current statusConvite fills
     * listaFa. For example, with statusConvite "estouNanando" and members A (status "pGrupo"), B
     * (no status) and C ("estouNanando", saiDoGrupo "Não"), the list becomes B, C.
     */
    public void recuperarFans() {
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // a lista é montada de novo a cada leitura
                    listaFa.clear();
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        Usuario fans = dados.getValue(Usuario.class);
                        // A member with a status is listed only if it matches the filter. A member
                        // without a status is listed only for the filter values checked in the
                        // else branch.
                        String status = fans.getStatusGrupo();
                        if (status != null) {
                            // A member with a matching status but no saiDoGrupo value is not
                            // listed.
                            if (status.equals(statusConvite) &&
                                    "Não".equals(fans.getSaiDoGrupo())) {
                                status.equals("estouDormindo");
                                try {
                                    Usuario participantes = dados.getValue(Usuario.class);
                                    listaFa.add(participantes);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // Members with no statusGrupo are listed whatever their saiDoGrupo
                            // value.
                            if (statusConvite.equals("aceitarConvite")) {
                                try {
                                    Usuario participantes = dados.getValue(Usuario.class);
                                    listaFa.add(participantes);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (statusConvite.equals("estouNanando")) {
                                try {
                                    Usuario participantes = dados.getValue(Usuario.class);
                                    listaFa.add(participantes);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (statusConvite.equals("estouNanando")) {
                                try {
                                    Usuario participantes = dados.getValue(Usuario.class);
                                    listaFa.add(participantes);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // If a child throws during the loop, the outer catch skips this notify, and
                    // the list stays partly rebuilt until the next snapshot.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Reads the member node once, finds the user's entry by id and, when online, sets its
     * statusGrupo to "pGrupo". With idUsuarioLogado and the group id present, it also removes the
     * pending invite, records the group under gruposQueParticipo/<userId>, and enters the chat.
     * Without the idUsuarioLogado extra, only the status is changed.
     */
    public void mudaStatusParaparticiparDoGrupo() {
        try {
            fansRefParticipando.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        //percorrer a TABELA DE USUARIOS 1A 1A, UM A UM.
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {


                            Usuario participantes = dados.getValue(Usuario.class);
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                            String idParticipantes = participantes.getId();
                            if (usuarioLogado.getId().equals(idParticipantes)) {
                                if (ConexaoInternet.statusInternet(DetalheGrupoSelecionadoActivity.this)) {
                                    //PREPARAR NODO PARA ATUALIZAR

                                    Map objeto = new HashMap();
                                    // The entry is addressed by its child key. With type
                                    // "publico", id "g1" and key "3", the path is
                                    // /gruposConversas/publico/g1/membrosGrupo/3/statusGrupo.
                                    objeto.put("/gruposConversas/" + grupo.getTipoGrupoGrupo() + "/" + grupo.getIdGrupo()
                                            + "/membrosGrupo/" + dados.getKey() + "/statusGrupo", "pGrupo");

                                    //ATUALIZAR
                                    firebase.updateChildren(objeto);

                                    if (idUsuarioLogado != null && grupo.getIdGrupo() != null) {
                                        ConfiguracaoFirebase.getFirebase().child("gruposMeusConvites").child(idUsuarioLogado)
                                                .child(grupo.getIdGrupo()).removeValue();
                                        // Each user's joined groups are keyed by group id, so
                                        // joining the same group again overwrites the same child.
                                        DatabaseReference firebaseIniciaMinhasConversas = FirebaseDatabase.getInstance().getReference("gruposQueParticipo").child(usuarioLogado.getId());

                                        HashMap<String, Object> objectIniciaMinhasConversas = new HashMap<>();

                                        objectIniciaMinhasConversas.put("nomeGrupo", grupo.getNomeGrupo());
                                        objectIniciaMinhasConversas.put("descricaoGrupo", grupo.getDescricaoGrupo());
                                        objectIniciaMinhasConversas.put("tipoGrupoGrupo", grupo.getTipoGrupoGrupo());
                                        objectIniciaMinhasConversas.put("idDonoGrupo", grupo.getIdDonoGrupo());
                                        objectIniciaMinhasConversas.put("idGrupo", grupo.getIdGrupo());
                                        objectIniciaMinhasConversas.put("fotoGrupo", grupo.getFotoGrupo());

                                        // setValue replaces the whole stored child with these six
                                        // fields.
                                        firebaseIniciaMinhasConversas.child(grupo.getIdGrupo()).setValue(objectIniciaMinhasConversas);

                                        Toast.makeText(DetalheGrupoSelecionadoActivity.this,
                                                "Agora você está participando do grupo! Diga oi a todos!",
                                                Toast.LENGTH_SHORT).show();
                                        entraNaConversa();

                                    }


                                } else {
                                    Toast.makeText(DetalheGrupoSelecionadoActivity.this, usuarioLogado.getNome() + ", não foi possível concluir sua ação, verifique sua coxão com a internet!", Toast.LENGTH_SHORT).show();
                                }

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // listaFa is not changed here. The recuperarFans listener refreshes it when
                    // the status write reaches the member node.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the user's entry with saiDoGrupo "Sim" instead of deleting it. recuperarFans then
     * drops the entry, because it requires "Não", while the full list still counts it. It then
     * opens the chat with the "partiuSaiDoGrupo" action.
     */
    public void mudaStatusParaSairDoGrupo() {
        try {
            fansRefParticipando.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        //percorrer a TABELA DE USUARIOS 1A 1A, UM A UM.
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {

                            Usuario participantes = dados.getValue(Usuario.class);
                            String idParticipantes = participantes.getId();
                            if (usuarioLogado.getId().equals(idParticipantes)) {
                                if (ConexaoInternet.statusInternet(DetalheGrupoSelecionadoActivity.this)) {
                                    //PREPARAR NODO PARA ATUALIZAR
                                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                                    // A second connectivity check, done with the base context;
                                    // each failure path shows a different toast.
                                    if (ConexaoInternet.statusInternet(getBaseContext())) {
                                        Map objeto = new HashMap();
                                        objeto.put("/gruposConversas/" + grupo.getTipoGrupoGrupo() + "/" + grupo.getIdGrupo() +
                                                "/membrosGrupo/" + dados.getKey() + "/saiDoGrupo", "Sim");

                                        //ATUALIZAR
                                        firebase.updateChildren(objeto);
                                        // Called right after updateChildren, without waiting for
                                        // the write to complete.
                                        avisaTodosQueSaiDoGrupo();

                                    } else {
                                        Toast.makeText(getBaseContext(), "" +
                                                        "Para excluir a mensagem, você precisa estar conectado com a Internet",
                                                Toast.LENGTH_LONG).show();
                                    }


                                } else {
                                    Toast.makeText(DetalheGrupoSelecionadoActivity.this, usuarioLogado.getNome() + ", não foi possível concluir sua ação, verifique sua coxão com a internet!", Toast.LENGTH_SHORT).show();
                                }

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the user's statusGrupo to "estouDormindo", updates the label and opens the chat with
     * the "partiuDormir" action. The listener is persistent, so its body runs again on every later
     * change under membrosGrupo while it stays attached.
     */
    public void mudaStatusParaNanando() {
        try {
            valueEventListenerParticipando = fansRefParticipando.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        //percorrer a TABELA DE USUARIOS 1A 1A, UM A UM.
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {


                            Usuario participantes = dados.getValue(Usuario.class);
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                            String idParticipantes = participantes.getId();
                            if (usuarioLogado.getId().equals(idParticipantes)) {
                                if (ConexaoInternet.statusInternet(DetalheGrupoSelecionadoActivity.this)) {
                                    //PREPARAR NODO PARA ATUALIZAR

                                    Map objeto = new HashMap();
                                    objeto.put("/gruposConversas/" + grupo.getTipoGrupoGrupo() + "/" + grupo.getIdGrupo() +
                                            "/membrosGrupo/" + dados.getKey() + "/statusGrupo", "estouDormindo");
                                    queModo.equals("estouDormindo");
                                    // The label is changed before the write is sent, so it shows
                                    // the new mode even if the write is still pending.
                                    buttonMeuStatusGrupoOGrupo.setText("Modo soneca");

                                    //ATUALIZAR
                                    firebase.updateChildren(objeto);
                                    mudaMeuStatusParaTodosComoDormir();

                                } else {
                                    Toast.makeText(DetalheGrupoSelecionadoActivity.this, usuarioLogado.getNome() + ", não foi possível concluir sua ação, verifique sua coxão com a internet!", Toast.LENGTH_SHORT).show();
                                }

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the user's statusGrupo back to "pGrupo" and then enters the chat through
     * entraNaConversa. Like mudaStatusParaNanando, it keeps a persistent listener on the member
     * node.
     */
    public void mudaStatusParaParticiparDeNovo() {
        try {
            valueEventListenerParticipando = fansRefParticipando.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        //percorrer a TABELA DE USUARIOS 1A 1A, UM A UM.
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {


                            Usuario participantes = dados.getValue(Usuario.class);
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                            String idParticipantes = participantes.getId();
                            if (usuarioLogado.getId().equals(idParticipantes)) {
                                if (ConexaoInternet.statusInternet(DetalheGrupoSelecionadoActivity.this)) {
                                    //PREPARAR NODO PARA ATUALIZAR

                                    Map objeto = new HashMap();
                                    objeto.put("/gruposConversas/" + grupo.getTipoGrupoGrupo() + "/" + grupo.getIdGrupo() +
                                            "/membrosGrupo/" + dados.getKey() + "/statusGrupo", "pGrupo");

                                    //ATUALIZAR
                                    firebase.updateChildren(objeto);
                                    Toast.makeText(DetalheGrupoSelecionadoActivity.this,
                                            "Você mudou o status para dormindo e não receberá mais as mensagens desse grupo! " +
                                                    "Não se preocupe, ninguém mais sabe disso!", Toast.LENGTH_LONG).show();
                                    entraNaConversa();
                                } else {
                                    Toast.makeText(DetalheGrupoSelecionadoActivity.this, usuarioLogado.getNome() + ", não foi possível concluir sua ação, verifique sua coxão com a internet!", Toast.LENGTH_SHORT).show();
                                }

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists every child of membrosGrupo with no filter, including entries marked saiDoGrupo "Sim".
     * A snapshot's size decides the limit flag: 81 members gives "maior" and the label "Membros:
     * 81 de 80", while exactly 80 gives "menor", so the invite menu still opens.
     */
    public void recuperarParticipantesFull() {

        try {
            valueEventListenerFansFull = fansRefFull.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        // a lista é montada de novo a cada leitura
                        listaFaFull.clear();
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {

                            Usuario facs = dados.getValue(Usuario.class);
                            try {
                                listaFaFull.add(facs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                    adapterFull.notifyDataSetChanged();

                    // The count is taken after the list is rebuilt. If the loop threw partway, it
                    // reflects only the children added before the failure.
                    String qntd = String.valueOf(listaFaFull.size());
                    if (listaFaFull.size() > 80){
                        quantidadeParticipantes = "maior";
                    }else {
                        quantidadeParticipantes = "menor";
                    }

                    totalParticipantesGrupoPublico.setText("Membros: "+qntd + " de 80");
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the group node once, so the chat gets a fresh Grupo with the user's new status. It
     * opens ConversaActivity with the "avisaQueEntrei" action and finishes this screen. If the
     * node is absent, nothing happens.
     */
    public void entraNaConversa (){
        try {

            firebaseReferenciaIniciaGrupo.child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                    .child(grupo.getIdGrupo()).
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            if (dataSnapshot.getValue() != null) {
                                Grupo grupo = dataSnapshot.getValue(Grupo.class);

                                Intent i = new Intent(DetalheGrupoSelecionadoActivity.this, ConversaActivity.class);
                                i.putExtra("conversaGrupo", grupo);
                                i.putExtra("oQueFacoNoGrupo", "avisaQueEntrei");
                                startActivity(i);
                                finish();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike entraNaConversa, this uses a persistent listener and does not finish this screen. The
     * listener fires for any later change anywhere under the group node, membrosGrupo included,
     * and opens ConversaActivity again each time.
     */
    public void mudaMeuStatusParaTodosComoDormir(){
        firebaseReferenciaIniciaGrupo.child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                .child(grupo.getIdGrupo()).
                addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getValue() != null) {
                            Grupo grupo = dataSnapshot.getValue(Grupo.class);

                            Intent i = new Intent(DetalheGrupoSelecionadoActivity.this, ConversaActivity.class);
                            i.putExtra("conversaGrupo", grupo);
                            i.putExtra("oQueFacoNoGrupo", "partiuDormir");
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Reads the group node once, opens the chat with the "partiuSaiDoGrupo" action and finishes
     * this screen. If the node is absent, nothing happens.
     */
    public void avisaTodosQueSaiDoGrupo(){
        try {
            firebaseReferenciaIniciaGrupo.child("gruposConversas").child(grupo.getTipoGrupoGrupo())
                    .child(grupo.getIdGrupo()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.getValue() != null) {
                                Grupo grupo = dataSnapshot.getValue(Grupo.class);

                                Intent i = new Intent(DetalheGrupoSelecionadoActivity.this, ConversaActivity.class);
                                i.putExtra("conversaGrupo", grupo);
                                i.putExtra("oQueFacoNoGrupo", "partiuSaiDoGrupo");
                                startActivity(i);
                                finish();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The menu offers invite, new poll and leave, handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //configura menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_detalhe_grupo_selecionado, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Invite checks the member limit before opening GrupoActivity; new poll opens the poll editor
     * for this group; leave calls mudaStatusParaSairDoGrupo.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menuConvidarPessoasDetalheGrupo:

                // quantidadeParticipantes is set only after the full member list first arrives, so
                // nothing happens until that load has completed.
                if (quantidadeParticipantes == null){
                    break;
                }
                // "maior" means more than 80 members in the last full-list snapshot; only a toast
                // is shown then.
                if (quantidadeParticipantes.equals("maior")){
                    Toast.makeText(this, "O limite de participantes por grupo é de 80 pessoas, caso queira adicionar mais, crie uma comunidade. As comunidades tem como limite 200 milhões de pessos.", Toast.LENGTH_LONG).show();
                }else {
                    // GrupoActivity gets the group plus the "convidarParticipante" mode under
                    // "oQueE".
                    Intent iGrupo = new Intent(DetalheGrupoSelecionadoActivity.this, GrupoActivity.class);
                    iGrupo.putExtra("grupoSelecionado", grupo);
                    iGrupo.putExtra("oQueE", "convidarParticipante");
                    startActivity(iGrupo);
                }

                break;
            case R.id.menuNovaEnqueteDetalheGrupo:
                // The poll editor receives the same group object; polls it saves under
                // enquetesGrupos appear in this screen's poll list through its listener.
                Intent iEnquete = new Intent(DetalheGrupoSelecionadoActivity.this, AreaComunidadeUsuarioNovaEnqueteActivity.class);
                iEnquete.putExtra("grupoSelecionado", grupo);
                startActivity(iEnquete);
                break;
            case R.id.menuSairDetalheGrupo:
                // Membership is changed asynchronously; the screen is left by
                // avisaTodosQueSaiDoGrupo only once its read finds the group node.
                mudaStatusParaSairDoGrupo();
                break;
        }
        // Every item falls through to the superclass result after being handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes this screen for the toolbar up arrow instead of the default up navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish(); //fexar activiy e voltar para a tela anterior
        return false;
    }
}
