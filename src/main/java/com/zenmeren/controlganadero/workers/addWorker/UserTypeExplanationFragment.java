/*
 * Shows one user type's title and description. newInstance stores both strings in the fragment's
 * argument bundle. When the view is created, the two text views are looked up and then filled from
 * those arguments.
 */
package com.zenmeren.controlganadero.workers.addWorker;

import android.os.Bundle;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;

@CGLayoutResource(resourceId = R.layout.fragment_explanation_user_type )
public class UserTypeExplanationFragment extends CGanaderoBaseFragment {
    private static final String ARGS_TITLE = "ARGS_TITLE";
    private static final String ARGS_DESCRIPTION = "ARGS_DESCRIPTION";
    private TextView mTextTitle;
    private TextView mTextDescription;

    /**
     * The strings go into the arguments Bundle and not into fields, because the framework keeps a
     * fragment's arguments when it recreates the fragment, for example after a configuration
     * change.
     */
    public static UserTypeExplanationFragment newInstance(String title, String description) {
        Bundle args = new Bundle();
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_DESCRIPTION, description);
        UserTypeExplanationFragment fragment = new UserTypeExplanationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // initComponents must run before initArgs, because initArgs calls setText on both text
        // views and would throw NullPointerException if they were not yet found.
        initComponents();
        initArgs();
    }

    private void initArgs() {
        // A fragment created without newInstance has no arguments, and its text views keep
        // whatever the layout sets.
        if (getArguments() != null) {
            this.mTextDescription.setText(getArguments().getString(ARGS_DESCRIPTION));
            this.mTextTitle.setText(getArguments().getString(ARGS_TITLE));
        }
    }

    private void initComponents() {
        this.mTextDescription = (TextView) findViewById(R.id.explanation_user_type_description);
        this.mTextTitle = (TextView) findViewById(R.id.explanation_user_type_title);
    }
}
