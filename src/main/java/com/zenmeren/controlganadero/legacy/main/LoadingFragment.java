/*
 * Fragment that shows fragment_loading; DrawerActivity puts it in its content container just
 * before the events screen.
 */
package com.zenmeren.controlganadero.legacy.main;

import android.os.Bundle;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;

@CGLayoutResource(resourceId = R.layout.fragment_loading)
public class LoadingFragment extends CGanaderoBaseFragment {

    /**
     * Gets an empty arguments Bundle.
     */
    public static LoadingFragment newInstance() {
        Bundle args = new Bundle();
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
