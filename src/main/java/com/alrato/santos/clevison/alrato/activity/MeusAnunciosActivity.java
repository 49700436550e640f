/*
 * Shows the signed-in user's ads from the node meus_Anuncios_Como_Usuario/<user id> and links to
 * related screens. onCreate may read a Usuario extra, builds the reference for the logged-in user,
 * looks up the views through inicializarOsComponentes and then wires the toolbar, buttons and
 * list. recuperarTodosOsAnuncios keeps the shared anuncios list in step with that node through a
 * value listener, which onDestroy removes. A tap opens the ad's detail and edit screen, a long
 * press asks for confirmation before calling removerAnuncioSelecionado, and the two buttons and
 * three text views start other activities.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusAnunciosActivity extends AppCompatActivity {

    private RecyclerView recyclerAnuncios;
    private LinearLayout linearLayoutMeusAnuncios;
    private DatabaseReference anuncioUsuarioReferencias;
    /**
     * Shared with the adapter and rebuilt only by the value listener. Positions from taps and long
     * presses index into this list.
     */
    private List<Anuncio> anuncios = new ArrayList<Anuncio>();
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private AlertDialog dialogAnuncio;
    private Button buttonAnunciosElogios;
    private Button buttonAnunciosCriticas;
    private String idUsuAnuncio;
    private String idUsuarioLogado;
    private Usuario usuarioSelecionado;
    private DatabaseReference anunciosUsuarioSelecionadoRef;
    /**
     * Kept so that onDestroy can remove this exact listener.
     */
    private ValueEventListener valueEventListenerAnuncios;

    private Usuario meusDados;
    private TextView txtAnunciosVendidos;
    private TextView txtAnunciosEntregues;
    private TextView txtAnunciosCancelados;
    private LinearLayout linearLayout11;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_meus_anuncios );

        Bundle extra = getIntent ( ).getExtras ( );

        // Runs only when the intent carries extras. If "conversaContato" is missing,
        // usuarioSelecionado is null and getId throws. The empty catch then leaves idUsuAnuncio
        // and anunciosUsuarioSelecionadoRef null, and onCreate carries on.
        if ( extra != null ) {
            try {
                usuarioSelecionado = (Usuario) extra.getSerializable ( "conversaContato" );
                String idUsuarioSelecionado = usuarioSelecionado.getId ( );

                // Shows the selected user's id in a long toast.
                Toast.makeText ( this, idUsuarioSelecionado, Toast.LENGTH_LONG ).show ( );

                idUsuAnuncio = usuarioSelecionado.getId ( );
                anunciosUsuarioSelecionadoRef = ConfiguracaoFirebase.getFirebase ( )
                        .child ( "meus_Anuncios_Como_Usuario" )
                        .child ( idUsuarioSelecionado );

            } catch ( Exception e ) {

            }
        }

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario ( );

        meusDados = UsuarioFirebase.getDadosUsuarioLogado ( );

        // Built whether or not an extra arrived. The list always reads the signed-in user's own
        // node.
        anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase ( )
                .child ( "meus_Anuncios_Como_Usuario" )
                .child ( idUsuarioLogado );

       // Must run before any view field is used, because the next line already touches
       // linearLayout11.
       inicializarOsComponentes ( );

        linearLayout11.setVisibility(View.GONE);

        //configurar a toolbar
        Toolbar toolbar = findViewById ( R.id.toolbar );
        toolbar.setTitle ( "Meus anúncios" );
        setSupportActionBar ( toolbar );

        //Configurar botão de voltar
        getSupportActionBar ( ).setDisplayHomeAsUpEnabled ( true );

        //botão para adicionar um novo anuncio
        FloatingActionButton fabAnuncio = findViewById ( R.id.fab );

        fabAnuncio.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick ( View view ) {

                // Opens the ad-creation screen without extras.
                startActivity ( new Intent ( getApplicationContext ( ), CadastrarAnuncioActivity.class ) );

            }
        } );

        //configurar o recyclerview para a lista de anuncios
        recyclerAnuncios.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that content changes do not change its own size.
        recyclerAnuncios.setHasFixedSize(true);
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
        recyclerAnuncios.setAdapter(adapterAnunciosUsuarios);

        // Called after the adapter is set, because onDataChange calls
        // adapterAnunciosUsuarios.notifyDataSetChanged.
        recuperarTodosOsAnuncios();

        recyclerAnuncios.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerAnuncios,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        //recuperar anuncio selecionado
                        Anuncio anuncioSelecionado = anuncios.get(position);

                        Intent meuAnuncio = new Intent(MeusAnunciosActivity.this, MeuAnuncioDetalheAlterarActivity.class);

                        //envia para enxergar todos os detalhes dos produtos selecionados
                        meuAnuncio.putExtra("produtoEscolhidoAnuncio", anuncioSelecionado);
                        // Sends both the ad and its seller as extras to the detail and edit
                        // screen.
                        meuAnuncio.putExtra("usuarioSelecionado", anuncioSelecionado.getUsuarioVendedor());
                        //envia para ser carregado no activity details todos os dados do anuncio do usuario
                        startActivity(meuAnuncio);


                    }

                    @Override
                    public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {

                    }

                    @Override
                    public void onLongItemClick ( View view, final int position ) {

                        // Captured when the long press happens and declared final so that the
                        // dialog callback can use it.
                        final Anuncio anuncioSelecionadoParaDeletar = anuncios.get(position);

                        AlertDialog.Builder alertDeletarAnuncio = new AlertDialog.Builder(MeusAnunciosActivity.this, AlertDialog.THEME_HOLO_DARK);
                        alertDeletarAnuncio.setTitle("Tem certeza que deseja deletar esse anúncio?");
                        alertDeletarAnuncio.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The local list is not edited here. The row changes only when the
                                // listener receives a new snapshot of the node.
                                anuncioSelecionadoParaDeletar.removerAnuncioSelecionado();

                                // The list is unchanged at this point, so this call only re-binds
                                // the rows already shown.
                                adapterAnunciosUsuarios.notifyDataSetChanged();

                                Toast.makeText(MeusAnunciosActivity.this, "Anuncio Removido com Sucesso!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        alertDeletarAnuncio.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //não faz nada
                            }
                        });

                        AlertDialog alertDialogParaDeletarAnuncio = alertDeletarAnuncio.create();
                        alertDialogParaDeletarAnuncio.show();
                    }
                }));

        // Both buttons pass the signed-in user's own id under the key "idAmigoEscolhido".
        buttonAnunciosElogios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent elogios = new Intent(MeusAnunciosActivity.this, AnunciosElogiosActivity.class);

                elogios.putExtra("idAmigoEscolhido", meusDados.getId());

                startActivity(elogios);

            }
        });
        buttonAnunciosCriticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent criticas = new Intent(MeusAnunciosActivity.this, AnunciosCriticasActivity.class);

                criticas.putExtra("idAmigoEscolhido", meusDados.getId());

                startActivity(criticas);

            }
        });

        // The three text views each start a screen directly, without extras.
        txtAnunciosVendidos.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick ( View view ) {

                Intent espacoEmpresa = new Intent ( MeusAnunciosActivity.this, AreaEmpresaComentariosProdutosActivity.class );
                startActivity ( espacoEmpresa );

            }
        } );

        txtAnunciosEntregues.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick ( View view ) {

                startActivity ( new Intent ( MeusAnunciosActivity.this, AreaEmpresaDetalhePromocaoActivity.class ) );
            }
        } );

        txtAnunciosCancelados.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick ( View view ) {

                startActivity ( new Intent ( MeusAnunciosActivity.this, AreaEmpresaDetalheProdutoActivity.class ) );
            }
        } );


    }

    /**
     * Attaches a persistent listener that rebuilds the whole list on every change under the user's
     * ads node. It is removed in onDestroy.
     */
    private void recuperarTodosOsAnuncios() {

        // This listener fires once with the current data and again on every change under the
        // user's ads node.
        valueEventListenerAnuncios = anuncioUsuarioReferencias.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list instead of adding to it.
                anuncios.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // Each child gets its own try, so an entry that fails to map is skipped and
                    // the rest still load.
                    try {
                        Anuncio anuncio = dados.getValue(Anuncio.class);
                        anuncios.add(anuncio);
                    } catch ( Exception e ) {
                        e.printStackTrace ( );
                    }
                }

                // Reverses the snapshot's child order so the last child under the node appears at
                // the top.
                Collections.reverse(anuncios);

                adapterAnunciosUsuarios.notifyDataSetChanged();

                // The empty-state panel is shown only when no ad could be loaded.
                if ( anuncios.size() > 0 ) {
                    linearLayoutMeusAnuncios.setVisibility ( View.GONE );
                } else {
                    linearLayoutMeusAnuncios.setVisibility ( View.VISIBLE );
                }

            }

            // Errors are ignored, so the list keeps its last contents.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Looks up every view field by id in activity_meus_anuncios. onCreate calls it before using
     * any of these fields.
     */
    public void inicializarOsComponentes () {

        recyclerAnuncios = findViewById(R.id.recyclerAnuncios);
        linearLayoutMeusAnuncios = findViewById(R.id.linearLayoutMeusAnuncios);
        buttonAnunciosElogios = findViewById(R.id.buttonAnunciosElogios);
        buttonAnunciosCriticas = findViewById(R.id.buttonAnunciosCriticas);
        txtAnunciosVendidos = findViewById ( R.id.txtAnunciosVendidos );
        txtAnunciosEntregues = findViewById ( R.id.txtAnunciosEntregues );
        txtAnunciosCancelados = findViewById ( R.id.txtAnunciosCancelados );
        linearLayout11 = findViewById ( R.id.linearLayout11 );

    }

    @Override
    protected void onDestroy () {
        super.onDestroy ( );
        // Detaches the listener only if it was registered, so a closed screen no longer rebuilds
        // the list.
        if ( valueEventListenerAnuncios != null ) {
            anuncioUsuarioReferencias.removeEventListener ( valueEventListenerAnuncios );
        }
    }

    @Override
    public boolean onSupportNavigateUp () {

        // finish closes the screen, and onDestroy then removes the listener.
        finish();
        return false;
    }

}
