/*
 * Checks the ttad banner: loading into the banner container, the creative button per interaction
 * type and download state, the dislike dialog, hiding, reuse of a shown banner and the error
 * toasts. Each test starts a fresh activity and clears BannerTTAD's static banner view; the
 * TestAdNative's slots list counts the requests and its downloadListener exposes the listener the
 * banner set.
 */
package com.allarex.game.crack.ttad.common;

import static com.allarex.game.crack.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allarex.game.crack.AppActivity;
import com.allarex.game.crack.Game;
import com.allarex.game.crack.TestAdNative;
import com.allarex.game.crack.ttad.BuildConfig;
import com.allarex.game.crack.ttad.R;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerTTADTest {
    private AppActivity activity;
    private FrameLayout container;
    private TestAdNative ads;

    @Before
    public void start() {
        activity = Game.start().get();
        container = activity.findViewById(R.id.banner_container);
        ads = new TestAdNative(activity);
        Game.setStatic(BannerTTAD.class, "mBannerView", null);
    }

    /**
     * Clears the kept banner so each call makes a new request, then returns the creative button of
     * the banner just added; TestAdNative answers at once, so no idle is needed.
     */
    private Button loadWith(int interactionType) {
        Game.setStatic(BannerTTAD.class, "mBannerView", null);
        ads.interactionType = interactionType;
        BannerTTAD.init(activity, ads);
        BannerTTAD.loadBannerAD();
        return container.findViewById(R.id.btn_native_creative);
    }

    /**
     * Uses the client BannerTTAD got at launch, not a TestAdNative, so the ad title carries the
     * banner's code id.
     */
    @Test
    public void bannerShowsNativeAdInContainer() throws InterruptedException {
        BannerTTAD.loadBannerAD();
        idle();

        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.tv_native_ad_title);
        TextView description = container.findViewById(R.id.tv_native_ad_desc);
        assertTrue(title.getText().toString().contains(BuildConfig.BANNER_AD_ID));
        // The description begins with the image size the banner asks for, 600 by 257.
        assertTrue(description.getText().toString().startsWith("600x257"));
        ImageView image = container.findViewById(R.id.iv_native_image);
        ImageView icon = container.findViewById(R.id.iv_native_icon);
        // The images are fetched over HTTP on another thread, so this polls up to 100 times at 50
        // ms, about 5 s, running the main looper each time.
        for (int i = 0; i < 100 && (image.getDrawable() == null || icon.getDrawable() == null); i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(image.getDrawable());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void creativeButtonFollowsInteractionType() {
        // Browser and landing-page ads share one label, a dial ad has its own, a download ad keeps
        // the button visible and registers a download listener, and type 1 hides the button.
        assertEquals("查看详情", loadWith(TTAdConstant.INTERACTION_TYPE_BROWSER).getText().toString());
        assertEquals("查看详情", loadWith(TTAdConstant.INTERACTION_TYPE_LANDING_PAGE).getText().toString());
        assertEquals("立即拨打", loadWith(TTAdConstant.INTERACTION_TYPE_DIAL).getText().toString());
        Button download = loadWith(TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertNotNull(ads.downloadListener);
        assertEquals(View.GONE, loadWith(1).getVisibility());
    }

    @Test
    public void downloadStatesShowOnCreativeButton() {
        Button button = loadWith(TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        TTAppDownloadListener listener = ads.downloadListener;

        listener.onIdle();
        assertEquals("开始下载", button.getText().toString());
        // Percent is current times 100 over total, truncated: 511 of 2048 gives 51100 / 2048 =
        // 24.95, shown as 24; a total of 0 shows 0; paused uses the same rule, 3000000 of 12000000
        // giving 25.
        listener.onDownloadActive(2048, 511, "a.apk", "a");
        assertEquals("下载中 percent: 24", button.getText().toString());
        listener.onDownloadActive(0, 511, "a.apk", "a");
        assertEquals("下载中 percent: 0", button.getText().toString());
        listener.onDownloadPaused(12000000, 3000000, "a.apk", "a");
        assertEquals("下载暂停 percent: 25", button.getText().toString());
        listener.onDownloadPaused(0, 3000000, "a.apk", "a");
        assertEquals("下载暂停 percent: 0", button.getText().toString());
        listener.onDownloadFailed(2048, 511, "a.apk", "a");
        assertEquals("重新下载", button.getText().toString());
        listener.onDownloadFinished(2048, "a.apk", "a");
        assertEquals("点击安装", button.getText().toString());
        listener.onInstalled("a.apk", "a");
        assertEquals("点击打开", button.getText().toString());
    }

    /**
     * The first dislike reason removes the banner and drops the kept one, so the next load makes a
     * second request.
     */
    @Test
    public void dislikeChoiceRemovesBannerAndNextCallLoadsAnew() {
        loadWith(TTAdConstant.INTERACTION_TYPE_BROWSER);
        container.findViewById(R.id.img_native_dislike).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertEquals(0, container.getChildCount());
        BannerTTAD.loadBannerAD();
        assertEquals(2, ads.slots.size());
    }

    @Test
    public void hideLeavesBannerInInvisibleContainer() {
        loadWith(TTAdConstant.INTERACTION_TYPE_BROWSER);
        BannerTTAD.hideBannerAD();

        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    /**
     * After hiding, each load shows the container again and keeps the banner or replaces it with
     * one new request; one reload in three of 60 calls would be 20, and the bounds 5 to 40 leave
     * slack around that.
     */
    @Test
    public void shownBannerIsKeptTwoCallsInThree() {
        loadWith(TTAdConstant.INTERACTION_TYPE_BROWSER);
        BannerTTAD.hideBannerAD();
        for (int i = 0; i < 60; i++) {
            BannerTTAD.loadBannerAD();
        }

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        int reloads = ads.slots.size() - 1;
        assertTrue("reloads: " + reloads, reloads >= 5 && reloads <= 40);
    }

    /**
     * TestAdNative answers with code 40000, which the toast shows with the message; an empty ad
     * list gives the no-data toast and adds nothing.
     */
    @Test
    public void loadErrorOrNoAdShowsToast() {
        ads.error = "no fill";
        BannerTTAD.init(activity, ads);
        BannerTTAD.loadBannerAD();

        assertEquals("banner load error : 40000, no fill", ShadowToast.getTextOfLatestToast());
        ads.error = null;
        ads.noAds = true;
        BannerTTAD.loadBannerAD();
        assertEquals("没有广告数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, container.getChildCount());
    }
}
