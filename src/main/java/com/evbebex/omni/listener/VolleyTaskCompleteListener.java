package com.evbebex.omni.listener;

/**
 * Receives the outcome of a Volley request, tagged with the request code the caller gave.
 */
public interface VolleyTaskCompleteListener {

    void onTaskCompleted(int reqCode, String response);

    /**
     * @param response the error body the server sent, or the error message when there was none
     */
    void onTaskError(int reqCode, String response);
}
