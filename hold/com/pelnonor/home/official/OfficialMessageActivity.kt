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


    override val recyclerView: PelnonorRecyclerView<OfficialMsgModel.ListBean> by lazy {
        binding.pelnonorRecyclerView as PelnonorRecyclerView<OfficialMsgModel.ListBean>
    }
    override val adapter: BaseQuickAdapter<OfficialMsgModel.ListBean, *> by lazy {
        OfficialAdapter()
    }
    override val layoutManager: RecyclerView.LayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * The list passes a zero-based index starting at INITIAL_PAGE, so adding 1 makes the first
     * load request page 1.
     */
    private val loadListener: (Int) -> Unit = {
        with(viewModel) {
            requestData2(requestBlock = OfficialRequestBlock(it + 1, this))
        }
    }

    override fun initListViews() {
        // Null marks a failed load and shows the error state. Any other value is appended to the
        // existing rows rather than replacing them.
        viewModel.list.observe(this, Observer {
            if (it == null) {
                recyclerView.showError()
            } else {
                PelnonorRecyclerView.appendData(recyclerView, it)
            }
        })
        // Opening this screen counts as reading all system messages. It clears both the in-memory
        // unread count and the stored string count.
        ViewModelProviderUtil.getUnreadMessageViewModel(application)
            .setSystemUnreadCount(0L)
        SpUtil.putString("systemCount", "0")
    }

    override fun initListListeners() {
        bindBackButton(binding.toolbar.backButton)
        binding.toolbar.titleView.text =
            AppContext.getContext().resources.getString(R.string.pelnonor_offical_msg)
    }

    override fun createLoadListener(): (Int) -> Unit {
        return loadListener
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
