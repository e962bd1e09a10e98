// Stand-in for Stripe Android: com.stripe.android.CustomerSession. A plain local stand-in with no Stripe
// server: it asks the app's EphemeralKeyProvider for a key as the library does, and the current customer
// is kept here; while the last key request has failed, retrieving the customer reports that failure.
// By itself the customer never has a payment source, so every purchase stays unpaid.
//
// setTestCustomer(...) is for test code only: tests may call it to put a customer with a default card
// source in place (the paid state) and must call setTestCustomer(null) afterwards. App code never calls it.
package com.stripe.android;

import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;

import java.util.Collections;

public class CustomerSession {

    static final String API_VERSION = "2019-05-16";

    private static CustomerSession instance;
    private static Customer testCustomer;

    private int keyFailureCode;
    private String keyFailure;

    public interface CustomerRetrievalListener {
        void onCustomerRetrieved(Customer customer);

        void onError(int errorCode, String errorMessage);
    }

    private CustomerSession(EphemeralKeyProvider keyProvider) {
        // The key would authorise calls to Stripe's servers; this local stand-in makes none, so only a
        // failure is kept.
        keyProvider.createEphemeralKey(API_VERSION, new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String stringRawKey) {
                keyFailure = null;
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                keyFailureCode = responseCode;
                keyFailure = message;
            }
        });
    }

    public static void initCustomerSession(EphemeralKeyProvider keyProvider) {
        instance = new CustomerSession(keyProvider);
    }

    public static CustomerSession getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CustomerSession.initCustomerSession() was not called");
        }
        return instance;
    }

    /**
     * Test code only: the customer every session hands out from now on (null: back to a customer with no
     * payment source).
     */
    public static void setTestCustomer(Customer customer) {
        testCustomer = customer;
    }

    public void retrieveCurrentCustomer(CustomerRetrievalListener listener) {
        if (keyFailure != null) {
            listener.onError(keyFailureCode, keyFailure);
            return;
        }
        listener.onCustomerRetrieved(testCustomer != null
                ? testCustomer : new Customer(null, Collections.<CustomerSource>emptyList()));
    }
}
