/*
 * Feeds the events-and-tasks list with the user's events in date order and decides once per load
 * which rows carry a month header and which carry a week header. populateAdapter rebuilds the
 * wrapper list from EventoTable. It must run before the lookups, because getFirstPositionOfDate
 * and getDatesWithEvent read the list it fills. onBindViewHolder sets each row's colors from its
 * alert type, fills the day and title text, draws the headers its wrapper asks for, and opens the
 * detail screen on tap. Weeks run from Sunday to Saturday in both the header flags and the header
 * text.
 */
package com.zenmeren.controlganadero.events.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.model.Evento;
import com.zenmeren.controlganadero.model.EventoTable;
import com.zenmeren.controlganadero.model.TipoAvisoEvento;
import com.zenmeren.controlganadero.utils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventAndTasksAdapter extends RecyclerView.Adapter<EventAndTasksAdapter.EventTaskViewHolder> {

    /**
     * Rebuilt by populateAdapter in ascending date order; indexes here are the adapter positions
     * the fragment scrolls to.
     */
    private List<EventAndTaskWrapper> eventWrapperList;
    private SimpleDateFormat sdfDayNumber;
    private SimpleDateFormat sdfDay;
    private SimpleDateFormat sdfMonth;
    private SimpleDateFormat sdfYear;

    public EventAndTasksAdapter() {
        eventWrapperList = new ArrayList<>();

        // Created once and reused for every bind; all of them follow the device's default locale.
        sdfDayNumber = new SimpleDateFormat("dd", Locale.getDefault());
        sdfDay = new SimpleDateFormat("EEE", Locale.getDefault());
        sdfMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
        sdfYear = new SimpleDateFormat("yyyy", Locale.getDefault());
    }

    public boolean populateAdapter() {
        // Cleared first so that a reload replaces the rows instead of appending to them.
        eventWrapperList.clear();
        // Loads every event of the user and sorts them oldest first. The header logic below relies
        // on this order, since it compares each event only with the one before it.
        EventoTable table = EventoTable.getCurrent();
        // Se cargan todos los eventos del usuario
        ArrayList<Evento> eventos = table.findAllOfUser();
        // Ordenamos los eventos por su fecha
        Collections.sort(eventos, (evento, t1) -> evento.getFecha().compareTo(t1.getFecha()));

        // Asignamos si el item necesita mes y semana
        Integer oldMonth = null;
        // These hold the month, the year and the week key of the previous event; null marks the
        // first event, which always gets both headers.
        Integer oldYear = null;
        Integer oldWeekYear = null;
        Integer oldWeekNumber = null;

        for (Evento event : eventos) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(event.getFecha());

            // The week is keyed by the year and day of year of its Sunday, matching the
            // Sunday-start week header drawn in onBindViewHolder in any locale.
            Calendar weekStart = (Calendar) calendar.clone();
            // Moving back by DAY_OF_WEEK minus SUNDAY days reaches the week's Sunday, so a
            // Wednesday (4) moves back 3 days. The key is that Sunday's year times 1000 plus its
            // day of year: a Sunday that is day 5 of year Y gives Y*1000+5. A week that starts in
            // December keeps a single key across the new year.
            weekStart.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
            int currentWeek = weekStart.get(Calendar.YEAR) * 1000 + weekStart.get(Calendar.DAY_OF_YEAR);
            // A month header appears on the first event, when the year changes, or when the month
            // changes and the event also starts a new week, so a month change inside one week adds
            // none. A week header appears on the first event or whenever the week key differs.
            // Example: the previous event falls on a Saturday the 31st and this one on the next
            // day, a Sunday the 1st, so both headers are shown.
            EventAndTaskWrapper wrapper
                    = new EventAndTaskWrapper(event,
                    (oldMonth == null || (oldMonth != calendar.get(Calendar.MONTH) && oldWeekNumber != currentWeek)
                            || oldYear != calendar.get(Calendar.YEAR)),
                    oldWeekNumber == null || (oldWeekNumber != currentWeek));

            eventWrapperList.add(wrapper);

            oldMonth = calendar.get(Calendar.MONTH);
            oldYear = calendar.get(Calendar.YEAR);
            oldWeekYear = calendar.get(Calendar.WEEK_OF_YEAR);
            oldWeekNumber = currentWeek;
        }
        List<EventAndTaskWrapper> itemsExtra = new ArrayList<>();
        eventWrapperList.addAll(itemsExtra);

        notifyDataSetChanged();
        // True when at least one event was loaded. notifyDataSetChanged redraws every row because
        // the whole list was replaced.
        return eventos.size() > 0;
    }

    /**
     * Scans in date order and returns the first index whose event is on the same calendar day as
     * date, or else the first event later than date. Example: with events on days 3 and 10, asking
     * for day 7 gives 1, day 10 gives 1 and day 15 gives the last index, 1. With no events the
     * result is -1.
     */
    public int getFirstPositionOfDate(Date date) {
        for (int i = 0; i < eventWrapperList.size(); i++) {
            Calendar calendarDateSelected = Calendar.getInstance(),
                    calendarEventDate = Calendar.getInstance();
            calendarDateSelected.setTime(date);
            calendarDateSelected.set(Calendar.HOUR_OF_DAY, 23);
            calendarDateSelected.set(Calendar.MINUTE, 59);
            calendarEventDate.setTime(eventWrapperList.get(i).getEvent().getFecha());
            // Compares only the year and the day of year, so the time of day doesn't matter here;
            // the before test below compares exact instants.
            boolean isSameDay = calendarDateSelected.get(Calendar.YEAR) == calendarEventDate.get(Calendar.YEAR) && calendarDateSelected.get(Calendar.DAY_OF_YEAR) == calendarEventDate.get(Calendar.DAY_OF_YEAR);
            if (isSameDay)
                return i;
            if (date.before(eventWrapperList.get(i).getEvent().getFecha())) {
                return i;
            }
        }
        return eventWrapperList.size() - 1;
    }

    /**
     * Removes duplicates with Date.equals, which compares exact milliseconds, so two events on one
     * day at different times give two entries. The contains check makes the cost grow with the
     * square of the event count.
     */
    public List<Date> getDatesWithEvent() {
        List<Date> resultData = new ArrayList<>();
        for (EventAndTaskWrapper eventWrapper : eventWrapperList) {
            if (!resultData.contains(eventWrapper.getEvent().getFecha())) {
                resultData.add(eventWrapper.getEvent().getFecha());
            }
        }
        return resultData;
    }

    @Override
    public EventTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_task, parent, false);
        return new EventTaskViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EventTaskViewHolder holder, int position) {
        EventAndTaskWrapper wrapper = eventWrapperList.get(position);
        Evento event = wrapper.getEvent();

        // The null check runs first, so an event with no alert type falls through to the
        // color_E0E0E0 background and a black title. Pending tasks get the alpha_30 variant and
        // completed tasks get the solid color with a red title. Every branch sets both the
        // background and the text color because holders are reused.
        if (event.getTipoAvisoEventoId() != null && event.getTipoAvisoEventoId() == TipoAvisoEvento.TAREA_SIN_REALIZAR) {
            holder.containerEvent.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(holder.container.getContext().getResources().getColor(R.color.color_9AD19B_alpha_30), Color.TRANSPARENT, 20));
            holder.tvTitle.setTextColor(Color.BLACK);
        } else if (event.getTipoAvisoEventoId() != null && event.getTipoAvisoEventoId() == TipoAvisoEvento.TAREA_REALIZADA) {
            holder.containerEvent.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(holder.container.getContext().getResources().getColor(R.color.color_9AD19B), Color.TRANSPARENT, 20));
            holder.tvTitle.setTextColor(Color.RED);
        } else {
            holder.containerEvent.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(holder.container.getContext().getResources().getColor(R.color.color_E0E0E0), Color.TRANSPARENT, 20));
            holder.tvTitle.setTextColor(Color.BLACK);
        }
        holder.tvDay.setText(sdfDayNumber.format(event.getFecha()));
        holder.tvDayName.setText(StringUtils.capitalize(sdfDay.format(event.getFecha())));
        holder.tvTitle.setText(event.getNombre());
        holder.tvDescription.setText(event.getNota());
        // The note text is set, but the description view is hidden on every row.
        holder.tvDescription.setVisibility(View.GONE);
        // Each header view is set to visible or gone on every bind, because a reused holder may
        // come from a row with different flags.
        if (wrapper.isShowMonth()) {
            String monthAndYear = sdfMonth.format(event.getFecha()) + ' ' + sdfYear.format(event.getFecha());
            holder.tvMonth.setText(StringUtils.capitalize(monthAndYear));
            holder.tvMonth.setVisibility(View.VISIBLE);
        } else {
            holder.tvMonth.setVisibility(View.GONE);
        }

        if (wrapper.isShowWeek()) {
            // Se retrocede hasta el domingo para tener como referencia el inicio de la semana
            Calendar calendarReference = Calendar.getInstance();
            calendarReference.setTime(event.getFecha());
            if (calendarReference.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                switch (calendarReference.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        calendarReference.add(Calendar.DAY_OF_YEAR, -1);
                        break;
                    case Calendar.TUESDAY:
                        calendarReference.add(Calendar.DAY_OF_YEAR, -2);
                        break;
                    case Calendar.WEDNESDAY:
                        calendarReference.add(Calendar.DAY_OF_YEAR, -3);
                        break;
                    case Calendar.THURSDAY:
                        calendarReference.add(Calendar.DAY_OF_YEAR, -4);
                        break;
                    case Calendar.FRIDAY:
                        calendarReference.add(Calendar.DAY_OF_YEAR, -5);
                        break;
                    case Calendar.SATURDAY:
                        calendarReference.add(Calendar.DAY_OF_YEAR, -6);
                        break;
                }
            }
            // Tomamos el dia 1 de la semana
            int day1 = calendarReference.get(Calendar.DAY_OF_MONTH);
            // Ahora obtenemos el dia 7 de la semana
            calendarReference.add(Calendar.DAY_OF_YEAR, 6);
            // day2, the month name and the year all come from the Saturday. A week starting on the
            // 29th of a 31-day month therefore reads 29 to 4 with the following month's name and
            // year. The placeholder receives day1, day2, the month and the year in that order.
            int day2 = calendarReference.get(Calendar.DAY_OF_MONTH);
            holder.tvWeek.setText(StringUtils.capitalize(String.format(
                    I18nUtils.getTranslatedResource(R.string.TR_SEMANA_X_AL_Y_DEL_ANYO_PLACEHOLDER),
                    day1,
                    day2,
                    StringUtils.capitalize(sdfMonth.format(calendarReference.getTime())),
                    calendarReference.get(Calendar.YEAR))));
            holder.tvWeek.setVisibility(View.VISIBLE);

            if (wrapper.isShowMonth()) {
                // When both headers show, the month name and the year come from the event date.
                String monthAndYear = StringUtils.capitalize(sdfMonth.format(event.getFecha()))
                        + ' ' + sdfYear.format(event.getFecha());
                holder.tvMonth.setText(StringUtils.capitalize(monthAndYear));
                holder.tvMonth.setVisibility(View.VISIBLE);
            } else {
                holder.tvMonth.setVisibility(View.GONE);
            }
        } else {
            holder.tvWeek.setVisibility(View.GONE);
        }

        // Captures this row's event so that a tap opens the detail screen by the event's oid.
        holder.containerItem.setOnClickListener((v) -> {
            DetailEventTaskActivity.start(holder.containerItem.getContext(), event.getOid());
        });
    }

    @Override
    public int getItemCount() {
        return eventWrapperList.size();
    }

    /**
     * Looks up the row's views once at inflation so that binds don't have to search again;
     * container is the row root, used for its Context.
     */
    public static class EventTaskViewHolder extends RecyclerView.ViewHolder {

        TextView tvMonth;
        TextView tvWeek;
        TextView tvDay;
        TextView tvDayName;

        ViewGroup containerEvent;
        TextView tvTitle;
        TextView tvDescription;
        ViewGroup containerItem;
        View container;

        public EventTaskViewHolder(View v) {
            super(v);

            tvMonth = v.findViewById(R.id.tv_item_event_task_month);
            tvWeek = v.findViewById(R.id.tv_item_event_task_week);

            tvDay = v.findViewById(R.id.tv_item_event_task_day);
            tvDayName = v.findViewById(R.id.tv_item_event_task_day_name);

            containerEvent = v.findViewById(R.id.container_item_event_task_description);
            tvTitle = v.findViewById(R.id.tv_item_event_task_title);
            tvDescription = v.findViewById(R.id.tv_item_event_task_description);

            containerItem = v.findViewById(R.id.container_item_event_task_item);
            this.container = v;
        }

    }

    /**
     * Pairs an event with the header flags computed in populateAdapter, so that binding a row
     * never has to look at its neighbors.
     */
    public class EventAndTaskWrapper {
        private Evento event;
        private boolean showMonth, showWeek;

        public EventAndTaskWrapper(Evento event, boolean showMonth, boolean showWeek) {
            this.event = event;
            this.showMonth = showMonth;
            this.showWeek = showWeek;
        }

        public Evento getEvent() {
            return event;
        }

        public boolean isShowMonth() {
            return showMonth;
        }

        public boolean isShowWeek() {
            return showWeek;
        }
    }
}
