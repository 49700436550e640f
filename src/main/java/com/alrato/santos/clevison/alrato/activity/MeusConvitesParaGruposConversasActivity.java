/*
 * Shows the signed-in user's group invitations as a list read live from the Realtime Database node
 * gruposMeusConvites/<user id>. onCreate sets up the toolbar, the create button and a RecyclerView
 * whose adapter shares listaConvites. It then calls recuperarConvites, which registers one
 * ValueEventListener that rebuilds that shared list on every change. Tapping a row opens the
 * details screen for that invitation's group. onDestroy unregisters the listener, so updates flow
 * for the activity's whole lifetime, not only while it is visible.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusConvitesParaGrupo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusConvitesParaGruposConversasActivity extends AppCompatActivity {

    private RecyclerView recyMeusConvitesParaGruposConversas;

    private String idUsuarioLogado;

    private Usuario meusDados;

    private DatabaseReference firebaseReferencia, firebaseReferenciaRemover;

    private ValueEventListener valueEventListenerConvites;

    private Button buttonCriarGrupo;

    private LinearLayout lLConvitesParticiparGrupos;

    private List<MinhasConversas> listaConvites = new ArrayList<>();

    private AdapterMeusConvitesParaGrupo adapterConvites;

    private Grupo grupo;

    private String nomeGrupo;

    private String meuEmailPConvite;
    private String nomeMiguxoPConvite;
    private String emailMiguxoPConvite;
    private String idMiguxoPConvite;
    private String meuIdPConvite;
    private String meuNomePConvite;
    private String minhaFotoPConvite;

    private String chavIdMsg;

    private String nomeUsuarioSelecionado;

    private Grupo grupoConversa;

    private String idGrupoSelecionado;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_convites_para_grupos_conversas);

        //configurar a toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Convites de grupos");
        toolbar.setSubtitle("Clique sob o convite para abrir os detalhes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //inicializar componentes
        recyMeusConvitesParaGruposConversas = findViewById(R.id.recyMeusConvitesParaGruposConversas);

        lLConvitesParticiparGrupos = findViewById(R.id.lLConvitesParticiparGrupos);

        buttonCriarGrupo = findViewById(R.id.buttonCriarGrupo);





        //dar referencia banco de dados
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuarioConversas();

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        grupoConversa = new Grupo();








        buttonCriarGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MeusFasActivity.class);
                intent.putExtra("oQueE", "fa");
                startActivity(intent);


            }
        });


        // The listener attached in recuperarConvites hangs off this reference, so it must be built
        // first, and it depends on idUsuarioLogado being set above.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("gruposMeusConvites").child(idUsuarioLogado);

        recyMeusConvitesParaGruposConversas.setLayoutManager(new LinearLayoutManager(this));
        recyMeusConvitesParaGruposConversas.setHasFixedSize(true);
        adapterConvites = new AdapterMeusConvitesParaGrupo(listaConvites, this);
        recyMeusConvitesParaGruposConversas.setAdapter(adapterConvites);


        // Called only after the adapter is attached, so the first snapshot and every later one
        // refresh rows already bound to listaConvites.
        recuperarConvites();



        //abrir os detalhes do grupo do convite selecionado
        recyMeusConvitesParaGruposConversas.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyMeusConvitesParaGruposConversas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes listaConvites after its reversal, which is the same
                        // order the adapter draws, so the tapped row and the chosen invitation
                        // match.
                        MinhasConversas minhasConversas = listaConvites.get(position);

                        // This local hides the grupoConversa field; only the invitation's own
                        // group is sent on to the details screen.
                        Grupo grupoConversa = minhasConversas.getGrupoConversa();

                        Toast.makeText(MeusConvitesParaGruposConversasActivity.this, grupoConversa.getNomeGrupo(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(MeusConvitesParaGruposConversasActivity.this, DetalheGrupoSelecionadoActivity.class);
                        // Passing Grupo as an extra compiles only because Grupo is Serializable or
                        // Parcelable, so the receiver gets its own copy of the group.
                        intent.putExtra("grupoSelecionado", grupoConversa);

                        intent.putExtra("grupoPublico", "grupoPublico");


                        intent.putExtra("idUsuarioLogado", idUsuarioLogado);

                        startActivity(intent);




                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                        Toast.makeText(MeusConvitesParaGruposConversasActivity.this, "Deseja excluir o grupo.", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));








    }

    private void recuperarConvites(){


        // Keeping the returned listener lets onDestroy remove exactly this registration.
        valueEventListenerConvites = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each snapshot a full replacement, so removed invitations
                // disappear and none are duplicated.
                listaConvites.clear();

                // A child that fails to convert ends the loop with the exception printed; entries
                // added before it stay, and the rest of the method still runs.
                try {
                    // Children arrive in key order, e.g. keys a, b, c, and the reversal further
                    // down shows them as c, b, a.
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        MinhasConversas convite = dados.getValue(MinhasConversas.class);
                        listaConvites.add(convite);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



                //definir que a visibilidade do linear layout vai desaparecer se a lista que estiver trazendo for maior que 0
                if(listaConvites.size() > 0){
                    // The size check comes before the reversal, which does not change the size.
                    // With zero invitations, the empty-state panel holding the create button shows
                    // in place of the list.
                    lLConvitesParticiparGrupos.setVisibility(View.GONE);
                }else{
                    //caso contrario a linearLayout ficara visible
                    lLConvitesParticiparGrupos.setVisibility(View.VISIBLE);
                }


                //inverter a ordem da lista
                Collections.reverse(listaConvites);

                //carregar o adapter novamente
                adapterConvites.notifyDataSetChanged();



            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });





    }








    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before recuperarConvites has assigned the
        // listener.
        if (valueEventListenerConvites != null) {
            firebaseReferencia.removeEventListener(valueEventListenerConvites);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
