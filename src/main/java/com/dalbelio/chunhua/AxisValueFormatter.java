package com.dalbelio.chunhua;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Labels the chart's x axis: index i shows labels.get(i), and a value off the list shows nothing.
 */
public class AxisValueFormatter extends ValueFormatter {
    private final List<String> labels;

    public AxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
