/*
 * Fetches a bitmap for a URL, reading a local file copy when one exists and otherwise downloading
 * it with Glide, writing it to that file as PNG and then handing it back. The cache file name is
 * derived from the URL, so a later call with the same URL reads the file instead of the network.
 * Results reach the caller only through the optional callback.
 */
package com.pelnonor.baseswago.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.config.AppConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * The callback gets null for a null or empty url or a failed download; with no callback, a
     * missing file is still downloaded and cached.
     */
    fun loadFile(
        context: Context,
        url: String?,
        callback: ((Bitmap?) -> Unit)? = null
    ) {
        if (TextUtils.isEmpty(url)) {
            callback?.invoke(null)
            return
        }
        val parts: Iterable<String>? = url?.split("/")
        val buffer = StringBuffer()
        parts?.forEach {
            buffer.append(it)
        }
        val filePath = "${AppConfig.pelnonorFilePath}/$buffer"
        val file = File(filePath)
        if (file.exists()) {
            if (callback != null) {
                // The cached file is decoded only when a callback will receive it; decodeFile
                // yields null for unreadable data, and that null is passed on.
                val bitmap = BitmapFactory.decodeFile(filePath)
                bitmap?.density = 480
                callback.invoke(bitmap)
            }
            return
        }
        Glide.with(context).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to notify the target, whose failure handler
                // does nothing, so the callback runs once.
                callback?.invoke(null)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false passes the bitmap on to the CustomTarget below, which writes the
                // cache file and calls back.
                return false
            }

        }).into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                resource.density = 480
                var stream: FileOutputStream? = null
                try {
                    // An IOException while writing the cache file is only printed, and the
                    // callback still receives the downloaded bitmap.
                    stream = FileOutputStream(file)
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                } catch (e: IOException) {

                    e.printStackTrace()
                } finally {
                    stream?.close()
                }
                if (callback != null) {
                    resource.density = 480
                    callback.invoke(resource)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
