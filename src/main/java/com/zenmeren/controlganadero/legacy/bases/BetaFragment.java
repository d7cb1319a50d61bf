/*
 * A fragment that adds nothing to its base except a layout id, given through CGLayoutResource.
 */
package com.zenmeren.controlganadero.legacy.bases;

import com.zenmeren.controlganadero.R;

@CGLayoutResource(resourceId = R.layout.fragment_beta)
public class BetaFragment extends CGanaderoBaseFragment {
}
