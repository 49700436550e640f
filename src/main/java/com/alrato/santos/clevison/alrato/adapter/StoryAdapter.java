/*
 * Adapts a list of Story items to a row of round avatars, inflating R.layout.adapter_story for
 * each holder and binding a name, a photo and a click listener for each position. Position 0 never
 * reads its Story's fields. It shows fixed text and the bundled avatar, and tapping it opens a
 * two-item AlertDialog whose choice sets the oQueFaco extra for TelaEnvioArquivosActivity. Other
 * positions show the Story's name, load its photo through Glide and pass userid and dUsuStore to
 * StoryActivity.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.activity.TelaEnvioArquivosActivity;
import com.alrato.santos.clevison.alrato.model.Story;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Moments row: the first item adds a new moment of the logged-in user, every other item is the
 * latest active moment of a fan and opens StoryActivity for that user.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.MyViewHolder> {

    /**
     * Used for the Glide request, the dialog builder and every startActivity call.
     */
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so getItemCount follows its size and the
     * caller must notify the adapter after changing it.
     */
    private List<Story> storyList;

    public StoryAdapter(Context context, List<Story> storyList) {
        this.context = context;
        this.storyList = storyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_story, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Read before the branch, so the list needs an element at index 0 even though that slot's
        // data is never shown or used.
        final Story story = storyList.get(position);

        if (position == 0) {
            holder.nome.setText("Novo momento");
            holder.foto.setImageResource(R.drawable.avatar);
        } else {
            holder.nome.setText(story.getNome());
            // Every branch sets an image, which matters because a recycled holder would otherwise
            // keep the photo of an earlier row.
            if (story.getCaminhoFoto() != null && !story.getCaminhoFoto().isEmpty()) {
                // Exceptions thrown while starting the Glide load are printed and dropped, so
                // binding goes on with whatever image the holder had.
                try {
                    Glide.with(context).load(Uri.parse(story.getCaminhoFoto())).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound; every bind sets a fresh
                // listener with the new value.
                if (position == 0) {
                    final String[] tipos = {"Vídeo", "PDF"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Novo momento");
                    builder.setItems(tipos, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(context, TelaEnvioArquivosActivity.class);
                            // which is the index into tipos, so 0 (Vídeo) sends videoNovaStory and
                            // 1 (PDF) sends pdfNovaStory.
                            i.putExtra("oQueFaco", which == 0 ? "videoNovaStory" : "pdfNovaStory");
                            context.startActivity(i);
                        }
                    });
                    builder.create().show();
                } else {
                    Intent i = new Intent(context, StoryActivity.class);
                    // Both user keys of the tapped Story go along, under the extra names userid
                    // and dUsuStore.
                    i.putExtra("userid", story.getUserid());
                    i.putExtra("dUsuStore", story.getdUsuario());
                    context.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;

        public MyViewHolder(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imageStoryFoto);
            nome = itemView.findViewById(R.id.textStoryNome);
        }
    }
}
