/*
 * Lets the user pick a postal address on a map and returns it to the caller as an activity result.
 * Callers launch it through the two start helpers, optionally with a preset Address. Once the map
 * fragment reports ready, the map-dependent listeners are wired and the camera centers on the
 * preset address, on the device position, or both. A point is chosen by long-pressing the map, by
 * typing a search, or with the my-location button; each path moves the single marker, shows the
 * address line in the bottom bar and usually stores the address in mChosenAddress for the accept
 * button.
 */
package com.zenmeren.controlganadero.createFarm.partLocation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.utils.LocationManager;
import com.zenmeren.controlganadero.utils.MetricUtils;
import com.zenmeren.controlganadero.utils.PermissionsUtils;
import com.zenmeren.controlganadero.utils.googeApi.CurrentLocationRequest;
import com.zenmeren.controlganadero.utils.googeApi.FetchAddressIntentService;
import com.zenmeren.controlganadero.utils.googeApi.GoogleApiUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGLayoutResource(resourceId = R.layout.activity_search_location)
public class SearchLocationMapActivity extends CGanaderoBaseActivity implements OnMapReadyCallback {

    /**
     * Key for both the incoming preset Address extra and the Address put in the result intent, so
     * callers read the answer with the same constant.
     */
    public static final String ARGS_SELECTED_ADDRESS = "ARGS_SELECTED_ADDRESS";
    /**
     * Boolean extra; when true the device position is looked up after any preset address has been
     * applied.
     */
    public static final String ARGS_SELF_POSITION = "ARGS_SELF_POSITION";

    /**
     * A null address leaves the extra out, so onMapReady falls through to centering on the device
     * position.
     */
    public static void start(ResultCallbacksProvider activity, int requestCode, Address address) {
        Intent intent = new Intent(activity.getContext(), SearchLocationMapActivity.class);
        if (address != null)
            intent.putExtra(ARGS_SELECTED_ADDRESS, address);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start but always sets ARGS_SELF_POSITION, so initArgs does the device lookup and
     * onMapReady skips its own, and the lookup runs once.
     */
    public static void startSelfPosition(ResultCallbacksProvider activity, int requestCode, Address address) {
        Intent intent = new Intent(activity.getContext(), SearchLocationMapActivity.class);
        if (address != null)
            intent.putExtra(ARGS_SELECTED_ADDRESS, address);
        intent.putExtra(ARGS_SELF_POSITION, true);
        activity.startActivityForResult(intent, requestCode);
    }

    private FloatingActionButton mButtonMyLocation;
    private TextView mTextDirection;
    private ViewGroup mAreaDirection;
    private FloatingActionButton mButtonAccept;
    private TextView mButtonCancel;
    private EditText mInputSearch;

    /**
     * Created only in onMapReady, so markMyLocationInTheMap depends on the map having become
     * ready.
     */
    private GoogleApiUtils mGoogleApiManager;
    private PermissionsUtils mPermissionsManager;

    private GoogleMap mMap;
    /**
     * The one pin, created lazily by movePositionMarker and only moved afterwards; the long-press
     * receiver copies its current position into the looked-up address.
     */
    private Marker mMarker;
    private SupportMapFragment mMapFragment;
    /**
     * Last address picked; while null, accept returns RESULT_CANCELED.
     */
    private Address mChosenAddress;
    /**
     * Built on the main thread in onCreate, so the Runnables that showBottomBar posts run on the
     * UI thread.
     */
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before initButtons uses mButtonCancel; everything that needs the
        // GoogleMap waits for onMapReady.
        initComponents();
        initPermissionsManager();
        initMap();
        initButtons();
    }

    private void initButtons() {
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void initMap() {
        // The library calls onMapReady later, which is where the rest of the setup continues.
        mMapFragment.getMapAsync(this);
    }

    private void initPermissionsManager() {
        mPermissionsManager = new PermissionsUtils(this);
    }

    private void initComponents() {
        mHandler = new Handler();
        mButtonMyLocation = findViewById(R.id.search_location_button_fab_my_location);
        mTextDirection = findViewById(R.id.search_location_text_current_direction);
        mAreaDirection = findViewById(R.id.search_location_area_direction);
        mButtonAccept = findViewById(R.id.search_location_button_fab_accept);
        mButtonCancel = findViewById(R.id.search_location_text_button_cancel);
        mInputSearch = findViewById(R.id.search_location_input_search);
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.search_location_map);
        hideBottomBar();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap is null until this point, so every step that touches the map, marker or camera is
        // started from here, including initArgs.
        this.mMap = googleMap;
        initGoogleApiManager();
        initArgs();
        initSearchBar();
        initMyLocationButton();
        initMarkerOnMapClick();
        initAcceptButton();
        // For example, start(..., null) sets neither extra, so the device position is centered
        // here; startSelfPosition already did it inside initArgs.
        if(!getIntent().hasExtra(ARGS_SELECTED_ADDRESS) && !getIntent().getBooleanExtra(ARGS_SELF_POSITION, false)) {
            centerMyPosition();
        }
    }

    private void initArgs() {
        if(getIntent().hasExtra(ARGS_SELECTED_ADDRESS)) {
            Address address = getIntent().getParcelableExtra(ARGS_SELECTED_ADDRESS);
            // A preset address moves the marker, camera and bar but is not stored in
            // mChosenAddress, so accepting without a new pick returns RESULT_CANCELED.
            movePositionMarker(new LatLng(address.getLatitude(), address.getLongitude()));
            moveCameraTo(new LatLng(address.getLatitude(), address.getLongitude()));
            updateBottomBar(address);
            showBottomBar();
        }
        if(getIntent().getBooleanExtra(ARGS_SELF_POSITION, false)) {
            centerMyPosition();
        }
    }

    private void initAcceptButton() {
        mButtonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChosenAddress != null) {
                    setResult(RESULT_OK, new Intent().putExtra(ARGS_SELECTED_ADDRESS, mChosenAddress));
                } else setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void forceCameraTo(LatLng latLng) {
        mMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(latLng, 15f, 0, 0)
                )
        );
    }

    private void initMarkerOnMapClick() {
        mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Placeholder text while the pressed point is reverse-geocoded; the marker moves
                // at once, and the address arrives later through the receiver.
                mTextDirection.setText("...");
                movePositionMarker(latLng);
                FetchAddressIntentService.newRequest(getContext(), latLng, createResultReceiverForMapClick());
            }
        });
    }

    /**
     * The Handler is created on the calling UI thread, so onReceiveResult runs there and may touch
     * views directly.
     */
    private ResultReceiver createResultReceiverForMapClick() {
        return new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                if(resultCode == FetchAddressIntentService.RESULT_FOUND) {
                    mChosenAddress = resultData.getParcelable(FetchAddressIntentService.ARGS_ADDRESS);
                    // Coordinates are replaced with the marker's current position, so the result
                    // points at the last pressed spot rather than wherever the geocoder placed the
                    // address.
                    mChosenAddress.setLatitude(mMarker.getPosition().latitude);
                    mChosenAddress.setLongitude(mMarker.getPosition().longitude);
                    if(mChosenAddress != null) {
                        updateBottomBar(mChosenAddress);
                        showBottomBar();
                    }
                } else {
                    // A failed lookup clears the selection, so accept then returns
                    // RESULT_CANCELED.
                    mChosenAddress = null;
                    hideBottomBar();
                }
            }
        };
    }

    private void initGoogleApiManager() {
        mGoogleApiManager = new GoogleApiUtils(this);
    }

    private void initMyLocationButton() {
        mButtonMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerMyPosition();
            }
        });
    }

    /**
     * Without fine location permission the request is made first, and the marking runs only from
     * the onGranted callback.
     */
    private void centerMyPosition() {
        if(!mPermissionsManager.arePermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mPermissionsManager.newPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted(new Runnable() {
                        @Override
                        public void run() {
                            markMyLocationInTheMap();
                        }
                    }).request();
        } else {
            markMyLocationInTheMap();
        }
    }

    private void markMyLocationInTheMap() {
        // With location services off, the settings screen opens instead; onActivityResult retries
        // the marking when it comes back with RESULT_OK.
        if (LocationManager.getInstance().isLocationEnabled()) {
            // The dialog stays up until either the success or the failure callback hides it.
            showProgressDialog("");
            mGoogleApiManager.newLocationRequest()
                    .onRequestSuccess(new CurrentLocationRequest.LocationSuccessCallback() {
                        @Override
                        public void onAddressReceived(final Address address) {
                            // runOnUiThread runs the block at once when already on the UI thread
                            // and otherwise posts it there, so the views and map are touched from
                            // the right thread either way.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    moveCameraTo(new LatLng(address.getLatitude(), address.getLongitude()));
                                    movePositionMarker(new LatLng(address.getLatitude(), address.getLongitude()));
                                    updateBottomBar(address);
                                    // Unlike a preset address, the device position is stored, so
                                    // accept returns it.
                                    mChosenAddress = address;
                                    showBottomBar();
                                }
                            });
                        }
                    })
                    .onRequestFailure(new Runnable() {
                        @Override
                        public void run() {
                            // A failed lookup only takes the progress dialog away.
                            hideProgressDialog();
                        }
                    }).request();
        } else {
            LocationManager.getInstance().openLocationSettings(this);
        }

    }

    private void moveCameraTo(LatLng latLng) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    private void updateBottomBar(Address address) {
        // Only the first address line is shown.
        mTextDirection.setText(address.getAddressLine(0));
    }

    private void movePositionMarker(LatLng latLng) {
        if(mMarker == null) {
            // Anchor (0.625, 1) puts the icon's bottom edge on the point, 62.5% of the way across
            // its width.
            mMarker = mMap.addMarker(
                    new MarkerOptions().anchor(0.625f, 1)
                        .position(latLng)
                        .icon(getMyLocationDrawableDescriptor())
            );
        } else {
            mMarker.setPosition(latLng);
        }
    }

    private BitmapDescriptor getMyLocationDrawableDescriptor() {
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin);
        // Halves both sides with integer division, e.g. a 97x128 bitmap becomes 48x64; false turns
        // off filtering while scaling.
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, b.getWidth()/2, b.getHeight()/2, false);
        return BitmapDescriptorFactory.fromBitmap(smallMarker);
    }

    private void initSearchBar() {
        mInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done and Search editor actions start a forward geocode of the typed
                // text; returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FetchAddressIntentService.newRequest(getContext(), v.getText().toString(), createResultReceiverForSearchBar());
                }
                return false;
            }
        });
    }

    private ResultReceiver createResultReceiverForSearchBar() {
        return new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // The block is wrapped in runOnUiThread, so views are only changed on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == FetchAddressIntentService.RESULT_FOUND) {
                            Address address = resultData.getParcelable(FetchAddressIntentService.ARGS_ADDRESS);
                            // A found result with no Address changes nothing, while a not-found
                            // result shows a toast and keeps the previous selection.
                            if (address != null) {
                                mChosenAddress = address;
                                movePositionMarker(new LatLng(address.getLatitude(), address.getLongitude()));
                                moveCameraTo(new LatLng(address.getLatitude(), address.getLongitude()));
                                updateBottomBar(address);
                                showBottomBar();
                                // The keyboard is hidden only after a successful search has placed
                                // the marker.
                                hideKeyboard();
                            }
                        } else {
                            Toast.makeText(SearchLocationMapActivity.this,
                                    I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_ENCONTRADO_NINGUN_RESULTADO),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
    }

    private void hideBottomBar() {
        if(mAreaDirection.getTranslationY() == 0) return; // prevent double execution
        // The bar and both floating buttons slide by the same amount, the bar's height plus
        // MetricUtils.dp(28), so they keep their relative layout.
        int amount = mAreaDirection.getHeight() + MetricUtils.dp(28);
        mAreaDirection.animate().translationYBy(amount).start();
        mButtonMyLocation.animate().translationYBy(amount).start();
        mButtonAccept.animate().translationYBy(amount).start();
        // Accept fades out as it slides down, and showBottomBar fades it back in.
        mButtonAccept.animate().alpha(0).start();
    }

    private void showBottomBar() {
        // Posting defers the work to a later main-thread pass, so the height read there is
        // whatever layout has produced by then.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mAreaDirection.getTranslationY() == 0) { // prevent double execution
                    int amount = mAreaDirection.getHeight() + MetricUtils.dp(28);
                    // Negative amounts undo the downward slide of hideBottomBar, moving the bar
                    // and buttons up by the same distance.
                    mAreaDirection.animate().translationYBy(-amount).start();
                    mButtonMyLocation.animate().translationYBy(-amount).start();
                    mButtonAccept.animate().translationYBy(-amount).start();
                    mButtonAccept.animate().alpha(1).start();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the location settings screen retries the lookup; every
        // other result goes to the base class.
        if(requestCode == LocationManager.REQUEST_CODE_LOCATION_SETTINGS && resultCode == RESULT_OK) {
            markMyLocationInTheMap();
        } else super.onActivityResult(requestCode, resultCode, data);
    }
}
