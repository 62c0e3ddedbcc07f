/*
 * Base screen for browsing rooms in user mode as a vertically paged list that wraps around.
 * initViews attaches a PagerLayoutManager whose page callback reports the selection to the
 * subclass and switches ImRoomManager to that room. It then fills the adapter from getRoomList and
 * jumps to getCurrentPosition, so the subclass must have both ready before initViews runs.
 * onDestroy leaves any joined room and drops the listeners.
 */
package com.pelnonor.baseswago.baseroom.ui

import android.view.ViewGroup
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.activity.BaseActivity
import com.pelnonor.baseswago.baseroom.widget.PagerLayoutManager
import com.pelnonor.baseswago.baseroom.widget.RoomAdapter
import com.pelnonor.baseswago.databinding.ActivityAbsRoomUserBinding
import java.util.concurrent.CopyOnWriteArrayList

abstract class AbsUserActivity<T : ActivityAbsRoomUserBinding, E : RoomInfo> :
    BaseActivity<ActivityAbsRoomUserBinding>(), RoomActiveListener {
    /**
     * Lazy, so it is built with this activity once, on its first use in initViews.
     */
    private val layoutManager by lazy { PagerLayoutManager(this) }
    private val adapter = RoomAdapter<E>()

    final override fun initViews() {
        layoutManager.setOverlay(getRoomContainer(), object : PagerLayoutManager.PageCallback {
            override fun onPageSelected(position: Int) {
                // -1000 means no concrete page, fall back to the current position
                val p = if (position == -1000) getCurrentPosition() else position
                onPositionSelected(p)
                // p is used directly as an index into getRoomList(), so it has to lie within that
                // list's bounds.
                ImRoomManager.switchRoom(getRoomList()[p])
            }
            override fun onPageReleased() {}
        })
        // 0 = user mode
        ImRoomManager.apply {
            mode = 0
            addListener(this@AbsUserActivity)
        }
        setupViews()
        binding.recyclerView.apply {
            layoutManager = this@AbsUserActivity.layoutManager
            animation = null
            adapter = this@AbsUserActivity.adapter
        }
        // Data is set before scrolling. With more than one room the adapter reports Int.MAX_VALUE
        // items and positions wrap over the list.
        adapter.setNewData(getRoomList())
        binding.recyclerView.scrollToPosition(getCurrentPosition())
        // Both the RecyclerView and the layout manager are scrolled, so the chosen page lands at
        // offset 0.
        layoutManager.scrollToPositionWithOffset(getCurrentPosition(), 0)
        onRoomsLoaded()
    }

    abstract fun setupViews()
    abstract fun getRoomList(): CopyOnWriteArrayList<E>
    abstract fun getCurrentPosition(): Int
    abstract fun getRoomContainer(): ViewGroup
    abstract fun onRoomsLoaded()

    fun setScrollEnabled(enabled: Boolean) {
        layoutManager.setVerticalScrollEnabled(enabled)
    }
    abstract fun onPositionSelected(position: Int)

    override fun onDestroy() {
        super.onDestroy()
        ImRoomManager.apply {
            if (roomInfo != null) {
                leaveRoom()
            }
            removeListener(this@AbsUserActivity)
            clearListeners()
        }
    }

    override fun onPause2() {
    }

    final override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }
    /**
     * Scrolls to position, then calls onPositionSelected, then switches room using
     * getCurrentPosition(). The subclass must update that value in onPositionSelected, or the
     * wrong room is joined.
     */
    fun selectPosition(position: Int) {
        // 直接滚到目标位置
        binding.recyclerView.scrollToPosition(position)
        layoutManager.scrollToPositionWithOffset(position, 0)
        // 更新状态
        onPositionSelected(position)
        // 切换room
        ImRoomManager.switchRoom(getRoomList()[getCurrentPosition()])
    }
    fun setPagingEnabled(enabled: Boolean) {
        layoutManager.setVerticalScrollEnabled(enabled)
    }
}
