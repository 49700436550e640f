/*
 * Lets a user ask to become a partner business by choosing a Brazilian state and then a city, and
 * opens ConfiguracoesEmpresaActivity with both names as extras. Both buttons open a 27-item state
 * dialog. Its click index goes through a switch to one of 27 per-state methods, and each of those
 * loads a string-array resource of cities into a second dialog. Meanwhile onCreate registers a
 * Firebase Realtime Database listener on the user's record under usuarios. When the stored
 * business type matches one of three exact strings, the listener opens the matching main screen
 * and finishes this one. onDestroy unregisters that listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class SejaNossoParceiroActivity extends AppCompatActivity {

    /**
     * Hidden in onCreate, yet it gets the same click behavior as the visible button, so it only
     * matters if its visibility is changed later.
     */
    private Button buttonSolictarCadastroEmpresa;
    /**
     * Supplies the id that builds the database path, so it must be non-null before
     * recuperarDadosEmpresario runs.
     */
    private Usuario usuarioLogado;
    /**
     * Root reference from ConfiguracoesFirebase; recuperarDadosEmpresario descends from it to
     * usuarios/<id of the logged-in user>.
     */
    private DatabaseReference firebaseEmpresario;
    /**
     * The visible entry point to the state-then-city selection.
     */
    private Button buttonFazerSolicitacaoCadastroEmpresa;
    private String statusEmpresa;
    /**
     * Business type from the latest snapshot; it is overwritten on every data change and is null
     * for users who are not yet business owners.
     */
    private String eEmpresario;
    /**
     * Kept as a field so onDestroy can detach the exact listener from the exact reference it was
     * added to.
     */
    private DatabaseReference usuariosRef;
    /**
     * The listener returned by addValueEventListener; the same instance must be passed to
     * removeEventListener for the removal to take effect.
     */
    private ValueEventListener usuariosListener;
    /**
     * The state dialog is held in a field because its click handler is built before the dialog
     * exists; the handler reads this field only when a tap happens, after it has been assigned.
     */
    private AlertDialog alertDialogRadio;
    /**
     * One field per state, following the same pattern: each is reassigned every time its method
     * opens a dialog, so the click handler always dismisses the most recently shown city list.
     */
    private AlertDialog alertDialogListACEscolha;
    private AlertDialog alertDialogListALEscolha;
    private AlertDialog alertDialogListAPEscolha;
    private AlertDialog alertDialogListAMEscolha;
    private AlertDialog alertDialogListBAEscolha;
    private AlertDialog alertDialogListCEEscolha;
    private AlertDialog alertDialogListDFEscolha;
    private AlertDialog alertDialogListESEscolha;
    private AlertDialog alertDialogListGOEscolha;
    private AlertDialog alertDialogListMAEscolha;
    private AlertDialog alertDialogListMTEscolha;
    private AlertDialog alertDialogListMSEscolha;
    private AlertDialog alertDialogListMGEscolha;
    private AlertDialog alertDialogListPAEscolha;
    private AlertDialog alertDialogListPBEscolha;
    private AlertDialog alertDialogListPREscolha;
    private AlertDialog alertDialogListPEEscolha;
    private AlertDialog alertDialogListPIEscolha;
    private AlertDialog alertDialogListRJEscolha;
    private AlertDialog alertDialogListRNEscolha;
    private AlertDialog alertDialogListRSEscolha;
    private AlertDialog alertDialogListROEscolha;
    private AlertDialog alertDialogListRREscolha;
    private AlertDialog alertDialogListSCEscolha;
    private AlertDialog alertDialogListSPEscolha;
    private AlertDialog alertDialogListSEEscolha;
    private AlertDialog alertDialogListTOEscolha;

    /**
     * Order matters here: views are bound before listeners are attached, and the user and root
     * reference are fetched before recuperarDadosEmpresario, which dereferences both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seja_nosso_parceiro);

        buttonSolictarCadastroEmpresa = findViewById(R.id.buttonSolictarCadastroEmpresa);
        buttonFazerSolicitacaoCadastroEmpresa = findViewById(R.id.buttonFazerSolicitacaoCadastroEmpresa);
        // If no user is logged in, this is expected to be null, and the getId call in
        // recuperarDadosEmpresario would fail.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseEmpresario = ConfiguracaoFirebase.getFirebase();
        // Solicitar cadastro de empresa de acordo com os estados
        buttonSolictarCadastroEmpresa.setVisibility(View.GONE);
        // A View set to GONE takes no layout space and receives no taps, so this listener does
        // nothing until the button is made visible.
        buttonSolictarCadastroEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the first of the two dialog steps.
                listEstadosBrasilEscolha();
            }
        });

        // Same flow as the hidden button: a tap opens the state list, and the state choice then
        // opens that state's city list.
        buttonFazerSolicitacaoCadastroEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listEstadosBrasilEscolha();
            }
        });

        //Recuperar dados do usuário logado
        recuperarDadosEmpresario();
    }

    /**
     * addValueEventListener keeps delivering updates until removed. Without this removal, a later
     * change to the user record could call startActivity and finish on a destroyed activity, and
     * the listener would keep a reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set together in recuperarDadosEmpresario; the check skips removal if
        // that registration never completed.
        if (usuariosRef != null && usuariosListener != null) {
            usuariosRef.removeEventListener(usuariosListener);
        }
    }

    // Abre a escolha de app de e-mail para solicitar a parceria
    public void enviarEmail(){
        // ACTION_SEND with EXTRA_EMAIL expects an array of recipient addresses, here a single
        // partner-contact address.
        Intent sendContact = new Intent(Intent.ACTION_SEND);

        sendContact.putExtra(Intent.EXTRA_EMAIL, new String[] {"parceiros@mercavia.example"});
        sendContact.putExtra(Intent.EXTRA_SUBJECT, "Parceria com Mercavia");
        // The body asks the business for its registration number, staff count, number of products
        // to list and a contact phone.
        sendContact.putExtra(Intent.EXTRA_TEXT, "Por favor, nos envie o CNPJ de sua empresa, " +
                "total de funcionários, total de produtos que deseja cadastrar no Mercavia e o telefone para contato." +
                " Entraremos em contato em até 24 horas. Equipe Mercavia." );
        // The message/rfc822 MIME type limits the handlers offered to apps that accept e-mail
        // messages.
        sendContact.setType("message/rfc822");

        // createChooser shows the app picker on every call, even when the user has set a default
        // handler for this intent.
        startActivity(Intent.createChooser(sendContact, "Escolha o App de e-mail:"));
    }

    //Verifica se o usuário já é empresário, se sim ele é redirecionado para a tela principal do seu tipo de empresa
    private void recuperarDadosEmpresario(){
        // Listens on usuarios/<user id>, one record per user, rather than on the whole usuarios
        // node.
        usuariosRef = firebaseEmpresario.child("usuarios")
                .child( usuarioLogado.getId() );
        // Delivers the current value once on registration and again after every change, so a user
        // promoted to business owner while this screen is open is redirected at that moment.
        usuariosListener = usuariosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A null value means no record exists at this path; nothing happens and the user
                // stays on this screen.
                if (dataSnapshot.getValue() != null) {
                    // Firebase maps the snapshot's children onto Usuario's fields through its bean
                    // mapping; geteEmpresarioTipo then yields the stored type string.
                    Usuario user =  dataSnapshot.getValue(Usuario.class);
                    eEmpresario = user.geteEmpresarioTipo();
                    // A null type means the user is not a business owner yet, which is the normal
                    // case for reaching the partner-request flow.
                    if (eEmpresario != null) {
                        // The comparison is exact and case-sensitive. For example, "Farmácia e
                        // drogaria" takes the second branch, while any text that differs in accent
                        // or case matches no branch and leaves the user here.
                        if (eEmpresario.equals("Mercearia, Mercado e Supermercados")){
                            startActivity(new Intent(getApplicationContext(), MainSuperMercadoMActivity.class));
                            // finish removes this screen from the back stack, so pressing back on
                            // the main screen does not return here.
                            finish();
                        } else {
                            // This value leads to the same MainSuperMercadoMActivity as the first
                            // branch.
                            if (eEmpresario.equals("Farmácia e drogaria")){
                                startActivity(new Intent(getApplicationContext(), MainSuperMercadoMActivity.class));
                                finish();
                            } else {
                                // The only value routed to MainRestauranteLanchoneteActivity.
                                // Types other than these three strings cause no navigation.
                                if (eEmpresario.equals("Padaria, Lanchonete e Restaurante")){
                                    startActivity(new Intent(
                                            getApplicationContext(),
                                            MainRestauranteLanchoneteActivity.class));
                                    finish();
                                }
                            }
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
     * City picker for São Paulo, reached from index 24 of the state dialog.
     */
    private void listSPEscolha(){
        // getStringArray returns a String[], which Java array covariance lets this code hold as
        // the CharSequence[] that setSingleChoiceItems takes. It is final so the anonymous click
        // handler can capture it.
        final CharSequence[] ciSaoPaulo = getResources().getStringArray(R.array.ciSaoPaulo);
        AlertDialog.Builder builderListBuscaEmpresaSP = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaSP.setTitle("Lista de cidades São Paulo");
        // A checked index of -1 preselects nothing. The handler fires on the first tap and there
        // is no confirm button, so one tap commits the city.
        builderListBuscaEmpresaSP.setSingleChoiceItems(ciSaoPaulo, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Bundle bundle = new Bundle();

                    // Explicit intent to the company-setup screen. This activity is not finished,
                    // so back from there returns here.
                    Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "São Paulo");
                        // i is the tapped row of this same array, so it is always within bounds.
                        // For example, tapping the first row sends ciSaoPaulo[0].
                        it.putExtra("cidade", ciSaoPaulo[i]);
                        startActivity(it);


                // Closing after startActivity keeps the list from still showing when the user
                // comes back to this screen.
                alertDialogListSPEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListSPEscolha = builderListBuscaEmpresaSP.create();
        // Assigning the field before show guarantees it is set before any tap can reach the
        // handler that dismisses it.
        alertDialogListSPEscolha.show();
    }

    /**
     * City picker for Santa Catarina, reached from index 23 of the state dialog, using the
     * ciSantaCatarina array.
     */
    private void listSCEscolha(){
        final CharSequence[] ciSantaCatarina = getResources().getStringArray(R.array.ciSantaCatarina);
        AlertDialog.Builder builderListBuscaEmpresaSC = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaSC.setTitle("Lista de cidades Santa Catarina");
        // With no preselection, a single tap selects a city and triggers navigation immediately.
        builderListBuscaEmpresaSC.setSingleChoiceItems(ciSantaCatarina, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Bundle bundle = new Bundle();

                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // The state extra is the literal name shown in the state list, so the
                        // receiving screen gets the same spelling the user saw.
                        it.putExtra("estado", "Santa Catarina");
                        it.putExtra("cidade", ciSantaCatarina[i]);
                        startActivity(it);

                // Reads the field at click time, which holds the dialog created below.
                alertDialogListSCEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListSCEscolha = builderListBuscaEmpresaSC.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * City picker for Acre, state index 0, backed by the ciAC array resource.
     */
    private void listACEscolha(){
        final CharSequence[] ciACre = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder builderListBuscaEmpresaACre = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaACre.setTitle("Lista de cidades Acre");
        builderListBuscaEmpresaACre.setSingleChoiceItems(ciACre, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Bundle bundle = new Bundle();

                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // Stored under the keys estado and cidade, which
                        // ConfiguracoesEmpresaActivity must read with the same names.
                        it.putExtra("estado", "Acre");
                        it.putExtra("cidade", ciACre[i]);
                        startActivity(it);

                // Dismissed after starting the next screen.
                alertDialogListACEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListACEscolha = builderListBuscaEmpresaACre.create();
        alertDialogListACEscolha.show();
    }

    /**
     * City picker for Alagoas, state index 1, backed by ciAL.
     */
    private void listALEscolha(){
        final CharSequence[] ciAL = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder builderListBuscaEmpresaAL = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaAL.setTitle("Lista de cidades Alagoas");
        builderListBuscaEmpresaAL.setSingleChoiceItems(ciAL, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Alagoas");
                        // The extra is the tapped city name from ciAL, indexed by the click
                        // position.
                        it.putExtra("cidade", ciAL[i]);
                        startActivity(it);

                alertDialogListALEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListALEscolha = builderListBuscaEmpresaAL.create();
        alertDialogListALEscolha.show();
    }

    /**
     * City picker for Amapá, state index 2, backed by ciAP.
     */
    private void listAPEscolha(){
        final CharSequence[] ciAP = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder builderListBuscaEmpresaAP = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaAP.setTitle("Lista de cidades Amapá");
        builderListBuscaEmpresaAP.setSingleChoiceItems(ciAP, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // The accented name "Amapá" is sent as-is, matching the state list entry.
                        it.putExtra("estado", "Amapá");
                        it.putExtra("cidade", ciAP[i]);
                        startActivity(it);

                alertDialogListAPEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListAPEscolha = builderListBuscaEmpresaAP.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * City picker for Amazonas, state index 3, backed by ciAM.
     */
    private void listAMEscolha(){
        final CharSequence[] ciAM = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder builderListBuscaEmpresaAM = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaAM.setTitle("Lista de cidades Amazonas");
        builderListBuscaEmpresaAM.setSingleChoiceItems(ciAM, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Amazonas");
                        // Sends the selected row of ciAM as the city.
                        it.putExtra("cidade", ciAM[i]);
                        startActivity(it);

                alertDialogListAMEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListAMEscolha = builderListBuscaEmpresaAM.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * City picker for Bahia, state index 4, backed by ciBA.
     */
    private void listBAEscolha(){
        final CharSequence[] ciBA = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder builderListBuscaEmpresaBA = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaBA.setTitle("Lista de cidades Bahia");
        builderListBuscaEmpresaBA.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Bahia");
                        it.putExtra("cidade", ciBA[i]);
                        startActivity(it);

                // Dismisses the dialog stored in the field, which was assigned before it was
                // shown.
                alertDialogListBAEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListBAEscolha = builderListBuscaEmpresaBA.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * City picker for Ceará, state index 5, backed by ciCE.
     */
    private void listCEEscolha(){
        final CharSequence[] ciCE = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder builderListBuscaEmpresaCE = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaCE.setTitle("Lista de cidades Ceará");
        builderListBuscaEmpresaCE.setSingleChoiceItems(ciCE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // "Ceará" keeps its accent here, so receivers that compare state names
                        // must use the accented spelling.
                        it.putExtra("estado", "Ceará");
                        it.putExtra("cidade", ciCE[i]);
                        startActivity(it);

                alertDialogListCEEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListCEEscolha = builderListBuscaEmpresaCE.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * City picker for Distrito Federal, state index 6, backed by ciDF.
     */
    private void listDFEscolha(){
        final CharSequence[] ciDF = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder builderListBuscaEmpresaDF = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaDF.setTitle("Lista de cidades Distrito Federal");
        builderListBuscaEmpresaDF.setSingleChoiceItems(ciDF, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // The federal district is sent as a state name like any other.
                        it.putExtra("estado", "Distrito Federal");
                        it.putExtra("cidade", ciDF[i]);
                        startActivity(it);

                alertDialogListDFEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListDFEscolha = builderListBuscaEmpresaDF.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * City picker for Espírito Santo, state index 7, backed by ciES.
     */
    private void listESEscolha(){
        final CharSequence[] ciES = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder builderListBuscaEmpresaES = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaES.setTitle("Lista de cidades Espírito Santo");
        builderListBuscaEmpresaES.setSingleChoiceItems(ciES, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Espírito Santo");
                        // Sends the selected row of ciES.
                        it.putExtra("cidade", ciES[i]);
                        startActivity(it);

                alertDialogListESEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListESEscolha = builderListBuscaEmpresaES.create();
        alertDialogListESEscolha.show();
    }

    /**
     * City picker for Goiás, state index 8, backed by ciGO.
     */
    private void listGOEscolha(){
        final CharSequence[] ciGO = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder builderListBuscaEmpresaGO = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaGO.setTitle("Lista de cidades Goiás");
        builderListBuscaEmpresaGO.setSingleChoiceItems(ciGO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Goiás");
                        it.putExtra("cidade", ciGO[i]);
                        startActivity(it);

                // The field is reassigned on each opening, so this closes the currently visible
                // Goiás list.
                alertDialogListGOEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListGOEscolha = builderListBuscaEmpresaGO.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * City picker for Maranhão, state index 9, backed by ciMA.
     */
    private void listMAEscolha(){
        final CharSequence[] ciMA = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder builderListBuscaEmpresaMA = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaMA.setTitle("Lista de cidades Maranhão");
        builderListBuscaEmpresaMA.setSingleChoiceItems(ciMA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // "Maranhão" is sent with its tilde, matching the state list.
                        it.putExtra("estado", "Maranhão");
                        it.putExtra("cidade", ciMA[i]);
                        startActivity(it);

                alertDialogListMAEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListMAEscolha = builderListBuscaEmpresaMA.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * City picker for Mato Grosso, state index 10, backed by ciMT.
     */
    private void listMTEscolha(){
        final CharSequence[] ciMT = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder builderListBuscaEmpresaMT = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaMT.setTitle("Lista de cidades Mato Grosso");
        builderListBuscaEmpresaMT.setSingleChoiceItems(ciMT, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // Distinct from "Mato Grosso do Sul" in listMSEscolha, so an exact
                        // comparison can tell the two apart.
                        it.putExtra("estado", "Mato Grosso");
                        it.putExtra("cidade", ciMT[i]);
                        startActivity(it);

                alertDialogListMTEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListMTEscolha = builderListBuscaEmpresaMT.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * City picker for Mato Grosso do Sul, state index 11, backed by ciMS.
     */
    private void listMSEscolha(){
        final CharSequence[] ciMS = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder builderListBuscaEmpresaMS = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaMS.setTitle("Lista de cidades Mato Grosso do Sul");
        builderListBuscaEmpresaMS.setSingleChoiceItems(ciMS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Mato Grosso do Sul");
                        it.putExtra("cidade", ciMS[i]);
                        startActivity(it);

                alertDialogListMSEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListMSEscolha = builderListBuscaEmpresaMS.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * City picker for Minas Gerais, state index 12, backed by ciMG. Tapping "Minas Gerais" in the
     * state list gives i = 12 and lands here.
     */
    private void listMGEscolha(){
        final CharSequence[] ciMG = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder builderListBuscaEmpresaMG = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaMG.setTitle("Lista de cidades Minas Gerais");
        builderListBuscaEmpresaMG.setSingleChoiceItems(ciMG, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Minas Gerais");
                        it.putExtra("cidade", ciMG[i]);
                        startActivity(it);

                alertDialogListMGEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListMGEscolha = builderListBuscaEmpresaMG.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * City picker for Pará, state index 13, backed by ciPA.
     */
    private void listPAEscolha(){
        final CharSequence[] ciPA = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder builderListBuscaEmpresaPA = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaPA.setTitle("Lista de cidades Pará");
        builderListBuscaEmpresaPA.setSingleChoiceItems(ciPA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Pará");
                        it.putExtra("cidade", ciPA[i]);
                        startActivity(it);

                alertDialogListPAEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListPAEscolha = builderListBuscaEmpresaPA.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * City picker for Paraíba, state index 14, backed by ciPB.
     */
    private void listPBEscolha(){
        final CharSequence[] ciPB = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder builderListBuscaEmpresaPB = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaPB.setTitle("Lista de cidades Paraíba");
        builderListBuscaEmpresaPB.setSingleChoiceItems(ciPB, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Paraíba");
                        it.putExtra("cidade", ciPB[i]);
                        startActivity(it);

                alertDialogListPBEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListPBEscolha = builderListBuscaEmpresaPB.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * City picker for Paraná, state index 15, backed by ciPR.
     */
    private void listPREscolha(){
        final CharSequence[] ciPR = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder builderListBuscaEmpresaPR = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaPR.setTitle("Lista de cidades Paraná");
        builderListBuscaEmpresaPR.setSingleChoiceItems(ciPR, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        // "Pará", "Paraíba" and "Paraná" differ only by letters and accents, so
                        // each method hard-codes its own literal.
                        it.putExtra("estado", "Paraná");
                        it.putExtra("cidade", ciPR[i]);
                        startActivity(it);

                alertDialogListPREscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListPREscolha = builderListBuscaEmpresaPR.create();
        alertDialogListPREscolha.show();
    }

    /**
     * City picker for Pernambuco, state index 16, backed by ciPE.
     */
    private void listPEEscolha(){
        final CharSequence[] ciPE = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder builderListBuscaEmpresaPE = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaPE.setTitle("Lista de cidades Pernambuco");
        builderListBuscaEmpresaPE.setSingleChoiceItems(ciPE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Pernambuco");
                        it.putExtra("cidade", ciPE[i]);
                        startActivity(it);

                alertDialogListPEEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListPEEscolha = builderListBuscaEmpresaPE.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * City picker for Piauí, state index 17, backed by ciPI.
     */
    private void listPIEscolha(){
        final CharSequence[] ciPI = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder builderListBuscaEmpresaPI = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaPI.setTitle("Lista de cidades Piauí");
        builderListBuscaEmpresaPI.setSingleChoiceItems(ciPI, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Piauí");
                        it.putExtra("cidade", ciPI[i]);
                        startActivity(it);

                alertDialogListPIEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListPIEscolha = builderListBuscaEmpresaPI.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * City picker for Rio Grande do Norte, state index 19, backed by ciRN.
     */
    private void listRNEscolha(){
        final CharSequence[] ciRN = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder builderListBuscaEmpresaRN = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaRN.setTitle("Lista de cidades Rio Grande do Norte");
        builderListBuscaEmpresaRN.setSingleChoiceItems(ciRN, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Rio Grande do Norte");
                        it.putExtra("cidade", ciRN[i]);
                        startActivity(it);

                alertDialogListRNEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListRNEscolha = builderListBuscaEmpresaRN.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * City picker for Rio Grande do Sul, state index 20, backed by ciRS.
     */
    private void listRSEscolha(){
        final CharSequence[] ciRS = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder builderListBuscaEmpresaRS = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaRS.setTitle("Lista de cidades Rio Grande do Sul");
        builderListBuscaEmpresaRS.setSingleChoiceItems(ciRS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Rio Grande do Sul");
                        it.putExtra("cidade", ciRS[i]);
                        startActivity(it);

                alertDialogListRSEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListRSEscolha = builderListBuscaEmpresaRS.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * City picker for Rondônia, state index 21, backed by ciRO.
     */
    private void listROEscolha(){
        final CharSequence[] ciRO = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder builderListBuscaEmpresaRO = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaRO.setTitle("Lista de cidades Rondônia");
        builderListBuscaEmpresaRO.setSingleChoiceItems(ciRO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Rondônia");
                        it.putExtra("cidade", ciRO[i]);
                        startActivity(it);

                alertDialogListROEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListROEscolha = builderListBuscaEmpresaRO.create();
        alertDialogListROEscolha.show();
    }

    /**
     * City picker for Roraima, state index 22, backed by ciRR.
     */
    private void listRREscolha(){
        final CharSequence[] ciRR = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder builderListBuscaEmpresaRR = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaRR.setTitle("Lista de cidades Roraima");
        builderListBuscaEmpresaRR.setSingleChoiceItems(ciRR, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Roraima");
                        it.putExtra("cidade", ciRR[i]);
                        startActivity(it);

                alertDialogListRREscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListRREscolha = builderListBuscaEmpresaRR.create();
        alertDialogListRREscolha.show();
    }

    /**
     * City picker for Sergipe, state index 25, backed by ciSE.
     */
    private void listSEEscolha(){
        final CharSequence[] ciSE = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder builderListBuscaEmpresaSE = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaSE.setTitle("Lista de cidades Sergipe");
        builderListBuscaEmpresaSE.setSingleChoiceItems(ciSE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Sergipe");
                        it.putExtra("cidade", ciSE[i]);
                        startActivity(it);

                alertDialogListSEEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListSEEscolha = builderListBuscaEmpresaSE.create();
        alertDialogListSEEscolha.show();
    }

    /**
     * City picker for Tocantins, the last state at index 26, backed by ciTO.
     */
    private void listTOEscolha(){
        final CharSequence[] ciTO = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder builderListBuscaEmpresaTO = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaTO.setTitle("Lista de cidades Tocantins");
        builderListBuscaEmpresaTO.setSingleChoiceItems(ciTO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Tocantins");
                it.putExtra("cidade", ciTO[i]);
                startActivity(it);

                alertDialogListTOEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListTOEscolha = builderListBuscaEmpresaTO.create();
        alertDialogListTOEscolha.show();
    }

    /**
     * City picker for Rio de Janeiro, state index 18, backed by ciRJ. It sits at the end of the
     * class, but the switch dispatches by index, so method order in the file does not matter.
     */
    private void listRJEscolha(){
        final CharSequence[] ciRJ = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder builderListBuscaEmpresaRJ = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListBuscaEmpresaRJ.setTitle("Lista de cidades Rio de Janeiro");
        builderListBuscaEmpresaRJ.setSingleChoiceItems(ciRJ, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent it = new Intent(SejaNossoParceiroActivity.this, ConfiguracoesEmpresaActivity.class);
                        it.putExtra("estado", "Rio de Janeiro");
                        it.putExtra("cidade", ciRJ[i]);
                        startActivity(it);

                alertDialogListRJEscolha.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogListRJEscolha = builderListBuscaEmpresaRJ.create();
        alertDialogListRJEscolha.show();
    }

    /**
     * First dialog step: shows the 27 states and, on a tap, opens that state's city dialog on top
     * before closing itself.
     */
    private void listEstadosBrasilEscolha(){

        // Row positions in this array are the click indexes handled by the switch below.
        // Inserting, removing or reordering a name requires renumbering the cases, or taps would
        // open another state's cities.
        final CharSequence[] itens = {
                "Acre",
                "Alagoas",
                "Amapá",
                "Amazonas",
                "Bahia",
                "Ceará",
                "Distrito Federal",
                "Espírito Santo",
                "Goiás",
                "Maranhão",
                "Mato Grosso",
                "Mato Grosso do Sul",
                "Minas Gerais",
                "Pará",
                "Paraíba",
                "Paraná",
                "Pernambuco",
                "Piauí",
                "Rio de Janeiro",
                "Rio Grande do Norte",
                "Rio Grande do Sul",
                "Rondônia",
                "Roraima",
                "Santa Catarina",
                "São Paulo",
                "Sergipe",
                "Tocantins"};
        // Uses the same builder theme as the city dialogs, so both steps look alike.
        AlertDialog.Builder builderListEstadoBrasil = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builderListEstadoBrasil.setTitle("Estados Brasileiros");
        // No preselected row, and the handler runs on the first tap without confirmation.
        builderListEstadoBrasil.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Maps each of the 27 positions 0 to 26 to one per-state method. For example, i =
                // 18 is "Rio de Janeiro" and calls listRJEscolha, while i = 19 is "Rio Grande do
                // Norte". No other index can arrive because the list has exactly 27 rows.
                switch (i){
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

                // Runs after the city dialog has been shown, so the city list stays visible alone.
                // Cancelling that city list leaves no state list behind, and the user must tap the
                // button again.
                alertDialogRadio.dismiss();
            }
        });
        //Exibir Alert Dialog Raidio Button
        alertDialogRadio = builderListEstadoBrasil.create();
        // Shows the state list; each button tap creates and shows a fresh dialog.
        alertDialogRadio.show();
    }
}
