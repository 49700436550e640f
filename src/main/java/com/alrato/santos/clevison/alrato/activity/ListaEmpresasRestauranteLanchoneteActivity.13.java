package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Every list...Escolha method follows the same steps. It loads one state's city array, shows it as
 * a single-choice dialog and, on a pick, records the state and city. It then points
 * firebaseReferencia at that city's "Padaria, Lanchonete e Restaurante" node, triggers the fetch
 * and closes the dialog. When adding a state, keep the state name identical in the estadoo string
 * and the subtitle, and give it its own dialog field.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * firebaseReferencia is replaced on every pick and stays null until the first one.
     */
    private DatabaseReference firebaseReferencia;

    /**
     * estadoo and cidadee hold the last pick with their prefixes. They stay null until a city is
     * chosen in one of the dialogs and are overwritten by each later pick.
     */
    public String estadoo;
    public String cidadee;

    /**
     * There is one field per state so that each listener dismisses only its own state's dialog.
     */
    private AlertDialog alertDialogListMSEscolha;
    private AlertDialog alertDialogListMGEscolha;
    private AlertDialog alertDialogListPAEscolha;
    private AlertDialog alertDialogListPBEscolha;
    private AlertDialog alertDialogListPREscolha;
    private AlertDialog alertDialogListPEEscolha;
    private AlertDialog alertDialogListPIEscolha;
    private AlertDialog alertDialogListRNEscolha;
    private AlertDialog alertDialogListRSEscolha;
    private AlertDialog alertDialogListROEscolha;
    private AlertDialog alertDialogListRREscolha;
    private AlertDialog alertDialogListSEEscolha;

    private void listMSEscolha() {
        //Lista de cidades a Mato Grosso do Sul
        final CharSequence[] values = getResources().getStringArray(R.array.ciMS);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");
        // -1 leaves every item unchecked, so onClick fires only on a real tap. i is then always a
        // valid index into values.
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // These prefixed strings become database keys as well as display text, so the
                // exact wording matters. For Mato Grosso do Sul and a chosen item "Y", the path
                // read is empActCity / pt-Br-Brasil / Estado: Mato Grosso do Sul / Cidade: Y /
                // Padaria, Lanchonete e Restaurante. Changing a prefix, an accent or a space
                // points the reference at a different node.
                estadoo = "Estado: Mato Grosso do Sul";
                // values[i] is used unchanged as a path segment. Firebase child() rejects keys
                // containing '.', '#', '$', '[' or ']', so every entry in the city arrays must
                // avoid those characters.
                cidadee = "Cidade: " + values[i];

                // The subtitle shows the bare state and city names, without the "Estado: " and
                // "Cidade: " prefixes used in the keys. toolbar must already be assigned before
                // any city is picked.
                toolbar.setSubtitle("Mato Grosso do Sul / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                // firebaseReferencia is reassigned just above, so this call runs after the
                // reference already points at the newly chosen city. Moving it above that
                // assignment would make it run against the previous city's node, or against a null
                // reference on the first pick.
                recupararEmpresasCadastradas();

                // A single-choice list does not close the dialog when an item is tapped, so it is
                // closed here. The field is read when the click happens, not when the listener is
                // built. Because create() assigns it before show(), it is already set by the time
                // any item can be tapped.
                alertDialogListMSEscolha.dismiss();
            }
        });
        // Each call overwrites this field. If the method runs twice, the listener of either dialog
        // dismisses the most recently created one.
        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    private void listMGEscolha() {
        //Lista das cidades de Minas Gerais
        final CharSequence[] values = getResources().getStringArray(R.array.ciMG);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Same key rules as the other states: the "Estado: " text must match the stored
                // node name exactly, accents included.
                estadoo = "Estado: Minas Gerais";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Minas Gerais / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    private void listPAEscolha() {
        //Listas da cidade do Pará
        final CharSequence[] values = getResources().getStringArray(R.array.ciPA);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The accented name is part of the key, so "Pará" and "Para" would be different
                // nodes.
                estadoo = "Estado: Pará";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Pará / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    private void listPBEscolha() {
        //Lista da cidade do Paraíba
        final CharSequence[] values = getResources().getStringArray(R.array.ciPB);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Paraíba";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Paraíba / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    private void listPREscolha() {
        //Lista das cidades do Paraná
        final CharSequence[] values = getResources().getStringArray(R.array.ciPR);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Paraná";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Paraná / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();
    }

    private void listPEEscolha() {
        //Lista das cidades de Pernambuco
        final CharSequence[] values = getResources().getStringArray(R.array.ciPE);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pernambuco");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Pernambuco";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Pernambuco / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListPEEscolha.dismiss();
            }
        });
        alertDialogListPEEscolha = builder.create();
        alertDialogListPEEscolha.show();
    }

    private void listPIEscolha() {
        //Lista de cidades do Piauí
        final CharSequence[] values = getResources().getStringArray(R.array.ciPI);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Piauí");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Piauí";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Piauí / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListPIEscolha.dismiss();
            }
        });
        alertDialogListPIEscolha = builder.create();
        alertDialogListPIEscolha.show();
    }

    private void listRNEscolha() {
        //Lista de cidades do Rio Grande do Norte
        final CharSequence[] values = getResources().getStringArray(R.array.ciRN);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Norte");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Rio Grande do Norte";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Rio Grande do Norte / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListRNEscolha.dismiss();
            }
        });
        alertDialogListRNEscolha = builder.create();
        alertDialogListRNEscolha.show();
    }

    private void listRSEscolha() {
        //Lista das cidades do Rio Grande do Sul
        final CharSequence[] values = getResources().getStringArray(R.array.ciRN);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Sul");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The key uses "Rio Grande do Sul", and the subtitle below uses the same name.
                estadoo = "Estado: Rio Grande do Sul";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Rio Grande do Sul / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListRSEscolha.dismiss();
            }
        });
        alertDialogListRSEscolha = builder.create();
        alertDialogListRSEscolha.show();
    }

    private void listROEscolha() {
        //Lista das cidades de Rondônia
        final CharSequence[] values = getResources().getStringArray(R.array.ciRO);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rondônia");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Rondônia";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Rondônia / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListROEscolha.dismiss();
            }
        });
        alertDialogListROEscolha = builder.create();
        alertDialogListROEscolha.show();
    }

    private void listRREscolha() {
        //Lista de cidades do Roraima
        final CharSequence[] values = getResources().getStringArray(R.array.ciRR);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Roraima");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // As in the other dialogs, the reference is rebuilt from the root on every pick,
                // so no earlier state or city segment carries over.
                estadoo = "Estado: Roraima";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Roraima / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListRREscolha.dismiss();
            }
        });
        alertDialogListRREscolha = builder.create();
        alertDialogListRREscolha.show();
    }

    private void listSEEscolha() {
        //Lista de cidades do Sergipe
        final CharSequence[] values = getResources().getStringArray(R.array.ciSE);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Sergipe");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                estadoo = "Estado: Sergipe";
                cidadee = "Cidade: " + values[i];

                toolbar.setSubtitle("Sergipe / " + values[i]);
                //Atualizando a referência para listar as empresas por cidade.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("empActCity")
                        .child("pt-Br-Brasil")
                        .child(estadoo)
                        .child(cidadee)
                        .child("Padaria, Lanchonete e Restaurante");

                recupararEmpresasCadastradas();

                alertDialogListSEEscolha.dismiss();
            }
        });
        alertDialogListSEEscolha = builder.create();
        alertDialogListSEEscolha.show();
    }

}
