/*
 * Shows a live list of Passatempo records for the user passed in the intent. The record source
 * depends on the tipoSurpresa extra. In "minhas" mode the screen uses its own reference, list,
 * adapter and listener (the Minhas set), and the create card is shown. Every other mode reads one
 * of several database paths into listaSurpresas through adapteSupresas. Each snapshot rebuilds and
 * reverses the list, then toggles the empty panel and updates the total text. In some modes it
 * also writes the count into the selected user's record under usuarios when ConexaoInternet
 * reports a connection. onDestroy removes whichever listener was attached.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPassatempo;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Passatempo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassaTempoActivity extends AppCompatActivity {

    private AdapterPassatempo adapteSupresas;
    private AdapterPassatempo adapterMinhasPassatempos;
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaMinhasPassatempos;
    private RecyclerView recyPassatempo;
    /**
     * Backs adapteSupresas in every mode except "minhas"; only one of the two lists is used by a
     * given screen instance.
     */
    private List<Passatempo> listaSurpresas = new ArrayList<>();
    /**
     * Backs adapterMinhasPassatempos and is filled only in "minhas" mode.
     */
    private List<Passatempo> listaMinhasPassatempos = new ArrayList<>();
    private Usuario usuarioLogadoNoAPP;
    private Usuario usuarioSelecionado;
    private String tipoSurpresa;
    private Button btnCriarPassatempo;
    private CardView cardCriarPassatempo;
    private TextView txtTotalPassatempo;
    private LinearLayout lLMsgNaoCriouPassatempo;
    private TextView txtMsgSemPassatempo;
    private TextView txtMsgPassatempo;
    /**
     * Registered on firebaseReferencia in non-"minhas" modes; stays null in "minhas" mode.
     */
    private ValueEventListener valueEventListenerSurpresas;
    /**
     * Registered on firebaseReferenciaMinhasPassatempos in "minhas" mode only.
     */
    private ValueEventListener valueEventListenerMinhasPassatempos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passa_tempo);

        //configurar toolbar
        Toolbar toolbar = (Toolbar) findViewById (R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        cardCriarPassatempo = findViewById(R.id.cardCriarPassatempo);
        btnCriarPassatempo = findViewById(R.id.btnCriarPassatempo);
        recyPassatempo = findViewById(R.id.recyPassatempo);
        txtTotalPassatempo = findViewById(R.id.txtTotalPassatempo);
        lLMsgNaoCriouPassatempo = findViewById(R.id.lLMsgNaoCriouPassatempo);
        txtMsgSemPassatempo = findViewById(R.id.txtMsgSemPassatempo);
        txtMsgPassatempo = findViewById(R.id.txtMsgPassatempo);

        // Hidden until a snapshot reports zero records.
        lLMsgNaoCriouPassatempo.setVisibility(View.GONE);


        // usuarioSelecionado and tipoSurpresa are used below without null checks, so callers must
        // put both in the extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            usuarioSelecionado = (Usuario)bundle.getSerializable("usuarioSelecionado");
            tipoSurpresa = bundle.getString("tipoSurpresa");
        }

        // The create card shows only when viewing one's own list ("minhas"); every other mode
        // hides it.
        if (tipoSurpresa.equals("minhas")){

            cardCriarPassatempo.setVisibility(View.VISIBLE);

        }else {

            cardCriarPassatempo.setVisibility(View.GONE);
        }

        btnCriarPassatempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PassaTempoActivity.this, CriarPassatempoActivity.class);
                startActivity(intent);
            }
        });



        // The adapter chosen here must be the one the listener later notifies and the list the
        // click handler reads; in each mode the other adapter stays null.
        if (tipoSurpresa.equals("minhas")){
            //configura recyclerview
            recyPassatempo.setLayoutManager(new LinearLayoutManager(this));
            recyPassatempo.setHasFixedSize(true);
            adapterMinhasPassatempos = new AdapterPassatempo(listaMinhasPassatempos, this);
            recyPassatempo.setAdapter(adapterMinhasPassatempos);
        }else {
            //configura recyclerview
            recyPassatempo.setLayoutManager(new LinearLayoutManager(this));
            recyPassatempo.setHasFixedSize(true);
            adapteSupresas = new AdapterPassatempo(listaSurpresas, this);
            recyPassatempo.setAdapter(adapteSupresas);
        }


        //configurar referencia do firebase
        if (tipoSurpresa.equals("minhas")){
            // "minhas" reads meusPassatempos/<selected user id>, the same path as "amigo", but
            // through the separate reference, list and listener.
            firebaseReferenciaMinhasPassatempos = ConfiguracaoFirebase.getFirebase()
                    .child("meusPassatempos")
                    .child(usuarioSelecionado.getId());

            //recuperar minhas Passatempos
            recupararMinhasPassatemposCadastradas();
            txtMsgPassatempo.setText("Crie palavras cruzadas para seus amigos se divertirem e divirta-se com as palavras-cruzadas feitas por eles.");
        }else{

            // Non-"minhas" mode table: "enviadas" reads passatempoEnviados/<id>, "recebidas" reads
            // passatempoRecebidos/<id>, and "amigo" or any other value reads meusPassatempos/<id>.
            // All of these fill listaSurpresas through recupararPassatemposCadastradas.
            if (tipoSurpresa.equals("enviadas")){
                //Configura referência passatempoEnviados
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("passatempoEnviados")
                        .child(usuarioSelecionado.getId());
                //recuperar Passatempos desse usuario
                recupararPassatemposCadastradas();
                txtMsgPassatempo.setText("Palavras cruzadas enviadas para seus amigos");

            }else{

                if (tipoSurpresa.equals("recebidas")){
                    //Configura referência passatempoRecebidos
                    firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                            .child("passatempoRecebidos")
                            .child(usuarioSelecionado.getId());
                    //recuperar Passatempos desse usuario
                    recupararPassatemposCadastradas();
                    // The selected user's name is inserted into the header, e.g. a user named Ana
                    // gives "Aceite o desafio de Ana e conclua a palavra-cruzada."
                    txtMsgPassatempo.setText("Aceite o desafio de " + usuarioSelecionado.getNome() + " e conclua a palavra-cruzada.");

                }else {

                    if (tipoSurpresa.equals("amigo")){
                        //Configura referência meusPassatempos
                        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                .child("meusPassatempos")
                                .child(usuarioSelecionado.getId());
                        //recuperar Passatempos desse usuario
                        recupararPassatemposCadastradas();
                        txtMsgPassatempo.setText("Crie palavras cruzadas para seus amigos se divertirem e divirta-se com as palavras-cruzadas feitas por eles.");

                    }else {
                        //Configura referência meusPassatempos
                        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                .child("meusPassatempos")
                                .child(usuarioSelecionado.getId());
                        //recuperar Passatempos desse usuario
                        recupararPassatemposCadastradas();
                    }
                }
            }
        }

        //configurar evento de clique
        recyPassatempo.addOnItemTouchListener(new RecyclerItemClickListener(this, recyPassatempo, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The list read here matches the adapter bound in onCreate, so position points at
                // the tapped row's record in both modes.
                if (tipoSurpresa.equals("minhas")){
                    Passatempo passatempo = listaMinhasPassatempos.get(position);
                    //abrir tela
                    Intent intent = new Intent(PassaTempoActivity.this, AbrirPassatempoActivity.class);
                    // The whole record is passed as the dados extra, which compiles only because
                    // Passatempo is Serializable or Parcelable.
                    intent.putExtra("dados", passatempo);
                    startActivity(intent);

                }else {

                    Passatempo passatempo = listaSurpresas.get(position);
                    //abrir tela
                    Intent intent = new Intent(PassaTempoActivity.this, AbrirPassatempoActivity.class);
                    intent.putExtra("dados", passatempo);
                    startActivity(intent);

                }


            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


    }//fim do onCreate


    private void recupararPassatemposCadastradas() {



        // The returned listener is stored for removal in onDestroy. The callback fires with the
        // current data and again after each change at the path.
        valueEventListenerSurpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar lista
                listaSurpresas.clear();
                // The outer try lets the count and UI updates below run even if iterating the
                // snapshot fails.
                try{
                    for (DataSnapshot dados: dataSnapshot.getChildren()){

                        // A child that fails to map to Passatempo is logged and skipped instead of
                        // aborting the rebuild.
                        try{
                            Passatempo passatempo = dados.getValue(Passatempo.class);
                            listaSurpresas.add(passatempo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order; reversing shows the last key first, e.g. k1, k2,
                // k3 becomes k3, k2, k1.
                Collections.reverse(listaSurpresas);
                // adapteSupresas is non-null here because this method is only called in the
                // non-"minhas" modes, where that adapter was created.
                adapteSupresas.notifyDataSetChanged();
                //recuperar total de Passatempos
                int totalSurpresas = listaSurpresas.size();
                if(totalSurpresas >0){
                    lLMsgNaoCriouPassatempo.setVisibility(View.GONE);
                    recyPassatempo.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouPassatempo.setVisibility(View.VISIBLE);
                    recyPassatempo.setVisibility(View.GONE);
                    // The empty text is set when either id is missing or the two ids differ. When
                    // both ids are present and equal, the text view keeps its previous content.
                    if (usuarioSelecionado.getId() == null || usuarioLogadoNoAPP.getId() == null){
                        txtMsgSemPassatempo.setText("Até este momento " + usuarioSelecionado.getNome()
                                + " não criou nenhum passatempo! De o primeiro passo e " +
                                "enviei um passatempo para  " + usuarioSelecionado.getNome() +"." );
                    }else {
                        if (!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())){
                            txtMsgSemPassatempo.setText("Até este momento " + usuarioSelecionado.getNome()
                                    + " não criou nenhum passatempo! De o primeiro passo e " +
                                    "enviei um passatempo para  " + usuarioSelecionado.getNome() +"." );
                        }
                    }
                }
                String descricaoTotal = String.valueOf(totalSurpresas);
                // For example, zero records give "0 adivinhações encontradas."
                txtTotalPassatempo.setText(descricaoTotal+ " adivinhações encontradas.");

                // The count is stored on usuarios/<selected id> under a mode-specific key:
                // meusPassatempo, passatempoRecebidos or passatempoEviados. No count is written
                // for "amigo" or other modes.
                if (tipoSurpresa.equals("minhas")){
                    //atualizar numero de passatempos criados.
                    try{
                        // The write is attempted only when statusInternet returns true; otherwise
                        // the stored count is left as it was until a later snapshot.
                        boolean retorno = ConexaoInternet.statusInternet(PassaTempoActivity.this);
                        if (retorno){

                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            // updateChildren changes only the listed key and keeps the user's
                            // other fields; e.g. four records write {"meusPassatempo": 4}.
                            Map objeto = new HashMap();
                            objeto.put("meusPassatempo" , totalSurpresas);
                            usuariosRef.updateChildren(objeto);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{

                    if (tipoSurpresa.equals("recebidas")){

                        try{
                            boolean retorno = ConexaoInternet.statusInternet(PassaTempoActivity.this);
                            if (retorno){

                                DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                                        .child("usuarios")
                                        .child(usuarioSelecionado.getId());
                                // Same merge as above, under the passatempoRecebidos key, for the
                                // received list.
                                Map objeto = new HashMap();
                                objeto.put("passatempoRecebidos" , totalSurpresas);
                                usuariosRef.updateChildren(objeto);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else {


                        if (tipoSurpresa.equals("enviadas")){

                            try{
                                boolean retorno = ConexaoInternet.statusInternet(PassaTempoActivity.this);
                                if (retorno){

                                    DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                                            .child("usuarios")
                                            .child(usuarioSelecionado.getId());
                                    // Same merge under the passatempoEviados key, spelled as it is
                                    // stored, for the sent list.
                                    Map objeto = new HashMap();
                                    objeto.put("passatempoEviados" , totalSurpresas);
                                    usuariosRef.updateChildren(objeto);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }//fim do onDatachange

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });//fim do listener
    }

    /**
     * Same pattern as recupararPassatemposCadastradas, but for the separate "minhas" reference,
     * list and adapter.
     */
    private void recupararMinhasPassatemposCadastradas() {


        // Kept so onDestroy can remove this registration; it fires once with current data and
        // after every change.
        valueEventListenerMinhasPassatempos = firebaseReferenciaMinhasPassatempos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar lista
                listaMinhasPassatempos.clear();
                try{


                    for (DataSnapshot dados: dataSnapshot.getChildren()){

                        // A malformed child is logged and skipped so the remaining records still
                        // appear.
                        try{
                            Passatempo passatempo = dados.getValue(Passatempo.class);
                            listaMinhasPassatempos.add(passatempo);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reversal puts the last key at the top, matching the order used in the other
                // modes.
                Collections.reverse(listaMinhasPassatempos);
                // adapterMinhasPassatempos is set because this method is only called in "minhas"
                // mode.
                adapterMinhasPassatempos.notifyDataSetChanged();
                //recuperar total
                int totalMinhasPassatempos = listaMinhasPassatempos.size();
                if(totalMinhasPassatempos >0){
                    lLMsgNaoCriouPassatempo.setVisibility(View.GONE);
                    recyPassatempo.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouPassatempo.setVisibility(View.VISIBLE);
                    recyPassatempo.setVisibility(View.GONE);
                    // Same empty-text rule as the other list: the text is set when an id is
                    // missing or the ids differ, and left unchanged when they match.
                    if (usuarioSelecionado.getId() == null || usuarioLogadoNoAPP.getId() == null){
                        txtMsgSemPassatempo.setText("Até este momento " + usuarioSelecionado.getNome()
                                + " não criou nenhum passatempo! De o primeiro passo e " +
                                "enviei um passatempo para  " + usuarioSelecionado.getNome() +"." );
                    }else {
                        if (!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())){
                            txtMsgSemPassatempo.setText("Até este momento " + usuarioSelecionado.getNome()
                                    + " não criou nenhum passatempo! De o primeiro passo e " +
                                    "enviei um passatempo para  " + usuarioSelecionado.getNome() +"." );
                        }
                    }
                }
                String descricaoTotal = String.valueOf(totalMinhasPassatempos);
                // For example, two records give "2 passatempo encontrados."
                txtTotalPassatempo.setText(descricaoTotal + " passatempo encontrados.");

                // This method only runs in "minhas" mode, so whenever a connection is reported the
                // meusPassatempo count is rewritten on each snapshot.
                if (tipoSurpresa.equals("minhas")){
                    //atualizar numero de passatempos criados.
                    try{
                        boolean retorno = ConexaoInternet.statusInternet(PassaTempoActivity.this);
                        if (retorno){

                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map objeto = new HashMap();
                            // Overwrites only the meusPassatempo field with the current size, e.g.
                            // 0 after the last record is removed.
                            objeto.put("meusPassatempo" , totalMinhasPassatempos);
                            usuariosRef.updateChildren(objeto);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }//fim do onDatachange

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });//fim do listener
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only one reference and listener pair is set per screen, so each pair is checked
        // separately and the unused one is skipped.
        if (firebaseReferencia != null && valueEventListenerSurpresas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerSurpresas);
        }
        // In "minhas" mode this is the only registration to remove; without it, snapshots would
        // keep reaching this finished activity.
        if (firebaseReferenciaMinhasPassatempos != null && valueEventListenerMinhasPassatempos != null) {
            firebaseReferenciaMinhasPassatempos.removeEventListener(valueEventListenerMinhasPassatempos);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the previous screen on the back stack.
        finish();
        return false;
    }
}
