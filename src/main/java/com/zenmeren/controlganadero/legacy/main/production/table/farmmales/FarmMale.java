/*
 * Holds one row of the male herd table: a date and the number of males counted as calves, young
 * steers and bulls at that date. FarmMaleBuilder fills it in, and the class is a plain mutable
 * holder.
 */
package com.zenmeren.controlganadero.legacy.main.production.table.farmmales;

import java.util.Date;

public class FarmMale {

    /**
     * The moment at which the reproductive states behind the three counts were evaluated.
     */
    private Date date;
    private int terneros;
    private int novillos;
    private int toros;

    /**
     * Defaults to the current time with all three counts at zero.
     */
    public FarmMale() {
        date = new Date();
        terneros = 0;
        novillos = 0;
        toros = 0;
    }

    public FarmMale(Date date, int terneros, int novillos, int toros) {
        this.date = date;
        this.terneros = terneros;
        this.novillos = novillos;
        this.toros = toros;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getTerneros() {
        return terneros;
    }

    public void setTerneros(int terneros) {
        this.terneros = terneros;
    }

    public int getNovillos() {
        return novillos;
    }

    public void setNovillos(int novillos) {
        this.novillos = novillos;
    }

    public int getToros() {
        return toros;
    }

    public void setToros(int toros) {
        this.toros = toros;
    }
}
