/*
 * Fills RecyclerView schedule cards from Matches entries with the date, start time, venue, the two
 * team names taken from the match description, and two flag images loaded through the shared
 * Volley ImageLoader. Cards are inflated without a click listener, so the list is display only.
 * All text comes from substring and split calls on the raw fields, so the formats noted below must
 * hold or binding throws.
 */
package com.tornevik.wc2015.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.MySingleton;
import com.tornevik.wc2015.dataclass.schedule.Matches;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ContactViewHolder> {

    private List<Matches> list;
    public FragmentActivity mactivity;
    private ImageLoader mImageLoader;

    public ScheduleAdapter(FragmentActivity act, RecyclerView recList, List<Matches> schedule_match) {
        mactivity = act;
        list = schedule_match;
        // The loader comes from MySingleton for this activity, so flag loading shares that
        // instance's cache and queue.
        mImageLoader = MySingleton.getInstance(act).getImageLoader();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {

        // The last five characters of mnth_yr are cut off before it is appended to strtdt: a value
        // of eight characters keeps its first three. A value shorter than five characters throws
        // StringIndexOutOfBoundsException.
        contactViewHolder.date.setText(list.get(position).getStrtdt() + " " + list.get(position).getMnth_yr().substring(0, list.get(position).getMnth_yr().length() - 5));
        // The first four characters of ddtcode are read as hours and minutes, so "0930" shows as
        // "09:30". A code shorter than four characters throws.
        contactViewHolder.time.setText(list.get(position).getDdtcode().substring(0, 2) + ":" + list.get(position).getDdtcode().substring(2, 4));
        contactViewHolder.venue.setText(list.get(position).getVnu());
        // Only the text before the first comma is used, and it is split on the regex "vs" without
        // trimming. "A vs B, 1st Match" gives "A " and " B". If there is no "vs", team[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] teams = list.get(position).getDesc().split(",");
        String[] team = teams[0].split("vs");
        contactViewHolder.team1.setText(team[0]);
        contactViewHolder.team2.setText(team[1]);

        // Every "TEAMID" in the flag string resource is replaced with the team id to build each
        // flag URL.
        String team1_flag = mactivity.getString(R.string.flag).replace("TEAMID", list.get(position).getTeam1());
        String team2_flag = mactivity.getString(R.string.flag).replace("TEAMID", list.get(position).getTeam2());

        // Setting the URL on every bind replaces any flag left from the recycled card's previous
        // item.
        contactViewHolder.team1_flag.setImageUrl(team1_flag, mImageLoader);
        contactViewHolder.team2_flag.setImageUrl(team2_flag, mImageLoader);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.schedule_card, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Looks up the card's views once per created card so binding only sets text and URLs.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView date, time, team1, team2, venue;

        ImageView line;
        NetworkImageView team1_flag, team2_flag;

        public ContactViewHolder(View v) {
            super(v);

            date = (TextView) v.findViewById(R.id.tv_date);
            time = (TextView) v.findViewById(R.id.tv_time);
            team1 = (TextView) v.findViewById(R.id.tv_team1);
            team2 = (TextView) v.findViewById(R.id.tv_team2);
            venue = (TextView) v.findViewById(R.id.tv_venue);
            team1_flag = (NetworkImageView) v.findViewById(R.id.img_flag1);
            team2_flag = (NetworkImageView) v.findViewById(R.id.img_flag2);
        }
    }


}
