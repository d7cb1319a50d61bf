/*
 * A form for a farm's name, abbreviation, total and ranching areas, purpose, area unit, milk and
 * weight units, and photo. onCreateView looks up the views, fills the four spinners with every row
 * of their tables, and wires the photo button. It then pre-fills the form from a farm id stored in
 * the arguments. The host calls areAllFieldsCorrect to validate and fillData to copy the form into
 * a Finca. setData switches to edit mode and either fills the views at once or stores the id for
 * the next onCreateView. Photo picking goes through mPhotoManager, which relies on this fragment
 * forwarding activity results and permission results to it.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partData;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.PhotoManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.model.AreaTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.MedidaLecheTable;
import com.zenmeren.controlganadero.legacy.model.MedidaPesoTable;
import com.zenmeren.controlganadero.legacy.model.PropositoFincaTable;
import com.zenmeren.controlganadero.legacy.utils.CGPhotoManager;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;

@CGLayoutResource(resourceId = R.layout.fragment_create_farm_data)
public class FarmDataFragment extends CGanaderoBaseFragment {

    private TextView mTextTitle;

    private AppCompatSpinner mSpinnerWeightMeasure;
    private AppCompatSpinner mSpinnerMilkMeasure;
    private EditText mInputRanchingSize;
    private EditText mInputAbbreviation;
    private AppCompatSpinner mSpinnerPurpose;
    private EditText mInputFarmSize;
    private EditText mInputFarmName;
    private AppCompatSpinner mSpinnerArea;

    /**
     * Set only by setData. In fillFields it decides whether the title reads as creation or as
     * editing.
     */
    private boolean mEdit = false;

    private AdapterWeightMeasures mAdapterWeightMeasures;
    private AdapterMilkMeasures mAdapterMilkMeasures;
    private AdapterPurposes mAdapterPurposes;
    private AdapterArea mAdapterArea;

    /**
     * Path of the last image the photo manager returned. When it is non-empty, fillData saves it
     * as the farm's local photo.
     */
    private String mImageSelectedPath;
    private ImageView mImagePhoto;
    private CardView mButtonPhoto;
    private CGPhotoManager mPhotoManager;

    /**
     * Key for the farm oid that setData stores when the fragment is not visible. initArgs reads it
     * back to pre-fill the form.
     */
    private static final String ARGS_FARM_ID = "ARGS_FARM_ID";

    /**
     * The bundle is set but empty. initArgs therefore looks up oid 0, the Bundle default for a
     * missing long, and fills fields only if a farm matches that id.
     */
    public static FarmDataFragment newInstance() {
        Bundle args = new Bundle();

        FarmDataFragment fragment = new FarmDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // initComponents runs first because every later step uses its views. The adapters are
        // built before initArgs because fillFields looks up spinner positions through them.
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
        if (getArguments()!=null) {
            // getLong returns 0 when ARGS_FARM_ID was never stored. With no matching farm, the
            // form stays at its defaults.
            Finca farm = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getArguments().getLong(ARGS_FARM_ID));
            if (farm!=null) {
                fillFields(farm);
            }
        }
    }

    private void initPhotoManagerUtils(Bundle savedInstanceState) {
        // On success, the callback keeps the path for fillData and shows the decoded file as the
        // preview. On error, nothing changes, so the previous image and path stay.
        mPhotoManager = new CGPhotoManager(this, new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String path) {
                mImageSelectedPath = path;
                mImagePhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            }

            @Override
            public void onGetImageError() {
            }
        }, savedInstanceState);
    }

    private void initButtons() {
        mButtonPhoto.setOnClickListener(v -> mPhotoManager.addImageToHolder());

    }

    private void initWeightMeasures() {
        // Without a context no adapter is built, and the spinner is left without items.
        if (getContext()==null)
            return;
        // Unlike the other spinner setups, this one also stops when its view is missing. fillData
        // calls it again in that case.
        if (mSpinnerWeightMeasure==null)
            return;

        // The true flag, passed on to CGTextArrayAdapter, selects the horizontal dropdown style,
        // as in the other three spinners.
        mAdapterWeightMeasures = new AdapterWeightMeasures(getContext(), MedidaPesoTable.getCurrent().findAll(), true);
        mSpinnerWeightMeasure.setAdapter(mAdapterWeightMeasures);
    }

    private void initMilkMeasures() {
        if (getContext()==null)
            return;

        mAdapterMilkMeasures = new AdapterMilkMeasures(getContext(), MedidaLecheTable.getCurrent().findAll(), true);
        mSpinnerMilkMeasure.setAdapter(mAdapterMilkMeasures);
    }


    private void initHectares() {
        if (getContext()==null)
            return;

        mAdapterArea = new AdapterArea(getContext(), AreaTable.getCurrent().findAll(), true);
        mSpinnerArea.setAdapter(mAdapterArea);
    }


    private void initPurposes() {
        if (getContext()==null)
            return;

        mAdapterPurposes = new AdapterPurposes(getContext(), PropositoFincaTable.getCurrent().findAll(), true);
        mSpinnerPurpose.setAdapter(mAdapterPurposes);
    }

    private void initComponents() {
        mTextTitle = findViewById(R.id.create_farm_data_text_cree_su_finca);

        mSpinnerWeightMeasure = findViewById(R.id.create_farm_data_spinner_weight_measure);
        mSpinnerMilkMeasure = findViewById(R.id.create_farm_data_spinner_milk_measure);
        mInputRanchingSize = findViewById(R.id.create_farm_data_input_ranching_size);
        mInputAbbreviation = findViewById(R.id.create_farm_data_input_farm_abbreviation);
        mSpinnerPurpose = findViewById(R.id.create_farm_data_spinner_purpose);
        mInputFarmSize = findViewById(R.id.create_farm_data_input_farm_size);
        mInputFarmName = findViewById(R.id.create_farm_data_input_farm_name);
        mSpinnerArea = findViewById(R.id.create_farm_data_spinner_size_area);

        mButtonPhoto = findViewById(R.id.create_farm_data_button_photo);

        mImagePhoto = findViewById(R.id.create_farm_data_image_farm);
        // The placeholder stays until the user picks a photo or fillFields loads the farm's photo.
        mImagePhoto.setImageResource(R.drawable.ic_farm_placeholder);
    }


    /**
     * Every check runs even after one fails, so all invalid fields show their error together. A
     * field that passes has its old error cleared. A view that is null is skipped and counts as
     * valid.
     */
    public boolean areAllFieldsCorrect() {
        boolean allOK = true;
        if (mInputFarmName != null) {
            if (mInputFarmName.getText().toString().isEmpty()) {
                mInputFarmName.setError(I18nUtils.getTranslatedResource(R.string.TR_FINCA_NOMBRE_OBLIGATORIO));
                allOK = false;
            } else {
                mInputFarmName.setError(null);
            }
        }
        if (mInputAbbreviation != null) {
            if (mInputAbbreviation.getText().toString().isEmpty()) {
                mInputAbbreviation.setError(I18nUtils.getTranslatedResource(R.string.TR_FINCA_ABREVIACION_OBLIGATORIO));
                allOK = false;
            } else {
                mInputAbbreviation.setError(null);
            }
        }

        if (mInputFarmSize != null && mInputRanchingSize != null) {
            // Compared only when both are filled. Total 10 with ranching 12 fails, while equal
            // values pass.
            // An incomplete number, such as a lone "." or "-", fails as well.
            boolean rangeFailed;
            try {
                // Because of short-circuiting, parsing happens only when both fields are filled.
                // For example, total "abc" with ranching empty gives rangeFailed false and passes.
                // With both filled, "5" and "7" fail because 5 < 7.
                rangeFailed = !mInputFarmSize.getText().toString().isEmpty() && !mInputRanchingSize.getText().toString().isEmpty() && Float.parseFloat(mInputFarmSize.getText().toString()) < Float.parseFloat(mInputRanchingSize.getText().toString());
            } catch (NumberFormatException e) {
                rangeFailed = true;
            }
            if (rangeFailed) {
                mInputRanchingSize.setError(I18nUtils.getTranslatedResource(R.string.TR_EL_AREA_PARA_GANADERIA_NO_PUEDE_SER_SPERIOR_AL_AREA_TOTAL_DE_LA_FINCA));
                allOK = false;
            } else {
                mInputRanchingSize.setError(null);
            }
        }
        return allOK;
    }

    /**
     * Copies the form into the given farm, using the selected spinner oids as foreign ids. A view
     * that is null is skipped, and the farm keeps its current value for that field.
     */
    public void fillData(Finca farm) {

        if (mSpinnerPurpose!=null)
            farm.setPropositoFincaId(mSpinnerPurpose.getSelectedItemId());

        // A newly picked image replaces the farm's server photo reference with the local path.
        // Without a new pick, both photo fields are left as they are.
        if (!StringUtils.isEmpty(mImageSelectedPath)) {
            farm.setFotoLocalPath(mImageSelectedPath);
            farm.setFoto(null);
        }

        if (mSpinnerMilkMeasure!=null)
            farm.setMedidaLecheId(mSpinnerMilkMeasure.getSelectedItemId());
        if (mInputRanchingSize!=null) {
            try {
                // An empty field is stored as 0. Text that does not parse is also caught and
                // stored as 0. For example, "12.5" becomes 12.5f.
                farm.setAreaGanaderia(!mInputRanchingSize.getText().toString().isEmpty() ? Float.parseFloat(mInputRanchingSize.getText().toString()) : 0f);
            } catch (Exception e) {
                farm.setAreaGanaderia(0f);
            }
        }
        if (mSpinnerWeightMeasure==null)
            initWeightMeasures();
        if (mSpinnerWeightMeasure!=null)
            farm.setMedidaPesoId((mSpinnerWeightMeasure.getSelectedItemId()));
        if (mInputAbbreviation!=null)
            farm.setAbreviacion(mInputAbbreviation.getText().toString());
        if (mInputFarmSize!=null) {
            try {
                // An empty or unparsable total area is stored as 0.
                farm.setAreaTotal(!mInputFarmSize.getText().toString().isEmpty() ? Float.parseFloat(mInputFarmSize.getText().toString()) : 0f);
            } catch (NumberFormatException e) {
                farm.setAreaTotal(0f);
            }
        }
        if (mInputFarmName!=null)
            farm.setNombre(mInputFarmName.getText().toString());
        if (mSpinnerArea!=null)
            farm.setAreaId((mSpinnerArea.getSelectedItemId()));
    }

    /**
     * Safe to call before the views exist, in which case it does nothing. isCreation picks the
     * create title, otherwise the edit title.
     */
    public void initTitle(boolean isCreation) {
        if (mTextTitle != null) {
            mTextTitle.setText(I18nUtils.getTranslatedResource(isCreation ? R.string.TR_CREE_SU_FINCA : R.string.TR_EDITE_SU_FINCA));
        }
    }

    /**
     * Marks edit mode. If the fragment is visible, it fills the views now. Otherwise it replaces
     * the arguments with only the farm oid, so initArgs can load it in the next onCreateView.
     */
    public void setData(Finca farm) {
        mEdit = true;
        if (isVisible()) {
            fillFields(farm);
        }
        else {
            Bundle args = new Bundle();
            args.putLong(ARGS_FARM_ID, farm.getOid());
            setArguments(args);
        }
    }

    /**
     * Needs all views and adapters to be set up already. Each spinner is positioned with
     * getPosition on the farm's related object, such as its MedidaPeso.
     */
    private void fillFields(Finca farm) {
        mTextTitle.setText(I18nUtils.getTranslatedResource(mEdit ?
                R.string.TR_EDITE_SU_FINCA :
                R.string.TR_CREE_SU_FINCA));

        mSpinnerWeightMeasure.setSelection(mAdapterWeightMeasures.getPosition(farm.getMedidaPeso()));
        mSpinnerMilkMeasure.setSelection(mAdapterMilkMeasures.getPosition(farm.getMedidaLeche()));
        // A null area shows as an empty field. A stored 10 appears as "10.0" through
        // String.valueOf.
        mInputRanchingSize.setText(farm.getAreaGanaderia()!=null ? String.valueOf(farm.getAreaGanaderia()) : "");
        mInputAbbreviation.setText(farm.getAbreviacion());
        mSpinnerPurpose.setSelection(mAdapterPurposes.getPosition(farm.getPropositoFinca()));
        mInputFarmSize.setText(farm.getAreaTotal()!=null ? String.valueOf(farm.getAreaTotal()) : "");
        mInputFarmName.setText(farm.getNombre());
        mSpinnerArea.setSelection(mAdapterArea.getPosition(farm.getArea()));
        
        // The server photo takes priority over the local path. With neither set, the current image
        // in mImagePhoto is left unchanged.
        if (!StringUtils.isEmpty(farm.getFoto())) {
            //Farm photo from server
            PicassoManager.getInstance().loadImgCrop(mImagePhoto, farm.getFoto());
        } else if (!StringUtils.isEmpty(farm.getFotoLocalPath())) {
            //Photo was created locally
            PicassoManager.getInstance().loadImgCropLocalPath(mImagePhoto, farm.getFotoLocalPath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to mPhotoManager, so image picks it started reach the callback
        // set in initPhotoManagerUtils.
        mPhotoManager.manageActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are also passed on, so the photo manager can continue a pick that
        // waited on a permission prompt.
        mPhotoManager.manageOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
