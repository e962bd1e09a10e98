/*
 * Drives the profile photo journey under Robolectric, starting from a signed-in user whose
 * Firestore profile has no photo. The first test walks landing, dashboard, profile and add photo.
 * It grants the camera permission, passes a camera thumbnail through the cropper, saves, and then
 * checks Firestore, Realm and the success alert. MediaStoreProvider serves content Uris from files
 * in the cache directory, so that image streams opened through the ContentResolver work.
 * storedPhotoUrl reads the user document by idling the looper until the query settles. The second
 * test checks that save refuses, and uploads nothing, when no photo was taken or when the device
 * is offline.
 */
package com.evbebex.omni.activity;

import static com.evbebex.omni.AppHost.click;
import static com.evbebex.omni.AppHost.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.evbebex.omni.AppHost;
import com.evbebex.omni.R;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/** J15 profile photo, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {

    /**
     * The host's media store (Android's MediaStore provider, which every device has and Robolectric lacks):
     * each inserted image is a file, written, read and deleted through the ContentResolver. Its streams are
     * handed to the resolver by Uri, since a ParcelFileDescriptor cannot be closed here without java.io opened.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Counter behind each inserted item's id; it is pre-incremented, so the first insert gets
         * id 1 and no two inserts share an id.
         */
        private long lastId;

        /**
         * Reports the provider as loaded; there is nothing to set up, because files are only made
         * when an item's output stream is first opened.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Maps an item Uri to cache/media/<last path segment>, so the id appended by insert names
         * the file, and delete and update find it the same way.
         */
        private File fileOf(Uri uri) {
            return new File(new File(getContext().getCacheDir(), "media"), uri.getLastPathSegment());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new item's Uri is the table Uri with the next id appended, e.g. ".../1" for the
            // first insert.
            Uri item = ContentUris.withAppendedId(uri, ++lastId);
            File file = fileOf(item);
            // Creates cache/media on the first insert; the file itself appears only when something
            // writes through the output stream.
            file.getParentFile().mkdirs();
            // Each supplier is called per open, so every openOutputStream or openInputStream on
            // this Uri gets a fresh stream on the same file.
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    // The supplier lambda cannot throw a checked exception, so a missing directory
                    // surfaces as UncheckedIOException.
                    throw new UncheckedIOException(e);
                }
            });
            resolver.registerInputStreamSupplier(item, () -> {
                try {
                    // A file that was never written, or was already deleted, yields a null stream
                    // instead of an exception.
                    return file.exists() ? new FileInputStream(file) : null;
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return item;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Nothing is changed; one row is reported only when the item's file exists.
            return fileOf(uri).exists() ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deleting removes the backing file, and reports 0 rows if it was never written; the
            // first test relies on this when it finds cache/media empty after the save.
            return fileOf(uri).delete() ? 1 : 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No rows are served; anyone querying this provider gets a null cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every item reports image/jpeg, whatever bytes were written to it.
            return "image/jpeg";
        }
    }

    /**
     * Firebase uid of the signed-in user; it is both the users document id and the id that
     * storedPhotoUrl reads.
     */
    private String uid;

    @Before
    public void setUp() {
        // No directions are asked for here: only Picasso's provider of AppHost.prepare() is needed.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registered under MediaStore.AUTHORITY so that resolver calls on MediaStore Uris reach
        // this provider; it must be in place before any screen inserts an image.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AppHost.signIn("dana@fleet.example");
        // Read after signIn, because the current user only exists once sign-in has completed.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The user before a first photo: no profilePicURL and no address position.
        Map<String, Object> user = new HashMap<>();
        user.put("firstName", "Dana");
        user.put("lastName", "Driver");
        user.put("emailAddress", "dana@fleet.example");
        user.put("phoneNumber", "412345678");
        user.put("rapidUID", uid);
        user.put("companyCode", "FLEET1");
        user.put("stripeCustomerId", "cus_1");
        // The write is not awaited here; the idle that follows lets it land before any screen
        // reads the profile.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        AppHost.idle();
    }

    /**
     * Fails with ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The one-slot array lets the listener lambda hand back the snapshot; it is only filled once
     * idle has run the task, and the value is null when the document lacks profilePicURL.
     */
    private Object storedPhotoUrl() {
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("users").document(uid).get()
                .addOnSuccessListener(snapshot -> doc[0] = snapshot);
        AppHost.idle();
        return doc[0].get("profilePicURL");
    }

    @Test
    public void aNewPhotoIsCroppedUploadedAndSavedToTheProfile() throws Exception {
        // Starting from the landing screen exercises the real navigation, not a directly built
        // profile screen.
        MainDashBoardActivity dashboard = follow(AppHost.start(), MainDashBoardActivity.class);
        click(dashboard, R.id.img_menu);
        click(dashboard, R.id.ll_profile);
        ProfileActivity profile = follow(dashboard, ProfileActivity.class);
        assertEquals("Dana Driver", text(profile, R.id.tvName));
        assertEquals("dana@fleet.example", text(profile, R.id.tvEmail));

        click(profile, R.id.btnChangePhoto);
        AddPhotoActivity addPhoto = follow(profile, AddPhotoActivity.class);
        ShadowActivity photoShadow = shadowOf(addPhoto);
        click(addPhoto, R.id.btnTakePhoto);
        // With the permission not yet granted, the first tap only asks for CAMERA.
        assertEquals(Manifest.permission.CAMERA, photoShadow.getLastRequestedPermission().requestedPermissions[0]);
        // The first tap asks for the camera and opens no cropper yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, photoShadow.getNextStartedActivityForResult().intent.getAction());
        // Once the permission is granted, the second tap goes on to the cropper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(addPhoto, R.id.btnTakePhoto);

        ShadowActivity.IntentForResult toCropper = photoShadow.getNextStartedActivityForResult();
        assertEquals(ImageCropperActivity.class.getName(), toCropper.intent.getComponent().getClassName());
        // Built from the very intent the add-photo screen sent; setup runs the lifecycle, and the
        // cropper immediately asks for the camera.
        ImageCropperActivity cropper = Robolectric.buildActivity(ImageCropperActivity.class, toCropper.intent).setup().get();
        // The camera app answers with its thumbnail in "data".
        ShadowActivity.IntentForResult toCamera = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        // A 64 by 48 thumbnail comes out of the cropper 48 wide, the shorter side, and the
        // uploaded image is asserted 48 by 48.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shadowOf(cropper).receiveResult(toCamera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertEquals(48, ImageCropperActivity.croppedPhoto.getWidth());
        // Delivers the cropper's own result code and intent back to the add-photo screen, as if
        // the cropper had returned.
        photoShadow.receiveResult(toCropper.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Idle lets the upload and the Firestore write finish before the URL is read back.
        click(addPhoto, R.id.tvSave);
        AppHost.idle();
        String url = (String) storedPhotoUrl();
        // The stored URL is opened through the ContentResolver, and try-with-resources closes the
        // stream after decoding.
        try (InputStream in = addPhoto.getContentResolver().openInputStream(Uri.parse(url))) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(48, uploaded.getWidth());
            assertEquals(48, uploaded.getHeight());
        }
        // No file is left in cache/media, so every image the save wrote through the media provider
        // was deleted again.
        assertEquals(0, new File(addPhoto.getCacheDir(), "media").list().length);
        // The Realm copy must match Firestore: the new photo URL together with the untouched
        // profile fields.
        UserInfoRealm saved = new RealmHelper().fetchUserInfoToDatabase();
        assertEquals(url, saved.getProfilePicURL());
        assertEquals("Dana", saved.getFirstName());
        // Null because the seeded user has no address position.
        assertNull(saved.getLatitude());
        // What the screen does not show is kept too.
        assertEquals("FLEET1", saved.getCompanyCode());
        assertEquals("cus_1", saved.getStripeCustomerId());

        // The success alert's OK button is what finishes the add-photo screen.
        assertEquals(addPhoto.getString(R.string.profile_update_successfully), latestAlert());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(addPhoto.isFinishing());
    }

    /**
     * Casts the newest dialog, so it fails with ClassCastException if that dialog is not an
     * AlertDialog.
     */
    private static String latestAlert() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void saveAlertsWithoutAPhotoOrWithoutANetworkAndUploadsNothing() {
        // The screen is built directly here without the dashboard, so the Realm user it needs is
        // saved by hand.
        UserInfoRealm user = new UserInfoRealm();
        user.setRapidUID(uid);
        user.setFirstName("Dana");
        new RealmHelper().saveUserInfoToDatabase(user);
        AddPhotoActivity addPhoto = Robolectric.buildActivity(AddPhotoActivity.class).setup().get();
        // Save with no photo yet must alert and do nothing else.
        click(addPhoto, R.id.tvSave);
        assertEquals(addPhoto.getString(R.string.alert_select_profile_picture), latestAlert());

        // A cropped photo comes back, but the device is offline.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is already granted, so this tap goes straight to the cropper request.
        click(addPhoto, R.id.btnTakePhoto);
        Intent toCropper = shadowOf(addPhoto).getNextStartedActivityForResult().intent;
        // The static croppedPhoto is set directly, so the result can come back with a null intent
        // without running the cropper.
        ImageCropperActivity.croppedPhoto = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        shadowOf(addPhoto).receiveResult(toCropper, Activity.RESULT_OK, null);
        ConnectivityManager connectivity = addPhoto.getSystemService(ConnectivityManager.class);
        // A null active network makes the device count as offline for the second save.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(addPhoto, R.id.tvSave);
        assertEquals(addPhoto.getString(R.string.internet_connection), latestAlert());

        // The profile still has no photo URL, and no firebase-storage cache directory exists, so
        // no upload was started.
        assertNull(storedPhotoUrl());
        assertFalse(new File(addPhoto.getCacheDir(), "firebase-storage").exists());
        // The screen stays open after either refusal.
        assertFalse(addPhoto.isFinishing());
    }
}
