/*
 * Stand-in for the ad SDK; no ad service is reached. Ads are on, each call logs what it would show,
 * with its placement id where it is given one, and a rewarded video reports a completed view to its
 * callback.
 */
package com.evvario.ad.sdk;

import android.util.Log;

public class AdManager {
	private static final String TAG = "AdManager";

	public static boolean isShowAd() {
		return true;
	}

	public static void showBanner() {
		Log.i(TAG, "showBanner");
	}

	public static void hideBanner() {
		Log.i(TAG, "hideBanner");
	}

	public static void hideBanner2() {
		Log.i(TAG, "hideBanner2");
	}

	public static void showIcon() {
		Log.i(TAG, "showIcon");
	}

	public static void hideIcon() {
		Log.i(TAG, "hideIcon");
	}

	public static void showNative(AdCallBack callBack) {
		Log.i(TAG, "showNative");
	}

	public static void showNative2(AdCallBack callBack) {
		Log.i(TAG, "showNative2");
		callBack.onSuccess();
	}

	public static void hideNative(int index) {
		Log.i(TAG, "hideNative " + index);
	}

	public static void showRewardVideoAd(String id, RewardCallback callback) {
		showRewardVideo("showRewardVideoAd " + id, callback);
	}

	public static void showRewardVideoAd2(String id, RewardCallback callback) {
		showRewardVideo("showRewardVideoAd2 " + id, callback);
	}

	private static void showRewardVideo(String line, RewardCallback callback) {
		Log.i(TAG, line);
		if (callback != null) {
			callback.onRewardResult(true);
		}
	}

	public static void showFullVideoAd() {
		Log.i(TAG, "showFullVideoAd");
	}

	public static void showInterstitialAd(String id) {
		Log.i(TAG, "showInterstitialAd " + id);
	}

	public static void showSplash() {
		Log.i(TAG, "showSplash");
	}
}
