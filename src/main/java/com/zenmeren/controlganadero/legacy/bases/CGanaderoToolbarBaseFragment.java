/*
 * Fragment base that drives the host activity's action bar. After the base view creation it turns
 * on the options menu. From isCustomToolbar and a CGToolbarMenuResource annotation it then shows
 * or hides the bar, sets its home icon and title, and picks a menu resource. onCreateOptionsMenu
 * later inflates the chosen mMenuResource, so the annotation is read once per view creation while
 * the menu is built whenever the framework asks for it.
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

public class CGanaderoToolbarBaseFragment extends CGanaderoBaseFragment {
    /**
     * Chosen in initializeAnnotations. Null means onCreateOptionsMenu adds no items.
     */
    private Integer mMenuResource;
    private ProgressDialog mProgressDialog;
    private boolean mCustomToolbar;



    /**
     * Runs inside the base onCreateView, so the layout already exists when the toolbar is
     * configured.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        setHasOptionsMenu(true);
        initializeAnnotations();
    }

    /**
     * The host must be an AppCompatActivity whose getSupportActionBar() is non-null, because this
     * method casts and calls hide/show directly.
     */
    protected void initializeAnnotations() {
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Custom-toolbar fragments hide the shared bar and reset it: NONE clears the home button,
        // the title is emptied, and the empty menu is used.
        if(isCustomToolbar()) {
            supportActionBar.hide();

            tryToSetToolbarIcon(CGToolbarMenuResource.BackButton.NONE);
            tryToSetToolbarTitle("");
            mMenuResource = R.menu.menu_empty;
        }
        else {
            supportActionBar.show();
            CGToolbarMenuResource cgToolbarMenuResource = getClass().getAnnotation(CGToolbarMenuResource.class);
            // Without the annotation the bar is shown but its icon, title and menu resource are
            // left untouched. With BackButton NONE the icon is likewise left as it was.
            if (cgToolbarMenuResource != null) {
                if (cgToolbarMenuResource.menuId() != Integer.MIN_VALUE) {
                    mMenuResource = cgToolbarMenuResource.menuId();
                }

                if(cgToolbarMenuResource.backButton() != CGToolbarMenuResource.BackButton.NONE) {
                    tryToSetToolbarIcon(cgToolbarMenuResource.backButton());
                }

                // An unset title (Integer.MIN_VALUE) clears the title, so the title of an earlier
                // screen does not stay visible.
                if (cgToolbarMenuResource.titleTranslation() != Integer.MIN_VALUE) {
                    tryToSetToolbarTitle(I18nUtils.getTranslatedResource(cgToolbarMenuResource.titleTranslation()));
                }
                else {
                    tryToSetToolbarTitle("");
                }
            }
        }
    }

    /**
     * Returns mCustomToolbar. Subclasses can override this to take the custom branch of
     * initializeAnnotations.
     */
    protected boolean isCustomToolbar() {
        return mCustomToolbar;
    }

    // 1: back arrow, 2: close icon, 3: menu icon, anything else hides the home button
    private void tryToSetToolbarIcon(int backButton) {
        if(getActivity() instanceof AppCompatActivity){
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if(supportActionBar != null){
                switch (backButton) {
                    case CGToolbarMenuResource.BackButton.ARROW:
                        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_white_alpha_50_24dp);
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                        break;
                    case CGToolbarMenuResource.BackButton.CROSS:
                        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_alpha_50_24dp);
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                        break;
                    case CGToolbarMenuResource.BackButton.BURGER:
                        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                        break;
                    default:
                        supportActionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        }
    }

    /**
     * Uses the same guards as the icon helper. An empty string blanks the title.
     */
    private void tryToSetToolbarTitle(String message) {
        if(getActivity() instanceof AppCompatActivity){
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if(supportActionBar != null){
                supportActionBar.setTitle(message);
            }
        }
    }

    /**
     * Adds the resource chosen in initializeAnnotations after the superclass's items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (mMenuResource != null) {
            inflater.inflate(mMenuResource, menu);
        }
    }

    /**
     *
     * @return ActionBar of the activity or null if the activity is not an AppCompatActivity
     */
    @Nullable
    protected ActionBar getSupportActionBar() {
        // instanceof is false for null, so this also returns null while the fragment is detached.
        if(getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            return activity.getSupportActionBar();
        }
        else {
            return null;
        }
    }
}
