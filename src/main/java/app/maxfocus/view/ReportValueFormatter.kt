/*
 * Shows chart values as whole percentages, with ties rounded up (42.5 becomes "43%"), and pie
 * slice labels use the same text.
 */
package app.maxfocus.view

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class ReportValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String = "${value.roundToInt()}%"

    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String = getFormattedValue(value)

}
