/*
 * Stand-in for the ad SDK's callback of a native ad.
 */
package com.evvario.ad.sdk;

public interface AdCallBack {
	void showAdFail();

	void onSuccess();
}
