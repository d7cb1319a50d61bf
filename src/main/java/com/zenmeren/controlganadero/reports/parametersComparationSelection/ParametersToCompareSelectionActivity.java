/*
 * Lists report hierarchy fields with checkboxes and returns the ids of the checked ones to the
 * caller. start packs the fields and any preselected ids into the intent and launches for a
 * result. onCreate looks up the ListView, attaches the adapter and a top spacer, then loads both
 * extras into the adapter. Pressing back sets RESULT_OK with the selected ids as a long array
 * before the activity closes.
 */
package com.zenmeren.controlganadero.reports.parametersComparationSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.model.ReportHierarchyField;
import com.zenmeren.controlganadero.utils.ArrayUtils;
import com.zenmeren.controlganadero.utils.MetricUtils;

import java.util.ArrayList;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_parameter_to_compare_selector)
@CGToolbarMenuResource(titleTranslation = R.string.TR_PARAMETROS, backButton = CGToolbarMenuResource.BackButton.CROSS)
public class ParametersToCompareSelectionActivity extends CGanaderoToolbarBaseActivity {
	private static final String ARGS_FIELDS = "ARGS_FIELDS";
	/**
	 * Public because callers read the result under this key; the same key also carries the
	 * preselected ids in.
	 */
	public static final String ARGS_SELECTED_PARAMETERS = "ARGS_SELECTED_PARAMETERS";

	private ListView mListParameters;
	private ParametersToCompareAdapter mAdapterParameters;

	/**
	 * Either list may be null, and then its extra is left out, so the screen opens with no rows or
	 * with nothing checked. The items list is cast to ArrayList, so any other List implementation
	 * makes the cast throw ClassCastException.
	 */
	public static void start(final ResultCallbacksProvider resultCallbacksProvider, int requestCode, final List<ReportHierarchyField> items, final ArrayList<Long> selectedItems){
		Intent intent = new Intent(resultCallbacksProvider.getContext(), ParametersToCompareSelectionActivity.class);
		if(selectedItems != null) {
			// Ids travel as a primitive long array, since an Intent extra cannot hold a List<Long>
			// directly.
			intent.putExtra(ARGS_SELECTED_PARAMETERS, ArrayUtils.toLongArray(selectedItems));
		}
		if(items != null) {
			intent.putParcelableArrayListExtra(ARGS_FIELDS, (ArrayList<ReportHierarchyField>) items);
		}
		resultCallbacksProvider.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This order is required: the ListView must be found before the adapter is set on it, and
		// the adapter must exist before initSelectedParameters fills it.
		initComponents();
		initListParameters();

		initSelectedParameters();
	}

	private void initSelectedParameters() {
		if(getIntent().hasExtra(ARGS_FIELDS)) {
			mAdapterParameters.setItems((ArrayList<ReportHierarchyField>) getIntent().getParcelableArrayListExtra(ARGS_FIELDS));
		}
		// Preselected ids are applied after the items, as the same long-array form that
		// onBackPressed later returns.
		if(getIntent().hasExtra(ARGS_SELECTED_PARAMETERS)) {
			ArrayList<Long> selectedParameters = ArrayUtils.toLongArrayList(getIntent().getLongArrayExtra(ARGS_SELECTED_PARAMETERS));
			mAdapterParameters.setSelectedItems(selectedParameters);
		}
	}

	private void initListParameters() {
		mAdapterParameters = new ParametersToCompareAdapter();
		mListParameters.setAdapter(mAdapterParameters);
		try {
			// The header is added after setAdapter; any exception from that call is caught and
			// printed, so the list still shows, just without the spacer.
			mListParameters.addHeaderView(generateMarginTop());
		}catch( Exception e ) {
			e.printStackTrace();
		}
	}

	private View generateMarginTop() {
		View view = new View(getContext());
		// A blank row with zero width and 20 dp height, acting as a top margin that scrolls with
		// the list.
		view.setLayoutParams(new AbsListView.LayoutParams(0, MetricUtils.dp(20)));
		return view;
	}

	private void initComponents() {
		mListParameters = (ListView) findViewById(R.id.parameters_to_compare_listview_parameters);
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity, or it would not
		// reach the caller.
		setResult(RESULT_OK, new Intent().putExtra(ARGS_SELECTED_PARAMETERS, ArrayUtils.toLongArray(mAdapterParameters.getSelectedIds())));
		super.onBackPressed();
	}
}
