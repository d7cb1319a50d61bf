// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting, not served here): the data a LineChart
// shows (one data set, as the app builds it) and its value ranges.
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : dataSet.getEntries()) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : dataSet.getEntries()) max = Math.max(max, e.getX());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : dataSet.getEntries()) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : dataSet.getEntries()) max = Math.max(max, e.getY());
        return max;
    }
}
