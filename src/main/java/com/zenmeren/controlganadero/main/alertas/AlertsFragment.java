/*
 * Shows notifications fetched from the web service in a pull-to-refresh list. A fetch starts on
 * every resume, on a swipe, and after the adapter reports that a sold-animals acceptance finished.
 * Each fetch runs asynchronously, and its callback stores every returned id in the application
 * cache as read. It then posts two tasks to the main-thread handler: the first replaces the list
 * and the second stops the spinner and rebinds the adapter. Both go through the same handler, so
 * they run in that order and the list is always replaced before refresData reads it.
 */
package com.zenmeren.controlganadero.main.alertas;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Notification;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.userNotification.UserNotificationRequest;
import com.zenmeren.controlganadero.webservice.userNotification.UserNotificationResponse;

import java.util.ArrayList;

@CGLayoutResource(resourceId = R.layout.fragment_show_alerts)
public class AlertsFragment extends CGanaderoToolbarBaseFragment {

    /**
     * Holds the latest fetched notifications and is written only through mHandler. A failed
     * request leaves it unchanged, so the previous list is shown again.
     */
    private ArrayList<Notification> mListNotifications;

    // Components
    private Handler mHandler;

    private I18nTextView mTextEmptyList;
    private ShowAlertsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefresh;

    public static AlertsFragment newInstance() {
        Bundle args = new Bundle();
        AlertsFragment fragment = new AlertsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        LogUtils.d("ALERTS_FRAGMENT onCreateView");

        // This must run before onResume, because launchGetAlerts relies on mSwipeRefresh and
        // mHandler already existing.
        initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.d("ALERTS_FRAGMENT onResume");

        // Request the web service.
        launchGetAlerts();
    }

    /**
     * Starts one fetch. The spinner is switched on only if it is not already running, since a
     * swipe gesture has started it before this is called.
     */
    private void launchGetAlerts() {
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }

        UserNotificationRequest request = new UserNotificationRequest();
        BaseService service = new BaseService();
        service.getGetAsync(request, (request1, response) -> {

            if (response.isSuccess()) {
                UserNotificationResponse userNotificationResponse = (UserNotificationResponse) response;
                ArrayList<Notification> notifications = new ArrayList<Notification>();
                notifications.addAll(userNotificationResponse.getNotifications());
                // A copy of the list is handed to the handler so the field read by refresData is
                // only assigned on the handler's thread.
                mHandler.post(() -> mListNotifications = notifications);

                // Extraemos los identificadores de las notificaciones previamente leidas
                ArrayList<Long> notificationsIds = ControlGanaderoApplicationCache.getInstance().getNotificationsIds();
                // If nothing is stored yet, start from an empty list. Example: the cache holds 1
                // and 2 and the response has 2 and 3, so the saved list becomes 1, 2, 3 with no
                // duplicate.
                if(notificationsIds == null){
                    notificationsIds = new ArrayList<Long>();
                }

                // Recorremos las nuevas notificaciones y añadimos sus identificadores a los ya leidos
                for(Notification n : userNotificationResponse.getNotifications()){
                    if(!notificationsIds.contains(n.getId())){ notificationsIds.add(n.getId()); }
                }

                // Guardams la lista con los identificadores de las notificaciones leidas
                ControlGanaderoApplicationCache.getInstance().setNotificationsIds(notificationsIds);

            } else {
                // On failure the error is shown and any progress dialog is hidden. The spinner
                // reset below still runs.
                mHandler.post(() -> {
                    DialogUtils.showDialog(getContext(), response.getErrorMessage());
                    DialogUtils.hideProgressDialog();
                });
            }

            // This runs on both success and failure, after the list assignment posted above.
            mHandler.post(() -> {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                refresData();
            });
        });
    }

    private void refresData() {

        // Get the adapter.
        mAdapter = (ShowAlertsAdapter) mRecyclerView.getAdapter();
        // The adapter is created once and then reused from the RecyclerView. Its sale-finished
        // callback triggers another fetch.
        if (mAdapter == null) {
            mAdapter = new ShowAlertsAdapter();
            mAdapter.setOnVentaGanadoFinishedListener(() -> onVentaGanadoFinished());
        }

        // Configure adapter.
        mRecyclerView.setAdapter(mAdapter);

        // Set the list to get data from.
        if (mListNotifications != null && mListNotifications.size() > 0) {
            mAdapter.populateAdapter(mListNotifications);
            mTextEmptyList.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list clears the adapter, hides the RecyclerView and shows the
            // translated no-alerts text instead.
            mAdapter.populateAdapter(new ArrayList<>());
            mTextEmptyList.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mTextEmptyList.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_ALERTAS));
        }
    }

    private void initComponents() {
        // The handler is created on the thread running onCreateView, so everything posted from the
        // web service callbacks runs on that thread.
        mHandler = new Handler();

        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_alerts);
        mSwipeRefresh.setColorSchemeResources(R.color.primary);
        // A swipe starts a new fetch, and launchGetAlerts turns the spinner off again when it
        // finishes.
        mSwipeRefresh.setOnRefreshListener(() -> launchGetAlerts());

        mTextEmptyList = (I18nTextView) findViewById(R.id.show_alerts_empty_list);
        mTextEmptyList.setVisibility(View.GONE);

        mRecyclerView = (RecyclerView) findViewById(R.id.alert_recyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onVentaGanadoFinished() {
        // Reload the alerts.
        launchGetAlerts();
    }

}
