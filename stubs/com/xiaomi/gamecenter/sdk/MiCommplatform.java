// Stand-in for Xiaomi's game-center SDK, a sign-in service with no server: miLogin and miAppExit
// answer with the codes that system properties name, so that each branch of the caller can run.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    /**
     * Both callbacks come at once, with no permissions listed; the real SDK ends its splash screen
     * before onMiSplashEnd.
     */
    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<>(), 0);
        listener.onMiSplashEnd();
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = Integer.getInteger("mi.login.code", 0);
        listener.finishLoginProcess(code, code != 0 ? null : new MiAccountInfo(
                String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString(), System.getProperty("user.name")));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(Integer.getInteger("mi.exit.code", 10001));
    }
}
