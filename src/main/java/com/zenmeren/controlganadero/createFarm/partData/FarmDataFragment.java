/*
 * Form for entering or editing a farm's data: name, abbreviation, total and ranching area,
 * spinners for purpose, area unit, milk and weight measure, and a photo. onCreateView finds the
 * views, sets up the photo manager and fills the four spinners from their tables. It then wires
 * the photo button and loads a farm if the arguments name one. The hosting code calls setData to
 * load a farm for editing, areAllFieldsCorrect to validate and fillData to copy the inputs into a
 * Finca. Photo selection and permission results are forwarded to CGPhotoManager, whose callback
 * records the chosen file path and shows the image.
 */
package com.zenmeren.controlganadero.createFarm.partData;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.PhotoManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.model.AreaTable;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.MedidaLecheTable;
import com.zenmeren.controlganadero.model.MedidaPesoTable;
import com.zenmeren.controlganadero.model.PropositoFincaTable;
import com.zenmeren.controlganadero.utils.CGPhotoManager;
import com.zenmeren.controlganadero.utils.PicassoManager;

@CGLayoutResource(resourceId = R.layout.fragment_create_farm_data)
public class FarmDataFragment extends CGanaderoBaseFragment {

    private EditText mInputFarmName;
    private EditText mInputFarmSize;
    private EditText mInputAbbreviation;
    private EditText mInputRanchingSize;
    private AppCompatSpinner mSpinnerMilkMeasure;
    private AppCompatSpinner mSpinnerWeightMeasure;
    private AppCompatSpinner mSpinnerPurpose;
    private AppCompatSpinner mSpinnerArea;
    private CardView mButtonPhoto;
    private ImageView mImagePhoto;
    private AdapterWeightMeasures mAdapterWeightMeasures;
    private AdapterMilkMeasures mAdapterMilkMeasures;
    private AdapterPurposes mAdapterPurposes;
    /**
     * Set only by the photo callback; when non-empty, fillData saves it as the farm's local photo
     * path.
     */
    private String mImageSelectedPath;
    private CGPhotoManager mPhotoManager;
    private TextView mTextTitle;
    private AdapterArea mAdapterArea;
    /**
     * Set by setData; fillFields uses it to choose the edit title over the create title.
     */
    private boolean mEdit = false;

    /**
     * Arguments key under which setData stores a farm oid for initArgs to load later.
     */
    private static final String ARGS_FARM_ID = "ARGS_FARM_ID";

    /**
     * Arguments are an empty Bundle, not null, so initArgs still runs its lookup on a new form.
     */
    public static FarmDataFragment newInstance() {
        Bundle args = new Bundle();

        FarmDataFragment fragment = new FarmDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Order matters: views must exist before the adapters are attached, and adapters must
        // exist before initArgs, because fillFields asks them for spinner positions.
        super.onCreateView(savedInstanceState);
        initComponents();
        initPhotoManagerUtils(savedInstanceState);
        initPurposes();
        initHectares();
        initMilkMeasures();
        initWeightMeasures();
        initButtons();
        initArgs();
    }

    private void initArgs() {
        if (getArguments() != null) {
            // With the empty Bundle from newInstance, getLong returns 0, so the lookup uses oid 0
            // and the fields are filled only if a row matches.
            Finca f = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getArguments().getLong(ARGS_FARM_ID));
            if (f != null) {
                fillFields(f);
            }
        }
    }

    private void initPhotoManagerUtils(Bundle savedInstanceState) {
        mPhotoManager = new CGPhotoManager(this, new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String path) {
                mImageSelectedPath = path;
                // Decodes the whole file into a bitmap to preview the chosen photo.
                mImagePhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            }

            @Override
            public void onGetImageError() {

            }
        }, savedInstanceState);
    }

    private void initButtons() {
        // The result of the photo pick comes back through onActivityResult and
        // onRequestPermissionsResult below.
        this.mButtonPhoto.setOnClickListener(view -> mPhotoManager.addImageToHolder());
    }

    private void initWeightMeasures() {
        // Without a context nothing is set up, and mAdapterWeightMeasures stays null; the three
        // init methods below follow the same rule.
        if (getContext() == null) return;
        // Built with addEmptyInit set to true, from every MedidaPeso row.
        mAdapterWeightMeasures = new AdapterWeightMeasures(getContext(), MedidaPesoTable.getCurrent().findAll(), true);
        this.mSpinnerWeightMeasure.setAdapter(mAdapterWeightMeasures);
    }

    private void initMilkMeasures() {
        if (getContext() == null) return;
        mAdapterMilkMeasures = new AdapterMilkMeasures(getContext(), MedidaLecheTable.getCurrent().findAll(), true);
        this.mSpinnerMilkMeasure.setAdapter(mAdapterMilkMeasures);
    }

    private void initHectares() {
        if (getContext() == null) return;
        mAdapterArea = new AdapterArea(getContext(), AreaTable.getCurrent().findAll(), true);
        this.mSpinnerArea.setAdapter(mAdapterArea);
    }

    private void initPurposes() {
        if (getContext() == null) return;
        mAdapterPurposes = new AdapterPurposes(getContext(), PropositoFincaTable.getCurrent().findAll(), true);
        this.mSpinnerPurpose.setAdapter(mAdapterPurposes);
    }

    private void initComponents() {
        this.mTextTitle = findViewById(R.id.create_farm_data_text_cree_su_finca);
        this.mSpinnerWeightMeasure = findViewById(R.id.create_farm_data_spinner_weight_measure);
        this.mSpinnerMilkMeasure = findViewById(R.id.create_farm_data_spinner_milk_measure);
        this.mInputRanchingSize = findViewById(R.id.create_farm_data_input_ranching_size);
        this.mInputAbbreviation = findViewById(R.id.create_farm_data_input_farm_abbreviation);
        this.mSpinnerPurpose = findViewById(R.id.create_farm_data_spinner_purpose);
        this.mInputFarmSize = findViewById(R.id.create_farm_data_input_farm_size);
        this.mInputFarmName = findViewById(R.id.create_farm_data_input_farm_name);
        this.mSpinnerArea = findViewById(R.id.create_farm_data_spinner_size_area);
        this.mButtonPhoto = findViewById(R.id.create_farm_data_button_photo);
        this.mImagePhoto = findViewById(R.id.create_farm_data_image_farm);
        // Placeholder image shown until a photo is picked or a farm's photo is loaded.
        this.mImagePhoto.setImageResource(R.drawable.ic_farm_placeholder);
    }

    public boolean areAllFieldsCorrect() {
        // Every check runs even after one fails, so all error messages appear at once; a check
        // whose view is null is skipped and counts as passed.
        boolean correct = true;

        if (mInputFarmName != null) {
            if (this.mInputFarmName.getText().toString().isEmpty()) {
                mInputFarmName.setError(I18nUtils.getTranslatedResource(R.string.TR_FINCA_NOMBRE_OBLIGATORIO));
                correct = false;
            } else {
                mInputFarmName.setError(null);
            }
        }
        if (mInputAbbreviation != null) {
            if (this.mInputAbbreviation.getText().toString().isEmpty()) {
                mInputAbbreviation.setError(I18nUtils.getTranslatedResource(R.string.TR_FINCA_ABREVIACION_OBLIGATORIO));
                correct = false;
            } else {
                mInputAbbreviation.setError(null);
            }
        }
        // The ranching area may not exceed the total. For example, total 10 and ranching 12 gives
        // 10 < 12, so an error goes on the ranching field; equal values pass, and if either is
        // empty the comparison is skipped.
        if (mInputFarmSize != null && mInputRanchingSize != null) {
            try {
                if(!mInputFarmSize.getText().toString().isEmpty() && !mInputRanchingSize.getText().toString().isEmpty() &&
                        Float.parseFloat(mInputFarmSize.getText().toString()) < Float.parseFloat(mInputRanchingSize.getText().toString())) {
                    mInputRanchingSize.setError(I18nUtils.getTranslatedResource(R.string.TR_EL_AREA_PARA_GANADERIA_NO_PUEDE_SER_SPERIOR_AL_AREA_TOTAL_DE_LA_FINCA));
                    correct = false;
                } else {
                    mInputRanchingSize.setError(null);
                }
            } catch (NumberFormatException e) {
                // Text that cannot be parsed in either area field is also flagged on the ranching
                // field, with the same message.
                mInputRanchingSize.setError(I18nUtils.getTranslatedResource(R.string.TR_EL_AREA_PARA_GANADERIA_NO_PUEDE_SER_SPERIOR_AL_AREA_TOTAL_DE_LA_FINCA));
                correct = false;
            }
        }
        return correct;
    }

    public void fillData(Finca farm) {
        if (mSpinnerPurpose != null) {
            // getSelectedItemId returns the oid supplied by the adapter's getItemId.
            farm.setPropositoFincaId(mSpinnerPurpose.getSelectedItemId());
        }
        // A newly picked photo replaces the remote one: the local path is set and the remote photo
        // is cleared to null.
        if (!StringUtils.isEmpty(mImageSelectedPath)) {
            farm.setFotoLocalPath(mImageSelectedPath);
            farm.setFoto(null);
        }
        if (mSpinnerMilkMeasure != null) {
            farm.setMedidaLecheId(mSpinnerMilkMeasure.getSelectedItemId());
        }
        if (mInputRanchingSize != null) {
            try {
                // Empty input is stored as 0, and input that cannot be parsed is stored as 0F.
                farm.setAreaGanaderia(mInputRanchingSize.getText().toString().isEmpty() ? 0 : Float.parseFloat(mInputRanchingSize.getText().toString()));
            }catch (Exception e) {
                farm.setAreaGanaderia(0F);
            }
        }
        if (mSpinnerWeightMeasure == null) {
            initWeightMeasures();
        }
        if (mSpinnerWeightMeasure != null) {
            farm.setMedidaPesoId(mSpinnerWeightMeasure.getSelectedItemId());
        }
        // Abbreviation, total area and name are read without null checks, so fillData must only be
        // called after onCreateView has found the views.
        farm.setAbreviacion(this.mInputAbbreviation.getText().toString());
        // An empty or unparsable total area is stored as 0.
        try {
            farm.setAreaTotal(!this.mInputFarmSize.getText().toString().isEmpty() ? Float.parseFloat(this.mInputFarmSize.getText().toString()) : 0);
        } catch (NumberFormatException e) {
            farm.setAreaTotal(0F);
        }
        farm.setNombre(this.mInputFarmName.getText().toString());

        if (mSpinnerArea != null) {
            farm.setAreaId(mSpinnerArea.getSelectedItemId());
        }
    }

    public void initTitle(boolean create) {
        if (mTextTitle != null) {
            // Does nothing before the views exist.
            mTextTitle.setText(I18nUtils.getTranslatedResource(create ? R.string.TR_CREE_SU_FINCA : R.string.TR_EDITE_SU_FINCA));
        }
    }

    public void setData(Finca farm) {
        // Marks the form as editing, so fillFields shows the edit title.
        mEdit = true;
        // A visible form is filled at once. Otherwise the oid replaces the arguments, so initArgs
        // loads the farm when the view is created.
        if (isVisible()) {
            fillFields(farm);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong(ARGS_FARM_ID, farm.getOid());
            setArguments(bundle);
        }
    }

    private void fillFields(Finca farm) {
        // Requires onCreateView to have run, since every view and adapter here is dereferenced.
        mTextTitle.setText(I18nUtils.getTranslatedResource(mEdit ? R.string.TR_EDITE_SU_FINCA : R.string.TR_CREE_SU_FINCA));
        // Each spinner's position comes from its adapter's getPosition for the farm's related
        // record.
        this.mSpinnerWeightMeasure.setSelection(mAdapterWeightMeasures.getPosition(farm.getMedidaPeso()));
        this.mSpinnerMilkMeasure.setSelection(mAdapterMilkMeasures.getPosition(farm.getMedidaLeche()));
        // A null area shows as empty; a Float prints as String.valueOf gives it, so 10f appears as
        // "10.0".
        this.mInputRanchingSize.setText(farm.getAreaGanaderia() != null ? String.valueOf(farm.getAreaGanaderia()) : "");
        this.mInputAbbreviation.setText(farm.getAbreviacion());
        this.mSpinnerPurpose.setSelection(mAdapterPurposes.getPosition(farm.getPropositoFinca()));
        this.mInputFarmSize.setText(farm.getAreaTotal() != null ? String.valueOf(farm.getAreaTotal()) : "");
        this.mInputFarmName.setText(farm.getNombre());
        this.mSpinnerArea.setSelection(mAdapterArea.getPosition(farm.getArea()));

        // The remote photo takes precedence over the local path; when both are empty the current
        // image is kept.
        if (!StringUtils.isEmpty(farm.getFoto())) {
            PicassoManager.getInstance().loadImgCrop(this.mImagePhoto, farm.getFoto());
        } else if (!StringUtils.isEmpty(farm.getFotoLocalPath())) {
            PicassoManager.getInstance().loadImgCropLocalPath(this.mImagePhoto, farm.getFotoLocalPath());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the photo manager, which can then call onGetImageFile with the
        // chosen file.
        mPhotoManager.manageActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the photo manager can continue once the user answers a permission request.
        mPhotoManager.manageOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
