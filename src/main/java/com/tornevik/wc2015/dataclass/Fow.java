/*
 * Plain holder of four strings, outBatsmanId, overnbr, run and wicketnbr, each stored and returned
 * as given. Values are text, so sorting or adding them needs parsing first, and unset fields read
 * as null.
 */
package com.tornevik.wc2015.dataclass;

public class Fow {
    private String outBatsmanId;
    private String overnbr;

    private String run;

    private String wicketnbr;

    public String getOutBatsmanId() {
        return outBatsmanId;
    }

    public void setOutBatsmanId(String outBatsmanId) {
        this.outBatsmanId = outBatsmanId;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWicketnbr() {
        return wicketnbr;
    }

    public void setWicketnbr(String wicketnbr) {
        this.wicketnbr = wicketnbr;
    }

    public String getOvernbr() {
        return overnbr;
    }

    public void setOvernbr(String overnbr) {
        this.overnbr = overnbr;
    }
}
