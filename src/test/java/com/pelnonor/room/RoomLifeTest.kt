package com.pelnonor.room

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.dialog.EnterPasswordDialog
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.HomeFragment
import com.pelnonor.home.innerhome.HotFragment
import com.pelnonor.room.user.UserRoomActivity
import com.tencent.imsdk.v2.V2TIMHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Entering, swiping between and leaving rooms; password and closed rooms. Viewers 10009 and 10010. */
@RunWith(RobolectricTestRunner::class)
class RoomLifeTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    private fun enter(account: String, anchorAccount: String = "10002") = RoomTestKit.enterRoom(account, anchorAccount)

    private fun count(path: String) = backend.requests().count { it == path }

    private fun entered(anchorId: String) = await { ImRoomManager.roomInfo?.anchorId == anchorId }

    /** A finger drags the room pager up by most of its height and lets go; the window takes the touches, so what lies over the pager has them first. */
    private fun swipeUp(room: UserRoomActivity) {
        val rv = room.binding.recyclerView
        val x = rv.width / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 10L, action, x, rv.height * (0.9f - step * 0.07f), 0)
            room.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    private fun passwordDialog(room: UserRoomActivity): EnterPasswordDialog {
        var dialog: EnterPasswordDialog? = null
        assertTrue(await { RoomTestKit.dialogs<EnterPasswordDialog>(room).firstOrNull { it.isAdded }?.also { dialog = it } != null })
        return dialog!!
    }

    private fun type(dialog: EnterPasswordDialog, text: String) {
        val edit = dialog.binding.activationCodeView.findViewById<EditText>(R.id.editCode)
        for (c in text) edit.setText(c.toString())
    }

    private fun confirm(dialog: EnterPasswordDialog) = dialog.binding.settingText.performClick()

    @Test
    fun swipeUpJoinsTheNextRoomAndLeavesTheOld() {
        val room = enter("10009")
        assertTrue(entered("2"))
        val list = room.getRoomList().map { it.momentModel!!.user_account }
        assertEquals("10004", list[list.indexOf("10002") + 1])
        val leaves = count("/v1/rtc/leave/broadcast")
        val joins = count("/v1/rtc/join/broadcast")
        swipeUp(room)
        // The next room, 10004, is a password room: the old one is left and the password asked before joining.
        assertTrue(await { count("/v1/rtc/leave/broadcast") > leaves })
        val dialog = passwordDialog(room)
        assertEquals(null, ImRoomManager.roomInfo)
        type(dialog, "1234")
        confirm(dialog)
        assertTrue(entered("4"))
        assertTrue(count("/v1/rtc/join/broadcast") > joins)
    }

    /** In 10002's room, the way out leaves it on the server and in IM, and the screen finishes. */
    private fun leaves(account: String, leave: (UserRoomActivity) -> Unit) {
        val room = enter(account)
        assertTrue(entered("2"))
        val group = ImRoomManager.roomInfo!!.roomGroupId
        assertTrue(await { V2TIMHub.isMember(group, account) })
        val leaves = count("/v1/rtc/leave/broadcast")
        leave(room)
        assertTrue(await { count("/v1/rtc/leave/broadcast") > leaves })
        assertFalse(V2TIMHub.isMember(group, account))
        assertTrue(room.isFinishing)
        assertEquals(null, ImRoomManager.roomInfo)
    }

    @Test
    fun closeButtonLeavesTheRoom() = leaves("10009") { it.findViewById<View>(R.id.ivClose).performClick() }

    @Test
    fun backLeavesTheRoom() = leaves("10010") { it.onBackPressed() }

    @Test
    fun passwordRoomAsksForThePassword() {
        // The right password enters (swipeUpJoinsTheNextRoomAndLeavesTheOld).
        val room = enter("10010", "10004")
        val dialog = passwordDialog(room)
        val joins = count("/v1/rtc/join/broadcast")
        // Under 4 characters: nothing happens.
        type(dialog, "12")
        confirm(dialog)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertEquals(joins, count("/v1/rtc/join/broadcast"))
        // A wrong password (602): a toast, and the room is left.
        type(dialog, "99")
        confirm(dialog)
        assertTrue(await { room.isFinishing })
        assertTrue(ShadowToast.showedToast("Wrong room password"))
        assertEquals(null, ImRoomManager.roomInfo)
    }

    /**
     * A hot-list room closed between the list load and the tap: the join answers 504, which toasts, marks the room closed
     * and, as no room is shown yet (roomInfo is null during every join), leaves instead of showing the closed view.
     */
    @Test
    fun roomClosedBeforeTheTapToastsAndLeaves() {
        backend.openRoom("10009")
        val home = TestBackend.toHome("10010")
        val hot = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<HotFragment>().first()
        @Suppress("UNCHECKED_CAST")
        val data = { hot.adapter.data as List<MomentModel> }
        assertTrue(await { data().any { it.user_account == "10009" } })
        backend.forceClose("10009", "closed")
        val rv = RoomTestKit.find<RecyclerView>(hot.requireView()) { it.adapter === hot.adapter }!!
        val position = (0 until rv.adapter!!.itemCount).filter { rv.adapter!!.getItemViewType(it) < 0x10000000 }[data().indexOfFirst { it.user_account == "10009" }]
        var item: View? = null
        assertTrue(await {
            rv.scrollToPosition(position)
            item = rv.findViewHolderForAdapterPosition(position)?.itemView
            item != null
        })
        item!!.performClick()
        var next = TestBackend.nextStarted()
        while (next != null && next.component!!.className != UserRoomActivity::class.java.name) next = TestBackend.nextStarted()
        val room = TestBackend.start<UserRoomActivity>(next!!)
        assertTrue(await { ShadowToast.showedToast("The live has ended") })
        assertEquals("9", SpUtil.readString("hotCloseRoomed"))
        assertTrue(room.isFinishing)
    }
}
