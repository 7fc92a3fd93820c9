/*
 * Walks the Teams section with AppDriver. It covers the pool tabs and their team cards, a team's
 * own screen with its squad and matches tabs, and opening a match from that list. Failures are
 * produced by putting unreadable text at a feed path and checking that the toast repeats it.
 */
package com.tornevik.wc2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Teams: the pool lists, a team's squad and its matches. */
public class TeamsTest extends FeedTest {

    @Test
    public void eachPoolListsItsTeams() throws Exception {
        app.start().step("menu:Teams");
        assertShows("Pool A | Pool B", "[image] | Australia | Captain: Michael Clarke", "Sri Lanka | Captain: Angelo Mathews");
        // The Pool A page lists only Pool A's teams, and India is listed under Pool B.
        assertFalse(app.screen().contains("India"));
        app.step("Pool B");
        assertShows("India | Captain: MS Dhoni", "West Indies | Captain: Jason Holder");
        assertFalse(app.screen().contains("Australia"));

        put("series/teams.json", "not teams");
        app.step("menu:Live Matches").step("menu:Teams");
        assertFailedWith("not teams");
    }

    @Test
    public void tappingATeamShowsItsSquad() {
        app.start().step("menu:Teams").step("Pool B").step("India");
        // TeamActivity titles its action bar with the name of the team that was tapped.
        assertEquals("India", ((TeamActivity) app.top()).getSupportActionBar().getTitle());
        assertShows("Squads | Matches", "MS Dhoni | Wicketkeeper\nVirat Kohli | Batsman", "Mohit Sharma | Bowler");
        // up sends the action bar's home item, which must bring MainActivity back on top.
        app.step("up");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void matchesTabShowsThatTeamsMatches() throws Exception {
        app.start().step("menu:Teams").step("Pool B").step("India").step("Matches");
        assertShows("4th Match,ICC Cricket World Cup 2015\n[image] | IND |  vs  | PAK | [image]\nPAKISTAN: 224/10\n47 overs\n"
                        + "India won by 76 runs",
                "13th Match,ICC Cricket World Cup 2015\n[image] | IND |  vs  | SA | [image]\n"
                        + "Melbourne Cricket Ground, Melbourne\nD/N Match\nMatch starts at 14:30 local time");
        app.step("back").step("Pakistan").step("Matches");
        assertShows("PAK |  vs  | WI", "Hagley Oval, Christchurch\nDay Match");
        // Pakistan's Matches tab must not list the India and South Africa match.
        assertFalse(app.screen().contains("IND |  vs  | SA"));

        // This document is put here and then West Indies is opened, expecting the failure toast,
        // so that team's matches are served from this path.
        put("teams/8/matches", "not matches");
        app.step("back").step("West Indies");
        assertFailedWith("not matches");
    }

    @Test
    public void tappingATeamsMatchOpensItOnceStarted() throws Exception {
        app.start().step("menu:Teams").step("Pool B").step("Pakistan").step("Matches")
                .step("15th Match,ICC Cricket World Cup 2015");
        assertShows("-- dialog\nMatch has been not started yet....");
        app.step("OK").step("4th Match,ICC Cricket World Cup 2015");
        // A started match opens the same MiniScoreActivity as the home cards do, with team names
        // in upper case in the score lines.
        assertEquals(MiniScoreActivity.class, app.top().getClass());
        assertShows(" PAKISTAN 224/10 (47)", " INDIA 300/7 (50)");

        put("match/4/miniscore.json", "not a card");
        app.step("back").step("4th Match,ICC Cricket World Cup 2015");
        // A failed open keeps TeamActivity on top instead of returning to the home screen.
        assertEquals(TeamActivity.class, app.top().getClass());
        assertFailedWith("not a card");
    }
}
