/*
 * Shows a feed of stories for the ids found under the logged-in user's "fans" node. A listener on
 * fans/<user id> collects the child keys into followingList and calls lerStory each time they
 * change. lerStory re-registers a listener on the whole "Story" node. Its callback puts a
 * placeholder Story first, then adds one story for each collected id that has at least one story
 * active at the current time. Each listener is kept with its reference so it can be replaced or
 * removed in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.StoryAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Story;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

public class MomentosPublicosActivity extends AppCompatActivity {

    private RecyclerView recyMomentosAmigos;
    private DatabaseReference firebaseRef;
    private Usuario usuarioLogado;
    /**
     * Child keys of fans/<user id>, filled by the fans listener and read by each story callback.
     */
    private List<String> followingList;
    private StoryAdapter storyAdapter;
    private List<Story> storyList;
    private DatabaseReference fansRef;
    private ValueEventListener fansListener;
    private DatabaseReference storyRef;
    private ValueEventListener storyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momentos_publicos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyMomentosAmigos = findViewById(R.id.recyMomentosAmigos);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        recyMomentosAmigos.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyMomentosAmigos.setLayoutManager(linearLayoutManager);

        storyList = new ArrayList<>();
        storyAdapter = new StoryAdapter(this, storyList);
        recyMomentosAmigos.setAdapter(storyAdapter);

        recuperarListaFas();
        // Each story callback clears storyList itself before refilling it.
        storyList.clear();

    }

    private void recuperarListaFas() {
        followingList = new ArrayList<>();
        DatabaseReference followingRef = firebaseRef.child("fans").child(usuarioLogado.getId());

        // followingList is filled asynchronously. lerStory runs right after this registration and
        // again from the callback each time the ids change, so the story list is rebuilt.
        fansRef = followingRef;
        fansListener = followingRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared before refilling so ids removed from the node disappear from the list.
                followingList.clear();

                try {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {

                            // Only the key of each child is used; its value is ignored.
                            followingList.add(snapshot.getKey());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                lerStory();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        lerStory();
    }

    private void lerStory(){
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference referenceStory = firebaseDatabase.getReference("Story");

        // storyRef is always assigned together with storyListener, so this removes the matching
        // previous registration before adding a new one.
        if (storyListener != null) {
            storyRef.removeEventListener(storyListener);
        }
        storyRef = referenceStory;
        storyListener = referenceStory.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long timeCurrent = System.currentTimeMillis();
                storyList.clear();
                // The first row is a placeholder Story with empty and zero fields except the
                // current user's provider id, so the list has at least one item.
                storyList.add(new Story("", 0, 0, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", FirebaseAuth.getInstance().getCurrentUser().getProviderId()));

                try {
                    for (String id : followingList) {

                        // Counts the currently active stories of this id and is reset for each id.
                        int countStory = 0; //zerando para cada usuario dar um valor de stories
                        Story story = null;

                        try {
                            for (DataSnapshot snapshot : dataSnapshot.child(id).getChildren()) {
                                // After the loop, story holds the last child read for this id.
                                // That child is added whenever any of the id's stories is active.
                                story = snapshot.getValue(Story.class);
                                // Both bounds are strict. With timestart 1000 and timeend 2000, a
                                // time of 1500 counts, but 1000 or 2000 does not.
                                if (timeCurrent > story.getTimestart() && timeCurrent < story.getTimeend()){
                                    countStory++;
                                } //se tempo atual for maior do que o timeStart e < TIMEEEND ADIONA O STORY
                            }

                            if (countStory > 0){
                                storyList.add(story);
                            } //SE tiver STORY

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One refresh after the whole list is rebuilt, covering the placeholder and every
                // added story.
                storyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed so no callback touches the adapter after the activity is
        // destroyed.
        if (fansListener != null) {
            fansRef.removeEventListener(fansListener);
        }
        if (storyListener != null) {
            storyRef.removeEventListener(storyListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
