/*
 * Shows the current user's farms, plus a leading add cell, in a wrapping flexbox grid, and lets
 * the user pick one or create one. Picking a farm finishes with RESULT_OK and the farm's oid under
 * ARGS_SELECTED_FARM. The add cell starts CreateFarmActivity for a result, and onActivityResult
 * loads the created farm by id and appends it. An adapter data observer resizes the RecyclerView
 * after every change so its height matches the number of flex lines. onCreate binds the views
 * first because the list and button setup use them.
 */
package com.zenmeren.controlganadero.main.lateralMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.MetricUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_select_farm)
public class SelectFarmActivity extends CGanaderoBaseActivity {

    public static final String ARGS_SELECTED_FARM = "ARGS_SELECTED_FARM";

    private static final Integer REQ_CODE_CREATE_FARM = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectFarmActivity.class));
    }

    /**
     * Use this overload when the caller needs the chosen farm. It reads ARGS_SELECTED_FARM from
     * the result delivered for its own requestCode.
     */
    public static void start(ResultCallbacksProvider target, int requestCode) {
        target.startActivityForResult(
                new Intent(target.getContext(), SelectFarmActivity.class),
                requestCode
        );
    }

    private RecyclerView mRecyclerViewFarms;
    private FarmsAdapter mAdapterFarms;
    private ImageView    mButtonClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initRecyclerViewFarms();
        initButtons();
    }

    private void initRecyclerViewFarms() {
        mAdapterFarms = new FarmsAdapter();
        // setItems does not notify, so the notifyDataSetChanged call further down is what first
        // triggers the height fix.
        mAdapterFarms.setItems(FincaTable.getCurrent().findUser(UserTable.getCurrentUser().getOid()));
        mAdapterFarms.setOnItemClickListener((item, type) -> {
            AppInfoTable.getCurrentAppInfo();
            switch (type) {
                case FarmsAdapter.TYPE_ADD:
                    CreateFarmActivity.start(this, REQ_CODE_CREATE_FARM);
                    break;
                case FarmsAdapter.TYPE_FARM:
                    setResult(
                            Activity.RESULT_OK,
                            new Intent().putExtra(ARGS_SELECTED_FARM, item.getOid())
                    );
                    finish();
                    break;
            }
        });
        // Registered on the adapter before it is attached, so the notifyDataSetChanged call below
        // already reaches it. Every change callback funnels into the same resize.
        mAdapterFarms.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            private void fixRecyclerViewHeight() {

                // Posted to the view's queue instead of run inline, because the observer fires
                // before the changed items are laid out. The child height and the flex lines are
                // read from the laid-out state.
                mRecyclerViewFarms.post(() -> {
                    // Size the list to fit every flex line plus a vertical margin
                    FlexboxLayoutManager flexLayoutManager = (FlexboxLayoutManager) mRecyclerViewFarms.getLayoutManager();
                    List<FlexLine> flexLines = flexLayoutManager.getFlexLinesInternal();
                    View itemView = mRecyclerViewFarms.getChildAt(0);
                    // Every line is taken as tall as the first child. For example, 5 cells
                    // wrapping into 2 lines of 120 px give 240 plus MetricUtils.dp(20).
                    int height = itemView.getHeight();
                    int marginsDp = 10;
                    int heightMarginPx = MetricUtils.dp(marginsDp * 2);
                    mRecyclerViewFarms.getLayoutParams().height = height * flexLines.size() + heightMarginPx;
                    mRecyclerViewFarms.requestLayout();
                });

            }

            @Override
            public void onChanged() {
                super.onChanged();
                fixRecyclerViewHeight();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                fixRecyclerViewHeight();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                fixRecyclerViewHeight();

            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                fixRecyclerViewHeight();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                fixRecyclerViewHeight();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                fixRecyclerViewHeight();
            }
        });
        mAdapterFarms.notifyDataSetChanged();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(FlexDirection.ROW, FlexWrap.WRAP);
        // SPACE_BETWEEN spreads the cells of each wrapped line across the full width.
        layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        mRecyclerViewFarms.setLayoutManager(layoutManager);
        mRecyclerViewFarms.setAdapter(mAdapterFarms);
    }

    private void initButtons() {
        mButtonClose.setOnClickListener(v -> onBackPressed());
    }

    private void initComponents() {
        mRecyclerViewFarms = findViewById(R.id.select_farm_recyclerview);
        mButtonClose = findViewById(R.id.select_farm_button_close);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the create-farm request are handled. Long.MIN_VALUE is the
        // fallback when the id extra is absent, and a lookup that returns null adds nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CREATE_FARM) {
            long id = data.getLongExtra(CreateFarmActivity.ARGS_CREATED_FARM_ID, Long.MIN_VALUE);
            Finca farm = (Finca) FincaTable.getCurrent().findOneByPk(id);
            if (farm != null) {
                mAdapterFarms.addItem(farm);
                // The new farm is appended last, so its position is count - 1. For example, 3
                // farms plus 1 give a count of 5, and position 4 maps to list index 3.
                mAdapterFarms.notifyItemInserted(mAdapterFarms.getItemCount() - 1);
            }
        }
    }
}
