package com.tornevik.wc2015.dataclass;

/**
 * A team of a current match: its id and short name.
 */
public class Team {

    private String id;

    private String sName;

    public String getId() {
        return id;
    }

    public String getsName() {
        return sName;
    }
}
