/*
 * Screen for changing the password. `loadData` wires the back button and shows the
 * current-password field and its label when the stored user info has `is_password` equal to 1. On
 * save it asks for confirmation in a `ChoiceDialogFragment`, then shows a loading dialog and
 * passes the three inputs to `TaskVm.changePassword`.
 */
package com.pelnonor.user

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnonor.baseswago.activity.BaseXActivity
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.user.databinding.ActivityModifyPwdBinding
import com.pelnonor.user.vm.TaskVm

@Route(path = "/user/ModifyPwdActivity")
class ModifyPwdActivity : BaseXActivity<ActivityModifyPwdBinding>() {
    private val taskVm by viewModels<TaskVm>()

    override fun setupContent() {

    }

    override fun bindListeners() {
    }

    override fun loadData() {
        with(binding) {
            bindBackButton(toolbarBinding.ivBack)
            UserInfo.getUserInfo()?.let {
                // The current-password field and label are only made visible here. With no stored
                // user info, or any other value, they keep the visibility the layout gives them.
                if (it.is_password == 1) {
                    currentPwdLabel.visibility = View.VISIBLE
                    currentPwdInput.visibility = View.VISIBLE
                }
            }
            saveButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onClick() {
                    val requestFragment = ChoiceDialogFragment.newInstance(
                        content = AppContext.getContext().resources.getString(R.string.do_you_confirm_change_pwd),
                        rightChoiceText = AppContext.getContext().resources.getString(R.string.change_password)
                    )
                    // Reads the inputs only when the user confirms. All three values are passed
                    // exactly as typed, including the current password even when its field is not
                    // shown.
                    requestFragment.confirmCallback = {
                        PelnonorLoading.showLoadingDialog(this@ModifyPwdActivity)
                        val currentPwd = currentPwdInput.text.toString()
                        val newPwd = newPwdInput.text.toString()
                        val confirmNewPwd = confirmNewPwdInput.text.toString()
                        taskVm.changePassword(
                            currentPwd,
                            newPwd,
                            confirmNewPwd
                        )
                    }
                    requestFragment.show(supportFragmentManager, "ChoiceDialogFragment")
                }
            })
        }
    }
}
