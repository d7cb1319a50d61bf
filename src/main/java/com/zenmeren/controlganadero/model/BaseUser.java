package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.CODAccountObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseUser extends CODAccountObject {

	private BaseUserTable thisTable;

	// Cached relationship counts, filled on first request
	private Integer countalertas;
	private Integer countanimales;
	private Integer countanimalesFavoritos;
	private Integer counteventos;
	private Integer countfincas;
	private Integer countinformes;
	private Integer countinvitacionesUsuario;
	private Integer countsuscripcionesUsuarios;
	private Integer counttrabajadoresFincas;

	public BaseUser() {
		super(UserTable.getCurrent());

		// The table passed to super must be a BaseUserTable. The typed handle lets every accessor
		// reach the column fields without casting each time.
		thisTable = (BaseUserTable)table;
	}

	/**
	 * Parcels always unpack into a User, the concrete subclass, by filling a fresh instance
	 * through readFromParcel, so a BaseUser of another type does not survive the round trip.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		public User createFromParcel(Parcel in) {
			User item = new User();
			item.readFromParcel(in);
			return item;
		}

		public User[] newArray(int size) {
			return new User[size];
		}
	};

	public Long getOid() {
		// The oid is held as an MDFTableKey bound to this table, not as a bare Long. This unwraps
		// it and gives null when no key is set.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnOid));
	}

	public void setOid(Long oid) {
		// A non-null id is wrapped in a key for this table. A null id stores null, not a key
		// holding null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}

	public String getUsername() {
		return (String)valuesByColumn.get(thisTable.columnUsername);
	}

	public void setUsername(String parameter) {
		valuesByColumn.put(thisTable.columnUsername, parameter);
	}

	public String getPassword() {
		return (String)valuesByColumn.get(thisTable.columnPassword);
	}

	public void setPassword(String parameter) {
		valuesByColumn.put(thisTable.columnPassword, parameter);
	}

	public String getName() {
		return (String)valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String parameter) {
		valuesByColumn.put(thisTable.columnName, parameter);
	}

	public String getLastName() {
		return (String)valuesByColumn.get(thisTable.columnLastName);
	}

	public void setLastName(String parameter) {
		valuesByColumn.put(thisTable.columnLastName, parameter);
	}

	public String getEmail() {
		return (String)valuesByColumn.get(thisTable.columnEmail);
	}

	public void setEmail(String parameter) {
		valuesByColumn.put(thisTable.columnEmail, parameter);
	}

	public String getPhone() {
		return (String)valuesByColumn.get(thisTable.columnPhone);
	}

	public void setPhone(String parameter) {
		valuesByColumn.put(thisTable.columnPhone, parameter);
	}

	public String getIcon() {
		return (String)valuesByColumn.get(thisTable.columnIcon);
	}

	public File getIconLocalFile() {
		// A local path wins over the remote icon. The remote one is mapped to a file by
		// MDFFileManager. The result is null only when neither is set, and the file is not checked
		// for existence.
		if (getIconLocalPath() != null) {
			return new File(getIconLocalPath());
		} else if (getIcon() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getIcon());
		}
		return null;
	}

	public void setIconLocalPath(String iconLocalPath) {
		valuesByColumn.put(thisTable.columnIconLocalPath, iconLocalPath);
	}

	public String getIconLocalPath() {
		return (String)valuesByColumn.get(thisTable.columnIconLocalPath);
	}

	public void setIcon(String parameter) {
		valuesByColumn.put(thisTable.columnIcon, parameter);
	}

	public String getCity() {
		return (String)valuesByColumn.get(thisTable.columnCity);
	}

	public void setCity(String parameter) {
		valuesByColumn.put(thisTable.columnCity, parameter);
	}

	public Long getPaisId() {
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnPaisId);
		if (key == null) {
			// With no stored key, the id comes from the cached related object. So after setPais
			// the id is still reported, and the result is null only when neither a key nor an
			// object is held.
			Pais foreignObject = (Pais)getValue(thisTable.paisRelationship);
			if (foreignObject != null) {
				return foreignObject.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getPaisIdAsMDFTableKey() {
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnPaisId));
	}

	public void setPaisId(Long paisId) {
		valuesByColumn.put(thisTable.columnPaisId, paisId == null ? null : new MDFTableKey(paisId, PaisTable.getCurrent()));
		// Clearing the cached object makes getPais reload by the new id instead of returning the
		// object for the old one.
		setValue(thisTable.paisRelationship, null);
	}

	public void setPaisIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnPaisId, key);
		// Same as setPaisId: any change of key drops the cached related object.
		setValue(thisTable.paisRelationship, null);
	}

	public Boolean getIsOwner() {
		return (Boolean)valuesByColumn.get(thisTable.columnIsOwner);
	}

	public void setIsOwner(Boolean parameter) {
		valuesByColumn.put(thisTable.columnIsOwner, parameter);
	}

	public Long getTipoUsuarioId() {
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnTipoUsuarioId);
		if (key == null) {
			// With no stored key, the id comes from the cached related object, as in getPaisId.
			TipoUsuario foreignObject = (TipoUsuario)getValue(thisTable.tipoUsuarioRelationship);
			if (foreignObject != null) {
				return foreignObject.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getTipoUsuarioIdAsMDFTableKey() {
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnTipoUsuarioId));
	}

	public void setTipoUsuarioId(Long tipoUsuarioId) {
		valuesByColumn.put(thisTable.columnTipoUsuarioId, tipoUsuarioId == null ? null : new MDFTableKey(tipoUsuarioId, TipoUsuarioTable.getCurrent()));
		// Clearing the cached object makes getTipoUsuario reload by the new id.
		setValue(thisTable.tipoUsuarioRelationship, null);
	}

	public void setTipoUsuarioIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnTipoUsuarioId, key);
		setValue(thisTable.tipoUsuarioRelationship, null);
	}

	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String parameter) {
		valuesByColumn.put(thisTable.columnStatus, parameter);
	}

	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long parameter) {
		valuesByColumn.put(thisTable.columnUseralta, parameter);
	}

	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long parameter) {
		valuesByColumn.put(thisTable.columnUsermod, parameter);
	}

	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long parameter) {
		valuesByColumn.put(thisTable.columnUserbaja, parameter);
	}

	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long parameter) {
		valuesByColumn.put(thisTable.columnFechaalta, parameter);
	}

	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long parameter) {
		valuesByColumn.put(thisTable.columnFechamod, parameter);
	}

	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long parameter) {
		valuesByColumn.put(thisTable.columnFechabaja, parameter);
	}

	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer parameter) {
		valuesByColumn.put(thisTable.columnSinVersion, parameter);
	}

	// -------------------------------------------------------------------------
	// ToOne-Relationships
	// -------------------------------------------------------------------------

	/**
	 * Sets the value of the relationship 'pais'<br/>
	 * <br>Automatically sets the paisId value (stored in the database)
	 */
	public void setPais(Pais pais) {
		// A null argument clears both the key and the cached object. An object whose oid is null
		// also leaves the stored key null.
		if (pais == null) {
			setPaisId(null);
		} else {
			setPaisId(pais.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("pais", pais);
		}
		// This must run after setPaisId, because setPaisId clears the cached relationship. In the
		// reverse order the object just passed in would be dropped and refetched on the next
		// getPais.
		setValue(thisTable.paisRelationship, pais);
	}

	public Pais getPais() {
		Pais returnValue = (Pais)getValue(thisTable.paisRelationship);
		Long paisId = getPaisId();
		if (returnValue != null) {
			// The cached object is reused only while its oid matches the current id. After the key
			// changes, the stale object is discarded here and the right one is loaded by primary
			// key.
			if (returnValue.getOid() == null ? paisId == null : returnValue.getOid().equals(paisId)) {
				return returnValue;
			} else {
				setValue(thisTable.paisRelationship, null);
			}
		}
		if (paisId != null) {
			returnValue = (Pais)PaisTable.getCurrent().findOneByPk(paisId);
			// The lookup result is cached. If no row is found, null is cached, which counts as not
			// loaded, so the next call queries again.
			setValue(thisTable.paisRelationship, returnValue);
			return returnValue;
		}
		return null;
	}

	public Pais getPaisWithoutFetch() {
		// Never queries. The result can be null, or can belong to an older id if the key was
		// changed and getPais has not run since.
		return (Pais)getValue(thisTable.paisRelationship);
	}

	/**
	 * Sets the value of the relationship 'tipoUsuario'<br/>
	 * <br>Automatically sets the tipoUsuarioId value (stored in the database)
	 */
	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		if (tipoUsuario == null) {
			setTipoUsuarioId(null);
		} else {
			setTipoUsuarioId(tipoUsuario.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("tipoUsuario", tipoUsuario);
		}
		// This must follow setTipoUsuarioId, which clears the cached relationship. Swapping the
		// two would lose the object just set.
		setValue(thisTable.tipoUsuarioRelationship, tipoUsuario);
	}

	public TipoUsuario getTipoUsuario() {
		TipoUsuario returnValue = (TipoUsuario)getValue(thisTable.tipoUsuarioRelationship);
		Long tipoUsuarioId = getTipoUsuarioId();
		if (returnValue != null) {
			// The cached object is kept only while its oid matches the stored id. Otherwise it is
			// dropped and reloaded by primary key.
			if (returnValue.getOid().equals(tipoUsuarioId)) {
				return returnValue;
			} else {
				setValue(thisTable.tipoUsuarioRelationship, null);
			}
		}
		if (tipoUsuarioId != null) {
			returnValue = (TipoUsuario)TipoUsuarioTable.getCurrent().findOneByPk(tipoUsuarioId);
			setValue(thisTable.tipoUsuarioRelationship, returnValue);
			return returnValue;
		}
		return null;
	}

	public TipoUsuario getTipoUsuarioWithoutFetch() {
		// Never queries. It may be null or out of step with the stored id.
		return (TipoUsuario)getValue(thisTable.tipoUsuarioRelationship);
	}

	// -------------------------------------------------------------------------
	// ToMany-Relationships
	// -------------------------------------------------------------------------


  /**
   * Sets the entire list of the ToMany relationship 'fincas'
   */
  public void setFincas(ArrayList<Finca> collection) {
    if (checkRelationshipFieldChanges) {
      // The whole list replaces the cached one. While tracking is on, the new collection is
      // recorded as the change for 'fincas'.
      addChangedRelationshipField("fincas", collection);
    }
    setValue(thisTable.fincasRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'fincas'
   */
  public void addFinca(Finca item) {
    // Only the in-memory list is touched and the database is never queried. If the relationship
    // was not loaded, a new list is stored first and ends up holding just this item.
    ArrayList<Finca> objects = (ArrayList<Finca>)getValueAsArray(thisTable.fincasRelationship);
    if (objects == null) {
      objects = new ArrayList<Finca>();
      setValue(thisTable.fincasRelationship, objects);
    }

    // Duplicates are not checked, so adding the same item twice keeps two entries.
    objects.add(item);

    if (checkRelationshipFieldChanges) {
      // The whole list, not the single item, is recorded as the change.
      addChangedRelationshipField("fincas", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'fincas'
   */
  public void removeFinca(Finca item) {
    ArrayList<Finca> objects = (ArrayList<Finca>)getValueAsArray(thisTable.fincasRelationship);
    // Nothing happens when the relationship was never loaded. ArrayList.remove drops only the
    // first element equal to item.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("fincas", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<Finca> getFincas() {
    ArrayList<Finca> returnValue = getValueAsArray(thisTable.fincasRelationship);
    if (returnValue == null) {

      // An object without an oid has nothing to query. It gets a fresh empty list that is not
      // stored, so adding to that list does not change the relationship; use addFinca.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that storing the loaded list is not recorded as a user edit. The
        // earlier flag value is restored afterwards, not forced to true.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveFincas();
        setValue(thisTable.fincasRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<Finca>();
      }
    }
    return returnValue;
  }

  public int getFincasCount() {
	  // The count is read from the database once and then cached. Later add, remove or set calls
	  // do not update it, so it can differ from getFincas().size().
	  if (countfincas == null) {
			FincaTable table = FincaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countfincas = table.countWithCriteria(criteria);
		}
		return countfincas;
	}

  /**
   * Returns the value of the ToMany 'fincas' or null if not loaded.
   */
  public ArrayList<Finca> getFincasWithoutFetch() {
    return getValueAsArray(thisTable.fincasRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'fincas'
   * and returns the retrieved collection.
   */
  public ArrayList<Finca> retrieveFincas() {
    // This always queries for rows whose user id column equals this oid. The result is not cached
    // here; getFincas does that.
    return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'fincas' ONLY IF it was already retrieved.
   */
  public ArrayList<Finca> fincasWithoutFetch() {
    // Same as getFincasWithoutFetch: it returns null instead of loading.
    return getValueAsArray(thisTable.fincasRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'trabajadoresFincas'
   */
  public void setTrabajadoresFincas(ArrayList<TrabajadorFinca> collection) {
    if (checkRelationshipFieldChanges) {
      // Replaces the cached list. The new collection is recorded as the change while tracking is
      // on.
      addChangedRelationshipField("trabajadoresFincas", collection);
    }
    setValue(thisTable.trabajadoresFincasRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'trabajadoresFincas'
   */
  public void addTrabajadorFinca(TrabajadorFinca item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<TrabajadorFinca> objects = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
    if (objects == null) {
      objects = new ArrayList<TrabajadorFinca>();
      setValue(thisTable.trabajadoresFincasRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("trabajadoresFincas", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'trabajadoresFincas'
   */
  public void removeTrabajadorFinca(TrabajadorFinca item) {
    ArrayList<TrabajadorFinca> objects = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("trabajadoresFincas", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<TrabajadorFinca> getTrabajadoresFincas() {
    ArrayList<TrabajadorFinca> returnValue = getValueAsArray(thisTable.trabajadoresFincasRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned. Adding to that list is lost.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused while the loaded list is stored, then restored to its earlier value.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveTrabajadoresFincas();
        setValue(thisTable.trabajadoresFincasRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<TrabajadorFinca>();
      }
    }
    return returnValue;
  }

  public int getTrabajadoresFincasCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (counttrabajadoresFincas == null) {
			TrabajadorFincaTable table = TrabajadorFincaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			counttrabajadoresFincas = table.countWithCriteria(criteria);
		}
		return counttrabajadoresFincas;
	}

  /**
   * Returns the value of the ToMany 'trabajadoresFincas' or null if not loaded.
   */
  public ArrayList<TrabajadorFinca> getTrabajadoresFincasWithoutFetch() {
    return getValueAsArray(thisTable.trabajadoresFincasRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'trabajadoresFincas'
   * and returns the retrieved collection.
   */
  public ArrayList<TrabajadorFinca> retrieveTrabajadoresFincas() {
    // This always queries by the user id column and does not cache.
    return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'trabajadoresFincas' ONLY IF it was already retrieved.
   */
  public ArrayList<TrabajadorFinca> trabajadoresFincasWithoutFetch() {
    return getValueAsArray(thisTable.trabajadoresFincasRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'animales'
   */
  public void setAnimales(ArrayList<Animal> collection) {
    if (checkRelationshipFieldChanges) {
      // Replaces the cached list. The new collection is recorded as the change while tracking is
      // on.
      addChangedRelationshipField("animales", collection);
    }
    setValue(thisTable.animalesRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'animales'
   */
  public void addAnimal(Animal item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<Animal> objects = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
    if (objects == null) {
      objects = new ArrayList<Animal>();
      setValue(thisTable.animalesRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("animales", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'animales'
   */
  public void removeAnimal(Animal item) {
    ArrayList<Animal> objects = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("animales", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<Animal> getAnimales() {
    ArrayList<Animal> returnValue = getValueAsArray(thisTable.animalesRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned. Adding to that list is lost.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveAnimales();
        setValue(thisTable.animalesRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<Animal>();
      }
    }
    return returnValue;
  }

  public int getAnimalesCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (countanimales == null) {
			AnimalTable table = AnimalTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countanimales = table.countWithCriteria(criteria);
		}
		return countanimales;
	}

  /**
   * Returns the value of the ToMany 'animales' or null if not loaded.
   */
  public ArrayList<Animal> getAnimalesWithoutFetch() {
    return getValueAsArray(thisTable.animalesRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'animales'
   * and returns the retrieved collection.
   */
  public ArrayList<Animal> retrieveAnimales() {
    // This always queries by the user id column and does not cache.
    return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'animales' ONLY IF it was already retrieved.
   */
  public ArrayList<Animal> animalesWithoutFetch() {
    return getValueAsArray(thisTable.animalesRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'eventos'
   */
  public void setEventos(ArrayList<Evento> collection) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("eventos", collection);
    }
    setValue(thisTable.eventosRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'eventos'
   */
  public void addEvento(Evento item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<Evento> objects = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
    if (objects == null) {
      objects = new ArrayList<Evento>();
      setValue(thisTable.eventosRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("eventos", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'eventos'
   */
  public void removeEvento(Evento item) {
    ArrayList<Evento> objects = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("eventos", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<Evento> getEventos() {
    ArrayList<Evento> returnValue = getValueAsArray(thisTable.eventosRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveEventos();
        setValue(thisTable.eventosRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<Evento>();
      }
    }
    return returnValue;
  }

  public int getEventosCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (counteventos == null) {
			EventoTable table = EventoTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			counteventos = table.countWithCriteria(criteria);
		}
		return counteventos;
	}

  /**
   * Returns the value of the ToMany 'eventos' or null if not loaded.
   */
  public ArrayList<Evento> getEventosWithoutFetch() {
    return getValueAsArray(thisTable.eventosRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'eventos'
   * and returns the retrieved collection.
   */
  public ArrayList<Evento> retrieveEventos() {
    return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'eventos' ONLY IF it was already retrieved.
   */
  public ArrayList<Evento> eventosWithoutFetch() {
    return getValueAsArray(thisTable.eventosRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'alertas'
   */
  public void setAlertas(ArrayList<Alerta> collection) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("alertas", collection);
    }
    setValue(thisTable.alertasRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'alertas'
   */
  public void addAlerta(Alerta item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<Alerta> objects = (ArrayList<Alerta>)getValueAsArray(thisTable.alertasRelationship);
    if (objects == null) {
      objects = new ArrayList<Alerta>();
      setValue(thisTable.alertasRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("alertas", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'alertas'
   */
  public void removeAlerta(Alerta item) {
    ArrayList<Alerta> objects = (ArrayList<Alerta>)getValueAsArray(thisTable.alertasRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("alertas", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<Alerta> getAlertas() {
    ArrayList<Alerta> returnValue = getValueAsArray(thisTable.alertasRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveAlertas();
        setValue(thisTable.alertasRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<Alerta>();
      }
    }
    return returnValue;
  }

  public int getAlertasCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (countalertas == null) {
			AlertaTable table = AlertaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countalertas = table.countWithCriteria(criteria);
		}
		return countalertas;
	}

  /**
   * Returns the value of the ToMany 'alertas' or null if not loaded.
   */
  public ArrayList<Alerta> getAlertasWithoutFetch() {
    return getValueAsArray(thisTable.alertasRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'alertas'
   * and returns the retrieved collection.
   */
  public ArrayList<Alerta> retrieveAlertas() {
    return AlertaTable.getCurrent().findWithColumn(AlertaTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'alertas' ONLY IF it was already retrieved.
   */
  public ArrayList<Alerta> alertasWithoutFetch() {
    return getValueAsArray(thisTable.alertasRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'invitacionesUsuario'
   */
  public void setInvitacionesUsuario(ArrayList<InvitacionUsuario> collection) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("invitacionesUsuario", collection);
    }
    setValue(thisTable.invitacionesUsuarioRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'invitacionesUsuario'
   */
  public void addInvitacionUsuario(InvitacionUsuario item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<InvitacionUsuario> objects = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    if (objects == null) {
      objects = new ArrayList<InvitacionUsuario>();
      setValue(thisTable.invitacionesUsuarioRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("invitacionesUsuario", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'invitacionesUsuario'
   */
  public void removeInvitacionUsuario(InvitacionUsuario item) {
    ArrayList<InvitacionUsuario> objects = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("invitacionesUsuario", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
    ArrayList<InvitacionUsuario> returnValue = getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveInvitacionesUsuario();
        setValue(thisTable.invitacionesUsuarioRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<InvitacionUsuario>();
      }
    }
    return returnValue;
  }

  public int getInvitacionesUsuarioCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (countinvitacionesUsuario == null) {
			InvitacionUsuarioTable table = InvitacionUsuarioTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countinvitacionesUsuario = table.countWithCriteria(criteria);
		}
		return countinvitacionesUsuario;
	}

  /**
   * Returns the value of the ToMany 'invitacionesUsuario' or null if not loaded.
   */
  public ArrayList<InvitacionUsuario> getInvitacionesUsuarioWithoutFetch() {
    return getValueAsArray(thisTable.invitacionesUsuarioRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'invitacionesUsuario'
   * and returns the retrieved collection.
   */
  public ArrayList<InvitacionUsuario> retrieveInvitacionesUsuario() {
    return InvitacionUsuarioTable.getCurrent().findWithColumn(InvitacionUsuarioTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'invitacionesUsuario' ONLY IF it was already retrieved.
   */
  public ArrayList<InvitacionUsuario> invitacionesUsuarioWithoutFetch() {
    return getValueAsArray(thisTable.invitacionesUsuarioRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'informes'
   */
  public void setInformes(ArrayList<Informe> collection) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("informes", collection);
    }
    setValue(thisTable.informesRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'informes'
   */
  public void addInforme(Informe item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<Informe> objects = (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
    if (objects == null) {
      objects = new ArrayList<Informe>();
      setValue(thisTable.informesRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("informes", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'informes'
   */
  public void removeInforme(Informe item) {
    ArrayList<Informe> objects = (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("informes", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<Informe> getInformes() {
    ArrayList<Informe> returnValue = getValueAsArray(thisTable.informesRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveInformes();
        setValue(thisTable.informesRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<Informe>();
      }
    }
    return returnValue;
  }

  public int getInformesCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (countinformes == null) {
			InformeTable table = InformeTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countinformes = table.countWithCriteria(criteria);
		}
		return countinformes;
	}

  /**
   * Returns the value of the ToMany 'informes' or null if not loaded.
   */
  public ArrayList<Informe> getInformesWithoutFetch() {
    return getValueAsArray(thisTable.informesRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'informes'
   * and returns the retrieved collection.
   */
  public ArrayList<Informe> retrieveInformes() {
    return InformeTable.getCurrent().findWithColumn(InformeTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'informes' ONLY IF it was already retrieved.
   */
  public ArrayList<Informe> informesWithoutFetch() {
    return getValueAsArray(thisTable.informesRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'animalesFavoritos'
   */
  public void setAnimalesFavoritos(ArrayList<AnimalFavorito> collection) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("animalesFavoritos", collection);
    }
    setValue(thisTable.animalesFavoritosRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'animalesFavoritos'
   */
  public void addAnimalFavorito(AnimalFavorito item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<AnimalFavorito> objects = (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
    if (objects == null) {
      objects = new ArrayList<AnimalFavorito>();
      setValue(thisTable.animalesFavoritosRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("animalesFavoritos", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'animalesFavoritos'
   */
  public void removeAnimalFavorito(AnimalFavorito item) {
    ArrayList<AnimalFavorito> objects = (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("animalesFavoritos", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<AnimalFavorito> getAnimalesFavoritos() {
    ArrayList<AnimalFavorito> returnValue = getValueAsArray(thisTable.animalesFavoritosRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveAnimalesFavoritos();
        setValue(thisTable.animalesFavoritosRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<AnimalFavorito>();
      }
    }
    return returnValue;
  }

  public int getAnimalesFavoritosCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (countanimalesFavoritos == null) {
			AnimalFavoritoTable table = AnimalFavoritoTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countanimalesFavoritos = table.countWithCriteria(criteria);
		}
		return countanimalesFavoritos;
	}

  /**
   * Returns the value of the ToMany 'animalesFavoritos' or null if not loaded.
   */
  public ArrayList<AnimalFavorito> getAnimalesFavoritosWithoutFetch() {
    return getValueAsArray(thisTable.animalesFavoritosRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'animalesFavoritos'
   * and returns the retrieved collection.
   */
  public ArrayList<AnimalFavorito> retrieveAnimalesFavoritos() {
    return AnimalFavoritoTable.getCurrent().findWithColumn(AnimalFavoritoTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'animalesFavoritos' ONLY IF it was already retrieved.
   */
  public ArrayList<AnimalFavorito> animalesFavoritosWithoutFetch() {
    return getValueAsArray(thisTable.animalesFavoritosRelationship);
  }

  /**
   * Sets the entire list of the ToMany relationship 'suscripcionesUsuarios'
   */
  public void setSuscripcionesUsuarios(ArrayList<SuscripcionUsuario> collection) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("suscripcionesUsuarios", collection);
    }
    setValue(thisTable.suscripcionesUsuariosRelationship, collection);
  }

  /**
   * Adds a single item to the ToMany relationship 'suscripcionesUsuarios'
   */
  public void addSuscripcionUsuario(SuscripcionUsuario item) {
    // This works on the in-memory list only. An unloaded relationship starts as a new stored list
    // holding just this item.
    ArrayList<SuscripcionUsuario> objects = (ArrayList<SuscripcionUsuario>)getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
    if (objects == null) {
      objects = new ArrayList<SuscripcionUsuario>();
      setValue(thisTable.suscripcionesUsuariosRelationship, objects);
    }

    objects.add(item);

    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("suscripcionesUsuarios", objects);
    }
    // No hay campo inverso que setear
  }

  /**
   * Removes a single item from the ToMany relationship 'suscripcionesUsuarios'
   */
  public void removeSuscripcionUsuario(SuscripcionUsuario item) {
    ArrayList<SuscripcionUsuario> objects = (ArrayList<SuscripcionUsuario>)getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
    // Nothing happens when not loaded. Only the first equal element is removed.
    if (objects != null) {
      objects.remove(item);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("suscripcionesUsuarios", objects);
      }
      // No hay campo inverso que setear
    }
  }

  public ArrayList<SuscripcionUsuario> getSuscripcionesUsuarios() {
    ArrayList<SuscripcionUsuario> returnValue = getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
    if (returnValue == null) {

      // Without an oid, an unstored empty list is returned.
      if (getOid() != null) {
        boolean wasCheckingRFC = checkRelationshipFieldChanges;
        // Tracking is paused so that loading is not recorded as an edit. The earlier value is
        // restored.
        checkRelationshipFieldChanges = false;
        returnValue = retrieveSuscripcionesUsuarios();
        setValue(thisTable.suscripcionesUsuariosRelationship, returnValue);
        checkRelationshipFieldChanges = wasCheckingRFC;
      } else {
        returnValue = new ArrayList<SuscripcionUsuario>();
      }
    }
    return returnValue;
  }

  public int getSuscripcionesUsuariosCount() {
	  // Cached after the first query and never refreshed by add, remove or set.
	  if (countsuscripcionesUsuarios == null) {
			SuscripcionUsuarioTable table = SuscripcionUsuarioTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserId, getOid());
			countsuscripcionesUsuarios = table.countWithCriteria(criteria);
		}
		return countsuscripcionesUsuarios;
	}

  /**
   * Returns the value of the ToMany 'suscripcionesUsuarios' or null if not loaded.
   */
  public ArrayList<SuscripcionUsuario> getSuscripcionesUsuariosWithoutFetch() {
    return getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
  }

  /**
   * Forces a retrieve of the ToMany 'suscripcionesUsuarios'
   * and returns the retrieved collection.
   */
  public ArrayList<SuscripcionUsuario> retrieveSuscripcionesUsuarios() {
    return SuscripcionUsuarioTable.getCurrent().findWithColumn(SuscripcionUsuarioTable.getCurrent().columnUserId, getOid());
  }

  /**
   * Returns the relationship 'suscripcionesUsuarios' ONLY IF it was already retrieved.
   */
  public ArrayList<SuscripcionUsuario> suscripcionesUsuariosWithoutFetch() {
    return getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
  }

}
