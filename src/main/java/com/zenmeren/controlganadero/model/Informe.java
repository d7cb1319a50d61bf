/*
 * Model class with no members beyond those inherited from BaseInforme.
 */
package com.zenmeren.controlganadero.model;

public class Informe extends BaseInforme {

}
