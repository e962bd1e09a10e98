package com.evbebex.omni.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes a photo with the camera app and hands back its centred square through croppedPhoto. The
 * caller reads the static field once this screen finishes with RESULT_OK.
 */
public class ImageCropperActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 3100;

    public static Bitmap croppedPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the capture is already running; its result still arrives here.
        if (savedInstanceState == null) {
            croppedPhoto = null;
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
            } catch (ActivityNotFoundException e) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        Bitmap photo = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            photo = (Bitmap) data.getExtras().get("data");
        }
        if (photo != null) {
            croppedPhoto = cropToSquare(photo);
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The largest square centred in the photo: a 640x480 photo gives the 480x480 square from x 80.
     */
    private static Bitmap cropToSquare(Bitmap photo) {
        int size = Math.min(photo.getWidth(), photo.getHeight());
        int x = (photo.getWidth() - size) / 2;
        int y = (photo.getHeight() - size) / 2;
        return Bitmap.createBitmap(photo, x, y, size, size);
    }
}
