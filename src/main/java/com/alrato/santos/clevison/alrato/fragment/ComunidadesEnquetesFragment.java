/*
 * Lists the polls of one community, read live from enquetesAtivasComunidades/<group
 * type>/<community id>, with the community taken from the fragment arguments. A value listener
 * rebuilds the whole list on each change, shows it in reverse child order and is removed in
 * onDestroyView. Tapping a poll opens an options dialog when quemE is "SouODono"; otherwise it
 * fires the new-poll button, which starts the new-poll activity with the community's details.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioNovaEnqueteActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterEnqueteComunidade;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.EnqueteComunidadesVotos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComunidadesEnquetesFragment extends Fragment {
/**
 * Given to the adapter once; onDataChange clears and refills this same object.
 */
private List<EnqueteComunidadesVotos> listaDasEnqComunidade = new ArrayList<>();

    private RecyclerView recyclerComunidadesAreaUsuarioEnquetes;

    private AdapterEnqueteComunidade adapterDasEnqComunidade;

    //ref
    private DatabaseReference enqComunidadeRef;
    /**
     * Kept so onDestroyView can detach it; null before the first attach and after removal.
     */
    private ValueEventListener enquetesListener;


    //atributos
    private String nomeEnquete;
    private String idUsuarioLogado;
    private String idComunidadeSelecionada;
    private String queTipoDeGrupo;
    private String fotComunidade;
    private String nomeComunidade;
    /**
     * Role string from the arguments, tested in the poll tap handler.
     */
    private String quemE;
    private Button button_Nova_Enquete;


    public ComunidadesEnquetesFragment() {
        // Required empty public constructor
    }



    /**
     * The arguments must be read before the reference is built, because the path uses
     * queTipoDeGrupo and idComunidadeSelecionada.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        //inflar view
        View view = inflater.inflate(R.layout.fragment_comunidades_enquetes, container, false);

        //inicalizar componetes
        recyclerComunidadesAreaUsuarioEnquetes = view.findViewById(R.id.recyclerComunidadesAreaUsuarioEnquetes);
        button_Nova_Enquete = view.findViewById(R.id.button_Nova_Enquete);



        //recuperar dados da comunidade escolhida
        Bundle dadosComunidade = getArguments();
        if (dadosComunidade != null) {

            // The id arrives under "idMinhaComunidade" and is sent on to the new-poll activity as
            // "idComunidadeSelecionada".
            idComunidadeSelecionada = dadosComunidade.getString("idMinhaComunidade");
            nomeComunidade = dadosComunidade.getString("nomeComunidade");
            fotComunidade = dadosComunidade.getString("fotComunidade");
            queTipoDeGrupo = dadosComunidade.getString("queTipoDeGrupo");
            quemE = dadosComunidade.getString("quemE");

        }

        //config ref
        enqComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("enquetesAtivasComunidades")
                .child(queTipoDeGrupo)
                .child(idComunidadeSelecionada);



        //configurar recyclerview de enquetes
        //configura layout
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // One column that scrolls vertically.
        recyclerComunidadesAreaUsuarioEnquetes.setLayoutManager(layoutManager);



        //adapter enquetes
        adapterDasEnqComunidade = new AdapterEnqueteComunidade(listaDasEnqComunidade, getActivity());

        // The adapter must be set before recupararEnquetesDaComunidade, whose callback notifies
        // it.
        recyclerComunidadesAreaUsuarioEnquetes.setAdapter(adapterDasEnqComunidade);



        //clique nas enquetes
        recyclerComunidadesAreaUsuarioEnquetes.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerComunidadesAreaUsuarioEnquetes, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                //recuperar enquete escolhida
                EnqueteComunidadesVotos enqueteCol = listaDasEnqComunidade.get(position);

                // Only quemE equal to "SouODono" opens the options dialog. A null value or any
                // other value starts the new-poll activity as the new-poll button does.
                if (
                        quemE != null
                        ){
                    if (quemE.equals("SouODono")) {
                        AlertDialog.Builder buiderComunidadesDoUsuario = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                        buiderComunidadesDoUsuario.setTitle("O que deseja fazer?");

                        buiderComunidadesDoUsuario.setPositiveButton("Deletar tópico", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });


                        buiderComunidadesDoUsuario.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        //criar alertas e exibir
                        AlertDialog dialog = buiderComunidadesDoUsuario.create();
                        dialog.show();
                    } else {
                        // performClick runs the button's listener right away, so this reuses the
                        // new-poll intent built there; that listener is set later in onCreateView,
                        // but before any tap can come in.
                        button_Nova_Enquete.performClick();
                    }
                }else {
                    button_Nova_Enquete.performClick();
                }

            }//onItensClick

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        //recuperar enquetes
        recupararEnquetesDaComunidade();


        //clique em nova enquete
        button_Nova_Enquete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity gets the community's id, name, photo and group type, plus "Opcao"
                // with the value "Novo"; quemE is not passed on.
                Intent intent = new Intent(getActivity(), AreaComunidadeUsuarioNovaEnqueteActivity.class);
                intent.putExtra("idComunidadeSelecionada", idComunidadeSelecionada);
                intent.putExtra("nomeComunidade", nomeComunidade);
                intent.putExtra("fotComunidade", fotComunidade);
                intent.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                intent.putExtra("Opcao", "Novo");
                startActivity(intent);

            }
        });




        return view;


    }//final onCreateView





    /**
     * One value listener covers the whole node, and each change delivers the full snapshot, so the
     * list is rebuilt instead of patched.
     */
    private void recupararEnquetesDaComunidade() {

        enquetesListener = enqComunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar lista
                listaDasEnqComunidade.clear();

                // With no query on the reference, children come ordered by key.
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // If getValue cannot map a child onto EnqueteComunidadesVotos it throws; that
                    // child is logged and skipped, and the rest are still shown.
                    try {
                        //recuperar enquete
                        EnqueteComunidadesVotos enquetesComunidades = dados.getValue(EnqueteComunidadesVotos.class);


                        listaDasEnqComunidade.add(enquetesComunidades);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }//final for
                // Reversed after the loop, so the last child by key comes first: keys k1, k2, k3
                // show as k3, k2, k1.
                Collections.reverse(listaDasEnqComunidade);
                adapterDasEnqComunidade.notifyDataSetChanged();
            }

            // A cancelled read leaves the list as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is set to null after removal, so a second call does not remove it again, and a
        // new view attaches a fresh listener through onCreateView.
        if (enquetesListener != null) {
            enqComunidadeRef.removeEventListener(enquetesListener);
            enquetesListener = null;
        }
    }


}//final FragmentComunidadesEnquetes
