/*
 * Robolectric tests for the sign-in screen and the forgot-password screen, driven through the
 * AppHost helpers. Each test types into the fields, clicks a button with AppHost.click and, where
 * a screen hands over, gets the next activity from AppHost.follow. Outcomes are read from
 * FirebaseAuth's current user, from whether an activity is finishing, and from Robolectric's
 * latest dialog or toast.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static com.evbebex.omni.AppHost.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 start and sign-in, J2 forgot password. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The failed-sign-in test asserts a null current user, so it
        // depends on this leaving no one signed in.
        AppHost.prepare();
    }

    @Test
    public void signedOutUserSignsInAndReachesTheDashboard() {
        LandingActivity landing = AppHost.start();
        assertFalse(landing.isFinishing());
        ((EditText) landing.findViewById(R.id.edtEmail)).setText("driver@fleet.example");
        ((EditText) landing.findViewById(R.id.edtPassword)).setText("secret1");
        // Both fields hold valid values here, so the click should end with a signed-in user and
        // the landing screen closing.
        click(landing, R.id.btnSignIn);

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Landing finishes as it hands over, so it is no longer there to return to behind the
        // dashboard.
        assertTrue(landing.isFinishing());
        follow(landing, MainDashBoardActivity.class);
    }

    @Test
    public void signedInUserGoesStraightToTheDashboard() {
        AppHost.signIn("driver@fleet.example");
        LandingActivity landing = AppHost.start();
        // An existing user makes landing close at once. The null sign-in button below shows that
        // the form layout was never inflated.
        assertTrue(landing.isFinishing());
        assertNull(landing.findViewById(R.id.btnSignIn));
        follow(landing, MainDashBoardActivity.class);
    }

    @Test
    public void failedSignInShowsTheError() {
        LandingActivity landing = AppHost.start();
        ((EditText) landing.findViewById(R.id.edtEmail)).setText("not an email");
        // The email is malformed and the password is left empty. The asserts below expect no user,
        // landing still open, and an error dialog.
        click(landing, R.id.btnSignIn);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(landing.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgotPasswordSendsTheResetMailForAValidAddress() {
        LandingActivity landing = AppHost.start();
        click(landing, R.id.txtForgotPassword);
        ForgotPasswordActivity forgot = follow(landing, ForgotPasswordActivity.class);
        EditText email = forgot.findViewById(R.id.edtEmail);

        // "driver@" is not a valid address, so submit stays unclickable. The end-side compound
        // drawable (index 2 is right/end) holds no tick.
        email.setText("driver@");
        assertFalse(forgot.findViewById(R.id.btnSubmit).isClickable());
        assertNull(email.getCompoundDrawables()[2]);

        // A full address turns on both the submit button and the tick.
        email.setText("driver@fleet.example");
        assertTrue(forgot.findViewById(R.id.btnSubmit).isClickable());
        assertNotNull(email.getCompoundDrawables()[2]);

        click(forgot, R.id.btnSubmit);
        // The latest dialog is cast to the platform AlertDialog. The androidx BUTTON_POSITIVE
        // constant is the shared DialogInterface value, so it still selects the right button.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so that the work after the positive click has run before the
        // finishing check.
        AppHost.idle();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void forgotPasswordWithoutANetworkOnlyShowsTheToast() {
        // Built directly rather than reached from landing, because only the offline branch is
        // under test.
        ForgotPasswordActivity forgot = Robolectric.setupActivity(ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.edtEmail)).setText("driver@fleet.example");
        ConnectivityManager connectivity = (ConnectivityManager) forgot.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports that there is no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        click(forgot, R.id.btnSubmit);
        assertEquals(forgot.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        // No dialog and no finish show that submit stopped at the toast and went no further.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(forgot.isFinishing());
    }
}
