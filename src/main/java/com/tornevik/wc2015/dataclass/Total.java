/*
 * Holds an innings total as strings. Nothing here computes or checks the runs, wickets, overs or
 * rate.
 */
package com.tornevik.wc2015.dataclass;

/**
 * An innings' total.
 */
public class Total {

    private String runs;

    private String wickets;

    private String overs;

    private String rurrate;

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getRurrate() {
        return rurrate;
    }
}
