package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * A player of a team's squad.
 */
public class PlayerInfo {

    private String name;

    private String role;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
