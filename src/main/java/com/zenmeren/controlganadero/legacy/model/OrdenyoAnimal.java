package com.zenmeren.controlganadero.legacy.model;

/**
 * The getters below replace a null field with 0, so callers never see null for litres or kilos.
 */
public class OrdenyoAnimal extends BaseOrdenyoAnimal {

	@Override
	/**
	 * Si el valor devuelto por el campo es null devuelvo 0.0, para poder trabajar luego sin problemas de NPE.
	 */
	public Float getLitrosManyana() {
		return (super.getLitrosManyana()!=null)?super.getLitrosManyana():0.0f;
	}
	
	@Override
	/**
	 * Si el valor devuelto por el campo es null devuelvo 0.0, para poder trabajar luego sin problemas de NPE.
	 */
	public Float getLitrosTarde() {
		return (super.getLitrosTarde()!=null)?super.getLitrosTarde():0.0f;
	}
	
	@Override
	/**
	 * Si el valor devuelto por el campo es null devuelvo 0, para poder trabajar luego sin problemas de NPE.
	 */
	public Integer getKilosManyana() {
		return (super.getKilosManyana()!=null)?super.getKilosManyana():0;
	}
	
	@Override
	/**
	 * Si el valor devuelto por el campo es null devuelvo 0, para poder trabajar luego sin problemas de NPE.
	 */
	public Integer getKilosTarde() {
		return (super.getKilosTarde()!=null)?super.getKilosTarde():0;
	}
	
	/**
	 * A missing morning or evening value counts as 0, because the getters substitute it.
	 */
	public float getLitrosTotal() {
		float total = 0;
		if (getLitrosManyana()!=null) {
			total += getLitrosManyana();
		}
		if (getLitrosTarde()!=null) {
			total += getLitrosTarde();
		}
		return total;
	}
	
	
	public int getTotalConcentrado() {
		int total = 0;
		if (getKilosManyana()!=null) {
			total += getKilosManyana();
		}
		if (getKilosTarde()!=null) {
			total += getKilosTarde();
		}
		return total;
	}
	
	
	@Override
	public String toString() {
		// A missing value prints as 0.0, because the getters substitute it.
		String toString = "LitrosMañana: " + getLitrosManyana() + "   LitrosTarde: " + getLitrosTarde(); 
		return toString;
	}
	
}
