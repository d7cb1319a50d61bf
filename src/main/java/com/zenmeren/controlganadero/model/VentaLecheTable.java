/*
 * Sums three milk quantities (litres sold, calf consumption, house consumption) for the selected
 * farm, either over all records or over a calendar window: today, yesterday, the previous
 * Monday-to-Sunday week, the previous half-month or the previous month. Each public window method
 * sets a start at local midnight and an exclusive end, then passes both to a private summing
 * helper. That helper fetches matching records through getVentasBetweenDates and adds one field,
 * counting null as zero. All queries run on the instance held in the static sCurrent, so some
 * instance must be constructed before any method is called. Records are filtered by the farm id
 * read from ControlGanaderoApplicationCache at call time.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class VentaLecheTable extends BaseVentaLecheTable {

	/**
	 * Shared by every query in this class: the helpers call getCurrent() rather than using this,
	 * so they run against whichever instance was constructed last.
	 */
	private static VentaLecheTable sCurrent = null;
	
	/**
	 * Returns null until the first constructor call, so calling any query method before then fails
	 * when getCurrent() is dereferenced.
	 */
	public static VentaLecheTable getCurrent(){
		return sCurrent;
	}
	
	public VentaLecheTable(){
		super();
		// Each new instance replaces the previous one as the static current table.
		sCurrent = this;
	}

    /**
     * Window is today's local midnight up to the next midnight. The end is excluded because
     * getVentasBetweenDates filters with less-than.
     */
    public int countTodayLitresInCurrentFarm() {
        // Calendar.getInstance() uses the default time zone, so "today" means the device's local
        // day and the bounds move if that zone changes.
        Calendar today1stHour = Calendar.getInstance();
        today1stHour.set(Calendar.HOUR_OF_DAY, 0);
        today1stHour.set(Calendar.MINUTE, 0);
        today1stHour.set(Calendar.SECOND, 0);
        today1stHour.set(Calendar.MILLISECOND, 0);

        // Cloning keeps today1stHour unchanged as the start; adding a day straight to it would
        // shift both bounds.
        Calendar tomorrowFirstHour = (Calendar) today1stHour.clone();
        tomorrowFirstHour.add(Calendar.DAY_OF_YEAR, 1);

        return countMilkLitresBetweenDatesFromFarm(today1stHour.getTime(), tomorrowFirstHour.getTime());
    }

    /**
     * End is today's midnight, the same instant that starts the today window; because the end is
     * exclusive, a record at exactly midnight counts for today and not for yesterday.
     */
    public int countYesterdayLitresInCurrentFarm() {
        Calendar today1stHour = Calendar.getInstance();
        today1stHour.set(Calendar.HOUR_OF_DAY, 0);
        today1stHour.set(Calendar.MINUTE, 0);
        today1stHour.set(Calendar.SECOND, 0);
        today1stHour.set(Calendar.MILLISECOND, 0);

        Calendar yesterday1stHour = (Calendar) today1stHour.clone();
        yesterday1stHour.add(Calendar.DAY_OF_YEAR, -1);

        return countMilkLitresBetweenDatesFromFarm(yesterday1stHour.getTime(), today1stHour.getTime());
    }

    /**
     * Sums litres sold in the Monday-to-Sunday week before the current one, using the day-of-week
     * switch described below.
     */
    public int countLastWeekLitresFromCurrentFarm() {
        Calendar firstDayAgo = Calendar.getInstance();
        firstDayAgo.set(Calendar.HOUR_OF_DAY, 0);
        firstDayAgo.set(Calendar.MINUTE, 0);
        firstDayAgo.set(Calendar.SECOND, 0);
        firstDayAgo.set(Calendar.MILLISECOND, 0);

        // Each case walks back to the Sunday before the previous week's Monday, and the start then
        // moves on to that Monday. Adding 7 days gives the Monday after that week. For Wednesday
        // the 17th, the start is Monday the 8th and the end is Monday the 15th (exclusive), which
        // is seven days. DAY_OF_WEEK always yields one of the seven cases, so start is always moved.
        int day_of_week = firstDayAgo.get(Calendar.DAY_OF_WEEK);
        switch(day_of_week) {
            case Calendar.MONDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -8); break;
            case Calendar.TUESDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -9); break;
            case Calendar.WEDNESDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -10); break;
            case Calendar.THURSDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -11); break;
            case Calendar.FRIDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -12); break;
            case Calendar.SATURDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -13); break;
            case Calendar.SUNDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -14); break;
        }
        // Moves from the Sunday reached by the switch to the Monday that starts the window. For
        // Sunday the 21st: minus 14 gives Sunday the 7th, plus 1 gives Monday the 8th.
        firstDayAgo.add(Calendar.DAY_OF_YEAR, 1);

        // Cloned so firstDayAgo stays the inclusive start while this copy becomes the exclusive
        // end seven days later.
        Calendar firstDayThatWeek = (Calendar) firstDayAgo.clone();
        firstDayThatWeek.add(Calendar.DAY_OF_YEAR, 7);

        return countMilkLitresBetweenDatesFromFarm(firstDayAgo.getTime(), firstDayThatWeek.getTime());
    }

    /**
     * Sums litres sold in the previous half-month, whose halves are days 1 to 15 and day 16 to
     * month end. On the 10th of March the window is 16 February to 1 March; on the 20th it is 1
     * March to 16 March.
     */
    public int countLastFortnightInCurrentFarm() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        // Days 1 to 15 fall in the first half, so the previous half is the second half of the last
        // month.
        if(start.get(Calendar.DAY_OF_MONTH) <= 15) {
            // Only reached when the day is at most 15, which every month has, so the month
            // subtraction never has to shorten the day before it is set to 16.
            start.add(Calendar.MONTH, -1);
            start.set(Calendar.DAY_OF_MONTH, 16);
        }
        else {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }

        // The end is built from its own fresh Calendar rather than a clone of start, because start
        // may already have moved into the previous month.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        // The end is the first day of the current half: the 1st when today is in days 1 to 15,
        // otherwise the 16th.
        if(end.get(Calendar.DAY_OF_MONTH) <= 15) {
            end.set(Calendar.DAY_OF_MONTH, 1);
        }
        else {
            end.set(Calendar.DAY_OF_MONTH, 16);
        }

        return countMilkLitresBetweenDatesFromFarm(start.getTime(), end.getTime());
    }

    /**
     * Sums litres sold in the whole previous calendar month. On 20 March the window is 1 February
     * to 1 March.
     */
    public int countLastMonthLitresFromCurrentFarm() {
        Calendar firstDayThatMonth = Calendar.getInstance();
        firstDayThatMonth.set(Calendar.HOUR_OF_DAY, 0);
        firstDayThatMonth.set(Calendar.MINUTE, 0);
        firstDayThatMonth.set(Calendar.SECOND, 0);
        firstDayThatMonth.set(Calendar.MILLISECOND, 0);
        // Setting the day to 1 before subtracting a month avoids day clamping. Subtracting from 31
        // March would first land on the last day of February.
        firstDayThatMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstDayThatMonth.add(Calendar.MONTH, -1);

        Calendar firstDayNextMonth = (Calendar) firstDayThatMonth.clone();
        // Adding one month to the 1st always lands on the next 1st, so months of any length are
        // covered without counting days.
        firstDayNextMonth.add(Calendar.MONTH, 1);

        return countMilkLitresBetweenDatesFromFarm(firstDayThatMonth.getTime(), firstDayNextMonth.getTime());
    }

    /**
     * Shared by all the litres-sold window methods. Returns 0 when no records fall in the window,
     * and the int total wraps if the sum passes Integer.MAX_VALUE.
     */
    private int countMilkLitresBetweenDatesFromFarm(Date initialDate, Date endDate) {
        ArrayList<VentaLeche> ventas = getVentasBetweenDates(initialDate, endDate);
        int litros = 0;
        // intValue() is applied to each record before adding; if the getter's numeric type holds
        // fractions, each record's fraction is dropped, not just the total's.
        for(VentaLeche venta : ventas)
            litros += venta.getLitrosVendidos() != null ? venta.getLitrosVendidos().intValue() : 0;

        return litros;
    }

    /**
     * Same sum as countHouseConsumptionBetweenDatesFromFarm but with no date bounds: every record
     * of the selected farm is loaded and added.
     */
    public int countTotalHouseConsumptionInCurrentFarm() {
        ArrayList<VentaLeche> ventas = getAllVentas();
        int consumoCasa = 0;
        for(VentaLeche venta : ventas)
            consumoCasa += venta.getConsumoCasa() != null ? venta.getConsumoCasa().intValue() : 0;

        return consumoCasa;
    }

    /**
     * Calf consumption for today's local midnight to the next midnight, with the end excluded.
     */
    public int countTodayVealConsumptionInCurrentFarm() {
        Calendar today1stHour = Calendar.getInstance();
        today1stHour.set(Calendar.HOUR_OF_DAY, 0);
        today1stHour.set(Calendar.MINUTE, 0);
        today1stHour.set(Calendar.SECOND, 0);
        today1stHour.set(Calendar.MILLISECOND, 0);

        Calendar tomorrowFirstHour = (Calendar) today1stHour.clone();
        tomorrowFirstHour.add(Calendar.DAY_OF_YEAR, 1);

        return countVealConsumptionBetweenDatesInFarm(today1stHour.getTime(), tomorrowFirstHour.getTime());
    }

    /**
     * Calf consumption for yesterday, ending at today's midnight so it never overlaps the today
     * count.
     */
    public int countYesterdayVealConsumptionInCurrentFarm() {
        Calendar today1stHour = Calendar.getInstance();
        today1stHour.set(Calendar.HOUR_OF_DAY, 0);
        today1stHour.set(Calendar.MINUTE, 0);
        today1stHour.set(Calendar.SECOND, 0);
        today1stHour.set(Calendar.MILLISECOND, 0);

        Calendar yesterday1stHour = (Calendar) today1stHour.clone();
        yesterday1stHour.add(Calendar.DAY_OF_YEAR, -1);

        return countVealConsumptionBetweenDatesInFarm(yesterday1stHour.getTime(), today1stHour.getTime());
    }

    /**
     * Calf consumption for the previous Monday-to-Sunday week; the date steps match
     * countLastWeekLitresFromCurrentFarm.
     */
    public int countLastWeekVealConsumptionInCurrentFarm() {
        Calendar firstDayAgo = Calendar.getInstance();
        firstDayAgo.set(Calendar.HOUR_OF_DAY, 0);
        firstDayAgo.set(Calendar.MINUTE, 0);
        firstDayAgo.set(Calendar.SECOND, 0);
        firstDayAgo.set(Calendar.MILLISECOND, 0);

        // The switch covers all seven DAY_OF_WEEK values, so every call moves the start back 8 to
        // 14 days before the +1 below.
        int day_of_week = firstDayAgo.get(Calendar.DAY_OF_WEEK);
        switch(day_of_week) {
            case Calendar.MONDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -8); break;
            case Calendar.TUESDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -9); break;
            case Calendar.WEDNESDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -10); break;
            case Calendar.THURSDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -11); break;
            case Calendar.FRIDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -12); break;
            case Calendar.SATURDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -13); break;
            case Calendar.SUNDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -14); break;
        }
        firstDayAgo.add(Calendar.DAY_OF_YEAR, 1);

        Calendar firstDayThatWeek = (Calendar) firstDayAgo.clone();
        firstDayThatWeek.add(Calendar.DAY_OF_YEAR, 7);

        return countVealConsumptionBetweenDatesInFarm(firstDayAgo.getTime(), firstDayThatWeek.getTime());
    }

    /**
     * Calf consumption for the previous half-month: on the 5th of June the window is 16 May to 1
     * June, on the 25th it is 1 June to 16 June.
     */
    public int countLastFortnightVealConsumptionInCurrentFarm() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        if(start.get(Calendar.DAY_OF_MONTH) <= 15) {
            start.add(Calendar.MONTH, -1);
            start.set(Calendar.DAY_OF_MONTH, 16);
        }
        else {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        if(end.get(Calendar.DAY_OF_MONTH) <= 15) {
            end.set(Calendar.DAY_OF_MONTH, 1);
        }
        else {
            end.set(Calendar.DAY_OF_MONTH, 16);
        }

        return countVealConsumptionBetweenDatesInFarm(start.getTime(), end.getTime());
    }

    /**
     * Calf consumption for the whole previous calendar month. The day is set to 1 before the month
     * is subtracted so no clamping occurs.
     */
    public int countLastMonthVealConsumptionFromCurrentFarm() {
        Calendar firstDayThatMonth = Calendar.getInstance();
        firstDayThatMonth.set(Calendar.HOUR_OF_DAY, 0);
        firstDayThatMonth.set(Calendar.MINUTE, 0);
        firstDayThatMonth.set(Calendar.SECOND, 0);
        firstDayThatMonth.set(Calendar.MILLISECOND, 0);
        firstDayThatMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstDayThatMonth.add(Calendar.MONTH, -1);

        Calendar firstDayNextMonth = (Calendar) firstDayThatMonth.clone();
        firstDayNextMonth.add(Calendar.MONTH, 1);

        return countVealConsumptionBetweenDatesInFarm(firstDayThatMonth.getTime(), firstDayNextMonth.getTime());
    }

    /**
     * Same loop as the litres helper but adds getConsumoTerneros; null fields add 0 and an empty
     * window returns 0.
     */
    private int countVealConsumptionBetweenDatesInFarm(Date initialDate, Date endDate) {
        ArrayList<VentaLeche> ventas = getVentasBetweenDates(initialDate, endDate);
        int consumoTerneros = 0;
        for(VentaLeche venta : ventas)
            consumoTerneros += venta.getConsumoTerneros() != null ? venta.getConsumoTerneros().intValue() : 0;

        return consumoTerneros;
    }

    /**
     * All-time calf consumption for the selected farm, with no date filter and no row limit.
     */
    public int countTotalVealConsumptionInCurrentFarm() {
        ArrayList<VentaLeche> ventas = getAllVentas();
        int consumoTerneros = 0;
        for(VentaLeche venta : ventas)
            consumoTerneros += venta.getConsumoTerneros() != null ? venta.getConsumoTerneros().intValue() : 0;

        return consumoTerneros;
    }

    /**
     * House consumption for today's local midnight to the next midnight.
     */
    public int countTodayHouseConsumptionFromCurrentFarm() {
        Calendar today1stHour = Calendar.getInstance();
        today1stHour.set(Calendar.HOUR_OF_DAY, 0);
        today1stHour.set(Calendar.MINUTE, 0);
        today1stHour.set(Calendar.SECOND, 0);
        today1stHour.set(Calendar.MILLISECOND, 0);

        Calendar tomorrowFirstHour = (Calendar) today1stHour.clone();
        tomorrowFirstHour.add(Calendar.DAY_OF_YEAR, 1);

        return countHouseConsumptionBetweenDatesFromFarm(today1stHour.getTime(), tomorrowFirstHour.getTime());
    }

    /**
     * House consumption for yesterday's midnight up to, and excluding, today's midnight.
     */
    public int countYesterdayHouseConsumptionFromCurrentFarm() {
        Calendar today1stHour = Calendar.getInstance();
        today1stHour.set(Calendar.HOUR_OF_DAY, 0);
        today1stHour.set(Calendar.MINUTE, 0);
        today1stHour.set(Calendar.SECOND, 0);
        today1stHour.set(Calendar.MILLISECOND, 0);

        Calendar yesterday1stHour = (Calendar) today1stHour.clone();
        yesterday1stHour.add(Calendar.DAY_OF_YEAR, -1);

        return countHouseConsumptionBetweenDatesFromFarm(yesterday1stHour.getTime(), today1stHour.getTime());
    }

    /**
     * House consumption for the previous Monday-to-Sunday week, with the same switch offsets and
     * +1 day as the other weekly methods.
     */
    public int countLastWeekHouseConsumptionFromCurrentFarm() {
        Calendar firstDayAgo = Calendar.getInstance();
        firstDayAgo.set(Calendar.HOUR_OF_DAY, 0);
        firstDayAgo.set(Calendar.MINUTE, 0);
        firstDayAgo.set(Calendar.SECOND, 0);
        firstDayAgo.set(Calendar.MILLISECOND, 0);

        int day_of_week = firstDayAgo.get(Calendar.DAY_OF_WEEK);
        switch(day_of_week) {
            case Calendar.MONDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -8); break;
            case Calendar.TUESDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -9); break;
            case Calendar.WEDNESDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -10); break;
            case Calendar.THURSDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -11); break;
            case Calendar.FRIDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -12); break;
            case Calendar.SATURDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -13); break;
            case Calendar.SUNDAY: firstDayAgo.add(Calendar.DAY_OF_YEAR, -14); break;
        }
        firstDayAgo.add(Calendar.DAY_OF_YEAR, 1);

        Calendar firstDayThatWeek = (Calendar) firstDayAgo.clone();
        firstDayThatWeek.add(Calendar.DAY_OF_YEAR, 7);

        return countHouseConsumptionBetweenDatesFromFarm(firstDayAgo.getTime(), firstDayThatWeek.getTime());
    }

    /**
     * House consumption for the previous half-month; the start and end follow the same day 15
     * split as the other fortnight methods.
     */
    public int countLastFortnightHouseConsumptionFromCurrentFarm() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        if(start.get(Calendar.DAY_OF_MONTH) <= 15) {
            start.add(Calendar.MONTH, -1);
            start.set(Calendar.DAY_OF_MONTH, 16);
        }
        else {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        if(end.get(Calendar.DAY_OF_MONTH) <= 15) {
            end.set(Calendar.DAY_OF_MONTH, 1);
        }
        else {
            end.set(Calendar.DAY_OF_MONTH, 16);
        }

        return countHouseConsumptionBetweenDatesFromFarm(start.getTime(), end.getTime());
    }

    /**
     * House consumption for the previous calendar month, from its 1st up to, and excluding, the
     * current month's 1st.
     */
    public int countLastMonthHouseConsumptionFromCurrentFarm() {
        Calendar firstDayThatMonth = Calendar.getInstance();
        firstDayThatMonth.set(Calendar.HOUR_OF_DAY, 0);
        firstDayThatMonth.set(Calendar.MINUTE, 0);
        firstDayThatMonth.set(Calendar.SECOND, 0);
        firstDayThatMonth.set(Calendar.MILLISECOND, 0);
        firstDayThatMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstDayThatMonth.add(Calendar.MONTH, -1);

        Calendar firstDayNextMonth = (Calendar) firstDayThatMonth.clone();
        firstDayNextMonth.add(Calendar.MONTH, 1);

        return countHouseConsumptionBetweenDatesFromFarm(firstDayThatMonth.getTime(), firstDayNextMonth.getTime());
    }

    /**
     * Adds getConsumoCasa over the window's records, counting null as 0.
     */
    private int countHouseConsumptionBetweenDatesFromFarm(Date initialDate, Date endDate) {
        ArrayList<VentaLeche> ventas = getVentasBetweenDates(initialDate, endDate);
        int consumoCasa = 0;
        for(VentaLeche venta : ventas)
            consumoCasa += venta.getConsumoCasa() != null ? venta.getConsumoCasa().intValue() : 0;

        return consumoCasa;
    }

    /**
     * All-time litres sold for the selected farm, summed the same way as in the windowed helper.
     */
    public int countTotalMilkInCurrentFarm() {
        ArrayList<VentaLeche> ventas = getAllVentas();
        int litros = 0;
        for(VentaLeche venta : ventas)
            litros += venta.getLitrosVendidos() != null ? venta.getLitrosVendidos().intValue() : 0;

        return litros;
    }

    /**
     * Every windowed sum passes through here, so the farm filter and the date comparisons apply to
     * all windows.
     */
    private ArrayList<VentaLeche> getVentasBetweenDates(Date initialDate, Date endDate) {
        Criteria criteria = new Criteria(VentaLecheTable.getCurrent());
        // The farm id is read when the query is built, so changing the selected farm between calls
        // changes which records later sums see.
        criteria.addWhereEquals(VentaLecheTable.getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
        // Greater-or-equal on the start with less-than on the end makes each window half-open, so
        // adjacent windows that share a boundary never count a record twice.
        criteria.addWhereGreatEqualsThan(VentaLecheTable.getCurrent().columnFecha, initialDate);
        criteria.addWhereLessThan(VentaLecheTable.getCurrent().columnFecha, endDate);

        return VentaLecheTable.getCurrent().findWithCriteria(criteria);
    }

    /**
     * Farm filter only, with no date or row limit, so the all-time totals load every record of the
     * farm into memory.
     */
    private ArrayList<VentaLeche> getAllVentas() {
        Criteria criteria = new Criteria(VentaLecheTable.getCurrent());
        criteria.addWhereEquals(VentaLecheTable.getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());

        return VentaLecheTable.getCurrent().findWithCriteria(criteria);
    }

    /**
     * Lists the selected farm's records sorted by date, using the sort direction given by the
     * false argument. The number of rows is capped by the value from
     * AppInfoTable.getCurrentAppInfo().
     */
    public ArrayList<VentaLeche> findAllFromCurrentFarm() {
		Criteria criteria = new Criteria (VentaLecheTable.getCurrent());
		criteria.addWhereEquals(VentaLecheTable.getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.setOrderBy(VentaLecheTable.getCurrent().columnFecha, false);
        // The row cap comes from the getNumeroMaximoFilasProduccionCarne setting, so changing that
        // value also changes how many records this list shows.
        criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionCarne());

		return VentaLecheTable.getCurrent().findWithCriteria(criteria);
    }

}
