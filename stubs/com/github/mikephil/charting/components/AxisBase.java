// Stand-in for MPAndroidChart's axis base (see charts.LineChart).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Only the value formatter is kept; every other axis setter is ignored in this stub.
 */
public class AxisBase {
    private ValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
    }

    public void setGranularity(float granularity) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
