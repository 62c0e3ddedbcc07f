/*
 * Signs the user out from the close-account dialog: it clears the stored user info and shared
 * preferences, routes to the login screen in a new, cleared task, then dismisses the dialog.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnonor.baseswago.dialog.CloseAccountDialog
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo

class CloseAccountClickListener(private val dialog: CloseAccountDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        UserInfo.clearUserInfo()
        SpUtil.clearSp()
        ARouter.getInstance().build("/login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        dialog.dismissAllowingStateLoss()
    }
}
