/*
 * Shows the signed-in user's profile: contact fields, a header coloured by user type, subscription
 * dates, and buttons to log off, edit, renew and upgrade. onViewCreated looks up the views, styles
 * the toolbar, fills user and subscription data, wires the clicks, then marks an expired
 * subscription. User data is re-read in onResume and after a successful edit, but subscription
 * data is filled only when the view is created. The status bar, tinted from the user type's
 * colour, is reset to the theme's colorPrimaryDark in onDestroy.
 */
package com.zenmeren.controlganadero.legacy.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionType;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.TextRepeater;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.SuscripcionUsuario;
import com.zenmeren.controlganadero.legacy.model.SuscripcionUsuarioTable;
import com.zenmeren.controlganadero.legacy.model.TipoUsuario;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.premium.PremiumAdvantagesActivity;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.user.UserMembershipProvider;
import com.zenmeren.controlganadero.wrapper.Translation;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGLayoutResource(resourceId = R.layout.fragment_profile)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER)
public class ProfileFragment extends CGanaderoToolbarBaseFragment {

    /**
     * Request code passed to EditProfileActivity.start and matched in onActivityResult to reload
     * the user fields after an edit.
     */
    private static final int REQ_CODE_EDIT_PROFILE = 0;

    private TextView mTextInputSubscriptionStartingDate;
    private TextView mTextInputSubscriptionEndingDate;
    private TextView mTextInputSubscriptionRange;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    private TextView mTextInputPhoneNumber;
    private TextView mTextInputUserType;
    private TextRepeater mHeaderTextRepeater;
    private TextView mTextInputCountry;
    private TextView mTextInputEmail;
    private TextView mTextInputCity;
    private FloatingActionButton mFABEdit;

    private Button mButtonLogOut;
    private Button mButtonActivePro;
    private Toolbar mToolbar;
    private TextView mButtonRenew;
    private TextView mTextPro;


    /**
     * The arguments bundle stays empty; the factory only attaches it.
     */
    public static ProfileFragment newInstance() {

        Bundle args = new Bundle();

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initComponents must run first because every later step writes to the view fields it
        // assigns. validateSubscriptionExpire runs last so its red, bold end date and expired
        // label replace what the earlier steps set.
        initComponents();
        initToolbar();
        initCollapsingToolbar();
        initUserData();
        initSubscriptionData();
        initButtons();
        validateSubscriptionExpire();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the user fields each time the fragment resumes. On first display this repeats
        // the fill done in onViewCreated, which only sets text and colours again.
        initUserData();
    }

    private void initButtons() {
        mButtonLogOut.setOnClickListener(view -> DialogUtils.showLogOffDialog(getActivity()));

        // Editing goes through SubscriptionValidation.validateSubscriptionAction, which receives
        // the launch as a callback. The callback returns null because its functional type needs a
        // return value.
        mFABEdit.setOnClickListener(view -> SubscriptionValidation.validateSubscriptionAction(requireContext(), () -> {
            EditProfileActivity.start(this, REQ_CODE_EDIT_PROFILE);
            return null;
        }));

        // Opens the payment URL from the current app info with a browsable ACTION_VIEW intent.
        mButtonRenew.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(AppInfoTable.getCurrentAppInfo().getUrlPago()));
            startActivity(intent);
        });

        mButtonActivePro.setOnClickListener(v -> PremiumAdvantagesActivity.start(getContext()));
    }

    private void initSubscriptionData() {
        User currentUser = UserTable.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // Dates are shown when a subscription is active or the user's subscription has expired, so
        // an expired user still sees the lapsed range. Otherwise every pro-tagged view is hidden
        // and the expanded title gets a 25dp bottom margin.
        if (SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive() || currentUser.isUserSubscriptionExpired()) {
            // The same formatter renders the start and end dates on their own and joined as "start
            // - end" in the range field.
            SuscripcionUsuario currentUserSuscription = SuscripcionUsuarioTable.getCurrent().getCurrentUserSuscription();
            mTextInputSubscriptionStartingDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(currentUserSuscription.getFechaInicio()));
            mTextInputSubscriptionEndingDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(currentUserSuscription.getFechaFin()));
            mTextInputSubscriptionRange.setText(String.format("%s - %s", StaticResources.DATE_FORMAT_NORMAL.format(currentUserSuscription.getFechaInicio()), StaticResources.DATE_FORMAT_NORMAL.format(currentUserSuscription.getFechaFin())));
        } else {
            hideAllSubscriptionFields();
            mCollapsingToolbarLayout.setExpandedTitleMarginBottom(MetricUtils.dp(25));
        }

        // The upgrade button shows only for a FREE membership; any other subscription type hides
        // it.
        if (UserMembershipProvider.getMembership().getSubscriptionType() == SubscriptionType.FREE) {
            mButtonActivePro.setVisibility(View.VISIBLE);
        } else {
            mButtonActivePro.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when a user exists and their subscription has expired. The renew button starts
     * GONE in initComponents, so this is the only place it becomes visible.
     */
    private void validateSubscriptionExpire() {
        User currentUser = UserTable.getCurrentUser();
        if (currentUser != null && currentUser.isUserSubscriptionExpired()) {
            mTextInputSubscriptionEndingDate.setTextColor(getResources().getColor(R.color.color_E63C38));
            mTextInputSubscriptionEndingDate.setTypeface(Typeface.DEFAULT_BOLD);
            mButtonRenew.setVisibility(View.VISIBLE);
            mTextPro.setText(Translation.get(R.string.TR_VERSION_PRO_EXPIRADA));
        }
    }

    /**
     * getRootView returns the top of the window's view hierarchy, not just this fragment's layout,
     * so tagged views anywhere in the window are checked.
     */
    private void hideAllSubscriptionFields() {
        // Hides every view in the hierarchy tagged as a pro element
        recursiveHideSubscriptionFields((ViewGroup) mTextInputEmail.getRootView());
    }

    /**
     * Depth-first: a group's children are searched before the group's own tag is tested, so tagged
     * descendants of a tagged container are also set GONE. A child matches only when its tag
     * equals the profile_tag_pro_elements string.
     */
    private void recursiveHideSubscriptionFields(ViewGroup containerWithChildren) {
        for (int i = 0; i < containerWithChildren.getChildCount(); i++) {
            View child = containerWithChildren.getChildAt(i);
            if (child instanceof ViewGroup) {
                recursiveHideSubscriptionFields((ViewGroup) child);
            }
            if (child.getTag() != null && child.getTag().equals(getString(R.string.profile_tag_pro_elements))) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns early with no user, leaving the views as they were. The user type is read without a
     * null check, while a missing country gives empty text. The title joins first and last name
     * with one space, so "A" and "B" become "A B".
     */
    private void initUserData() {
        User currentUser = UserTable.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        mTextInputPhoneNumber.setText(StringUtils.getStringNullSafe(currentUser.getPhone()));
        mTextInputUserType.setText(currentUser.getTipoUsuario().getNombre());
        mTextInputCountry.setText(currentUser.getPais() == null ? "" : StringUtils.getStringNullSafe(currentUser.getPais().getNombre()));
        mTextInputEmail.setText(StringUtils.getStringNullSafe(currentUser.getEmail()));
        mTextInputCity.setText(StringUtils.getStringNullSafe(currentUser.getCity()));
        setHeaderForTipoUsuario(currentUser.getTipoUsuario());
        mCollapsingToolbarLayout.setTitle(new StringBuilder(StringUtils.getStringNullSafe(currentUser.getName()))
                .append(" ")
                .append(StringUtils.getStringNullSafe(currentUser.getLastName()))
                .toString());
    }

    /**
     * Scales each RGB channel by the factor and rounds, capping at 255; alpha is kept. With factor
     * 1.1 a channel of 200 becomes 220 and 240 becomes 255 (264 capped). With 0.8, 200 becomes
     * 160.
     */
    public static int darkenOrLightenColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));
    }

    /**
     * All three colours come from the user type's colour, falling back to white. The header uses
     * it as is, the status bar uses 80% of it, and the collapsed toolbar scrim uses 110%.
     */
    private void setHeaderForTipoUsuario(TipoUsuario tipoUsuario) {
        mHeaderTextRepeater.setBackgroundColor(tipoUsuario.getColorAsAndroidColor(Color.WHITE));
        mHeaderTextRepeater.setLetter(tipoUsuario.getCodigo());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(darkenOrLightenColor(tipoUsuario.getColorAsAndroidColor(Color.WHITE), .80F)); // slightly darker color
        }
        mCollapsingToolbarLayout.setContentScrimColor(darkenOrLightenColor(tipoUsuario.getColorAsAndroidColor(Color.WHITE), 1.1F));
    }

    private void initCollapsingToolbar() {
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(FontManager.getInstance().getRobotoMedium());
        mCollapsingToolbarLayout.setExpandedTitleTypeface(FontManager.getInstance().getRobotoMedium());
    }

    private void initToolbar() {
        // A transparent drawable keeps a navigation tap target without drawing an icon. A tap
        // opens the left drawer only when the host activity is a DrawerActivity.
        mToolbar.setNavigationIcon(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        mToolbar.setNavigationOnClickListener(view -> {
            if (getActivity() instanceof DrawerActivity) {
                ((DrawerActivity) getActivity()).openLeftDrawer();
            }
        });
    }

    private void initComponents() {
        mTextInputSubscriptionStartingDate = findViewById(R.id.profile_text_subscription_starting_date);
        mTextInputSubscriptionEndingDate = findViewById(R.id.profile_text_subscription_ending_date);
        mTextInputSubscriptionRange = findViewById(R.id.profile_text_subscription_range);

        mCollapsingToolbarLayout = findViewById(R.id.profile_collapsing_toolbar_layout);

        mTextInputPhoneNumber = findViewById(R.id.profile_text_phone_number);
        mHeaderTextRepeater = findViewById(R.id.profile_header_text_repeater);
        mTextInputUserType = findViewById(R.id.profile_text_user_type);

        mTextInputCountry = findViewById(R.id.profile_text_country);
        mTextInputEmail = findViewById(R.id.profile_text_email);
        mTextInputCity = findViewById(R.id.profile_text_city);

        mButtonLogOut = findViewById(R.id.profile_button_log_out);
        mButtonActivePro = findViewById(R.id.profile_button_active_pro);
        mButtonRenew = findViewById(R.id.profile_button_renew);
        mTextPro = findViewById(R.id.profile_text_label_pro_version);
        // Renew stays hidden unless validateSubscriptionExpire finds an expired subscription.
        mButtonRenew.setVisibility(View.GONE);

        mFABEdit = findViewById(R.id.profile_fab_edit);
        mToolbar = findViewById(R.id.profile_toolbar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the status bar tint from setHeaderForTipoUsuario by restoring the theme's
        // colorPrimaryDark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(fetchPrimaryDarkColor());
        }
    }

    private int fetchPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();

        // Reads colorPrimaryDark at index 0, falling back to 0 (fully transparent) if the
        // attribute does not resolve. The TypedArray is recycled once the colour is read.
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{com.onesignal.R.attr.colorPrimaryDark});
        int color = a.getColor(0, 0);

        a.recycle();

        return color;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the edit request reloads the user fields; a cancelled edit leaves
        // them unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_EDIT_PROFILE) {
                initUserData();
            }
        }
    }
}
