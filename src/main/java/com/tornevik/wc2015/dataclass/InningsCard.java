/*
 * Holds one innings as parsed strings and lists. Its batsmen, bowlers, fall-of-wicket and
 * power-play lists match the item types of Batsman_Adapter, Bowling_Adapter, Fow_Adapter and
 * PowerPlay_Adapter.
 */
package com.tornevik.wc2015.dataclass;

import java.util.List;

/**
 * One innings of the full score card.
 */
public class InningsCard {

    private String battingteam;

    private String runs;

    private String wickets;

    private String overs;

    /**
     * The capitalised name must match its feed key; Total holds its own separate run-rate field.
     */
    private String RR;

    private Extras extras;

    private String nextbatsman;

    /**
     * A separate object from the runs, wickets and overs above.
     */
    private Total total;

    private List<Batsman> batsmen;

    private List<Bowlers> bowlers;

    private List<Fow> fow;

    /**
     * Each element gives one row: type, an over range and runs.
     */
    private List<PowerPlays> powerPlays;

    public String getBattingteam() {
        return battingteam;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getRR() {
        return RR;
    }

    public Extras getExtras() {
        return extras;
    }

    public String getNextbatsman() {
        return nextbatsman;
    }

    public Total getTotal() {
        return total;
    }

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public List<Bowlers> getBowlers() {
        return bowlers;
    }

    public List<Fow> getFow() {
        return fow;
    }

    public List<PowerPlays> getPowerPlays() {
        return powerPlays;
    }
}
