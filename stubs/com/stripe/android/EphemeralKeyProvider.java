// Stand-in for Stripe Android: com.stripe.android.EphemeralKeyProvider (the app fetches the customer's key).
package com.stripe.android;

public interface EphemeralKeyProvider {

    void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
