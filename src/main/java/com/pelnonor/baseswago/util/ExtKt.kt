/*
 * Builds an implementation of the Retrofit interface cls from the shared RetrofitHolder instance.
 */
package com.pelnonor.baseswago.util

import app.api.ServiceHub
import app.network.RetrofitHolder

fun <T> ServiceHub.createService(cls: Class<T>): T {
    val retrofit = RetrofitHolder.retrofit
    return retrofit.create(cls)
}
