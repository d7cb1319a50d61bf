/*
 * Welcome screen with a pager of login images read from ImagenLoginTable, a dot indicator tied to
 * the pager, and buttons that open login and registration. onCreate runs setup in a fixed order:
 * look up the views, create and attach the adapter, fill it, then set the click handlers. Each
 * step uses fields that the step before it assigns.
 */
package com.zenmeren.controlganadero.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.access.login.LoginActivity;
import com.zenmeren.controlganadero.access.register.RegisterActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.custom.DotViewPagerIndicator;
import com.zenmeren.controlganadero.model.ImagenLoginTable;

/**
 * The layout comes from the CGLayoutResource annotation, not from a setContentView call in this
 * class.
 */
@CGLayoutResource(resourceId = R.layout.activity_welcome)
public class WelcomeActivity extends CGanaderoBaseActivity {

    private ViewPager mViewPager;
    private WelcomeScreensAdapter mWelcomeScreensAdapter;
    private DotViewPagerIndicator mViewPagerIndicator;
    private TextView mButtonRegister;
    private TextView mButtonLogIn;

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, WelcomeActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initViewPager();
        initData();
        initButtons();
    }

    private void initButtons() {
        mButtonLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(getContext());
            }
        });
        mButtonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start(getContext());
            }
        });
    }

    private void initData() {
        // Replaces the adapter's list with every stored login image, and notifyDataSetChanged
        // makes the pager pick up the new page count.
        mWelcomeScreensAdapter.setItems(ImagenLoginTable.getCurrent().findAll());
        mWelcomeScreensAdapter.notifyDataSetChanged();
    }

    private void initViewPager() {
        mWelcomeScreensAdapter = new WelcomeScreensAdapter();
        mViewPager.setAdapter(mWelcomeScreensAdapter);
        // Attaching after setAdapter ties the dots to the same pager that initData fills.
        mViewPagerIndicator.attachToViewPager(mViewPager);
    }

    private void initComponents() {
        mViewPagerIndicator = (DotViewPagerIndicator) findViewById(R.id.welcome_viewpager_indicator);
        mButtonRegister = (TextView) findViewById(R.id.welcome_text_button_register);
        mButtonLogIn = (TextView) findViewById(R.id.welcome_text_button_log_in);
        mViewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
    }
}
