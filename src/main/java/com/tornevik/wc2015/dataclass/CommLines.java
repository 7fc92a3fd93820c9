package com.tornevik.wc2015.dataclass;

/**
 * One commentary line; event names what happened on the ball (four, six, wicket, noball).
 */
public class CommLines {

    private String commtxt;

    private String ballno;

    private String event;

    public String getCommtxt() {
        return commtxt;
    }

    public String getBallno() {
        return ballno;
    }

    public String getEvent() {
        return event;
    }
}
