package com.tornevik.wc2015.dataclass;

/**
 * Up to four innings. The feed keys them "1" to "4"; the fragments rename those keys to these
 * names before parsing.
 */
public class Innings {

    private InningsCard first;

    private InningsCard second;

    private InningsCard third;

    private InningsCard fourth;

    public InningsCard getFirst() {
        return first;
    }

    public InningsCard getSecond() {
        return second;
    }

    public InningsCard getThird() {
        return third;
    }

    public InningsCard getFourth() {
        return fourth;
    }
}
