/*
 * Fills a grid of detail cells from a list of image URL strings, each cell holding an image, a
 * progress spinner and three text views, with images loaded through Universal Image Loader.
 * getView inflates the constructor's layout only when the grid gives no cell to reuse, caching all
 * five view lookups in a ViewHolder stored as the view's tag; a reused cell gets its holder back
 * from that tag. It then calls displayImage for that position's URL, and the listener shows the
 * spinner at the start and hides it on completion, failure or cancellation, putting in the avatar
 * drawable on failure. ImageLoader has to be initialised before the first call.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class AdapterdoGridviewDetalhe extends ArrayAdapter<String> {

    private Context context;
    private int layoutResource;
    private List<String> urlFotos;

    public AdapterdoGridviewDetalhe(@NonNull Context c, int resource, @NonNull List<String> objects) {
        // getItem and getCount in the superclass work on this same list, which urlFotos also
        // refers to.
        super(c, resource, objects);

        this.context = c;
        this.layoutResource = resource;
        this.urlFotos = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {


        // final so the listener created below can capture the holder of this cell.
        final ViewHolder viewHolder;

        // Inflation and the five findViewById calls run once per new cell; the else branch relies
        // on every reused cell having its tag set here.
        if (convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(layoutResource,parent,false);

            viewHolder.imagem = convertView.findViewById(R.id.imageGridPerfil);
            viewHolder.progressBar = convertView.findViewById(R.id.progressGrid_Perfil);
            // These lookups use ids from the layout passed to the constructor; an id missing from
            // that layout yields null here.
            viewHolder.txtGridDetalheAmei = convertView.findViewById(R.id.txtGridDetalheAmei);
            viewHolder.txtGridDetalheComentarios = convertView.findViewById(R.id.txtGridDetalheComentarios);
            viewHolder.txtGridDetalheDescricao = convertView.findViewById(R.id.txtGridDetalheDescricao);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String urlUtilizar = getItem(position);

        // getView itself sets only the image and the spinner; the listener callbacks keep the
        // spinner in step with the state of this URL's load.
        ImageLoader.getInstance().displayImage(urlUtilizar, viewHolder.imagem, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                viewHolder.progressBar.setVisibility(View.GONE);
                // On failure the spinner goes away and the avatar replaces whatever image the
                // reused cell still showed.
                viewHolder.imagem.setImageResource(R.drawable.avatar);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                viewHolder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                viewHolder.progressBar.setVisibility(View.GONE);
            }
        });

        return convertView;
    }

    /**
     * Holds view references for one cell so that reuse skips the lookups; it keeps no per-item
     * data.
     */
    public class ViewHolder{

        ImageView imagem;
        ProgressBar progressBar;
        TextView txtGridDetalheAmei, txtGridDetalheComentarios, txtGridDetalheDescricao;
    }
}
