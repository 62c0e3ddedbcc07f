/*
 * Exercises the Mine tab and the screens its buttons open, under Robolectric against the test
 * backend. Each test opens the tab for an account with mine, follows a button with open or
 * TestBackend.start, and acts on the views. It then checks the screen and the backend, either by
 * counting requested paths before and after or by reading data back through apiAsUser. Coin totals
 * are read from the backend's coins answer, so rewards and prices are checked as exact
 * differences. Refused requests are checked by the backend's message arriving as a toast.
 */
package com.pelnonor.user

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.State
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.baseswago.dialog.ChoiceDialogFragment
import com.pelnonor.login.LoginActivity
import com.pelnonor.user.level.AnchorLevelFragment
import com.pelnonor.user.level.LevelActivity
import com.pelnonor.user.store.StoreBuyDialog
import com.pelnonor.user.store.StoreItemAdapter
import com.pelnonor.user.store.StoreListActivity
import com.pelnonor.user.task.DailyFragment
import com.pelnonor.user.task.TaskActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine tab and the screens its buttons open. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * The shared backend, used for login tokens and, through its private state, for setLevel.
     */
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /** Whether the next screen started within the time is the login screen. */
    private fun loginScreenStarted() = TestBackend.nextStarted()?.component?.className == LoginActivity::class.java.name

    /**
     * Parses the quoted digit string after user_coins; the !! fails the test if the field is
     * missing.
     */
    private fun coins() = Regex("\"user_coins\":\"(\\d+)\"").find(apiAsUser("/v1/user/coins"))!!.groupValues[1].toLong()

    private fun tapRow(list: RecyclerView, position: Int) {
        // measure(0, 0) passes unspecified specs, and a 1080 by 5000 layout then binds the rows
        // that fit in that height.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Fails the test if the position lies below the laid-out height, or is -1 from an
        // indexOfFirst that found nothing.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Sets a user's level in the backend stand-in's data (no endpoint raises it that far). */
    private fun setLevel(account: String, level: Int) {
        // Reflection reaches the private state field and its users map by name, so renaming either
        // field breaks this at run time.
        val state = Backend::class.java.getDeclaredField("state").apply { isAccessible = true }.get(backend)
        @Suppress("UNCHECKED_CAST")
        val users = State::class.java.getDeclaredField("users").apply { isAccessible = true }.get(state) as Map<String, State.User>
        // The user object is changed in place, so the backend's later answers show the new level
        // without any request; getValue throws for an unknown account.
        users.getValue(account).level = level
    }

    @Test
    fun mineShowsTheUserInfoAndRoomManagersOnlyForAnAnchor() {
        val anchor = mine("10002")
        // The Mine tab fetches the user info while opening.
        assertTrue(requests("/v1/user/info") > 0)
        assertEquals("Pelnonor Anna", anchor.binding.nameText.text.toString())
        assertEquals(View.VISIBLE, anchor.binding.roomManagerText.visibility)
        // modifyPasswordNeedsTheRightOldPasswordThenLogsOut sees this row once the account's level
        // has been raised.
        assertEquals(View.GONE, anchor.binding.modifyPasswordText.visibility)
        val infos = requests("/v1/user/info")
        // Each resume fetches the user info again.
        anchor.onResume()
        assertTrue(await { requests("/v1/user/info") > infos })
    }

    /** The account's edit screen, the nickname typed in its dialog and confirmed. */
    private fun renamed(account: String, name: String): EditInfoActivity {
        // open infers the screen's class from the declared type of the variable.
        val edit: EditInfoActivity = open(mine(account).binding.editText)
        edit.binding.editNameText.performClick()
        var dialog: EditDialog? = null
        // Waits for the dialog to be added and keeps it in the same poll.
        assertTrue(await { edit.supportFragmentManager.fragments.filterIsInstance<EditDialog>().firstOrNull()?.also { dialog = it }?.isAdded == true })
        dialog!!.binding.contentEditText.setText(name)
        // Confirming only changes the edit screen's name text; saving is a separate tap in the
        // tests below.
        dialog!!.binding.confirmText.performClick()
        return edit
    }

    @Test
    fun editInfoSavesANewNickname() {
        val edit = renamed("10005", "Sam Renamed")
        assertEquals("Sam Renamed", edit.binding.editNameText.text.toString())
        edit.binding.saveText.performClick()
        // Finishing the screen is the sign the save went through.
        assertTrue(await { edit.isFinishing })
        assertTrue(requests("/v1/user/modify") > 0)
        // Read back from the backend, so the name was stored and not only shown.
        assertTrue(apiAsUser("/v1/user/info").contains("\"user_name\":\"Sam Renamed\""))
    }

    @Test
    fun aBlankNicknameIsRefusedWithTheServersMessage() {
        // A single space is typed, so the app sends the name and the server refuses it.
        val edit = renamed("10052", " ")
        edit.binding.saveText.performClick()
        assertTrue(await { ShadowToast.showedToast("The nickname cannot be empty") })
        // A refused save leaves the screen open.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun countryPickComesBackToTheProfile() {
        val mine = mine("10002")
        val edit: EditInfoActivity = open(mine.binding.editText)
        edit.binding.editCountryText.performClick()
        // The picker is started for a result, so it is taken from that queue and built by hand
        // with the same intent.
        val request = shadowOf(edit).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CountryActivity::class.java, request.intent).setup().get()
        tapRow(picker.binding.recyclerView, 0)
        assertTrue(picker.isFinishing)
        val picked = shadowOf(picker).resultIntent.getStringExtra("country")!!
        // Robolectric does not pass results between activities built separately, so the picker's
        // code and intent are handed to the edit screen here.
        shadowOf(edit).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(picked, edit.binding.editCountryText.text.toString())
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheLoginScreen() {
        val mine = mine("10005")
        // The IM login must have finished first, so the check below shows logout cleared a real
        // user.
        assertTrue(await { V2TIMManager.getInstance().loginUser == "10005" })
        val setting: SettingActivity = open(mine.binding.settingText)
        val outs = requests("/v1/user/out")
        setting.binding.logoutButton.performClick()
        assertTrue(loginScreenStarted())
        assertEquals(outs + 1, requests("/v1/user/out"))
        // Logout also logs the IM SDK out, leaving no current user.
        assertTrue(V2TIMManager.getInstance().loginUser.isNullOrEmpty())
    }

    @Test
    fun levelScreenListsTheLevelRules() {
        val mine = mine("10001")
        val level: LevelActivity = open(mine.binding.xLevelText)
        val anchor = level.supportFragmentManager.fragments.filterIsInstance<AnchorLevelFragment>().first()
        // A header row, then one row a level.
        assertTrue(await { AnchorLevelFragment.getAdapter(anchor).data.size == 16 })
        assertTrue(requests("/v1/user/level/rule/list") > 0)
        // Index 0 is the header row, so index 10 is the tenth level.
        assertEquals("Lv.10", AnchorLevelFragment.getAdapter(anchor).data[10].level_num)
    }

    @Test
    fun onlyAFinishedTaskGivesItsReward() {
        val mine = mine("10005")
        val coins = coins()
        val tasks: TaskActivity = open(mine.binding.xTaskCenterText)
        val daily = tasks.supportFragmentManager.fragments.filterIsInstance<DailyFragment>().first()
        assertTrue(await { daily.adapter.data.isNotEmpty() })
        val rows = daily.recyclerView.getRecyclerView()!!
        val completes = requests("/v1/task/complete")
        // An unfinished task (status 0) is tapped first; it must send no completion, as the count
        // check below shows.
        tapRow(rows, daily.adapter.data.indexOfFirst { it.task_status == 0 })
        val done = daily.adapter.data.indexOfFirst { it.task_status == 1 }
        tapRow(rows, done)
        // A finished task (status 1) turns to status 2 once its reward is claimed.
        assertTrue(await { daily.adapter.data[done].task_status == 2 })
        // Only one completion across both taps: the unfinished task sent none.
        assertEquals(completes + 1, requests("/v1/task/complete"))
        // The reward is exactly 20 coins more than before the taps.
        assertEquals(coins + 20, coins())
    }

    private fun <T> dialogOf(store: StoreListActivity, cls: Class<T>): T? =
        store.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()

    @Test
    fun buyingTakesTheCoinsAndAnOwnedItemIsNotSoldAgain() {
        val mine = mine("10001")
        val coins = coins()
        mine.binding.xStoreText.performClick()
        val storeIntent = TestBackend.nextStarted()!!
        val store: StoreListActivity = TestBackend.start(storeIntent)
        val bubbles = store.binding.bubbleRecyclerView.adapter as StoreItemAdapter
        assertTrue(await { bubbles.data.isNotEmpty() })
        // Item 401's position is reused for the second store, which must list items in the same
        // order.
        val position = bubbles.data.indexOfFirst { it.id == 401L }
        tapRow(store.binding.bubbleRecyclerView, position)
        assertTrue(await { dialogOf(store, StoreBuyDialog::class.java)?.isAdded == true })
        dialogOf(store, StoreBuyDialog::class.java)!!.binding!!.buyText.performClick()
        // The row turns to owned and the dialog closes in the same poll.
        assertTrue(await { bubbles.data[position].product_status == 1 && dialogOf(store, StoreBuyDialog::class.java) == null })
        // Item 401 costs exactly 80 coins.
        assertEquals(coins - 80, coins())

        // A fresh store lists it as owned: buying again only says so.
        val again: StoreListActivity = TestBackend.start(storeIntent)
        val owned = again.binding.bubbleRecyclerView.adapter as StoreItemAdapter
        assertTrue(await { owned.data.isNotEmpty() })
        assertEquals(1, owned.data[position].product_status)
        tapRow(again.binding.bubbleRecyclerView, position)
        assertTrue(await { dialogOf(again, StoreBuyDialog::class.java)?.isAdded == true })
        val buys = requests("/v1/user/buy/product")
        dialogOf(again, StoreBuyDialog::class.java)!!.binding!!.buyText.performClick()
        assertEquals(again.getString(R.string.this_product_has_been_purchased), ShadowToast.getTextOfLatestToast())
        // No purchase request is sent for an owned item, and the balance stays as after the first
        // purchase.
        assertEquals(buys, requests("/v1/user/buy/product"))
        assertEquals(coins - 80, coins())
    }

    @Test
    fun buyingWithTooFewCoinsShowsTheServersMessage() {
        val mine = mine("10003")
        val store: StoreListActivity = open(mine.binding.xStoreText)
        assertTrue(await { store.category1Adapter.data.isNotEmpty() })
        val coins = coins()
        // The first entry costing more than the balance; -1 if none does, which fails tapRow.
        val position = store.category1Adapter.data.indexOfFirst { it.product_coin > coins }
        tapRow(store.binding.enterRecyclerView, position)
        assertTrue(await { dialogOf(store, StoreBuyDialog::class.java)?.isAdded == true })
        dialogOf(store, StoreBuyDialog::class.java)!!.binding!!.buyText.performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "Not enough coins, please recharge" })
        // The item stays unowned and the balance unchanged.
        assertEquals(0, store.category1Adapter.data[position].product_status)
        assertEquals(coins, coins())
    }

    @Test
    fun dressUpPutsAnOwnedItemInUse() {
        val mine = mine("10001")
        // Bought through the API first, so the item is already owned when the outfit screen opens.
        apiAsUser("/v1/user/buy/product", "product_id=402")
        val store: StoreListActivity = open(mine.binding.xOutfitText)
        val bubbles = store.binding.bubbleRecyclerView.adapter as StoreItemAdapter
        assertTrue(await { bubbles.data.any { it.id == 402L } })
        val chose = requests("/v1/user/exist/product/chose")
        tapRow(store.binding.bubbleRecyclerView, bubbles.data.indexOfFirst { it.id == 402L })
        assertTrue(await { requests("/v1/user/exist/product/chose") > chose })
        // The pattern allows no closing brace between id 402 and product_status 1, so both must
        // lie in the same item object.
        assertTrue(apiAsUser("/v1/user/exist/product/list").contains(Regex("\"id\":402,[^}]*\"product_status\":1")))
        // Exactly one bubble is in use, and it is 402.
        assertEquals(listOf(402L), bubbles.data.filter { it.product_status == 1 }.map { it.id })
    }

    @Test
    fun followingListUnfollowsAUser() {
        // Posted as 10002 with follow_type 0 so the following list has a row to remove.
        post(backend.loginToken("10002"), "/v1/user/follow", "user_follow_id=5&follow_type=0")
        val mine = mine("10002")
        val follows: FollowAndFansActivity = open(mine.binding.followLayout)
        assertTrue(await { follows.createAdapter().data.any { it.user_account == "10005" } })
        assertEquals(follows.getString(R.string.following), follows.binding.toolbar.tvTitle.text.toString())
        // Taps the ivStatus view inside that row, not the row itself.
        tapInRow(follows.getRecyclerView().getRecyclerView()!!, follows.createAdapter().data.indexOfFirst { it.user_account == "10005" }, R.id.ivStatus)
        assertTrue(await { follows.createAdapter().data.none { it.user_account == "10005" } })
        assertTrue(requests("/v1/user/follow") > 0)
        // The stored follow list no longer holds the account.
        assertFalse(apiAsUser("/v1/user/follow/list", "list_type=0&page=1&page_size=20").contains("\"10005\""))
    }

    @Test
    fun modifyPasswordNeedsTheRightOldPasswordThenLogsOut() {
        // Raised directly, as the password row only shows once this account's level is raised.
        setLevel("10003", 10)
        val mine = mine("10003")
        assertEquals(View.VISIBLE, mine.binding.modifyPasswordText.visibility)
        val screen: ModifyPwdActivity = open(mine.binding.modifyPasswordText)
        fun change(old: String) {
            screen.binding.currentPwdInput.setText(old)
            screen.binding.newPwdInput.setText("abcdef")
            screen.binding.confirmNewPwdInput.setText("abcdef")
            // Past the button's double-click window.
            Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.binding.saveButton.performClick()
            var confirm: ChoiceDialogFragment? = null
            // lastOrNull takes the newest dialog, since an earlier attempt's dialog may still be
            // among the fragments.
            assertTrue(await { screen.supportFragmentManager.fragments.filterIsInstance<ChoiceDialogFragment>().lastOrNull()?.also { confirm = it }?.isAdded == true })
            confirm!!.binding.sureText.performClick()
        }
        assertEquals(View.VISIBLE, screen.binding.currentPwdInput.visibility)
        change("wrong1")
        assertTrue(await { ShadowToast.getTextOfLatestToast() == "The current password is wrong" })
        val outs = requests("/v1/user/out")
        // 123456 is the account's current password in the backend, so this change succeeds and the
        // app logs out.
        change("123456")
        assertTrue(loginScreenStarted())
        // Exactly one logout request follows the successful change.
        assertEquals(outs + 1, requests("/v1/user/out"))
    }

    @Test
    fun customServiceShowsTheAppPhone() {
        val mine = mine("10001")
        val service: CustomServiceActivity = open(mine.binding.customServiceText)
        assertEquals("+1 555 0100", service.binding.whatsAppText.text.toString())
    }
}
