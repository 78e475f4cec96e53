/*
 * Callback with a single no-argument method, onConfirm, for a confirm action.
 */
package com.ixdavo.infuneye.interfaces;

public interface DialogConfirmListener {
    public void onConfirm();
}
