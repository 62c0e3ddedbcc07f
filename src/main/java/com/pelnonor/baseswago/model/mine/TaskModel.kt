/*
 * Holds one task's name, reward, description and counts, mostly as strings; only task_status is
 * reassignable.
 */
package com.pelnonor.baseswago.model.mine

data class TaskModel(
    val id:String,
    val task_name:String,
    val task_reward_value:String,
    val task_reward_type:Int,
    val task_desc:String,
    var task_status:Int,
    val task_total_num:String,
    val task_success_num:String,
)
