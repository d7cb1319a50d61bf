/*
 * Shows the lote search screen. It sets its layout directly after the base onCreate, because the
 * class has no CGLayoutResource annotation.
 */
package com.zenmeren.controlganadero.legacy.animal.searchLote;

import android.os.Bundle;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;

public class SearchLoteActivity extends CGanaderoBaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_lote);

    }
}
