// Stand-in for SVGAPlayer (a renderer, not served): a decoded animation, here only its source.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }
}
