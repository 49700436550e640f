/*
 * Lists the communities stored under meusClubes/<user id> for the logged-in user, last key first,
 * and opens the administrator area of the one tapped. A value listener rebuilds the shared list
 * from each snapshot, notifies the adapter, and updates the total count and the empty-state panel.
 * The same list backs both the adapter and the click handler, so a tapped position maps straight
 * to its community. The listener is removed in onDestroy, and a button opens the screen for
 * creating a new community.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaComunidade;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MinhasComunidadesActivity extends AppCompatActivity {
    private RecyclerView recyMinhasComunidades;
    private TextView txtQtdComunidades;
    private LinearLayout lLInfoMinhasComunidades;
    private Button buttonCriarComunidade;
    private Usuario usuarioLogadoNoAPP;
    /**
     * Single list shared with the adapter and read by the click handler. It is cleared and
     * refilled in place, so the adapter always sees the same object.
     */
    private List<CriarNovaComunidade> listaComunidadesQueAcompanho = new ArrayList<>();
    private DatabaseReference minhasComunidadesRef;
    private AdapterPesquisaComunidade adapterComunidadesQueAcompanho;
    private RecyclerView RecyclerViewComunidadesQueAcompanho;
    private DatabaseReference comunidadesQueAcompanhoRef;
    private ValueEventListener listenerMinhasComunidades;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minhas_comunidades);

        //Configurar os objetos
        recyMinhasComunidades = (RecyclerView) findViewById(R.id.recyMinhasComunidades);
        txtQtdComunidades = (TextView) findViewById(R.id.txtQtdComunidades);
        lLInfoMinhasComunidades = (LinearLayout) findViewById(R.id.lLInfoMinhasComunidades);
        buttonCriarComunidade = (Button) findViewById(R.id.buttonCriarComunidade);

        //Configuração
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        //configurar toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Minhas comunidade");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Referencia das comunidades do usuario logado
        try {
            // If building the path throws, the exception is only printed and the reference stays
            // null.
            minhasComunidadesRef = ConfiguracaoFirebase.getFirebase().child("meusClubes").child(usuarioLogadoNoAPP.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }


        buttonCriarComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MinhasComunidadesActivity.this, CriarNovaComunidadeActivity.class);
                startActivity(i);
            }
        });


        //-------------------------------------------------------------------------- LISTA PESQUISA --------------------------------------------------------------------------
        // Lista das minhas comunidades no RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyMinhasComunidades.setLayoutManager(layoutManager);

        // The adapter holds the same list object that the listener refills.
        adapterComunidadesQueAcompanho = new AdapterPesquisaComunidade(listaComunidadesQueAcompanho, MinhasComunidadesActivity.this);
        recyMinhasComunidades.setAdapter(adapterComunidadesQueAcompanho);
        //-------------------------------------------------------------------------- LISTA PESQUISA --------------------------------------------------------------------------
        // Recuperar as comunidades do usuario logado
        recupararTodasAsMinhasComunidades();

        //-------------------------------------------------------------------- CLIQUE NO RECYCLER ITEM --------------------------------------------------------------------
        recyMinhasComunidades.addOnItemTouchListener(
                new RecyclerItemClickListener(MinhasComunidadesActivity.this, recyMinhasComunidades, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //Recuperar comunidade da lista
                        CriarNovaComunidade comunidadeSelecionada = listaComunidadesQueAcompanho.get(position);
                        // Abrir a area de administrador da comunidade
                        Intent i = new Intent(MinhasComunidadesActivity.this, AreaComunidadeAdministradorActivity.class);
                        // The community travels as an extra under the key "clubeCadastro", so its
                        // class must be storable in an Intent.
                        i.putExtra("clubeCadastro", comunidadeSelecionada);
                        startActivity(i);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
        //-------------------------------------------------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Attaches a persistent listener to meusClubes/<id>. Each onDataChange receives the whole
     * node, so the list is rebuilt from scratch rather than patched.
     */
    private void recupararTodasAsMinhasComunidades() {
        listenerMinhasComunidades = minhasComunidadesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //limpar a lista do adapter para não ocorrer duplicação de dados
                listaComunidadesQueAcompanho.clear();

                try {
                    //Recuperar todos os dados dentro do FireBase
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        // Each child is converted on its own, so a child that fails to map to
                        // CriarNovaComunidade is skipped and the rest still load.
                        try {
                            CriarNovaComunidade comunidade = ds.getValue(CriarNovaComunidade.class);
                            listaComunidadesQueAcompanho.add(comunidade);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Inverter a ordem dos documentos do objeto
                Collections.reverse(listaComunidadesQueAcompanho);

                //Notificar adapter
                adapterComunidadesQueAcompanho.notifyDataSetChanged();

                //Calcular quantidade de comunidades
                int qtdGrupos = listaComunidadesQueAcompanho.size();
                String qtd = String.valueOf(qtdGrupos);
                txtQtdComunidades.setText("Total de comunidades: "+qtd);

                //Remover layout apenas se tiver itens comunidades na lista
                if (qtdGrupos > 0) {
                    lLInfoMinhasComunidades.setVisibility(View.GONE);
                } else {
                    lLInfoMinhasComunidades.setVisibility(View.VISIBLE);
                }
            }

            // Read errors leave the list, the count and the panel as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }





    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so snapshots stop reaching the adapter and views of a
        // destroyed screen.
        if (listenerMinhasComunidades != null) {
            minhasComunidadesRef.removeEventListener(listenerMinhasComunidades);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen to go back.
        finish();
        return false;
    }
}
