/*
 * Reproductive state table that resolves states by id and lists the states valid for males or for
 * females. MALE_OIDS and FEMALE_OIDS fix which default ids belong to each sex, and the find
 * methods turn them into an id-in-list filter. The WithCalculateAutomatic variants put a
 * "calculate automatically" entry with oid -1 ahead of the queried states; that entry is built in
 * memory here, not loaded. Queries read columns through CURRENT, so an instance must be
 * constructed first.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Arrays;

public class EstadoReproductivoTable extends BaseEstadoReproductivoTable {

    private static EstadoReproductivoTable CURRENT;
    /**
     * Four male states; any state id not listed here never appears in findMale.
     */
    private static final Long[] MALE_OIDS = { EstadoReproductivo.DESTETADO,
            EstadoReproductivo.NOVILLO,
            EstadoReproductivo.TERNERO,
            EstadoReproductivo.TORO };
    /**
     * Seven female states; ids not in this array never appear in findFemale.
     */
    private static final Long[] FEMALE_OIDS = { EstadoReproductivo.DESTETADA,
            EstadoReproductivo.NOVILLA,
            EstadoReproductivo.TERNERA,
            EstadoReproductivo.VACIA,
            EstadoReproductivo.VACIA_ORRA,
            EstadoReproductivo.PARA_CHEQUEO,
            EstadoReproductivo.CARGADA
    };

    public static EstadoReproductivoTable getCurrent () {
        return CURRENT;
    }

    public EstadoReproductivoTable () {
        super ();
        CURRENT = this;
    }

    /**
     * Returns the state's icon string, or an empty string when no row has that id.
     */
    public String getImageFromOid ( long pReproductiveState ) {
        EstadoReproductivo reproductiveState = ( EstadoReproductivo ) findOneByPk ( pReproductiveState );
        if ( reproductiveState != null ) {
            return reproductiveState.getIcono ();
        }

        return "";
    }

    public EstadoReproductivo findOneByOid ( long pOid ) {
        return ( EstadoReproductivo ) findOneByPk ( pOid );
    }

    public ArrayList<EstadoReproductivo> findMale () {
        Criteria criteria = new Criteria ( this );
        criteria.addWhereInListLong ( EstadoReproductivoTable.getCurrent ().columnOid, new ArrayList<Long> ( Arrays.asList ( MALE_OIDS ) ) );
        return new ArrayList<EstadoReproductivo> ( EstadoReproductivoTable.getCurrent ().findWithCriteria ( criteria ) );
    }

    /**
     * The result always starts with the oid -1 entry, so it holds one element more than findMale
     * returns, and callers can recognise the automatic choice by that oid.
     */
    public ArrayList<EstadoReproductivo> findMaleWithCalculateAutomatic () {
        ArrayList<EstadoReproductivo> reproductiveStates = new ArrayList<EstadoReproductivo> ();
        EstadoReproductivo automaticReproductiveState = calculateAutomaticReproductiveState();
        reproductiveStates.add ( automaticReproductiveState );
        Criteria criteria = new Criteria ( this );
        criteria.addWhereInListLong ( EstadoReproductivoTable.getCurrent ().columnOid, new ArrayList<Long> ( Arrays.asList ( MALE_OIDS ) ) );
        reproductiveStates.addAll ( EstadoReproductivoTable.getCurrent () .findWithCriteria ( criteria ) );
        return reproductiveStates;
    }

    public ArrayList<EstadoReproductivo> findFemale () {
        Criteria criteria = new Criteria ( this );
        criteria.addWhereInListLong ( EstadoReproductivoTable.getCurrent ().columnOid, new ArrayList<Long> ( Arrays.asList ( FEMALE_OIDS ) ) );
        return new ArrayList<EstadoReproductivo> ( EstadoReproductivoTable.getCurrent ().findWithCriteria ( criteria ) );
    }

    public ArrayList<EstadoReproductivo> findFemaleWithCalculateAutomatic () {
        ArrayList<EstadoReproductivo> reproductiveStates = new ArrayList<EstadoReproductivo> ();
        EstadoReproductivo automaticReproductiveState = calculateAutomaticReproductiveState();
        reproductiveStates.add ( automaticReproductiveState );
        Criteria criteria = new Criteria ( this );
        criteria.addWhereInListLong ( EstadoReproductivoTable.getCurrent ().columnOid, new ArrayList<Long> ( Arrays.asList ( FEMALE_OIDS ) ) );
        reproductiveStates.addAll ( EstadoReproductivoTable.getCurrent () .findWithCriteria ( criteria ) );
        return reproductiveStates;
    }

    /**
     * Uses -1 as the oid, which differs from every default id in EstadoReproductivo, and takes its
     * name from the translated TR_CALCULAR_AUTOMATICAMENTE resource.
     */
    private EstadoReproductivo calculateAutomaticReproductiveState () {
        EstadoReproductivo estadoReproductivoAutomatico = new EstadoReproductivo ();
        estadoReproductivoAutomatico.setOid ( -1L );
        estadoReproductivoAutomatico.setNombre ( I18nUtils.getTranslatedResource ( R.string.TR_CALCULAR_AUTOMATICAMENTE ) );
        return estadoReproductivoAutomatico;
    }

}
