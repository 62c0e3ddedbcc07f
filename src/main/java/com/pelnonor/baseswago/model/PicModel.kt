package com.pelnonor.baseswago.model

/**
 * Result of UserApi2.uploadFile; no caller reads a field yet.
 */
class PicModel
