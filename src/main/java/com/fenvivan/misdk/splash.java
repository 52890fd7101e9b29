/*
 * Reports on splashAdCallBack; requestAd only loads, and the onLoaded hook shows, so one call does
 * both.
 */
package com.fenvivan.misdk;

/**
 * 开屏广告: shown as soon as it has loaded.
 */
public class splash extends fullInitial {
    public splash(){
        super("splashAdCallBack");
    }

    public void requestAd(String id){
        loadAd(id);
    }

    @Override
    protected void onLoaded(){
        showAd();
    }
}
