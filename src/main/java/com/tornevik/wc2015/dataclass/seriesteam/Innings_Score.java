/*
 * Holds one innings' overs, score and wickets as strings; Team_Innings keeps a list of these.
 */
package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * The score of one innings.
 */
public class Innings_Score {

    private String overs;

    private String score;

    private String wkts;

    public String getOvers() {
        return overs;
    }

    public String getScore() {
        return score;
    }

    public String getWkts() {
        return wkts;
    }
}
