package com.zenmeren.controlganadero.legacy.createFarm;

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
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.model.Finca;

/**
 * Shown after a new farm is saved locally. It runs a manual sync, then shows a check and returns
 * RESULT_OK once the sync succeeds; when it fails, it returns RESULT_OK at once.
 */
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

    //region start methods

    public static void start(Context context, Finca finca) {
        // Passes only the farm name and local photo path, not its id.
        Intent intent = new Intent(context, CreatingFarmActivity.class);
        intent.putExtra(ARGS_FARM_NAME, finca.getNombre());
        intent.putExtra(ARGS_FARM_IMAGE_LOCAL_PATH, finca.getFotoLocalPath());
        context.startActivity(intent);
    }

    public static void start(ResultCallbacksProvider context, Finca finca, int reqCode) {
        Intent intent = new Intent(context.getContext(), CreatingFarmActivity.class);
        intent.putExtra(ARGS_FARM_NAME, finca.getNombre());
        intent.putExtra(ARGS_FARM_IMAGE_LOCAL_PATH, finca.getFotoLocalPath());
        context.startActivityForResult(intent, reqCode);
    }

    //endregion

    //region lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSynchronizationPerformedListener(this);
        // Registered before the sync starts in initArgs, so the completion callback is not missed.
        registerAsSynchronizationListener();
        initComponents();
        initArgs();
    }

    private void initArgs() {
        mTextFarmName.setText(getIntent().getStringExtra(ARGS_FARM_NAME));
        // BitmapFactory.decodeFile returns null for a missing or unreadable path, which leaves the
        // image empty.
        mPhotoFarm.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(ARGS_FARM_IMAGE_LOCAL_PATH)));
        // Sincronizar
        launchManualSynchronization();
    }

    private void initComponents() {
        mSpinnerLoading = findViewById(R.id.creating_farm_loading_spinner);
        mTextFarmName = findViewById(R.id.creating_farm_text_vilia_cecilia);
        mTextHeader = findViewById(R.id.creating_farm_text_creando_finca);
        mImageCheck = findViewById(R.id.creating_farm_image_check);
        mPhotoFarm = findViewById(R.id.creating_farm_image_farm);
    }

    //endregion

    //region override

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAsSynchronizationListener();
    }

    @Override
    public void infoUpdated() {
        // Finca sincronizada, mostrar mensaje
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTextHeader.setText(I18nUtils.getTranslatedResource(R.string.TR_FINCA_CREADA_CORRECTAMENTE));
                mPhotoFarm.setVisibility(View.GONE);
                mSpinnerLoading.setVisibility(View.GONE);
                mImageCheck.setVisibility(View.VISIBLE);
                mImageCheck.setAlpha(0f);
                // The check fades in over 1000 ms, and the result is sent 3000 ms after success,
                // so the fade completes before the screen closes.
                mImageCheck.animate().setDuration(1000).alpha(1f).start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ARGS_FARM carries an empty Intent; CreateFarmActivity reads only the
                        // result code.
                        setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM, new Intent()));
                        finish();
                    }
                }, 3000);
            }
        });
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        finishWithoutSync();
    }

    @Override
    public void errorUpdatingInfo() {
        finishWithoutSync();
    }

    @Override
    public void authErrorUpdatingInfo() {
        finishWithoutSync();
    }

    private void finishWithoutSync() {
        // The farm is already saved locally and goes up with a later sync, so the caller goes on
        // as after a successful one; another create would save the farm twice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Back is ignored; the screen closes itself once the sync ends.
     */
    @Override
    public void onBackPressed() {
        // Ignorar: no se permite volver atrás desde esta pantalla
    }

    //endregion

}
