package com.pelnonor.baseswago.model

/**
 * The two 0/1 flags have no default and must always be passed.
 */
data class BenefitModel(
    // google 商品 id
    val google_product_id: String = "",
    //金币
    val product_coins: String = "",
    //商品id

    val product_id: String = "",
    //是否为福利充值 0 否 1 是
    val is_benefit: Int,
    //是否为弹出的优惠包 0 不是 1 是
    val is_pop_discount_package: Int
)
