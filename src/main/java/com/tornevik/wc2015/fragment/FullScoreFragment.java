/*
 * Shows one innings of a match score card, chosen by a page number passed through create, and
 * reloads the whole card when the user pulls to refresh. onCreateView reads the shared card from
 * DataHolder, fills the header text views and binds the batsman, bowler, Fow and powerplay lists,
 * sizing each list to its full content with getListViewSize. A pull calls onRefreshStarted, which
 * waits a second, shows a blocking dialog, registers mRemoteDataReceiver and starts a
 * GetRemoteData fetch. The receiver unregisters itself, parses the reply into a ScoreCard, stores
 * it in DataHolder on success and tells the pager in MiniScoreFragment to update. The context and
 * progress fields set along the way are shared with the receiver, so onCreateView must run before
 * any refresh.
 */
package com.tornevik.wc2015.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.adapter.Batsman_Adapter;
import com.tornevik.wc2015.adapter.Bowling_Adapter;
import com.tornevik.wc2015.adapter.Fow_Adapter;
import com.tornevik.wc2015.adapter.PowerPlay_Adapter;
import com.tornevik.wc2015.dataclass.Batsman;
import com.tornevik.wc2015.dataclass.Bowlers;
import com.tornevik.wc2015.dataclass.Fow;
import com.tornevik.wc2015.dataclass.PowerPlays;
import com.tornevik.wc2015.dataclass.ScoreCard;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class FullScoreFragment extends Fragment implements OnRefreshListener {

	/**
	 * Bundle key under which create stores the page number and onCreate reads it back; both sides
	 * must use this same key.
	 */
	public static final String ARG_PAGE = "ARG_PAGE";
	private static final String TAG = "FullScoreFragment";
	/**
	 * Selects the innings shown: 1 to 3 pick the first to third innings, and every other value,
	 * including 4, falls to the fourth-innings branch of onCreateView.
	 */
	private int mPage;
	/**
	 * Set in onCreateView and used by onRefreshStarted to end the pull indicator, so it refers to
	 * the layout inside this instance's own view.
	 */
	private PullToRefreshLayout mPullToRefreshLayout;
	/**
	 * These four adapters are static, so every instance of the fragment shares them; each call of
	 * onCreateView replaces them with the adapters of the page it has just built.
	 */
	private static Batsman_Adapter batsman_adapter;
	private static Bowling_Adapter bowling_adapter;
	private static Fow_Adapter fow_adapter;
	private static PowerPlay_Adapter powerplay_adapter;
	/**
	 * Created anew on each refresh in onPostExecute and dismissed by mRemoteDataReceiver; the
	 * receiver relies on it being set, which holds because the dialog is created before the
	 * receiver is registered.
	 */
	private CustomProgressDialog progress;
	/**
	 * Application context taken in onCreateView; the receiver uses it to unregister and show
	 * toasts, and onRefreshStarted uses it to register and to build the fetch, so both depend on
	 * the view having been created first.
	 */
	private Context context;
	/**
	 * Handles the single reply to a refresh: it is registered just before each fetch and removes
	 * itself on the first broadcast it gets, so one registration serves one reply.
	 */
	private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unregistering first means later broadcasts with the same action are ignored until
			// the next pull registers the receiver again, even if the parsing below fails.
			LocalBroadcastManager.getInstance(FullScoreFragment.this.context)
					.unregisterReceiver(mRemoteDataReceiver);
			// A missing status extra counts as Constant.ERROR, so a reply without it is never
			// stored.
			int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
			// If this extra is absent, the replace call below throws a NullPointerException, which
			// lands in the generic catch.
			String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
			Gson gson = new Gson();
			// The replacements are plain text matches that need a space between the closing quote
			// and the colon: for example "1" : {...} becomes "first" : {...}, while "1":{...} is
			// left as it is.
			try {
				// Numeric innings keys are renamed so they map onto ScoreCard fields
				String renamed = response.replace("\"1\" :", "\"first\" :")
						.replace("\"2\" :", "\"second\" :")
						.replace("\"3\" :", "\"third\" :")
						.replace("\"4\" :", "\"fourth\" :");
				// The card is parsed before status is checked, and stored in DataHolder only on
				// status 1.
				ScoreCard full_card = gson.fromJson(renamed,
						ScoreCard.class);
				// Dismissing here, ahead of the status test, closes the dialog in both the success
				// and the error branch.
				progress.dismiss();
				if (status == Constant.SUCCESS) {
					// On success the new card replaces the shared one that every page reads in
					// onCreateView.
					DataHolder.setScoreCard(full_card);
					// Telling the pager's adapter that its data changed lets it update its pages,
					// and any page it rebuilds reads the new card from DataHolder.
					MiniScoreFragment.viewPager.getAdapter()
							.notifyDataSetChanged();
				} else {
					// For a non-success status the user sees the reply text after the key
					// renaming, shown as a long toast.
					Toast.makeText(FullScoreFragment.this.context, renamed,
							Toast.LENGTH_LONG).show();
				}
			} catch (JsonSyntaxException e) {
				// Gson could not parse the text; the raw reply, before renaming, is shown instead.
				progress.dismiss();
				Toast.makeText(FullScoreFragment.this.context, response,
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			} catch (Exception e) {
				// Catches any other failure in the block, such as a null response or an error
				// while storing the card or updating the pager, and reports it the same way.
				progress.dismiss();
				Toast.makeText(FullScoreFragment.this.context, response,
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	/**
	 * Factory that stores the page number in the arguments bundle so it survives re-creation of
	 * the fragment; the value is read back in onCreate.
	 */
	public static FullScoreFragment create(int pageNumber) {
		Bundle args = new Bundle();
		args.putInt(ARG_PAGE, pageNumber);
		FullScoreFragment fragment = new FullScoreFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Android re-creates fragments through a public no-argument constructor, so the page must
	 * travel in the arguments and not in constructor parameters.
	 */
	public FullScoreFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is only non-null when arguments were set, as create does; a missing key
		// yields 0, which onCreateView treats like page 4.
		mPage = getArguments().getInt(ARG_PAGE);
	}

	/**
	 * Builds the same layout for every page and fills it from one innings of the card held by
	 * DataHolder, so the card and the selected innings must exist before the view is created. The
	 * four branches repeat the same steps; only the innings accessor, and on page 3 the source of
	 * the total wickets and run rate, differ.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		/***********************************************************************************************************************************************************/
		/************************** FOR FIRST ITEM FRAGMENT */
		/***********************************************************************************************************************************************************/
		if (mPage == 1) {
			// All four pages inflate fragment_1st; only the data put into it changes.
			view = inflater.inflate(R.layout.fragment_1st, container, false);
			// Stored in the field so the receiver and onRefreshStarted can use it after this
			// method returns.
			context = getActivity().getApplicationContext();

			mPullToRefreshLayout = (PullToRefreshLayout) view
					.findViewById(R.id.ptr_layout);
			// Every child of the layout can start a pull, and the gesture calls this fragment's
			// onRefreshStarted.
			ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable()
					.listener(this).setup(mPullToRefreshLayout);

			// The card is read once here; later refreshes change what DataHolder holds, not the
			// text already set on this view.
			final ScoreCard sc = DataHolder.getScoreCard();

			final TextView teamscore = (TextView) view
					.findViewById(R.id.tv_teamscore);
			String bat_team = sc.getInnings().getFirst().getBattingteam();
			String runs = sc.getInnings().getFirst().getRuns();
			String wicket = sc.getInnings().getFirst().getWickets();
			String overs = sc.getInnings().getFirst().getOvers();
			// With batting team T, runs 250, wickets 6 and overs 50 the header reads T 250/6(50).
			teamscore.setText(bat_team + " " + runs + "/" + wicket + "("
					+ overs + ")");

			String rr = sc.getInnings().getFirst().getRR();

			// Without extras the extras text view keeps whatever the layout gives it.
			if (sc.getInnings().getFirst().getExtras() != null) {
				String total = sc.getInnings().getFirst().getExtras()
						.getTotal();
				String byes = sc.getInnings().getFirst().getExtras().getByes();
				String legbyes = sc.getInnings().getFirst().getExtras()
						.getLegByes();
				String wides = sc.getInnings().getFirst().getExtras()
						.getWideBalls();
				String noballs = sc.getInnings().getFirst().getExtras()
						.getNoBalls();

				TextView extras = (TextView) view.findViewById(R.id.tv_extras);
				// Extras appear in the order byes, wides, no-balls, leg byes: total 12, byes 2,
				// wides 5, no-balls 1 and leg byes 4 give Extras(12):b-2,w-5,nb-1,lb-4.
				extras.setText("Extras" + "(" + total + ")" + ":" + "b-"
						+ byes + "," + "w-" + wides + "," + "nb-" + noballs
						+ "," + "lb-" + legbyes);
			}

			TextView nextbatsman = (TextView) view
					.findViewById(R.id.tv_nextbatsman);
			// The next-batsman value is shown as returned, after the Yet to Bat prefix.
			nextbatsman.setText("Yet to Bat: "
					+ sc.getInnings().getFirst().getNextbatsman());

			TextView totalscore = (TextView) view.findViewById(R.id.tv_total);
			// The total line pairs the total's runs with the innings wicket count read above, for
			// example Total:250/6.
			String total = sc.getInnings().getFirst().getTotal().getRuns();
			totalscore
					.setText("Total:" + total + "/" + wicket);

			TextView rrate = (TextView) view.findViewById(R.id.tv_rr);
			rrate.setText("RR:" + rr);

			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BATSMAN
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Batsman> list_batsman = sc.getInnings().getFirst()
					.getBatsmen();
			final ListView lv_batsman = (ListView) view
					.findViewById(R.id.lv_batsman);

			// The adapter is built on the application context and stored in the static field,
			// replacing the one any earlier page set.
			batsman_adapter = new Batsman_Adapter(context, list_batsman);
			lv_batsman.setAdapter(batsman_adapter);
			// Must come after setAdapter, since getListViewSize does nothing while the list has no
			// adapter.
			getListViewSize(lv_batsman);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BOWLERS
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Bowlers> list_bowler = sc.getInnings().getFirst()
					.getBowlers();
			final ListView lv_bowling = (ListView) view
					.findViewById(R.id.lv_bowling);
			bowling_adapter = new Bowling_Adapter(context, list_bowler);
			lv_bowling.setAdapter(bowling_adapter);
			getListViewSize(lv_bowling);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** FOW
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Fow> fow = sc.getInnings().getFirst().getFow();
			final ListView lv_fow = (ListView) view.findViewById(R.id.lv_fow);
			fow_adapter = new Fow_Adapter(context, fow);
			lv_fow.setAdapter(fow_adapter);
			getListViewSize(lv_fow);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** POWERPLAY
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			LinearLayout ll_power = (LinearLayout) view
					.findViewById(R.id.ll_powerplay);
			final List<PowerPlays> powerplay = sc.getInnings().getFirst()
					.getPowerPlays();

			// An empty powerplay list hides the whole powerplay block rather than showing an empty
			// list; otherwise the list is bound and sized like the others.
			if (powerplay.size() > 0) {
				final ListView lv_powerplay = (ListView) view
						.findViewById(R.id.lv_powerplay);
				powerplay_adapter = new PowerPlay_Adapter(context, powerplay);
				lv_powerplay.setAdapter(powerplay_adapter);
				getListViewSize(lv_powerplay);
			} else {
				ll_power.setVisibility(View.GONE);
			}

		}
		/***********************************************************************************************************************************************************/
		/************************** FOR SECOND ITEM FRAGMENT */
		/***********************************************************************************************************************************************************/
		else if (mPage == 2) {
			// Same steps as page 1, reading the second innings.
			view = inflater.inflate(R.layout.fragment_1st, container, false);
			context = getActivity().getApplicationContext();

			mPullToRefreshLayout = (PullToRefreshLayout) view
					.findViewById(R.id.ptr_layout);
			ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable()
					.listener(this).setup(mPullToRefreshLayout);

			final ScoreCard sc = DataHolder.getScoreCard();

			final TextView teamscore = (TextView) view
					.findViewById(R.id.tv_teamscore);
			String bat_team = sc.getInnings().getSecond().getBattingteam();
			String runs = sc.getInnings().getSecond().getRuns();
			String wicket = sc.getInnings().getSecond().getWickets();
			String overs = sc.getInnings().getSecond().getOvers();
			teamscore.setText(bat_team + " " + runs + "/" + wicket + "("
					+ overs + ")");

			String rr = sc.getInnings().getSecond().getRR();

			if (sc.getInnings().getSecond().getExtras() != null) {
				String total = sc.getInnings().getSecond().getExtras()
						.getTotal();
				String byes = sc.getInnings().getSecond().getExtras().getByes();
				String legbyes = sc.getInnings().getSecond().getExtras()
						.getLegByes();
				String wides = sc.getInnings().getSecond().getExtras()
						.getWideBalls();
				String noballs = sc.getInnings().getSecond().getExtras()
						.getNoBalls();

				TextView extras = (TextView) view.findViewById(R.id.tv_extras);
				extras.setText("Extras" + "(" + total + ")" + ":" + "b-"
						+ byes + "," + "w-" + wides + "," + "nb-" + noballs
						+ "," + "lb-" + legbyes);
			}

			TextView nextbatsman = (TextView) view
					.findViewById(R.id.tv_nextbatsman);
			nextbatsman.setText("Yet to Bat: "
					+ sc.getInnings().getSecond().getNextbatsman());

			TextView totalscore = (TextView) view.findViewById(R.id.tv_total);
			String total = sc.getInnings().getSecond().getTotal().getRuns();
			totalscore
					.setText("Total:" + total + "/" + wicket);

			TextView rrate = (TextView) view.findViewById(R.id.tv_rr);
			rrate.setText("RR:" + rr);

			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BATSMAN
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Batsman> list_batsman = sc.getInnings().getSecond()
					.getBatsmen();
			final ListView lv_batsman = (ListView) view
					.findViewById(R.id.lv_batsman);

			batsman_adapter = new Batsman_Adapter(context, list_batsman);
			lv_batsman.setAdapter(batsman_adapter);
			getListViewSize(lv_batsman);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BOWLERS
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Bowlers> list_bowler = sc.getInnings().getSecond()
					.getBowlers();
			final ListView lv_bowling = (ListView) view
					.findViewById(R.id.lv_bowling);
			bowling_adapter = new Bowling_Adapter(context, list_bowler);
			lv_bowling.setAdapter(bowling_adapter);
			getListViewSize(lv_bowling);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** FOW
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Fow> fow = sc.getInnings().getSecond().getFow();
			final ListView lv_fow = (ListView) view.findViewById(R.id.lv_fow);
			fow_adapter = new Fow_Adapter(context, fow);
			lv_fow.setAdapter(fow_adapter);
			getListViewSize(lv_fow);

			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** POWERPLAY
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			LinearLayout ll_power = (LinearLayout) view
					.findViewById(R.id.ll_powerplay);
			final List<PowerPlays> powerplay = sc.getInnings().getSecond()
					.getPowerPlays();

			if (powerplay.size() > 0) {
				final ListView lv_powerplay = (ListView) view
						.findViewById(R.id.lv_powerplay);
				powerplay_adapter = new PowerPlay_Adapter(context, powerplay);
				lv_powerplay.setAdapter(powerplay_adapter);
				getListViewSize(lv_powerplay);
			} else {
				ll_power.setVisibility(View.GONE);
			}

		}
		/***********************************************************************************************************************************************************/
		/************************** FOR THIRD ITEM FRAGMENT */
		/***********************************************************************************************************************************************************/
		else if (mPage == 3) {
			// Page 3 reads the third innings; unlike the other pages it takes the total line's
			// wickets and the run rate from the innings total object.
			view = inflater.inflate(R.layout.fragment_1st, container, false);
			context = getActivity().getApplicationContext();

			mPullToRefreshLayout = (PullToRefreshLayout) view
					.findViewById(R.id.ptr_layout);
			ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable()
					.listener(this).setup(mPullToRefreshLayout);

			final ScoreCard sc = DataHolder.getScoreCard();

			final TextView teamscore = (TextView) view
					.findViewById(R.id.tv_teamscore);
			String bat_team = sc.getInnings().getThird().getBattingteam();
			String runs = sc.getInnings().getThird().getRuns();
			String wicket = sc.getInnings().getThird().getWickets();
			String overs = sc.getInnings().getThird().getOvers();
			teamscore.setText(bat_team + " " + runs + "/" + wicket + "("
					+ overs + ")");

			if (sc.getInnings().getThird().getExtras() != null) {
				String total = sc.getInnings().getThird().getExtras()
						.getTotal();
				String byes = sc.getInnings().getThird().getExtras().getByes();
				String legbyes = sc.getInnings().getThird().getExtras()
						.getLegByes();
				String wides = sc.getInnings().getThird().getExtras()
						.getWideBalls();
				String noballs = sc.getInnings().getThird().getExtras()
						.getNoBalls();
				sc.getInnings().getThird().getRR();

				TextView extras = (TextView) view.findViewById(R.id.tv_extras);
				extras.setText("Extras" + "(" + total + ")" + ":" + "b-"
						+ byes + "," + "w-" + wides + "," + "nb-" + noballs
						+ "," + "lb-" + legbyes);
			}

			TextView nextbatsman = (TextView) view
					.findViewById(R.id.tv_nextbatsman);
			nextbatsman.setText("Yet to Bat: "
					+ sc.getInnings().getThird().getNextbatsman());

			TextView totalscore = (TextView) view.findViewById(R.id.tv_total);
			String total = sc.getInnings().getThird().getTotal().getRuns();
			// Here the wickets come from the total object, not from the innings wickets used in
			// the header.
			String wickets = sc.getInnings().getThird().getTotal().getWickets();
			totalscore.setText("Total:" + total + "/" + wickets);

			TextView rrate = (TextView) view.findViewById(R.id.tv_rr);
			// The run rate comes from getRurrate on the total object, where the other pages use
			// the innings getRR.
			String rr = sc.getInnings().getThird().getTotal().getRurrate();
			rrate.setText("RR:" + rr);

			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BATSMAN
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Batsman> list_batsman = sc.getInnings().getThird()
					.getBatsmen();
			final ListView lv_batsman = (ListView) view
					.findViewById(R.id.lv_batsman);

			batsman_adapter = new Batsman_Adapter(context, list_batsman);
			lv_batsman.setAdapter(batsman_adapter);
			getListViewSize(lv_batsman);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BOWLERS
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Bowlers> list_bowler = sc.getInnings().getThird()
					.getBowlers();
			final ListView lv_bowling = (ListView) view
					.findViewById(R.id.lv_bowling);
			bowling_adapter = new Bowling_Adapter(context, list_bowler);
			lv_bowling.setAdapter(bowling_adapter);
			getListViewSize(lv_bowling);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** FOW
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Fow> fow = sc.getInnings().getThird().getFow();
			final ListView lv_fow = (ListView) view.findViewById(R.id.lv_fow);
			fow_adapter = new Fow_Adapter(context, fow);
			lv_fow.setAdapter(fow_adapter);
			getListViewSize(lv_fow);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** POWERPLAY
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			LinearLayout ll_power = (LinearLayout) view
					.findViewById(R.id.ll_powerplay);
			final List<PowerPlays> powerplay = sc.getInnings().getThird()
					.getPowerPlays();

			if (powerplay.size() > 0) {
				final ListView lv_powerplay = (ListView) view
						.findViewById(R.id.lv_powerplay);
				powerplay_adapter = new PowerPlay_Adapter(context, powerplay);
				lv_powerplay.setAdapter(powerplay_adapter);
				getListViewSize(lv_powerplay);
			} else {
				ll_power.setVisibility(View.GONE);
			}

		}
		/***********************************************************************************************************************************************************/
		/************************** FOR FOURTH ITEM FRAGMENT */
		/***********************************************************************************************************************************************************/
		else {
			// Any page value other than 1, 2 or 3 shows the fourth innings, so a page number of 0
			// from missing arguments also lands here.
			view = inflater.inflate(R.layout.fragment_1st, container, false);
			context = getActivity().getApplicationContext();

			mPullToRefreshLayout = (PullToRefreshLayout) view
					.findViewById(R.id.ptr_layout);
			ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable()
					.listener(this).setup(mPullToRefreshLayout);

			final ScoreCard sc = DataHolder.getScoreCard();

			final TextView teamscore = (TextView) view
					.findViewById(R.id.tv_teamscore);
			String bat_team = sc.getInnings().getFourth().getBattingteam();
			String runs = sc.getInnings().getFourth().getRuns();
			String wicket = sc.getInnings().getFourth().getWickets();
			String overs = sc.getInnings().getFourth().getOvers();
			// Read early and used for the RR text further down.
			String rr = sc.getInnings().getFourth().getRR();
			teamscore.setText(bat_team + " " + runs + "/" + wicket + "("
					+ overs + ")");

			if (sc.getInnings().getFourth().getExtras() != null) {
				String total = sc.getInnings().getFourth().getExtras()
						.getTotal();
				String byes = sc.getInnings().getFourth().getExtras().getByes();
				String legbyes = sc.getInnings().getFourth().getExtras()
						.getLegByes();
				String wides = sc.getInnings().getFourth().getExtras()
						.getWideBalls();
				String noballs = sc.getInnings().getFourth().getExtras()
						.getNoBalls();

				TextView extras = (TextView) view.findViewById(R.id.tv_extras);
				extras.setText("Extras" + "(" + total + ")" + ":" + "b-"
						+ byes + "," + "w-" + wides + "," + "nb-" + noballs
						+ "," + "lb-" + legbyes);
			}

			TextView nextbatsman = (TextView) view
					.findViewById(R.id.tv_nextbatsman);
			nextbatsman.setText("Yet to Bat: "
					+ sc.getInnings().getFourth().getNextbatsman());

			TextView totalscore = (TextView) view.findViewById(R.id.tv_total);
			String total = sc.getInnings().getFourth().getTotal().getRuns();
			totalscore
					.setText("Total:" + total + "/" + wicket);

			TextView rrate = (TextView) view.findViewById(R.id.tv_rr);
			rrate.setText("RR:" + rr);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BATSMAN
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Batsman> list_batsman = sc.getInnings().getFourth()
					.getBatsmen();
			final ListView lv_batsman = (ListView) view
					.findViewById(R.id.lv_batsman);

			batsman_adapter = new Batsman_Adapter(context, list_batsman);
			lv_batsman.setAdapter(batsman_adapter);
			getListViewSize(lv_batsman);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** BOWLERS
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Bowlers> list_bowler = sc.getInnings().getFourth()
					.getBowlers();

			final ListView lv_bowling = (ListView) view
					.findViewById(R.id.lv_bowling);
			bowling_adapter = new Bowling_Adapter(context, list_bowler);
			lv_bowling.setAdapter(bowling_adapter);
			getListViewSize(lv_bowling);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** FOW ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			final List<Fow> fow = sc.getInnings().getFourth().getFow();
			final ListView lv_fow = (ListView) view.findViewById(R.id.lv_fow);
			fow_adapter = new Fow_Adapter(context, fow);
			lv_fow.setAdapter(fow_adapter);
			getListViewSize(lv_fow);
			/************************************************************************************************************************************************************************************************************************************************************/
			/**************************** POWERPLAY
			 ***************************************************/
			/************************************************************************************************************************************************************************************************************************************************************/
			LinearLayout ll_power = (LinearLayout) view
					.findViewById(R.id.ll_powerplay);
			final List<PowerPlays> powerplay = sc.getInnings().getFourth()
					.getPowerPlays();

			if (powerplay.size() > 0) {
				final ListView lv_powerplay = (ListView) view
						.findViewById(R.id.lv_powerplay);
				powerplay_adapter = new PowerPlay_Adapter(context, powerplay);
				lv_powerplay.setAdapter(powerplay_adapter);
				getListViewSize(lv_powerplay);
			} else {
				ll_power.setVisibility(View.GONE);
			}
		}

		// Every branch assigns the view, so it is returned whichever branch built it.
		return view;
	}

	// ----------------------------------Method for calculate the Listview
	// Size----------------------------------

	public static void getListViewSize(ListView myListView) {

		// Fixes a list's height to the summed height of all its rows plus dividers, so the list
		// shows every row at once instead of scrolling on its own. Each row is built and measured,
		// so the cost grows with the row count. For three rows of 40 pixels and a 2-pixel divider
		// the height becomes 120 + 2 × 2 = 124; with no rows it is 0; with no adapter the height
		// is left unchanged.
		if (myListView.getAdapter() != null) {
			int totalHeight = 0;
			for (int size = 0; size < myListView.getAdapter().getCount(); size++) {
				// No view is offered for reuse, so each row comes from the adapter without
				// recycling and is discarded after being measured.
				View listItem = myListView.getAdapter().getView(size, null,
						myListView);
				// Both measure specs of 0 are unspecified with size 0, so each row reports the
				// height it wants rather than one constrained by the list.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = myListView.getLayoutParams();
			// There is one divider fewer than rows, so the count minus one dividers are added,
			// and none for no rows.
			params.height = totalHeight
					+ (myListView.getDividerHeight() * Math.max(myListView.getAdapter()
							.getCount() - 1, 0));
			// Setting the params back requests a new layout pass that applies the computed height.
			myListView.setLayoutParams(params);
		}
	}

	/**
	 * Called by the pull-to-refresh library when the user pulls. The delay runs off the main
	 * thread, and the dialog, receiver registration and fetch follow in onPostExecute on the main
	 * thread.
	 */
	@Override
	public void onRefreshStarted(View view) {

		/**
		 * Wait one second, then fetch the full score card again
		 */
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// An interruption only cuts the wait short; the fetch still follows.
					Thread.sleep(1000);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The user has left the screen during the wait.
				if (getActivity() == null)
					return;
				// A new dialog replaces the field on each refresh, built on the activity because a
				// dialog needs an activity window rather than the application context.
				progress = new CustomProgressDialog(getActivity());
				// The dialog cannot be cancelled by the user. It is dismissed by the receiver,
				// whether the reply parses or not.
				progress.setCancelable(false);
				progress.show();
				// Initialize and Register on Broad cast reciver on Remote data
				// update
				LocalBroadcastManager.getInstance(context)
						.registerReceiver(mRemoteDataReceiver,
								new IntentFilter(
										Constant.REMOTE_DATA_INTENT));

				// Registration just above comes before the fetch starts, so the receiver is in
				// place whenever the reply broadcast is sent. The request string is the
				// full_score_card resource with its DATAPATH placeholder replaced by
				// Constant.fulldatapath.
				GetRemoteData featchData = new GetRemoteData(
						context,
						context.getResources()
								.getString(R.string.full_score_card)
								.replace("DATAPATH", Constant.fulldatapath));
				featchData.FeatchRemoteData();
				// The pull indicator is ended right after FeatchRemoteData is called; from then on
				// the blocking dialog shows progress until the receiver dismisses it.
				mPullToRefreshLayout.setRefreshComplete();
			}

		}.execute();
	}
}
