/*
 * Checks small helpers directly under Robolectric, without the feed server, since this class does
 * not extend FeedTest. It covers ToastAdListener's toast for each error code, FontManager's font
 * for each key, Utils.getTitleItem's rank-type titles, and whether the splash and team screens
 * create an options menu.
 */
package com.tornevik.wc2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.Gson;
import com.tornevik.wc2015.dataclass.seriesteam.SeriesTeam;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.FontManager;
import com.tornevik.wc2015.utility.ToastAdListener;
import com.tornevik.wc2015.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** Ads, fonts, rank-type titles and menus. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    /**
     * The Robolectric application context is shared by every check; only the menu check builds
     * activities.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adListenerToastsTheReasonOfAFailedLoad() {
        // reasons and codes are parallel arrays. Codes 0 to 3 each give their own reason, and any
        // other code, such as 99, gives an empty reason inside the same message.
        String[] reasons = {"Internal error", "Invalid request", "Network Error", "No fill", ""};
        int[] codes = {0, 1, 2, 3, 99};
        for (int i = 0; i < codes.length; i++) {
            new ToastAdListener(context).onAdFailedToLoad(codes[i]);
            assertEquals("onAdFailedToLoad(" + reasons[i] + ")", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void eachFontKeyLoadsItsFont() {
        // keys and files are parallel arrays: the font set for each key must have the family named
        // by the string resource at the same index.
        int[] keys = {FontManager.BEBAS_NEUE, FontManager.FFF_TUSJ, FontManager.LOBSTER, FontManager.ROBOTO_LIGHT,
                FontManager.TITLE, FontManager.CONTENT, FontManager.ROBOTO_BOLD, FontManager.ROBOTO_REGULAR};
        int[] files = {R.string.bebas_neue, R.string.fff_tusj, R.string.lobster, R.string.roboto_light,
                R.string.title, R.string.content, R.string.roboto_bold, R.string.roboto_regular};
        for (int i = 0; i < keys.length; i++) {
            TextView text = new TextView(context);
            FontManager.getInstance(context).setTextFont(text, keys[i]);
            assertEquals(context.getString(files[i]), shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        }
        TextView text = new TextView(context);
        Typeface before = text.getTypeface();
        // With key 9 the TextView must keep the very same typeface object it had before.
        FontManager.getInstance(context).setTextFont(text, 9);
        assertSame(before, text.getTypeface());
    }

    @Test
    public void titleItemIsTheRankTypeAtThatPlace() {
        assertEquals("Test", Utils.getTitleItem(context, 0));
        assertEquals("T20", Utils.getTitleItem(context, 2));
    }

    @Test
    public void splashMenuInflatesOnSplashAndTeamScreens() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.onCreateOptionsMenu(new RoboMenu(splash)));
        // DataHolder is given a parsed but empty teams list before TeamActivity is built, so the
        // screen is created with team data present but empty.
        DataHolder.setTeam(new Gson().fromJson("{\"teams\" : []}", SeriesTeam.class));
        Activity team = Robolectric.buildActivity(TeamActivity.class).create().get();
        assertTrue(team.onCreateOptionsMenu(new RoboMenu(team)));
    }
}
