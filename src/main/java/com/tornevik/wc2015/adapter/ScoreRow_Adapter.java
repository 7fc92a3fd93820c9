package com.tornevik.wc2015.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;

import java.util.List;

/**
 * Fills score_row with one item's figures per row, for the full score card's lists; a row shows
 * as many columns as its item has figures.
 */
public abstract class ScoreRow_Adapter<T> extends BaseAdapter {
    private static final int[] COLUMNS = {R.id.tv_col1, R.id.tv_col2, R.id.tv_col3, R.id.tv_col4, R.id.tv_col5};
    private LayoutInflater l_Inflater;
    List<T> list;

    ScoreRow_Adapter(Context context, List<T> items) {
        l_Inflater = LayoutInflater.from(context);
        list = items;
    }

    /** The figures of one item, one per column. */
    abstract String[] figures(T item);

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.score_row, parent, false);
        }
        String[] figures = figures(list.get(position));
        for (int i = 0; i < COLUMNS.length; i++) {
            TextView column = (TextView) convertView.findViewById(COLUMNS[i]);
            column.setVisibility(i < figures.length ? View.VISIBLE : View.GONE);
            column.setText(i < figures.length ? figures[i] : "");
        }
        return convertView;
    }
}
