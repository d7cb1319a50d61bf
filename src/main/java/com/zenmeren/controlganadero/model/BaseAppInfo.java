package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Typed accessors over the column-value store inherited from BaseTableObject. Every getter reads
 * valuesByColumn under one column of the AppInfo table and casts the result to the field's type.
 * Every setter writes one entry without validation, so any value, including null, is stored as
 * given.
 */
public abstract class BaseAppInfo extends BaseTableObject {

    /**
     * The inherited table reference, cast once to its concrete type so the accessors can reach the
     * column fields without casting on every call.
     */
    private BaseAppInfoTable thisTable;

    /**
     * Constructor for the class AppInfo.
     */
    public BaseAppInfo() {
        // The table has to be handed to the superclass first, because thisTable is read back from
        // this.table on the next line.
        super(AppInfoTable.getCurrent());
        // This cast works only while AppInfoTable.getCurrent() returns a BaseAppInfoTable. Any
        // other table type throws a ClassCastException during construction.
        this.thisTable = (BaseAppInfoTable) this.table;
    }

    /**
     * Get the value of the field oid.
     * @return The value of the field oid.
     */
    public Long getOid() {
        // The primary key is kept as an MDFTableKey rather than a bare Long, so this getter
        // unwraps it. An unset key gives null, not zero.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return (key==null ? null : key.getValue());
    }

    /**
     * Get the value of the field oid.
     * @return The value of the field oid.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        // Returns the stored key object, or null when no key is set.
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Set the value of the field oid.
     * @param _oid The value to set to the field.
     */
    public void setOid(Long _oid) {
        // A Long is wrapped in a key bound to this object's table. Passing null stores null in
        // place of a key, after which getOid returns null.
        valuesByColumn.put(thisTable.columnOid, (_oid == null ? null : new MDFTableKey(_oid, thisTable)));
    }

    /**
     * Set the value of the field oid.
     * @param _oid A MDFTableKey with the value to set to the field.
     */
    public void setOidWithMDFTableKey(MDFTableKey _oid) {
        // The key is stored exactly as passed, with no check of which table it was built for.
        valuesByColumn.put(thisTable.columnOid, _oid);
    }

    /**
     * Get the value of the field updateFrequencyAndroid.
     * @return The value of the field updateFrequencyAndroid.
     */
    public Integer getUpdateFrequencyAndroid() {
        // Integer fields come back boxed and are null when never set. Unboxing the result into an
        // int throws a NullPointerException in that case.
        return (Integer) valuesByColumn.get(thisTable.columnUpdateFrequencyAndroid);
    }

    /**
     * Set the value of the field updateFrequencyAndroid.
     * @param _updateFrequencyAndroid The value to set to the field.
     */
    public void setUpdateFrequencyAndroid(Integer _updateFrequencyAndroid) {
        valuesByColumn.put(thisTable.columnUpdateFrequencyAndroid, _updateFrequencyAndroid);
    }

    /**
     * Get the value of the field updateFrequencyIos.
     * @return The value of the field updateFrequencyIos.
     */
    public Integer getUpdateFrequencyIos() {
        return (Integer) valuesByColumn.get(thisTable.columnUpdateFrequencyIos);
    }

    /**
     * Set the value of the field updateFrequencyIos.
     * @param _updateFrequencyIos The value to set to the field.
     */
    public void setUpdateFrequencyIos(Integer _updateFrequencyIos) {
        valuesByColumn.put(thisTable.columnUpdateFrequencyIos, _updateFrequencyIos);
    }

    /**
     * Get the value of the field numChecksRemoteAndroid.
     * @return The value of the field numChecksRemoteAndroid.
     */
    public Integer getNumChecksRemoteAndroid() {
        // The Android and iOS counters are separate columns. This class never keeps them in step
        // or derives one from the other.
        return (Integer) valuesByColumn.get(thisTable.columnNumChecksRemoteAndroid);
    }

    /**
     * Set the value of the field numChecksRemoteAndroid.
     * @param _numChecksRemoteAndroid The value to set to the field.
     */
    public void setNumChecksRemoteAndroid(Integer _numChecksRemoteAndroid) {
        valuesByColumn.put(thisTable.columnNumChecksRemoteAndroid, _numChecksRemoteAndroid);
    }

    /**
     * Get the value of the field numChecksRemoteIos.
     * @return The value of the field numChecksRemoteIos.
     */
    public Integer getNumChecksRemoteIos() {
        return (Integer) valuesByColumn.get(thisTable.columnNumChecksRemoteIos);
    }

    /**
     * Set the value of the field numChecksRemoteIos.
     * @param _numChecksRemoteIos The value to set to the field.
     */
    public void setNumChecksRemoteIos(Integer _numChecksRemoteIos) {
        valuesByColumn.put(thisTable.columnNumChecksRemoteIos, _numChecksRemoteIos);
    }

    /**
     * Get the value of the field parseRestApiKey.
     * @return The value of the field parseRestApiKey.
     */
    public String getParseRestApiKey() {
        // String fields get no length, format or emptiness check. An empty string and null are
        // stored as different values.
        return (String) valuesByColumn.get(thisTable.columnParseRestApiKey);
    }

    /**
     * Set the value of the field parseRestApiKey.
     * @param _parseRestApiKey The value to set to the field.
     */
    public void setParseRestApiKey(String _parseRestApiKey) {
        valuesByColumn.put(thisTable.columnParseRestApiKey, _parseRestApiKey);
    }

    /**
     * Get the value of the field parseMasterApiKey.
     * @return The value of the field parseMasterApiKey.
     */
    public String getParseMasterApiKey() {
        return (String) valuesByColumn.get(thisTable.columnParseMasterApiKey);
    }

    /**
     * Set the value of the field parseMasterApiKey.
     * @param _parseMasterApiKey The value to set to the field.
     */
    public void setParseMasterApiKey(String _parseMasterApiKey) {
        valuesByColumn.put(thisTable.columnParseMasterApiKey, _parseMasterApiKey);
    }

    /**
     * Get the value of the field parseApplicationKey.
     * @return The value of the field parseApplicationKey.
     */
    public String getParseApplicationKey() {
        return (String) valuesByColumn.get(thisTable.columnParseApplicationKey);
    }

    /**
     * Set the value of the field parseApplicationKey.
     * @param _parseApplicationKey The value to set to the field.
     */
    public void setParseApplicationKey(String _parseApplicationKey) {
        valuesByColumn.put(thisTable.columnParseApplicationKey, _parseApplicationKey);
    }

    /**
     * Get the value of the field parseServerUrl.
     * @return The value of the field parseServerUrl.
     */
    public String getParseServerUrl() {
        // Stored as a plain string. Nothing here checks that the value is a well-formed URL.
        return (String) valuesByColumn.get(thisTable.columnParseServerUrl);
    }

    /**
     * Set the value of the field parseServerUrl.
     * @param _parseServerUrl The value to set to the field.
     */
    public void setParseServerUrl(String _parseServerUrl) {
        valuesByColumn.put(thisTable.columnParseServerUrl, _parseServerUrl);
    }

    /**
     * Get the value of the field parseMessageTitle.
     * @return The value of the field parseMessageTitle.
     */
    public String getParseMessageTitle() {
        return (String) valuesByColumn.get(thisTable.columnParseMessageTitle);
    }

    /**
     * Set the value of the field parseMessageTitle.
     * @param _parseMessageTitle The value to set to the field.
     */
    public void setParseMessageTitle(String _parseMessageTitle) {
        valuesByColumn.put(thisTable.columnParseMessageTitle, _parseMessageTitle);
    }

    /**
     * Get the value of the field appUrl.
     * @return The value of the field appUrl.
     */
    public String getAppUrl() {
        return (String) valuesByColumn.get(thisTable.columnAppUrl);
    }

    /**
     * Set the value of the field appUrl.
     * @param _appUrl The value to set to the field.
     */
    public void setAppUrl(String _appUrl) {
        valuesByColumn.put(thisTable.columnAppUrl, _appUrl);
    }

    /**
     * Get the value of the field urlPago.
     * @return The value of the field urlPago.
     */
    public String getUrlPago() {
        return (String) valuesByColumn.get(thisTable.columnUrlPago);
    }

    /**
     * Set the value of the field urlPago.
     * @param _urlPago The value to set to the field.
     */
    public void setUrlPago(String _urlPago) {
        valuesByColumn.put(thisTable.columnUrlPago, _urlPago);
    }

    /**
     * Get the value of the field urlOkPago.
     * @return The value of the field urlOkPago.
     */
    public String getUrlOkPago() {
        return (String) valuesByColumn.get(thisTable.columnUrlOkPago);
    }

    /**
     * Set the value of the field urlOkPago.
     * @param _urlOkPago The value to set to the field.
     */
    public void setUrlOkPago(String _urlOkPago) {
        valuesByColumn.put(thisTable.columnUrlOkPago, _urlOkPago);
    }

    /**
     * Get the value of the field numeroMaximoAnimales.
     * @return The value of the field numeroMaximoAnimales.
     */
    public Integer getNumeroMaximoAnimales() {
        // The limits in this class are nullable Integers with no range check, so zero, negative
        // and null values are all stored unchanged.
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoAnimales);
    }

    /**
     * Set the value of the field numeroMaximoAnimales.
     * @param _numeroMaximoAnimales The value to set to the field.
     */
    public void setNumeroMaximoAnimales(Integer _numeroMaximoAnimales) {
        valuesByColumn.put(thisTable.columnNumeroMaximoAnimales, _numeroMaximoAnimales);
    }

    /**
     * Get the value of the field numeroMaximoFincas.
     * @return The value of the field numeroMaximoFincas.
     */
    public Integer getNumeroMaximoFincas() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoFincas);
    }

    /**
     * Set the value of the field numeroMaximoFincas.
     * @param _numeroMaximoFincas The value to set to the field.
     */
    public void setNumeroMaximoFincas(Integer _numeroMaximoFincas) {
        valuesByColumn.put(thisTable.columnNumeroMaximoFincas, _numeroMaximoFincas);
    }

    /**
     * Get the value of the field numeroMaximoUsuariosFinca.
     * @return The value of the field numeroMaximoUsuariosFinca.
     */
    public Integer getNumeroMaximoUsuariosFinca() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoUsuariosFinca);
    }

    /**
     * Set the value of the field numeroMaximoUsuariosFinca.
     * @param _numeroMaximoUsuariosFinca The value to set to the field.
     */
    public void setNumeroMaximoUsuariosFinca(Integer _numeroMaximoUsuariosFinca) {
        valuesByColumn.put(thisTable.columnNumeroMaximoUsuariosFinca, _numeroMaximoUsuariosFinca);
    }

    /**
     * Get the value of the field numeroMaximoAnimalesPro.
     * @return The value of the field numeroMaximoAnimalesPro.
     */
    public Integer getNumeroMaximoAnimalesPro() {
        // The Pro limits live in columns separate from the plain limits above. Setting one never
        // updates the other.
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoAnimalesPro);
    }

    /**
     * Set the value of the field numeroMaximoAnimalesPro.
     * @param _numeroMaximoAnimalesPro The value to set to the field.
     */
    public void setNumeroMaximoAnimalesPro(Integer _numeroMaximoAnimalesPro) {
        valuesByColumn.put(thisTable.columnNumeroMaximoAnimalesPro, _numeroMaximoAnimalesPro);
    }

    /**
     * Get the value of the field numeroMaximoFincasPro.
     * @return The value of the field numeroMaximoFincasPro.
     */
    public Integer getNumeroMaximoFincasPro() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoFincasPro);
    }

    /**
     * Set the value of the field numeroMaximoFincasPro.
     * @param _numeroMaximoFincasPro The value to set to the field.
     */
    public void setNumeroMaximoFincasPro(Integer _numeroMaximoFincasPro) {
        valuesByColumn.put(thisTable.columnNumeroMaximoFincasPro, _numeroMaximoFincasPro);
    }

    /**
     * Get the value of the field numeroMaximoUsuariosFincaPro.
     * @return The value of the field numeroMaximoUsuariosFincaPro.
     */
    public Integer getNumeroMaximoUsuariosFincaPro() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoUsuariosFincaPro);
    }

    /**
     * Set the value of the field numeroMaximoUsuariosFincaPro.
     * @param _numeroMaximoUsuariosFincaPro The value to set to the field.
     */
    public void setNumeroMaximoUsuariosFincaPro(Integer _numeroMaximoUsuariosFincaPro) {
        valuesByColumn.put(thisTable.columnNumeroMaximoUsuariosFincaPro, _numeroMaximoUsuariosFincaPro);
    }

    /**
     * Get the value of the field numeroMaximoFilasProduccionLeche.
     * @return The value of the field numeroMaximoFilasProduccionLeche.
     */
    public Integer getNumeroMaximoFilasProduccionLeche() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoFilasProduccionLeche);
    }

    /**
     * Set the value of the field numeroMaximoFilasProduccionLeche.
     * @param _numeroMaximoFilasProduccionLeche The value to set to the field.
     */
    public void setNumeroMaximoFilasProduccionLeche(Integer _numeroMaximoFilasProduccionLeche) {
        valuesByColumn.put(thisTable.columnNumeroMaximoFilasProduccionLeche, _numeroMaximoFilasProduccionLeche);
    }

    /**
     * Get the value of the field numeroMaximoFilasProduccionCarne.
     * @return The value of the field numeroMaximoFilasProduccionCarne.
     */
    public Integer getNumeroMaximoFilasProduccionCarne() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroMaximoFilasProduccionCarne);
    }

    /**
     * Set the value of the field numeroMaximoFilasProduccionCarne.
     * @param _numeroMaximoFilasProduccionCarne The value to set to the field.
     */
    public void setNumeroMaximoFilasProduccionCarne(Integer _numeroMaximoFilasProduccionCarne) {
        valuesByColumn.put(thisTable.columnNumeroMaximoFilasProduccionCarne, _numeroMaximoFilasProduccionCarne);
    }

    /**
     * Get the value of the field terminosYCondiciones.
     * @return The value of the field terminosYCondiciones.
     */
    public String getTerminosYCondiciones() {
        return (String) valuesByColumn.get(thisTable.columnTerminosYCondiciones);
    }

    /**
     * Set the value of the field terminosYCondiciones.
     * @param _terminosYCondiciones The value to set to the field.
     */
    public void setTerminosYCondiciones(String _terminosYCondiciones) {
        valuesByColumn.put(thisTable.columnTerminosYCondiciones, _terminosYCondiciones);
    }

    /**
     * Get the value of the field urlTutoriales.
     * @return The value of the field urlTutoriales.
     */
    public String getUrlTutoriales() {
        return (String) valuesByColumn.get(thisTable.columnUrlTutoriales);
    }

    /**
     * Set the value of the field urlTutoriales.
     * @param _urlTutoriales The value to set to the field.
     */
    public void setUrlTutoriales(String _urlTutoriales) {
        valuesByColumn.put(thisTable.columnUrlTutoriales, _urlTutoriales);
    }

    /**
     * Get the value of the field correoContacto.
     * @return The value of the field correoContacto.
     */
    public String getCorreoContacto() {
        return (String) valuesByColumn.get(thisTable.columnCorreoContacto);
    }

    /**
     * Set the value of the field correoContacto.
     * @param _correoContacto The value to set to the field.
     */
    public void setCorreoContacto(String _correoContacto) {
        valuesByColumn.put(thisTable.columnCorreoContacto, _correoContacto);
    }

    /**
     * Get the value of the field textoCompartir.
     * @return The value of the field textoCompartir.
     */
    public String getTextoCompartir() {
        return (String) valuesByColumn.get(thisTable.columnTextoCompartir);
    }

    /**
     * Set the value of the field textoCompartir.
     * @param _textoCompartir The value to set to the field.
     */
    public void setTextoCompartir(String _textoCompartir) {
        valuesByColumn.put(thisTable.columnTextoCompartir, _textoCompartir);
    }

    /**
     * Get the value of the field urlCompartir.
     * @return The value of the field urlCompartir.
     */
    public String getUrlCompartir() {
        return (String) valuesByColumn.get(thisTable.columnUrlCompartir);
    }

    /**
     * Set the value of the field urlCompartir.
     * @param _urlCompartir The value to set to the field.
     */
    public void setUrlCompartir(String _urlCompartir) {
        valuesByColumn.put(thisTable.columnUrlCompartir, _urlCompartir);
    }

    /**
     * Get the value of the field tituloAyudaVincularUsuarios.
     * @return The value of the field tituloAyudaVincularUsuarios.
     */
    public String getTituloAyudaVincularUsuarios() {
        return (String) valuesByColumn.get(thisTable.columnTituloAyudaVincularUsuarios);
    }

    /**
     * Set the value of the field tituloAyudaVincularUsuarios.
     * @param _tituloAyudaVincularUsuarios The value to set to the field.
     */
    public void setTituloAyudaVincularUsuarios(String _tituloAyudaVincularUsuarios) {
        valuesByColumn.put(thisTable.columnTituloAyudaVincularUsuarios, _tituloAyudaVincularUsuarios);
    }

    /**
     * Get the value of the field mensajeAyudaVincularUsuarios.
     * @return The value of the field mensajeAyudaVincularUsuarios.
     */
    public String getMensajeAyudaVincularUsuarios() {
        return (String) valuesByColumn.get(thisTable.columnMensajeAyudaVincularUsuarios);
    }

    /**
     * Set the value of the field mensajeAyudaVincularUsuarios.
     * @param _mensajeAyudaVincularUsuarios The value to set to the field.
     */
    public void setMensajeAyudaVincularUsuarios(String _mensajeAyudaVincularUsuarios) {
        valuesByColumn.put(thisTable.columnMensajeAyudaVincularUsuarios, _mensajeAyudaVincularUsuarios);
    }

    /**
     * Get the value of the field lastManageChangesEstadosReproductivos.
     * @return The value of the field lastManageChangesEstadosReproductivos.
     */
    public Date getLastManageChangesEstadosReproductivos() {
        // Unlike the fecha* fields, which hold Long values, this timestamp is stored as a
        // java.util.Date. A value of any other type under this column makes the cast throw a
        // ClassCastException.
        return (Date) valuesByColumn.get(thisTable.columnLastManageChangesEstadosReproductivos);
    }

    /**
     * Set the value of the field lastManageChangesEstadosReproductivos.
     * @param _lastManageChangesEstadosReproductivos The value to set to the field.
     */
    public void setLastManageChangesEstadosReproductivos(Date _lastManageChangesEstadosReproductivos) {
        valuesByColumn.put(thisTable.columnLastManageChangesEstadosReproductivos, _lastManageChangesEstadosReproductivos);
    }

    /**
     * Get the value of the field urlSeguros.
     * @return The value of the field urlSeguros.
     */
    public String getUrlSeguros() {
        return (String) valuesByColumn.get(thisTable.columnUrlSeguros);
    }

    /**
     * Set the value of the field urlSeguros.
     * @param _urlSeguros The value to set to the field.
     */
    public void setUrlSeguros(String _urlSeguros) {
        valuesByColumn.put(thisTable.columnUrlSeguros, _urlSeguros);
    }

    /**
     * Get the value of the field urlChatVeterinario.
     * @return The value of the field urlChatVeterinario.
     */
    public String getUrlChatVeterinario() {
        return (String) valuesByColumn.get(thisTable.columnUrlChatVeterinario);
    }

    /**
     * Set the value of the field urlChatVeterinario.
     * @param _urlChatVeterinario The value to set to the field.
     */
    public void setUrlChatVeterinario(String _urlChatVeterinario) {
        valuesByColumn.put(thisTable.columnUrlChatVeterinario, _urlChatVeterinario);
    }

    /**
     * Get the value of the field urlSolicitudCredito.
     * @return The value of the field urlSolicitudCredito.
     */
    public String getUrlSolicitudCredito() {
        return (String) valuesByColumn.get(thisTable.columnUrlSolicitudCredito);
    }

    /**
     * Set the value of the field urlSolicitudCredito.
     * @param _urlSolicitudCredito The value to set to the field.
     */
    public void setUrlSolicitudCredito(String _urlSolicitudCredito) {
        valuesByColumn.put(thisTable.columnUrlSolicitudCredito, _urlSolicitudCredito);
    }

    /**
     * Get the value of the field appSharedSecret.
     * @return The value of the field appSharedSecret.
     */
    public String getAppSharedSecret() {
        return (String) valuesByColumn.get(thisTable.columnAppSharedSecret);
    }

    /**
     * Set the value of the field appSharedSecret.
     * @param _appSharedSecret The value to set to the field.
     */
    public void setAppSharedSecret(String _appSharedSecret) {
        valuesByColumn.put(thisTable.columnAppSharedSecret, _appSharedSecret);
    }

    /**
     * Get the value of the field paymentSandbox.
     * @return The value of the field paymentSandbox.
     */
    public Boolean getPaymentSandbox() {
        // This Boolean has three states: true, false, and null when unset. Writing if
        // (getPaymentSandbox()) throws a NullPointerException on null.
        return (Boolean) valuesByColumn.get(thisTable.columnPaymentSandbox);
    }

    /**
     * Set the value of the field paymentSandbox.
     * @param _paymentSandbox The value to set to the field.
     */
    public void setPaymentSandbox(Boolean _paymentSandbox) {
        valuesByColumn.put(thisTable.columnPaymentSandbox, _paymentSandbox);
    }

    /**
     * Get the value of the field iosSkuSuscripcionAnual.
     * @return The value of the field iosSkuSuscripcionAnual.
     */
    public String getIosSkuSuscripcionAnual() {
        return (String) valuesByColumn.get(thisTable.columnIosSkuSuscripcionAnual);
    }

    /**
     * Set the value of the field iosSkuSuscripcionAnual.
     * @param _iosSkuSuscripcionAnual The value to set to the field.
     */
    public void setIosSkuSuscripcionAnual(String _iosSkuSuscripcionAnual) {
        valuesByColumn.put(thisTable.columnIosSkuSuscripcionAnual, _iosSkuSuscripcionAnual);
    }

    /**
     * Get the value of the field iosPaymentsInfo.
     * @return The value of the field iosPaymentsInfo.
     */
    public String getIosPaymentsInfo() {
        return (String) valuesByColumn.get(thisTable.columnIosPaymentsInfo);
    }

    /**
     * Set the value of the field iosPaymentsInfo.
     * @param _iosPaymentsInfo The value to set to the field.
     */
    public void setIosPaymentsInfo(String _iosPaymentsInfo) {
        valuesByColumn.put(thisTable.columnIosPaymentsInfo, _iosPaymentsInfo);
    }

    /**
     * Get the value of the field status.
     * @return The value of the field status.
     */
    public String getStatus() {
        // Status is a free-form string. This class checks it against no set of allowed values.
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Set the value of the field status.
     * @param _status The value to set to the field.
     */
    public void setStatus(String _status) {
        valuesByColumn.put(thisTable.columnStatus, _status);
    }

    /**
     * Get the value of the field useralta.
     * @return The value of the field useralta.
     */
    public Long getUseralta() {
        // The user* fields are plain Long values, as stored. This class does not resolve them to
        // other objects.
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Set the value of the field useralta.
     * @param _useralta The value to set to the field.
     */
    public void setUseralta(Long _useralta) {
        valuesByColumn.put(thisTable.columnUseralta, _useralta);
    }

    /**
     * Get the value of the field usermod.
     * @return The value of the field usermod.
     */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Set the value of the field usermod.
     * @param _usermod The value to set to the field.
     */
    public void setUsermod(Long _usermod) {
        valuesByColumn.put(thisTable.columnUsermod, _usermod);
    }

    /**
     * Get the value of the field userbaja.
     * @return The value of the field userbaja.
     */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Set the value of the field userbaja.
     * @param _userbaja The value to set to the field.
     */
    public void setUserbaja(Long _userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, _userbaja);
    }

    /**
     * Get the value of the field fechaalta.
     * @return The value of the field fechaalta.
     */
    public Long getFechaalta() {
        // The fecha* fields are Long values, not Date, so callers have to do any conversion to a
        // date themselves.
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Set the value of the field fechaalta.
     * @param _fechaalta The value to set to the field.
     */
    public void setFechaalta(Long _fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, _fechaalta);
    }

    /**
     * Get the value of the field fechamod.
     * @return The value of the field fechamod.
     */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Set the value of the field fechamod.
     * @param _fechamod The value to set to the field.
     */
    public void setFechamod(Long _fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, _fechamod);
    }

    /**
     * Get the value of the field fechabaja.
     * @return The value of the field fechabaja.
     */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Set the value of the field fechabaja.
     * @param _fechabaja The value to set to the field.
     */
    public void setFechabaja(Long _fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, _fechabaja);
    }

    /**
     * Get the value of the field sinVersion.
     * @return The value of the field sinVersion.
     */
    public Integer getSinVersion() {
        // A nullable Integer like the other counters. This class never increments or otherwise
        // changes it on its own.
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Set the value of the field sinVersion.
     * @param _sinVersion The value to set to the field.
     */
    public void setSinVersion(Integer _sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, _sinVersion);
    }

    /**
     * Field to Parcelable creator.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        // Going through the no-argument constructor binds the table and thisTable before
        // readFromParcel fills in the column values.
        public AppInfo createFromParcel(Parcel parcel) {
            AppInfo object = new AppInfo();
            object.readFromParcel(parcel);
            return object;
        }

        // Returns an array of nulls of the requested length, as the Parcelable.Creator contract
        // expects.
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

}
