// Stand-in for Stripe Android: com.stripe.android.PaymentSessionConfig (the app uses the default one).
package com.stripe.android;

public class PaymentSessionConfig {

    private PaymentSessionConfig() {
    }

    public static class Builder {
        public PaymentSessionConfig build() {
            return new PaymentSessionConfig();
        }
    }
}
