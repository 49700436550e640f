/*
 * Lists the services the logged-in user offers, read live from
 * meus_servicos_particular_que_presto/<user id> and shown newest key first. Each snapshot rebuilds
 * the list, toggles an empty-state view and writes the service count into the user's record under
 * usuarios. Tapping a row opens CadastrarNovoServicoQuePrestoActivity with that service's fields
 * as extras. The button opens the same screen with no extras. The single live listener is attached
 * in onCreate and removed in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterServicosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MinhaListaDeServicosQuePrestoActivity extends AppCompatActivity {

    private DatabaseReference firebaseReferencia, servicosMiguxoSelecionadoRef;
    private AlertDialog dialogMiguxoRecados;
    private Button cadastrarNovoServicoQuePresto;
    private String idUsuarioLogado;
    private LinearLayout linearLayoutMeusServicos;
    /**
     * Kept so onDestroy can detach the live listener; it is null only if the listener was never
     * attached.
     */
    private ValueEventListener valueEventListenerServicos;

    private RecyclerView recyMinhaListaDeServicosQuePresto;
    private AdapterServicosDoMeuMiguxo adapterListaServicosMiguxo;
    private List<MeusServicosQuePresto> listaServicosMiguxo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minha_lista_de_servicos_que_presto);

        cadastrarNovoServicoQuePresto = (Button) findViewById(R.id.buttonCadastrarNovoServicoQuePresto);
        recyMinhaListaDeServicosQuePresto = (RecyclerView) findViewById(R.id.recyMinhaListaDeServicosQuePresto);
        linearLayoutMeusServicos = (LinearLayout) findViewById(R.id.linearLayoutMeusServicos);

        idUsuarioLogado= UsuarioFirebase.getIdentificadorUsuario();
        // The node is keyed by the logged-in user's id, so only that user's services are read.
        servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                .child("meus_servicos_particular_que_presto")
                .child(idUsuarioLogado);

        recyMinhaListaDeServicosQuePresto.setLayoutManager(new LinearLayoutManager(this));
        recyMinhaListaDeServicosQuePresto.setHasFixedSize(true);

        adapterListaServicosMiguxo = new AdapterServicosDoMeuMiguxo(listaServicosMiguxo, this);
        recyMinhaListaDeServicosQuePresto.setAdapter(adapterListaServicosMiguxo);


        //Configura toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Serviços");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Attaching the listener here starts the first load; it stays attached until onDestroy.
        servicosQuePresto();


        //ao clicar em um item da lista, abre o serviço para edição
        recyMinhaListaDeServicosQuePresto.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        MinhaListaDeServicosQuePrestoActivity.this,
                        recyMinhaListaDeServicosQuePresto,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // position indexes the list after the reversal, so it matches the
                                // tapped row.
                                MeusServicosQuePresto servicoSelecionado = listaServicosMiguxo.get(position);

                                Intent i = new Intent(MinhaListaDeServicosQuePrestoActivity.this, CadastrarNovoServicoQuePrestoActivity.class);

                                // Every field of the service is copied into extras, plus
                                // souOMiguxo set to meuServico, so the editing screen receives the
                                // values directly.
                                i.putExtra("miguxoDoCoracaoId", servicoSelecionado.getIdUsuarioMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoIdServico", servicoSelecionado.getIdMeusServicosQuePresto() );
                                i.putExtra("nomeMeuMiguxo", servicoSelecionado.getNomeUsuarioMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoFoto", servicoSelecionado.getCaminhoFotoUsuarioMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoDescricaoServico", servicoSelecionado.getDescricaoMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoFotoTituloServiso", servicoSelecionado.getTituloServicoMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoFotoPrecoServiso", servicoSelecionado.getPrecoServicosQuePresto());
                                i.putExtra("souOMiguxo", "meuServico");



                                startActivity(i);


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






        //Cadastrar novo serviço que presto
        cadastrarNovoServicoQuePresto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Started with no extras, unlike a row tap, so no service fields are passed.
                startActivity(new Intent(getApplicationContext() , CadastrarNovoServicoQuePrestoActivity.class));

            }
        });



    }





    private void servicosQuePresto(){

        valueEventListenerServicos = servicosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The list is rebuilt from the full snapshot on each change, so removed services
                // also disappear.
                listaServicosMiguxo.clear();

                for (DataSnapshot ds : dataSnapshot.getChildren() ){

                    MeusServicosQuePresto temServicoQuePresto = ds.getValue(MeusServicosQuePresto.class);
                    listaServicosMiguxo.add( temServicoQuePresto);

                }

                // Reversed so the last child key comes first; e.g. keys a, b, c show as c, b, a.
                Collections.reverse(listaServicosMiguxo);
                adapterListaServicosMiguxo.notifyDataSetChanged();

                // Taken after the rebuild, so it equals the number of children in this snapshot.
                int qtdServicos = listaServicosMiguxo.size();

                if(qtdServicos > 0){
                    linearLayoutMeusServicos.setVisibility(View.GONE);
                }else{
                    linearLayoutMeusServicos.setVisibility(View.VISIBLE);
                }

                //salva a quantidade de serviços no cadastro do usuário
                DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("usuarios")
                        .child(idUsuarioLogado);

                HashMap<String, Object> atualizacaoServicos = new HashMap<>();
                atualizacaoServicos.put("servicos", qtdServicos);
                // updateChildren sets only the servicos key and leaves the user's other fields as
                // they are.
                usuariosRef.updateChildren(atualizacaoServicos);

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a listener that was never attached.
        if (valueEventListenerServicos != null) {
            servicosMiguxoSelecionadoRef.removeEventListener(valueEventListenerServicos);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
