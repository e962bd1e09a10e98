/*
 * Password reset screen: each edit of the email field is checked, a tick is drawn for a valid
 * address, and the submit button is enabled and tinted only while the address is valid. Submitting
 * checks the network, shows a progress dialog and asks Firebase Authentication to send a reset
 * email. Success shows a dialog whose OK closes the screen; failure shows the error message and
 * keeps the screen open.
 */
package com.evbebex.omni.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.utils.Utils;

public class ForgotPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    private FirebaseAuth mAuth;

    /**
     * Starts false, so submit stays disabled until a valid address is typed.
     */
    boolean isEmailCorrect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        mAuth = FirebaseAuth.getInstance();

        edtEmail.addTextChangedListener(this);

        // Runs after ButterKnife.bind, because setting a click listener makes a view clickable
        // again and would undo this disabled state.
        enableSubmit();

    }

    @OnClick({R.id.ivBack, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Without a network nothing is sent and the screen stays as it is.
                if (!Utils.isNetworkAvailableWithToast(this)) {
                    break;
                }
                resetPassword(edtEmail.getText().toString());
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * The parameter is the typed email text and hides the field of the same name. The progress
     * dialog is hidden in the success branch or in the failure listener, which Firebase calls when
     * the task fails.
     */
    private void resetPassword(String edtEmail) {
        showProgressDialog();
        mAuth.sendPasswordResetEmail(edtEmail).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    hideProgressDialog();
                    showDialogAlert(ForgotPasswordActivity.this,
                            getString(R.string.app_name), "We have sent email to reset password for your account.");

                }
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        hideProgressDialog();
                        Utils.showDialogAlert(ForgotPasswordActivity.this,
                                getString(R.string.app_name), e.getMessage());

                    }
                });
    }

    /**
     * Unlike the Utils dialog used on failure, this one cannot be cancelled and its OK button
     * closes the whole activity.
     */
    public void showDialogAlert(final Activity context, String title, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources()
                .getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Valid text draws the tick and invalid text clears it, so the icon always matches
        // isEmailCorrect.
        if (Utils.isValidEmail(s.toString())) {
            Utils.setTickingEdited(edtEmail, s, 0);
            isEmailCorrect = true;
        } else {
            Utils.setTickingEdited(edtEmail, "", 0);
            isEmailCorrect = false;
        }

        enableSubmit();

    }

    /**
     * Both clickability and tint follow isEmailCorrect, giving the primary colour when enabled and
     * grey when not.
     */
    private void enableSubmit() {
        if (isEmailCorrect) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
        } else {
            btnSubmit.setClickable(false);
            btnSubmit.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
