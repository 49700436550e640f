/*
 * Shows the files of one album that belongs to the user identified by `idMeuMiguxo`, and lets the
 * user download them. `onCreate` reads the album and user ids from the intent and points a
 * Realtime Database reference at that album's node. A value listener fills the shared
 * `minhasFotosAlbum` list and refreshes the two-column grid adapter, newest first. A tap then uses
 * that same list. It picks a Storage object under `arqAudios` (.3gp) or `arqPDFs` (.pdf), resolves
 * its download URL, and queues it with the system `DownloadManager`. `onDestroy` detaches the
 * listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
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
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetalheArquivosDoMeuMiguxoActivity extends AppCompatActivity {


    private RecyclerView recyDetalheArquivosMiguxo;
    private AdapterMeusArquivos adapterParaFotos;
    /**
     * The adapter, the database listener and the click handler all share this one list instance.
     * It must be cleared and refilled in place, not replaced, or the adapter would keep showing a
     * stale list.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private String idMeuAlbumSelecionado;
    private String nomeMeuAlbumSelecionado;
    private String totalFotosAlbum;
    private DatabaseReference firebaseReferencia;

    /**
     * `ref` and `storageReference` are reassigned on every tap, so each only holds the reference
     * from the latest download request.
     */
    StorageReference ref;
    FirebaseStorage firebaseStorage;
    StorageReference storageReference;

    /**
     * Kept so that `onDestroy` can remove the exact listener that was added.
     */
    private ValueEventListener ouvinteArquivos;


    private String idUsuarioLogado;
    private String idMeuMiguxo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_arquivos_do_meu_miguxo);

        //inicializacao de componentes

        recyDetalheArquivosMiguxo = (RecyclerView) findViewById(R.id.recyDetalheArquivosMiguxo);

        //recuperar dados do ID do Album Selecionado
        Bundle bundleAlbumSelecionado = getIntent().getExtras();
        // Without extras, the three ids stay null. They are used right below to build the database
        // path.
        if (bundleAlbumSelecionado != null) { //recuperando dados sobre o album selecionado na classe principal
            idMeuAlbumSelecionado = bundleAlbumSelecionado.getString("idMeuAlbumSelecionado");
            nomeMeuAlbumSelecionado = bundleAlbumSelecionado.getString("nomeMeuAlbumSelecionado");
            idMeuMiguxo = bundleAlbumSelecionado.getString("idMeuMiguxo");
        }


        //Encaminhamento para buscar as fotos baseado conforme o album selecionado
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("ArquivosFull")
                .child("arqPDFs")
                .child(idMeuMiguxo)
                .child(idMeuAlbumSelecionado);

        //configuracoes da recycler view
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyDetalheArquivosMiguxo.setLayoutManager(layoutManager);
        recyDetalheArquivosMiguxo.setHasFixedSize(true);
        // The adapter gets the list itself, so `notifyDataSetChanged` after a refill is enough to
        // redraw the grid.
        adapterParaFotos = new AdapterMeusArquivos(minhasFotosAlbum, this);
        recyDetalheArquivosMiguxo.setAdapter(adapterParaFotos);
        // Called after the adapter is attached, so the first snapshot has an adapter to notify.
        recupararFotosDoMeuAlbum();


        //Recuperando o evento de click
        recyDetalheArquivosMiguxo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyDetalheArquivosMiguxo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // `position` is an adapter position. It indexes `minhasFotosAlbum`
                        // directly because the adapter shows that same list.
                        downloadPDF(position);

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {


                        //Clique longo aqui ^^

                        MeuAlbumDeFotos meuAlbumDeFotosSelecionado = minhasFotosAlbum.get(position);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                })); //fim do addOnItemTouchListener
    }

    /**
     * Decides audio or PDF from the tapped item. Only the Storage URL lookup runs here. The actual
     * transfer happens in `baixarPDF` once the URL task succeeds.
     */
    private void downloadPDF(int position) {

        MeuAlbumDeFotos meuAlbumDeFotosSelecionado = minhasFotosAlbum.get(position);

        // Any item with a non-null audio path is treated as audio. Every other item is fetched as
        // a PDF.
        if(meuAlbumDeFotosSelecionado.getCaminhoAudioMeuAlbumDeFotos() != null){

            //Download AUDIO

            storageReference = FirebaseStorage.getInstance().getReference();
            ref = storageReference
                    .child("ArquivosFull")
                    .child("arqAudios")
                    .child(idMeuMiguxo)
                    .child(meuAlbumDeFotosSelecionado.getIdAlbumMeuAlbumDeFotos())
                    .child(meuAlbumDeFotosSelecionado.getIdArquivoMeuAlbumDeFotos() + ".3gp");

            // This is kept in a local that the success callback reads later, so the name used is
            // the one of the tapped item.
            final String nomeDoArquivo = meuAlbumDeFotosSelecionado.getDescricaoFotoMeuAlbumDeFotos();

            // `getDownloadUrl` is asynchronous, so the listeners run later on the main thread.
            // Only then is the URL available to pass to `DownloadManager`.
            ref.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    String url = uri.toString();
                    baixarPDF(DetalheArquivosDoMeuMiguxoActivity.this,
                            nomeDoArquivo,
                            ".3gp",
                            Environment.DIRECTORY_DOWNLOADS,
                            url);

                    // This toast is shown as soon as the request is queued. The transfer itself
                    // continues in the background and reports through the system notification.
                    Toast.makeText(DetalheArquivosDoMeuMiguxoActivity.this, "\u00c0udio baixado com sucesso!", Toast.LENGTH_SHORT).show();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(DetalheArquivosDoMeuMiguxoActivity.this, "Erro ao baixar o \u00e0udio", Toast.LENGTH_SHORT).show();

                }
            });

        }else{


            // Download PDF


            storageReference = FirebaseStorage.getInstance().getReference();
            // Same layout as the audio path, but under `arqPDFs` with a .pdf suffix. That is the
            // same top-level folder the database reference uses for the listing.
            ref = storageReference
                    .child("ArquivosFull")
                    .child("arqPDFs")
                    .child(idMeuMiguxo)
                    .child(meuAlbumDeFotosSelecionado.getIdAlbumMeuAlbumDeFotos())
                    .child(meuAlbumDeFotosSelecionado.getIdArquivoMeuAlbumDeFotos() + ".pdf");

            final String nomeDoArquivo = meuAlbumDeFotosSelecionado.getDescricaoFotoMeuAlbumDeFotos();

            // The success callback reads the final local `nomeDoArquivo` captured at tap time, not
            // any later field value.
            ref.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    String url = uri.toString();
                    baixarPDF(DetalheArquivosDoMeuMiguxoActivity.this, nomeDoArquivo, ".pdf", Environment.DIRECTORY_DOWNLOADS, url);

                    Toast.makeText(DetalheArquivosDoMeuMiguxoActivity.this, "PDF baixado com sucesso!", Toast.LENGTH_SHORT).show();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(DetalheArquivosDoMeuMiguxoActivity.this, "Erro ao baixar arquivo", Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    /**
     * Despite the name, it serves both audio and PDF. The extension is appended to the item's
     * description to form the saved file name.
     */
    private void baixarPDF(Context context, String nomeDoArquivo,String extension, String direcaoDestino, String url) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url); // utilizando a URI do along veio do Firebase Storage
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Keeps the system notification visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the app's own external files directory of the given type. For example,
        // description "Aula1" with ".pdf" becomes <app external files>/Download/Aula1.pdf.
        request.setDestinationInExternalFilesDir(context, direcaoDestino, nomeDoArquivo + extension);
        // `enqueue` returns at once. The download runs in the system service, outside this
        // activity's lifecycle.
        downloadManager.enqueue(request);

    }

    private void recupararFotosDoMeuAlbum() {

        // This listener stays attached until the activity is destroyed, so onDataChange runs on
        // the first load and again on every change under the album.
        firebaseReferencia.addValueEventListener(ouvinteArquivos = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //Percorrendo a lista de albuns e fazendo uma lista
                minhasFotosAlbum.clear();
                // Each child of the album node becomes one `MeuAlbumDeFotos`, kept in the order
                // the snapshot returns them.
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    MeuAlbumDeFotos meuAlbumDeFotos = dados.getValue(MeuAlbumDeFotos.class);
                    minhasFotosAlbum.add(meuAlbumDeFotos);
                }

                //Reverter a ordem como aparecema na lista, eles aparecerao do ultimo pro primeiro
                Collections.reverse(minhasFotosAlbum);
                // Runs after the reversal, so children A, B, C are displayed as C, B, A, with
                // position 0 being the last child.
                adapterParaFotos.notifyDataSetChanged();


                // Recomputed on every snapshot, so it always reflects the current list size. For
                // example, 3 children give "3".
                int quantidadeTotalAlbum = minhasFotosAlbum.size();
                totalFotosAlbum = String.valueOf(quantidadeTotalAlbum);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Shown when the read is cancelled, for example when access is denied. The list
                // keeps whatever it last held.
                Toast.makeText(DetalheArquivosDoMeuMiguxoActivity.this, "Erro ao carregar arquivos", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The null check guards the case where the listener was never created.
        if (ouvinteArquivos != null) {
            firebaseReferencia.removeEventListener(ouvinteArquivos);
        }
        super.onDestroy();
    }


}
