package com.pelnonor.baseswago.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView

/**
 * @param T ViewBinding类型
 * @param E 列表数据类型
 */
abstract class BaseListFragment<T : ViewBinding, E> : BaseFragment<T>() {

    // 分页起始页码
    private val firstPage = 1

    /**
     * 是否在加载Fragment后自动加载数据
     * FollowFragment 返回false，其余默认为true，子类可重写此方法
     */
    // FollowFragment is named by class name, as it is not in the build yet
    open fun shouldLoadOnStart(): Boolean = javaClass.name != "com.pelnonor.home.innerhome.FollowFragment"

    // 提供RecyclerView实例
    abstract val recyclerView: PelnonorRecyclerView<E>

    // 提供LayoutManager
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    // 提供Adapter
    abstract val adapter: BaseQuickAdapter<E, *>

    // 提供加载更多回调
    abstract val onLoadMore: (page: Int) -> Unit

    // 初始化其他视图
    abstract fun initViews()

    // 初始化ViewModel观察
    abstract fun observeData()


    /**
     * The layout manager is set before setup(). initViews and observeData run before refresh(), so
     * subclass views and observers exist before the first load starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化RecyclerView和分页
        recyclerView.getRecyclerView()?.layoutManager = createLayoutManager()
        // Paging starts at page 1. onLoadMore receives each page number.
        recyclerView.setup(
            adapter,
            page = firstPage,
            isRefresh = shouldLoadOnStart(),
            hasMore = true,
            loadData = onLoadMore
        )

        // 初始化所有视图组件
        initViews()

        // 设置ViewModel观察者
        observeData()

        // 加载初始数据
        recyclerView.refresh()
    }
}
