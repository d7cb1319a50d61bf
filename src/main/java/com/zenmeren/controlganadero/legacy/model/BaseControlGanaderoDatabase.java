/*
 * Declares the ControlGanadero database schema by building one instance of each table type and
 * registering it with the BaseDatabase base class. The constructor does all the work in a fixed
 * order: it sets the schema version, then the database name, then adds every table, and only then
 * calls initRelationships. Each table instance is also kept in its own public field, so callers
 * can reach a specific table directly instead of looking it up among the registered tables.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.BaseDatabase;

/**
 * Abstract, so a concrete subclass is what gets instantiated; this base only fixes the schema
 * version, the name and the table set.
 */
public abstract class BaseControlGanaderoDatabase extends BaseDatabase  {

    /**
     * Each of these fields is assigned inside the constructor's addTable call, so the field and
     * the registered table are the same object; they stay null only until that call runs.
     */
    public AppInfoTable appInfoTable;
    public PaisTable paisTable;
    public CiudadTable ciudadTable;
    public ImagenLoginTable imagenLoginTable;
    public BannerTable bannerTable;
    public FincaTable fincaTable;
    public TrabajadorFincaTable trabajadorFincaTable;
    public InvitacionUsuarioTable invitacionUsuarioTable;
    public TipoUsuarioTable tipoUsuarioTable;
    public AnimalTable animalTable;
    public EstadoVentaAnimalTable estadoVentaAnimalTable;
    public AnimalFavoritoTable animalFavoritoTable;
    public AlertaAnimalTable alertaAnimalTable;
    public PesoAnimalTable pesoAnimalTable;
    public EventoTable eventoTable;
    public AlertaTable alertaTable;
    public InseminacionAnimalTable inseminacionAnimalTable;
    public PartoAnimalTable partoAnimalTable;
    public ChequeoAnimalTable chequeoAnimalTable;
    public AbortoAnimalTable abortoAnimalTable;
    public TratamientoAnimalTable tratamientoAnimalTable;
    public VacunaAnimalTable vacunaAnimalTable;
    public MastitisAnimalTable mastitisAnimalTable;
    public LactanciaAnimalTable lactanciaAnimalTable;
    public OrdenyoAnimalTable ordenyoAnimalTable;
    public CompraGanadoTable compraGanadoTable;
    public VentaLecheTable ventaLecheTable;
    public VentaGanadoTable ventaGanadoTable;
    public InformeTable informeTable;
    public ParametroMedirInformeTable parametroMedirInformeTable;
    public ParametroCompararInformeTable parametroCompararInformeTable;
    public ParametroMedirTable parametroMedirTable;
    public ParametroMedirParametroMedirTable parametroMedirParametroMedirTable;
    public ParametroCompararTable parametroCompararTable;
    public RazaTable razaTable;
    public PropositoFincaTable propositoFincaTable;
    public AreaTable areaTable;
    public MedidaLecheTable medidaLecheTable;
    public NivelMastitisTable nivelMastitisTable;
    public EtapaDesarrolloTable etapaDesarrolloTable;
    public MedidaPesoTable medidaPesoTable;
    public PropositoAnimalTable propositoAnimalTable;
    public EstadoReproductivoTable estadoReproductivoTable;
    public EstadoSaludTable estadoSaludTable;
    public TipoAlertaAnimalTable tipoAlertaAnimalTable;
    public TipoAvisoEventoTable tipoAvisoEventoTable;
    public TipoFecundacionTable tipoFecundacionTable;
    public TipoDietaTable tipoDietaTable;
    public TiempoTable tiempoTable;
    public TipoRepeticionTable tipoRepeticionTable;
    public TipoEventoUsuarioTable tipoEventoUsuarioTable;
    public SuggestionTypeTable suggestionTypeTable;
    public SuscripcionUsuarioTable suscripcionUsuarioTable;
    public UserTable userTable;

    /**
     * The order matters: the version and name are set before any table is added, and relationships
     * are initialised last, after the final addTable, so every table already exists when
     * initRelationships runs.
     */
    public BaseControlGanaderoDatabase() {
        super();
        // The literal is cast to long so that it matches the setter's long-typed parameter.
        setMdfDatabaseSchemaVersion((long) 9);
        databaseName = "ControlGanadero";
        // The assignment sits inside the call so each table is stored in its field and registered
        // in one step; adding a new table needs both a new field and a matching line here.
        addTable((appInfoTable = new AppInfoTable()));
        addTable((paisTable = new PaisTable()));
        addTable((ciudadTable = new CiudadTable()));
        addTable((imagenLoginTable = new ImagenLoginTable()));
        addTable((bannerTable = new BannerTable()));
        addTable((fincaTable = new FincaTable()));
        addTable((trabajadorFincaTable = new TrabajadorFincaTable()));
        addTable((invitacionUsuarioTable = new InvitacionUsuarioTable()));
        addTable((tipoUsuarioTable = new TipoUsuarioTable()));
        addTable((animalTable = new AnimalTable()));
        addTable((estadoVentaAnimalTable = new EstadoVentaAnimalTable()));
        addTable((animalFavoritoTable = new AnimalFavoritoTable()));
        addTable((alertaAnimalTable = new AlertaAnimalTable()));
        addTable((pesoAnimalTable = new PesoAnimalTable()));
        addTable((eventoTable = new EventoTable()));
        addTable((alertaTable = new AlertaTable()));
        addTable((inseminacionAnimalTable = new InseminacionAnimalTable()));
        addTable((partoAnimalTable = new PartoAnimalTable()));
        addTable((chequeoAnimalTable = new ChequeoAnimalTable()));
        addTable((abortoAnimalTable = new AbortoAnimalTable()));
        addTable((tratamientoAnimalTable = new TratamientoAnimalTable()));
        addTable((vacunaAnimalTable = new VacunaAnimalTable()));
        addTable((mastitisAnimalTable = new MastitisAnimalTable()));
        addTable((lactanciaAnimalTable = new LactanciaAnimalTable()));
        addTable((ordenyoAnimalTable = new OrdenyoAnimalTable()));
        addTable((compraGanadoTable = new CompraGanadoTable()));
        addTable((ventaLecheTable = new VentaLecheTable()));
        addTable((ventaGanadoTable = new VentaGanadoTable()));
        addTable((informeTable = new InformeTable()));
        addTable((parametroMedirInformeTable = new ParametroMedirInformeTable()));
        addTable((parametroCompararInformeTable = new ParametroCompararInformeTable()));
        addTable((parametroMedirTable = new ParametroMedirTable()));
        addTable((parametroMedirParametroMedirTable = new ParametroMedirParametroMedirTable()));
        addTable((parametroCompararTable = new ParametroCompararTable()));
        addTable((razaTable = new RazaTable()));
        addTable((propositoFincaTable = new PropositoFincaTable()));
        addTable((areaTable = new AreaTable()));
        addTable((medidaLecheTable = new MedidaLecheTable()));
        addTable((nivelMastitisTable = new NivelMastitisTable()));
        addTable((etapaDesarrolloTable = new EtapaDesarrolloTable()));
        addTable((medidaPesoTable = new MedidaPesoTable()));
        addTable((propositoAnimalTable = new PropositoAnimalTable()));
        addTable((estadoReproductivoTable = new EstadoReproductivoTable()));
        addTable((estadoSaludTable = new EstadoSaludTable()));
        addTable((tipoAlertaAnimalTable = new TipoAlertaAnimalTable()));
        addTable((tipoAvisoEventoTable = new TipoAvisoEventoTable()));
        addTable((tipoFecundacionTable = new TipoFecundacionTable()));
        addTable((tipoDietaTable = new TipoDietaTable()));
        addTable((tiempoTable = new TiempoTable()));
        addTable((tipoRepeticionTable = new TipoRepeticionTable()));
        addTable((tipoEventoUsuarioTable = new TipoEventoUsuarioTable()));
        addTable((suggestionTypeTable = new SuggestionTypeTable()));
        addTable((suscripcionUsuarioTable = new SuscripcionUsuarioTable()));
        addTable((userTable = new UserTable()));
        // Must stay after every addTable; moving it earlier would run it while later tables are
        // still unregistered.
        initRelationships();
    }

}
