/*
 * Queues incoming gift messages and hands them one at a time to the DorriNoView slots in views, on
 * the main thread, and plays a sound chosen by each gift's multiple. enqueueGift appends to
 * pendingGifts and, if no drain job exists, starts a coroutine that places each gift. A gift goes
 * first to a showing view with the same gift, sender and receiver, then to the first idle view,
 * and otherwise to a view picked by rotation. register must run first to subscribe to room events
 * and create the SoundPlayer. onDetach tears all of this down again.
 */
package dorrino.queue

import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import app.sound.SoundPlayer
import com.pelnonor.baseswago.model.live.gift.IMGiftModel
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.R
import com.pelnonor.room.dorrino.DorriNoView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedList

class DorriNoManager : RoomActiveListener {

    /**
     * Created only in register, so enqueueGift plays no sound before that call or after release.
     */
    private var soundPlayer: SoundPlayer? = null
    /**
     * Non-null while a drain coroutine exists; the coroutine sets it back to null when the queue
     * runs dry, which lets the next enqueueGift start a new one.
     */
    private var job: Job? = null
    /**
     * FIFO of gifts not yet placed; the head is only peeked, and it is polled after it has been
     * given to a view.
     */
    private val pendingGifts = LinkedList<IMGiftModel>()
    /**
     * Filled by the caller; index order decides which idle view wins and which view each rotation
     * step picks.
     */
    val views = ArrayList<DorriNoView>()
    /**
     * Counts placements made while every view was busy; it returns to 0 after a match or idle
     * placement, and when the queue is found empty.
     */
    private var rotateIndex = 0

    override fun onDetach() {
        pendingGifts.clear()
        for (it in views) {
            it.reset()
            it.stopAnimations()
        }
        // Clearing the reference after cancel lets a later enqueueGift start a fresh drain.
        job?.cancel()
        job = null
        ImRoomManager.removeListener(this)
        soundPlayer?.release()
    }

    fun enqueueGift(imGiftModel: IMGiftModel) {
        pendingGifts.add(imGiftModel)
        if (job == null) {
            // Started lazily, just below and only after assignment, so the body's later job = null
            // always follows this assignment.
            job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
                while (true) {
                    val re = pendingGifts.peek()
                    LogUtil.d("dorriNoViewList", "peek")
                    if (re != null) {
                        var isAppended = false
                        // Prefer a showing view that already displays the same gift from the same sender to the same receiver
                        for (i in views.indices) {
                            if (!views[i].isShowing) {
                                continue
                            }
                            // return@let only leaves the lambda; the isAppended check below does
                            // the actual break out of the loop.
                            views[i].getCurrentGift()?.let {
                                if (it.giftId == re.giftId && it.senderCode == re.senderCode && it.receiverUserId == re.receiverUserId) {
                                    views[i].showGift(re)
                                    isAppended = true
                                    return@let
                                }

                            }
                            if (isAppended) {
                                break
                            }
                        }

                        // Second choice: the first view in index order that is not showing.
                        if (!isAppended) {
                            for (i in views.indices) {
                                if (!views[i].isShowing) {
                                    LogUtil.d("dorriNoViewList", "ddddd-$i")
                                    views[i].showGift(re)
                                    isAppended = true
                                    break
                                }
                            }
                        }
                        // Every view is busy, so the target comes from rotateIndex modulo
                        // views.size; with three views and rotateIndex 4, 4 % 3 = 1 sends the gift
                        // to views[1], and rotateIndex becomes 5.
                        if (!isAppended) {
                            LogUtil.d(
                                "dorriNoViewList",
                                "${rotateIndex % views.size}----$rotateIndex"
                            )
                            when (rotateIndex % views.size) {
                                0 -> {
                                    rotateIndex++
                                    views[0].showGift(re)
                                    LogUtil.d("dorriNoViewList", "ddddd1")
                                }

                                1 -> {
                                    rotateIndex++
                                    views[1].showGift(re)
                                    LogUtil.d("dorriNoViewList", "ddddd2")
                                }

                                2 -> {
                                    rotateIndex++
                                    views[2].showGift(re)
                                    LogUtil.d("dorriNoViewList", "ddddd1")
                                }
                            }
                        } else {
                            rotateIndex = 0
                        }
                        // Removed only after placement; if nothing remains, the job clears itself
                        // and the loop ends.
                        pendingGifts.poll()
                        if (pendingGifts.isEmpty()) {
                            job = null
                            break
                        }
                    } else {
                        job = null
                        rotateIndex = 0
                        break
                    }
                }
            }
            job?.start()
        }
        // Multiples 50 to 499 play gift_sound_50 with false, 500 or more play gift_sound with
        // true, and below 50 no sound plays; a multiple of 120 gives gift_sound_50.
        when (imGiftModel.multiple) {
            in 50..499 -> {
                soundPlayer?.loadAndPlay(false, R.raw.gift_sound_50)
            }

            else -> {
                if (imGiftModel.multiple >= 500) {
                    soundPlayer?.loadAndPlay(true, R.raw.gift_sound)
                }
            }
        }
    }

    fun register() {
        ImRoomManager.addListener(this)
        this.soundPlayer = SoundPlayer()
    }

    override fun onRoomChanged(iRoomInfo: RoomInfo) {

    }

    override fun onPause2() {

    }

    /**
     * Drops queued gifts and stops view vibration, while gifts already on screen stay.
     */
    override fun onRoomLeft(roomInfo: RoomInfo) {
        pendingGifts.clear()
        for (v in views) {
            v.cancelVibration()
        }
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {

    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {

    }

    /**
     * Discards queued gifts without touching the views or the job.
     */
    override fun onUpdate() {
        pendingGifts.clear()
    }

}
