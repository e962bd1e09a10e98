/*
 * Runs the card payment step of checkout: it reads the cart's product JSON and the order total
 * from the launching intent, sets up Stripe's customer and payment sessions, and opens Stripe's
 * payment method picker at once. When the picker returns OK, onActivityResult shows the progress
 * overlay and attemptPurchase looks up the customer's default source, which
 * proceedWithPurchaseIf3DSCheckIsNotNecessary charges through StripeChargeAPICall. The customer
 * session is created before the payment session, because every later step reaches it through
 * CustomerSession.getInstance(). A non-null charge response ends the activity with RESULT_OK,
 * which the caller reads to clear its cart.
 */
package com.evbebex.omni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appizona.yehiahd.fastsave.FastSave;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import com.evbebex.omni.BaseActivity;
import com.evbebex.omni.R;
import com.evbebex.omni.listener.VolleyTaskCompleteListener;
import com.evbebex.omni.model.UserAddress;
import com.evbebex.omni.network.StripeChargeAPICall;
import com.evbebex.omni.payment.SampleStoreEphemeralKeyProvider;
import com.evbebex.omni.realm.RealmHelper;
import com.evbebex.omni.utils.AppConstants;
import com.evbebex.omni.utils.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardListActivity extends BaseActivity {

    /**
     * Request code the cart screen uses to start this activity for a result and to recognise its
     * reply.
     */
    public static final int PURCHASE_REQ = 999;

    /**
     * Full-screen progress overlay, shown and hidden only through fadeOutProgressLayout.
     */
    @BindView(R.id.layout_progress)
    RelativeLayout progressLayout;
    private PaymentSession mPaymentSession;
    /**
     * Two-decimal text of the order total from the intent; it becomes the charge amount once its
     * dot is removed.
     */
    private String total;
    RealmHelper helper;
    /**
     * Stays null when the "param" extra does not parse, and the charge step then returns without
     * sending anything.
     */
    JSONArray productParam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);

        helper = new RealmHelper();


        // total is read after the parse, so a failed parse also leaves total null; the exception
        // is only printed and the activity carries on to the payment picker.
        try {
            productParam = new JSONArray(getIntent().getStringExtra("param"));
            total = getIntent().getStringExtra("total");
            Log.e("Total Value", total + "==");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets Stripe's publishable key before either session is built.
        PaymentConfiguration.init(
                "YOUR_STRIPE_PUBLISHABLE_KEY");

        initCustomerSession();
        setupPaymentSession();
    }

    /**
     * The key provider is given the Stripe customer id stored in Realm; only responses that start
     * with "Error: " reach the user, as an alert dialog, and all other responses are ignored here.
     */
    private void initCustomerSession() {
        SampleStoreEphemeralKeyProvider keyProvider =
                new SampleStoreEphemeralKeyProvider(new SampleStoreEphemeralKeyProvider.ProgressListener() {
                    @Override
                    public void onStringResponse(String string) {
                        if (string.startsWith("Error: ")) {
                            new AlertDialog.Builder(CardListActivity.this)
                                    .setMessage(string)
                                    .show();

                        }
                    }
                }, helper.fetchUserInfoToDatabase().getStripeCustomerId());

        // Registers the provider as the process-wide customer session that later getInstance()
        // calls return.
        CustomerSession.initCustomerSession(keyProvider);
    }

    /**
     * The listener only reports problems and never charges; the charge starts from
     * onActivityResult after the picker returns.
     */
    private void setupPaymentSession() {
        mPaymentSession = new PaymentSession(this);
        mPaymentSession.init(
                new PaymentSession.PaymentSessionListener() {
                    @Override
                    public void onCommunicatingStateChanged(boolean isCommunicating) {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Utils.stripeDisplayError(CardListActivity.this, errorMessage);
                    }

                    @Override
                    public void onPaymentSessionDataChanged(PaymentSessionData data) {
                        // With a selected method, the customer is fetched again just to warn when
                        // Stripe holds no default source for them.
                        if (data.getSelectedPaymentMethodId() != null) {
                            CustomerSession.getInstance().retrieveCurrentCustomer(
                                    new CustomerSession.CustomerRetrievalListener() {
                                        @Override
                                        public void onCustomerRetrieved(Customer customer) {
                                            if (customer.getDefaultSource() == null) {
                                                Utils.stripeDisplayError(CardListActivity.this,
                                                        getResources().getString(R.string.no_payment_method_selected));
                                            }
                                        }

                                        @Override
                                        public void onError(int errorCode, String errorMessage) {
                                            Utils.stripeDisplayError(CardListActivity.this, errorMessage);
                                        }
                                    });
                        }
                    }
                }, new PaymentSessionConfig.Builder().build());

        // The overlay is hidden before the picker opens, so it does not show behind the Stripe
        // screen.
        fadeOutProgressLayout(View.GONE);
        // Opens Stripe's selection screen; its result comes back through onActivityResult.
        mPaymentSession.presentPaymentMethodSelection();
    }

    /**
     * Posted with runOnUiThread so network callbacks can call it; the 300 ms fade from opaque to
     * clear always plays first, and the given visibility is applied only in onAnimationEnd.
     */
    private void fadeOutProgressLayout(int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setInterpolator(new AccelerateInterpolator());
                fadeOut.setDuration(300);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        progressLayout.setVisibility(visibility);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                progressLayout.startAnimation(fadeOut);
            }
        });
    }

    /**
     * Finishes without calling setResult, so the cart screen gets RESULT_CANCELED and keeps its
     * items.
     */
    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * The customer's default source is taken as the card to charge; with none, an error is shown
     * and nothing is sent.
     */
    private void attemptPurchase() {
        CustomerSession.getInstance().retrieveCurrentCustomer(
                new CustomerSession.CustomerRetrievalListener() {

                    @Override
                    public void onCustomerRetrieved(Customer customer) {
                        String selectedId = customer.getDefaultSource();
                        if (selectedId == null) {
                            Utils.stripeDisplayError(CardListActivity.this,
                                    getResources().getString(R.string.no_payment_method_selected));
                            return;
                        }
                        // The looked-up source is passed on as a Source; the next method returns
                        // early when it is null.
                        CustomerSource customerSource = customer.getSourceById(selectedId);
                        proceedWithPurchaseIf3DSCheckIsNotNecessary(customerSource.asSource());
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        fadeOutProgressLayout(View.GONE);
                        Utils.stripeDisplayError(CardListActivity.this, errorMessage);
                    }
                });
    }

    /**
     * Returns without a message unless the source exists, is of type "card" and the product list
     * parsed. The form sent holds the amount in cents (e.g. "19.00" becomes "1900"), the currency,
     * the Realm-stored customer id and email, the source id, and the whole cart JSON as the
     * description.
     */
    private void proceedWithPurchaseIf3DSCheckIsNotNecessary(Source source) {
        if (source == null || !"card".equals(source.getType())
                || productParam == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        try {


            // total is formatted with two decimals, so dropping the dot gives cents
            map.put("amount", total.replace(".",""));
            // The currency is fixed, whatever the device locale.
            map.put("currency", "aud");
            map.put("customer", helper.fetchUserInfoToDatabase().getStripeCustomerId());
            map.put("source", source.getId());
            map.put("receipt_email", helper.fetchUserInfoToDatabase().getEmailAddress());
            map.put("description", productParam.toString());

            // Request code 101 is handed back to both callbacks but neither checks it.
            new StripeChargeAPICall(CardListActivity.this, map, 101, new VolleyTaskCompleteListener() {
                @Override
                public void onTaskCompleted(int reqCode, String response) {
                    // Only a non-null response sets RESULT_OK; a null one finishes with no result,
                    // which the caller reads as not paid.
                    if (response != null) {


                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finish();
                    }

                }

                @Override
                public void onTaskError(int reqCode, String response) {
                    // On failure the overlay is hidden and the error shown, and the activity stays
                    // open.
                    fadeOutProgressLayout(View.GONE);
                    Utils.stripeDisplayError(CardListActivity.this, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the saved delivery location as {"address": {"line1": ...}}; a JSONException gives
     * null, but a missing saved address throws out of the method.
     */
    private JSONObject getShippingAddress() {
        JSONObject ship = null;
        JSONObject jsonAddress = new JSONObject();
        try {
            ship = new JSONObject();
            ship.put("line1", FastSave.getInstance().getObject(AppConstants.PrefUtis.UserAddress, UserAddress.class).getLocation_address());

            jsonAddress.put("address", ship);

            return jsonAddress;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every result goes to the payment session first; then an OK result starts the purchase and
     * any other result closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Lets Stripe take in the picker's result, which can fire onPaymentSessionDataChanged
            // above.
            mPaymentSession.handlePaymentData(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                Log.d("==attampt to purchase", "Yes");
                fadeOutProgressLayout(View.VISIBLE);
                attemptPurchase();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
