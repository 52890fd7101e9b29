/*
 * Initializes MiCommplatform with the game id and key from sdkAdId when the process starts. Once
 * the SDK finishes its init process, it tells Unity's SDKListener object through MiGameInit with
 * "initProcess".
 */
package com.fenvivan.misdk;

import androidx.multidex.MultiDexApplication;

import com.fenvivan.utils.androidUtils;
import com.fenvivan.utils.unityUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MMApplication extends MultiDexApplication {
    private static final String TAG = "MMApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        miGameInit();

    }




    /**
     * 初始化
     */
    private void miGameInit(){
        androidUtils.log("初始化APP");
        MiAppInfo appInfo=new MiAppInfo();
        appInfo.setAppId(sdkAdId.game_appid);
        appInfo.setAppKey(sdkAdId.game_appkey);
        // Passes the Application itself as the context, so this runs without needing any Unity
        // activity; the splash-end callback sends nothing.
        MiCommplatform.Init(this,appInfo,new OnInitProcessListener() {
            public void finishInitProcess(List<String> listPermission,int requestCode)
            {
                unityUtils.callUnity("SDKListener","MiGameInit","initProcess");
            }
            @Override
            public void onMiSplashEnd()
            {

            }
        });

    }
}
