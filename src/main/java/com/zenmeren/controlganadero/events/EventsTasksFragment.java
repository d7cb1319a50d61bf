/*
 * Shows the user's events and tasks as a date-sorted list under a calendar that can be hidden,
 * with a button that opens the screen for creating a new one. onViewCreated wires the views, the
 * toolbar and the calendar. Each onResume reloads the list through refreshAdapter, which also
 * redraws the calendar's event dots, and on the first resume it also scrolls the list to today.
 * Calendar day taps and month swipes move the list by asking the adapter for the first position on
 * or after the chosen date. Tapping the toolbar hides or shows the calendar and turns the arrow
 * image to match.
 */
package com.zenmeren.controlganadero.events;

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
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.events.adapters.EventAndTasksAdapter;
import com.zenmeren.controlganadero.main.DrawerActivity;
import com.zenmeren.controlganadero.utils.BottomPaddingItemDecoration;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.fragment_event_and_tasks)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER)
public class EventsTasksFragment extends CGanaderoToolbarBaseFragment {

    private ImageView imgExpand;
    private RecyclerView mRecyclerView;
    private FloatingActionButton mFABAdd;

    /**
     * Null until the first refreshAdapter call, which is why scrollToDay checks it before use.
     */
    private EventAndTasksAdapter mAdapter;

    private RecyclerView.LayoutManager mLayoutManager;

    private CompactCalendarView mCompactCalendar;
    private ViewGroup mContainerEmpty;

    /**
     * Starts true because initCompactCalendar shows the calendar and turns the arrow to 180
     * degrees; the toolbar click flips it after each toggle.
     */
    private boolean showCalendar = true;
    private Toolbar mToolbar;
    /**
     * Set after the first onResume, so coming back to this screen keeps the user's scroll position
     * instead of jumping back to today.
     */
    private boolean initScroll = false;

    public EventsTasksFragment() {
        super();
    }

    public static EventsTasksFragment newInstance() {
        Bundle args = new Bundle();

        EventsTasksFragment fragment = new EventsTasksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponents();
        initToolbar();
        initCompactCalendar();
    }

    /**
     * getFirstPositionOfDate returns -1 only when the list is empty, because its fallback is size
     * minus one, so the check skips scrolling when there are no items. Otherwise the list lands on
     * the first event on or after the date, or on the last event when every event is earlier.
     */
    private void scrollToDay(Date date) {
        if (mAdapter != null) {
            int posScroll = mAdapter.getFirstPositionOfDate(date);
            if (posScroll != -1) {
                mLayoutManager.scrollToPosition(posScroll);
            }
        }
    }

    private void initComponents() {
        mFABAdd = findViewById(R.id.event_and_tasks_fab_add);
        mFABAdd.setOnClickListener(view -> {
            CreateEventTaskActivity.start(getContext());
        });

        mToolbar = findViewById(R.id.event_and_tasks_toolbar);
        imgExpand = findViewById(R.id.event_and_tasks_toolbar_img);

        mCompactCalendar = findViewById(R.id.event_and_tasks_compact_calendar);
        mContainerEmpty = findViewById(R.id.event_and_tasks_empty);

        mRecyclerView = findViewById(R.id.rv_event_and_tasks);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new BottomPaddingItemDecoration(DimensionUtils.getPixelsFromDPI(mRecyclerView.getContext(), 80)));
        // mAdapter is still null here on first creation; refreshAdapter attaches the real adapter
        // during onResume.
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        mToolbar.setNavigationOnClickListener(view -> {

            if (getActivity() instanceof DrawerActivity)
                ((DrawerActivity) getActivity()).openLeftDrawer();
        });

        // Titles the toolbar with the current month and year; onMonthScroll replaces the title as
        // the calendar pages.
        SimpleDateFormat sdfToolbar = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
        String currentDateTime = sdfToolbar.format(new Date());

        mToolbar.setTitle(StringUtils.capitalize(currentDateTime));
        mToolbar.setOnClickListener(view -> {
            if (!showCalendar) {
                mCompactCalendar.setVisibility(View.VISIBLE);
                imgExpand.animate().rotation(180).setDuration(300).start();
            } else {
                mCompactCalendar.setVisibility(View.GONE);
                imgExpand.animate().rotation(0).setDuration(300).start();
            }
            showCalendar = !showCalendar;
        });
    }

    private void initCompactCalendar() {
        // Weeks start on Sunday and the seven labels below follow that order, one per column, so
        // the two must change together.
        mCompactCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        mCompactCalendar.setVisibility(View.VISIBLE);
        String[] daysOfWeek = {
                "D",
                "L",
                "M",
                "X",
                "J",
                "V",
                "S"
        };
        mCompactCalendar.setDayColumnNames(daysOfWeek);
        mCompactCalendar.setShouldDrawDaysHeader(true);
        imgExpand.animate().rotation(180).start();

        mCompactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                scrollToDay(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                SimpleDateFormat sdfToolbar = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
                String currentDateTime = sdfToolbar.format(firstDayOfNewMonth);
                mToolbar.setTitle(StringUtils.capitalize(currentDateTime));

                // Keeps the list in step with the calendar by scrolling to the first event on or
                // after the first day of the new month.
                scrollToDay(firstDayOfNewMonth);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that events created or edited in the activities this screen
        // opens show up on return.
        refreshAdapter();
        if (!initScroll) {
            scrollToDay(new Date());
            initScroll = true;
        }
    }

    public void refreshAdapter() {
        // Reuses the adapter already attached, so repeated resumes keep a single instance; a new
        // one is made only when none is set.
        mAdapter = (EventAndTasksAdapter) mRecyclerView.getAdapter();
        if (null == mAdapter)
            mAdapter = new EventAndTasksAdapter();

        mRecyclerView.setAdapter(mAdapter);
        // populateAdapter returns false when there are no events, and the list is then swapped for
        // the empty-state container.
        if (mAdapter.populateAdapter()) {
            mContainerEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mContainerEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Clears the old dots first so that deleted events disappear, then adds one white dot for
        // each distinct event timestamp from getDatesWithEvent.
        mCompactCalendar.removeAllEvents();
        for (Date day : mAdapter.getDatesWithEvent()) {
            Event event = new Event(Color.WHITE, day.getTime());
            mCompactCalendar.addEvent(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On API 21 and up, the first level that has setStatusBarColor, this resets the status bar
        // to the theme's colorPrimaryDark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Cambiar cuando estamos fuera del fragment
            getActivity().getWindow().setStatusBarColor(fetchPrimaryDarkColor());
        }
    }
    /**
     * Reads colorPrimaryDark from the context's theme and returns 0 if it can't be resolved;
     * recycle hands the TypedArray back once the value is read.
     */
    private int fetchPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimaryDark });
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
