/*
 * Lists the gestures received by a user passed in the intent, and keeps that list live. onCreate
 * builds a database path from the first six characters of the user id, binds the RecyclerView to a
 * shared list, and registers a value listener on that path. Every change on the node clears and
 * refills the list, reverses it, and updates the count and the empty message. When online, it also
 * writes msgGesto = "lido" to the user's record. Tapping a row opens ListaDeGestosActivity with
 * that entry, and onDestroy removes the stored listener.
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
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.GestosAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GestosRecebidosActivity extends AppCompatActivity {

    /**
     * Shared with GestosAdapter. The listener changes it in place and then notifies the adapter,
     * and click positions index into it.
     */
    private List<Usuario> listaRecadosMiguxo = new ArrayList<>(); //Lista para salvar os recados
    private RecyclerView recyGestos; //Lista dos gestos recebidos
    private Usuario usuarioSelecionado;
    private GestosAdapter adapterRecadosDoMeuMiguxo;
    /**
     * Node gestosRecebidos/<A>/<B>/<CD>/<EF>/<id>, built in onCreate. Both retrieval methods
     * listen on it.
     */
    private DatabaseReference recadosMiguxoSelecionadoRef;
    /**
     * Holds the most recently registered listener, so onDestroy can detach it.
     */
    private ValueEventListener valueEventListenerFans;
    private TextView txtTotalGestos, txtMsgSemGesto;


    //Variaveis para pegar letra e criar junta
    private String letra0, letra1, letra2, letra3, letra4, letra5;
    /**
     * Uppercased path segments cut from the user id: the first character, the second character,
     * characters 3–4 and characters 5–6.
     */
    private String idResumido, idResumido2, idResumido3, idResumido4;
    private String junta, junta2, junta3, junta4;
    /**
     * Mode tag sent with each click. It is set to "recebidos" in onCreate.
     */
    private String oQueE;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestos_recebidos);

        //Criando a ToolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Gestos"); //DIgite Titulo desejado
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //Pegando dados enviado pela intent
        Bundle dados =  getIntent().getExtras();
        // The user must arrive under "dadosUsuario", because the path built below reads its id.
        if(dados != null){
            //Recuperando Usuario selecionado.
            usuarioSelecionado = (Usuario) dados.getSerializable("dadosUsuario");
        }

        //Configurando Componentes
        recyGestos = findViewById(R.id.recyGestos);
        txtTotalGestos = findViewById(R.id.txtTotalGestos);//Vai mostar quantos gestos encontrados.
        txtMsgSemGesto = findViewById(R.id.txtMsgSemGesto);

        //Tipo de lista: recebidos
        oQueE = "recebidos";


        //Configura nó Fans Selecionado
        if(usuarioSelecionado.getId() != null){
            String meuIDPessoal = usuarioSelecionado.getId();

            // The id needs at least six characters. A shorter id makes charAt throw; the exception
            // is printed and the idResumido fields keep their earlier values.
            try {

                // Example: id "abCdEf9" gives letra0..letra5 = a, b, C, d, E, f.
                letra0 = String.valueOf(meuIDPessoal.charAt(0));
                letra1 = String.valueOf(meuIDPessoal.charAt(1));
                letra2 = String.valueOf(meuIDPessoal.charAt(2));
                letra3 = String.valueOf(meuIDPessoal.charAt(3));
                letra4 = String.valueOf(meuIDPessoal.charAt(4));
                letra5 = String.valueOf(meuIDPessoal.charAt(5));

                // Continuing the example, this gives "A", then "B", "CD" and "EF".
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // With id "abCdEf9" this resolves to gestosRecebidos/A/B/CD/EF/abCdEf9, with the full id
        // as the last key.
        recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                .child("gestosRecebidos")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(usuarioSelecionado.getId());


        //Configura o RecyclerView
        recyGestos.setLayoutManager(new LinearLayoutManager(this));
        recyGestos.setHasFixedSize(true);
        // The adapter gets the same list instance, so later in-place changes show after
        // notifyDataSetChanged.
        adapterRecadosDoMeuMiguxo = new GestosAdapter(listaRecadosMiguxo, this);
        recyGestos.setAdapter(adapterRecadosDoMeuMiguxo);



        //chamando o metodo para recuperar todos os recados dos miguxos especiais
        recuperarTodosOsRecadosMiguxos();


        //Adicionar evento de clique no recyclerView
        recyGestos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyGestos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //recupera miguxo para enviar para o abrir gesto...
                                Usuario miguxoSelecionado = listaRecadosMiguxo.get(position);

                                // Sends the tapped Usuario under "dadosAmigo" and the mode under
                                // "oQueE". The position matches the list because the adapter
                                // renders this same list.
                                Intent i = new Intent(GestosRecebidosActivity.this, ListaDeGestosActivity.class);
                                i.putExtra("dadosAmigo", miguxoSelecionado);
                                i.putExtra("oQueE", oQueE);
                                startActivity(i);

                            }

                            // Long presses and the AdapterView-style callback are required by the
                            // interface but do nothing here.
                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                            }
                        }
                )
        );

    }

    /**
     * Attaches a persistent value listener. onDataChange runs once with the current data and again
     * on every change below the node, until onDestroy detaches it.
     */
    private void recuperarTodosOsRecadosMiguxos() {

        listaRecadosMiguxo.clear();

        valueEventListenerFans = recadosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared on each event because the snapshot holds the whole node, not just the
                // change. Without this, each update would append duplicates.
                listaRecadosMiguxo.clear();

                try
                {
                    // Each direct child of the node is read as one listed entry.
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        // The per-child try keeps one malformed child from dropping the rest of
                        // the list.
                        try{

                            Usuario usuario1 = dados.getValue(Usuario.class);


                            // Children missing an id or a name are skipped.
                            if((usuario1.getId() != null) && (usuario1.getNome() != null)){


                                // Both branches add the child, so statusVaga does not change what
                                // is listed.
                                if(usuario1.getStatusVaga() != null){
                                    //recebidos

                                    listaRecadosMiguxo.add(dados.getValue(Usuario.class));
                                }else{

                                    listaRecadosMiguxo.add(dados.getValue(Usuario.class));

                                }


                            }
                        }catch (Exception e){

                            e.printStackTrace();
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order, so reversing shows the last key first. For
                // example, keys k1, k2, k3 display as k3, k2, k1.
                Collections.reverse(listaRecadosMiguxo); //Ira mostar os de mais novo a primeiro
                adapterRecadosDoMeuMiguxo.notifyDataSetChanged();


                //Quantidade de gestos encontrados
                int quantosRecados = listaRecadosMiguxo.size();
                // For example, three kept children show "3 gestos encontrados."
                txtTotalGestos.setText(quantosRecados + " gestos encontrados.");

                // A count of zero shows the empty-state message instead of hiding it.
                if(quantosRecados > 0){

                    txtMsgSemGesto.setVisibility(View.GONE);
                }else{
                    txtMsgSemGesto.setVisibility(View.VISIBLE);
                    txtMsgSemGesto.setText("Até este momento você não recebeu nenhum gesto de seus amigos.");

                }


                String quantsNovaMsg = String.valueOf(quantosRecados);
                if(quantsNovaMsg != null){

                    //Verificacao de internet
                    if(usuarioSelecionado.getId() != null && ConexaoInternet.statusInternet(GestosRecebidosActivity.this) ) {
                        // Runs on every data change while online, writing msgGesto = "lido" to
                        // usuarios/<id>. updateChildren changes only that key and leaves the rest
                        // of the record as it is.
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                .child("usuarios")
                                .child(usuarioSelecionado.getId());

                        Map<String, Object> objeto = new HashMap<>();
                        objeto.put("msgGesto", "lido"); //marca os gestos como lidos

                        firebase.updateChildren(objeto);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same listener flow as recuperarTodosOsRecadosMiguxos, on the same node, without the
     * statusVaga branch. It also overwrites valueEventListenerFans with its own listener.
     */
    private void recuperarGestosEnviados() {

        listaRecadosMiguxo.clear();

        valueEventListenerFans = recadosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared for the same reason as above: each snapshot carries the whole node.
                listaRecadosMiguxo.clear();

                try
                {
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{

                            Usuario usuario1 = dados.getValue(Usuario.class);


                            if((usuario1.getId() != null) && (usuario1.getNome() != null)){

                                listaRecadosMiguxo.add(dados.getValue(Usuario.class));

                            }
                        }catch (Exception e){

                            e.printStackTrace();
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reversed so the last key appears first, as in the received list.
                Collections.reverse(listaRecadosMiguxo); //Ira mostar os de mais novo a primeiro
                adapterRecadosDoMeuMiguxo.notifyDataSetChanged();


                //Quantidade de gestos encontrados
                int quantosRecados = listaRecadosMiguxo.size();
                txtTotalGestos.setText(quantosRecados + " gestos encontrados.");

                if(quantosRecados > 0){

                    txtMsgSemGesto.setVisibility(View.GONE);
                }else{
                    txtMsgSemGesto.setVisibility(View.VISIBLE);
                    txtMsgSemGesto.setText("Até este momento você não recebeu nenhum gesto de seus amigos.");

                }


                String quantsNovaMsg = String.valueOf(quantosRecados);
                if(quantsNovaMsg != null){

                    //Verificacao de internet
                    if(usuarioSelecionado.getId() != null && ConexaoInternet.statusInternet(GestosRecebidosActivity.this) ) {
                        // Same "lido" write as above, repeated on every change while the device is
                        // online.
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                .child("usuarios")
                                .child(usuarioSelecionado.getId());

                        Map<String, Object> objeto = new HashMap<>();
                        objeto.put("msgGesto", "lido"); //marca os gestos como lidos

                        firebase.updateChildren(objeto);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Closes this screen and returns to the activity below it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Detaching stops callbacks, and with them the "lido" writes, once the screen is gone. The
        // null checks cover a destroy that happens before the reference or listener was set.
        if (recadosMiguxoSelecionadoRef != null && valueEventListenerFans != null) {
            recadosMiguxoSelecionadoRef.removeEventListener(valueEventListenerFans);
        }
        super.onDestroy();
    }


}
