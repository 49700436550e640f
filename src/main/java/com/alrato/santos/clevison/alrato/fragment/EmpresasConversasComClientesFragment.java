/*
 * Shows a company's open conversations with its clients as a list kept in sync with the Firebase
 * node minhasConversasEmpresas/souEmpresa<id of the logged-in user>. onCreateView builds the
 * RecyclerView around listaMinhasConversas and sets the query reference. onStart attaches a child
 * listener through recuperarMinhasConversas and onStop detaches it, so the list is fed only while
 * the fragment is started. The listener only ever adds items, so paths that attach it again clear
 * the list first. A tap opens the conversation in ConversaActivity, and a long press offers to
 * close it by deleting its node and rebuilding the list.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.adapter.ConversasComEmpresasAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class EmpresasConversasComClientesFragment extends Fragment {



    private ValueEventListener valueEventListenerPerfilClientes;
    private DatabaseReference firebaseRefClientes;
    private DatabaseReference usuariosRefClientes;
    private Usuario usuarioLogado;
    private DatabaseReference usuarioLogadoRefClientes;
    private String tipUsu;
    private TextView conversasPessoaisConviteOpcoes;
    /**
     * Backing list shared by the adapter and the child listener, kept newest first; it is cleared
     * before a rebuild so the same children are not listed twice.
     */
    private List<MinhasConversas> listaMinhasConversas = new ArrayList<>();
    private RecyclerView recyclerListaConversasPessoais;
    private LinearLayout linearLBoasVindasConversasEmpresa;
    private TextView fretsListas;
    private TextView mComprasLista;
    private DatabaseReference databaseClientes;
    private DatabaseReference minhasConversasRefClientes;
    private ChildEventListener childEventListenerMinhasConversasClientes;
    /**
     * Per-instance guard so ativarOsDadosOffLine asks for persistence only until one call
     * succeeds; another instance of this fragment keeps its own flag.
     */
    private boolean firebaseOffLine = false;
    private ConversasComEmpresasAdapter adapterMinhasConversas;
    private MaterialSearchView searchView;
    private String meusIdolos;
    private String meusQueridosFans;
    private String textoMsgSupresinha;
    private String statusMinhasSurpresas;
    /**
     * Set on each long press and read later by the close button, so they hold the ids of the
     * conversation long-pressed last.
     */
    private String idReme;
    private String idDest;

    public EmpresasConversasComClientesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_empresas_conversas_com_clientes, container, false);
        // Runs before ConfiguracaoFirebase.getFirebase is reached in this method, so persistence
        // is requested before a reference is taken here; the later calls return at once once the
        // flag is set.
        ativarOsDadosOffLine();

        recyclerListaConversasPessoais = view.findViewById(R.id.recyclerListaConversasClientes);
        linearLBoasVindasConversasEmpresa = view.findViewById(R.id.linearLBoasVindasConversasEmpresa);


        firebaseRefClientes = ConfiguracaoFirebase.getFirebase();
        //Pegando referencia da pasta usuarios
        usuariosRefClientes = firebaseRefClientes.child("usuarios");

        //Configurar usuarioLogdo
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();



        // The adapter gets this same list instance, so changing the list and calling
        // notifyDataSetChanged is all a refresh needs.
        adapterMinhasConversas = new ConversasComEmpresasAdapter(listaMinhasConversas, getActivity());
        //Configurar RecyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerListaConversasPessoais.setLayoutManager(layoutManager);
        recyclerListaConversasPessoais.setHasFixedSize(true);
        recyclerListaConversasPessoais.setAdapter(adapterMinhasConversas);
        ativarOsDadosOffLine();
        recyclerListaConversasPessoais.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerListaConversasPessoais,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //Recuperar dados contato para a conversa
                                MinhasConversas conversas = listaMinhasConversas.get(position);
                                Intent i = new Intent(getActivity(), ConversaActivity.class);
                                i.putExtra("euSouUmaEmpresa", conversas.getUsuarioExibidoConversa());
                                startActivity(i);
                                // When the fragment starts again, onStart reattaches the listener
                                // and every existing child is added once more, so clearing here
                                // keeps the entries from doubling.
                                listaMinhasConversas.clear();
                                adapterMinhasConversas.notifyDataSetChanged();

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }


                            @Override
                            public void onLongItemClick(View view, int position) {
                                //Excluir conversa ao clicar em segurar

                                //Recuperar conversa a ser deletada
                                final MinhasConversas conversas = listaMinhasConversas.get(position);
                                // Copied to fields because the dialog's button handler runs later,
                                // after this method has returned.
                                idReme = conversas.getIdMinhasConversasRemetente();
                                idDest = conversas.getIdMinhasConversasDestinatario();

                                //Define o alertdialog
                                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);

                                //configurar titulo
                                dialog.setTitle("Fechar Conversa");

                                //configurar listener botoes
                                dialog.setPositiveButton("Fechar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The path is built remetente first, then destinatário,
                                        // under "minhasConversasEmpresas".
                                        DatabaseReference reference = ConfiguracaoFirebase
                                                .getFirebase()
                                                .child("minhasConversasEmpresas")
                                                .child(idReme)
                                                .child(idDest);

                                        // The removal only runs with a connection; offline, the
                                        // press only shows a message and the list is still rebuilt
                                        // below.
                                        boolean conectado = ConexaoInternet.statusInternet(getActivity());
                                        if (conectado) {
                                            //Exclui nó conversa
                                            reference.removeValue();
                                        } else {
                                            Toast.makeText(getActivity(),
                                                    "Para fechar essa conversa, você precisa estar conectado com a Internet"
                                                    , Toast.LENGTH_SHORT).show();
                                        }

                                        // The list is rebuilt whether or not the removal ran.
                                        // recuperarMinhasConversas overwrites
                                        // childEventListenerMinhasConversasClientes, so the current
                                        // listener is removed first.
                                        minhasConversasRefClientes.orderByChild("ultimaMensageDataCompleta")
                                                .removeEventListener(childEventListenerMinhasConversasClientes);
                                        listaMinhasConversas.clear();
                                        adapterMinhasConversas.notifyDataSetChanged();
                                        recuperarMinhasConversas();
                                        if (conectado) {
                                            Toast.makeText(getActivity(),
                                                    "Conversa excluída com sucesso!"
                                                    , Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });

                                dialog.create().show();
                            }
                        }
                ));
        // Assigned after the touch listener is installed; it is first used in onStart or a long
        // press, both of which come after onCreateView returns.
        databaseClientes = ConfiguracaoFirebase.getFirebase();
        // Example: a logged-in user with id 42 reads minhasConversasEmpresas/souEmpresa42.
        minhasConversasRefClientes = databaseClientes.child("minhasConversasEmpresas")
                .child("souEmpresa" + usuarioLogado.getId());

        ativarOsDadosOffLine();
        return view;
    }



    /**
     * Turns on Firebase disk persistence. setPersistenceEnabled must come before other use of the
     * database instance and throws otherwise; the exception is caught, the flag stays false and a
     * later call tries again.
     */
    public void ativarOsDadosOffLine(){
        try {
            if (!firebaseOffLine) {
                //Os dados continuarão sendo sincronizados quando o usuário estiver off line
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                firebaseOffLine = true;
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here refills the list each time the fragment becomes started.
        recuperarMinhasConversas();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches through a new query built with the same ordering, which Firebase matches to the
        // one registered in recuperarMinhasConversas.
        minhasConversasRefClientes.orderByChild("ultimaMensageDataCompleta")
                .removeEventListener(childEventListenerMinhasConversasClientes);
        ativarOsDadosOffLine();
    }

    /**
     * onChildAdded fires once per existing child in ascending "ultimaMensageDataCompleta" order,
     * then once for each new child. Items are added without clearing, so callers clear the list
     * first when rebuilding.
     */
    public void recuperarMinhasConversas() {
        ativarOsDadosOffLine();
        // The listener is stored so onStop and the close handler can detach it; calling this
        // method again replaces the stored reference with the new listener.
        childEventListenerMinhasConversasClientes = minhasConversasRefClientes
                .orderByChild("ultimaMensageDataCompleta")
                .addChildEventListener(
                        new ChildEventListener() {
                            @Override
                            public void onChildAdded(DataSnapshot dados, String s) {
                                ativarOsDadosOffLine();
                                try {
                                    // A child that fails to map is logged and skipped; the
                                    // callback still goes on to the panel update.
                                    MinhasConversas minhasConversas = dados.getValue(MinhasConversas.class);
                                    try {
                                        // Children arrive oldest first, so each is inserted at the
                                        // front to keep the list newest-first.
                                        listaMinhasConversas.add(0, minhasConversas);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    adapterMinhasConversas.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ativarOsDadosOffLine();

                                // The welcome panel is shown only while the list is empty, checked
                                // again after each added child.
                                if (listaMinhasConversas.size() > 0) {
                                    linearLBoasVindasConversasEmpresa.setVisibility(View.GONE);
                                } else {
                                    linearLBoasVindasConversasEmpresa.setVisibility(View.VISIBLE);
                                }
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
                        }
                );
    }


}
