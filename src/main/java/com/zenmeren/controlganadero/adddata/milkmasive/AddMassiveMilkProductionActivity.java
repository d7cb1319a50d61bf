/*
 * Runs a two-page wizard that records milk production for many animals at once: page 0 is the
 * first fragment, where the when-type is chosen and partial milking data and a registration date
 * are supplied, and page 1 is the second fragment, which holds a list of OrdenyoAnimal records.
 * The single bottom button reads "next" on page 0 and becomes "save" on page 1, but only while the
 * second page has at least one record. Saving writes every record, shows success feedback and
 * closes the activity. When-type changes flow from the first fragment into selectWhenType, which
 * stores the value and tells the second fragment to react. initComponents must run before
 * initButtons, because the listeners use the views and fragments it creates.
 */
package com.zenmeren.controlganadero.adddata.milkmasive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.FragmentViewPagerAdapter;

import java.util.Calendar;

import me.relex.circleindicator.CircleIndicator;

@CGLayoutResource(resourceId = R.layout.activity_add_massive_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_REGISTRO_MASIVO)
public class AddMassiveMilkProductionActivity extends CGanaderoToolbarBaseActivity implements AddMassiveMilkProduction1Fragment.WhenTypeChangeListener {

    private ViewPager mViewPager;
    private CircleIndicator mCircleIndicator;
    private TextView mTextPrevius;
    private TextView mTextNextSave;

    /**
     * Null until the first fragment reports a choice through selectWhenType.
     */
    private WhenType mWhenType;

    private Handler mHandler;

    private FragmentViewPagerAdapter mAdapter;
    private AddMassiveMilkProduction1Fragment mFragment1;
    private AddMassiveMilkProduction2Fragment mFragment2;

    /**
     * Uses a plain intent with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddMassiveMilkProductionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initButtons();
    }

    private void initComponents() {
        mHandler = new Handler();

        mViewPager = (ViewPager) findViewById(R.id.vp_add_massive_milk_production);
        mCircleIndicator = (CircleIndicator) findViewById(R.id.circleindicator_add_massive_milk_production);

        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // The order in which fragments are added fixes the page indexes that onPageSelected and
        // the button listeners rely on: the first fragment is page 0 and the second is page 1.
        mAdapter.addFragment(mFragment1 = AddMassiveMilkProduction1Fragment.newInstance());
        mFragment1.setWhenTypeChangeListener(this);
        mAdapter.addFragment(mFragment2 = AddMassiveMilkProduction2Fragment.newInstance());
        mViewPager.setAdapter(mAdapter);

        // Attached after the adapter is set, so the indicator sees both pages.
        mCircleIndicator.setViewPager(mViewPager);

        mTextPrevius = (TextView) findViewById(R.id.tv_add_milk_massive_production_previus);
        mTextNextSave = (TextView) findViewById(R.id.tv_add_milk_massive_production_save);
    }

    private void initButtons() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebinding the click here replaces any save listener that
                // checkNextSaveButtonState set while page 1 was showing.
                if (position == 0) {
                    mTextPrevius.setVisibility(View.INVISIBLE);
                    mTextNextSave.setVisibility(View.VISIBLE);
                    mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mTextNextSave.setTextColor(getResources().getColor(R.color.button_000000a85_to_000000a50));

                    mTextNextSave.setOnClickListener(view -> mViewPager.setCurrentItem(1));
                } else {
                    mTextPrevius.setVisibility(View.VISIBLE);
                    // Which label page 1 shows depends on the second fragment's list, so the
                    // decision is delegated.
                    checkNextSaveButtonState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTextPrevius.setOnClickListener(view -> mViewPager.setCurrentItem(0));
        // Sets the starting state for page 0 directly, because the page-change listener acts only
        // when a page is selected.
        mTextNextSave.setOnClickListener(view -> mViewPager.setCurrentItem(1));

        mTextPrevius.setVisibility(View.INVISIBLE);
    }

    /**
     * Public so other code can refresh the button when the second page's list changes. A null or
     * empty list hides the button. With three records, the button shows "save", and tapping it
     * saves all three and then finishes.
     */
    public void checkNextSaveButtonState() {
        if (mFragment2 != null &&
                mFragment2.getOrdenyosAnimal() != null &&
                mFragment2.getOrdenyosAnimal().size() > 0) {
            mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
            mTextNextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextNextSave.setVisibility(View.VISIBLE);

            mTextNextSave.setOnClickListener(view -> {
                // The list is read again at click time, so records added after this listener was
                // set are also saved.
                for (OrdenyoAnimal ordenyoAnimal : mFragment2.getOrdenyosAnimal()) {
                    ordenyoAnimal.save();
                }

                Feedback.dataSuccess();
                finish();
            });
        } else {
            mTextNextSave.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes only whether the button is enabled; its text, visibility and listener stay as they
     * are.
     */
    public void enableNextButton(boolean enabled) {
        mTextNextSave.setEnabled(enabled);
    }

    @Override
    public void selectWhenType(WhenType whenType) {
        mWhenType = whenType;

        if (mFragment2 != null) {
            mFragment2.changeWhenType();
        }
    }

    public WhenType getWhenType() {
        return mWhenType;
    }

    public OrdenyoAnimal getPartialOrdenyoAnimal() {
        return mFragment1 != null ? mFragment1.getPartialOrdenyoAnimal() : null;
    }

    /**
     * Unlike getPartialOrdenyoAnimal, this has no null check, so it needs initComponents to have
     * run.
     */
    public Calendar getRegistrationDate() {
        return mFragment1.getRegistrationDate();
    }
}
