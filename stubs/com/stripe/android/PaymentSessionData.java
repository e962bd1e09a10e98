// Stand-in for Stripe Android: com.stripe.android.PaymentSessionData (the payment method the session holds).
package com.stripe.android;

public class PaymentSessionData {

    private String selectedPaymentMethodId;

    public String getSelectedPaymentMethodId() {
        return selectedPaymentMethodId;
    }

    void setSelectedPaymentMethodId(String selectedPaymentMethodId) {
        this.selectedPaymentMethodId = selectedPaymentMethodId;
    }
}
