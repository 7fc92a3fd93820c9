/*
 * One page of a team screen, showing either player cards or match cards in a vertical
 * RecyclerView. On the matches page, a NullPointerException from DataHolder.getMatches() is the
 * test for "not loaded". The catch shows a progress dialog the user cannot cancel, registers
 * mRemoteDataReceiver and calls FeatchRemoteDataVolley with Constant.id put into the URL. The
 * receiver parses the response with Gson into MatchesData, stores it in DataHolder, and binds it
 * to the recList field, which only the matches branch sets.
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
import com.tornevik.wc2015.adapter.MatchesTeamAdapter;
import com.tornevik.wc2015.adapter.PlayerAdapter;
import com.tornevik.wc2015.dataclass.seriesteam.MatchesData;
import com.tornevik.wc2015.dataclass.seriesteam.Matches_Team;
import com.tornevik.wc2015.dataclass.seriesteam.PlayerInfo;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.List;

/**
 * Page 1 shows players already held in DataHolder. Other pages show the team's matches, using the
 * copy in DataHolder when present (TeamAdapter clears it when a team is tapped) and fetching it
 * otherwise.
 */
public class TeamDataFragment extends Fragment {

    /**
     * Set only in the matches branch; the player branch uses a local variable of the same name, so
     * the receiver always binds to the matches list.
     */
    private RecyclerView recList;
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Application context set in onCreateView and used by onDestroyView to unregister.
     */
    private Context context;
    private int mPage;
    /**
     * Created only when a fetch starts; all three paths through the receiver dismiss it.
     */
    private CustomProgressDialog progress;

    public static TeamDataFragment create(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        TeamDataFragment fragment = new TeamDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered with the activity in onCreateView, and unregistered here through the
            // application context that is handed in, even once the fragment is detached. Both
            // calls resolve to the same LocalBroadcastManager instance.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver);
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            Gson gson = new Gson();
            try {
                // Any failure shows the raw response in a toast after dismissing the dialog. This
                // covers malformed JSON, which throws JsonSyntaxException, and a result without a
                // matches list, which fails with an exception on the next lines.
                MatchesData matches = gson.fromJson(response, MatchesData.class);
                // Stored before it is read back, so the next onCreateView finds the matches and
                // skips the fetch.
                DataHolder.setMatches(matches);
                progress.dismiss();
                List<Matches_Team> data = DataHolder.getMatches().getMatches();
                MatchesTeamAdapter ca = new MatchesTeamAdapter(
                        getActivity(),
                        recList,
                        data
                );
                recList.setAdapter(ca);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by create; the page number decides which branch onCreateView
        // takes.
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Page 1 shows players; any other page number shows matches.
        if (mPage == 1) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            context = getActivity().getApplicationContext();
            RecyclerView recList = (RecyclerView) view.findViewById(R.id.cardList);
            recList.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recList.setLayoutManager(llm);
            // Player data must already be in DataHolder; this page never fetches it.
            List<PlayerInfo> info = DataHolder.getInfo();
            PlayerAdapter ca = new PlayerAdapter(

                    getActivity(),
                    recList,
                    info
            );
            recList.setAdapter(ca);
        } else {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            context = getActivity().getApplicationContext();

            // Assigned to the field here, unlike the player branch, so the receiver can bind
            // fetched data to this list.
            recList = (RecyclerView) view.findViewById(R.id.cardList);
            recList.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recList.setLayoutManager(llm);
            try {
                // If DataHolder holds no matches, this chained call throws NullPointerException
                // and the catch below starts a fetch instead.
                List<Matches_Team> data = DataHolder.getMatches().getMatches();
                MatchesTeamAdapter ca = new MatchesTeamAdapter(
                        getActivity(),
                        recList,
                        data
                );
                recList.setAdapter(ca);
            } catch (NullPointerException e) {
                // The dialog needs the activity, not the application context, because it must
                // attach to an activity window.
                progress = new CustomProgressDialog(getActivity());
                progress.setCancelable(false);
                progress.show();

                LocalBroadcastManager.getInstance(getActivity())
                        .registerReceiver
                                (mRemoteDataReceiver,
                                        new IntentFilter(
                                                Constant.REMOTE_DATA_INTENT)
                                );

                // Every literal "ID" in the resource string, even inside a longer word, is
                // replaced by Constant.id. For example, a template ending in "team/ID" with an id
                // of "12" becomes "team/12".
                GetRemoteData featchData = new GetRemoteData(getActivity(), getString(R.string.matches).replace("ID", Constant.id));
                // Uses the Volley variant of GetRemoteData; the result comes back as the
                // REMOTE_DATA_INTENT broadcast handled by mRemoteDataReceiver.
                featchData.FeatchRemoteDataVolley();
            }
        }

        // While a fetch is running, the view returned here has an empty list until the receiver
        // sets its adapter.
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view fetches again while no matches are held.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver);
    }
}
