/*
 * Holds one team's points-table row, with counts as ints and rates as strings. Every field has a
 * setter, but only teamName, played, won, lost, noresults, pointsscored and runrate have getters.
 * teamId, tie, draw, forValue, quotient and againstValue can be set but not read through this
 * class.
 */
package com.tornevik.wc2015.dataclass.pointtable;

/**
 * One team's row of a points table group.
 */
public class QualifyingGroup {

    private int teamId;

    private String teamName;

    /**
     * The counts are primitive ints, so a value that is never set reads as 0, not null.
     */
    private int played;

    private int won;

    private int lost;

    private int noresults;

    private int tie;

    private int pointsscored;

    /**
     * Unlike the counts, the run rate is a string and is kept exactly as given.
     */
    private String runrate;

    private int draw;

    private String forValue;

    /**
     * A double, so a value that is never set reads as 0.0.
     */
    private double quotient;

    private String againstValue;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getWon() {
        return won;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getNoresults() {
        return noresults;
    }

    public void setNoresults(int noresults) {
        this.noresults = noresults;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public int getPointsscored() {
        return pointsscored;
    }

    public void setPointsscored(int pointsscored) {
        this.pointsscored = pointsscored;
    }

    public String getRunrate() {
        return runrate;
    }

    public void setRunrate(String runrate) {
        this.runrate = runrate;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setForValue(String forValue) {
        this.forValue = forValue;
    }

    public void setQuotient(double quotient) {
        this.quotient = quotient;
    }

    public void setAgainstValue(String againstValue) {
        this.againstValue = againstValue;
    }
}
