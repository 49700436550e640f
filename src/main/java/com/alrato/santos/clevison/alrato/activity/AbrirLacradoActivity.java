/*
 * Runs a digit-ordering puzzle: a secret code is made by shuffling the digits 1 to 5, and the
 * player taps five digit buttons to fill five slots from left to right. Each tap goes through
 * colocaNumero, which places the digit and, once every slot is filled, compares the result with
 * the code. A match reveals the picture from the "dados" extra and hides the game; a miss shows a
 * retry button that brings back the buttons and blanks the slots. The code itself can be shown
 * only after at least one full attempt has been judged.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Genios;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class AbrirLacradoActivity extends AppCompatActivity {


    private TextView txtLetraMontada1,txtLetraMontada2,txtLetraMontada3,txtLetraMontada4,txtLetraMontada5,txtLetraMontada6;
    private Button buttonLetra1,buttonLetra2,buttonLetra3,buttonLetra4,buttonLetra5,buttonTentarDeNovo;

    /**
     * senha is the shuffled code and palavraEmbaralhada the copy that attempts are compared with.
     * jaTentou is "nao" until a full attempt is judged and "sim" after that. colocaNumero holds
     * the digit of the last button tapped.
     */
    private String senha,palavraEmbaralhada,jaTentou,colocaNumero;


    private TextView txtSenha;



    private ImageView imageSegredoRevelado;



    private LinearLayout lLJogoSegredo,lLCurtiAdivinhacao,r_seen;


    private TextView txtPessoasViram;
    private RecyclerView recyViraoLacrado;
    private Genios dadosAdivinhacao;
    private String letra0,letra1,letra2,letra3,letra4,letra5;










    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_lacrado);


        Toolbar toolbar  = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);






        buttonLetra1=findViewById(R.id.buttonLetra1);
        buttonLetra2=findViewById(R.id.buttonLetra2);
        buttonLetra3=findViewById(R.id.buttonLetra3);
        buttonLetra4=findViewById(R.id.buttonLetra4);
        buttonLetra5=findViewById(R.id.buttonLetra5);
        buttonTentarDeNovo=findViewById(R.id.buttonTentarDeNovo);
        txtSenha=findViewById(R.id.txtSenha);

        buttonTentarDeNovo.setVisibility(View.GONE);










        lLJogoSegredo=findViewById(R.id.lLJogoSegredo);
        imageSegredoRevelado=findViewById(R.id.imageSegredoRevelado);
        lLCurtiAdivinhacao=findViewById(R.id.lLCurtiAdivinhacao);
        txtPessoasViram=findViewById(R.id.txtPessoasViram);
        recyViraoLacrado=findViewById(R.id.recyViraoLacrado);
        r_seen=findViewById(R.id.r_seen);
        r_seen.setVisibility(View.GONE);




        imageSegredoRevelado.setVisibility(View.GONE);

        lLCurtiAdivinhacao.setVisibility(View.GONE);
        txtPessoasViram.setVisibility(View.GONE);



        //Recuperar dados passados
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The picture is loaded now into the hidden imageSegredoRevelado, so solving the
            // puzzle only has to make it visible. Without extras no image is set.
            dadosAdivinhacao = (Genios) extras.getSerializable("dados");








            if(dadosAdivinhacao.getCaminhoImagemGenio()!=null){
                try{
                    Glide.with(this).load(dadosAdivinhacao.getCaminhoImagemGenio()).into(imageSegredoRevelado);
                }catch (Exception e){e.printStackTrace();}
            }













        }



        // Keeps the code hidden until colocaNumero has judged one complete attempt.
        jaTentou="nao";











        txtLetraMontada1=findViewById(R.id.txtLetraMontada1);
        txtLetraMontada2=findViewById(R.id.txtLetraMontada2);
        txtLetraMontada3=findViewById(R.id.txtLetraMontada3);
        txtLetraMontada4=findViewById(R.id.txtLetraMontada4);
        txtLetraMontada5=findViewById(R.id.txtLetraMontada5);
















        r = new Random();

        // For example, shuffling "12345" might give "41523". Five distinct digits allow 120
        // possible codes.
        senha = suffreWord("12345");


        // Upper-casing a string of digits changes nothing, so attempts are compared with the
        // shuffled code exactly.
        palavraEmbaralhada=senha.toUpperCase();


        txtSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After any judged attempt, right or wrong, tapping here shows the code.
                if(jaTentou.equals("nao")){
                    Toast.makeText(AbrirLacradoActivity.this,"Para ver a senha, tente acerta-la pelo menos 1 vez.",Toast.LENGTH_SHORT).show();

                }else{
                  txtSenha.setText(senha);

                }
            }
        });








        // Each digit button writes its digit and then hides itself. A digit can therefore be used
        // only once per round, and a finished attempt is always an ordering of 1 to 5.
        buttonLetra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                colocaNumero="1";

                colocaNumero();

                buttonLetra1.setVisibility(View.GONE);

            }
        });

        buttonLetra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colocaNumero="2";

                colocaNumero();

                buttonLetra2.setVisibility(View.GONE);

            }
        });

        buttonLetra3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colocaNumero="3";

                colocaNumero();

                buttonLetra3.setVisibility(View.GONE);

            }
        });

        buttonLetra4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colocaNumero="4";

                colocaNumero();

                buttonLetra4.setVisibility(View.GONE);

            }
        });

        buttonLetra5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colocaNumero="5";

                colocaNumero();

                buttonLetra5.setVisibility(View.GONE);

            }
        });











        // Resets the round: all five buttons return and every slot goes back to "_", the marker
        // colocaNumero looks for. jaTentou stays "sim", so the code can still be revealed.
        buttonTentarDeNovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonLetra1.setVisibility(View.VISIBLE);
                buttonLetra2.setVisibility(View.VISIBLE);
                buttonLetra3.setVisibility(View.VISIBLE);
                buttonLetra4.setVisibility(View.VISIBLE);
                buttonLetra5.setVisibility(View.VISIBLE);

                buttonTentarDeNovo.setVisibility(View.GONE);

                txtLetraMontada1.setText("_");
                txtLetraMontada2.setText("_");
                txtLetraMontada3.setText("_");
                txtLetraMontada4.setText("_");
                txtLetraMontada5.setText("_");

            }
        });
















    }


    /**
     * Splits the word into single-character strings, shuffles them in place (the Arrays.asList
     * view is backed by the array), and joins them again. An empty piece from the split adds
     * nothing to the join, so the result is a permutation of the input's characters.
     */
    private String suffreWord(String word) {
        String[] shuffelChars = word.split("");
        List<String> shuffelWordList = Arrays.asList(shuffelChars);
        Collections.shuffle(shuffelWordList);
        String shuffleWord = "";
        Iterator<String> iterator = shuffelWordList.iterator();
        while (iterator.hasNext()) {
            shuffleWord += iterator.next();
        }

        return shuffleWord;
    }






    Random r;





    private void colocaNumero(){

        String letra1Local=txtLetraMontada1.getText().toString();
        String letra2Local=txtLetraMontada2.getText().toString();
        String letra3Local=txtLetraMontada3.getText().toString();
        String letra4Local=txtLetraMontada4.getText().toString();
        String letra5Local=txtLetraMontada5.getText().toString();


        // Fills the first slot still showing "_", scanning left to right; if no slot is blank,
        // nothing is written.
        if(letra1Local.equals("_")){
            txtLetraMontada1.setText(colocaNumero);
        }else if(letra2Local.equals("_")){
            txtLetraMontada2.setText(colocaNumero);
        }else if(letra3Local.equals("_")){
            txtLetraMontada3.setText(colocaNumero);
        }else if(letra4Local.equals("_")){
            txtLetraMontada4.setText(colocaNumero);
        }else if(letra5Local.equals("_")){
            txtLetraMontada5.setText(colocaNumero);
        }














        // Removing the "_" markers makes the length equal to the number of filled slots. For
        // example, "3","1","_","_","_" gives "31", which has length 2, so no check runs yet.
        String palavraMontada = (txtLetraMontada1.getText().toString() + txtLetraMontada2.getText().toString()+ txtLetraMontada3.getText().toString()+ txtLetraMontada4.getText().toString() + txtLetraMontada5.getText().toString()).replace("_","");
















        String valorString = String.valueOf(palavraMontada.length());

        // An attempt is judged only once all five slots hold a digit.
        if(valorString.equals("5")){

            if(palavraMontada.equals(palavraEmbaralhada)){

                Toast.makeText(AbrirLacradoActivity.this,"Voce acertou a palavra.",Toast.LENGTH_SHORT).show();





                jaTentou="sim";
















                
                // Shows the preloaded picture and hides the game layout, which ends the puzzle;
                // the retry button stays hidden on this path.
                imageSegredoRevelado.setVisibility(View.VISIBLE);

                lLCurtiAdivinhacao.setVisibility(View.GONE);
                txtPessoasViram.setVisibility(View.GONE);
                recyViraoLacrado.setVisibility(View.GONE);



                lLJogoSegredo.setVisibility(View.GONE);







                
            }else{

                Toast.makeText(AbrirLacradoActivity.this,"Voce errou a palavra.",Toast.LENGTH_SHORT).show();
                jaTentou="sim";
                // Without this, every digit button stays hidden after a wrong attempt and no new
                // digits can be entered.
                buttonTentarDeNovo.setVisibility(View.VISIBLE);

            }


        }








    }








    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes the screen.
        finish();
        return false;
    }



















}
