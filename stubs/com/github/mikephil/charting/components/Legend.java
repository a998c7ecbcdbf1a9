// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which is not
// served here: only its enabled flag, which the callers switch off; the stand-in PieChart draws no
// legend either way.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
