/*
 * Holds app configuration as one data class. Most string fields default to empty, while the three
 * Int fields and the nullable label list must be passed in.
 */
package com.pelnonor.baseswago.model

/**
 * The labels and the zip, rotation, target and RTC URL fields are var and can be reassigned after
 * construction.
 */
data class ConfigModel(
    val game_url: String = "",//游戏域名
    val app_phone: String = "",//联系我们的电话
    val app_gmail: String = "",//联系我们的gmail
    val agoral_app_id: String = "",//声网的appid
    val im_app_id: Int,          //SDKAppID
    var language_lables: List<Label>?,// 服务器返回的语言
    var special_zip_url: String = "",//zip包下载
    var rotation_img_url: String = "",//旋转相关的图片
    var rotation_url: String = "",//旋转的链接
    var target_url: String = "",
    var rtc_allocator_url: String = "",
    val app_version: Int,
    val android_app_version: String ="",
    val store_url: String="",//android 商店链接
    val link_url: String="",//专属链接
    val upgrade: String="",
    val force: Int   //是否强制
)
