/*
 * Lists the selected farm's workers together with its pending user invitations, and lets farm
 * owners add, edit and delete them. When the view is created, the fragment puts a search field in
 * the action bar that filters the adapter as the user types. It also loads the farm's workers and
 * invitations into one adapter, whose observer switches between the list and an empty-state area.
 * Edits and deletions lead to a data reload: form results come back through onActivityResult, and
 * deletions start a manual synchronization whose listener callbacks clear the search, dismiss the
 * progress dialog and reload the list. The activity is told to send synchronization callbacks here
 * only between onResume and onPause.
 */
package com.zenmeren.controlganadero.legacy.workers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.I18nEditText;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.InvitacionUsuario;
import com.zenmeren.controlganadero.legacy.model.TrabajadorFinca;
import com.zenmeren.controlganadero.legacy.model.TrabajadorFincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.workers.addWorker.WorkerFormActivity;
import com.zenmeren.controlganadero.legacy.workers.addWorker.moreInfo.UserTypeInfoActivity;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.wrapper.UserServiceWrapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.fragment_workers)
@CGToolbarMenuResource(menuId = R.menu.menu_workers, backButton = CGToolbarMenuResource.BackButton.BURGER)
public class WorkersFragment extends CGanaderoToolbarBaseFragment implements IApplicationUpdaterListener {

    /**
     * Request codes for WorkerFormActivity; onActivityResult treats both the same and reloads the
     * list on RESULT_OK.
     */
    private static final int REQ_CODE_ADD_WORKERS = 0;
    private static final int REQ_CODE_EDIT_WORKER = 1;

    private TextView mTextSubtitle;
    private ListView mListWorkers;
    private ViewGroup mAreaNoWorkers;
    private FloatingActionButton mFABAddWorker;
    private I18nEditText mInputSearchWorker;
    private WorkersAdapter mAdapterWorkers;

    /**
     * The arguments bundle is empty; newInstance only gives callers one place to create the
     * fragment.
     */
    public static WorkersFragment newInstance() {
        Bundle args = new Bundle();
        WorkersFragment fragment = new WorkersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(@Nullable Bundle bundle) {
        super.onCreateView(bundle);
        if (getActivity() instanceof CGanaderoBaseActivity) {
            ((CGanaderoBaseActivity) getActivity()).setSynchronizationPerformedListener(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponents();
        initToolbar();
        initListView();
        initData();
        initSearchView();
        initButtons();
        initOwnerActions();
    }

    /**
     * With no selected farm the user is treated as owner, so the add button, subtitle and
     * multi-select deletion stay available. Non-owners get CHOICE_MODE_NONE, which means a long
     * press never opens the delete action mode.
     */
    private void initOwnerActions() {
        boolean isCurrentUserOwner = FincaTable.getSelectedFarm() != null ?
                FincaTable.getSelectedFarm().isCurrentUserOwner() :
                true;
        mFABAddWorker.setVisibility(isCurrentUserOwner ? View.VISIBLE : View.GONE);
        mTextSubtitle.setVisibility(isCurrentUserOwner ? View.VISIBLE : View.GONE);
        mListWorkers.setChoiceMode(isCurrentUserOwner ? ListView.CHOICE_MODE_MULTIPLE_MODAL : ListView.CHOICE_MODE_NONE);
    }

    private void initButtons() {
        // Opening the form is wrapped in a subscription check, and the callback returns null to
        // satisfy its functional interface.
        mFABAddWorker.setOnClickListener(v -> SubscriptionValidation.validateSubscriptionAction(requireContext(), () -> {
            WorkerFormActivity.start(this, REQ_CODE_ADD_WORKERS);
            return null;
        }));
    }

    private void initSearchView() {
        // Pressing the keyboard's search action only hides the keyboard; returning true consumes
        // the event because filtering already happens on every text change.
        mInputSearchWorker.setOnEditorActionListener((v, actionId, event) -> {
            hideKeyboard();
            return true;
        });
        mInputSearchWorker.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters the adapter with the whole current text. Clearing the field
                // therefore passes an empty string to the filter.
                mAdapterWorkers.filter(s.toString());
            }
        });
    }

    private void initToolbar() {
        // Without an action bar no search field is created, so mInputSearchWorker stays null.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            mInputSearchWorker = createI18nEditText();
            actionBar.setCustomView(mInputSearchWorker);
        }
    }

    @Override
    public void onDestroyView() {
        // Turns custom view display off so the search field does not stay in the shared action bar
        // after this screen's view is gone.
        super.onDestroyView();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }

    /**
     * Builds the search field shown as the action bar's custom view.
     */
    private I18nEditText createI18nEditText() {
        I18nEditText editText = new I18nEditText(getContext());
        String translation = I18nUtils.getTranslatedResource(R.string.TR_BUSCAR_TRABAJADORES);
        editText.setHint(translation);
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
        // second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20px));
        Typeface typeface = FontManager.getInstance().getRobotoMedium();
        editText.setTypeface(typeface);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Word capitalization suits searching by people's names.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editText.setHintTextColor(getResources().getColor(R.color.color_FFFFFF_alpha_55));
        editText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        return editText;
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for whichever view in the activity currently has focus.
        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initListView() {
        mAdapterWorkers = new WorkersAdapter();
        // After every notifyDataSetChanged, the observer swaps the list for the no-workers area
        // when the adapter is empty, and the reverse when it is not.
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

        // empty header and footer views around the list
        mListWorkers.addHeaderView(new View(getContext()));
        // A header shifts ListView positions by one relative to the adapter, which is why the
        // click and delete code index the adapter by item id instead.
        mListWorkers.addFooterView(new View(getContext()));

        mListWorkers.setOnItemClickListener((parent, view, position, id) -> {
            // The row's id is its position (WorkersAdapter.getItemId): the worker is looked up by its user.
            Object clicked = mAdapterWorkers.getItem((int) id);
            // Invitations are not TrabajadorFinca, so clicking one yields null and opens nothing.
            // For a worker row, the record is fetched again by user id for the current farm before
            // its oid is passed to the form.
            TrabajadorFinca trabajadorFincaEditar = clicked instanceof TrabajadorFinca ? TrabajadorFincaTable.getUserAsWorkerForCurrentFarm(((TrabajadorFinca) clicked).getUserId()) : null;
            // Editing requires the current user to own the current farm; this holds even when
            // multi-select is off.
            if (UserTable.getCurrentUser().getIsOwnerOfCurrentFarm() && trabajadorFincaEditar != null) {
                WorkerFormActivity.start(this, trabajadorFincaEditar.getOid(), REQ_CODE_EDIT_WORKER);
            }
        });
        mListWorkers.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // Refreshes the rows so they show their new checked state. The title then shows
                // the checked count, for example with three rows checked the format placeholder
                // receives 3.
                mAdapterWorkers.notifyDataSetChanged();
                mode.setTitle(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_SELECCIONADO_PLACEHOLDER), mListWorkers.getCheckedItemCount()));
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Switches the adapter into selection mode and hides the add button while the
                // delete menu is shown; onDestroyActionMode undoes both.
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
                if (item.getItemId() == R.id.workers_item_delete) {
                    // Deletion happens only after confirmation. The progress dialog shown here
                    // stays until a synchronization callback reaches infoUpdated, and finishing
                    // the mode restores the button and normal row mode.
                    DialogUtils.showDialogConfirmDeleteWorkers(getContext(), (dialog, which) -> {
                        showProgressDialog("");
                        dialog.dismiss();
                        tryToDeleteSelectedIds();
                        mode.finish();
                    });
                    return true;
                }
                return false;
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
        // Collects the checked row ids, which per the click handler are adapter positions.
        long[] selectedIds = mListWorkers.getCheckedItemIds();

        for (long selectedId : selectedIds) {
            // Each id is cast to int and used as an adapter index. Workers are deleted locally
            // only, while invitations are also deleted through the user service by oid.
            Object item = mAdapterWorkers.getItem((int) selectedId);
            if (item instanceof TrabajadorFinca) {
                ((TrabajadorFinca) item).delete();
            } else if (item instanceof InvitacionUsuario) {
                ((InvitacionUsuario) item).delete();
                UserServiceWrapper.INSTANCE.deleteUserInvitation (((InvitacionUsuario) item).getOid());
            }
        }
        // The manual synchronization pushes the deletions, and its completion callbacks reload the
        // list.
        if (getActivity() instanceof CGanaderoBaseActivity) {
            ((CGanaderoBaseActivity) getActivity()).launchManualSynchronization();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Synchronization callbacks are only delivered while the fragment is resumed, so
        // infoUpdated never touches views of a paused screen.
        if (getActivity() instanceof CGanaderoBaseActivity) {
            ((CGanaderoBaseActivity) getActivity()).registerAsSynchronizationListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof CGanaderoBaseActivity) {
            ((CGanaderoBaseActivity) getActivity()).unregisterAsSynchronizationListener();
        }
    }

    /**
     * Builds one untyped list holding the farm's workers first and its invitations after, so the
     * adapter and the delete code must tell the two apart with instanceof.
     */
    private void initData() {
        Finca selectedFarm = FincaTable.getSelectedFarm();
        // With no selected farm the adapter keeps whatever items it already had.
        if (selectedFarm != null) {
            List workers = new ArrayList<>(selectedFarm.getTrabajadoresFincas());

            List<InvitacionUsuario> invitationsLit = new ArrayList<InvitacionUsuario>();
            invitationsLit.addAll(selectedFarm.getInvitacionesUsuario());

            workers.addAll(new ArrayList<>(invitationsLit));

            mAdapterWorkers.setItems(workers);
        }

        // Notifying even when nothing was loaded makes the observer update the empty-state area.
        mAdapterWorkers.notifyDataSetChanged();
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
        // Cancelled or failed form results change nothing. On RESULT_OK the search is cleared
        // first so the reloaded list is not left filtered by old text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_ADD_WORKERS || requestCode == REQ_CODE_EDIT_WORKER) {
                // Refrescamos todo
                mInputSearchWorker.getText().clear();
                initData();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The base class's result is ignored; any item other than the info item reports as
        // unhandled.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.workers_item_info) {
            UserTypeInfoActivity.start(getContext());
            return true;
        }
        return false;
    }

    @Override
    public void infoUpdated() {
        // Synchronization may report from another thread, so the view work is posted to the UI
        // thread; it dismisses the deletion progress dialog, resets the filter and reloads the
        // data.
        getActivity().runOnUiThread(() -> {
            dismissProgressDialog();
            mInputSearchWorker.getText().clear();

            initData();

        });
    }

    @Override
    public void infoUpdatedWithErrors(String errorsSentence) {
        // Success with errors, authentication errors and general errors all refresh the screen the
        // same way, so the progress dialog is closed whatever the outcome.
        infoUpdated();
    }

    @Override
    public void authErrorUpdatingInfo() {
        infoUpdated();
    }

    @Override
    public void errorUpdatingInfo() {
        infoUpdated();
    }
}
