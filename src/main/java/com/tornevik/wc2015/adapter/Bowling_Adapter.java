package com.tornevik.wc2015.adapter;

import android.content.Context;

import com.tornevik.wc2015.dataclass.Bowlers;

import java.util.List;

/**
 * One row per bowler: name, overs, maidens, runs and wickets.
 */
public class Bowling_Adapter extends ScoreRow_Adapter<Bowlers> {

    public Bowling_Adapter(Context context, List<Bowlers> list) {
        super(context, list);
    }

    @Override
    String[] figures(Bowlers item) {
        return new String[]{item.getsName(), item.getOvrs(), item.getMdns(), item.getRuns(), item.getWkts()};
    }
}
