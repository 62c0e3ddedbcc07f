/*
 * Robolectric tests that drive the audio-seat and co-host screens against a test backend, one
 * account acting through the app's UI while others act through direct backend posts (asUser) or IM
 * inboxes joined with V2TIMHub.joinElsewhere. Each step then waits with await until the seat list,
 * LianMaiManager, a toast or an IM message reflects the change. The seat helpers build on each
 * other: seats waits for the eight-seat list, tapSeat lays it out and taps, and askForSeat picks
 * and confirms the first free, unlocked seat. ImRoomManager.roomInfo and LianMaiManager are
 * singletons read across steps. Tests that go live or open a room end it in a finally block, and
 * the invited-viewer test takes its seat down there, so later tests find the rooms and seats as
 * they expect.
 */
package com.pelnonor.room

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.livemic.LianMaiManager
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.cusview.PelnonorRecyclerView
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.model.live.audio.AudioSeatModel
import com.pelnonor.room.anchor.AnchorRoomActivity
import com.pelnonor.room.anchor.AnchorRoomFragment
import com.pelnonor.room.audio.AudioActionDialog
import com.pelnonor.room.audio.AudioCanInviteDialog
import com.pelnonor.room.audio.AudioSeatAdapter
import com.pelnonor.room.audio.UserByAnchorInviteDialog
import com.pelnonor.room.dialog.AudioNoticeDialog
import com.pelnonor.room.dialog.AudioNoticeUserDialog
import com.pelnonor.room.lianmai.AnchorLianMaiDialog
import com.pelnonor.room.lianmai.UserLianMaiDialog
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.widget.AnchorFooterView
import com.pelnonor.user.post
import com.pelnonor.user.tapInRow
import com.tencent.imsdk.v2.V2TIMHub
import io.agora.rtc.RtcEngine
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Co-hosts and audio seats. Audio room of 10035; video anchor 10036, audio anchor 10037; viewers 10038, 10039. */
@RunWith(RobolectricTestRunner::class)
class MicAndSeatTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /**
     * Counts every recorded request to the path; tests take the count before an action and wait
     * for it to grow, which proves a new call was made.
     */
    private fun count(path: String) = backend.requests().count { it == path }

    /**
     * Posts as another account using its login token and parses the reply as JSON, so a test can
     * play the anchor or a second viewer without a second activity.
     */
    private fun asUser(account: String, path: String, form: String) = JSONObject(post(backend.loginToken(account), path, form))

    /**
     * Waits until a toast with the text of the given string resource has been shown, resolving the
     * text through the application's resources.
     */
    private fun toast(id: Int) = await { ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(id)) }

    /**
     * Grants camera and microphone through the shadow application, so permission checks pass
     * without a runtime request.
     */
    private fun grant(room: UserRoomActivity) =
        shadowOf(room.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * Reads RtcEngine's static field "instance" by reflection, giving the engine the room uses so
     * tests can check its localAudioMuted state.
     */
    private fun engine(): RtcEngine = ReflectionHelpers.getStaticField(RtcEngine::class.java, "instance")

    // Audio seats.

    private fun seats(room: UserRoomActivity): RecyclerView {
        // Looks the list up in the room page's view, not the activity, since the seat grid belongs
        // to that fragment.
        val rv = RoomTestKit.page(room).requireView().findViewById<RecyclerView>(R.id.rvAudio)
        // Eight items means the seat list has loaded; before that the adapter may hold fewer.
        assertTrue(await { rv.adapter!!.itemCount == 8 })
        return rv
    }

    /**
     * The adapter's seat models; item i is seat position i + 1, which is why posts send
     * position_id as index + 1.
     */
    private fun data(rv: RecyclerView): List<AudioSeatModel> = (rv.adapter as AudioSeatAdapter).data

    private fun tapSeat(rv: RecyclerView, index: Int) {
        // Robolectric lays nothing out by itself; without measure and layout the list has no view
        // holders and the lookup below returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1000)
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /**
     * An empty seat has user_id "0", and lock_status 1 is unlocked (2 is locked, as the lock tests
     * show); returns -1 when every seat is taken or locked.
     */
    private fun freeSeat(rv: RecyclerView) = data(rv).indexOfFirst { it.user_id == "0" && it.lock_status == 1 }

    /** Taps a free seat and confirms taking it; the seat's index. */
    private fun askForSeat(room: UserRoomActivity, rv: RecyclerView): Int {
        // Picked before the tap, so the index stays right even after the seat fills.
        val index = freeSeat(rv)
        tapSeat(rv, index)
        // Tapping a free seat only opens a confirmation; the seat is asked for when sureText is
        // pressed.
        RoomTestKit.shown<ChoiceDialogFragment>(room).binding.sureText.performClick()
        // The seat may not be taken yet when this returns, so callers wait on the seat data.
        return index
    }

    @Test
    fun viewerSeesTheNoticeTakesASeatWithTheMicOnMutesItAndLeavesTheSeat() {
        // The notice is set before the viewer enters, so the dialog shown on entry carries it.
        asUser(AUDIO, "/v3/rtc/yuying/broadcast/notice/content", "room_id=35&yuying_notice_content=Quiz night")
        val room = RoomTestKit.enterRoom("10038", AUDIO)
        var notice: AudioNoticeUserDialog? = null
        // The await block assigns the first resumed notice dialog and succeeds once one exists, a
        // pattern repeated for other dialogs below.
        assertTrue(await { notice = RoomTestKit.dialogs<AudioNoticeUserDialog>(room).firstOrNull { it.isResumed }; notice != null })
        assertEquals("Quiz night", notice!!.binding.noticeTextView.text.toString())
        notice!!.binding.sureTextView.performClick()
        // Granted before asking for the seat, so the seat is taken with the mic on and no
        // permission request appears.
        grant(room)
        val rv = seats(room)
        val index = askForSeat(room, rv)
        // Account 10038 shows on the seat as user id "38"; the mic is on when the engine's local
        // audio is not muted.
        assertTrue(await { data(rv)[index].user_id == "38" && !engine().localAudioMuted })
        // The volume meter: the engine reports the local speaker, the seat shows it speaking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The list was re-bound since the last layout, so it is laid out again before reading the
        // seat's view holder.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1000)
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<ImageView>(R.id.ivAudioState).visibility)
        // Every 10 seconds the room asks for the seats again and shows the new list.
        val shown = data(rv)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Comparing with !== proves a new list object arrived from the refresh, not the same list
        // changed in place.
        assertTrue(await { data(rv) !== shown && data(rv)[index].user_id == "38" })

        tapSeat(rv, index)
        // Tapping one's own seat opens the action dialog; muting sets voice_status to 2 and mutes
        // the engine's local audio.
        RoomTestKit.shown<AudioActionDialog>(room).binding.muteMicLayout.performClick()
        assertTrue(await { data(rv)[index].voice_status == 2 && engine().localAudioMuted })

        tapSeat(rv, index)
        // Leaving the seat is confirmed by a toast and by the seat showing user id "0" again.
        RoomTestKit.shown<AudioActionDialog>(room).binding.downSeatMicLayout.performClick()
        assertTrue(toast(R.string.down_mic_success))
        assertTrue(await { data(rv)[index].user_id == "0" })
    }

    @Test
    fun takingASeatWithTheMicrophoneDeniedIsToldAndTakesNoSeat() {
        // Account 10053 is never granted permissions, so asking for a seat makes the room request
        // them at runtime.
        val room = RoomTestKit.enterRoom("10053", AUDIO)
        val rv = seats(room)
        val index = askForSeat(room, rv)
        assertTrue(await { shadowOf(room).lastRequestedPermission != null })
        // The shadow activity records the request; answering it with PERMISSION_DENIED for each
        // permission plays a user refusing them all.
        val request = shadowOf(room).lastRequestedPermission
        room.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(await { ShadowToast.getTextOfLatestToast()?.contains(room.getString(R.string.these_permissions_denied)) == true })
        // The seat stays empty after the refusal.
        assertEquals("0", data(rv)[index].user_id)
    }

    @Test
    fun invitedViewerAgreesThenALockedOrSecondSeatAndAnAnchorMutedMicAreRefused() {
        val room = RoomTestKit.enterRoom("10039", AUDIO)
        grant(room)
        // Agreeing also asks for the storage.
        shadowOf(room.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val rv = seats(room)
        val invited = freeSeat(rv)
        // The anchor invites the viewer to the free seat; position_id is one-based, so seat index
        // 0 is position 1.
        asUser(AUDIO, "/v3/rtc/yuying/position/invite", "room_id=35&broadcast_log_id=200035&position_id=${invited + 1}&user_id=39")
        var invite: UserByAnchorInviteDialog? = null
        assertTrue(await { invite = RoomTestKit.dialogs<UserByAnchorInviteDialog>(room).firstOrNull { it.isResumed }; invite != null })
        invite!!.binding.agreeLayout.performClick()
        assertTrue(await { data(rv)[invited].user_id == "39" })
        try {
            // The invited seat is now taken, so this returns the next free seat.
            val locked = freeSeat(rv)
            asUser(AUDIO, "/v3/rtc/yuying/position/lock", "room_id=35&broadcast_log_id=200035&position_id=${locked + 1}&type=1")
            // Type 1 locks the seat, which then shows lock_status 2; type 2 below unlocks it.
            assertTrue(await { data(rv)[locked].lock_status == 2 })
            tapSeat(rv, locked)
            // Tapping a locked seat shows the locked toast instead of a confirmation.
            assertTrue(toast(R.string.mic_locked))
            asUser(AUDIO, "/v3/rtc/yuying/position/lock", "room_id=35&broadcast_log_id=200035&position_id=${locked + 1}&type=2")
            assertTrue(await { data(rv)[locked].lock_status == 1 })
            // After unlocking, the viewer taps a free seat while already seated and is told they
            // are on the mic.
            tapSeat(rv, freeSeat(rv))
            assertTrue(toast(R.string.you_are_on_mic))
            // Muted by the anchor, the viewer may not open the mic again.
            asUser(AUDIO, "/v3/rtc/yuying/position/open", "room_id=35&broadcast_log_id=200035&position_id=${invited + 1}&user_id=39&type=1")
            assertTrue(await { data(rv)[invited].voice_status == 2 })
            tapSeat(rv, invited)
            // Once the anchor has muted the seat, the viewer's own action dialog offers unmute,
            // but tapping it is refused with a toast.
            val own = RoomTestKit.shown<AudioActionDialog>(room)
            assertEquals(View.VISIBLE, own.binding.unMuteMicLayout.visibility)
            own.binding.unMuteMicLayout.performClick()
            assertTrue(toast(R.string.you_be_mute_anchor))
        } finally {
            // Taking the viewer down here, even when an assertion fails, leaves the seats free for
            // the other tests.
            asUser(AUDIO, "/v3/rtc/yuying/position/down", "room_id=35&broadcast_log_id=200035&position_id=${invited + 1}&user_id=39")
            assertTrue(await { data(rv)[invited].user_id == "0" })
        }
    }

    // Co-hosts.

    private fun coHostDialog(room: UserRoomActivity): UserLianMaiDialog {
        // The co-host button on the viewer's room page opens the co-host dialog.
        RoomTestKit.page(room).requireView().findViewById<View>(R.id.ivLianMai).performClick()
        var dialog: UserLianMaiDialog? = null
        assertTrue(await { dialog = RoomTestKit.dialogs<UserLianMaiDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        return dialog!!
    }

    /** The anchor's pending co-host application of the viewer (user id). */
    private fun application(userId: String): String {
        // Lists the video room's co-host applications as the anchor would see them.
        val list = asUser(VIDEO, "/v1/rtc/broadcast/lianmai/list", "room_id=36&broadcast_log_id=200036").getJSONObject("data").getJSONArray("list")
        // first throws when the user has no application, failing the test there; the returned id
        // is sent as lianmai_id to accept or refuse.
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("user_id") == userId }.getString("id")
    }

    private fun inVideoRoom(account: String): UserRoomActivity {
        // The room is opened on the backend before the viewer enters, so entering finds it live.
        backend.openRoom(VIDEO)
        val room = RoomTestKit.enterRoom(account, VIDEO)
        // roomGroupId "room_36" shows the viewer has joined the room's IM group, which co-host
        // messages need.
        assertTrue(await { ImRoomManager.roomInfo?.roomGroupId == "room_36" })
        return room
    }

    @Test
    fun acceptedCoHostShowsTheLinkUntilTheViewerEndsIt() {
        val room = inVideoRoom("10038")
        try {
            grant(room)
            coHostDialog(room).binding.tvApply.performClick()
            assertTrue(toast(R.string.apply_lian_mai_success))
            // The anchor accepts through the backend, and the viewer's screen must react to the
            // resulting message.
            asUser(VIDEO, "/v1/rtc/broadcast/lianmai/accept", "room_id=36&broadcast_log_id=200036&lianmai_id=${application("38")}")
            val link = room.findViewById<View>(R.id.lianMaiView)
            // An accepted link shows LianMaiManager.seatIndex 1; 0 below means no link.
            assertTrue(await { link.visibility == View.VISIBLE && LianMaiManager.seatIndex == 1 })
            assertTrue("Viewer 38" in RoomTestKit.texts(link))
            val ends = count("/v1/rtc/broadcast/lianmai/end")
            link.findViewById<View>(R.id.ivClose).performClick()
            var confirm: ChoiceDialogFragment? = null
            // The confirmation is looked up in the activity's own fragment manager, where the
            // close button shows it.
            assertTrue(await { confirm = room.supportFragmentManager.fragments.filterIsInstance<ChoiceDialogFragment>().firstOrNull { it.isResumed }; confirm != null })
            confirm!!.binding.sureText.performClick()
            // The message prints the request count, its baseline, the link's visibility and the
            // manager's state, to tell which part failed.
            assertTrue("${count("/v1/rtc/broadcast/lianmai/end")} $ends ${link.visibility} ${LianMaiManager.seatIndex} ${LianMaiManager.roomId}", await { count("/v1/rtc/broadcast/lianmai/end") > ends && link.visibility != View.VISIBLE && LianMaiManager.seatIndex == 0 })
        } finally {
            backend.endRoom(VIDEO)
        }
    }

    @Test
    fun coHostNeedsCameraAndMicASecondTapWithdrawsAndARefusalIsToldToTheViewer() {
        // Account 10039 starts with no permissions, so the first apply asks for them.
        val room = inVideoRoom("10039")
        try {
            val dialog = coHostDialog(room)
            dialog.binding.tvApply.performClick()
            assertTrue(await { shadowOf(room).lastRequestedPermission != null })
            val request = shadowOf(room).lastRequestedPermission
            // All requested permissions are denied, and the room tells the viewer and does not
            // apply.
            room.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            assertTrue(await { ShadowToast.getTextOfLatestToast()?.contains(room.getString(R.string.these_permissions_denied)) == true })

            grant(room)
            // Thread.sleep waits in real time, not in looper time; the same pause comes before
            // each later tap here.
            Thread.sleep(600)
            dialog.binding.tvApply.performClick()
            assertTrue(toast(R.string.apply_lian_mai_success))
            // A second tap while applying withdraws the application; then the viewer applies again.
            Thread.sleep(600)
            val again = coHostDialog(room)
            // The reopened dialog shows the cancel label while an application is pending.
            assertEquals(room.getString(R.string.cancel_apply_lian_mai), again.binding.tvApply.text.toString())
            again.binding.tvApply.performClick()
            assertTrue(toast(R.string.cancel_lian_mai_success))
            // Withdrawing puts seatIndex back to 0.
            assertTrue(await { LianMaiManager.seatIndex == 0 })
            Thread.sleep(600)
            coHostDialog(room).binding.tvApply.performClick()
            // After applying again, seatIndex reads 3 while the application is pending.
            assertTrue(await { LianMaiManager.seatIndex == 3 })
            // The anchor's cancel call refuses the pending application; the viewer is told and
            // seatIndex returns to 0.
            asUser(VIDEO, "/v1/rtc/broadcast/lianmai/cancel", "room_id=36&broadcast_log_id=200036&lianmai_id=${application("39")}")
            assertTrue(toast(R.string.anchor_refuse_you_lian_mai))
            assertTrue(await { LianMaiManager.seatIndex == 0 })
        } finally {
            backend.endRoom(VIDEO)
        }
    }

    // The anchor's side.

    private fun anchorPage(anchor: AnchorRoomActivity) = anchor.supportFragmentManager.fragments.filterIsInstance<AnchorRoomFragment>().first()

    private fun footer(anchor: AnchorRoomActivity) = anchorPage(anchor).footerHelper as AnchorFooterView

    /**
     * The inbox is filled by IM delivery, so it is read under its own lock and each message parsed
     * into JSON.
     */
    private fun types(inbox: List<ByteArray>) = synchronized(inbox) { inbox.map { JSONObject(String(it)) } }

    /** Goes live in an audio room from home's camera button, with the first background. */
    private fun goLiveInAudio(account: String): AnchorRoomActivity {
        // RoomTestKit.prepare gives the go-live screen for the account; llAudio picks an audio
        // room.
        val anchor = RoomTestKit.prepare(account)
        anchor.binding.llAudio.performClick()
        // The backgrounds loaded, the first one shown.
        assertTrue(await { ReflectionHelpers.getField<Int>(anchor, "bgIndex") == 0 })
        anchor.binding.tvStartLive.performClick()
        assertTrue(await {
            // Live means roomInfo names this account as anchor with roomType 2 and the anchor
            // fragment is resumed.
            ImRoomManager.roomInfo?.anchorCode == account && ImRoomManager.roomInfo?.roomType == 2 &&
                anchor.supportFragmentManager.fragments.any { it is AnchorRoomFragment && it.isResumed }
        })
        return anchor
    }

    @Test
    fun anchorAcceptsOneCoHostAndRefusesAnother() {
        val anchor = RoomTestKit.startLive(VIDEO)
        // Applications must name the current broadcast, so the form is built from the id of the
        // room just started.
        val live = "room_id=36&broadcast_log_id=${ImRoomManager.roomInfo!!.broadcastId}"
        try {
            asUser("10038", "/v1/rtc/broadcast/lianmai", live)
            // A pending application shows the dot on the anchor's co-host button.
            assertTrue(await { footer(anchor).binding.ivDot.visibility == View.VISIBLE })
            footer(anchor).binding.ivLianMai.performClick()
            var dialog = RoomTestKit.shown<AnchorLianMaiDialog>(anchor)
            var rows = dialog.binding.recyclerView
            assertTrue(await { rows.adapter!!.itemCount == 1 })
            // tapInRow clicks the accept button in the first row of the applications list.
            tapInRow(rows, 0, R.id.ivAccept)
            val link = anchor.binding.lianMaiView
            assertTrue(await { link.visibility == View.VISIBLE && "Viewer 38" in RoomTestKit.texts(link) })

            // The first viewer is linked, so after this second application the list again holds
            // one row.
            asUser("10039", "/v1/rtc/broadcast/lianmai", live)
            Thread.sleep(600)
            footer(anchor).binding.ivLianMai.performClick()
            dialog = RoomTestKit.shown<AnchorLianMaiDialog>(anchor)
            rows = dialog.binding.recyclerView
            assertTrue(await { rows.adapter!!.itemCount == 1 })
            tapInRow(rows, 0, R.id.ivRefuse)
            assertTrue(toast(R.string.you_have_refuse_lian_mai))
            // The anchor closes the link.
            val ends = count("/v1/rtc/broadcast/lianmai/end")
            link.findViewById<View>(R.id.ivClose).performClick()
            RoomTestKit.shown<ChoiceDialogFragment>(anchor).binding.sureText.performClick()
            // Closing needs the confirmation, then a new end request, the link hidden and
            // seatIndex back to 0.
            assertTrue(await { count("/v1/rtc/broadcast/lianmai/end") > ends && link.visibility != View.VISIBLE && LianMaiManager.seatIndex == 0 })
        } finally {
            backend.endRoom(VIDEO)
        }
    }

    @Test
    fun anchorLocksASeatInvitesAViewerMutesAndTakesThemDown() {
        val anchor = goLiveInAudio(AUDIO_ANCHOR)
        val live = "room_id=37&broadcast_log_id=${ImRoomManager.roomInfo!!.broadcastId}"
        try {
            val rv = anchorPage(anchor).requireView().findViewById<RecyclerView>(R.id.rvAudio)
            assertTrue(await { rv.adapter!!.itemCount == 8 })
            // Seat index 0 is the first seat, position 1 on the backend.
            tapSeat(rv, 0)
            RoomTestKit.shown<AudioActionDialog>(anchor).binding.lockLayout.performClick()
            assertTrue(toast(R.string.lock_success))
            assertTrue(await { data(rv)[0].lock_status == 2 })
            tapSeat(rv, 0)
            RoomTestKit.shown<AudioActionDialog>(anchor).binding.unlockLayout.performClick()
            assertTrue(toast(R.string.unlock_success))
            assertTrue(await { data(rv)[0].lock_status == 1 })

            // The viewer joins the broadcast through the backend and gets an IM inbox, so they
            // appear in the invite list and receive the anchor's messages.
            asUser("10038", "/v1/rtc/join/broadcast", live)
            val viewer = V2TIMHub.joinElsewhere("room_37", "10038")
            tapSeat(rv, 1)
            RoomTestKit.shown<AudioActionDialog>(anchor).binding.yaoQingShangMicLayout.performClick()
            val users = RoomTestKit.shown<AudioCanInviteDialog>(anchor).binding.recyclerView as PelnonorRecyclerView<*>
            val list = users.getRecyclerView()!!
            assertTrue(await { list.adapter!!.itemCount > 0 })
            tapInRow(list, 0, R.id.tvInvite)
            var invite: JSONObject? = null
            // The invitation reaches the viewer as a type 301 message whose data holds the seat
            // and the applyId.
            assertTrue(await { invite = types(viewer).firstOrNull { it.getInt("type") == 301 }?.getJSONObject("data"); invite != null })
            // maiIndex is one-based: the seat at index 1 is seat 2.
            assertEquals(2, invite!!.getInt("maiIndex"))
            // The viewer agrees by sending the applyId from the invitation back with type 1.
            asUser("10038", "/v3/rtc/yuying/position/agree", "$live&apply_id=${invite!!.getString("applyId")}&type=1")
            assertTrue(toast(R.string.user_agreed_invitation))
            assertTrue(await { data(rv)[1].user_id == "38" })

            tapSeat(rv, 1)
            RoomTestKit.shown<AudioActionDialog>(anchor).binding.muteMicLayout.performClick()
            assertTrue(await { data(rv)[1].voice_status == 2 })
            // Checked once, without waiting, after the seat shows as muted: the viewer has
            // received a type 303 message with action 2.
            assertTrue(types(viewer).any { it.getInt("type") == 303 && it.getJSONObject("data").getInt("action") == 2 })
            tapSeat(rv, 1)
            RoomTestKit.shown<AudioActionDialog>(anchor).binding.downSeatMicLayout.performClick()
            assertTrue(toast(R.string.down_mic_success))
            assertTrue(await { data(rv)[1].user_id == "0" })
        } finally {
            backend.endRoom(AUDIO_ANCHOR)
        }
    }

    @Test
    fun anchorSetsTheAudioNoticeAndResetsTheScores() {
        val anchor = goLiveInAudio(AUDIO_ANCHOR)
        try {
            val viewer = V2TIMHub.joinElsewhere("room_37", "10039")
            RoomTestKit.tap(footer(anchor).binding.ivNotice)
            val notice = RoomTestKit.shown<AudioNoticeDialog>(anchor)
            notice.binding.noticeEditText.setText("Songs at nine")
            notice.binding.sureTextView.performClick()
            // Saving stores the notice in roomInfo and dismisses the dialog.
            assertTrue(await { ImRoomManager.roomInfo!!.audioNotice == "Songs at nine" && !notice.isAdded })
            // The viewer's inbox gets the notice as a type 312 message carrying the same text.
            assertTrue(await { types(viewer).any { it.getInt("type") == 312 && it.getJSONObject("data").getString("notice") == "Songs at nine" } })

            RoomTestKit.tap(footer(anchor).binding.ivClearJifen)
            val confirm = RoomTestKit.shown<ChoiceDialogFragment>(anchor)
            // The confirmation's texts include the reset-scores string, so this is the scores
            // dialog and not another choice dialog.
            assertTrue(anchor.getString(R.string.ji_fen_to_zero) in RoomTestKit.texts(confirm.requireView()))
            confirm.binding.sureText.performClick()
            // Confirming sends a type 309 message to the room.
            assertTrue(await { types(viewer).any { it.getInt("type") == 309 } })
        } finally {
            backend.endRoom(AUDIO_ANCHOR)
        }
    }

    /**
     * The posts pair AUDIO with room_id 35, VIDEO with 36 and AUDIO_ANCHOR with 37.
     */
    companion object {
        const val AUDIO = "10035"
        const val VIDEO = "10036"
        const val AUDIO_ANCHOR = "10037"
    }
}
