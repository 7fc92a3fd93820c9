package com.tornevik.wc2015.dataclass;

/**
 * A batsman's figures, on the mini score card and in a full score card innings.
 */
public class Batsman {

    private String sName;

    private String runs;

    private String ballsFaced;

    private String fours;

    private String sixes;

    public String getsName() {
        return sName;
    }

    public String getRuns() {
        return runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }
}
