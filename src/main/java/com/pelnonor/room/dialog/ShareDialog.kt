/*
 * Shows a bottom share sheet that loads a share link through RoomOtherVm and passes it to the
 * clipboard, Facebook, LINE or WhatsApp. initView starts the config load and initData stores the
 * resulting share_link in shareLink, which every button reads at click time. Until the config
 * arrives, shareLink is empty and the buttons copy or share an empty string.
 */
package com.pelnonor.room.dialog

import android.view.Gravity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.baseswago.util.PelnonorShareUtils
import com.pelnonor.room.R
import com.pelnonor.room.databinding.DialogShareBinding
import com.pelnonor.room.vm.RoomOtherVm

class ShareDialog : BaseXDFragment<DialogShareBinding>() {

    private val viewModel: RoomOtherVm by viewModels()
    private var shareLink = ""
    /**
     * Window options are set in the constructor, before the dialog is shown.
     */
    init {
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setDimAmount(0f)
    }

    /**
     * Lazy, so the activity is needed only at the first copy tap; accessing it after the fragment
     * is detached would throw from requireActivity.
     */
    val clipboardManager: ClipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun initData() {
        // Observed with the fragment itself as owner rather than the view lifecycle; each new
        // config overwrites shareLink.
        viewModel.getShareConfig().observe(this) {
            shareLink = it.share_link
        }
    }

    override fun initView() {
        viewModel.loadShareConfig()
        binding.copy.setOnClickListener(object :NoDoubleClickListener(){
            override fun onClick() {
                // Puts the current link on the clipboard with the label "share"; the toast shows
                // even if the link is still empty.
                val clipData = ClipData.newPlainText("share",shareLink)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(AppContext.getContext(),"Copy success", Toast.LENGTH_SHORT).show()
            }
        })
        binding.facebook.setOnClickListener(object :NoDoubleClickListener(){
            override fun onClick() {
                // Does nothing when the fragment has no activity; otherwise it shares only when
                // the target app is reported installed, and shows a not-installed toast instead.
                activity?.let {
                    if (PelnonorShareUtils.isInstall(it,PelnonorShareUtils.FACEBOOK)){
                        PelnonorShareUtils.shareToFacebook(shareLink,it)
                    }else{
                        Toast.makeText(
                            AppContext.getContext(),
                            AppContext.getContext().resources.getString(R.string.app_not_install),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
        binding.line.setOnClickListener(object :NoDoubleClickListener(){
            override fun onClick() {
                activity?.let {
                    if (PelnonorShareUtils.isInstall(it,PelnonorShareUtils.LINE)){
                        PelnonorShareUtils.shareToLINE(shareLink,it)
                    }else{
                        Toast.makeText(
                            AppContext.getContext(),
                            AppContext.getContext().resources.getString(R.string.app_not_install),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
        binding.whatsApp.setOnClickListener(object :NoDoubleClickListener(){
            override fun onClick() {
                activity?.let {
                    if (PelnonorShareUtils.isInstall(it,PelnonorShareUtils.WHATSAPP)){
                        PelnonorShareUtils.shareToWhatsApp(shareLink,it)
                    }else{
                        Toast.makeText(
                            AppContext.getContext(),
                            AppContext.getContext().resources.getString(R.string.app_not_install),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

}
