/*
 * Lists Segredinho records for the user passed in the Intent, picking the database node from the
 * tipoSurpresa extra. For minhas, a dedicated reference, list and adapter are used. For enviadas,
 * recebidas, amigo and any other value, a second set is used. Each listener rebuilds its list in
 * reverse order, switches between the list and an empty-state message, shows the count, and for
 * some types writes that count back to the user's profile when online. Tapping an item opens
 * AbrirDescubraActivity with that record. onDestroy detaches whichever listener was attached.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterSegredinhos;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Segredinho;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SegredinhosActivity extends AppCompatActivity {

    private CardView cardCriarSegredo;
    private TextView txtTotalSegredo, txtMsgSegredo;
    private LinearLayout lLMsgNaoCriouSegredo;
    private TextView txtMsgSemSegredo;
    private Button btnCriarSegredo;
    private RecyclerView recySegredo;
    private AdapterSegredinhos adapteSupresas;
    /**
     * Only one of these two lists is filled on a given screen, chosen by tipoSurpresa; this one
     * serves every type except minhas.
     */
    private List<Segredinho> listaSurpresas = new ArrayList<>();
    private List<Segredinho> listaMinhasSegredos = new ArrayList<>();
    private Usuario usuarioLogadoNoAPP;
    private Usuario usuarioSelecionado;
    /**
     * Expected values are minhas, enviadas, recebidas or amigo; any other value falls through to
     * the same node as amigo.
     */
    private String tipoSurpresa;
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaMinhasSegredos;
    private AdapterSegredinhos adapterMinhasSegredos;
    /**
     * The listener handles are kept so onDestroy can remove them from their references.
     */
    private ValueEventListener valueEventListenerSegredos;
    private ValueEventListener valueEventListenerMinhasSegredos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segredinhos);

        //Configuraçãoes iniciais
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Segredinhos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Used only in the empty state, where its id is compared with the selected user's id.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        //Configurar componentes
        cardCriarSegredo = findViewById(R.id.cardCriarSegredo);
        btnCriarSegredo = findViewById(R.id.btnCriarSegredo);
        recySegredo = findViewById(R.id.recySegredo);
        txtTotalSegredo = findViewById(R.id.txtTotalSegredo);
        lLMsgNaoCriouSegredo = findViewById(R.id.lLMsgNaoCriouSegredo);
        txtMsgSemSegredo = findViewById(R.id.txtMsgSemSegredo);
        txtMsgSegredo = findViewById(R.id.txtMsgSegredo);

        // The empty-state block starts hidden and is shown only when a listener reports zero
        // records.
        lLMsgNaoCriouSegredo.setVisibility(View.GONE);

        //Recuperar dados do usuario
        Bundle b = getIntent().getExtras();
        // tipoSurpresa must arrive in the extras: with no extras it stays null and the equals call
        // below throws a NullPointerException. usuarioSelecionado must be present too, because its
        // id builds every reference.
        if (b != null){
            usuarioSelecionado = (Usuario) b.getSerializable("usuarioSelecionado");
            tipoSurpresa = b.getString("tipoSurpresa");
        }
        //Validar tipo de surpresa
        if (tipoSurpresa.equals("minhas")){
            cardCriarSegredo.setVisibility(View.VISIBLE);
        } else {
            cardCriarSegredo.setVisibility(View.GONE);
        }
        //Eventos de cliques
        btnCriarSegredo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra oQueFaco set to meuSegredo is what the next screen receives for this
                // flow.
                Intent intent = new Intent(SegredinhosActivity.this, MainFiltroFotosActivity.class);
                intent.putExtra("oQueFaco", "meuSegredo");
                startActivity(intent);
            }
        });

        //Configuraçãoes recyclerview
        if (tipoSurpresa.equals("minhas")){
            //se for o usuario do aplicativo vai pegar seus segredinhos
            recySegredo.setLayoutManager(new LinearLayoutManager(this));
            recySegredo.setHasFixedSize(true);
            adapterMinhasSegredos = new AdapterSegredinhos(listaMinhasSegredos, this);
            recySegredo.setAdapter(adapterMinhasSegredos);
        } else {
            //se for de outro usuario vai pegar os segredinhos dele
            recySegredo.setLayoutManager(new LinearLayoutManager(this));
            recySegredo.setHasFixedSize(true);
            adapteSupresas = new AdapterSegredinhos(listaSurpresas, this);
            recySegredo.setAdapter(adapteSupresas);

        }

        // For example, enviadas reads segredinhosEnviados/<id> through
        // recupararSegredosCadastradas, while minhas reads meusSegredinhos/<id> through the other
        // method.
        if(tipoSurpresa.equals("minhas")){

            firebaseReferenciaMinhasSegredos = ConfiguracaoFirebase.getFirebase().child("meusSegredinhos").child(usuarioSelecionado.getId());
            recupararMinhasSegredosCadastradas();
            txtMsgSegredo.setText("Para abrir o segredo da postagem, seus amigos terao que eliminar blocos.");

        } else if (tipoSurpresa.equals("enviadas")){

            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("segredinhosEnviados").child(usuarioSelecionado.getId());
            recupararSegredosCadastradas();
            txtMsgSegredo.setText("Para abrir o segredo da postagem, seus amigos terao que eliminar blocos.");

        } else if (tipoSurpresa.equals("recebidas")){

            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("segredinhosRecebidos").child(usuarioSelecionado.getId());
            recupararSegredosCadastradas();
            txtMsgSegredo.setText("Para abrir o segredo da postagem, seus amigos terao que eliminar blocos.");

        }else if (tipoSurpresa.equals("amigo")){
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusSegredinhos").child(usuarioSelecionado.getId());
            recupararSegredosCadastradas();
            txtMsgSegredo.setText("Para abrir o segredo da postagem, seus amigos terao que eliminar blocos.");

        } else {
            // This fallback reads the same node as amigo but leaves txtMsgSegredo with its layout
            // text.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusSegredinhos").child(usuarioSelecionado.getId());
            recupararSegredosCadastradas();
        }

        recySegredo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recySegredo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes the same reversed list the adapter shows, so row 0 is
                        // the last child in the snapshot.
                        if (tipoSurpresa.equals("minhas")){
                            Segredinho s = listaMinhasSegredos.get(position);
                            Intent i = new Intent(SegredinhosActivity.this, AbrirDescubraActivity.class);
                            i.putExtra("dados", s);
                            startActivity(i);

                        } else {
                            Segredinho s = listaSurpresas.get(position);
                            Intent i = new Intent(SegredinhosActivity.this, AbrirDescubraActivity.class);
                            i.putExtra("dados", s);
                            startActivity(i);

                        }

                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

    }

    /**
     * Serves every type except minhas: it fills listaSurpresas, updates the view state, and for
     * recebidas or enviadas stores the count in the profile.
     */
    private void recupararSegredosCadastradas() {

        valueEventListenerSegredos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                //adicionar na lista de segredos na tela principal
                listaSurpresas.clear();

                // The inner try skips a child that fails to map to Segredinho and keeps the rest;
                // the outer try guards the iteration itself.
                try {
                    for (DataSnapshot ds: snapshot.getChildren()){

                        try {
                            Segredinho u = ds.getValue(Segredinho.class);
                            listaSurpresas.add(u);

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                } catch (Exception ex){
                    ex.printStackTrace();
                }


                // This reverses the snapshot's child order, so the last stored secret is shown
                // first.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();

                // The count covers only successfully mapped entries, so skipped children are not
                // counted.
                int sgredosCadastrados = listaSurpresas.size();

                if (sgredosCadastrados > 0){

                    lLMsgNaoCriouSegredo.setVisibility(View.GONE);
                    recySegredo.setVisibility(View.VISIBLE);

                } else {

                    lLMsgNaoCriouSegredo.setVisibility(View.VISIBLE);
                    recySegredo.setVisibility(View.GONE);

                    // When both ids are known and equal, the empty message keeps its layout text.
                    // Otherwise it names the selected user, for example "Até este momento Ana não
                    // criou nenhum segredo!…".
                    if (usuarioSelecionado.getId() != null && usuarioLogadoNoAPP.getId() != null){

                        //se o usuario selecionado for o mesmo logado
                        if (usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())){


                        } else {
                            txtMsgSemSegredo.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhum segredo! De o primeiro passo e enviei um segredo para  " + usuarioSelecionado.getNome() + ".");
                        }

                    } else {

                        txtMsgSemSegredo.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhum segredo! De o primeiro passo e enviei um segredo para  " + usuarioSelecionado.getNome() + ".");
                    }

                }
                // With three records, this reads "3 segredos encontrados.", and with none it reads
                // "0 segredos encontrados.".
                txtTotalSegredo.setText(String.valueOf(sgredosCadastrados) + " segredos encontrados.");

                if(tipoSurpresa.equals("minhas")){

                    //atualiza o total de segredos no perfil do usuario
                    try {
                        // The counter is written only when ConexaoInternet reports a connection,
                        // so an offline callback leaves the stored value as it was. Any exception
                        // is printed and does not affect the display.
                        if (ConexaoInternet.statusInternet(SegredinhosActivity.this)) {

                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put("meusSegredinhos", sgredosCadastrados );

                            // updateChildren replaces only the listed key, so the profile's other
                            // fields are left untouched.
                            firebaseRef.updateChildren(objeto);

                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (tipoSurpresa.equals("recebidas")){

                    //atualiza o total de segredos recebidos no perfil do usuario
                    try {
                        if (ConexaoInternet.statusInternet(SegredinhosActivity.this)) {

                            // For received secrets the count goes to the profile field
                            // segredinhosRecebidos, which has the same name as the node it was
                            // read from.
                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put("segredinhosRecebidos", sgredosCadastrados );

                            firebaseRef.updateChildren(objeto);

                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                } else if (tipoSurpresa.equals("enviadas")){

                    //atualiza o total de segredos enviados no perfil do usuario
                    try {
                        if (ConexaoInternet.statusInternet(SegredinhosActivity.this)) {

                            // For sent secrets the count goes to segredinhosEnviados on the same
                            // profile.
                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put("segredinhosEnviados", sgredosCadastrados );

                            firebaseRef.updateChildren(objeto);

                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Does the same work for minhas on listaMinhasSegredos and adapterMinhasSegredos, and keeps
     * meusSegredinhos on the profile equal to the list size.
     */
    private void recupararMinhasSegredosCadastradas() {

        valueEventListenerMinhasSegredos = firebaseReferenciaMinhasSegredos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                //adicionar na lista de segredos na tela principal
                listaMinhasSegredos.clear();

                try {
                    for (DataSnapshot ds: snapshot.getChildren()){

                        try {
                            Segredinho u = ds.getValue(Segredinho.class);
                            listaMinhasSegredos.add(u);

                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                } catch (Exception ex){
                    ex.printStackTrace();
                }


                // The order is reversed so positions match what the click handler reads from
                // listaMinhasSegredos.
                Collections.reverse(listaMinhasSegredos);
                adapterMinhasSegredos.notifyDataSetChanged();

                int sgredosCadastrados = listaMinhasSegredos.size();

                if (sgredosCadastrados > 0){

                    lLMsgNaoCriouSegredo.setVisibility(View.GONE);
                    recySegredo.setVisibility(View.VISIBLE);

                } else {

                    lLMsgNaoCriouSegredo.setVisibility(View.VISIBLE);
                    recySegredo.setVisibility(View.GONE);

                    // The empty-state rules are the same as in recupararSegredosCadastradas: the
                    // message is left alone when both ids match and rewritten otherwise.
                    if (usuarioSelecionado.getId() != null && usuarioLogadoNoAPP.getId() != null){

                        //se o usuario selecionado for o mesmo logado
                        if (usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())){


                        } else {
                            txtMsgSemSegredo.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhum segredo! De o primeiro passo e enviei um segredo para  " + usuarioSelecionado.getNome() + ".");
                        }

                    } else {

                        txtMsgSemSegredo.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhuma segredo! De o primeiro passo e enviei um segredo para  " + usuarioSelecionado.getNome() + ".");
                    }

                }
                txtTotalSegredo.setText(String.valueOf(sgredosCadastrados) + " segredos encontrados.");

                // This listener exists only when tipoSurpresa is minhas, and the field is never
                // reassigned, so the count is written on every callback while online.
                if(tipoSurpresa.equals("minhas")){

                    //atualiza o total de segredos no perfil do usuario
                    try {
                        if (ConexaoInternet.statusInternet(SegredinhosActivity.this)) {

                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());

                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put("meusSegredinhos", sgredosCadastrados );

                            firebaseRef.updateChildren(objeto);

                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks are needed because only one of the two references and listeners is set
        // on each screen.
        if (firebaseReferencia != null && valueEventListenerSegredos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerSegredos);
        }
        if (firebaseReferenciaMinhasSegredos != null && valueEventListenerMinhasSegredos != null) {
            firebaseReferenciaMinhasSegredos.removeEventListener(valueEventListenerMinhasSegredos);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen and returns to whatever started it.
        finish();
        return false;
    }
}
