/*
 * Lets the signed-in user view and edit a delivery address kept in Firebase Realtime Database
 * under "enderecoUsuarioEntProd" and the user's identifier. onCreate binds the views and reads the
 * user identifier and the database root. It attaches a live listener that copies any stored
 * address into the form, and wires the search button to a two-step picker: a list of Brazilian
 * states, whose choice opens that state's city list, which then writes country, state and city
 * into read-only text views. validarDadosConfiguracoesEnderecoUsuario checks six fields in a fixed
 * order, builds a DadosEnderecoUsuario, saves and updates it, then closes the screen. onDestroy
 * removes the listener, and each dialog is kept in a field that its own click callback uses to
 * dismiss it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class ConfiguracoesEnderecoUsuarioActivity extends AppCompatActivity {

    /**
     * Street, number and district are typed freely. City and state below are TextViews filled only
     * by a city picker or by a loaded record, and country is filled only by the search button or a
     * picker.
     */
    private EditText editRuaEnderecoUsuario, editNumeroEnderecoUsuario, editBairroEnderecoUsuario;
    private TextView textViewCidadeEnderecoUsuario, textViewEstadoEnderecoUsuario, textViewPaisEnderecoUsuario;
    private EditText editCEPEnderecoUsuario;
    private Button buttonPesquisarEnderecoUsuario;
    private Usuario usuarioLogado;
    /**
     * Each dialog is kept in a field because its item callback is created before the dialog exists
     * and must reach it later to dismiss it. alertDialogRadio holds the state list, and each other
     * field holds one state's city list.
     */
    private AlertDialog alertDialogRadio,
            alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAPEscolha,
            alertDialogListAMEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha,
            alertDialogListDFEscolha, alertDialogListESEscolha, alertDialogListGOEscolha,
            alertDialogListMAEscolha, alertDialogListMTEscolha, alertDialogListMSEscolha, alertDialogListMGEscolha,
            alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPREscolha,
            alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListRNEscolha,
            alertDialogListRSEscolha, alertDialogListROEscolha, alertDialogListRREscolha,
            alertDialogListSEEscolha, alertDialogListTOEscolha, alertDialogListRJEscolha;
    private AlertDialog alertDialogListSCEscolha, alertDialogListSPEscolha;
    /**
     * Key of this user's address node. It is read once in onCreate, used to build the database
     * path, and stored inside the saved record as its id.
     */
    private String identificadorUsuario;
    /**
     * Database root from the helper; recuperarDadosEnderecoUsuario derives the address node from
     * it.
     */
    private DatabaseReference firebaseRefEndUsuario;
    /**
     * Kept together with the listener below so onDestroy can detach that exact listener from that
     * exact reference.
     */
    private DatabaseReference endUsuarioRef;
    private ValueEventListener valueEventListenerEndUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because inicializarComponentes looks up its views
        // with findViewById, which searches this content view.
        setContentView(R.layout.activity_configuracoes_endereco_usuario);

        //configurações iniciais
        inicializarComponentes();
        // These fields must be set before recuperarDadosEnderecoUsuario builds the node path from
        // identificadorUsuario and firebaseRefEndUsuario.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        //Configura a toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Endereço de entrega");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here, and enabling home-as-up shows the back arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs after the views are bound, because its callback writes into them. The data arrives
        // asynchronously, after onCreate has returned.
        recuperarDadosEnderecoUsuario();

        buttonPesquisarEnderecoUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The country is set when the button is pressed, before any state is chosen, so it
                // reads Brasil even if the state dialog is closed without a choice.
                textViewPaisEnderecoUsuario.setText("Brasil");
                listEstadosBrasilEndereco();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both fields are null only if onCreate stopped before recuperarDadosEnderecoUsuario.
        // Removing the listener stops later database changes from writing into the views of a
        // destroyed activity.
        if (endUsuarioRef != null && valueEventListenerEndUsuario != null) {
            endUsuarioRef.removeEventListener(valueEventListenerEndUsuario);
        }
        super.onDestroy();
    }

    /**
     * Builds the path enderecoUsuarioEntProd/identificadorUsuario from the root and listens on it.
     * onDataChange below turns each snapshot into form contents.
     */
    private void recuperarDadosEnderecoUsuario() {

        endUsuarioRef = firebaseRefEndUsuario.child("enderecoUsuarioEntProd")
                .child(identificadorUsuario);
        // addValueEventListener stays attached until onDestroy removes it. onDataChange runs once
        // with the current data, then again on every later change at this node, and each run
        // overwrites whatever is in the fields.
        valueEventListenerEndUsuario = endUsuarioRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue() is null when nothing is stored at the node, for example for a user
                // with no saved address yet, and the form then keeps its current contents.
                if (dataSnapshot.getValue() != null) {
                    // The snapshot is mapped onto DadosEnderecoUsuario by matching child keys to
                    // its properties. The country is not copied back, so
                    // textViewPaisEnderecoUsuario changes only through the button or a picker.
                    DadosEnderecoUsuario dadosEnderecoUsuario = dataSnapshot.getValue(DadosEnderecoUsuario.class);
                    editRuaEnderecoUsuario.setText(dadosEnderecoUsuario.getRuaEnderecoUsuario());
                    editNumeroEnderecoUsuario.setText(dadosEnderecoUsuario.getNumeroEnderecoUsuario());
                    editBairroEnderecoUsuario.setText(dadosEnderecoUsuario.getBairroEnderecoUsuario());
                    textViewCidadeEnderecoUsuario.setText(dadosEnderecoUsuario.getCidadeEnderecoUsuario());
                    textViewEstadoEnderecoUsuario.setText(dadosEnderecoUsuario.getEstadoEnderecoUsuario());
                    editCEPEnderecoUsuario.setText(dadosEnderecoUsuario.getCEPEnderecoUsuario());
                }
            }

            // Read errors arrive here with no action taken, so the form keeps whatever it already
            // shows.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * The public void method taking a View matches the signature Android needs for an
     * android:onClick handler named in a layout. No code in this class calls it directly.
     */
    public void validarDadosConfiguracoesEnderecoUsuario(View view) {

        // Valida se os campos foram preenchidos
        String rua_endereco = editRuaEnderecoUsuario.getText().toString();
        String numero_endereco = editNumeroEnderecoUsuario.getText().toString();
        String bairro_endereco = editBairroEnderecoUsuario.getText().toString();
        String cidade_endereco = textViewCidadeEnderecoUsuario.getText().toString();
        String estado_endereco = textViewEstadoEnderecoUsuario.getText().toString();
        String cep_endereco = editCEPEnderecoUsuario.getText().toString();

        // Fields are checked in the order street, number, district, city, state, postal code, and
        // only the first empty one is reported. For example, with street filled and number and
        // district empty, only "Digite o número de sua Residência" appears. isEmpty is true only
        // for zero length, so a field holding only spaces passes.
        if (!rua_endereco.isEmpty()) {
            if (!numero_endereco.isEmpty()) {
                if (!bairro_endereco.isEmpty()) {
                    // City and state come from the picker text views, so these checks fail until a
                    // city has been picked or a stored record has filled them.
                    if (!cidade_endereco.isEmpty()) {
                        if (!estado_endereco.isEmpty()) {
                            if (!cep_endereco.isEmpty()) {

                                // The record is built only once all six checks pass. Setting the
                                // identifier ties the record to the node that
                                // recuperarDadosEnderecoUsuario reads.
                                DadosEnderecoUsuario enderecoUsuario = new DadosEnderecoUsuario();
                                enderecoUsuario.setIdUsuarioEnderecoUsuario(identificadorUsuario);
                                enderecoUsuario.setRuaEnderecoUsuario(rua_endereco);
                                enderecoUsuario.setNumeroEnderecoUsuario(numero_endereco);
                                enderecoUsuario.setBairroEnderecoUsuario(bairro_endereco);
                                enderecoUsuario.setCidadeEnderecoUsuario(cidade_endereco);
                                enderecoUsuario.setEstadoEnderecoUsuario(estado_endereco);
                                enderecoUsuario.setCEPEnderecoUsuario(cep_endereco);
                                // The country is written as the fixed string Brasil and is not
                                // read from textViewPaisEnderecoUsuario.
                                enderecoUsuario.setPaisEnderecoUsuario("Brasil");

                                // Both persistence methods of DadosEnderecoUsuario are called, in
                                // this order, and their effects are defined in that class.
                                enderecoUsuario.salvarEnderecoUsuario();
                                enderecoUsuario.atualizar_EnderecoUsuario();

                                // The success message goes through the same toast helper as the
                                // prompts. A toast stays visible after the activity closes, so
                                // finishing right after still shows it.
                                exibirAlertaCamposVazios("Dados atualizados com sucesso!");

                                // Closing the screen leads to onDestroy, which detaches the
                                // database listener.
                                finish();


                            } else {
                                // Reached only when the first five fields are filled and the
                                // postal code is empty.
                                exibirAlertaCamposVazios("Digite o número do CEP");
                            }

                        } else {
                            exibirAlertaCamposVazios("Digite o nome do Estado");
                        }

                    } else {
                        exibirAlertaCamposVazios("Digite o nome de sua Cidade");
                    }

                } else {
                    exibirAlertaCamposVazios("Digite o nome de seu Bairro");
                }

            } else {
                exibirAlertaCamposVazios("Digite o número de sua Residência");
            }

        } else {
            // An empty street is reported first, whatever the state of the other fields.
            exibirAlertaCamposVazios("Digite o nome da sua Rua");
        }

    }

    /**
     * Shows any given text as a short toast. It serves both the validation prompts and the success
     * message.
     */
    private void exibirAlertaCamposVazios(String s) {

        Toast.makeText(ConfiguracoesEnderecoUsuarioActivity.this,
                s,
                Toast.LENGTH_SHORT).show();

    }

    /**
     * Loads São Paulo's city names from the string-array resource ciSaoPaulo and shows them as a
     * single-choice list with nothing preselected (-1). Row 24 of the state list opens it, and
     * each list*Escolha method below follows this same pattern.
     */
    private void listSPEscolha() {

        CharSequence[] valuesCidadesSP = getResources().getStringArray(R.array.ciSaoPaulo);
        // The second argument picks the Holo light dialog theme, the same one used by every picker
        // in this class.
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades São Paulo");
        // Tapping a row calls onClick at once with i as that row, so the list needs no OK button.
        // i always indexes valuesCidadesSP because the rows come from that same array.
        dialogRadio.setSingleChoiceItems(valuesCidadesSP, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Country, state and city are set together, so the three labels always change as a
                // group. The state label is fixed text here and does not come from the resource.
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("São Paulo");
                textViewCidadeEnderecoUsuario.setText(valuesCidadesSP[i]);
                // The field is read at click time. By then create has assigned it, because the
                // dialog cannot be clicked before show.
                alertDialogListSPEscolha.dismiss();
            }
        });
        // The dialog must be stored before show, because the item callback dismisses it through
        // this field.
        alertDialogListSPEscolha = dialogRadio.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * Row 23 ("Santa Catarina") of the state list opens this list from ciSantaCatarina. The state
     * label written on a pick matches that row's text.
     */
    private void listSCEscolha() {

        CharSequence[] valuesCidadesSC = getResources().getStringArray(R.array.ciSantaCatarina);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Santa Catarina");
        dialogRadio.setSingleChoiceItems(valuesCidadesSC, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Santa Catarina");
                textViewCidadeEnderecoUsuario.setText(valuesCidadesSC[i]);
                alertDialogListSCEscolha.dismiss();
            }
        });
        alertDialogListSCEscolha = dialogRadio.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Row 0 ("Acre") opens this list from ciAC, so the state saved as estado is the one the user
     * picked in the first dialog.
     */
    private void listACEscolha() {

        CharSequence[] valuesCidadeAC = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Acre");
        dialogRadio.setSingleChoiceItems(valuesCidadeAC, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Acre");
                // valuesCidadeAC is a local captured by the anonymous listener, which Java allows
                // because it is never reassigned.
                textViewCidadeEnderecoUsuario.setText(valuesCidadeAC[i]);
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = dialogRadio.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Row 1 ("Alagoas") opens this list, built from ciAL. A pick sets country Brasil, state
     * Alagoas and the tapped city.
     */
    private void listALEscolha() {

        CharSequence[] valuesCidadeAL = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Alagoas");
        dialogRadio.setSingleChoiceItems(valuesCidadeAL, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Alagoas");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeAL[i]);
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = dialogRadio.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Row 2 ("Amapá") opens this list from ciAP. The accented state label written here must match
     * the row text, because it is saved verbatim.
     */
    private void listAPEscolha() {

        CharSequence[] valuesCidadeAP = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Amapá");
        dialogRadio.setSingleChoiceItems(valuesCidadeAP, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Amapá");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeAP[i]);
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = dialogRadio.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Row 3 ("Amazonas") opens this list from ciAM. As with every city list, picking a row closes
     * the dialog immediately.
     */
    private void listAMEscolha() {

        CharSequence[] valuesCidadeAM = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Amazonas");
        dialogRadio.setSingleChoiceItems(valuesCidadeAM, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Amazonas");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeAM[i]);
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = dialogRadio.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Row 4 ("Bahia") opens this list from ciBA. The number of rows equals the length of that
     * resource array.
     */
    private void listBAEscolha() {

        CharSequence[] valuesCidadeBA = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Bahia");
        dialogRadio.setSingleChoiceItems(valuesCidadeBA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Bahia");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeBA[i]);
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = dialogRadio.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Row 5 ("Ceará") opens this list from ciCE. Backing out without a pick leaves the city and
     * state labels as they were.
     */
    private void listCEEscolha() {

        CharSequence[] valuesCidadeCE = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Ceará");
        dialogRadio.setSingleChoiceItems(valuesCidadeCE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Ceará");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeCE[i]);
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = dialogRadio.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Row 6 ("Distrito Federal") opens this list from ciDF, and a pick writes that full name as
     * the state.
     */
    private void listDFEscolha() {

        CharSequence[] valuesCidadeDF = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Distrito Federal");
        dialogRadio.setSingleChoiceItems(valuesCidadeDF, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Distrito Federal");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeDF[i]);
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = dialogRadio.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Row 7 ("Espírito Santo") opens this list from ciES. The dialog object is replaced on each
     * opening, since create runs on every call.
     */
    private void listESEscolha() {

        CharSequence[] valuesCidadeES = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Espírito Santo");
        dialogRadio.setSingleChoiceItems(valuesCidadeES, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Espírito Santo");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeES[i]);
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = dialogRadio.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Row 8 ("Goiás") opens this list from ciGO. The callback reads alertDialogListGOEscolha only
     * after this method has assigned it.
     */
    private void listGOEscolha() {

        CharSequence[] valuesCidadeGO = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Goiás");
        dialogRadio.setSingleChoiceItems(valuesCidadeGO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Goiás");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeGO[i]);
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = dialogRadio.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Row 9 ("Maranhão") opens this list from ciMA and sets state Maranhão with the chosen city.
     */
    private void listMAEscolha() {

        CharSequence[] valuesCidadeMA = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Maranhão");
        dialogRadio.setSingleChoiceItems(valuesCidadeMA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Maranhão");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeMA[i]);
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = dialogRadio.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Row 10 ("Mato Grosso") opens this list from ciMT. It is a separate method from Mato Grosso
     * do Sul, which is row 11.
     */
    private void listMTEscolha() {

        CharSequence[] valuesCidadeMT = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Mato Grosso");
        dialogRadio.setSingleChoiceItems(valuesCidadeMT, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Mato Grosso");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeMT[i]);
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = dialogRadio.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * Row 11 ("Mato Grosso do Sul") opens this list from ciMS. The label written here differs from
     * row 10's only by the suffix.
     */
    private void listMSEscolha() {

        CharSequence[] valuesCidadeMS = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Mato Grosso do Sul");
        dialogRadio.setSingleChoiceItems(valuesCidadeMS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Mato Grosso do Sul");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeMS[i]);
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = dialogRadio.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * Row 12 ("Minas Gerais") opens this list from ciMG. A pick overwrites any city or state
     * loaded from the database.
     */
    private void listMGEscolha() {

        CharSequence[] valuesCidadeMG = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Minas Gerais");
        dialogRadio.setSingleChoiceItems(valuesCidadeMG, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Minas Gerais");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeMG[i]);
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = dialogRadio.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * Row 13 ("Pará") opens this list from ciPA. Its label differs from Paraíba and Paraná only in
     * the ending, so the three must not be swapped.
     */
    private void listPAEscolha() {

        CharSequence[] valuesCidadePA = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Pará");
        dialogRadio.setSingleChoiceItems(valuesCidadePA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Pará");
                textViewCidadeEnderecoUsuario.setText(valuesCidadePA[i]);
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = dialogRadio.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * Row 14 ("Paraíba") opens this list from ciPB and writes state Paraíba on a pick.
     */
    private void listPBEscolha() {

        CharSequence[] valuesCidadePB = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Paraíba");
        dialogRadio.setSingleChoiceItems(valuesCidadePB, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Paraíba");
                textViewCidadeEnderecoUsuario.setText(valuesCidadePB[i]);
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = dialogRadio.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * Row 15 ("Paraná") opens this list from ciPR, which supplies the city names shown.
     */
    private void listPREscolha() {

        CharSequence[] valuesCidadePR = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Paraná");
        dialogRadio.setSingleChoiceItems(valuesCidadePR, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Paraná");
                textViewCidadeEnderecoUsuario.setText(valuesCidadePR[i]);
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = dialogRadio.create();
        alertDialogListPREscolha.show();
    }

    /**
     * Row 16 ("Pernambuco") opens this list from ciPE. A tap sets all three location labels, then
     * dismisses.
     */
    private void listPEEscolha() {

        CharSequence[] valuesCidadePE = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Pernambuco");
        dialogRadio.setSingleChoiceItems(valuesCidadePE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Pernambuco");
                textViewCidadeEnderecoUsuario.setText(valuesCidadePE[i]);
                alertDialogListPEEscolha.dismiss();
            }
        });
        alertDialogListPEEscolha = dialogRadio.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * Row 17 ("Piauí") opens this list from ciPI, and the state text saved is "Piauí" with its
     * accent.
     */
    private void listPIEscolha() {

        CharSequence[] valuesCidadePI = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Piauí");
        dialogRadio.setSingleChoiceItems(valuesCidadePI, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Piauí");
                textViewCidadeEnderecoUsuario.setText(valuesCidadePI[i]);
                alertDialogListPIEscolha.dismiss();
            }
        });
        alertDialogListPIEscolha = dialogRadio.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * Row 19 ("Rio Grande do Norte") opens this list from ciRN. Rio de Janeiro sits at row 18 just
     * before it.
     */
    private void listRNEscolha() {

        CharSequence[] valuesCidadeRN = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Rio Grande do Norte");
        dialogRadio.setSingleChoiceItems(valuesCidadeRN, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio Grande do Norte");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeRN[i]);
                alertDialogListRNEscolha.dismiss();
            }
        });
        alertDialogListRNEscolha = dialogRadio.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * Row 20 ("Rio Grande do Sul") opens this list from ciRS. A pick writes that full name as the
     * state.
     */
    private void listRSEscolha() {

        CharSequence[] valuesCidadeRS = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Rio Grande do Sul");
        dialogRadio.setSingleChoiceItems(valuesCidadeRS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio Grande do Sul");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeRS[i]);
                alertDialogListRSEscolha.dismiss();
            }
        });
        alertDialogListRSEscolha = dialogRadio.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * Row 21 ("Rondônia") opens this list from ciRO, with the same single-choice, dismiss-on-tap
     * behaviour as the others.
     */
    private void listROEscolha() {

        CharSequence[] valuesCidadeRO = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Rondônia");
        dialogRadio.setSingleChoiceItems(valuesCidadeRO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rondônia");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeRO[i]);
                alertDialogListROEscolha.dismiss();
            }
        });
        alertDialogListROEscolha = dialogRadio.create();
        alertDialogListROEscolha.show();
    }

    /**
     * Row 22 ("Roraima") opens this list from ciRR. Its dialog is held in alertDialogListRREscolha
     * so the callback can close it.
     */
    private void listRREscolha() {

        CharSequence[] valuesCidadeRR = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Roraima");
        dialogRadio.setSingleChoiceItems(valuesCidadeRR, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Roraima");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeRR[i]);
                alertDialogListRREscolha.dismiss();
            }
        });
        alertDialogListRREscolha = dialogRadio.create();
        alertDialogListRREscolha.show();
    }

    /**
     * Row 25 ("Sergipe") opens this list from ciSE. It follows São Paulo at row 24 in the state
     * list.
     */
    private void listSEEscolha() {

        CharSequence[] valuesCidadeSE = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Sergipe");
        dialogRadio.setSingleChoiceItems(valuesCidadeSE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Sergipe");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeSE[i]);
                alertDialogListSEEscolha.dismiss();
            }
        });
        alertDialogListSEEscolha = dialogRadio.create();
        alertDialogListSEEscolha.show();
    }

    /**
     * Row 26 ("Tocantins"), the last row of the state list, opens this list from ciTO.
     */
    private void listTOEscolha() {

        CharSequence[] valuesCidadeTO = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Tocantins");
        dialogRadio.setSingleChoiceItems(valuesCidadeTO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Tocantins");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeTO[i]);
                alertDialogListTOEscolha.dismiss();
            }
        });
        alertDialogListTOEscolha = dialogRadio.create();
        alertDialogListTOEscolha.show();
    }

    /**
     * Row 18 ("Rio de Janeiro") opens this list from ciRJ. Its position in this class does not
     * follow the state list order, so the switch, not method order, decides the mapping.
     */
    private void listRJEscolha() {

        CharSequence[] valuesCidadeRJ = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Lista de cidades Rio de Janeiro");
        dialogRadio.setSingleChoiceItems(valuesCidadeRJ, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio de Janeiro");
                textViewCidadeEnderecoUsuario.setText(valuesCidadeRJ[i]);
                alertDialogListRJEscolha.dismiss();
            }
        });
        alertDialogListRJEscolha = dialogRadio.create();
        alertDialogListRJEscolha.show();
    }

    /**
     * Shows the 27 state names. Choosing one opens that state's city list and closes this dialog,
     * so a state alone is never written to the form; only a city pick sets it.
     */
    private void listEstadosBrasilEndereco() {

        // The switch below depends on this exact order, because each row number is mapped to one
        // city method. For example, tapping "Rio Grande do Sul" gives i = 20, which calls
        // listRSEscolha. Inserting or moving a name here means renumbering the cases to match.
        CharSequence[] estadosBrasilCharSequence = {"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia", "Ceará",
                "Distrito Federal", "Espírito Santo", "Goiás", "Maranhão", "Mato Grosso",
                "Mato Grosso do Sul", "Minas Gerais", "Pará", "Paraíba", "Paraná", "Pernambuco",
                "Piauí", "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia",
                "Roraima", "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"};
        AlertDialog.Builder dialogRadio = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogRadio.setTitle("Estados Brasileiros");
        dialogRadio.setSingleChoiceItems(estadosBrasilCharSequence, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // i is the tapped row, from 0 to 26. The cases cover all 27 rows, so every state
                // opens a city list.
                switch (i) {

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
                    // Row 18 is "Rio de Janeiro", so listRJEscolha belongs here, ahead of the two
                    // Rio Grande states.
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
                // The city dialog has already been created and shown at this point, so the state
                // list closes with the city list on screen.
                alertDialogRadio.dismiss();
            }
        });
        // The dialog is stored before show, so the callback above can dismiss it through
        // alertDialogRadio.
        alertDialogRadio = dialogRadio.create();
        alertDialogRadio.show();

    }

    /**
     * Must run after setContentView, because each findViewById searches the inflated layout. Each
     * cast requires the layout to declare that id with the matching widget type, or a
     * ClassCastException is thrown.
     */
    private void inicializarComponentes() {

        editRuaEnderecoUsuario = (EditText) findViewById(R.id.editRuaEnderecoUsuario);
        editNumeroEnderecoUsuario = (EditText) findViewById(R.id.editNumeroEnderecoUsuario);
        editBairroEnderecoUsuario = (EditText) findViewById(R.id.editBairroEnderecoUsuario);
        textViewCidadeEnderecoUsuario = (TextView) findViewById(R.id.textViewCidadeEnderecoUsuario);
        textViewEstadoEnderecoUsuario = (TextView) findViewById(R.id.textViewEstadoEnderecoUsuario);
        textViewPaisEnderecoUsuario = (TextView) findViewById(R.id.textViewPaisEnderecoUsuario);
        editCEPEnderecoUsuario = (EditText) findViewById(R.id.editCEPEnderecoUsuario);
        buttonPesquisarEnderecoUsuario = (Button) findViewById(R.id.buttonPesquisarEnderecoUsuario);
    }


}
