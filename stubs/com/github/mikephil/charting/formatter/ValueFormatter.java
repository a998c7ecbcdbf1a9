// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), which is
// not served here: turns a slice's value into the label the stand-in PieChart draws on it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
