/*
 * Collects the Cloud Firestore collection names and document field names the app uses, as string
 * constants, so that queries and document maps share one spelling. Collection names carry the
 * COLLECTION_ prefix, apart from BEACON_COLLECTION_LOCATIONS. Most other constants are field
 * names, grouped by user, tracker, asset, location, receiver and company data. The stored string
 * is what matters to the database, and it sometimes differs in spelling or case from the
 * constant's name.
 */
package com.evbebex.omni.utils;

public class Firestore {
    public static final String COLLECTION_UTILS = "utils";
    public static final String COLLECTION_ASSETS = "assets";
    public static final String COLLECTION_COMPANY = "company";
    public static final String COLLECTION_DEVICES = "devices";
    public static final String COLLECTION_LAST_LOCATIONS = "lastLocation";
    public static final String COLLECTION_LOCATIONS = "locations";
    public static final String COLLECTION_LINKED = "linked";
    /**
     * Holds the same value as COLLECTION_LINKED, so both constants name one collection.
     */
    public static final String COLLECTION_LINKED_ELITE = "linked";

    public static final String COLLECTION_DASHBOARD = "dashboard";
    public static final String COLLECTION_ADDRESSES = "addresses";
    public static final String COLLECTION_USERS = "users";
    public static final String COLLECTION_RECEIVERS = "receivers";
    /**
     * Beacon tracker positions go to their own collection, separate from COLLECTION_LOCATIONS and
     * COLLECTION_LAST_LOCATIONS.
     */
    public static final String BEACON_COLLECTION_LOCATIONS = "trackerlocations";

    public static final String FIRST_NAME = "firstName";
    public static final String LINKED_DATE = "linkDate";
    public static final String LINKED_ID = "linkedId";
    public static final String LAST_NAME = "lastName";
    public static final String PHONE_CODE = "phoneCode";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String EMAIL_ADDRESS = "emailAddress";
    public static final String PROFILE_PICTURE = "profilePicURL";
    public static final String USER_ID = "userId";
    /**
     * Field holding a user's trackers; TRACKER_NAME and TRACKER_MAC are the per-tracker fields.
     */
    public static final String TRACKER_LIST = "trackersList";
    public static final String TRACKER_NAME = "trackerName";
    public static final String TRACKER_MAC = "trackerMac";
    public static final String ASSET_LINKED = "assetLinked";
    public static final String DEVICE_LINKED = "deviceLinked";

    public static final String ASSET_ID = "assetId";
    public static final String ID = "id";
    public static final String ASSET_IMAGE_URL = "assetImageURL";
    public static final String ASSET_NAME = "assetName";
    public static final String ASSET_SCAN_NO = "scannedAssetNumber";
    public static final String DEVICE_ID = "deviceId";
    public static final String UNIQUE_KEY = "uniqueKey";


    public static final String ADDED_BY = "addedBy";
    public static final String STATUS_UPDATED_BY = "statusUpdatedBy";
    public static final String STATUS_UPDATED_BY_USER_ID = "statusUpdatedByUserId";

    public static final String INSTANCE_ID = "instanceId";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    /**
     * Collection and drop-off points each use four fields: latitude, longitude, address text and
     * address id. These sit beside LATITUDE and LONGITUDE for the current position.
     */
    public static final String COLLECT_LATITUDE = "collectLatitude";
    public static final String COLLECT_LONGITUDE = "collectLongitude";
    public static final String COLLECT_ADDRESS = "collectAddress";
    public static final String COLLECT_ADDRESS_ID = "collectAddressId";
    public static final String DROP_LATITUDE = "dropLatitude";
    public static final String DROP_LONGITUDE = "dropLongitude";
    public static final String DROP_ADDRESS = "dropAddress";
    public static final String DROP_ADDRESS_ID = "dropAddressId";


    public static final String TEMPERATURE = "temperature";
    public static final String HUMIDITY = "humidity";
    /**
     * Same field names that RealmHelper queries on TrackingHistoryItems, "date" and "timeStamp".
     */
    public static final String DATE = "date";
    public static final String TIME_STAMP = "timeStamp";
    public static final String STRIPE_CUSTOMER_ID = "stripeCustomerId";
    public static final String FACEBOOK_ID = "facebookId";
    public static final String FULL_NAME = "fullName";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String IS_LINKED = "isLinked";
    /**
     * The stored field name is isTelematicsApp, spelled differently from the constant's name.
     */
    public static final String IS_TELEMETIC_APP = "isTelematicsApp";
    public static final String IS_ACTIVATED = "isActivated";
    public static final String ADDRESS_ID = "addressId";
    public static final String ADDRESS = "address";
    /**
     * One of the few snake_case field names, together with user_type and the reported_by fields.
     */
    public static final String MIN_VERSION_TRANSIT = "min_version_transit";

    /**
     * Same string as COLLECTION_RECEIVERS, used here as a field name rather than a collection.
     */
    public static final String RECEIVERS = "receivers";
    public static final String RECEIVER_ID = "receiverId";
    public static final String RECIPIENT_USER_ID = "recipientUserId";
    public static final String RECIPIENT_PHONE_NUMBER = "recipientPhoneNumber";
    public static final String RECIPIENT_FIRST_NAME = "recipientFirstName";
    public static final String RECIPIENT_LAST_NAME = "recipientLastName";
    public static final String RECIPIENT_PROFILE_PIC_URL = "recipientProfilePic";

    /**
     * The stored value "hostuserId" has a lower-case u, unlike USER_ID's "userId", so the exact
     * string must be kept.
     */
    public static final String HOST_USER_ID = "hostuserId";
    public static final String HOST_FIRST_NAME = "hostFirstName";
    public static final String HOST_LAST_NAME = "hostLastName";
    public static final String HOST_PROFILE_PIC_URL = "hostProfilePic";
    public static final String DEVICE_SERIAL_NUMBER = "deviceSerialNumber";
    public static final String DEVICE_UUID = "deviceUUID";
    public static final String RAPID_UID = "rapidUID";
    public static final String SENT_DATE = "sentDate";
    public static final String RECEIVE_DATE = "receiveDate";
    public static final String STATUS = "status";
    public static final String SYNC_TIME = "syncTime";
    public static final String DRIVER_ID = "driverId";
    public static final String IS_ASSIGNED = "isAssigned";
    public static final String SERIAL_NUMBER = "serialNumber";

    public static final String COMPANY_TOKEN = "companyToken";
    public static final String COMPANY_CODE = "companyCode";
    public static final String USER_TYPE = "user_type";
    /**
     * Lower-case constant names whose values equal their names.
     */
    public static final String name = "name";
    public static final String token = "token";

    public static final String REPORTED_BY_UUID = "reported_by_uuid";
    public static final String REPORTED_BY_TYPE = "reported_by_type";




}
