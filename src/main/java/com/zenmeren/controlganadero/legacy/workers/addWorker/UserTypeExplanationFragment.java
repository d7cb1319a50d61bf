/*
 * Shows one user-type explanation. newInstance packs a title and a description into the fragment's
 * arguments. When the view is created, the two text views are looked up and filled from those
 * arguments. Because the text lives in the arguments rather than in fields, a fragment the system
 * recreates still has it.
 */
package com.zenmeren.controlganadero.legacy.workers.addWorker;

import android.os.Bundle;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;

@CGLayoutResource(resourceId = R.layout.fragment_explanation_user_type)
public class UserTypeExplanationFragment extends CGanaderoBaseFragment {

    private static final String ARGS_TITLE = "ARGS_TITLE";
    private static final String ARGS_DESCRIPTION = "ARGS_DESCRIPTION";
    private TextView mTextDescription;
    private TextView mTextTitle;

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
        // initComponents must run first because initArgs writes into the views it finds; in the
        // other order setText would be called on null fields.
        initComponents();
        initArgs();
    }

    private void initArgs() {
        // If there are no arguments, as when the fragment is built without newInstance, the texts
        // keep whatever the layout gives them.
        if (getArguments() != null) {
            mTextDescription.setText(getArguments().getString(ARGS_DESCRIPTION));
            mTextTitle.setText(getArguments().getString(ARGS_TITLE));
        }
    }

    private void initComponents() {
        mTextDescription = (TextView) findViewById(R.id.explanation_user_type_description);
        mTextTitle = (TextView) findViewById(R.id.explanation_user_type_title);
    }
}
