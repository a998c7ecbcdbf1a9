/*
 * Holds one model per chip in a plain field; getModel returns null until setModel has been called,
 * so a reader must cope with a chip that was never given one.
 */
package app.maxfocus.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip

/**
 * The chip of view_quick_reply; it carries the model it was made for, read back when it is checked.
 */
class CustomChipView<M> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): Chip(context, attrs) {
    private var model: M? = null

    fun setModel(model: M) {
        this.model = model
    }

    fun getModel(): M? {
        return model
    }
}
