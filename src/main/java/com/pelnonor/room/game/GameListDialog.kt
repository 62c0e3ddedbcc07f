/*
 * Shows a bottom-anchored, undimmed dialog that lists games from its "data" argument in a
 * four-column grid. Tapping a game copies that game's fields onto the current room model held by
 * ImRoomManager, but only when the room info is a UserRoomModel. It then runs the optional
 * callback and dismisses. Build it through newInstance so the list is in the arguments before
 * initView runs, and set the callback before any tap.
 */
package com.pelnonor.room.game

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.baseswago.dialog.BaseXDFragment
import com.pelnonor.baseswago.model.live.game.GameModel
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.room.adapter.GameAdapter
import com.pelnonor.room.bean.UserRoomModel
import com.pelnonor.room.databinding.DialogGameListBinding

class GameListDialog : BaseXDFragment<DialogGameListBinding>() {
    /**
     * Runs after a game's settings are copied into the room and before dismissal; when null,
     * nothing runs.
     */
    private var callback: (() -> Unit)? = null

    init {
        setCanceledOnTouchOutside(true)
        setGravity(Gravity.BOTTOM)
        setDimAmount(0f)//设置外部阴影

    }

    override fun initData() {
    }

    override fun initView() {
        // If the "data" argument is missing or there is no activity, the grid gets no layout
        // manager or adapter and stays empty.
        arguments?.getParcelableArrayList<GameModel>("data")?.let {
            activity?.let { it1 ->
                binding.gameList.layoutManager = GridLayoutManager(it1, 4)
                val gameAdapter = GameAdapter()
                binding.gameList.addItemDecoration(GameGridItemDecoration())
                binding.gameList.adapter = gameAdapter
                gameAdapter.setNewData(it)
                gameAdapter.setOnItemClickListener { _, _, position ->
                    // Copy the chosen game's settings into the current room
                    val roomModel = ImRoomManager.roomInfo
                    // The size check keeps a stale position from indexing past the list. For any
                    // other room type the tap does nothing and the dialog stays open. If the inner
                    // roomModel is null, no fields are set, yet the callback still runs and the
                    // dialog still closes.
                    if (roomModel is UserRoomModel && it.size > position) {
                        roomModel.roomModel?.game_api_url = it[position].game_api_url
                        roomModel.roomModel?.game_down_url = it[position].game_down_url
                        roomModel.roomModel?.game_type = it[position].game_type
                        roomModel.roomModel?.game_version = it[position].game_version
                        roomModel.roomModel?.game_icon_url = it[position].game_icon_url
                        roomModel.roomModel?.game_url = it[position].game_url
                        roomModel.roomModel?.is_full_game = it[position].is_full_game
                        callback?.invoke()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    inner class GameGridItemDecoration(): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val position = lp.viewLayoutPosition
            // The column count 4 used below must match the GridLayoutManager span count set in
            // initView.
            val edge = DpPxUtil.dip2px(20f)
            val gap = DpPxUtil.dip2px(16f)

            // The outer columns get the wider spacing on their outer side
            when (position % 4) {
                0 -> outRect.set(edge, 0, gap, gap)
                1 -> outRect.set(gap, 0, gap, gap)
                2 -> outRect.set(gap, 0, gap, gap)
                // For example, item 7 gives 7 % 4 = 3, the last column, so it gets gap on the left
                // and edge on the right. Every item gets gap below and nothing above.
                3 -> outRect.set(gap, 0, edge, gap)
            }
        }

    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    companion object {
        /**
         * Stores the list under the "data" key that initView reads.
         */
        fun newInstance(data: ArrayList<GameModel>): GameListDialog {
            val args = Bundle().apply {
                putParcelableArrayList("data", data) // data为你的列表
            }
            val dialog = GameListDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
