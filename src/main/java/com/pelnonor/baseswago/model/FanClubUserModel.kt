package com.pelnonor.baseswago.model

/**
 * One page of fan club members, plus the current user's own fan score and level.
 */
data class FanClubUserModel(
    var total: Int = 0,
    var fans_score: String = "",
    var fans_level: Int = 0,
    var list: List<FanClubUser> = emptyList()
)
