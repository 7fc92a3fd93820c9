/*
 * Lists current matches as cards in a RecyclerView and opens a mini scorecard when a started or
 * finished match is tapped. onBindViewHolder colours each card by match type and shows live score
 * data, or start times and venue when that data cannot be read. It then fills in names, dates and
 * flag images loaded through the shared Volley ImageLoader. A click reads the match state:
 * "preview" and unrecognised states only show a dialog. "complete" or "inprogress" stores team
 * names in Constant, shows a progress dialog, registers mRemoteDataReceiver and starts a
 * GetRemoteData fetch. The receiver parses the reply into a MiniScoreCard, stores it in DataHolder
 * and opens MiniScoreActivity on success.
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
import android.widget.LinearLayout;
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
import com.tornevik.wc2015.dataclass.CurrentMatches;
import com.tornevik.wc2015.dataclass.MiniScoreCard;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.FontManager;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.ContactViewHolder> {
    private static final String TAG = "MatchesAdapter";
    private ImageLoader mImageLoader;
    /**
     * Used for resources, dialogs, the broadcast manager and starting MiniScoreActivity.
     */
    public FragmentActivity mactivity;

    private RequestQueue mRequestQueue;
    private List<CurrentMatches> list;
    /**
     * Needed by the click listener to turn a clicked card view back into its list position.
     */
    private RecyclerView recList;
    /**
     * Holds the dialog of the latest click; the receiver dismisses whatever is stored here.
     */
    private CustomProgressDialog progress;

    public MatchesAdapter(FragmentActivity act, RecyclerView recList, List<CurrentMatches> list) {
        mactivity = act;
        this.list = list;
        this.recList = recList;
        mRequestQueue = MySingleton.getInstance(act).getRequestQueue();
        mImageLoader = MySingleton.getInstance(act).getImageLoader();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
        // A TextView must be selected for marquee ellipsizing to scroll its text.
        contactViewHolder.batteamscore.setSelected(true);
        CurrentMatches ci = list.get(position);
        // The comparison ignores case; any type other than TEST or T20 gets the odi colour.
        if (ci.getHeader().getType().equalsIgnoreCase("TEST")) {
            contactViewHolder.card.setBackgroundColor(mactivity.getResources().getColor(R.color.test));
        } else if (ci.getHeader().getType().equalsIgnoreCase("T20")) {
            contactViewHolder.card.setBackgroundColor(mactivity.getResources().getColor(R.color.t20));
        } else {
            contactViewHolder.card.setBackgroundColor(mactivity.getResources().getColor(R.color.odi));
        }
        // Any exception in this block, such as a null miniscore for a match without score data,
        // sends binding to the catch, which shows status, start times and venue instead. Because
        // bat_team is computed first, a null miniscore fails before any text is set here.
        try {

            String bat_team;
            // A batting id that does not equal team1's id, for any reason, makes team2 the batting
            // side.
            if (ci.getMiniscore().getBatteamid().equals(ci.getTeam1().getId())) {
                bat_team = ci.getTeam1().getsName();
            } else {
                bat_team = ci.getTeam2().getsName();
            }

            // For a finished match, a non-empty value from getMOM() replaces the overs text; an
            // empty one falls back to the overs count.
            if (ci.getHeader().getMchState().equalsIgnoreCase("complete")) {
                if (ci.getHeader().getMOM().equals("") ) {

                    contactViewHolder.overs.setText(ci.getMiniscore().getOvers() + " overs");
                } else {
                    contactViewHolder.overs.setText("MOM: " + ci.getHeader().getMOM());

                }


            } else {
                contactViewHolder.overs.setText(ci.getMiniscore().getOvers() + " overs");
            }
            // For example, a short name "AB" and a score "120/3" give "AB: 120/3".
            contactViewHolder.batteamscore.setText(bat_team + ": "+ci.getMiniscore().getBatteamscore());
            contactViewHolder.status.setText(ci.getHeader().getStatus());
        } catch (Exception e) {

            contactViewHolder.batteamscore.setText(ci.getHeader().getStatus());
            contactViewHolder.overs.setText(ci.getHeader().getStTme() + " IST/ " + ci.getHeader().getStTmeGMT() + " GMT");
            contactViewHolder.status.setText(ci.getHeader().getVcity()+","+ci.getHeader().getVcountry());
        }
        contactViewHolder.SRS.setText(ci.getSrs());
        contactViewHolder.SRS.setSelected(true);

        contactViewHolder.team1_name.setText(ci.getTeam1().getsName());

        contactViewHolder.team2_name.setText(ci.getTeam2().getsName());
        contactViewHolder.mnum.setText(ci.getHeader().getMnum());
        // Equal start and end strings show one date. Otherwise each is cut at its last " 20",
        // keeping only the text before it, and the two are joined with "-". Both strings must
        // contain " 20" for the substring calls to succeed.
        if (ci.getHeader().getStartdt().equals(ci.getHeader().getEnddt())) {
            contactViewHolder.date.setText(", "+ci.getHeader().getStartdt());
        } else {
            String startdate = ci.getHeader().getStartdt();
            String enddate = ci.getHeader().getEnddt();
            String newstartstring = startdate.substring(0,startdate.lastIndexOf(" 20"));
            String newendstring = enddate.substring(0,enddate.lastIndexOf(" 20"));
            contactViewHolder.date.setText(", "+newstartstring+"-"+newendstring);

        }
        // The flag resource string is a template; each "TEAMID" in it is replaced by the team's id
        // to form the image URL.
        String team2_flag = mactivity.getString(R.string.flag).replace("TEAMID", ci.getTeam2().getId());
        String team1_flag = mactivity.getString(R.string.flag).replace("TEAMID", ci.getTeam1().getId());


        // Setting the URL on every bind lets a recycled card replace the previous match's flags.
        contactViewHolder.team1_flag.setImageUrl(team1_flag, mImageLoader);
        contactViewHolder.team2_flag.setImageUrl(team2_flag, mImageLoader);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent gives correct layout params, while attachToRoot false leaves
        // attaching to the RecyclerView.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.card_layout, viewGroup, false);
        // The listener is attached once per created view, not per bind, so it looks up the current
        // position when clicked rather than capturing one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = recList.getChildPosition(v);
                // "preview" is matched ignoring case, as is "complete", but "inprogress" is a
                // case-sensitive substring test; every other state gets the second dialog, which
                // names the state.
                if (list.get(itemPosition).getHeader().getMchState().
                        equalsIgnoreCase("preview")) {
                    // The theme is applied to the activity before the builder is created from it.
                    mactivity.setTheme(R.style.AlertDialogCustom);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
                    builder.setMessage("Match has been not started yet....");
                    builder.setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alertdialog = builder.create();
                    alertdialog.show();
                } else if (list.get(itemPosition).getHeader().getMchState()
                        .equalsIgnoreCase("complete") || (list.get(itemPosition)
                        .getHeader().getMchState().contains("inprogress"))) {

                    // Whichever team's id equals the batting id bats; the other bowls.
                    String Bat_Team ,Bowl_Team ;
                    if (list.get(itemPosition).getMiniscore().getBatteamid()
                            .equals(list.get(itemPosition).getTeam1().getId())) {
                        Bat_Team =list.get(itemPosition).getTeam1().getsName();
                        Bowl_Team = list.get(itemPosition).getTeam2().getsName();
                    } else {
                        Bat_Team  = list.get(itemPosition).getTeam2().getsName();
                        Bowl_Team = list.get(itemPosition).getTeam1().getsName();

                    }
                    // The names travel in static fields of Constant rather than in the intent, so
                    // they stay set after this click.
                    Constant.Bat_Team=Bat_Team;
                    Constant.Bowl_Team=Bowl_Team;

                    progress = new CustomProgressDialog(mactivity);
                    progress.setCancelable(false);
                    progress.show();
                    // Registration precedes the fetch, so the reply cannot arrive unheard; the
                    // receiver unregisters itself on its first reply.
                    LocalBroadcastManager.getInstance(mactivity).registerReceiver(
                            mRemoteDataReceiver, new IntentFilter(Constant.REMOTE_DATA_INTENT));
                    // The mini_score_card resource is a template whose "DATAPATH" is replaced by
                    // the tapped match's datapath to form the request string.
                    GetRemoteData featchData = new GetRemoteData(mactivity,
                            mactivity.getResources().getString(R.
                                    string.mini_score_card).replace("DATAPATH", (list.get(itemPosition).getDatapath())));
                    featchData.FeatchRemoteData();
                } else {
                    mactivity.setTheme(R.style.AlertDialogCustom);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
                    builder.setMessage("Match has been not started due to:" + list.get(itemPosition).getHeader().getMchState());
                    builder.setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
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

    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering before anything else limits each registration to one reply.
            LocalBroadcastManager.getInstance(mactivity).unregisterReceiver(mRemoteDataReceiver);
            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            Gson gson = new Gson();
            try {


                // The response is parsed as one MiniScoreCard object. dismiss and navigation run
                // only if this and the two lines after it succeed; else the catches dismiss and
                // show the response.
                MiniScoreCard mini_card= gson.fromJson(response, MiniScoreCard.class);
                DataHolder.setMiniScoreCard(mini_card);
                // A null response makes fromJson return null, so getDatapath throws and the
                // general catch handles it.
                Constant.minidatapath=mini_card.getDatapath();

                progress.dismiss();
                // The card and datapath are stored before this check, so they change even when
                // status is not a success.
                if (status == Constant.SUCCESS) {

                    Intent miniIntent = new Intent(mactivity, MiniScoreActivity.class);
                    // The list activity is not finished, so Back from MiniScoreActivity returns to
                    // it.
                    mactivity.startActivity(miniIntent);

                } else {
                    Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();

                }

            } catch (JsonSyntaxException e) {
                progress.dismiss();
                Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (Exception e) {
                progress.dismiss();
                Toast.makeText(mactivity, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }

    };

    /**
     * Looks up each card's views and sets their fonts once per created view, so binding only
     * changes text and images.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        protected TextView SRS;
        protected TextView team1_name;

        protected TextView team2_name;
        protected TextView date;
        protected TextView mnum;
        protected TextView status;
        protected TextView batteamscore;
        protected TextView overs;
        protected NetworkImageView team1_flag, team2_flag;
        protected LinearLayout card;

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


            // Only these seven TextViews are styled; date keeps the layout's font.
            FontManager.getInstance(v.getContext()).setTextFont(SRS, FontManager.TITLE);
            FontManager.getInstance(v.getContext()).setTextFont(team1_name, FontManager.ROBOTO_LIGHT);

            FontManager.getInstance(v.getContext()).setTextFont(team2_name, FontManager.ROBOTO_LIGHT);
            FontManager.getInstance(v.getContext()).setTextFont(batteamscore, FontManager.LOBSTER);
            FontManager.getInstance(v.getContext()).setTextFont(overs, FontManager.LOBSTER);
            FontManager.getInstance(v.getContext()).setTextFont(mnum, FontManager.LOBSTER);
            FontManager.getInstance(v.getContext()).setTextFont(status, FontManager.LOBSTER);

            team1_flag = (NetworkImageView) v.findViewById(R.id.img_team1_flag);
            team2_flag = (NetworkImageView) v.findViewById(R.id.img_team2_flag);
            card = (LinearLayout) v.findViewById(R.id.ll_card);

        }
    }
}
