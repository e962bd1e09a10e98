// Stand-in for Stripe Android: com.stripe.android.view.PaymentMethodsActivity, the payment method selection
// screen PaymentSession.presentPaymentMethodSelection() opens. It lists the current customer's sources (none
// unless test code set a customer on the CustomerSession stand-in); tapping one, or Done, returns RESULT_OK
// with the selected source id (the default source, if any, is selected at the start). Back cancels.
package com.stripe.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stripe.android.CustomerSession;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;

/**
 * Unlike Stripe's screen, which also offers adding a new card, this one lists only existing
 * sources, so with none the only ways out are Done and Back.
 */
public class PaymentMethodsActivity extends Activity {

    public static final String EXTRA_SELECTED_PAYMENT = "selected_payment";

    private String selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);

        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(Customer customer) {
                selectedId = customer.getDefaultSource();
                for (final CustomerSource source : customer.getSources()) {
                    TextView row = new TextView(PaymentMethodsActivity.this);
                    row.setText(source.asSource().getType() + " " + source.getId());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedId = source.getId();
                            finishWithSelection();
                        }
                    });
                    list.addView(row);
                }
                if (customer.getSources().isEmpty()) {
                    TextView empty = new TextView(PaymentMethodsActivity.this);
                    empty.setText("No payment methods");
                    list.addView(empty);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        list.addView(done);
    }

    private void finishWithSelection() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_PAYMENT, selectedId));
        finish();
    }
}
