// Stand-in for Stripe Android: com.stripe.android.EphemeralKeyUpdateListener (receives the raw key JSON).
package com.stripe.android;

public interface EphemeralKeyUpdateListener {

    void onKeyUpdate(String stringRawKey);

    void onKeyUpdateFailure(int responseCode, String message);
}
