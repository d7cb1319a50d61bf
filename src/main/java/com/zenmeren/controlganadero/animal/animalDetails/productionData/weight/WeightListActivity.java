/*
 * Shows an animal's weight history as a table, together with its current weight, daily gain and
 * diet. Tapping a row opens registration for that record, and the add button opens it for a new
 * record. onCreate binds the views, sets up the toolbar, loads the data through initArgs and then
 * wires the button. initArgs runs again whenever registration returns RESULT_OK with
 * REQ_CODE_REGISTER_WEIGHT. No animal is kept in a field: the button reads the oid straight from
 * the intent each time.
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
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimal;
import com.zenmeren.controlganadero.model.PesoAnimalTable;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity to manage the show the table with the weight history
 */
@CGLayoutResource(resourceId = R.layout.activity_animal_weight_list)
public class WeightListActivity extends CGanaderoBaseActivity {

	//---------------------------------------- [CONSTANTS] -------------------------------------//

	private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

	// Request codes:
	private static final int REQ_CODE_REGISTER_WEIGHT = 0;

	//---------------------------------- [DECLARATION] ---------------------------------------//

	private CGTableView         mCGTableViewWeights;
	private TextView            mTextActualWeight;
	private TextView            mTextAnimalName;
	private TextView            mTextAnimalCode;
	private TextView            mTextDailyGain;
	private TextView            mTextDiet;
	private FloatingActionButton mButtonNewWeight;
	private Toolbar             mToolbar;

	//------------------------------- [STATIC INITIALIZERS] ----------------------------------//

	/**
	 * This method create a new instance of this activity and open it.
	 *
	 * @param pContext with we open this activity
	 * @param pOid     of the animal which contains this data
	 */
	public static void start(final Context pContext, final long pOid) {
		// ARGS_ANIMAL_ID is the same key that initArgs and the add button read back.
		Intent intent = new Intent(pContext, WeightListActivity.class);
		intent.putExtra(ARGS_ANIMAL_ID, pOid);
		pContext.startActivity(intent);
	}

	//---------------------------------- [ACTIVITY CYCLE] ------------------------------------//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views must be bound before initArgs fills them.
		initComponents();
		initToolbar();
		initArgs();
		initButtons();
	}

	//-------------------------------------- [INIT] ------------------------------------------//

	private void initButtons() {
		mButtonNewWeight.setOnClickListener(view -> {
			// Permission is checked at click time for each new-weight attempt.
			if (!PermissionManager.getInstance().canAddOrModifyData()) {
				showActionNotAllowedDialog();
				return;
			}

			// The oid comes straight from the intent, with Long.MIN_VALUE if it is absent; no
			// animal lookup is done here.
			RegisterWeightActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE),
					REQ_CODE_REGISTER_WEIGHT);
		});
	}

	private void initArgs() {
		// The animal is found by its oid column, using the same Long.MIN_VALUE default as the
		// button.
		Animal animal = AnimalTable.getCurrent()
				.findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

		if (animal == null) {
			// The error dialog finishes the activity, and returning skips filling the table and
			// labels.
			getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
			return;
		}

		// Set weight list:
		ArrayList<PesoAnimal> weightList = (ArrayList<PesoAnimal>) PesoAnimalTable.getCurrent().findLastPesoAnimal(animal, 0);
		// The row callback receives the tapped record and its position, and opens registration for
		// that record's oid. Edits reuse the same request code as new weights, so both kinds of
		// change reload the screen.
		mCGTableViewWeights.setData(PesoAnimalTable.generateTable(weightList, (pesoAnimal, position) ->
				RegisterWeightActivity.start(WeightListActivity.this, animal.getOid(), pesoAnimal.getOid(), REQ_CODE_REGISTER_WEIGHT)));

		// intValue truncates, so 412.6 shows as 412, whereas the chart screen rounds it to 413.
		mTextActualWeight.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_PESO_ACTUAL_0_DECIMALS_PLACEHOLDER),
				animal.getCurrentWeight().getPeso().intValue()));

		mTextAnimalName.setText(animal.getNombre());
		mTextAnimalCode.setText(animal.getCodigo());
		mTextDailyGain.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_3_DECIMALS_PLACEHOLDER),
				animal.getWeightDailyGain()));
		// The fallback to the translated "no" string here checks only for a missing diet type on
		// the current weight record.
		mTextDiet.setText(animal.getCurrentWeight().getTipoDieta() == null ? I18nUtils.getTranslatedResource(R.string.TR_NO) :
				animal.getCurrentWeight().getTipoDieta().getNombre());
	}


	//-------------------------------------- [TOOLBAR] --------------------------------------//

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

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setTitle("");
	}

	private void initComponents() {
		mCGTableViewWeights = (CGTableView) findViewById(R.id.animal_weight_list_cgtable_weights);
		mTextActualWeight = (TextView) findViewById(R.id.animal_weight_list_text_actual_weight);
		mButtonNewWeight = (FloatingActionButton) findViewById(R.id.animal_weight_list_fab_add_weight);
		mTextAnimalName = (TextView) findViewById(R.id.animal_weight_list_text_toolbar_animal_name);
		mTextAnimalCode = (TextView) findViewById(R.id.animal_weight_list_text_toolbar_animal_code);
		mTextDailyGain = (TextView) findViewById(R.id.animal_weight_list_text_daily_gain);
		mTextDiet = (TextView) findViewById(R.id.animal_weight_list_text_diet);
		mToolbar = (Toolbar) findViewById(R.id.animal_weight_list_toolbar);
	}

	//------------------------------------------- [ACTIVITY RESULT] -------------------------------------------//

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from registration, whether a new weight or an edit, rebuilds
		// the table and labels.
		if(resultCode == Activity.RESULT_OK) {
			if(requestCode == REQ_CODE_REGISTER_WEIGHT){
				initArgs();
			}
		}
	}
}
