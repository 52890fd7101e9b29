/*
 * Holds the ids used by the ad and game code: game_appid and game_appkey fill MiAppInfo, ad_appid
 * goes to MiMoNewSdk.init, and each ad_ value selects one ad unit.
 */
package com.fenvivan.misdk;

public class sdkAdId {
    //游戏对外
    public static final String game_appkey="YOUR_GAME_APP_KEY";
    public static final String game_appid="YOUR_GAME_APP_ID";
    //正式广告id
    public static final String ad_splash  ="YOUR_SPLASH_AD_ID";
    public static final String ad_banner ="YOUR_BANNER_AD_ID";
    public static final String ad_rewardVideo="YOUR_REWARD_VIDEO_AD_ID";
    public static final String ad_fullInit="YOUR_FULL_INTERSTITIAL_AD_ID";
    public static final String ad_template = "YOUR_TEMPLATE_AD_ID";
    public static final String ad_appid = "YOUR_GAME_APP_ID";

}
