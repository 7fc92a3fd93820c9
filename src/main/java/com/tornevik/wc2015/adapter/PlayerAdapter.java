/*
 * Binds each PlayerInfo to a player_card view in a RecyclerView. The view holder finds the two
 * text views once per card, so rebinding does no view lookups.
 */
package com.tornevik.wc2015.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.dataclass.seriesteam.PlayerInfo;

import java.util.List;

/**
 * One card per player of a team's squad, with the player's name and role.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ContactViewHolder> {

    private List<PlayerInfo> list;

    /**
     * Only the list is kept, and it is the caller's own list object. The activity and RecyclerView
     * arguments are not stored.
     */
    public PlayerAdapter(Activity act, RecyclerView recList, List<PlayerInfo> info) {
        list = info;
    }

    @Override
    public int getItemCount() {
        // The count follows the held list's current size.
        return list.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
        contactViewHolder.name.setText(list.get(position).getName());
        contactViewHolder.role.setText(list.get(position).getRole());
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.player_card, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Created once per inflated card and reused when the RecyclerView rebinds that card to another
     * position.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        protected TextView name, role;

        public ContactViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.tv_player_name);
            role = (TextView) v.findViewById(R.id.tv_player_role);
        }
    }
}
