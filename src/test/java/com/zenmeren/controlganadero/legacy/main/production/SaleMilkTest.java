/*
 * Robolectric tests for the daily milk-sale card. fill types the same paddock, buyer, calf and
 * home amounts every time and varies only the sold litres. secondSaleSameDay saves a first sale of
 * 100 and waits for its row, then opens a fresh sale screen and submits 90, which brings up the
 * previous-record dialog. One test accepts the dialog's edit, changes the litres to 120 through
 * the modify button and reopens that sale from the farm sales table. The other dismisses the
 * dialog, moves the date to yesterday and saves a second row.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.click;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.count;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.LoadDataActivity;
import com.zenmeren.controlganadero.legacy.adddata.milk.PreviousRegistryDialog;
import com.zenmeren.controlganadero.legacy.adddata.milk.SaleMilkProductionActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A day's milk sale and home/calf use; a second one that day offers the first for editing; the sales table edits it too. */
@RunWith(RobolectricTestRunner.class)
public class SaleMilkTest {
    /**
     * Overwrites all five fields. Only the sold litres change between calls, while the paddock
     * (3), calf (5) and home (2) amounts stay fixed.
     */
    static void fill(SaleMilkProductionActivity sale, String litres) {
        type(sale, R.id.et_sale_milk_production_potrero, "3");
        type(sale, R.id.et_sale_milk_production_sold_litres, litres);
        type(sale, R.id.et_sale_milk_production_buyer, "Lácteos del Valle");
        type(sale, R.id.et_sale_milk_production_calf_consumption, "5");
        type(sale, R.id.et_sale_milk_production_house_consumption, "2");
    }

    /** Saves a sale of 100 l today, then fills a second one for the same day and confirms it. */
    static SaleMilkProductionActivity secondSaleSameDay(LoadDataActivity loadData) {
        SaleMilkProductionActivity sale = Farm.card(loadData, R.string.TR_VENTA_LECHE);
        fill(sale, "100");
        click(sale, R.id.bt_sale_milk_production_confirm_button);
        // The test waits until the first screen is finishing and the farm has exactly one sale
        // row, so the second attempt finds it.
        waitFor(() -> sale.isFinishing() && count("venta_leche", "finca_id", Farm.farm) == 1);

        // The second screen is built directly from an intent aimed at the sale activity, giving a
        // fresh form.
        SaleMilkProductionActivity second = Robolectric.buildActivity(SaleMilkProductionActivity.class, new Intent(loadData, SaleMilkProductionActivity.class)).setup().get();
        fill(second, "90");
        click(second, R.id.bt_sale_milk_production_confirm_button);
        // Returns right after the confirm click. The callers then inspect the dialog that the
        // same-day check raised.
        return second;
    }

    @Test
    public void recordsOneSalePerDay() {
        LoadDataActivity loadData = Farm.loadData();
        SaleMilkProductionActivity second = secondSaleSameDay(loadData);
        Dialog previous = ShadowDialog.getLatestDialog();
        // The same-day sale raises a PreviousRegistryDialog that is showing, rather than saving a
        // second row.
        assertTrue(previous instanceof PreviousRegistryDialog && previous.isShowing());
        previous.findViewById(R.id.dialog_sale_milk_existing_record_edit).performClick();
        // Choosing edit loads the stored sale into the form, so sold litres shows the first sale's
        // 100 in place of the typed 90.
        assertEquals("100", ((com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText) second.findViewById(R.id.et_sale_milk_production_sold_litres)).getText().toString());
        fill(second, "120");
        click(second, R.id.bt_sale_milk_production_modify_button);
        // Modifying updates the existing row: one row with 120 litres and still one row for the
        // farm.
        waitFor(() -> count("venta_leche", "litros_vendidos", 120) == 1 && count("venta_leche", "finca_id", Farm.farm) == 1);

        // The farm's sales table: tapping a row's date opens that sale for editing.
        Intent table = new Intent(loadData, ProductionDetailTableActivity.class).putExtra("ARG_TYPE", ProductionDetailTableActivity.Type.MILK_FARM_SALES);
        ProductionDetailTableActivity sales = Robolectric.buildActivity(ProductionDetailTableActivity.class, table).setup().get();
        RecyclerView rows = sales.findViewById(R.id.rv_production_table_detail);
        // The test waits for at least three children, because the row tapped is the third one.
        waitFor(() -> rows.getChildCount() > 2);
        // Tapping the row's date cell opens that sale in the sale activity.
        rows.getChildAt(2).findViewById(R.id.table_row_text_date).performClick();
        SaleMilkProductionActivity edit = next(sales);
        assertEquals("120", ((com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText) edit.findViewById(R.id.et_sale_milk_production_sold_litres)).getText().toString());
    }

    @Test
    public void afterDecliningTheSameDaySaleAnotherDayIsSaved() {
        LoadDataActivity loadData = Farm.loadData();
        SaleMilkProductionActivity second = secondSaleSameDay(loadData);
        // Dismissing the dialog declines editing the earlier sale, and the form keeps its values.
        ShadowDialog.getLatestDialog().dismiss();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        click(second, R.id.et_sale_milk_production_date);
        Farm.pickDate(second, yesterday);
        click(second, R.id.bt_sale_milk_production_confirm_button);
        // With yesterday's date the sale no longer collides, so a second row is saved for the
        // farm.
        waitFor(() -> second.isFinishing() && count("venta_leche", "finca_id", Farm.farm) == 2);
    }
}
