/*
 * Shows the posts of a community's owner. onCreateView reads the community id and group type from
 * the arguments and listens to the community record under clubes_do_mundo_inteiro. When a snapshot
 * yields an owner id, the post list is wired to that owner's branch of postagens_do_mundo_inteiro,
 * and a loading dialog stays up until the first post snapshot arrives. If reading the public
 * record throws, the same lookup is retried under clubes_privados. The listener fields let each
 * step detach the previous post listener, and onDestroyView removes whichever listeners remain.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPostagensDonoComunidade;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaComunidadePostagensDonoFragment extends Fragment {

    /**
     * Holds the active community listener, public or private; recuperarDadosPrivados detaches the
     * public one before overwriting this field.
     */
    private ValueEventListener valueEventListenerComunidade;
    private ValueEventListener valueEventListenerMensagemParaFa;
    private DatabaseReference usuarioLogadoComunidade;
    private DatabaseReference firebaseComunidade;
    /**
     * Owner id taken from the community record; it names the post branch that is loaded.
     */
    private String idDonoComunidade;
    private String idMinhaComunidade;
    /**
     * Group type from the arguments; it is the path segment between the club root and the
     * community id.
     */
    private String queTipoDeGrupo;
    private RecyclerView recyPostagensMiguxo;
    /**
     * Shared by every adapter created here and refilled in place by the post listener, so each new
     * adapter sees the same list.
     */
    private List<MensagemParaFa> listaMensagem = new ArrayList<>();
    private LinearLayout  linearLayoutPostagensMiguxo;
    private DatabaseReference mensagemParaFaRef;
    private DatabaseReference firebaseRef;
    private AlertDialog dialogAnuncio;
    private AdapterPostagensDonoComunidade adapterMensagemParaFa;
    public AreaComunidadePostagensDonoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_area_comunidade_postagens_dono, container, false);

        recyPostagensMiguxo = view.findViewById(R.id.recyPostagensMiguxo);

        linearLayoutPostagensMiguxo = view.findViewById(R.id.linearLayoutPostagensMiguxo);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            idMinhaComunidade = bundle.getString("idMinhaComunidade");
            // Both values are used as path segments in recuperarDadosDaComunidade, so the fragment
            // needs these arguments before onCreateView runs.
            queTipoDeGrupo = bundle.getString("queTipoDeGrupo");
        }

        firebaseComunidade = ConfiguracaoFirebase.getFirebase();

        // Everything after this happens in Firebase callbacks, so the view is returned empty and
        // filled once snapshots arrive.
        recuperarDadosDaComunidade();

        return view;
    }

    /**
     * Listens to the public community record. Each snapshot that converts to a community rebuilds
     * the post pipeline: it detaches the old post listener, points at the owner's posts, attaches
     * a new adapter and then a new post listener.
     */
    private void recuperarDadosDaComunidade() {
        usuarioLogadoComunidade = firebaseComunidade.child("clubes_do_mundo_inteiro")
                .child(queTipoDeGrupo)
                .child(idMinhaComunidade);

        valueEventListenerComunidade = usuarioLogadoComunidade
                .addValueEventListener(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // For a missing public record, getValue returns null and the
                                // getter call throws, so control falls through to
                                // recuperarDadosPrivados.
                                try {
                                    CriarNovaComunidade comunidadeParticipante = dataSnapshot.getValue(CriarNovaComunidade.class);
                                    idDonoComunidade =  comunidadeParticipante.getId_comunidade_Usuario();
                                    // Runs before mensagemParaFaRef is reassigned, so the listener
                                    // removed is the one on the previous owner's posts and not one
                                    // looked up on the new path.
                                    removerListenerPostagens();
                                    firebaseRef = ConfiguracaoFirebase.getFirebase();
                                    mensagemParaFaRef = ConfiguracaoFirebase.getFirebase()
                                            .child("postagens_do_mundo_inteiro")
                                            .child(idDonoComunidade);

                                    // A new adapter is made on each snapshot, but it wraps the
                                    // same listaMensagem list.
                                    adapterMensagemParaFa = new AdapterPostagensDonoComunidade(
                                            listaMensagem, getActivity()
                                    );

                                    //configurar recycler
                                    recyPostagensMiguxo.setHasFixedSize(true);
                                    recyPostagensMiguxo.setLayoutManager( new LinearLayoutManager( getActivity()));
                                    recyPostagensMiguxo.setAdapter(adapterMensagemParaFa);

                                    recuperar_Dados_da_Postagem();

                                } catch (Exception e) {
                                    //tenta nos clubes privados
                                    recuperarDadosPrivados();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        }
                );
    }

    /**
     * Shows a non-cancellable progress dialog and listens to the owner's posts; the dialog closes
     * on the first snapshot or on cancellation.
     */
    private void recuperar_Dados_da_Postagem() {

        dialogAnuncio = new SpotsDialog.Builder()
                .setContext(getContext())
                .setMessage("Carregando postagens")
                .setCancelable(false)
                .build();


        dialogAnuncio.show();
        valueEventListenerMensagemParaFa = mensagemParaFaRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        dialogAnuncio.dismiss();
                        // Each snapshot rebuilds the list from scratch, and children that fail to
                        // convert to MensagemParaFa are skipped.
                        listaMensagem.clear();
                        for (DataSnapshot postagem : dataSnapshot.getChildren()
                                ) {
                            try {
                                listaMensagem.add(
                                        postagem.getValue(MensagemParaFa.class)
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Reversed from key order, so the last child by key is shown first; e.g.
                        // keys a, b, c are shown as c, b, a.
                        Collections.reverse(listaMensagem);
                        adapterMensagemParaFa.notifyDataSetChanged();
                        // The empty-state layout appears only when no post converted.
                        if (listaMensagem.size() > 0){
                            linearLayoutPostagensMiguxo.setVisibility(View.GONE);
                        } else {
                            linearLayoutPostagensMiguxo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        dialogAnuncio.dismiss();
                    }
                }
        );
    }

    /**
     * Fallback for private clubs. The public listener is detached first; otherwise each later
     * failing public snapshot would call this method again and add one more private listener.
     */
    private void recuperarDadosPrivados() {

        if (usuarioLogadoComunidade != null && valueEventListenerComunidade != null) {
            usuarioLogadoComunidade.removeEventListener(valueEventListenerComunidade);
        }
        usuarioLogadoComunidade = firebaseComunidade.child("clubes_privados")
                .child(queTipoDeGrupo)
                .child(idMinhaComunidade);

        valueEventListenerComunidade = usuarioLogadoComunidade
                .addValueEventListener(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                try {
                                    CriarNovaComunidade comunidadeParticipante = dataSnapshot.getValue(CriarNovaComunidade.class);
                                    idDonoComunidade =  comunidadeParticipante.getId_comunidade_Usuario();
                                    Toast.makeText(getActivity(), idDonoComunidade, Toast.LENGTH_SHORT).show();
                                    removerListenerPostagens();
                                    firebaseRef = ConfiguracaoFirebase.getFirebase();

                                    mensagemParaFaRef = ConfiguracaoFirebase.getFirebase()
                                            .child("postagens_do_mundo_inteiro")
                                            .child(idDonoComunidade);

                                    adapterMensagemParaFa = new AdapterPostagensDonoComunidade(
                                            listaMensagem, getActivity()
                                    );

                                    //configurar recycler
                                    recyPostagensMiguxo.setHasFixedSize(true);
                                    recyPostagensMiguxo.setLayoutManager( new LinearLayoutManager( getActivity()));
                                    recyPostagensMiguxo.setAdapter(adapterMensagemParaFa);

                                    recuperar_Dados_da_Postagem();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        }
                );
    }

    /**
     * Detaches the current post listener and closes any open loading dialog; it is called before
     * switching owner and when the view is destroyed. Both steps are guarded, so calling it before
     * anything has loaded does nothing.
     */
    private void removerListenerPostagens() {
        if (mensagemParaFaRef != null && valueEventListenerMensagemParaFa != null) {
            mensagemParaFaRef.removeEventListener(valueEventListenerMensagemParaFa);
        }
        if (dialogAnuncio != null) {
            dialogAnuncio.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the current community listener, whether it is the public or the private one.
        if (usuarioLogadoComunidade != null && valueEventListenerComunidade != null) {
            usuarioLogadoComunidade.removeEventListener(valueEventListenerComunidade);
        }
        removerListenerPostagens();
    }

}
