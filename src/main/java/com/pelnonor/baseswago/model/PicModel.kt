package com.pelnonor.baseswago.model

/**
 * Result of UserApi2.uploadFile: the address of the uploaded file.
 */
class PicModel(val url: String?)
