/*
 * Routes the user at start-up: when FirebaseAuth already holds a signed-in user, the screen jumps
 * to the dashboard without building its layout. Otherwise it signs in with email and password, and
 * the progress dialog stays up while the request runs and is hidden on both success and failure.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.utils.Utils;

/**
 * The start: a signed-in user goes straight to the dashboard, anyone else signs in here.
 */
public class LandingActivity extends BaseActivity {

    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        // The early return skips setContentView, so none of the views below exist on this path.
        if (mAuth.getCurrentUser() != null) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_landing);
        final EditText edtEmail = findViewById(R.id.edtEmail);
        final EditText edtPassword = findViewById(R.id.edtPassword);
        findViewById(R.id.btnSignIn).setOnClickListener(v -> {
            if (!Utils.isNetworkAvailableWithToast(this)) {
                return;
            }
            showProgressDialog();
            // Only the email is trimmed; the password is sent exactly as typed.
            mAuth.signInWithEmailAndPassword(edtEmail.getText().toString().trim(), edtPassword.getText().toString())
                    .addOnSuccessListener(result -> {
                        hideProgressDialog();
                        openDashboard();
                    })
                    .addOnFailureListener(e -> {
                        hideProgressDialog();
                        Utils.showDialogAlert(this, getString(R.string.error), e.getMessage());
                    });
        });
        findViewById(R.id.txtForgotPassword).setOnClickListener(v ->
                startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    private void openDashboard() {
        // finish() takes this screen off the back stack, so Back from the dashboard does not
        // return to sign-in.
        startActivity(new Intent(this, MainDashBoardActivity.class));
        finish();
    }
}
