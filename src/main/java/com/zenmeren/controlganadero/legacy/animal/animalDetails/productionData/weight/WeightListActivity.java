/*
 * Lists one animal's recorded weights in a CGTableView, with header texts for current weight,
 * daily gain, diet, name and code, and a floating button to add a weight. onCreate binds the
 * views, sets up the toolbar, loads the animal by the id extra to fill the table and texts, then
 * wires the button. A missing animal brings up an error dialog that finishes the activity. Tapping
 * a row opens RegisterWeightActivity for that weight record, and the button opens it for a new
 * one. Both launches share one request code, so any RESULT_OK return reloads the table and texts
 * through initArgs.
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
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_weight_list)
public class WeightListActivity extends CGanaderoBaseActivity
{

	private static final String ARGS_ANIMAL_ID       = "ARGS_ANIMAL_ID";
	/**
	 * Request code 0 is shared by new-weight and edit-weight launches. onActivityResult cannot
	 * tell them apart, and it reloads in either case.
	 */
	private static final int    REQ_CODE_REGISTER_WEIGHT = 0;

	private Toolbar          mToolbar;
	private CGTableView      mCGTableViewWeights;
	private TextView         mTextDiet;
	private TextView         mTextActualWeight;
	private TextView         mTextDailyGain;
	private TextView         mTextAnimalName;
	private TextView         mTextAnimalCode;
	private FloatingActionButton mButtonNewWeight;

	public static void start(Context context, long animalId)
	{
		Intent starter = new Intent(context, WeightListActivity.class);
		starter.putExtra(ARGS_ANIMAL_ID, animalId);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initComponents();
		initToolbar();
		initArgs();
		// initButtons runs last and only here, so reloads through initArgs never attach the
		// listener again.
		initButtons();
	}

	private void initButtons()
	{
		mButtonNewWeight.setOnClickListener(v -> {
			if(!PermissionManager.getInstance().canAddOrModifyData())
			{
				showActionNotAllowedDialog();
			} else
			{
				// The button reads the animal id straight from the intent rather than from a
				// loaded animal. It falls back to Long.MIN_VALUE if the extra is absent.
				RegisterWeightActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE),
				                             REQ_CODE_REGISTER_WEIGHT);
			}
		});
	}

	private void initArgs()
	{
		// This is a local variable, not a field. The row-click lambda below captures it, which
		// works because it is never reassigned.
		Animal mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid,
		                                                            getIntent().getLongExtra(ARGS_ANIMAL_ID,
		                                                                                     Long.MIN_VALUE));

		if(mAnimal == null)
		{
			getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
		} else
		{
			// generateTable receives the query result cast to a raw ArrayList, plus a row callback
			// that gets the weight record and its position. The callback opens the editor with
			// both the animal oid and the weight oid. The cast requires the returned List to be an
			// ArrayList at runtime.
			this.mCGTableViewWeights.setData(
					PesoAnimalTable.generateTable(
					(ArrayList) PesoAnimalTable.getCurrent().findLastPesoAnimal(mAnimal, 0),
			(animalWeight,pos) -> RegisterWeightActivity.start(WeightListActivity.this,
			                                                     mAnimal.getOid(),
			                                                     animalWeight.getOid(),
			                                                     REQ_CODE_REGISTER_WEIGHT)));

			// An animal may have no weight registered yet
			if(mAnimal.getCurrentWeight() != null && mAnimal.getCurrentWeight().getPeso() != null)
			{
				// Unlike the chart screen, the weight is truncated with intValue (412.9 becomes
				// 412), passed through the user's weight measure formatter, and then inserted into
				// the placeholder.
				mTextActualWeight.setText(String.format(Locale.getDefault(),
				                                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_PESO_ACTUAL_0_DECIMALS_PLACEHOLDER),
				                                        UserMeasures.getInstance().getWeight().format(mAnimal.getCurrentWeight().getPeso().intValue())));
			}
			mTextAnimalName.setText(mAnimal.getNombre());
			mTextAnimalCode.setText(mAnimal.getPrimaryCode());
			mTextDailyGain.setText(UserMeasures.getInstance().getWeight().format(mAnimal.getWeightDailyGain()));
			// The translated "no" string is shown when there is no current weight or it has no
			// diet type.
			mTextDiet.setText((mAnimal.getCurrentWeight() == null || mAnimal.getCurrentWeight().getTipoDieta() == null) ? I18nUtils.getTranslatedResource(R.string.TR_NO) : mAnimal.getCurrentWeight().getTipoDieta().getNombre());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			// The home arrow behaves as back. Other items return false so they are not consumed
			// here.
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

	private void initToolbar()
	{
		setSupportActionBar(mToolbar);
		getSupportActionBar().setTitle("");
	}

	private void initComponents()
	{
		mCGTableViewWeights = (CGTableView) findViewById(R.id.animal_weight_list_cgtable_weights);
		mTextActualWeight = (TextView) findViewById(R.id.animal_weight_list_text_actual_weight);
		mButtonNewWeight = (FloatingActionButton) findViewById(R.id.animal_weight_list_fab_add_weight);
		mTextAnimalName = (TextView) findViewById(R.id.animal_weight_list_text_toolbar_animal_name);
		mTextAnimalCode = (TextView) findViewById(R.id.animal_weight_list_text_toolbar_animal_code);
		mTextDailyGain = (TextView) findViewById(R.id.animal_weight_list_text_daily_gain);
		mTextDiet = (TextView) findViewById(R.id.animal_weight_list_text_diet);
		mToolbar = (Toolbar) findViewById(R.id.animal_weight_list_toolbar);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// On a successful return from adding or editing, the animal is fetched again, so the
		// table, current weight, daily gain and diet all reflect the saved change.
		if(resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_REGISTER_WEIGHT)
		{
			//Se ha añadido un peso al animal y se va a refrescar la pantalla con el nuevo peso.
			initArgs();
		}
	}
}
