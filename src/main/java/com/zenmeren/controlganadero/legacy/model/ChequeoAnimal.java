/*
 * Concrete subclass adding no members, so all behavior comes from BaseChequeoAnimal.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ChequeoAnimal extends BaseChequeoAnimal {

}
