/*
 * Holds a shared color resource id and looks up ranking-type titles by index.
 */
package com.tornevik.wc2015.utility;

import android.content.Context;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;

public class Utils {

    public static int color = R.color.white;

    /**
     * posicao must be a valid index into the array, or the lookup throws.
     */
    public static String getTitleItem(Context context, int posicao) {
        String[] titulos = context.getResources().getStringArray(R.array.ranking_ranktype);
        return titulos[posicao];
    }
}
