/*
 * Shows farm summary cards with herd counts, today's milk and meat figures, computed off the main
 * thread from the model tables. The figures live in the static ProductionDataHolder: RefreshData's
 * doInBackground fills it, onPostExecute redraws the three ProductionItemViews from it, and
 * onViewCreated draws from it at once. refreshData runs on each onResume and, while the fragment
 * is registered between onResume and onPause, on every synchronization callback, which is posted
 * through mHandler. Tapping a card opens ProductionDetailActivity for that section, and the button
 * opens data entry after subscription and permission checks.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.LoadDataActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.main.production.views.ProductionItemView;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.VentaGanadoTable;
import com.zenmeren.controlganadero.legacy.model.VentaLecheTable;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.wrapper.StatisticsDataProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;

@CGLayoutResource(resourceId = R.layout.fragment_production)
public class ProductionFragment extends CGanaderoBaseFragment implements IApplicationUpdaterListener {

    /**
     * The argument Bundle is left empty; nothing in this class reads fragment arguments.
     */
    public static ProductionFragment newInstance() {
        Bundle args = new Bundle();
        ProductionFragment result = new ProductionFragment();
        result.setArguments(args);
        return result;
    }

    /**
     * Static, so it is shared by all instances and lives as long as the process. A recreated
     * fragment shows the last figures at once, and a task started by one instance stops that
     * instance from starting a second one.
     */
    private static ProductionDataHolder sDataHolder = new ProductionDataHolder();

    /**
     * Created when the fragment is constructed, so posted work runs on that thread's Looper, which
     * the view updates below rely on.
     */
    private Handler mHandler = new Handler();

    private SwipeRefreshLayout mSwipeRefresh;
    private View mProductionData;
    private ProductionItemView mGeneralData;
    private ProductionItemView mMilkProduction;
    private ProductionItemView mMeatProduction;
    private FloatingActionButton mFABCreateProduction;

    private ViewGroup mContainerEmpty;
    private SimpleDateFormat sdfDate;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // Must run first, because initSwipeRefresh and initButtons use the views it looks up.
        initComponents();
        initSwipeRefresh();
        initButtons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Draws whatever the shared holder has. Before the first successful refresh these are the
        // defaults, zeros and empty strings.
        initGeneralData();
        initMilkProduction();
        initMeatProduction();

        // dataUpdated turns true only after a background pass finds animals, so until then
        // visibility is left to the layout and to onPostExecute.
        if (sDataHolder.dataUpdated){
            mProductionData.setVisibility(View.VISIBLE);
            mSwipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is refreshed before registering for sync callbacks, and onPause unregisters
        // them, so callbacks only trigger refreshes while the fragment is resumed.
        refreshData();
        setSynchronizationPerformedListener(this);
        registerAsSynchronizationListener();
    }

    private void refreshData(){
        // The spinner is shown even when a running task stops a new one from starting.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mSwipeRefresh.setRefreshing(true);

        // Only one task per instance runs at a time. The spinner is still switched on here, and
        // the running task's onPostExecute switches it off. The flag is set in onPreExecute, which
        // runs synchronously inside execute() on this same thread, so no second task can slip in
        // between the check and the set.
        if (!sDataHolder.updateDataTaskIsRunning || sDataHolder.updateDataTaskOwner != this){
            new ProductionFragment.RefreshData().execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterAsSynchronizationListener();
    }

    private void initComponents() {
        // Day/month/year pattern used to print today's date in the milk labels. It uses the
        // default locale.
        sdfDate = new SimpleDateFormat("dd/MM/yyyy");
        mContainerEmpty = (ViewGroup) findViewById(R.id.container_fragment_production_empty);
        mFABCreateProduction = (FloatingActionButton) findViewById(R.id.fab_fragment_production_create);
        mProductionData = findViewById(R.id.sv_fragment_production_data);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.container_fragment_production_data);
        mGeneralData = (ProductionItemView) findViewById(R.id.piv_production_general_data);
        mMilkProduction = (ProductionItemView) findViewById(R.id.piv_production_milk_production);
        mMeatProduction = (ProductionItemView) findViewById(R.id.piv_production_meat_production);
    }

    private void initSwipeRefresh(){
        // Pulling down starts a manual synchronization and does not run RefreshData itself.
        mSwipeRefresh.setOnRefreshListener(this::launchManualSynchronization);
        mSwipeRefresh.setColorSchemeResources(R.color.primary);
    }

    private void initButtons() {
        // Inside the subscription check, users without add/modify permission get a dialog, and the
        // rest open LoadDataActivity.
        mFABCreateProduction.setOnClickListener(v -> {
            SubscriptionValidation.validateSubscriptionAction(requireContext(), () -> {
                if (!PermissionManager.getInstance().canAddOrModifyData()) {
                    showActionNotAllowedDialog();
                } else {
                    LoadDataActivity.start(getContext());
                }
                return null;
            });
        });
    }

    private void initGeneralData() {
        // The old rows are cleared first, so repeated calls replace rows instead of adding to
        // them. updateListProperties then renders the new list.
        mGeneralData.removeProperties();
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_ANIMALES),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalAnimales));
        // Three decimals in the default locale: for example 1.23456 is shown as 1.235.
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CAPACIDAD_CARGA), String.format("%.3f", sDataHolder.capacidadCarga));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_HEMBRAS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalHembras));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_PRODUCCION),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.animalesEnProduccion));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_CARGADAS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.vacasCargadas));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_VACAS_ORRAS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.vacasOrras));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalMachos));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TERNEROS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.terneros));
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_NOVILLOS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.novillos));
        // Read from StatisticsDataProvider on the calling thread each time the card is drawn, not
        // taken from the holder.
        mGeneralData.addProperty(I18nUtils.getTranslatedResource(R.string.TR_AVERAGE_INTERVAL_CALVING),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), StatisticsDataProvider.getAverageCarvingInterval()));
        mGeneralData.updateListProperties();
        mGeneralData.setOnClickListener(view -> ProductionDetailActivity.start(getContext(), ProductionDetailActivity.Type.GENERAL));
    }

    private void initMilkProduction() {
        mMilkProduction.removeProperties();
        // Both labels embed today's date through sdfDate, so the date is taken when the card is
        // drawn, not when the data was computed.
        mMilkProduction.addProperty(
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TOTAL_PLACEHOLDER), sdfDate.format(new Date())),
                UserMeasures.getInstance().getMilk().format(sDataHolder.totalLitrosLeche));
        mMilkProduction.addProperty(
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_VENTAS_PLACEHOLDER), sdfDate.format(new Date())),
                UserMeasures.getInstance().getMilk().format(sDataHolder.litroVentaLeche));
        mMilkProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_EN_ORDENYO),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), sDataHolder.totalOrdenyo));
        // Float litres divided by the int milking count, then truncated: 125.5 / 10 = 12.55, shown
        // as 12.
        mMilkProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_PROMEDIO_DIARIO),
                UserMeasures.getInstance().getMilk().format((int) (sDataHolder.totalLitrosLeche / sDataHolder.totalOrdenyo)) );
        mMilkProduction.updateListProperties();
        mMilkProduction.setOnClickListener(view -> ProductionDetailActivity.start(getContext(), ProductionDetailActivity.Type.MILK));
    }

    private void initMeatProduction() {
        mMeatProduction.removeProperties();
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_MACHOS),
                String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_UNIDADES_PLACEHOLDER), sDataHolder.totalMachos));
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA_MEDIA),
                UserMeasures.getInstance().getWeight().format(sDataHolder.gananciaMedia));
        // Date strings are shown exactly as the tables returned them, and both stay empty until a
        // refresh succeeds.
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_ULTIMA_VENTA), sDataHolder.ultimaVenta);
        mMeatProduction.addProperty(I18nUtils.getTranslatedResource(R.string.TR_ULTIMO_PESAJE), sDataHolder.ultimoPesaje);
        mMeatProduction.updateListProperties();
        mMeatProduction.setOnClickListener(view -> ProductionDetailActivity.start(getContext(), ProductionDetailActivity.Type.MEAT));
    }

    @Override
    public void infoUpdated() {
        // Success and failure callbacks alike recompute the figures. Posting moves refreshData
        // onto mHandler's thread, whatever thread the callback came from.
        mHandler.post(this::refreshData);
    }

    @Override
    public void infoUpdatedWithErrors(String msg) {
        mHandler.post(this::refreshData);
    }

    @Override
    public void errorUpdatingInfo() {
        mHandler.post(this::refreshData);
    }

    @Override
    public void authErrorUpdatingInfo() {
        mHandler.post(this::refreshData);
    }

    /**
     * Shared by all fragment instances through sDataHolder. The two task fields record whether a
     * RefreshData is running and which fragment started it.
     */
    private static class ProductionDataHolder{
        int totalAnimales = 0;
        float capacidadCarga = 0;
        int totalHembras = 0;
        int animalesEnProduccion = 0;
        int vacasCargadas = 0;
        int vacasOrras = 0;
        int totalMachos = 0;
        int terneros = 0;
        int novillos = 0;
        float totalLitrosLeche = 0;
        float litroVentaLeche = 0;
        int totalOrdenyo = 0;
        double gananciaMedia = 0;
        String ultimaVenta = "";
        String ultimoPesaje = "";
        boolean dataUpdated = false;
        boolean updateDataTaskIsRunning = false;
        ProductionFragment updateDataTaskOwner = null;
    }

    /**
     * Being a non-static inner class, each task refers to the fragment that started it.
     * onPreExecute and onPostExecute use that reference to set and clear ownership and to touch
     * its views.
     */
    private class RefreshData extends AsyncTask<String, Void, Boolean>{

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean result = false;
            // With no animals on the current farm, nothing is recomputed and the result is false,
            // so the holder keeps its earlier values and dataUpdated keeps its state.
            int animalsCount = AnimalTable.findAllInCurrentFarm().size();

            if (animalsCount > 0){
                sDataHolder.totalAnimales = AnimalTable.getCurrent().countFromCurrentFarm();
                // With no selected farm, capacidadCarga keeps its previous value.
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

                // Set only after every field above has been written.
                sDataHolder.dataUpdated = true;
                result = true;
            }

            return result;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread inside execute(), before doInBackground starts, and claims
            // ownership for this fragment.
            sDataHolder.updateDataTaskIsRunning = true;
            sDataHolder.updateDataTaskOwner = ProductionFragment.this;
            mSwipeRefresh.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            // Only the owning instance clears the flags. If another instance has since started its
            // own task and taken ownership, the flag stays set until that task finishes.
            if (sDataHolder.updateDataTaskOwner == ProductionFragment.this) {
                sDataHolder.updateDataTaskIsRunning = false;
                sDataHolder.updateDataTaskOwner = null;
            }
            // The redraw is posted, so it runs after the messages already queued on mHandler.
            mHandler.post(() -> {
                mSwipeRefresh.setRefreshing(false);

                // On a false result the cards keep what they last showed.
                if (result) {
                    initGeneralData();
                    initMilkProduction();
                    initMeatProduction();
                }

                if (result) {
                    mContainerEmpty.setVisibility(View.GONE);
                    mProductionData.setVisibility(View.VISIBLE);
                    mSwipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    // The empty state hides the swipe container, which contains the data view, and
                    // leaves mProductionData's own visibility unchanged.
                    mContainerEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefresh.setVisibility(View.GONE);
                }
            });
        }
    }
}
