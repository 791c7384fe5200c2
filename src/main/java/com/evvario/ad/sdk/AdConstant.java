/*
 * Holds the placement identifiers and app key used by the ad layer; several slots share the same
 * identifier string, so they refer to one placement.
 */
package com.evvario.ad.sdk;

public class AdConstant {
	/** 友盟appkey */
	public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
	/**
	 * Passed by ShowRewardedVideo; AD_REWARDVIDEO_2 is used by interstitial case "4".
	 */
	public static final String AD_REWARDVIDEO_1 = "10000012323";
	public static final String AD_REWARDVIDEO_2 = "10000012326";
	public static final String AD_BANNER_ID_1 = "1000009111";
	public static final String AD_BANNER_ID_2 = "1000009111";
	/**
	 * Used by interstitial case "1-1".
	 */
	public static final String AD_INTERSTITIAL_ID_1 = "10000012324";
	public static final String AD_INTERSTITIAL_ID_2 = "10000012119";
	public static final String AD_INTERSTITIAL_ID_3 = "10000012119";
	public static final String AD_FEED_ID_1 = "10000012319";
	public static final String AD_FEED_ID_2 = "10000012319";
	public static final String AD_ICON_FEED_ID = "1000006274";
	public static final String AD_SPLASH_ID = "1000006229";
	public static final String AD_FULLVIDEO_ID = "10000012318";
}
