/*
 * Shows a user search screen backed by SearchVm and UserVm. A tap on the search icon stores the
 * typed text as the keyword and refreshes the list. The loadListener, handed to the base list
 * activity, fetches a page of users and posts either the list or null into searchResults. The
 * observer appends that list to the recycler view, or shows an error on null. A tap on a follow
 * icon records the row in clickedPosition and calls loadUserInfo. When followLiveData fires,
 * toggleFollow flips that row's flag, so the position must be set before the event arrives.
 */
package com.pelnonor.home.search

import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceHub
import app.listeners.RecyclerItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.activity.BaseListActivity
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.NoDoubleClickListener
import com.pelnonor.home.R
import com.pelnonor.home.databinding.ActivitySearchBinding

class SearchActivity : BaseListActivity<ActivitySearchBinding, MomentModel>() {

    private val searchViewModel: SearchVm by viewModels()
    private val userVm: UserVm by viewModels()
    /**
     * Read by loadListener for every page request, and replaced only by non-empty input from the
     * search icon.
     */
    private var keyword = "pelnonor"
    /**
     * -1 means no row has been tapped yet, so toggleFollow ignores follow events until a child
     * view is clicked.
     */
    private var clickedPosition = -1

    override fun initListViews() {
        // 观察搜索结果
        searchViewModel.searchResults.observe(this, Observer { data ->
            if (data == null) {
                getRecyclerView().showError()
            } else {
                PelnonorRecyclerView.appendData(getRecyclerView(), data)
            }
        })
        // 关注状态监听
        getUserViewModel().followLiveData().observe(this, Observer {
            toggleFollow()
        })
    }

    override fun initListListeners() {
        bindBackButton(binding.toolbar.ivBack)

        getRecyclerView().getRecyclerView()?.addItemDecoration(VerticalItemDecoration())

        binding.searchIcon.setOnClickListener(object: NoDoubleClickListener() {
            override fun onClick() {
                val s = binding.input.text.toString()
                // Empty input is ignored, so the previous keyword and list stay in place.
                if (s.isNotEmpty()) {
                    keyword = s
                    getRecyclerView().refresh()
                }

            }
        })

        // createAdapter returns the same lazy instance each time, so these listeners land on the
        // adapter that is shown.
        createAdapter().setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            clickedPosition = position
            when (view?.id) {
                R.id.ivStatus -> {
                    // A flag of 0 passes 0 to loadUserInfo and 1 passes 1. Any other value sends
                    // no request.
                    when (createAdapter().data[position].is_follow) {
                        0 -> {
                            // 关注
                            getUserViewModel().loadUserInfo(createAdapter().data[position].id, 0, "")
                        }
                        1 -> {
                            // 取消关注
                            getUserViewModel().loadUserInfo(createAdapter().data[position].id, 1, "")
                        }
                        else -> {}
                    }
                }
                R.id.ivAvatar -> {
                    // Guards against a stale position once the data list has shrunk, before
                    // handing the whole list to the room screen.
                    if (createAdapter().data.size > position) {
                        ARouter.getInstance()
                            .build("/room/UserRoomActivity")
                            .withInt("position", position)
                            .withParcelableArrayList("data",createAdapter().data as ArrayList<MomentModel>)
                            .navigation()
                    }
                }
            }
        })

        createAdapter().setOnItemClickListener(RecyclerItemClickListener(this, 0))
    }

    private val searchRecyclerView by lazy { binding.pelnonorRecyclerView as PelnonorRecyclerView<MomentModel> }
    private val adapter by lazy { SearchAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * The keyword is copied before the request block runs, so a search entered meanwhile does not
     * change this page's query. The page is sent as page + 1, so page 0 asks the server for page
     * 1, with 200 users per request.
     */
    private val loadListener: (Int) -> Unit = { page->
        val key = keyword
        searchViewModel.requestData2 {
            requestData {
                searchViewModel.searchResults.value = ServiceHub.homeApi.searchUsers(key, page + 1, 200)?.list
            }
            requestError {
                // Null is the error signal that the observer turns into showError.
                searchViewModel.searchResults.value = null
            }
        }
    }
    private fun getUserViewModel(): UserVm = userVm
    override fun getRecyclerView(): PelnonorRecyclerView<MomentModel> = searchRecyclerView
    override fun createAdapter(): BaseQuickAdapter<MomentModel, *> = adapter
    override fun createLayoutManager(): RecyclerView.LayoutManager = layoutManager
    override fun createLoadListener(): ((page: Int) -> Unit) = loadListener

    // 处理关注状态变化
    private fun toggleFollow() {
        // Without this guard, a follow event that arrives before any tap would index the list at
        // -1.
        if (clickedPosition == -1) return
        val item = createAdapter().getData()[clickedPosition]
        // 1 becomes 0, and any other value, including 0, becomes 1.
        item.is_follow = if (item.is_follow == 1) 0 else 1
        createAdapter().notifyItemChanged(clickedPosition)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun toggleFollow(activity: SearchActivity) = activity.toggleFollow()
    }

    inner class VerticalItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 20dp gap above every item, including the first.
            outRect.set(0, DpPxUtil.dip2px(20f), 0, 0)
        }
    }
}
