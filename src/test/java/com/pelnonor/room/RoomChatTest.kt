package com.pelnonor.room

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.ChatDetailActivity
import com.pelnonor.room.dialog.MessageListDialog
import com.pelnonor.room.dialog.SendMsgDialog
import com.pelnonor.room.user.UserRoomActivity
import com.pelnonor.room.widget.UserFooterView
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Chat in a room: the input dialog, chat lines in and out, danmu, the message list. */
@RunWith(RobolectricTestRunner::class)
class RoomChatTest {
    private val backend = TestBackend.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val session = TestBackend.session()

    /** In 10002's room as the account, the IM group joined. */
    private fun inRoom(account: String): UserRoomActivity {
        val room = RoomTestKit.enterRoom(account)
        assertTrue(TestBackend.await { V2TIMManager.getInstance().loginUser == account && ImRoomManager.roomInfo?.roomGroupId?.isNotEmpty() == true })
        assertTrue(TestBackend.await { (RoomTestKit.page(room).footerHelper as UserFooterView).visibility == View.VISIBLE })
        return room
    }

    /** Taps the footer's chat button and returns the input dialog it opens. */
    private fun openInput(room: UserRoomActivity): SendMsgDialog {
        val chat = (RoomTestKit.page(room).footerHelper as UserFooterView).binding.ivChat
        var dialog: SendMsgDialog? = null
        // Tapped until the dialog shows: the button drops taps within 500 ms of the last one.
        assertTrue(TestBackend.await {
            dialog = RoomTestKit.dialogs<SendMsgDialog>(room).firstOrNull { it.isResumed }
            if (dialog == null) chat.performClick()
            dialog != null
        })
        return dialog!!
    }

    /** The texts shown in the room's chat list. */
    private fun chatTexts(room: UserRoomActivity): List<String> {
        val rv = RoomTestKit.page(room).binding.rv
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        return RoomTestKit.texts(rv)
    }

    @Test
    fun chatLineShowsAndReachesTheOtherViewers() {
        val room = inRoom("10007")
        val group = ImRoomManager.roomInfo!!.roomGroupId
        val other = V2TIMHub.joinElsewhere(group, "10008")
        val before = other.size
        val input = openInput(room)
        assertFalse(input.binding.send.isEnabled)
        input.binding.send.performClick()
        Thread.sleep(600) // the send button drops a second tap within 500 ms
        val line = "hello room ${System.nanoTime()}"
        input.binding.editText.setText(line)
        assertTrue(input.binding.send.isEnabled)
        input.binding.send.performClick()
        assertTrue(TestBackend.await { chatTexts(room).any { line in it } })
        // Only the line reached the other viewer: the empty send sent nothing.
        assertTrue(TestBackend.await { other.size > before })
        val sent = other.drop(before).map { JSONObject(String(it)) }.filter { it.getInt("type") == 9999 }
        assertEquals(listOf(line), sent.map { it.getJSONObject("data").getString("content") })

        val reply = "hi back ${System.nanoTime()}"
        val data = JSONObject().put("senderId", "8").put("sendName", "Viewer8").put("content", reply).put("roomId", "2")
        V2TIMHub.pushGroupCustomMessage(group, "10008", JSONObject().put("type", 9999).put("data", data).toString().toByteArray())
        assertTrue(TestBackend.await { chatTexts(room).any { reply in it } })
    }

    /** The danmu switch is the anchor side's (mode 1); a viewer sees the danmu the anchor sends fly across the room. */
    @Test
    fun danmuFromTheAnchorFliesAcrossTheViewersRoom() {
        val room = inRoom("10007")
        assertEquals(View.GONE, openInput(room).binding.danMuSwitch.visibility)
        val line = "danmu ${System.nanoTime()}"
        assertEquals(200, postAs("10002", "/v1/rtc/barrage/send", "room_id=2&message=" + URLEncoder.encode(line, "UTF-8")))
        val danMu = RoomTestKit.page(room).binding.danMuView
        // The line is put on the danmu view as its flight starts (under Robolectric the flight ends at once).
        assertTrue(TestBackend.await { RoomTestKit.find<TextView>(danMu) { it.text.toString() == line } != null })
        assertFalse(chatTexts(room).any { line in it })
    }

    /**
     * The anchor mutes the viewer through the server: the IM server refuses the viewer's lines (10016) and tells the
     * room (IM 101), after which the chat button only says so; unmuting (IM 102) gives the input back.
     */
    @Test
    fun mutedViewerIsToldAndCannotChat() {
        val room = inRoom("10008")
        val me = UserInfo.getUserInfo()!!.id
        val input = openInput(room)
        assertEquals(200, postAs("10002", "/v1/rtc/forbid/user/msg", "room_id=2&user_id=$me&type=1"))
        try {
            val line = "muted line ${System.nanoTime()}"
            input.binding.editText.setText(line)
            input.binding.send.performClick()
            assertTrue(TestBackend.await { ShadowToast.showedToast(app.getString(R.string.you_been_banned)) })
            assertFalse(chatTexts(room).any { line in it })
            input.dismiss()

            val footer = RoomTestKit.page(room).footerHelper as UserFooterView
            assertTrue(TestBackend.await { RoomTestKit.page(room).isMuted })
            // Tapped until the tap counts: the button drops taps within 500 ms of the last one.
            assertTrue(TestBackend.await { footer.binding.ivChat.performClick(); ShadowToast.showedToast(app.getString(R.string.you_are_been_forbid)) })
            assertTrue(TestBackend.await { RoomTestKit.dialogs<SendMsgDialog>(room).none { it.isAdded } })
        } finally {
            postAs("10002", "/v1/rtc/forbid/user/msg", "room_id=2&user_id=$me&type=0")
        }
        assertTrue(TestBackend.await { !RoomTestKit.page(room).isMuted })
        openInput(room)
    }

    @Test
    fun messageListShowsTheConversationsAndOpensAChat() {
        val room = inRoom("10007")
        val text = "in room ${System.nanoTime()}"
        V2TIMHub.sendC2CTextMessage("10004", "10007", text)
        (RoomTestKit.page(room).footerHelper as UserFooterView).binding.ivMessage.performClick()
        var dialog: MessageListDialog? = null
        assertTrue(TestBackend.await { dialog = RoomTestKit.dialogs<MessageListDialog>(room).firstOrNull { it.isResumed }; dialog != null })
        val list = dialog!!.binding.conversationList.conversationList
        var row: View? = null
        assertTrue(TestBackend.await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            row = RoomTestKit.all(list).firstOrNull { it.parent === list && text in RoomTestKit.texts(it) }
            row != null
        })
        row!!.performClick()
        var chat: Intent? = null
        assertTrue(TestBackend.await {
            chat = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ChatDetailActivity::class.java.name }
            chat != null
        })
        assertEquals("10004", chat!!.getStringExtra("account"))
    }

    /** Posts a form as the account (a new login of it), as its own app would; returns the answer's code. */
    private fun postAs(account: String, path: String, form: String): Int {
        val connection = URL(backend.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("apiToken", backend.loginToken(account))
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getInt("code")
    }
}
