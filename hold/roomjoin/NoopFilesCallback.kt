package roomjoin

import u6.e_2
import java.io.File

/**
 * Passed where a file-list callback is required. The cached file list is not used.
 */
class NoopFilesCallback : e_2.e_3 {
    override fun a(cachedFiles: List<File>) {
    }
}
