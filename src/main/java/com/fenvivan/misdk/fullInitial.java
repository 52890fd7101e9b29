package com.fenvivan.misdk;

import android.app.Activity;

import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.MiMoAd;

/**
 * 全屏广告: the ad SDK shows it full screen with a close button. An ad shows once.
 */
public class fullInitial {
    private final String callBack;
    private Activity activity;
    private MiMoAd ad;
    private MiMoAd shown;

    public fullInitial(){
        this("fullInterstitialAdCallBack");
    }

    protected fullInitial(String _callBack){
        callBack = _callBack;
    }

    public void init(Activity _activity){
        activity = _activity;
    }

    public void loadAd(String id){
        MiMoAd.load(activity,id,new MiMoAd.LoadListener() {
            @Override
            public void onAdLoaded(MiMoAd _ad){
                ad = _ad;
                callUnity("LoadSuccess");
                onLoaded();
            }
            @Override
            public void onAdFailed(String error){
                androidUtils.log(error);
                callUnity("LoadFail");
            }
        });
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

    protected void onLoaded(){
    }

    protected void onReward(){
    }

    protected void callUnity(String message){
        unityUtils.callUnity("SDKListener",callBack,message);
    }
}
