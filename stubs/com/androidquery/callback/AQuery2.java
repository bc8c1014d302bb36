package com.androidquery.callback;

import android.app.Activity;

import com.androidquery.AQuery;

/**
 * Stand-in for the ad SDK's bundled AQuery2 (not served): an AQuery of the served android-query,
 * made from an Activity.
 */
public class AQuery2 extends AQuery {
    public AQuery2(Activity activity) {
        super(activity);
    }
}
