/*
 * Runs the plug-in's calls once in the order a game would, on a Robolectric Activity. It drains
 * the main Looper after each call whose answer arrives by post, and prints what each call returns.
 */
package com.draderel.ghskyadslib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Unity's part, for a try without the game: it does what the game does with the plug-in and
 * prints what each call returns. Start it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Sends Log output to the console, so the SDK's and Unity's logged messages appear between
        // the printed results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the plug-in is created, as the tests also do.
        UnityPlayer.currentActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        UnityPluginManager plugin = new UnityPluginManager();

        plugin.Initialize();
        // Runs the posted load answers. Without this, CanPlayAd would still print false.
        idle();
        System.out.println("CanPlayAd: " + plugin.CanPlayAd());
        System.out.println("PlayAd");
        plugin.PlayAd();
        idle();
        System.out.println("CanPlayAd: " + plugin.CanPlayAd());
        System.out.println("ShowInterstitialAds");
        plugin.ShowInterstitialAds();
        idle();
        plugin.ShowBannerAds();
        // The banner is added straight into the content view, so any child there means it is
        // showing.
        System.out.println("ShowBannerAds, banner in the content: " + (content.getChildCount() > 0));
        plugin.HideBannerAds();
        System.out.println("HideBannerAds, banner in the content: " + (content.getChildCount() > 0));
        System.out.println("GetVersionName: " + plugin.GetVersionName());
        System.out.println("GetVersionCode: " + plugin.GetVersionCode());
    }

    /**
     * Runs every task queued on the main Looper, which is where the ad callbacks are posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
