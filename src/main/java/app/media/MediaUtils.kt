/*
 * Holds stateless helpers that share no state and can be called in any order. They read a media
 * file's duration with MediaMetadataRetriever, format milliseconds as elapsed time, and walk a
 * jsoup node tree depth-first without recursion. A last helper checks that a thread count is at
 * least one.
 */
package app.media

import android.media.MediaMetadataRetriever
import android.text.format.DateUtils
import java.io.IOException
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

object MediaUtils {
    // Returns 0 when the duration cannot be read.
    @JvmStatic
    fun readDurationMillis(path: String?): Long {
        var retriever: MediaMetadataRetriever? = null
        return try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            // A null duration (via !!) or a non-numeric one (via toLong) throws into the catch
            // below.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            0L
        } finally {
            // Runs on both paths. The retriever stays null if the constructor threw, so the safe
            // call skips release.
            try { retriever?.release() } catch (e1: IOException) { e1.printStackTrace() }
        }
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        val durS = duration / 1000
        // A duration under one second, such as 400 ms giving durS 0, is shown as one second
        // instead of zero.
        return DateUtils.formatElapsedTime(if (durS == 0L) durS + 1 else durS)
    }

    // Depth-first walk: head is called when a node is entered, tail when it is left.
    @JvmStatic
    fun traverse(visitor: NodeVisitor, root: Node?) {
        var node: Node? = root
        var depth = 0
        while (node != null) {
            visitor.head(node, depth)
            if (node.childNodeSize() > 0) {
                node = node.childNode(0)
                depth++
            } else {
                // Climbs upward, closing each finished node, until it reaches a node with a next
                // sibling or the starting depth.
                while (node!!.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth)
                    node = node.parentNode()
                    depth--
                }
                visitor.tail(node, depth)
                // Stops once the root itself is closed, so siblings of the root are never visited.
                if (node == root) break
                node = node.nextSibling()
            }
        }
    }

    @JvmStatic
    fun checkParallelism(numThreads: Int) {
        // Zero or a negative count throws IllegalArgumentException.
        require(numThreads >= 1) { "Expected positive parallelism level, but got $numThreads" }
    }
}
