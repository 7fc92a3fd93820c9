/*
 * Shows either a live mini scorecard or a pager of full-score innings, depending on the page
 * number the fragment was created with. Page 1 reads the cached MiniScoreCard from DataHolder and
 * fills the batsman and bowler rows, working out strike rates and economies. It lists the
 * commentary lines and supports pull-to-refresh, which fetches a new mini card through
 * GetRemoteData and a local broadcast. Any other page shows a blocking progress dialog and fetches
 * the full scorecard from the cached card's data path. When the broadcast reply arrives, it parses
 * that JSON into a ScoreCard, stores it in DataHolder and attaches MatchFragmentPagerAdapter,
 * which builds one FullScoreFragment per innings. State is shared through DataHolder, Constant
 * statics and static ViewPager fields, and each receiver is registered before its fetch starts so
 * the reply is not lost.
 */
package com.tornevik.wc2015.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.tornevik.wc2015.adapter.Commentry_Adapter;
import com.tornevik.wc2015.dataclass.CommLines;
import com.tornevik.wc2015.dataclass.MiniScoreCard;
import com.tornevik.wc2015.dataclass.ScoreCard;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.text.DecimalFormat;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Each instance is one page; the page number stored in its arguments decides which layout and
 * which data flow onCreateView runs.
 */
public class MiniScoreFragment extends Fragment implements OnRefreshListener {

	
        /**
         * Bundle key under which create() stores the page number that onCreate reads back.
         */
        public static final String ARG_PAGE = "ARG_PAGE";
        /**
         * Static, so it holds the pager of the last full-score page whose view was built;
         * mRemoteDataReceiver sets the adapter on this shared field.
         */
        public static ViewPager viewPager;
        /**
         * Static, and replaced each time a mini-score view is built.
         */
        private static Commentry_Adapter commentry_adapter;

        /**
         * 1 selects the mini scorecard; any other value selects the full score pager.
         */
        private int mPage;	// fragment number

        /**
         * Sets the arguments that onCreate reads; an instance built without them has no bundle for
         * getInt to read from.
         */
        public static MiniScoreFragment create(int page) {
            Bundle args = new Bundle();
            args.putInt(ARG_PAGE, page);
            MiniScoreFragment fragment = new MiniScoreFragment();
            fragment.setArguments(args);
            return fragment;
        }
        private static final String TAG = "MiniScoreFragment";

		/**
		 * Both come from the app-wide singleton in onAttach, so every page shares one request
		 * queue and one image cache.
		 */
		private RequestQueue mRequestQueue;
		private ImageLoader mImageLoader;
		/**
		 * Application context, set in onCreateView; used for broadcasts, toasts and the adapter,
		 * so the receivers are registered and unregistered through the same LocalBroadcastManager.
		 */
		private Context context;
		/**
		 * Created only on full-score pages; mRemoteDataReceiver dismisses it on every path it
		 * takes.
		 */
		private CustomProgressDialog progress;

		//fullscore
		private ScrollView scroll;
		//end

		//mini score card.
		private TextView status,batteam_score,bowlteam_score,bowler1,bowler2,batsman1,crr,batsman2,p1_run,p2_run,p1_ball,p2_ball,p2_4s,p2_6s,p1_4s,p1_6s,p1_sr,p2_sr,b1_over,b2_over,b1_maiden,b2_maiden,b1_run,b2_run,b1_wicket,b2_wicket,b1_eco,b2_eco;
		private NetworkImageView bat_flag, bowl_flag;
	    private LinearLayout row_batsman1, row_batsman2,row_bowler1,row_bowler2;
		private FragmentActivity myContext;

		//pull to refresh
		private PullToRefreshLayout mPullToRefreshLayout;
        /**
         * The ".00" pattern gives exactly two decimals and no forced integer digit, so 150 prints
         * "150.00" and 0.5 prints ".50".
         */
        private DecimalFormat formatter;

		@Override
		public void onAttach(Activity activity) {
			// The host must be a support FragmentActivity, or this cast throws ClassCastException.
			myContext=(FragmentActivity) activity;
			mRequestQueue = MySingleton.getInstance(myContext).getRequestQueue();
	        mImageLoader = MySingleton.getInstance(myContext).getImageLoader();
			super.onAttach(activity);
		}

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs before onCreateView, so mPage is set before the layout choice is made.
            mPage = getArguments().getInt(ARG_PAGE);
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view;
            // Inflate the mini score layout for the first page, the full score layout otherwise.
            if(mPage==1) {
             view = inflater.inflate(R.layout.fragment_miniscore, container, false);
            
            context = getActivity().getApplicationContext();
            // Shared by the strike rate and economy figures below.
            formatter = new DecimalFormat(".00");
            //Pull To Refresh Libaray
            mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
			// Now setup the PullToRefreshLayout
			ActionBarPullToRefresh.from(getActivity())
					.allChildrenArePullable().listener(this)
					.setup(mPullToRefreshLayout);

            //minicard init.
            bat_flag = (NetworkImageView) view.findViewById(R.id.img_bat_flag);
            bowl_flag = (NetworkImageView) view.findViewById(R.id.img_bowl_flag);
            status =(TextView)view.findViewById(R.id.tv_status);
            batteam_score=(TextView) view.findViewById(R.id.tv_bat_score);
            bowlteam_score=(TextView) view.findViewById(R.id.tv_bowl_score);
            crr=(TextView) view.findViewById(R.id.tv_crr);
            batsman1=(TextView) view.findViewById(R.id.tv_bat_player1);
            batsman2=(TextView) view.findViewById(R.id.tv_bat_player2);
            p1_run=(TextView) view.findViewById(R.id.tv_bat_run1);
            p2_run=(TextView) view.findViewById(R.id.tv_bat_run2);
            p1_ball=(TextView) view.findViewById(R.id.tv_bat_ball1);
            p2_ball=(TextView) view.findViewById(R.id.tv_bat_ball2);
            p1_4s=(TextView) view.findViewById(R.id.tv_bat_4s1);
            p2_4s=(TextView) view.findViewById(R.id.tv_bat_4s2);
            p1_6s=(TextView) view.findViewById(R.id.tv_bat_6s1);
            p2_6s=(TextView) view.findViewById(R.id.tv_bat_6s2);
            p1_sr=(TextView) view.findViewById(R.id.tv_bat_sr1);
            p2_sr=(TextView) view.findViewById(R.id.tv_bat_sr2);
            bowler1=(TextView) view.findViewById(R.id.tv_bowl_bowler1);
            bowler2=(TextView) view.findViewById(R.id.tv_bowl_bowler2);
            b1_over=(TextView) view.findViewById(R.id.tv_bowl_over1);
            b2_over=(TextView) view.findViewById(R.id.tv_bowl_over2);
            b1_maiden=(TextView) view.findViewById(R.id.tv_bowl_maiden1);
            b2_maiden=(TextView) view.findViewById(R.id.tv_bowl_maiden2);
            b1_run=(TextView) view.findViewById(R.id.tv_bowl_run1);
            b2_run=(TextView) view.findViewById(R.id.tv_bowl_run2);
            b1_wicket=(TextView) view.findViewById(R.id.tv_bowl_wicket1);
            b2_wicket=(TextView) view.findViewById(R.id.tv_bowl_wicket2);
            b1_eco=(TextView) view.findViewById(R.id.tv_bowl_eco1);
            b2_eco=(TextView) view.findViewById(R.id.tv_bowl_eco2);

            //LinearLayout Initialization for Textview
            row_batsman1=(LinearLayout) view.findViewById(R.id.tr_batsman1);
            row_bowler1=(LinearLayout) view.findViewById(R.id.tr_bowler1);
            row_batsman2=(LinearLayout) view.findViewById(R.id.tr_batsman2);
            row_bowler2=(LinearLayout) view.findViewById(R.id.tr_bowler2);
            
            //get the Historical data from data holder
			MiniScoreCard msc=DataHolder.getMiniScoreCard();
			//initiating flag images
            String batteam_flag=getString(R.string.flag).replace("TEAMID", msc.getMiniscore().getBatteamid());
            // Each flag URL is the R.string.flag template with "TEAMID" replaced by that side's
            // team id.
            String bowlteam_flag=getString(R.string.flag).replace("TEAMID", msc.getMiniscore().getBowlteamid());
             MySingleton.getInstance(context).getImageLoader();

            // The NetworkImageView loads the URL through the shared loader taken in onAttach.
            bat_flag.setImageUrl(batteam_flag,mImageLoader);
            bowl_flag.setImageUrl(bowlteam_flag,mImageLoader);
			status.setText(msc.getHeader().getStatus());
			// The team label comes from Constant.Bat_Team, followed by the score text from the
			// cached card.
			batteam_score.setText(" "+Constant.Bat_Team+" "+msc.getMiniscore().getBatteamscore());
			crr.setText("CRR:"+msc.getMiniscore().getCrr());

			//Getting Buatsman name and details
            if (msc.getBatsman().get(0).getsName().contains("*")) {
                // If entry 0 carries "*", it fills row 1 and entry 1 fills row 2; otherwise the
                // else branch puts entry 0 on row 2 and entry 1 on row 1.
                batsman1.setText(msc.getBatsman().get(0).getsName());
                p1_run.setText(msc.getBatsman().get(0).getRuns());
                p1_ball.setText(msc.getBatsman().get(0).getBallsFaced());
                p1_4s.setText(msc.getBatsman().get(0).getFours());
                p1_6s.setText(msc.getBatsman().get(0).getSixes());
                // Strike rate is read back from the text just set, e.g. 45 runs off 30 balls gives
                // 100*45/30 = 150, shown as "150.00"; zero balls gives an infinite or NaN double
                // rather than an exception.
                double ball=Double.parseDouble(p1_ball.getText().toString());
                double run=Double.parseDouble(p1_run.getText().toString());
                double sr=(100*run)/ball;
                p1_sr.setText(formatter.format(sr));

                // Only the second entry is guarded: a list with one batsman, or a value that will
                // not parse, throws here and hides row 2, which may already be partly filled.
                try{
                batsman2.setText(msc.getBatsman().get(1).getsName());
                p2_run.setText(msc.getBatsman().get(1).getRuns());
                p2_ball.setText(msc.getBatsman().get(1).getBallsFaced());
                p2_4s.setText(msc.getBatsman().get(1).getFours());
                p2_6s.setText(msc.getBatsman().get(1).getSixes());
                    double ball2=Double.parseDouble(p2_ball.getText().toString());
                    double run2=Double.parseDouble(p2_run.getText().toString());
                    double sr2=(100*run2)/ball2;
                    p2_sr.setText(formatter.format(sr2));
                } catch (Exception e) {
                    // Hides the whole row so no stale or partial values show.
                    row_batsman2.setVisibility(LinearLayout.GONE);
                }
            }
            else {
                // Mirror of the branch above, with the row 2 and row 1 slots swapped.
                batsman2.setText(msc.getBatsman().get(0).getsName());
                p2_run.setText(msc.getBatsman().get(0).getRuns());
                p2_ball.setText(msc.getBatsman().get(0).getBallsFaced());
                p2_4s.setText(msc.getBatsman().get(0).getFours());
                p2_6s.setText(msc.getBatsman().get(0).getSixes());
                double ball2=Double.parseDouble(p2_ball.getText().toString());
                double run2=Double.parseDouble(p2_run.getText().toString());
                double sr2=(100*run2)/ball2;
                p2_sr.setText(formatter.format(sr2));

                try{
                batsman1.setText(msc.getBatsman().get(1).getsName());
                p1_run.setText(msc.getBatsman().get(1).getRuns());
                p1_ball.setText(msc.getBatsman().get(1).getBallsFaced());
                p1_4s.setText(msc.getBatsman().get(1).getFours());
                p1_6s.setText(msc.getBatsman().get(1).getSixes());
                    double ball=Double.parseDouble(p1_ball.getText().toString());
                    double run=Double.parseDouble(p1_run.getText().toString());
                    formatter = new DecimalFormat(".00");
                    double sr=(100*run)/ball;
                    p1_sr.setText(formatter.format(sr));
                } catch (Exception e) {
                    // Same fallback as above, for row 1.
                    row_batsman1.setVisibility(LinearLayout.GONE);
                }
            }
			// Set between the batsman and bowler blocks; it does not depend on either.
			bowlteam_score.setText(" "+Constant.Bowl_Team+" "+msc.getMiniscore().getBowlteamscore());

			//Getting Bowler name and details
            if (msc.getBowler().get(0).getsName().contains("*")) {
                // Bowlers follow the same placement rule: entry 0 goes to row 1 only when its name
                // contains "*".
                bowler1.setText(msc.getBowler().get(0).getsName());
                b1_over.setText(msc.getBowler().get(0).getOvrs());
                b1_maiden.setText(msc.getBowler().get(0).getMdns());
                b1_run.setText(msc.getBowler().get(0).getRuns());
                b1_wicket.setText(msc.getBowler().get(0).getWkts());
                double runs=Double.parseDouble(msc.getBowler().get(0).getRuns());
                double over = Double.parseDouble(msc.getBowler().get(0).getOvrs());
                // Overs use cricket notation, where the digit after the dot counts balls, not
                // tenths of an over.
                String new_over1=msc.getBowler().get(0).getOvrs();
                double eco;
                // Example: overs "4.3" and 30 runs give 4 whole overs from the text before the
                // dot, 3 balls from the raw text after it, and 27 balls in all. Economy is 30/27*6
                // = 6.666…, shown as "6.67".
                if(new_over1.contains(".")) {
                    String overbefore = String.valueOf(over);
                    String newover = overbefore.substring(0, overbefore.lastIndexOf("."));
                    int over1 = Integer.parseInt(newover);
                    String balls_text = new_over1.substring(new_over1.indexOf(".") + 1);
                    int balls = Integer.parseInt(balls_text);
                    int total_balls = (over1 * 6) + balls;
                    eco = (runs / total_balls) * 6;
                }
                else {
                    // With whole overs, e.g. "4" with 24 runs, economy is 24/4 = 6, shown as
                    // "6.00"; "0" overs gives a double division by zero, not an exception.
                    eco = runs/over;
                }
                b1_eco.setText(formatter.format(eco));

                // The second bowler is guarded the same way as the second batsman; any failure
                // hides row 2.
                try {
                    bowler2.setText(msc.getBowler().get(1).getsName());
                    b2_over.setText(msc.getBowler().get(1).getOvrs());
                    b2_maiden.setText(msc.getBowler().get(1).getMdns());
                    b2_run.setText(msc.getBowler().get(1).getRuns());
                    b2_wicket.setText(msc.getBowler().get(1).getWkts());
                    double runs2 = Double.parseDouble(msc.getBowler().get(1).getRuns());
                    double over2 = Double.parseDouble(msc.getBowler().get(1).getOvrs());
                    double eco2;
                    String new_over=msc.getBowler().get(1).getOvrs();
                    if(new_over.contains(".")) {
                        String overbefore = String.valueOf(over2);
                        String newover = overbefore.substring(0, overbefore.lastIndexOf("."));
                        int over1 = Integer.parseInt(newover);
                        String balls_text = new_over.substring(new_over.indexOf(".") + 1);
                        int balls = Integer.parseInt(balls_text);
                        int total_balls = (over1 * 6) + balls;
                        eco2 = (runs2 / total_balls) * 6;
                    }
                    else {
                        eco2 = runs2/over2;
                    }
                            b2_eco.setText(formatter.format(eco2));
                        } catch (Exception ee) {
                    row_bowler2.setVisibility(LinearLayout.GONE);
                }
            }
            else {
                // Mirror of the starred branch, with entry 0 placed on row 2.
                bowler2.setText(msc.getBowler().get(0).getsName());
                b2_over.setText(msc.getBowler().get(0).getOvrs());
                b2_maiden.setText(msc.getBowler().get(0).getMdns());
                b2_run.setText(msc.getBowler().get(0).getRuns());
                b2_wicket.setText(msc.getBowler().get(0).getWkts());
                double runs2=Double.parseDouble(msc.getBowler().get(0).getRuns());
                double over2=Double.parseDouble(msc.getBowler().get(0).getOvrs());
                double eco2;
                String new_over=msc.getBowler().get(0).getOvrs();
                if(new_over.contains(".")) {
                    String overbefore = String.valueOf(over2);
                    String newover = overbefore.substring(0, overbefore.lastIndexOf("."));
                    int over1 = Integer.parseInt(newover);
                    String balls_text = new_over.substring(new_over.indexOf(".") + 1);
                    int balls = Integer.parseInt(balls_text);
                    int total_balls = (over1 * 6) + balls;
                    eco2 = (runs2 / total_balls) * 6;
                }
                else {
                    eco2 = runs2/over2;
                }
                        b2_eco.setText(formatter.format(eco2));

                // Entry 1 goes to row 1 here; a missing entry or a bad number hides that row.
                try {
                    bowler1.setText(msc.getBowler().get(1).getsName());
                    b1_over.setText(msc.getBowler().get(1).getOvrs());
                    b1_maiden.setText(msc.getBowler().get(1).getMdns());
                    b1_run.setText(msc.getBowler().get(1).getRuns());
                    b1_wicket.setText(msc.getBowler().get(1).getWkts());
                    double runs = Double.parseDouble(msc.getBowler().get(1).getRuns());
                    double over = Double.parseDouble(msc.getBowler().get(1).getOvrs());
                    double eco;
                    String new_over1=msc.getBowler().get(1).getOvrs();
                    if(new_over1.contains(".")) {
                        String overbefore = String.valueOf(over);
                        String newover = overbefore.substring(0, overbefore.lastIndexOf("."));
                        int over1 = Integer.parseInt(newover);
                        String balls_text = new_over1.substring(new_over1.indexOf(".") + 1);
                        int balls = Integer.parseInt(balls_text);
                        int total_balls = (over1 * 6) + balls;
                        eco = (runs / total_balls) * 6;
                    }
                    else {
                        eco = runs/over;
                    }
                    b1_eco.setText(formatter.format(eco));
                } catch (Exception ee) {
                    row_bowler1.setVisibility(LinearLayout.GONE);
                }


            }


			//Commentry list
            List<CommLines> comments = msc.getCommlines();
            
            //instantiate the listview
			ListView lv_commentry=(ListView) view.findViewById(R.id.lv_commentry);
			// The list sits inside a scrolling parent; asking the parent not to intercept lets the
			// list scroll itself, and returning false leaves the touch to the list's normal
			// handling.
			lv_commentry.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow the touch request for parent scroll on touch of child view
					v.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});

			// Backed by the commentary lines of the cached card; it is rebuilt when the view is
			// built again.
			commentry_adapter = new Commentry_Adapter(context, comments);
			lv_commentry.setAdapter(commentry_adapter);

            //end minicard
            }
            else {
        		// The full score page shows a non-cancelable progress dialog until the remote
        		// reply arrives.
        		view = inflater.inflate(R.layout.fragment_fullscore, container, false);
                // The same application context is used for registering and for the receiver's
                // unregister call.
                context = getActivity().getApplicationContext();
                // Stored in the static field that mRemoteDataReceiver later fills with the innings
                // adapter.
                viewPager = (ViewPager) view.findViewById(R.id.pager);

        		//get the mini score card from data holder
            	MiniScoreCard msc=DataHolder.getMiniScoreCard();

        		/*Threading featchdata functionality*/
        		progress = new CustomProgressDialog(
        				getActivity());
        		// Non-cancelable, so only the dismiss calls in mRemoteDataReceiver remove it.
        		progress.setCancelable(false);
        		progress.show();

        		//register for broadcasttorefresh
        		LocalBroadcastManager.getInstance(context).registerReceiver(mRemoteDataReceiver,
        				new IntentFilter(Constant.REMOTE_DATA_INTENT));
        		//calling async task to load data from remote
        		GetRemoteData featchData=new GetRemoteData(context,context.getResources().getString(R.string.full_score_card).replace("DATAPATH", msc.getDatapath()));
        		 // Keeps the data path in a shared static next to the URL built from it.
        		 Constant.fulldatapath=msc.getDatapath();
        		// Runs after the receiver is registered above, so even a fast reply reaches
        		// mRemoteDataReceiver.
        		featchData.FeatchRemoteData();
            }
        	return view;

        }
        
        /**
         * Pull-to-refresh callback, used only on the mini-score page because only that layout sets
         * up the listener.
         */
        @Override
		public void onRefreshStarted(View view) {
			/**
			 * Wait 1 second, then reload the mini score card
			 */

			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					// The one-second wait runs on a background thread; an interrupt is only
					// logged, and the fetch still follows.
					try {
						// Simulate network access.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					// This runs on the UI thread after the wait, through the application context,
					// which stays when the user has left. The receiver is registered before the
					// fetch starts so its reply is not missed, under its own action so that it
					// hears no full score reply.
					LocalBroadcastManager.getInstance(context).registerReceiver(mRemoteDataReceiver1,
            				new IntentFilter(Constant.MINI_SCORE_INTENT));
            		//calling async task to load data from remote
            		GetRemoteData featchData=new GetRemoteData(context,
            				context.getResources().getString(R.string.mini_score_card).replace("DATAPATH", Constant.minidatapath), Constant.MINI_SCORE_INTENT);
            		featchData.FeatchRemoteData();
					// The refresh indicator is cleared as soon as the fetch starts, not when the
					// reply arrives; the redraw comes later from mRemoteDataReceiver1.
					mPullToRefreshLayout.setRefreshComplete();
				}
			}.execute();
		}
		//BroadCastReceiver for full score data
		private BroadcastReceiver mRemoteDataReceiver=new BroadcastReceiver() {

			// One-shot: it unregisters first, so each registration handles at most one reply.
			@Override
			public void onReceive(Context c, Intent intent) {
				//unregister the broadcast receiver
				LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver);
				//getting error status
				int status=intent.getIntExtra(Constant.STATUS, Constant.ERROR);

				//getting response from intent
				String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);

				//parsing the Json
				Gson gson = new Gson();
				
				try {
					// Renames the keys so Gson can map them to named fields, e.g. "\"1\" :"
					// becomes "\"first\" :", up to four. Only that exact quote, space, colon form
					// is matched. A null response throws here and falls to the general catch.
					String renamed=response.replace("\"1\" :", "\"first\" :").replace("\"2\" :", "\"second\" :").replace("\"3\" :", "\"third\" :").replace("\"4\" :", "\"fourth\" :");
					// Parsing happens before the status check, so malformed text goes to the
					// JsonSyntaxException path even on an error reply.
					ScoreCard full_card = gson.fromJson(renamed, ScoreCard.class);
					// Dismissed before branching; both catch blocks dismiss it as well.
					progress.dismiss();
					// A status of 1 means success: the card is stored and builds the innings pager.
					// Any other status shows the raw response text as a toast.
					if(status==Constant.SUCCESS)
					{
						// Stored before the adapter is set, because the pager's titles and pages
						// read the card from DataHolder.
						DataHolder.setScoreCard(full_card);
						//sets the adapter
						viewPager.setAdapter(new MatchFragmentPagerAdapter(getChildFragmentManager()));
					}
					else {
						// On a non-success status the renamed response text itself is shown to the
						// user.
						Toast.makeText(context, renamed, Toast.LENGTH_LONG).show();
					}

				} catch (JsonSyntaxException e) {
					// Bad JSON still clears the blocking dialog and shows the raw response.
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
		//BroadCastReceiver for mini score data
        private BroadcastReceiver mRemoteDataReceiver1=new BroadcastReceiver() {

            // Handles one mini score reply per refresh: it unregisters itself, and on status 1
            // stores the new card and asks the activity's pager to redraw.
            @Override
            public void onReceive(Context c, Intent intent) {
                //unregister the broadcast receiver
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoteDataReceiver1);
                // Status defaults to Constant.ERROR when the extra is absent, so a broadcast
                // without it is treated as a failure.
                String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);


                //getting error status
                int status=intent.getIntExtra(Constant.STATUS, Constant.ERROR);

                //parsing the Json
                Gson gson = new Gson();
                // Parsed before the status check; parse errors are only logged, and no toast is
                // shown on this path.
                try {
                    MiniScoreCard mini_card = gson.fromJson(response, MiniScoreCard.class);
                    if(status==Constant.SUCCESS)
                    {
                        // The new card replaces the cached one; MatchFragmentPagerAdapter.getCount
                        // also reads its innings count.
                        DataHolder.setMiniScoreCard(mini_card);
                    	// Any failure to reach the activity's pager or adapter is swallowed, so
                    	// the card is stored even if no redraw happens.
                    	try{
                        //sets the adapter
                        MiniScoreActivity.viewPager.getAdapter().notifyDataSetChanged();
                    	}
                        catch (Exception e) {
						}
                    }
                    else {
                        Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        /**
         * Sets a ListView's height to the sum of all its rows plus dividers, so it can sit fully
         * expanded inside a scrolling parent.
         */
        public static void getListViewSize(ListView myListView) {
        	  ListAdapter myListAdapter = myListView.getAdapter();
        	  // With no adapter the height is left as it was.
        	  if (myListAdapter == null) {
        	    //do nothing
        	    return;
        	  }
        	  //set listAdapter in loop for getting final size
        	  int totalHeight = 0;
        	  for (int size = 0; size < myListAdapter.getCount(); size++) {
        	    // Each row is built fresh, with no recycled view, just to be measured.
        	    View listItem = myListAdapter.getView(size, null, myListView);
        	    // Both measure specs are 0, which is UNSPECIFIED with size 0, so each row reports
        	    // its natural height.
        	    listItem.measure(0, 0);
        	    totalHeight += listItem.getMeasuredHeight();
        	  }
        	  //setting listview item in adapter
        	  ViewGroup.LayoutParams params = myListView.getLayoutParams();
        	  // One divider between each pair of rows, e.g. 3 rows of 50px with a 2px divider give
        	  // 150 + 2*2 = 154; an empty adapter gives 0, since max() keeps the divider count
        	  // from going below zero.
        	  params.height = totalHeight + (myListView.getDividerHeight() * Math.max(myListAdapter.getCount() - 1, 0));
        	  myListView.setLayoutParams(params);
        	}

        /**
         * Inner class, so it uses the enclosing fragment's DataHolder reads and the
         * FullScoreFragment factory.
         */
        public class MatchFragmentPagerAdapter extends FragmentPagerAdapter {

    		/**
    		 * Chooses the branch in getPageTitle; getCount does not use it.
    		 */
    		int PAGE_COUNT;
    		public MatchFragmentPagerAdapter(FragmentManager fm) {
    		    super(fm);
    		}
    		/**
    		 * Page count is the innings count from the mini card's header, parsed as an int, e.g.
    		 * "2" gives two pages; non-numeric text throws NumberFormatException.
    		 */
    		@Override
    		public int getCount() {
    			//the page count equals the number of innings
    		    return Integer.parseInt(DataHolder.getMiniScoreCard().getHeader().getNoOfIngs());
    		}
    		//return the fragment class according to the position
    		@Override
    		public Fragment getItem(int position) {
    			// Innings numbers are 1-based, so position 0 shows innings 1.
    			return FullScoreFragment.create(position+1);
    				
    		}
    		//recreate the pages whenever the data set changes
    		@Override
    		public int getItemPosition(Object object) {
    			// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of
    			// keeping the cached fragments.
    			return FragmentPagerAdapter.POSITION_NONE;
    		}
    		//set the tab title according to the innings
    		@Override
    		public CharSequence getPageTitle(int position) {
    			// A title reads "team runs/wickets(overs)", e.g. "TeamA 250/8(50)". The first
    			// innings is outside the try, so a card without it throws from this method.
    			String team_1=DataHolder.getScoreCard().getInnings().getFirst().getBattingteam();
    			String score_1=DataHolder.getScoreCard().getInnings().getFirst().getTotal().getRuns()+"/"+DataHolder.getScoreCard().getInnings().getFirst().getTotal().getWickets()+"("+DataHolder.getScoreCard().getInnings().getFirst().getTotal().getOvers()+")";
    			String team_2 = null,team_3 = null,team_4 = null,score_2 = null,score_3 = null,score_4 = null;
    			// Later innings fill in order; the first missing one throws, and it and every
    			// later one stay null. Concatenating them then gives the text "null null".
    			try{
    			team_2=DataHolder.getScoreCard().getInnings().getSecond().getBattingteam();
    			score_2=DataHolder.getScoreCard().getInnings().getSecond().getTotal().getRuns()+"/"+DataHolder.getScoreCard().getInnings().getSecond().getTotal().getWickets()+"("+DataHolder.getScoreCard().getInnings().getSecond().getTotal().getOvers()+")";
    			team_3=DataHolder.getScoreCard().getInnings().getThird().getBattingteam();
    			score_3=DataHolder.getScoreCard().getInnings().getThird().getTotal().getRuns()+"/"+DataHolder.getScoreCard().getInnings().getThird().getTotal().getWickets()+"("+DataHolder.getScoreCard().getInnings().getThird().getTotal().getOvers()+")";
    			team_4=DataHolder.getScoreCard().getInnings().getFourth().getBattingteam();
    			score_4=DataHolder.getScoreCard().getInnings().getFourth().getTotal().getRuns()+"/"+DataHolder.getScoreCard().getInnings().getFourth().getTotal().getWickets()+"("+DataHolder.getScoreCard().getInnings().getFourth().getTotal().getOvers()+")";
    			}
    			catch (Exception e) {
				}
    			
    			// With PAGE_COUNT 1, only position 0 gets a title; with 2 or 3, positions map to
    			// innings in order. Any other value picks from all four innings by position, with
    			// 3 and above showing the fourth.
    			return PAGE_COUNT == 1 ? position == 0 ? team_1+" "+score_1 : null
						: PAGE_COUNT == 2 ? position == 0 ? team_1+" "+score_1 :  team_2+" "+score_2
						: PAGE_COUNT == 3 ? position == 0 ? team_1+" "+score_1 : position == 1 ? team_2+" "+score_2 : team_3+" "+score_3
						: position == 0 ? team_1+" "+score_1  : position == 1 ? team_2+" "+score_2 : position == 2 ? team_3+" "+score_3 : team_4+" "+score_4;
    }
    		}

}
