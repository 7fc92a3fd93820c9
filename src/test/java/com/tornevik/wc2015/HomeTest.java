package com.tornevik.wc2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: SplashActivity fetches the current matches and hands over to the home screen. */
public class HomeTest extends FeedTest {

    @Test
    public void splashReachesHomeWithTheCurrentMatches() {
        app.start();
        assertEquals(MainActivity.class, app.top().getClass());
        String screen = app.screen();
        for (String match : new String[]{"19th Match", "1st Test", "4th Match", "Only T20I"}) {
            assertTrue(screen, screen.contains(match));
        }
    }

    @Test
    public void splashStaysWhenTheFeedIsDownOrNotAList() throws Exception {
        put("matches/current.json", "{\"matches\" : []}");
        app.start();
        assertEquals(SplashActivity.class, app.top().getClass());
        assertFailedWith("{\"matches\" : []}");

        // The screen goes off and on before the reply: the first dialog goes too.
        delay("matches/current.json", 500);
        app = new AppDriver().open().step("off-on");
        assertFailedWith("{\"matches\" : []}");

        stopFeedNow();
        app = new AppDriver().start();
        assertEquals(SplashActivity.class, app.top().getClass());
        assertFailedWith("java.net.ConnectException");
    }
}
