package com.pelnonor.room

import com.pelnonor.app.TestBackend
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering a live room as a viewer (job 36). */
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
        println("PAGE " + RoomTestKit.page(room))
    }
}
