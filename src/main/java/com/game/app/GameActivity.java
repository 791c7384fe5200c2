/*
 * Hosts the Unity player, loads the native-lib library and records itself in the static mActivity
 * so that static entry points can reach it. It also hands the Application to native code during
 * creation. Static helpers do their UI work through mActivity.runOnUiThread: a toast, the
 * item-info overlay and banner removal. They are therefore meaningful only after onCreate has run.
 * Rewarded-video completion arrives through onComplete and is forwarded to the native rvComplete
 * on the Unity GL thread, which is reached by reflection.
 */
package com.game.app;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pb.zjxye.R;

import com.android.main.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GameActivity extends MainActivity {
    static final int HANDLER_MSG_CALLJAVA = 1000;

    private static RelativeLayout mBannerContainer;
    private static RelativeLayout mItemInfo;

    static {
        // Loaded in the static initializer so that the native methods rvComplete and adNative are
        // linked before any instance can call them.
        System.loadLibrary("native-lib");
    }

    public static void hideUnitySplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // new Handler() binds to the looper of the current thread, which is the UI thread
                // here because this runs inside runOnUiThread. Removal waits 1000 ms, and
                // resetting the field to null makes later calls do nothing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mBannerContainer != null) {
                            ((ViewGroup) mBannerContainer.getParent()).removeView(mBannerContainer);
                            mBannerContainer = null;
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Assigned in onCreate and dereferenced by every static helper. hideUnitySplash does not check
     * it for null, unlike isHuaWei, showTip, showItemInfo and hideItemInfo.
     */
    static public GameActivity mActivity;

    /**
     * Returns true only when an activity exists and its package name contains the substring
     * huawei. For example, com.x.huawei gives true, and a null mActivity gives false.
     */
    public static boolean isHuaWei() {
        if ((null == mActivity) || (!mActivity.getPackageName().contains("huawei"))) {
            return false;
        } else {
            return true;
        }
    }

    private native void rvComplete(boolean completed);

    private native void adNative(Application app);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The splash cover over the Unity player, which hideUnitySplash takes away.
        mBannerContainer = new RelativeLayout(this);
        mBannerContainer.setBackgroundColor(Color.BLACK);
        addContentView(mBannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActivity = this;
        // Runs after mActivity is assigned and passes the Application object to the native library
        // loaded in the static block.
        adNative(getApplication());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, including back, goes to the Unity player, and the result of injectEvent is
        // returned as is. The activity's default key handling is never invoked.
        return mUnityPlayer.injectEvent(event);
    }


    public static void showTip() {
        if (null == GameActivity.mActivity) {
            return;
        }
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText( GameActivity.mActivity,"Not Enough Diamonds!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * completed is captured by the Runnable, so the native rvComplete runs on the Unity GL thread
     * rather than the thread that reported completion.
     */
    public void onComplete(boolean completed) {
        invokeQueueGLThreadEvent(new Runnable() {
            @Override
            public void run() {
                rvComplete(completed);
            }
        });
    }

    // Runs the action on the Unity player's GL thread through its non-public queueGLThreadEvent.
    @Override
    public void invokeQueueGLThreadEvent(Runnable action) {
        try {
            // The lookup is repeated on every call. getDeclaredMethod finds only methods declared
            // directly on the player's runtime class, not inherited ones.
            Method method = mUnityPlayer.getClass().getDeclaredMethod("queueGLThreadEvent", Runnable.class);
            method.setAccessible(true);
            method.invoke(mUnityPlayer, action);
        } catch (NoSuchMethodException e) {
            // Each failure is printed to stderr and not rethrown, so the action never runs and the
            // caller is not told.
            System.err.println("Method not found: " + e.getMessage());
        } catch (IllegalAccessException e) {
            System.err.println("Illegal access: " + e.getMessage());
        } catch (InvocationTargetException e) {
            System.err.println("Invocation target exception: " + e.getMessage());
        }
    }

    public static void showItemInfo() {
        if (null == GameActivity.mActivity) {
            return;
        }
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call inflates the overlay and adds it full-screen on top of the
                // content. Later calls only make it visible again, and only while it still has a
                // parent.
                if (null != mItemInfo) {
                    if (null != mItemInfo.getParent()) {
                        mItemInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    mItemInfo = (RelativeLayout) (LayoutInflater.from(mActivity).inflate(R.layout.activity_item_info, null));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mActivity.addContentView(mItemInfo, layoutParams);
                }
            }
        });
    }

    public static void hideItemInfo() {
        if (null == GameActivity.mActivity) {
            return;
        }
        // Returns early when the overlay was never created. The field is checked again on the UI
        // thread, where the Runnable reads it.
        if (null == GameActivity.mItemInfo) {
            return;
        }
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mItemInfo) {
                    if (null != mItemInfo.getParent()) {
                        mItemInfo.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
