package com.alrato.santos.clevison.alrato.fragment;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ResumoPerfil;
import com.alrato.santos.clevison.alrato.model.Usuario;

/**
 * Shows a summary of the logged-in user's profile: the latest bomb message, testimonial and note,
 * plus up to six recent friends. The animation callbacks are empty.
 */
public class PerfilFragment extends Fragment implements Animation.AnimationListener {

    //Firebase
    private Usuario usuarioLogadoNoAPP;
    /**
     * This reference and usuarioLogadoNoAPP must both be set before recuperarResumoSemSalvar runs.
     * This one is the parent of the "resumoInfoProfissional" node.
     */
    private DatabaseReference firebaseRefResumoRef;
    private ResumoPerfil resumoPerfilAmigo;

    private ImageView imageAmigo1;
    private ImageView imageAmigo2;
    private ImageView imageAmigo3;
    private ImageView imageAmigo4;
    private ImageView imageAmigo5;
    private ImageView imageAmigo6;
    private ImageView imageMsgBomba;
    private ImageView imageDepoimento;
    private ImageView imageRecado;

    private TextView txtNomeAmigo1;
    private TextView txtIdAm1;
    private TextView txtEmailAm1;
    private TextView txtFotoAm1;

    private TextView txtNomeAmigo2;
    private TextView txtIdAm2;
    private TextView txtEmailAm2;
    private TextView txtFotoAm2;

    private TextView txtNomeAmigo3;
    private TextView txtIdAm3;
    private TextView txtEmailAm3;
    private TextView txtFotoAm3;

    private TextView txtNomeAmigo4;
    private TextView txtIdAm4;
    private TextView txtEmailAm4;
    private TextView txtFotoAm4;

    private TextView txtNomeAmigo5;
    private TextView txtIdAm5;
    private TextView txtEmailAm5;
    private TextView txtFotoAm5;

    private TextView txtNomeAmigo6;
    private TextView txtIdAm6;
    private TextView txtEmailAm6;
    private TextView txtFotoAm6;

    private LinearLayout lLAmigo1;
    private LinearLayout lLAmigo2;
    private LinearLayout lLAmigo3;
    private LinearLayout lLAmigo4;
    private LinearLayout lLAmigo5;
    private LinearLayout lLAmigo6;

    private TextView txtNomeUsuarioMsgBomba;
    private TextView txtMsgBomba;
    private TextView txtNomeUsuarioDepoimento;
    private TextView txtDepoimentoUsuario;
    private TextView txtNomeUsuarioRecado;
    private TextView txtRecadoUsuario;
    private TextView txtNaoTemAmigos;
    private TextView txtNaoTemMsgBomba;
    private TextView txtNaoTemDepoimento;
    private TextView txtNaoTemRecado;

    private String souEuOAmigoRecente; //recebe 'sim' se o usuario amigo for o proprio usuario logado no app
    /**
     * These letra fields hold scratch characters for the key segments. Because they are fields,
     * they keep their values between calls.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String amigoRecente1; //vai receber 'sim' se amigo1 não for vazio
    private String amigoRecente2;
    private String amigoRecente3;
    private String amigoRecente4;
    private String amigoRecente5;
    private String amigoRecente6;

    // Loads the logged-in user's profile summary (stored under a path built from the first
    // six characters of the id) and fills the message, testimonial, note and friend views.
    private void recuperarResumoSemSalvar(){

        // usuarioLogadoNoAPP is dereferenced without a check, so the user object must exist before
        // this method is called.
        if(usuarioLogadoNoAPP.getId() != null){

            String idUsuarioAmigo = usuarioLogadoNoAPP.getId();

            // The key needs the first six characters of the id. A shorter id makes charAt throw,
            // and the catch only prints the error. Any letra or idResumido field not reached keeps
            // its earlier value, which is null on the first call. Example: id "abcdef" gives the
            // segments "A", "B", "CD" and "EF".
            try {
                letra0 = String.valueOf(idUsuarioAmigo.charAt(0));
                letra1 = String.valueOf(idUsuarioAmigo.charAt(1));
                letra2 = String.valueOf(idUsuarioAmigo.charAt(2));
                letra3 = String.valueOf(idUsuarioAmigo.charAt(3));
                letra4 = String.valueOf(idUsuarioAmigo.charAt(4));
                letra5 = String.valueOf(idUsuarioAmigo.charAt(5));
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = letra2 + letra3;
                idResumido4 = letra4 + letra5;
                idResumido3 = idResumido3.toUpperCase();
                idResumido4 = idResumido4.toUpperCase();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // These are instance fields, not locals, so this check passes whenever all four were set
        // by this call or an earlier one. On a first call with a null or too-short id, nothing is
        // read.
        if(idResumido != null && idResumido2 != null  && idResumido3 != null  && idResumido4 != null) {
            // The full key is
            // resumoInfoProfissional/<idResumido>/<idResumido2>/<idResumido3>/<idResumido4>/<full
            // id>, and the last child is not upper-cased. For id "abcdef" that is
            // resumoInfoProfissional/A/B/CD/EF/abcdef. addValueEventListener stays registered and
            // runs the callback now and again on every later change under that node. Each call of
            // this method adds one more listener.
            firebaseRefResumoRef.child("resumoInfoProfissional").child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(usuarioLogadoNoAPP.getId())
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // A missing node gives a null value. In that case no view changes, and
                            // the placeholder texts keep the state they already had.
                            if(dataSnapshot.getValue() != null){
                                ResumoPerfil resumoPerfil = dataSnapshot.getValue(ResumoPerfil.class);
                                // Kept in a field so the latest summary stays available after the
                                // callback. It is replaced on every change.
                                resumoPerfilAmigo = resumoPerfil;

                                // Sections are only ever switched to visible here. When the id is
                                // null, the section is left as it was, so text from an earlier
                                // update stays on screen.
                                if(resumoPerfilAmigo.getIdMsgBombaAmigo1() != null){

                                    txtNomeUsuarioMsgBomba.setVisibility(View.VISIBLE);
                                    txtMsgBomba.setVisibility(View.VISIBLE);
                                    imageMsgBomba.setVisibility(View.VISIBLE);
                                    txtNaoTemMsgBomba.setVisibility(View.GONE);

                                    txtNomeUsuarioMsgBomba.setText(resumoPerfilAmigo.getNomeMsgBombaAmigo1());
                                    txtMsgBomba.setText(resumoPerfilAmigo.getTextoMsgBombaAmigo1());

                                    // A null or empty photo path falls back to R.drawable.avatar.
                                    // A parse or load error is only printed, and the image keeps
                                    // its previous drawable.
                                    if(resumoPerfilAmigo.getCaminhoMsgBombaFotoAmigo1() != null){
                                        if(!resumoPerfilAmigo.getCaminhoMsgBombaFotoAmigo1().isEmpty()){
                                            try {
                                                Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoMsgBombaFotoAmigo1());
                                                // Glide loads asynchronously and ties the request to
                                                // the host activity obtained from getActivity().
                                                Glide.with(getActivity())
                                                        .load(uri)
                                                        .into(imageMsgBomba);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }else{
                                            imageMsgBomba.setImageResource(R.drawable.avatar);
                                        }
                                    }else{
                                        imageMsgBomba.setImageResource(R.drawable.avatar);
                                    }
                                }

                                // The testimonial section follows the same rules as the message
                                // section: shown only when its id is present, with the avatar for
                                // a null or empty photo path.
                                if(resumoPerfilAmigo.getIdDepoimentoAmigo1() != null){

                                    txtNomeUsuarioDepoimento.setVisibility(View.VISIBLE);
                                    txtDepoimentoUsuario.setVisibility(View.VISIBLE);
                                    imageDepoimento.setVisibility(View.VISIBLE);
                                    txtNaoTemDepoimento.setVisibility(View.GONE);

                                    txtNomeUsuarioDepoimento.setText(resumoPerfilAmigo.getNomeDepoimentoAmigo1());
                                    txtDepoimentoUsuario.setText(resumoPerfilAmigo.getTextoDepoimentoAmigo1());

                                    if(resumoPerfilAmigo.getCaminhoDepoimentoFotoAmigo1() != null){
                                        if(!resumoPerfilAmigo.getCaminhoDepoimentoFotoAmigo1().isEmpty()){
                                            try {
                                                Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoDepoimentoFotoAmigo1());
                                                Glide.with(getActivity())
                                                        .load(uri)
                                                        .into(imageDepoimento);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                            imageDepoimento.setImageResource(R.drawable.avatar);
                                        }
                                    }else{
                                        imageDepoimento.setImageResource(R.drawable.avatar);
                                    }
                                }

                                // The note section follows the same rules as the message and
                                // testimonial sections.
                                if(resumoPerfilAmigo.getIdRecadoAmigo1() != null){

                                    txtNomeUsuarioRecado.setVisibility(View.VISIBLE);
                                    txtRecadoUsuario.setVisibility(View.VISIBLE);
                                    imageRecado.setVisibility(View.VISIBLE);
                                    txtNaoTemRecado.setVisibility(View.GONE);

                                    txtNomeUsuarioRecado.setText(resumoPerfilAmigo.getNomeRecadoAmigo1());
                                    txtRecadoUsuario.setText(resumoPerfilAmigo.getTextoRecadoAmigo1());

                                    if(resumoPerfilAmigo.getCaminhoRecadoFotoAmigo1() != null){
                                        if(!resumoPerfilAmigo.getCaminhoRecadoFotoAmigo1().isEmpty()){
                                            try {
                                                Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoRecadoFotoAmigo1());
                                                Glide.with(getActivity())
                                                        .load(uri)
                                                        .into(imageRecado);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                            imageRecado.setImageResource(R.drawable.avatar);
                                        }
                                    }else{
                                        imageRecado.setImageResource(R.drawable.avatar);
                                    }
                                }


                                if(resumoPerfilAmigo.getIdAmigo1() != null){

                                    // The "no friends" text is hidden only when friend 1 is
                                    // present. Friends in slots 2 to 6 without slot 1 leave it
                                    // showing.
                                    txtNaoTemAmigos.setVisibility(View.GONE);

                                    // souEuOAmigoRecente becomes "sim" when any of the six friend
                                    // ids equals the logged-in user's id. Nothing here sets it
                                    // back, so once set it stays "sim" across later updates.
                                    if(resumoPerfilAmigo.getIdAmigo1().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }

                                    // amigoRecente1 to amigoRecente6 are only ever set to "sim"
                                    // here and are never cleared.
                                    amigoRecente1 = "sim";

                                    try {
                                        // The id, email and photo path are written as plain text
                                        // next to the name. A null value shows as empty text.
                                        txtNomeAmigo1.setText(resumoPerfilAmigo.getNomeAmigo1());
                                        txtIdAm1.setText(resumoPerfilAmigo.getIdAmigo1());
                                        txtEmailAm1.setText(resumoPerfilAmigo.getEmailAmigo1());
                                        txtFotoAm1.setText(resumoPerfilAmigo.getCaminhoFotoAmigo1());
                                        lLAmigo1.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo1() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo1().isEmpty()){
                                                try{
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo1());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo1);
                                                }catch (Exception e){
                                                    // Unlike the other slots, a failed friend 1 photo
                                                    // load falls back to the avatar instead of only
                                                    // printing the error.
                                                    imageAmigo1.setImageResource(R.drawable.avatar);
                                                }
                                            }else{
                                                imageAmigo1.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo1.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                // Slots 2 to 5 repeat the slot 1 steps, except that they do not
                                // touch the "no friends" text.
                                if(resumoPerfilAmigo.getIdAmigo2() != null){
                                    if(resumoPerfilAmigo.getIdAmigo2().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente2 = "sim";

                                    try {
                                        txtNomeAmigo2.setText(resumoPerfilAmigo.getNomeAmigo2());
                                        txtIdAm2.setText(resumoPerfilAmigo.getIdAmigo2());
                                        txtEmailAm2.setText(resumoPerfilAmigo.getEmailAmigo2());
                                        txtFotoAm2.setText(resumoPerfilAmigo.getCaminhoFotoAmigo2());
                                        lLAmigo2.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo2() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo2().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo2());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo2);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                imageAmigo2.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo2.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                if(resumoPerfilAmigo.getIdAmigo3() != null){
                                    if(resumoPerfilAmigo.getIdAmigo3().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente3 = "sim";

                                    try {
                                        txtNomeAmigo3.setText(resumoPerfilAmigo.getNomeAmigo3());
                                        txtIdAm3.setText(resumoPerfilAmigo.getIdAmigo3());
                                        txtEmailAm3.setText(resumoPerfilAmigo.getEmailAmigo3());
                                        txtFotoAm3.setText(resumoPerfilAmigo.getCaminhoFotoAmigo3());
                                        lLAmigo3.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo3() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo3().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo3());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo3);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                imageAmigo3.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo3.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                if(resumoPerfilAmigo.getIdAmigo4() != null){
                                    if(resumoPerfilAmigo.getIdAmigo4().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente4 = "sim";

                                    try {
                                        txtNomeAmigo4.setText(resumoPerfilAmigo.getNomeAmigo4());
                                        txtIdAm4.setText(resumoPerfilAmigo.getIdAmigo4());
                                        txtEmailAm4.setText(resumoPerfilAmigo.getEmailAmigo4());
                                        txtFotoAm4.setText(resumoPerfilAmigo.getCaminhoFotoAmigo4());
                                        lLAmigo4.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo4() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo4().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo4());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo4);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }else{
                                                imageAmigo4.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo4.setImageResource(R.drawable.avatar);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                if(resumoPerfilAmigo.getIdAmigo5() != null){
                                    if(resumoPerfilAmigo.getIdAmigo5().equals(usuarioLogadoNoAPP.getId())){
                                        souEuOAmigoRecente = "sim";
                                    }
                                    amigoRecente5 = "sim";

                                    try {
                                        txtNomeAmigo5.setText(resumoPerfilAmigo.getNomeAmigo5());
                                        txtIdAm5.setText(resumoPerfilAmigo.getIdAmigo5());
                                        txtEmailAm5.setText(resumoPerfilAmigo.getEmailAmigo5());
                                        txtFotoAm5.setText(resumoPerfilAmigo.getCaminhoFotoAmigo5());
                                        lLAmigo5.setVisibility(View.VISIBLE);

                                        if(resumoPerfilAmigo.getCaminhoFotoAmigo5() != null){
                                            if(!resumoPerfilAmigo.getCaminhoFotoAmigo5().isEmpty()){
                                                try {
                                                    Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo5());
                                                    Glide.with(getActivity())
                                                            .load(uri)
                                                            .into(imageAmigo5);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                imageAmigo5.setImageResource(R.drawable.avatar);
                                            }
                                        }else{
                                            imageAmigo5.setImageResource(R.drawable.avatar);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // The slot 6 check sits inside the slot 5 block, so the sixth
                                    // friend is shown only when getIdAmigo5() is also non-null.
                                    // Moving this block out changes which profiles display six
                                    // friends.
                                    if(resumoPerfilAmigo.getIdAmigo6() != null){
                                        if(resumoPerfilAmigo.getIdAmigo6().equals(usuarioLogadoNoAPP.getId())){
                                            souEuOAmigoRecente = "sim";
                                        }
                                        amigoRecente6 = "sim";

                                        try {
                                            txtNomeAmigo6.setText(resumoPerfilAmigo.getNomeAmigo6());
                                            txtIdAm6.setText(resumoPerfilAmigo.getIdAmigo6());
                                            txtEmailAm6.setText(resumoPerfilAmigo.getEmailAmigo6());
                                            txtFotoAm6.setText(resumoPerfilAmigo.getCaminhoFotoAmigo6());
                                            lLAmigo6.setVisibility(View.VISIBLE);

                                            if(resumoPerfilAmigo.getCaminhoFotoAmigo6() != null){
                                                if(!resumoPerfilAmigo.getCaminhoFotoAmigo6().isEmpty()){
                                                    try {
                                                        Uri uri = Uri.parse(resumoPerfilAmigo.getCaminhoFotoAmigo6());
                                                        Glide.with(getActivity())
                                                                .load(uri)
                                                                .into(imageAmigo6);
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }else{
                                                    imageAmigo6.setImageResource(R.drawable.avatar);
                                                }
                                            }else{
                                                imageAmigo6.setImageResource(R.drawable.avatar);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }

                        // A cancelled read, such as one refused by database rules, is ignored, and
                        // the views keep their current state.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }


    /**
     * Required by Animation.AnimationListener. Nothing here reacts to an animation starting,
     * ending or repeating.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
