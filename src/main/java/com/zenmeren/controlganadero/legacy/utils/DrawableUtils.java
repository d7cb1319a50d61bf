/*
 * Builds and applies Android drawables and color lists to tint views at runtime.
 * generateAlphaColor is the shared core: it keeps a color's RGB and sets a new alpha. The selector
 * builders use it to derive semi-transparent pressed, focused or selected variants from one base
 * color. The tint helpers change existing views in place: EditText backgrounds and cursors, rating
 * stars, GradientDrawable backgrounds, progress bars, drawables and bitmaps. No method keeps state
 * between calls.
 */
package com.zenmeren.controlganadero.legacy.utils;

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

	public static ColorStateList buildSelectorToTextView(int pressedColor) {
		// Pressed and focused use the color at alpha 60 of 255, so 0xFF3366CC becomes 0x3C3366CC.
		// The empty state set comes last, matches anything else and gives the full color; order
		// matters because the first matching set wins.
		int alfaColor = DrawableUtils.generateAlphaColor(pressedColor, 60);
		int[][] states = new int[][] { new int[] {android.R.attr.state_pressed}, new int[] {android.R.attr.state_focused}, new int[] {} };
		int[] colors = new int[] {alfaColor, alfaColor, pressedColor };
		return new ColorStateList(states, colors);
	}

	public static Drawable buildSelectorShapeFromColors(int colorID, int border, int cornerRadius) {
		int alfaColor = DrawableUtils.generateAlphaColor(colorID, 60);
		// The highlighted shape is filled with the color at alpha 150 and the normal shape with
		// the full color; both are stroked with the alpha-60 variant.
		return generateSelectorFromDrawables(generateShape(generateAlphaColor(colorID, 150), alfaColor, border, cornerRadius), generateShape(colorID, alfaColor, border, cornerRadius));
	}

	public static Drawable buildSelectorShapeFromColors(int colorID, int strokeColor, int border, int cornerRadius) {
		// Same two shapes, but the caller chooses one stroke color for both.
		return generateSelectorFromDrawables(generateShape(generateAlphaColor(colorID, 150), strokeColor, border, cornerRadius), generateShape(colorID, strokeColor, border, cornerRadius));
	}

	private static Drawable generateShape(int colorID, int strokeColor, int border, int cornerRadius) {
		// Two equal gradient stops give a solid fill; the border width and the corner radius are
		// both in pixels.
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
				new int[]{colorID, colorID});
		gradientDrawable.setStroke(border, strokeColor);
		gradientDrawable.setCornerRadius(cornerRadius);
		return gradientDrawable;
	}

	private static Drawable generateSelectorFromDrawables(Drawable selectedDrawable, Drawable normalDrawable) {
		StateListDrawable selector = new StateListDrawable();
		// StateListDrawable uses the first entry whose states all match. The normal drawable
		// therefore applies only when the view is enabled and is neither focused, pressed nor
		// selected. Every other combination, including disabled, falls to one of the entries
		// below, and they all use the highlighted drawable.
		selector.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed, -android.R.attr.state_selected, android.R.attr.state_enabled}, normalDrawable);
		selector.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
		selector.addState(new int[]{android.R.attr.state_focused}, selectedDrawable);
		selector.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
		selector.addState(new int[]{-android.R.attr.state_enabled}, selectedDrawable);
		return selector;
	}

	public static int generateAlphaColor(int colorID, int alpha) {
		// The input color's own alpha is discarded and alpha should be 0 to 255; for example,
		// (0x80FF0000, 60) gives 0x3CFF0000.
		return Color.argb(alpha, Color.red(colorID), Color.green(colorID), Color.blue(colorID));
	}

	public static void setCursorDrawableColor(EditText editText, int color) {
		try {
			// Reads TextView's private cursor resource id and the Editor's cursor array by
			// reflection. If a field is missing or inaccessible on the running Android version,
			// the Throwable is dropped and the cursor keeps its default look.
			Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			fCursorDrawableRes.setAccessible(true);
			int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);

			Field fEditor = TextView.class.getDeclaredField("mEditor");
			fEditor.setAccessible(true);
			Object editor = fEditor.get(editText);
			Class<?> clazz = editor.getClass();
			Field fCursorDrawable = clazz.getDeclaredField("mCursorDrawable");
			fCursorDrawable.setAccessible(true);
			// Fills the two-slot array the Editor holds with two copies, each tinted with SRC_IN
			// so the cursor keeps its shape and takes the given color.
			Drawable[] drawables = new Drawable[2];
			drawables[0] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
			drawables[1] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);

			drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);

			fCursorDrawable.set(editor, drawables);
		} catch (Throwable ignored) {}
	}

	public static void tintFocusedModeEditText(final EditText editText, final int colorFocused, final int colorDefocused) {
		// The unfocused tint is applied at once so the look is right before any focus change. The
		// listener replaces any focus listener set earlier on this EditText.
		editText.getBackground().setColorFilter(colorDefocused, PorterDuff.Mode.SRC_ATOP);
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editText.getBackground().setColorFilter(colorFocused, PorterDuff.Mode.SRC_ATOP);
				} else {
					editText.getBackground().setColorFilter(colorDefocused, PorterDuff.Mode.SRC_ATOP);
				}
			}
		});
		// The cursor always takes the focused color, because it is drawn only while the field has
		// focus.
		setCursorDrawableColor(editText, colorFocused);
	}

	public static void tintRatingBar(RatingBar ratingBar, int colorSelected, int colorUndefined) {
		// Expects a LayerDrawable with at least three layers, or the cast or getDrawable throws.
		// Layers 1 and 2 get the selected color and layer 0 the other color.
		LayerDrawable ratingStars = (LayerDrawable) ratingBar.getProgressDrawable();
		ratingStars.getDrawable(2).setColorFilter(colorSelected, PorterDuff.Mode.SRC_ATOP);
		ratingStars.getDrawable(1).setColorFilter(colorSelected, PorterDuff.Mode.SRC_ATOP);
		ratingStars.getDrawable(0).setColorFilter(colorUndefined, PorterDuff.Mode.SRC_ATOP);
	}

	public static void tintBackground(View v, int color) {
		GradientDrawable bgShape = (GradientDrawable) v.getBackground();
		// mutate() keeps the new color from reaching other views that share this drawable's state.
		// A background that is not a GradientDrawable makes the cast throw.
		bgShape.mutate();
		bgShape.setColor(color);
	}

	public static void tintProgressBar(ProgressBar progressBar, int color, int colorBg) {
		// Progress's background
		GradientDrawable bgShape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[]{colorBg, colorBg});
		bgShape.setShape(GradientDrawable.RECTANGLE);
		// A radius of 10 pixels is shared by all three layers.
		int cornerRadius = 10;
		bgShape.setCornerRadius(cornerRadius);

		ClipDrawable bgShapeBox = new ClipDrawable(bgShape, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		// Level 10000 is the ClipDrawable maximum, so the background always draws in full. The
		// other two clips start at level 0, and the ProgressBar resizes them from its progress
		// values.
		bgShapeBox.setLevel(10000);

		// Secondary progress
		int secondaryColor = generateAlphaColor(color, 120);
		GradientDrawable shapeSecondary = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[]{secondaryColor, secondaryColor});
		shapeSecondary.setShape(GradientDrawable.RECTANGLE);
		shapeSecondary.setCornerRadius(cornerRadius);

		ClipDrawable secondBox = new ClipDrawable(shapeSecondary, Gravity.LEFT, ClipDrawable.HORIZONTAL);

		// Progress
		GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[]{color, color});
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadius(cornerRadius);
		ClipDrawable progressBox = new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL);


		Drawable[] progressDrawableLayers = new Drawable[3];
		progressDrawableLayers[0] = bgShapeBox;
		progressDrawableLayers[1] = secondBox;
		progressDrawableLayers[2] = progressBox;
		LayerDrawable layerdrawable = new LayerDrawable(progressDrawableLayers);
		// These ids let ProgressBar find the background, secondary and primary layers so it can
		// set their levels.
		layerdrawable.setId(0, android.R.id.background);
		layerdrawable.setId(1, android.R.id.secondaryProgress);
		layerdrawable.setId(2, android.R.id.progress);

		// The old drawable's bounds are read before it is replaced and copied to the new one, so
		// the new drawable draws at the same size before the next layout.
		Rect bounds = progressBar.getProgressDrawable().getBounds();
		progressBar.setProgressDrawable(layerdrawable);
		progressBar.getProgressDrawable().setBounds(bounds);
		progressBar.invalidate();
	}

    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable == null) return;
        drawable.mutate();
        
        // setTint exists from Lollipop on; older versions go through a DrawableCompat wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(color);
        } else {
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrappedDrawable, color);
        }
    }
    
    public static void tintBitmap(Bitmap src, ImageView imgv, int color) {
        // Works on a mutable ARGB_8888 copy, so src is left unchanged.
        Bitmap srcBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint grayPaint = new Paint();
        // Multiplying RGB by zero and then adding the color turns every pixel's RGB into that
        // color while keeping the pixel's alpha. For example, any opaque pixel becomes opaque
        // green for 0x00FF00.
        LightingColorFilter filter = new LightingColorFilter(0xFF000000, color);
        grayPaint.setColorFilter(filter);

        imgv.setImageBitmap(srcBitmap);
        Canvas grayCanvas = new Canvas(srcBitmap);
        // The ImageView already holds this same bitmap object, so it shows the tinted pixels when
        // it next redraws.
        grayCanvas.drawBitmap(srcBitmap, 0, 0, grayPaint);
    }

	/** Generate a color selector with pressed state in a semi-transparent color */
	public static ColorStateList buildColorSelector(int colorID) {
		// For example, 0xFF3366CC gives 0x963366CC when pressed. The two state sets cover every
		// case, so their order does not change the result.
		int colorBackground = DrawableUtils.generateAlphaColor(colorID, 150);
		
		int[][] states = new int[][] {
		        new int[] { -android.R.attr.state_pressed},
		        new int[] { android.R.attr.state_pressed},
		};
		int[] colors = new int[] {
				colorID,
				colorBackground
		};
		return new ColorStateList(states, colors);
		
	}

}
