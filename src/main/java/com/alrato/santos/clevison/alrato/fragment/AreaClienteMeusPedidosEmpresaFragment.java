/*
 * Shows a client the items they have with one company, either in the open cart or in placed orders
 * filtered by status, which is chosen by five radio buttons. onCreateView reads the company id
 * from the "idMinhaCompra" argument and gets the logged user, builds the cart path
 * meu_carrinho_usuario/<userId>/<companyId>, and loads the cart first. Each button sets
 * statusPedido and calls recuperarPedidosUsuarios, which moves the single live listener onto
 * either the cart or a meus_pedidos query for that status. Every snapshot rebuilds the shared item
 * list, the quantity and total labels and the empty-state panel, and onDestroyView detaches the
 * last listener.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosNoCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AreaClienteMeusPedidosEmpresaFragment extends Fragment {

    private Usuario usuarioLogado;
    private int totalItensCarrinho;
    private AdapterProdutosNoCarrinho adapterListaProdutos;
    /**
     * Shared with the adapter and refilled in place; holds the items of every order listed,
     * flattened into one list.
     */
    private List<ItemPedidoUsuario> listaProdutosEmpresa = new ArrayList<>();
    private RecyclerView recyAreaClienteMeusPedidos;
    /**
     * Each click listener sets all five buttons by hand so that exactly one stays checked.
     */
    private RadioButton rBCarrinho, rBAguardando, rBPreparando, rBACaminho, rBPedidosEntregues;
    private TextView textCarQtdade, textCarTotal;
    private PedidoUsuario pedidoRecuperadoUsuario;
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();
    private int metodoPagamento;
    private DatabaseReference listaProdRef;
    /**
     * Kept together with pedidosPesquisa so that the next load, or onDestroyView, removes the
     * listener from the same query it was added to.
     */
    private ValueEventListener valueEventListenerListaProdutos;
    private Query pedidosPesquisa;
    private DatabaseReference firebaseReferencia;
    public String idPedido;
    /**
     * One of "carrinho", "confirmado", "modoPreparo", "aCaminho" or "entregue"; it selects the
     * source and the filter used in recuperarPedidosUsuarios.
     */
    private String statusPedido;
    private String precoTotal, urlPerfil;
    /**
     * Sum of quantity times price over the listed items, reset on every snapshot.
     */
    private Double totalCarrinho;
    private String precoSemFormatacao;
    private int qtdItensCarrinho;
    private AlertDialog msgDialog;
    private String idEmpresaLogada;
    private LinearLayout linearInfoPedido;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_meus_pedidos_empresa, container, false);

        //Inicializar componentes
        recyAreaClienteMeusPedidos = (RecyclerView) view.findViewById(R.id.recyAreaClienteMeusPedidos);
        rBCarrinho = (RadioButton) view.findViewById(R.id.rBCarrinho);
        rBAguardando = (RadioButton) view.findViewById(R.id.rBAguardando);
        rBPreparando = (RadioButton) view.findViewById(R.id.rBPreparando);
        rBACaminho = (RadioButton) view.findViewById(R.id.rBACaminho);
        rBPedidosEntregues = (RadioButton) view.findViewById(R.id.rBPedidosEntregues);
        textCarQtdade = (TextView) view.findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal = (TextView) view.findViewById(R.id.textCarrinhoTotalAPagar);
        linearInfoPedido = (LinearLayout) view.findViewById(R.id.linearInfoPedido);

        // The screen starts on the cart tab, so the first load reads the cart.
        rBCarrinho.setChecked(true);
        rBAguardando.setChecked(false);
        rBPreparando.setChecked(false);
        rBACaminho.setChecked(false);
        rBPedidosEntregues.setChecked(false);
        statusPedido = "carrinho";

        // This root reference is replaced below by the cart path, which is the one the cart load
        // reads.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        Bundle bundle = getArguments();
        if(bundle != null){
            idEmpresaLogada = bundle.getString("idMinhaCompra");
        }

        //pega os dados do usuário logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        Toast.makeText(getActivity(), idEmpresaLogada, Toast.LENGTH_SHORT).show();
        Toast.makeText(getActivity(), usuarioLogado.getNome(), Toast.LENGTH_SHORT).show();
        // Each child under this path is one order of this user with this company, read as
        // PedidoUsuario.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meu_carrinho_usuario").child(usuarioLogado.getId()).child(idEmpresaLogada);
        listaProdRef = ConfiguracaoFirebase.getFirebase().child("meu_carrinho_usuario")
                .child(usuarioLogado.getId()).child(idEmpresaLogada);

        recyAreaClienteMeusPedidos.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyAreaClienteMeusPedidos.setHasFixedSize(true);

        //-adapter dos produtos no carrinho
        adapterListaProdutos = new AdapterProdutosNoCarrinho(listaProdutosEmpresa, getContext());
        recyAreaClienteMeusPedidos.setAdapter(adapterListaProdutos);

        //recuperar pedidos do carrinho do usuário
        recuperarPedidosUsuarios();

        rBCarrinho.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rBCarrinho.setChecked(true);
                        rBAguardando.setChecked(false);
                        rBPreparando.setChecked(false);
                        rBACaminho.setChecked(false);
                        rBPedidosEntregues.setChecked(false);
                        statusPedido = "carrinho";

                        // Visibility is set here from the list of the previous tab, before the new
                        // query answers; onDataChange sets it again from the new total.
                        if(listaProdutosEmpresa.size() > 0){
                            recyAreaClienteMeusPedidos.setVisibility(View.VISIBLE);
                        }else{
                            recyAreaClienteMeusPedidos.setVisibility(View.GONE);
                        }

                        // The listener of the previous tab is detached inside
                        // recuperarPedidosUsuarios before the new one is added.
                        recuperarPedidosUsuarios();
                    }
                }
        );

        rBAguardando.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rBCarrinho.setChecked(false);
                        rBAguardando.setChecked(true);
                        rBPreparando.setChecked(false);
                        rBACaminho.setChecked(false);
                        rBPedidosEntregues.setChecked(false);
                        // This value is compared with the status child of each order in
                        // meus_pedidos.
                        statusPedido = "confirmado";

                        if(listaProdutosEmpresa.size() > 0){
                            recyAreaClienteMeusPedidos.setVisibility(View.VISIBLE);
                        }else{
                            recyAreaClienteMeusPedidos.setVisibility(View.GONE);
                        }

                        recuperarPedidosUsuarios();
                    }
                }
        );

        rBPreparando.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rBCarrinho.setChecked(false);
                        rBAguardando.setChecked(false);
                        rBPreparando.setChecked(true);
                        rBACaminho.setChecked(false);
                        rBPedidosEntregues.setChecked(false);
                        statusPedido = "modoPreparo";

                        if(listaProdutosEmpresa.size() > 0){
                            recyAreaClienteMeusPedidos.setVisibility(View.VISIBLE);
                        }else{
                            recyAreaClienteMeusPedidos.setVisibility(View.GONE);
                        }

                        recuperarPedidosUsuarios();
                    }
                }
        );

        rBACaminho.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rBCarrinho.setChecked(false);
                        rBAguardando.setChecked(false);
                        rBPreparando.setChecked(false);
                        rBACaminho.setChecked(true);
                        rBPedidosEntregues.setChecked(false);
                        statusPedido = "aCaminho";

                        if(listaProdutosEmpresa.size() > 0){
                            recyAreaClienteMeusPedidos.setVisibility(View.VISIBLE);
                        }else{
                            recyAreaClienteMeusPedidos.setVisibility(View.GONE);
                        }

                        recuperarPedidosUsuarios();
                    }
                }
        );
        rBPedidosEntregues.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rBCarrinho.setChecked(false);
                        rBAguardando.setChecked(false);
                        rBPreparando.setChecked(false);
                        rBACaminho.setChecked(false);
                        rBPedidosEntregues.setChecked(true);
                        statusPedido = "entregue";

                        if(listaProdutosEmpresa.size() > 0){
                            recyAreaClienteMeusPedidos.setVisibility(View.VISIBLE);
                        }else{
                            recyAreaClienteMeusPedidos.setVisibility(View.GONE);
                        }

                        recuperarPedidosUsuarios();
                    }
                }
        );

        return view;
    }

    //----------------------------------------------------------------------------------------------

    private void recuperarPedidosUsuarios(){
        try{
            // The dialog cannot be cancelled by the user; if building or showing it fails, the
            // failure is only logged and the load below still runs.
            msgDialog = new SpotsDialog.Builder()
                    .setContext(getActivity())
                    .setMessage("Estamos carregando seu carrinho de compras, aguarde!")
                    .setCancelable(false)
                    .build();
            msgDialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }

        //-recuperar dados do Firebase-----------------------------------------------------------------------------------------------------
        // The listener of the previous load is removed, so only one stays attached.
        if (valueEventListenerListaProdutos != null) pedidosPesquisa.removeEventListener(valueEventListenerListaProdutos);
        // A placed order leaves the cart and keeps its status under meus_pedidos/<userId>, so every
        // status but "carrinho" is read from there.
        pedidosPesquisa = statusPedido.equals("carrinho") ? firebaseReferencia
                : ConfiguracaoFirebase.getFirebase().child("meus_pedidos").child(usuarioLogado.getId()).orderByChild("status").equalTo(statusPedido);
        // For example, with "entregue" the query returns the children of meus_pedidos/<userId>
        // whose status equals "entregue", and the company check below drops the orders of other
        // companies.
        valueEventListenerListaProdutos = pedidosPesquisa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot pedidosUsuario ) {

                // The first answer ends the loading; the dialog is null if it failed to build.
                if (msgDialog != null) msgDialog.dismiss();
                // Each answer carries the whole cart, or every order in the chosen status, so the
                // list is rebuilt from it.
                listaProdutosEmpresa.clear();
                // The counters sum the items of every order listed for this company.
                qtdItensCarrinho = 0;totalCarrinho = 0.0;

                for (DataSnapshot carrinho: pedidosUsuario.getChildren()) {
                    // Reset for each order so that items are never carried over from the previous
                    // order.
                    itensNoCarrinho = new ArrayList<>();

                    if(carrinho.getValue() != null){
                        try{
                            //-pegar dados do pedido do meu carrinho do FB
                            pedidoRecuperadoUsuario = carrinho.getValue(PedidoUsuario.class);
                            // meus_pedidos holds the orders with every company.
                            if (!statusPedido.equals("carrinho") && !idEmpresaLogada.equals(pedidoRecuperadoUsuario.getIdEmpresaPedidoUsuario())) continue;
                            // If an order has no item list, the loop below throws, the exception
                            // is caught and logged, and that order adds nothing.
                            itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();
                            idPedido = "";
                            // Overwritten for each order, so after the loop it holds the id of the
                            // last order read.
                            idPedido = pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario();

                            //-seguir com os itens do pedido ------------------------------------------------------------------------------------------------------------------
                            try{
                                for(ItemPedidoUsuario dadosCarrinho: itensNoCarrinho){

                                    //-guardar o item para exibir na tela
                                    listaProdutosEmpresa.add(dadosCarrinho);

                                    try{
                                        // For example, qtd 2 at price 12.50 adds 25.0 to the total
                                        // and 2 to the count; a null price fails on unboxing and
                                        // is caught here.
                                        int qtd = dadosCarrinho.getQuantidadeItemPedidoUsuario();
                                        Double preco = dadosCarrinho.getPrecoProdutoSemRSEmpresa();
                                        totalCarrinho = totalCarrinho + (qtd * preco);
                                        qtdItensCarrinho +=  qtd;
                                    }catch(Exception e){ e.printStackTrace();}

                                }
                            }catch(Exception e){ e.printStackTrace();}
                            //-fim lendo pedidos do meu carrinho ------------------------------------------------------------------------------------------------------------------

                        }catch(Exception e){ e.printStackTrace();}

                    }
                }//Fim do FOR

                adapterListaProdutos.notifyDataSetChanged();

                // The pattern "0.00" gives two decimals, so 25.0 shows as "25.00", using the
                // decimal separator of the device's default locale.
                DecimalFormat df = new DecimalFormat("0.00");
                textCarQtdade.setText("qtd: " + String.valueOf(qtdItensCarrinho));
                textCarTotal.setText("R$ " + df.format(totalCarrinho));

                // The choice rests on the total, not on the list size: items priced at zero give a
                // total of 0.0, which hides the list and shows the info panel.
                if(totalCarrinho > 0){
                    linearInfoPedido.setVisibility(View.GONE);
                    recyAreaClienteMeusPedidos.setVisibility(View.VISIBLE);
                }else{
                    linearInfoPedido.setVisibility(View.VISIBLE);
                    recyAreaClienteMeusPedidos.setVisibility(View.GONE);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On cancel only the dialog closes; the list and the labels keep their last
                // values.
                if (msgDialog != null) msgDialog.dismiss();
            }
        });
    }//Fim da recuperarPedidosUsuarios()

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (valueEventListenerListaProdutos != null) pedidosPesquisa.removeEventListener(valueEventListenerListaProdutos);
        // Clearing the handle makes the next recuperarPedidosUsuarios skip the removal step if the
        // view is created again.
        valueEventListenerListaProdutos = null;
    }
}
