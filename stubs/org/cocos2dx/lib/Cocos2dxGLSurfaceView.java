package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos2d-x engine's GL view (the engine is not part of this module): only its
 * event queue, which runs each event in order on one thread, as the engine's GL thread would.
 */
public class Cocos2dxGLSurfaceView {
    private static final Cocos2dxGLSurfaceView sInstance = new Cocos2dxGLSurfaceView();

    private final ExecutorService mGLThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    public void queueEvent(Runnable runnable) {
        mGLThread.execute(runnable);
    }
}
