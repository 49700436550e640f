/*
 * Sends a signed-in account to its start screen by reading its record under usuarios/<id> in the
 * Firebase Realtime Database. onCreate gathers the id and a database reference, then
 * recuperarDadosDaEmpresa attaches a value listener whose callback chooses among three outcomes:
 * MainActivity, MainLojasActivity, or a prompt to register the company's state and city. The
 * prompt leads to a list of states, then to one of 27 per-state city lists, each built from a
 * string-array resource, which starts ConfiguracoesEmpresaActivity with the chosen state and city.
 * Shared state is the listener with its reference, which the redirect branches and onDestroy
 * detach, plus one AlertDialog field per list so that list's click handler can dismiss it.
 * ativarOsDadosOffLine is called from several places and sets its flag at most once per instance.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class RedirecionarUsuarioActivity extends AppCompatActivity
{
    private Usuario usuarioOuConsultorLogadp;
    /**
     * Key of the child under usuarios whose record decides the redirect; set once in onCreate and
     * used to build the watched path.
     */
    private String identificadorUsuario;
    /**
     * Base reference taken from ConfiguracaoFirebase; this class reads only its usuarios child.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Bound from the layout in onCreate; no other method in this class writes to it.
     */
    private TextView textViewTeste;
    private String tipoUsu;
    /**
     * tipoConta receives the account type read from geteConsultorEmpregado(), which picks the screen to
     * open; estadoUsuario receives getEstadoEntregaProduto() from the same record.
     */
    private String tipoConta, estadoUsuario;

    /**
     * This reference and the listener below are kept as a pair so the same listener object can be
     * detached from the same reference, both by the redirect branches and by onDestroy; both stay
     * null until recuperarDadosDaEmpresa runs.
     */
    private DatabaseReference usuarioPesquisaRef;
    private ValueEventListener usuarioListener;



    /**
     * Per-instance guard for ativarOsDadosOffLine. It becomes true only after
     * setPersistenceEnabled returns without throwing, so every new instance of this activity
     * starts at false and tries again.
     */
    private boolean firebaseOffLine = false;
    /**
     * State-list dialog, held in a field because its own item handler is built before create()
     * exists to return it, and must dismiss it at tap time.
     */
    private AlertDialog alertDialogRadio;

    /**
     * One dialog per state's city list. Each handler reads its field when tapped, after create()
     * has stored it, and calls dismiss on it, so each field pairs with exactly one list method.
     */
    private AlertDialog alertDialogListSPEscolha;
    private AlertDialog alertDialogListSCEscolha;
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
    private AlertDialog alertDialogListSEEscolha;
    private AlertDialog alertDialogListTOEscolha;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirecionar_usuario);

        usuarioOuConsultorLogadp = UsuarioFirebase.getDadosUsuarioLogado();
        // The id must be in place before recuperarDadosDaEmpresa, which builds the path
        // usuarios/<id> from it.
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        // Tried before any read is attached, because Firebase accepts the persistence setting only
        // before the database instance is used; a rejection is absorbed inside the method.
        ativarOsDadosOffLine();

        textViewTeste = findViewById(R.id.textViewTeste);

        // Starts an asynchronous read; onCreate returns before any redirect, which happens later
        // in onDataChange on the main thread.
        recuperarDadosDaEmpresa();

    }

    @Override
    protected void onDestroy()
    {
        // The listener is still attached whenever no redirect happened, for example while the
        // state prompt is open or after onCancelled; detaching it here stops callbacks reaching a
        // destroyed activity. The null checks cover an onCreate that stopped before the listener
        // was attached.
        if ( usuarioPesquisaRef != null && usuarioListener != null )
        {
            usuarioPesquisaRef.removeEventListener( usuarioListener );
        }
        super.onDestroy();
    }


    /**
     * Watches the account record and picks the next screen. The tests run in a fixed order: a
     * tipoConta equal to usuarioDoApp wins first, then a null estadoUsuario opens the setup
     * prompt, and anything else goes to the store screen. Example: a record whose type is any
     * other text and whose state is Bahia fails the first test, is not null at the second, and
     * lands on MainLojasActivity.
     */
    private void recuperarDadosDaEmpresa()
    {
        // A no-op when the call in onCreate already succeeded, since the flag is then true.
        ativarOsDadosOffLine();
        DatabaseReference usuariosRef = firebaseReferencia.child("usuarios");

        DatabaseReference usuarioPesquisa = usuariosRef.child( identificadorUsuario );

        // addValueEventListener fires once with the current value and again on every later change
        // to usuarios/<id>. It is removed when a redirect finishes this screen, and at onDestroy.
        usuarioPesquisaRef = usuarioPesquisa;
        usuarioListener = usuarioPesquisa.addValueEventListener( new ValueEventListener()
        {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot )
            {
                // A missing node yields null and nothing happens: no toast, no redirect, and the
                // listener stays attached, so the record appearing later triggers the decision
                // then.
                if (dataSnapshot.getValue() != null)
                {
                    // Firebase maps the snapshot's fields onto Usuario by property name; a field
                    // absent in the database leaves the matching String property null.
                    Usuario usuarioRecuperado = dataSnapshot.getValue( Usuario.class );

                    // Repeated guard calls; after one success each returns at once without
                    // touching Firebase.
                    ativarOsDadosOffLine();

                    // The equals call on tipoConta below needs this getter to return non-null. A record
                    // without that field would throw inside the callback.
                    tipoConta = usuarioRecuperado.geteConsultorEmpregado();
                    estadoUsuario = usuarioRecuperado.getEstadoEntregaProduto();

                    ativarOsDadosOffLine();

                    // Compared with equals, so case and spelling must match exactly; any other
                    // text, including a different capitalisation, falls through to the company
                    // branches.
                    if ( tipoConta.equals ( "usuarioDoApp" ) )
                    {

                        Toast.makeText(RedirecionarUsuarioActivity.this, "Usuario", Toast.LENGTH_LONG).show();

                        // Detaching this same anonymous listener before leaving keeps a later
                        // database change from rerunning the decision and starting a second screen
                        // after finish.
                        usuarioPesquisaRef.removeEventListener( this );
                        Intent intent = new Intent(getApplicationContext() , MainActivity.class);
                        startActivity(intent);

                        // finish removes this screen from the back stack, so Back from
                        // MainActivity does not return to the redirect.
                        finish();
                    }
                    else if ( estadoUsuario == null )
                    {
                        // A company without its state and city registered is asked for them first.
                        listEstadosBrasilEscolha();
                    }
                    else
                    {
                        // Reached only with a non-null estadoUsuario. In the prompt branch above
                        // the listener stays attached, so each later change to the record reruns
                        // the choice: a record still lacking the state opens another prompt, and
                        // one that now has it ends here.
                        ativarOsDadosOffLine();

                        Toast.makeText(RedirecionarUsuarioActivity.this, "Empresa", Toast.LENGTH_SHORT).show();

                        // Same teardown order as the app-user branch: detach, start the next
                        // screen, then finish.
                        usuarioPesquisaRef.removeEventListener( this );
                        Intent intent = new Intent(getApplicationContext() , MainLojasActivity.class);
                        startActivity(intent);

                        finish();

                    }

                }
            }

            // Read errors, such as permission denied, show the error message. No redirect follows,
            // and the user stays on this screen.
            @Override
            public void onCancelled( DatabaseError databaseError )
            {
                Toast.makeText(RedirecionarUsuarioActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        } );

    }

    /**
     * Can be called any number of times. setPersistenceEnabled throws once the database instance
     * has been used, and the empty catch absorbs that, leaving the flag false so every later call
     * tries again and fails quietly the same way; after one success the flag skips the call.
     */
    public void ativarOsDadosOffLine()
    {
        //ativar os dados offline no firebase
        try
        {
            if ( ! firebaseOffLine )
            {
                FirebaseDatabase.getInstance().setPersistenceEnabled( true );
                firebaseOffLine = true;
            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * First step of company setup: an explanation dialog whose positive button opens the state
     * list. Cancel has no action of its own beyond the button's default dismissal, so the user
     * stays on this screen with no redirect until the record changes.
     */
    private void listEstadosBrasilEscolha()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builder.setTitle("Atenção!");
        builder.setMessage("Para usar nossos serviços, é necessário cadastrar os dados de sua empresa!");
        builder.setPositiveButton("Cadastrar dados", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The handler receives only the tapped index, so this array's order must match the
                // case numbers below; inserting a name shifts every later state onto the wrong
                // city list. The order is alphabetical, with Santa Catarina at 23 and São Paulo at
                // 24.
                final CharSequence [] estadosBrasileiros = {"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia",
                        "Ceará", "Distrito Federal", "Espírito Santo", "Goiás", "Maranhão", "Mato Grosso",
                        "Mato Grosso do Sul", "Minas Gerais", "Pará", "Paraíba", "Paraná", "Pernambuco",
                        "Piauí", "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul",
                        "Rondônia", "Roraima", "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"};


                // This builder shadows the outer one; it builds a second dialog, shown after the
                // first has closed from the button tap.
                AlertDialog.Builder builder = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Estados Brasileiros");
                // -1 starts with no item checked, so the first tap on any state is a change and
                // fires the handler.
                builder.setSingleChoiceItems(estadosBrasileiros, -1, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Example: tapping Bahia delivers which = 4 and calls listBAEscolha;
                        // Tocantins, the last of the 27 entries, delivers 26. Every index from 0
                        // to 26 has a case, and no default branch exists.
                        switch ( which )
                        {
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

                        // Runs after the chosen city dialog has been created and shown, so the
                        // state list closes while the city list stays up. The field is read at tap
                        // time, by which point it has been set below.
                        alertDialogRadio.dismiss();

                    }
                });

                // Assigned before show, so the handler above finds a dialog in the field on the
                // first possible tap.
                alertDialogRadio = builder.create();
                alertDialogRadio.show();

            }
        });

        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        // The outer dialog is a local; its buttons dismiss it on their own, so no field is kept
        // for it.
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * City list for São Paulo. Entries come from the ciSaoPaulo string-array resource, while the
     * state sent along is the literal below, so the two are edited in different places.
     */
    private void listSPEscolha()
    {
        // getStringArray returns a String array, accepted here as CharSequence through array
        // covariance; final lets the click handler index it.
        final CharSequence [] ciSao_Paulo = getResources().getStringArray( R.array.ciSaoPaulo ) ;

        AlertDialog.Builder builderS = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builderS.setTitle("Lista de cidades São Paulo");
        builderS.setSingleChoiceItems(ciSao_Paulo, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Bundle posicaoBundle = new Bundle();
                // Indexes the same array the dialog shows, so which falls inside it.
                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                // This literal is separate from the names in listEstadosBrasilEscolha; renaming a
                // state means changing both to keep them alike.
                it.putExtra("estado", "São Paulo");
                it.putExtra("cidade", ciSao_Paulo[which]);

                // This activity is not finished here, so it stays below the settings screen with
                // its database listener still attached.
                startActivity(it);

                // Dismissed after startActivity, so the list closes while the next screen opens.
                alertDialogListSPEscolha.dismiss();

            }
        });

        alertDialogListSPEscolha = builderS.create();
        alertDialogListSPEscolha.show();

    }

    /**
     * Same flow as São Paulo, reading the ciSantaCatarina resource and sending the literal Santa
     * Catarina as the state.
     */
    private void listSCEscolha()
    {
        final CharSequence [] ciSantaCatarina = getResources().getStringArray( R.array.ciSantaCatarina ) ;

        AlertDialog.Builder builderSC = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        builderSC.setTitle("Lista de cidades Santa Catarina");
        builderSC.setSingleChoiceItems(ciSantaCatarina, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Bundle posicaoBundle = new Bundle();
                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Santa Catarina");
                it.putExtra("cidade", ciSantaCatarina[which]);

                startActivity(it);

                alertDialogListSCEscolha.dismiss();

            }
        });

        alertDialogListSCEscolha = builderSC.create();
        alertDialogListSCEscolha.show();

    }



    /**
     * Acre list, state index 0. Picking the first row sends which = 0, so the cidade extra is
     * ciAC[0] and the estado extra is Acre.
     */
    private void listACEscolha()
    {
        final CharSequence [] ciAC = getResources().getStringArray( R.array.ciAC ) ;

        AlertDialog.Builder builderAC = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderAC.setTitle("Lista de cidades Acre");

        builderAC.setSingleChoiceItems(ciAC, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Bundle posicaoBundle = new Bundle();
                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Acre");
                it.putExtra("cidade", ciAC[which]);

                startActivity(it);

                alertDialogListACEscolha.dismiss();

            }
        });

        alertDialogListACEscolha = builderAC.create();
        alertDialogListACEscolha.show();

    }

    /**
     * Alagoas list, reached from index 1; one tap starts the settings screen and dismisses this
     * dialog.
     */
    private void listALEscolha()
    {
        final CharSequence [] ciAL = getResources().getStringArray( R.array.ciAL ) ;

        AlertDialog.Builder builderAL = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderAL.setTitle("Lista de cidades Alagoas");

        builderAL.setSingleChoiceItems(ciAL, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Alagoas");
                it.putExtra("cidade", ciAL[which]);

                startActivity(it);

                alertDialogListALEscolha.dismiss();

            }
        });

        alertDialogListALEscolha = builderAL.create();
        alertDialogListALEscolha.show();

    }

    /**
     * Amapá list from index 2, built from the ciAP resource; the extras are passed under the keys
     * estado and cidade, like every other list here.
     */
    private void listAPEscolha()
    {
        final CharSequence [] ciAP = getResources().getStringArray( R.array.ciAP ) ;

        AlertDialog.Builder builderAP = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderAP.setTitle("Lista de cidades Amapá");

        builderAP.setSingleChoiceItems(ciAP, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Amapá");
                it.putExtra("cidade", ciAP[which]);

                startActivity(it);

                alertDialogListAPEscolha.dismiss();

            }
        });

        alertDialogListAPEscolha = builderAP.create();
        alertDialogListAPEscolha.show();

    }

    /**
     * Amazonas list from index 3; its builder and dialog field are separate from all the other
     * states'.
     */
    private void listAMEscolha()
    {
        final CharSequence [] ciAM = getResources().getStringArray( R.array.ciAM ) ;

        AlertDialog.Builder builderAm = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderAm.setTitle("Lista de cidades Amazonas");

        builderAm.setSingleChoiceItems(ciAM, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Amazonas");
                it.putExtra("cidade", ciAM[which]);

                startActivity(it);

                alertDialogListAMEscolha.dismiss();

            }
        });

        alertDialogListAMEscolha = builderAm.create();
        alertDialogListAMEscolha.show();

    }

    /**
     * Bahia list from index 4. Example: the third row sends which = 2 and cidade = ciBA[2].
     */
    private void listBAEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciBA ) ;

        AlertDialog.Builder builderBa = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderBa.setTitle("Lista de cidades Bahia");

        builderBa.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Bahia");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListBAEscolha.dismiss();

            }
        });

        alertDialogListBAEscolha = builderBa.create();
        alertDialogListBAEscolha.show();

    }

    /**
     * Ceará list from index 5; the local array takes the ciCE resource, and only that resource
     * decides the cities shown.
     */
    private void listCEEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciCE ) ;

        AlertDialog.Builder builderCe = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderCe.setTitle("Lista de cidades Ceará");

        builderCe.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Ceará");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListCEEscolha.dismiss();

            }
        });

        alertDialogListCEEscolha = builderCe.create();
        alertDialogListCEEscolha.show();

    }

    /**
     * Distrito Federal list from index 6, reading the ciDF resource.
     */
    private void listDFEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciDF ) ;

        AlertDialog.Builder builderDf = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderDf.setTitle("Lista de cidades Distrito Federal");

        builderDf.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Distrito Federal");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListDFEscolha.dismiss();

            }
        });

        alertDialogListDFEscolha = builderDf.create();
        alertDialogListDFEscolha.show();

    }

    /**
     * Espírito Santo list from index 7, reading the ciES resource.
     */
    private void listESEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciES ) ;

        AlertDialog.Builder builderEs = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderEs.setTitle("Lista de cidades Espírito Santo");

        builderEs.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Espírito Santo");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListESEscolha.dismiss();

            }
        });

        alertDialogListESEscolha = builderEs.create();
        alertDialogListESEscolha.show();

    }

    /**
     * Goiás list from index 8, reading the ciGO resource.
     */
    private void listGOEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciGO ) ;

        AlertDialog.Builder builderGo = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderGo.setTitle("Lista de cidades Goiás");

        builderGo.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Goiás");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListGOEscolha.dismiss();

            }
        });

        alertDialogListGOEscolha = builderGo.create();
        alertDialogListGOEscolha.show();

    }

    /**
     * Maranhão list from index 9, reading the ciMA resource.
     */
    private void listMAEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciMA ) ;

        AlertDialog.Builder builderMa = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderMa.setTitle("Lista de cidades Maranhão");

        builderMa.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Maranhão");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListMAEscolha.dismiss();

            }
        });

        alertDialogListMAEscolha = builderMa.create();
        alertDialogListMAEscolha.show();

    }

    /**
     * Mato Grosso list from index 10, reading the ciMT resource; its estado literal is the shorter
     * of the two Mato Grosso names.
     */
    private void listMTEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciMT ) ;

        AlertDialog.Builder builderMt = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderMt.setTitle("Lista de cidades Mato Grosso");

        builderMt.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Mato Grosso");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListMTEscolha.dismiss();

            }
        });

        alertDialogListMTEscolha = builderMt.create();
        alertDialogListMTEscolha.show();

    }

    /**
     * Mato Grosso do Sul list from index 11, reading the ciMS resource.
     */
    private void listMSEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciMS ) ;

        AlertDialog.Builder builderMs = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderMs.setTitle("Lista de cidades Mato Grosso do Sul");

        builderMs.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Mato Grosso do Sul");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListMSEscolha.dismiss();

            }
        });

        alertDialogListMSEscolha = builderMs.create();
        alertDialogListMSEscolha.show();

    }

    /**
     * Minas Gerais list from index 12, reading the ciMG resource.
     */
    private void listMGEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciMG ) ;

        AlertDialog.Builder builderMg = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderMg.setTitle("Lista de cidades Minas Gerais");

        builderMg.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Minas Gerais");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListMGEscolha.dismiss();

            }
        });

        alertDialogListMGEscolha = builderMg.create();
        alertDialogListMGEscolha.show();

    }

    /**
     * Pará list from index 13, reading the ciPA resource.
     */
    private void listPAEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciPA ) ;

        AlertDialog.Builder builderPa = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderPa.setTitle("Lista de cidades Pará");

        builderPa.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Pará");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListPAEscolha.dismiss();

            }
        });

        alertDialogListPAEscolha = builderPa.create();
        alertDialogListPAEscolha.show();

    }

    /**
     * Paraíba list from index 14, reading the ciPB resource.
     */
    private void listPBEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciPB ) ;

        AlertDialog.Builder builderPb = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderPb.setTitle("Lista de cidades Paraíba");

        builderPb.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Paraíba");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListPBEscolha.dismiss();

            }
        });

        alertDialogListPBEscolha = builderPb.create();
        alertDialogListPBEscolha.show();

    }

    /**
     * Paraná list from index 15, reading the ciPR resource.
     */
    private void listPREscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciPR ) ;

        AlertDialog.Builder builderPr = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderPr.setTitle("Lista de cidades Paraná");

        builderPr.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Paraná");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListPREscolha.dismiss();

            }
        });

        alertDialogListPREscolha = builderPr.create();
        alertDialogListPREscolha.show();

    }

    /**
     * Pernambuco list from index 16, reading the ciPE resource.
     */
    private void listPEEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciPE ) ;

        AlertDialog.Builder builderPe = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderPe.setTitle("Lista de cidades Pernambuco");

        builderPe.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Pernambuco");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListPEEscolha.dismiss();

            }
        });

        alertDialogListPEEscolha = builderPe.create();
        alertDialogListPEEscolha.show();

    }

    /**
     * Piauí list from index 17, reading the ciPI resource.
     */
    private void listPIEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciPI ) ;

        AlertDialog.Builder builderPi = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderPi.setTitle("Lista de cidades Piauí");

        builderPi.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Piauí");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListPIEscolha.dismiss();

            }
        });

        alertDialogListPIEscolha = builderPi.create();
        alertDialogListPIEscolha.show();

    }

    /**
     * Rio Grande do Norte list from index 19, reading the ciRN resource.
     */
    private void listRNEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciRN ) ;

        AlertDialog.Builder builderRN = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderRN.setTitle("Lista de cidades Rio Grande do Norte");

        builderRN.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rio Grande do Norte");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListRNEscolha.dismiss();

            }
        });

        alertDialogListRNEscolha = builderRN.create();
        alertDialogListRNEscolha.show();

    }

    /**
     * Rio Grande do Sul list from index 20, reading the ciRS resource.
     */
    private void listRSEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciRS ) ;

        AlertDialog.Builder builderRS = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderRS.setTitle("Lista de cidades Rio Grande do Sul");

        builderRS.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rio Grande do Sul");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListRSEscolha.dismiss();

            }
        });

        alertDialogListRSEscolha = builderRS.create();
        alertDialogListRSEscolha.show();

    }

    /**
     * Rondônia list from index 21, reading the ciRO resource.
     */
    private void listROEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciRO ) ;

        AlertDialog.Builder builderRO = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderRO.setTitle("Lista de cidades Rondônia");

        builderRO.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rondônia");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListROEscolha.dismiss();

            }
        });

        alertDialogListROEscolha = builderRO.create();
        alertDialogListROEscolha.show();

    }

    /**
     * Roraima list from index 22, reading the ciRR resource.
     */
    private void listRREscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciRR ) ;

        AlertDialog.Builder builderRR = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderRR.setTitle("Lista de cidades Roraima");

        builderRR.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Roraima");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListRREscolha.dismiss();

            }
        });

        alertDialogListRREscolha = builderRR.create();
        alertDialogListRREscolha.show();

    }

    /**
     * Sergipe list from index 25, reading the ciSE resource.
     */
    private void listSEEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciSE ) ;

        AlertDialog.Builder builderSE = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderSE.setTitle("Lista de cidades Sergipe");

        builderSE.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Sergipe");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListSEEscolha.dismiss();

            }
        });

        alertDialogListSEEscolha = builderSE.create();
        alertDialogListSEEscolha.show();

    }

    /**
     * Tocantins list from index 26, the last case in the switch, reading the ciTO resource.
     */
    private void listTOEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciTO ) ;

        AlertDialog.Builder builderTO = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderTO.setTitle("Lista de cidades Tocantins");

        builderTO.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Tocantins");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                alertDialogListTOEscolha.dismiss();

            }
        });

        alertDialogListTOEscolha = builderTO.create();
        alertDialogListTOEscolha.show();

    }

    /**
     * Rio de Janeiro list from index 18, reading the ciRJ resource; its place in this class does
     * not matter, because the switch calls it by name.
     */
    private void listRJEscolha()
    {
        final CharSequence [] ciBA = getResources().getStringArray( R.array.ciRJ ) ;

        AlertDialog.Builder builderRj = new AlertDialog.Builder(RedirecionarUsuarioActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builderRj.setTitle("Lista de cidades Rio de Janeiro");

        builderRj.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                Intent it = new Intent(RedirecionarUsuarioActivity.this, ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rio de Janeiro");
                it.putExtra("cidade", ciBA[which]);

                startActivity(it);

                // As in every list, the dismiss comes after startActivity, and this screen stays
                // open underneath.
                alertDialogListRJEscolha.dismiss();

            }
        });

        alertDialogListRJEscolha = builderRj.create();
        alertDialogListRJEscolha.show();

    }
}
