/*
 * Screen that relies on the base activity's onCreate setup, then sets the activity_search_lote
 * layout directly because it has no layout annotation.
 */
package com.zenmeren.controlganadero.animal.searchLote;

import android.os.Bundle;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;

public class SearchLoteActivity extends CGanaderoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lote);
    }
}
