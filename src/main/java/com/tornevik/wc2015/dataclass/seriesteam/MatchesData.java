/*
 * Wraps a team's match list, parsed from the key matches.
 */
package com.tornevik.wc2015.dataclass.seriesteam;

import java.util.List;

/**
 * A team's matches.
 */
public class MatchesData {

    private List<Matches_Team> matches;

    public List<Matches_Team> getMatches() {
        return matches;
    }
}
