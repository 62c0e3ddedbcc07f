/*
 * Checks that tapping anchor 2's room in the hot list as viewer 10006 sends a join request and
 * fills the IM room info. It also checks that the page lays its header name, gift button and chat
 * list wholly inside the window while the PK layout stays gone.
 */
package com.pelnonor.room

import android.view.View
import com.pelnonor.app.TestBackend
import com.pelnonor.room.widget.ComHeaderView
import com.pelnonor.room.widget.UserFooterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering a live room as a viewer. */
@RunWith(RobolectricTestRunner::class)
class ViewerRoomTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    @Test
    fun tapOnAHotRoomJoinsIt() {
        val before = backend.requests().count { it == "/v1/rtc/join/broadcast" }
        val room = RoomTestKit.enterRoom("10006")
        assertTrue(TestBackend.await { backend.requests().count { it == "/v1/rtc/join/broadcast" } > before })
        assertTrue(TestBackend.await { app.room.ImRoomManager.roomInfo?.anchorId == "2" })
        // The room's header, footer buttons and chat lie inside the screen; the PK view waits for a PK.
        val page = RoomTestKit.page(room)
        // Only the header name is waited for, since it is laid out once the room info loads; the
        // footer and chat are then checked once.
        assertTrue(TestBackend.await { RoomTestKit.onScreen((page.headerView as ComHeaderView).binding.tvName) })
        assertTrue(RoomTestKit.onScreen((page.footerHelper as UserFooterView).binding.ivGift))
        assertTrue(RoomTestKit.onScreen(page.binding.rv))
        assertEquals(View.GONE, page.binding.pkLayoutView.visibility)
    }
}
