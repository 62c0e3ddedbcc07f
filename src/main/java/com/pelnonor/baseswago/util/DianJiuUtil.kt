/*
 * Turns an image URL or a decoded bitmap into a NinePatchDrawable and delivers it through a
 * callback. loadDian9Tu downloads the URL to a file with Glide, decodes it with BitmapFactory and
 * hands the bitmap to ninePatchImageDrawable. That method builds the drawable only when the bitmap
 * carries a valid nine-patch chunk. An empty url, a failed load or decode, or a missing chunk
 * report null, while a destroyed Activity returns without calling back.
 */
package com.pelnonor.baseswago.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream

object DianJiuUtil {
    /**
     * 根据图片链接生成NinePatchDrawable
     */
    fun loadDian9Tu(
        context: Context,
        url: String,
        drawable: ((NinePatchDrawable?) -> Unit)
    ) {
        // Glide.with throws for a destroyed Activity, so the method returns here first, and the
        // callback is not invoked.
        if (context is Activity) {
            if (context.isDestroyed) {
                return
            }
        }
        if (TextUtils.isEmpty(url)) {
            drawable.invoke(null)
            return
        }
        // Loading as a File lets BitmapFactory decode the downloaded file itself, and skipping the
        // memory cache means each call decodes again.
        Glide.with(context).`as`(File::class.java)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    val stream = FileInputStream(resource)
                    // use closes the stream even if decoding throws, and decodeStream returns null
                    // for data it cannot decode.
                    val bitmap = stream.use { BitmapFactory.decodeStream(it) }
                    if (bitmap == null) {
                        drawable.invoke(null)
                        return
                    }
                    ninePatchImageDrawable(context, bitmap, drawable)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    drawable.invoke(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * 根据bitmap生成NinePatchDrawable
     */
    fun ninePatchImageDrawable(
        context: Context,
        bitmap: Bitmap,
        drawable: ((NinePatchDrawable?) -> Unit)
    ) {
        bitmap.density = 480
        // A bitmap has a ninePatchChunk only when its source was a compiled nine-patch image, so a
        // plain image falls through to the null callback.
        val chunk = bitmap.ninePatchChunk
        if (null != chunk && NinePatch.isNinePatchChunk(chunk)) {
            // The paddings come from the deserialized chunk, and null is passed when deserialize
            // returns nothing.
            val ninePatchChunk = NinePatchChunk.deserialize(chunk)
            drawable.invoke(
                NinePatchDrawable(
                    context.resources,
                    bitmap,
                    chunk,
                    ninePatchChunk?.mPaddings,
                    null
                )
            )
            return
        }
        drawable.invoke(null)
    }
}
