package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * Where a match is played.
 */
public class Venue {

    private String location;

    public String getLocation() {
        return location;
    }
}
