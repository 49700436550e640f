/*
 * Records microphone audio at 11025 Hz as raw 16-bit mono PCM into a file on external storage,
 * then plays it back at a sample rate picked in a spinner, which changes the voice's speed and
 * pitch. The record button sets the static recording flag, opens RecordingDialogActivity and
 * starts a background thread running startRecord, which loops until that flag turns false. The
 * playback button reads the whole file into a short array and gives it to a new AudioTrack,
 * written from another thread. startRecord and playRecord share the file only by its name and
 * directory. onDestroy clears the flag and releases the last track.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.alrato.santos.clevison.alrato.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceChanceActivity extends AppCompatActivity {

    Button startRec, playBack, imageView1;
    MediaRecorder mediaRecorder;
    String pathSave = "";
    /**
     * Holds the track from the most recent playback, so the next playback and onDestroy can
     * release it before it is lost.
     */
    AudioTrack audioTrack;
    /**
     * Shared between the UI and the recording thread. The record button and the thread set it to
     * true, and RecordingDialogActivity and onDestroy set it to false. The capture loop in
     * startRecord runs until it becomes false, and the record button does nothing while it is true.
     */
    public static volatile Boolean recording;
    /**
     * Raw PCM file that startRecord writes and playRecord reads; the playback button acts only
     * once it exists.
     */
    File file = new File(Environment.getExternalStorageDirectory(), "allydnvoz.pcm");

    ArrayAdapter<String> adapter;

    private Spinner spFrequency;

    private String[] permissoes = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_chance);

        // Cabecalho da tela
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Grave um áudio e mude sua voz");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Spinner labels; playRecord picks the playback rate by exact string match on the selected
        // label, so renaming a label here needs the same change in playRecord.
        String[] frequenciaEfeitosVoz = new String[]{
                "Engraçada",
                "Rápido",
                "Fantasma",
                "Robô",
                "Câmera lenta",
                "Abelha",
                "Normal",
                "Elefante",
                "Minion"
        };


        startRec = (Button) findViewById(R.id.startrec);
        playBack = (Button) findViewById(R.id.playback);
        spFrequency = (Spinner) findViewById(R.id.frequency);



        startRec.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Ignores taps while a capture is running, so a second recording thread is not
                // started on the same file.
                if (Boolean.TRUE.equals(recording))
                    return;
                // Set on the UI thread before the thread starts, so a quick second tap is already
                // rejected and the capture loop sees true on its first check.
                recording = true;
                Intent i3 = new Intent(VoiceChanceActivity.this, RecordingDialogActivity.class);
                startActivity(i3);

                // Capture blocks in AudioRecord.read, so it runs off the UI thread; an IOException
                // there is only logged.
                Thread recordingThread = new Thread(new Runnable() {

                    public void run() {
                        recording = true;

                        try {
                            startRecord();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
                recordingThread.start();

            }
        });

        playBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (file.exists()) {
                    try {
                        playRecord();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //preencher o spinner de frequencia
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, frequenciaEfeitosVoz);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFrequency.setAdapter(adapter);

    }// onCreate


    // gravacao de audio
    private void startRecord() throws IOException {
    // Each recording replaces the previous one, since FileOutputStream truncates an existing file,
    // so playback always uses the latest take.
    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "allydnvoz.pcm");
    file.createNewFile();

        FileOutputStream outputStream = new FileOutputStream(file);
    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
    DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

    // The same value sizes the recorder's internal buffer and sets how many shorts each read call
    // asks for.
    int minBufferSize = AudioRecord.getMinBufferSize(11025,
            AudioFormat.CHANNEL_CONFIGURATION_MONO,
            AudioFormat.ENCODING_PCM_16BIT);

    short[] audiodata = new short[minBufferSize];

    AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
            11025,
            AudioFormat.CHANNEL_CONFIGURATION_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            minBufferSize);

    try {
        recorder.startRecording();
        while (recording) {
            // read returns how many shorts it actually filled, which may be fewer than asked; only
            // that many are written, and a negative error code writes nothing.
            int numberOfShort = recorder.read(audiodata, 0, minBufferSize);

            for (int i = 0; i < numberOfShort; i++) {
                // writeShort stores each sample as two bytes, high byte first, which is the order
                // readShort expects in playRecord.
                dataOutputStream.writeShort(audiodata[i]);
            }

            // Stopping and closing happen here, once the flag has flipped during a read. The loop
            // then ends on its next check; the finally block below releases the recorder on every
            // exit.
            if (recording == false) {
                recorder.stop();
                dataOutputStream.close();
            }

        }
    } finally {
        // Releasing frees the microphone for other recorders even when writing throws.
        recorder.release();
        dataOutputStream.close();
    }

}


// reproducao de audio
    private void playRecord() throws IOException {

            String option = (String) spFrequency.getSelectedItem();
            // Each sample is two bytes, so a 44100-byte file gives 22050 samples, about two
            // seconds at the 11025 Hz recording rate.
            int musicLength = (int) (file.length() / 2);
            short[] music = new short[musicLength];

            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            DataInputStream dis = new DataInputStream(bis);

            int i = 0;

            // Also stops at the end of the stream if the file holds fewer bytes than length()
            // reported.
            while (i < musicLength && dis.available() > 0) {
                music[i] = dis.readShort();
                i++;
            }

            dis.close();

            // Playback rate in Hz. The take was recorded at 11025 Hz, so a higher rate plays
            // faster and higher and a lower rate slower and deeper; for example, Engraçada at
            // 22050 plays a two-second take in one second, an octave up.
            int frequenciaEfeitosVoz = 0;
            if (option.equals("Fantasma"))
                frequenciaEfeitosVoz = 5000;

            if (option.equals("Câmera lenta"))
                frequenciaEfeitosVoz = 6050;

            if (option.equals("Robô"))
                frequenciaEfeitosVoz = 8500;

            if (option.equals("Normal"))
                frequenciaEfeitosVoz = 11025;

            if (option.equals("Chipmunk"))
                frequenciaEfeitosVoz = 1600;

            if (option.equals("Engraçada"))
                frequenciaEfeitosVoz = 22050;

            if (option.equals("Abelha"))
                frequenciaEfeitosVoz = 41000;

            if (option.equals("Elefante"))
                frequenciaEfeitosVoz = 30000;

            if (option.equals("Rápido"))
                frequenciaEfeitosVoz = 68455;

            if (option.equals("Pikachu"))
                frequenciaEfeitosVoz = 35005;

            if (option.equals("Minion"))
                frequenciaEfeitosVoz = 25500;

            // In stream mode, write returns only after all samples have been queued to the track,
            // so it runs on its own thread.
            if (audioTrack != null)
                audioTrack.release();
            // Buffer is the larger of the whole take in bytes and the platform minimum for the
            // chosen rate; 22050 samples give 44100 bytes.
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    frequenciaEfeitosVoz, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(musicLength * 2,
                            AudioTrack.getMinBufferSize(frequenciaEfeitosVoz,
                                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT)),
                    AudioTrack.MODE_STREAM);

            audioTrack.play();
            // Final copies let the writer thread use the track and samples even after the next
            // playback replaces the audioTrack field.
            final AudioTrack track = audioTrack;
            final short[] samples = music;
            final int sampleCount = musicLength;
            new Thread(new Runnable() {
                public void run() {
                    track.write(samples, 0, sampleCount);
                }
            }).start();

    }

    public void enviaAudio(MediaStore.Audio audio){


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the capture loop if a recording is still running when the screen
        // closes.
        recording = false;
        if (audioTrack != null)
            audioTrack.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen when the toolbar's up arrow is tapped.
        finish();
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each denied entry shows the alert and finishes the activity.
        for (int permissaoResultado : grantResults) {
            if (permissaoResultado == PackageManager.PERMISSION_DENIED) {
                // alerta
                alertaValidarPermissao();
                finish();
            }
        }
    }

    /**
     * Non-cancelable dialog whose single button only dismisses it.
     */
    private void alertaValidarPermissao() {
        // ALERTA
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Permissoes Negadas");
        builder.setMessage("Para utilizar o Allydn é necessário aceitar as permissões");

        builder.setCancelable(false);

        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }


}
