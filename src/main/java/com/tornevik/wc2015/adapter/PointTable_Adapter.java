/*
 * Shows one row per group key of the map. Each row nests its teams' rows, built by a fresh
 * Point_Data_Adapter and added straight into a LinearLayout instead of an inner list.
 */
package com.tornevik.wc2015.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.dataclass.pointtable.QualifyingGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row per points table group: the group's name over its teams' rows, which
 * Point_Data_Adapter fills.
 */
public class PointTable_Adapter extends BaseAdapter {
    Context context;
    private LayoutInflater l_Inflater;
    private Map<String, List<QualifyingGroup>> groups;
    private List<String> names;

    public PointTable_Adapter(Context context, Map<String, List<QualifyingGroup>> groupData) {
        this.context = context;
        l_Inflater = LayoutInflater.from(context);
        groups = groupData;
        // The key order is copied once here, so the map's iteration order fixes the group order.
        // Keys added to the map later are not shown.
        names = new ArrayList<>(groupData.keySet());
    }

    public int getCount() {
        return names.size();
    }

    public Object getItem(int position) {
        return groups.get(names.get(position));
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.point_table_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group)).setText(names.get(position));
        LinearLayout teams = (LinearLayout) convertView.findViewById(R.id.ll_teams);
        // A recycled row still holds the previous group's team views, and without clearing them
        // the teams would pile up.
        teams.removeAllViews();
        Point_Data_Adapter adapter = new Point_Data_Adapter(context, groups.get(names.get(position)));
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null means every team row is inflated anew on each bind; the nested rows are
            // never recycled.
            teams.addView(adapter.getView(i, null, teams));
        }
        return convertView;
    }
}
