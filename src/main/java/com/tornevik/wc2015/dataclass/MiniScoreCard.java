package com.tornevik.wc2015.dataclass;

import java.util.List;

/**
 * The mini score card of one match: the batsmen at the crease, the current bowlers and the
 * latest commentary.
 */
public class MiniScoreCard {

    private Header header;

    private MiniScore miniscore;

    private List<Batsman> batsman;

    private List<Bowlers> bowler;

    private List<CommLines> commlines;

    private String datapath;

    public Header getHeader() {
        return header;
    }

    public MiniScore getMiniscore() {
        return miniscore;
    }

    public List<Batsman> getBatsman() {
        return batsman;
    }

    public List<Bowlers> getBowler() {
        return bowler;
    }

    public List<CommLines> getCommlines() {
        return commlines;
    }

    public String getDatapath() {
        return datapath;
    }
}
