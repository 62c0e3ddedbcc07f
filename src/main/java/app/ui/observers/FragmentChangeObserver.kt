/*
 * Updates a fragment's UI when observed data changes, ignoring the value itself. For any kind
 * except 0, the fragment must be a UserRoomFragment. Its header is switched to show the join-fans
 * icon in place of the follow button.
 */
package app.ui.observers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelnonor.baseswago.PersonDataDFragment
import com.pelnonor.baseswago.R
import com.pelnonor.room.user.UserRoomFragment
import com.pelnonor.room.widget.ComHeaderView

class FragmentChangeObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                fragment as PersonDataDFragment
            }
            else -> {
                with(fragment as UserRoomFragment) {
                    // The header must be a ComHeaderView, otherwise this cast throws
                    // ClassCastException.
                    val view = headerView as ComHeaderView
                    // Show the join-fans icon and hide the follow button.
                    view.binding.ivFans.visibility = View.VISIBLE
                    view.binding.ivFans.setImageResource(R.mipmap.icon_join_fans)
                    view.binding.tvFollow.visibility = View.GONE
                }
            }
        }
    }
}
