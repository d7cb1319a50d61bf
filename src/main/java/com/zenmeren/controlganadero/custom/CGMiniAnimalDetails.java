/*
 * A compact animal card: a photo or a sex-colored placeholder, a sex badge, a name, a code with a
 * sold or new suffix, and a breed. XML attributes can remove the breed and sex views. setAnimal
 * fills everything from an Animal. For the photo it tries the remote URL first, then a local file,
 * then the placeholder.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.utils.DrawableUtils;
import com.zenmeren.controlganadero.utils.PicassoManager;

import java.util.concurrent.TimeUnit;

public class CGMiniAnimalDetails extends ConstraintLayout {

    private TextView mTextMaleFemale;
    private ImageView mImageNoPhoto;
    private ImageView mImageAnimal;
    private TextView mTextName;
    private TextView mTextCode;
    private TextView mTextRace;
    private Drawable mBackground;
    /**
     * One transparent drawable, created in initialize, used to clear the photo when the animal has
     * none.
     */
    private ColorDrawable mTransparent;

    public CGMiniAnimalDetails(Context context) {
        super(context);
        initialize();
    }


    /**
     * initialize must run before initAttrs, because the attributes change the visibility of views
     * found there.
     */
    public CGMiniAnimalDetails(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
        initAttrs(attrs);
    }


    public CGMiniAnimalDetails(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(attrs);
    }

    private void initAttrs(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CGMiniAnimalDetails);

        // Indices: 0 = show race, 1 = show male/female
        if (a.hasValue(0)) {
            // false gives GONE, which removes the view from the layout instead of merely hiding
            // it. The default of true is never used, because hasValue is checked first.
            mTextRace.setVisibility(a.getBoolean(0, true)?View.VISIBLE:View.GONE);
        }
        if (a.hasValue(1)) {
            mTextMaleFemale.setVisibility(a.getBoolean(1, true)?View.VISIBLE:View.GONE);
        }


        a.recycle();
    }

    private void initialize() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_cgmini_animal_details, this, true);
        mTransparent = new ColorDrawable(Color.TRANSPARENT);
        initComponents();
    }


    private void initComponents() {
        mTextMaleFemale = (TextView) findViewById(R.id.cgmini_animal_details_text_male_female);
        mImageNoPhoto = (ImageView) findViewById(R.id.cgmini_animal_details_image_no_photo);
        mImageAnimal = (ImageView) findViewById(R.id.cgmini_animal_details_image_animal);
        mTextName = (TextView) findViewById(R.id.cgmini_animal_details_text_name);
        mTextCode = (TextView) findViewById(R.id.cgmini_animal_details_text_code);
        mTextRace = (TextView) findViewById(R.id.cgmini_animal_details_text_race);
    }

    /**
     * Returns a suffix with its own " - " separator, so it can be appended directly, or "" when
     * neither case applies. Sold takes precedence over new. New means the purchase date is less
     * than 24 hours before now.
     */
    public String getAnimalSoldOrNew(Animal animal) {
        if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
            return " - " + I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_VENDIDO);
        }else if (animal.getCompraGanado() != null && animal.getCompraGanado().getFecha() != null){
            long nowTime = System.currentTimeMillis();
            long compraTime = animal.getCompraGanado().getFecha().getTime();

            // Bought 23 h ago gives 82,800,000 ms < 86,400,000 ms, so the animal counts as new.
            // Bought 25 h ago gives "". A purchase date in the future gives a negative difference,
            // which also counts as new.
            if ((nowTime - compraTime) <  TimeUnit.HOURS.toMillis(24) ){
                return " - " + I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_NUEVO);
            }
        }
        return "";
    }


    public void setAnimal(Animal animal) {
        // A null animal leaves the card unchanged.
        if (animal == null)
            return;

        mTextName.setText(animal.getNombre());
        if (StringUtils.isEmpty(animal.getCodigo())){
            // Without a code, a translated placeholder text takes its place, and the sold or new
            // suffix is still appended.
            mTextCode.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_CODIGO) + getAnimalSoldOrNew(animal));
        }
        else{
            mTextCode.setText(animal.getCodigo() + getAnimalSoldOrNew(animal));
        }
        // A missing breed shows an empty text.
        mTextRace.setText(animal.getRaza() == null ? "" : animal.getRaza().getNombre());
        if (StringUtils.isEmpty(animal.getFoto())) {
            if (animal.getFotoLocalPath() != null) {
                try {
                    // decodeFile returns null instead of throwing when the file can't be decoded,
                    // so a bad path clears the image. The catch only logs.
                    Bitmap myBitmap = BitmapFactory.decodeFile(animal.getFotoLocalPath());
                    mImageAnimal.setImageBitmap(myBitmap);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Placeholder path: the photo is cleared, and the no-photo view gets a blue (male)
                // or purple (female) background. That background is set only here, so with a photo
                // the view keeps whatever background it had before.
                mImageAnimal.setImageDrawable(mTransparent);
                if (animal.getMacho()){
                    mTextMaleFemale.setText(String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_MACHO).charAt(0)));
                    // setBackground needs API 16 (Jelly Bean), so older devices use the earlier
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        mImageNoPhoto.setBackground(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_00B4F0), 0, 300));
                    else
                        mImageNoPhoto.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_00B4F0), 0, 300));
                } else {
                    mTextMaleFemale.setText(String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA).charAt(0)));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        mImageNoPhoto.setBackground(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_9C2CAC), 0, 300));
                    else
                        mImageNoPhoto.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_9C2CAC), 0, 300));
                }
            }
        }
        else {
            // PicassoManager loads the URL into the image view, cropped.
            PicassoManager.getInstance().loadImgCrop(mImageAnimal, animal.getFoto());
        }

        // Runs for every animal, so the badge is correct even when a photo was found. On the
        // placeholder path it rewrites the same initial set above.
        if (animal.getMacho()) {
            mTextMaleFemale.setText(String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_MACHO).charAt(0)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                mTextMaleFemale.setBackground(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_00B4F0), 0, 300));
            else
                mTextMaleFemale.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_00B4F0), 0, 300));
        }
        else{
            mTextMaleFemale.setText(String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA).charAt(0)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                mTextMaleFemale.setBackground(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_9C2CAC), 0, 300));
            else
                mTextMaleFemale.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(this.getResources().getColor(R.color.color_9C2CAC), 0, 300));
        }
    }
}
