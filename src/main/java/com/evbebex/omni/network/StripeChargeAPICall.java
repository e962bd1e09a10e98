/*
 * Sends one POST as soon as the constructor runs and owns nothing afterwards. Each call builds its
 * own request queue from the application context and stops that queue in both the success and the
 * error callback, so one queue serves one request. The listener gets either the response body or
 * an error text, along with the caller's request code. Volley delivers both callbacks on the main
 * thread.
 */
package com.evbebex.omni.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evbebex.omni.listener.VolleyTaskCompleteListener;
import com.evbebex.omni.utils.WebUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a charge (the given form parameters) to WebUtils.STRIPE_CHARGE_API as soon as it is created and
 * reports the answer to the listener with the request code.
 */
public class StripeChargeAPICall {

    public StripeChargeAPICall(Context context, final Map<String, String> params, final int reqCode,
                               final VolleyTaskCompleteListener listener) {
        // Volley.newRequestQueue returns a started queue, so the request below goes out as soon as
        // it is added.
        final RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.POST, WebUtils.STRIPE_CHARGE_API,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        listener.onTaskCompleted(reqCode, response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        // Prefers the server's error body, decoded as UTF-8. With no body it falls
                        // back to the message, which becomes the text "null" when the error has
                        // none, such as a timeout.
                        listener.onTaskError(reqCode, error.networkResponse != null
                                && error.networkResponse.data != null
                                ? new String(error.networkResponse.data, StandardCharsets.UTF_8)
                                : String.valueOf(error.getMessage()));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The caller's map is sent as the form-encoded POST body; a null map sends an
                // empty body.
                return params;
            }
        };
        // A charge is never sent twice: no retry after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
