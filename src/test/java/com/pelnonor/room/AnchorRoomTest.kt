/*
 * Robolectric tests that drive the anchor's side of a live room against the shared TestBackend.
 * Each test either prepares the live screen or starts a live through RoomTestKit, then taps real
 * views and polls with await until the UI, ImRoomManager or the backend's request log shows the
 * expected state. Request counts are read before a tap and compared after it, so requests already
 * in the log from earlier tests don't matter. A listener on another device is simulated with
 * V2TIMHub.joinElsewhere, whose inbox of raw group messages is decoded to the integer "type" of
 * each message. Account IDs are kept separate, one per role, in the companion object.
 */
package com.pelnonor.room

import android.view.View
import app.rtc.RtcEngineManager
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.room.dialog.AnchorCloseDialog
import com.pelnonor.room.dialog.CanStartLiveDialog
import com.pelnonor.room.dialog.FanClubAnchorDialog
import com.pelnonor.room.dialog.LiveRestrictionsDialog
import com.pelnonor.room.dialog.SendMsgDialog
import com.pelnonor.room.widget.AnchorFooterView
import com.pelnonor.user.post
import com.tencent.imsdk.v2.V2TIMHub
import io.agora.rtc.RtcEngine
import org.json.JSONObject
import org.robolectric.util.ReflectionHelpers
import android.widget.EditText
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.dialog.EnterPasswordDialog
import com.pelnonor.room.anchor.AnchorRoomActivity
import com.pelnonor.room.anchor.AnchorRoomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor's live: going live from home, ending it, the anchor's tools. Anchors 10025, 10026; viewer 10028; no anchor type 10029. */
@RunWith(RobolectricTestRunner::class)
class AnchorRoomTest {
    /**
     * The backend is shared through TestBackend; rooms, tokens and the request log all come from
     * it.
     */
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /**
     * Counts exact matches of the path in the backend's request log. Tests compare this count
     * before and after an action rather than against a fixed number.
     */
    private fun count(path: String) = backend.requests().count { it == path }

    /**
     * Polls the activity's fragments until an added EnterPasswordDialog appears. The also inside
     * the await lambda captures it, and the assertion guarantees that the later !! cannot fail.
     */
    private fun passwordDialog(anchor: AnchorRoomActivity): EnterPasswordDialog {
        var dialog: EnterPasswordDialog? = null
        assertTrue(await { anchor.supportFragmentManager.fragments.filterIsInstance<EnterPasswordDialog>().firstOrNull { it.isAdded }?.also { dialog = it } != null })
        return dialog!!
    }

    private fun type(dialog: EnterPasswordDialog, text: String) {
        // The text goes into the code view's inner EditText, not into the code view itself.
        val edit = dialog.binding.activationCodeView.findViewById<EditText>(R.id.editCode)
        // Each character is sent with its own setText call, which replaces the field's text each
        // time. The code view therefore gets one input per character rather than the whole string
        // at once.
        for (c in text) edit.setText(c.toString())
    }

    /**
     * first() throws if no AnchorRoomFragment has been added yet, so only call this once the live
     * page has been shown.
     */
    private fun page(anchor: AnchorRoomActivity) = anchor.supportFragmentManager.fragments.filterIsInstance<AnchorRoomFragment>().first()

    /** The types of the group messages a member on another device got. */
    private fun types(inbox: List<ByteArray>) = synchronized(inbox) { inbox.map { JSONObject(String(it)).getInt("type") } }

    /**
     * Closing needs two steps: the close icon, then the confirm button of the choice dialog. Only
     * after both does the summary appear. Income "0" is expected because nothing was sent in this
     * live.
     */
    @Test
    fun anchorEndsTheLiveWithItsSummaryAndViewersAreTold() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        // The viewer joins group "room_25" before the anchor closes, so it is present when the
        // close message is sent.
        val viewer = V2TIMHub.joinElsewhere("room_25", VIEWER)
        RoomTestKit.tap(anchor.binding.ivClose)
        RoomTestKit.shown<ChoiceDialogFragment>(anchor).binding.sureText.performClick()
        val summary = RoomTestKit.shown<AnchorCloseDialog>(anchor)
        assertEquals("ID:10025", summary.binding.tvId.text.toString())
        assertEquals("0", summary.binding.tvIncomeValue.text.toString())
        // Polls the viewer's inbox until a message of type 100 has arrived.
        assertTrue(await { 100 in types(viewer) })
        // Closing the summary is what finishes the activity; the confirm alone leaves it open.
        summary.binding.tvClose.performClick()
        assertTrue(anchor.isFinishing)
    }

    /**
     * The room ID shown in the header must equal the one ImRoomManager holds. The header and
     * footer must be the anchor's ComHeaderView and AnchorFooterView, or the casts fail.
     */
    @Test
    fun theLiveRoomHearsItIsEnteredAndShowsTheAnchorsHeaderAndFooter() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        val header = page(anchor).headerView as com.pelnonor.room.widget.ComHeaderView
        val footer = page(anchor).footerHelper as AnchorFooterView
        // This is polled because the header text only matches once ImRoomManager has room info,
        // which also makes the !! safe inside the loop.
        assertTrue(await { header.binding.tvRoomId.text.toString() == "ID:" + ImRoomManager.roomInfo!!.roomId })
        assertTrue(RoomTestKit.onScreen(header.binding.tvName))
        assertTrue(RoomTestKit.onScreen(footer.binding.ivMute))
        // A video room: no audio notice nor seat scores.
        assertFalse(footer.binding.ivNotice.isShown || footer.binding.ivClearJifen.isShown)
    }

    /** Opens viewer 10028's card from the anchor's header, then its More dialog; [ready] waits on the card first. */
    private fun handleDialog(anchor: AnchorRoomActivity, ready: (com.pelnonor.baseswago.PersonDataDFragment) -> Boolean = { true }): com.pelnonor.baseswago.dialog.HandleDialogFragment {
        (page(anchor).headerView as com.pelnonor.room.widget.ComHeaderView).userClickListener!!.invoke("28")
        // After the header's user listener is invoked with "28", a PersonDataDFragment must be
        // shown on the anchor's activity.
        val card = RoomTestKit.shown<com.pelnonor.baseswago.PersonDataDFragment>(anchor)
        // The [ready] predicate lets a caller hold off on More until the card has loaded what the
        // test needs.
        assertTrue(await { ready(card) })
        card.binding.more.performClick()
        var handle: com.pelnonor.baseswago.dialog.HandleDialogFragment? = null
        // The More dialog lives in the card's child fragment manager, not the activity's. Only a
        // resumed instance is taken.
        assertTrue(await { handle = card.childFragmentManager.fragments.filterIsInstance<com.pelnonor.baseswago.dialog.HandleDialogFragment>().firstOrNull { it.isResumed }; handle != null })
        return handle!!
    }

    @Test
    fun anchorSeesAnAdminOfTheRoomAsOneOnTheirCard() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        // Makes 28 an admin of room 25 through the API before the card is opened.
        com.pelnonor.user.apiAsUser("/v1/rtc/broadcast/set/room/admin", "room_id=25&user_id=28&type=1")
        try {
            // The wait for isRoomAdmin ensures the More dialog is built from the admin state.
            // Opened earlier, it could show the set-admin option instead.
            val handle = handleDialog(anchor) { it.isRoomAdmin }
            assertEquals(View.VISIBLE, handle.binding.deleteRoomAdminText.visibility)
            assertEquals(View.GONE, handle.binding.setRoomAdminText.visibility)
        } finally {
            // The same call with type=2 is sent in finally, so it runs whether or not the
            // assertions pass.
            com.pelnonor.user.apiAsUser("/v1/rtc/broadcast/set/room/admin", "room_id=25&user_id=28&type=2")
        }
    }

    @Test
    fun anchorMutesAUserAndTheSameButtonUnmutes() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        // The mute button's visibility is set later than the dialog's creation, so the test waits
        // for VISIBLE before tapping.
        val mute = handleDialog(anchor).binding.muteText
        assertTrue(await { mute.visibility == View.VISIBLE })
        mute.performClick()
        // After the first tap the label becomes the cancel string; after the second it returns to
        // the forbid string.
        assertTrue(await { mute.text == anchor.getString(R.string.cancel_forbid_speak) })
        // Past the button's double-tap guard.
        Thread.sleep(600)
        mute.performClick()
        assertTrue(await { mute.text == anchor.getString(R.string.forbid_speak) })
    }

    @Test
    fun aForceClosedAnchorWaitsBeforeGoingLiveAgain() {
        // The room is opened and then force-closed with a reason on the backend, so the anchor
        // prepares with that close already recorded.
        backend.openRoom(WAITING)
        backend.forceClose(WAITING, "Rule break")
        val waiting = RoomTestKit.prepare(WAITING)
        waiting.binding.tvStartLive.performClick()
        val countdown = RoomTestKit.shown<CanStartLiveDialog>(waiting)
        // The countdown's text must begin with "00:09:".
        assertTrue(countdown.binding.timeTextView.text.startsWith("00:09:"))
        // No room info means that tapping start did not begin a live.
        assertTrue(ImRoomManager.roomInfo == null)
    }

    @Test
    fun aUserWhoIsNoAnchorMayNotGoLive() {
        val user = RoomTestKit.prepare(NO_ANCHOR)
        user.binding.tvStartLive.performClick()
        RoomTestKit.shown<LiveRestrictionsDialog>(user)
        // As with the forced close, the restriction dialog must appear with no room info set.
        assertTrue(ImRoomManager.roomInfo == null)
    }

    @Test
    fun anchorMutesTheMicAndSwitchesTheCamera() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        val footer = page(anchor).footerHelper as AnchorFooterView
        // Reads RtcEngineManager's private "engine" field, so the assertions inspect the engine
        // instance the footer acts on.
        val engine = ReflectionHelpers.getField<RtcEngine>(RtcEngineManager, "engine")
        footer.binding.ivMute.performClick()
        assertTrue(engine.localAudioMuted)
        Thread.sleep(600) // the button drops a second tap within 500 ms
        footer.binding.ivMute.performClick()
        assertFalse(engine.localAudioMuted)
        val front = engine.frontCamera
        footer.binding.ivSwitchCamera.performClick()
        // The check is relative to the value read before the tap, so it passes whichever camera
        // was active first.
        assertEquals(!front, engine.frontCamera)
    }

    @Test
    fun anchorSendsADanmuThatViewersGet() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        // The viewer joins the room group before anything is sent, so the barrage can reach its
        // inbox.
        val viewer = V2TIMHub.joinElsewhere("room_25", VIEWER)
        (page(anchor).footerHelper as AnchorFooterView).binding.ivChat.performClick()
        val send = RoomTestKit.shown<SendMsgDialog>(anchor)
        // The danmu switch must be visible on the send dialog, and it is turned on before sending
        // so that the message goes out as a barrage.
        assertEquals(View.VISIBLE, send.binding.danMuSwitch.visibility)
        send.binding.danMuSwitch.performClick()
        send.binding.editText.setText("Hello from the anchor")
        val barrages = count("/v1/rtc/barrage/send")
        send.binding.send.performClick()
        // Both the backend call and the viewer's DANMU message must arrive; only then is the
        // anchor's own danmu view checked.
        assertTrue(await { count("/v1/rtc/barrage/send") > barrages && DANMU in types(viewer) })
        assertTrue(await { "Hello from the anchor" in RoomTestKit.texts(page(anchor).binding.danMuView) })
    }

    @Test
    fun anchorSeesTheFanClubCount() {
        val anchor = RoomTestKit.startLive(ANCHOR)
        // The fans total is read as the viewer before joining. For example, a total of 4 makes the
        // dialog expect "5" somewhere in its text.
        val before = JSONObject(post(backend.loginToken(VIEWER), "/v4/rtc/broadcast/fans/list", "room_id=25")).getJSONObject("data").getInt("total")
        post(backend.loginToken(VIEWER), "/v4/rtc/broadcast/fans/join", "room_id=25")
        // ivFans is looked up on the header's view by ID rather than through a typed binding.
        page(anchor).headerView.getView().findViewById<View>(R.id.ivFans).performClick()
        val club = RoomTestKit.shown<FanClubAnchorDialog>(anchor)
        assertTrue(await { club.binding.tvFanClub.text.toString().contains((before + 1).toString()) })
    }

    @Test
    fun cameraButtonStartsALiveThatAViewerWatches() {
        val anchor = RoomTestKit.prepare(ANCHOR)
        // The start count is taken before the tap so that only the tap's own request is counted.
        val starts = count("/v4/rtc/start/broadcast")
        anchor.binding.tvStartLive.performClick()
        assertTrue(await { count("/v4/rtc/start/broadcast") > starts && ImRoomManager.roomInfo?.roomId == "25" })
        // Mode 1 is the anchor's value here; the viewer's entry below expects 0.
        assertEquals(1, ImRoomManager.mode)
        assertTrue(await { anchor.supportFragmentManager.fragments.any { it is AnchorRoomFragment && it.isResumed } })
        // A viewer, on another device, finds the room on the hot list and joins it.
        ImRoomManager.clearListeners()
        // ImRoomManager is one shared object, so the anchor's listeners and room info are cleared
        // before the same process enters as the viewer. The await then sees only what the viewer's
        // entry set.
        ImRoomManager.clearRoomInfo()
        RoomTestKit.enterRoom(VIEWER, ANCHOR)
        assertTrue(await { ImRoomManager.roomInfo?.anchorId == "25" && ImRoomManager.mode == 0 })
    }

    @Test
    fun aShortRoomPasswordIsNotSet() {
        val anchor = RoomTestKit.prepare(ANCHOR)
        anchor.binding.cbPassword.performClick()
        val dialog = passwordDialog(anchor)
        type(dialog, "123")
        dialog.binding.settingText.performClick()
        assertTrue(dialog.isAdded)
        // The checkbox stays unchecked until a valid code is set, even though it was clicked to
        // open the dialog.
        assertFalse(anchor.binding.cbPassword.isChecked)
        type(dialog, "1234")
        dialog.binding.settingText.performClick()
        // Dismissal happens after the click, so it is polled; the checkbox is then read once it is
        // done.
        assertTrue(await { !dialog.isAdded })
        assertTrue(anchor.binding.cbPassword.isChecked)
    }

    companion object {
        const val ANCHOR = "10025"
        const val VIEWER = "10028"
        const val WAITING = "10026"
        const val NO_ANCHOR = "10029"
        /**
         * This group message type must reach the viewer's inbox after the anchor sends a barrage.
         */
        const val DANMU = 313
    }
}
