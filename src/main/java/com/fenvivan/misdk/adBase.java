/*
 * Loads a MiMo ad for one format and reports each outcome to Unity's SDKListener object, calling
 * the method the subclass names. init must come first, as loading and showing use its activity.
 */
package com.fenvivan.misdk;

import android.app.Activity;

import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.MiMoAd;

/**
 * What the ad formats share: the activity, the loaded ad and the Unity callback they report on.
 */
class adBase {
    private final String callBack;
    protected Activity activity;
    protected MiMoAd ad;

    adBase(String _callBack){
        callBack = _callBack;
    }

    public void init(Activity _activity){
        activity = _activity;
    }

    public void loadAd(String id){
        MiMoAd.load(activity,id,new MiMoAd.LoadListener() {
            @Override
            public void onAdLoaded(MiMoAd _ad){
                // Set before LoadSuccess and onLoaded, so a show they prompt finds it; a failed
                // load leaves any earlier ad in place.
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

    protected void onLoaded(){
    }

    protected void callUnity(String message){
        unityUtils.callUnity("SDKListener",callBack,message);
    }
}
