/*
 * File helpers that unzip an archive into a directory, empty the internal and external cache
 * directories, and delete a file tree. All three work through java.io File calls and ignore the
 * boolean results of mkdirs and deleteRecursively.
 */
package com.pelnonor.baseswago.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

object FileUtil {

    /**
     * 解压zipPath到outDir，已有的同名文件会被覆盖
     */
    fun upZipFile(zipPath: String, outDir: String) {
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(outDir, entry.name)
                // Entries whose canonical path falls outside outDir, such as a name like ../x, are
                // skipped. The separator is appended so that an outDir named out does not also
                // accept out2/x.
                if (!file.canonicalPath.startsWith(File(outDir).canonicalPath + File.separator)) {
                    zip.closeEntry()
                    entry = zip.nextEntry
                    continue
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }

    /**
     * 清除应用缓存目录（内部和外部）里的内容，目录本身保留
     */
    fun clearCache(context: Context) {
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * 删除文件或目录（连同其内容）
     */
    fun deleteFile(file: File) {
        file.deleteRecursively()
    }
}
