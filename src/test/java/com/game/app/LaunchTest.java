/*
 * Starts the app from its manifest launch intent and checks the wiring: the application object
 * that GameApp.getGameApp returns, the same activity in the static fields of both GameActivity and
 * MainActivity, the UnityPlayer as the first child of the content frame, and one native start-up
 * line.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.android.main.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app starts from its manifest; run alone, this is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void appStarts() throws Exception {
        // Echoes every log line to standard output, so a run of this test shows the app's log.
        ShadowLog.stream = System.out;
        GameActivity activity = GameTestSupport.launch();

        assertSame(RuntimeEnvironment.getApplication(), GameApp.getGameApp());
        assertSame(activity, GameActivity.mActivity);
        assertSame(activity, MainActivity.mActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // Exactly one native-lib line naming the application class is expected from start-up.
        assertEquals(1, GameTestSupport.count("native-lib", "adNative com.game.app.GameApp"));
    }
}
