/*
 * Holds one milking record per animal, with morning and afternoon litres of milk and kilos of
 * concentrate. The overridden getters swap a null reading for 0, and both totals and toString go
 * through them, so a missing shift adds nothing instead of failing on unboxing.
 */
package com.zenmeren.controlganadero.model;

public class OrdenyoAnimal extends BaseOrdenyoAnimal {

    /**
     * Obtener litrosManyana quitando el NULL
     *
     * @return Float
     */
    @Override
    public Float getLitrosManyana() {
        // A Float and an int operand in the conditional give a float, so a null morning reading
        // comes back as 0.0f rather than null.
        return super.getLitrosManyana() != null? super.getLitrosManyana() : 0;
    }

    /**
     * Obtener litrosTarde quitando el NULL
     *
     * @return Float
     */
    @Override
    public Float getLitrosTarde() {
        return super.getLitrosTarde() != null? super.getLitrosTarde() : 0;
    }

    /**
     * Obtener kilosManyana quitando el NULL
     *
     * @return Integer
     */
    @Override
    public Integer getKilosManyana() {
        return super.getKilosManyana() != null? super.getKilosManyana() : 0;
    }

    /**
     * Obtener kilosTarde quitando el NULL
     *
     * @return Integer
     */
    @Override
    public Integer getKilosTarde() {
        return super.getKilosTarde() != null? super.getKilosTarde() : 0;
    }

    /**
     * Adds both shifts through the getters that already replace null; for example, morning 12.5
     * and afternoon null give 12.5.
     */
    public float getLitrosTotal() {
        float total = 0;
        if (getLitrosManyana() != null) {
            total += getLitrosManyana();
        }

        if (getLitrosTarde() != null) {
            total += getLitrosTarde();
        }
        return total;
    }

    /**
     * Integer sum of the morning and afternoon concentrate kilos; for example, 3 and null give 3.
     */
    public int getTotalConcentrado() {
        int total = 0;
        if (getKilosManyana() != null) {
            total += getKilosManyana();
        }

        if (getKilosTarde() != null) {
            total += getKilosTarde();
        }

        return total;
    }

    @Override
    public String toString(){
        // Prints both litre figures through the getters, so a missing shift shows as 0.0.
        return "LitrosMa\u00f1ana: "+this.getLitrosManyana()+"   LitrosTarde: "+this.getLitrosTarde();
    }
}
