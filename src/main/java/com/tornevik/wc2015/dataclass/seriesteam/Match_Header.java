package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * A team match's header; dn is "0" for a day match.
 */
public class Match_Header {

    private String dn;

    private String status;

    private String match_desc;

    public String getDn() {
        return dn;
    }

    public String getStatus() {
        return status;
    }

    public String getMatch_desc() {
        return match_desc;
    }
}
