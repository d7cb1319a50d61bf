/*
 * Development stage entity, adding nothing to its generated base.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EtapaDesarrollo extends BaseEtapaDesarrollo {
}
