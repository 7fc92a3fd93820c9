package com.tornevik.wc2015.dataclass;

/**
 * The full score card of one match.
 */
public class ScoreCard {

    private Innings innings;

    public Innings getInnings() {
        return innings;
    }
}
