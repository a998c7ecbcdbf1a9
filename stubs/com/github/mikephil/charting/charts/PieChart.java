// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), which is not served
// here: a plain view that draws the slices of its PieData in proportion to their values and in
// their colours, starting at the top and going clockwise, with the formatter's value labels, the
// hole and its transparent ring, and the entry labels when they are switched on. It has no touch
// handling, description or legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues = false;
    // Both radii are percents of the pie's radius.
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    // Share of each slice drawn, from 0 to 1, animated by animateX.
    private float phase = 1f;

    /**
     * Only the inflation constructor exists here, while MPAndroidChart's PieChart also has
     * PieChart(Context) and a three-argument one.
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextSize(dp(13f));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The stand-in handles no touches, so there is nothing to switch.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelPaint.setColor(color);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelPaint.setTextSize(dp(size));
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelPaint.setTypeface(typeface);
    }

    /**
     * The callers set no centre text, so there is nothing to draw at this size.
     */
    public void setCenterTextSize(float size) {
    }

    /**
     * When set, each value is passed to the formatter as its percent of the total.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Grows the slices from nothing to their full size over the given time.
     */
    public void animateX(int durationMillis) {
        // ValueAnimator's default interpolator accelerates and then decelerates, while
        // MPAndroidChart's animateX(int) eases linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart's charts draw their no-data
        // text.
        if (data == null) return;
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        List<Integer> colors = dataSet.getColors();
        float total = 0f;
        for (PieEntry entry : entries) total += entry.getValue();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - dp(dataSet.getSelectionShift());
        if (total <= 0f || radius <= 0f) return;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // slices
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f * phase;
            slicePaint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }

        // hole, inside a half-transparent ring of the hole's colour
        float holeRadiusPx = radius * holeRadius / 100f;
        if (holeRadius > 0f) {
            holePaint.setColor(holeColor);
            holePaint.setAlpha(100);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, holePaint);
            holePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeRadiusPx, holePaint);
        }

        // value labels (and entry labels under them) halfway across each slice's ring
        valuePaint.setColor(dataSet.getValueTextColor());
        valuePaint.setTextSize(dp(dataSet.getValueTextSize()));
        valuePaint.setTypeface(dataSet.getValueTypeface());
        ValueFormatter formatter = data.getValueFormatter();
        float labelRadius = (radius + holeRadiusPx) / 2f;
        angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + labelRadius * (float) Math.cos(middle);
            float y = centerY + labelRadius * (float) Math.sin(middle);
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            String text = formatter != null ? formatter.getPieLabel(value, entry) : String.valueOf(value);
            canvas.drawText(text, x, y - (valuePaint.ascent() + valuePaint.descent()) / 2f, valuePaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y + valuePaint.getFontSpacing(), entryLabelPaint);
            }
            angle += sweep;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
