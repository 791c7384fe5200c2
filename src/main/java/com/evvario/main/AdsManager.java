/*
 * Joins the game's ad bridge, com.game.ad.AdInterface, to the ad layer, com.evvario.ad.AdInterface.
 * A rewarded video's result goes back to the game through GameActivity.onComplete.
 */
package com.evvario.main;

import com.evvario.ad.AdInterface;
import com.evvario.ad.sdk.RewardCallback;
import com.game.app.GameActivity;

public class AdsManager {

    public static void showReward() {
        AdInterface.ShowRewardedVideo(new RewardCallback() {
            @Override
            public void onRewardResult(boolean earned) {
                GameActivity.mActivity.onComplete(earned);
            }
        });
    }

    public static void showInterstitial(int type) {
        AdInterface.ShowInterstitial(String.valueOf(type));
    }
}
