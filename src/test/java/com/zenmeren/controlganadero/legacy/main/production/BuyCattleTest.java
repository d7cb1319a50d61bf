/*
 * Tests the cattle purchase screen, opened from the data-loading cards on a fresh Farm fixture.
 * The first test fills both pages, checking that a responsible person is required and that the
 * weight total is right, then checks the cost shown in the purchases table; as owner it deletes
 * the purchase and waits until the backend has lost both the purchase and its animal. The second
 * test shows that a weight which is no number keeps the create button disabled. The third seeds a
 * purchase while logged in as a worker, whose delete is refused with a permission message and
 * leaves the row in place. fromTable and delete are the steps the tests share.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.count;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.idle;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.row;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.atomic.AtomicBoolean;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.adddata.buycattle.BuyCattleActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A purchase with a new animal, then its deletion from the purchases table (the owner's alone). */
@RunWith(RobolectricTestRunner.class)
public class BuyCattleTest {
    /** Opens the first purchase of the purchases table, whose cost cell shows {@code cost}. */
    static BuyCattleActivity fromTable(android.app.Activity from, String cost) {
        // Builds the table screen directly with the MEAT_BUY type instead of navigating to it.
        Intent table = new Intent(from, ProductionDetailTableActivity.class).putExtra("ARG_TYPE", ProductionDetailTableActivity.Type.MEAT_BUY);
        ProductionDetailTableActivity purchases = Robolectric.buildActivity(ProductionDetailTableActivity.class, table).setup().get();
        RecyclerView rows = purchases.findViewById(R.id.rv_production_table_detail);
        // Child 1 is read as the first purchase, so the wait needs more than one child.
        waitFor(() -> rows.getChildCount() > 1);
        // The cost cell must show the expected text before its row's date cell is tapped to open
        // the purchase.
        assertEquals(cost, ((TextView) rows.getChildAt(1).findViewById(R.id.table_row_text_cost)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.table_row_text_date).performClick();
        return next(purchases);
    }

    static void delete(BuyCattleActivity purchase) {
        // Runs 300 ms of main-looper time, so the work queued when the screen opened has run
        // before the remove item is triggered.
        idle();
        ((Toolbar) purchase.findViewById(R.id.app_toolbar)).getMenu().performIdentifierAction(R.id.buy_cattle_item_remove, 0);
    }

    @Test
    public void buysAnAnimalThenTheOwnerDeletesThePurchase() {
        // loadData creates a fresh owner farm and opens the loading screen; card taps the purchase
        // card and builds the screen it starts.
        BuyCattleActivity buy = Farm.card(Farm.loadData(), R.string.TR_COMPRA_GANADO);
        View page1 = buy.getSupportFragmentManager().getFragments().get(0).getView();
        View page2 = buy.getSupportFragmentManager().getFragments().get(1).getView();
        // One button moves from page 1 to page 2 and then saves.
        View next = buy.findViewById(R.id.tv_add_milk_massive_production_save);
        // With page 1 empty, the first complaint is the missing responsible person.
        next.performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_RESPONSABLE_COMPRA_OBLIGATORIO), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(page1.findViewById(R.id.et_buy_cattle_cant_cattle), "1");
        type(page1.findViewById(R.id.et_buy_cattle_value_kg), "5200");
        type(page1.findViewById(R.id.et_buy_cattle_responsible), "Juan");
        type(page1.findViewById(R.id.et_buy_cattle_number_guide_transport), "G-1");
        type(page1.findViewById(R.id.et_buy_cattle_place_of_buy), "Montería");
        next.performClick();
        // Lets the move to page 2 finish before its fields are filled.
        idle();
        type(page2.findViewById(R.id.et_buy_cattle_code), "C9");
        type(page2.findViewById(R.id.et_buy_cattle_weight), "150.75");
        type(page2.findViewById(R.id.et_buy_cattle_lote), "L1");
        // Each create adds an animal to the purchase with the code, weight and lot typed above.
        page2.findViewById(R.id.tv_buy_cattle_create).performClick();
        type(page2.findViewById(R.id.et_buy_cattle_code), "C10");
        type(page2.findViewById(R.id.et_buy_cattle_weight), "248.75");
        type(page2.findViewById(R.id.et_buy_cattle_lote), "L1");
        page2.findViewById(R.id.tv_buy_cattle_create).performClick();
        // The weight total of 150.75 + 248.75 kg is 399.5 kg, cut to 399 only at the end.
        assertNotNull(Farm.find(page2, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_0_DECIMALS_PLACEHOLDER), 399)));
        next.performClick();
        // The sync that sent them must be over: it gives the rows the server's keys while the table reads them.
        waitFor(() -> buy.isFinishing() && count("compra_ganado", "finca_id", Farm.farm) == 1 && count("animal", "codigo", "C9") == 1
                && !((AtomicBoolean) ReflectionHelpers.getField(ControlGanaderoApplication.getInstance().getSynchronizationManager(), "running")).get());

        // 399.5 kg at 5200 per kg.
        BuyCattleActivity purchase = fromTable(buy, "2077400");
        // Asks for removal; the positive button below confirms it.
        delete(purchase);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Farm.idle();
        // Deleting the purchase also removes animal C9 on the backend, so both counts reach zero.
        waitFor(() -> purchase.isFinishing() && count("compra_ganado", "finca_id", Farm.farm) == 0 && count("animal", "codigo", "C9") == 0);
    }

    @Test
    public void aWeightThatIsNoNumberIsNotAdded() {
        BuyCattleActivity buy = Farm.card(Farm.loadData(), R.string.TR_COMPRA_GANADO);
        View page2 = buy.getSupportFragmentManager().getFragments().get(1).getView();
        type(page2.findViewById(R.id.et_buy_cattle_code), "C9");
        // A lone dot does not parse as a number.
        type(page2.findViewById(R.id.et_buy_cattle_weight), ".");
        type(page2.findViewById(R.id.et_buy_cattle_lote), "L1");
        assertFalse(page2.findViewById(R.id.tv_buy_cattle_create).isEnabled());
    }

    @Test
    public void aWorkerMayNotDeleteAPurchase() {
        // A one-element array lets the seed lambda hand the id out, since a local variable
        // captured by a lambda must be effectively final.
        long[] bought = new long[1];
        // Logs in as a worker of the owner's farm; the seed runs before the login, so the purchase
        // is synced down.
        DrawerActivity home = Farm.start(true, () -> {
            bought[0] = Farm.store().put("compra_ganado", row("finca_id", Farm.farm, "fecha", System.currentTimeMillis() / 1000,
                    "cantidad_ganado", 1, "valor_kilo", 10, "status", "A")).id();
            // Putting the cow's id again with compra_ganado_id links the cow to this purchase.
            Farm.store().put("animal", row("id", Farm.cow, "compra_ganado_id", bought[0]));
        });
        BuyCattleActivity purchase = fromTable(home, "0");
        delete(purchase);
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO), dialogMessage());
        // The purchase is still on the backend after the refusal.
        assertEquals(1, count("compra_ganado", "id", bought[0]));
    }
}
