package com.tornevik.wc2015.dataclass.seriesteam;

import java.util.List;

/**
 * A side of a team's match and its innings.
 */
public class Team_Innings {

    private String name;

    private List<Innings_Score> innings;

    public String getName() {
        return name;
    }

    public List<Innings_Score> getInnings() {
        return innings;
    }
}
