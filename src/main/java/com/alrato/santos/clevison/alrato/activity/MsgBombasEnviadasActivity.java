/*
 * Shows a live list of message-bomba records for the logged-in user, either the sent set or the
 * received set. The "oQueE" extra picks the set first, and two radio buttons switch it later. Both
 * sets live in the Firebase Realtime Database under a path built from the first six characters of
 * the user id, uppercased into four segments, followed by the full id. onCreate and each radio
 * click set msgBombasRef and then call recuperarMsgBombas, which moves the single active
 * ValueEventListener to that reference and refills the list shared with the adapter. Opening the
 * received set also writes a flag on the user's own node when online, and onDestroy detaches the
 * last listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMsgBomba;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MsgBombasEnviadasActivity extends AppCompatActivity {
    private RecyclerView recyMsgBomba;
    private TextView txtMsgBomba;
    private TextView txtTotalMsgBomba;
    private LinearLayout lLMsgBomba;
    private LinearLayout lLMsgBombaPrincipal;
    private TextView txtTPrincipalMsgBomba;
    private RadioButton rBEnviadas;
    private RadioButton rBRecebidas;

    private DatabaseReference msgBombasRef;
    /**
     * The adapter is handed this same list object, and recuperarMsgBombas clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<MensagemBomba> listaMsgBombas = new ArrayList<>();
    private AdapterMsgBomba adapterMsgBombas;

    //listener ativo e a referencia em que foi registrado
    private ValueEventListener listenerMsgBombas;
    /**
     * Kept apart from msgBombasRef because msgBombasRef may already point at the other set by the
     * time the old listener has to be removed from the reference it was added to.
     */
    private DatabaseReference referenciaEscutada;

    /**
     * Screen mode from the intent, "enviadas" or "recebidas"; it stays null when there are no
     * extras, and it is passed on to the detail screen when an item is clicked.
     */
    private String oQueE;
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * Path segments taken from the id: first character, second character, characters 2-3 and
     * characters 4-5, each uppercased. They stay null unless one of the onCreate branches computes
     * them, and the radio handlers reuse them without recomputing.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;

    /**
     * Supplies the id used as the last path segment and as the user node that receives the
     * "msgBomba" flag.
     */
    private Usuario meusDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_bombas_enviadas);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        recyMsgBomba = (RecyclerView) findViewById(R.id.recyMsgBomba);
        txtMsgBomba = (TextView) findViewById(R.id.txtMsgBomba);
        txtTotalMsgBomba = (TextView) findViewById(R.id.txtTotalMsgBomba);
        lLMsgBomba = (LinearLayout) findViewById(R.id.lLMsgBomba);
        lLMsgBombaPrincipal = (LinearLayout) findViewById(R.id.lLMsgBombaPrincipal);
        txtTPrincipalMsgBomba = (TextView) findViewById(R.id.txtTPrincipalMsgBomba);
        rBEnviadas = (RadioButton) findViewById(R.id.rBEnviadas);
        rBRecebidas = (RadioButton) findViewById(R.id.rBRecebidas);

        // Without extras oQueE stays null, neither branch below runs, msgBombasRef is never set
        // and the list stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            oQueE = extras.getString("oQueE");
        }

        //Configura recyclerview
        recyMsgBomba.setLayoutManager(new LinearLayoutManager(this));
        recyMsgBomba.setHasFixedSize(true);
        adapterMsgBombas = new AdapterMsgBomba(listaMsgBombas, MsgBombasEnviadasActivity.this);
        recyMsgBomba.setAdapter(adapterMsgBombas);

        // The sent list builds its path only when every segment is known, like the received list below.
        if ("enviadas".equals(oQueE)){
            rBEnviadas.setChecked(true);
            rBRecebidas.setChecked(false);
            lLMsgBombaPrincipal.setBackgroundColor(Color.parseColor("#D6E6C2"));

            if (meusDados.getId() != null) {
                String id = meusDados.getId();
                // Example: id "abCdef12" gives "A", "B", "CD" and "EF". An id shorter than six
                // characters throws at charAt. The catch only logs it, and since the idResumido
                // fields are assigned after the last charAt, they stay null and no path is built.
                try {
                    letra0 = String.valueOf(id.charAt(0));
                    letra1 = String.valueOf(id.charAt(1));
                    letra2 = String.valueOf(id.charAt(2));
                    letra3 = String.valueOf(id.charAt(3));
                    letra4 = String.valueOf(id.charAt(4));
                    letra5 = String.valueOf(id.charAt(5));
                    idResumido = letra0.toUpperCase();
                    idResumido2 = letra1.toUpperCase();
                    idResumido3 = (letra2 + letra3).toUpperCase();
                    idResumido4 = (letra4 + letra5).toUpperCase();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //instanciar o objeto
            instanciarReferenciaEnviadas();

            txtTPrincipalMsgBomba.setText("Mensagens BOMBA enviadas");

            txtMsgBomba.setText("Mensagens bombas são qualquer tipo mensagem que você pode enviar para seu amigo(a) para marcar o dia dele(a) com algo especial, só vocês dois podem ver esse tipo de mensagem! Divirta-se!");

        }else if ("recebidas".equals(oQueE)){
            rBEnviadas.setChecked(false);
            rBRecebidas.setChecked(true);
            lLMsgBombaPrincipal.setBackgroundColor(Color.parseColor("#72FFEEAE"));

            txtTPrincipalMsgBomba.setText("Mensagens BOMBA recebidas");

            txtMsgBomba.setText("Clique sobre a mensagem para abrir.");

            // Same derivation as the sent branch, so both sets share one folder layout under
            // different roots.
            if (meusDados.getId() != null) {
                String id = meusDados.getId();
                try {
                    letra0 = String.valueOf(id.charAt(0));
                    letra1 = String.valueOf(id.charAt(1));
                    letra2 = String.valueOf(id.charAt(2));
                    letra3 = String.valueOf(id.charAt(3));
                    letra4 = String.valueOf(id.charAt(4));
                    letra5 = String.valueOf(id.charAt(5));
                    idResumido = letra0.toUpperCase();
                    idResumido2 = letra1.toUpperCase();
                    idResumido3 = (letra2 + letra3).toUpperCase();
                    idResumido4 = (letra4 + letra5).toUpperCase();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only when online, writes msgBomba = "li" on the user's node; updateChildren merges,
            // so the node's other fields are kept.
            if (ConexaoInternet.statusInternet(MsgBombasEnviadasActivity.this)) {
                if (meusDados.getId() != null) {
                    //instanciar o objeto
                    DatabaseReference Ref = ConfiguracaoFirebase.getFirebase().child("usuarios").child(meusDados.getId());
                    HashMap<String, Object> li = new HashMap<>();
                    li.put("msgBomba", "li");
                    Ref.updateChildren(li);
                }
            }

            // The received reference is only built when every path segment exists. Otherwise
            // msgBombasRef stays unchanged.
            if (meusDados.getId() != null)
            {
                if (idResumido != null)
                {
                    if (idResumido2 != null)
                    {
                        if (idResumido3 != null)
                        {
                            // Example: with the id above the path is
                            // msgBombaRecebidas/A/B/CD/EF/abCdef12.
                            if (idResumido4 != null)
                            {

                                //instanciar o objeto
                                msgBombasRef = ConfiguracaoFirebase.getFirebase()
                                        .child("msgBombaRecebidas")
                                        .child(idResumido)
                                        .child(idResumido2)
                                        .child(idResumido3)
                                        .child(idResumido4)
                                        .child(meusDados.getId());


                            }
                        }
                    }
                }
            }

            // Replaces the text set a few lines up, so after onCreate the label shows this longer
            // description.
            txtMsgBomba.setText("Mensagens bombas são qualquer tipo mensagem que seus amigos enviam para você, só vocês dois podem ver esse tipo de mensagem! Abra se tiver coragem! Divirta-se!");
        }

        // Lists nothing when neither branch above has set msgBombasRef.
        recuperarMsgBombas();

        //evento de clique no recyclerView
        recyMsgBomba.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        MsgBombasEnviadasActivity.this,
                        recyMsgBomba,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //recupera a mensagem selecionada para abrir
                                MensagemBomba msgBombaSelecionada = listaMsgBombas.get(position);

                                try{

                                    Intent i = new Intent(MsgBombasEnviadasActivity.this, AbrirMensagemBombaActivity.class);
                                    i.putExtra("dados", msgBombaSelecionada);
                                    i.putExtra("oQueE", oQueE);
                                    startActivity(i);

                                }catch (Exception e){
                                    Toast.makeText(MsgBombasEnviadasActivity.this, "Não foi possível abrir a mensagem bomba, por favor tente novamente mais tarde!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Required by the listener interface; this screen handles only the
                            // plain click and leaves the other two callbacks empty.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        // Rebuilds the sent path from the idResumido fields computed in onCreate, if all parts are
        // known, then reloads. The reload detaches the previous listener first.
        rBEnviadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rBEnviadas.setChecked(true);
                rBRecebidas.setChecked(false);
                lLMsgBombaPrincipal.setBackgroundColor(Color.parseColor("#D6E6C2"));

                //instanciar o objeto
                instanciarReferenciaEnviadas();

                txtTPrincipalMsgBomba.setText("Mensagens BOMBA enviadas");

                txtMsgBomba.setText("Mensagens bombas são qualquer tipo mensagem que você pode enviar para seu amigo(a) para marcar o dia dele(a) com algo especial, só vocês dois podem ver esse tipo de mensagem! Divirta-se!");

                recuperarMsgBombas();
            }
        });

        // Repeats the received branch of onCreate using the idResumido fields computed there. If
        // the screen opened with neither mode, those fields are null, no path is built, and
        // recuperarMsgBombas returns without listing anything.
        rBRecebidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rBEnviadas.setChecked(false);
                rBRecebidas.setChecked(true);
                lLMsgBombaPrincipal.setBackgroundColor(Color.parseColor("#72FFEEAE"));

                txtTPrincipalMsgBomba.setText("Mensagens BOMBA recebidas");

                txtMsgBomba.setText("Clique sobre a mensagem para abrir.");

                if (ConexaoInternet.statusInternet(MsgBombasEnviadasActivity.this)) {
                    if (meusDados.getId() != null) {
                        //instanciar o objeto
                        DatabaseReference Ref = ConfiguracaoFirebase.getFirebase().child("usuarios").child(meusDados.getId());
                        HashMap<String, Object> li = new HashMap<>();
                        li.put("msgBomba", "li");
                        Ref.updateChildren(li);
                    }
                }

                if (meusDados.getId() != null)
                {
                    if (idResumido != null)
                    {
                        if (idResumido2 != null)
                        {
                            if (idResumido3 != null)
                            {
                                if (idResumido4 != null)
                                {
                                    //instanciar o objeto
                                    msgBombasRef = ConfiguracaoFirebase.getFirebase()
                                            .child("msgBombaRecebidas")
                                            .child(idResumido)
                                            .child(idResumido2)
                                            .child(idResumido3)
                                            .child(idResumido4)
                                            .child(meusDados.getId());
                                }
                            }
                        }
                    }
                }

                // Overwrites the hint set above, as in onCreate.
                txtMsgBomba.setText("Mensagens bombas são qualquer tipo mensagem que seus amigos enviam para você, só vocês dois podem ver esse tipo de mensagem! Abra se tiver coragem! Divirta-se!");

                recuperarMsgBombas();
            }
        });

    }

    /**
     * Points msgBombasRef at the sent list, only when every path segment
     * is known.
     */
    private void instanciarReferenciaEnviadas() {
        // All five values must be non-null; otherwise msgBombasRef is left as it was. Example
        // path: msgBombaEnviadas/A/B/CD/EF/abCdef12.
        if (meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
            msgBombasRef = ConfiguracaoFirebase.getFirebase()
                    .child("msgBombaEnviadas")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(meusDados.getId());
        }
    }

    /**
     * Moves the single listener to msgBombasRef by removing the old one, creating a new one,
     * recording where it is added, then adding it. Firebase calls onDataChange once with the
     * current data and again after each change below that node. A null msgBombasRef returns at
     * once and leaves any earlier listener and list as they were.
     */
    private void recuperarMsgBombas() {
        if (msgBombasRef == null) {
            return;
        }
        //remove o listener anterior para que a outra lista nao sobrescreva esta
        if (referenciaEscutada != null && listenerMsgBombas != null) {
            referenciaEscutada.removeEventListener(listenerMsgBombas);
        }

        listenerMsgBombas = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //limpar lista
                listaMsgBombas.clear();

                try{
                    for (DataSnapshot dados : dataSnapshot.getChildren()){
                        // The try is per child, so a child that fails to map to MensagemBomba is
                        // logged and skipped while the rest are still listed.
                        try{
                            MensagemBomba msgBomba = dados.getValue(MensagemBomba.class);
                            listaMsgBombas.add(msgBomba);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Reverses the snapshot's child order so the last child shows first; children k1,
                // k2, k3 display as k3, k2, k1.
                Collections.reverse(listaMsgBombas);
                adapterMsgBombas.notifyDataSetChanged();

                int totalMsgBombas = listaMsgBombas.size();
                // With zero records the empty-state layout is shown and the list hidden; otherwise
                // it is the other way round.
                if (totalMsgBombas > 0) {
                    lLMsgBomba.setVisibility(View.GONE);
                    recyMsgBomba.setVisibility(View.VISIBLE);
                }else{
                    lLMsgBomba.setVisibility(View.VISIBLE);
                    recyMsgBomba.setVisibility(View.GONE);
                }
                // Example: three records give "3 mensagens bombas encontrados."
                txtTotalMsgBomba.setText(String.valueOf(totalMsgBombas)+" mensagens bombas encontrados.");
            }

            // Errors are ignored, so the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Recorded so the next reload or onDestroy removes exactly this listener from the
        // reference it was added to.
        referenciaEscutada = msgBombasRef;
        msgBombasRef.addValueEventListener(listenerMsgBombas);
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so no callback touches this activity's views after it is
        // destroyed.
        if (referenciaEscutada != null && listenerMsgBombas != null) {
            referenciaEscutada.removeEventListener(listenerMsgBombas);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the previous one.
        finish();
        return false;
    }
}
