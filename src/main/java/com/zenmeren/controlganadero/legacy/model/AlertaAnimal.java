/*
 * Model for AlertaAnimal rows, adding numeric ids for tipo alerta values; AlertaAnimalTable
 * compares an alert's type oid with MASTITIS to decide when to close it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class AlertaAnimal extends BaseAlertaAnimal {

	//CONSTANTES PARA LOS TIPO ALERTA
	public static final long ABORTO=1;
    public static final long A_PUNTO_PARIR=2;
    public static final long SECADO=3;
	public static final long REVISAR_INSEMINACION=4;
	public static final long INSEMINAR_VACA=5;
	public static final long VACA_FALLECIDA=6;
	public static final long MASTITIS=7;
	public static final long VACUNADA=8;
	public static final long TRATAMIENTO=9;
	public static final long INSEMINAR_VACA_120_D=10;
	public static final long NO_CARGADA=11;





}
