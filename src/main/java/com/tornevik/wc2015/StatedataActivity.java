/*
 * Fills the statistics screen from static values once, in onCreate, with no fetch of its own. It
 * renders whatever Constant and DataHolder hold when the screen is created.
 */
package com.tornevik.wc2015;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.adapter.State_Adapter;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.DataHolder;

/**
 * One statistics category: its title, a header row from Constant.headers and a row per player
 * from DataHolder.getState(), all set by StateFragment before it starts this screen.
 */
public class StatedataActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statedata);
        ((TextView) findViewById(R.id.tv_title)).setText(Constant.title);

        ListView listView = (ListView) findViewById(R.id.lv_state);
        View header = getLayoutInflater().inflate(R.layout.statedata_row, listView, false);
        int[] ids = {R.id.tv_batsman, R.id.tv_match, R.id.tv_inings, R.id.tv_run, R.id.tv_avg, R.id.tv_sr};
        // The loop stops at the shorter of the six header cells and Constant.headers. Fewer
        // headers leave the remaining cells with the layout's own text, and extra headers are
        // ignored.
        for (int i = 0; i < ids.length && i < Constant.headers.length; i++) {
            ((TextView) header.findViewById(ids[i])).setText(Constant.headers[i]);
        }
        // The false flag makes the header row not selectable, so tapping it does nothing.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(new State_Adapter(this, DataHolder.getState()));
    }
}
