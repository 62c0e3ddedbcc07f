package com.pelnonor.room.gift

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps a horizontal list of full-width pages so that a fling moves by one page.
 */
class HorizontalPagerSnapHelper : PagerSnapHelper()
