/*
 * Wraps a nullable, mutable list of store items.
 */
package com.pelnonor.baseswago.model.mine

data class StoreProductModel(val list: MutableList<StoreItemBean>?)
