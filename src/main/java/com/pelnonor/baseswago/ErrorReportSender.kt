/*
 * Builds a JSON error report and posts it as a string body. The report holds the user id, version
 * code, device info, the throwable's message and its stack trace.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.baseswago.util.UserInfo
import org.json.JSONObject

internal class ErrorReportSender(private val throwable: Throwable?) {
	suspend fun send() {
		val jo = JSONObject()
		// The id key is left out when no user info is stored.
		UserInfo.getUserInfo()?.let { userInfo ->
			jo.put("id", userInfo.id)
		}
		jo.put("version", PelnonorInfo.getVersionCode())
		jo.put("device", PelnonorInfo.getDeviceInfo())
		// A null throwable or message becomes the literal text "null" here.
		jo.put("message", throwable?.message.toString())
		jo.put("detail", throwable?.let { it.stackTraceToString() })
		val body = jo.toString()
		ServiceHub.miscApi.pushError(body)
	}
}
