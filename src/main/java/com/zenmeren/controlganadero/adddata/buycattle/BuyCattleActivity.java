/*
 * Runs a two-page wizard that records a cattle purchase. Page 0 holds the purchase fields from the
 * first fragment, and page 1 holds the animal list from the second. A single next/save button has
 * its click listener swapped on each page change: on page 0 it validates the purchase and moves
 * on, and on page 1 it saves. If the activity is started with a purchase id, it edits that
 * purchase. It keeps the original oid, relinks every listed animal, soft-deletes original animals
 * that were dropped, and offers a remove item in the menu. Saving and removal are gated by
 * permission and farm-ownership checks.
 */
package com.zenmeren.controlganadero.adddata.buycattle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.CompraGanado;
import com.zenmeren.controlganadero.model.CompraGanadoTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.FragmentViewPagerAdapter;
import com.zenmeren.controlganadero.utils.PermissionManager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

@CGLayoutResource(resourceId = R.layout.activity_add_massive_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_COMPRA_GANADO)
public class BuyCattleActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Key of the optional long extra holding a purchase primary key. Whether it is present decides
     * edit mode: the button label, the visible remove item and the extra ownership check on save.
     */
    private final static String EXTRA_COPRA_GANADO_ID = "EXTRA_COPRA_GANADO_ID";

    private Handler mHandler;
    private ViewPager mViewPager;
    private CircleIndicator mCircleIndicator;
    private FragmentViewPagerAdapter mAdapter;
    private BuyCattle1Fragment mFragment1;
    private BuyCattle2Fragment mFragment2;
    private TextView mTextPrevius;
    private TextView mTextNextSave;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * The extra is only put for a non-null id, so a later hasExtra check tells an edit apart from
     * a new purchase.
     */
    public static void start(Context context, Long compraGanadoId) {
        Intent intent = new Intent(context, BuyCattleActivity.class);
        if (compraGanadoId != null) {
            intent.putExtra(EXTRA_COPRA_GANADO_ID, compraGanadoId);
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
        mHandler = new Handler();
        mViewPager = (ViewPager) findViewById(R.id.vp_add_massive_milk_production);
        mCircleIndicator = (CircleIndicator) findViewById(R.id.circleindicator_add_massive_milk_production);
        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Both fragments get the same id, or Long.MIN_VALUE when no extra was given. The order of
        // the addFragment calls fixes fragment 1 at page 0 and fragment 2 at page 1, which the
        // page listener and setCurrentItem(1) depend on.
        mFragment1 = BuyCattle1Fragment.newInstance(getIntent().getLongExtra(EXTRA_COPRA_GANADO_ID, Long.MIN_VALUE));
        mAdapter.addFragment(mFragment1);
        mFragment2 = BuyCattle2Fragment.newInstance(getIntent().getLongExtra(EXTRA_COPRA_GANADO_ID, Long.MIN_VALUE));
        mAdapter.addFragment(mFragment2);
        mViewPager.setAdapter(mAdapter);
        mCircleIndicator.setViewPager(mViewPager);
        mTextPrevius = (TextView) findViewById(R.id.tv_add_milk_massive_production_previus);
        mTextNextSave = (TextView) findViewById(R.id.tv_add_milk_massive_production_save);
    }

    /**
     * Returns null when the extra is absent or equals 0. Otherwise it queries the table by primary
     * key on every call, so callers see the stored state and not a cached copy.
     */
    private CompraGanado getCompraGanado() {
        if (getIntent().hasExtra(EXTRA_COPRA_GANADO_ID)) {
            long id = getIntent().getLongExtra(EXTRA_COPRA_GANADO_ID, 0);

            if (id != 0) {
                return CompraGanadoTable.getCurrent().findOneByPk(id);
            }
        }

        return null;
    }

    /**
     * Must run after initComponents, because it uses the pager and both text views that were
     * looked up there.
     */
    private void initButtons() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                if (position == 0) {
                    mTextPrevius.setVisibility(View.INVISIBLE);
                    mTextNextSave.setVisibility(View.VISIBLE);
                    mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mTextNextSave.setTextColor(getResources().getColor(R.color.button_000000a85_to_000000a50));
                    // Replaces the save listener installed while on page 1, so the button checks
                    // page 1's fields and navigates again.
                    mTextNextSave.setOnClickListener(v -> {
                        if (checkCompraGanado()) {
                            mViewPager.setCurrentItem(1);
                        }
                    });
                } else {
                    mTextPrevius.setVisibility(View.VISIBLE);
                    // On page 1 the button's label, colour, visibility and listener all depend on
                    // whether the second fragment currently holds any animals.
                    checkNextSaveButtonState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The page listener does not fire for the initial page 0, so the starting listener and the
        // hidden previous button are set here by hand.
        mTextPrevius.setOnClickListener(view -> mViewPager.setCurrentItem(0));
        mTextNextSave.setOnClickListener(view -> {
            if (checkCompraGanado()) {
                mViewPager.setCurrentItem(1);
            }
        });

        mTextPrevius.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing that field's
     * message and returning false. The purchase date must be set, because Calendar.setTime reads
     * it.
     */
    private boolean checkCompraGanado() {
        CompraGanado compraGanado = mFragment1.getPartialCompraGanado();
        if (compraGanado.getValorKilo() == null) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_VALOR_KILO_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(compraGanado.getResponsableCompra())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_RESPONSABLE_COMPRA_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(compraGanado.getNumeroGuiaTransporte())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_GUIA_TRANSPORTE_OBLIGATORIO));
            return false;
        }
        if (StringUtils.isEmpty(compraGanado.getLugarCompra())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_LUGAR_COMPRA_OBLIGATORIO));
            return false;
        }

        if (StringUtils.isEmpty(compraGanado.getLugarCompra())) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_LUGAR_COMPRA_OBLIGATORIO));
            return false;
        }
        // The comparison uses the current moment, time included. Example: at 10:00 a date of today
        // 15:00 counts as future and is rejected, while today 09:00 passes.
        Calendar today = Calendar.getInstance();
        Calendar fechaMovimiento = Calendar.getInstance();
        fechaMovimiento.setTime(compraGanado.getFecha());

        if (fechaMovimiento.after(today)) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            return false;
        }
        return true;
    }

    /**
     * With no second fragment or an empty animal list, the button is hidden so nothing can be
     * saved. Otherwise the label reads Comprar for a new purchase or Modificar for an edit, and
     * the save listener is installed.
     */
    public void checkNextSaveButtonState() {
        if (mFragment2 == null || mFragment2.getAnimals() == null || mFragment2.getAnimals().size() <= 0) {
            mTextNextSave.setVisibility(View.INVISIBLE);
        } else {
            mTextNextSave.setText(I18nUtils.getTranslatedResource(getCompraGanado() == null ? R.string.TR_COMPRAR : R.string.TR_MODIFICAR));
            mTextNextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextNextSave.setVisibility(View.VISIBLE);
            mTextNextSave.setOnClickListener(view -> {
                // General write permission is checked first. Ownership of the current farm is then
                // required only when editing an existing purchase.
                if (!PermissionManager.getInstance().canAddOrModifyData()) {
                    showActionNotAllowedDialog();
                } else if (getIntent().hasExtra(EXTRA_COPRA_GANADO_ID)
                        && (UserTable.getCurrentUser() == null || !UserTable.getCurrentUser().getIsOwnerOfCurrentFarm())) {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                } else {
                    CompraGanado comanProduccionMasiva = mFragment1.getPartialCompraGanado();
                    CompraGanado compraOriginal = getCompraGanado();
                    if (compraOriginal != null) {
                        // Reusing the original oid makes the save below update the stored purchase
                        // instead of creating a second one.
                        comanProduccionMasiva.setOid(compraOriginal.getOid());
                        comanProduccionMasiva.linkIfExists();
                    }
                    // The purchase is saved before the loop, so each animal is linked to a stored
                    // purchase. It is saved again after the animals have been added to it.
                    comanProduccionMasiva.save();
                    // Collects the oid of each saved animal, read after its saveAnimal call, so
                    // that original animals missing from the new list can be found.
                    Set<Long> animalsGenerated = new HashSet<>();

                    for (Animal animal : mFragment2.getAnimals()) {
                        animal.setCompraGanado(comanProduccionMasiva);
                        AnimalManager.getInstance().saveAnimal(animal, false, comanProduccionMasiva.getFecha());
                        comanProduccionMasiva.addAnimal(animal);
                        animalsGenerated.add(animal.getOid());
                    }

                    // Animals of the original purchase that are no longer in the list are removed
                    if (compraOriginal != null && compraOriginal.getAnimales() != null) {
                        for (Animal animalOriginal : compraOriginal.getAnimales()) {
                            // Example: the original purchase had animals 1, 2 and 3, and the list
                            // now saves 1 and 3, so only animal 2 is soft-deleted.
                            if (!animalsGenerated.contains(animalOriginal.getOid())) {
                                animalOriginal.softDelete();
                            }
                        }
                    }

                    comanProduccionMasiva.save();

                    // Synchronization is started and success feedback is given before the activity
                    // closes, and only on the successful save path.
                    launchManualSynchronization();
                    Feedback.dataSuccess();
                    finish();
                }
            });
        }
    }

    /**
     * Returns null until initComponents has created the first fragment.
     */
    public CompraGanado getPartialCompraGanado() {
        if (mFragment1 != null) {
            return mFragment1.getPartialCompraGanado();
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_buy_cattle, menu);

        MenuItem itemRemove = menu.findItem(R.id.buy_cattle_item_remove);

        final CompraGanado compraGanado = getCompraGanado();
        // The remove item is shown only when an existing purchase was loaded, that is, in edit
        // mode.
        itemRemove.setVisible(compraGanado != null);

        itemRemove.setOnMenuItemClickListener(menuItem -> {
            // Only the owner of the current farm may delete. Anyone else gets a no-permission
            // dialog.
            if (UserTable.getCurrentUser() != null && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm()) {
                // The confirmation text is formatted with the number of animals in the purchase,
                // or 0 when the purchase or its list is missing.
                DialogUtils.showDialogWithListener(
                        this,
                        String.format(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_X_ANIMALES), compraGanado != null && compraGanado.getAnimales() != null ? compraGanado.getAnimales().size() : 0),
                        I18nUtils.getTranslatedResource(R.string.TR_AL_CONFIRMAR_LOS_ANIMALES_DESAPARECERA),
                        (dialog, which) -> {
                            // If the purchase has no animal list, confirming does nothing and the
                            // activity stays open. Otherwise every animal is soft-deleted before
                            // the purchase itself.
                            if (compraGanado != null && compraGanado.getAnimales() != null) {
                                for (Animal animal : compraGanado.getAnimales()) {
                                    animal.softDelete();
                                }

                                compraGanado.softDelete();
                                launchManualSynchronization();
                                Feedback.dataSuccess();
                                finish();
                            }
                        });

            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }

            // Returning false leaves the click unconsumed, so normal menu item handling can still
            // run.
            return false;
        });

        return true;
    }
}
