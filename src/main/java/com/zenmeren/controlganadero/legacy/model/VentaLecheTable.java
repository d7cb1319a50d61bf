/*
 * Sums the milk-sale records of the farm currently selected in ControlGanaderoApplicationCache
 * over fixed calendar windows: today, yesterday, the last full Monday-to-Sunday week, the last
 * completed half-month and the previous calendar month, plus all-time totals. Each windowed public
 * counter builds a half-open begin/end pair of local midnights from the device clock. It then
 * hands that pair to one of three private summing helpers, which add getLitrosVendidos,
 * getConsumoTerneros or getConsumoCasa. Those helpers fetch rows through getVentasBetweenDates,
 * while the all-time totals use getAllVentas. Every query runs against the static CURRENT
 * instance, so a VentaLecheTable must have been constructed before any counter or finder is
 * called.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class VentaLecheTable extends BaseVentaLecheTable
{
	/**
	 * Last instance constructed, shared across all instances and used by every query helper in
	 * place of this.
	 */
	private static VentaLecheTable CURRENT;

	/**
	 * Returns null until the first constructor call, and after that the most recently constructed
	 * table.
	 */
	public static VentaLecheTable getCurrent()
	{
		return CURRENT;
	}

	/**
	 * Each new instance replaces the static reference, so later queries run through it even when
	 * invoked on an older instance.
	 */
	public VentaLecheTable()
	{
		CURRENT = this;
	}

    /**
     * Litres sold from today's midnight up to, but not including, tomorrow's midnight, in the
     * default time zone.
     */
    public int countTodayLitresInCurrentFarm()
    {
        // Zeroing all four time fields truncates the current instant to local midnight. If
        // milliseconds were left set, rows stamped exactly at 00:00:00.000 would fall before the
        // inclusive lower bound and be missed.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar tomorrowCalendar = (Calendar)todayCalendar.clone();
        // Adding to DAY_OF_YEAR carries into month and year, so December 31 yields January 1 of
        // the next year.
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);

		return countMilkLitresBetweenDatesFromFarm(todayCalendar.getTime(), tomorrowCalendar.getTime());
    }

	/**
	 * Window from yesterday's midnight to today's midnight; the end is exclusive, so rows counted
	 * by the today counter are not counted again here.
	 */
	public int countYesterdayLitresInCurrentFarm()
    {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar yesterdayCalendar = (Calendar)todayCalendar.clone();
        // On January 1 this steps back to December 31 of the previous year.
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);

		return countMilkLitresBetweenDatesFromFarm(yesterdayCalendar.getTime(), todayCalendar.getTime());
    }

    /**
     * Litres sold in the most recent complete Monday-to-Sunday week. The current, unfinished week
     * is not included, even when today is Sunday.
     */
    public int countLastWeekLitresFromCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
		// Every case lands on the Sunday eight to fourteen days back. For example, on Wednesday
		// the 17th, subtracting 10 gives Sunday the 7th. DAY_OF_WEEK is matched against fixed
		// weekday constants, so the locale's first day of week does not change the result.
		switch (firstDayCalendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.MONDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -8);
                break;
            case Calendar.TUESDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -9);
                break;
            case Calendar.WEDNESDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -10);
                break;
            case Calendar.THURSDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -11);
                break;
            case Calendar.FRIDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -12);
                break;
            case Calendar.SATURDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -13);
                break;
            case Calendar.SUNDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -14);
                break;
        }
        // The week starts on the Monday after that Sunday, the 8th in the example.
        firstDayCalendar.add(Calendar.DAY_OF_YEAR, 1);
        Calendar lastDayCalendar = (Calendar)firstDayCalendar.clone();
        // Seven days from that Monday is the next Monday, and the upper bound is exclusive. So the
        // window covers Monday through Sunday, and its end is never later than today's midnight.
        // In the example it ends at Monday the 15th.
        lastDayCalendar.add(Calendar.DAY_OF_YEAR, 7);

		return countMilkLitresBetweenDatesFromFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * Litres sold in the most recently completed half-month, where the halves are days 1 to 15 and
     * day 16 to the month's end. The int sum is widened to float on return.
     */
    public float countLastFortnightInCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar lastDayCalendar = Calendar.getInstance();
        // The end is 23:59:59.000, moved on to the next midnight below, as the query bound is
        // exclusive.
        lastDayCalendar.set(Calendar.HOUR_OF_DAY, 23);
        lastDayCalendar.set(Calendar.MINUTE, 59);
        lastDayCalendar.set(Calendar.SECOND, 59);
        lastDayCalendar.set(Calendar.MILLISECOND, 0);
        // From day 1 to 15 the first half of this month is still running, so the previous month's
        // second half is used. On March 10, begin becomes February 16 00:00 and the end becomes
        // February 28 (29 in a leap year) 23:59:59.
        if (firstDayCalendar.get(Calendar.DAY_OF_MONTH) <= 15)
        {
            firstDayCalendar.add(Calendar.MONTH, -1);
            lastDayCalendar.add(Calendar.MONTH, -1);
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 16);
            // Both calendars are in the previous month at this point, so the month length read
            // from firstDayCalendar is also the right last day for lastDayCalendar.
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, firstDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        else
        {
            // From day 16 on, the finished first half of this month is used: on March 20 the
            // window runs from March 1 00:00 to March 15 23:59:59.
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, 15);
        }
        // The added second makes the exclusive end exactly the next midnight, so rows stamped in
        // the last second of the window are kept. February 28 23:59:59 becomes March 1 00:00:00.
        lastDayCalendar.add(Calendar.SECOND, 1);

		return countMilkLitresBetweenDatesFromFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * Litres sold in the whole previous calendar month.
     */
    public int countLastMonthLitresFromCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
        firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // On March 20, this and the line above give February 1 00:00 as the inclusive start.
        firstDayCalendar.add(Calendar.MONTH, -1);
        Calendar lastDayCalendar = (Calendar)firstDayCalendar.clone();
        // One month after that start is the first of the current month, the exclusive end: March 1
        // 00:00 in the example.
        lastDayCalendar.add(Calendar.MONTH, 1);

		return countMilkLitresBetweenDatesFromFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * Sums the litres sold by rows of the selected farm whose fecha falls in the begin/end window;
     * returns 0 when no rows match.
     */
    private int countMilkLitresBetweenDatesFromFarm(Date begin, Date end)
    {
        int litros = 0;
        ArrayList<VentaLeche> ventas = getVentasBetweenDates(begin, end);

		for (VentaLeche ventaLeche : ventas)
        {
            // A null litres value counts as zero. Each row goes through intValue() before the add,
            // so any fractional part is dropped row by row rather than from the total.
            litros += ventaLeche.getLitrosVendidos() != null ? ventaLeche.getLitrosVendidos().intValue() : 0;
        }

		return litros;
    }

    /**
     * House consumption over every row of the selected farm, with no date bounds.
     */
    public int countTotalHouseConsumptionInCurrentFarm()
    {
        int consumo = 0;
        ArrayList<VentaLeche> ventas = getAllVentas();

		for (VentaLeche ventaLeche : ventas)
        {
            consumo += ventaLeche.getConsumoCasa() != null ? ventaLeche.getConsumoCasa().intValue() : 0;
        }

		return consumo;
    }

	/**
	 * Veal consumption for today, over the same midnight-to-midnight window as the litres counter.
	 */
	public int countTodayVealConsumptionInCurrentFarm()
    {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar tomorrowCalendar = (Calendar)todayCalendar.clone();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);

		return countVealConsumptionBetweenDatesInFarm(todayCalendar.getTime(), tomorrowCalendar.getTime());
    }

	/**
	 * Veal consumption for yesterday, ending at today's midnight (exclusive).
	 */
	public int countYesterdayVealConsumptionInCurrentFarm()
    {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar yesterdayCalendar = (Calendar)todayCalendar.clone();
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);

		return countVealConsumptionBetweenDatesInFarm(yesterdayCalendar.getTime(), todayCalendar.getTime());
    }

	/**
	 * Veal consumption for the last complete Monday-to-Sunday week, using the same weekday offsets
	 * as the litres version.
	 */
	public int countLastWeekVealConsumptionInCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
		switch (firstDayCalendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.MONDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -8);
                break;
            case Calendar.TUESDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -9);
                break;
            case Calendar.WEDNESDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -10);
                break;
            case Calendar.THURSDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -11);
                break;
            case Calendar.FRIDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -12);
                break;
            case Calendar.SATURDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -13);
                break;
            case Calendar.SUNDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -14);
                break;
        }
        firstDayCalendar.add(Calendar.DAY_OF_YEAR, 1);
        Calendar lastDayCalendar = (Calendar)firstDayCalendar.clone();
        lastDayCalendar.add(Calendar.DAY_OF_YEAR, 7);

		return countVealConsumptionBetweenDatesInFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * Covers the same half-month window as countLastFortnightInCurrentFarm, but builds both bounds
     * directly as midnights with no 23:59:59 step.
     */
    public int countLastFortnightVealConsumptionInCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
        // On March 10 the start becomes February 16; on March 20 it becomes March 1.
        if (firstDayCalendar.get(Calendar.DAY_OF_MONTH) <= 15)
        {
            firstDayCalendar.add(Calendar.MONTH, -1);
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 16);
        }
        else
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);

        Calendar lastDayCalendar = Calendar.getInstance();
        lastDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        lastDayCalendar.set(Calendar.MINUTE, 0);
        lastDayCalendar.set(Calendar.SECOND, 0);
        lastDayCalendar.set(Calendar.MILLISECOND, 0);
        // The exclusive end is the start of the current half: March 1 on March 10, and March 16 on
        // March 20.
        if (lastDayCalendar.get(Calendar.DAY_OF_MONTH) <= 15)
        {
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        else
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, 16);

		return countVealConsumptionBetweenDatesInFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

	/**
	 * Veal consumption from the first of the previous month up to the first of this month.
	 */
	public int countLastMonthVealConsumptionFromCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
        firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        firstDayCalendar.add(Calendar.MONTH, -1);
        Calendar lastDayCalendar = (Calendar)firstDayCalendar.clone();
        lastDayCalendar.add(Calendar.MONTH, 1);

		return countVealConsumptionBetweenDatesInFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * Uses the same date-bounded fetch as the litres helper, but sums getConsumoTerneros, counting
     * null as zero.
     */
    private int countVealConsumptionBetweenDatesInFarm(Date begin, Date end)
    {
        int consumo = 0;
        ArrayList<VentaLeche> ventas = getVentasBetweenDates(begin, end);

		for (VentaLeche ventaLeche : ventas)
        {
            consumo += ventaLeche.getConsumoTerneros() != null ? ventaLeche.getConsumoTerneros().intValue() : 0;
        }

		return consumo;
    }

	/**
	 * Veal consumption across all rows of the selected farm, with no date bounds.
	 */
	public int countTotalVealConsumptionInCurrentFarm()
    {
        int consumo = 0;
        ArrayList<VentaLeche> ventas = getAllVentas();

		for (VentaLeche ventaLeche : ventas)
        {
            consumo += ventaLeche.getConsumoTerneros() != null ? ventaLeche.getConsumoTerneros().intValue() : 0;
        }

		return consumo;
    }

	/**
	 * House consumption for today, from midnight to the next midnight (exclusive).
	 */
	public int countTodayHouseConsumptionFromCurrentFarm()
    {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar tomorrowCalendar = (Calendar)todayCalendar.clone();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);

		return countHouseConsumptionBetweenDatesFromFarm(todayCalendar.getTime(), tomorrowCalendar.getTime());
    }

	/**
	 * House consumption for yesterday, ending at today's midnight (exclusive).
	 */
	public int countYesterdayHouseConsumptionFromCurrentFarm()
    {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Calendar yesterdayCalendar = (Calendar)todayCalendar.clone();
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);

		return countHouseConsumptionBetweenDatesFromFarm(yesterdayCalendar.getTime(), todayCalendar.getTime());
    }

	/**
	 * House consumption for the last complete Monday-to-Sunday week.
	 */
	public int countLastWeekHouseConsumptionFromCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
		switch (firstDayCalendar.get(Calendar.DAY_OF_WEEK))
        {
            case Calendar.MONDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -8);
                break;
            case Calendar.TUESDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -9);
                break;
            case Calendar.WEDNESDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -10);
                break;
            case Calendar.THURSDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -11);
                break;
            case Calendar.FRIDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -12);
                break;
            case Calendar.SATURDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -13);
                break;
            case Calendar.SUNDAY:
                firstDayCalendar.add(Calendar.DAY_OF_YEAR, -14);
                break;
        }
        firstDayCalendar.add(Calendar.DAY_OF_YEAR, 1);
        Calendar lastDayCalendar = (Calendar)firstDayCalendar.clone();
        lastDayCalendar.add(Calendar.DAY_OF_YEAR, 7);

		return countHouseConsumptionBetweenDatesFromFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * House consumption for the last completed half-month, with bounds built the same way as the
     * veal fortnight counter.
     */
    public int countLastFortnightHouseConsumptionFromCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
        if (firstDayCalendar.get(Calendar.DAY_OF_MONTH) <= 15)
        {
            firstDayCalendar.add(Calendar.MONTH, -1);
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 16);
        }
        else
            firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastDayCalendar = Calendar.getInstance();
        lastDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        lastDayCalendar.set(Calendar.MINUTE, 0);
        lastDayCalendar.set(Calendar.SECOND, 0);
        lastDayCalendar.set(Calendar.MILLISECOND, 0);
        if (lastDayCalendar.get(Calendar.DAY_OF_MONTH) <= 15)
        {
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        else
            lastDayCalendar.set(Calendar.DAY_OF_MONTH, 16);

        return countHouseConsumptionBetweenDatesFromFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

	/**
	 * House consumption for the whole previous calendar month.
	 */
	public int countLastMonthHouseConsumptionFromCurrentFarm()
    {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstDayCalendar.set(Calendar.MINUTE, 0);
        firstDayCalendar.set(Calendar.SECOND, 0);
        firstDayCalendar.set(Calendar.MILLISECOND, 0);
        firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);
        firstDayCalendar.add(Calendar.MONTH, -1);
        Calendar lastDayCalendar = (Calendar)firstDayCalendar.clone();
        lastDayCalendar.add(Calendar.MONTH, 1);

		return countHouseConsumptionBetweenDatesFromFarm(firstDayCalendar.getTime(), lastDayCalendar.getTime());
    }

    /**
     * Sums getConsumoCasa like countTotalHouseConsumptionInCurrentFarm, but only over rows within
     * the begin/end window.
     */
    private int countHouseConsumptionBetweenDatesFromFarm(Date begin, Date end)
    {
        int consumo = 0;
        ArrayList<VentaLeche> ventas = getVentasBetweenDates(begin, end);

		for (VentaLeche ventaLeche : ventas)
        {
            consumo += ventaLeche.getConsumoCasa() != null ? ventaLeche.getConsumoCasa().intValue() : 0;
        }

		return consumo;
    }

	/**
	 * Litres sold over all rows of the selected farm, with no date bounds.
	 */
	public int countTotalMilkInCurrentFarm()
    {
        int ventas = 0;
        ArrayList<VentaLeche> rawTodayVentas = getAllVentas();

		for (VentaLeche ventaLeche : rawTodayVentas)
        {
            ventas += ventaLeche.getLitrosVendidos() != null ? ventaLeche.getLitrosVendidos().intValue() : 0;
        }

		return ventas;
    }

    /**
     * The farm id is read from ControlGanaderoApplicationCache at call time, so selecting another
     * farm changes the results without building a new table.
     */
    private ArrayList<VentaLeche> getVentasBetweenDates(Date begin, Date end)
    {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.addWhereGreatEqualsThan(getCurrent().columnFecha, begin);
        // The lower bound is inclusive and the upper bound exclusive, so two windows that meet at
        // a midnight share no rows.
        criteria.addWhereLessThan(getCurrent().columnFecha, end);

		return getCurrent().findWithCriteria(criteria);
    }

    /**
     * Has no date filter or row limit, so every row of the farm is loaded before summing.
     */
    private ArrayList<VentaLeche> getAllVentas()
    {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());

		return getCurrent().findWithCriteria(criteria);
    }

	/**
	 * Unlike the counters, this returns the rows themselves, sorted on fecha and capped by a
	 * configured count, so it may not include every row of the farm.
	 */
	public ArrayList<VentaLeche> findAllFromCurrentFarm()
    {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.setOrderBy(getCurrent().columnFecha, false);
        // The cap comes from getNumeroMaximoFilasProduccionCarne of the current app info and is
        // read again on each call.
        criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionCarne());

		return getCurrent().findWithCriteria(criteria);
    }
}
