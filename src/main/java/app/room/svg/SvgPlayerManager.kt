/*
 * Plays gift animations one at a time through an XSvgPlayer, keeping pending gifts in a queue
 * whose head is the gift currently playing. attach sets up SVGA caching and parsing, stores the
 * views, registers for room events and installs a finish callback. That callback drops the head
 * and starts the next gift. attach must come before enqueueGift for playback to start. Leaving or
 * changing rooms, or detaching, empties the queue and stops both views. Detaching also unregisters
 * the listener.
 */
package app.room.svg

import android.content.Context
import com.opensource.svgaplayer.SVGAParser
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.opensource.svgaplayer.SVGACache
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.gift.control.SvgDanDaoView
import com.pelnonor.room.gift.control.XSvgPlayer
import java.util.LinkedList

class SvgPlayerManager : RoomActiveListener {
    private var xSvgPlayer: XSvgPlayer? = null
    private var svgDanDaoView: SvgDanDaoView? = null
    private val giftQueue = LinkedList<IMGiftModel>()

    fun attach(context: Context, player: XSvgPlayer, danDao: SvgDanDaoView) {
        SVGACache.onCreate(AppContext.getContext(), SVGACache.Type.FILE)
        SVGAParser.shareParser().init(context)

        xSvgPlayer = player
        svgDanDaoView = danDao
        ImRoomManager.addListener(this)

        // when one animation finishes, drop it and play the next queued gift
        xSvgPlayer?.onFinishCallback = {
            giftQueue.poll()
            val next = giftQueue.peek()
            LogUtil.d(TAG, giftQueue.size.toString())
            if (next == null) {
                LogUtil.d(TAG, "clear svgListQueue")
                giftQueue.clear()
            } else if (xSvgPlayer == null) {
                giftQueue.clear()
                LogUtil.d(TAG, "xSvgPlayer 为空")
            } else {
                // The next gift stays at the head while it plays, so the following finish callback
                // removes it.
                xSvgPlayer!!.playGiftAnimation(next)
            }
        }
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {
        giftQueue.clear()
        xSvgPlayer?.stopAnimation()
        svgDanDaoView?.reset()
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        giftQueue.clear()
        xSvgPlayer?.stopAnimation()
        svgDanDaoView?.reset()
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {}

    override fun onPause2() {}

    override fun onUpdate() {}

    /**
     * Player and view references are kept. Only the room listener registration is undone here.
     */
    override fun onDetach() {
        giftQueue.clear()
        xSvgPlayer?.stopAnimation()
        svgDanDaoView?.reset()
        ImRoomManager.removeListener(this)
    }

    /**
     * Sends the gift to the SvgDanDaoView, bypassing the animation queue.
     */
    fun showGift(imGiftModel: IMGiftModel) {
        svgDanDaoView?.enqueueGift(imGiftModel)
    }

    /**
     * Null is ignored. Example: with an empty queue, A is added and played at once. B then waits
     * as [A, B] until A finishes, then B plays.
     */
    fun enqueueGift(imGiftModel: IMGiftModel?) {
        if (imGiftModel == null) return
        if (giftQueue.isEmpty()) {
            LogUtil.d(TAG, "数据源没有数据 新增一条")
            giftQueue.add(imGiftModel)
            xSvgPlayer?.playGiftAnimation(imGiftModel)
        } else {
            giftQueue.add(imGiftModel)
        }
    }

    companion object {
        private const val TAG = "SvgPlayerManager"
    }
}
