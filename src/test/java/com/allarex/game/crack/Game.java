package com.allarex.game.crack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * What the tests share. The module keeps its state in static fields, which live on from one test
 * to the next: start() sets the Partners to initialise again, as on a fresh launch.
 */
public final class Game {

    public static ActivityController<AppActivity> start() {
        setStatic(com.allarex.game.crack.ttad.partner.Partner.class, "sInit", false);
        setStatic(com.allarex.game.crack.partner.Partner.class, "sInit", false);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is posted to the main thread, as Android's looper would. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the engine's GL thread has run what was queued before. */
    public static void awaitEngine() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxGLSurfaceView.getInstance().queueEvent(done::countDown);
        done.await(5, TimeUnit.SECONDS);
    }

    public static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
