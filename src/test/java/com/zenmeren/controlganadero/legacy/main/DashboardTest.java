package com.zenmeren.controlganadero.legacy.main;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.events.EventsTasksFragment;
import com.zenmeren.controlganadero.legacy.main.alertas.AlertsFragment;
import com.zenmeren.controlganadero.legacy.main.decorators.EventsDecoratorDay;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void dashboard() {
        long farm = Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        Home.row("evento", "finca_id", farm, "user_id", 1, "nombre", "Vacunar", "fecha", System.currentTimeMillis() / 1000,
                "tipo_repeticion_id", 1, "tipo_evento_usuarios_id", 1, "tipo_aviso_evento_id", 1);
        DrawerActivity drawer = Home.start();
        assertEquals("La Esperanza", drawer.getSupportActionBar().getTitle());
        // The bell marks the unseen notification (today's event) of the web service.
        ImageView bell = drawer.findViewById(R.id.main_image_icon_bell);
        waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_bell_with_red_circle);
        // The banner opens its URL; the toolbar search opens the animal search.
        drawer.findViewById(R.id.main_image_banner).performClick();
        assertEquals(Home.get("banner", 1).values.get("url"), shadowOf(drawer).getNextStartedActivity().getDataString());
        shadowOf(drawer).clickMenuItem(R.id.main_item_search);
        assertTrue(shadowOf(drawer).getNextStartedActivity().getComponent().getClassName().endsWith("SearchAnimalActivity"));
        // Tabs: alerts, then back to the farm.
        drawer.findViewById(R.id.main_button_alerts).performClick();
        waitFor(() -> drawer.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0) instanceof AlertsFragment);
        // Today has an event dot; no dot tomorrow; a day's tap opens the events list.
        assertTrue(new EventsDecoratorDay().shouldDecorate(CalendarDay.today()));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertTrue(!new EventsDecoratorDay().shouldDecorate(CalendarDay.from(tomorrow)));
        MaterialCalendarView calendar = drawer.findViewById(R.id.calendarView);
        Home.withText(calendar, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).performClick();
        waitFor(() -> drawer.getSupportFragmentManager().getFragments().get(0) instanceof EventsTasksFragment);
        // Background sync: the web service's change comes down with the next periodic update.
        Home.row("finca", "id", farm, "user_id", 1, "nombre", "La Esperanza II");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(181));
        waitFor(() -> "La Esperanza II".equals(FincaTable.getSelectedFarm().getNombre()));
    }
}
