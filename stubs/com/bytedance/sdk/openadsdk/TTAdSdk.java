// Stand-in for Pangle's ad SDK, no ad service: adManager asks for the permissions itself.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdSdk getAdManager() {
        return new TTAdSdk();
    }

    /**
     * Requests nothing, unlike Pangle's SDK.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
