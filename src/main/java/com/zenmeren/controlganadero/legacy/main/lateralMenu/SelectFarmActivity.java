/*
 * Shows the current user's farms as a wrapping grid of tiles, led by an add tile, and hands the
 * chosen farm id back to the caller as an activity result. onCreate must look up the views first,
 * because building the list and the close button both use them. Tapping the add tile opens
 * CreateFarmActivity, and its result appends the new farm. Tapping the demo farm opens the demo
 * flow instead of returning a result. An adapter observer resizes the RecyclerView to fit its rows
 * whenever the data changes.
 */
package com.zenmeren.controlganadero.legacy.main.lateralMenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.demo.DemoAttributes;
import com.zenmeren.controlganadero.demo.DemoFarmDecorator;
import com.zenmeren.controlganadero.demo.DemoTransitionActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;
import com.zenmeren.controlganadero.uicore.config.UICoreConfigProvider;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.user.UserMembershipProvider;
import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider;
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

    private RecyclerView mRecyclerViewFarms;
    private FarmsAdapter mAdapterFarms;
    private ImageView mButtonClose;

    /**
     * Starts the screen without a request code, so the result set on selection does not reach this
     * caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectFarmActivity.class);
        context.startActivity(intent);
    }

    /**
     * Use this variant when the selected farm id is needed: it comes back under ARGS_SELECTED_FARM
     * with RESULT_OK and the given request code.
     */
    public static void start(ResultCallbacksProvider provider, int requestCode) {
        Intent intent = new Intent(provider.getContext(), SelectFarmActivity.class);
        provider.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initRecyclerViewFarms();
        initButtons();
    }

    private void initRecyclerViewFarms() {
        // With no current user this defaults to true, which also keeps the demo farm out of the
        // list.
        boolean userIsPro = UserTable.getCurrentUser() != null ? UserTable.getCurrentUser().isUserPro() : true;
        boolean isDemoEnable = FeatureFlagProvider.isEnableDemoFlow();

        mAdapterFarms = new FarmsAdapter();
        if (UserTable.getCurrentUser() != null) {
            mAdapterFarms.setItems(FincaTable.getCurrent().findUser(UserTable.getCurrentUser().getOid()));
        }
        // The demo farm is appended after the user's own farms only when a logged-in user other
        // than the demo user is not pro and the demo flag is on.
        if (LoginUtils.isUserLogged() && DemoAttributes.INSTANCE.getUserIdDemo() != LoginUtils.getCurrentUserId() && !userIsPro && isDemoEnable) {
            mAdapterFarms.addItem(DemoFarmDecorator.getDemoFarm());
        }
        mAdapterFarms.setOnItemClickListener((item, type) -> {
            AppInfoTable.getCurrentAppInfo();

            switch (type) {
                // item is null for the add tile, so this branch must not touch it.
                case FarmsAdapter.TYPE_ADD:
                    CreateFarmActivity.start(SelectFarmActivity.this, REQ_CODE_CREATE_FARM);
                    break;
                case FarmsAdapter.TYPE_FARM:
                    // id of the demo farm
                    if (item.getOid().longValue() == DemoAttributes.FARM_ID) {
                        startActivity(DemoTransitionActivity.intentJoinDemo(this));
                    } else {
                        // UserMeasures and UserMembershipProvider are reset before
                        // UICoreConfigProvider is initialised with the chosen farm's id, and the
                        // result is set only after that.
                        UserMeasures.destroy();
                        UserMembershipProvider.flush();
                        UICoreConfigProvider.init(item.getOid());
                        setResult(RESULT_OK, new Intent().putExtra(ARGS_SELECTED_FARM, item.getOid()));
                        finish();
                    }
                    break;
            }
        });
        mAdapterFarms.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            private void fixRecyclerViewHeight() {
                // Posted so the measurement runs after a layout pass, when flex lines and child
                // views exist. The height is the line count times the first child's height plus a
                // top padding: 3 lines of 100 px tiles give 300 px plus dp(20).
                mRecyclerViewFarms.post(() -> {
                    FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) mRecyclerViewFarms.getLayoutManager();
                    List<FlexLine> lines = flexboxLayoutManager.getFlexLinesInternal();
                    int childHeight = mRecyclerViewFarms.getChildAt(0).getHeight();
                    int paddingTopItem = MetricUtils.dp(20);
                    mRecyclerViewFarms.getLayoutParams().height = childHeight * lines.size() + paddingTopItem;
                    mRecyclerViewFarms.requestLayout();
                });
            }

            @Override
            public void onChanged() {
                // Every kind of change ends in the same resize, so both the first
                // notifyDataSetChanged and later inserts from onActivityResult adjust the height.
                super.onChanged();
                fixRecyclerViewHeight();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                fixRecyclerViewHeight();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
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
        // The observer is already registered, so this call queues the first height fix; the posted
        // work runs only after onCreate has attached the layout manager and adapter.
        mAdapterFarms.notifyDataSetChanged();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        // Tiles wrap onto new flex lines and free space is spread between them; the number of
        // lines is what the height fix multiplies.
        layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        mRecyclerViewFarms.setLayoutManager(layoutManager);
        mRecyclerViewFarms.setAdapter(mAdapterFarms);
    }

    private void initButtons() {
        mButtonClose.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void initComponents() {
        mRecyclerViewFarms = (RecyclerView) findViewById(R.id.select_farm_recyclerview);
        mButtonClose = (ImageView) findViewById(R.id.select_farm_button_close);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_CREATE_FARM) {
                // A missing extra falls back to Long.MIN_VALUE, and a farm is added only when the
                // lookup finds one.
                final long idNewFarm = data.getLongExtra(CreateFarmActivity.ARGS_CREATED_FARM_ID, Long.MIN_VALUE);
                Finca farm = (Finca) FincaTable.getCurrent().findOneByPk(idNewFarm);
                if (farm != null) {
                    mAdapterFarms.addItem(farm);
                    // getItemCount includes the add tile, so count - 1 is the new farm's position:
                    // with 2 farms before, the list now holds 3 and position 3 is inserted.
                    mAdapterFarms.notifyItemInserted(mAdapterFarms.getItemCount() - 1);
                }
            }
        }
    }
}
