/*
 * Shows a company's supermarket departments in a sideways list and, below it, the categories of
 * the department last tapped, both read live from Firebase under the signed-in user's id. Tapping
 * a department points categoriasEmpresaRef at its node under categoriaAtivasEmpresas, and
 * recuperarCatAtivasEmpresas moves the child listener there. Tapping a category opens the product
 * list activity. Long-pressing a department opens a dialog that creates a category in it, and the
 * button opens one that creates a department. The lists and the fields tipoCat,
 * categoriasEmpresaRef and catAtivasEmpresaRef are shared by these handlers, and onDestroyView
 * detaches the listeners.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterDeptosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;

import java.util.ArrayList;
import java.util.List;

public class CategoriasSuperMercadosMFragment extends Fragment {

    /**
     * Row of departments: a tap fills recySuperMercadoCategorias, and a long press opens the
     * new-category dialog.
     */
    private RecyclerView recySuperMercadoNovoDepartamento;
    private RecyclerView recySuperMercadoCategorias;
    private Button buttonSuperMercadoNovoDepartamento;

    private AdapterDeptosEmpresas adapterDeptosEmpresa;
    /**
     * Built again on each department tap over the same listaCategoriasEmpresa, and null until the
     * first tap, which is why the new-department dialog checks it before notifying.
     */
    private AdapterCategoriasEmpresas adapterCategoriasEmpresa;

    //configurações de conexão com firebase
    private DatabaseReference firebaseReferenciaDeptosCadastrados;
    /**
     * The node the category listener is attached to now, kept so it can be removed;
     * categoriasEmpresaRef holds the node the next listener will use.
     */
    private DatabaseReference catAtivasEmpresaRef;
    private DatabaseReference database;
    private DatabaseReference categoriasEmpresaRef;
    /**
     * Set only in recuperarCatAtivasEmpresas, together with catAtivasEmpresaRef, so any code that
     * finds it non-null can remove it from that reference.
     */
    private ChildEventListener childEventListenerCatAtivasEmpresa;
    private ChildEventListener childEventListenerDeptosEmpresa;
    /**
     * Kept so the next department tap can remove it before adding its own.
     */
    private RecyclerItemClickListener categoriaClickListener;

    //definição de strigns
    private String tipoCat;
    /**
     * Company key under every node this fragment reads or writes, and sent on as the idEmpresa
     * extra.
     */
    private String idEmpresaLogada;
    /**
     * Set from the tapped category just before it is sent as an extra.
     */
    private String idCategoriaProdutoEscolhido;
    private String nomeCategoriaProdutoEscolhido;

    /**
     * Both lists go to their adapters once and are then changed in place with the adapters
     * notified, so they must stay the same objects.
     */
    private List<DeptosEmpresas> listaDeptosEmpresa = new ArrayList<>();
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();

    public CategoriasSuperMercadosMFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_categorias_super_mercados_m, container, false);

        recySuperMercadoNovoDepartamento = view.findViewById(R.id.recySuperMercadoNovoDepartamento);
        recySuperMercadoCategorias = view.findViewById(R.id.recySuperMercadoCategorias);

        buttonSuperMercadoNovoDepartamento = view.findViewById(R.id.buttonSuperMercadoNovoDepartamento);


        //recuperar usuario
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        //configurar referencia do banco de dados de departamentos
        firebaseReferenciaDeptosCadastrados =
                ConfiguracaoFirebase.getFirebase().child("deptosAtivosEmpresas").child(idEmpresaLogada);

        //configura layout
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // One row that scrolls sideways, so the departments sit next to each other.
        recySuperMercadoNovoDepartamento.setLayoutManager(layoutManager);

        //adapte
        adapterDeptosEmpresa = new AdapterDeptosEmpresas(listaDeptosEmpresa, getActivity());
        // The adapter must be in place before recupararDeptosCadastradasEmp runs, since its
        // onChildAdded calls notifyDataSetChanged on it.
        recySuperMercadoNovoDepartamento.setAdapter(adapterDeptosEmpresa);

        //Recuperar departamentos da Empresa
        recupararDeptosCadastradasEmp();

        //clicar na tela
        recySuperMercadoNovoDepartamento.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recySuperMercadoNovoDepartamento, new RecyclerItemClickListener.OnItemClickListener() {
            // position indexes listaDeptosEmpresa, the same list the adapter draws, so it matches
            // the tapped row.
            @Override
            public void onItemClick(View view, int position) {

                //recuperar depto selecionado
                DeptosEmpresas produtoSelecionadoEmpresa = listaDeptosEmpresa.get(position);

                // tipoCat is the department's deptoPai key, such as "cat-Supermercado-Bebidas";
                // the category tap handler and the long-press dialog read the field, so whichever
                // handler set it last wins.
                tipoCat = produtoSelecionadoEmpresa.getDeptoPai();

                adapterCategoriasEmpresa = new AdapterCategoriasEmpresas(listaCategoriasEmpresa, getActivity());

                database = ConfiguracaoFirebase.getFirebase();
                // Builds categoriaAtivasEmpresas/<company id>/<deptoPai>. This must come before
                // recuperarCatAtivasEmpresas, which attaches to whatever this field holds.
                categoriasEmpresaRef = database.child("categoriaAtivasEmpresas").child(idEmpresaLogada).child(tipoCat);

                //conf gerenciador Layout
                RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
                recySuperMercadoCategorias.setLayoutManager(layoutManager1);
                recySuperMercadoCategorias.setHasFixedSize(true);
                recySuperMercadoCategorias.setAdapter(adapterCategoriasEmpresa);

                //recuperar categorias do departamento
                listaCategoriasEmpresa.clear();
                // Detaches the listener from the previous department and attaches one here; rows
                // only arrive through onChildAdded, so the list stays empty until the first
                // callback.
                recuperarCatAtivasEmpresas();


                //Evento de clique na lista

                if (categoriaClickListener != null) recySuperMercadoCategorias.removeOnItemTouchListener(categoriaClickListener);
                // Only one categories touch listener is kept. Without the removal above, each
                // department tap would add one more, and a single category tap would start the
                // activity once per listener.
                categoriaClickListener = new RecyclerItemClickListener(getActivity(), recySuperMercadoCategorias,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //recuperar categoria selecionada
                                CategoriasEmpresas categoriaEscolhida = listaCategoriasEmpresa.get(position);
                                // The index comes from listaCategoriasEmpresa, which is what the
                                // adapter draws, so it matches the tapped category.
                                idCategoriaProdutoEscolhido = categoriaEscolhida.getIdCategoraCategoriaEmpresa();
                                nomeCategoriaProdutoEscolhido = categoriaEscolhida.getCategoriaCategoriaEmpresa();

                                // The activity gets the department key as "catPai", plus the
                                // company id and the chosen category's id and name.
                                Intent i = new Intent(getActivity(), AreaEmpresaListaProdutosCategoriaActivity.class);
                                i.putExtra("catPai", tipoCat);
                                i.putExtra("idEmpresa", idEmpresaLogada);
                                i.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                                i.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                                startActivity(i);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        });
                recySuperMercadoCategorias.addOnItemTouchListener(categoriaClickListener);
            }//final on click

            @Override
            //onLongItemClick eventClickSelecionar categorias
            public void onLongItemClick(View view, int position) {

                //recuperar depto selecionado
                DeptosEmpresas produtoSelecionadoEmpresa = listaDeptosEmpresa.get(position);

                // Sets the shared tipoCat, so a category created here goes under the long-pressed
                // department even if another one was tapped before.
                tipoCat = produtoSelecionadoEmpresa.getDeptoPai();


                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                // The title shows the raw key, for example "Criar categoria
                // cat-Supermercado-Bebidas".
                builder.setTitle("Criar categoria " + tipoCat);
                builder.setMessage("Digite o nome da categoria");

                // The dialog's only input; its text becomes the category name as typed, so an
                // empty entry gives a category with an empty name.
                final EditText editQtdade = new EditText(getActivity());
                builder.setView(editQtdade);

                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String nomeCategoria = editQtdade.getText().toString();
                        //salvar no firebase
                        CategoriasEmpresas catAtivasEmpresa = new CategoriasEmpresas();
                        catAtivasEmpresa.setIdUsuarioCategoriaEmpresa(idEmpresaLogada);
                        catAtivasEmpresa.setCategoriaPai(tipoCat);
                        // push().getKey() makes a unique, time-ordered key on the client without
                        // writing anything, and it becomes the category id.
                        catAtivasEmpresa.setIdCategoraCategoriaEmpresa(ConfiguracaoFirebase.getFirebase().push().getKey());
                        catAtivasEmpresa.setCategoriaCategoriaEmpresa(nomeCategoria);
                        // A new category starts with a count of 0.
                        catAtivasEmpresa.setQtdCategoria(0);
                        catAtivasEmpresa.salvarNovaCategoriaEmpresa();
                        listaCategoriasEmpresa.clear();
                        // Points categoriasEmpresaRef at this department and attaches a listener to
                        // it, whose onChildAdded fills the list again.
                        if (categoriasEmpresaRef != null) {
                            // This branch runs only after a department tap has set
                            // categoriasEmpresaRef, and that tap also created
                            // adapterCategoriasEmpresa, so the listener's notifyDataSetChanged has
                            // an adapter to call. Afterwards the lower list shows the long-pressed
                            // department.
                            categoriasEmpresaRef = ConfiguracaoFirebase.getFirebase().child("categoriaAtivasEmpresas").child(idEmpresaLogada).child(tipoCat);
                            recuperarCatAtivasEmpresas();
                        }

                        Toast.makeText(getActivity(),
                                "Categoria " + nomeCategoria + " criada com sucesso!!!",
                                Toast.LENGTH_SHORT).show();
                    }
                });

                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                //criar alertas e exibir
                AlertDialog dialog = builder.create();
                dialog.show();
            }//final OnLongItemClickListener

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }));//final recySuperMercadoNovoDepartamento addOnItemTouchListener

        //click em adiconar depto
        buttonSuperMercadoNovoDepartamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Criar Departamento ");
                builder.setMessage("Digite o nome do Departamento/Corredor");

                // As in the category dialog, the text is used unchecked as the department name.
                final EditText editQtdade = new EditText(getActivity());
                builder.setView(editQtdade);

                builder.setPositiveButton("Criar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String nomeDepto = editQtdade.getText().toString();
                        //salvar no firebase
                        DeptosEmpresas catAtivasEmpresa = new DeptosEmpresas();

                        // deptoPai, set next, is the value that later selects this department's
                        // categories node.
                        catAtivasEmpresa.setIdUsuarioDeptoEmpresa(idEmpresaLogada);
                        // deptoPai is built from the typed name, for example "Bebidas" becomes
                        // "cat-Supermercado-Bebidas". Tapping that department later uses this
                        // string as the child key under categoriaAtivasEmpresas, so the characters
                        // a key cannot hold ('/', '.', '#', '$', '[', ']') become '_'. An empty
                        // entry gives "cat-Supermercado-".
                        catAtivasEmpresa.setDeptoPai("cat-Supermercado-" + nomeDepto.replaceAll("[/.#$\\[\\]]", "_"));
                        // The display name keeps the text as typed; only deptoPai has characters
                        // replaced.
                        catAtivasEmpresa.setCategoriaDeptoEmpresa(nomeDepto);


                        // Nothing here reloads the department list; that list changes only through
                        // its child listener.
                        catAtivasEmpresa.salvarNovaCategoriaEmpresa();

                        Toast.makeText(getActivity(),
                                "Departamento/Corredor " + nomeDepto + " criado com sucesso!!!",
                                Toast.LENGTH_SHORT).show();
                        // The category rows are cleared because the department on show may not be
                        // the one just created; the listener on catAtivasEmpresaRef stays
                        // attached.
                        listaCategoriasEmpresa.clear();
                        // The rows shown must go with the list, or a tap on one reads past its end.
                        if (adapterCategoriasEmpresa != null) adapterCategoriasEmpresa.notifyDataSetChanged();
                    }
                });

                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                //criar alertas e exibir
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        return view;
    } //final onCriatView

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches both Firebase listeners with the view so their callbacks stop notifying
        // adapters of views that are gone. Each null check covers a listener that was never
        // attached, for example when no department was tapped.
        if (childEventListenerDeptosEmpresa != null) firebaseReferenciaDeptosCadastrados.removeEventListener(childEventListenerDeptosEmpresa);
        if (childEventListenerCatAtivasEmpresa != null) catAtivasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
    }


    /**
     * On attach, each existing department is delivered once to onChildAdded, then each new one as
     * it is added.
     */
    public void recupararDeptosCadastradasEmp() {
        // Cleared first because fields outlive the view while the fragment stays alive, and rows
        // from an earlier view would otherwise repeat.
        listaDeptosEmpresa.clear();

        childEventListenerDeptosEmpresa = firebaseReferenciaDeptosCadastrados.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // getValue maps the child onto DeptosEmpresas, and rows are appended in the order
                // they arrive.
                DeptosEmpresas catEmp = dataSnapshot.getValue(DeptosEmpresas.class);
                try {
                    listaDeptosEmpresa.add(catEmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The whole list is redrawn for each child; changes, moves and removals have empty
                // handlers, so for this listener the list only grows.
                adapterDeptosEmpresa.notifyDataSetChanged();

            }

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

    /**
     * Attaches a child listener to categoriasEmpresaRef, which points at the node of the
     * department last tapped or given a new category, and removes the one attached before.
     */
    public void recuperarCatAtivasEmpresas() {
        // Cleared here as well as by the callers, so rows from the previous department do not
        // stay.
        listaCategoriasEmpresa.clear();

        // Removal uses catAtivasEmpresaRef, the old node, because categoriasEmpresaRef already
        // points at the new one; the next line records the new node for the next swap.
        if (childEventListenerCatAtivasEmpresa != null) catAtivasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
        catAtivasEmpresaRef = categoriasEmpresaRef;
        childEventListenerCatAtivasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                CategoriasEmpresas catEmp = dataSnapshot.getValue(CategoriasEmpresas.class);
                try {
                    // Each category goes to index 0, so rows show in reverse order of arrival:
                    // children a, b, c appear as c, b, a.
                    listaCategoriasEmpresa.add(0, catEmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is the adapter built on the latest department tap, and it shares this list.
                adapterCategoriasEmpresa.notifyDataSetChanged();

            }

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

}//final public class
