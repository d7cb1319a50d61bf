/*
 * Exercises the model layer on the database the Application opens, with no backend involved. The
 * first case saves a farm, 105 breeds and an animal with a weight. It reads the animal back with
 * its relations, renames it, finds it by criteria, soft-deletes it and then pages through the
 * breeds with the lazy list. The second case gives a farm the server's key in place of its local
 * one and checks that the old key still finds that farm after a new farm is saved.
 */
package com.zenmeren.mdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimal;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.Raza;
import com.zenmeren.controlganadero.legacy.model.RazaTable;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The model over the database the Application opens: an animal's life, and a list read page by page. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    @Test
    public void animalSavedFoundChangedSoftDeletedAndPagedList() {
        Finca farm = new Finca();
        farm.setNombre("La Esperanza");
        farm.save();
        Raza breed = null;
        // PAGE_SIZE * 2 + 5 rows span more than two pages; the size check below expects 105, so
        // the last breed made is Raza 104.
        for (int i = 0; i < MDFCriteriaLazyArrayList.PAGE_SIZE * 2 + 5; i++) {
            breed = new Raza();
            breed.setNombre("Raza " + i);
            breed.save();
        }
        Animal animal = new Animal();
        animal.setNombre("Lola");
        animal.setFinca(farm);
        // breed is the last one saved in the loop.
        animal.setRaza(breed);
        assertTrue(animal.save().isSuccess());
        PesoAnimal weight = new PesoAnimal();
        // The weight links to the animal by its id only.
        weight.setAnimalId(animal.getOid());
        weight.setPeso(320f);
        weight.save();

        Animal found = AnimalTable.getCurrent().findOneByPk(animal.getOid());
        // The relations load from the saved links: the last breed and the farm.
        assertEquals("Raza 104", found.getRaza().getNombre());
        assertEquals("La Esperanza", found.getFinca().getNombre());
        found.setNombre("Lola II");
        found.save();
        Criteria byName = new Criteria(AnimalTable.getCurrent());
        // A criteria query by the new name, which the saved rename must reach.
        byName.addWhereEquals(AnimalTable.getCurrent().columnNombre, "Lola II");
        ArrayList<Animal> named = new ArrayList<>();
        AnimalTable.getCurrent().fillArrayObjectsWithCriteria(byName, named);
        assertEquals(animal.getOid(), named.get(0).getOid());

        found.softDelete();
        // countAll must skip both the soft-deleted animal and its weight, so both counts fall to
        // zero.
        assertEquals(0, AnimalTable.getCurrent().countAll());
        assertEquals(0, PesoAnimalTable.getCurrent().countAll());

        MDFCriteriaLazyArrayList<Raza> breeds = new MDFCriteriaLazyArrayList<>(new Criteria(RazaTable.getCurrent()), RazaTable.getCurrent());
        assertEquals(105, breeds.size());
        // Names sort as text, so Raza 99 is last: Raza 100 to Raza 104 sort before Raza 11, and
        // Raza 9 comes before Raza 90 through Raza 99.
        assertEquals("Raza 99", breeds.get(104).getNombre()); // the table sorts by name
    }

    @Test
    public void keyReplacedByTheServerIsNotGivenAgain() {
        Finca farm = new Finca();
        farm.setNombre("La Vega");
        farm.save();
        Long localKey = farm.getOid();
        // The upload gives the farm the server's key; a farm made after it, and a screen still holding the old key.
        FincaTable.getCurrent().replacePrimaryKey(localKey, 500L);
        Finca other = new Finca();
        other.setNombre("El Soto");
        other.save();
        // The old local key must still find La Vega, so the farm saved after the replacement did
        // not get that key.
        assertEquals("La Vega", FincaTable.getCurrent().<Finca>findOneByPk(localKey).getNombre());
    }
}
