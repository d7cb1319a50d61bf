/*
 * Builds an info screen from the current app record: it fills in the contact email and website
 * text, and wires buttons that open the website and tutorials, share the app, compose an email, or
 * open the premium advantages screen. For users without an active subscription it also shows a
 * banner and a premium area, and it pads the button area so the premium area does not cover it.
 * onViewCreated drives every step, and it finds the views first because each later step reads the
 * fields that step sets.
 */
package com.zenmeren.controlganadero.legacy.controlGanadero;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.SuscripcionUsuarioTable;
import com.zenmeren.controlganadero.legacy.premium.PremiumAdvantagesActivity;
import com.zenmeren.controlganadero.legacy.utils.LaunchUtils;

@CGLayoutResource(resourceId = R.layout.fragment_control_ganadero)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER)
public class ControlGanaderoFragment extends CGanaderoToolbarBaseFragment {

    private ImageView mImageBanner;

    private ViewGroup mButtonTutorial;
    private ViewGroup mButtonWeb;
    private TextView mTextEmail;
    private TextView mTexttWeb;
    private ViewGroup mButtonContact;
    private ViewGroup mButtonShare;
    private View mBackgroundPro;
    private ViewGroup mAreaPremium;
    private ViewGroup mAreaButtons;

    /**
     * The arguments bundle is empty; the fragment reads all its data from AppInfoTable and
     * SuscripcionUsuarioTable.
     */
    public static ControlGanaderoFragment newInstance() {

        Bundle args = new Bundle();

        ControlGanaderoFragment fragment = new ControlGanaderoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //region lifecycle

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run first, because initPremium, initData and initButtons all dereference the
        // view fields it assigns.
        initComponents();
        initPremium();
        initData();
        initButtons();
    }

    //endregion

    //region init

    private void initButtons() {
        // Without an app record the method returns before setting any listener, so every button,
        // the premium background included, does nothing when tapped. The listeners use the record
        // as it was read at view creation.
        final AppInfo currentAppInfo = AppInfoTable.getCurrentAppInfo();
        if (currentAppInfo == null) {
            return;
        }
        mButtonWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchUtils.launchExternalURL(getActivity(), currentAppInfo.getAppUrl());
            }
        });
        mButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchUtils.launchShare(getActivity(), currentAppInfo.getTextoCompartir(), currentAppInfo.getUrlCompartir());
            }
        });
        mButtonContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchUtils.composeEmail(getActivity(), currentAppInfo.getCorreoContacto());
            }
        });
        mBackgroundPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremiumAdvantagesActivity.start(getContext());
            }
        });
        mButtonTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchUtils.launchExternalURL(getActivity(), currentAppInfo.getUrlTutoriales());
            }
        });
    }

    /**
     * With no app record, both texts keep whatever the layout defines.
     */
    private void initData() {
        AppInfo currentAppInfo = AppInfoTable.getCurrentAppInfo();
        if (currentAppInfo == null) {
            return;
        }
        mTextEmail.setText(currentAppInfo.getCorreoContacto());
        mTexttWeb.setText(currentAppInfo.getAppUrl());
    }

    private void initPremium() {
        // An active subscription hides the banner and the premium area and leaves the button
        // area's bottom padding unchanged.
        final boolean subscriptionActive = SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive();
        mImageBanner.setVisibility(subscriptionActive ? View.GONE : View.VISIBLE);
        mAreaPremium.setVisibility(subscriptionActive ? View.GONE : View.VISIBLE);
        // Posting defers the padding until after layout, when getHeight returns the measured
        // height rather than 0.
        mAreaPremium.post(new Runnable() {
            @Override
            public void run() {
                // Without a subscription the bottom padding becomes 1.2 times the premium area's
                // height. For example, a 200 px area gives (int) 240.0 = 240 px, which leaves room
                // below the last buttons. The other three sides keep their padding.
                mAreaButtons.setPadding(mAreaButtons.getPaddingLeft(), mAreaButtons.getPaddingTop(), mAreaButtons.getPaddingRight(), subscriptionActive ? mAreaButtons.getPaddingBottom() : (int) (mAreaPremium.getHeight() * 1.2));
            }
        });
    }

    /**
     * Runs from onViewCreated, after the fragment_control_ganadero layout is inflated.
     */
    private void initComponents() {
        mButtonTutorial = findViewById(R.id.control_ganadero_button_tutorial);
        mBackgroundPro = findViewById(R.id.control_ganadero_premium_background_green);
        mButtonContact = findViewById(R.id.control_ganadero_button_contact);
        mImageBanner = findViewById(R.id.control_ganadero_image_banner);
        mButtonShare = findViewById(R.id.control_ganadero_button_share);
        mAreaPremium = findViewById(R.id.control_ganadero_area_premium);
        mAreaButtons = findViewById(R.id.control_ganadero_area_buttons);
        mButtonWeb = findViewById(R.id.control_ganadero_button_web);
        mTextEmail = findViewById(R.id.control_ganadero_text_email);
        mTexttWeb = findViewById(R.id.control_ganadero_text_web);
    }

    //endregion
}
