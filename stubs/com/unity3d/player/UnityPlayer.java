/*
 * Stand-in for the Unity engine's player view; the engine itself is not rebuilt here. It is a
 * FrameLayout made from the activity. Keys handed to it are logged and consumed, and actions
 * queued for the GL thread run on a thread of the player's own.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class UnityPlayer extends FrameLayout {

    private static final String TAG = "UnityPlayer";

    private final ExecutorService glThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "UnityGLThread");
            thread.setDaemon(true);
            return thread;
        }
    });

    public UnityPlayer(Context context) {
        super(context);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.i(TAG, "injectEvent " + event.getKeyCode());
        return true;
    }

    void queueGLThreadEvent(Runnable action) {
        glThread.execute(action);
    }
}
