/*
 * Shows the loaded ad's view in one FrameLayout laid over the activity's content and placed by
 * layout, which template replaces before loading. A second show reuses the container and swaps in
 * the ad's view; closeAd removes the container and reports Close, or does nothing when none is up,
 * and the ad stays loaded for another show.
 */
package com.fenvivan.misdk;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 横幅广告: shown in a container laid over the activity, at the bottom.
 */
public class banner extends adBase {
    protected FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private FrameLayout container;

    public banner(){
        this("bannerAdCallBack");
    }

    protected banner(String _callBack){
        super(_callBack);
    }

    public void showAd(){
        if(ad==null){
            callUnity("ShowFail");
            return;
        }
        if(container==null) activity.addContentView(container = new FrameLayout(activity),layout);
        // Re-applied on every show, so new params reach an existing container.
        container.setLayoutParams(layout);
        container.removeAllViews();
        container.addView(ad.getView());
    }

    public void closeAd(){
        if(container!=null){
            ((ViewGroup)container.getParent()).removeView(container);
            container = null;
            callUnity("Close");
        }
    }
}
