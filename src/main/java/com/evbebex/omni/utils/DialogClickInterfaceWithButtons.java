/*
 * A callback for a two-button dialog, with one method for each button.
 */
package com.evbebex.omni.utils;

public interface DialogClickInterfaceWithButtons {
    public void onNegativeClick();
    public void onPositiveClick();
}
