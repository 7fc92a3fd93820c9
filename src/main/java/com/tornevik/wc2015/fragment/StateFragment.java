/*
 * Lists either batting or bowling statistic categories, chosen by the page number in the
 * arguments, and fetches a category when its row is tapped. create stores the page and onCreate
 * reads it. onCreateView fills the list with nine batting labels when the page is 1, or six
 * bowling labels for any other page. A tap shows a dialog the user cannot cancel, registers
 * mRemoteDataReceiver for Constant.REMOTE_DATA_INTENT and starts GetRemoteData with the string
 * resource that matches the row position. The receiver parses the "series-stats" response into
 * Series_State rows and hands them on through DataHolder, with the title and headers in Constant
 * static fields, not through the Intent. It then starts StatedataActivity.
 */
package com.tornevik.wc2015.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.StatedataActivity;
import com.tornevik.wc2015.dataclass.seriesteam.Series_State;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StateFragment extends Fragment {

    /**
     * Application context set in onCreateView; the tap handlers, the receiver and onDestroyView
     * all use it to reach the same LocalBroadcastManager.
     */
    private Context mContext;
    /**
     * Each tap replaces this with a new dialog, and the receiver dismisses whichever dialog was
     * created last.
     */
    private CustomProgressDialog progress;

    /**
     * Unregisters itself on the first broadcast, or is unregistered when the view is destroyed;
     * each row tap registers it again for one response.
     */
    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // stop listening the communiaction
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoteDataReceiver);
            // Carries the JSON on success or the text to toast on failure.
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            // A broadcast without a status extra falls back to Constant.ERROR and is toasted
            // instead of parsed.
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            try {
                // Dismissed before parsing, so a parse failure caught below still closes the
                // dialog and does not open the stats screen.
                progress.dismiss();
                if (status == Constant.SUCCESS) {
                    ArrayList<Series_State> series_state = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    // Expected shape: a "series-stats" object holding a "highlight" object with
                    // "header", comma-separated "feedHeader" and "header" strings, and an "Odi"
                    // array of rows.
                    JSONObject obj = object.getJSONObject("series-stats");
                    JSONObject highlight = obj.getJSONObject("highlight");
                    String title = highlight.getString("header");
                    // Stored in a static field that lasts beyond this fragment, so each successful
                    // response overwrites the previous title.
                    Constant.title = title;


                    // The feedHeader entries are the JSON field names read from each row, in the
                    // order name, matches, innings, runs, average and strike rate. For example,
                    // "a,b,c,d,e,f" reads the name from "a" and the strike rate from "f". split
                    // does not trim, so " b" is a different key from "b". Fewer than six entries
                    // throws at headers[5], and the generic catch handles it.
                    String[] headers = obj.getString("feedHeader").split(",");
                    // Unlike feedHeader, these display headers are only stored in Constant.headers
                    // and are not used to read rows here.
                    String[] header = obj.getString("header").split(",");
                    Constant.headers = header;

                    // Only "Id" and "img" are fixed keys; the other six values come through the
                    // feedHeader names, and every value is read as a string.
                    JSONArray odi = obj.getJSONArray("Odi");
                    for (int i = 0; i < odi.length(); i++) {
                        Series_State series = new Series_State();
                        JSONObject jo_inner = odi.getJSONObject(i);
                        series.setId(jo_inner.getString("Id"));
                        series.setImg(jo_inner.getString("img"));
                        series.setName(jo_inner.getString(headers[0]));
                        series.setMatches(jo_inner.getString(headers[1]));
                        series.setInnings(jo_inner.getString(headers[2]));
                        series.setRuns(jo_inner.getString(headers[3]));
                        series.setAvg(jo_inner.getString(headers[4]));
                        series.setSr(jo_inner.getString(headers[5]));
                        series_state.add(series);
                    }

                    // Stored before the activity starts, so the data is already in DataHolder when
                    // StatedataActivity opens.
                    DataHolder.setState(series_state);
                    startActivity(new Intent(getActivity(), StatedataActivity.class));

                } else {
                    // On failure the response text itself is shown, and no activity is started.
                    Toast.makeText(mContext, response, Toast.LENGTH_LONG).show();
                }


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Key that create and onCreate share to carry the page number in the arguments Bundle.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * A value of 1 selects the batting categories; any other value selects bowling.
     */
    private int mPage;

    public static StateFragment create(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        StateFragment fragment = new StateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by create; a fragment built without them has no Bundle to read
        // here.
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_state, container, false);
        // Application context used for broadcasts, toasts and the list adapter; the dialogs use
        // the activity instead.
        mContext = getActivity().getApplicationContext();
        ListView lv = (ListView) view.findViewById(R.id.list);
        // Both branches follow the same pattern, with their own label lists and resource strings.
        if (mPage == 1) {
            ArrayList<String> battting_state = new ArrayList<>();
            battting_state.add("Most Runs");
            battting_state.add("Best Average");
            battting_state.add("Best Strike Rate");
            battting_state.add("Most Hundreds");
            battting_state.add("Most Fifties");
            battting_state.add("Most Fours");
            battting_state.add("Most Sixes");
            battting_state.add("Highest Score");
            battting_state.add("Most Nineties");

            // The label order must match the switch cases below, because the tapped position alone
            // selects the resource to fetch.
            lv.setAdapter(new ArrayAdapter(getActivity().getApplicationContext(), R.layout.state_row, battting_state));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Shown before the fetch and not cancelable, so further taps are blocked until
                    // the receiver dismisses it.
                    progress = new CustomProgressDialog(getActivity());
                    progress.setCancelable(false);
                    progress.show();

                    // Registered for each tap, because the receiver unregisters itself once it has
                    // handled one response.
                    LocalBroadcastManager.getInstance(mContext)
                            .registerReceiver
                                    (mRemoteDataReceiver,
                                            new IntentFilter(
                                                    Constant.REMOTE_DATA_INTENT)
                                    );

                    // Positions 0 to 8 match the nine batting labels above, in order; each case
                    // fetches the string resource named for that category.
                    switch (position) {
                        case 0: {
                            // The resource string is passed as the fetch address, the same way
                            // PointTableFragment passes its URL argument.
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.best_run_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 1: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.highest_avg_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 2: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.highest_sr_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 3: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_hundreds_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 4: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_fifties_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 5: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_fours_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 6: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_sixies_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 7: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.highest_score_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 8: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_nineties_bat));
                            featchData.FeatchRemoteData();
                        }
                        break;

                    }
                }
            });
        } else {
            // Six bowling categories, whose positions 0 to 5 match the cases of the bowling
            // switch.
            ArrayList<String> bowling_state = new ArrayList<>();
            bowling_state.add("Most Wickets");
            bowling_state.add("Best Average");
            bowling_state.add("Most 5 Wicket Hauls");
            bowling_state.add("Best Economy");
            bowling_state.add("Best Strike Rate");
            bowling_state.add("Best Bowling");
            // Same row layout and context as the batting list; only the labels and the fetched
            // resources differ.
            lv.setAdapter(new ArrayAdapter(getActivity().getApplicationContext(), R.layout.state_row, bowling_state));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    progress = new CustomProgressDialog(getActivity());
                    progress.setCancelable(false);
                    progress.show();
                    // Registered again for this single fetch, as in the batting branch.
                    LocalBroadcastManager.getInstance(mContext)
                            .registerReceiver
                                    (mRemoteDataReceiver,
                                            new IntentFilter(
                                                    Constant.REMOTE_DATA_INTENT)
                                    );

                    // Positions 0 to 5 map, in order, to the bowling resource strings.
                    switch (position) {
                        case 0: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_wickets_bowl));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 1: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.lowest_avg_bowl));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 2: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.most_five_wickets_bowl));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 3: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.best_economy_bowl));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 4: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.best_sr_bowl));
                            featchData.FeatchRemoteData();
                        }
                        break;
                        case 5: {
                            GetRemoteData featchData = new GetRemoteData(mContext, getResources().getString(R.string.best_bowling_bowl));
                            featchData.FeatchRemoteData();
                        }
                        break;

                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a response that arrives after the view is gone from being handled;
        // LocalBroadcastManager ignores the call if the receiver already unregistered itself.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoteDataReceiver);
    }
}
