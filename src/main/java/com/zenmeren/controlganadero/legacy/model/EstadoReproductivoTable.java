/*
 * Table access for reproductive states, with lookups by id and lists split by sex. The split is
 * fixed by MALE_OIDS and FEMALE_OIDS, which between them hold all eleven ids declared on
 * EstadoReproductivo. The WithCalculateAutomatic variants put an unsaved placeholder entry for
 * automatic calculation ahead of the queried states.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Arrays;

public class EstadoReproductivoTable extends BaseEstadoReproductivoTable {

    private static EstadoReproductivoTable CURRENT;
    public static EstadoReproductivoTable getCurrent() { return CURRENT; }

    /**
     * A new state id has to be added to one of these arrays to appear in the sex-filtered lists.
     */
    private static final Long[] MALE_OIDS = new Long[] { EstadoReproductivo.DESTETADO, EstadoReproductivo.NOVILLO, EstadoReproductivo.TERNERO, EstadoReproductivo.TORO};
    private static final Long[] FEMALE_OIDS = new Long[] { EstadoReproductivo.DESTETADA, EstadoReproductivo.NOVILLA, EstadoReproductivo.TERNERA, EstadoReproductivo.VACIA, EstadoReproductivo.VACIA_ORRA, EstadoReproductivo.PARA_CHEQUEO, EstadoReproductivo.CARGADA };

    public EstadoReproductivoTable() {
        super();
        CURRENT = this;
    }

    /**
     * Returns the stored icono, or an empty string when no row has that id.
     */
    public String getImageFromOid(long oidEstadoReproductivo) {
        EstadoReproductivo estadoReproductivo = (EstadoReproductivo) findOneByPk(oidEstadoReproductivo);
        return estadoReproductivo != null ? estadoReproductivo.getIcono() : "";
    }

    public EstadoReproductivo findOneByOid(long oid) {
        return (EstadoReproductivo) findOneByPk(oid);
    }

    // MALE OIDS: 6, 7, 8, 11
    public ArrayList<EstadoReproductivo> findMale() {
        Criteria criteria = new Criteria(this);
        criteria.addWhereInListLong(getCurrent().columnOid, new ArrayList<>(Arrays.asList(MALE_OIDS)));
        // Copied into a new ArrayList to give the declared return type; order is whatever the
        // query returns.
        return new ArrayList<>(getCurrent().findWithCriteria(criteria));
    }

    public ArrayList<EstadoReproductivo> findMaleWithCalculateAutomatic() {
        ArrayList<EstadoReproductivo> results = new ArrayList<>();
        // The placeholder always sits at index 0, so the queried states start at index 1.
        results.add(calculateAutomaticReproductiveState());
        Criteria criteria = new Criteria(this);
        criteria.addWhereInListLong(getCurrent().columnOid, new ArrayList<>(Arrays.asList(MALE_OIDS)));
        results.addAll(getCurrent().findWithCriteria(criteria));
        return results;
    }

    // FEMALES OIDS: 1, 2, 3, 4, 5, 9, 10
    public ArrayList<EstadoReproductivo> findFemale() {
        Criteria criteria = new Criteria(this);
        criteria.addWhereInListLong(getCurrent().columnOid, new ArrayList<>(Arrays.asList(FEMALE_OIDS)));
        return new ArrayList<>(getCurrent().findWithCriteria(criteria));
    }

    public ArrayList<EstadoReproductivo> findFemaleWithCalculateAutomatic() {
        ArrayList<EstadoReproductivo> results = new ArrayList<>();
        results.add(calculateAutomaticReproductiveState());
        Criteria criteria = new Criteria(this);
        criteria.addWhereInListLong(getCurrent().columnOid, new ArrayList<>(Arrays.asList(FEMALE_OIDS)));
        results.addAll(getCurrent().findWithCriteria(criteria));
        return results;
    }

    /**
     * Builds a fresh entry with oid -1, outside the declared constants, and a translated label;
     * nothing here saves it.
     */
    private EstadoReproductivo calculateAutomaticReproductiveState() {
        EstadoReproductivo estadoReproductivo = new EstadoReproductivo();
        estadoReproductivo.setOid(-1L);
        estadoReproductivo.setNombre(I18nUtils.getTranslatedResource(R.string.TR_CALCULAR_AUTOMATICAMENTE));
        return estadoReproductivo;
    }
}
