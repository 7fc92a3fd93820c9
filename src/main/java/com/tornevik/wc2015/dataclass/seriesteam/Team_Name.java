package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * A team of a team's match: its id and short name.
 */
public class Team_Name {

    private String id;

    private String s_name;

    public String getId() {
        return id;
    }

    public String getS_name() {
        return s_name;
    }
}
