package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitial. Showing it posts onAdShow, then onAdDismiss.
 */
public class TTInteractionAd {

    /** The stand-in's ads open a browser page; 4 would be a download ad. */
    static final int INTERACTION_TYPE_BROWSER = 2;

    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /** Never called: the stand-in's ads are not download ads. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.post(() -> {
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }
}
