/*
 * Signs up a new user, runs MainActivity through setup, then reads Tokens/<uid>/token once. The
 * stored value must equal FirebaseInstanceId's current token. The main looper is idled after the
 * activity starts and again after the listener is added, so both the write and the single-value
 * callback run before the assertion.
 */
package com.alrato.santos.clevison.alrato.notificacao;

import android.os.Looper;

import com.alrato.santos.clevison.alrato.activity.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's first tab stores this device's push token under Tokens/<uid>. */
@RunWith(RobolectricTestRunner.class)
public class TokenDoAparelhoTest {

    @Before
    public void setUp() {
        FirebaseAuth.resetForTests();
        FirebaseDatabase.resetForTests();
    }

    @Test
    public void theMainScreenSavesTheDeviceToken() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@exemplo.com", "segredo1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the anonymous listener pass the value out. It stays null if
        // onDataChange never runs, and the assertion then fails.
        final Object[] token = new Object[1];
        FirebaseDatabase.getInstance().getReference("Tokens").child(uid).child("token")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        token[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token[0]);
    }
}
