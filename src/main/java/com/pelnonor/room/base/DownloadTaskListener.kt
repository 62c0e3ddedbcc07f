/*
 * Listens to an OkDownload task; once the task completes, it unpacks the downloaded archive and
 * records a number in SpUtil. Most callbacks are empty, and fetchProgress and fetchEnd only log
 * the bytes and block index. On a COMPLETED end, taskEnd launches a coroutine on the IO
 * dispatcher. That coroutine unzips dirPath/zipName into dirPath and only then saves value under
 * key, so the saved number is written after the unzip call returns. Because this runs in
 * GlobalScope, it is not cancelled with any screen.
 */
package com.pelnonor.room.base

import android.util.Log
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.pelnonor.baseswago.util.FileUtil
import com.pelnonor.baseswago.util.SpUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * dirPath is both the folder that holds the archive and the unzip target, zipName is the archive
 * file inside it, and key and value are the SpUtil entry written after unzipping.
 */
class DownloadTaskListener(private val dirPath: String,private val zipName:String, private val key: String, private val value: String
) : DownloadListener {
    override fun taskStart(task: DownloadTask) {
    }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) {
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    /**
     * Logs only; no progress is accumulated or reported elsewhere.
     */
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        Log.d("进度条", "fetchProgress--" + increaseBytes+"---"+blockIndex)
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        Log.d("进度条", "fetchEnd--" + contentLength+"---"+blockIndex)
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
        // A SAME_TASK_BUSY end is passed back to OkDownload. The unzip below runs only for a
        // COMPLETED end.
        if (cause.name == "SAME_TASK_BUSY") {
            OkDownload.with().downloadDispatcher().cancel(task)
        }
        Log.d("进度条", "taskEnd--" + cause.name)
        if (cause != EndCause.COMPLETED) return
        // Unpack the downloaded archive into its folder and record the value under the key
        GlobalScope.launch(Dispatchers.IO) {
            // For example, dirPath /data/games and zipName a.zip give /data/games/a.zip, and the
            // files are extracted into /data/games/.
            val filePath = "${dirPath}${File.separator}${zipName}"
            FileUtil.upZipFile(
                filePath,
                "${dirPath}${File.separator}"
            )
            // value must parse as an Int; toInt throws NumberFormatException inside the coroutine
            // otherwise, and the entry is then not written.
            SpUtil.putInt(
               key,
               value.toInt()
           )
            Log.d("游戏下载", "$key----$value")
       }
    }

}
