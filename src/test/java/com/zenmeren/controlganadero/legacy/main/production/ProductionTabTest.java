package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.find;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the Production tab's figures, pull-to-refresh syncing, the detail cards and the females table. */
@RunWith(RobolectricTestRunner.class)
public class ProductionTabTest {
    @Test
    public void figuresRefreshDetailsAndTables() throws Exception {
        DrawerActivity home = Farm.start(false);
        Farm.productionTab(home);
        View general = home.findViewById(R.id.piv_production_general_data);
        assertNotNull(find(general, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), 2)));

        // A milking recorded elsewhere reaches the tab by pull-to-refresh (a manual sync).
        Farm.store().put("ordenyo_animal", row("animal_id", Farm.cow, "fecha", System.currentTimeMillis() / 1000,
                "litros_manyana", 20, "kilos_manyana", 21, "status", "A"));
        SwipeRefreshLayout refresh = home.findViewById(R.id.container_fragment_production_data);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        String litres = UserMeasures.getInstance().getMilk().format(20f);
        waitFor(() -> find(home.findViewById(R.id.piv_production_milk_production), litres) != null);

        // Meat details: the females-by-stage card opens its table, where the cow (a heifer by age) counts today.
        home.findViewById(R.id.piv_production_meat_production).performClick();
        ProductionDetailActivity meat = next(home);
        String females = I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS_POR_ETAPA);
        waitFor(() -> find(meat.findViewById(R.id.container_production_detail), females) != null);
        View card = find(meat.findViewById(R.id.container_production_detail), females);
        while (!(card instanceof SimpleProductionItemView)) card = (View) card.getParent();
        View showTable = card.findViewById(R.id.tv_v_production_item_show_table);
        waitFor(() -> showTable.getVisibility() == View.VISIBLE);
        showTable.performClick();
        ProductionDetailTableActivity table = next(meat);
        RecyclerView rows = table.findViewById(R.id.rv_production_table_detail);
        waitFor(() -> rows.getChildCount() > 1);
        assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.table_row_text_novillos)).getText().toString());
    }
}
