/*
 * Wraps a list of PKLiverModel entries; the list may be null.
 */
package com.pelnonor.baseswago.model.live.pk

data class ListPKLiverModel(
    val list:List<PKLiverModel>?
)
