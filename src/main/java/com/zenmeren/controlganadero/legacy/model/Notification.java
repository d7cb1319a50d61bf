/*
 * Plain holder for one notification's fields, with a no-argument constructor and a getter and
 * setter per field; it has no logic, so nothing checks that the type and the per-type ids agree.
 */
package com.zenmeren.controlganadero.legacy.model;

import org.json.JSONObject;

import java.util.Date;

/**
 * A notification of the user, as the notifications web service sends it or as the push receiver
 * stored it locally. Type 1 url, 2 event, 3 alert, 4 new animal, 6 animal modified, 9 cattle sale.
 */
public class Notification {

    private Long id;
    private Date date;
    private String title;
    private String message;
    private String url;
    private String image;
    /**
     * A primitive int, so a Notification never given a type reads 0, which matches no type code
     * listed above.
     */
    private int type;
    /**
     * The setter keeps the caller's JSONObject itself, not a copy, so later changes to it show
     * through getPayload.
     */
    private JSONObject payload;
    /**
     * The per-type ids are boxed Integers so an absent id reads as null; the notification's own id
     * is a Long.
     */
    private Integer fincaId;
    private Integer alertaAnimalId;
    private Integer animalId;
    private Integer eventoId;
    private Integer ventaGanadoId;

    /**
     * Every field starts at its default: null for the object fields, 0 for type.
     */
    public Notification() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored mutable Date, so a caller that changes it changes this notification.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public Integer getFincaId() {
        return fincaId;
    }

    public void setFincaId(Integer fincaId) {
        this.fincaId = fincaId;
    }

    public Integer getAlertaAnimalId() {
        return alertaAnimalId;
    }

    public void setAlertaAnimalId(Integer alertaAnimalId) {
        this.alertaAnimalId = alertaAnimalId;
    }

    public Integer getAnimalId() {
        return animalId;
    }

    public void setAnimalId(Integer animalId) {
        this.animalId = animalId;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }

    public Integer getVentaGanadoId() {
        return ventaGanadoId;
    }

    public void setVentaGanadoId(Integer ventaGanadoId) {
        this.ventaGanadoId = ventaGanadoId;
    }
}
