/*
 * Shows one animal's weight history as a line chart, together with its current weight, daily gain
 * and diet, and lets the user register a new weight. onCreate binds the views, sets up the
 * toolbar, wires the add button and then loads the animal whose oid came in the launch intent.
 * initArgs is the only load path. It runs again when the registration screen returns RESULT_OK, so
 * the labels and the chart refresh. mAnimal is shared between loading and the add-button listener,
 * which reads it only when clicked.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.weight.registerWeight.RegisterWeightActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimal;
import com.zenmeren.controlganadero.model.PesoAnimalTable;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Activity which contains the weight graph
 */
@CGLayoutResource(resourceId = R.layout.activity_animal_weight_graph)
public class WeightChartActivity extends CGanaderoBaseActivity {

	//---------------------------------------- [CONSTANTS] -------------------------------------//

	private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

	// Request codes:
	private static final int REGISTER_WEIGHT_REQUEST_CODE = 3244;

	//------------------------------------- [DECLARATION] --------------------------------------//

	private TextView        mToolbarTextName;
	private TextView        mToolbarTextCode;
	private FloatingActionButton mButtonAddWeight;
	private TextView        mTextActualWeight;
	private TextView        mTextDailyGain;
	private TextView        mTextDiet;
	private LineChart       mChart;
	private Animal          mAnimal;
	private Toolbar         mToolbar;

	//------------------------------------ [STATIC METHODS] ------------------------------------//

	/**
	 * Launch this activity
	 *
	 * @param pContext with you can start a new Activity
	 * @param pOid     of the animal which we will open the chart
	 */
	public static void start(final Context pContext, final long pOid) {
		// The oid travels under ARGS_ANIMAL_ID and is read back in initArgs, so the key must match
		// in both places.
		Intent intent = new Intent(pContext, WeightChartActivity.class);
		intent.putExtra(ARGS_ANIMAL_ID, pOid);
		pContext.startActivity(intent);
	}

	//------------------------------- [ACTIVITY LIFE CYCLE] ------------------------------------//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initComponents must run first, because every later step reads the view fields it fills.
		initComponents();
		initToolbar();
		initButtons();
		initArgs();
	}


	//-------------------------------------- [INIT] --------------------------------------------//

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setTitle("");
	}

	private void initArgs() {
		// A missing extra falls back to Long.MIN_VALUE, and the lookup is by the oid column; a
		// null result means no such animal.
		mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
		if (mAnimal == null) {
			// Returning here leaves the labels and the chart untouched while the dialog finishes
			// the activity.
			getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
			return;
		}

		//Init animal data
		initAnimalData();
	}

	private void initAnimalData(){
		if(mAnimal != null) {

			// The weight label is set only when both the current weight record and its value
			// exist; otherwise the layout's own text stays. Math.round on the float rounds to the
			// nearest whole number, so 412.6 shows as 413.
			if (mAnimal.getCurrentWeight() != null && mAnimal.getCurrentWeight().getPeso() != null) {
				mTextActualWeight.setText(
						String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_PESO_ACTUAL_0_DECIMALS_TITLE_PLACEHOLDER),
								Math.round(mAnimal.getCurrentWeight().getPeso().floatValue())));
			}

			mToolbarTextName.setText(mAnimal.getNombre());
			mToolbarTextCode.setText(mAnimal.getCodigo());

			// The daily gain is formatted with the translated format string in the device's
			// default locale.
			mTextDailyGain.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER),
					mAnimal.getWeightDailyGain()));

			// The translated "no" string is shown when there is no current weight record or that
			// record has no diet type.
			mTextDiet.setText(mAnimal.getCurrentWeight() == null || mAnimal.getCurrentWeight().getTipoDieta() == null ?
					I18nUtils.getTranslatedResource(R.string.TR_NO) :
					mAnimal.getCurrentWeight().getTipoDieta().getNombre());


			//Set data to chart
			setChartData(mAnimal);
		}
	}

	private void initButtons() {
		// Permission is checked on each click, not once at setup, so a change in permissions is
		// picked up without reopening the screen.
		mButtonAddWeight.setOnClickListener(view -> {
			if (!PermissionManager.getInstance().canAddOrModifyData()) {
				showActionNotAllowedDialog();
				return;
			}

			// The request code lets onActivityResult recognise the return from registration and
			// reload.
			RegisterWeightActivity.start(this, mAnimal.getOid(),REGISTER_WEIGHT_REQUEST_CODE);
		});
	}

	private void setChartData(final Animal pAnimal){
		// A new wrapper is built on every load, which styles the same chart again before the data
		// is replaced.
		WeightChartWrapper wrapper = new WeightChartWrapper(mChart);
		// The query uses the mAnimal field rather than the pAnimal parameter, and initArgs sets
		// that field before this point.
		List<PesoAnimal> weightList = PesoAnimalTable.getCurrent().findLastPesoAnimal(mAnimal, 0);
		// Reversing in place flips the query's order. Because the wrapper uses list position as x,
		// the first record the query returns ends up at the highest x index, on the right.
		Collections.reverse(weightList);
		wrapper.inject(weightList);
	}

	private void initComponents() {
		mTextActualWeight = (TextView) findViewById(R.id.animal_weight_graph_text_actual_weight);
		mButtonAddWeight = (FloatingActionButton) findViewById(R.id.animal_weight_graph_fab_add_weight);
		mToolbarTextName = (TextView) findViewById(R.id.animal_weight_graph_text_toolbar_animal_name);
		mToolbarTextCode = (TextView) findViewById(R.id.animal_weight_graph_text_toolbar_animal_code);
		mTextDailyGain = (TextView) findViewById(R.id.animal_weight_graph_text_daily_gain);
		mTextDiet = (TextView) findViewById(R.id.animal_weight_graph_text_diet);
		mToolbar = (Toolbar) findViewById(R.id.animal_weight_graph_toolbar);
		mChart = (LineChart) findViewById(R.id.animal_weight_graph_chart);
	}


	//------------------------------------ [TOOLBAR] ---------------------------------------//

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {
			// The toolbar's home arrow behaves like the back button.
			case android.R.id.home:
				onBackPressed();
				return true;
		}

		// Returning false leaves any other menu item unhandled here.
		return false;
	}

	//------------------------------------------- [ACTIVITY RESULT] -------------------------------------------//

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result carrying the registration request code triggers a reload.
		// Cancelled or unrelated results keep the current data.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == REGISTER_WEIGHT_REQUEST_CODE) {
				initArgs();
			}
		}
	}
}
