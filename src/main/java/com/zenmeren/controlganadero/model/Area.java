/*
 * Entity for area rows, with all behaviour inherited from its base class.
 */
package com.zenmeren.controlganadero.model;

public class Area extends BaseArea {

}
