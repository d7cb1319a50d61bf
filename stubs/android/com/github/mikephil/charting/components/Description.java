// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served here): the chart's
// description, which the app only switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
