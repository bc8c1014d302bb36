package com.allarex.game.crack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allarex.game.crack.ttad.partner.Partner;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric launches AppActivity as Android would, then the game's scripts call the
 * Partner as they do through the engine's bridge; Android's log shows on the console.
 * Run with: mvn test -Dtest=PlayGame
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();

        Partner.Js2Java_PreloadTTAD();
        shadowOf(Looper.getMainLooper()).idle();
        Partner.Js2Java_ShowRewardTTAD();
        Partner.Js2Java_BITeaAgentRegister();
        Partner.Js2Java_ShowBannerTTAD();
        Partner.Js2Java_HideBannerTTAD();
        Partner.Js2Java_ShowInsertTTAD();
        Partner.Js2Java_ShowFullScreenTTAD();
        shadowOf(Looper.getMainLooper()).idle();

        game.pause();
        CountDownLatch engine = new CountDownLatch(1);
        Cocos2dxGLSurfaceView.getInstance().queueEvent(engine::countDown);
        engine.await(5, TimeUnit.SECONDS);
    }
}
