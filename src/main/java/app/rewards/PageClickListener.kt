/*
 * On click, moves the target's view pager to the stored position. The kind picks the cast: 0 for
 * GiftDialog, 1 for WishGiftDialog, anything else for TaskActivity.
 */
package app.rewards

import android.view.View
import com.pelnonor.room.gift.GiftDialog
import com.pelnonor.room.wishgift.WishGiftDialog
import com.pelnonor.user.task.TaskActivity

class PageClickListener(
    val target: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // A target whose type does not match its kind throws ClassCastException at click time.
            0 -> with(target as GiftDialog) {
                position.let { binding.viewPager.currentItem = it }
            }
            1 -> with(target as WishGiftDialog) {
                position.let { binding.viewPager.currentItem = it }
            }
            else -> with(target as TaskActivity) {
                position.let { binding.viewPager.currentItem = it }
            }
        }
    }
}
