/*
 * Marks each calendar day that has at least one of the user's events with a small white dot. The
 * constructor loads the user's events once and keeps their distinct dates. For each day shown,
 * shouldDecorate looks for a date matching its year and day of year. Events added later appear
 * only in a new instance.
 */
package com.zenmeren.controlganadero.main.decorators;

import android.graphics.Color;

import com.zenmeren.controlganadero.model.Evento;
import com.zenmeren.controlganadero.model.EventoTable;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventsDecoratorDay implements DayViewDecorator{

    /**
     * Distinctness uses Date.equals, so it compares exact milliseconds; two events at 10:00 and
     * 18:30 on one day are both kept.
     */
    private List<Date> dates = new ArrayList<>();

    public EventsDecoratorDay() {
        List<Evento> eventos = EventoTable.getCurrent().findAllOfUser();
        for (Evento evento:eventos) {
            if(!dates.contains(evento.getFecha())) {
                dates.add(evento.getFecha());
            }
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Decorate when any event falls on the same calendar day
        for (Date date : dates){
            // Both values go through the default-time-zone Calendar, so an event at 18:30 matches
            // the calendar day it falls on.
            Calendar originDate = Calendar.getInstance();
            Calendar dateToCompare = Calendar.getInstance();
            originDate.setTime(date);
            dateToCompare.setTime(day.getDate());
            boolean equal = originDate.get(Calendar.YEAR) == dateToCompare.get(Calendar.YEAR) && originDate.get(Calendar.DAY_OF_YEAR) == dateToCompare.get(Calendar.DAY_OF_YEAR);
            if(equal){
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Adds a dot with radius 5, drawn in white.
        view.addSpan(new DotSpan(5, Color.WHITE));
    }
}
