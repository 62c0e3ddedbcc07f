/*
 * Shows a list of tasks from TaskVm, with rows drawn by TaskAdapter inside a PelnonorRecyclerView
 * that BaseListFragment drives. Each load-more request calls claimReward with 1. Task lists come
 * back through taskListData and are added to the view. Tapping a row in status 1 calls submitTask
 * with that row's id and position. Each value later emitted by pwdResultData marks the row at that
 * index as status 2 and redraws it.
 */
package com.pelnonor.user.task

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.mine.TaskModel
import com.pelnonor.user.databinding.FragmentDailyBinding
import com.pelnonor.user.vm.TaskVm

class DailyFragment : BaseListFragment<FragmentDailyBinding, TaskModel>() {

    private val viewModel: TaskVm by viewModels()
    override val recyclerView: PelnonorRecyclerView<TaskModel> get() = taskRecyclerView
    override val adapter: BaseQuickAdapter<TaskModel, *> get() = taskAdapter
    override fun observeData() {
        // A null list puts the view into its error state, and any other list is added after the
        // rows already shown rather than replacing them.
        viewModel.taskListData.observe(this) {
            if (it == null) {
                taskRecyclerView.showError()
            } else {
                PelnonorRecyclerView.appendData(taskRecyclerView, it)
            }
        }
        viewModel.pwdResultData.observe(this) {
            // The emitted value is used as an adapter index: after submitTask(id, 3), an emission
            // of 3 sets row 3 to status 2, so TaskAdapter rebinds it in grey with the complete
            // text.
            taskAdapter.data[it].task_status = 2
            taskAdapter.notifyItemChanged(it)
        }
    }
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }
    override val onLoadMore: (Int) -> Unit get() = selectListener
    override fun initViews() {
        taskAdapter.setOnItemClickListener { _, _, position ->
            // Only tasks in status 1 can be submitted
            if (taskAdapter.data.size > position) {
                if (taskAdapter.data[position].task_status == 1) {
                    viewModel.submitTask(taskAdapter.data[position].id, position)
                }
            }
        }
    }

    override fun shouldLoadOnStart(): Boolean {
        return false
    }
    /**
     * Generics are erased, so this cast cannot check TaskModel; the view in the layout must be a
     * PelnonorRecyclerView.
     */
    private val taskRecyclerView by lazy {
        // The lazy delegate reads binding on first use, so nothing may touch this before the view
        // binding exists.
        binding.recyclerView as PelnonorRecyclerView<TaskModel>
    }
    private val taskAdapter by lazy {
        TaskAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The page number passed to onLoadMore is ignored, and every request sends DEFAULT_TYPE + 1,
     * which is 1.
     */
    private val selectListener: (Int) -> Unit = {
        viewModel.claimReward(DEFAULT_TYPE + 1)
    }
}
