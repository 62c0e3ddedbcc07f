/*
 * Holds three mutable floats, dx, dy and offSetY, editable in place.
 */
package com.pelnonor.baseswago.model.live.audio

data class PositionBean(var dx: Float,var dy: Float,var offSetY: Float){
}
