/*
 * Robolectric tests for a viewer's room coming to an end. They cover the anchor ending the live
 * with the closed view's back button, a force-close notice dismissed by its button or by its own
 * countdown, and a kick by the anchor. `inLiveRoom` opens anchor 10005's room on the backend
 * before the viewer enters, then waits for the viewer's IM login and the group `room_5`. Each test
 * ends by checking that the screen finishes, and most also check that `roomInfo` is cleared.
 */
package com.pelnonor.room

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.model.MomentModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.home.HomeActivity
import com.pelnonor.home.HomeFragment
import com.pelnonor.home.innerhome.HotFragment
import com.pelnonor.room.dialog.ForceCloseRoomDialog
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.user.post
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** A viewer's room closed by the anchor, force-closed, or the viewer kicked out. Viewers 10014..10016, anchor 10005. */
@RunWith(RobolectricTestRunner::class)
class RoomClosedTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /**
     * Counts recorded requests whose path matches exactly; read before and after an action to see
     * whether a new request was sent.
     */
    private fun count(path: String) = backend.requests().count { it == path }

    /** 10005 goes live and the account enters its room, the IM group joined. */
    private fun inLiveRoom(account: String): UserRoomActivity {
        // Opened first so the room is live when the viewer enters.
        backend.openRoom(ANCHOR)
        val room = RoomTestKit.enterRoom(account, ANCHOR)
        assertTrue(await { V2TIMManager.getInstance().loginUser == account && ImRoomManager.roomInfo?.roomGroupId == "room_5" })
        return room
    }

    @Test
    fun anchorEndsTheLiveAndSaveDropsTheRoomFromHome() {
        val room = inLiveRoom("10014")
        // The last resumed `HomeActivity`; its hot list sits inside the `HomeFragment`'s child
        // fragments.
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivity>().last()
        val hot = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<HotFragment>().first()
        @Suppress("UNCHECKED_CAST")
        val rooms = { (hot.adapter.data as List<MomentModel>).map { it.id } }
        assertTrue("5" in rooms())
        // The room screen covers home: home is paused until the room is left.
        ReflectionHelpers.callInstanceMethod<Unit>(home, "performPause")
        backend.endRoom(ANCHOR)
        val closed = room.findViewById<View>(R.id.userShowAnchorCloseView)
        assertTrue(await { closed.visibility == View.VISIBLE })
        assertEquals("ID: 10005", closed.findViewById<TextView>(R.id.tvID).text.toString())
        // Leave requests counted before tapping back, so the wait below needs a new one.
        val leaves = count("/v1/rtc/leave/broadcast")
        closed.findViewById<View>(R.id.tvBack).performClick()
        // Checked right after the click, with no wait: all three keys hold "5", the closed room's
        // id.
        assertEquals(listOf("5", "5", "5"), listOf("hotCloseRoomed", "newCloseRoomed", "followCloseRoomed").map { SpUtil.readString(it) })
        assertTrue(await { room.isFinishing && count("/v1/rtc/leave/broadcast") > leaves })
        // Back on the home screen, the hot list no longer shows the room.
        ReflectionHelpers.callInstanceMethod<Unit>(home, "performResume", ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        assertTrue("5" !in rooms())
    }

    @Test
    fun forceCloseShowsTheNoticeThatLeaves() {
        val room = inLiveRoom("10015")
        backend.forceClose(ANCHOR, "Rule break")
        var dialog: ForceCloseRoomDialog? = null
        assertTrue(await { dialog = RoomTestKit.dialogs<ForceCloseRoomDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        assertEquals("Reason: Rule break", dialog!!.binding.msgTextView.text.toString())
        // The ban's length: ten minutes.
        assertEquals("Ban time: 10:00", dialog!!.binding.timeTextView.text.toString())
        // The button counts down its own five seconds.
        assertTrue(Regex("Got it \\([1-5]s\\)").matches(dialog!!.binding.closeTextView.text))
        dialog!!.binding.closeTextView.performClick()
        assertTrue(await { room.isFinishing && ImRoomManager.roomInfo == null })
    }

    @Test
    fun forceCloseNoticeLeavesByItselfWhenItsCountdownEnds() {
        val room = inLiveRoom("10054")
        backend.forceClose(ANCHOR, "Rule break")
        assertTrue(await { RoomTestKit.dialogs<ForceCloseRoomDialog>(room).any { it.isResumed } })
        // Advances the main looper's clock by six seconds, past the five-second countdown, so the
        // notice leaves without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(await { room.isFinishing && ImRoomManager.roomInfo == null })
    }

    @Test
    fun kickedViewerLeavesTheRoom() {
        val room = inLiveRoom("10016")
        try {
            // The anchor's own token asks the server to remove user 16 from room 5, with `type` 1.
            post(backend.loginToken(ANCHOR), "/v1/rtc/remove/user", "room_id=5&user_id=16&type=1")
            assertTrue(await { ShadowToast.getTextOfLatestToast() == room.getString(R.string.be_kick_out) })
            assertTrue(await { room.isFinishing && ImRoomManager.roomInfo == null })
        } finally {
            // Ends the anchor's room even when an assertion above fails.
            backend.endRoom(ANCHOR)
        }
    }

    companion object {
        /**
         * The anchor whose room 5 every test enters.
         */
        const val ANCHOR = "10005"
    }
}
