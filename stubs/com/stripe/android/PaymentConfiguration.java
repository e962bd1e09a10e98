// Stand-in for Stripe Android: com.stripe.android.PaymentConfiguration (holds the publishable key; the local
// stand-in talks to no Stripe server, so nothing reads it back).
package com.stripe.android;

public class PaymentConfiguration {

    private static String publishableKey;

    public static void init(String key) {
        publishableKey = key;
    }
}
