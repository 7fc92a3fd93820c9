package com.tornevik.wc2015;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

import com.astuetz.PagerSlidingTabStrip;
import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.tornevik.wc2015.fragment.MiniScoreFragment;

/**
 * One match: the mini score page and the full score card page, from the mini score card held in
 * DataHolder.
 */
public class MiniScoreActivity extends ActionBarActivity {

    /**
     * Static, so that MiniScoreFragment can redraw the pages after a refresh.
     */
    public static ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new ScorePagerAdapter());
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(viewPager);
        tabs.setTextColor(getResources().getColor(R.color.textcolor));
        tabs.setIndicatorColorResource(R.color.textcolor);
        tabs.setBackgroundColor(getResources().getColor(R.color.actionbarcolor));
    }

    public class ScorePagerAdapter extends FragmentPagerAdapter {

        public ScorePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return MiniScoreFragment.create(position + 1);
        }

        // POSITION_NONE makes notifyDataSetChanged rebuild the pages from the refreshed card.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Mini Score" : "Score Card";
        }
    }
}
