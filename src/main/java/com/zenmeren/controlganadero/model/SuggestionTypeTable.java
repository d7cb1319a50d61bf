package com.zenmeren.controlganadero.model;

/**
 * Tipo de las sugerencias de la aplicación
 */
public  class SuggestionTypeTable extends BaseSuggestionTypeTable {

    /**
     * Set by the constructor; getCurrent() returns null until an instance exists.
     */
    private static SuggestionTypeTable CURRENT;

    public static SuggestionTypeTable getCurrent() {
        return CURRENT;
    }

    public SuggestionTypeTable() {
        super();
        CURRENT = this;
    }

}
