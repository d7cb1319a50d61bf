/*
 * Drives the demo entry under Robolectric. Two farms of user 1 are seeded through Home.row, the
 * drawer is started, and the arrow in its navigation header opens the farm picker. Tapping the
 * picker's last row then opens the demo transition screen. Once that screen finishes, the test
 * checks that the session switched to user 2, that the demo farm is stored locally and that the
 * drawer is launched again.
 */
package com.zenmeren.controlganadero.demo;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;
import com.zenmeren.controlganadero.legacy.main.lateralMenu.SelectFarmActivity;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user without premium picks the demo farm among their farms and enters the demo account. */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {
    @Test
    public void joinTheDemoFarm() {
        Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        Home.row("finca", "user_id", 1, "nombre", "El Roble");
        DrawerActivity drawer = Home.start();
        ((NavigationView) drawer.findViewById(R.id.drawer_navigationview)).getHeaderView(0)
                .findViewById(R.id.drawer_button_arrow_pointing_down).performClick();
        SelectFarmActivity select = Home.next(drawer);
        RecyclerView farms = select.findViewById(R.id.select_farm_recyclerview);
        // Idling the main looper lets the adapter bind its rows before they are counted and looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, farms.getAdapter().getItemCount()); // "new", the two farms, the demo farm
        // Position 3 is the last of the four rows, so this tap picks the demo farm rather than
        // either seeded farm.
        farms.findViewHolderForAdapterPosition(3).itemView.performClick();
        DemoTransitionActivity demo = Home.next(select);
        // Three seconds of main-looper time let the transition's posted work run before the test
        // waits for the screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(demo::isFinishing);
        // The current user is now 2, not the seeded farms' user 1, so the demo account replaced
        // the session.
        assertEquals(2L, (long) LoginUtils.getCurrentUserId());
        assertNotNull(FincaTable.getCurrent().findOneByPk(DemoAttributes.FARM_ID));
        assertEquals(DrawerActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }
}
