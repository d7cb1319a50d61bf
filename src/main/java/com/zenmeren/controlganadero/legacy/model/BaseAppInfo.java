/*
 * Typed accessors over one row of the app-info table. Each getter reads a value from the inherited
 * valuesByColumn map under a column object held by the table, and each setter writes a value under
 * the same column. The row is bound to AppInfoTable.getCurrent() at construction, and every column
 * lookup goes through the cached typed table, so the map keys are always that table's own column
 * fields. The OID column alone is wrapped in an MDFTableKey; the other columns hold plain Integer,
 * String, Boolean, Long or Date values. A static Parcelable creator rebuilds concrete AppInfo rows
 * from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseAppInfo extends BaseTableObject {

	/**
	 * Same object as the inherited table field, kept with the BaseAppInfoTable static type so the
	 * column fields can be read without a cast in every accessor; it is assigned once in the
	 * constructor.
	 */
	private BaseAppInfoTable thisTable;

	public BaseAppInfo() {
		// The superclass receives the table first, so the inherited table field is set before it
		// is cast on the next line; whatever AppInfoTable.getCurrent() returns becomes this row's
		// table.
		super(AppInfoTable.getCurrent());
		// Throws ClassCastException if the current table is not a BaseAppInfoTable, so a mismatch
		// fails at construction rather than at the first accessor call.
		thisTable = (BaseAppInfoTable) table;
	}

	// =============================================================================
	// OID
	// =============================================================================

	public Long getOid() {
		// The OID entry holds an MDFTableKey rather than a bare Long; a missing entry and an entry
		// set to null both give null here, and any other type stored under this column fails the
		// cast.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Unwraps the key, so an entry stored by setOid(42L) comes back as 42L; the cast assumes
		// the key's value is a Long.
		return key == null ? null : (Long) key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		// Returns the stored key object itself, which keeps the table it was created with, while
		// getOid returns only the wrapped number.
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A non-null id is wrapped in a new key bound to this row's table; null is stored as an
		// explicit null value instead of removing the entry, so later reads of the column give
		// null either way.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		// Stores the given key as it is, without checking which table it was created for, so
		// getOid then returns whatever value that key carries.
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	// =============================================================================
	// updateFrequencyAndroid
	// =============================================================================

	public Integer getUpdateFrequencyAndroid() {
		// Like every plain getter here, this returns null when the column was never set or was set
		// to null, and throws ClassCastException if a value of another type was stored under the
		// column.
		return (Integer) (valuesByColumn.get(thisTable.columnUpdateFrequencyAndroid));
	}

	public void setUpdateFrequencyAndroid(Integer updateFrequencyAndroid) {
		// Setters write straight into the column map with no range or null checks; passing null
		// keeps an explicit null entry.
		valuesByColumn.put(thisTable.columnUpdateFrequencyAndroid, updateFrequencyAndroid);
	}

	// =============================================================================
	// updateFrequencyIos
	// =============================================================================

	public Integer getUpdateFrequencyIos() {
		// Read independently of the Android column; there is no fallback from one platform's
		// column to the other, so one may be null while the other is set.
		return (Integer) (valuesByColumn.get(thisTable.columnUpdateFrequencyIos));
	}

	public void setUpdateFrequencyIos(Integer updateFrequencyIos) {
		valuesByColumn.put(thisTable.columnUpdateFrequencyIos, updateFrequencyIos);
	}

	// =============================================================================
	// numChecksRemoteAndroid
	// =============================================================================

	public Integer getNumChecksRemoteAndroid() {
		// Returned exactly as stored, with no default count applied, so a caller that unboxes the
		// result to int gets a NullPointerException when the column is empty.
		return (Integer) (valuesByColumn.get(thisTable.columnNumChecksRemoteAndroid));
	}

	public void setNumChecksRemoteAndroid(Integer numChecksRemoteAndroid) {
		valuesByColumn.put(thisTable.columnNumChecksRemoteAndroid, numChecksRemoteAndroid);
	}

	// =============================================================================
	// numChecksRemoteIos
	// =============================================================================

	public Integer getNumChecksRemoteIos() {
		return (Integer) (valuesByColumn.get(thisTable.columnNumChecksRemoteIos));
	}

	public void setNumChecksRemoteIos(Integer numChecksRemoteIos) {
		valuesByColumn.put(thisTable.columnNumChecksRemoteIos, numChecksRemoteIos);
	}

	// =============================================================================
	// parseRestApiKey
	// =============================================================================

	public String getParseRestApiKey() {
		// String columns come back as the stored reference, without trimming or validation; null
		// means the value was never loaded or was cleared.
		return (String) (valuesByColumn.get(thisTable.columnParseRestApiKey));
	}

	public void setParseRestApiKey(String parseRestApiKey) {
		valuesByColumn.put(thisTable.columnParseRestApiKey, parseRestApiKey);
	}

	// =============================================================================
	// parseMasterApiKey
	// =============================================================================

	public String getParseMasterApiKey() {
		return (String) (valuesByColumn.get(thisTable.columnParseMasterApiKey));
	}

	public void setParseMasterApiKey(String parseMasterApiKey) {
		valuesByColumn.put(thisTable.columnParseMasterApiKey, parseMasterApiKey);
	}

	// =============================================================================
	// parseApplicationKey
	// =============================================================================

	public String getParseApplicationKey() {
		return (String) (valuesByColumn.get(thisTable.columnParseApplicationKey));
	}

	public void setParseApplicationKey(String parseApplicationKey) {
		valuesByColumn.put(thisTable.columnParseApplicationKey, parseApplicationKey);
	}

	// =============================================================================
	// parseServerUrl
	// =============================================================================

	public String getParseServerUrl() {
		// The server address is held as a String, not parsed into a URL here, so a malformed value
		// only shows up in the code that uses it.
		return (String) (valuesByColumn.get(thisTable.columnParseServerUrl));
	}

	public void setParseServerUrl(String parseServerUrl) {
		valuesByColumn.put(thisTable.columnParseServerUrl, parseServerUrl);
	}

	// =============================================================================
	// parseMessageTitle
	// =============================================================================

	public String getParseMessageTitle() {
		// Plain text column with no length limit or default title applied in this class.
		return (String) (valuesByColumn.get(thisTable.columnParseMessageTitle));
	}

	public void setParseMessageTitle(String parseMessageTitle) {
		valuesByColumn.put(thisTable.columnParseMessageTitle, parseMessageTitle);
	}

	// =============================================================================
	// appUrl
	// =============================================================================

	public String getAppUrl() {
		// Like the other URL columns, this is a bare String with no format check.
		return (String) (valuesByColumn.get(thisTable.columnAppUrl));
	}

	public void setAppUrl(String appUrl) {
		valuesByColumn.put(thisTable.columnAppUrl, appUrl);
	}

	// =============================================================================
	// urlPago
	// =============================================================================

	public String getUrlPago() {
		return (String) (valuesByColumn.get(thisTable.columnUrlPago));
	}

	public void setUrlPago(String urlPago) {
		valuesByColumn.put(thisTable.columnUrlPago, urlPago);
	}

	// =============================================================================
	// urlOkPago
	// =============================================================================

	public String getUrlOkPago() {
		return (String) (valuesByColumn.get(thisTable.columnUrlOkPago));
	}

	public void setUrlOkPago(String urlOkPago) {
		valuesByColumn.put(thisTable.columnUrlOkPago, urlOkPago);
	}

	// =============================================================================
	// numeroMaximoAnimales
	// =============================================================================

	public Integer getNumeroMaximoAnimales() {
		// Limits like this one are nullable Integers; this class never compares them with actual
		// counts, so enforcing them is up to the callers.
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoAnimales));
	}

	public void setNumeroMaximoAnimales(Integer numeroMaximoAnimales) {
		valuesByColumn.put(thisTable.columnNumeroMaximoAnimales, numeroMaximoAnimales);
	}

	// =============================================================================
	// numeroMaximoFincas
	// =============================================================================

	public Integer getNumeroMaximoFincas() {
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoFincas));
	}

	public void setNumeroMaximoFincas(Integer numeroMaximoFincas) {
		valuesByColumn.put(thisTable.columnNumeroMaximoFincas, numeroMaximoFincas);
	}

	// =============================================================================
	// numeroMaximoUsuariosFinca
	// =============================================================================

	public Integer getNumeroMaximoUsuariosFinca() {
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoUsuariosFinca));
	}

	public void setNumeroMaximoUsuariosFinca(Integer numeroMaximoUsuariosFinca) {
		valuesByColumn.put(thisTable.columnNumeroMaximoUsuariosFinca, numeroMaximoUsuariosFinca);
	}

	// =============================================================================
	// numeroMaximoAnimalesPro
	// =============================================================================

	public Integer getNumeroMaximoAnimalesPro() {
		// The Pro limit is its own column and is not derived from the non-Pro value above, so the
		// two can be set independently.
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoAnimalesPro));
	}

	public void setNumeroMaximoAnimalesPro(Integer numeroMaximoAnimalesPro) {
		valuesByColumn.put(thisTable.columnNumeroMaximoAnimalesPro, numeroMaximoAnimalesPro);
	}

	// =============================================================================
	// numeroMaximoFincasPro
	// =============================================================================

	public Integer getNumeroMaximoFincasPro() {
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoFincasPro));
	}

	public void setNumeroMaximoFincasPro(Integer numeroMaximoFincasPro) {
		valuesByColumn.put(thisTable.columnNumeroMaximoFincasPro, numeroMaximoFincasPro);
	}

	// =============================================================================
	// numeroMaximoUsuariosFincaPro
	// =============================================================================

	public Integer getNumeroMaximoUsuariosFincaPro() {
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoUsuariosFincaPro));
	}

	public void setNumeroMaximoUsuariosFincaPro(Integer numeroMaximoUsuariosFincaPro) {
		valuesByColumn.put(thisTable.columnNumeroMaximoUsuariosFincaPro, numeroMaximoUsuariosFincaPro);
	}

	// =============================================================================
	// numeroMaximoFilasProduccionLeche
	// =============================================================================

	public Integer getNumeroMaximoFilasProduccionLeche() {
		// Same nullable Integer behaviour as the other limit columns; an unset limit reads as
		// null, not zero.
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoFilasProduccionLeche));
	}

	public void setNumeroMaximoFilasProduccionLeche(Integer numeroMaximoFilasProduccionLeche) {
		valuesByColumn.put(thisTable.columnNumeroMaximoFilasProduccionLeche, numeroMaximoFilasProduccionLeche);
	}

	// =============================================================================
	// numeroMaximoFilasProduccionCarne
	// =============================================================================

	public Integer getNumeroMaximoFilasProduccionCarne() {
		return (Integer) (valuesByColumn.get(thisTable.columnNumeroMaximoFilasProduccionCarne));
	}

	public void setNumeroMaximoFilasProduccionCarne(Integer numeroMaximoFilasProduccionCarne) {
		valuesByColumn.put(thisTable.columnNumeroMaximoFilasProduccionCarne, numeroMaximoFilasProduccionCarne);
	}

	// =============================================================================
	// terminosYCondiciones
	// =============================================================================

	public String getTerminosYCondiciones() {
		// The text is stored whole in the column map, however long it is, with no separate loading
		// step.
		return (String) (valuesByColumn.get(thisTable.columnTerminosYCondiciones));
	}

	public void setTerminosYCondiciones(String terminosYCondiciones) {
		valuesByColumn.put(thisTable.columnTerminosYCondiciones, terminosYCondiciones);
	}

	// =============================================================================
	// urlTutoriales
	// =============================================================================

	public String getUrlTutoriales() {
		return (String) (valuesByColumn.get(thisTable.columnUrlTutoriales));
	}

	public void setUrlTutoriales(String urlTutoriales) {
		valuesByColumn.put(thisTable.columnUrlTutoriales, urlTutoriales);
	}

	// =============================================================================
	// correoContacto
	// =============================================================================

	public String getCorreoContacto() {
		return (String) (valuesByColumn.get(thisTable.columnCorreoContacto));
	}

	public void setCorreoContacto(String correoContacto) {
		valuesByColumn.put(thisTable.columnCorreoContacto, correoContacto);
	}

	// =============================================================================
	// textoCompartir
	// =============================================================================

	public String getTextoCompartir() {
		return (String) (valuesByColumn.get(thisTable.columnTextoCompartir));
	}

	public void setTextoCompartir(String textoCompartir) {
		valuesByColumn.put(thisTable.columnTextoCompartir, textoCompartir);
	}

	// =============================================================================
	// urlCompartir
	// =============================================================================

	public String getUrlCompartir() {
		return (String) (valuesByColumn.get(thisTable.columnUrlCompartir));
	}

	public void setUrlCompartir(String urlCompartir) {
		valuesByColumn.put(thisTable.columnUrlCompartir, urlCompartir);
	}

	// =============================================================================
	// tituloAyudaVincularUsuarios
	// =============================================================================

	public String getTituloAyudaVincularUsuarios() {
		return (String) (valuesByColumn.get(thisTable.columnTituloAyudaVincularUsuarios));
	}

	public void setTituloAyudaVincularUsuarios(String tituloAyudaVincularUsuarios) {
		valuesByColumn.put(thisTable.columnTituloAyudaVincularUsuarios, tituloAyudaVincularUsuarios);
	}

	// =============================================================================
	// mensajeAyudaVincularUsuarios
	// =============================================================================

	public String getMensajeAyudaVincularUsuarios() {
		return (String) (valuesByColumn.get(thisTable.columnMensajeAyudaVincularUsuarios));
	}

	public void setMensajeAyudaVincularUsuarios(String mensajeAyudaVincularUsuarios) {
		valuesByColumn.put(thisTable.columnMensajeAyudaVincularUsuarios, mensajeAyudaVincularUsuarios);
	}

	// =============================================================================
	// lastManageChangesEstadosReproductivos
	// =============================================================================

	public Date getLastManageChangesEstadosReproductivos() {
		// This column holds a java.util.Date object, unlike the audit time columns further down,
		// which hold Long values.
		return (Date) (valuesByColumn.get(thisTable.columnLastManageChangesEstadosReproductivos));
	}

	public void setLastManageChangesEstadosReproductivos(Date lastManageChangesEstadosReproductivos) {
		// Stores the given Date reference directly; null clears it with an explicit null entry.
		valuesByColumn.put(thisTable.columnLastManageChangesEstadosReproductivos, lastManageChangesEstadosReproductivos);
	}

	// =============================================================================
	// urlSeguros
	// =============================================================================

	public String getUrlSeguros() {
		return (String) (valuesByColumn.get(thisTable.columnUrlSeguros));
	}

	public void setUrlSeguros(String urlSeguros) {
		valuesByColumn.put(thisTable.columnUrlSeguros, urlSeguros);
	}

	// =============================================================================
	// urlChatVeterinario
	// =============================================================================

	public String getUrlChatVeterinario() {
		return (String) (valuesByColumn.get(thisTable.columnUrlChatVeterinario));
	}

	public void setUrlChatVeterinario(String urlChatVeterinario) {
		valuesByColumn.put(thisTable.columnUrlChatVeterinario, urlChatVeterinario);
	}

	// =============================================================================
	// urlSolicitudCredito
	// =============================================================================

	public String getUrlSolicitudCredito() {
		return (String) (valuesByColumn.get(thisTable.columnUrlSolicitudCredito));
	}

	public void setUrlSolicitudCredito(String urlSolicitudCredito) {
		valuesByColumn.put(thisTable.columnUrlSolicitudCredito, urlSolicitudCredito);
	}

	// =============================================================================
	// appSharedSecret
	// =============================================================================

	public String getAppSharedSecret() {
		// Returned as stored; the getter applies no masking or transformation to the value.
		return (String) (valuesByColumn.get(thisTable.columnAppSharedSecret));
	}

	public void setAppSharedSecret(String appSharedSecret) {
		valuesByColumn.put(thisTable.columnAppSharedSecret, appSharedSecret);
	}

	// =============================================================================
	// paymentSandbox
	// =============================================================================

	public Boolean getPaymentSandbox() {
		// Three-valued: null when unset, so a caller that unboxes the result in a condition throws
		// NullPointerException for an unset column.
		return (Boolean) (valuesByColumn.get(thisTable.columnPaymentSandbox));
	}

	public void setPaymentSandbox(Boolean paymentSandbox) {
		valuesByColumn.put(thisTable.columnPaymentSandbox, paymentSandbox);
	}

	// =============================================================================
	// iosSkuSuscripcionAnual
	// =============================================================================

	public String getIosSkuSuscripcionAnual() {
		// String column read like the others; nothing here ties it to the paymentSandbox flag.
		return (String) (valuesByColumn.get(thisTable.columnIosSkuSuscripcionAnual));
	}

	public void setIosSkuSuscripcionAnual(String iosSkuSuscripcionAnual) {
		valuesByColumn.put(thisTable.columnIosSkuSuscripcionAnual, iosSkuSuscripcionAnual);
	}

	// =============================================================================
	// iosPaymentsInfo
	// =============================================================================

	public String getIosPaymentsInfo() {
		return (String) (valuesByColumn.get(thisTable.columnIosPaymentsInfo));
	}

	public void setIosPaymentsInfo(String iosPaymentsInfo) {
		valuesByColumn.put(thisTable.columnIosPaymentsInfo, iosPaymentsInfo);
	}

	// =============================================================================
	// STATUS
	// =============================================================================

	public String getStatus() {
		// The status value is a free String; this class applies no set of allowed values.
		return (String) (valuesByColumn.get(thisTable.columnStatus));
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	// =============================================================================
	// USERALTA
	// =============================================================================

	public Long getUseralta() {
		// The audit user columns hold Long values, not key objects like the OID column.
		return (Long) (valuesByColumn.get(thisTable.columnUseralta));
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	// =============================================================================
	// USERMOD
	// =============================================================================

	public Long getUsermod() {
		return (Long) (valuesByColumn.get(thisTable.columnUsermod));
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	// =============================================================================
	// USERBAJA
	// =============================================================================

	public Long getUserbaja() {
		return (Long) (valuesByColumn.get(thisTable.columnUserbaja));
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	// =============================================================================
	// FECHAALTA
	// =============================================================================

	public Long getFechaalta() {
		// Creation time is stored as a Long rather than a Date; this class does not fix its unit
		// or epoch, which are set by whoever writes it.
		return (Long) (valuesByColumn.get(thisTable.columnFechaalta));
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	// =============================================================================
	// FECHAMOD
	// =============================================================================

	public Long getFechamod() {
		return (Long) (valuesByColumn.get(thisTable.columnFechamod));
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	// =============================================================================
	// FECHABAJA
	// =============================================================================

	public Long getFechabaja() {
		return (Long) (valuesByColumn.get(thisTable.columnFechabaja));
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	// =============================================================================
	// sinVersion
	// =============================================================================

	public Integer getSinVersion() {
		// The version is a plain Integer column; no setter in this class increments it when other
		// columns change.
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer version) {
		// Overwrites the version without comparing it with the stored value.
		valuesByColumn.put(thisTable.columnSinVersion, version);
	}

	// =============================================================================
	// Parcelable interface implementation
	// =============================================================================

	public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
		
		// Builds an empty concrete AppInfo first, which binds it to the current table, and only
		// then lets readFromParcel fill in its values; readFromParcel is an instance method, so it
		// needs the constructed object.
		public AppInfo createFromParcel(Parcel in) {
			AppInfo obj = new AppInfo();
			obj.readFromParcel(in);
			return obj;
		}
		
		public AppInfo[] newArray(int size) {
			// Allocates an array of the requested length whose entries are all null.
			return new AppInfo[size];
		}
		
	};

}
