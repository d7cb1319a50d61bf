/*
 * Entity for diet types; all behaviour is inherited from BaseTipoDieta.
 */
package com.zenmeren.controlganadero.model;

public class TipoDieta extends BaseTipoDieta {

}
