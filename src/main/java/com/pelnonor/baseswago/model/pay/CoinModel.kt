/*
 * Holds a user's coin balance, sender level and wealth experience values.
 */
package com.pelnonor.baseswago.model.pay

data class CoinModel(val id: String, val user_coins: String, val sender_level: Int, val user_wealth_jingyan_value: String, val next_wealth_need_jingyan: String)
