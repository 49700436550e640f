/*
 * Shows the restaurant tables that are available, one row per table, with its location,
 * description and a chair-count line, inflated from adapter_restaurante_mesas. Binding reads three
 * getters from the model and writes them into text views without checks.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.RestauranteMesasDisponiveis;

import java.util.List;

/**
 * The list given to the constructor is kept by reference and drives both getItemCount and bind.
 */
public class AdapterRestauranteMesasDisponiveis extends
        RecyclerView.Adapter<AdapterRestauranteMesasDisponiveis.MyViewHolder> {

    private List<RestauranteMesasDisponiveis> listaUsuario;
    private Context context;

    public AdapterRestauranteMesasDisponiveis(List<RestauranteMesasDisponiveis> convidados, Context context){
        this.listaUsuario = convidados;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_restaurante_mesas, parent, false);

        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Reads the item at the adapter position from the shared list, which must still hold it.
        RestauranteMesasDisponiveis usuario = listaUsuario.get(position);

        holder.nomeMesa.setText  (usuario.getLocalMesaRestMesasDisponiveis());
        holder.detalheMesa.setText  (usuario.getDescricaoMesaRestMesasDisponiveis());
        // String.valueOf turns the count into text whatever its type. For example, 4 becomes "4",
        // and the row then reads "Total de cadeiras: 4".
        String qtdCadeiras = String.valueOf(usuario.getQtdCadeirasRestMesasDisponiveis());
        holder.cadeirasMesa.setText("Total de cadeiras: "+qtdCadeiras);
    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    /**
     * Holds the three text views that bind fills.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nomeMesa, cadeirasMesa, detalheMesa;

        /**
         * The ids must exist in adapter_restaurante_mesas as text views, or the casts fail when
         * the row is created.
         */
        public MyViewHolder(View item) {
            super(item);
            nomeMesa = (TextView)  item.findViewById(R.id.textViewNomeMesaDisponivel);
            cadeirasMesa = (TextView)  item.findViewById(R.id.textViewCadeiraMesaDisponivel);
            detalheMesa = (TextView)  item.findViewById(R.id.textViewDetalheMesaDisponivel);
        }
    }
}
