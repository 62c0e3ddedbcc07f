/*
 * Wraps a non-null list of LianMaiUserModel entries, which may be empty.
 */
package com.pelnonor.baseswago.model.live.mic

data class LianMaiListModel(val list:List <LianMaiUserModel>)
