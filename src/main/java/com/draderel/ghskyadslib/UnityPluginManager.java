/*
 * Gives Unity a set of calls that drive AdvertManager. It finds Unity's current activity through
 * reflection on UnityPlayer and passes it to AdvertManager.getInstance on every call. Reward
 * results come back through PlayAdCallback, which forwards them with UnitySendMessage to the
 * "SDKManager" object and then requests the next reward ad. Initialize must be called first,
 * because it sets m_instance, which AdvertManager's reward callbacks call into, and it starts the
 * SDK.
 */
package com.draderel.ghskyadslib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

public class UnityPluginManager {

	/**
	 * Only the first instance that calls Initialize is stored here.
	 */
	public static UnityPluginManager m_instance;
	private Activity _unityActivity;
	public void PayPurchase(String s) {


	}

	public UnityPluginManager(){
	 }

	/**
	 * Reads the static currentActivity field of UnityPlayer and caches the result. If the lookup
	 * fails, it returns null and tries again on the next call. Once an activity is cached, it is
	 * returned even if Unity's current activity later changes.
	 */
	Activity GetActivity(){
		if(_unityActivity == null) {
				try {
						Class<?> c = Class.forName("com.unity3d.player.UnityPlayer");
						Field f = c.getDeclaredField("currentActivity"); 
						_unityActivity = (Activity)f.get(c); 
					}catch(ClassNotFoundException|NoSuchFieldException|IllegalAccessException ex) {
				
					}
			}
			
			return _unityActivity;
	}
	
	
	/**
	 * Invokes the static UnityPlayer.UnitySendMessage(gameObject, funcName, args) through
	 * reflection. It returns false if any reflection step throws and true otherwise;
	 * PlayAdCallback does not check the result.
	 */
	boolean CallUnity( String gameObject,String funcName,String args
	){
		
			try {
					Class<?> c = Class.forName("com.unity3d.player.UnityPlayer");
					Method m = c.getMethod("UnitySendMessage",String.class,String.class,String.class);
					m.invoke(c,gameObject,funcName,args);
				} catch (ClassNotFoundException |NoSuchMethodException  | IllegalAccessException  | InvocationTargetException ex) {
						
						return false;
				}
			return true;
	
	}
	
	
	 public void Initialize() {

		 Log.d("UnityPluginManager" , "Initialize()" + " " + Thread.currentThread().getName() + "--" + Thread.currentThread().getId());

		 if (m_instance == null) {
			m_instance = this;
		}
			 
             InitSDK();
	 }
	 
	 
	 void InitSDK() {

		 AdvertManager.getInstance( GetActivity()).initSDK();


	 }

	public boolean CanPlayAd(){
		return AdvertManager.getInstance( GetActivity()).canPlayVideo();
	}

	public void RequestAd(){
		AdvertManager.getInstance( GetActivity()).loadVideoAds();
	}
	String TAG="ADS";
	public void PlayAd(){

		AdvertManager.getInstance( GetActivity()).showRewardVideoAds();
	}

	/**
	 * Any state other than "success" is sent to Unity as "fail". A reload always follows, so the
	 * next reward ad starts loading after each outcome.
	 */
	public void PlayAdCallback(String state) {
		Log.d(TAG, "playAdCallback: " + state);
		if (state.equals("success")) {
			CallUnity("SDKManager", "PlayAdCallback", "success");
		} else {
			CallUnity("SDKManager", "PlayAdCallback", "fail");
		}
		RequestAd();
	}





	public void ShowBannerAds(){
		AdvertManager.getInstance( GetActivity()).showBanner();
	}


	public void HideBannerAds(){
		AdvertManager.getInstance( GetActivity()).hideBanner();
	}

	public void ShowInterstitialAds(){
        Log.d(TAG,"ShowInterstitialAds");
		AdvertManager.getInstance( GetActivity()).showInterstitialAds();

	}

	
	
	//检查权限  
    boolean CheckAuthor(){
      // Below Android 6.0 permissions are granted at install, so this returns true. From 6.0 on,
      // both permissions must be granted.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){  
          //低于6.0，不需要进行运行时权限检查
          return true;  
      }
      return ContextCompat.checkSelfPermission(this.GetActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(this.GetActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
	
	
	//获取版本名
	public String GetVersionName() {  
		// Returns "unknown" if the package lookup throws.
		Context mContext = this.GetActivity().getApplicationContext();
        try {  
            PackageInfo packageInfo = mContext.getPackageManager()  
                .getPackageInfo(mContext.getPackageName(), 0);
            Log.d("DsrunSdkManager", "getVersion:" + packageInfo.versionName);
            return packageInfo.versionName;  
        } catch (Exception e) {  
            e.printStackTrace();  
            return "unknown";  
        }  
    }
	//获取版本号
	public int GetVersionCode() {  
		// Returns 1 if the package lookup throws.
		Context mContext = this.GetActivity().getApplicationContext();
        try {  
            PackageInfo packageInfo = mContext.getPackageManager()  
                .getPackageInfo(mContext.getPackageName(), 0);
            Log.d("DsrunSdkManager", "VersionCode:" + packageInfo.versionCode);
            return packageInfo.versionCode;  
        } catch (Exception e) {  
            e.printStackTrace();  
            return 1;  
        }  
    }      
	
	
	  /**
	   * Builds a string of eight random decimal digits, such as "04718253". Leading zeros are kept
	   * because the digits are appended as text.
	   */
	  private String GetSerial() {

			Random rand = new Random();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < 8; i++)
			{
				int randNum = rand.nextInt(10);
				sb.append(randNum);
			}
			return sb.toString();
	  }
	  

	  
}
