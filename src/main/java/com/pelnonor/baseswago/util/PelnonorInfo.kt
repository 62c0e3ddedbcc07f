/*
 * Gathers device and app details for the process: a lasting device ID, a language code and id
 * taken from the locale, the app version code, the carrier, brand and model, and the OS release.
 * The device ID and version code are worked out once and cached in private fields. The language
 * code and languageId are recomputed on every getLanguageCode call, and isMirror goes through that
 * call too. The device ID is kept in a text file under the app's external files directory, so
 * later launches read it back instead of making a new one. Every lookup goes through AppContext,
 * which must be ready first.
 */
package com.pelnonor.baseswago.util

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.permissionx.guolindev.PermissionX
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object PelnonorInfo {

    var key = "MTQwMzQ1Njc4OWFiY2RlZzAxNTM0NzI4MjM5ZGNrZGg="
    /**
     * Empty until getVersionCode fills it, then cached for the process, the "-1" failure value
     * included.
     */
    private var versionCode = ""
    /**
     * Overwritten by every getLanguageCode call; "en" only holds before the first call.
     */
    private var languageCode = "en"
    val appClient = "android"
    // 值1到5，对应 中文，英语，印度尼西亚语，马来西亚语，阿拉伯语
    var languageId = 0
    val channel = "DDD01"
    /**
     * Cache for getIMEI; while it is empty the lookup runs again on the next call.
     */
    private var imei: String = ""

    // 设备唯一标识
    @Throws(IOException::class)
    private fun getUniqueDeviceId(): String {
        // Without storage read permission no file is touched, and the method falls through to
        // return an empty string.
        if (PermissionX.isGranted(AppContext.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            return if (AppContext.getContext().getExternalFilesDir(null) == null) {
                ""
            } else {
                var inputStream: InputStreamReader? = null
                var reader: BufferedReader? = null
                var writer: FileWriter? = null
                val folder =
                    AppContext.getContext().getExternalFilesDir(null)!!.path + "/pelnonorFile"
                val txt = File(folder + "/uuid.txt")
                // Reading back an existing file keeps the same ID across launches; its lines are
                // joined with no separator.
                return if (txt.exists()) {
                    try {
                        inputStream = InputStreamReader(FileInputStream(txt))
                        reader = BufferedReader(inputStream)
                        val stringBuffer = StringBuffer()
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            stringBuffer.append(line)
                        }
                        LogUtil.d("设备唯一标识", "本地文件获取：$stringBuffer")
                        stringBuffer.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    } finally {
                        try {
                            inputStream?.close()
                            reader?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // The folder has to exist before createNewFile can create the file inside it.
                    File(folder).mkdirs()
                    txt.createNewFile()
                    // The ID is an MD5 hex digest of the current time in milliseconds followed by
                    // "Android " and the OS release, so it depends on when it was made, not on
                    // hardware.
                    val uuid =
                        MD5Util.md5Hex(System.currentTimeMillis().toString() + "Android " + Build.VERSION.RELEASE)
                    try {
                        writer = FileWriter(txt)
                        writer.write(uuid)
                        LogUtil.d("设备唯一标识", "创建的时候获取：$uuid")
                        uuid!!
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    } finally {
                        try {
                            writer?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return ""
    }


    @Throws(IOException::class)
    fun getIMEI(): String {
        if (imei.isEmpty()) imei = getUniqueDeviceId()
        return imei
    }


    fun getLanguageCode():String{
        // Indonesian is matched as "in", the legacy code Locale reports, and sent as "id"; zh with
        // country CN gives "zh-t" and 1, zh with TW gives "zh" and 1, and fr falls to "en" and 2.
        when(Locale.getDefault().language){
            "zh"->{
                languageCode = if (Locale.getDefault().country == "CN") "zh-t" else "zh"
                languageId = 1
            }
            "in"->{
                languageCode = "id"
                languageId = 3
            }
            "ms"->{
                languageCode = "ms"
                languageId = 4
            }
            "ar"->{
                languageCode = "ar"
                languageId = 5
            }
            else->{
                languageCode = "en"
                languageId = 2
            }
        }
        return languageCode
    }

    fun getVersionCode():String{
        if (TextUtils.isEmpty(versionCode)){
            // A failure gives "-1", which is not empty and so is never retried.
            versionCode = try {
                val context = AppContext.getContext()
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionCode.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "-1"
            }
        }
        return versionCode
    }

    fun isMirror():Boolean{
        // Also refreshes languageCode and languageId as a side effect.
        return getLanguageCode() == "ar"
    }

    fun isGooglePackage():Boolean{
       return true
    }

    fun getNetworkOperatorName():String{
        val telephonyManager = AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkOperatorName!!
    }

    fun getDeviceInfo():String{
       // Brand X with model Y gives "X--Y".
       return "${Build.BRAND}--${Build.MODEL}"
    }

    fun getAndroidOS():String{
        // Release "13" gives "Android 13".
        return "Android ${Build.VERSION.RELEASE}"
    }


}
