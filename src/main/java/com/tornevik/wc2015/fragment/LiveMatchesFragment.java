/*
 * Shows the current matches as a vertical list of cards: it inflates the shared list layout, gives
 * the RecyclerView a linear layout manager and sets an adapter over the matches that DataHolder
 * already holds.
 */
package com.tornevik.wc2015.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.adapter.MatchesAdapter;
import com.tornevik.wc2015.utility.DataHolder;

/**
 * The home screen's Live Matches page: one card per current match that SplashActivity stored.
 */
public class LiveMatchesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView recList = (RecyclerView) view.findViewById(R.id.cardList);
        recList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No fetch starts here, so DataHolder must already hold the current matches when this view
        // is created.
        recList.setAdapter(new MatchesAdapter(getActivity(), recList, DataHolder.getAllCurrentMatches()));
        return view;
    }
}
