/*
 * Shows a two-sided PK battle panel inside a room: scores, a progress bar with a moving marker
 * animation, each side's audience list, the opponent's profile, and countdowns for the battle and
 * punishment phases. It registers itself with the room manager, the PK listener manager and the
 * heartbeat timer when constructed and removes itself in onDetach. PK events arrive through
 * onStartPK, onProcessPK, onPunishPK and onStopPK, while onTick drives the countdown that
 * onStartPK and onPunishPK set. Callers supply callbacks through setOnCountdownEnd and
 * setOnStartPK, and getRoomResult exposes the last result code.
 */
package com.pelnonor.room.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnonor.baseswago.model.live.pk.ProcessPKModel
import com.pelnonor.baseswago.model.live.pk.PunishPKModel
import com.pelnonor.baseswago.model.live.pk.StartPKModel
import com.pelnonor.baseswago.model.live.pk.StopPKModel
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.TimeUtil
import com.pelnonor.room.R
import com.pelnonor.room.databinding.LayoutPkViewBinding
import imageloader.ImageLoader
import java.io.File
import app.live.pk.PKListener
import app.live.pk.PKListenerManager
import app.room.HeartbeatTimer
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PKLayoutView constructor(context: Context, set: AttributeSet?, i: Int) : ConstraintLayout(context, set, 0), RoomActiveListener, PKListener, HeartbeatTimer.HeartbeatListener {
    /**
     * Seconds-left counter shared by onStartPK, onPunishPK and onTick; it keeps going below zero
     * so onTick can fire the end callback a few ticks after the display reaches zero.
     */
    private var countdown = 0
    private var onCountdownEnd: (() -> Unit)? = null
    private var onStartPK: ((StartPKModel?) -> Unit)? = null
    private var startModel: StartPKModel? = null

    fun setOnCountdownEnd(callback: (() -> Unit)?) {
        onCountdownEnd = callback
    }

    fun setOnStartPK(callback: ((StartPKModel?) -> Unit)?) {
        onStartPK = callback
    }

    /**
     * Bar value; once onProcessPK has run it lies between 10 and 90, and 50 means an even split.
     */
    private var progress = 50
    private val selfAdapterLazy = lazy { PKAudienceAdapter() }
    private val oppositeAdapterLazy = lazy { PKAudienceAdapter() }
    /**
     * Last result code stored by onPunishPK; it reads 3 until a punishment arrives.
     */
    private var roomResult = 3
    private var drawableCallback: PkLayoutViewCallback = PkLayoutViewCallback(
        this
    )
    /**
     * Assigned in init; every handler reads it through a null check and returns early when it is
     * null.
     */
    var binding: LayoutPkViewBinding?
    private var selfSvgaParser: SVGAParser?
    private var oppositeSvgaParser: SVGAParser?
    override fun onJoinFailed(roomInfo: RoomInfo) {
    }

    /**
     * Empty play callback passed to decodeFromAssets; each parser gets its own object.
     */
    private object NoOpFileListener : SVGAParser.PlayCallback {
        override fun onPlay(files: List<File>) {
            // ignore
        }
    }

    private object NoOpFileListenerRight : SVGAParser.PlayCallback {
        override fun onPlay(files: List<File>) {
            // ignore
        }
    }

    /**
     * Decodes an asset into the result overlay and plays it once with drawableCallback attached; a
     * decode error hides the overlay.
     */
    private fun playLeftSvga(name: String) {
        selfSvgaParser?.decodeFromAssets(
            name,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(item: SVGAVideoEntity) {
                    val b = binding ?: return
                    val drawable = SVGADrawable(item)
                    b.svgPKResult.setImageDrawable(drawable)
                    b.svgPKResult.setCallback(drawableCallback)
                    b.svgPKResult.visibility = View.VISIBLE
                    b.svgPKResult.setLoops(1)
                    b.svgPKResult.startAnimation()
                }

                override fun onError() {
                    val b = binding ?: return
                    b.svgPKResult.visibility = View.GONE
                }
            },
            NoOpFileListener
        )
    }

    /**
     * Decodes an asset into the svgProgress marker and loops it 99999 times, so it keeps running
     * until stopSvgas or onPunishPK stops it; decode errors are ignored.
     */
    private fun playRightSvga(name: String) {
        oppositeSvgaParser?.decodeFromAssets(
            name,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(item: SVGAVideoEntity) {
                    val b = binding ?: return
                    val drawable = SVGADrawable(item)
                    b.svgProgress.setImageDrawable(drawable)
                    b.svgProgress.setLoops(99999)
                    b.svgProgress.startAnimation()
                }

                override fun onError() {}
            },
            NoOpFileListenerRight
        )
    }

    /**
     * Returns the panel to its pre-battle state: centered bar, zero scores, hidden result icons,
     * blank opponent, zeroed times, and empty audience lists with no MVP badges.
     */
    private fun resetViews() {
        val b = binding ?: return
        progress = 50

        b.progressBar.progress = 50

        b.tvSelf.text = "0"
        b.tvPeer.text = "0"


        b.ivSelfPKResult.visibility = View.INVISIBLE
        b.ivPeerPKResult.visibility = View.INVISIBLE

        b.tvPeerName.text = ""
        b.tvPeerId.text = ""
        b.tvPunishTime.text =  "00:00"
        b.tvPkTime.text = "00:00"

        selfAdapter.getData().clear()
        selfAdapter.hideMvpBadge()

        selfAdapter.notifyDataSetChanged()
        oppositeAdapter.getData().clear()
        oppositeAdapter.hideMvpBadge()

        oppositeAdapter.notifyDataSetChanged()
    }

    /**
     * Stops only the animations that are currently running.
     */
    private fun stopSvgas() {
        binding?.let { b ->
            if (b.svgProgress.isAnimating()) b.svgProgress.stopAnimation()
            if (b.svgPKResult.isAnimating()) b.svgPKResult.stopAnimation()
        }
    }

    override fun onStartPK(
        model: StartPKModel,
        isSync: Boolean
    ) {
        val b = binding ?: return
        // Stored so that a synced onPunishPK can derive the punishment countdown and a tap on the
        // peer area can pass the model on.
        startModel = model
        model.pkEndTime
        model.pkResultTime
        // On a synced start the 20dp marker is centered at half the screen width minus 10dp; for
        // example, on a 1080px screen where 10dp is 30px the margin is 510px. The -3dp top margin
        // pulls it up against the view.
        if (isSync) {
            binding?.apply {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                params.topMargin= DpPxUtil.dip2px(-3f)
                params.marginStart = DpPxUtil.getScreenWidth() / 2 - DpPxUtil.dip2px(10f)
                svgProgress.layoutParams = params
            }
        }
        b.tvSelf.text = "0"
        b.tvPeer.text = "0"
        visibility = View.VISIBLE
        // The battle countdown starts from pkResultTime and is shown immediately in min:sec form.
        countdown = model.pkResultTime
        b.tvPkTime.text =  TimeUtil.convertMinSecond(countdown.toLong())

        playRightSvga("progress.svga")
        b.clPKTime.visibility = View.VISIBLE
        b.clPunishTime.visibility = View.INVISIBLE

        b.tvPeerName.text = model.oppositeName
        b.tvPeerId.text =  String.format(AppContext.getContext().resources
            .getString(R.string.id_x) , model.oppositeUserId)
        // Avatar load failures are only printed, so the rest of the panel still shows.
        try {
            ImageLoader.loadImage(b.ivPeerAvatar, context, model.oppositeAvatar)
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onProcessPK(model: ProcessPKModel, isSync: Boolean) {
        val b = binding ?: return
        // An empty list leaves the previous audience in place instead of clearing it.
        if (model.roomAudienceList.isNotEmpty()) {
            selfAdapter.setNewData(model.roomAudienceList)
        }
        if (model.oppositeRoomAudienceList.isNotEmpty()) {
            oppositeAdapter.setNewData(model.oppositeRoomAudienceList)
        }
        // Live updates always take the new scores. Synced updates are applied only if either score
        // grew; otherwise the method returns before touching the bar. This step parses the score
        // text as an integer, which resetViews and onStartPK initialize to "0".
        if (!isSync) {
            b.tvSelf.text = model.progressValue.toString()
            b.tvPeer.text = model.oppositeProgressValue.toString()
        } else {

            if (b.tvSelf.text.toString().toInt() < model.progressValue || b.tvPeer.text.toString().toInt() < model.oppositeProgressValue) {
                b.tvSelf.text = model.progressValue.toString()
                b.tvPeer.text = model.oppositeProgressValue.toString()
            } else {
                return
            }
        }
        // A zero score becomes 0.01, so the share below never divides zero by zero.
        val myProgress =
           if(model.progressValue==0)0.01 else model.progressValue
        val peerProgress =
            if (model.oppositeProgressValue == 0) 0.01 else model.oppositeProgressValue
        // Own share mapped onto the 10..90 range of the bar
        progress = ((myProgress.toDouble() / (myProgress.toDouble() + peerProgress.toDouble())) * 80).toInt()
        // Worked examples: 30 against 10 gives 30/40*80 = 60, plus 10 = 70. 0 against 10 gives
        // 0.01/10.01*80, which truncates to 0 and becomes 10. 0 against 0 gives 0.01/0.02*80 = 40,
        // plus 10 = 50.
        if (progress == 0) {
            progress = 10
        }else{
            progress += 10
        }
        b.progressBar.progress = progress
        // The synced and live branches place the marker the same way. When exactly one side is at
        // zero, the marker is pinned at 1/10 or 9/10 of the screen width, matching the bar ends of
        // 10 and 90.
        if (isSync) {
            if (model.progressValue == 0 && model.oppositeProgressValue != 0) {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                params.marginStart =
                    DpPxUtil.getScreenWidth() / 10 - DpPxUtil.dip2px(10f)
                params.topMargin= DpPxUtil.dip2px(-3f)
                b.svgProgress.layoutParams = params
            } else if (model.oppositeProgressValue == 0 && model.progressValue != 0) {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                params.marginStart =
                   DpPxUtil.getScreenWidth() / 10 * 9 -DpPxUtil.dip2px(10f)
                params.topMargin= DpPxUtil.dip2px(-3f)
                b.svgProgress.layoutParams = params
            } else {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                // The margin is the bar percentage of the screen width minus 10dp, which centers
                // the 20dp marker; for example, progress 70 on a 1080px screen gives 756px minus
                // 10dp.
                val max=(DpPxUtil.getScreenWidth()/100f*progress).toInt() -DpPxUtil.dip2px(10f)
                params.marginStart = max
                params.topMargin= DpPxUtil.dip2px(-3f)
                b.svgProgress.layoutParams = params
            }
        } else {
            if (model.progressValue == 0 && model.oppositeProgressValue != 0) {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                params.marginStart =
                    DpPxUtil.getScreenWidth() / 10 -DpPxUtil.dip2px(10f)
                params.topMargin= DpPxUtil.dip2px(-3f)
                b.svgProgress.layoutParams = params
            } else if (model.oppositeProgressValue == 0 && model.progressValue != 0) {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                params.marginStart =
                    DpPxUtil.getScreenWidth() / 10 * 9 - DpPxUtil.dip2px(10f)
                params.topMargin=DpPxUtil.dip2px(-3f)
                b.svgProgress.layoutParams = params
            } else {
                val params = LayoutParams(DpPxUtil.dip2px(20f), DpPxUtil.dip2px(20f))
                params.topToBottom = R.id.view
                params.startToStart = R.id.view
                val max=(DpPxUtil.getScreenWidth()/100f*progress).toInt() -DpPxUtil.dip2px(10f)
                params.marginStart = max
                params.topMargin= DpPxUtil.dip2px(-3f)
                b.svgProgress.layoutParams = params
            }
        }
    }

    /**
     * Stops the animations and undoes the three registrations made in init.
     */
    override fun onDetach() {
        stopSvgas()
        HeartbeatTimer.listeners.remove(this)
        ImRoomManager.removeListener(this)
        PKListenerManager.removeListener(this)
    }

    override fun onPunishPK(
        model: PunishPKModel,
        isSync: Boolean
    ) {
        val b = binding ?: return
        // A live punishment refreshes the opponent's profile. A synced one uses startModel and
        // leaves countdown unchanged if no start model was stored.
        if (!isSync) {
            ImageLoader.loadImage(b.ivPeerAvatar, context, model.oppositeAvatar)

            b.tvPeerName.text = model.oppositeName
            b.tvPeerId.text = String.format(AppContext.getContext().resources.getString(R.string.id_x)
                , model.oppositeUserId)
            // A loaded punishment carries its own seconds left.
            countdown = model.pkEndTime - model.pkResultTime
        } else {
            startModel?.let { start ->
                countdown = start.pkEndTime - start.pkResultTime
            }
        }
        visibility = View.VISIBLE
        b.clPKTime.visibility = View.INVISIBLE
        b.clPunishTime.visibility = View.VISIBLE
        // Stops the marker before playRightSvga reloads it with a result face.
        if (b.svgProgress.isAnimating()) {
            b.svgProgress.stopAnimation()
        }

        roomResult = model.roomResult
        // 3: won, 4: lost, 5: draw
        when (model.roomResult) {
            // A loss plays the fail overlay and the crying face and calls showMvpBadge on the
            // opponent's adapter. A win mirrors this for our side. A draw plays only the balance
            // overlay and leaves the marker stopped.
            4 -> {
                playLeftSvga("pk_fail.svga")
                playRightSvga("cry.svga")
                oppositeAdapter.showMvpBadge()
            }

            5 -> playLeftSvga("pk_balance.svga")
            3 -> {
                playLeftSvga("pk_win.svga")
                playRightSvga("laugh.svga")
                selfAdapter.showMvpBadge()
            }
            else -> Unit
        }
    }

    /**
     * Runs on each heartbeat. It decrements countdown, shows the value only while it is
     * non-negative, and invokes onCountdownEnd once, when countdown reaches -5, five ticks after
     * the display reads 00:00. In any other status it only decrements.
     */
    override fun onTick() {
        val b = binding ?: return
        countdown--
        // PK status 2: battle running, 3: punishment time
        if (PKListenerManager.pkStatus == 2) {
            if (countdown >= 0) b.tvPkTime.text= TimeUtil.convertMinSecond(countdown.toLong())
            if (countdown == -5) {
                onCountdownEnd?.invoke()
            }
        } else if (PKListenerManager.pkStatus == 3) {
            if (countdown >= 0) b.tvPunishTime.text =  TimeUtil.convertMinSecond(countdown.toLong())
            if (countdown == -5) {
                onCountdownEnd?.invoke()
            }
        }
    }

    /**
     * Resets and hides the panel; onRoomLeft additionally stops the animations.
     */
    override fun onStopPK(model: StopPKModel) {
        resetViews()
        visibility = View.GONE
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
        visibility = View.GONE
        stopSvgas()
        resetViews()
    }

    override fun onUpdate() {
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
        // no-op
    }

    override fun onRoomChanged(roomInfo: RoomInfo) {
        // no-op
    }

    override fun onPause2() {
        // no-op
    }

    /**
     * Two-argument form used by XML inflation; it delegates with 0 as the third argument.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both adapters are created lazily on first access through these getters.
     */
    private val selfAdapter: PKAudienceAdapter
        get() = selfAdapterLazy.value

    private val oppositeAdapter: PKAudienceAdapter
        get() = oppositeAdapterLazy.value


    /**
     * Returns 3 until onPunishPK has stored a result.
     */
    fun getRoomResult(): Int = roomResult

    companion object {
        @JvmField
        val ZERO = 0
    }

    /**
     * Runs after the property initializers declared above it, so the lazy adapters and
     * drawableCallback already exist. The opposite parser must be created before playRightSvga,
     * whose null-safe call would otherwise do nothing.
     */
    init {
        binding = LayoutPkViewBinding.inflate(LayoutInflater.from(context),
            this,
            true)
        ImRoomManager.addListener(this)
        PKListenerManager.addListener(this)
        HeartbeatTimer.listeners.add(this)
        selfSvgaParser = SVGAParser(context)
        oppositeSvgaParser = SVGAParser(context)
        playRightSvga("laugh.svga")
        binding?.let { b ->
            b.rvSelf.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            b.rvSelf.adapter = selfAdapter
            b.rvPeer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            b.rvPeer.adapter = oppositeAdapter
            selfAdapter.setOnItemClickListener { _, _, _ -> }
            oppositeAdapter.setOnItemClickListener { _, _, _ -> }
            // A tap on the peer area passes the stored start model to the onStartPK callback; the
            // model is null if no battle has started.
            b.clPeer.setOnClickListener {
                onStartPK?.invoke(startModel)
            }
        }
    }
}
