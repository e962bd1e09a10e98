package com.evbebex.omni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.evbebex.omni.activity.LandingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.mapbox.stub.DirectionsServer;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Starts the app in Robolectric as Android would (the application, then the launcher) and follows the
 * screens it opens. The directions server of stubs/ runs at the address that the app's
 * mapbox_directions_base_url setting names, for the whole run: a route asked for by one test may still be
 * answered after it ended.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void prepare() throws Exception {
        // Robolectric creates no manifest provider; Picasso needs its own before Picasso.get().
        Robolectric.setupContentProvider(PicassoProvider.class);
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.mapbox_directions_base_url));
        DirectionsServer.start(base.getPort());
    }

    public static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        idle();
    }

    public static LandingActivity start() {
        return Robolectric.buildActivity(LandingActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Starts the screen that the given one opened last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be opened, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work that other threads finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    public static void stop() {
        DirectionsServer.stop();
    }
}
