/*
 * Builds the home screen from a toolbar, a pager with a tab strip, and a banner ad, all showing
 * one section. The section comes from an intent extra. Choosing a menu item starts a new instance
 * with that item's id and finishes this one, so the adapter's page count, pages and titles stay
 * fixed while the activity lives. The inner adapter reads the outer section field on every call,
 * so that field must be set before the adapter is attached.
 */
package com.tornevik.wc2015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tornevik.wc2015.fragment.LiveMatchesFragment;
import com.tornevik.wc2015.fragment.PointTableFragment;
import com.tornevik.wc2015.fragment.ScheduleFragment;
import com.tornevik.wc2015.fragment.StateFragment;
import com.tornevik.wc2015.fragment.TeamFragment;

/**
 * The home screen. It shows one section at a time, chosen from its options menu, with the
 * section's pages as tabs. Every fetch answers on the one broadcast action and a pager creates
 * its neighbour pages at once, so pages that fetch different URLs never share a pager.
 */
public class MainActivity extends ActionBarActivity {

    /**
     * Intent extra key that carries a menu item id from one instance of this screen to the next.
     */
    public static final String SECTION = "SECTION";
    /**
     * A menu item id, not an index; each adapter method compares it against the section ids.
     */
    private int section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The section is the id of the menu item that chose it; Live Matches by default.
        section = getIntent().getIntExtra(SECTION, R.id.section_live);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter hands its pages to the activity's support fragment manager.
        viewPager.setAdapter(new SectionPagerAdapter());
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The strip takes its tab titles from the adapter's getPageTitle, so it is attached after
        // setAdapter.
        tabs.setViewPager(viewPager);
        tabs.setTextColor(getResources().getColor(R.color.textcolor));
        tabs.setIndicatorColorResource(R.color.textcolor);
        tabs.setBackgroundColor(getResources().getColor(R.color.actionbarcolor));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item id is passed on as a section; an id that matches no section falls through to
        // the single Live Matches page. Finishing here means Back does not return to the previous
        // section.
        startActivity(new Intent(this, MainActivity.class).putExtra(SECTION, item.getItemId()));
        finish();
        return true;
    }

    public class SectionPagerAdapter extends FragmentPagerAdapter {

        public SectionPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            // For example, the teams section gives two tabs, Pool A and Pool B. The schedule,
            // points, live and any unknown section give one.
            return section == R.id.section_teams || section == R.id.section_stats ? 2 : 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (section == R.id.section_schedule) return new ScheduleFragment();
            // The position is 0-based, but the fragments are created with 1 and 2.
            if (section == R.id.section_teams) return TeamFragment.create(position + 1);
            if (section == R.id.section_points)
                return PointTableFragment.newInstance(getString(R.string.point_table));
            if (section == R.id.section_stats) return StateFragment.create(position + 1);
            // Covers the live section and every id not matched above.
            return new LiveMatchesFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (section == R.id.section_schedule) return "Schedule";
            if (section == R.id.section_teams) return position == 0 ? "Pool A" : "Pool B";
            if (section == R.id.section_points) return "Points Table";
            if (section == R.id.section_stats) return position == 0 ? "Batting" : "Bowling";
            return "Live Matches";
        }
    }
}
