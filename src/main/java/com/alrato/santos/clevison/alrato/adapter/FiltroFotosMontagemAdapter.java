/*
 * Lists frame images in a RecyclerView and tells a listener which one the user tapped, using the
 * same selection pattern as the font picker. The constructor fills montagemList with drawable
 * resource ids. onBindViewHolder shows a row's image and shows the check mark only where the
 * position equals row_selected. A tap reports the resource id, stores the position, and rebinds
 * all rows, so only one row is ever checked.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrato.santos.clevison.alrato.R;

import java.util.ArrayList;
import java.util.List;

public class FiltroFotosMontagemAdapter extends RecyclerView.Adapter<FiltroFotosMontagemAdapter.FiltroFotosMontagemViewHolder> {


    Context context;
    List<Integer> montagemList;
    FiltroFotosMontagemAdapterListener listener;
    /**
     * Holds -1 until the first tap, so no row is checked at first.
     */
    int row_selected = -1;

    public FiltroFotosMontagemAdapter(Context context, FiltroFotosMontagemAdapterListener listener) {
        this.context = context;
        this.montagemList = getFiltroFotosMontagemList();
        this.listener = listener;
    }

    /**
     * The list holds drawable resource ids, not positions. Index 0 is the black frame and index 1
     * is the golden one, and that order is the on-screen order.
     */
    private List<Integer> getFiltroFotosMontagemList() {
        List<Integer> result = new ArrayList<>();
        result.add(R.drawable.montagem_moldura_preta);
        result.add(R.drawable.montagem_moldura_dourada);

        return result;
    }

    @NonNull
    @Override
    public FiltroFotosMontagemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.filtro_fotos_montagem_item, parent, false);

        return new FiltroFotosMontagemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FiltroFotosMontagemViewHolder holder, int position) {
        
        // Both states are set on every bind so that a recycled holder drops the check mark it
        // showed for an earlier row.
        if (row_selected == position)
        {
            holder.img_check.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.img_check.setVisibility(View.INVISIBLE);
        }

        // The frame drawable is set straight from its resource id; no image library is involved
        // here.
        holder.img_montagem.setImageResource(montagemList.get(position));
                
    }

    @Override
    public int getItemCount() {
        return montagemList.size();
    }


    public class FiltroFotosMontagemViewHolder extends RecyclerView.ViewHolder {

        ImageView img_montagem, img_check;
        
        public FiltroFotosMontagemViewHolder(View itemView) {
            super(itemView);
            
            img_check = itemView.findViewById(R.id.img_check);
            img_montagem = itemView.findViewById(R.id.img_montagem);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the resource id taken from montagemList, so the receiver
                    // can pass it straight to an image view. The selection is updated only after
                    // this callback returns.
                    listener.onMontagemSelected(montagemList.get(getAdapterPosition()));
                    row_selected = getAdapterPosition();
                    // Rebinding every row is what hides the previous row's check mark.
                    notifyDataSetChanged();
                }
            });
        }
    }
    
    /**
     * The host implements this to receive the drawable resource id of the tapped frame.
     */
    public  interface FiltroFotosMontagemAdapterListener
    {
        void onMontagemSelected(int idMontagem);
    }
}
