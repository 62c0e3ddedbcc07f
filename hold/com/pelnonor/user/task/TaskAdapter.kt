package com.pelnonor.user.task

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.mine.TaskModel
import com.pelnonor.user.R

/**
 * Starts empty; rows come from the fragments' appendData.
 */
class TaskAdapter : BaseQuickAdapter<TaskModel, BaseViewHolder>(R.layout.item_task, ArrayList()) {
    override fun e(helper: BaseViewHolder, item: TaskModel) {
        helper.m(R.id.tvTitle, item.task_name)
        helper.m(R.id.tvReward, item.task_desc)
        // Reward type 1 is labelled exp and type 2 coin; other values leave the label unchanged.
        if (item.task_reward_type == 1) {
            helper.l(R.id.tvRewardType, R.string.exp)
        } else if (item.task_reward_type == 2) {
            helper.l(R.id.tvRewardType, R.string.coin)
        }
        // For example, a reward value of 50 shows "+50".
        helper.m(R.id.tvRewardTypeValue, "+${item.task_reward_value}")
        // Status 1 is the only claimable state, which matches the fragments' submit check. After a
        // submit result, the fragments set status 2, which greys the text.
        when (item.task_status) {
            0 -> {
                helper.n(R.id.tvStatus, ContextCompat.getColor(j, R.color._ffffff))
                helper.n(R.id.tvCount, ContextCompat.getColor(j, R.color._ffffff))
                helper.l(R.id.tvStatus, R.string.uncomplete)
                helper.i(R.id.clReceive, R.drawable.shape_ff9300_5)
            }
            1 -> {
                helper.n(R.id.tvStatus, ContextCompat.getColor(j, R.color._ffffff))
                helper.n(R.id.tvCount, ContextCompat.getColor(j, R.color._ffffff))
                helper.l(R.id.tvStatus, R.string.receive)
                helper.i(R.id.clReceive, R.drawable.shape_ff56b7_5)
            }
            2 -> {
                helper.n(R.id.tvStatus, ContextCompat.getColor(j, R.color._868686))
                helper.n(R.id.tvCount, ContextCompat.getColor(j, R.color._868686))
                helper.l(R.id.tvStatus, R.string.complete)
                helper.i(R.id.clReceive, R.drawable.shape_f7f8fa_5)
            }
        }
        // Set for every status; for example, 3 of 5 shows "(3/5)".
        helper.m(R.id.tvCount, "(${item.task_success_num}/${item.task_total_num})")
    }
}
