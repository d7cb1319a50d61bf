/*
 * Shows the user's events as a scrolling agenda under a month calendar that can be collapsed, and
 * keeps the two in step. onViewCreated wires up the views, the toolbar and the calendar. onResume
 * then reloads EventAndTasksAdapter, shows either the list or the empty view, and redraws one
 * calendar marker per event date. Tapping a day or scrolling to a new month scrolls the list to
 * the first event on or after that date, and tapping the toolbar hides or shows the calendar. The
 * first resume also scrolls the list to today, guarded by initScroll.
 */
package com.zenmeren.controlganadero.legacy.events;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.legacy.events.adapters.EventAndTasksAdapter;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.utils.BottomPaddingItemDecoration;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.fragment_event_and_tasks)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER)
public class EventsTasksFragment extends CGanaderoToolbarBaseFragment {

    private FloatingActionButton mFABAdd;
    private Toolbar mToolbar;
    private CompactCalendarView mCompactCalendar;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private EventAndTasksAdapter mAdapter;
    /**
     * Tracks calendar visibility; it starts true to match initCompactCalendar, which shows the
     * calendar and turns the arrow to 180 degrees.
     */
    private boolean showCalendar = true;
    /**
     * Set after the first scroll to today, so later resumes keep the user's list position.
     */
    private boolean initScroll = false;
    private ImageView imgExpand;
    private ViewGroup mContainerEmpty;

    public EventsTasksFragment() {
    }

    /**
     * The arguments are an empty Bundle; nothing is read back from it.
     */
    public static EventsTasksFragment newInstance() {
        Bundle arguments = new Bundle();
        EventsTasksFragment fragment = new EventsTasksFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initToolbar and initCompactCalendar use the views that initComponents
        // looks up.
        initComponents();
        initToolbar();
        initCompactCalendar();
    }

    private void scrollToDay(Date date) {
        // mAdapter stays null until the first refreshAdapter call in onResume, so calls made
        // before then do nothing.
        if (mAdapter != null) {
            int position = mAdapter.getFirstPositionOfDate(date);
            // The adapter returns -1 only when its list is empty (size 0 minus 1), so there is
            // nothing to scroll to.
            if (position != -1) {
                mLayoutManager.scrollToPosition(position);
            }
        }
    }

    private void initComponents() {
        mFABAdd = (FloatingActionButton) findViewById(R.id.event_and_tasks_fab_add);
        // The lambda opens CreateEventTaskActivity; validateSubscriptionAction decides whether it
        // runs.
        mFABAdd.setOnClickListener(v -> SubscriptionValidation.validateSubscriptionAction(requireContext(), () -> {
            CreateEventTaskActivity.start(getContext());
            return null;
        }));
        mToolbar = (Toolbar) findViewById(R.id.event_and_tasks_toolbar);
        imgExpand = (ImageView) findViewById(R.id.event_and_tasks_toolbar_img);
        mCompactCalendar = (CompactCalendarView) findViewById(R.id.event_and_tasks_compact_calendar);
        mContainerEmpty = (ViewGroup) findViewById(R.id.event_and_tasks_empty);

        // RecyclerView & adapter
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_event_and_tasks);
        mRecyclerView.setHasFixedSize(true);
        // The 80 is in dp and is converted to pixels for the screen density before it is handed to
        // the decoration.
        mRecyclerView.addItemDecoration(new BottomPaddingItemDecoration(DimensionUtils.getPixelsFromDPI(mRecyclerView.getContext(), 80)));
        // On the first call mAdapter is still null; refreshAdapter attaches the real adapter
        // later.
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        mToolbar.setNavigationOnClickListener(v -> {
            if (getActivity() instanceof DrawerActivity) {
                ((DrawerActivity) getActivity()).openLeftDrawer();
            }
        });
        // The title starts as the current month and year in the default locale, as the month name,
        // " - " and the year, with the first letter capitalized.
        mToolbar.setTitle(StringUtils.capitalize(new SimpleDateFormat("MMMM - yyyy", Locale.getDefault()).format(new Date())));
        // Each tap flips the state: a visible calendar becomes GONE and the arrow turns back to 0,
        // or the reverse, with a 300 ms rotation.
        mToolbar.setOnClickListener(v -> {
            if (!showCalendar) {
                mCompactCalendar.setVisibility(View.VISIBLE);
                imgExpand.animate().rotation(180).setDuration(300).start();
            } else {
                mCompactCalendar.setVisibility(View.GONE);
                imgExpand.animate().rotation(000).setDuration(300).start();
            }

            showCalendar = !showCalendar;
        });
    }

    private void initCompactCalendar() {
        // A Sunday-first week matches the seven column names below, which start on Sunday, and the
        // Sunday-to-Saturday weeks the adapter groups by.
        mCompactCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        mCompactCalendar.setVisibility(View.VISIBLE);
        mCompactCalendar.setDayColumnNames(new String[]{"D", "L", "M", "X", "J", "V", "S"});
        mCompactCalendar.setShouldDrawDaysHeader(true);
        // No duration is set here, so the default is used; this puts the arrow in the expanded
        // state at start.
        imgExpand.animate().rotation(180).start();
        mCompactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                scrollToDay(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Keeps the title in step with the month shown, then moves the list to the first
                // event from that month's first day onward.
                mToolbar.setTitle(StringUtils.capitalize(new SimpleDateFormat("MMMM - yyyy", Locale.getDefault()).format(firstDayOfNewMonth)));
                scrollToDay(firstDayOfNewMonth);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the table on every resume, so the list reflects data changed while another
        // screen was in front.
        refreshAdapter();
        if (!initScroll) {
            scrollToDay(new Date());
            initScroll = true;
        }
    }

    public void refreshAdapter() {
        // Reuses the adapter already attached to the RecyclerView and creates one only on the
        // first call.
        mAdapter = (EventAndTasksAdapter) mRecyclerView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new EventAndTasksAdapter();
        }

        mRecyclerView.setAdapter(mAdapter);
        // populateAdapter returns whether any events exist; when there are none, only the empty
        // container is shown.
        if (mAdapter.populateAdapter()) {
            mContainerEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mContainerEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Old markers are cleared first so that events removed since the last refresh lose their
        // marker. One white marker is added per distinct instant, so two events at different times
        // on the same day give two markers.
        mCompactCalendar.removeAllEvents();
        List<Date> dateList = mAdapter.getDatesWithEvent();
        for (Date date : dateList) {
            Event event = new Event(Color.WHITE, date.getTime());
            mCompactCalendar.addEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the status bar back to the theme's colorPrimaryDark, or to 0 if that cannot be
            // resolved; setStatusBarColor exists only from Lollipop on, hence the version check.
            getActivity().getWindow().setStatusBarColor(fetchPrimaryDarkColor());
        }
    }

    /**
     * This reads colorPrimaryDark. It returns 0 when the attribute cannot be
     * resolved.
     */
    private int fetchPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimaryDark});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isCustomToolbar() {
        return true;
    }
}
