/*
 * Displays the current user's profile under a collapsing toolbar. It shows phone, email, city,
 * country and user type, plus subscription dates when a subscription is active; otherwise every
 * view tagged as a pro element is hidden. The header letter and background, the status bar and the
 * toolbar scrim all take their colour from the user type, and onDestroy restores the theme's
 * colorPrimaryDark. The edit button opens EditProfileActivity for a result. User data is re-read
 * in onResume and on RESULT_OK, so edits show when the user returns.
 */
package com.zenmeren.controlganadero.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.custom.TextRepeater;
import com.zenmeren.controlganadero.main.DrawerActivity;
import com.zenmeren.controlganadero.model.SuscripcionUsuario;
import com.zenmeren.controlganadero.model.SuscripcionUsuarioTable;
import com.zenmeren.controlganadero.model.TipoUsuario;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.FontManager;
import com.zenmeren.controlganadero.utils.MetricUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER)
@CGLayoutResource(resourceId = R.layout.fragment_profile)
public class ProfileFragment extends CGanaderoToolbarBaseFragment {

    /**
     * Passed to EditProfileActivity.start and matched again in onActivityResult to refresh the
     * user data.
     */
    private static final int REQ_CODE_EDIT_PROFILE = 0;

    private TextView mTextInputPhoneNumber;

    private TextView mTextInputEmail;

    private TextView mTextInputCity;

    private TextView mTextInputSubscriptionStartingDate;

    private TextView mTextInputSubscriptionEndingDate;

    private TextView mTextInputSubscriptionRange;

    private TextView mTextInputCountry;

    private TextView mTextInputUserType;

    private TextView mButtonRenew;

    private Button mButtonLogOut;

    private FloatingActionButton mFABEdit;

    private TextRepeater mHeaderTextRepeater;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    private Toolbar mToolbar;

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each later init step reads these fields, so views are looked up first.
        initComponents();
        initToolbar();
        initCollapsingToolbar();
        initUserData();
        initSubscriptionData();
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs right after onViewCreated has already filled the fields, so
        // the user data is set twice; later it picks up changes made while the fragment was away.
        initUserData();
    }

    private void initButtons() {
        mButtonLogOut.setOnClickListener(v -> DialogUtils.showLogOffDialog(getActivity()));

        mFABEdit.setOnClickListener(v -> EditProfileActivity.start(ProfileFragment.this, REQ_CODE_EDIT_PROFILE));
    }

    private void initSubscriptionData() {
        // Subscription dates are read only after confirming an active subscription exists.
        if(SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive()) {
            SuscripcionUsuario suscripcionUsuario = SuscripcionUsuarioTable.getCurrent().getCurrentUserSuscription();
            mTextInputSubscriptionStartingDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(suscripcionUsuario.getFechaInicio()));
            mTextInputSubscriptionEndingDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(suscripcionUsuario.getFechaFin()));
            mTextInputSubscriptionRange.setText(
                    String.format("%s - %s",
                        StaticResources.DATE_FORMAT_NORMAL.format(suscripcionUsuario.getFechaInicio()),
                        StaticResources.DATE_FORMAT_NORMAL.format(suscripcionUsuario.getFechaFin())));
        } else {
            // With no subscription, the pro rows disappear and the expanded title gets a 25 dp
            // bottom margin instead.
            hideAllSubscriptionFields();
            mCollapsingToolbarLayout.setExpandedTitleMarginBottom(MetricUtils.dp(25));
        }
    }

    private void hideAllSubscriptionFields() {
        // getRootView returns the top of the whole window's hierarchy, so the search covers more
        // than this fragment's own layout.
        ViewGroup layout = (ViewGroup) mTextInputEmail.getRootView();
        recursiveHideSubscriptionFields(layout);
    }

    /**
     * Depth-first walk that hides every view, at any depth, whose tag equals the
     * profile_tag_pro_elements string. A tag that is not an equal string never matches. Children
     * are visited before their parent group's own tag is checked.
     */
    private void recursiveHideSubscriptionFields(ViewGroup layout) {
        for(int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if(view instanceof ViewGroup) {
                recursiveHideSubscriptionFields((ViewGroup) view);
            }
            if(view.getTag() != null && view.getTag().equals(getString(R.string.profile_tag_pro_elements))) {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void initUserData() {
        User usuario = UserTable.getCurrentUser();

        // With no current user (for example after logging out), the fields keep whatever they
        // already show.
        if(usuario == null) {
            return;
        }

        mTextInputPhoneNumber.setText(StringUtils.getStringNullSafe(usuario.getPhone()));
        mTextInputUserType.setText(usuario.getTipoUsuario().getNombre());
        mTextInputCountry.setText(usuario.getPais() == null ? "" : StringUtils.getStringNullSafe(usuario.getPais().getNombre()));
        mTextInputEmail.setText(StringUtils.getStringNullSafe(usuario.getEmail()));
        mTextInputCity.setText(StringUtils.getStringNullSafe(usuario.getCity()));
        setHeaderForTipoUsuario(usuario.getTipoUsuario());
        // Title is the first name and last name joined by a single space.
        mCollapsingToolbarLayout.setTitle(new StringBuilder(StringUtils.getStringNullSafe(usuario.getName())).append(" ").append(StringUtils.getStringNullSafe(usuario.getLastName())).toString());
    }

    private void setHeaderForTipoUsuario(TipoUsuario tipoUsuario) {
        mHeaderTextRepeater.setBackgroundColor(tipoUsuario.getColorAsAndroidColor(Color.WHITE));
        mHeaderTextRepeater.setLetter(tipoUsuario.getCodigo());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar colour can only be set from Lollipop on. It uses the type colour darkened
            // to 80%, while the scrim uses it lightened to 110%.
            getActivity().getWindow().setStatusBarColor(darkenOrLightenColor(tipoUsuario.getColorAsAndroidColor(Color.WHITE), .8f));
        }
        mCollapsingToolbarLayout.setContentScrimColor(darkenOrLightenColor(tipoUsuario.getColorAsAndroidColor(Color.WHITE), 1.1f));
    }

    private void initCollapsingToolbar() {
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(FontManager.getInstance().getRobotoMedium());
        mCollapsingToolbarLayout.setExpandedTitleTypeface(FontManager.getInstance().getRobotoMedium());
    }

    private void initToolbar() {
        // A transparent drawable keeps a clickable navigation area with no visible icon.
        mToolbar.setNavigationIcon(new ColorDrawable(Color.TRANSPARENT));
        mToolbar.setNavigationOnClickListener(v -> {

            // Opens the drawer only when hosted by DrawerActivity; in any other host a tap does
            // nothing.
            if(getActivity() instanceof DrawerActivity) {
                ((DrawerActivity)getActivity()).openLeftDrawer();
            }

        });
    }

    private void initComponents() {

        mTextInputSubscriptionStartingDate = (TextView) findViewById(R.id.profile_text_subscription_starting_date);
        mTextInputSubscriptionEndingDate = (TextView) findViewById(R.id.profile_text_subscription_ending_date);
        mTextInputSubscriptionRange = (TextView) findViewById(R.id.profile_text_subscription_range);

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.profile_collapsing_toolbar_layout);

        mTextInputPhoneNumber = (TextView) findViewById(R.id.profile_text_phone_number);
        mHeaderTextRepeater = (TextRepeater) findViewById(R.id.profile_header_text_repeater);
        mTextInputUserType = (TextView) findViewById(R.id.profile_text_user_type);
        mTextInputCountry = (TextView) findViewById(R.id.profile_text_country);
        mTextInputEmail = (TextView) findViewById(R.id.profile_text_email);
        mTextInputCity = (TextView) findViewById(R.id.profile_text_city);
        mButtonLogOut = (Button) findViewById(R.id.profile_button_log_out);
        mButtonRenew = (TextView) findViewById(R.id.profile_button_renew);
        // The renew button is hidden here regardless of subscription state.
        mButtonRenew.setVisibility(View.GONE);
        mFABEdit = (FloatingActionButton) findViewById(R.id.profile_fab_edit);
        mToolbar = (Toolbar) findViewById(R.id.profile_toolbar);
    }

    /**
     * Scales each RGB channel by factor, rounds it and caps it at 255, leaving alpha as is. For
     * example, red 200 becomes 160 at 0.8 and 220 at 1.1, while 240 at 1.1 would be 264 and is
     * capped to 255.
     */
    public static int darkenOrLightenColor(int color, float factor) {
        int a = Color.alpha( color );
        int r = Math.round( Color.red( color ) * factor);
        int g = Math.round( Color.green( color ) * factor );
        int b = Math.round( Color.blue( color ) * factor );
        return Color.argb( a,
                Math.min( r, 255 ),
                Math.min( g, 255 ),
                Math.min( b, 255 ) );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the user-type status bar colour set in setHeaderForTipoUsuario so the next screen
        // gets the theme colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(fetchPrimaryDarkColor());
        }
    }

    private int fetchPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();

        // Reads colorPrimaryDark from the context's styled attributes. getColor falls back to 0 if
        // the attribute cannot be resolved.
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimaryDark });
        int color = a.getColor(0, 0);

        // TypedArray instances are pooled and must be recycled once read.
        a.recycle();

        return color;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed edits return without RESULT_OK and leave the shown data untouched.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_EDIT_PROFILE:
                    initUserData();
                    break;
            }
        }
    }
}
