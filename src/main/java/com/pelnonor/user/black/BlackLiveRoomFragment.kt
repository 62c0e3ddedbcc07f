/*
 * Shows a paged list of room entries, each row with two switches: one flips the entry's is_forbid
 * flag through HandleVm.muteUser, the other flips is_black through HandleVm.kickUser. A tap
 * records the tapped item and its position, then the HandleVm result observers act on that
 * recorded state: they flip the flag locally and redraw, or they drop the row when blackState
 * emits 0. Rows come from UserVm.roomBlackItems and are appended to the list, while a null
 * emission shows the list's error state.
 */
package com.pelnonor.user.black

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.baseswago.HandleVm
import com.pelnonor.baseswago.UserVm
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.fragment.BaseListFragment
import com.pelnonor.baseswago.model.mine.RoomBlackItem
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.user.R
import com.pelnonor.user.adapter.BlackLiveRoomAdapter
import com.pelnonor.user.databinding.FragmentBlackBinding

class BlackLiveRoomFragment : BaseListFragment<FragmentBlackBinding, RoomBlackItem>(){
    private val userVm by viewModels<UserVm>()
    private val handleVm by viewModels<HandleVm>()

    private var lastClickPosition = -1


    override fun observeData() {
        userVm.roomBlackItems().observe(this){
            if(it==null){
                recyclerView.showError()
            }else{
                PelnonorRecyclerView.appendData(recyclerView, it)
            }
        }

        handleVm.blackState.observe(this){
            if(it==0){
                // Relies on a switch tap having set lastClickPosition first, since the initial -1
                // is not a valid index.
                adapter.data.removeAt(lastClickPosition)
                adapter.notifyItemRemoved(lastClickPosition)
            }
        }
        handleVm.kickResult.observe(this){
            // The emitted value is not read; every emission toggles is_black on the last tapped
            // item, so 1 becomes 0 and 0 or any other value becomes 1. It needs a prior tap to
            // have set lastClickItem.
            if(lastClickItem.is_black==1){
                lastClickItem.is_black=0
            }else{
                lastClickItem.is_black = 1
            }
            adapter.notifyDataSetChanged()
        }
        handleVm.muteState.observe(this){
            // Each emission toggles is_forbid the same way, whatever value muteState carries.
            if(lastClickItem.is_forbid==1){
                lastClickItem.is_forbid=0
            }else{
                lastClickItem.is_forbid=1
            }
            adapter.notifyDataSetChanged()
        }

    }

    // The item whose switch was tapped last; the result observers update it.
    private lateinit var lastClickItem:RoomBlackItem
    private val listAdapter by lazy { BlackLiveRoomAdapter() }
    override val adapter: BaseQuickAdapter<RoomBlackItem, *> get() = listAdapter

    override fun initViews() {
        recyclerView.getRecyclerView()?.addItemDecoration(VerticalItemDecoration())
        // The item is captured before the view id is checked, so both switches share lastClickItem
        // and lastClickPosition, and only the latest tap is tracked.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            lastClickItem = (adapter.data[position] as RoomBlackItem)
            when(view.id){
                R.id.switch1->{
                    // Only sends a request when the position is still inside the current data.
                    if(adapter.data.size>position){
                        lastClickPosition = position
                        // The last argument requests the opposite state: is_forbid 1 sends 0, and
                        // 0 or any other value sends 1.
                        handleVm.muteUser(lastClickItem.user_id,
                            lastClickItem.broadcast_user_id,if(lastClickItem.is_forbid!=1)1 else 0)
                    }
                }
                R.id.switch2->{
                    if(adapter.data.size>position){
                        lastClickPosition = position
                        // Uses the same inversion on is_black: 1 sends 0, anything else sends 1.
                        handleVm.kickUser(lastClickItem.user_id,
                            lastClickItem.broadcast_user_id,if(lastClickItem.is_black!=1)1 else 0)
                    }
                }
            }
        }
    }
    inner class VerticalItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Every row, including the first, gets a 20dp gap above it and no side or bottom
            // inset.
            outRect.set(0, DpPxUtil.dip2px(20f), 0, 0)
        }
    }
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }
    override fun createLayoutManager(): RecyclerView.LayoutManager = linearLayoutManager

    /**
     * The callback receives a page number and requests the following one, so being called with 2
     * loads page 3.
     */
    override val onLoadMore: (page: Int) -> Unit = { userVm.loadRoomBlackItems(it+1) }

    @Suppress("UNCHECKED_CAST")
    override val recyclerView by lazy { binding.recyclerView as PelnonorRecyclerView<RoomBlackItem> }


    override fun shouldLoadOnStart(): Boolean {
        return false
    }
}
