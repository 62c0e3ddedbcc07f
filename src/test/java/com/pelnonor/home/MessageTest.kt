/*
 * Drives the messages tab of HomeActivity against IM messages sent through V2TIMHub and the shared
 * backend: conversation rows and unread counts, opening, deleting and replying in a private chat,
 * the tab's unread badge, and official messages. Helpers log an account in through
 * TestBackend.toHome, switch to the tab, lay the conversation list out so its rows bind, and read
 * a row as the visible texts under it in tree order. Message texts carry a System.nanoTime suffix
 * so a last-message check cannot match text left by an earlier test in the shared IM data.
 */
package com.pelnonor.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.baseswago.model.ViewModelProviderUtil
import com.pelnonor.baseswago.model.home.OfficialMsgModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.official.OfficialMessageActivity
import com.pelnonor.home.official.OfficialVm
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The messages tab: conversations, private chat, official messages. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    private val backend = TestBackend.backend
    /**
     * A getter, so every use reads the current test's Application, which Robolectric makes anew
     * per test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val session = TestBackend.session()

    /** The home screen of the account, logged in to IM, on the messages tab. */
    private fun messagesTab(account: String = "10001"): Pair<HomeActivity, MessageFragment> {
        val home = TestBackend.toHome(account)
        // Conversation and chat checks need the IM login, which ends after home opens.
        assertTrue(TestBackend.await { V2TIMManager.getInstance().loginUser == account })
        home.binding.rbMessage.performClick()
        return home to home.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().first()
    }

    /** The next started activity of the class; the splash may start home twice before it. */
    private fun started(cls: Class<*>): Intent? {
        var found: Intent? = null
        TestBackend.await {
            // Drains recorded starts until one of cls; starts of other classes read on the way are
            // dropped and no later call sees them. generateSequence ends at the first null.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found
    }

    /**
     * A fixed 1080 by 5000 layout pass so rows bind without a window.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /**
     * Collects the texts of visible TextViews depth first; a conversation row reads as name, last
     * message, unread count, the order the tests index.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown row of the conversation with the peer, or null. */
    private fun row(tab: MessageFragment, peer: String): View? {
        val list = laidOut(tab.binding.conversationLayout.conversationList)
        val adapter = tab.binding.conversationLayout.adapter
        // Starts from position 1, so position 0 is never matched; null when no conversation with
        // the peer exists or its row is not bound.
        val position = (1 until adapter.itemCount).firstOrNull { adapter.getItem(it).id == peer } ?: return null
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun conversationsShowUnreadCountsAndOpenAChat() {
        val (_, tab) = messagesTab()
        val first = "first ${System.nanoTime()}"
        V2TIMHub.sendC2CTextMessage("10004", "10001", first)
        assertTrue(TestBackend.await { texts(row(tab, "10004")).getOrNull(1) == first })
        // Example: if the row shows 4 after the first message, the second must make it 5.
        val unread = texts(row(tab, "10004"))[2].toInt()
        val second = "second ${System.nanoTime()}"
        V2TIMHub.sendC2CTextMessage("10004", "10001", second)
        assertTrue(TestBackend.await { texts(row(tab, "10004")) == listOf("10004", second, "${unread + 1}") })

        // With the camera granted the click opens the chat directly; without it the screen asks
        // first, as the denied test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        row(tab, "10004")!!.performClick()
        val chat = started(ChatDetailActivity::class.java)!!
        assertEquals("10004", chat.getStringExtra("account"))
        // Opening a chat loads the peer's details from the backend.
        assertTrue(backend.requests().contains("/v1/user/detail"))
    }

    @Test
    fun theMessagesTabCountsTheUnreadMessagesOnceLoggedIn() {
        // Three messages came while 10050 was away.
        repeat(3) { V2TIMHub.sendC2CTextMessage("10004", "10050", "while away $it") }
        val home = TestBackend.toHome("10050")
        // The badge must be shown and read exactly 3, so any other unread message already waiting
        // for 10050 would fail it.
        assertTrue(TestBackend.await { home.binding.messageNum.isShown && home.binding.messageNum.text.toString() == "3" })
    }

    @Test
    fun openingAChatWithoutCameraShowsDenied() {
        val (home, tab) = messagesTab()
        V2TIMHub.sendC2CTextMessage("10003", "10001", "hello ${System.nanoTime()}")
        assertTrue(TestBackend.await { row(tab, "10003") != null })
        row(tab, "10003")!!.performClick()
        assertTrue(TestBackend.await { shadowOf(home).lastRequestedPermission != null })
        val request = shadowOf(home).lastRequestedPermission
        // Answers every asked permission as refused, as the system dialog would on a refusal.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(TestBackend.await {
            ShadowToast.getTextOfLatestToast()?.contains(app.getString(R.string.these_permissions_denied)) == true
        })
        // Drains every recorded start and checks none was the chat screen.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ChatDetailActivity::class.java.name })
    }

    @Test
    fun longPressAsksAndConfirmDeletesTheConversation() {
        val (_, tab) = messagesTab()
        V2TIMHub.sendC2CTextMessage("10005", "10001", "bye ${System.nanoTime()}")
        assertTrue(TestBackend.await { row(tab, "10005") != null })
        row(tab, "10005")!!.performLongClick()
        var dialog: ChoiceDialogFragment? = null
        assertTrue(TestBackend.await {
            dialog = tab.childFragmentManager.fragments.filterIsInstance<ChoiceDialogFragment>().firstOrNull()
            dialog?.isAdded == true
        })
        // The long press only asks; the row stays until the choice is confirmed.
        assertNotNull(row(tab, "10005"))
        dialog!!.binding.sureText.performClick()
        assertTrue(TestBackend.await { row(tab, "10005") == null })
        var peers: List<String>? = null
        // Reads the IM SDK's own conversation list to check the deletion reached IM and not just
        // the adapter.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                peers = result.conversationList.map { it.userID }
            }

            override fun onError(code: Int, desc: String?) {}
        })
        assertTrue(TestBackend.await { peers != null })
        assertFalse("10005" in peers!!)
    }

    @Test
    fun chatSendsATextThatReachesTheOtherSide() {
        val (_, tab) = messagesTab()
        assertTrue(TestBackend.await { UserInfo.getUserInfo() != null })
        val hello = "hi ${System.nanoTime()}"
        V2TIMHub.sendC2CTextMessage("10002", "10001", hello)
        assertTrue(TestBackend.await { row(tab, "10002") != null })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        row(tab, "10002")!!.performClick()
        // Counts /v1/user/info requests so the test can see the chat screen fetch user info on
        // start and again on every resume.
        val infoCalls = { backend.requests().count { it == "/v1/user/info" } }
        val before = infoCalls()
        // Built through a controller so it can be paused and resumed; not going through
        // TestBackend.start, it is not destroyed by the session rule.
        val controller = Robolectric.buildActivity(ChatDetailActivity::class.java, started(ChatDetailActivity::class.java)!!).setup()
        val layout = controller.get().binding.chatLayout
        assertEquals("10002", layout.titleBar.middleTitle.text.toString())
        assertTrue(TestBackend.await { hello in texts(laidOut(layout.messageLayout)) })
        assertTrue(TestBackend.await { infoCalls() > before })
        val resumed = infoCalls()
        controller.pause().resume()
        // Pausing and resuming must send another user info request.
        assertTrue(TestBackend.await { infoCalls() > resumed })

        val sent = "reply ${System.nanoTime()}"
        (layout.inputLayout.getChildAt(0) as EditText).setText(sent)
        // Child 0 of the input layout is taken as the text field and child 1 as the send button,
        // by position alone.
        layout.inputLayout.getChildAt(1).performClick()
        assertTrue(TestBackend.await { sent in texts(laidOut(layout.messageLayout)) })
        // The other user starts the app as on another device.
        SpUtil.clearSp()
        UserInfo.clearUserInfo()
        // The saved login is cleared first because toHome writes its own login for 10002 in the
        // same process.
        val (_, otherTab) = messagesTab("10002")
        // 10002's conversation with 10001 must show the reply as its last message, so the text
        // went through IM.
        assertTrue(TestBackend.await { texts(row(otherTab, "10001")).getOrNull(1) == sent })
    }

    @Test
    fun officialMessagesListAndOpeningClearsTheUnreadCount() {
        val (home, tab) = messagesTab()
        // ViewModelProvider(home) returns the one OfficialVm kept for HomeActivity; the test waits
        // for its sum to be loaded.
        val summary = ViewModelProvider(home)[OfficialVm::class.java].sum
        assertTrue(TestBackend.await { summary.value != null })
        tab.binding.officialMsgLayout.performClick()
        // The count badge is hidden right at the click, before the official screen is started.
        assertEquals(View.GONE, tab.binding.countText.visibility)
        val official: OfficialMessageActivity = TestBackend.start(started(OfficialMessageActivity::class.java)!!)
        @Suppress("UNCHECKED_CAST")
        val adapter = official.getRecyclerView().getRecyclerView()!!.adapter as BaseQuickAdapter<OfficialMsgModel.ListBean, *>
        assertTrue(TestBackend.await { adapter.data.isNotEmpty() })
        assertTrue(backend.requests().contains("/v1/user/official/message/list"))
        // The summary's content must equal that of the first listed message.
        assertEquals(summary.value!!.message_content, adapter.data.first().message_content)
        assertEquals(0L, ViewModelProviderUtil.getUnreadMessageViewModel(app).unreadMessageData.value)
        // Opening clears the unread count both in the shared view model and in the saved
        // systemCount value.
        assertEquals("0", SpUtil.readString("systemCount"))

        val old = summary.value
        home.binding.rbHome.performClick()
        home.binding.rbMessage.performClick()
        // Leaving the tab and coming back loads the summary again; the identity check proves a new
        // object came, whose unread_total must now be "0".
        assertTrue(TestBackend.await { summary.value !== old })
        assertEquals("0", summary.value!!.unread_total)
        assertEquals(View.GONE, tab.binding.countText.visibility)
    }

    @Test
    fun officialSummaryMessageUpdatesTheTab() {
        val (_, tab) = messagesTab()
        assertTrue(TestBackend.await { UserInfo.getUserInfo() != null })
        val id = UserInfo.getUserInfo()!!.id
        // A type 509 message with this user's id; the tab is expected to show message_content as
        // its text and unread_total as its count.
        val summary = """{"type":509,"data":{"message_content":"New notice","unread_total":"3","message_time":"now","userId":"$id","unreadTotal":3}}"""
        // Pushed again until it arrives: the big group is joined just after the IM login.
        assertTrue(TestBackend.await {
            // Unlike the account-closed test, this pushes on every poll until the tab's text
            // changes.
            V2TIMHub.pushGroupCustomMessage("pelnonor_all", "admin", summary.toByteArray())
            tab.binding.contentText.text.toString() == "New notice"
        })
        assertEquals("3", tab.binding.countText.text.toString())
    }
}
