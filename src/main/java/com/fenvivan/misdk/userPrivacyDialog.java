/*
 * A non-cancelable dialog from user_privacy_dialog whose four views report their clicks to one
 * listener. Handlers are attached only when the listener is set; until then no view reacts and, as
 * back cannot cancel it, the dialog cannot be closed.
 */
package com.fenvivan.misdk;

import android.app.Dialog;
import android.content.Context;

/**
 * The privacy notice with its two links. Only agreeing closes it, so the player can still agree
 * after disagreeing.
 */
public class userPrivacyDialog extends Dialog {
    public interface OnUserPrivacyClickListener {
        void onPrivacyStatementClick();
        void onServiceStatementClick();
        void onAgreePrivacyClick();
        void onDisagreePrivacyClick();
    }

    public userPrivacyDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.user_privacy_dialog);
        setCancelable(false);
    }

    public userPrivacyDialog setOnUserPrivacyClickListener(OnUserPrivacyClickListener listener) {
        findViewById(R.id.privacy_statement).setOnClickListener(v -> listener.onPrivacyStatementClick());
        findViewById(R.id.service_statement).setOnClickListener(v -> listener.onServiceStatementClick());
        findViewById(R.id.agree).setOnClickListener(v -> {
            // Dismissed before the listener runs.
            dismiss();
            listener.onAgreePrivacyClick();
        });
        findViewById(R.id.disagree).setOnClickListener(v -> listener.onDisagreePrivacyClick());
        return this;
    }
}
