/*
 * Shows one animal's veterinary summary screen. It reads the animal's oid from the launching
 * intent and reloads the animal from AnimalTable. It colors the collapsing toolbar by health
 * status, fills a status card from the newest treatment or mastitis record, and feeds three
 * AnimalTableView lists, each given a limit of 3. onCreate binds the views and the floating button
 * once. onResume reloads the animal, header, card, tables and toolbar every time the screen comes
 * back, then shows either the data container or the empty container depending on the three table
 * sizes. The floating button opens CreateVeterinaryDataActivity for a result, and an OK result
 * closes this screen as well.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.views.AnimalTableView;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.EstadoSalud;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

@CGLayoutResource(resourceId = R.layout.activity_animal_veterinary_data)
public class AnimalVeterinaryDataActivity extends CGanaderoBaseActivity {

    /**
     * Intent extra key carrying the animal's oid as a long; CreateVeterinaryDataActivity uses a
     * private key with the same string value for its own extra.
     */
    public static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    /**
     * Limit handed to each of the three AnimalTableViews through setLimite in initDataTables.
     */
    private static final int CONST_LIMITE = 3;
    private Animal animal;
    private Handler mHandler;
    private Toolbar mToolbar;
    private TextView mTextToolbarAnimalName, mTextToolbarAnimalCode, mTextToolbarTreatmentDays, mTextToolbarAnimalHealth;
    private AnimalTableView mTratamientos, mMastitis, mVacunas;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private FloatingActionButton mFloatingButton;
    private LinearLayout mLayoutTarget;
    private I18nTextView mTvCardTitle, mTvCardDate, mTvCardLine1, mTvCardLine2, mTvCardLine3;
    private ImageView mImageViewCard;
    private ViewGroup mContainerData, mContainerEmpty;
    /**
     * Keeps the "animal does not exist" dialog from stacking up, since initArgs runs in onCreate
     * and again on every onResume; once set, later failed lookups show nothing.
     */
    private boolean mNotFoundDialogShown;


    /**
     * Launches only when PermissionManager grants VETERINARY_ACTION for this animal, and otherwise
     * does nothing. Only the oid travels in the intent, and the screen looks the animal up again
     * from AnimalTable.
     */
    public static void start(Context context, Animal animal) {
        if (PermissionManager.getInstance().grantActionAnimal(context, animal, PermissionManager.Action.VETERINARY_ACTION)) {
            Intent startActivityIntent = new Intent(context, AnimalVeterinaryDataActivity.class);
            startActivityIntent.putExtra(AnimalVeterinaryDataActivity.ARGS_ANIMAL_ID, animal.getOid());
            context.startActivity(startActivityIntent);
        }
    }

    /**
     * Back and the toolbar home arrow both just finish this activity, returning to whatever
     * launched it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Order matters: initComponents must find the views before initButtons attaches the click
     * listener and initToolbar styles the toolbar and collapsing layout. initArgs runs here so a
     * missing animal is reported as soon as the screen opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initButtons();
        initArgs();
        initToolbar();
    }

    /**
     * Data is reloaded and bound before super.onResume. Example: 0 treatments, 0 mastitis and 1
     * vaccine sum to 1, so the data container shows; only a total of 0 shows the empty container
     * instead.
     */
    @Override
    public void onResume() {
        initArgs();
        initData();
        initDataTables();
        initToolbar();
        super.onResume();
        if (mTratamientos.size() + mMastitis.size() + mVacunas.size() > 0) {
            mContainerData.setVisibility(View.VISIBLE);
            mContainerEmpty.setVisibility(View.GONE);
        } else {
            mContainerEmpty.setVisibility(View.VISIBLE);
            mContainerData.setVisibility(View.GONE);
        }
    }

    /**
     * A missing extra yields Long.MIN_VALUE as the oid to search for. When the lookup returns
     * null, a dialog is shown whose accept button finishes the activity; the rest of onResume
     * still runs with a null animal.
     */
    private void initArgs() {
        animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (animal == null && !mNotFoundDialogShown) {
            mNotFoundDialogShown = true;
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> AnimalVeterinaryDataActivity.this.finish()).show();
        }
    }

    /**
     * The animal passed to each table may be null if the lookup failed; the three tables get the
     * same animal and limit, then each has showOnlyIfIsNecessary called on it.
     */
    private void initDataTables() {
        mTratamientos.setAnimal(animal);
        mTratamientos.setLimite(CONST_LIMITE);
        mTratamientos.showOnlyIfIsNecessary();

        mVacunas.setAnimal(animal);
        mVacunas.setLimite(CONST_LIMITE);
        mVacunas.showOnlyIfIsNecessary();

        mMastitis.setAnimal(animal);
        mMastitis.setLimite(CONST_LIMITE);
        mMastitis.showOnlyIfIsNecessary();
    }

    /**
     * The handler is created here but not used elsewhere in this class. The status card starts
     * hidden; initData shows it only for the in-treatment and mastitis states.
     */
    private void initComponents() {
        mHandler = new Handler();

        mTextToolbarAnimalName = (TextView) findViewById(R.id.animal_veterinary_data_text_toolbar_animal_name);
        mTextToolbarAnimalCode = (TextView) findViewById(R.id.animal_veterinary_data_text_toolbar_animal_code);
        mTextToolbarAnimalHealth = (TextView) findViewById(R.id.animal_veterinary_data_health_status);
        mFloatingButton = (FloatingActionButton) findViewById(R.id.animal_veterinary_data_fb);
        mToolbar = (Toolbar) findViewById(R.id.animal_veterinary_data_toolbar);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.animal_veterinary_data_collapsing_toolbar_layout);
        mTextToolbarTreatmentDays = (TextView) findViewById(R.id.animal_veterinary_data_dias_tratamiento);
        mTratamientos = (AnimalTableView) findViewById(R.id.atv_veterinary_data_treatment);
        mVacunas = (AnimalTableView) findViewById(R.id.atv_veterinary_data_vaccine);
        mMastitis = (AnimalTableView) findViewById(R.id.atv_veterinary_data_mastitis);
        mImageViewCard = (ImageView) findViewById(R.id.iv_treatment_card);
        mTvCardTitle = (I18nTextView) findViewById(R.id.tv_title_card);
        mTvCardDate = (I18nTextView) findViewById(R.id.tv_date_card);
        mTvCardLine1 = (I18nTextView) findViewById(R.id.tv_line1_card);
        mTvCardLine2 = (I18nTextView) findViewById(R.id.tv_line2_card);
        mTvCardLine3 = (I18nTextView) findViewById(R.id.tv_line3_card);
        mLayoutTarget = (LinearLayout) findViewById(R.id.container_ficha_treatment);
        // Hidden by default, so a healthy animal or an animal with no health status never shows
        // the card.
        mLayoutTarget.setVisibility(View.GONE);

        mContainerData = findViewById(R.id.container_animal_veterinary_data_data);
        mContainerEmpty = findViewById(R.id.container_animal_veterinary_data_empty);
    }

    /**
     * The animal is fetched again instead of reusing the field from initArgs. A missing animal, a
     * null status or the healthy state get the primary colors; any other status gets the red set.
     * Both branches clear translucent status and let the window draw the system bar background.
     */
    private void initToolbar() {
        animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);

        // The checks short-circuit left to right, so getEstadoSalud().getOid() is only reached
        // with a non-null status. Long.equals against a boxed Long compares values, not
        // references.
        if (animal == null || animal.getEstadoSalud() == null || animal.getEstadoSalud().getOid().equals(Long.valueOf(EstadoSalud.ID_VACA_SANA))) {
            mCollapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.primary));
            mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.primary));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.primary));
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lollipop and later can tint the status bar with the darker shade; older versions get
            // a fullscreen window instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_dark));
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            // Non-healthy states, including in-treatment and mastitis, use the red toolbar and
            // scrim with a darker red status bar.
            mCollapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_ED3F41));
            mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.color_ED3F41));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.color_ED3F41));
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_B71C1C));
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Does nothing when the animal is not found, leaving the header texts as they were. A null
     * health status also leaves the card visibility unchanged, so it keeps the GONE state set in
     * initComponents.
     */
    private void initData() {
        animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (animal != null) {
            mTextToolbarAnimalName.setText(animal.getNombre() == null ? "" : animal.getNombre());
            mTextToolbarAnimalCode.setText(animal.getCodigo());
            // Cleared on every load; only the mastitis branch below fills it again, so a value
            // from an earlier mastitis state cannot linger.
            mTextToolbarTreatmentDays.setText("");

            if (animal.getEstadoSalud() != null) {
                mTextToolbarAnimalHealth.setText(animal.getEstadoSalud().getNombre());

                if (animal.getEstadoSalud().getOid().equals(Long.valueOf(EstadoSalud.ID_EN_TRATAMIENTO))) {//tratado
                    mLayoutTarget.setVisibility(View.VISIBLE);

                    // Filters treatments by this animal's oid, orders them on the date column with
                    // the flag false, and caps the result at one row, so at most one record feeds
                    // the card.
                    Criteria criteria = new Criteria(TratamientoAnimalTable.getCurrent());
                    criteria.addWhereEquals(TratamientoAnimalTable.getCurrent().columnAnimalId, animal.getOid());
                    criteria.setOrderBy(TratamientoAnimalTable.getCurrent().columnFecha, false);
                    criteria.addLimit(1);
                    ArrayList<TratamientoAnimal> tratamientoAnimals = TratamientoAnimalTable.getCurrent().findWithCriteria(criteria);
                    // With no treatment rows the date and line texts keep whatever they held
                    // before, while the icon and title below are still set.
                    if (tratamientoAnimals.size() != 0) {
                        mTvCardDate.setText(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(tratamientoAnimals.get(0).getFecha()));
                        mTvCardLine1.setText(tratamientoAnimals.get(0).getDiagnostico());
                        mTvCardLine2.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TRATAMIENTO_DIAS_PLACEHOLDER), tratamientoAnimals.get(0).getDiasTratamiento()));
                        mTvCardLine3.setText(StringUtils.getStringNullSafe(tratamientoAnimals.get(0).getTratamiento()));
                    }
                    mImageViewCard.setImageDrawable(getResources().getDrawable(R.drawable.ic_veterinary_data_treatment));
                    mTvCardTitle.setText(I18nUtils.getTranslatedResource(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO)));

                } else if (animal.getEstadoSalud().getOid().equals(Long.valueOf(EstadoSalud.MASTITIS))) {//mastitis
                    mLayoutTarget.setVisibility(View.VISIBLE);
                    // Requests at most one latest mastitis record for this animal through the
                    // table's own helper.
                    ArrayList<MastitisAnimal> mastitisAnimals = MastitisAnimalTable.getCurrent().getLastMastitis(animal, 1);
                    // Same empty-list rule as the treatment branch: the header days label and the
                    // card lines are only written when a record exists.
                    if (mastitisAnimals.size() != 0) {
                        // Only the mastitis branch fills the treatment-days label in the toolbar.
                        mTextToolbarTreatmentDays.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER), mastitisAnimals.get(0).getDiasTratamiento()));
                        mTvCardDate.setText(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(mastitisAnimals.get(0).getFecha()));
                        mTvCardLine1.setText(mastitisAnimals.get(0).getInfectadas());
                        mTvCardLine2.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TRATAMIENTO_DIAS_PLACEHOLDER), mastitisAnimals.get(0).getDiasTratamiento()));
                        mTvCardLine3.setText(StringUtils.getStringNullSafe(mastitisAnimals.get(0).getDescripcionTratamiento()));
                    }
                    mImageViewCard.setImageDrawable(getResources().getDrawable(R.drawable.ic_mastitis_card));
                    mTvCardTitle.setText(I18nUtils.getTranslatedResource(I18nUtils.getTranslatedResource(R.string.TR_MASTITIS)));
                } else {
                    // Any other status, such as a healthy animal, hides the card.
                    mLayoutTarget.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses the animal field last loaded by initData or initToolbar. Without add/modify permission,
     * the base class's not-allowed dialog is shown instead of the create screen.
     */
    private void initButtons() {
        mFloatingButton.setOnClickListener((exView) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
            } else {
                CreateVeterinaryDataActivity.startActivityForResult(getContext(), animal);
            }
        });
    }

    /**
     * The create screen returns RESULT_OK after a successful deceased-animal flow; this screen
     * then closes too, rather than showing the animal again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CreateVeterinaryDataActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
