/*
 * Fills common_dialog in the given theme with the content, and passes each button click to the
 * listener with the dialog and true for confirm, false for cancel.
 */
package com.fenvivan.misdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A notice with a title, its content, and confirm and cancel buttons for the OnCloseListener.
 */
public class commonDialog extends Dialog {
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public commonDialog(Context context, boolean cancelable, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        setContentView(R.layout.common_dialog);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.content)).setText(content);
        // The buttons don't dismiss; the listener does, if the dialog should close.
        findViewById(R.id.confirm).setOnClickListener(v -> listener.onClick(this, true));
        findViewById(R.id.cancel).setOnClickListener(v -> listener.onClick(this, false));
    }

    /**
     * Overloads Dialog.setTitle for Strings: fills the layout's title view and returns the dialog
     * for chaining.
     */
    public commonDialog setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        return this;
    }
}
