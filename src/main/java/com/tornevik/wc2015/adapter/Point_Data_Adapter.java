/*
 * Lists QualifyingGroup entries in a ListView as points-table rows: team name, played, won, lost,
 * no result, points and run rate. A row is inflated with a ViewHolder stored as its tag and is
 * reused through convertView. Each getView call reapplies the row background and black text colour
 * before filling the values, so a reused row keeps nothing from its previous item.
 */
package com.tornevik.wc2015.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.dataclass.pointtable.QualifyingGroup;

import java.util.List;

public class Point_Data_Adapter extends BaseAdapter {
    Context context;
    LayoutInflater l_Inflater;
    /**
     * Held by reference, so the count and rows follow the caller's list.
     */
    List<QualifyingGroup> list;

    public Point_Data_Adapter(Context context, List<QualifyingGroup> group_list) {
        this.context = context;
        l_Inflater = LayoutInflater.from(context);
        list = group_list;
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
        Point_Data_Adapter.ViewHolder holder;
        // With no view to reuse, a new row is inflated and its seven TextViews are found once.
        // Inflating with a null parent means the layout parameters on the row's root in the XML
        // are not applied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = l_Inflater.inflate(
                    R.layout.point_data_row, null);
            holder.team = (TextView) convertView
                    .findViewById(R.id.tv_teams);
            holder.p = (TextView) convertView
                    .findViewById(R.id.tv_p);
            holder.w = (TextView) convertView
                    .findViewById(R.id.tv_w);
            holder.l = (TextView) convertView
                    .findViewById(R.id.tv_l);
            holder.nr = (TextView) convertView
                    .findViewById(R.id.tv_nr);
            holder.pts = (TextView) convertView
                    .findViewById(R.id.tv_pts);
            holder.nrr = (TextView) convertView
                    .findViewById(R.id.tv_nrr);
            // The tag carries the holder, so a reused row needs no further view lookups.
            convertView.setTag(holder);
        } else {
            holder = (Point_Data_Adapter.ViewHolder) convertView
                    .getTag();
        }

        // A six-digit hex colour string parses as fully opaque.
        convertView.setBackgroundColor(Color
                .parseColor("#ffbe00"));

        // The colours are set on every call rather than only at inflation, so every row looks the
        // same whether new or reused.
        holder.team.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));
        holder.p.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));

        holder.w.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));

        holder.l.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));

        holder.nr.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));

        holder.pts.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));

        holder.nrr.setTextColor(context
                .getResources().getColor(
                        android.R.color.black));

        Log.e("team", list.get(position).getTeamName());
        holder.team.setText(list.get(position)
                .getTeamName());

        // String.valueOf turns each value into text before setText. An int passed straight to
        // setText would be looked up as a string resource id.
        holder.p.setText(String.valueOf(list.get(
                position).getPlayed()));

        holder.w.setText(String.valueOf(list.get(
                position).getWon()));

        holder.l.setText(String.valueOf(list.get(
                position).getLost()));

        holder.nr.setText(String.valueOf(list.get(
                position).getNoresults()));

        holder.pts.setText(String.valueOf(list.get(
                position).getPointsscored()));

        holder.nrr.setText(String.valueOf(list.get(
                position).getRunrate()));
        return convertView;
    }

    /**
     * Caches the seven TextViews of a row between getView calls.
     */
    static class ViewHolder {
        TextView team, p, w, l, nr, pts, nrr;

    }
}
