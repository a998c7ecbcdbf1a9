/*
 * Serves inline images for Html-rendered text in a TextView. Each source is loaded by Picasso into
 * a placeholder drawable that shows a default image icon until a drawable is handed to it. The
 * placeholder then adopts that drawable and scales it to fit maxWidth. Finally it reassigns the
 * TextView's text so the layout picks up the new bounds.
 */
package app.maxfocus.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import app.maxfocus.R

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImageGetter(private val textView: TextView, private val maxWidth: Int) : Html.ImageGetter {
        override fun getDrawable(source: String?): Drawable? {
                val drawablePlaceholder = BitmapDrawablePlaceholder()
                // The placeholder is the load's target: a memory hit is applied before returning,
                // so the text is laid out with the final size; otherwise onBitmapLoaded later swaps
                // in the image. A blank path is rejected; a null source loads nothing and the
                // default icon stays.
                Picasso.get().load(source).into(drawablePlaceholder)
                return drawablePlaceholder
        }
        /**
         * The class is inner so that it can read textView and maxWidth. Its own bitmap is the
         * default icon, and draw paints that icon first, with any adopted drawable on top.
         */
        inner class BitmapDrawablePlaceholder : BitmapDrawable(Resources.getSystem(), BitmapFactory.decodeResource(textView.resources, R.drawable.ic_baseline_image_24)), Target {
                private var drawable: Drawable? = null
                override fun draw(canvas: Canvas) {
                        super.draw(canvas)
                        drawable?.draw(canvas)
                }
                fun getDrawable(): Drawable? = drawable
                override fun onBitmapLoaded(bitmap: Bitmap, loadedFrom: Picasso.LoadedFrom) {
                        setDrawable(BitmapDrawable(Resources.getSystem(), bitmap))
                }
                /**
                 * A failed load adopts nothing, so the default icon stays at its original bounds.
                 */
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }
                override fun onPrepareLoad(drawable: Drawable?) {
                        setDrawable(drawable)
                }
                /**
                 * Keeps the aspect ratio and never scales up. For an 800x400 image with maxWidth
                 * 600, the ratio is 2.0, giving 600x300. A 300x150 image keeps 300x150. A null
                 * value is ignored, so a load with no placeholder keeps the icon.
                 */
                fun setDrawable(value: Drawable?) {
                        if (value != null) {
                                drawable = value
                                val aspectRatio = drawable!!.intrinsicWidth.toFloat() / drawable!!.intrinsicHeight
                                val width = if (maxWidth > drawable!!.intrinsicWidth) drawable!!.intrinsicWidth else maxWidth
                                val height = (width / aspectRatio).toInt()
                                drawable!!.setBounds(0, 0, width, height)
                                setBounds(0, 0, width, height)
                                // Reassigning the same text makes the TextView lay out again, so
                                // the span takes the new size.
                                textView.text = textView.text
                        }
                }}
}
