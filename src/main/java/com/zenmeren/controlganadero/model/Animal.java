/*
 * Domain logic for one animal on top of BaseAnimal: null-safe text getters, age and weight
 * arithmetic, milk-production eligibility and reproductive dates. Most methods query other tables
 * through their static getCurrent instances, so those tables must have been constructed first. The
 * recent calving, abortion, offspring and milking lists feed isAbleToProduceMilk.
 * getPartosAbortosOrderedByDate merges calvings, offspring births and abortions into one
 * newest-first timeline, which getNumeroDiasAbiertos reads to count open days.
 */
package com.zenmeren.controlganadero.model;

import android.util.Log;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.DateUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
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
        // A null or empty name becomes a single space, so callers never get null. getNombreComp
        // trims that space back to detect the blank.
        String nombre = super.getNombre();

        if (nombre == null || nombre.isEmpty()) {
            return " ";
        }
        return nombre;
    }

    @Override
    public String getLote() {
        return (super.getLote() == null) ? "" : super.getLote();
    }


    @Override
    public String getCodigo() {
        // Null becomes the empty string, which keeps getNombreWithCode from printing "null".
        return (super.getCodigo() == null) ? "" : super.getCodigo();
    }

    /**
     * Calcula el texto de edad del animal
     *
     * @return Edad del animal en formato Legible
     */
    public String generateAgeText() {
        // Without a birth date, birt stays at the current moment, so the loops count nothing and
        // the result is the "today" text.
        Calendar birt = Calendar.getInstance();

        if (this.getFechaNacimiento() != null) {
            birt.setTime(this.getFechaNacimiento());
        }
        Calendar now = Calendar.getInstance();

        now.setTime(new Date());

        // Whole years are counted by stepping birt forward while birt plus one year is not after
        // now. Months and then days follow from the moved birt. Example: born 10 Jan 2020 and now
        // 15 Mar 2023 gives 3 years, then 2 months, then 5 days.
        Calendar nowPlusYear = Calendar.getInstance();

        nowPlusYear.setTime(birt.getTime());
        nowPlusYear.add(Calendar.YEAR, 1);

        long ageYear = 0;

        while (nowPlusYear.compareTo(now) <= 0) {
            birt.add(Calendar.YEAR, 1);
            nowPlusYear.add(Calendar.YEAR, 1);
            ageYear += 1;
        }

        Calendar nowPlusMonth = Calendar.getInstance();
        nowPlusMonth.setTime(birt.getTime());
        nowPlusMonth.add(Calendar.MONTH, 1);

        long ageMonth = 0;

        while (nowPlusMonth.compareTo(now) <= 0) {
            birt.add(Calendar.MONTH, 1);
            nowPlusMonth.add(Calendar.MONTH, 1);
            ageMonth += 1;
        }

        Calendar nowPlusDay = Calendar.getInstance();

        nowPlusDay.setTime(birt.getTime());
        nowPlusDay.add(Calendar.DAY_OF_MONTH, 1);

        long ageDay = 0;

        while (nowPlusDay.compareTo(now) <= 0) {
            birt.add(Calendar.DAY_OF_MONTH, 1);
            nowPlusDay.add(Calendar.DAY_OF_MONTH, 1);
            ageDay += 1;
        }

        // All three are zero only when less than a day has passed.
        if (ageYear == 0 && ageMonth == 0 && ageDay == 0) {
            return I18nUtils.getTranslatedResource(R.string.TR_HOY);
        } else {
            // Zero units are omitted and each part is followed by a space, so the text ends with a
            // trailing space, e.g. "3 years 5 days ".
            StringBuilder ageText = new StringBuilder();

            if (ageYear > 0) {
                ageText.append(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANYOS_PLACEHOLDER), ageYear));
                ageText.append(" ");
            }

            if (ageMonth > 0) {
                ageText.append(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_MESES_PLACEHOLDER), ageMonth));
                ageText.append(" ");

            }

            if (ageDay > 0) {
                ageText.append(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), ageDay));
                ageText.append(" ");
            }
            return ageText.toString();
        }
    }

    /**
     * Devuelve el número de días que lleva vivo el animal desde la fecha de nacimiento hasta la fecha actual
     *
     * @return Número de días
     */
    public int getDaysFromBirthDate() {

        // Throws NullPointerException when there is no birth date. The count is of whole 24-hour
        // periods, truncated toward zero.
        long millis = this.getFechaNacimiento().getTime();
        long now = System.currentTimeMillis();

        millis = now - millis;

        return (int) TimeUnit.MILLISECONDS.toDays(millis);

    }


    public int getDaysBetweenDates(Date firstDate, Date secondDate) {
        // Formatting to dd/MM/yyyy and parsing back drops the time of day, so two moments on the
        // same calendar day give 0.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        String inputString1 = myFormat.format(firstDate);
        String inputString2 = myFormat.format(secondDate);
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = myFormat.parse(inputString1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = myFormat.parse(inputString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Both midnights are turned into whole days since the epoch and subtracted. For example, 1
        // Mar to 4 Mar gives 3, and the result is negative when secondDate is earlier.
        return (int) (TimeUnit.MILLISECONDS.toDays(cal2.getTimeInMillis()) - TimeUnit.MILLISECONDS.toDays(cal1.getTimeInMillis()));
    }


    /**
     * Recoge el último chequeo hecho al animal.
     *
     * @return El chequeo bucado
     */
    public ChequeoAnimal getLastCheck() {
        // Joins to the animal relation, filters on the animal table's oid and sorts dates
        // descending, so the single row found is the latest check.
        Criteria criteria = new Criteria(ChequeoAnimalTable.getCurrent());
        criteria.addInnerJoin(ChequeoAnimalTable.getCurrent().animalRelationship);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, getOid());
        criteria.setOrderBy(ChequeoAnimalTable.getCurrent().columnFecha, false);

        return ChequeoAnimalTable.getCurrent().findOneWithCriteria(criteria);
    }


    public boolean isAbleToProduceMilk(boolean forceSearch) {

        // Only females can qualify; a male or a null macho flag falls through to false.
        if (this.getMacho() != null && !this.getMacho()) {
            /*
                1- vacia 120 días
                2 -- Vacía no cargada
                10 - Vacia esperando a 120 días
             */

            if (this.getEstadoReproductivoId() == null) {
                return false;
            }

            // These three reproductive state ids always exclude the cow, whatever her recent
            // records.
            if (this.getEstadoReproductivoId().longValue() == 1L || this.getEstadoReproductivoId().longValue() == 2L || this.getEstadoReproductivoId().longValue() == 10L) {
                return false;
            }

            /*
            A estas le falta comprobar que ha parido en los últimos 10 meses y por tanto tiene leche en negativo.
            si no ha parido en los últimos 10 meses ni tiene registros de leche en los últimos 35 días,
             no se puede contar para la producción lechera.
             */
            if (forceSearch || this.getPartosAnimalEnUltimos10Meses().size() > 0 ||
                    this.getAbortosAnimalEnUltimos10Meses().size() > 0 ||
                    this.getRegistrosLecheUltimos35Dias().size() > 0 ||
                    this.getHijosAnimalEnUltimos10Meses().size() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isAbleToProduceMilk() {
        // Without forcing, at least one recent record is required.
        return this.isAbleToProduceMilk(false);
    }

    public List<PartoAnimal> getPartosAnimalEnUltimos10Meses() {
        List<PartoAnimal> partoAnimalList = new ArrayList<>();

        for (PartoAnimal partoAnimal : this.getPartosAnimalesAnimal()) {
            // The ten-month window is 310 days. A calving is kept when
            // DateUtils.diffDaysBetweenToDates from its date to now is below 310.
            if (DateUtils.diffDaysBetweenToDates(partoAnimal.getFecha(), new Date()) < 310) {
                partoAnimalList.add(partoAnimal);
            }
        }

        return partoAnimalList;
    }


    public List<AbortoAnimal> getAbortosAnimalEnUltimos10Meses() {
        List<AbortoAnimal> abortoAnimalList = new ArrayList<>();

        for (AbortoAnimal abortoAnimal : this.getAbortosAnimal()) {
            if (DateUtils.diffDaysBetweenToDates(abortoAnimal.getFecha(), new Date()) < 310) {
                abortoAnimalList.add(abortoAnimal);
            }
        }

        return abortoAnimalList;
    }


    public List<Animal> getHijosAnimalEnUltimos10Meses() {
        List<Animal> hijosAnimalList = new ArrayList<>();

        // Offspring come from AnimalTable.findLastHijosMadreAnimal. Offspring without a birth date
        // are skipped, since they cannot be placed in the window.
        for (Animal hijoAnimal : AnimalTable.getCurrent().findLastHijosMadreAnimal(this.getOid())) {
            if (hijoAnimal.getFechaNacimiento() != null && DateUtils.diffDaysBetweenToDates(hijoAnimal.getFechaNacimiento(), new Date()) < 310) {
                hijosAnimalList.add(hijoAnimal);
            }
        }

        return hijosAnimalList;
    }


    public List<OrdenyoAnimal> getRegistrosLecheUltimos35Dias() {
        List<OrdenyoAnimal> ordenyoAnimalList = new ArrayList<>();

        for (OrdenyoAnimal ordenyoAnimal : this.getOrdenyosAnimal()) {
            // Same filter as the ten-month lists, but with a 35-day window over all milkings.
            if (DateUtils.diffDaysBetweenToDates(ordenyoAnimal.getFecha(), new Date()) < 35) {
                ordenyoAnimalList.add(ordenyoAnimal);
            }
        }

        return ordenyoAnimalList;
    }

    /**
     * Función que nos indica si un animal tiene algún tipo de información de producción, es decir,
     * tiene algún pesaje o un ordeño.
     *
     * @return Verdadero: Si tiene alguna producción. Falso si no tiene ninguna.
     */
    public boolean hasAnyProductionData() {
        // Sums both counts, so one weighing or one milking is enough.
        return getPesosAnimal().size() + getOrdenyosAnimal().size() > 0;
    }

    /**
     * Función que nos indica si un animal tiene algún ordeño.
     *
     * @return True si tiene alguno False si no tiene ninguno.
     */
    public boolean hasOrdenosAnimal() {
        // Looks only at milkings from the last lactation, unlike hasAnyProductionData, which
        // counts all of them.
        return this.getOrdenyosAnimalFromLastLactancia().size() > 0;
    }

    /**
     * Función que nos indica si un animal tiene algún pesaje asociado.
     *
     * @return True si tiene alguno False si no tiene ninguno.
     */
    public boolean hasPesosAnimal() {
        return getPesosAnimalCount() > 0;
    }

    public int getWeightGain() {
        PesoAnimal currentWeight = getCurrentWeight();
        PesoAnimal firstWeight = getFirstWeight();

        // Returns 0 when either weighing is missing. With a single weighing, both queries find the
        // same row and the gain is 0.
        if (currentWeight == null || firstWeight == null) {
            return 0;
        }

        // The float difference is truncated toward zero, so 12.7 kg gives 12.
        return (int) (currentWeight.getPeso() - firstWeight.getPeso());
    }

    public float getWeightDailyGain() {
        PesoAnimal currentWeight = getCurrentWeight();
        PesoAnimal firstWeight = getFirstWeight();

        // Average daily gain is the weight change divided by calendar days between the first and
        // latest weighing. For example, 200 kg to 260 kg over 30 days gives 2.0.
        if (currentWeight == null || firstWeight == null || currentWeight.getOid().equals(firstWeight.getOid())) {
            return 0;
        }

        float weightGain = currentWeight.getPeso() - firstWeight.getPeso();
        int differenceDays = getDaysBetweenDates(firstWeight.getFecha(), currentWeight.getFecha());

        // The zero-day check keeps the float division from yielding Infinity or NaN when both
        // weighings fall on the same calendar day.
        if (weightGain == 0 || differenceDays == 0) {
            return 0;
        }

        return weightGain / differenceDays;
    }

    /**
     * Obtine el ultimo  peso del animal.
     *
     * @return PesoAnimal.
     */
    public PesoAnimal getCurrentWeight() {
        //Creamos el criterio de búsqueda.
        Criteria criteria = new Criteria(PesoAnimalTable.getCurrent());
        //Establecemos la relación con el animal.
        criteria.addInnerJoin(PesoAnimalTable.getCurrent().animalRelationship);
        //Buscamos por el oid del animal.
        criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, getOid());
        //Establecemos el filtro de orden descendente.
        criteria.setOrderBy(PesoAnimalTable.getCurrent().columnFecha, false);
        //Ejecutamos la sentencia.
        return PesoAnimalTable.getCurrent().findOneWithCriteria(criteria);
    }

    /**
     * Obtiene el primer  peso del animal.
     *
     * @return PesoAnimal.
     */
    private PesoAnimal getFirstWeight() {
        // Same query as getCurrentWeight but ascending, so the single row found is the earliest
        // weighing.
        Criteria criteria = new Criteria(PesoAnimalTable.getCurrent());
        criteria.addInnerJoin(PesoAnimalTable.getCurrent().animalRelationship);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, getOid());
        criteria.setOrderBy(PesoAnimalTable.getCurrent().columnFecha, true);
        return PesoAnimalTable.getCurrent().findOneWithCriteria(criteria);
    }

    /**
     * Obtiene el peso de una fecha dada
     *
     * @param datePeso fecha a buscar
     * @return El peso o -1 si no hay ninguno.
     */
    public float getWeightInDate(Date datePeso) {
        PesoAnimal pesoAnimal = PesoAnimalTable.getCurrent().findPesoAnimalInDate(this, datePeso);
        if (pesoAnimal != null) {
            return pesoAnimal.getPeso();
        }
        // -1 marks that no weighing matched, so callers must tell it apart from a real weight.
        return -1;
    }


    /**
     * Obtenemos el listado de pesos ordenados descendentemente o ascendentemente.
     *
     * @param asc Determina si el orden de la consulta es ascendente o descendente.
     * @return El listado de pesos del animal.
     */
    public ArrayList<PesoAnimal> getAnimalWeightsOrdered(boolean asc) {
        Criteria criteria = new Criteria(PesoAnimalTable.getCurrent());
        criteria.addInnerJoin(PesoAnimalTable.getCurrent().animalRelationship);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, getOid());
        criteria.setOrderBy(PesoAnimalTable.getCurrent().columnFecha, asc);
        return PesoAnimalTable.getCurrent().findWithCriteria(criteria);
    }

    /**
     * Obtiene el último peso del animal en kilos
     *
     * @return Float con el último peso en kilos o null si no hay registrado ninguno.
     */
    public Float getLastPesoEnKilos() {
        PesoAnimal pesoAnimal = PesoAnimalTable.getCurrent().findLastPesoAnimal(this);

        if (pesoAnimal != null) {
            return pesoAnimal.getPeso();
        }

        return null;
    }


    public List<OrdenyoAnimal> getOrdenyosAnimalFromLastLactancia() {
        return OrdenyoAnimalTable.getCurrent().findOrdenyosAnimalFromLastLactancia(this);
    }


    /**
     * Devulve los ordeños del último parto. Lo que hace es unificar los ordeños por día en un único ordeño
     * con todo el peso (matainero y vespertino) y todos los litros
     *
     * @return Listado ordenadao de ordeños. 1 por día.
     */

    public List<OrdenyoAnimal> getOrdenyosAnimalFromLastLactanciaOnePerDay() {
        // Merges milkings that share a DATE_FORMAT_NORMAL day into one record per day. The first
        // record of a day is pushed onto the stack, and each later one on that day adds its
        // morning and evening kilos and litres into the stack top. Records for the same day merge
        // only when they are adjacent in the query order.
        List<OrdenyoAnimal> ordenyoAnimalsPerDay = OrdenyoAnimalTable.getCurrent().findOrdenyosAnimalFromLastLactancia(this);

        Stack<OrdenyoAnimal> ordenyoAnimalStack = new Stack<>();

        String fechaStr = null;

        for (OrdenyoAnimal ordenyoActual : ordenyoAnimalsPerDay) {
            if (fechaStr == null || !StaticResources.DATE_FORMAT_NORMAL.format(ordenyoActual.getFecha()).equals(fechaStr)) {
                ordenyoAnimalStack.push(ordenyoActual);
                fechaStr = StaticResources.DATE_FORMAT_NORMAL.format(ordenyoActual.getFecha());
            } else {
                // The merged record is the object returned by the query, changed in place here.
                // Nothing in this method saves it.
                OrdenyoAnimal ordeno = ordenyoAnimalStack.pop();

                // Kilos are summed as int values, so any fraction is dropped.
                ordeno.setKilosManyana(ordeno.getKilosManyana().intValue() + ordenyoActual.getKilosManyana().intValue());
                ordeno.setLitrosManyana(ordeno.getLitrosManyana() + ordenyoActual.getLitrosManyana());

                ordeno.setKilosTarde(ordeno.getKilosTarde().intValue() + ordenyoActual.getKilosTarde().intValue());
                ordeno.setLitrosTarde(ordeno.getLitrosTarde() + ordenyoActual.getLitrosTarde());

                ordenyoAnimalStack.push(ordeno);
            }
        }

        // Stack is a List whose index 0 is the first record pushed, so the result keeps the
        // query's day order.
        return ordenyoAnimalStack;
    }


    public String getNombreComp() {

        // getNombre turns a blank name into a space, so trimming makes it empty and the result
        // becomes "#".
        if (StringUtils.isEmpty(this.getNombre().trim())) {
            return "#";
        }

        return this.getNombre();
    }

    public String getNombreWithCode() {
        // getCodigo is never null, so a blank code and name give ": #".
        return this.getCodigo() + ": " + this.getNombreComp();
    }


    public boolean isGrowing() {
        long currentStatusId = 0;
        // Without a reproductive state, males default to state 6 and females to state 1.
        if (this.getEstadoReproductivo() != null) {
            currentStatusId = this.getEstadoReproductivoId();
        } else {
            if (this.getMacho()) {
                currentStatusId = 6L; //TORTERA
            } else {
                currentStatusId = 1L; //VACIA 120 DIAS
            }
        }

        // Males count as growing in states 6, 11 or 7, and females in states 1, 10 or 2.
        if (this.getMacho()) {
            if (currentStatusId == 6 || currentStatusId == 11 || currentStatusId == 7) {
                return true;
            } else {
                return false;
            }
        } else {
            if (currentStatusId == 1 || currentStatusId == 10 || currentStatusId == 2) {
                return true;
            } else {
                return false;
            }
        }
    }

    public String getDateForReprodState(EstadoReproductivo pRS) {
        String date = "";

        // Calf states use the birth date itself. Every other state adds its numeroDias, or 0 when
        // unset, to the birth date.
        if (pRS.getOid() == EstadoReproductivo.TERNERA || pRS.getOid() == EstadoReproductivo.TERNERO) {
            date = StaticResources.DATE_FORMAT_NUMERIC.format(this.getFechaNacimiento());
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(this.getFechaNacimiento());
            int nDays = (pRS.getNumeroDias() != null ? pRS.getNumeroDias() : 0); // valor de 'Dias'

            // A day of year past the year's end rolls into the next year, because Calendar is
            // lenient by default. For example, day 360 plus 30 in a 365-day year lands on 25
            // January.
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + nDays);
            date = StaticResources.DATE_FORMAT_NUMERIC.format(cal.getTime());
        }
        return date;
    }

    public ArrayList<Object> getPartosAbortosOrderedByDate() {
        ArrayList<Object> parts = new ArrayList<>();
        // Builds one timeline of calvings, offspring births and abortions.
        parts.addAll(PartoAnimalTable.getCurrent().findAllForAnimal(this.getOid()));
        List<Animal> hijosList = AnimalTable.getCurrent().findLastHijosMadreAnimal(this.getOid());

        // An offspring is skipped when a calving's first born animal, or an offspring already
        // added, has the same code, so each birth appears once.
        for (Animal hijoList : hijosList) {

            boolean finded = false;

            for (Object animalAnimalParts : parts) {
                if (animalAnimalParts instanceof PartoAnimal) {
                    PartoAnimal partoAnimal = (PartoAnimal) animalAnimalParts;
                    if (partoAnimal.getAnimalesParto() != null && !partoAnimal.getAnimalesParto().isEmpty() && partoAnimal.getAnimalesParto().get(0).getCodigo().equals(hijoList.getCodigo())) {
                        finded = true;
                        break;
                    }
                } else if (((Animal) animalAnimalParts).getCodigo().equals(hijoList.getCodigo())) {
                    finded = true;
                    break;
                }
            }

            if (!finded) {
                parts.add(hijoList);
            }
        }

        // Abortions are added after the de-duplication, so they are never compared with offspring.
        parts.addAll(AbortoAnimalTable.getCurrent().findAllForAnimal(this.getOid()));
        // Each element's date is read according to its type. A null date sorts last.
        Collections.sort(parts, (o1, o2) -> {
            Date date1 = (o1 instanceof PartoAnimal) ? ((PartoAnimal) o1).getFecha() : ((o1 instanceof AbortoAnimal) ? ((AbortoAnimal) o1).getFecha() : ((Animal) o1).getFechaNacimiento());
            Date date2 = (o2 instanceof PartoAnimal) ? ((PartoAnimal) o2).getFecha() : ((o2 instanceof AbortoAnimal) ? ((AbortoAnimal) o2).getFecha() : ((Animal) o2).getFechaNacimiento());

            if (date1 == null || date2 == null) {
                // A null date sorts after any dated element, two nulls tie, and dated elements run
                // newest first.
                return (date1 == null ? 1 : 0) - (date2 == null ? 1 : 0);
            }
            return date2.compareTo(date1);
        });
        return parts;
    }

    public Float getGananciaAnimalTotal() {
        // The newest weighing's stored total is returned, not a value recomputed the way
        // getWeightGain does it.
        PesoAnimal pesoAnimal = PesoAnimalTable.getCurrent().findLastPesoAnimal(this);

        if (pesoAnimal == null) {
            return null;
        }

        return pesoAnimal.getGananciaAnimalTotal();
    }

    public List<LactanciaAnimal> getLactanciasAnimalSortDate() {
        List<LactanciaAnimal> lactanciaAnimalList = this.getLactanciasAnimal();

        // Sorts the list that getLactanciasAnimal returns, without copying it, newest date first.
        // Multiplying by -1 reverses the ascending comparison.
        Collections.sort(lactanciaAnimalList, (o1, o2) -> o1.getFecha().compareTo(o2.getFecha()) * -1);
        return lactanciaAnimalList;
    }

    public int getNumeroDiasAbiertos() {
        Log.d("ANIMAL_DEBUG", "getNumeroDiasAbiertos");

        // Element 0 of the timeline is the newest event because of its descending sort.
        ArrayList<Object> animalAnimalParts = getPartosAbortosOrderedByDate();

        if (animalAnimalParts.size() == 0) {
            return 0;
        }

        Date lastEventDate = null;
        Object lastAnimalPart = animalAnimalParts.get(0);


        // Each event type keeps its date in a different getter: a calving or abortion uses
        // getFecha, and an offspring uses its birth date.
        if (lastAnimalPart instanceof PartoAnimal) {
            Log.d("ANIMAL_DEBUG", "si");
            lastEventDate = ((PartoAnimal) lastAnimalPart).getFecha();
            Log.d("ANIMAL_DEBUG", "FECHA PARTO " + lastEventDate);
        } else if (lastAnimalPart instanceof AbortoAnimal) {
            lastEventDate = ((AbortoAnimal) lastAnimalPart).getFecha();
            Log.d("ANIMAL_DEBUG", "FECHA PARTO23 " + lastEventDate);
        } else if (lastAnimalPart instanceof Animal) {
            Log.d("ANIMAL_DEBUG", "else si2");

            lastEventDate = (Date) ((Animal) lastAnimalPart).getFechaNacimiento();
            Log.d("ANIMAL_DEBUG", "FECHA DE NACIMIENTO " + lastEventDate);

        } else {
            return 0;
        }

        // An event without a date cannot start a count.
        if (lastEventDate == null) {
            return 0;
        }

        //Comprobamos que no esté gestante
        Criteria criteria = new Criteria(ChequeoAnimalTable.getCurrent());
        // A check after the event with cargada true means she is pregnant again, so there are no
        // open days.
        criteria.addWhereEquals(ChequeoAnimalTable.getCurrent().columnAnimalId, getOid());
        criteria.addWhereGreatThan(ChequeoAnimalTable.getCurrent().columnFecha, lastEventDate);
        criteria.addWhereEquals(ChequeoAnimalTable.getCurrent().columnCargada, true);
        criteria.addOrderBy(ChequeoAnimalTable.getCurrent().columnFecha, false);

        ChequeoAnimal lastChequeo = ChequeoAnimalTable.getCurrent().findOneWithCriteria(criteria);

        if (lastChequeo != null) {
            return 0;
        }

        Log.d("ANIMAL_DEBUG", "FECHA DE NACIMIENTO COMPARAEIO  " + lastEventDate);
        // Otherwise, open days are the days from the event to now as counted by DateUtils. For
        // example, an abortion 50 days ago with no pregnant check gives 50.
        return DateUtils.diffDaysBetweenToDates(lastEventDate, new Date());
    }

    public Date getFechaProximoParto() {
        // Only inseminations after the latest calving count. When there is no calving, the latest
        // insemination of any date is used.
        Criteria criteria = new Criteria(PartoAnimalTable.getCurrent());
        criteria.addWhereEquals(PartoAnimalTable.getCurrent().columnAnimalId, getOid());
        criteria.setOrderBy(PartoAnimalTable.getCurrent().columnFecha, false);

        PartoAnimal partoAnimal = PartoAnimalTable.getCurrent().findOneWithCriteria(criteria);

        Criteria criteriaInseminacion = new Criteria(InseminacionAnimalTable.getCurrent());
        criteriaInseminacion.addWhereEquals(InseminacionAnimalTable.getCurrent().columnAnimalId, this.getOid());

        if (partoAnimal != null) {
            criteriaInseminacion.addWhereGreatThan(InseminacionAnimalTable.getCurrent().columnFecha, partoAnimal.getFecha());
        }
        criteriaInseminacion.setOrderBy(InseminacionAnimalTable.getCurrent().columnFecha, false);

        InseminacionAnimal inseminacionAnimal = InseminacionAnimalTable.getCurrent().findOneWithCriteria(criteriaInseminacion);

        // Returns null when no qualifying insemination exists.
        if (inseminacionAnimal == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inseminacionAnimal.getFecha());
        // Month 9 steps ahead rolls into the next year on a lenient Calendar, so 15 May gives 15
        // February. Day overflow also rolls, so 31 May gives 2 or 3 March.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 9);
        return calendar.getTime();
    }

    public Animal getPosiblePadre() {
        InseminacionAnimal inseminacionAnimal = InseminacionAnimalTable.getCurrent().findLastInseminacionAnimal(this.getOid());

        // Returns null both when there is no insemination and when the latest one has no bull.
        if (inseminacionAnimal == null || inseminacionAnimal.getToro() == null) {
            return null;
        }


        return inseminacionAnimal.getToro();

    }

    @Override
    public Float getPesoCompra() {
        Float precioCompra = super.getPesoCompra();
        // A null stored value becomes 0f, so callers cannot tell an unset purchase weight from
        // zero.
        if (precioCompra != null) {
            return precioCompra;
        }
        return 0f;
    }
}
