/*
 * Shows wish gifts in a banner carousel and calls bannerClickListener on any tap, without saying
 * which item was tapped. The banner is wired once, on the first window attach, and updateWishGifts
 * refills the shared list and pushes it to the adapter. An empty update hides the whole view. It
 * registers with ImRoomManager and hides on a room change, but nothing in this class makes it
 * visible again except a non-empty update.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pelnonor.baseswago.model.live.WishGift
import com.pelnonor.room.adapter.RoomWishGiftAdapter
import com.pelnonor.room.databinding.ViewWishGiftBannerBinding
import com.youth.banner.indicator.CircleIndicator
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import java.util.concurrent.CopyOnWriteArrayList

class RoomWishGiftBannerView : FrameLayout, RoomActiveListener {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ImRoomManager.addListener(this)
        binding = ViewWishGiftBannerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /** 轮播点击 */
    var bannerClickListener: (() -> Unit)? = null

    /** region ----------------- 内部函数 ------------------- */
    private var binding: ViewWishGiftBannerBinding? = null
    /**
     * The adapter keeps its own copy of the items; updates hand this list to it with setDatas.
     */
    private val wishGiftsLazy by lazy { CopyOnWriteArrayList<WishGift>() }
    /**
     * The adapter gets the same CopyOnWriteArrayList instance that getWishGifts returns and that
     * updates refill.
     */
    private val adapter = RoomWishGiftAdapter(getWishGifts())
    /** endregion ----------------- 内部函数 -------------------*/


    /** 更新礼物面板 */
    fun updateWishGifts(data: CopyOnWriteArrayList<WishGift>) {
        // An empty update only hides the view; the old items stay in the list and the adapter.
        if (data.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Clearing and refilling keeps the list instance the adapter was built with instead of
        // swapping in the caller's list.
        getWishGifts().clear()
        getWishGifts().addAll(data)
        adapter.setDatas(getWishGifts())

    }

    /** 是否已加载 */
    private var attached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The attached flag limits this setup to one run, even if the view is detached and
        // attached again, so adapter, indicator and observers are not added twice.
        if (!attached) {
            attached = true
            binding?.banner?.setAdapter(adapter)
                ?.setIndicator(CircleIndicator(context))
                ?.addBannerLifecycleObserver(
                    this.findViewTreeLifecycleOwner()
                )
                ?.setOnBannerListener { _, _ ->
                    bannerClickListener?.invoke()
                }
        }
    }

    /**
     * Every reader goes through this accessor, so all of them share the single lazily created
     * list.
     */
    private fun getWishGifts(): CopyOnWriteArrayList<WishGift> {
        return wishGiftsLazy
    }

    /**
     * After a room change the view stays GONE until updateWishGifts receives a non-empty list.
     */
    override fun onRoomChanged(roomInfo: RoomInfo) {
        visibility = View.GONE
    }

    override fun onPause2() {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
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
