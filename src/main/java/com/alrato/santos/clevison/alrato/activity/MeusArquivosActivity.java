/*
 * Shows the signed-in user's folders from the Realtime Database node MinhasPastasCadastradas/<user
 * id> in a two-column staggered grid, lets the user create a folder through a dialog, and opens a
 * tapped folder in MeusArquivosDetalheActivity. onCreate wires the views, builds the database
 * reference and gives the adapter the list minhasFotosAlbum. Only then does it call recMeusAlb,
 * whose listener refills that same list on every change and toggles the empty-state layout. The
 * listener is kept in a field so onDestroy can detach it.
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
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasPastasDeArquivos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusArquivosActivity extends AppCompatActivity {

    private DatabaseReference firebaseReferencia;
    private RecyclerView recyMeusArquivos;
    /**
     * Read once in onCreate from UsuarioFirebase. The id keys the database path and is stored as
     * the owner of each new folder, and the user's name and photo path are copied into each new
     * folder.
     */
    private String idUsuarioLogado;
    private Usuario usuarioLogadoNoAPP;
    private LinearLayout linearLayoutMinhasPastas;
    private AdapterMinhasPastasDeArquivos adapterParaFotos;
    /**
     * Kept so onDestroy can remove this exact listener instance; a value listener stays registered
     * until it is removed.
     */
    private ValueEventListener listenerMeusAlbuns;
    /**
     * The adapter is built with this list, and notifyDataSetChanged is called after it is refilled
     * in place. Click positions index into it, so its order must match what the grid shows.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_arquivos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus Arquivos");
        setSupportActionBar(toolbar);
        // Shows the up arrow; onSupportNavigateUp handles its tap.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyMeusArquivos = findViewById(R.id.recyMeusArquivos);
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        FloatingActionButton fabMeusArquivos = findViewById(R.id.fabMeusArquivos);
        linearLayoutMinhasPastas = findViewById(R.id.linearLayoutMinhasPastas);

        //Clique no FloatingActionButton
        fabMeusArquivos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Caixa de dialogo para criar nova pasta ou Album
                AlertDialog.Builder builder = new AlertDialog.Builder( MeusArquivosActivity.this,android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Nova pasta");

                // Both fields start with real text rather than hints, so if the user confirms
                // without editing, those literal strings become the folder's name and description.
                final TextInputEditText tIENomeAlbum = new TextInputEditText(MeusArquivosActivity.this);
                tIENomeAlbum.setText("Nova pasta de arquivos");

                final TextInputEditText tIENomeDescricao = new TextInputEditText(MeusArquivosActivity.this);
                tIENomeDescricao.setText("Descrição da pasta");

                // The two fields are stacked vertically in one LinearLayout because the builder
                // takes a single custom view.
                LinearLayout layoutDialogo = new LinearLayout(MeusArquivosActivity.this);
                layoutDialogo.setOrientation(LinearLayout.VERTICAL);
                layoutDialogo.addView(tIENomeAlbum);
                layoutDialogo.addView(tIENomeDescricao);
                builder.setView(layoutDialogo);

                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //Recuperar o texto digitado
                        tIENomeAlbum.getText().toString();

                        String nomeDigitadoAlbum = tIENomeAlbum.getText().toString();
                        String nomeDigitadoDescricao = tIENomeDescricao.getText().toString();

                        // The creation date is stored as zero-padded day-month-year text in the
                        // device's default time zone; as text in this order it does not sort
                        // chronologically.
                        long currentTime = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        String dataCadastro = sdf.format(currentTime);

                        //Salvar a nova pasta no Firebase
                        MeuAlbumDeFotos meuAlbumDeFotos = new MeuAlbumDeFotos();
                        meuAlbumDeFotos.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
                        meuAlbumDeFotos.setNomeUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getNome());
                        meuAlbumDeFotos.setCaminhoFotoUsuarioMeuAlbumDeFotos(usuarioLogadoNoAPP.getCaminhoFoto());
                        meuAlbumDeFotos.setDataDeCadastroFotoMeuAlbumDeFotos(dataCadastro);
                        meuAlbumDeFotos.setDescricaoFotoMeuAlbumDeFotos(nomeDigitadoDescricao);
                        meuAlbumDeFotos.setNomeAlbumMeuAlbumDeFotos(nomeDigitadoAlbum);
                        // A new folder starts with zero files.
                        meuAlbumDeFotos.setTotalFotos(0);

                        // criarPastaArquivos performs the save, and the toast that follows is
                        // shown as soon as this call returns, not tied to any completion result.
                        meuAlbumDeFotos.criarPastaArquivos();

                        Toast.makeText(MeusArquivosActivity.this, "Pasta criada com sucesso!!!", Toast.LENGTH_SHORT).show();
                    }
                });
                // Cancel does nothing beyond the dialog's default dismissal.
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // This must be built before recMeusAlb runs, since that method attaches its listener to
        // this reference; the node holds one child per folder of this user.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("MinhasPastasCadastradas")
                .child(idUsuarioLogado);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyMeusArquivos.setLayoutManager(layoutManager);
        recyMeusArquivos.setHasFixedSize(true);
        adapterParaFotos = new AdapterMinhasPastasDeArquivos(minhasFotosAlbum, this);
        recyMeusArquivos.setAdapter(adapterParaFotos);

        // Called after the adapter is attached so the first data callback has an adapter to
        // notify.
        recMeusAlb();

        //Abrir a pasta selecionada
        recyMeusArquivos.addOnItemTouchListener(new RecyclerItemClickListener(this, recyMeusArquivos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //Recuperar pasta selecionada
                        MeuAlbumDeFotos meuAlbumDeFotos = minhasFotosAlbum.get(position);

                        Intent it = new Intent(MeusArquivosActivity.this, MeusArquivosDetalheActivity.class);
                        // The folder id and name go out as extras; the detail screen reads these
                        // two keys to build its database path and toolbar title.
                        it.putExtra("idMeuAlbumSelecionado", meuAlbumDeFotos.getIdAlbumMeuAlbumDeFotos());
                        it.putExtra("nomeMeuAlbumSelecionado", meuAlbumDeFotos.getNomeAlbumMeuAlbumDeFotos());
                        it.putExtra("souOMiguxo", "souOMiguxo");

                        startActivity(it);

                    }

                    // The two other callbacks of the listener interface are left empty, so only a
                    // plain tap does anything here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
    }

    /**
     * Registers a persistent value listener on the user's folder node and stores it in
     * listenerMeusAlbuns. Each callback delivers the whole node, so the list is rebuilt from
     * scratch: cleared, filled in snapshot order, then reversed. For example, children A, B, C are
     * shown as C, B, A.
     */
    private void recMeusAlb(){

        listenerMeusAlbuns = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {

                // Clearing first keeps repeated callbacks from appending duplicates of folders
                // already shown.
                minhasFotosAlbum.clear();

                for(DataSnapshot albuns : snapshot.getChildren() ){

                    MeuAlbumDeFotos album = albuns.getValue(MeuAlbumDeFotos.class);
                    minhasFotosAlbum.add(album);

                }

                //Inverter a ordem da lista apresentando do mais recente para o mais antigo
                Collections.reverse(minhasFotosAlbum);
                adapterParaFotos.notifyDataSetChanged();

                // desaparecer o icone quando houver pastas criadas
                int totalFotos = minhasFotosAlbum.size();
                // With zero folders the empty-state layout is shown and any folder hides it. The
                // check reruns on every change, so removing the last folder brings the layout
                // back.
                if(totalFotos > 0){
                    linearLayoutMinhasPastas.setVisibility(View.GONE);
                }else{
                    linearLayoutMinhasPastas.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled( DatabaseError error) {
                // On a read failure the current list is left as it is and only a message is shown.
                Toast.makeText(MeusArquivosActivity.this, "Erro ao carregar as pastas", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen, so the toolbar's up arrow acts like back.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep removal from running when the reference or listener was never set.
        if (firebaseReferencia != null && listenerMeusAlbuns != null) {
            firebaseReferencia.removeEventListener(listenerMeusAlbuns);
        }
    }
}
