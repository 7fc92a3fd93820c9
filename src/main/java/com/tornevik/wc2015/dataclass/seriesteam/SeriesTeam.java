package com.tornevik.wc2015.dataclass.seriesteam;

import java.util.List;

/**
 * The teams of the series.
 */
public class SeriesTeam {

    private List<Teams> teams;

    public List<Teams> getTeams() {
        return teams;
    }
}
