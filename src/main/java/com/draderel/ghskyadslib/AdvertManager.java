/*
 * Wraps the ad SDK as one shared instance that loads, holds and shows four kinds of ads:
 * interstitial, full-screen video, reward video and banner. initSDK must run first, because it
 * creates the loader that every load method uses, and then it starts one load of each kind. Each
 * load callback stores its ad in a field. Each show method runs on the UI thread, shows the stored
 * ad and sets the field to null, so an ad is shown at most once. The can* methods report whether
 * an ad is held and, if none is, start a new load. Reward outcomes go to
 * UnityPluginManager.m_instance, which reports them to Unity and requests the next reward ad.
 */
package com.draderel.ghskyadslib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class AdvertManager {


    /**
     * Created in initSDK. Every load method calls it, so a load that runs before initSDK fails
     * with a NullPointerException.
     */
    private TTAdNative mTTAdNative;


    /**
     * Holds the last interaction ad that loaded and has not been shown yet. showInterstitialAds
     * clears it.
     */
    private TTInteractionAd mttInteractionAd;

    /**
     * showInterstitialAds uses this ad before it tries the interaction ad.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Set by the reward load callback and set to null again by showRewardVideoAds.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * The view of the last banner that loaded. Each successful banner load replaces it.
     */
    private View mBannerView;



    private boolean canPlayVideoAds; //是否可以播放视频广告





    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static AdvertManager Instance;

    /**
     * getInstance overwrites this on every call, so the context from the latest caller is the one
     * used by later loads and shows. The show methods cast it to Activity, so it must be an
     * Activity when they run.
     */
    static public Context mContext;

    /**
     * The instance is created only on the first call, but mContext is replaced on every call.
     * UnityPluginManager passes its current Activity each time it calls.
     */
    public static AdvertManager getInstance(Context context) {
        if (Instance==null){
            Instance=new AdvertManager();
        }
        mContext=context;
        return  Instance;
    }


    /**
     * These are passed to TTAdManagerHolder.init. Only the values from the first initialization
     * take effect, because the holder initializes only once.
     */
    String appID="YOUR_APP_ID";
    String appName="Squashy Bugs";

    /**
     * Each ID becomes the code ID of the AdSlot for that ad kind.
     */
    String bannerID="YOUR_BANNER_SLOT_ID";
    String interstitialID="YOUR_INTERSTITIAL_SLOT_ID";
    String interstitialVideoID="YOUR_INTERSTITIAL_VIDEO_SLOT_ID";
    String rewardVideoID="YOUR_REWARD_VIDEO_SLOT_ID";
    String umengID="YOUR_UMENG_APP_KEY";
    /**
     * Passed into the SDK config as its debug flag.
     */
    boolean debug=false;

    String TAG="ADS";

    /**
     * Holds the verification flag from the last onRewardVerify callback.
     */
    boolean callbackVerify=false;


    /**
     * The order of steps matters. TTAdManagerHolder.get throws until init has run, and the init*
     * calls below need mTTAdNative to exist before they load.
     */
    public void initSDK(){
        TTAdManagerHolder.init(mContext,appID,appName,debug);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);

      // The four ad kinds start loading immediately, and each load completes asynchronously.
      initInterstitialAds();
        initVideoAds();
        initBanner();



        initInterstitialVideoAds();



    }


    /**
     * Built once in initInterstitialAds and reused by every reload, so loadInterstitialAds depends
     * on initInterstitialAds having run first.
     */
    AdSlot interstitialSlot;

   void initInterstitialAds(){

        // 创建广告请求参数AdSlot
        interstitialSlot = new AdSlot.Builder()
                //必要参数：该次广告请求的广告代码位
                .setCodeId(interstitialID)
                //可选参数：本次广告请求是否支持深度链接
                .setSupportDeepLink(true)
                //必要参数：本次广告请求，要求返回的广告的宽高,单位:像素px.该信息影响广告的具体返回形式.
                .setImageAcceptedSize(900, 600)
        .build();

        loadInterstitialAds();


    }



   /**
    * On success it attaches the listeners and then stores the ad. On error it only logs and leaves
    * mttInteractionAd unchanged. No retry happens here; the next canInterstitialAds call that
    * finds no ad starts a new load.
    */
   void loadInterstitialAds(){
        //请求广告，请求结果回调到onError或者onInteractionAdLoad中
        mTTAdNative.loadInteractionAd(interstitialSlot, new TTAdNative.InteractionAdListener(){
             @Override
             public void onError(int i, String s) {
                 Log.d(TAG,"code: "+ i+"  message: "+s);
             }

             //返回广告结果
             @Override
             public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                 //设置广告交互监听回调
                 ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                     //广告被点击
                     @Override
                     public void onAdClicked() {
                         Log.d(TAG,"被点击");
                     }
                     //广告被展示
                     @Override
                     public void onAdShow() {
                         Log.d(TAG,"被展示");
                     }
                     //广告消失
                     @Override
                     public void onAdDismiss() {

                         Log.d(TAG,"插屏广告消失");
                     }
                 });

                 //下载类广告(交互类型4)设置下载监听
                 if (ttInteractionAd.getInteractionType() == 4) {
                     ttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
                         @Override
                         public void onIdle() {
                             Log.d(TAG,"点击开始下载");
                         }

                         @Override
                         public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                             Log.d(TAG,"下载中");
                         }

                         @Override
                         public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                             Log.d(TAG,"下载暂停");
                         }

                         @Override
                         public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                             Log.d(TAG,"下载失败");
                         }

                         @Override
                         public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                             Log.d(TAG,"下载完成");
                         }

                         @Override
                         public void onInstalled(String fileName, String appName) {
                             Log.d(TAG,"安装完成");
                         }
                     });
                 }
                 // The ad is stored only after its listeners are attached, so showInterstitialAds
                 // never sees an ad without them.
                 mttInteractionAd=ttInteractionAd;

             }
         });

    }

    /**
     * Built once in initInterstitialVideoAds. Reloads from canInterstitialVideoAds reuse it.
     */
    AdSlot interstitialVideoSlot;

    void initInterstitialVideoAds(){
        interstitialVideoSlot = new AdSlot.Builder()
                //必要参数：该次广告请求的广告代码位
                .setCodeId(interstitialVideoID)
                //可选参数：本次广告请求是否支持深度链接
                .setSupportDeepLink(true)
                //必要参数：本次广告请求，要求返回的广告的宽高,单位:像素px.该信息影响广告的具体返回形式.
                .setImageAcceptedSize(1080, 1920)
                //可选参数：本次广告请求希望获取的广告的屏幕朝向
                .setOrientation(2)
                .build();

        loadInterstitialVideoAds();



    }


    /**
     * The ad is stored in onFullScreenVideoAdLoad, not in onFullScreenVideoCached.
     * canInterstitialVideoAds therefore returns true as soon as the ad loads, which can be before
     * its video is cached.
     */
    void loadInterstitialVideoAds(){
        //请求广告，结果回调到onFullScreenVideoAdLoad和onError中。
        mTTAdNative.loadFullScreenVideoAd(interstitialVideoSlot, new TTAdNative.FullScreenVideoAdListener() {
            //视频广告加载失败的回调
            @Override
            public void onError (int code, String message) {
                Log.d(TAG,message);
            }

            //视频广告加载成功的回调
            @Override
            public void onFullScreenVideoAdLoad (TTFullScreenVideoAd ad) {
                Log.d(TAG,"FullVideoAd loaded");
                mttFullVideoAd= ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"FullVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG,"FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG,"FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG,"FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG,"FullVideoAd skipped");
                    }
                });


            }

            //视频广告素材加载到本地的回调
            @Override
            public void onFullScreenVideoCached () {
                Log.d(TAG,"FullVideoAd video cached");
            }
        });
    }





    /**
     * Returns true while a video ad is held. Otherwise it starts a load and returns false, so the
     * caller can fall back now and the video can be ready next time. Each false call sends another
     * request, even if an earlier one has not completed.
     */
    public boolean canInterstitialVideoAds(){
       if ( mttFullVideoAd!=null) return true;

        loadInterstitialVideoAds();
        return false;

    }

    /**
     * Follows the same pattern as canInterstitialVideoAds, but for the interaction ad.
     */
    public boolean canInterstitialAds(){

        if ( mttInteractionAd!=null) return true;

        loadInterstitialAds();
        return false;

    }


    /**
     * Both checks also load ads as a side effect. Example: the video field is null and an
     * interaction ad is held. A video load starts, and the interaction ad is shown and cleared.
     * Showing an ad never starts a reload by itself, so the next call finds both fields null,
     * starts both loads and shows nothing.
     */
    public void showInterstitialAds(){


        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (canInterstitialVideoAds()) {
                    mttFullVideoAd.showFullScreenVideoAd((Activity) mContext);
                    mttFullVideoAd=null;
                } else if (canInterstitialAds()){
                    mttInteractionAd.showInteractionAd((Activity) mContext);
                    mttInteractionAd=null;
                }
            }
        });

    }



    /**
     * Built once in initVideoAds. Every later reward load reuses it.
     */
    AdSlot rewardVideoSlot;

    /**
     * The reward name and amount set here are the values the SDK reports back in onRewardVerify.
     */
    void initVideoAds(){


        rewardVideoSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(rewardVideoID)
                //支持deeplink
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                //奖励名称
                .setRewardName("金币")
                //约定的奖励金额
                .setRewardAmount(0)
                //设置激励视频服务端验证的自定义userID
                .setUserID("user123")
                //媒体额外信息，会透传到服务端回调（选填）
                .setMediaExtra("media_extra")
                //视频广告的横竖屏设置
                .setOrientation(2)
                .build();


        loadVideoAds();


    }






    /**
     * Called from initVideoAds, from canPlayVideo, and from UnityPluginManager.RequestAd, which
     * PlayAdCallback calls after every reported outcome. That last path is how a new reward ad is
     * requested after each one is used.
     */
    void loadVideoAds(){

        mTTAdNative.loadRewardVideoAd(rewardVideoSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG,"code: "+ i+"  message: "+s);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG,"rewardVideoAd video cached");
                canPlayVideoAds=true;

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG,"rewardVideoAd loaded");
                mttRewardVideoAd=ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG,"rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG,"rewardVideoAd close");

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG,"rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG,"rewardVideoAd error");
                        // This requires UnityPluginManager.Initialize to have run, because
                        // m_instance is null until then. PlayAdCallback reports "fail" to Unity
                        // and then requests a new reward ad.
                        UnityPluginManager.m_instance.PlayAdCallback("fail");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG,"verify:"+ rewardVerify+" amount:"+rewardAmount+" name:"+rewardName);

                        // Unity receives "success" only when the SDK's verification flag is true.
                        // Any other result is reported as "fail".
                        callbackVerify = rewardVerify;
                        if (callbackVerify) {
                            UnityPluginManager.m_instance.PlayAdCallback("success");

                        } else {
                            //奖励校验失败
                            UnityPluginManager.m_instance.PlayAdCallback("fail");
                        }
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });


            }
        });


    }


    /**
     * If no ad is held, this only logs and does not start a load, unlike canPlayVideo. The next ad
     * is requested by PlayAdCallback once a result arrives, or by a later canPlayVideo call.
     */
    public void showRewardVideoAds(){

        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ( mttRewardVideoAd!=null) {
                    mttRewardVideoAd.showRewardVideoAd((Activity) mContext);
                    mttRewardVideoAd=null;
                } else
              Log.d(TAG,"请先加载广告");

            }
        });



    }

    /**
     * Returns true while a reward ad is held. Otherwise it starts a load and returns false.
     */
    public boolean canPlayVideo(){
        if (mttRewardVideoAd!= null) return true;
        loadVideoAds();
        return false;

    }




    /**
     * Built once in initBanner and reused by the reload in showBanner.
     */
    AdSlot bannerSlot;

    void initBanner(){

        bannerSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(bannerID)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //设置图片的大小
                .setImageAcceptedSize(600, 257)
                .build();

        loadBanner();
    }

   /**
    * On error it only logs, and mBannerView keeps its previous value.
    */
   void loadBanner(){
        mTTAdNative.loadBannerAd(bannerSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG,"code: "+ i+"  message: "+s);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                Log.d(TAG,"bannerAd loaded");
                mBannerView = ad.getBannerView();
            }
        });
    }


    /**
     * The parent check keeps the same view from being added twice, because Android does not allow
     * a view to be added to a second parent. The banner is added over the activity content at the
     * bottom, with its own wrap-content size.
     */
    public void showBanner(){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //展示Banner广告
                // With no banner loaded yet, start a load and show nothing, as canPlayVideo does.
                if (mBannerView == null) {
                    loadBanner();
                } else if (mBannerView.getParent() == null) {
                    ((Activity)mContext).addContentView(mBannerView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
            }
        });

            }

    public void hideBanner(){

        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //隐藏Banner广告
                // The banner stays loaded, so the next showBanner shows it again.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
            }
        });

    }


    public void showAds(){

        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {



            }
        });

    }

}
