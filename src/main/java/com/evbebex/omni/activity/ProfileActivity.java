/*
 * Fills name, email, phone and picture from the user record that RealmHelper returns. Null fields
 * are shown as empty text, and a missing picture URL shows the default drawable.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.view.CircleTransform;

/**
 * Shows the user stored in Realm and opens AddPhotoActivity to change the photo. The user is read
 * again on every resume, so a photo saved there shows on return.
 */
public class ProfileActivity extends BaseActivity {

    private ImageView ivProfile;
    private TextView tvName;
    private TextView tvEmail;
    private TextView tvPhone;
    /**
     * Created once in onCreate and reused by every showUser call.
     */
    private RealmHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ivProfile = findViewById(R.id.ivProfile);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvPhone = findViewById(R.id.tvPhone);
        helper = new RealmHelper();

        findViewById(R.id.btnChangePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfileActivity.this, AddPhotoActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The views and helper used here are already set, since onResume always follows onCreate.
        showUser();
    }

    private void showUser() {
        UserInfoRealm user = helper.fetchUserInfoToDatabase();
        // With no stored user, only the picture is reset; the three text views keep whatever they
        // showed before.
        if (user == null) {
            ivProfile.setImageResource(R.drawable.ic_default_profile);
            return;
        }
        // nonNull keeps a null part from printing as the word null, and trim drops the space when
        // a part is missing: first name Ann with no last name gives Ann.
        String name = (nonNull(user.getFirstName()) + " " + nonNull(user.getLastName())).trim();
        tvName.setText(name);
        tvEmail.setText(nonNull(user.getEmailAddress()));
        tvPhone.setText(nonNull(user.getPhoneNumber()));

        // Picasso refuses an empty path, so no URL means the default picture.
        if (TextUtils.isEmpty(user.getProfilePicURL())) {
            ivProfile.setImageResource(R.drawable.ic_default_profile);
        } else {
            // The default drawable shows while the image loads and replaces it if the load fails.
            Picasso.get().load(user.getProfilePicURL()).transform(new CircleTransform())
                    .placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(ivProfile);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
