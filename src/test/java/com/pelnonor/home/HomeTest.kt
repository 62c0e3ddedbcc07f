/*
 * Checks the home screen's tabs and IM login, and the dialogs put over it by IM events and by the
 * release check: force offline, account closed, forced and optional update. IM events are raised
 * with V2TIMHub calls, and each test polls with TestBackend.await until the dialog fragment is
 * added to HomeActivity's fragment manager. The release the backend reports is whatever
 * backend.release last set, so setUp resets it before every test.
 */
package com.pelnonor.home

import android.view.View
import com.pelnonor.app.TestBackend
import com.pelnonor.baseswago.dialog.CloseAccountDialog
import com.pelnonor.baseswago.dialog.ForceOfflineDialog
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import com.pelnonor.home.update.UpdateDialog
import com.pelnonor.login.LoginActivity
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen and the account notices. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    @Before
    fun setUp() {
        // Version 1, not forced, no text; the backend outlives each test, so without this a
        // release set by one test would carry into the next.
        backend.release(1, false, "")
    }

    @Test
    fun homeOpensWithItsTabsAndLogsInToIm() {
        val home = TestBackend.toHome()
        // The IM login finishes after home opens, so loginUser is polled.
        assertTrue(TestBackend.await { V2TIMManager.getInstance().loginUser == "10001" })
        assertTrue(home.binding.rbHome.isChecked)
        home.binding.rbMine.performClick()
        // The Mine button maps to pager index 2.
        assertEquals(2, home.binding.viewPager.currentItem)
    }

    @Test
    fun kickFromImShowsForceOfflineAndOkLogsOut() {
        val home = TestBackend.toHome()
        TestBackend.await { V2TIMManager.getInstance().loginUser == "10001" }
        // Kicks 10001 off IM; the app is expected to answer with ForceOfflineDialog.
        V2TIMHub.kickOffline("10001")
        var dialog: ForceOfflineDialog? = null
        assertTrue(TestBackend.await {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<ForceOfflineDialog>().firstOrNull()
            dialog?.isAdded == true
        })
        dialog!!.binding.tvOk.performClick()
        assertEquals(LoginActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
        // OK both starts the login screen and clears the saved login, which then reads back as an
        // empty string.
        assertEquals("", SpUtil.readString("login_info"))
    }

    @Test
    fun accountClosedMessageShowsTheNotice() {
        val home = TestBackend.toHome()
        // The pushed message names the user's id, which comes from user info loaded after home's
        // requests, so both it and the IM login must be in place.
        assertTrue(TestBackend.await { UserInfo.getUserInfo() != null && V2TIMManager.getInstance().loginUser == "10001" })
        val id = UserInfo.getUserInfo()!!.id
        var dialog: CloseAccountDialog? = null
        // Pushed again until it arrives: the big group is joined just after the IM login.
        assertTrue(TestBackend.await {
            // Pushes a type 502 custom message naming this user only while no dialog has been
            // found, so once it appears no further pushes pile up.
            if (dialog == null) V2TIMHub.pushGroupCustomMessage("pelnonor_all", "admin", """{"type":502,"data":{"userId":"$id"}}""".toByteArray())
            dialog = home.supportFragmentManager.fragments.filterIsInstance<CloseAccountDialog>().firstOrNull()
            dialog?.isAdded == true
        })
        dialog!!.binding.okText.performClick()
        assertEquals(LoginActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
        // Confirming the notice logs out like a kick does: the login screen starts and the saved
        // login is cleared.
        assertEquals("", SpUtil.readString("login_info"))
    }

    @Test
    fun forcedUpdateCannotBeClosed() {
        // Version 2, forced, with release text "Fixes".
        backend.release(2, true, "Fixes")
        val home = TestBackend.toHome()
        var dialog: UpdateDialog? = null
        assertTrue(TestBackend.await {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull()
            dialog?.isAdded == true
        })
        assertEquals("Fixes", dialog!!.binding.tvDescribe.text.toString())
        // A forced update hides its close button, so the dialog cannot be dismissed from there.
        assertEquals(View.GONE, dialog!!.binding.ivClose.visibility)
    }

    @Test
    fun optionalUpdateCloses() {
        backend.release(2, false, "Fixes")
        val home = TestBackend.toHome()
        var dialog: UpdateDialog? = null
        assertTrue(TestBackend.await {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull()
            dialog?.isAdded == true
        })
        dialog!!.binding.ivClose.performClick()
        // Closing an optional update removes the dialog and leaves the home screen open.
        assertTrue(TestBackend.await { dialog!!.isAdded.not() })
        assertFalse(home.isFinishing)
    }
}
