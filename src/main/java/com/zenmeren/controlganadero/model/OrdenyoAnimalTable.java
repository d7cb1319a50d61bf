package com.zenmeren.controlganadero.model;

import android.util.Log;

import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.utils.DateUtils;
import com.zenmeren.controlganadero.utils.GenericUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Stack;

/**
 * Farm queries join milking to animal to finca, filter by the selected farm, and only count
 * animals whose columnInFinca is true.
 */
public class OrdenyoAnimalTable extends BaseOrdenyoAnimalTable {


	/**
	 * Set by the constructor; getCurrent returns null until an instance exists.
	 */
	private static OrdenyoAnimalTable CURRENT;
	
	public static OrdenyoAnimalTable getCurrent(){
	   return CURRENT;
	}
	
	public OrdenyoAnimalTable(){
	   CURRENT = this;
	}


    /**
     * Método para obtener todas las ordeñas dadas de alta en la finca selecciondada. Limitadas por el maximo número de registros configurado.
     * @return
     */
    public List<OrdenyoAnimal> findAllInCurrentFarm() {
        Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
        criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
        criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        // Newest first, so the row limit keeps the most recent milkings.
        criteria.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);
        criteria.addLimit(AppInfoTable.getCurrentAppInfo().getNumeroMaximoFilasProduccionLeche());

        return OrdenyoAnimalTable.getCurrent().findWithCriteria(criteria);
    }



    /**
     * Método para obtener el total de ordeñas de hoy en la finca selecciondada, independientemente del máximo de registros a mostrar configurado.
     * @return
     */
    public int countTodayInCurrentFarm() {
        // Obtenemos día de hoy en formato dateInicio
        Calendar dateInicio = Calendar.getInstance();
        // Truncating to local midnight makes the range [today 00:00, tomorrow 00:00), so the whole
        // day is included and nothing from tomorrow.
        dateInicio.set(Calendar.HOUR_OF_DAY, 0);
        dateInicio.set(Calendar.MINUTE, 0);
        dateInicio.set(Calendar.SECOND, 0);
        dateInicio.set(Calendar.MILLISECOND, 0);
        // Obtenemos día de hoy en formato dateFin (un día más que dateInicio)
        Calendar dateFin = (Calendar) dateInicio.clone();
        dateFin.add(Calendar.DAY_OF_MONTH, 1);

        Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
        criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
        criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        // The start is inclusive and the end exclusive, so a record at exactly 00:00 tomorrow is
        // not counted.
        criteria.addWhereGreatEqualsThan(OrdenyoAnimalTable.getCurrent().columnFecha, dateInicio.getTime());
        criteria.addWhereLessThan(OrdenyoAnimalTable.getCurrent().columnFecha, dateFin.getTime());

        // No addLimit here, so the count covers every record of the day, not just the displayed
        // rows.
        return getCurrent().countWithCriteria(criteria);
    }

    /**
     * Litros producidos hoy en finca actual
     * @return
     */
    public double countTodayLitresInCurrentFarm() {
        final Calendar dateInicio = Calendar.getInstance();
        dateInicio.set(Calendar.HOUR_OF_DAY, 0);
        dateInicio.set(Calendar.MINUTE, 0);
        dateInicio.set(Calendar.SECOND, 0);
        dateInicio.set(Calendar.MILLISECOND, 0);
        final Calendar dateFin = (Calendar) dateInicio.clone();
        dateFin.add(Calendar.DAY_OF_MONTH, 1);
        Log.d("ORDENYO", countBetweenDatesInFarm(dateInicio.getTime(), dateFin.getTime())+" ----");
        return countBetweenDatesInFarm(dateInicio.getTime(), dateFin.getTime());
    }

    /**
     * Litros producidos ayer en finca actual
     * @return
     */
    public double countYesterdayLitresInCurrentFarm() {
        final Calendar dateInicio = Calendar.getInstance();
        dateInicio.set(Calendar.HOUR_OF_DAY, 0);
        dateInicio.set(Calendar.MINUTE, 0);
        dateInicio.set(Calendar.SECOND, 0);
        dateInicio.set(Calendar.MILLISECOND, 0);
        final Calendar dateFin = (Calendar) dateInicio.clone();
        // dateFin is moved one day back and passed as the start, with today's midnight as the end,
        // giving [yesterday 00:00, today 00:00).
        dateFin.add(Calendar.DAY_OF_MONTH, -1);
        return countBetweenDatesInFarm(dateFin.getTime(), dateInicio.getTime());
    }

    /**
     * Retorna total de litros producidos en el mes anterior
     * @return double
     */
    public double countLastMonthLitresInCurrentFarm() {
        final Calendar dateInicio = Calendar.getInstance();
        dateInicio.set(Calendar.HOUR_OF_DAY, 0);
        dateInicio.set(Calendar.MINUTE, 0);
        dateInicio.set(Calendar.SECOND, 0);
        dateInicio.set(Calendar.MILLISECOND, 0);
        // The day is set to 1 before stepping back a month, e.g. 15 May gives [1 April, 1 May).
        dateInicio.set(Calendar.DAY_OF_MONTH, 1);
        dateInicio.add(Calendar.MONTH, -1);
        final Calendar dateFin = (Calendar) dateInicio.clone();
        dateFin.add(Calendar.MONTH, 1);
        return countBetweenDatesInFarm(dateInicio.getTime(), dateFin.getTime());
    }

    /**
     * Retorna total de litros producidos en la quincena anterior en finca actual
     * @return double
     */
    public double countLastFortnightInCurrentFarm() {
        // Calcular fecha inicio
        Calendar dateInicio = Calendar.getInstance();
        dateInicio.set(Calendar.HOUR_OF_DAY, 0);
        dateInicio.set(Calendar.MINUTE, 0);
        dateInicio.set(Calendar.SECOND, 0);
        dateInicio.set(Calendar.MILLISECOND, 0);
        // Half-month ranges: on 10 May this gives [16 April, 1 May), and on 20 May it gives [1
        // May, 16 May).
        if (dateInicio.get(Calendar.DAY_OF_MONTH) <= 15) {
            // Si hoy estamos entre los días 1 y 15 cogemos desde el día 16 del mes anterior
            dateInicio.add(Calendar.MONTH, -1);
            // The month is stepped back before the day is set to 16, so a 31st never has to exist
            // in the earlier month.
            dateInicio.set(Calendar.DAY_OF_MONTH, 16);
        } else {
            // Si hoy estamos entre los días 16 y 31, cogemos desde el día 1 de este mes
            dateInicio.set(Calendar.DAY_OF_MONTH, 1);
        }

        // Calcular fecha fin (excluida)
        Calendar dateFin = Calendar.getInstance();
        dateFin.set(Calendar.HOUR_OF_DAY, 0);
        dateFin.set(Calendar.MINUTE, 0);
        dateFin.set(Calendar.SECOND, 0);
        dateFin.set(Calendar.MILLISECOND, 0);
        if (dateFin.get(Calendar.DAY_OF_MONTH)<=15){
            // Si hoy estamos entre los días 1 y 15 el rango termina el día 1 de este mes.
            dateFin.set(Calendar.DAY_OF_MONTH, 1);
        } else{
            // Si hoy estamos entre los días 16 y 31 el rango termina el día 16 de este mes.
            dateFin.set(Calendar.DAY_OF_MONTH, 16);
        }

        return countBetweenDatesInFarm(dateInicio.getTime(), dateFin.getTime());
    }

    /**
     * Litros de la semana anterior a la actual en finca actual.
     * @return
     */
    public double countLastWeekLitresInCurrentFarm() {
        final Calendar dateInicio = Calendar.getInstance();
        dateInicio.set(Calendar.HOUR_OF_DAY, 0);
        dateInicio.set(Calendar.MINUTE, 0);
        dateInicio.set(Calendar.SECOND, 0);
        dateInicio.set(Calendar.MILLISECOND, 0);

        // Every case lands on the Sunday eight days before this week's Monday, e.g. Wednesday the
        // 12th and Sunday the 16th both give the 2nd.
        switch (dateInicio.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -8);
                break;
            case Calendar.TUESDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -9);
                break;
            case Calendar.WEDNESDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -10);
                break;
            case Calendar.THURSDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -11);
                break;
            case Calendar.FRIDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -12);
                break;
            case Calendar.SATURDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -13);
                break;
            case Calendar.SUNDAY:
                dateInicio.add(Calendar.DAY_OF_MONTH, -14);
                break;
        }
        // The week starts on the Monday after that Sunday.
        dateInicio.add(Calendar.DAY_OF_MONTH, 1);
        final Calendar dateFin = (Calendar) dateInicio.clone();
        // The end is exclusive: start Monday the 3rd gives Monday the 10th, so records from the
        // 3rd through the 9th are summed.
        dateFin.add(Calendar.DAY_OF_MONTH, 7);

        return countBetweenDatesInFarm(dateInicio.getTime(), dateFin.getTime());
    }

    /**
     * Método que saca la suma de litros (mañana y tarde) de los animales en la finca seleccionada entre las fechas indicadas
     *
     * @return
     */
    public double countBetweenDatesInFarm(Date dateInicio, Date dateFin) {
        // dateInicio is inclusive and dateFin exclusive, and no row limit applies, so every
        // matching record is summed.
        Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
        criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
        criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        criteria.addWhereGreatEqualsThan(OrdenyoAnimalTable.getCurrent().columnFecha, dateInicio);
        criteria.addWhereLessThan(OrdenyoAnimalTable.getCurrent().columnFecha, dateFin);

        ArrayList<OrdenyoAnimal> ordenyoAnimals = OrdenyoAnimalTable.getCurrent().findWithCriteria(criteria);

        double totalLitros = 0;

        for (OrdenyoAnimal ordenyo : ordenyoAnimals) {
            float litrosManyana = ordenyo.getLitrosManyana()!=null?ordenyo.getLitrosManyana():0;
            float litrosTarde = ordenyo.getLitrosTarde()!=null?ordenyo.getLitrosTarde():0;
            // The sum is kept as a double and passed through GenericUtils.formatDecimal before it
            // is returned.
            totalLitros += litrosManyana + litrosTarde;
        }

        return GenericUtils.formatDecimal(totalLitros);
    }

    /**
     * Método que saca la suma de litros (mañana y tarde) de los animales en la finca seleccionada
     *
     * @return
     */
    public int countLitresInCurrentFarm() {
        // No date filter and no row limit, so this covers every milking of the farm's current
        // animals.
        Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
        criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
        criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);


        ArrayList<OrdenyoAnimal> ordenyoAnimals = OrdenyoAnimalTable.getCurrent().findWithCriteria(criteria);

        double totalLitros = 0;

        for (OrdenyoAnimal ordenyo : ordenyoAnimals) {
            float litrosManyana = ordenyo.getLitrosManyana()!=null?ordenyo.getLitrosManyana():0;
            float litrosTarde = ordenyo.getLitrosTarde()!=null?ordenyo.getLitrosTarde():0;
            totalLitros += litrosManyana + litrosTarde;
        }

        return (int) totalLitros;
    }

    /**
     * Método que saca la suma de kilos de concentrado (mañana y tarde) de los animales en la finca seleccionada
     *
     * @return
     */
    public int countTotalConcentratedInCurrentFarm() {
        Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
        criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
        criteria.addInnerJoin(AnimalTable.getCurrent().fincaRelationship);
        criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);


        ArrayList<OrdenyoAnimal> ordenyoAnimals = OrdenyoAnimalTable.getCurrent().findWithCriteria(criteria);

        int totalKilos = 0;

        for (OrdenyoAnimal ordenyo : ordenyoAnimals) {
            // getTotalConcentrado counts missing morning or afternoon kilos as 0.
            totalKilos += ordenyo.getTotalConcentrado();
        }

        return totalKilos;
    }

    /**
     * Método que devuelve las ordeñas para el animal en la última lactancia.
     */
    public List<OrdenyoAnimal> findOrdenyosAnimalFromLastLactancia(Animal animal){

        // The latest lactation is the one with the most recent fecha, and findOneWithCriteria
        // takes the first row of this descending order.
        Criteria criteriaLactancia = new Criteria(LactanciaAnimalTable.getCurrent());
        criteriaLactancia.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        criteriaLactancia.setOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);

        LactanciaAnimal lactanciaAnimal = LactanciaAnimalTable.getCurrent().findOneWithCriteria(criteriaLactancia);

        ArrayList<OrdenyoAnimal> ordenyosAnimal = new ArrayList<OrdenyoAnimal>();
        // An animal with no lactation gets an empty list, never null.
        if(lactanciaAnimal != null){
            Criteria criteriaOrdenyos = new Criteria(OrdenyoAnimalTable.getCurrent());
            criteriaOrdenyos.addWhereEquals(OrdenyoAnimalTable.getCurrent().columnLactanciaAnimalId, lactanciaAnimal.getOid());
            criteriaOrdenyos.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);

            ordenyosAnimal = OrdenyoAnimalTable.getCurrent().findWithCriteria(criteriaOrdenyos);
        }

        return ordenyosAnimal;
    }

    /**
     * Método que devuelve las ordeñas para la lactanciaAnimal indicada
     */
    public List<OrdenyoAnimal> findOrdenyosAnimalFromLactanciaAnimal(LactanciaAnimal lactanciaAnimal){

        ArrayList<OrdenyoAnimal> ordenyosAnimal = new ArrayList<OrdenyoAnimal>();
        // A null lactation gives an empty list, never null.
        if(lactanciaAnimal != null){
            Criteria criteriaOrdenyos = new Criteria(OrdenyoAnimalTable.getCurrent());
            criteriaOrdenyos.addWhereEquals(OrdenyoAnimalTable.getCurrent().columnLactanciaAnimalId, lactanciaAnimal.getOid());
            criteriaOrdenyos.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);

            ordenyosAnimal = OrdenyoAnimalTable.getCurrent().findWithCriteria(criteriaOrdenyos);
        }

        return ordenyosAnimal;
    }

    /**
     * Método que devuelve las ordeñas para la lactanciaAnimal indicada, sumando en una sola las del mismo día.
     */
    public List<OrdenyoAnimal> findOrdenyosAnimalFromLactanciaAnimalOnePerDay(LactanciaAnimal lactanciaAnimal) {
        // Same-day merging relies on this list being newest first, so records of one day are
        // adjacent; each record is compared only with the day of the previous one.
        List<OrdenyoAnimal> ordenyosLista = findOrdenyosAnimalFromLactanciaAnimal(lactanciaAnimal);
        Stack<OrdenyoAnimal> ordenyoAnimals = new Stack<OrdenyoAnimal>();

        String actualDate = null;
        String lastDate = null;
        for(OrdenyoAnimal o: ordenyosLista){
            // Two records count as the same day when their DATE_FORMAT_NORMAL strings are equal.
            actualDate = StaticResources.DATE_FORMAT_NORMAL.format(o.getFecha());
            if(lastDate == null || !actualDate.equals(lastDate)){
                ordenyoAnimals.push(o);
                lastDate = actualDate;
            }else{
                // Sums are written into the first record of that day through its setters, and
                // later same-day records are dropped, e.g. morning litres 5 and 3 become one
                // record with 8.
                OrdenyoAnimal last = ordenyoAnimals.pop();
                last.setKilosManyana((last.getKilosManyana()!=null?last.getKilosManyana():0) + (o.getKilosManyana()!=null?o.getKilosManyana():0));
                last.setLitrosManyana((last.getLitrosManyana()!=null?last.getLitrosManyana():0) + (o.getLitrosManyana()!=null?o.getLitrosManyana():0));
                last.setKilosTarde((last.getKilosTarde()!=null?last.getKilosTarde():0) + (o.getKilosTarde()!=null?o.getKilosTarde():0));
                last.setLitrosTarde((last.getLitrosTarde()!=null?last.getLitrosTarde():0) + (o.getLitrosTarde()!=null?o.getLitrosTarde():0));
                ordenyoAnimals.push(last);
            }
        }
        // Stack iterates in push order, so the result keeps the newest-day-first order of the
        // input.
        return ordenyoAnimals;
    }

    /**
     * Return true if the vaca has ordeña en la fecha indicada
     * @param vaca
     * @param date
     * @return
     */
    public boolean hasOrdenyAnimal(Animal vaca, Date date){

        return findOrdenyoAnimal(vaca, date) == null? false:true;
    }

    /**
     * Return the ordeña of the vaca en la fecha indicada, or null if there is none
     * @param vaca
     * @param date
     * @return
     */
    public OrdenyoAnimal findOrdenyoAnimal(Animal vaca, Date date){

        // Filters only by animal and day, not by farm; if several records fall on that day, the
        // newest is returned.
        Criteria criteria = new Criteria(OrdenyoAnimalTable.getCurrent());
        criteria.addInnerJoin(OrdenyoAnimalTable.getCurrent().animalRelationship);
        criteria.addWhereGreatEqualsThan(OrdenyoAnimalTable.getCurrent().columnFecha, DateUtils.getStartDayDate(date));
        criteria.addWhereLessThan(OrdenyoAnimalTable.getCurrent().columnFecha, DateUtils.getEndDayDate(date));
        criteria.addWhereEquals(AnimalTable.getCurrent().columnOid, vaca.getOid());
        criteria.setOrderBy(OrdenyoAnimalTable.getCurrent().columnFecha, false);

        return OrdenyoAnimalTable.getCurrent().findOneWithCriteria(criteria);
    }

}
