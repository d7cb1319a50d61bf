/*
 * Shows the UserFarm list passed in the launching intent and returns the farm the user taps. The
 * list arrives as a parcelable array extra. An optional selected-farm extra marks the matching
 * entry before it is shown. Tapping a row marks it as the only selected farm, refreshes the list
 * and finishes with RESULT_OK, carrying the tapped farm under EXTRA_SELECTED_FARM. The back image
 * calls onBackPressed and sets no result.
 */
package com.zenmeren.controlganadero.legacy.adddata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.webservice.userFarms.UserFarm;

import java.util.ArrayList;

@CGLayoutResource(resourceId = R.layout.activity_select_user_farm)
public class SelectUserFarmActivity extends CGanaderoBaseActivity {

    public static final String EXTRA_USER_FARMS = "EXTRA_USER_FARMS";
    public static final String EXTRA_SELECTED_FARM = "EXTRA_SELECTED_FARM";
    /**
     * Callers compare this code in onActivityResult to recognise the farm chosen here.
     */
    public static final int REQUEST_CODE_SELECT_USER_FARM = 159;

    private UserFarmsAdapter mAdapter;

    /**
     * Uses plain startActivity, so the chosen farm is never delivered to the caller.
     */
    public static void start(Context context, ArrayList<UserFarm> userFarmsItems) {
        Intent intent = new Intent(context, SelectUserFarmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_USER_FARMS, userFarmsItems);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, ArrayList<UserFarm> userFarmsItems) {
        Intent intent = new Intent(activity, SelectUserFarmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_USER_FARMS, userFarmsItems);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_USER_FARM);
    }

    /**
     * The fragment variant also sends the current farm so it appears checked, and the result is
     * delivered to the fragment rather than its activity.
     */
    public static void startForResult(Fragment fragment, ArrayList<UserFarm> userFarmsItems, UserFarm selectedUserFarm) {
        Intent intent = new Intent(fragment.getContext(), SelectUserFarmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_USER_FARMS, userFarmsItems);
        intent.putExtra(EXTRA_SELECTED_FARM, selectedUserFarm);
        fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_USER_FARM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.img_select_user_farm_back).setOnClickListener(v -> onBackPressed());

        RecyclerView rl = findViewById(R.id.rl_select_user_farm);

        // Without the list extra no adapter is created and the list stays empty. The selected-farm
        // extra is then ignored, since marking it needs the adapter.
        if (null != getIntent()) {
            if (getIntent().hasExtra(EXTRA_USER_FARMS)) {
                ArrayList<UserFarm> userFarmItems = getIntent().getParcelableArrayListExtra(EXTRA_USER_FARMS);
                mAdapter = new UserFarmsAdapter(userFarmItems);
                rl.setAdapter(mAdapter);
            }

            if (getIntent().hasExtra(EXTRA_SELECTED_FARM) && null != mAdapter) {
                mAdapter.setSelectedItem((UserFarm) getIntent().getParcelableExtra(EXTRA_SELECTED_FARM));
            }
        }
    }

    /**
     * The extra key matches the one used for input, so callers read the result under
     * EXTRA_SELECTED_FARM.
     */
    private void finishWithResult(UserFarm selectedItem) {
        Intent i = new Intent();
        i.putExtra(EXTRA_SELECTED_FARM, selectedItem);
        setResult(RESULT_OK, i);
        finish();
    }

    private class UserFarmsAdapter extends RecyclerView.Adapter<UserFincaHolder> {

        private ArrayList<UserFarm> mUserFarms;

        public UserFarmsAdapter(ArrayList<UserFarm> userFarms) {
            mUserFarms = userFarms;
        }

        /**
         * Sets selected on each farm whose id equals the given farm's id and clears it on the
         * others. The farm passed in must not be null.
         */
        public void setSelectedItem(UserFarm selectedUserFarm) {
            for (int i = 0; i < mUserFarms.size(); i++) {
                mUserFarms.get(i).setSelected(mUserFarms.get(i).getId() == selectedUserFarm.getId());
            }
        }

        @NonNull
        @Override
        public UserFincaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserFincaHolder(getLayoutInflater().inflate(R.layout.activity_select_user_farm_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserFincaHolder holder, int position) {
            // The farm and position are captured when the row is bound, so the click handler acts
            // on the farm shown in that row.
            final UserFarm item = mUserFarms.get(position);
            holder.itemView.setOnClickListener(v -> {
                // Selection is moved and the list refreshed before finishing, so the check mark
                // jumps to the tapped row as the screen closes.
                updateSelectedItem(position);
                notifyDataSetChanged();

                finishWithResult(item);
            });
            holder.mTvFarmName.setText(item.getName());
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or
            // not a row is checked.
            holder.mImgSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return mUserFarms.size();
        }

        /**
         * Leaves exactly one farm selected, the one at pos. For pos 2 in a list of 4, only index 2
         * becomes true.
         */
        private void updateSelectedItem(int pos) {
            for (int i = 0; i < mUserFarms.size(); i++) {
                mUserFarms.get(i).setSelected((pos == i));
            }
        }

    }

    private static class UserFincaHolder extends RecyclerView.ViewHolder {

        TextView mTvFarmName;

        ImageView mImgSelected;

        public UserFincaHolder(View v) {
            super(v);
            mTvFarmName = findViewById(R.id.tv_select_user_farm_item_farm_name);
            mImgSelected = findViewById(R.id.img_select_user_farm_item_selected);
        }

        /**
         * The generic return type lets callers assign the result to any View subtype without a
         * cast. The lookup runs inside this row's item view only.
         */
        public <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }

    }


}
