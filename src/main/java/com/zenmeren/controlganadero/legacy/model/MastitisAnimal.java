/*
 * Adds to BaseMastitisAnimal a numeric constant and a text summary of the four
 * getNivelMastitisUbre levels.
 */
package com.zenmeren.controlganadero.legacy.model;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class MastitisAnimal extends BaseMastitisAnimal {

    public static final long NIVEL_1 = 1;

    // Joins the codes of levels 01 to 04 with hyphens and writes 0 for an unset level. Codes 2 and
    // 1 on levels 01 and 03 give 2-0-1-0.
    public String getInfectadas() {

        StringBuilder builder = new StringBuilder();

        if(getNivelMastitisUbre01() != null) {
            builder.append(getNivelMastitisUbre01().getCodigo());
        } else {
            builder.append("0");
        }

        builder.append("-");

        if(getNivelMastitisUbre02() != null) {
            builder.append(getNivelMastitisUbre02().getCodigo());
        } else {
            builder.append("0");
        }

        builder.append("-");

        if(getNivelMastitisUbre03() != null) {
            builder.append(getNivelMastitisUbre03().getCodigo());
        } else {
            builder.append("0");
        }

        builder.append("-");

        if(getNivelMastitisUbre04() != null) {
            builder.append(getNivelMastitisUbre04().getCodigo());
        } else {
            builder.append("0");
        }

        return builder.toString();
    }
}
