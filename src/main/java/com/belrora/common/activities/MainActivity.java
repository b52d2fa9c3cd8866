/*
 * Hosts a three-page ViewPager of home, badges and premium fragments, linked to a TabLayout.
 * onCreate builds the adapter, wires the pager and tabs together, then sets the tab icons. That
 * order matters because setupWithViewPager creates the tabs from the adapter's pages, and getTabAt
 * has no tabs to return before that. Back presses step the pager one page left until page 0, where
 * the activity closes. View lookups go through findCachedView, which remembers findViewById
 * results by id.
 */
package com.belrora.common.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.RateDialog;
import app.base.BaseActivity;
import app.base.DrawableIds;
import app.base.IdResources;
import app.base.LayoutRes;
import app.base.StringRes;

import com.google.android.material.tabs.TabLayout;
import com.belrora.common.fragments.BadgesFragment;
import com.belrora.common.fragments.HomeFragment;
import com.belrora.common.fragments.PremiumFragment;

import java.util.HashMap;
import java.util.Objects;

/**
 * holds 3 fragments:
 * home, badges and premium
 **/
public final class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    /**
     * Maps each view id to the View found for it; created on the first findCachedView call.
     */
    private HashMap views;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_main);

        setupViewPager();
        setupTabIcons();

        // Runs on every onCreate, including recreation after a configuration change. RateDialog
        // decides whether a dialog actually appears.
        new RateDialog(this).show();
    }

    private void setupViewPager() {

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        ViewPager pager = (ViewPager) findCachedView(IdResources.pager);
        // The adapter must be set before setupWithViewPager so the TabLayout can build one tab per
        // page title.
        pager.setAdapter(pagerAdapter);

        ((ViewPager) findCachedView(IdResources.pager)).addOnPageChangeListener(this);
        ((TabLayout) findCachedView(IdResources.tabs)).setupWithViewPager((ViewPager) findCachedView(IdResources.pager));
        ((TabLayout) findCachedView(IdResources.tabs)).addOnTabSelectedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager pager = (ViewPager) findCachedView(IdResources.pager);
        // Keeps the pager on the chosen tab's page; for example, tapping the third tab moves to
        // position 2, the premium page.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // caches view lookups by id
    public View findCachedView(int id) {
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is looked up afresh on every call.
        if (views == null) {
            views = new HashMap<>();
        }
        View view = (View) views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        ViewPager pager = (ViewPager) findCachedView(IdResources.pager);
        // Example: from premium (2), back goes to badges (1), then to home (0). Only a press on
        // home runs the default back handling.
        if (pager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    private void setupTabIcons() {
        ((TabLayout) findCachedView(IdResources.tabs)).getTabAt(0).setIcon(DrawableIds.ic_home);
        ((TabLayout) findCachedView(IdResources.tabs)).getTabAt(1).setIcon(DrawableIds.ic_badges);
        ((TabLayout) findCachedView(IdResources.tabs)).getTabAt(2).setIcon(DrawableIds.ic_premium);
    }

    private final class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read once, when the adapter is built. Their count, 3, sets getCount and so
         * the number of pages and tabs.
         */
        private final String[] titles = {MainActivity.this.getResources().getString(StringRes.main_item_home),
                MainActivity.this.getResources().getString(StringRes.main_item_badges),
                MainActivity.this.getResources().getString(StringRes.main_item_premium)};
        /**
         * Each fragment is created once per adapter, and getItem hands back that same instance for
         * its position.
         */
        private HomeFragment homeFragment = new HomeFragment();
        private BadgesFragment badgesFragment = new BadgesFragment();
        private PremiumFragment premiumFragment = new PremiumFragment();

        public MainPagerAdapter(FragmentManager fm) {
            super(Objects.requireNonNull(fm));
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return badgesFragment;
                case 2:
                    return premiumFragment;
                case 0:
                    return homeFragment;
            }
            // Positions outside 0 to 2 fall back to the home fragment.
            return homeFragment;
        }
    }
}
