/*
 * Static helpers that check, request and explain the runtime permissions listed in
 * Utils.permissions for a given Activity. requestPermission asks only for permissions not yet
 * granted, under request code 144, so the activity's result handler has to match that code.
 * ShowPermissionDialog sends the user to this app's system settings page to grant permissions by
 * hand. checkPermission and isPermission both report whether every listed permission is granted,
 * but they give opposite answers for an empty list.
 */
package com.evbebex.omni.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permission {
    /**
     * Starts at false and stops at the first denied permission. For example, with one granted and
     * one denied permission it returns false, and with an empty list it also returns false.
     */
    public static boolean checkPermission(Activity act) {
        boolean res = false;
        for (String perm : Utils.permissions) {
            if (ContextCompat.checkSelfPermission(act, perm) == PackageManager.PERMISSION_GRANTED) {
                res = true;
            } else {
                res = false;
                break;
            }
        }
        return res;
    }


    public static void requestPermission(Activity act) {
        List<String> permListRequested = new ArrayList<>();
        for (String perm : Utils.permissions) {
            if (ContextCompat.checkSelfPermission(act, perm) != PackageManager.PERMISSION_GRANTED) {
                permListRequested.add(perm);
            }
        }
        // Skips the system request when everything is already granted, so no result callback
        // arrives in that case.
        if (!permListRequested.isEmpty()) {
            ActivityCompat.requestPermissions(act, permListRequested.toArray(new String[permListRequested.size()]), 144);
        }
    }

    /**
     * The only button cancels the dialog and opens the application details settings screen,
     * addressed by a package URI built from act's package name; the dialog itself grants nothing.
     */
    public static void ShowPermissionDialog(Activity act) {
        new AlertDialog.Builder(act)
                .setMessage("This app require permissions \n\nPlease open the app settings and enable permissions to continue.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
                        intent.setData(uri);
                        act.startActivity(intent);
                    }
                })
                .create().show();
    }

    /**
     * Collects the denied permissions and returns true only when there are none, which includes an
     * empty Utils.permissions.
     */
    public static boolean isPermission(Activity act){
        List<String> permListRequested = new ArrayList<>();
        for (String perm : Utils.permissions) {
            if (ContextCompat.checkSelfPermission(act, perm) != PackageManager.PERMISSION_GRANTED) {
                permListRequested.add(perm);
            }
        }

        if(!permListRequested.isEmpty()){
            return false;
        }

        return true;
    }
}
