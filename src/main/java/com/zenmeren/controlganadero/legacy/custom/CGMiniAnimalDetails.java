/*
 * A compact animal card with a photo or a coloured placeholder, a one-letter sex badge, the name,
 * the code with a sold or new suffix, and the race. The constructors inflate the layout and cache
 * its views; the attribute constructors then apply XML flags that show or hide the race and sex
 * badge. setAnimal fills every view from an Animal, using getAnimalSoldOrNew for the code suffix
 * and choosing the photo source in the order remote URL, local file, then placeholder.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.utils.DrawableUtils;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;

import java.util.concurrent.TimeUnit;

/**
 * Constraint Layout to represent an animal. Small view with photo, sex, name and code.
 * Race is optional.
 */

public class CGMiniAnimalDetails extends ConstraintLayout {

    private Drawable mBackground;
    private TextView mTextMaleFemale;
    private ImageView mImageNoPhoto;
    private ImageView mImageAnimal;
    private TextView mTextName;
    private TextView mTextCode;
    private TextView mTextRace;

    /**
     * One transparent drawable, reused to clear the photo when an animal has none.
     */
    private ColorDrawable mTransparent;

    public CGMiniAnimalDetails(Context context) {
        super(context);
        initialize();
    }

    public CGMiniAnimalDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
        // initAttrs must follow initialize because it changes the visibility of views looked up
        // there.
        initAttrs(attrs);
    }

    public CGMiniAnimalDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(attrs);
    }

    /**
     * Attributes are read by index; an absent attribute leaves the layout's visibility, and
     * because hasValue is checked first the default of true is never used.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CGMiniAnimalDetails);

        // 0: show race, 1: show male/female
        if (a.hasValue(0)) {
            mTextRace.setVisibility(a.getBoolean(0, true)
                    ? VISIBLE : GONE);
        }

        if (a.hasValue(1)) {
            mTextMaleFemale.setVisibility(a.getBoolean(1,
                    true) ? VISIBLE : GONE);
        }
        a.recycle();
    }

    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cgmini_animal_details, this, true);
        mTransparent = new ColorDrawable(Color.TRANSPARENT);
        initComponents();
    }

    private void initComponents() {
        mTextMaleFemale = findViewById(R.id.cgmini_animal_details_text_male_female);
        mImageNoPhoto = findViewById(R.id.cgmini_animal_details_image_no_photo);
        mImageAnimal = findViewById(R.id.cgmini_animal_details_image_animal);
        mTextName = findViewById(R.id.cgmini_animal_details_text_name);
        mTextCode = findViewById(R.id.cgmini_animal_details_text_code);
        mTextRace = findViewById(R.id.cgmini_animal_details_text_race);
    }

    /**
     * Sold wins over new. New means the purchase date is less than 24 hours ago, e.g. bought 23h
     * ago gives 82,800,000 ms < 86,400,000 ms, while exactly 24h does not; a future date gives a
     * negative difference and also counts as new. Returns an empty string otherwise, so callers
     * can always append it.
     */
    public String getAnimalSoldOrNew(Animal animal) {
        if (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) {
            return " - " +
                    I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_VENDIDO);
        } else if (animal.getCompraGanado() != null &&
                animal.getCompraGanado().getFecha() != null
                && System.currentTimeMillis() - animal.getCompraGanado().getFecha().getTime() <
                TimeUnit.HOURS.toMillis(24)) {
            return " - " + I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_NUEVO);
        } else {
            return "";
        }
    }

    public void setAnimal(Animal animal) {
        // A null animal leaves the previous content on screen.
        if (animal == null) {
            return;
        }

        mTextName.setText(animal.getNombre());
        // A missing code is replaced by a translated "no code" text, and the suffix is still
        // appended.
        if (StringUtils.isEmpty(animal.getCodigo()))
            mTextCode.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_CODIGO) + getAnimalSoldOrNew(animal));
        else mTextCode.setText(animal.getCodigo() + getAnimalSoldOrNew(animal));
        mTextRace.setText(animal.getRaza() == null ? "" : animal.getRaza().getNombre());

        // Photo priority: remote URL, then local file path, then the coloured placeholder.
        if (!StringUtils.isEmpty(animal.getFoto())) {
            PicassoManager.getInstance().loadImgCrop(mImageAnimal, animal.getFoto());
        } else if (animal.getFotoLocalPath() != null) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // image empty; any exception is printed so binding still finishes.
            try {
                mImageAnimal.setImageBitmap(BitmapFactory.decodeFile(animal.getFotoLocalPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Placeholder branch: clears the photo and colours the no-photo background blue for
            // males and purple for females.
            mImageAnimal.setImageDrawable(mTransparent);
            if (animal.getMacho()) {
                // Uses the first character of the translated word; an empty translation would
                // throw here.
                mTextMaleFemale.setText(
                        String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_MACHO).charAt(0)));

                // setBackground exists only from API 16 (Jelly Bean); older devices use the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mImageNoPhoto.setBackground(
                            DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_00B4F0),
                                    0, 300));
                } else {
                    mImageNoPhoto.setBackgroundDrawable(
                            DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_00B4F0),
                                    0, 300));
                }
            } else {
                mTextMaleFemale.setText(
                        String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA).charAt(0)));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mImageNoPhoto.setBackground(
                            DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9C2CAC),
                                    0, 300));
                } else {
                    mImageNoPhoto.setBackgroundDrawable(
                            DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9C2CAC),
                                    0, 300));
                }
            }
        }

        // The sex badge is set whatever the photo source, so its letter and colour are correct
        // even when a photo was loaded.
        if (animal.getMacho()) {
            mTextMaleFemale.setText(
                    String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_MACHO).charAt(0)));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mTextMaleFemale.setBackground(
                        DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_00B4F0),
                                0, 300));
            } else {
                mTextMaleFemale.setBackgroundDrawable(
                        DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_00B4F0),
                                0, 300));
            }
        } else {
            mTextMaleFemale.setText(
                    String.valueOf(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA).charAt(0)));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mTextMaleFemale.setBackground(
                        DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9C2CAC),
                                0, 300));
            } else {
                mTextMaleFemale.setBackgroundDrawable(
                        DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9C2CAC),
                                0, 300));
            }
        }
    }
}
