/*
 * Shows the wealth level page: the current and next wealth level, the remaining wealth experience,
 * a progress bar and the avatar. All of these are read once from the cached UserInfo in initViews.
 * Nothing is loaded or observed, so observeData and initData stay empty. Tapping the
 * get-experience text opens the recharge screen through RechargeClickListener.
 */
package com.pelnonor.user.level

import com.bumptech.glide.Glide
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.user.R
import com.pelnonor.user.databinding.FragmentRichLevelBinding

class RichLevelFragment : BaseXFragment<FragmentRichLevelBinding>() {

    override fun observeData() {

    }


    override fun initViews() {
        UserInfo.getUserInfo()?.let {
            binding.apply {
                levelText.text = it.user_wealth_level
                startText.text = it.user_wealth_level
                endText.text = it.next_wealth_level
                needToExpText.setText(String.format(AppContext.getContext().resources.getString(R.string.level_up_exp),it.next_wealth_need_jingyan))

                // progress = current exp share of (current + still needed)
                if (it.next_wealth_need_jingyan.toInt() != 0) {
                    // This is the same share as on the anchor page: 50 held and 150 still needed
                    // gives 50 / 200 * 100 = 25. A remaining amount of zero leaves the bar
                    // unchanged.
                    progressBar.progress = (it.user_wealth_jingyan_value.toDouble() /
                            (it.next_wealth_need_jingyan.toDouble() + it.user_wealth_jingyan_value.toDouble()) * 100).toInt()
                }
                Glide.with(this@RichLevelFragment)
                    .load(it.user_head_img_url)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(avatarImage)
            }
        }

        binding.getExpText.setOnClickListener(RechargeClickListener())
    }

    override fun initData() {
    }
}
