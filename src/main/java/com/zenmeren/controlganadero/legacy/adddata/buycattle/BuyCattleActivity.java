/*
 * Runs a two-page pager for recording or editing a cattle purchase: fragment 1 gathers the
 * purchase details and fragment 2 gathers the animals. One bottom button acts as "next" on page
 * one, gated by checkCompraGanado, and as buy or modify on page two, set up by
 * checkNextSaveButtonState. That handler saves the purchase and each animal, soft-deletes animals
 * dropped during an edit, starts a sync and closes the screen. An optional purchase id extra
 * switches to edit mode: both fragments receive it, getCompraGanado reloads the stored record, and
 * the options menu shows a delete item.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle;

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
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.CompraGanado;
import com.zenmeren.controlganadero.legacy.model.CompraGanadoTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.FragmentViewPagerAdapter;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

@CGLayoutResource(resourceId = R.layout.activity_add_massive_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_COMPRA_GANADO)
public class BuyCattleActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Intent extra key holding the primary key of an existing purchase; its presence is what marks
     * the screen as editing rather than creating.
     */
    private static final String EXTRA_COPRA_GANADO_ID = "EXTRA_COPRA_GANADO_ID";

    /**
     * Opens the screen for a new purchase, with no id extra.
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A null id leaves the extra out entirely, so hasExtra checks later see a new purchase.
     */
    public static void start(Context context, Long compraGanadoId) {
        Intent i = new Intent(context, BuyCattleActivity.class);
        if (compraGanadoId != null) {
            i.putExtra(EXTRA_COPRA_GANADO_ID, compraGanadoId);
        }
        context.startActivity(i);
    }

    private CircleIndicator mCircleIndicator;
    private BuyCattle1Fragment mFragment1;
    private BuyCattle2Fragment mFragment2;
    private FragmentViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TextView mTextPrevius;
    private TextView mTextNextSave;
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initComponents must run first because initButtons attaches listeners to the pager and
        // text views it looks up.
        initComponents();
        initButtons();
    }

    private void initComponents() {
        mHandler = new Handler();
        mViewPager = findViewById(R.id.vp_add_massive_milk_production);
        mCircleIndicator = findViewById(R.id.circleindicator_add_massive_milk_production);
        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());

        // Without the extra, both fragments receive Long.MIN_VALUE as the id argument.
        mFragment1 = BuyCattle1Fragment.newInstance(getIntent().getLongExtra(EXTRA_COPRA_GANADO_ID, Long.MIN_VALUE));
        mAdapter.addFragment(mFragment1);
        mFragment2 = BuyCattle2Fragment.newInstance(getIntent().getLongExtra(EXTRA_COPRA_GANADO_ID, Long.MIN_VALUE));
        mAdapter.addFragment(mFragment2);

        mViewPager.setAdapter(mAdapter);
        mCircleIndicator.setViewPager(mViewPager);
        mTextPrevius = findViewById(R.id.tv_add_milk_massive_production_previus);
        mTextNextSave = findViewById(R.id.tv_add_milk_massive_production_save);
    }

    /**
     * Reloads the edited purchase from the table on every call; it returns null when the extra is
     * absent or holds 0.
     */
    private CompraGanado getCompraGanado() {
        CompraGanado compraGanado = null;
        if (getIntent().hasExtra(EXTRA_COPRA_GANADO_ID)) {
            long id = getIntent().getLongExtra(EXTRA_COPRA_GANADO_ID, 0);
            if (id != 0) {
                compraGanado = (CompraGanado) CompraGanadoTable.getCurrent().findOneByPk(id);
            }
        }
        return compraGanado;
    }

    private void initButtons() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides "previous" and turns the button back into "next", replacing the
                // save handler that page 1 installed.
                if (position == 0) {
                    mTextPrevius.setVisibility(View.INVISIBLE);
                    mTextNextSave.setVisibility(View.VISIBLE);
                    mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mTextNextSave.setTextColor(getResources().getColor(R.color.button_000000a85_to_000000a50));
                    mTextNextSave.setOnClickListener(v -> {
                        // Moving forward only happens when the page-one fields pass validation.
                        if (checkCompraGanado()) {
                            mViewPager.setCurrentItem(1);
                        }
                    });

                } else {
                    // Page 1 always shows "previous"; the main button depends on whether fragment
                    // 2 holds any animals.
                    mTextPrevius.setVisibility(View.VISIBLE);
                    checkNextSaveButtonState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTextPrevius.setOnClickListener(v -> mViewPager.setCurrentItem(0));

        // onPageSelected is not fired for the page shown first, so the starting "next" handler is
        // installed here directly.
        mTextNextSave.setOnClickListener(v -> {
            if (checkCompraGanado()) {
                mViewPager.setCurrentItem(1);
            }
        });

        // The pager starts on page 0, where there is nothing to go back to.
        mTextPrevius.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks page-one fields in a fixed order and stops at the first failure, showing only that
     * dialog; for example, a null value per kilo reports that and skips the other checks.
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

        // Calendar.after compares full timestamps, so a date set to later today is rejected as
        // future, not only dates on later days.
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTime(compraGanado.getFecha());
        if (date.after(today)) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            return false;
        }

        return true;
    }

    /**
     * Shows the save button only when fragment 2 holds at least one animal, labelled "buy" for a
     * new purchase and "modify" when a stored one was loaded; zero animals or a null list hides
     * it.
     */
    public void checkNextSaveButtonState() {
        if (mFragment2 != null && mFragment2.getAnimals() != null && mFragment2.getAnimals().size() > 0) {
            mTextNextSave.setText(I18nUtils.getTranslatedResource(getCompraGanado() == null ? R.string.TR_COMPRAR : R.string.TR_MODIFICAR));
            mTextNextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextNextSave.setVisibility(View.VISIBLE);
            mTextNextSave.setOnClickListener(v -> {
                // The general add/modify permission is checked first; the farm-owner check applies
                // only when an existing purchase is being edited.
                if (!PermissionManager.getInstance().canAddOrModifyData()) {
                    showActionNotAllowedDialog();
                } else if (getIntent().hasExtra(EXTRA_COPRA_GANADO_ID)
                        && (UserTable.getCurrentUser() == null || !UserTable.getCurrentUser().getIsOwnerOfCurrentFarm())) {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                } else {
                    // A fresh object is built from the page-one fields each time the button is
                    // pressed.
                    CompraGanado compraGanado = mFragment1.getPartialCompraGanado();
                    final CompraGanado oldCompraGanado = getCompraGanado();

                    // When editing, the stored oid is carried over onto the new object before
                    // saving.
                    if (oldCompraGanado != null) {
                        compraGanado.setOid(oldCompraGanado.getOid());
                        compraGanado.linkIfExists();
                    }

                    // The purchase is saved before the animals reference it and again after they
                    // are all attached through addAnimal.
                    compraGanado.save();
                    // Oids of the animals kept in this save, used below to spot animals removed
                    // from the edited purchase.
                    Set<Long> animals = new HashSet<>();
                    for (Animal a : mFragment2.getAnimals()) {
                        a.setCompraGanado(compraGanado);
                        // Each animal is saved with the purchase date passed as its date.
                        AnimalManager.getInstance().saveAnimal(a, false, compraGanado.getFecha());
                        compraGanado.addAnimal(a);
                        animals.add(a.getOid());
                    }

                    // Animals removed from the purchase while editing are soft-deleted
                    if (oldCompraGanado != null && oldCompraGanado.getAnimales() != null) {
                        for (Animal a : oldCompraGanado.getAnimales()) {
                            if (!animals.contains(a.getOid())) {
                                a.softDelete();
                            }
                        }
                    }

                    compraGanado.save();

                    // Synchronization runs only after the purchase, animals and soft-deletes are
                    // all written.
                    launchManualSynchronization();

                    Feedback.dataSuccess();
                    finish();
                }
            });
        } else {
            mTextNextSave.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Exposes the current page-one data; returns null before fragment 1 exists.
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

        MenuItem delete = menu.findItem(R.id.buy_cattle_item_remove);
        final CompraGanado compraGanado = getCompraGanado();
        // Delete is offered only in edit mode, when a stored purchase was found.
        delete.setVisible(compraGanado != null);

        delete.setOnMenuItemClickListener(item -> {
            // Only the current farm's owner may delete; everyone else gets the no-permission
            // dialog.
            if (UserTable.getCurrentUser() != null && UserTable.getCurrentUser().getIsOwnerOfCurrentFarm()) {
                DialogUtils.showDialogWithListener(this,
                        String.format(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_X_ANIMALES), compraGanado != null && compraGanado.getAnimales() != null ? compraGanado.getAnimales().size() : 0),
                        I18nUtils.getTranslatedResource(R.string.TR_AL_CONFIRMAR_LOS_ANIMALES_DESAPARECERA),
                        (dialog, which) -> {
                            // Animals are soft-deleted before the purchase itself.
                            if (compraGanado != null && compraGanado.getAnimales() != null) {
                                for (Animal a : compraGanado.getAnimales()) {
                                    a.softDelete();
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
            // Returning false leaves the click to the default menu handling as well.
            return false;
        });
        return true;
    }
}
