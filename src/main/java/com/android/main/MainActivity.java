/*
 * Base Activity that hosts the Unity player. onCreate records the running instance in the static
 * mActivity, which the ad layer reads, and makes a new UnityPlayer the content view. Subclasses say
 * how an action reaches the player's GL thread.
 */
package com.android.main;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public abstract class MainActivity extends Activity {

    public static MainActivity mActivity;

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    public abstract void invokeQueueGLThreadEvent(Runnable action);
}
