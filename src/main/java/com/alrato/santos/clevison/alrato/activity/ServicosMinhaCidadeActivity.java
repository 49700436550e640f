/*
 * Shows service posts stored in the Firebase Realtime Database under
 * minhaCidadeServUsuarios/pt-Br-Brasil/<state>/<city>. It starts with the logged-in user's own
 * city and lets the user switch city or search by title. onCreate reads the user's record once
 * through recuperarEnderecoUsuario, whose callback fills estado and cidade, installs the adapter
 * over listaServicosMiguxo and calls servicosQueOMiguxoPresta to attach a persistent listener. A
 * state dialog opens one of 27 per-state city dialogs, and the pick goes through
 * recupararServCidadeSelecionada into that same listener method. All these paths share estado,
 * cidade, servicosMiguxoSelecionadoRef and listaServicosMiguxo, and the reference must be set
 * before the listener method runs.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterServicosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only one services listener is attached at a time; servicosListener and servicosListenerRef track
 * it until it is replaced or onDestroy removes it.
 */
public class ServicosMinhaCidadeActivity extends AppCompatActivity {

    /**
     * State and city names used as the last two path segments. Both are null until the address
     * callback or a city pick sets them, and a search while either is still null falls back to
     * reloading the address.
     */
    public String   estado,cidade;

    /**
     * Backing list for adapterListaServicosMiguxo and the source for item clicks. The services
     * listener and the search clear and refill it in place, so the adapter must keep this same
     * instance.
     */
    private List<MeusServicosQuePresto> listaServicosMiguxo = new ArrayList<>();
    /**
     * Backs the adapter installed in onCreate, which stays on screen only until the address
     * callback swaps in adapterListaServicosMiguxo.
     */
    private List<MeusServicosQuePresto> listaServicosIdolos = new ArrayList<>();
    private RecyclerView recyListaServicosCidade;
    private TextView cidadeServicosMinhaCidade,txtTotalServicosCidade;
    private String nomeMeuMiguxo, miguxoDoCoracaoId, caminhoFotoDoMiguxo,miguxoDoCoracaoAcompanha,miguxoDoCoracaoAcompanhado,oQueE;
    private Usuario usuarioLogado;
    /**
     * firebaseRef is used to read the user's record; firebaseReferencia is reassigned by each city
     * picker.
     */
    private DatabaseReference firebaseRef,bloqueadosRef,firebaseReferencia;
    private String idUsuarioLogado;
    private List<String> followingList ;
    private LinearLayout lLMsgQuandoEstiverSemServico;
    private Button buttonCadastrarServico,buttonBuscaServicoCidade,buttonPesquisaServicoCidade;
    /**
     * State picker dialog, kept in a field so its own item click can dismiss it.
     */
    private AlertDialog alertDialogRadio;
    private CardView cardView;
    private SearchView searchViewPesquisa;

    private AlertDialog alertDialogRadioOqueVem;
    /**
     * Loading spinner; each call of servicosQueOMiguxoPresta replaces it, and the services
     * listener dismisses it once data arrives.
     */
    private AlertDialog dialogMiguxoRecados;
    /**
     * One city dialog per state, each held so the item click inside its builder can dismiss the
     * dialog that create() returned.
     */
    private AlertDialog alertDialogListACEscolha,alertDialogListALEscolha,alertDialogListAMEscolha,alertDialogListAPEscolha,
            alertDialogListBAEscolha,alertDialogListCEEscolha,alertDialogListDFEscolha,alertDialogListESEscolha,
            alertDialogListGOEscolha,alertDialogListMAEscolha,alertDialogListMGEscolha,alertDialogListMSEscolha,alertDialogListMTEscolha,
            alertDialogListPAEscolha,alertDialogListPBEscolha,alertDialogListPEEscolha,alertDialogListPIEscolha,alertDialogListPREscolha,
            alertDialogListRJEscolha,alertDialogListRNEscolha,alertDialogListROEscolha,alertDialogListRREscolha,alertDialogListRSEscolha,
            alertDialogListSCEscolha,alertDialogListSEEscolha,alertDialogListSPEscolha,alertDialogListTOEscolha;
    /**
     * Node of the city being shown or searched. The address callback,
     * recupararServCidadeSelecionada and every search of two or more characters rewrite it.
     */
    private DatabaseReference servicosMiguxoSelecionadoRef;
    /**
     * The node the current listener is on, kept apart from servicosMiguxoSelecionadoRef so removal
     * still targets it after a search has pointed that field elsewhere.
     */
    private DatabaseReference servicosListenerRef;
    /**
     * Handle returned by addValueEventListener. It is null until the first load, which is how
     * servicosQueOMiguxoPresta and onDestroy know whether anything needs removing.
     */
    private ValueEventListener servicosListener;


    private Toolbar toolbar;
    /**
     * adapterListaServicosMiguxo stays null until the address callback creates it, which is why
     * pesquisarServicos checks it before notifying.
     */
    private AdapterServicosDoMeuMiguxo adapterListaServicosIdolos, adapterListaServicosMiguxo ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicos_minha_cidade);

        recyListaServicosCidade = findViewById(R.id.recyListaServicosCidade);
        txtTotalServicosCidade = findViewById(R.id.txtTotalServicosCidade);
        cidadeServicosMinhaCidade = findViewById(R.id.cidadeServicosMinhaCidade);
        lLMsgQuandoEstiverSemServico = findViewById(R.id.lLMsgQuandoEstiverSemServico);
        buttonCadastrarServico = findViewById(R.id.buttonCadastrarServico);
        buttonBuscaServicoCidade = findViewById(R.id.buttonBuscaServicoCidade);
        buttonPesquisaServicoCidade = findViewById(R.id.buttonPesquisaServicoCidade);
        searchViewPesquisa = findViewById(R.id.searchViewPesquisa);
        cardView = findViewById(R.id.cardView);
        // The search card starts hidden; buttonPesquisaServicoCidade reveals it and nothing here
        // hides it again.
        cardView.setVisibility(View.GONE);



        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The logged-in user's data supplies the id used in recuperarEnderecoUsuario, so it must
        // be available when this screen opens.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();



       /*  ANDROID TOOLBAR  */

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the Up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Configurar recyclerview
        recyListaServicosCidade.setLayoutManager(new LinearLayoutManager(this));
        // Placeholder adapter so the RecyclerView has one before the asynchronous address read
        // completes and replaces it.
        recyListaServicosCidade.setHasFixedSize(true);
        adapterListaServicosIdolos = new AdapterServicosDoMeuMiguxo(listaServicosIdolos, ServicosMinhaCidadeActivity.this);
        recyListaServicosCidade.setAdapter(adapterListaServicosIdolos);




        // Starts the asynchronous chain: user record, then estado and cidade, then the services
        // listener.
        recuperarEnderecoUsuario();

        // Opens the state list, which in turn opens the city list of the chosen state.
        buttonBuscaServicoCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listEstadosBrasilEndereco();
            }
        });
        buttonPesquisaServicoCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the card holding searchViewPesquisa.
                cardView.setVisibility(View.VISIBLE);
            }
        });
        buttonCadastrarServico.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens MinhaListaDeServicosQuePrestoActivity on top of this screen, which
                        // stays in the back stack.
                        Intent i = new Intent(ServicosMinhaCidadeActivity.this,MinhaListaDeServicosQuePrestoActivity.class);
                        startActivity(i);
                    }
                }
        );

        // The tapped position indexes listaServicosMiguxo, the list behind the adapter the address
        // callback installs. That same list holds search results after a query, so positions
        // follow what is shown.
        recyListaServicosCidade.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyListaServicosCidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //Recuperar dados do serviço selecionado
                                MeusServicosQuePresto meusServicosQuePresto = listaServicosMiguxo.get(position);
                                // Copies the tapped service's fields into extras for
                                // CadastrarNovoServicoQuePrestoActivity under the keys below.
                                Intent i = new Intent(ServicosMinhaCidadeActivity.this, CadastrarNovoServicoQuePrestoActivity.class);
                                i.putExtra("miguxoDoCoracaoId", meusServicosQuePresto.getIdUsuarioMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoIdServico",meusServicosQuePresto.getIdMeusServicosQuePresto());
                                i.putExtra("nomeMeuMiguxo", meusServicosQuePresto.getNomeUsuarioMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoFoto", meusServicosQuePresto.getCaminhoFotoUsuarioMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoDescricaoServico", meusServicosQuePresto.getDescricaoMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoFotoTituloServiso", meusServicosQuePresto.getTituloServicoParaFiltroMeusServicosQuePresto());
                                i.putExtra("miguxoDoCoracaoFotoPrecoServiso", meusServicosQuePresto.getPrecoServicosQuePresto());
                                // These two extras carry their own key as value, so the receiver
                                // gets a non-null string under each key.
                                i.putExtra("souOMiguxo", "souOMiguxo");
                                i.putExtra("cidade","cidade");
                                // The service's attached user data goes as one extra, so its type
                                // must be one that putExtra accepts.
                                i.putExtra("usuarioSelecionado",meusServicosQuePresto.getDadosUsuarioServico());
                                startActivity(i);
                            }

                            // Overload required by the
                            // RecyclerItemClickListener.OnItemClickListener interface; nothing is
                            // done here.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            // A long press has no action on this screen.
                            @Override
                            public void onLongItemClick(View view, int position) {


                            }
                        }
                ));

        searchViewPesquisa.setFocusable(true);
        searchViewPesquisa.setQueryHint("Digite aqui para pesquisar");
        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Firebase compares strings case-sensitively, so upper-casing the typed text only
                // matches titles whose filter field is stored in upper case; typing "el" searches
                // for "EL".
                String textoDigitadoUpperCase = s.toUpperCase();
                pesquisarServicos(textoDigitadoUpperCase);
                // true tells SearchView the change was handled here.
                return true;
            }
        });

    } // Fim do onCreate

    /**
     * Runs a one-time prefix query on the title filter field of the current city, or reloads the
     * full list when the text is too short or no city is known yet.
     */
    private void pesquisarServicos(String s){
        // The list is emptied before the query returns, so the screen goes blank at once on every
        // keystroke.
        listaServicosMiguxo.clear();
        if (adapterListaServicosMiguxo != null) {
            adapterListaServicosMiguxo.notifyDataSetChanged();
        }

        // Searches need at least two characters and a known state and city. Otherwise the whole
        // list is reloaded from the user's stored address, which also resets state, city and
        // heading to the user's own city, not to a city picked in the dialogs.
        if (s.length() >= 2 && estado != null && cidade != null){
            // Uses estado and cidade as path segments, set by the address callback or by a city
            // pick.
            servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                    .child("minhaCidadeServUsuarios")
                    .child("pt-Br-Brasil")
                    .child(estado)
                    .child(cidade);




            Query query = servicosMiguxoSelecionadoRef.orderByChild("tituloServicoParaFiltroMeusServicosQuePresto")
                    .startAt(s)
                    .endAt(s+"\uf8ff");

            // A single read, so these results do not update afterwards. The persistent listener
            // from servicosQueOMiguxoPresta stays attached, and a later change at the city node
            // refills the list with every service.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Cleared again because the persistent listener may have refilled the list
                    // while this query was pending.
                    listaServicosMiguxo.clear();
                    try{
                        // A child that can't be mapped is skipped by an inner catch and the loop
                        // moves on; only the outer catch ends the loop early.
                        for( DataSnapshot ds: snapshot.getChildren() ){

                            try{
                                MeusServicosQuePresto servico = ds.getValue(MeusServicosQuePresto.class);
                                try{
                                    listaServicosMiguxo.add(servico);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }}catch (Exception e){
                        e.printStackTrace();
                    }
                    // Results keep the query's ascending title order, with no reverse. The count
                    // text and the empty message keep the values of the last full load.
                    if (adapterListaServicosMiguxo != null) {
                        adapterListaServicosMiguxo.notifyDataSetChanged();
                    }
                }

                // On a cancelled query the list stays empty.
                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

        }else{
            // Text under two characters, such as a cleared box or one letter, reloads the user's
            // own city through a fresh read of the user record.
            recuperarEnderecoUsuario();
        }


    }

    /**
     * Reads the user's record once to learn the delivery state and city, then shows that city's
     * services.
     */
    private void recuperarEnderecoUsuario(){
        //Recuperar cidade e estado do usuario para ver os Servicos.
        DatabaseReference usuariosRef = firebaseRef.child("usuarios")
                .child( usuarioLogado.getId() );
        // This listener reads the user's record once. Each call sets a new adapter and calls
        // servicosQueOMiguxoPresta, which replaces the services listener.
        usuariosRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // With no record at that path nothing changes: no heading, no adapter and no
                // listener.
                if (snapshot.getValue() != null) {
                    // Maps the record to Usuario, whose delivery state and city become estado and
                    // cidade.
                    Usuario usuario = snapshot.getValue(Usuario.class);

                    //Recuperar estado e cidade
                    estado = usuario.getEstadoEntregaProduto();
                    // Overwrites any city picked in the dialogs with the user's own, so a short
                    // search returns the user to their city.
                    cidade = usuario.getCidadeEntregaProduto();
                    // Heading format is "Serviços - city / state", e.g. "Serviços - Natal / Rio
                    // Grande do Norte".
                    cidadeServicosMinhaCidade.setText("Serviços - " + cidade + " / " + estado);

                    //Recuperar os servicos postados nas cidades e estado por meio da firebase realtime database;

                    servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeServUsuarios")
                            .child("pt-Br-Brasil")
                            .child(estado)
                            .child(cidade);


                    //Configurar recyclerview
                    recyListaServicosCidade.setLayoutManager(new LinearLayoutManager(ServicosMinhaCidadeActivity.this));
                    recyListaServicosCidade.setHasFixedSize(true);
                    // A new adapter over listaServicosMiguxo is created on every call. The
                    // services listener notifies this field, so it has to be assigned before
                    // servicosQueOMiguxoPresta below.
                    adapterListaServicosMiguxo = new AdapterServicosDoMeuMiguxo(listaServicosMiguxo, ServicosMinhaCidadeActivity.this);
                    recyListaServicosCidade.setAdapter(adapterListaServicosMiguxo);

                    // servicosMiguxoSelecionadoRef was set just above, meeting
                    // servicosQueOMiguxoPresta's precondition.
                    servicosQueOMiguxoPresta();
                }

            }

            // If the read is cancelled, the placeholder adapter stays and no listener is attached.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Shows a blocking spinner and attaches a persistent listener to servicosMiguxoSelecionadoRef,
     * removing the one attached before. The caller must set that reference first.
     */
    private void servicosQueOMiguxoPresta() {
        // The old listener is removed from the node it was added to, and its spinner is dismissed
        // before a new one is built.
        if (servicosListener != null) {
            servicosListenerRef.removeEventListener(servicosListener);
            dialogMiguxoRecados.dismiss();
        }
        // Configurar dialog e mostrar spot enquanto recupera a lista de serviços

        dialogMiguxoRecados = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Carregando serviços, aguarde!")
                .setCancelable(false)
                .build();
        // Not cancellable, so the spinner stays until the listener's first onDataChange or the
        // next call of this method dismisses it.
        dialogMiguxoRecados.show();


        //Recuperar posts de serviços prestados na cidade e estado selecionado ou setado;
        servicosListenerRef = servicosMiguxoSelecionadoRef;
        // addValueEventListener delivers the current data at once and again after each change
        // below this node, so this callback rebuilds the list every time.
        servicosListener = servicosListenerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each snapshot holds the whole city node, so the list is rebuilt from scratch
                // rather than appended to.
                listaServicosMiguxo.clear();
                try{
                    for (DataSnapshot ds : snapshot.getChildren() ){
                        try{
                            // A malformed child is logged and skipped; the rest still load.
                            MeusServicosQuePresto meusServicosQuePresto = ds.getValue(MeusServicosQuePresto.class);
                            listaServicosMiguxo.add(meusServicosQuePresto);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order, and reversing puts the last key first: keys a, b,
                // c show as c, b, a.
                Collections.reverse(listaServicosMiguxo);
                // Notifies the adapter the address callback created, since the list was changed in
                // place.
                adapterListaServicosMiguxo.notifyDataSetChanged();
                // Runs on every update; after the first one the dialog is already dismissed and
                // the call has no effect.
                dialogMiguxoRecados.dismiss();
                // n is the size after reversing; for example, 3 children give "Serviços: 3".
                int n = listaServicosMiguxo.size();
                txtTotalServicosCidade.setText("Serviços: " + n);

                // The empty-state message shows only when no child was added.
                if (n > 0) {
                    lLMsgQuandoEstiverSemServico.setVisibility(View.GONE);
                }else {
                    lLMsgQuandoEstiverSemServico.setVisibility(View.VISIBLE);
                }

            }

            // A cancelled listener leaves the list and count as they were.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });



    }
    /**
     * Shows the cities for one state. Picking one sets estado and cidade and reloads that city's
     * services. The other list...Escolha methods below follow the same pattern with their own
     * array and state name.
     */
    private void listSPEscolha(){
        // The picked entry becomes the city path segment as it stands, so each string must match
        // the city's node name exactly, accents and case included.
        CharSequence[] values = getResources().getStringArray(R.array.ciSaoPaulo);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades São Paulo");
        // -1 means no item is checked when the dialog opens; a tap both checks and acts on the
        // item.
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The full state name, accents included, is the state path segment.
                estado = "São Paulo";
                // Concatenating with "" turns the CharSequence into a String for the field.
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("São Paulo/" + String.valueOf(values[which]));
                // recupararServCidadeSelecionada rebuilds this path into
                // servicosMiguxoSelecionadoRef, which is the reference the listener attaches to.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                // Must follow the assignments above, since it reads estado and cidade.
                recupararServCidadeSelecionada();
                // The field is assigned below before show(), so it is set by the time any tap
                // runs.
                alertDialogListSPEscolha.dismiss();
            }
        });

        alertDialogListSPEscolha = builderEscolhaCidades.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * Same steps as listSPEscolha for "Santa Catarina" with R.array.ciSantaCatarina; the state
     * dialog's index 23 opens it.
     */
    private void listSCEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciSantaCatarina);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Santa Catarina");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Santa Catarina";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Santa Catarina/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListSCEscolha.dismiss();
            }
        });

        alertDialogListSCEscolha = builderEscolhaCidades.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * City picker for "Acre" using R.array.ciAC, opened by state index 0.
     */
    private void listACEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Acre");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Acre";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Acre/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListACEscolha.dismiss();
            }
        });

        alertDialogListACEscolha = builderEscolhaCidades.create();
        alertDialogListACEscolha.show();
    }

    /**
     * City picker for "Alagoas" using R.array.ciAL, opened by state index 1.
     */
    private void listALEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Alagoas");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Alagoas";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Alagoas/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListALEscolha.dismiss();
            }
        });

        alertDialogListALEscolha = builderEscolhaCidades.create();
        alertDialogListALEscolha.show();
    }

    /**
     * City picker for "Amapá" using R.array.ciAP, opened by state index 2; the accented name is
     * the path segment.
     */
    private void listAPEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Amapá");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Amapá";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Amapá/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListAPEscolha.dismiss();
            }
        });

        alertDialogListAPEscolha = builderEscolhaCidades.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * City picker for "Amazonas" using R.array.ciAM, opened by state index 3.
     */
    private void listAMEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Amazonas");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Amazonas";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Amazonas/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListAMEscolha.dismiss();
            }
        });

        alertDialogListAMEscolha = builderEscolhaCidades.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * City picker for "Bahia" using R.array.ciBA, opened by state index 4.
     */
    private void listBAEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Bahia");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Bahia";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Bahia/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListBAEscolha.dismiss();
            }
        });

        alertDialogListBAEscolha = builderEscolhaCidades.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * City picker for "Ceará" using R.array.ciCE, opened by state index 5.
     */
    private void listCEEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Ceará");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Ceará";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Ceará/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListCEEscolha.dismiss();
            }
        });

        alertDialogListCEEscolha = builderEscolhaCidades.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * City picker for "Distrito Federal" using R.array.ciDF, opened by state index 6; the space in
     * the name is kept in the path segment.
     */
    private void listDFEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Distrito Federal");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Distrito Federal";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Distrito Federal/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListDFEscolha.dismiss();
            }
        });

        alertDialogListDFEscolha = builderEscolhaCidades.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * City picker for "Espírito Santo" using R.array.ciES, opened by state index 7.
     */
    private void listESEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Espírito Santo");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Espírito Santo";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Espírito Santo/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListESEscolha.dismiss();
            }
        });

        alertDialogListESEscolha = builderEscolhaCidades.create();
        alertDialogListESEscolha.show();
    }

    /**
     * City picker for "Goiás" using R.array.ciGO, opened by state index 8.
     */
    private void listGOEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Goiás");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Goiás";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Goiás/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListGOEscolha.dismiss();
            }
        });

        alertDialogListGOEscolha = builderEscolhaCidades.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * City picker for "Maranhão" using R.array.ciMA, opened by state index 9.
     */
    private void listMAEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Maranhão");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Maranhão";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Maranhão/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListMAEscolha.dismiss();
            }
        });

        alertDialogListMAEscolha = builderEscolhaCidades.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * City picker for "Mato Grosso" using R.array.ciMT, opened by state index 10; it is kept apart
     * from "Mato Grosso do Sul" at index 11.
     */
    private void listMTEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Mato Grosso");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Mato Grosso";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Mato Grosso/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListMTEscolha.dismiss();
            }
        });

        alertDialogListMTEscolha = builderEscolhaCidades.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * City picker for "Mato Grosso do Sul" using R.array.ciMS, opened by state index 11.
     */
    private void listMSEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Mato Grosso do Sul");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Mato Grosso do Sul";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Mato Grosso do Sul/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListMSEscolha.dismiss();

            }
        });

        alertDialogListMSEscolha = builderEscolhaCidades.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * City picker for "Minas Gerais" using R.array.ciMG, opened by state index 12.
     */
    private void listMGEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Minas Gerais");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Minas Gerais";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Minas Gerais/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListMGEscolha.dismiss();
            }
        });

        alertDialogListMGEscolha = builderEscolhaCidades.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * City picker for "Pará" using R.array.ciPA, opened by state index 13.
     */
    private void listPAEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Pará");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Pará";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Pará/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListPAEscolha.dismiss();
            }
        });

        alertDialogListPAEscolha = builderEscolhaCidades.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * City picker for "Paraíba" using R.array.ciPB, opened by state index 14.
     */
    private void listPBEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Paraíba");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Paraíba";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Paraíba/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListPBEscolha.dismiss();
            }
        });

        alertDialogListPBEscolha = builderEscolhaCidades.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * City picker for "Paraná" using R.array.ciPR, opened by state index 15.
     */
    private void listPREscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Paraná");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Paraná";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Paraná/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListPREscolha.dismiss();
            }
        });

        alertDialogListPREscolha = builderEscolhaCidades.create();
        alertDialogListPREscolha.show();
    }

    /**
     * City picker for "Pernambuco" using R.array.ciPE, opened by state index 16.
     */
    private void listPEEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciPE);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Pernambuco");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Pernambuco";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Pernambuco/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListPEEscolha.dismiss();
            }
        });

        alertDialogListPEEscolha = builderEscolhaCidades.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * City picker for "Piauí" using R.array.ciPI, opened by state index 17.
     */
    private void listPIEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciPI);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Piauí");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Piauí";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Piauí/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListPIEscolha.dismiss();



            }
        });

        alertDialogListPIEscolha = builderEscolhaCidades.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * City picker for "Rio Grande do Norte" using R.array.ciRN, opened by state index 19.
     */
    private void listRNEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciRN);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Rio Grande do Norte");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Rio Grande do Norte";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Rio Grande do Norte/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListRNEscolha.dismiss();
            }
        });

        alertDialogListRNEscolha = builderEscolhaCidades.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * City picker for "Rio Grande do Sul" using R.array.ciRS, opened by state index 20.
     */
    private void listRSEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciRS);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Rio Grande do Sul");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Rio Grande do Sul";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Rio Grande do Sul/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListRSEscolha.dismiss();
            }
        });

        alertDialogListRSEscolha = builderEscolhaCidades.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * City picker for "Rondônia" using R.array.ciRO, opened by state index 21.
     */
    private void listROEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciRO);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Rondônia");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Rondônia";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Rondônia/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListROEscolha.dismiss();
            }
        });

        alertDialogListROEscolha = builderEscolhaCidades.create();
        alertDialogListROEscolha.show();
    }

    /**
     * City picker for "Roraima" using R.array.ciRR, opened by state index 22.
     */
    private void listRREscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciRR);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Roraima");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Roraima";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Roraima/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListRREscolha.dismiss();
            }
        });

        alertDialogListRREscolha = builderEscolhaCidades.create();
        alertDialogListRREscolha.show();
    }

    /**
     * City picker for "Sergipe" using R.array.ciSE, opened by state index 25.
     */
    private void listSEEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciSE);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Sergipe");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Sergipe";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Sergipe/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListSEEscolha.dismiss();
            }
        });

        alertDialogListSEEscolha = builderEscolhaCidades.create();
        alertDialogListSEEscolha.show();
    }

    /**
     * City picker for "Tocantins" using R.array.ciTO, opened by state index 26, the last entry.
     */
    private void listTOEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciTO);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Tocantins");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Tocantins";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Tocantins/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListTOEscolha.dismiss();
            }
        });

        alertDialogListTOEscolha = builderEscolhaCidades.create();
        alertDialogListTOEscolha.show();
    }

    /**
     * City picker for "Rio de Janeiro" using R.array.ciRJ, opened by state index 18, which sits
     * before the two "Rio Grande" states.
     */
    private void listRJEscolha(){
        CharSequence[] values = getResources().getStringArray(R.array.ciRJ);
        AlertDialog.Builder builderEscolhaCidades = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEscolhaCidades.setTitle("Lista de cidades Rio de Janeiro");
        builderEscolhaCidades.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                estado = "Rio de Janeiro";
                cidade = "" + String.valueOf(values[which]);
                cidadeServicosMinhaCidade.setText("Rio de Janeiro/" + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeServUsuarios")
                        .child("pt-Br-Brasil")
                        .child(estado)
                        .child(cidade);
                recupararServCidadeSelecionada();
                alertDialogListRJEscolha.dismiss();
            }
        });

        alertDialogListRJEscolha = builderEscolhaCidades.create();
        alertDialogListRJEscolha.show();

    }

    /**
     * Reloads the list for the current estado and cidade. The heading set here replaces the
     * shorter "State/City" label the picker has just written.
     */
    private void recupararServCidadeSelecionada() {
        // Old items are dropped here, but the adapter is only notified when the new listener
        // fires.
        listaServicosMiguxo.clear();
        cidadeServicosMinhaCidade.setText("Serviços - " + cidade + " / " + estado);
        // Later searches reuse this estado and cidade until a short query reloads the user's own
        // city.
        servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                .child("minhaCidadeServUsuarios")
                .child("pt-Br-Brasil")
                .child(estado)
                .child(cidade);

        // Each call moves the value listener to the selected city node and shows a new loading
        // dialog.
        servicosQueOMiguxoPresta();

    }

    /**
     * Lists the 27 states. The tapped index picks which city dialog opens, and that dialog does
     * the reload.
     */
    private void listEstadosBrasilEndereco() {

        // Order must match the switch below: index 18 is "Rio de Janeiro" and opens listRJEscolha,
        // and index 19 is "Rio Grande do Norte" and opens listRNEscolha.
        CharSequence[] valuesEstados = {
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
                "Tocantins"
        };
        AlertDialog.Builder builderEstado = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builderEstado.setTitle("Estados Brasileiros");
        // -1 opens the list with no state checked.
        builderEstado.setSingleChoiceItems(valuesEstados, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // Each case only opens a dialog. estado and cidade stay unchanged until a city is
                // tapped, so backing out of the city list leaves the current list in place.
                switch (position) {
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

                // The state dialog closes after the city dialog is shown, leaving only the city
                // list on screen.
                alertDialogRadio.dismiss();
            }
        });
        // Stored in the field before show() so the click handler above can dismiss it.
        alertDialogRadio = builderEstado.create();
        alertDialogRadio.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the persistent listener so database changes stop reaching this finished
        // screen's views; a null listener means no load ever started.
        if (servicosListener != null) {
            servicosListenerRef.removeEventListener(servicosListener);
        }
    }
    /* ANDROID TOOLBAR */

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns to whatever is below it in the back stack.
        finish();
        return false;
    }


}
