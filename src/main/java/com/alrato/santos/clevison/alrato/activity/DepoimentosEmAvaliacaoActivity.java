/*
 * Shows the signed-in user's pending testimonials and lets them accept, delete or cancel each one.
 * The pending items live under a nested path built from the first six characters of the user's id.
 * onCreate turns off database disk persistence, reads the other user's extras, checks the block
 * list once and marks testimonials as read. It then attaches a live listener that rebuilds the
 * list shared with the adapter on every change. Tapping a row picks a dialog by comparing the
 * row's author and recipient ids with the user's id. Accepting writes a copy under a new push key
 * and then removes the pending entry; the listener is detached in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the list, adapter and listener as fields because the value callback, the click handler and
 * onDestroy all work on the same instances.
 */
public class DepoimentosEmAvaliacaoActivity extends AppCompatActivity {
    StorageReference ref;
    private String caminhoDaImagem, caminhoDaImagemMensagem, imCameraOuGaleria, eNegrito, eItalico, eSubrinhado;
    private String oEstiloDaFonte, qAnimacaoEscolhida, idMsgSelecionadaMiguxo;
    private String tamFonteDaMsg, queCorEscolhi;
    private String emailParaPassar, euMeuID;
    private DatabaseReference firebaseRef;
    private DatabaseReference bloqueadosRef;
    private String miguxoDoCoracaoId, nomeMeuMiguxo, miguxoDoCoracaoFoto, miguxoDoCoracaoEmail, recadoMeuParaMiguxo;
    private AdapterDepoimentosDoMeuMiguxo adapterDepoimentosDoMeuMiguxo;
    private RecyclerView recyDepoimentosMeuMiguxo;
    /**
     * The value listener clears and refills this list, and the click handler reads rows from it by
     * adapter position. The adapter wraps this same instance, so notifyDataSetChanged sees each
     * refill.
     */
    private List<DepoimentosDoMeuMiguxo> listaDepoimentosMiguxo = new ArrayList<>();
    private LinearLayout lLMsgSemDepoimento;
    /**
     * Storage-read and camera permissions; in this class only onRequestPermissionsResult reacts to
     * their outcome.
     */
    private String[] permissoesNecessarias = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private AlertDialog alertDialogAnimacao;
    private AlertDialog alertDialogCor;
    private AlertDialog alertDialogFonte;
    private AlertDialog alertLongCliqueConversa;
    private AlertDialog alertDialogRadioEstiloDaFonte;
    private AlertDialog alertDialogRadioCoresDaFonte;
    private AlertDialog dialogMiguxoDepoimentos;
    private String chavRecadoMsg;
    private String chavMsg;
    private Usuario meusDadosParaRecado;
    private DatabaseReference depoimentosPendentesMiguxoSelecionadoRef;
    /**
     * Kept as a field so onDestroy can detach exactly the listener instance handed to
     * addValueEventListener.
     */
    private ValueEventListener depoimentosPendentesListener;
    private TextView txtTotalDepoimentosMiguxoNome;
    /**
     * A fresh push key drawn on every row tap and used as the id of the accepted copy.
     */
    private String idDepoAceito;
    /**
     * Single characters of the user's id, joined into the four path segments idResumido to
     * idResumido4.
     */
    private String letra0, letra1, letra2, letra3, letra4, letra5;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private AlertDialog alertDialogRadio;
    boolean notify = false;
    /**
     * Starts false, so desativarOsDadosOffLine makes the persistence call.
     */
    private boolean firebaseOffLine = false;

    /**
     * Retrofit service for the push endpoint; it stays null if building the client throws in
     * onCreate.
     */
    APIServiceStory apiService;

    /**
     * Order matters here: persistence is set before the first database reference is taken, and the
     * adapter is set before the listener that notifies it is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depoimentos_em_avaliacao);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Depoimentos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before ConfiguracaoFirebase.getFirebase() on the next line. The database SDK
        // rejects setPersistenceEnabled once the instance is in use, and the helper swallows that
        // exception, so calling it later would silently leave persistence unchanged.
        desativarOsDadosOffLine();
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        recyDepoimentosMeuMiguxo = findViewById(R.id.recyDepoimentosMeuMiguxo);
        txtTotalDepoimentosMiguxoNome = findViewById(R.id.txtTotalDepoimentosMiguxoNome);
        lLMsgSemDepoimento = findViewById(R.id.lLMsgSemDepoimento);
        meusDadosParaRecado = UsuarioFirebase.getDadosUsuarioLogado();
        bloqueadosRef = firebaseRef.child("contatosBloqueados");
        // The extras describe the other user whose profile led here. Without extras these fields
        // stay null.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            miguxoDoCoracaoId = extra.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = extra.getString("nomeMeuMiguxo");
            miguxoDoCoracaoFoto = extra.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoEmail = extra.getString("miguxoDoCoracaoEmail");
        }
        // This check is asynchronous, so onCreate keeps going and the screen may close later if a
        // block entry turns up.
        verificaSeEstouBloqueado();
        emailParaPassar = miguxoDoCoracaoEmail;
        // Splits the id into path pieces. For example, an id of "abcdef123" gives idResumido "A",
        // idResumido2 "B", idResumido3 "CD" and idResumido4 "EF".
        if (meusDadosParaRecado.getId() != null) {
            String idResumidoMEUIDDIGITADO = meusDadosParaRecado.getId();
            try {
                letra0 = String.valueOf(idResumidoMEUIDDIGITADO.charAt(0));
                letra1 = String.valueOf(idResumidoMEUIDDIGITADO.charAt(1));
                letra2 = String.valueOf(idResumidoMEUIDDIGITADO.charAt(2));
                letra3 = String.valueOf(idResumidoMEUIDDIGITADO.charAt(3));
                letra4 = String.valueOf(idResumidoMEUIDDIGITADO.charAt(4));
                letra5 = String.valueOf(idResumidoMEUIDDIGITADO.charAt(5));
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = letra2 + letra3;
                idResumido4 = letra4 + letra5;
                idResumido3 = idResumido3.toUpperCase();
                idResumido4 = idResumido4.toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With the id "abcdef123" this points at DepoimentoAvaliacaoMeuMiguxo/A/B/CD/EF/abcdef123,
        // so pending items sit in nested buckets keyed by the id's first six characters.
        depoimentosPendentesMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase().child("DepoimentoAvaliacaoMeuMiguxo")
                .child(idResumido).child(idResumido2).child(idResumido3).child(idResumido4).child(meusDadosParaRecado.getId());
        recyDepoimentosMeuMiguxo.setVisibility(View.VISIBLE);
        // Runs only when online and the id exists. updateChildren writes just the msgDepoimento
        // child, so other fields of the user node are left as they are.
        if (meusDadosParaRecado.getId() != null && ConexaoInternet.statusInternet(DepoimentosEmAvaliacaoActivity.this)) {
            //Marca os depoimentos como lidos
            DatabaseReference usuarioRef = ConfiguracaoFirebase.getFirebase()
                    .child("usuarios")
                    .child(meusDadosParaRecado.getId());
            HashMap<String, Object> dados = new HashMap<>();
            dados.put("msgDepoimento", "li");
            usuarioRef.updateChildren(dados);
        }
        //Recyclerview
        recyDepoimentosMeuMiguxo.setLayoutManager(new LinearLayoutManager(this));
        recyDepoimentosMeuMiguxo.setHasFixedSize(true);
        // The adapter is given the shared list itself, not a copy, so later clear and add calls on
        // the field reach it.
        adapterDepoimentosDoMeuMiguxo = new AdapterDepoimentosDoMeuMiguxo(listaDepoimentosMiguxo, this);
        //Configura o adapter
        recyDepoimentosMeuMiguxo.setAdapter(adapterDepoimentosDoMeuMiguxo);
        //Recupera os depoimentos pendentes
        recuperarDepoimentosParaAvaliacao();
        // Touch handling goes through the helper listener; only the single-tap overload taking a
        // View is acted on.
        recyDepoimentosMeuMiguxo.addOnItemTouchListener(new RecyclerItemClickListener(this,
                recyDepoimentosMeuMiguxo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // position indexes the list as it was last refilled, which is the reversed
                        // snapshot order.
                        final DepoimentosDoMeuMiguxo depoMiguxo = listaDepoimentosMiguxo.get(position);
                        // A new key is generated on every tap, even when the dialog is then
                        // dismissed or the row is someone else's.
                        idDepoAceito = gerarPushKey();
                        // First case: the signed-in user is the recipient of this testimonial, so
                        // they may accept or delete it.
                        if (depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo().equals(meusDadosParaRecado.getId())) {
                            AlertDialog.Builder alertarDeletarMsg = new AlertDialog.Builder(DepoimentosEmAvaliacaoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                            alertarDeletarMsg.setTitle("Aceitar depoimento");
                            alertarDeletarMsg.setPositiveButton("Aceitar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both the accept and delete buttons require a connection and
                                    // otherwise only show a toast that names the user.
                                    if (ConexaoInternet.statusInternet(DepoimentosEmAvaliacaoActivity.this)) {
                                        // Builds a new object instead of reusing depoMiguxo, so
                                        // the accepted copy gets the new key idDepoAceito and
                                        // keeps every other field of the pending one.
                                        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo = new DepoimentosDoMeuMiguxo();
                                        depoimentosDoMeuMiguxo.setIdMeuMiguxoDepoimentoMeuMiguxo(depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo.setIdDepoimentoMeuMiguxo(idDepoAceito);
                                        depoimentosDoMeuMiguxo.setDataDeCadastroDepoimentoMeuMiguxo(depoMiguxo.getDataDeCadastroDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo.setIdMeuIdDepoimentoMeuMiguxo(depoMiguxo.getIdMeuIdDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo.setNomeUsuario(depoMiguxo.getNomeUsuario());
                                        depoimentosDoMeuMiguxo.setCaminhoFoto(depoMiguxo.getCaminhoFoto());
                                        depoimentosDoMeuMiguxo.setDepoimentoMeuMiguxo(depoMiguxo.getDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo.setQualEstiloFonteDaMsg(depoMiguxo.getQualEstiloFonteDaMsg());
                                        depoimentosDoMeuMiguxo.setTamFonteDaMsg(depoMiguxo.getTamFonteDaMsg());
                                        depoimentosDoMeuMiguxo.setQueCorEscolhi(depoMiguxo.getQueCorEscolhi());
                                        depoimentosDoMeuMiguxo.seteNegrito(depoMiguxo.geteNegrito());
                                        depoimentosDoMeuMiguxo.seteItalico(depoMiguxo.geteItalico());
                                        depoimentosDoMeuMiguxo.seteSubrinhado(depoMiguxo.geteSubrinhado());
                                        depoimentosDoMeuMiguxo.setCaminhoImagemDepoimento(depoMiguxo.getCaminhoImagemDepoimento());
                                        depoimentosDoMeuMiguxo.setqEfeitoAnimado(depoMiguxo.getqEfeitoAnimado());
                                        depoimentosDoMeuMiguxo.setEmail(depoMiguxo.getEmail());
                                        // The accept write is requested first and the removal
                                        // second, so the pending entry is never dropped before an
                                        // accepted copy has been asked for.
                                        depoimentosDoMeuMiguxo.aceitarDepoimento();
                                        //Depois disso, remove o depoimento pendente para não ficar duplicado
                                        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo2 = new DepoimentosDoMeuMiguxo();
                                        depoimentosDoMeuMiguxo2.setIdDepoimentoMeuMiguxo(depoMiguxo.getIdDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo2.setIdMeuIdDepoimentoMeuMiguxo(depoMiguxo.getIdMeuIdDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo2.setIdMeuMiguxoDepoimentoMeuMiguxo(depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo2.miguxoRemoverDepoimentoAvaliacao();
                                        // Finishes right after both writes are requested; the
                                        // toast still uses this activity as its context.
                                        finish();
                                        Toast.makeText(DepoimentosEmAvaliacaoActivity.this, "Depoimento aceito com com sucesso!", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(DepoimentosEmAvaliacaoActivity.this, meusDadosParaRecado.getNome() + ", para aceitar um depoimento você precisa de uma conexão com a Internet!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            alertarDeletarMsg.setNegativeButton("Deletar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (ConexaoInternet.statusInternet(DepoimentosEmAvaliacaoActivity.this)) {
                                        // If any of the three ids is null, nothing is removed and
                                        // a try-again message is shown.
                                        if (depoMiguxo.getIdDepoimentoMeuMiguxo() != null
                                                && depoMiguxo.getIdMeuIdDepoimentoMeuMiguxo() != null
                                                && depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo() != null
                                        ) {
                                            DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo = new DepoimentosDoMeuMiguxo();
                                            depoimentosDoMeuMiguxo.setIdDepoimentoMeuMiguxo(depoMiguxo.getIdDepoimentoMeuMiguxo());
                                            depoimentosDoMeuMiguxo.setIdMeuIdDepoimentoMeuMiguxo(depoMiguxo.getIdMeuIdDepoimentoMeuMiguxo());
                                            depoimentosDoMeuMiguxo.setIdMeuMiguxoDepoimentoMeuMiguxo(depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo());
                                            depoimentosDoMeuMiguxo.miguxoRemoverDepoimentoAvaliacao();
                                        } else {
                                            Toast.makeText(DepoimentosEmAvaliacaoActivity.this, "Não foi possível concluir a solicitação, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(DepoimentosEmAvaliacaoActivity.this, meusDadosParaRecado.getNome() + ", para deletar um depoimento você precisa de uma conexão com a Internet!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            AlertDialog alertDialog = alertarDeletarMsg.create();
                            alertDialog.show();
                        } else if (depoMiguxo.getIdMeuIdDepoimentoMeuMiguxo().equals(meusDadosParaRecado.getId())
                                !=
                                depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo().equals(meusDadosParaRecado.getId())
                                ) {
                            AlertDialog.Builder alertarDeletarMsg = new AlertDialog.Builder(DepoimentosEmAvaliacaoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                            alertarDeletarMsg.setTitle("Cancelar depoimento");
                            // The positive button labelled "Cancelar" only closes the dialog.
                            alertarDeletarMsg.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //Nao faz nada
                                }
                            });
                            alertarDeletarMsg.setNegativeButton("Deletar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (ConexaoInternet.statusInternet(DepoimentosEmAvaliacaoActivity.this)) {
                                        // Unlike the recipient's delete, this path does not check
                                        // the ids for null before removing.
                                        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo2 = new DepoimentosDoMeuMiguxo();
                                        depoimentosDoMeuMiguxo2.setIdDepoimentoMeuMiguxo(depoMiguxo.getIdDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo2.setIdMeuIdDepoimentoMeuMiguxo(depoMiguxo.getIdMeuIdDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo2.setIdMeuMiguxoDepoimentoMeuMiguxo(depoMiguxo.getIdMeuMiguxoDepoimentoMeuMiguxo());
                                        depoimentosDoMeuMiguxo2.miguxoRemoverDepoimentoAvaliacao();
                                        Toast.makeText(DepoimentosEmAvaliacaoActivity.this, "Depoimento cancelado sucesso!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(DepoimentosEmAvaliacaoActivity.this, meusDadosParaRecado.getNome() + ", para deletar um depoimento você precisa de uma conexão com a Internet!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            AlertDialog alertDialog = alertarDeletarMsg.create();
                            alertDialog.show();
                        } else {
                            Toast.makeText(DepoimentosEmAvaliacaoActivity.this, "Desculpas, você não pode excluir depoimento de outra pessoa!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Required by the listener interface and unused here, like the long-click
                    // callback below.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

    }

    /**
     * Turns off local disk caching so reads reflect the server. Any exception, including the one
     * thrown when persistence is set after first use, is swallowed without logging.
     */
    public void desativarOsDadosOffLine() {
        try {
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(
                        false);//false já mostra o sync na hora e true não pois ele guarda todos os dados do Firebase na memória!
                firebaseOffLine = false;
            }
        } catch (Exception e) {
        }
    }

    private void verificaSeEstouBloqueado() {
        // Reads contatosBloqueados/{other user id}/{my id} once; any value at that path counts as
        // being blocked.
        bloqueadosRef.child(miguxoDoCoracaoId).child(meusDadosParaRecado.getId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Only presence is tested. onCancelled is empty, so a failed read leaves
                        // the screen open.
                        if (dataSnapshot.exists()) {
                            Toast.makeText(DepoimentosEmAvaliacaoActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Attaches a persistent listener on the user's pending node. Each change rebuilds the shared
     * list, refreshes the adapter, and updates the counter and the empty-state panel.
     */
    private void recuperarDepoimentosParaAvaliacao() {
        //Na hora de atualizar limpa para não duplicar o depoimento na lista
        listaDepoimentosMiguxo.clear();
        //Recebe todos os depoimentos pendentes sob um nó, depois alimenta a lista.
        depoimentosPendentesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //A CADA ATUALIZAÇÃO A LISTA SE LIMPA PARA ATUALIZAR COM OS DEPOIMENTOS DO FIREBASE
                listaDepoimentosMiguxo.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    try {
                        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo = dados.getValue(DepoimentosDoMeuMiguxo.class);
                        listaDepoimentosMiguxo.add(depoimentosDoMeuMiguxo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reverses the child order given by the snapshot, so the last child is shown
                // first.
                Collections.reverse(listaDepoimentosMiguxo);
                adapterDepoimentosDoMeuMiguxo.notifyDataSetChanged();
                int totalDepoimento = listaDepoimentosMiguxo.size();
                txtTotalDepoimentosMiguxoNome.setText("Depoimentos pendentes (" + totalDepoimento + ")");
                // The empty-state panel is hidden when at least one row loaded. With zero rows the
                // counter reads "(0)" and the panel shows.
                if (totalDepoimento > 0) {
                    lLMsgSemDepoimento.setVisibility(View.GONE);
                } else {
                    lLMsgSemDepoimento.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        depoimentosPendentesMiguxoSelecionadoRef.addValueEventListener(depoimentosPendentesListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where onCreate stopped before the listener was created or
        // attached.
        if (depoimentosPendentesMiguxoSelecionadoRef != null && depoimentosPendentesListener != null) {
            depoimentosPendentesMiguxoSelecionadoRef.removeEventListener(depoimentosPendentesListener);
        }
    }

    /**
     * Looks up the receiver's device token and posts one notification per token found, through the
     * Retrofit service, saying the user wrote them a testimonial.
     */
    private void sendNotificationDepoimento(final String receiver, final String username, final String message, final String idComentarioStore) {
        final DatabaseReference valoresToken = FirebaseDatabase.getInstance().getReference("Tokens");
        // Database keys are unique, so this matches at most the single token node stored under
        // receiver.
        Query query = valoresToken.orderByKey().equalTo(receiver);
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Token token = snapshot.getValue(Token.class);
                    // Each payload carries idComentarioStore, the text "username: message" and the
                    // sender's own user data.
                    Data data = new Data(idComentarioStore, R.mipmap.ic_launcher, username + ": " + message, "Escreveu um depoimento para você", receiver, meusDadosParaRecado, "depoimentoMiguxo", receiver, "NomeUsuario", "FotoUsuario", "FotoPostagem", "Descricao");
                    Sender sender = new Sender(data, token.getToken());
                    // Each request is sent asynchronously. The listener on the token query stays
                    // attached, so a later change to that token sends the notification again.
                    apiService.sendStoreNotification(sender).enqueue(new Callback<MyResponse>() {
                        @Override
                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                            // The body is read only for HTTP 200; other codes and network failures
                            // are ignored.
                            if (response.code() == 200) {
                                int success = response.body().success;
                            }
                        }

                        @Override
                        public void onFailure(Call<MyResponse> call, Throwable t) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Returns a new unique key and also stores it in chavRecadoMsg.
     */
    public String gerarPushKey() {
        //Gera o id automaticamente
        chavRecadoMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavRecadoMsg;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each denied permission opens its own dialog, so two denials stack two alerts.
        for (int permissaoResultado : grantResults) {
            if (permissaoResultado == PackageManager.PERMISSION_DENIED) {
                //Alerta de validação de permissão
                alertaValidacaoPermissao();
            }
        }
    }

    /*Fecha a tela ao navegar para cima*/
    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen and returns false, so no default up navigation runs as well.
        finish();
        return false;
    }

    /**
     * Shows a blocking alert whose only button closes the activity.
     */
    private void alertaValidacaoPermissao() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissões Negadas");
        builder.setMessage("Para utilizar o Allydn é necessário aceitar as permições");
        // Not cancelable, so back or an outside tap cannot dismiss it; Confirmar is the only way
        // out.
        builder.setCancelable(false);
        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

}
