package com.zenmeren.controlganadero.model;

/**
 * Tipo de la sugerencia
 */
public class SuggestionType extends BaseSuggestionType {

}
