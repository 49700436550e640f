/*
 * Shows a feed of ads in a one-column list, fed live from the Realtime Database node
 * anunciosBrevesMundo, and sends the user to the other ad screens. onCreateView binds the views
 * and wires the radio buttons and buttons to start activities. It then attaches the adapter after
 * a short delay and starts recuperarAnunciosBreves, whose ChildEventListener pushes each ad into
 * listaAnunciosUsuarios. That list is shared state: the adapter renders it, the item click handler
 * indexes into it, and both loaders write to it. onDestroyView detaches the child listener and
 * empties the list, so the next view starts from nothing.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.activity.MeusAnunciosActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Anuncio;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComunidadesFragment extends Fragment
{
    private RecyclerView rProdutosAnunciadosUsuarios;
    private Button buttonMeusFavoritosAnuncios, ButtonCriarAnuncio, ButtonMeusAnuncios;
    private RadioButton rBAnunciosTodos, rBAnunciosMinhaCidade, rBAnunciosMeusFas, rBAnunciosMeusIdolos;
    /**
     * The same list object is handed to the adapter, and this class only ever changes it in place,
     * by clear and add.
     */
    private List<Anuncio> listaAnunciosUsuarios = new ArrayList<>();
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private DatabaseReference anunciosPublicosUsuariosRef, database;
    private DatabaseReference categoriasAnunciosBreves;
    /**
     * Handle returned by addChildEventListener, kept so onDestroyView can detach exactly this
     * listener.
     */
    private ChildEventListener childEventAnunciosBreves;
    private AlertDialog dialog;
    private LinearLayout linearLayoutAnuncios;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.fragment_comunidades, container, false);

        //Config Inicial
        rProdutosAnunciadosUsuarios = (RecyclerView)view.findViewById(R.id.rProdutosAnunciadosUsuarios);
        buttonMeusFavoritosAnuncios = (Button)view.findViewById(R.id.buttonMeusFavoritosAnuncios);
        ButtonCriarAnuncio = (Button)view.findViewById(R.id.buttonButtonCriarAnuncio);
        ButtonMeusAnuncios = (Button)view.findViewById(R.id.buttonMeusAnuncios);
        rBAnunciosTodos = (RadioButton)view.findViewById(R.id.rBAnunciosTodos);
        rBAnunciosMinhaCidade = (RadioButton)view.findViewById(R.id.rBAnunciosMinhaCidade);
        rBAnunciosMeusFas = (RadioButton)view.findViewById(R.id.rBAnunciosMeusFas);
        rBAnunciosMeusIdolos = (RadioButton)view.findViewById(R.id.rBAnunciosMeusIdolos);
        linearLayoutAnuncios = (LinearLayout)view.findViewById(R.id.linearLayoutAnuncios);

        rBAnunciosTodos.setChecked(true);
        rBAnunciosMinhaCidade.setChecked(false);
        rBAnunciosMeusFas.setChecked(false);
        rBAnunciosMeusIdolos.setChecked(false);

        // Hidden from the start, so as long as it stays GONE its click handler below is never
        // triggered by a tap.
        rBAnunciosMinhaCidade.setVisibility(View.GONE);

        rBAnunciosTodos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                rBAnunciosTodos.setChecked(true);
                rBAnunciosMinhaCidade.setChecked(false);
                rBAnunciosMeusFas.setChecked(false);
                rBAnunciosMeusIdolos.setChecked(false);
            }
        });

        rBAnunciosMinhaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                rBAnunciosTodos.setChecked(false);
                rBAnunciosMinhaCidade.setChecked(true);
                rBAnunciosMeusFas.setChecked(false);
                rBAnunciosMeusIdolos.setChecked(false);
                // Filtering is left to AnunciosPerfilAmigoSelecionadoActivity, which receives the
                // choice in the oQueE extra; unlike the fans and idols buttons, this one sends no
                // deQuem extra.
                Intent i = new Intent(getActivity(), AnunciosPerfilAmigoSelecionadoActivity.class);
                i.putExtra("oQueE", "anunciosMinhaCidade");
                i.putExtra("tipo", "Todos");
                startActivity(i);
            }
        });

        rBAnunciosMeusFas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                rBAnunciosTodos.setChecked(true);
                rBAnunciosMinhaCidade.setChecked(false);
                rBAnunciosMeusFas.setChecked(false);
                rBAnunciosMeusIdolos.setChecked(false);
                Intent i = new Intent(getActivity(), AnunciosPerfilAmigoSelecionadoActivity.class);
                i.putExtra("oQueE", "anunciosMeusFas");
                i.putExtra("tipo", "Todos");
                i.putExtra("deQuem", "meusFas");
                startActivity(i);
            }
        });

        rBAnunciosMeusIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                rBAnunciosTodos.setChecked(true);
                rBAnunciosMinhaCidade.setChecked(false);
                rBAnunciosMeusFas.setChecked(false);
                rBAnunciosMeusIdolos.setChecked(false);
                Intent i = new Intent(getActivity(), AnunciosPerfilAmigoSelecionadoActivity.class);
                i.putExtra("oQueE", "anunciosMeusIdolos");
                i.putExtra("tipo", "Todos");
                i.putExtra("deQuem", "meusIdolos");
                startActivity(i);
            }
        });

        //ref
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP");
        database = ConfiguracaoFirebase.getFirebase();
        categoriasAnunciosBreves = database.child("anunciosBrevesMundo");

        //Config RecyclerView
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(listaAnunciosUsuarios, getActivity());
        // Keeps up to 20 off-screen item views ready for reuse without rebinding, at the cost of
        // holding them in memory.
        rProdutosAnunciadosUsuarios.setItemViewCacheSize(20);
        rProdutosAnunciadosUsuarios.setDrawingCacheEnabled(true);
        rProdutosAnunciadosUsuarios.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // A staggered grid with one span and vertical orientation lays items out as a single
        // scrolling column, each item at its own height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        rProdutosAnunciadosUsuarios.setLayoutManager(layoutManager);

        // Declares that the RecyclerView's own size does not depend on the adapter contents, so
        // item changes do not relayout the list itself.
        rProdutosAnunciadosUsuarios.setHasFixedSize(true);

        // The adapter is attached 100 ms later through the view's message queue.
        // notifyDataSetChanged calls made before then reach no RecyclerView, and whatever the list
        // holds at attach time is drawn first.
        rProdutosAnunciadosUsuarios.postDelayed(new Runnable() {
            @Override
            public void run() {
                rProdutosAnunciadosUsuarios.setAdapter(adapterAnunciosUsuarios);
            }
        }, 100);

        rProdutosAnunciadosUsuarios.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rProdutosAnunciadosUsuarios, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // position follows the current list order. Because recuperarAnunciosBreves inserts
                // at index 0, an ad that arrives just before a tap shifts every item down, so the
                // item now at 2 was at 1 before.
                final Anuncio anuncio = listaAnunciosUsuarios.get(position);
                try
                {
                    Intent i = new Intent(getActivity(), DetalheProdutoAnunciadoActivity.class);
                    // The ad and its seller both travel as extras to the detail screen; any
                    // exception while building or starting the intent is printed, and the tap then
                    // does nothing.
                    i.putExtra("produtoEscolhidoAnuncio", anuncio);
                    i.putExtra("usuarioSelecionado", anuncio.getUsuarioVendedor());
                    startActivity(i);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


        //Recuperar os anuncios breves
        recuperarAnunciosBreves();

        buttonMeusFavoritosAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Meus anúncios favoritos", Toast.LENGTH_SHORT).show();
            }
        });

        ButtonCriarAnuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getActivity(), CadastrarAnuncioActivity.class);
                startActivity(i);
            }
        });

        ButtonMeusAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getActivity(), MeusAnunciosActivity.class);
                startActivity(i);
            }
        });

        return view;
    }

    public void recuperarOsAnunciosPublicosDosUsuarios()
    {
        // The user cannot cancel the dialog, so it covers the screen until a callback closes it.
        dialog = new SpotsDialog.Builder().setContext(getActivity()).setMessage("Carregando anúncios").setCancelable(false).build();
        dialog.show();
        listaAnunciosUsuarios.clear();

        // A value listener fires once with the whole subtree and again after every change below
        // this node, and each call of this method adds another one.
        anunciosPublicosUsuariosRef.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // Each callback delivers the whole subtree, so the list is rebuilt from scratch;
                // this also drops any ads the brief-ads listener had inserted.
                listaAnunciosUsuarios.clear();
                // Ads sit five levels down, as the loop variables name them: category, state,
                // city, user, then the ad itself; a branch that stops at a shallower depth adds
                // nothing.
                for(DataSnapshot dadosCategoria: dataSnapshot.getChildren())
                {
                    for( DataSnapshot dadosEstados : dadosCategoria.getChildren())
                    {
                        for( DataSnapshot dadosCidades : dadosEstados.getChildren())
                        {
                            for( DataSnapshot dadosUsuario : dadosCidades.getChildren())
                            {
                                for( DataSnapshot dadosAnuncio : dadosUsuario.getChildren())
                                {
                                    try
                                    {
                                        // A child whose fields do not map onto Anuncio throws
                                        // here; the catch skips only that entry, and the walk goes
                                        // on.
                                        Anuncio anuncio = dadosAnuncio.getValue(Anuncio.class);
                                        listaAnunciosUsuarios.add(anuncio);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                // The walk collects children in the order the snapshot returns them; reversing
                // puts the last ones first, so ads a, b, c become c, b, a.
                Collections.reverse(listaAnunciosUsuarios);
                adapterAnunciosUsuarios.notifyDataSetChanged();
                // The dialog is closed here after data arrives, or in onCancelled.
                dialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                dialog.dismiss();
                Toast.makeText(dialog.getContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void recuperarAnunciosBreves()
    {
        // onChildAdded runs once for every child already under the node and then once for each
        // child added later, so the first load and live updates take the same path.
        childEventAnunciosBreves = categoriasAnunciosBreves.addChildEventListener(new ChildEventListener()
        {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s)
            {
                try
                {
                    // Any failure here is printed by the outer catch, and the entry is dropped.
                    Anuncio anuncio = dataSnapshot.getValue(Anuncio.class);
                    try
                    {
                        // Inserting at index 0 puts each later callback on top: children k1, k2,
                        // k3 delivered in that order end up as k3, k2, k1.
                        listaAnunciosUsuarios.add(0, anuncio);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapterAnunciosUsuarios.notifyDataSetChanged();

                    // After a successful insert the size is at least 1, so the layout is hidden;
                    // the else branch shows it only if the list is still empty.
                    if(listaAnunciosUsuarios.size() > 0)
                    {
                        linearLayoutAnuncios.setVisibility(View.GONE);
                    }
                    else
                    {
                        linearLayoutAnuncios.setVisibility(View.VISIBLE);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Edits, removals and moves on the server are ignored, so a shown ad keeps the data it
            // had when it was first added until the view is recreated.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (childEventAnunciosBreves != null)
        {
            categoriasAnunciosBreves.removeEventListener(childEventAnunciosBreves);
        }
        // The list belongs to the fragment and outlives the view. A new view registers a listener
        // that replays every existing child, so without this clear each ad would appear twice.
        listaAnunciosUsuarios.clear();
    }
}
