/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the picker loads photos, GIFs and
 * bitmaps through Glide. getInstance hands out one lazily created instance. The engine keeps no
 * state, and each call builds a fresh Glide request bound to the given Context.
 */
package com.pelnonor.baseswago.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.engine.ImageEngine;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance = null;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test stops a thread that waited on the lock from creating a second instance.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Loads the image as a Drawable and fades it in with a default cross-fade rather than
        // swapping it in abruptly.
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder().build()))
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // submit(width, height).get() blocks until the bitmap is decoded at that size, so this
        // must run off the main thread. Load failures surface as the thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .transition(new DrawableTransitionOptions().transition(new DrawableCrossFadeFactory.Builder().build()))
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri url, @NonNull ImageView imageView) {
        // asBitmap draws one still frame of the GIF and skips the cross-fade that the other
        // loaders use.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }
}
