/*
 * Suggestion type entity that inherits everything from BaseSuggestionType.
 */
package com.zenmeren.controlganadero.legacy.model;

public class SuggestionType extends BaseSuggestionType {}
