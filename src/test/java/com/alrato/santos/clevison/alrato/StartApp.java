/*
 * Command-line entry that boots the app's launcher screen inside Robolectric and reports on it.
 * main starts the push endpoint and publishes its address as a system property before the test
 * class runs. It then runs Screen through JUnitCore and turns the result into the exit code.
 * Screen's single test starts the file endpoint, builds the launcher activity, lets queued
 * main-thread work finish, prints every visible text and writes the rendered window to a PNG.
 */
package com.alrato.santos.clevison.alrato;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.storage.StorageDownloadEndpoint;

import fcm.standin.FcmSendEndpoint;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The host's part: starts the launcher activity under Robolectric, prints the screen's texts and saves a PNG of it. */
public class StartApp {

    public static void main(String[] args) throws Exception {
        // The push notifications go to the stand-in FCM endpoint on this machine (stubs/fcm/standin).
        FcmSendEndpoint push = FcmSendEndpoint.start();
        // Set before runClasses so the app code can see the address once the test starts.
        System.setProperty("alrato.push.baseUrl", push.baseUrl());
        Result result = JUnitCore.runClasses(Screen.class);
        push.stop();
        // Failures are only printed, not rethrown, so callers must check the exit status of 0 or
        // 1.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h731dp-xhdpi")
    public static class Screen {
        @Test
        public void launch() throws Exception {
            // The stored files' download URLs are served over http by the storage stand-in's endpoint
            // (stubs/com/google/firebase/storage), started here beside the app's classes whose folder it serves.
            StorageDownloadEndpoint files = StorageDownloadEndpoint.start();
            System.setProperty(StorageDownloadEndpoint.BASE_URL_PROPERTY, files.baseUrl());
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // Resolves whichever activity the manifest marks as launcher, so the test needs no
            // change when that activity changes.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, resume and visible. Idling the main looper then runs
            // work posted during startup, so views are laid out and filled before they are read.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + cls.getSimpleName());
            printTexts(root);
            // The bitmap takes the decor view's laid-out size. The qualifiers fix the screen at
            // 411 by 731 dp at xhdpi, 2 px per dp, so a full screen would be 822 by 1462 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String out = System.getProperty("screen.png", "target/screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Saved " + out);
            files.stop();
        }

        private static void printTexts(View view) {
            // Depth-first walk: an invisible or gone view is skipped together with its whole
            // subtree, and a TextView with empty text prints its hint instead.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
                if (shown != null && shown.length() > 0) System.out.println("  " + shown);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
