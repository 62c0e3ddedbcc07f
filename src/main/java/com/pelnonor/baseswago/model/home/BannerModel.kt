package com.pelnonor.baseswago.model.home

/**
 * All four fields are non-null strings with no defaults, so each must be supplied.
 */
data class BannerModel(
    var id: String, //轮播编号
    var rotation_img_url: String, // 轮播图
    var rotation_name: String, //轮播名称
    var rotation_url: String //轮播跳转地址
)
