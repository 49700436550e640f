package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterParaEmpresa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Dialogs and Firebase queries that pick a state and city, load the food-service
// companies for them, and refresh the screen.
public class ListaEmpresasRestauranteLanchoneteActivity
        extends AppCompatActivity {


    //Firebase
    private DatabaseReference firebaseReferencia;

    private RadioButton radioTodasAsEmpresasDaCategoria;
    /**
     * These hold the prefixed state and city strings used both as path keys and as label text.
     * They are null until a city is chosen.
     */
    public String  cidadee, estadoo;
    private String tipoFiltro;
    private LinearLayout lLInstrucoesRestLanch;
    Toolbar toolbar;

    private AlertDialog alertDialogListTOEscolha;
    private AlertDialog alertDialogListRJEscolha;

    //ListView
    private AdapterParaEmpresa adapterParaEmpresas;
    /**
     * Every query callback clears and refills this one list in place, so results from different
     * queries replace each other.
     */
    private List<EmpresaCadastro> empresasCadastradas = new ArrayList<>();



    private void listTOEscolha() {

        final CharSequence[] list = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Tocantins");
        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The "Estado: " and "Cidade: " prefixes are part of the database keys, not only
                // display text. For example, the path is empActCity/pt-Br-Brasil/Estado:
                // Tocantins/Cidade: <name>/Padaria, Lanchonete e Restaurante. A city name in the
                // array must match the stored key exactly. It must also not contain '.', '#', '$',
                // '[' or ']', which Firebase keys reject.
                estadoo = "Estado: Tocantins";
                cidadee = "Cidade: " + list[which];
                // The subtitle shows at once without prefixes. onDataChange later replaces it with
                // the prefixed estadoo / cidadee form.
                toolbar.setSubtitle("Tocantins" + " / " + list[which]);

                //Referencia escolha

                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                //ATIVA LISTA
                recupararEmpresasCadastradas();


                // The field is assigned before show(), so it is set by the time an item can be
                // clicked.
                alertDialogListTOEscolha.dismiss();

            }
        });
        alertDialogListTOEscolha = builder.create();
        alertDialogListTOEscolha.show();
    }


    private void listRJEscolha() {

        final CharSequence[] list = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio de Janeiro");
        builder.setSingleChoiceItems(list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Same key rules as the Tocantins dialog: the prefixed strings must match the
                // stored node names.
                estadoo = "Estado: Rio de Janeiro";
                cidadee = "Cidade: " + list[which];
                toolbar.setSubtitle("Rio de Janeiro" + " / " + list[which]);

                //Referencia escolha

                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                //ATIVA LISTA
                recupararEmpresasCadastradas();


                alertDialogListRJEscolha.dismiss();

            }
        });
        alertDialogListRJEscolha = builder.create();
        alertDialogListRJEscolha.show();


    }

    private void recupararEmpresasCadastradas() {

        //INICIA LIMPA A LISTA
        empresasCadastradas.clear();
        // addValueEventListener keeps this listener attached, so it runs again on every later
        // change under the node until removed. Each call adds one more listener, and each one
        // clears and refills the same list. Matches must have tipoEmpresa equal to tipoFiltro, so
        // tipoFiltro must be set first.
        firebaseReferencia.orderByChild("tipoEmpresa").equalTo(tipoFiltro).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                    //LIMPA EMPRESAS CADASTRADAS
                empresasCadastradas.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // A child that cannot be mapped to EmpresaCadastro is skipped, so one bad
                    // record does not stop the rest from loading.
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //ADAPTER

                Collections.reverse(empresasCadastradas);
                // Notify only after the reverse so the adapter draws the final order.
                adapterParaEmpresas.notifyDataSetChanged();


                if (empresasCadastradas.size() > 0) {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);

                } else {
                    // An empty result leaves the instructions as they were and runs one more query
                    // on the same path. segundaTentativa shows the instructions itself.
                    segundaTentativa();
                }

                radioTodasAsEmpresasDaCategoria.setText("Empresas " + estadoo + " / " + cidadee);
                toolbar.setSubtitle(estadoo + " / " + cidadee);

            }

            // On a read error nothing changes: the list, the instructions and the labels keep
            // their last state.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    private void segundaTentativa() {

        //INICIA LIMPA A LISTA
        empresasCadastradas.clear();

        // The path is rebuilt from estadoo and cidadee, so both must already hold the values
        // chosen in a city dialog.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empActCity")
                .child("pt-Br-Brasil")
                .child(estadoo)
                .child(cidadee)
                .child("Padaria, Lanchonete e Restaurante");

        firebaseReferencia.orderByChild("tipoEmpresa").equalTo(tipoFiltro).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //LIMPA EMPRESAS CADASTRADAS
                empresasCadastradas.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //ADAPTER
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();


                // This branch never queries again, so retries stop after two attempts.
                if (!(empresasCadastradas.size() > 0)) {
                    //PARAR NA SEGUNDA TENTATIVA
                    lLInstrucoesRestLanch.setVisibility(View.VISIBLE);
                } else {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);
                }
                radioTodasAsEmpresasDaCategoria.setText("Empresas " + estadoo + " / " + cidadee);
                toolbar.setSubtitle(estadoo + " / " + cidadee);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    private void recupararEmpresasCidade() {

        //LIMPA LISTA
        empresasCadastradas.clear();

        // This query uses whatever node firebaseReferencia last pointed to, and it filters on
        // categoriaEmpresa instead of tipoEmpresa.
        firebaseReferencia.orderByChild("categoriaEmpresa").equalTo("Padaria, Lanchonete e Restaurante").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // QUANDO MUDAR NO BANCO DE DADOS
                //clear empresas cadastradas
                empresasCadastradas.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //ADAPTER

                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();


                if (!(empresasCadastradas.size() > 0)) {
                    lLInstrucoesRestLanch.setVisibility(View.VISIBLE);
                } else {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);
                }
                // Unlike the other queries, the radio label here shows only the city.
                radioTodasAsEmpresasDaCategoria.setText("Empresas " + cidadee);
                toolbar.setSubtitle(estadoo + " / " + cidadee);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private AlertDialog alertDialogRadio;
    private void listEstadosBrasilEndereco(){

        final CharSequence[] itens = {"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia",
                "Ceará",  "Distrito Federal","Espírito Santo","Goiás","Maranhão",
                "Mato Grosso","Mato Grosso do Sul","Minas Gerais", "Pará","Paraíba", "Paraná", "Pernambuco",
                "Piauí",  "Rio de Janeiro","Rio Grande do Norte","Rio Grande do Sul",
                "Rondônia", "Roraima", "Santa Catarina", "São Paulo","Sergipe","Tocantins"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Estados Brasileiros");
        builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //ACE, AL, AP, AM, BA, CE, DF, ES,GO,MA,MT,MS,MG,PA,PB,PR,PE,PI,RJ,RN,RS,RO,RR,SC,SP,SE,TO
                switch (which) {

                    case 0:
                        listACEscolha();
                        break;

                    case 1:
                        listALEscolha();
                        break;

                    case 2:
                        listAPEscolha();
                        break;

                    case 3:
                        listAMEscolha();
                        break;

                    case 4:
                        listBAEscolha();
                        break;

                    case 5:
                        listCEEscolha();
                        break;

                    case 6:
                        listDFEscolha();
                        break;

                    case 7:
                        listESEscolha();
                        break;

                    case 8:
                        listGOEscolha();
                        break;

                    case 9:
                        listMAEscolha();
                        break;

                    case 10:
                        listMTEscolha();
                        break;

                    case 11:
                        listMSEscolha();
                        break;

                    case 12:
                        listMGEscolha();
                        break;

                    case 13:
                        listPAEscolha();
                        break;

                    case 14:
                        listPBEscolha();
                        break;

                    case 15:
                        listPREscolha();
                        break;

                    case 16:
                        listPEEscolha();
                        break;

                    case 17:
                        listPIEscolha();
                        break;



                    case 18:
                        listRJEscolha();
                        break;
                    case 19:
                        listRNEscolha();
                        break;

                    case 20:
                        listRSEscolha();
                        break;

                    case 21:
                        listROEscolha();
                        break;

                    case 22:
                        listRREscolha();
                        break;

                    case 23:
                        listSCEscolha();
                        break;

                    case 24:
                        listSPEscolha();
                        break;

                    case 25:
                        listSEEscolha();
                        break;

                    case 26:
                        listTOEscolha();
                        break;

                }

                alertDialogRadio.dismiss();

            }
        });

        alertDialogRadio = builder.create();
        alertDialogRadio.show();

    }







    /**
     * This reads from the empresasAtivas node, not from a city node, and reassigns
     * firebaseReferencia. Later queries that reuse the field without rebuilding it will run
     * against empresasAtivas.
     */
    public void recuperarOsAnunciosPublicosDosUsuarios(){

        //RECUPERA OS ANUNCIOS PARA EXIBIR
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("empresasAtivas");

        //INICIA LIMPA A LISTA
        empresasCadastradas.clear();

        // The filter key here is categoriaFiltroEmpresa. The radio label and toolbar are left
        // unchanged.
        firebaseReferencia.orderByChild("categoriaFiltroEmpresa").equalTo("Padaria, Lanchonete e Restaurante").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //clear empresas cadastradas
                empresasCadastradas.clear();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    try {
                        empresasCadastradas.add(snapshot.getValue(EmpresaCadastro.class));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                //ADAPTER

                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();

                if (empresasCadastradas.size() > 0) {
                    lLInstrucoesRestLanch.setVisibility(View.GONE);
                } else {
                    lLInstrucoesRestLanch.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

}
