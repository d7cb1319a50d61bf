/*
 * Shows the user's notifications in a swipe-to-refresh list. Resuming the fragment, swiping, or
 * the adapter's sale-finished callback each call launchGetAlerts, which fetches remote
 * notifications asynchronously and records their ids in the application cache. It then, through
 * mHandler, stops the spinner and calls refresData. refresData loads locally stored notifications
 * from the DAO and, on the UI thread, setupNotificationAdapter merges both lists, sorts them by
 * date and passes them to the adapter, or shows the empty-list text instead. initComponents must
 * run before any fetch, because it creates the handler, the views and the DAO.
 */
package com.zenmeren.controlganadero.legacy.main.alertas;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.database.LocalDatabaseProvider;
import com.zenmeren.controlganadero.datacore.persistence.dao.NotificationDAO;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Notification;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;
import com.zenmeren.controlganadero.legacy.webservice.userNotification.UserNotificationRequest;
import com.zenmeren.controlganadero.legacy.webservice.userNotification.UserNotificationResponse;
import com.zenmeren.controlganadero.wrapper.NotificationWrapper;

import java.util.ArrayList;

@CGLayoutResource(resourceId = R.layout.fragment_show_alerts)
public class AlertsFragment extends CGanaderoToolbarBaseFragment {

    /**
     * Created in initComponents on the thread that builds the view; the network callback posts its
     * UI work and the mListNotifications update through it.
     */
    private Handler mHandler;

    private SwipeRefreshLayout mSwipeRefresh;

    private RecyclerView mRecyclerView;
    private I18nTextView mTextEmptyList;

    /**
     * Last successfully fetched remote notifications. It is null until the first success and is
     * left unchanged when a request fails, so a failed refresh redisplays the previous list.
     */
    private ArrayList<Notification> mListNotifications;
    /**
     * Notifications read from the local database on each refresh, merged with the remote list
     * before display.
     */
    private ArrayList<Notification> localNotifications;

    private ShowAlertsAdapter mAdapter;

    private NotificationDAO notificationDAO;

    //  Fragment newInstance
    public static AlertsFragment newInstance() {

        Bundle bundle = new Bundle();
        AlertsFragment frag = new AlertsFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        LogUtils.d("ALERTS_FRAGMENT onCreateView");
        initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("ALERTS_FRAGMENT onResume");
        // Refetches every time the fragment resumes, so each return to the foreground reloads the
        // list.
        launchGetAlerts();
    }

    //  =========
    //  = Binding =
    //  =========
    private void launchGetAlerts() {

        // A swipe gesture has already turned the spinner on; this turns it on for loads started by
        // resume or by the sale listener.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }

        UserNotificationRequest request = new UserNotificationRequest();
        new BaseService().getGetAsync(request, (s, response) -> {
            if (response.isSuccess()) {
                UserNotificationResponse userResponse = (UserNotificationResponse) response;

                ArrayList<Notification> fetched = new ArrayList<>(userResponse.getNotifications());
                // The field is written on the handler's thread, not in this callback. Because the
                // handler runs posts in order, this assignment runs before the refresData post
                // below, which reads it.
                mHandler.post(() -> mListNotifications = fetched);


                //>-------------------- > ID notifications in the cache
                ControlGanaderoApplicationCache cache = ControlGanaderoApplicationCache.getInstance();
                // The cached list may be null before any fetch. Ids are appended only when absent,
                // so repeated fetches of the same notification keep one entry each. Example: cache
                // [1,2] and response ids [2,3] give [1,2,3].
                ArrayList<Long> notificationsIds = cache.getNotificationsIds();
                if (notificationsIds == null)
                    notificationsIds = new ArrayList<>();

                //  Add notifications if not exist in list
                for (Notification notification : userResponse.getNotifications()) {
                    if (!notificationsIds.contains(notification.getId()))
                        notificationsIds.add(notification.getId());
                }

                //  Re-insert ID(s) notifications in the cache
                ControlGanaderoApplicationCache.getInstance().setNotificationsIds(notificationsIds);
                //<-------------------- < ID notifications in the cache

            } else mHandler.post(() -> {
                DialogUtils.showDialog(getContext(), response.getErrorMessage());
                DialogUtils.hideProgressDialog();
            });

            // Posted on success and on failure alike, so the spinner is stopped and the list
            // rebuilt either way; after a failure the last remote list is reused.
            mHandler.post(() -> {

                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);

                refresData();

            });
        });
    }

    //  Refresca la lista
    private void refresData() {

        // Reuses the adapter already attached to the RecyclerView, so the sale listener is set
        // only once. A new adapter is made only when none is attached yet, as on the first
        // refresh.
        mAdapter = (ShowAlertsAdapter) mRecyclerView.getAdapter();

        if (mAdapter == null) {
            mAdapter = new ShowAlertsAdapter();
            mAdapter.setOnVentaGanadoFinishedListener(this::onVentaGanadoFinished);
        }
        mRecyclerView.setAdapter(mAdapter);

        // Load the notifications stored in the local DB
        NotificationWrapper.getNotifications(notificationDAO, notificationList -> {
            this.localNotifications = new ArrayList<>(notificationList);
            if (getActivity() != null)
                getActivity().runOnUiThread(this::setupNotificationAdapter);

            return null;
        });
    }

    //  Setup the Adapter with the local and remote  notifications
    private void setupNotificationAdapter() {
        // The merged, date-sorted list is shown only when the remote list has entries. With a null
        // or empty remote list, the empty-list message is shown even if local notifications exist.
        ArrayList<Notification> mergeNotifications = new ArrayList(NotificationWrapper.mergeNotifications(mListNotifications, localNotifications));
        //  If the list have notificationsText then show the list
        if (mListNotifications != null && mListNotifications.size() > 0) {
            //  WARNING!!! SORTED
            mAdapter.populateAdapter(new ArrayList<>(NotificationWrapper.sortNotificationByDate(mergeNotifications)));
            mTextEmptyList.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {    //  SHOW TEXT
            mAdapter.populateAdapter(new ArrayList<Notification>());
            mTextEmptyList.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mTextEmptyList.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_ALERTAS));
        }
    }


    //  =====
    //  = UI =
    //  =====
    private void initComponents() {
        mHandler = new Handler();

        //  Swipe to refresh
        mSwipeRefresh = findViewById(R.id.swipe_refresh_alerts);
        mSwipeRefresh.setColorSchemeResources(R.color.primary);
        mSwipeRefresh.setOnRefreshListener(this::launchGetAlerts);

        //  Notifications Show message
        mTextEmptyList = findViewById(R.id.show_alerts_empty_list);
        mTextEmptyList.setVisibility(View.GONE);

        //  Recycler View
        mRecyclerView = findViewById(R.id.alert_recyclerView);
        // mAdapter is still null on first creation, so the RecyclerView starts without an adapter
        // until refresData attaches one.
        mRecyclerView.setAdapter(mAdapter);

        //  Init DAO
        notificationDAO = LocalDatabaseProvider.getDatabase(getContext()).getNotificationDAO();
    }

    /**
     * Called by the adapter after the user acknowledges the sale-acceptance result dialog; it
     * reloads the list so the accepted sale is reflected.
     */
    private void onVentaGanadoFinished() {
        launchGetAlerts();
    }
}
