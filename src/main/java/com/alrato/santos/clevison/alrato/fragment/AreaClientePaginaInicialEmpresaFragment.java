/*
 * Shows one company's page to a client. The company's id, name, photo and owner come from the
 * fragment arguments; Firebase Realtime Database listeners then fill in the header details, a
 * two-column grid of the company's active departments and a one-column list of its open jobs. Two
 * radio buttons switch which list is visible, and each switch clears that list and re-attaches its
 * listener so the data is read again. recuperarCatProd and recuperarListVagas remove any earlier
 * listener of theirs before adding a new one, and onDestroyView detaches the department, job and
 * company-data listeners. Clicks open a department or job screen, a chat with the company owner,
 * or a dialog that saves the client as a follower of the company.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteFocoCategoriasEProdutosActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosDaCategoria;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterDeptosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AreaClientePaginaInicialEmpresaFragment extends Fragment {

    private TextView txtNomeEmpresa, CategoriaEmpresaListaProdutos, txtCNPJEmpresa, NomeEmpresaListaProdutos;
    private RecyclerView recyclerListaCategoriasAreaClientePaginaInicialEmpresa, recyclerListaProdutosAreaClientePaginaInicialEmpresa, recyclerListaVagasAreaClientePaginaInicialEmpresa ;
    private AdapterDeptosEmpresas adapterCategoriasEmpresa;
    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;
    private AdapterCategoriasEmpresas adapterCategoriasEmpresaPClinte;
    private AdapterAreaEmpresaVagas adapterListaVagasParaClientes;

    /**
     * Company object taken from the arguments; the chat button reads its owner from it, so it must
     * be set before that button is pressed.
     */
    private EmpresaCadastro empresaEscolhida;

    private TextView textEnderecoListaaEmpresaListaProdutos, textTaxaEntregaListaaEmpresaListaProdutos, textCNPJListaProdutos, txtvagasEmAbertoAreaClientePI;
    private ImageView imageEmpresaListaProdutos, imagemFotoEmpresa;
    private String nomeEmpresa, logoEmpresa, categoriaEmpresa, cnpjEmpresa, taxaEmpresa, endEmpresa;
    private RadioButton rBDeptosEmpresa, rBVagasEmpresa;
    private Button buttonConversarComAEmpresa;

    /**
     * firebaseRefEndUsuario and database both hold the root from ConfiguracaoFirebase; the other
     * three are paths under idEmpresaEscolhida that the listeners attach to.
     */
    private DatabaseReference firebaseRefEndUsuario, database, categoriasEmpresaRef, listaProdRef, listaVagasRef;
    private ChildEventListener childEventListenerCategoriasEmpresa;
    private ValueEventListener valueEventListenerListaProdutos;
    private ValueEventListener valueEventListenerListaVagas;
    private ValueEventListener valueEventListenerDadosEmpresa;
    private Button AcompanharEmpresa;

    /**
     * These lists are handed to the adapters in onCreateView, so adding to or clearing them and
     * then calling notifyDataSetChanged is how the grids change.
     */
    private List<DeptosEmpresas> listaCategoriasEmpresa = new ArrayList<>();
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private List<CategoriasEmpresas> listaCategoriasEmpresaPClinte = new ArrayList<>();
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();


    private String identificadorConversaEmpresa, idEmpresaEscolhida;
    private Usuario usuarioLogado;


    public AreaClientePaginaInicialEmpresaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_area_cliente_pagina_inicial_empresa, container, false);
        // Read once here; the follow dialog later copies this user's id, name, email and photo
        // path into the follower record.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        inicializarComponentes();


        NomeEmpresaListaProdutos = (TextView) view.findViewById(R.id.textNomeEmpresaListaProdutos);
        AcompanharEmpresa  = (Button) view.findViewById(R.id.buttonAcompanharEmpresa);
        recyclerListaCategoriasAreaClientePaginaInicialEmpresa = (RecyclerView)view.findViewById(R.id.recyclerListaCategoriasAreaClientePaginaInicialEmpresa);
        recyclerListaProdutosAreaClientePaginaInicialEmpresa = (RecyclerView)view.findViewById(R.id.recyclerListaProdutosAreaClientePaginaInicialEmpresa);
        recyclerListaVagasAreaClientePaginaInicialEmpresa = (RecyclerView)view.findViewById(R.id.recyclerListaVagasAreaClientePaginaInicialEmpresa);
        txtvagasEmAbertoAreaClientePI = (TextView)view.findViewById(R.id.txtvagasEmAbertoAreaClientePI);
        buttonConversarComAEmpresa = (Button) view.findViewById(R.id.buttonConversarComAEmpresa);
        textCNPJListaProdutos = (TextView) view.findViewById(R.id.textCNPJListaProdutos);
        textTaxaEntregaListaaEmpresaListaProdutos = (TextView) view.findViewById(R.id.textTaxaEntregaListaaEmpresaListaProdutos);
        textEnderecoListaaEmpresaListaProdutos = (TextView) view.findViewById(R.id.textEnderecoListaaEmpresaListaProdutos);
        // Root reference kept so onDestroyView can rebuild the same empresasAtivas path that
        // recuperarDadosEmpresa listens on.
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        imageEmpresaListaProdutos = (ImageView) view.findViewById(R.id.imageEmpresaListaProdutos);
        imagemFotoEmpresa = (ImageView) view.findViewById(R.id.imagemCategoria);
        rBDeptosEmpresa = (RadioButton) view.findViewById(R.id.rBDeptosEmpresa);
        rBVagasEmpresa = (RadioButton) view.findViewById(R.id.rBVagasEmpresa);

        // The screen starts on departments: its radio button is checked, and the job title and job
        // list are hidden a few lines below.
        rBDeptosEmpresa.setChecked(true);
        rBVagasEmpresa.setChecked(false);

        //pegar o nome da empresa escolhida
        Bundle dados = getArguments();
        // With no arguments every company field stays null, and the database paths built later
        // from idEmpresaEscolhida depend on it.
        if(dados != null )
        {

            empresaEscolhida = (EmpresaCadastro) dados.getSerializable("donoEmpresa");
            idEmpresaEscolhida = dados.getString("idEmpresaEscolhida");
            nomeEmpresa = dados.getString("nomeEmpresa");
            String fotoEmpresa = dados.getString("fotoEmpresa");
            // The same argument feeds both the local photo and logoEmpresa, which the chat intent
            // and the follower record reuse.
            logoEmpresa = dados.getString("fotoEmpresa");
            categoriaEmpresa = dados.getString("categoria");
            NomeEmpresaListaProdutos.setText(nomeEmpresa);
            //carregar foto da empresa



            try
            {

                Picasso.get().load(fotoEmpresa)
                        .into(imageEmpresaListaProdutos);

                Picasso.get().load(fotoEmpresa)
                        .into(imagemFotoEmpresa);

            } catch(Exception e) {
                e.printStackTrace();
            }



        }

        txtvagasEmAbertoAreaClientePI.setVisibility(View.GONE);
        recyclerListaVagasAreaClientePaginaInicialEmpresa.setVisibility(View.GONE);

        // Each radio click sets both buttons by hand, so only one shows as checked. The list is
        // cleared before recuperarListVagas runs so the first answer from the listener fills an
        // empty list.
        rBVagasEmpresa.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listaDeVagas.clear();
                recuperarListVagas();
                txtvagasEmAbertoAreaClientePI.setVisibility(View.VISIBLE);
                recyclerListaCategoriasAreaClientePaginaInicialEmpresa.setVisibility(View.GONE);
                recyclerListaVagasAreaClientePaginaInicialEmpresa.setVisibility(View.VISIBLE);
                rBDeptosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(true);
            }
        });


        rBDeptosEmpresa.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clearing is needed because the re-attached child listener delivers every
                // existing department again through onChildAdded; without it each switch would
                // duplicate the grid.
                listaCategoriasEmpresa.clear();

                recuperarCatProd();


                txtvagasEmAbertoAreaClientePI.setVisibility(View.GONE);
                recyclerListaCategoriasAreaClientePaginaInicialEmpresa.setVisibility(View.VISIBLE);
                recyclerListaVagasAreaClientePaginaInicialEmpresa.setVisibility(View.GONE);
                rBDeptosEmpresa.setChecked(true);
                rBVagasEmpresa.setChecked(false);
            }
        });

        buttonConversarComAEmpresa.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Usuario usuarioDonoDaEmpresa = empresaEscolhida.getUsuarioDono();
                Intent intent = new Intent(getActivity(), ConversaActivity.class);
                // The owner Usuario is the chat contact. The company's name, logo and id go as
                // extras, and identificadorConversaEmpresa carries the company id rather than a
                // conversation id.
                intent.putExtra("conversaContato", empresaEscolhida.getUsuarioDono());
                intent.putExtra("oQueE", "conversarComEmpresa");
                intent.putExtra("nomeDaEmpresa", nomeEmpresa);
                intent.putExtra("fotoDaEmpresa", logoEmpresa);
                intent.putExtra("identificadorConversaEmpresa", idEmpresaEscolhida);
                startActivity(intent);

            }
        });

        // The adapter must exist before recuperarCatProd runs, because onChildAdded calls
        // notifyDataSetChanged on it.
        adapterCategoriasEmpresa = new AdapterDeptosEmpresas(listaCategoriasEmpresa, getActivity() );


        //Configurar recyclerview de departamentos da empresa
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL );

        recyclerListaCategoriasAreaClientePaginaInicialEmpresa.setLayoutManager( layoutManager );
        // setHasFixedSize tells the RecyclerView that changes to the items do not change its own
        // size, so it can skip re-measuring itself on updates.
        recyclerListaCategoriasAreaClientePaginaInicialEmpresa.setHasFixedSize(true);
        recyclerListaCategoriasAreaClientePaginaInicialEmpresa.setAdapter( adapterCategoriasEmpresa );



        database = ConfiguracaoFirebase.getFirebase();
        // This path must be set before the first recuperarCatProd call below, which attaches the
        // listener to it.
        categoriasEmpresaRef = database
                .child("deptosAtivosEmpresas")
                .child(idEmpresaEscolhida);

        // Loads the departments on first display. Later loads happen only through the departments
        // radio button.
        recuperarCatProd();

        //adiciona o evento de clique no recycler
        //por onde o evendo de click é fornecido na forma de objeto
        recyclerListaCategoriasAreaClientePaginaInicialEmpresa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerListaCategoriasAreaClientePaginaInicialEmpresa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //recupera o departamento para passar para a proxima tela
                                DeptosEmpresas deptosEmpresas = listaCategoriasEmpresa.get(position);
                                Intent i = new Intent(getActivity(), AreaClienteFocoCategoriasEProdutosActivity.class);
                                // The next screen gets the department's owner id and its parent
                                // department as the category to focus on.
                                i.putExtra("idEmpresa", deptosEmpresas.getIdUsuarioDeptoEmpresa());
                                i.putExtra("tipoCat", deptosEmpresas.getDeptoPai());

                                startActivity(i);


                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // The job listener is only attached when the jobs radio button is pressed, but the
        // reference is set here so that call and onDestroyView can use it.
        listaVagasRef = ConfiguracaoFirebase.getFirebase()
                .child("vagasAtivasSemCategoria")
                .child(idEmpresaEscolhida);


        adapterListaVagasParaClientes = new AdapterAreaEmpresaVagas(listaDeVagas, getActivity());



        //Configurar recyclerview de vagas
        StaggeredGridLayoutManager layoutManagerListaProdutos =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        recyclerListaVagasAreaClientePaginaInicialEmpresa.setLayoutManager( layoutManagerListaProdutos );
        recyclerListaVagasAreaClientePaginaInicialEmpresa.setHasFixedSize(true);
        recyclerListaVagasAreaClientePaginaInicialEmpresa.setAdapter( adapterListaVagasParaClientes );




        recyclerListaVagasAreaClientePaginaInicialEmpresa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerListaVagasAreaClientePaginaInicialEmpresa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //recupera a vaga para passar para o detalhe da vaga

                                AreaEmpresaVagas vaga = listaDeVagas.get(position);

                                Intent i = new Intent(getActivity(), AreaClienteAbrirDetalheVagaActivity.class);
                                i.putExtra("minhaVaga", vaga );
                                startActivity( i );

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


        // Shows a confirm or cancel dialog. Only Confirmar writes anything; Cancelar just closes
        // it.
        AcompanharEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mensagem = new AlertDialog.Builder(getActivity());

                mensagem.setTitle("Acompanhar empresa");

                mensagem.setMessage("Deseja acompanhar os produtos, ofertas e vagas da empresa " + nomeEmpresa);

                mensagem.setPositiveButton("Confirmar", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {


                        //MANDAR DADOS CLIENTE QUE ACOMPANHA A EMPRESA
                        AreaEmpresaClientesQueAcompanham dadosCliente = new AreaEmpresaClientesQueAcompanham();

                        // The record holds both sides: company id, name and logo, plus the
                        // logged-in client's id, name, email and photo. Each name is also copied
                        // into its Tela field.
                        dadosCliente.setIdEmpresaAreaEmpresaClientesQueAcompanham(idEmpresaEscolhida);
                        dadosCliente.setNomeEmpresaAreaEmpresaClientesQueAcompanham(nomeEmpresa);
                        dadosCliente.setNomeEmpresaTelaAreaEmpresaClientesQueAcompanham(nomeEmpresa);
                        dadosCliente.setIdClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getId());
                        dadosCliente.setNomeClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getNome());
                        dadosCliente.setNomeClienteTelaAreaEmpresaClientesQueAcompanham(usuarioLogado.getNome());
                        dadosCliente.setEmailClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getEmail());
                        dadosCliente.setCaminhoFotoClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getCaminhoFoto());
                        dadosCliente.setCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham(logoEmpresa);

                        // The write itself is done inside the model class. The toast below follows
                        // the call straight away, without waiting for any result.
                        dadosCliente.salvarDadosCliente();

                        Toast.makeText(getActivity(), "Parabéns! gora você está acompanhando a empresa e receberá todos os lançamentos de produtos e ofertas!", Toast.LENGTH_SHORT).show();
                    }
                });

                mensagem.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog dialog = mensagem.create();
                dialog.show();
            }


        });

        // Started last, after the text views it writes to have been found.
        recuperarDadosEmpresa();

        return view;

    }




    /**
     * A value listener on empresasAtivas/<id> runs once with the current data and again on every
     * change, so the header stays current while the view exists. If the node is missing, the value
     * is null and the texts keep their layout defaults. Each text gets a fixed prefix, so a
     * delivery fee of 5 shows as "Taxa entrega: 5". The listener is stored only so onDestroyView
     * can remove it.
     */
    private void recuperarDadosEmpresa()
    {
        valueEventListenerDadosEmpresa = firebaseRefEndUsuario.child("empresasAtivas").child(
                idEmpresaEscolhida).addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                if(dataSnapshot.getValue() != null)
                {
                    //cenario base de dados
                    EmpresaCadastro enderecoEmpresa = dataSnapshot.getValue(EmpresaCadastro.class);

                    textCNPJListaProdutos.setText("CNPJ: " + enderecoEmpresa.getCnpjEmpresa());
                    textTaxaEntregaListaaEmpresaListaProdutos.setText("Taxa entrega: " + enderecoEmpresa.getPrecoEntregaEmpresa());
                    textEnderecoListaaEmpresaListaProdutos.setText("Endereço: " + enderecoEmpresa.getEnderecoEmpresa());
                    textCNPJListaProdutos.setText("CNPJ: " + enderecoEmpresa.getCnpjEmpresa());
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });


    }

    public void recuperarProdutosCategoria()
    {
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {


                for( DataSnapshot objSnapshot : dataSnapshot.getChildren()){
                   ProdutosEmpresas produto = objSnapshot.getValue(ProdutosEmpresas.class);
                   listaProdutosDaCategoria.add(produto);
                }


                //COLOCAR UM IF AQUI CASO N TENHA PRODUTOS CADASTRADOS NA CATEGORIA
                    adapterListaProdutosParaClientes.notifyDataSetChanged();

            }


            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });

    }

    /**
     * Removing the earlier listener first keeps two listeners from both appending to
     * listaCategoriasEmpresa. A new child listener gets onChildAdded once for every department
     * already stored and then once for each one added later.
     */
    public void recuperarCatProd(){

        if (childEventListenerCategoriasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCategoriasEmpresa);
        }
        //Criar objeto acessar db
        childEventListenerCategoriasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener()
        {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s)
            {

                try{
                    // Each department is turned into a DeptosEmpresas and appended, then the grid
                    // is refreshed. If turning it into an object fails, the error is printed and
                    // only that child is skipped.
                    DeptosEmpresas catEmpresa = dataSnapshot.getValue(DeptosEmpresas.class);


                    listaCategoriasEmpresa.add( catEmpresa );

                    adapterCategoriasEmpresa.notifyDataSetChanged();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }



            }

            // Changes, removals and moves are not applied, so the grid only grows while this
            // listener is attached. The departments radio button clears it and reads it again.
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

    public void recuperarListVagas()
    {
        // The listener is stored in valueEventListenerListaVagas, and any earlier one is removed
        // first.
        if (valueEventListenerListaVagas != null) {
            listaVagasRef.removeEventListener(valueEventListenerListaVagas);
        }
        // Unlike the department listener, a value listener gets the whole job node on every event.
        // That is why the list is rebuilt from scratch inside onDataChange.
        valueEventListenerListaVagas = listaVagasRef.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {

                //cada evento traz a lista completa de vagas
                listaDeVagas.clear();

                try{
                    for( DataSnapshot objSnapshot : dataSnapshot.getChildren() ){

                        // The inner catch skips only a job that cannot be turned into an
                        // AreaEmpresaVagas, so the other jobs still load; the outer catch covers
                        // the loop itself.
                        try{
                            AreaEmpresaVagas vagaAdquirida = objSnapshot.getValue( AreaEmpresaVagas.class );

                            listaDeVagas.add( vagaAdquirida );

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }


                //notifica mudaça no adapter ao add evento de listner
               adapterListaVagasParaClientes.notifyDataSetChanged();
                int totalVagas = listaDeVagas.size();

            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });

    }

    /**
     * Detaching here stops the listeners from writing to the lists and text views of a view that
     * is gone. Setting each field to null makes the null checks in recuperarCatProd and
     * recuperarListVagas start fresh if the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (childEventListenerCategoriasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCategoriasEmpresa);
            childEventListenerCategoriasEmpresa = null;
        }
        if (valueEventListenerListaVagas != null) {
            listaVagasRef.removeEventListener(valueEventListenerListaVagas);
            valueEventListenerListaVagas = null;
        }
        if (valueEventListenerDadosEmpresa != null) {
            // No reference was kept for this listener, so the same empresasAtivas/<id> path is
            // built again from the root and the company id to remove it.
            firebaseRefEndUsuario.child("empresasAtivas").child(idEmpresaEscolhida)
                    .removeEventListener(valueEventListenerDadosEmpresa);
            valueEventListenerDadosEmpresa = null;
        }
    }

    private void inicializarComponentes() {

    }



}
