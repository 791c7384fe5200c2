/*
 * Drives the game's ad calls and checks which lines the ad SDK logs under its tag, in order. Each
 * test starts the app through launch. Ad switches are set as system properties named AD_0, AD_1,
 * AD_3 and AD_5, which read as 0 when unset. The main looper's fake clock is stepped to see timed
 * repeats. After each test the switches are cleared.
 */
package com.game.ad;

import static com.game.app.GameTestSupport.count;
import static com.game.app.GameTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvario.ad.sdk.AdConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/** The game's ad calls, through the bridge and the ad layer down to the SDK and native stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {

    private static final String SDK = "AdManager";

    @Before
    public void start() throws Exception {
        launch();
    }

    @After
    public void clearSwitches() {
        // Clearing the switches after every test puts them back to 0, so one test's settings
        // cannot change the next test's results.
        for (String name : new String[]{"AD_0", "AD_1", "AD_3", "AD_5"}) {
            System.clearProperty(name);
        }
    }

    private static void idle(long seconds) {
        // idleFor advances the main looper's clock and runs every task due within that span;
        // idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> sdkCalls() {
        // Pending main-thread posts are drained before the log is read, so ad calls posted to the
        // main thread are counted.
        idle(0);
        return ShadowLog.getLogsForTag(SDK).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardedVideoCompletesInNativeCodeOnTheGlThread() throws Exception {
        CountDownLatch completed = new CountDownLatch(1);
        AtomicReference<Thread> thread = new AtomicReference<>();
        PrintStream previous = ShadowLog.stream;
        // The log's output stream is swapped for one that watches for the native completion line
        // and records the thread that printed it; the finally block puts the old stream back.
        ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void println(String line) {
                if (line.equals("I/native-lib: rvComplete true")) {
                    thread.set(Thread.currentThread());
                    completed.countDown();
                }
            }
        };
        try {
            assertTrue(AdInterface.showRewardedVideo());
            assertEquals(Arrays.asList("showRewardVideoAd " + AdConstant.AD_REWARDVIDEO_1), sdkCalls());
            // The completion arrives on another thread, so the test waits up to 10 seconds and
            // then checks that this thread is not the main looper's.
            assertTrue(completed.await(10, TimeUnit.SECONDS));
            assertNotSame(Looper.getMainLooper().getThread(), thread.get());
        } finally {
            ShadowLog.stream = previous;
        }
    }

    @Test
    public void interstitialShowsWhatItsKindNames() {
        // With AD_1 at 1 and AD_3 at 100, seven calls are expected to produce these six lines in
        // this order.
        System.setProperty("AD_1", "1");
        System.setProperty("AD_3", "100");
        for (int type : new int[]{1, 2, 3, 4, 9}) {
            AdInterface.showInterstitial(type);
        }
        com.evvario.ad.AdInterface.ShowInterstitial("1-1");
        com.evvario.ad.AdInterface.ShowInterstitial("3-2");
        assertEquals(Arrays.asList("showFullVideoAd", "showNative", "showNative2",
                "showRewardVideoAd2 " + AdConstant.AD_REWARDVIDEO_2,
                "showInterstitialAd " + AdConstant.AD_INTERSTITIAL_ID_1, "showSplash"), sdkCalls());
    }

    @Test
    public void interstitialSwitchesHoldBackRewardedVideo2AndSplash() {
        // With every switch at 0, neither call logs anything.
        AdInterface.showInterstitial(4);
        com.evvario.ad.AdInterface.ShowInterstitial("3-2");
        assertTrue(sdkCalls().isEmpty());
    }

    @Test
    public void bannerShowsHidesAndRepeatsEveryTwentySeconds() {
        // One hide is expected to produce two SDK calls, hideBanner and hideBanner2.
        com.evvario.ad.AdInterface.showBanner(0);
        com.evvario.ad.AdInterface.hideBanner();
        assertEquals(Arrays.asList("showBanner", "hideBanner", "hideBanner2"), sdkCalls());

        com.evvario.ad.AdInterface.autoShowBanner();
        // The one showBanner seen at 19 s is the one logged before autoShowBanner; the repeats
        // land at 20 s and 40 s, which gives counts 1, 2, 3.
        idle(19);
        assertEquals(1, count(SDK, "showBanner"));
        idle(1);
        assertEquals(2, count(SDK, "showBanner"));
        idle(20);
        assertEquals(3, count(SDK, "showBanner"));
    }

    @Test
    public void iconAdFollowsItsPercentageRepeatsAndHides() {
        // With AD_5 unset (0), the icon is not shown; at 100 it is.
        com.evvario.ad.AdInterface.showInGameIconAd();
        assertTrue(sdkCalls().isEmpty());

        System.setProperty("AD_5", "100");
        com.evvario.ad.AdInterface.showInGameIconAd();
        assertEquals(1, count(SDK, "showIcon"));
        com.evvario.ad.AdInterface.autoIconAd();
        // The icon repeats after 45 s: the count is still 1 at 44 s and reaches 2 at 45 s.
        idle(44);
        assertEquals(1, count(SDK, "showIcon"));
        idle(1);
        assertEquals(2, count(SDK, "showIcon"));

        com.evvario.ad.AdInterface.hideIngameIconAd();
        assertEquals(1, count(SDK, "hideIcon"));
    }

    @Test
    public void nativeAdTakesTheBannersPlaceAndGivesItBack() {
        // A native ad is expected to hide both banners before it shows.
        com.evvario.ad.AdInterface.showNative("pause");
        assertEquals(Arrays.asList("hideBanner", "hideBanner2", "showNative"), sdkCalls());
        // The log is cleared so the next list holds only the lines that hideNative produces.
        ShadowLog.clear();
        com.evvario.ad.AdInterface.hideNative();
        assertEquals(Arrays.asList("hideNative 0", "showBanner"), sdkCalls());
    }

    @Test
    public void levelGateOpensOnlyAboveZero() {
        // AD_0 unset reads as 0, which keeps the gate shut; 1 opens it.
        assertFalse(com.evvario.ad.AdInterface.isOpenOtherLevel());
        System.setProperty("AD_0", "1");
        assertTrue(com.evvario.ad.AdInterface.isOpenOtherLevel());
    }

    @Test
    public void levelAndFullVideoCallsLogTheirValue() {
        // These two calls log only under the xNative tag and reach no SDK method.
        AdInterface.setCurLevel(7);
        AdInterface.showFullVideo(2);
        assertEquals(1, count("xNative", "-----setCurLevel 7"));
        assertEquals(1, count("xNative", "-----showFullVideo 2"));
        assertTrue(sdkCalls().isEmpty());
    }
}
