/*
 * Lists the signed-in user's fans from the Realtime Database and, when one is tapped, acts on the
 * mode passed in the "oQueE" extra. The modes are: invite the fan to eat at the chosen company,
 * ask the fan to pay for a product order, confirm giving a product as a gift, or share a message
 * with a comment (also used when "oQueE" is missing or unknown). onCreate reads the extras and
 * sets up the title, the order panel and the radio buttons. It then starts recuperarFans, whose
 * listener fills listaFa; the click handler indexes that same list by the tapped position. Fields
 * such as chavMsgPAga, the two date strings, idUsuEscolhido, meuIdEnviar and retiraOuEntrega are
 * set at tap time and read later inside dialog callbacks. onDestroy detaches the database
 * listeners.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ListaFansParaCompartilharMensagemActivity extends AppCompatActivity {

    /**
     * View references bound once in onCreate; the order panel and its fields are shown only in the
     * pay and gift modes.
     */
    private RecyclerView recyCompartilharMsgFa;
    private TextView textMsgCompartilhar;
    private TextView txtTituloCompartilharMsg;
    private LinearLayout linearPagaPraMIM;
    private TextInputEditText textInputEditTextMSGPagaPraMIM;
    private TextInputEditText endEntrega;
    private TextInputEditText textInputEditTextTaxaEntregaPagaPraMIM;
    private RadioButton radioBRetirarNaLojaPagaPraMim;
    private RadioButton radioBEntregaEmCasaPagaPraMim;

    /**
     * Both strings come from one currentTimeMillis reading taken at tap time. dateString is
     * "HH:mm" (e.g. "14:05") and dateString2 is "dd-MM-yyyy HH:mm:ss". The records below store
     * them as "data" and "dataComplets", except the pay order, which stores dateString2 as "data".
     */
    private String dateString;
    private String dateString2;

    private TextView gesto;
    private TextView gesto2;

    /**
     * Base64-free id from UsuarioFirebase, used only to build the fans/{id} path read by
     * recuperarFans.
     */
    private String idUsuarioLogado;
    private AlertDialog alertDialogRadio;
    private DatabaseReference fansRef;
    private FaAdapter adapter;
    /**
     * Single list instance shared by the adapter, the fans listener and the click handler. It is
     * always mutated in place and followed by notifyDataSetChanged, so the adapter keeps seeing
     * the same contents.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    /**
     * Both listeners are kept in fields so onDestroy can detach them from the same database
     * locations they were added to.
     */
    private ValueEventListener valueEventListenerFans;
    private ValueEventListener valueEventListenerEnd;

    /**
     * The fields from here down to retiraOuEntrega mostly hold intent extras read in onCreate.
     * They stay null when the activity starts without extras.
     */
    private String nomeAmigoSelecionado;
    private String idDetIDMsg;
    private String idMSGIDMsg;
    private String idMeuIDMsg;
    private String caminhoFotoMsg;
    private String camMinhaFoto;
    private String msgConv;
    private String meuNome;
    private String nomeContatoMsg;
    private String idAmigoSelecionado;
    private String qtd;
    private String vlr;
    private String oQueE;
    /**
     * Holds either "entregarEmCasa" or "retirarNaLoja". The radio listeners switch it, and the pay
     * dialog reads it to decide whether the address text is replaced.
     */
    private String retiraOuEntrega;

    private EmpresaCadastro empresaEscolhida;
    private ProdutosEmpresas produtoEscolhido;
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseRefEndUsuario;

    /**
     * Last key produced by gerarPushKey; the flows below use the copy kept in chavMsgPAga.
     */
    private String chavMsgg;
    private boolean firebaseOffLine = false;

    private String caminhoFotoAmigo;
    private String idUsuEscolhido;
    private String meuIdEnviar;
    private Usuario meuId;

    private DatabaseReference mensagensConversasRef;

    private String pisc;
    private String Piscada;
    private String Beijo;
    private String Abraco;

    private String msgPedidoPagaPraMIM;
    /**
     * Push key generated anew at every tap, so each shared message or order gets its own node
     * under conversasUsuario instead of overwriting an earlier one.
     */
    private String chavMsgPAga;
    private String verificaStatus;
    private String statusOpcao;

    private DatabaseReference firebaseRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_fans_para_compartilhar_mensagem);


        textMsgCompartilhar = findViewById(R.id.textMsgCompartilhar);
        recyCompartilharMsgFa = findViewById(R.id.recyCompartilharMsgFa);
        txtTituloCompartilharMsg = findViewById(R.id.txtTituloCompartilharMsg);
        linearPagaPraMIM = findViewById(R.id.linearPagaPraMIM);
        textInputEditTextMSGPagaPraMIM = findViewById(R.id.textInputEditTextMSGPagaPraMIM);
        endEntrega = findViewById(R.id.textInputEditTextEnderecoEntregaPagaPraMIM);
        textInputEditTextTaxaEntregaPagaPraMIM = findViewById(R.id.textInputEditTextTaxaEntregaPagaPraMIM);
        radioBRetirarNaLojaPagaPraMim = findViewById(R.id.radioBRetirarNaLojaPagaPraMim);
        radioBEntregaEmCasaPagaPraMim = findViewById(R.id.radioBEntregaEmCasaPagaPraMim);


        //Recuperar dados do usuário
        meuId = UsuarioFirebase.getDadosUsuarioLogado();
        // Both references point at the database root. firebaseRefEndUsuario is the base for the
        // address listener and for removing it again in onDestroy.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        // meuId is dereferenced right away, so this screen relies on getDadosUsuarioLogado
        // returning a user.
        camMinhaFoto = meuId.getCaminhoFoto();
        meuNome = meuId.getNome();

        // Default matches the delivery radio button, which the pay and gift branches check below.
        // The product's delivery fee therefore applies until the user taps pickup.
        retiraOuEntrega = "entregarEmCasa";


        // Without extras, every extra field stays null and the screen falls to plain share mode.
        // The tap handler then takes its oQueE == null branch, which needs idMSGIDMsg, so tapping
        // a fan shows nothing.
        Bundle dados = getIntent().getExtras();

        if (dados != null) {
            idMeuIDMsg = dados.getString("idMeuIDMsg");
            msgConv = dados.getString("textMsgCompartilhar");
            idDetIDMsg = dados.getString("idDetIDMsg");
            idMSGIDMsg = dados.getString("idMSGIDMsg");
            nomeContatoMsg = dados.getString("nomeContatoMsg");
            caminhoFotoMsg = dados.getString("caminhoFotoMsg");
            qtd = dados.getString("qtd");
            vlr = dados.getString("vlr");
            // Shows the message being shared; in the product modes the extra may be absent and the
            // view gets null text.
            textMsgCompartilhar.setText(msgConv);
            oQueE = dados.getString("oQueE");
            Toast.makeText(this, oQueE, Toast.LENGTH_SHORT).show();


            //Recuperar restaurante/pizzaria escolhido
            empresaEscolhida = (EmpresaCadastro) dados.getSerializable("empresaEscolhida");
            produtoEscolhido = (ProdutosEmpresas) dados.getSerializable("dadosProduto");

        }

        // OQUE toda essa bagunça? Resumidamente é o seguinte: Armazenei na variável OQUE qual serviço o usuário escolheu para saber
        // se ele deseja enviar o link do restaurante para um amigo, pedir para o amigo comprar uma comida para ele ou se quer
        // compartilhar a msg a msg. Por exemplo, nesse caso, ao escolher "pagar comida para mim", escondi
        // a opção compartilhar msg e habilitei os seguintes componentes LinearLayout linearPagaPraMIM
        // textInputEditTextMSGPagaPraMIM, textInputEditTextTaxaEntregaPagaPraMIM;

        linearPagaPraMIM.setVisibility(View.GONE);

        // Four outcomes: invite, pay for me, gift, and any other non-null value, which behaves
        // like the null case.
        if (oQueE != null) {
            //Mudando o titulo para Convidar amigo para Almoçar
            if (oQueE.equals("vamosAlmocarRestaurantePizzaria")) {

                txtTituloCompartilharMsg.setText("Convidar amigo");
                //Desabilitar a possibilidade de escrever a mensgem, ao clicar no botão compartilhar msg que vai aparecer para enviar o comvite para o amigo
                linearPagaPraMIM.setVisibility(View.GONE);


                //Mudando o titulo para Paga para mim

            } else if (oQueE.equals("pagaProdutoParaMim")) {
                linearPagaPraMIM.setVisibility(View.VISIBLE);
                txtTituloCompartilharMsg.setText("Está sem dinheiro? Envie seu pedido para um contato pagar.");

                // preenchendo o preço da taxa com o valor da taxa escolhida pelo usúario
                textInputEditTextTaxaEntregaPagaPraMIM.setText(produtoEscolhido.getTaxaEntregaProdutoEmpresa());
                textInputEditTextTaxaEntregaPagaPraMIM.setEnabled(false);

                //Colocar o cursor do radio button em Entregar em casa
                radioBEntregaEmCasaPagaPraMim.setChecked(true);
                // Only pay mode loads the saved delivery address, which arrives asynchronously and
                // is written into endEntrega.
                recuperaOEnd();

            } else if (oQueE.equals("darProdutoDePresente")) {
                linearPagaPraMIM.setVisibility(View.VISIBLE);
                radioBRetirarNaLojaPagaPraMim.setText("Retirar no local");
                radioBEntregaEmCasaPagaPraMim.setText("Entregar em casa");
                // Gift mode hides both the message and the address fields. The address is still
                // filled from the user's stored neighbourhood, city and state.
                textInputEditTextMSGPagaPraMIM.setVisibility(View.GONE);
                endEntrega.setVisibility(View.GONE);


                endEntrega.setText(meuId.getBairroEntregaProduto() + ", " + meuId.getCidadeEntregaProduto() + " - " + meuId.getEstadoEntregaProduto());
                txtTituloCompartilharMsg.setText("Escolha um amigo para dar esse produto de presente.");

                // preenchendo o preço da taxa com o valor da taxa escolhida pelo usúario
                textInputEditTextTaxaEntregaPagaPraMIM.setText(produtoEscolhido.getTaxaEntregaProdutoEmpresa());
                textInputEditTextTaxaEntregaPagaPraMIM.setEnabled(false);

                //Colocar o cursor do radio button em Entregar em casa
                radioBEntregaEmCasaPagaPraMim.setChecked(true);

            } else {
                linearPagaPraMIM.setVisibility(View.GONE);

                txtTituloCompartilharMsg.setText("Compartilhar mensagem");
            }

        } else {
            linearPagaPraMIM.setVisibility(View.GONE);

            txtTituloCompartilharMsg.setText("Compartilhar mensagem");
        }

        // Pickup sets the fee to "0", so the pay dialog parses it as 0.0 and the total becomes
        // quantity times unit price. It unchecks the delivery button itself and hides the address
        // field.
        radioBRetirarNaLojaPagaPraMim.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                textInputEditTextTaxaEntregaPagaPraMIM.setText("0");
                radioBEntregaEmCasaPagaPraMim.setChecked(false);
                retiraOuEntrega = "retirarNaLoja";
                endEntrega.setVisibility(View.GONE);

            }
        });

        // Delivery restores the product's fee text, unchecks pickup and shows the address again.
        // Reading produtoEscolhido here means the product extra must be present whenever this
        // button is visible.
        radioBEntregaEmCasaPagaPraMim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                textInputEditTextTaxaEntregaPagaPraMIM.setText(produtoEscolhido.getTaxaEntregaProdutoEmpresa());
                radioBRetirarNaLojaPagaPraMim.setChecked(false);
                retiraOuEntrega = "entregarEmCasa";
                endEntrega.setVisibility(View.VISIBLE);
            }
        });


        // fansRef is kept in a field so the same reference is used to add the listener in
        // recuperarFans and to remove it in onDestroy.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(idUsuarioLogado);

        //Configurar o adapter
        adapter = new FaAdapter(listaFa, this);

        //Configurar o recyclerView emcontatos
        recyCompartilharMsgFa.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to listaFa before any data arrives. The list stays empty until the
        // first onDataChange of the fans listener.
        recyCompartilharMsgFa.setHasFixedSize(true);
        adapter = new FaAdapter(listaFa, this);
        recyCompartilharMsgFa.setAdapter(adapter);

        // Registers the fans listener; taps can only happen after it has filled listaFa, because
        // the position indexes that list.
        recuperarFans();


        // selecionar Fa
        recyCompartilharMsgFa.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyCompartilharMsgFa, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {


                // A fresh key and fresh timestamps are taken on every tap. The dialogs below
                // capture these fields when the user confirms, not when they open.
                chavMsgPAga = gerarPushKey();

                //Recuperar data
                long time = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                dateString = simpleDateFormat1.format(time);
                dateString2 = simpleDateFormat.format(time);


                // position comes from the RecyclerView and indexes listaFa directly, so the
                // adapter must show the list in the same order.
                final Usuario usuEscolhido = listaFa.get(position);
                // Both ids are Base64Custom encodings of e-mail addresses and serve as path
                // segments under conversasUsuario. The same e-mail therefore always maps to the
                // same node.
                idUsuEscolhido = Base64Custom.codificarBase64(usuEscolhido.getEmail());
                meuIdEnviar = Base64Custom.codificarBase64(meuId.getEmail());


                if (oQueE != null) {
                    if (oQueE.equals("vamosAlmocarRestaurantePizzaria")) {

                        //Convidar para comer conosco.
                        MensagemConversa mensagemConversa = new MensagemConversa();
                        mensagemConversa.setIdUDestinatario(idUsuEscolhido);
                        mensagemConversa.setIdUsuarioConversa(meuIdEnviar);
                        mensagemConversa.setCaminhoMinhaFoto(meuId.getCaminhoFoto());
                        mensagemConversa.setNome(meuId.getNome());
                        mensagemConversa.setMensagemConversa("Venha comer conosco!");
                        mensagemConversa.setIdDaConversa(idMSGIDMsg);
                        mensagemConversa.setoQueE("escolhiRestaurantePizzaria");
                        mensagemConversa.setEmpresaEscolhida(empresaEscolhida);
                        mensagemConversa.setData(dateString2);
                        mensagemConversa.convidarParaLanchar();
                        // The toast and finish run right after the call, without waiting for any
                        // database confirmation.
                        Toast.makeText(ListaFansParaCompartilharMensagemActivity.this, "Convite enviado com sucesso!", Toast.LENGTH_LONG).show();
                        finish();
                    } else if (oQueE.equals("pagaProdutoParaMim")) {

                        //Paga para mim
                        pagaParaMimPorFavor(position);
                    } else if (oQueE.equals("darProdutoDePresente")) {
                        darProdutoDePresente(position);

                    } else {
                        ////Compartilhar mensagem
                        AlertDialog.Builder builder = new AlertDialog.Builder(ListaFansParaCompartilharMensagemActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle("Tem certeza que deseja compartilhar a mesangem com " + usuEscolhido.getNome() + "?");
                        final EditText editNMsg = new EditText(ListaFansParaCompartilharMensagemActivity.this);
                        builder.setView(editNMsg);
                        // Criando o botão que vai estar abaixo da caixa de diálogo
                        builder.setPositiveButton("Compartilhar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The three ids are checked only when the user confirms; if any is
                                // null, the error toast shows and nothing is written.
                                if (meuIdEnviar != null && idUsuEscolhido != null && idMSGIDMsg != null) {
                                    DatabaseReference database = ConfiguracaoFirebase.getFirebase();
                                    String obs = editNMsg.getText().toString();

                                    //Salvar Conversa para Remetente
                                    HashMap<String, Object> conversaRemetente = new HashMap<>();
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/mensagemConversa", msgConv);
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idUsuarioConversa", meuIdEnviar);
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/statusDaMsg", "Compartilhada");
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/data", dateString);
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/dataComplets", dateString2);
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/nome", nomeContatoMsg);
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/comentDaMsg", obs);
                                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idDaConversa", chavMsgPAga);

                                    //Salvar Conversa para Destinatário
                                    HashMap<String, Object> conversaDestinatario = new HashMap<>();
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/mensagemConversa", msgConv);
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/statusDaMsg", "Compartilhada");
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/data", dateString);
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/dataComplets", dateString2);
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/nome", nomeContatoMsg);
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/comentDaMsg", obs);
                                    conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/idDaConversa", chavMsgPAga);

                                    //Salvar conversa
                                    database.updateChildren(conversaRemetente);
                                    database.updateChildren(conversaDestinatario);


                                    // Success is reported as soon as the writes are queued;
                                    // completion is not awaited.
                                    Toast.makeText(ListaFansParaCompartilharMensagemActivity.this, "Conversa compartilhada com sucesso!", Toast.LENGTH_SHORT).show();

                                    //Removendo da lista no adaptador
                                    listaFa.remove(usuEscolhido);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    Toast.makeText(ListaFansParaCompartilharMensagemActivity.this, "Não foi possível compartilhar a mensagem, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                                    @Override

                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }

                                });
                        //Mostrar a caixa de diálogo
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {

                    // Here the guard runs before the dialog is built, so with a missing id the tap
                    // does nothing at all.
                    if (meuIdEnviar != null && idUsuEscolhido != null && idMSGIDMsg != null) {

                        ////Compartilhar mensagem
                        AlertDialog.Builder builder = new AlertDialog.Builder(ListaFansParaCompartilharMensagemActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle("Tem certeza que deseja compartilhar a mesangem com " + usuEscolhido.getNome() + "?");
                        final EditText editNMsg = new EditText(ListaFansParaCompartilharMensagemActivity.this);
                        builder.setView(editNMsg);
                        // Criando o botão que vai estar abaixo da caixa de diálogo
                        builder.setPositiveButton("Compartilhar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                DatabaseReference database = ConfiguracaoFirebase.getFirebase();
                                String obs = editNMsg.getText().toString();

                                //Salvar Conversa para Remetente
                                HashMap<String, Object> conversaRemetente = new HashMap<>();
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/mensagemConversa", msgConv);
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idUsuarioConversa", meuIdEnviar);
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/statusDaMsg", "Compartilhada");
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/data", dateString);
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/dataComplets", dateString2);
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/nome", nomeContatoMsg);
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/comentDaMsg", obs);
                                conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idDaConversa", chavMsgPAga);

                                //Salvar Conversa para Destinatário
                                HashMap<String, Object> conversaDestinatario = new HashMap<>();
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/mensagemConversa", msgConv);
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/statusDaMsg", "Compartilhada");
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/data", dateString);
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/dataComplets", dateString2);
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/nome", nomeContatoMsg);
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/comentDaMsg", obs);
                                conversaDestinatario.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/" + chavMsgPAga + "/idDaConversa", chavMsgPAga);

                                //Salvar conversa
                                database.updateChildren(conversaRemetente);
                                database.updateChildren(conversaDestinatario);


                                Toast.makeText(ListaFansParaCompartilharMensagemActivity.this, "Conversa compartilhada com sucesso!", Toast.LENGTH_SHORT).show();

                                //Removendo da lista no adaptador
                                listaFa.remove(usuEscolhido);
                                // The same in-place removal as above, after which the adapter is
                                // refreshed.
                                adapter.notifyDataSetChanged();

                            }
                        })
                                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                                    @Override

                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }

                                });
                        //Mostrar a caixa de diálogo
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                }

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }

        ));


    }

    /**
     * Listens on enderecoUsuarioEntProd/{user id} and formats the saved address as "street, number
     * - neighbourhood, city - CEP" into endEntrega. The listener stays attached, so each later
     * change overwrites the field, including any text the user typed. A missing node leaves the
     * field as it is.
     */
    private void recuperaOEnd() {

        //Recuperar o endereço de entrega do usuário
        valueEventListenerEnd = firebaseRefEndUsuario.child("enderecoUsuarioEntProd")
                .child(meuId.getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getValue() != null) {
                            DadosEnderecoUsuario dadosEnderecoUsuario = dataSnapshot.getValue(DadosEnderecoUsuario.class);
                            endEntrega.setText(dadosEnderecoUsuario.getRuaEnderecoUsuario() + ", " + dadosEnderecoUsuario.getNumeroEnderecoUsuario() + " - " + dadosEnderecoUsuario.getBairroEnderecoUsuario() + ", " + dadosEnderecoUsuario.getCidadeEnderecoUsuario() + " - " + dadosEnderecoUsuario.getCEPEnderecoUsuario());
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });


    }

    /**
     * Reads the fan at the tapped position, shows their name and asks to confirm the gift in a
     * dialog.
     */
    private void darProdutoDePresente(int position) {

        final Usuario friendEscolhido = listaFa.get(position);

        Toast.makeText(this, friendEscolhido.getNome(), Toast.LENGTH_SHORT).show();

        //Dar produto de presente
        AlertDialog.Builder builder = new AlertDialog.Builder(ListaFansParaCompartilharMensagemActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        // The title combines the product name with the fan's name, so gift mode needs
        // produtoEscolhido.
        builder.setTitle("Tem certeza que deseja dar de presente o produto " + produtoEscolhido.getNomeProdutoEmpresa() + " para " + friendEscolhido.getNome() + "?");
        // Criando o botão que vai estar abaixo da caixa de diálogo
        builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface arg0, int arg1) {
                    }

                });
        //Mostrar a caixa de diálogo
        AlertDialog alert = builder.create();
        alert.show();


    }


    /**
     * Pay-for-me flow: requires a non-empty note and opens a confirmation dialog. On confirm, it
     * sends the request message, computes the total, writes the order details under the fan's
     * conversation and a summary under the sender's, then finishes.
     */
    private void pagaParaMimPorFavor(final int position) {

        // A new key for this order. It becomes the message's idDaConversa and the node name in
        // both writes below, which ties the three pieces together.
        chavMsgPAga = gerarPushKey();

        msgPedidoPagaPraMIM = textInputEditTextMSGPagaPraMIM.getText().toString();
        //Recuperar data
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        dateString = simpleDateFormat1.format(time);
        dateString2 = simpleDateFormat.format(time);


        final Usuario usuEscolhido = listaFa.get(position);
        idUsuEscolhido = Base64Custom.codificarBase64(usuEscolhido.getEmail());
        meuIdEnviar = Base64Custom.codificarBase64(meuId.getEmail());

        // An empty note stops the flow with a toast and no dialog.
        if (!msgPedidoPagaPraMIM.isEmpty()) {


            ////Paga para mim
            AlertDialog.Builder builder = new AlertDialog.Builder(ListaFansParaCompartilharMensagemActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("Paga para mim?");
            // Criando o botão que vai estar abaixo da caixa de diálogo
            builder.setPositiveButton("Pedir", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // For pickup, the address text is replaced before it is copied into the
                    // message and into the sender's record, so both carry "Vou buscar".
                    if (retiraOuEntrega.equals("retirarNaLoja")) {
                        endEntrega.setText("Vou buscar");
                    }

                    //Enviar o pedido para o amigo pagar
                    MensagemConversa mensagemConversa = new MensagemConversa();
                    mensagemConversa.setIdUDestinatario(idUsuEscolhido);
                    mensagemConversa.setIdUsuarioConversa(meuIdEnviar);
                    mensagemConversa.setMensagemConversa(msgPedidoPagaPraMIM);

                    mensagemConversa.setCaminhoMinhaFoto(meuId.getCaminhoFoto());
                    mensagemConversa.setEndEntregaProduto(endEntrega.getText().toString());
                    mensagemConversa.setNome(meuId.getNome());
                    mensagemConversa.setRetiraOuEntrega(retiraOuEntrega);
                    mensagemConversa.setIdDaConversa(chavMsgPAga);
                    mensagemConversa.setoQueE("pagaProdutoParaMim");
                    mensagemConversa.setUsuarioQueSelecionei(meuId);
                    mensagemConversa.setProdutoEscolhido(produtoEscolhido);
                    mensagemConversa.setData(dateString2);
                    mensagemConversa.convidarParaLanchar();


                    //Preço do produto
                    Integer qtdSelec = Integer.valueOf(qtd);
                    int qtdIt = qtdSelec;
                    // Turns the Brazilian price text into a Double. For example, "R$1.234,50"
                    // becomes "1.234,50", then "1234,50", then "1234.50", which parses to 1234.5.
                    // Dots are removed before commas become dots; otherwise the thousands
                    // separator would be read as a decimal point.
                    String vlrRestUniCom = produtoEscolhido.getPrecoComDescontoProdutoEmpresa().replace("R$", "");
                    //Tratando a variável
                    String vlrUnicom = vlrRestUniCom.replace(".", "");
                    String novoVlrUniCom = vlrUnicom.replace(",", ".");
                    Double valorUnidadeComDesconto = Double.valueOf(novoVlrUniCom);

                    //Valor de entrega
                    String txtTaxa = textInputEditTextTaxaEntregaPagaPraMIM.getText().toString();
                    // Parses "0" for pickup or the product fee for delivery; any text that is not
                    // a plain decimal throws here.
                    Double taxa = Double.valueOf(txtTaxa);


                    Double valorNormalSomaTotal = 0.0;
                    Double teste2 = 0.0;
                    //Var total valor normal = qtdSelec * valorUnidadeComDesconto
                    Double vlrTotalSemTaxaPagar = qtdIt * valorUnidadeComDesconto;


                    //Somando o valor total + frete

                    Double valorTotal = vlrTotalSemTaxaPagar + taxa;
                    //Transformando o total em String
                    String totalAPagarDoProduto = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(valorTotal);


                    DatabaseReference database = ConfiguracaoFirebase.getFirebase();

                    //Salvar o pedido no Db para ser recuperado após aceitar
                    HashMap<String, Object> conversasUsuarios = new HashMap<>();
                    conversasUsuarios.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/"
                            + chavMsgPAga + "/produtoEscolhido/" + "qtdCategoria", qtdSelec);
                    conversasUsuarios.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/"
                            + chavMsgPAga + "/produtoEscolhido/" + "PrecoComDescontoProdutoEmpresa", produtoEscolhido.getPrecoComDescontoProdutoEmpresa());
                    conversasUsuarios.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/"
                            + chavMsgPAga + "/produtoEscolhido/" + "totalAPagarProdutoEmpresa", totalAPagarDoProduto);
                    conversasUsuarios.put("/conversasUsuario/" + idUsuEscolhido + "/" + meuIdEnviar + "/"
                            + chavMsgPAga + "/produtoEscolhido/" + "taxaEntregaProdutoEmpresa", textInputEditTextTaxaEntregaPagaPraMIM.getText().toString());
                    // Written separately from the sender summary below; the two updates share only
                    // the key, not a single combined write.
                    database.updateChildren(conversasUsuarios);

                    //Salvar conversa

                    DatabaseReference database2 = ConfiguracaoFirebase.getFirebase();

                    String qtdProdutos = qtd;
                    String precoTotalCompra = totalAPagarDoProduto;
                    // get(0) needs the product to have at least one photo, or it throws before any
                    // summary is written.
                    String fotosAnuncio = produtoEscolhido.getFotosProdutoEmpresa().get(0);
                    String tituloAnuncio = produtoEscolhido.getNomeProdutoEmpresa();
                    HashMap<String, Object> conversaRemetente = new HashMap<>();
                    // The sender's summary marks the order as pending with oQueE
                    // "aguardandoPagarPraMim". It stores the fee text, quantity, formatted total,
                    // photo list and product name alongside both user ids.
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/mensagemConversa", usuEscolhido.getNome() + " recebeu seu pedido");
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/endEntregaProduto", endEntrega.getText().toString());
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/data", dateString2);

                    // The status text embeds the fan's name, e.g. "Aguardando Ana efetuar o
                    // pagamento."
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/statusCompra", "Aguardando " + usuEscolhido.getNome() + " efetuar o pagamento.");
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/precoFreteCompra", txtTaxa);
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/qtdProdutosCompra", qtdProdutos);
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/precoTotalCompra", precoTotalCompra);
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/fotosAnuncio", produtoEscolhido.getFotosProdutoEmpresa());
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/descricaoAnuncio", tituloAnuncio);
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/oQueE", "aguardandoPagarPraMim");
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idDaConversa", chavMsgPAga);
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idUDestinatario", idUsuEscolhido);
                    conversaRemetente.put("/conversasUsuario/" + meuIdEnviar + "/" + idUsuEscolhido + "/" + chavMsgPAga + "/idUsuarioConversa", meuIdEnviar);


                    //Salvar conversa
                    database2.updateChildren(conversaRemetente);

                    Toast.makeText(ListaFansParaCompartilharMensagemActivity.this, "Pedido enviado com sucesso!", Toast.LENGTH_LONG).show();
                    // The activity closes right after queuing the writes and showing the toast; no
                    // write result is checked.
                    finish();
                }
            })
                    .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                        @Override

                        public void onClick(DialogInterface arg0, int arg1) {
                        }

                    });
            //Mostrar a caixa de diálogo
            AlertDialog alert = builder.create();
            alert.show();

        } else {
            Toast.makeText(this, "Por favor, escreva uma mensagem para seu amigo!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * push() on the root creates a unique, time-ordered key on the client without writing
     * anything. The key is stored in chavMsgg and also returned.
     */
    public String gerarPushKey() {

        chavMsgg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsgg;
    }

    /**
     * listaFa is rebuilt from the children of fans/{id}, each deserialized into a Usuario. The
     * listener stays registered and runs again on each change under that node.
     */
    public void recuperarFans() {

        // The registration is kept in valueEventListenerFans so onDestroy can detach it.
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {


            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes the list mirror the snapshot exactly, so repeated events
                // never duplicate fans.
                listaFa.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // Each child is mapped field by field into a Usuario; the click handler later
                    // reads its e-mail and name.
                    Usuario friendUsu = dados.getValue(Usuario.class);

                    listaFa.add(friendUsu);
                }
                // One refresh after the whole snapshot is loaded, instead of one per child.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });
    }

    /**
     * Detaches both listeners so they stop updating this screen's views after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Always set, since recuperarFans runs in every onCreate.
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
        // Only set in pay mode, where recuperaOEnd ran. The reference is rebuilt for the same
        // path, which matches the location the listener was added on.
        if (valueEventListenerEnd != null) {
            firebaseRefEndUsuario.child("enderecoUsuarioEntProd").child(meuId.getId()).removeEventListener(valueEventListenerEnd);
        }
    }

}
