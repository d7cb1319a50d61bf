/*
 * Shows a livestock production summary for the current farm in three cards: general herd counts,
 * today's milk and meat data. Each resume starts a RefreshData task that reads the counts from the
 * model tables in the background and stores them in a static ProductionDataHolder. When it
 * finishes, it rebuilds the cards on the main thread, or shows the empty container when the farm
 * has no animals. Synchronization callbacks and pull-to-refresh lead back into the same
 * refreshData path. The views must be found in onCreateView before any card is built.
 */
package com.zenmeren.controlganadero.main.production;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.loaddata.LoadDataActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.main.production.views.ProductionItemView;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimalTable;
import com.zenmeren.controlganadero.model.VentaGanadoTable;
import com.zenmeren.controlganadero.model.VentaLecheTable;
import com.zenmeren.controlganadero.utils.GenericUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;

@CGLayoutResource(resourceId = R.layout.fragment_production)
public class ProductionFragment extends CGanaderoBaseFragment implements IApplicationUpdaterListener {
    /**
     * Static, so it is shared by every instance and outlives the fragment. A recreated fragment
     * can show the last computed values in onViewCreated before its own refresh finishes. It also
     * holds the flag and owner that stop the same instance from starting overlapping loads.
     */
    private  static ProductionDataHolder sDataHolder = new ProductionDataHolder();

    private ViewGroup mContainerEmpty;
    private FloatingActionButton mFABCreateProduction;
    private SwipeRefreshLayout mSwipeRefresh;
    private View mProductionData;
    private ProductionItemView mGeneralData;
    private ProductionItemView mMilkProduction;
    private ProductionItemView mMeatProduction;

    /**
     * Day/month/year pattern used to put today's date into the milk labels. It is only created in
     * initComponents, so initMilkProduction must not run before onCreateView.
     */
    private SimpleDateFormat sdfDate;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Posts
     * through it run on that thread.
     */
    private Handler mHandler = new Handler();

    public static ProductionFragment newInstance() {
        Bundle args = new Bundle();
        ProductionFragment fragment = new ProductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        Log.d("PELLOR", "ProductionFragment");
        initComponents();
        initSwipeRefresh();
        initButtons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds the cards from whatever the holder already has. That is zeros and empty strings
        // if no load has ever succeeded, or the previous results otherwise.
        initGeneralData();
        initMilkProduction();
        initMeatProduction();

        // Reveals data from an earlier successful load straight away instead of waiting for this
        // instance's task.
        if (sDataHolder.dataUpdated) {
            mProductionData.setVisibility(View.VISIBLE);
            mSwipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume. The listener is removed again in onPause, so sync
        // callbacks only arrive while the fragment is resumed.
        refreshData();
        setSynchronizationPerformedListener(this);
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    private void refreshData() {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(true);
        // Only one load per instance runs at a time. execute() calls onPreExecute synchronously on
        // this thread, so the flag is already set before a second call can check it. The spinner
        // above is still switched on, and the running task's onPostExecute switches it off.
        if (!sDataHolder.updateDataTaskIsRunning || sDataHolder.updateDataTaskOwner != this) {
            new RefreshData().execute();
        }
    }

    private void initComponents() {
        sdfDate = new SimpleDateFormat("dd/MM/yyyy");

        mContainerEmpty = findViewById(R.id.container_fragment_production_empty);
        mFABCreateProduction = findViewById(R.id.fab_fragment_production_create);
        mProductionData = findViewById(R.id.sv_fragment_production_data);
        mSwipeRefresh = findViewById(R.id.container_fragment_production_data);
        mGeneralData = findViewById(R.id.piv_production_general_data);
        mMilkProduction = findViewById(R.id.piv_production_milk_production);
        mMeatProduction = findViewById(R.id.piv_production_meat_production);
    }

    private void initSwipeRefresh() {
        // A pull does not reload directly. It starts a synchronization, and whichever outcome
        // callback fires then posts refreshData, whose task turns the spinner off.
        mSwipeRefresh.setOnRefreshListener( () -> {
            launchManualSynchronization();
        });
        mSwipeRefresh.setColorSchemeResources(R.color.primary);

    }

    private void initButtons() {
        mFABCreateProduction.setOnClickListener( v -> LoadDataActivity.start(getContext()) );
    }

    private void initGeneralData() {
        // Clearing first matters because this runs once in onViewCreated and again after every
        // successful load. Without it the rows would be appended twice.
        mGeneralData.removeProperties();
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_ANIMALES),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalAnimales));
        // Three decimals in the default locale, so 1.5f shows as 1.500, or 1,500 where a comma is
        // the decimal separator.
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CAPACIDAD_CARGA),
                String.format("%.3f", sDataHolder.capacidadCarga));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_HEMBRAS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalHembras));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_PRODUCCION),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.animalesEnProduccion));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CARGADAS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER),sDataHolder.vacasCargadas));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ORRAS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.vacasOrras));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalMachos));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.terneros));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.novillos));

        mGeneralData.updateListProperties();

        mGeneralData.setOnClickListener( v -> ProductionDetailActivity.start(getContext(), ProductionDetailActivity.Type.GENERAL) );
    }

    private void initMilkProduction() {
        mMilkProduction.removeProperties();
        // Both milk labels embed today's date through a placeholder, so the figures are read as
        // today's totals.
        mMilkProduction.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), sdfDate.format(new Date())),
                GenericUtils.formatStringMilk(sDataHolder.totalLitrosLeche));
        mMilkProduction.addProperty(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_VENTAS_PLACEHOLDER), sdfDate.format(new Date())),
                GenericUtils.formatStringMilk(sDataHolder.litroVentaLeche));
        mMilkProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_ORDENYO),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), sDataHolder.totalOrdenyo));
        // No milkings today: average is zero instead of NaN
        double promedio = GenericUtils.formatDecimal(sDataHolder.totalOrdenyo > 0
                ? (float)sDataHolder.totalLitrosLeche / sDataHolder.totalOrdenyo : 0f);
        mMilkProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_PROMEDIO_DIARIO),
                GenericUtils.formatStringMilk(promedio));

        mMilkProduction.updateListProperties();

        mMilkProduction.setOnClickListener( v -> ProductionDetailActivity.start(getContext(), ProductionDetailActivity.Type.MILK) );
    }

    private void initMeatProduction() {
        mMeatProduction.removeProperties();
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalMachos));
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA_MEDIA),
                GenericUtils.formatStringMeal(sDataHolder.gananciaMedia));
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_ULTIMA_VENTA),
                sDataHolder.ultimaVenta);
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_ULTIMO_PESAJE),
                sDataHolder.ultimoPesaje);

        mMeatProduction.updateListProperties();

        mMeatProduction.setOnClickListener( v -> ProductionDetailActivity.start(getContext(), ProductionDetailActivity.Type.MEAT) );
    }

    /**
     * All four sync outcomes, success or error, end in the same refresh. Posting defers it to the
     * handler's thread, so the view calls in refreshData run there whichever thread reports the
     * result.
     */
    @Override
    public void infoUpdated() {
        mHandler.post(() -> refreshData());
    }

    @Override
    public void infoUpdatedWithErrors(String error) {
        mHandler.post(() -> refreshData());
    }

    @Override
    public void errorUpdatingInfo() {
        mHandler.post(() -> refreshData());
    }

    @Override
    public void authErrorUpdatingInfo() {
        mHandler.post(() -> refreshData());
    }

    /**
     * Runs the model queries in doInBackground and returns whether the current farm has any
     * animals. The result decides which container onPostExecute shows.
     */
    private class RefreshData extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(final String... params) {
            // With no animals it returns false without touching the holder. Earlier values and
            // dataUpdated stay as they were, but the empty container is shown.
            if (AnimalTable.findAllInCurrentFarm().size() > 0) {
                sDataHolder.totalAnimales = AnimalTable.getCurrent().countFromCurrentFarm();
                // Without a selected farm the load capacity is skipped and keeps its previous
                // value.
                if (FincaTable.getSelectedFarm() != null) {
                    sDataHolder.capacidadCarga = FincaTable.getSelectedFarm().getCapacidadCargaCalculated();
                }
                sDataHolder.totalHembras = AnimalTable.getCurrent().countFemaleFromCurrentFarm();
                sDataHolder.animalesEnProduccion = AnimalTable.getAllAnimalsFromCurrentFarmThatAreAbleToProduceMilk().size();
                sDataHolder.vacasCargadas = AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.CARGADA);
                sDataHolder.vacasOrras = AnimalTable.getCurrent().countReproductiveStateFromCurrentFarmVaciaAndVaciaOrra();
                sDataHolder.totalMachos = AnimalTable.getCurrent().countMaleInCurrentFarm();
                sDataHolder.terneros = AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.TERNERO);
                sDataHolder.novillos = AnimalTable.getCurrent().countReproductiveStateInCurrentFarm(EstadoReproductivo.NOVILLO);
                sDataHolder.totalLitrosLeche = OrdenyoAnimalTable.getCurrent().countTodayLitresInCurrentFarm();
                sDataHolder.litroVentaLeche = VentaLecheTable.getCurrent().countTodayLitresInCurrentFarm();
                sDataHolder.totalOrdenyo = OrdenyoAnimalTable.getCurrent().countTodayInCurrentFarm();
                sDataHolder.gananciaMedia = PesoAnimalTable.getCurrent().getAvgGainDaily();
                sDataHolder.ultimaVenta = VentaGanadoTable.getCurrent().findLastSaleDate();
                sDataHolder.ultimoPesaje = PesoAnimalTable.getCurrent().findLastWeightDate();

                // Set only after every field is written. Later instances then trust the holder in
                // onViewCreated.
                sDataHolder.dataUpdated = true;
                return true;
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the calling thread before doInBackground starts. Recording this instance as
            // owner is what the guard in refreshData checks.
            sDataHolder.updateDataTaskIsRunning = true;
            sDataHolder.updateDataTaskOwner = ProductionFragment.this;
            mSwipeRefresh.setRefreshing(true);
        }

        @Override
        protected void onProgressUpdate(final Void... values) {
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The claim is released only if this instance still owns it. If another instance
            // started a task meanwhile, that instance keeps its claim.
            if (sDataHolder.updateDataTaskOwner == ProductionFragment.this) {
                sDataHolder.updateDataTaskIsRunning = false;
                sDataHolder.updateDataTaskOwner = null;
            }
            // The spinner stops whether or not the load succeeded.
            mHandler.post(() -> {
                mSwipeRefresh.setRefreshing(false);
                if (success) {
                    initGeneralData();
                    initMilkProduction();
                    initMeatProduction();
                }

                // On failure the cards are not rebuilt, and the whole swipe container, data
                // included, is hidden behind the empty view.
                if (success) {
                    mContainerEmpty.setVisibility(View.GONE);
                    mProductionData.setVisibility(View.VISIBLE);
                    mSwipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    mContainerEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefresh.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Plain mutable fields with no synchronization. The background task writes them, and the card
     * builders read them on the main thread after onPostExecute.
     */
    private static class ProductionDataHolder {
        int totalAnimales = 0;
        float capacidadCarga = 0;
        int totalHembras = 0;
        int animalesEnProduccion = 0;
        int vacasCargadas = 0;
        int vacasOrras = 0;
        int totalMachos = 0;
        int terneros = 0;
        int novillos = 0;
        /**
         * Today's milked litres are fractional, while sold litres are whole units. The two are
         * formatted with the same helper.
         */
        double totalLitrosLeche = 0;
        int litroVentaLeche = 0;
        int totalOrdenyo = 0;
        double gananciaMedia = 0;
        String ultimaVenta = "";
        String ultimoPesaje = "";

        /**
         * True once any load has succeeded in this process. It is never reset.
         */
        boolean dataUpdated = false;
        boolean updateDataTaskIsRunning = false;
        /**
         * The instance whose task holds the running flag. Null when no task has claimed it.
         */
        ProductionFragment updateDataTaskOwner = null;
    }
}
