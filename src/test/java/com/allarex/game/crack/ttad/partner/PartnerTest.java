/*
 * Checks the ttad Partner the game calls through its bridge: one-time set-up at launch, analytics
 * for resume, pause, register and watched videos, the reward video's preload, show and result sent
 * back to the scripts, and the dropping of ads that are switched off. Game.start() resets the init
 * flag and launches AppActivity, whose onCreate and onResume already call this Partner.
 */
package com.allarex.game.crack.ttad.partner;

import static com.allarex.game.crack.Game.idle;
import static com.allarex.game.crack.Game.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.allarex.game.crack.AppActivity;
import com.allarex.game.crack.Game;
import com.allarex.game.crack.R;
import com.allarex.game.crack.TestAdNative;
import com.allarex.game.crack.ttad.common.BITeaAgent;
import com.allarex.game.crack.ttad.common.BannerTTAD;
import com.allarex.game.crack.ttad.common.FullScreenTTAD;
import com.allarex.game.crack.ttad.common.InteractionTTAD;
import com.allarex.game.crack.ttad.common.RewardTTAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    private static final String TEA = "TeaAgent";
    private static final String REWARD = "ttadSDK java rewardAD";
    /**
     * Logged each time a reward video has been loaded and kept.
     */
    private static final String KEPT = "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ rewardVideoAd loaded ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~";

    @Test
    public void startSetsUpAnalyticsAndAdsOnce() {
        AppActivity activity = Game.start().get();

        assertTrue(activity.findViewById(R.id.banner_container) instanceof FrameLayout);
        // Launch gives the init line and the launch event from onCreate, then the resume line from
        // onResume.
        assertEquals(Arrays.asList(
                "init app zheshibunengren [channel ttad_12, aid 162911]",
                "event lauchgame {\"lauch\":\"1\"} [channel ttad_12, aid 162911]",
                "resume " + activity + " [channel ttad_12, aid 162911]"), log(TEA));
        assertEquals(1, log("TTAdSdk").size());
        assertEquals(1, log("WebMapCtl").size());

        // A second init, from another activity, is ignored: every count stays the same because
        // sInit is already set.
        Partner.init(Robolectric.buildActivity(AppActivity.class).get());
        assertEquals(3, log(TEA).size());
        assertEquals(1, log("TTAdSdk").size());
        assertEquals(1, log("WebMapCtl").size());
    }

    @Test
    public void resumeAndPauseReachAnalytics() {
        ActivityController<AppActivity> game = Game.start();
        game.pause();

        String activity = game.get().toString();
        // Indices 2 and 3, because the init line and the launch event come first.
        assertEquals("resume " + activity + " [channel ttad_12, aid 162911]", log(TEA).get(2));
        assertEquals("pause " + activity + " [channel ttad_12, aid 162911]", log(TEA).get(3));
    }

    @Test
    public void preloadKeepsRewardVideo() {
        Game.start();
        Partner.Js2Java_PreloadTTAD();
        idle();
        assertTrue(log(REWARD).contains(KEPT));
        assertTrue(log(REWARD).contains("成功缓存reward视频"));
        // Preload keeps only the reward video; no full-screen line is logged.
        assertTrue(log("ttadSDK java fullScreenAD").isEmpty());

        // A kept video shows at once, without running the looper.
        RewardTTAD.loadRewardAD();
        assertTrue(log(REWARD).contains("rewardVideoAd show"));
    }

    @Test
    public void closedRewardVideoReachesGame() throws InterruptedException {
        Game.start();
        Partner.Js2Java_PreloadTTAD();
        idle();
        Partner.Js2Java_ShowRewardTTAD();
        idle();
        Game.awaitEngine();

        assertTrue(log(REWARD).contains("verify:true amount:30 name:看视频得奖励"));
        // Two loads: the preload and a new one after the shown video closed; WebMapCtl logs once
        // at init and once for the result.
        assertEquals(2, log(REWARD).stream().filter(KEPT::equals).count());
        assertEquals(Arrays.asList("evalString Partner.Java2Js_RewardTTADResult(\"1\")"), log("Cocos2dxJavascriptJavaBridge"));
        assertEquals(2, log("WebMapCtl").size());
    }

    @Test
    public void rewardShowWithNoneKeptShowsNothingAndLoads() {
        AppActivity activity = Game.start().get();
        TestAdNative ads = new TestAdNative(activity);
        ads.error = "no fill";
        RewardTTAD.init(activity, ads);
        Partner.Js2Java_ShowRewardTTAD(); // shows what an earlier launch may have kept
        idle();
        ShadowLog.clear();

        // Nothing is kept now, so the call shows nothing and requests again; with the error set,
        // slots holds one request per show call.
        Partner.Js2Java_ShowRewardTTAD();
        idle();

        assertFalse(log(REWARD).contains("rewardVideoAd show"));
        assertEquals(2, ads.slots.size());
        assertTrue(log(REWARD).contains("rewardVideoAd error msg:no fill"));
    }

    @Test
    public void registerReachesAnalytics() {
        Game.start();
        Partner.Js2Java_BITeaAgentRegister();
        idle();

        assertTrue(log(TEA).contains("register toutiao true [channel ttad_12, aid 162911]"));
    }

    @Test
    public void watchedVideoReachesAnalyticsAsPurchase() {
        Game.start();
        BITeaAgent.watchVideoBITeaAgent();

        assertTrue(log(TEA).contains("purchase rewardad ttad12_rewardAD 920291536 x1 null null true 1 [channel ttad_12, aid 162911]"));
    }

    @Test
    public void adsWhoseFlagIsOffAreDropped() {
        AppActivity activity = Game.start().get();
        TestAdNative ads = new TestAdNative(activity);
        BannerTTAD.init(activity, ads);
        InteractionTTAD.init(activity, ads);
        FullScreenTTAD.init(activity, ads);
        // Four rounds reach the fourth call, at which full-screen would show; no request and a
        // still-visible container mean banner, interstitial and full-screen are all switched off.
        for (int i = 0; i < 4; i++) {
            Partner.Js2Java_ShowBannerTTAD();
            Partner.Js2Java_ShowInsertTTAD();
            Partner.Js2Java_ShowFullScreenTTAD();
        }
        Partner.Js2Java_HideBannerTTAD();
        idle();

        assertTrue(ads.slots.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
    }
}
