package com.alrato.santos.clevison.alrato.conversa;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.Steps;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the conversa tests: empty stand-ins, a signed-in user, screens and the tree. */
class C extends Steps {

    static final String EU = "eu@exemplo.com";

    private C() {
    }

    /** Empties the stand-ins and signs in a new user; returns its uid. */
    static String signIn() {
        reset();
        return criar(EU);
    }

    /** Creates another account (for its uid) and signs the test user back in. */
    static String conta(String email) {
        FirebaseAuth.getInstance().signOut();
        String uid = criar(email);
        entrar(EU);
        return uid;
    }

    static String b64(String email) {
        return Base64Custom.codificarBase64(email);
    }

    /** The value at a path read as the app reads it, into a model class. */
    static <T> T get(String path, final Class<T> cls) {
        final Object[] out = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue(cls);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return cls.cast(out[0]);
    }

    /**
     * Records in GravarAudioActivity (started by the given intent) and sends the recording on to
     * the player screen, which it returns with a title typed in.
     */
    static OuvirAudioDaMensagemActivity gravar(Intent intent) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GravarAudioActivity gravar = open(GravarAudioActivity.class, intent);
        click(gravar, R.id.btnGravarAudio);
        click(gravar, R.id.btnGravarAudio);
        File audio = new File(gravar.getExternalCacheDir(), "gravacao.3gp"); // what the recorder wrote
        FileOutputStream out = new FileOutputStream(audio);
        out.write(new byte[]{1, 2, 3});
        out.close();
        click(gravar, R.id.btnEnviarAudio);
        Intent ouvir = next(OuvirAudioDaMensagemActivity.class);
        assertEquals(audio.getAbsolutePath(), ouvir.getStringExtra("CaminhoArqCelular"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(audio.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        OuvirAudioDaMensagemActivity player = open(OuvirAudioDaMensagemActivity.class, ouvir);
        type(player, R.id.textInputTituloAudioMsg, "Ouve isso");
        return player;
    }
}
