/*
 * Checks the home screen's points table, statistics and schedule sections through AppDriver, each
 * reached by its menu item. It also checks what each section does when its feed document is
 * incomplete or unreadable.
 */
package com.tornevik.wc2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The points table, statistics and schedule sections of the home screen. */
public class TablesTest extends FeedTest {

    @Test
    public void pointsTableShowsEachGroupsTeams() {
        app.start().step("menu:Points Table");
        assertShows("Pool A\nTeam | P | W | L | NR | Pts | NRR\nNew Zealand | 2 | 2 | 0 | 0 | 4 | +2.808",
                "England | 2 | 0 | 2 | 0 | 0 | -2.962", "Pool B\nTeam | P | W | L | NR | Pts | NRR\nIndia | 1 | 1 | 0 | 0 | 2 | +1.520");
    }

    @Test
    public void aRowMissingAFieldLeavesTheTableEmpty() throws Exception {
        // Removing a won field from the points document must leave the app on MainActivity with no
        // Pool A table shown, rather than a partial table.
        replace("series/points.json", "\"won\" : 0,", "");
        app.start().step("menu:Points Table");
        assertEquals(MainActivity.class, app.top().getClass());
        assertFalse(app.screen().contains("Pool A"));
    }

    @Test
    public void aCategoryOpensItsPlayers() {
        app.start().step("menu:Statistics");
        assertShows("Batting | Bowling", "Most Runs", "Most Nineties");
        app.step("Most Runs");
        assertShows("Most Runs\nPlayer | Mat | Inns | Runs | Avg | SR\nVirat Kohli | 2 | 2 | 180 | 90.00 | 88.67\n"
                + "Kumar Sangakkara | 2 | 2 | 144 | 72.00 | 95.36");
        // back returns from the category screen to the statistics tabs, where Bowling is a tab
        // title.
        app.step("back").step("Bowling");
        assertShows("Most Wickets", "Best Bowling");
        app.step("Best Bowling");
        assertShows("Best Bowling\nPlayer | Against | Overs | Runs | Wkts | Econ\nMitchell Starc | NZ | 9 | 28 | 6 | 3.11");
    }

    @Test
    public void aCategoryWithFewerThanSixFieldsOpensNothing() throws Exception {
        // Dropping the sr column leaves five fields in the category's field list, and tapping the
        // category must then open no screen.
        replace("stats/most_runs.json", "name,matches,innings,runs,avg,sr", "name,matches,innings,runs,avg");
        app.start().step("menu:Statistics").step("Most Runs");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void scheduleListsTheMatches() throws Exception {
        app.start().step("menu:Schedule");
        assertShows("14 FEB | 11:00\n[image] | NZ  | vs |  SL | [image]\nHagley Oval, Christchurch",
                "27 FEB | 14:30\n[image] | SA  | vs |  WI | [image]\nSydney Cricket Ground");

        put("series/schedule.json", "not a schedule");
        // Leaving Schedule and opening it again makes it fetch again, and this time it gets the
        // broken document.
        app.step("menu:Live Matches").step("menu:Schedule");
        assertFailedWith("not a schedule");
    }
}
