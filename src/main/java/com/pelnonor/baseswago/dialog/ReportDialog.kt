/*
 * Lets the user pick one of six reason strings and sends the chosen one, together with the
 * account, through UserVm.reportUser. Each click listener resolves its string resource at click
 * time and passes it to sendReport, so all six reasons take the same path and differ only in their
 * text. The account comes from the arguments set by newInstance. The only code that dismisses the
 * dialog is the reportResult observer registered in initData.
 */
package com.pelnonor.baseswago.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelnonor.baseswago.R
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.databinding.DialogReportBinding
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.NoDoubleClickListener

/**
 * Offers six fixed report reasons for one account; the dialog stays open until reportResult emits,
 * which happens only when the report succeeds.
 */
class ReportDialog: BaseXDFragment<DialogReportBinding>() {

    /**
     * Defaults to an empty string when the argument is absent, and that empty value would still be
     * sent with any report.
     */
    private var account: String = ""
    /**
     * viewModels() gives this dialog its own UserVm, separate from the one in
     * ReportBlockDialogFragment.
     */
    private val viewModel: UserVm by viewModels()

    override fun initData() {
        // Dismisses on any emitted value, whatever it holds.
        viewModel.reportResult().observe(this, Observer {
            dismiss()
        })
    }

    override fun initView() {
        arguments?.let {
            account = it.getString("account","")
        }

        binding.tvReportOne.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                // The reason is the resolved text of the R.string entry, not its id, so the exact
                // string that reaches reportUser comes from the app's resources.
                sendReport(AppContext.getContext().resources.getString(R.string.report_one))
            }

        })

        binding.tvReportTwo.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                sendReport(AppContext.getContext().resources.getString(R.string.report_two))
            }

        })

        binding.tvReportThree.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                sendReport(AppContext.getContext().resources.getString(R.string.report_three))
            }

        })

        binding.tvReportFour.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                sendReport(AppContext.getContext().resources.getString(R.string.report_four))
            }

        })

        binding.tvReportFive.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                sendReport(AppContext.getContext().resources.getString(R.string.report_five))
            }

        })

        binding.tvReportSix.setOnClickListener(object : NoDoubleClickListener(){
            override fun onClick() {
                sendReport(AppContext.getContext().resources.getString(R.string.report_six))
            }

        })
    }

    /**
     * All six buttons call this one method, so any change to what a report sends belongs here
     * rather than in the listeners.
     */
    fun sendReport(reportReason: String){
        viewModel.reportUser(account,reportReason)
    }

    companion object{
        /**
         * The account is stored in the arguments Bundle, which the framework restores when it
         * recreates the fragment, rather than in a constructor parameter.
         */
        fun newInstance(account: String): ReportDialog {
            val reportDialog = ReportDialog()
            val bundle = Bundle()
            bundle.putString("account",account)
            reportDialog.arguments = bundle
            return reportDialog
        }
    }

}
