/*
 * Model class with no members beyond those inherited from BaseInseminacionAnimal.
 */
package com.zenmeren.controlganadero.model;

public class InseminacionAnimal extends BaseInseminacionAnimal {

}
