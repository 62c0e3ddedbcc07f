/*
 * Shows a screen whose toolbar gets a back button and the fan club rules title; setupContent and
 * bindListeners do nothing, so all setup happens in loadData.
 */
package com.pelnonor.room.wishgift

import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.room.R
import com.pelnonor.room.databinding.ActivityFanClubRuleBinding

class FanClubRuleActivity : BaseXActivity<ActivityFanClubRuleBinding>() {

    override fun setupContent() {

    }

    override fun loadData() {
        binding.toolbar.run {
            bindBackButton(ivBack)
            tvTitle.text = AppContext.getContext().resources.getString(R.string.fan_club_rules)
        }
    }

    override fun bindListeners() {
        // no-op
    }
}
