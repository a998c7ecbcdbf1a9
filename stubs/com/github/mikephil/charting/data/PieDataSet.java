// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), which is not served
// here: the slices, their colours (by index, repeated when fewer than the slices) and the style of
// their value labels. Sizes are in dp, as in MPAndroidChart.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Collections;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    /**
     * Without setColors the slices are grey here, while MPAndroidChart's data sets start with a
     * light blue.
     */
    private List<Integer> colors = Collections.singletonList(Color.GRAY);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;
    private Typeface valueTypeface = Typeface.DEFAULT;
    private float selectionShift = 18f;

    /**
     * The label names the set in a legend, which the stand-in PieChart does not draw.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    /**
     * Room kept free around the pie, in dp (MPAndroidChart moves a touched slice out by this much).
     */
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
