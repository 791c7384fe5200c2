/*
 * Static bridge that forwards ad requests from game code to AdsManager. Interstitial requests are
 * posted to the UI thread of the single GameActivity instance, while rewarded video is requested
 * directly on the caller's thread.
 */
package com.game.ad;

import android.util.Log;

import com.game.app.GameActivity;
import com.evvario.main.AdsManager;

public class AdInterface {

    private static final String TAG = "xNative";
    private static Object lock = new Object( );

    private static int level = 0;

    /**
     * Calls AdsManager.showReward on the caller's thread and always returns true, without checking
     * any result.
     */
    public static boolean showRewardedVideo( ) {
        AdsManager.showReward();
        return true;
    }

    /**
     * Depends on GameActivity.mActivity, which is set in GameActivity.onCreate. The type is final
     * so that the anonymous Runnable can capture it.
     */
    public static void showInterstitial( final int type ) {
        GameActivity.mActivity.runOnUiThread( new Runnable( ) {
            @Override
            public void run() {
                AdsManager.showInterstitial(type);
            }
        } );
    }

    public static void setCurLevel(int curLevel ) {
        Log.i(TAG,"-----setCurLevel "+curLevel);
        level = curLevel;
    }

    public static void showFullVideo(int vt ) {
        Log.i(TAG,"-----showFullVideo "+vt);
        GameActivity.mActivity.runOnUiThread( new Runnable( ) {
            @Override
            public void run() {

            }
        } );
    }
}
