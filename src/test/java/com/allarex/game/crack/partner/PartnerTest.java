/*
 * Drives the older Partner of the partner package through the same calls the game uses, and checks
 * the log, the banner container and the ad requests. Game.start() resets both Partners' init flags
 * and launches AppActivity, which already initialises the ttad Partner, so the tests clear the log
 * or hand in a TestAdNative before checking. This Partner tags its analytics lines with aid 0, and
 * its show calls load ads without any flag being set.
 */
package com.allarex.game.crack.partner;

import static com.allarex.game.crack.Game.idle;
import static com.allarex.game.crack.Game.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.allarex.game.crack.AppActivity;
import com.allarex.game.crack.Game;
import com.allarex.game.crack.R;
import com.allarex.game.crack.TestAdNative;
import com.allarex.game.crack.ttad.common.RewardTTAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The older Partner, called the same way as the current one. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    /**
     * Log tag of the analytics calls; log(TEA) returns their messages in the order they were
     * written.
     */
    private static final String TEA = "TeaAgent";

    @Test
    public void initSetsUpOwnAnalyticsOnce() {
        AppActivity activity = Game.start().get();
        // Drops the lines written during launch, so only the two init calls below are counted.
        ShadowLog.clear();
        Partner.init(activity);
        Partner.init(activity);

        assertEquals("init app zheshibunengren [channel ttad_12, aid 0]", log(TEA).get(0));
        assertEquals("event lauchgame {\"lauch\":\"1\"} [channel ttad_12, aid 0]", log(TEA).get(1));
        assertEquals(2, log(TEA).size());
        // Two init calls leave one init line, one launch event and one SDK start, so the second
        // call adds nothing.
        assertEquals(1, log("TTAdSdk").size());
    }

    @Test
    public void showCallsNeedNoFlags() {
        AppActivity activity = Game.start().get();
        Partner.init(activity);
        // The banner view is static and outlives earlier tests; clearing it makes the show call
        // load a fresh banner.
        Game.setStatic(BannerTTAD.class, "mBannerView", null);
        TestAdNative ads = new TestAdNative(activity);
        InteractionTTAD.init(activity, ads);
        RewardTTAD.init(activity, ads);

        Partner.Js2Java_ShowBannerTTAD();
        Partner.Js2Java_ShowInsertTTAD();
        Partner.Js2Java_ShowRewardTTAD();
        idle();
        FrameLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.findViewById(R.id.tv_native_ad_title)).getText().length() > 0);
        // BannerTTAD keeps its own client, so slot 0 is the interstitial request and slot 1 the
        // reward request.
        assertEquals(600, ads.slots.get(0).getImgAcceptedWidth());
        assertEquals(600, ads.slots.get(0).getImgAcceptedHeight());
        assertEquals("看视频得奖励", ads.slots.get(1).getRewardName());

        Partner.Js2Java_HideBannerTTAD();
        idle();
        assertEquals(View.INVISIBLE, container.getVisibility());
    }

    @Test
    public void bannerWithoutAdsShowsNoDataToast() {
        AppActivity activity = Game.start().get();
        Game.setStatic(BannerTTAD.class, "mBannerView", null);
        TestAdNative ads = new TestAdNative(activity);
        ads.noAds = true;
        BannerTTAD.init(activity, ads);
        BannerTTAD.loadBannerAD();

        assertEquals("没有广告数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void resumeAndPauseReachAnalytics() {
        AppActivity activity = Game.start().get();
        Partner.init(activity);
        ShadowLog.clear();
        Partner.onResume();
        Partner.onPause();

        assertEquals("resume " + activity + " [channel ttad_12, aid 0]", log(TEA).get(0));
        assertEquals("pause " + activity + " [channel ttad_12, aid 0]", log(TEA).get(1));
    }
}
