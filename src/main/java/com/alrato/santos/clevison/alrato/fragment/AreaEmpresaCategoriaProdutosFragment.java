/*
 * Shows the logged-in company's product categories for one store group, picked with a row of group
 * buttons, and lets the company open a category or create a new one. Each group button sets catPai
 * and tipoCat and points categoriasEmpresaRef at categoriaAtivasEmpresas/<company id>/<catPai>. It
 * then calls recuperarCategorias, which swaps the child listener so that listaCategoriasEmpresa,
 * the list shared with the adapter, fills from that node. onStart attaches the listener, and
 * onStop removes it and empties the list. A tap opens an activity for the chosen category, a long
 * press swaps in a fragment for it, and the create button opens a dialog that saves a new category
 * under the current catPai.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaProdutosCategoriaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;

import java.util.ArrayList;
import java.util.List;

public class AreaEmpresaCategoriaProdutosFragment extends Fragment {

    private RecyclerView recyclerAreaEmpresaListaCategorias;
    private Button buttonFemininoLoja, buttonMasculinoLoja, buttonInfantilLoja, buttonBebeLoja, buttonBelezaLoja
    , buttonAcessoriosLoja, buttonEsportesLoja, buttonMarcasLoja, buttonOfertasLoja, buttonCriarCatLoja;
    /**
     * The adapter is built on this same list instance, so every add or clear here changes what the
     * RecyclerView shows once notifyDataSetChanged runs.
     */
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();
    private AdapterCategoriasEmpresas adapterCategoriasEmpresa;
    private DatabaseReference database, categoriasEmpresaRef;
    private ChildEventListener childEventListenerCategoriasEmpresa;
    /**
     * Remembers the node the current child listener was attached to, so recuperarCategorias can
     * detach it from the right place even after categoriasEmpresaRef has been pointed at another
     * group.
     */
    private DatabaseReference refListenerCategoriasEmpresa;
    /**
     * catPai is the group node name, for example cat-Loja-feminino, and tipoCat is the short group
     * word used in the button label, dialog title and toast. Both stay null until the default
     * branch below or a group button sets them.
     */
    private String  idEmpresaLogada, catPai, tipoCat;

    public AreaEmpresaCategoriaProdutosFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_empresa_categoria_produtos, container, false);
        recyclerAreaEmpresaListaCategorias = view.findViewById(R.id.recyclerAreaEmpresaListaCategorias);
        buttonFemininoLoja = view.findViewById(R.id.buttonFemininoLoja);
        buttonMasculinoLoja = view.findViewById(R.id.buttonMasculinoLoja);
        buttonInfantilLoja = view.findViewById(R.id.buttonInfantilLoja);
        buttonBebeLoja = view.findViewById(R.id.buttonBebeLoja);
        buttonBelezaLoja = view.findViewById(R.id.buttonBelezaLoja);
        buttonAcessoriosLoja = view.findViewById(R.id.buttonAcessoriosLoja);
        buttonEsportesLoja = view.findViewById(R.id.buttonEspostesLoja);
        buttonMarcasLoja = view.findViewById(R.id.buttonMarcasLoja);
        buttonOfertasLoja = view.findViewById(R.id.buttonOfertasLoja);
        buttonCriarCatLoja = view.findViewById(R.id.buttonCriarCatLoja);

        // The logged-in user's id is the company id, and it forms the second level of every
        // categories path built below.
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        //configura AdapterCategoriasEmpresa
        adapterCategoriasEmpresa = new AdapterCategoriasEmpresas(listaCategoriasEmpresa, getActivity());
        // The list is a field and outlives the view, so it is emptied here in case onCreateView
        // runs again, for example after a back-stack pop, and would otherwise show rows from
        // before.
        listaCategoriasEmpresa.clear();
        //configura recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerAreaEmpresaListaCategorias.setLayoutManager(layoutManager);//define layout
        recyclerAreaEmpresaListaCategorias.setHasFixedSize(true);//aumenta a performace das listas
        recyclerAreaEmpresaListaCategorias.setAdapter(adapterCategoriasEmpresa);//adiciona adapter

        //configura evento click da recyclerview de lista de categorias, o item clicado e localizado pela posicao no array list
        recyclerAreaEmpresaListaCategorias.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerAreaEmpresaListaCategorias,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onItemClick(View view, int position) {

                        // The position indexes listaCategoriasEmpresa directly, which matches the
                        // rows on screen because the adapter reads this same list.
                        CategoriasEmpresas categoriaEscolhida = listaCategoriasEmpresa.get(position);

                        Intent i = new Intent(getActivity(), AreaEmpresaListaProdutosCategoriaActivity.class);
                        // Sends the current group together with the chosen category's company id,
                        // category id and name, under the keys the receiving activity is expected
                        // to read.
                        i.putExtra("catPai", catPai);
                        i.putExtra("idEmpresa", categoriaEscolhida.getIdUsuarioCategoriaEmpresa());
                        i.putExtra("idCategoriaProdutoEscolhido", categoriaEscolhida.getIdCategoraCategoriaEmpresa());
                        i.putExtra("nomeCategoriaProdutoEscolhido",categoriaEscolhida.getCategoriaCategoriaEmpresa());
                        startActivity(i);
                        listaCategoriasEmpresa.clear();//limpa o que estiver no array de categorias para a lista não ter dados repetidos
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        CategoriasEmpresas categoriaEscolhida = listaCategoriasEmpresa.get(position);
                        Bundle args = new Bundle();
                        args.putString("catPai", catPai);
                        args.putString("idCategoriaProdutoEscolhido", categoriaEscolhida.getIdCategoraCategoriaEmpresa());
                        args.putString("nomeCategoriaProdutoEscolhido", categoriaEscolhida.getCategoriaCategoriaEmpresa());
                        Fragment produtos = new AreaEmpresaProdutosDaCategoriaFragment();
                        produtos.setArguments(args);
                        // Replaces the contents of this fragment's parent container with the
                        // products fragment. addToBackStack(null) lets Back return here, which
                        // rebuilds this view through onCreateView.
                        getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), produtos).addToBackStack(null).commit();
                    }
                }
        ));


        // On first creation catPai is still null, so this branch runs and makes the feminino group
        // the default node before onStart attaches the listener. The else branch builds the path
        // from catPai as it stands.
        if (catPai != "") {
            tipoCat = "feminino";
            catPai = "cat-Loja-feminino";
            database = ConfiguracaoFirebase.getFirebase();//recupero a referencia do firebase
            categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                            .child(idEmpresaLogada)//seleciona nó id usuario logado
                                            .child("cat-Loja-feminino");
        } else {
            database = ConfiguracaoFirebase.getFirebase();//recupero a referencia do firebase
            categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                            .child(idEmpresaLogada)//seleciona nó id usuario logado
                                            .child(catPai);
        }


        // Every group button keeps the same order. It sets tipoCat and catPai, relabels the create
        // button, empties the list, rebuilds categoriasEmpresaRef from the new catPai, and only
        // then calls recuperarCategorias, which attaches its listener to whatever
        // categoriasEmpresaRef holds at that moment.
        buttonFemininoLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "feminino";
                catPai = "cat-Loja-feminino";
                // The label is built from tipoCat, so for feminino it reads "Criar categoria
                // feminino".
                buttonCriarCatLoja.setText(("Criar categoria " + tipoCat));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó com id usuario logado
                                                .child(catPai);
                recuperarCategorias();
            }
        });

        buttonMasculinoLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "masculino";
                catPai = "cat-Loja-masculino";
                buttonCriarCatLoja.setText((("Criar categoria " + tipoCat)));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó do id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonInfantilLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "infantil";
                catPai = "cat-Loja-infantil";
                buttonCriarCatLoja.setText((("Criar categoria " + tipoCat)));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonBebeLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "bebe";
                catPai = "cat-Loja-bebe";
                // This button and the acessorios button use fixed labels with accented words
                // instead of tipoCat. tipoCat keeps the plain form, which still appears in the
                // dialog title and the toast.
                buttonCriarCatLoja.setText(("Criar categoria bebê"));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonBelezaLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "beleza";
                catPai = "cat-Loja-beleza";
                buttonCriarCatLoja.setText(("Criar categoria " + tipoCat));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonAcessoriosLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "acessorios";
                catPai = "cat-Loja-acessorios";
                buttonCriarCatLoja.setText(("Criar categoria acessórios"));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();
                                    }
        });
        buttonEsportesLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "esportes";
                catPai = "cat-Loja-esportes";
                buttonCriarCatLoja.setText(("Criar categoria " + tipoCat));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonMarcasLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "marcas";
                catPai = "cat-Loja-marcas";
                buttonCriarCatLoja.setText(("Criar categoria " + tipoCat));
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonOfertasLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipoCat = "ofertas";
                // This handler sets the label before catPai, unlike the others, but the result is
                // the same because the label reads only tipoCat.
                buttonCriarCatLoja.setText(("Criar categoria " + tipoCat));
                catPai = "cat-Loja-ofertas";
                listaCategoriasEmpresa.clear();
                database = ConfiguracaoFirebase.getFirebase();
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas") //seleciona a arvore categoriaAtivasEmpresas
                                                .child(idEmpresaLogada)//seleciona nó id usuario logado
                                                .child(catPai);
                recuperarCategorias();

            }
        });
        buttonCriarCatLoja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads catPai and tipoCat when it is built and confirmed, so the new
                // category goes to the group that was last selected.
                criarNovaCategoriaLoja();

            }
        });


        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        // Every listener attachment goes through recuperarCategorias, which first detaches the
        // previous one. Calling it here and from the buttons therefore leaves at most one listener
        // from this fragment on the database.
        recuperarCategorias();//adiciona listener do firebase
    }

    @Override
    public void onStop() {
        super.onStop();
        // This removes the listener stored in childEventListenerCategoriasEmpresa, which
        // recuperarCategorias set in onStart.
        categoriasEmpresaRef.removeEventListener(childEventListenerCategoriasEmpresa);//remove firebase listener se sair da tela
        // Re-attaching in onStart replays every existing child through onChildAdded. Emptying the
        // list here, and again in recuperarCategorias, stops those replayed children from being
        // added a second time.
        listaCategoriasEmpresa.clear();
    }


    /**
     * Reloads the list from whatever node categoriasEmpresaRef points to at call time. Callers
     * must set that reference first, as each group button does.
     */
    public void recuperarCategorias() {
        listaCategoriasEmpresa.clear();
        // Notifying right after the clear removes the old group's rows at once, before the new
        // children arrive asynchronously from the database.
        adapterCategoriasEmpresa.notifyDataSetChanged();
        // The listener is null only before the first call. After that, the old listener is removed
        // from the node it was attached to, not from the node just chosen.
        if (childEventListenerCategoriasEmpresa != null) {
            refListenerCategoriasEmpresa.removeEventListener(childEventListenerCategoriasEmpresa);
        }
        // Recorded before attaching, so the next call or a group switch knows which node to detach
        // from.
        refListenerCategoriasEmpresa = categoriasEmpresaRef;
        //recuperar categorias da loja deste usuario logado
        childEventListenerCategoriasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener() {
            // Each child is mapped to a CategoriasEmpresas and appended in arrival order, and then
            // the whole adapter is refreshed.
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                //recuperar dados categoria
                CategoriasEmpresas categoriasEmpresa = dataSnapshot.getValue(CategoriasEmpresas.class);

                //adiciona em uma lista categorias que esta em uma loja
                listaCategoriasEmpresa.add(categoriasEmpresa);

                //avisa que a base de dados da lista categorias foi alterada
                adapterCategoriasEmpresa.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }



    /**
     * Builds a dialog with a single text field. Confirming it creates a category for the logged-in
     * company under the current catPai.
     */
    private void criarNovaCategoriaLoja() {

        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Criar categoria " + tipoCat);
        alertDialog.setMessage("Digite o nome da categoria");

        // The text typed into this field becomes the category name.
        final EditText editQtdade = new EditText(getActivity());
        alertDialog.setView(editQtdade);

        alertDialog.setPositiveButton("Confirmar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        String catName = editQtdade.getText().toString();// le o nome digitado no campo
                        CategoriasEmpresas categoriasEmpresas = new CategoriasEmpresas();
                        categoriasEmpresas.setIdUsuarioCategoriaEmpresa(idEmpresaLogada);
                        categoriasEmpresas.setCategoriaPai(catPai);
                        // push() on the database root creates a reference with a new unique,
                        // time-ordered child key, and getKey() returns that key without writing
                        // anything. The key is used as the category id.
                        categoriasEmpresas.setIdCategoraCategoriaEmpresa(ConfiguracaoFirebase.getFirebase().push().getKey());
                        categoriasEmpresas.setCategoriaCategoriaEmpresa(catName);
                        // A new category starts with a count of 0.
                        categoriasEmpresas.setQtdCategoria(0);
                        // The model saves itself using the company id, group, key and name set
                        // above. The toast is shown right after this call returns.
                        categoriasEmpresas.salvarNovaCategoriaEmpresa();

                        Toast.makeText(getActivity(),
                                "Categoria " + tipoCat + " criada com sucesso!!!",
                                Toast.LENGTH_SHORT).show();


                    }
                });
        // The cancel handler is empty, so pressing it only closes the dialog, which AlertDialog
        // does by default.
        alertDialog.setNegativeButton("Cancelar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        alertDialog.create().show();
    }

}
