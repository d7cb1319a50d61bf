/*
 * Presents a chooser for adding veterinary data to one animal. It shows the animal's name and
 * code, and its options open the treatment, vaccine, deceased-animal and alert screens, while a
 * cross icon closes it. It is opened for a result by AnimalVeterinaryDataActivity. It reports
 * RESULT_OK and closes only when the deceased-animal screen returns OK, which in turn closes the
 * caller. onCreate must bind the views before initAnimalData and initButtons use them.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.events.CreateEventTaskActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;

@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data)
@CGToolbarMenuResource(titleTranslation = R.string.TR_CHEQUEO_VETERINARIO, backButton = CGToolbarMenuResource.BackButton.CROSS)
public class CreateVeterinaryDataActivity extends CGanaderoBaseActivity implements View.OnClickListener {

    /**
     * AnimalVeterinaryDataActivity matches this code in its onActivityResult.
     */
    public static final int REQUEST_CODE = 6874;
    /**
     * Same string value as the details screen's public key; each class reads the oid only from its
     * own extra.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private I18nTextView mAnimalName, mAnimalCode;
    private FrameLayout mButtonTreatment, mButtonVaccine, mButtonDeceasedAnimal, mButtonAlert;
    private ImageView mButtonCrossIcon;
    private Animal mAnimal;

    /**
     * Starts through the given activity so the result is delivered to that activity's
     * onActivityResult, keyed by REQUEST_CODE.
     */
    public static void startActivityForResult(Activity activity, Animal animal) {
        Intent startActivityIntent = new Intent(activity, CreateVeterinaryDataActivity.class);
        startActivityIntent.putExtra(CreateVeterinaryDataActivity.ARGS_ANIMAL_ID, animal.getOid());
        activity.startActivityForResult(startActivityIntent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initAnimalData();
        initButtons();
    }

    private void initComponents() {
        mAnimalName = findViewById(R.id.tv_veterinary_data_animal_name);
        mAnimalCode = findViewById(R.id.tv_veterinary_data_animal_code);
        mButtonTreatment = findViewById(R.id.bt_veterinary_data_treatment);
        mButtonVaccine = findViewById(R.id.bt_veterinary_data_vaccine);
        mButtonDeceasedAnimal = findViewById(R.id.bt_veterinary_data_deceased_animal);
        mButtonAlert = findViewById(R.id.bt_veterinary_data_alert);
        mButtonCrossIcon = findViewById(R.id.iv_veterinary_data_cross_icon);
    }

    /**
     * If no animal matches the oid (Long.MIN_VALUE when the extra is absent), a dialog is shown
     * whose accept button finishes the screen. Otherwise a null name is shown as an empty string.
     */
    public void initAnimalData() {
        mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (mAnimal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> this.finish()).show();
        } else {
            mAnimalName.setText(mAnimal.getNombre() == null ? "" : mAnimal.getNombre());
            mAnimalCode.setText(mAnimal.getCodigo());
        }
    }

    public void initButtons() {
        mButtonTreatment.setOnClickListener(this);
        mButtonVaccine.setOnClickListener(this);
        mButtonDeceasedAnimal.setOnClickListener(this);
        mButtonAlert.setOnClickListener(this);
        mButtonCrossIcon.setOnClickListener(this);
    }

    /**
     * The options forward the raw oid from the intent rather than mAnimal; only the alert option
     * resolves it to an Animal, through AnimalTable.getById. The deceased-animal screen is the
     * only one opened for a result; treatment and vaccine are plain starts whose outcome is not
     * reported back here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_veterinary_data_treatment: {
                CreateVeterinaryDataTreatmentActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
                break;
            }
            case R.id.bt_veterinary_data_vaccine: {
                CreateVeterinaryDataVaccineActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
                break;
            }
            case R.id.bt_veterinary_data_deceased_animal: {
                CreateVeterinaryDataDeceasedAnimalActivity.startActivityForResult(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
                break;
            }
            case R.id.bt_veterinary_data_alert: {
                CreateEventTaskActivity.start(getContext(), AnimalTable.getById(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)));
                break;
            }
            case R.id.iv_veterinary_data_cross_icon: {
                finish();
                break;
            }
        }
    }

    /**
     * Passes a successful deceased-animal result outward by setting RESULT_OK before finishing, so
     * the waiting caller closes too. Any other request or result code leaves this chooser open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6458: result of the deceased animal screen
        if (requestCode == CreateVeterinaryDataDeceasedAnimalActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }
}
