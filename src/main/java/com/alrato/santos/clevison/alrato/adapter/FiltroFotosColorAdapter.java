/*
 * Supplies a fixed palette of colour swatches to a RecyclerView and reports the colour a user
 * taps. The constructor builds the palette once through genColorList; onBindViewHolder paints each
 * CardView with the colour at its position. Each ColorViewHolder's click listener looks up that
 * same list at its current adapter position and passes the int to the ColorAdapterListener given
 * at construction. The list is never changed afterwards, so the item count stays constant.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

import java.util.ArrayList;
import java.util.List;

public class FiltroFotosColorAdapter extends RecyclerView.Adapter<FiltroFotosColorAdapter.ColorViewHolder> {

    Context context;
    List<Integer> colorList;
    /**
     * Called without a null check on every tap, so it must be set before any swatch is clicked.
     */
    ColorAdapterListener listener;

    public FiltroFotosColorAdapter(Context context, ColorAdapterListener listener) {
        this.context = context;
        // Built before the first layout so getItemCount already returns the full palette size.
        this.colorList = genColorList();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View itemView = LayoutInflater.from(context).inflate(R.layout.filtro_fotos_color_item, parent, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // The list holds packed ARGB ints, so the value goes straight to the card background.
        holder.color_selection.setCardBackgroundColor(colorList.get(position));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    /**
     * Returns 43 colours in display order. Color.parseColor turns each hex string into an ARGB int
     * and throws IllegalArgumentException on a malformed one, which would make the constructor
     * fail. Some values repeat at several positions, for example #49a7c4 at indices 2, 16 and 22,
     * so tapping any of those swatches reports the same int.
     */
    private List<Integer>genColorList()
    {
        List<Integer> result = new ArrayList<>();

        result.add(Color.parseColor("#131722"));
        result.add(Color.parseColor("#ef2177"));
        result.add(Color.parseColor("#49a7c4"));
        result.add(Color.parseColor("#3784dd"));
        result.add(Color.parseColor("#b05b27"));
        result.add(Color.parseColor("#1498a3"));
        result.add(Color.parseColor("#1a3a51"));
        result.add(Color.parseColor("#ddc4a7"));
        result.add(Color.parseColor("#5c134a"));
        result.add(Color.parseColor("#990000"));

        result.add(Color.parseColor("#44742d"));
        result.add(Color.parseColor("#bdddff"));
        result.add(Color.parseColor("#e89519"));
        result.add(Color.parseColor("#5d2d74"));
        result.add(Color.parseColor("#bed4df"));
        result.add(Color.parseColor("#c1e6fe"));
        result.add(Color.parseColor("#49a7c4"));
        result.add(Color.parseColor("#f8e467"));
        result.add(Color.parseColor("#cb9bd8"));
        result.add(Color.parseColor("#f6bdd3"));

        result.add(Color.parseColor("#e2598a"));
        result.add(Color.parseColor("#f8e467"));
        result.add(Color.parseColor("#49a7c4"));
        result.add(Color.parseColor("#afd982"));
        result.add(Color.parseColor("#e2598a"));
        result.add(Color.parseColor("#f9e9e6"));
        result.add(Color.parseColor("#c1e6fe"));
        result.add(Color.parseColor("#d5afa2"));
        result.add(Color.parseColor("#fefac1"));
        result.add(Color.parseColor("#fef2b7"));

        result.add(Color.parseColor("#f6bdd3"));
        result.add(Color.parseColor("#cb9bd8"));
        result.add(Color.parseColor("#fdff22"));
        result.add(Color.parseColor("#bed4df"));
        result.add(Color.parseColor("#cccc00"));
        result.add(Color.parseColor("#cb9bd8"));
        result.add(Color.parseColor("#c1d8fe"));
        result.add(Color.parseColor("#fef2b7"));
        result.add(Color.parseColor("#f6bdd3"));
        result.add(Color.parseColor("#c1e6fe"));

        result.add(Color.parseColor("#fefac1"));
        result.add(Color.parseColor("#fbc9d1"));
        result.add(Color.parseColor("#c8f2fe"));



        return result;
    }

    /**
     * Implemented by the screen that owns this adapter; receives the ARGB int of the tapped
     * swatch.
     */
    public interface ColorAdapterListener{
        void onColorSelected(int color);
    }

    /**
     * Non-static inner class, so its click handler reads the adapter's listener and colorList
     * directly.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public CardView color_selection;
        public ColorViewHolder( View itemView)
        {
            super(itemView);
            color_selection = itemView.findViewById(R.id.color_selection);
            // Registered once per holder rather than per bind; getAdapterPosition is read at click
            // time, so a recycled holder reports the colour of the swatch it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onColorSelected(colorList.get(getAdapterPosition()));
                }
            });
        }

    }
}
