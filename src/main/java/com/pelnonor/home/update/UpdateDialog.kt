/*
 * Shows an upgrade prompt built from the stored config model: initView reads AppConfig once, puts
 * config.upgrade in the description and uses config.force to decide whether the user can leave.
 * When force is 1 the close icon is hidden and tapping update leaves the dialog open, so the only
 * way on is the store or download link. With any other value, both the close icon and the update
 * button dismiss it.
 */
package com.pelnonor.home.update

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelnonor.baseswago.databinding.DialogUpdateBinding
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorInfo
import app.config.AppConfig
import listener.ConfigBackKeyListener

class UpdateDialog : BaseXDFragment<DialogUpdateBinding>() {

    init {
        // Touches outside do not cancel the dialog, so it can only close through the close icon,
        // the update button or the back-key listener.
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
    }

    override fun initView() {
        // With no stored config the view is left as inflated: no text, no key listener and no
        // click handlers.
        val config = AppConfig.readConfigModel() ?: return
        getDialog()?.setOnKeyListener(ConfigBackKeyListener(config))
        if (config.force == 1) {
            binding.ivClose.visibility = View.GONE
        } else {
            binding.ivClose.visibility = View.VISIBLE
        }
        binding.tvDescribe.text = config.upgrade
        binding.ivClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                dismissAllowingStateLoss()
            }
        })

        // 点击去更新
        binding.tvUpdate.setOnClickListener(object : NoDoubleClickListener() {
            override fun onClick() {
                // Play builds open the store listing for this app's own package, while any other
                // build opens config.link_url through a chooser.
                if (PelnonorInfo.isGooglePackage()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AppContext.getContext().getPackageName()))
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    intent.setData(Uri.parse(config.link_url))
                    startActivity(Intent.createChooser(intent, ""))
                }
                // A forced update keeps the dialog showing after the store or link has been
                // opened.
                if (config.force != 1) {
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    companion object

}
