package com.zenmeren.controlganadero.legacy.utils;

import com.zenmeren.commons.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The formatters use the default locale and time zone, so month names follow the device language.
 */
public class DateUtils {

    private static final SimpleDateFormat SFD_MONTH = new SimpleDateFormat("MMMM");
    public static final SimpleDateFormat SFD_DATE = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Weeks start on Sunday here. The result is the day of the month of that Sunday, which can
     * belong to the previous month. For example, Wednesday 2 gives 30 when that Sunday is in a
     * 30-day month. A null date means today.
     */
    public static int getFirstDayOfWeek(Date date) {
        Calendar today = Calendar.getInstance();
        if(date != null) {
            today.setTime(date);
        }

        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                today.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case Calendar.TUESDAY:
                today.add(Calendar.DAY_OF_YEAR, -2);
                break;
            case Calendar.WEDNESDAY:
                today.add(Calendar.DAY_OF_YEAR, -3);
                break;
            case Calendar.THURSDAY:
                today.add(Calendar.DAY_OF_YEAR, -4);
                break;
            case Calendar.FRIDAY:
                today.add(Calendar.DAY_OF_YEAR, -5);
                break;
            case Calendar.SATURDAY:
                today.add(Calendar.DAY_OF_YEAR, -6);
                break;
            default:
                break;
        }
        return today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weeks run Monday to Sunday here. This gives the Monday of the week before the current one,
     * and a Sunday counts as the end of its week. For example, Sunday goes back 13 days and Monday
     * goes back 7.
     */
    public static int getFirstDayOfLastWeek() {
        Calendar today = Calendar.getInstance();

        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                today.add(Calendar.DAY_OF_YEAR, -13);
                break;
            case Calendar.MONDAY:
                today.add(Calendar.DAY_OF_YEAR, -7);
                break;
            case Calendar.TUESDAY:
                today.add(Calendar.DAY_OF_YEAR, -8);
                break;
            case Calendar.WEDNESDAY:
                today.add(Calendar.DAY_OF_YEAR, -9);
                break;
            case Calendar.THURSDAY:
                today.add(Calendar.DAY_OF_YEAR, -10);
                break;
            case Calendar.FRIDAY:
                today.add(Calendar.DAY_OF_YEAR, -11);
                break;
            case Calendar.SATURDAY:
                today.add(Calendar.DAY_OF_YEAR, -12);
                break;
        }
        return today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * This is the Sunday start as above plus 6 days, so the Saturday of that week. It may fall in
     * the next month.
     */
    public static int getLastDayOfWeek(Date date) {
        Calendar today = Calendar.getInstance();
        if(date != null){
            today.setTime(date);
        }

        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                today.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case Calendar.TUESDAY:
                today.add(Calendar.DAY_OF_YEAR, -2);
                break;
            case Calendar.WEDNESDAY:
                today.add(Calendar.DAY_OF_YEAR, -3);
                break;
            case Calendar.THURSDAY:
                today.add(Calendar.DAY_OF_YEAR, -4);
                break;
            case Calendar.FRIDAY:
                today.add(Calendar.DAY_OF_YEAR, -5);
                break;
            case Calendar.SATURDAY:
                today.add(Calendar.DAY_OF_YEAR, -6);
                break;
            default:
                break;
        }
        today.add(Calendar.DAY_OF_YEAR, 6);
        return today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * This gives the Sunday that closes the previous Monday-to-Sunday week: yesterday on a Monday,
     * or a week earlier on a Sunday. It pairs with getFirstDayOfLastWeek.
     */
    public static int getLastDayOfLastWeek() {
        Calendar today = Calendar.getInstance();

        switch (today.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                today.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case Calendar.TUESDAY:
                today.add(Calendar.DAY_OF_YEAR, -2);
                break;
            case Calendar.WEDNESDAY:
                today.add(Calendar.DAY_OF_YEAR, -3);
                break;
            case Calendar.THURSDAY:
                today.add(Calendar.DAY_OF_YEAR, -4);
                break;
            case Calendar.FRIDAY:
                today.add(Calendar.DAY_OF_YEAR, -5);
                break;
            case Calendar.SATURDAY:
                today.add(Calendar.DAY_OF_YEAR, -6);
                break;
            case Calendar.SUNDAY:
                today.add(Calendar.DAY_OF_YEAR, -7);
                break;
        }
        return today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Método para saber la difierencia de días entre dos fechas.
     * @param initDate fecha inicial
     * @param finalDate fecha final
     * @return Devuelve la cantidad de días de diferencia entre las fechas.
     */
    public static int diffDaysBetweenToDates(final Date initDate, final Date finalDate){
        // The difference is truncated toward zero. For example, 47 hours gives 1. It is negative
        // when finalDate is earlier. A day with a clock change can lose a day.
        return (int) TimeUnit.MILLISECONDS.toDays(finalDate.getTime() - initDate.getTime());
    }

    /**
     * Método que diferencia el día del año de una fecha final con respecto a una inicial
     * @param initDate fecha inicial
     * @param finalDate fecha final
     * @return Devuelve la diferencia de días de años
     */
    public static int diffDatesToDaysRestantesBetweenDatesString(final Date initDate, final Date finalDate){
        Calendar calendarInit = Calendar.getInstance();
        calendarInit.setTime(initDate);
        Calendar calendarFinish = Calendar.getInstance();
        calendarFinish.setTime(finalDate);

        // Calendar days are counted, years included. For example, 31 December to 1 January gives 1.
        int days = calendarFinish.get(Calendar.DAY_OF_YEAR) - calendarInit.get(Calendar.DAY_OF_YEAR);
        Calendar calendarYear = (Calendar) calendarInit.clone();
        while (calendarYear.get(Calendar.YEAR) < calendarFinish.get(Calendar.YEAR)) {
            days += calendarYear.getActualMaximum(Calendar.DAY_OF_YEAR);
            calendarYear.add(Calendar.YEAR, 1);
        }
        while (calendarYear.get(Calendar.YEAR) > calendarFinish.get(Calendar.YEAR)) {
            calendarYear.add(Calendar.YEAR, -1);
            days -= calendarYear.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return days;
    }


    /**
     * @return devuelve el mes de la última quincena para presentarlo por pantalla.
     */
    public static String getMonthOfLastFortnightDisplay(){
        Calendar calendar = Calendar.getInstance();
        // On days 1 to 15 the last complete fortnight belongs to the previous month. For example,
        // 10 March gives February.
        if(calendar.get(Calendar.DAY_OF_MONTH) <= 15){
            calendar.add(Calendar.MONTH, -1);
        }
        return SFD_MONTH.format(calendar.getTime());
    }

    /**
     * Indica si la última quincena completada es la primera del mes actual
     * @return True si es así
     */
    public static boolean isLastFortnightFirst(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Only the day of the month decides the result. From day 16 onward, days 1 to 15 of this
        // month are complete.
        return calendar.get(Calendar.DAY_OF_MONTH) > 15;
    }

    /**
     * Este método devuelve el nombre del mes anterior, capitalizado.
     */
    public static String getLastMonth(){
        Calendar calendar = Calendar.getInstance();
        // Subtracting one month also handles January correctly, since it goes back to December of
        // the previous year.
        calendar.add(Calendar.MONTH, -1);
        return StringUtils.capitalize(SFD_MONTH.format(calendar.getTime()));
    }

    /**
     * Se retorna la fecha de inicio con la hora como 00:00:00 basado en (@param date)
     * @param date Fecha desde la cual desea obtener el inicio
     * @return Fecha con hora 00:00:00
     */
    public static Date getStartDayDate(Date date){
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        return calendarStart.getTime();
    }

    /**
     * Se retorna la fecha de fin del día, con hora 00:00:00 basado en (@param date)
     * Esto automaticamente sumará un día al día indicado, ya que se establece su hora de inicio.
     * @param date Fecha desde la cual desea obtener el inicio
     * @return Fecha con hora 00:00:00
     */
    public static Date getEndDayDate(Date date){
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        // This adds a day after setting midnight. For example, 5 May 14:30 gives 6 May 00:00.
        calendarStart.add(Calendar.DAY_OF_YEAR, 1);
        return calendarStart.getTime();
    }
}
