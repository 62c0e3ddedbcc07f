/*
 * Shows the anchor level page: the signed-in user's current level, next level, remaining
 * experience, a progress bar and the avatar, above a list of level thresholds. initViews fills in
 * the header only when UserInfo returns a cached user, and it attaches the shared LevelAdapter.
 * observeData asks UserVm to load the list. initData observes userVm.levels() and pushes each
 * emitted list to the adapter, with a column-title row added at the front.
 */
package com.pelnonor.user.level

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.fragment.BaseXFragment
import com.pelnonor.baseswago.model.mine.LevelModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.user.R
import com.pelnonor.user.databinding.FragmentAnchorLevelBinding

class AnchorLevelFragment : BaseXFragment<FragmentAnchorLevelBinding>() {
    companion object{
        const val initialPosition = 0
        /**
         * Reads the private lazy adapter, which is created on first access.
         */
        fun getAdapter(fragment: AnchorLevelFragment) = fragment.levelAdapter
    }

    private val userVm: UserVm by viewModels()
    private val levelAdapter by lazy {
        LevelAdapter()
    }

    override fun initViews() {
        UserInfo.getUserInfo()?.let {
            binding.apply {
                levelText.text = it.user_level
                startText.text = it.user_level
                endText.text = it.next_user_level
                needToExpText.setText(String.format(AppContext.getContext().resources.getString(R.string.level_up_exp),it.next_user_need_jingyan))

                // progress = current exp share of (current + still needed)
                if (it.next_user_need_jingyan.toInt() != 0) {
                    // Example: 30 exp held and 70 still needed gives 30 / (70 + 30) * 100 = 30.
                    // When nothing is still needed, the bar is left as the layout set it.
                    progressBar.progress = (it.user_jingyan_value.toDouble() /
                            (it.next_user_need_jingyan.toDouble() + it.user_jingyan_value.toDouble()) * 100).toInt()
                }
                Glide.with(this@AnchorLevelFragment)
                    .load(it.user_head_img_url)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(avatarImage)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = levelAdapter
    }

    override fun observeData() {
        userVm.loadMineList()
    }

    override fun initData() {
        userVm.levels().observe(this, Observer {
            // The cast needs the emitted list to be an ArrayList, since add inserts the header
            // into that same list object.
            val data = it as ArrayList<LevelModel>
            val level = AppContext.getContext().resources.getString(R.string.anchor_level)
            val needExp = AppContext.getContext().resources.getString(R.string.need_exp)
            // header row with the column titles
            data.add(initialPosition, LevelModel("",level,needExp))
            getAdapter(this).setNewData(data)
        })
    }
}
