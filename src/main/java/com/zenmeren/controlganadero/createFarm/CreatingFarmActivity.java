/*
 * Shows a progress screen while a newly saved farm is synchronized, displaying the farm name and
 * photo passed in the intent. It starts a manual synchronization as soon as it is created. On
 * success it swaps the photo and spinner for a check mark that fades in, then closes with
 * RESULT_OK after three seconds. The back button does nothing, and the activity stays registered
 * for synchronization results from onCreate to onDestroy.
 */
package com.zenmeren.controlganadero.createFarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.model.Finca;

@CGLayoutResource(resourceId = R.layout.activity_creating_farm)
public class CreatingFarmActivity extends CGanaderoBaseActivity implements IApplicationUpdaterListener{

    public static final String ARGS_FARM_NAME = "ARGS_FARM_NAME";
    public static final String ARGS_FARM_ID = "ARGS_FARM_ID";
    public static final String ARGS_FARM = "ARGS_FARM";
    public static final String ARGS_FARM_IMAGE_LOCAL_PATH = "ARGS_FARM_IMAGE_LOCAL_PATH";

    private View mSpinnerLoading;

    private TextView mTextFarmName;

    private TextView mTextHeader;

    private ImageView mImageCheck;

    private ImageView mPhotoFarm;

    /**
     * Passes only the farm's name and local photo path, not the farm itself; this overload asks
     * for no result.
     */
    public static void start(Context context, Finca finca){
        Intent createIntent = new Intent(context, CreatingFarmActivity.class);
        createIntent.putExtra(ARGS_FARM_NAME, finca.getNombre());
        createIntent.putExtra(ARGS_FARM_IMAGE_LOCAL_PATH, finca.getFotoLocalPath());
        context.startActivity(createIntent);
    }

    /**
     * Starts for a result; CreateFarmActivity uses this overload and reacts to the RESULT_OK set
     * in infoUpdated.
     */
    public static void start(ResultCallbacksProvider provider, Finca finca, int requestCode){
        Intent createIntent = new Intent(provider.getContext(), CreatingFarmActivity.class);
        createIntent.putExtra(ARGS_FARM_NAME, finca.getNombre());
        createIntent.putExtra(ARGS_FARM_IMAGE_LOCAL_PATH, finca.getFotoLocalPath());
        provider.startActivityForResult(createIntent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSynchronizationPerformedListener(this);
        // Registration lasts until onDestroy rather than onPause, so it stays in place while the
        // activity is paused.
        registerAsSynchronizationListener();
        initComponents();
        initArgs();
    }

    private void initArgs() {
        mTextFarmName.setText(getIntent().getStringExtra(ARGS_FARM_NAME));
        // The photo is decoded from its local path; BitmapFactory.decodeFile returns null for a
        // missing or unreadable file, which leaves the image empty.
        mPhotoFarm.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(ARGS_FARM_IMAGE_LOCAL_PATH)));
        // The synchronization starts only after the views are bound, because infoUpdated updates
        // them.
        launchManualSynchronization();

    }


    private void initComponents(){
        mSpinnerLoading = findViewById(R.id.creating_farm_loading_spinner);
        mTextFarmName = findViewById(R.id.creating_farm_text_vilia_cecilia);
        mTextHeader = findViewById(R.id.creating_farm_text_creando_finca);
        mImageCheck = findViewById(R.id.creating_farm_image_check);
        mPhotoFarm = findViewById(R.id.creating_farm_image_farm);
    }

    /**
     * Consumes back presses without calling super, so the user cannot leave before a
     * synchronization result arrives.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        unregisterAsSynchronizationListener();
        super.onDestroy();
    }


    @Override
    public void infoUpdated() {
        // runOnUiThread makes the view changes happen on the main thread, whichever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTextHeader.setText(I18nUtils.getTranslatedResource(R.string.TR_FINCA_CREADA_CORRECTAMENTE));
                mPhotoFarm.setVisibility(View.GONE);
                mSpinnerLoading.setVisibility(View.GONE);
                mImageCheck.setVisibility(View.VISIBLE);

                // Starting from alpha 0 lets the check mark fade in over one second.
                mImageCheck.setAlpha(0f);
                mImageCheck.animate().setDuration(1000).alpha(1f).start();
                // This handler is created inside the main-thread runnable, so it posts there too.
                // Three seconds after the success state appears, the screen closes with RESULT_OK,
                // which drives the caller's onActivityResult.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM, new Intent()));
                        finish();
                    }
                }, 3000);

            }
        });


    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {

    }

    @Override
    public void errorUpdatingInfo() {

    }

    @Override
    public void authErrorUpdatingInfo() {

    }
}
