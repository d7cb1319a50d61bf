/*
 * A farm tile: a rounded image, an overlay icon, a name and an owner label, all inflated from a
 * layout. setOverlayMode restyles the tile as an "add new" placeholder, a plain tile or a premium
 * placeholder. setFarm first forces the plain mode, then fills in a Finca's name, selection
 * colors, owner label and photo. White mode, set only by the two-argument constructor, picks
 * alternative colors, fonts and text sizes in several places. Pressing the tile dims the image,
 * overlay and owner label to half opacity.
 */
package com.zenmeren.controlganadero.custom;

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
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.utils.FontManager;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.MetricUtils;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CGFarm extends RelativeLayout {

    /**
     * False for every XML constructor. The two-argument constructor assigns it after initialize,
     * which is fine because inflating reads no mode.
     */
    private boolean mWhiteMode;

    /**
     * Mode values for setOverlayMode. Any other value matches no case, and the tile is left
     * unchanged.
     */
    public static final int OVERLAY_ADD = 0;
    public static final int OVERLAY_NONE = 1;
    public static final int OVERLAY_PREMIUM = 2;

    private ImageView mImageOverlay;
    private TextView mTextOwner;
    private RoundedImageView mImageFarm;
    private TextView mTextName;

    public CGFarm(Context context, boolean whiteMode) {
        super(context);
        initialize();
        mWhiteMode = whiteMode;
    }



    public CGFarm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public CGFarm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


    public CGFarm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }


    private void initialize() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_farm, this, true);

        initComponents();
    }


    private void initComponents() {
        mImageOverlay = (ImageView) findViewById(R.id.farm_image_overlay);
        mTextOwner = (TextView) findViewById(R.id.farm_text_owner);
        mImageFarm    = (RoundedImageView) findViewById(R.id.farm_image);
        mTextName   = (TextView) findViewById(R.id.farm_text_name);
    }

    /**
     * Each case sets only the properties it lists, and everything else carries over from earlier
     * calls. For example, switching from OVERLAY_ADD to OVERLAY_NONE keeps the owner label hidden
     * and the 40dp overlay padding.
     */
    public void setOverlayMode(@OverlayMode int mode) {
        switch (mode) {
            case OVERLAY_ADD:
                mImageFarm.setBorderColor(Color.WHITE);
                // In white mode the farm image becomes a translucent white fill; otherwise it
                // becomes opaque white.
                mImageFarm.setImageDrawable(mWhiteMode ? new ColorDrawable(getResources().getColor(R.color.color_FFFFFF_alpha_55)) : new ColorDrawable(Color.WHITE));
                mImageOverlay.setImageResource(R.drawable.ic_add_black_24dp);
                mImageOverlay.setColorFilter(mWhiteMode ? getResources().getColor(R.color.color_FFFFFF) : getResources().getColor(R.color.color_9E9E9E));
                // 40dp of padding on every side shrinks the add icon inside the overlay view.
                mImageOverlay.setPadding(MetricUtils.dp(40), MetricUtils.dp(40), MetricUtils.dp(40), MetricUtils.dp(40));
                mTextName.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA));
                mTextName.setTextColor(mWhiteMode ? getResources().getColor(R.color.color_FFFFFF) : getResources().getColor(R.color.color_9E9E9E));
                mTextName.setTypeface(mWhiteMode ? FontManager.getInstance().getRobotoMedium() : FontManager.getInstance().getRobotoRegular());
                mTextName.setAllCaps(mWhiteMode);
                // The size is given in pixels because getDimension already returns pixels.
                mTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWhiteMode ? getResources().getDimension(R.dimen.text_size_14px) : getResources().getDimension(R.dimen.text_size_16px));
                mTextOwner.setVisibility(GONE);
                break;
            case OVERLAY_NONE:
                mImageFarm.setBorderColor(Color.WHITE);
                // A transparent drawable hides the overlay icon while keeping the view in the
                // layout.
                mImageOverlay.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                mTextName.setTextColor(getResources().getColor(R.color.color_313131));
                mTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16px));
                mTextName.setAllCaps(false);
                break;
            case OVERLAY_PREMIUM:
                mImageFarm.setBorderColor(Color.WHITE);
                mImageFarm.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.color_EEEEEE)));

                mImageOverlay.setImageResource(R.drawable.ic_control_ganadero_pro_grey);
                // Premium padding is uneven: 25dp on the left and 20dp on the other sides.
                mImageOverlay.setPadding(MetricUtils.dp(25), MetricUtils.dp(20), MetricUtils.dp(20), MetricUtils.dp(20));
                mTextName.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA));
                mTextName.setTextColor(getResources().getColor(R.color.color_9E9E9E));
                mTextOwner.setVisibility(GONE);
                break;
        }
    }


    public void setFarm(Finca finca) {
        // A null farm leaves the tile exactly as it was.
        if (finca == null)
            return;

        // Plain mode is forced first, so a tile that showed the add or premium icon loses it
        // before the farm data is written over it.
        setOverlayMode(OVERLAY_NONE);


        mTextName.setText(finca.getNombre());
        // Selected: white in white mode, else 0xFF313131. Unselected: 0x77FFFFFF in white mode,
        // which is white at alpha 0x77 = 119/255, about 47%; otherwise 0xFF9E9E9E.
        mTextName.setTextColor(finca.isSelected() ? (mWhiteMode ? Color.WHITE : 0xFF313131) : (mWhiteMode ? 0x77FFFFFF : 0xFF9E9E9E));
        mTextName.setTypeface(finca.isSelected() && mWhiteMode ? FontManager.getInstance().getRobotoMedium() : FontManager.getInstance().getRobotoRegular());
        // The owner label is visible only when the logged-in user's id owns this farm, and hidden
        // otherwise.
        mTextOwner.setVisibility(finca.isUserOwner(LoginUtils.getCurrentUserId()) ? VISIBLE : GONE);
        // Selected farms get a green border (0xFF4FB768). Others get a white one.
        mImageFarm.setBorderColor(finca.isSelected() ? 0xFF4FB768 : 0xFFFFFFFF);

        // The remote photo is used only when the URL is neither null nor empty. Otherwise the
        // fixed placeholder is shown.
        if (finca.getFoto() != null && !finca.getFoto().isEmpty()) {
            PicassoManager.getInstance().loadImgCrop(mImageFarm, finca.getFoto());

        }
        else{
            mImageFarm.setImageResource(R.drawable.ic_farm_placeholder);
        }
    }



    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // getDrawableState lists the state attributes currently active on this view, for example
        // pressed or focused.
        boolean pressed = arrayContains(getDrawableState(), android.R.attr.state_pressed);

        // The name text is not dimmed; only the overlay, image and owner label change.
        if (pressed) {
            mImageOverlay.setAlpha(0.5f);
            mImageFarm.setAlpha(0.5f);
            mTextOwner.setAlpha(0.5f);
        }
        else {
            mImageOverlay.setAlpha(1f);
            mImageFarm.setAlpha(1f);
            mTextOwner.setAlpha(1f);
        }
    }

    /**
     * Linear scan. An empty array returns false.
     */
    private boolean arrayContains(int[] array, int value) {
        for (int i : array) {
            if (i == value)
                return true;
        }

        return false;
    }



    /**
     * Retained only in source, this annotation marks the mode parameter of setOverlayMode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OverlayMode {}

}
