/*
 * Shows the paged list of official messages. The base list activity calls the load listener with a
 * page index, and the view model's list LiveData delivers the result. Each non-null batch is
 * appended, while null shows an error. Opening the screen also clears the system unread count.
 */
package com.pelnonor.home.official

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.activity.BaseListActivity
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.model.ViewModelProviderUtil
import com.pelnonor.baseswago.model.home.OfficialMsgModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.R
import com.pelnonor.home.databinding.ActivityOfficialMessageBinding

class OfficialMessageActivity :
    BaseListActivity<ActivityOfficialMessageBinding, OfficialMsgModel.ListBean>() {

    private val viewModel: OfficialVm by viewModels()


    override fun getRecyclerView(): PelnonorRecyclerView<OfficialMsgModel.ListBean> =
        binding.pelnonorRecyclerView as PelnonorRecyclerView<OfficialMsgModel.ListBean>

    override fun createAdapter(): BaseQuickAdapter<OfficialMsgModel.ListBean, *> =
        OfficialAdapter()

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(this)

    /**
     * Adds one to the incoming page index, so index 0 requests page 1.
     */
    private val loadListener: (Int) -> Unit = {
        with(viewModel) {
            requestData2(callback = OfficialRequestBlock(it + 1, this))
        }
    }

    override fun initListViews() {
        viewModel.list.observe(this, Observer {
            // Null is the failure signal from error handlers, and an empty list is still appended.
            if (it == null) {
                getRecyclerView().showError()
            } else {
                PelnonorRecyclerView.appendData(getRecyclerView(), it)
            }
        })
        // Resets the system unread count in the shared view model and in preferences, where it is
        // stored as the string 0.
        ViewModelProviderUtil.getUnreadMessageViewModel(application)
            .setSystemUnreadCount(0L)
        SpUtil.putString("systemCount", "0")
    }

    override fun initListListeners() {
        bindBackButton(binding.toolbar.ivBack)
        binding.toolbar.tvTitle.text =
            AppContext.getContext().resources.getString(R.string.pelnonor_offical_msg)
    }

    override fun createLoadListener(): (Int) -> Unit {
        return loadListener
    }

    companion object {
        /**
         * Zero-based, and loadListener turns it into request page 1.
         */
        const val INITIAL_PAGE = 0
    }
}
