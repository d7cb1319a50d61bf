/*
 * Holds one animal record as a map from the animal table's column objects to values, read and
 * written through typed accessors. Foreign keys are stored as MDFTableKey values, while the
 * related object for each link sits in a separate per-relationship cache reached through getValue
 * and setValue. Id setters empty that cache, and object setters set the id first and then fill the
 * cache. To-one getters fetch by primary key when the cache is empty or stale; to-many getters
 * load children by their foreign-key column on first use and keep the list. Child row counts are
 * queried once and kept in private Integer fields.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.controlganadero.wrapper.AnimalWrapper;
import com.zenmeren.controlganadero.wrapper.EstadoReproductivoWrapper;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract, so records are built through a subclass. Each instance is bound at construction to
 * whatever AnimalTable.getCurrent() returns at that moment, and every column and relationship
 * handle used below is read from that table.
 */
public abstract class BaseAnimal extends BaseTableObject {

    /**
     * The inherited table, cast once so each accessor can reach the column and relationship
     * handles without casting again. It is set in the constructor and never reassigned in this
     * class.
     */
    private BaseAnimalTable thisTable;

    public BaseAnimal() {
        super(AnimalTable.getCurrent());
        // Reads the inherited table after super(...) has run, so it sees the table passed up from
        // AnimalTable.getCurrent(). A table that is not a BaseAnimalTable fails here with
        // ClassCastException.
        thisTable = (BaseAnimalTable)table;
    }

    public Long getOid() {
        // The primary key is stored wrapped in an MDFTableKey. A missing entry and a stored null
        // both give null, and the child-list getters below treat that as an animal that has not
        // been saved.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return tableKey==null?null:tableKey.getValue();
        
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        // A null id stores null instead of removing the entry. A non-null id is wrapped with this
        // animal's own table, unlike foreign keys, which are wrapped with the referenced table.
        // Changing the id does not reset any cached child list or any cached count.
        valuesByColumn.put(thisTable.columnOid, value==null?null:new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {
        // Stores the key object as given, with no check of which table it was built for.
        valuesByColumn.put(thisTable.columnOid, value);
    }

    public Long getFincaId() {
        // The stored key column wins. Only when it is empty does the id come from a Finca held in
        // the relationship cache; for example, a cached farm with oid 7 and an empty column gives
        // 7. With neither set, the result is null.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
        if (tableKey==null) {
            Finca referencedObject = (Finca)getValue(thisTable.fincaRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getFincaIdAsMDFTableKey() {
        // Returns only the raw column entry, without getFincaId's fallback to the cached farm, so
        // it can be null while getFincaId is not.
        return (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
    }

    public void setFincaId(Long value) {
        // Wraps the id with the Finca table and then empties the cached Finca, so a later getFinca
        // cannot hand back the farm of the old id. Null clears both the key and the cache.
        valuesByColumn.put(thisTable.columnFincaId, value==null?null:new MDFTableKey(value, FincaTable.getCurrent()));
        setValue(thisTable.fincaRelationship, null);
    }

    public void setFincaIdWithMDFTableKey(MDFTableKey value) {
        // Like setFincaId but keeps the caller's key object as is. The cached Finca is still
        // dropped.
        valuesByColumn.put(thisTable.columnFincaId, value);
        setValue(thisTable.fincaRelationship, null);
    }

    public String getNombre() {
        // Plain columns are read with an unchecked cast: an unset column returns null, and a value
        // of another type in the map throws ClassCastException at this point.
        return (String)valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String value) {
        valuesByColumn.put(thisTable.columnNombre, value);
    }

    public Boolean getMacho() {
        // Returned boxed, so null means unset, and unboxing it into a boolean throws
        // NullPointerException.
        return (Boolean)valuesByColumn.get(thisTable.columnMacho);
    }

    public void setMacho(Boolean value) {
        valuesByColumn.put(thisTable.columnMacho, value);
    }

    public String getHierro() {
        return (String)valuesByColumn.get(thisTable.columnHierro);
    }

    public void setHierro(String value) {
        valuesByColumn.put(thisTable.columnHierro, value);
    }

    public String getLote() {
        return (String)valuesByColumn.get(thisTable.columnLote);
    }

    public void setLote(String value) {
        valuesByColumn.put(thisTable.columnLote, value);
    }

    public String getNumeroHato() {
        return (String)valuesByColumn.get(thisTable.columnNumeroHato);
    }

    public void setNumeroHato(String value) {
        valuesByColumn.put(thisTable.columnNumeroHato, value);
    }

    public String getCodigo() {
        return (String)valuesByColumn.get(thisTable.columnCodigo);
    }

    public void setCodigo(String value) {
        valuesByColumn.put(thisTable.columnCodigo, value);
    }

    public Long getRazaId() {
        // Same two-step lookup as getFincaId: the stored Raza key first, then the oid of a Raza
        // held in razaRelationship.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnRazaId);
        if (tableKey==null) {
            Raza referencedObject = (Raza)getValue(thisTable.razaRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getRazaIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnRazaId);
    }

    public void setRazaId(Long value) {
        // Wraps with RazaTable, then empties the cached Raza so getRaza will refetch for the new
        // id.
        valuesByColumn.put(thisTable.columnRazaId, value==null?null:new MDFTableKey(value, RazaTable.getCurrent()));
        setValue(thisTable.razaRelationship, null);
    }

    public void setRazaIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnRazaId, value);
        setValue(thisTable.razaRelationship, null);
    }

    public Long getPropositoAnimalId() {
        // Falls back to the cached PropositoAnimal's oid only when the PropositoAnimalId column is
        // empty.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnPropositoAnimalId);
        if (tableKey==null) {
            PropositoAnimal referencedObject = (PropositoAnimal)getValue(thisTable.propositoAnimalRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getPropositoAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnPropositoAnimalId);
    }

    public void setPropositoAnimalId(Long value) {
        valuesByColumn.put(thisTable.columnPropositoAnimalId, value==null?null:new MDFTableKey(value, PropositoAnimalTable.getCurrent()));
        setValue(thisTable.propositoAnimalRelationship, null);
    }

    public void setPropositoAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnPropositoAnimalId, value);
        setValue(thisTable.propositoAnimalRelationship, null);
    }

    public String getFoto() {
        return (String)valuesByColumn.get(thisTable.columnFoto);
    }

    public File getFotoLocalFile() {
    	// A local path wins over the stored photo URL. With a local path set, the File is built
    	// straight from it. Otherwise the URL in the Foto column is mapped to a file by
    	// MDFFileManager. With neither set, the result is null. getFotoLocalPath is read twice,
    	// once for the test and once for the File.
    	if (getFotoLocalPath() != null)
    		return new File(getFotoLocalPath());
    	else if (getFoto() != null){
    		return MDFFileManager.getInstance().getFileForMDFUrl(getFoto());
    	} else {
    		return null;
    	}
    	
    }
    
    public void setFotoLocalPath(String value) {
    	// Once a local path is set, getFotoLocalFile ignores the Foto URL until this is set back
    	// to null.
    	valuesByColumn.put(thisTable.columnFotoLocalPath, value);
    }
    
    public String getFotoLocalPath() {
    	return (String)valuesByColumn.get(thisTable.columnFotoLocalPath);
    }
    
    public void setFoto(String value) {
        valuesByColumn.put(thisTable.columnFoto, value);
    }
 
    public Date getFechaNacimiento() {
        // Birth and check-up dates are stored as Date objects, unlike the Long audit timestamps
        // further down.
        return (Date)valuesByColumn.get(thisTable.columnFechaNacimiento);
    }

    public void setFechaNacimiento(Date value) {
        valuesByColumn.put(thisTable.columnFechaNacimiento, value);
    }

    public Date getUltimoChequeo() {
        return (Date)valuesByColumn.get(thisTable.columnUltimoChequeo);
    }

    public void setUltimoChequeo(Date value) {
        valuesByColumn.put(thisTable.columnUltimoChequeo, value);
    }

    public Long getAlertaInseminacionAnimalId() {
        // The insemination alert and the death alert both reference AlertaAnimal, but each has its
        // own column and relationship slot, so setting one never touches the other.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
        if (tableKey==null) {
            AlertaAnimal referencedObject = (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimalRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getAlertaInseminacionAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
    }

    public void setAlertaInseminacionAnimalId(Long value) {
        // Wrapped with AlertaAnimalTable, the same table used by setAlertaFallecimientoAnimalId,
        // and the insemination alert cache is emptied.
        valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value==null?null:new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
    }

    public void setAlertaInseminacionAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value);
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
    }

    public Long getAlertaFallecimientoAnimalId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaFallecimientoAnimalId);
        if (tableKey==null) {
            AlertaAnimal referencedObject = (AlertaAnimal)getValue(thisTable.alertaFallecimientoAnimalRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getAlertaFallecimientoAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaFallecimientoAnimalId);
    }

    public void setAlertaFallecimientoAnimalId(Long value) {
        // Clears only alertaFallecimientoAnimalRelationship; a cached insemination alert stays in
        // place even when both ids point at the same alert row.
        valuesByColumn.put(thisTable.columnAlertaFallecimientoAnimalId, value==null?null:new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
        setValue(thisTable.alertaFallecimientoAnimalRelationship, null);
    }

    public void setAlertaFallecimientoAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnAlertaFallecimientoAnimalId, value);
        setValue(thisTable.alertaFallecimientoAnimalRelationship, null);
    }

    public Date getFechaFallecimiento() {
        return (Date)valuesByColumn.get(thisTable.columnFechaFallecimiento);
    }

    public void setFechaFallecimiento(Date value) {
        valuesByColumn.put(thisTable.columnFechaFallecimiento, value);
    }

    public String getCausaFallecimiento() {
        return (String)valuesByColumn.get(thisTable.columnCausaFallecimiento);
    }

    public void setCausaFallecimiento(String value) {
        valuesByColumn.put(thisTable.columnCausaFallecimiento, value);
    }

    public String getNotasFallecimiento() {
        return (String)valuesByColumn.get(thisTable.columnNotasFallecimiento);
    }

    public void setNotasFallecimiento(String value) {
        valuesByColumn.put(thisTable.columnNotasFallecimiento, value);
    }

    public Long getPadreId() {
        // The father is another row of the animal table, so the fallback reads the oid of a cached
        // Animal.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnPadreId);
        if (tableKey==null) {
            Animal referencedObject = (Animal)getValue(thisTable.padreRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getPadreIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnPadreId);
    }

    public void setPadreId(Long value) {
        // Padre, Madre and MadreEmbrion ids are all wrapped with AnimalTable, because they point
        // at other animal records.
        valuesByColumn.put(thisTable.columnPadreId, value==null?null:new MDFTableKey(value, AnimalTable.getCurrent()));
        setValue(thisTable.padreRelationship, null);
    }

    public void setPadreIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnPadreId, value);
        setValue(thisTable.padreRelationship, null);
    }

    public Long getMadreId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMadreId);
        if (tableKey==null) {
            Animal referencedObject = (Animal)getValue(thisTable.madreRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }
    
    public Long getMadreEmbrionId() {
    	// A second mother link with its own column and its own relationship slot; it resolves
    	// independently of MadreId.
    	MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnMadreEmbrionId);
        if (tableKey==null) {
            Animal referencedObject = (Animal)getValue(thisTable.madreEmbrionRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
    	
    }

    public MDFTableKey getMadreIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnMadreId);
    }

    public void setMadreId(Long value) {
        valuesByColumn.put(thisTable.columnMadreId, value==null?null:new MDFTableKey(value, AnimalTable.getCurrent()));
        setValue(thisTable.madreRelationship, null);
    }


    public void setMadreEmbrionId(Long value) {
        // Empties only madreEmbrionRelationship; the cached madre is left unchanged.
        valuesByColumn.put(thisTable.columnMadreEmbrionId, value==null?null:new MDFTableKey(value, AnimalTable.getCurrent()));
        setValue(thisTable.madreEmbrionRelationship, null);
    }
    
    public void setMadreIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnMadreId, value);
        setValue(thisTable.madreRelationship, null);
    }

    public Long getPartoId() {
        // Falls back to the oid of a cached PartoAnimal when the PartoId column is empty.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnPartoId);
        if (tableKey==null) {
            PartoAnimal referencedObject = (PartoAnimal)getValue(thisTable.partoRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getPartoIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnPartoId);
    }

    public void setPartoId(Long value) {
        // Wrapped with PartoAnimalTable. This single link is separate from the
        // partosAnimalesAnimal list further down, which is loaded through PartoAnimal's AnimalId
        // column.
        valuesByColumn.put(thisTable.columnPartoId, value==null?null:new MDFTableKey(value, PartoAnimalTable.getCurrent()));
        setValue(thisTable.partoRelationship, null);
    }

    public void setPartoIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnPartoId, value);
        setValue(thisTable.partoRelationship, null);
    }

    public Long getEstadoVentaAnimalId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnEstadoVentaAnimalId);
        if (tableKey==null) {
            EstadoVentaAnimal referencedObject = (EstadoVentaAnimal)getValue(thisTable.estadoVentaAnimalRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getEstadoVentaAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnEstadoVentaAnimalId);
    }

    public void setEstadoVentaAnimalId(Long value) {
        // Wrapped with EstadoVentaAnimalTable; the cached sale state is emptied so it is refetched
        // on the next getEstadoVentaAnimal.
        valuesByColumn.put(thisTable.columnEstadoVentaAnimalId, value==null?null:new MDFTableKey(value, EstadoVentaAnimalTable.getCurrent()));
        setValue(thisTable.estadoVentaAnimalRelationship, null);
    }

    public void setEstadoVentaAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnEstadoVentaAnimalId, value);
        setValue(thisTable.estadoVentaAnimalRelationship, null);
    }

    public Long getEtapaDesarrolloId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnEtapaDesarrolloId);
        if (tableKey==null) {
            EtapaDesarrollo referencedObject = (EtapaDesarrollo)getValue(thisTable.etapaDesarrolloRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getEtapaDesarrolloIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnEtapaDesarrolloId);
    }

    public void setEtapaDesarrolloId(Long value) {
        // Wrapped with EtapaDesarrolloTable; the cached stage is dropped.
        valuesByColumn.put(thisTable.columnEtapaDesarrolloId, value==null?null:new MDFTableKey(value, EtapaDesarrolloTable.getCurrent()));
        setValue(thisTable.etapaDesarrolloRelationship, null);
    }

    public void setEtapaDesarrolloIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnEtapaDesarrolloId, value);
        setValue(thisTable.etapaDesarrolloRelationship, null);
    }

    public Long getEstadoReproductivoId() {
        // Reads the raw cached state for the fallback, not the wrapper that getEstadoReproductivo
        // returns.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnEstadoReproductivoId);
        if (tableKey==null) {
            EstadoReproductivo referencedObject = (EstadoReproductivo)getValue(thisTable.estadoReproductivoRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getEstadoReproductivoIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnEstadoReproductivoId);
    }

    public void setEstadoReproductivoId(Long value) {
        // Empties the cached state; the ManualReproductiveState flag is left as it was.
        valuesByColumn.put(thisTable.columnEstadoReproductivoId, value==null?null:new MDFTableKey(value, EstadoReproductivoTable.getCurrent()));
        setValue(thisTable.estadoReproductivoRelationship, null);
    }

    public void setEstadoReproductivoIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnEstadoReproductivoId, value);
        setValue(thisTable.estadoReproductivoRelationship, null);
    }

	public Boolean getManualReproductiveState() {
		// Stored independently of EstadoReproductivoId. Nothing in this class reads it when
		// resolving getEstadoReproductivo.
		return (Boolean)valuesByColumn.get(thisTable.columnManualReproductiveState);
	}

	public void setManualReproductiveState(Boolean aManualReproductiveState) {
		valuesByColumn.put(thisTable.columnManualReproductiveState, aManualReproductiveState);
	}

    public Long getEstadoSaludId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnEstadoSaludId);
        if (tableKey==null) {
            EstadoSalud referencedObject = (EstadoSalud)getValue(thisTable.estadoSaludRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getEstadoSaludIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnEstadoSaludId);
    }

    public void setEstadoSaludId(Long value) {
        // Wrapped with EstadoSaludTable, and the cached health state is dropped.
        valuesByColumn.put(thisTable.columnEstadoSaludId, value==null?null:new MDFTableKey(value, EstadoSaludTable.getCurrent()));
        setValue(thisTable.estadoSaludRelationship, null);
    }

    public void setEstadoSaludIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnEstadoSaludId, value);
        setValue(thisTable.estadoSaludRelationship, null);
    }

    public Float getPesoNacer() {
        // The four weights are boxed Floats with no unit fixed here; null means not recorded.
        return (Float)valuesByColumn.get(thisTable.columnPesoNacer);
    }

    public void setPesoNacer(Float value) {
        valuesByColumn.put(thisTable.columnPesoNacer, value);
    }

    public Float getPesoCompra() {
        return (Float)valuesByColumn.get(thisTable.columnPesoCompra);
    }

    public void setPesoCompra(Float value) {
        valuesByColumn.put(thisTable.columnPesoCompra, value);
    }

    public Float getPesoDestete() {
        return (Float)valuesByColumn.get(thisTable.columnPesoDestete);
    }

    public void setPesoDestete(Float value) {
        valuesByColumn.put(thisTable.columnPesoDestete, value);
    }

    public Float getPeso12Meses() {
        return (Float)valuesByColumn.get(thisTable.columnPeso12Meses);
    }

    public void setPeso12Meses(Float value) {
        valuesByColumn.put(thisTable.columnPeso12Meses, value);
    }

    public Long getCompraGanadoId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnCompraGanadoId);
        if (tableKey==null) {
            CompraGanado referencedObject = (CompraGanado)getValue(thisTable.compraGanadoRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getCompraGanadoIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnCompraGanadoId);
    }

    public void setCompraGanadoId(Long value) {
        // Wrapped with CompraGanadoTable. The purchase link is independent of the sale link set
        // through setVentaGanadoId.
        valuesByColumn.put(thisTable.columnCompraGanadoId, value==null?null:new MDFTableKey(value, CompraGanadoTable.getCurrent()));
        setValue(thisTable.compraGanadoRelationship, null);
    }

    public void setCompraGanadoIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnCompraGanadoId, value);
        setValue(thisTable.compraGanadoRelationship, null);
    }

    public Long getVentaGanadoId() {
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnVentaGanadoId);
        if (tableKey==null) {
            VentaGanado referencedObject = (VentaGanado)getValue(thisTable.ventaGanadoRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getVentaGanadoIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnVentaGanadoId);
    }

    public void setVentaGanadoId(Long value) {
        // Wrapped with VentaGanadoTable, and the cached sale record is emptied.
        valuesByColumn.put(thisTable.columnVentaGanadoId, value==null?null:new MDFTableKey(value, VentaGanadoTable.getCurrent()));
        setValue(thisTable.ventaGanadoRelationship, null);
    }

    public void setVentaGanadoIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnVentaGanadoId, value);
        setValue(thisTable.ventaGanadoRelationship, null);
    }

    public String getImportationId() {
        return (String)valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String value) {
        valuesByColumn.put(thisTable.columnImportationId, value);
    }

    public Boolean getInFinca() {
        return (Boolean)valuesByColumn.get(thisTable.columnInFinca);
    }

    public void setInFinca(Boolean value) {
        valuesByColumn.put(thisTable.columnInFinca, value);
    }

    public Long getUserId() {
        // The fallback reads usuarioRelationship, so the column name (UserId) and the relationship
        // name differ.
        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
        if (tableKey==null) {
            User referencedObject = (User)getValue(thisTable.usuarioRelationship);
            return referencedObject==null?null:referencedObject.getOid();
        }
        return tableKey.getValue();
        
    }

    public MDFTableKey getUserIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
    }

    public void setUserId(Long value) {
        // Wrapped with UserTable, and the cached user is cleared.
        valuesByColumn.put(thisTable.columnUserId, value==null?null:new MDFTableKey(value, UserTable.getCurrent()));
        setValue(thisTable.usuarioRelationship, null);
    }

    public void setUserIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnUserId, value);
        setValue(thisTable.usuarioRelationship, null);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    public Long getUseralta() {
        // The audit user columns hold bare Longs, not MDFTableKey, so they have no relationship
        // cache and no lookup.
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {
        // The alta, mod and baja timestamps are stored and returned as Long, not Date; this class
        // does not fix their unit.
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {
        // Boxed Integer, null until set; nothing in this class reads or changes it.
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    public Finca getFinca() {
        // Resolves the farm in three steps. A cached farm that matches the key is returned. A
        // cached farm that does not match is dropped. Otherwise the farm is fetched by primary key
        // and cached. Example: with a cached farm of oid 3 and the column holding 5, the cache is
        // cleared, and findOneByPk(5) is cached and returned.
        Finca referencedObject = (Finca)getValue(thisTable.fincaRelationship);
        Long referencedOid = getFincaId();
        if (referencedObject != null) {
            // referencedOid is null here only when the column is empty and the cached farm's own
            // oid is null, because getFincaId falls back to that oid. Such a farm is still
            // returned, without a lookup.
            if (referencedOid==null || referencedOid.equals(referencedObject.getOid())) {
                return referencedObject;
            }
            setValue(thisTable.fincaRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        // The result is cached even when it is null. The next call then sees an empty cache with a
        // key present and queries again.
        referencedObject = (Finca)FincaTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.fincaRelationship, referencedObject);
        return referencedObject;
    }

    public Finca getFincaWithoutFetch() {
        // Reads only the cache. It never queries and never checks the cached farm against FincaId.
        return (Finca)getValue(thisTable.fincaRelationship);
    }

    public void setFinca(Finca aFinca) {
        // The id is set first because setFincaId empties the cached Finca; the object goes into
        // the cache last so it survives. With change tracking on, the farm is recorded under the
        // name finca between the two steps.
        if (aFinca==null) {
            setFincaId(null);
        } else {
            setFincaId(aFinca.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("finca", aFinca);
        }
        setValue(thisTable.fincaRelationship, aFinca);
    }

    public User getUsuario() {
        // Same resolution as getFinca, except that a cached user is kept only when its own oid
        // equals the UserId value.
        User referencedObject = (User)getValue(thisTable.usuarioRelationship);
        Long referencedOid = getUserId();
        if (referencedObject != null) {
            // When the UserId column is empty, getUserId returned this same user's oid, so the
            // test passes and the cached user comes back unchanged.
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.usuarioRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        // Looked up in UserTable by primary key and cached, whether found or null.
        referencedObject = (User)UserTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.usuarioRelationship, referencedObject);
        return referencedObject;
    }

    public User getUsuarioWithoutFetch() {
        return (User)getValue(thisTable.usuarioRelationship);
    }

    public void setUsuario(User aUser) {
        // Recorded under the name usuario, matching the relationship, not the UserId column.
        if (aUser==null) {
            setUserId(null);
        } else {
            setUserId(aUser.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("usuario", aUser);
        }
        setValue(thisTable.usuarioRelationship, aUser);
    }

    public AlertaAnimal getAlertaInseminacionAnimal() {
        // Fetched from AlertaAnimalTable through the insemination alert column;
        // getAlertaFallecimientoAnimal uses the same table but a separate key and cache.
        AlertaAnimal referencedObject = (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimalRelationship);
        Long referencedOid = getAlertaInseminacionAnimalId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            // The key no longer matches the cached alert, so the cache is emptied before a fresh
            // lookup by the current id.
            setValue(thisTable.alertaInseminacionAnimalRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.alertaInseminacionAnimalRelationship, referencedObject);
        return referencedObject;
    }

    public AlertaAnimal getAlertaInseminacionAnimalWithoutFetch() {
        return (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimalRelationship);
    }

    public void setAlertaInseminacionAnimal(AlertaAnimal aAlertaAnimal) {
        // Null clears the insemination alert id; otherwise the alert's oid becomes the key before
        // the alert itself is cached.
        if (aAlertaAnimal==null) {
            setAlertaInseminacionAnimalId(null);
        } else {
            setAlertaInseminacionAnimalId(aAlertaAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaInseminacionAnimal", aAlertaAnimal);
        }
        setValue(thisTable.alertaInseminacionAnimalRelationship, aAlertaAnimal);
    }

    public AlertaAnimal getAlertaFallecimientoAnimal() {
        // Same steps as getAlertaInseminacionAnimal, read through the death alert column and
        // cache.
        AlertaAnimal referencedObject = (AlertaAnimal)getValue(thisTable.alertaFallecimientoAnimalRelationship);
        Long referencedOid = getAlertaFallecimientoAnimalId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.alertaFallecimientoAnimalRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.alertaFallecimientoAnimalRelationship, referencedObject);
        return referencedObject;
    }

    public AlertaAnimal getAlertaFallecimientoAnimalWithoutFetch() {
        return (AlertaAnimal)getValue(thisTable.alertaFallecimientoAnimalRelationship);
    }

    public void setAlertaFallecimientoAnimal(AlertaAnimal aAlertaAnimal) {
        // Recorded as alertaFallecimientoAnimal when tracking is on; the insemination alert is
        // untouched.
        if (aAlertaAnimal==null) {
            setAlertaFallecimientoAnimalId(null);
        } else {
            setAlertaFallecimientoAnimalId(aAlertaAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaFallecimientoAnimal", aAlertaAnimal);
        }
        setValue(thisTable.alertaFallecimientoAnimalRelationship, aAlertaAnimal);
    }

    public Raza getRaza() {
        // Returns the cached breed when its oid equals RazaId; otherwise loads it from RazaTable
        // and caches it.
        Raza referencedObject = (Raza)getValue(thisTable.razaRelationship);
        Long referencedOid = getRazaId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.razaRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (Raza)RazaTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.razaRelationship, referencedObject);
        return referencedObject;
    }

    public Raza getRazaWithoutFetch() {
        return (Raza)getValue(thisTable.razaRelationship);
    }

    public void setRaza(Raza aRaza) {
        // The breed id is written before the cache because setRazaId clears razaRelationship.
        if (aRaza==null) {
            setRazaId(null);
        } else {
            setRazaId(aRaza.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("raza", aRaza);
        }
        setValue(thisTable.razaRelationship, aRaza);
    }

    public PropositoAnimal getPropositoAnimal() {
        // Loads from PropositoAnimalTable by the stored id once the cache is empty or stale.
        PropositoAnimal referencedObject = (PropositoAnimal)getValue(thisTable.propositoAnimalRelationship);
        Long referencedOid = getPropositoAnimalId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.propositoAnimalRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (PropositoAnimal)PropositoAnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.propositoAnimalRelationship, referencedObject);
        return referencedObject;
    }

    public PropositoAnimal getPropositoAnimalWithoutFetch() {
        return (PropositoAnimal)getValue(thisTable.propositoAnimalRelationship);
    }

    public void setPropositoAnimal(PropositoAnimal aPropositoAnimal) {
        // Recorded under propositoAnimal, and the object cached after its id.
        if (aPropositoAnimal==null) {
            setPropositoAnimalId(null);
        } else {
            setPropositoAnimalId(aPropositoAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("propositoAnimal", aPropositoAnimal);
        }
        setValue(thisTable.propositoAnimalRelationship, aPropositoAnimal);
    }

    public Animal getPadre() {
        // The father is fetched from AnimalTable by PadreId. The fetched Animal is cached, so
        // walking up several generations queries once per ancestor on the first pass.
        Animal referencedObject = (Animal)getValue(thisTable.padreRelationship);
        Long referencedOid = getPadreId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.padreRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (Animal)AnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.padreRelationship, referencedObject);
        return referencedObject;
    }

    public Animal getPadreWithoutFetch() {
        return (Animal)getValue(thisTable.padreRelationship);
    }

    public void setPadre(Animal aAnimal) {
        // Null clears the father link. Otherwise the father's oid must already be set, since it
        // becomes PadreId.
        if (aAnimal==null) {
            setPadreId(null);
        } else {
            setPadreId(aAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("padre", aAnimal);
        }
        setValue(thisTable.padreRelationship, aAnimal);
    }

    public Animal getMadre() {
        // Resolves the mother from AnimalTable through the madre column and cache.
        Animal referencedObject = (Animal)getValue(thisTable.madreRelationship);
        Long referencedOid = getMadreId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.madreRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (Animal)AnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.madreRelationship, referencedObject);
        return referencedObject;
    }
    
    public Animal getMadreEmbrion() {
        // Resolves the embryo mother through its own column and cache; getMadre is not consulted,
        // so the two can name different animals.
        Animal referencedObject = (Animal)getValue(thisTable.madreEmbrionRelationship);
        Long referencedOid = getMadreEmbrionId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.madreEmbrionRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (Animal)AnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.madreEmbrionRelationship, referencedObject);
        return referencedObject;
    }

    public Animal getMadreWithoutFetch() {
        // Cache-only read of the mother; no lookup and no check against MadreId.
        return (Animal)getValue(thisTable.madreRelationship);
    }

    public void setMadre(Animal aAnimal) {
        // Recorded under madre; the embryo mother link is left unchanged.
        if (aAnimal==null) {
            setMadreId(null);
        } else {
            setMadreId(aAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("madre", aAnimal);
        }
        setValue(thisTable.madreRelationship, aAnimal);
    }

    public void setMadreEmbrion(Animal aAnimal) {
        // Recorded under madreEmbrion, then cached. MadreId and the madre cache are left
        // unchanged.
        if (aAnimal==null) {
            setMadreEmbrionId(null);
        } else {
            setMadreEmbrionId(aAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("madreEmbrion", aAnimal);
        }
        setValue(thisTable.madreEmbrionRelationship, aAnimal);
    }

    public PartoAnimal getParto() {
        // Fetches the PartoAnimal by PartoId from PartoAnimalTable and caches it.
        PartoAnimal referencedObject = (PartoAnimal)getValue(thisTable.partoRelationship);
        Long referencedOid = getPartoId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.partoRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (PartoAnimal)PartoAnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.partoRelationship, referencedObject);
        return referencedObject;
    }

    public PartoAnimal getPartoWithoutFetch() {
        return (PartoAnimal)getValue(thisTable.partoRelationship);
    }

    public void setParto(PartoAnimal aPartoAnimal) {
        // Recorded as parto. This sets the single parto link only and does not add to the
        // partosAnimalesAnimal list.
        if (aPartoAnimal==null) {
            setPartoId(null);
        } else {
            setPartoId(aPartoAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("parto", aPartoAnimal);
        }
        setValue(thisTable.partoRelationship, aPartoAnimal);
    }

    public EtapaDesarrollo getEtapaDesarrollo() {
        // Fetches the development stage from EtapaDesarrolloTable when the cache is empty or holds
        // another id.
        EtapaDesarrollo referencedObject = (EtapaDesarrollo)getValue(thisTable.etapaDesarrolloRelationship);
        Long referencedOid = getEtapaDesarrolloId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.etapaDesarrolloRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (EtapaDesarrollo)EtapaDesarrolloTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.etapaDesarrolloRelationship, referencedObject);
        return referencedObject;
    }

    public EtapaDesarrollo getEtapaDesarrolloWithoutFetch() {
        return (EtapaDesarrollo)getValue(thisTable.etapaDesarrolloRelationship);
    }

    public void setEtapaDesarrollo(EtapaDesarrollo aEtapaDesarrollo) {
        // Recorded under etapaDesarrollo after its id is written.
        if (aEtapaDesarrollo==null) {
            setEtapaDesarrolloId(null);
        } else {
            setEtapaDesarrolloId(aEtapaDesarrollo.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("etapaDesarrollo", aEtapaDesarrollo);
        }
        setValue(thisTable.etapaDesarrolloRelationship, aEtapaDesarrollo);
    }

    public EstadoVentaAnimal getEstadoVentaAnimal() {
        // Fetches the sale state from EstadoVentaAnimalTable on a stale or empty cache.
        EstadoVentaAnimal referencedObject = (EstadoVentaAnimal)getValue(thisTable.estadoVentaAnimalRelationship);
        Long referencedOid = getEstadoVentaAnimalId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.estadoVentaAnimalRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (EstadoVentaAnimal)EstadoVentaAnimalTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.estadoVentaAnimalRelationship, referencedObject);
        return referencedObject;
    }

    public EstadoVentaAnimal getEstadoVentaAnimalWithoutFetch() {
        return (EstadoVentaAnimal)getValue(thisTable.estadoVentaAnimalRelationship);
    }

    public void setEstadoVentaAnimal(EstadoVentaAnimal aEstadoVentaAnimal) {
        if (aEstadoVentaAnimal==null) {
            setEstadoVentaAnimalId(null);
        } else {
            setEstadoVentaAnimalId(aEstadoVentaAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("estadoVentaAnimal", aEstadoVentaAnimal);
        }
        setValue(thisTable.estadoVentaAnimalRelationship, aEstadoVentaAnimal);
    }

    public EstadoReproductivo getEstadoReproductivo() {
        // Unlike the other to-one getters, each non-null path returns
        // EstadoReproductivoWrapper.wrap(this, state) instead of the stored object, while the
        // cache keeps the unwrapped state. The early return for an empty key is null and is not
        // wrapped.
        EstadoReproductivo referencedObject = (EstadoReproductivo)getValue(thisTable.estadoReproductivoRelationship);
        Long referencedOid = getEstadoReproductivoId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
            	return EstadoReproductivoWrapper.wrap(this, referencedObject);
            }
            setValue(thisTable.estadoReproductivoRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (EstadoReproductivo)EstadoReproductivoTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.estadoReproductivoRelationship, referencedObject);
        
        // The fetched state is passed to the wrapper even when findOneByPk returned null.
        return EstadoReproductivoWrapper.wrap(this, referencedObject);
    }

    public int getIntervalCalving() {
    	// Computed entirely by AnimalWrapper from this animal; nothing is cached here, so each
    	// call repeats the work.
    	return AnimalWrapper.getIntervalCalving(this);
    }
    
    public EstadoReproductivo getEstadoReproductivoWithoutFetch() {
        // Returns the raw cached state, not the wrapper that getEstadoReproductivo hands out.
        return (EstadoReproductivo)getValue(thisTable.estadoReproductivoRelationship);
    }

    public void setEstadoReproductivo(EstadoReproductivo aEstadoReproductivo) {
        // Caches the object passed in; only the getter adds the wrapper.
        if (aEstadoReproductivo==null) {
            setEstadoReproductivoId(null);
        } else {
            setEstadoReproductivoId(aEstadoReproductivo.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("estadoReproductivo", aEstadoReproductivo);
        }
        setValue(thisTable.estadoReproductivoRelationship, aEstadoReproductivo);
    }

    public EstadoSalud getEstadoSalud() {
        // Fetches the health state from EstadoSaludTable when needed.
        EstadoSalud referencedObject = (EstadoSalud)getValue(thisTable.estadoSaludRelationship);
        Long referencedOid = getEstadoSaludId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.estadoSaludRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (EstadoSalud)EstadoSaludTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.estadoSaludRelationship, referencedObject);
        return referencedObject;
    }

    public EstadoSalud getEstadoSaludWithoutFetch() {
        return (EstadoSalud)getValue(thisTable.estadoSaludRelationship);
    }

    public void setEstadoSalud(EstadoSalud aEstadoSalud) {
        if (aEstadoSalud==null) {
            setEstadoSaludId(null);
        } else {
            setEstadoSaludId(aEstadoSalud.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("estadoSalud", aEstadoSalud);
        }
        setValue(thisTable.estadoSaludRelationship, aEstadoSalud);
    }

    public CompraGanado getCompraGanado() {
        // Fetches the purchase record from CompraGanadoTable when the cache is empty or its oid
        // differs from CompraGanadoId.
        CompraGanado referencedObject = (CompraGanado)getValue(thisTable.compraGanadoRelationship);
        Long referencedOid = getCompraGanadoId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.compraGanadoRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (CompraGanado)CompraGanadoTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.compraGanadoRelationship, referencedObject);
        return referencedObject;
    }

    public CompraGanado getCompraGanadoWithoutFetch() {
        return (CompraGanado)getValue(thisTable.compraGanadoRelationship);
    }

    public void setCompraGanado(CompraGanado aCompraGanado) {
        if (aCompraGanado==null) {
            setCompraGanadoId(null);
        } else {
            setCompraGanadoId(aCompraGanado.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("compraGanado", aCompraGanado);
        }
        setValue(thisTable.compraGanadoRelationship, aCompraGanado);
    }

    public VentaGanado getVentaGanado() {
        // Fetches the sale record from VentaGanadoTable by VentaGanadoId.
        VentaGanado referencedObject = (VentaGanado)getValue(thisTable.ventaGanadoRelationship);
        Long referencedOid = getVentaGanadoId();
        if (referencedObject != null) {
            if (referencedObject.getOid().equals(referencedOid)) {
                return referencedObject;
            }
            setValue(thisTable.ventaGanadoRelationship, null);
        }
        if (referencedOid==null) {
            return null;
        }
        referencedObject = (VentaGanado)VentaGanadoTable.getCurrent().findOneByPk(referencedOid);
        setValue(thisTable.ventaGanadoRelationship, referencedObject);
        return referencedObject;
    }

    public VentaGanado getVentaGanadoWithoutFetch() {
        return (VentaGanado)getValue(thisTable.ventaGanadoRelationship);
    }

    public void setVentaGanado(VentaGanado aVentaGanado) {
        if (aVentaGanado==null) {
            setVentaGanadoId(null);
        } else {
            setVentaGanadoId(aVentaGanado.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("ventaGanado", aVentaGanado);
        }
        setValue(thisTable.ventaGanadoRelationship, aVentaGanado);
    }

    /**
     * Cached result of getAnimalesHijoComoPadreCount; null means not yet queried. Once filled, it
     * is not reset by the list setter, by add or remove, or by setOid.
     */
    private Integer countanimalesHijoComoPadre;
    /**
     * Replaces the whole cached list of children that name this animal as father. With tracking
     * on, the new list is recorded before it is stored.
     */
    public void setAnimalesHijoComoPadre(ArrayList<Animal> aAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesHijoComoPadre", aAnimal);
        }
        setValue(thisTable.animalesHijoComoPadreRelationship, aAnimal);
    }

    public void addAnimalHijoComoPadre(Animal aAnimal) {
        // Adds to the cached list, first creating and caching an empty list when none is cached.
        // Stored children are not loaded: on a saved animal whose list was never fetched, the list
        // then holds only the added animal, and getAnimalesHijoComoPadre returns it as is. Call
        // the getter first to keep the stored children in the list.
        ArrayList<Animal> relatedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<Animal> ();
            setValue(thisTable.animalesHijoComoPadreRelationship, relatedList);
        }
        relatedList.add(aAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesHijoComoPadre", relatedList);
        }
    }
    
    public void removeAnimalHijoComoPadre(Animal aAnimal) {
        // Does nothing when no list is cached. Otherwise it removes the first element equal to the
        // argument, as ArrayList.remove(Object) does, and records the list even if nothing was
        // removed.
        ArrayList<Animal> relatedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
        if (relatedList!=null) {
            relatedList.remove(aAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animalesHijoComoPadre", relatedList);
            }
        }
    }
    
    public ArrayList<Animal> getAnimalesHijoComoPadre() {
        // Returns the cached list when one exists. A saved animal loads the children whose PadreId
        // equals its oid and caches them. An unsaved animal gets a new empty list that is not
        // cached, so items added to that list are not kept.
        ArrayList<Animal> relatedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            // The tracking flag is off during the load and cache fill and then set back to its
            // saved value, which is not necessarily true.
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveAnimalesHijoComoPadre();
            setValue(thisTable.animalesHijoComoPadreRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<Animal>();
        }
        return relatedList;
    }
    
    public int getAnimalesHijoComoPadreCount() {
        // Counts animal rows whose PadreId equals this oid with one count query, then keeps the
        // number. Later calls return it without querying, even after the cached list has grown or
        // shrunk.
        if (countanimalesHijoComoPadre==null) {
            AnimalTable relatedTable = AnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnPadreId, getOid());
            countanimalesHijoComoPadre = relatedTable.countWithCriteria(criteria);
            
        }
        return countanimalesHijoComoPadre;
    }
    
    public ArrayList<Animal> getAnimalesHijoComoPadreWithoutFetch() {
        // Returns the cached list or null and never queries; same result as
        // animalesHijoComoPadreWithoutFetch.
        return getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
    }
    
    public ArrayList<Animal> retrieveAnimalesHijoComoPadre() {
        // Always queries by the PadreId column and neither reads nor fills the cache;
        // getAnimalesHijoComoPadre uses it to fill the cache.
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnPadreId, getOid());
    }

    public ArrayList<Animal> animalesHijoComoPadreWithoutFetch() {
        return getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
    }

    /**
     * Cached count of children that name this animal as mother; it is kept separately from the
     * father count, so an animal can have both.
     */
    private Integer countanimalesHijoComoMadre;
    public void setAnimalesHijoComoMadre(ArrayList<Animal> aAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesHijoComoMadre", aAnimal);
        }
        setValue(thisTable.animalesHijoComoMadreRelationship, aAnimal);
    }

    public void addAnimalHijoComoMadre(Animal aAnimal) {
        // Creates and caches an empty list when none is cached, so the added child is the only
        // entry unless the stored children were fetched before.
        ArrayList<Animal> relatedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<Animal> ();
            setValue(thisTable.animalesHijoComoMadreRelationship, relatedList);
        }
        relatedList.add(aAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesHijoComoMadre", relatedList);
        }
    }
    
    public void removeAnimalHijoComoMadre(Animal aAnimal) {
        ArrayList<Animal> relatedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
        if (relatedList!=null) {
            relatedList.remove(aAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animalesHijoComoMadre", relatedList);
            }
        }
    }
    
    public ArrayList<Animal> getAnimalesHijoComoMadre() {
        // Loads children through the MadreId column of the animal table on the first call for a
        // saved animal, and caches them for later calls.
        ArrayList<Animal> relatedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveAnimalesHijoComoMadre();
            setValue(thisTable.animalesHijoComoMadreRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<Animal>();
        }
        return relatedList;
    }
    
    public int getAnimalesHijoComoMadreCount() {
        // Counts by MadreId. Embryo-mother links are stored in another column and are not
        // included.
        if (countanimalesHijoComoMadre==null) {
            AnimalTable relatedTable = AnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnMadreId, getOid());
            countanimalesHijoComoMadre = relatedTable.countWithCriteria(criteria);
            
        }
        return countanimalesHijoComoMadre;
    }
    
    public ArrayList<Animal> getAnimalesHijoComoMadreWithoutFetch() {
        return getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
    }
    
    public ArrayList<Animal> retrieveAnimalesHijoComoMadre() {
        // Query by MadreId only; children linked through MadreEmbrionId are not returned.
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnMadreId, getOid());
    }

    public ArrayList<Animal> animalesHijoComoMadreWithoutFetch() {
        return getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
    }

    /**
     * Cached number of AlertaAnimal rows for this animal, queried once.
     */
    private Integer countalertasAnimal;
    public void setAlertasAnimal(ArrayList<AlertaAnimal> aAlertaAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertasAnimal", aAlertaAnimal);
        }
        setValue(thisTable.alertasAnimalRelationship, aAlertaAnimal);
    }

    public void addAlertaAnimal(AlertaAnimal aAlertaAnimal) {
        // The alerts list is not loaded first; on a saved animal with no cached list, the result
        // holds just this alert.
        ArrayList<AlertaAnimal> relatedList = (ArrayList<AlertaAnimal>)getValueAsArray(thisTable.alertasAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<AlertaAnimal> ();
            setValue(thisTable.alertasAnimalRelationship, relatedList);
        }
        relatedList.add(aAlertaAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertasAnimal", relatedList);
        }
    }
    
    public void removeAlertaAnimal(AlertaAnimal aAlertaAnimal) {
        ArrayList<AlertaAnimal> relatedList = (ArrayList<AlertaAnimal>)getValueAsArray(thisTable.alertasAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aAlertaAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("alertasAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<AlertaAnimal> getAlertasAnimal() {
        // Loads the alerts whose AnimalId equals this oid, caches them, and returns the cached
        // list on later calls.
        ArrayList<AlertaAnimal> relatedList = (ArrayList<AlertaAnimal>)getValueAsArray(thisTable.alertasAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveAlertasAnimal();
            setValue(thisTable.alertasAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<AlertaAnimal>();
        }
        return relatedList;
    }
    
    public int getAlertasAnimalCount() {
        if (countalertasAnimal==null) {
            AlertaAnimalTable relatedTable = AlertaAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // A count through AlertaAnimal's AnimalId column. The insemination and death alert
            // links are separate columns on this animal and are not what is counted here.
            countalertasAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countalertasAnimal;
    }
    
    public ArrayList<AlertaAnimal> getAlertasAnimalWithoutFetch() {
        return getValueAsArray(thisTable.alertasAnimalRelationship);
    }
    
    public ArrayList<AlertaAnimal> retrieveAlertasAnimal() {
        return AlertaAnimalTable.getCurrent().findWithColumn(AlertaAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<AlertaAnimal> alertasAnimalWithoutFetch() {
        return getValueAsArray(thisTable.alertasAnimalRelationship);
    }

    /**
     * Cached weight-record count, filled by the first getPesosAnimalCount call.
     */
    private Integer countpesosAnimal;
    public void setPesosAnimal(ArrayList<PesoAnimal> aPesoAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("pesosAnimal", aPesoAnimal);
        }
        setValue(thisTable.pesosAnimalRelationship, aPesoAnimal);
    }

    public void addPesoAnimal(PesoAnimal aPesoAnimal) {
        // Adds a weight record to the cached list, creating the list when it is missing.
        ArrayList<PesoAnimal> relatedList = (ArrayList<PesoAnimal>)getValueAsArray(thisTable.pesosAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<PesoAnimal> ();
            setValue(thisTable.pesosAnimalRelationship, relatedList);
        }
        relatedList.add(aPesoAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("pesosAnimal", relatedList);
        }
    }
    
    public void removePesoAnimal(PesoAnimal aPesoAnimal) {
        ArrayList<PesoAnimal> relatedList = (ArrayList<PesoAnimal>)getValueAsArray(thisTable.pesosAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aPesoAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("pesosAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<PesoAnimal> getPesosAnimal() {
        // Loads the PesoAnimal rows by their AnimalId column on the first call for a saved animal.
        ArrayList<PesoAnimal> relatedList = (ArrayList<PesoAnimal>)getValueAsArray(thisTable.pesosAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrievePesosAnimal();
            setValue(thisTable.pesosAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<PesoAnimal>();
        }
        return relatedList;
    }
    
    public int getPesosAnimalCount() {
        if (countpesosAnimal==null) {
            PesoAnimalTable relatedTable = PesoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts weight rows by AnimalId; it is independent of the four Float weight columns
            // on the animal itself.
            countpesosAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countpesosAnimal;
    }
    
    public ArrayList<PesoAnimal> getPesosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.pesosAnimalRelationship);
    }
    
    public ArrayList<PesoAnimal> retrievePesosAnimal() {
        return PesoAnimalTable.getCurrent().findWithColumn(PesoAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<PesoAnimal> pesosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.pesosAnimalRelationship);
    }

    /**
     * Cached count of inseminations where this animal is the one inseminated.
     */
    private Integer countinseminacionesAnimal;
    public void setInseminacionesAnimal(ArrayList<InseminacionAnimal> aInseminacionAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("inseminacionesAnimal", aInseminacionAnimal);
        }
        setValue(thisTable.inseminacionesAnimalRelationship, aInseminacionAnimal);
    }

    public void addInseminacionAnimal(InseminacionAnimal aInseminacionAnimal) {
        // The list is created empty when missing; stored inseminations are not merged in.
        ArrayList<InseminacionAnimal> relatedList = (ArrayList<InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<InseminacionAnimal> ();
            setValue(thisTable.inseminacionesAnimalRelationship, relatedList);
        }
        relatedList.add(aInseminacionAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("inseminacionesAnimal", relatedList);
        }
    }
    
    public void removeInseminacionAnimal(InseminacionAnimal aInseminacionAnimal) {
        ArrayList<InseminacionAnimal> relatedList = (ArrayList<InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aInseminacionAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("inseminacionesAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<InseminacionAnimal> getInseminacionesAnimal() {
        // Fetches inseminations by InseminacionAnimal's AnimalId column, which means this animal
        // is the one inseminated.
        ArrayList<InseminacionAnimal> relatedList = (ArrayList<InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveInseminacionesAnimal();
            setValue(thisTable.inseminacionesAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<InseminacionAnimal>();
        }
        return relatedList;
    }
    
    public int getInseminacionesAnimalCount() {
        if (countinseminacionesAnimal==null) {
            InseminacionAnimalTable relatedTable = InseminacionAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts by AnimalId; inseminations that use this animal as the bull are counted
            // separately.
            countinseminacionesAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countinseminacionesAnimal;
    }
    
    public ArrayList<InseminacionAnimal> getInseminacionesAnimalWithoutFetch() {
        return getValueAsArray(thisTable.inseminacionesAnimalRelationship);
    }
    
    public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimal() {
        return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<InseminacionAnimal> inseminacionesAnimalWithoutFetch() {
        return getValueAsArray(thisTable.inseminacionesAnimalRelationship);
    }

    /**
     * Cached count of inseminations that name this animal in the ToroInseminadoId column; it is
     * separate from countinseminacionesAnimal.
     */
    private Integer countinseminacionesAnimalToro;
    public void setInseminacionesAnimalToro(ArrayList<InseminacionAnimal> aInseminacionAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("inseminacionesAnimalToro", aInseminacionAnimal);
        }
        setValue(thisTable.inseminacionesAnimalToroRelationship, aInseminacionAnimal);
    }

    public void addInseminacionAnimalToro(InseminacionAnimal aInseminacionAnimal) {
        // Uses its own relationship slot, so adding here never changes the list returned by
        // getInseminacionesAnimal, even though both hold InseminacionAnimal.
        ArrayList<InseminacionAnimal> relatedList = (ArrayList<InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<InseminacionAnimal> ();
            setValue(thisTable.inseminacionesAnimalToroRelationship, relatedList);
        }
        relatedList.add(aInseminacionAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("inseminacionesAnimalToro", relatedList);
        }
    }
    
    public void removeInseminacionAnimalToro(InseminacionAnimal aInseminacionAnimal) {
        ArrayList<InseminacionAnimal> relatedList = (ArrayList<InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
        if (relatedList!=null) {
            relatedList.remove(aInseminacionAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("inseminacionesAnimalToro", relatedList);
            }
        }
    }
    
    public ArrayList<InseminacionAnimal> getInseminacionesAnimalToro() {
        // Loads by the ToroInseminadoId column instead of AnimalId, giving the inseminations where
        // this animal was the bull.
        ArrayList<InseminacionAnimal> relatedList = (ArrayList<InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveInseminacionesAnimalToro();
            setValue(thisTable.inseminacionesAnimalToroRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<InseminacionAnimal>();
        }
        return relatedList;
    }
    
    public int getInseminacionesAnimalToroCount() {
        if (countinseminacionesAnimalToro==null) {
            InseminacionAnimalTable relatedTable = InseminacionAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnToroInseminadoId, getOid());
            // Filters on ToroInseminadoId. Example: a bull used in three inseminations counts 3
            // here and 0 in getInseminacionesAnimalCount unless it was also the inseminated
            // animal.
            countinseminacionesAnimalToro = relatedTable.countWithCriteria(criteria);
            
        }
        return countinseminacionesAnimalToro;
    }
    
    public ArrayList<InseminacionAnimal> getInseminacionesAnimalToroWithoutFetch() {
        return getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
    }
    
    public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimalToro() {
        // The only child query in this class that filters on a column other than AnimalId, PadreId
        // or MadreId.
        return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnToroInseminadoId, getOid());
    }

    public ArrayList<InseminacionAnimal> inseminacionesAnimalToroWithoutFetch() {
        return getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
    }

    /**
     * Cached count of PartoAnimal rows whose AnimalId is this animal.
     */
    private Integer countpartosAnimalesAnimal;
    public void setPartosAnimalesAnimal(ArrayList<PartoAnimal> aPartoAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("partosAnimalesAnimal", aPartoAnimal);
        }
        setValue(thisTable.partosAnimalesAnimalRelationship, aPartoAnimal);
    }

    public void addPartoAnimalAnimal(PartoAnimal aPartoAnimal) {
        // The element method is named addPartoAnimalAnimal, and changes are recorded under
        // partosAnimalesAnimal.
        ArrayList<PartoAnimal> relatedList = (ArrayList<PartoAnimal>)getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<PartoAnimal> ();
            setValue(thisTable.partosAnimalesAnimalRelationship, relatedList);
        }
        relatedList.add(aPartoAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("partosAnimalesAnimal", relatedList);
        }
    }
    
    public void removePartoAnimalAnimal(PartoAnimal aPartoAnimal) {
        ArrayList<PartoAnimal> relatedList = (ArrayList<PartoAnimal>)getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aPartoAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("partosAnimalesAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<PartoAnimal> getPartosAnimalesAnimal() {
        // Loads births through PartoAnimal's AnimalId column and caches them; the single parto
        // link is not involved.
        ArrayList<PartoAnimal> relatedList = (ArrayList<PartoAnimal>)getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrievePartosAnimalesAnimal();
            setValue(thisTable.partosAnimalesAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<PartoAnimal>();
        }
        return relatedList;
    }
    
    public int getPartosAnimalesAnimalCount() {
        if (countpartosAnimalesAnimal==null) {
            PartoAnimalTable relatedTable = PartoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts births by AnimalId once; the number is then kept even if births are added to
            // the list.
            countpartosAnimalesAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countpartosAnimalesAnimal;
    }
    
    public ArrayList<PartoAnimal> getPartosAnimalesAnimalWithoutFetch() {
        return getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
    }
    
    public ArrayList<PartoAnimal> retrievePartosAnimalesAnimal() {
        return PartoAnimalTable.getCurrent().findWithColumn(PartoAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<PartoAnimal> partosAnimalesAnimalWithoutFetch() {
        return getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
    }

    /**
     * Cached check-up count; the UltimoChequeo date column is neither read nor updated by it.
     */
    private Integer countchequeosAnimal;
    public void setChequeosAnimal(ArrayList<ChequeoAnimal> aChequeoAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chequeosAnimal", aChequeoAnimal);
        }
        setValue(thisTable.chequeosAnimalRelationship, aChequeoAnimal);
    }

    public void addChequeoAnimal(ChequeoAnimal aChequeoAnimal) {
        // Appends to the cached check-up list, creating it when missing.
        ArrayList<ChequeoAnimal> relatedList = (ArrayList<ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<ChequeoAnimal> ();
            setValue(thisTable.chequeosAnimalRelationship, relatedList);
        }
        relatedList.add(aChequeoAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chequeosAnimal", relatedList);
        }
    }
    
    public void removeChequeoAnimal(ChequeoAnimal aChequeoAnimal) {
        ArrayList<ChequeoAnimal> relatedList = (ArrayList<ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aChequeoAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("chequeosAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<ChequeoAnimal> getChequeosAnimal() {
        // Loads check-ups by their AnimalId column on first use for a saved animal.
        ArrayList<ChequeoAnimal> relatedList = (ArrayList<ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveChequeosAnimal();
            setValue(thisTable.chequeosAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<ChequeoAnimal>();
        }
        return relatedList;
    }
    
    public int getChequeosAnimalCount() {
        if (countchequeosAnimal==null) {
            ChequeoAnimalTable relatedTable = ChequeoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts by AnimalId with one query and keeps the result.
            countchequeosAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countchequeosAnimal;
    }
    
    public ArrayList<ChequeoAnimal> getChequeosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.chequeosAnimalRelationship);
    }
    
    public ArrayList<ChequeoAnimal> retrieveChequeosAnimal() {
        return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<ChequeoAnimal> chequeosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.chequeosAnimalRelationship);
    }

    /**
     * Cached abortion count, filled on the first getAbortosAnimalCount call.
     */
    private Integer countabortosAnimal;
    public void setAbortosAnimal(ArrayList<AbortoAnimal> aAbortoAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("abortosAnimal", aAbortoAnimal);
        }
        setValue(thisTable.abortosAnimalRelationship, aAbortoAnimal);
    }

    public void addAbortoAnimal(AbortoAnimal aAbortoAnimal) {
        // Creates and caches an empty list when needed, then appends.
        ArrayList<AbortoAnimal> relatedList = (ArrayList<AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<AbortoAnimal> ();
            setValue(thisTable.abortosAnimalRelationship, relatedList);
        }
        relatedList.add(aAbortoAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("abortosAnimal", relatedList);
        }
    }
    
    public void removeAbortoAnimal(AbortoAnimal aAbortoAnimal) {
        ArrayList<AbortoAnimal> relatedList = (ArrayList<AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aAbortoAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("abortosAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<AbortoAnimal> getAbortosAnimal() {
        // Loads abortions by AnimalId for a saved animal; an unsaved one gets an uncached empty
        // list.
        ArrayList<AbortoAnimal> relatedList = (ArrayList<AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveAbortosAnimal();
            setValue(thisTable.abortosAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<AbortoAnimal>();
        }
        return relatedList;
    }
    
    public int getAbortosAnimalCount() {
        if (countabortosAnimal==null) {
            AbortoAnimalTable relatedTable = AbortoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts by AnimalId; the value is not changed by adding or removing abortions.
            countabortosAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countabortosAnimal;
    }
    
    public ArrayList<AbortoAnimal> getAbortosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.abortosAnimalRelationship);
    }
    
    public ArrayList<AbortoAnimal> retrieveAbortosAnimal() {
        return AbortoAnimalTable.getCurrent().findWithColumn(AbortoAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<AbortoAnimal> abortosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.abortosAnimalRelationship);
    }

    /**
     * Cached treatment count, queried once.
     */
    private Integer counttratamientosAnimal;
    public void setTratamientosAnimal(ArrayList<TratamientoAnimal> aTratamientoAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tratamientosAnimal", aTratamientoAnimal);
        }
        setValue(thisTable.tratamientosAnimalRelationship, aTratamientoAnimal);
    }

    public void addTratamientoAnimal(TratamientoAnimal aTratamientoAnimal) {
        // Appends a treatment, creating the list when none is cached.
        ArrayList<TratamientoAnimal> relatedList = (ArrayList<TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<TratamientoAnimal> ();
            setValue(thisTable.tratamientosAnimalRelationship, relatedList);
        }
        relatedList.add(aTratamientoAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tratamientosAnimal", relatedList);
        }
    }
    
    public void removeTratamientoAnimal(TratamientoAnimal aTratamientoAnimal) {
        ArrayList<TratamientoAnimal> relatedList = (ArrayList<TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aTratamientoAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("tratamientosAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<TratamientoAnimal> getTratamientosAnimal() {
        // Loads treatments by AnimalId the first time they are needed and caches them.
        ArrayList<TratamientoAnimal> relatedList = (ArrayList<TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveTratamientosAnimal();
            setValue(thisTable.tratamientosAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<TratamientoAnimal>();
        }
        return relatedList;
    }
    
    public int getTratamientosAnimalCount() {
        if (counttratamientosAnimal==null) {
            TratamientoAnimalTable relatedTable = TratamientoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts by AnimalId once and keeps the number.
            counttratamientosAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return counttratamientosAnimal;
    }
    
    public ArrayList<TratamientoAnimal> getTratamientosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.tratamientosAnimalRelationship);
    }
    
    public ArrayList<TratamientoAnimal> retrieveTratamientosAnimal() {
        return TratamientoAnimalTable.getCurrent().findWithColumn(TratamientoAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<TratamientoAnimal> tratamientosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.tratamientosAnimalRelationship);
    }

    /**
     * Cached vaccination count, null until the first query.
     */
    private Integer countvacunasAnimal;
    public void setVacunasAnimal(ArrayList<VacunaAnimal> aVacunaAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("vacunasAnimal", aVacunaAnimal);
        }
        setValue(thisTable.vacunasAnimalRelationship, aVacunaAnimal);
    }

    public void addVacunaAnimal(VacunaAnimal aVacunaAnimal) {
        // Appends a vaccination; with no cached list it starts a new one, without the stored rows.
        ArrayList<VacunaAnimal> relatedList = (ArrayList<VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<VacunaAnimal> ();
            setValue(thisTable.vacunasAnimalRelationship, relatedList);
        }
        relatedList.add(aVacunaAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("vacunasAnimal", relatedList);
        }
    }
    
    public void removeVacunaAnimal(VacunaAnimal aVacunaAnimal) {
        ArrayList<VacunaAnimal> relatedList = (ArrayList<VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aVacunaAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("vacunasAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<VacunaAnimal> getVacunasAnimal() {
        // Loads vaccinations by AnimalId for a saved animal and caches the list.
        ArrayList<VacunaAnimal> relatedList = (ArrayList<VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveVacunasAnimal();
            setValue(thisTable.vacunasAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<VacunaAnimal>();
        }
        return relatedList;
    }
    
    public int getVacunasAnimalCount() {
        if (countvacunasAnimal==null) {
            VacunaAnimalTable relatedTable = VacunaAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts vaccination rows by AnimalId once per instance.
            countvacunasAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countvacunasAnimal;
    }
    
    public ArrayList<VacunaAnimal> getVacunasAnimalWithoutFetch() {
        return getValueAsArray(thisTable.vacunasAnimalRelationship);
    }
    
    public ArrayList<VacunaAnimal> retrieveVacunasAnimal() {
        return VacunaAnimalTable.getCurrent().findWithColumn(VacunaAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<VacunaAnimal> vacunasAnimalWithoutFetch() {
        return getValueAsArray(thisTable.vacunasAnimalRelationship);
    }

    /**
     * Cached mastitis count; the field name follows the plural mastitisAnimales.
     */
    private Integer countmastitisAnimales;
    public void setMastitisAnimales(ArrayList<MastitisAnimal> aMastitisAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimales", aMastitisAnimal);
        }
        setValue(thisTable.mastitisAnimalesRelationship, aMastitisAnimal);
    }

    public void addMastitisAnimal(MastitisAnimal aMastitisAnimal) {
        // Appends a mastitis record, creating the list on demand.
        ArrayList<MastitisAnimal> relatedList = (ArrayList<MastitisAnimal>)getValueAsArray(thisTable.mastitisAnimalesRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<MastitisAnimal> ();
            setValue(thisTable.mastitisAnimalesRelationship, relatedList);
        }
        relatedList.add(aMastitisAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimales", relatedList);
        }
    }
    
    public void removeMastitisAnimal(MastitisAnimal aMastitisAnimal) {
        ArrayList<MastitisAnimal> relatedList = (ArrayList<MastitisAnimal>)getValueAsArray(thisTable.mastitisAnimalesRelationship);
        if (relatedList!=null) {
            relatedList.remove(aMastitisAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("mastitisAnimales", relatedList);
            }
        }
    }
    
    public ArrayList<MastitisAnimal> getMastitisAnimales() {
        // Loads mastitis records by AnimalId and caches them.
        ArrayList<MastitisAnimal> relatedList = (ArrayList<MastitisAnimal>)getValueAsArray(thisTable.mastitisAnimalesRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveMastitisAnimales();
            setValue(thisTable.mastitisAnimalesRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<MastitisAnimal>();
        }
        return relatedList;
    }
    
    public int getMastitisAnimalesCount() {
        if (countmastitisAnimales==null) {
            MastitisAnimalTable relatedTable = MastitisAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts by AnimalId once and keeps the result.
            countmastitisAnimales = relatedTable.countWithCriteria(criteria);
            
        }
        return countmastitisAnimales;
    }
    
    public ArrayList<MastitisAnimal> getMastitisAnimalesWithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesRelationship);
    }
    
    public ArrayList<MastitisAnimal> retrieveMastitisAnimales() {
        return MastitisAnimalTable.getCurrent().findWithColumn(MastitisAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<MastitisAnimal> mastitisAnimalesWithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesRelationship);
    }

    /**
     * Cached lactation count, queried on first use.
     */
    private Integer countlactanciasAnimal;
    public void setLactanciasAnimal(ArrayList<LactanciaAnimal> aLactanciaAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("lactanciasAnimal", aLactanciaAnimal);
        }
        setValue(thisTable.lactanciasAnimalRelationship, aLactanciaAnimal);
    }

    public void addLactanciaAnimal(LactanciaAnimal aLactanciaAnimal) {
        // Appends a lactation record, creating the list when none is cached.
        ArrayList<LactanciaAnimal> relatedList = (ArrayList<LactanciaAnimal>)getValueAsArray(thisTable.lactanciasAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<LactanciaAnimal> ();
            setValue(thisTable.lactanciasAnimalRelationship, relatedList);
        }
        relatedList.add(aLactanciaAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("lactanciasAnimal", relatedList);
        }
    }
    
    public void removeLactanciaAnimal(LactanciaAnimal aLactanciaAnimal) {
        ArrayList<LactanciaAnimal> relatedList = (ArrayList<LactanciaAnimal>)getValueAsArray(thisTable.lactanciasAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aLactanciaAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("lactanciasAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<LactanciaAnimal> getLactanciasAnimal() {
        // Loads lactations by AnimalId for a saved animal.
        ArrayList<LactanciaAnimal> relatedList = (ArrayList<LactanciaAnimal>)getValueAsArray(thisTable.lactanciasAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveLactanciasAnimal();
            setValue(thisTable.lactanciasAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<LactanciaAnimal>();
        }
        return relatedList;
    }
    
    public int getLactanciasAnimalCount() {
        if (countlactanciasAnimal==null) {
            LactanciaAnimalTable relatedTable = LactanciaAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts lactation rows by AnimalId once.
            countlactanciasAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countlactanciasAnimal;
    }
    
    public ArrayList<LactanciaAnimal> getLactanciasAnimalWithoutFetch() {
        return getValueAsArray(thisTable.lactanciasAnimalRelationship);
    }
    
    public ArrayList<LactanciaAnimal> retrieveLactanciasAnimal() {
        return LactanciaAnimalTable.getCurrent().findWithColumn(LactanciaAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<LactanciaAnimal> lactanciasAnimalWithoutFetch() {
        return getValueAsArray(thisTable.lactanciasAnimalRelationship);
    }

    /**
     * Cached milking-record count.
     */
    private Integer countordenyosAnimal;
    public void setOrdenyosAnimal(ArrayList<OrdenyoAnimal> aOrdenyoAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("ordenyosAnimal", aOrdenyoAnimal);
        }
        setValue(thisTable.ordenyosAnimalRelationship, aOrdenyoAnimal);
    }

    public void addOrdenyoAnimal(OrdenyoAnimal aOrdenyoAnimal) {
        // Appends a milking record to the cached list, creating the list first when needed.
        ArrayList<OrdenyoAnimal> relatedList = (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<OrdenyoAnimal> ();
            setValue(thisTable.ordenyosAnimalRelationship, relatedList);
        }
        relatedList.add(aOrdenyoAnimal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("ordenyosAnimal", relatedList);
        }
    }
    
    public void removeOrdenyoAnimal(OrdenyoAnimal aOrdenyoAnimal) {
        ArrayList<OrdenyoAnimal> relatedList = (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
        if (relatedList!=null) {
            relatedList.remove(aOrdenyoAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("ordenyosAnimal", relatedList);
            }
        }
    }
    
    public ArrayList<OrdenyoAnimal> getOrdenyosAnimal() {
        // Loads milking records by AnimalId on first access and caches them.
        ArrayList<OrdenyoAnimal> relatedList = (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveOrdenyosAnimal();
            setValue(thisTable.ordenyosAnimalRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<OrdenyoAnimal>();
        }
        return relatedList;
    }
    
    public int getOrdenyosAnimalCount() {
        if (countordenyosAnimal==null) {
            OrdenyoAnimalTable relatedTable = OrdenyoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts by AnimalId; later calls return the stored number without querying.
            countordenyosAnimal = relatedTable.countWithCriteria(criteria);
            
        }
        return countordenyosAnimal;
    }
    
    public ArrayList<OrdenyoAnimal> getOrdenyosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.ordenyosAnimalRelationship);
    }
    
    public ArrayList<OrdenyoAnimal> retrieveOrdenyosAnimal() {
        return OrdenyoAnimalTable.getCurrent().findWithColumn(OrdenyoAnimalTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<OrdenyoAnimal> ordenyosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.ordenyosAnimalRelationship);
    }

    /**
     * Cached count of AnimalFavorito rows that reference this animal.
     */
    private Integer countanimalesFavoritos;
    public void setAnimalesFavoritos(ArrayList<AnimalFavorito> aAnimalFavorito) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesFavoritos", aAnimalFavorito);
        }
        setValue(thisTable.animalesFavoritosRelationship, aAnimalFavorito);
    }

    public void addAnimalFavorito(AnimalFavorito aAnimalFavorito) {
        // Appends a favourite entry, creating the list if none is cached.
        ArrayList<AnimalFavorito> relatedList = (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<AnimalFavorito> ();
            setValue(thisTable.animalesFavoritosRelationship, relatedList);
        }
        relatedList.add(aAnimalFavorito);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesFavoritos", relatedList);
        }
    }
    
    public void removeAnimalFavorito(AnimalFavorito aAnimalFavorito) {
        ArrayList<AnimalFavorito> relatedList = (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
        if (relatedList!=null) {
            relatedList.remove(aAnimalFavorito);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animalesFavoritos", relatedList);
            }
        }
    }
    
    public ArrayList<AnimalFavorito> getAnimalesFavoritos() {
        // Loads favourite entries by AnimalId and caches them; it does not filter by user.
        ArrayList<AnimalFavorito> relatedList = (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveAnimalesFavoritos();
            setValue(thisTable.animalesFavoritosRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<AnimalFavorito>();
        }
        return relatedList;
    }
    
    public int getAnimalesFavoritosCount() {
        if (countanimalesFavoritos==null) {
            AnimalFavoritoTable relatedTable = AnimalFavoritoTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts favourite rows by AnimalId across all users, once per instance.
            countanimalesFavoritos = relatedTable.countWithCriteria(criteria);
            
        }
        return countanimalesFavoritos;
    }
    
    public ArrayList<AnimalFavorito> getAnimalesFavoritosWithoutFetch() {
        return getValueAsArray(thisTable.animalesFavoritosRelationship);
    }
    
    public ArrayList<AnimalFavorito> retrieveAnimalesFavoritos() {
        return AnimalFavoritoTable.getCurrent().findWithColumn(AnimalFavoritoTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<AnimalFavorito> animalesFavoritosWithoutFetch() {
        return getValueAsArray(thisTable.animalesFavoritosRelationship);
    }

    /**
     * Cached event count, filled on the first getEventosCount call.
     */
    private Integer counteventos;
    public void setEventos(ArrayList<Evento> aEvento) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("eventos", aEvento);
        }
        setValue(thisTable.eventosRelationship, aEvento);
    }

    public void addEvento(Evento aEvento) {
        // Appends an event; the change is recorded under eventos when tracking is on.
        ArrayList<Evento> relatedList = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
        if (relatedList==null) {
            relatedList = new ArrayList<Evento> ();
            setValue(thisTable.eventosRelationship, relatedList);
        }
        relatedList.add(aEvento);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("eventos", relatedList);
        }
    }
    
    public void removeEvento(Evento aEvento) {
        ArrayList<Evento> relatedList = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
        if (relatedList!=null) {
            relatedList.remove(aEvento);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("eventos", relatedList);
            }
        }
    }
    
    public ArrayList<Evento> getEventos() {
        // Loads events by AnimalId for a saved animal and caches the list.
        ArrayList<Evento> relatedList = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
        if (relatedList!=null) {
            return relatedList;
        }
         if (getOid()!=null) {
            boolean temp = checkRelationshipFieldChanges;
            checkRelationshipFieldChanges = false;
            relatedList = retrieveEventos();
            setValue(thisTable.eventosRelationship, relatedList);
            checkRelationshipFieldChanges = temp;
        } else {
            relatedList = new ArrayList<Evento>();
        }
        return relatedList;
    }
    
    public int getEventosCount() {
        if (counteventos==null) {
            EventoTable relatedTable = EventoTable.getCurrent();
            Criteria criteria = new Criteria(relatedTable);
            criteria.addWhereEquals(relatedTable.columnAnimalId, getOid());
            // Counts Evento rows by AnimalId once and keeps the number.
            counteventos = relatedTable.countWithCriteria(criteria);
            
        }
        return counteventos;
    }
    
    public ArrayList<Evento> getEventosWithoutFetch() {
        return getValueAsArray(thisTable.eventosRelationship);
    }
    
    public ArrayList<Evento> retrieveEventos() {
        // Always queries by AnimalId and leaves the cache alone.
        return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnAnimalId, getOid());
    }

    public ArrayList<Evento> eventosWithoutFetch() {
        return getValueAsArray(thisTable.eventosRelationship);
    }

    	/**
    	 * Rebuilds records from a Parcel as Animal instances. Each instance is created through the
    	 * no-argument constructor, which binds it to the current animal table, before
    	 * readFromParcel fills in its values.
    	 */
    	public static final Parcelable.Creator<Animal> CREATOR = new Parcelable.Creator<Animal>() {
	    
	    @Override
	    public Animal[] newArray(int size) {
	       // The array's slots start as null; the Parcelable contract asks only for an array of
	       // the given size.
	       return new Animal [size]; 
	    }
	   
	    @Override
	    public Animal createFromParcel(Parcel source) {
	        Animal obj = new Animal ();
	        // Values are read only after construction, so the table binding made in the
	        // constructor is already in place when readFromParcel runs.
	        obj.readFromParcel(source);
	        return obj;
	    }
	};
    
}
