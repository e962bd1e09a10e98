/*
 * Holds app-wide settings: phone number length, date patterns, map settings, job status and
 * progress names, and shared-preference keys. Most fields are public static but not final, so any
 * code can reassign them at run time. RealmHelper compares the JobStatus strings with equals to
 * split tracking jobs into pending and completed.
 */
package com.evbebex.omni.utils;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {

    public static int phoneNumberLengh = 9;
    public static String defaultCompanyCode = "Private";

    public static final int RC_CODE_PROFILE_IMAGE = 2100;

    public static int userType =2;
    public static String deviceType = "Android";
    /**
     * A SimpleDateFormat-style pattern: two-digit day, two-digit month and four-digit year, joined
     * by hyphens. ddMMyyyyHHmmSS adds a 24-hour time.
     */
    public static String ddMMyyyy  ="dd-MM-yyyy";
    public static final String LOCATION_UPDATED_TO_FIREBASE = "com.location.firerebase";
    public static int MapBoxMaxWayPointsLimit =23;
    public static float mapZoomConst =6f;

    public static final String MapBox_MapStyle ="mapbox://styles/mapuser/ck9y58a0k14dw1ilvyhg7huyd";
    public static String MMMM = "MMMM";
    public static String ddMMyyyyHHmmSS = "dd-MM-yyyy HH:mm:ss";

    public static final String ASSET_NAME = "Asset_name";
    public static final String ASSET_ID = "ASSET_ID";


    /**
     * getPreApprovedList clears and refills one shared static list on every call. Each caller
     * therefore gets the same list object, in the order ArriveCollection, PickUp, Loaded,
     * LeftSite, and a list kept from an earlier call is rebuilt whenever it is called again.
     */
    public static class PreApprovedJobStatus {
        public static String Loaded = "Loaded";
        public static String PickUp = "Pickup";
        public static String LeftSite="Left Site";
        public static String ArriveCollection ="Arrive Collection";
        public static List<String> preApprovedStatusList = new ArrayList<>();
        public static List<String> getPreApprovedList(){
            preApprovedStatusList.clear();
            preApprovedStatusList.add(ArriveCollection);
            preApprovedStatusList.add(PickUp);
            preApprovedStatusList.add(Loaded);
            preApprovedStatusList.add(LeftSite);
            return preApprovedStatusList;
        }
    }

    /**
     * Delivered, Rejected and Finished mark a job as completed in RealmHelper, and any other value
     * counts as pending. Stored values are the display strings, so ArrivedToDeliver is stored as
     * "Arrived to deliver".
     */
    public static class JobStatus {
        public static String Initial = "Initial";
        public static String Finished = "Finished";
        public static String Rejected ="Rejected";
        public static String Delivered ="Delivered";
        public static String ArrivedToDeliver ="Arrived to deliver";
        public static String Unload ="Unload";
        public static String ConfirmJob ="Confirm Job";
    }
    public static class JobProgress {
        public static String PickedUp ="PickedUp";
        public static String Started = "Started";
        public static String Ininitated = "Initiated";
        public static String Completed = "Completed";
    }

    /**
     * Key names for shared preferences; changing a value loses access to data already saved under
     * the old key.
     */
    public static class PrefUtis{
        public static String isAppFistTimeOpen = "isAppFistTimeOpen";
        public static String AssetName = "AssetName";
        public static String assetId = "assetId";
        public static String UserID ="userId";
        public static String UserAddress ="UserAddress";
        public static String SelectedDeviceName ="SelectedDeviceName";
        public static String SelectedDeviceMac ="SelectedDeviceMac";
        public static String SelectedJob ="SelectedJob";
        public static String LinkedID ="LinkedID";
        public static String LinkedDate ="LinkedDate";
    }
}
