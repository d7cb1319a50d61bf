// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served here): when enabled, the
// chart draws each data set's colour and label under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
