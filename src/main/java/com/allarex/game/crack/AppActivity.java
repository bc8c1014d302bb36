package com.allarex.game.crack;

import android.app.Activity;
import android.os.Bundle;

import com.allarex.game.crack.ttad.partner.Partner;

/**
 * The game's activity: its layout holds banner_container, where the banner ads are shown.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Partner.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Partner.onAppResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Partner.onAppPause();
    }
}
