/*
 * Lists Series_State entries in a ListView as player statistic rows: name, matches, innings, runs,
 * average and strike rate. Each row is inflated once, its TextViews are cached in a ViewHolder
 * stored as the row's tag, and the row is reused through convertView. Every getView call then
 * fills the six fields from the entry at that position.
 */
package com.tornevik.wc2015.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.dataclass.seriesteam.Series_State;

import java.util.List;

public class State_Adapter extends BaseAdapter {
    Context context;
    private LayoutInflater l_Inflater;
    /**
     * Held by reference, so the rows follow the caller's list.
     */
    List<Series_State> list;

    public State_Adapter(Context context, List<Series_State> stateList) {
        this.context = context;
        l_Inflater = LayoutInflater.from(context);
        list = stateList;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        State_Adapter.ViewHolder holder;
        // With no view to reuse, a row is inflated and its six TextViews are found once. Inflating
        // with a null parent means the layout parameters on the row's root in the XML are not
        // applied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = l_Inflater.inflate(
                    R.layout.statedata_row, null);
            holder.batsman = (TextView) convertView
                    .findViewById(R.id.tv_batsman);
            holder.match = (TextView) convertView
                    .findViewById(R.id.tv_match);
            holder.inings = (TextView) convertView
                    .findViewById(R.id.tv_inings);
            holder.run = (TextView) convertView
                    .findViewById(R.id.tv_run);
            holder.avg = (TextView) convertView
                    .findViewById(R.id.tv_avg);
            holder.sr = (TextView) convertView
                    .findViewById(R.id.tv_sr);

            // The tag carries the holder, so a reused row skips the lookups above.
            convertView.setTag(holder);
        } else {
            holder = (State_Adapter.ViewHolder) convertView
                    .getTag();
        }

        // All six values are passed to setText exactly as the getters return them, with no
        // formatting.
        holder.batsman.setText(list.get(position)
                .getName());

        holder.match.setText(list.get(position)
                .getMatches());

        holder.inings.setText(list.get(position)
                .getInnings());

        holder.run.setText(list.get(position)
                .getRuns());

        holder.avg.setText(list.get(position)
                .getAvg());

        holder.sr.setText(list.get(position)
                .getSr());
        return convertView;
    }

    /**
     * Caches the six TextViews of a row between getView calls.
     */
    static class ViewHolder {
        TextView batsman, match, inings, run, sr, avg;

    }
}
