/*
 * Runs a three-cup guessing game in which a shuffled list of three codes gives one code to each
 * cup, and the cup holding 107 is the winner. The level buttons only set nivel, which the next
 * new_game tap reads to pick one of three animation sets; new_game also reshuffles and resets the
 * cup images. A tap on any cup reveals all three by mapping each code to its drawable and shows
 * one toast: "Acertou!" if the tapped cup holds 107, otherwise "Errou!" from the cup that does.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JogosCopoActivity extends AppCompatActivity {

    /**
     * new_game starts a round, while the three level buttons only record a choice.
     */
    Button new_game, btnFacil, btnMedio, btnDificil;
    /**
     * Cup views; in every handler left, middle and right read cards index 0, 1 and 2.
     */
    ImageView left, middle, right;
    /**
     * Always holds exactly 107, 207 and 407 in some order, so exactly one position holds 107 and
     * each cup tap produces exactly one toast.
     */
    List<Integer> cards;
    private  String nivel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_copo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Encontre o X");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        left = findViewById(R.id.left);
        middle = findViewById(R.id.midle);
        right = findViewById(R.id.right);
        new_game = findViewById(R.id.new_game);
        btnFacil = findViewById(R.id.btnFacil);
        btnMedio = findViewById(R.id.btnMedio);
        btnDificil = findViewById(R.id.btnDificil);

        // The default means a round started without pressing a level button still uses the easy
        // animations.
        nivel = "facil";

        // A level choice takes effect at the next new_game tap and does not touch an animation
        // already running.
        btnFacil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivel = "facil";
            }
        });

        btnMedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivel = "medio";
            }
        });

        btnDificil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivel = "dificil";
            }
        });

        cards = new ArrayList<>();
        cards.add(107);
        cards.add(207);
        cards.add(407);

        // Shuffled at startup too, so tapping a cup before any new_game still reveals a random
        // layout.
        Collections.shuffle(cards);

        new_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setTitle("Onde o X parou?");
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // Reshuffling here moves the winning position each round; the animations below are
                // loaded without reference to cards.
                Collections.shuffle(cards);
                // Putting the same drawable on all three cups replaces whatever a previous tap
                // revealed.
                left.setImageResource(R.drawable.jogo_copo4);
                middle.setImageResource(R.drawable.jogo_copo4);
                right.setImageResource(R.drawable.jogo_copo4);

                // Each level loads its own left, middle and right animation resources and starts
                // them together, one per cup view.
                if (nivel.equals("dificil")){
                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left );
                    Animation b = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.middle) ;
                    Animation c = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right);
                    left.startAnimation(a);
                    middle.startAnimation(b);
                    right.startAnimation(c);

                }else if (nivel.equals("facil")){
                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.leftfacil );
                    Animation b = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.middlefacil) ;
                    Animation c = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rightfacil);
                    left.startAnimation(a);
                    middle.startAnimation(b);
                    right.startAnimation(c);
                }else if (nivel.equals("medio")){
                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.leftmedio );
                    Animation b = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.middmedio) ;
                    Animation c = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rightmedio);
                    left.startAnimation(a);
                    middle.startAnimation(b);
                    right.startAnimation(c);
                }
            }
        });

        // Checks the tapped cup first. For example, with cards [207, 107, 407] a left tap shows
        // jogo_copo2 on the left, then jogo_copo1 in the middle with the "Errou! Tente novamente!"
        // toast, then jogo_copo3 on the right.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //left position
                if (cards.get(0) == 107){
                    // In all three handlers 107 maps to jogo_copo1, 207 to jogo_copo2 and 407 to
                    // jogo_copo3.
                    left.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Acertou!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(0) == 207){
                    left.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(0) == 407){
                    left.setImageResource(R.drawable.jogo_copo3);
                }

                //middle position
                if (cards.get(1) == 107){
                    middle.setImageResource(R.drawable.jogo_copo1);
                    // Reached only when the tapped left cup did not hold 107, so this toast takes
                    // the place of "Acertou!".
                    Toast.makeText(JogosCopoActivity.this, "Errou! Tente novamente!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(1) == 207){
                    middle.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(1) == 407){
                    middle.setImageResource(R.drawable.jogo_copo3);
                }

                //right position
                if (cards.get(2) == 107){
                    right.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Errou! Tente novamente!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(2) == 207){
                    right.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(2) == 407){
                    right.setImageResource(R.drawable.jogo_copo3);
                }
            }
        });

        // Same reveal as the left handler with the middle cup checked first; the images and the
        // single toast depend only on cards, not on the order of checks.
        middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //middle position
                if (cards.get(1) == 107){
                    middle.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Acertou!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(1) == 207){
                    middle.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(1) == 407){
                    middle.setImageResource(R.drawable.jogo_copo3);
                }

                //left position
                if (cards.get(0) == 107){
                    left.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Errou! Tente novamente!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(0) == 207){
                    left.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(0) == 407){
                    left.setImageResource(R.drawable.jogo_copo3);
                }

                //right position
                if (cards.get(2) == 107){
                    right.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Errou! Tente novamente!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(2) == 207){
                    right.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(2) == 407){
                    right.setImageResource(R.drawable.jogo_copo3);
                }
            }
        });

        // No round state is kept, so repeated taps reveal the same layout and repeat the toast
        // until new_game reshuffles.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //right position
                if (cards.get(2) == 107){
                    right.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Acertou!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(2) == 207){
                    right.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(2) == 407){
                    right.setImageResource(R.drawable.jogo_copo3);
                }

                //middle position
                if (cards.get(1) == 107){
                    middle.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Errou! Tente novamente!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(1) == 207){
                    middle.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(1) == 407){
                    middle.setImageResource(R.drawable.jogo_copo3);
                }

                //left position
                if (cards.get(0) == 107){
                    left.setImageResource(R.drawable.jogo_copo1);
                    Toast.makeText(JogosCopoActivity.this, "Errou! Tente novamente!", Toast.LENGTH_SHORT).show();
                }else if (cards.get(0) == 207){
                    left.setImageResource(R.drawable.jogo_copo2);
                }else if (cards.get(0) == 407){
                    left.setImageResource(R.drawable.jogo_copo3);
                }
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen when the toolbar's up arrow is pressed.
        finish();
        return false;
    }
}
