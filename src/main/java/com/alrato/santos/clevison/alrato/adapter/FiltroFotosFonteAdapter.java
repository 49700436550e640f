/*
 * Shows a fixed list of font asset files in a RecyclerView, previews each font on its own row, and
 * reports the tapped file name to a listener. The constructor builds the list once, and it never
 * changes afterwards. onBindViewHolder loads each typeface from the "fontes_filtros/" asset folder
 * and shows the check mark only on the row whose position equals row_selected. A tap in
 * FontViewHolder calls the listener first, then stores the tapped position and rebinds every row,
 * which moves the check mark to the new row.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;

import java.util.ArrayList;
import java.util.List;

public class FiltroFotosFonteAdapter extends RecyclerView.Adapter<FiltroFotosFonteAdapter.FontViewHolder> {

    Context context;
    List<String> fontList;
    FontAdapterClickListener listener;
    /**
     * Holds -1 until the first tap, so no row shows a check mark at first, because adapter
     * positions start at 0.
     */
    int row_selected = -1;

    public FiltroFotosFonteAdapter(Context context, FontAdapterClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.fontList = loadFontList();
    }

    /**
     * The order of the adds is the display order, and each name is a file name relative to the
     * fontes_filtros asset folder.
     */
    private List<String> loadFontList()
    {
        List<String> result = new ArrayList<>();
        result.add("aguafina_script.ttf");
        result.add("bungee_shade.ttf");
        result.add("delius_swash_caps.ttf");
        result.add("eater.ttf");
        result.add("fauna_one.ttf");
        result.add("finger_paint.ttf");
        result.add("fontdiner_swanky.ttf");
        result.add("macondo_swash_caps.ttf");
        result.add("monoton.ttf");
        result.add("mystery_quest.ttf");
        result.add("press_start_2p.ttf");
        result.add("rock_salt.ttf");
        result.add("sofia.ttf");
        result.add("vampiro_one.ttf");

        return result;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.filtro_fotos_fonte_item, parent, false);
        return new FontViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        // Both branches set the visibility because holders are recycled and could otherwise keep
        // the check mark from another row; INVISIBLE keeps the icon's space, so checked and
        // unchecked rows are the same size.
        if (row_selected == position)
        {
            holder.img_check.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.img_check.setVisibility(View.INVISIBLE);
        }

        // For position 12 the path is "fontes_filtros/sofia.ttf". Typeface.createFromAsset reads
        // the asset again on every bind, so scrolling reloads the file each time a row appears.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), new StringBuilder("fontes_filtros/")
        .append(fontList.get(position)).toString());

        // The label shows the raw file name with its extension, and the listener receives that
        // same string.
        holder.txt_font_name.setText(fontList.get(position));
        holder.txt_fonte_previa.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        TextView txt_font_name;
        TextView txt_fonte_previa;
        ImageView img_check;
        public FontViewHolder(View itemView) {
            super(itemView);
            txt_font_name = (TextView)itemView.findViewById(R.id.texto_fonte_nome);
            txt_fonte_previa = (TextView)itemView.findViewById(R.id.texto_fonte_previa);
            img_check = (ImageView)itemView.findViewById(R.id.img_check);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the row is bound, so a
                    // recycled holder reports the row it currently shows.
                    listener.onFontSeleced(fontList.get(getAdapterPosition()));
                    row_selected = getAdapterPosition();
                    // A full rebind is what clears the old check mark, because the previously
                    // selected row has to be redrawn too.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The host implements this to receive the chosen font's file name, for example "monoton.ttf".
     */
    public interface FontAdapterClickListener
    {
        void onFontSeleced(String fontName);
    }
}
