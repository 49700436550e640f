/*
 * Shows a form that registers a product for a company in a category passed in the arguments, with
 * an optional picture. Tapping the image opens a gallery picker, and onActivityResult decodes the
 * chosen picture, shows it, compresses it to JPEG and uploads it to Firebase Storage. The upload
 * callbacks and the save click share two fields: the download URL and a flag that is true while an
 * upload runs. Saving builds a ProdutosEmpresas from the arguments, the typed text and that URL,
 * and calls salvarDadosProduto. A save is refused while an upload is in progress.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class AreaEmpresaCadastrarProdutoFragment extends Fragment {

    private TextView AreaEmpresaCadNovoCategoria;
    private TextInputEditText CadProdPais, CadProEstado, CadProdCidade, CadProdLoja;
    private TextInputEditText CadProdTipo, CadProdTamanho, CadProdCor, CadProdGenero;
    private TextInputEditText CadProdDescricao, CadProdTempoEntrega, CadProdQtdDisp;
    private TextInputEditText CadProdPreco, CadProdPrecoComDesconto;
    private ImageView imageAreaEmpresaCadImageProduto;
    /**
     * Saves the product, despite its name.
     */
    private Button buttonAddCarrinho;

    private static final int SELECAO_CAMERA = 100;
    /**
     * Request code sent with the gallery pick and matched in onActivityResult.
     */
    private static final int SELECAO_GALERIA_2 = 200;
    private String[] permissoesNecessarias = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    };

    private  String nomeCategoriaProdutoEscolhido;
    /**
     * catPai is stored with the prefix "cat-Loja-". For example, "roupas" becomes
     * "cat-Loja-roupas", and a missing argument yields "cat-Loja-null" through string
     * concatenation.
     */
    private  String idCategoriaProdutoEscolhido, catPai;
    private  String OpcaoNovo;
    private  String OpcaoAlterar;
    /**
     * Starts empty, is cleared when a new upload starts and is set only when an upload succeeds.
     * A product saved earlier keeps the initial value.
     */
    private  String urlDaImagemSelecionda = "";
    /**
     * Set just before putBytes and cleared by both the success and the failure callback.
     */
    private boolean uploadImagemEmAndamento = false;
    private String idEmpresaLogada, idEmpresaLogadaAlterar, idCategoriaSelecionadaAlterar, idVagaEscolhidaAlterar, nomeLinhaServicoEscolhidaAlterar;

    //firebase
    private StorageReference storageRef;


    public AreaEmpresaCadastrarProdutoFragment() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_cadastrar_produto, container, false);

        // Storage root that image uploads are placed under.
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();

        //Pegar o id do usuário logado
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        AreaEmpresaCadNovoCategoria = view.findViewById(R.id.textViewAreaEmpresaCadNovoCategoria);
        CadProdPais = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdPais);
        CadProEstado = view.findViewById(R.id.TextInputEditAreaEmpresaCadProEstado);
        CadProdCidade = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdCidade);
        CadProdLoja = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdLoja);
        CadProdTipo = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdTipo);
        CadProdTamanho = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdTamanho);
        CadProdCor = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdCor);
        CadProdGenero = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdGenero);
        CadProdDescricao = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdDescricao);
        CadProdTempoEntrega = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdTempoEntrega);
        CadProdQtdDisp = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdQtdDisp);
        CadProdPreco = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdPreco);
        CadProdPrecoComDesconto = view.findViewById(R.id.TextInputEditAreaEmpresaCadProdPrecoComDesconto);
        imageAreaEmpresaCadImageProduto = view.findViewById(R.id.imageAreaEmpresaCadImageProduto);
        buttonAddCarrinho = view.findViewById(R.id.buttonAddCarrinho);

        //Recupera os dados passados por parametro
        Bundle bundle = getArguments();
        // Without arguments the category name, category id and catPai stay null and are saved that
        // way.
        if(bundle != null){
            nomeCategoriaProdutoEscolhido = bundle.getString("nomeCategoriaProdutoEscolhido");
            idCategoriaProdutoEscolhido = bundle.getString("idCategoriaProdutoEscolhido");
            OpcaoNovo = bundle.getString("Opcao");
            catPai = bundle.getString("catPai");
            AreaEmpresaCadNovoCategoria.setText(nomeCategoriaProdutoEscolhido);
        }

        buttonAddCarrinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents saving while the URL field is still empty because a new upload has not
                // yet finished.
                if (uploadImagemEmAndamento) {
                    Toast.makeText(getActivity(), "Aguarde o fim do upload da imagem", Toast.LENGTH_SHORT).show();
                    return;
                }
                ProdutosEmpresas produtosEmpresas = new ProdutosEmpresas();
                // The company id is read when the view is created and is not refreshed for later
                // clicks.
                produtosEmpresas.setIdUsuarioEmpresa(idEmpresaLogada);
                produtosEmpresas.setIdCategoraProdutoEmpresa(idCategoriaProdutoEscolhido);
                produtosEmpresas.setIdCatPai("cat-Loja-" + catPai);
                produtosEmpresas.setCategoriaProdutoEmpresa(nomeCategoriaProdutoEscolhido);
                // Location and product details are stored exactly as typed, as strings, including
                // price, discounted price and quantity.
                produtosEmpresas.setPaisProdutoEmpresa(CadProdPais.getText().toString());
                produtosEmpresas.setEstadoProdutoEmpresa(CadProEstado.getText().toString());
                produtosEmpresas.setCidadeProdutoEmpresa(CadProdCidade.getText().toString());
                produtosEmpresas.setLojaProdutoEmpresa(CadProdLoja.getText().toString());
                produtosEmpresas.setTipoProdutoEmpresa(CadProdTipo.getText().toString());
                produtosEmpresas.setTamanhoProdutoEmpresa(CadProdTamanho.getText().toString());
                produtosEmpresas.setCorProdutoEmpresa(CadProdCor.getText().toString());
                produtosEmpresas.setGeneroProdutoEmpresa(CadProdGenero.getText().toString());
                produtosEmpresas.setDescricaoProdutoEmpresa(CadProdDescricao.getText().toString());
                produtosEmpresas.setTempoEntregaProdutoEmpresa(CadProdTempoEntrega.getText().toString());
                produtosEmpresas.setQtdadeDisponivelProdutoEmpresa(CadProdQtdDisp.getText().toString());
                produtosEmpresas.setPrecoProdutoEmpresa(CadProdPreco.getText().toString());
                produtosEmpresas.setPrecoComDescontoProdutoEmpresa(CadProdPrecoComDesconto.getText().toString());
                // Takes the URL set at click time. Saving is refused while an upload is still in
                // progress.
                produtosEmpresas.setUrlImagemProdutoEmpresa(urlDaImagemSelecionda);
                // Every click builds and saves a fresh object. Two clicks save the product twice
                // with the same data.
                produtosEmpresas.salvarDadosProduto();

                // Shown as soon as salvarDadosProduto returns, without waiting for a result.
                Toast.makeText(getActivity(), "Produto criado com sucesso!!!", Toast.LENGTH_SHORT).show();
            }
        });

        // The picker opens only if some app can handle ACTION_PICK for images. Otherwise the tap
        // does nothing.
        imageAreaEmpresaCadImageProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (i.resolveActivity(getActivity().getPackageManager()) != null){
                    startActivityForResult(i, SELECAO_GALERIA_2);
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK){
            Bitmap imagem = null;
            try{
                // Only the gallery request code produces a bitmap. Any other code leaves imagem
                // null, so nothing is shown or uploaded.
                switch (requestCode){
                    case SELECAO_GALERIA_2:
                        // The chosen image's content Uri. getBitmap decodes the full image through
                        // the content resolver.
                        Uri localImagemSelecionada = data.getData();
                        imagem = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), localImagemSelecionada);
                        break;
                }
                if (imagem != null){
                    imageAreaEmpresaCadImageProduto.setImageBitmap(imagem);
                    //Recuperar dados da imagem para sair para o firebase
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 70 on the 0–100 JPEG scale, which trades size for detail before
                    // upload.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] dadosImage = baos.toByteArray();

                    //Salvar imagem no firebase
                    StorageReference imagemRef = storageRef.child("imagensProdutosAtivosEmpresas")
                            .child(idEmpresaLogada + "_" + UUID.randomUUID().toString() + ".jpeg");

                    // The path is imagensProdutosAtivosEmpresas/<company id>_<random id>.jpeg. One
                    // object per upload, so earlier products keep their own image.
                    urlDaImagemSelecionda = "";
                    // The URL is cleared before the flag is raised, so a save after a new pick
                    // waits for this upload and never sends the previous image's URL.
                    uploadImagemEmAndamento = true;
                    // Runs asynchronously. Exactly one of the two listeners below ends the
                    // in-progress state.
                    UploadTask uploadTask = imagemRef.putBytes(dadosImage);
                    uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // On failure the stored URL stays empty.
                            uploadImagemEmAndamento = false;
                            // The callback can arrive after the fragment has detached, when
                            // getActivity returns null and no toast can be shown.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(),
                                               "Erro ao fazer upload da Imagem",
                                                Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                            //Recupera url da imagem do firebase
                            urlDaImagemSelecionda = taskSnapshot.getDownloadUrl().toString();
                            uploadImagemEmAndamento = false;
                            // Same detach guard as in the failure callback.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(),
                                        "Sucesso ao fazer upload da imagem",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }catch (Exception e){
                // Errors while decoding the image are printed and shown to the user. The preview
                // and upload are skipped.
                e.printStackTrace();
                Toast.makeText(getActivity(), "Erro ao carregar a imagem", Toast.LENGTH_SHORT).show();
            }
        }

    }


}
