/*
 * Checks the ttad interstitial: a loaded ad shows at once as a dialog, the size it asks for, the
 * error toast, and that only a download ad gets a download listener.
 */
package com.allarex.game.crack.ttad.common;

import static com.allarex.game.crack.Game.idle;
import static com.allarex.game.crack.Game.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allarex.game.crack.AppActivity;
import com.allarex.game.crack.Game;
import com.allarex.game.crack.TestAdNative;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InteractionTTADTest {
    private static final String TAG = "ttadSDK java interactionAD";

    @Test
    public void interstitialShowsOnLoad() {
        Game.start();
        InteractionTTAD.loadInteractionAd();
        idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(log(TAG).contains("被展示"));
    }

    /**
     * The request is square at screen width less 50, so a 480-pixel-wide screen asks for 430 by
     * 430; the toast joins code and message with two spaces.
     */
    @Test
    public void asksSquareOfScreenWidthLessFiftyAndToastsError() {
        AppActivity activity = Game.start().get();
        TestAdNative ads = new TestAdNative(activity);
        ads.error = "no fill";
        InteractionTTAD.init(activity, ads);
        InteractionTTAD.loadInteractionAd();

        AdSlot slot = ads.slots.get(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width - 50, slot.getImgAcceptedWidth());
        assertEquals(width - 50, slot.getImgAcceptedHeight());
        assertEquals("code: 40000  message: no fill", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyDownloadAdGetsDownloadListener() {
        AppActivity activity = Game.start().get();
        TestAdNative ads = new TestAdNative(activity);
        InteractionTTAD.init(activity, ads);
        InteractionTTAD.loadInteractionAd();
        assertFalse(log(TAG).contains("点击开始下载"));

        ads.interactionType = TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
        InteractionTTAD.loadInteractionAd();
        assertTrue(log(TAG).contains("点击开始下载"));
    }
}
