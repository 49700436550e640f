/*
 * Displays one company product in a set of text inputs plus an image. onCreateView binds every
 * input and reads the ids and an image URL from the arguments. It then calls
 * recuperarDadosProdutoEscolhido, which builds the product path and attaches a value listener.
 * Each callback converts the record to ProdutosEmpresas and writes its fields into the inputs. The
 * product image comes from the fotoLinhaServicoEscolhida argument, not from the database record.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

/**
 * A simple {@link Fragment} subclass.
 */
public class AreaClienteDetalheProdutoEscolhidoFragment extends Fragment {

    //Campos da interface de usuario - responsaveis por manter os campos
    private TextInputEditText
            CadProdPais,
            CadProEstado,
            CadProdCidade,
            CadProdLoja,
            CadProdTipo,
            CadProdTamanho,
            CadProdCor,
            CadProdGenero,
            CadProdDescricao,
            CadProdTempoEntrega,
            CadProdQtdDisp,
            CadProdPreco,
            CadProdPrecoComDesconto;
    private Button buttonAddCarrinho;

    //imagens
    private ImageView imageAreaClienteCadImageProduto;

    private String nomeLinhaServicoEscolhida;
    private String idCategoriaSelecionada;
    private String idCatPai;
    private String idProdutoEscolhido;
    /**
     * Together with idCatPai, idCategoriaSelecionada and idProdutoEscolhido, this forms the
     * product path; all four are filled only from the arguments.
     */
    private String idEmpresaEscolhida;


    /**
     * Image URL string from the arguments; the image is loaded only when it is non-null.
     */
    private String imageProduto;
    private String OpcaoNovo;

    /**
     * Database root; recuperarDadosProdutoEscolhido appends the product path to it.
     */
    private DatabaseReference firebaseRefProdEscolhido;
    /**
     * Location the listener is attached to, kept so onDestroyView detaches from the same place.
     */
    private DatabaseReference pontoRefProdEscolhido;
    private ValueEventListener valueEventListenerProdEscolhido;



    /**
     * Fragments need a public no-argument constructor so the system can recreate them; data
     * arrives through setArguments instead.
     */
    public AreaClienteDetalheProdutoEscolhidoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

       View view = inflater.inflate(R.layout.fragment_area_cliente_detalhe_produto_escolhido, container, false);

            // Set before recuperarDadosProdutoEscolhido runs at the end of this method, because
            // that method uses it as the root of the path.
            firebaseRefProdEscolhido = ConfiguracaoFirebase.getFirebase();

            //Preencher os campos

            CadProdPais = view.findViewById(R.id.TextInputEditAreaClienteCadProdPais);
            CadProEstado =view.findViewById(R.id.TextInputEditAreaClienteCadProEstado);
            CadProdCidade =view.findViewById(R.id.TextInputEditAreaClienteCadProdCidade);
            CadProdLoja =view.findViewById(R.id.TextInputEditAreaClienteCadProdLoja);
            CadProdTipo =view.findViewById(R.id.TextInputEditAreaClienteCadProdTipo);
            CadProdTamanho =view.findViewById(R.id.TextInputEditAreaClienteCadProdTamanho);
            CadProdCor =view.findViewById(R.id.TextInputEditAreaClienteCadProdCor);
            CadProdGenero =view.findViewById(R.id.TextInputEditAreaClienteCadProdGenero);
            CadProdDescricao =view.findViewById(R.id.TextInputEditAreaClienteCadProdDescricao);
            CadProdTempoEntrega =view.findViewById(R.id.TextInputEditAreaClienteCadProdTempoEntrega);
            CadProdQtdDisp =view.findViewById(R.id.TextInputEditAreaClienteCadProdQtdDisp);
            CadProdPreco =view.findViewById(R.id.TextInputEditAreaClienteCadProdPreco);
            CadProdPrecoComDesconto =view.findViewById(R.id.TextInputEditAreaClienteCadProdPrecoComDesconto);
                        //imagens
            imageAreaClienteCadImageProduto = view.findViewById(R.id.imageAreaClienteCadImageProduto);

            buttonAddCarrinho = view.findViewById(R.id.buttonAddCarrinho);

            // Key names differ from field names. For example, "idCategoriaAreaEscolhida" fills
            // idCategoriaSelecionada. The four ids used in the product path must all be present.
            Bundle bundle = this.getArguments();
            // Without arguments every id stays null, yet the product path is still built from them
            // when recuperarDadosProdutoEscolhido is called below.
            if ( bundle != null){

                nomeLinhaServicoEscolhida = bundle.getString("nomeLinhaServicoEscolhida");
                idCategoriaSelecionada = bundle.getString("idCategoriaAreaEscolhida");
                idCatPai = bundle.getString("idCatPai");
                idProdutoEscolhido = bundle.getString("idProdutoEscolhido");
                idEmpresaEscolhida = bundle.getString("idEmpresa");
                imageProduto = bundle.getString("fotoLinhaServicoEscolhida");
                OpcaoNovo = bundle.getString("Opcao");

            }


            //Preencher os ojetos lendo do banco de dados

            recuperarDadosProdutoEscolhido();

        return view;

    }

    /**
     * Reads produtosAtivosEmpresas/<company>/<parent category>/<category>/<product> and copies each field into its
     * input.
     */
    private void  recuperarDadosProdutoEscolhido(){

        //Inicializar
        DatabaseReference pontoRefDBReferencia = firebaseRefProdEscolhido
                .child("produtosAtivosEmpresas")
                .child(idEmpresaEscolhida)
                .child(idCatPai)
                .child(idCategoriaSelecionada)
                .child(idProdutoEscolhido);
        pontoRefProdEscolhido = pontoRefDBReferencia;
        // The listener is kept in a field and detached when the view is destroyed. Until then,
        // every later change to the product refills the inputs.
        valueEventListenerProdEscolhido = pontoRefDBReferencia.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // getValue() is null when nothing is stored at the path, for example an
                        // unknown or deleted product; the inputs then keep whatever text they
                        // already had.
                        if(dataSnapshot.getValue() != null){

                            ProdutosEmpresas produtosEmpresas = dataSnapshot.getValue(ProdutosEmpresas.class);

                            // Each setText writes one field of the converted record into its
                            // matching input, in the same order in which the inputs were bound.
                            CadProdPais.setText(produtosEmpresas.getPaisProdutoEmpresa());
                            CadProEstado.setText(produtosEmpresas.getEstadoProdutoEmpresa());
                            CadProdCidade.setText(produtosEmpresas.getCidadeProdutoEmpresa());
                            CadProdLoja.setText(produtosEmpresas.getLojaProdutoEmpresa());
                            CadProdTipo.setText(produtosEmpresas.getTipoProdutoEmpresa());
                            CadProdTamanho.setText(produtosEmpresas.getTamanhoProdutoEmpresa());
                            CadProdCor.setText(produtosEmpresas.getCorProdutoEmpresa());
                            CadProdGenero.setText(produtosEmpresas.getGeneroProdutoEmpresa());
                            CadProdDescricao.setText(produtosEmpresas.getDescricaoProdutoEmpresa());
                            CadProdTempoEntrega.setText(produtosEmpresas.getTempoEntregaProdutoEmpresa());
                            CadProdQtdDisp.setText(produtosEmpresas.getQtdadeDisponivelProdutoEmpresa());
                            CadProdPreco.setText(produtosEmpresas.getPrecoProdutoEmpresa());
                            CadProdPrecoComDesconto.setText(produtosEmpresas.getPrecoComDescontoProdutoEmpresa());

                            //imagem
                            if( imageProduto != null ){

                                // Glide loads this URL into the image view on every data change,
                                // although the URL comes from the arguments and stays the same.
                                Uri url = Uri.parse(imageProduto);
                                Glide.with(getActivity())
                                        .load(url)
                                        .into(imageAreaClienteCadImageProduto);
                            }

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are set together when the listener is attached; the check skips removal if
        // that never happened.
        if (pontoRefProdEscolhido != null && valueEventListenerProdEscolhido != null) {
            pontoRefProdEscolhido.removeEventListener(valueEventListenerProdEscolhido);
        }
    }

}
