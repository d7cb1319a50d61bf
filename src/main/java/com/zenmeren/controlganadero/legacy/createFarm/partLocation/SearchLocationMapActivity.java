/*
 * Lets the user pick a place on a Google map and returns it to the caller as an Android Address,
 * or cancels. The static starters build the intent; onCreate binds the views and asks for the map;
 * onMapReady then wires every map-dependent listener. A place can be chosen three ways: the
 * device's current position, a long press that is reverse-geocoded, or a search text that is
 * geocoded. All three share one reused marker, the bottom address bar and mChosenAddress, which
 * the accept button hands back. Geocoding and location replies arrive through callbacks, so the UI
 * updates happen inside them.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partLocation;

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
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.utils.LocationManager;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionsUtils;
import com.zenmeren.controlganadero.legacy.utils.googeApi.CurrentLocationRequest;
import com.zenmeren.controlganadero.legacy.utils.googeApi.FetchAddressIntentService;
import com.zenmeren.controlganadero.legacy.utils.googeApi.GoogleApiUtils;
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
     * Key used twice: for the address passed in by the caller and for the address returned with
     * RESULT_OK, so a caller can feed a previous result straight back in.
     */
    public static final String ARGS_SELECTED_ADDRESS = "ARGS_SELECTED_ADDRESS";
    /**
     * Boolean extra. When true, the map centres on the device position once it is ready, even if
     * an address was also given.
     */
    public static final String ARGS_SELF_POSITION = "ARGS_SELF_POSITION";

    /**
     * Created in initComponents on the main thread. showBottomBar posts through it so the bar's
     * height is read after layout.
     */
    private Handler mHandler;
    private EditText mInputSearch;
    private FloatingActionButton mButtonMyLocation;
    private TextView mTextDirection;
    private ViewGroup mAreaDirection;
    private FloatingActionButton mButtonAccept;
    private TextView mButtonCancel;
    private GoogleMap mMap;
    private PermissionsUtils mPermissionsManager;
    private GoogleApiUtils mGoogleApiManager;
    /**
     * The address the accept button returns; null makes accept report RESULT_CANCELED. It is set
     * by the location lookup, by a found long-press geocode and by a found search, and cleared by
     * a failed long-press geocode.
     */
    private Address mChosenAddress;
    /**
     * The single position marker. It is created on first use and then only moved, so the map never
     * holds more than one pin from this class.
     */
    private Marker mMarker;
    private SupportMapFragment mMapFragment;

    /**
     * A null address leaves the extra out, so onMapReady falls back to centring on the device
     * position.
     */
    public static void start(ResultCallbacksProvider callbacksProvider, int reqCodeLocation, Address selectedAddress) {
        Intent i = new Intent(callbacksProvider.getContext(), SearchLocationMapActivity.class);

        if(selectedAddress != null){
            i.putExtra(ARGS_SELECTED_ADDRESS, selectedAddress);
        }

        callbacksProvider.startActivityForResult(i, reqCodeLocation);
    }

    public static void startSelfPosition(ResultCallbacksProvider callbacksProvider, int reqCodeLocation, Address selectedAddress) {
        Intent i = new Intent(callbacksProvider.getContext(), SearchLocationMapActivity.class);

        if(selectedAddress != null){
            i.putExtra(ARGS_SELECTED_ADDRESS, selectedAddress);
        }

        i.putExtra(ARGS_SELF_POSITION, true);
        callbacksProvider.startActivityForResult(i, reqCodeLocation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view lookups must run first, because every later init step and hideBottomBar
        // dereference those fields.
        initComponents();
        initPermissionsManager();
        initMap();
        initButtons();
    }

    private void initButtons() {
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never returns an address, even if one was chosen.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void initMap() {
        // Map-dependent setup is deferred to onMapReady, because the map instance only arrives
        // through this callback.
        mMapFragment.getMapAsync(this);
    }

    private void initPermissionsManager() {
        mPermissionsManager = new PermissionsUtils(this);
    }

    private void initComponents() {
        mHandler = new Handler();
        mButtonMyLocation = (FloatingActionButton) findViewById(R.id.search_location_button_fab_my_location);
        mTextDirection = (TextView) findViewById(R.id.search_location_text_current_direction);
        mAreaDirection = (ViewGroup) findViewById(R.id.search_location_area_direction);
        mButtonAccept = (FloatingActionButton) findViewById(R.id.search_location_button_fab_accept);
        mButtonCancel = (TextView) findViewById(R.id.search_location_text_button_cancel);
        mInputSearch = (EditText) findViewById(R.id.search_location_input_search);
        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.search_location_map);

        hideBottomBar();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Every map-dependent setup runs here, because mMap is null until this callback.
        // centerMyPosition runs last, and only when neither an address nor the self-position flag
        // was passed.
        initGoogleApiManager();
        initArgs();
        initSearchBar();
        initMyLocationButton();
        initMarkerOnMapClick();
        initAcceptButton();
        if(!getIntent().hasExtra(ARGS_SELECTED_ADDRESS) && !getIntent().getBooleanExtra(ARGS_SELF_POSITION, false)){
            centerMyPosition();
        }
    }

    /**
     * Shows a caller-supplied address as marker, camera target and bar text. The self-position
     * flag is checked afterwards, so with both extras the device position ends up on screen.
     */
    private void initArgs() {
        if(getIntent().hasExtra(ARGS_SELECTED_ADDRESS)){
            Address selectedAddress = getIntent().getParcelableExtra(ARGS_SELECTED_ADDRESS);

            movePositionMarker(new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()));
            moveCameraTo(new LatLng(selectedAddress.getLatitude(), selectedAddress.getLongitude()));
            updateBottomBar(selectedAddress);
            showBottomBar();
        }

        if(getIntent().getBooleanExtra(ARGS_SELF_POSITION, false)){
            centerMyPosition();
        }
    }

    private void initAcceptButton() {
        mButtonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no choice yet, accept behaves like cancel instead of returning an empty
                // result.
                if(mChosenAddress != null){
                    setResult(RESULT_OK, new Intent().putExtra(ARGS_SELECTED_ADDRESS, mChosenAddress));
                }else {
                    setResult(RESULT_CANCELED);
                }

                finish();
            }
        });
    }

    /**
     * Jumps without animation to zoom 15 with tilt 0 and bearing 0, unlike moveCameraTo, which
     * animates and keeps the current tilt and bearing.
     */
    private void forceCameraTo(LatLng target) {
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 15f, 0, 0) ));
    }

    private void initMarkerOnMapClick() {
        mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(final LatLng latLng) {
                // Placeholder shown while the reverse geocode runs. The marker moves at once,
                // before any answer arrives.
                mTextDirection.setText("...");
                movePositionMarker(latLng);
                FetchAddressIntentService.newRequest(getContext(), latLng, createResultReceiverForMapClick());
            }
        });
    }

    private ResultReceiver createResultReceiverForMapClick() {
        // The Handler is created here on the main thread during the long press, so onReceiveResult
        // runs on the UI thread and can touch views directly.
        return new ResultReceiver(new Handler()){
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                if(resultCode == FetchAddressIntentService.RESULT_FOUND){
                    mChosenAddress = resultData.getParcelable(FetchAddressIntentService.ARGS_ADDRESS);

                    if(mChosenAddress != null){
                        // keep the exact point the user pressed instead of the geocoded one
                        mChosenAddress.setLatitude(mMarker.getPosition().latitude);
                        mChosenAddress.setLongitude(mMarker.getPosition().longitude);

                        updateBottomBar(mChosenAddress);
                        showBottomBar();
                    }
                }else{
                    // A failed lookup drops any earlier choice and hides the bar, but the marker
                    // stays at the pressed point.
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

    private void centerMyPosition() {
        // Without fine-location permission a request is made, and the lookup only runs if it is
        // granted. On denial nothing happens and the camera stays where it was.
        if(!mPermissionsManager.arePermissionsGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            mPermissionsManager.newPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted(new Runnable() {
                        @Override
                        public void run() {
                            markMyLocationInTheMap();
                        }
                    })
                    .request();
        }else{
            markMyLocationInTheMap();
        }
    }

    private void markMyLocationInTheMap() {
        // If location services are off, the settings screen opens instead; onActivityResult
        // retries the lookup when it returns OK.
        if (LocationManager.getInstance().isLocationEnabled()) {
            // The dialog is hidden in the success callback, or when the lookup fails.
            showProgressDialog("");
            mGoogleApiManager.newLocationRequest().onRequestSuccess(new CurrentLocationRequest.LocationSuccessCallback() {
                @Override
                public void onAddressReceived(final Address address) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();

                            moveCameraTo(new LatLng(address.getLatitude(), address.getLongitude()));
                            movePositionMarker(new LatLng(address.getLatitude(), address.getLongitude()));
                            updateBottomBar(address);
                            // The device address is used exactly as received, with no marker
                            // override as in the long-press case.
                            mChosenAddress = address;
                            showBottomBar();
                        }
                    });

                }
            }).onRequestFailure(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            }).request();
        } else {
            LocationManager.getInstance().openLocationSettings(this);
        }
    }

    private void moveCameraTo(LatLng target) {
        // Animated move to zoom 15. Callers use the same LatLng for the marker, so the pin ends up
        // centred.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 15));
    }

    private void updateBottomBar(Address address) {
        // Shows only the first address line, whatever source supplied the address.
        mTextDirection.setText(address.getAddressLine(0));
    }

    private void movePositionMarker(LatLng position) {
        // The first call creates the marker with its icon; later calls only reposition it,
        // avoiding a new bitmap decode each time.
        if (mMarker == null) {
            // Anchor (0.625, 1) puts the geographic point at the bottom edge, 62.5% across the
            // icon's width, where the pin's tip is drawn.
            mMarker = mMap.addMarker(new MarkerOptions()
                    .anchor(0.625f, 1)
                    .position(position)
                    .icon(getMyLocationDrawableDescriptor())
            );
        } else {
            mMarker.setPosition(position);
        }
    }

    private BitmapDescriptor getMyLocationDrawableDescriptor() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin);
        // The pin is halved without filtering; for example, a 96×128 bitmap becomes 48×64 with
        // integer division.
        Bitmap resized = Bitmap.createScaledBitmap(icon, icon.getWidth() / 2, icon.getHeight() / 2, false);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(resized);

        return markerIcon;
    }

    private void initSearchBar() {
        mInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and the done key trigger a forward geocode of the typed
                // text. Other editor actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    FetchAddressIntentService.newRequest(getContext(), v.getText().toString(), createResultReceiverForSearchBar());
                }
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                return false;
            }
        });
    }

    private ResultReceiver createResultReceiverForSearchBar() {
        // Unlike the long-press receiver, the result is re-posted with runOnUiThread before any
        // view is touched.
        return new ResultReceiver(new Handler()){
            @Override
            protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(resultCode == FetchAddressIntentService.RESULT_FOUND){
                            Address resultAddress = resultData.getParcelable(FetchAddressIntentService.ARGS_ADDRESS);

                            if(resultAddress != null){
                                // Here the geocoded coordinates are kept as they are, and the
                                // marker and camera move to them.
                                mChosenAddress = resultAddress;
                                movePositionMarker(new LatLng(resultAddress.getLatitude(), resultAddress.getLongitude()));
                                moveCameraTo(new LatLng(resultAddress.getLatitude(), resultAddress.getLongitude()));
                                updateBottomBar(resultAddress);
                                showBottomBar();
                                hideKeyboard();
                            }
                        }else{
                            // A failed search only shows a toast. The previous choice, marker and
                            // bar stay as they were.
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
        // Translation 0 is the hidden resting place; showing shifts everything up by the bar's
        // height plus 28 dp. For example, with a 120 px bar and dp(28) = 84, the offset is 204 px.
        // Hiding therefore only acts when the bar is currently shifted.
        if(mAreaDirection.getTranslationY() != 0){
            int translationValue = mAreaDirection.getHeight() + MetricUtils.dp(28);

            mAreaDirection.animate().translationYBy(translationValue).start();
            mButtonMyLocation.animate().translationYBy(translationValue).start();
            mButtonAccept.animate().translationYBy(translationValue).start();
            // The accept button fades out with the bar, so it does not show over the map once
            // hidden.
            mButtonAccept.animate().alpha(0).start();
        }
    }

    private void showBottomBar() {
        // Posted so that getHeight is read after layout. At onCreate time, or right after a
        // callback, the height may still be 0, which would give an offset of only 28 dp.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Showing only when at rest keeps repeated calls from stacking extra upward
                // shifts.
                if(mAreaDirection.getTranslationY() == 0){
                    int translationValue = mAreaDirection.getHeight() + MetricUtils.dp(28);

                    mAreaDirection.animate().translationYBy(-translationValue).start();
                    mButtonMyLocation.animate().translationYBy(-translationValue).start();
                    mButtonAccept.animate().translationYBy(-translationValue).start();
                    mButtonAccept.animate().alpha(1).start();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from the location settings screen retries the lookup. Every other
        // result goes to the base class, for example permission or other requests it may handle.
        if(requestCode==LocationManager.REQUEST_CODE_LOCATION_SETTINGS && resultCode == RESULT_OK){
            markMyLocationInTheMap();
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
