// Stand-in for Stripe Android: com.stripe.android.PaymentSession. init() reads the current customer of the
// CustomerSession stand-in and reports its default source as the selected payment method;
// presentPaymentMethodSelection() opens the PaymentMethodsActivity stand-in for a result, which the host
// activity hands back through handlePaymentData().
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

import com.stripe.android.model.Customer;
import com.stripe.android.view.PaymentMethodsActivity;

public class PaymentSession {

    public static final int PAYMENT_METHOD_REQUEST = 3003;

    private final Activity hostActivity;
    private final PaymentSessionData paymentSessionData = new PaymentSessionData();
    private PaymentSessionListener listener;

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }

    public PaymentSession(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void init(final PaymentSessionListener listener, PaymentSessionConfig config) {
        this.listener = listener;
        listener.onCommunicatingStateChanged(true);
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(Customer customer) {
                listener.onCommunicatingStateChanged(false);
                paymentSessionData.setSelectedPaymentMethodId(customer.getDefaultSource());
                listener.onPaymentSessionDataChanged(paymentSessionData);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onCommunicatingStateChanged(false);
                listener.onError(errorCode, errorMessage);
            }
        });
    }

    public void presentPaymentMethodSelection() {
        hostActivity.startActivityForResult(new Intent(hostActivity, PaymentMethodsActivity.class),
                PAYMENT_METHOD_REQUEST);
    }

    /**
     * @return true when the result came from the payment method selection and changed the session data
     */
    public boolean handlePaymentData(int requestCode, int resultCode, Intent data) {
        if (requestCode != PAYMENT_METHOD_REQUEST || resultCode != Activity.RESULT_OK) {
            return false;
        }
        paymentSessionData.setSelectedPaymentMethodId(
                data == null ? null : data.getStringExtra(PaymentMethodsActivity.EXTRA_SELECTED_PAYMENT));
        listener.onPaymentSessionDataChanged(paymentSessionData);
        return true;
    }
}
