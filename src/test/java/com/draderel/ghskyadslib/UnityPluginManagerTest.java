/*
 * Tests the plug-in's calls against Robolectric, with fresh singletons, a fresh Activity and a
 * fresh plug-in for each test. Ad answers are posted to the main Looper, so tests call idle to
 * deliver them. Results are then checked through CanPlayAd, the AdvertManager, or the messages
 * read back from ShadowLog under the tags ADS and Unity.
 */
package com.draderel.ghskyadslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Drives the plug-in as Unity does, with the ad SDK's and Unity's stand-ins from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class UnityPluginManagerTest {

    private Activity activity;
    private UnityPluginManager plugin;

    @Before
    public void setUp() {
        // Robolectric keeps static state from test to test.
        AdvertManager.Instance = null;
        // Clearing both singletons makes each test build new managers against its own Activity,
        // instead of reusing the previous test's.
        UnityPluginManager.m_instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        plugin = new UnityPluginManager();
    }

    /** Lets the SDK's answers, posted to the main Looper, arrive. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages logged under one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Counts exact matches only, so a message with extra text is not counted.
     */
    private static int count(String tag, String message) {
        int n = 0;
        for (String logged : logs(tag)) {
            if (logged.equals(message)) n++;
        }
        return n;
    }

    @Test
    public void initializePreloadsEveryAdKind() {
        plugin.Initialize();
        idle();

        assertTrue(plugin.CanPlayAd());
        assertTrue(AdvertManager.Instance.canInterstitialVideoAds());
        assertTrue(AdvertManager.Instance.canInterstitialAds());
    }

    @Test
    public void canPlayAdAndRequestAdLoadRewardVideos() {
        plugin.Initialize();
        // Checked before idle: the loads are only posted, so nothing is ready yet.
        assertFalse(plugin.CanPlayAd());
        idle();
        assertEquals(2, count("ADS", "rewardVideoAd loaded"));
        assertTrue(plugin.CanPlayAd());

        plugin.RequestAd();
        idle();
        // RequestAd adds one more reward load to the two from Initialize, giving three.
        assertEquals(3, count("ADS", "rewardVideoAd loaded"));
    }

    @Test
    public void playAdRewardsUnityAndLoadsTheNextAd() {
        plugin.Initialize();
        idle();

        plugin.PlayAd();
        // Showing uses up the loaded ad, so CanPlayAd stays false until the posted callbacks run.
        assertFalse(plugin.CanPlayAd());
        idle();

        assertEquals(List.of("SDKManager.PlayAdCallback(success)"), logs("Unity"));
        assertTrue(plugin.CanPlayAd());
    }

    @Test
    public void playAdWithNothingLoadedSendsNothingToUnity() {
        plugin.Initialize();
        // No idle between Initialize and PlayAd, so no ad has loaded when it is asked to play.
        plugin.PlayAd();
        idle();

        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void playAdCallbackReportsAnythingButSuccessAsFail() {
        plugin.Initialize();
        plugin.PlayAdCallback("cancelled");

        assertEquals(List.of("SDKManager.PlayAdCallback(fail)"), logs("Unity"));
    }

    @Test
    public void showInterstitialAdsShowsTheVideoFirstThenTheInterstitialThenNothing() {
        plugin.Initialize();
        idle();

        plugin.ShowInterstitialAds();
        idle();
        assertEquals(1, count("ADS", "FullVideoAd show"));
        // The first call plays the full-screen video only; the interstitial has not shown.
        assertEquals(0, count("ADS", "被展示"));

        // Of these two calls, one shows the interstitial and the other shows nothing, so each
        // message count stays at one.
        plugin.ShowInterstitialAds();
        plugin.ShowInterstitialAds();
        idle();
        assertEquals(1, count("ADS", "FullVideoAd show"));
        assertEquals(1, count("ADS", "被展示"));
    }

    @Test
    public void versionComesFromTheHostPackageOrFallsBack() {
        PackageInfo info = new PackageInfo();
        info.packageName = activity.getPackageName();
        info.versionName = "2.4.1";
        info.versionCode = 241;
        // Registers version data for the host package in the shadow PackageManager, so the plug-in
        // reads these values.
        shadowOf(activity.getPackageManager()).installPackage(info);
        assertEquals("2.4.1", plugin.GetVersionName());
        assertEquals(241, plugin.GetVersionCode());

        // With the package removed the lookup fails, and the plug-in falls back to unknown and 1.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        assertEquals("unknown", plugin.GetVersionName());
        assertEquals(1, plugin.GetVersionCode());
    }

    @Test
    public void aFailedLoadLeavesNothingToShow() {
        // An empty code id makes the stub loader answer with onError instead of an ad; it is set
        // on the same instance that Initialize will use.
        AdvertManager.getInstance(activity).rewardVideoID = "";
        plugin.Initialize();
        idle();

        assertFalse(plugin.CanPlayAd());
        // Still false after a further idle, so nothing becomes available later either.
        idle();
        assertFalse(plugin.CanPlayAd());
    }

    @Test
    public void bannerShowsHidesAndShowsAgain() {
        plugin.Initialize();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);

        plugin.ShowBannerAds();
        assertEquals(1, content.getChildCount());
        View banner = content.getChildAt(0);

        plugin.HideBannerAds();
        assertEquals(0, content.getChildCount());

        plugin.ShowBannerAds();
        // Showing again puts back the same view instance.
        assertSame(banner, content.getChildAt(0));
    }
}
