/*
 * Lists the users stored under a post's "compartilhado" node, lets the user open their profiles or
 * search among them, and leads on to sharing the post further. onCreate reads the post from the
 * intent, points usuariosRef at that node and starts recuperarFans. Its live listener fills
 * listaUsuarios and writes the listed count back to the post as qtdCompartilhou. The search box
 * rewrites the same list and adapter, so whichever callback fires last decides what the grid
 * shows. onDestroy detaches the live listener that recuperarFans registered.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompartilhadoComActivity extends AppCompatActivity {


    private ImageView imageInserirAmigos, imagePostagemParaCompartilhar;
    private RecyclerView recyListaAmigosCompartilhar;

    private LinearLayout linearLayoutMeusIdolos;

    /**
     * Search results compare each user's id against this one, so the logged-in user never appears
     * among them.
     */
    private String idUsuarioLogado;
    private CardView cardView;

    //usado para mandar a postagem no envio para msg para fa
    private MensagemParaFa mensagem_para_fa;


    private SearchView searchViewPesquisa;

    //pesquisar amigos
    private List<Usuario> listaUsuarios;
    /**
     * Points to the post's "compartilhado" node. The live listener and every search query read
     * from it, and onDestroy detaches from it.
     */
    private DatabaseReference usuariosRef;

    private AdapterPesquisa adapterPesquisa;

    /**
     * Kept from addValueEventListener so onDestroy can remove exactly this listener.
     */
    private ValueEventListener valueEventListenerFans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartilhado_com);


        imageInserirAmigos = findViewById(R.id.imageInserirAmigos);

        imagePostagemParaCompartilhar = findViewById(R.id.imagePostagemParaCompartilhar);
        cardView = findViewById(R.id.cardView);
        // Hidden from the start; nothing in this class makes it visible again.
        cardView.setVisibility(View.GONE);


        //verificar se vem os dados da intent
        Bundle dados = getIntent().getExtras();


        // Only the image setup is guarded. Code further down uses mensagem_para_fa without a
        // check, so the activity expects the "dadosPostagem" extra.
        if (dados != null) {


            // recuperar dados da postagem
            mensagem_para_fa = (MensagemParaFa) dados.getSerializable("dadosPostagem");


            //codigo para o glide ver se tem imagem para a postagem
            if (mensagem_para_fa.getFotoPostagem() != null) {
                // Null and empty photo strings both fall back to the avatar; only a non-empty
                // string is parsed as a URI for Glide.
                if (mensagem_para_fa.getFotoPostagem().equals("")) {

                    imagePostagemParaCompartilhar.setImageResource(R.drawable.avatar);

                } else {
                    Uri uri = Uri.parse(mensagem_para_fa.getFotoPostagem());
                    Glide.with(CompartilhadoComActivity.this)
                            .load(uri)
                            .into(imagePostagemParaCompartilhar);
                }
            } else {
                ///imagem padrao
                imagePostagemParaCompartilhar.setImageResource(R.drawable.avatar);
            }
        }

        searchViewPesquisa = findViewById(R.id.searchViewPesquisa);
        recyListaAmigosCompartilhar = findViewById(R.id.recyListaAmigosCompartilhar);
        linearLayoutMeusIdolos = findViewById(R.id.linearLayoutMeusIdolos);


        //configuraçoes iniciais
        //configurar barra de açao na activity
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //habilitar botao voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //se clicar no ico+
        imageInserirAmigos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A post is treated as shareable only if it has a non-empty photo. Null or empty
                // means a text post, and the user gets the toast instead.
                if (mensagem_para_fa.getFotoPostagem() != null) {

                    if (!mensagem_para_fa.getFotoPostagem().equals("")) {

                        Intent intent = new Intent( CompartilhadoComActivity.this, CompartilharPostagemActivity.class);
                        intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                        intent.putExtra("dadosMsg", mensagem_para_fa);
                        intent.putExtra("oQueE", "abrirComentario");
                        intent.putExtra("userid", mensagem_para_fa.getId());
                        startActivity(intent);


                    }else {
                        Toast.makeText(CompartilhadoComActivity.this, "Não é possível compartilhar postagens de textos",Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Toast.makeText(CompartilhadoComActivity.this, "Não é possível compartilhar postagens de textos",Toast.LENGTH_SHORT).show();



                }
            }
        });

        //configurar lista usuarios


        listaUsuarios = new ArrayList<>();
        // Path is mensagens-curtidas-pelos-fa / post owner id / post id / compartilhado, built
        // from the post passed in.
        usuariosRef = ConfiguracaoFirebase.getFirebase()
                .child("mensagens-curtidas-pelos-fa")
                .child(mensagem_para_fa.getId())
                .child(mensagem_para_fa.getIdPostagem())
                .child("compartilhado");

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //configurar recycler view
        recyListaAmigosCompartilhar.setHasFixedSize(true);
        // Two columns stacked vertically; items of different heights stagger rather than align in
        // rows.
        recyListaAmigosCompartilhar.setLayoutManager(
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        );

        // The adapter holds this same list instance, so clearing or adding to listaUsuarios and
        // then calling notifyDataSetChanged is enough to redraw the grid.
        adapterPesquisa = new AdapterPesquisa(listaUsuarios, this);
        recyListaAmigosCompartilhar.setAdapter(adapterPesquisa);

        // Runs after the adapter is attached because its callback notifies that adapter.
        recuperarFans();


        //configurar evento de clique no recycler item click listener
        recyListaAmigosCompartilhar.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyListaAmigosCompartilhar,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // recuperar usuario
                                try {
                                    // The position indexes the current contents of listaUsuarios,
                                    // which either callback may have replaced. Any exception from
                                    // the lookup or the launch is printed and the tap does
                                    // nothing.
                                    Usuario usuarioSelecionado = listaUsuarios.get(position);



                                    Intent i = new Intent(CompartilhadoComActivity.this, PerfilAmigoSelecionadoActivity.class);
                                    i.putExtra("usuarioPesquisa", usuarioSelecionado);

                                    startActivity(i);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                        }));


        //configura searchview
        searchViewPesquisa.setFocusable(true);
        searchViewPesquisa.setQueryHint("Digite aqui um nome");

        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit to SearchView's default handling; searching
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Uppercased before querying, so typing "ana" searches nomeTela values starting
                // with "ANA".
                String textoDigitado = newText.toUpperCase();
                pesquisarUsuarios(textoDigitado);



                return true;
            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {

        //finalizar activity
        finish();
        // finish() closes the screen, returning to whatever launched it.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the live listener needs removing; the search listeners are single-value and fire
        // once.
        usuariosRef.removeEventListener(valueEventListenerFans);
    }

    /**
     * Replaces the grid with users under the same node whose nomeTela starts with the given text.
     */
    private void pesquisarUsuarios(final String texto) {

        //limpar lista
        listaUsuarios.clear();
        // Clearing happens before the length check. With fewer than two letters the grid stays
        // empty until the live listener fires again.
        adapterPesquisa.notifyDataSetChanged();

        //pesquisar apenas se tiver 2 ou mais letras no texto
        if (texto.length() >= 2) {

            Query query = usuariosRef.orderByChild("nomeTela")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Cleared again because the result arrives asynchronously, possibly after the
                    // live listener has refilled the list.
                    listaUsuarios.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {

                            // A child that fails to map, or maps to null so getId throws, lands in
                            // the outer catch and is skipped.
                            Usuario usuario = ds.getValue(Usuario.class);

                            //ignorar o usuario logado
                            if (idUsuarioLogado.equals(usuario.getId()))
                                continue;
                            //add lista
                            try {
                                listaUsuarios.add(usuario);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    //notificar mudanças
                    adapterPesquisa.notifyDataSetChanged();

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }

    }

    /**
     * Registers a persistent listener. Each change under the node rebuilds listaUsuarios, toggles
     * the empty-state layout and stores the count on the post.
     */
    public void recuperarFans() {


        //listando usuarios
        valueEventListenerFans = usuariosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //evitar duplicados a cada atualizacao
                listaUsuarios.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {

                        Usuario usuario = snapshot.getValue(Usuario.class);

                        // Users missing a name, an id or a photo path are dropped. They are
                        // neither shown nor counted in qtdCompartilhou.
                        if (usuario.getNome() != null &&
                                usuario.getNome() != null &&
                                usuario.getId() != null &&
                                usuario.getCaminhoFoto() != null) {

                            listaUsuarios.add(usuario);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                adapterPesquisa.notifyDataSetChanged();
                int qtdeFansEncontrados = listaUsuarios.size();

                // The linearLayoutMeusIdolos block is shown only when no user passed the filter.
                if (qtdeFansEncontrados > 0) {
                    linearLayoutMeusIdolos.setVisibility(View.GONE);
                } else {
                    linearLayoutMeusIdolos.setVisibility(View.VISIBLE);
                }

                // The count is written only when both ids are set and a connection is reported.
                // Otherwise this update is skipped until the next data change.
                if (mensagem_para_fa.getId() != null && mensagem_para_fa.getIdPostagem() != null
                        && ConexaoInternet.statusInternet(CompartilhadoComActivity.this)) {
                    //ATUALIZAR A QUANTIDADE DE COMPARTILHOS POR POSTAGEM
                    DatabaseReference mensagensQcurtidaRef = ConfiguracaoFirebase.getFirebase()
                            .child("mensagens-curtidas-pelos-fa")
                            .child(mensagem_para_fa.getId())
                            .child(mensagem_para_fa.getIdPostagem());

                    // Stored as a string: three listed users write "3".
                    String qtdeFans = String.valueOf(qtdeFansEncontrados);
                    Map<String, Object> hashMapFa = new HashMap<>();
                    hashMapFa.put("qtdCompartilhou", qtdeFans);

                    // updateChildren touches only qtdCompartilhou on the post node. The watched
                    // "compartilhado" child is left unchanged, so this write does not retrigger
                    // the listener.
                    mensagensQcurtidaRef.updateChildren(hashMapFa);

                }
            }

            @Override
            public void onCancelled (DatabaseError databaseError){

            }
        });
    }

}
