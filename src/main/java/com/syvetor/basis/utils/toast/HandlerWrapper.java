package com.syvetor.basis.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Runs a toast's messages through its own handler, and drops the one that fails because the toast's window is gone.
 */
class HandlerWrapper extends Handler {
    private final Handler wrapped;

    HandlerWrapper(Handler wrapped) {
        super(wrapped.getLooper());
        this.wrapped = wrapped;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            wrapped.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            // the window that the toast was to show in went away first
        }
    }
}
