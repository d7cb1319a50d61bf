/*
 * Fragment with no members of its own, marked with the fragment_beta layout annotation.
 */
package com.zenmeren.controlganadero.bases;

import com.zenmeren.controlganadero.R;

@CGLayoutResource(resourceId = R.layout.fragment_beta)
public class BetaFragment extends CGanaderoBaseFragment {
}
