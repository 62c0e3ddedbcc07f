/*
 * Binds each TaskModel to an item_task row: name, description, reward label and value, a status
 * area whose text, colors and background depend on task_status, and a progress count.
 * DailyFragment and NewerFragment change task_status in the adapter's data and then ask for a
 * rebind, which runs convert again.
 */
package com.pelnonor.user.task

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelnonor.baseswago.model.mine.TaskModel
import com.pelnonor.user.R

class TaskAdapter : BaseQuickAdapter<TaskModel, BaseViewHolder>(R.layout.item_task, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: TaskModel) {
        helper.setText(R.id.tvTitle, item.task_name)
        helper.setText(R.id.tvReward, item.task_desc)
        // Only types 1 and 2 set a label, so for any other type the recycled holder keeps whatever
        // text it showed before.
        if (item.task_reward_type == 1) {
            helper.setText(R.id.tvRewardType, R.string.exp)
        } else if (item.task_reward_type == 2) {
            helper.setText(R.id.tvRewardType, R.string.coin)
        }
        helper.setText(R.id.tvRewardTypeValue, "+${item.task_reward_value}")
        // Status 0 shows the uncomplete text, 1 shows the receive text, and 2 shows the complete
        // text in the greyer color; any other value leaves the previous styling in place.
        when (item.task_status) {
            0 -> {
                helper.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, R.color._ffffff))
                helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color._ffffff))
                helper.setText(R.id.tvStatus, R.string.uncomplete)
                helper.setBackgroundRes(R.id.clReceive, R.drawable.shape_ff9300_5)
            }
            1 -> {
                helper.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, R.color._ffffff))
                helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color._ffffff))
                helper.setText(R.id.tvStatus, R.string.receive)
                helper.setBackgroundRes(R.id.clReceive, R.drawable.shape_ff56b7_5)
            }
            2 -> {
                helper.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, R.color._868686))
                helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color._868686))
                helper.setText(R.id.tvStatus, R.string.complete)
                helper.setBackgroundRes(R.id.clReceive, R.drawable.shape_f7f8fa_5)
            }
        }
        // This is set after the when block. For 2 successes out of 5 it reads "(2/5)", and a
        // reward value of 10 shows above as "+10".
        helper.setText(R.id.tvCount, "(${item.task_success_num}/${item.task_total_num})")
    }
}
