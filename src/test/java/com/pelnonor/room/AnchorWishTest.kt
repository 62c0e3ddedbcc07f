/*
 * Robolectric tests for the anchor's wish gifts. They drive the set dialog on the preparation
 * screen, the gift picker with its pages, the quantity dialog, and the banner a viewer sees once
 * the anchor is live. Picker pages and slots are RecyclerViews that are measured and laid out by
 * hand on every poll, so that view holders exist and can be found and clicked. Wishes saved on the
 * backend persist between tests in a run, so the bounds test first frees a slot if three wishes
 * are already saved. Request counts taken before a submit let a test confirm that the submit sent
 * a new call.
 */
package com.pelnonor.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.room.ImRoomManager
import com.pelnonor.app.TestBackend
import com.pelnonor.app.TestBackend.await
import com.pelnonor.room.anchor.AnchorRoomActivity
import com.pelnonor.room.anchor.AnchorRoomFragment
import com.pelnonor.room.wishgift.SetWishGiftNumDialog
import com.pelnonor.room.wishgift.SetWishGiftsDialog
import com.pelnonor.room.wishgift.WishGiftDialog
import com.pelnonor.room.wishgift.WishGiftFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The anchor's wish gifts, set on the preparation screen. Anchor 10027, viewer 10029. */
@RunWith(RobolectricTestRunner::class)
class AnchorWishTest {
    private val backend = TestBackend.backend

    @get:Rule
    val session = TestBackend.session()

    /**
     * Counts how often exactly this path has been requested so far.
     */
    private fun count(path: String) = backend.requests().count { it == path }

    private fun lay(view: View) {
        // Exactly 1080 wide and at most 1500 tall, then placed in a 1080 x 1500 box.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 1500)
    }

    /** The item view at position of a recycler view, once laid out. */
    private fun item(rv: RecyclerView, position: Int): View {
        var item: View? = null
        // On each poll the view scrolls to the position, is laid out again, and its holder is
        // looked up. The loop ends once that holder is bound.
        assertTrue(await { rv.scrollToPosition(position); lay(rv); item = rv.findViewHolderForAdapterPosition(position)?.itemView; item != null })
        return item!!
    }

    /** Taps the set dialog's add slot and, in the picker, the first gift of the page (0: tier 3, 1: tier 1). */
    private fun pickFirstGift(anchor: AnchorRoomActivity, set: SetWishGiftsDialog, page: Int): WishGiftDialog {
        val slots = set.binding.setGift
        // Waits until the slot list has at least one item, which is the add slot.
        assertTrue(await { (slots.adapter?.itemCount ?: 0) > 0 })
        // The last slot is the one tapped to add a gift; filled slots come before it.
        item(slots, slots.adapter!!.itemCount - 1).performClick()
        val picker = RoomTestKit.shown<WishGiftDialog>(anchor)
        // Page 0 is matched to fragments with type argument 3 and page 1 to type 1, as the check
        // below encodes.
        picker.binding.viewPager.currentItem = page
        val type = if (page == 0) 3 else 1
        // Several WishGiftFragments can exist; the one chosen is resumed and has the matching
        // "type" argument.
        val pages = picker.childFragmentManager.fragments.filterIsInstance<WishGiftFragment>()
            .first { it.arguments?.getInt("type") == type && it.isResumed }.binding.recyclerView
        assertTrue(await { (pages.adapter?.itemCount ?: 0) > 0 })
        // Each row of a page holds a nested RecyclerView of gifts; the first gift of the first row
        // is tapped.
        val gifts = item(pages, 0).findViewById<RecyclerView>(R.id.recyclerView)
        item(gifts, 0).performClick()
        // Picking a gift enables the add button. Without a pick, tvAddWishGift stays disabled.
        assertTrue(picker.binding.tvAddWishGift.isEnabled)
        return picker
    }

    @Test
    fun anchorSetsThreeWishGiftsThatAViewerSeesInTheLiveRoom() {
        val anchor = RoomTestKit.prepare(ANCHOR)
        anchor.binding.tvWishGift.performClick()
        val set = RoomTestKit.shown<SetWishGiftsDialog>(anchor)
        // The pages 0, 1, 0 give three picks, one per slot, which fills the list.
        for (page in listOf(0, 1, 0)) {
            val picker = pickFirstGift(anchor, set, page)
            picker.binding.tvTwo.performClick()
            picker.binding.tvAddWishGift.performClick()
            // After each add the picker closes, and the next pick starts from a fresh picker.
            assertTrue(await { !picker.isAdded })
        }
        // Three gifts: no add slot is left.
        assertEquals(3, set.giftList.size)
        // No entry with gift_id "-1" is left in the list.
        assertTrue(set.giftList.none { it.gift_id == "-1" })
        val adds = count("/v4/rtc/broadcast/gift/add")
        set.binding.submit.performClick()
        // Submission counts only when the request count has risen and the success toast has shown.
        assertTrue(await { count("/v4/rtc/broadcast/gift/add") > adds && ShadowToast.showedToast("Set successfully") })
        assertTrue(await { !set.isAdded })
        // Live, a viewer on another device sees the wish banner.
        anchor.binding.tvStartLive.performClick()
        // The wait is for the live page to be resumed with this anchor's code in the room info.
        assertTrue(await { ImRoomManager.roomInfo?.anchorCode == ANCHOR && anchor.supportFragmentManager.fragments.any { it is AnchorRoomFragment && it.isResumed } })
        ImRoomManager.clearListeners()
        // ImRoomManager is one shared object, so its listeners and room info are cleared before
        // the viewer enters in the same process.
        ImRoomManager.clearRoomInfo()
        val room = RoomTestKit.enterRoom(VIEWER, ANCHOR)
        // The banner is laid out on every poll because its text only exists after layout. It must
        // show "0/9".
        assertTrue(await { val banner = RoomTestKit.page(room).binding.bannerWishGift; lay(banner); banner.visibility == View.VISIBLE && "0/9" in RoomTestKit.texts(banner) })
    }

    @Test
    fun aWishQuantityOutOfBoundsShowsTheBound() {
        val anchor = RoomTestKit.prepare(ANCHOR)
        anchor.binding.tvWishGift.performClick()
        val set = RoomTestKit.shown<SetWishGiftsDialog>(anchor)
        // Three wishes saved earlier in this run leave no add slot: one is dropped.
        assertTrue(await { set.giftList.isNotEmpty() })
        // When no add slot is left, the first slot's close icon removes one gift so that the add
        // slot returns.
        if (set.giftList.none { it.gift_id == "-1" }) item(set.binding.setGift, 0).findViewById<View>(R.id.ivClose).performClick()
        // Each pair is a picker page and the largest quantity it accepts.
        for ((page, bound) in listOf(0 to 100000, 1 to 1000)) {
            val picker = pickFirstGift(anchor, set, page)
            picker.binding.llFour.performClick()
            val num = RoomTestKit.shown<SetWishGiftNumDialog>(anchor)
            // Submit is disabled while the number field is empty.
            assertFalse(num.binding.submit.isEnabled)
            // One over the bound, for example 100001 on page 0, gives the toast with 100000 and
            // leaves the dialog open.
            num.binding.editText.setText("${bound + 1}")
            num.binding.submit.performClick()
            assertTrue(ShadowToast.showedToast("Please enter a number from 1 to $bound"))
            assertTrue(num.isAdded)
            Thread.sleep(600) // the button drops a second tap within 500 ms
            // Exactly the bound is accepted: the dialog closes and tvFour shows the value.
            num.binding.editText.setText("$bound")
            num.binding.submit.performClick()
            assertTrue(await { !num.isAdded && picker.binding.tvFour.text.toString() == "$bound" })
            // The picker is dismissed without adding, so these checks leave the set dialog's list
            // as it was.
            picker.dismissAllowingStateLoss()
            assertTrue(await { !picker.isAdded })
        }
    }

    companion object {
        const val ANCHOR = "10027"
        const val VIEWER = "10029"
    }
}
