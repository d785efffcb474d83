/*
 * Starts the ad SDK at most once per process and hands out its ad manager. init builds the config
 * from the given app ID, name and debug flag and starts the SDK only the first time it is called.
 * get throws a RuntimeException until then, so callers must call init first, as
 * AdvertManager.initSDK does.
 */
package com.draderel.ghskyadslib;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns, so if init throws, the flag stays false and the next
     * init call tries again.
     */
    private static boolean sInit;






    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Any later call, even with a different app ID or name, does nothing.
     */
    public static void init(Context context,String appID,String appName,boolean debug){
        doInit(context,appID,appName,debug);
    }

    private static void doInit(Context context,String appID,String appName,boolean debug) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context,appID,appName,debug));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context,String appID,String appName,boolean debug) {
        return new TTAdConfig.Builder()
                .appId(appID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1) //标题栏主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                 .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(debug) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build();
    }
}
