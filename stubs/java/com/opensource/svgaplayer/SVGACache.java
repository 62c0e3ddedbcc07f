// Stand-in for SVGAPlayer (a renderer, not served): the decoder's cache setting.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGACache {
    public enum Type { DEFAULT, FILE }

    private static Type type = Type.DEFAULT;

    public static void onCreate(Context context, Type cacheType) {
        type = cacheType;
    }
}
