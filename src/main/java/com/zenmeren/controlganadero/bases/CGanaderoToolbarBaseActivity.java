package com.zenmeren.controlganadero.bases;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

/**
 * Clase base de todas las Activity de la aplicación que dispongan de una Toolbar.
 */
public abstract class CGanaderoToolbarBaseActivity extends CGanaderoBaseActivity {

    //region LIFECYCLE

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null means the subclass sets its content view itself. Then the toolbar lookup below only
        // finds it if that was already done.
        if (getLayoutResource() != null) {
            setContentView(getLayoutResource());
        }
        Toolbar toolbar = findViewById(R.id.app_toolbar);
        // Layouts without app_toolbar keep whatever action bar the theme provides.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        initGraphicalElements();
    }

    /**
     * Añade el comportamiento adicional que nos ofrecen las anotaciones para Toolbars
     */
    @Override
    protected void handleAnnotations() {
        super.handleAnnotations();
        // If no support action bar is set when this runs, the annotation is ignored entirely.
        CGToolbarMenuResource annotation = getClass().getAnnotation(CGToolbarMenuResource.class);
        ActionBar actionBar = getSupportActionBar();
        if (annotation != null && actionBar != null) {
            // Values other than 1 and 2 leave the home button as it is.
            switch (annotation.backButton()) {
                case CGToolbarMenuResource.BackButton.ARROW:
                    // Habilita la toolbar para mostrar el botón de atrás con la iconografía de atrás.
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_white_alpha_50_24dp);
                    break;
                case CGToolbarMenuResource.BackButton.CROSS:
                    // Habilita la toolbar para mostrar el botón de atrás con la iconografía de cerrar.
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_alpha_50_24dp);
                    break;
            }

            // Cambia el texto de la toolbar por el translation especificado en la anotación.
            if (annotation.titleTranslation() == Integer.MIN_VALUE) {
                actionBar.setDisplayShowTitleEnabled(false);
            } else {
                actionBar.setTitle(I18nUtils.getTranslatedResource(annotation.titleTranslation()));
            }
        }
    }

    //endregion

    //region INITIALIZATION METHODS

    @Override
    protected int getBaseTheme() {
        return R.style.AppToolbarTheme;
    }

    /**
     * Devuelve el layout XML que va a ser cargado en esta activity.
     *
     * @return Integer ResourceLayout.
     */
    protected Integer getLayoutResource() {
        return null;
    }

    //endregion

    //region GRAPHICAL INITIALIZATION

    /**
     * Cada vez que sea creada la vista, se realizarán todas las inicializaciones.
     */
    protected void initGraphicalElements() {
    }

    //endregion

    //region VIEW METHODS

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        CGToolbarMenuResource annotation = getClass().getAnnotation(CGToolbarMenuResource.class);
        // Integer.MIN_VALUE means no menu. Returning false shows no options menu.
        if (annotation != null && annotation.menuId() != Integer.MIN_VALUE) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(annotation.menuId(), menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up button always acts as back, whichever icon the annotation chose.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion


}
