/*
 * Invites a user to the selected farm by email with a chosen user type. When it is started with
 * the id of an existing worker, it instead edits that worker's type. Picking a type in the spinner
 * moves the explanation pager to the matching page. Submitting checks the network and the email.
 * An invitation then goes to the server, while an edit is saved locally, and either path is
 * followed by a manual synchronization. Its outcome comes back through the
 * IApplicationUpdaterListener callbacks, which hide the progress dialog and, on success, set
 * RESULT_OK and either show the invitation dialog or close the screen.
 */
package com.zenmeren.controlganadero.legacy.workers.addWorker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.TipoUsuario;
import com.zenmeren.controlganadero.legacy.model.TipoUsuarioTable;
import com.zenmeren.controlganadero.legacy.model.TrabajadorFinca;
import com.zenmeren.controlganadero.legacy.model.TrabajadorFincaTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.GenericUtils;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;
import com.zenmeren.controlganadero.legacy.webservice.farmInvitation.FarmInvitationRequest;

@CGLayoutResource(resourceId = R.layout.activity_add_worker)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_ANYADIR_USUARIOS)
public class WorkerFormActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    private Button mButtonInvite;
    private TextView mButtonInviteAndCreateAgain;
    private ViewPager mViewPagerUserTypeExplanation;
    private AppCompatSpinner mSpinnerUserType;
    private UserTypeAdapter mAdapterUserType;
    private AdapterUserTypeExplanation mAdapterUserTypeExplanation;
    private I18nMaterialEditText mInputEmail;
    /**
     * Written in the invitation response callbacks and read later in infoUpdated. It is true after
     * the plain invite button and false after invite-and-create-again, and it is passed to the
     * invitation-sent dialog.
     */
    private boolean mShouldFinish;
    private static final String ARGS_WORKER_ID = "ARGS_WORKER_ID";
    /**
     * Stays null in invite mode. When set, the invite button saves this worker's type instead of
     * sending an invitation, and infoUpdated closes the screen directly.
     */
    private TrabajadorFinca mArgsWorker;

    //region Public Methods
    public static void start(ResultCallbacksProvider resultCallbacksProvider, int requestCode) {
        // With a null id no extra is added, so initArgs finds no worker and the form opens in
        // invite mode.
        start(resultCallbacksProvider, null, requestCode);
    }
    public static void start(ResultCallbacksProvider resultCallbacksProvider, Long idWorker, int requestCode) {
        Intent intent = new Intent(resultCallbacksProvider.getContext(), WorkerFormActivity.class);
        if (idWorker != null) {
            intent.putExtra(ARGS_WORKER_ID, idWorker);
        }
        resultCallbacksProvider.startActivityForResult(intent, requestCode);
    }
    //endregion Public Methods


    //region Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this activity the receiver of the synchronization callbacks at the end of the
        // class; onResume and onPause then register and unregister it.
        setSynchronizationPerformedListener(this);
        // The order matters. Views are found first because every later step uses them, the pager
        // gets its adapter before the spinner's listener can move it, and the spinner adapter
        // exists before initArgs asks it for a position.
        initComponents();
        initViewPager();
        initSpinnerUserType();
        initEmailWatcher();
        initButtons();
        initArgs();

    }

    private void initArgs() {
        // A missing extra falls back to Long.MIN_VALUE and is still looked up as a primary key; if
        // the lookup gives null, the form stays in invite mode.
        mArgsWorker = (TrabajadorFinca) TrabajadorFincaTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARGS_WORKER_ID, Long.MIN_VALUE));
        if (mArgsWorker != null) {
            // In edit mode only the user type is saved, so the email is locked, and the
            // create-again button is hidden because it can only send invitations.
            mInputEmail.setEnabled(false);
            mInputEmail.setText(mArgsWorker.getUser().getEmail());
            mButtonInvite.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
            // Selecting the worker's current type also fires the spinner's item-selected listener,
            // which moves the explanation pager to the matching page.
            mSpinnerUserType.setSelection(mAdapterUserType.getPosition(mArgsWorker.getTipoUsuario()));
            mButtonInviteAndCreateAgain.setVisibility(View.GONE);
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_TRABAJADOR));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so synchronization results reach this screen only while it is
        // resumed.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }
    //endregion Activity Lifecycle

    private void initButtons() {
        mButtonInvite.setOnClickListener(v -> {
            // Both branches need the network. An invitation is a server call, and an edit relies
            // on the manual synchronization that follows it.
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (filedsAreOk()) {
                    showProgressDialog("");
                    GenericUtils.forceKeyboardClose(this);
                    // Edit mode: the chosen type is stored on the local record and then pushed by
                    // a synchronization, whose result arrives in infoUpdated or one of the error
                    // callbacks.
                    if (mArgsWorker != null) {
                        mArgsWorker.setTipoUsuario((TipoUsuario) mSpinnerUserType.getSelectedItem());
                        mArgsWorker.save();
                        launchManualSynchronization();
                    } else {
                        // The request carries the selected farm's oid, the spinner's selected item
                        // id and the typed email.
                        FarmInvitationRequest request = new FarmInvitationRequest(FincaTable.getSelectedFarm().getOid(), mSpinnerUserType.getSelectedItemId(), mInputEmail.getText().toString());
                        BaseService baseService = new BaseService();
                        // The response is handled inside runOnUiThread before any view or dialog
                        // is touched, since the callback may not run on the UI thread.
                        baseService.getGetAsync(request, (tag, response) -> runOnUiThread(() -> {
                            // On failure the progress dialog is hidden here. On success it stays
                            // up until a synchronization callback hides it.
                            mShouldFinish = true;
                            if (response.isSuccess()) {
                                launchManualSynchronization();
                            } else {
                                hideProgressDialog();
                                DialogUtils.showDialog(getContext(), response.getErrorMessage());
                            }
                        }));
                    }
                }
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }
        });
        // Sends the same invitation as the invite button, but on success it clears the form and
        // sets mShouldFinish to false so the screen can take another invitation.
        mButtonInviteAndCreateAgain.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (filedsAreOk()) {
                    showProgressDialog("");
                    GenericUtils.forceKeyboardClose(this);
                    FarmInvitationRequest request = new FarmInvitationRequest(FincaTable.getSelectedFarm().getOid(), mSpinnerUserType.getSelectedItemId(), mInputEmail.getText().toString());
                    BaseService baseService = new BaseService();
                    baseService.getGetAsync(request, (tag, response) -> runOnUiThread(() -> {
                        mShouldFinish = false;
                        if (response.isSuccess()) {
                            clearFormData();
                            launchManualSynchronization();
                        } else {
                            hideProgressDialog();
                            DialogUtils.showDialog(getContext(), response.getErrorMessage());
                        }
                    }));
                }
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }
        });
    }

    private void clearFormData() {
        mInputEmail.setText("");
        // Guards setSelection(0) against a missing or empty adapter, as happens when no user types
        // are stored.
        if (mSpinnerUserType.getAdapter() != null && !mSpinnerUserType.getAdapter().isEmpty()) {
            mSpinnerUserType.setSelection(0);
        }
    }

    private boolean filedsAreOk() {
        boolean result = true;
        if (!Patterns.EMAIL_ADDRESS.matcher(mInputEmail.getText().toString()).matches()) {
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE));
            result = false;
        }
        return result;
    }

    private void initEmailWatcher() {
        mInputEmail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; the email format is checked on click by
                // filedsAreOk.
                if (editable.toString().isEmpty()) {
                    disableButtons();
                } else {
                    enableButtons();
                }
            }
        });
    }


    private void disableButtons() {
        mButtonInviteAndCreateAgain.setEnabled(false);
        mButtonInvite.setEnabled(false);
    }

    private void enableButtons() {
        mButtonInviteAndCreateAgain.setEnabled(true);
        mButtonInvite.setEnabled(true);
    }

    private void initSpinnerUserType() {
        mAdapterUserType = new UserTypeAdapter(getContext(), TipoUsuarioTable.getCurrent().findAll(), false);
        mSpinnerUserType.setAdapter(mAdapterUserType);

        mSpinnerUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each known code maps to a fixed page index in AdapterUserTypeExplanation. Any
                // other code leaves the pager on its current page.
                TipoUsuario item = mAdapterUserType.getItem(position);
                if (item != null) {
                    // Show the explanation page matching the selected user type code
                    switch (item.getCodigo()) {
                        case "P":
                            mViewPagerUserTypeExplanation.setCurrentItem(AdapterUserTypeExplanation.PAGE_OWNER);
                            break;
                        case "T":
                            mViewPagerUserTypeExplanation.setCurrentItem(AdapterUserTypeExplanation.PAGE_WORKER);
                            break;
                        case "V":
                            mViewPagerUserTypeExplanation.setCurrentItem(AdapterUserTypeExplanation.PAGE_VET);
                            break;
                        case "VI":
                            mViewPagerUserTypeExplanation.setCurrentItem(AdapterUserTypeExplanation.PAGE_VISITANTE);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void initViewPager() {
        mAdapterUserTypeExplanation = new AdapterUserTypeExplanation(getSupportFragmentManager());
        mViewPagerUserTypeExplanation.setAdapter(mAdapterUserTypeExplanation);
    }


    private void initComponents() {
        mViewPagerUserTypeExplanation = (ViewPager) findViewById(R.id.add_worker_viewpager);
        mButtonInviteAndCreateAgain = (TextView) findViewById(R.id.add_worker_button_invite_and_create_again);
        mSpinnerUserType = (AppCompatSpinner) findViewById(R.id.add_worker_spinner_user_type);
        mButtonInvite = (Button) findViewById(R.id.add_worker_button_invite);
        mInputEmail = (I18nMaterialEditText) findViewById(R.id.add_worker_input_email);
    }


    @Override
    public void infoUpdated() {
        runOnUiThread(() -> {
            // RESULT_OK is set on every successful synchronization, so the caller that used
            // start() gets it whenever this screen closes afterwards.
            setResult(Activity.RESULT_OK);
            hideProgressDialog();
            // Invite mode shows the sent dialog with the flag from the button that was used. Edit
            // mode gives success feedback and closes right away.
            if (mArgsWorker == null) {
                DialogUtils.showDialogWorkerInvitationSent(getContext(), mShouldFinish);
            } else {
                Feedback.dataSuccess();
                finish();
            }
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        // Synchronization failures only hide the progress dialog. No message is shown, and the
        // form keeps its contents so the user can retry.
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void errorUpdatingInfo() {
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        // The message received is not displayed; a generic unexpected-error text is shown instead.
        runOnUiThread(() -> {
            hideProgressDialog();
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
        });
    }
}
