package app.maxfocus.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.widget.TextView

import app.maxfocus.R

import com.squareup.picasso.PicassoProvider

import n9.c0_2
import n9.h_2
import n9.l_2
import n9.p_2
import n9.q_2
import n9.r_2
import n9.s
import n9.t_2
import n9.w_2
import n9.y_2
import n9.z_2

/**
 * Html calls getDrawable synchronously, so a placeholder is returned at once and updated when the
 * bitmap arrives; images are shrunk to at most maxWidth wide.
 */
class ImageGetter(private val textView: TextView, private val maxWidth: Int) : Html.ImageGetter {
        override fun getDrawable(source: String?): Drawable? {
                val drawablePlaceholder = BitmapDrawablePlaceholder()
                // Lazily create the shared Picasso instance
                if (q_2.m == null) {
                        synchronized(q_2::class.java) {
                                if (q_2.m == null) {
                                        val providerContext: Context = PicassoProvider.a
                                                ?: throw IllegalStateException("context == null")
                                        val appContext = providerContext.applicationContext
                                        val downloader = p_2(appContext)
                                        val cache = l_2(appContext)
                                        val service = r_2()
                                        val transformer = q_2.d_2.a
                                        val stats = w_2(cache)
                                        val dispatcher = h_2(appContext, service, q_2.l, downloader, cache, stats)
                                        q_2.m = q_2(appContext, dispatcher, cache, transformer, stats, false)
                                }
                        }
                }
                val picasso = q_2.m
                val request = if (source == null) {
                        t_2(picasso, null)
                } else {
                        // A blank path is rejected; a null source still builds a request, with no
                        // Uri.
                        if (source.trim { it <= ' ' }.isEmpty()) {
                                throw IllegalArgumentException("Path must not be empty.")
                        }
                        t_2(picasso, Uri.parse(source))
                }
                val started = System.nanoTime()
                c0_2.a()
                val data: s.a_2 = request.b
                val hasImage = data.a != null || data.b != 0
                val requestPicasso = request.a
                // With nothing to load, onPrepareLoad(null) changes nothing and the default icon
                // stays.
                if (!hasImage) {
                        requestPicasso.a(drawablePlaceholder)
                        drawablePlaceholder.onPrepareLoad(null)
                } else {
                        val finalRequest: s = request.a(started)
                        val key = c0_2.b(finalRequest)
                        val cached = requestPicasso.d(key)
                        // A memory hit is applied before returning, so the text is laid out with
                        // the final size.
                        if (cached != null) {
                                requestPicasso.a(drawablePlaceholder)
                                drawablePlaceholder.onBitmapLoaded(cached, q_2.c_2.MEMORY)
                        } else {
                                drawablePlaceholder.onPrepareLoad(null)
                                // The placeholder is the target of the queued load; onBitmapLoaded
                                // later swaps in the image.
                                requestPicasso.c(z_2(request.a, drawablePlaceholder, finalRequest, key))
                        }
                }
                return drawablePlaceholder
        }
        /**
         * Inner so it can read maxWidth and refresh textView; a failed load leaves the default
         * icon showing.
         */
        inner class BitmapDrawablePlaceholder : BitmapDrawable(Resources.getSystem(), BitmapFactory.decodeResource(Resources.getSystem(), R.drawable.ic_baseline_image_24)), y_2 {
                private var drawable: Drawable? = null
                /**
                 * The icon is drawn first and the loaded image is painted over it.
                 */
                override fun draw(canvas: Canvas) {
                        super.draw(canvas)
                        drawable?.draw(canvas)
                }
                fun getDrawable(): Drawable? = drawable
                override fun onBitmapLoaded(bitmap: Bitmap, loadedFrom: q_2.c_2) {
                        setDrawable(BitmapDrawable(Resources.getSystem(), bitmap))
                }
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }
                override fun onPrepareLoad(drawable: Drawable?) {
                        setDrawable(drawable)
                }
                fun setDrawable(value: Drawable?) {
                        if (value != null) {
                                drawable = value
                                val aspectRatio = drawable!!.intrinsicWidth.toFloat() / drawable!!.intrinsicHeight
                                // Width is capped at maxWidth and height keeps the ratio: 1200x800
                                // with maxWidth 600 becomes 600x400; smaller images keep their
                                // size.
                                val width = if (maxWidth > drawable!!.intrinsicWidth) drawable!!.intrinsicWidth else maxWidth
                                val height = (width / aspectRatio).toInt()
                                drawable!!.setBounds(0, 0, width, height)
                                setBounds(0, 0, width, height)
                                // Reassigning the text makes the TextView lay out again with the
                                // new bounds.
                                textView.text = textView.text
                        }
                }}
}
