/*
 * Base activity that sets the content view from getLayoutResource and installs the
 * R.id.app_toolbar view as the support action bar when the layout contains one. It then configures
 * that bar and the options menu from a CGToolbarMenuResource annotation. onCreate calls
 * setContentView before looking up the toolbar, so subclasses supply their layout through
 * getLayoutResource. initGraphicalElements runs last as the subclass hook.
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

public abstract class CGanaderoToolbarBaseActivity extends CGanaderoBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getLayoutResource() != null) {
            setContentView(getLayoutResource());
        }

        Toolbar toolbar = findViewById(R.id.app_toolbar);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
        }

        initGraphicalElements();
    }

    /**
     * Nothing happens unless both the annotation and an action bar are present. A BackButton value
     * other than ARROW or CROSS leaves the home button as it was.
     */
    @Override
    protected void handleAnnotations() {
        super.handleAnnotations();

        CGToolbarMenuResource cgToolbarMenuResource = getClass().getAnnotation(CGToolbarMenuResource.class);
        ActionBar actionBar = getSupportActionBar();
        if(cgToolbarMenuResource != null && actionBar != null) {
            // 1: back arrow, 2: close icon
            switch (cgToolbarMenuResource.backButton()) {
                case CGToolbarMenuResource.BackButton.ARROW:
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_white_alpha_50_24dp);
                    break;
                case CGToolbarMenuResource.BackButton.CROSS:
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_alpha_50_24dp);
                    break;
            }
            // Integer.MIN_VALUE marks an unset titleTranslation. It hides the title instead of
            // translating a resource.
            if(cgToolbarMenuResource.titleTranslation() == Integer.MIN_VALUE) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            else {
                actionBar.setTitle(I18nUtils.getTranslatedResource(cgToolbarMenuResource.titleTranslation()));
            }
        }
    }

    @Override
    protected int getBaseTheme() {
        return R.style.AppToolbarTheme;
    }

    /**
     * Subclasses return a layout resource id; the default null skips setContentView.
     */
    protected Integer getLayoutResource() {
        return null;
    }

    /**
     * Hook called at the end of onCreate, after the content view and toolbar are in place, so
     * views can already be looked up.
     */
    protected void initGraphicalElements() { }

    /**
     * Returning false when menuId is unset means the activity shows no options menu; otherwise the
     * annotation's menu is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        CGToolbarMenuResource cgToolbarMenuResource = getClass().getAnnotation(CGToolbarMenuResource.class);
        if(cgToolbarMenuResource != null && cgToolbarMenuResource.menuId() != Integer.MIN_VALUE) {
            getMenuInflater().inflate(cgToolbarMenuResource.menuId(), menu);
            return true;
        }

        return false;
    }

    /**
     * The toolbar home button (arrow or cross) acts as the back key; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
