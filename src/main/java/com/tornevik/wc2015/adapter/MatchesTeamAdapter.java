/*
 * Binds each Matches_Team entry to a RecyclerView card. A card shows the batting side's
 * first-innings score and overs; when that data can't be read it shows the venue and whether the
 * match is a day or day/night game instead. Every card also shows the status, the description,
 * short team names and flags loaded through the shared Volley ImageLoader. Tapping a card stores
 * both team names in Constant, shows a progress dialog, registers mRemoteDataReceiver and starts a
 * GetRemoteData fetch of that match's mini score card. The receiver parses the reply, stores it in
 * DataHolder, dismisses the same dialog through the shared progress field, and then opens
 * MiniScoreActivity.
 */
package com.tornevik.wc2015.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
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
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.MiniScoreActivity;
import com.tornevik.wc2015.MySingleton;
import com.tornevik.wc2015.dataclass.MiniScoreCard;
import com.tornevik.wc2015.dataclass.seriesteam.Matches_Team;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.FontManager;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.List;

public class MatchesTeamAdapter extends RecyclerView.Adapter<MatchesTeamAdapter.ContactViewHolder> {

    private static final String TAG = "MatchesAdapter";
    /**
     * The caller's list object is held by reference, so the adapter reads whatever it contains at
     * bind and click time.
     */
    private List<Matches_Team> list;
    /**
     * Used only by the click handler, to turn the tapped card view back into a list position.
     */
    private RecyclerView recList;
    public FragmentActivity mactivity;
    /**
     * Created anew on each tap and dismissed by mRemoteDataReceiver, which always acts on the
     * dialog from the latest tap; null until the first tap.
     */
    private CustomProgressDialog progress;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    public MatchesTeamAdapter(FragmentActivity act, RecyclerView recList, List<Matches_Team> data) {
        mactivity = act;
        list = data;
        this.recList = recList;
        mRequestQueue = MySingleton.getInstance(act).getRequestQueue();
        mImageLoader = MySingleton.getInstance(act).getImageLoader();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {

        // Selecting the view lets a TextView set to marquee ellipsizing scroll text that is too
        // long.
        contactViewHolder.batteamscore.setSelected(true);

        // Any failure here falls into the catch, for example a null batting team or an empty
        // innings list, where get(0) throws IndexOutOfBoundsException. The catch rewrites both
        // views, so a half-set overs text is replaced.
        try {
            contactViewHolder.overs.setText(list.get(position).getBat_team().getInnings().get(0).getOvers() + " overs");
            contactViewHolder.batteamscore.setText(list.get(position).getBat_team().getName().toUpperCase() + ": "
                    + list.get(position).getBat_team().getInnings().get(0).getScore() + "/"
                    + list.get(position).getBat_team().getInnings().get(0).getWkts());
        } catch (Exception e) {
            // No innings data yet: show the venue and match type instead
            contactViewHolder.batteamscore.setText(list.get(position).getVenue().getLocation());
            // A dn of "0" is shown as a day match and any other value as D/N. This read is outside
            // the try in onBindViewHolder.
            if (list.get(position).getHeader().getDn().equals("0")) {
                contactViewHolder.overs.setText("Day Match");
            } else {
                contactViewHolder.overs.setText("D/N Match");
            }
        }
        contactViewHolder.status.setText(list.get(position).getHeader().getStatus());
        // Joined with a bare comma, so a description "1st Match" and a series name "S" give "1st
        // Match,S".
        contactViewHolder.SRS.setText(list.get(position).getHeader().getMatch_desc() + "," + list.get(position).getSeries_name());
        contactViewHolder.SRS.setSelected(true);
        contactViewHolder.team1_name.setText(list.get(position).getTeam1().getS_name());
        contactViewHolder.team2_name.setText(list.get(position).getTeam2().getS_name());


        // Both views are hidden on every bind because this adapter fills neither.
        contactViewHolder.mnum.setVisibility(View.GONE);
        contactViewHolder.date.setVisibility(View.GONE);

        // Every "TEAMID" in the flag string resource is replaced with the team's id, giving a
        // per-team image URL.
        String team1_flag = mactivity.getString(R.string.flag).replace("TEAMID", list.get(position).getTeam1().getId());
        String team2_flag = mactivity.getString(R.string.flag).replace("TEAMID", list.get(position).getTeam2().getId());

        // Setting the URL on every bind replaces any flag left from the recycled card's previous
        // item.
        contactViewHolder.team1_flag.setImageUrl(team1_flag, mImageLoader);
        contactViewHolder.team2_flag.setImageUrl(team2_flag, mImageLoader);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.card_layout, viewGroup, false);

        // One listener is attached per created view rather than per bind, so the item is looked up
        // from the view at click time instead of being captured.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int itemPosition = recList.getChildPosition(v);
                // Reading both team names first means an entry with no batting or bowling team
                // throws here. It then goes to the "not started" alert before any dialog is shown
                // or any receiver is registered.
                try {
                    String Bat_Team = list.get(itemPosition).getBat_team().getName().toUpperCase();
                    String Bowl_Team = list.get(itemPosition).getBow_team().getName().toUpperCase();

                    // Written to static fields of Constant before the fetch starts.
                    Constant.Bat_Team = Bat_Team;
                    Constant.Bowl_Team = Bowl_Team;

                    // Not cancelable, so it stays up until mRemoteDataReceiver dismisses it.
                    progress = new CustomProgressDialog(mactivity);
                    progress.setCancelable(false);
                    progress.show();

                    // Registered before the fetch starts, so a reply broadcast on
                    // Constant.REMOTE_DATA_INTENT has a receiver waiting.
                    LocalBroadcastManager.getInstance(mactivity).registerReceiver(mRemoteDataReceiver,
                            new IntentFilter(Constant.REMOTE_DATA_INTENT));

                    // Every "DATAPATH" in the mini_score_card string resource is replaced with
                    // this match's data path to form the request URL.
                    GetRemoteData featchData = new GetRemoteData(mactivity,
                            mactivity.getResources().getString(R.string.mini_score_card).replace("DATAPATH", list
                                    .get(itemPosition).getData_path()));

                    featchData.FeatchRemoteData();
                } catch (Exception e) {
                    // The theme is changed on the activity before the builder reads it from that
                    // context, so the dialog takes the AlertDialogCustom style.
                    mactivity.setTheme(R.style.AlertDialogCustom);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
                    builder.setMessage("Match has been not started yet....");
                    // The dialog can only be closed with its OK button.
                    builder.setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }

                            });
                    AlertDialog alertdialog = builder.create();
                    alertdialog.show();
                }
            }
        });
        return new ContactViewHolder(itemView);
    }

    /**
     * Looks up every card view and applies fonts once, when the holder is created, so binding only
     * sets text, visibility and image URLs.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        protected TextView date, SRS, team1_name, team2_name, status, mnum, batteamscore,
                overs;

        protected NetworkImageView team1_flag, team2_flag;


        public ContactViewHolder(View v) {
            super(v);

            SRS = (TextView) v.findViewById(R.id.tv_srs);
            team1_name = (TextView) v.findViewById(R.id.tv_team1_name);
            team2_name = (TextView) v.findViewById(R.id.tv_team2_name);
            date = (TextView) v.findViewById(R.id.tv_match_date);
            mnum = (TextView) v.findViewById(R.id.tv_match_num);
            status = (TextView) v.findViewById(R.id.tv_match_status);
            batteamscore = (TextView) v.findViewById(R.id.tv_team_score);
            overs = (TextView) v.findViewById(R.id.tv_overs);

            FontManager.getInstance(v.getContext()).setTextFont(SRS, FontManager.TITLE);
            FontManager.getInstance(v.getContext()).setTextFont(team1_name, FontManager.ROBOTO_LIGHT);
            FontManager.getInstance(v.getContext()).setTextFont(team2_name, FontManager.ROBOTO_LIGHT);
            FontManager.getInstance(v.getContext()).setTextFont(batteamscore, FontManager.LOBSTER);
            FontManager.getInstance(v.getContext()).setTextFont(overs, FontManager.LOBSTER);
            FontManager.getInstance(v.getContext()).setTextFont(mnum, FontManager.LOBSTER);
            FontManager.getInstance(v.getContext()).setTextFont(status, FontManager.LOBSTER);

            // NetworkImageView lets the flags load straight from a URL through the Volley
            // ImageLoader.
            team1_flag = (NetworkImageView) v.findViewById(R.id.img_team1_flag);
            team2_flag = (NetworkImageView) v.findViewById(R.id.img_team2_flag);

        }
    }

    /**
     * A single receiver instance is reused for every tap. It unregisters itself on the first
     * broadcast it gets, so each registration handles exactly one reply.
     */
    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first means later broadcasts on the same action are ignored until the
            // next tap registers the receiver again.
            LocalBroadcastManager.getInstance(mactivity).unregisterReceiver(
                    mRemoteDataReceiver);
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);

            // A missing status extra is read as Constant.ERROR.
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            Gson gson = new Gson();
            MiniScoreCard mini_card;

            try {
                // The reply is parsed and stored before the status is checked, so a failed reply
                // is also stored if it parses. A null response makes Gson return null, and then
                // getDatapath throws into the generic catch.
                mini_card = gson.fromJson(response, MiniScoreCard.class);

                DataHolder.setMiniScoreCard(mini_card);
                Constant.minidatapath = mini_card.getDatapath();

                // The progress dialog is dismissed here after parsing and storing succeed, or else
                // in the catches, which show the response.
                progress.dismiss();

                // Only a successful status opens MiniScoreActivity, which works from the card just
                // placed in DataHolder. Any other status toasts the raw response.
                if (status == Constant.SUCCESS) {
                    Intent i = new Intent(mactivity, MiniScoreActivity.class);
                    mactivity.startActivity(i);
                } else
                    Toast.makeText(mactivity, response, Toast.LENGTH_LONG)
                            .show();
            } catch (JsonSyntaxException e) {
                // A reply that isn't valid JSON for MiniScoreCard dismisses the dialog and shows
                // the raw text.
                progress.dismiss();
                Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (Exception e) {
                // Covers other failures, such as the null card above, so the dialog is still
                // dismissed.
                progress.dismiss();
                Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };
}
