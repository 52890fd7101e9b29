/*
 * Shows a loaded ad full screen through the SDK and reports Close when it closes. showAd moves ad
 * into shown, so each load serves one show and a repeat without reloading reports ShowFail;
 * closeAd acts only while one is shown, and rewards go to onReward, empty here.
 */
package com.fenvivan.misdk;

import com.xiaomi.ad.mediation.MiMoAd;

/**
 * 全屏广告: the ad SDK shows it full screen with a close button. An ad shows once.
 */
public class fullInitial extends adBase {
    private MiMoAd shown;

    public fullInitial(){
        this("fullInterstitialAdCallBack");
    }

    protected fullInitial(String _callBack){
        super(_callBack);
    }

    public void showAd(){
        if(ad==null){
            callUnity("ShowFail");
            return;
        }
        shown = ad;
        ad = null;
        shown.show(activity,new MiMoAd.ShowListener() {
            @Override
            public void onAdReward(){
                onReward();
            }
            @Override
            public void onAdClosed(){
                shown = null;
                callUnity("Close");
            }
        });
    }

    public void closeAd(){
        if(shown!=null) shown.close();
    }

    protected void onReward(){
    }
}
