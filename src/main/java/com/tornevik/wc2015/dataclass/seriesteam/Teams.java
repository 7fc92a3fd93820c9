package com.tornevik.wc2015.dataclass.seriesteam;

/**
 * A team of the series; group names its pool, and url is where its squad is fetched from.
 */
public class Teams {

    private String id;

    private String name;

    private String group;

    private String captain;

    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getCaptain() {
        return captain;
    }

    public String getUrl() {
        return url;
    }
}
