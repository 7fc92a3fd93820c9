/*
 * Process-wide cache of parsed server replies, with one static slot per kind of data. Each setter
 * replaces its slot's reference and each getter returns it, so a getter yields null until its
 * setter has run, and the last write wins. TeamFragment's receiver fills the team slot and its
 * createList reads it back. The values last only as long as the process.
 */
package com.tornevik.wc2015.utility;

import android.service.notification.NotificationListenerService;

import com.tornevik.wc2015.dataclass.CurrentMatches;
import com.tornevik.wc2015.dataclass.MiniScoreCard;
import com.tornevik.wc2015.dataclass.ScoreCard;
import com.tornevik.wc2015.dataclass.pointtable.PointTableSeries;
import com.tornevik.wc2015.dataclass.schedule.Schedule;
import com.tornevik.wc2015.dataclass.seriesteam.MatchesData;
import com.tornevik.wc2015.dataclass.seriesteam.PlayerInfo;
import com.tornevik.wc2015.dataclass.seriesteam.SeriesTeam;
import com.tornevik.wc2015.dataclass.seriesteam.Series_State;

import java.util.List;

public class DataHolder {

    /**
     * Static, so every screen in the process sees the same values without passing them along.
     */
    private static List<CurrentMatches> allCurrentMatches;
    private static MiniScoreCard miniScoreCard;
    private static ScoreCard scoreCard;
    private static PointTableSeries point_series;
    private static Schedule schedule;
    private static SeriesTeam team;
    private static List <PlayerInfo> info;
    private static MatchesData matches;
    private static List <Series_State> state;
    private static NotificationListenerService.Ranking ranking;

    public static List<CurrentMatches> getAllCurrentMatches() {
        return allCurrentMatches;
    }

    public static void setAllCurrentMatches(List<CurrentMatches> allCurrentMatches) {
        DataHolder.allCurrentMatches = allCurrentMatches;
    }

    public static MiniScoreCard getMiniScoreCard() {
        return miniScoreCard;
    }

    public static void setMiniScoreCard(MiniScoreCard miniScoreCard) {
        DataHolder.miniScoreCard = miniScoreCard;
    }

    public static ScoreCard getScoreCard() {
        return scoreCard;
    }

    public static void setScoreCard(ScoreCard scoreCard) {
        DataHolder.scoreCard = scoreCard;
    }

    public static PointTableSeries getPoint_series() {
        return point_series;
    }

    public static void setPoint_series(PointTableSeries point_series) {
        DataHolder.point_series = point_series;
    }

    public static Schedule getSchedule() {
        return schedule;
    }

    public static void setSchedule(Schedule schedule) {
        DataHolder.schedule = schedule;
    }

    /**
     * Null until setTeam runs; createList depends on the receiver calling setTeam first.
     */
    public static SeriesTeam getTeam() {
        return team;
    }

    /**
     * Stores the reference as given, null included, replacing any earlier team data.
     */
    public static void setTeam(SeriesTeam team) {
        DataHolder.team = team;
    }

    public static List<PlayerInfo> getInfo() {
        return info;
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getInfo.
     */
    public static void setInfo(List<PlayerInfo> info) {
        DataHolder.info = info;
    }

    public static MatchesData getMatches() {
        return matches;
    }

    public static void setMatches(MatchesData matches) {
        DataHolder.matches = matches;
    }

    public static List<Series_State> getState() {
        return state;
    }

    public static void setState(List<Series_State> state) {
        DataHolder.state = state;
    }
}
