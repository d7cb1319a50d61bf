/*
 * Builds queries over milking records and turns them into record counts and litre or concentrate
 * totals. Most methods limit rows to the farm selected in ControlGanaderoApplicationCache: they
 * join each record to its animal and the animal to its farm, and keep only animals whose
 * columnInFinca is true. Each calendar method computes a half-open range [start, end) and hands it
 * to countBetweenDatesInFarm, which sums morning and afternoon litres. The remaining lookups work
 * per lactation or per animal and day. Every call goes through the static CURRENT instances of
 * this and other table classes, so those tables must be constructed before any method runs.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.utils.DateUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Stack;

public class OrdenyoAnimalTable extends BaseOrdenyoAnimalTable {
	
	/**
	 * Holds the most recently constructed instance; it is null until the constructor has run once.
	 */
	private static OrdenyoAnimalTable CURRENT;
	
	public static OrdenyoAnimalTable getCurrent() {
		return CURRENT;
	}
	
	public OrdenyoAnimalTable() {
		CURRENT = this;
	}
	
	/**
	 * Returns the farm's records newest first, capped at the row count read from AppInfoTable's
	 * current app info, so older records beyond that cap are left out.
	 */
	public List<OrdenyoAnimal> findAllInCurrentFarm() {
		Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
		criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
		criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
		criteria.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);
		criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionLeche());
		return getCurrent().findWithCriteria(criteria);
	}
	
	
	/**
	 * Counts records, not litres. The lower bound is today at 00:00:00.000 and the upper bound is
	 * one day later, so a record at 23:59 today counts and one at 00:00 tomorrow does not.
	 */
	public int countTodayInCurrentFarm() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.set(Calendar.HOUR_OF_DAY, 0);
		yesterday.set(Calendar.MINUTE, 0);
		yesterday.set(Calendar.SECOND, 0);
		yesterday.set(Calendar.MILLISECOND, 0);
		// The clone lets a day be added to the upper bound without moving the lower bound.
		Calendar tomorrow =  (Calendar) yesterday.clone();
		tomorrow.add(Calendar.DAY_OF_YEAR, 1);
		Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
		criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
		criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
		criteria.addWhereGreatEqualsThan(OrdenyoAnimalTable.getCurrent().columnFecha, yesterday.getTime());
		criteria.addWhereLessThan(OrdenyoAnimalTable.getCurrent().columnFecha, tomorrow.getTime());
		return getCurrent().countWithCriteria(criteria);
	}
	
	/**
	 * Sums the farm's litres from today 00:00 up to, but not including, the next midnight.
	 */
	public float countTodayLitresInCurrentFarm() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		Calendar tomorrow =  (Calendar) today.clone();
		tomorrow.add(Calendar.DAY_OF_YEAR, 1);
		return countBetweenDatesInFarm(today.getTime(), tomorrow.getTime());
	}
	
	/**
	 * Covers the whole previous day: from yesterday 00:00 up to, but not including, today 00:00.
	 */
	public float countYesterdayLitresInCurrentFarm() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		Calendar yesterday =  (Calendar) today.clone();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		return countBetweenDatesInFarm(yesterday.getTime(), today.getTime());
	}
	
	public float countLastMonthLitresInCurrentFarm() {
		Calendar firstDayLastMonth = Calendar.getInstance();
		firstDayLastMonth.set(Calendar.HOUR_OF_DAY, 0);
		firstDayLastMonth.set(Calendar.MINUTE, 0);
		firstDayLastMonth.set(Calendar.SECOND, 0);
		firstDayLastMonth.set(Calendar.MILLISECOND, 0);
		// Moves to the 1st of the current month and then back one month. On 20 March the range is
		// 1 February 00:00 to 1 March 00:00; in January it runs from 1 December of the previous
		// year to 1 January.
		firstDayLastMonth.set(Calendar.DAY_OF_MONTH, 1);
		firstDayLastMonth.add(Calendar.MONTH, -1);
		Calendar firstDayThisMonth =  (Calendar) firstDayLastMonth.clone();
		firstDayThisMonth.add(Calendar.MONTH, 1);
		return countBetweenDatesInFarm(firstDayLastMonth.getTime(), firstDayThisMonth.getTime());
	}
	
	//La quincena se basa en el mes natural: del día 1 al 15 o del 16 al último día del mes
	public float countLastFortnightInCurrentFarm() {
		Calendar fortnightStart = Calendar.getInstance();
		fortnightStart.set(Calendar.HOUR_OF_DAY, 0);
		fortnightStart.set(Calendar.MINUTE, 0);
		fortnightStart.set(Calendar.SECOND, 0);
		fortnightStart.set(Calendar.MILLISECOND, 0);
		
		// The end starts at 23:59:59 of the chosen day, and the second added before the query
		// turns it into the following midnight.
		Calendar fortnightEnd =  Calendar.getInstance();
		fortnightEnd.set(Calendar.HOUR_OF_DAY, 23);
		fortnightEnd.set(Calendar.MINUTE, 59);
		fortnightEnd.set(Calendar.SECOND, 59);
		fortnightEnd.set(Calendar.MILLISECOND, 0);
		
		// On day 15 or earlier, the last completed fortnight is the second half of the previous
		// month. On 10 March the range is 16 February through the last day of February, which
		// getActualMaximum reads after the month shift, so 28 or 29. From day 16 on, the range is
		// the 1st through the 15th of the current month.
		if (fortnightStart.get(Calendar.DAY_OF_MONTH)<=15) {
			fortnightStart.add(Calendar.MONTH, -1);
			fortnightEnd.add(Calendar.MONTH, -1);
			fortnightStart.set(Calendar.DAY_OF_MONTH, 16);
			fortnightEnd.set(Calendar.DAY_OF_MONTH, fortnightStart.getActualMaximum(Calendar.DAY_OF_MONTH));
		} else {
			fortnightStart.set(Calendar.DAY_OF_MONTH, 1);
			fortnightEnd.set(Calendar.DAY_OF_MONTH, 15);
		}
		
		// The upper bound is the midnight after the final day, compared with less-than.
		fortnightEnd.add(Calendar.SECOND, 1);
		return countBetweenDatesInFarm(fortnightStart.getTime(), fortnightEnd.getTime());
	}
	
	public float countLastWeekLitresInCurrentFarm() {
		Calendar firstDayLastWeek = Calendar.getInstance();
		firstDayLastWeek.set(Calendar.HOUR_OF_DAY, 0);
		firstDayLastWeek.set(Calendar.MINUTE, 0);
		firstDayLastWeek.set(Calendar.SECOND, 0);
		firstDayLastWeek.set(Calendar.MILLISECOND, 0);
		// Steps back to the Sunday just before the previous Monday-to-Sunday week. Sunday goes
		// back 14 days because it counts as the last day of the current, unfinished week. On
		// Wednesday the 17th, minus 10 gives Sunday the 7th; on Sunday the 21st, minus 14 also
		// gives the 7th, so both days report the week of the 8th to the 14th.
		switch (firstDayLastWeek.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -14);
			break;
		case Calendar.MONDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -8);
			break;
		case Calendar.TUESDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -9);
			break;
		case Calendar.WEDNESDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -10);
			break;
		case Calendar.THURSDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -11);
			break;
		case Calendar.FRIDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -12);
			break;
		case Calendar.SATURDAY:
			firstDayLastWeek.add(Calendar.DAY_OF_YEAR, -13);
			break;
		default:
			break;
		}
		// The week starts on the Monday after that Sunday.
		firstDayLastWeek.add(Calendar.DAY_OF_YEAR, 1);
		// The clone lets seven days be added to the end without moving the start.
		Calendar firstDayThisWeek =  (Calendar) firstDayLastWeek.clone();
		// The end is seven days after the start. From Monday the 8th this is Monday the 15th, so
		// the range covers the 8th through the 14th.
		firstDayThisWeek.add(Calendar.DAY_OF_YEAR, +7);
		
		return countBetweenDatesInFarm(firstDayLastWeek.getTime(), firstDayThisWeek.getTime());
	}
	
	
	/**
	 * Keeps the farm's records with dateGreat <= fecha < dateLess and adds each record's morning
	 * and afternoon litres into a float. An empty result gives 0, and a missing reading adds
	 * nothing.
	 */
	public float countBetweenDatesInFarm(Date dateGreat, Date dateLess) {
		Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
		criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
		criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
		criteria.addWhereGreatEqualsThan(OrdenyoAnimalTable.getCurrent().columnFecha, dateGreat);
		criteria.addWhereLessThan(OrdenyoAnimalTable.getCurrent().columnFecha, dateLess);
		List<OrdenyoAnimal> listaOrdenyos = getCurrent().findWithCriteria(criteria);
		float countFarmLitres = 0;
		for (OrdenyoAnimal ordenyoAnimal : listaOrdenyos) {
			countFarmLitres += (ordenyoAnimal.getLitrosManyana()!=null)?ordenyoAnimal.getLitrosManyana():0;
			countFarmLitres += (ordenyoAnimal.getLitrosTarde()!=null)?ordenyoAnimal.getLitrosTarde():0;
		}
		return countFarmLitres;
	}
	
	
	/**
	 * Suma los litros de mañana y tarde de todos los ordeños de la finca actual, truncando a entero solo el total.
	 */
	public int countLitresInCurrentFarm() {
		// Covers every date with no row limit, so all of the farm's records are loaded and summed
		// in memory.
		Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
		criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
		criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
		List<OrdenyoAnimal> listaOrdenyos = getCurrent().findWithCriteria(criteria);
		float countFarmLitres = 0;
		for (OrdenyoAnimal ordenyoAnimal : listaOrdenyos) {
			countFarmLitres += ((ordenyoAnimal.getLitrosManyana()!=null)?ordenyoAnimal.getLitrosManyana():0.0f)
					+ ((ordenyoAnimal.getLitrosTarde()!=null)?ordenyoAnimal.getLitrosTarde():0.0f);
		}
		// Each record's two readings are added before the running total, and the cast drops the
		// fraction: readings of 3.6 and 4.7 litres total 8.3 and are returned as 8.
		return (int) countFarmLitres;
	}
	
	
	
	/**
	 * Adds the morning and afternoon concentrate kilos from getTotalConcentrado for every record
	 * of the farm, across all dates and with no row limit.
	 */
	public int countTotalConcentratedInCurrentFarm() {
		Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
		criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
		criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
		List<OrdenyoAnimal> listaOrdenyos = getCurrent().findWithCriteria(criteria);
		int countFarmConcentrated = 0;
		for (OrdenyoAnimal ordenyoAnimal : listaOrdenyos) {
			countFarmConcentrated += ordenyoAnimal.getTotalConcentrado();
		}
		return countFarmConcentrated;
	}
	
	
	/**
	 * Picks the animal's lactation with the latest fecha, taken as the single row of a descending
	 * query, and returns that lactation's records newest first. When the animal has no lactation,
	 * the list is empty.
	 */
	public List<OrdenyoAnimal> findOrdenyosAnimalFromLastLactancia(Animal animal) {
		Criteria criteria = new Criteria(LactanciaAnimalTable.getCurrent());
		criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
		criteria.setOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);
		LactanciaAnimal lactanciaAnimal = LactanciaAnimalTable.getCurrent().findOneWithCriteria(criteria);
		ArrayList<OrdenyoAnimal> ordenyos = new ArrayList<OrdenyoAnimal>();
		if (lactanciaAnimal!=null) {
			Criteria criteria2 = new Criteria(OrdenyoAnimalTable.getCurrent());
			criteria2.addWhereEquals(OrdenyoAnimalTable.getCurrent().columnLactanciaAnimalId, lactanciaAnimal.getOid());
			criteria2.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);
			ordenyos = getCurrent().findWithCriteria(criteria2);
		}
		return ordenyos;
	}
	
	
	/**
	 * A null lactation gives an empty list without running a query.
	 */
	public List<OrdenyoAnimal> findOrdenyosAnimalFromLactanciaAnimal(LactanciaAnimal lactanciaAnimal) {
		ArrayList<OrdenyoAnimal> ordenyos = new ArrayList<OrdenyoAnimal>();
		if (lactanciaAnimal != null) {
			Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
			criteria.addWhereEquals(OrdenyoAnimalTable.getCurrent().columnLactanciaAnimalId, lactanciaAnimal.getOid());
			criteria.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);	
			ordenyos = getCurrent().findWithCriteria(criteria);
		}
		return ordenyos; //vendrá ordenado de más reciente a más antigua
	}
	
	/**
	 * Merges records that fall on the same calendar day, compared as strings formatted with
	 * DATE_FORMAT_NORMAL, into one entry per day. Because the input is sorted newest first,
	 * records for one day are adjacent, so only the previous day needs tracking. For example, two
	 * records on the 5th with 10 and 6 morning litres and one record on the 4th yield two entries,
	 * with 16 litres on the 5th. The returned Stack keeps the newest-first order.
	 */
	public List<OrdenyoAnimal> findOrdenyosAnimalFromLactanciaAnimalOnePerDay(LactanciaAnimal lactanciaAnimal) {
		List<OrdenyoAnimal> todosOrdenyos = findOrdenyosAnimalFromLactanciaAnimal(lactanciaAnimal);
		Stack<OrdenyoAnimal> ordenyosUnicos = new Stack<OrdenyoAnimal>();
		String lastFecha = null;
		for (OrdenyoAnimal ordenyoAnimal : todosOrdenyos) {
			String newFecha = StaticResources.DATE_FORMAT_NORMAL.format(ordenyoAnimal.getFecha());
			// lastFecha changes only when a new day starts, so every further record for that day
			// is folded into the entry on top of the stack.
			if (lastFecha!=null && newFecha.equals(lastFecha)) {
				OrdenyoAnimal ordenyoOfLastFecha = ordenyosUnicos.pop();
				//Acumulamos este ordeño en el último añadido con la misma fecha
				ordenyoOfLastFecha.setKilosManyana(ordenyoOfLastFecha.getKilosManyana() + ordenyoAnimal.getKilosManyana());
				// The first record seen for a day is changed in place and ends up holding the
				// day's four sums. The OrdenyoAnimal getters return 0 for null, so a missing
				// reading adds nothing instead of failing on unboxing.
				ordenyoOfLastFecha.setLitrosManyana(ordenyoOfLastFecha.getLitrosManyana() + ordenyoAnimal.getLitrosManyana());
				ordenyoOfLastFecha.setKilosTarde(ordenyoOfLastFecha.getKilosTarde() + ordenyoAnimal.getKilosTarde());
				ordenyoOfLastFecha.setLitrosTarde(ordenyoOfLastFecha.getLitrosTarde() + ordenyoAnimal.getLitrosTarde());
				ordenyosUnicos.push(ordenyoOfLastFecha);
			} else {
				//Es la primera vez que vemos una fecha, lo añadimos directamente
				ordenyosUnicos.push(ordenyoAnimal);
				lastFecha = newFecha;
			}
		}
		return ordenyosUnicos;
	}
	
	
	/**
	 * True when findOrdenyoAnimal finds at least one record for the animal on that day.
	 */
	public boolean hasOrdenyAnimal(Animal animal, Date fecha) {
		return (findOrdenyoAnimal(animal, fecha)!=null);
	}
	
	
	/**
	 * Bounds the day with DateUtils.getStartDayDate and getEndDayDate, comparing the end with
	 * less-than. If several records fall on that day, it returns the first in descending fecha
	 * order. Unlike the farm queries, it checks neither the farm nor columnInFinca.
	 */
	public OrdenyoAnimal findOrdenyoAnimal(Animal animal, Date fecha) {
		Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
		criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
		criteria.addWhereGreatEqualsThan(OrdenyoAnimalTable.getCurrent().columnFecha, DateUtils.getStartDayDate(fecha));
		criteria.addWhereLessThan(OrdenyoAnimalTable.getCurrent().columnFecha, DateUtils.getEndDayDate(fecha));
		criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, animal.getOid());
		criteria.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);
		return OrdenyoAnimalTable.getCurrent().findOneWithCriteria(criteria);
	}
}
