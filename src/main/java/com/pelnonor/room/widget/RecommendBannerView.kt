/*
 * Shows a list of games as an auto-lifecycle banner carousel with a circle indicator and passes
 * the tapped game to gameClickListener. It listens to ImRoomManager so that it hides on a room
 * change and shows again on room entry. The banner is wired on the first setGames call, and every
 * later call only pushes new data into the existing adapter.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pelnonor.baseswago.model.live.game.GameModel
import com.pelnonor.room.adapter.RecommendBannerViewAdapter
import com.pelnonor.room.databinding.ViewBannerRecommendBinding
import com.youth.banner.indicator.CircleIndicator
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo

/** 房间内轮播组件 */
class RecommendBannerView : FrameLayout, RoomActiveListener {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ImRoomManager.addListener(this)
        binding =
            ViewBannerRecommendBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /** 游戏点击 */
    var gameClickListener: ((GameModel) -> Unit)? = null

    /** region ----------------- 内部函数 ------------------- */
    private var binding: ViewBannerRecommendBinding? = null
    private val gameListLazy by lazy { arrayListOf<GameModel>() }
    /**
     * The adapter is built around the same list instance that setGames refills.
     */
    private val adapter = RecommendBannerViewAdapter(gameListLazy)
    /** endregion ----------------- 内部函数 -------------------*/


    /** 设置游戏 */
    fun setGames(data: ArrayList<GameModel>) {
        // While binding is null the call does nothing, and the list is left unchanged.
        binding?.apply {
            // New games replace the ones already there.
            gameListLazy.clear()
            gameListLazy.addAll(data)
            // The banner keeps its own copy of the items and takes an adapter only once.
            if (banner.adapter != null) return@apply adapter.setDatas(gameListLazy)
            // This runs only while the banner has no adapter: it attaches the adapter, indicator,
            // lifecycle observer and click listener once, so repeated setGames calls do not stack
            // listeners.
            banner.setAdapter(adapter)
                .setIndicator(CircleIndicator(context))
                .addBannerLifecycleObserver(
                    this@RecommendBannerView.findViewTreeLifecycleOwner()
                )
                .setOnBannerListener { data, position ->
                    val model = data as GameModel
                    // Each banner item is cast to GameModel, so the adapter must hold only
                    // GameModel items.
                    gameClickListener?.invoke(model)
                }
        }
    }

    /**
     * The banner stays GONE from a room change until onRoomEntered makes it VISIBLE.
     */
    override fun onRoomChanged(roomInfo: RoomInfo) {
        visibility = View.GONE
    }

    override fun onPause2() {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
        visibility = View.VISIBLE

    }

    override fun onDetach() {
        ImRoomManager.removeListener(this)
    }

    override fun onUpdate() {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }
}
