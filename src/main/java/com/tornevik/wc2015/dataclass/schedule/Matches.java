/*
 * Plain holder for one record: nineteen strings and two lists of Integer, each with a getter and
 * setter that store and return the value unchanged. No field is parsed, checked or derived from
 * another, so every format rule is left to callers. Unset fields read as null.
 */
package com.tornevik.wc2015.dataclass.schedule;

import java.util.List;

public class Matches {

    /**
     * Ids are strings, so compare them with equals; numeric order needs parsing, since "10" sorts
     * before "9" as text.
     */
    private String matchid;

    private String seriesid;

    /**
     * Nothing here checks that team1 and team2 are set or differ from each other.
     */
    private String team1;

    private String team2;

    private String desc;

    private String tr;

    private String dom;

    /**
     * strttm and strtdt, like dt, ddt and the codes below, are kept as raw text with no format
     * enforced.
     */
    private String strttm;

    private String strtdt;

    private String dt;

    private String ddt;

    private String ddtcode;

    private String daycode;

    private String vnu;

    private String mnth_yr;

    private String alert;

    private String result;

    /**
     * A String rather than a boolean, so turning it into a flag means comparing text, and null
     * must be handled by the caller.
     */
    private String isTest;

    private String matchTypeId;

    /**
     * Both lists are kept by reference: the setters store the list passed in and the getters
     * return that same list.
     */
    private List<Integer> country;

    private List<Integer> srs_category;

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public String getStrttm() {
        return strttm;
    }

    public void setStrttm(String strttm) {
        this.strttm = strttm;
    }

    public String getStrtdt() {
        return strtdt;
    }

    public void setStrtdt(String strtdt) {
        this.strtdt = strtdt;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDdt() {
        return ddt;
    }

    public void setDdt(String ddt) {
        this.ddt = ddt;
    }

    public String getDdtcode() {
        return ddtcode;
    }

    public void setDdtcode(String ddtcode) {
        this.ddtcode = ddtcode;
    }

    public String getDaycode() {
        return daycode;
    }

    public void setDaycode(String daycode) {
        this.daycode = daycode;
    }

    public String getVnu() {
        return vnu;
    }

    public void setVnu(String vnu) {
        this.vnu = vnu;
    }

    public String getMnth_yr() {
        return mnth_yr;
    }

    public void setMnth_yr(String mnth_yr) {
        this.mnth_yr = mnth_yr;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public String getMatchTypeId() {
        return matchTypeId;
    }

    public void setMatchTypeId(String matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this record.
     */
    public List<Integer> getCountry() {
        return country;
    }

    public void setCountry(List<Integer> country) {
        this.country = country;
    }

    public List<Integer> getSrs_category() {
        return srs_category;
    }

    /**
     * Replaces the stored reference; passing null clears it.
     */
    public void setSrs_category(List<Integer> srs_category) {
        this.srs_category = srs_category;
    }
}
