/*
 * Queues incoming gift models and hands them, in arrival order, to a list of AudioContainGiftView
 * instances through one lazily started coroutine on the main dispatcher. enqueueGift appends a
 * gift and starts the dispatch loop only when none is running. The loop peeks at the head, offers
 * it to the first view that can take it, removes it only after delivery, and otherwise retries
 * every 200 ms. The job, currentSenderId and viewSenderIds are shared between enqueueGift, the
 * loop and the room callbacks. onDetach stops the loop and unregisters from ImRoomManager. If no
 * views are added through getGiftViews, the loop keeps waiting until it is cancelled.
 */
package app.gallevio

import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.pelnonor.baseswago.model.live.audio.AudioSendGiftModel
import com.pelnonor.baseswago.util.LogUtil
import com.pelnonor.room.audio.widget.AudioContainGiftView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * 礼物队列，按顺序分发到礼物显示View
 */
 class GiftQueueManager : RoomActiveListener {
    /**
     * Scanned in list order, so earlier views are offered each gift first.
     */
    private val giftViews = ArrayList<AudioContainGiftView>()
    /**
     * The head stays queued until a view accepts it, so a gift is never lost while all views are
     * busy.
     */
    private val pendingGifts = LinkedList<AudioSendGiftModel>()
    /**
     * Non-null while a dispatch loop exists; enqueueGift checks it so that only one loop runs.
     */
    private var job: Job? = null
    /**
     * Sender of the last gift placed on an idle view; reset to empty only when the loop finds the
     * queue already empty.
     */
    private var currentSenderId = ""
    /**
     * Records which sender each view last received a gift from on the idle path.
     */
    private val viewSenderIds = HashMap<AudioContainGiftView, String>()

    override fun onRoomChanged(iRoomInfo: RoomInfo) {
    }

    override fun onJoinFailed(iRoomInfo: RoomInfo) {
    }

    override fun onPause2() {
    }

    override fun onRoomEntered(iRoomInfo: RoomInfo) {
    }

    /**
     * Drops waiting gifts but leaves running animations and the loop alone; the loop then finds an
     * empty queue and ends.
     */
    override fun onUpdate() {
        pendingGifts.clear()
    }

    override fun onRoomLeft(iRoomInfo: RoomInfo) {
        //清除动画
        pendingGifts.clear()
        for (audioContainGiftView in giftViews) {
            audioContainGiftView.clearAnimation()
        }
    }

    override fun onDetach() {
        pendingGifts.clear()
        viewSenderIds.clear()
        for (audioContainGiftView in giftViews) {
            audioContainGiftView.clearAnimation()
        }
        // Cancelling the loop and clearing the field lets a later enqueueGift start a fresh loop.
        job?.cancel()
        job = null
        ImRoomManager.removeListener(this)
    }

    fun enqueueGift(
        audioSendGiftModel: AudioSendGiftModel
    ) {
        pendingGifts.add(audioSendGiftModel)

        if (job === null) {
            // Started lazily so that job already holds this coroutine before its body can run and
            // set it back to null.
            job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
                while (true) {
                    // Peek rather than poll, because the gift must stay queued if no view takes
                    // it.
                    val audioSendGiftModelPeek = pendingGifts.peek()
                    LogUtil.d("dorriNoViewList", "peek")
                    if (audioSendGiftModelPeek != null) {

                        var isContinue = false

                        for ((index, element) in giftViews.withIndex()) {
                            if (!element.isAnimating()) {
                                isContinue = true
                                currentSenderId = audioSendGiftModelPeek.senderId
                                viewSenderIds[element] = audioSendGiftModelPeek.senderId
                                LogUtil.d("dorriNoViewList", "ddddd-$index")
                                element.showGift(audioSendGiftModelPeek)
                                break
                            } else {
                                // A busy view still takes the gift when it comes from
                                // currentSenderId and the view is showing that sender's gift;
                                // other gifts need an idle view.
                                if (audioSendGiftModelPeek.senderId != currentSenderId ||
                                    viewSenderIds[element] != currentSenderId) {
                                } else {
                                    isContinue = true
                                    LogUtil.d("dorriNoViewList", "ddddd-$index")
                                    element.showGift(audioSendGiftModelPeek)
                                    break
                                }
                            }
                        }

                        // No view accepted the gift: wait 200 ms and offer the same head again.
                        if (!isContinue) {
                            delay(200)
                            continue
                        }
                        pendingGifts.poll()

                        // The loop ends as soon as the queue empties, but currentSenderId is kept.
                        // For example, after sender A's last gift goes to view 0, a new gift from
                        // A can still go onto view 0 while it is animating.
                        if (pendingGifts.isEmpty()) {
                            job = null
                            break
                        }
                    } else {
                        // Only reached when the loop starts or resumes with an empty queue, for
                        // example after onUpdate clears it.
                        job = null
                        currentSenderId = ""
                        break

                    }
                }
            }
            // Starts the lazy coroutine that was created above.
            job?.start()
        }



    }

    /**
     * Returns the live list itself, so views that callers add here are seen by the running loop.
     */
    fun getGiftViews(): ArrayList<AudioContainGiftView> {
        return giftViews
    }


}
