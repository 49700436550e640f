package com.alrato.santos.clevison.alrato.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alrato.santos.clevison.alrato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterMensagemGeral extends RecyclerView.Adapter<AdapterMensagemGeral.MyViewHolder> {

    /**
     * Holds the widgets of a message row, each one looked up by its resource id in the row's view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nome, hor, qtdAmei, descricao, txtMsgCliqueAquiGenail, txtArrasteODedoUsuarioEnquete
                , txtMensagemFAPerguntaEnquete, txtRelacionamentoCom, txtTotalReacoes, txtTotalCompartilhamentos
                , textEstaCom, textEEstaCom, textEEstaComSiclano, textCompartilhouMsg, textEstaComFulado
                , textoDescricaoLink, textEstaPensando, txtOu, textQtdMarcadosPostagemAbrir, txtPreviaSalvarSim
                , txtPreviaSalvarNao;

        LinearLayout linearTipoAudio, lLEnqueteSimples, linearLayout, llNomeEEstaCom, llNomeEEsta
                , lLReacoesVisiveis, linearSalvarPostagem, llInfoCurtidas;

        /**
         * Despite the "LL" in their names, these three are HorizontalScrollView. The layout must
         * declare them with that class, or the assignments in the constructor fail.
         */
        HorizontalScrollView idLLReacoesVisiveis, idLLReacoes, lLSuperReacoes;

        /**
         * txtReacao1 is an ImageView despite its "txt" prefix. Its element in the layout has to be
         * an ImageView or a subclass of it.
         */
        ImageView txtReacao1, imageInfoMensagem2
                , imageInfoMensagem22, imagePostagemSelecionadaAbrir1
                , imagePostagemSelecionadaAbrir2, imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5
                , imageReacao6, imageReacao7, imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12
                , imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18
                , imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24
                , imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30
                , imageReacao31, imageReacao32, imageReacao33, imageReacaoVisiveis1, imageReacaoVisiveis2
                , imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6
                , imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10
                , imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14
                , imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18
                , imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22
                , imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25, imageReacaoVisiveis26
                , imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30
                , imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34
                , imageReacaoVisiveis35, imageReacaoVisiveis36, imageReacaoVisiveisLikeX
                , imageSuperReacao1, imageSuperReacao2, imageSuperReacao3, imagePreviaSalvar
                , imgReacaoRelacionamento, imageCompartilharMensagem, visualizarComentario, likeButton
                , ameiButton, legalButton, fotoPostagem;

        /**
         * These two use ImageButton, so their layout elements must be ImageButton or a subclass.
         */
        ImageButton imageInfoMensagem, imageIdAlbumMensagem;

        /**
         * These are plain Buttons, while likeButton, ameiButton and legalButton above are declared
         * as ImageView. Only legalButton among those three gets a view in the constructor.
         */
        Button btnMensagemFAPerguntaNao, btnMensagemFAPerguntaSim, buttonSaberMais, btnCutirPostagem;

        /**
         * These two LinearLayouts are declared apart from the group above but are bound the same
         * way in the constructor.
         */
        LinearLayout lLTextoMsg, lLOpcaoComLynk;

        /**
         * Both of these must be CircleImageView elements in the row layout, because the field type
         * is the library class and not plain ImageView.
         */
        CircleImageView fotoPerfil, alterouFotoPerfil;

        WebView webView;

        ConstraintLayout contraintPostagem;


        /**
         * Each lookup runs once here, when the holder is created, so rebinding a recycled row
         * reuses these references instead of searching the view tree again. findViewById returns
         * null for an id that is not in the inflated row, and that field then stays null.
         */
        public MyViewHolder(View view) {
            super(view);
            //Capturados os ids do layout correspondente
            txtOu = view.findViewById(R.id.txtOu);
            // alterouFotoPerfil takes its view from the id imageAlterouFotoPerfil, which carries
            // an extra "image" prefix.
            alterouFotoPerfil = view.findViewById(R.id.imageAlterouFotoPerfil);
            txtMsgCliqueAquiGenail = view.findViewById(R.id.txtMsgCliqueAquiGenail);
            llInfoCurtidas = view.findViewById(R.id.llInfoCurtidas);
            webView = view.findViewById(R.id.webView);
            imgReacaoRelacionamento = view.findViewById(R.id.imgReacaoRelacionamento);
            lLTextoMsg = view.findViewById(R.id.lLTextoMsg);
            llNomeEEstaCom = view.findViewById(R.id.llNomeEEstaCom);
            txtRelacionamentoCom = view.findViewById(R.id.txtRelacionamentoCom);
            idLLReacoes = view.findViewById(R.id.idLLReacoes);
            txtArrasteODedoUsuarioEnquete = view.findViewById(R.id.txtArrasteODedoUsuarioEnquete);
            btnMensagemFAPerguntaNao = view.findViewById(R.id.btnMensagemFAPerguntaNao);
            btnMensagemFAPerguntaSim = view.findViewById(R.id.btnMensagemFAPerguntaSim);
            textoDescricaoLink = view.findViewById(R.id.textoDescricaoLink);
            buttonSaberMais = view.findViewById(R.id.buttonSaberMais);
            txtMensagemFAPerguntaEnquete = view.findViewById(R.id.txtMensagemFAPerguntaEnquete);
            imageInfoMensagem = view.findViewById(R.id.imageInfoMensagem);
            imageInfoMensagem2 = view.findViewById(R.id.imageInfoMensagem2);
            // This uses the same id as imageCompartilharMensagem further down. Both fields
            // therefore reference one view, and changes made through either field show on that
            // single widget.
            imageInfoMensagem22 = view.findViewById(R.id.imageCompartilharMensagem);
            btnCutirPostagem = view.findViewById(R.id.btnCutirPostagem);
            contraintPostagem = view.findViewById(R.id.contraintPostagem);
            idLLReacoesVisiveis = view.findViewById(R.id.idLLReacoesVisiveis);
            txtTotalReacoes = view.findViewById(R.id.txtTotalReacoes);
            lLReacoesVisiveis = view.findViewById(R.id.lLReacoesVisiveis);
            linearLayout = view.findViewById(R.id.linearLayout);
            lLSuperReacoes = view.findViewById(R.id.lLSuperReacoes);
            imageSuperReacao1 = view.findViewById(R.id.imageSuperReacao1);
            imageSuperReacao2 = view.findViewById(R.id.imageSuperReacao2);
            imageSuperReacao3 = view.findViewById(R.id.imageSuperReacao3);
            linearSalvarPostagem = view.findViewById(R.id.linearSalvarPostagem);
            imagePreviaSalvar = view.findViewById(R.id.imagePreviaSalvar);
            txtPreviaSalvarSim = view.findViewById(R.id.txtPreviaSalvarSim);
            txtPreviaSalvarNao = view.findViewById(R.id.txtPreviaSalvarNao);
            textCompartilhouMsg = view.findViewById(R.id.textCompartilhouMsg);
            txtTotalCompartilhamentos = view.findViewById(R.id.txtTotalCompartilhamentos);
            textQtdMarcadosPostagemAbrir = view.findViewById(R.id.textQtdMarcadosPostagemAbrir);
            txtReacao1 = view.findViewById(R.id.txtReacao1);
            llNomeEEsta = view.findViewById(R.id.llNomeEEsta);
            textEstaPensando = view.findViewById(R.id.textEstaPensando);
            imagePostagemSelecionadaAbrir2 = view.findViewById(R.id.imagePostagemSelecionadaAbrir2);
            imagePostagemSelecionadaAbrir1 = view.findViewById(R.id.imagePostagemSelecionadaAbrir1);
            textEstaCom = view.findViewById(R.id.textEstaCom);
            textEstaComFulado = view.findViewById(R.id.textEstaComFulado);
            textEEstaCom = view.findViewById(R.id.textEEstaCom);
            textEEstaComSiclano = view.findViewById(R.id.textEEstaComSiclano);
            imageIdAlbumMensagem = view.findViewById(R.id.imageIdAlbumMensagem);
            // Several fields are named differently from their ids. fotoPerfil maps to
            // imagePerfilPostagemAbrir, and fotoPostagem, on the next line, maps to
            // imagePostagemSelecionadaAbrir.
            fotoPerfil = view.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = view.findViewById(R.id.imagePostagemSelecionadaAbrir);
            imageCompartilharMensagem = view.findViewById(R.id.imageCompartilharMensagem);
            // nome, qtdAmei, descricao and hor map to the textPerfil, textQtdCurtidas,
            // textDescricao and textData ids of the "PostagemAbrir" group. Searching by field name
            // will not find these ids in the layout.
            nome = view.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = view.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = view.findViewById(R.id.textDescricaoPostagemAbrir);
            // visualizarComentario is bound to imageComentarioMensagem, and legalButton is bound
            // to star_button3.
            visualizarComentario = view.findViewById(R.id.imageComentarioMensagem);
            legalButton = view.findViewById(R.id.star_button3);
            hor = view.findViewById(R.id.textDataPostagemAbrir);
            linearTipoAudio = view.findViewById(R.id.linearTipoAudio);
            lLEnqueteSimples = view.findViewById(R.id.lLEnqueteSimples);
            lLOpcaoComLynk = view.findViewById(R.id.lLOpcaoComLynk);
            // Field numbers match id numbers one to one, from imageReacao1 to imageReacao33. When
            // renumbering or adding a slot, the field, the id and this assignment must all change
            // together.
            imageReacao1 = view.findViewById(R.id.imageReacao1);
            imageReacao2 = view.findViewById(R.id.imageReacao2);
            imageReacao3 = view.findViewById(R.id.imageReacao3);
            imageReacao4 = view.findViewById(R.id.imageReacao4);
            imageReacao5 = view.findViewById(R.id.imageReacao5);
            imageReacao6 = view.findViewById(R.id.imageReacao6);
            imageReacao7 = view.findViewById(R.id.imageReacao7);
            imageReacao8 = view.findViewById(R.id.imageReacao8);
            imageReacao9 = view.findViewById(R.id.imageReacao9);
            imageReacao10 = view.findViewById(R.id.imageReacao10);
            imageReacao11 = view.findViewById(R.id.imageReacao11);
            imageReacao12 = view.findViewById(R.id.imageReacao12);
            imageReacao13 = view.findViewById(R.id.imageReacao13);
            imageReacao14 = view.findViewById(R.id.imageReacao14);
            imageReacao15 = view.findViewById(R.id.imageReacao15);
            imageReacao16 = view.findViewById(R.id.imageReacao16);
            imageReacao17 = view.findViewById(R.id.imageReacao17);
            imageReacao18 = view.findViewById(R.id.imageReacao18);
            imageReacao19 = view.findViewById(R.id.imageReacao19);
            imageReacao20 = view.findViewById(R.id.imageReacao20);
            imageReacao21 = view.findViewById(R.id.imageReacao21);
            imageReacao22 = view.findViewById(R.id.imageReacao22);
            imageReacao23 = view.findViewById(R.id.imageReacao23);
            imageReacao24 = view.findViewById(R.id.imageReacao24);
            imageReacao25 = view.findViewById(R.id.imageReacao25);
            imageReacao26 = view.findViewById(R.id.imageReacao26);
            imageReacao27 = view.findViewById(R.id.imageReacao27);
            imageReacao28 = view.findViewById(R.id.imageReacao28);
            imageReacao29 = view.findViewById(R.id.imageReacao29);
            imageReacao30 = view.findViewById(R.id.imageReacao30);
            imageReacao31 = view.findViewById(R.id.imageReacao31);
            imageReacao32 = view.findViewById(R.id.imageReacao32);
            imageReacao33 = view.findViewById(R.id.imageReacao33);
            // The visible-reaction slots run from imageReacaoVisiveis1 to imageReacaoVisiveis36,
            // bound in numeric order to ids with the same number. That is three more slots than
            // the imageReacao series.
            imageReacaoVisiveis1 = view.findViewById(R.id.imageReacaoVisiveis1);
            imageReacaoVisiveis2 = view.findViewById(R.id.imageReacaoVisiveis2);
            imageReacaoVisiveis3 = view.findViewById(R.id.imageReacaoVisiveis3);
            imageReacaoVisiveis4 = view.findViewById(R.id.imageReacaoVisiveis4);
            imageReacaoVisiveis5 = view.findViewById(R.id.imageReacaoVisiveis5);
            imageReacaoVisiveis6 = view.findViewById(R.id.imageReacaoVisiveis6);
            imageReacaoVisiveis7 = view.findViewById(R.id.imageReacaoVisiveis7);
            imageReacaoVisiveis8 = view.findViewById(R.id.imageReacaoVisiveis8);
            imageReacaoVisiveis9 = view.findViewById(R.id.imageReacaoVisiveis9);
            imageReacaoVisiveis10 = view.findViewById(R.id.imageReacaoVisiveis10);
            imageReacaoVisiveis11 = view.findViewById(R.id.imageReacaoVisiveis11);
            imageReacaoVisiveis12 = view.findViewById(R.id.imageReacaoVisiveis12);
            imageReacaoVisiveis13 = view.findViewById(R.id.imageReacaoVisiveis13);
            imageReacaoVisiveis14 = view.findViewById(R.id.imageReacaoVisiveis14);
            imageReacaoVisiveis15 = view.findViewById(R.id.imageReacaoVisiveis15);
            imageReacaoVisiveis16 = view.findViewById(R.id.imageReacaoVisiveis16);
            imageReacaoVisiveis17 = view.findViewById(R.id.imageReacaoVisiveis17);
            imageReacaoVisiveis18 = view.findViewById(R.id.imageReacaoVisiveis18);
            imageReacaoVisiveis19 = view.findViewById(R.id.imageReacaoVisiveis19);
            imageReacaoVisiveis20 = view.findViewById(R.id.imageReacaoVisiveis20);
            imageReacaoVisiveis21 = view.findViewById(R.id.imageReacaoVisiveis21);
            imageReacaoVisiveis22 = view.findViewById(R.id.imageReacaoVisiveis22);
            imageReacaoVisiveis23 = view.findViewById(R.id.imageReacaoVisiveis23);
            imageReacaoVisiveis24 = view.findViewById(R.id.imageReacaoVisiveis24);
            imageReacaoVisiveis25 = view.findViewById(R.id.imageReacaoVisiveis25);
            imageReacaoVisiveis26 = view.findViewById(R.id.imageReacaoVisiveis26);
            imageReacaoVisiveis27 = view.findViewById(R.id.imageReacaoVisiveis27);
            imageReacaoVisiveis28 = view.findViewById(R.id.imageReacaoVisiveis28);
            imageReacaoVisiveis29 = view.findViewById(R.id.imageReacaoVisiveis29);
            imageReacaoVisiveis30 = view.findViewById(R.id.imageReacaoVisiveis30);
            imageReacaoVisiveis31 = view.findViewById(R.id.imageReacaoVisiveis31);
            imageReacaoVisiveis32 = view.findViewById(R.id.imageReacaoVisiveis32);
            imageReacaoVisiveis33 = view.findViewById(R.id.imageReacaoVisiveis33);
            imageReacaoVisiveis34 = view.findViewById(R.id.imageReacaoVisiveis34);
            imageReacaoVisiveis35 = view.findViewById(R.id.imageReacaoVisiveis35);
            imageReacaoVisiveis36 = view.findViewById(R.id.imageReacaoVisiveis36);
            // imageReacaoVisiveisLikeX sits outside the numbered series and is bound separately by
            // its own id.
            imageReacaoVisiveisLikeX = view.findViewById(R.id.imageReacaoVisiveisLikeX);
        }
    }
}
