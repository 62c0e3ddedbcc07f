package com.pelnonor.baseswago.model

/**
 * The envelope of every API answer.
 */
class HttpResponseModel<T> {
    var status = false
    var code = 0
    var msg: String? = null
    var encode = 0
    var data: T? = null
}
