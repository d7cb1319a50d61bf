/*
 * Holds one row of the female herd table: a date and the number of females counted as calves,
 * heifers and adult cows at that date. FarmFemaleBuilder fills it in, and the class is a plain
 * mutable holder.
 */
package com.zenmeren.controlganadero.legacy.main.production.table.farmfemales;

import java.util.Date;

public class FarmFemale {

    /**
     * The moment at which the reproductive states behind the three counts were evaluated.
     */
    private Date date;
    private int terneros;
    private int novillos;
    private int adultas;

    /**
     * Defaults to the current time with all three counts at zero.
     */
    public FarmFemale() {
        date = new Date();
        terneros = 0;
        novillos = 0;
        adultas = 0;
    }

    public FarmFemale(Date date, int terneros, int novillos, int adultas) {
        this.date = date;
        this.terneros = terneros;
        this.novillos = novillos;
        this.adultas = adultas;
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

    public int getAdultas() {
        return adultas;
    }

    public void setAdultas(int adultas) {
        this.adultas = adultas;
    }
}
