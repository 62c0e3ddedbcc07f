/*
 * Carries the single lianmai_id string that results from applying for lianmai.
 */
package com.pelnonor.baseswago.model.live.mic

data class ApplyLianMaiResultModel(val lianmai_id: String)
