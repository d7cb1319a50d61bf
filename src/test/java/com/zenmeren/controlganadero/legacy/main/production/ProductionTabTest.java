/*
 * Robolectric tests for the Production tab. The first test seeds sales and older milkings before
 * the home screen opens and checks the general card. It then stores a milking for today and fires
 * the pull-to-refresh listener directly. It waits for the milk and meat cards to show the
 * refreshed figures, opens the farm milk table to check its rounded total, and follows the meat
 * detail's females-by-stage card into its table. The second test seeds thirty milkings for today
 * and checks how a total above a thousand litres is printed. Every check that depends on loading
 * or syncing polls with waitFor rather than asserting at once.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.find;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.production.views.SimpleProductionItemView;
import com.zenmeren.controlganadero.user.UserMeasures;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Production tab's figures, pull-to-refresh syncing, the detail cards and the females table. */
@RunWith(RobolectricTestRunner.class)
public class ProductionTabTest {
    @Test
    public void figuresRefreshDetailsAndTables() throws Exception {
        // Two sales and four milkings (19.75 + 8 + 11 + 5.5 litres) of earlier days.
        DrawerActivity home = Farm.start(false, () -> {
            // Two sales, each stamped at noon and stored in epoch seconds for this farm.
            for (Calendar sold : new Calendar[] {new GregorianCalendar(2026, Calendar.NOVEMBER, 27, 12, 0), new GregorianCalendar(2026, Calendar.DECEMBER, 12, 12, 0)})
                Farm.store().put("venta_ganado", row("finca_id", Farm.farm, "fecha_venta", sold.getTimeInMillis() / 1000, "status", "A"));
            // Four milkings dated ten days back, each adding its litres to the cow's morning
            // total.
            for (double litres : new double[] {19.75, 8, 11, 5.5}) Farm.store().put("ordenyo_animal", row("animal_id", Farm.cow,
                    "fecha", System.currentTimeMillis() / 1000 - 10 * 86400L, "litros_manyana", litres, "status", "A"));
        });
        Farm.productionTab(home);
        View general = home.findViewById(R.id.piv_production_general_data);
        // The general card must contain the units text formatted with 2, found by exact text.
        assertNotNull(find(general, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), 2)));

        // A milking recorded elsewhere reaches the tab by pull-to-refresh (a manual sync).
        Farm.store().put("ordenyo_animal", row("animal_id", Farm.cow, "fecha", System.currentTimeMillis() / 1000,
                "litros_manyana", 20, "kilos_manyana", 21, "status", "A"));
        SwipeRefreshLayout refresh = home.findViewById(R.id.container_fragment_production_data);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection and calling onRefresh does what a pull gesture would do, without simulating
        // touches. The test depends on that androidx field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The expected text is built with the user's milk unit formatter, so it matches whatever
        // unit the tab shows.
        String litres = UserMeasures.getInstance().getMilk().format(20f);
        // The tab shows today's 20 only after the manual sync has run, so the test polls for it.
        waitFor(() -> find(home.findViewById(R.id.piv_production_milk_production), litres) != null);
        // The meat card shows the later of the two sales' dates in day/month/year form.
        assertNotNull(find(home.findViewById(R.id.piv_production_meat_production), "12/12/2026"));

        // The farm's milk table totals 64.25 litres (with today's 20), shown whole.
        Intent milkTable = new Intent(home, ProductionDetailTableActivity.class).putExtra("ARG_TYPE", ProductionDetailTableActivity.Type.MILK_FARM_PRODUCTION);
        // The table screen is built directly from an intent whose ARG_TYPE selects the farm milk
        // production. The total is 19.75+8+11+5.5+20 = 64.25, printed as "64".
        RecyclerView milk = Robolectric.buildActivity(ProductionDetailTableActivity.class, milkTable).setup().get().findViewById(R.id.rv_production_table_detail);
        // The test polls until there are at least two children, because it reads the second one.
        waitFor(() -> milk.getChildCount() > 1);
        assertEquals("64", ((TextView) milk.getChildAt(1).findViewById(R.id.tv_item_header_5)).getText().toString());

        // Meat details: the females-by-stage card opens its table, where the cow (a heifer by age) counts today.
        home.findViewById(R.id.piv_production_meat_production).performClick();
        ProductionDetailActivity meat = next(home);
        String females = I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS_POR_ETAPA);
        waitFor(() -> find(meat.findViewById(R.id.container_production_detail), females) != null);
        // find returns the card's title text, not the card itself.
        View card = find(meat.findViewById(R.id.container_production_detail), females);
        while (!(card instanceof SimpleProductionItemView)) card = (View) card.getParent();
        // The walk up the parents stops at the SimpleProductionItemView, whose show-table link is
        // looked up here.
        View showTable = card.findViewById(R.id.tv_v_production_item_show_table);
        // The link is shown only once the card's data has loaded, so the test waits before tapping
        // it.
        waitFor(() -> showTable.getVisibility() == View.VISIBLE);
        showTable.performClick();
        ProductionDetailTableActivity table = next(meat);
        RecyclerView rows = table.findViewById(R.id.rv_production_table_detail);
        waitFor(() -> rows.getChildCount() > 1);
        // The second child's novillos column reads "1", the cow counted in the females table.
        assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.table_row_text_novillos)).getText().toString());
    }

    @Test
    public void overAThousandLitresShowsOneDecimalPoint() {
        // Thirty cows milked today, 35.25 litres each: 1057.5 litres.
        DrawerActivity home = Farm.start(false, () -> {
            // Each cow is created with Farm.animal, whose returned id is used as animal_id. Its
            // birth time is now minus 3×365 days, in seconds.
            long now = System.currentTimeMillis() / 1000;
            for (int i = 2; i <= 31; i++) Farm.store().put("ordenyo_animal", row("animal_id", Farm.animal("V" + i, false, 4, now - 3 * 365 * 86400L),
                    "fecha", now, "litros_manyana", 35.25, "status", "A"));
        });
        Farm.productionTab(home);
        // 30 cows × 35.25 litres = 1057.5, shown as "1057.50 L": a single decimal point and no
        // thousands separator.
        waitFor(() -> find(home.findViewById(R.id.piv_production_milk_production), "1057.50 L") != null);
    }
}
