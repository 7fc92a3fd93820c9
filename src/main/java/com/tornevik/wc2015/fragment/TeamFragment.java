/*
 * Shows one pool's teams in a vertical list, fetching the team data each time the view is built.
 * create stores the page number in the arguments and onCreate reads it back. onCreateView shows a
 * blocking progress dialog, registers the receiver on the shared remote-data action and starts the
 * fetch. The receiver parses the JSON reply with Gson, caches it in DataHolder and installs an
 * adapter over the teams that createList picks out for the pool.
 */
package com.tornevik.wc2015.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.adapter.TeamAdapter;
import com.tornevik.wc2015.dataclass.seriesteam.SeriesTeam;
import com.tornevik.wc2015.dataclass.seriesteam.Teams;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends Fragment {

    /**
     * Arguments key, so the page survives the framework recreating the fragment from its
     * arguments.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * 1 selects Pool A; any other value selects Pool B.
     */
    private int mPage;
    private RecyclerView recList;
    private Context context;
    private CustomProgressDialog progress;

    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Removing itself first means one reply per registration; later broadcasts on this
            // action are ignored until a new view registers again.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver);
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            Gson gson = new Gson();
            SeriesTeam seriesTeam;
            try {
                seriesTeam = gson.fromJson(response, SeriesTeam.class);
                DataHolder.setTeam(seriesTeam);
                String grpName;
                // For example, page 2 gives "Pool B", which createList then looks for inside each
                // team's group text.
                if (mPage == 1)
                    grpName = "Pool A";
                else
                    grpName = "Pool B";

                TeamAdapter ca = new TeamAdapter(getActivity(), recList, createList(grpName));
                recList.setAdapter(ca);
                // The dialog is dismissed here when parsing and list building finish without
                // throwing, or else in the catches, which show the response.
                progress.dismiss();
            } catch (JsonSyntaxException e) {
                progress.dismiss();
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (Exception e) {
                progress.dismiss();
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }
    };


    /**
     * Puts the page in the arguments rather than a constructor parameter, so onCreate can read it
     * back after recreation.
     */
    public static TeamFragment create(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = getActivity().getApplicationContext();
        recList = (RecyclerView) view.findViewById(R.id.cardList);


        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);

        // Not cancelable, so the screen stays blocked until the receiver dismisses it.
        progress = new CustomProgressDialog(getActivity());
        progress.setCancelable(false);
        progress.show();

        // Registered before the fetch starts, so the reply cannot be broadcast with no one
        // listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(mRemoteDataReceiver,
                new IntentFilter(Constant.REMOTE_DATA_INTENT));
        // Uses the AsyncTask path and the default action this receiver is registered for.
        GetRemoteData featchData = new GetRemoteData(getActivity(), getString(R.string.team));
        featchData.FeatchRemoteData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // If the receiver already removed itself, LocalBroadcastManager finds nothing to remove
        // and this call does nothing.
        super.onDestroyView();
        // A new view registers and fetches again.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver);
    }

    /**
     * Reads DataHolder, so setTeam must run first. Keeps each team whose group contains grpName,
     * in source order; the match is by substring, not equality.
     */
    private List<Teams> createList(String grpName) {

        List<Teams> pool_teams = new ArrayList<Teams>();
        List<Teams> ci = DataHolder.getTeam().getTeams();

        for (Teams team : ci) {
            if (team.getGroup().contains(grpName))
                pool_teams.add(team);
        }

        return pool_teams;
    }
}
