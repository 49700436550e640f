/*
 * Lists the signed-in user's photo albums from the Firebase Realtime Database and lets the user
 * create new ones. onCreate reads the user's id and profile once through UsuarioFirebase, wires
 * two identical create-album dialogs (one on the floating button, one on the empty-state text) and
 * builds the path meusAlbunsCadastrados/<user id>. recMeusAlb attaches a value listener on that
 * path, and that listener is the only code that changes minhasFotosAlbum, the list the adapter
 * shares. Tapping an album opens MinhasFotosDesseAlbumActivity with that album's id and name, and
 * onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusAlbunsDeFotos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusAlbunsDeFotosActivity extends AppCompatActivity {

    /**
     * Shared by reference with the adapter, so the listener's clear, add and reverse calls change
     * what the RecyclerView shows. Click positions index into this same list.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private AdapterMeusAlbunsDeFotos adapterParaFotos;
    private DatabaseReference firebaseReferencia;
    /**
     * Read once in onCreate and captured by the dialogs, the database path and the item click
     * handler.
     */
    private String idUsuarioLogado;
    private Usuario usuarioLogadoNoAPP;
    /**
     * Holds the listener returned by addValueEventListener so that onDestroy can remove that exact
     * instance.
     */
    private ValueEventListener listenerAlbuns;

    private RecyclerView recyMeusAlbunsDeFotos;
    /**
     * Empty-state panel. The listener shows it only when a snapshot yields no albums.
     */
    private LinearLayout linearLayoutAlbumDeFotos;
    private TextView txtCriarNovoAlbum;


    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_meus_albuns_de_fotos );



        //Configurar a toolbar
        Toolbar toolbar = findViewById ( R.id.toolbar );
        toolbar.setTitle ( "Meus Àlbuns" );
        setSupportActionBar ( toolbar );

        //Configurar botão de voltar
        getSupportActionBar ( ).setDisplayHomeAsUpEnabled ( true );

        recyMeusAlbunsDeFotos = findViewById(R.id.recyMeusAlbunsDeFotos);
        linearLayoutAlbumDeFotos = findViewById(R.id.linearLayoutAlbumDeFotos);
        txtCriarNovoAlbum = findViewById(R.id.txtCriarNovoAlbum);

        // Both values are fetched once here. The profile's name and photo path are copied into
        // every new album, and the whole object is later passed to the album screen.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // Hidden at start, so the empty-state panel stays out of view until the first snapshot
        // decides whether any albums exist.
        linearLayoutAlbumDeFotos.setVisibility(View.GONE);


        //botão para criar um novo álbum
        FloatingActionButton fabAnuncio = findViewById ( R.id.fabMeusAlbunsDeFotos );

        // Builds a new dialog and new fields on every click. The handler on txtCriarNovoAlbum
        // below repeats these steps.
        fabAnuncio.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick ( View view ) {

                AlertDialog.Builder alertCriarNovoAlbum = new AlertDialog.Builder(MeusAlbunsDeFotosActivity.this, AlertDialog.THEME_HOLO_DARK);

                alertCriarNovoAlbum.setTitle("Criar novo Àlbum");

                // Declared final so the positive-button callback can read the text when the button
                // is pressed.
                final TextInputEditText tIENomeAlbum = new TextInputEditText(MeusAlbunsDeFotosActivity.this);
                // This sets a hint, not text, so a field left untouched stays empty and the
                // empty-name check below rejects it.
                tIENomeAlbum.setHint("Digite o nome do àlbum");

                final TextInputEditText tIENomeDescricao = new TextInputEditText(MeusAlbunsDeFotosActivity.this);
                tIENomeDescricao.setHint("Descrição do àlbum");

                // Both the name and the description fields are placed in the dialog.
                alertCriarNovoAlbum.setView(camposDoNovoAlbum(tIENomeAlbum, tIENomeDescricao));

                // The text is read only when Confirmar is pressed, not when the dialog opens.
                alertCriarNovoAlbum.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String conferirCampoVazio = tIENomeAlbum.getText().toString();


                        String nomeAlbum = tIENomeAlbum.getText().toString();
                        String descricaoAlbum = tIENomeDescricao.getText().toString();

                        // Only the name is required, and the check is for an exactly empty string.
                        // A name of only spaces passes, and an empty description is stored as "".
                        if (nomeAlbum.equals("")) {

                            Toast.makeText(MeusAlbunsDeFotosActivity.this, "Por favor, insira uma descrição para seu álbum.", Toast.LENGTH_SHORT).show();

                        } else {

                            // The creation date is stored as text with a two-digit day, a
                            // two-digit month and a four-digit year, separated by dashes. It uses
                            // the device's default time zone.
                            long dataAtualMiliSegundos = System.currentTimeMillis();
                            DateFormat simples = new SimpleDateFormat("dd-MM-yyyy");
                            // DateFormat.format(Object) accepts the boxed long as milliseconds
                            // since the epoch, so no Date object is needed.
                            String formatoData = simples.format(dataAtualMiliSegundos);

                            //Criando um novo album e pegando as informações
                            MeuAlbumDeFotos album = new MeuAlbumDeFotos();
                            album.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
                            album.setNomeUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getNome());
                            album.setCaminhoFotoUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getCaminhoFoto());
                            album.setDataDeCadastroFotoMeuAlbumDeFotos(formatoData);
                            album.setDescricaoFotoMeuAlbumDeFotos(descricaoAlbum);
                            album.setNomeAlbumMeuAlbumDeFotos(nomeAlbum);
                            // A new album starts with a photo count of zero.
                            album.setTotalFotos(0);
                            album.criarNovoAlbum();

                            // This toast is shown as soon as criarNovoAlbum returns.
                            Toast.makeText(MeusAlbunsDeFotosActivity.this, "Àlbum criado com sucesso!!!", Toast.LENGTH_SHORT).show();

                        } //fim do IF else

                    }
                });
                // Cancelar only dismisses the dialog.
                alertCriarNovoAlbum.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                AlertDialog alert = alertCriarNovoAlbum.create();
                alert.show();

            }
        } );

        // Same dialog as the floating button, reachable from the empty-state text so that a user
        // with no albums can create the first one.
        txtCriarNovoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder alertCriarNovoAlbum = new AlertDialog.Builder(MeusAlbunsDeFotosActivity.this, AlertDialog.THEME_HOLO_DARK);

                alertCriarNovoAlbum.setTitle("Criar novo Àlbum");

                final TextInputEditText tIENomeAlbum = new TextInputEditText(MeusAlbunsDeFotosActivity.this);
                tIENomeAlbum.setHint("Digite o nome do àlbum");

                final TextInputEditText tIENomeDescricao = new TextInputEditText(MeusAlbunsDeFotosActivity.this);
                tIENomeDescricao.setHint("Descrição do àlbum");

                alertCriarNovoAlbum.setView(camposDoNovoAlbum(tIENomeAlbum, tIENomeDescricao));

                alertCriarNovoAlbum.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String conferirCampoVazio = tIENomeAlbum.getText().toString();


                        String nomeAlbum = tIENomeAlbum.getText().toString();
                        String descricaoAlbum = tIENomeDescricao.getText().toString();

                        // Same rule as the other dialog: only an exactly empty name is turned
                        // away.
                        if (nomeAlbum.equals("")) {

                            Toast.makeText(MeusAlbunsDeFotosActivity.this, "Por favor, insira uma descrição para seu álbum.", Toast.LENGTH_SHORT).show();

                        } else {

                            long dataAtualMiliSegundos = System.currentTimeMillis();
                            DateFormat simples = new SimpleDateFormat("dd-MM-yyyy");
                            String formatoData = simples.format(dataAtualMiliSegundos);

                            //Criando um novo album e pegando as informações
                            MeuAlbumDeFotos album = new MeuAlbumDeFotos();
                            album.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
                            album.setNomeUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getNome());
                            album.setCaminhoFotoUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getCaminhoFoto());
                            album.setDataDeCadastroFotoMeuAlbumDeFotos(formatoData);
                            album.setDescricaoFotoMeuAlbumDeFotos(descricaoAlbum);
                            album.setNomeAlbumMeuAlbumDeFotos(nomeAlbum);
                            album.setTotalFotos(0);
                            album.criarNovoAlbum();

                            Toast.makeText(MeusAlbunsDeFotosActivity.this, "Àlbum criado com sucesso!!!", Toast.LENGTH_SHORT).show();

                        } //fim do IF else

                    }
                });
                alertCriarNovoAlbum.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                AlertDialog alert = alertCriarNovoAlbum.create();
                alert.show();

            }
        });

        // Albums are kept under the user's own id, so the listener sees only the signed-in user's
        // albums.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusAlbunsCadastrados").child(idUsuarioLogado);

        //Configurar Recyclerview para os albuns
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        recyMeusAlbunsDeFotos.setLayoutManager(layoutManager);
        recyMeusAlbunsDeFotos.setHasFixedSize(true);
        // The adapter receives the same list object that the listener later refills.
        adapterParaFotos = new AdapterMeusAlbunsDeFotos ( minhasFotosAlbum, this );
        recyMeusAlbunsDeFotos.setAdapter ( adapterParaFotos );

        // The listener is registered only after the adapter exists, because onDataChange calls
        // adapterParaFotos.notifyDataSetChanged.
        recMeusAlb();

        recyMeusAlbunsDeFotos.addOnItemTouchListener(new RecyclerItemClickListener(MeusAlbunsDeFotosActivity.this, recyMeusAlbunsDeFotos, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes the reversed list, so it matches the row the user tapped.
                MeuAlbumDeFotos meuAlbumDeFotos = minhasFotosAlbum.get(position);

                Intent intent = new Intent(MeusAlbunsDeFotosActivity.this, MinhasFotosDesseAlbumActivity.class);

                intent.putExtra("idMeuAlbumSelecionado", meuAlbumDeFotos.getIdAlbumMeuAlbumDeFotos());
                intent.putExtra("nomeMeuAlbumSelecionado", meuAlbumDeFotos.getNomeAlbumMeuAlbumDeFotos());
                // The profile goes along as an extra together with the "souOMiguxo" marker. Its
                // type must match a putExtra overload, as Serializable or Parcelable.
                intent.putExtra("dadosMiguxo", usuarioLogadoNoAPP);
                intent.putExtra("souOMiguxo", "souEu");
                startActivity(intent);

            }

            @Override
            public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    /**
     * Stacks the name field above the description field, for the two create-album dialogs.
     */
    private LinearLayout camposDoNovoAlbum (TextInputEditText tIENomeAlbum, TextInputEditText tIENomeDescricao) {
        // A vertical layout puts the name field above the description field.
        LinearLayout layoutCampos = new LinearLayout(MeusAlbunsDeFotosActivity.this);
        layoutCampos.setOrientation(LinearLayout.VERTICAL);
        layoutCampos.addView(tIENomeAlbum);
        layoutCampos.addView(tIENomeDescricao);
        return layoutCampos;
    }

    /**
     * Registers a persistent listener. It fires once with current data and again on every change
     * under the user's album node, and it is removed in onDestroy.
     */
    private void recMeusAlb () {
        // If registration throws, the exception is printed and listenerAlbuns stays null, and
        // onDestroy checks for that.
        try {
            listenerAlbuns = firebaseReferencia.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Clearing first makes each snapshot replace the list instead of adding
                    // duplicates of albums already shown.
                    minhasFotosAlbum.clear ( );
                    try {
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {
                            // Each child gets its own try, so one entry that fails to map is
                            // skipped while the others still load.
                            try {
                                MeuAlbumDeFotos album = dados.getValue(MeuAlbumDeFotos.class);
                                minhasFotosAlbum.add(album);
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reverses the snapshot's child order so the last child under the node is
                    // shown first.
                    Collections.reverse(minhasFotosAlbum);
                    adapterParaFotos.notifyDataSetChanged();
                    // The empty-state panel follows the result. With 0 albums it is shown, with 1
                    // or more it is hidden.
                    if (minhasFotosAlbum.size() > 0) { linearLayoutAlbumDeFotos.setVisibility(View.GONE); }
                    else { linearLayoutAlbumDeFotos.setVisibility(View.VISIBLE); }
                }

                // Errors are ignored, so the list keeps whatever it showed last.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch ( Exception e ) {
            e.printStackTrace ( );
        }
    }

    @Override
    public boolean onSupportNavigateUp () {

        // finish closes the screen, and the listener is then detached in onDestroy.
        finish ( );
        return false;
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ( );
        // The null check covers the case where registration in recMeusAlb threw before
        // listenerAlbuns was assigned.
        if (listenerAlbuns != null) {
            firebaseReferencia.removeEventListener(listenerAlbuns);
        }
    }
}
