/*
 * Holds the endpoint URLs used for network calls: Google Places details and autocomplete, the app
 * backend's asset and tracker operations, Stripe charges, and the function that issues Stripe
 * ephemeral keys. The backend URLs are final, but the Places and Stripe ones are plain static
 * fields that could be reassigned at runtime.
 */
package com.evbebex.omni.utils;

/**
 * It contains the webservice urls.
 *
 */
public class WebUtils {

    /**
     * This value ends in "?", so callers add query parameters straight after it.
     */
    public static String GET_GEO_DATA = "https://maps.googleapis.com/maps/api/place/details/json?";
    public static String SEARCH_ADDRESS_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";

    public static final String ADD_ASSETS_URL = "https://dash.fleetapp.example/api/app/v2/asset/add";
    public static final String ASSETS_LINK_URL = "https://dash.fleetapp.example/api/app/v2/asset/link";
    public static final String REMOVE_LINKING = "https://dash.fleetapp.example/api/app/v2/asset/unlink";
    public static final String IS_ASSETS_EXISTS_URL = "https://dash.fleetapp.example/api/app/v2/asset/exists";
    public static final String IS_TRACKER_EXISTS_URL = "https://dash.fleetapp.example/api/app/v2/tracker/exists";
    public static final String Add_Traker = "https://dash.fleetapp.example/api/app/v2/tracker/add ";

    //Payment Gateway
    public static String STRIPE_CHARGE_API = "https://api.stripe.com/v1/charges";

    //Stripe ephemeral keys.
    public static String GET_STRIPE_EMPHERAL = "https://functions.fleetapp.example/getStripeEphemeralKeys?";


}
