/*
 * A common base for list rows: the constructor inflates the subclass's layout through data binding
 * and attaches it, and setMatchWrap makes the row fill its parent's width.
 */
package app.maxfocus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A list row that inflates getLayoutRes() into itself through data binding; subclasses fill the
 * binding's views in setData.
 */
abstract class CustomListItemView<B : ViewDataBinding, M> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This runs while the base class is being constructed, before subclass fields are set, so
     * getLayoutRes must not read subclass state.
     */
    val binding: B = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), this, true)

    abstract fun getLayoutRes(): Int

    abstract fun setData(model: M)

    fun setMatchWrap() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
