/*
 * Builds color selectors, shape selectors and tinted drawables for Android views, and recolors
 * edit texts, rating bars, progress bars and bitmaps in place. The selector builders derive
 * translucent variants of a base color through generateAlphaColor and map them to pressed, focused
 * or normal states. The shape selectors pair generateShape with generateSelectorFromDrawables. The
 * tint methods mutate or replace the drawables a view already holds, so they act only on what is
 * passed in and keep no state of their own.
 */
package com.zenmeren.controlganadero.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Field;

public class DrawableUtils {

    /**
     * Pressed and focused text take the color at alpha 60 of 255. Every other state falls through
     * to the empty state set, which matches anything, so that set must stay last.
     */
    public static ColorStateList buildSelectorToTextView(int primaryColor) {
        // Transparency for a color.
        int alpha = generateAlphaColor(primaryColor, 60);

        // Possible states.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_pressed}, // pressed.
                new int[] {android.R.attr.state_focused}, // focused.
                new int[] {} // default.
        };

        // State colors.
        int[] colors = new int[] {alpha, alpha, primaryColor};

        return new ColorStateList(states, colors);
    }


    /**
     * Fills the pressed shape with the color at alpha 150 and the normal shape with the color
     * itself; both shapes share a border of the color at alpha 60.
     */
    public static Drawable buildSelectorShapeFromColors(int primaryColor, int strokeWidth, int radius) {

        // Stroke color for both states.
        int strokeAlpha = generateAlphaColor(primaryColor, 60);

        // Pressed.
        int alpha = generateAlphaColor(primaryColor, 150);

        Drawable pressedDrawable = generateShape(alpha, strokeAlpha, strokeWidth, radius);

        // Normal.
        Drawable normalDrawable = generateShape(primaryColor, strokeAlpha, strokeWidth, radius);

        return generateSelectorFromDrawables(pressedDrawable, normalDrawable);

    }

    /**
     * Same as the overload above, but the border keeps the caller's stroke color in both states.
     */
    public static Drawable buildSelectorShapeFromColors(int primaryColor, int strokeColor, int strokeWidth, int radius) {
        // Pressed.
        int alpha = generateAlphaColor(primaryColor, 150);

        Drawable pressedDrawable = generateShape(alpha, strokeColor, strokeWidth, radius);

        // Normal.
        Drawable normalDrawable = generateShape(primaryColor, strokeColor, strokeWidth, radius);

        return generateSelectorFromDrawables(pressedDrawable, normalDrawable);

    }

    private static Drawable generateShape(int primaryColor, int strokeColor, int strokeWidth, int radius)
    {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BOTTOM_TOP;

        // Two equal colors make the gradient draw as a solid fill, so the orientation has no
        // visible effect; the radius applies to all four corners.
        GradientDrawable shapeDrawable = new GradientDrawable(orientation, new int[]{ primaryColor, primaryColor });  // Solid gradient.
        shapeDrawable.setStroke(strokeWidth, strokeColor); // Set border width & color.
        shapeDrawable.setCornerRadius(radius); // Border corners radius.

        return shapeDrawable;
    }

    /**
     * A StateListDrawable uses the first entry whose states match. Any state set that fails the
     * normal entry is focused, pressed, selected or disabled, so one of the four later entries
     * always matches and shows the pressed drawable.
     */
    private static Drawable generateSelectorFromDrawables(Drawable pressedDrawable, Drawable normalDrawable) {
        StateListDrawable drawable = new StateListDrawable();

        // Normal state: not focused, pressed or selected, and enabled.
        drawable.addState(new int[]{-android.R.attr.state_focused,-android.R.attr.state_pressed,-android.R.attr.state_selected, android.R.attr.state_enabled}, normalDrawable);

        // Set the state Drawables (pressed/normal states).
        drawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
        drawable.addState(new int[] {android.R.attr.state_focused}, pressedDrawable);
        drawable.addState(new int[] {android.R.attr.state_selected}, pressedDrawable);
        drawable.addState(new int[] {-android.R.attr.state_enabled}, pressedDrawable);

        return drawable;
    }

    /**
     * Keeps the RGB channels and replaces the alpha byte, which ranges from 0 to 255. Example:
     * 0xFF336699 with alpha 150 gives 0x96336699.
     */
    public static int generateAlphaColor(int color, int alpha) {
        return Color.argb(alpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Reads TextView's private cursor resource id and its editor object through reflection, then
     * installs two copies of that drawable filtered to the color. Any failure, such as a field
     * missing on the running platform, is swallowed and the cursor keeps its look.
     */
    public static void setCursorDrawableColor(EditText editText, int color) {
        try
        {
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            // Both drawables are loaded from the cursor resource and filtered with SRC_IN, which
            // keeps each pixel's alpha and paints it in the color.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[1] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        }

        catch (Throwable ignored) {}
    }


    /**
     * Tints the background with the defocused color at once, then swaps between the two colors on
     * each focus change. The new listener replaces any focus listener set earlier on the view.
     */
    public static void tintFocusedModeEditText(final EditText editText, final int color, final int colorDefocused) {
        editText.getBackground().setColorFilter(colorDefocused, PorterDuff.Mode.SRC_ATOP);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
                else {
                    editText.getBackground().setColorFilter(colorDefocused, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        setCursorDrawableColor(editText, color);
    }

    /**
     * Assumes the progress drawable is a LayerDrawable with at least three layers; otherwise the
     * cast or getDrawable throws. Layers 2 and 1 get the main color, and layer 0 gets the default
     * color.
     */
    public static void tintRatingBar(RatingBar ratingBar, int color, int colorDefecto) {
        LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();

        Drawable mostSignificantDrawable = layerDrawable.getDrawable(2);
        mostSignificantDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        Drawable secondSignificantDrawable = layerDrawable.getDrawable(1);
        secondSignificantDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        Drawable backgroundDrawable = layerDrawable.getDrawable(0);
        backgroundDrawable.setColorFilter(colorDefecto, PorterDuff.Mode.SRC_ATOP);
    }

    public static void tintBackground(View v, int namedDrawable) {
        // The view's background must be a GradientDrawable. mutate gives it its own state, so
        // other views built from the same resource keep their color; the int is applied as a
        // color.
        GradientDrawable background = (GradientDrawable) v.getBackground();
        background.mutate();

        background.setColor(namedDrawable);
    }

    /**
     * Replaces the progress drawable with three rounded rectangles in a LayerDrawable. The
     * background is drawn in colorCurrent, the secondary progress in colorFocused at alpha 120,
     * and the primary progress in colorFocused.
     */
    public static void tintProgressBar(ProgressBar progressBar, int colorFocused, int colorCurrent) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

        // ProgressBar background.
        GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorCurrent, colorCurrent});
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        float radius = 10;

        backgroundDrawable.setCornerRadius(radius);
        // A ClipDrawable shows a share of its width set by its level, from 0 to 10000. The
        // background is fixed at 10000, so it is always drawn whole.
        ClipDrawable background = new ClipDrawable(backgroundDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        background.setLevel(10000);

        // Secondary drawable.
        int alphaColor = DrawableUtils.generateAlphaColor(colorFocused, 120);
        GradientDrawable secondaryDrawable = new GradientDrawable(orientation, new int[]{alphaColor, alphaColor});
        secondaryDrawable.setShape(GradientDrawable.RECTANGLE);
        secondaryDrawable.setCornerRadius(radius);
        ClipDrawable secondary = new ClipDrawable(secondaryDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // Primary drawable.
        GradientDrawable primaryDrawable = new GradientDrawable(orientation, new int[]{colorFocused, colorFocused});
        primaryDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryDrawable.setCornerRadius(radius);
        ClipDrawable primary = new ClipDrawable(primaryDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // Building layers.
        Drawable[] progressDrawables = new Drawable[3];
        progressDrawables[0] = background;                    // Background.
        progressDrawables[1] = secondary;   // Secondary (aux progress bar).
        progressDrawables[2] = primary;   // Primary progress.

        LayerDrawable progressDrawablesLayers = new LayerDrawable(progressDrawables);
        // The ids tell ProgressBar which layer to clip by its progress and which by its secondary
        // progress. The secondary and primary levels are left for it to set.
        progressDrawablesLayers.setId(0, android.R.id.background);
        progressDrawablesLayers.setId(1, android.R.id.secondaryProgress);
        progressDrawablesLayers.setId(2, android.R.id.progress);

        // Asignación de estilo.
        Rect bounds = progressBar.getProgressDrawable().getBounds();
        progressBar.setProgressDrawable(progressDrawablesLayers);

        // Restauramos los límites anteriores.
        progressBar.getProgressDrawable().setBounds(bounds);
        progressBar.invalidate();
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // A null drawable is ignored. mutate comes first so the tint does not spread to other
        // drawables that share the same state.
        if (drawable == null) {
            return;
        }

        drawable.mutate();

        // Drawable.setTint exists from API 21; earlier versions go through a DrawableCompat
        // wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(color);

        } else {
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
        }
    }

    /**
     * The tint is drawn on a mutable full-size copy of the source. The filter multiplies RGB by
     * zero and adds tintColor, so every pixel takes the tint's RGB and keeps its own alpha.
     */
    public static void tintBitmap(Bitmap originalBitmap, ImageView imageView, int tintColor) {
        // A Canvas needs a mutable bitmap and the source may not be one, so the work is done on an
        // ARGB_8888 copy and the source is left untouched.
        Bitmap workingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint colorFilterPaint = new Paint();
        LightingColorFilter colorFilter = new LightingColorFilter(0xFF000000, tintColor);
        colorFilterPaint.setColorFilter(colorFilter);

        imageView.setImageBitmap(workingBitmap);
        Canvas canvasToColorize = new Canvas(workingBitmap);
        canvasToColorize.drawBitmap(workingBitmap, 0, 0, colorFilterPaint);
    }

    /**
     * When not pressed the selector shows the base color, and when pressed it shows the base color
     * at alpha 150; the first matching state set wins.
     */
    public static ColorStateList buildColorSelector(int baseColor) {
        int alpha = generateAlphaColor(baseColor, 150);

        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_pressed }, // not pressed
                new int[] { android.R.attr.state_pressed }, // pressed
        };

        int[] colors = new int[] {
                baseColor,
                alpha
        };

        return new ColorStateList(states, colors);
    }
}
