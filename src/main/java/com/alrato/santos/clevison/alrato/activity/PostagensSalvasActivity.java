/*
 * Lists the logged-in user's saved posts from "minhasMensagensFavoritas/<user id>" in a two-column
 * staggered grid and opens a tapped one in AbrirPostagemActivity. onCreate reads the user's data
 * first, because the database path needs the user id, and then wires the grid, adapter and
 * reference before calling listarPostagensSalvas. The listener registered there rebuilds
 * listaMensagem on every change and redraws the grid. Each saved entry wraps a post, and a tap
 * forwards that inner post using the same extra keys as the public posts screen, so
 * AbrirPostagemActivity gets the same data from both screens.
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
import android.widget.HorizontalScrollView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPostagensSalvas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PostagemFavorita;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostagensSalvasActivity extends AppCompatActivity {

    private RecyclerView recyPostagensFavoritas;
    private AdapterPostagensSalvas adapterMensagemParaFa ;
    /**
     * Holds PostagemFavorita wrappers rather than posts; taps reach the post itself through
     * getDadosPostagem.
     */
    private List<PostagemFavorita> listaMensagem = new ArrayList<>();
    private HorizontalScrollView hSPrincipal;
    private Usuario meusDados;

    private DatabaseReference mensagemParaFaRef;
    /**
     * Kept so onDestroy can detach the same listener instance.
     */
    private ValueEventListener valueEventListenerMensagemParaFa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postagens_salvas);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyPostagensFavoritas = (RecyclerView) findViewById(R.id.recyPostagensFavoritas);
        // Must return data with an id, because the reference built below uses meusDados.getId() as
        // a path segment.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        // Two vertical columns where each card keeps its own height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyPostagensFavoritas.setLayoutManager(layoutManager);
        // Card sizes vary with content, so the list is not treated as fixed size.
        recyPostagensFavoritas.setHasFixedSize(false);

        adapterMensagemParaFa = new AdapterPostagensSalvas(listaMensagem, PostagensSalvasActivity.this);
        recyPostagensFavoritas.setAdapter(adapterMensagemParaFa);

        // Saved posts are grouped per user, so each user only listens to their own child node.
        mensagemParaFaRef = ConfiguracaoFirebase.getFirebase()
                .child("minhasMensagensFavoritas")
                .child(meusDados.getId());

        listarPostagensSalvas();

        recyPostagensFavoritas.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyPostagensFavoritas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                       // The position from the touch listener indexes listaMensagem directly, so
                       // it relies on the adapter showing items in this list's order.
                       PostagemFavorita postagemSalva = listaMensagem.get(position);

                        Intent intent = new Intent(PostagensSalvasActivity.this, AbrirPostagemActivity.class);
                        // For this putExtra overload, the wrapped post must be Serializable or
                        // Parcelable; its fields are then repeated under the keys the public
                        // screen uses.
                        intent.putExtra("postagem", postagemSalva.getDadosPostagem());
                        intent.putExtra("idPostagemParaFa", postagemSalva.getDadosPostagem().getIdPostagem());
                        intent.putExtra("nomeMeuMiguxo", postagemSalva.getDadosPostagem().getNomeUsuario());
                        intent.putExtra("miguxoDoCoracaoFoto", postagemSalva.getDadosPostagem().getFotoUsuario());
                        intent.putExtra("postagemFoto", postagemSalva.getDadosPostagem().getFotoPostagem());
                        intent.putExtra("postagemDescricao", postagemSalva.getDadosPostagem().getDescricao());
                        intent.putExtra("postagemData", postagemSalva.getDadosPostagem().getDataComplets());
                        startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));
    }

    private void listarPostagensSalvas(){

        // Fires once with the current saved posts and again after each change under the user's
        // node, until removed in onDestroy.
        valueEventListenerMensagemParaFa = mensagemParaFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each update delivers the full node, so start from an empty list
                listaMensagem.clear();

                try{

                    for (DataSnapshot dados : dataSnapshot.getChildren() ){
                        // Because of this inner try, one entry that cannot be converted to
                        // PostagemFavorita is skipped and the others still appear.
                        try {

                            PostagemFavorita postagemSalva = dados.getValue(PostagemFavorita.class);
                            listaMensagem.add(postagemSalva);
                        }catch (Exception e ){
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e ){
                    e.printStackTrace();
                }

                // Newest saved posts first
                Collections.reverse(listaMensagem);
                // Runs after the rebuild and reversal, so the grid always redraws from the
                // finished list.
                adapterMensagemParaFa.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the previous one in the back stack.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no listener was registered, and there is nothing to remove in
        // that case.
        if (valueEventListenerMensagemParaFa != null) {
            mensagemParaFaRef.removeEventListener(valueEventListenerMensagemParaFa);
        }
    }
}
