/*
 * Spreads queued floating items (IPiaoTiao) across the views in waftViews on the main thread.
 * enqueue adds to a pending queue and, if no drain job exists, starts a coroutine that hands each
 * item to the first view whose isHasQueued is false; when every view is busy, it alternates
 * between the first two views using counter. The job clears itself once the queue empties, so the
 * next enqueue starts a fresh one. Room update, leave and detach events drop pending items, and
 * detach also resets every view and unregisters from ImRoomManager.
 */
package app.room.waft

import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.model.im.IPiaoTiao
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.piaotiao.WaftView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedList

class WaftViewManager : RoomActiveListener {

    /**
     * Non-null while a drain coroutine is scheduled or running, which keeps enqueue from starting
     * a second one.
     */
    private var job: Job? = null
    /**
     * Rotation index for the all-busy case; it is reset to 0 whenever an idle view takes an item
     * or the queue is found empty.
     */
    private var counter = 0
    private val pendingTiaos = LinkedList<IPiaoTiao>()
    val waftViews = arrayListOf<WaftView>()

    override fun onRoomEntered(iRoomInfo: RoomInfo) {

    }

    override fun onPause2() {

    }

    override fun onUpdate() {
        pendingTiaos.clear()
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
        pendingTiaos.clear()
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onDetach() {
        pendingTiaos.clear()
        waftViews.forEach {
            it.reset()
        }
        ImRoomManager.removeListener(this)
    }

    fun enqueue(imGiftModel: IPiaoTiao) {
        pendingTiaos.add(imGiftModel)
        // While a drain is active, later calls only append and rely on the running loop to pick
        // the item up.
        if (job == null) {
            job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
                // Hand each queued item to the first idle view, otherwise alternate between the first two views.
                while (true) {
                    // The item is peeked so it stays at the head until a view takes it; it is
                    // removed by the poll further down.
                    val iterator = pendingTiaos.peek()
                    LogUtil.d("waftViewList", "peek")
                    if (iterator != null) {
                        var isQueued = false
                        for (i in 0 until waftViews.size) {
                            val waftView = waftViews[i]
                            if (!waftView.isHasQueued) {
                                LogUtil.d("waftViewList", "ddddd-$i")
                                waftView.enqueue(iterator)
                                isQueued = true
                                break
                            }
                        }
                        // With two busy views, counter 0 sends to view 0 and becomes 1, then to
                        // view 1 and becomes 2, and 2 % 2 = 0 goes back to view 0.
                        if (!isQueued) {
                            LogUtil.d("waftViewList", "${counter % waftViews.size}----" + counter)
                            if (counter % waftViews.size == 0) {
                                counter++
                                waftViews[0].enqueue(iterator)
                                LogUtil.d("waftViewList", "ddddd1")
                            } else if (counter % waftViews.size == 1) {
                                counter++
                                waftViews[1].enqueue(iterator)
                                LogUtil.d("waftViewList", "ddddd2")
                            }
                        } else {
                            counter = 0
                        }
                        pendingTiaos.poll()
                        if (pendingTiaos.isEmpty()) {
                            break
                        }
                    } else {
                        counter = 0
                        break
                    }
                }
                // Clearing the reference lets the next enqueue launch a new drain.
                job = null
            }
            // The coroutine is lazy so that job is assigned before the body can run and set it
            // back to null.
            job?.start()
        }
    }
}
