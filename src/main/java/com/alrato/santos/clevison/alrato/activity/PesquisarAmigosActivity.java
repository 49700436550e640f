/*
 * Searches users under the "usuarios" node by their nomeTela field as the user types, showing
 * matches in a two-column grid and opening a profile on tap. Each text change upper-cases the
 * input and calls pesquisarUsuarios. That method empties the shared listaUsuarios list and, for
 * two or more characters, runs a one-time prefix query whose callback refills the list only if the
 * search field still holds the same text. The adapter is created in onCreate but attached to the
 * RecyclerView through a 100 ms postDelayed.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

public class PesquisarAmigosActivity extends AppCompatActivity {
    private RecyclerView recyclerPesquisa;
    private SearchView searchViewPesquisa;
    private AdapterPesquisa adapterPesquisa;
    /**
     * Shared by reference with adapterPesquisa; both pesquisarUsuarios and the query callback
     * clear and refill it in place.
     */
    private List<Usuario> listaUsuarios;
    private DatabaseReference usuariosRef;
    private LinearLayout linearLayoutOpPesquisaUsuarios;
    private String idUsuarioLogado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesquisar_amigos);
    searchViewPesquisa = (SearchView) findViewById(R.id.searchViewPesquisa);
    recyclerPesquisa = (RecyclerView) findViewById(R.id.recyclerPesquisa);
    linearLayoutOpPesquisaUsuarios = (LinearLayout) findViewById(R.id.linearLayoutOpPesquisaUsuarios);

        //Configurar toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Encontrar amigos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurações iniciais
        listaUsuarios = new ArrayList<>();
        usuariosRef = ConfiguracaoFirebase.getFirebase()//referência do filho
        .child("usuarios");
        // Compared against each result's id so the logged-in user is left out of the matches.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //Configura adapter
        recyclerPesquisa.setHasFixedSize(true);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
        2, StaggeredGridLayoutManager.VERTICAL
        );
        recyclerPesquisa.setLayoutManager(layoutManager);

        adapterPesquisa = new AdapterPesquisa(listaUsuarios, this);
        recyclerPesquisa.setItemViewCacheSize(0);
        recyclerPesquisa.setDrawingCacheEnabled(true);
        recyclerPesquisa.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter object already exists, so pesquisarUsuarios can notify it at any time; it is
        // only set on the RecyclerView once this Runnable runs 100 ms later.
        recyclerPesquisa.postDelayed(new Runnable() {
        @Override
        public void run() {
        recyclerPesquisa.setAdapter(adapterPesquisa);
        }
        }, 100);

        //Configurar evento de clique no recyclerview
        recyclerPesquisa.addOnItemTouchListener(
        new RecyclerItemClickListener(
        this,
        recyclerPesquisa,
        new RecyclerItemClickListener.OnItemClickListener() {
@Override
public void onItemClick(View view, int position) {
        try {
        // position indexes listaUsuarios directly; an out-of-range position, such as after a new
        // keystroke cleared the list, is logged by the catch instead of crashing.
        Usuario usuario = listaUsuarios.get(position);
        Intent i = new Intent(PesquisarAmigosActivity.this, PerfilAmigoSelecionadoActivity.class);
        i.putExtra("usuarioPesquisa", usuario);
        startActivity(i);




        }catch (Exception e){
        e.printStackTrace();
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

        //Configura o searchView
        searchViewPesquisa.setFocusable(true);
        searchViewPesquisa.setQueryHint("Digite aqui um nome");
        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
        // Submitting needs no extra work because the search already runs on every text change.
        return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
        // Firebase prefix matching is case-sensitive, so upper-casing means typing "jo" searches
        // for nomeTela values starting with "JO".
        String textoDigitado = newText.toUpperCase();
        pesquisarUsuarios(textoDigitado);
            return true;
        }
        });
        }

        private void pesquisarUsuarios(final String textoDigitado){

        //Limpar lista
        listaUsuarios.clear();
        // Emptying the list and notifying right away makes stale results disappear even when the
        // new text is too short to search.
        adapterPesquisa.notifyDataSetChanged();
        //pesquisa se o nome tiver pelo menos 2 digitos
        if (textoDigitado.length() >= 2 ){
        linearLayoutOpPesquisaUsuarios.setVisibility(View.GONE);
        Query query = usuariosRef.orderByChild("nomeTela")
        .startAt(textoDigitado)
        .endAt(textoDigitado + "\uf8ff");

        // One read runs per keystroke. A result whose text no longer matches the search field is
        // ignored, so only the current search decides what is shown.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
@Override
public void onDataChange(DataSnapshot dataSnapshot) {
        if (!searchViewPesquisa.getQuery().toString().toUpperCase().equals(textoDigitado)){
        return;
        }
        // Cleared again here so that if two reads for the same text both arrive, the later one
        // replaces the earlier results instead of adding to them.
        listaUsuarios.clear();
        for(DataSnapshot ds : dataSnapshot.getChildren()){

try {
        // A child that fails to map, or maps to null so getId throws, is logged by the outer catch
        // and skipped.
        Usuario usuario = ds.getValue(Usuario.class);
        if (idUsuarioLogado.equals( usuario.getId() )){
        continue;
        }

        try{
        listaUsuarios.add(usuario);



        }catch (Exception e){
        e.printStackTrace();
        }







        }catch (Exception e){
        e.printStackTrace();
        }

        }




        // Notified once after the loop, so the grid redraws with the full filtered set.
        adapterPesquisa.notifyDataSetChanged();

        }

@Override
public void onCancelled(DatabaseError databaseError) {

        }
        });
        }else {
        // With fewer than two characters no query runs, and the hint panel is shown over the now
        // empty list.
        linearLayoutOpPesquisaUsuarios.setVisibility(View.VISIBLE);
        }
        }

@Override
public boolean onSupportNavigateUp() {
        finish();//este metodo encrra a activity atual e volta pra que a chamou
        return false;
        }

        }
