// Stand-in for MPAndroidChart's chart description (see charts.LineChart), which is not drawn.
package com.github.mikephil.charting.components;

public class Description {
    public void setText(String text) {
    }
}
