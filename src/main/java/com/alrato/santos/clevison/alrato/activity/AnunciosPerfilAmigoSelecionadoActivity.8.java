package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists ads for one city. The city comes either from the user's saved address or from a
 * state-then-city picker. infoPais, infoEstado and infoCidade hold the current choice and together
 * form the Firebase path of the ads.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;

    private LinearLayout lLMsgQuandoEstiverSemAnuncio;

    private DatabaseReference firebaseRefEndUsuario;

    private String idUsuarioLogado;
    private String filtrarCategoria;

    private String infoPais;
    private String infoEstado;
    private String infoCidade;
    private AlertDialog alertDialogRadio;
    private AlertDialog alertDialogListPEEscolha;
    private AlertDialog alertDialogListPIEscolha;
    private AlertDialog alertDialogListRJEscolha;
    private AlertDialog alertDialogListRNEscolha;
    private AlertDialog alertDialogListRSEscolha;
    private AlertDialog alertDialogListROEscolha;
    private AlertDialog alertDialogListRREscolha;
    private AlertDialog alertDialogListSEEscolha;
    private AlertDialog alertDialogListTOEscolha;

    private DatabaseReference firebaseRefMinhaCidade;
    private DatabaseReference anunciosPublicosUsuariosRef;

    private TextView txtCidadeAnuncio;

    private List<Anuncio> anuncios = new ArrayList<>();

    /**
     * Each listXXEscolha shows one state's cities from its string array. On a tap it sets the
     * label to "city / state", stores country, state and city, reloads the ads and closes itself.
     */
    private void listPEEscolha() {
        final CharSequence[] ciPEee = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Pernambuco");
        // Passing -1 leaves no row preselected, so every tap on a city is a real choice.
        build.setSingleChoiceItems(ciPEee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Same "city / state" format as the label built from the saved address.
                txtCidadeAnuncio.setText(String.valueOf(ciPEee[i]) + " / Pernambuco");
                infoPais = "Brasil";
                // This name later becomes a Firebase path segment, so it has to match the stored
                // key exactly, accents included ("Piauí", "Rondônia").
                infoEstado = "Pernambuco";
                infoCidade = String.valueOf(ciPEee[i]);

                // Runs only after the three location fields hold the new city, so anything it
                // reads from them sees this choice.
                opcaoCidadeSelecionadaAnuncios();

                alertDialogListPEEscolha.dismiss();

            }
        });
        // The field is assigned before show(), and a click can only happen after show(). So the
        // dismiss call inside the listener always finds it set.
        alertDialogListPEEscolha = build.create();
        alertDialogListPEEscolha.show();

    }

    private void listPIEscolha() {
        final CharSequence[] ciPIee = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Piauí");
        build.setSingleChoiceItems(ciPIee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciPIee[i]) + " / Piauí");
                infoPais = "Brasil";
                infoEstado = "Piauí";
                infoCidade = String.valueOf(ciPIee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListPIEscolha.dismiss();

            }
        });
        alertDialogListPIEscolha = build.create();
        alertDialogListPIEscolha.show();

    }

    private void listRNEscolha() {
        final CharSequence[] ciRNee = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Rio Grande do Norte");
        build.setSingleChoiceItems(ciRNee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciRNee[i]) + " / Rio Grande do Norte");
                infoPais = "Brasil";
                infoEstado = "Rio Grande do Norte";
                infoCidade = String.valueOf(ciRNee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRNEscolha.dismiss();

            }
        });
        alertDialogListRNEscolha = build.create();
        alertDialogListRNEscolha.show();

    }

    private void listRSEscolha() {
        final CharSequence[] ciRSee = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Rio Grande do Sul");
        build.setSingleChoiceItems(ciRSee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciRSee[i]) + " / Rio Grande do Sul");
                infoPais = "Brasil";
                infoEstado = "Rio Grande do Sul";
                infoCidade = String.valueOf(ciRSee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRSEscolha.dismiss();

            }
        });
        alertDialogListRSEscolha = build.create();
        alertDialogListRSEscolha.show();

    }

    private void listROEscolha() {
        final CharSequence[] ciROee = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Rondônia");
        build.setSingleChoiceItems(ciROee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciROee[i]) + " / Rondônia");
                infoPais = "Brasil";
                infoEstado = "Rondônia";
                infoCidade = String.valueOf(ciROee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListROEscolha.dismiss();

            }
        });
        alertDialogListROEscolha = build.create();
        alertDialogListROEscolha.show();

    }

    private void listRREscolha() {
        final CharSequence[] ciRRee = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Roraima");
        build.setSingleChoiceItems(ciRRee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciRRee[i]) + " / Roraima");
                infoPais = "Brasil";
                infoEstado = "Roraima";
                infoCidade = String.valueOf(ciRRee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRREscolha.dismiss();

            }
        });
        alertDialogListRREscolha = build.create();
        alertDialogListRREscolha.show();

    }

    private void listSEEscolha() {
        final CharSequence[] ciSEee = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Sergipe");
        build.setSingleChoiceItems(ciSEee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciSEee[i]) + " / Sergipe");
                infoPais = "Brasil";
                infoEstado = "Sergipe";
                infoCidade = String.valueOf(ciSEee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListSEEscolha.dismiss();

            }
        });
        alertDialogListSEEscolha = build.create();
        alertDialogListSEEscolha.show();

    }

    private void listTOEscolha() {
        final CharSequence[] ciTOee = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Tocantins");
        build.setSingleChoiceItems(ciTOee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciTOee[i]) + " / Tocantins");
                infoPais = "Brasil";
                infoEstado = "Tocantins";
                infoCidade = String.valueOf(ciTOee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListTOEscolha.dismiss();

            }
        });
        alertDialogListTOEscolha = build.create();
        alertDialogListTOEscolha.show();

    }

    private void listRJEscolha() {
        final CharSequence[] ciRJee = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder build = new AlertDialog.Builder(this, 3);
        build.setTitle("Lista de cidades Rio de Janeiro");
        build.setSingleChoiceItems(ciRJee, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                txtCidadeAnuncio.setText(String.valueOf(ciRJee[i]) + " / Rio de Janeiro");
                infoPais = "Brasil";
                infoEstado = "Rio de Janeiro";
                infoCidade = String.valueOf(ciRJee[i]);

                opcaoCidadeSelecionadaAnuncios();

                alertDialogListRJEscolha.dismiss();

            }
        });
        alertDialogListRJEscolha = build.create();
        alertDialogListRJEscolha.show();

    }

    /**
     * First step of the manual picker: choosing a state opens that state's city list.
     */
    private void listEstadosBrasilEndereco() {
        final CharSequence[] estadosBrasileiros={"Acre", "Alagoas", "Amapá", "Amazonas",
                "Bahia", "Ceará",
                "Distrito Federal", "Espírito Santo",
                "Goiás",
                "Maranhão", "Mato Grosso", "Mato Grosso do Sul", "Minas Gerais",
                "Pará", "Paraíba", "Paraná", "Pernambuco", "Piauí",
                "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia", "Roraima",
                "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"
        };

        //configuração do alertDialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,3);
        alertDialog.setTitle("Estados Brasileiros");
        alertDialog.setSingleChoiceItems(estadosBrasileiros, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {

                // The case numbers are positions in estadosBrasileiros, which is kept in
                // alphabetical order. Inserting, removing or reordering a state name shifts every
                // case after it, so the array and the switch must change together. For example,
                // index 16 is "Pernambuco" and opens listPEEscolha.
                switch (escolha){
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
                // The city list for the chosen state is already showing as its own dialog, so this
                // closes only the state list.
                alertDialogRadio.dismiss();
            }
        });
        alertDialogRadio = alertDialog.create();
        alertDialogRadio.show();
    }


    /**
     * Uses the saved address of idUsuarioLogado as the starting city and loads its ads for
     * filtrarCategoria.
     */
    private void recuperaDadosEnderecoUsuario(){
        firebaseRefEndUsuario.child("enderecoUsuarioEntProd")
                .child(idUsuarioLogado)
                .addValueEventListener( new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // A user with no saved address yields a null value. The label and the
                        // location fields then keep whatever they held before.
                        if (dataSnapshot.getValue() != null){
                            //Recuperar os dados da classe firebase
                            DadosEnderecoUsuario enderecoUsuario =
                                    dataSnapshot.getValue(DadosEnderecoUsuario.class);

                            txtCidadeAnuncio.setText(enderecoUsuario.getCidadeEnderecoUsuario()+
                                    " / " + enderecoUsuario.getEstadoEnderecoUsuario());

                            infoPais = enderecoUsuario.getPaisEnderecoUsuario();
                            infoEstado = enderecoUsuario.getEstadoEnderecoUsuario();
                            infoCidade = enderecoUsuario.getCidadeEnderecoUsuario();

                            // The ad path is country / state / city / category, built verbatim
                            // from the saved address. A state or city spelled differently from the
                            // stored key, accents included, finds nothing. filtrarCategoria must
                            // already be set when this callback fires, since it becomes the last
                            // path segment.
                            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                                    .child(infoPais)
                                    .child(infoEstado)
                                    .child(infoCidade)
                                    .child(filtrarCategoria);

                            recuperarOsAnunciosDaMinhaCidade();

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Rebuilds the list from every category of the current city, newest key first, and toggles the
     * empty-state message.
     */
    public void recuperarOsAnunciosCidade() {

        // Emptied before the new reference is built, so ads from the previously shown city are not
        // mixed into the new result.
        anuncios.clear();

        firebaseRefMinhaCidade = ConfiguracaoFirebase.getFirebase()
                .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                .child(infoPais)
                .child(infoEstado)
                .child(infoCidade);

        //recuperar minhaCidade na referencia
        firebaseRefMinhaCidade.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Each ad is converted inside its own try. A record that fails to map to Anuncio
                // is logged and skipped, while the rest of its category and the other categories
                // still load.
                try {
                    //percorrendo as categorias
                    for (DataSnapshot dados : dataSnapshot.getChildren()){

                        try {
                            //percorrendo anuncios dentro das categorias
                            for (DataSnapshot dados2 : dados.getChildren()){
                                try {

                                    Anuncio anuncioPub = dados2.getValue(Anuncio.class);

                                    anuncios.add(anuncioPub);

                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e){
                    e.printStackTrace();
                }


                //inverte a lista de anuncios
                Collections.reverse(anuncios);

                //atualiza as alterações do adapter
                adapterAnunciosUsuarios.notifyDataSetChanged();

                // The empty-state message shows when no ad survived conversion, including when the
                // city has no node at all.
                if (anuncios.size() > 0) {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                } else {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

}
