/*
 * Lets the signed-in user pick a cropped profile photo, upload it to Firebase Storage and record
 * its download URL. onCreate loads the cached user record from Realm into fields and shows any
 * existing picture. Tapping the photo or the take-photo button opens ImageCropperActivity, and
 * onActivityResult reads its static croppedPhoto into bitmap. Save requires that bitmap and a
 * network, then runs UploadImage, which chains into updateUser once the download URL is known.
 * updateUser writes the URL to the user's Firestore document and, on success, rewrites the local
 * record from the cached fields plus the new URL before a closing dialog finishes the activity.
 */
package com.evbebex.omni.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.squareup.picasso.Picasso;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.model.UserInfoRealm;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.Permission;
import com.evbebex.omni.utils.Utils;
import com.evbebex.omni.view.CircleTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AddPhotoActivity extends BaseActivity {
    /**
     * Request code that ties the cropper launch in takePhoto to the check in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 2100;

    @BindView(R.id.ivUserProfile)
    CircleImageView ivUserProfile;

    FirebaseAuth mAuth;
    FirebaseFirestore db;
    RealmHelper helper;
    FirebaseStorage storage;
    StorageReference storageReference;

    /**
     * The photo waiting to be uploaded; it is null until a crop result arrives, and save refuses
     * to run while it is null.
     */
    Bitmap bitmap;
    /**
     * These fields, through token, mirror the stored user record read in onCreate and are written
     * back unchanged in updateUser, so the rebuilt local record keeps them.
     */
    String firstName,lastName,phoneNumber,emailId="";
    String facebookId,rapidUID;
    String address;
    /**
     * Zero unless onCreate finds a stored record and overwrites them.
     */
    Double latitude=0d,longitude=0d;
    String addressId;
    String profilePicURL;
    String phoneCode;
    String companyCode,stripeCustomerId,token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo);
        ButterKnife.bind(this);
        Utils.hideKeyboard(this);
        Utils.createProgressDialog(AddPhotoActivity.this);

        mAuth=FirebaseAuth.getInstance();
        db=FirebaseFirestore.getInstance();
        storage=FirebaseStorage.getInstance();
        storageReference=storage.getReference();

       helper=new RealmHelper();

        // With no stored record, every cached field except emailId, latitude and longitude stays
        // null, yet all of them are still written back in updateUser.
        UserInfoRealm userInfoRealm=helper.fetchUserInfoToDatabase();

        if (userInfoRealm!=null){
            firstName  =userInfoRealm.getFirstName();
            lastName  =userInfoRealm.getLastName();
            phoneNumber  =userInfoRealm.getPhoneNumber();
            emailId  =userInfoRealm.getEmailAddress();
            facebookId  =userInfoRealm.getFacebookId();
            rapidUID  =userInfoRealm.getRapidUID();
            address  =userInfoRealm.getAddress();
            latitude  =userInfoRealm.getLatitude();
            longitude  =userInfoRealm.getLongitude();
            addressId  =userInfoRealm.getAddressId();
            phoneCode  =userInfoRealm.getPhoneCode();
            companyCode  =userInfoRealm.getCompanyCode();
            stripeCustomerId  =userInfoRealm.getStripeCustomerId();
            token  =userInfoRealm.getToken();

            // A null or empty URL means there is no picture, and loading is skipped.
            if (!android.text.TextUtils.isEmpty(userInfoRealm.getProfilePicURL())){
                profilePicURL=userInfoRealm.getProfilePicURL();
                Picasso.get().load(profilePicURL).transform(new CircleTransform()).error(R.drawable.ic_default_profile).placeholder(R.drawable.ic_default_profile).into(ivUserProfile);
            }
        }

    }

    /**
     * The photo itself and the take-photo button both open the cropper, while close leaves without
     * saving anything.
     */
    @OnClick({R.id.btnTakePhoto,R.id.ivUserProfile,R.id.tvClose,R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivUserProfile:
                takePhoto();
                break;

            case R.id.btnTakePhoto:
                takePhoto();
                break;

                case R.id.tvClose:
                finish();
                break;

                case R.id.tvSave:
                    // Save checks for a photo first and then for connectivity, so neither the
                    // progress dialog nor an upload starts unless both hold.
                    if (bitmap==null){
                        Utils.showDialogAlert(AddPhotoActivity.this,getString(R.string.app_name),getString(R.string.alert_select_profile_picture));
                    }else if (Utils.isNetworkAvailable(getApplicationContext())) {
                        Utils.showProgressDialog();
                        UploadImage();
                    } else {
                        Utils.showDialogAlert(AddPhotoActivity.this, getString(R.string.app_name), getString(R.string.internet_connection));
                    }
                break;

            default:
                break;
        }
    }

    private void UploadImage() {

        // A random UUID name gives each upload its own object, as in users/<uuid>.png, so an
        // earlier picture is never overwritten.
        final String randomKey = UUID.randomUUID().toString();
        String filePath = "users/" + randomKey + ".png";
        final StorageReference photoRef = storageReference.child(filePath);

        UploadTask uploadTask;

       // The same Uri that putFile uploads is passed to deleteFileAfterUpload once the download
       // URL is known.
       final Uri imageUri = Utils.getImageUri(getApplicationContext(), bitmap,100);

        Log.e("Image","Image URI==="+imageUri);

        uploadTask = photoRef.putFile(imageUri);


        // The continuation rethrows an upload failure so that it reaches the completion listener
        // as a failed task; otherwise it asks for the download URL of the stored object.
        uploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return photoRef.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                // The local image is deleted and the user document updated only after both the
                // upload and the URL lookup succeed; any failure just hides the progress dialog.
                if (task.isSuccessful()) {
                    Utils.deleteFileAfterUpload(AddPhotoActivity.this,imageUri);
                    Uri downloadUri = task.getResult();
                    String imageUrl = downloadUri.toString();
                    updateUser(imageUrl);

                } else {
                    Utils.hideProgressDialog();
                }
            }
        });

    }

    /**
     * Updates only profilePicURL and rapidUID in the current user's document; a Firestore update
     * fails if that document does not exist.
     */
    private void updateUser(final String imageUrl)
    {

        Map<String, Object> data = new HashMap<>();
        data.put("profilePicURL", imageUrl);
        data.put("rapidUID", rapidUID);

        db.collection("users").document(mAuth.getCurrentUser().getUid())
                .update(data)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // This listener runs on success and on failure alike; failures are
                        // reported by the separate failure listener below.
                        Utils.hideKeyboard(AddPhotoActivity.this);

                        Utils.hideProgressDialog();
                        if (task.isSuccessful())
                        {
                            // A fresh record is built from the values cached in onCreate plus the
                            // new URL, so the saved record keeps what was loaded and gains only
                            // the picture.
                            RealmHelper helper=new RealmHelper();
                            UserInfoRealm userInfoRealm=new UserInfoRealm();

                            userInfoRealm.setAddress(address);
                            userInfoRealm.setAddressId(addressId);
                            userInfoRealm.setEmailAddress(emailId);
                            userInfoRealm.setFacebookId(facebookId);
                            userInfoRealm.setFirstName(firstName);
                            userInfoRealm.setLastName(lastName);
                            userInfoRealm.setLatitude(latitude);
                            userInfoRealm.setLongitude(longitude);
                            userInfoRealm.setPhoneCode(phoneCode);
                            userInfoRealm.setPhoneNumber(phoneNumber);
                            userInfoRealm.setProfilePicURL(imageUrl);
                            userInfoRealm.setRapidUID(rapidUID);
                            userInfoRealm.setCompanyCode(companyCode);
                            userInfoRealm.setStripeCustomerId(stripeCustomerId);
                            userInfoRealm.setToken(token);

                            helper.saveUserInfoToDatabase(userInfoRealm);

                            Utils.hideProgressDialog();
                            // The OK button of this dialog also finishes the activity, ending the
                            // flow after a successful save.
                            showDialogAlertLightBlueButton(AddPhotoActivity.this, getString(R.string.app_name),getString(R.string.profile_update_successfully));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Utils.hideProgressDialog();
                        Utils.showDialogAlertLightBlueButton(AddPhotoActivity.this, getString(R.string.app_name),e.getMessage());
                    }
                });

    }



    public void takePhoto() {
        // From Android 6.0 (M) permissions are granted at runtime; when they are missing, this tap
        // only requests them and the cropper is not opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Permission.isPermission(AddPhotoActivity.this)) {
                Permission.requestPermission(AddPhotoActivity.this);
            } else {
                startActivityForResult(new Intent(AddPhotoActivity.this, ImageCropperActivity.class), CAMERA_REQUEST_CODE);


            }
        }else {
            startActivityForResult(new Intent(AddPhotoActivity.this, ImageCropperActivity.class), CAMERA_REQUEST_CODE);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The cropper hands its result over through a static field rather than the Intent;
            // when that field is null, the previous bitmap is kept and shown again.
            if (ImageCropperActivity.croppedPhoto!=null)
            bitmap = ImageCropperActivity.croppedPhoto;

            ivUserProfile.setImageBitmap(bitmap);
        }

    }

    /**
     * Shows a non-cancelable alert whose OK both dismisses it and finishes this activity. The
     * button is tinted only after show(), because getButton returns the button only once the
     * dialog is shown.
     */
    public void showDialogAlertLightBlueButton(Activity activity, String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.light_blue));
    }
}
