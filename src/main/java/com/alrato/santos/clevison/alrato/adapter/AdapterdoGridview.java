/*
 * Fills a grid with images taken from a list of URL strings, showing a progress spinner in each
 * cell while its image loads through Universal Image Loader. getView reuses a recycled cell when
 * the grid hands one in, reaching its ImageView and ProgressBar through a ViewHolder kept in the
 * view's tag, and otherwise inflates the layout resource given to the constructor. Each call
 * starts displayImage for that position's URL, and the listener hides the spinner when loading
 * ends, putting in the avatar drawable on failure. ImageLoader.getInstance() has to be initialised
 * before the first getView, or displayImage throws.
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

import com.alrato.santos.clevison.alrato.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class AdapterdoGridview extends ArrayAdapter<String> {

    private Context context;
    private int layoutResource;
    private List<String> urlFotos;

    public AdapterdoGridview(@NonNull Context c, int resource, @NonNull List<String> objects) {
        // The superclass gets the same list, so getItem(position) below reads from it and the
        // adapter's count is its size.
        super(c, resource, objects);

        this.context = c;
        this.layoutResource = resource;
        this.urlFotos = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {


        // Declared final so the anonymous listener below can capture it and reach the views of
        // this exact cell.
        final ViewHolder viewHolder;

        // A null convertView means there is no cell to reuse, so the layout is inflated and its
        // lookups cached in the tag; otherwise the tag is cast back, which works because every
        // cell given back was made by this branch.
        if (convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(layoutResource,parent,false);

            viewHolder.imagem = convertView.findViewById(R.id.imageGridPerfil);
            viewHolder.progressBar = convertView.findViewById(R.id.progressGrid_Perfil);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String urlUtilizar = getItem(position);

        // The spinner is made visible when loading starts and is hidden in each of the three end
        // callbacks, so it is not left spinning once a load finishes, fails or is cancelled.
        ImageLoader.getInstance().displayImage(urlUtilizar, viewHolder.imagem, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                viewHolder.progressBar.setVisibility(View.GONE);
                // A failed load shows the avatar, not an empty cell or the image left in a reused
                // cell.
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

    public class ViewHolder{

        ImageView imagem;
        ProgressBar progressBar;
    }
}
