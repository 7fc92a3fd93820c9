/*
 * Holds only getters; its values come from parsing the feed. The parser matches keys to these
 * field names, so renaming a field stops it being filled. Every value stays a string, including
 * times and counts.
 */
package com.tornevik.wc2015.dataclass;

/**
 * A match's header: type, state, result, times and place, all as the strings received.
 */
public class Header {

    private String type;

    private String mchState;

    /**
     * The capitalised name must match the feed key exactly for the value to be filled.
     */
    private String MOM;

    private String status;

    private String stTme;

    private String stTmeGMT;

    private String vcity;

    private String vcountry;

    private String mnum;

    private String startdt;

    private String enddt;

    /**
     * Kept as a string like the rest, so code that needs a number must parse it.
     */
    private String noOfIngs;

    public String getType() {
        return type;
    }

    public String getMchState() {
        return mchState;
    }

    public String getMOM() {
        return MOM;
    }

    public String getStatus() {
        return status;
    }

    public String getStTme() {
        return stTme;
    }

    public String getStTmeGMT() {
        return stTmeGMT;
    }

    public String getVcity() {
        return vcity;
    }

    public String getVcountry() {
        return vcountry;
    }

    public String getMnum() {
        return mnum;
    }

    public String getStartdt() {
        return startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public String getNoOfIngs() {
        return noOfIngs;
    }
}
