package com.allarex.game.crack;

import android.app.Activity;
import android.util.Log;

/**
 * Told by the ttad Partner when it starts and by RewardTTAD once a reward result has reached the
 * game.
 */
public class WebMapCtl {
    private static String TAG = "WebMapCtl";
    private static Activity appActivity;

    public static void init(Activity activity) {
        appActivity = activity;
        Log.d(TAG, "init " + activity.getClass().getSimpleName());
    }

    public static void rewardADResult() {
        Log.d(TAG, "reward result reached the game in " + appActivity.getClass().getSimpleName());
    }
}
