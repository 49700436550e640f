/*
 * Shows the logged-in user's fans from the fans/<user id> node and lets the user send one gesture
 * (a smile, wink, kiss or hug) to a tapped fan. The gesture value taken from the intent extras
 * decides which dialog a tap opens. Each dialog first starts a one-shot read of that fan's stored
 * count for the gesture under MeusFretsRecebidos. A confirmed send writes two Frets records
 * carrying that count plus one, the sender's copy marked "Respondido" and the fan's marked
 * "Aguardando resposta", then closes the screen. The shared field pisc carries the count from the
 * read callback to the dialog handlers, and contagemAindaNaoLida blocks a send while it is still
 * null; opened with the "recebidos" flag, the screen instead lists stored records once and
 * attaches no tap handling.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.adapter.FretsAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Frets;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;

public class ListaFasParaFretsActivity extends AppCompatActivity {

    private RecyclerView recMeusFasFrets;
    /**
     * Adapter over listaFa. Its notifyDataSetChanged is what recuperarFans calls after rebuilding
     * the list, so this field must point at the adapter actually attached to the RecyclerView.
     */
    private FaAdapter adapter;
    /**
     * Fans of the logged-in user, in snapshot order. Tap positions index straight into this list,
     * so it must always be the same list the attached FaAdapter displays.
     */
    private ArrayList<Usuario> listaFa =  new ArrayList<>();
    /**
     * Points at fans/<idUsuarioLogado>. It is set in onCreate, which runs before onStart, so
     * onStart and onStop can attach and detach valueEventListenerFans on it.
     */
    private DatabaseReference fansRef;
    private DatabaseReference firebaseReferencia;
    /**
     * Holds the listener returned by addValueEventListener, so that onStop removes the exact
     * listener the matching onStart attached.
     */
    private ValueEventListener valueEventListenerFans;
    private String idUsuarioLogado;
    /**
     * Logged-in user's profile, read once in onCreate. Its id, name and photo path fill the sender
     * side of both records written for each gesture, and its id is the key read under the fan's
     * node.
     */
    private Usuario meuId;

    /**
     * These three are overwritten on every tap and read later by the dialog handlers, so they
     * always describe the most recently tapped fan.
     */
    private String nomeAmigoSelecionado;
    private String idAmigoSelecionado;
    private String caminhoFotoAmigo;

    /**
     * Decimal text of the stored count for the pending gesture: null while the read is
     * outstanding, "0" when no record exists, otherwise the stored value, e.g. "3".
     */
    private String pisc;
    private TextView gesto;
    /**
     * statusOpcao is the gesture value picked from the extras, and it selects the dialog that a
     * tap opens.
     */
    private String statusOpcao, verificaStatus;
    /**
     * Raw values of the four gesture extras; any of them may be null when the caller did not set
     * it.
     */
    private String Sorriso, Piscada, Beijo, Abraco;

    private TextView gesto2;
    private boolean firebaseOffLine = false;

    /**
     * The single-choice dialog currently shown for kisses or hugs. The choice listeners reach the
     * dialog through this field to dismiss it, so it is assigned before show().
     */
    private AlertDialog alertDialogRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_fas_para_frets);
        recMeusFasFrets = (RecyclerView) findViewById(R.id.recMeusFasFrets);
        gesto = (TextView) findViewById(R.id.txtGesto);

        // Captured once when the screen is created; every later record reads the sender's data
        // from this object rather than querying again.
        meuId = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        // Extras are optional. Without them, statusOpcao stays null and gesto keeps whatever text
        // the layout gives it.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            Sorriso = extras.getString("Sorriso");
            Piscada = extras.getString("Piscada");
            Beijo = extras.getString("Beijo");
            Abraco = extras.getString("Abraco");

            // Priority is Sorriso, then Beijo, then Abraco, then Piscada. For example, extras
            // carrying both Beijo and Piscada pick Beijo. If none of the first three is set,
            // statusOpcao takes Piscada's value even when that is null too.
            if(Sorriso != null){ statusOpcao = Sorriso; }
            else if(Beijo != null){ statusOpcao = Beijo; }
            else if(Abraco != null){ statusOpcao = Abraco; }
            else{ statusOpcao = Piscada; }
            // Shows the chosen gesture value on screen, so the user sees which gesture a tap will
            // send.
            gesto.setText(statusOpcao);
        }

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        // Builds the fans node of the logged-in user from idUsuarioLogado. onStart attaches the
        // live listener here, and onStop detaches it.
        fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(idUsuarioLogado);

        adapter = new FaAdapter( listaFa, this );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recMeusFasFrets.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so list updates can skip a full relayout of the view itself.
        recMeusFasFrets.setHasFixedSize(true);
        
        adapter = new FaAdapter( listaFa, this );
        // The attached adapter wraps listaFa itself. recuperarFans therefore refreshes the screen
        // by mutating listaFa and calling notifyDataSetChanged, without setting a new adapter.
        recMeusFasFrets.setAdapter( adapter );

        // Opened with "recebidos": lists the gestures kept for me, the ones fans sent and the ones
        // I sent that wait for an answer, of every kind.
        if (extras != null && extras.getBoolean("recebidos")) {
            // This mode shows a separate list through a FretsAdapter. The fans adapter built above
            // stays detached, although onStart still runs recuperarFans and keeps filling listaFa.
            final ArrayList<Frets> listaFrets = new ArrayList<>();
            final FretsAdapter fretsAdapter = new FretsAdapter(listaFrets, this);
            recMeusFasFrets.setAdapter(fretsAdapter);
            // A single read. The list shows what was stored under the logged-in user's node when
            // the screen opened and does not follow later changes.
            firebaseReferencia.child("MeusFretsRecebidos").child(idUsuarioLogado).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Two levels are flattened into one list. Each child of the user's node is a
                    // group, and each group's children are records; for example, a group with 2
                    // records and one with 3 give 5 rows, kept in snapshot order group by group.
                    for (DataSnapshot tipo : dataSnapshot.getChildren()) {
                        for (DataSnapshot dados : tipo.getChildren()) listaFrets.add(dados.getValue(Frets.class));
                    }
                    // Notified once, after every record is added, so the list redraws a single
                    // time rather than once per row.
                    fretsAdapter.notifyDataSetChanged();
                }

                // Read errors are ignored here; the list then stays empty.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
            // Returning here skips the tap listener below, so rows in this mode open no gesture
            // dialog.
            return;
        }

        // Taps are handled through RecyclerItemClickListener. Only onItemClick(View, int) does
        // anything; the long-press and AdapterView callbacks are empty.
        recMeusFasFrets.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recMeusFasFrets,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, final int position) {

                                // position indexes listaFa, the list the attached FaAdapter shows,
                                // so the tapped row and the chosen Usuario match.
                                Usuario usuarioSelecionado = listaFa.get( position );

                                // Copied into fields because the dialog handlers run later, after
                                // this method has returned.
                                nomeAmigoSelecionado = usuarioSelecionado.getNome();
                                idAmigoSelecionado = usuarioSelecionado.getId();
                                caminhoFotoAmigo = usuarioSelecionado.getCaminhoFoto();

                                // The branch depends on the extra's value, not its key. Only
                                // "Sorriso", "Piscada", "Beijo" and "Abraco" open a dialog; any
                                // other value matches no case and the tap only records the fan. A
                                // switch on a null String throws NullPointerException, so
                                // statusOpcao must have been set from the extras.
                                switch (statusOpcao){

                                    case "Sorriso":

                                        // The count is read from the tapped fan's node, under
                                        // mSorrisosRecebidas and then the logged-in user's id.
                                        // That is the smile record the fan holds for this pair.
                                        firebaseReferencia.child("MeusFretsRecebidos").child(idAmigoSelecionado)
                                                .child("mSorrisosRecebidas").child(meuId.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                // With no stored record at this path, pisc starts
                                                // from zero.
                                                if(dataSnapshot.getValue() != null){

                                                    // Maps the stored record to Frets. The count is kept
                                                    // as text in pisc, and the dialog handler parses it
                                                    // back with Integer.parseInt.
                                                    Frets usuario = dataSnapshot.getValue(Frets.class);
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    verificaStatus = usuario.getStatusPiscada();

                                                } else { pisc = "0"; }
                                            }

                                            // On an error, pisc stays null. Every confirm then
                                            // shows the retry toast, until the fan is tapped again
                                            // and a new read starts.
                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {

                                            }
                                        });

                                        // Resetting pisc after registering the read marks the
                                        // count as not yet read. The callback above fills it once
                                        // the snapshot arrives, and contagemAindaNaoLida refuses
                                        // to send until then. The reset also clears a count left
                                        // over from a fan tapped earlier.
                                        pisc = null;

                                        // Two-button confirmation. The title uses the tapped fan's
                                        // name, so the user sees who the smile goes to.
                                        AlertDialog.Builder builderSorrir = new AlertDialog.Builder(ListaFasParaFretsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                        builderSorrir.setTitle("Sorrir para " + nomeAmigoSelecionado);
                                        // The positive button sends. AlertDialog buttons close the
                                        // dialog after their handler runs, so a send blocked by
                                        // the guard means tapping the fan again, which starts a
                                        // fresh read.
                                        builderSorrir.setPositiveButton("Sorrir", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                //Sua opção
                                                if(contagemAindaNaoLida()){ return; }
                                                // Next count for this pair. A stored 3 gives pisc
                                                // "3" and sends 4; no record gives "0" and sends 1.
                                                // A stored Integer.MAX_VALUE would wrap to
                                                // Integer.MIN_VALUE on this addition.
                                                int sorrisoEnviado = Integer.parseInt(pisc) + 1;

                                                // Sender's copy: owner fields hold the logged-in
                                                // user, the amigo fields hold the fan, and the
                                                // status is "Respondido". No fotoAmigoFretado is set
                                                // on this copy.
                                                Frets sorrisoU = new Frets();
                                                sorrisoU.setIdULogadoFrets(meuId.getId());
                                                sorrisoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                sorrisoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                sorrisoU.setIdAmigoFretado(idAmigoSelecionado);
                                                sorrisoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                sorrisoU.setStatusPiscada("Respondido");
                                                sorrisoU.setTipoFrets("Sorriso");
                                                sorrisoU.settPiscadas(sorrisoEnviado);
                                                // Both smile copies go through salvarSorri. The
                                                // wink, kiss and hug branches each call their own
                                                // save method on Frets.
                                                sorrisoU.salvarSorri();

                                                //Resposta

                                                Frets sorrisoA = new Frets();
                                                // Fan's copy, with the roles mirrored: the fan is
                                                // owner, and the logged-in user fills the amigo
                                                // fields including the photo path. Status is
                                                // "Aguardando resposta", and type and count match
                                                // the sender's copy, so both store e.g. 4.
                                                sorrisoA.setIdULogadoFrets(idAmigoSelecionado);
                                                sorrisoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                sorrisoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                sorrisoA.setIdAmigoFretado(meuId.getId());
                                                sorrisoA.setNomeAmigoFretado(meuId.getNome());
                                                sorrisoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                sorrisoA.setStatusPiscada("Aguardando resposta");
                                                sorrisoA.setTipoFrets("Sorriso");
                                                sorrisoA.settPiscadas(sorrisoEnviado);
                                                sorrisoA.salvarSorri();

                                                // The message names the fan from
                                                // nomeAmigoSelecionado, set when the row was tapped.
                                                Toast.makeText(ListaFasParaFretsActivity.this , "Sorriso enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder seu sorriso!", Toast.LENGTH_LONG).show();

                                                // Closing the screen right after a send means each
                                                // opening of this screen sends at most one smile.
                                                finish();

                                            }
                                        });
                                        builderSorrir.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                // Cancel only shows a toast. Nothing is written and
                                                // the screen stays open, so another fan can be
                                                // tapped.
                                                Toast.makeText(ListaFasParaFretsActivity.this, "Não Sorriu", Toast.LENGTH_SHORT ).show();
                                            }
                                        });
                                        builderSorrir.create().show();


                                        break;

                                    case "Piscada":

                                        // Same flow as the smile branch, but the count lives under
                                        // mPiscadasRecebidas in the fan's node, keyed by the
                                        // logged-in user's id.
                                        firebaseReferencia.child("MeusFretsRecebidos").child(idAmigoSelecionado)
                                                .child("mPiscadasRecebidas").child(meuId.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                // A missing record yields "0", so a first wink to
                                                // this fan goes out with count 1.
                                                if(dataSnapshot.getValue() != null){

                                                    Frets usuario = dataSnapshot.getValue(Frets.class);
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    verificaStatus = usuario.getStatusPiscada();

                                                } else { pisc = "0"; }
                                            }

                                            // On a failed read, pisc stays null after the reset
                                            // below, and every wink confirm is refused.
                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {

                                            }
                                        });

                                        // Marks the wink count as not yet read. It must come after
                                        // registering the read and before the dialog can be
                                        // confirmed.
                                        pisc = null;

                                        AlertDialog.Builder builderPiscar = new AlertDialog.Builder(ListaFasParaFretsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                        builderPiscar.setTitle("Piscar para " + nomeAmigoSelecionado);
                                        // Confirming runs the guard first. A refused send closes
                                        // the dialog through the button's default behaviour and
                                        // writes nothing.
                                        builderPiscar.setPositiveButton("Piscar", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                //Sua opção
                                                if(contagemAindaNaoLida()){ return; }
                                                // A stored 7 gives pisc "7", and both wink copies
                                                // below carry 8.
                                                int piscEnviado = Integer.parseInt(pisc) + 1;

                                                // Sender's copy, status "Respondido", with type
                                                // "Piscada".
                                                Frets piscadaU = new Frets();
                                                piscadaU.setIdULogadoFrets(meuId.getId());
                                                piscadaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                piscadaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                piscadaU.setIdAmigoFretado(idAmigoSelecionado);
                                                piscadaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                piscadaU.setStatusPiscada("Respondido");
                                                piscadaU.setTipoFrets("Piscada");
                                                piscadaU.settPiscadas(piscEnviado);
                                                // Winks are saved through salvarFrets, not a
                                                // gesture-specific method as for smiles, kisses and
                                                // hugs.
                                                piscadaU.salvarFrets();

                                                //Resposta

                                                Frets piscadaA = new Frets();
                                                // Fan's copy of the wink, written from the fan's
                                                // viewpoint with status "Aguardando resposta" and
                                                // the same count as the sender's copy.
                                                piscadaA.setIdULogadoFrets(idAmigoSelecionado);
                                                piscadaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                piscadaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                piscadaA.setIdAmigoFretado(meuId.getId());
                                                piscadaA.setNomeAmigoFretado(meuId.getNome());
                                                piscadaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                piscadaA.setStatusPiscada("Aguardando resposta");
                                                piscadaA.setTipoFrets("Piscada");
                                                piscadaA.settPiscadas(piscEnviado);
                                                piscadaA.salvarFrets();

                                                Toast.makeText(ListaFasParaFretsActivity.this , "Piscada enviada com sucesso! Aguarde " + nomeAmigoSelecionado + " retribuir sua piscada!", Toast.LENGTH_LONG).show();

                                                // Ends the screen after the wink is written, so a
                                                // second wink needs this screen opened again.
                                                finish();

                                            }
                                        });
                                        builderPiscar.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                // Cancelling writes nothing and leaves the screen
                                                // open.
                                                Toast.makeText(ListaFasParaFretsActivity.this, "Não Piscou", Toast.LENGTH_SHORT ).show();
                                            }
                                        });
                                        builderPiscar.create().show();

                                        break;

                                    case "Beijo"://MBjos

                                        // All 27 kiss kinds share one counter under
                                        // mBjosRecebidas. After a stored 5 from any kind, a
                                        // Selinho goes out as 6.
                                        firebaseReferencia.child("MeusFretsRecebidos").child(idAmigoSelecionado)
                                                .child("mBjosRecebidas").child(meuId.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                // No record for this pair yields "0", so the first
                                                // kiss of any kind is sent as 1.
                                                if(dataSnapshot.getValue() != null){

                                                    Frets usuario = dataSnapshot.getValue(Frets.class);
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    verificaStatus = usuario.getStatusPiscada();

                                                } else { pisc = "0"; }
                                            }

                                            // A failed read leaves pisc null, so every kiss choice
                                            // except Cancelar is refused until the fan is tapped
                                            // again.
                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {

                                            }
                                        });

                                        // Resets the kiss count to unread until the read above
                                        // answers.
                                        pisc = null;

                                        // 28 labels: positions 0 to 26 are kiss kinds and position
                                        // 27 is Cancelar. The case numbers below depend on this
                                        // order, so inserting a label shifts every later case and
                                        // the 27 used in the guard.
                                        final CharSequence[] list = new CharSequence[]{"Agarrado", "Apaixonado",
                                                "Borboleta", "Com paixão", "Com carinho", "Com pegada", "De amigo", "De saudade",
                                                "De vampiro", "Demorado", "Esquimó", "Fogoso", "Francês", "Lagartixa", "Molhado",
                                                "Na mão", "Na testa", "No pé", "No pescoço", "No rosto", "No escurinho", "Risonho",
                                                "Romântico", "Roubado", "Tímido", "Selinho", "Xero", "Cancelar"};

                                        // The kiss dialog is a list with no buttons; choosing a
                                        // row is the confirmation.
                                        AlertDialog.Builder builderBjo = new AlertDialog.Builder(ListaFasParaFretsActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                        builderBjo.setTitle("Enviar beijo");
                                        // -1 preselects no row. With no buttons on the dialog,
                                        // each tap on a label acts at once.
                                        builderBjo.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancelar passes without a count. Any other choice
                                                // made before the read arrives returns early, which
                                                // skips the dismiss below and leaves the list open
                                                // for another tap.
                                                if(which != 27 && contagemAindaNaoLida()){ return; }
                                                // which is the tapped row's position in list, so
                                                // case n handles label n.
                                                switch (which) {
                                                    case 0://Agarrado

                                                        // Locals in these cases share one switch scope,
                                                        // which is why each count variable has its own name.
                                                        // Stored 0 gives pisc "0" and this kiss goes out as
                                                        // 1.
                                                        int piscEnviado00 = Integer.parseInt(pisc) + 1;

                                                        // Sender's copy typed "Beijo agarrado". The type
                                                        // text is written into each case rather than taken
                                                        // from the list label.
                                                        Frets agarradoU = new Frets();
                                                        agarradoU.setIdULogadoFrets(meuId.getId());
                                                        agarradoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        agarradoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        agarradoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        agarradoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        agarradoU.setStatusPiscada("Respondido");
                                                        agarradoU.setTipoFrets("Beijo agarrado");
                                                        agarradoU.settPiscadas(piscEnviado00);
                                                        // salvarBjinho is the save used for every kiss kind,
                                                        // on both copies.
                                                        agarradoU.salvarBjinho();

                                                        //Resposta

                                                        Frets agarradoA = new Frets();
                                                        // Fan's copy: ids mirrored, status "Aguardando
                                                        // resposta", and the same type and count as the
                                                        // sender's copy.
                                                        agarradoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        agarradoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        agarradoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        agarradoA.setIdAmigoFretado(meuId.getId());
                                                        agarradoA.setNomeAmigoFretado(meuId.getNome());
                                                        agarradoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        agarradoA.setStatusPiscada("Aguardando resposta");
                                                        agarradoA.setTipoFrets("Beijo agarrado");
                                                        agarradoA.settPiscadas(piscEnviado00);
                                                        agarradoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo agarrado enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        // finish() schedules the close. The dismiss after
                                                        // the switch still runs on this activity's dialog.
                                                        finish();

                                                        break;
                                                    case 1://Apaixonado

                                                        // A stored 2 becomes pisc "2", and this kiss is sent
                                                        // as 3.
                                                        int piscEnviado01 = Integer.parseInt(pisc) + 1;

                                                        // Position 1, label "Apaixonado"; stored type "Beijo
                                                        // apaixonado", status "Respondido" on the sender's
                                                        // side.
                                                        Frets apaixonadoU = new Frets();
                                                        apaixonadoU.setIdULogadoFrets(meuId.getId());
                                                        apaixonadoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        apaixonadoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        apaixonadoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        apaixonadoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        apaixonadoU.setStatusPiscada("Respondido");
                                                        apaixonadoU.setTipoFrets("Beijo apaixonado");
                                                        apaixonadoU.settPiscadas(piscEnviado01);
                                                        apaixonadoU.salvarBjinho();

                                                        //Resposta

                                                        Frets apaixonadoA = new Frets();
                                                        // Mirrored copy for the fan, carrying the logged-in
                                                        // user's photo path as fotoAmigoFretado.
                                                        apaixonadoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        apaixonadoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        apaixonadoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        apaixonadoA.setIdAmigoFretado(meuId.getId());
                                                        apaixonadoA.setNomeAmigoFretado(meuId.getNome());
                                                        apaixonadoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        apaixonadoA.setStatusPiscada("Aguardando resposta");
                                                        apaixonadoA.setTipoFrets("Beijo apaixonado");
                                                        apaixonadoA.settPiscadas(piscEnviado01);
                                                        apaixonadoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo apaixonado enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 2://Borboleta

                                                        // The kiss counter is shared, so if the last kiss of
                                                        // any kind stored 9, this one stores 10.
                                                        int piscEnviado02 = Integer.parseInt(pisc) + 1;

                                                        // Position 2, "Borboleta", becomes type "Beijo
                                                        // borboleta": the "Beijo " prefix plus the label in
                                                        // lower case.
                                                        Frets borboletaU = new Frets();
                                                        borboletaU.setIdULogadoFrets(meuId.getId());
                                                        borboletaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        borboletaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        borboletaU.setIdAmigoFretado(idAmigoSelecionado);
                                                        borboletaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        borboletaU.setStatusPiscada("Respondido");
                                                        borboletaU.setTipoFrets("Beijo borboleta");
                                                        borboletaU.settPiscadas(piscEnviado02);
                                                        borboletaU.salvarBjinho();

                                                        //Resposta

                                                        Frets borboletaA = new Frets();
                                                        // The fan's copy is what the fan sees as waiting for
                                                        // an answer; count and type match the sender's copy.
                                                        borboletaA.setIdULogadoFrets(idAmigoSelecionado);
                                                        borboletaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        borboletaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        borboletaA.setIdAmigoFretado(meuId.getId());
                                                        borboletaA.setNomeAmigoFretado(meuId.getNome());
                                                        borboletaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        borboletaA.setStatusPiscada("Aguardando resposta");
                                                        borboletaA.setTipoFrets("Beijo borboleta");
                                                        borboletaA.settPiscadas(piscEnviado02);
                                                        borboletaA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo borboleta enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 3://Com paixão

                                                        // pisc "4" gives 5 on both copies below.
                                                        int piscEnviado03 = Integer.parseInt(pisc) + 1;

                                                        // Position 3 is "Com paixão", stored as "Beijo com
                                                        // paixão".
                                                        Frets paixaoU = new Frets();
                                                        paixaoU.setIdULogadoFrets(meuId.getId());
                                                        paixaoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        paixaoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        paixaoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        paixaoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        paixaoU.setStatusPiscada("Respondido");
                                                        paixaoU.setTipoFrets("Beijo com paixão");
                                                        paixaoU.settPiscadas(piscEnviado03);
                                                        paixaoU.salvarBjinho();

                                                        //Resposta

                                                        Frets paixaoA = new Frets();
                                                        // Mirrored record with the fan as owner. The fan's
                                                        // photo path comes from the Usuario tapped in the
                                                        // list.
                                                        paixaoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        paixaoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        paixaoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        paixaoA.setIdAmigoFretado(meuId.getId());
                                                        paixaoA.setNomeAmigoFretado(meuId.getNome());
                                                        paixaoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        paixaoA.setStatusPiscada("Aguardando resposta");
                                                        paixaoA.setTipoFrets("Beijo com paixão");
                                                        paixaoA.settPiscadas(piscEnviado03);
                                                        paixaoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo com paixão enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        // Closes the screen, so only one kiss is sent per
                                                        // opening.
                                                        finish();

                                                        break;
                                                    case 4://Com carinho

                                                        // With no earlier kiss between the two users, pisc
                                                        // is "0" and this one is 1.
                                                        int piscEnviado04 = Integer.parseInt(pisc) + 1;

                                                        // Position 4, "Com carinho", stored as "Beijo com
                                                        // carinho".
                                                        Frets carinhoU = new Frets();
                                                        carinhoU.setIdULogadoFrets(meuId.getId());
                                                        carinhoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        carinhoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        carinhoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        carinhoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        carinhoU.setStatusPiscada("Respondido");
                                                        carinhoU.setTipoFrets("Beijo com carinho");
                                                        carinhoU.settPiscadas(piscEnviado04);
                                                        carinhoU.salvarBjinho();

                                                        //Resposta

                                                        Frets carinhoA = new Frets();
                                                        // The fan's side again has status "Aguardando
                                                        // resposta", while the sender's side above is
                                                        // "Respondido".
                                                        carinhoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        carinhoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        carinhoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        carinhoA.setIdAmigoFretado(meuId.getId());
                                                        carinhoA.setNomeAmigoFretado(meuId.getNome());
                                                        carinhoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        carinhoA.setStatusPiscada("Aguardando resposta");
                                                        carinhoA.setTipoFrets("Beijo com carinho");
                                                        carinhoA.settPiscadas(piscEnviado04);
                                                        carinhoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo com carinho enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 5://Com pegada

                                                        // A stored 11 becomes 12 for this kiss.
                                                        int piscEnviado05 = Integer.parseInt(pisc) + 1;

                                                        // Position 5, "Com pegada", stored as "Beijo com
                                                        // pegada".
                                                        Frets pegadaU = new Frets();
                                                        pegadaU.setIdULogadoFrets(meuId.getId());
                                                        pegadaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        pegadaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        pegadaU.setIdAmigoFretado(idAmigoSelecionado);
                                                        pegadaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        pegadaU.setStatusPiscada("Respondido");
                                                        pegadaU.setTipoFrets("Beijo com pegada");
                                                        pegadaU.settPiscadas(piscEnviado05);
                                                        pegadaU.salvarBjinho();

                                                        //Resposta

                                                        Frets pegadaA = new Frets();
                                                        // Same count, piscEnviado05, on both copies, so the
                                                        // two sides agree on the total.
                                                        pegadaA.setIdULogadoFrets(idAmigoSelecionado);
                                                        pegadaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        pegadaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        pegadaA.setIdAmigoFretado(meuId.getId());
                                                        pegadaA.setNomeAmigoFretado(meuId.getNome());
                                                        pegadaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        pegadaA.setStatusPiscada("Aguardando resposta");
                                                        pegadaA.setTipoFrets("Beijo com pegada");
                                                        pegadaA.settPiscadas(piscEnviado05);
                                                        pegadaA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo com pegada enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 6://De amigo

                                                        // Reached only after the guard saw a non-null pisc,
                                                        // so parseInt gets digits here. For example, "6"
                                                        // yields 7.
                                                        int piscEnviado06 = Integer.parseInt(pisc) + 1;

                                                        // Position 6, "De amigo", stored as "Beijo de
                                                        // amigo".
                                                        Frets amigoU = new Frets();
                                                        amigoU.setIdULogadoFrets(meuId.getId());
                                                        amigoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        amigoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        amigoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        amigoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        amigoU.setStatusPiscada("Respondido");
                                                        amigoU.setTipoFrets("Beijo de amigo");
                                                        amigoU.settPiscadas(piscEnviado06);
                                                        amigoU.salvarBjinho();

                                                        //Resposta

                                                        Frets amigoA = new Frets();
                                                        // Fan-owned copy; the logged-in user's id, name and
                                                        // photo fill the amigo fields.
                                                        amigoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        amigoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        amigoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        amigoA.setIdAmigoFretado(meuId.getId());
                                                        amigoA.setNomeAmigoFretado(meuId.getNome());
                                                        amigoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        amigoA.setStatusPiscada("Aguardando resposta");
                                                        amigoA.setTipoFrets("Beijo de amigo");
                                                        amigoA.settPiscadas(piscEnviado06);
                                                        amigoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo de amigo enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 7://De saudade

                                                        // A stored 1 becomes 2 for this kiss.
                                                        int piscEnviado07 = Integer.parseInt(pisc) + 1;

                                                        // Position 7, "De saudade", stored as "Beijo de
                                                        // saudade".
                                                        Frets saudadeU = new Frets();
                                                        saudadeU.setIdULogadoFrets(meuId.getId());
                                                        saudadeU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        saudadeU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        saudadeU.setIdAmigoFretado(idAmigoSelecionado);
                                                        saudadeU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        saudadeU.setStatusPiscada("Respondido");
                                                        saudadeU.setTipoFrets("Beijo de saudade");
                                                        saudadeU.settPiscadas(piscEnviado07);
                                                        saudadeU.salvarBjinho();

                                                        //Resposta

                                                        Frets saudadeA = new Frets();
                                                        // Mirrored copy, status "Aguardando resposta".
                                                        saudadeA.setIdULogadoFrets(idAmigoSelecionado);
                                                        saudadeA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        saudadeA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        saudadeA.setIdAmigoFretado(meuId.getId());
                                                        saudadeA.setNomeAmigoFretado(meuId.getNome());
                                                        saudadeA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        saudadeA.setStatusPiscada("Aguardando resposta");
                                                        saudadeA.setTipoFrets("Beijo de saudade");
                                                        saudadeA.settPiscadas(piscEnviado07);
                                                        saudadeA.salvarBjinho();

                                                        // Toast text names the kiss kind and the fan; then
                                                        // the screen closes.
                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo de saudade enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 8://De vampiro

                                                        // Shared kiss counter: pisc "8" sends 9.
                                                        int piscEnviado08 = Integer.parseInt(pisc) + 1;

                                                        // Position 8, "De vampiro", stored as "Beijo de
                                                        // vampiro".
                                                        Frets vampitoU = new Frets();
                                                        vampitoU.setIdULogadoFrets(meuId.getId());
                                                        vampitoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        vampitoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        vampitoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        vampitoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        vampitoU.setStatusPiscada("Respondido");
                                                        vampitoU.setTipoFrets("Beijo de vampiro");
                                                        vampitoU.settPiscadas(piscEnviado08);
                                                        vampitoU.salvarBjinho();

                                                        //Resposta

                                                        Frets vampiroA = new Frets();
                                                        // Fan's copy, same type and count.
                                                        vampiroA.setIdULogadoFrets(idAmigoSelecionado);
                                                        vampiroA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        vampiroA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        vampiroA.setIdAmigoFretado(meuId.getId());
                                                        vampiroA.setNomeAmigoFretado(meuId.getNome());
                                                        vampiroA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        vampiroA.setStatusPiscada("Aguardando resposta");
                                                        vampiroA.setTipoFrets("Beijo de vampiro");
                                                        vampiroA.settPiscadas(piscEnviado08);
                                                        vampiroA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo de vampiro enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 9://Demorado

                                                        // No record yields "0", so this kiss goes out as 1.
                                                        int piscEnviado09 = Integer.parseInt(pisc) + 1;

                                                        // Position 9, "Demorado", stored as "Beijo
                                                        // demorado".
                                                        Frets demoradoU = new Frets();
                                                        demoradoU.setIdULogadoFrets(meuId.getId());
                                                        demoradoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        demoradoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        demoradoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        demoradoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        demoradoU.setStatusPiscada("Respondido");
                                                        demoradoU.setTipoFrets("Beijo demorado");
                                                        demoradoU.settPiscadas(piscEnviado09);
                                                        demoradoU.salvarBjinho();

                                                        //Resposta

                                                        Frets demoradoA = new Frets();
                                                        // Fan's copy, written from the fan's side with the
                                                        // mirrored ids.
                                                        demoradoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        demoradoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        demoradoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        demoradoA.setIdAmigoFretado(meuId.getId());
                                                        demoradoA.setNomeAmigoFretado(meuId.getNome());
                                                        demoradoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        demoradoA.setStatusPiscada("Aguardando resposta");
                                                        demoradoA.setTipoFrets("Beijo demorado");
                                                        demoradoA.settPiscadas(piscEnviado09);
                                                        demoradoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo demorado enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 10://Esquimó

                                                        // A stored 13 becomes 14.
                                                        int piscEnviado10 = Integer.parseInt(pisc) + 1;

                                                        // Position 10, "Esquimó", stored as "Beijo esquimó"
                                                        // with the accent kept.
                                                        Frets esquimoU = new Frets();
                                                        esquimoU.setIdULogadoFrets(meuId.getId());
                                                        esquimoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        esquimoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        esquimoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        esquimoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        esquimoU.setStatusPiscada("Respondido");
                                                        esquimoU.setTipoFrets("Beijo esquimó");
                                                        esquimoU.settPiscadas(piscEnviado10);
                                                        esquimoU.salvarBjinho();

                                                        //Resposta

                                                        Frets esquimoA = new Frets();
                                                        // Mirrored copy for the fan, same count
                                                        // piscEnviado10.
                                                        esquimoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        esquimoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        esquimoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        esquimoA.setIdAmigoFretado(meuId.getId());
                                                        esquimoA.setNomeAmigoFretado(meuId.getNome());
                                                        esquimoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        esquimoA.setStatusPiscada("Aguardando resposta");
                                                        esquimoA.setTipoFrets("Beijo esquimó");
                                                        esquimoA.settPiscadas(piscEnviado10);
                                                        esquimoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo esquimó enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 11://Fogoso

                                                        // pisc "20" gives 21 for this kiss.
                                                        int piscEnviado11 = Integer.parseInt(pisc) + 1;

                                                        // Position 11, "Fogoso", stored as "Beijo fogoso".
                                                        Frets fogosoU = new Frets();
                                                        fogosoU.setIdULogadoFrets(meuId.getId());
                                                        fogosoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        fogosoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        fogosoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        fogosoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        fogosoU.setStatusPiscada("Respondido");
                                                        fogosoU.setTipoFrets("Beijo fogoso");
                                                        fogosoU.settPiscadas(piscEnviado11);
                                                        fogosoU.salvarBjinho();

                                                        //Resposta

                                                        Frets fogosoA = new Frets();
                                                        // Fan's copy with status "Aguardando resposta".
                                                        fogosoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        fogosoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        fogosoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        fogosoA.setIdAmigoFretado(meuId.getId());
                                                        fogosoA.setNomeAmigoFretado(meuId.getNome());
                                                        fogosoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        fogosoA.setStatusPiscada("Aguardando resposta");
                                                        fogosoA.setTipoFrets("Beijo fogoso");
                                                        fogosoA.settPiscadas(piscEnviado11);
                                                        fogosoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo fogoso enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 12://Francês

                                                        // The count comes from the same mBjosRecebidas read
                                                        // no matter which kiss is chosen. "2" gives 3.
                                                        int piscEnviado12 = Integer.parseInt(pisc) + 1;

                                                        // Position 12, "Francês", stored as "Beijo francês".
                                                        Frets francesU = new Frets();
                                                        francesU.setIdULogadoFrets(meuId.getId());
                                                        francesU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        francesU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        francesU.setIdAmigoFretado(idAmigoSelecionado);
                                                        francesU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        francesU.setStatusPiscada("Respondido");
                                                        francesU.setTipoFrets("Beijo francês");
                                                        francesU.settPiscadas(piscEnviado12);
                                                        francesU.salvarBjinho();

                                                        //Resposta

                                                        Frets francesA = new Frets();
                                                        // Mirrored copy; the fan's photo is the one captured
                                                        // at tap time.
                                                        francesA.setIdULogadoFrets(idAmigoSelecionado);
                                                        francesA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        francesA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        francesA.setIdAmigoFretado(meuId.getId());
                                                        francesA.setNomeAmigoFretado(meuId.getNome());
                                                        francesA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        francesA.setStatusPiscada("Aguardando resposta");
                                                        francesA.setTipoFrets("Beijo francês");
                                                        francesA.settPiscadas(piscEnviado12);
                                                        francesA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo francês enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 13://Lagartixa

                                                        // A stored 4 becomes 5.
                                                        int piscEnviado13 = Integer.parseInt(pisc) + 1;

                                                        // Position 13, "Lagartixa", stored as "Beijo
                                                        // lagartixa".
                                                        Frets lagartixaU = new Frets();
                                                        lagartixaU.setIdULogadoFrets(meuId.getId());
                                                        lagartixaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        lagartixaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        lagartixaU.setIdAmigoFretado(idAmigoSelecionado);
                                                        lagartixaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        lagartixaU.setStatusPiscada("Respondido");
                                                        lagartixaU.setTipoFrets("Beijo lagartixa");
                                                        lagartixaU.settPiscadas(piscEnviado13);
                                                        lagartixaU.salvarBjinho();

                                                        //Resposta

                                                        Frets lagartixaA = new Frets();
                                                        // Fan's copy, same type and count.
                                                        lagartixaA.setIdULogadoFrets(idAmigoSelecionado);
                                                        lagartixaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        lagartixaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        lagartixaA.setIdAmigoFretado(meuId.getId());
                                                        lagartixaA.setNomeAmigoFretado(meuId.getNome());
                                                        lagartixaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        lagartixaA.setStatusPiscada("Aguardando resposta");
                                                        lagartixaA.setTipoFrets("Beijo lagartixa");
                                                        lagartixaA.settPiscadas(piscEnviado13);
                                                        lagartixaA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo lagartixa enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 14://Molhado

                                                        // pisc "0" gives 1.
                                                        int piscEnviado14 = Integer.parseInt(pisc) + 1;

                                                        // Position 14, "Molhado", stored as "Beijo molhado".
                                                        Frets molhadoU = new Frets();
                                                        molhadoU.setIdULogadoFrets(meuId.getId());
                                                        molhadoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        molhadoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        molhadoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        molhadoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        molhadoU.setStatusPiscada("Respondido");
                                                        molhadoU.setTipoFrets("Beijo molhado");
                                                        molhadoU.settPiscadas(piscEnviado14);
                                                        molhadoU.salvarBjinho();

                                                        //Resposta

                                                        Frets molhadoA = new Frets();
                                                        // Mirrored copy for the fan.
                                                        molhadoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        molhadoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        molhadoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        molhadoA.setIdAmigoFretado(meuId.getId());
                                                        molhadoA.setNomeAmigoFretado(meuId.getNome());
                                                        molhadoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        molhadoA.setStatusPiscada("Aguardando resposta");
                                                        molhadoA.setTipoFrets("Beijo molhado");
                                                        molhadoA.settPiscadas(piscEnviado14);
                                                        molhadoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo molhado enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 15://Na mão

                                                        // A stored 15 becomes 16.
                                                        int piscEnviado15 = Integer.parseInt(pisc) + 1;

                                                        // Position 15, "Na mão", stored as "Beijo na mão".
                                                        Frets maoU = new Frets();
                                                        maoU.setIdULogadoFrets(meuId.getId());
                                                        maoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        maoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        maoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        maoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        maoU.setStatusPiscada("Respondido");
                                                        maoU.setTipoFrets("Beijo na mão");
                                                        maoU.settPiscadas(piscEnviado15);
                                                        maoU.salvarBjinho();

                                                        //Resposta

                                                        Frets maoA = new Frets();
                                                        // Fan's copy with the logged-in user in the amigo
                                                        // fields.
                                                        maoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        maoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        maoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        maoA.setIdAmigoFretado(meuId.getId());
                                                        maoA.setNomeAmigoFretado(meuId.getNome());
                                                        maoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        maoA.setStatusPiscada("Aguardando resposta");
                                                        maoA.setTipoFrets("Beijo na mão");
                                                        maoA.settPiscadas(piscEnviado15);
                                                        maoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo na mão enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 16://Na testa

                                                        // pisc "3" gives 4.
                                                        int piscEnviado16 = Integer.parseInt(pisc) + 1;

                                                        // Position 16, "Na testa", stored as "Beijo na
                                                        // testa".
                                                        Frets testaU = new Frets();
                                                        testaU.setIdULogadoFrets(meuId.getId());
                                                        testaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        testaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        testaU.setIdAmigoFretado(idAmigoSelecionado);
                                                        testaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        testaU.setStatusPiscada("Respondido");
                                                        testaU.setTipoFrets("Beijo na testa");
                                                        testaU.settPiscadas(piscEnviado16);
                                                        testaU.salvarBjinho();

                                                        //Resposta

                                                        Frets testaA = new Frets();
                                                        // Mirrored copy, status "Aguardando resposta".
                                                        testaA.setIdULogadoFrets(idAmigoSelecionado);
                                                        testaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        testaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        testaA.setIdAmigoFretado(meuId.getId());
                                                        testaA.setNomeAmigoFretado(meuId.getNome());
                                                        testaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        testaA.setStatusPiscada("Aguardando resposta");
                                                        testaA.setTipoFrets("Beijo na testa");
                                                        testaA.settPiscadas(piscEnviado16);
                                                        testaA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo na testa enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 17://No pé

                                                        // A stored 6 becomes 7.
                                                        int piscEnviado17 = Integer.parseInt(pisc) + 1;

                                                        // Position 17, "No pé", stored as "Beijo no pé".
                                                        Frets peU = new Frets();
                                                        peU.setIdULogadoFrets(meuId.getId());
                                                        peU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        peU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        peU.setIdAmigoFretado(idAmigoSelecionado);
                                                        peU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        peU.setStatusPiscada("Respondido");
                                                        peU.setTipoFrets("Beijo no pé");
                                                        peU.settPiscadas(piscEnviado17);
                                                        peU.salvarBjinho();

                                                        //Resposta

                                                        Frets peA = new Frets();
                                                        // Fan's copy, same count piscEnviado17.
                                                        peA.setIdULogadoFrets(idAmigoSelecionado);
                                                        peA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        peA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        peA.setIdAmigoFretado(meuId.getId());
                                                        peA.setNomeAmigoFretado(meuId.getNome());
                                                        peA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        peA.setStatusPiscada("Aguardando resposta");
                                                        peA.setTipoFrets("Beijo no pé");
                                                        peA.settPiscadas(piscEnviado17);
                                                        peA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo no pé enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 18://No pescoço

                                                        // pisc "10" gives 11.
                                                        int piscEnviado18 = Integer.parseInt(pisc) + 1;

                                                        // Position 18, "No pescoço", stored as "Beijo no
                                                        // pescoço".
                                                        Frets pescocoU = new Frets();
                                                        pescocoU.setIdULogadoFrets(meuId.getId());
                                                        pescocoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        pescocoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        pescocoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        pescocoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        pescocoU.setStatusPiscada("Respondido");
                                                        pescocoU.setTipoFrets("Beijo no pescoço");
                                                        pescocoU.settPiscadas(piscEnviado18);
                                                        pescocoU.salvarBjinho();

                                                        //Resposta

                                                        Frets pescocoA = new Frets();
                                                        // Mirrored copy for the fan.
                                                        pescocoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        pescocoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        pescocoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        pescocoA.setIdAmigoFretado(meuId.getId());
                                                        pescocoA.setNomeAmigoFretado(meuId.getNome());
                                                        pescocoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        pescocoA.setStatusPiscada("Aguardando resposta");
                                                        pescocoA.setTipoFrets("Beijo no pescoço");
                                                        pescocoA.settPiscadas(piscEnviado18);
                                                        pescocoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo no pescoço enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 19://No rosto

                                                        // A stored 0 record is absent, so pisc is "0" and
                                                        // this kiss is 1.
                                                        int piscEnviado19 = Integer.parseInt(pisc) + 1;

                                                        // Position 19, "No rosto", stored as "Beijo no
                                                        // rosto".
                                                        Frets rostoU = new Frets();
                                                        rostoU.setIdULogadoFrets(meuId.getId());
                                                        rostoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        rostoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        rostoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        rostoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        rostoU.setStatusPiscada("Respondido");
                                                        rostoU.setTipoFrets("Beijo no rosto");
                                                        rostoU.settPiscadas(piscEnviado19);
                                                        rostoU.salvarBjinho();

                                                        //Resposta

                                                        Frets rostoA = new Frets();
                                                        // Fan's copy, same type and count.
                                                        rostoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        rostoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        rostoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        rostoA.setIdAmigoFretado(meuId.getId());
                                                        rostoA.setNomeAmigoFretado(meuId.getNome());
                                                        rostoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        rostoA.setStatusPiscada("Aguardando resposta");
                                                        rostoA.setTipoFrets("Beijo no rosto");
                                                        rostoA.settPiscadas(piscEnviado19);
                                                        rostoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo no rosto enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 20://No escurinho

                                                        // pisc "5" gives 6.
                                                        int piscEnviado20 = Integer.parseInt(pisc) + 1;

                                                        // Position 20, "No escurinho", stored as "Beijo no
                                                        // escurinho".
                                                        Frets escurinhoU = new Frets();
                                                        escurinhoU.setIdULogadoFrets(meuId.getId());
                                                        escurinhoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        escurinhoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        escurinhoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        escurinhoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        escurinhoU.setStatusPiscada("Respondido");
                                                        escurinhoU.setTipoFrets("Beijo no escurinho");
                                                        escurinhoU.settPiscadas(piscEnviado20);
                                                        escurinhoU.salvarBjinho();

                                                        //Resposta

                                                        Frets escurinhoA = new Frets();
                                                        // Mirrored copy with status "Aguardando resposta".
                                                        escurinhoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        escurinhoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        escurinhoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        escurinhoA.setIdAmigoFretado(meuId.getId());
                                                        escurinhoA.setNomeAmigoFretado(meuId.getNome());
                                                        escurinhoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        escurinhoA.setStatusPiscada("Aguardando resposta");
                                                        escurinhoA.setTipoFrets("Beijo no escurinho");
                                                        escurinhoA.settPiscadas(piscEnviado20);
                                                        escurinhoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo no escurinho enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 21://Risonho

                                                        // A stored 2 becomes 3.
                                                        int piscEnviado21 = Integer.parseInt(pisc) + 1;

                                                        // Position 21, "Risonho", stored as "Beijo risonho".
                                                        Frets risonhoU = new Frets();
                                                        risonhoU.setIdULogadoFrets(meuId.getId());
                                                        risonhoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        risonhoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        risonhoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        risonhoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        risonhoU.setStatusPiscada("Respondido");
                                                        risonhoU.setTipoFrets("Beijo risonho");
                                                        risonhoU.settPiscadas(piscEnviado21);
                                                        risonhoU.salvarBjinho();

                                                        //Resposta

                                                        Frets risonhoA = new Frets();
                                                        // Fan's copy of the same kiss.
                                                        risonhoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        risonhoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        risonhoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        risonhoA.setIdAmigoFretado(meuId.getId());
                                                        risonhoA.setNomeAmigoFretado(meuId.getNome());
                                                        risonhoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        risonhoA.setStatusPiscada("Aguardando resposta");
                                                        risonhoA.setTipoFrets("Beijo risonho");
                                                        risonhoA.settPiscadas(piscEnviado21);
                                                        risonhoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo risonho enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 22://Romântico

                                                        // pisc "17" gives 18.
                                                        int piscEnviado22 = Integer.parseInt(pisc) + 1;

                                                        // Position 22, "Romântico", stored as "Beijo
                                                        // romântico".
                                                        Frets romanticoU = new Frets();
                                                        romanticoU.setIdULogadoFrets(meuId.getId());
                                                        romanticoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        romanticoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        romanticoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        romanticoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        romanticoU.setStatusPiscada("Respondido");
                                                        romanticoU.setTipoFrets("Beijo romântico");
                                                        romanticoU.settPiscadas(piscEnviado22);
                                                        romanticoU.salvarBjinho();

                                                        //Resposta

                                                        Frets romanticoA = new Frets();
                                                        // Mirrored copy for the fan.
                                                        romanticoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        romanticoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        romanticoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        romanticoA.setIdAmigoFretado(meuId.getId());
                                                        romanticoA.setNomeAmigoFretado(meuId.getNome());
                                                        romanticoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        romanticoA.setStatusPiscada("Aguardando resposta");
                                                        romanticoA.setTipoFrets("Beijo romântico");
                                                        romanticoA.settPiscadas(piscEnviado22);
                                                        romanticoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo romântico enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 23://Roubado

                                                        // A stored 1 becomes 2.
                                                        int piscEnviado23 = Integer.parseInt(pisc) + 1;

                                                        // Position 23, "Roubado", stored as "Beijo roubado".
                                                        Frets roubadoU = new Frets();
                                                        roubadoU.setIdULogadoFrets(meuId.getId());
                                                        roubadoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        roubadoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        roubadoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        roubadoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        roubadoU.setStatusPiscada("Respondido");
                                                        roubadoU.setTipoFrets("Beijo roubado");
                                                        roubadoU.settPiscadas(piscEnviado23);
                                                        roubadoU.salvarBjinho();

                                                        //Resposta

                                                        Frets roubadoA = new Frets();
                                                        // Fan's copy, same count piscEnviado23.
                                                        roubadoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        roubadoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        roubadoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        roubadoA.setIdAmigoFretado(meuId.getId());
                                                        roubadoA.setNomeAmigoFretado(meuId.getNome());
                                                        roubadoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        roubadoA.setStatusPiscada("Aguardando resposta");
                                                        roubadoA.setTipoFrets("Beijo roubado");
                                                        roubadoA.settPiscadas(piscEnviado23);
                                                        roubadoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo roubado enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 24://Tímido

                                                        // pisc "9" gives 10.
                                                        int piscEnviado24 = Integer.parseInt(pisc) + 1;

                                                        // Position 24, "Tímido", stored as "Beijo tímido".
                                                        Frets timidoU = new Frets();
                                                        timidoU.setIdULogadoFrets(meuId.getId());
                                                        timidoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        timidoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        timidoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        timidoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        timidoU.setStatusPiscada("Respondido");
                                                        timidoU.setTipoFrets("Beijo tímido");
                                                        timidoU.settPiscadas(piscEnviado24);
                                                        timidoU.salvarBjinho();

                                                        //Resposta

                                                        Frets timidoA = new Frets();
                                                        // Mirrored copy with status "Aguardando resposta".
                                                        timidoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        timidoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        timidoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        timidoA.setIdAmigoFretado(meuId.getId());
                                                        timidoA.setNomeAmigoFretado(meuId.getNome());
                                                        timidoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        timidoA.setStatusPiscada("Aguardando resposta");
                                                        timidoA.setTipoFrets("Beijo tímido");
                                                        timidoA.settPiscadas(piscEnviado24);
                                                        timidoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Beijo tímido enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 25://Selinho

                                                        // A stored 3 becomes 4.
                                                        int piscEnviado25 = Integer.parseInt(pisc) + 1;

                                                        // Position 25, "Selinho". Unlike positions 0 to 24,
                                                        // its type has no "Beijo " prefix and is stored as
                                                        // "Selinho".
                                                        Frets selinhoU = new Frets();
                                                        selinhoU.setIdULogadoFrets(meuId.getId());
                                                        selinhoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        selinhoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        selinhoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        selinhoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        selinhoU.setStatusPiscada("Respondido");
                                                        selinhoU.setTipoFrets("Selinho");
                                                        selinhoU.settPiscadas(piscEnviado25);
                                                        selinhoU.salvarBjinho();

                                                        //Resposta

                                                        Frets selinhoA = new Frets();
                                                        // Fan's copy, also typed "Selinho".
                                                        selinhoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        selinhoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        selinhoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        selinhoA.setIdAmigoFretado(meuId.getId());
                                                        selinhoA.setNomeAmigoFretado(meuId.getNome());
                                                        selinhoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        selinhoA.setStatusPiscada("Aguardando resposta");
                                                        selinhoA.setTipoFrets("Selinho");
                                                        selinhoA.settPiscadas(piscEnviado25);
                                                        selinhoA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Selinho enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 26://Xero

                                                        // pisc "0" gives 1.
                                                        int piscEnviado26 = Integer.parseInt(pisc) + 1;

                                                        // Position 26, "Xero", is also stored without the
                                                        // "Beijo " prefix, as "Xero".
                                                        Frets xeroU = new Frets();
                                                        xeroU.setIdULogadoFrets(meuId.getId());
                                                        xeroU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        xeroU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        xeroU.setIdAmigoFretado(idAmigoSelecionado);
                                                        xeroU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        xeroU.setStatusPiscada("Respondido");
                                                        xeroU.setTipoFrets("Xero");
                                                        xeroU.settPiscadas(piscEnviado26);
                                                        xeroU.salvarBjinho();

                                                        //Resposta

                                                        Frets xeroA = new Frets();
                                                        // Mirrored copy typed "Xero".
                                                        xeroA.setIdULogadoFrets(idAmigoSelecionado);
                                                        xeroA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        xeroA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        xeroA.setIdAmigoFretado(meuId.getId());
                                                        xeroA.setNomeAmigoFretado(meuId.getNome());
                                                        xeroA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        xeroA.setStatusPiscada("Aguardando resposta");
                                                        xeroA.setTipoFrets("Xero");
                                                        xeroA.settPiscadas(piscEnviado26);
                                                        xeroA.salvarBjinho();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Xero enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    // Position 27, Cancelar: the guard lets it through
                                                    // even with pisc null, nothing is written, and the
                                                    // screen stays open.
                                                    case 27:
                                                        Toast.makeText(ListaFasParaFretsActivity.this, "Cancelar", Toast.LENGTH_SHORT).show();
                                                        break;

                                                }
                                                // Runs after every choice that passed the guard,
                                                // including Cancelar and after finish(); refused
                                                // choices return before it.
                                                alertDialogRadio.dismiss();
                                            }
                                        });
                                        // Assigned before show(), so the listener above can
                                        // dismiss this dialog through the field.
                                        alertDialogRadio = builderBjo.create();
                                        alertDialogRadio.show();

                                        break;

                                    case "Abraco":

                                        // Hugs read their count under mAbsRecebidas in the fan's
                                        // node. All 14 hug kinds share it.
                                        firebaseReferencia.child("MeusFretsRecebidos").child(idAmigoSelecionado)
                                                .child("mAbsRecebidas").child(meuId.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                // No record yields "0", so the first hug of any kind
                                                // is sent as 1.
                                                if(dataSnapshot.getValue() != null){

                                                    Frets usuario = dataSnapshot.getValue(Frets.class);
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    pisc = String.valueOf(usuario.gettPiscadas());
                                                    verificaStatus = usuario.getStatusPiscada();

                                                } else { pisc = "0"; }
                                            }

                                            // A failed read leaves pisc null, so every hug choice
                                            // except Cancelar is refused.
                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {

                                            }
                                        });

                                        // Marks the hug count as unread until the read above
                                        // answers.
                                        pisc = null;

                                        // 15 labels: positions 0 to 13 are hug kinds and position
                                        // 14 is Cancelar. Hug types are stored exactly as these
                                        // labels.
                                        final CharSequence[] lista = new CharSequence[]{"Abraço aconchegante", "Abraço camarada",
                                                "Abraço certeiro", "Abraço chamego", "Abraço de despedida", "Abraço de urso",
                                                "Abraço do soninho", "Abraço falsiane", "Abraço lento", "Abraço parceiro", "Abraço por trás",
                                                "Abraço protetor", "Abraço vem me amar", "Abraço virtual", "Cancelar"};

                                        AlertDialog.Builder builderAbs = new AlertDialog.Builder(ListaFasParaFretsActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                        builderAbs.setTitle("Escolha o tipo de abraço");
                                        // No row is preselected, and a tap on a label acts at
                                        // once.
                                        builderAbs.setSingleChoiceItems(lista, -1, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Same guard as the kiss list, with 14 as the
                                                // Cancelar position. A refused choice skips the
                                                // dismiss and keeps the list open.
                                                if(which != 14 && contagemAindaNaoLida()){ return; }
                                                switch (which) {
                                                    case 0://Abraço aconchegante

                                                        // These locals sit in a separate listener, so the
                                                        // names can repeat those used in the kiss list. A
                                                        // stored 0 is absent and pisc "0" gives 1.
                                                        int piscEnviado00 = Integer.parseInt(pisc) + 1;

                                                        // Position 0, stored with type "Abraço
                                                        // aconchegante", status "Respondido" on the sender's
                                                        // side.
                                                        Frets aconchegantetU = new Frets();
                                                        aconchegantetU.setIdULogadoFrets(meuId.getId());
                                                        aconchegantetU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        aconchegantetU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        aconchegantetU.setIdAmigoFretado(idAmigoSelecionado);
                                                        aconchegantetU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        aconchegantetU.setStatusPiscada("Respondido");
                                                        aconchegantetU.setTipoFrets("Abraço aconchegante");
                                                        aconchegantetU.settPiscadas(piscEnviado00);
                                                        // salvarAbs is the save used for every hug kind, on
                                                        // both copies.
                                                        aconchegantetU.salvarAbs();

                                                        //Resposta

                                                        Frets aconchegantetA = new Frets();
                                                        // Fan's copy: ids mirrored, status "Aguardando
                                                        // resposta", same type and count.
                                                        aconchegantetA.setIdULogadoFrets(idAmigoSelecionado);
                                                        aconchegantetA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        aconchegantetA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        aconchegantetA.setIdAmigoFretado(meuId.getId());
                                                        aconchegantetA.setNomeAmigoFretado(meuId.getNome());
                                                        aconchegantetA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        aconchegantetA.setStatusPiscada("Aguardando resposta");
                                                        aconchegantetA.setTipoFrets("Abraço aconchegante");
                                                        aconchegantetA.settPiscadas(piscEnviado00);
                                                        aconchegantetA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço aconchegante enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        // Closes the screen after one hug.
                                                        finish();

                                                        break;
                                                    case 1://Abraço camarada

                                                        // A stored 4 becomes 5.
                                                        int piscEnviado01 = Integer.parseInt(pisc) + 1;

                                                        // Position 1, "Abraço camarada".
                                                        Frets camaradaU = new Frets();
                                                        camaradaU.setIdULogadoFrets(meuId.getId());
                                                        camaradaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        camaradaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        camaradaU.setIdAmigoFretado(idAmigoSelecionado);
                                                        camaradaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        camaradaU.setStatusPiscada("Respondido");
                                                        camaradaU.setTipoFrets("Abraço camarada");
                                                        camaradaU.settPiscadas(piscEnviado01);
                                                        camaradaU.salvarAbs();

                                                        //Resposta

                                                        Frets camaradaA = new Frets();
                                                        // Mirrored copy for the fan.
                                                        camaradaA.setIdULogadoFrets(idAmigoSelecionado);
                                                        camaradaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        camaradaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        camaradaA.setIdAmigoFretado(meuId.getId());
                                                        camaradaA.setNomeAmigoFretado(meuId.getNome());
                                                        camaradaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        camaradaA.setStatusPiscada("Aguardando resposta");
                                                        camaradaA.setTipoFrets("Abraço camarada");
                                                        camaradaA.settPiscadas(piscEnviado01);
                                                        camaradaA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço camarada enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 2://Abraço certeiro

                                                        // The hug counter is shared by every kind, so after
                                                        // a stored 7 from any hug, this one is 8.
                                                        int piscEnviado02 = Integer.parseInt(pisc) + 1;

                                                        // Position 2, "Abraço certeiro".
                                                        Frets certeiroU = new Frets();
                                                        certeiroU.setIdULogadoFrets(meuId.getId());
                                                        certeiroU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        certeiroU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        certeiroU.setIdAmigoFretado(idAmigoSelecionado);
                                                        certeiroU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        certeiroU.setStatusPiscada("Respondido");
                                                        certeiroU.setTipoFrets("Abraço certeiro");
                                                        certeiroU.settPiscadas(piscEnviado02);
                                                        certeiroU.salvarAbs();

                                                        //Resposta

                                                        Frets certeiroA = new Frets();
                                                        // Fan's copy with the logged-in user's photo as
                                                        // fotoAmigoFretado.
                                                        certeiroA.setIdULogadoFrets(idAmigoSelecionado);
                                                        certeiroA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        certeiroA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        certeiroA.setIdAmigoFretado(meuId.getId());
                                                        certeiroA.setNomeAmigoFretado(meuId.getNome());
                                                        certeiroA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        certeiroA.setStatusPiscada("Aguardando resposta");
                                                        certeiroA.setTipoFrets("Abraço certeiro");
                                                        certeiroA.settPiscadas(piscEnviado02);
                                                        certeiroA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço certeiro enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 3://Abraço chamego

                                                        // pisc "1" gives 2.
                                                        int piscEnviado03 = Integer.parseInt(pisc) + 1;

                                                        // Position 3, "Abraço chamego".
                                                        Frets chamegoU = new Frets();
                                                        chamegoU.setIdULogadoFrets(meuId.getId());
                                                        chamegoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        chamegoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        chamegoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        chamegoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        chamegoU.setStatusPiscada("Respondido");
                                                        chamegoU.setTipoFrets("Abraço chamego");
                                                        chamegoU.settPiscadas(piscEnviado03);
                                                        chamegoU.salvarAbs();

                                                        //Resposta

                                                        Frets chamegoA = new Frets();
                                                        // Mirrored copy, same count piscEnviado03.
                                                        chamegoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        chamegoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        chamegoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        chamegoA.setIdAmigoFretado(meuId.getId());
                                                        chamegoA.setNomeAmigoFretado(meuId.getNome());
                                                        chamegoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        chamegoA.setStatusPiscada("Aguardando resposta");
                                                        chamegoA.setTipoFrets("Abraço chamego");
                                                        chamegoA.settPiscadas(piscEnviado03);
                                                        chamegoA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço chamego enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 4://Abraço de despedida

                                                        // A stored 12 becomes 13.
                                                        int piscEnviado04 = Integer.parseInt(pisc) + 1;

                                                        // Position 4, "Abraço de despedida".
                                                        Frets despedidaU = new Frets();
                                                        despedidaU.setIdULogadoFrets(meuId.getId());
                                                        despedidaU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        despedidaU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        despedidaU.setIdAmigoFretado(idAmigoSelecionado);
                                                        despedidaU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        despedidaU.setStatusPiscada("Respondido");
                                                        despedidaU.setTipoFrets("Abraço de despedida");
                                                        despedidaU.settPiscadas(piscEnviado04);
                                                        despedidaU.salvarAbs();

                                                        //Resposta

                                                        Frets despedidaA = new Frets();
                                                        // Fan's copy with status "Aguardando resposta".
                                                        despedidaA.setIdULogadoFrets(idAmigoSelecionado);
                                                        despedidaA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        despedidaA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        despedidaA.setIdAmigoFretado(meuId.getId());
                                                        despedidaA.setNomeAmigoFretado(meuId.getNome());
                                                        despedidaA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        despedidaA.setStatusPiscada("Aguardando resposta");
                                                        despedidaA.setTipoFrets("Abraço de despedida");
                                                        despedidaA.settPiscadas(piscEnviado04);
                                                        despedidaA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço de despedida enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 5://Abraço de urso

                                                        // pisc "0" gives 1.
                                                        int piscEnviado05 = Integer.parseInt(pisc) + 1;

                                                        // Position 5, "Abraço de urso".
                                                        Frets ursoU = new Frets();
                                                        ursoU.setIdULogadoFrets(meuId.getId());
                                                        ursoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        ursoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        ursoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        ursoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        ursoU.setStatusPiscada("Respondido");
                                                        ursoU.setTipoFrets("Abraço de urso");
                                                        ursoU.settPiscadas(piscEnviado05);
                                                        ursoU.salvarAbs();

                                                        //Resposta

                                                        Frets ursoA = new Frets();
                                                        // Mirrored copy for the fan.
                                                        ursoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        ursoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        ursoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        ursoA.setIdAmigoFretado(meuId.getId());
                                                        ursoA.setNomeAmigoFretado(meuId.getNome());
                                                        ursoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        ursoA.setStatusPiscada("Aguardando resposta");
                                                        ursoA.setTipoFrets("Abraço de urso");
                                                        ursoA.settPiscadas(piscEnviado05);
                                                        ursoA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço de urso enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 6://Abraço do soninho

                                                        // A stored 2 becomes 3.
                                                        int piscEnviado06 = Integer.parseInt(pisc) + 1;

                                                        // Position 6, "Abraço do soninho".
                                                        Frets soninhoU = new Frets();
                                                        soninhoU.setIdULogadoFrets(meuId.getId());
                                                        soninhoU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        soninhoU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        soninhoU.setIdAmigoFretado(idAmigoSelecionado);
                                                        soninhoU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        soninhoU.setStatusPiscada("Respondido");
                                                        soninhoU.setTipoFrets("Abraço do soninho");
                                                        soninhoU.settPiscadas(piscEnviado06);
                                                        soninhoU.salvarAbs();

                                                        //Resposta

                                                        Frets soninhoA = new Frets();
                                                        // Fan's copy, same type and count.
                                                        soninhoA.setIdULogadoFrets(idAmigoSelecionado);
                                                        soninhoA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        soninhoA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        soninhoA.setIdAmigoFretado(meuId.getId());
                                                        soninhoA.setNomeAmigoFretado(meuId.getNome());
                                                        soninhoA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        soninhoA.setStatusPiscada("Aguardando resposta");
                                                        soninhoA.setTipoFrets("Abraço do soninho");
                                                        soninhoA.settPiscadas(piscEnviado06);
                                                        soninhoA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço do soninho enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 7://Abraço falsiane

                                                        // pisc "6" gives 7.
                                                        int piscEnviado07 = Integer.parseInt(pisc) + 1;

                                                        // Position 7, "Abraço falsiane".
                                                        Frets falsianeU = new Frets();
                                                        falsianeU.setIdULogadoFrets(meuId.getId());
                                                        falsianeU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        falsianeU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        falsianeU.setIdAmigoFretado(idAmigoSelecionado);
                                                        falsianeU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        falsianeU.setStatusPiscada("Respondido");
                                                        falsianeU.setTipoFrets("Abraço falsiane");
                                                        falsianeU.settPiscadas(piscEnviado07);
                                                        falsianeU.salvarAbs();

                                                        //Resposta

                                                        Frets falsianeA = new Frets();
                                                        // Mirrored copy with the fan as owner.
                                                        falsianeA.setIdULogadoFrets(idAmigoSelecionado);
                                                        falsianeA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        falsianeA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        falsianeA.setIdAmigoFretado(meuId.getId());
                                                        falsianeA.setNomeAmigoFretado(meuId.getNome());
                                                        falsianeA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        falsianeA.setStatusPiscada("Aguardando resposta");
                                                        falsianeA.setTipoFrets("Abraço falsiane");
                                                        falsianeA.settPiscadas(piscEnviado07);
                                                        falsianeA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço falsiane enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 8://Abraço lento

                                                        // A stored 3 becomes 4.
                                                        int piscEnviado08 = Integer.parseInt(pisc) + 1;

                                                        // Position 8, "Abraço lento".
                                                        Frets lentotU = new Frets();
                                                        lentotU.setIdULogadoFrets(meuId.getId());
                                                        lentotU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        lentotU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        lentotU.setIdAmigoFretado(idAmigoSelecionado);
                                                        lentotU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        lentotU.setStatusPiscada("Respondido");
                                                        lentotU.setTipoFrets("Abraço lento");
                                                        lentotU.settPiscadas(piscEnviado08);
                                                        lentotU.salvarAbs();

                                                        //Resposta

                                                        Frets lentotA = new Frets();
                                                        // Fan's copy, status "Aguardando resposta".
                                                        lentotA.setIdULogadoFrets(idAmigoSelecionado);
                                                        lentotA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        lentotA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        lentotA.setIdAmigoFretado(meuId.getId());
                                                        lentotA.setNomeAmigoFretado(meuId.getNome());
                                                        lentotA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        lentotA.setStatusPiscada("Aguardando resposta");
                                                        lentotA.setTipoFrets("Abraço lento");
                                                        lentotA.settPiscadas(piscEnviado08);
                                                        lentotA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço lento enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 9://Abraço parceiro

                                                        // pisc "14" gives 15.
                                                        int piscEnviado09 = Integer.parseInt(pisc) + 1;

                                                        // Position 9, "Abraço parceiro".
                                                        Frets parceiroU = new Frets();
                                                        parceiroU.setIdULogadoFrets(meuId.getId());
                                                        parceiroU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        parceiroU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        parceiroU.setIdAmigoFretado(idAmigoSelecionado);
                                                        parceiroU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        parceiroU.setStatusPiscada("Respondido");
                                                        parceiroU.setTipoFrets("Abraço parceiro");
                                                        parceiroU.settPiscadas(piscEnviado09);
                                                        parceiroU.salvarAbs();

                                                        //Resposta

                                                        Frets parceiroA = new Frets();
                                                        // Mirrored copy for the fan.
                                                        parceiroA.setIdULogadoFrets(idAmigoSelecionado);
                                                        parceiroA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        parceiroA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        parceiroA.setIdAmigoFretado(meuId.getId());
                                                        parceiroA.setNomeAmigoFretado(meuId.getNome());
                                                        parceiroA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        parceiroA.setStatusPiscada("Aguardando resposta");
                                                        parceiroA.setTipoFrets("Abraço parceiro");
                                                        parceiroA.settPiscadas(piscEnviado09);
                                                        parceiroA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço parceiro enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 10://Abraço por trás

                                                        // A stored 5 becomes 6.
                                                        int piscEnviado10 = Integer.parseInt(pisc) + 1;

                                                        // Position 10, "Abraço por trás".
                                                        Frets trasU = new Frets();
                                                        trasU.setIdULogadoFrets(meuId.getId());
                                                        trasU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        trasU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        trasU.setIdAmigoFretado(idAmigoSelecionado);
                                                        trasU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        trasU.setStatusPiscada("Respondido");
                                                        trasU.setTipoFrets("Abraço por trás");
                                                        trasU.settPiscadas(piscEnviado10);
                                                        trasU.salvarAbs();

                                                        //Resposta

                                                        Frets trasA = new Frets();
                                                        // Fan's copy, same count piscEnviado10.
                                                        trasA.setIdULogadoFrets(idAmigoSelecionado);
                                                        trasA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        trasA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        trasA.setIdAmigoFretado(meuId.getId());
                                                        trasA.setNomeAmigoFretado(meuId.getNome());
                                                        trasA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        trasA.setStatusPiscada("Aguardando resposta");
                                                        trasA.setTipoFrets("Abraço por trás");
                                                        trasA.settPiscadas(piscEnviado10);
                                                        trasA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço por trás enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 11://Abraço protetor

                                                        // pisc "8" gives 9.
                                                        int piscEnviado11 = Integer.parseInt(pisc) + 1;

                                                        // Position 11, "Abraço protetor".
                                                        Frets protetortU = new Frets();
                                                        protetortU.setIdULogadoFrets(meuId.getId());
                                                        protetortU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        protetortU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        protetortU.setIdAmigoFretado(idAmigoSelecionado);
                                                        protetortU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        protetortU.setStatusPiscada("Respondido");
                                                        protetortU.setTipoFrets("Abraço protetor");
                                                        protetortU.settPiscadas(piscEnviado11);
                                                        protetortU.salvarAbs();

                                                        //Resposta

                                                        Frets protetoraA = new Frets();
                                                        // Mirrored copy with the logged-in user in the amigo
                                                        // fields.
                                                        protetoraA.setIdULogadoFrets(idAmigoSelecionado);
                                                        protetoraA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        protetoraA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        protetoraA.setIdAmigoFretado(meuId.getId());
                                                        protetoraA.setNomeAmigoFretado(meuId.getNome());
                                                        protetoraA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        protetoraA.setStatusPiscada("Aguardando resposta");
                                                        protetoraA.setTipoFrets("Abraço protetor");
                                                        protetoraA.settPiscadas(piscEnviado11);
                                                        protetoraA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço protetor enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 12://Abraço vem me amar

                                                        // A stored 0 is absent, so pisc is "0" and this hug
                                                        // is 1.
                                                        int piscEnviado12 = Integer.parseInt(pisc) + 1;

                                                        // Position 12, "Abraço vem me amar".
                                                        Frets amarU = new Frets();
                                                        amarU.setIdULogadoFrets(meuId.getId());
                                                        amarU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        amarU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        amarU.setIdAmigoFretado(idAmigoSelecionado);
                                                        amarU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        amarU.setStatusPiscada("Respondido");
                                                        amarU.setTipoFrets("Abraço vem me amar");
                                                        amarU.settPiscadas(piscEnviado12);
                                                        amarU.salvarAbs();

                                                        //Resposta

                                                        Frets amarA = new Frets();
                                                        // Fan's copy, same type and count.
                                                        amarA.setIdULogadoFrets(idAmigoSelecionado);
                                                        amarA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        amarA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        amarA.setIdAmigoFretado(meuId.getId());
                                                        amarA.setNomeAmigoFretado(meuId.getNome());
                                                        amarA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        amarA.setStatusPiscada("Aguardando resposta");
                                                        amarA.setTipoFrets("Abraço vem me amar");
                                                        amarA.settPiscadas(piscEnviado12);
                                                        amarA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço vem me amar enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    case 13://Abraço virtual

                                                        // pisc "21" gives 22.
                                                        int piscEnviado13 = Integer.parseInt(pisc) + 1;

                                                        // Position 13, "Abraço virtual", the last hug kind
                                                        // before Cancelar.
                                                        Frets virtualU = new Frets();
                                                        virtualU.setIdULogadoFrets(meuId.getId());
                                                        virtualU.setNomeTelaULogadoFrets(meuId.getNome());
                                                        virtualU.setCaminhoFotoULogadoFrets(meuId.getCaminhoFoto());
                                                        virtualU.setIdAmigoFretado(idAmigoSelecionado);
                                                        virtualU.setNomeAmigoFretado(nomeAmigoSelecionado);
                                                        virtualU.setStatusPiscada("Respondido");
                                                        virtualU.setTipoFrets("Abraço virtual");
                                                        virtualU.settPiscadas(piscEnviado13);
                                                        virtualU.salvarAbs();

                                                        //Resposta

                                                        Frets virtualA = new Frets();
                                                        // Mirrored copy, status "Aguardando resposta".
                                                        virtualA.setIdULogadoFrets(idAmigoSelecionado);
                                                        virtualA.setNomeTelaULogadoFrets(nomeAmigoSelecionado);
                                                        virtualA.setCaminhoFotoULogadoFrets(caminhoFotoAmigo);
                                                        virtualA.setIdAmigoFretado(meuId.getId());
                                                        virtualA.setNomeAmigoFretado(meuId.getNome());
                                                        virtualA.setFotoAmigoFretado(meuId.getCaminhoFoto());
                                                        virtualA.setStatusPiscada("Aguardando resposta");
                                                        virtualA.setTipoFrets("Abraço virtual");
                                                        virtualA.settPiscadas(piscEnviado13);
                                                        virtualA.salvarAbs();

                                                        Toast.makeText(ListaFasParaFretsActivity.this , "Abraço virtual enviado com sucesso! Aguarde " + nomeAmigoSelecionado + " responder!", Toast.LENGTH_LONG).show();

                                                        finish();

                                                        break;
                                                    // Position 14, Cancelar: passes the guard without a
                                                    // count, writes nothing, and keeps the screen open.
                                                    case 14:
                                                        Toast.makeText(ListaFasParaFretsActivity.this, "Cancelar", Toast.LENGTH_SHORT).show();
                                                        break;
                                                }
                                                // Closes the hug list after any choice that passed
                                                // the guard.
                                                alertDialogRadio.dismiss();
                                            }
                                        });
                                        // Assigned before show(), so the listener can reach this
                                        // dialog through alertDialogRadio.
                                        alertDialogRadio = builderAbs.create();
                                        alertDialogRadio.show();

                                        break;

                                }

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {


                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

    }

    private void enviarPiscada(){

    }

    /**
     * pisc is null from the moment a gesture dialog opens until the stored count for it arrives.
     * Until then this asks the user to try again and returns true, and the send is skipped.
     */
    private boolean contagemAindaNaoLida(){
        // Every send path calls this before Integer.parseInt(pisc), which would throw
        // NumberFormatException on null.
        if(pisc == null){
            Toast.makeText(ListaFasParaFretsActivity.this, "Aguarde um momento e tente novamente.", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on every start and removed on every stop, so only one fans listener is active
        // while the screen is visible.
        recuperarFans();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener stored by the matching onStart through recuperarFans.
        fansRef.removeEventListener( valueEventListenerFans );
    }

    public void recuperarFans() {
        // addValueEventListener returns the listener, kept for onStop. The callback fires with the
        // current data and again on each later change under the fans node.
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Rebuild the list from scratch on every snapshot
                listaFa.clear();

                // Each child of the fans node is mapped to one Usuario, in snapshot order.
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // A child that fails to map to Usuario is logged and skipped; the remaining
                    // fans still load.
                    try{
                        Usuario usuario = dados.getValue( Usuario.class );
                        listaFa.add( usuario );
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }

                // One notification after the full rebuild, so positions in listaFa and the adapter
                // agree before the next tap.
                adapter.notifyDataSetChanged();

            }
            // Read errors are ignored, and listaFa keeps its last contents.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

}
