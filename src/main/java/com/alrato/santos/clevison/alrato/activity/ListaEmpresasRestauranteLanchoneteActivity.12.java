package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Lets the user pick a city within a state from string-array resources. It shows the choice in the
 * toolbar subtitle and points firebaseReferencia at the "Padaria, Lanchonete e Restaurante" node
 * for that city.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    /**
     * Must be assigned before any city is picked, since every click handler writes its subtitle.
     */
    Toolbar toolbar;

    /**
     * Reassigned on every city pick; null until the first one.
     */
    private DatabaseReference firebaseReferencia;


    /**
     * Public fields holding the last chosen state and city with their key prefixes. Both stay null
     * until the first pick and are overwritten by each later one.
     */
    public String estadoo;
    public String cidadee;

    /**
     * One dialog per state, each created by its own listXXEscolha method and dismissed by its own
     * click handler. They live in fields so the anonymous listener can reach the dialog created
     * after it.
     */
    private AlertDialog alertDialogListACEscolha;
    private AlertDialog alertDialogListALEscolha;
    private AlertDialog alertDialogListAPEscolha;
    private AlertDialog alertDialogListAMEscolha;
    private AlertDialog alertDialogListBAEscolha;
    private AlertDialog alertDialogListCEEscolha;
    private AlertDialog alertDialogListDFEscolha;
    private AlertDialog alertDialogListESEscolha;
    private AlertDialog alertDialogListGOEscolha;
    private AlertDialog alertDialogListMAEscolha;
    private AlertDialog alertDialogListMTEscolha;
    private AlertDialog alertDialogListSCEscolha;

    /**
     * Shows the Santa Catarina city list. The other listXXEscolha methods repeat this flow and
     * differ only in the array resource, the title, the state string and the dialog field. A
     * change to the key layout or the category name has to be made in all of them.
     */
    private void listSCEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciSantaCatarina);
        final int selectedPosition = -1; // você pode configurar por default
        // The second argument is the dialog theme. Every state dialog passes the same value, so
        // they all look alike.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Santa Catarina");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The "Estado: " and "Cidade: " prefixes are part of the database keys, not just
                // display text. Changing or dropping them points the query at a different node.
                estadoo = "Estado: Santa Catarina";
                // which is the tapped position in values, so it is always in range. An empty array
                // shows no rows, no click ever fires, and the previous selection stays in place.
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                // The subtitle spells the state name separately from estadoo, so the two literals
                // have to be edited together.
                toolbar.setSubtitle("Santa Catarina" + " / " + String.valueOf(values[which]));
                // Each segment becomes one level of the database path. Picking entry E under Santa
                // Catarina reads empActCity/pt-Br-Brasil/Estado: Santa Catarina/Cidade: E/Padaria,
                // Lanchonete e Restaurante. Firebase rejects keys containing '.', '#', '$', '[' or
                // ']', and a '/' inside a city name splits it into extra levels, so array entries
                // must avoid those characters.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                // firebaseReferencia is replaced before this call, so anything reading the field
                // during the call sees the newly chosen city rather than the previous one.
                recupararEmpresasCadastradas();
                // The listener reaches the dialog through the field, which is only assigned after
                // create(). This works because a click can only arrive after show().
                alertDialogListSCEscolha.dismiss();
            }
        });

        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Acre variant of listSCEscolha, keyed under "Estado: Acre".
     */
    private void listACEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAC);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Acre");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Acre";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Acre" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListACEscolha.dismiss();
            }
        });

        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Alagoas variant of listSCEscolha, keyed under "Estado: Alagoas".
     */
    private void listALEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAL);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Alagoas");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Alagoas";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Alagoas" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListALEscolha.dismiss();
            }
        });

        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Amapá variant of listSCEscolha. The accented state name is used as-is in both the key and
     * the subtitle.
     */
    private void listAPEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAP);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Amapá");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Amapá";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Amapá" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListAPEscolha.dismiss();
            }
        });

        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Amazonas variant of listSCEscolha, keyed under "Estado: Amazonas".
     */
    private void listAMEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciAM);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Amazonas");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Amazonas";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Amazonas" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListAMEscolha.dismiss();
            }
        });

        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Bahia variant of listSCEscolha, keyed under "Estado: Bahia".
     */
    private void listBAEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciBA);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Bahia");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Bahia";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Bahia" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListBAEscolha.dismiss();
            }
        });

        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Ceará variant of listSCEscolha. The accented name is used as-is in the key.
     */
    private void listCEEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciCE);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Ceará");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Ceará";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Ceará" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListCEEscolha.dismiss();
            }
        });

        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Distrito Federal variant of listSCEscolha.
     */
    private void listDFEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciDF);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Distrito Federal");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Distrito Federal is stored as a state here, so its key also starts with "Estado:
                // ".
                estadoo = "Estado: Distrito Federal";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Distrito Federal" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListDFEscolha.dismiss();
            }
        });

        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Espírito Santo variant of listSCEscolha. The accented name is used as-is in the key.
     */
    private void listESEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciES);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Espírito Santo");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Espírito Santo";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Espírito Santo" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListESEscolha.dismiss();
            }
        });

        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Goiás variant of listSCEscolha, keyed under "Estado: Goiás".
     */
    private void listGOEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciGO);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Goiás");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Goiás";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Goiás" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListGOEscolha.dismiss();
            }
        });

        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Maranhão variant of listSCEscolha, keyed under "Estado: Maranhão".
     */
    private void listMAEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciMA);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Maranhão");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Maranhão";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Maranhão" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListMAEscolha.dismiss();
            }
        });

        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Mato Grosso variant of listSCEscolha, keyed under "Estado: Mato Grosso".
     */
    private void listMTEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciMT);
        final int selectedPosition = -1; // você pode configurar por default
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, 3);
        builder.setTitle("Lista de cidades Mato Grosso");
        // a validação checkedItem em singleChoiceItems define qual dos itens vem selecionado
        builder.setSingleChoiceItems(values, selectedPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                estadoo = "Estado: Mato Grosso";
                cidadee = "Cidade: " + (String.valueOf(values[which]));
                toolbar.setSubtitle("Mato Grosso" + " / " + String.valueOf(values[which]));
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");
                recupararEmpresasCadastradas();
                alertDialogListMTEscolha.dismiss();
            }
        });

        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

}
