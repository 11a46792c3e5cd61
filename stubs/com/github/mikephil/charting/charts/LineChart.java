// Stand-in for the MPAndroidChart line chart (not served; a renderer): a view that holds the data,
// axes, legend and description and draws each data set as a plain polyline; style settings are taken, not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps the axes, legend, description and data, but onDraw draws only one straight polyline per
 * data set, with no axes, grid, labels or legend, unlike the library.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * This setter and the drag, touch and animate methods below do nothing in this stub.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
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

    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        // Both scales run from zero to the largest value, never below 1, so max x 4 on a 400-pixel
        // width puts x=2 at 200.
        float maxX = 1, maxY = 1;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            List<Entry> entries = set.getEntries();
            for (int i = 1; i < entries.size(); i++) {
                canvas.drawLine(x(entries.get(i - 1), maxX), y(entries.get(i - 1), maxY),
                        x(entries.get(i), maxX), y(entries.get(i), maxY), paint);
            }
        }
    }

    private float x(Entry e, float maxX) {
        return e.getX() / maxX * getWidth();
    }

    private float y(Entry e, float maxY) {
        return getHeight() - e.getY() / maxY * getHeight();
    }
}
