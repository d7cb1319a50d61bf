/*
 * Marks with a white dot each calendar day that has at least one of the current user's events. The
 * constructor loads the events once and keeps their distinct dates, then the calendar view asks
 * shouldDecorate about each day and applies decorate to the days it accepts.
 */
package com.zenmeren.controlganadero.legacy.main.decorators;

import android.graphics.Color;

import com.zenmeren.controlganadero.legacy.model.Evento;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventsDecoratorDay implements DayViewDecorator {

    //Dates to highlight
    private List<Date> dates = new ArrayList<>();

    public EventsDecoratorDay() {
        // Events are read only here, so events added later appear only once a new decorator is
        // built.
        ArrayList<Evento> eventos = EventoTable.getCurrent().findAllOfUser();
        Date eventDate;
        for (Evento e : eventos) {
            // Date.equals compares exact timestamps, so two events on one day at different times
            // both stay in the list.
            if (!dates.contains((eventDate = e.getFecha()))) {
                dates.add(eventDate);
            }
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        for (Date date : this.dates) {
            Calendar dateCal = Calendar.getInstance();
            Calendar dayCal = Calendar.getInstance();
            dateCal.setTime(date);
            dayCal.setTime(day.getDate());
            // Matches by year and day-of-year in the default time zone and ignores the time of
            // day.
            if (dateCal.get(Calendar.YEAR) == dayCal.get(Calendar.YEAR)
                    && dateCal.get(Calendar.DAY_OF_YEAR) == dayCal.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, Color.WHITE));
    }
}
