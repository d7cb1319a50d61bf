/*
 * Drives the location step of farm creation: a country spinner whose choice sets the phone prefix
 * and reloads a city spinner filtered by that country, plus department, phone and map card views.
 * Locations come back from SearchLocationMapActivity through onActivityResult, which fetches a
 * static map image and maps the address's country code and locality onto the spinners. A stored
 * farm reaches the views through setData, either at once or through the arguments read at the end
 * of onCreateView. fillData copies the current state back into a Finca.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partLocation;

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
import com.zenmeren.controlganadero.legacy.access.TextWatcherThreeDigitsSeparador;
import com.zenmeren.controlganadero.legacy.access.register.CountryAdapter;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.model.CiudadTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.Pais;
import com.zenmeren.controlganadero.legacy.model.PaisTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionsUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticMapsUtils;
import com.zenmeren.controlganadero.legacy.utils.googeApi.GoogleApiUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Fragmento encargado de la interfaz de la UI de localizaciones de una finca
 */
@CGLayoutResource(resourceId = R.layout.fragment_create_farm_location)
public class FarmLocationFragment extends CGanaderoBaseFragment {
  private CityOrMunicipalityAdapter mAdapterCitiesOrMunicipitalies;
  private CountryAdapter mAdapterCountries;
  private GoogleApiUtils mGoogleApiUtils;
  /**
   * Current chosen location; null means none, which shows the prompt views and makes fillData
   * store an empty address and a null location.
   */
  private Address mSelectedAddress;
  private PermissionsUtils mPermissionsManager;
  private ProgressBar mProgressBarMap;
  private Handler mHandler;
  /**
   * City position to reapply after a country change has rebuilt the city list; -1 means nothing is
   * pending.
   */
  private int mPendingCityIndex = -1;

  private static final String ARGS_FARM_ID = "ARGS_FARM_ID";
  private static final int REQ_CODE_LOCATION = 0;

  // Vistas

  private AppCompatSpinner mSpinnerCountry;
  private AppCompatSpinner mSpinnerCityOrMunicipality;
  private TextView mTextAgiliceElProceso;
  private TextView mTextCurrentLocation;
  private ImageView mButtonClearLocation;
  private ImageView mImageMapPlaceholder;
  private EditText mInputNumberPrefix;
  private EditText mInputPhoneNumber;
  private TextView mButtonMyLocation;
  private EditText mInputDepartment;
  private ImageView mImageMapPortion;
  private CardView mButtonImageMap;

  public static FarmLocationFragment newInstance() {
    Bundle args = new Bundle();
    FarmLocationFragment fragment = new FarmLocationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Order matters: views are looked up first because every later step uses them, countries come
   * before cities because the city list is filtered by the selected country, and initArgs runs
   * last so fillFields finds both adapters ready.
   */
  @Override public void onCreateView(Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);

    initComponents();
    initPermissionsUtils();
    initGoogleApiUtils();
    initCountries();
    initCityOrMunicipalities();
    initButtons();
    initNumberWatcher();
    initArgs();
  }

  /**
   * Present once setData has run; when it ran before the view was visible, the stored farm is loaded now.
   */
  private void initArgs() {
    if (getArguments().containsKey(ARGS_FARM_ID)) {
      // The farm is read again from FincaTable by the stored id, so the fields show the persisted
      // row.
      Finca farm = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getArguments().getLong(ARGS_FARM_ID));

      fillFields(farm);
    }
  }

  private void initCityOrMunicipalities() {
    // Spinner item ids are country oids, so the city list holds only cities of that country; with
    // no country the city spinner is just disabled and keeps any adapter it already had.
    if (mSpinnerCountry.getSelectedItem() != null) {
      mAdapterCitiesOrMunicipitalies = new CityOrMunicipalityAdapter(getContext(), CiudadTable.getCurrent()
        .findAllCountry(mSpinnerCountry.getSelectedItemId()), true);
      mSpinnerCityOrMunicipality.setAdapter(mAdapterCitiesOrMunicipitalies);
      mSpinnerCityOrMunicipality.setEnabled(true);
    } else {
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
    mInputPhoneNumber.addTextChangedListener(new TextWatcherThreeDigitsSeparador());
  }

  private void initButtons() {
    mButtonImageMap.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Opens the map search seeded with the current address; the pick comes back through
        // onActivityResult under REQ_CODE_LOCATION.
        SearchLocationMapActivity.start(FarmLocationFragment.this, REQ_CODE_LOCATION, mSelectedAddress);
      }
    });
    mButtonClearLocation.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mImageMapPlaceholder.setImageResource(R.drawable.ic_map);

        mSelectedAddress = null;

        updateCurrentLocation();
      }
    });
    mButtonMyLocation.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Fine location permission is asked first, and tryToObtainMyLocation runs only from the
        // granted callback; if it is already held, the map opens directly.
        if (!mPermissionsManager.arePermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
          mPermissionsManager.newPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION).onGranted(new Runnable() {
            @Override public void run() {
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
    // Same request code as the map card, so both paths share the handling in onActivityResult.
    SearchLocationMapActivity.startSelfPosition(FarmLocationFragment.this, REQ_CODE_LOCATION, mSelectedAddress);
  }

  private void initCountries() {
    mAdapterCountries = new CountryAdapter(getContext(), PaisTable.getCurrent().findAll(), true);
    mSpinnerCountry.setAdapter(mAdapterCountries);
    mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Every country change rebuilds the city adapter, which drops any city selection, so
        // fillFieldCity and the pending index re-select a city afterwards.
        mInputNumberPrefix.setText(mAdapterCountries.getItem(position).getPrefijo());
        initCityOrMunicipalities();
        fillFieldCity();
        // setAddressData stores this index when it switched country, because the spinner fires
        // this listener later and the rebuild here would otherwise undo the city it chose.
        if (mPendingCityIndex >= 0) {
          mSpinnerCityOrMunicipality.setSelection(mPendingCityIndex);
          mPendingCityIndex = -1;
        }
      }

      @Override public void onNothingSelected(AdapterView<?> adapterView) {
        // With no country the prefix falls back to "+00", and the city spinner is disabled by
        // initCityOrMunicipalities.
        mInputNumberPrefix.setText("+00");
        initCityOrMunicipalities();
        fillFieldCity();
      }
    });
  }

  private void initComponents() {
    mHandler = new Handler();

    mSpinnerCountry = (AppCompatSpinner) findViewById(R.id.create_farm_location_spinner_country);
    mSpinnerCityOrMunicipality = (AppCompatSpinner) findViewById(R.id.create_farm_location_spinner_city_or_municipality);
    mTextAgiliceElProceso = (TextView) findViewById(R.id.create_farm_location_text_agilice_el_proceso);
    mTextCurrentLocation = (TextView) findViewById(R.id.create_farm_location_text_current_location);
    mButtonClearLocation = (ImageView) findViewById(R.id.create_farm_location_button_clear_location);
    mImageMapPlaceholder = (ImageView) findViewById(R.id.create_farm_location_image_button_map);
    mInputNumberPrefix = (EditText) findViewById(R.id.create_farm_location_input_country_phone_prefix);
    mInputPhoneNumber = (EditText) findViewById(R.id.create_farm_location_input_phone_number);
    mButtonMyLocation = (TextView) findViewById(R.id.create_farm_location_text_button_obtain_location);
    mInputDepartment = (EditText) findViewById(R.id.create_farm_location_input_department);
    mImageMapPortion = (ImageView) findViewById(R.id.create_farm_location_image_portion_map);
    mButtonImageMap = (CardView) findViewById(R.id.create_farm_location_button_image_location);
    mProgressBarMap = (ProgressBar) findViewById(R.id.create_farm_location_progressbar_map);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQ_CODE_LOCATION:
        if (resultCode == Activity.RESULT_OK) {
          mSelectedAddress = data.getParcelableExtra(SearchLocationMapActivity.ARGS_SELECTED_ADDRESS);

          // updateAddress fetches the map image and refreshes the address text, while
          // setAddressData maps the country, city and department onto the inputs.
          if (mSelectedAddress != null) {
            updateAddress();
            setAddressData(mSelectedAddress);
          }
        }
        break;
    }
  }

  /**
   * Alimenta los campos a partir de la dirección recibida. Solo aceptaremos direcciones de los países soportados;
   * si no, se reinician la selección y el departamento y se avisa al usuario
   */
  private void setAddressData(Address address) {
    if (address != null) {
      Pais pais = PaisTable.getCurrent().findOneWithColumn(PaisTable.getCurrent().columnCodigo, address.getCountryCode());

      // Position 0 or below is treated as unsupported, so an unknown country code, and the entry
      // at position 0, both take the reset branch.
      int indexPais = mAdapterCountries.getPosition(pais);

      if (indexPais > 0) {
        // Compared before setSelection moves the spinner, so it records whether the listener will
        // fire and rebuild the city list.
        boolean countryChanged = indexPais != mSpinnerCountry.getSelectedItemPosition();
        mSpinnerCountry.setSelection(indexPais);
        initCityOrMunicipalities();
        mSpinnerCityOrMunicipality.setSelection(0);
        // A null locality skips the loop and leaves the city at position 0. Matching is by
        // lowercased name, so locality "springfield" selects "Springfield".
        for (int i = 0; address.getLocality() != null && i < mAdapterCitiesOrMunicipitalies.getCount(); i++) {
          if (mAdapterCitiesOrMunicipitalies.getItem(i).getNombre().toLowerCase().equals(address.getLocality().toLowerCase())) {
            mSpinnerCityOrMunicipality.setSelection(i);

            break;
          }
        }
        if (countryChanged) {
          mPendingCityIndex = mSpinnerCityOrMunicipality.getSelectedItemPosition();
        }

        mInputDepartment.setText(StringUtils.getStringNullSafe(address.getAdminArea()));
      } else {
        // Unsupported country: country, city and department are cleared, but the chosen address
        // and its map image stay.
        if (!mSpinnerCountry.getAdapter().isEmpty()) {
          mSpinnerCountry.setSelection(0);
        }
        mSpinnerCityOrMunicipality.setSelection(0);
        mInputDepartment.setText("");

        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_OBTENER_LA_INFORMACION_DE_TU_NUEVA_DIRECCION));
      }
    }
  }

  private void updateAddress() {
    LatLng location = new LatLng(mSelectedAddress.getLatitude(), mSelectedAddress.getLongitude());
    showLoadingMapPart();

    StaticMapsUtils.requestStaticImage(location, new StaticMapsUtils.StaticMapImageListener() {
      @Override public void onStaticImageReceived(Bitmap staticMapImage) {
        // Runs when the image arrives, so the spinner and the address text stay in their old state
        // until then.
        hideLoadingMapPart();

        mImageMapPlaceholder.setImageBitmap(staticMapImage);

        updateCurrentLocation();
      }
    });
  }

  private void updateCurrentLocation() {
    // The prompt and my-location button are swapped with the address text and clear button, and
    // the text shows only the first address line.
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
    // Before onCreateView has found the views, the farm is left untouched.
    if (mSpinnerCityOrMunicipality == null) return;

    finca.setDireccion(mSelectedAddress == null ? "" : mSelectedAddress.getAddressLine(0));
    finca.setLocation(mSelectedAddress == null ? null : new LatLng(mSelectedAddress.getLatitude(), mSelectedAddress.getLongitude()));
    finca.setCiudadId(mSpinnerCityOrMunicipality.getSelectedItemId());
    // The prefix is kept only with a number: prefix "+34" and number "600" give "+34 600", and an
    // empty number gives "".
    finca.setTelefono(!mInputPhoneNumber.getText().toString().isEmpty() ?
        mInputNumberPrefix.getText().toString() + " " + mInputPhoneNumber.getText().toString() : "");
    finca.setPaisId(mSpinnerCountry.getSelectedItemId());
  }

  public void setData(Finca farm) {
    // Visible: the id goes into the existing arguments, so a later country change can still
    // re-select the city, and fields fill now. Otherwise the arguments are replaced with a new
    // bundle holding only the id, which initArgs reads once the view is built.
    if (isVisible()) {
      getArguments().putLong(ARGS_FARM_ID, farm.getOid());
      fillFields(farm);
    } else {
      Bundle args = new Bundle();
      args.putLong(ARGS_FARM_ID, farm.getOid());
      setArguments(args);
    }
  }

  private void fillFields(Finca farm) {
    if (farm != null) {
      if (farm.getLocationLatitude() != null && farm.getLocationLongitude() != null) {
        // Only coordinates and the first address line are stored for a farm, so the rebuilt
        // Address carries no country code or locality, and setAddressData is not used here.
        Address address = new Address(Locale.getDefault());
        address.setLatitude(farm.getLocationLatitude());
        address.setLongitude(farm.getLocationLongitude());
        address.setAddressLine(0, farm.getDireccion());
        mSelectedAddress = address;
        updateAddress();
      }

      mInputPhoneNumber.setText(farm.getPhoneWithoutPrefix());

      if (farm.getPais() != null) {
        mInputNumberPrefix.setText(farm.getPais().getPrefijo());
      }

      // Selecting the country fires the listener, which sets the prefix again from the country and
      // picks the city through fillFieldCity.
      mSpinnerCountry.setSelection(mAdapterCountries.getPosition(farm.getPais()));
      mInputDepartment.setText(StringUtils.getStringNullSafe(farm.getMunicipio()));
    }
  }

  private void fillFieldCity() {
    // Cities are matched by lowercased name, not by id, against the list just built for the
    // selected country.
    if (getArguments().containsKey(ARGS_FARM_ID)) {
      Finca farm = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getArguments().getLong(ARGS_FARM_ID));

      if (farm.getCiudad() != null) {
        for (int i = 0; i < mAdapterCitiesOrMunicipitalies.getCount(); i++) {
          if (mAdapterCitiesOrMunicipitalies.getItem(i).getNombre().toLowerCase().equals(farm.getCiudad().getNombre().toLowerCase())) {
            final int finalI = i;
            // Posted to the main looper so the selection runs after the listener returns, after
            // the adapter swap and after any pending index has been applied.
            mHandler.post(new Runnable() {
              @Override public void run() {
                mSpinnerCityOrMunicipality.setSelection(finalI);
              }
            });

            break;
          }
        }
      }
    }
  }

  public boolean areAllFieldsCorrect() {
    return true;
  }
}
