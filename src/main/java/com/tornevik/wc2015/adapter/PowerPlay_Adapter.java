package com.tornevik.wc2015.adapter;

import android.content.Context;

import com.tornevik.wc2015.dataclass.PowerPlays;

import java.util.List;

/**
 * One row per power play: its type, its overs and the runs made in it.
 */
public class PowerPlay_Adapter extends ScoreRow_Adapter<PowerPlays> {

    public PowerPlay_Adapter(Context context, List<PowerPlays> list) {
        super(context, list);
    }

    @Override
    String[] figures(PowerPlays item) {
        return new String[]{item.getType(), item.getOverFrom() + "-" + item.getOverTo(), item.getRuns()};
    }
}
