// Stand-in for the ads of Xiaomi's MiMo ad SDK, with no ad service: a non-empty ad id loads and an
// empty one fails; an ad is a placeholder, a solid shape with the word 广告.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MiMoAd {
    public interface LoadListener {
        void onAdLoaded(MiMoAd ad);

        void onAdFailed(String error);
    }

    public interface ShowListener {
        void onAdReward(); // the viewer saw it through

        void onAdClosed();
    }

    private final Context context;
    private Dialog dialog;

    private MiMoAd(Context context) {
        this.context = context;
    }

    /**
     * Answers at once on the caller's thread, with no network; the real SDK calls back later.
     */
    public static void load(Context context, String adId, LoadListener listener) {
        if (adId.isEmpty()) listener.onAdFailed("empty ad id");
        else listener.onAdLoaded(new MiMoAd(context));
    }

    public View getView() {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(24);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void show(Activity activity, ShowListener listener) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(getView());
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        // Rewards on any close click, even for splash and interstitial ads, unlike a real rewarded
        // ad, which rewards a finished view.
        close.setOnClickListener(v -> {
            listener.onAdReward();
            dialog.dismiss();
        });
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(frame);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
