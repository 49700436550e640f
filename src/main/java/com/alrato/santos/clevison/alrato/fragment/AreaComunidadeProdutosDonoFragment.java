/*
 * Lists the ads of a community's owner. onCreateView takes the community id and group type from
 * the arguments. recuperarDadosDaComunidade then reads the community node once to learn the
 * owner's id and name, builds the adapter and click handling, and calls recuperarAnuncios.
 * recuperarAnuncios keeps a live listener on meus_Anuncios_Como_Usuario/<ownerId> that rebuilds
 * the shared anuncios list on each change, so the ads listener is attached only after the
 * community read returns. onDestroyView detaches both listeners and closes the loading dialog.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.CadastrarAnuncioActivity;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaComunidadeProdutosDonoFragment extends Fragment {
    private RecyclerView recyAnunAmigoSelecionado;
    private Button buttonCadastrarAnuncio;

    private DatabaseReference usuarioLogadoComunidade;
    private ValueEventListener valueEventListenerComunidade;
    private DatabaseReference firebaseComunidade;

    /**
     * The same list instance is given to the adapter and read by the click handler. It is cleared
     * and refilled in place rather than replaced, so RecyclerView positions index straight into
     * it.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private DatabaseReference anuncioUsuarioReferencias;
    private AlertDialog dialogAnuncio;
    private ValueEventListener valueEventListenerMensagemParaFa;
    /**
     * Taken from the arguments; together they locate
     * clubes_do_mundo_inteiro/<queTipoDeGrupo>/<idMinhaComunidade>.
     */
    private String idMinhaComunidade, queTipoDeGrupo;
    private TextView txtNomeDonoComunidade;
    /**
     * Owner id read from the community node; it is the key under meus_Anuncios_Como_Usuario whose
     * ads are listed.
     */
    private String idDonoComunidade;
    private LinearLayout lLMsgQuandoEstiverSemAnuncio;
    private DatabaseReference firebaseRef;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_area_comunidade_produtos_dono, container, false);

        recyAnunAmigoSelecionado = view.findViewById(R.id.recyAnunAmigoSelecionado);
        lLMsgQuandoEstiverSemAnuncio = view.findViewById(R.id.lLMsgQuandoEstiverSemAnuncio);
        buttonCadastrarAnuncio = view.findViewById(R.id.buttonCadastrarAnuncio);

        txtNomeDonoComunidade = view.findViewById(R.id.txtNomeDonoComunidade);

        //Recebendo dados da comunidade selecionada
        Bundle bundle = getArguments();
        if (bundle != null) {
            idMinhaComunidade = bundle.getString("idMinhaComunidade");
            queTipoDeGrupo = bundle.getString("queTipoDeGrupo");
        }

        firebaseComunidade = ConfiguracaoFirebase.getFirebase();
        // Called after the arguments are read, because the community path is built from them.
        recuperarDadosDaComunidade();


        buttonCadastrarAnuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ad creation screen without passing the community or its owner.
                Intent it = new Intent(getActivity(), CadastrarAnuncioActivity.class);
                startActivity(it);
            }
        });

        return view;
    }

    private void recuperarDadosDaComunidade() {

        usuarioLogadoComunidade = firebaseComunidade.child("clubes_do_mundo_inteiro").
                child(queTipoDeGrupo).child(idMinhaComunidade);

        // This listener removes itself on its first snapshot, so the setup below, including a new
        // adapter, touch listener and ads listener, runs once per view.
        valueEventListenerComunidade = usuarioLogadoComunidade.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                usuarioLogadoComunidade.removeEventListener(this);
                try {
                    // Any failure in this block is caught and logged, such as a missing community
                    // node mapping to null. That leaves the list empty and no ads listener
                    // attached.
                    CriarNovaComunidade comunidades = dataSnapshot.getValue(CriarNovaComunidade.class);

                    idDonoComunidade = comunidades.getId_comunidade_Usuario();
                    txtNomeDonoComunidade.setText("Anúncios de " + comunidades.getDonoComunidade());
                    firebaseRef = ConfiguracaoFirebase.getFirebase();
                    anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idDonoComunidade);

                    //Configurar adapter
                    adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, getActivity());

                    //Configurar Recycleview
                    recyAnunAmigoSelecionado.setHasFixedSize(true);

                    recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);



                    recuperarAnuncios();
                    recyAnunAmigoSelecionado.addOnItemTouchListener(new RecyclerItemClickListener(
                            getActivity(),
                            recyAnunAmigoSelecionado,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    // The position indexes the reversed list the adapter shows.
                                    // The ad and its seller are passed to the detail screen as
                                    // Intent extras.
                                    Anuncio anuncioSelecionado = anuncios.get(position);

                                    //Configurar um obj parcelable
                                    Intent intent = new Intent(getActivity(), DetalheProdutoAnunciadoActivity.class);
                                    intent.putExtra("produtoEscolhidoAnuncio", anuncioSelecionado);
                                    intent.putExtra("usuarioSelecionado", anuncioSelecionado.getUsuarioVendedor());

                                    startActivity(intent);

                                }

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                }

                                @Override
                                public void onLongItemClick(View view, int position) {

                                }
                            })
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * Shows a loading dialog that cannot be cancelled. It is dismissed on the first snapshot or on
     * cancellation, so it blocks the screen until the list has loaded once.
     */
    private void recuperarAnuncios() {
        //Configuracao do alert dialog
        SpotsDialog.Builder alert = new SpotsDialog.Builder();
        dialogAnuncio = alert
                .setContext(getContext())
                .setMessage("Carregando postagens")
                .setCancelable(false)
                .build();
        dialogAnuncio.show();


        valueEventListenerMensagemParaFa = anuncioUsuarioReferencias.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dialogAnuncio.dismiss();
                // Each snapshot is the owner's full set of ads, so the list is rebuilt from
                // scratch. A child that fails to map to Anuncio is logged and skipped without
                // stopping the others.
                anuncios.clear();
                try {
                    //Listar os anuncios
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        try {
                            anuncios.add(ds.getValue(Anuncio.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reverses the snapshot's child order. For example, keys a, b, c display as c, b,
                // a.
                Collections.reverse(anuncios);
                adapterAnunciosUsuarios.notifyDataSetChanged();
                //Verificar se tem ou nao anuncios cadastrados
                //Se tiver > 0 esconde a mensagem se for <= 0 mostra mensagem avisando
                if (anuncios.size() > 0) {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                } else {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialogAnuncio.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The community listener normally removed itself already; removing it here also covers a
        // view destroyed before the first snapshot arrives. The ads listener stays attached until
        // this point.
        if (valueEventListenerComunidade != null) {
            usuarioLogadoComunidade.removeEventListener(valueEventListenerComunidade);
        }
        if (valueEventListenerMensagemParaFa != null) {
            anuncioUsuarioReferencias.removeEventListener(valueEventListenerMensagemParaFa);
        }
        // Dismissing here keeps the dialog from outliving the view when it is destroyed while
        // still loading.
        if (dialogAnuncio != null && dialogAnuncio.isShowing()) {
            dialogAnuncio.dismiss();
        }
    }


}
