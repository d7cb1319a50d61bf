/*
 * Shows the user's farms, passed in as a parcelable list extra, marks the farm passed in as
 * currently selected, and returns the tapped farm as the activity result. Callers launch it
 * through the static helpers, which pack the extras that onCreate reads. The inner adapter keeps
 * the selection as a flag on each UserFarm in the list it was given. A tap on a row calls back
 * into the outer finishWithResult, which closes the activity.
 */
package com.zenmeren.controlganadero.adddata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.webservice.userFarms.UserFarm;

import java.util.ArrayList;

/**
 * Lets the user pick one of their farms and returns it as the activity result.
 */
@CGLayoutResource(resourceId = R.layout.activity_select_user_farm)
public class SelectUserFarmActivity extends CGanaderoBaseActivity {

    /**
     * Request code used by both startForResult helpers; callers match it in onActivityResult to
     * recognize this activity's reply.
     */
    public static final int REQUEST_CODE_SELECT_USER_FARM = 159;
    public static final String EXTRA_USER_FARMS = "EXTRA_USER_FARMS";
    /**
     * The same key carries the preselected farm going in and the chosen farm in the result intent.
     */
    public static final String EXTRA_SELECTED_FARM = "EXTRA_SELECTED_FARM";
    private UserFarmsAdapter mAdapter;

    /**
     * Launches with plain startActivity, so no result reaches the caller and no farm is
     * preselected.
     */
    public static void start(Context context, ArrayList<UserFarm> userFarms) {
        Intent intent = new Intent(context, SelectUserFarmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_USER_FARMS, userFarms);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, ArrayList<UserFarm> userFarms) {
        Intent intent = new Intent(context, SelectUserFarmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_USER_FARMS, userFarms);
        context.startActivityForResult(intent, REQUEST_CODE_SELECT_USER_FARM);
    }

    /**
     * Also passes the current farm so its row starts with the selected mark; the result goes to
     * the fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, ArrayList<UserFarm> userFarms, UserFarm selectedFarm) {
        Intent intent = new Intent(fragment.getContext(), SelectUserFarmActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_USER_FARMS, userFarms);
        intent.putExtra(EXTRA_SELECTED_FARM, selectedFarm);
        fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_USER_FARM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.img_select_user_farm_back).setOnClickListener(view -> onBackPressed());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rl_select_user_farm);

        if (getIntent() != null) {

            if (getIntent().hasExtra(EXTRA_USER_FARMS)) {
                ArrayList<UserFarm> userFarms = getIntent().getParcelableArrayListExtra(EXTRA_USER_FARMS);
                recyclerView.setAdapter(mAdapter = new UserFarmsAdapter(userFarms));
            }

            // Preselection runs only once an adapter exists, because it rewrites the flags in the
            // adapter's list; without the farm list extra it is skipped.
            if (getIntent().hasExtra(EXTRA_SELECTED_FARM) && mAdapter != null) {
                mAdapter.setSelectedItem((UserFarm) getIntent().getParcelableExtra(EXTRA_SELECTED_FARM));
            }
        }
    }

    private void finishWithResult(UserFarm farm) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_FARM, farm);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class UserFarmsAdapter extends RecyclerView.Adapter<UserFincaHolder> {

        private ArrayList<UserFarm> mUserFarms;

        public UserFarmsAdapter(ArrayList<UserFarm> userFarms) {
            this.mUserFarms = userFarms;
        }

        /**
         * Clears every flag and sets it only on farms whose id equals the given farm's id, so it
         * expects a non-null farm; no notify call is made, and in onCreate it runs before the list
         * is first drawn.
         */
        public void setSelectedItem(UserFarm selectedItem) {
            for (int i = 0; i < mUserFarms.size(); i++) {
                mUserFarms.get(i).setSelected(mUserFarms.get(i).getId() == selectedItem.getId());
            }
        }

        @Override
        public UserFincaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserFincaHolder(getLayoutInflater().inflate(R.layout.activity_select_user_farm_item, parent, false));
        }

        @Override
        public void onBindViewHolder(UserFincaHolder holder, int position) {

            UserFarm userFarm = mUserFarms.get(position);
            // A tap moves the selection flag to this row, redraws the list and closes the activity
            // with this farm as the RESULT_OK payload.
            holder.itemView.setOnClickListener(v -> {
                updateSelectedItem(position);
                notifyDataSetChanged();
                finishWithResult(userFarm);
            });

            holder.mTvFarmName.setText(userFarm.getName());
            holder.mImgSelected.setVisibility(userFarm.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return mUserFarms.size();
        }

        /**
         * Selection here goes by position, so exactly one farm ends flagged; tapping row 2 of 4
         * leaves only index 2 selected.
         */
        private void updateSelectedItem(int adapterPosition) {
            for (int i = 0; i < mUserFarms.size(); i++) {
                mUserFarms.get(i).setSelected(adapterPosition == i);
            }
        }

    }

    private static class UserFincaHolder extends RecyclerView.ViewHolder {
        TextView mTvFarmName;
        ImageView mImgSelected;

        public UserFincaHolder(View itemView) {
            super(itemView);
            mTvFarmName = findViewById(R.id.tv_select_user_farm_item_farm_name);
            mImgSelected = findViewById(R.id.img_select_user_farm_item_selected);
        }

        /**
         * Searches inside this row's itemView, not the activity; the return type is inferred from
         * the assignment target, so a mismatched view type fails with ClassCastException there.
         */
        public <T extends View> T findViewById(int id) {
            return (T) itemView.findViewById(id);
        }

    }
}
