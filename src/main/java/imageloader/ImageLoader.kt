/*
 * Wraps Glide calls that load a url into an ImageView, plain, circle-cropped, or with a
 * loaded-or-failed callback; the extension functions forward to it.
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The app's image loading, over Glide.
 */
object ImageLoader {

    /** Loads url into view and reports whether it loaded. */
    fun load(view: ImageView, activity: Activity, url: String?, result: (Boolean) -> Unit) {
        // Bound to the activity, so Glide stops the request when the activity is destroyed.
        Glide.with(activity).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                result(false)
                // Returning false leaves Glide to show the failure on the view as usual; result
                // only observes.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?,
                dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                result(true)
                // false lets Glide set the drawable on the view itself.
                return false
            }
        }).into(view)
    }

    /** Loads url into view. */
    @JvmStatic
    fun loadImage(view: ImageView, context: Context, url: String?) {
        // Glide ties the request to the lifecycle behind context, or to the app's for an
        // application context.
        Glide.with(context).load(url).into(view)
    }

    /** Loads url into view cropped to a circle. */
    @JvmStatic
    fun loadAvatar(view: ImageView, context: Context, url: String?) {
        Glide.with(context).load(url).circleCrop().into(view)
    }
}

fun ImageView.loadImage(context: Context, url: String?) = ImageLoader.loadImage(this, context, url)

fun ImageView.loadAvatar(context: Context, url: String?) = ImageLoader.loadAvatar(this, context, url)

/**
 * Same as loadAvatar: circle crop.
 */
fun ImageView.loadCircleImage(context: Context, url: String?) = ImageLoader.loadAvatar(this, context, url)
