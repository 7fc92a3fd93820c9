package com.tornevik.wc2015.dataclass.schedule;

import java.util.List;

/**
 * The series schedule: its matches in order.
 */
public class Schedule {

    private List<Matches> matches;

    public List<Matches> getMatches() {
        return matches;
    }
}
