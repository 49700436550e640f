/*
 * Shows the companies of one business category in one Brazilian state and city, read live from the
 * Firebase Realtime Database node empActCity/pt-Br-Brasil/<state>/<city>/<category>, and lets the
 * user build an invitation from them. The starting place, category and mode come from the intent
 * extras. When a stored delivery address is found, its listener points the list at that address
 * instead. The toolbar search item opens a state dialog and then a city dialog, and the category
 * toggles change the last path segment. Two query methods share one live company listener and one
 * result list, so whichever query started last decides what is shown. In invite mode, taps move
 * companies between the main list and a horizontal invitation list, and the button saves a
 * MensagemConversa holding the picked companies, the typed text and the Base64-encoded sender and
 * recipient emails.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresasConvite;
import com.alrato.santos.clevison.alrato.adapter.AdapterParaEmpresa;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListaEmpresasMinhaCidadeActivity extends AppCompatActivity {
    /**
     * firebaseReferencia is the target of recupararEmpresasCadastradas and is set from the stored
     * address or a city dialog. firebaseReferencia2 is the target of
     * recupararEmpresasCadastradasPesquisa and is set from the extras or a category toggle.
     * firebaseRefEndUsuario is the root for the address listener, and firebaseReferenciaEnd is the
     * root for the user-node listener.
     */
    private DatabaseReference firebaseReferencia, firebaseReferencia2, firebaseRefEndUsuario, firebaseReferenciaEnd;
    /**
     * The reference that listenerEmpresas is attached to right now. The next query and onDestroy
     * need it to detach that listener from the right location, because it may sit on either
     * firebaseReferencia or firebaseReferencia2.
     */
    private DatabaseReference refEmpresasOuvida;
    /**
     * Both company queries store their listener in listenerEmpresas and detach the previous one
     * first, so only one company listener is live at a time. listenerEndereco watches the stored
     * address until onDestroy.
     */
    private ValueEventListener listenerEmpresas, listenerEndereco;
    private RecyclerView recyListaEmpMinhaCidade;
    private Toolbar toolbar;
    /**
     * Dialogs are held in fields so that their own item-click handlers can dismiss them once a
     * choice is made.
     */
    private AlertDialog alertDialogRadio, alertDialogRadioOqueVem;
    /**
     * One field per state's city dialog. Each is assigned right before show, so the pick handler
     * can always dismiss it.
     */
    private AlertDialog alertDialogListSPEscolha, alertDialogListSCEscolha, alertDialogListACEscolha,
            alertDialogListALEscolha, alertDialogListAPEscolha, alertDialogListAMEscolha, alertDialogListBAEscolha,
            alertDialogListCEEscolha, alertDialogListDFEscolha, alertDialogListESEscolha, alertDialogListGOEscolha,
            alertDialogListMAEscolha, alertDialogListMTEscolha, alertDialogListMSEscolha, alertDialogListMGEscolha,
            alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPREscolha, alertDialogListPEEscolha,
            alertDialogListPIEscolha, alertDialogListRJEscolha, alertDialogListRNEscolha, alertDialogListRSEscolha,
            alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListSEEscolha, alertDialogListTOEscolha;
    /**
     * The three category toggles are checked and unchecked by hand in every handler, so after any
     * click exactly one of them shows as checked.
     */
    private RadioButton rBBuscaSMercadosMinhaCidade, rBBuscaPadLancRestMinhaCidade, rBBuscaProximasAtualizacoesMinhaCidade;
    private TextView textViewCidadeEnderecoUsuario, textViewEstadoEnderecoUsuario, textViewPaisEnderecoUsuario;
    /**
     * meuEstadoAtual and minhaCidadeAtual hold the raw state and city of the stored address,
     * without the "Estado: " and "Cidade: " prefixes. idEmpresaEscolhida, fotoEmpresa, nomeEmpresa
     * and minhaCompra are written by abrirEmpresa.
     */
    private String meuEstadoAtual, minhaCidadeAtual, identificadorUsuario, meuEstado, minhaCidade,
            idEmpresaEscolhida, fotoEmpresa, nomeEmpresa, identificadorConversaEmpresa, minhaCompra, meuID;
    /**
     * estadoo and cidadee are the state and city path segments. They are taken unchanged from the
     * extras, or built with the "Estado: " and "Cidade: " prefixes by the address listener and the
     * city dialogs. tipoComercio is the category segment, oQueE selects the screen mode, and the
     * two ParaEnvio fields hold Base64-encoded emails used as the invitation's sender and
     * recipient ids.
     */
    public String idDoGrupo, tipoComercio, estadoo, cidadee, usuOuGrupo, oQueE, miguxoDoCoracaoId,
            miguxoDoCoracaoEmail, meuEmail, meuEmailParaEnvio, emailMiguxoParaEnvio, chavIdMsg, chavMsg;
    /**
     * Search results shown in the main list. Both query methods clear and refill this same list;
     * each detaches the query started before it, so the one started last decides what is shown.
     */
    private List<EmpresaCadastro> empresasCadastradas = new ArrayList<>();
    /**
     * Companies picked for an invitation. A tap in the main list moves an entry here, and a tap in
     * the horizontal list moves it back to the main list.
     */
    private List<EmpresaCadastro> listaEmpresasSelecionadas = new ArrayList<>();
    /**
     * Adapter over empresasCadastradas. A fresh instance replaces it each time the address
     * listener finds an address.
     */
    private AdapterParaEmpresa adapterParaEmpresas;
    private RecyclerView recyListaEmpSelecionadas;
    private LinearLayout linearEnqueteListaEmpresas;
    private AdapterEmpresasConvite adapterEmpresasConvite;
    private EditText editTestoConvite;
    private Button buttonCriarConvite;
    private Usuario usuarioLogado, usuarioSelecionado;
    private Grupo grupo;
    /**
     * Row that holds the category toggles; it is hidden in the "souRevendedor" mode.
     */
    private HorizontalScrollView hSOpcoesEmpresas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_empresas_minha_cidade);

        // Views must be bound before the handlers, visibility changes and checked states below use
        // them.
        inicializarComponentes();
        // The logged user's data is needed when no extras arrive, because
        // recuperarCurrilunCandidadoEscolhido reads that user's id.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaEnd = ConfiguracaoFirebase.getFirebase();
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("Empresas");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras supply the initial place, category and mode, plus the parties of an
        // invitation.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            estadoo = bundle.getString("meuEstado");
            cidadee =  bundle.getString("minhaCidade");
            tipoComercio = bundle.getString("tipoComercio");
            oQueE = bundle.getString("oQueE");
            usuarioSelecionado = (Usuario) bundle.getSerializable("usuarioSelecionado");
            usuOuGrupo = bundle.getString("usuOuGrupo");
            idDoGrupo = bundle.getString("idDoGrupo");
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
            miguxoDoCoracaoEmail = bundle.getString("miguxoDoCoracaoEmail");
            // The sender email comes from the "euMeuID" extra. If that extra is absent, the email
            // of the user passed as "usuarioSelecionado" is used.
            meuEmail = bundle.getString("euMeuID");
            if (meuEmail == null) {
                meuEmail = usuarioSelecionado.getEmail();
            }
            // Both emails are Base64-encoded for use as ids. If encoding the friend's email
            // throws, meuEmailParaEnvio has not been assigned yet, so the catch encodes it again
            // and falls back to the selected user's email. The group passed as "idMembrosGrupo" is
            // read only on this failure path.
            try {
                emailMiguxoParaEnvio = Base64Custom.codificarBase64(miguxoDoCoracaoEmail);
                meuEmailParaEnvio = Base64Custom.codificarBase64(meuEmail);
            } catch (Exception e) {
                try {
                    meuEmailParaEnvio = Base64Custom.codificarBase64(meuEmail);
                } catch (Exception e1) {
                    meuEmailParaEnvio = Base64Custom.codificarBase64(usuarioSelecionado.getEmail());
                }
                grupo = (Grupo) bundle.getSerializable("idMembrosGrupo");
            }
        } else {
            // With no extras at all, the user's delivery state and city are read from the users
            // node instead.
            recuperarCurrilunCandidadoEscolhido();
        }

        // Starts the address listener. Its callback runs later and then replaces the company query
        // started below with one built for the stored address.
        recuperarDadosEnderecoUsuario();
        // The checked category follows the mode in oQueE, using the same strings that serve as
        // category keys in the database. A null oQueE makes equals throw, and the catch then
        // applies the same default as the final else: Padaria checked.
        try {
            if (oQueE.equals("Padaria, Lanchonete e Restaurante")) {
                rBBuscaSMercadosMinhaCidade.setChecked(false);
                rBBuscaPadLancRestMinhaCidade.setChecked(true);
                rBBuscaProximasAtualizacoesMinhaCidade.setChecked(false);
            } else if (oQueE.equals( "Mercearia, Mercado e Supermercados")) {
                rBBuscaSMercadosMinhaCidade.setChecked(true);
                rBBuscaPadLancRestMinhaCidade.setChecked(false);
                rBBuscaProximasAtualizacoesMinhaCidade.setChecked(false);
            } else if (oQueE.equals("souRevendedor")) {
                hSOpcoesEmpresas.setVisibility(View.GONE);
            } else {
                rBBuscaSMercadosMinhaCidade.setChecked(false);
                rBBuscaPadLancRestMinhaCidade.setChecked(true);
                rBBuscaProximasAtualizacoesMinhaCidade.setChecked(false);
            }
        }catch (Exception e) {
            rBBuscaSMercadosMinhaCidade.setChecked(false);
            rBBuscaPadLancRestMinhaCidade.setChecked(true);
            rBBuscaProximasAtualizacoesMinhaCidade.setChecked(false);
        }

        try {
            // Query path from the extras:
            // empActCity/pt-Br-Brasil/<estadoo>/<cidadee>/<tipoComercio>. Any exception while
            // building this path or starting the query sends control to the catch below.
            firebaseReferencia2 = ConfiguracaoFirebase.getFirebase().child("empActCity")
                    .child("pt-Br-Brasil")
                    .child(estadoo)
                    .child(cidadee)
                    .child(tipoComercio);
            recupararEmpresasCadastradasPesquisa();
        } catch (Exception e) {
            // meuEstadoAtual and minhaCidadeAtual are filled only by the address listener
            // registered above. That listener is asynchronous and cannot have fired while onCreate
            // is still running. A missing tipoComercio falls back to the Padaria category, because
            // an exception thrown in this catch is not caught.
            if (tipoComercio == null) {
                tipoComercio = "Padaria, Lanchonete e Restaurante";
            }
            firebaseReferencia2 = ConfiguracaoFirebase.getFirebase().child("empActCity")
                    .child("pt-Br-Brasil")
                    .child("Estado: " + meuEstadoAtual)
                    .child("Cidade: " + minhaCidadeAtual)
                    .child(tipoComercio);
            recupararEmpresasCadastradasPesquisa();
        }

        // The query above is already running, but Firebase delivers value events asynchronously on
        // the main thread. The adapter set here therefore exists by the time the listener first
        // calls notifyDataSetChanged.
        recyListaEmpMinhaCidade.setLayoutManager(new LinearLayoutManager(this));
        recyListaEmpMinhaCidade.setHasFixedSize(true);
        adapterParaEmpresas = new AdapterParaEmpresa(empresasCadastradas, this);
        recyListaEmpMinhaCidade.setAdapter(adapterParaEmpresas);

        //Configurar evento de clique touch
        recyListaEmpMinhaCidade.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyListaEmpMinhaCidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // In invite mode a tap moves the company into the invitation. In
                                // every other mode, including a null oQueE, the tap opens the
                                // company's page.
                                if (oQueE != null) {
                                    if (oQueE.equals("umConviteParaEventoEncontroETC")) {
                                        addEmpresaListaConvite(position);
                                    } else {
                                        abrirEmpresa(position);
                                    }
                                } else {
                                    abrirEmpresa(position);
                                }

                            }

                            @Override
                            public void onLongItemClick(View view, final int position) {

                                EmpresaCadastro empresaPref = empresasCadastradas.get(position);

                                // Markets open the supermarket home, every other type the company home.
                                Intent intent = new Intent(ListaEmpresasMinhaCidadeActivity.this,
                                        "Mercearia, Mercado e Supermercados".equals(tipoComercio)
                                                ? MainHomeSupermercadoActivity.class : MainHomeEmpresaActivity.class);
                                // The whole company object is passed under "minhaCompra". The
                                // category selected at the moment of the long press, not a field
                                // of the company, decides which screen opens.
                                intent.putExtra("minhaCompra", empresaPref);
                                startActivity(intent);
                            }

                            // The AdapterView-style callback of the interface is left empty for
                            // this list.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // In invite mode the supermarket toggle is hidden, leaving only the other categories. The
        // invitation panel starts hidden in every mode and appears once a company is picked.
        if (oQueE != null) {
            if (oQueE.equals("umConviteParaEventoEncontroETC")) {
                rBBuscaSMercadosMinhaCidade.setVisibility(View.GONE);
                linearEnqueteListaEmpresas.setVisibility(View.GONE);
            } else {
                rBBuscaSMercadosMinhaCidade.setVisibility(View.VISIBLE);
                linearEnqueteListaEmpresas.setVisibility(View.GONE);
            }
        } else {
            rBBuscaSMercadosMinhaCidade.setVisibility(View.VISIBLE);
            linearEnqueteListaEmpresas.setVisibility(View.GONE);
        }

        // Switching to Padaria empties the invitation and hides its panel before the list is
        // reloaded for the new category.
        rBBuscaPadLancRestMinhaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBBuscaSMercadosMinhaCidade.setChecked(false);
                rBBuscaPadLancRestMinhaCidade.setChecked(true);
                rBBuscaProximasAtualizacoesMinhaCidade.setChecked(false);
                listaEmpresasSelecionadas.clear();
                // adapterEmpresasConvite is created further down in onCreate. This handler runs
                // only on a click after onCreate has returned, so the adapter exists by then.
                adapterEmpresasConvite.notifyDataSetChanged();
                linearEnqueteListaEmpresas.setVisibility(View.GONE);
                // tipoComercio changes even when no place is known yet, so a later address
                // callback or city pick queries this category.
                tipoComercio = "Padaria, Lanchonete e Restaurante";

                // estadoo is set by the extras, by the address listener or by a city dialog. Until
                // one of these has run there is no place to query, and the user is asked to pick
                // one.
                if (estadoo != null) {
                    firebaseReferencia2 = ConfiguracaoFirebase.getFirebase().child("empActCity")
                            .child("pt-Br-Brasil")
                            .child(estadoo)
                            .child(cidadee)
                            .child(tipoComercio);

                    // Detaches whichever company listener was live, including one started from a
                    // city dialog, and listens on the new path.
                    recupararEmpresasCadastradasPesquisa();
                } else {
                    Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Por favor, selecione o local.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // This toggle lists categories that start no query. Each choice shows the same notice and
        // closes the dialog, and the main list keeps its current contents.
        rBBuscaProximasAtualizacoesMinhaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBBuscaSMercadosMinhaCidade.setChecked(false);
                rBBuscaPadLancRestMinhaCidade.setChecked(false);
                rBBuscaProximasAtualizacoesMinhaCidade.setChecked(true);

                // Eight labels, indexed 0 to 7, and the switch below has one case for each index.
                final CharSequence[] itens = new CharSequence[]{"Lojas", "Farmácia",
                        "Hoteís", "Cinemas", "Taxi", "Posto de Gasolina", "Pet Shopp", "Salão de beleza"};

                AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasMinhaCidadeActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Logo você também terá acesso a.");

                // -1 means no item is preselected; item is the index of the tapped label.
                builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        switch (item) {
                            case 0:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 1:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 4:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 5:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 6:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                            case 7:
                                Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Em breve... Aguarde!", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        // The field is assigned before show below, so it is already set when a
                        // choice is clicked.
                        alertDialogRadioOqueVem.dismiss();
                    }
                });
                alertDialogRadioOqueVem = builder.create();
                alertDialogRadioOqueVem.show();
            }
        });

        // Works like the Padaria handler, except that tipoComercio is set only inside the branch.
        // With no place known yet, the category stays as it was.
        rBBuscaSMercadosMinhaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBBuscaSMercadosMinhaCidade.setChecked(true);
                rBBuscaPadLancRestMinhaCidade.setChecked(false);
                rBBuscaProximasAtualizacoesMinhaCidade.setChecked(false);
                listaEmpresasSelecionadas.clear();
                adapterEmpresasConvite.notifyDataSetChanged();
                linearEnqueteListaEmpresas.setVisibility(View.GONE);

                if (estadoo != null) {
                       // From here on, the address callback and the city dialogs also query the
                       // market category.
                       tipoComercio = "Mercearia, Mercado e Supermercados";
                        firebaseReferencia2 = ConfiguracaoFirebase.getFirebase().child("empActCity")
                            .child("pt-Br-Brasil")
                            .child(estadoo)
                            .child(cidadee)
                            .child(tipoComercio);
                    recupararEmpresasCadastradasPesquisa();
                } else {
                    Toast.makeText(ListaEmpresasMinhaCidadeActivity.this, "Por favor, selecione o local.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Created after the click handlers above, which use it only once the screen is showing.
        adapterEmpresasConvite = new AdapterEmpresasConvite(listaEmpresasSelecionadas, getApplicationContext());
        //Configurar RecyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        );
        // Horizontal and not reversed, so picked companies appear left to right in the order they
        // were added.
        recyListaEmpSelecionadas.setLayoutManager(layoutManager);
        recyListaEmpSelecionadas.setHasFixedSize(true);
        recyListaEmpSelecionadas.setAdapter(adapterEmpresasConvite);

        //Configura evento de clique
        recyListaEmpSelecionadas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getApplicationContext(),
                        recyListaEmpSelecionadas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Tapping a picked company removes it from the invitation and
                                // appends it to the end of the main list, not at its old position.
                                // Example: main list A, B, C; picking B leaves A, C; tapping B in
                                // the invitation gives A, C, B.
                                EmpresaCadastro empresaRemovida = listaEmpresasSelecionadas.get(position);
                                listaEmpresasSelecionadas.remove(empresaRemovida);
                                adapterEmpresasConvite.notifyDataSetChanged();
                                empresasCadastradas.add(empresaRemovida);
                                // The next Firebase update clears and rebuilds the main list from
                                // the snapshot, so this appended order lasts only until then.
                                adapterParaEmpresas.notifyDataSetChanged();
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // The invitation is built from whatever companies and text are present when the button is
        // pressed.
        buttonCriarConvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                criarConviteParaUmUsuario();
            }
        });
    }


    /**
     * Moves the tapped company from the main list into the invitation and shows the invitation
     * panel. remove(Object) deletes the first element equal to the chosen one. Right after the add
     * the list holds at least one entry, so the panel becomes visible.
     */
    private void addEmpresaListaConvite(int position) {
        EmpresaCadastro empresaEscolhida = empresasCadastradas.get(position);
        empresasCadastradas.remove(empresaEscolhida);
        adapterParaEmpresas.notifyDataSetChanged();
        listaEmpresasSelecionadas.add(empresaEscolhida);
        adapterEmpresasConvite.notifyDataSetChanged();

        if (listaEmpresasSelecionadas.size() > 0) {
            linearEnqueteListaEmpresas.setVisibility(View.VISIBLE);
        } else {
            linearEnqueteListaEmpresas.setVisibility(View.GONE);
        }

    }

    /**
     * Listens to the logged user's node and, on each change, copies the delivery state and city
     * into meuEstado and minhaCidade. A missing node leaves both fields as they were. The path
     * uses usuarioLogado's id, so that user must be loaded before this runs.
     */
    private void recuperarCurrilunCandidadoEscolhido() {
        firebaseReferenciaEnd.child("usuarios")
                .child(usuarioLogado.getId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    Usuario userMudarLocal = dataSnapshot.getValue(Usuario.class);
                    meuEstado = userMudarLocal.getEstadoEntregaProduto();
                    minhaCidade = userMudarLocal.getCidadeEntregaProduto();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Opens the full company page for the tapped row and passes the company under "dadosEmpresa".
     * Before that, the company's id, photo URL and name are stored in fields.
     */
    private void abrirEmpresa(int position) {
        EmpresaCadastro empresaEscolhida = empresasCadastradas.get(position);

        empresaEscolhida.getUsuarioDono();
        new EmpresaCadastro();
        idEmpresaEscolhida = empresaEscolhida.getIdUsuarioEmpresa();
        fotoEmpresa = empresaEscolhida.getUrlImagemEmpresa();
        nomeEmpresa = empresaEscolhida.getNomeEmpresa();
        minhaCompra = empresaEscolhida.getIdUsuarioEmpresa();

        Intent chat = new Intent(ListaEmpresasMinhaCidadeActivity.this, AreaClienteVisaoCompletaEmpresaActivity.class);
        chat.putExtra("dadosEmpresa", empresaEscolhida);
        startActivity(chat);
    }

    // Método para exibir as empresas para o usuário
    private void recupararEmpresasCadastradas(){
        // Detaching first keeps a single company listener writing into empresasCadastradas. The
        // stored refEmpresasOuvida is used because the live listener may be on
        // firebaseReferencia2, not on firebaseReferencia.
        if (listenerEmpresas != null) {
            refEmpresasOuvida.removeEventListener(listenerEmpresas);
        }
        // Records where this listener lives, for the next query switch and for onDestroy.
        refEmpresasOuvida = firebaseReferencia;
        // The listener stays attached, so every later change under the path rebuilds the whole
        // list again.
        listenerEmpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot fully replace the list. A node with no
                // children leaves the list empty.
                empresasCadastradas.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // A child that cannot be mapped to EmpresaCadastro is logged and skipped, so
                    // one bad record does not hide the rest.
                    try {
                        EmpresaCadastro empresa = dados.getValue(EmpresaCadastro.class);
                        empresasCadastradas.add(empresa);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                // Reversing puts the last child in snapshot order at the top. Example: children A,
                // B, C are listed as C, B, A.
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same rebuild as recupararEmpresasCadastradas, but on firebaseReferencia2. Because the two
     * methods share listenerEmpresas and refEmpresasOuvida, whichever was called last owns the
     * list.
     */
    private void recupararEmpresasCadastradasPesquisa() {
        if (listenerEmpresas != null) {
            refEmpresasOuvida.removeEventListener(listenerEmpresas);
        }
        refEmpresasOuvida = firebaseReferencia2;
        listenerEmpresas = firebaseReferencia2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                empresasCadastradas.clear();
                // The outer try also covers failures while iterating the snapshot, so the reverse
                // and refresh below still run with whatever was collected.
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            EmpresaCadastro empresa = dados.getValue(EmpresaCadastro.class);
                            empresasCadastradas.add(empresa);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Same ordering rule as in the other query: the last child in snapshot order is
                // shown first.
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Watches the user's stored delivery address. Each time one arrives, it updates the subtitle,
     * fills the place fields and restarts the company query for that address and the current
     * category. This replaces any query started from the extras or a toggle.
     */
    private void recuperarDadosEnderecoUsuario() {
        listenerEndereco = firebaseRefEndUsuario.child("enderecoUsuarioEntProd")
                .child(identificadorUsuario).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    DadosEnderecoUsuario dadosEnderecoUsuario = dataSnapshot.getValue(DadosEnderecoUsuario.class);
                    // The subtitle shows "State/City" without prefixes, for example
                    // "Bahia/Salvador".
                    toolbar.setSubtitle(dadosEnderecoUsuario.getEstadoEnderecoUsuario() + "/" + dadosEnderecoUsuario.getCidadeEnderecoUsuario());
                    minhaCidadeAtual = dadosEnderecoUsuario.getCidadeEnderecoUsuario();
                    meuEstadoAtual = dadosEnderecoUsuario.getEstadoEnderecoUsuario();

                    // Extras or an earlier city pick take priority. The address fills estadoo and
                    // cidadee only when nothing else has set them, so later toggle clicks then
                    // query the address.
                    if (estadoo == null) {
                        estadoo = "Estado: " + dadosEnderecoUsuario.getEstadoEnderecoUsuario();
                        cidadee = "Cidade: " + dadosEnderecoUsuario.getCidadeEnderecoUsuario();
                    }

                    // The path is built from the address values, not from estadoo and cidadee.
                    // With state "Bahia" and city "Salvador" it becomes
                    // empActCity/pt-Br-Brasil/Estado: Bahia/Cidade: Salvador/<tipoComercio>.
                    firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                            .child("pt-Br-Brasil")
                            .child("Estado: " + meuEstadoAtual)
                            .child("Cidade: " + minhaCidadeAtual)
                            .child(tipoComercio);

                    // A new adapter is bound over the same empresasCadastradas list object, so
                    // both query methods keep writing into the list this adapter shows.
                    recyListaEmpMinhaCidade.setLayoutManager(new LinearLayoutManager(ListaEmpresasMinhaCidadeActivity.this));
                    recyListaEmpMinhaCidade.setHasFixedSize(true);
                    adapterParaEmpresas = new AdapterParaEmpresa(empresasCadastradas, ListaEmpresasMinhaCidadeActivity.this);
                    recyListaEmpMinhaCidade.setAdapter(adapterParaEmpresas);
                    //Recuperar empresas
                    recupararEmpresasCadastradas();

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reached from index 24 of the state picker. Shows the São Paulo cities from
     * R.array.ciSaoPaulo. A pick sets the prefixed state and city segments, updates the subtitle,
     * points firebaseReferencia at that city and category, restarts the company query and closes
     * the dialog. The other per-state methods below repeat these steps with their own array and
     * state name.
     */
    private void listSPEscolha() {
        final CharSequence[] saoPaulo = getResources().getStringArray(R.array.ciSaoPaulo);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades São Paulo");
        // -1 preselects nothing; item is the index into the resource array, so the tapped name is
        // saoPaulo[item].
        builder.setSingleChoiceItems(saoPaulo, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Example: picking a city named Campinas gives estadoo "Estado: São Paulo",
                // cidadee "Cidade: Campinas" and the subtitle "São Paulo/Campinas".
                estadoo = "Estado: São Paulo";
                cidadee = "Cidade: " + String.valueOf(saoPaulo[item]);
                toolbar.setSubtitle("São Paulo/" + String.valueOf(saoPaulo[item]));
                // tipoComercio is read when the city is picked, so the query uses whichever
                // category is selected at that moment.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                // The field was assigned before show, so it refers to this dialog when the pick
                // arrives.
                alertDialogListSPEscolha.dismiss();
            }
        });
        alertDialogListSPEscolha = builder.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * Index 23 of the state picker; cities come from R.array.ciSantaCatarina and the path segment
     * is "Estado: Santa Catarina".
     */
    private void listSCEscolha() {
        final CharSequence[] sCatarina = getResources().getStringArray(R.array.ciSantaCatarina);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Santa Catarina");
        builder.setSingleChoiceItems(sCatarina, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Santa Catarina";
                cidadee = "Cidade: " + String.valueOf(sCatarina[item]);
                toolbar.setSubtitle("Santa Catarina/" + String.valueOf(sCatarina[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListSCEscolha.dismiss();
            }
        });
        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Index 0 of the state picker; cities come from R.array.ciAC and the path segment is "Estado:
     * Acre".
     */
    private void listACEscolha() {
        final CharSequence[] acre = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Acre");
        builder.setSingleChoiceItems(acre, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Acre";
                cidadee = "Cidade: " + String.valueOf(acre[item]);
                toolbar.setSubtitle("Acre/" + String.valueOf(acre[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Index 1 of the state picker; cities come from R.array.ciAL and the path segment is "Estado:
     * Alagoas".
     */
    private void listALEscolha() {
        final CharSequence[] alagoas = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Alagoas");
        builder.setSingleChoiceItems(alagoas, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Alagoas";
                cidadee = "Cidade: " + String.valueOf(alagoas[item]);
                toolbar.setSubtitle("Alagoas/" + String.valueOf(alagoas[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Index 2 of the state picker. The accented name goes into the path as written, "Estado:
     * Amapá", with cities from R.array.ciAP.
     */
    private void listAPEscolha() {
        final CharSequence[] amapa = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amapá");
        builder.setSingleChoiceItems(amapa, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Amapá";
                cidadee = "Cidade: " + String.valueOf(amapa[item]);
                toolbar.setSubtitle("Amapá/" + String.valueOf(amapa[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Index 3 of the state picker; cities come from R.array.ciAM and the path segment is "Estado:
     * Amazonas".
     */
    private void listAMEscolha() {
        final CharSequence[] amazonas = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amazonas");
        builder.setSingleChoiceItems(amazonas, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Amazonas";
                cidadee = "Cidade: " + String.valueOf(amazonas[item]);
                toolbar.setSubtitle("Amazonas/" + String.valueOf(amazonas[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Index 4 of the state picker; cities come from R.array.ciBA and the path segment is "Estado:
     * Bahia".
     */
    private void listBAEscolha() {
        final CharSequence[] bahia = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Bahia");
        builder.setSingleChoiceItems(bahia, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Bahia";
                cidadee = "Cidade: " + String.valueOf(bahia[item]);
                toolbar.setSubtitle("Bahia/" + String.valueOf(bahia[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Index 5 of the state picker; cities come from R.array.ciCE and the accented segment is
     * "Estado: Ceará".
     */
    private void listCEEscolha() {
        final CharSequence[] ceara = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Ceará");
        builder.setSingleChoiceItems(ceara, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Ceará";
                cidadee = "Cidade: " + String.valueOf(ceara[item]);
                toolbar.setSubtitle("Ceará/" + String.valueOf(ceara[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Index 6 of the state picker. The federal district gets its own list from R.array.ciDF, under
     * "Estado: Distrito Federal".
     */
    private void listDFEscolha() {
        final CharSequence[] distritoFederal = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Distrito Federal");
        builder.setSingleChoiceItems(distritoFederal, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Distrito Federal";
                cidadee = "Cidade: " + String.valueOf(distritoFederal[item]);
                toolbar.setSubtitle("Distrito Federal/" + String.valueOf(distritoFederal[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Index 7 of the state picker; cities come from R.array.ciES and the path segment is "Estado:
     * Espírito Santo".
     */
    private void listESEscolha() {
        final CharSequence[] espiritoSanto = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Espírito Santo");
        builder.setSingleChoiceItems(espiritoSanto, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Espírito Santo";
                cidadee = "Cidade: " + String.valueOf(espiritoSanto[item]);
                toolbar.setSubtitle("Espírito Santo/" + String.valueOf(espiritoSanto[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Index 8 of the state picker; cities come from R.array.ciGO and the path segment is "Estado:
     * Goiás".
     */
    private void listGOEscolha() {
        final CharSequence[] goias = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Goiás");
        builder.setSingleChoiceItems(goias, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Goiás";
                cidadee = "Cidade: " + String.valueOf(goias[item]);
                toolbar.setSubtitle("Goiás/" + String.valueOf(goias[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Index 9 of the state picker; cities come from R.array.ciMA and the path segment is "Estado:
     * Maranhão".
     */
    private void listMAEscolha() {
        final CharSequence[] maranhao = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Maranhão");
        builder.setSingleChoiceItems(maranhao, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Maranhão";
                cidadee = "Cidade: " + String.valueOf(maranhao[item]);
                toolbar.setSubtitle("Maranhão/" + String.valueOf(maranhao[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Index 10 of the state picker; cities come from R.array.ciMT and the path segment is "Estado:
     * Mato Grosso".
     */
    private void listMTEscolha() {
        final CharSequence[] matoGrosso = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso");
        builder.setSingleChoiceItems(matoGrosso, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Mato Grosso";
                cidadee = "Cidade: " + String.valueOf(matoGrosso[item]);
                toolbar.setSubtitle("Mato Grosso/" + String.valueOf(matoGrosso[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * Index 11 of the state picker; cities come from R.array.ciMS. The segment "Estado: Mato
     * Grosso do Sul" is a separate node from the one for Mato Grosso.
     */
    private void listMSEscolha() {
        final CharSequence[] matoGrossoDoSul = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");
        builder.setSingleChoiceItems(matoGrossoDoSul, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Mato Grosso do Sul";
                cidadee = "Cidade: " + String.valueOf(matoGrossoDoSul[item]);
                toolbar.setSubtitle("Mato Grosso do Sul/" + String.valueOf(matoGrossoDoSul[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * Index 12 of the state picker; cities come from R.array.ciMG and the path segment is "Estado:
     * Minas Gerais".
     */
    private void listMGEscolha() {
        final CharSequence[] minasGerais = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");
        builder.setSingleChoiceItems(minasGerais, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Minas Gerais";
                cidadee = "Cidade: " + String.valueOf(minasGerais[item]);
                toolbar.setSubtitle("Minas Gerais/" + String.valueOf(minasGerais[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * Index 13 of the state picker; cities come from R.array.ciPA and the path segment is "Estado:
     * Pará".
     */
    private void listPAEscolha() {
        final CharSequence[] para = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");
        builder.setSingleChoiceItems(para, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Pará";
                cidadee = "Cidade: " + String.valueOf(para[item]);
                toolbar.setSubtitle("Pará/" + String.valueOf(para[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * Index 14 of the state picker; cities come from R.array.ciPB and the path segment is "Estado:
     * Paraíba".
     */
    private void listPBEscolha() {
        final CharSequence[] paraiba = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");
        builder.setSingleChoiceItems(paraiba, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Paraíba";
                cidadee = "Cidade: " + String.valueOf(paraiba[item]);
                toolbar.setSubtitle("Paraíba/" + String.valueOf(paraiba[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * Index 15 of the state picker; cities come from R.array.ciPR and the path segment is "Estado:
     * Paraná".
     */
    private void listPREscolha() {
        final CharSequence[] parana = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");
        builder.setSingleChoiceItems(parana, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Paraná";
                cidadee = "Cidade: " + String.valueOf(parana[item]);
                toolbar.setSubtitle("Paraná/" + String.valueOf(parana[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();
    }

    /**
     * Index 16 of the state picker; cities come from R.array.ciPE and the path segment is "Estado:
     * Pernambuco".
     */
    private void listPEEscolha() {
        final CharSequence[] pernambuco = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pernambuco");
        builder.setSingleChoiceItems(pernambuco, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Pernambuco";
                cidadee = "Cidade: " + String.valueOf(pernambuco[item]);
                toolbar.setSubtitle("Pernambuco/" + String.valueOf(pernambuco[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListPEEscolha.dismiss();
            }
        });
        alertDialogListPEEscolha = builder.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * Index 17 of the state picker; cities come from R.array.ciPI and the path segment is "Estado:
     * Piauí".
     */
    private void listPIEscolha() {
        final CharSequence[] piaui = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Piauí");
        builder.setSingleChoiceItems(piaui, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Piauí";
                cidadee = "Cidade: " + String.valueOf(piaui[item]);
                toolbar.setSubtitle("Piauí/" + String.valueOf(piaui[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListPIEscolha.dismiss();
            }
        });
        alertDialogListPIEscolha = builder.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * Index 19 of the state picker; cities come from R.array.ciRN and the path segment is "Estado:
     * Rio Grande do Norte".
     */
    private void listRNEscolha() {
        final CharSequence[] rioGrandeDoNorte = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Norte");
        builder.setSingleChoiceItems(rioGrandeDoNorte, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Rio Grande do Norte";
                cidadee = "Cidade: " + String.valueOf(rioGrandeDoNorte[item]);
                toolbar.setSubtitle("Rio Grande do Norte/" + String.valueOf(rioGrandeDoNorte[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListRNEscolha.dismiss();
            }
        });
        alertDialogListRNEscolha = builder.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * Index 20 of the state picker; cities come from R.array.ciRS and the path segment is "Estado:
     * Rio Grande do Sul".
     */
    private void listRSEscolha() {
        final CharSequence[] rioGrandeDoSul = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Sul");
        builder.setSingleChoiceItems(rioGrandeDoSul, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Rio Grande do Sul";
                cidadee = "Cidade: " + String.valueOf(rioGrandeDoSul[item]);
                toolbar.setSubtitle("Rio Grande do Sul/" + String.valueOf(rioGrandeDoSul[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListRSEscolha.dismiss();
            }
        });
        alertDialogListRSEscolha = builder.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * Index 21 of the state picker; cities come from R.array.ciRO and the path segment is "Estado:
     * Rondônia".
     */
    private void listROEscolha() {
        final CharSequence[] rondonia = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rondônia");
        builder.setSingleChoiceItems(rondonia, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Rondônia";
                cidadee = "Cidade: " + String.valueOf(rondonia[item]);
                toolbar.setSubtitle("Rondônia/" + String.valueOf(rondonia[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListROEscolha.dismiss();
            }
        });
        alertDialogListROEscolha = builder.create();
        alertDialogListROEscolha.show();
    }

    /**
     * Index 22 of the state picker; cities come from R.array.ciRR and the path segment is "Estado:
     * Roraima".
     */
    private void listRREscolha() {
        final CharSequence[] roraima = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Roraima");
        builder.setSingleChoiceItems(roraima, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Roraima";
                cidadee = "Cidade: " + String.valueOf(roraima[item]);
                toolbar.setSubtitle("Roraima/" + String.valueOf(roraima[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListRREscolha.dismiss();
            }
        });
        alertDialogListRREscolha = builder.create();
        alertDialogListRREscolha.show();
    }

    /**
     * Index 25 of the state picker; cities come from R.array.ciSE and the path segment is "Estado:
     * Sergipe".
     */
    private void listSEEscolha() {
        final CharSequence[] sergipe = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Sergipe");
        builder.setSingleChoiceItems(sergipe, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Sergipe";
                cidadee = "Cidade: " + String.valueOf(sergipe[item]);
                toolbar.setSubtitle("Sergipe/" + String.valueOf(sergipe[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListSEEscolha.dismiss();
            }
        });
        alertDialogListSEEscolha = builder.create();
        alertDialogListSEEscolha.show();
    }

    /**
     * Index 26, the last entry of the state picker; cities come from R.array.ciTO and the path
     * segment is "Estado: Tocantins".
     */
    private void listTOEscolha() {
        final CharSequence[] tocantins = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Tocantins");
        builder.setSingleChoiceItems(tocantins, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Tocantins";
                cidadee = "Cidade: " + String.valueOf(tocantins[item]);
                toolbar.setSubtitle("Tocantins/" + String.valueOf(tocantins[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListTOEscolha.dismiss();
            }
        });
        alertDialogListTOEscolha = builder.create();
        alertDialogListTOEscolha.show();
    }

    /**
     * Index 18 of the state picker; cities come from R.array.ciRJ and the path segment is "Estado:
     * Rio de Janeiro".
     */
    private void listRJEscolha() {
        final CharSequence[] rioDeJaneiro = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio de Janeiro");
        builder.setSingleChoiceItems(rioDeJaneiro, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                estadoo = "Estado: Rio de Janeiro";
                cidadee = "Cidade: " + String.valueOf(rioDeJaneiro[item]);
                toolbar.setSubtitle("Rio de Janeiro/" + String.valueOf(rioDeJaneiro[item]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child(tipoComercio);
                recupararEmpresasCadastradas();
                alertDialogListRJEscolha.dismiss();
            }
        });
        alertDialogListRJEscolha = builder.create();
        alertDialogListRJEscolha.show();
    }
    /**
     * Shows the 27 state names in alphabetical order. The index of the tapped name selects the
     * matching city-list method, so this array and the switch below must stay in the same order.
     * Example: item 24, "São Paulo", calls listSPEscolha.
     */
    private void listEstadosBrasilEndereco() {
        final CharSequence[] itens = new CharSequence[]{"Acre", "Alagoas",
                "Amapá", "Amazonas", "Bahia", "Ceará", "Distrito Federal", "Espírito Santo", "Goiás",
                "Maranhão", "Mato Grosso", "Mato Grosso do Sul", "Minas Gerais","Pará","Paraíba",
                "Paraná", "Pernambuco", "Piauí", "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul",
                "Rondônia", "Roraima", "Santa Catarina", "São Paulo",
                "Sergipe", "Tocantins"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Estados Brasileiros");
        builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Rio de Janeiro (18) comes before Rio Grande do Norte (19) and Rio Grande do Sul
                // (20), matching the alphabetical order of the array above.
                switch (item) {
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

                // The city dialog is already showing when this state dialog closes, so the user
                // goes straight from picking a state to picking a city.
                alertDialogRadio.dismiss();
            }
        });
        alertDialogRadio = builder.create();
        alertDialogRadio.show();
    }

    // Método para inicializar componentes
    private void inicializarComponentes() {
        // These ids belong to the layout set in onCreate, which must already be inflated when this
        // runs.
        recyListaEmpMinhaCidade = (RecyclerView) findViewById(R.id.recyListaEmpMinhaCidade);
        rBBuscaSMercadosMinhaCidade = (RadioButton) findViewById(R.id.rBBuscaSMercadosMinhaCidade);
        rBBuscaPadLancRestMinhaCidade = (RadioButton) findViewById(R.id.rBBuscaPadLancRestMinhaCidade);
        rBBuscaProximasAtualizacoesMinhaCidade = (RadioButton) findViewById(R.id.rBBuscaProximasAtualizacoesMinhaCidade);
        recyListaEmpSelecionadas = (RecyclerView) findViewById(R.id.recyListaEmpSelecionadas);
        linearEnqueteListaEmpresas = (LinearLayout) findViewById(R.id.linearEnqueteListaEmpresas);
        editTestoConvite = (EditText) findViewById(R.id.editTestoConvite);
        buttonCriarConvite = (Button) findViewById(R.id.buttonCriarConvite);
        hSOpcoesEmpresas = (HorizontalScrollView) findViewById(R.id.hSOpcoesEmpresas);
    }

    /**
     * push() on the root creates a reference with a new unique key without writing anything. The
     * key is returned and also kept in chavMsg.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    private void criarConviteParaUmUsuario() {
        // Each invitation gets a fresh key, which serves as its conversation id.
        chavIdMsg = gerarPushKey();
        long dateCadastro = System.currentTimeMillis();
        // Pattern for the stored date: two-digit day, two-digit month and four-digit year, in the
        // device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        String dataCadastro = dateFormat.format(dateCadastro);
        String textoDoConvite = editTestoConvite.getText().toString();

        MensagemConversa mensagemConversa = new MensagemConversa();
        // Sender and recipient ids are the Base64 forms prepared in onCreate, and the current
        // category is stored as the message's oQueE.
        mensagemConversa.setIdUsuarioConversa(meuEmailParaEnvio);
        mensagemConversa.setIdUDestinatario(emailMiguxoParaEnvio);
        mensagemConversa.setMensagemConversa(textoDoConvite);
        mensagemConversa.setIdDaConversa(chavIdMsg);
        mensagemConversa.setoQueE(tipoComercio);
        // The list object itself is handed over, holding whatever companies are picked at this
        // moment.
        mensagemConversa.setEmpresasConvite(listaEmpresasSelecionadas);
        mensagemConversa.setData(dataCadastro);
        // The model method does the storing. The success toast below is shown as soon as this call
        // returns.
        mensagemConversa.salvarAImagemNaConversa();

        Toast.makeText(this, "Convite criado com sucesso!", Toast.LENGTH_LONG).show();
    }

    /**
     * Inflates the toolbar menu whose search item opens the state picker.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);
        return super.onCreateOptionsMenu(menu);     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item opens the state picker. Every item is still passed on to the
        // superclass.
        if (item.getItemId() == R.id.menPesquisaProdutoEmpresa) {
            listEstadosBrasilEndereco();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The address listener is removed through the same path it was added on, since
        // removeEventListener only detaches listeners from that location.
        if (listenerEndereco != null) {
            firebaseRefEndUsuario.child("enderecoUsuarioEntProd")
                    .child(identificadorUsuario).removeEventListener(listenerEndereco);
        }
        // refEmpresasOuvida is wherever the last company query attached, which may be either query
        // reference.
        if (listenerEmpresas != null) {
            refEmpresasOuvida.removeEventListener(listenerEmpresas);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen and returns to the previous one on the back stack.
        finish();

        return false;
    }
}
