/*
 * Shows job postings stored as AreaEmpresaVagas in Firebase Realtime Database, in two lists: one
 * for a chosen city under minhaCidadeVagas/country/state/city, and one under vagasAtivasMundo. At
 * startup onCreate reads the logged-in user and wires the views. recuperarVagasDaCidade then loads
 * the user's profile, builds the city path and attaches a live listener that refills the city
 * list. A second live listener on the user's CV node sets statusCV, and a tap on any posting opens
 * its details only when statusCV is set. The state picker opens a city dialog per state, which
 * rebuilds the city path and reloads through recuperaVagasFiltro, while the two search views run
 * one-shot title-prefix queries. Each live listener is stored with the reference it was attached
 * to, so it can be detached before a reload and again in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All screen state lives in fields that the Firebase callbacks, click handlers and dialog
 * callbacks read and overwrite. Those callbacks run on the main thread, so the fields are not
 * accessed concurrently.
 */
public class ListaDeVagasActivity extends AppCompatActivity {

    /**
     * The two radio buttons switch between city mode and world mode; every handler sets both
     * checked states explicitly.
     */
    private RadioButton rbListaVagasCidade, rbListaVagasPais;
    private RecyclerView recyListaVagasConsulta, recyListaVagasMundo;
    private Button buttonBuscaVagaCidade, buttonPesquisaVagaCidade;
    /**
     * Profile of the signed-in user, read once in onCreate; its id keys both the profile node and
     * the CV node.
     */
    private Usuario usuarioLogado;
    private SearchView searchViewPesquisa;
    private CardView cardView, cardViewVagasMundo;
    private SearchView searchViewPesquisaVagasMundo;
    private TextView cidadeServicosMinhaCidade;
    private AdapterAreaEmpresaVagas adapterListaVagas, adapterListaVagasMundo;
    /**
     * Holds the current city path once a reload runs; it starts at the database root, which
     * recuperarVagasDaCidade relies on to reach usuarios.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * firebaseReferenciaCV stays at the root and is used only to reach meuCVVitae;
     * firebaseReferenciaMundo points at vagasAtivasMundo for the world list and its search.
     */
    private DatabaseReference firebaseReferenciaCV, firebaseReferenciaMundo;
    /**
     * Each reference records where the listener of the same position in the next line was
     * attached, so removeEventListener targets the same location even after firebaseReferencia has
     * been reassigned.
     */
    private DatabaseReference referenciaVagasCidade, referenciaVagasMundo, referenciaCV, referenciaPerfil;
    /**
     * A null listener means nothing is attached; the two remover methods rely on this to make
     * repeated calls harmless.
     */
    private ValueEventListener listenerVagasCidade, listenerVagasMundo, listenerCV, listenerPerfil;
    /**
     * estado and cidade are path segments under minhaCidadeVagas. After the profile listener fires
     * or a city is picked they carry the prefixes "Estado: " and "Cidade: ", for example "Estado:
     * Bahia".
     */
    private String estado;
    private String cidade;
    /**
     * Backing data for the city list. The code clears and refills this same list object and then
     * notifies the adapter that was built from it, so the field is never reassigned.
     */
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();
    /**
     * Backing data for the world list, kept under the same rules as the city list.
     */
    private List<AreaEmpresaVagas> listaDeVagasMundo = new ArrayList<>();
    /**
     * pais holds the country path segment. statusCV stays null until the CV listener reads a CV
     * whose address field is non-null, and while it is null a tap on a posting shows the sign-up
     * prompt instead of the details.
     */
    private String pais, statusCV;
    /**
     * Guards the persistence call in desativarOsDadosOffLine.
     */
    private boolean firebaseOffLine = false;

    /**
     * Each state dialog is kept in a field because its item-click handler is created before
     * builder.create() runs and must dismiss that same dialog later; alertDialogRadio plays this
     * role for the state list.
     */
    private AlertDialog alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAPEscolha,
            alertDialogListAMEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha,
            alertDialogListDFEscolha, alertDialogListESEscolha, alertDialogListGOEscolha,
            alertDialogListMAEscolha, alertDialogListMTEscolha, alertDialogListMSEscolha,
            alertDialogListMGEscolha, alertDialogListPAEscolha, alertDialogListPBEscolha,
            alertDialogListPREscolha, alertDialogListPEEscolha, alertDialogListPIEscolha,
            alertDialogListRNEscolha, alertDialogListRSEscolha, alertDialogListROEscolha,
            alertDialogListRREscolha, alertDialogListSCEscolha, alertDialogListSPEscolha,
            alertDialogListSEEscolha, alertDialogListTOEscolha, alertDialogListRJEscolha,
            alertDialogRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_de_vagas);

        // Taken from the helper before any use below; the country, state, city and id reads all
        // depend on it being non-null.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // Called before any database reference is obtained because Firebase accepts
        // setPersistenceEnabled only before the database instance is first used; otherwise it
        // throws, and the method swallows that exception.
        desativarOsDadosOffLine();

        // These raw profile values, without prefixes, are what the city radio button and city
        // search use until recuperarVagasDaCidade or a city dialog overwrites them.
        pais = usuarioLogado.getPaisEntregaProduto();
        estado = usuarioLogado.getEstadoEntregaProduto();
        cidade = usuarioLogado.getCidadeEntregaProduto();

        rbListaVagasCidade = (RadioButton) findViewById(R.id.rbListaVagasCidade);
        rbListaVagasPais = (RadioButton) findViewById(R.id.rbListaVagasPais);
        recyListaVagasConsulta = (RecyclerView) findViewById(R.id.recyListaVagasConsulta);
        recyListaVagasMundo = (RecyclerView) findViewById(R.id.recyListaVagasMundo);
        buttonBuscaVagaCidade = (Button) findViewById(R.id.buttonBuscaVagaCidade);
        buttonPesquisaVagaCidade = (Button) findViewById(R.id.buttonPesquisaVagaCidade);
        searchViewPesquisa = (SearchView) findViewById(R.id.searchViewPesquisa);
        searchViewPesquisaVagasMundo = (SearchView) findViewById(R.id.searchViewPesquisaVagasMundo);
        cardView = (CardView) findViewById(R.id.cardView);
        cardViewVagasMundo = (CardView) findViewById(R.id.cardViewVagasMundo);
        // Both search cards start hidden; the search button or a mode switch reveals the one for
        // the active mode.
        cardView.setVisibility(View.GONE);
        cardViewVagasMundo.setVisibility(View.GONE);
        cidadeServicosMinhaCidade = (TextView) findViewById(R.id.cidadeServicosMinhaCidade);
        // All three start at the root returned by the helper. firebaseReferencia must still be the
        // root when recuperarVagasDaCidade runs later in onCreate.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaCV = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaMundo = ConfiguracaoFirebase.getFirebase();

        // City mode is the default, so the world list starts hidden.
        recyListaVagasMundo.setVisibility(View.GONE);

        // The world reference is narrowed to vagasAtivasMundo here; recuperaVagasMundo and the
        // world search read from it.
        firebaseReferenciaMundo = ConfiguracaoFirebase.getFirebase().child("vagasAtivasMundo");

        //Config o RecyclerView MUNDO
        recyListaVagasMundo.setLayoutManager(new LinearLayoutManager(this));
        // Item changes do not resize the RecyclerView, so layout is not recomputed when the
        // adapter is notified.
        recyListaVagasMundo.setHasFixedSize(true);
        // The world adapter is created over listaDeVagasMundo before the world-mode handler can
        // call notifyDataSetChanged on it.
        adapterListaVagasMundo = new AdapterAreaEmpresaVagas(listaDeVagasMundo, this);
        recyListaVagasMundo.setAdapter(adapterListaVagasMundo);

        // Starts in city mode, matching the visibility set above.
        rbListaVagasCidade.setChecked(true);
        rbListaVagasPais.setChecked(false);

        // Opens the state list; picking a state leads to that state's city dialog, which reloads
        // the city list.
        buttonBuscaVagaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listEstadosBrasilEndereco();
            }
        });
        // Only reveals the city search card and hides the world one; it loads nothing.
        buttonPesquisaVagaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardView.setVisibility(View.VISIBLE);
                cardViewVagasMundo.setVisibility(View.GONE);
            }
        });
        // Switches to city mode. The list is emptied and notified first, so old rows disappear
        // before the new snapshot arrives. The path is then rebuilt from the current pais, estado
        // and cidade, and a live listener is attached.
        rbListaVagasCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyListaVagasMundo.setVisibility(View.GONE);
                recyListaVagasConsulta.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                cardViewVagasMundo.setVisibility(View.GONE);
                rbListaVagasCidade.setChecked(true);
                rbListaVagasPais.setChecked(false);
                listaDeVagas.clear();
                // adapterListaVagas is assigned further down in onCreate, but a click can only
                // arrive after onCreate returns, so it is set by then.
                adapterListaVagas.notifyDataSetChanged();
                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child(pais)
                        .child(estado)
                        .child(cidade);
                // recuperaVagasFiltro detaches the previous city listener before attaching one to
                // the rebuilt path, so only one live city listener exists at a time.
                recuperaVagasFiltro();
            }
        });
        // Switches to world mode: it shows the world list and search card, clears the world list,
        // and reattaches the live world listener on firebaseReferenciaMundo.
        rbListaVagasPais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyListaVagasMundo.setVisibility(View.VISIBLE);
                recyListaVagasConsulta.setVisibility(View.GONE);
                rbListaVagasCidade.setChecked(false);
                rbListaVagasPais.setChecked(true);
                cardView.setVisibility(View.GONE);
                cardViewVagasMundo.setVisibility(View.VISIBLE);
                listaDeVagasMundo.clear();
                adapterListaVagasMundo.notifyDataSetChanged();
                // If a world search had narrowed firebaseReferenciaMundo, this reload still reads
                // vagasAtivasMundo, because the search resets the reference to that node before
                // querying.
                recuperaVagasMundo();
            }
        });

        //Config o RecyclerView
        recyListaVagasConsulta.setLayoutManager(new LinearLayoutManager(this));
        // City list setup; these lines must run before recuperarVagasDaCidade, whose listener
        // notifies this adapter.
        recyListaVagasConsulta.setHasFixedSize(true);
        adapterListaVagas = new AdapterAreaEmpresaVagas(listaDeVagas, this);
        recyListaVagasConsulta.setAdapter(adapterListaVagas);

        // Starts the profile listener that builds the prefixed city path and fills the city list.
        recuperarVagasDaCidade();

        //Verificar se o currículum já foi preenchido
        verificaSeJaPreencheuCurriculum();

        //Adicionar evento de clique
        recyListaVagasConsulta.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyListaVagasConsulta,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The gate uses statusCV, which is filled asynchronously by the CV
                        // listener. A tap that arrives before that listener has delivered a CV
                        // shows the prompt even if a CV exists.
                        if (statusCV != null) {
                            //Recuperar vaga para passar para a activity
                            AreaEmpresaVagas verVagasCidadePassar = listaDeVagas.get(position);
                            //Enviar vaga escolhida
                            Intent subAdicionarAmigos = new Intent(ListaDeVagasActivity.this,
                                    AreaClienteAbrirDetalheVagaActivity.class);
                            // The chosen posting is passed under the key minhaVaga; the position
                            // indexes listaDeVagas, which is refilled and notified in the same
                            // callback, so positions match the rows on screen.
                            subAdicionarAmigos.putExtra("minhaVaga", verVagasCidadePassar);

                            startActivity(subAdicionarAmigos);
                        } else {
                            // No CV yet: a dialog offers to open the CV form; the activity stays
                            // open underneath.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle("Para ver o detalhe das vagas, é necessário cadastrar seu Currilum");
                            builder.setPositiveButton("Cadastrar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent subVerUmaPostagemUsuarioSegue = new Intent(
                                            ListaDeVagasActivity.this,
                                            CadastrarCurriculumActivity.class);
                                    startActivity(subVerUmaPostagemUsuarioSegue);
                                }
                            });
                            // The empty handler still closes the dialog, which the builder's
                            // buttons do by default.
                            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }

                    // Required by the listener interface; this RecyclerView reports taps only
                    // through the two-argument onItemClick above.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    // Long presses are ignored.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //Adicionar evento de clique no recyListaVagasMundo
        recyListaVagasMundo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyListaVagasMundo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same CV gate as the city list, but the position indexes
                        // listaDeVagasMundo.
                        if (statusCV != null) {
                            //Recuperar vaga para passar para a activity
                            AreaEmpresaVagas verVagasCidadePassar = listaDeVagasMundo.get(position);
                            //Enviar vaga escolhida
                            Intent subAdicionarAmigos = new Intent(ListaDeVagasActivity.this,
                                    AreaClienteAbrirDetalheVagaActivity.class);
                            // Uses the same extra key as the city list, so the detail screen
                            // receives both kinds of posting the same way.
                            subAdicionarAmigos.putExtra("minhaVaga", verVagasCidadePassar);

                            startActivity(subAdicionarAmigos);
                        } else {
                            // Same CV prompt as in the city list.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle("Para ver o detalhe das vagas, é necessário cadastrar seu Currilum");
                            builder.setPositiveButton("Cadastrar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent subVerUmaPostagemUsuarioSegue = new Intent(
                                            ListaDeVagasActivity.this,
                                            CadastrarCurriculumActivity.class);
                                    startActivity(subVerUmaPostagemUsuarioSegue);
                                }
                            });
                            // Closing the dialog is the only effect of Cancelar.
                            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }

                    // Required by the interface and left empty.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    // Long presses on world postings are ignored.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //Configurar SearchView de pesquisa de vagas da cidade
        searchViewPesquisa.setFocusable(true);
        // Hint for the city search box.
        searchViewPesquisa.setQueryHint("Digite aqui para pesquisar");

        //Método onQueryTextListener()
        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String textoDigitado) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String textoDigitado) {
                String textoDigitadoMaiusculo = textoDigitado.toUpperCase();
                pesquisarUsuarios(textoDigitadoMaiusculo);
                // Returning true marks the text change as handled.
                return true;
            }
        });

        //Configurar SearchView de pesquisa de vagas do mundo
        searchViewPesquisaVagasMundo.setFocusable(true);
        // Hint for the world search box.
        searchViewPesquisaVagasMundo.setQueryHint("Digite aqui para pesquisar");
        //Método onQueryTextListener()
        searchViewPesquisaVagasMundo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String textoDigitado) {
                // Submit is left to the SearchView, as in the city search.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String textoDigitado) {
                // Upper-cased for the same case-sensitive prefix match as the city search.
                String textoDigitadoMaiusculo = textoDigitado.toUpperCase();
                // Each keystroke triggers a new one-shot query or a full reload.
                pesquisarVagasMundo(textoDigitadoMaiusculo);
                return true;
            }
        });
    }

    /**
     * Turns off local persistence for FirebaseDatabase; it is called once from onCreate before any
     * reference is built.
     */
    public void desativarOsDadosOffLine()
    {
        try
        {
            // Any exception from setPersistenceEnabled, such as a call after the instance is
            // already in use, is caught and ignored, so the activity keeps starting.
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }
        } catch (Exception ex) {
        }
    }

    private void pesquisarVagasMundo(String textoDigitado) {
        //Limpar lista
        listaDeVagasMundo.clear();
        adapterListaVagasMundo.notifyDataSetChanged();

        //Pesquisar caso tenha o texto de pesquisa com pelo menos 2 caracteres
        if (textoDigitado.length() >= 2) {
            //Recuperar vagas do firebase
            firebaseReferenciaMundo = ConfiguracaoFirebase.getFirebase()
                    .child("vagasAtivasMundo");

            // The live world listener is detached first; otherwise its next update would replace
            // the filtered results with the full list.
            removerListenerVagasMundo();
            Query tLPVagasList = firebaseReferenciaMundo.orderByChild("tituloVagaParaConsultaAreaEmpresaVaga")
                    .startAt(textoDigitado)
                    .endAt(textoDigitado + "\uf8ff");

            // A single-value listener reads once and is never stored, so it needs no removal.
            // Results arrive in title order and are not reversed, unlike the live reloads.
            tLPVagasList.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshotVagas) {
                    //limpar lista
                    listaDeVagasMundo.clear();

                    try {
                        //Listar vagas
                        for (DataSnapshot dados : snapshotVagas.getChildren()) {
                            try {
                                // getValue can throw if a child does not match AreaEmpresaVagas;
                                // the inner try skips that child and keeps the rest.
                                AreaEmpresaVagas vagas = dados.getValue(AreaEmpresaVagas.class);
                                try {
                                    listaDeVagasMundo.add(vagas);
                                } catch (Exception ex3) {ex3.printStackTrace();}
                            } catch (Exception ex2) {ex2.printStackTrace();}
                        }
                    } catch (Exception ex1) {ex1.printStackTrace();}

                    //Notificar adapter
                    adapterListaVagasMundo.notifyDataSetChanged();
                }

                // On a cancelled query the list stays as it was left: cleared by the search
                // method.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            // Clears before recuperaVagasMundo reattaches the live listener, which refills the
            // list from its first snapshot.
            listaDeVagasMundo.clear();
            //caso não tenha pesquisa, volta a lista original
            firebaseReferenciaMundo = ConfiguracaoFirebase.getFirebase()
                    .child("vagasAtivasMundo");
            // The reference is reset to vagasAtivasMundo just above, so the restored list shows
            // every world posting.
            recuperaVagasMundo();
        }
    }

    /**
     * Filters the city list by title prefix, using the same two-character threshold and range
     * query as the world search. The path is built from the current pais, estado and cidade.
     */
    private void pesquisarUsuarios(String textoDigitado) {
        //Limpar lista
        listaDeVagas.clear();
        adapterListaVagas.notifyDataSetChanged();

        //Pesquisar caso tenha o texto de pesquisa com pelo menos 2 caracteres
        if (textoDigitado.length() >= 2) {
            //Recuperar vagas do firebase
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhaCidadeVagas")
                    .child(pais)
                    .child(estado)
                    .child(cidade);

            // Detaches the live city listener so a later database change does not overwrite the
            // search results.
            removerListenerVagasCidade();
            // The query runs on the same city path that recuperaVagasFiltro would use, so the
            // search covers only the current city.
            Query tLPVagasList = firebaseReferencia.orderByChild("tituloVagaParaConsultaAreaEmpresaVaga")
                    .startAt(textoDigitado)
                    .endAt(textoDigitado + "\uf8ff");

            // One-shot read in title order; when it finishes, the list shows only the matching
            // postings.
            tLPVagasList.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshotVagas) {
                    //limpar lista
                    listaDeVagas.clear();

                    try {
                        //Listar vagas
                        for (DataSnapshot dados : snapshotVagas.getChildren()) {
                            try {
                                // A child that fails to convert is logged and skipped; the loop
                                // continues with the next child.
                                AreaEmpresaVagas vagas = dados.getValue(AreaEmpresaVagas.class);
                                try {
                                    listaDeVagas.add(vagas);
                                } catch (Exception ex3) {ex3.printStackTrace();}
                            } catch (Exception ex2) {ex2.printStackTrace();}
                        }
                    } catch (Exception ex1) {ex1.printStackTrace();}

                    //Notificar adapter
                    adapterListaVagas.notifyDataSetChanged();
                }

                // An error leaves the list empty, as cleared at the start of the search.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            // Fewer than two characters restores the city's full list through the live listener.
            listaDeVagas.clear();
            //caso não tenha pesquisa, volta a lista original
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhaCidadeVagas")
                    .child(pais)
                    .child(estado)
                    .child(cidade);
            // recuperaVagasFiltro removes any remaining live listener before attaching, so
            // repeated short queries do not stack listeners.
            recuperaVagasFiltro();
        }
    }

    /**
     * Watches meuCVVitae/<user id> live, so a CV saved on the CV form while this screen is open
     * unlocks posting details without a restart.
     */
    private void verificaSeJaPreencheuCurriculum() {
        // firebaseReferenciaCV is the root, so the path is absolute. The reference is stored so
        // onDestroy can detach listenerCV from it.
        referenciaCV = firebaseReferenciaCV.child("meuCVVitae")
                .child(usuarioLogado.getId());
        listenerCV = referenciaCV
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshotCVCadastrado) {

                        // When the node is absent, statusCV keeps its previous value; when the CV
                        // has no address, getEnderecoMeuCurriculun gives null and the gate stays
                        // closed.
                        if (snapshotCVCadastrado.getValue() != null) {
                            MeuCurriculun meuCurriculun = snapshotCVCadastrado.getValue(MeuCurriculun.class);
                            statusCV = meuCurriculun.getEnderecoMeuCurriculun();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * Reloads the city list from whatever firebaseReferencia currently points to, and keeps
     * listening for changes there until detached.
     */
    private void recuperaVagasFiltro() {
        // Detaching first keeps a single live city listener; without this, an older path's
        // listener could refill the list after the new one.
        removerListenerVagasCidade();
        // The reference is recorded before attaching so removerListenerVagasCidade detaches from
        // this exact location later.
        referenciaVagasCidade = firebaseReferencia;
        //Recuperar vagas da referência atual
        listenerVagasCidade = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshotVagas) {
                //Limpar lista
                listaDeVagas.clear();

                // Every snapshot replaces the whole list: it is cleared above and rebuilt child by
                // child.
                try {
                    //Listar vagas
                    for (DataSnapshot dados : snapshotVagas.getChildren()) {
                        try {
                            AreaEmpresaVagas vagas = dados.getValue(AreaEmpresaVagas.class);
                            try {
                                listaDeVagas.add(vagas);
                            } catch (Exception ex3) {ex3.printStackTrace();}
                        } catch (Exception ex2) {ex2.printStackTrace();}
                    }
                } catch (Exception ex1) {ex1.printStackTrace();}

                // Children arrive in key order, and reversing shows the last key first; for
                // example, keys a, b, c are displayed c, b, a.
                Collections.reverse(listaDeVagas);
                adapterListaVagas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Reloads the full world list from firebaseReferenciaMundo with a live listener, the same way
     * recuperaVagasFiltro does for the city.
     */
    private void recuperaVagasMundo() {
        // Removes the previous world listener, whether from an earlier mode switch or an earlier
        // search reset.
        removerListenerVagasMundo();
        // Recorded so removerListenerVagasMundo detaches from the reference this listener is
        // attached to.
        referenciaVagasMundo = firebaseReferenciaMundo;
        //Recuperar vagas do mundo
        listenerVagasMundo = firebaseReferenciaMundo.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshotVagasMundo) {
                //Limpar lista
                listaDeVagasMundo.clear();

                // Each child is converted separately; a child that fails is logged and the others
                // are still listed.
                try {
                    //Listar vagas
                    for (DataSnapshot dados : snapshotVagasMundo.getChildren()) {
                        try {
                            AreaEmpresaVagas vagasMundo = dados.getValue(AreaEmpresaVagas.class);
                            try {
                                listaDeVagasMundo.add(vagasMundo);
                            } catch (Exception ex3) {ex3.printStackTrace();}
                        } catch (Exception ex2) {ex2.printStackTrace();}
                    }
                } catch (Exception ex1) {ex1.printStackTrace();}

                // Reversed like the city list, so the last child key appears at the top.
                Collections.reverse(listaDeVagasMundo);
                adapterListaVagasMundo.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Reads the user's profile at usuarios/<id> from the root held in firebaseReferencia. From it
     * the method builds the city path and attaches the live city listener.
     */
    private void recuperarVagasDaCidade() {
        //Recuperar cidade a procurar
        referenciaPerfil = firebaseReferencia.child("usuarios")
                .child(usuarioLogado.getId());
        // The profile listener is live: each profile change rebuilds the path and reattaches the
        // city listener. It is stored so onDestroy can remove it.
        listenerPerfil = referenciaPerfil
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshotMeusDados) {
                        // Nothing happens if the profile node is missing; the city list then stays
                        // empty and the header label keeps its layout text.
                        if (snapshotMeusDados.getValue() != null) {
                            Usuario users = snapshotMeusDados.getValue(Usuario.class);

                            // The prefixes produce the same path shape as the city dialogs. For
                            // example, country Brasil, state Bahia and city Salvador give
                            // minhaCidadeVagas/pt-Br-Brasil/Estado: Bahia/Cidade: Salvador.
                            pais = "pt-Br-" + users.getPaisEntregaProduto();
                            estado = "Estado: " + users.getEstadoEntregaProduto();
                            cidade = "Cidade: " + users.getCidadeEntregaProduto();
                            // The label shows the unprefixed city and country, not the path
                            // segments.
                            cidadeServicosMinhaCidade.setText(users.getCidadeEntregaProduto() + " / "
                                    + users.getPaisEntregaProduto());

                            //Recuperar os dados para a Lista
                            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("minhaCidadeVagas")
                                    .child(pais)
                                    .child(estado)
                                    .child(cidade);
                            //Recuperar vagas da cidade
                            removerListenerVagasCidade();
                            // This body repeats recuperaVagasFiltro: detach, record the reference,
                            // attach, clear, refill and reverse. The reference must be recorded
                            // before attaching for later removal to work.
                            referenciaVagasCidade = firebaseReferencia;
                            // Any change under the city node refires this listener and rebuilds
                            // the whole list.
                            listenerVagasCidade = firebaseReferencia.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshotVagas) {
                                    //Limpar lista
                                    listaDeVagas.clear();

                                    // Conversion errors are caught per child so one malformed
                                    // posting does not empty the list.
                                    try {
                                        //Listar vagas
                                        for (DataSnapshot dados : snapshotVagas.getChildren()) {
                                            try {
                                                AreaEmpresaVagas vagas = dados.getValue(AreaEmpresaVagas.class);
                                                try {
                                                    listaDeVagas.add(vagas);
                                                } catch (Exception ex3) {ex3.printStackTrace();}
                                            } catch (Exception ex2) {ex2.printStackTrace();}
                                        }
                                    } catch (Exception ex1) {ex1.printStackTrace();}

                                    // Newest-key-first order, matching the other live loads.
                                    Collections.reverse(listaDeVagas);
                                    adapterListaVagas.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * Shows São Paulo's cities from the ciSaoPaulo array as a single-choice dialog. Passing -1
     * preselects nothing, so every tap reports a real index.
     */
    private void listSPEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciSaoPaulo = getResources().getStringArray(R.array.ciSaoPaulo);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades São Paulo");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciSaoPaulo, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.
                estado = "Estado: " + "São Paulo";
                // The tapped index selects the city name; the prefix matches the path shape used
                // by recuperarVagasDaCidade.
                cidade = "Cidade: " + ciSaoPaulo[posicao];
                // The label shows the bare city and state names.
                cidadeServicosMinhaCidade.setText(ciSaoPaulo[posicao] + " / " + "São Paulo");
                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListSPEscolha.dismiss();
            }
        });

        //Criar AlertDialog
        alertDialogListSPEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListSPEscolha.show();
    }

    /**
     * City dialog for Santa Catarina, backed by the ciSantaCatarina array; a tap sets estado and
     * cidade and reloads the city list.
     */
    private void listSCEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciSantaCatarina = getResources().getStringArray(R.array.ciSantaCatarina);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Santa Catarina");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciSantaCatarina, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Santa Catarina";
                // For example, tapping index 0 sets cidade to "Cidade: " followed by the first
                // entry of ciSantaCatarina.
                cidade = "Cidade: " + ciSantaCatarina[posicao];
                cidadeServicosMinhaCidade.setText(ciSantaCatarina[posicao] + " / " + "Santa Catarina");
                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListSCEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListSCEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListSCEscolha.show();
    }

    /**
     * City dialog for Acre, backed by the ciAC array, following the same steps as the other state
     * dialogs.
     */
    private void listACEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciAC = getResources().getStringArray(R.array.ciAC);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Acre");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciAC, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.
                estado = "Estado: " + "Acre";
                // The index comes from the array shown in this dialog, so it is always within
                // range.
                cidade = "Cidade: " + ciAC[posicao];
                cidadeServicosMinhaCidade.setText(ciAC[posicao] + " / " + "Acre");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListACEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListACEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListACEscolha.show();
    }

    /**
     * City dialog for Alagoas, backed by ciAL; the selection rebuilds the path under pt-Br-Brasil
     * and reloads.
     */
    private void listALEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciAL = getResources().getStringArray(R.array.ciAL);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Alagoas");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciAL, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.
                estado = "Estado: " + "Alagoas";
                // The prefixed name becomes the last path segment under minhaCidadeVagas.
                cidade = "Cidade: " + ciAL[posicao];
                cidadeServicosMinhaCidade.setText(ciAL[posicao] + " / " + "Alagoas");
                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListALEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListALEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListALEscolha.show();
    }

    /**
     * City dialog for Amapá, backed by ciAP.
     */
    private void listAPEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciAP = getResources().getStringArray(R.array.ciAP);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Amapá");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciAP, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Amapá";
                // The prefixed city name is used only as the path segment; the label below uses
                // the bare name.
                cidade = "Cidade: " + ciAP[posicao];
                cidadeServicosMinhaCidade.setText(ciAP[posicao] + " / " + "Amapá");
                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListAPEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListAPEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListAPEscolha.show();
    }

    /**
     * City dialog for Amazonas, backed by ciAM.
     */
    private void listAMEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciAM = getResources().getStringArray(R.array.ciAM);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Amazonas");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciAM, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Amazonas";
                // cidade keeps this value after the dialog closes, so later city searches and the
                // city radio button use this city.
                cidade = "Cidade: " + ciAM[posicao];
                cidadeServicosMinhaCidade.setText(ciAM[posicao] + " / " + "Amazonas");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListAMEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListAMEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListAMEscolha.show();
    }

    /**
     * City dialog for Bahia, backed by ciBA.
     */
    private void listBAEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciBA = getResources().getStringArray(R.array.ciBA);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Bahia");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Bahia";
                // The "Cidade: " prefix plus the array entry forms the city key under "Estado:
                // Bahia".
                cidade = "Cidade: " + ciBA[posicao];
                cidadeServicosMinhaCidade.setText(ciBA[posicao] + " / " + "Bahia");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListBAEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListBAEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListBAEscolha.show();
    }

    /**
     * City dialog for Ceará, backed by ciCE.
     */
    private void listCEEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciCE = getResources().getStringArray(R.array.ciCE);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Ceará");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciCE, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Ceará";
                // The selection overwrites cidade for every later city reload and search.
                cidade = "Cidade: " + ciCE[posicao];
                cidadeServicosMinhaCidade.setText(ciCE[posicao] + " / " + "Ceará");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListCEEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListCEEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListCEEscolha.show();
    }

    /**
     * City dialog for Distrito Federal, backed by ciDF.
     */
    private void listDFEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciDF = getResources().getStringArray(R.array.ciDF);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Distrito Federal");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciDF, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Distrito Federal";
                // The city key is built from the ciDF entry at the tapped index.
                cidade = "Cidade: " + ciDF[posicao];
                cidadeServicosMinhaCidade.setText(ciDF[posicao] + " / " + "Distrito Federal");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListDFEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListDFEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListDFEscolha.show();
    }

    /**
     * City dialog for Espírito Santo, backed by ciES.
     */
    private void listESEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciES = getResources().getStringArray(R.array.ciES);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Espírito Santo");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciES, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Espírito Santo";
                // The prefixed city joins the state segment "Estado: Espírito Santo" in the path.
                cidade = "Cidade: " + ciES[posicao];
                cidadeServicosMinhaCidade.setText(ciES[posicao] + " / " + "Espírito Santo");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListESEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListESEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListESEscolha.show();
    }

    /**
     * City dialog for Goiás, backed by ciGO.
     */
    private void listGOEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciGO = getResources().getStringArray(R.array.ciGO);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Goiás");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciGO, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Goiás";
                // The tapped index is used directly with ciGO.
                cidade = "Cidade: " + ciGO[posicao];
                cidadeServicosMinhaCidade.setText(ciGO[posicao] + " / " + "Goiás");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListGOEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListGOEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListGOEscolha.show();
    }

    /**
     * City dialog for Maranhão, backed by ciMA.
     */
    private void listMAEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciMA = getResources().getStringArray(R.array.ciMA);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Maranhão");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciMA, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Maranhão";
                // Sets the city path segment for later reloads and searches.
                cidade = "Cidade: " + ciMA[posicao];
                cidadeServicosMinhaCidade.setText(ciMA[posicao] + " / " + "Maranhão");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListMAEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListMAEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListMAEscolha.show();
    }

    /**
     * City dialog for Mato Grosso, backed by ciMT.
     */
    private void listMTEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciMT = getResources().getStringArray(R.array.ciMT);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Mato Grosso");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciMT, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Mato Grosso";
                // The prefixed city becomes the last path segment.
                cidade = "Cidade: " + ciMT[posicao];
                cidadeServicosMinhaCidade.setText(ciMT[posicao] + " / " + "Mato Grosso");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListMTEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListMTEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListMTEscolha.show();
    }

    /**
     * City dialog for Mato Grosso do Sul, backed by ciMS.
     */
    private void listMSEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciMS = getResources().getStringArray(R.array.ciMS);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Mato Grosso do Sul");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciMS, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Mato Grosso do Sul";
                // The city key is built from ciMS at the tapped index.
                cidade = "Cidade: " + ciMS[posicao];
                cidadeServicosMinhaCidade.setText(ciMS[posicao] + " / " + "Mato Grosso do Sul");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListMSEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListMSEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListMSEscolha.show();
    }

    /**
     * City dialog for Minas Gerais, backed by ciMG.
     */
    private void listMGEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciMG = getResources().getStringArray(R.array.ciMG);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Minas Gerais");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciMG, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Minas Gerais";
                // The selection overwrites cidade with the prefixed name.
                cidade = "Cidade: " + ciMG[posicao];
                cidadeServicosMinhaCidade.setText(ciMG[posicao] + " / " + "Minas Gerais");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListMGEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListMGEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListMGEscolha.show();
    }

    /**
     * City dialog for Pará, backed by ciPA.
     */
    private void listPAEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciPA = getResources().getStringArray(R.array.ciPA);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Pará");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciPA, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Pará";
                // The prefixed city goes under "Estado: Pará".
                cidade = "Cidade: " + ciPA[posicao];
                cidadeServicosMinhaCidade.setText(ciPA[posicao] + " / " + "Pará");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListPAEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListPAEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListPAEscolha.show();
    }

    /**
     * City dialog for Paraíba, backed by ciPB.
     */
    private void listPBEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciPB = getResources().getStringArray(R.array.ciPB);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Paraíba");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciPB, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Paraíba";
                // The city key is built from the ciPB entry.
                cidade = "Cidade: " + ciPB[posicao];
                cidadeServicosMinhaCidade.setText(ciPB[posicao] + " / " + "Paraíba");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListPBEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListPBEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListPBEscolha.show();
    }

    /**
     * City dialog for Paraná, backed by ciPR.
     */
    private void listPREscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciPR = getResources().getStringArray(R.array.ciPR);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Paraná");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciPR, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Paraná";
                // The prefixed city name is stored for the path.
                cidade = "Cidade: " + ciPR[posicao];
                cidadeServicosMinhaCidade.setText(ciPR[posicao] + " / " + "Paraná");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListPREscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListPREscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListPREscolha.show();
    }

    /**
     * City dialog for Pernambuco, backed by ciPE.
     */
    private void listPEEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciPE = getResources().getStringArray(R.array.ciPE);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Pernambuco");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciPE, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Pernambuco";
                // The city key is built from the ciPE entry at the tapped index.
                cidade = "Cidade: " + ciPE[posicao];
                cidadeServicosMinhaCidade.setText(ciPE[posicao] + " / " + "Pernambuco");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListPEEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListPEEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListPEEscolha.show();
    }

    /**
     * City dialog for Piauí, backed by ciPI.
     */
    private void listPIEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciPI = getResources().getStringArray(R.array.ciPI);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Piauí");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciPI, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Piauí";
                // The prefixed city is the last segment of the new path.
                cidade = "Cidade: " + ciPI[posicao];
                cidadeServicosMinhaCidade.setText(ciPI[posicao] + " / " + "Piauí");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListPIEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListPIEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListPIEscolha.show();
    }

    /**
     * City dialog for Rio Grande do Norte, backed by ciRN.
     */
    private void listRNEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciRN = getResources().getStringArray(R.array.ciRN);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Rio Grande do Norte");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciRN, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Rio Grande do Norte";
                // The city key is built from the ciRN entry.
                cidade = "Cidade: " + ciRN[posicao];
                cidadeServicosMinhaCidade.setText(ciRN[posicao] + " / " + "Rio Grande do Norte");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListRNEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListRNEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListRNEscolha.show();
    }

    /**
     * City dialog for Rio Grande do Sul, backed by ciRS.
     */
    private void listRSEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciRS = getResources().getStringArray(R.array.ciRS);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Rio Grande do Sul");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciRS, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Rio Grande do Sul";
                // The prefixed city goes under "Estado: Rio Grande do Sul".
                cidade = "Cidade: " + ciRS[posicao];
                cidadeServicosMinhaCidade.setText(ciRS[posicao] + " / " + "Rio Grande do Sul");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListRSEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListRSEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListRSEscolha.show();
    }

    /**
     * City dialog for Rondônia, backed by ciRO.
     */
    private void listROEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciRO = getResources().getStringArray(R.array.ciRO);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Rondônia");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciRO, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Rondônia";
                // The city key is built from the ciRO entry.
                cidade = "Cidade: " + ciRO[posicao];
                cidadeServicosMinhaCidade.setText(ciRO[posicao] + " / " + "Rondônia");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListROEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListROEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListROEscolha.show();
    }

    /**
     * City dialog for Roraima, backed by ciRR.
     */
    private void listRREscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciRR = getResources().getStringArray(R.array.ciRR);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Roraima");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciRR, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Roraima";
                // The prefixed city is stored for reloads and searches.
                cidade = "Cidade: " + ciRR[posicao];
                cidadeServicosMinhaCidade.setText(ciRR[posicao] + " / " + "Roraima");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListRREscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListRREscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListRREscolha.show();
    }

    /**
     * City dialog for Sergipe, backed by ciSE.
     */
    private void listSEEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciSE = getResources().getStringArray(R.array.ciSE);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Sergipe");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciSE, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Sergipe";
                // The city key is built from the ciSE entry at the tapped index.
                cidade = "Cidade: " + ciSE[posicao];
                cidadeServicosMinhaCidade.setText(ciSE[posicao] + " / " + "Sergipe");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListSEEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListSEEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListSEEscolha.show();
    }

    /**
     * City dialog for Tocantins, backed by ciTO.
     */
    private void listTOEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciTO = getResources().getStringArray(R.array.ciTO);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Tocantins");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciTO, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Tocantins";
                // The prefixed city goes under "Estado: Tocantins".
                cidade = "Cidade: " + ciTO[posicao];
                cidadeServicosMinhaCidade.setText(ciTO[posicao] + " / " + "Tocantins");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListTOEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListTOEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListTOEscolha.show();
    }

    /**
     * City dialog for Rio de Janeiro, backed by ciRJ.
     */
    private void listRJEscolha() {
        //Obtenha a String-Array
        final CharSequence[] ciRJ = getResources().getStringArray(R.array.ciRJ);

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Lista de cidades Rio de Janeiro");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(ciRJ, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Recuperar o indice selecionado e seu valor.

                estado = "Estado: " + "Rio de Janeiro";
                // The city key is built from the ciRJ entry.
                cidade = "Cidade: " + ciRJ[posicao];
                cidadeServicosMinhaCidade.setText(ciRJ[posicao] + " / " + "Rio de Janeiro");

                //Recuperar os dados para a Lista
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);

                //Recuperar vagas da cidade
                recuperaVagasFiltro();

                //fecha a Dialog
                alertDialogListRJEscolha.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogListRJEscolha = builder.create();
        //Apresentar AlertDialog
        alertDialogListRJEscolha.show();
    }

    /**
     * Shows the 27 state names; tapping one opens that state's city dialog, and the city choice
     * then reloads the list.
     */
    private void listEstadosBrasilEndereco() {
        //Lista
        final CharSequence[] listEstadosBrasilEndereco = {
                "Acre", "Alagoas", "Amapá", "Amazonas", "Bahia", "Ceará", "Distrito Federal",
                "Espírito Santo", "Goiás", "Maranhão", "Mato Grosso", "Mato Grosso do Sul",
                "Minas Gerais", "Pará", "Paraíba", "Paraná", "Pernambuco", "Piauí",
                "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia",
                "Roraima", "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"
        };

        //Configuração do AlertDialog Radio Button
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("Estados Brasileiros");
        //configurar o itme, configurar a lista de opções
        builder.setSingleChoiceItems(listEstadosBrasilEndereco, -1, new DialogInterface.OnClickListener() {

            // The switch depends on the label order in the array. For example, index 18 is "Rio de
            // Janeiro" and opens listRJEscolha, so reordering the labels requires reordering the
            // cases.
            @Override
            public void onClick(DialogInterface dialog, int posicao) {
                //Abrir a lista de cidades do estado selecionado
                switch (posicao) {
                    // Index 0 is Acre, the first label.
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
                    // Rio de Janeiro comes before the Rio Grande states in the label order, so it
                    // takes index 18.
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
                    // Index 26, Tocantins, is the last label; no other index can be reported.
                    case 26:
                        listTOEscolha();
                        break;
                }

                //fecha a Dialog
                alertDialogRadio.dismiss();
            }
        });
        //Criar AlertDialog
        alertDialogRadio = builder.create();
        //Apresentar AlertDialog
        alertDialogRadio.show();
    }

    /**
     * Detaches the live city listener from the reference it was attached to. Setting the field to
     * null makes a second call a no-op.
     */
    private void removerListenerVagasCidade() {
        if (listenerVagasCidade != null) {
            // Uses referenciaVagasCidade rather than firebaseReferencia, because
            // firebaseReferencia may already point to a new path.
            referenciaVagasCidade.removeEventListener(listenerVagasCidade);
            listenerVagasCidade = null;
        }
    }

    /**
     * Same detach-and-null pattern for the world listener, used before each world reload and in
     * onDestroy.
     */
    private void removerListenerVagasMundo() {
        if (listenerVagasMundo != null) {
            // referenciaVagasMundo is always set together with listenerVagasMundo, so it is
            // non-null whenever the listener is.
            referenciaVagasMundo.removeEventListener(listenerVagasMundo);
            listenerVagasMundo = null;
        }
    }

    /**
     * Detaches every live listener so no callback touches the lists or views after the activity is
     * gone; one-shot search listeners need no removal.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The CV and profile listeners are removed directly, since they have no remover method.
        if (listenerCV != null) {
            referenciaCV.removeEventListener(listenerCV);
        }
        if (listenerPerfil != null) {
            referenciaPerfil.removeEventListener(listenerPerfil);
        }
        removerListenerVagasCidade();
        removerListenerVagasMundo();
    }

    /**
     * The Up button finishes the activity; onDestroy then detaches the listeners.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
