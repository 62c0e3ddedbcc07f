/*
 * Plays join animations through an XSvgPlayer one at a time, keeping the entry now on screen at
 * the head of the queue. enqueue starts playback only when the queue was empty; the finish
 * callback set by bindPlayer drops the finished head and plays the next. Changing rooms, leaving
 * and detaching empty the queue and stop playback.
 */
package roomjoin

import android.content.Context
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.gift.control.XSvgPlayer
import com.opensource.svgaplayer.SVGAParser
import java.util.LinkedList

class SvgPlayerManager : RoomActiveListener {
    private val joinQueue = LinkedList<UserJoinRoomBean>()
    private var svgaPlayer: XSvgPlayer? = null

    override fun onRoomChanged(roomInfo: RoomInfo) {
        joinQueue.clear()
        svgaPlayer?.stopAnimation()
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(roomInfo: RoomInfo) {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
        joinQueue.clear()
        svgaPlayer?.stopAnimation()
    }

    override fun onUpdate() {
    }

    override fun onPause2() {
    }

    override fun onDetach() {
        joinQueue.clear()
        svgaPlayer?.stopAnimation()
        ImRoomManager.removeListener(this)
    }

    fun enqueue(instance: UserJoinRoomBean?) {
        instance ?: return
        // An empty queue means nothing is playing, so the entry becomes the head and plays at
        // once; later entries wait behind it.
        if (joinQueue.isEmpty()) {
            LogUtil.d(TAG, "数据源没有数据 新增一条")
            joinQueue.add(instance)
            svgaPlayer?.playJoinAnimation(instance)
            return
        }
        joinQueue.add(instance)
    }

    fun bindPlayer(context: Context, xSvgPlayer: XSvgPlayer) {
        // 初始化svga
        SVGAParser.shareParser().init(context)
        this.svgaPlayer = xSvgPlayer
        // 监听用户动作
        ImRoomManager.addListener(this)

        // Example: with A playing and B queued, A finishing polls A, peeks B and plays B; after B
        // finishes the peek is null and the queue stays empty.
        svgaPlayer?.onFinishCallback = {
            joinQueue.poll()
            val peek = joinQueue.peek()
            LogUtil.d(TAG, joinQueue.size.toString())
            when {
                peek == null -> {
                    LogUtil.d(TAG, "clear svgListQueue")
                    joinQueue.clear()
                }

                svgaPlayer == null -> {
                    joinQueue.clear()
                    LogUtil.d(TAG, "xSvgPlayer 为空")
                }

                else -> {
                    svgaPlayer!!.playJoinAnimation(peek)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SvgPlayerManager"
    }
}
