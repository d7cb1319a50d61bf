/*
 * Adds behaviour on top of BaseAnimal's stored fields: getters that never return null, splitting
 * of the code, age and day arithmetic, checks on reproductive state and milk production, weight
 * and milking queries, and a merged, date-sorted history of births, abortions and offspring.
 * Database lookups go through each table's getCurrent() instance, using a Criteria filtered on
 * this animal's oid. Several methods build on others: isAbleToProduceMilk relies on the
 * time-window lists, getNumeroDiasAbiertos reads the first entry of getPartosAbortosOrderedByDate,
 * and getWeightDailyGain calls getDaysBetweenDates.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.DateUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.wrapper.AnimalWrapper;
import com.zenmeren.mdf.criteria.Criteria;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class Animal extends BaseAnimal {

	@Override
	public String getNombre() {
		String nombre = super.getNombre();
		// A missing or empty name becomes a single space, so callers never get null, and
		// getNombreComp has to trim to spot a blank name.
		return nombre == null || nombre.isEmpty() ? " " : nombre;
	}

	@Override
	public String getLote() {
		return super.getLote() == null ? "" : super.getLote();
	}

	@Override
	public String getCodigo() {
		// A null code becomes "", so getPrimaryCode and getChipCode can call contains without a
		// null check.
		return super.getCodigo() == null ? "" : super.getCodigo();
	}

	/**
	 * Returns the part of the code before the first "@", so "AB1@77" gives "AB1". A code without
	 * "@" is returned whole.
	 */
	public String getPrimaryCode() {

		String code = this.getCodigo();
		if (code.contains("@")) {
			String[] parts = code.split("@");
			// split drops trailing empty strings, so a code of only "@" yields an empty array and
			// falls through to "".
			if (parts.length > 0)
				return parts[0];
			else
				return "";
		} else {
			return code;
		}
	}

	/**
	 * Returns the part after the first "@", or "" when nothing follows it ("AB1@" splits into one
	 * element). Returns null when the code has no "@" at all, so callers can tell a missing chip
	 * section from an empty one.
	 */
	public String getChipCode() {

		String code = this.getCodigo();
		if (code.contains("@")) {
			String[] parts = code.split("@");
			return parts.length > 1 ? parts[1] : "";
		}
		return null;
	}

	public String generateAgeText() {
		// With no birth date the cursor stays at the current time, so every loop below counts zero
		// and the "today" text is returned.
		Calendar currentBirthdate = Calendar.getInstance();
		if (this.getFechaNacimiento() != null)
			currentBirthdate.setTime(getFechaNacimiento());

		Calendar currentDate = Calendar.getInstance();
		currentDate.setTime(new Date());

		Calendar currentDateCopy = Calendar.getInstance();
		currentDateCopy.setTime(currentBirthdate.getTime());
		currentDateCopy.add(Calendar.YEAR, 1);

		long years = 0;

		// The copy is always one unit ahead of the cursor, so a unit is counted only when a whole
		// one fits before now. An animal born 14 months and 3 days ago runs this loop once, the
		// month loop twice and the day loop three times.
		while (currentDateCopy.compareTo(currentDate) <= 0) {
			currentBirthdate.add(Calendar.YEAR, 1);
			currentDateCopy.add(Calendar.YEAR, 1);
			years++;
		}

		// Restart the look-ahead from where the whole years ended, so the months count only the
		// remainder.
		currentDateCopy.setTime(currentBirthdate.getTime());
		currentDateCopy.add(Calendar.MONTH, 1);

		long months = 0;

		while (currentDateCopy.compareTo(currentDate) <= 0) {
			currentBirthdate.add(Calendar.MONTH, 1);
			currentDateCopy.add(Calendar.MONTH, 1);
			months++;
		}

		currentDateCopy.setTime(currentBirthdate.getTime());
		currentDateCopy.add(Calendar.DAY_OF_MONTH, 1);

		long days = 0;

		while (currentDateCopy.compareTo(currentDate) <= 0) {
			currentBirthdate.add(Calendar.DAY_OF_MONTH, 1);
			currentDateCopy.add(Calendar.DAY_OF_MONTH, 1);
			days++;
		}

		StringBuilder ageText = new StringBuilder();


		// All three counts are zero when less than a day has passed, when the birth date is
		// missing, or when the birth date lies in the future.
		if (years == 0 && months == 0 && days == 0) {
			return I18nUtils.getTranslatedResource(R.string.TR_HOY);
		}

		// Units that are zero are left out, and each unit that is added carries a trailing space,
		// so the text ends with a space.
		if (years > 0) {
			ageText.append(
					String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANYOS_PLACEHOLDER), years));
			ageText.append(" ");
		}
		if (months > 0) {
			ageText.append(
					String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_MESES_PLACEHOLDER), months));
			ageText.append(" ");
		}
		if (days > 0) {
			ageText.append(
					String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), days));
			ageText.append(" ");
		}
		return ageText.toString();
	}

	public int getDaysFromBirthDate() {
		// Needs a birth date, because getTime is called on it directly.
		long milisecsToBeBorn = this.getFechaNacimiento().getTime();
		long milisecsNow = System.currentTimeMillis();
		long milisecsDiff = milisecsNow - milisecsToBeBorn;
		// toDays truncates, so 47 hours of elapsed time count as 1 day.
		int days = (int) TimeUnit.MILLISECONDS.toDays(milisecsDiff);
		return days;
	}

	/**
	 * Formats both dates as day/month/year and parses them back, which removes the time of day. A
	 * date at 23:00 and one at 01:00 the next day therefore differ by 1, not 0.
	 */
	public int getDaysBetweenDates(Date date1, Date date2) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String date1Str = sdf.format(date1);
		String date2Str = sdf.format(date2);
		Date firstDate = null;
		Date secondDate = null;

		try {
			firstDate = sdf.parse(date1Str);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		try {
			secondDate = sdf.parse(date2Str);
		} catch (ParseException e) {
			e.printStackTrace();
		}


		Calendar calendarFirst = Calendar.getInstance();
		calendarFirst.setTime(firstDate);
		Calendar calendarSecond = Calendar.getInstance();
		calendarSecond.setTime(secondDate);

		// Subtracts whole-day counts rather than dividing the millisecond difference. The result
		// is negative when date2 comes before date1.
		long diff = TimeUnit.MILLISECONDS.toDays(calendarSecond.getTimeInMillis()) -
					TimeUnit.MILLISECONDS.toDays(calendarFirst.getTimeInMillis());
		return (int) diff;
	}

	public ChequeoAnimal getLastCheck() {
		Criteria criteria = new Criteria(ChequeoAnimalTable.getCurrent());
		criteria.addInnerJoin(ChequeoAnimalTable.getCurrent().animalRelationship);
		criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, this.getOid());

		// The ascending flag is off, so the latest check comes first and findOneWithCriteria takes
		// it.
		criteria.setOrderBy(ChequeoAnimalTable.getCurrent().columnFecha, false);

		ChequeoAnimal lastCheck = ChequeoAnimalTable.getCurrent().findOneWithCriteria(criteria);

		return lastCheck;
	}

	public boolean isAbleToProduceMilk() {
		// Delegates with excludeBirth false, which keeps the requirement for a recent birth,
		// abortion, milking or offspring.
		return isAbleToProduceMilk(false);
	}

	/**
	 * Only a female (getMacho() false; null does not count) whose reproductive state is known and
	 * is not one of the three young-female states can qualify.
	 */
	public boolean isAbleToProduceMilk(boolean excludeBirth) {
		boolean result = false;
		if (this.getMacho() != null && !this.getMacho()) {

			if (this.getEstadoReproductivoId() == null) {
				return false;
			}

			// When excludeBirth is true, hasMilkInfo reduces to the state test, so any female in
			// an adult state qualifies. Otherwise she also needs one of these: a birth within 365
			// days, an abortion within 310 days, a milking within 35 days, or an offspring born
			// within 310 days.
			boolean hasNotNecessaryState = this.getEstadoReproductivoId() != EstadoReproductivo.TERNERA &&
										   this.getEstadoReproductivoId() != EstadoReproductivo.NOVILLA &&
										   this.getEstadoReproductivoId() != EstadoReproductivo.DESTETADA;
			// Milk history is only looked up when the reproductive state allows production
			boolean hasMilkInfo = hasNotNecessaryState && ((excludeBirth ||
								   (this.getPartosAnimalEnUltimos12Meses().size() > 0 ||
									this.getAbortosAnimalEnUltimos10Meses().size() > 0)) ||
								  this.getRegistrosLecheUltimos35Dias().size() > 0 ||
								  this.getHijosAnimalEnUltimos10Meses().size() > 0);
			if (hasNotNecessaryState && hasMilkInfo) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Keeps births dated fewer than 310 days before now, as measured by DateUtils.
	 */
	public List<PartoAnimal> getPartosAnimalEnUltimos10Meses() {
		List<PartoAnimal> result = new ArrayList<PartoAnimal>();
		for (PartoAnimal partoAnimal : this.getPartosAnimalesAnimal()) {
			long diffDays = DateUtils.diffDaysBetweenToDates(partoAnimal.getFecha(), new Date());
			if (diffDays < 310)
				result.add(partoAnimal);
		}
		return result;
	}

	/**
	 * The 365-day window used by isAbleToProduceMilk.
	 */
	public List<PartoAnimal> getPartosAnimalEnUltimos12Meses() {
		List<PartoAnimal> result = new ArrayList<PartoAnimal>();
		for (PartoAnimal partoAnimal : this.getPartosAnimalesAnimal()) {
			long diffDays = DateUtils.diffDaysBetweenToDates(partoAnimal.getFecha(), new Date());
			if (diffDays < 365)
				result.add(partoAnimal);
		}
		return result;
	}

	public List<AbortoAnimal> getAbortosAnimalEnUltimos10Meses() {
		List<AbortoAnimal> result = new ArrayList<AbortoAnimal>();
		for (AbortoAnimal abortoAnimal : this.getAbortosAnimal()) {
			long diffDays = DateUtils.diffDaysBetweenToDates(abortoAnimal.getFecha(), new Date());
			if (diffDays < 310)
				result.add(abortoAnimal);
		}
		return result;
	}

	public List<Animal> getHijosAnimalEnUltimos10Meses() {
		List<Animal> result = new ArrayList<Animal>();
		// Offspring are looked up by mother oid. Those without a birth date are skipped, so the
		// day difference is never taken on null.
		for (Animal hijo : AnimalTable.getCurrent().findLastHijosMadreAnimal(this.getOid())) {
			if (hijo.getFechaNacimiento() != null) {
				long diffDays = DateUtils.diffDaysBetweenToDates(hijo.getFechaNacimiento(), new Date());
				if (diffDays < 310)
					result.add(hijo);
			}
		}
		return result;
	}

	/**
	 * Scans every milking from getOrdenyosAnimal, not just those of the last lactation.
	 */
	public List<OrdenyoAnimal> getRegistrosLecheUltimos35Dias() {
		List<OrdenyoAnimal> result = new ArrayList<OrdenyoAnimal>();
		for (OrdenyoAnimal ordenyoAnimal : this.getOrdenyosAnimal()) {
			long diffDays = DateUtils.diffDaysBetweenToDates(ordenyoAnimal.getFecha(), new Date());
			if (diffDays < 35)
				result.add(ordenyoAnimal);
		}
		return result;
	}

	public boolean hasAnyProductionData() {
		// True when at least one weight or milking record exists.
		return this.getPesosAnimal().size() + this.getOrdenyosAnimal().size() > 0;
	}

	public boolean hasOrdenosAnimal() {
		// Unlike hasAnyProductionData, this counts only milkings of the last lactation.
		return this.getOrdenyosAnimalFromLastLactancia().size() > 0;
	}

	public boolean hasPesosAnimal() {
		return this.getPesosAnimalCount() > 0;
	}

	/**
	 * Latest weight minus earliest weight, truncated to int. Gives 0 when there are no weigh-ins,
	 * and also with a single weigh-in, because both ends are then the same record.
	 */
	public int getWeightGain() {
		PesoAnimal currentWeight = getCurrentWeight();
		PesoAnimal firstWeight = getFirstWeight();
		if (currentWeight != null && firstWeight != null)
			return (int)(currentWeight.getPeso() - firstWeight.getPeso());
		return 0;
	}

	/**
	 * Daily gain between the first and latest weigh-in: 200 kg to 260 kg over 30 calendar days
	 * gives 2.0. Returns 0 when both ends are the same record, when the weight did not change, or
	 * when both fall on the same day, so a zero divisor never yields an infinite rate.
	 */
	public float getWeightDailyGain() {
		PesoAnimal currentWeight = getCurrentWeight();
		PesoAnimal firstWeight = getFirstWeight();


		if (currentWeight != null && firstWeight != null && !currentWeight.getOid().equals(firstWeight.getOid())) {
			float weightDifference = currentWeight.getPeso() - firstWeight.getPeso();
			int daysLapsed = getDaysBetweenDates(firstWeight.getFecha(), currentWeight.getFecha());
			if (weightDifference != 0 && daysLapsed != 0)
				return weightDifference / daysLapsed;
		}
		return 0;
	}

	public PesoAnimal getCurrentWeight() {

		Criteria criteria = new Criteria(PesoAnimalTable.getCurrent());
		criteria.addInnerJoin(PesoAnimalTable.getCurrent().animalRelationship);
		criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, this.getOid());

		// Ascending flag off: the latest weigh-in is returned.
		criteria.setOrderBy(PesoAnimalTable.getCurrent().columnFecha, false);

		PesoAnimal peso = PesoAnimalTable.getCurrent().findOneWithCriteria(criteria);

		return peso;
	}

	private PesoAnimal getFirstWeight() {

		Criteria criteria = new Criteria(PesoAnimalTable.getCurrent());
		criteria.addInnerJoin(PesoAnimalTable.getCurrent().animalRelationship);
		criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, this.getOid());

		// Ascending flag on: the earliest weigh-in is returned.
		criteria.setOrderBy(PesoAnimalTable.getCurrent().columnFecha, true);

		PesoAnimal peso = PesoAnimalTable.getCurrent().findOneWithCriteria(criteria);

		return peso;
	}

	public float getWeightInDate(Date date) {
		PesoAnimal weight = PesoAnimalTable.getCurrent().findPesoAnimalInDate(this, date);
		if (weight != null)
			return weight.getPeso();
		// -1 means no weigh-in was found for that date.
		return -1;
	}

	public ArrayList<PesoAnimal> getAnimalWeightsOrdered(boolean ascRef) {
		Criteria criteria = new Criteria(PesoAnimalTable.getCurrent());
		criteria.addInnerJoin(PesoAnimalTable.getCurrent().animalRelationship);
		criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, this.getOid());


		// ascRef sets the direction; true gives the same order getFirstWeight uses.
		criteria.setOrderBy(PesoAnimalTable.getCurrent().columnFecha, ascRef);

		ArrayList<PesoAnimal> pesosAnimal = PesoAnimalTable.getCurrent().findWithCriteria(criteria);

		return pesosAnimal;
	}

	public Float getLastPesoEnKilos() {
		PesoAnimal pesoActual = PesoAnimalTable.getCurrent().findLastPesoAnimal(this);
		// Returns null rather than 0 when the animal has no weigh-in.
		if (pesoActual != null)
			return pesoActual.getPeso();
		else
			return null;
	}

	public List<OrdenyoAnimal> getOrdenyosAnimalFromLastLactancia() {
		return OrdenyoAnimalTable.getCurrent().findOrdenyosAnimalFromLastLactancia(this);
	}

	/**
	 * Collapses milkings from the last lactation into one entry per calendar day, comparing dates
	 * through DATE_FORMAT_NORMAL. Only neighbouring records merge, so this relies on the returned
	 * list being grouped by date.
	 */
	public List<OrdenyoAnimal> getOrdenyosAnimalFromLastLactanciaOnePerDay() {

		List<OrdenyoAnimal> rawOrdenyosLastLactancia = OrdenyoAnimalTable.getCurrent()
					.findOrdenyosAnimalFromLastLactancia(this);

		Stack<OrdenyoAnimal> nonDuplicatedOrderingActuallySorted = new Stack<OrdenyoAnimal>();
		String lastDate = null;

		for (OrdenyoAnimal ordenyo : rawOrdenyosLastLactancia) {
			String currentDateString = StaticResources.DATE_FORMAT_NORMAL.format(ordenyo.getFecha());

			if (lastDate != null && currentDateString.equals(lastDate)) {
				// The first record of each day is taken off the stack and receives the later
				// records' morning and evening kilos and litres, so the loaded objects themselves
				// hold the daily totals. Morning kilos of 10 and 5 on one day become a single
				// record with 15.
				OrdenyoAnimal lastItem = nonDuplicatedOrderingActuallySorted.pop();

				lastItem.setKilosManyana(lastItem.getKilosManyana() + ordenyo.getKilosManyana());
				lastItem.setLitrosManyana(lastItem.getLitrosManyana() + ordenyo.getLitrosManyana());

				lastItem.setKilosTarde(lastItem.getKilosTarde() + ordenyo.getKilosTarde());
				lastItem.setLitrosTarde(lastItem.getLitrosTarde() + ordenyo.getLitrosTarde());

				nonDuplicatedOrderingActuallySorted.push(lastItem);

			} else {
				nonDuplicatedOrderingActuallySorted.push(ordenyo);
				lastDate = currentDateString;
			}
		}

		// A Stack is a List in insertion order, so days come out in the order the query gave them.
		return nonDuplicatedOrderingActuallySorted;
	}

	public String getNombreComp() {
		String result = "";

		// Trims because getNombre turns an empty name into " ". A blank name is shown as "#".
		if (StringUtils.isEmpty(this.getNombre().trim())) {
			result = "#";
		} else {
			result = this.getNombre();
		}

		return result;
	}

	public String getNombreWithCode() {
		// Code "A12" with a blank name gives "A12: #".
		return this.getCodigo() + ": " + this.getNombreComp();
	}

	public boolean isGrowing() {
		// Needs getMacho() set, since it is unboxed without a null check.
		long reproductionStateId;
		// With no reproductive state, the animal is treated as being in the calf state for its
		// sex.
		if (this.getEstadoReproductivo() != null) {
			reproductionStateId = this.getEstadoReproductivoId();
		} else {
			if (getMacho()) {
				reproductionStateId = EstadoReproductivo.TERNERO;
			} else {
				reproductionStateId = EstadoReproductivo.TERNERA;
			}
		}

		boolean isGrowing = false;
		// Growing means the calf, weaned or young-stock state of the animal's own sex.
		if (this.getMacho()) {
			isGrowing = reproductionStateId == EstadoReproductivo.TERNERO || reproductionStateId == EstadoReproductivo.DESTETADO || reproductionStateId == EstadoReproductivo.NOVILLO;
		} else {
			isGrowing = reproductionStateId == EstadoReproductivo.TERNERA || reproductionStateId == EstadoReproductivo.DESTETADA || reproductionStateId == EstadoReproductivo.NOVILLA;
		}

		return isGrowing;
	}

	/**
	 * Calf states return the birth date itself. Other states return the birth date plus the
	 * state's day count (null counts as 0), formatted with DATE_FORMAT_NUMERIC. Needs a birth
	 * date.
	 */
	public String getDateForReprodState(EstadoReproductivo estadoReproductivo) {

		String result;

		if (estadoReproductivo.getOid().longValue() == EstadoReproductivo.TERNERA || estadoReproductivo.getOid().longValue() == EstadoReproductivo.TERNERO) {
			result = StaticResources.DATE_FORMAT_NUMERIC.format(this.getFechaNacimiento());
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(this.getFechaNacimiento());
			int numDays = estadoReproductivo.getNumeroDias() != null ? estadoReproductivo.getNumeroDias() : 0;
			// A lenient Calendar rolls past the end of the year, so day 360 plus 30 lands in the
			// following January.
			calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + numDays);
			result = StaticResources.DATE_FORMAT_NUMERIC.format(calendar.getTime());
		}

		return result;
	}

	/**
	 * Combines births, offspring not already covered by a birth, and abortions into one list of
	 * mixed types, newest first.
	 */
	public ArrayList<Object> getPartosAbortosOrderedByDate() {

		ArrayList<Object> partosAbortosOrdered = new ArrayList<Object>();

		partosAbortosOrdered.addAll(PartoAnimalTable.getCurrent().findAllForAnimal(this.getOid()));


		for (Animal hijo : AnimalTable.getCurrent().findLastHijosMadreAnimal(this.getOid())) {
			boolean culotePartFound = false;
			for (Object o : partosAbortosOrdered) {
				if (o instanceof PartoAnimal) {
					PartoAnimal partoAnimal = (PartoAnimal)o;
					// Only the first animal of each birth is compared with the offspring's primary
					// code.
					if (partoAnimal.getAnimalesParto() != null && !partoAnimal.getAnimalesParto().isEmpty() &&
						partoAnimal.getAnimalesParto().get(0).getCodigo().equals(hijo.getPrimaryCode())) {
						culotePartFound = true;
					}
				} else {
					// At this point the only entries that are not births are offspring added in
					// earlier passes; abortions are added after the loop, which keeps this cast to
					// Animal valid.
					if (((Animal)o).getCodigo().equals(hijo.getPrimaryCode())) {
						culotePartFound = true;
					}
				}
			}
			if (!culotePartFound) {
				partosAbortosOrdered.add(hijo);
			}
		}

		partosAbortosOrdered.addAll(AbortoAnimalTable.getCurrent().findAllForAnimal(this.getOid()));

		Collections.sort(partosAbortosOrdered, (a, b) -> {

			Date dateA;
			Date dateB;

			if (a instanceof PartoAnimal) {
				dateA = ((PartoAnimal) a).getFecha();
			} else if (a instanceof AbortoAnimal) {
				dateA = ((AbortoAnimal) a).getFecha();
			} else {
				dateA = ((Animal) a).getFechaNacimiento();
			}

			if (b instanceof PartoAnimal) {
				dateB = ((PartoAnimal) b).getFecha();
			} else if (b instanceof AbortoAnimal) {
				dateB = ((AbortoAnimal) b).getFecha();
			} else {
				dateB = ((Animal) b).getFechaNacimiento();
			}
			// Reversed comparison puts the latest date first; entries without a date go last.
			if (dateA == null || dateB == null) {
				return dateA == dateB ? 0 : (dateA == null ? 1 : -1);
			}
			return dateB.compareTo(dateA);
		});


		return partosAbortosOrdered;
	}

	/**
	 * Builds a list of embryo-transfer offspring from findHijosEmbriones. The list starts empty
	 * and only Animal objects are added, so an offspring is dropped when its primary code equals
	 * the full code of one already added. The result is sorted newest first, like
	 * getPartosAbortosOrderedByDate.
	 */
	public ArrayList<Object> getHijosTransferidosOrderedByDate() {

		ArrayList<Object> partosAbortosOrdered = new ArrayList<Object>();


		for (Animal hijo : AnimalTable.getCurrent().findHijosEmbriones(this.getOid())) {
			boolean culotePartFound = false;
			for (Object o : partosAbortosOrdered) {
				if (o instanceof PartoAnimal) {
					PartoAnimal partoAnimal = (PartoAnimal)o;
					if (partoAnimal.getAnimalesParto() != null && !partoAnimal.getAnimalesParto().isEmpty() &&
						partoAnimal.getAnimalesParto().get(0).getCodigo().equals(hijo.getPrimaryCode())) {
						culotePartFound = true;
					}
				} else {
					if (((Animal)o).getCodigo().equals(hijo.getPrimaryCode())) {
						culotePartFound = true;
					}
				}
			}
			if (!culotePartFound) {
				partosAbortosOrdered.add(hijo);
			}
		}

		Collections.sort(partosAbortosOrdered, (a, b) -> {

			Date dateA;
			Date dateB;

			if (a instanceof PartoAnimal) {
				dateA = ((PartoAnimal) a).getFecha();
			} else if (a instanceof AbortoAnimal) {
				dateA = ((AbortoAnimal) a).getFecha();
			} else {
				dateA = ((Animal) a).getFechaNacimiento();
			}

			if (b instanceof PartoAnimal) {
				dateB = ((PartoAnimal) b).getFecha();
			} else if (b instanceof AbortoAnimal) {
				dateB = ((AbortoAnimal) b).getFecha();
			} else {
				dateB = ((Animal) b).getFechaNacimiento();
			}
			if (dateA == null || dateB == null) {
				return dateA == dateB ? 0 : (dateA == null ? 1 : -1);
			}
			return dateB.compareTo(dateA);
		});


		return partosAbortosOrdered;
	}

	public Float getGananciaAnimalTotal() {

		PesoAnimal pesoActual = PesoAnimalTable.getCurrent().findLastPesoAnimal(this);

		if (pesoActual == null) {
			// null when the animal has no weigh-in.
			return null;
		}

		return pesoActual.getGananciaAnimalTotal();
	}

	/**
	 * Sorts getLactanciasAnimal's list in place, newest first, by negating the date comparison.
	 */
	public List<LactanciaAnimal> getLactanciasAnimalSortDate() {

		ArrayList<LactanciaAnimal> lactanciasAnimales = this.getLactanciasAnimal();

		Collections.sort(lactanciasAnimales, (a, b) -> {
			return a.getFecha().compareTo(b.getFecha()) * -1;
		});

		return lactanciasAnimales;

	}

	/**
	 * Days from the latest birth, abortion or offspring birth until now. Returns 0 when nothing is
	 * recorded, when that date is missing, or when a pregnant check follows the event.
	 */
	public int getNumeroDiasAbiertos() {

		ArrayList<Object> partosAbortos = this.getPartosAbortosOrderedByDate();

		if (partosAbortos.size() == 0) {
			return 0;
		} else {
			Object lastObject = partosAbortos.get(0);

			Date parto;
			if (lastObject instanceof PartoAnimal) {
				parto = ((PartoAnimal) lastObject).getFecha();
			} else if (lastObject instanceof AbortoAnimal) {
				parto = ((AbortoAnimal) lastObject).getFecha();
			} else if (lastObject instanceof Animal) {
				parto = ((Animal) lastObject).getFechaNacimiento();
			} else {
				return 0;
			}
			if (parto == null) {
				return 0;
			}

			Criteria finduniqueCriteria = new Criteria(ChequeoAnimalTable.getCurrent());
			finduniqueCriteria.addWhereEquals(ChequeoAnimalTable.getCurrent().columnAnimalId, this.getOid());
			// Any check after the event marked cargada means pregnancy was confirmed since then,
			// so the days open stop counting.
			finduniqueCriteria.addWhereGreatThan(ChequeoAnimalTable.getCurrent().columnFecha, parto);
			finduniqueCriteria.addWhereEquals(ChequeoAnimalTable.getCurrent().columnCargada, true);
			finduniqueCriteria.addOrderBy(ChequeoAnimalTable.getCurrent().columnFecha, false);
			ChequeoAnimal firstCheck = ChequeoAnimalTable.getCurrent().findOneWithCriteria(finduniqueCriteria);
			if (firstCheck != null) {
				return 0;
			} else {
				return DateUtils.diffDaysBetweenToDates(parto, new Date());
			}
		}


	}

	/**
	 * Days since the last insemination, counted only when the latest check is marked cargada and
	 * the insemination is not after that check. Inseminated 40 days ago with a positive check 10
	 * days ago gives 40; every other case gives 0.
	 */
	public int getNumeroDiasGestacion() {

		ChequeoAnimal lastChequeo = ChequeoAnimalTable.getCurrent().findLastChequeo(this.getOid());
		if (lastChequeo != null && Boolean.TRUE.equals(lastChequeo.getCargada())) {
			InseminacionAnimal lastInse = InseminacionAnimalTable.getCurrent().findLastInseminacionAnimal(this.getOid());
			if (lastInse == null) {
				return 0;
			}
			if (lastInse.getFecha().after(lastChequeo.getFecha())) {
				return 0;
			} else {
				int days = this.getDaysBetweenDates(lastInse.getFecha(), new Date());
				return days;
			}
		} else {
			return 0;
		}
	}

	public Date getFechaProximoParto() {
		return AnimalWrapper.getDateNextBirth(this);
	}

	/**
	 * Returns the bull of the latest insemination, or null when there is none.
	 */
	public Animal getPosiblePadre() {

		InseminacionAnimal lastInse = InseminacionAnimalTable.getCurrent().findLastInseminacionAnimal(this.getOid());
		if (lastInse != null && lastInse.getToro() != null) {
			return lastInse.getToro();
		} else {
			return null;
		}
	}

	public PartoAnimal getLastParto() {
		return AnimalWrapper.getLastParto(this);
	}

	public AbortoAnimal getLastAborto() {
		return AnimalWrapper.getLastAborto(this);
	}

	@Override
	public Float getPesoCompra() {
		// A missing purchase weight becomes 0.
		return super.getPesoCompra() != null ? super.getPesoCompra() : 0;
	}

}
