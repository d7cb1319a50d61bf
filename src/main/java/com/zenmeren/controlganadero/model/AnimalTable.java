/*
 * Builds the animal queries for the farm chosen in ControlGanaderoApplicationCache. Each query
 * starts from a farm filter, usually the in-farm flag, and often a sale-state and death filter,
 * and then either returns the rows or counts them. Lists shown by name go through sortAnimals,
 * which puts favourites from AnimalFavoritoTable first and then sorts by name. As with the other
 * tables, the static methods depend on CURRENT being set by the constructor.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.criteria.Criterion;
import com.zenmeren.mdf.criteria.CriterionOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimalTable extends BaseAnimalTable {

	/**
	 * The most recently constructed instance; static helpers fail with a NullPointerException
	 * until one exists.
	 */
	private static AnimalTable CURRENT;

	public static AnimalTable getCurrent() {
		return CURRENT;
	}

	public AnimalTable() {
		CURRENT = this;
	}

	/**
	 * New animals start in the selected farm, present in it, and with automatic rather than manual
	 * reproductive state.
	 */
	@Override
	public Animal createNewObject() {
		Animal object = new Animal();
		object.setFinca(FincaTable.getSelectedFarm());
		object.setInFinca(true);
		object.setManualReproductiveState(false);
		return object;
	}

	/**
	 * Code that calls the inherited findAll gets only animals of the selected farm. That includes
	 * animals whose in-farm flag is false, because findAllCurrentFarm has no such filter.
	 */
	@Override
	public ArrayList<Animal> findAll() {
		return findAllCurrentFarm();
	}

	/**
	 * Counts every animal flagged as in its farm, with no filter on the selected farm.
	 */
	public int countAnimalsInFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * The database orders by name, but sortAnimals then reorders the list so that favourites come
	 * first.
	 */
	public static ArrayList<Animal> findAllInCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.setOrderBy(getCurrent().columnNombre, true);
		ArrayList<Animal> animalsOfFarm = getCurrent().findWithCriteria(criteria);

		getCurrent().sortAnimals(animalsOfFarm);
		return animalsOfFarm;
	}

	/**
	 * Keeps animals present in the selected farm that have no sale state or the "in sale" state,
	 * and whose health state is not the deceased id.
	 */
	public static ArrayList<Animal> findAllInCurrentFarmExcludingSoldAndDeath() {		
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);

		// The OR group is added as a single where clause, so it is ANDed with the farm and
		// presence filters.
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		orCriterionEstadoVentaAnimal.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(orCriterionEstadoVentaAnimal);

		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);

		criteria.setOrderBy(getCurrent().columnNombre, true);
		ArrayList<Animal> animalsOfFarm = getCurrent().findWithCriteria(criteria);

		getCurrent().sortAnimals(animalsOfFarm);
		return animalsOfFarm;
	}

	/**
	 * Wider than the previous method: any sale state except sold is accepted, and health state is
	 * not checked.
	 */
	public static ArrayList<Animal> findAllInCurrentFarmNotSold() {		
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.setOrderBy(getCurrent().columnNombre, true);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		// The explicit null operand admits animals with no sale state at all.
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(orCriterionEstadoVentaAnimal);	
		ArrayList<Animal> animalsOfFarm = getCurrent().findWithCriteria(criteria);

		getCurrent().sortAnimals(animalsOfFarm);
		return animalsOfFarm;
	}
	
	/**
	 * Applies the same sale and health filters as findAllInCurrentFarmExcludingSoldAndDeath, and
	 * also drops animals whose lot is an empty string. The lot ordering from the database is kept,
	 * because sortAnimals is not applied here.
	 */
	public static ArrayList<Animal> findAllCurrentFarmOrderedByBatchNum() {		
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		orCriterionEstadoVentaAnimal.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		criteria.addWhereNotEquals(getCurrent().columnLote, "");
		criteria.setOrderBy(getCurrent().columnLote, true);
		
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Has no presence, sale or health filter, so animals that have left the farm are also
	 * returned.
	 */
	public static ArrayList<Animal> findAllCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.setOrderBy(getCurrent().columnNombre, true);
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		ArrayList<Animal> allAnimalsInFarm = getCurrent().findWithCriteria(criteria);

		getCurrent().sortAnimals(allAnimalsInFarm);
		return allAnimalsInFarm;
	}

	/**
	 * Spans every farm; the result list is filled in place by fillArrayObjectsWithCriteria and
	 * then sorted.
	 */
	public static ArrayList<Animal> findAllAnimals() {
		ArrayList<Animal> allAnimals = new ArrayList<Animal>();

		Criteria criteria = new Criteria(getCurrent());
		criteria.setOrderBy(getCurrent().columnNombre, true);
		getCurrent().fillArrayObjectsWithCriteria(criteria, allAnimals);

		getCurrent().sortAnimals(allAnimals);
		return allAnimals;
	}
	
	/**
	 * Lists of zero or one element skip sorting, which avoids the favourite lookups. Each
	 * comparison calls isFavorite twice, so each comparison runs two favourites queries.
	 */
	private void sortAnimals(List<Animal> allAnimals) {
		if(allAnimals != null && allAnimals.size() > 1) {
			Collections.sort(allAnimals, (animal1, animal2) -> {
				boolean animal1IsFavorite = AnimalFavoritoTable.isFavorite(animal1);
				boolean animal2IsFavorite = AnimalFavoritoTable.isFavorite(animal2);
				
				// Favourite status decides first: a favourite named "Zeta" sorts before a
				// non-favourite named "Alpha".
				if(animal1IsFavorite && !animal2IsFavorite) {
					return -1;
				} else if(!animal1IsFavorite && animal2IsFavorite) {
					return 1;
				}
				
				// Among animals with equal favourite status, blank or whitespace-only names go
				// after non-blank ones.
				if(StringUtils.isEmpty(StringUtils.getStringNullSafe(animal1.getNombre()).trim()) && !StringUtils.isEmpty(StringUtils.getStringNullSafe(animal2.getNombre()).trim())) {
					return 1;
				}
				if(StringUtils.isEmpty(StringUtils.getStringNullSafe(animal2.getNombre()).trim()) && !StringUtils.isEmpty(StringUtils.getStringNullSafe(animal1.getNombre()).trim())) {
					return -1;
				}
				// Trimmed names are compared upper-cased, so "beta", "", "Alpha" ends up as
				// "Alpha", "beta", "". Two blank names compare equal, and Collections.sort is
				// stable, so ties keep the database order.
				return StringUtils.getStringNullSafe(animal1.getNombre()).trim().toUpperCase().compareTo(StringUtils.getStringNullSafe(animal2.getNombre()).trim().toUpperCase());
			});
		}
	}

	public static Animal getById(long oid) {
		return getCurrent().findOneWithColumn(getCurrent().columnOid, oid);
	}

	/**
	 * Starts from the not-sold list, which is already sorted. It then filters in memory: the
	 * animal must be able to produce milk, must not report itself as sold, and its health state
	 * must not report death. Null states pass. The LinkedList keeps the sorted order.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk() {
		List<Animal> animals = new LinkedList<Animal>();

		List<Animal> animalsFromCurrentFarm = findAllInCurrentFarmNotSold();
		for (Animal animal : animalsFromCurrentFarm) {
			if (animal.isAbleToProduceMilk() && (animal.getEstadoVentaAnimal() == null || !animal.getEstadoVentaAnimal().isVendido())
					&& (animal.getEstadoSalud() == null || !animal.getEstadoSalud().isDead())) {
				animals.add(animal);
			}
		}

		return animals;
	}

	/**
	 * Females present in the selected farm that have no sale state or the "in sale" state and are
	 * not in the deceased health state. The result is not re-sorted.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreFemale() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, false);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		orCriterionEstadoVentaAnimal.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Defaults to leaving out sold animals and dead animals.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreMale() {
		return getAllAnimalsFromCurrentFarmThatAreMale(false, true);
	}

	/**
	 * Filters on the animal's own farm id column instead of joining the farm table. When
	 * includeSold is true, no sale-state condition is added at all. When excludeDead is false,
	 * dead animals are included.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreMale(boolean includeSold, boolean excludeDead) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeSold) {
			Criterion orCriterionEstadoVentaAnimal = new Criterion();
			orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
			orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
			orCriterionEstadoVentaAnimal.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
			criteria.addWhere(orCriterionEstadoVentaAnimal);
		}
		if (excludeDead) {
			criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		}
		
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Here death is judged by an empty death date rather than by health state, and the only
	 * animals excluded by sale state are those marked sold.
	 */
	public int countFromCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * Same filters as countFromCurrentFarm, limited to males.
	 */
	public int countMaleInCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		return getCurrent().countWithCriteria(criteria);
	}

	public ArrayList<Animal> findAllMalesInCurrentFarm() {
		return findAllMalesInCurrentFarm(false);
	}

	/**
	 * Without includeDead, animals with a death date are left out; sold animals are always left
	 * out.
	 */
	public ArrayList<Animal> findAllMalesInCurrentFarm(boolean includeDead) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeDead) {
			criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		}
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Same filters as countFromCurrentFarm, limited to females.
	 */
	public int countFemaleFromCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, false);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * Defaults to leaving out sold animals and animals with a death date.
	 */
	public int countReproductiveStateInCurrentFarm(long idEstadoReproductivo) {
		return countReproductiveStateInCurrentFarm(idEstadoReproductivo, true, false);
	}

	/**
	 * Inner joins both the farm and the reproductive state, so animals with no reproductive state
	 * are never counted.
	 */
	public int countReproductiveStateInCurrentFarm(long idEstadoReproductivo, boolean excludeSold, boolean includeDead) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addInnerJoin(getCurrent().estadoReproductivoRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(EstadoReproductivoTable.getCurrent().columnOid, idEstadoReproductivo);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeDead) {
			criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		}
		if (excludeSold) {
			Criterion orCriterionEstadoVentaAnimal = new Criterion();
			orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
			orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
			orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
			criteria.addWhere(orCriterionEstadoVentaAnimal);
		}
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * Uses the fixed filters of the one-argument count, but returns the animals instead of a
	 * count.
	 */
	public ArrayList<Animal> getAnimalsForReproductiveStateInCurrentFarm(long idEstadoReproductivo) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addInnerJoin(getCurrent().estadoReproductivoRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(EstadoReproductivoTable.getCurrent().columnOid, idEstadoReproductivo);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		Criterion orCriterionEstadoVentaAnimal = new Criterion();
		orCriterionEstadoVentaAnimal.setOperator(CriterionOperator.OR);
		orCriterionEstadoVentaAnimal.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		orCriterionEstadoVentaAnimal.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(orCriterionEstadoVentaAnimal);
		return getCurrent().findWithCriteria(criteria);
	}

	public int countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra() {
		// reproductive states 9 and 3 (vacia / vacia orra)
		ArrayList<Animal> animalsVaciaAndVaciaOrra = new ArrayList<Animal>(getAnimalsForReproductiveStateInCurrentFarm(EstadoReproductivo.VACIA));
		// The two lists are joined in one list before counting.
		animalsVaciaAndVaciaOrra.addAll(getAnimalsForReproductiveStateInCurrentFarm(EstadoReproductivo.VACIA_ORRA));

		int returnValue = 0;
		// Only animals with no milk records in the last 35 days are counted. For example, four
		// matching animals, one of which has a recent record, give 3.
		for (Animal animal : animalsVaciaAndVaciaOrra) {
			if (animal.getRegistrosLecheUltimos35Dias().isEmpty()) {
				returnValue++;
			}
		}

		return returnValue;
	}

	/**
	 * Ids of animals outside the selected farm are silently dropped; presence, sale and death are
	 * not checked.
	 */
	public List<Animal> findAllWithId(ArrayList<Long> animalIds) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereInListLong(getCurrent().columnOid, animalIds);
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Searches every farm for children of the given mother. It orders by death date with the flag
	 * false, the opposite of the true flag used for the name orderings.
	 */
	public List<Animal> findLastHijosMadreAnimal(Long idAnimalMadre) {
		Criteria criteria = new Criteria(this);
		criteria.addWhereEquals(getCurrent().columnMadreId, idAnimalMadre);
		criteria.setOrderBy(getCurrent().columnFechaFallecimiento, false);
		return findWithCriteria(criteria);
	}
	
	/**
	 * Checks codes only within the selected farm, so the same code in another farm returns false.
	 */
	public boolean doesAnimalExistWithCode(String codigo) {
		Criteria criteria = new Criteria(this);
		criteria.addWhereEquals(columnCodigo, codigo);
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		
		return countWithCriteria(criteria) > 0;
	}
	
	/**
	 * New weight minus old weight, so 320.5 and 300.0 give 20.5; a drop gives a negative gain.
	 */
	public static Float computeGain(PesoAnimal pesoAnimalNew, PesoAnimal pesoAnimalOld){		
		return pesoAnimalNew.getPeso() - pesoAnimalOld.getPeso();
	}

}
