package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import com.alrato.santos.clevison.alrato.R;

/**
 * Lets the user pick the city for an ad, one state at a time. Each list method opens a
 * single-choice dialog. A tap writes the label and the three info fields, then calls
 * opcaoCidadeSelecionadaAnuncios.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    /**
     * Must be assigned before any city is tapped, since every click handler writes to it without a
     * null check.
     */
    private TextView txtCidadeAnuncio;
    /**
     * These stay null until the first city is picked, then hold the last pick. infoPais is
     * "Brasil" for every list here.
     */
    private String infoPais, infoEstado, infoCidade;
    /**
     * Each dialog is kept in a field rather than a local so its own click handler can dismiss it.
     * Each field holds the dialog most recently created by its list method.
     */
    private AlertDialog alertDialogListSCEscolha, /*Estados Brasileiros*/ alertDialogListACEscolha, alertDialogListALEscolha,
            alertDialogListAPEscolha, alertDialogListAMEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha, alertDialogListDFEscolha,
            alertDialogListESEscolha, alertDialogListGOEscolha, alertDialogListMAEscolha, alertDialogListMTEscolha, alertDialogListMSEscolha,
            alertDialogListMGEscolha, alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPREscolha /*Estados Brasileiros*/;

    /**
     * Santa Catarina list. Every other list method follows the same flow: load the state's cities,
     * build the dialog, store it, show it.
     */
    private void listSCEscolha() {
        // Final so the anonymous listener can read it, and a tap's position indexes this array. If
        // the array is empty, the dialog shows only its title and no field changes.
        final CharSequence[] values = getResources().getStringArray(R.array.ciSantaCatarina);
        // The second argument is the dialog theme. All lists pass the same value so they look
        // alike.
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Santa Catarina");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            // Fires on a tap, with no confirm button. For a city named Foo the label becomes "Foo
            // / Santa Catarina". Closing with back or an outside touch skips this, and the
            // previous info values stay.
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Santa Catarina");
                // All three fields are set before the call below, so anything it reads from them
                // sees the new choice, not a mix of old and new.
                infoPais = "Brasil";
                infoEstado = "Santa Catarina";
                // String.valueOf turns the resource CharSequence into a String, the same text
                // shown before the " / ".
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListSCEscolha.dismiss();
            }
        });
        // create() must run before show() so the field is set before any tap reaches the handler
        // below.
        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Acre list, built like listSCEscolha. Only the array, the title and the state name differ.
     */
    private void listACEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAC);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        // The -1 below leaves every item unchecked when the list opens, so a tap on any city,
        // including the first, counts as a choice.
        builder.setTitle("Lista de cidades Acre");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Acre");
                infoPais = "Brasil";
                // The state name is written twice, in the label and here. Keep both the same or
                // the stored state will not match what the user saw.
                infoEstado = "Acre";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Alagoas list, same flow as listSCEscolha.
     */
    private void listALEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Alagoas");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Alagoas");
                infoPais = "Brasil";
                infoEstado = "Alagoas";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Amapá list, same flow as listSCEscolha. The accent in the state name is kept in both the
     * label and infoEstado.
     */
    private void listAPEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAP);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Amapá");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Amapá");
                infoPais = "Brasil";
                infoEstado = "Amapá";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Amazonas list, same flow as listSCEscolha.
     */
    private void listAMEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciAM);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Amazonas");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Amazonas");
                infoPais = "Brasil";
                infoEstado = "Amazonas";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Bahia list, same flow as listSCEscolha.
     */
    private void listBAEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciBA);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Bahia");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Bahia");
                infoPais = "Brasil";
                infoEstado = "Bahia";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Ceará list, same flow as listSCEscolha.
     */
    private void listCEEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciCE);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Ceará");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Ceará");
                infoPais = "Brasil";
                infoEstado = "Ceará";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Distrito Federal list, same flow as listSCEscolha. infoCidade takes whatever text ciDF holds
     * at the tapped position.
     */
    private void listDFEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciDF);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Distrito Federal");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Distrito Federal");
                infoPais = "Brasil";
                infoEstado = "Distrito Federal";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Espírito Santo list, same flow as listSCEscolha.
     */
    private void listESEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciES);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Espírito Santo");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Espírito Santo");
                infoPais = "Brasil";
                infoEstado = "Espírito Santo";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Goiás list, same flow as listSCEscolha.
     */
    private void listGOEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciGO);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Goiás");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Goiás");
                infoPais = "Brasil";
                infoEstado = "Goiás";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Maranhão list, same flow as listSCEscolha.
     */
    private void listMAEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMA);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Maranhão");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Maranhão");
                infoPais = "Brasil";
                infoEstado = "Maranhão";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Mato Grosso list, same flow as listSCEscolha. Its state name is a prefix of the next list's,
     * so any code matching infoEstado needs a full comparison.
     */
    private void listMTEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMT);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Mato Grosso");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Mato Grosso");
                infoPais = "Brasil";
                infoEstado = "Mato Grosso";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * Mato Grosso do Sul list, same flow as listSCEscolha.
     */
    private void listMSEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMS);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Mato Grosso do Sul");
                infoPais = "Brasil";
                infoEstado = "Mato Grosso do Sul";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * Minas Gerais list, same flow as listSCEscolha.
     */
    private void listMGEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciMG);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Minas Gerais");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Minas Gerais");
                infoPais = "Brasil";
                infoEstado = "Minas Gerais";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    /**
     * Pará list, same flow as listSCEscolha.
     */
    private void listPAEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciPA);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Pará");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Pará");
                infoPais = "Brasil";
                infoEstado = "Pará";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * Paraíba list, same flow as listSCEscolha.
     */
    private void listPBEscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciPB);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Paraíba");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Paraíba");
                infoPais = "Brasil";
                infoEstado = "Paraíba";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * Paraná list, same flow as listSCEscolha.
     */
    private void listPREscolha() {
        final CharSequence[] values = getResources().getStringArray(R.array.ciPR);
        AlertDialog.Builder builder = new AlertDialog.Builder(AnunciosPerfilAmigoSelecionadoActivity.this, 3);
        builder.setTitle("Lista de cidades Paraná");

        //Popula o controle AlertDialog com o arrays
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                //Atualiza o txtCidadeAnuncio com o item selecionado
                txtCidadeAnuncio.setText(values[position] + " / " + "Paraná");
                infoPais = "Brasil";
                infoEstado = "Paraná";
                infoCidade = String.valueOf(values[position]);
                opcaoCidadeSelecionadaAnuncios();
                //Fecha a lista
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = builder.create();
        // Calling this method again while its dialog is open replaces the field. A tap in either
        // dialog then dismisses only the newer one.
        alertDialogListPREscolha.show();
    }
}
