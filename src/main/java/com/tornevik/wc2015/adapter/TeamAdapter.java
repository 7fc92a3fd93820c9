/*
 * Backs a RecyclerView of team cards, each showing a flag image loaded by URL through the shared
 * Volley ImageLoader, the team name and its captain. Tapping a card records the tapped position
 * and team id, clears held matches and shows a non-cancelable progress dialog. It then registers a
 * local broadcast receiver and starts a fetch of the team's URL plus "/squads". On the first
 * broadcast the receiver unregisters itself, stores the parsed players in DataHolder, dismisses
 * the dialog, and either opens TeamActivity with the position or toasts the raw response. The
 * click handler and receiver share itemPosition and progress through adapter fields.
 */
package com.tornevik.wc2015.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.MySingleton;
import com.tornevik.wc2015.TeamActivity;
import com.tornevik.wc2015.dataclass.seriesteam.PlayerInfo;
import com.tornevik.wc2015.dataclass.seriesteam.Teams;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ContactViewHolder>{

    /**
     * Teams shown, held by reference as passed in; getItemCount, binding and the click handler all
     * index straight into it.
     */
    private List<Teams> list;
    private CustomProgressDialog progress;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    public Activity mactivity;
    private RecyclerView recList;
    /**
     * Written on each tap and read later by the receiver, so a second tap before the reply arrives
     * changes the position passed to TeamActivity.
     */
    int itemPosition;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {

        Teams ci = list.get(i);

        // The flag URL is the R.string.flag text with every occurrence of TEAMID replaced by the
        // team id; for an id "3", each TEAMID becomes "3".
        String flag = mactivity.getString(R.string.flag).replace("TEAMID", ci.getId());

        // Setting a new URL on a recycled view makes NetworkImageView load that image through the
        // shared loader instead of the old one.
        contactViewHolder.flag.setImageUrl(flag, mImageLoader);
        contactViewHolder.team_name.setText(ci.getName());
        contactViewHolder.captain.setText("Captain: " +ci.getCaptain());
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.team_card_layout, viewGroup, false);
        // The listener is attached once per inflated view, not per bind, so the position must be
        // looked up at click time rather than captured here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the clicked view back to its adapter position; that index picks the team
                // for the id, the squad URL and the later TeamActivity extra.
                itemPosition = recList.getChildPosition(v);

                progress=new CustomProgressDialog(mactivity);
                progress.setCancelable(false);
                progress.show();

                Constant.id = list.get(itemPosition).getId();
                // Another team's matches may be held from before; this team's are fetched anew.
                DataHolder.setMatches(null);

                // Registering before the fetch starts lets a broadcast sent as soon as the fetch
                // finishes still reach the receiver.
                LocalBroadcastManager.getInstance(mactivity).registerReceiver(mRemoteDataReceiver, new IntentFilter(Constant.REMOTE_DATA_INTENT));
                Log.i("--URL",list.get(itemPosition).getUrl().concat("/squads"));
                // The squad URL is the team URL with "/squads" appended, so ".../teams/5" becomes
                // ".../teams/5/squads".
                GetRemoteData featchData = new GetRemoteData(mactivity,list.get(itemPosition).getUrl().concat("/squads"));
                featchData.FeatchRemoteData();

            }
        });

        return new ContactViewHolder(itemView);
    }
    // Gets the squad response fetched by GetRemoteData
    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering at once means each registration handles a single broadcast; the next
            // tap registers the receiver again.
            LocalBroadcastManager.getInstance(mactivity).unregisterReceiver(mRemoteDataReceiver);
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            // A missing status extra falls back to Constant.ERROR, so only an explicit
            // Constant.SUCCESS opens the team screen.
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            try
            {
                // Expects a JSON array of player objects. Anything else throws, and the catches
                // below dismiss the dialog and show the response.
                JsonArray Jarray = parser.parse(response).getAsJsonArray();
                List<PlayerInfo> info = new ArrayList<>();
                for(JsonElement obj : Jarray )
                {
                    PlayerInfo player = gson.fromJson( obj , PlayerInfo.class);
                    info.add(player);
                }
                // The parsed squad is stored whatever the status; status only chooses between
                // launching TeamActivity and the toast.
                DataHolder.setInfo(info);
                progress.dismiss();
                if(status==Constant.SUCCESS)
                {
                    // The "teamdata" extra carries the list position, not the team id; the id
                    // travels through Constant.id instead.
                    mactivity.startActivity(new Intent(mactivity, TeamActivity.class).putExtra("teamdata",itemPosition).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                else {
                    Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                }
            }
            catch (JsonSyntaxException e)
            {
                progress.dismiss();
                Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            catch (Exception e)
            {
                // Errors other than malformed JSON land here, such as a null response or a top
                // level that is not an array, where getAsJsonArray throws IllegalStateException.
                progress.dismiss();
                Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }
    };
    /**
     * recList must be the RecyclerView this adapter is attached to, because click positions are
     * resolved through it; the image loader comes from MySingleton for this activity.
     */
    public TeamAdapter (Activity act, RecyclerView recList,List<Teams> teams){
        mactivity=act;
        list=teams;
        this.recList = recList;
        mRequestQueue = MySingleton.getInstance(act).getRequestQueue();
        mImageLoader = MySingleton.getInstance(act).getImageLoader();
    }

    /**
     * Finds the three card views once per inflated card, so each bind only sets values without
     * searching the layout.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        protected TextView team_name;
        protected TextView captain;
        protected NetworkImageView flag;
        public ContactViewHolder(View v) {
            super(v);
            team_name =  (TextView) v.findViewById(R.id.tv_teamname);
            captain = (TextView)  v.findViewById(R.id.tv_captain);
            flag = (NetworkImageView)  v.findViewById(R.id.img_flag);
        }
    }
}
