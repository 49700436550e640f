/*
 * Shows and edits one community for its administrator. onCreateView copies the community's fields
 * from the fragment arguments into the views, stores the logged-in user under the community's
 * meusDados node, and wires the privacy radio buttons and the gallery link. A privacy click or a
 * photo change writes the same value to two Realtime Database locations: the community node under
 * clubes_do_mundo_inteiro/<tipo>/<id>, and the owner's copy under meusClubes/<userId>/<id>. A
 * gallery pick returns through onActivityResult, which compresses the bitmap, uploads it to
 * Storage and writes the download URL only after the upload succeeds. Every write depends on the
 * tipo and id read from the arguments, so those must be set before any click or pick.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class AreaComunidadePrincipalkFragment extends Fragment {
    private TextInputEditText DescricaoComunidade;
    TextView DonoComunidade;
    TextView TipoComunidade;
    TextView dataCadastro;
    TextView txtAlterarImagemComunidade;
    TextView txtAlterarImagemGaleria;
    TextView textTotalMembrosComunidade;

    private Button buttonAbrirGaleria;
    private Button buttonAbrirCamera;
    private ImageView imageViewAreaComunidadeFotoComuAdm;

    private RadioButton rBMinhaComunidadePublica;
    private RadioButton rBMinhaComunidadePrivada;

    private Usuario usuarioLogadoNoAPP;
    /**
     * Requested in onCreateView through Permissao with request code 1, before any view is bound.
     */
    private String[] permissoesNecessarias = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Request code that onActivityResult matches to recognise a gallery pick among other results.
     */
    private static final int SELECAO_GALERIA = 200;
    /**
     * Download URL of the most recent successful upload, set in the success callback and written
     * to both database paths.
     */
    private String caminhoDaImagem;
    private TextInputEditText CategoriaComunidade;
    private String DescricaoComunidadeSelect, DonoComunidadeSelect, dataCadastroSelect;
    /**
     * Filled from the fragment arguments; tipoComunidade and idComunidadeSelecionada make up the
     * path of every database write in this class.
     */
    private String idComunidadeSelecionada, tipoComunidade, fotComunidade, participantesComunidade,privacidadeComunidade;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_area_comunidade_principalk, container, false);
        //Validar permissoes
        Permissao.validarPermissoes(permissoesNecessarias, getActivity(), 1);

        //Recuperando dados do usuario logado
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        DescricaoComunidade = (TextInputEditText) view.findViewById(R.id.textInputDescricaoComunidade);
        TipoComunidade = (TextView) view.findViewById(R.id.textInputTipoComunidade);
        DonoComunidade = (TextView) view.findViewById(R.id.textDonoComunidade);
        dataCadastro = (TextView) view.findViewById(R.id.textDataCriacaoComunidade);
        textTotalMembrosComunidade = (TextView) view.findViewById(R.id.textTotalMembrosComunidade);
        txtAlterarImagemComunidade = (TextView) view.findViewById(R.id.txtAlterarImagemComunidade);
        rBMinhaComunidadePublica = (RadioButton) view.findViewById(R.id.rBMinhaComunidadePublica);
        rBMinhaComunidadePrivada = (RadioButton) view.findViewById(R.id.rBMinhaComunidadePrivada);
        imageViewAreaComunidadeFotoComuAdm = (ImageView) view.findViewById(R.id.imageViewAreaComunidadeFotoComuAdm);
        txtAlterarImagemGaleria = (TextView) view.findViewById(R.id.txtAlterarImagemGaleria);


        // Without arguments the views keep their layout defaults and the tipo and id used by later
        // writes stay null.
        Bundle bundle = getArguments();
        if(bundle !=null) {
            idComunidadeSelecionada = bundle.getString("idMinhaComunidade");
            tipoComunidade = bundle.getString("tipoComunidade");
            fotComunidade = bundle.getString("fotComunidade");
            privacidadeComunidade = bundle.getString("privacidadeComunidade");
            participantesComunidade = bundle.getString("participantesComunidade");
            // String concatenation turns a missing key into the text "null", e.g. "Participantes:
            // null".
            textTotalMembrosComunidade.setText("Participantes: "+participantesComunidade);
            TipoComunidade.setText("Tipo: "+tipoComunidade);

            DescricaoComunidadeSelect = bundle.getString("descricaoComunidade");
            DescricaoComunidade.setText(DescricaoComunidadeSelect);

            DonoComunidadeSelect = bundle.getString("donoComunidade");
            DonoComunidade.setText("Dono da comunidade: "+DonoComunidadeSelect);

            dataCadastroSelect = bundle.getString("dataCadastro");
            dataCadastro.setText("Criada em: " + dataCadastroSelect);

            // Only the exact strings "Publica" and "Privada" select a button. Any other value,
            // including null or a different letter case, leaves both unchecked.
            if(privacidadeComunidade != null){
                if (privacidadeComunidade.equals("Publica")) {
                    rBMinhaComunidadePublica.setChecked(true);
                    rBMinhaComunidadePrivada.setChecked(false);
                } else if (privacidadeComunidade.equals("Privada")) {
                    rBMinhaComunidadePublica.setChecked(false);
                    rBMinhaComunidadePrivada.setChecked(true);
                } else {
                    rBMinhaComunidadePublica.setChecked(false);
                    rBMinhaComunidadePrivada.setChecked(false);
                }
            }else{
                rBMinhaComunidadePublica.setChecked(false);
                rBMinhaComunidadePrivada.setChecked(false);
            }


            fotComunidade = bundle.getString("fotComunidade");
            // The stored photo path is parsed as a Uri and loaded by Glide asynchronously into the
            // image view; with no path the layout's image stays.
            if (fotComunidade != null) {
                Uri url = Uri.parse(fotComunidade);
                Glide.with(getActivity()).load(url).into(imageViewAreaComunidadeFotoComuAdm);
            }
            // Multi-path update: the key is a full path, so only the meusDados child is replaced
            // and sibling fields stay. For example, tipo "Futebol" and id "c1" write to
            // /clubes_do_mundo_inteiro/Futebol/c1/meusDados. This runs on every view creation, so
            // the stored user is refreshed each time.
            if (tipoComunidade != null && idComunidadeSelecionada != null) {
                //Salvar dados no firebase
                DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                Map objeto = new HashMap();
                objeto.put("/clubes_do_mundo_inteiro/" + tipoComunidade + "/" +
                        idComunidadeSelecionada + "/meusDados", usuarioLogadoNoAPP);

                firebaseRef.updateChildren(objeto);

            }


        }
        // ACTION_PICK on the external images URI opens a gallery chooser. resolveActivity makes
        // the click do nothing when no app can handle it. The picked image comes back to
        // onActivityResult with SELECAO_GALERIA.
        txtAlterarImagemGaleria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                //Verificar se existe activity nessa acao
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent, SELECAO_GALERIA);
                }
            }
        });
        txtAlterarImagemComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        });



// Checks its own button and clears the other by hand, then writes "Publica" to both privacy paths.
// The toast appears as soon as the writes are queued, not when the database confirms them.
rBMinhaComunidadePublica.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        rBMinhaComunidadePublica.setChecked(true);
        rBMinhaComunidadePrivada.setChecked(false);
        //Salvar tipo de privacidade da comun no banco da comunidade
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        Map objeto = new HashMap();
        objeto.put("/clubes_do_mundo_inteiro/" + tipoComunidade + "/" + idComunidadeSelecionada + "/privacidadeComunidade", "Publica");
        firebase.updateChildren(objeto);
        //Salvar tipo de privacidade da comun no banco do usuario
        DatabaseReference firebaseClubesUsuario = ConfiguracaoFirebase.getFirebase();//Instancia do firebase
        Map objeto2 = new HashMap();
        // For example, user u1 and community c1 give /meusClubes/u1/c1/privacidadeComunidade.
        String send = usuarioLogadoNoAPP.getId() + "/" + idComunidadeSelecionada + "/privacidadeComunidade";
        objeto2.put("/meusClubes/" + send, "Publica");
        firebaseClubesUsuario.updateChildren(objeto2);
        Toast.makeText(getActivity(), "Privacidade da comunidade alterada com sucesso!", Toast.LENGTH_SHORT).show();
    }
});
        // Same steps as the public handler, writing "Privada" to the same two paths.
        rBMinhaComunidadePrivada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBMinhaComunidadePublica.setChecked(false);
                rBMinhaComunidadePrivada.setChecked(true);

                //Salvar tipo de privacidade da comun no banco da comunidade
                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                Map objeto = new HashMap();
                objeto.put("/clubes_do_mundo_inteiro/" + tipoComunidade + "/" + idComunidadeSelecionada + "/privacidadeComunidade", "Privada");
                firebase.updateChildren(objeto);

                //Salvar tipo de privacidade da comun no banco do usuario
                DatabaseReference firebaseClubesUsuario = ConfiguracaoFirebase.getFirebase();//Instancia do firebase
                Map objeto2 = new HashMap();
                String send = usuarioLogadoNoAPP.getId() + "/" + idComunidadeSelecionada + "/privacidadeComunidade";
                objeto2.put("/meusClubes/" + send, "Privada");
                firebaseClubesUsuario.updateChildren(objeto2);
                Toast.makeText(getActivity(), "Privacidade da comunidade alterada com sucesso!", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }








    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. Only SELECAO_GALERIA produces a bitmap, so any other
        // request code leaves imagem null and nothing is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap imagem = null;
            try {
                //Selecao apenas da galeria
                switch (requestCode) {
                    case SELECAO_GALERIA:
                        Uri localImagemSelecionada = data.getData();
                        // Decodes the full image from the content Uri. A null data Intent or an
                        // unreadable Uri throws and ends in the catch below.
                        imagem = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), localImagemSelecionada);
                        break;
                }
                //Caso tenha sido escolhido uma imagem
                if (imagem != null) {

                    // The preview is set before the upload starts, so it appears even if the
                    // upload later fails.
                    imageViewAreaComunidadeFotoComuAdm.setImageBitmap(imagem);

                    //Recuperar dados da imagem (byte)
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Encodes as JPEG at quality 70 of 100 into memory; putBytes uploads these
                    // bytes directly, with no temporary file.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] dadosImagem = baos.toByteArray();

                    //Salvar imagem no firebase
                    CriarNovaComunidade newComunidade = new CriarNovaComunidade();
                    StorageReference storageRef = ConfiguracaoFirebase.getFirebaseStorage();
                    // The file is named after the community, so a new photo replaces its own old one.
                    final StorageReference imagemRef = storageRef
                            .child("imagens_comunidades")
                            .child("comunidades_do_mundo_inteiro")
                            .child(idComunidadeSelecionada + ".jpeg");

                    UploadTask uploadTask = imagemRef.putBytes(dadosImagem);
                    // Both callbacks check getActivity() because the upload can finish after the
                    // fragment is detached, when there is no context for a Toast.
                    uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Erro ao fazer upload da Imagem", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                            //Recuperar url da imagem
                            Uri downloadUrl = taskSnapshot.getDownloadUrl();
                            // The URL is written only after Storage reports success, first on the
                            // community node and then on the owner's meusClubes entry. Both paths
                            // therefore only ever get the URL of a finished upload.
                            caminhoDaImagem = downloadUrl.toString();

                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();//Instancia do firebase
                            Map objeto = new HashMap();

                            objeto.put("/clubes_do_mundo_inteiro/" + tipoComunidade + "/" + idComunidadeSelecionada + "/caminhoFoto", caminhoDaImagem);
                            firebase.updateChildren(objeto);
                            //Atualizar a foto tambem no clube do usuario logado
                            DatabaseReference firebaseClubesUsuario = ConfiguracaoFirebase.getFirebase();//Instancia do firebase
                            Map objeto2 = new HashMap();

                            String send = usuarioLogadoNoAPP.getId() + "/" + idComunidadeSelecionada + "/caminhoFoto";
                            objeto2.put("/meusClubes/" + send, caminhoDaImagem);
                            firebaseClubesUsuario.updateChildren(objeto2);

                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Foto alterada com sucesso!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }

            } catch (Exception e) {
                // Any failure while decoding or starting the upload is only logged, and the user
                // sees no message.
                e.printStackTrace();
            }
        }
    }
}
