package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point, so that this library builds and runs without the real
 * SDK, which the game ships. It keeps one manager for the process.
 */
public class TTAdSdk {

    private static TTAdManager sManager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.d("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName + " debug=" + config.debug);
        sManager = new TTAdManager();
        return sManager;
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return sManager;
    }
}
