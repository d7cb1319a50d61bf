/*
 * Adds to MastitisAnimal a compact text built from the codes of its four NivelMastitisUbre0N
 * levels.
 */
package com.zenmeren.controlganadero.model;

public class MastitisAnimal extends BaseMastitisAnimal {
    public static final long NIVEL_1 = 1;

    public String getInfectadas() {
        // Joins the codes of levels 01 to 04 in that order with a dash and writes 0 for any
        // missing level. With only level 01 set, and its code 2, the result is 2-0-0-0.
        StringBuilder infectadas = new StringBuilder();
        if (this.getNivelMastitisUbre01() != null) {
            infectadas.append(this.getNivelMastitisUbre01().getCodigo());
        } else {
            infectadas.append("0");
        }
        infectadas.append("-");
        if (this.getNivelMastitisUbre02() != null) {
            infectadas.append(this.getNivelMastitisUbre02().getCodigo());
        } else {
            infectadas.append("0");
        }
        infectadas.append("-");
        if (this.getNivelMastitisUbre03() != null) {
            infectadas.append(this.getNivelMastitisUbre03().getCodigo());
        } else {
            infectadas.append("0");
        }
        infectadas.append("-");
        if (this.getNivelMastitisUbre04() != null) {
            infectadas.append(this.getNivelMastitisUbre04().getCodigo());
        } else {
            infectadas.append("0");
        }
        return infectadas.toString();
    }
}
