/*
 * Shows a bottom dialog with two actions for one account: report, which opens ReportDialog as a
 * child of this dialog, and block, which goes through IMUtil first and only then through the view
 * model. initView reads the account from the fragment arguments, so newInstance is the expected
 * way to build this dialog. The blacklist observer set in initData is the only code here that
 * dismisses it.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.databinding.DialogReportBlockBinding
import com.pelnonor.baseswago.util.IMUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Bottom dialog offering report or block for the account passed under the "account" argument; it
 * closes once the block request succeeds.
 */
class ReportBlockDialogFragment: BaseXDFragment<DialogReportBlockBinding>() {

    /**
     * Stays empty if the arguments are missing or hold no "account" entry, and that empty value is
     * then passed to both report and block.
     */
    private var account: String = ""
    /**
     * viewModels() scopes this UserVm to this fragment, so ReportDialog gets its own separate
     * instance.
     */
    private val viewModel: UserVm by viewModels()

    init {
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.5f)
    }

    override fun initData() {
        // Any emission dismisses the dialog and the emitted value is ignored; using this as owner
        // ties the observer to the fragment's lifecycle.
        viewModel.addBlacklistLiveData().observe(this, Observer {
            dismiss()
        })
    }

    override fun initView() {
        arguments?.let {
            account = it.getString("account","")
        }

        binding.tvReport.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                // Shown on childFragmentManager, so a successful report dismisses only
                // ReportDialog, and this dialog stays open until a block succeeds.
                ReportDialog.newInstance(account).show(childFragmentManager,"ReportDialog")
            }

        })

        binding.tvBlack.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                // viewModel.addToBlacklist runs inside the callback given to IMUtil, so it is
                // reached only when IMUtil invokes that callback, not directly on the click.
                IMUtil.addToBlackList(arrayListOf(account)){
                    viewModel.addToBlacklist(account,0)
                }
            }

        })
    }

    companion object {
        fun newInstance(account: String): ReportBlockDialogFragment {
            val dialog = ReportBlockDialogFragment()
            val bundle = Bundle()
            bundle.putString("account", account)
            dialog.arguments = bundle
            return dialog
        }
    }
}
