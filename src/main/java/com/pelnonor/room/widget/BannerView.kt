/*
 * Shows a swipeable carousel of room config banners and forwards taps to onBannerClick. The view
 * keeps one list that the adapter also holds, and addBanners swaps that list's contents. It
 * listens to ImRoomManager from construction until onDetach, showing itself on room entry and
 * hiding on room change.
 */
package com.pelnonor.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.room.ImRoomManager
import app.room.RoomInfo
import app.room.RoomActiveListener
import com.pelnonor.baseswago.model.live.RoomConfig
import com.pelnonor.room.adapter.BannerViewAdapter
import com.pelnonor.room.databinding.ViewBannerBinding
import com.youth.banner.indicator.CircleIndicator

class BannerView : FrameLayout, RoomActiveListener {
    var onBannerClick: ((banner: RoomConfig.BannersBean) -> Unit)? = null
    private val banners by lazy { ArrayList<RoomConfig.BannersBean>() }
    /**
     * The adapter is built with this same list instance, so clearing and refilling banners in
     * addBanners changes what it holds.
     */
    private val adapter = BannerViewAdapter(banners)
    private var binding: ViewBannerBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ImRoomManager.addListener(this)
        binding = ViewBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Does nothing while binding is null. Each call replaces earlier banners; the adapter,
     * indicator, observer and click listener are set on the first call.
     */
    fun addBanners(list: ArrayList<RoomConfig.BannersBean>) {
        binding?.let {
            banners.clear()
            banners.addAll(list)
            // The banner keeps its own copy of the items and takes an adapter only once.
            if (it.banner.adapter != null) return@let adapter.setDatas(banners)
            it.banner.setAdapter(adapter).setIndicator(CircleIndicator(context))
            // The owner is looked up from the view tree, so it depends on where the view is
            // attached when addBanners first runs.
            it.banner.addBannerLifecycleObserver(findViewTreeLifecycleOwner())
            it.banner.setOnBannerListener { data, _ ->
                this.onBannerClick?.invoke(data as RoomConfig.BannersBean)
            }
        }
    }

    override fun onUpdate() {
    }

    override fun onDetach() {
        ImRoomManager.removeListener(this)
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
        visibility = View.VISIBLE
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(roomInfo: RoomInfo) {
    }

    override fun onPause2() {
    }

    /**
     * Hidden on room change until the next onRoomEntered.
     */
    override fun onRoomChanged(roomInfo: RoomInfo) {
        visibility = View.GONE
    }
}
