/*
 * Drives the Live Matches flow end to end through AppDriver against the served feed files. It
 * covers the home cards and their colours, what tapping a card does in each match state, the mini
 * score page, the full score card's innings pages, and refreshing by pull. Tests change a feed
 * document with put or replace before the step that fetches it, then read the screen text that
 * AppDriver builds. A step prefixed now: does not wait, which lets a test leave a screen or pull a
 * second page while a fetch is still pending.
 */
package com.tornevik.wc2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Live Matches: the home list, opening a match, its mini score and full score card. */
public class LiveMatchesTest extends FeedTest {

    @Test
    public void homeCardsShowEachMatchByItsState() {
        app.start();
        assertShows("England tour of West Indies, 2015\n[image] | ENG |  vs  | WI | [image]\n1st Test | , 14 Feb-18 Feb\n"
                        + "WI: 152/3 (45.2)\n45.2 overs\nDay 5: West Indies need 40 runs to win",
                "PAK: 224/10 (47)\nMOM: Virat Kohli\nIndia won by 76 runs",
                "19th Match | , 27 Feb 2015\nStarts at 14:30 local time\n09:00 IST/ 03:30 GMT\nSydney,Australia");
        // The background of each of the first four cards must equal the colour resource for its
        // match format, taken in list order.
        RecyclerView cards = (RecyclerView) app.top().findViewById(R.id.cardList);
        int[] colours = {R.color.odi, R.color.test, R.color.odi, R.color.t20};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(app.top().getResources().getColor(colours[i]),
                    ((ColorDrawable) cards.getChildAt(i).getBackground()).getColor());
        }
    }

    @Test
    public void tappingACardGoesByTheMatchState() throws Exception {
        // A match that has not started and an abandoned match each open an alert instead of a new
        // screen. OK closes the alert before the next card is tapped.
        app.start().step("19th Match");
        assertShows("-- dialog\nMatch has been not started yet....");
        app.step("OK").step("Only T20I");
        assertShows("-- dialog\nMatch has been not started due to:abandon");
        app.step("OK").step("4th Match");
        assertEquals(MiniScoreActivity.class, app.top().getClass());

        // This test breaks this document and then taps 1st Test, expecting a failure. So the tap
        // leaves MainActivity on top and the raw text is shown as a toast.
        put("match/2/miniscore.json", "not a card");
        app.step("back").step("1st Test");
        assertEquals(MainActivity.class, app.top().getClass());
        assertFailedWith("not a card");
    }

    @Test
    public void miniScoreShowsTheCreaseBowlersAndCommentary() throws Exception {
        app.start().step("1st Test");
        assertShows("Day 5: West Indies need 40 runs to win", " WI 152/3 (45.2)", " ENG 399 & 333/7d", "CRR:3.35",
                "Jermaine Blackwood* | 58 | 102 | 7 | 1 | 56.86\nDenesh Ramdin | 22 | 40 | 3 | 0 | 55.00",
                "James Anderson* | 12.2 | 4 | 30 | 2 | 2.43\nStuart Broad | 11 | 2 | 41 | 1 | 3.73",
                "45.2 | [four] | Anderson", "[six] | Broad", "[noball] | Broad", "45.1 | Anderson to Blackwood, no run");
        // The starred batsman and bowler come second in the feed here: they are still shown first.
        app.step("back").step("4th Match");
        assertShows("Rahat Ali* | 0 | 2 | 0 | 0 | .00\nSohail Khan | 36 | 55 | 5 | 0 | 65.45",
                "Mohammed Shami* | 9 | 0 | 35 | 4 | 3.89\nMohit Sharma | 8.3 | 0 | 36 | 2 | 4.24", "46.6 | [out] | Shami");

        // A missing second batsman and bowler hide their rows.
        app.step("back");
        // Drops the second entry of each array in the 1st Test's mini score, leaving only the
        // starred batsman and bowler.
        JsonObject card = JsonParser.parseString(read("match/2/miniscore.json")).getAsJsonObject();
        card.getAsJsonArray("batsman").remove(1);
        card.getAsJsonArray("bowler").remove(1);
        put("match/2/miniscore.json", card.toString());
        app.step("1st Test");
        assertShows("Jermaine Blackwood* | 58", "James Anderson* | 12.2");
        assertFalse(app.screen().contains("Ramdin |"));
        assertFalse(app.screen().contains("Stuart Broad"));
    }

    @Test
    public void pullingFetchesTheMiniScoreAgain() throws Exception {
        app.start().step("1st Test");
        replace("match/2/miniscore.json", "West Indies need 40 runs", "West Indies need 36 runs");
        // AppDriver waits at least 1500 ms after a pull, so the refetched text is on screen when
        // it is read.
        app.step("pull");
        assertShows("Day 5: West Indies need 36 runs to win");

        // Leaving during the wait before the fetch.
        app.step("now:pull").step("back").settle(1500);
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void pullingBothPagesRefreshesEachWithItsOwnReply() throws Exception {
        app.start().step("4th Match").step("Score Card");
        replace("match/4/scorecard.json", "\"300\"", "\"301\"");
        replace("match/4/miniscore.json", "India won by 76 runs", "India won by 77 runs");
        // Both pages are pulled without waiting, so their two fetches are pending together. Each
        // page must then show the document it asked for.
        app.step("now:pull").step("Mini Score").step("now:pull").settle(3000);
        assertShows("India won by 77 runs");
        app.step("Score Card");
        assertShows("India 301/7(50)\nExtras(11)");
    }

    @Test
    public void fullScoreCardHasAPagePerInnings() throws Exception {
        String card = read("match/4/scorecard.json");
        // Opening the match fetches its score card as well. So an unreadable score card alone
        // makes the open fail, and the raw text is shown as a toast.
        put("match/4/scorecard.json", "not a card");
        app.start().step("4th Match");
        assertFailedWith("not a card");
        put("match/4/scorecard.json", card);
        app.step("back").step("4th Match").step("Score Card");
        assertShows("India 300/7(50)\nPakistan 224/10(47)\nIndia 300/7(50)\nExtras(11):b-0,w-6,nb-1,lb-4\n"
                        + "Yet to Bat: Mohammed Shami, Umesh Yadav, Mohit Sharma\nTotal:300/7\nRR:6.00",
                "Virat Kohli | 107 | 126 | 8 | 0", "Sohail Khan | 10 | 0 | 55 | 5", "2 | 163 | 29.5",
                "Power play | Overs | Runs\nMandatory | 0.1-10 | 52\nBatting | 36.1-40 | 24");
        // Tapping an innings title turns the pager to that innings' page.
        app.step("Pakistan 224/10(47)");
        assertShows("Pakistan 224/10(47)\nExtras(13)", "Misbah-ul-Haq | 76 | 84 | 7 | 1", "Mandatory | 0.1-10 | 40");

        // A Test: three innings, and no power plays.
        app.step("back").step("back").step("1st Test").step("Score Card")
                .step("West Indies 295/10(101)").step("West Indies 152/3(45.2)");
        assertShows("West Indies 152/3(45.2)\nExtras(6):b-2,w-1,nb-1,lb-2\nYet to Bat: Jason Holder, Kemar Roach\n"
                + "Total:152/3\nRR:3.35", "3 | 99 | 33.4");
        // A Test card has no power plays, so no row names them.
        assertFalse(app.screen().contains("Power play"));
    }

    @Test
    public void pullingFetchesTheScoreCardAgain() throws Exception {
        app.start().step("4th Match").step("Score Card");
        // Replacing the quoted 300 changes India's total in the served card. The pulled page must
        // show 301 in both the header and the total line.
        replace("match/4/scorecard.json", "\"300\"", "\"301\"");
        app.step("pull");
        assertShows("India 301/7(50)\nExtras(11)", "Total:301/7");

        // A pull that gets an unreadable score card fails the same way a first fetch does, with
        // the raw text shown as a toast.
        put("match/4/scorecard.json", "not a card");
        app.step("pull");
        assertFailedWith("not a card");

        // Leaving during the wait before the fetch.
        app.step("now:pull").step("back").settle(1500);
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
