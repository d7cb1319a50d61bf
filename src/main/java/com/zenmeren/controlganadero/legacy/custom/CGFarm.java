/*
 * A tile that shows a farm's photo, name and owner label, or a placeholder for adding a farm or
 * for a premium prompt. setOverlayMode styles the image, the overlay icon and the name for one of
 * three OVERLAY_ constants, and setFarm first resets to OVERLAY_NONE and then fills in a Finca's
 * data, with colours that depend on whether it is selected and on white mode. White mode is set
 * only by the two-argument constructor, so views built from XML keep it false. While pressed, the
 * image, overlay and owner label are drawn at half alpha.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.demo.DemoAttributes;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CGFarm View to represent a Farm.
 */

public class CGFarm extends RelativeLayout {

    /**
     * Source-only marker for int parameters that hold one of the OVERLAY_ constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OverlayMode {
    }

    /**
     * Shows a plus symbol (+) over a plain background, labelled as new.
     */
    public static final int OVERLAY_ADD = 0;

    /**
     * Shows no Overlay
     */
    public static final int OVERLAY_NONE = 1;

    /**
     * Shows the grey [PRO] icon over a light grey background.
     */
    public static final int OVERLAY_PREMIUM = 2;

    private RoundedImageView mImageFarm;
    private TextView mTextName;
    private TextView mTextOwner;
    private ImageView mImageOverlay;
    /**
     * Switches the add placeholder and the farm name to white-on-dark colours; assigned only in
     * the Context/boolean constructor.
     */
    private boolean mWhiteMode;

    // whether the farm shown is the demo farm
    private boolean isDemo = false;

    // owner label text as inflated from the layout
    private CharSequence mOwnerText;

    public CGFarm(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CGFarm(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public CGFarm(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public CGFarm(final Context context, final boolean whiteMode) {
        super(context);
        initialize();
        // Assigned after initialize, which does not read it; the colours it controls are applied
        // later by setOverlayMode and setFarm.
        this.mWhiteMode = whiteMode;
    }

    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_farm, this, true);
        initComponents();
    }

    private void initComponents() {
        mImageOverlay = findViewById(R.id.farm_image_overlay);
        mTextOwner = findViewById(R.id.farm_text_owner);
        mOwnerText = mTextOwner.getText();
        mImageFarm = findViewById(R.id.farm_image);
        mTextName = findViewById(R.id.farm_text_name);
    }

    /**
     * Values other than the three constants fall through and change nothing. OVERLAY_NONE does not
     * reset the farm image, the name text or the owner label's visibility, so setFarm sets those
     * itself after calling it.
     */
    public void setOverlayMode(@OverlayMode int mode) {
        switch (mode) {
            case OVERLAY_ADD:
                mImageFarm.setBorderColor(Color.WHITE);
                mImageFarm.setImageDrawable(mWhiteMode ? new ColorDrawable
                        (getResources().getColor(R.color.color_FFFFFF_alpha_55)) :
                        new ColorDrawable(Color.WHITE));
                mImageOverlay.setImageResource(R.drawable.ic_add_black_24dp);
                mImageOverlay.setColorFilter(mWhiteMode ?
                        getResources().getColor(R.color.color_FFFFFF) :
                        getResources().getColor(R.color.color_9E9E9E));
                // 40dp padding on each side shrinks the plus icon inside the overlay area.
                mImageOverlay.setPadding(MetricUtils.dp(40), MetricUtils.dp(40), MetricUtils.dp(40), MetricUtils.dp(40));

                mTextName.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA));
                mTextName.setTextColor(mWhiteMode ?
                        getResources().getColor(R.color.color_FFFFFF) :
                        getResources().getColor(R.color.color_9E9E9E));

                mTextName.setTypeface(mWhiteMode ? FontManager.getInstance().getRobotoMedium() :
                        FontManager.getInstance().getRobotoRegular());
                mTextName.setAllCaps(mWhiteMode);
                mTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mWhiteMode ? getResources().getDimension(R.dimen.text_size_14px) :
                                getResources().getDimension(R.dimen.text_size_16px));
                mTextOwner.setVisibility(GONE);
                break;
            case OVERLAY_NONE:
                mImageFarm.setBorderColor(Color.WHITE);
                mImageOverlay.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

                mTextName.setTextColor(getResources().getColor(R.color.color_313131));
                mTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16px));
                mTextName.setAllCaps(false);
                break;
            case OVERLAY_PREMIUM:
                mImageFarm.setBorderColor(Color.WHITE);
                mImageFarm.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.color_EEEEEE)));

                mImageOverlay.setImageResource(R.drawable.ic_control_ganadero_pro_grey);
                // The left padding is 5dp larger than the others, shifting the icon slightly
                // right.
                mImageOverlay.setPadding(MetricUtils.dp(25), MetricUtils.dp(20), MetricUtils.dp(20), MetricUtils.dp(20));

                mTextName.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA));
                mTextName.setTextColor(getResources().getColor(R.color.color_9E9E9E));

                mTextOwner.setVisibility(GONE);
                break;
        }
    }

    public void setFarm(final Finca finca) {
        if(finca == null) return;


        // Resetting first clears the overlay icon, caps and text size left by an earlier add or
        // premium mode before the farm's data is shown.
        setOverlayMode(OVERLAY_NONE);

        mTextName.setText(finca.getNombre());
        // Selected gives white in white mode or 0xff313131 otherwise; unselected gives
        // semi-transparent white (0x77FFFFFF) in white mode or grey 0xff9E9E9E.
        mTextName.setTextColor(finca.isSelected() ?
                mWhiteMode ? Color.WHITE : 0xff313131 :
                mWhiteMode ? 0x77FFFFFF : 0xff9E9E9E);
        mTextName.setTypeface(finca.isSelected() && mWhiteMode ? FontManager.getInstance().getRobotoMedium() :
                FontManager.getInstance().getRobotoRegular());

        // The owner label is shown only when the logged-in user owns this farm; the demo case
        // below changes its text, not its visibility.
        mTextOwner.setVisibility(finca.isUserOwner(LoginUtils.getCurrentUserId()) ? VISIBLE : GONE);

        // A selected farm gets a green border; others a white one.
        mImageFarm.setBorderColor(finca.isSelected() ? 0xFF4FB768 : Color.WHITE);

        // A null or empty photo URL shows the placeholder instead of loading.
        if (finca.getFoto() != null && !finca.getFoto().isEmpty())
            PicassoManager.getInstance().loadImgCrop(mImageFarm, finca.getFoto());
        else mImageFarm.setImageResource(R.drawable.ic_farm_placeholder);

        // Compares the farm's id with the demo farm's id; a null id would throw on unboxing.
        isDemo = finca.getOid().longValue() == DemoAttributes.FARM_ID ? true : false;

        if (isDemo) {
            mTextOwner.setAlpha(1f);
            mTextOwner.setText("Demo");
        } else {
            mTextOwner.setText(mOwnerText);
        }


    }

    public boolean isDemo(){
        return isDemo;
    }

    /**
     * Runs on every drawable state change, so alpha follows the pressed state both ways; the name
     * text is not dimmed.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (arrayContains(getDrawableState(), android.R.attr.state_pressed)) {
            mImageOverlay.setAlpha(0.5f);
            mImageFarm.setAlpha(0.5f);
            mTextOwner.setAlpha(0.5f);
        } else {
            mImageOverlay.setAlpha(1f);
            mImageFarm.setAlpha(1f);
            mTextOwner.setAlpha(1f);
        }
    }

    /**
     * Linear scan of the state array.
     */
    private boolean arrayContains(final int[] array, final int value) {
        for (final int i : array) if (i == value) return true;
        return false;
    }
}
