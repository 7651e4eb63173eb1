/*
 * A custom view that draws up to two curves: the blue one always, and the red real-time one only
 * after setShowRealData(true). setDailyList keeps the four lists by reference and redraws.
 * showEmpty clears them, leaving only the base line and the two axis labels. setCUnitMode and
 * setShowRealData do not redraw, so they take effect at the next draw.
 */
package com.rennotec.hardsport.ui.homepage.tiwen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.rennotec.hardsport.utils.Utils;

import java.util.List;

/** A day's temperature curves: minutes 0..1440 across, 32..42 °C (or the same in °F) up. */
public class WenduDetailLineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showRealData;
    private boolean cUnit = true;
    private List<Float> realValues, values;
    private List<Integer> realPos, pos;

    public WenduDetailLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setShowRealData(boolean showRealData) {
        this.showRealData = showRealData;
    }

    public void setCUnitMode(boolean cUnit) {
        this.cUnit = cUnit;
    }

    public void setDailyList(List<Float> realValues, List<Integer> realPos, List<Float> values, List<Integer> pos) {
        this.realValues = realValues;
        this.realPos = realPos;
        this.values = values;
        this.pos = pos;
        invalidate();
    }

    public void showEmpty() {
        setDailyList(null, null, null, null);
    }

    private float unit(float c) {
        return cUnit ? c : Utils.getFWeatherByCUnit(c);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
        String u = cUnit ? "℃" : "℉";
        // The labels show the two ends of the range in the chosen unit, rounded to whole degrees.
        canvas.drawText(Math.round(unit(42)) + u, 0, paint.getTextSize(), paint);
        canvas.drawText(Math.round(unit(32)) + u, 0, getHeight() - 4, paint);
        if (showRealData)
            drawCurve(canvas, realValues, realPos, Color.RED);
        drawCurve(canvas, values, pos, Color.BLUE);
    }

    private void drawCurve(Canvas canvas, List<Float> v, List<Integer> p, int color) {
        if (v == null || v.isEmpty()) return;
        // The bounds are converted too, so the range and each value share one unit.
        float lo = unit(32), hi = unit(42);
        Path path = new Path();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // p must have at least as many entries as v, since index i pairs them.
        for (int i = 0; i < v.size(); i++) {
            // Values are clamped after conversion, so 45 °C is drawn on the top edge.
            float t = Math.max(lo, Math.min(hi, unit(v.get(i))));
            // x maps the minute of the day onto the width: minute 720 on a 1000 px view gives x
            // 500. y is 0 at hi and the full height at lo: 37 °C on 400 px gives 400 * (42 - 37) /
            // 10 = 200.
            float x = getWidth() * p.get(i) / 1440f, y = getHeight() * (hi - t) / (hi - lo);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
            canvas.drawCircle(x, y, 3, paint);
        }
        // The path is stroked after the dots, so all segments draw in one pass in the same colour.
        canvas.drawPath(path, paint);
    }
}
