/*
 * Plain holder of four strings, type, OverFrom, OverTo and Runs, stored and returned unchanged.
 * OverFrom and OverTo are text, so comparing them needs parsing first; a text compare puts "10"
 * before "9".
 */
package com.tornevik.wc2015.dataclass;

public class PowerPlays {
    private String OverFrom;

    private String type;

    private String OverTo;

    private String Runs;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOverFrom() {
        return OverFrom;
    }

    public void setOverFrom(String overFrom) {
        OverFrom = overFrom;
    }

    public String getOverTo() {
        return OverTo;
    }

    public void setOverTo(String overTo) {
        OverTo = overTo;
    }

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }
}
