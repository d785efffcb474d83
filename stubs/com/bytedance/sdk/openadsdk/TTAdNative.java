package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK's loader. It makes no network request: each load answers on the main
 * thread, as the SDK answers asynchronously. A slot with a code id gets an ad, a slot with an
 * empty code id gets onError.
 */
public class TTAdNative {

    static final int ERROR_NO_CODE_ID = 1;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        load(slot, listener, () -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            // Loaded and cached arrive in the same post, back to back. The real SDK reports the
            // cache only once the video is downloaded.
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        load(slot, listener, () -> listener.onBannerAdLoad(new TTBannerAd(context, slot)));
    }

    private static void load(AdSlot slot, ErrorListener listener, Runnable onLoaded) {
        post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(ERROR_NO_CODE_ID, "no code id in the ad slot");
            } else {
                onLoaded.run();
            }
        });
    }

    /** Runs on the main thread later, as the SDK's callbacks do. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
