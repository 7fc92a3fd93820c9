/*
 * Shows a points table loaded from a URL that is passed in as a fragment argument. newInstance
 * puts the URL in the arguments and onCreate reads it back. onCreateView then shows a progress
 * dialog the user cannot cancel, registers mRemoteDataReceiver for Constant.REMOTE_DATA_INTENT and
 * starts GetRemoteData. The receiver unregisters itself and dismisses the dialog. On success it
 * turns the "group" object of the JSON response into a map from group key to team rows and hands
 * that map to PointTable_Adapter; otherwise it shows the response text in a toast.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.adapter.PointTable_Adapter;
import com.tornevik.wc2015.dataclass.pointtable.QualifyingGroup;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PointTableFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PointTableFragment extends Fragment {

    /**
     * Key that newInstance and onCreate share to carry the URL in the arguments Bundle, which the
     * framework keeps when it re-creates the fragment.
     */
    private static final String ARG_URL = "url";
    private static final String TAG = "PointTableFragment";

    /**
     * Set in onCreate and read once per onCreateView, when the fetch starts.
     */
    private String mUrl;

    /**
     * Application context taken in onCreateView; the receiver and onDestroyView both use it to
     * reach the same LocalBroadcastManager.
     */
    private Context mContext;
    /**
     * Created and shown in onCreateView; only the receiver dismisses it, because it is not
     * cancelable.
     */
    private CustomProgressDialog progress;
    private ListView listView;
    private TextView textView;

    /**
     * Stays registered only until the first matching broadcast, because onReceive unregisters it,
     * or until the view is destroyed. Each onCreateView registers it again, so one registration
     * handles one response.
     */
    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // stop listening the communiaction

            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoteDataReceiver);
            // Read here and parsed only after the status check, so a failed request's text is
            // never parsed as JSON.
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            // A broadcast without a status extra falls back to Constant.ERROR, so it is handled as
            // a failure and its response is toasted.
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            try {
                // Dismissed before parsing, so the dialog closes even when parsing throws; in that
                // case the catch blocks only print the trace and the list stays empty.
                progress.dismiss();
                if (status == Constant.SUCCESS) {
                    JSONObject object = new JSONObject(response);
                    // Expects a top-level "group" object; if it is missing, getJSONObject throws
                    // JSONException, which the generic catch handles.
                    PointTable_Adapter adapter = new PointTable_Adapter(mContext, getListFromJsonObject(object.getJSONObject("group")));
                    listView.setAdapter(adapter);
                } else {
                    // The server's response text itself is the message shown to the user.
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
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param url The address of the points table feed.
     * @return A new instance of fragment PointTableFragment.
     */
    public static PointTableFragment newInstance(String url) {
        PointTableFragment fragment = new PointTableFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every key of jObject must map to a JSON array of team objects, and each object must carry
     * all thirteen fields read below. Any missing or mistyped field throws JSONException, which
     * aborts the whole parse. For example, {"A":[{…},{…}],"B":[]} gives A with two rows and B with
     * an empty list. Because the result is a HashMap, groups do not come back in JSON order.
     */
    public static Map<String, List<QualifyingGroup>> getListFromJsonObject(JSONObject jObject) throws JSONException {

        List<QualifyingGroup> qualifyingGroups = new ArrayList<>();

        Iterator<String> keys = jObject.keys();

        Map<String, List<QualifyingGroup>> groupData = new HashMap<>();

        List<String> keysList = new ArrayList<>();

        // The key names are copied into a list first and then read in a separate pass.
        while (keys.hasNext()) {
            keysList.add(keys.next());
        }

        for (String key : keysList) {
            // Each key gets a fresh list, so groups never share rows; the list created above is
            // simply replaced on the first pass.
            qualifyingGroups = new ArrayList<>();
            JSONArray objArray = jObject.getJSONArray(key);
            for (int i = 0; i < objArray.length(); i++) {
                JSONObject obj = objArray.getJSONObject(i);

                QualifyingGroup group = new QualifyingGroup();

                group.setTeamId(obj.getInt("teamId"));
                group.setTeamName(obj.getString("teamName"));
                group.setPlayed(obj.getInt("played"));
                group.setWon(obj.getInt("won"));
                group.setLost(obj.getInt("lost"));
                group.setNoresults(obj.getInt("noresults"));
                group.setTie(obj.getInt("tie"));
                group.setPointsscored(obj.getInt("pointsscored"));
                group.setRunrate(obj.getString("runrate"));
                group.setDraw(obj.getInt("draw"));
                group.setForValue(obj.getString("forValue"));
                // Only quotient is read as a double; runrate, forValue and againstValue are kept
                // as the strings the feed sends.
                group.setQuotient(obj.getDouble("quotient"));
                group.setAgainstValue(obj.getString("againstValue"));

                qualifyingGroups.add(group);
            }

            groupData.put(key, qualifyingGroups);
        }

        return groupData;
    }

    public PointTableFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUrl stays null, and that null is what reaches GetRemoteData.
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity is needed only for the dialog below, because a dialog must attach to an
        // activity window; everything else uses the application context.
        mContext = getActivity().getApplicationContext();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_point_table, container, false);

        listView = (ListView) view.findViewById(R.id.lv_point);


        progress = new CustomProgressDialog(getActivity());
        // Back cannot close the dialog, so it stays up until the response broadcast arrives.
        progress.setCancelable(false);
        progress.show();

        // Registered before the fetch starts, so the receiver is already listening when the result
        // is broadcast.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver
                        (mRemoteDataReceiver,
                                new IntentFilter(
                                        Constant.REMOTE_DATA_INTENT)
                        );

        GetRemoteData featchData = new GetRemoteData(mContext, mUrl);
        // The result is expected back as a REMOTE_DATA_INTENT broadcast carrying SERVICE_RESPONSE
        // and STATUS extras, which mRemoteDataReceiver reads.
        featchData.FeatchRemoteData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view registers and fetches again.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoteDataReceiver);
    }

    @Override
    public String toString() {

        return super.toString();
    }
}
