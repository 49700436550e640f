/*
 * Opens one bait item passed in the intent, shows its picture, and tracks who has viewed it in the
 * Realtime Database under meusPegueIsca/{ownerId}/{itemId}/views. When the signed-in user is the
 * owner, recupararPessoasQueViram reads that views node into listaSurpresas, which the adapter
 * displays and whose size becomes the counter. Any other user instead gets a view record written
 * by addViewsRapinhas. All of this setup runs only when the "venci" extra is absent.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PegueIsca;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class AbrirFlyActivity extends AppCompatActivity {


    /**
     * Item received as the "dados" extra. getId() is its owner's user id and getIdPegueIsca() its
     * key, and together they form the database path for reading and writing views.
     */
    private PegueIsca dadosSurpresa;
    private RecyclerView recyViraoPegueIsca;
    /**
     * The adapter is given this same list instance, so it must be cleared and refilled in place
     * for notifyDataSetChanged to show the new rows.
     */
    private List<Usuario> listaSurpresas = new ArrayList<>();
    private AdapterPesquisaParaEnviar adapteSupresas;
    private DatabaseReference firebaseReferencia;
    /**
     * Signed-in user. Its id is compared with the owner id and becomes the child key of this
     * user's view record.
     */
    private Usuario meusDadosParaEnvio;


    private ScrollView lLPegueIscaSaida;
    private LinearLayout r_seen;
    private TextView seen_number;




    private String score,venci;

    private int TimeCounter = 0;
    private Timer t;

    private ImageView imageViewMiguxoDoCoracaoPegueIsca;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_fly);

        imageViewMiguxoDoCoracaoPegueIsca=findViewById(R.id.imageViewMiguxoDoCoracaoPegueIsca);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // If "dados" is missing, the getter calls below throw inside the try and are only
            // logged, so no image loads.
            dadosSurpresa= (PegueIsca) getIntent().getSerializableExtra("dados");
            venci= extras.getString("venci");

            try{
               if( dadosSurpresa.getCaminhoImagemPegueIsca()!=null){
                   try{
                       Glide.with(this).load(dadosSurpresa.getCaminhoImagemPegueIsca()).into(imageViewMiguxoDoCoracaoPegueIsca);

                   }catch (Exception e){e.printStackTrace();}
               }

            }catch (Exception e){e.printStackTrace();}

        }


        // Finishing is enough here because all remaining setup sits in the else branch. Any other
        // non-null "venci" value also leaves the toolbar, list and view tracking unset.
        if(venci!=null){
            if(venci.equals("perdi")){
                finish();
            }
        }else{




        Toolbar toolbar  = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        lLPegueIscaSaida=findViewById(R.id.lLPegueIscaSaida);

        r_seen=findViewById(R.id.r_seen);
        r_seen.setVisibility(View.GONE);


        recyViraoPegueIsca=findViewById(R.id.recyViraoPegueIsca);

        seen_number=findViewById(R.id.seen_number);

        recyViraoPegueIsca.setVisibility(View.GONE);

        // Points at this item's views node, whose child keys are the viewer ids written by
        // addViewsRapinhas.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusPegueIsca")
                .child(dadosSurpresa.getId())
                .child(dadosSurpresa.getIdPegueIsca())
                .child("views");




        recyViraoPegueIsca.setLayoutManager(new LinearLayoutManager(this));
        recyViraoPegueIsca.setHasFixedSize(true);
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas,this);
        recyViraoPegueIsca.setAdapter(adapteSupresas);


        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                imageViewMiguxoDoCoracaoPegueIsca.setVisibility(View.GONE);
                recyViraoPegueIsca.setVisibility(View.VISIBLE);



            }
        });








        try{
            // Only the owner sees the counter and loads the viewer list; anyone else records a
            // view. A null user or item throws here and is only logged, which skips both paths.
            if(dadosSurpresa.getId().equals(meusDadosParaEnvio.getId())){



                r_seen.setVisibility(View.VISIBLE);
                recupararPessoasQueViram();




            }else {

















                addViewsRapinhas();


                r_seen.setVisibility(View.GONE);




            }
        }catch (Exception e){e.printStackTrace();}


      

        // This runs after the ownership check. For a non-matching user other than the owner it
        // writes the view again to the same keys with a newer dataHora. For the matching id the
        // counter is shown whether or not that user is the owner.
        try{
            if(meusDadosParaEnvio.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")){



                r_seen.setVisibility(View.VISIBLE);







            }else if(!dadosSurpresa.getId().equals(meusDadosParaEnvio.getId())){


                addViewsRapinhas();












            }
        }catch (Exception e){e.printStackTrace();}



















    }










    }


    /**
     * All five fields go out in one multi-path updateChildren call, so they are applied together.
     * The record is keyed by the viewer's id, so a repeat view replaces the earlier record rather
     * than adding a row, and each viewer has one entry.
     */
    private void addViewsRapinhas() {





        //Registra a visualizacao do usuario logado






        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Data e hora da visualizacao
        long milliseconds = System.currentTimeMillis();
        // The timestamp is formatted in the device's default time zone, with the day first and the
        // time to the second.
        String dataHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format( milliseconds );






        //Monta objeto para salvar a visualizacao
        Map objeto = new HashMap();

        objeto.put("/meusPegueIsca/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdPegueIsca() + "/views/" + meusDadosParaEnvio.getId() + "/id", meusDadosParaEnvio.getId() );

        objeto.put("/meusPegueIsca/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdPegueIsca() + "/views/" + meusDadosParaEnvio.getId() + "/nome", meusDadosParaEnvio.getNome() );

        objeto.put("/meusPegueIsca/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdPegueIsca() + "/views/" + meusDadosParaEnvio.getId() + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto() );

        objeto.put("/meusPegueIsca/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdPegueIsca() + "/views/" + meusDadosParaEnvio.getId() + "/email", meusDadosParaEnvio.getEmail() );

        objeto.put("/meusPegueIsca/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdPegueIsca() + "/views/" + meusDadosParaEnvio.getId() + "/dataHora", dataHora );


        firebase.updateChildren(objeto);





    }





    /**
     * Reads the node once rather than listening, so the list and counter show the state when the
     * screen opened and do not change if others view the item later.
     */
    private void recupararPessoasQueViram( ){


        //Ouvinte da lista de usuarios que viram

        firebaseReferencia.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        listaSurpresas.clear();
                        try{

                            for(DataSnapshot dados: dataSnapshot.getChildren()){


                                try {
                                    // A child that cannot be converted to Usuario is logged and
                                    // skipped, so it is left out of both the list and the count.
                                    listaSurpresas.add(dados.getValue(Usuario.class));
                                }catch (Exception e){e.printStackTrace();}

                            }
                        }catch (Exception e){e.printStackTrace();}

                        //ordena
                        Collections.reverse(listaSurpresas);
                        // Children arrive in key order, and the keys here are viewer user ids, so
                        // the reversal gives reverse id order rather than viewing-time order.
                        adapteSupresas.notifyDataSetChanged();

                        String totalContador=String.valueOf(listaSurpresas.size());

                        // For example, three stored views that all convert show "3".
                        seen_number.setText(totalContador);




                    }

                    // A failed or denied read does nothing, leaving the list empty and the counter
                    // text unchanged.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }






























    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
