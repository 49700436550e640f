package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * New product of the logged-in company (EmpresaActivity menu): the company's categories are read
 * from categoriaAtivasEmpresas/<id>/<categoriaPai>/<idCategoria>, the company address from
 * empresasAtivas/<id>, and the product is saved with ProdutosEmpresas.salvarDadosProduto.
 */
public class CadastroNovoProdutoEmpresaActivity extends AppCompatActivity {

    private Spinner spinnerCategoriaNovoProduto;
    private EditText editNomeNovoProduto, editDescricaoNovoProduto, editPrecoNovoProduto;
    private Button buttonSalvarNovoProduto;

    private String idEmpresaLogada;
    private EmpresaCadastro dadosEmpresa;
    private List<CategoriasEmpresas> categorias = new ArrayList<>();
    private List<String> nomesCategorias = new ArrayList<>();
    private ArrayAdapter<String> adapterCategorias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro_novo_produto_empresa);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Novo produto");
        setSupportActionBar(toolbar);

        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        spinnerCategoriaNovoProduto = (Spinner) findViewById(R.id.spinnerCategoriaNovoProduto);
        editNomeNovoProduto = (EditText) findViewById(R.id.editNomeNovoProduto);
        editDescricaoNovoProduto = (EditText) findViewById(R.id.editDescricaoNovoProduto);
        editPrecoNovoProduto = (EditText) findViewById(R.id.editPrecoNovoProduto);
        buttonSalvarNovoProduto = (Button) findViewById(R.id.buttonSalvarNovoProduto);

        adapterCategorias = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nomesCategorias);
        spinnerCategoriaNovoProduto.setAdapter(adapterCategorias);

        ConfiguracaoFirebase.getFirebase().child("categoriaAtivasEmpresas").child(idEmpresaLogada)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        categorias.clear();
                        nomesCategorias.clear();
                        for (DataSnapshot pai : dataSnapshot.getChildren()) {
                            for (DataSnapshot cat : pai.getChildren()) {
                                if (cat.child("idCategoraCategoriaEmpresa").exists()) {
                                    CategoriasEmpresas categoria = cat.getValue(CategoriasEmpresas.class);
                                    categorias.add(categoria);
                                    nomesCategorias.add(categoria.getCategoriaCategoriaEmpresa());
                                }
                            }
                        }
                        adapterCategorias.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        ConfiguracaoFirebase.getFirebase().child("empresasAtivas").child(idEmpresaLogada)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        dadosEmpresa = dataSnapshot.getValue(EmpresaCadastro.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        buttonSalvarNovoProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salvarNovoProduto();
            }
        });
    }

    private void salvarNovoProduto() {
        String nome = editNomeNovoProduto.getText().toString();
        int posicao = spinnerCategoriaNovoProduto.getSelectedItemPosition();
        if (nome.isEmpty() || posicao < 0 || posicao >= categorias.size()) {
            Toast.makeText(this, "Por favor, preencha todos os campos!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dadosEmpresa == null) {
            Toast.makeText(this, "Por favor, cadastre primeiro os dados da sua empresa.", Toast.LENGTH_SHORT).show();
            return;
        }
        CategoriasEmpresas categoria = categorias.get(posicao);
        Integer qtd = categoria.getQtdCategoria();

        ProdutosEmpresas produto = new ProdutosEmpresas();
        produto.setIdUsuarioEmpresa(idEmpresaLogada);
        produto.setIdCatPai("cat-Loja-" + categoria.getCategoriaPai());
        produto.setIdCategoraProdutoEmpresa(categoria.getIdCategoraCategoriaEmpresa());
        produto.setCategoriaProdutoEmpresa(categoria.getCategoriaCategoriaEmpresa());
        produto.setNomeProdutoEmpresa(nome);
        produto.setNomeParaFiltroProdutoEmpresa(nome.toUpperCase());
        produto.setDescricaoProdutoEmpresa(editDescricaoNovoProduto.getText().toString());
        produto.setPrecoProdutoEmpresa(editPrecoNovoProduto.getText().toString());
        produto.setPrecoComDescontoProdutoEmpresa(editPrecoNovoProduto.getText().toString());
        // The product is shown with the company's logo, as its first photo.
        produto.setUrlImagemProdutoEmpresa(dadosEmpresa.getUrlImagemEmpresa());
        produto.setFotosProdutoEmpresa(Collections.singletonList(dadosEmpresa.getUrlImagemEmpresa()));
        produto.setPaisProdutoEmpresa(dadosEmpresa.getPaisEmpresa());
        produto.setEstadoProdutoEmpresa(dadosEmpresa.getEstadoEmpresa());
        produto.setCidadeProdutoEmpresa(dadosEmpresa.getCidadeEmpresa());
        produto.setQtdCategoria(qtd == null ? 1 : qtd + 1);
        produto.salvarDadosProduto();

        Toast.makeText(this, "Produto criado com sucesso!!!", Toast.LENGTH_SHORT).show();
        finish();
    }
}
