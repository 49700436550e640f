/*
 * Shows a calendar for picking a day. On each pick it writes the chosen date into the title and
 * opens AgendaPedidosDoDiaActivity with that day, month and year plus the logged-in user's data.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AgendaPedidosDoDiaActivity;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

public class CalendarioEncomendasFragment extends Fragment{

    private CalendarView calendarAgenda;
    private TextView txtTitulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calendario_encomendas, container, false);

        calendarAgenda = view.findViewById(R.id.calendarAgenda);
        txtTitulo = view.findViewById(R.id.txtTitulo);

        calendarAgenda.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {

                // O mes do CalendarView comeca em 0
                int mesSuperior = month;
                // So a month value of 0 becomes 1 and 11 becomes 12, and these 1-based numbers go
                // into both the title and the extras.
                mesSuperior += 1;

                //year, month and day of month
                String date = dayOfMonth + "/" + mesSuperior + "/" + year;
                // Values are sent as unpadded strings, so day 5 goes as "5", not "05"; the title
                // reads day/month/year in that same form.
                String dia = String.valueOf(dayOfMonth);
                String mes = String.valueOf(mesSuperior);
                String ano = String.valueOf(year);

                txtTitulo.setText(date);

                //Intent para consulta no db
                Intent intent = new Intent(getActivity(), AgendaPedidosDoDiaActivity.class);
                intent.putExtra("dia", dia);
                intent.putExtra("mes", mes);
                intent.putExtra("ano", ano);
                // Along with the date, the extras carry the logged-in user's data as returned by
                // UsuarioFirebase.getDadosUsuarioLogado.
                intent.putExtra("usuarioLogado", UsuarioFirebase.getDadosUsuarioLogado());
                // A new activity starts on every day change picked in the calendar.
                startActivity(intent);

            }
        });

        return view;
    }

}
