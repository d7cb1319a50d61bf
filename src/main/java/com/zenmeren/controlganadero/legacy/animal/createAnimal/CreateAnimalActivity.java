/*
 * Creates or edits one animal record. The form is filled from an optional Animal extra, then
 * validated and turned into an Animal that AnimalManager saves before a manual synchronization
 * starts. The screen closes only from the synchronization listener callbacks, which in new-lots
 * mode first link the saved animal to the chosen lot. Parents come back from SearchAnimalActivity
 * through onActivityResult. The reference code comes from the scanner screen or from a Bluetooth
 * chip reader whose keystrokes pass through dispatchKeyEvent. In "parto" mode the mother is fixed
 * and the birth date starts at today.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.PhotoManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bluetooth.data.BluetoothConnectionState;
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothDevicesDetector;
import com.zenmeren.controlganadero.bluetooth.manager.InputReaderChipCodeManager;
import com.zenmeren.controlganadero.bluetooth.provider.BluetoothDataProvider;
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot;
import com.zenmeren.controlganadero.datacore.domain.models.Lot;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.custom.CGCheck;
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.legacy.custom.CGSwitchText;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.PropositoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.RazaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.CGPhotoManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.scanner.ScannerActivity;
import com.zenmeren.controlganadero.uicore.dialogs.lot.selector.LotSelectorDialog;
import com.zenmeren.controlganadero.uicore.models.LotModelUI;
import com.zenmeren.controlganadero.uicore.models.UIState;
import com.zenmeren.controlganadero.user.UserMembershipProvider;
import com.zenmeren.controlganadero.wrapper.AnimalLotPendingRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.AnimalLotRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider;
import com.zenmeren.controlganadero.wrapper.LotRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.Translation;
import com.zenmeren.controlganadero.wrapper.UserSubscriptionWrapper;
import com.zenmeren.controlganadero.wrapper.WrapperResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import jp.wasabeef.blurry.Blurry;

/**
 * The layout comes from the annotation. IApplicationUpdaterListener brings synchronization results
 * to infoUpdated and its sibling methods, which decide when the screen closes; onResume and
 * onPause register and unregister the listener.
 */
@CGLayoutResource(resourceId = R.layout.activity_create_animal)
public class CreateAnimalActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {
    /**
     * The presence of this key switches the title, the button text and the creation limit check
     * into edition mode. The same key carries the saved animal's oid back in the result Intent.
     */
    public static final String ARGS_ANIMAL = "ARGS_ANIMAL";
    /**
     * Request codes for the parent searches, matched in onActivityResult.
     */
    public static final int REQ_CODE_SEARCH_FATHER = 4540;
    public static final int REQ_CODE_SEARCH_MOTHER = 4541;
    /**
     * When true, the mother given by EXTRA_MOTHER_OID cannot be cleared and the birth date is
     * preset to now.
     */
    private static final String EXTRA_IS_PARTO = "EXTRA_IS_PARTO";
    private static final String EXTRA_MOTHER_OID = "EXTRA_MOTHER_OID";
    /**
     * Stays null when the device has no Bluetooth adapter, and every use checks for null.
     */
    private BluetoothDevicesDetector bluetoothDevicesDetector;
    private View mImageButtonPhoto;
    private EditText mInput12MonthWeight;
    private EditText mInputWeaningWeight;
    private EditText mInputName;
    private TextView mButtonCreateAnimal;
    private ReproductiveStateAdapter mAdapterReproductiveState;
    private AppCompatSpinner mSpinnerReproductiveState;
    private PurposeAdapter mAdapterPurpose;
    private AppCompatSpinner mSpinnerPurpose;

    private I18nMaterialEditText mInputBirthDate;
    private CGMiniAnimalDetails mDetailsFather;
    private CGMiniAnimalDetails mDetailsMother;
    private ImageView mButtonClearFather, mButtonClearMother;
    /**
     * Oid of the animal being edited, or null in creation. Null makes generateAnimalFromFields
     * create a new animal and makes isUniqueCodeReferenceExists treat any matching animal as a
     * clash.
     */
    private Long mAnimalId;
    /**
     * Parent oids picked by the user. Null means no parent, and generateAnimalFromFields then
     * clears the stored parent.
     */
    private Long mSelectedFatherId;
    private Long mSelectedMotherId;
    /**
     * The father and mother searches need this date to open. It is set by the date picker, from
     * the edited animal, or to the current time in parto mode.
     */
    private Calendar mSelectedBirthDate;

    private CGPhotoManager mPhotoManager;
    private ImageView mImagePhoto;
    private ImageView mImageBlurry;
    private I18nMaterialEditText mInputFather;
    private I18nMaterialEditText mInputMother;
    private EditText mInputHierro;
    private RaceAdapter mAdapterRace;
    private AppCompatSpinner mSpinnerRace;
    private CGCheck mCheckHembra;
    private CGCheck mCheckMacho;
    private CGSwitchText mSwitchInFinca;
    private EditText mInputLote;
    private EditText mInputCode;
    private EditText mInputUniqueCodeRef;
    private EditText mInputBirthWeight;
    private ProgressBar mInputLotProgressBar;
    /**
     * Created in onCreate on the main thread, so everything dismissDialog posts runs on the main
     * thread.
     */
    private Handler mHandler;

    private boolean mIsParto;

    /**
     * Local file of a photo taken on this screen. When set, it replaces the stored remote photo on
     * save.
     */
    private String mSelectedPhotoPath;

    private boolean mEditSex = false;

    /**
     * Lot the animal had when the screen opened (new-lots mode only) and the lot chosen now.
     * saveAnimalLot compares the two to decide whether to unlink, move or leave the animal's lot.
     */
    private LotModelUI lotOriginalSelected;
    private LotModelUI lotSelected;

    private InputReaderChipCodeManager inputReaderChipCodeManager;

    /**
     * Set by the Bluetooth connection callback. While true, key events are fed to the chip-code
     * reader.
     */
    private boolean deviceConnected = false;

    private ImageView iconBluetoothState;

    private ImageButton imageButtonRemoveChipCode;


    /**
     * Opens the screen for a result, where a null animal means creation. The caller receives
     * RESULT_OK with the saved animal's oid under ARGS_ANIMAL.
     */
    public static void start(ResultCallbacksProvider activity, Animal mAnimal, int requestCode) {
        Intent mIntent = new Intent(activity.getContext(), CreateAnimalActivity.class);
        if (mAnimal != null) mIntent.putExtra(CreateAnimalActivity.ARGS_ANIMAL, mAnimal);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static void start(ResultCallbacksProvider activity, int requestCode) {
        start(activity, null, requestCode);
    }

    /**
     * Parto mode with only the mother. initArgs reloads her by oid and the form is otherwise
     * empty.
     */
    public static void startForParto(Context context, Animal mother) {
        Intent mIntent = new Intent(context, CreateAnimalActivity.class);
        mIntent.putExtra(EXTRA_IS_PARTO, true);
        mIntent.putExtra(EXTRA_MOTHER_OID, mother.getOid());
        context.startActivity(mIntent);
    }

    /**
     * Parto mode that can also carry an animal to fill the form. The mother is still loaded from
     * her oid and stays fixed.
     */
    public static void startForParto(Context context, Animal animal, Animal mother) {
        Intent mIntent = new Intent(context, CreateAnimalActivity.class);
        mIntent.putExtra(EXTRA_IS_PARTO, true);
        if (animal != null) mIntent.putExtra(CreateAnimalActivity.ARGS_ANIMAL, animal);
        mIntent.putExtra(EXTRA_MOTHER_OID, mother.getOid());
        context.startActivity(mIntent);
    }

    /**
     * For a pro user, compares the pro limit with the farm count plus extra. A premium farm uses
     * the pro limit and any other farm the basic limit, both with the count plus one. Example: a
     * limit of 50 and 49 animals gives 50 > 50, false, for a non-pro user, while a pro user with
     * extra 0 gets 50 > 49, true. Only the first AppInfo row is read.
     */
    public static boolean canCreateAnimal(int extra) {
        List<AppInfo> mAppInfos = AppInfoTable.getCurrent().findAll();
        AppInfo mAppInfo = mAppInfos.get(0);
        if (UserTable.getCurrentUser().isUserPro()) {
            return mAppInfo.getNumeroMaximoAnimalesPro() > (AnimalTable.getCurrent().countAnimalsInFarm() + extra);
        } else if (FincaTable.getSelectedFarm() != null && FincaTable.getSelectedFarm().getIsPremium() != null && FincaTable.getSelectedFarm().getIsPremium()) {  // Comprobamos si la finca es premium
            return mAppInfo.getNumeroMaximoAnimalesPro() > (AnimalTable.getCurrent().countAnimalsInFarm() + 1);
        } else {
            return mAppInfo.getNumeroMaximoAnimales() > (AnimalTable.getCurrent().countAnimalsInFarm() + 1);
        }
    }

    public static boolean canCreateAnimal() {
        return canCreateAnimal(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        setSynchronizationPerformedListener(this);
        // Order matters here. Every later step uses views found by initComponents, and initChecks
        // sets the default male check that initSpinners reads to choose the reproductive-state
        // list. initSpinners must also build the adapters before initArgs looks up positions in
        // them.
        initComponents();
        initToolbar();
        initPlaceholderImage();
        initPhotoManager(savedInstanceState);
        initChecks();
        initSpinners();
        initButtons();
        initArgs();

        // The connection callback keeps deviceConnected and the chip icon colour in step with the
        // reader's state. Without an adapter the icon stays as laid out and key events are never
        // routed to the reader.
        var bluetoothAdapter = BluetoothDataProvider.getBluetoothManager(this).getAdapter();
        if (bluetoothAdapter != null) {
            bluetoothDevicesDetector = new BluetoothDevicesDetector(this, bluetoothAdapter);
        }

        if (bluetoothDevicesDetector != null) {
            bluetoothDevicesDetector.setCallbackConnectionState((bluetoothConnectionState, bluetoothDevice) -> {
                deviceConnected = bluetoothConnectionState == BluetoothConnectionState.CONNECTED;
                if (bluetoothConnectionState == BluetoothConnectionState.CONNECTED) {
                    enableBluetoothDeviceState();
                } else {
                    disableBluetoothDeviceState();
                }

                return null;
            });
        }

        inputReaderChipCodeManager = new InputReaderChipCodeManager();
        // The chip reader is fed characters by dispatchKeyEvent. Each code it reports replaces the
        // reference field, clears its error and shows the remove button.
        inputReaderChipCodeManager.setOnReadChipCode(chipCode -> {
            mInputUniqueCodeRef.setText(chipCode);
            mInputUniqueCodeRef.setError("");
            imageButtonRemoveChipCode.setVisibility(View.VISIBLE);
            return null;
        });

    }

    private void initToolbar() {
        // The title depends only on ARGS_ANIMAL, so parto mode with an animal also reads as
        // editing.
        if (getIntent().hasExtra(CreateAnimalActivity.ARGS_ANIMAL)) {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_ANIMAL));
        } else {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_CREAR_ANIMAL));
        }

        // A scanner icon is placed as a custom view at the end of the action bar. Its result
        // returns under REQUEST_CODE_SCANNER in onActivityResult, and users who are not full only
        // get a toast instead.
        var scannerImageView = new ImageView(this);
        var params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;

        scannerImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_qr_code_scanner, null));

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_alpha_50_24dp);
        getSupportActionBar().setCustomView(scannerImageView, params);

        scannerImageView.setOnClickListener(v -> {
            if (UserSubscriptionWrapper.isNotUserFull()){
                Toast.makeText(this, Translation.get(R.string.TR_OPCION_REQUIERE_PRO), Toast.LENGTH_LONG).show();
            } else {
                ScannerActivity.startScanner(this);
            }
        });
    }

    private void initArgs() {
        if (getIntent().hasExtra(CreateAnimalActivity.ARGS_ANIMAL)) {
            Animal mAnimal = getIntent().getParcelableExtra(CreateAnimalActivity.ARGS_ANIMAL);

            // The sold and dead checks show a dialog that finishes the screen when dismissed. The
            // form keeps filling in the meantime.
            if (mAnimal.getEstadoVentaAnimal() != null && mAnimal.getEstadoVentaAnimal().isVendido()) {
                showDialogAnimalAlreadySoldAndFinishActivity();
            }

            if (mAnimal.getEstadoSalud() != null && mAnimal.getEstadoSalud().isDead()) {
                showDialogAnimalIsDeadAndFinishActivity();
            }

            // Only an animal with an oid sets mAnimalId, so an Animal without one fills the form
            // but is saved as a new animal. In new-lots mode the lot is loaded asynchronously;
            // otherwise the stored lot text is shown.
            if (mAnimal.getOid() != null) {
                mAnimalId = mAnimal.getOid();
                if (FeatureFlagProvider.showNewLots()) {
                    renderInputLote(mAnimal);
                } else {
                    mInputLote.setText(mAnimal.getLote());
                }
            }

            if (mAnimal.getNombre() != null) {
                mInputName.setText(mAnimal.getNombre());
            }

            if (mAnimal.getHierro() != null) {
                mInputHierro.setText(mAnimal.getHierro());
            }

            // The chip code is shown only together with a primary code.
            if (mAnimal.getPrimaryCode() != null) {
                mInputCode.setText(mAnimal.getPrimaryCode());
                mInputUniqueCodeRef.setText(mAnimal.getChipCode());
            }

            if (mAnimal.getRaza() != null) {
                mSpinnerRace.setSelection(mAdapterRace.getPosition(mAnimal.getRaza()));
            }

            if (mAnimal.getPropositoAnimal() != null) {
                mSpinnerPurpose.setSelection(mAdapterPurpose.getPosition(mAnimal.getPropositoAnimal()));
            }

            if (mAnimal.getFechaNacimiento() != null) {
                mSelectedBirthDate = createCalendarFrom(mAnimal.getFechaNacimiento());
                updateBirthDate(mSelectedBirthDate);
            }

            if (mAnimal.getPadre() != null) {
                setFather(mAnimal.getPadre());
            }

            if (mAnimal.getMadre() != null) {
                setMother(mAnimal.getMadre());
            }

            if (mAnimal.getPesoNacer() != null) {
                mInputBirthWeight.setText(String.valueOf(mAnimal.getPesoNacer()));
            }

            if (mAnimal.getPesoDestete() != null) {
                mInputWeaningWeight.setText(String.valueOf(mAnimal.getPesoDestete()));
            }

            if (mAnimal.getPeso12Meses() != null) {
                mInput12MonthWeight.setText(String.valueOf(mAnimal.getPeso12Meses()));
            }

            if (!StringUtils.isEmpty(mAnimal.getFoto())) {
                PicassoManager.getInstance().loadImgCrop(mImagePhoto, mAnimal.getFoto());
            }

            // Exactly one sex check ends up set, which may also rebuild the reproductive-state
            // list through the check listeners.
            if (mAnimal.getMacho()) {
                mCheckMacho.setChecked(true);
            } else {
                mCheckHembra.setChecked(true);
            }

            // A null in-farm value shows as off.
            mSwitchInFinca.setChecked(Boolean.TRUE.equals(mAnimal.getInFinca()));

            mButtonCreateAnimal.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR_CAMBIOS));

            // The state is restored only when it was chosen by hand, and after the sex checks so
            // the matching list is in place. Otherwise the spinner keeps the first item set by
            // initReproductiveStateSpinner.
            if (Boolean.TRUE.equals(mAnimal.getManualReproductiveState())) {
                mSpinnerReproductiveState.setSelection(mAdapterReproductiveState.getPosition(mAnimal.getEstadoReproductivo()));
            }
        }
        // Read after the animal's fields. The mother from EXTRA_MOTHER_OID then replaces any
        // mother the animal carried.
        mIsParto = getIntent().getBooleanExtra(EXTRA_IS_PARTO, false);
        if (getIntent().hasExtra(EXTRA_MOTHER_OID)) {
            setMother(AnimalTable.getById(getIntent().getLongExtra(EXTRA_MOTHER_OID, -1)));
        }

        if (mIsParto) {
            // setMother may already have run for the animal's own mother while mIsParto was still
            // false, showing this button, so it is hidden again here.
            mButtonClearMother.setVisibility(View.GONE);
            // The field shows a translated "today" label rather than a formatted date. The
            // calendar set next makes validation pass and lets the parent searches open.
            mInputBirthDate.setText(I18nUtils.getTranslatedResource(R.string.TR_HOY));
            mSelectedBirthDate = Calendar.getInstance();
        }

        // Matches the remove button to whatever chip code the form now holds.
        validateIfShowRemoveChipCode();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent dispatchEvent) {
        // With no reader connected, keys behave normally.
        if (!deviceConnected) {
            return super.dispatchKeyEvent(dispatchEvent);
        }

        // Every event clears focus and hides the keyboard, so no text field holds focus when the
        // event reaches super.
        clearInputFocus();

        if (dispatchEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(dispatchEvent);
        }

        // Only key-down events are pushed, so each press reaches the reader once even though both
        // down and up events arrive.
        inputReaderChipCodeManager.push(dispatchEvent.getUnicodeChar());
        return super.dispatchKeyEvent(dispatchEvent);
    }

    /**
     * Used by the reader key routing and by the reference field's focus listener.
     */
    private void clearInputFocus() {
        mInputCode.clearFocus();
        mInputLote.clearFocus();
        mInputUniqueCodeRef.clearFocus();
        mInputBirthDate.clearFocus();
        mInputFather.clearFocus();
        mInputMother.clearFocus();
        mInputName.clearFocus();
        mInputHierro.clearFocus();
        mInputWeaningWeight.clearFocus();
        mInput12MonthWeight.clearFocus();
        hideKeyboard();
    }

    private void showDialogAnimalIsDeadAndFinishActivity() {
        // Dismissing the dialog in any way, including the accept button, finishes the screen.
        var alertDialog = new AlertDialog.Builder(this)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_EDITAR_UN_ANIMAL_FALLECIDO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish()).create();

        alertDialog.show();
    }

    private void showDialogAnimalAlreadySoldAndFinishActivity() {
        var alertDialog = new AlertDialog.Builder(this)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_EDITAR_UN_ANIMAL_QUE_YA_HA_SIDO_VENDIDO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    finish();
                }).create();

        alertDialog.show();
    }

    /**
     * Fills the text, shows the details card and keeps the oid for saving. The animal must not be
     * null.
     */
    private void setMother(Animal animal) {
        mInputMother.setText(animal.getNombre());
        mDetailsMother.setAnimal(animal);
        mDetailsMother.setVisibility(View.VISIBLE);
        mSelectedMotherId = animal.getOid();
        if (!mIsParto) {   // If its Parto, madre can't be removed
            mButtonClearMother.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as setMother, but the clear button is always shown.
     */
    private void setFather(Animal animal) {
        mInputFather.setText(animal.getNombre());
        mDetailsFather.setAnimal(animal);
        mDetailsFather.setVisibility(View.VISIBLE);
        mSelectedFatherId = animal.getOid();
        mButtonClearFather.setVisibility(View.VISIBLE);
    }

    private Calendar createCalendarFrom(Date date) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        return mCalendar;
    }

    private void initPlaceholderImage() {
        // Blurs a bundled black-and-white picture into the background view behind the photo.
        Bitmap mBlackAndWhitePlaceholderImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_photo_cow_black_and_white);
        setBlurryImage(mBlackAndWhitePlaceholderImage);
    }

    private void initButtons() {
        mImageButtonPhoto.setOnClickListener(v -> tryToObtainPhoto());

        // The picker opens both on click and when the field gains focus, so reaching it by
        // keyboard also opens it.
        mInputBirthDate.setOnClickListener(v -> showTimePickerDialog());

        mInputBirthDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showTimePickerDialog();
            }
        });

        // The search is filtered by sex and by the birth date, so it will not open until a date is
        // chosen. The click and focus listeners do the same work.
        mInputFather.setOnClickListener(v -> {
            if (mSelectedBirthDate == null) {
                getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
                return;
            }
            SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_FATHER);
        });

        mInputFather.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mSelectedBirthDate == null) {
                    getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
                    return;
                }
                SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_FATHER);
            }
        });

        mInputMother.setOnClickListener(v -> {
            if (mSelectedBirthDate == null) {
                getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
                return;
            }
            SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_MOTHER);
        });

        mInputMother.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mSelectedBirthDate == null) {
                    getDialogManager().showErrorDialog(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA);
                    return;
                }
                SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY, mSelectedBirthDate, REQ_CODE_SEARCH_MOTHER);
            }
        });

        mButtonCreateAnimal.setOnClickListener(v -> tryToCreateAnimal());

        mButtonClearMother.setOnClickListener(v -> {
            clearMother();
        });
        mButtonClearFather.setOnClickListener(v -> {
            clearFather();
        });

        // In new-lots mode the field cannot be typed into and its text comes only from the lot
        // selector dialog; otherwise it takes free text.
        if (FeatureFlagProvider.showNewLots()) {
            mInputLote.setOnClickListener(v -> showLotSelectorDialog((EditText) v));
            mInputLote.setFocusable(false);
        } else {
            mInputLote.setFocusable(true);
        }

        // Tapping the chip icon only shows a hint toast.
        iconBluetoothState.setOnClickListener(view -> Toast.makeText(this, Translation.get(R.string.TR_MESSAGE_READ_CHIP_CODE_INPUT), Toast.LENGTH_LONG).show());

        // Removing the chip code empties the reference field and hides the button.
        imageButtonRemoveChipCode.setOnClickListener(view -> {
            mInputUniqueCodeRef.setText(null);
            imageButtonRemoveChipCode.setVisibility(View.GONE);
        });

        // The listener ignores the focus flag and runs on both gain and loss. It shows the hint
        // and drops focus again, so the field is filled by the reader or the scanner rather than
        // by typing.
        mInputUniqueCodeRef.setOnFocusChangeListener((view, b) -> {
            Toast.makeText(this, Translation.get(R.string.TR_MESSAGE_ANIMAL_REFERENCE_CODE), Toast.LENGTH_LONG).show();
            clearInputFocus();
        });
    }

    /**
     * Resets the saved id and empties the field, so the next save stores no mother. In parto mode
     * the button that calls this is hidden.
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
     * Checks permission, then the form, then the animal limit, and only then saves. The screen
     * does not close here; it closes from the synchronization callbacks.
     */
    private void tryToCreateAnimal() {
        if (!PermissionManager.getInstance().canAddOrModifyData()) {
            showActionNotAllowedDialog();
            return;
        }

        if (allFieldsAreOk()) {
            // Build the animal first to know if it is in finca (needed for the 'canCreateAnimal' check)
            var animal = generateAnimalFromFields();
            // A null in-farm value counts as in the farm, so only animals switched out of the farm
            // skip the limit. Any ARGS_ANIMAL extra skips it too.
            if (!Boolean.FALSE.equals(animal.getInFinca()) && !canCreateAnimal() && !getIntent().hasExtra(ARGS_ANIMAL)) { // If we have an animal created we can save the edition
                String messageError;
                if (UserTable.getCurrentUser().isUserPro()) {
                    messageError = I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES_PRO);
                } else {
                    messageError = I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES);
                }
                DialogUtils.showDialog(this, messageError);
            } else {
                // The progress dialog stays up until a synchronization callback hides it, and the
                // result already carries the saved animal's oid.
                AnimalManager.getInstance().saveAnimal(animal, mIsParto);
                DialogUtils.showProgressDialog(getContext());
                setResult(RESULT_OK, new Intent().putExtra(ARGS_ANIMAL, animal.getOid()));
                launchManualSynchronization();
            }
        }
    }

    private boolean isUniqueCodeReferenceExists(String mText) {
        // Used with find, ^\S+$ matches only a whole non-empty text with no whitespace. So "AB 12"
        // returns false without any lookup.
        var regex = Pattern.compile("^\\S+$");

        if (mText.isEmpty() || !regex.matcher(mText).find()) {
            return false;
        }

        var animal = AnimalTable.searchUniqueCodeReference(mText);
        if (animal == null)
            return false;

        // A match that is the animal being edited is not a clash; in creation mAnimalId is null,
        // so any match is.
        return !Objects.equals(mAnimalId, animal.getOid());
    }

    private Animal generateAnimalFromFields() {
        Animal mAnimal = null;
        // In edition the stored row is loaded again, so values not on the form keep their stored
        // state.
        if (mAnimalId != null) { //edition
            mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(mAnimalId);
        } else { //creation
            mAnimal = AnimalManager.getInstance().createAnimal();
        }

        mAnimal.setPropositoAnimalId(mSpinnerPurpose.getSelectedItemId());
        mAnimal.setRazaId(mSpinnerRace.getSelectedItemId());
        mAnimal.setNombre(mInputName.getText().toString().trim());

        // Compares the stored sex with the check. A stored male saved as female gives true and
        // clears the reproductive state, while a new animal with no stored sex never counts as
        // changed.
        mEditSex = (mAnimal.getMacho() != null && mAnimal.getMacho() != mCheckMacho.isChecked());
        if (mEditSex) {
            mAnimal.setEstadoReproductivo(null);    // We need to recalculate the reproductive state after edit the sex
        }

        mAnimal.setMacho(mCheckMacho.isChecked());
        mAnimal.setFinca(FincaTable.getSelectedFarm());
        mAnimal.linkIfExists();

        // Only written when chosen; tryToCreateAnimal runs allFieldsAreOk first, which requires
        // it.
        if (mSelectedBirthDate != null) {
            mAnimal.setFechaNacimiento(mSelectedBirthDate.getTime());
        }
        if (mSelectedFatherId != null) {
            mAnimal.setPadre((Animal) AnimalTable.getCurrent().findOneByPk(mSelectedFatherId));
        } else {
            mAnimal.setPadre(null);
        }
        if (mSelectedMotherId != null) {
            mAnimal.setMadre((Animal) AnimalTable.getCurrent().findOneByPk(mSelectedMotherId));
        } else {
            mAnimal.setMadre(null);
        }

        // A photo taken here sets the local path and drops the remote one; without one the stored
        // photo is kept.
        if (!StringUtils.isEmpty(mSelectedPhotoPath)) {
            mAnimal.setFotoLocalPath(mSelectedPhotoPath);
            mAnimal.setFoto(null);
        }

        // An empty weight leaves the animal's current value, so clearing the field in edition keeps
        // the stored weight. An unparsable one is refused by allFieldsAreOk.
        if (!mInputWeaningWeight.getText().toString().isEmpty()) {
            try {
                mAnimal.setPesoDestete(Float.parseFloat(mInputWeaningWeight.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!mInput12MonthWeight.getText().toString().isEmpty()) {
            try {
                mAnimal.setPeso12Meses(Float.parseFloat(mInput12MonthWeight.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!mInputBirthWeight.getText().toString().isEmpty()) {
            try {
                mAnimal.setPesoNacer(Float.parseFloat(mInputBirthWeight.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty brand field keeps the stored value.
        if (!mInputHierro.getText().toString().isEmpty()) {
            mAnimal.setHierro(mInputHierro.getText().toString());
        }

        // The lot text is always written, even when empty.
        mAnimal.setLote(mInputLote.getText().toString());

        // The stored code combines the code field and the reference code through getInputCode.
        if (!mInputCode.getText().toString().isEmpty()) {
            mAnimal.setCodigo(getInputCode());
        }
        mAnimal.setInFinca(mSwitchInFinca.isChecked());

        // An item id of -1 means no manual state, so the reproductive state is left empty and
        // flagged as automatic.
        if (mSpinnerReproductiveState.getSelectedItemId() != -1){
            mAnimal.setEstadoReproductivo((EstadoReproductivo) mSpinnerReproductiveState.getSelectedItem());
            mAnimal.setManualReproductiveState(true);
        }else {
            mAnimal.setEstadoReproductivo(null);
            mAnimal.setManualReproductiveState(false);
        }

        return mAnimal;
    }

    /**
     * Without a reference code the code is returned as typed. With one, every "@" is first removed
     * from the code, then "@" and the reference are appended: code "A@12" with reference "X9"
     * gives "A12@X9". validateAnimalPostSave looks the saved animal up by this same value.
     */
    private String getInputCode() {
        var mPrimaryCode = "@";

        if (mInputUniqueCodeRef.getText().length() == 0) {
            mPrimaryCode = mInputCode.getText().toString();
        } else {
            mPrimaryCode = mInputCode.getText().toString().replaceAll(mPrimaryCode, "") + "@" + mInputUniqueCodeRef.getText().toString();
        }

        return mPrimaryCode;
    }

    private boolean allFieldsAreOk() {
        // Every check runs even after one fails, so all field errors show at once. The result is
        // false if any check failed.
        boolean mOk = true;
        Animal mAnimal = null;
        if (mAnimalId != null) { //edition
            mAnimal = AnimalTable.getById(mAnimalId);
        }
        // Edition mode needs the stored row to be found; without it the code check works as in
        // creation.
        boolean mIsEdition = (mAnimal != null);

        if (mInputCode.getText().toString().isEmpty()) {
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_OBLIGATORIO));
            mOk = false;
        } else {
            // In edition, the code is checked against other animals only when it differs from the
            // stored primary code, so keeping one's own code is not a clash.
            if ((mIsEdition && !mAnimal.getPrimaryCode().equals(mInputCode.getText().toString()) && AnimalTable.getCurrent().doesAnimalExistWithCode(mInputCode.getText().toString())) ||
                    (!mIsEdition && AnimalTable.getCurrent().doesAnimalExistWithCode(mInputCode.getText().toString()))) { //check if is available
                mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_ANIMAL_CON_ESE_CODIGO));
                mOk = false;
            } else {
                mInputCode.setError("");
            }
        }

        // Taken at validation time. A date picked today carries the time of picking, which is
        // earlier, so today passes and only later days fail.
        Calendar mToday = Calendar.getInstance();

        if (!mInputBirthDate.getText().toString().isEmpty()) {
            if (mSelectedBirthDate != null) {
                if (mSelectedBirthDate.after(mToday)) {
                    mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_NO_PUEDE_SER_FUTURA));
                    mOk = false;
                } else if (mSelectedMotherId != null && (AnimalTable.getById(mSelectedMotherId) != null && AnimalTable.getById(mSelectedMotherId).getFechaNacimiento() != null) &&
                        mSelectedBirthDate.before(getMotherBirthDateCalendar())) {    // Condition to check if the birth date is prior the birth date of his mother
                    mOk = false;
                    mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO_DE_LA_MADRE));
                } else {
                    mInputBirthDate.setError("");
                }
            } else {    // Padre o Madre won't open without a specified birth date
                // Text without a chosen calendar, a state the shown fill paths do not produce, is
                // still refused as a missing date.
                mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA));
                mOk = false;
            }
        } else {
            mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA));
            mOk = false;
        }

        // An empty or whitespace-containing reference code never counts as taken.
        if (isUniqueCodeReferenceExists(mInputUniqueCodeRef.getText().toString())) {
            mOk = false;

            mInputUniqueCodeRef.setError(Translation.get(R.string.TR_MESSAGE_ANIMAL_CODE_REFERENCE_ALREADY_EXISTS));
        } else {
            mInputUniqueCodeRef.setError("");
        }

        // A weight that does not read as a number, such as "31,5", is refused rather than dropped.
        for (EditText mInputWeight : new EditText[]{mInputBirthWeight, mInputWeaningWeight, mInput12MonthWeight}) {
            try {
                if (!mInputWeight.getText().toString().isEmpty()) {
                    Float.parseFloat(mInputWeight.getText().toString());
                }
                // Clears any earlier error, so a corrected or emptied weight no longer blocks
                // saving.
                mInputWeight.setError(null);
            } catch (NumberFormatException e) {
                mInputWeight.setError(I18nUtils.getTranslatedResource(R.string.TR_PESO_NO_VALIDO));
                mOk = false;
            }
        }

        return mOk;
    }

    private Calendar getMotherBirthDateCalendar() {
        // Falls back to the current time when the mother is not found. allFieldsAreOk calls this
        // only after checking that the mother and her birth date exist.
        Animal mMother = AnimalTable.getById(mSelectedMotherId);
        Calendar mBirthDateCalendar = Calendar.getInstance();

        if (mMother != null) {
            mBirthDateCalendar.setTime(mMother.getFechaNacimiento());
        }
        return mBirthDateCalendar;
    }

    private void showTimePickerDialog() {
        // Opens on the chosen date or today. The month is zero-based as in Calendar and goes back
        // unchanged into createCalendarFrom.
        Calendar mCalendar = mSelectedBirthDate != null ? mSelectedBirthDate : Calendar.getInstance();
        var datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    mSelectedBirthDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    updateBirthDate(mSelectedBirthDate);
                },
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        // Without a mother the picker has no limits. With one, the maximum is today, and the
        // minimum is skipped only for a mother found without a birth date. A mother not found gets
        // today as minimum through the fallback.
        if (mSelectedMotherId != null) {    // Limit the range between the mother's birth date and today
            if (AnimalTable.getById(mSelectedMotherId) == null || AnimalTable.getById(mSelectedMotherId).getFechaNacimiento() != null) {
                datePickerDialog.setMinDate(getMotherBirthDateCalendar());
            }
            datePickerDialog.setMaxDate(Calendar.getInstance());
        }
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    private Calendar createCalendarFrom(int year, int month, int day) {
        // Only the date fields are replaced, so the time of day stays the time of picking;
        // allFieldsAreOk's future check relies on this.
        Calendar temp = Calendar.getInstance();
        temp.set(Calendar.YEAR, year);
        temp.set(Calendar.MONTH, month);
        temp.set(Calendar.DAY_OF_MONTH, day);
        return temp;
    }

    private void updateBirthDate(Calendar mNewDate) {
        // The field's text only mirrors the calendar; validation reads mSelectedBirthDate.
        mInputBirthDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(mNewDate.getTime()));
        mInputBirthDate.setHintEnabled(true);
    }

    private void tryToObtainPhoto() {
        mPhotoManager.addImageToHolder();
    }

    private void setBlurryImage(Bitmap resource) {
        Blurry.with(getContext()).async()   // let it in background
                .sampling(2)    // downscale the source before blurring
                .radius(6)
                .from(resource)
                .into(mImageBlurry);
    }

    private void initPhotoManager(Bundle savedInstanceState) {
        // The image callback keeps the file path for saving and shows the decoded image. Decode
        // failures and image errors are ignored, leaving the previous picture.
        mPhotoManager = new CGPhotoManager(this, new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String full_path) {
                try {
                    mSelectedPhotoPath = full_path;
                    mImagePhoto.setImageBitmap(BitmapFactory.decodeFile(full_path));
                } catch (Exception e) {

                }
            }

            @Override
            public void onGetImageError() {

            }
        }, savedInstanceState);
    }

    private void initSpinners() {
        initReproductiveStateSpinner();
        initRaceSpinner();
        initPurposeSpinner();
    }

    private void initReproductiveStateSpinner() {
        // Builds the list for the checked sex and resets the selection to the first item. Because
        // each sex toggle calls this, a chosen state is lost when the sex changes.
        if (mCheckMacho.isChecked()) {
            mAdapterReproductiveState = new ReproductiveStateAdapter(getContext(), EstadoReproductivoTable.getCurrent().findMaleWithCalculateAutomatic(), false);
        } else {
            mAdapterReproductiveState = new ReproductiveStateAdapter(getContext(), EstadoReproductivoTable.getCurrent().findFemaleWithCalculateAutomatic(), false);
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

    private void initChecks() {
        mCheckHembra.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA));
        // Both listeners ignore the selected flag and force exclusive states with silent setters,
        // so the listeners do not fire again. Clicking the already checked box keeps it checked
        // but still resets the reproductive state.
        mCheckHembra.setOnCheckChangedListener((cgCheck, selected) -> {
            mCheckMacho.setSilentChecked(false);
            mCheckHembra.setSilentChecked(true);

            initReproductiveStateSpinner();
        });

        mCheckMacho.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_MACHO));
        // Male is the default, set silently before any listener exists, so initSpinners starts
        // with the male list.
        mCheckMacho.setSilentChecked(true); //default is male
        mCheckMacho.setOnCheckChangedListener((cgCheck, selected) -> {
            mCheckHembra.setSilentChecked(false);
            mCheckMacho.setSilentChecked(true);

            initReproductiveStateSpinner();
        });
    }

    private void initComponents() {
        mInput12MonthWeight = findViewById(R.id.create_animal_input_12_months_weight);
        mInputWeaningWeight = findViewById(R.id.create_animal_input_weaning_weight);
        mButtonCreateAnimal = findViewById(R.id.create_animal_button_create_animal);
        mButtonClearFather = findViewById(R.id.create_animal_button_clear_father);
        mButtonClearMother = findViewById(R.id.create_animal_button_clear_mother);
        mInputBirthWeight = findViewById(R.id.create_animal_input_birth_weight);
        mImageButtonPhoto = findViewById(R.id.create_animal_button_photo);
        mSpinnerReproductiveState = findViewById(R.id.create_animal_spinner_reproductive_state);
        mSpinnerPurpose = findViewById(R.id.create_animal_spinner_purpose);
        mInputBirthDate = findViewById(R.id.create_animal_input_birth_date);
        mDetailsFather = findViewById(R.id.create_animal_cgmini_animal_details_father);
        mDetailsMother = findViewById(R.id.create_animal_cgmini_animal_details_mother);
        mSpinnerRace = findViewById(R.id.create_animal_spinner_race);
        mInputFather = findViewById(R.id.create_animal_input_button_search_father);
        mInputMother = findViewById(R.id.create_animal_input_button_search_mother);
        mInputHierro = findViewById(R.id.create_animal_input_hierro);
        mCheckHembra = findViewById(R.id.create_animal_check_hembra);
        mImageBlurry = findViewById(R.id.create_animal_image_animal_blurry);
        mImagePhoto = findViewById(R.id.create_animal_image_animal);
        mCheckMacho = findViewById(R.id.create_animal_check_macho);
        mInputName = findViewById(R.id.create_animal_input_name);
        mInputLote = findViewById(R.id.create_animal_input_lote);
        // The lot field takes plain text when typing is allowed.
        mInputLote.setInputType(InputType.TYPE_CLASS_TEXT);
        mInputCode = findViewById(R.id.create_animal_input_code);
        mInputUniqueCodeRef = findViewById(R.id.create_animal_input_unique_code_reference);
        iconBluetoothState = findViewById(R.id.imageViewChip);
        mSwitchInFinca = findViewById(R.id.create_animal_switch_in_finca);
        mInputLotProgressBar = findViewById(R.id.create_animal_progress_bar_lote);
        imageButtonRemoveChipCode = findViewById(R.id.imageButtonRemoveChipCode);
    }

    /**
     * Closes without the success feedback that dismissDialog gives.
     */
    private void hideProgressAndFinish() {
        DialogUtils.hideProgressDialog();
        finish();
    }

    @Override
    public void dismissDialog() {
        // Posted to the main-thread handler so it can be reached from the repository callbacks in
        // saveAnimalLot.
        mHandler.post(() -> {
            DialogUtils.hideProgressDialog();
            Feedback.dataSuccess();
            finish();
        });
    }

    /**
     * Runs after synchronization. Without new lots it just closes the screen. In creation
     * mAnimalId is still null, so the saved animal is found again by its code (with the reference
     * code, as saved). If no animal is found, the method returns without closing the screen.
     */
    private void validateAnimalPostSave() {
        if (!FeatureFlagProvider.showNewLots()) {
            dismissDialog();
            return;
        }

        var animalId = mAnimalId;
        var selectedFarm = FincaTable.getSelectedFarm();
        if (animalId == null) {
            var animalFinded = AnimalTable.getByCode(getInputCode());
            if (animalFinded == null) {
                return;
            }
            animalId = animalFinded.getOid();
        }

        // An animal with a negative id is not passed to saveAnimalLot. Its lot choice goes through
        // the pending wrappers, and choosing no lot removes any pending entry. The screen then
        // closes without success feedback.
        if (animalId < 0) {
            if (lotSelected == null) {
                AnimalLotPendingRepositoryWrapper.deleteAnimalPending(animalId, selectedFarm.getOid());
            } else {
                AnimalLotPendingRepositoryWrapper.addAnimalPending(animalId, mInputCode.getText().toString(), lotSelected.getId(), selectedFarm.getOid());
            }
            hideProgressAndFinish();
            return;
        }

        // Both outcomes close through dismissDialog, and a failure is only reported to
        // Crashlytics.
        saveAnimalLot(animalId, new WrapperResult<String>() {
            @Override
            public void onSuccess(String data) {
                dismissDialog();
            }

            @Override
            public void onFailure(Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                dismissDialog();
            }
        });
    }

    @Override
    public void infoUpdated() {
        // A finished synchronization runs the post-save lot step before closing.
        validateAnimalPostSave();
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        // Closes at once and skips the lot step.
        hideProgressAndFinish();
    }

    @Override
    public void errorUpdatingInfo() {    // Errors are treated as if it were a success
        validateAnimalPostSave();
    }

    @Override
    public void authErrorUpdatingInfo() {
        // Closes at once and skips the lot step.
        hideProgressAndFinish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The synchronization listener and the Bluetooth receiver are active only between onResume
        // and onPause, and these two methods keep them paired.
        registerAsSynchronizationListener();
        if (bluetoothDevicesDetector != null) {
            bluetoothDevicesDetector.registerBroadcastConnection();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
        if (bluetoothDevicesDetector != null) {
            bluetoothDevicesDetector.unregisterBroadcastConnection();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPhotoManager.manageOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo manager sees every result first. After that only RESULT_OK results for the
        // codes below are handled.
        mPhotoManager.manageActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_SEARCH_FATHER:
                    // Long.MIN_VALUE stands in when the extra is missing; a lookup that finds
                    // nothing is ignored.
                    Animal mFather = (Animal) AnimalTable.getCurrent().findOneByPk(data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE));
                    if (mFather != null) {
                        setFather(mFather);
                    }
                    break;
                case REQ_CODE_SEARCH_MOTHER:
                    Animal mMother = (Animal) AnimalTable.getCurrent().findOneByPk(data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE));
                    if (mMother != null) {
                        setMother(mMother);
                    }
                    break;
                case ScannerActivity.REQUEST_CODE_SCANNER:    // scanner result
                    // The string form of the scanner result's data URI is used as the reference
                    // code unchanged.
                    var accessCode = data.getData().toString();
                    mInputUniqueCodeRef.setText(accessCode);
                    validateIfShowRemoveChipCode();
                    break;
            }
        }
    }

    private void showLotSelectorDialog(EditText inputLote) {
        var lotSelectorDialog = new LotSelectorDialog(getSupportFragmentManager());
        lotSelectorDialog.setHasManagePermissions(UserMembershipProvider::hasManagePermissions);
        // The close callback empties both the field and the chosen lot, so the next save removes
        // the animal from its lot.
        lotSelectorDialog.setOnClose(() -> {
            mInputLote.setText(null);
            lotSelected = null;
            return null;
        });
        lotSelectorDialog.setOnClickSelectItem(lotModel -> {
            inputLote.setText(lotModel.getName());
            lotSelected = lotModel;
            return null;
        });
        lotSelectorDialog.show();
    }

    private void renderInputLote(Animal animal) {
        mInputLotProgressBar.setVisibility(View.VISIBLE);
        // The lot is fetched asynchronously and both callbacks switch to the UI thread. Success
        // sets the original and current lot to the same model, so an unchanged lot needs no work
        // in saveAnimalLot; failure leaves both null.
        LotRepositoryWrapper.getLotByAnimalId(animal.getFincaId(), animal.getOid(), new WrapperResult<Lot>() {
            @Override
            public void onSuccess(Lot result) {
                runOnUiThread(() -> {
                    var lotModelUI = new LotModelUI(result.getId(), result.getName(), result.getCountAnimals(), UIState.Success);
                    mInputLote.setText(result.getName());
                    lotSelected = lotModelUI;
                    lotOriginalSelected = lotModelUI;
                    mInputLotProgressBar.setVisibility(View.GONE);
                });

            }

            @Override
            public void onFailure(Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                runOnUiThread(() -> mInputLotProgressBar.setVisibility(View.GONE));
            }
        });
    }

    private void saveAnimalLot(long animalId, WrapperResult<String> wrapperResult) {
        var selectedFarm = FincaTable.getSelectedFarm();

        // The animal had a lot and none is chosen now, so it is removed from any lot and success
        // is reported at once.
        if (lotOriginalSelected != null && lotSelected == null) {
            AnimalLotRepositoryWrapper.findAndDeleteAnimalInLot(animalId);
            wrapperResult.onSuccess("OK");
            return;
        }

        // The lot is new or different, for example original lot 3 and chosen lot 5. The current
        // link is fetched and deleted if present, then a link to lot 5 is created; the same id on
        // both sides skips this.
        if (lotSelected != null && selectedFarm != null && (lotOriginalSelected == null || lotOriginalSelected.getId() != lotSelected.getId())) {
            AnimalLotRepositoryWrapper.getAnimalLotByAnimalId(animalId, new WrapperResult<AnimalLot>() {
                @Override
                public void onSuccess(AnimalLot result) {
                    if (result != null) {
                        AnimalLotRepositoryWrapper.deleteAnimalInLot(result.getLotId(), result.getId());
                    }

                    AnimalLotRepositoryWrapper.createAnimalInLot(selectedFarm.getOid(), animalId, lotSelected.getId());
                    wrapperResult.onSuccess("OK");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    wrapperResult.onFailure(throwable);
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
            });

            return;
        }

        // Success is reported with no change when the lot is the same, absent both before and
        // after, or no farm is selected.
        wrapperResult.onSuccess("OK");
    }

    private void enableBluetoothDeviceState() {
        // The primary colour marks a connected reader and grey a disconnected one.
        iconBluetoothState.setColorFilter(getResources().getColor(R.color.primary));
    }

    private void disableBluetoothDeviceState() {
        iconBluetoothState.setColorFilter(getResources().getColor(R.color.grey_BDBDBD));
    }

    /**
     * Called after initArgs fills the form and after a scanner result. Otherwise, the chip reader
     * and the remove button keep the button's visibility in step.
     */
    private void validateIfShowRemoveChipCode() {
        if (mInputUniqueCodeRef.getText().length() > 0) {
            imageButtonRemoveChipCode.setVisibility(View.VISIBLE);
        } else {
            imageButtonRemoveChipCode.setVisibility(View.GONE);
        }
    }
}
