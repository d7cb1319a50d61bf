/*
 * Screen where the user chooses report parameters and hands the chosen ids back to the caller.
 * start puts the available fields in the intent as a parcelable list and any earlier selection as
 * a long array. onCreate must call initComponents, initListParameters and initSelectedParameters
 * in that order, since each uses the field the step before assigns. The result is written only in
 * onBackPressed, which returns the adapter's selected ids under ARGS_SELECTED_PARAMETERS with
 * RESULT_OK.
 */
package com.zenmeren.controlganadero.legacy.reports.parametersComparationSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.model.ReportHierarchyField;
import com.zenmeren.controlganadero.legacy.utils.ArrayUtils;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;

import java.util.ArrayList;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_parameter_to_compare_selector)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_PARAMETROS)
public class ParametersToCompareSelectionActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Public because the same key carries the starting selection in and the result out; callers
     * read it as a long array in onActivityResult.
     */
    public static final String ARGS_SELECTED_PARAMETERS = "ARGS_SELECTED_PARAMETERS";

    private static final String ARGS_FIELDS = "ARGS_FIELDS";

    private ParametersToCompareAdapter mAdapterParameters;
    private ListView mListParameters;

    public static void start(
            ResultCallbacksProvider fromContext,
            int requestCode,
            List<ReportHierarchyField> fields,
            ArrayList<Long> listSelectedIds) {
        Intent i = new Intent(fromContext.getContext(), ParametersToCompareSelectionActivity.class);
        // A null selection or field list is left out of the intent, and the screen then starts
        // with no selection or no rows.
        if (listSelectedIds != null) {
            i.putExtra(ARGS_SELECTED_PARAMETERS, ArrayUtils.toLongArray(listSelectedIds));
        }
        if(fields != null){
            // The list is cast to ArrayList, so callers must pass an ArrayList; any other List
            // implementation throws ClassCastException here.
            i.putParcelableArrayListExtra(ARGS_FIELDS, (ArrayList) fields);
        }
        // Started through the ResultCallbacksProvider so the result comes back to that provider's
        // request code.
        fromContext.startActivityForResult(i, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initListParameters();
        initSelectedParameters();
    }

    private void initSelectedParameters() {
        if (getIntent().hasExtra(ARGS_FIELDS)) {
            List<ReportHierarchyField> fields = getIntent().getParcelableArrayListExtra(ARGS_FIELDS);
            mAdapterParameters.setItems(fields);
        }
        if (getIntent().hasExtra(ARGS_SELECTED_PARAMETERS)) {
            // The long array from the intent is turned back into an ArrayList<Long> for
            // setSelectedItems.
            ArrayList<Long> listSelectedIds = ArrayUtils.toLongArrayList(getIntent().getLongArrayExtra(ARGS_SELECTED_PARAMETERS));
            mAdapterParameters.setSelectedItems(listSelectedIds);
        }
    }
    private void initListParameters() {
        mAdapterParameters = new ParametersToCompareAdapter();
        mListParameters.setAdapter(mAdapterParameters);
        // Any exception from adding the header is only printed, and the list still works without
        // the top spacer.
        try {
            // Agregamos un margen superior
            mListParameters.addHeaderView(generateMarginTop());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View generateMarginTop() {
        View spacer = new View(getContext());
        // A ListView header needs AbsListView.LayoutParams; width 0 with a height of 20 dp
        // converted to pixels gives a blank top margin.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(0, MetricUtils.dp(20));
        spacer.setLayoutParams(layoutParams);
        return spacer;
    }

    private void initComponents() {
        mListParameters = (ListView) findViewById(R.id.parameters_to_compare_listview_parameters);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, otherwise the
        // caller would not receive the selected ids.
        Intent resultIntent = new Intent().putExtra(ARGS_SELECTED_PARAMETERS, ArrayUtils.toLongArray(mAdapterParameters.getSelectedIds()));
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }
}
