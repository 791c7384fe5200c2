/*
 * Stand-in for the ad SDK's server-side switches. A switch such as AD_0, AD_1, AD_3 or AD_5 is read
 * from the system property of that name on this machine, and is 0 when unset.
 */
package com.evvario.ad.sdk;

public class CustomEvents {
	public static int getEventSwitch(String name) {
		return Integer.getInteger(name, 0);
	}
}
