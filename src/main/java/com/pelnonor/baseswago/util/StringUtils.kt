/*
 * Pulls JSON objects out of free text by scanning it with a regex, parsing each brace-bounded span
 * and dropping any span that fails to parse.
 */
package com.pelnonor.baseswago.util

import org.json.JSONObject
import java.util.regex.Pattern

object StringUtils {

    fun extractJsonObjects(text: String): List<JSONObject> {
        val jsonObjects = mutableListOf<JSONObject>()
        // Nested objects are lost: from {"a":{"b":1}} the match ends at the first closing brace,
        // fails to parse and is dropped; without DOTALL, objects that span several lines never
        // match.
        val pattern = Pattern.compile("\\{.*?\\}") // 非贪婪匹配，到第一个右大括号为止
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            val jsonString = matcher.group()
            try {
                val jsonObject = JSONObject(jsonString)
                jsonObjects.add(jsonObject)
            } catch (e: Exception) {
                // 忽略无效的JSON
                e.printStackTrace()
            }
        }

        return jsonObjects
    }

}
