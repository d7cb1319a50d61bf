/*
 * Creates the four main-section fragments once in its constructor and returns them by position;
 * MainFragment calls getItem to choose which fragment to swap into its content area, so each
 * section keeps a single instance. getCount is fixed at four to match the positions.
 */
package com.zenmeren.controlganadero.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmeren.controlganadero.main.alertas.AlertsFragment;
import com.zenmeren.controlganadero.main.animal.AnimalFragment;
import com.zenmeren.controlganadero.main.farm.FarmFragment;
import com.zenmeren.controlganadero.main.production.ProductionFragment;

class MainTabsAdapter extends FragmentPagerAdapter {

    /**
     * Positions 0 to 3 must match the getItem cases and NUMBER_OF_TABS.
     */
    public static final int POSITION_FARM = 0;
    public static final int POSITION_ANIMALS = 1;
    public static final int POSITION_PRODUCTION = 2;
    public static final int POSITION_ALERTS = 3;

    public static final int NUMBER_OF_TABS = 4;

    private FarmFragment mFragmentFarm;
    private AnimalFragment mFragmentAnimals;
    private ProductionFragment mFragmentProduction;
    private AlertsFragment mFragmentAlerts;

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
    public Fragment getItem(int i) {
        Fragment result;

        switch (i) {
            case POSITION_FARM:
                result = mFragmentFarm;
                break;
            case POSITION_ANIMALS:
                result = mFragmentAnimals;
                break;
            case POSITION_PRODUCTION:
                result = mFragmentProduction;
                break;
            case POSITION_ALERTS:
                result = mFragmentAlerts;
                break;
            default:
                // Any position outside 0 to 3 gets a new, empty Fragment rather than null.
                result = new Fragment();
                break;
        }

        return result;
    }

    @Override
    public int getCount() {
        return NUMBER_OF_TABS;
    }

}
