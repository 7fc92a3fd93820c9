package com.tornevik.wc2015.dataclass;

/**
 * The batting and bowling teams' ids and scores, the overs and the current run rate.
 */
public class MiniScore {

    private String batteamid;

    private String bowlteamid;

    private String overs;

    private String batteamscore;

    private String bowlteamscore;

    private String crr;

    public String getBatteamid() {
        return batteamid;
    }

    public String getBowlteamid() {
        return bowlteamid;
    }

    public String getOvers() {
        return overs;
    }

    public String getBatteamscore() {
        return batteamscore;
    }

    public String getBowlteamscore() {
        return bowlteamscore;
    }

    public String getCrr() {
        return crr;
    }
}
