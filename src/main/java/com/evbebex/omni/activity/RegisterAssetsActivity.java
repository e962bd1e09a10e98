/*
 * Checks the typed asset name, then writes a document holding its generated id, the name and the
 * stored user id to Firestore. Only after the write succeeds does it pass the name and id on to
 * BLEScanningActivity and close. A failed write leaves the screen open with the error shown in a
 * dialog.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.Firestore;
import com.evbebex.omni.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a named asset in the assets collection, then opens BLEScanningActivity to link a
 * tracker to it.
 */
public class RegisterAssetsActivity extends BaseActivity {

    private EditText etAssetName;
    private FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_assets);

        etAssetName = findViewById(R.id.etAssetName);
        db = FirebaseFirestore.getInstance();

        findViewById(R.id.btnRegisterAsset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerAsset();
            }
        });
    }

    private void registerAsset() {
        final String assetName = etAssetName.getText().toString().trim();
        // The name is trimmed first, so one made only of spaces counts as empty and nothing is
        // written.
        if (assetName.isEmpty()) {
            Utils.showDialogAlert(this, getString(R.string.app_name), getString(R.string.register_asset_name_required));
            return;
        }

        // document() gives a fresh id, stored in the document itself as assetId.
        DocumentReference documentReference = db.collection(Firestore.COLLECTION_ASSETS).document();
        // Captured before the write so the success listener can hand the same id to
        // BLEScanningActivity.
        final String assetId = documentReference.getId();
        Map<String, Object> assetMap = new HashMap<>();
        assetMap.put(Firestore.ASSET_ID, assetId);
        assetMap.put(Firestore.ASSET_NAME, assetName);
        // The owner is the user id kept in FastSave under the UserID key.
        assetMap.put(Firestore.USER_ID, FastSave.getInstance().getString(AppConstants.PrefUtis.UserID, ""));

        // Both listeners hide the dialog, so it never stays up after the write ends.
        showProgressDialog();
        documentReference.set(assetMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                hideProgressDialog();
                Intent intent = new Intent(RegisterAssetsActivity.this, BLEScanningActivity.class);
                intent.putExtra(AppConstants.ASSET_NAME, assetName);
                intent.putExtra(AppConstants.ASSET_ID, assetId);
                startActivity(intent);
                // finish() drops this screen, so Back from the scanner does not offer to register
                // the same asset again.
                finish();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                hideProgressDialog();
                // The typed name stays in the field, so tapping register again retries with a new
                // document id.
                Utils.showDialogAlert(RegisterAssetsActivity.this, getString(R.string.app_name), e.getMessage());
            }
        });
    }
}
