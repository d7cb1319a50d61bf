/*
 * Robolectric tests for the cattle-sale card, a paged flow in which the shared next button
 * advances from the buyer page to the animal page and then saves. The first test seeds a second
 * farm owned by the same user and checks that the buyer is required. It fills the transport fields
 * and the owner's email, answers the farm-picker activity that the sale starts for result, then
 * picks the cow and saves. It expects a sale aimed at that farm, a purchase in it, and the cow
 * moved there. The second test turns on the page's switch, needs no farm picker, and checks that
 * the sold cow keeps its code.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.count;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.idle;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.row;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.SelectUserFarmActivity;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.LoadDataActivity;
import com.zenmeren.controlganadero.legacy.adddata.salescattle.SalesCattleActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A sale to an app user's farm (from /get-user-fincas/) that is on this device: the cow moves there with a purchase. */
@RunWith(RobolectricTestRunner.class)
public class SellCattleTest {
    @Test
    public void sellsACowToTheBuyersFarm() {
        long[] loma = new long[1];
        // The extra farm belongs to Farm.owner, the user whose email is typed later. Its id is
        // handed out through a one-element array because a lambda cannot assign a local.
        DrawerActivity home = Farm.start(false, () -> loma[0] = Farm.store().put("finca", row("user_id", Farm.owner, "nombre", "La Loma", "status", "A")).id());
        LoadDataActivity loadData = Farm.loadData(home);
        SalesCattleActivity sell = Farm.card(loadData, R.string.TR_VENTA_GANADO);
        // Fragment 0 of the sale screen is the first page, and its view holds the buyer fields.
        View page1 = sell.getSupportFragmentManager().getFragments().get(0).getView();
        View next = sell.findViewById(R.id.tv_add_milk_massive_production_save);
        type(page1.findViewById(R.id.et_sales_cattle_target), "Cereté");
        next.performClick();
        // With only the destination typed, next shows the buyer-required message instead of moving
        // on.
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_COMPRADOR_OBLIGATORIO), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(page1.findViewById(R.id.et_sales_cattle_shopper), "Ana Prod");
        type(page1.findViewById(R.id.et_sales_cattle_shield), "ABC123");
        type(page1.findViewById(R.id.et_sales_cattle_driver), "Luis");
        type(page1.findViewById(R.id.et_sales_cattle_number_guide_transporter), "G-2");
        // The email is read from the owner's own user row in the store, so the buyer matches a
        // user of the app.
        type(page1.findViewById(R.id.et_fragment_sales_cattle_1_email), (String) Farm.store().get("user", Farm.owner).values.get("email"));
        next.performClick();

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The array cell keeps the peeked intent so it can be used after the lambda.
        // peekNextStartedActivityForResult does not consume, so the test polls until the started
        // activity is SelectUserFarmActivity.
        waitFor(() -> (started[0] = shadowOf(sell).peekNextStartedActivityForResult()) != null && started[0].intent.getComponent().getClassName().equals(SelectUserFarmActivity.class.getName()));
        ShadowActivity.IntentForResult farms = started[0];
        // The picker is built from the same intent the sale screen started, and pressing a farm
        // sets its result.
        SelectUserFarmActivity select = Robolectric.buildActivity(SelectUserFarmActivity.class, farms.intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rl_select_user_farm);
        Farm.idle();
        Farm.press(list, "La Loma");
        // receiveResult passes the picker's result code and intent back to the sale screen, as
        // onActivityResult would.
        shadowOf(sell).receiveResult(farms.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();

        // Fragment 1 is the animal page, and its search field opens the animal list that
        // Farm.pickAnimalList answers.
        sell.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.et_sales_cattle_search).performClick();
        Farm.pickAnimalList(sell, Farm.cow);
        next.performClick();
        // The test waits for the sale aimed at the chosen farm, a purchase in that farm, and the
        // cow's finca_id now equal to it. Both ids are compared as strings, so the check does not
        // depend on the stored numeric type.
        waitFor(() -> count("venta_ganado", "target_finca_id", loma[0]) == 1 && count("compra_ganado", "finca_id", loma[0]) == 1
                && String.valueOf(loma[0]).equals(String.valueOf(Farm.store().get("animal", Farm.cow).values.get("finca_id"))));
    }

    @Test
    public void aCowSoldOutsideKeepsItsCode() {
        SalesCattleActivity sell = Farm.card(Farm.loadData(), R.string.TR_VENTA_GANADO);
        View page1 = sell.getSupportFragmentManager().getFragments().get(0).getView();
        View next = sell.findViewById(R.id.tv_add_milk_massive_production_save);
        type(page1.findViewById(R.id.et_sales_cattle_target), "Cereté");
        type(page1.findViewById(R.id.et_sales_cattle_shopper), "Ana Prod");
        type(page1.findViewById(R.id.et_sales_cattle_shield), "ABC123");
        type(page1.findViewById(R.id.et_sales_cattle_driver), "Luis");
        type(page1.findViewById(R.id.et_sales_cattle_number_guide_transporter), "G-2");
        ((CompoundButton) page1.findViewById(R.id.swc_fragment_sales_cattle_1)).setChecked(true);
        // With the switch on, next goes straight to the animal page with no farm picker, and idle
        // lets the page change run.
        next.performClick();
        idle();

        sell.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.et_sales_cattle_search).performClick();
        Farm.pickAnimalList(sell, Farm.cow);
        next.performClick();
        // The sale is counted on this farm, and the cow gets a venta_ganado_id once sold.
        waitFor(() -> count("venta_ganado", "finca_id", Farm.farm) == 1 && Farm.store().get("animal", Farm.cow).values.get("venta_ganado_id") != null);
        // The cow's code stays "V1" after the sale.
        assertEquals("V1", Farm.store().get("animal", Farm.cow).values.get("codigo"));
    }
}
