/*
 * Starts the app in each test and calls GameActivity's static helpers, then steps the main
 * looper's fake clock by exact milliseconds to see when their posted view changes land. The
 * content frame starts with two children: the UnityPlayer and a RelativeLayout cover above it. The
 * tests check the cover's one-second removal, the item-info view being reused rather than added
 * again, the diamond toast, the isHuaWei check and key routing.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The static helpers that the game calls once GameActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityHelpersTest {

    private static void idleMillis(long millis) {
        // With 0, only tasks already due run; the helpers post their work, so each call is
        // followed by at least idleMillis(0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ViewGroup content(GameActivity activity) {
        // android.R.id.content is the frame that holds the content view and any views added over
        // it.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void splashCoverGoesOneSecondAfterHideUnitySplash() throws Exception {
        ViewGroup content = content(GameTestSupport.launch());
        assertEquals(2, content.getChildCount());
        View cover = content.getChildAt(1);
        assertTrue(cover instanceof RelativeLayout);

        GameActivity.hideUnitySplash();
        // The cover is still attached at 999 ms and is gone at 1000 ms.
        idleMillis(999);
        assertSame(content, cover.getParent());
        idleMillis(1);
        assertNull(cover.getParent());

        // A second call after the cover is gone is expected not to fail, and leaves only the
        // UnityPlayer.
        GameActivity.hideUnitySplash();
        idleMillis(1000);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void itemInfoIsInflatedOnceThenHiddenAndShownAgain() throws Exception {
        ViewGroup content = content(GameTestSupport.launch());
        // Hiding before any show adds nothing, so the count stays at 2.
        GameActivity.hideItemInfo();
        idleMillis(0);
        assertEquals(2, content.getChildCount());

        GameActivity.showItemInfo();
        idleMillis(0);
        // The first show adds a full-size third child; later hide and show calls only toggle that
        // same view between GONE and VISIBLE, and the count stays at 3.
        assertEquals(3, content.getChildCount());
        View info = content.getChildAt(2);
        assertTrue(info instanceof RelativeLayout);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, info.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, info.getLayoutParams().height);

        GameActivity.hideItemInfo();
        idleMillis(0);
        assertEquals(View.GONE, info.getVisibility());
        GameActivity.showItemInfo();
        idleMillis(0);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(3, content.getChildCount());
    }

    @Test
    public void tipShowsNotEnoughDiamonds() throws Exception {
        GameTestSupport.launch();
        GameActivity.showTip();
        idleMillis(0);
        assertEquals("Not Enough Diamonds!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isHuaWeiIsFalseWithoutActivityAndForThisPackage() throws Exception {
        // With no activity set, isHuaWei is expected to return false rather than throw.
        GameActivity.mActivity = null;
        assertFalse(GameActivity.isHuaWei());
        assertNotNull(GameTestSupport.launch());
        assertFalse(GameActivity.isHuaWei());
    }

    @Test
    public void everyKeyGoesToTheUnityPlayer() throws Exception {
        GameActivity activity = GameTestSupport.launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is consumed and handed to the UnityPlayer exactly once, and the activity does not
        // finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, GameTestSupport.count("UnityPlayer", "injectEvent " + KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
