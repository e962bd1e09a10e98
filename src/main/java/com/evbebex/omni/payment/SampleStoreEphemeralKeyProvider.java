/*
 * The Stripe SDK calls createEphemeralKey with its API version. The method builds a GET URL from
 * the version and the customer id, then sends it on a one-thread queue that it starts itself and
 * stops on the first answer. Stripe is always told first, and the ProgressListener hears second.
 */
package com.evbebex.omni.payment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.evbebex.omni.utils.WebUtils;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Fetches the customer's Stripe ephemeral key from WebUtils.GET_STRIPE_EMPHERAL and hands the raw key
 * JSON to Stripe. Every response also goes to the ProgressListener; failures start with "Error: ".
 */
public class SampleStoreEphemeralKeyProvider implements EphemeralKeyProvider {

    public interface ProgressListener {
        void onStringResponse(String string);
    }

    private final ProgressListener progressListener;
    private final String customerId;

    public SampleStoreEphemeralKeyProvider(ProgressListener progressListener, String customerId) {
        this.progressListener = progressListener;
        this.customerId = customerId;
    }

    @Override
    public void createEphemeralKey(String apiVersion, final EphemeralKeyUpdateListener keyUpdateListener) {
        String url;
        try {
            // The query is appended directly after the constant, so it must already end in "?" or
            // "&". A null customer id is sent as an empty customer_id.
            url = WebUtils.GET_STRIPE_EMPHERAL + "api_version=" + URLEncoder.encode(apiVersion, "UTF-8")
                    + "&customer_id=" + URLEncoder.encode(customerId == null ? "" : customerId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Can't happen in practice, since every JVM supports UTF-8; the checked exception only
            // has to be handled.
            throw new IllegalStateException(e);
        }
        // No Context here, so the queue has no disk cache; it stops once the answer is in.
        final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1);
        // A queue built by hand isn't running yet, so it must be started before the request can go
        // out.
        queue.start();
        queue.add(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                // The raw body goes to Stripe unparsed; Stripe reads the key JSON itself.
                keyUpdateListener.onKeyUpdate(response);
                progressListener.onStringResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                String message = error.getMessage() != null ? error.getMessage() : error.toString();
                // The status is 0 when no HTTP answer arrived, for example after a timeout or with
                // no connection. The message falls back to the error's toString when it has none.
                keyUpdateListener.onKeyUpdateFailure(
                        error.networkResponse != null ? error.networkResponse.statusCode : 0, message);
                progressListener.onStringResponse("Error: " + message);
            }
        }));
    }
}
