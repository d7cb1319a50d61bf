/*
 * Runs a two-page wizard that records a new cattle sale or edits an existing one. The first pager
 * page holds the sale header and the second holds the animals and the target farm. The Next button
 * checks the header, and when the buyer email looks usable it fetches that user's farms and opens
 * SelectUserFarmActivity, whose result goes to the second page. Once the second page has animals,
 * the same button becomes the sell or modify action: it saves the sale, moves or marks each
 * animal, puts dropped animals back on sale, starts a sync and closes after a short success
 * overlay. Passing a sale id as an intent extra selects edit mode, which also shows a delete menu
 * item.
 */
package com.zenmeren.controlganadero.legacy.adddata.salescattle;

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
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.adddata.SelectUserFarmActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.CompraGanado;
import com.zenmeren.controlganadero.legacy.model.EstadoVentaAnimal;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.model.VentaGanado;
import com.zenmeren.controlganadero.legacy.model.VentaGanadoTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.FragmentViewPagerAdapter;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;
import com.zenmeren.controlganadero.legacy.webservice.userFarms.GetUserFarmsRequest;
import com.zenmeren.controlganadero.legacy.webservice.userFarms.GetUserFarmsResponse;
import com.zenmeren.controlganadero.legacy.webservice.userFarms.UserFarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

/**
 * The layout is the massive milk production screen, so every view id looked up below comes from
 * that layout and not from a sale-specific one.
 */
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_VENTA_GANADO)
@CGLayoutResource(resourceId = R.layout.activity_add_massive_milk_production)
public class SalesCattleActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Intent extra key for the sale being edited. When it is absent the screen creates a new sale,
     * and realizarVentaDeGanado then skips the farm-owner check.
     */
    private final static String EXTRA_VENTA_GANADO_ID = "EXTRA_VENTA_GANADO_ID";
    /**
     * Milliseconds the success overlay stays visible before the activity finishes.
     */
    private final static long TIME_SHOWING_SUCCESS_MESSAGE = 2000;

    private ViewPager mViewPager;
    private TextView mTextPrevius;
    private TextView mTextNextSave;
    private View mV_VentaGanadoSuccess;

    /**
     * Both pages are kept so the activity can read their form data when validating and saving;
     * each page is built from the same sale id.
     */
    private SalesCattle1Fragment mFragment1;
    private SalesCattle2Fragment mFragment2;

    /**
     * Farms of the user typed as buyer. It is cleared and refilled on each successful lookup, and
     * this same list instance is handed to the second page and to the farm picker.
     */
    private ArrayList<UserFarm> mUserFarms = new ArrayList<>();

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A null id leaves the extra out, so getVentaGanado returns null and the save button reads
     * TR_VENDER instead of TR_MODIFICAR.
     */
    public static void start(Context context, Long vg) {
        Intent intent = new Intent(context, SalesCattleActivity.class);

        if (vg != null) {
            intent.putExtra(EXTRA_VENTA_GANADO_ID, vg);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initButtons();
    }

    private void initComponents() {
        mViewPager = findViewById(R.id.vp_add_massive_milk_production);

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());

        // Without the extra, both pages receive Long.MIN_VALUE. getVentaGanado reads the same
        // extra with a default of 0, but only after checking that the extra exists.
        adapter.addFragment(mFragment1 = SalesCattle1Fragment.newInstance(getIntent().getLongExtra(EXTRA_VENTA_GANADO_ID, Long.MIN_VALUE)));
        adapter.addFragment(mFragment2 = SalesCattle2Fragment.newInstance(getIntent().getLongExtra(EXTRA_VENTA_GANADO_ID, Long.MIN_VALUE)));

        mViewPager.setAdapter(adapter);
        CircleIndicator mCircleIndicator = findViewById(R.id.circleindicator_add_massive_milk_production);
        mCircleIndicator.setViewPager(mViewPager);

        mTextPrevius = findViewById(R.id.tv_add_milk_massive_production_previus);
        mTextNextSave = findViewById(R.id.tv_add_milk_massive_production_save);
        mV_VentaGanadoSuccess = findViewById(R.id.cl_add_massive_milk_production_success);
    }

    private void initButtons() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // On the first page the button goes back to being Next. Its listener is set again
                // because checkNextSaveButtonState swaps it for the sale action while the second
                // page is showing.
                if (position == 0) {
                    mTextPrevius.setVisibility(View.INVISIBLE);
                    mTextNextSave.setVisibility(View.VISIBLE);
                    mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mTextNextSave.setTextColor(getResources().getColor(R.color.button_000000a85_to_000000a50));
                    mTextNextSave.setOnClickListener(view -> onNextPressed(view));

                } else {
                    mTextPrevius.setVisibility(View.VISIBLE);
                    // On the second page the button's label, colour and action depend on whether
                    // any animals have been chosen.
                    checkNextSaveButtonState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTextPrevius.setOnClickListener(view -> mViewPager.setCurrentItem(0));
        mTextNextSave.setOnClickListener(this::onNextPressed);

        // The pager opens on page 0 and no page-selected event fires for it, so Previous has to be
        // hidden here by hand.
        mTextPrevius.setVisibility(View.INVISIBLE);
    }

    /**
     * If the header check fails, a dialog is shown and the page stays put. A usable email starts
     * the farm lookup, which moves to page 1 later, after the picker or on failure. Otherwise it
     * moves to page 1 straight away.
     */
    private void onNextPressed(View v) {
        if (checkCompraGanado()) {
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
     * The request is asynchronous: the progress dialog shown here is hidden first thing in the
     * response callback.
     */
    private void checkIfIsControlGanaderoUserAndGetFincas(final String email) {
        showProgressDialog(null);
        BaseService service = new BaseService();
        service.getGetAsync(new GetUserFarmsRequest(email),
                (tag, response) -> {
                    hideProgressDialog();

                    // anyError stays true unless the response succeeds and lists at least one
                    // farm. A failed call and an empty list both just advance to page 1 with no
                    // farm picked.
                    boolean anyError = true;

                    if (response.isSuccess()) {
                        GetUserFarmsResponse userFarmsResponse = (GetUserFarmsResponse) response;
                        if (!userFarmsResponse.getFarms().isEmpty()) {
                            anyError = false;

                            mUserFarms.clear();
                            mUserFarms.addAll(userFarmsResponse.getFarms());
                            // The second page gets the farm list before the picker opens.
                            mFragment2.setUserFarms(mUserFarms);

                            // The picker's answer arrives in onActivityResult, which also advances
                            // the pager.
                            SelectUserFarmActivity.startForResult(this, mUserFarms);
                        }
                    }
                    if (anyError) {
                        runOnUiThread(() -> {
                            mViewPager.setCurrentItem(1);
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pager moves to page 1 whether the user picked a farm or cancelled. A cancel leaves
        // any earlier selection on the second page untouched.
        if (requestCode == SelectUserFarmActivity.REQUEST_CODE_SELECT_USER_FARM) {
            // Result of select user farm
            if (resultCode == RESULT_OK && data != null) {
                UserFarm farm = data.getParcelableExtra(SelectUserFarmActivity.EXTRA_SELECTED_FARM);
                mFragment2.setSelectedFarm(farm);
            }
            mViewPager.setCurrentItem(1);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the stored sale only in edit mode; an id of 0 counts as no sale.
     */
    private VentaGanado getVentaGanado() {
        if (getIntent().hasExtra(EXTRA_VENTA_GANADO_ID)) {

            long idVentaGanado = getIntent().getLongExtra(EXTRA_VENTA_GANADO_ID, 0);
            if (idVentaGanado != 0) {
                return (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(idVentaGanado);
            }
        }

        return null;
    }

    /**
     * Fields are checked in a fixed order, and the first missing one shows its own dialog and
     * stops, so the user sees one message at a time. For example, with both buyer and plate empty,
     * only the buyer message appears.
     */
    private boolean checkCompraGanado() {

        VentaGanado mCurrent = mFragment1.getVentaGanado();

        if (StringUtils.isEmpty(mCurrent.getMunicipio())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_MUNICIPIO_FINCA_CIUDAD_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(mCurrent.getComprador())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_COMPRADOR_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(mCurrent.getPlaca())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_PLACA_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(mCurrent.getConductor())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_CONDUCTOR_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(mCurrent.getNumeroGuiaTransporte())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_GUIA_TRANSPORTE_OBLIGATORIO));
            return false;
        }

        if (mCurrent.getFechaVenta() == null) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_VENTA_OBLIGATORIO));
            return false;
        }

        if (mCurrent.getFechaEnvio() == null) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_ENVIO_OBLIGATORIO));
            return false;
        }

        // Check if is Control Ganadero and has no valid email
        if (mFragment1.isControlGanaderoUser() && !isValidControlGanaderoEmail()) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_SI_ES_USUARIO_DE_CONTROL_GANADERO_INDICA_EMAIL));
            return false;
        }

        return true;
    }

    /**
     * Public and called on each move to page 1. The button label is TR_VENDER for a new sale and
     * TR_MODIFICAR when editing, and it stays hidden while no animals are chosen.
     */
    public void checkNextSaveButtonState() {
        if (mFragment2 != null && mFragment2.getAnimals() != null && mFragment2.getAnimals().size() > 0) {
            mTextNextSave.setText(I18nUtils.getTranslatedResource(getVentaGanado() == null ? R.string.TR_VENDER : R.string.TR_MODIFICAR));
            mTextNextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextNextSave.setVisibility(View.VISIBLE);
            mTextNextSave.setOnClickListener(view -> realizarVentaDeGanado());
        } else {
            mTextNextSave.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Needs general add/modify permission. Editing an existing sale also needs the current user to
     * own the current farm, while a new sale needs only the permission.
     */
    private void realizarVentaDeGanado() {
        if (PermissionManager.getInstance().canAddOrModifyData()) {
            if (!getIntent().hasExtra(EXTRA_VENTA_GANADO_ID) || (UserTable.getCurrentUser() != null && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm())) {
                // Disabled to block a second save while this one runs. Only the empty-animals
                // branch turns it back on; the success path ends by finishing the activity.
                mTextNextSave.setClickable(false);
                List<Animal> mAnimals = mFragment2.getAnimals();

                if (mAnimals != null && mFragment2.getAnimals().size() > 0) {
                    VentaGanado vg = mFragment1.getVentaGanado();

                    // A sale counts as internal only when a target farm was picked and that farm
                    // exists in the local FincaTable. No pick, or a farm unknown locally, makes it
                    // an external sale.
                    boolean isInternalFinca = true;

                    if (mFragment2.getSelectedFarm() != null) {
                        vg.setTargetFincaId(mFragment2.getSelectedFarm().getId());
                        Finca fincaCurrent = FincaTable.getCurrent().findFincaByOid(mFragment2.getSelectedFarm().getId());

                        if (fincaCurrent == null) {
                            isInternalFinca = false;
                        }
                    } else {
                        isInternalFinca = false;
                    }

                    // The sale is saved before any animal is linked to it.
                    vg.save();

                    CompraGanado cg = null;
                    // Destination is the sale's target farm if it resolves, otherwise the farm
                    // currently selected in the app. External sales therefore also assign animals
                    // to one of these farms.
                    Finca finca = vg.getFincaTarget() != null ? vg.getFincaTarget() : FincaTable.getCurrent().findFincaByOid(ControlGanaderoApplicationCache.getSelectedFarmId());
                    ArrayList<Animal> animalsFincaDestino = finca.getAnimales();

                    Set<Long> movedAnimalIds = new HashSet<>();

                    // An internal transfer also writes a purchase record on the destination farm,
                    // carrying the animal count, buyer, transport guide and place. The date falls
                    // back to now when the sale date is missing.
                    if (isInternalFinca) {
                        cg = new CompraGanado();
                        cg.setFinca(finca);
                        cg.setFecha(vg.getFechaVenta() != null ? vg.getFechaVenta() : new Date());
                        cg.setCantidadGanado(mFragment2.getAnimals().size());
                        cg.setResponsableCompra(vg.getComprador());
                        cg.setNumeroGuiaTransporte(vg.getNumeroGuiaTransporte());
                        cg.setLugarCompra(vg.getMunicipio());
                        cg.save();

                    }

                    // If another animal already in the destination farm has this animal's primary
                    // code, a "*" is appended to avoid a duplicate, so "A12" becomes "A12*". Stars
                    // are added until no other animal there has the code, so with "A12" and "A12*"
                    // there, "A12" becomes "A12**".
                    for (Animal animal : mFragment2.getAnimals()) {
                        boolean duplicated = true;
                        while (duplicated) {
                            duplicated = false;
                            for (Animal animalFincaDestino : animalsFincaDestino) {
                                // Comparing oids keeps an animal from clashing with its own record
                                // when it is already in the destination farm.
                                if (!Objects.equals(animalFincaDestino.getOid(), animal.getOid())
                                        && animalFincaDestino.getCodigo().equals(animal.getPrimaryCode())) {
                                    animal.setCodigo(animal.getPrimaryCode() + "*");
                                    duplicated = true;
                                }
                            }
                        }

                        // Every animal, moved or sold, is linked to this sale and to the
                        // destination farm.
                        animal.setVentaGanado(vg);
                        animal.setFinca(finca);

                        // An internal move clears the sale state and ties the animal to the new
                        // purchase record; an external sale marks it sold instead.
                        if (isInternalFinca) {
                            // Move animal
                            animal.setEstadoVentaAnimalId(null);
                            animal.setCompraGanado(cg);
                        } else {
                            // Sell animal outside
                            animal.setEstadoVentaAnimalId(EstadoVentaAnimal.ID_ESTADO_VENDIDO);
                        }
                        AnimalManager.getInstance().saveAnimal(animal, false);
                        // Ids of the animals handled above, used by the next loop to tell which
                        // linked animals were dropped.
                        movedAnimalIds.add(animal.getOid());
                    }

                    // Put animals no longer in this sale back on sale
                    List<Animal> vgAnimals = vg.getAnimales();
                    // In edit mode the sale may still hold animals that were removed on page 2.
                    // For example, if the sale had A, B and C and the list now has A and C, then B
                    // is unlinked and set back to on sale.
                    for (Animal animal : vgAnimals) {
                        if (!movedAnimalIds.contains(animal.getOid())) {
                            animal.setVentaGanado(null);
                            animal.setEstadoVentaAnimalId(EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
                            AnimalManager.getInstance().saveAnimal(animal, false);
                        }
                    }

                    // Launch sync
                    launchManualSynchronization();

                    // The overlay stays for TIME_SHOWING_SUCCESS_MESSAGE, after which the handler
                    // finishes the activity.
                    mV_VentaGanadoSuccess.setVisibility(View.VISIBLE);

                    getHandler().postDelayed(this::finish, TIME_SHOWING_SUCCESS_MESSAGE);

                } else {
                    // With no animals, the save is refused and the button is enabled again so the
                    // user can retry.
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_OBLIGATORIO));
                    mTextNextSave.setClickable(true);
                }
            } else {
                // Reached when editing an existing sale without being owner of the current farm.
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }
        } else {
            // Reached when the user lacks add/modify permission at all.
            showActionNotAllowedDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_buy_cattle, menu);
        MenuItem itemDelete = menu.findItem(R.id.buy_cattle_item_remove);
        final VentaGanado ventaGanado = getVentaGanado();
        // Delete is offered only in edit mode, where a stored sale exists.
        itemDelete.setVisible(ventaGanado != null);
        itemDelete.setOnMenuItemClickListener(item -> {

            // Ownership is checked at click time, so the item can be visible to a non-owner who
            // then gets the no-permission dialog.
            if (UserTable.getCurrentUser() != null && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm()) {
                DialogUtils.showDialogWithListener(this, I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VENTA_GANADO), I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VENTA_GANADO_DESCRIPCION), (dialog, i) -> {
                    if (ventaGanado != null) {
                        // Every animal linked to the sale is unlinked and put back on sale before
                        // the sale itself is soft-deleted. If the animal list is null, nothing is
                        // deleted and the screen stays open.
                        if (ventaGanado.getAnimales() != null) {
                            for (Animal a : ventaGanado.getAnimales()) {
                                a.setVentaGanado(null);
                                a.setEstadoVentaAnimalId(EstadoVentaAnimal.ID_ESTADO_EN_VENTA);
                                AnimalManager.getInstance().saveAnimal(a, false);
                            }
                            ventaGanado.softDelete();
                            launchManualSynchronization();
                            Feedback.dataSuccess();
                            finish();
                        }
                    }
                });
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }
            // Returning false marks the click as not consumed, so the menu may still pass it on to
            // the activity's normal item handling.
            return false;
        });
        return true;
    }
}
