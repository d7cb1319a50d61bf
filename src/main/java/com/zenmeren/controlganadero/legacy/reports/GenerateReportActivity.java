/*
 * Builds a report request through cascading choices: on create it binds views, wires the
 * last-report and chip-reader areas, and fetches the farm's report hierarchy, whose nodes fill the
 * first spinner. Choosing a node shows the next level either as a list spinner of its children or
 * as a one-row date spinner that opens a date picker, for up to three levels, and the current
 * choice of each level is kept in selectedFirstNode, selectedSecondNode and selectedThirdNode.
 * When the chain ends, either the generate button appears or, if the first node has fields, a
 * compare input appears that opens a selection screen whose result shows the button. Generating
 * sends the request, then starts a manual synchronization whose callbacks close the progress
 * dialog and open the newest report.
 */
package com.zenmeren.controlganadero.legacy.reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.Informe;
import com.zenmeren.controlganadero.legacy.model.InformeTable;
import com.zenmeren.controlganadero.legacy.model.ReportHierarchyField;
import com.zenmeren.controlganadero.legacy.model.ReportHierarchyNode;
import com.zenmeren.controlganadero.legacy.reports.inventory.InventoryHistoryActivity;
import com.zenmeren.controlganadero.legacy.reports.parametersComparationSelection.ParametersToCompareSelectionActivity;
import com.zenmeren.controlganadero.legacy.reports.reportVisualization.ReportVisualizationActivity;
import com.zenmeren.controlganadero.legacy.utils.ArrayUtils;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;
import com.zenmeren.controlganadero.legacy.webservice.reportGeneration.ReportGenerationRequest;
import com.zenmeren.controlganadero.legacy.webservice.reportHierarchy.ReportHierarchyRequest;
import com.zenmeren.controlganadero.legacy.webservice.reportHierarchy.ReportHierarchyResponse;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_generate_report)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_INFORMES)
public class GenerateReportActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    /**
     * Request code for the compare-fields selection screen; onActivityResult matches results
     * against it.
     */
    private final static int REQ_SELECTON_PARAMETERS_TO_COMPARE = 0;


    private TextView mTextDateLastReportChecked;

    private EditText mInputParametersToCompare;

    /**
     * Clickable areas: one opens the most recent stored report, the other opens the inventory
     * history.
     */
    private ViewGroup mAreaButtonLasReport, mAreaButtonChipReader;

    private AppCompatSpinner mSpinnerFirstParameter, mSpinnerSecondParameter, mSpinnerThirdParameter;

    private Button mButtonGenerateReport;

    /**
     * Adapters of the list-mode spinners; their getItem turns a selected position back into a
     * node.
     */
    private ReportParameterAdapter mAdapterFirstParameters, mAdapterSecondParameters, mAdapterThirdParameters;

    /**
     * Current choice per level; a level is null while its spinner is hidden, and the non-null ones
     * are sent in level order as the report's measured parameters.
     */
    private ReportHierarchyNode selectedFirstNode, selectedSecondNode, selectedThirdNode;

    /**
     * Chosen compare fields, stored as Long values of the hash codes of the field id strings (see
     * getFields); null when nothing is chosen or the chain was reset.
     */
    private ArrayList<Long> mSelectedParametersToCompareIds;

    private List<ReportHierarchyField> selectedFields;

    /**
     * Opens this screen from any context; no extras are passed, since the farm is read from
     * FincaTable.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GenerateReportActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity for the synchronization callbacks, infoUpdated and the error
        // variants, which close the progress dialog left open by the generate flow.
        setSynchronizationPerformedListener(this);

        // Views must be bound first, since every following init step dereferences them; the
        // hierarchy fetch goes last because its callback fills the first spinner.
        initComponents();
        initLastReport();
        initChipReader();
        initButtons();
        initParameterToCompareButton();
        launchGetReportHierachy();
    }

    private void initButtons() {
        // Sends the request only when a network is available; on success the progress dialog stays
        // open and is closed later by the synchronization callbacks.
        mButtonGenerateReport.setOnClickListener(view -> {
            if(NetworkUtils.isNetworkAvailable(this)) {
                showProgressDialog("");

                // The request carries the farm oid, the ids and names of the chosen levels in
                // level order, and the string ids of the chosen compare fields.
                ReportGenerationRequest request = new ReportGenerationRequest(
                        FincaTable.getSelectedFarm().getOid(),
                        getParametrosMedirIds(),
                        getParametrosMedirTitles(),
                        getFieldsId(mSelectedParametersToCompareIds));

                BaseService service = new BaseService();
                service.getGetAsync(request, (tag, response) -> {
                    // The response is handled on the UI thread because it shows dialogs and starts
                    // synchronization.
                    runOnUiThread(() -> {
                        if (response.isSuccess()) {
                            launchManualSynchronization();
                        } else {
                            DialogUtils.showDialog(getContext(), response.getErrorMessage());
                            hideProgressDialog();
                        }
                    });
                });
            } else {
                DialogUtils.showDialog(this,
                        I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }

        });
    }

    /**
     * Turns the hashed selection back into string ids by matching it against the first node's
     * fields, so the result follows the first node's field order, not the order of the selection.
     */
    private List<String> getFieldsId(ArrayList<Long> mSelectedParametersToCompareIds) {
        List<String> ids = new ArrayList<>();

        List<ReportHierarchyField> selectedFields = getFields(mSelectedParametersToCompareIds);
        for (ReportHierarchyField field : selectedFields) {
            ids.add(field.getId());
        }
        return ids;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for synchronization only while resumed; onPause undoes the registration.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    /**
     * Collects ids of the chosen levels, skipping null ones. Example: a first node with id X plus
     * a picked date on level two yield [X, the formatted date], and level three adds nothing while
     * null.
     */
    private List<String> getParametrosMedirIds() {
        List<String> ids = new ArrayList<>();
        if(selectedFirstNode != null) {
            ids.add(selectedFirstNode.getId());
        }
        if(selectedSecondNode != null) {
            ids.add(selectedSecondNode.getId());
        }
        if(selectedThirdNode != null) {
            ids.add(selectedThirdNode.getId());
        }
        return ids;
    }

    /**
     * Same walk as getParametrosMedirIds but with names, so the two lists line up index by index.
     */
    private List<String> getParametrosMedirTitles() {
        List<String> ids = new ArrayList<>();
        if(selectedFirstNode != null) {
            ids.add(selectedFirstNode.getName());
        }
        if(selectedSecondNode != null) {
            ids.add(selectedSecondNode.getName());
        }
        if(selectedThirdNode != null) {
            ids.add(selectedThirdNode.getName());
        }
        return ids;
    }

    /**
     * Shows the last-report area only when InformeTable holds a report, with its date and a click
     * that opens it; infoUpdated calls this again so the area reflects a newly synchronized
     * report.
     */
    private void initLastReport() {
        Informe lastReport = InformeTable.getLastReport();
        if (lastReport == null) {
            mAreaButtonLasReport.setVisibility(View.GONE);
        } else {
            mAreaButtonLasReport.setVisibility(View.VISIBLE);
            mTextDateLastReportChecked.setText(
                    StaticResources.DATE_FORMAT_NORMAL.format(lastReport.getFecha()));

            mAreaButtonLasReport.setOnClickListener(
                    view -> ReportVisualizationActivity.start(getContext(), lastReport.getOid()));
        }
    }

    private void initChipReader() {
        // Always shown, unlike the last-report area.
        mAreaButtonChipReader.setVisibility(View.VISIBLE);

        mAreaButtonChipReader.setOnClickListener(
                view -> InventoryHistoryActivity.start(getContext()));
    }

    private void initParameterToCompareButton() {
        mInputParametersToCompare.setOnClickListener(
                view -> {
                    // The selection screen opens only when the first node has at least one field;
                    // it receives those fields and the current selection, which may be null.
                    if(selectedFirstNode != null && selectedFirstNode.getFields() != null && selectedFirstNode.getFields().size() > 0) {
                        ParametersToCompareSelectionActivity.start(this,
                                REQ_SELECTON_PARAMETERS_TO_COMPARE, selectedFirstNode.getFields(), mSelectedParametersToCompareIds);
                    }
                });
    }

    /**
     * Fills level one with the hierarchy roots and drives the cascade from each choice.
     */
    private void initSpinnerFirstParameter(List<ReportHierarchyNode> parameters) {
        mAdapterFirstParameters = new ReportParameterAdapter(getContext(), parameters, false);
        mSpinnerFirstParameter.setAdapter(mAdapterFirstParameters);
        mSpinnerFirstParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ReportHierarchyNode tmpSelectedParameter = mAdapterFirstParameters.getItem(i);
                // Comparison is by reference: only a different node clears levels two and three
                // and the compare input.
                if (selectedFirstNode == null || selectedFirstNode != tmpSelectedParameter) {
                    hideSpinnerSecondParameter();
                    hideSpinnerThirtParameter();
                    hideInputParameters();
                }
                selectedFirstNode = mAdapterFirstParameters.getItem(i);
                // A node with children or flagged as a date selector opens level two; any other
                // node ends the chain at the compare input or the generate button.
                if (selectedFirstNode.getChilden() != null ||  selectedFirstNode.isDateSelector()) {
                    initSpinnerSecondParameter(selectedFirstNode.getChilden(), selectedFirstNode.isDateSelector());
                } else {
                    initInputParameters();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hideSpinnerSecondParameter();
                hideSpinnerThirtParameter();
                hideInputParameters();
            }
        });
    }

    /**
     * Sets up level two either as a list of the given nodes or, when isDate, as a one-row spinner
     * that shows a date and opens a date picker on tap.
     */
    private void initSpinnerSecondParameter(List<ReportHierarchyNode> nodes, boolean isDate) {
        if(!isDate) {
            // Removes a date-picker touch handler left from an earlier date-mode setup, so taps
            // open the normal dropdown again.
            mSpinnerSecondParameter.setOnTouchListener(null);
            mAdapterSecondParameters = new ReportParameterAdapter(getContext(), nodes, false);
            mSpinnerSecondParameter.setAdapter(mAdapterSecondParameters);
            mSpinnerSecondParameter.setVisibility(View.VISIBLE);
            mSpinnerSecondParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ReportHierarchyNode tmpSelectedParameter = mAdapterSecondParameters.getItem(i);
                    // Same reference check as level one, clearing only the level and input below.
                    if (selectedSecondNode == null || selectedSecondNode != tmpSelectedParameter) {
                        hideSpinnerThirtParameter();
                        hideInputParameters();
                    }
                    selectedSecondNode = mAdapterSecondParameters.getItem(i);
                    if (selectedSecondNode.getChilden() != null ||  selectedSecondNode.isDateSelector()) {
                        initSpinnerThirdParameter(selectedSecondNode.getChilden(), selectedSecondNode.isDateSelector());
                    } else {
                        initInputParameters();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    hideSpinnerThirtParameter();
                    hideInputParameters();
                }
            });
        } else {
            // Captured by the listener below, so the picker reopens on the last chosen date rather
            // than on today.
            Calendar today = Calendar.getInstance();

            // A placeholder node with empty id and name counts as the level-two choice until a
            // date is picked, while the adapter already shows today's date.
            selectedSecondNode = new ReportHierarchyNode("", "");
            List<ReportHierarchyNode> l = new ArrayList<>();
            l.add(selectedSecondNode);

            ReportDateAdapter<ReportHierarchyNode> adapter = new ReportDateAdapter<ReportHierarchyNode>(getContext(), l);
            adapter.setDate(today.getTime());
            // The listener from an earlier list-mode setup is removed so it cannot run against
            // this one-row adapter.
            mSpinnerSecondParameter.setOnItemSelectedListener(null);
            mSpinnerSecondParameter.setAdapter(adapter);
            mSpinnerSecondParameter.setVisibility(View.VISIBLE);

            // Returning true consumes every touch, so the spinner's own dropdown never opens; the
            // picker opens on ACTION_UP, once per tap.
            mSpinnerSecondParameter.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            (view, year, monthOfYear, dayOfMonth) -> {
                                today.set(Calendar.YEAR, year);
                                today.set(Calendar.MONTH, monthOfYear);
                                today.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // A picked date becomes a new node whose id and name are both the
                                // date in REPORT_DATE_FORMAT, replacing the placeholder.
                                selectedSecondNode = new ReportHierarchyNode(StaticResources.REPORT_DATE_FORMAT.format(today.getTime()),
                                        StaticResources.REPORT_DATE_FORMAT.format(today.getTime()));
                                // setDate alone does not redraw; notifyDataSetChanged makes the
                                // spinner show the new date.
                                adapter.setDate(today.getTime());
                                adapter.notifyDataSetChanged();
                                mSpinnerSecondParameter.setSelection(0);

                                // Applies the same cascade rule as a list choice to the node built
                                // from the date.
                                if (selectedSecondNode.getChilden() != null  ||  selectedSecondNode.isDateSelector()) {
                                    initSpinnerThirdParameter(selectedSecondNode.getChilden(), selectedSecondNode.isDateSelector());
                                } else {
                                    initInputParameters();
                                }
                            },
                            today.get(Calendar.YEAR),
                            today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH)
                    );

                    dpd.setVersion(DatePickerDialog.Version.VERSION_2);
                    dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
                    dpd.setAccentColor(getResources().getColor(R.color.primary));
                    dpd.setCancelColor(getResources().getColor(R.color.accent));
                    dpd.setOkColor(getResources().getColor(R.color.primary));
                    // Each level shows its picker under its own fragment tag.
                    dpd.show(getFragmentManager(), "FRAGMENT_DATE_PICKER_2");
                }
                return true;
            });
        }
    }

    /**
     * Level three mirrors level two, but every choice, from the list or the picker, ends the chain
     * in initInputParameters, since there is no fourth level.
     */
    private void initSpinnerThirdParameter(List<ReportHierarchyNode> parameters, boolean isDate) {
        if(!isDate) {
            mSpinnerThirdParameter.setOnTouchListener(null);
            mAdapterThirdParameters = new ReportParameterAdapter(getContext(), parameters, false);
            mSpinnerThirdParameter.setAdapter(mAdapterThirdParameters);
            mSpinnerThirdParameter.setVisibility(View.VISIBLE);
            mSpinnerThirdParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ReportHierarchyNode tmpSelectedParameter = mAdapterThirdParameters.getItem(i);
                    if (selectedThirdNode == null || selectedThirdNode != tmpSelectedParameter) {
                        hideInputParameters();
                    }
                    selectedThirdNode = mAdapterThirdParameters.getItem(i);
                    initInputParameters();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    hideInputParameters();
                }
            });
        } else {
            Calendar today = Calendar.getInstance();

            // Placeholder choice until a date is picked, as on level two.
            selectedThirdNode = new ReportHierarchyNode("", "");
            List<ReportHierarchyNode> l = new ArrayList<>();
            l.add(selectedThirdNode);

            ReportDateAdapter<ReportHierarchyNode> adapter = new ReportDateAdapter<ReportHierarchyNode>(getContext(), l);
            adapter.setDate(today.getTime());
            mSpinnerThirdParameter.setOnItemSelectedListener(null);
            mSpinnerThirdParameter.setAdapter(adapter);
            mSpinnerThirdParameter.setVisibility(View.VISIBLE);

            mSpinnerThirdParameter.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            (view, year, monthOfYear, dayOfMonth) -> {
                                today.set(Calendar.YEAR, year);
                                today.set(Calendar.MONTH, monthOfYear);
                                today.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                selectedThirdNode = new ReportHierarchyNode(StaticResources.REPORT_DATE_FORMAT.format(today.getTime()),
                                        StaticResources.REPORT_DATE_FORMAT.format(today.getTime()));
                                adapter.setDate(today.getTime());
                                adapter.notifyDataSetChanged();
                                mSpinnerThirdParameter.setSelection(0);

                                initInputParameters();
                            },
                            today.get(Calendar.YEAR),
                            today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH)
                    );

                    dpd.setVersion(DatePickerDialog.Version.VERSION_2);
                    dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
                    dpd.setAccentColor(getResources().getColor(R.color.primary));
                    dpd.setCancelColor(getResources().getColor(R.color.accent));
                    dpd.setOkColor(getResources().getColor(R.color.primary));
                    dpd.show(getFragmentManager(), "FRAGMENT_DATE_PICKER_3");
                }
                return true;
            });
        }
    }

    /**
     * Ends the chain: if the first node has compare fields, the compare input is shown and the
     * button waits for a selection (see setSelectedParameters); otherwise the button is shown at
     * once.
     */
    private void initInputParameters() {
        if (selectedFirstNode != null && selectedFirstNode.getFields() != null && selectedFirstNode.getFields().size() > 0) {
            mInputParametersToCompare.setVisibility(View.VISIBLE);
            mButtonGenerateReport.setVisibility(View.GONE);

        } else {
            mButtonGenerateReport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also drops the compare selection, so fields chosen under another first node are not reused.
     */
    private void hideInputParameters() {
        mInputParametersToCompare.setVisibility(View.GONE);
        mButtonGenerateReport.setVisibility(View.GONE);
        mSelectedParametersToCompareIds = null;
    }

    /**
     * Each hide also hides the generate button and nulls its level, so a hidden level is never
     * sent.
     */
    private void hideSpinnerSecondParameter() {
        mSpinnerSecondParameter.setVisibility(View.GONE);
        mButtonGenerateReport.setVisibility(View.GONE);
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
        mAreaButtonChipReader = findViewById(R.id.chip_reader_area_button);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous choice untouched.
        if(resultCode == RESULT_OK) {
            switch(requestCode) {
                case REQ_SELECTON_PARAMETERS_TO_COMPARE:
                    // The returned long array is converted and passed to setSelectedParameters,
                    // which treats a null or empty list as no selection.
                    long[] longArray = data.getLongArrayExtra(ParametersToCompareSelectionActivity.ARGS_SELECTED_PARAMETERS);
                    setSelectedParameters(ArrayUtils.toLongArrayList(longArray));
                    break;
            }
        }
    }

    private void setSelectedParameters(ArrayList<Long> ids) {
        // An empty selection clears the stored ids and the input text and hides the button.
        boolean isListEmpty = ids == null || ids.size() == 0;

        mSelectedParametersToCompareIds = isListEmpty ? null : ids;

        mInputParametersToCompare.setText(isListEmpty ? "" : getNamesSeparatedByComma(ids));

        // && binds tighter than ||, so the button is hidden when the list is empty or when a first
        // node exists whose fields are null, and shown otherwise.
        mButtonGenerateReport.setVisibility(isListEmpty  || selectedFirstNode != null && selectedFirstNode.getFields() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins with ", ". Example: names A and B build "A, B, ", and the last two
     * characters are cut to give "A, B". If no field matches, the result is "".
     */
    private String getNamesSeparatedByComma(ArrayList<Long> ids) {
        String names = "";

        if(ids != null && ids.size() != 0) {
            List<ReportHierarchyField> reportFields = getFields(ids);

            StringBuilder stringBuilder = new StringBuilder();
            for(ReportHierarchyField field : reportFields) {
                stringBuilder.append(field.getName());
                stringBuilder.append(", ");
            }

            names = stringBuilder.toString().substring(0, stringBuilder.length() > 2 ? stringBuilder.length() - 2 : 0);
        }

        return  names;
    }

    /**
     * Matches each first-node field by the Long of its id's hashCode, the form the selection is
     * kept in. Example: a field with id s is included when ids holds (long) s.hashCode(). Returns
     * an empty list when there is no first node or it has no fields.
     */
    private List<ReportHierarchyField> getFields(ArrayList<Long> ids) {
        List<ReportHierarchyField> fieldList = new ArrayList<>();
        if(selectedFirstNode != null && selectedFirstNode.getFields() != null) {
            for (ReportHierarchyField field : selectedFirstNode.getFields()) {
                if (ids.contains(Long.valueOf(field.getId().hashCode()))) {
                    fieldList.add(field);
                }
            }
        }
        return fieldList;
    }

    @Override
    public void infoUpdated() {
        // Posted to the UI thread because it touches views, shows a toast and starts an activity.
        runOnUiThread(() ->{
            hideProgressDialog();

            // Refresh the Last Report Checked button
            initLastReport();

            //Init last report
            if(InformeTable.getLastReport() != null) {
                // Opens whatever InformeTable reports as the newest report after synchronization.
                ReportVisualizationActivity.start(getContext(), InformeTable.getLastReport().getOid());
            } else {
                // Without any stored report only a generic error toast is shown.
                Toast.makeText(GenerateReportActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void errorUpdatingInfo() {
        // The error callbacks only close the progress dialog; no message is shown here.
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void authErrorUpdatingInfo() {
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        runOnUiThread(this::hideProgressDialog);
    }

    /**
     * Fetches the node tree for the selected farm; without a network a dialog is shown and the
     * first spinner gets no adapter, so nothing can be chosen.
     */
    private void launchGetReportHierachy() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog("");

            Finca farm = FincaTable.getSelectedFarm();
            // Without a selected farm, Long.MIN_VALUE is sent as the farm id.
            ReportHierarchyRequest request = new ReportHierarchyRequest(farm != null ? farm.getOid().longValue() : Long.MIN_VALUE);

            BaseService service = new BaseService();
            service.getGetAsync(request, (tag, response) -> {
                runOnUiThread(() -> {
                    // Here the dialog closes before either branch, unlike the generate flow.
                    hideProgressDialog();

                    if (response.isSuccess()) {
                        // The success response is cast to ReportHierarchyResponse to read its
                        // nodes.
                        initSpinnerFirstParameter(((ReportHierarchyResponse) response).getNodes());
                    } else {
                        DialogUtils.showDialog(getContext(), response.getErrorMessage());
                    }
                });
            });

        } else {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
        }
    }
}
