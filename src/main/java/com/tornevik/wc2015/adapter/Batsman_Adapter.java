/*
 * Supplies only the figures; ScoreRow_Adapter does all inflating and binding.
 */
package com.tornevik.wc2015.adapter;

import android.content.Context;

import com.tornevik.wc2015.dataclass.Batsman;

import java.util.List;

/**
 * One row per batsman: name, runs, balls, fours and sixes.
 */
public class Batsman_Adapter extends ScoreRow_Adapter<Batsman> {

    public Batsman_Adapter(Context context, List<Batsman> list) {
        super(context, list);
    }

    @Override
    String[] figures(Batsman item) {
        // The array's order fixes the columns, and five figures fill all five columns so none is
        // hidden.
        return new String[]{item.getsName(), item.getRuns(), item.getBallsFaced(), item.getFours(), item.getSixes()};
    }
}
