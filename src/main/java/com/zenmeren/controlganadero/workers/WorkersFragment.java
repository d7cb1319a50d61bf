/*
 * Shows the selected farm's workers together with its pending invitations whose email matches no
 * known user, in one list with a search field placed in the toolbar. Owners can add or edit
 * workers through a form activity and multi-select rows to delete them. Deletion removes the rows
 * locally, then starts a manual synchronization. The list is rebuilt when that synchronization
 * reports success through the listener callbacks or when the form returns RESULT_OK. The fragment
 * registers itself as the synchronization listener in onCreateView and on every resume, and
 * unregisters on pause.
 */
package com.zenmeren.controlganadero.workers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.custom.I18nEditText;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.InvitacionUsuario;
import com.zenmeren.controlganadero.model.TipoUsuario;
import com.zenmeren.controlganadero.model.TrabajadorFinca;
import com.zenmeren.controlganadero.model.TrabajadorFincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.FontManager;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.farmInvitation.FarmInvitationRequest;
import com.zenmeren.controlganadero.workers.addWorker.WorkerFormActivity;
import com.zenmeren.controlganadero.workers.addWorker.moreInfo.UserTypeInfoActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER, menuId = R.menu.menu_workers)
@CGLayoutResource(resourceId = R.layout.fragment_workers)
public class WorkersFragment extends CGanaderoToolbarBaseFragment implements IApplicationUpdaterListener {

    /**
     * Both request codes lead to the same reload in onActivityResult; they differ only in which
     * form mode was launched.
     */
    private static final int REQ_CODE_ADD_WORKERS = 0;
    private static final int REQ_CODE_EDIT_WORKER = 1;

    private ViewGroup mAreaNoWorkers;
    private TextView mTextSubtitle;
    private FloatingActionButton mFABAddWorker;
    private ListView mListWorkers;
    private WorkersAdapter mAdapterWorkers;
    private I18nEditText mInputSearchWorker;

    /**
     * Captured in onCreateView so the invitation-delete callback can post back to the UI thread
     * without calling getActivity again.
     */
    private Activity activity;

    /**
     * Static, so every instance of this fragment shares one queue; initDataNetwork adds to it and
     * therefore needs onCreateView to have run first.
     */
    static RequestQueue queue;
    static String url = "";

    /**
     * Arguments are set to an empty bundle, so the fragment reads no creation parameters.
     */
    public static WorkersFragment newInstance() {

        Log.d("DEVLOG","WorkersFragment");
        Bundle args = new Bundle();
        WorkersFragment fragment = new WorkersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        this.activity = getActivity();
        // A new queue is created each time the view is created and stored in a static field, so
        // the latest fragment's queue replaces the earlier one, which is stopped first.
        if (WorkersFragment.queue != null) WorkersFragment.queue.stop();
        WorkersFragment.queue = Volley.newRequestQueue(activity);

        // Registering here makes this fragment receive infoUpdated and the error callbacks that
        // close the progress dialog opened during deletion.
        if (getActivity() instanceof CGanaderoBaseActivity)
            ((CGanaderoBaseActivity) getActivity()).setSynchronizationPerformedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initToolbar creates mInputSearchWorker before initSearchView attaches
        // listeners to it, and initListView creates the adapter before initData fills it.
        initComponents();
        initToolbar();
        initListView();
        initData();
        initSearchView();
        initButtons();
        initOwnerActions();
    }

    /**
     * Non-owners get no add button, no subtitle and CHOICE_MODE_NONE, so long-press selection and
     * therefore the delete action mode cannot start for them.
     */
    private void initOwnerActions() {
        boolean showOwnerButtons = FincaTable.getSelectedFarm().isCurrentUserOwner();
        mFABAddWorker.setVisibility(showOwnerButtons ? View.VISIBLE : View.GONE);
        mTextSubtitle.setVisibility(showOwnerButtons ? View.VISIBLE : View.GONE);
        mListWorkers.setChoiceMode(showOwnerButtons ? AbsListView.CHOICE_MODE_MULTIPLE_MODAL : AbsListView.CHOICE_MODE_NONE);
    }

    private void initButtons() {
        mFABAddWorker.setOnClickListener(view -> WorkerFormActivity.start(this, REQ_CODE_ADD_WORKERS));
    }

    private void initSearchView() {
        // Returning true consumes the search action, so the keyboard is hidden and no other
        // handling runs.
        mInputSearchWorker.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            hideKeyboard();
            return true;
        });
        mInputSearchWorker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filtering runs on every edit, so clearing the field elsewhere also resets the
            // adapter to the unfiltered list.
            @Override
            public void afterTextChanged(Editable editable) {
                mAdapterWorkers.filter(editable.toString());
            }
        });
    }

    private void initToolbar() {
        // The cast assumes the host is an AppCompatActivity; with no support action bar the search
        // field is never created.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
            mInputSearchWorker = createI18nEditText();
            supportActionBar.setCustomView(mInputSearchWorker);
        }
    }

    @Override
    public void onDestroyView() {
        // Custom view display is switched off so the search field stops showing on the activity's
        // shared action bar after this view is gone.
        super.onDestroyView();
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(false);
        }
    }

    private I18nEditText createI18nEditText() {
        I18nEditText editText = new I18nEditText(getContext());
        editText.setHint(I18nUtils.getTranslatedResource(R.string.TR_BUSCAR_TRABAJADORES));
        // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so no second density
        // scaling happens.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20px));
        editText.setTypeface(FontManager.getInstance().getRobotoMedium());
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Single-line text input that starts each sentence in capitals, with the search action key
        // set on the line above.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setHintTextColor(getResources().getColor(R.color.color_FFFFFF_alpha_55));
        editText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        return editText;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initListView() {
        mAdapterWorkers = new WorkersAdapter();
        // The observer keeps the "no workers" area and the list mutually exclusive whenever the
        // adapter reports a change or invalidation, including after a filter that leaves nothing.
        mAdapterWorkers.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateListVisibility();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                updateListVisibility();
            }

            private void updateListVisibility() {
                if (mAdapterWorkers.isEmpty()) {
                    mAreaNoWorkers.setVisibility(View.VISIBLE);
                    mListWorkers.setVisibility(View.GONE);
                } else {
                    mAreaNoWorkers.setVisibility(View.GONE);
                    mListWorkers.setVisibility(View.VISIBLE);
                }
            }
        });
        // Empty header and footer views add spacing at both ends; they also shift list positions
        // by one, which is why the click handler works from the row id rather than the position.
        mListWorkers.addHeaderView(new View(getContext()));
        mListWorkers.addFooterView(new View(getContext()));
        mListWorkers.setOnItemClickListener((ignored1, view, position, id) -> {
            // Only the current farm's owner can open the edit form, and only for rows whose id
            // resolves to a worker; invitation rows resolve to nothing here and stay inert.
            TrabajadorFinca workerByID = TrabajadorFincaTable.getUserAsWorkerForCurrentFarm(id);
            if (UserTable.getCurrentUser().getIsOwnerOfCurrentFarm() && workerByID != null) {
                WorkerFormActivity.start(this, workerByID.getOid(), REQ_CODE_EDIT_WORKER);
            }
        });
        mListWorkers.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // Redraws rows so each one reflects its new checked state, then titles the action
                // mode with the count, e.g. three checked rows fill the placeholder with 3.
                mAdapterWorkers.notifyDataSetChanged();
                mode.setTitle(String.format(Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_SELECCIONADO_PLACEHOLDER), mListWorkers.getCheckedItemCount()));
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The adapter is switched into selection mode and the add button hidden for as
                // long as the action mode lives; onDestroyActionMode reverses both.
                mAdapterWorkers.enterSelectionMode();
                mFABAddWorker.hide();
                mode.getMenuInflater().inflate(R.menu.menu_workers_delete, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() != R.id.workers_item_delete) {
                    return false;
                }

                // Nothing is deleted until the user confirms; the progress dialog opened here
                // stays up until one of the synchronization callbacks dismisses it.
                DialogUtils.showDialogConfirmDeleteWorkers(getContext(), (dialogInterface, i) -> {
                    showProgressDialog("");

                    dialogInterface.dismiss();
                    tryToDeleteSelectedIds();
                    // Ending the action mode triggers onDestroyActionMode, which restores the add
                    // button and leaves selection mode.
                    mode.finish();
                });

                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                mFABAddWorker.show();
                mAdapterWorkers.exitSelectionMode();
            }
        });
        mListWorkers.setAdapter(mAdapterWorkers);
    }

    private void tryToDeleteSelectedIds() {

        // Each checked item id is cast to int and passed to the adapter's getItem, then handled by
        // the type of the returned object.
        for (long id : mListWorkers.getCheckedItemIds()) {
            Object object = mAdapterWorkers.getItem((int) id);
            if (object instanceof TrabajadorFinca) {

                Log.d("DEVLOG","Trabajador finca");

                //Worker is simple, just delete

                TrabajadorFinca t = (TrabajadorFinca)object;
                Log.d("DEVLOG","Trabajador finca "+ t.getOid());

                // Worker rows are removed only from local storage here; the manual synchronization
                // launched at the end carries the change further.
                t.delete();
            } else if (object instanceof InvitacionUsuario) {
                // Notify the server about the removed invitation, then delete it locally
                InvitacionUsuario u = (InvitacionUsuario)object;

                FarmInvitationRequest request = new FarmInvitationRequest(u.getOid());

                // The request runs asynchronously and its response is only logged; the local
                // invitation is deleted right away without waiting for it.
                BaseService bs = new BaseService();
                bs.getGetAsync(request, (asyncTask, response) -> activity.runOnUiThread(() -> {
                    Log.d("DEVLOG", "LLEGO para eliminar");
                    Log.d("DEVLOG",response.getErrorMessage());
                }));

                Log.d("DEVLOG","Invitacion usuario " + u.getOid());
                u.delete();
            }

        }

        // The synchronization started here later calls infoUpdated or an error callback, which
        // dismisses the progress dialog and, on success, reloads the list.
        if (getActivity() instanceof CGanaderoBaseActivity)
            ((CGanaderoBaseActivity) getActivity()).launchManualSynchronization();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-registering on every resume keeps this fragment the active synchronization listener
        // while it is visible; onPause removes it again.
        if (getActivity() instanceof CGanaderoBaseActivity)
            ((CGanaderoBaseActivity) getActivity()).registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() instanceof CGanaderoBaseActivity)
            ((CGanaderoBaseActivity) getActivity()).unregisterAsSynchronizationListener();
    }

    /**
     * Builds the list with workers first, then invitations. For example, 2 workers and 3
     * invitations, one with a null email and one whose email already belongs to a user, give 3
     * items.
     */
    private void initData() {
        Finca farm = FincaTable.getSelectedFarm();
        if (farm != null) {
            List<Object> items = new ArrayList<>(farm.getTrabajadoresFincas());
            List<Object> objs = new ArrayList<>();
            for (InvitacionUsuario inv : farm.getInvitacionesUsuario()) {
                if (inv.getEmail() != null && !UserTable.userExists(inv.getEmail())) {
                    Log.d("DEVLOG",inv.getEmail());
                    objs.add(inv);
                }
            }
            items.addAll(new ArrayList<>(objs));

            mAdapterWorkers.setItems(items);
        }
        // Called even when no farm is selected, so the observer still runs and shows the
        // empty-state area when the adapter has no items.
        mAdapterWorkers.notifyDataSetChanged();
    }

    /**
     * Fetches the farm's invitation list from the web service and parses each result into an
     * InvitacionUsuario holding the email, the farm id and an empty TipoUsuario, collected in
     * objs.
     */
    private void initDataNetwork() {
        Finca farm = FincaTable.getSelectedFarm();
        if (farm != null) {
            List<Object> items = new ArrayList<>(farm.getTrabajadoresFincas());

            final List<InvitacionUsuario> objs = new ArrayList<>();

            // The farm's oid is appended as the last path segment of the listing endpoint, and the
            // result is kept in the shared static url field.
            WorkersFragment.url = "http://farmapp-test.example/webservice.php/list-invitation/" + farm.getOid();
            Log.d("DEVLOG", farm.getOid() + " anilam");
            Log.d("DEVLOG-url", WorkersFragment.url);

            StringRequest request = new StringRequest (Request.Method.GET, WorkersFragment.url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Log.d("DEVLOG-response", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // optJSONArray yields the "results" array, or null when the key is
                            // missing or holds another type.
                            JSONArray jArray = obj.optJSONArray("results");

                            try {
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject oneObject = jArray.getJSONObject(i);
                                    InvitacionUsuario invitacion = new InvitacionUsuario();
                                    TipoUsuario tipo = new TipoUsuario();

                                    invitacion.setTipoUsuario(tipo);

                                    invitacion.setEmail(oneObject.getString("email"));
                                    // finca_id is read as a string and converted with
                                    // Long.valueOf, so a non-numeric value throws
                                    // NumberFormatException rather than JSONException.
                                    invitacion.setFincaId(Long.valueOf(oneObject.getString("finca_id")));
                                    objs.add(invitacion);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (org.json.JSONException ok) {}
                    }
                }, new Response.ErrorListener(){
                    public void onErrorResponse(VolleyError error){
                        Log.d("DEVLOG-err", ""+error.networkResponse.statusCode);
                    }
                }) {
                    // Every call to getHeaders returns a fresh map with only a JSON Content-Type
                    // header.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        return headers;
                    }
                };

            queue.add(request);
        }

    }

    private void initComponents() {
        mAreaNoWorkers = (ViewGroup) findViewById(R.id.workers_area_no_workers);
        mTextSubtitle = (TextView) findViewById(R.id.workers_text_comience_a_crear);
        mFABAddWorker = (FloatingActionButton) findViewById(R.id.workers_fab_add_worker);
        mListWorkers = (ListView) findViewById(R.id.workers_list_workers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results leave the list as it is. On success from either form, the
        // search text is cleared first so the reload is not left under an old filter.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_ADD_WORKERS || requestCode == REQ_CODE_EDIT_WORKER) {
                mInputSearchWorker.getText().clear();
                initData();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass still sees every item; this method reports true only for the info item,
        // which opens the user-type explanation screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() != R.id.workers_item_info) {
            return false;
        }
        UserTypeInfoActivity.start(getContext());
        return true;
    }

    @Override
    public void infoUpdated() {
        // Synchronization callbacks may arrive off the main thread, so all view work is posted to
        // the UI thread.
        getActivity().runOnUiThread(() -> {
            dismissProgressDialog();
            mInputSearchWorker.getText().clear();
            initData();
        });

    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        // On any synchronization failure the dialog is closed but the list is not reloaded, so it
        // keeps the locally deleted state shown before the sync.
        getActivity().runOnUiThread(this::dismissProgressDialog);
    }

    @Override
    public void authErrorUpdatingInfo() {
        getActivity().runOnUiThread(this::dismissProgressDialog);
    }

    @Override
    public void errorUpdatingInfo() {
        getActivity().runOnUiThread(this::dismissProgressDialog);
    }
}
