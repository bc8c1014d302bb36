/*
 * Checks that the full-screen video shows once every four calls, counting show lines in the
 * module's log. After a preload, the loop calls up to four times until the first show; the next
 * three calls then show nothing, and the fourth shows the kept video again.
 */
package com.allarex.game.crack.ttad.common;

import static com.allarex.game.crack.Game.idle;
import static com.allarex.game.crack.Game.log;
import static org.junit.Assert.assertEquals;

import com.allarex.game.crack.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTTADTest {

    private static long shows() {
        return log("ttadSDK java fullScreenAD").stream().filter("FullVideoAd show"::equals).count();
    }

    @Test
    public void everyFourthCallShowsKeptVideo() {
        Game.start();
        FullScreenTTAD.preloadFullScreenAD();
        idle();
        for (int i = 0; i < 4 && shows() == 0; i++) {
            FullScreenTTAD.loadFullScreenAD();
            idle();
        }
        assertEquals(1, shows());

        for (int i = 0; i < 3; i++) {
            FullScreenTTAD.loadFullScreenAD();
            idle();
        }
        assertEquals(1, shows());
        FullScreenTTAD.loadFullScreenAD();
        idle();
        assertEquals(2, shows());
    }
}
