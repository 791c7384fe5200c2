/*
 * Writes the game's own log lines to android.util.Log under one tag.
 */
package com.game.app;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
