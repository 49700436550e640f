/*
 * Lists the users followed under the meuIdolos node, either by the signed-in user or, when an
 * idMiguxo extra is passed, by that other user. onCreate picks the database reference and sets up
 * the RecyclerView, click handlers and search button. onStart attaches a ValueEventListener
 * through recuperarIdolos and onStop removes it, so the shared listaIdolos is refreshed only while
 * the screen is visible. Each snapshot is filtered and shown. For the user's own list, the
 * resulting count is also written back to the profile as acompanhando, and only that list gets the
 * search menu.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.HashMap;

public class MeusIdolosQueAcompanhoActivity extends AppCompatActivity {

    private Usuario meusDados;
    private RecyclerView recMeusIdolos;
    private ArrayList<Usuario> listaIdolos = new ArrayList<Usuario>();
    private FaAdapter adapter;
    private String idUsuarioLogado;
    private DatabaseReference idolosRef;
    private ValueEventListener valueEventListenerIdolos;
    /**
     * Per-instance guard so ativarOsDadosOffLine calls setPersistenceEnabled at most once
     * successfully for this activity object.
     */
    private boolean firebaseOffLine = false;
    private LinearLayout linearLayoutMeusIdolos;
    private Button buttonPesquisarMaisIdolos;
    /**
     * Null means the screen shows the signed-in user's own list; onCreate sets it from the extras,
     * and both the listener and the menu read it later.
     */
    private String idMiguxo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_idolos_que_acompanho);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ìdolos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recMeusIdolos = findViewById(R.id.recMeusIdolos);

        linearLayoutMeusIdolos = findViewById(R.id.linearLayoutMeusIdolos);

        buttonPesquisarMaisIdolos = findViewById(R.id.buttonPesquisarMaisIdolos);

        //RECUPERAR DADOS MIGUXO LOGADO
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();



        //O BUNDLE EXTRA PODE TRAZER O ID DE OUTRO MIGUXO
        Bundle extra = getIntent().getExtras();






        // getExtras returns null when the intent carries no extras, so the key lookup is guarded
        // and idMiguxo stays null.
        if (extra != null) {

            idMiguxo = extra.getString("idMiguxo");

        }


        // With an extra idMiguxo of "x" the node read is meuIdolos/x, the count write-back is
        // skipped and no search menu appears; without it the node is meuIdolos/<own id>.
        // idUsuarioLogado gets the signed-in id in both branches.
        if(idMiguxo != null) {
            idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

            idolosRef = ConfiguracaoFirebase.getFirebase()
                    .child("meuIdolos")
                    .child(idMiguxo);
        }else {
            idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

            idolosRef = ConfiguracaoFirebase.getFirebase()
                    .child("meuIdolos")
                    .child(idUsuarioLogado);
        }


        //MONTAR ADAPTER
        adapter = new FaAdapter( listaIdolos, this);

        // With a view cache of zero, rows scrolled off screen are not kept, so they are bound
        // again from listaIdolos when they return.
        recMeusIdolos.setItemViewCacheSize(0);
        recMeusIdolos.setDrawingCacheEnabled(true);
        recMeusIdolos.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //CONFIGURANDO O RECYCLERVIEW
        recMeusIdolos.setLayoutManager(new LinearLayoutManager(this));

        //se o tamanho do seu recyclerview não vai sofrer alterações marca a marcaçao abaixo que ele ira consumir menos recursos.
        recMeusIdolos.setHasFixedSize(true);
        // This second adapter is the one attached to the RecyclerView, and listaIdolos is shared.
        // Notifying it in onDataChange refreshes the visible rows.
        adapter = new FaAdapter( listaIdolos, this);
        recMeusIdolos.setAdapter(adapter);

        //CONFIGURAR EVENTO DE CLIQUE NO RECYCLERVIEW
        recMeusIdolos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recMeusIdolos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position is an index into listaIdolos, the same list the attached
                        // adapter draws, so it always matches the tapped row.
                        Usuario idolo = listaIdolos.get( position );

                        // Usuario travels as an extra, which needs it to be Serializable or
                        // Parcelable; any exception while building or starting the intent becomes
                        // a toast instead of a crash.
                        try {
                            //ABRIR O PERFIL DO ÍDOLO SELECIONADO
                            Intent intent = new Intent(MeusIdolosQueAcompanhoActivity.this, PerfilAmigoSelecionadoActivity.class);
                            intent.putExtra("usuarioSelecionado", idolo);
                            startActivity(intent);


                        }catch (Exception e){
                            Toast.makeText(MeusIdolosQueAcompanhoActivity.this, "Não foi possível abrir as informações, por favor tente novamente!", Toast.LENGTH_SHORT).show();
                        }





                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }));


        buttonPesquisarMaisIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //VAI DIRECIONAR PRA LISTA DE USUÁRIOS NA BUSCA QUE VOCÊ IRÁ PODER ADICIONAR ALGUEM
                Intent intent = new Intent(MeusIdolosQueAcompanhoActivity.this, PesquisarAmigosActivity.class);
                startActivity( intent );

            }
        });




    }

    //ativar os dados offline, todos que você já pegou fica salvo
    public void ativarOsDadosOffLine(){
        try {
            // setPersistenceEnabled throws once the database has already been used in the process;
            // the catch absorbs that and leaves the flag false.
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                firebaseOffLine = true;
            }

        } catch (Exception e){
            //a Firebase ja ta ativado
        }
    }





    @Override
    public void onStart() {
        super.onStart();
        // Each onStart registers a new listener and overwrites valueEventListenerIdolos; the
        // matching removal in onStop keeps just one registration active at a time.
        recuperarIdolos();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A failure while removing is printed rather than thrown, so stopping the activity is not
        // interrupted.
        try {
            // This removes the exact listener returned by addValueEventListener in recuperarIdolos.
            idolosRef.removeEventListener(valueEventListenerIdolos);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void recuperarIdolos(){


        //RECUPERAR ÍDOLOS

        valueEventListenerIdolos = idolosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Clearing first makes each snapshot a full replacement of the list, so no entry
                // is duplicated across updates.
                listaIdolos.clear();

                for(DataSnapshot dados : snapshot.getChildren()){

                    // Each child is handled in its own try, so a child that fails conversion or
                    // the checks is skipped alone. Only users with a non-empty name and a non-null
                    // email, and an id different from the signed-in user's, are kept. For example,
                    // 5 children where one lacks an email and one is the user yield 3 rows.
                    try{

                        //RECUPERAR MIGUXOS POR MIGUXO
                        Usuario idolo = dados.getValue(Usuario.class);

                        //APENAS COM NOME E EMAIL SERAO MOSTRADOS
                        if(idolo.getNome() != null && !idolo.getNome().isEmpty() && !TextUtils.equals(meusDados.getId(), idolo.getId()) && idolo.getEmail() != null) {

                            listaIdolos.add(idolo);

                        }



                    }catch (Exception e){
                        e.printStackTrace();
                    }




                }

                //SOMENTE APOS TER SIDO DISPARADO A MUDANÇA AI QUE ELE VAI NOTIFICAR O ADAPTER
                adapter.notifyDataSetChanged();

                // totalLista is the count after filtering, and it drives both the empty-state
                // panel and the value stored below.
                int totalLista =  listaIdolos.size();

                if(totalLista > 0){
                    linearLayoutMeusIdolos.setVisibility(View.GONE);
                }else{
                    linearLayoutMeusIdolos.setVisibility(View.VISIBLE);
                }




                //SOMENTE ATUALIZAR O TOTAL ACOMPANHANDO SE FOR A PRÓPRIA LISTA E TIVER INTERNET
                if( idMiguxo == null){
                    // Written only for the user's own list, with a known id and a working
                    // connection; for example, 3 shown idols store usuarios/<id>/acompanhando = 3.
                    if(meusDados.getId() != null && ConexaoInternet.statusInternet(MeusIdolosQueAcompanhoActivity.this)) {

                        //ATUALIZAR QUANTOS ÍDOLOS O MIGUXO ACOMPANHA
                        DatabaseReference usuarioRef = ConfiguracaoFirebase.getFirebase()
                                .child("usuarios")
                                .child(meusDados.getId());

                        // updateChildren changes only the acompanhando key, leaving the profile's
                        // other fields as they are.
                        HashMap<String, Object> dadosAcompanhando = new HashMap<>();
                        dadosAcompanhando.put("acompanhando", totalLista);
                        usuarioRef.updateChildren(dadosAcompanhando);

                    }
                }


            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is inflated only for the own list, so the items handled in
        // onOptionsItemSelected can only be chosen there.
        if(idMiguxo == null) {
            //MOSTRAR A OPÇÃO DE PESQUISAR MIGUXOS LOGO MENU PESQUISA
            getMenuInflater().inflate(R.menu.menu_pesquisa_usuario, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    //OPÇÕES DO MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case starts its screen with the extras it needs; after the break, the super call's
        // result is returned.
        switch (item.getItemId()){

            case R.id.menPesquisaAmigo:
                Intent intent = new Intent(getApplicationContext(), PesquisarAmigosActivity.class);
                startActivity(intent);
                break;
            case R.id.menAnuncios:
                Intent intentLoja = new Intent(getApplicationContext(), AnunciosPerfilAmigoSelecionadoActivity.class);
                intentLoja.putExtra("oQueE", "anunciosMeusIdolos");
                intentLoja.putExtra("tipo", "Todos");
                intentLoja.putExtra("deQuem", "meusIdolos");
                startActivity(intentLoja);
                break;

            case R.id.menServicos:
                Intent intentNot = new Intent(getApplicationContext(), MeuMiguxoListaDeServicosActivity.class);
                intentNot.putExtra("oQueE", "servicosMeusIdolos");
                startActivity(intentNot);
                break;


        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this activity and returns to whatever screen opened it.
        finish();
        return false;
    }


}
