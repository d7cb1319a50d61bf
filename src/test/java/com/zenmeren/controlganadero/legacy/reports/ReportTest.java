/*
 * Drives the report screens end to end under Robolectric against the in-memory backend. Weight is
 * chosen in the generator's first spinner, a start date in the date picker and a comparison on a
 * separate list screen. The test then checks the report's title and table and the share menu,
 * which refuses at first and sends a link after a subscription row and a manual sync. Other cases
 * turn every comparison off to show that the date alone brings the button, or open stored reports
 * built from JSON to check how headers, footers and rows render. All text checks go through texts,
 * which flattens a view tree into bracketed labels and is also used by LotsTest.
 */
package com.zenmeren.controlganadero.legacy.reports;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.reports.FarmHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.InformeTable;
import com.zenmeren.controlganadero.legacy.reports.parametersComparationSelection.ParametersToCompareSelectionActivity;
import com.zenmeren.controlganadero.legacy.reports.reportVisualization.ReportVisualizationActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Farm tab, reports: the hierarchy, a start date, the comparison; the report computed, synced, shown; shared by premium users only. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Test
    public void generateViewAndShare() {
        long farm = farm("Finca Informes");
        long lola = animal(farm, "Lola", "ES0001");
        // Backend dates are given in seconds, and 86400 is one day; both weights, 40 and 10 days
        // back, fall after the start date 60 days back.
        long now = System.currentTimeMillis() / 1000;
        row("peso_animal", "animal_id", lola, "fecha", now - 40 * 86400L, "peso", 400.0);
        row("peso_animal", "animal_id", lola, "fecha", now - 10 * 86400L, "peso", 430.0);
        // Weight, its mean, from a date picked 60 days back.
        ActivityController<GenerateReportActivity> generate = weightFromPicker(farm);
        GenerateReportActivity screen = generate.get();
        // The generator uses the platform fragment manager, not the support one, and the third
        // parameter's picker is under this tag.
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("FRAGMENT_DATE_PICKER_3");
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -60);
        // The Calendar fields are passed as they are, and the dialog's OK button then confirms the
        // day.
        picker.onDayOfMonthSelected(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        View parameters = screen.findViewById(R.id.generate_report_input_parameters_to_compare);
        View button = screen.findViewById(R.id.generate_report_button_generate);
        // Once a date is set, the comparison field shows.
        assertEquals(View.VISIBLE, parameters.getVisibility());

        // Refused: no comparison chosen, no report button.
        compare(generate, -1);
        assertEquals(View.GONE, button.getVisibility());
        // Position 1 ticks the list's third child, whose label the field then shows as Por raza.
        compare(generate, 1);
        assertEquals("Por raza", ((TextView) parameters).getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        ActivityController<ReportVisualizationActivity> report = next(generate);
        // The title embeds LocalDate.now() minus 60 days in ISO form, the same day the picker was
        // set to; the table labels follow in view order, ending with the total row.
        assertEquals("[Peso medio desde " + java.time.LocalDate.now().minusDays(60) + "][Por raza][Peso medio][Holstein][430.00][Total][430.00]",
                texts(report.get().findViewById(R.id.tv_report_visualization_title)) + texts(report.get().findViewById(R.id.report_visualization_cgtable)));

        // Sharing: refused to a free user, a link with the report's token for a premium one.
        shadowOf(report.get()).clickMenuItem(R.id.item_report_visualization_share);
        // A free user gets a dialog with this message instead of a share.
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_COMPARTIR_INFORMES), dialogMessage());
        // The subscription began a day ago and ends 30 days ahead; after the manual sync,
        // canShareReport is polled until it reports true.
        long subscription = row("suscripcion_usuario", "user_id", user, "fecha_inicio", now - 86400L, "fecha_fin", now + 30 * 86400L);
        report.get().launchManualSynchronization();
        waitFor(() -> ReportVisualizationActivity.canShareReport());
        shadowOf(report.get()).clickMenuItem(R.id.item_report_visualization_share);
        // The share is a started ACTION_SEND intent whose text ends with the last stored report's
        // share token.
        Intent share = shadowOf(report.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/informe/" + InformeTable.getLastReport().getShareToken()));
    }

    /** With no comparisons on the web service, the report is generated as soon as its start date is picked. */
    @Test
    public void generateWithoutComparisons() {
        long farm = farm("Finca Sin Comparar");
        // Every comparison row in the backend is set to status D, the case the method's own
        // comment calls no comparisons on the web service.
        for (Store.Row compare : backend().store().table("parametro_comparar").values()) compare.values.put("status", "D");
        try {
            GenerateReportActivity screen = weightFromPicker(farm).get();
            DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("FRAGMENT_DATE_PICKER_3");
            // No day is chosen: the picker's preset date is confirmed as it is.
            picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.generate_report_button_generate).getVisibility());
        } finally {
            // Status A is restored in finally, so the rows are active again even when the
            // assertion fails.
            for (Store.Row compare : backend().store().table("parametro_comparar").values()) compare.values.put("status", "A");
        }
    }

    /** A stored report with three headers and one footer over two columns: the last row of each is not full. */
    @Test
    public void showsHeadersAndFootersThatDoNotFillARow() {
        // A header cell template: a label and an empty style object.
        String header = "{\"label\":\"%s\",\"style\":{}}";
        // Three headers over two columns fill one row and leave one cell in the next, and the
        // single footer leaves its row half full; there are no body rows.
        String table = "{\"title\":\"Pesos\",\"columns\":[{},{}],\"headers\":[" + String.format(header, "Raza") + "," + String.format(header, "Peso medio")
                + "," + String.format(header, "kg") + "],\"rows\":[],\"footers\":[" + String.format(header, "Total: 430.00") + "]}";
        // The headers come out before the footer, each label once.
        assertEquals("[Raza][Peso medio][kg][Total: 430.00]", shownReport("Finca Cabeceras", table));
    }

    /** A stored report whose total row links no object (an empty objectId): the report still shows. */
    @Test
    public void showsARowWithoutObjectId() {
        String table = "{\"title\":\"Pesos\",\"columns\":[{}],\"rows\":[{\"cells\":[{\"label\":\"430.00\",\"style\":{}}],\"objectId\":\"\",\"objectType\":\"ANIMAL\"}]}";
        assertEquals("[430.00]", shownReport("Finca Totales", table));
    }

    /** Opens the farm's reports, chooses weight, and touches its start date, which opens the date picker. */
    private static ActivityController<GenerateReportActivity> weightFromPicker(long farm) {
        ActivityController<DrawerActivity> home = open(farm);
        home.get().findViewById(R.id.main_button_farm).performClick();
        home.get().findViewById(R.id.farm_fragment_button_reports).performClick();
        ActivityController<GenerateReportActivity> generate = next(home);
        GenerateReportActivity screen = generate.get();
        Spinner first = screen.findViewById(R.id.generate_report_spinner_first_parameter);
        // The first spinner gets its adapter only once its parameters load; position 1 chooses
        // weight and brings up the third field.
        waitFor(() -> first.getAdapter() != null);
        first.setSelection(1);
        View third = screen.findViewById(R.id.generate_report_spinner_third_parameter);
        waitFor(() -> third.getVisibility() == View.VISIBLE);
        // The date field is opened by a touch, not a click: an ACTION_UP at (1,1) whose down time
        // and event time are both t.
        long t = SystemClock.uptimeMillis();
        third.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // The picker is added to the platform fragment manager under this tag, which the callers
        // look up.
        waitFor(() -> screen.getFragmentManager().findFragmentByTag("FRAGMENT_DATE_PICKER_3") != null);
        return generate;
    }

    /** Stores a report of the table on a new farm, opens it and gives the texts of its table. */
    private static String shownReport(String farmName, String table) {
        long farm = farm(farmName);
        // The JSON goes in as the table_data of a report row for the test user, with a fixed share
        // token; the returned id is what start opens.
        long report = row("informe", "user_id", user, "finca_id", farm, "fecha", System.currentTimeMillis() / 1000, "table_data", table, "share_token", "t");
        ActivityController<DrawerActivity> home = open(farm);
        ReportVisualizationActivity.start(home.get(), report);
        // next gives the activity that start launched from the drawer.
        ActivityController<ReportVisualizationActivity> shown = next(home);
        return texts(shown.get().findViewById(R.id.report_visualization_cgtable));
    }

    /** Opens the comparison list, ticks the row at the position (or none) and goes back. */
    private static void compare(ActivityController<GenerateReportActivity> generate, int position) {
        generate.get().findViewById(R.id.generate_report_input_parameters_to_compare).performClick();
        // next gives the selection screen that the click started.
        ActivityController<ParametersToCompareSelectionActivity> selection = next(generate);
        ListView list = selection.get().findViewById(R.id.parameters_to_compare_listview_parameters);
        // populateItems makes the ListView create its child views so that they can be clicked.
        shadowOf(list).populateItems();
        // The +1 skips the list's first child, and the click goes to the first view inside the
        // chosen row.
        if (position >= 0) ((ViewGroup) list.getChildAt(position + 1)).getChildAt(0).performClick();
        // Back leaves the selection screen; the two screens run under separate controllers, so its
        // result code and intent are handed to the generator by hand.
        selection.get().onBackPressed();
        shadowOf(generate.get()).receiveResult(selection.get().getIntent(), shadowOf(selection.get()).getResultCode(), shadowOf(selection.get()).getResultIntent());
        generate.resume();
    }

    /** The texts shown in the view, each in brackets. */
    static String texts(View view) {
        // A hidden or gone view adds nothing, and neither do its children, so gone buttons and
        // empty states drop out of the text.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Any TextView, Button included, is a leaf: its text in brackets.
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        StringBuilder texts = new StringBuilder();
        // Groups are walked depth first in child order, and a view that is neither kind gives an
        // empty string; a layout holding TextViews Lola and Luna yields [Lola][Luna].
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }
}
