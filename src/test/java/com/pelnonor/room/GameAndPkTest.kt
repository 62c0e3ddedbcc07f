/*
 * Robolectric tests for room games and PKs between anchors A and B. The game test checks the order
 * of loading: the game's remote page while its zip downloads and unzips, then the local file on
 * the next opening. It also exercises the JavaScript bridge's calls. The PK tests have the anchors
 * start, accept, refuse and act on PKs through the API or the UI, then follow PKListenerManager's
 * pkStatus and pkId together with the PKLayoutView on the page. In the PK tests, endPk must run
 * after the PK has started, and liveWithB ends both lives in finally. Room IDs 30 and 31 in the
 * calls belong to A and B.
 */
package com.pelnonor.room

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.live.pk.PKListenerManager
import app.room.ImRoomManager
import com.liulishuo.okdownload.OkDownloadProvider
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.dialog.PayDialog
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.game.GameListDialog
import com.pelnonor.room.game.GamePlayDialog
import com.pelnonor.room.anchor.AnchorRoomActivity
import com.pelnonor.room.anchor.AnchorRoomFragment
import com.pelnonor.room.pk.PKAcceptDialog
import com.pelnonor.room.pk.PKInviteDialog
import com.pelnonor.room.pk.PKLayoutView
import com.pelnonor.room.pk.PKListAdapter
import com.pelnonor.room.pk.PKSearchLisDialog
import com.pelnonor.user.apiAsUser
import com.pelnonor.user.post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Room games and PKs. Anchors 10030 and 10031 (agent's anchors), users 10032..10034. */
@RunWith(RobolectricTestRunner::class)
class GameAndPkTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /**
     * Posts as the account with its login token; form defaults to an empty body.
     */
    private fun asUser(account: String, path: String, form: String = "") = post(backend.loginToken(account), path, form)

    /** Taps the footer's game button and the first game of the list; the game dialog it opens. */
    private fun playFirstGame(room: com.pelnonor.room.user.UserRoomActivity): GamePlayDialog {
        // ivGame is looked up on the room page's view by ID.
        RoomTestKit.page(room).requireView().findViewById<View>(R.id.ivGame).performClick()
        var list: GameListDialog? = null
        assertTrue(await { list = RoomTestKit.dialogs<GameListDialog>(room).firstOrNull { it.isResumed }; list != null })
        val games = RoomTestKit.find<RecyclerView>(list!!.requireView())!!
        // The list is measured UNSPECIFIED and laid out at 1080 x 1000 so that position 0 has a
        // holder to click.
        games.measure(0, 0); games.layout(0, 0, 1080, 1000)
        games.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var play: GamePlayDialog? = null
        // The game dialog is taken once it is resumed, not merely added.
        assertTrue(await { play = RoomTestKit.dialogs<GamePlayDialog>(room).firstOrNull { it.isResumed }; play != null })
        return play!!
    }

    @Test
    fun viewerPlaysAGameDownloadedAndUnzippedIntoTheGameFolder() {
        // The system starts the download library's provider (the manifest's) with the app; Robolectric starts none.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The room is opened before entering and ended in finally, whatever the assertions do.
        backend.openRoom(A)
        try {
            val room = RoomTestKit.enterRoom("10034", A)
            // Waits for both the room group and the page's two game models before tapping the game
            // button.
            assertTrue(await { ImRoomManager.roomInfo?.roomGroupId == "room_30" && RoomTestKit.page(room).gameModels.size == 2 })
            // The first time the page is the game's remote one while its zip downloads and unzips.
            var play = playFirstGame(room)
            var web = RoomTestKit.find<WebView>(play.requireView())!!
            // The first opening loads the backend's game URL, because no unzipped copy exists yet.
            assertEquals(backend.baseUrl() + "game/7/index.html", shadowOf(web).lastLoadedUrl)
            // Waits until index.html exists under the game folder's "7" directory and SpUtil's "7"
            // key reads 1.
            assertTrue(await { java.io.File(AppConfig.getGameFilePath(), "7/index.html").exists() && SpUtil.readInt("7") == 1 })
            // The bridge is the object registered on the WebView as "jsLoad".
            val bridge = shadowOf(web).getJavascriptInterface("jsLoad") as GamePlayDialog.GameJsBridge
            // The page asks who plays; the room's bets (1001) reach it.
            assertTrue(bridge.getGameNeedInfo().contains(UserInfo.loginModel!!.token))
            apiAsUser("/v1/task/complete", "id=1")
            // A bet of 10 on camp 1 in room 30 is placed through the API.
            apiAsUser("/game/bet", "room_id=30&bets_camp=1&bets_amount=10")
            // lastLoadedUrl holds the last script the dialog ran in the page, which must be an
            // onMessage call carrying 1001 and the camp total.
            assertTrue(await { shadowOf(web).lastLoadedUrl.let { it.startsWith("javascript:onMessage(") && it.contains("1001") && it.contains("\"campTotalAmount\":\"10\"") } })
            bridge.recharge()
            // recharge opens the pay dialog in the game dialog's child fragment manager.
            assertTrue(await { play.childFragmentManager.fragments.any { it is PayDialog } })
            bridge.closeGame()
            assertTrue(await { !play.isAdded })
            // The next time the unzipped page opens.
            Thread.sleep(600)
            play = playFirstGame(room)
            web = RoomTestKit.find<WebView>(play.requireView())!!
            // The second opening loads the unzipped file from the game folder instead of the
            // backend URL.
            assertEquals("file://" + AppConfig.getGameFilePath() + "/7/index.html", shadowOf(web).lastLoadedUrl)
        } finally {
            backend.endRoom(A)
        }
    }

    @Test
    fun viewerWatchesAPkAndTapsTheOpponentIntoTheirRoom() {
        backend.openRoom(A)
        backend.openRoom(B)
        // A's room shows a wish gift, whose banner stands in the right column beside the opponent.
        asUser(A, "/v4/rtc/broadcast/gift/add", "list=[{\"gift_id\":\"13\",\"gift_num\":\"10\"}]&user_broadcast_gift_show=1")
        try {
            // Lookups are counted before entering so that the room's own PK lookup can be seen
            // below.
            val lookups = backend.requests().count { it == "/v1/rtc/broadcast/pk/detail" }
            val room = RoomTestKit.enterRoom("10032", A)
            // The room's PK lookup on entry has answered (no PK yet) before the PK starts: a later answer would end it.
            assertTrue(await { ImRoomManager.roomInfo?.roomGroupId == "room_30" && backend.requests().count { it == "/v1/rtc/broadcast/pk/detail" } > lookups })
            // The backend is allowed to settle for 500 ms before the PK is started.
            TestBackend.settle(500)
            // The two anchors agree on a PK: 212 to both rooms.
            asUser(A, "/v1/rtc/broadcast/pk", "pk_user_id=31")
            // B accepts A's invitation with type=1.
            asUser(B, "/v1/rtc/broadcast/pk/accept", "type=1&user_id=30")
            // This is a lambda so that each call finds the layout on the page currently shown,
            // which changes after the tap into B's room.
            val pk = { RoomTestKit.page(room).requireView().findViewById<PKLayoutView>(R.id.pkLayoutView) }
            // Right after the API calls the layout is still hidden, because the messages have not
            // been processed yet.
            assertEquals(View.GONE, pk().visibility)
            assertTrue(await { pk().visibility == View.VISIBLE && pk().binding!!.tvPeerName.text.toString() == "Viewer 31" })
            // A gift to the opponent moves the bar (213).
            asUser("10033", "/v1/task/complete", "id=1")
            // Viewer 10033 sends gift 11 to anchor 31 in room 31, which is the opponent's side
            // from this room.
            asUser("10033", "/v3/rtc/buy/gift", "room_id=31&gift_id=11&gift_receive_id=31&gift_num=1")
            assertTrue(await { pk().binding!!.tvPeer.text.toString() == "10" && pk().binding!!.tvSelf.text.toString() == "0" })
            // This side's share of the bar: 0 against 10 is its least, 10 of 100.
            assertEquals(10, pk().binding!!.progressBar.progress)
            // A finger's tap on the opponent's name and ID opens their room, which shows the same PK from its side.
            val wish = RoomTestKit.page(room).binding.bannerWishGift
            // The wish banner added for A must be on screen alongside the PK layout before the
            // tap.
            assertTrue(RoomTestKit.onScreen(wish))
            RoomTestKit.tap(pk().binding!!.clPeer)
            // Tapping the opponent's block switches the room info to room 31.
            assertTrue(await { ImRoomManager.roomInfo?.roomId == "31" })
            assertTrue(await { pk().visibility == View.VISIBLE && pk().binding!!.tvPeerName.text.toString() == "Viewer 30" })
            // From B's side the same 10 is now this side's score.
            assertEquals("10", pk().binding!!.tvSelf.text.toString())
            // The battle ends: the punishment (214), then the end (215).
            asUser(A, "/v1/rtc/broadcast/pk/act", "pk_id=" + PKListenerManager.pkId)
            // After the first act the status is 3 and the punishment timer shows.
            assertTrue(await { PKListenerManager.pkStatus == 3 && pk().binding!!.clPunishTime.visibility == View.VISIBLE })
            asUser(B, "/v1/rtc/broadcast/pk/act", "pk_id=" + PKListenerManager.pkId)
            // After B's act the status is 1 and the layout hides again.
            assertTrue(await { PKListenerManager.pkStatus == 1 && pk().visibility == View.GONE })
        } finally {
            // The wish list is emptied so that later tests don't see A's banner.
            asUser(A, "/v4/rtc/broadcast/gift/add", "list=[]")
            backend.endRoom(A)
            backend.endRoom(B)
        }
    }

    @Test
    fun viewerEnteringDuringThePunishmentSeesItsTimeLeft() {
        backend.openRoom(A)
        backend.openRoom(B)
        try {
            asUser(A, "/v1/rtc/broadcast/pk", "pk_user_id=31")
            asUser(B, "/v1/rtc/broadcast/pk/accept", "type=1&user_id=30")
            // The pkId is read from A's PK detail JSON with a regex that accepts a quoted or
            // unquoted value.
            val pkId = Regex("\"pkId\":\"?(\\w+)").find(asUser(A, "/v1/rtc/broadcast/pk/detail", "room_id=30"))!!.groupValues[1]
            // One act moves the PK into its punishment before the viewer enters.
            asUser(A, "/v1/rtc/broadcast/pk/act", "pk_id=$pkId")
            // Entry happens only after the punishment has begun, so the view must rebuild it from
            // the room's lookup.
            val room = RoomTestKit.enterRoom("10032", A)
            val pk = { RoomTestKit.page(room).requireView().findViewById<PKLayoutView>(R.id.pkLayoutView) }
            assertTrue(await { PKListenerManager.pkStatus == 3 && pk().binding!!.clPunishTime.visibility == View.VISIBLE })
            // The punishment's minute counts down from the room's PK lookup.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            // After two seconds of looper time, the countdown must show a non-empty value other
            // than "00:00".
            assertTrue(await { pk().binding!!.tvPunishTime.text.toString().let { it.isNotEmpty() && it != "00:00" } })
            // A second act ends the PK.
            asUser(A, "/v1/rtc/broadcast/pk/act", "pk_id=$pkId")
            assertTrue(await { PKListenerManager.pkStatus == 1 })
        } finally {
            backend.endRoom(A)
            backend.endRoom(B)
        }
    }

    /**
     * first throws if no AnchorRoomFragment is resumed.
     */
    private fun anchorPage(anchor: AnchorRoomActivity) = anchor.supportFragmentManager.fragments.filterIsInstance<AnchorRoomFragment>().first { it.isResumed }

    /** A is live and B's room open (B's anchor side acts through the API); both lives end afterwards. */
    private fun liveWithB(test: (AnchorRoomActivity) -> Unit) {
        // Only B's room is opened here; A goes live through startLive, which drives the UI. Both
        // are ended in finally, even when the test fails.
        backend.openRoom(B)
        try {
            test(RoomTestKit.startLive(A))
        } finally {
            backend.endRoom(A)
            backend.endRoom(B)
        }
    }

    /** The anchor taps PK, picks B from the list and invites: the invitation's countdown runs. */
    private fun inviteB(anchor: AnchorRoomActivity): PKInviteDialog {
        val pkButton = anchorPage(anchor).requireView().findViewById<View>(R.id.ivPK)
        // The PK button must be visible on the anchor's page before it is tapped.
        assertEquals(View.VISIBLE, pkButton.visibility)
        pkButton.performClick()
        val search = RoomTestKit.shown<PKSearchLisDialog>(anchor)
        // The search dialog's RecyclerView is chosen by its adapter type, since it can hold
        // others.
        val list = RoomTestKit.find<RecyclerView>(search.requireView()) { it.adapter is PKListAdapter }!!
        // Recomputed on each call, because the list's data may load or change after the dialog
        // opens.
        val liver = { (list.adapter as PKListAdapter).data.indexOfFirst { it.id == "31" } }
        assertTrue(await { liver() >= 0 })
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // The holder for B's row only exists after the list has been laid out above.
        list.findViewHolderForAdapterPosition(liver())!!.itemView.performClick()
        val invite = RoomTestKit.shown<PKInviteDialog>(anchor)
        assertEquals("Viewer 31", invite.binding.tvPeerName.text.toString())
        invite.binding.tvInvite.performClick()
        // Only the fixed text before the first % of inviting_time is compared, because the rest
        // depends on the time left.
        assertTrue(await { invite.binding.tvTimeCount.text.startsWith(anchor.getString(R.string.inviting_time).substringBefore("%")) })
        return invite
    }

    /** B ends the PK's battle and punishment (as anchor B's app would). */
    private fun endPk() {
        asUser(B, "/v1/rtc/broadcast/pk/act", "pk_id=" + PKListenerManager.pkId)
        // The second act must wait for status 3, so that it ends the punishment rather than acting
        // on the battle again.
        assertTrue(await { PKListenerManager.pkStatus == 3 })
        asUser(B, "/v1/rtc/broadcast/pk/act", "pk_id=" + PKListenerManager.pkId)
    }

    @Test
    fun anchorInvitesFromThePkListAndThePkStarts() = liveWithB { anchor ->
        val invite = inviteB(anchor)
        // B accepts A's invitation with type=1 through the API, just as B's app would.
        asUser(B, "/v1/rtc/broadcast/pk/accept", "type=1&user_id=30")
        val pk = anchorPage(anchor).requireView().findViewById<PKLayoutView>(R.id.pkLayoutView)
        assertTrue(await { !invite.isAdded && pk.visibility == View.VISIBLE && pk.binding!!.tvPeerName.text.toString() == "Viewer 31" })
        endPk()
        assertTrue(await { pk.visibility == View.GONE })
    }

    @Test
    fun refusedInvitationToastsAndCloses() = liveWithB { anchor ->
        val invite = inviteB(anchor)
        // type=2 refuses; the anchor's app then toasts and closes the invite.
        asUser(B, "/v1/rtc/broadcast/pk/accept", "type=2&user_id=30")
        assertTrue(await { ShadowToast.showedToast(anchor.getString(R.string.peer_liver_refuse_pk)) && !invite.isAdded })
    }

    @Test
    fun anchorAcceptsAnInvitationAndThePkStarts() = liveWithB { anchor ->
        asUser(B, "/v1/rtc/broadcast/pk", "pk_user_id=30")
        val accept = RoomTestKit.shown<PKAcceptDialog>(anchor)
        assertEquals("Viewer 31", accept.binding.tvPeerName.text.toString())
        accept.binding.tvAccept.performClick()
        val pk = anchorPage(anchor).requireView().findViewById<PKLayoutView>(R.id.pkLayoutView)
        assertTrue(await { !accept.isAdded && pk.visibility == View.VISIBLE && pk.binding!!.tvPeerName.text.toString() == "Viewer 31" })
        endPk()
        assertTrue(await { pk.visibility == View.GONE })
    }

    companion object {
        const val A = "10030"
        const val B = "10031"
    }
}
