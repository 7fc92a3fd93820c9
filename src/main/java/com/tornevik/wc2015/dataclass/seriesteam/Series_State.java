/*
 * Every field has a setter, so a row can be filled field by field. The six fields with getters,
 * name through sr, line up with the six header cells of StatedataActivity. id and img can be set
 * but have no getter here.
 */
package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * One player's row of a statistics category; the six figures are picked by the category.
 */
public class Series_State {

    private String id;

    /**
     * Settable only, since this class has no getter for it.
     */
    private String img;

    private String name;

    /**
     * matches, innings, runs, avg and sr are strings, so they keep whatever form they are given.
     */
    private String matches;

    private String innings;

    private String runs;

    private String avg;

    private String sr;

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}
