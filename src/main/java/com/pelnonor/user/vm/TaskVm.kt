/*
 * Handles account and task actions for the user module by calling gService and reporting through
 * two LiveData fields. changePassword does the most: once the password call succeeds, it signs
 * out, wipes user info, preferences and cache, and sends the user to the login screen, so a
 * changed password ends the session.
 */
package com.pelnonor.user.vm

import android.widget.Toast
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import app.cache.CacheManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.model.mine.TaskModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.user.R
import app.conversation.ActionCallback
import util.ToastUtil

class TaskVm(application: Application) : BaseViewModel(application) {
    val taskListData: MutableLiveData<List<TaskModel>> by lazy { MutableLiveData() }
    /**
     * Receives the result argument of submitTask unchanged, once completelistItem returns.
     */
    val pwdResultData: MutableLiveData<Int> by lazy { MutableLiveData() }

    fun changePassword(oldPwd: String, newPwd: String, confirmNewPwd: String) {
        this.requestData2 {
            this.requestData {
                // Without an old password a new one is set instead of changed
                if (oldPwd.isEmpty()) {
                    ServiceHub.getGService().resetPassword(newPwd, confirmNewPwd)
                } else {
                    ServiceHub.getGService().rePassWord(oldPwd, newPwd, confirmNewPwd)
                }
                ServiceHub.getGService().signOut()
                UserInfo.clearUserInfo()
                SpUtil.clearSp()
                // Both callbacks are empty, so the outcome of the cache logout is ignored and
                // CacheManager.clear runs right after it.
                CacheManager.logout(object : ActionCallback {
                    override fun onSuccess(data: Any?) {
                    }

                    override fun onError(source: String?, code: Int, message: String?) {
                    }
                })
                CacheManager.clear()

                // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing login screen in
                // the task.
                ARouter.getInstance().build("/login/LoginActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                PelnonorLoading.cancelLoadingDialog()
                ToastUtil.show(AppContext.getContext().getResources(), R.string.pwd_change_success, AppContext.getContext(), Toast.LENGTH_SHORT)
            }
            this.requestError {
                PelnonorLoading.cancelLoadingDialog()
            }
        }
    }

    fun claimReward(rewardId: Int) {
        this.requestData2 {
            this.requestData {
                // rewardId is passed to taskList, and the returned list replaces the whole
                // published list.
                taskListData.value = ServiceHub.getGService().taskList(rewardId)
            }
            this.requestError {
                taskListData.value = null
            }
        }
    }

    fun submitTask(id: String, result: Int) {
        // Unlike the other methods, there is no requestData2 or requestError wrapper, so a failed
        // call leaves pwdResultData untouched.
        this.requestData {
            ServiceHub.getGService().completelistItem(id)
            pwdResultData.value = result
        }
    }
}
