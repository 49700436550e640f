package com.alrato.santos.clevison.alrato.conversa;

import android.os.Environment;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.RecordingDialogActivity;
import com.alrato.santos.clevison.alrato.activity.VoiceChanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static com.alrato.santos.clevison.alrato.conversa.C.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The voice changer that the chat's menu opens (menuMudarVozConversa). */
@RunWith(RobolectricTestRunner.class)
public class VozTest {

    @Test
    public void aClipIsRecordedUntilCancelledAndPlayedWithAnEffect() throws Exception {
        signIn();
        AtomicBoolean lido = new AtomicBoolean();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                lido.set(true);
                try {
                    Thread.sleep(5); // a microphone delivers at its own pace (real time, not the paused clock)
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        VoiceChanceActivity voz = open(VoiceChanceActivity.class);
        try {
        voz.findViewById(R.id.startrec).performClick();
        // Its logo zooms again at each end, which the looper would run for ever: it is only
        // created and the looper is not run again.
        RecordingDialogActivity gravando = Robolectric.buildActivity(RecordingDialogActivity.class,
                next(RecordingDialogActivity.class)).create().get();
        File clip = new File(Environment.getExternalStorageDirectory(), "allydnvoz.pcm");
        waitFor(lido::get); // the capture loop is reading the microphone
        gravando.findViewById(R.id.btnCancel1).performClick();
        assertFalse(VoiceChanceActivity.recording);
        assertTrue(gravando.isFinishing());
        // After the flag flips the thread ends its last read, then closes the file: its size settles.
        long[] size = {-1};
        waitFor(() -> {
            long now = clip.length();
            boolean settled = now > 0 && now == size[0];
            size[0] = now;
            return settled;
        });

        voz.findViewById(R.id.playback).performClick();
        } finally {
            VoiceChanceActivity.recording = false;
            ShadowAudioRecord.clearSource();
        }
    }

    /** The recording thread runs at its own pace: waits up to ten seconds for it. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue(done.getAsBoolean());
    }
}
