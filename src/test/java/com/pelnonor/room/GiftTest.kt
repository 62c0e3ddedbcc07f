package com.pelnonor.room

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.dialog.PayDialog
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.room.gift.GiftDialog
import com.pelnonor.room.gift.GiftFragment
import com.pelnonor.room.dialog.UnReachLevelDialog
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.widget.UserFooterView
import com.pelnonor.room.audio.AudioSeatAdapter
import com.pelnonor.user.apiAsUser
import com.pelnonor.user.post
import com.tencent.imsdk.v2.V2TIMHub
import java.net.URLEncoder
import org.json.JSONObject
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Sending gifts in a room: the gift dialog, a send and its effects, combo, too few coins, too low a level. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    private fun coins() = Regex("\"user_coins\":\"(\\d+)\"").find(apiAsUser("/v1/user/coins"))!!.groupValues[1].toLong()

    /** Taps the footer's gift button and returns the gift dialog it opens. */
    private fun openGifts(room: UserRoomActivity): GiftDialog {
        assertTrue(TestBackend.await { ImRoomManager.roomInfo?.anchorId?.isNotEmpty() == true })
        (RoomTestKit.page(room).footerHelper as UserFooterView).binding.ivGift.performClick()
        var dialog: GiftDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<GiftDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        return dialog!!
    }

    /** Taps the gift at the index of the dialog's page (0 lucky, 1 hot, 2 luxury, 3 special). */
    private fun pick(dialog: GiftDialog, page: Int, index: Int) {
        dialog.binding.viewPager.currentItem = page
        var item: View? = null
        assertTrue(TestBackend.await {
            val tab = dialog.childFragmentManager.fragments.filterIsInstance<GiftFragment>().firstOrNull { it.arguments?.getInt("type") == intArrayOf(3, 1, 5, 4)[page] && it.view != null }
            val grid = tab?.let { t -> RoomTestKit.find<RecyclerView>(t.requireView()) { it !== t.binding.recyclerView && (it.adapter?.itemCount ?: 0) > 0 } }
            grid?.measure(0, 0); grid?.layout(0, 0, 1080, 1000)
            item = grid?.findViewHolderForAdapterPosition(index)?.itemView
            item != null
        })
        item!!.performClick()
    }

    /** Coins the anchor of room 2 received today, as the room's rank list counts them. */
    private fun income() = Regex("\"total\":\"(\\d+)\"").find(apiAsUser("/v1/rtc/fans/rank/list", "room_id=2&rank_type=1&page=1&page_size=20"))!!.groupValues[1].toLong()

    @Test
    fun giftIsSentAndShownInTheRoom() {
        val room = RoomTestKit.enterRoom("10017")
        apiAsUser("/v1/task/complete", "id=1")
        val before = coins()
        val incomeBefore = income()
        val sends = backend.requests().count { it == "/v3/rtc/buy/gift" }
        val dialog = openGifts(room)
        // Hot page, first gift: a Heart of 10 coins.
        pick(dialog, 1, 0)
        dialog.binding.toSendText.performClick()
        assertTrue(TestBackend.await { backend.requests().count { it == "/v3/rtc/buy/gift" } == sends + 1 })
        assertTrue(TestBackend.await { coins() == before - 10 })
        assertEquals(incomeBefore + 10, income())
        assertTrue(TestBackend.await { UserInfo.getUserInfo()!!.user_coins == (before - 10).toString() })
        // The gift message reaches the room: its banner names the sender and the gift.
        val banner = RoomTestKit.page(room).binding.svgDanDaoView
        assertTrue(TestBackend.await { RoomTestKit.texts(banner).any { "Viewer 17" in it && "Heart" in it } })
        // Its animation is played and reports itself finished.
        val svga = RoomTestKit.find<SVGAImageView>(RoomTestKit.page(room).binding.xSvgaPlayer)!!
        assertTrue(TestBackend.await { svga.drawable is SVGADrawable && svga.visibility == View.GONE && !svga.isAnimating })
        // A hot-page send closes the dialog.
        assertTrue(TestBackend.await { !dialog.isAdded })
    }

    @Test
    fun comboRepeatsTheLuckyGiftUntilItRunsOut() {
        val room = RoomTestKit.enterRoom("10018")
        apiAsUser("/v1/task/complete", "id=1")
        val before = coins()
        val sends = backend.requests().count { it == "/v3/rtc/buy/gift" }
        val dialog = openGifts(room)
        // Lucky page, first gift: a Rose of 1 coin.
        pick(dialog, 0, 0)
        dialog.binding.toSendText.performClick()
        assertEquals(View.VISIBLE, dialog.binding.combo.visibility)
        assertEquals(View.GONE, dialog.binding.toSendText.visibility)
        repeat(9) { dialog.binding.combo.performClick() }
        assertTrue(TestBackend.await { backend.requests().count { it == "/v3/rtc/buy/gift" } == sends + 10 })
        // Ten roses, the tenth a lucky win of 500 times its price.
        assertTrue(TestBackend.await { coins() == before - 10 + 500 })
        // Untapped, the combo runs out and the send button comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, dialog.binding.combo.visibility)
        assertEquals(View.VISIBLE, dialog.binding.toSendText.visibility)
        dialog.binding.combo.performClick()
        TestBackend.await { false }
        assertEquals(sends + 10, backend.requests().count { it == "/v3/rtc/buy/gift" })
    }

    @Test
    fun audioRoomGiftReachesTheRoomAndAGiftToASeatCountsOnItsScore() {
        // 10045 sits on seat 8 of 10035's audio room; 10047 is in the room on another device.
        post(backend.loginToken("10045"), "/v3/rtc/yuying/position/apply", "room_id=35&position_id=8")
        try {
            val room = RoomTestKit.enterRoom("10046", "10035")
            val other = V2TIMHub.joinElsewhere("room_35", "10047")
            apiAsUser("/v1/task/complete", "id=1")
            val before = coins()
            val dialog = openGifts(room)
            // The anchor is on no seat: the picker offers it alone, chosen.
            assertTrue(TestBackend.await { dialog.binding.audioUserList.isShown && dialog.binding.audioUserList.adapter?.itemCount == 1 })
            pick(dialog, 1, 0)
            dialog.binding.toSendText.performClick()
            assertTrue(TestBackend.await { coins() == before - 10 })
            assertTrue(TestBackend.await { synchronized(other) { other.any { JSONObject(String(it)).getInt("type") == 311 } } })
            // Another viewer's gift to the seat shows on the seat's score.
            val seats = RoomTestKit.page(room).binding.rvAudio.adapter as AudioSeatAdapter
            assertTrue(TestBackend.await { seats.data.size == 8 && seats.data[7].user_id == "45" })
            val score = seats.data[7].voice_jifen.toLong()
            post(backend.loginToken("10047"), "/v1/task/complete", "id=1")
            post(backend.loginToken("10047"), "/v3/rtc/yuying/buy/gift", "room_id=35&gift_id=11&gift_num=1&gift_receive_id=" + URLEncoder.encode("[\"45\"]", "UTF-8"))
            assertTrue(TestBackend.await { seats.data[7].voice_jifen == (score + 10).toString() })
        } finally {
            post(backend.loginToken("10045"), "/v3/rtc/yuying/position/down", "room_id=35&position_id=8")
        }
    }

    @Test
    fun aRewardBannerTheServerAnnouncesFloatsOverTheRoom() {
        val room = RoomTestKit.enterRoom("10048")
        assertTrue(TestBackend.await { V2TIMHub.isMember("pelnonor_all", "10048") })
        // Today's star, announced to every app (505 to the big group).
        V2TIMHub.pushGroupCustomMessage("pelnonor_all", "administrator", """{"type":505,"data":{"userName":"Viewer 49","sort":"1"}}""".toByteArray())
        val waft = RoomTestKit.page(room).binding.waftView
        assertTrue(TestBackend.await { RoomTestKit.texts(waft).any { it.contains("Viewer 49") && it.contains("No.1") } && waft.binding.ll.isShown })
    }

    @Test
    fun tooFewCoinsOpensThePayDialog() {
        val room = RoomTestKit.enterRoom("10019")
        val before = coins()
        val dialog = openGifts(room)
        // Hot page, first gift: a Heart of 10 coins, more than the account holds.
        assertTrue(before < 10)
        pick(dialog, 1, 0)
        ShadowToast.reset()
        dialog.binding.toSendText.performClick()
        assertTrue(TestBackend.await { RoomTestKit.dialogs<PayDialog>(room).any { it.isAdded } })
        assertTrue(TestBackend.await { !dialog.isAdded })
        assertTrue(ShadowToast.showedToast("Not enough coins, please recharge"))
        assertEquals(before, coins())
    }

    @Test
    fun luxuryGiftBelowItsLevelOpensTheLevelNotice() {
        val room = RoomTestKit.enterRoom("10043")
        val dialog = openGifts(room)
        // Luxury page, first gift: a Sports car, for wealth level 3 and up.
        pick(dialog, 2, 0)
        dialog.binding.toSendText.performClick()
        var notice: UnReachLevelDialog? = null
        assertTrue(TestBackend.await { notice = RoomTestKit.dialogs<UnReachLevelDialog>(room).firstOrNull { it.isResumed }; notice != null })
        assertEquals("Luxury gifts need wealth level 3", notice!!.binding.content.text.toString())
    }
}
