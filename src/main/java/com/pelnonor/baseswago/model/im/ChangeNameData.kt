/*
 * Holds a user id and the changed user name, both defaulting to empty strings.
 */
package com.pelnonor.baseswago.model.im

data class ChangeNameData(
    val userId: String = "", // 变更用户id
    val userName: String = "" // 用户修改后的名
)
