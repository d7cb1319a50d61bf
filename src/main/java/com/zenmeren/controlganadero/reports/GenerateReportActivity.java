/*
 * Builds a report request from a chain of up to three dependent parameter spinners and an optional
 * set of comparison fields, then sends it to the server. On start it fetches the farm's report
 * hierarchy and fills the first spinner. Each choice either reveals the next spinner, showing
 * either a node list or a single date row, or ends the chain and shows the comparison input or the
 * generate button. Picking a different node at one level hides and clears every deeper level. A
 * successful generation starts a manual synchronization, and the synchronization callbacks close
 * the progress dialog and open the newest stored report.
 */
package com.zenmeren.controlganadero.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.Informe;
import com.zenmeren.controlganadero.model.InformeTable;
import com.zenmeren.controlganadero.model.ReportHierarchyField;
import com.zenmeren.controlganadero.model.ReportHierarchyNode;
import com.zenmeren.controlganadero.reports.parametersComparationSelection.ParametersToCompareSelectionActivity;
import com.zenmeren.controlganadero.reports.reportVisualization.ReportVisualizationActivity;
import com.zenmeren.controlganadero.utils.ArrayUtils;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.reportGeneration.ReportGenerationRequest;
import com.zenmeren.controlganadero.webservice.reportHierarchy.ReportHierarchyRequest;
import com.zenmeren.controlganadero.webservice.reportHierarchy.ReportHierarchyResponse;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_generate_report)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_INFORMES)
public class GenerateReportActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {


    /**
     * Request code for the comparison-field picker, matched in onActivityResult.
     */
    private static final int REQ_SELECTON_PARAMETERS_TO_COMPARE = 0;

    private TextView
            mTextDateLastReportChecked;
    private Button mButtonGenerateReport;
    private EditText
            mInputParametersToCompare;
    private AppCompatSpinner
            mSpinnerSecondParameter,
            mSpinnerFirstParameter,
            mSpinnerThirdParameter;
    private ViewGroup mAreaButtonLasReport;

    /**
     * Long ids of the comparison fields the user picked, or null when none are picked; set by
     * setSelectedParameters and reset to null by hideInputParameters whenever a parent level
     * changes.
     */
    private ArrayList<Long> mSelectedParametersToCompareIds;

    private ReportParameterAdapter mAdapterFirstParameters;
    private ReportParameterAdapter mAdapterSecondParameters;
    private ReportParameterAdapter mAdapterThirdParameters;

    /**
     * Chosen node at each level; a level's node is null while its spinner is hidden, so the id and
     * title lists skip that level.
     */
    private ReportHierarchyNode selectedFirstNode;
    private ReportHierarchyNode selectedSecondNode;
    private ReportHierarchyNode selectedThirdNode;

    private List<ReportHierarchyField> selectedFields;

    public static void start(Context context) {
        Intent intent = new Intent(context, GenerateReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("DEVLOG", "GenerateReportActivity");

        // Registers this activity for synchronization callbacks; the infoUpdated path is how a
        // generated report gets opened.
        setSynchronizationPerformedListener(this);

        // View lookups must come first because every later init step uses these fields.
        initComponents();

        initLastReport();

        initButtons();

        initParameterToCompareButton();

        // Runs last; the first spinner has no adapter until this request answers.
        launchGetReportHierachy();

    }

    private void initButtons() {

        mButtonGenerateReport.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(this)) {

                // The dialog stays up through the request and the synchronization that follows; it
                // is closed by the error branch here or by one of the synchronization callbacks.
                showProgressDialog("");

                // Ids and titles are parallel lists in level order; the comparison entries are the
                // string ids of the selected fields, resolved from their hash-based long ids.
                ReportGenerationRequest reportGenerationRequest = new ReportGenerationRequest(FincaTable.getSelectedFarm().getOid(), getParametrosMedirIds(), getParametrosMedirTitles(), getFieldsId(mSelectedParametersToCompareIds));

                // The result is posted to the UI thread before any view or dialog is touched.
                new BaseService().getGetAsync(reportGenerationRequest, (s, baseResponse) -> runOnUiThread(() -> {
                    if (baseResponse.isSuccess()) {
                        // The response does not carry the report; a sync brings it into the local
                        // table and infoUpdated then opens it.
                        launchManualSynchronization();
                    } else {
                        DialogUtils.showDialog(getContext(), baseResponse.getErrorMessage());
                        hideProgressDialog();
                    }
                }));

            } else
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
        });

    }

    /**
     * Maps the selected long ids back to the string ids of the first node's fields, in the order
     * of that node's field list rather than selection order.
     */
    private List<String> getFieldsId(ArrayList<Long> mSelectedParametersToCompareIds) {

        List<String> ids = new ArrayList<>();

        for (ReportHierarchyField field : getFields(mSelectedParametersToCompareIds))
            ids.add(field.getId());

        return ids;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Synchronization callbacks are only received between onResume and onPause.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    /**
     * Collects the chosen node ids in level order, skipping hidden levels; a two-level chain
     * yields [firstId, secondId], and for a date level the id is the formatted date.
     */
    private List<String> getParametrosMedirIds() {

        List<String> ids = new ArrayList<>();

        if (selectedFirstNode != null)
            ids.add(selectedFirstNode.getId());

        if (selectedSecondNode != null)
            ids.add(selectedSecondNode.getId());

        if (selectedThirdNode != null)
            ids.add(selectedThirdNode.getId());

        return ids;

    }

    /**
     * Same order and skipping as getParametrosMedirIds, so index i of both lists describes the
     * same level.
     */
    private List<String> getParametrosMedirTitles() {

        List<String> names = new ArrayList<>();

        if (selectedFirstNode != null)
            names.add(selectedFirstNode.getName());

        if (selectedSecondNode != null)
            names.add(selectedSecondNode.getName());

        if (selectedThirdNode != null)
            names.add(selectedThirdNode.getName());

        return names;
    }

    /**
     * Shows the last stored report's date as a shortcut that opens it, or hides the area when
     * there is no report; it runs again after synchronization so the shortcut reflects a new
     * report.
     */
    private void initLastReport() {
        Informe informe = InformeTable.getLastReport();

        if (informe == null) {
            mAreaButtonLasReport.setVisibility(View.GONE);
        } else {
            mAreaButtonLasReport.setVisibility(View.VISIBLE);
            mTextDateLastReportChecked.setText(StaticResources.DATE_FORMAT_NORMAL.format(informe.getFecha()));
            mAreaButtonLasReport.setOnClickListener((view) -> ReportVisualizationActivity.start(getContext(), informe.getOid()));
        }

    }

    private void initParameterToCompareButton() {

        mInputParametersToCompare.setOnClickListener((view) -> {

            // The picker opens only when the first-level node carries comparison fields, otherwise
            // the tap does nothing; the current selection is passed along with the fields.
            if (selectedFirstNode != null && selectedFirstNode.getFields() != null && selectedFirstNode.getFields().size() > 0)
                ParametersToCompareSelectionActivity.start(this, REQ_SELECTON_PARAMETERS_TO_COMPARE, selectedFirstNode.getFields(), mSelectedParametersToCompareIds);

        });

    }

    private void initSpinnerFirstParameter(List<ReportHierarchyNode> reportHierarchyNodes) {

        mAdapterFirstParameters = new ReportParameterAdapter(getContext(), reportHierarchyNodes, false);

        mSpinnerFirstParameter.setAdapter(mAdapterFirstParameters);

        mSpinnerFirstParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first callback arrives with selectedFirstNode null, so the deeper levels are
                // reset; after that the reset happens only when a different node object is picked.
                if (selectedFirstNode == null || selectedFirstNode != mAdapterFirstParameters.getItem(position)) {
                    hideSpinnerSecondParameter();
                    hideSpinnerThirtParameter();
                    hideInputParameters();
                }

                selectedFirstNode = mAdapterFirstParameters.getItem(position);

                // A node with no children that is not a date selector ends the chain here;
                // otherwise the second spinner shows either its children or, for a date selector,
                // a date row.
                if (selectedFirstNode.getChilden() == null && !selectedFirstNode.isDateSelector())
                    initInputParameters();
                else
                    initSpinnerSecondParameter(selectedFirstNode.getChilden(), selectedFirstNode.isDateSelector());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                // With nothing selected every deeper level and the final controls are hidden.
                hideSpinnerSecondParameter();
                hideSpinnerThirtParameter();
                hideInputParameters();

            }
        });


    }

    private void initSpinnerSecondParameter(List<ReportHierarchyNode> reportHierarchyNodes, boolean isDateSelector) {

        if (!isDateSelector) {

            mAdapterSecondParameters = new ReportParameterAdapter(getContext(), reportHierarchyNodes, false);

            // Removes a touch handler left from an earlier date mode so taps open the normal
            // dropdown again.
            mSpinnerSecondParameter.setOnTouchListener(null);

            mSpinnerSecondParameter.setAdapter(mAdapterSecondParameters);

            mSpinnerSecondParameter.setVisibility(View.VISIBLE);

            mSpinnerSecondParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Same reset rule as the first level, limited to the levels below this one.
                    if (selectedSecondNode == null || selectedSecondNode != mAdapterSecondParameters.getItem(position)) {
                        hideSpinnerThirtParameter();
                        hideInputParameters();
                    }

                    selectedSecondNode = mAdapterSecondParameters.getItem(position);

                    if (selectedSecondNode.getChilden() == null && !selectedSecondNode.isDateSelector())
                        initInputParameters();
                    else
                        initSpinnerThirdParameter(selectedSecondNode.getChilden(), selectedSecondNode.isDateSelector());


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    hideSpinnerThirtParameter();
                    hideInputParameters();

                }
            });

        } else {


            // Date mode: the Calendar lives as long as the touch handler, so the picker reopens at
            // the last picked date; it starts at the current date.
            final Calendar date = Calendar.getInstance();

            // Placeholder node so this level counts as set before the user picks a date.
            selectedSecondNode = new ReportHierarchyNode("", "");

            List<ReportHierarchyNode> tempNodes = new ArrayList<>();

            tempNodes.add(selectedSecondNode);

            final ReportDateAdapter adapter = new ReportDateAdapter(getContext(), tempNodes);

            adapter.setDate(date.getTime());

            // Drops any list-mode listener so the single placeholder row does not run list
            // selection logic.
            mSpinnerSecondParameter.setOnItemSelectedListener(null);

            mSpinnerSecondParameter.setAdapter(adapter);

            mSpinnerSecondParameter.setVisibility(View.VISIBLE);

            // Returning true consumes every touch, which keeps the spinner's dropdown from
            // opening; the picker is shown only on finger lift.
            mSpinnerSecondParameter.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

                        // The picker's monthOfYear is zero-based like Calendar.MONTH, so it is
                        // stored as is.
                        date.set(Calendar.YEAR, year);

                        date.set(Calendar.MONTH, monthOfYear);

                        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The chosen date becomes both id and title of this level, formatted with
                        // REPORT_DATE_FORMAT, while the spinner row shows it in the adapter's own
                        // format.
                        selectedSecondNode = new ReportHierarchyNode(StaticResources.REPORT_DATE_FORMAT.format(date.getTime()), StaticResources.REPORT_DATE_FORMAT.format(date.getTime()));

                        adapter.setDate(date.getTime());

                        adapter.notifyDataSetChanged();

                        mSpinnerSecondParameter.setSelection(0);

                        // The new node goes through the same leaf test as list nodes to decide
                        // whether a third level follows.
                        if (selectedSecondNode.getChilden() == null && !selectedSecondNode.isDateSelector())
                            initInputParameters();
                        else
                            initSpinnerThirdParameter(selectedSecondNode.getChilden(), selectedSecondNode.isDateSelector());

                    }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                    datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);

                    datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));

                    datePickerDialog.setAccentColor(getResources().getColor(R.color.primary));

                    datePickerDialog.setCancelColor(getResources().getColor(R.color.accent));

                    datePickerDialog.setOkColor(getResources().getColor(R.color.primary));


                    // Tag differs from the third level's picker.
                    datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER_2");

                }

                return true;

            });

        }

    }

    /**
     * Third and last level; any choice here ends the chain.
     */
    private void initSpinnerThirdParameter(List<ReportHierarchyNode> reportHierarchyNodes, boolean isDateSelector) {

        if (!isDateSelector) {

            mAdapterThirdParameters = new ReportParameterAdapter(getContext(), reportHierarchyNodes, false);

            mSpinnerThirdParameter.setOnTouchListener(null);

            mSpinnerThirdParameter.setAdapter(mAdapterThirdParameters);

            mSpinnerThirdParameter.setVisibility(View.VISIBLE);

            mSpinnerThirdParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only a change of node clears the comparison selection.
                    if (selectedThirdNode == null || selectedThirdNode != mAdapterThirdParameters.getItem(position))
                        hideInputParameters();

                    selectedThirdNode = mAdapterThirdParameters.getItem(position);

                    // Called even when the same node is reselected, so the final controls are
                    // shown again.
                    initInputParameters();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    hideInputParameters();

                }
            });

        } else {


            final Calendar date = Calendar.getInstance();

            // Placeholder node so this level counts as set before a date is picked.
            selectedThirdNode = new ReportHierarchyNode("", "");

            List<ReportHierarchyNode> tempNodes = new ArrayList<>();

            tempNodes.add(selectedThirdNode);

            final ReportDateAdapter adapter = new ReportDateAdapter(getContext(), tempNodes);

            adapter.setDate(date.getTime());

            mSpinnerThirdParameter.setOnItemSelectedListener(null);

            mSpinnerThirdParameter.setAdapter(adapter);

            mSpinnerThirdParameter.setVisibility(View.VISIBLE);

            mSpinnerThirdParameter.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

                        date.set(Calendar.YEAR, year);

                        date.set(Calendar.MONTH, monthOfYear);

                        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        selectedThirdNode = new ReportHierarchyNode(StaticResources.REPORT_DATE_FORMAT.format(date.getTime()), StaticResources.REPORT_DATE_FORMAT.format(date.getTime()));

                        adapter.setDate(date.getTime());

                        adapter.notifyDataSetChanged();

                        mSpinnerThirdParameter.setSelection(0);

                        // There is no fourth level, so a picked date goes straight to the final
                        // controls.
                        initInputParameters();

                    }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                    datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);

                    datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));

                    datePickerDialog.setAccentColor(getResources().getColor(R.color.primary));

                    datePickerDialog.setCancelColor(getResources().getColor(R.color.accent));

                    datePickerDialog.setOkColor(getResources().getColor(R.color.primary));

                    datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER_3");

                }

                return true;

            });


        }

    }

    /**
     * Decides the final controls from the first-level node whatever the depth: if it has
     * comparison fields, the field input is shown and the generate button stays hidden until
     * setSelectedParameters gets a non-empty selection; otherwise the button appears at once.
     */
    private void initInputParameters() {

        if (selectedFirstNode != null && selectedFirstNode.getFields() != null && selectedFirstNode.getFields().size() > 0) {
            mInputParametersToCompare.setVisibility(View.VISIBLE);
            mButtonGenerateReport.setVisibility(View.GONE);
        } else
            mButtonGenerateReport.setVisibility(View.VISIBLE);

    }

    /**
     * Resets the final step; clearing the ids means a parent change forces a new comparison
     * choice.
     */
    private void hideInputParameters() {

        mInputParametersToCompare.setVisibility(View.GONE);
        mButtonGenerateReport.setVisibility(View.GONE);

        mSelectedParametersToCompareIds = null;
    }

    private void hideSpinnerSecondParameter() {

        mSpinnerSecondParameter.setVisibility(View.GONE);
        mButtonGenerateReport.setVisibility(View.GONE);
        // Clearing the node removes this level from the id and title lists.
        selectedSecondNode = null;

    }

    private void hideSpinnerThirtParameter() {

        mSpinnerThirdParameter.setVisibility(View.GONE);
        mButtonGenerateReport.setVisibility(View.GONE);
        selectedThirdNode = null;

    }

    private void initComponents() {

        mTextDateLastReportChecked = findViewById(R.id.generate_report_text_last_report_checked);
        mInputParametersToCompare = findViewById(R.id.generate_report_input_parameters_to_compare);
        mSpinnerSecondParameter = findViewById(R.id.generate_report_spinner_second_parameter);
        mSpinnerFirstParameter = findViewById(R.id.generate_report_spinner_first_parameter);
        mSpinnerThirdParameter = findViewById(R.id.generate_report_spinner_third_parameter);
        mButtonGenerateReport = findViewById(R.id.generate_report_button_generate);
        mAreaButtonLasReport = findViewById(R.id.generate_report_area_button_last_report);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled picker leaves the previous selection as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {

                    case REQ_SELECTON_PARAMETERS_TO_COMPARE:
                        // The picker returns a long[] extra, converted here to a list.
                        setSelectedParameters(ArrayUtils.toLongArrayList(data.getLongArrayExtra(ParametersToCompareSelectionActivity.ARGS_SELECTED_PARAMETERS)));
                        break;

                }

                break;
        }


    }

    private void setSelectedParameters(ArrayList<Long> selectedParameters) {

        // A missing array and an empty one are treated alike: the selection becomes null and the
        // text empty.
        boolean hasCancelledOrEmptySelection = selectedParameters == null || selectedParameters.size() == 0;

        mSelectedParametersToCompareIds = hasCancelledOrEmptySelection ? null : selectedParameters;

        mInputParametersToCompare.setText(hasCancelledOrEmptySelection ? "" : getNamesSeparatedByComma(selectedParameters));

        // Reads as empty || (first node exists && its field list is null), so the button shows for
        // any non-empty selection unless the first node has no field list.
        mButtonGenerateReport.setVisibility(hasCancelledOrEmptySelection || selectedFirstNode != null && selectedFirstNode.getFields() == null ? View.GONE : View.VISIBLE);

    }

    private String getNamesSeparatedByComma(ArrayList<Long> selectedParameters) {

        if (selectedParameters == null || selectedParameters.size() == 0)
            return "";

        List<ReportHierarchyField> fields = getFields(selectedParameters);

        StringBuilder builder = new StringBuilder();

        for (ReportHierarchyField field : fields)
            builder.append(field.getName()).append(", ");

        // Every name is followed by ", ", so the last two characters are cut: fields A and B give
        // "A, B, " of length 6, cut to "A, B"; with no matching field the builder is empty and the
        // result is "".
        return builder.toString().substring(0, builder.length() > 2 ? builder.length() - 2 : 0);

    }

    /**
     * Picks from the first node's fields those whose string id, hashed to a long, is in the
     * selection; a field with id "x" matches when the list holds (long) "x".hashCode(). The result
     * keeps the field-list order.
     */
    private List<ReportHierarchyField> getFields(ArrayList<Long> selectedParameters) {

        List<ReportHierarchyField> fields = new ArrayList<>();

        if (selectedFirstNode != null && selectedFirstNode.getFields() != null)
            for (ReportHierarchyField field : selectedFirstNode.getFields())
                if (selectedParameters.contains((long) field.getId().hashCode()))
                    fields.add(field);

        return fields;

    }

    @Override
    public void authErrorUpdatingInfo() {
        // Each failure callback only closes the dialog left open for the synchronization.
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void errorUpdatingInfo() {
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void infoUpdated() {

        runOnUiThread(() -> {

            hideProgressDialog();

            initLastReport();

            // After the sync the newest stored report is treated as the one just generated and
            // opened; if the table is still empty a generic error toast is shown.
            if (InformeTable.getLastReport() != null)
                ReportVisualizationActivity.start(getContext(), InformeTable.getLastReport().getOid());
            else
                Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();

        });

    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        runOnUiThread(this::hideProgressDialog);
    }

    private void launchGetReportHierachy() {

        if (NetworkUtils.isNetworkAvailable(this)) {

            showProgressDialog("");

            Finca selectedFarm = FincaTable.getSelectedFarm();

            // With no selected farm, Long.MIN_VALUE is sent as the farm id.
            ReportHierarchyRequest request = new ReportHierarchyRequest(selectedFarm != null ? selectedFarm.getOid() : Long.MIN_VALUE);

            new BaseService().getGetAsync(request, (s, baseResponse) -> runOnUiThread(() -> {

                // The dialog closes before either branch, so a failed load leaves the first
                // spinner without an adapter.
                hideProgressDialog();

                if (baseResponse.isSuccess()) {
                    // The cast relies on the service returning a ReportHierarchyResponse for this
                    // request.
                    ReportHierarchyResponse response = (ReportHierarchyResponse) baseResponse;
                    initSpinnerFirstParameter(response.getNodes());
                } else
                    DialogUtils.showDialog(this.getContext(), baseResponse.getErrorMessage());

            }));


        } else
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
    }
}
