package app.maxfocus.view

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlinx.coroutines.internal.n_2

class ReportValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String = "${n_2.Y(value)}%"

    /**
     * Pie slice labels use the same text as values, with a "%" appended.
     */
    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String = getFormattedValue(value)

}
