/*
 * Shows the selected farm's inventory statistics history in a list, with a progress bar and an
 * empty-state container that offers to register an inventory. onCreate finds the views and builds
 * the adapter, and each onResume fetches the history again through the repository wrapper.
 * Successful results go through updateList, which moves to the UI thread, hides the progress bar
 * and shows either the list or the empty container. Failures are sent to Crashlytics and then show
 * either the empty state (message "404") or an error dialog that closes the screen. initComponents
 * must run before initListView, which uses the RecyclerView it assigns.
 */
package com.zenmeren.controlganadero.legacy.reports.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryStatisticsDTO;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.reports.inventory.register.RegisterInventoryActivity;
import com.zenmeren.controlganadero.legacy.reports.inventory.viewer.InventoryViewerActivity;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.wrapper.InventoryStatisticsRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.WrapperResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_INVENTORY_HISTORY)
@CGLayoutResource(resourceId = R.layout.activity_inventory_history)
public class InventoryHistoryActivity extends CGanaderoToolbarBaseActivity {

    private View emptyView;
    private TextView emptyTextView;
    private Button makeInventoryButton;
    private RecyclerView inventoryRecyclerView;
    private InventoryHistoryAdapter adapter;
    private ProgressBar progressBar;

    /**
     * Passes no extras; the farm is read from FincaTable each time the list loads.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, InventoryHistoryActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-fetches the history whenever the screen returns
        // to the foreground, so an inventory registered or viewed from this screen shows up on
        // return.
        load();
    }

    private void load() {
        // The selected farm is dereferenced without a null check, so a farm must be selected
        // before this screen is opened.
        final Long farmId = FincaTable.getSelectedFarm().getOid();

        // On a reload the list or empty view keeps its previous visibility until the new result
        // arrives.
        showProgress();

        InventoryStatisticsRepositoryWrapper.getInventoryStatisticsHistory(farmId,
                new WrapperResult<List<InventoryStatisticsDTO>>() {

                    @Override
                    public void onSuccess(List<InventoryStatisticsDTO> data) {
                        // A null list reaches updateList as an empty one. It is copied into an ArrayList
                        // and updateList posts to the UI thread itself, so this callback may run
                        // on any thread.
                        if (data != null) {
                            updateList(new ArrayList<InventoryStatisticsDTO>(data));
                        } else {
                            updateList(new ArrayList<InventoryStatisticsDTO>());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failure handling is posted to the UI thread because it changes view
                        // visibility and may open a dialog.
                        InventoryHistoryActivity.this.runOnUiThread(() -> {
                            FirebaseCrashlytics.getInstance().recordException(t);

                            String message = t.getMessage();

                            hideProgress();

                            // A "404" message means the farm has no inventory history yet
                            if ("404".equals(message)) {
                                showEmpty();
                            } else {
                                showError();
                            }
                        });
                    }
                });
    }

    private void initComponents() {
        inventoryRecyclerView = (RecyclerView) findViewById(R.id.inventoryHistoryRecyclerView);
        emptyTextView = (TextView) findViewById(R.id.emptyTextView);
        makeInventoryButton = (Button) findViewById(R.id.makeInventoryButton);
        emptyView = findViewById(R.id.emptyInventoryContainer);
        progressBar = (ProgressBar) findViewById(R.id.inventoryHistoryProgressBar);

        emptyTextView.setText(I18nUtils.getTranslatedResource(R.string.TR_INVENTORY_EMPTY));

        // Starting state: only the progress bar is visible, and the first load result decides
        // whether the list or the empty container appears.
        showProgress();
        inventoryRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        makeInventoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the register screen triggers onResume, which reloads the history.
                RegisterInventoryActivity.start(getContext());
            }
        });
    }

    private void initListView() {
        adapter = new InventoryHistoryAdapter();
        inventoryRecyclerView.setAdapter(adapter);
        inventoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener type returns a value, so the lambda returns null after opening the viewer
        // for the tapped item.
        adapter.setOnItemSelect((InventoryStatisticsDTO dto) -> {
            InventoryViewerActivity.start(InventoryHistoryActivity.this, dto);
            return null;
        });
    }

    /**
     * Can be called from any thread because all view work is posted with runOnUiThread; data must
     * not be null.
     */
    public void updateList(ArrayList<InventoryStatisticsDTO> data) {
        runOnUiThread(() -> {
            hideProgress();

            // The adapter is populated in both branches, so an empty result also clears any rows
            // left from an earlier load.
            if (data.isEmpty()) {
                showEmpty();
            } else {
                hideEmpty();
            }

            adapter.populate(data);
        });
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * showEmpty and hideEmpty always set the empty container and the list to opposite
     * visibilities.
     */
    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        inventoryRecyclerView.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        emptyView.setVisibility(View.GONE);
        inventoryRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        DialogUtils.generateBaseDialog(getContext())
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> finish())
                .show();
    }

    /**
     * Takes epoch milliseconds and formats with the default locale and time zone; for example 0
     * gives "01 Jan 1970" in UTC with an English locale. A new formatter per call means no
     * SimpleDateFormat instance is shared between callers.
     */
    static String getFormattedDate(long date) {
        Date d = new Date(date);
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
        return df.format(d);
    }
}
