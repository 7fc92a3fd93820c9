package com.tornevik.wc2015.dataclass;

/**
 * A bowler's figures, on the mini score card and in a full score card innings.
 */
public class Bowlers {

    private String sName;

    private String ovrs;

    private String mdns;

    private String runs;

    private String wkts;

    public String getsName() {
        return sName;
    }

    public String getOvrs() {
        return ovrs;
    }

    public String getMdns() {
        return mdns;
    }

    public String getRuns() {
        return runs;
    }

    public String getWkts() {
        return wkts;
    }
}
