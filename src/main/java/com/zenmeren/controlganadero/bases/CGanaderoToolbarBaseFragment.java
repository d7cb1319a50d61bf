package com.zenmeren.controlganadero.bases;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

/**
 * Clase base de todos los demás fragmentos de la aplicación que dispongan de una Toolbar.
 * Ubiquenla en la {@link CGanaderoToolbarBaseActivity} para que se integre como en las activities.
 */
public class CGanaderoToolbarBaseFragment extends CGanaderoBaseFragment {

    //region ATTRIBUTES

    private Integer mMenuResource;
    private boolean mCustomToolbar;
    private ProgressDialog mProgressDialog;

    //endregion

    //region LIFECYCLE

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Without this, onCreateOptionsMenu below is never called for this fragment.
        setHasOptionsMenu(true);
        initializeAnnotations();
    }

    /**
     * Inicializa la toolbar de la {@link androidx.appcompat.app.AppCompatActivity} que
     * haya cargado el fragment (aunque en nuestro caso supondremos que siempre es nuestra extensión
     * de la anterior clase.
     **/
    protected void initializeAnnotations() {
        // Requires the host to be an AppCompatActivity with a support action bar already set.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // A custom-toolbar fragment hides the activity bar, resets its icon and title, and
        // inflates the empty menu.
        if (isCustomToolbar()) {
            actionBar.hide();
            // 0 hits the default branch, which turns the home-as-up button off.
            tryToSetToolbarIcon(CGToolbarMenuResource.BackButton.NONE);
            tryToSetToolbarTitle("");
            mMenuResource = R.menu.menu_empty;
        } else {
            actionBar.show();
            CGToolbarMenuResource annotation = getClass().getAnnotation(CGToolbarMenuResource.class);
            // Without the annotation, mMenuResource stays null and the icon and title keep
            // whatever was set before.
            if (annotation != null) {
                if (annotation.menuId() != Integer.MIN_VALUE) {
                    mMenuResource = annotation.menuId();
                }
                if (annotation.backButton() != CGToolbarMenuResource.BackButton.NONE) {
                    tryToSetToolbarIcon(annotation.backButton());
                }
                if (annotation.titleTranslation() != Integer.MIN_VALUE) {
                    tryToSetToolbarTitle(I18nUtils.getTranslatedResource(annotation.titleTranslation()));
                } else {
                    // The bar is shared by the activity, so clear the title instead of keeping one
                    // left by a previous fragment.
                    tryToSetToolbarTitle("");
                }
            }
        }
    }

    /**
     * @return <code>true</code> si el fragment usa una toolbar propia.
     */
    protected boolean isCustomToolbar() {
        return mCustomToolbar;
    }

    /**
     * Intenta insertar el icono del botón de la izquierda.
     *
     * @param toolbarBackAction el tipo de botón a insertar (1 atrás, 2 cerrar, 3 menú, otro ninguno).
     */
    private void tryToSetToolbarIcon(int toolbarBackAction) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // 1 shows a back arrow, 2 a close icon, 3 a menu icon; 0 or any other value hides
                // the button.
                switch (toolbarBackAction) {
                    case CGToolbarMenuResource.BackButton.ARROW:
                        // Habilita la toolbar para mostrar el botón de atrás con la iconografía de atrás.
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_white_alpha_50_24dp);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        break;
                    case CGToolbarMenuResource.BackButton.CROSS:
                        // Habilita la toolbar para mostrar el botón de atrás con la iconografía de cerrar.
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_alpha_50_24dp);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        break;
                    case CGToolbarMenuResource.BackButton.BURGER:
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        break;
                    default:
                        actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        }
    }

    /**
     * Intenta insertar el texto de la toolbar
     *
     * @param title String cambiará el título del ActionBar.
     */
    private void tryToSetToolbarTitle(String title) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Null means no menu was chosen, so nothing is inflated.
        if (mMenuResource != null) {
            inflater.inflate(mMenuResource, menu);
        }
    }

    protected ActionBar getSupportActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        // Null when the host is not an AppCompatActivity, so callers must check before use.
        return null;
    }

    //endregion

}
