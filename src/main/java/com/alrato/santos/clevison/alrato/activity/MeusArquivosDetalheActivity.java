/*
 * Shows the files stored in one folder, read from the Realtime Database node
 * ArquivosFull/arqPDFs/<user id>/<folder id>, in a two-column grid. A tap downloads a file, and a
 * button opens either the audio-recording screen or the file-sending screen for this folder.
 * onCreate reads the folder id and name from the intent extras, builds the database reference,
 * gives the adapter the list minhasFotosAlbum and then starts recupararFotosDoMeuAlbum, which
 * keeps that list in sync. A tap goes through downloadPDF, which resolves a Storage download URL
 * and hands it to baixarPDF for the system DownloadManager.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusArquivos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusArquivosDetalheActivity extends AppCompatActivity {

    private DatabaseReference firebaseReferencia;
    private RecyclerView recyMeusArquivosDetalhes;
    private String idMeuAlbumSelecionado;
    private String nomeMeuAlbumSelecionado;
    private LinearLayout linearLayoutMeusArquivos;
    private AdapterMeusArquivos adapterParaFotos;
    /**
     * Refilled in place by the database listener and indexed by click positions, so its order must
     * stay that of the grid.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private Usuario usuarioLogado;
    private String totalFotosAlbum;
    private String idUsuarioLogado;
    private String idMeuMiguxo;
    private Usuario usuarioLogadoNoAPP;
    private Button btnNovoArquivo;
    private TextView txtMeusArquivosTexto;
    private EditText editTituloArquivoPDF;
    private AlertDialog alertDialogRadio;
    FirebaseStorage firebaseStorage;

    StorageReference storageReference;
    private StorageReference storageRef;
    StorageReference ref;
    /**
     * Kept so onDestroy can remove this exact listener.
     */
    private ValueEventListener valueEventListenerArquivos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_arquivos_detalhe);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Recuperar dados do usuario logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //Configurar RecyclerView
        recyMeusArquivosDetalhes = findViewById(R.id.recyMeusArquivosDetalhes);
        linearLayoutMeusArquivos = findViewById(R.id.linearLayoutMeusArquivos);

        //Recuperar dados da pasta selecionada
        Bundle bundle = getIntent().getExtras();
        // The folder id and name are expected as extras, as MeusArquivosActivity sends them;
        // without a bundle both stay null.
        if (bundle != null) {
            idMeuAlbumSelecionado = bundle.getString("idMeuAlbumSelecionado");
            nomeMeuAlbumSelecionado = bundle.getString("nomeMeuAlbumSelecionado");
            idUsuarioLogado = bundle.getString(usuarioLogado.getId());
            idMeuMiguxo = bundle.getString("idMeuMiguxo");
        }
        toolbar.setTitle(nomeMeuAlbumSelecionado);
        setSupportActionBar(toolbar);

        // The list reads only the arqPDFs branch. Entries from it whose audio path is set are
        // still downloaded from the arqAudios Storage folder by downloadPDF.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("ArquivosFull")
                .child("arqPDFs").child(usuarioLogado.getId()).child(idMeuAlbumSelecionado);

        //Configurar adapter
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyMeusArquivosDetalhes.setLayoutManager(layoutManager);
        recyMeusArquivosDetalhes.setHasFixedSize(true);
        adapterParaFotos = new AdapterMeusArquivos(minhasFotosAlbum, this);
        recyMeusArquivosDetalhes.setAdapter(adapterParaFotos);

        // Started after the adapter is set so the first callback can notify it.
        recupararFotosDoMeuAlbum();

        recyMeusArquivosDetalhes.addOnItemTouchListener(new RecyclerItemClickListener(this, recyMeusArquivosDetalhes,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // A plain tap downloads the item at that position.
                        downloadPDF(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                        //Recuperar objeto foto
                        MeuAlbumDeFotos meuAlbumDeFotos = minhasFotosAlbum.get(position);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                })
        );

        FloatingActionButton fabMeusArquivosSpeed = findViewById(R.id.fabMeusArquivosSpeed);

        //Clique no FloatingActionButton
        fabMeusArquivosSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Configurar a caixa de dialogo
                final CharSequence[] itens = {"Àudio", "PDF"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MeusArquivosDetalheActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha o que deseja comer.");

                //Configurar radioButton
                builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                Intent itAudioNote = new Intent(MeusArquivosDetalheActivity.this, GravarAudioActivity.class);
                                itAudioNote.putExtra("idMeuAlbumSelecionado", idMeuAlbumSelecionado);
                                itAudioNote.putExtra("nomeMeuAlbumSelecionado", nomeMeuAlbumSelecionado);
                                // Both target screens get the same folder id, folder name and user
                                // id extras, the id under the key meuID.
                                itAudioNote.putExtra("meuID", usuarioLogado.getId());
                                itAudioNote.putExtra("souOMiguxo", "souOMiguxo");
                                startActivity(itAudioNote);
                                break;
                            case 1:
                                Intent itPdf = new Intent(MeusArquivosDetalheActivity.this, TelaEnvioArquivosActivity.class);
                                itPdf.putExtra("idMeuAlbumSelecionado", idMeuAlbumSelecionado);
                                itPdf.putExtra("nomeMeuAlbumSelecionado", nomeMeuAlbumSelecionado);
                                itPdf.putExtra("meuID", usuarioLogado.getId());
                                itPdf.putExtra("souOMiguxo", "souOMiguxo");
                                // Only the PDF screen gets this extra: any mode other than the
                                // two story modes uploads the PDF into this folder.
                                itPdf.putExtra("oQueFaco", "pdfNaPasta");
                                startActivity(itPdf);
                                break;


                        }
                        // The dialog is closed after any choice. alertDialogRadio is assigned
                        // before show, so it is set by the time the user can pick.
                        alertDialogRadio.dismiss();
                    }
                });
                alertDialogRadio = builder.create();
                alertDialogRadio.show();
            }
        });

    }

    private void downloadPDF(int position){
        //Recuperar objeto foto
        MeuAlbumDeFotos meuAlbumDeFotos = minhasFotosAlbum.get(position);

        if(meuAlbumDeFotos.getCaminhoAudioMeuAlbumDeFotos() != null){

            // getInstance is a static method, so this call resolves through the class rather than
            // through the field's value.
            storageReference = firebaseStorage.getInstance().getReference();
            ref = storageReference.child("ArquivosFull").child("arqAudios").child(usuarioLogado.getId()).child(meuAlbumDeFotos.getIdAlbumMeuAlbumDeFotos()).child(meuAlbumDeFotos.getIdArquivoMeuAlbumDeFotos() + ".3gp");
            // Declared final so the asynchronous success callback can use it.
            final String nomeDoArquivo = meuAlbumDeFotos.getDescricaoFotoMeuAlbumDeFotos();

            ref.getDownloadUrl()
                    .addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String url = uri.toString();
                            baixarPDF(MeusArquivosDetalheActivity.this, nomeDoArquivo, ".3gp", Environment.DIRECTORY_DOWNLOADS, url);
                            // The toast appears once the download is queued, not when it finishes;
                            // the system notification reports completion.
                            Toast.makeText(MeusArquivosDetalheActivity.this, "Àudio baixado com sucesso!", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    Toast.makeText(MeusArquivosDetalheActivity.this, "Erro ao baixar o àudio", Toast.LENGTH_SHORT).show();
                }
            });

        }else{

            storageReference = firebaseStorage.getInstance().getReference();
            ref = storageReference.child("ArquivosFull").child("arqPDFs").child(usuarioLogado.getId()).child(meuAlbumDeFotos.getIdAlbumMeuAlbumDeFotos()).child(meuAlbumDeFotos.getIdArquivoMeuAlbumDeFotos() + ".pdf");
            final String nomeDoArquivo = meuAlbumDeFotos.getDescricaoFotoMeuAlbumDeFotos();

            ref.getDownloadUrl()
                    .addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            String url = uri.toString();
                            baixarPDF(MeusArquivosDetalheActivity.this, nomeDoArquivo, ".pdf", Environment.DIRECTORY_DOWNLOADS, url);
                            Toast.makeText(MeusArquivosDetalheActivity.this, "PDF baixado com sucesso!", Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    Toast.makeText(MeusArquivosDetalheActivity.this, "Erro ao baixar arquivo", Toast.LENGTH_SHORT).show();
                }
            });

        }




    }

    /**
     * Queues one download with the system DownloadManager, which runs it apart from this activity
     * and shows a notification during and after the transfer. The file lands in the app's own
     * external files directory under destino, named nome followed by extensao, so Notas with .pdf
     * becomes Notas.pdf.
     */
    private void baixarPDF(Context context, String nome, String extensao, String destino, String url){

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);

        //Criando a requisição para o DownloadManager
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, destino, nome + extensao );
        downloadManager.enqueue(request);

    }

    /**
     * Keeps minhasFotosAlbum in sync with the folder's database node. Every change delivers the
     * full node, which is cleared, rebuilt, reversed so the last child comes first, and pushed to
     * the adapter.
     */
    private void recupararFotosDoMeuAlbum(){

        valueEventListenerArquivos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {

                // Clearing first stops repeated callbacks from duplicating entries.
                minhasFotosAlbum.clear();
                for(DataSnapshot meuAlbum : snapshot.getChildren() ){

                    MeuAlbumDeFotos foto = meuAlbum.getValue(MeuAlbumDeFotos.class);
                    minhasFotosAlbum.add(foto);

                }

                //Inverter a ordem da lista apresentando do mais recente para o mais antigo
                Collections.reverse(minhasFotosAlbum);
                adapterParaFotos.notifyDataSetChanged();

                int totalFotos = minhasFotosAlbum.size();
                totalFotosAlbum = String.valueOf(totalFotos);
                // Zero items shows the empty-state layout and any item hides it; this is checked
                // again on each change.
                if(totalFotos > 0){
                    linearLayoutMeusArquivos.setVisibility(View.GONE);
                }else{
                    linearLayoutMeusArquivos.setVisibility(View.VISIBLE);
                }
            }

            // Read failures are ignored here, so the grid keeps whatever it last showed.
            @Override
            public void onCancelled( DatabaseError error) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops callbacks from updating this activity's views after it is
        // destroyed.
        if (firebaseReferencia != null && valueEventListenerArquivos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerArquivos);
        }
    }
}
