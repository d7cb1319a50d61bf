/*
 * Runs the form that creates a new animal, edits one passed in the intent, or starts the parto
 * flow with a fixed mother. onCreate binds the views, then sets up the toolbar, blurred
 * placeholder, photo manager, sex checks, spinners and listeners, and finally fills fields from
 * the intent extras. Father and mother are picked in SearchAnimalActivity and come back through
 * onActivityResult; only their ids are kept until save. Saving runs the permission check, then
 * field validation, then the farm's animal limit, then AnimalManager.saveAnimal and a manual
 * synchronization. The screen closes only when one of the synchronization listener callbacks
 * arrives, posted to the main thread through mHandler.
 */
package com.zenmeren.controlganadero.animal.createAnimal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.PhotoManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.custom.CGCheck;
import com.zenmeren.controlganadero.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.custom.CGSwitchText;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.PropositoAnimalTable;
import com.zenmeren.controlganadero.model.RazaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.CGPhotoManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

@CGLayoutResource(resourceId = R.layout.activity_create_animal)
public class CreateAnimalActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    /**
     * Request codes for the two parent searches, told apart in onActivityResult; every result also
     * goes to the photo manager before that switch.
     */
    public static final int REQ_CODE_SEARCH_FATHER = 4540;
    public static final int REQ_CODE_SEARCH_MOTHER = 4541;
    /**
     * Serves two roles: as the input extra it holds a Parcelable Animal to edit, and as the result
     * extra it holds the saved animal's oid as a long.
     */
    public static final String ARGS_ANIMAL = "ARGS_ANIMAL";
    /**
     * Private extras, so only the startForParto overloads can turn on the parto flow and fix the
     * mother.
     */
    private static final String EXTRA_IS_PARTO = "EXTRA_IS_PARTO";
    private static final String EXTRA_MOTHER_OID = "EXTRA_MOTHER_OID";

    private I18nMaterialEditText mInputBirthDate;
    private I18nMaterialEditText mInputFather;
    private I18nMaterialEditText mInputMother;

    private EditText mInputName;
    private EditText mInputLote;
    private EditText mInputCode;
    private EditText mInputHierro;
    private EditText mInputBirthWeight;
    private EditText mInputWeaningWeight;
    private EditText mInput12MonthWeight;

    private CGCheck mCheckMacho;
    private CGCheck mCheckHembra;
    private CGSwitchText mSwitchInFinca;
    private AppCompatSpinner mSpinnerRace;
    private AppCompatSpinner mSpinnerPurpose;
    private AppCompatSpinner mSpinnerReproductiveState;
    private ReproductiveStateAdapter mAdapterReproductiveState;
    private RaceAdapter mAdapterRace;
    private PurposeAdapter mAdapterPurpose;

    private CGPhotoManager mPhotoManager;
    private ImageView mImageBlurry;
    private ImageView mImagePhoto;
    private View mImageButtonPhoto;

    private TextView mButtonCreateAnimal;
    private ImageView mButtonClearMother;
    private ImageView mButtonClearFather;

    /**
     * Set in generateAnimalFromFields and read only there.
     */
    private boolean mEditSex;
    private boolean mIsParto;
    /**
     * Non-null only in edit mode. It decides whether the stored row is loaded or a new animal is
     * created, and whether code validation may skip the animal's own code.
     */
    private Long mAnimalId;
    /**
     * Null until a date is picked, loaded from the edited animal or set by the parto flow; the
     * parent searches refuse to open while it is null.
     */
    private Calendar mSelectedBirthDate;
    /**
     * Parent ids stay null when no parent is chosen or after clearing, which makes
     * generateAnimalFromFields store null parents.
     */
    private Long mSelectedMotherId;
    private Long mSelectedFatherId;
    /**
     * Local file path from the photo manager; when non-empty it replaces the animal's remote photo
     * on save.
     */
    private String mSelectedPhotoPath;
    /**
     * Created in onCreate on the main thread, so runnables posted from the synchronization
     * callbacks run on that thread and may touch views.
     */
    private Handler mHandler;
    private CGMiniAnimalDetails mDetailsFather;
    private CGMiniAnimalDetails mDetailsMother;

    /**
     * A null animal opens the screen in create mode; the toolbar title, the button text and the
     * limit check all depend on whether ARGS_ANIMAL is present.
     */
    public static void start(ResultCallbacksProvider resultCallbacksProvider, Animal animal, int requestCode) {
        Intent intent = new Intent(resultCallbacksProvider.getContext(), CreateAnimalActivity.class);
        if (animal != null)
            intent.putExtra(ARGS_ANIMAL, (Parcelable) animal);
        resultCallbacksProvider.startActivityForResult(intent, requestCode);
    }

    public static void start(ResultCallbacksProvider resultCallbacksProvider, int requestCode) {
        start(resultCallbacksProvider, null, requestCode);
    }

    /**
     * Uses startActivity rather than startActivityForResult, so no result reaches the caller; the
     * mother's oid is read back in initArgs.
     */
    public static void startForParto(Context context, Animal mother) {
        Intent intent = new Intent(context, CreateAnimalActivity.class);
        intent.putExtra(EXTRA_IS_PARTO, true);
        intent.putExtra(EXTRA_MOTHER_OID, mother.getOid());
        context.startActivity(intent);
    }

    /**
     * A non-null alias also puts the screen in edit mode. The mother from EXTRA_MOTHER_OID is set
     * after the alias fields, so it replaces any mother stored in the alias.
     */
    public static void startForParto(Context context, Animal alias, Animal mother) {
        Intent intent = new Intent(context, CreateAnimalActivity.class);
        intent.putExtra(EXTRA_IS_PARTO, true);
        if (alias != null)
            intent.putExtra(ARGS_ANIMAL, (Parcelable) alias);
        intent.putExtra(EXTRA_MOTHER_OID, mother.getOid());
        context.startActivity(intent);
    }

    /**
     * Reads the first AppInfo row, so at least one row must exist or get(0) throws. Pro users
     * compare the Pro limit against the farm count plus the argument. Everyone else compares
     * against the count plus one, ignoring the argument, using the Pro limit on a premium farm and
     * the normal limit otherwise. The comparison is strict. With a limit of 50 and 49 animals, a
     * Pro call with 0 gives 50 > 49, true. A non-Pro call gives 50 > 50, false.
     */
    public static boolean canCreateAnimal(int numberMoreIwantToCreate) {

        boolean canCreateAnimal = false;
        List<AppInfo> info = AppInfoTable.getCurrent().findAll();
        AppInfo appInfo = info.get(0);
        if (UserTable.getCurrentUser().isUserPro()) {
            if (appInfo.getNumeroMaximoAnimalesPro() > (AnimalTable.getCurrent().countAnimalsInFarm() + numberMoreIwantToCreate)) {
                canCreateAnimal = true;
            }
        } else {
            Finca finca = FincaTable.getSelectedFarm();
            // A farm that is missing or has a null premium flag is treated as not premium.
            if (finca == null || finca.getIsPremium() == null || !finca.getIsPremium()) {
                if (appInfo.getNumeroMaximoAnimales() > (AnimalTable.getCurrent().countAnimalsInFarm() + 1)) {
                    canCreateAnimal = true;
                }
            } else {
                if (appInfo.getNumeroMaximoAnimalesPro() > (AnimalTable.getCurrent().countAnimalsInFarm() + 1)) {
                    canCreateAnimal = true;
                }
            }

        }
        return canCreateAnimal;
    }

    /**
     * Checks whether one more animal fits, using an extra count of 0 for Pro users.
     */
    public static boolean canCreateAnimal(){
        return canCreateAnimal(0);
    }

    /**
     * The order matters. The views must be bound first. initChecks marks macho before initSpinners
     * builds the male reproductive-state list. The adapters must exist before initArgs selects
     * entries in them.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mHandler = new Handler();
        setSynchronizationPerformedListener(this);
        initComponents();
        initToolbar();
        initPlaceholderImage();
        initPhotoManager(savedInstance);
        initChecks();
        initSpinners();
        initButtons();
        initArgs();
    }

    /**
     * The title follows the presence of ARGS_ANIMAL, so both edit mode and the parto flow with an
     * alias show the edit title.
     */
    private void initToolbar() {
        if (getIntent().hasExtra(ARGS_ANIMAL)) {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_ANIMAL));
        } else {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_CREAR_ANIMAL));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_alpha_50_24dp);
    }

    /**
     * Fills the form from the intent. The sold and dead dialogs do not return early; the fields
     * are still filled and the activity finishes once the dialog is dismissed. Each field is
     * copied only when non-null, so layout defaults stay for missing values.
     */
    private void initArgs() {
        if (getIntent().hasExtra(ARGS_ANIMAL)) {
            final Animal animal = getIntent().getParcelableExtra(ARGS_ANIMAL);
            if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
                showDialogAnimalAlreadySoldAndFinishActivity();
            }
            if (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead()) {
                showDialogAnimalIsDeadAndFinishActivity();
            }
            if (animal.getOid() != null) {
                mAnimalId = animal.getOid();
            }
            if (animal.getNombre() != null) {
                mInputName.setText(animal.getNombre());
            }
            if (animal.getHierro() != null) {
                mInputHierro.setText(animal.getHierro());
            }
            if (animal.getLote() != null) {
                mInputLote.setText(animal.getLote());
            }
            if (animal.getCodigo() != null) {
                mInputCode.setText(animal.getCodigo());
            }
            if (animal.getRaza() != null) {
                // Selection goes through the adapters' getPosition, which is why initSpinners has
                // to run before this method.
                mSpinnerRace.setSelection(mAdapterRace.getPosition(animal.getRaza()));
            }
            if (animal.getPropositoAnimal() != null) {
                mSpinnerPurpose.setSelection(mAdapterPurpose.getPosition(animal.getPropositoAnimal()));
            }
            if (animal.getFechaNacimiento() != null) {
                mSelectedBirthDate = createCalendarFrom(animal.getFechaNacimiento());
                updateBirthDate(mSelectedBirthDate);
            }
            if (animal.getPadre() != null) {
                setFather(animal.getPadre());
            }
            if (animal.getMadre() != null) {
                setMother(animal.getMadre());
            }
            if (animal.getPesoNacer() != null) {
                mInputBirthWeight.setText(String.valueOf(animal.getPesoNacer()));
            }
            if (animal.getPesoDestete() != null) {
                mInputWeaningWeight.setText(String.valueOf(animal.getPesoDestete()));
            }
            if (animal.getPeso12Meses() != null) {
                mInput12MonthWeight.setText(String.valueOf(animal.getPeso12Meses()));
            }
            if (!StringUtils.isEmpty(animal.getFoto())) {
                PicassoManager.getInstance().loadImgCrop(mImagePhoto, animal.getFoto());
            }
            // Exactly one of the two checks is set here, overriding the macho default from
            // initChecks.
            if (animal.getMacho()) {
                mCheckMacho.setChecked(true);
            } else {
                mCheckHembra.setChecked(true);
            }
            mSwitchInFinca.setChecked(Boolean.TRUE.equals(animal.getInFinca()));
            mButtonCreateAnimal.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR_CAMBIOS));

            // Only a manually set state is selected; otherwise the spinner keeps the first entry
            // chosen when it was built.
            if(Boolean.TRUE.equals(animal.getManualReproductiveState())){
                mSpinnerReproductiveState.setSelection(mAdapterReproductiveState.getPosition(animal.getEstadoReproductivo()));
            }
        }

        // Parto setup comes after the edit fields, so the fixed mother and today's date win over
        // values from an alias.
        mIsParto = getIntent().getBooleanExtra(EXTRA_IS_PARTO, false);
        // The -1 default is never used because hasExtra guards the read.
        if(getIntent().hasExtra(EXTRA_MOTHER_OID)) {
            long motherId = getIntent().getLongExtra(EXTRA_MOTHER_OID, -1);
            setMother(AnimalTable.getById(motherId));
        }
        if(mIsParto) {
            // Hides the clear button even when an earlier setMother call from the alias fields
            // showed it, since mIsParto was still false at that point.
            mButtonClearMother.setVisibility(View.GONE);
            // The field shows the translated "today" label instead of a formatted date. It is
            // non-empty, so validation accepts it.
            mInputBirthDate.setText(I18nUtils.getTranslatedResource(R.string.TR_HOY));
            mSelectedBirthDate = Calendar.getInstance();
        }
    }

    /**
     * Pressing the button or dismissing the dialog any other way reaches the dismiss listener,
     * which finishes the activity.
     */
    private void showDialogAnimalIsDeadAndFinishActivity() {
        new AlertDialog.Builder(this)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_EDITAR_UN_ANIMAL_FALLECIDO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    private void showDialogAnimalAlreadySoldAndFinishActivity() {
        new AlertDialog.Builder(this)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_EDITAR_UN_ANIMAL_QUE_YA_HA_SIDO_VENDIDO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    /**
     * Shows the mother and keeps her oid for save and for date validation. In the parto flow the
     * clear button stays hidden so the fixed mother cannot be removed.
     */
    private void setMother(Animal animal) {
        mInputMother.setText(animal.getNombre());
        mDetailsMother.setAnimal(animal);
        mDetailsMother.setVisibility(View.VISIBLE);
        mSelectedMotherId = animal.getOid();
        if(!mIsParto) {
            mButtonClearMother.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the mother, the father can always be cleared.
     */
    private void setFather(Animal animal) {
        mInputFather.setText(animal.getNombre());
        mDetailsFather.setAnimal(animal);
        mDetailsFather.setVisibility(View.VISIBLE);
        mSelectedFatherId = animal.getOid();
        mButtonClearFather.setVisibility(View.VISIBLE);
    }

    @NonNull
    private Calendar createCalendarFrom(Date fechaNacimiento) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fechaNacimiento);
        return calendar;
    }

    /**
     * The blurred background is built from a bundled drawable before any animal photo is loaded.
     */
    private void initPlaceholderImage() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_photo_cow_black_and_white);
        setBlurryImage(bitmap);
    }

    /**
     * Both click and focus listeners are set, so the action fires whether a tap only gives focus
     * to the field or clicks one that is already focused.
     */
    private void initButtons() {
        mImageButtonPhoto.setOnClickListener(v -> tryToObtainPhoto());
        mInputBirthDate.setOnClickListener(v -> showTimePickerDialog());
        mInputBirthDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) showTimePickerDialog();
        });
        // Search mode 0 looks for the father, 1 for the mother
        mInputFather.setOnClickListener(v -> {
            // The birth date is passed to the search, so it must be chosen before either parent.
            if (mSelectedBirthDate == null)
                getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
            else
                SearchAnimalActivity.start(CreateAnimalActivity.this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_FATHER);
        });
        mInputFather.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mSelectedBirthDate == null)
                    getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
                else
                    SearchAnimalActivity.start(CreateAnimalActivity.this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_FATHER);
            }
        });
        mInputMother.setOnClickListener(v -> {
            if (mSelectedBirthDate == null)
                getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
            else
                SearchAnimalActivity.start(CreateAnimalActivity.this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_MOTHER);
        });
        mInputMother.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mSelectedBirthDate == null)
                    getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
                else
                    SearchAnimalActivity.start(CreateAnimalActivity.this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_MOTHER);
            }
        });
        // All three buttons act only on state held in this activity; nothing is saved until
        // tryToCreateAnimal succeeds.
        mButtonCreateAnimal.setOnClickListener(v -> tryToCreateAnimal());
        mButtonClearMother.setOnClickListener(v -> clearMother());
        mButtonClearFather.setOnClickListener(v -> clearFather());
    }

    /**
     * Nulling the id is what clears the mother on save; hiding the views and clearing the text
     * only update the form.
     */
    private void clearMother() {
        mSelectedMotherId = null;
        mButtonClearMother.setVisibility(View.GONE);
        mDetailsMother.setVisibility(View.GONE);
        mInputMother.getText().clear();
    }

    private void clearFather() {
        mSelectedFatherId = null;
        mButtonClearFather.setVisibility(View.GONE);
        mDetailsFather.setVisibility(View.GONE);
        mInputFather.getText().clear();
    }

    /**
     * Checks run in order: permission, then every field, then the animal limit. The limit is
     * skipped when the animal is outside the farm or when editing. For example, a new animal with
     * the in-farm switch off is saved even when the farm is full. After saving, the progress
     * dialog stays up and the result is set, but the screen closes only in a synchronization
     * callback.
     */
    private void tryToCreateAnimal() {

        if (!PermissionManager.getInstance().canAddOrModifyData()) {
            showActionNotAllowedDialog();
            return;
        }

        if (allFieldsAreOk()) {
            Animal animal = generateAnimalFromFields();
            if (Boolean.FALSE.equals(animal.getInFinca()) || canCreateAnimal() || getIntent().hasExtra(ARGS_ANIMAL)) {
                AnimalManager.getInstance().saveAnimal(animal, mIsParto);
                DialogUtils.showProgressDialog(getContext());
                // The result carries the oid as a long under the same key that carries a
                // Parcelable Animal on input.
                setResult(RESULT_OK, new Intent().putExtra(ARGS_ANIMAL, animal.getOid()));
                launchManualSynchronization();
            }else{
                if(UserTable.getCurrentUser().isUserPro()) {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES_PRO));
                }else{
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
                }
            }
        }
    }

    /**
     * Builds the animal onto the stored row in edit mode, or onto a fresh one from AnimalManager.
     * Empty text fields leave stored values as they are, while parents, sex, farm and reproductive
     * state are always overwritten from the form.
     */
    private Animal generateAnimalFromFields() {
        Animal animal;
        if (mAnimalId != null) {
            animal = AnimalTable.getCurrent().findOneByPk(mAnimalId);
        } else {
            animal = AnimalManager.getInstance().createAnimal();
        }

        animal.setPropositoAnimalId(mSpinnerPurpose.getSelectedItemId());
        animal.setRazaId(mSpinnerRace.getSelectedItemId());
        animal.setNombre(mInputName.getText().toString().trim());
        // True only when an existing animal has a stored sex that differs from the checked box; a
        // fresh animal with a null sex gives false.
        mEditSex = animal.getMacho() != null && animal.getMacho() != mCheckMacho.isChecked();
        if(mEditSex) {
            animal.setEstadoReproductivo(null);
        }
        animal.setMacho(mCheckMacho.isChecked());
        // The currently selected farm is assigned on every save, including edits.
        animal.setFinca(FincaTable.getSelectedFarm());
        animal.linkIfExists();

        // With no date selected, the stored birth date is left unchanged.
        if (mSelectedBirthDate != null) {
            animal.setFechaNacimiento(mSelectedBirthDate.getTime());
        }

        // Parents are looked up again by id at save time, so the stored rows are used rather than
        // the objects shown in the form.
        if (mSelectedFatherId != null) {
            animal.setPadre(AnimalTable.getCurrent().findOneByPk(mSelectedFatherId));
        } else {
            animal.setPadre(null);
        }

        if (mSelectedMotherId != null) {
            animal.setMadre(AnimalTable.getCurrent().findOneByPk(mSelectedMotherId));
        } else {
            animal.setMadre(null);
        }

        // A new local photo clears the remote photo field, so the local path takes over.
        if (!StringUtils.isEmpty(mSelectedPhotoPath)) {
            animal.setFotoLocalPath(mSelectedPhotoPath);
            animal.setFoto(null);
        }

        // Each empty weight leaves the stored value as it was instead of clearing it.
        // Float.parseFloat expects a dot as the decimal separator, so "450.5" parses, while
        // "450,5" is refused by allFieldsAreOk.
        if (!mInputWeaningWeight.getText().toString().isEmpty()) {
            try {
                animal.setPesoDestete(Float.parseFloat(mInputWeaningWeight.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!mInput12MonthWeight.getText().toString().isEmpty()) {
            try {
                animal.setPeso12Meses(Float.parseFloat(mInput12MonthWeight.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!mInputBirthWeight.getText().toString().isEmpty()) {
            try {
                animal.setPesoNacer(Float.parseFloat(mInputBirthWeight.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Empty iron, lot or code inputs leave the stored values; the code can never be empty here
        // because allFieldsAreOk requires it.
        if (!mInputHierro.getText().toString().isEmpty()) {
            animal.setHierro(mInputHierro.getText().toString());
        }

        if (!mInputLote.getText().toString().isEmpty()) {
            animal.setLote(mInputLote.getText().toString());
        }

        if (!mInputCode.getText().toString().isEmpty()) {
            animal.setCodigo(mInputCode.getText().toString());
        }

        // The in-farm flag read here also decides in tryToCreateAnimal whether the animal limit
        // applies.
        animal.setInFinca(mSwitchInFinca.isChecked());

        // An item id of -1 means the state is calculated automatically
        if(mSpinnerReproductiveState.getSelectedItemId() != -1L) {
            animal.setEstadoReproductivo((EstadoReproductivo) mSpinnerReproductiveState.getSelectedItem());
            animal.setManualReproductiveState(true);
        } else {
            animal.setEstadoReproductivo(null);
            animal.setManualReproductiveState(false);
        }

        return animal;
    }

    /**
     * Every field is checked without stopping at the first failure, so all errors appear at once.
     * Code uniqueness is checked against the table only when the code is new or has changed.
     * Editing an animal coded "A1" and leaving "A1" skips the lookup, while changing it to an
     * existing "B2" is an error.
     */
    private boolean allFieldsAreOk() {

        final Animal animal = mAnimalId != null ? AnimalTable.getById(mAnimalId) : null;
        boolean everyFieldOk = true;
        if (mInputCode.getText().toString().isEmpty()) {
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_OBLIGATORIO));
            everyFieldOk = false;
        } else if ((animal != null &&
                (!animal.getCodigo().equals(mInputCode.getText().toString()) && AnimalTable.getCurrent().doesAnimalExistWithCode(mInputCode.getText().toString()))) ||
                (animal == null && AnimalTable.getCurrent().doesAnimalExistWithCode(mInputCode.getText().toString()))) {
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_ANIMAL_CON_ESE_CODIGO));
            everyFieldOk = false;
        } else {
            mInputCode.setError("");
        }

        // now is taken here, after the picked date was built, so a date picked as today is not
        // after now and passes.
        Calendar now = Calendar.getInstance();
        if (mInputBirthDate.getText().toString().isEmpty() || mSelectedBirthDate == null) {
            mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA));
            everyFieldOk = false;
        } else if (mSelectedBirthDate.after(now)) {
            mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_NO_PUEDE_SER_FUTURA));
            everyFieldOk = false;
        } else {
            // The mother check applies only when she has a birth date; a same-day birth is allowed
            // because before() is strict.
            if(mSelectedMotherId != null
                    && AnimalTable.getById(mSelectedMotherId).getFechaNacimiento() != null
                    && mSelectedBirthDate.before(getMotherBirthDateCalendar())){
                mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO_DE_LA_MADRE));
                everyFieldOk = false;
            } else {
                mInputBirthDate.setError("");
            }
        }

        // A weight that does not read as a number, such as "31,5", is refused rather than dropped.
        for (EditText weightInput : new EditText[]{mInputBirthWeight, mInputWeaningWeight, mInput12MonthWeight}) {
            try {
                if (!weightInput.getText().toString().isEmpty()) {
                    Float.parseFloat(weightInput.getText().toString());
                }
                // Empty weights and readable ones both clear any earlier error.
                weightInput.setError(null);
            } catch (NumberFormatException e) {
                weightInput.setError(I18nUtils.getTranslatedResource(R.string.TR_PESO_NO_VALIDO));
                everyFieldOk = false;
            }
        }

        return everyFieldOk;
    }

    /**
     * If the mother is not found, the calendar stays at the current time.
     */
    private Calendar getMotherBirthDateCalendar() {
        Animal mother = AnimalTable.getById(mSelectedMotherId);
        Calendar motherBirthDateCalendar = Calendar.getInstance();
        if(mother != null) {
            motherBirthDateCalendar.setTime(mother.getFechaNacimiento());
        }
        return motherBirthDateCalendar;
    }

    /**
     * Opens on the selected date, or on today when none is set. Bounds are applied only when a
     * mother is selected: the minimum is her birth date and the maximum is today. If her row is
     * missing, both bounds are now, so only today can be picked. Without a mother, any date can be
     * picked and a future one is refused later by allFieldsAreOk.
     */
    private void showTimePickerDialog() {
        Calendar calendar = mSelectedBirthDate == null ? Calendar.getInstance() : mSelectedBirthDate;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            mSelectedBirthDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
            updateBirthDate(mSelectedBirthDate);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        if(mSelectedMotherId != null) {
            Animal mother = AnimalTable.getById(mSelectedMotherId);
            if (mother == null || mother.getFechaNacimiento() != null) {
                datePickerDialog.setMinDate(getMotherBirthDateCalendar());
            }
            datePickerDialog.setMaxDate(Calendar.getInstance());
        }
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    @NonNull
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar;
    }

    /**
     * Shows the date in the app's normal format; the Calendar itself stays in mSelectedBirthDate
     * for validation and save.
     */
    private void updateBirthDate(Calendar selectedBirthDate) {
        mInputBirthDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(selectedBirthDate.getTime()));
        mInputBirthDate.setHintEnabled(true);
    }

    private void tryToObtainPhoto() {
        mPhotoManager.addImageToHolder();
    }

    /**
     * Blurring runs asynchronously, so the background may appear after onCreate has returned.
     */
    private void setBlurryImage(Bitmap bitmap) {
        Blurry.with(getContext())
                .async()
                .sampling(2)
                .radius(6)
                .from(bitmap)
                .into(mImageBlurry);
    }

    /**
     * The callback stores the path before decoding it, so the photo is still saved even if the
     * preview fails to decode. Errors from the photo manager are ignored and the previous photo
     * stays.
     */
    private void initPhotoManager(Bundle savedInstance) {
        mPhotoManager = new CGPhotoManager(CreateAnimalActivity.this, new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String pathToFile) {
                try {
                    mSelectedPhotoPath = pathToFile;
                    mImagePhoto.setImageBitmap(BitmapFactory.decodeFile(pathToFile));
                } catch (Exception e) {

                }
            }

            @Override
            public void onGetImageError() {

            }
        }, savedInstance);
    }

    private void initSpinners() {
        initReproductiveStateSpinner();
        initRaceSpinner();
        initPurposeSpinner();
    }

    /**
     * The entry list depends on the sex checked at call time. Rebuilding always resets the
     * selection to the first entry, so a manual state picked before a sex change is dropped.
     */
    private void initReproductiveStateSpinner() {
        if(mCheckMacho.isChecked()) {
            mAdapterReproductiveState = new ReproductiveStateAdapter(getContext(),
                    EstadoReproductivoTable.getCurrent().findMaleWithCalculateAutomatic(), false);
        }else{
            mAdapterReproductiveState = new ReproductiveStateAdapter(getContext(),
                    EstadoReproductivoTable.getCurrent().findFemaleWithCalculateAutomatic(), false);
        }
        mSpinnerReproductiveState.setAdapter(mAdapterReproductiveState);
        mSpinnerReproductiveState.setSelection(0);
    }

    private void initPurposeSpinner() {
        mAdapterPurpose = new PurposeAdapter(getContext(), PropositoAnimalTable.getCurrent().findAll(), false);
        mSpinnerPurpose.setAdapter(mAdapterPurpose);
    }

    private void initRaceSpinner() {
        mAdapterRace = new RaceAdapter(getContext(), RazaTable.getCurrent().findAll(), false);
        mSpinnerRace.setAdapter(mAdapterRace);
    }

    /**
     * The two checks act as a radio pair. Each listener forces its own check on and the other off
     * whatever isChecked says, so tapping a checked box keeps it checked. Each change rebuilds the
     * reproductive-state list for the new sex.
     */
    private void initChecks() {
        mCheckHembra.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA));
        mCheckHembra.setOnCheckChangedListener((checkButton, isChecked) -> {
            mCheckMacho.setSilentChecked(false);
            mCheckHembra.setSilentChecked(true);
            initReproductiveStateSpinner();
        });
        mCheckMacho.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_MACHO));
        mCheckMacho.setSilentChecked(true);
        mCheckMacho.setOnCheckChangedListener((checkButton, isChecked) -> {
            mCheckHembra.setSilentChecked(false);
            mCheckMacho.setSilentChecked(true);
            initReproductiveStateSpinner();
        });
    }

    /**
     * Only binds views; listeners and contents are set by the later init methods, which rely on
     * every field here being non-null.
     */
    private void initComponents() {
        mInput12MonthWeight = (EditText) findViewById(R.id.create_animal_input_12_months_weight);
        mInputWeaningWeight = (EditText) findViewById(R.id.create_animal_input_weaning_weight);
        mButtonCreateAnimal = (TextView) findViewById(R.id.create_animal_button_create_animal);
        mButtonClearFather = (ImageView) findViewById(R.id.create_animal_button_clear_father);
        mButtonClearMother = (ImageView) findViewById(R.id.create_animal_button_clear_mother);
        mInputBirthWeight = (EditText) findViewById(R.id.create_animal_input_birth_weight);
        mImageButtonPhoto = findViewById(R.id.create_animal_button_photo);
        mSpinnerReproductiveState = (AppCompatSpinner) findViewById(R.id.create_animal_spinner_reproductive_state);
        mSpinnerPurpose = (AppCompatSpinner) findViewById(R.id.create_animal_spinner_purpose);
        mInputBirthDate = (I18nMaterialEditText) findViewById(R.id.create_animal_input_birth_date);
        mDetailsFather = (CGMiniAnimalDetails) findViewById(R.id.create_animal_cgmini_animal_details_father);
        mDetailsMother = (CGMiniAnimalDetails) findViewById(R.id.create_animal_cgmini_animal_details_mother);
        mSpinnerRace = (AppCompatSpinner) findViewById(R.id.create_animal_spinner_race);
        mInputFather = (I18nMaterialEditText) findViewById(R.id.create_animal_input_button_search_father);
        mInputMother = (I18nMaterialEditText) findViewById(R.id.create_animal_input_button_search_mother);
        mInputHierro = (EditText) findViewById(R.id.create_animal_input_hierro);
        mCheckHembra = (CGCheck) findViewById(R.id.create_animal_check_hembra);
        mImageBlurry = (ImageView) findViewById(R.id.create_animal_image_animal_blurry);
        mImagePhoto = (ImageView) findViewById(R.id.create_animal_image_animal);
        mCheckMacho = (CGCheck) findViewById(R.id.create_animal_check_macho);
        mInputName = (EditText) findViewById(R.id.create_animal_input_name);
        mInputLote = (EditText) findViewById(R.id.create_animal_input_lote);
        mInputLote.setInputType(InputType.TYPE_CLASS_TEXT);
        mInputCode = (EditText) findViewById(R.id.create_animal_input_code);
        mSwitchInFinca = (CGSwitchText) findViewById(R.id.create_animal_switch_in_finca);
    }

    /**
     * Only a successful sync gives success feedback. Every synchronization callback hides the
     * progress dialog and finishes, so the screen closes whatever the outcome and the result set
     * earlier is delivered.
     */
    @Override
    public void infoUpdated() {
        mHandler.post(() -> {
            DialogUtils.hideProgressDialog();
            Feedback.dataSuccess();
            finish();
        });
    }

    @Override
    public void infoUpdatedWithErrors(String errors) {
        mHandler.post(() -> {
            DialogUtils.hideProgressDialog();
            finish();
        });
    }

    @Override
    public void errorUpdatingInfo() {
        mHandler.post(() -> {
            DialogUtils.hideProgressDialog();
            finish();
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        mHandler.post(() -> {
            DialogUtils.hideProgressDialog();
            finish();
        });
    }

    /**
     * Synchronization callbacks are received only between onResume and onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    /**
     * The photo manager receives every permission result, so it can continue its own permission
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPhotoManager.manageOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The photo manager sees every result first; then a successful parent search is applied. A
     * missing extra falls back to Long.MIN_VALUE, and when the lookup finds nothing the current
     * parent is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPhotoManager.manageActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_SEARCH_FATHER:
                    Animal animalFather = AnimalTable.getCurrent().findOneByPk(data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE));
                    if (animalFather != null) {
                        setFather(animalFather);
                    }
                    break;
                case REQ_CODE_SEARCH_MOTHER:
                    Animal animalMother = AnimalTable.getCurrent().findOneByPk(data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE));
                    if (animalMother != null) {
                        setMother(animalMother);
                    }
                    break;
            }
        }
    }

}
