/*
 * Play callback that ignores the list of cached files passed to it.
 */
package roomjoin

import com.opensource.svgaplayer.SVGAParser
import java.io.File

class NoopFilesCallback : SVGAParser.PlayCallback {
    override fun onPlay(cachedFiles: List<File>) {
    }
}
