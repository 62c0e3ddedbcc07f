/*
 * Drives a paged list by turning swipe-to-refresh and adapter load-more events into loadData calls
 * with a page number, then feeding the results into the adapter and a multi-state container. Every
 * loadData call has to be answered with onFetchDataFinish or loadError, because only those clear
 * the isRefreshing and isLoadMoreing flags that block overlapping requests. A refresh restarts at
 * page 0, while load-more asks for currentPage + 1. currentPage only advances once that page's
 * data has arrived. The size of the first refreshed page becomes the page size used to tell when
 * the list has ended.
 */
package com.pelnonor.baseswago.util

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.OnNotifyListener
import loadmore.LoadMoreFooter
import pages.ContentStatePage
import multistate.pages.EmptyStatePage
import multistate.pages.ErrorStatePage
import pages.LoadingStatePage

class PelnonorRefreshUtil<T> (
    val adapter: BaseQuickAdapter<T, *>,
    private val recyclerView: RecyclerView,
    private val refreshLayout: SwipeRefreshLayout,
    private val container: MultiStateContainer,
    private val preLoadPage: Int,
    private val isNeedLoadMore:Boolean = true,
    private val isNeedRefresh:Boolean = true,
    private val loadData:(page: Int)->Unit){

    private var isLoadMoreing = false
    private var isRefreshing = false
    private var currentPage: Int = 0
    private var eachPageDataSize = 0//可能设置每页的请求数量不等于分页的数量，默认以第一页为主
    init {
        adapter.setEnableLoadMore(isNeedLoadMore)
        if (isNeedLoadMore) {
            adapter.setPreLoadNumber(preLoadPage)
            val loadMoreView = LoadMoreFooter()
            adapter.setLoadMoreView(loadMoreView)
            loadMoreView.setLoadMoreEndGone(true)
            adapter.setOnLoadMoreListener({ loadMore() }, recyclerView)
        }
        if (isNeedRefresh) {
            refreshLayout.setOnRefreshListener { refresh(false) }
        }
    }


    /**
     * While any request is pending, a load-more event is dropped, so only one request is ever in
     * flight.
     */
    private fun loadMore() {
        if (!isRefreshing && !isLoadMoreing) {
            isLoadMoreing = true
            loadData.invoke(currentPage + 1)
        } else {
            if (isLoadMoreing) {
                isLoadMoreing = true
            }
        }
    }

    /**
     * Ends whichever load was pending; the error page's listener retries a failed load-more as a
     * load-more of the next page, and otherwise reloads currentPage, the last page committed.
     */
    fun loadError() {
        // Captured now because the flags are cleared at the end of this method, before any retry
        // listener can run.
        val failedLoadMore = isLoadMoreing
        if (isRefreshing) {
            refreshLayout.setRefreshing(false)
        } else {
            adapter.loadMoreFail()
        }
        if(!NetUtil.isNetAvailable(recyclerView.context)){
            container.show(ErrorStatePage::class.java, OnNotifyListener {
                (it as ErrorStatePage).setRetryListener {
                    // A retry that is not a load-more sets no flag, so its result goes through
                    // setNewData and replaces the list.
                    if (failedLoadMore) loadMore() else loadData.invoke(currentPage)
                }
            })
        }else{
            container.show(ErrorStatePage::class.java, OnNotifyListener {  it as ErrorStatePage
                it.setRetryListener {
                    if (failedLoadMore) loadMore() else loadData.invoke(currentPage)
                }
            })
        }
        isLoadMoreing = false
        isRefreshing = false
    }
    /**
     * @param data  显示的数据
     * @param isUseRefreshLayout    true代表此列表如果数据为空，不用EmptyView，而是用刷新控件，反之则用EmptyView
     */
    fun onFetchDataFinish(data: List<T>?, isUseRefreshLayout: Boolean) {
        // Delegates with haveMore set to true.
        onFetchDataFinish(data, true, isUseRefreshLayout)
    }

    fun onFetchDataFinish(data: List<T>?, haveMore: Boolean, isUseRefreshLayout: Boolean = false) {
        // Delegates with isFirstPageEnough set to false, so the end of the list is judged by page
        // size.
        onFetchDataFinish(data, haveMore, false, isUseRefreshLayout)
    }

    fun refresh(showLoading: Boolean) {
        // While a request is pending, a refresh only keeps the spinner visible and does not ask
        // for new data.
        if (isRefreshing || isLoadMoreing) {
            if (isRefreshing) {
                isRefreshing = true
            }
            refreshLayout.setRefreshing(true)
            return
        }
        isRefreshing = true
        if(showLoading)
            container.show(LoadingStatePage::class.java, OnNotifyListener {})
        currentPage = 0
        loadData.invoke(0)
    }

    fun onFetchDataFinish(data: List<T>?, haveMore: Boolean, isFirstPageEnough: Boolean, isUseRefreshLayout: Boolean) {
        refreshLayout.setRefreshing(false)
        // Null data applies nothing and only releases the flags, leaving the adapter's load-more
        // footer as it was.
        if (data == null) {
            isLoadMoreing = false
            isRefreshing = false
            return
        }
        if (currentPage == 0 && isRefreshing) {
            eachPageDataSize = data.size
        }
        // Example: with currentPage at 2, load-more asked for page 3, so here currentPage becomes
        // 3 and the rows are appended.
        if (isLoadMoreing) {
            currentPage += 1
            adapter.addData(data)//添加数据
        } else {
            adapter.setNewData(data)
        }

        // Example: with eachPageDataSize at 20, a page of 7 ends the list, while a page of 20
        // keeps load-more open. Before any refresh, or after an empty first page, eachPageDataSize
        // is 0, so this branch is never taken.
        if (isFirstPageEnough) {
            adapter.loadMoreEnd(haveMore)
        } else if (data.size < eachPageDataSize) {
            adapter.loadMoreEnd(haveMore)
        } else {
            adapter.loadMoreComplete()
        }
        // On page 0 the empty check uses the incoming data, and on later pages it uses the
        // adapter's whole list. With isUseRefreshLayout set to true, the content page is shown
        // instead of the empty page.
        if (currentPage == 0) {
            if (data.isEmpty()) {
                if (!isUseRefreshLayout) {
                    container.show(EmptyStatePage::class.java, OnNotifyListener {})
                } else {
                    container.show(ContentStatePage::class.java, OnNotifyListener {})
                }
            } else {
                container.show(ContentStatePage::class.java, OnNotifyListener {})
            }
        } else {
            if (adapter.getData().isEmpty()) {
                if (!isUseRefreshLayout) {
                    container.show(EmptyStatePage::class.java, OnNotifyListener {})
                } else {
                    container.show(ContentStatePage::class.java, OnNotifyListener {})
                }
            } else {
                container.show(ContentStatePage::class.java, OnNotifyListener {})
            }
        }
        isLoadMoreing = false
        isRefreshing = false
    }
}
