/*
 * Fetches the schedule and fills a card list with it. Creating the view shows a progress dialog
 * the user cannot cancel, registers a local broadcast receiver for the remote-data intent and then
 * starts the fetch. The receiver parses the reply with Gson into a Schedule, stores it in
 * DataHolder, sets a ScheduleAdapter over its matches and dismisses the dialog. The receiver
 * unregisters itself on its first broadcast, and onDestroyView unregisters it too when the view
 * goes before any reply.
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
import com.tornevik.wc2015.adapter.ScheduleAdapter;
import com.tornevik.wc2015.dataclass.schedule.Schedule;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

/**
 * The home screen's Schedule page: fetches the schedule, stores it in DataHolder and shows its
 * matches.
 */
public class ScheduleFragment extends Fragment {

    private RecyclerView recList;
    private CustomProgressDialog progress;

    /**
     * Handles one reply only: it unregisters before doing anything else, so later broadcasts on
     * the same intent do not reach this list.
     */
    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver);
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            // Any exception while parsing the reply or building the adapter lands here. The dialog
            // is still dismissed and the raw reply text is shown as a toast, so a document such as
            // not a schedule appears exactly as it was served.
            try {
                DataHolder.setSchedule(new Gson().fromJson(response, Schedule.class));
                recList.setAdapter(new ScheduleAdapter(getActivity(), recList, DataHolder.getSchedule().getMatches()));
                progress.dismiss();
            } catch (Exception e) {
                progress.dismiss();
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recList = (RecyclerView) view.findViewById(R.id.cardList);
        recList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The dialog cannot be cancelled, so it stays up until one of the receiver's two branches
        // dismisses it.
        progress = new CustomProgressDialog(getActivity());
        progress.setCancelable(false);
        progress.show();

        // The receiver is registered before the fetch is started, so it is already listening when
        // the reply is broadcast.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(mRemoteDataReceiver,
                new IntentFilter(Constant.REMOTE_DATA_INTENT));
        GetRemoteData featchData = new GetRemoteData(getActivity(), getString(R.string.schedule));
        featchData.FeatchRemoteData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LocalBroadcastManager.getInstance returns one manager per process whatever context it is
        // given, so this matches the registration made with the application context. Unregistering
        // a receiver that has already removed itself does nothing.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRemoteDataReceiver);
    }
}
