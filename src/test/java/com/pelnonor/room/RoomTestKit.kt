package com.pelnonor.room

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.home.HomeFragment
import com.pelnonor.home.innerhome.HotFragment
import com.pelnonor.room.anchor.AnchorRoomActivity
import com.pelnonor.room.anchor.AnchorRoomFragment
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.user.UserRoomFragment
import org.junit.Assert.assertTrue

/** The way a viewer gets into a room: home, the hot list, a tap on the anchor's room. */
object RoomTestKit {
    /** Logs account in, taps the hot-list room of anchorAccount and starts the room screen that tap opens. */
    fun enterRoom(account: String, anchorAccount: String = "10002"): UserRoomActivity {
        val home = TestBackend.toHome(account)
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val hot = homeTab.childFragmentManager.fragments.filterIsInstance<HotFragment>().first()
        @Suppress("UNCHECKED_CAST")
        val data = { (hot.adapter.data as List<MomentModel>) }
        assertTrue(TestBackend.await { data().any { it.user_account == anchorAccount } })
        val rv = find<RecyclerView>(hot.requireView()) { it.adapter === hot.adapter }!!
        val index = data().indexOfFirst { it.user_account == anchorAccount }
        // Adapter positions of the rooms, after any header.
        val position = (0 until rv.adapter!!.itemCount).filter { rv.adapter!!.getItemViewType(it) < 0x10000000 }[index]
        var item: View? = null
        assertTrue(TestBackend.await {
            rv.scrollToPosition(position)
            item = rv.findViewHolderForAdapterPosition(position)?.itemView
            item != null
        })
        // A finger's tap puts the screen in touch mode, where no view takes focus by itself.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        item!!.performClick()
        var next = TestBackend.nextStarted()
        while (next != null && next.component!!.className != UserRoomActivity::class.java.name) next = TestBackend.nextStarted()
        return TestBackend.start(next!!)
    }

    /** The room page now shown. */
    fun page(room: UserRoomActivity): UserRoomFragment =
        room.supportFragmentManager.fragments.filterIsInstance<UserRoomFragment>().first { it.isResumed }

    /** The first view under root of type T that matches. */
    inline fun <reified T : View> find(root: View, crossinline match: (T) -> Boolean = { true }): T? =
        all(root).firstOrNull { it is T && match(it) } as T?

    /** root and every view under it. */
    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /** Whether the view shows and lies wholly inside its window's screen. */
    fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val screen = view.rootView
        return view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= screen.width && at[1] + view.height <= screen.height
    }

    /** A finger's tap on the middle of the view, given to the window as the screen gives it: what lies on top there gets it. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The texts of the text views under root. */
    fun texts(root: View): List<String> = all(root).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** Dialog fragments of type T shown on the screen or its pages (BaseDFragment.show loses the tag). */
    inline fun <reified T : Fragment> dialogs(screen: FragmentActivity): List<T> =
        screen.supportFragmentManager.fragments.flatMap { listOf(it) + (if (it.isAdded) it.childFragmentManager.fragments else emptyList()) }.filterIsInstance<T>()

    /** The newest dialog of type T that shows on the screen, once it does. */
    inline fun <reified T : Fragment> shown(screen: FragmentActivity): T {
        var found: T? = null
        assertTrue(TestBackend.await { found = dialogs<T>(screen).lastOrNull { it.isResumed }; found != null })
        return found!!
    }

    /** Logs account in and taps home's camera button with both permissions granted: the anchor's preparation screen. */
    fun prepare(account: String): AnchorRoomActivity {
        val home = TestBackend.toHome(account)
        org.robolectric.Shadows.shadowOf(home.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding.liveIcon.performClick()
        var next = TestBackend.nextStarted()
        while (next != null && next.component!!.className != AnchorRoomActivity::class.java.name) next = TestBackend.nextStarted()
        return TestBackend.start(next!!)
    }

    /**
     * Logs account (an anchor, user_type 1) in and goes live from home's camera button with both permissions granted;
     * the anchor room once the start answered and the room's group is joined. A viewer entering afterwards on this
     * same test device first drops the anchor's room state: ImRoomManager.clearListeners(); ImRoomManager.clearRoomInfo().
     */
    fun startLive(account: String): AnchorRoomActivity {
        val anchor = prepare(account)
        anchor.binding.tvStartLive.performClick()
        assertTrue(TestBackend.await {
            app.room.ImRoomManager.roomInfo?.anchorCode == account &&
                anchor.supportFragmentManager.fragments.any { it is AnchorRoomFragment && it.isResumed }
        })
        return anchor
    }
}
