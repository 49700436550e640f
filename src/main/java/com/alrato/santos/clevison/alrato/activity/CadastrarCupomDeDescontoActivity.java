/*
 * Lets a logged-in business user create a discount coupon and shows the coupon already stored for
 * that user. onCreate binds the views, reads the logged-in user's data and wires the save button.
 * It then calls recuperarDadosDaEmpresa, which attaches a live listener on the node
 * cupomDescontoEmpresas/<user id> and fills the form each time that node has a value. The save
 * click turns the two currency fields into plain decimal strings, builds a CupomDesconto and calls
 * its salvarDados. The listener and its reference are kept in fields so onDestroy can detach them.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.blackcat.currencyedittext.CurrencyEditText;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CupomDesconto;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class CadastrarCupomDeDescontoActivity extends AppCompatActivity {

    Toolbar toolbar;

    /*
    ATRIBUTOS*/
    private TextInputEditText textInputNomeCupom;
    /**
     * Currency inputs whose text holds the R$ symbol, dot thousands separators and a comma
     * decimal; the save handler strips these before storing the plain values.
     */
    private CurrencyEditText editValorValidadeCompra, editValorCupomDesconto;
    private TextView txtDataCadasto, txtCadastradoPor;
    private Button buttonSalvarCupom;

    /**
     * Root database reference; recuperarDadosDaEmpresa builds the coupon path from it, so it must
     * be set before that call.
     */
    private DatabaseReference firebaseReferencia;

    private String identificadorUsuario;
    private String idEmpresaLogada;

    /**
     * Logged-in user's data; its id keys both the saved coupon and the listened node, so it has to
     * be loaded before the save click or recuperarDadosDaEmpresa runs.
     */
    private Usuario dadosUsuario;

    /**
     * Kept as fields so onDestroy can remove exactly the listener that was attached on this
     * reference.
     */
    private DatabaseReference cupomRef;
    private ValueEventListener cupomListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_cupom_de_desconto);

        //Configurações da Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Cupom de desconto");
        setSupportActionBar( toolbar );
        // Shows the up arrow in the toolbar; pressing it reaches onSupportNavigateUp, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        /*
        * Iniciando atributos*/
        textInputNomeCupom          = (TextInputEditText) findViewById(R.id.textInputNomeCupom);
        editValorCupomDesconto      = (CurrencyEditText) findViewById(R.id.editValorCupomDesconto);
        editValorValidadeCompra     = (CurrencyEditText) findViewById(R.id.editValorValidadeCompra);
        txtDataCadasto              = (TextView) findViewById(R.id.txtDataCadasto);
        txtCadastradoPor            = (TextView) findViewById(R.id.txtCadastradoPor);
        buttonSalvarCupom           = (Button) findViewById(R.id.buttonSalvarCupom);

        //configuração firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //recuperando idenficicação do usuario
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();

        //recuperando dados usuario logado
        dadosUsuario = UsuarioFirebase.getDadosUsuarioLogado();

        //eventos de clique
        buttonSalvarCupom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //recuperando data atual
                long dataAtual = System.currentTimeMillis();
                // Formats the current time as day-month-year joined by dashes; that text is stored
                // as the coupon's registration date.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String dataCadasto = sdf.format(dataAtual);

                String valorDesconto = editValorCupomDesconto.getText().toString();
                String valorDescontoAcima = editValorValidadeCompra.getText().toString();

                    //removendo R$,.,
                    valorDesconto = valorDesconto.replace("R$", "");
                    // Dots are removed before the comma becomes a dot, otherwise the new decimal
                    // point would be stripped too; for example "R$1.234,56" becomes "1.234,56",
                    // then "1234,56", then "1234.56".
                    valorDesconto = valorDesconto.replace(".", "");
                    valorDesconto = valorDesconto.replace(",", ".");

                    //removendo R$,.,
                    valorDescontoAcima = valorDescontoAcima.replace("R$", "");
                    valorDescontoAcima = valorDescontoAcima.replace(".", "");
                    valorDescontoAcima = valorDescontoAcima.replace(",", ".");

                    if (dadosUsuario.getId() != null && valorDescontoAcima != null && valorDesconto != null){
                        CupomDesconto cupomDesconto = new CupomDesconto();
                        //Montando o objeto do cupom
                        cupomDesconto.setIdUsuarioEmpresa( dadosUsuario.getId() );
                        cupomDesconto.setValorDescontoSemRS( valorDesconto );
                        cupomDesconto.setValorDescontoAcimaSemRS( valorDescontoAcima);
                        // The discount is stored in two forms: the converted decimal string set
                        // above and, here, the raw field text with its currency formatting.
                        cupomDesconto.setValorCupomDesconto( editValorCupomDesconto.getText().toString() );
                        cupomDesconto.setNomeCupomDesconto( textInputNomeCupom.getText().toString() );
                        cupomDesconto.setDadosUsuario( dadosUsuario );
                        cupomDesconto.setDataCadastro( dataCadasto );
                        cupomDesconto.salvarDados();

                        Toast.makeText(CadastrarCupomDeDescontoActivity.this, "Cupom cadastrado com sucesso!", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(CadastrarCupomDeDescontoActivity.this, "Não foi possível cadastrar o cupom!" +
                                " Por favor, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();

                    }
            }
        });

        // Runs last in onCreate because it reads firebaseReferencia and dadosUsuario, both
        // assigned above.
        recuperarDadosDaEmpresa();
    }

    /*
    *recuperarDadosDaEmpresa*/
    private void recuperarDadosDaEmpresa(){

        cupomRef = firebaseReferencia
                .child("cupomDescontoEmpresas")
                .child( dadosUsuario.getId() );

        //recuperando o cupom da empresa logada
        cupomListener = cupomRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //Recuperar dados do cupom
                if(dataSnapshot.getValue() != null){

                    CupomDesconto cupomDesconto = dataSnapshot.getValue( CupomDesconto.class );

                    idEmpresaLogada = cupomDesconto.getIdUsuarioEmpresa();
                    textInputNomeCupom.setText( cupomDesconto.getNomeCupomDesconto() );
                    editValorCupomDesconto.setText( cupomDesconto.getValorCupomDesconto() );
                    // This field gets the stored value without the currency symbol, while the
                    // discount field above gets the formatted text saved alongside it.
                    editValorValidadeCompra.setText( cupomDesconto.getValorDescontoAcimaSemRS() );

                    txtDataCadasto.setText("Cupom cadastrado em: "+cupomDesconto.getDataCadastro());
                    // The creator's name comes from the user object saved inside the coupon, not
                    // from the user currently logged in.
                    txtCadastradoPor.setText("Cadastrado por: "+cupomDesconto.getDadosUsuario().getNome());

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guarded so removal is skipped if the listener was never attached.
        if (cupomRef != null && cupomListener != null) {
            cupomRef.removeEventListener(cupomListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
