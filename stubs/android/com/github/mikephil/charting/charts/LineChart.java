// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served here): a View that draws its
// LineData as a line (straight or cubic), its X axis and left/right Y axes, the legend, and the marker of the
// entry the user taps, plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws only the single data set from getDataSet and reacts to nothing but a tap, unlike
 * MPAndroidChart's LineChart, which takes several data sets and by default also drags and zooms.
 */
public class LineChart extends View {

    /**
     * Kept only for its settings and never drawn here, whereas MPAndroidChart draws the
     * description text in the chart's lower right corner when it is enabled.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private MarkerView marker;
    private LineData data;
    private Highlight highlight;
    // Value ranges of the plot, set by each draw.
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Replaces the data; any highlight of the old data is dropped. */
    public void setData(LineData data) {
        this.data = data;
        this.highlight = null;
    }

    /** Highlights the first of the given entries (none for null or empty) and redraws. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept and marked, unlike MPAndroidChart, which keeps every
        // highlight passed in.
        highlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** A tap highlights the entry nearest to it on the X axis. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSet().getEntries().isEmpty())
            return super.onTouchEvent(event);
        // Tapping the entry that is already highlighted highlights it again here; in
        // MPAndroidChart a second tap on the same entry clears the highlight.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            computeRanges();
            layoutContent(data.getDataSet());
            Entry nearest = null;
            for (Entry e : data.getDataSet().getEntries())
                if (nearest == null || Math.abs(pixelX(e.getX()) - event.getX()) < Math.abs(pixelX(nearest.getX()) - event.getX()))
                    nearest = e;
            highlightValues(new Highlight[]{new Highlight(nearest.getX(), nearest.getY(), 0)});
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty())
            return;
        LineDataSet set = data.getDataSet();
        computeRanges();
        layoutContent(set);
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawLine(canvas, set);
        drawValues(canvas, set);
        drawLegend(canvas, set);
        drawMarker(canvas, set);
    }

    private void computeRanges() {
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax == xMin) { xMin -= 1f; xMax += 1f; }
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float space = Math.max((dataMax - dataMin) * 0.1f, 1f);
        // The right axis is drawn over this same range and only the left axis's minimum is read,
        // whereas MPAndroidChart gives each Y axis its own range and settings.
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? dataMin - space : axisLeft.getAxisMinimum();
        yMax = Math.max(dataMax + space, yMin + 1f);
    }

    // Leaves room around the plot for the Y labels, the X labels, the legend and the values over the points.
    private void layoutContent(LineDataSet set) {
        float left = getPaddingLeft() + yLabelsWidth(axisLeft);
        float right = getWidth() - getPaddingRight() - yLabelsWidth(axisRight);
        float top = getPaddingTop() + Math.max(axisLeft.getTextSize(), xAxis.getTextSize());
        float bottom = getHeight() - getPaddingBottom();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) top += xAxis.getTextSize() * 1.5f;
            else bottom -= xAxis.getTextSize() * 1.5f;
        }
        if (legendShown(set)) bottom -= legend.getTextSize() * 1.5f;
        viewPortHandler.getContentRect().set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        textPaint(axis);
        float width = Math.max(paint.measureText(axis.getFormattedLabel(yMin)), paint.measureText(axis.getFormattedLabel(yMax)));
        return width + 8f * density;
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / xAxis.getLabelCount());
        for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            float x = pixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint(Color.LTGRAY, 1f);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                textPaint(xAxis);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(v), x, bottom ? axisY + xAxis.getTextSize() * 1.2f : axisY - xAxis.getTextSize() * 0.4f, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint(xAxis.getAxisLineColor(), 1f);
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        float axisX = left ? content.left : content.right;
        int count = axis.getLabelCount();
        float step = (yMax - yMin) / (count - 1);
        if (!axis.isForceLabelsEnabled()) step = Math.max(step, axis.getGranularity());
        for (float v = yMin; v <= yMax + step / 1000f; v += step) {
            float y = pixelY(v);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint(Color.LTGRAY, 1f);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textPaint(axis);
                paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getFormattedLabel(v), left ? axisX - 4f * density : axisX + 4f * density, y + axis.getTextSize() / 3f, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            linePaint(Color.GRAY, 1f);
            canvas.drawLine(content.left, pixelY(0f), content.right, pixelY(0f), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint(axis.getAxisLineColor(), 1f);
            canvas.drawLine(axisX, content.top, axisX, content.bottom, paint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        Path path = new Path();
        path.moveTo(pixelX(entries.get(0).getX()), pixelY(entries.get(0).getY()));
        for (int i = 1; i < entries.size(); i++) {
            float x = pixelX(entries.get(i).getX()), y = pixelY(entries.get(i).getY());
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the slope through the neighbours of each end (intensity 0.2).
                Entry prevPrev = entries.get(Math.max(i - 2, 0)), prev = entries.get(i - 1);
                Entry next = entries.get(Math.min(i + 1, entries.size() - 1));
                float c1x = pixelX(prev.getX()) + (x - pixelX(prevPrev.getX())) * 0.2f;
                float c1y = pixelY(prev.getY()) + (y - pixelY(prevPrev.getY())) * 0.2f;
                float c2x = x - (pixelX(next.getX()) - pixelX(prev.getX())) * 0.2f;
                float c2y = y - (pixelY(next.getY()) - pixelY(prev.getY())) * 0.2f;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            RectF content = viewPortHandler.getContentRect();
            Path fill = new Path(path);
            fill.lineTo(pixelX(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(pixelX(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        linePaint(set.getColor(), set.getLineWidth() * density);
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                paint.setColor(set.getColor());
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), 4f * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), 2f * density, paint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas, LineDataSet set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(9f * density);
        paint.setTypeface(null);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            String text = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(e.getY(), e, 0, viewPortHandler) : axisLeft.getFormattedLabel(e.getY());
            canvas.drawText(text, pixelX(e.getX()), pixelY(e.getY()) - 6f * density, paint);
        }
    }

    private boolean legendShown(LineDataSet set) {
        return legend.isEnabled() && set.getLabel() != null && !set.getLabel().isEmpty();
    }

    private void drawLegend(Canvas canvas, LineDataSet set) {
        if (!legendShown(set)) return;
        float size = legend.getTextSize();
        float y = getHeight() - getPaddingBottom() - size * 0.3f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        canvas.drawRect(getPaddingLeft(), y - size * 0.8f, getPaddingLeft() + size * 0.8f, y, paint);
        textPaint(legend);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(set.getLabel(), getPaddingLeft() + size * 1.2f, y, paint);
    }

    private void drawMarker(Canvas canvas, LineDataSet set) {
        if (highlight == null || marker == null) return;
        for (Entry e : set.getEntries()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, pixelX(e.getX()), pixelY(e.getY()));
                return;
            }
        }
    }

    private float pixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float pixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void linePaint(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    private void textPaint(ComponentBase component) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(component.getTextColor());
        paint.setTextSize(component.getTextSize());
        paint.setTypeface(component.getTypeface());
    }
}
