/*
 * Feeds a list of CommLines to a list view, one commentry_row per item. getView reuses recycled
 * rows through a ViewHolder kept in the view tag. It sets the comment text and ball number, then
 * picks an event icon by matching a substring of the event string.
 */
package com.tornevik.wc2015.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.dataclass.CommLines;

import java.util.List;

public class Commentry_Adapter extends BaseAdapter {
    List<CommLines> list;
    Context context;

    public Commentry_Adapter(Context context, List<CommLines> comments) {
        this.context = context;
        list = comments;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the row root's layout attributes are not applied; the holder is
            // created once and stored in the tag for later reuse.
            v = inflater.inflate(R.layout.commentry_row, null);
            holder = new ViewHolder();

            holder.commtxt = (TextView) v.findViewById(R.id.tv_commtxt);
            holder.event = (ImageView) v.findViewById(R.id.img_event);
            holder.ballno = (TextView) v.findViewById(R.id.tv_ballno);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }


        // Every field is rewritten on each call because a recycled row still shows the previous
        // item's values.
        holder.commtxt.setText(list.get(position).getCommtxt());
        try{
            holder.ballno.setText(list.get(position).getBallno());
            holder.ballno.setVisibility(View.VISIBLE);
        }catch (Exception e){}
        // The first matching substring wins, tested in the order "four", "six", "wicket",
        // "noball", so an event containing both "six" and "noball" gets the six icon. With no
        // match the icon is hidden, so a recycled row drops its old one.
        if(list.get(position).getEvent().contains("four")){
            holder.event.setImageResource(R.drawable.four);
            holder.event.setVisibility(View.VISIBLE);
        }
        else if(list.get(position).getEvent().contains("six")){
            holder.event.setImageResource(R.drawable.six);
            holder.event.setVisibility(View.VISIBLE);
        }
        else if(list.get(position).getEvent().contains("wicket")){
            holder.event.setImageResource(R.drawable.out);
            holder.event.setVisibility(View.VISIBLE);
        }
        else if(list.get(position).getEvent().contains("noball")){
            holder.event.setImageResource(R.drawable.noball);
            holder.event.setVisibility(View.VISIBLE);
        }else {
            holder.event.setVisibility(View.GONE);
        }

        return v;
    }


    class ViewHolder {
        TextView commtxt;
        TextView ballno;
        ImageView event;

    }
}
