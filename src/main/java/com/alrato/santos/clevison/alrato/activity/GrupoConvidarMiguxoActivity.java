/*
 * Lets the logged-in user invite one of their fans into a group. The fans list mirrors fans/<user
 * id> through a persistent listener that fills listaFa. Tapping a fan copies the inviter's and the
 * invitee's details into fields and asks for confirmation. Confirming saves an invite record
 * through MinhasConversas.convidarMiguxoPGrupo. It then reads the group's membrosGrupo node once
 * and appends the invitee under the next numeric key, unless they are already an active member.
 * The group id, name and Grupo object come from intent extras, and confirmation depends on all
 * three.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;

public class GrupoConvidarMiguxoActivity extends AppCompatActivity {

    private TextView txtNomeGrupoConvidarAmigoGrupo, gesto, gesto2;
    private RecyclerView recyGrupoConvidarAmigoGrupo;
    private String idGrupoSelecionado, nomeGrupo;
    private FaAdapter adapter;
    private String idUsuarioLogado;

    private Usuario meuId;
    private DatabaseReference firebaseReferencia;

    private String nomeUsuarioSelecionado;
    private AlertDialog alertDialogRadio;
    private DatabaseReference mensagensConversasRef;
    private DatabaseReference firebaseRef;
    private boolean firebaseOffLine = false;
    private ValueEventListener valueEventListenerFans;
    private DatabaseReference fansRef;
    private ArrayList<Usuario> listaFa = new ArrayList<>();

    private Grupo grupoSelecionado;
    private String idMiguxoPConvite, meuIdPConvite, emailMiguxoPConvite, meuNomePConvite, nomeMiguxoPConvite, meuEmailPConvite, minhaFotoPConvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupo_convidar_miguxo);

        txtNomeGrupoConvidarAmigoGrupo = findViewById(R.id.txtNomeGrupoConvidarAmigoGrupo);
        recyGrupoConvidarAmigoGrupo = findViewById(R.id.recyGrupoConvidarAmigoGrupo);

        // Holds the logged-in user's data. Its id, email, name and photo path become the inviter's
        // side of each invite.
        meuId = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //recuperar o identificador do grupo
        Bundle extra = getIntent().getExtras();
        if (extra != null){
            idGrupoSelecionado = extra.getString("idGrupoSelecionado");
            nomeGrupo = extra.getString("nomeGrupo");
            // The serialized group supplies the type used in the membrosGrupo path and is stored
            // inside the invite. Confirming an invite therefore requires this extra.
            grupoSelecionado = (Grupo) extra.getSerializable("grupoSelecionado");
            txtNomeGrupoConvidarAmigoGrupo.setText(nomeGrupo);
        }

        //Recuperar identificador de usuario logado
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        // Fans are stored per user, so this node is keyed by the logged-in user's identifier.
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("fans")
                .child(idUsuarioLogado);


        //Configurar o adapter
        adapter = new FaAdapter(listaFa,this);


        //Configurar o recyclerview
        recyGrupoConvidarAmigoGrupo.setLayoutManager(new LinearLayoutManager(this));
        recyGrupoConvidarAmigoGrupo.setHasFixedSize(true);
        // This is the adapter attached to the recycler and notified by recuperarFans. It wraps
        // listaFa itself, so refilling that list and notifying redraws the rows.
        adapter = new FaAdapter(listaFa,this);
        recyGrupoConvidarAmigoGrupo.setAdapter(adapter);

        recuperarFans();

        recyGrupoConvidarAmigoGrupo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyGrupoConvidarAmigoGrupo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Declared final so both the dialog's click handler and the nested
                        // database listener can read it after this method returns.
                        final Usuario usuarioSelecionado = listaFa.get(position);
                        nomeUsuarioSelecionado = usuarioSelecionado.getNome();


                        //dados de quem faz o convite
                        meuIdPConvite     = meuId.getId();
                        meuEmailPConvite  = meuId.getEmail();
                        meuNomePConvite   = meuId.getNome();
                        minhaFotoPConvite = meuId.getCaminhoFoto();

                        //dados do convidado
                        nomeMiguxoPConvite = usuarioSelecionado.getNome();
                        idMiguxoPConvite   = usuarioSelecionado.getId();
                        emailMiguxoPConvite= usuarioSelecionado.getEmail();

                        //Exibir um alertDialog para confirmar o convite
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GrupoConvidarMiguxoActivity.this);
                        alertDialog.setTitle("Deseja convidar " + nomeUsuarioSelecionado + " para o grupo?");
                        alertDialog.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                MinhasConversas minhasConversas = new MinhasConversas();

                                // The invite goes under the invitee's encoded e-mail, where the
                                // invite list reads. The MembroGrupo name, photo and email hold the
                                // inviter's data, and nome holds the group name.
                                minhasConversas.setIdGrupoCriado(idGrupoSelecionado);
                                minhasConversas.setIdMinhasConversasRemetente(meuIdPConvite);
                                minhasConversas.setIdMinhasConversasDestinatario(Base64Custom.codificarBase64(emailMiguxoPConvite));
                                minhasConversas.setIsGroupConversa("true");
                                minhasConversas.setGrupoConversa(grupoSelecionado);
                                minhasConversas.setCaminhoFotoMembroGrupo(minhaFotoPConvite);
                                minhasConversas.setNomeMembroGrupo(meuNomePConvite);
                                minhasConversas.setEmailMembroGrupo(meuEmailPConvite);
                                minhasConversas.setNome(nomeGrupo);

                                //Salvar o convite
                                minhasConversas.convidarMiguxoPGrupo();

                                // The invitee joins the member list as pending (estouNanando),
                                // which is what accepting the invite looks for.
                                final DatabaseReference membrosRef = firebaseReferencia.child("gruposConversas")
                                        .child(grupoSelecionado.getTipoGrupoGrupo()).child(idGrupoSelecionado).child("membrosGrupo");
                                // A single read is enough here, because it only computes the next
                                // key and checks for an existing membership before one write.
                                membrosRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        // Starting at 0 means that a group with no members gets
                                        // the invitee under key "0".
                                        long proximaChave = 0;
                                        for (DataSnapshot membro : dataSnapshot.getChildren()) {
                                            Object emailMembro = membro.child("email").getValue();
                                            // One who left the group may be invited again.
                                            if (usuarioSelecionado.getEmail() != null && usuarioSelecionado.getEmail().equals(emailMembro)
                                                    && !"Sim".equals(membro.child("saiDoGrupo").getValue())) return;
                                            // The next key is one past the largest existing key,
                                            // so gaps are not reused. For example, keys 0, 1 and 3
                                            // give 4. Member keys must be numeric strings, or
                                            // Long.parseLong throws.
                                            proximaChave = Math.max(proximaChave, Long.parseLong(membro.getKey()) + 1);
                                        }
                                        // Writes the whole Usuario object of the invitee as the
                                        // new member entry. An invitee whose email is null skips
                                        // the duplicate check and is always added. Someone who
                                        // left the group is added again under a fresh key, and
                                        // their old entry stays.
                                        membrosRef.child(String.valueOf(proximaChave)).setValue(usuarioSelecionado);
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                    }
                                });
                            }
                        });
                        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        final AlertDialog alert1 = alertDialog.create();
                        alert1.show();



                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                })
        );



    }

    //Carregar Fa
    public void recuperarFans(){

        // The persistent listener keeps the list current while the screen is open, and its handle
        // is kept for removal in onDestroy.
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dadosFa) {

                // Each snapshot carries every fan, so clearing first prevents duplicates across
                // repeated deliveries.
                listaFa.clear();
                for ( DataSnapshot dados: dadosFa.getChildren() ){
                    Usuario usuario = dados.getValue(Usuario.class);
                    listaFa.add(usuario);
                }

                adapter.notifyDataSetChanged();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the fans listener only if it was registered, so no further callbacks touch this
        // finished screen.
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
    }

}
