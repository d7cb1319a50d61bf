/*
 * Builds the agenda list for the events screen. populateAdapter loads the user's events from
 * EventoTable, sorts them by date and wraps each one with flags that say whether its row opens a
 * month header and a week header. eventWrapperList is the shared state: getFirstPositionOfDate,
 * getDatesWithEvent and binding all read it, so they reflect the last populateAdapter call.
 * onBindViewHolder colors each card by its warning type and, for week headers, computes the
 * Sunday-to-Saturday range shown. Weeks start on Sunday both when events are grouped and when
 * headers are labelled.
 */
package com.zenmeren.controlganadero.legacy.events.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.legacy.model.Evento;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.zenmeren.controlganadero.legacy.model.TipoAvisoEvento;
import com.zenmeren.controlganadero.legacy.utils.DrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventAndTasksAdapter extends RecyclerView.Adapter<EventAndTasksAdapter.EventTaskViewHolder> {

    /**
     * Kept in ascending date order by populateAdapter; the position lookup relies on that order.
     */
    private List<EventAndTaskWrapper> eventWrapperList = new ArrayList<>();
    /**
     * The formatters are created once with the default locale and reused on every bind.
     */
    private SimpleDateFormat sdfDayNumber = new SimpleDateFormat("dd", Locale.getDefault());
    private SimpleDateFormat sdfDay = new SimpleDateFormat("EEE", Locale.getDefault());
    private SimpleDateFormat sdfMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
    private SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy", Locale.getDefault());
    public boolean populateAdapter() {

        // Cleared first so that repeated calls, one per resume, never duplicate rows.
        eventWrapperList.clear();
        ArrayList<Evento> list = EventoTable.getCurrent().findAllOfUser();
        // Sorted by fecha, earliest first; headers are decided by comparing each event only with
        // the one before it.
        Collections.sort(list, (o1, o2) -> o1.getFecha().compareTo(o2.getFecha()));

        // Null means no event has been seen yet, which forces both headers on the first row.
        Integer lastMonthAdded = null;
        Integer lastAdjustedWeekAdded = null;
        Integer lastYearAdded = null;

        for (Evento event : list){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(event.getFecha());

            // The week is keyed by the year and day of year of its Sunday, so groups run Sunday to
            // Saturday in any locale and two weeks of different years never share a key.
            Calendar weekStart = (Calendar) calendar.clone();
            // Steps back to that week's Sunday: a Wednesday gives 1 minus 4, so three days back.
            weekStart.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
            // Day of year never exceeds 366, so multiplying the year by 1000 leaves room for it; a
            // Sunday that is day 5 of its year gives year*1000+5.
            int week = weekStart.get(Calendar.YEAR) * 1000 + weekStart.get(Calendar.DAY_OF_YEAR);

            // && binds tighter than ||. A month header appears on the first item, on a year
            // change, or on a month change that also changes the week. The lastMonthAdded ==
            // null short-circuit keeps the other Integers from being unboxed while null.
            EventAndTaskWrapper wrapper = new EventAndTaskWrapper(event,
                    lastMonthAdded == null || lastMonthAdded != calendar.get(Calendar.MONTH) && lastAdjustedWeekAdded != week || lastYearAdded != calendar.get(Calendar.YEAR),
                    lastAdjustedWeekAdded == null || lastAdjustedWeekAdded != week);

            // These record the previous event for the next comparison. Example: the last day of
            // one month and the first day of the next, in the same Sunday week, give a month
            // change but the same week key, so the second event gets no month header unless the
            // year also changed.
            lastMonthAdded = calendar.get(Calendar.MONTH);
            lastYearAdded = calendar.get(Calendar.YEAR);
            lastAdjustedWeekAdded = week;
            eventWrapperList.add(wrapper);
        }
        ArrayList<EventAndTaskWrapper> tasks = new ArrayList<>();
        eventWrapperList.addAll(tasks);
        notifyDataSetChanged();
        // True when the user has at least one event; the fragment uses this to choose between the
        // list and the empty view.
        return list.size() > 0;
    }

    /**
     * Requires the list to be sorted ascending. Returns the first row on the clicked calendar day,
     * otherwise the first row whose date is after the clicked instant. If every event is earlier
     * it returns the last row, and -1 when the list is empty.
     */
    public int getFirstPositionOfDate(Date dateClicked) {
        for (int i = 0; i < eventWrapperList.size(); i++) {
            Calendar calendarClicked = Calendar.getInstance();
            Calendar calendarListIterator = Calendar.getInstance();
            calendarClicked.setTime(dateClicked);
            calendarClicked.set(Calendar.HOUR_OF_DAY, 23);
            calendarClicked.set(Calendar.MINUTE, 59);
            calendarListIterator.setTime(eventWrapperList.get(i).getEvent().getFecha());
            // The same day is judged by year and day of year, so the time of day is ignored.
            boolean sameDay = calendarClicked.get(Calendar.YEAR) == calendarListIterator.get(Calendar.YEAR) &&
                    calendarClicked.get(Calendar.DAY_OF_YEAR) == calendarListIterator.get(Calendar.DAY_OF_YEAR);
            if (sameDay) {
                return i;
            }
            // Compares exact instants using the unmodified dateClicked, which catches the first
            // event after a day that has none.
            if (dateClicked.before(eventWrapperList.get(i).getEvent().getFecha())) {
                return i;
            }
        }
        return eventWrapperList.size() - 1;
    }

    /**
     * Returns each distinct fecha once, in list order; duplicates are judged by Date equality,
     * meaning the same millisecond, not the same day.
     */
    public List<Date> getDatesWithEvent() {
        List<Date> list = new ArrayList<>();
        for (EventAndTaskWrapper wrapper : eventWrapperList) {
            if (!list.contains(wrapper.getEvent().getFecha())) {
                list.add(wrapper.getEvent().getFecha());
            }
        }
        return list;
    }


    @Override
    public EventTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_task, parent, false);
        return new EventTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EventTaskViewHolder holder, final int position) {

        EventAndTaskWrapper wrapper = eventWrapperList.get(position);
        final Evento event = wrapper.getEvent();
        // The id is checked for null before it is compared. TAREA_SIN_REALIZAR uses
        // color_9AD19B_alpha_30 with a black title, TAREA_REALIZADA uses color_9AD19B with a red
        // title, and anything else uses color_E0E0E0. Every branch sets both the background and
        // the title color, because holders are recycled and would otherwise keep another row's
        // styling.
        if (event.getTipoAvisoEventoId() != null && event.getTipoAvisoEventoId() == TipoAvisoEvento.TAREA_SIN_REALIZAR) {
            holder.containerEvent.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(holder.container.getContext().getResources().getColor(R.color.color_9AD19B_alpha_30), Color.TRANSPARENT, 20));
            holder.tvTitle.setTextColor(Color.BLACK);
        }else if(event.getTipoAvisoEventoId() != null && event.getTipoAvisoEventoId()  == TipoAvisoEvento.TAREA_REALIZADA){
            holder.containerEvent.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(holder.container.getContext().getResources().getColor(R.color.color_9AD19B), Color.TRANSPARENT, 20));
            holder.tvTitle.setTextColor(Color.RED);
        }else{
            holder.containerEvent.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(holder.container.getContext().getResources().getColor(R.color.color_E0E0E0), Color.TRANSPARENT, 20));
            holder.tvTitle.setTextColor(Color.BLACK);
        }
        holder.tvDay.setText(sdfDayNumber.format(event.getFecha()));
        holder.tvDayName.setText(StringUtils.capitalize(sdfDay.format(event.getFecha())));
        holder.tvTitle.setText(event.getNombre());
        holder.tvDescription.setText(event.getNota());
        // The note is bound but always hidden.
        holder.tvDescription.setVisibility(View.GONE);
        // Header views are set to GONE when they are not needed, again because recycled holders
        // keep their earlier visibility.
        if (wrapper.isShowMonth()) {
            holder.tvMonth.setText(StringUtils.capitalize(sdfMonth.format(event.getFecha()) + " " + sdfYear.format(event.getFecha())));
            holder.tvMonth.setVisibility(View.VISIBLE);
        } else {
            holder.tvMonth.setVisibility(View.GONE);
        }
        if (wrapper.isShowWeek()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(event.getFecha());

            // Rewinds the copy to the week's Sunday, matching the week used in populateAdapter; a
            // Sunday needs no shift.
            if(calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
            {
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        calendar.add(Calendar.DAY_OF_YEAR, -1);
                        break;
                    case Calendar.TUESDAY:
                        calendar.add(Calendar.DAY_OF_YEAR, -2);
                        break;
                    case Calendar.WEDNESDAY:
                        calendar.add(Calendar.DAY_OF_YEAR, -3);
                        break;
                    case Calendar.THURSDAY:
                        calendar.add(Calendar.DAY_OF_YEAR, -4);
                        break;
                    case Calendar.FRIDAY:
                        calendar.add(Calendar.DAY_OF_YEAR, -5);
                        break;
                    case Calendar.SATURDAY:
                        calendar.add(Calendar.DAY_OF_YEAR, -6);
                        break;
                }
            }

            // Only day numbers are used, so a week that crosses months reads as 29 to 4. The month
            // and year passed to the string come from the Saturday, because calendar now points
            // there.
            int firstDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.DAY_OF_YEAR, +6);
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);

            // The placeholder takes, in order, the first day, the last day, the capitalized month
            // name and the year.
            holder.tvWeek.setText(StringUtils.capitalize(String.format(I18nUtils.getTranslatedResource(R.string.TR_SEMANA_X_AL_Y_DEL_ANYO_PLACEHOLDER),
                    firstDay,
                    endDay,
                    StringUtils.capitalize(sdfMonth.format(calendar.getTime())),
                    calendar.get(Calendar.YEAR))));

            holder.tvWeek.setVisibility(View.VISIBLE);
            if (wrapper.isShowMonth()) {
                // The month and the year both come from the event date.
                holder.tvMonth.setText(StringUtils.capitalize(StringUtils.capitalize(sdfMonth.format(event.getFecha())) + " " + sdfYear.format(event.getFecha())));
                holder.tvMonth.setVisibility(View.VISIBLE);
            } else {
                holder.tvMonth.setVisibility(View.GONE);
            }
        } else {
            holder.tvWeek.setVisibility(View.GONE);
        }


        // Set on every bind so the listener opens the detail screen for the event now in this
        // holder, identified by its oid.
        holder.containerItem.setOnClickListener(v -> {
            DetailEventTaskActivity.start(holder.containerItem.getContext(), event.getOid());
        });
    }

    @Override
    public int getItemCount() {
        return eventWrapperList.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    public static class EventTaskViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth, tvWeek;
        TextView tvDay;
        TextView tvDayName;
        ViewGroup containerEvent;
        TextView tvTitle;
        TextView tvDescription;
        ViewGroup containerItem;
        View container;

        public EventTaskViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_item_event_task_month);
            tvWeek = (TextView) itemView.findViewById(R.id.tv_item_event_task_week);
            tvDay = (TextView) itemView.findViewById(R.id.tv_item_event_task_day);
            tvDayName = (TextView) itemView.findViewById(R.id.tv_item_event_task_day_name);
            containerEvent = (ViewGroup) itemView.findViewById(R.id.container_item_event_task_description);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_event_task_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_item_event_task_description);
            containerItem = (ViewGroup) itemView.findViewById(R.id.container_item_event_task_item);
            container = itemView;
        }
    }

    /**
     * Pairs an event with the header flags computed for it in populateAdapter; the values never
     * change after construction.
     */
    public class EventAndTaskWrapper {
        private Evento event;
        private boolean showMonth;
        private boolean showWeek;

        public EventAndTaskWrapper(Evento task, boolean showMonth, boolean showWeek) {
            this.event = task;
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
