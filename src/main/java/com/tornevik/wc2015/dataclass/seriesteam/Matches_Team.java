/*
 * Holds one match of a team's list. The two sides' innings, the venue, the header and the two team
 * names are each a parsed object of their own.
 */
package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * One of a team's matches; bat_team and bow_team are absent until it has started.
 */
public class Matches_Team {

    private Team_Innings bat_team;

    private Team_Innings bow_team;

    private Venue venue;

    private Match_Header header;

    private String series_name;

    /**
     * team1 and team2 carry ids and short names, while bat_team and bow_team carry names and
     * innings scores.
     */
    private Team_Name team1;

    private Team_Name team2;

    private String data_path;

    public Team_Innings getBat_team() {
        return bat_team;
    }

    public Team_Innings getBow_team() {
        return bow_team;
    }

    public Venue getVenue() {
        return venue;
    }

    public Match_Header getHeader() {
        return header;
    }

    public String getSeries_name() {
        return series_name;
    }

    public Team_Name getTeam1() {
        return team1;
    }

    public Team_Name getTeam2() {
        return team2;
    }

    public String getData_path() {
        return data_path;
    }
}
