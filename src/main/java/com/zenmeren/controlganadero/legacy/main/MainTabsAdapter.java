/*
 * Creates the four main tab fragments once and maps fixed positions 0 to 3 to farm, animals,
 * production and alerts. getItem returns the same instance for a position on every call, and
 * MainFragment calls it directly to pick the fragment it swaps in.
 */
package com.zenmeren.controlganadero.legacy.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmeren.controlganadero.legacy.main.alertas.AlertsFragment;
import com.zenmeren.controlganadero.legacy.main.animal.AnimalFragment;
import com.zenmeren.controlganadero.legacy.main.farm.FarmFragment;
import com.zenmeren.controlganadero.legacy.main.production.ProductionFragment;

/**
 * Adapter de fragmentos que aloja los tabs principales de la app: finca, animal, producción y alertas
 */
class MainTabsAdapter extends FragmentPagerAdapter {

    /**
     * Created in the constructor and held for the adapter's lifetime, so each tab keeps one
     * fragment object.
     */
    private AlertsFragment mFragmentAlerts;
    private AnimalFragment mFragmentAnimals;
    private ProductionFragment mFragmentProduction;
    private FarmFragment mFragmentFarm;

    public static final int POSITION_FARM = 0;
    public static final int POSITION_ANIMALS = 1;
    public static final int POSITION_PRODUCTION = 2;
    public static final int POSITION_ALERTS = 3;

    public static final int NUMBER_OF_TABS = 4;

    public MainTabsAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    private void initFragments() {
        mFragmentFarm = FarmFragment.newInstance();
        mFragmentAnimals = AnimalFragment.newInstance();
        mFragmentProduction = ProductionFragment.newInstance();
        mFragmentAlerts = AlertsFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case POSITION_ANIMALS:
                return mFragmentAnimals;
            case POSITION_PRODUCTION:
                return mFragmentProduction;
            case POSITION_ALERTS:
                return mFragmentAlerts;
            case POSITION_FARM:
                return mFragmentFarm;
            // A position outside 0 to 3 gets a new, empty Fragment on each call.
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        // Always four, matching the four POSITION_ constants.
        return NUMBER_OF_TABS;
    }
}
