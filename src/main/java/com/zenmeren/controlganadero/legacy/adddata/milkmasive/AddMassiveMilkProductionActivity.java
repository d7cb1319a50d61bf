/*
 * Runs a two-page wizard for recording milk production for many animals at once. A ViewPager holds
 * the first fragment (page 0) and the second fragment (page 1), with a circle indicator. The
 * previous and next/save text buttons change their look and action with the selected page. The
 * first fragment reports its when-type choice through selectWhenType, which stores it and tells
 * the second fragment to refresh. The getters expose that choice, the first fragment's partial
 * record and its registration date. On page 1 the right button becomes a save button only while
 * the second fragment holds at least one record; pressing it saves each record, shows feedback and
 * closes the activity.
 */
package com.zenmeren.controlganadero.legacy.adddata.milkmasive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.FragmentViewPagerAdapter;

import java.util.Calendar;

import me.relex.circleindicator.CircleIndicator;

@CGLayoutResource(resourceId = R.layout.activity_add_massive_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_REGISTRO_MASIVO)
public class AddMassiveMilkProductionActivity extends CGanaderoToolbarBaseActivity
    implements AddMassiveMilkProduction1Fragment.WhenTypeChangeListener {

  private Handler mHandler;

  private ViewPager mViewPager;
  private FragmentViewPagerAdapter mAdapter;
  private CircleIndicator mCircleIndicator;
  private TextView mTextPrevius;
  private TextView mTextNextSave;

  private AddMassiveMilkProduction1Fragment mFragment1;
  private AddMassiveMilkProduction2Fragment mFragment2;
  private WhenType mWhenType;

  public static void start(Context context) {
    Intent intent = new Intent(context, AddMassiveMilkProductionActivity.class);
    context.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponents();
    initButtons();
  }

  private void initComponents() {
    mHandler = new Handler();
    mViewPager = (ViewPager) findViewById(R.id.vp_add_massive_milk_production);
    mCircleIndicator = (CircleIndicator) findViewById(R.id.circleindicator_add_massive_milk_production);

    mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
    // The order of addFragment fixes the page indices: the first fragment is position 0 and the
    // second is position 1, which onPageSelected and the button listeners rely on. The listener is
    // attached right after creation so when-type changes reach this activity.
    mAdapter.addFragment(mFragment1 = AddMassiveMilkProduction1Fragment.newInstance());
    mFragment1.setWhenTypeChangeListener(this);
    mAdapter.addFragment(mFragment2 = AddMassiveMilkProduction2Fragment.newInstance());

    mViewPager.setAdapter(mAdapter);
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
        // Page 0 always shows a "next" action. Its click listener is set again because page 1 may
        // have replaced it with the save action in checkNextSaveButtonState.
        if (position == 0) {
          mTextPrevius.setVisibility(View.INVISIBLE);
          mTextNextSave.setVisibility(View.VISIBLE);
          mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
          mTextNextSave.setTextColor(getResources().getColor(R.color.button_000000a85_to_000000a50));
          mTextNextSave.setOnClickListener(view -> {
            mViewPager.setCurrentItem(1);
          });
        } else {
          mTextPrevius.setVisibility(View.VISIBLE);
          // On page 1 the button's text, colour, visibility and action all depend on whether the
          // second fragment has any records.
          checkNextSaveButtonState();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    mTextPrevius.setOnClickListener(view -> mViewPager.setCurrentItem(0));
    // These set the starting state for page 0. The page listener only changes the buttons when a
    // page is selected, and before that the "next" action and a hidden "previous" button must
    // already be in place.
    mTextNextSave.setOnClickListener(view -> mViewPager.setCurrentItem(1));

    mTextPrevius.setVisibility(View.INVISIBLE);
  }

  /**
   * Hides the right button when the second fragment is missing, its list is null or its list is
   * empty. Otherwise it turns the button into a red save action. It is public so other code can
   * recheck after the record list changes.
   */
  public void checkNextSaveButtonState() {
    if (mFragment2 == null
        || mFragment2.getOrdenyosAnimal() == null
        || mFragment2.getOrdenyosAnimal().size() <= 0) {
      mTextNextSave.setVisibility(View.INVISIBLE);
    } else {
      mTextNextSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
      mTextNextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
      mTextNextSave.setVisibility(View.VISIBLE);

      // The list is read again when the button is clicked, so records added after this method ran
      // are saved too. feedback and finish run only after every save call returns.
      mTextNextSave.setOnClickListener(view -> {
        for (OrdenyoAnimal ordenyoAnimal : mFragment2.getOrdenyosAnimal()) {
          ordenyoAnimal.save();
        }
        Feedback.dataSuccess();
        finish();
      });
    }
  }

  /**
   * Changes only the enabled flag and leaves the button's text, visibility and listener as they
   * are.
   */
  public void enableNextButton(boolean enable) {
    mTextNextSave.setEnabled(enable);
  }

  @Override
  public void selectWhenType(WhenType whenType) {
    // The value is stored before notifying the second fragment, so getWhenType already returns the
    // new choice while that fragment reacts.
    mWhenType = whenType;
    if (mFragment2 != null) {
      mFragment2.changeWhenType();
    }
  }

  public WhenType getWhenType() {
    return mWhenType;
  }

  public OrdenyoAnimal getPartialOrdenyoAnimal() {
    // Returns null when the first fragment has not been created yet.
    if (mFragment1 != null) return mFragment1.getPartialOrdenyoAnimal();
    return null;
  }

  public Calendar getRegistrationDate() {
    // There is no null check. mFragment1 is set in onCreate, so this must not be called before
    // onCreate.
    return mFragment1.getRegistrationDate();
  }
}
