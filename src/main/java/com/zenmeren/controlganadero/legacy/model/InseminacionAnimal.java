/*
 * Subclass of BaseInseminacionAnimal whose only code is a constructor calling super.
 */
package com.zenmeren.controlganadero.legacy.model;

public class InseminacionAnimal extends BaseInseminacionAnimal {

    public InseminacionAnimal() {
        super();
    }

}
