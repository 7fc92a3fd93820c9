package com.tornevik.wc2015.adapter;

import android.content.Context;

import com.tornevik.wc2015.dataclass.Fow;

import java.util.List;

/**
 * One row per fall of wicket: the wicket, the score and the over it fell at.
 */
public class Fow_Adapter extends ScoreRow_Adapter<Fow> {

    public Fow_Adapter(Context context, List<Fow> list) {
        super(context, list);
    }

    @Override
    String[] figures(Fow item) {
        return new String[]{item.getWicketnbr(), item.getRun(), item.getOvernbr()};
    }
}
