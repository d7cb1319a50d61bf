package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * Estados en los que se puede encontrar el animal
 */
public abstract class BaseEstadoSalud extends BaseTableObject
{
   /**
    * Field initializers run after the super constructor, so the inherited table is already set
    * here; the cast assumes that table is a BaseEstadoSaludTable.
    */
   private BaseEstadoSaludTable thisTable= (BaseEstadoSaludTable)table;
   
   /**
     * Cantidad de animales relacionados para esta tabla
     */
   private Integer countanimales;

   // Constructor
      
   public BaseEstadoSalud()
   {
      // The table passed here is the one the thisTable cast above relies on.
      super(EstadoSaludTable.getCurrent());
   }
   
   // Accessors for column 'oid'

   /**
     * Obtiene la clave primaria de la tabla
     */
   public Long getOid()
   {
      MDFTableKey key= (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
      
      // This returns null when no key is stored, for example on an object that was never saved.
      if (key==null)
      {
         return null;
      }
      else
      {
         return key.getValue();
      }
   }
   
   /**
     * Obtiene la clave primaria como MDFTableKey
     */
   public MDFTableKey getOidAsMDFTableKey()
   {
      return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
   }
   
   /**
     * Establece la clave primaria
     */
   public void setOid(Long value)
   {
      // A null value clears the key. Otherwise the id is wrapped in a key bound to this table.
      valuesByColumn.put(thisTable.columnOid,(value==null ? null : new MDFTableKey(value,thisTable)));
   }

   /**
     * SetOid con MDFTableKey
     */
   public void setOidWithMDFTableKey(MDFTableKey key)
   {
      // The key is stored as given, without being rewrapped for this table.
      valuesByColumn.put(thisTable.columnOid,key);
   }

   // Accessors for column 'nombre'

   /**
     * Nombre
     */
   public String getNombre()
   {
      return (String)valuesByColumn.get(thisTable.columnNombre);
   }
   
   /**
     * Nombre
     */
   public void setNombre(String value)
   {
      valuesByColumn.put(thisTable.columnNombre,value);
   }

   // Accessors for column 'icono'

   /**
     * Icono
     */
   public String getIcono()
   {
      return (String)valuesByColumn.get(thisTable.columnIcono);
   }
   
   /**
     * Retorna el fichero en modo lectura de la cache local para el campo id correspondiente
     */
   public File getIconoLocalFile()
   {
      // A local cached path takes precedence over the remote icon reference.
      if (getIconoLocalPath()!=null)
      {
         return new File(getIconoLocalPath());
      }
      // Si apunta a un fichero remoto, lo pedimos desde el MDFFileManager
      else if (getIcono()!=null)
      {
         // This is reached only when there is no local path but a remote reference exists.
         return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
      }
      // Nulo
      else
      {
         return null;
      }
   }
   
   /**
     * Guarda la ruta local del fichero para el campo icono
     */
   public void setIconoLocalPath(String value)
   {
      valuesByColumn.put(thisTable.columnIconoLocalPath,value);
   }
   
   /**
     * Devuelve la ruta local del fichero para el campo icono
     */
   public String getIconoLocalPath()
   {
      return (String)valuesByColumn.get(thisTable.columnIconoLocalPath);
   }
   
   /**
     * Icono
     */
   public void setIcono(String value)
   {
      valuesByColumn.put(thisTable.columnIcono,value);
   }

   // Accessors for column 'iconoAviso'

   /**
     * Icono del aviso
     */
   public String getIconoAviso()
   {
      return (String)valuesByColumn.get(thisTable.columnIconoAviso);
   }
   
   /**
     * Retorna el fichero en modo lectura de la cache local para el campo id correspondiente
     */
   public File getIconoAvisoLocalFile()
   {
      // A local cached path takes precedence over the remote warning icon reference.
      if (getIconoAvisoLocalPath()!=null)
      {
         return new File(getIconoAvisoLocalPath());
      }
      // Si apunta a un fichero remoto, lo pedimos desde el MDFFileManager
      else if (getIconoAviso()!=null)
      {
         return MDFFileManager.getInstance().getFileForMDFUrl(getIconoAviso());
      }
      // Nulo
      else
      {
         return null;
      }
   }
   
   /**
     * Guarda la ruta local del fichero para el campo iconoAviso
     */
   public void setIconoAvisoLocalPath(String value)
   {
      valuesByColumn.put(thisTable.columnIconoAvisoLocalPath,value);
   }
   
   /**
     * Devuelve la ruta local del fichero para el campo iconoAviso
     */
   public String getIconoAvisoLocalPath()
   {
      return (String)valuesByColumn.get(thisTable.columnIconoAvisoLocalPath);
   }
   
   /**
     * Icono del aviso
     */
   public void setIconoAviso(String value)
   {
      valuesByColumn.put(thisTable.columnIconoAviso,value);
   }

   // Accessors for column 'color'

   /**
     * Color del indicador
     */
   public String getColor()
   {
      return (String)valuesByColumn.get(thisTable.columnColor);
   }
   
   /**
     * Color del indicador como un android color
     */
   public int getColorAsAndroidColor(int defaultColor)
   {
      String color= getColor();

      // A missing color falls back to the caller's default. Any non-null string is passed to
      // ColorUtils.parseColor unchanged.
      if (color==null)
      {
         return defaultColor;
      }
      else
      {
         return ColorUtils.parseColor(color);
      }
   }
   
   /**
     * Color del indicador
     */
   public void setColor(String value)
   {
      valuesByColumn.put(thisTable.columnColor,value);
   }

   // Accessors for column 'status'

   /**
     * Estado
     */
   public String getStatus()
   {
      return (String)valuesByColumn.get(thisTable.columnStatus);
   }
   
   /**
     * Estado
     */
   public void setStatus(String value)
   {
      valuesByColumn.put(thisTable.columnStatus,value);
   }

   // Accessors for column 'useralta'

   /**
     * Usuario que dio de alta el objeto
     */
   public Long getUseralta()
   {
      return (Long)valuesByColumn.get(thisTable.columnUseralta);
   }
   
   /**
     * Usuario que dio de alta el objeto
     */
   public void setUseralta(Long value)
   {
      valuesByColumn.put(thisTable.columnUseralta,value);
   }

   // Accessors for column 'usermod'

   /**
     * Usuario que modificó por última vez el objeto
     */
   public Long getUsermod()
   {
      return (Long)valuesByColumn.get(thisTable.columnUsermod);
   }
   
   /**
     * Usuario que modificó por última vez el objeto
     */
   public void setUsermod(Long value)
   {
      valuesByColumn.put(thisTable.columnUsermod,value);
   }

   // Accessors for column 'userbaja'

   /**
     * Usuario que dio de baja el objeto
     */
   public Long getUserbaja()
   {
      return (Long)valuesByColumn.get(thisTable.columnUserbaja);
   }
   
   /**
     * Usuario que dio de baja el objeto
     */
   public void setUserbaja(Long value)
   {
      valuesByColumn.put(thisTable.columnUserbaja,value);
   }

   // Accessors for column 'fechaalta'

   /**
     * Fecha-hora en la que se dio de alta el objeto
     */
   public Long getFechaalta()
   {
      return (Long)valuesByColumn.get(thisTable.columnFechaalta);
   }
   
   /**
     * Fecha-hora en la que se dio de alta el objeto
     */
   public void setFechaalta(Long value)
   {
      valuesByColumn.put(thisTable.columnFechaalta,value);
   }

   // Accessors for column 'fechamod'

   /**
     * Fecha-hora en la que se modificó el objeto
     */
   public Long getFechamod()
   {
      return (Long)valuesByColumn.get(thisTable.columnFechamod);
   }
   
   /**
     * Fecha-hora en la que se modificó el objeto
     */
   public void setFechamod(Long value)
   {
      valuesByColumn.put(thisTable.columnFechamod,value);
   }

   // Accessors for column 'fechabaja'

   /**
     * Fecha-hora en la que se dio de baja el objeto
     */
   public Long getFechabaja()
   {
      return (Long)valuesByColumn.get(thisTable.columnFechabaja);
   }
   
   /**
     * Fecha-hora en la que se dio de baja el objeto
     */
   public void setFechabaja(Long value)
   {
      valuesByColumn.put(thisTable.columnFechabaja,value);
   }

   // Accessors for column 'sinversion'

   /**
     * Simbolo o identificador
     */
   public Integer getSinVersion()
   {
      return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
   }
   
   /**
     * Simbolo o identificador
     */
   public void setSinVersion(Integer value)
   {
      valuesByColumn.put(thisTable.columnSinVersion,value);
   }

   // Accessors of the animales relationship
   
   /**
     * Establece el array de todos los objetos relacionados
     */
   public void setAnimales(ArrayList<Animal> list)
   {
      // The change is recorded before the value is replaced, and only while tracking is enabled.
      if (checkRelationshipFieldChanges)
      {
         addChangedRelationshipField("animales",list);
      }
      setValue(thisTable.animalesRelationship,list);
   }
   
   /**
     * Añadir un objeto de la relación
     */
   public void addAnimal(Animal animal)
   {
      // This reads only what is already in memory and does not fetch from the database. Adding to
      // an unfetched relationship starts a list holding just the new animal.
      ArrayList<Animal> list= getValueAsArray(thisTable.animalesRelationship);
      
      if (list==null)
      {
         // The new list is stored before the add, so the add below lands in the list the
         // relationship holds.
         list= new ArrayList<Animal>();
         setValue(thisTable.animalesRelationship,list);
      }
      
      list.add(animal);

      if (checkRelationshipFieldChanges)
      {
         addChangedRelationshipField("animales",list);
      }
   }
      
   /**
     * Quitar un objeto de la relación
     */
   public void removeAnimal(Animal animal)
   {
      ArrayList<Animal> list= getValueAsArray(thisTable.animalesRelationship);
      
      if (list!=null)
      {
         // ArrayList.remove removes only the first element equal to the argument. It does nothing
         // if the animal is absent.
         list.remove(animal);

         if (checkRelationshipFieldChanges)
         {
            addChangedRelationshipField("animales",list);
         }
      }
   }
    
   /**
     * Obtener el array de todos los objetos relacionados
     */
   public ArrayList<Animal> getAnimales()
   {
      ArrayList<Animal> result= getValueAsArray(thisTable.animalesRelationship);
      
      if (result==null)
      {
         if (getOid()!=null)
         {
            // Change tracking is turned off while the stored relationship is loaded, so the fetch
            // is not recorded as a user change. The previous flag value is then restored rather
            // than forced to true.
            boolean tempCheckFieldChanges= checkRelationshipFieldChanges;
         
            checkRelationshipFieldChanges= false;
            result= retrieveAnimales();
            setValue(thisTable.animalesRelationship,result);
            checkRelationshipFieldChanges= tempCheckFieldChanges;
         }
         else
         {
            // An object without an oid gets an empty list that is not stored. Anything added to it
            // never reaches the relationship, so use addAnimal instead.
            result= new ArrayList<Animal>();
         }
      }
      
      return result;
   }

   /**
     * Devuelve el tamaño del array sin necesidad de obtener todos los objetos 
     */
   public int getAnimalesCount()
   {
      // The count is queried once per instance and then cached. Later addAnimal, removeAnimal or
      // setAnimales calls do not change the cached value.
      if (countanimales==null)
      {
         AnimalTable itemTable= AnimalTable.getCurrent();
         Criteria criteria= new Criteria(itemTable);
         criteria.addWhereEquals(itemTable.columnEstadoSaludId,getOid());
         countanimales= itemTable.countWithCriteria(criteria);
      }
      
      return countanimales;
   }

   /**
     * Obtener el array de todos los objetos relacionados sin recuperarlos mediante consulta si todavía no están en memoria
     */
   public ArrayList<Animal> getAnimalesWithoutFetch()
   {
      // This returns null when the relationship was never loaded or set, unlike getAnimales.
      return getValueAsArray(thisTable.animalesRelationship);
   }
   
   /**
     * Obtener todos los objetos relacionados (esto sólo debe usarse cuando queramos dejar la relación en un estado fijo - el método getAnimales puede devolver el array en estado inconsistente si todavía no ha sido obtenido de la base de datos y alguien hace cambios después en la variable devuelta)
     */
   public ArrayList<Animal> retrieveAnimales()
   {
      // This queries on every call and stores nothing, so the returned list is independent of the
      // in-memory relationship.
      return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnEstadoSaludId,getOid());
   }
  
   /**
     * Getter para el campo que apunta por el lado 'TO-MANY' de la relación, de tipo 'Relationship'
     */
   public ArrayList<Animal> animalesWithoutFetch()
   {
      return getValueAsArray(thisTable.animalesRelationship);
   }
  

   /**
    * The creator builds the concrete EstadoSalud subclass and fills it from the parcel through
    * readFromParcel.
    */
   public static final Parcelable.Creator<EstadoSalud> CREATOR= new Parcelable.Creator<EstadoSalud>()
   {
      public EstadoSalud createFromParcel(Parcel src)
      {
         EstadoSalud result= new EstadoSalud();
         result.readFromParcel(src);
         return result;
      }

      public EstadoSalud[] newArray(int size)
      {
         return new EstadoSalud[size];
      }
   };

}
