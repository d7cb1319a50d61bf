/*
 * Collects a farm's location details (country, city, department, phone and an address picked on a
 * map) and writes them into a Finca. Views are bound in onCreateView, then the country spinner
 * drives the city list, which is rebuilt whenever the country changes. Picking a point opens
 * SearchLocationMapActivity, and its result comes back in onActivityResult, which stores
 * mSelectedAddress, loads a static map image and syncs country, city and department. A farm id
 * stored in the arguments lets initArgs and fillFieldCity preload an existing farm, and fillData
 * copies the current form back into a Finca.
 */
package com.zenmeren.controlganadero.createFarm.partLocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.access.TextWatcherThreeDigitsSeparador;
import com.zenmeren.controlganadero.access.register.CountryAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.model.CiudadTable;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.Pais;
import com.zenmeren.controlganadero.model.PaisTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.PermissionsUtils;
import com.zenmeren.controlganadero.utils.StaticMapsUtils;
import com.zenmeren.controlganadero.utils.googeApi.GoogleApiUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.fragment_create_farm_location)
public class FarmLocationFragment extends CGanaderoBaseFragment {

    /**
     * Arguments key for the oid of an existing farm. Its presence puts initArgs and fillFieldCity
     * into edit mode.
     */
    private static final String ARGS_FARM_ID = "ARGS_FARM_ID";

    private CountryAdapter mAdapterCountries;
    private Handler mHandler;
    private AppCompatSpinner mSpinnerCountry;
    private AppCompatSpinner mSpinnerCityOrMunicipality;
    private CityOrMunicipalityAdapter mAdapterCitiesOrMunicipitalies;
    private PermissionsUtils mPermissionsManager;
    private GoogleApiUtils mGoogleApiUtils;


    private TextView mButtonMyLocation;
    private TextView mTextAgiliceElProceso;
    private TextView mTextCurrentLocation;
    private ImageView mButtonClearLocation;

    private ImageView mImageMapPlaceholder;
    private ImageView mImageMapPortion;
    /**
     * Address chosen on the map or rebuilt from a saved farm. Null means no location, and
     * updateCurrentLocation and fillData both check for it.
     */
    private Address mSelectedAddress;
    private ProgressBar mProgressBarMap;
    /**
     * Both map launches share this request code, so onActivityResult handles their results in one
     * branch.
     */
    private static final int REQ_CODE_LOCATION = 0;


    private EditText mInputNumberPrefix;
    private EditText mInputPhoneNumber;
    private EditText mInputDepartment;

    private CardView mButtonImageMap;

    public static FarmLocationFragment newInstance() {

        Bundle args = new Bundle();
        FarmLocationFragment fragment = new FarmLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean areAllFieldsCorrect() {
        return true;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Order matters: views must be bound before adapters and listeners use them, the country
        // adapter must exist before the city list reads its selection, and initArgs runs last so
        // fillFields selects into spinners that already have adapters.
        initComponents();
        initPermissionsUtils();
        initGoogleApiUtils();
        initCountries();
        initCityOrMunicipalities();
        initButtons();
        initNumberWatcher();
        initArgs();
    }

    private void initArgs() {
        // newInstance always sets an arguments Bundle, so getArguments is non-null for fragments
        // created through it.
        if (getArguments().containsKey(ARGS_FARM_ID)) {
            // The farm is looked up by oid on each call, and fillFields ignores a null result.
            Finca finca = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getArguments().getLong(ARGS_FARM_ID));
            fillFields(finca);
        }
    }

    private void initCityOrMunicipalities() {
        // With no country selected, the city spinner is disabled and keeps whatever adapter it
        // already had, if any.
        if(mSpinnerCountry.getSelectedItem() != null){
            // Builds a new adapter from the cities of the selected country id on each call,
            // passing true for addFirstEmptyItem.
            mAdapterCitiesOrMunicipitalies = new CityOrMunicipalityAdapter(getContext(), CiudadTable.getCurrent().findAllCountry(mSpinnerCountry.getSelectedItemId()), true);
            mSpinnerCityOrMunicipality.setAdapter(mAdapterCitiesOrMunicipitalies);
            mSpinnerCityOrMunicipality.setEnabled(true);
        }else{
            mSpinnerCityOrMunicipality.setEnabled(false);
        }
    }

    private void initPermissionsUtils() {
        mPermissionsManager = new PermissionsUtils(this);
    }

    private void initGoogleApiUtils() {
        mGoogleApiUtils = new GoogleApiUtils(this);
    }

    private void initNumberWatcher() {
        // The watcher reformats the typed number, and fillData later stores the field's text as it
        // is displayed.
        mInputPhoneNumber.addTextChangedListener(new TextWatcherThreeDigitsSeparador());
    }

    private void initButtons() {
        mButtonImageMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map picker seeded with the current address, which may be null. The
                // user's choice comes back in onActivityResult.
                SearchLocationMapActivity.start(FarmLocationFragment.this, REQ_CODE_LOCATION, mSelectedAddress);
            }
        });
        mButtonClearLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets only the map image and the address. Country, city, department
                // and phone keep their values.
                mImageMapPlaceholder.setImageResource(R.drawable.ic_map);
                mSelectedAddress = null;
                updateCurrentLocation();
            }
        });
        mButtonMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fine location permission is requested first when it is missing.
                // tryToObtainMyLocation then runs only after it is granted, or immediately if it
                // was already held.
                if (!mPermissionsManager.arePermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    mPermissionsManager.newPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION).onGranted(new Runnable() {

                        @Override
                        public void run() {
                            tryToObtainMyLocation();
                        }
                    }).request();
                } else {
                    tryToObtainMyLocation();
                }
            }
        });
    }

    private void tryToObtainMyLocation() {
        // Uses the same request code as the map button, so the self-position result goes through
        // the same onActivityResult branch.
        SearchLocationMapActivity.startSelfPosition(this, REQ_CODE_LOCATION, mSelectedAddress);
    }


    private void initCountries() {
        mAdapterCountries = new CountryAdapter(getContext(), PaisTable.getCurrent().findAll(), true);
        mSpinnerCountry.setAdapter(mAdapterCountries);
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection copies that country's phone prefix, rebuilds the city list for it
                // and, in edit mode, reselects the saved farm's city.
                mInputNumberPrefix.setText(mAdapterCountries.getItem(position).getPrefijo());
                initCityOrMunicipalities();
                fillFieldCity();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the prefix falls back to the "+00" placeholder and the
                // city list is refreshed the same way.
                mInputNumberPrefix.setText("+00");
                initCityOrMunicipalities();
                fillFieldCity();
            }
        });
    }

    private void initComponents() {
        // Created in onCreateView on the main thread, so fillFieldCity can use it to defer a
        // spinner selection onto that thread.
        mHandler = new Handler();
        mSpinnerCountry = findViewById(R.id.create_farm_location_spinner_country);
        mSpinnerCityOrMunicipality = findViewById(R.id.create_farm_location_spinner_city_or_municipality);
        mTextAgiliceElProceso = findViewById(R.id.create_farm_location_text_agilice_el_proceso);
        mTextCurrentLocation = findViewById(R.id.create_farm_location_text_current_location);
        mButtonClearLocation = findViewById(R.id.create_farm_location_button_clear_location);

        mImageMapPlaceholder = findViewById(R.id.create_farm_location_image_button_map);
        mInputNumberPrefix = findViewById(R.id.create_farm_location_input_country_phone_prefix);
        mInputPhoneNumber = findViewById(R.id.create_farm_location_input_phone_number);
        mButtonMyLocation = findViewById(R.id.create_farm_location_text_button_obtain_location);
        mInputDepartment = findViewById(R.id.create_farm_location_input_department);
        mImageMapPortion = findViewById(R.id.create_farm_location_image_portion_map);
        mButtonImageMap = findViewById(R.id.create_farm_location_button_image_location);
        mProgressBarMap = findViewById(R.id.create_farm_location_progressbar_map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result replaces the address. A cancelled picker leaves the previous address
        // and map in place.
        if (requestCode == REQ_CODE_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen Address as a parcelable extra under
                // ARGS_SELECTED_ADDRESS.
                mSelectedAddress = data.getParcelableExtra(SearchLocationMapActivity.ARGS_SELECTED_ADDRESS);
                updateAddress();
                if (mSelectedAddress != null) {
                    setAddressData(mSelectedAddress);
                }
            }
        }
    }


    private void setAddressData(Address selectedAddress) {
        if (selectedAddress != null) {
            // The country is matched by the address's country code against the Pais code column,
            // and getPosition then locates that Pais in the adapter.
            Pais selectedCountry = PaisTable.getCurrent().findOneWithColumn(PaisTable.getCurrent().columnCodigo, selectedAddress.getCountryCode());
            int positionCountry = mAdapterCountries.getPosition(selectedCountry);
            // Only a position above 0 counts as a match. Otherwise the else branch resets country,
            // city and department and shows an error dialog.
            if (positionCountry > 0) {
                mSpinnerCountry.setSelection(positionCountry);
                // The city list is rebuilt here instead of waiting for the spinner listener, so
                // the loop below searches the new country's cities.
                initCityOrMunicipalities();
                int positionCity = 0;
                mSpinnerCityOrMunicipality.setSelection(positionCity);
                // Cities match the locality case-insensitively; for example, locality "Bogota" and
                // stored name "BOGOTA" both lowercase to "bogota". With no locality or no match,
                // position 0 stays selected.
                for (int i = 0; selectedAddress.getLocality() != null && i < mAdapterCitiesOrMunicipitalies.getCount(); i++) {
                    if (mAdapterCitiesOrMunicipitalies.getItem(i).getNombre().toLowerCase().equals(selectedAddress.getLocality().toLowerCase())) {
                        positionCity = i;
                        mSpinnerCityOrMunicipality.setSelection(positionCity);
                        break;
                    }
                }
                // The department comes from the address admin area, and getStringNullSafe covers a
                // missing value.
                mInputDepartment.setText(StringUtils.getStringNullSafe(selectedAddress.getAdminArea()));
            } else {
                if(!mSpinnerCountry.getAdapter().isEmpty()){
                    mSpinnerCountry.setSelection(0);
                }
                mSpinnerCityOrMunicipality.setSelection(0);
                mInputDepartment.setText("");
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_OBTENER_LA_INFORMACION_DE_TU_NUEVA_DIRECCION));
            }
        }
    }

    private void updateAddress() {
        // Needs mSelectedAddress to be non-null. The static map for its coordinates is requested
        // asynchronously, with the progress overlay shown until the listener fires.
        final LatLng latLng = new LatLng(mSelectedAddress.getLatitude(), mSelectedAddress.getLongitude());
        showLoadingMapPart();

        StaticMapsUtils.requestStaticImage(latLng, new StaticMapsUtils.StaticMapImageListener() {
            @Override
            public void onStaticImageReceived(Bitmap bitmap) {
                // The location text is refreshed only inside this callback, so the address line
                // appears after the image arrives.
                hideLoadingMapPart();
                // The image goes into the placeholder view, which the clear button resets to the
                // ic_map drawable.
                mImageMapPlaceholder.setImageBitmap(bitmap);
                updateCurrentLocation();
            }
        });


    }

    private void updateCurrentLocation() {
        // A null address shows the hint and the my-location button. Otherwise the address line and
        // the clear button replace them.
        if (mSelectedAddress == null) {
            mTextAgiliceElProceso.setVisibility(View.VISIBLE);
            mButtonClearLocation.setVisibility(View.GONE);
            mTextCurrentLocation.setVisibility(View.GONE);
            mButtonMyLocation.setVisibility(View.VISIBLE);
        } else {
            mTextAgiliceElProceso.setVisibility(View.GONE);
            mButtonClearLocation.setVisibility(View.VISIBLE);
            mTextCurrentLocation.setVisibility(View.VISIBLE);
            mButtonMyLocation.setVisibility(View.GONE);
            // Shows only the first address line. For saved farms, fillFields puts direccion on
            // that line.
            mTextCurrentLocation.setText(mSelectedAddress.getAddressLine(0));

        }

    }

    private void showLoadingMapPart() {
        mProgressBarMap.setVisibility(View.VISIBLE);
        mImageMapPortion.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMapPart() {
        mProgressBarMap.setVisibility(View.GONE);
        mImageMapPortion.setVisibility(View.GONE);
    }


    public void fillData(Finca finca) {
        // Without an address, direccion is stored as an empty string and location as null.
        finca.setDireccion(mSelectedAddress == null ? "" : mSelectedAddress.getAddressLine(0));
        finca.setLocation(mSelectedAddress == null ? null : new LatLng(mSelectedAddress.getLatitude(), mSelectedAddress.getLongitude()));
        // Both ids come from the spinners' selection. If nothing is selected, AdapterView reports
        // INVALID_ROW_ID.
        finca.setCiudadId(mSpinnerCityOrMunicipality.getSelectedItemId());
        // The phone is stored as prefix, a space, then the number; for example, "+57" and
        // "3001234567" become "+57 3001234567". An empty number stores an empty string even when a
        // prefix is set.
        finca.setTelefono(!mInputPhoneNumber.getText().toString().isEmpty() ? mInputNumberPrefix.getText().toString()
                +" "+ mInputPhoneNumber.getText().toString() : "");
        finca.setPaisId(mSpinnerCountry.getSelectedItemId());

    }

    public void setData(Finca finca) {
        // A visible fragment already has its views, so it records the id and fills the fields at
        // once. Otherwise a new Bundle holding only the id replaces the arguments, and initArgs
        // fills the fields once onCreateView runs.
        if (isVisible()) {
            getArguments().putLong(ARGS_FARM_ID, finca.getOid());
            fillFields(finca);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong(ARGS_FARM_ID, finca.getOid());
            setArguments(bundle);
        }
    }

    private void fillFields(Finca finca) {
        if (finca != null) {
            if (finca.getLocationLatitude() != null && finca.getLocationLongitude() != null) {
                Address address = new Address(Locale.getDefault());
                address.setLatitude(finca.getLocationLatitude());
                address.setLongitude(finca.getLocationLongitude());
                address.setAddressLine(0, finca.getDireccion());
                mSelectedAddress = address;
                updateAddress();
            }
            mInputPhoneNumber.setText(finca.getPhoneWithoutPrefix());
            if (finca.getPais() != null) {
                mInputNumberPrefix.setText(finca.getPais().getPrefijo());
            }
            // A changed selection triggers the country listener, which rebuilds the cities and
            // reselects the saved city through fillFieldCity.
            mSpinnerCountry.setSelection(mAdapterCountries.getPosition(finca.getPais()));
            mInputDepartment.setText(StringUtils.getStringNullSafe(finca.getMunicipio()));
        }
    }

    private void fillFieldCity(){
        // Runs only in edit mode. It reloads the farm by oid and matches its city by lowercase
        // name against the freshly built city list.
        if(getArguments().containsKey(ARGS_FARM_ID)){
            Finca finca = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getArguments().getLong(ARGS_FARM_ID));
            if(finca.getCiudad() != null) {
                for(int i=0; i<mAdapterCitiesOrMunicipitalies.getCount(); i++){
                    if(mAdapterCitiesOrMunicipitalies.getItem(i).getNombre().toLowerCase().equals(finca.getCiudad().
                            getNombre().toLowerCase())){
                        final int finalI = i;
                        // The selection is posted to the handler so it is applied after the
                        // current message, including the listener call that led here, has been
                        // handled.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mSpinnerCityOrMunicipality.setSelection(finalI);
                            }
                        });
                        // Stops at the first name match, so duplicate city names resolve to the
                        // earliest entry.
                        return;
                    }
                }
            }
        }
    }

}
