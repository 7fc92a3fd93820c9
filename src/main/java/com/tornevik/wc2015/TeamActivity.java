/*
 * Shows one team's screen. The title comes from the DataHolder team whose id matches Constant.id,
 * and a two-page ViewPager behind a PagerSlidingTabStrip holds a "Squads" and a "Matches"
 * TeamDataFragment. onCreate wires the pager to SampleFragmentPagerAdapter before styling the tab
 * strip, because the tab TextViews it recolours exist only after setViewPager. It also loads a
 * banner ad and an interstitial that is shown as soon as it finishes loading, and the Up button
 * simply finishes the activity.
 */
package com.tornevik.wc2015;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tornevik.wc2015.dataclass.seriesteam.Teams;
import com.tornevik.wc2015.fragment.TeamDataFragment;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.DataHolder;

import java.util.List;

public class TeamActivity extends ActionBarActivity {

    private ViewPager viewPager;


    private PagerSlidingTabStrip tabs;
    private InterstitialAd mInterstitial;
    private LinearLayout mTabsLinearLayout;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_home layout is reused, so it must provide the toolbar, tabs, pager and
        // adView ids read below.
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The team list comes from data already held in DataHolder; nothing is fetched here.
        List<Teams> teamList=DataHolder.getTeam().getTeams();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The loop does not stop at a match, so with several equal ids the last one sets the
        // title, and with none the default title stays.
        for(Teams team:teamList){
            if(team.getId().equalsIgnoreCase(Constant.id)){
                getSupportActionBar().setTitle(team.getName());
            }
        }

        viewPager.setAdapter(new SampleFragmentPagerAdapter());
        tabs.setViewPager(viewPager);
        // The strip's first child is the row holding one TextView per tab; the two casts below
        // rely on PAGE_COUNT being 2.
        mTabsLinearLayout = (LinearLayout) tabs.getChildAt(0);

        TextView tv = (TextView)mTabsLinearLayout.getChildAt(0);
        TextView tv1= (TextView)mTabsLinearLayout.getChildAt(1);
        tv.setTextColor(getResources().getColor(R.color.textcolor));
        tv1.setTextColor(getResources().getColor(R.color.textcolor));


        tabs.setDividerColor(getResources().getColor(R.color.actionbarcolor));
        tabs.setTabBackground(getResources().getColor(R.color.actionbarcolor));
        tabs.setIndicatorColorResource(R.color.textcolor);

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Every tab's text, selected or not, is set to R.color.textcolor on each page
                // change.
                for(int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {
                    TextView tv = (TextView)mTabsLinearLayout.getChildAt(i);
                    if(i == pos) {
                        tv.setTextColor(getResources().getColor(R.color.textcolor));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.textcolor));
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabs.setBackgroundColor(getResources().getColor(R.color.actionbarcolor));
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Prepare an Interstitial Ad Listener


        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.interstitial_Id));
        mInterstitial.loadAd(new AdRequest.Builder().build());

        // Once the interstitial has loaded, this listener shows it at once, with no user action.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitial.show();
            }
        });
    }
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * getPageTitle and the tab-colouring code in onCreate both assume exactly this many pages.
         */
        final int PAGE_COUNT = 2;

        public SampleFragmentPagerAdapter() {
            super(getSupportFragmentManager());
        }
        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 become TeamDataFragment.create(1) and create(2);
            // FragmentPagerAdapter only calls getItem when the manager holds no fragment for that
            // position yet.
            return TeamDataFragment.create(position + 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled "Matches".
            return position == 0 ? "Squads" : "Matches";
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this activity, returning to whatever was below it rather than starting a
            // parent activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
