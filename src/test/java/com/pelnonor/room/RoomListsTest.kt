/*
 * Drives a viewer's room screen under Robolectric against the test backend. Each test logs an
 * account in and enters anchor 2's room through RoomTestKit.enterRoom. It then taps header, footer
 * or dialog views and checks both what opens and what the backend recorded. Request counts are
 * read before a tap and compared after it, so earlier traffic in the same session does not count.
 * Every wait on asynchronous loading goes through TestBackend.await inside an assertion, so a
 * condition that never comes true fails the test instead of hanging it.
 */
package com.pelnonor.room

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.model.live.RankListModel
import com.pelnonor.room.dialog.AudienceListDialog
import com.pelnonor.room.dialog.FooterMoreDialog
import com.pelnonor.room.dialog.SendMsgDialog
import com.pelnonor.room.dialog.ShareDialog
import com.pelnonor.room.ranklist.RankListActivity
import com.pelnonor.room.ranklist.RankListFragment
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.widget.ComHeaderView
import com.pelnonor.room.widget.UserFooterView
import com.pelnonor.user.apiAsUser
import com.pelnonor.user.post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The room header's lists and follow button, and sharing a room. */
@RunWith(RobolectricTestRunner::class)
class RoomListsTest {
    /**
     * The shared backend: its requests() log of paths is what the counting checks read, and it
     * hands out login tokens for posting as an account other than the one in the room.
     */
    private val backend = TestBackend.backend
    /**
     * A getter, so each use reads the running test's application rather than one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val session = TestBackend.session()

    /** In 10002's room as the account, the header filled. */
    private fun inRoom(account: String): UserRoomActivity {
        // The room screen is returned only after enterRoom has tapped through home and the hot
        // list.
        val room = RoomTestKit.enterRoom(account)
        // Ready means two things at once: the IM room info names anchor id 2, and the header's
        // container is visible, so header fields read after this are already filled.
        assertTrue(TestBackend.await { ImRoomManager.roomInfo?.anchorId == "2" && header(room).binding.clContainer.visibility == View.VISIBLE })
        return room
    }

    /**
     * Looked up through the resumed page on every call, so a recreated page is picked up; the cast
     * fails the test if the page holds another header type.
     */
    private fun header(room: UserRoomActivity) = RoomTestKit.page(room).headerView as ComHeaderView

    /** The view holder of the list's row at position, the list laid out as on a phone. */
    private fun row(rv: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        // The list has never been measured in the test, so it holds no view holders; an exact 1080
        // by 2000 measure and layout binds only the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        // Null for a position whose row lies below the 2000 pixels laid out.
        return rv.findViewHolderForAdapterPosition(position)
    }

    @Test
    fun incomeOpensTheFansRankOfTheRoom() {
        // Viewer 13 gives the anchor a Heart today.
        val token = backend.loginToken("10013")
        // Both posts go in with 10013's own token, not as 10012, the account that later enters the
        // room.
        post(token, "/v1/task/complete", "id=1")
        post(token, "/v3/rtc/buy/gift", "room_id=2&gift_id=11&gift_receive_id=2&gift_num=1")
        // The total is read back from the backend after the gift, so the screen is compared with
        // the backend's own sum rather than a figure fixed here; rank_type 1 matches the fragment
        // picked by type 1 below.
        val total = Regex("\"total\":\"(\\d+)\"").find(post(token, "/v1/rtc/fans/rank/list", "room_id=2&rank_type=1&page=1&page_size=20"))!!.groupValues[1]
        val room = inRoom("10012")
        header(room).binding.tvIncome.performClick()
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the queue and started by hand.
        val intent = TestBackend.nextStarted()!!
        assertEquals(RankListActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("roomId"))
        val ranks = TestBackend.start<RankListActivity>(intent)
        // The screen holds several rank fragments; the one whose type argument is 1 is the list
        // the backend total above was read for.
        val daily = ranks.supportFragmentManager.fragments.filterIsInstance<RankListFragment>().first { it.requireArguments().getInt("type") == 1 }
        assertTrue(TestBackend.await { daily.adapter.data.any { (it as RankListModel.ListBean).user_name == "Viewer 13" } })
        assertTrue(TestBackend.await { ranks.binding.tvIncome.text.toString() == total })
    }

    @Test
    fun viewerCountOpensTheAudienceAndATapOpensTheInput() {
        val room = inRoom("10012")
        val count = header(room).binding.tvNum
        assertTrue(TestBackend.await { count.visibility == View.VISIBLE })
        val asked = backend.requests().count { it == "/v1/rtc/broadcast/user/list" }
        count.performClick()
        var dialog: AudienceListDialog? = null
        // The lambda both assigns and tests, so the dialog kept is the one found on the passing
        // poll; a dialog still being added does not count.
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<AudienceListDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        assertTrue(TestBackend.await { backend.requests().count { it == "/v1/rtc/broadcast/user/list" } > asked })
        assertTrue(TestBackend.await { dialog!!.getAdapter().data.any { it.user_name == "Viewer 12" } })
        val rv = dialog!!.getRecyclerView().getRecyclerView()!!
        // The tap on the first row must open the message input and dismiss the audience dialog,
        // which the next two waits check.
        row(rv, 0)!!.itemView.performClick()
        assertTrue(TestBackend.await { RoomTestKit.dialogs<SendMsgDialog>(room).any { it.isResumed } })
        // isAdded turning false shows the dialog was dismissed, not just hidden.
        assertTrue(TestBackend.await { !dialog!!.isAdded })
    }

    @Test
    fun followButtonFollowsTheAnchorAndHides() {
        // Viewer 13 does not follow the anchor yet.
        post(backend.loginToken("10013"), "/v1/user/follow", "user_follow_id=2&follow_type=1&broadcast_id=")
        // The same endpoint is posted with follow_type 1 here and 0 in
        // aFollowerSeesNoFollowButton, giving the two starting states the header is checked
        // against.
        val room = inRoom("10013")
        val follow = header(room).binding.tvFollow
        // Read without waiting, since inRoom returned only after the header was filled.
        assertEquals(View.VISIBLE, follow.visibility)
        val asked = backend.requests().count { it == "/v1/user/follow" }
        follow.performClick()
        // Exactly one new request: a second submit from the same tap would fail this.
        assertTrue(TestBackend.await { backend.requests().count { it == "/v1/user/follow" } == asked + 1 })
        assertTrue(TestBackend.await { follow.visibility == View.GONE && header(room).binding.ivFans.visibility == View.VISIBLE })
        // The stored follow list must now include account 10002, tying the tap to the backend and
        // not just to the views.
        assertTrue(apiAsUser("/v1/user/follow/list", "page=1&list_type=0&page_size=20").contains("\"10002\""))
        // The follow shows in the room's chat (IM 204).
        val chat = RoomTestKit.page(room).binding.rv
        assertTrue(TestBackend.await {
            // Called only for its measure and layout, so the chat's rows are bound before their
            // texts are searched; the returned holder is dropped.
            row(chat, 0)
            // Matched by containment, because the row's text holds more than the follow_anchor
            // string.
            RoomTestKit.all(chat).any { it is TextView && app.getString(R.string.follow_anchor) in it.text }
        })
    }

    @Test
    fun aFollowerSeesNoFollowButton() {
        post(backend.loginToken("10012"), "/v1/user/follow", "user_follow_id=2&follow_type=0&broadcast_id=")
        val room = inRoom("10012")
        // Read once without waiting, since inRoom already waited for the filled header.
        assertEquals(View.GONE, header(room).binding.tvFollow.visibility)
        assertEquals(View.VISIBLE, header(room).binding.ivFans.visibility)
    }

    @Test
    fun shareCopiesTheRoomLinkOrSharesToAnInstalledApp() {
        val room = inRoom("10012")
        // The footer is shown later than the header, so it is waited for before its share button
        // is tapped.
        assertTrue(TestBackend.await { (RoomTestKit.page(room).footerHelper as UserFooterView).visibility == View.VISIBLE })
        val asked = backend.requests().count { it == "/v1/rtc/broadcast/share/link" }
        (RoomTestKit.page(room).footerHelper as UserFooterView).binding.ivShare.performClick()
        var dialog: ShareDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<ShareDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        assertTrue(TestBackend.await { backend.requests().count { it == "/v1/rtc/broadcast/share/link" } > asked })
        // Copy, once the link has come.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(TestBackend.await {
            // The copy is tapped on each poll, because a tap made before the link has arrived has
            // nothing to copy; polling stops once the clip ends with 10012's invite.
            dialog!!.binding.copy.performClick()
            clipboard.primaryClip?.getItemAt(0)?.text?.endsWith("share?invite=10012") == true
        })
        // Kept so the text later sent to the installed app can be compared with it.
        val clip = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(ShadowToast.showedToast("Copy success"))
        // Facebook is not installed here.
        dialog!!.binding.facebook.performClick()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.app_not_install)))
        // WhatsApp is: the link goes to it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        dialog!!.binding.whatsApp.performClick()
        // The chooser is recorded on the room activity that hosts the dialog.
        val chooser = shadowOf(room).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", share.`package`)
        // The text sent to the app must be the very link that was copied.
        assertEquals(clip, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** No view of the room opens the footer's more dialog in this commit: the page's own call does. */
    @Test
    fun footerMoreDialogOpensTheShareDialog() {
        val room = inRoom("10013")
        RoomTestKit.page(room).showFooterMoreDialog()
        var more: FooterMoreDialog? = null
        assertTrue(TestBackend.await { more = RoomTestKit.dialogs<FooterMoreDialog>(room).firstOrNull { it.isResumed }; more != null })
        more!!.binding.shareImageView.performClick()
        // Both must hold in one poll, so the share tap is seen to replace the more dialog with the
        // share dialog.
        assertTrue(TestBackend.await { RoomTestKit.dialogs<ShareDialog>(room).any { it.isResumed } && !more!!.isAdded })
    }
}
