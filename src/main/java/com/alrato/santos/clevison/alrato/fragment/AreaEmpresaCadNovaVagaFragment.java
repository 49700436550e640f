/*
 * Shows a form for one company job vacancy and either creates it or, when the argument "Opcao"
 * equals "Alterar", edits or deletes an existing one. In create mode it reads the company node
 * under empresasAtivas once, to get the country, state and city for the new vacancy. In edit mode
 * it keeps a live listener on vagasAtivasEmpresas/<company>/<category>/<vacancy> that fills the
 * fields and the stored location. Both buttons build an AreaEmpresaVagas from the text fields, the
 * mode's ids and that location, then call the matching save, change or delete method on it. The
 * listener is detached in onDestroyView.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

public class AreaEmpresaCadNovaVagaFragment extends Fragment {

    private TextView linhaServico;
    private TextInputEditText AreaEmpresaTituoVaga, AreaEmpresaSalarioVaga;
    private TextInputEditText AreaEmpresaPrincipaisResponsabilidades, AreaEmpresaExigencias;
    private TextInputEditText AreaEmpresaBenefícioAdicionais;
    private Button buttonCadastrarVagaEmpresa;
    private Button buttonDeletarVagaEmpresa;

    /**
     * Create-mode inputs taken from the arguments. The category name is also shown in
     * linhaServico.
     */
    private String nomeLinhaServicoEscolhida;
    private String idCategoriaSelecionada;
    private String OpcaoNovo;
    private String OpcaoAlterar;
    /**
     * Edit-mode key of the vacancy (company, category, vacancy id), read from the same arguments
     * as the create-mode values.
     */
    private String idEmpresaLogada, idEmpresaLogadaAlterar, idCategoriaSelecionadaAlterar, idVagaEscolhidaAlterar, nomeLinhaServicoEscolhidaAlterar;
    /**
     * Location of the stored posting, copied from the listener's data. Until the first snapshot
     * arrives these stay null, and an edit or delete click before then passes null location
     * values.
     */
    private String paisVagaAlterar, estadoVagaAlterar, cidadeVagaAlterar;
    private DatabaseReference firebaseRefEndUsuario;
    /**
     * Filled asynchronously by the single-value read in create mode. The save click refuses to
     * build a new vacancy while it is still null.
     */
    private EmpresaCadastro empresaLogada;
    /**
     * Kept together with listenerVaga so onDestroyView can detach exactly the listener it
     * attached. Both stay null in create mode.
     */
    private DatabaseReference refVaga;
    private ValueEventListener listenerVaga;

    public AreaEmpresaCadNovaVagaFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, binds the views, reads the arguments, starts the read for the chosen
     * mode and wires both buttons. The later clicks rely on state filled by the asynchronous
     * callbacks started here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_cad_nova_vaga, container, false);

        //Pegar o id do usuário logado
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();
        // Database root. Every path in this class is built from it.
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        //Configurar o TextInput
        linhaServico = view.findViewById(R.id.textLinhaServico);
        AreaEmpresaTituoVaga = view.findViewById(R.id.TextInputEditAreaEmpresaTituoVaga);
        AreaEmpresaSalarioVaga = view.findViewById(R.id.TextInputEditAreaEmpresaSalarioVaga);
        AreaEmpresaPrincipaisResponsabilidades = view.findViewById(R.id.TextInputEditAreaEmpresaPrincipaisResponsabilidades);
        AreaEmpresaExigencias = view.findViewById(R.id.TextInputEditAreaEmpresaExigencias);
        AreaEmpresaBenefícioAdicionais = view.findViewById(R.id.TextInputEditAreaEmpresaBeneficioAdicionais);
        buttonCadastrarVagaEmpresa = view.findViewById(R.id.buttonCadastrarVagaEmpresa);
        buttonDeletarVagaEmpresa = view.findViewById(R.id.buttonDeletarVagaEmpresa);

        //Recupera os dados passados por parametro
        Bundle bundle = getArguments();
        // Without arguments all of these stay null and the fragment falls into create mode with a
        // null category.
        if (bundle != null) {
            nomeLinhaServicoEscolhida = bundle.getString("nomeLinhaServicoEscolhida");
            idCategoriaSelecionada = bundle.getString("idCategoriaAreaEscolhida");
            OpcaoNovo = bundle.getString("Opcao");
            linhaServico.setText(nomeLinhaServicoEscolhida);
        }

        //Recupera os dados passados por parametro pela a opção alterar
        Bundle bundleAlterar = getArguments();
        // Reads the same Bundle again, so OpcaoAlterar holds the same "Opcao" value as OpcaoNovo.
        // Only OpcaoAlterar is used to decide the mode.
        if (bundleAlterar != null) {
            idEmpresaLogadaAlterar = bundleAlterar.getString("idEmpresa");
            idVagaEscolhidaAlterar = bundleAlterar.getString("idVagaEscolhida");
            idCategoriaSelecionadaAlterar = bundleAlterar.getString("idCategoriaAreaEscolhida");
            OpcaoAlterar = bundleAlterar.getString("Opcao");

        }
        // equals is called on the literal, so a missing or null option does not throw and simply
        // selects create mode.
        if ("Alterar".equals(OpcaoAlterar)){
            recuperarDadosVaga();
        } else {
            // The city copy of a new vacancy is saved under the company's country, state and city.
            firebaseRefEndUsuario.child("empresasAtivas").child(idEmpresaLogada).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Completes some time after the view is shown. A save tapped before then hits
                    // the null check in the click handler.
                    empresaLogada = dataSnapshot.getValue(EmpresaCadastro.class);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }

        // The same button saves in create mode and changes the posting in edit mode. The mode is
        // checked again on each click.
        buttonCadastrarVagaEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit path: ids come from the arguments, the category label from the view the
                // listener filled, and the text from the fields as the user left them.
                if ("Alterar".equals(OpcaoAlterar)){
                    AreaEmpresaVagas areaEmpresaVagas = new AreaEmpresaVagas();
                    areaEmpresaVagas.setIdUsuarioAreaEmpresaVaga(idEmpresaLogadaAlterar);
                    areaEmpresaVagas.setIdCategoraAreaEmpresaVaga(idCategoriaSelecionadaAlterar);
                    areaEmpresaVagas.setIdTituloVagaAreaEmpresaVaga(idVagaEscolhidaAlterar);
                    // The display field and its ParaConsulta companion receive identical text. The
                    // title is handled the same way on the next two lines.
                    areaEmpresaVagas.setCategoriaAreaEmpresaVaga(linhaServico.getText().toString());
                    areaEmpresaVagas.setCategoriaParaConsultaAreaEmpresaVaga(linhaServico.getText().toString());
                    areaEmpresaVagas.setTituloVagaAreaEmpresaVaga(AreaEmpresaTituoVaga.getText().toString());
                    areaEmpresaVagas.setTituloVagaParaConsultaAreaEmpresaVaga(AreaEmpresaTituoVaga.getText().toString());
                    areaEmpresaVagas.setSalarioAreaEmpresaVaga(AreaEmpresaSalarioVaga.getText().toString());
                    areaEmpresaVagas.setPrincipaisResponsabilidadesAreaEmpresaVaga(AreaEmpresaPrincipaisResponsabilidades.getText().toString());
                    areaEmpresaVagas.setExigenciasAreaEmpresaVaga(AreaEmpresaExigencias.getText().toString());
                    areaEmpresaVagas.setBeneficioAdicionaisAreaEmpresaVaga(AreaEmpresaBenefícioAdicionais.getText().toString());
                    // The city copy's path comes from the stored posting.
                    areaEmpresaVagas.setPaisAreaEmpresaVaga(paisVagaAlterar);
                    areaEmpresaVagas.setEstadoAreaEmpresaVaga(estadoVagaAlterar);
                    areaEmpresaVagas.setCidadeAreaEmpresaVaga(cidadeVagaAlterar);
                    areaEmpresaVagas.alterarDadosDaVaga();

                    // Shown as soon as alterarDadosDaVaga returns. Nothing here waits for a
                    // database result.
                    Toast.makeText(getActivity(), "Vaga alterada com sucesso!!!", Toast.LENGTH_SHORT).show();
                } else {
                    // Guards the three location getters used below, which would otherwise
                    // dereference a null company.
                    if (empresaLogada == null) {
                        Toast.makeText(getActivity(), "Dados da empresa ainda não carregados", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AreaEmpresaVagas areaEmpresaVagas = new AreaEmpresaVagas();
                    // No vacancy id is set on this path, unlike edit and delete. Only the company
                    // id and the category from the arguments identify the new posting here.
                    areaEmpresaVagas.setIdUsuarioAreaEmpresaVaga(idEmpresaLogada);
                    areaEmpresaVagas.setIdCategoraAreaEmpresaVaga(idCategoriaSelecionada);
                    areaEmpresaVagas.setCategoriaAreaEmpresaVaga(nomeLinhaServicoEscolhida);
                    areaEmpresaVagas.setCategoriaParaConsultaAreaEmpresaVaga(nomeLinhaServicoEscolhida);
                    areaEmpresaVagas.setTituloVagaAreaEmpresaVaga(AreaEmpresaTituoVaga.getText().toString());
                    areaEmpresaVagas.setTituloVagaParaConsultaAreaEmpresaVaga(AreaEmpresaTituoVaga.getText().toString());
                    areaEmpresaVagas.setSalarioAreaEmpresaVaga(AreaEmpresaSalarioVaga.getText().toString());
                    areaEmpresaVagas.setPrincipaisResponsabilidadesAreaEmpresaVaga(AreaEmpresaPrincipaisResponsabilidades.getText().toString());
                    areaEmpresaVagas.setExigenciasAreaEmpresaVaga(AreaEmpresaExigencias.getText().toString());
                    areaEmpresaVagas.setBeneficioAdicionaisAreaEmpresaVaga(AreaEmpresaBenefícioAdicionais.getText().toString());
                    // Location comes from the company record, not from the form, so a new vacancy
                    // always inherits the company's country, state and city.
                    areaEmpresaVagas.setPaisAreaEmpresaVaga(empresaLogada.getPaisEmpresa());
                    areaEmpresaVagas.setEstadoAreaEmpresaVaga(empresaLogada.getEstadoEmpresa());
                    areaEmpresaVagas.setCidadeAreaEmpresaVaga(empresaLogada.getCidadeEmpresa());
                    areaEmpresaVagas.salvarDadosDaVaga();

                    Toast.makeText(getActivity(), "Vaga criaga com sucesso!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Deletion applies only in edit mode. In create mode the click has no effect.
        buttonDeletarVagaEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Alterar".equals(OpcaoAlterar)){
                    AreaEmpresaVagas areaEmpresaVagas = new AreaEmpresaVagas();
                    areaEmpresaVagas.setIdUsuarioAreaEmpresaVaga(idEmpresaLogadaAlterar);
                    areaEmpresaVagas.setIdCategoraAreaEmpresaVaga(idCategoriaSelecionadaAlterar);
                    areaEmpresaVagas.setIdTituloVagaAreaEmpresaVaga(idVagaEscolhidaAlterar);
                    // Fills the same fields as the edit path, but without the two ParaConsulta
                    // copies. The stored location is included so deletarDadosDaVaga has the full
                    // object.
                    areaEmpresaVagas.setCategoriaAreaEmpresaVaga(linhaServico.getText().toString());
                    areaEmpresaVagas.setTituloVagaAreaEmpresaVaga(AreaEmpresaTituoVaga.getText().toString());
                    areaEmpresaVagas.setSalarioAreaEmpresaVaga(AreaEmpresaSalarioVaga.getText().toString());
                    areaEmpresaVagas.setPrincipaisResponsabilidadesAreaEmpresaVaga(AreaEmpresaPrincipaisResponsabilidades.getText().toString());
                    areaEmpresaVagas.setExigenciasAreaEmpresaVaga(AreaEmpresaExigencias.getText().toString());
                    areaEmpresaVagas.setBeneficioAdicionaisAreaEmpresaVaga(AreaEmpresaBenefícioAdicionais.getText().toString());
                    areaEmpresaVagas.setPaisAreaEmpresaVaga(paisVagaAlterar);
                    areaEmpresaVagas.setEstadoAreaEmpresaVaga(estadoVagaAlterar);
                    areaEmpresaVagas.setCidadeAreaEmpresaVaga(cidadeVagaAlterar);
                    areaEmpresaVagas.deletarDadosDaVaga();

                    Toast.makeText(getActivity(), "Vaga deletada com sucesso!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * Attaches a persistent listener, so the form is refilled on the first read and again on every
     * later change to that vacancy until the view is destroyed. This overwrites any unsaved
     * typing.
     */
    private void recuperarDadosVaga(){
        refVaga = firebaseRefEndUsuario.child("vagasAtivasEmpresas")
                .child(idEmpresaLogadaAlterar)
                .child(idCategoriaSelecionadaAlterar)
                .child(idVagaEscolhidaAlterar);
        listenerVaga = refVaga
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A missing node gives a null value, for example after this vacancy has
                        // been deleted. In that case the fields keep their current text and the
                        // stored location is not touched.
                        if (dataSnapshot.getValue() != null){
                            AreaEmpresaVagas areaEmpresaVagas = dataSnapshot.getValue(AreaEmpresaVagas.class);
                            linhaServico.setText(areaEmpresaVagas.getCategoriaAreaEmpresaVaga());
                            AreaEmpresaTituoVaga.setText(areaEmpresaVagas.getTituloVagaAreaEmpresaVaga());
                            AreaEmpresaSalarioVaga.setText(areaEmpresaVagas.getSalarioAreaEmpresaVaga());
                            AreaEmpresaPrincipaisResponsabilidades.setText(areaEmpresaVagas.getPrincipaisResponsabilidadesAreaEmpresaVaga());
                            AreaEmpresaExigencias.setText(areaEmpresaVagas.getExigenciasAreaEmpresaVaga());
                            AreaEmpresaBenefícioAdicionais.setText(areaEmpresaVagas.getBeneficioAdicionaisAreaEmpresaVaga());
                            paisVagaAlterar = areaEmpresaVagas.getPaisAreaEmpresaVaga();
                            estadoVagaAlterar = areaEmpresaVagas.getEstadoAreaEmpresaVaga();
                            cidadeVagaAlterar = areaEmpresaVagas.getCidadeAreaEmpresaVaga();
                            // The save button shows "Alterar" only once data has arrived, so a
                            // loaded form can be told apart from one still waiting.
                            buttonCadastrarVagaEmpresa.setText("Alterar");
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (refVaga != null && listenerVaga != null) {
            refVaga.removeEventListener(listenerVaga);
        }
    }

    private void salvarNovaVaga(){

    }
}
