/*
 * Drives the app's moderation screens under Robolectric against the in-memory test backend and the
 * IM hub, and checks both what the screens show and which server paths were called. Each test logs
 * a user in, reaches a screen, taps as a user would, and then uses await until the backend's
 * request count has risen and the screen has settled. The helpers build on one another: chatWith
 * opens a one-to-one chat, cardOf opens the peer's profile card from that chat, and reportBlock
 * opens the chat's report and block menu. Request counts are read before each tap and compared
 * after it, so a test proves that the tap caused the call, not just that such a call happened at
 * some time.
 */
package com.pelnonor.user

import android.Manifest
import android.content.Intent
import android.view.View
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.dialog.HandleDialogFragment
import com.pelnonor.baseswago.dialog.ReportBlockDialogFragment
import com.pelnonor.baseswago.dialog.ReportDialog
import com.pelnonor.home.ChatDetailActivity
import com.pelnonor.home.MessageFragment
import com.pelnonor.user.black.BlackMessageFragment
import com.pelnonor.user.black.TabBlackActivity
import com.pelnonor.user.roommanager.RoomManagerActivity
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Black lists, room managers, the profile card, report, block and the moderation dialog. The chat
 * screen is reached from the messages tab and the room managers from the Mine tab,
 * as a user would; the black list starts by its class. The user 10003 plays the logged-in user of the
 * chat tests; nobody blocks 10003, and it blocks only 10004 and 10005.
 */
@RunWith(RobolectricTestRunner::class)
class UserModerationTest {
    /**
     * requests() on this object returns a copy of the paths served so far, in order, so counts
     * taken before and after a tap can be compared safely.
     */
    private val backend = TestBackend.backend

    /**
     * JUnit looks for rules on public members, so the annotation has to go on the Kotlin
     * property's getter.
     */
    @get:Rule
    val session = TestBackend.session()

    /** Logged in as 10003, a message from the peer, then the messages tab: the conversation opens the chat. */
    private fun chatWith(peer: String): ChatDetailActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = TestBackend.toHome("10003")
        // The IM login completes asynchronously, so the test waits for it before the peer's
        // message is sent to 10003.
        assertTrue(await { V2TIMManager.getInstance().loginUser == "10003" })
        // The hub answers false when the receiver has blocked the sender, as the block tests below
        // rely on, so true here also shows that the peer is not blocked.
        assertTrue(V2TIMHub.sendC2CTextMessage(peer, "10003", "Hello"))
        home.binding.rbMessage.performClick()
        val list = home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().first()
            .binding.conversationLayout.conversationList
        // Row 0 is not a conversation (the search below starts at 1), so a count above 1 means at
        // least one conversation has arrived.
        assertTrue(await { list.adapter!!.itemCount > 1 })
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is measured and laid out by hand, 5000 pixels tall so that the peer's row gets a holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // first throws if the peer's conversation never appeared, which fails the test at this
        // point.
        val row = (1 until list.adapter!!.itemCount).first { list.adapter!!.getItem(it).id == peer }
        // Earlier starts are cleared so that the next started intent read below is the one this
        // tap fires.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return TestBackend.start(TestBackend.nextStarted()!!)
    }

    /** The peer's avatar in the chat opens their profile card. */
    private fun cardOf(peer: String): Pair<ChatDetailActivity, PersonDataDFragment> {
        val chat = chatWith(peer)
        val messages = chat.binding.chatLayout.messageLayout
        assertTrue(await { messages.adapter!!.itemCount > 0 })
        // The last row holds the peer's greeting sent in chatWith, which is an incoming message,
        // so its avatar is the left icon.
        tapInRow(messages, messages.adapter!!.itemCount - 1, R.id.left_user_icon_view)
        var card: PersonDataDFragment? = null
        assertTrue(await {
            card = chat.supportFragmentManager.fragments.filterIsInstance<PersonDataDFragment>().firstOrNull()
            // Checking the account makes sure the card is for this peer and not for a card left
            // over from an earlier tap.
            card?.isAdded == true && card!!.account == peer
        })
        return chat to card!!
    }

    private fun reportBlock(chat: ChatDetailActivity): ReportBlockDialogFragment {
        chat.binding.ivMore.performClick()
        var dialog: ReportBlockDialogFragment? = null
        assertTrue(await {
            dialog = chat.supportFragmentManager.fragments.filterIsInstance<ReportBlockDialogFragment>().firstOrNull()
            dialog?.isAdded == true
        })
        return dialog!!
    }

    @Test
    fun blackListRemoveGoesThroughImThenServer() {
        // 10003 has blocked 10004 on the server and in IM.
        post(backend.loginToken("10003"), "/v1/user/add/black", "user_black_id=10004&black_type=0")
        TestBackend.toHome("10003")
        assertTrue(await { V2TIMManager.getInstance().loginUser == "10003" })
        V2TIMManager.getFriendshipManager().addToBlackList(listOf("10004"), null)
        // A false send shows that the IM block is in place before the black list screen opens.
        assertFalse(V2TIMHub.sendC2CTextMessage("10004", "10003", "blocked"))
        val screen = Robolectric.buildActivity(TabBlackActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TabBlackActivity::class.java)).setup().get()
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<BlackMessageFragment>().first()
        assertTrue(await { tab.adapter.data.any { it.user_account == "10004" } })
        // Removing from the black list uses the same path as adding, so a rise in this count is
        // the removal request.
        val removes = requests("/v1/user/add/black")
        tapInRow(tab.recyclerView.getRecyclerView()!!, tab.adapter.data.indexOfFirst { it.user_account == "10004" }, R.id.ivStatus)
        // Both conditions are needed: the server call alone does not show that the list reloaded
        // without 10004.
        assertTrue(await { requests("/v1/user/add/black") > removes && tab.adapter.data.none { it.user_account == "10004" } })
        // The send succeeds again, so the removal also lifted the IM block and not only the server
        // entry.
        assertTrue(V2TIMHub.sendC2CTextMessage("10004", "10003", "welcome back"))
        // The quotes in the search keep an account that merely contains these digits from
        // matching.
        assertFalse(apiAsUser("/v1/user/black/list").contains("\"10004\""))
    }

    @Test
    fun roomManagerDeleteAsksThenReloads() {
        // The anchor 10002 (user id 2) has made 10005 (user id 5) an admin of its room.
        post(backend.loginToken("10002"), "/v1/rtc/broadcast/set/room/admin", "room_id=2&user_id=5&type=1")
        // Reached from the Mine tab, whose button shows once the user info is in.
        val screen: RoomManagerActivity = open(mine("10002").binding.roomManagerText)
        assertTrue(await { screen.createAdapter().data.any { it.admin_user_id == "5" } })
        val data = screen.createAdapter().data
        val sets = requests("/v1/rtc/broadcast/set/room/admin")
        // The delete button only asks for confirmation, and the checks that follow show that no
        // request goes out until sureText is tapped.
        tapInRow(screen.getRecyclerView().getRecyclerView()!!, data.indexOfFirst { it.admin_user_id == "5" }, R.id.tvDelete)
        var confirm: ChoiceDialogFragment? = null
        assertTrue(await {
            confirm = screen.supportFragmentManager.fragments.filterIsInstance<ChoiceDialogFragment>().firstOrNull()
            confirm?.isAdded == true
        })
        assertEquals(screen.getString(R.string.do_delete_room_admin), confirm!!.binding.contentText.text.toString())
        // No set-admin request has gone out yet, so cancelling the dialog would leave the admin in
        // place.
        assertEquals(sets, requests("/v1/rtc/broadcast/set/room/admin"))
        confirm!!.binding.sureText.performClick()
        // After the confirmation, the request count rises and the screen reloads its admins
        // without user id 5.
        assertTrue(await { requests("/v1/rtc/broadcast/set/room/admin") > sets && screen.createAdapter().data.none { it.admin_user_id == "5" } })
    }

    @Test
    fun profileCardFromChatLoadsTheUserAndFollows() {
        val (_, card) = cardOf("10002")
        // cardOf already waited for the card to show, so the detail request has been served by
        // this point.
        assertTrue(backend.requests().contains("/v1/user/detail"))
        assertEquals(View.VISIBLE, card.binding.toFollowLayout.visibility)
        val follows = requests("/v1/user/follow")
        card.binding.toFollowLayout.performClick()
        // The button text changes only after the follow request is answered, so waiting on both
        // conditions avoids a race with the reply.
        assertTrue(await { requests("/v1/user/follow") > follows && card.binding.follow.text.toString() == card.getString(R.string.followed) })
        // This text comes from the app, unlike the report toast below, which is read from
        // resources.
        assertEquals("Follow success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportFromChatSendsTheReasonAndCloses() {
        val chat = chatWith("10002")
        // The more button in the chat opens the menu that holds both report and block.
        val menu = reportBlock(chat)
        menu.binding.tvReport.performClick()
        var report: ReportDialog? = null
        assertTrue(await {
            report = menu.childFragmentManager.fragments.filterIsInstance<ReportDialog>().firstOrNull()
            report?.isAdded == true
        })
        val reports = requests("/v1/user/report")
        report!!.binding.tvReportOne.performClick()
        // The dialog dismisses itself once the report is answered, so !isAdded shows that it
        // closed after the request.
        assertTrue(await { requests("/v1/user/report") > reports && !report!!.isAdded })
        assertEquals(chat.getString(R.string.report_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun blockFromChatBlocksInImThenOnTheServer() {
        val chat = chatWith("10005")
        val menu = reportBlock(chat)
        val blocks = requests("/v1/user/add/black")
        menu.binding.tvBlack.performClick()
        // The menu closes after blocking, and the backend count shows that the server call
        // happened.
        assertTrue(await { requests("/v1/user/add/black") > blocks && !menu.isAdded })
        assertEquals("Add to black list success", ShadowToast.getTextOfLatestToast())
        // The hub now refuses 10005's message, so the IM block is in place as well as the
        // server's.
        assertFalse(V2TIMHub.sendC2CTextMessage("10005", "10003", "blocked"))
        // The server's black list now names 10005, so the block reached both sides.
        assertTrue(apiAsUser("/v1/user/black/list").contains("\"10005\""))
    }

    @Test
    fun moderationOutsideARoomOffersOnlyReportAndBlock() {
        // Kick, mute and the room black lists need a room, which is not in the build yet.
        val (_, card) = cardOf("10002")
        card.binding.more.performClick()
        var handle: HandleDialogFragment? = null
        assertTrue(await {
            handle = card.childFragmentManager.fragments.filterIsInstance<HandleDialogFragment>().firstOrNull()
            handle?.isAdded == true
        })
        handle!!.binding.run {
            // Kick and mute stay hidden because the card was opened from a chat, not from inside a
            // room.
            assertEquals(View.GONE, kickText.visibility)
            assertEquals(View.GONE, muteText.visibility)
            // Report and the private-chat block stay offered, because they do not need a room.
            assertEquals(View.VISIBLE, reportText.visibility)
            assertEquals(View.VISIBLE, addPrivateChatBlackText.visibility)
        }
    }
}
