package reports

import java.io.File
import java.io.FileFilter

/** The saved ANR report files: anr_log_<seconds>.json. */
object ReportFileFilter : FileFilter {
    private val name = Regex("^anr_log_[0-9]+\\.json$")

    override fun accept(file: File): Boolean = name.matches(file.name)
}
