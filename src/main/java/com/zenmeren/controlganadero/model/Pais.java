/*
 * Pais model type; declares no members beyond those inherited from BasePais.
 */
package com.zenmeren.controlganadero.model;

public class Pais extends BasePais {
}
