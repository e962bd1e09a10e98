/*
 * A single-method callback that a dialog calls when its done button is pressed.
 */
package com.evbebex.omni.utils;

public interface DialogClickInterface {
    void onDoneButtonClicked();
}
