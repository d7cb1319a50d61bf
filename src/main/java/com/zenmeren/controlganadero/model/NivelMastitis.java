/*
 * Declares NivelMastitis with no members beyond those BaseNivelMastitis provides.
 */
package com.zenmeren.controlganadero.model;

public class NivelMastitis extends BaseNivelMastitis {

}
