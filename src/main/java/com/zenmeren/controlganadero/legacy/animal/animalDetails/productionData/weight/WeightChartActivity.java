/*
 * Shows one animal's weight history as a line chart, with header texts for current weight, daily
 * gain, diet, name and code, and a floating button to register a new weight. start() passes the
 * animal id as an intent extra. onCreate binds the views, sets up the toolbar and button, then
 * loads the animal by that id and fills the screen. If no animal matches, it shows an error dialog
 * that finishes the activity. The loaded animal is kept in mAnimal, and the add button reads its
 * oid. When the register screen returns RESULT_OK with this activity's request code, the whole
 * load runs again to refresh the screen.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.registerWeight.RegisterWeightActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimal;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_weight_graph)
public class WeightChartActivity extends CGanaderoBaseActivity
{

	/**
	 * Key under which start() stores the animal id and initArgs reads it back.
	 */
	private static final String ARGS_ANIMAL_ID                = "ARGS_ANIMAL_ID";
	/**
	 * Passed to RegisterWeightActivity and checked in onActivityResult, so only that screen's
	 * successful result triggers a reload.
	 */
	private static final int    REGISTER_WEIGHT_REQUEST_CODE = 3244;

	private Toolbar          mToolbar;
	private Animal           mAnimal;
	private LineChart        mChart;
	private TextView         mTextDiet;
	private TextView         mTextActualWeight;
	private TextView         mTextDailyGain;
	private TextView         mToolbarTextName;
	private TextView         mToolbarTextCode;
	private FloatingActionButton mButtonAddWeight;

	/**
	 * Launches with plain startActivity, so no result comes back to the caller.
	 */
	public static void start(Context context, long animalId)
	{
		Intent starter = new Intent(context, WeightChartActivity.class);
		starter.putExtra(ARGS_ANIMAL_ID, animalId);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initComponents must run first because initToolbar, initButtons and initArgs all
		// dereference the view fields it assigns.
		initComponents();
		initToolbar();
		initButtons();
		initArgs();
	}

	private void initToolbar()
	{
		setSupportActionBar(mToolbar);
		// The title is blanked because the animal's name and code are shown in their own TextViews
		// instead.
		getSupportActionBar().setTitle("");
	}

	private void initArgs()
	{
		// If the extra is missing, the query runs with Long.MIN_VALUE as the oid.
		this.mAnimal = AnimalTable.getCurrent()
		                          .findOneWithColumn(AnimalTable.getCurrent().columnOid,
		                                             getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

		if(mAnimal == null)
		{
			getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
		} else
		{
			initAnimalData();
		}
	}

	private void initAnimalData()
	{
		if(this.mAnimal != null)
		{
			// The current weight is written only when both the weight record and its value exist.
			// Otherwise the text keeps what it had, which is the layout's default, or the earlier
			// value after a refresh. Math.round rounds to the nearest whole number, e.g. 412.6
			// becomes 413.
			if(mAnimal.getCurrentWeight() != null && mAnimal.getCurrentWeight().getPeso() != null)
			{
				mTextActualWeight.setText(String.format(Locale.getDefault(),
				                                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_PESO_ACTUAL_0_DECIMALS_TITLE_PLACEHOLDER),
				                                        Math.round(mAnimal.getCurrentWeight().getPeso().floatValue())));
			}
			mToolbarTextName.setText(mAnimal.getNombre());
			mToolbarTextCode.setText(mAnimal.getPrimaryCode());
			mTextDailyGain.setText(UserMeasures.getInstance().getWeight().format(mAnimal.getWeightDailyGain()));
			// Falls back to the translated "no" string when there is no current weight or that
			// weight has no diet type.
			mTextDiet.setText((mAnimal.getCurrentWeight() != null && mAnimal.getCurrentWeight().getTipoDieta() != null)
			                  ? mAnimal.getCurrentWeight().getTipoDieta().getNombre()
			                  : I18nUtils.getTranslatedResource(R.string.TR_NO));

			setChartData(this.mAnimal);
		}
	}

	private void initButtons()
	{
		mButtonAddWeight.setOnClickListener(v -> {
			if(!PermissionManager.getInstance().canAddOrModifyData())
			{
				showActionNotAllowedDialog();
			} else
			{
				// The request code ties the result to onActivityResult, which reloads the animal
				// and chart after a weight is saved.
				RegisterWeightActivity.start(WeightChartActivity.this,
				                             mAnimal.getOid(),
				                             REGISTER_WEIGHT_REQUEST_CODE);
			}
		});
	}

	private void setChartData(Animal currentAnimal)
	{

		// A new wrapper is built on every call, so each refresh reapplies all chart styling before
		// the data is injected.
		WeightChartWrapper wrapper = new WeightChartWrapper(mChart);
		// The query takes 0 as its second argument, and the list is reversed in place before
		// injection. The wrapper plots each record at its list index, so this reversal decides the
		// left-to-right order on the x axis.
		List<PesoAnimal> pesosAnimal = PesoAnimalTable.getCurrent().findLastPesoAnimal(mAnimal, 0);
		Collections.reverse(pesosAnimal);
		wrapper.inject(pesosAnimal);

	}

	private void initComponents()
	{
		mTextActualWeight = (TextView) findViewById(R.id.animal_weight_graph_text_actual_weight);
		mButtonAddWeight = (FloatingActionButton) findViewById(R.id.animal_weight_graph_fab_add_weight);
		mToolbarTextName = (TextView) findViewById(R.id.animal_weight_graph_text_toolbar_animal_name);
		mToolbarTextCode = (TextView) findViewById(R.id.animal_weight_graph_text_toolbar_animal_code);
		mTextDailyGain = (TextView) findViewById(R.id.animal_weight_graph_text_daily_gain);
		mTextDiet = (TextView) findViewById(R.id.animal_weight_graph_text_diet);
		mToolbar = (Toolbar) findViewById(R.id.animal_weight_graph_toolbar);
		mChart = (LineChart) findViewById(R.id.animal_weight_graph_chart);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toolbar home arrow acts as back. Any other item returns false, so it is not treated
		// as handled here.
		switch(item.getItemId())
		{
			case android.R.id.home:
			{
				onBackPressed();
				return true;
			}
			default:
			{
				break;
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both the result code and the request code must match. A cancelled return, or a result
		// from any other request, leaves the screen unchanged.
		if(resultCode == Activity.RESULT_OK && requestCode == REGISTER_WEIGHT_REQUEST_CODE)
		{
			// Se ha añadido un peso al animal y se va a refrescar la página.
			initArgs();
		}
	}

}
