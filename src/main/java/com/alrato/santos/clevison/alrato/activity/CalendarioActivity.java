/*
 * Shows a calendar for looking at what another user wrote on a chosen day. The other user's
 * Usuario and the oQueE and oQueSou strings arrive as intent extras, and the prompt text names
 * that user. Tapping a day zero-pads the day and month. It then opens AgendaPedidosDoDiaActivity
 * with those date parts, the other user's data and oQueSou.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.CalendarView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class CalendarioActivity extends AppCompatActivity {

    /**
     * usuarioLogado is filled in onCreate. dadosAmigo is the Usuario read from the "dadosAmigo"
     * extra and stays null when the activity starts without extras.
     */
    private Usuario usuarioLogado, dadosAmigo;
    private CalendarView calendarDiario;
    /**
     * Date parts are kept as strings so they go out as extras exactly as formatted: day and month
     * with two digits, year unpadded.
     */
    private String dateDia, dateMes, dateAno, oQueE, oQueSou;
    private TextView txtDataSelecionada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendario);
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        calendarDiario = findViewById(R.id.calendarDiario);
        txtDataSelecionada = findViewById(R.id.txtDataSelecionada);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Diário");
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that these calls configure the toolbar set up
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        Bundle bundleExtra = getIntent().getExtras();
        // With no extras, oQueE, oQueSou and dadosAmigo stay null and the prompt text is left
        // unchanged.
        if(bundleExtra != null) {
            oQueE = bundleExtra.getString("oQueE");
            oQueSou = bundleExtra.getString("oQueSou");
            dadosAmigo = (Usuario) bundleExtra.getSerializable("dadosAmigo");

            // Extras are expected to carry "dadosAmigo", since its name is read right away to
            // build the prompt.
            txtDataSelecionada.setText("Escolha uma data e veja o que " + dadosAmigo.getNome() + " escreveu no diário.");
        }
        // Every tap on a day launches the next screen directly, with no separate confirm step.
        calendarDiario.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
               // Days 1 to 9 get a leading zero, so dayOfMonth 7 becomes "07". Days 10 to 31 pass
               // through as they are, so 15 stays "15".
               if (String.valueOf(dayOfMonth).equals("1")) {
                   dateDia = "01";
               } else if (String.valueOf(dayOfMonth).equals("2")) {
                   dateDia = "02";
               } else if (String.valueOf(dayOfMonth).equals("3")) {
                   dateDia = "03";
               } else if (String.valueOf(dayOfMonth).equals("4")) {
                   dateDia = "04";
               } else if (String.valueOf(dayOfMonth).equals("5")) {
                   dateDia = "05";
               } else if (String.valueOf(dayOfMonth).equals("6")) {
                   dateDia = "06";
               } else if (String.valueOf(dayOfMonth).equals("7")) {
                   dateDia = "07";
               } else if (String.valueOf(dayOfMonth).equals("8")) {
                   dateDia = "08";
               } else if (String.valueOf(dayOfMonth).equals("9")) {
                   dateDia = "09";
               } else {
                   dateDia = String.valueOf(dayOfMonth);
               }

               // CalendarView months start at 0
               int mesFirebase = month + 1;
                // Same padding for the month after the shift: month 0 becomes mesFirebase 1 and
                // then "01", while month 11 becomes 12 and stays "12".
                if (String.valueOf(mesFirebase).equals("1")) {
                    dateMes = "01";
                } else if (String.valueOf(mesFirebase).equals("2")) {
                    dateMes = "02";
                } else if (String.valueOf(mesFirebase).equals("3")) {
                    dateMes = "03";
                } else if (String.valueOf(mesFirebase).equals("4")) {
                    dateMes = "04";
                } else if (String.valueOf(mesFirebase).equals("5")) {
                    dateMes = "05";
                } else if (String.valueOf(mesFirebase).equals("6")) {
                    dateMes = "06";
                } else if (String.valueOf(mesFirebase).equals("7")) {
                    dateMes = "07";
                } else if (String.valueOf(mesFirebase).equals("8")) {
                    dateMes = "08";
                } else if (String.valueOf(mesFirebase).equals("9")) {
                    dateMes = "09";
                } else {
                    dateMes = String.valueOf(mesFirebase);
                }

               dateAno = String.valueOf(year);

               String dataSelecionada = dateDia + "/" + dateMes + "/" + year;

                Intent intent = new Intent(CalendarioActivity.this, AgendaPedidosDoDiaActivity.class);
                intent.putExtra("dia", dateDia);
                intent.putExtra("mes", dateMes);
                intent.putExtra("ano", dateAno);
                // The other user's Usuario is sent under the key "usuarioLogado". oQueE is always
                // "souAmigo", whatever value arrived in this activity's own extras, while oQueSou
                // is forwarded as received.
                intent.putExtra("usuarioLogado", dadosAmigo);
                intent.putExtra("oQueE", "souAmigo");
                intent.putExtra("oQueSou", oQueSou);
                startActivity(intent);
            }
        });
    }

    /**
     * The close icon in the toolbar just finishes this activity, returning to the previous screen
     * on the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
