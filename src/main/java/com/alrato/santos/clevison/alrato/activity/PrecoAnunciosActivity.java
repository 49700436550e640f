/*
 * Lets the logged-in user request one of five packages of new listings: 20, 40, 80, 500 or 1.000.
 * Each radio button's click listener checks its own button, unchecks the other four, then calls
 * the matching cota method. That method builds a confirmation dialog that greets the user by name.
 * Confirming fills a fresh Usuario with the user's id, a timestamp, a status string naming the
 * package and the logged-in user's data, calls contratarPacoteAnuncio on it, shows a long toast
 * and closes the screen. Cancelling only dismisses the dialog.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class PrecoAnunciosActivity extends AppCompatActivity {

    /**
     * These are the five package options; their click listeners keep exactly one of them checked
     * by setting all five states by hand on every click.
     */
    private RadioButton rBviteAnuncios, rBquarentaAnuncios, rBoitentaAnuncios, rBquinhentosAnuncios, rBmilAnuncios;
    /**
     * Read once in onCreate. Every dialog uses it for the greeting name, and every confirmation
     * uses it for the id and the attached user data, so it must be non-null before any button is
     * clicked.
     */
    private Usuario usuarioLogado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preco_anuncios);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tarifa novos anúncios");
        setSupportActionBar(toolbar);
        // Shows the toolbar back arrow, which routes taps to onSupportNavigateUp at the end of the
        // class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rBviteAnuncios = findViewById(R.id.rBviteAnuncios);
        rBquarentaAnuncios = findViewById(R.id.rBquarentaAnuncios);
        rBoitentaAnuncios = findViewById(R.id.rBoitentaAnuncios);
        rBquinhentosAnuncios = findViewById(R.id.rBquinhentosAnuncios);
        rBmilAnuncios = findViewById(R.id.rBmilAnuncios);

        // Loaded before the listeners are attached, so any click already has the user available.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // All five listeners follow the same pattern: check this button, clear the other four,
        // then open the confirmation for its package. Tapping a button that is already checked
        // opens its dialog again.
        rBviteAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBviteAnuncios.setChecked(true);
                rBquarentaAnuncios.setChecked(false);
                rBoitentaAnuncios.setChecked(false);
                rBquinhentosAnuncios.setChecked(false);
                rBmilAnuncios.setChecked(false);
                cota20Emails();
            }
        });

        rBquarentaAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBviteAnuncios.setChecked(false);
                rBquarentaAnuncios.setChecked(true);
                rBoitentaAnuncios.setChecked(false);
                rBquinhentosAnuncios.setChecked(false);
                rBmilAnuncios.setChecked(false);
                cota40Emails();
            }
        });

        rBoitentaAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBviteAnuncios.setChecked(false);
                rBquarentaAnuncios.setChecked(false);
                rBoitentaAnuncios.setChecked(true);
                rBquinhentosAnuncios.setChecked(false);
                rBmilAnuncios.setChecked(false);
                cota80Emails();
            }
        });

        rBquinhentosAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBviteAnuncios.setChecked(false);
                rBquarentaAnuncios.setChecked(false);
                rBoitentaAnuncios.setChecked(false);
                rBquinhentosAnuncios.setChecked(true);
                rBmilAnuncios.setChecked(false);
                cota500Emails();
            }
        });

        rBmilAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBviteAnuncios.setChecked(false);
                rBquarentaAnuncios.setChecked(false);
                rBoitentaAnuncios.setChecked(false);
                rBquinhentosAnuncios.setChecked(false);
                rBmilAnuncios.setChecked(true);
                cota1000Emails();
            }
        });

    }

    /**
     * Builds and shows the confirmation for the 20-listing package. The other four cota methods
     * repeat these steps and differ only in the number in the title, message, status string and
     * toast.
     */
    public void cota20Emails(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);

        //configura o título do dialog
        dialog.setTitle("Contratar pacote de 20");

        //configura a mensagem
        dialog.setMessage(usuarioLogado.getNome()+", tem certeza que deseja contratar o pacote de 20 anúncios?");

        //pega a data atual
        long date = System.currentTimeMillis();
        // The pattern gives day-month-year followed by 24-hour time with seconds, formatted with
        // the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Captured when the dialog is built, not when Contratar is pressed, so a user who waits
        // before confirming records the earlier time. It is final so the anonymous listener below
        // can read it.
        final String dateString = sdf.format(date);

        //Configura o botão confirmar
        dialog.setPositiveButton("Contratar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The request fields are set on a separate new object rather than on
                // usuarioLogado, which is only attached to it as data.
                Usuario amigoConvidado = new Usuario();
                amigoConvidado.setId(usuarioLogado.getId());
                amigoConvidado.setDataConviteAmizade(dateString);
                // This status string is the only field that tells the packages apart; the other
                // methods use contratarPacote40, contratarPacote80, contratarPacote500 and
                // contratarPacote1000.
                amigoConvidado.setStatusAnuncio("contratarPacote20");
                amigoConvidado.setDadosAmigoConvite(usuarioLogado);
                // Runs only after the four setters above, so the object is complete when
                // contratarPacoteAnuncio is called.
                amigoConvidado.contratarPacoteAnuncio();
                // The activity is named explicitly because inside the anonymous listener this
                // refers to the DialogInterface.OnClickListener.
                Toast.makeText(PrecoAnunciosActivity.this,"Você solicitou o pacote de 20 anúncios, nossa equipe entrará em contato com você em até 48 horas.",Toast.LENGTH_LONG).show();
                // Closes the screen right after confirming, which returns the user to the previous
                // screen; the long toast is still displayed after the activity finishes.
                finish();

            }
        });

        //configura o botão cancelar
        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            // The handler is empty: the dialog closes on its own, nothing is sent and the radio
            // selection stays as it was.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        //exibe a mensagem de alerta
        AlertDialog alertDialog = dialog.create();
        // show() returns at once; everything after this point runs only from the button callbacks.
        alertDialog.show();

    }

    /**
     * Same flow as cota20Emails for the 40-listing package, sending status contratarPacote40.
     */
    public void cota40Emails(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);

        //configura o título do dialog
        dialog.setTitle("Contratar pacote de 40");

        //configura a mensagem
        dialog.setMessage(usuarioLogado.getNome()+", tem certeza que deseja contratar o pacote de 40 anúncios?");

        //pega a data atual
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The timestamp is fixed when this dialog opens, as in the 20 package.
        final String dateString = sdf.format(date);

        //Configura o botão confirmar
        dialog.setPositiveButton("Contratar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Usuario amigoConvidado = new Usuario();
                amigoConvidado.setId(usuarioLogado.getId());
                amigoConvidado.setDataConviteAmizade(dateString);
                amigoConvidado.setStatusAnuncio("contratarPacote40");
                amigoConvidado.setDadosAmigoConvite(usuarioLogado);
                amigoConvidado.contratarPacoteAnuncio();
                Toast.makeText(PrecoAnunciosActivity.this,"Você solicitou o pacote de 40 anúncios, nossa equipe entrará em contato com você em até 48 horas.",Toast.LENGTH_LONG).show();
                finish();


            }
        });

        //configura o botão cancelar
        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        //exibe a mensagem de alerta
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    /**
     * Same flow for the 80-listing package, sending status contratarPacote80.
     */
    public void cota80Emails(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);

        //configura o título do dialog
        dialog.setTitle("Contratar pacote de 80");

        //configura a mensagem
        dialog.setMessage(usuarioLogado.getNome()+", tem certeza que deseja contratar o pacote de 80 anúncios?");

        //pega a data atual
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The timestamp is taken when the dialog is built, not when the user confirms.
        final String dateString = sdf.format(date);

        //Configura o botão confirmar
        dialog.setPositiveButton("Contratar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Usuario amigoConvidado = new Usuario();
                amigoConvidado.setId(usuarioLogado.getId());
                amigoConvidado.setDataConviteAmizade(dateString);
                amigoConvidado.setStatusAnuncio("contratarPacote80");
                amigoConvidado.setDadosAmigoConvite(usuarioLogado);
                amigoConvidado.contratarPacoteAnuncio();
                Toast.makeText(PrecoAnunciosActivity.this,"Você solicitou o pacote de 80 anúncios, nossa equipe entrará em contato com você em até 48 horas.",Toast.LENGTH_LONG).show();
                finish();

            }
        });

        //configura o botão cancelar
        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        //exibe a mensagem de alerta
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    /**
     * Same flow for the 500-listing package, sending status contratarPacote500.
     */
    public void cota500Emails(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);

        //configura o título do dialog
        dialog.setTitle("Contratar pacote de 500");

        //configura a mensagem
        dialog.setMessage(usuarioLogado.getNome()+", tem certeza que deseja contratar o pacote de 500 anúncios?");

        //pega a data atual
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The timestamp is fixed when the dialog opens, like the others.
        final String dateString = sdf.format(date);

        //Configura o botão confirmar
        dialog.setPositiveButton("Contratar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Usuario amigoConvidado = new Usuario();
                amigoConvidado.setId(usuarioLogado.getId());
                amigoConvidado.setDataConviteAmizade(dateString);
                amigoConvidado.setStatusAnuncio("contratarPacote500");
                amigoConvidado.setDadosAmigoConvite(usuarioLogado);
                amigoConvidado.contratarPacoteAnuncio();
                Toast.makeText(PrecoAnunciosActivity.this,"Você solicitou o pacote de 500 anúncios, nossa equipe entrará em contato com você em até 48 horas.",Toast.LENGTH_LONG).show();
                finish();

            }
        });

        //configura o botão cancelar
        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        //exibe a mensagem de alerta
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    /**
     * This is the largest package. Its texts write the number as 1.000, with a dot as the
     * thousands separator, while the status string uses plain 1000.
     */
    public void cota1000Emails(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);

        //configura o título do dialog
        dialog.setTitle("Contratar pacote de 1.000");

        //configura a mensagem
        dialog.setMessage(usuarioLogado.getNome()+", tem certeza que deseja contratar o pacote de 1.000 anúncios?");

        //pega a data atual
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        final String dateString = sdf.format(date);

        //Configura o botão confirmar
        dialog.setPositiveButton("Contratar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Usuario amigoConvidado = new Usuario();
                amigoConvidado.setId(usuarioLogado.getId());
                amigoConvidado.setDataConviteAmizade(dateString);
                // The status uses the plain digits 1000, matching the numeric pattern of the other
                // four status strings.
                amigoConvidado.setStatusAnuncio("contratarPacote1000");
                amigoConvidado.setDadosAmigoConvite(usuarioLogado);
                amigoConvidado.contratarPacoteAnuncio();
                Toast.makeText(PrecoAnunciosActivity.this,"Você solicitou o pacote de 1.000 anúncios, nossa equipe entrará em contato com você em até 48 horas.",Toast.LENGTH_LONG).show();
                finish();

            }
        });

        //configura o botão cancelar
        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        //exibe a mensagem de alerta
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    /// botão volta na toolbar, código abaixo///////
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity when the toolbar back arrow enabled in onCreate is tapped.
        finish();
        return false;
    }
}
