/*
 * Lets a user pick one business from a list of invited businesses and send that choice as a
 * message in an existing conversation. The intent supplies the conversation ids and an initial
 * list, which onCreate shows right away. recupararListaEmpresas then attaches a live listener on
 * conversasUsuario/idUsuarioConversa/idUDestinatario/idDaConversa/empresasConvite that replaces
 * the list on every change. A tap opens a confirmation dialog that saves a MensagemConversa
 * carrying the chosen business. A long tap opens that business's home screen. onDestroy detaches
 * the listener from the same reference it was attached to.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterParaEmpresa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConviteListaDeEmpresasActivity extends AppCompatActivity {

    private String meuEmail;

    private RecyclerView recyConvitesEmpresasLista;

    /**
     * Points to the database root at first and is reassigned to the empresasConvite node before
     * the listener is attached. onDestroy depends on it still being that node.
     */
    private DatabaseReference firebaseReferencia;

    /**
     * Bound to the recycler and sharing the empresasConvite list, so refilling the list and
     * notifying this adapter updates the screen.
     */
    private AdapterParaEmpresa adapterSelecionado;
    private AdapterParaEmpresa adapterParaEmpresas;
    /**
     * A single list instance for the whole activity. The adapter holds it, so it is changed in
     * place and never replaced.
     */
    private List<EmpresaCadastro> empresasConvite = new ArrayList<>();

    private String emailMiguxoParaEnvio;
    private String meuEmailParaEnvio;
    private Grupo grupo;
    private String usuOuGrupo;
    private String miguxoDoCoracaoId;
    private String oQueE;
    private String chavMsg;
    private String tipoComercio;

    private Usuario usuarioSelecionado;
    private String  idUsuarioConversa;
    private String idUDestinatario;
    private String idDaConversa;
    private String idDoGrupo;

    private EditText editTestoConvite;


    /**
     * Key of the message behind the currently open confirmation dialog, set when an item is
     * tapped.
     */
    private String chavIdMsg;

    /**
     * Kept so onDestroy can detach exactly this listener.
     */
    private ValueEventListener listenerEmpresas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convite_lista_de_empresas);
        //Configuração da Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Empresas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        recyConvitesEmpresasLista = findViewById(R.id.recyConvitesEmpresasLista);

        editTestoConvite = findViewById(R.id.editTestoConvite);


        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            idDaConversa = extras.getString("idDaConversa");
            idUDestinatario = extras.getString("idUDestinatario");
            idUsuarioConversa = extras.getString("idUsuarioConversa");
            oQueE = extras.getString("oQueE");

            // The list from the intent is only a starting view; the first snapshot from the
            // listener replaces it.
            List<EmpresaCadastro> listaEmpresas = (List<EmpresaCadastro>) getIntent().getExtras().getSerializable("listaEmpresasConvite");
            empresasConvite.addAll(listaEmpresas);
        }

        recyConvitesEmpresasLista.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring.
        recyConvitesEmpresasLista.setHasFixedSize(true);
        adapterSelecionado = new AdapterParaEmpresa(empresasConvite, this);
        recyConvitesEmpresasLista.setAdapter(adapterSelecionado);
        //Configura evento de clique no recyclerview
        recyConvitesEmpresasLista.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyConvitesEmpresasLista,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                               // The position indexes empresasConvite, which is in reversed
                               // order once a snapshot has loaded.
                               escolherEssaEmpresaParaCafeAlmocoJanta(position);



                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                                // Long press passes the business object itself as the extra
                                // "minhaCompra" to its home screen.
                                EmpresaCadastro minhaCompra = empresasConvite.get(position);

                                Intent i = new Intent(ConviteListaDeEmpresasActivity.this, MainHomeEmpresaActivity.class);
                                i.putExtra("minhaCompra", minhaCompra);
                                startActivity(i);

                            }
                        }
                )
        );

        // Called after the adapter is set, because the listener's callback notifies
        // adapterSelecionado.
        recupararListaEmpresas();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the live listener so snapshot callbacks stop reaching this destroyed screen.
        if (listenerEmpresas != null) {
            firebaseReferencia.removeEventListener(listenerEmpresas);
        }
    }

    /**
     * Same client-side key generation as elsewhere: a unique key is made without writing data. It
     * is stored in chavMsg and returned.
     */
    public String gerarPushKey() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();

        return chavMsg;
    }

    private void escolherEssaEmpresaParaCafeAlmocoJanta(int position) {
        //Recupera a empresa selecionada
        EmpresaCadastro empresaEscolhida = empresasConvite.get(position);

        // A fresh message key is made each time the dialog opens. Cancelling discards it, and the
        // confirm callback reads it from chavIdMsg.
        chavIdMsg = gerarPushKey();

        AlertDialog.Builder builder = new AlertDialog.Builder(ConviteListaDeEmpresasActivity.this);

        builder.setTitle("Tem certeza que deseja escolher a empresa " + empresaEscolhida.getNomeEmpresa() + " ?");



        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                long timesTamp = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String dataAtual = sdf.format(timesTamp);
                // The invitation text is read from the screen field when Confirm is pressed, not
                // when the item was tapped.
                String textoConvite = editTestoConvite.getText().toString();




                MensagemConversa mensagemConversa = new MensagemConversa();
                // The ids are assigned crosswise: idUDestinatario goes into setIdUsuarioConversa
                // and idUsuarioConversa into setIdUDestinatario.
                mensagemConversa.setIdUsuarioConversa(idUDestinatario);
                mensagemConversa.setIdUDestinatario(idUsuarioConversa);
                mensagemConversa.setMensagemConversa(textoConvite);
                // The new push key, not idDaConversa, is stored as the message's conversation id.
                mensagemConversa.setIdDaConversa(chavIdMsg);
                // A fixed tag marks this message as a business choice rather than plain text.
                mensagemConversa.setoQueE("escolhiRestaurantePizzaria");
                mensagemConversa.setEmpresaEscolhida(empresaEscolhida);
                mensagemConversa.setData(dataAtual);
                mensagemConversa.salvarAImagemNaConversa();

                // Shown right after the save call, without waiting for any result from it.
                Toast.makeText(ConviteListaDeEmpresasActivity.this,
                        "Empresa escolhido com sucesso!",
                        Toast.LENGTH_LONG).show();



            }
        });

        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();


    }




    private void recupararListaEmpresas() {

        // The path is built from the three ids in the intent extras, so the node depends on which
        // conversation opened this screen.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().
                child("conversasUsuario").
                child(idUsuarioConversa).
                child(idUDestinatario).
                child(idDaConversa).
                child("empresasConvite");

        listenerEmpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing before refilling makes each snapshot fully replace the list, so entries
                // never pile up across updates.
                empresasConvite.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    EmpresaCadastro entrada = dados.getValue(EmpresaCadastro.class);
                    empresasConvite.add(entrada);
                }
                // Reverses the order in which the snapshot yields its children (key order by
                // default). For example, children with keys a, b, c are shown as c, b, a. Tap
                // positions then index this reversed list.
                Collections.reverse(empresasConvite);

                // Refreshes every row, since the whole list may have changed.
                adapterSelecionado.notifyDataSetChanged();

            }

            // Errors are reported to the user, and the list keeps whatever it last held.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(ConviteListaDeEmpresasActivity.this,
                        databaseError.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        });

    }
}
