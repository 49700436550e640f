/*
 * Shows the logged-in company's departments, read from "deptosAtivosEmpresas/<company id>", as a
 * two-column grid, and lets the user open, delete or create them. onCreateView binds the views,
 * attaches a child listener that fills listaDeptosEmpresa, and attaches a value listener on
 * "empresasAtivas/<company id>" that relabels the screen by business type. A tap opens the
 * department screen. A long press removes that node and rebuilds the list, and the button opens a
 * dialog whose entry is saved through the model. Both listeners are attached in onCreateView and
 * detached in onDestroyView, so each view has at most one of each.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCategoriaDepartamentosActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterDeptosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import java.util.ArrayList;
import java.util.List;

public class RestauranteCategoriaFragment extends Fragment {

    private RecyclerView recyRestauranteNovoDepartamento;
    private Button buttonRestauranteNovoDepartamento;
    /**
     * Handed to the adapter in onCreateView and filled only by the child listener; the field lives
     * as long as the fragment, not the view, which is why every load starts by clearing it.
     */
    private List<DeptosEmpresas> listaDeptosEmpresa = new ArrayList<>();
    private TextView txtCardapioCategoria, txtDescCategoria;
    private AdapterDeptosEmpresas adapterDeptosEmpresa;
    /**
     * Kept so a reload and onDestroyView can detach the exact listener that was added; it is null
     * before the first load and after the view is destroyed.
     */
    private ChildEventListener childEventListenerDeptosEmpresa;
    /**
     * Listener and reference are stored together because removing a value listener needs both the
     * reference it was added to and the listener instance.
     */
    private ValueEventListener valueEventListenerEmpresario;
    private DatabaseReference dadosEmpresaRef;
    private String idEmpresaLogada, idCategoriaProdutoEscolhido, chavMsg, chavIdMsg, idPaiDepto,
            nomeCategoriaProdutoEscolhido, tipoCat;
    private LinearLayout linearCatCardapio;

    private DatabaseReference catAtivasEmpresaRef, deptosEmpresaRef, firebaseReferencia,
            firebaseEmpresario, firebaseReferenciaDeptosCadastrados;

    FirebaseDatabase databaseDepto;


    public RestauranteCategoriaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restaurante_categoria, container, false);

        recyRestauranteNovoDepartamento = view.findViewById(R.id.recyRestauranteNovoDepartamento);
        buttonRestauranteNovoDepartamento = view.findViewById(R.id.buttonRestauranteNovoDepartamento);
        linearCatCardapio = view.findViewById(R.id.linearCatCardapio);
        txtCardapioCategoria = view.findViewById(R.id.txtCardapioCategoria);
        txtDescCategoria = view.findViewById(R.id.txtDescCategoria);
        // The signed-in user's id serves as the company id in both database paths used here.
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        //Configurações iniciais
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseEmpresario = ConfiguracaoFirebase.getFirebase();
        // The listing reads the children of "deptosAtivosEmpresas/<company id>", the same node
        // that a long press deletes from.
        firebaseReferenciaDeptosCadastrados = ConfiguracaoFirebase.getFirebase()
                .child("deptosAtivosEmpresas")
                .child(idEmpresaLogada);

        databaseDepto = FirebaseDatabase.getInstance();

        //Configurar adapter
        recyRestauranteNovoDepartamento.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        adapterDeptosEmpresa = new AdapterDeptosEmpresas(listaDeptosEmpresa, getActivity());
        recyRestauranteNovoDepartamento.setAdapter(adapterDeptosEmpresa);
        // Starts the child listener; its onChildAdded fires once for every stored department and
        // again for each one added later, filling the grid.
        recupararDeptosCadastradasEmp();

        //Configurar evento de clique no recyclerview
        recyRestauranteNovoDepartamento.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), recyRestauranteNovoDepartamento,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        DeptosEmpresas deptoSelecionado = listaDeptosEmpresa.get(position);
                        Intent intent = new Intent(getActivity(),
                                AreaEmpresaCategoriaDepartamentosActivity.class);
                        // The whole department object goes to the next screen as the "oDepto"
                        // extra, not just its id.
                        intent.putExtra("oDepto", deptoSelecionado);
                        startActivity(intent);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    }

                    @Override
                    public void onLongItemClick(View view, final int position) {
                        final DeptosEmpresas categoria = listaDeptosEmpresa.get(position);

                        // Deleting needs the item's category id for the child key and both owner
                        // ids. If any of the three is null, no write is attempted and the user is
                        // told to try later.
                        if (categoria.getIdCategoraDeptoEmpresa() != null &&
                                categoria.getIdUsuarioDeptoEmpresa() != null &&
                                idEmpresaLogada != null) {
                            try {
                                //Deletar a categoria do database
                                DatabaseReference deptoSelected = firebaseReferencia.child("deptosAtivosEmpresas")
                                        .child(idEmpresaLogada)
                                        .child(categoria.getIdCategoraDeptoEmpresa());

                                // The removal is only issued while a connection is reported;
                                // offline, the user is asked to connect and nothing changes.
                                if (ConexaoInternet.statusInternet(getActivity())) {
                                    // The removal runs asynchronously; nothing here waits for its
                                    // result before the list is rebuilt and the toast is shown.
                                    deptoSelected.removeValue();

                                    // onChildRemoved below does nothing, so the deleted item would
                                    // stay on screen. Instead the list is emptied, the grid
                                    // redrawn, and the listener reattached so that it replays only
                                    // the remaining children.
                                    listaDeptosEmpresa.clear();
                                    adapterDeptosEmpresa.notifyDataSetChanged();

                                    recupararDeptosCadastradasEmp();

                                    Toast.makeText(getActivity(),
                                            "Categoria deletada com sucesso!",
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(),
                                            "Para deletar essa categoria, você precisa estar conectado com a Internet!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any exception from building the path or issuing the calls is
                                // only printed, and the long press ends with no message.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getActivity(),
                                    "Não foi possível deletar a categoria, por favor tente mais tarde!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ));

        //Criar novo departamento para o restaurante e lanchonete
        buttonRestauranteNovoDepartamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's only content is a bare EditText. Its text becomes the display name
                // and, after the unsupported characters are replaced, the suffix of the parent
                // key.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle("Criar Departamento ");
                dialog.setMessage("Digite o nome da categoria do produto");

                final EditText editNomeCategoria = new EditText(getActivity());
                dialog.setView(editNomeCategoria);


                dialog.setPositiveButton("Criar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The typed name is used as is; there is no blank or length check before
                        // saving.
                        if (idEmpresaLogada != null) {
                            //Salvar o item no banco de dados
                            String nomeCategoria = editNomeCategoria.getText().toString();

                            DeptosEmpresas deptoEmpresa = new DeptosEmpresas();
                            deptoEmpresa.setIdUsuarioDeptoEmpresa(idEmpresaLogada);
                            // The prefix is always "cat-Restaurante-", whatever business type the
                            // company has. For example, "Pizzas" gives "cat-Restaurante-Pizzas".
                            // Opening the department uses this string as a child key, so the
                            // characters a key cannot hold ('/', '.', '#', '$', '[', ']') become '_'.
                            deptoEmpresa.setDeptoPai("cat-Restaurante-" + nomeCategoria.replaceAll("[/.#$\\[\\]]", "_"));
                            deptoEmpresa.setCategoriaDeptoEmpresa(nomeCategoria);
                            // Persistence is left to the model. The toast that follows is shown
                            // straight away, without any result from the save.
                            deptoEmpresa.salvarNovaCategoriaEmpresa();

                            Toast.makeText(getActivity(), "Categoria " + nomeCategoria + " criada com sucesso!!!",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Não foi possível criar a categoria. Por favor, " +
                                    "tente mais tarde.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Cancel only closes the dialog; nothing is saved.
                dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                dialog.create().show();
            }
        });

        // Started after the views are bound, because its callback writes to the title, button and
        // description views.
        recuperarDadosEmpresario();

        return view;
    }

    /**
     * push().getKey() makes a unique, time-ordered key on the client without writing anything; the
     * key is also kept in chavMsg.
     */
    public String gerarPushKey() {
        DatabaseReference msg = ConfiguracaoFirebase.getFirebase();
        chavMsg = msg.push().getKey();
        return chavMsg;
    }

    /**
     * Relabels the screen from the company's category. addValueEventListener stays attached while
     * the view exists, so the labels are reapplied on every change to the company node.
     */
    private void recuperarDadosEmpresario() {
        DatabaseReference empresaRef = firebaseEmpresario
                .child("empresasAtivas")
                .child(idEmpresaLogada);

        dadosEmpresaRef = empresaRef;
        valueEventListenerEmpresario = empresaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing company node gives a null value; the labels then keep their layout
                // defaults.
                if (dataSnapshot.getValue() != null) {
                    EmpresaCadastro empresa = dataSnapshot.getValue(EmpresaCadastro.class);
                    String categoriaEmpresa = empresa.getCategoriaEmpresa();

                    if (categoriaEmpresa != null) {
                        // Only these three business types relabel the screen. "Loja" and the
                        // grocery type share the product-category wording, bakeries and
                        // restaurants get menu wording, and any other value leaves the labels
                        // unchanged.
                        if (categoriaEmpresa.equals("Loja")) {
                            txtCardapioCategoria.setText("Departamentos");
                            buttonRestauranteNovoDepartamento.setText("Cadastrar categoria produto");
                            txtDescCategoria.setText("Você ainda não tem nenhuma categoria cadastrada. Clique no botão 'Cadastrar categoria produto' para inserir uma categoria.");
                        } else if (categoriaEmpresa.equals("Mercearia, Mercado e Supermercados")) {
                            txtCardapioCategoria.setText("Departamentos");
                            buttonRestauranteNovoDepartamento.setText("Cadastrar categoria produto");
                            txtDescCategoria.setText("Você ainda não tem nenhuma categoria cadastrada. Clique no botão 'Cadastrar categoria produto' para inserir uma categoria.");
                        } else if (categoriaEmpresa.equals("Padaria, Lanchonete e Restaurante")) {
                            txtCardapioCategoria.setText("Cardápio");
                            buttonRestauranteNovoDepartamento.setText("Cadastrar categoria cardápio");
                            txtDescCategoria.setText("Você ainda não tem nenhuma categoria cadastrada. Clique no botão 'Cadastrar categoria cardápio' para inserir os itens do cardápio.");
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Called from onCreateView and again after each delete. It empties the list, swaps in a fresh
     * listener, and lets that listener refill the list from the server data.
     */
    public void recupararDeptosCadastradasEmp() {
        //Iniciar valor vazio da lista
        listaDeptosEmpresa.clear();

        //Remover o listener anterior para não duplicar os itens
        if (childEventListenerDeptosEmpresa != null) {
            firebaseReferenciaDeptosCadastrados.removeEventListener(childEventListenerDeptosEmpresa);
        }

        //Recuperar departamentos cadastrados da empresa
        childEventListenerDeptosEmpresa = firebaseReferenciaDeptosCadastrados.addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        // Each snapshot is mapped onto DeptosEmpresas by field name, appended, and
                        // the whole grid is redrawn.
                        DeptosEmpresas dados = dataSnapshot.getValue(DeptosEmpresas.class);
                        try {
                            listaDeptosEmpresa.add(dados);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapterDeptosEmpresa.notifyDataSetChanged();

                        // The empty-state panel is hidden once at least one department arrives.
                        // With no departments this callback never fires, so the panel keeps
                        // whatever visibility the layout gives it.
                        if (listaDeptosEmpresa.size() > 0) {
                            linearCatCardapio.setVisibility(View.GONE);
                        } else {
                            linearCatCardapio.setVisibility(View.VISIBLE);
                        }
                    }

                    // Edits, removals and moves made elsewhere are ignored here, so they show only
                    // after the list is rebuilt.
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
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops callbacks from writing to views that no longer exist. Nulling the
        // field tells the next reload that there is nothing to remove.
        if (childEventListenerDeptosEmpresa != null) {
            firebaseReferenciaDeptosCadastrados.removeEventListener(childEventListenerDeptosEmpresa);
            childEventListenerDeptosEmpresa = null;
        }
        if (valueEventListenerEmpresario != null) {
            dadosEmpresaRef.removeEventListener(valueEventListenerEmpresario);
            valueEventListenerEmpresario = null;
        }
    }


}
