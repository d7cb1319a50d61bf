/*
 * Holds, for one date, counts of male animals in three reproductive states (terneros, novillos,
 * toros), as produced by FarmMaleBuilder for one table row.
 */
package com.zenmeren.controlganadero.main.production.table.farmmales;

import java.util.Date;

public class FarmMale {

  private Date date;
  private int terneros;
  private int novillos;
  private int toros;

  /**
   * The default instance is dated at the moment of construction and has all three counts at zero.
   */
  public FarmMale() {
    this.date = new Date();
    this.terneros = 0;
    this.novillos = 0;
    this.toros = 0;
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
