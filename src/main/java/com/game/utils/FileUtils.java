/*
 * Copies an asset of the app to a file. The copy runs on a thread of its own, and its outcome is
 * posted to the main thread, so a callback set right after copyAssetsToSD returns is told.
 */
package com.game.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only one instance is ever built; later getInstance calls return it and ignore their context
 * argument.
 */
public class FileUtils {

    private static FileUtils instance;

    private final Context context;
    /**
     * Outcomes are posted through this main-looper handler, so onSuccess and onFailed always run
     * on the main thread, never on the copying thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One callback field is shared by every copy; report reads it only when its posted runnable
     * runs, so a callback set after copyAssetsToSD returns is still used.
     */
    private FileOperateCallback callback;

    private FileUtils(Context context) {
        // The application context is kept instead of the one passed in, so the singleton does not
        // hold on to an Activity that is handed to it.
        this.context = context.getApplicationContext();
    }

    public static synchronized FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /**
     * Returns at once, before the copy finishes, so a caller can chain setFileOperateCallback; the
     * outcome arrives later through report.
     */
    public FileUtils copyAssetsToSD(final String assetName, final String destPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    copy(assetName, new File(destPath));
                } catch (IOException e) {
                    // Only IOException is caught; a null error is how report tells success from
                    // failure.
                    error = e.toString();
                }
                report(error);
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    private void copy(String assetName, File dest) throws IOException {
        File parent = dest.getParentFile();
        // Missing parent folders are created; if the parent is not a directory and mkdirs fails,
        // for example because a plain file has that name, the copy stops here.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // try-with-resources closes both streams even when a read or write fails; an existing
        // destination file is overwritten.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns -1; a 20000-byte asset takes writes of
            // 8192, 8192 and 3616 bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private void report(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // If no callback is set by the time the posted runnable runs, the outcome is
                // dropped.
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(error);
                }
            }
        });
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
