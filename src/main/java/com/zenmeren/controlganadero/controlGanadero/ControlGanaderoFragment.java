/*
 * Builds the app's information screen: after the view exists it looks up its widgets, adapts the
 * premium promotion to the user's subscription, fills in the contact e-mail and web address, and
 * wires the buttons. The texts and most button actions read the same current AppInfo record. The
 * visibility of the premium area sets the bottom padding of the button area, so the buttons stay
 * clear of it. onViewCreated fixes the order: widgets must be bound before any other step touches
 * them.
 */
package com.zenmeren.controlganadero.controlGanadero;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.SuscripcionUsuarioTable;
import com.zenmeren.controlganadero.premium.PremiumAdvantagesActivity;
import com.zenmeren.controlganadero.utils.LaunchUtils;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.BURGER)
@CGLayoutResource(resourceId = R.layout.fragment_control_ganadero)
public class ControlGanaderoFragment extends CGanaderoToolbarBaseFragment {


    private ViewGroup mButtonWeb;

    private ViewGroup mButtonShare;

    private ViewGroup mButtonContact;

    private View mBackgroundPro;

    private ImageView mImageBanner;

    private ViewGroup mAreaPremium;

    private ViewGroup mAreaButtons;

    private ViewGroup mButtonTutorial;

    private TextView mTextEmail;

    private TextView mTexttWeb;

    /**
     * Creates the fragment with an empty argument bundle; the shown code reads no arguments back.
     */
    public static ControlGanaderoFragment newInstance(){
        Bundle args = new Bundle();
        ControlGanaderoFragment fragment = new ControlGanaderoFragment();
        fragment.setArguments(args);
        return fragment;
    }





    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the three later steps dereference the fields it sets.
        initComponents();
        initPremium();
        initData();
        initButtons();
    }

    /**
     * Attaches five click handlers, each capturing the AppInfo read once here. If there is no
     * current AppInfo, none of them is attached, including the premium background's handler, which
     * does not itself use the record.
     */
    private void initButtons() {
        final AppInfo currentAppInfo = AppInfoTable.getCurrentAppInfo();
        if(currentAppInfo == null){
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
        // Opens the premium advantages screen; initPremium makes the premium area visible only to
        // users without an active subscription.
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
     * Shows the contact e-mail and web address from the current AppInfo; with no record, both
     * texts keep whatever the layout gives them.
     */
    private void initData() {
        final AppInfo currentAppInfo = AppInfoTable.getCurrentAppInfo();
        if(currentAppInfo == null){
            return;
        }
        mTextEmail.setText(currentAppInfo.getCorreoContacto());
        mTexttWeb.setText(currentAppInfo.getAppUrl());
    }

    /**
     * Hides the banner and the premium area for subscribers and shows them to everyone else.
     */
    private void initPremium() {
        final boolean subscriptionActive = SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive();
        mImageBanner.setVisibility(subscriptionActive ? View.GONE : View.VISIBLE);
        mAreaPremium.setVisibility(subscriptionActive ? View.GONE : View.VISIBLE);

        // Leave room below the buttons for the premium area once its height is known
        mAreaPremium.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, because getHeight returns 0 on a view that has not been
                // measured yet. For non-subscribers the bottom padding becomes 1.2 times the
                // premium area's height, so 200 px gives 240 px; for subscribers the existing
                // padding is kept.
                mAreaButtons.setPadding(
                        mAreaButtons.getPaddingLeft(),
                        mAreaButtons.getPaddingTop(),
                        mAreaButtons.getPaddingRight(),
                        subscriptionActive ? mAreaButtons.getPaddingBottom() : (int)(mAreaPremium.getHeight() * 1.2)
                );
            }
        });
    }






    /**
     * Binds every view the other init methods use; an id missing from the layout leaves its field
     * null.
     */
    private void initComponents() {
        mButtonTutorial = findViewById(R.id.control_ganadero_button_tutorial);
        mBackgroundPro = findViewById(R.id.control_ganadero_premium_background_green);
        mButtonContact = findViewById(R.id.control_ganadero_button_contact);
        mImageBanner = findViewById(R.id.control_ganadero_image_banner);
        mButtonShare = findViewById(R.id.control_ganadero_button_share);
        mAreaPremium = findViewById(R.id.control_ganadero_area_premium);
        mAreaButtons = findViewById(R.id.control_ganadero_area_buttons);
        mButtonWeb= findViewById(R.id.control_ganadero_button_web);
        mTextEmail = findViewById(R.id.control_ganadero_text_email);
        mTexttWeb = findViewById(R.id.control_ganadero_text_web);
    }


}
