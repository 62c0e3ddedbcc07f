/*
 * Robolectric tests for red envelopes in a viewer's room. They cover sending one through the gift
 * dialog, being refused for too few coins, grabbing one and opening its grab list, finding one
 * already taken, and following another room's envelope banner. `enter` records the entered account
 * in `me`, so `api` sends that account's calls through the app's own login and every other account
 * through a cached login token. `earn` and `send` prepare coins and envelopes on the backend. Most
 * waits first count a backend path's requests and then wait for the count to grow, so requests
 * from earlier steps don't satisfy them.
 */
package com.pelnonor.room

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.model.RedEnvelope
import com.pelnonor.baseswago.model.live.RedReceiveModel
import com.pelnonor.room.gift.GiftDialog
import com.pelnonor.room.gift.GiftFragment
import com.pelnonor.room.hongbao.RedDetailListDialog
import com.pelnonor.room.hongbao.RedEnvelopBroadcastDialog
import com.pelnonor.room.hongbao.RedEnvelopResultDialog
import com.pelnonor.room.hongbao.RedEnvelopeDialog
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.widget.UserFooterView
import com.pelnonor.user.apiAsUser
import com.pelnonor.user.post
import com.tencent.imsdk.v2.V2TIMHub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Red envelopes: sending one, grabbing one, one of another room. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopeTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /**
     * Login tokens for accounts other than `me`, keyed by account; `getOrPut` logs each account in
     * at most once per test instance.
     */
    private val tokens = HashMap<String, String>()
    /**
     * Empty until `enter` returns, so any `api` call made before that goes through `post` with a
     * token.
     */
    private var me = ""

    /** Enters room 2 as the account; returns once the room has loaded its red envelopes (after joining its group). */
    private fun enter(account: String): UserRoomActivity {
        // Counted before entering. If the count is 3, the wait below passes only once a fourth
        // list request is recorded.
        val lists = requests("/v1/rtc/broadcast/package/list")
        return RoomTestKit.enterRoom(account).also {
            // Set only after `enterRoom` returns, so calls made while entering are not routed
            // through `apiAsUser`.
            me = account
            assertTrue(TestBackend.await { requests("/v1/rtc/broadcast/package/list") > lists })
        }
    }

    /** Calls the backend as the account: the app's own login, or a login of another account (a second device). */
    private fun api(account: String, path: String, form: String = ""): String =
        if (account == me) apiAsUser(path, form)
        else post(tokens.getOrPut(account) { backend.loginToken(account) }, path, form)

    /**
     * Reads `user_coins` from the reply as a quoted digit string; `!!` throws if the reply has no
     * such field.
     */
    private fun coins(account: String) =
        Regex("\"user_coins\":\"(\\d+)\"").find(api(account, "/v1/user/coins"))!!.groupValues[1].toLong()

    /** The account's daily check-in, then single roses to the anchor of room 2 (every tenth wins) until it holds need coins. */
    private fun earn(account: String, need: Long) {
        // The check-in runs once, before the loop. The balance is checked before each purchase, so
        // an account that already holds `need` coins buys nothing.
        api(account, "/v1/task/complete", "id=1")
        while (coins(account) < need) api(account, "/v3/rtc/buy/gift", "room_id=2&gift_id=1&gift_num=1&gift_receive_id=2")
    }

    /** Sends a red envelope into the room of the anchor with user id roomId as the account, through the backend. */
    private fun send(account: String, roomId: String, coins: Long, num: Int) =
        api(account, "/v1/rtc/broadcast/send/package", "room_id=$roomId&package_total_coins=$coins&package_total_num=$num")

    /**
     * Counts only recorded requests whose path matches exactly.
     */
    private fun requests(path: String) = backend.requests().count { it == path }

    /** Footer gift button, the special page's red envelope, send: the dialog that opens. */
    private fun openEnvelopeDialog(room: UserRoomActivity): RedEnvelopeDialog {
        // Waits for a non-empty anchor id before tapping the gift button.
        assertTrue(TestBackend.await { ImRoomManager.roomInfo?.anchorId?.isNotEmpty() == true })
        (RoomTestKit.page(room).footerHelper as UserFooterView).binding.ivGift.performClick()
        var gifts: GiftDialog? = null
        // Polls until a `GiftDialog` is resumed, keeping it in `gifts` for the steps below.
        assertTrue(TestBackend.await { gifts = RoomTestKit.dialogs<GiftDialog>(room).firstOrNull { it.isResumed }; gifts != null })
        gifts!!.binding.viewPager.currentItem = 3
        var item: View? = null
        assertTrue(TestBackend.await {
            // The wanted tab is the `GiftFragment` whose `type` argument is 4 and whose view
            // exists. Its grid is a nested `RecyclerView` other than `binding.recyclerView` with
            // more than one item.
            val tab = gifts!!.childFragmentManager.fragments.filterIsInstance<GiftFragment>().firstOrNull { it.arguments?.getInt("type") == 4 && it.view != null }
            val grid = tab?.let { t -> RoomTestKit.find<RecyclerView>(t.requireView()) { it !== t.binding.recyclerView && (it.adapter?.itemCount ?: 0) > 1 } }
            // Measured and laid out by hand so view holders exist; without a layout pass,
            // `findViewHolderForAdapterPosition` returns null and the wait runs on.
            grid?.measure(0, 0); grid?.layout(0, 0, 1080, 1000)
            item = grid?.findViewHolderForAdapterPosition(1)?.itemView
            item != null
        })
        item!!.performClick()
        // The send text opens the envelope dialog, and the gift dialog must then leave its
        // fragment manager.
        gifts!!.binding.toSendText.performClick()
        var dialog: RedEnvelopeDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<RedEnvelopeDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        assertTrue(TestBackend.await { !gifts!!.isAdded })
        return dialog!!
    }

    /**
     * True only when the send button's background was inflated from `shape_ff56b7_37`, as recorded
     * by Robolectric's drawable shadow.
     */
    private fun highlighted(dialog: RedEnvelopeDialog) =
        shadowOf(dialog.binding.tvSendRedEnvelope.background).createdFromResId == R.drawable.shape_ff56b7_37

    /**
     * Runs the main looper one task at a time until cond holds. An envelope's notice scrolls without end, and a
     * whole idle() then moves the clock on by many heartbeats, past the time the room shows an envelope.
     */
    private fun step(cond: () -> Boolean): Boolean {
        // A task is run only while the looper has one queued; when it is idle, a 20 ms sleep
        // leaves room for other threads to post work.
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // The condition is checked before each task, so the loop stops at the first task after
            // which it holds. It returns false after ten seconds of wall time.
            if (cond()) return true
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
        return false
    }

    /** The room's envelope view once it holds an envelope. */
    private fun envelopeView(room: UserRoomActivity) = RoomTestKit.page(room).binding.ivRedEnvelopeView.also { view ->
        assertTrue(step { view.isShown && view.envelopes.isNotEmpty() })
    }

    @Test
    fun envelopeIsSentFromTheGiftDialog() {
        val room = enter("10020")
        // At least 200 coins, so the two-share send below can go through.
        earn("10020", 200)
        val sends = requests("/v1/rtc/broadcast/send/package")
        val view = RoomTestKit.page(room).binding.ivRedEnvelopeView
        // Envelopes from this sender that are already shown are counted, so the check below needs
        // exactly one more.
        val mine = view.envelopes.count { it.senderName == "Viewer 20" }
        val dialog = openEnvelopeDialog(room)
        // 200 coins in 3 shares averages under 100: the button stays dimmed; 2 shares highlight it.
        dialog.binding.etInputCoin.setText("200")
        dialog.binding.etInputCount.setText("3")
        assertTrue(!highlighted(dialog))
        dialog.binding.etInputCount.setText("2")
        assertTrue(highlighted(dialog))
        dialog.binding.tvSendRedEnvelope.performClick()
        // `step`, not `await`, because the looper must advance one task at a time once an envelope
        // notice is scrolling.
        assertTrue(step { requests("/v1/rtc/broadcast/send/package") == sends + 1 })
        assertTrue(step { !dialog.isAdded })
        // The backend's 104 puts the envelope into the room's envelope view.
        assertTrue(step { view.isShown && view.envelopes.count { it.senderName == "Viewer 20" } == mine + 1 })
    }

    @Test
    fun tooFewCoinsShowsNotEnough() {
        val room = enter("10022")
        val before = coins("10022")
        // The account must start below the 100 coins asked for, so the backend refuses the send.
        assertTrue(before < 100)
        val dialog = openEnvelopeDialog(room)
        // A tap with the count typed and cleared again sends nothing.
        dialog.binding.etInputCount.setText("1")
        dialog.binding.etInputCount.setText("")
        dialog.binding.tvSendRedEnvelope.performClick()
        // Nothing was sent, so the dialog stays open.
        assertTrue(dialog.isAdded)
        // Past the button's double-tap guard.
        Thread.sleep(600)
        dialog.binding.etInputCoin.setText("100")
        dialog.binding.etInputCount.setText("1")
        // Clears earlier toasts so the check below sees only toasts shown from this tap on.
        ShadowToast.reset()
        dialog.binding.tvSendRedEnvelope.performClick()
        assertTrue(TestBackend.await { dialog.binding.tvNotEnough.isShown })
        assertTrue(ShadowToast.showedToast("Not enough coins, please recharge"))
        assertTrue(dialog.isAdded)
        // The refused send leaves the balance as it was.
        assertEquals(before, coins("10022"))
    }

    @Test
    fun envelopeIsGrabbedAndItsGrabsListed() {
        val room = enter("10021")
        // The sender is a different account, 10020, which funds and sends one envelope of 100
        // coins in a single share into room 2.
        earn("10020", 100)
        val before = coins("10021")
        send("10020", "2", 100, 1)
        val view = envelopeView(room)
        val envelope: RedEnvelope = view.envelopes[0]
        // Returns the raw messages that account 10022 receives in the room's group; `seen` marks
        // how many arrived before the grab.
        val other = V2TIMHub.joinElsewhere(ImRoomManager.roomInfo!!.roomGroupId, "10022")
        val seen = other.size
        view.binding!!.ivIcon.performClick()
        var result: RedEnvelopResultDialog? = null
        assertTrue(TestBackend.await { result = RoomTestKit.dialogs<RedEnvelopResultDialog>(room).firstOrNull { it.isResumed }; result != null })
        assertTrue(TestBackend.await { result!!.binding.coin.isShown })
        // The amount won is read from the result dialog and must equal the rise in the grabber's
        // balance.
        val won = result!!.binding.coin.text.toString().toLong()
        assertEquals(before + won, coins("10021"))
        // The thank-you message shows in the room's chat and reaches the room's other members.
        val thanks = "You received $won coins from ${envelope.senderName}"
        val rv = RoomTestKit.page(room).binding.rv
        assertTrue(TestBackend.await {
            // Laid out at 1080 by 5000 so the chat rows are bound and their texts can be searched.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 5000)
            RoomTestKit.all(rv).any { it is TextView && thanks in it.text.toString() }
        })
        // Only messages that arrived after the grab are parsed, and one must have `type` 9999 with
        // `data.content` equal to the thank-you line.
        assertTrue(other.drop(seen).map { JSONObject(String(it)) }.any { it.getInt("type") == 9999 && it.getJSONObject("data").getString("content") == thanks })
        result!!.binding.receiveDetail.performClick()
        var detail: RedDetailListDialog? = null
        assertTrue(TestBackend.await { detail = RoomTestKit.dialogs<RedDetailListDialog>(room).firstOrNull { it.isResumed }; detail != null })
        // The grab list must hold a row for "Viewer 21" whose `package_coins` string equals the
        // amount shown.
        assertTrue(TestBackend.await {
            @Suppress("UNCHECKED_CAST")
            (detail!!.getAdapter().data as List<RedReceiveModel>).any { it.user_name == "Viewer 21" && it.package_coins == won.toString() }
        })
    }

    @Test
    fun envelopeAlreadyTakenSaysSo() {
        val room = enter("10021")
        earn("10020", 100)
        // One share, so one grab takes the whole envelope.
        send("10020", "2", 100, 1)
        val view = envelopeView(room)
        // The same account took it on another device.
        api("10021", "/v1/rtc/broadcast/receive/package", "room_id=2&package_id=${view.envelopes[0].id}")
        // Read after that grab, so tapping the envelope must add nothing further.
        val before = coins("10021")
        view.binding!!.ivIcon.performClick()
        var result: RedEnvelopResultDialog? = null
        assertTrue(TestBackend.await { result = RoomTestKit.dialogs<RedEnvelopResultDialog>(room).firstOrNull { it.isResumed }; result != null })
        assertTrue(TestBackend.await { result!!.binding.congratulation.text.toString() == "You have already received this red envelope" })
        // The detail link is hidden when the envelope was already taken.
        assertEquals(View.GONE, result!!.binding.receiveDetail.visibility)
        assertEquals(before, coins("10021"))
    }

    @Test
    fun envelopeOfAnotherRoomLeadsThere() {
        val room = enter("10022")
        // Waits until the room shown is anchor 2's, so the later switch to anchor 3 can be told
        // apart.
        assertTrue(TestBackend.await { ImRoomManager.roomInfo?.anchorId == "2" })
        earn("10020", 1000)
        // Sent into room 3 while the viewer sits in room 2, so it can reach this room only through
        // the broadcast banner.
        send("10020", "3", 1000, 10)
        val banner = RoomTestKit.page(room).binding.ivRedEnvelopeBroadcastView
        // `step` for the same reason as above: the banner's notice scrolls.
        assertTrue(step { banner.isShown })
        // The click goes to the child view with id `container`; `!!` fails the test if the banner
        // has none.
        RoomTestKit.find<View>(banner) { it.id == R.id.container }!!.performClick()
        var dialog: RedEnvelopBroadcastDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<RedEnvelopBroadcastDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        assertEquals("Pelnonor Omar sent a red envelope to all rooms", dialog!!.binding.tvDescribe.text.toString())
        dialog!!.binding.tvSure.performClick()
        // Confirming the dialog switches the screen to anchor 3's room.
        assertTrue(TestBackend.await { ImRoomManager.roomInfo?.anchorId == "3" })
    }
}
