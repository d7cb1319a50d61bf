/*
 * Builds and runs Animal queries through a Criteria builder, most of them scoped to the farm id
 * held in ControlGanaderoApplicationCache. The constructor stores each new instance in a static
 * field, and the query methods reach the table columns and relationships through getCurrent(), so
 * an instance must exist before they run. Two live-herd filters recur: one keeps animals whose
 * sale state is null or the for-sale id and whose health state is not the deceased id; the other
 * keeps those whose sale state is null or not sold and whose death date is null. Name-based lists
 * are re-sorted in memory by sortAnimals after the database ordering.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.util.Log;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.criteria.Criterion;
import com.zenmeren.mdf.criteria.CriterionOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimalTable extends BaseAnimalTable {

	/**
	 * Last constructed instance; null until the first constructor call, after which getCurrent()
	 * and the queries here depend on it.
	 */
	private static AnimalTable CURRENT;

	public static AnimalTable getCurrent() {
		return CURRENT;
	}

	/**
	 * Each new instance replaces the previous one in CURRENT, so with two instances the static
	 * methods use whichever was built last.
	 */
	public AnimalTable() {
		CURRENT = this;
	}

	@Override
	public Animal createNewObject() {
		// The farm is taken from FincaTable.getSelectedFarm() at creation time, so an animal
		// created before a farm switch stays on the farm selected when it was created.
		Animal animal = new Animal();
		Finca currentFinca = FincaTable.getSelectedFarm();
		animal.setFinca(currentFinca);
		animal.setInFinca(true); // Whenever a new Animal is created, the default is that it is in the Finca
		animal.setManualReproductiveState(false); // Whenever a new Animal is created, the default is the calculated reproductive state
		return animal;
	}

	@Override
	public ArrayList<Animal> findAll() {
		// Overrides the base lookup so generic callers of findAll get only animals of the selected
		// farm, in sortAnimals order; animals with inFinca false are still included.
		return findAllCurrentFarm();
	}

	/**
	 * Counts by the farm-id column without joining the farm table and applies no sale or health
	 * filter, so sold and deceased animals still flagged inFinca are counted.
	 */
	public int countAnimalsInFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereEquals(getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
		return getCurrent().countWithCriteria(criteria);
	}

	public int countMaleAnimalsInFarm() {
		// Counts males of the selected farm that are inFinca, whose sale state is null or the
		// for-sale id (the OR criterion is added as one WHERE group), and whose health state
		// differs from the deceased id; the health check is a plain not-equals with no null
		// branch.
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criterion.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(criterion);
		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		return getCurrent().countWithCriteria(criteria);
	}

	public int countFemaleAnimalsInFarm() {
		// Same filters as countMaleAnimalsInFarm with macho false; keep the two in step when
		// changing the herd rules.
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, false);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criterion.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(criterion);
		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		return getCurrent().countWithCriteria(criteria);
	}

	public static ArrayList<Animal> findAllInCurrentFarm() {
		// Selected-farm animals with inFinca true and no sale or health filter; the query's name
		// ordering only survives as the tie-break inside sortAnimals, because Collections.sort is
		// stable.
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.setOrderBy(getCurrent().columnNombre, true);
		ArrayList<Animal> arrayList = getCurrent().findWithCriteria(criteria);
		getCurrent().sortAnimals(arrayList);
		return arrayList;
	}

	public static ArrayList<Animal> findAllInCurrentFarmExcludingSoldAndDeath() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);

		// Both OR groups are added as separate WHERE entries, so a row must pass each: sale state
		// null or for-sale, and health state null or not deceased. Unlike the count methods, an
		// animal with no health state is kept explicitly.
		Criterion criterionVenda = new Criterion();
		Criterion criterionEnFinca = new Criterion();
		criterionEnFinca.setOperator(CriterionOperator.OR);
		criterionEnFinca.addOperandIsNull(getCurrent().columnEstadoSaludId);
		criterionEnFinca.addOperandNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		criterionVenda.setOperator(CriterionOperator.OR);
		criterionVenda.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criterionVenda.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(criterionVenda);
		criteria.addWhere(criterionEnFinca);
		criteria.setOrderBy(getCurrent().columnNombre, true);
		ArrayList<Animal> arrayList = getCurrent().findWithCriteria(criteria);
		getCurrent().sortAnimals(arrayList);
		return arrayList;
	}

	public static ArrayList<Animal> findAllInCurrentFarmNotSold() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.setOrderBy(getCurrent().columnNombre, true);

		// Keeps animals whose sale state is null or anything other than the sold id, so for-sale
		// and other non-sold states pass; neither health state nor death date is checked here.
		Criterion criterionVenda = new Criterion();
		criterionVenda.setOperator(CriterionOperator.OR);
		criterionVenda.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterionVenda.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterionVenda);
		ArrayList<Animal> arrayList = getCurrent().findWithCriteria(criteria);
		getCurrent().sortAnimals(arrayList);
		return arrayList;
	}

	/**
	 * Herd animals with a batch value, ordered by that column only; unlike the name lists it skips
	 * sortAnimals, so favorites are not moved first.
	 */
	public static ArrayList<Animal> findAllCurrentFarmOrderedByBatchNum() {

		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criterion.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(criterion);
		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		// Drops rows whose batch equals the empty string before ordering by batch.
		criteria.addWhereNotEquals(getCurrent().columnLote, "");
		criteria.setOrderBy(getCurrent().columnLote, true);

		ArrayList<Animal> arrayList = getCurrent().findWithCriteria(criteria);
		return arrayList;
	}

	public static ArrayList<Animal> findAllCurrentFarm() {
		// Covers every animal linked to the selected farm, including those with inFinca false and
		// sold or deceased ones.
		Criteria criteria = new Criteria(getCurrent());
		criteria.setOrderBy(getCurrent().columnNombre, true);
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		ArrayList<Animal> arrayList = getCurrent().findWithCriteria(criteria);
		getCurrent().sortAnimals(arrayList);
		return arrayList;
	}

	public static ArrayList<Animal> findAllAnimals() {
		ArrayList<Animal> arrayList = new ArrayList<>();
		// Spans all farms: no join or farm filter; rows are filled into the local list and then
		// re-sorted.
		Criteria criteria = new Criteria(getCurrent());
		criteria.setOrderBy(getCurrent().columnNombre, true);
		getCurrent().fillArrayObjectsWithCriteria(criteria, arrayList);
		getCurrent().sortAnimals(arrayList);
		return arrayList;
	}

	/**
	 * Orders in place: favorites before non-favorites, then named animals before those whose
	 * trimmed name is null or empty, then by trimmed upper-cased name. Lists that are null or have
	 * fewer than two items are left alone. For example favorite "zeta", plain "alfa", plain "Beta"
	 * and plain "  " end as zeta, alfa, Beta, blank, because ALFA sorts before BETA.
	 */
	private void sortAnimals(List<Animal> listaAnimales) {
		if (listaAnimales != null && listaAnimales.size() > 1) {
			Collections.sort(listaAnimales, (animal1, animal2) -> {
				// isFavorite runs for both animals on each comparison, so a sort of n animals
				// calls it on the order of n log n times.
				boolean marcado1 = AnimalFavoritoTable.isFavorite(animal1);
				boolean marcado2 = AnimalFavoritoTable.isFavorite(animal2);

				// Los favoritos van primero; los animales sin nombre, al final
				if (!(marcado1 == marcado2) && marcado1) {
					return -1;
				} else if (!(marcado1 == marcado2) && marcado2) {
					return 1;
				}
				// Names are null-safe and trimmed before the emptiness test, so a name of only
				// spaces counts as unnamed; two unnamed animals fall through and compare equal.
				if (StringUtils.isEmpty(StringUtils.getStringNullSafe(animal1.getNombre()).trim())
						&& !StringUtils.isEmpty(StringUtils.getStringNullSafe(animal2.getNombre()).trim())) {
					return 1;
				}
				if (StringUtils.isEmpty(StringUtils.getStringNullSafe(animal2.getNombre()).trim())
						&& !StringUtils.isEmpty(StringUtils.getStringNullSafe(animal1.getNombre()).trim())) {
					return -1;
				}
				// Case-insensitive through upper-casing; equal results leave the earlier database
				// order in place.
				return StringUtils.getStringNullSafe(animal1.getNombre()).trim().toUpperCase()
						.compareTo(StringUtils.getStringNullSafe(animal2.getNombre()).trim().toUpperCase());
			});
		}
	}

	/**
	 * Single-row lookup by primary oid with no farm restriction.
	 */
	public static Animal getById(long oid) {
		return getCurrent().findOneWithColumn(getCurrent().columnOid, oid);
	}

	/**
	 * Exact code match across all farms.
	 */
	public static Animal getByCode(String code) {
		return getCurrent().findOneWithColumn(getCurrent().columnCodigo, code);
	}

	/**
	 * Resolves a read chip code against codes that may hold two references joined by '@', trying
	 * the part after the '@', then the part before, then the whole code; the first hit wins and no
	 * farm filter applies. For chip "123", a stored "ES9@123" is found in the first step,
	 * "123@ES9" in the second and "123" in the third. An empty code returns null; a null code
	 * fails on isEmpty().
	 */
	public static Animal searchUniqueCodeReference(String chipCode) {
		if (chipCode.isEmpty()) {
			return null;
		}
		Animal animal = null;

		// Si hay alguna @ lo primero que busco es la referencia que hay detras que en algunos casos sera la coincidencia correcta
		animal = getCurrent().searchInColumn(getCurrent().columnCodigo, "%@" + chipCode);
		if (animal != null) {
			return animal;
		}

		// Si hay alguna @ lo siguiente que busco es la referencia que hay delante
		animal = getCurrent().searchInColumn(getCurrent().columnCodigo, chipCode + "@%");
		if (animal != null) {
			return animal;
		}

		// Si no la he encontrado aun, busco por el codigo exacto
		animal = getByCode(chipCode);
		return animal;
	}

	/**
	 * Looser, farm-scoped match: the chip code may appear anywhere in the stored code, so "12"
	 * matches both "A123" and "312". Only inFinca animals of the given farm with no death date and
	 * not sold qualify, and with several matches the query is ordered by name before the single
	 * result is taken.
	 */
	public static Animal searchUniqueCodeReferenceInFinca(String chipCode, Long idFinca) {
		if (chipCode.isEmpty()) {
			return null;
		}
		// Logged at error level on every lookup, with the raw chip code as the message.
		Log.e("Buscando chipCode", chipCode);
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereLike(getCurrent().columnCodigo, "%" + chipCode + "%");

		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, idFinca);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);

		Criterion criterionVenda = new Criterion();
		criterionVenda.setOperator(CriterionOperator.OR);
		criterionVenda.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterionVenda.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterionVenda);

		criteria.setOrderBy(getCurrent().columnNombre, true);
		return getCurrent().findOneWithCriteria(criteria);
	}

	/**
	 * Starts from findAllInCurrentFarmNotSold, so the result keeps its favorites-first name order,
	 * then filters in memory: the animal must report it can produce milk, its loaded sale state
	 * must not be sold and its health state must not be dead, with null states passing. The dead
	 * check is the only health filter applied, since the source query checks neither health nor
	 * death date.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk() {
		List<Animal> list = new LinkedList<>();

		for (Animal animal : findAllInCurrentFarmNotSold()) {
			if (animal.isAbleToProduceMilk()) {
				if (animal.getEstadoVentaAnimal() == null || !animal.getEstadoVentaAnimal().isVendido()) {
					if (animal.getEstadoSalud() == null || !animal.getEstadoSalud().isDead()) {
						list.add(animal);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Returns females in query order without sortAnimals, using the same filters as
	 * countFemaleAnimalsInFarm.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreFemale() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, false);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criterion.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
		criteria.addWhere(criterion);
		criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		return getCurrent().findWithCriteria(criteria);
	}

	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreMale() {
		// Default: only null or for-sale sale states, and the deceased health state excluded.
		return getAllAnimalsFromCurrentFarmThatAreMale(false, true);
	}

	/**
	 * Filters on the farm-id column directly rather than through the farm join. With
	 * includeAlreadySoldOnes true the sale condition is dropped entirely, so every sale state
	 * passes; with excludeDeathOnes false deceased animals are returned too.
	 */
	public static List<Animal> getAllAnimalsFromCurrentFarmThatAreMale(boolean includeAlreadySoldOnes,
			boolean excludeDeathOnes) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnFincaId, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeAlreadySoldOnes) {
			Criterion criterion = new Criterion();
			criterion.setOperator(CriterionOperator.OR);
			criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
			criterion.addOperandEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
			criteria.addWhere(criterion);
		}
		if (excludeDeathOnes) {
			criteria.addWhereNotEquals(getCurrent().columnEstadoSaludId, EstadoSalud.ID_FALLECIIDA);
		}
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Counts the live herd of the selected farm: inFinca, no death date, and sale state null or
	 * not sold. Death is judged by the date column here, not by the health state.
	 */
	public int countFromCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);

		// Incuimos los sin estado de venta
		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterion);
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * Weight difference current minus previous, so a loss gives a negative gain: 250.5 and 240.0
	 * give 10.5, 240.0 and 250.5 give -10.5. The result is boxed to Float; a null argument throws.
	 */
	public static Float computeGain(PesoAnimal pesoActual, PesoAnimal pesoAnterior) {

		float ganancia = pesoActual.getPeso() - pesoAnterior.getPeso();

		return ganancia;
	}

	/**
	 * Same live-herd filters as countFromCurrentFarm restricted to males; it differs from
	 * countMaleAnimalsInFarm, which keeps only null or for-sale sale states and judges death by
	 * health state.
	 */
	public int countMaleInCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);

		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterion);
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * Default excludes animals with a death date.
	 */
	public ArrayList<Animal> findAllMalesInCurrentFarm() {
		return findAllMalesInCurrentFarm(false);
	}

	/**
	 * Unsorted males of the selected farm that are inFinca and not sold; includeDeathOnes true
	 * skips the death-date filter.
	 */
	public ArrayList<Animal> findAllMalesInCurrentFarm(boolean includeDeathOnes) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, true);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeDeathOnes) {
			criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		}

		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterion);
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Female counterpart of findAllMalesInCurrentFarm; averageCarvingInterval passes true so
	 * deceased females' calving history also counts.
	 */
	public ArrayList<Animal> findAllFemaleInCurrentFarm(boolean includeDeathOnes) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, false);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeDeathOnes) {
			criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		}

		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterion);
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Count matching what findAllFemaleInCurrentFarm(false) returns.
	 */
	public int countFemaleFromCurrentFarm() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(getCurrent().columnMacho, false);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);

		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterion);

		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * Average of the positive calving intervals of every female in the farm, dead ones included,
	 * rounded up. Intervals of 0 or less are skipped rather than averaged in. For 380, 0 and 395
	 * the sum 775 over 2 gives 387.5, returned as 388. With no positive interval the division is
	 * 0.0/0, which is NaN, and the int cast yields 0.
	 */
	public int averageCarvingInterval() {
		// Obtener todas las hembras de la granja
		ArrayList<Animal> animals = findAllFemaleInCurrentFarm(true);

		// Sumatoria de el intervalo entre partos realizados de todas las hembras
		double totalIntervalCarvings = 0;
		// Variable que indica cuantos partos de todas las hembras fueron considerados, apartir de esta variable se
		// calcula el promedio de el valor anteriormente explicado.
		int carvingsConsidered = 0;
		for (int i = 0; i < animals.size(); i++) {
			int intervalCalving = animals.get(i).getIntervalCalving();
			if (intervalCalving > 0) {
				totalIntervalCarvings += intervalCalving;
				carvingsConsidered++;
			}
		}
		return (int) Math.ceil(totalIntervalCarvings / carvingsConsidered);
	}

	/**
	 * Default: require not sold and skip animals with a death date.
	 */
	public int countReproductiveStateInCurrentFarm(long idAnimalReprTable) {
		return countReproductiveStateInCurrentFarm(idAnimalReprTable, true, false);
	}

	/**
	 * Joins the reproductive-state relationship and matches its oid against the given id, so
	 * animals without a reproductive state drop out of the inner join.
	 */
	public int countReproductiveStateInCurrentFarm(long idAnimalReprTable, boolean verifyIfSold,
			boolean includeDeathOnes) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addInnerJoin(getCurrent().estadoReproductivoRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(EstadoReproductivoTable.getCurrent().columnOid, idAnimalReprTable);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		if (!includeDeathOnes) {
			criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);
		}
		if (verifyIfSold) {
			Criterion criterion = new Criterion();
			criterion.setOperator(CriterionOperator.OR);
			criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
			criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
			criteria.addWhere(criterion);
		}
		return getCurrent().countWithCriteria(criteria);
	}

	/**
	 * List form of countReproductiveStateInCurrentFarm with its default filters.
	 */
	public ArrayList<Animal> getAnimalsForReproductiveStateInCurrentFarm(long idAnimalReprTable) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addInnerJoin(getCurrent().estadoReproductivoRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereEquals(EstadoReproductivoTable.getCurrent().columnOid, idAnimalReprTable);
		criteria.addWhereEquals(getCurrent().columnInFinca, true);
		criteria.addWhereIsNull(getCurrent().columnFechaFallecimiento);

		Criterion criterion = new Criterion();
		criterion.setOperator(CriterionOperator.OR);
		criterion.addOperandNotEquals(getCurrent().columnEstadoVentaAnimalId, EstadoVentaAnimal.ID_ESTADO_VENDIDO);
		criterion.addOperandIsNull(getCurrent().columnEstadoVentaAnimalId);
		criteria.addWhere(criterion);
		return getCurrent().findWithCriteria(criteria);
	}

	public int countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra() {
		// Merges the lists for the VACIA and VACIA_ORRA states into one before the milk check
		// below.
		ArrayList<Animal> vacios = new ArrayList<>(
				getAnimalsForReproductiveStateInCurrentFarm(EstadoReproductivo.VACIA));
		vacios.addAll(getAnimalsForReproductiveStateInCurrentFarm(EstadoReproductivo.VACIA_ORRA));
		// Una vez obtenidos los animales daquellas hembras en estado VACIO y VACIAORRA se comprueba que
		// esos animales no hayan dado leche en los ultimos 35 dias. Si han dado leche en los ultimos 35
		// dias no se tendran en cuenta ya que no estarian realmente en improduccion.
		int cont = 0;
		for (Animal animal : vacios) {
			if (animal.getRegistrosLecheUltimos35Dias().isEmpty()) {
				cont++;
			}
		}
		return cont;
	}

	/**
	 * Ids that belong to other farms are dropped by the farm join, so the result can be shorter
	 * than the id list; no inFinca or sale filter applies.
	 */
	public List<Animal> findAllWithId(ArrayList<Long> listaAnimalesIds) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		criteria.addWhereInListLong(getCurrent().columnOid, listaAnimalesIds);
		return getCurrent().findWithCriteria(criteria);
	}

	/**
	 * @param animalOid
	 *            Oid de la madre
	 * @return Lista de los hijos
	 */
	public List<Animal> findLastHijosMadreAnimal(Long animalOid) {
		// Children whose mother column equals the given oid, from any farm, ordered by birth date
		// with the order flag false where the name queries pass true.
		Criteria criteria = new Criteria(AnimalTable.this);
		criteria.addWhereEquals(getCurrent().columnMadreId, animalOid);
		criteria.setOrderBy(getCurrent().columnFechaNacimiento, false);
		return findWithCriteria(criteria);
	}

	/**
	 * @param animalOid
	 *            Oid de la madre
	 * @return Lista de los hijos embriones
	 */
	public List<Animal> findHijosEmbriones(Long animalOid) {
		// Same as findLastHijosMadreAnimal but on the embryo-mother column.
		Criteria criteria = new Criteria(AnimalTable.this);
		criteria.addWhereEquals(getCurrent().columnMadreEmbrionId, animalOid);
		criteria.setOrderBy(getCurrent().columnFechaNacimiento, false);
		return findWithCriteria(criteria);
	}

	public boolean doesAnimalExistWithCode(String code) {
		// True when at least one animal of the selected farm has exactly this code, whatever its
		// inFinca, sale or health state; unlike getByCode, other farms are ignored.
		Criteria criteria = new Criteria(AnimalTable.this);
		criteria.addWhereEquals(columnCodigo, code);
		criteria.addInnerJoin(getCurrent().fincaRelationship);
		criteria.addWhereEquals(FincaTable.getCurrent().columnOid, ControlGanaderoApplicationCache.getSelectedFarmId());
		return countWithCriteria(criteria) > 0;

	}
}
