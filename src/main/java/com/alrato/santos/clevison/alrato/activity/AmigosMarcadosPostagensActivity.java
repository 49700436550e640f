/*
 * Shows the users tagged on one post, lets the viewer search among them by screen name, and opens
 * either a tagged user's profile or the tagging screen. onCreate reads the post from the
 * "dadosPostagem" extra and points usuariosRef at that post's "marcacoes" node. It then attaches a
 * live listener through recuperarFans, which fills listaUsuarios and writes the tag count back
 * onto the post. Typing two or more characters replaces the shown list with a one-off prefix query
 * on the same node. Dropping back below two characters reattaches the live listener. listaUsuarios
 * is shared by both paths and the adapter, so each path clears it in place and then notifies the
 * adapter.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AmigosMarcadosPostagensActivity extends AppCompatActivity{

    private SearchView searchViewPesquisa;
    private RecyclerView recyclerPesquisa;
    private AdapterPesquisa adapterPesquisa;
    /**
     * Passed to AdapterPesquisa in onCreate; the live listener and the search query both refill
     * this same instance and then notify the adapter, so it is never reassigned.
     */
    private List<Usuario> listaUsuarios;

    /**
     * Points at mensagens-curtidas-pelos-fa/<author id>/<post id>/marcacoes, so the live list and
     * the search only ever see users tagged on this post.
     */
    private DatabaseReference usuariosRef;
    private String idUsuarioLogado;
    private LinearLayout linearLayoutOpPesquisaUsuarios;

    /**
     * Handle of the live listener from recuperarFans, kept so it can be detached before
     * reattaching in pesquisarUsuarios and when the activity is destroyed.
     */
    private ValueEventListener valueEventListenerFans;
    private ImageView imageInserirAmigos;

    /**
     * The post this screen is about; its ids build usuariosRef, so the activity needs the
     * "dadosPostagem" extra to start.
     */
    private MensagemParaFa mensagem_para_fa;
    /**
     * Tag count from the latest snapshot, written onto the post as qtdMarcados.
     */
    private int tFas;

    private CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_amigos_marcados_postagens );

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mensagem_para_fa = (MensagemParaFa) bundle.getSerializable("dadosPostagem" );
        }

        //Configurar elementos de pesquisa
        searchViewPesquisa = (SearchView) findViewById( R.id.searchViewPesquisa );
        recyclerPesquisa = (RecyclerView) findViewById( R.id.recyclerPesquisa );
        //Configura objeto linearLayout Operação Pesquisa Usuários
        linearLayoutOpPesquisaUsuarios = (LinearLayout) findViewById( R.id.linearLayoutOpPesquisaUsuarios );
        //Configurar imagem para inserir amigos
        imageInserirAmigos = (ImageView) findViewById( R.id.imageInserirAmigos );

        cardView = (CardView) findViewById( R.id.cardView );
        cardView.setVisibility( View.GONE );

        //Configuração da Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle( "Amigos marcados" );
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageInserirAmigos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a post with a non-empty photo path can have friends tagged; a null or empty
                // path is treated as a text post and only shows the toast.
                if (mensagem_para_fa.getFotoPostagem() != null) {
                    if (!mensagem_para_fa.getFotoPostagem().equals( "" )) {
                        // Sends the post whole and by its ids, plus the author id under "userid",
                        // so the tagging screen can locate the same post node.
                        Intent intent = new Intent( AmigosMarcadosPostagensActivity.this, MarcarAmigosActivity.class );
                        intent.putExtra( "idPostagemParaFa", mensagem_para_fa.getIdPostagem() );
                        intent.putExtra( "dadosPostagem", mensagem_para_fa );
                        intent.putExtra( "oQueE", "abrirComentario" );
                        intent.putExtra( "userid", mensagem_para_fa.getId() );
                        startActivity( intent );
                    }else{
                        Toast.makeText( AmigosMarcadosPostagensActivity.this,
                                "Não é possível compartilhar postagens de textos",
                                Toast.LENGTH_SHORT ).show();
                    }

                }else{
                    Toast.makeText( AmigosMarcadosPostagensActivity.this,
                            "Não é possível compartilhar postagens de textos",
                            Toast.LENGTH_SHORT ).show();
                }

            }
        } );

        //Configurar a referência.
        listaUsuarios = new ArrayList<>();
        // Tags live under the post node, keyed first by author id and then by post id, so both ids
        // must be present on the received post.
        usuariosRef = ConfiguracaoFirebase.getFirebase()
                .child( "mensagens-curtidas-pelos-fa" )
                .child( mensagem_para_fa.getId() )
                .child( mensagem_para_fa.getIdPostagem() )
                .child( "marcacoes" );
        // Used only to keep the viewer out of search results.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //Configurar o recyclerView (Adapter)
        recyclerPesquisa.setHasFixedSize( true );
        // Two vertical columns of user cards.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL );
        recyclerPesquisa.setLayoutManager( layoutManager );
        adapterPesquisa = new AdapterPesquisa( listaUsuarios, this );
        recyclerPesquisa.setAdapter( adapterPesquisa );

        //Recuperando a lista de marcados no Database
        recuperarFans();

        //Configurar evento de clique no recyclerView
        recyclerPesquisa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerPesquisa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                try {

                                    // position indexes whatever list is on screen, either the tag
                                    // list or search results; an out-of-range position from a list
                                    // that changed under the touch lands in the catch and nothing
                                    // opens.
                                    Usuario usuarioSelecionado = listaUsuarios.get(position);
                                    Intent i = new Intent( AmigosMarcadosPostagensActivity.this, PerfilAmigoSelecionadoActivity.class );
                                    i.putExtra( "usuarioPesquisa", usuarioSelecionado );
                                    startActivity( i );

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        searchViewPesquisa.setFocusable( true );
        searchViewPesquisa.setQueryHint( "Digite aqui um nome" );
        searchViewPesquisa.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering is
                // driven by text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                //converte o texto para maiúsculas antes de pesquisar
                String textoDigitado = s.toUpperCase();
                // Firebase range queries are case-sensitive, so only nomeTela values stored in
                // upper case can match; typing "an" searches for names starting with "AN".
                pesquisarUsuarios( textoDigitado );

                return true;
            }
        } );

    }

    /**
     * Clears the list at once so stale entries never show while a query runs; with two or more
     * characters it runs a single prefix read, otherwise it restores the live tag list.
     */
    private void pesquisarUsuarios(String s){

        //limpar lista
        listaUsuarios.clear();
        adapterPesquisa.notifyDataSetChanged();

        //Pesquisar caso tenha texto digitado
        if (s.length() >= 2){
            linearLayoutOpPesquisaUsuarios.setVisibility( View.GONE );
            Query query = usuariosRef.orderByChild( "nomeTela" )
                    .startAt( s )
                    .endAt( s + "\uf8ff" );
            // A one-time read, so each keystroke issues a new query and results do not follow
            // later changes to the tags.
            query.addListenerForSingleValueEvent( new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared again because other results may have been added to the shared list
                    // since the clear at the top.
                    listaUsuarios.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren()){

                        try {
                            Usuario usuario = ds.getValue( Usuario.class );

                            // The viewer is left out even if tagged; a null entry throws here and
                            // the outer catch skips it.
                            if (idUsuarioLogado.equals( usuario.getId() )) continue;

                            try {
                                listaUsuarios.add( usuario );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    adapterPesquisa.notifyDataSetChanged();

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            } );
        } else {
            // Brings back the options panel hidden while a search is active.
            linearLayoutOpPesquisaUsuarios.setVisibility( View.VISIBLE );
            // Re-attaching delivers the current tags again, restoring the tagged list.
            usuariosRef.removeEventListener( valueEventListenerFans );
            recuperarFans();
        }

    }

    public void recuperarFans(){

        // Fires once with the current tags and again on every change under marcacoes.
        valueEventListenerFans = usuariosRef.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                List<Usuario> marcados = new ArrayList<>();
                for (DataSnapshot ds: dataSnapshot.getChildren()){
                    try {
                        Usuario usuario = ds.getValue( Usuario.class );

                        // An entry is kept only when name, id and photo path are all non-null; an
                        // entry that fails to map is printed and skipped.
                        if (usuario.getNome() != null) {
                            if (usuario.getNome() != null) {
                                if (usuario.getId() != null) {
                                    if (usuario.getCaminhoFoto() != null) {
                                        marcados.add( usuario );
                                    }
                                }
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Search results stay on screen while a query of 2 or more characters is active.
                if (searchViewPesquisa.getQuery().length() < 2) {
                    listaUsuarios.clear();
                    listaUsuarios.addAll( marcados );
                    adapterPesquisa.notifyDataSetChanged();
                }

                // Counts only the complete entries; three of them give tFas 3, stored as the
                // string "3".
                tFas = marcados.size();
                //converter o tamanho de tFas em uma String
                String quantidadeFas = String.valueOf( tFas );
                //Atualizando o total de marcados na postagem
                if (mensagem_para_fa.getId() != null) {
                    if (mensagem_para_fa.getIdPostagem() != null) {
                        // The count is written only when statusInternet returns true; otherwise
                        // qtdMarcados keeps its old value until a later callback runs online.
                        if (ConexaoInternet.statusInternet( AmigosMarcadosPostagensActivity.this )) {
                            DatabaseReference curtidaRef = ConfiguracaoFirebase.getFirebase()
                                    .child( "mensagens-curtidas-pelos-fa" )
                                    .child( mensagem_para_fa.getId() )
                                    .child( mensagem_para_fa.getIdPostagem() );

                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put( "qtdMarcados", quantidadeFas );
                            // updateChildren changes only qtdMarcados, which sits beside marcacoes
                            // rather than under it, so this write does not trigger the listener
                            // again.
                            curtidaRef.updateChildren( objeto );
                        }
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        } );

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish closes the screen; the return value is not relied on for navigation.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before recuperarFans; otherwise the live listener is
        // detached so it stops updating and writing counts for a destroyed screen.
        if (valueEventListenerFans != null) {
            usuariosRef.removeEventListener( valueEventListenerFans );
        }
    }


}
