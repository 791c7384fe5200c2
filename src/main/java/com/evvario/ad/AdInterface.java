/*
 * Routes the game's ad requests to AdManager, gating each one on AdManager.isShowAd, the noAds
 * flag and, for some kinds, a server-side switch value read from CustomEvents. Two
 * self-rescheduling Runnables on a shared Handler show the banner every 20 seconds and the icon ad
 * every 45 seconds once started. Native, banner and splash calls are coordinated so that showing a
 * native ad hides the banner and hiding it brings the banner back. Work that must touch views is
 * posted to MainActivity.mActivity's UI thread.
 */
package com.evvario.ad;

import android.os.Handler;
import android.util.Log;

import com.android.main.MainActivity;
import com.evvario.ad.sdk.AdCallBack;
import com.evvario.ad.sdk.AdConstant;
import com.evvario.ad.sdk.AdManager;
import com.evvario.ad.sdk.CustomEvents;
import com.evvario.ad.sdk.RewardCallback;

/**
 * <p>Description: 广告对接类</p>
 */
public class AdInterface {
	public static final String TAG = "xNative_CustomEvents";
	public static boolean isSlashInit;
	/**
	 * When true, every show and hide method returns before reaching AdManager, and
	 * ShowRewardedVideo reports true without showing anything.
	 */
	private static boolean noAds;
	private static boolean unLockAll;
	
	public static boolean isUnLockAll() {
		return unLockAll;
	}

	/**
	 * Created with no Looper argument, so it is bound to the thread that loads this class; both
	 * auto timers post to it.
	 */
	private static Handler mHandler = new Handler();
	private static int showInter2Timer = 0;
	
	private static Object lock = new Object();

	public static boolean isSuccess = false;
	
	
	/**
	 * Shows the banner and then calls autoShowBanner, which posts this Runnable again, so once
	 * started it repeats every 20 seconds.
	 */
	private static Runnable bannerRunnable = new Runnable(){
		@Override
		public void run() {
			showBanner(0);
			autoShowBanner();
		}		
	};
	private static int bannerType = 0;
	
	public static void autoShowBanner(){
		MainActivity.mActivity.runOnUiThread(new Runnable() {		
			public void run() {
				// Removing before posting keeps at most one pending run, so repeated calls restart
				// the 20-second delay instead of stacking timers.
				mHandler.removeCallbacks(bannerRunnable);
				mHandler.postDelayed(bannerRunnable, 20 * 1000);
			}
		});
	}
	
	public static void showBanner(int type){ //展示Banner
		// Stored before the gates, so the type is recorded even when no banner is shown.
		bannerType = type;
		if( !AdManager.isShowAd() ) { return; }
		if (noAds) {
			return;
		}
		AdManager.showBanner();
	}
	public static void hideBanner(){
		Log.i(TAG, "hideBanner");
		if (noAds) {
			return;
		}
		AdManager.hideBanner();
		AdManager.hideBanner2();
	}
	
	private static Runnable iconRunnable = new Runnable(){
		@Override
		public void run() {
			showInGameIconAd();
			autoIconAd();
		}		
	};
	
	public static void autoIconAd(){
		MainActivity.mActivity.runOnUiThread(new Runnable() {		
			public void run() {
				mHandler.removeCallbacks(iconRunnable);
				mHandler.postDelayed(iconRunnable, 45 * 1000);
			}
		});
	}
	
	/**
	 * AD_5 acts as a percentage: rd is in [0, 100) and the icon shows only when rd <= AD_5. With
	 * AD_5 = 30, rd = 42.7 skips and rd = 12.1 shows; 0 never shows, 100 or more always passes
	 * this check.
	 */
	public static void showInGameIconAd(){ //展示信息流icon，有概率
		if( !AdManager.isShowAd() ) { return; }
		double rd = Math.random() * 100;
		Log.i(TAG, "--CustomEvents AD_5 >> 信息流icon展示概率");
		int showPercent = CustomEvents.getEventSwitch("AD_5");
		Log.i(TAG, "--CustomEvents AD_5: " + showPercent + " AD_5值为0时，不展信息流2");
		if ( showPercent == 0) return;
		Log.i(TAG, "--CustomEvents AD_5: " + showPercent + " 随机值：" + rd);
		if(rd > showPercent) {
			Log.i(TAG, "--CustomEvents 随机值 > AD_5, 不展示信息流2");
			return;
		}
		Log.i(TAG, "--CustomEvents 随机值 <= AD_5,展示信息流2");
		if (noAds) {
			return;
		}
		Log.i(TAG, "showInGameIconAd");
		AdManager.showIcon();
	}
	public static void hideIngameIconAd(){ //关闭信息流icon
		if (noAds) {
			return;
		}
		Log.i(TAG, "hideIngameIconAd");
		AdManager.hideIcon();
	}

	/**
	 * The phase text is only logged; the banner is hidden first so the two do not display
	 * together.
	 */
	public static void showNative(String phase){ //信息流展示。
		if( !AdManager.isShowAd() ) { return; }
		if (noAds) {
			return;
		}
		Log.i(TAG, "showNative " + phase);
		hideBanner();
		showNative();
	}
	private static void showNative() {//信息流1展示
		Log.i(TAG, "--CustomEvents AD_ 5>> 信息流1广告展示概率");
		AdManager.showNative(null);
	}
	private static void showNative2() {//信息流2展示
		Log.i(TAG, "--CustomEvents AD_8 >> 信息流2广告展示概率");
		AdManager.showNative2(new AdCallBack() {
			@Override
			public void showAdFail() {}
			@Override
			public void onSuccess() {
			}
		});
	}
	
	public static void hideNative(){ //关闭信息流
		if (noAds) {
			return;
		}
		AdManager.hideNative(0);
		// Restores the banner with type 1 once the native ad closes.
		showBanner(1);
	}
	
	/**
	 * The ad is posted to the UI thread and runs later, so the returned value is isSuccess as it
	 * stands at call time, not the outcome of this showing; the reward result arrives through
	 * rewardCallback.
	 */
	public static boolean ShowRewardedVideo(final RewardCallback rewardCallback){ //展示视频广告
		if (noAds) {
			return true;
		} else { 
			MainActivity.mActivity.runOnUiThread(new Runnable() {		
				public void run() {
					AdManager.showRewardVideoAd(AdConstant.AD_REWARDVIDEO_1,rewardCallback);
				}
			});
		}
		return isSuccess;
	}
	
	/**
	 * The string picks the ad kind; any value other than the listed ones does nothing after the
	 * two gates.
	 */
	public static void ShowInterstitial(String what){ //展示插屏广告
		if( !AdManager.isShowAd() ) { return; }
		if (noAds) {
			return;
		}
		Log.i(TAG, "ShowInterstitial type: " + what);
		if ("1".equals(what)) { //展示插屏1
			AdManager.showFullVideoAd();
		} else if ("1-1".equals(what)) { //展示插屏1-1
			Log.i(TAG, "--CustomEvents AD_1 >> 插屏1广告展示概率");
			AdManager.showInterstitialAd(AdConstant.AD_INTERSTITIAL_ID_1);
		} else if("2".equals(what)){ //展示信息流1
			showNative();
		} else if("3".equals(what)){ //展示信息流2
			showNative2();
		} else if("4".equals(what)){ //展示激励视频2
			// Case "4" is additionally gated on AD_1 being nonzero.
			if( CustomEvents.getEventSwitch("AD_1") == 0 ) {
				Log.i(TAG, "--CustomEvents AD_0 >> 不满足展示激励视频。。。。");
				return;
			}
			AdManager.showRewardVideoAd2(AdConstant.AD_REWARDVIDEO_2,null);
		} else if("3-2".equals(what)){ //挂起游戏返回到游戏后展示开屏广告
			// Same percentage gate as the icon ad, using AD_3; with AD_3 = 50, rd = 70.2 skips the
			// splash.
			double rd = Math.random() * 100;
			Log.i(TAG, "--CustomEvents AD_3 >> 挂起游戏返回到游戏后展示开屏广告的概率");
			int showPercent = CustomEvents.getEventSwitch("AD_3");
			Log.i(TAG, "--CustomEvents AD_3: " + showPercent + " AD_5值为0时，不展示开屏");
			if ( showPercent == 0 ) return; //AD_3值为0时，不展示开屏
			Log.i(TAG, "--CustomEvents AD_3: " + showPercent + " 随机值："+ rd);
			if(rd > showPercent) { //随机值 > AD_3, 不展示开屏
				Log.i(TAG, "--CustomEvents 随机值 > AD_3, 不展示开屏");
				return;
			}
			Log.i(TAG, "--CustomEvents 随机值 <= AD_3,展示开屏");
			// The splash is posted only when an activity instance exists.
			if(MainActivity.mActivity != null) {
				MainActivity.mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						AdManager.showSplash();
					}
				});
			}
		}
	}
	/**
	 * Only a positive AD_0 opens later levels; zero or a negative value keeps them closed.
	 */
	public static boolean isOpenOtherLevel(){ // 初始关卡之后的关卡是否开启
		if ( CustomEvents.getEventSwitch("AD_0") > 0 ) {
			return true;
		} else {
			return false;
		}
	}

	interface RewardCallBack {}
}
