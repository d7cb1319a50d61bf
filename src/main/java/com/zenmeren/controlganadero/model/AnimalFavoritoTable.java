/*
 * Keeps track of which animals are marked as favourites, one row per marking that points at an
 * animal's oid. The static helpers all work through the instance held in CURRENT, so a table
 * object must be built before any of them is called. Other tables call isFavorite to rank
 * favourite animals ahead of the rest.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

public class AnimalFavoritoTable extends BaseAnimalFavoritoTable {

	/**
	 * Set by the constructor to the most recently built instance; it stays null until one exists.
	 */
	private static AnimalFavoritoTable CURRENT;

	public static AnimalFavoritoTable getCurrent() {
		return CURRENT;
	}
	
	public AnimalFavoritoTable() {
		CURRENT = this;
	}
	
	/**
	 * True as soon as one favourite row references the animal's oid.
	 */
	public static boolean isFavorite(Animal animal) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
		AnimalFavorito animalFavoritoInDB = getCurrent().findOneWithCriteria(criteria);
		if(animalFavoritoInDB != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Deletes only the single row that findOneObjectWithCriteria returns; if nothing matches, it
	 * does nothing.
	 */
	public static void removeFromFavorites(Animal animal) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
		AnimalFavorito animalFavoritoInDB = (AnimalFavorito) getCurrent().findOneObjectWithCriteria(criteria);
		if(animalFavoritoInDB != null) {
			animalFavoritoInDB.delete();
		}
	}
	
	/**
	 * No existence check is made before saving.
	 */
	public static void addToFavorites(Animal animal) {
		AnimalFavorito animalFavorito = new AnimalFavorito();
		animalFavorito.setAnimal(animal);
		animalFavorito.save();
	}
}
