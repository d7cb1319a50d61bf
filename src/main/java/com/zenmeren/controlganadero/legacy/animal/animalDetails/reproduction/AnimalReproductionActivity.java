/*
 * Shows the reproductive history of one animal, which is picked by the oid passed to start() after
 * a permission check. onCreate loads the animal, fills the toolbar and inflates one of two layouts
 * into a ViewStubCompat: a four-step timeline for growing animals, or tables of births,
 * inseminations, checks and transferred offspring for grown-up animals. Once that layout is
 * inflated, the overridden findViewById searches only inside it, so every later lookup reads from
 * the chosen layout. onResume reloads the animal from AnimalTable on each return to the screen,
 * then refreshes the calving date, the calving interval, the tables and the reproductive-state
 * row. The views found at creation and mSelectedAnimal are the state that these steps share.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.AnimalTableView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.ChequeoTableView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.HijosTransferidosTableView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.InseminacionesTableView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.PartosAbortosTableView;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.wrapper.Translation;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity que muestra el estado reproductivo y los partos, inseminaciones y chequeos de un animal.
 */
@CGLayoutResource(resourceId = R.layout.activity_animal_reproduction)
public class AnimalReproductionActivity extends CGanaderoBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key; its value is the animal's oid as a long, not the Animal object.
     */
    private static final String EXTRA_KEY_SELECTED_ANIMAL = "EXTRA_KEY_SELECTED_ANIMAL";
    /**
     * Alpha given to growing-timeline steps the animal has not reached yet.
     */
    private static final float UNREACHED_REPRODUCTION_STATE_ALPHA = 0.5f;

    /**
     * Root of the inflated stub layout; while it is non-null, findViewById looks only inside it.
     */
    private View mV_root;
    /**
     * Assigned only in the grown-up path, so it stays null for animals that were growing when the
     * screen was created.
     */
    private TextView mTv_animalReproductionState;
    /**
     * Assigned only in the grown-up path; hideInfoEmpty does nothing while it is null.
     */
    private ImageView mImg_noDataImage;
    /**
     * The four table fields are assigned only for grown-up females; for males and growing animals
     * they stay null, and refreshTableData skips them.
     */
    private AnimalTableView mPartosTableView;
    private AnimalTableView mInseminacionesTableView;
    private AnimalTableView mChequeoTableView;
    private AnimalTableView mHijosTransferidosTableView;

    /**
     * Null when the extra is missing or the lookup finds no row; most methods then return early
     * and leave the layout as it is.
     */
    private Animal mSelectedAnimal;

    /**
     * Opens the screen only when PermissionManager grants REPRODUCTION_ACTION for this animal;
     * otherwise nothing happens.
     */
    public static void start(Context context, Animal selectedAnimal) {
        if (PermissionManager.getInstance().grantActionAnimal(context, selectedAnimal, PermissionManager.Action.REPRODUCTION_ACTION)) {
            Intent newIntent = new Intent(context, AnimalReproductionActivity.class);
            newIntent.putExtra(EXTRA_KEY_SELECTED_ANIMAL, selectedAnimal.getOid());
            context.startActivity(newIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Long.MIN_VALUE is only the default if the extra cannot be read as a long; hasExtra has
        // already confirmed the key is present.
        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_ANIMAL)) {
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(EXTRA_KEY_SELECTED_ANIMAL, Long.MIN_VALUE));
        }

        // initToolbar runs before inflateLayout, so its lookup goes through the activity's own
        // hierarchy while mV_root is still null.
        initToolbar();

        inflateLayout();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no animal, onCreate inflated nothing, so there is nothing to refresh.
        if (mSelectedAnimal == null) {
            return;
        }

        //Reload the selected animal so the UI shows its current state
        mSelectedAnimal = AnimalTable.getById(mSelectedAnimal.getOid());
        // The animal may have been deleted while another screen was open; if so, the last rendered
        // values stay on screen.
        if (mSelectedAnimal == null) {
            return;
        }

        refreshReproductionStateAndDate();

        renderIntervalCalving();

        refreshTableData();

        renderReproductiveState();
    }

    /**
     * Fills the state text and one date field. If the animal has a next-calving date and its state
     * is either null or not a non-pregnant state, it shows that date with a day countdown,
     * labelled as next calving. Otherwise it uses the later of the first returned calf's birth
     * date and the last parto date, labelled as last calving. When neither exists, the label and
     * value are hidden.
     */
    private void refreshReproductionStateAndDate() {
        TextView tvGrownUpLastBirth = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_last_birth);
        TextView tvGrownUpLastBirthLabel = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_last_birth_label);
        // The state name is written only for grown-up animals, the only case in which
        // mTv_animalReproductionState is assigned.
        if (!mSelectedAnimal.isGrowing() && mSelectedAnimal.getEstadoReproductivo() != null) {
            mTv_animalReproductionState.setText(mSelectedAnimal.getEstadoReproductivo().getNombre());
        }

        EstadoReproductivo selectedAnimalReproductiveState = mSelectedAnimal.getEstadoReproductivo();
        PartoAnimal lastPartoAnimal = null;

        Date fechaProximoParto = mSelectedAnimal.getFechaProximoParto();
        // A null reproductive state does not block the next-calving case; only a state reporting
        // isNotPregnant does.
        final boolean proximoParto = fechaProximoParto != null && (selectedAnimalReproductiveState == null || !selectedAnimalReproductiveState.isNotPregnant());
        if (!proximoParto) {
            // The first calf in the returned list supplies the candidate date; an empty list
            // leaves the candidate null.
            List<Animal> listCrias = AnimalTable.getCurrent().findLastHijosMadreAnimal(mSelectedAnimal.getOid());
            if (listCrias.size() > 0) {
                fechaProximoParto = listCrias.get(0).getFechaNacimiento();
            }

            lastPartoAnimal = mSelectedAnimal.getLastParto();
            // The parto date replaces the candidate only when it is strictly later or there is no
            // candidate. For example, a calf born on day 60 and a parto on day 41 keep day 60; a
            // parto on day 70 would win.
            if (lastPartoAnimal != null && lastPartoAnimal.getFecha() != null && (fechaProximoParto == null || lastPartoAnimal.getFecha().getTime() > fechaProximoParto.getTime())) {
                fechaProximoParto = lastPartoAnimal.getFecha();
            }
        }

        if (fechaProximoParto != null) {
            // Formatting and parsing back keeps only the parts the numeric format holds, so the
            // countdown is measured from that reduced date.
            String fechaProximoPartoFormated = StaticResources.DATE_FORMAT_NUMERIC.format(fechaProximoParto);
            try {
                //Obtenemos fecha actual
                Date todayDate = new Date();

                //Convertimos en date la fecha formateada
                Date ultimaFechaParto = StaticResources.DATE_FORMAT_NUMERIC.parse(fechaProximoPartoFormated);

                //la diferencia entre la fecha de parto y la actual
                long diff = Math.abs(ultimaFechaParto.getTime() - todayDate.getTime());

                // Convertimos a días
                long dias = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                // Only the next-calving case gets the countdown; a last-calving date is shown
                // without it.
                if (proximoParto) {
                    fechaProximoPartoFormated += " (" + String.format(Translation.get(dias == 1 ? R.string.TR_COUNTDOWN_DAYS_ONE_NEXT : R.string.TR_COUNTDOWN_DAYS_MANY_NEXT), dias) + ")";
                }
            } catch (Exception e) {
                // If parsing fails, the failure is reported to Crashlytics and the plain formatted
                // date is still shown.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // The layout may not contain these views, so each one is null-checked before use.
            if (tvGrownUpLastBirth != null) {
                tvGrownUpLastBirth.setText(fechaProximoPartoFormated);
            }

            if (tvGrownUpLastBirthLabel != null) {
                tvGrownUpLastBirthLabel.setText(I18nUtils.getTranslatedResource(proximoParto ? R.string.TR_PROXIMO_PARTO : R.string.TR_ULTIMO_PARTO));
            }
        }

        //Hide labels and value If we don't have any info
        if (fechaProximoParto == null && lastPartoAnimal == null) {
            // These views are hidden here but never made visible again by this class, even if a
            // later resume finds a date.
            if (tvGrownUpLastBirthLabel != null) {
                tvGrownUpLastBirthLabel.setVisibility(View.GONE);
            }
            if (tvGrownUpLastBirth != null) {
                tvGrownUpLastBirth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the calving interval in days. A value of 0 counts as no data and hides both views.
     * Both views must exist in the current layout, or nothing changes.
     */
    private void renderIntervalCalving() {
        TextView tvLabel = (TextView) findViewById(R.id.textViewIntervalCalvingLabel);
        TextView tvValue = (TextView) findViewById(R.id.textViewIntervalCalvingValue);

        if (tvLabel == null || tvValue == null) {
            return;
        }

        int intervalCalving = mSelectedAnimal.getIntervalCalving();
        if (intervalCalving == 0) {
            tvLabel.setVisibility(View.GONE);
            tvValue.setVisibility(View.GONE);
            return;
        }

        tvLabel.setVisibility(View.VISIBLE);
        tvValue.setVisibility(View.VISIBLE);
        // TR_DIAS_PLACEHOLDER is used as a format string; the interval fills its placeholder.
        tvValue.setText(String.format(Translation.get(R.string.TR_DIAS_PLACEHOLDER), intervalCalving));
    }

    /**
     * Reloads each table that was set up at creation and lets it decide its own visibility.
     */
    private void refreshTableData() {

        if (mPartosTableView != null) {
            mPartosTableView.refreshData();
            mPartosTableView.showOnlyIfIsNecessary();
        }
        if (mInseminacionesTableView != null) {
            mInseminacionesTableView.refreshData();
            mInseminacionesTableView.showOnlyIfIsNecessary();
        }
        if (mChequeoTableView != null) {
            mChequeoTableView.refreshData();
            mChequeoTableView.showOnlyIfIsNecessary();
        }
        if (mHijosTransferidosTableView != null) {
            mHijosTransferidosTableView.refreshData();
            mHijosTransferidosTableView.showOnlyIfIsNecessary();
        }

        //Hide "empty" image if we have any data
        if (mPartosTableView != null &&
                mInseminacionesTableView != null &&
                mChequeoTableView != null &&
                mHijosTransferidosTableView != null &&
                mPartosTableView.size() + mInseminacionesTableView.size() + mChequeoTableView.size() + mHijosTransferidosTableView.size() > 0) {
            // Once hidden, the image is not shown again, even if later the tables are empty.
            hideInfoEmpty();
        }
    }

    /**
     * Puts the animal's name and primary code into the custom toolbar and turns on the up button,
     * which onOptionsItemSelected maps to back. It does nothing without an animal or a toolbar
     * view.
     */
    private void initToolbar() {
        if (mSelectedAnimal == null) {
            return;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.include_animal_reproduction_toolbar);
        if (toolbar == null) {
            return;
        }

        ((TextView) toolbar.findViewById(R.id.animal_general_data_text_toolbar_animal_name)).setText(mSelectedAnimal.getNombre());
        ((TextView) toolbar.findViewById(R.id.animal_general_data_text_toolbar_animal_code)).setText(mSelectedAnimal.getPrimaryCode());

        setSupportActionBar(toolbar);
        // The title is blanked because the toolbar's own text views already show the animal.
        setTitle("");
        setUpButton(true);
    }

    /**
     * Chooses and inflates the stub layout from the growth flag, then fills it for that case and
     * reports the matching screen to TrackerManager.
     */
    private void inflateLayout() {
        if (mSelectedAnimal == null) {
            return;
        }
        boolean isGrowing = mSelectedAnimal.isGrowing();
        boolean isMacho = mSelectedAnimal.getMacho();

        if (!isGrowing && !isMacho) {
            // This lookup runs before mV_root is set, so it searches the activity's hierarchy; the
            // add button is shown only for grown-up females.
            View fabView = findViewById(R.id.fab_animal_reproduction_grown_up_add);
            fabView.setVisibility(View.VISIBLE);
        }

        ViewStubCompat mainLayout = (ViewStubCompat) findViewById(R.id.vsc_animal_reproduction_main_layout);

        mainLayout.setLayoutResource(isGrowing ? R.layout.layout_animal_reproduction_growing : R.layout.layout_animal_reproduction_grown_up_one);
        // A ViewStubCompat can be inflated only once, so this happens only in onCreate; after this
        // line findViewById is limited to mV_root.
        mV_root = mainLayout.inflate();

        if (isGrowing) {
            initGrowingAnimal(isMacho);
            TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_ESTADO_PRODUCTIVO_INIT);
        } else {
            initGrownUpAnimal(isMacho);
            TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_ESTADO_REPRODUCTIVO_ANIMAL);
        }
    }

    /**
     * Both views are looked up before the sex-specific setup because hideInfoEmpty and
     * refreshReproductionStateAndDate rely on them.
     */
    private void initGrownUpAnimal(boolean isMacho) {
        mImg_noDataImage = (ImageView) findViewById(R.id.img_animal_reproduction_grown_up_caw);
        mTv_animalReproductionState = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_state);

        if (isMacho) {
            initMaleGrownUpAnimal();
        } else {
            initFemaleGrownUpAnimal();
        }
    }

    /**
     * Each table gets the animal and a limit of 3, then sets its own visibility from its data. The
     * no-data image is hidden when the four sizes add up to more than zero.
     */
    private void initFemaleGrownUpAnimal() {
        mPartosTableView = ((PartosAbortosTableView) findViewById(R.id.patv_animal_reproduction_partos_abortos));
        mPartosTableView.setAnimal(mSelectedAnimal);
        mPartosTableView.setLimite(3);
        mPartosTableView.showOnlyIfIsNecessary();

        mHijosTransferidosTableView = ((HijosTransferidosTableView) findViewById(R.id.patv_animal_reproduction_hijos_transferidos));
        mHijosTransferidosTableView.setAnimal(mSelectedAnimal);
        mHijosTransferidosTableView.setLimite(3);
        mHijosTransferidosTableView.showOnlyIfIsNecessary();

        mInseminacionesTableView = ((InseminacionesTableView) findViewById(R.id.itv_animal_reproduction_inseminaciones));
        mInseminacionesTableView.setAnimal(mSelectedAnimal);
        mInseminacionesTableView.setLimite(3);
        mInseminacionesTableView.showOnlyIfIsNecessary();

        mChequeoTableView = ((ChequeoTableView) findViewById(R.id.ctv_animal_reproduction_chequeos));
        mChequeoTableView.setAnimal(mSelectedAnimal);
        mChequeoTableView.setLimite(3);
        mChequeoTableView.showOnlyIfIsNecessary();

        if (mPartosTableView.size() + mInseminacionesTableView.size() + mChequeoTableView.size() + mHijosTransferidosTableView.size() > 0) {
            hideInfoEmpty();
        }
    }

    /**
     * For males, this hides the rows and tables that apply only to females. Inseminations are
     * shown only when the animal has some. This view is kept in a local variable, not
     * mInseminacionesTableView, so onResume does not refresh it.
     */
    private void initMaleGrownUpAnimal() {

        View row1 = findViewById(R.id.tr_animal_reproduction_row_1);
        row1.setVisibility(View.GONE);

        View tableRowReproductiveState = findViewById(R.id.tableRow_reproductiveState);
        tableRowReproductiveState.setVisibility(View.GONE);

        View partosTable = findViewById(R.id.patv_animal_reproduction_partos_abortos);
        partosTable.setVisibility(View.GONE);

        View chequeoType = findViewById(R.id.ctv_animal_reproduction_chequeos);
        chequeoType.setVisibility(View.GONE);

        InseminacionesTableView inseminacionesView = ((InseminacionesTableView) findViewById(R.id.itv_animal_reproduction_inseminaciones));

        // When the list is not empty, the table is given the animal and the no-data image is
        // hidden; an empty list hides the table itself.
        if (!mSelectedAnimal.getInseminacionesAnimal().isEmpty()) {
            inseminacionesView.setAnimal(mSelectedAnimal);
            hideInfoEmpty();
        } else {
            inseminacionesView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills four timeline steps with the states that match the animal's sex. Each step gets its
     * icon, name and the date on which the animal reached that state, but only when the state
     * exists in EstadoReproductivoTable. The animal's current state then decides which later steps
     * are dimmed and which step is shown as next.
     */
    private void initGrowingAnimal(boolean isMacho) {
        //STEP 1
        ImageView imageViewStep1 = (ImageView) findViewById(R.id.img_animal_reproduction_step_1);
        TextView textViewName1 = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_1);
        TextView textViewDate1 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_1);

        EstadoReproductivo erMamando = EstadoReproductivoTable.getCurrent().findOneByOid(isMacho ? EstadoReproductivo.TERNERO : EstadoReproductivo.TERNERA);
        if (erMamando != null) {
            PicassoManager.getInstance().loadImg(imageViewStep1, erMamando.getIcono());
            textViewName1.setText(erMamando.getNombre());
            // mSelectedAnimal is non-null here because inflateLayout returns early without an
            // animal.
            textViewDate1.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState(erMamando) : "");
        }

        //STEP 2
        View linearLayoutStep2 = findViewById(R.id.ll_animal_reproduction_step_2);
        ImageView imageViewStep2 = (ImageView) findViewById(R.id.img_animal_reproduction_step_2);
        TextView textViewName2 = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_2);
        TextView textViewDate2 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_2);

        EstadoReproductivo erDestetado = EstadoReproductivoTable.getCurrent().findOneByOid(isMacho ? EstadoReproductivo.DESTETADO : EstadoReproductivo.DESTETADA);
        if (erDestetado != null) {
            PicassoManager.getInstance().loadImg(imageViewStep2, erDestetado.getIcono());
            textViewName2.setText(erDestetado.getNombre());
            textViewDate2.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState(erDestetado) : "");
        }

        //STEP 3
        View linearLayoutStep3 = findViewById(R.id.ll_animal_reproduction_step_3);
        ImageView imageViewStep3 = (ImageView) findViewById(R.id.img_animal_reproduction_step_3);
        TextView textViewName3 = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_3);
        TextView textViewDate3 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_3);

        EstadoReproductivo erInicio = EstadoReproductivoTable.getCurrent().findOneByOid(isMacho ? EstadoReproductivo.NOVILLO : EstadoReproductivo.NOVILLA);
        if (erInicio != null) {
            PicassoManager.getInstance().loadImg(imageViewStep3, erInicio.getIcono());
            textViewName3.setText(erInicio.getNombre());
            textViewDate3.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState(erInicio) : "");
        }

        //STEP 4
        View linearLayoutStep4 = findViewById(R.id.ll_animal_reproduction_step_4);
        ImageView imageViewStep4 = (ImageView) findViewById(R.id.img_animal_reproduction_step_4);
        TextView textViewName4 = (TextView) findViewById(R.id.tv_animal_reproduction_name_step_4);
        TextView textViewDate4 = (TextView) findViewById(R.id.tv_animal_reproduction_date_step_4);

        EstadoReproductivo erApta = EstadoReproductivoTable.getCurrent().findOneByOid(isMacho ? EstadoReproductivo.TORO : EstadoReproductivo.VACIA);
        if (erApta != null) {
            PicassoManager.getInstance().loadImg(imageViewStep4, erApta.getIcono());
            textViewName4.setText(erApta.getNombre());
            textViewDate4.setText(mSelectedAnimal != null ? mSelectedAnimal.getDateForReprodState(erApta) : "");
        }

        TextView textViewNextReproductionState = (TextView) findViewById(R.id.tv_animal_reproduction_next_step);
        TextView textViewNextReproductionDate = (TextView) findViewById(R.id.tv_animal_reproduction_next_step_date);

        //Render next step information
        EstadoReproductivo currentState = mSelectedAnimal.getEstadoReproductivo() != null ? mSelectedAnimal.getEstadoReproductivo() : erMamando;
        // Each branch needs the current step and the next one to exist. For example, a current
        // state that equals erDestetado shows the step-2 number, dims steps 3 and 4, and names
        // erInicio as next with the step-3 date. A state that matches none of the first three
        // steps dims nothing and leaves the next-step views as they are.
        if (currentState != null && erMamando != null && currentState.getOid().equals(erMamando.getOid()) && erDestetado != null) {

            linearLayoutStep2.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            linearLayoutStep3.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            linearLayoutStep4.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            textViewNextReproductionState.setText(erDestetado.getNombre());
            // The next-step date copies the text already set on that step's date view, so both
            // views always show the same value.
            textViewNextReproductionDate.setText(textViewDate2.getText());

        } else if (currentState != null && erDestetado != null && currentState.getOid().equals(erDestetado.getOid()) && erInicio != null) {

            findViewById(R.id.tv_animal_reproduction_step_2_num).setVisibility(View.VISIBLE);
            linearLayoutStep3.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            linearLayoutStep4.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            textViewNextReproductionState.setText(erInicio.getNombre());
            textViewNextReproductionDate.setText(textViewDate3.getText());

        } else if (currentState != null && erInicio != null && currentState.getOid().equals(erInicio.getOid()) && erApta != null) {

            findViewById(R.id.tv_animal_reproduction_step_2_num).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_animal_reproduction_step_3_num).setVisibility(View.VISIBLE);
            linearLayoutStep4.setAlpha(UNREACHED_REPRODUCTION_STATE_ALPHA);
            textViewNextReproductionState.setText(erApta.getNombre());
            textViewNextReproductionDate.setText(textViewDate4.getText());
        }
    }

    /**
     * For grown-up females, the row shows open days for VACIA, VACIA_ORRA and PARA_CHEQUEO, or
     * gestation days for CARGADA. For growing animals and males the row is hidden. Any other state
     * leaves the row as the layout defines it.
     */
    public void renderReproductiveState() {

        final int tableRowId = R.id.tableRow_reproductiveState;
        final int textViewLabelId = R.id.textViewReproductiveStateLabel;
        final int textViewValueId = R.id.textViewReproductiveStateValue;
        TableRow tableRow = (TableRow) findViewById(tableRowId);
        TextView textViewLabel = (TextView) findViewById(textViewLabelId);
        TextView textViewValue = (TextView) findViewById(textViewValueId);

        // The row exists only in the grown-up layout, so this returns early for growing animals
        // before reading the flags.
        if (mSelectedAnimal == null || tableRow == null || textViewLabel == null || textViewValue == null) {
            return;
        }

        boolean isGrowing = mSelectedAnimal.isGrowing();
        boolean isMacho = mSelectedAnimal.getMacho();

        if (mSelectedAnimal == null || isGrowing || isMacho) {
            tableRow.setVisibility(View.GONE);
            return;
        }

        if (mSelectedAnimal.getEstadoReproductivo() == null) {
            return;
        }
        long oidReproductiveState = mSelectedAnimal.getEstadoReproductivo().getOid();

        if (oidReproductiveState == EstadoReproductivo.VACIA ||
                oidReproductiveState == EstadoReproductivo.VACIA_ORRA ||
                oidReproductiveState == EstadoReproductivo.PARA_CHEQUEO) {
            int diasAbiertos = mSelectedAnimal.getNumeroDiasAbiertos();
            textViewLabel.setText(Translation.get(R.string.TR_DIAS_ABIERTOS));
            textViewValue.setText(Integer.toString(diasAbiertos));
            // Zero open days hides the label and value, but the row itself stays visible.
            if (diasAbiertos == 0) {
                textViewLabel.setVisibility(View.GONE);
                textViewValue.setVisibility(View.GONE);
            }
        }
        // This is a separate if, not an else; the state constants are compared one by one, so at
        // most one of the two blocks sets the text.
        if (oidReproductiveState == EstadoReproductivo.CARGADA) {
            textViewLabel.setText(Translation.get(R.string.TR_DIAS_GESTACION));
            textViewValue.setText(Integer.toString(mSelectedAnimal.getNumeroDiasGestacion()));
        }
    }

    @Override
    public void onClick(View view) {
        // The click is handled inside the callback passed to
        // SubscriptionValidation.validateSubscriptionAction; only the add button opens
        // AddNewReproductionItemActivity, with the current animal's oid.
        SubscriptionValidation.validateSubscriptionAction(this, () -> {
            if (view.getId() == R.id.fab_animal_reproduction_grown_up_add) {
                AddNewReproductionItemActivity.start(AnimalReproductionActivity.this, mSelectedAnimal.getOid());
            }

            return null;
        });
    }

    /**
     * Gives the absolute whole days between a parto date and now, truncated, or an empty string
     * below one day. For example, 3.5 days in either direction gives "3".
     */
    private String getDaysUntilNow(PartoAnimal pa) {
        Date fecha = pa.getFecha();
        long diff = (System.currentTimeMillis() - fecha.getTime());
        long days = (TimeUnit.MILLISECONDS.toDays(Math.abs(diff)));

        if (days != 0) {
            return String.valueOf(days);
        }
        return "";
    }

    /**
     * Metodo que oculta la imagen "no hay datos" cuando exista alguno.
     */
    private void hideInfoEmpty() {
        // Checking visibility first skips the second lookup after the image is already hidden; the
        // no-data text is hidden together with the image.
        if (mImg_noDataImage != null && mImg_noDataImage.getVisibility() != View.GONE) {
            mImg_noDataImage.setVisibility(View.GONE);
            TextView view = (TextView) findViewById(R.id.tv_animal_reproduction_grown_up_no_data);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up button (android.R.id.home) acts like the back button; every other item
        // goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * After inflation, lookups search only the inflated stub layout, so the same ids resolve
     * there. Views outside that layout must be looked up before inflateLayout sets mV_root.
     */
    @Override
    public View findViewById(int id) {
        if (mV_root != null) {
            return mV_root.findViewById(id);
        } else {
            return super.findViewById(id);
        }
    }
}
