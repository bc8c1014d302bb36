package com.allarex.game.crack;

import android.app.Activity;
import android.util.Log;

/**
 * Told by the ttad Partner when it starts and by RewardTTAD once a reward result has reached the
 * game.
 */
public class WebMapCtl {
    private static String TAG = "WebMapCtl";

    public static void init(Activity activity) {
        Log.d(TAG, "init " + activity);
    }

    public static void rewardADResult() {
        Log.d(TAG, "reward result reached the game");
    }
}
