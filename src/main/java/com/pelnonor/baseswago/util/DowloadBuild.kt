/*
 * Streams a Retrofit response body to a destination the caller chooses and reports progress,
 * failure and the final Uri through callbacks. Callers set setUri, setFileName and hasSelfPath
 * plus the error, process and success handlers, then call startDowload. That collects the flow on
 * the IO dispatcher and hands each DowloadStatus to the matching handler on the main thread. The
 * destination is chosen only when the flow runs, so all setters must be assigned before
 * startDowload.
 */
package com.pelnonor.baseswago.util

import android.content.Context
import android.net.Uri
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * 下载文件的类
 */
class DowloadBuild(val response: Response<ResponseBody>, var mContext: Context) {
    private val context: Context = mContext

    /**
     * If this returns a Uri that the content resolver opens, bytes are written there; returning
     * null falls back to a file path.
     */
    var setUri: () -> Uri? = { null }
    /**
     * With null, the name is the current millis plus the media subtype, so a content type of
     * image/png gives a name ending in ".png".
     */
    var setFileName: () -> String? = { null }
    /**
     * This prefix is joined to the file name by plain concatenation, so it needs a trailing
     * separator.
     */
    var hasSelfPath: () -> String = { AppConfig.lottieFilePath }

    private var error: (t: Throwable) -> Unit = { }
    private var process: (currentLength: Long, length: Long, process: Float) -> Unit =
        { _, _, _ -> }
    private var success: (uri: Uri) -> Unit = { }

    /**
     * Each setter replaces the previous handler, so only the last one registered is kept.
     */
    fun error(error: (t: Throwable) -> Unit) {
        this.error = error
    }

    fun process(process: (currentLength: Long, length: Long, process: Float) -> Unit) {
        this.process = process
    }

    fun success(success: (uri: Uri) -> Unit) {
        this.success = success
    }

    /**
     * This is a cold flow, so its body runs again on every collection. Failures are emitted as
     * DowloadErron items instead of being thrown.
     */
    val flow = flow<DowloadStatus> {
        var outputStream: OutputStream? = null
        try {
            val responseBody = response.body() ?: throw RuntimeException("下载出错")
            //获得文件的长度
            val contentLength: Long = responseBody.contentLength()
            //获得文件的类型
            val mediaType = responseBody.contentType()

            val inputStream = responseBody.source().inputStream()
            var resultUri: Uri? = null
            var resultFile: File? = null
            val setUri = setUri()
            if (setUri != null) {
                resultUri = setUri
                outputStream = context.contentResolver.openOutputStream(setUri)
            }
            // This branch also runs when setUri gave a Uri but openOutputStream returned null.
            if (outputStream == null) {
                val fileName = setFileName() ?: "${System.currentTimeMillis()}.${mediaType!!.subtype}"
                val filePath = hasSelfPath() + fileName
                resultFile = File(filePath)
                outputStream = FileOutputStream(resultFile)
            }

            outputStream!!
            val buffer = ByteArray(8 * 1024)
            var len = 0
            val bufferedInputStream = BufferedInputStream(inputStream, 8 * 1024)
            var currentLength: Int = 0
            // Reads up to 8 KiB per pass until read returns -1 at the end of the stream.
            while (bufferedInputStream.read(buffer, 0, 8 * 1024).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
                currentLength += len
                // Emits one progress event per chunk; after 16384 of 65536 bytes, process is 0.25.
                emit(
                    DowloadStatus.DowloadProcess(
                        currentLength.toLong(),
                        contentLength, currentLength.toFloat() / contentLength
                    )
                )
            }
            bufferedInputStream.close()
            outputStream.close()
            inputStream.close()
            if (resultUri != null) {
                emit(DowloadStatus.DowloadSuccess(resultUri))
            } else if (resultFile != null) {
                emit(DowloadStatus.DowloadSuccess(Uri.fromFile(resultFile)))
            }
        } catch (e: Exception) {
            // Any exception, including a missing body, ends the flow with this single error event.
            emit(DowloadStatus.DowloadErron(e))
        } finally {
            // Runs a second close after normal completion; runCatching keeps a close failure from
            // replacing the emitted result.
            runCatching { outputStream?.close() }
            runCatching { response.body()?.close() }
        }
    }

    suspend fun startDowload() {
        // Handlers run on Main, while flowOn(IO) moves the reading and writing upstream onto IO.
        withContext(Dispatchers.Main) {
            flow.flowOn(Dispatchers.IO).collect {
                when (it) {
                    is DowloadStatus.DowloadErron -> {
                        error.invoke(it.t)
                    }
                    is DowloadStatus.DowloadProcess -> {
                        process.invoke(it.currentLength, it.length, it.process)
                    }
                    is DowloadStatus.DowloadSuccess -> {
                        success.invoke(it.uri)
                    }
                }
            }
        }
    }
}
