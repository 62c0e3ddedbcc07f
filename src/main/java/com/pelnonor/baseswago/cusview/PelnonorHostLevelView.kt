package com.pelnonor.baseswago.cusview

import android.widget.FrameLayout

/**
 * 主播的等级 与观众等级区分开
 */
class PelnonorHostLevelView protected constructor() : FrameLayout(null) {
}
