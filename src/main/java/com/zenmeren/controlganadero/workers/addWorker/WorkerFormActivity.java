/*
 * Screen that either invites a user to the selected farm by email or, when started with a worker
 * id, edits that worker's user type. The spinner lists every locally stored user type and moves
 * the explanation pager to the matching page. Invitations go to the server through BaseService.
 * Both a successful invite and a local edit are followed by a manual synchronization, whose
 * outcome arrives in the IApplicationUpdaterListener callbacks at the end. mArgsWorker and
 * mShouldFinish carry the running flow (edit or invite, finish or stay) into those callbacks.
 */
package com.zenmeren.controlganadero.workers.addWorker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.TipoUsuario;
import com.zenmeren.controlganadero.model.TipoUsuarioTable;
import com.zenmeren.controlganadero.model.TrabajadorFinca;
import com.zenmeren.controlganadero.model.TrabajadorFincaTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.GenericUtils;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.farmInvitation.FarmInvitationRequest;

@CGLayoutResource(resourceId = R.layout.activity_add_worker)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_ANYADIR_USUARIOS)
public class WorkerFormActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {
    private ViewPager mViewPagerUserTypeExplanation;
    private AppCompatSpinner mSpinnerUserType;
    private Button mButtonInvite;
    private I18nMaterialEditText mInputEmail;
    private AdapterUserTypeExplanation mAdapterUserTypeExplanation;
    private UserTypeAdapter mAdapterUserType;
    private TextView mButtonInviteAndCreateAgain;
    /**
     * Set to true by the plain invite and to false by invite-and-create-again when the server
     * answers. infoUpdated passes it to the invitation-sent dialog. In edit mode it is never set
     * and never read.
     */
    private boolean mShouldFinish;
    private static final String ARGS_WORKER_ID="ARGS_WORKER_ID";
    /**
     * Non-null only in edit mode. It is loaded in initArgs from the ARGS_WORKER_ID extra.
     */
    private TrabajadorFinca mArgsWorker=null;

    /**
     * Opens the form in invite mode, because no worker id extra is added.
     */
    public static void start(ResultCallbacksProvider resultCallbacks, int requestCode) {
        start(resultCallbacks,null,requestCode);
    }
    public static void start(ResultCallbacksProvider resultCallbacks, Long workerId, int requestCode) {
        Intent intent = new Intent(resultCallbacks.getContext(), WorkerFormActivity.class);
        // The extra is added only for a non-null id. Without it, initArgs reads the default
        // Long.MIN_VALUE.
        if(workerId!=null)
            intent.putExtra(ARGS_WORKER_ID, workerId);
        resultCallbacks.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WORKER_FORM", "WorkerFormActivity");
        setSynchronizationPerformedListener(this);
        // Order matters here. initComponents finds the views every later step uses. initViewPager
        // sets the pager adapter that the spinner listener moves. initSpinnerUserType creates
        // mAdapterUserType, which initArgs needs to find the worker's position.
        initComponents();
        initViewPager();
        initSpinnerUserType();
        initEmailWatcher();
        initButtons();
        initArgs();
    }

    private void initArgs() {
        // With no extra, the lookup key is Long.MIN_VALUE. A null result leaves every view in
        // invite mode.
        mArgsWorker=(TrabajadorFinca) TrabajadorFincaTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARGS_WORKER_ID,Long.MIN_VALUE));
        if(mArgsWorker !=null){
            // In edit mode only the user type is saved, so the email is fixed. The create-again
            // button is hidden because it always sends a new invitation.
            mInputEmail.setEnabled(false);
            mInputEmail.setText(mArgsWorker.getUser().getEmail());
            mButtonInvite.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
            mSpinnerUserType.setSelection(mAdapterUserType.getPosition(mArgsWorker.getTipoUsuario()));
            mButtonInviteAndCreateAgain.setVisibility(View.GONE);
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_TRABAJADOR));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregistration in onPause, so this activity is registered as a
        // synchronization listener only while it is resumed.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }

    private void initButtons() {
        // Checks run in order: network, then email format. Only after both pass is the progress
        // dialog shown. The dialog stays up until a response handler or a synchronization callback
        // hides it.
        mButtonInvite.setOnClickListener((view) -> {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (filedsAreOk()) {
                    showProgressDialog("");
                    GenericUtils.forceKeyboardClose(this);
                    // In edit mode there is no server call here. The spinner's TipoUsuario is
                    // saved locally, and the manual synchronization carries the change;
                    // infoUpdated then finishes the activity.
                    if (mArgsWorker !=null){
                        mArgsWorker.setTipoUsuario((TipoUsuario) mSpinnerUserType.getSelectedItem());
                        mArgsWorker.save();
                        launchManualSynchronization();
                    }else {
                        // The request holds the selected farm's oid, the spinner's selected item
                        // id and the email text as typed.
                        FarmInvitationRequest data = new FarmInvitationRequest(
                                FincaTable.getSelectedFarm().getOid(),
                                mSpinnerUserType.getSelectedItemId(),
                                mInputEmail.getText().toString());
                        Log.d("WORKER_FORM", "DATA: " + data.toString());
                        new BaseService().getGetAsync(data, (url, response) -> {
                            // The response handler moves to the UI thread before it changes fields
                            // or shows dialogs.
                            runOnUiThread(() -> {
                                // This is set before the success check, so a later infoUpdated
                                // tells the sent dialog this was the plain invite.
                                mShouldFinish = true;
                                Log.d("WORKER_FORM", "else");
                                Log.d("WORKER_FORM", response.getErrorMessage());
                                if (response.isSuccess()) {
                                    // On success the progress dialog stays up. infoUpdated or an
                                    // error callback hides it once synchronization ends.
                                    launchManualSynchronization();
                                } else {
                                    hideProgressDialog();
                                    DialogUtils.showDialog(getContext(), response.getErrorMessage());
                                }
                            });
                        });
                    }
                }
            }else{
                DialogUtils.showDialog(this,I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }
        });
        // Same invitation flow as the main button, but mShouldFinish is false and the form is
        // cleared on success so another user can be entered. This path runs only in invite mode,
        // since initArgs hides the button when editing.
        mButtonInviteAndCreateAgain.setOnClickListener((view)->{
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (filedsAreOk()) {
                    showProgressDialog("");
                    GenericUtils.forceKeyboardClose(this);
                    FarmInvitationRequest data = new FarmInvitationRequest(
                            FincaTable.getSelectedFarm().getOid(),
                            mSpinnerUserType.getSelectedItemId(),
                            mInputEmail.getText().toString());
                    new BaseService().getGetAsync(data, (url, response) -> {
                        runOnUiThread(() -> {
                            mShouldFinish=false;
                            if (response.isSuccess()) {
                                clearFormData();
                                launchManualSynchronization();
                            } else {
                                hideProgressDialog();
                                DialogUtils.showDialog(getContext(), response.getErrorMessage());
                            }
                        });
                    });
                }
            }else{
                DialogUtils.showDialog(this,I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }
        });
    }

    /**
     * Empties the email and moves the spinner back to its first entry. The guard skips
     * setSelection(0) when there is no adapter or it has no items.
     */
    private void clearFormData() {
        mInputEmail.setText("");
        if(mSpinnerUserType.getAdapter()!=null && !mSpinnerUserType.getAdapter().isEmpty()){
            mSpinnerUserType.setSelection(0);
        }
    }

    private boolean filedsAreOk() {
        if (!Patterns.EMAIL_ADDRESS.matcher(mInputEmail.getText().toString()).matches()) {
            mInputEmail.setError(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE));
            return false;
        }
        return true;
    }

    private void initEmailWatcher() {
        this.mInputEmail.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both buttons are enabled as soon as any text is present. The real format check
                // happens on click in filedsAreOk.
                if (s.toString().isEmpty()) {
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
        // addNullValue is false, so the spinner lists only the stored user types and has no empty
        // entry.
        mAdapterUserType = new UserTypeAdapter(getContext(), TipoUsuarioTable.getCurrent().findAll(), false);
        this.mSpinnerUserType.setAdapter(mAdapterUserType);
        this.mSpinnerUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TipoUsuario tipoUsuario = (TipoUsuario) mAdapterUserType.getItem(position);
                // A code other than the four handled below leaves the pager on its current page.
                if (tipoUsuario != null) {
                    // Show the explanation page matching the selected user type code
                    switch (tipoUsuario.getCodigo()) {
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
        // The adapter holds the four explanation pages, whose positions are the PAGE_ constants
        // used by the spinner listener.
        mAdapterUserTypeExplanation = new AdapterUserTypeExplanation(
                getSupportFragmentManager());
        this.mViewPagerUserTypeExplanation.setAdapter(mAdapterUserTypeExplanation);
    }

    private void initComponents() {
        this.mViewPagerUserTypeExplanation = (ViewPager) findViewById(R.id.add_worker_viewpager);
        this.mButtonInviteAndCreateAgain = (TextView) findViewById(R.id.add_worker_button_invite_and_create_again);
        this.mSpinnerUserType = (AppCompatSpinner) findViewById(R.id.add_worker_spinner_user_type);
        this.mButtonInvite = (Button) findViewById(R.id.add_worker_button_invite);
        this.mInputEmail = (I18nMaterialEditText) findViewById(R.id.add_worker_input_email);
    }

    /**
     * Called after a synchronization succeeds. It sets RESULT_OK for the caller that started this
     * activity for a result. In invite mode it shows the invitation-sent dialog, passing
     * mShouldFinish. In edit mode it shows success feedback and finishes.
     */
    @Override
    public void infoUpdated() {
        runOnUiThread(() -> {
            setResult(Activity.RESULT_OK);
            hideProgressDialog();
            if(mArgsWorker==null) {
                DialogUtils.showDialogWorkerInvitationSent(getContext(), mShouldFinish);
            }else{
                Feedback.dataSuccess();
                finish();
            }
        });
    }

    /**
     * The server error text is not shown; the user sees a generic unexpected-error message.
     */
    @Override
    public void infoUpdatedWithErrors(String serverError) {
        runOnUiThread(() -> {
            hideProgressDialog();
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
        });
    }

    /**
     * Only the progress dialog is hidden; no message is shown for this failure.
     */
    @Override
    public void errorUpdatingInfo() {
        runOnUiThread(this::hideProgressDialog);
    }

    /**
     * Like errorUpdatingInfo, this only hides the progress dialog.
     */
    @Override
    public void authErrorUpdatingInfo() {
        runOnUiThread(this::hideProgressDialog);
    }
}
