/*
 * Keeps an animal's health state, reproductive state, births, weights and alert records consistent
 * whenever one of its events is saved or removed. One shared instance is used for all of this.
 * Save and remove methods persist the event and create, update or close its own AlertaAnimal. They
 * then close other open alerts through markFechasFinAlertasAnimales and recompute the animal's
 * state. Health is derived from open treatment and mastitis periods. Reproductive state is chosen
 * from same-sex EstadoReproductivo rows by age in days and by weight. Lactations are delegated to
 * LactanciaAnimalManager, and recalculateEstadoSaludAnimal only sets the state, so callers must
 * save the animal afterwards.
 */
package com.zenmeren.controlganadero.legacy.model.managers;

import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.AlertaAnimal;
import com.zenmeren.controlganadero.legacy.model.AlertaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimal;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.legacy.model.EstadoSalud;
import com.zenmeren.controlganadero.legacy.model.EstadoSaludTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.model.PartoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimal;
import com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal;
import com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimal;
import com.zenmeren.controlganadero.legacy.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AnimalManager {
    /**
     * Created eagerly when the class loads; the class keeps no other state, so every method works
     * only on the entities passed in and on the table singletons.
     */
    private static AnimalManager ourInstance = new AnimalManager();

    public static AnimalManager getInstance() {
        return ourInstance;
    }

    private AnimalManager() {
    }

    /**
     * Returns the same-sex state with the smallest numeroDias strictly above the animal's age in
     * days, or null if sex or birth date is missing or no later state exists. For an age of 100
     * days and states at 90, 150 and 300 days, 90 is skipped as already reached and 150 is kept
     * over 300.
     */
    public EstadoReproductivo getProximoEstadoReproductivoAnimalWithDays(Animal animalPadre) {
        ArrayList<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();
        EstadoReproductivo aSumarMasDias = null;
        if (animalPadre.getMacho() == null || animalPadre.getFechaNacimiento() == null) {
            return null;
        }


        // An age of 0 (born today) is raised to 1, so a state with numeroDias 1 is treated as
        // already reached.
        int numDiasNacimiento = Math.max(1, animalPadre.getDaysFromBirthDate());
        for (EstadoReproductivo estadoReproductivo : estadosReproductivos) {
            // States without a macho value, or whose value differs from the animal's by !=, belong
            // to the other sex and are ignored.
            if (estadoReproductivo.getMacho() == null ||
                    estadoReproductivo.getMacho() != animalPadre.getMacho()) {
                continue;
            }

            if (estadoReproductivo.getNumeroDias() == null ||
                    estadoReproductivo.getNumeroDias() <= numDiasNacimiento ) {
                continue;
            }

            // Keeps the closest upcoming threshold: a candidate replaces the current pick only
            // when it has fewer days.
            if (aSumarMasDias == null ||
                    aSumarMasDias.getNumeroDias() > estadoReproductivo.getNumeroDias()) {
                aSumarMasDias = estadoReproductivo;
            }
        }

        return aSumarMasDias;
    }

    /**
     * Records a death: the death alert is created or reused, other open alerts are closed, and the
     * health state becomes ID_FALLECIIDA.
     */
    public void saveFalleecimientoAnimal(Animal animal) {
        if (animal.getAlertaFallecimientoAnimal() == null) {
            // The new alert is saved before being attached to the animal, then filled in and saved
            // again below.
            AlertaAnimal alertaAnimal = new AlertaAnimal();
            alertaAnimal.save();
            animal.setAlertaFallecimientoAnimal(alertaAnimal);
        }

        animal.getAlertaFallecimientoAnimal().setAnimal(animal);
        animal.getAlertaFallecimientoAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.VACA_FALLECIDA));
        // The alert's start date is the death date; a null death date is copied as is.
        animal.getAlertaFallecimientoAnimal().setFecha(animal.getFechaFallecimiento());
        animal.getAlertaFallecimientoAnimal().save();

        // VACA_FALLECIDA is discarded so that the death alert just saved stays open while every
        // other listed alert type is closed.
        markFechasFinAlertasAnimales(animal, new Long[]{TipoAlertaAnimal.VACA_FALLECIDA});

        animal.setEstadoSalud(EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_FALLECIIDA));
        animal.save();
    }


    /**
     * Undoes a death: clears the death fields, closes open alerts and derives the health state
     * again from treatments and mastitis.
     */
    public void cancelFallecimientoAnimal(Animal animal) {
        // Si tenemos alguna alerta de fallecimiento, la borramos
        if (animal.getAlertaFallecimientoAnimal() != null) {
            // Only the animal's reference is dropped; the alert record itself is closed by the
            // markFechasFinAlertasAnimales call below if it is still returned for this animal.
            animal.setAlertaFallecimientoAnimal(null);
        }

        animal.setFechaFallecimiento(null);
        animal.setCausaFallecimiento(null);
        animal.setNotasFallecimiento(null);

        // An empty discard list closes every open alert of the listed types, VACA_FALLECIDA
        // included.
        markFechasFinAlertasAnimales(animal, new Long[0]);

        // Replaces the ID_FALLECIIDA state, because recalculateEstadoSaludAnimal always sets one
        // of its three states.
        recalculateEstadoSaludAnimal(animal);
        animal.save();
    }

    /**
     * True when any treatment's start date plus diasTratamiento days is still after now. Records
     * missing either value never count. Started 10 days ago with 14 days, it ends in 4 days, so
     * the result is true.
     */
    private boolean isInTratamiento(Animal animal) {
        for (TratamientoAnimal tratamientoAnimal : animal.getTratamientosAnimal()) {
            if (tratamientoAnimal.getFecha() == null || tratamientoAnimal.getDiasTratamiento() == null)
                continue;

            Calendar cal = Calendar.getInstance();
            cal.setTime(tratamientoAnimal.getFecha());
            // Calendar.add works on calendar days, so an end that falls in the next year rolls
            // over correctly.
            cal.add(Calendar.DAY_OF_YEAR, tratamientoAnimal.getDiasTratamiento()); // number of days to add

            long diff = cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
            if (diff > 0)
                return true;
        }
        return false;
    }

    /**
     * Same rule as isInTratamiento, applied to mastitis records. Records saved as not in treatment
     * have diasTratamiento cleared by saveMastitisAnimal, so they are skipped here.
     */
    private boolean isInMastitis(Animal animal) {
        for (MastitisAnimal mastitisAnimal : animal.getMastitisAnimales()) {
            if (mastitisAnimal.getFecha() == null || mastitisAnimal.getDiasTratamiento() == null)
                continue;

            Calendar cal = Calendar.getInstance();
            cal.setTime(mastitisAnimal.getFecha());
            cal.add(Calendar.DAY_OF_YEAR, mastitisAnimal.getDiasTratamiento()); // number of days to add

            long diff = cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();

            if (diff > 0)
                return true;
        }
        return false;
    }

    public void saveVacunaAnimal(VacunaAnimal vacunaAnimal) {
        // Other alerts are closed before this vaccine's own alert is created or updated, and the
        // vaccine alert keeps its previous end date.
        final Date fechaFinVacuna = vacunaAnimal.getAlertaAnimal() != null ? vacunaAnimal.getAlertaAnimal().getFechaFin() : null;
        // Closing alerts here would set the vaccine's own VACUNADA alert to now, since that type
        // is not discarded; the end date captured above is written back below.
        markFechasFinAlertasAnimales(vacunaAnimal.getAnimal(), new Long[0]);

        if (vacunaAnimal.getAlertaAnimal() == null) {
            AlertaAnimal alertaAnimal = new AlertaAnimal();
            alertaAnimal.save();
            vacunaAnimal.setAlertaAnimal(alertaAnimal);
        }

        vacunaAnimal.getAlertaAnimal().setAnimal(vacunaAnimal.getAnimal());
        vacunaAnimal.getAlertaAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.VACUNADA));
        vacunaAnimal.getAlertaAnimal().setFecha(vacunaAnimal.getFecha());
        // Restores the end date read before the alerts were closed; a new alert gets null.
        vacunaAnimal.getAlertaAnimal().setFechaFin(fechaFinVacuna);
        vacunaAnimal.getAlertaAnimal().setDescripcion(vacunaAnimal.getNotas());
        vacunaAnimal.getAlertaAnimal().save();

        vacunaAnimal.getAnimal().save();

        vacunaAnimal.save();
    }


    /**
     * Closes the vaccine alert at the current time, then deletes the vaccine; a null argument does
     * nothing.
     */
    public void removeVacunaAnimal(VacunaAnimal vacunaAnimal) {
        if (vacunaAnimal != null) {
            if (vacunaAnimal.getAlertaAnimal() != null) {
                vacunaAnimal.getAlertaAnimal().setFechaFin(new Date());
                vacunaAnimal.getAlertaAnimal().save();
            }

            vacunaAnimal.delete();
        }
    }

    /**
     * Saves a treatment with an alert spanning the treatment days and, for new treatments, marks
     * the animal as in treatment.
     */
    public void saveTratamientoAnimal(TratamientoAnimal tratamientoAnimal) {
        if (tratamientoAnimal.getAlertaAnimal() == null) {
            final AlertaAnimal alertaAnimal = new AlertaAnimal();
            alertaAnimal.save();
            tratamientoAnimal.setAlertaAnimal(alertaAnimal);
        }


        tratamientoAnimal.getAlertaAnimal().setAnimal(tratamientoAnimal.getAnimal());
        tratamientoAnimal.getAlertaAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.TRATAMIENTO));
        tratamientoAnimal.getAlertaAnimal().setFecha(tratamientoAnimal.getFecha());
        if (tratamientoAnimal.getDiasTratamiento() != null) {
            // End date is the start plus diasTratamiento whole days of 86400000 ms. For 5 days
            // that adds 432000000 ms. The long literal keeps the product from overflowing int. A
            // non-null day count requires a non-null start date here.
            tratamientoAnimal.getAlertaAnimal().setFechaFin(new Date(tratamientoAnimal.getFecha().getTime() + tratamientoAnimal.getDiasTratamiento() * 86400000L));
        } else {
            tratamientoAnimal.getAlertaAnimal().setFechaFin(null);
        }
        tratamientoAnimal.getAlertaAnimal().setDescripcion(tratamientoAnimal.getNotas());
        tratamientoAnimal.getAlertaAnimal().save();

        // A null oid marks a treatment not yet stored; this is read before
        // tratamientoAnimal.save() below.
        if (tratamientoAnimal.getOid() == null) { // Es nuevo
            // Lo ponemos como enfermo
            tratamientoAnimal.getAnimal().setEstadoSalud(EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_EN_TRATAMIENTO));
        }

        tratamientoAnimal.getAnimal().save();
        tratamientoAnimal.save();


        // Runs after the alert is saved; discarding TRATAMIENTO keeps this and any other treatment
        // alerts open while the remaining listed types are closed.
        markFechasFinAlertasAnimales(tratamientoAnimal.getAnimal(), new Long[]{TipoAlertaAnimal.TRATAMIENTO});
    }

    /**
     * Closes the treatment alert, deletes the treatment and derives the health state again from
     * the remaining records.
     */
    public void removeTratamientoAnimal(TratamientoAnimal tratamientoAnimal) {
        if (tratamientoAnimal != null) {
            if (tratamientoAnimal.getAlertaAnimal() != null) {
                tratamientoAnimal.getAlertaAnimal().setFechaFin(new Date());
                tratamientoAnimal.getAlertaAnimal().save();
            }

            // The animal is read before delete so it can still be recalculated and saved
            // afterwards.
            Animal animal = tratamientoAnimal.getAnimal();
            tratamientoAnimal.delete();

            recalculateEstadoSaludAnimal(animal);
            animal.save();
        }
    }


    /**
     * A new insemination moves the animal to PARA_CHEQUEO and closes its open alerts; edits to an
     * existing one only save the record.
     */
    public void saveInseminacionAnimal(InseminacionAnimal inseminacionAnimal) {
        if (inseminacionAnimal.getOid() == null) { // Es nuevo
            inseminacionAnimal.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.PARA_CHEQUEO));
            inseminacionAnimal.getAnimal().save();

            markFechasFinAlertasAnimales(inseminacionAnimal.getAnimal(), new Long[0]);
        }
        inseminacionAnimal.save();
    }

    /**
     * Closes both follow-up alerts at the current time, deletes the insemination, then recomputes
     * the animal's health and reproductive state.
     */
    public void removeInseminacionAnimal(InseminacionAnimal inseminacionAnimal) {
        if (inseminacionAnimal.getAlertaAnimal45Dias() != null) {
            inseminacionAnimal.getAlertaAnimal45Dias().setFechaFin(new Date());
            inseminacionAnimal.getAlertaAnimal45Dias().save();
        }
        if (inseminacionAnimal.getAlertaAnimal90Dias() != null) {
            inseminacionAnimal.getAlertaAnimal90Dias().setFechaFin(new Date());
            inseminacionAnimal.getAlertaAnimal90Dias().save();
        }

        Animal animal = inseminacionAnimal.getAnimal();
        inseminacionAnimal.delete();
        if (animal == null) {
            return;
        }

        recalculateEstadoSaludAnimal(animal);
        // Uses the variant without the maximum-days check, so a state is computed even when the
        // animal is older than the last day threshold and already has a state.
        AnimalManager.getInstance().updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);
        animal.save();
    }


    /**
     * With enTratamiento TRUE, the mastitis alert is created or updated to span the treatment
     * days. FALSE or null closes the alert and clears the treatment fields. In every case the
     * health state is recomputed.
     */
    public void saveMastitisAnimal(MastitisAnimal mastitisAnimal) {
        if (Boolean.TRUE.equals(mastitisAnimal.getEnTratamiento())) {
            if (mastitisAnimal.getAlertaAnimal() == null) {
                final AlertaAnimal alertaAnimal = new AlertaAnimal();
                alertaAnimal.save();
                mastitisAnimal.setAlertaAnimal(alertaAnimal);
            }

            mastitisAnimal.getAlertaAnimal().setAnimal(mastitisAnimal.getAnimal());
            mastitisAnimal.getAlertaAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.MASTITIS));
            mastitisAnimal.getAlertaAnimal().setFecha(mastitisAnimal.getFecha());
            if (mastitisAnimal.getDiasTratamiento() != null) {
                // End date is the start plus diasTratamiento days of 86400000 ms, the same rule as
                // for treatments.
                mastitisAnimal.getAlertaAnimal().setFechaFin(new Date(mastitisAnimal.getFecha().getTime() + mastitisAnimal.getDiasTratamiento() * 86400000L));
            } else {
                mastitisAnimal.getAlertaAnimal().setFechaFin(null);
            }
            mastitisAnimal.getAlertaAnimal().setDescripcion(mastitisAnimal.getDescripcionTratamiento());
            mastitisAnimal.getAlertaAnimal().save();
        } else {
            if (mastitisAnimal.getAlertaAnimal() != null) {
                mastitisAnimal.getAlertaAnimal().setFechaFin(new Date());
                mastitisAnimal.getAlertaAnimal().save();
            }
            // Clearing diasTratamiento makes isInMastitis skip this record, so it no longer keeps
            // the animal in MASTITIS.
            mastitisAnimal.setDiasTratamiento(null);
            mastitisAnimal.setDescripcionTratamiento(null);
            mastitisAnimal.save();
        }
        mastitisAnimal.save();

        Animal animal = mastitisAnimal.getAnimal();
        // recalculateEstadoSaludAnimal only sets the state; the save on the next line stores it.
        recalculateEstadoSaludAnimal(animal);
        animal.save();
    }


    /**
     * Closes the alert, deletes the record and recomputes health; a null record, or one without an
     * animal, stops before recalculation.
     */
    public void removeMastitisAnimal(MastitisAnimal mastitisAnimal) {
        if (mastitisAnimal != null) {
            if (mastitisAnimal.getAlertaAnimal() != null) {
                mastitisAnimal.getAlertaAnimal().setFechaFin(new Date());
                mastitisAnimal.getAlertaAnimal().save();
            }
            mastitisAnimal.delete();

            Animal animal = mastitisAnimal.getAnimal();
            if (animal == null)
                return;
            recalculateEstadoSaludAnimal(animal);
            animal.save();
        }
    }


    /**
     * A positive check sets CARGADA. A negative one sets VACIA and creates or updates a NO_CARGADA
     * alert dated on the check. A null result leaves the reproductive state as it was.
     */
    public void saveChequeoAnimal(ChequeoAnimal chequeoAnimal) {
        if (chequeoAnimal.getCargada() != null) {
            if (chequeoAnimal.getCargada()) {
                // SOLO SI NO TENEMOS UN PARTO EN EL DÍA!!!!!! TODO Mirar si es necesario
                chequeoAnimal.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.CARGADA));
            } else {
                // SOLO SI NO TENEMOS UN PARTO EN EL DÍA!!!!!! TODO Mirar si es necesario
                if (chequeoAnimal.getAlertaAnimalNoCargada() == null) {
                    AlertaAnimal alertaAnimal = new AlertaAnimal();
                    alertaAnimal.save();
                    chequeoAnimal.setAlertaAnimalNoCargada(alertaAnimal);
                }
                if (chequeoAnimal.getAlertaAnimalNoCargada() != null) {
                    chequeoAnimal.getAlertaAnimalNoCargada().setAnimal(chequeoAnimal.getAnimal());
                    chequeoAnimal.getAlertaAnimalNoCargada().setFecha(chequeoAnimal.getFecha());
                    chequeoAnimal.getAlertaAnimalNoCargada().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.NO_CARGADA));
                    chequeoAnimal.getAlertaAnimalNoCargada().save();
                }

                chequeoAnimal.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.VACIA));
            }
        }
        chequeoAnimal.getAnimal().save();

        // Runs after the animal save, closing every open alert of the listed types with no type
        // discarded.
        markFechasFinAlertasAnimales(chequeoAnimal.getAnimal(), new Long[0]);
        chequeoAnimal.save();
    }

    /**
     * Closes the drying, not-pregnant and about-to-calve alerts at the current time, deletes the
     * check, then recomputes health and reproductive state.
     */
    public void removeChequeoAnimal(ChequeoAnimal chequeoAnimal) {
        if (chequeoAnimal.getAlertaAnimalSecado() != null) {
            chequeoAnimal.getAlertaAnimalSecado().setFechaFin(new Date());
            chequeoAnimal.getAlertaAnimalSecado().save();
        }

        if (chequeoAnimal.getAlertaAnimalNoCargada() != null) {
            chequeoAnimal.getAlertaAnimalNoCargada().setFechaFin(new Date());
            chequeoAnimal.getAlertaAnimalNoCargada().save();
        }

        if (chequeoAnimal.getAlertaAnimalAPuntoDeParir() != null) {
            chequeoAnimal.getAlertaAnimalAPuntoDeParir().setFechaFin(new Date());
            chequeoAnimal.getAlertaAnimalAPuntoDeParir().save();
        }

        chequeoAnimal.delete();

        Animal animal = chequeoAnimal.getAnimal();
        if (animal == null) {
            return;
        }

        recalculateEstadoSaludAnimal(animal);
        // Skips the maximum-days check so the state is derived again even for an animal past the
        // last day threshold.
        AnimalManager.getInstance().updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);
        animal.save();
    }


    /**
     * Same as the three-argument form with no purchase date, so no purchase weight record is
     * created.
     */
    public void saveAnimal(final Animal animal, boolean withParto) {
        saveAnimal(animal, withParto, null);
    }


    /**
     * Saves an animal, linking it to its birth record, updating its mother and reproductive state.
     * For new animals it also creates weight records from the weight fields.
     */
    public void saveAnimal(final Animal animal, final boolean withParto, final Date fechaCompra) {
        // Read before animal.save() below; new animals are the only ones that get the automatic
        // weight records at the end.
        final boolean isNew = animal.getOid() == null;

        // Without withParto, an animal that already has a birth record, or has no mother, only has
        // that record's date kept equal to its birth date.
        if (!withParto && (animal.getParto() != null || animal.getMadre() == null)) {
            if (animal.getParto() != null && animal.getFechaNacimiento() != null) {
                animal.getParto().setFecha(
                        animal.getFechaNacimiento());
                animal.getParto().save();
            }
        } else {
            // Si existe una madre, llamamos al AnimalPartoManager
            PartoAnimal parto = PartoAnimalTable.getCurrent().findPartoAnimalMadreEnFecha(animal.getMadre(), animal.getFechaNacimiento());

            // No birth record for the mother on that date: a new one is created, dated on the
            // birth date or today, and a lactation is started for the mother. An existing record,
            // as with twins, only gains this animal.
            if (parto == null) {
                parto = new PartoAnimal();
                parto.setFecha(animal.getFechaNacimiento() != null ? animal.getFechaNacimiento() : new Date());
                parto.setAnimal(animal.getMadre());
                animal.setParto(parto);

                LactanciaAnimalManager.getInstance().createLactancia(animal.getMadre(), animal.getFechaNacimiento(), parto);
            } else {
                parto.addAnimalParto(animal);
                parto.save();
            }
            //Ponemos a la madre como vacía.
            if (animal.getMadre() != null && Boolean.FALSE.equals(animal.getMadre().getManualReproductiveState())) {
                animal.getMadre().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.VACIA));
                animal.getMadre().save();
            }

            // Called even when the mother is null, closing the mother's open alerts of the listed
            // types.
            markFechasFinAlertasAnimales(animal.getMadre(), new Long[0]);
        }

        if (Boolean.FALSE.equals(animal.getManualReproductiveState())) {
            updateEstadoReproductivoAnimal(animal);
        }

        // A null manual flag is treated like FALSE here, unlike the check above.
        if (animal.getManualReproductiveState() == null || !animal.getManualReproductiveState()) {
            if (animal.getOid() == null ||
                    animal.getFechaNacimiento() == null) {
                updateEstadoReproductivoAnimal(animal);
            } else {
                // Compares with the record stored under the same oid. If the stored birth date is
                // missing or differs by at least one day, the maximum-days check is skipped.
                // Without that, an animal already past the last threshold and holding a state
                // would keep its old state.
                final Animal anterior = AnimalTable.getById(animal.getOid());
                if (anterior == null || anterior.getFechaNacimiento() == null) {
                    updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);
                } else if (DateUtils.diffDaysBetweenToDates(anterior.getFechaNacimiento(), animal.getFechaNacimiento()) != 0) {
                    updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);
                } else {
                    updateEstadoReproductivoAnimal(animal);
                }
            }
        }

        // Saved before the weight records so each new PesoAnimal refers to the stored animal.
        animal.save();

        if (isNew) { // Es nuevo, le guardamos los pesos!
            if (animal.getPesoNacer() != null && animal.getFechaNacimiento() != null) {
                final PesoAnimal pesoNacer = new PesoAnimal();
                pesoNacer.setPeso(animal.getPesoNacer());
                pesoNacer.setAnimal(animal);
                pesoNacer.setFecha(animal.getFechaNacimiento());
                pesoNacer.save();
            }
            if (animal.getPeso12Meses() != null && animal.getFechaNacimiento() != null) {
                final PesoAnimal peso12Meses = new PesoAnimal();
                peso12Meses.setPeso(animal.getPeso12Meses());
                peso12Meses.setAnimal(animal);
                // Placed 12 months after birth; Calendar moves a day past the end of a shorter
                // month back to its last day.
                Calendar cal = Calendar.getInstance();
                cal.setTime(animal.getFechaNacimiento());
                cal.add(Calendar.MONTH, 12);
                peso12Meses.setFecha(cal.getTime());
                peso12Meses.save();
            }
            if (animal.getPesoDestete() != null && animal.getFechaNacimiento() != null) {
                final PesoAnimal pesoDestete = new PesoAnimal();
                pesoDestete.setPeso(animal.getPesoDestete());
                pesoDestete.setAnimal(animal);
                // The weaning weight is placed 6 months after birth.
                Calendar cal = Calendar.getInstance();
                cal.setTime(animal.getFechaNacimiento());
                cal.add(Calendar.MONTH, 6);
                pesoDestete.setFecha(cal.getTime());
                pesoDestete.save();
            }

            // Guardamos el peso de forma automática
            if (animal.getPesoCompra() != null && fechaCompra != null) {
                final PesoAnimal pesoCompra = new PesoAnimal();
                pesoCompra.setPeso(animal.getPesoCompra());
                pesoCompra.setAnimal(animal);
                pesoCompra.setFecha(fechaCompra);
                pesoCompra.save();
            }
        }
    }


    /**
     * Sets the animal to VACIA and creates a lactation for the abortion when editar is false. When
     * editing, it moves the lactation found on the previous abortion date to the new date.
     */
    public void saveAbortoAnimal(AbortoAnimal abortoAnimal, boolean editar) {
        abortoAnimal.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.VACIA));
        abortoAnimal.getAnimal().save();

        if (!editar) {
            LactanciaAnimalManager.getInstance().createLactancia(abortoAnimal);
        } else {
            // The previous record is read before abortoAnimal is saved at the end, to get the old
            // date the lactation was found on.
            final AbortoAnimal anterior = AbortoAnimalTable.getCurrent().findOneById(abortoAnimal.getOid());
            LactanciaAnimal lactanciaAnimal = LactanciaAnimalManager.getInstance().getLactationOfDate(abortoAnimal.getAnimal(), anterior.getFecha());
            if (lactanciaAnimal != null) {
                lactanciaAnimal.setFecha(abortoAnimal.getFecha());
                lactanciaAnimal.save();
            }
        }

        markFechasFinAlertasAnimales(abortoAnimal.getAnimal(), new Long[0]);

        abortoAnimal.save();
    }

    /**
     * The weight is saved first; the recomputation then compares getWeightInDate for today against
     * each state's kilo threshold.
     */
    public void savePesoAnimal(PesoAnimal pesoAnimal) {
        pesoAnimal.save();
        if (Boolean.FALSE.equals(pesoAnimal.getAnimal().getManualReproductiveState())) {
            updateEstadoReproductivoAnimal(pesoAnimal.getAnimal());
        }
    }

    /**
     * Closes an animal's open alerts of the eleven listed types by setting fechaFin to now. Types
     * in toDiscard, alerts without a type and unlisted types are left alone. An end date tomorrow
     * becomes now; one yesterday is kept.
     */
    public void markFechasFinAlertasAnimales(Animal animal, Long[] toDiscard) {
        final List<AlertaAnimal> alertasAnimal = AlertaAnimalTable.getCurrent().getAlertasAnimal(animal);
        for (AlertaAnimal alertaAnimal : alertasAnimal) {
            if (alertaAnimal.getTipoAlertaAnimal() == null ||
                    Arrays.asList(toDiscard).contains(alertaAnimal.getTipoAlertaAnimalId())) {
                continue;
            }
            if (alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.ABORTO
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.A_PUNTO_PARIR
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.SECADO
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.REVISAR_INSEMINACION
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.INSEMINAR_VACA
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.VACA_FALLECIDA
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.MASTITIS
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.TRATAMIENTO
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.INSEMINAR_VACA_120_DIAS
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.NO_CARGADA
                    || alertaAnimal.getTipoAlertaAnimalId() == TipoAlertaAnimal.VACUNADA
                    ) {
                if (alertaAnimal.getFechaFin() != null) {
                    final Calendar cal = Calendar.getInstance();
                    final Calendar calFin = Calendar.getInstance();
                    calFin.setTime(alertaAnimal.getFechaFin());
                    if (calFin.after(cal)) {
                        alertaAnimal.setFechaFin(new Date());
                        alertaAnimal.save();
                    }
                } else {
                    alertaAnimal.setFechaFin(new Date());
                    alertaAnimal.save();
                }
            }
        }
    }

    /**
     * Loads every reproductive state and applies the maximum-days check through the two-argument
     * form.
     */
    public void updateEstadoReproductivoAnimal(Animal animal) {
        updateEstadoReproductivoAnimal(animal, EstadoReproductivoTable.getCurrent().findAll());
    }

    /**
     * Writes and saves only when a state is found and its oid differs from the current one. A null
     * result, such as one frozen by the maximum-days check, leaves the current state in place.
     */
    public void updateEstadoReproductivoAnimal(Animal animal, List<EstadoReproductivo> estadosReproductivos) {
        final EstadoReproductivo currentEstadoReproductivo = getCurrentEstadoReproductivo(animal, estadosReproductivos);
        if (currentEstadoReproductivo != null && (animal.getEstadoReproductivo() == null || !currentEstadoReproductivo.getOid().equals(animal.getEstadoReproductivo().getOid()))) {
            animal.setEstadoReproductivo(currentEstadoReproductivo);
            animal.save();
        }
    }

    public EstadoReproductivo getCurrentEstadoReproductivo(Animal animal, List<EstadoReproductivo> estadosReproductivos) {
        return getCurrentEstadoReproductivo(animal, estadosReproductivos, new Date(), true);
    }

    /**
     * Picks a same-sex state for the animal on fecha from day and kilo thresholds. It returns null
     * when sex or birth date is missing or the birth is after fecha. It also returns null when
     * checkMaximoNumeroDias is set and an animal that already has a state has reached the last day
     * threshold.
     */
    public EstadoReproductivo getCurrentEstadoReproductivo(Animal animal, List<EstadoReproductivo> estadosReproductivos, Date fecha, boolean checkMaximoNumeroDias) {
        EstadoReproductivo aReturn = null;
        if (animal.getMacho() == null || animal.getFechaNacimiento() == null) {
            return null;
        }

        if (animal.getFechaNacimiento().getTime() - fecha.getTime() > 0) {
            return null;
        }

        int daysToday = Math.max(1, animal.getDaysBetweenDates(animal.getFechaNacimiento(), fecha));
        // Null when no weight is known, which disables the kilo rule below.
        Float kilosMax = animal.getWeightInDate(fecha);
        // Is 0 when no same-sex state has a day count, so with the check on any animal that has a
        // state gets null.
        int maxDaysEstadosReproductivos = getNumDiasUltimoEstadoReproductivoAnimalWithDays(animal);

        if (checkMaximoNumeroDias && daysToday >= maxDaysEstadosReproductivos && animal.getEstadoReproductivo() != null) {
            return null;
        }
        for (EstadoReproductivo estadoReproductivo : estadosReproductivos) {
            if (estadoReproductivo.getMacho() == null ||
                    estadoReproductivo.getMacho() != animal.getMacho()) {
                continue;
            }

            // Kilo rule: a reached kilo threshold wins unless the current pick has a higher kilo
            // threshold or more days. With states at 30 days, 365 days, and 300 kg with 500 days,
            // a 400-day animal weighing 320 kg takes 30, then 365, then the 300 kg state, since
            // 365 is not above 500.
            if (estadoReproductivo.getKilos() != null && kilosMax != null
                    && kilosMax >= estadoReproductivo.getKilos()) {
                if ((aReturn != null && aReturn.getKilos() != null
                        && aReturn.getKilos() > estadoReproductivo.getKilos())
                        || (aReturn != null && aReturn.getNumeroDias() != null && estadoReproductivo.getNumeroDias() != null
                        && aReturn.getNumeroDias() > estadoReproductivo.getNumeroDias())
                        ) {
                    continue;
                }
                aReturn = estadoReproductivo;
            }

            // Day rule: a reached day threshold replaces a pick with no day count or with fewer or
            // equal days. Because each row can overwrite the pick, the order of the list can
            // change the result.
            if (estadoReproductivo.getNumeroDias() != null &&
                    daysToday >= estadoReproductivo.getNumeroDias() &&
                    (aReturn == null || aReturn.getNumeroDias() == null || aReturn.getNumeroDias() <= estadoReproductivo.getNumeroDias())) {
                //TODO Mirar peso
                aReturn = estadoReproductivo;
            }
        }

        return aReturn;
    }

    /**
     * Evaluates today without the maximum-days freeze.
     */
    public EstadoReproductivo getCurrentEstadoReproductivoWithoutMaximoNumeroDias(Animal animal, List<EstadoReproductivo> estadosReproductivos) {
        return getCurrentEstadoReproductivo(animal, estadosReproductivos, new Date(), false);
    }

    /**
     * Like updateEstadoReproductivoAnimal but without the freeze, so the state is derived again
     * for animals past the last day threshold.
     */
    public void updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(Animal animal) {
        final ArrayList<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();
        final EstadoReproductivo currentEstadoReproductivo = AnimalManager.getInstance().getCurrentEstadoReproductivoWithoutMaximoNumeroDias(animal, estadosReproductivos);
        if ((currentEstadoReproductivo != null &&
                (animal.getEstadoReproductivo() == null || !animal.getEstadoReproductivo().getOid().equals(currentEstadoReproductivo.getOid())))) {
            animal.setEstadoReproductivo(currentEstadoReproductivo);
            animal.save();
        }
    }

    /**
     * Returns an unsaved animal, healthy and assigned to the selected farm.
     */
    public Animal createAnimal() {
        final Animal animal = new Animal();
        animal.setEstadoSalud(EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_VACA_SANA));
        animal.setFinca(FincaTable.getSelectedFarm());
        return animal;
    }

    /**
     * Returns an unsaved milking for the given date, tied to the lactation LactanciaAnimalManager
     * finds or creates for that date.
     */
    public OrdenyoAnimal createOrdenyoAnimal(final Animal animal, final Date fecha) {
        LactanciaAnimal lactacionActual = LactanciaAnimalManager.getInstance().getLactanciaToDateOrCreateNew(animal, fecha);
        OrdenyoAnimal ordenyoAnimal = new OrdenyoAnimal();
        ordenyoAnimal.setFecha(fecha);
        ordenyoAnimal.setAnimal(animal);
        ordenyoAnimal.setLactanciaAnimal(lactacionActual);
        return ordenyoAnimal;
    }

    /**
     * Largest numeroDias among same-sex states with a day count, or 0 if there are none. States at
     * 30, 365 and 500 days give 500.
     */
    public int getNumDiasUltimoEstadoReproductivoAnimalWithDays(Animal animal) {
        ArrayList<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();
        int numDiasAMaximos = 0;

        for (EstadoReproductivo estadoReproductivo : estadosReproductivos) {
            if (estadoReproductivo.getMacho() == null ||
                    estadoReproductivo.getMacho() != animal.getMacho()) {
                continue;
            }

            if (estadoReproductivo.getNumeroDias() == null ||
                    estadoReproductivo.getNumeroDias() < numDiasAMaximos) {
                continue;
            }

            numDiasAMaximos = estadoReproductivo.getNumeroDias();
        }

        return numDiasAMaximos;
    }


    /**
     * Treatment takes priority over mastitis, and either over healthy. Only the id is set, so
     * callers save the animal, and any earlier state such as death is replaced.
     */
    public void recalculateEstadoSaludAnimal(Animal animal) {
        if (isInTratamiento(animal)) {
            animal.setEstadoSaludId(EstadoSalud.ID_EN_TRATAMIENTO);
        } else if (isInMastitis(animal)) {
            animal.setEstadoSaludId(EstadoSalud.MASTITIS);
        } else {
            animal.setEstadoSaludId(EstadoSalud.ID_VACA_SANA);
        }
    }
}
