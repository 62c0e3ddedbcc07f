/*
 * Shows a sliding banner each time a user joins the room, one entry at a time. init inflates the
 * stub, caches its views, builds the slide-in, hold and slide-out AnimatorSet, and starts a worker
 * thread. enqueue appends entries, processQueue polls them on that thread, and showJoinAnimation
 * shows them on the UI thread. The volatile isShowing flag is set before each hand-off and cleared
 * by JoinAnimatorListener when the set ends, so one banner is shown at a time. Room callbacks
 * empty the queue, and onDetach stops the worker.
 */
package roomjoin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.room.ImRoomManager
import app.room.RoomActiveListener
import app.room.RoomInfo
import com.opensource.svgaplayer.SVGAImageView
import com.pelnonor.baseswago.cusview.PelnonorLevelView
import com.pelnonor.baseswago.model.im.UserJoinRoomBean
import com.pelnonor.baseswago.util.DpPxUtil
import com.pelnonor.baseswago.util.PelnonorInfo
import com.pelnonor.room.R
import imageloader.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.annotations.Nullable
import java.net.URL
import java.util.LinkedList
import com.opensource.svgaplayer.SVGAParser
import java.lang.ref.WeakReference

class JoinRoomBanner : RoomActiveListener {
    /**
     * Pending entries, shared by the worker thread and callers of enqueue; each access locks on
     * the list itself.
     */
    private val queue = LinkedList<UserJoinRoomBean>() // 进房队列
    /**
     * The worker, the UI thread and room callbacks all write this, hence volatile; it is true from
     * hand-off until the slide-out ends or the banner resets.
     */
    @Volatile
    var isShowing = false // 是否正在显示动画

    /**
     * Runs on the thread started by init until running is cleared. When the banner is idle and an
     * entry waits, it polls one and posts it to the UI thread; otherwise it sleeps one second, so
     * a new entry can wait up to that long.
     */
    fun processQueue() {
        while (running) {
            if (!isShowing && !synchronized(queue) { queue.isEmpty() }) {
                synchronized(queue) { queue.peek() } ?: continue
                val room = synchronized(queue) { queue.poll() } ?: continue
                activity?.let { act ->
                    isShowing = true
                    act.runOnUiThread {
                        showJoinAnimation(room)
                    }
                }
            } else {
                Thread.sleep(1000)
            }
        }
    }

    // 展示动画
    fun showJoinAnimation(room: UserJoinRoomBean) {
        isShowing = true
        // 先隐藏等级图标并清除背景
        levelLogo?.visibility = View.GONE
        // Cleared first because the 10 to 19 branches put a level background on this shared view
        // and the other branches must not inherit it.
        bgView?.setBackgroundResource(android.R.color.transparent)

        // Level picks the layout: 0 to 9 uses the compact one-line view, 10 to 19 the full view
        // with logo and background, and everything else, including 20 and up and negative values,
        // the full view with an asset animation.
        when (room.senderLevel) {
            in 0..9 -> {
                oneView?.visibility = View.VISIBLE
                twoView?.visibility = View.GONE
                nameOneView?.text = room.senderName
                levelOneView?.setLevel(room.senderLevel)
                // The slide starts at once, because this compact layout waits for no animation.
                animatorSet?.start()
                rootView?.visibility = View.VISIBLE
            }

            in 10..14 -> {
                oneView?.visibility = View.GONE
                twoView?.visibility = View.VISIBLE
                levelLogo?.visibility = View.VISIBLE
                levelLogo?.setImageResource(R.mipmap.join_ten_logo)
                activity?.let { act ->
                    avatarView?.let {
                        ImageLoader.loadImage(
                            it,
                            act,
                            room.userAvatar
                        )
                    }
                }
                nameView?.text = room.senderName
                levelView?.setLevel(room.senderLevel)
                bgView?.setBackgroundResource(R.mipmap.join_ten_fourteen)
                animatorSet?.start()
                rootView?.visibility = View.VISIBLE


                // A null or empty androidHeadSpecial hides the avatar animation; otherwise the
                // file is fetched from that URL and AvatarSvgaCallbackOne plays it when ready.
                if (!room.androidHeadSpecial.isNullOrEmpty()) {
                    svgAvatar?.visibility = View.VISIBLE
                    // 自定义头像
                    svgaLoader?.let {
                        val svgaUrl = URL(room.androidHeadSpecial)
                        it.decodeFromURL(
                            svgaUrl,
                            AvatarSvgaCallbackOne(this),
                            null
                        )
                    }
                } else {
                    svgAvatar?.visibility = View.INVISIBLE
                }
            }

            in 15..19 -> {
                oneView?.visibility = View.GONE
                twoView?.visibility = View.VISIBLE
                levelLogo?.visibility = View.VISIBLE
                levelLogo?.setImageResource(R.mipmap.join_fifteen_logo)
                activity?.let { act ->
                    avatarView?.let {
                        ImageLoader.loadImage(
                            it,
                            act,
                            room.userAvatar
                        )
                    }
                }
                nameView?.text = room.senderName
                levelView?.setLevel(room.senderLevel)
                bgView?.setBackgroundResource(R.mipmap.join_fifteen_nineteen)
                animatorSet?.start()
                rootView?.visibility = View.VISIBLE

                if (!room.androidHeadSpecial.isNullOrEmpty()) {
                    svgAvatar?.visibility = View.VISIBLE
                    // 自定义头像
                    svgaLoader?.let {
                        val svgaUrl = URL(room.androidHeadSpecial)
                        it.decodeFromURL(
                            svgaUrl,
                            AvatarSvgaCallbackTwo(this),
                            null
                        )
                    }
                } else {
                    svgAvatar?.visibility = View.INVISIBLE
                }
            }

            else -> {
                oneView?.visibility = View.GONE
                twoView?.visibility = View.VISIBLE
                activity?.let { act ->
                    avatarView?.let {
                        ImageLoader.loadImage(
                            it,
                            act,
                            room.userAvatar
                        )
                    }
                }

                nameView?.text = room.senderName
                levelView?.setLevel(room.senderLevel)
                // Chooses the entrance asset: isBenefit 1 wins over level; otherwise level 85
                // gives join_one, 65 join_two, 45 join_three and 25 join_five, and a negative
                // level matches none and gets an empty name.
                val svgaFileName = when {
                    room.isBenefit == 1 -> "join_four.svga"
                    room.senderLevel >= 80 -> "join_one.svga"
                    room.senderLevel in 60..79 -> "join_two.svga"
                    room.senderLevel in 40..59 -> "join_three.svga"
                    room.senderLevel in 20..39 -> "join_five.svga"
                    else -> ""
                }

                // This branch neither starts the slide nor shows the root; SvgaPlayCallback does
                // both once the asset is parsed.
                svgaLoader?.let { loader ->
                    loader.decodeFromAssets(svgaFileName, SvgaPlayCallback(this@JoinRoomBanner), NoopFilesCallback())
                }

                if (!room.androidHeadSpecial.isNullOrEmpty()) {
                    svgAvatar?.visibility = View.VISIBLE
                    // 自定义头像
                    svgaLoader?.let {
                        val svgaUrl = URL(room.androidHeadSpecial)
                        it.decodeFromURL(
                            svgaUrl,
                            AvatarSvgaCallbackThree(this),
                            null
                        )
                    }
                } else {
                    svgAvatar?.visibility = View.INVISIBLE

                }
            }
        }

    }


    /**
     * Created in init from the activity; until then it is null and every load is skipped.
     */
    var svgaLoader: SVGAParser? = null // 动画加载器
    var activity: FragmentActivity? = null
    /**
     * Read by the worker loop on every turn and cleared from another thread by onDetach, hence
     * volatile.
     */
    @Volatile
    private var running = true // 线程控制标志

    @Nullable
    var svgaView: SVGAImageView? = null

    @Nullable
    var bgView: ConstraintLayout? = null


    @Nullable
    var oneView: LinearLayout? = null

    @Nullable
    var twoView: ConstraintLayout? = null
    var nameView: TextView? = null
    var nameOneView: TextView? = null

    var avatarView: CircleImageView? = null
    var levelLogo: ImageView? = null
    var levelView: PelnonorLevelView? = null
    var levelOneView: PelnonorLevelView? = null

    @Nullable
    var rootView: ConstraintLayout? = null

    @Nullable
    var svgAvatar: SVGAImageView? = null
    var animatorSet: AnimatorSet? = null

    /**
     * Needs the stub not yet inflated. With a null stub nothing is wired: no views, no worker
     * thread and no room listener.
     */
    fun init(
        viewStub: ViewStub?,
        activity: FragmentActivity?
    ) {
        this.activity = activity
        // The parser gets the activity held in this.activity as its context.
        val weakReference: WeakReference<Activity?> = WeakReference<Activity?>(this.activity)
        svgaLoader = SVGAParser(
            weakReference.get() as Context?
        )

        viewStub?.let {
            val inflated: View? = it.inflate()
            inflated?.let {
                this.svgaView = it.findViewById<SVGAImageView>(R.id.svgaImageView)
                this.bgView = it.findViewById<ConstraintLayout>(R.id.clBg)
                this.twoView = it.findViewById<ConstraintLayout>(R.id.clTwo)
                this.oneView = it.findViewById<LinearLayout>(R.id.clOne)
                this.nameView = it.findViewById<TextView>(R.id.tvName)
                this.nameOneView = it.findViewById<TextView>(R.id.tvNameOne)
                this.avatarView = it.findViewById<CircleImageView>(R.id.ivAvatar)
                this.levelLogo = it.findViewById<ImageView>(R.id.ivLevelLogo)
                this.levelView = it.findViewById<PelnonorLevelView>(R.id.pelnonorLevel)
                this.levelOneView = it.findViewById<PelnonorLevelView>(R.id.pelnonorLevelOne)
                this.rootView = it.findViewById<ConstraintLayout>(R.id.rootView)
                this.svgAvatar = it.findViewById<SVGAImageView>(R.id.svgAvatar)
            }
            // Without a root view no AnimatorSet is built, so every animatorSet call elsewhere
            // does nothing.
            this.rootView?.let { rootView ->
                // 创建AnimatorSet对象
                this.animatorSet = AnimatorSet()
                // Normally the banner enters from the right edge and leaves to the left; when
                // mirrored it enters from the left and leaves to the right.
                val screenWidth = DpPxUtil.getScreenWidth()
                val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
                    rootView,
                    "translationX",
                    if (PelnonorInfo.isMirror()) -screenWidth.toFloat() else screenWidth.toFloat(),
                    0.0f
                )
                animator1.setInterpolator(AccelerateInterpolator())
                animator1.setDuration(100)
                val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
                    rootView,
                    "translationX",
                    0.0f,
                    if (!PelnonorInfo.isMirror()) -screenWidth.toFloat() else screenWidth.toFloat()
                )
                animator2.setInterpolator(DecelerateInterpolator())
                animator2.setDuration(100)
                // The slide-out waits both for the slide-in and for a 4000 ms delay that begins
                // with the set, so with 100 ms slides it runs from 4000 to 4100 ms.
                this.animatorSet?.play(animator2)?.after(animator1)?.after(4000)

                this.animatorSet?.addListener(JoinAnimatorListener(this))
            }
            Thread {
                this.processQueue()
            }.start()

            // 监听用户动作
            ImRoomManager.addListener(this)
        }
    }

    /**
     * Stops the looping entrance animation and cancels the slide; cancelling a running set reaches
     * JoinAnimatorListener, which hides the banner and clears isShowing. Pending entries are
     * dropped too.
     */
    private fun reset() {
        svgaView?.let {
            if (it.isAnimating) {
                it.stopAnimation()
            }
        }

        animatorSet?.cancel()
        synchronized(queue) { queue.clear() }
        rootView?.visibility = View.INVISIBLE
    }

    /**
     * Appends under the lock; the worker takes the entry on a later turn.
     */
    fun enqueue(room: UserJoinRoomBean) {
        synchronized(queue) { queue.add(room) }
    }

    /**
     * Clears the busy flag directly instead of relying on the cancel in reset, which reaches the
     * listener only for a started set.
     */
    override fun onRoomChanged(roomInfo: RoomInfo) {
        isShowing = false
        reset()
    }

    override fun onRoomEntered(roomInfo: RoomInfo) {
    }

    override fun onJoinFailed(roomInfo: RoomInfo) {
    }

    override fun onRoomLeft(roomInfo: RoomInfo) {
    }

    override fun onUpdate() {
        reset()
    }

    override fun onPause2() {
    }

    override fun onDetach() {
        // The worker sees this after its current sleep or check, and its loop ends; the thread is
        // not interrupted.
        running = false // 终止线程
        reset()
        ImRoomManager.removeListener(this)
    }

}
