/*
 * Lists the companies the logged-in user works for and offers actions for each one. A Firebase
 * value listener on empresasQueTrabalho under the user's id rebuilds empresasCadastradas in
 * reverse order on each change. It also switches between the list and an empty-state panel.
 * Tapping a row opens a single-choice dialog of five actions; picking one starts the matching
 * screen with that company's data as extras and then closes the dialog. onDestroy detaches the
 * listener stored in valueEventListenerEmpresas.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresaQueTrabalho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListaEmpresasParaRevendedorActivity extends AppCompatActivity {

    private RecyclerView recyclerListaEmpresasPRevendedor;
    /**
     * Panel with the message shown in place of the list when the user has no companies.
     */
    private ScrollView scrollViewMsgEmpresasQueTrabalho;

    /**
     * Backing list handed to the adapter; each data callback clears and refills it before
     * notifying.
     */
    private List<EmpresaFuncionarios> empresasCadastradas = new ArrayList<>();
    private AdapterEmpresaQueTrabalho adapterParaEmpresas;

    private DatabaseReference firebaseReferencia;
    private SearchView searchView;
    private Usuario dadosUsuario;

    /**
     * A field rather than a local so the choice callback, created before the dialog exists, can
     * dismiss it.
     */
    private AlertDialog alertDialogRadio;
    /**
     * Kept so onDestroy removes the same listener from firebaseReferencia.
     */
    private ValueEventListener valueEventListenerEmpresas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_empresas_para_revendedor);

        recyclerListaEmpresasPRevendedor = findViewById(R.id.recyclerListaEmpresasPRevendedor);
        scrollViewMsgEmpresasQueTrabalho = findViewById(R.id.scrollViewMsgEmpresasQueTrabalho);

        /**
         * Configurações iniciais
         */
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Exibe a seta de voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The logged-in user's id must be present here, as it keys the companies node below.
        dadosUsuario = UsuarioFirebase.getDadosUsuarioLogado();

        // Children of this node are the companies linked to the logged-in user, each read as
        // EmpresaFuncionarios.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empresasQueTrabalho")
                .child(dadosUsuario.getId());

        //Configurar RecyclerView
        recyclerListaEmpresasPRevendedor.setLayoutManager(
                new LinearLayoutManager(this)
        );
        // Fixed size lets RecyclerView skip relayout when only the items change.
        recyclerListaEmpresasPRevendedor.setHasFixedSize(true);
        adapterParaEmpresas = new AdapterEmpresaQueTrabalho(empresasCadastradas, this);
        recyclerListaEmpresasPRevendedor.setAdapter(adapterParaEmpresas);

        // Called after the adapter is attached, because each data callback notifies it.
        recupararEmpresasCadastradas();

        //Adicionar eventos de clique no Recycler
        recyclerListaEmpresasPRevendedor.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerListaEmpresasPRevendedor,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //AlertDialog e RadioButton
                                final EmpresaFuncionarios empresaEscolhida = empresasCadastradas.get(position);

                                // Item order must match the switch cases 0 to 4 below.
                                CharSequence[] charSequence = new CharSequence[]{
                                        "Cadastrar Produtos",
                                        "Cadastrar Promoções",
                                        "Cadastrar Vagas",
                                        "Cadastrar Eventos",
                                        "Registrar abastecimento",


                                };

                                // A new dialog is built on each tap, titled with the company's
                                // name.
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        ListaEmpresasParaRevendedorActivity.this, AlertDialog.THEME_HOLO_LIGHT
                                );

                                builder.setTitle(empresaEscolhida.getNomeEmpresa());
                                // Passing -1 starts with no item checked, so tapping any item, the
                                // first included, fires onClick.
                                builder.setSingleChoiceItems(charSequence, -1, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                        // which is the index of the tapped item in charSequence;
                                        // for example, tapping "Cadastrar Vagas" gives 2 and opens
                                        // the vacancies menu.
                                        switch (which) {
                                            case 0:

                                                Intent produto = new Intent(ListaEmpresasParaRevendedorActivity.this, AreaFuncionarioCadastrarMenuActivity.class);
                                                // The product and vacancy screens receive the
                                                // company object itself under "dEmpresa", while the
                                                // others get only its user id.
                                                produto.putExtra("dEmpresa", empresaEscolhida.getMinhaEmpresa());
                                                startActivity(produto);

                                                break;

                                            case 1:

                                                // Promotions go through
                                                // AreaEmpresaCadastrarAlimentosActivity, which is
                                                // told what to register by oQueE, a category name, a
                                                // product count of "0" and the parent category
                                                // "promoção".
                                                Intent i = new Intent(ListaEmpresasParaRevendedorActivity.this, AreaEmpresaCadastrarAlimentosActivity.class);
                                                i.putExtra("idEmpresa", empresaEscolhida.getIdUsuarioEmpresa());
                                                i.putExtra("oQueE", "cadastrarPromocao");
                                                i.putExtra("nomeCategoriaProdutoEscolhido", "Promoção");
                                                i.putExtra("tProdutosCad", "0");
                                                i.putExtra("catPai", "promoção");
                                                startActivity(i);

                                                break;

                                            case 2:

                                                Intent v = new Intent(ListaEmpresasParaRevendedorActivity.this, AreaFuncionarioMenuDeVagasActivity.class);
                                                v.putExtra("dEmpresa", empresaEscolhida.getMinhaEmpresa());
                                                startActivity(v);

                                                break;

                                            case 3:

                                                // The events screen takes the company's user id as
                                                // "idEmpresaLogada".
                                                Intent e = new Intent(ListaEmpresasParaRevendedorActivity.this, AreaEmpresaEventosActivity.class);
                                                e.putExtra("idEmpresaLogada", empresaEscolhida.getIdUsuarioEmpresa());
                                                startActivity(e);

                                                break;
                                            case 4:

                                                // The screen for the last option receives the
                                                // company's user id as "FuncionarioAcesso".
                                                Intent a = new Intent(ListaEmpresasParaRevendedorActivity.this, MeuPrimeiroClienteTelaSaidasActivity.class);
                                                a.putExtra("FuncionarioAcesso", empresaEscolhida.getIdUsuarioEmpresa());
                                                startActivity(a);

                                                break;

                                        }//Fim do switch

                                        // Closing after the switch means the dialog goes away once
                                        // the chosen screen has been started.
                                        alertDialogRadio.dismiss();


                                    }
                                });

                                // Assigned before show so the field is set by the time any item
                                // can be tapped.
                                alertDialogRadio = builder.create();
                                alertDialogRadio.show();
                            } //Fim onClique

                            // Unused interface callbacks; long presses and adapter-style clicks do
                            // nothing.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

    }

    /**
     * The listener stays attached until the screen is destroyed, and each change rebuilds the
     * whole list.
     */
    private void recupararEmpresasCadastradas() {
        //Adiciona um listener no firebase para recuperar os dados
        valueEventListenerEmpresas = firebaseReferencia.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Cleared first so each delivery replaces the list rather than appending
                        // to it.
                        empresasCadastradas.clear();

                        try {

                            for (DataSnapshot dados : dataSnapshot.getChildren()) {

                                // A child that fails to map is printed and skipped; the remaining
                                // children still load.
                                try {
                                    empresasCadastradas.add(dados.getValue(EmpresaFuncionarios.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Reversed so the last child in Firebase's key order appears first.
                        Collections.reverse(empresasCadastradas);
                        adapterParaEmpresas.notifyDataSetChanged();

                        int totalEmpresas = empresasCadastradas.size();
                        // Evaluated on every change, so the panel reappears if the last company is
                        // removed and hides again once one is added.
                        if (totalEmpresas > 0) {
                            scrollViewMsgEmpresasQueTrabalho.setVisibility(View.GONE);
                        } else {
                            scrollViewMsgEmpresasQueTrabalho.setVisibility(View.VISIBLE);
                        }


                    }

                    // Read errors are ignored; the screen keeps its last list.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before the listener was attached.
        if (valueEventListenerEmpresas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerEmpresas);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes the screen; the false result only reports back to the framework.
        finish();
        return false;
    }
}
