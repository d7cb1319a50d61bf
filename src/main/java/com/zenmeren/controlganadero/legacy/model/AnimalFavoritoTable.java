package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

/**
 * 
 * Tabla de base de datos para el objeto AnimalFavorito
 * 
 */
public class AnimalFavoritoTable extends BaseAnimalFavoritoTable
{
	//Objeto singlenton
	private static AnimalFavoritoTable CURRENT;

	/**
	 * Devuelve el singlenton del objeto
	 * 
	 * @return the CURRENT
	 */
	public static AnimalFavoritoTable getCurrent()
	{
		return CURRENT;
	}

	/**
	 * Constructor del objeto
	 */
	public AnimalFavoritoTable()
	{
		// Each new instance replaces CURRENT, so getCurrent returns the latest table built, and
		// null before any.
		CURRENT = this;
	}

	/**
	 * Comprueba si el animal pasado por paramtros es favorito
	 * @param animalToCheck
	 * @return boolean si lo es
	 */
	public static boolean isFavorite(Animal animalToCheck)
	{
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnAnimalId, animalToCheck.getOid());

		return getCurrent().findOneWithCriteria(criteria) != null;
	}

	/**
	 * Elimina si procede un elemento de la lista de favoritos de un animal
	 * @param animal
	 */
	public static void removeFromFavorites(Animal animal)
	{
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());

		// Deletes only one matching row per call.
		AnimalFavorito fav = (AnimalFavorito)getCurrent().findOneObjectWithCriteria(criteria);
		if(fav != null)
			fav.delete();
	}

	/**
	 * Añade un animal a la lista de favoritos
	 * @param animal
	 */
	public static void addToFavorites(Animal animal)
	{
		// No existing entry is checked here; each call saves a new row.
		AnimalFavorito newFav = new AnimalFavorito();
		newFav.setAnimal(animal);
		newFav.save();
	}

}
