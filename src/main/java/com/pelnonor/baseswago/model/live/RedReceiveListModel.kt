/*
 * Wraps a required list of RedReceiveModel entries, with no default.
 */
package com.pelnonor.baseswago.model.live

data class RedReceiveListModel(
    val list: List<RedReceiveModel>
)
