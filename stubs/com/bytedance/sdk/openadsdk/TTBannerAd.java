package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner. Its view is a placeholder: one solid blue View of the slot's
 * accepted size.
 */
public class TTBannerAd {

    private final View bannerView;

    TTBannerAd(Context context, AdSlot slot) {
        bannerView = new View(context);
        bannerView.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        bannerView.setMinimumWidth(slot.getImgAcceptedWidth());
        bannerView.setMinimumHeight(slot.getImgAcceptedHeight());
    }

    public View getBannerView() {
        return bannerView;
    }
}
