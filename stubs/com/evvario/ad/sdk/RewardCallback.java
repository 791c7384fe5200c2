/*
 * Stand-in for the ad SDK's callback of a rewarded video: it is told whether the reward was earned.
 */
package com.evvario.ad.sdk;

public interface RewardCallback {
	void onRewardResult(boolean earned);
}
