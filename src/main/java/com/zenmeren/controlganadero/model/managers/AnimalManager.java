/*
 * Keeps an animal's alerts, health state and reproductive state in step with each event recorded
 * on it: vaccination, treatment, mastitis, insemination, pregnancy check, abortion, birth, weight
 * and death. Each save or remove method creates or refreshes the linked AlertaAnimal and closes
 * the animal's other open alerts through markFechasFinAlertasAnimales. It then recomputes health
 * from treatments and mastitis episodes still running, or reproductive state from the
 * EstadoReproductivo catalogue. The reproductive state is chosen by getCurrentEstadoReproductivo,
 * which matches the animal's sex, age in days and weight against each catalogue entry's day and
 * kilo thresholds. A new alert is always saved once before it is linked and filled, and the animal
 * and event records are saved after the fields they depend on are set.
 */
package com.zenmeren.controlganadero.model.managers;

import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.AbortoAnimalTable;
import com.zenmeren.controlganadero.model.AlertaAnimal;
import com.zenmeren.controlganadero.model.AlertaAnimalTable;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.ChequeoAnimal;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.model.EstadoSalud;
import com.zenmeren.controlganadero.model.EstadoSaludTable;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.InseminacionAnimal;
import com.zenmeren.controlganadero.model.LactanciaAnimal;
import com.zenmeren.controlganadero.model.MastitisAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.controlganadero.model.PartoAnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimal;
import com.zenmeren.controlganadero.model.TipoAlertaAnimal;
import com.zenmeren.controlganadero.model.TipoAlertaAnimalTable;
import com.zenmeren.controlganadero.model.TratamientoAnimal;
import com.zenmeren.controlganadero.model.VacunaAnimal;
import com.zenmeren.controlganadero.utils.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AnimalManager{

    /**
     * Created eagerly; with the private constructor below, this is the only instance getInstance
     * hands out.
     */
    private static AnimalManager ourInstance = new AnimalManager();

    public static AnimalManager getInstance() {
        return ourInstance;
    }

    private AnimalManager() {
    }

    /**
     * Returns the catalogue entry for the animal's sex with the smallest day threshold still above
     * the animal's age. For example, at 200 days with thresholds of 90, 300 and 600, it returns
     * the 300 entry. It returns null when sex or birth date is unknown, or when no threshold
     * exceeds the age.
     */
    public EstadoReproductivo getProximoEstadoReproductivoAnimalWithDays(Animal animal) {

        List<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();

        EstadoReproductivo estadoResultado = null;

        if (animal.getMacho() != null && animal.getFechaNacimiento() != null) {

            // Ages below 1 are raised to 1, so a threshold of 1 is never counted as still ahead.
            int numeroDias = Math.max(1, animal.getDaysFromBirthDate());

            for (EstadoReproductivo estado : estadosReproductivos) {

                if (estado.getMacho() != null && estado.getMacho() == animal.getMacho()) {

                    if (estado.getNumeroDias() != null) {

                        if (estado.getNumeroDias() > numeroDias) {

                            // Keeps the smallest qualifying threshold seen so far; entries without
                            // a day count were filtered out above, so this comparison never reads
                            // a null.
                            if (estadoResultado == null || estadoResultado.getNumeroDias() > estado.getNumeroDias()) {
                                estadoResultado = estado;
                            }
                        }
                    }
                }
            }
        }

        return estadoResultado;
    }

    /**
     * Reuses the animal's death alert or creates one, and fills it as VACA_FALLECIDA dated at the
     * death date. It then closes the other closable alerts, sets the health state to deceased and
     * saves the animal.
     */
    public void saveFalleecimientoAnimal(Animal animal) {

        if (animal.getAlertaFallecimientoAnimal() == null) {
            AlertaAnimal alerta = new AlertaAnimal();
            alerta.save();
            animal.setAlertaFallecimientoAnimal(alerta);
        }
        animal.getAlertaFallecimientoAnimal().setAnimal(animal);
        animal.getAlertaFallecimientoAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.VACA_FALLECIDA));
        animal.getAlertaFallecimientoAnimal().setFecha(animal.getFechaFallecimiento());
        animal.getAlertaFallecimientoAnimal().save();

        // The death type is excluded so the alert just filled keeps its end date, while the other
        // alerts are closed.
        markFechasFinAlertasAnimales(animal, TipoAlertaAnimal.VACA_FALLECIDA);

        animal.setEstadoSalud(EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_FALLECIIDA));


        animal.save();
    }

    /**
     * Unlinks the death alert and clears the death fields. It then closes open alerts and derives
     * health again from running treatments and mastitis, so the animal ends up healthy, in
     * treatment or in mastitis rather than deceased.
     */
    public void cancelFallecimientoAnimal(Animal animal) {

        if (animal.getAlertaFallecimientoAnimal() != null) {

            animal.setAlertaFallecimientoAnimal(null);
        }

        animal.setFechaFallecimiento(null);
        animal.setCausaFallecimiento(null);
        animal.setNotasFallecimiento(null);

        markFechasFinAlertasAnimales(animal);
        recalculateEstadoSaludAnimal(animal);

        animal.save();
    }

    /**
     * An entry counts as running when its start date plus its duration, in calendar days, lies
     * after now. For example, a treatment started 3 days ago for 5 days ends in 2 days, so this
     * returns true. Entries missing a date or a duration are ignored.
     */
    private boolean isInTratamiento(Animal animal){

        for(TratamientoAnimal tratamiento : animal.getTratamientosAnimal()){

            if(tratamiento.getFecha() != null && tratamiento.getDiasTratamiento() != null){

                Calendar date = Calendar.getInstance();
                date.setTime(tratamiento.getFecha());

                date.add(Calendar.DAY_OF_YEAR, tratamiento.getDiasTratamiento());

                long diff = date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();

                if(diff > 0){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same rule as isInTratamiento, applied to mastitis episodes; saveMastitisAnimal
     * clears the duration of episodes not under treatment, so those never count here.
     */
    private boolean isInMastitis(Animal animal){

        for(MastitisAnimal mastitis : animal.getMastitisAnimales()){

            if(mastitis.getFecha() != null && mastitis.getDiasTratamiento() != null){

                Calendar date = Calendar.getInstance();
                date.setTime(mastitis.getFecha());

                date.add(Calendar.DAY_OF_YEAR, mastitis.getDiasTratamiento());

                long diff = date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();

                if(diff > 0){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Stores a vaccination and its VACUNADA alert, dated at the vaccination and described by its
     * notes. The alert, the animal and the vaccination are saved in that order.
     */
    public void saveVacunaAnimal(VacunaAnimal vacuna) {

        // This runs before the vacuna alert is created or filled, and the vacuna alert keeps its
        // previous end date.
        Date fechaFinVacuna = vacuna.getAlertaAnimal() != null ? vacuna.getAlertaAnimal().getFechaFin() : null;
        markFechasFinAlertasAnimales(vacuna.getAnimal());

        if (vacuna.getAlertaAnimal() == null) {

            AlertaAnimal alerta = new AlertaAnimal();
            alerta.save();
            vacuna.setAlertaAnimal(alerta);
        }

        vacuna.getAlertaAnimal().setAnimal(vacuna.getAnimal());
        vacuna.getAlertaAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.VACUNADA));
        vacuna.getAlertaAnimal().setFecha(vacuna.getFecha());
        vacuna.getAlertaAnimal().setFechaFin(fechaFinVacuna);
        vacuna.getAlertaAnimal().setDescripcion(vacuna.getNotas());

        vacuna.getAlertaAnimal().save();
        vacuna.getAnimal().save();
        vacuna.save();


    }

    /**
     * Accepts null. The linked alert is not deleted but closed with an end date of now.
     */
    public void removeVacunaAnimal(VacunaAnimal vacuna) {

        if (vacuna != null) {

            if (vacuna.getAlertaAnimal() != null) {
                vacuna.getAlertaAnimal().setFechaFin(new Date());
                vacuna.getAlertaAnimal().save();
            }

            vacuna.delete();
        }
    }

    /**
     * Fills the TRATAMIENTO alert with start and end dates, marks new treatments on the animal
     * and, last, closes the animal's other open alerts while keeping treatment alerts.
     */
    public void saveTratamientoAnimal(TratamientoAnimal tratamiento) {

        if (tratamiento.getAlertaAnimal() == null) {

            AlertaAnimal alerta = new AlertaAnimal();
            alerta.save();
            tratamiento.setAlertaAnimal(alerta);
        }

        tratamiento.getAlertaAnimal().setAnimal(tratamiento.getAnimal());
        tratamiento.getAlertaAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.TRATAMIENTO));
        tratamiento.getAlertaAnimal().setFecha(tratamiento.getFecha());

        if (tratamiento.getDiasTratamiento() != null) {
            // The end is the start plus days × 86,400,000 ms; a start date is needed whenever a
            // duration is set. The 24L keeps the product in long arithmetic: 25 days is
            // 2,160,000,000 ms, which is past the int maximum of 2,147,483,647.
            tratamiento.getAlertaAnimal().setFechaFin(new Date(tratamiento.getFecha().getTime() + (tratamiento.getDiasTratamiento() * 24L * 60 * 60 * 1000)));
        } else {
            tratamiento.getAlertaAnimal().setFechaFin(null);
        }

        tratamiento.getAlertaAnimal().setDescripcion(tratamiento.getNotas());
        tratamiento.getAlertaAnimal().save();

        // Only a treatment with no oid yet, that is, a first save, forces the "in treatment"
        // health state; edits leave the health state as it is.
        if(tratamiento.getOid() == null){

            tratamiento.getAnimal().setEstadoSalud(EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_EN_TRATAMIENTO));
        }

        tratamiento.getAnimal().save();

        tratamiento.save();

        // Runs after the treatment is saved and excludes TRATAMIENTO, so this treatment's alert
        // keeps the end date computed above.
        markFechasFinAlertasAnimales(tratamiento.getAnimal(), TipoAlertaAnimal.TRATAMIENTO);
    }

    public void removeTratamientoAnimal(TratamientoAnimal tratamiento) {

        if (tratamiento != null) {

            if (tratamiento.getAlertaAnimal() != null) {
                tratamiento.getAlertaAnimal().setFechaFin(new Date());
                tratamiento.getAlertaAnimal().save();
            }

            // The animal is read before deletion and then used for the health recalculation.
            Animal animal = tratamiento.getAnimal();

            tratamiento.delete();

            recalculateEstadoSaludAnimal(animal);

            animal.save();
        }
    }

    /**
     * Only a first save, with no oid yet, moves the animal to PARA_CHEQUEO and closes its open
     * alerts; edits just store the insemination.
     */
    public void saveInseminacionAnimal(InseminacionAnimal inseminacion) {

        if (inseminacion.getOid() == null) {
            inseminacion.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.PARA_CHEQUEO));
            inseminacion.getAnimal().save();

            markFechasFinAlertasAnimales(inseminacion.getAnimal());
        }

        inseminacion.save();
    }

    /**
     * Closes the 45-day and 90-day follow-up alerts with an end date of now, deletes the
     * insemination, and recomputes health and reproductive state.
     */
    public void removeInseminacionAnimal(InseminacionAnimal inseminacion) {

        if (inseminacion.getAlertaAnimal45Dias() != null) {
            inseminacion.getAlertaAnimal45Dias().setFechaFin(new Date());
            inseminacion.getAlertaAnimal45Dias().save();
        }

        if (inseminacion.getAlertaAnimal90Dias() != null) {
            inseminacion.getAlertaAnimal90Dias().setFechaFin(new Date());
            inseminacion.getAlertaAnimal90Dias().save();
        }

        Animal animal = inseminacion.getAnimal();

        inseminacion.delete();

        if (animal == null) {
            return;
        }

        recalculateEstadoSaludAnimal(animal);
        // Skipping the oldest-age cutoff means even an adult animal gets an age- and
        // weight-derived state in place of the one the insemination set.
        updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);

        animal.save();
    }

    /**
     * Under treatment, the episode gets a MASTITIS alert ending after its duration, computed in
     * the same way as for treatments. Otherwise any alert is closed now and the treatment fields
     * are cleared. In both cases the animal's health state is recomputed afterwards.
     */
    public void saveMastitisAnimal(MastitisAnimal mastitis) {

        if (Boolean.TRUE.equals(mastitis.getEnTratamiento())) {

            if (mastitis.getAlertaAnimal() == null) {

                AlertaAnimal alerta = new AlertaAnimal();
                alerta.save();
                mastitis.setAlertaAnimal(alerta);
            }

            mastitis.getAlertaAnimal().setAnimal(mastitis.getAnimal());
            mastitis.getAlertaAnimal().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.MASTITIS));
            mastitis.getAlertaAnimal().setFecha(mastitis.getFecha());

            if (mastitis.getDiasTratamiento() != null) {
                mastitis.getAlertaAnimal().setFechaFin(new Date(mastitis.getFecha().getTime() + (mastitis.getDiasTratamiento() * 24L * 60 * 60 * 1000)));
            } else {
                mastitis.getAlertaAnimal().setFechaFin(null);
            }

            mastitis.getAlertaAnimal().setDescripcion(mastitis.getDescripcionTratamiento());
            mastitis.getAlertaAnimal().save();

        } else {

            if (mastitis.getAlertaAnimal() != null) {
                mastitis.getAlertaAnimal().setFechaFin(new Date());
                mastitis.getAlertaAnimal().save();
            }

            // With no duration, isInMastitis ignores this episode in the recalculation below.
            mastitis.setDiasTratamiento(null);
            mastitis.setDescripcionTratamiento(null);

            mastitis.save();

        }

        mastitis.save();

        Animal animal = mastitis.getAnimal();

        recalculateEstadoSaludAnimal(animal);

        animal.save();
    }

    public void removeMastitisAnimal(MastitisAnimal mastitis) {

        if (mastitis != null) {

            if (mastitis.getAlertaAnimal() != null) {
                mastitis.getAlertaAnimal().setFechaFin(new Date());
                mastitis.getAlertaAnimal().save();
            }

            mastitis.delete();

            Animal animal = mastitis.getAnimal();

            if (animal == null) {
                return;
            }

            recalculateEstadoSaludAnimal(animal);

            animal.save();
        }
    }

    /**
     * A positive check sets CARGADA; a negative one fills a NO_CARGADA alert dated at the check
     * and sets VACIA. A null result leaves the reproductive state as it is. In every case the
     * animal is saved and its open alerts of the closable types are closed before the check itself
     * is saved.
     */
    public void saveChequeoAnimal(ChequeoAnimal chequeo) {

        if (chequeo.getCargada() != null) {

            if (chequeo.getCargada() == true) {
                chequeo.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.CARGADA));

            } else {

                if(chequeo.getAlertaAnimalNoCargada() == null){

                    AlertaAnimal alerta = new AlertaAnimal();
                    alerta.save();
                    chequeo.setAlertaAnimalNoCargada(alerta);
                }

                if(chequeo.getAlertaAnimalNoCargada() != null){

                    chequeo.getAlertaAnimalNoCargada().setAnimal(chequeo.getAnimal());
                    chequeo.getAlertaAnimalNoCargada().setFecha(chequeo.getFecha());
                    chequeo.getAlertaAnimalNoCargada().setTipoAlertaAnimal(TipoAlertaAnimalTable.getCurrent().findOneByPk(TipoAlertaAnimal.NO_CARGADA));
                    chequeo.getAlertaAnimalNoCargada().save();
                }

                chequeo.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.VACIA));
            }
        }

        chequeo.getAnimal().save();

        markFechasFinAlertasAnimales(chequeo.getAnimal());

        chequeo.save();
    }

    /**
     * Closes the check's drying-off, not-pregnant and about-to-calve alerts, deletes the check,
     * and recomputes health and reproductive state without the oldest-age cutoff.
     */
    public void removeChequeoAnimal(ChequeoAnimal chequeo) {

        if (chequeo.getAlertaAnimalSecado() != null) {
            chequeo.getAlertaAnimalSecado().setFechaFin(new Date());
            chequeo.getAlertaAnimalSecado().save();
        }

        if (chequeo.getAlertaAnimalNoCargada() != null) {
            chequeo.getAlertaAnimalNoCargada().setFechaFin(new Date());
            chequeo.getAlertaAnimalNoCargada().save();
        }


        if (chequeo.getAlertaAnimalAPuntoDeParir() != null) {
            chequeo.getAlertaAnimalAPuntoDeParir().setFechaFin(new Date());
            chequeo.getAlertaAnimalAPuntoDeParir().save();
        }

        chequeo.delete();

        Animal animal = chequeo.getAnimal();

        if (animal == null) {
            return;
        }

        recalculateEstadoSaludAnimal(animal);
        updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);

        animal.save();
    }

    /**
     * Saves with no purchase date, so no purchase-weight record can be created.
     */
    public void saveAnimal(Animal animal, boolean isNewAnimal) {
        saveAnimal(animal, isNewAnimal, null);
    }

    /**
     * Links the animal to a birth event of its mother, refreshes its reproductive state, saves it,
     * and on first save records the known weights as dated PesoAnimal entries.
     */
    public void saveAnimal(Animal animal, boolean isNewAnimal, Date fecCompra) {

        // Read before animal.save() further down, so the initial weight records are added only
        // when the animal had no oid on entry.
        boolean crear = animal.getOid() == null;

        // A birth record is linked when the caller marks the animal as new, or when it has a
        // mother but no birth record yet.
        if (isNewAnimal || (animal.getParto() == null && animal.getMadre() != null)) {

            PartoAnimal partoAnimal = PartoAnimalTable.getCurrent().findPartoAnimalMadreEnFecha(animal.getMadre(), animal.getFechaNacimiento());

            /* Si no hay un parto para la madre en esa fecha creo otro */
            if (partoAnimal == null) {

                PartoAnimal nuevoParto = new PartoAnimal();
                // Without a birth date, the new birth event is dated now.
                nuevoParto.setFecha(animal.getFechaNacimiento() != null ? animal.getFechaNacimiento() : new Date());

                nuevoParto.setAnimal(animal.getMadre());
                animal.setParto(nuevoParto);

                // Each newly created birth event also opens a lactation for the mother, starting
                // at the calf's birth date.
                LactanciaAnimalManager.getInstance().createLactancia(animal.getMadre(), animal.getFechaNacimiento(),

                        nuevoParto);
            } else {

                // A calf whose mother already has a birth event on the same date joins that event
                // instead of getting a second one.
                partoAnimal.addAnimalParto(animal);
                partoAnimal.save();
            }

            // Only an explicit FALSE flag counts as automatic here; a null flag leaves the
            // mother's state untouched.
            if(animal.getMadre() != null && Boolean.FALSE.equals(animal.getMadre().getManualReproductiveState())){

                animal.getMadre().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.VACIA));
                animal.getMadre().save();
            }

            markFechasFinAlertasAnimales(animal.getMadre());
        }else{

            // For an animal already linked to a birth event, that event's date follows the edited
            // birth date.
            if(animal.getParto() != null && animal.getFechaNacimiento() != null){
                animal.getParto().setFecha(animal.getFechaNacimiento());
                animal.getParto().save();
            }
        }

        // With the flag FALSE, this update runs, and so does the block below; with the flag null,
        // only the block below runs.
        if (Boolean.FALSE.equals(animal.getManualReproductiveState())) {
            updateEstadoReproductivoAnimal(animal);
        }

        if(animal.getManualReproductiveState() == null || animal.getManualReproductiveState() == false){

            if (animal.getOid() != null && animal.getFechaNacimiento() != null) {

                // The stored copy is read before saving, so its birth date can be compared with
                // the edited one.
                Animal animalAnterior = AnimalTable.getById(animal.getOid());

                if (animalAnterior != null && animalAnterior.getFechaNacimiento() != null) {

                    // A birth date moved by one day or more changes the age the old state was
                    // derived from, so the cutoff that keeps adult states fixed is skipped. An
                    // unchanged date uses the normal update.
                    if (DateUtils.diffDaysBetweenToDates(animalAnterior.getFechaNacimiento(),

                            animal.getFechaNacimiento()) != 0) {

                        updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);

                    } else {

                        updateEstadoReproductivoAnimal(animal);
                    }
                } else {
                    updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(animal);
                }

            } else {
                updateEstadoReproductivoAnimal(animal);
            }
        }
        animal.save();


        if (crear) {
            // Each weight is dated from the birth date: birth weight at birth, weaning weight at
            // month 6 and the 12-month weight at month 12. The purchase weight is dated at the
            // given purchase date.
            if (animal.getPesoNacer() != null && animal.getFechaNacimiento() != null) {
                PesoAnimal peso = new PesoAnimal();
                peso.setPeso(animal.getPesoNacer());
                peso.setAnimal(animal);
                peso.setFecha(animal.getFechaNacimiento());
                peso.save();
            }

            if (animal.getPeso12Meses() != null && animal.getFechaNacimiento() != null) {
                PesoAnimal peso = new PesoAnimal();
                peso.setPeso(animal.getPeso12Meses());
                peso.setAnimal(animal);
                Calendar date = Calendar.getInstance();
                date.setTime(animal.getFechaNacimiento());
                date.add(Calendar.MONTH, 12);
                peso.setFecha(date.getTime());
                peso.save();
            }

            if (animal.getPesoDestete() != null && animal.getFechaNacimiento() != null) {
                PesoAnimal peso = new PesoAnimal();
                peso.setPeso(animal.getPesoDestete());
                peso.setAnimal(animal);
                Calendar date = Calendar.getInstance();
                date.setTime(animal.getFechaNacimiento());
                date.add(Calendar.MONTH, 6);
                peso.setFecha(date.getTime());
                peso.save();
            }

            if(animal.getPesoCompra() != null && fecCompra != null){
                PesoAnimal peso = new PesoAnimal();
                peso.setPeso(animal.getPesoCompra());
                peso.setAnimal(animal);
                peso.setFecha(fecCompra);
                peso.save();
            }

        }

    }

    /**
     * Sets the animal to VACIA. A new abortion opens a lactation. An edit moves the lactation
     * found at the previously stored abortion date to the new date.
     */
    public void saveAbortoAnimal(AbortoAnimal aborto, boolean isEditing) {

        aborto.getAnimal().setEstadoReproductivo(EstadoReproductivoTable.getCurrent().findOneByPk(EstadoReproductivo.VACIA));
        aborto.getAnimal().save();

        if (!isEditing) {
            LactanciaAnimalManager.getInstance().createLactancia(aborto);
        } else {
            // This read must come before aborto.save() at the end; once that save runs, the stored
            // date would already be the new one. An edit also requires the abortion to exist in
            // storage.
            AbortoAnimal abortoGuardado = AbortoAnimalTable.getCurrent().findOneById(aborto.getOid());
            LactanciaAnimal lactanciaAnimal = LactanciaAnimalManager.getInstance().getLactationOfDate(aborto.getAnimal(), abortoGuardado.getFecha());
            if (lactanciaAnimal != null) {
                lactanciaAnimal.setFecha(aborto.getFecha());
                lactanciaAnimal.save();
            }
        }

        markFechasFinAlertasAnimales(aborto.getAnimal());

        aborto.save();
    }

    /**
     * The weight is saved before the recalculation, because weight thresholds in the catalogue can
     * change the reproductive state.
     */
    public void savePesoAnimal(PesoAnimal peso) {

        peso.save();

        if (Boolean.FALSE.equals(peso.getAnimal().getManualReproductiveState())) {
            updateEstadoReproductivoAnimal(peso.getAnimal());
        }
    }

    /**
     * For each alert of the animal whose type is in the closable list below and not in
     * ignoredTypes, this sets the end date to now if it is open (null) or lies in the future. An
     * alert ending in 3 days therefore ends now, while one that ended last week is left unchanged.
     * Alerts without a type are skipped.
     */
    public void markFechasFinAlertasAnimales(final Animal animal, final Long... ignoredTypes) {

        final List<AlertaAnimal> alertas = AlertaAnimalTable.getCurrent().getAlertasAnimal(animal);

        for (AlertaAnimal alerta : alertas) {

            if (alerta.getTipoAlertaAnimal() != null && !Arrays.asList(ignoredTypes).contains(alerta.getTipoAlertaAnimalId())) {

                if (alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.ABORTO || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.A_PUNTO_PARIR || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.SECADO || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.REVISAR_INSEMINACION || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.INSEMINAR_VACA ||
                        alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.VACA_FALLECIDA || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.MASTITIS || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.TRATAMIENTO || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.INSEMINAR_VACA_120_DIAS || alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.NO_CARGADA ||
                        alerta.getTipoAlertaAnimalId() == TipoAlertaAnimal.VACUNADA) {

                    if (alerta.getFechaFin() != null) {

                        Calendar currentDate = Calendar.getInstance();
                        Calendar date = Calendar.getInstance();

                        date.setTime(alerta.getFechaFin());

                        if (date.after(currentDate)) {

                            alerta.setFechaFin(new Date());
                            alerta.save();
                        }

                    } else {
                        alerta.setFechaFin(new Date());
                        alerta.save();
                    }
                }
            }
        }
    }

    /**
     * Reads the full catalogue and delegates to the overload that takes it.
     */
    public void updateEstadoReproductivoAnimal(Animal animal) {
        List<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();

        updateEstadoReproductivoAnimal(animal, estadosReproductivos);
    }

    /**
     * A null result keeps the current state; the animal is saved only when the derived state
     * differs from the stored one.
     */
    public void updateEstadoReproductivoAnimal(Animal animal, List<EstadoReproductivo> estadosReproductivos) {
        EstadoReproductivo currentEstadoReproductivo = getCurrentEstadoReproductivo(animal, estadosReproductivos);

        if (currentEstadoReproductivo != null) {

            // Verificos que el estado reproductivo actual es el mismo que el nuevo que queremos asignarle.
            if (animal.getEstadoReproductivo() == null || !currentEstadoReproductivo.getOid().equals(animal.getEstadoReproductivo().getOid())) {
                animal.setEstadoReproductivo(currentEstadoReproductivo);
                animal.save();
            }

        }
    }

    public EstadoReproductivo getCurrentEstadoReproductivo(Animal animal, List<EstadoReproductivo> estadosReproductivos) {
        return getCurrentEstadoReproductivo(animal, estadosReproductivos, new Date(), true);
    }

    /**
     * Returns null when sex or birth date is unknown, when the birth is after currentDate, or when
     * the cutoff applies. Otherwise it visits the catalogue entries of the animal's sex in order.
     * A weight entry reached by the weight at that date is taken unless a prior pick has more
     * kilos or more days. A day entry reached by the age replaces a pick with no days or with
     * fewer or equal days. For example, with day thresholds 0, 90 and 300 and no kilos, an age of
     * 120 yields the 90 entry.
     */
    public EstadoReproductivo getCurrentEstadoReproductivo(Animal animal, List<EstadoReproductivo> estadosReproductivos, Date currentDate, boolean checkMaximoDias) {

        EstadoReproductivo estadoResultado = null;

        if (animal.getMacho() != null && animal.getFechaNacimiento() != null) {

            long dif = animal.getFechaNacimiento().getTime() - currentDate.getTime();

            if (dif > 0) {
                return null;
            }

            // Ages below 1 are raised to 1, so a threshold of 1 is reached from the birth day.
            int numeroDias = Math.max(1, animal.getDaysBetweenDates(animal.getFechaNacimiento(), currentDate));

            Float peso = animal.getWeightInDate(currentDate);

            int numeroDiasMaximo = getNumDiasUltimoEstadoReproductivoAnimalWithDays(animal);

            // Once an animal that already has a state reaches the largest day threshold, null is
            // returned. The callers then keep the stored state, so states set by events such as
            // inseminations or checks are not overwritten by the age calculation.
            if (checkMaximoDias && numeroDias >= numeroDiasMaximo && animal.getEstadoReproductivo() != null) {
                return null;
            }

            for (EstadoReproductivo estado : estadosReproductivos) {

                if (estado.getMacho() != null && estado.getMacho() == animal.getMacho()) {

                    // The threshold is cut to an integer before comparing; a kilo value of 250.7
                    // compares as 250.
                    if (estado.getKilos() != null && peso != null && peso >= estado.getKilos().intValue()) {

                        // Un estado con más kilos o más días ya elegido tiene prioridad
                        if (estadoResultado != null && estadoResultado.getKilos() != null && estadoResultado.getKilos().intValue() > estado.getKilos().intValue() ||

                                estadoResultado != null && estadoResultado.getNumeroDias() != null && estado.getNumeroDias() != null && estadoResultado.getNumeroDias() > estado.getNumeroDias()) {
                            continue;
                        }
                        estadoResultado = estado;
                    }

                    if (estado.getNumeroDias() != null) {

                        if (numeroDias >= estado.getNumeroDias()) {

                            if (estadoResultado == null || estadoResultado.getNumeroDias() == null || estadoResultado.getNumeroDias() <= estado.getNumeroDias()) {
                                estadoResultado = estado;
                            }
                        }
                    }
                }
            }
        }

        return estadoResultado;
    }

    /**
     * Same calculation at the present moment, with the oldest-age cutoff turned off.
     */
    public EstadoReproductivo getCurrentEstadoReproductivoWithoutMaximoNumeroDias(Animal animal, List<EstadoReproductivo> estadosReproductivos) {
        return getCurrentEstadoReproductivo(animal, estadosReproductivos, new Date(), false);
    }

    /**
     * Used after removals and birth-date edits, where the stored state may no longer match the
     * animal's history; saves only when the state changes.
     */
    public void updateEstadoReproductivoAnimalWithoutCheckMaximoNumeroDias(Animal animal) {
        List<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();

        EstadoReproductivo currentEstadoReproductivo = AnimalManager.getInstance().getCurrentEstadoReproductivoWithoutMaximoNumeroDias(animal, estadosReproductivos);

        if (currentEstadoReproductivo != null) {

            // Verificos que el estado reproductivo actual es el mismo que el nuevo que queremos asignarle.
            if (animal.getEstadoReproductivo() == null || !animal.getEstadoReproductivo().getOid().equals(currentEstadoReproductivo.getOid())) {
                animal.setEstadoReproductivo(currentEstadoReproductivo);
                animal.save();
            }

        }
    }

    /**
     * Returns an unsaved animal that starts healthy and belongs to the farm currently selected.
     */
    public Animal createAnimal() {
        Animal animalNuevo = new Animal();
        animalNuevo.setEstadoSalud(EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_VACA_SANA));
        animalNuevo.setFinca(FincaTable.getSelectedFarm());

        return animalNuevo;
    }

    /**
     * Attaches the lactation covering the date, creating one if none exists; the milking record
     * itself is returned unsaved.
     */
    public OrdenyoAnimal createOrdenyoAnimal(Animal animal, Date date) {
        LactanciaAnimal lactanciaAnimal = LactanciaAnimalManager.getInstance().getLactanciaToDateOrCreateNew(animal, date);

        OrdenyoAnimal ordenyoAnimalNuevo = new OrdenyoAnimal();

        ordenyoAnimalNuevo.setFecha(date);
        ordenyoAnimalNuevo.setAnimal(animal);
        ordenyoAnimalNuevo.setLactanciaAnimal(lactanciaAnimal);

        return ordenyoAnimalNuevo;
    }

    /**
     * Returns the largest day threshold for the animal's sex, or 0 if none exists. For example,
     * thresholds of 90, 300 and 600 give 600. With 0, every age of 1 or more passes the cutoff
     * check in getCurrentEstadoReproductivo.
     */
    public int getNumDiasUltimoEstadoReproductivoAnimalWithDays(Animal animal) {

        List<EstadoReproductivo> estadosReproductivos = EstadoReproductivoTable.getCurrent().findAll();

        int numDias = 0;

        for (EstadoReproductivo estadoReproductivo : estadosReproductivos) {

            if (estadoReproductivo.getMacho() != null && estadoReproductivo.getMacho() == animal.getMacho()) {

                if (estadoReproductivo.getNumeroDias() != null) {
                    if (estadoReproductivo.getNumeroDias() >= numDias) {
                        numDias = estadoReproductivo.getNumeroDias();
                    }
                }
            }
        }

        return numDias;
    }

    /**
     * Treatment outranks mastitis, and mastitis outranks healthy. Only the id is set here, so each
     * caller saves the animal afterwards.
     */
    public void recalculateEstadoSaludAnimal(Animal animal){

        if(isInTratamiento(animal)){

            animal.setEstadoSaludId(EstadoSalud.ID_EN_TRATAMIENTO);

        }else if(isInMastitis(animal)){

            animal.setEstadoSaludId(EstadoSalud.MASTITIS);

        }else{

            animal.setEstadoSaludId(EstadoSalud.ID_VACA_SANA);
        }
    }
}
