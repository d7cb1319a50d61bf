/*
 * Shows the current farm's animals, leaving out sold and dead ones, in a pull-to-refresh list with
 * a create button, a pro-upgrade prompt and two import menu actions. onCreateView finds the views,
 * wires the adapter and, when local data exists and a logged-in user is online, starts application
 * data initialization on a background thread with this fragment as listener. The list is reloaded
 * by RefreshAnimalList, an AsyncTask that queries off the main thread and fills the adapter in
 * onPostExecute. It runs on resume, on swipe, when the menu becomes visible and after a successful
 * create. Each import action first shows an instructions dialog, then sends a request whose
 * response is shown through mHandler.
 */
package com.zenmeren.controlganadero.main.animal;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.animal.searchAnimal.AnimalsAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.ImagenLoginTable;
import com.zenmeren.controlganadero.model.SuscripcionUsuarioTable;
import com.zenmeren.controlganadero.utils.BottomPaddingItemDecoration;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.importAnimalWeights.ImportAnimalsWeightsRequest;
import com.zenmeren.controlganadero.webservice.importInfoAnimals.ImportInfoAnimalsRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

@CGToolbarMenuResource(menuId = R.menu.menu_animals_fragment)
@CGLayoutResource(resourceId = R.layout.fragment_animals)
public class AnimalFragment extends CGanaderoToolbarBaseFragment implements IApplicationUpdaterListener {

    /**
     * Passed to CreateAnimalActivity; onActivityResult reloads the list only for this code when
     * the result is RESULT_OK.
     */
    private static final int REQ_CODE_CREATE_ANIMAL = 0;
    private static final int REQ_CODE_SEARCH_ANIMAL = 1;


    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mListAnimals;
    private Button mButtonActivatePro;
    private FloatingActionButton mFABCreateAnimal;
    private TextView mTextPro;
    private ViewGroup mAreaNoAnimals;

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so work posted
     * here from service callbacks runs on that thread.
     */
    private Handler mHandler = new Handler();

    private AnimalsAdapter mAdapterAnimals;

    public static AnimalFragment newInstance() {
        return new AnimalFragment();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setHasOptionsMenu(true);
        // initComponents must run before initProElements and initButtons, because both use views
        // that it looks up; otherwise the fields are still null.
        initComponents();
        initProElements();
        initButtons();

        Log.d("TRACE", "AnimalFragment");


        // A swipe goes through the same AsyncTask path as every other reload, and onPreExecute
        // shows the spinner again.
        mRefreshLayout.setOnRefreshListener(() -> {
            initListAnimals();
        });

        mListAnimals.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAnimals.addItemDecoration(new BottomPaddingItemDecoration(getResources().getDimensionPixelSize(R.dimen.rv_bottom_fab_button_size)));
        // Tapping a row opens the details screen for that animal's oid.
        mAdapterAnimals = new AnimalsAdapter(data -> {
            AnimalDetailsActivity.start(getContext(), data.getOid());
        });
        // Keeps the empty-state area in step whenever the adapter reports a whole-data change;
        // onChanged is not called for item-range notifications.
        mAdapterAnimals.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mAreaNoAnimals.setVisibility(mAdapterAnimals.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        mListAnimals.setAdapter(mAdapterAnimals);

        // Initialization starts only when earlier data exists, a user is logged in and the network
        // is available, and it runs on a new thread. The listener callbacks below only log the
        // outcome.
        if(hasData() && LoginUtils.isUserLogged() && NetworkUtils.isNetworkAvailable(getActivity())){
            new Thread(() -> {
                ControlGanaderoApplication.getInstance().initAppData(AnimalFragment.this);
            }).start();
        }
    }

    /**
     * Returns true if a last-sync date exists or ImagenLoginTable has any rows; a
     * NullPointerException anywhere in either call chain gives false.
     */
    private boolean hasData(){
        try {
            return ControlGanaderoApplication.getInstance().getSynchronizationManager().getDatabaseLastSync() != null ||
                    ImagenLoginTable.getCurrent().countAll() > 0;
        }catch (NullPointerException e){
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so animals changed on other screens appear when the user comes
        // back.
        initListAnimals();
    }

    private void initButtons() {
        mFABCreateAnimal.setOnClickListener(view -> {
            // Without add or modify permission, the dialog is shown and the creation screen is
            // never launched.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            CreateAnimalActivity.start(this, REQ_CODE_CREATE_ANIMAL);
        });
    }

    private void initProElements() {
        // With any active subscription, the pro button and text are both hidden; otherwise both
        // are shown.
        boolean doesCurrentUserHasAnySuscriptionActive = SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive();

        mButtonActivatePro.setVisibility(doesCurrentUserHasAnySuscriptionActive ? View.GONE : View.VISIBLE);
        mTextPro.setVisibility(doesCurrentUserHasAnySuscriptionActive ? View.GONE : View.VISIBLE);
    }

    private void initListAnimals() {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once; overlapping calls each repopulate the adapter.
        new RefreshAnimalList().execute();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Reloads whenever the fragment's menu is made visible, not when it is hidden.
        if (menuVisible) {
            initListAnimals();
        }
    }

    private void initComponents() {
        mButtonActivatePro = (Button) findViewById(R.id.animals_button_activate_pro);
        mFABCreateAnimal = (FloatingActionButton) findViewById(R.id.animal_fab_create_animal);
        mAreaNoAnimals = (ViewGroup) findViewById(R.id.animal_area_no_animals_no_pro);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_animals);
        mRefreshLayout.setColorSchemeResources(R.color.primary);

        mListAnimals = (RecyclerView) findViewById(R.id.animal_list_animals);
        mTextPro = (TextView) findViewById(R.id.animals_text_pro);
        // The placeholder is filled with the maximum animal count from the first AppInfo row;
        // get(0) throws if that table is empty.
        mTextPro.setText(String.format(
                I18nUtils.getTranslatedResourceForFormat(R.string.TR_SI_DESEA_REGISTRAR_MAS_PLACEHOLDER),
                ((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getNumeroMaximoAnimales()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful create; cancelled or other results leave the list as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CREATE_ANIMAL) {
            initListAnimals();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuImportAnimalsData = menu.findItem(R.id.item_import_animals);
        // Each item is configured only if the inflated menu contains it.
        if(menuImportAnimalsData != null){
            menuImportAnimalsData.setTitle(I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_DE_EXCEL));
            menuImportAnimalsData.setOnMenuItemClickListener(this::onMenuItemPress);
        }

        MenuItem menuImportAnimalsWeightData = menu.findItem(R.id.item_import_animals_weight);
        if(menuImportAnimalsWeightData != null){
            menuImportAnimalsWeightData.setTitle(I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_PESOS_DE_EXCEL));
            menuImportAnimalsWeightData.setOnMenuItemClickListener(this::onMenuItemPress);
        }
    }

    /**
     * Both import items share this handler. After confirmation, the item id picks the request:
     * item_import_animals sends the info import, and any other id sends the weights import.
     * Returning false leaves the click unconsumed.
     */
    private boolean onMenuItemPress(MenuItem item) {
        DialogUtils.showDialogWithListener(getContext(), "", I18nUtils.getTranslatedResource(R.string.TR_IMPORTAR_INSTRUCCIONES), (dialog, which) -> {
            showProgressDialog("");
            if (item.getItemId() == R.id.item_import_animals) {
                launchImportAnimalsDataRequest(new ImportInfoAnimalsRequest());
            } else {
                launchImportAnimalsDataRequest(new ImportAnimalsWeightsRequest());
            }
        });
        return false;
    }

    private void launchImportAnimalsDataRequest(BaseRequest request) {
        // Posts the progress dialog through the handler before the asynchronous call starts.
        mHandler.post(() -> showProgressDialog(""));
        // The response is handled inside a post to mHandler, so the dialog is dismissed and the
        // result dialogs are shown on the handler's thread. Success shows the import-instructions
        // email message; failure shows the response's error message. The boolean argument is not
        // read.
        new BaseService().getGetAsync(request, (aBoolean, response) -> mHandler.post(() -> {
            dismissProgressDialog();

            if (response.isSuccess()) {
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CORREO_ENVIADO_IMPORT_INSTRUCTIONS));
            } else {
                DialogUtils.showDialog(getContext(), response.getErrorMessage());
            }
        }));

    }

    @Override
    public void infoUpdated() {
        // These four listener callbacks only log; none of them refreshes the list or changes the
        // UI.
        Log.d("TRACE", "infoUpdated");
    }

    @Override
    public void infoUpdatedWithErrors(String errorUuids) {
        Log.d("TRACE", "infoUpdatedWithErrors");
    }

    @Override
    public void errorUpdatingInfo() {
        Log.d("TRACE", "errorUpdatingInfo");
    }

    @Override
    public void authErrorUpdatingInfo() {
        Log.d("TRACE", "authErrorUpdatingInfo");
    }

    /**
     * doInBackground runs the farm query off the main thread, while onPreExecute and onPostExecute
     * run on the main thread and touch the views; the String parameters are ignored.
     */
    private class RefreshAnimalList extends AsyncTask<String, Void, List<Animal>> {

        @Override
        protected List<Animal> doInBackground(String... strings) {
            return AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath();
        }

        @Override
        protected void onPreExecute() {
            mRefreshLayout.setRefreshing(true);
        }

        @Override
        protected void onPostExecute(List<Animal> result) {
            mRefreshLayout.setRefreshing(false);
            mAdapterAnimals.populateAdapter(result);
            // Recomputes the empty-state area directly after populating, whatever notification
            // populateAdapter sends.
            mAreaNoAnimals.setVisibility(mAdapterAnimals.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }
}
