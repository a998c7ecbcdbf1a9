/*
 * Replaces the default smooth scroll with a LinearSmoothScroller whose speed comes from a shared
 * per-inch constant.
 */
package app.maxfocus.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.maxfocus.SharedValues

/**
 * A vertical LinearLayoutManager whose smooth scroll moves at RECYCLERVIEW_SCROLL_MILLIS_PER_INCH.
 */
class ChatLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // LinearSmoothScroller reads this value as milliseconds per pixel, so dividing the
                // per-inch time by the screen's dots per inch gives the same physical speed at
                // every density.
                return SharedValues.Animation.RECYCLERVIEW_SCROLL_MILLIS_PER_INCH / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
