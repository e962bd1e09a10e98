// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, a sign-in service): email and
// password accounts checked here. Sign in succeeds for a well-formed email and a non-empty password; the uid
// is derived from the email, so the same email always gives the same user. The signed-in email is kept in the
// app's SharedPreferences, so it survives a restart of the app until signOut(), as Firebase keeps it.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.MainThreadTasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {

    private static final String PREFS = "firebase_auth_stand_in";
    private static final String KEY_EMAIL = "signed_in_email";

    private static FirebaseAuth instance;

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        FirebaseApp current = FirebaseApp.getInstance();
        if (instance == null || instance.app != current) {
            instance = new FirebaseAuth(current);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String email = prefs().getString(KEY_EMAIL, null);
        return email == null ? null : userFor(email);
    }

    public Task<AuthResult> signInWithEmailAndPassword(final String email, final String password) {
        return MainThreadTasks.run(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                checkEmail(email);
                if (TextUtils.isEmpty(password)) {
                    throw new Exception("The password is invalid or the user does not have a password.");
                }
                prefs().edit().putString(KEY_EMAIL, email.trim()).apply();
                final FirebaseUser user = userFor(email.trim());
                return new AuthResult() {
                    @Override
                    public FirebaseUser getUser() {
                        return user;
                    }
                };
            }
        });
    }

    public void signOut() {
        prefs().edit().remove(KEY_EMAIL).apply();
    }

    public Task<Void> sendPasswordResetEmail(final String email) {
        return MainThreadTasks.run(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                checkEmail(email);
                return null;
            }
        });
    }

    private static void checkEmail(String email) throws Exception {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            throw new Exception("The email address is badly formatted.");
        }
    }

    private static FirebaseUser userFor(String email) {
        byte[] key = email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
        return new FirebaseUser(UUID.nameUUIDFromBytes(key).toString(), email);
    }

    private SharedPreferences prefs() {
        return app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
