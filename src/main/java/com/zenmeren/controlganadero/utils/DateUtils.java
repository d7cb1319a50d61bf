package com.zenmeren.controlganadero.utils;

import com.zenmeren.commons.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Clase de utilidades para fechas
 */
public class DateUtils {

    /**
     * Without an explicit Locale, SimpleDateFormat uses the device default, so month names follow
     * the system language.
     */
    private static final SimpleDateFormat SFD_MONTH = new SimpleDateFormat("MMMM");
    public static final SimpleDateFormat SFD_DATE = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Devuelve con el primer día de esta semana.
     *
     * @return Primer día de esta semana
     */
    public static int getFirstDayOfWeek(Date dayOfWeek) {
        // Weeks here start on Sunday. The date moves back DAY_OF_WEEK - 1 days and only the day of
        // the month is returned; null means today. Example: Wednesday the 10th goes back 3 to
        // Sunday the 7th, and Tuesday the 2nd returns the last day of the previous month.
        Calendar cal = Calendar.getInstance();

        if (dayOfWeek != null) {
            cal.setTime(dayOfWeek);
        }

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                cal.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case Calendar.TUESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -2);
                break;
            case Calendar.WEDNESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -3);
                break;
            case Calendar.THURSDAY:
                cal.add(Calendar.DAY_OF_YEAR, -4);
                break;
            case Calendar.FRIDAY:
                cal.add(Calendar.DAY_OF_YEAR, -5);
                break;
            case Calendar.SATURDAY:
                cal.add(Calendar.DAY_OF_YEAR, -6);
                break;
            default:
                break;
        }

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Devuelve con el primer día de la semana anterior
     *
     * @return Primer día de la semana anterior
     */
    public static int getFirstDayOfLastWeek() {
        // Unlike getFirstDayOfWeek, this counts weeks from Monday and returns the Monday before
        // the current Monday. Example: Sunday the 14th goes back 13 to Monday the 1st, and Monday
        // the 8th goes back 7 to Monday the 1st.
        Calendar cal = Calendar.getInstance();

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                cal.add(Calendar.DAY_OF_YEAR, -7);
                break;
            case Calendar.TUESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -8);
                break;
            case Calendar.WEDNESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -9);
                break;
            case Calendar.THURSDAY:
                cal.add(Calendar.DAY_OF_YEAR, -10);
                break;
            case Calendar.FRIDAY:
                cal.add(Calendar.DAY_OF_YEAR, -11);
                break;
            case Calendar.SATURDAY:
                cal.add(Calendar.DAY_OF_YEAR, -12);
                break;
            case Calendar.SUNDAY:
                cal.add(Calendar.DAY_OF_YEAR, -13);
                break;
            default:
                break;
        }

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Devuelve con el último día de esta semana
     *
     * @return último día de esta semana
     */
    public static int getLastDayOfWeek(Date dayOfWeek) {
        Calendar cal = Calendar.getInstance();

        if (dayOfWeek != null) {
            cal.setTime(dayOfWeek);
        }

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                cal.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case Calendar.TUESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -2);
                break;
            case Calendar.WEDNESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -3);
                break;
            case Calendar.THURSDAY:
                cal.add(Calendar.DAY_OF_YEAR, -4);
                break;
            case Calendar.FRIDAY:
                cal.add(Calendar.DAY_OF_YEAR, -5);
                break;
            case Calendar.SATURDAY:
                cal.add(Calendar.DAY_OF_YEAR, -6);
                break;
            default:
                break;
        }

        // From the Sunday found above, six more days reach Saturday. Example: Wednesday the 10th
        // goes to Sunday the 7th, then to Saturday the 13th.
        cal.add(Calendar.DAY_OF_YEAR, 6);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Devuelve con el último día de la semana anterior
     *
     * @return último día de la semana anterior
     */
    public static int getLastDayOfLastWeek() {
        // This returns the Sunday that ends the previous Monday-to-Sunday week. Example: Wednesday
        // the 10th goes back 3 to Sunday the 7th, and Sunday the 14th goes back 7 to the same
        // Sunday the 7th.
        Calendar cal = Calendar.getInstance();
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                cal.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case Calendar.TUESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -2);
                break;
            case Calendar.WEDNESDAY:
                cal.add(Calendar.DAY_OF_YEAR, -3);
                break;
            case Calendar.THURSDAY:
                cal.add(Calendar.DAY_OF_YEAR, -4);
                break;
            case Calendar.FRIDAY:
                cal.add(Calendar.DAY_OF_YEAR, -5);
                break;
            case Calendar.SATURDAY:
                cal.add(Calendar.DAY_OF_YEAR, -6);
                break;
            case Calendar.SUNDAY:
                cal.add(Calendar.DAY_OF_YEAR, -7);
                break;
            default:
                break;
        }

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Devuelve con la diferencia de días entre dos fechas
     *
     * @param dateStart fecha inicial
     * @param dateEnd   fecha final
     * @return días de diferencia entre dos fechas
     */
    public static int diffDaysBetweenToDates(Date dateStart, Date dateEnd) {
        // This counts whole days of elapsed time, truncated toward zero, and is negative when
        // dateEnd is earlier. Example: 36 hours gives 1 and 23 hours gives 0.
        return (int) TimeUnit.MILLISECONDS.toDays(dateEnd.getTime() - dateStart.getTime());
    }

    /**
     * Devuelve con la diferencia de días entre dos fechas
     *
     * @param dateStart fecha inicial
     * @param dateEnd   fecha final
     * @return días de diferencia entre dos fechas
     */
    public static int diffDatesToDaysRestantesBetweenDatesString(Date dateStart, Date dateEnd) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(dateStart);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(dateEnd);

        // Calendar days are counted, so the time of day is ignored. Example: 10 March
        // 23:00 to 11 March 01:00 gives 1, where diffDaysBetweenToDates gives 0.
        int days = endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR);
        Calendar yearCalendar = (Calendar) startCalendar.clone();
        while (yearCalendar.get(Calendar.YEAR) < endCalendar.get(Calendar.YEAR)) {
            days += yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            yearCalendar.add(Calendar.YEAR, 1);
        }
        while (yearCalendar.get(Calendar.YEAR) > endCalendar.get(Calendar.YEAR)) {
            yearCalendar.add(Calendar.YEAR, -1);
            days -= yearCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return days;
    }

    /**
     * Devuelve el mes de la última quincena.
     *
     * @return El mes de la última quincena.
     */
    public static String getMonthOfLastFortnight() {
        Calendar cal = Calendar.getInstance();

        // Up to the 15th, the last finished fortnight is the second half of the previous month.
        // Example: 10 May gives April and 20 May gives May.
        if (cal.get(Calendar.DAY_OF_MONTH) <= 15) {
            cal.add(Calendar.MONTH, -1);
        }

        return SFD_MONTH.format(cal.getTime());
    }

    /**
     * Devuelve si la última quincena es la primera.
     *
     * @return true si la ultima quincena es la primera, false en otro caso.
     */
    public static boolean isLastFortnightFirst() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 00);

        // From the 16th on, the last finished fortnight is the 1st to the 15th of this month.
        return cal.get(Calendar.DAY_OF_MONTH) > 15;
    }

    /**
     * Devuelve el nombre del último mes.
     *
     * @return El nombre del último mes.
     */
    public static String getLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);

        return StringUtils.capitalize(SFD_MONTH.format(cal.getTime()));
    }

    /**
     * Te devuelve la fecha del dia PERO poniendo a las horas, minutos y segundos el valor 0
     *
     * @param date fecha a la que haces referencia
     * @return devuelve dia a las 00:00 de la fecha recibido
     */
    public static Date getStartDayDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 00);

        return cal.getTime();
    }

    /**
     * Te devuelve la fecha del dia siguiente PERO poniendo a las horas, minutos y segundos el valor 0
     *
     * @param date fecha a la que haces referencia
     * @return devuelve dia a las 00:00 de el dia siguiente de la fecha recibido
     */
    public static Date getEndDayDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 00);
        // This gives the start of the following day. Calendar rolls over month and year, so 31
        // December becomes 1 January.
        cal.add(Calendar.DAY_OF_YEAR, 1);

        return cal.getTime();
    }
}
