/*
 * Runs a two-page wizard that records a new cattle sale or edits an existing one. The first page
 * collects the sale details, which are checked when the user presses next. If an email is given, a
 * web service is asked for that user's farms, and the farm the user picks is handed to the second
 * page. The second page holds the animals; once it has any, the main button saves the sale, moves
 * each animal to the target farm under a unique code, releases animals dropped from the sale,
 * synchronizes, shows a success view and closes. For existing sales, a menu item lets the farm
 * owner delete the sale and return its animals to the on-sale state.
 */
package com.zenmeren.controlganadero.adddata.salescattle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.SelectUserFarmActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.CompraGanado;
import com.zenmeren.controlganadero.model.EstadoVentaAnimal;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.model.VentaGanado;
import com.zenmeren.controlganadero.model.VentaGanadoTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.FragmentViewPagerAdapter;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.userFarms.GetUserFarmsRequest;
import com.zenmeren.controlganadero.webservice.userFarms.GetUserFarmsResponse;
import com.zenmeren.controlganadero.webservice.userFarms.UserFarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

/**
 * The layout and view ids are the ones named for massive milk production; every view lookup below
 * uses those ids, so renaming them in the layout breaks this screen.
 */
@CGLayoutResource(resourceId = R.layout.activity_add_massive_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_VENTA_GANADO)
public class SalesCattleActivity extends CGanaderoToolbarBaseActivity {
    /**
     * Holds exactly two pages: index 0 is mFragment1 and index 1 is mFragment2.
     */
    private ViewPager mViewPager;
    /**
     * Page one: supplies the sale being edited, the optional email and whether the buyer is a user
     * of the app.
     */
    private SalesCattle1Fragment mFragment1;
    /**
     * Page two: supplies the animal list and the farm chosen in the picker, and receives the farm
     * list from the web service.
     */
    private SalesCattle2Fragment mFragment2;
    private TextView mTextPrevius;
    /**
     * Its label, colour, visibility and click action are swapped as the page and the animal count
     * change.
     */
    private TextView mTextNextSave;
    /**
     * Success overlay that stays visible during the delay before the activity finishes.
     */
    private View mV_VentaGanadoSuccess;

    //Extras
    private static final String EXTRA_VENTA_GANADO_ID = "EXTRA_VENTA_GANADO_ID";


    //Static
    //Para poder dar un alto en el proceso, dejamos un tiempo antes de terminar la actividad
    private static final long TIME_SHOWING_SUCCESS_MESSAGE = 2000;

    //region LaunchHelpers

    public static void start(Context context) {
        // Passing null puts no extra, so getVentaGanado returns null and the screen behaves as a
        // new sale.
        start(context, null);
    }

    public static void start(Context context, Long ventaGanadoId) {
        Intent intent = new Intent(context, SalesCattleActivity.class);
        if (ventaGanadoId != null) {
            // The extra is only present when an id is given; the hasExtra checks below rely on
            // this to tell editing from creating.
            intent.putExtra(EXTRA_VENTA_GANADO_ID, ventaGanadoId);
        }

        context.startActivity(intent);
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initButtons();

    }

    //region Init

    private void initComponents() {
        mViewPager = findViewById(R.id.vp_add_massive_milk_production);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());

        //Create the pages
        mFragment1 = SalesCattle1Fragment.newInstance(getIntent().getLongExtra(EXTRA_VENTA_GANADO_ID, Long.MIN_VALUE));
        // Both pages get the same id, or Long.MIN_VALUE when the extra is absent.
        mFragment2 = SalesCattle2Fragment.newInstance(getIntent().getLongExtra(EXTRA_VENTA_GANADO_ID, Long.MIN_VALUE));

        adapter.addFragment(mFragment1);
        adapter.addFragment(mFragment2);

        mViewPager.setAdapter(adapter);

        CircleIndicator indicator = findViewById(R.id.circleindicator_add_massive_milk_production);
        // Attached after setAdapter so the indicator can read the page count.
        indicator.setViewPager(mViewPager);

        mTextPrevius = findViewById(R.id.tv_add_milk_massive_production_previus);
        mTextNextSave = findViewById(R.id.tv_add_milk_massive_production_save);

        mV_VentaGanadoSuccess = findViewById(R.id.cl_add_massive_milk_production_success);
    }


    private void initButtons() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Rebuilds the main button whenever the visible page changes.
            @Override
            public void onPageSelected(int position) {
                //TODO Checkear si es necesario
                if (position == 0) {
                    mTextPrevius.setVisibility(View.INVISIBLE);

                    mTextNextSave.setVisibility(View.VISIBLE);
                    mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mTextNextSave.setTextColor(getResources().getColor(R.color.button_000000a85_to_000000a50));
                    // The listener is set again because checkNextSaveButtonState replaces it with
                    // the sale action while page two is showing.
                    mTextNextSave.setOnClickListener(view -> onNextPressed(view));
                } else {
                    mTextPrevius.setVisibility(View.VISIBLE);
                    // On page two the button depends on whether any animals have been added.
                    checkNextSaveButtonState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // There are only two pages, so "previous" always means page 0.
        mTextPrevius.setOnClickListener(view -> mViewPager.setCurrentItem(0));
        mTextNextSave.setOnClickListener(view -> onNextPressed(view));

        // The pager opens on page 0, which has nothing to go back to.
        mTextPrevius.setVisibility(View.INVISIBLE);
    }

    //endregion

    private void onNextPressed(View view) {
        //chequeos de negocio
        if (checkCompraGanado()) {
            // After validation, a plausible email triggers the farm lookup; otherwise the wizard
            // goes straight to page two.
            if (isValidControlGanaderoEmail()) {
                checkIfIsControlGanaderoUserAndGetFincas(mFragment1.getEmail());
            } else {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    private boolean isValidControlGanaderoEmail() {
        return !StringUtils.isEmpty(mFragment1.getEmail()) && mFragment1.getEmail().contains("@") && mFragment1.getEmail().contains(".");
    }

    /**
     * Filled from the latest farm lookup; the same list instance is given to mFragment2 and to the
     * picker.
     */
    private ArrayList<UserFarm> mUserFarms = new ArrayList<>();

    private void checkIfIsControlGanaderoUserAndGetFincas(String email) {
        showProgressDialog(null);

        BaseService baseService = new BaseService();
        baseService.getGetAsync(new GetUserFarmsRequest(email), (url, response) -> {
            // Hidden before anything else so the dialog never outlives the request, whatever the
            // outcome.
            hideProgressDialog();

            if (response.isSuccess()) {
                GetUserFarmsResponse getUserFarmsResponse = (GetUserFarmsResponse) response;

                // Only a successful response with at least one farm opens the picker. The return
                // skips the page change, which then happens in onActivityResult.
                if (!getUserFarmsResponse.getFarms().isEmpty()) {
                    mUserFarms.clear();
                    mUserFarms.addAll(getUserFarmsResponse.getFarms());

                    mFragment2.setUserFarms(mUserFarms);

                    SelectUserFarmActivity.startForResult(this, mUserFarms);
                    return;
                }
            }

            // Reached on failure or when the list is empty: the user continues without choosing a
            // target farm.
            runOnUiThread(() -> mViewPager.setCurrentItem(1));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whether the user picks a farm or cancels, the wizard moves to page two; a farm is only
        // stored on RESULT_OK with data.
        if (requestCode == SelectUserFarmActivity.REQUEST_CODE_SELECT_USER_FARM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                UserFarm selectedFarm = data.getParcelableExtra(SelectUserFarmActivity.EXTRA_SELECTED_FARM);

                mFragment2.setSelectedFarm(selectedFarm);
            }

            mViewPager.setCurrentItem(1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resolves the sale being edited by primary key. It returns null when the extra is missing or
     * equals 0.
     */
    private VentaGanado getVentaGanado() {
        if (getIntent().hasExtra(EXTRA_VENTA_GANADO_ID)) {
            long ventaGanadoId = getIntent().getLongExtra(EXTRA_VENTA_GANADO_ID, 0);

            if (ventaGanadoId != 0) {
                return (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(ventaGanadoId);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    //region Negocio

    private boolean checkCompraGanado(){
        // Fields are checked in a fixed order; the first empty one shows its own message and
        // stops, so the user sees one problem at a time.
        VentaGanado ventaGanado = mFragment1.getVentaGanado();

        //Municipio
        if(StringUtils.isEmpty(ventaGanado.getMunicipio())){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_MUNICIPIO_FINCA_CIUDAD_OBLIGATORIO));
            return false;
        }

        //Comprador
        if(StringUtils.isEmpty(ventaGanado.getComprador())){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_COMPRADOR_OBLIGATORIO));
            return false;
        }

        //Placa
        if(StringUtils.isEmpty(ventaGanado.getPlaca())){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_PLACA_OBLIGATORIO));
            return false;
        }

        //Conductor
        if(StringUtils.isEmpty(ventaGanado.getConductor())){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_CONDUCTOR_OBLIGATORIO));
            return false;
        }

        //Guia
        if(StringUtils.isEmpty(ventaGanado.getNumeroGuiaTransporte())){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_GUIA_TRANSPORTE_OBLIGATORIO));
            return false;
        }

        //Fecha venta
        if(ventaGanado.getFechaVenta() == null){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_VENTA_OBLIGATORIO));
            return false;
        }

        //Fecha envio
        if(ventaGanado.getFechaEnvio() == null){
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_ENVIO_OBLIGATORIO));
            return false;
        }

        // When page one marks the buyer as an app user, an email that passes the loose check
        // becomes mandatory.
        if (mFragment1.isControlGanaderoUser() && !isValidControlGanaderoEmail()) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_SI_ES_USUARIO_DE_CONTROL_GANADERO_INDICA_EMAIL));
            return false;
        }


        return true;
    }

    public void checkNextSaveButtonState() {
        // The button is shown only when page two holds at least one animal. Its label reads "sell"
        // for a new sale and "modify" when the extra resolves to a stored sale.
        if (mFragment2 != null && mFragment2.getAnimals() != null && mFragment2.getAnimals().size() > 0) {
            mTextNextSave.setText(I18nUtils.getTranslatedResource(getVentaGanado() == null ? R.string.TR_VENDER : R.string.TR_MODIFICAR));
            mTextNextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextNextSave.setVisibility(View.VISIBLE);
            // Replaces the "next" action, which is restored when the user returns to page 0.
            mTextNextSave.setOnClickListener(view -> realizarVentaDeGanado());
        } else {
            mTextNextSave.setVisibility(View.INVISIBLE);
        }
    }

    private void realizarVentaDeGanado() {
        // General permission comes first. Editing an existing sale additionally requires the
        // current user to own the current farm.
        if (!PermissionManager.getInstance().canAddOrModifyData()) {
            showActionNotAllowedDialog();
        } else {
            if (getIntent().hasExtra(EXTRA_VENTA_GANADO_ID)) {
                if (UserTable.getCurrentUser() == null || !UserTable.getCurrentUser().getIsOwnerOfCurrentFarm()) {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                    return;
                }
            }

            // Blocks repeated taps while saving. It is re-enabled only on the empty-list path,
            // because success ends the activity.
            mTextNextSave.setClickable(false);

            //Check list
            if (mFragment2.getAnimals() == null || mFragment2.getAnimals().size() <= 0) {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_OBLIGATORIO));
                mTextNextSave.setClickable(true);
                return;
            }


            VentaGanado ventaGanado = mFragment1.getVentaGanado();

            // A farm was picked, but it only counts as a transfer inside the app if it also exists
            // locally. The target id is stored on the sale either way.
            boolean ventaXParaEnControlGanadero = mFragment2.getSelectedFarm() != null;

            if(ventaXParaEnControlGanadero){
                ventaGanado.setTargetFincaId(mFragment2.getSelectedFarm().getId());

                ventaXParaEnControlGanadero = FincaTable.getCurrent().findFincaByOid(mFragment2.getSelectedFarm().getId()) != null;
            }

            // Saved before getFincaTarget is read and before animals are linked to it.
            ventaGanado.save();

            Finca fincaTarget;

            // Without a resolvable target farm, the animals stay in the currently selected farm.
            if (ventaGanado.getFincaTarget() != null){
                fincaTarget = ventaGanado.getFincaTarget();
            }else{
                fincaTarget = FincaTable.getCurrent().findFincaByOid(ControlGanaderoApplicationCache.getSelectedFarmId());
            }

            //Check current animals to verify duplicated codes
            ArrayList<Animal> animalList = fincaTarget.getAnimales();
            // Collects the oid of every animal kept in the sale, so the ones no longer listed can
            // be found afterwards.
            Set<Long> ids = new HashSet<>();

            // A local target farm gets a purchase record, and the animals arrive unsold. Otherwise
            // the animals are marked as sold.
            if(ventaXParaEnControlGanadero){

                CompraGanado compraGanado = new CompraGanado();
                compraGanado.setFinca(fincaTarget);
                // Falls back to the current date, although validation already requires a sale
                // date.
                compraGanado.setFecha(ventaGanado.getFechaVenta() != null ? ventaGanado.getFechaVenta() : new Date());
                compraGanado.setCantidadGanado(mFragment2.getAnimals().size());
                compraGanado.setResponsableCompra(ventaGanado.getComprador());
                compraGanado.setNumeroGuiaTransporte(ventaGanado.getNumeroGuiaTransporte());
                compraGanado.setLugarCompra(ventaGanado.getMunicipio());
                // Saved before the loop so each animal can reference it.
                compraGanado.save();

                //Save animals
                for (Animal animal : mFragment2.getAnimals()) {

                    // A "*" is appended while another animal in the target farm has the same
                    // code. For example, with existing codes "A1" and "A1*", an incoming "A1"
                    // becomes "A1**".
                    boolean duplicated = true;
                    while (duplicated) {
                        duplicated = false;
                        for (Animal animal1 : animalList) {
                            // The oid comparison keeps an animal from clashing with its own record
                            // when it already belongs to the target farm.
                            if (animal1.getCodigo().equals(animal.getCodigo()) && !Long.valueOf(animal1.getOid()).equals(animal.getOid())) {
                                animal.setCodigo(animal.getCodigo() + "*");
                                duplicated = true;
                            }
                        }
                    }


                    //Associate with the sale and the target farm
                    animal.setVentaGanado(ventaGanado);
                    animal.setFinca(fincaTarget);
                    // A null sale state means the animal is an ordinary member of the receiving
                    // farm, not an animal on sale.
                    animal.setEstadoVentaAnimalId(null);
                    animal.setCompraGanado(compraGanado);
                    AnimalManager.getInstance().saveAnimal(animal, false);

                    // The oid is read after saving.
                    ids.add(animal.getOid());
                }
            }else{

                //Save animals
                for (Animal animal : mFragment2.getAnimals()) {

                    // Same asterisk renaming as in the transfer branch, against the target farm's
                    // existing codes.
                    boolean duplicated = true;
                    while (duplicated) {
                        duplicated = false;
                        for (Animal animal1 : animalList) {
                            if (animal1.getCodigo().equals(animal.getCodigo()) && !Long.valueOf(animal1.getOid()).equals(animal.getOid())) {
                                animal.setCodigo(animal.getCodigo() + "*");
                                duplicated = true;
                            }
                        }
                    }


                    //Associate with the sale and the target farm
                    animal.setVentaGanado(ventaGanado);
                    animal.setFinca(fincaTarget);
                    // The animal stays attached to the sale and is marked as sold.
                    animal.setEstadoVentaAnimalId(EstadoVentaAnimal.ID_ESTADO_VENDIDO);
                    AnimalManager.getInstance().saveAnimal(animal, false);


                    ids.add(animal.getOid());
                }
            }

            //remove the animals from the last sale
            for (Animal animalOld : ventaGanado.getAnimales()) {
                // Animals linked to this sale before the edit but absent from the current list are
                // unlinked and returned to the on-sale state.
                if (!ids.contains(animalOld.getOid())) {
                    animalOld.setVentaGanado(null);
                    animalOld.setEstadoVentaAnimalId(EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
                    AnimalManager.getInstance().saveAnimal(animalOld, false);
                }
            }


            //Data transfer
            launchManualSynchronization();

            // Shown right after synchronization starts. The activity then finishes after
            // TIME_SHOWING_SUCCESS_MESSAGE (2000 ms) via the handler.
            mV_VentaGanadoSuccess.setVisibility(View.VISIBLE);


            //Timer showing success
            getHandler().postDelayed(this::finish, TIME_SHOWING_SUCCESS_MESSAGE);
        }
    }

    //endregion

    //region Buttons

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_buy_cattle, menu);
        // Deleting only makes sense for a stored sale, so the item is hidden for new ones.
        MenuItem menuItem = menu.findItem(R.id.buy_cattle_item_remove);
        VentaGanado ventaGanado = getVentaGanado();
        menuItem.setVisible(ventaGanado != null);

        menuItem.setOnMenuItemClickListener(item -> {
            // Only the owner of the current farm may delete. Anyone else gets the no-permission
            // dialog.
            if (UserTable.getCurrentUser() != null && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm()) {
                DialogUtils.showDialogWithListener(this, I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VENTA_GANADO),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VENTA_GANADO_DESCRIPCION), (dialog, id) -> {
                            // After confirmation, every animal of the sale is unlinked and set
                            // back to on sale. The sale is then soft-deleted, synchronized, and
                            // the screen closes.
                            if (ventaGanado != null && ventaGanado.getAnimales() != null) {
                                for (Animal animal : ventaGanado.getAnimales()) {
                                    animal.setVentaGanado(null);
                                    animal.setEstadoVentaAnimalId(EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
                                    AnimalManager.getInstance().saveAnimal(animal, false);
                                }

                                ventaGanado.softDelete();
                                launchManualSynchronization();
                                Feedback.dataSuccess();
                                finish();
                            }
                        });
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }

            // Returning false leaves the click unconsumed, so normal menu-item handling still
            // runs.
            return false;
        });

        // True makes the inflated menu appear.
        return true;
    }

    //endregion

}
