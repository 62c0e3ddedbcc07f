/*
 * Holds one level record whose id, number and limit are all strings.
 */
package com.pelnonor.baseswago.model.mine

data class LevelModel  (
        val id: String,
        val level_num: String,
        val level_limit: String
)
