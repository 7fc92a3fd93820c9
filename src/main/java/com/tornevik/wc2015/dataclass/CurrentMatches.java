package com.tornevik.wc2015.dataclass;

/**
 * One match of the current-matches list; miniscore is absent until the match has started.
 */
public class CurrentMatches {

    private Header header;

    private MiniScore miniscore;

    private Team team1;

    private Team team2;

    private String srs;

    private String datapath;

    public Header getHeader() {
        return header;
    }

    public MiniScore getMiniscore() {
        return miniscore;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public String getSrs() {
        return srs;
    }

    public String getDatapath() {
        return datapath;
    }
}
