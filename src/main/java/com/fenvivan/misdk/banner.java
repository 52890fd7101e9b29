package com.fenvivan.misdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.MiMoAd;

/**
 * 横幅广告: shown in a container laid over the activity, at the bottom.
 */
public class banner {
    private final String callBack;
    protected FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private Activity activity;
    private FrameLayout container;
    private MiMoAd ad;

    public banner(){
        this("bannerAdCallBack");
    }

    protected banner(String _callBack){
        callBack = _callBack;
    }

    public void init(Activity _activity){
        activity = _activity;
        container = new FrameLayout(activity);
    }

    public void loadAd(String id){
        MiMoAd.load(activity,id,new MiMoAd.LoadListener() {
            @Override
            public void onAdLoaded(MiMoAd _ad){
                ad = _ad;
                callUnity("LoadSuccess");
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
        container.removeAllViews();
        container.addView(ad.getView());
        container.setLayoutParams(layout);
        if(container.getParent()==null) activity.addContentView(container,layout);
    }

    public void closeAd(){
        if(container.getParent()!=null){
            ((ViewGroup)container.getParent()).removeView(container);
            callUnity("Close");
        }
    }

    private void callUnity(String message){
        unityUtils.callUnity("SDKListener",callBack,message);
    }
}
