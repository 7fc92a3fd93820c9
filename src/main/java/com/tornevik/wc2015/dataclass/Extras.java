/*
 * Plain holder of six strings, a total and five separate counts, each with a getter and setter
 * that store and return the value unchanged. Nothing ties total to the others: no sum is computed
 * or checked. Every field reads as null until set, and numbers stay text, so callers parse them
 * before any arithmetic.
 */
package com.tornevik.wc2015.dataclass;

public class Extras {

    private String total;

    private String byes;

    private String legByes;

    private String wideBalls;

    private String noBalls;

    private String penalty;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getByes() {
        return byes;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public String getLegByes() {
        return legByes;
    }

    public void setLegByes(String legByes) {
        this.legByes = legByes;
    }

    public String getWideBalls() {
        return wideBalls;
    }

    public void setWideBalls(String wideBalls) {
        this.wideBalls = wideBalls;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public void setNoBalls(String noBalls) {
        this.noBalls = noBalls;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }
}
