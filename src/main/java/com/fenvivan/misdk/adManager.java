/*
 * Serves as the static entry point the game uses for ads: initAd prepares everything, and the
 * other methods forward load, show and close requests to one wrapper per ad type, passing the unit
 * id from sdkAdId. State lives in static fields shared by all calls, so initAd must run before
 * anything else. Only loadBannerAd checks for this, and it answers Unity with LoadFail.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class adManager {
    private static Activity unityActivity;
    private static splash splash;//开屏广告
    private static banner banner;//横幅广告
    private static  rewarded rewarded ;//激励广告
    private static fullInitial fullInitial;//插屏/全屏广告
    private static template template;
    public static IMediationConfigInitListener initListener;//初始化回调
    /**
     * Kept false, so miAdInit builds the config with debug and staging both off.
     */
    public static final boolean is_test = false;
    /**
     * Order matters here: requestPermission and the wrappers need unityActivity, and initListener
     * must be stored before miAdInit reads it. Each call replaces the previous wrappers with new
     * ones.
     */
    public static void initAd(IMediationConfigInitListener _initListener){
        unityActivity = unityUtils.getActivity();//unity游戏中的那个主播activity
        requestPermission();//系统申请权限
        initListener = _initListener;
        adManager.miAdInit();
        splash = new splash();
        splash.init(unityActivity);
        banner = new banner();
        banner.init(unityActivity);
        rewarded = new rewarded();
        rewarded.init(unityActivity);
        fullInitial = new fullInitial();
        fullInitial.init(unityActivity);
        template = new template();
        template.init(unityActivity);

    }
    /**
     * 申请权限
     */
    public static void requestPermission() {
        // The checks run one after another without waiting for answers, since requestPermissions
        // is asynchronous, so a single call can open up to three requests and phone state can be
        // asked for twice. Any exception is printed and swallowed, so initAd still continues.
        try {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(unityActivity);
            // Runtime checks apply from API 23. Request code 100 covers storage plus phone state,
            // and code 1 covers location and phone state alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(unityActivity,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(unityActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 100);
            }
            if (ActivityCompat.checkSelfPermission(unityActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
                ActivityCompat.requestPermissions(unityActivity, permissions, 1);
            }
            int hasReadPhoneStatePermission = ActivityCompat.checkSelfPermission(unityActivity, "android.permission.READ_PHONE_STATE");
            if (hasReadPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {"android.permission.READ_PHONE_STATE"};
                ActivityCompat.requestPermissions(unityActivity, permissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化广告系统
     */
    public static void miAdInit() {
        // Registers the ad SDK with the app id from sdkAdId and the label "SDK测试". initListener
        // receives the result, and it is still null if this is called directly before initAd.
        MiMoNewSdk.init(unityActivity, sdkAdId.ad_appid,"SDK测试",
                new MIMOAdSdkConfig.Builder()
                .setDebug(is_test)
                .setStaging(is_test)
                .build()
                , initListener);
    }

    public static void loadBannerAd(){
        // When initAd has not run, Unity still gets a bannerAdCallBack of LoadFail rather than no
        // answer.
        if(banner==null){
            androidUtils.log("banner is not exist");
            unityUtils.callUnity("SDKListener","bannerAdCallBack","LoadFail");
            return;
        }else{
            androidUtils.log("加载的横幅为"+ sdkAdId.ad_banner);
            banner.loadAd(sdkAdId.ad_banner);
        }
    }
    /**
     * Unlike loadBannerAd, this and the remaining methods assume initAd has already created the
     * wrapper.
     */
    public static void closeBannerAd(){
        banner.closeAd();
    }
    public static void  showBannerAd(){
        banner.showAd();
    }
    public static void loadRewardVideoAd(){
        androidUtils.log("加载的激励为"+ sdkAdId.ad_rewardVideo);
        rewarded.loadAd(sdkAdId.ad_rewardVideo);
    }
    public static void showRewardVideoAd(){
        rewarded.showAd();
    }
    public static void loadFullInterstitialAd(){
        androidUtils.log("加载的全屏为"+ sdkAdId.ad_fullInit);
        fullInitial.loadAd(sdkAdId.ad_fullInit);
    }
    public static void showFullInterstitialAd(){
        fullInitial.showAd();
    }
    public static void closeFullInterstitialAd(){
        fullInitial.closeAd();
    }
    public static void requestSplashAd(){
        androidUtils.log("加载的开屏为"+ sdkAdId.ad_splash);
        splash.requestAd(sdkAdId.ad_splash);
    }
    /**
     * The position, the four paddings and the size are passed unchanged to template.loadAd after
     * the unit id.
     */
    public static void loadTemplateAd(int position, int padding_l, int padding_t, int padding_r, int padding_b,int _mWidth,int _mHeight){
        androidUtils.log("加载的信息流为"+ sdkAdId.ad_template);
        template.loadAd(sdkAdId.ad_template,position,padding_l,padding_t,padding_r,padding_b,_mWidth,_mHeight);
    }
    public static void showTemplateAd(){
        template.showAd();
    }
    public static void closeTemplateAd(){
        template.closeAd();
    }

}
