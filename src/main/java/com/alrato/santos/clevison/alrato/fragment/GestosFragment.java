/*
 * Lists the gestures stored for the logged-in user, keeps that list live from the Firebase
 * Realtime Database, and lets the user open or delete an entry. onCreateView derives four path
 * shards from the first six characters of the user id. It builds the received-gestures reference
 * from them, attaches a value listener through recuperarTodosOsRecadosMiguxos, and wires tap and
 * long-press handlers. Each database change rebuilds listaRecadosMiguxo, which the adapter shares,
 * and updates the counter and the empty message. refListenerGestos and valueEventListenerFans
 * remember the attached listener so onDestroyView can detach it.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.FasIdolosActivity;
import com.alrato.santos.clevison.alrato.activity.ListaDeGestosActivity;
import com.alrato.santos.clevison.alrato.adapter.GestosAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GestosFragment extends Fragment {


    private RecyclerView recyGestos;
    /**
     * Backing list shared by reference with the adapter; it is only cleared and refilled in place,
     * never replaced, so notifyDataSetChanged sees the new contents.
     */
    private List<Usuario> listaRecadosMiguxo = new ArrayList<>();
    /**
     * letra0 to letra5 hold the first six characters of the user id; idResumido to idResumido4 are
     * the upper-cased shards built from them that form the database path.
     */
    private String oQueE, letra0, letra1, letra2, letra3, letra4, letra5, idResumido, idResumido2, idResumido3, idResumido4;
    private String junta, junta2, junta3, junta4;
    private Usuario usuarioSelecionado;
    /**
     * Starts as the user's received-gestures node; the delete handler reassigns it to the single
     * child being removed.
     */
    private DatabaseReference recadosMiguxoSelecionadoRef;
    /**
     * Registration returned by addValueEventListener, kept together with refListenerGestos, the
     * node it was added to, so that exact pair can be removed in onDestroyView.
     */
    private ValueEventListener valueEventListenerFans;
    private DatabaseReference refListenerGestos;
    private GestosAdapter adapterRecadosDoMeuMiguxo;
    private TextView txtTotalGestos, txtEnviarGesto, txtMsgSemGesto;

    public GestosFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gestos, container, false);
        // The id of this user drives every database path built below.
        usuarioSelecionado = UsuarioFirebase.getDadosUsuarioLogado();

        recyGestos = (RecyclerView) view.findViewById(R.id.recyGestos);
        txtTotalGestos = (TextView) view.findViewById(R.id.txtTotalGestos);
        txtEnviarGesto = (TextView) view.findViewById(R.id.txtEnviarGesto);
        txtMsgSemGesto = (TextView) view.findViewById(R.id.txtMsgSemGesto);
        // Marks this list as received gestures; the value is passed to ListaDeGestosActivity and
        // picks the branch the delete handler takes.
        oQueE = "recebidos";

        if (usuarioSelecionado.getId() != null) {
            String idCompleto = usuarioSelecionado.getId();
            // An id shorter than six characters makes charAt throw; the exception is printed and
            // none of the four shards is assigned, because they are built only after all six reads
            // succeed.
            try {
                letra0 = String.valueOf(idCompleto.charAt(0));
                letra1 = String.valueOf(idCompleto.charAt(1));
                letra2 = String.valueOf(idCompleto.charAt(2));
                letra3 = String.valueOf(idCompleto.charAt(3));
                letra4 = String.valueOf(idCompleto.charAt(4));
                letra5 = String.valueOf(idCompleto.charAt(5));


                // Worked example: id "abcdef123" gives the shards "A", "B", "CD" and "EF".
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //    Mandar gestos
        txtEnviarGesto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), FasIdolosActivity.class);
                startActivity(intent);


            }
        });
        // With the example shards this node is gestosRecebidos/A/B/CD/EF/abcdef123, whose children
        // are the individual gestures.
        recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                .child("gestosRecebidos")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(usuarioSelecionado.getId());

        recyGestos.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyGestos.setHasFixedSize(true);
        adapterRecadosDoMeuMiguxo = new GestosAdapter(listaRecadosMiguxo, getActivity());
        recyGestos.setAdapter(adapterRecadosDoMeuMiguxo);

        // Attaches the live listener only after the adapter is set, since every callback notifies
        // that adapter.
        recuperarTodosOsRecadosMiguxos() ;

        recyGestos.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyGestos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Reads the tapped row's entry from the same list the adapter draws and
                        // hands it, with oQueE, to the detail screen as extras.
                        Usuario dadosAmigo = listaRecadosMiguxo.get(position);
                        Intent intent = new Intent(getActivity(), ListaDeGestosActivity.class);
                        intent.putExtra("dadosAmigo", dadosAmigo);
                        intent.putExtra("oQueE", oQueE);
                        startActivity(intent);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // Declared final so the dialog's button callback can still read it after
                        // this method has returned.
                        final Usuario gestoEsolhido = listaRecadosMiguxo.get(position);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle("Tem certeza que deseja deletar esse gesto?");
                        builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (oQueE != null) {
                                    if (oQueE.equals("enviados")) {
                                        if (gestoEsolhido.getId() != null && usuarioSelecionado.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                                            try {

                                                recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                                                        .child("gestosEnviados")
                                                        .child(idResumido)
                                                        .child(idResumido2)
                                                        .child(idResumido3)
                                                        .child(idResumido4)
                                                        .child(usuarioSelecionado.getId())
                                                        .child(gestoEsolhido.getId());


                                                if (ConexaoInternet.statusInternet(getActivity())) {
                                                    recadosMiguxoSelecionadoRef.removeValue();
                                                    Toast.makeText(getContext(), "Gesto deletado com sucesso!", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getActivity(), "Para excluir o gesto, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                                }


                                                listaRecadosMiguxo.clear();
                                                recuperarGestosEnviados();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), "Não foi possível deletar este gesto, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Every path segment must be non-null before the reference
                                        // is built; otherwise a failure toast is shown and nothing
                                        // is deleted.
                                        if (gestoEsolhido.getId() != null && usuarioSelecionado.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                                            try {

                                                // Points the shared reference at the chosen
                                                // gesture's own child under the received node;
                                                // refListenerGestos still holds the parent node, so
                                                // the listener can still be detached later.
                                                recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                                                        .child("gestosRecebidos")
                                                        .child(idResumido)
                                                        .child(idResumido2)
                                                        .child(idResumido3)
                                                        .child(idResumido4)
                                                        .child(usuarioSelecionado.getId())
                                                        .child(gestoEsolhido.getId());


                                                // removeValue is issued only when the connection
                                                // check passes; the removal changes the parent node,
                                                // whose value listener fires again and rebuilds the
                                                // list, so this branch needs no manual refresh.
                                                if (ConexaoInternet.statusInternet(getActivity())) {
                                                    recadosMiguxoSelecionadoRef.removeValue();
                                                    Toast.makeText(getContext(), "Gesto deletado com sucesso!", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getActivity(), "Para excluir o gesto, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), "Não foi possível deletar este gesto, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                }
                            }
                        });
                        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        // The dialog only asks for confirmation; nothing is deleted unless Deletar
                        // is pressed.
                        builder.create().show();
                    }
                }
        ));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are set only once a retrieval method has run; detaching here stops callbacks
        // from writing to views that have been destroyed.
        if (refListenerGestos != null && valueEventListenerFans != null) {
            refListenerGestos.removeEventListener(valueEventListenerFans);
        }
    }

    private void recuperarTodosOsRecadosMiguxos() {

        // Records the node the listener is attached to, because recadosMiguxoSelecionadoRef may
        // later be reassigned by the delete handler.
        refListenerGestos = recadosMiguxoSelecionadoRef;

        listaRecadosMiguxo.clear();

        // addValueEventListener delivers the node's current data right away and again after every
        // change, each time as a full snapshot.
        valueEventListenerFans = recadosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback carries the whole node, so the list is emptied first; without this
                // every update would append duplicates.
                listaRecadosMiguxo.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        // The per-child try lets a child that fails to map to Usuario be skipped
                        // while the remaining children still load.
                        try {
                            Usuario usuario = dados.getValue(Usuario.class);
                            // Entries lacking an id or a name are left out of both the list and
                            // the count.
                            if (usuario.getId() != null && usuario.getNome() != null ) {
                                if(usuario.getStatusVaga()!=null){
                                    listaRecadosMiguxo.add(dados.getValue(Usuario.class));
                                }else{
                                    listaRecadosMiguxo.add(dados.getValue(Usuario.class));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reverses the order the children arrived in, so the last child in the snapshot
                // shows first: children k1, k2, k3 appear as rows k3, k2, k1.
                Collections.reverse(listaRecadosMiguxo);
                adapterRecadosDoMeuMiguxo.notifyDataSetChanged();

                // The counter follows the filtered list: with two children, one lacking a name,
                // the text reads "1 gestos encontrados." and the empty message stays hidden.
                int total = listaRecadosMiguxo.size();
                txtTotalGestos.setText(total + " gestos encontrados.");
                if (total > 0) {
                    txtMsgSemGesto.setVisibility(View.GONE);
                } else {
                    txtMsgSemGesto.setVisibility(View.VISIBLE);
                    txtMsgSemGesto.setText("Até este momento você não recebeu nenhum gesto de seus amigos.");
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same rebuild as recuperarTodosOsRecadosMiguxos but worded for sent gestures; it listens on
     * whatever recadosMiguxoSelecionadoRef points to at call time and overwrites the saved
     * listener pair.
     */
    private void recuperarGestosEnviados() {

        refListenerGestos = recadosMiguxoSelecionadoRef;

        listaRecadosMiguxo.clear();

        valueEventListenerFans = recadosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared again on every callback for the same reason as the received list,
                // because each snapshot holds the full node.
                listaRecadosMiguxo.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            Usuario usuario = dados.getValue(Usuario.class);
                            if (usuario.getId() != null && usuario.getNome() != null ) {
                                listaRecadosMiguxo.add(dados.getValue(Usuario.class));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Collections.reverse(listaRecadosMiguxo);
                adapterRecadosDoMeuMiguxo.notifyDataSetChanged();

                int total = listaRecadosMiguxo.size();
                txtTotalGestos.setText(total + " gestos encontrados.");
                if (total > 0) {
                    txtMsgSemGesto.setVisibility(View.GONE);
                } else {
                    txtMsgSemGesto.setVisibility(View.VISIBLE);
                    txtMsgSemGesto.setText("Até este momento você não enviou nenhum gesto para seus amigos.");
                }

                String valorTotal = String.valueOf(total);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
