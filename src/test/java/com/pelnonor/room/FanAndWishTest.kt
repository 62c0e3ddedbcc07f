/*
 * Robolectric tests from a viewer's side of a live room. They cover supporting a wish gift from
 * its banner, the pay dialog when coins run short, another user's entry banner, joining the fan
 * club, the anchor's level-up dialog, and likes in the header. The viewer enters through
 * RoomTestKit.enterRoom, while other accounts act directly on the backend with post and apiAsUser.
 * The tests then poll with TestBackend.await until the room's UI reflects what the server sent.
 * Tests that open their own room end it in finally, so that the room's state does not carry into
 * later tests.
 */
package com.pelnonor.room

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.dialog.PayDialog
import com.pelnonor.room.dialog.JoinFanClubDialog
import com.pelnonor.room.dialog.LevelUpDialog
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.widget.ComHeaderView
import com.pelnonor.room.wishgift.WishGiftOnUserDialog
import com.pelnonor.user.apiAsUser
import com.pelnonor.user.post
import com.pelnonor.user.tapInRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Wish gifts and the fan club as a viewer, and the room's passive effects. */
@RunWith(RobolectricTestRunner::class)
class FanAndWishTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /** Lays the view out at 1080 x 300. */
    private fun lay(view: View) {
        // Both sizes are fixed, so the banner is forced to 1080 x 300 whatever its layout asks
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 300)
    }

    /** Taps the room's wish-gift banner and returns the dialog it opens. */
    private fun openWishes(room: UserRoomActivity): WishGiftOnUserDialog {
        val banner = RoomTestKit.page(room).binding.bannerWishGift
        var item: View? = null
        assertTrue(TestBackend.await {
            // The banner is laid out again on each poll, because its RecyclerView only has bound
            // holders after layout.
            lay(banner)
            val rv = RoomTestKit.find<RecyclerView>(banner)
            // Takes the first position that has a bound holder; if there is no adapter or none is
            // bound, item stays null.
            item = rv?.let { (0 until (it.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p -> it.findViewHolderForAdapterPosition(p)?.itemView } }
            item != null && banner.visibility == View.VISIBLE
        })
        // The item click opens a WishGiftOnUserDialog on the room's activity.
        item!!.performClick()
        var dialog: WishGiftOnUserDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<WishGiftOnUserDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        // Waits until the dialog lists exactly two wishes; callers rely on position 0 being the
        // first.
        assertTrue(TestBackend.await { dialog!!.binding.rvGift.adapter!!.itemCount == 2 })
        return dialog!!
    }

    @Test
    fun wishGiftIsSupportedFromTheBanner() {
        val room = RoomTestKit.enterRoom("10023")
        apiAsUser("/v1/task/complete", "id=1")
        val dialog = openWishes(room)
        val rv = dialog.binding.rvGift
        // A measure spec of 0 is UNSPECIFIED, so the list measures to its content before being
        // laid out at 1080 x 500.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 500)
        // The first wish: Hearts toward 100.
        val count = { rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvGiftReceive).text.toString().toInt() }
        val before = count()
        // Buy requests are counted before the tap to prove that it sent exactly one new request.
        val sends = backend.requests().count { it == "/v4/rtc/buy/gift" }
        tapInRow(rv, 0, R.id.tvSend)
        assertTrue(TestBackend.await { backend.requests().count { it == "/v4/rtc/buy/gift" } == sends + 1 })
        // The list is re-laid out on each poll so that the holder rebinds. For example, a before
        // value of 3 must become 4.
        assertTrue(TestBackend.await { rv.measure(0, 0); rv.layout(0, 0, 1080, 500); count() == before + 1 })
        // The server's progress message (404) reaches the banner.
        val banner = RoomTestKit.page(room).binding.bannerWishGift
        // The banner then shows the new count over 100, for example "4/100" after 3.
        assertTrue(TestBackend.await { lay(banner); RoomTestKit.texts(banner).contains("${before + 1}/100") })
        // The supporter is listed when the dialog opens again.
        dialog.dismissAllowingStateLoss()
        // The dialog must be gone before the banner is tapped again, or a second resumed instance
        // could be picked up.
        assertTrue(TestBackend.await { !dialog.isAdded })
        val again = openWishes(room)
        // On reopening, the supporters list must have at least one entry.
        assertTrue(TestBackend.await { again.binding.rvUser.adapter!!.itemCount > 0 })
    }

    @Test
    fun wishGiftWithTooFewCoinsOpensThePayDialog() {
        val room = RoomTestKit.enterRoom("10024")
        val dialog = openWishes(room)
        // Toasts are reset so that the check below sees only toasts raised in this test.
        ShadowToast.reset()
        tapInRow(dialog.binding.rvGift, 0, R.id.tvSend)
        assertTrue(TestBackend.await { RoomTestKit.dialogs<PayDialog>(room).any { it.isAdded } })
        // The wish dialog closes once the pay dialog opens.
        assertTrue(TestBackend.await { !dialog.isAdded })
        assertTrue(ShadowToast.showedToast("Not enough coins, please recharge"))
    }

    @Test
    fun anotherUsersEntryIsAnnounced() {
        val room = RoomTestKit.enterRoom("10023")
        // Waits for the room info to arrive before another account joins the same room.
        assertTrue(TestBackend.await { app.room.ImRoomManager.roomInfo?.anchorId == "2" })
        // Account 10024 joins room 2 through the API, not through any UI in this process.
        post(backend.loginToken("10024"), "/v1/rtc/join/broadcast", "room_id=2")
        // The entry banner takes the newcomer's name (after any banner before it).
        val page = RoomTestKit.page(room)
        assertTrue(TestBackend.await {
            // Each poll advances the main looper by 500 ms, so queued entry banners play one after
            // another.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Searches every view on the page for a TextView reading "Viewer 24" whose ID is
            // tvName or tvNameOne.
            RoomTestKit.all(page.requireView()).any { it is TextView && it.text.toString() == "Viewer 24" && it.id in listOf(R.id.tvName, R.id.tvNameOne) }
        })
    }

    @Test
    fun viewerJoinsTheAnchorsFanClub() {
        val room = RoomTestKit.enterRoom("10006")
        // Waits for the room info before tapping, so the header is bound to this room.
        assertTrue(TestBackend.await { app.room.ImRoomManager.roomInfo?.anchorId == "2" })
        RoomTestKit.find<ComHeaderView>(RoomTestKit.page(room).requireView())!!.binding.ivFans.performClick()
        var dialog: JoinFanClubDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<JoinFanClubDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        dialog!!.binding.joinLayout.performClick()
        // Polled because the toast and the dismissal come after the join request answers.
        assertTrue(TestBackend.await { ShadowToast.showedToast(room.getString(R.string.join_success)) && !dialog!!.isAdded })
        // Checked against the backend's fans list, matching the raw JSON text of the user name.
        assertTrue(apiAsUser("/v4/rtc/broadcast/fans/list", "room_id=2").contains("\"user_name\":\"Viewer 6\""))
    }

    @Test
    fun anchorsLevelUpShowsItsDialog() {
        // The room is opened here and ended in finally, so the anchor's level change stays with
        // this test.
        backend.openRoom("10041")
        try {
            val room = RoomTestKit.enterRoom("10040", "10041")
            assertTrue(TestBackend.await { app.room.ImRoomManager.roomInfo?.anchorId == "41" })
            // Another viewer's Heart takes the anchor past level 2.
            val other = backend.loginToken("10042")
            post(other, "/v1/task/complete", "id=1")
            // Another account buys gift 11 for anchor 41 in room 41. The dialog must then say the
            // anchor reached Lv.2.
            post(other, "/v3/rtc/buy/gift", "room_id=41&gift_id=11&gift_receive_id=41&gift_num=1")
            var dialog: LevelUpDialog? = null
            assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<LevelUpDialog>(room).firstOrNull { it.isResumed }; dialog != null })
            assertEquals("Upgraded to Lv.2", dialog!!.binding.upLevelText.text.toString())
        } finally {
            backend.endRoom("10041")
        }
    }

    @Test
    fun likesShowInTheHeader() {
        val room = RoomTestKit.enterRoom("10044")
        assertTrue(TestBackend.await { app.room.ImRoomManager.roomInfo?.anchorId == "2" })
        // Another account gives a like in room 2 through the API.
        post(backend.loginToken("10043"), "/v4/rtc/broadcast/give", "room_id=2")
        val hot = RoomTestKit.find<ComHeaderView>(RoomTestKit.page(room).requireView())!!.binding.tvHot
        // matches requires the whole text to be "Likes:" followed only by digits.
        assertTrue(TestBackend.await { Regex("Likes:\\d+").matches(hot.text) })
    }
}
